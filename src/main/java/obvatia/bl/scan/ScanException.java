/*
 * Checked exception with only the default constructor, so it carries no message.
 */
package obvatia.bl.scan;

public class ScanException extends Exception {
}
