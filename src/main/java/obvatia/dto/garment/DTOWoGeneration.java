/*
 * Bundles the options for one generation run: start-rent value and date, reservation and
 * per-inventory-line flags, the wearer function and product IDs, the wearer inventories involved,
 * plant-loss data and the IDs of the original request lines. The class is Serializable with a
 * fixed serialVersionUID. Its two transient date fields travel as longs through writeObject and
 * readObject, which must stay in step.
 */
package obvatia.dto.garment;

import obvatia.bl.garment.WearerInventory;
import obvatia.dto.DTONumber;
import obvatia.util.ABSDateUtils;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class DTOWoGeneration implements Serializable{
	
	private static final long serialVersionUID = 1L;

	private int startRent;
	
	/**
	 * Transient, so it is sent as a long by writeObject rather than by default serialization.
	 */
	private transient Date startRentDate = null;
	
	private boolean makeReservation = false;
	
	private boolean createWoPerInventoryLine = false;
	
	private boolean fromWearerFunction = false;
	
	private String opportunity = null;
	
	/**
	 * IDs start at -1 until a caller sets them.
	 */
	private long wearerFunctionID = -1;
	
	private long productID = -1;
	
	private WearerInventory wearerInventoryOrderedPlantLoss = null;
	
	private boolean isPlantLossProcess = false;
	
	/**
	 * Transient like startRentDate and written second in writeObject, so readObject restores it
	 * second.
	 */
	private transient Timestamp externalTimestamp = null;
	
	private List<WearerInventory> wearerInventories = null;
	
	private DTONumber productAndSizeIds = null;
	
	/**
	 * Starts as the shared immutable Collections.emptySet(), so adding to the returned collection
	 * throws UnsupportedOperationException until setOriginalRequestWiIds supplies a mutable one.
	 */
	private Collection<Long> originalRequestWiIds = Collections.emptySet();

	public int getStartRent() {
		return startRent;
	}

	public Date getStartRentDate() {
		return startRentDate;
	}

	public boolean isMakeReservation() {
		return makeReservation;
	}

	public boolean isCreateWoPerInventoryLine() {
		return createWoPerInventoryLine;
	}

	public boolean isFromWearerFunction() {
		return fromWearerFunction;
	}

	public String getOpportunity() {
		return opportunity;
	}

	public long getWearerFunctionID() {
		return wearerFunctionID;
	}

	public long getProductID() {
		return productID;
	}

	/**
	 * Returns the stored list itself, null unless set, so changes by the caller affect this
	 * object.
	 */
	public List<WearerInventory> getWearerInventories() {
		return wearerInventories;
	}

	public void setStartRent(int startRent) {
		this.startRent = startRent;
	}

	public void setStartRentDate(Date startRentDate) {
		this.startRentDate = startRentDate;
	}

	public void setMakeReservation(boolean makeReservation) {
		this.makeReservation = makeReservation;
	}

	public void setCreateWoPerInventoryLine(boolean createWoPerInventoryLine) {
		this.createWoPerInventoryLine = createWoPerInventoryLine;
	}

	public void setFromWearerFunction(boolean fromWearerFunction) {
		this.fromWearerFunction = fromWearerFunction;
	}

	public void setOpportunity(String opportunity) {
		this.opportunity = opportunity;
	}

	public void setWearerFunctionID(long wearerFunctionID) {
		this.wearerFunctionID = wearerFunctionID;
	}

	public void setProductID(long productID) {
		this.productID = productID;
	}

	public void setWearerInventories(List<WearerInventory> wearerInventories) {
		this.wearerInventories = wearerInventories;
	}
	
	/**
	 * Writes startRentDate and then externalTimestamp after the default fields; readObject reads
	 * them in the same order, and swapping either side would put each value in the other field.
	 */
	private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException
	{
		s.defaultWriteObject();
		s.writeLong(ABSDateUtils.fromDateToLong(startRentDate));
		s.writeLong(ABSDateUtils.fromTimestampToLong(externalTimestamp));
	}

	private void readObject(java.io.ObjectInputStream s) throws java.io.IOException, ClassNotFoundException
	{
		s.defaultReadObject();
		startRentDate = ABSDateUtils.fromLongToDate(s.readLong());
		externalTimestamp = ABSDateUtils.fromLongToTimestamp(s.readLong());
	}

	public DTONumber getProductAndSizeIds() {
		return productAndSizeIds;
	}

	public void setProductAndSizeIds(DTONumber productAndSizeIds) {
		this.productAndSizeIds = productAndSizeIds;
	}

	public WearerInventory getWearerInventoryOrderedPlantLoss() {
		return wearerInventoryOrderedPlantLoss;
	}

	public void setWearerInventoryOrderedPlantLoss(WearerInventory wearerInventoryOrderedPlantLoss) {
		this.wearerInventoryOrderedPlantLoss = wearerInventoryOrderedPlantLoss;
	}

	public boolean isPlantLossProcess() {
		return isPlantLossProcess;
	}

	public void setPlantLossProcess(boolean isPlantLossProcess) {
		this.isPlantLossProcess = isPlantLossProcess;
	}

	public Timestamp getExternalTimestamp() {
		return externalTimestamp;
	}

	public void setExternalTimestamp(Timestamp externalTimestamp) {
		this.externalTimestamp = externalTimestamp;
	}

    public Collection<Long> getOriginalRequestWiIds() {
        return originalRequestWiIds;
    }

    public void setOriginalRequestWiIds(Collection<Long> originalRequestWiIds) {
        this.originalRequestWiIds = originalRequestWiIds;
    }	
}
