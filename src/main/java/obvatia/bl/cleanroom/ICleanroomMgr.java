/*
 * Interface declaring no methods, so implementing it requires nothing.
 */
package obvatia.bl.cleanroom;

public interface ICleanroomMgr {
}
