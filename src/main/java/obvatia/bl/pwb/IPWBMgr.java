/*
 * Declares a manager contract, extending IGenericManager, for clients, client delivery notes,
 * batches and presort batches, unique residential items with their flags, labels and print queues,
 * invoice category charges, rent adjustments and sort-device sessions. Every method is abstract
 * and declares ServerArchipelException. Callers pass entities mostly as primitive long ids and get
 * back domain objects, DTOs, lists, counts or flags. Several scan flows are split into a lookup
 * that returns URIScanInfo and a separate process method that takes a list of entries. The
 * interface itself does not enforce the order in which those calls are made.
 */
package obvatia.bl.pwb;

import obvatia.bl.IGenericManager;
import obvatia.bl.PersistentObject;
import obvatia.bl.applicationaccess.IPrintQueue;
import obvatia.bl.applicationaccess.PrintQueueResidentialItem;
import obvatia.bl.applicationaccess.UniqueIdConfiguration;
import obvatia.bl.billing.InvoiceHeader;
import obvatia.bl.customer.Address;
import obvatia.bl.customer.Customer;
import obvatia.bl.customer.CustomerProdSizeFM;
import obvatia.bl.customer.DeliveryDay;
import obvatia.bl.customer.ProductListPerCustomer;
import obvatia.bl.delivery.PackingNote;
import obvatia.bl.garment.LabelLayout;
import obvatia.bl.plant.BusinessUnit;
import obvatia.bl.product.FinishingMethod;
import obvatia.bl.product.Product;
import obvatia.bl.product.ProductFinishingMethod;
import obvatia.bl.product.SizeDefinition;
import obvatia.bl.product.WeighingCategory;
import obvatia.bl.scan.ResidentialRepair;
import obvatia.bl.scan.ScanException;
import obvatia.bl.scan.SpecialScan;
import obvatia.callback.CallbackObject;
import obvatia.dto.DTOCode;
import obvatia.dto.DTOSortBatchQuantities;
import obvatia.dto.applicationaccess.abswebportal.WebLanguagesDTO;
import obvatia.dto.pwb.DTOClientDeliveryNoteForWeb;
import obvatia.dto.pwb.DTOCustomerSpecialScansOnBatch;
import obvatia.dto.pwb.DTODelayedBatch;
import obvatia.dto.pwb.DTOProductInBatch;
import obvatia.dto.pwb.DTOResidentialItemScan;
import obvatia.dto.pwb.DTOUniqueResidentialItemWeb;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.SelectionCriteria;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * All members are abstract, so a concrete class must implement each method declared here and any
 * declared by IGenericManager, or be abstract itself.
 */
public interface IPWBMgr extends IGenericManager {

	/**
	 * The old and new product, size and finishing-method ids are all longs in one list. A swapped
	 * argument compiles without complaint, so the old-then-new order must be kept by hand.
	 * updateAll is a plain flag whose effect the implementation decides.
	 */
	void modifyProduct(long customerId, long oldProductId, long oldSizeId, long oldFinishingMethodId, long newProductId, long newSizeId,
						long newFinishingMethodId, boolean updateAll)
		throws ServerArchipelException;

	/**
	 * Six long ids share one parameter list, so argument position is the only thing binding each
	 * value to its role.
	 */
	void assignProduct(long customerId, long clientId, long productId, long sizeId,
			long finishingMethodId, long weighingCategoryId) 
		throws ServerArchipelException;

	/**
	 * quantity and generateOnly are primitives and cannot be null. The DTO argument is a reference
	 * the signature does not guard.
	 */
	IDCodeAndPrintQueue generateLabel(UniqueResidentialItemDTO dto, long customerId, boolean generateOnly,
			int quantity) 
		throws ServerArchipelException;

	/**
	 * The scanned string is the only object input. processUniqueScan and processData are adjacent
	 * booleans, so passing them in the wrong order still compiles.
	 */
	URIScanInfo getURIforINSCAN(String uri, long customerId, boolean processUniqueScan,boolean processData) 
		throws ServerArchipelException;

	/**
	 * Unlike the INSCAN lookup, this one takes no customer id, only the scanned string.
	 */
	URIScanInfo getURIforPRESORT(String uri) 
		throws ServerArchipelException;

	/**
	 * Takes fifteen parameters mixing ids, contact data, a Timestamp and amounts. weight and price
	 * are doubles, quantity and presortNumber are ints, and the ids are longs. Most neighbours
	 * share a type, so positional slips compile. Keep this exact order when calling.
	 */
	ClientDeliveryNote processSelectClient(long customerId, long batchId, long clientId, String name,
			Address address, String phone, long productId, double weight, double price, int quantity, String activity, Timestamp selectDate, long sizeId,
			long finishingMethodId, int presortNumber) 
		throws ServerArchipelException;

	/**
	 * lUriList is a raw ArrayList, so its element type is not checked at compile time and caller
	 * and implementation must agree on it. clientActiveForDelDate is a long here.
	 */
	void processURIforINSCANClient(long batchId, long clientId, ArrayList lUriList, boolean clientNumberChanged, long clientActiveForDelDate) 
		throws ServerArchipelException;

	/**
	 * Carries the same raw ArrayList contract as the client variant, plus explicit product, size
	 * and finishing-method ids.
	 */
	void processURIforINSCANBulk(long batchId, long customerId, long clientId, long productId, 
			long sizeId, ArrayList lUriList, boolean clientNumberChanged, long finishingMethodId) 
		throws ServerArchipelException;

	/**
	 * Receives only a batch id and a raw ArrayList, with the same unchecked element contract as
	 * the INSCAN process methods.
	 */
	void processURIforPRESORT(long batchId, ArrayList lUriList) 
		throws ServerArchipelException;

	ClientDeliveryNote getClientDeliveryNoteForBulk(long customerId, long clientId, long batchId) 
		throws ServerArchipelException;

	/**
	 * batchType and maxClients are ints, while the result is a long.
	 */
	long getNextAvailableBatchNumber(int batchType, int maxClients) 
		throws ServerArchipelException;

	/**
	 * This method, and getMaxClient and getClient below, return the base PersistentObject type.
	 * Callers must cast to the concrete class they expect, and a wrong cast fails at run time with
	 * ClassCastException.
	 */
	PersistentObject getMinClient (long customerId)
		throws ServerArchipelException;

	PersistentObject  getMaxClient(long customerId)
		throws ServerArchipelException;

	PersistentObject  getClient(long clientId)
		throws ServerArchipelException;

    PersistentObject getClientForWeb(long clientId)
        throws ServerArchipelException;

	/**
	 * Receives a whole Client object rather than an id, unlike deleteClient below.
	 */
	void updateClient (Client client)
	throws ServerArchipelException;

	/**
	 * The explicit public modifier has no effect, because interface methods are implicitly public
	 * and abstract.
	 */
	public void deleteClient(long clientId) 
	throws ServerArchipelException;

	/**
	 * The result is a primitive long, so any case without a usable client number must be encoded
	 * as a number chosen by the implementation.
	 */
	long getActiveClientNumberIfOnlyOne(long customerId, long deliveryDate, boolean activeForDelDate)
		throws ServerArchipelException;

	/**
	 * activeForDelDate is a boolean here. The same name is an int in
	 * getAllDepartmentRoomsForClientType and a long in isAnotherClientActive, so check each
	 * signature before passing it.
	 */
	List<ClientResident> getAllClientResidents(SelectionCriteria criteria, boolean activeForDelDate)
		throws ServerArchipelException;

	List<ClientPrivatePerson> getAllClientPrivatePersons(SelectionCriteria criteria, boolean activeForDelDate)
		throws ServerArchipelException;

	/**
     * Clients collection for combo box
     */
    List<Client> getClientCollectionForCombo(SelectionCriteria criteria)
        throws ServerArchipelException;

	/**
	 * Moves a client from one customer to another customer
	 */
	String moveClient(long oldCustomerId, long oldClientId, long newCustomerId, long newClientId, long productSizeFMId, long clientActiveForDelDate,
			boolean moveItems, long batchId, int presortNumber)  
	throws ServerArchipelException;

	long getNextClientNumber(long customerId) 
		throws ServerArchipelException;

	long getFirstFreeClientNumber(long customerId) 
		throws ServerArchipelException;

	long getClientNumberToMove(long customerId, long oldClientNumber) 
		throws ServerArchipelException;

	/**
	 * Takes a WebLanguagesDTO alongside the customer id, so the returned CustomerProdSizeFM
	 * entries can vary with the language passed.
	 */
	List<CustomerProdSizeFM> getProductsInfoPerClient(long customerId, WebLanguagesDTO language, boolean activeForDelDate) 
		throws ServerArchipelException;

	/**
	 * This method takes batchType before customerId, while getDefaultPresortNumber takes them the
	 * other way round. Passing a long customer id into the int slot fails to compile. However, an
	 * int variable holding a customer id put in the batchType slot compiles silently.
	 */
	int getPresortSize(int batchType, long customerId, long batchId)
		throws ServerArchipelException;

	int getDefaultPresortNumber(long customerId, int batchType) 
		throws ServerArchipelException;

	List<ClientDeliveryNote> getWashHistoryPerClient (long clientId, long customerId, boolean activeForDelDate)
		throws ServerArchipelException;

	/**
	 * Returns a raw Collection, so elements come back typed as Object and need a cast.
	 */
	Collection getDelayedProductsPerClient(long clientId, boolean activeForDelDate)
		throws ServerArchipelException;

	List<DepartmentRoom> getAllActiveDepartmentRooms(long customerId) 
		throws ServerArchipelException;

	/**
	 * This is one of three overloads: this one takes a long customer id, and the other two take a
	 * String code with or without a customer id. An int or long argument binds here and a String
	 * binds to the others. All three return the base PersistentObject.
	 */
	PersistentObject getUniqueResidentialItem(long customerId) 
		throws ServerArchipelException;

	List<ClientCategoryInventory> getAllClientCategoriesPerInvenotryCategory(long categoryId) 
		throws ServerArchipelException;

	boolean hasInventoriesLinked(long categoryId) 
		throws ServerArchipelException;

	/**
	 * Has the same parameter and return types as
	 * getCustomerResidentialSettingsNoLogNoDataFoundException further down. The two differ only in
	 * name, and how they behave differently is left to the implementation.
	 */
	CustomerResidentialSettings getCustomerResidentialSettings(long customerId) 
		throws ServerArchipelException;
	boolean isResidentialCustomer(long customerId) 
		throws ServerArchipelException;

	List<InventoryCategoryProduct> getAllAvailableProductsPerInventoryCategory(long inventoryCategoryId, long customerId, long clientId, int batchType) 
		throws ServerArchipelException;

	long getNextCPNumber(long customerId) 
		throws ServerArchipelException;

	/**
	 * finishingMethods is a raw List, so what it holds is not checked by the compiler.
	 */
	void updateAllClientFinishingMethods(long clientId, List finishingMethods)
		throws ServerArchipelException;

	void deleteClientFinishingMethod(long clientId, long prodCatInvId)
		throws ServerArchipelException;

	PersistentObject getUniqueResidentialItem(String idCode)
		throws ServerArchipelException;

	PersistentObject getUniqueResidentialItem(String idCode, long customerId)
		throws ServerArchipelException;

	List<Product> getAllProductsPerCustomerForResidentialItems(long customerId)
		throws ServerArchipelException;

	/**
	 * printLabels, activeClient and showRemarks are three adjacent booleans, so a positional slip
	 * between them compiles silently. quantity is an int.
	 */
	List<PrintQueueResidentialItem> createUniqueResidentialItems(UniqueResidentialItemProduct product, int quantity, boolean printLabels, long clientId, boolean activeClient, boolean showRemarks)
		throws ServerArchipelException;

	/**
	 * Accepts the base PersistentObject, so any persistent type compiles here. The concrete type
	 * the implementation needs is not expressed in the signature.
	 */
	void updateResidentialItem(PersistentObject object)
		throws ServerArchipelException;

	List<FinishingMethod> getAllFinishingMethods(long customerId, long productId, long clientId)
		throws ServerArchipelException;

	List<UniqueResidentialItemFlag> getAllUniqueResidentialItemFlags(long uniqueResidentialItemId, boolean includeReadOnly)
		throws ServerArchipelException;

	boolean areFlagsForWebAvailable()
		throws ServerArchipelException;

	/**
	 * selectedFlagIds is a raw List paired with a single long item id.
	 */
	void storeAllUniqueResidentialItemFlags(long uniqueResidentialItemId, List selectedFlagIds)
		throws ServerArchipelException;

	LabelLayout getCodeLabelLayoutForResidentialItem (long uniqueResidentialItemProductId, boolean checkPrimaryId)
		throws ServerArchipelException;

    List<UniqueResidentialItemProduct> getAllUniqueResidentialItemProducts(long customerId, long clientId)
        throws ServerArchipelException;

    List<UniqueResidentialItem> getAllUniqueResidentialItems(long uniqueItemProductId)
       throws ServerArchipelException;

    /**
     * Overloaded with the (String, boolean) variant below. A one-argument call binds here.
     */
    long getUniqueResidentialItemID (String idCode)
    	throws ServerArchipelException;

    long getUniqueResidentialItemID (String idCode, boolean returnPrimaryId)
    	throws ServerArchipelException;

    /**
     * Returns a String. primary and computerName are adjacent booleans whose order the compiler
     * cannot check.
     */
    String changeIDCode (UniqueResidentialItem item, String uniqueId, boolean primary, boolean computerName) 
    	throws ServerArchipelException;

    String getPrimaryOrSecondaryID (long uniqueIdId, boolean returnPrimaryId)
    	throws ServerArchipelException;

    void addSecondaryID (UniqueResidentialItem uniqueResidentialItem, String secondaryId, boolean defaultCheckDigit) 
    	throws ServerArchipelException;

    /**
     * Takes a typed List of UniqueResidentialItem, unlike the raw lists used by most other
     * methods.
     */
    List<PrintQueueResidentialItem> reprintLabels(List<UniqueResidentialItem> listUIds, long customerId, long clientId)
    	throws ServerArchipelException;

    /**
     * customerId is an int here, unlike the long customer ids elsewhere. A long variable needs an
     * explicit narrowing cast, which silently keeps only the low 32 bits; for example, (int)
     * 4294967297L becomes 1.
     */
    int getMaxPageNumber(int customerId)
		throws ServerArchipelException;

	CustomerClientDelNoteRemark getCustomerClientDelNoteRemark(long customerId, long clientId) 
		throws ServerArchipelException;

	/**
	 * The add and update methods of this group take the base PersistentObject, while get and
	 * delete are keyed by the customer and client id pair. Only add returns a long.
	 */
	long addCustomerClientDelNoteRemark(PersistentObject object) 
		throws ServerArchipelException;

	void updateCustomerClientDelNoteRemark(PersistentObject object)
		throws ServerArchipelException;

	void deleteCustomerClientDelNoteRemark(long customerId, long clientId)
		throws ServerArchipelException;

	List<CustomerClientDelNoteRemark> getAllCustomerClientDelNoteRemarks (SelectionCriteria criteria)
    	throws ServerArchipelException;

	void rewashUniqueResidentialItem (UniqueResidentialItem uniqueResidentialItem)
		throws ServerArchipelException;

    /**
     * Single-item variant. The bulk variant below takes a CallbackObject and SelectionCriteria
     * instead of an item, plus a byClientNumber flag.
     */
    void takeUniqueResidentialItemOutOfCirculation (UniqueResidentialItem uniqueItem)
        throws ServerArchipelException;

    void takeOutOfCirculationResidential (CallbackObject callbackId, SelectionCriteria criteria, boolean byClientNumber) 
	    throws ServerArchipelException;

    /**
     * copies is a long, while quantities in createUniqueResidentialItems and generateLabel are
     * ints.
     */
    List<PrintQueueResidentialItem> addUniqueResidentialItemForPrintingLabels(UniqueResidentialItemProduct uniqueResidentialItemProduct,
    	 boolean createLabels, long copies) 
	    throws ServerArchipelException;

	/**
	 * statusIds is typed List<Integer>, so boxed status codes are passed alongside the int
	 * batchType and presortNumber.
	 */
	List<Batch> getAllBatchesForTS(long workstationId, int batchType, int presortNumber, int maxClients,
									List<Integer> statusIds, SelectionCriteria criteria)
		throws ServerArchipelException;

	int getNumberOfClientDelNotesInBatch(long batchId, int statusBatchSorting)
		throws ServerArchipelException;

	long getClientDelNoteIDInBatch(long clientId, long batchId)
		throws ServerArchipelException;

	void updateClientDeliveryNote(ClientDeliveryNote clientDeliveryNote)
		throws ServerArchipelException;

	List<DTOProductInBatch> getProductsInBatch(long batchId)
		throws ServerArchipelException;

	/**
	 * One of two closeBatch overloads. This one takes a raw List of batches and returns nothing.
	 * The other takes a single Batch with three extra parameters and returns a raw List, so the
	 * two are told apart by arity as well as argument type.
	 */
	void closeBatch(CallbackObject callbackInfo, List batches, long workstationId, boolean leaveStock, long clientActiveForDelDate, boolean moveStock)
		throws ServerArchipelException;

	List closeBatch(CallbackObject callbackInfo, Batch batch, long workstationId, boolean leaveStock, long clientActiveForDelDate, boolean moveStock,
					int application, boolean printCustomerStickers, boolean autoProcess)
		throws ServerArchipelException;

	List<Batch> updateBatchesForPrintBatchCards(long customerId)
		throws ServerArchipelException;

	BatchColor getNextBatchColor(SelectionCriteria selectionObject)
		throws ServerArchipelException;

	List<TouchScreenPage> getAllTouchScreenButtonsSettings(long applicationId, int screenId, boolean maximumSize, boolean includeGarmentScanPages, SelectionCriteria selectionObject) 
		throws ServerArchipelException;

	List<TouchScreenPage> getAllTouchScreenPagesForBagTagSoilCount(long applicationId, long customerId)
		throws ServerArchipelException;

	/**
	 * touchScreenButtons is a raw List. The note passed in and the note returned are both
	 * ClientDeliveryNote, and the signature does not say whether they are the same instance.
	 */
	ClientDeliveryNote addCountingsPerClientDeliveryNote(ClientDeliveryNote clientDeliveryNote, Batch batch,
			long touchScreenButtonId, long productId, boolean isBagTag, List touchScreenButtons)
		throws ServerArchipelException;

	void sortBatch(Batch batch, long customerId, long userId, boolean leaveStock, int presortNumber, boolean moveStock, int application) 
		throws ServerArchipelException;

	/**
	 * moveStock is an int here, but a boolean in processURIForOUTSCAN and sortBatch, and an int
	 * again in sortClientDelNotesSortDevice. Convert it explicitly when passing values between
	 * these calls.
	 */
	URIScanInfo getURIforOUTSCAN(String startScanCode, long customerId, boolean checkOrAddCountings, boolean processData, int moveStock, boolean correctClientDelNote) 
		throws ServerArchipelException;

	/**
	 * lDeliveryNoteLineData is a raw ArrayList surrounded by four booleans and a trailing long.
	 * Positional mistakes among the booleans compile silently.
	 */
	ClientDeliveryNote processURIForOUTSCAN(long customerId, long batchId,
			 boolean isBagTagForClient, ArrayList lDeliveryNoteLineData, boolean moveStock, boolean processData, boolean clientNumberChanged, long clientActiveForDelDate)
		throws ServerArchipelException;

	/**
	 * batchColorNumberFixed is an int passed next to long workstation and batch ids.
	 */
	URIScanInfo getURIforOUTSCANSORTDEVICE(String startScanCode, long workstationId, boolean processUniqueScan, boolean processData, 
										   int batchColorNumberFixed, long batchId)
		throws ServerArchipelException;

	PrintQueueResidentialItem reprintLabel(long customerId, long clientId, long uniqueResidentialItemId, long applicationLabelLayoutId) 
		throws ServerArchipelException;

	/**
	 * Unlike reprintLabel, this takes only the item id and a String fromSaved, with no customer,
	 * client or layout id.
	 */
	PrintQueueResidentialItem reprintLabelWEB(long uniqueResidentialItemId, String fromSaved) 
		throws ServerArchipelException;

	List<ClientDeliveryNoteLine> getAllClientDeliveryNoteLines(long clientId)
		throws ServerArchipelException;

	boolean canCloseBatch(long batchId, int statusBatchSorting) 
		throws ServerArchipelException;

	BusinessUnit getInvoiceBusinessUnit(WeighingCategory weightingCategory)
		throws ServerArchipelException;

	List<ClientDeliveryNoteLineDelItems> getClientDeliveryNoteLineDelItems(long clientDeliveryNoteLineId, boolean showNotReturned) 
		throws ServerArchipelException;

	/**
	 * Returns the concrete ClientResident type, unlike getClient, which returns PersistentObject
	 * and needs a cast.
	 */
	ClientResident getClientByName(long customerId, String clientName) 
			throws ServerArchipelException;

	long getCLientDeliveryPointForDeliveryNote (long clientDeliveryNoteId) 
		throws ServerArchipelException;

	/**
	 * Twelve of its fourteen parameters are longs and the other two are ints, so swapping two ids
	 * still compiles. It returns a List<Long>.
	 */
	List<Long> printClientDeliveryNoteReport(long customerId, long workstationId, long batchId, long clientIdFrom, long clientIdTo, long productId, 
			int presort, int batchType, long finishingMethodId, long deliveryDate, long applicationLabelLayoutId, long userId, long reportId, long printerId) 
		throws ServerArchipelException;

	/**
	 * Overload with a trailing checkOnly flag. The four-argument version below has no such flag.
	 * excludedCustomerIds is a raw List in both.
	 */
	List<ClientDeliveryNote> getClientDelNotesInBatchForPrint(long batchId, int presort, int dNoteRepGroupBy, List excludedCustomerIds, boolean checkOnly) 
		throws ServerArchipelException;
	List<ClientDeliveryNote> getClientDelNotesInBatchForPrint(long batchId, int presort, int dNoteRepGroupBy, List excludedCustomerIds) 
		throws ServerArchipelException;

	List<ClientInvoiceCategoryProduct> getAllAvailableProductsPerClientInvoiceCategory(long invoiceCategoryId, long customerId)
		throws ServerArchipelException;

	List<ClientResident> getAllClientsPerClientInvoiceCategory(long invoiceCategoryId, long customerId) 
		throws ServerArchipelException;

	void deleteClientInvoiceCategoryCharge(long clientInvoiceCategoryId, long clientId)
		throws ServerArchipelException;

	PersistentObject getClientInvoiceCategoryCharge(long clientInvoiceCategoryId, long clientIdToDeleteTheCharge)
		throws ServerArchipelException;

	/**
	 * This method and the update below take the concrete ClientInvoiceCategoryCharge, whereas the
	 * delivery note remark methods take PersistentObject.
	 */
	long addClientInvoiceCategoryCharge(ClientInvoiceCategoryCharge clientInvoiceCategoryCharge)
		throws ServerArchipelException;

	void updateClientInvoiceCategoryCharge(ClientInvoiceCategoryCharge clientInvoiceCategoryCharge)
		throws ServerArchipelException;

	/**
	 * clientDeliveryNoteSpecChargeList is a raw List, so its element type is enforced only by
	 * agreement with the implementation.
	 */
	void updateClientDeliveryNoteSpecCharge(long clientDeliveryNoteId,
			List clientDeliveryNoteSpecChargeList) 
		throws ServerArchipelException;

	void deleteClientDeliveryNoteSpecCharge(long clientDeliveryNoteId) 
		throws ServerArchipelException;

	int getCountDelNote(long customerId) throws ServerArchipelException;

    boolean existsDeliveryHistory(long clientId) 
    	throws ServerArchipelException;

    /**
     * Has the same parameter list and return type as getClientDelNoteIDInBatch. The two are
     * distinguished only by name.
     */
    long getAnyClientDelNoteIDInBatch(long clientId, long batchId) 
    	throws ServerArchipelException;

	/**
	 * Overloaded with a variant taking a workstation Batch. setAddedBatch, isAddBatchLocked and
	 * setBatchAddLocked below take the same kinds of Batch arguments.
	 */
	Batch getAddedBatch()
		throws ServerArchipelException;

	Batch getAddedBatch(Batch workstationBatch)
		throws ServerArchipelException;

	void setAddedBatch(Batch workstationBatch, Batch addedBatch) 
		throws ServerArchipelException;

	boolean isAddBatchLocked(Batch workstationBatch) 
		throws ServerArchipelException;

	void setBatchAddLocked(Batch addedBatch, boolean locked) 
		throws ServerArchipelException;

	/**
	 * countingAppl is a boolean flag passed with the customer id. The result is a typed DTO list,
	 * which createClientDeliveryNotesForSpecialScans accepts as its second argument.
	 */
	List<DTOCustomerSpecialScansOnBatch> getAllResidentialSpecialScansForBatch (long customerId, boolean countingAppl)
		throws ServerArchipelException;

	int getNumberOfReservedBoxesPerBatch(long customerId, int presort)
		throws ServerArchipelException;

	ClientContactPerson getContactPersonForType(long customerId)
		throws ServerArchipelException;

    boolean existsResidentialSpecialScansForBatch(long customerId)
    	throws ServerArchipelException;

    void createClientDeliveryNotesForSpecialScans(long customerId, List<DTOCustomerSpecialScansOnBatch> cdnds)
    	throws ServerArchipelException;

	/**
	 * Both validation methods return a String rather than a boolean. selectedItems in the next
	 * method is a List<Object>, so any element type compiles.
	 */
	String validateClientMove(long newCustomerId, long oldCustomerId, long oldClientId, long newClientId) 
		throws ServerArchipelException;

	String validateClientItemsMove(long newCustomerId, List<Object> selectedItems, long oldCustomerId, long oldClientId) 
		throws ServerArchipelException;

	/**
	 * Both moveStock and clientActiveForDelDate are ints here.
	 */
	void sortClientDelNotesSortDevice(long workstationId, long batchId, long userId, int moveStock, int clientActiveForDelDate)
		throws ServerArchipelException;

	List<ResidentialItemScan> getResidentialItemScansForClient(SelectionCriteria selectionObject, long workstationId)
            throws ServerArchipelException;

	long getClientWithFilters(long customerId)
		throws ServerArchipelException;

	int getClientFilterAssignProduct(long customerId)
		throws ServerArchipelException;	

	List<ProductListPerCustomer> getProductsForClientFilterOnProductAndFM(long customerId)
		throws ServerArchipelException;	

	List<ProductFinishingMethod> getAvailableProductFMPerCustomer(long customerId)
			throws ServerArchipelException;

	List<Client> getClientsWithProductFinishingMethodForCustomer(long productId, long customerId)
		throws ServerArchipelException;

	int getNoOfProductsInBatch(long batchId)
			throws ServerArchipelException;

	void copyProductsFMFromClient(long clientId, long clientIdFrom)
		throws ServerArchipelException;

	int getNumberOfClientProductFinishingMethodsForPLPC(long customerId, long clientId, long productId) throws ServerArchipelException;

	List<Client> getAllClientsForCustomer(long customerId) throws ServerArchipelException;

	List<Customer> getAllCustomerForMoveClientOnWeb(long clientId, long customerId) throws ServerArchipelException;

	boolean existsClientNoForCustomer(long clientNo, long customerId) throws ServerArchipelException;

	/**
	 * newClientNo and oldClientId are both longs, so a client number and a client id can be
	 * swapped without a compile error.
	 */
	String validateClientMoveOnWeb(long newCustomerId, long oldCustomerId, long newClientNo, long oldClientId)
		throws ServerArchipelException;

	/**
	 * createPrintQueue is declared as a long, not a boolean. productId and remark follow it.
	 */
	String moveClientOnWeb(long newCustomerId, long oldCustomerId, long newClientNo, long oldClientId, long createPrintQueue, long productId, String remark) 
		throws ServerArchipelException;

	/**
	 * Overloaded with the two-argument version at the end of the rent-related group. Both take raw
	 * Lists, and this one adds a boolean.
	 */
	void storeFlagsOfAllUniqueResidentialItem(List selectedRows, List selectedFlags, boolean configureForPruduction)
		throws ServerArchipelException;

	BusinessUnit calculateBusinessUnitForPrintingLabels(Customer customer, Product product)
		throws ServerArchipelException;

	/**
	 * Takes a String id code plus Customer and Product objects rather than ids, and returns a
	 * single PrintQueueResidentialItem.
	 */
	PrintQueueResidentialItem reprintLabelForUniqueResidentialItemWEB(String idCode, Customer customer, Product product, String remark)
        throws ServerArchipelException;

	boolean exitsResidentialRent(long customerId, long clientId, long productId, long sizeId)
		throws ServerArchipelException;

	Collection<ClientRentAdjustmentView> loadAllRentAdjForProductSizeFM(long productId, long sizeId, long finishingMethodId)
		throws ServerArchipelException;

	void takeURIOutOfCirculationAndUpdPQ(UniqueResidentialItem uniqueResidentialItem)
		throws ServerArchipelException;

	URIScanInfo getURIForLoadScan(String startScanCode)
		throws ServerArchipelException;

	/**
	 * lUriList is ArrayList<?>, so the implementation can read elements only as Object and can add
	 * nothing but null.
	 */
	void processURIForLoadScan(long workstationId, boolean processData, ArrayList<?> lUriList, SortingCabinetBox sortingCabinetBox)
		throws ServerArchipelException;

	void updateSortingCabinetBoxForUniqueResidentialItemID(long uniqueResidentialItemId)
		throws ServerArchipelException;

    Collection<ClientRentAdjustmentView> loadAllForClientScreen(long clientId)
		throws ServerArchipelException;

	List<ClientDeliveryNoteLine> addClientDeliveryNoteLinesForCounting(long clientDeliveryNoteId, long batchId, long clientId,
			Timestamp countDate, long workstationId)
		throws ServerArchipelException;

	/**
	 * Returns a byte, so any status it reports must fit in the range -128 to 127.
	 */
	byte checkExportPathForLCTSort(String exportPath) throws ServerArchipelException;

	void exportLCTSort(URIScanInfo uriScanInfo, String exportPath, String fileName) throws ServerArchipelException;

	/**
	 * Takes a java.io.File directory rather than the String path used by the two preceding LCT
	 * methods.
	 */
	void deleteOldLCTFiles(File exportDirectory) throws ServerArchipelException;

	boolean getChangeDelDateInBatch(long deliveryNoteDeliveryDate) throws ServerArchipelException;

	/**
	 * clientDeliveryNoteSelectedIds is a typed List<Long>, passed after the delivery date and
	 * customer id.
	 */
	void updateDelDateInBatch(long deliveryNoteDelivDate, long customerId, List<Long> clientDeliveryNoteSelectedIds)
		throws ServerArchipelException;

	long getMinDeliveryDateInBatch(long customerId) throws ServerArchipelException;

	List<Product> getAllProductsPerClientForResidentialItems(long customerId) throws ServerArchipelException;

    int getNbOfAvailableSokNets(long appId) throws ServerArchipelException;

	boolean existsTouchScreenPageForApplication(int screenId) throws ServerArchipelException;

	/**
	 * Returns an int rather than a boolean, so callers read whatever count or code the
	 * implementation defines.
	 */
	int existsURIForCustomerScreenOutscan (long customerId, int presort) throws ServerArchipelException ;

	/**
	 * fastResidentialScanWithLabel is a raw List here, while the parameter with the same name in
	 * moveUniqueResidentialItemFromWeb is List<UniqueResidentialItemFlag>.
	 */
	List<PrintQueueResidentialItem> moveClientItemsAndReprintLabels(long customerId, long clientId,
			long newCustomerId, long newClientId, long applicationId, String remark, List fastResidentialScanWithLabel, boolean forWeb)
		throws ServerArchipelException;

	boolean existsFreeChargeLabels(long customerId) throws ServerArchipelException;

	long getClientSameShortCountCode(long customerId, long clientId, String name)
		throws ServerArchipelException;

	/**
	 * clientIds is a raw List, unlike the List<Long> taken by the web reporting overload.
	 */
	List<ClientResident> getAllResidentsForWeb(SelectionCriteria criteria, List clientIds, WebLanguagesDTO language)
		throws ServerArchipelException;

	List<ClientInvoiceCategory> getAllClientInvoiceCategoryForWeb(long customerId, boolean onlyActive)
		throws ServerArchipelException;

	/**
	 * Returns a list of candidate matches. The method below takes the same customer id and count
	 * code and returns a single DTOSelectClient.
	 */
	List<DTOSelectClient> getAllClientsForShortCode(long customerId, String countCode, boolean fromWeb)
        	throws ServerArchipelException;

	DTOSelectClient getClientForExactMatchingShortCode(long customerId, String countCode)
		throws ServerArchipelException;

	/**
	 * Returns a list of product, size and finishing-method matches. The method below returns a
	 * single DTOSelectProductSizeFinMethod for the same arguments.
	 */
	List<DTOSelectProductSizeFinMethod> getAllPSFMForShortCode(long customerId, String countCode)
	throws ServerArchipelException;

	DTOSelectProductSizeFinMethod getPSFMForExactMatchingShortCode(long customerId, String countCode)
		throws ServerArchipelException;

	List<LTXSortingDeviceMessage> getCommandForMovingDevice(long cabinetId) 
		throws ServerArchipelException;

	List<DTOUniqueResidentialItemWeb> getGarmentsPerClient(long clientId, boolean includeUseLaundry, WebLanguagesDTO language) 
    	throws ServerArchipelException;

	List<DTOClientDeliveryNoteForWeb> getClientDeliveryNotes(long clientId, WebLanguagesDTO language)
		throws ServerArchipelException;

	boolean clientHasInvoices(long clientId)
		throws ServerArchipelException;

	List<InvoiceHeader> getClientInvoices(long clientId)
		throws ServerArchipelException;

	List<Customer> getCustomersForNewSortSession(SelectionCriteria selectionObject)
		throws ServerArchipelException;

	boolean createNewSessionForSortDeviceScan(long workstationId, Customer customer, long indexButton)
		throws ServerArchipelException;

	List<Batch> getAllBatchesForSortDeviceScan(long workstationId)
		throws ServerArchipelException;

	/**
	 * Overloaded with a List<Long> variant. A literal null as the second argument matches both
	 * String and List<Long>, so such a call fails to compile as ambiguous unless the null is cast.
	 */
	List<Client> getAllClientsForWebReporting(long customerId, String clientNameNo)
		throws ServerArchipelException;

	List<Client> getAllClientsForWebReporting(long customerId, List<Long> clientIds)
		throws ServerArchipelException;

	Client getClientInfoForUniqueResidentialItem(long uniqueResidentialItemId)
		throws ServerArchipelException;

	/**
	 * Returns a long. A later overload with four parameters returns a DTOUniqueResidentialItemWeb;
	 * the overloads are told apart by parameter lists, not by return type.
	 */
	long existsUniqueResidentialItemForIDcode(String idCode, long customerId, long clientId, boolean checkQuantity, long productSizeFinishingMethodId, UniqueIdConfiguration uniqueIdConfiguration)
		throws ServerArchipelException;

	/**
	 * Returns a long. The three-parameter overload further down returns a
	 * DTOUniqueResidentialItemWeb.
	 */
	long existsSecondaryUniqueResidentialItemForIDcode(String idCode, long customerId, 	long productSizeFinishingMethodId, long clientId) throws ServerArchipelException;

	List<PrintQueueResidentialItem> createUniqueResidentialItemsForWeb(UniqueResidentialItemProduct uniqueResidentialItemProduct, int fromWebNbItems, boolean createLabels, long clientId,
			long productSizeFinishingMethodId, String web) throws ServerArchipelException;

	/**
	 * itemsPerLocation and numberOfLocations are both longs and adjacent, so reversing them
	 * compiles.
	 */
	void processURIforSortDeviceScan(UniqueResidentialItem uniqueItem, long workstationId, long batchId, long itemsPerLocation, long numberOfLocations)
        throws ServerArchipelException;

	void cancelSortDeviceScan(long workstationId)
        throws ServerArchipelException;

	DTOSortBatchQuantities getQuantitiesForSortDeviceScan(long workstationId, long batchId, long customerId)
	        throws ServerArchipelException;

	void releaseUnusedForSortDeviceScan(long workstationId) 
		throws ServerArchipelException;

	/**
	 * Takes no arguments, so its result cannot depend on anything the caller passes.
	 */
	DTOCode getBatchLockedInfo() throws ServerArchipelException;

	List<UniqueResidentialItemFlag> loadResidentialFlagsForWeb(long uniqueResidentialItemId, WebLanguagesDTO language)
        throws ServerArchipelException;

	List<DTOSortDeviceInfo> getAllSortingStationLocationsForDeviceScanInfo(long workstationId)
	    throws ServerArchipelException;

	List<DTOResidentialItemScan> getScansForUniqueItem(long uniqueResidentialItemId, long applicationId)
	    throws ServerArchipelException;

	List<ClientDeliveryNote> offLoadSessionForSortDeviceScan(long workstationId, long batchId)
        throws ServerArchipelException;

	List<LTXSortSessionLocContents> offLoadGetLocationsForSortDeviceScan(long workstationId)
        throws ServerArchipelException;

	/**
	 * updatedCompartments is a raw List. The method returns a single LTXSortSessionLocContents.
	 */
	LTXSortSessionLocContents offLoadDeleteLocationForSortDeviceScan(List updatedCompartments)
        throws ServerArchipelException;

	/**
	 * statusNotClosed is a List<Integer> passed with an int maxBatchSort.
	 */
	List<LTXSortingDeviceMessage> getCommandsForDevice(long cabinetId, int maxBatchSort, List<Integer> statusNotClosed)
        throws ServerArchipelException;

	int verifyCorrectedNote(long workstationId, long batchId) 
        throws ServerArchipelException;

	DTOUniqueResidentialItemWeb existsUniqueResidentialItemForIDcode(String idCode, long customerId, 
	    	  boolean isPrimary, long productSizeFinishingMethodId) throws ServerArchipelException;

	DTOUniqueResidentialItemWeb existsSecondaryUniqueResidentialItemForIDcode(String idCode, 
		long customerId, long productSizeFinishingMethodId) throws ServerArchipelException;

	/**
	 * incrementQuantity is a boolean. The result is a primitive long, so any not-found case is a
	 * number chosen by the implementation.
	 */
	long existsRaggedItemForIDcode(String idCode, long customerId, boolean incrementQuantity) 
        throws ServerArchipelException;

    void takeUniqueResidentialItemOutOfCirculationForWeb(long uniqueResidentialItemId, String remark) 
		throws ServerArchipelException;

	DTOUniqueResidentialItemWeb loadUniqueResidentialItemForWeb(long uniqueResidentialItemId, 
			WebLanguagesDTO language) throws ServerArchipelException;

	/**
	 * This method and the two updates below each return a ClientResident. The signature does not
	 * say whether that is the argument or a new object.
	 */
	ClientResident addClientResidentForWeb(ClientResident clientResident)
        throws ServerArchipelException;

	ClientResident updateClientResidentForWeb(ClientResident clientResident)
		throws ServerArchipelException;

	ClientResident updateClientResidentInfoForWeb(ClientResident clientResident)
    		throws ServerArchipelException;

	boolean isBatchClosed(long batchId) 
    		throws ServerArchipelException;

	/**
	 * Takes a URIScanInfo and returns a URIScanInfo.
	 */
	URIScanInfo getURIforOUTSCANSORTDEVICEProcessCount(URIScanInfo uriScanInfo, long workstationId)
        throws ServerArchipelException;

	List<PrintQueueResidentialItem> getPrintQueueResidentialItemsPerClient(long customerId, long clientId) 
       	 throws ServerArchipelException;

	/**
	 * selectedRowObject is a List<Long>, and one printed flag applies to the whole call.
	 */
	void updateAllPrintQueueResidentialItem(List<Long> selectedRowObject, boolean printed
        )  throws ServerArchipelException;

	boolean existsCustomersInBatchForDeliveryNotePrinting(long batchId, List<Integer> batchTypeList)
            throws ServerArchipelException;

	/**
	 * Returns a raw List, so callers must cast its elements.
	 */
	List getCollectionForSwitchBoard(SelectionCriteria selectionCriteria) 
	    throws ServerArchipelException;

	/**
	 * auto is an int, passed after the includeInventory boolean.
	 */
	void copyProductsFromInventoryCategory(CallbackObject callbackObject, long inventoryCategoryId, long customerId,
			long clientId, boolean includeInventory, int auto)
		throws ServerArchipelException;

	boolean existsInventoryCategoryForProduct(long customerId) 
	throws ServerArchipelException;

    /**
     * Returns a Boolean[] array. Its elements are boxed, so each one may hold null, and unboxing a
     * null element throws NullPointerException.
     */
    Boolean[] getAllUsedForOptionSelected(long customerId, long clientId)
        throws ServerArchipelException;

	/**
	 * instance is a long here and in the private-person variant below, but an int in
	 * loadCustomerDeliveryDays and generateResidentialDeliveryNotesForBatch.
	 */
	List<ClientResident> getAllClientResidentsActiveOnDelivDate(SelectionCriteria selectionCriteria, boolean activeForDelDate,
			long instance)
        throws ServerArchipelException;

	List<ClientPrivatePerson> getAllClientPrivatePersonsActiveOnDelivDate(SelectionCriteria selectionCriteria,
			boolean activeForDelDate, long instance) 
        throws ServerArchipelException;

	void closeCorrectionClientDeliveryNote(ClientDeliveryNote clientDeliveryNote,
			boolean removeCn) 
        throws ServerArchipelException;

	void cancelClientDeliveryNote(long clientDeliveryNoteId) 
        throws ServerArchipelException;

	/**
	 * Takes the base PersistentObject and returns a long.
	 */
	long addClientDeliveryNoteWithLines(
			PersistentObject clientDeliveryNote,
			boolean manualAdd)
		throws ServerArchipelException;

	/**
	 * selectedRows is a raw List and comes before the ClientDeliveryNote argument.
	 */
	void addClientDeliveryNoteSpecChargesList(List selectedRows,
			ClientDeliveryNote clientDeliveryNote) 
        throws ServerArchipelException;

	List<ClientRentAdjustment> loadAllForClientRentAdjustmentsScreen(long customerId, long clientId,
            long tmuin, long sizeId)
		throws ServerArchipelException;
	boolean existsClientRentAdjustment(long customerId, long clientId, long productId, long productSizeId) 
		throws ServerArchipelException;

	List<ClientRentAdjustmentView> loadResidentialRentForNewClient(long customerId,
            long tmuin)
		throws ServerArchipelException;
	List<Product> loadResidentialRentProducts(long customerId, long tmuin)
		throws ServerArchipelException;
	ClientRentAdjustmentView loadClientRentAdjustmentView(long clientId)
		throws ServerArchipelException;

	List<SizeDefinition> loadResidentialRentSizeDefinitionsForProduct(long customerId, long clientId, long productId)
        throws ServerArchipelException;

	List<FinishingMethod> loadResidentialRentFinMethodsForProductAndSize(long customerId, long clientId, long productId, long sizeId)
        throws ServerArchipelException;

	/**
	 * negativePrice is a long, while prices elsewhere in this interface are doubles. Convert
	 * explicitly before passing a double price, because a double does not narrow to a long without
	 * a cast.
	 */
	boolean verifyNegativeRent(long customerId, long clientId, long productId, long sizeId, long negativePrice, long finishingMethodId, int batchType)
	    throws ServerArchipelException;

	ClientRentAdjustment loadClientRentAdjustment(long rentId)
		throws ServerArchipelException;

	/**
	 * Has the same parameters (client, product, size and finishing-method ids) and return type as
	 * getPriceForClientRentAdjustmentView. The two differ only in name.
	 */
	double findPriceForClientRentAdjustment(long clientId, long productId, long sizeId, long finishingMethodId)
        throws ServerArchipelException;

	long getCustomerForEndUserPriceListDefined(long customerId)
        throws ServerArchipelException;

	/**
	 * lUriList is a raw ArrayList, paired with a SpecialScan object.
	 */
	void processURIforSpecialScan(long batchId, ArrayList lUriList, SpecialScan specialScan) 
		throws ServerArchipelException;

	Collection<NoBudgetClient> getAllNoBudgetClient(long customerId, long productId, long sizeId) 
        throws ServerArchipelException;

	/**
	 * codeType is a long, and the result is a primitive long.
	 */
	long determinePickUpDateForBPU(long customerId, long codeType)
        throws ServerArchipelException;

    List<DeliveryDay> loadCustomerDeliveryDays(long customerId, int instance)
        throws ServerArchipelException;

	List<String> determineDayDescriptionsForBPU(long customerId)
        throws ServerArchipelException;

	/**
	 * createBPU and storeBPU have identical signatures, each taking a BatchPickUp and returning
	 * nothing.
	 */
	void createBPU(BatchPickUp bpu)
		throws ServerArchipelException;

	void storeBPU(BatchPickUp bpu)
		throws ServerArchipelException;

	/**
	 * Two-argument overload of storeFlagsOfAllUniqueResidentialItem, without the boolean. Both
	 * lists are raw.
	 */
	void storeFlagsOfAllUniqueResidentialItem(List storeFlagsForTheseItems,
			List assignFlags)
		throws ServerArchipelException;

	List<Batch> getAllBatchesMinInfo(SelectionCriteria selectionCriteria)
			throws ServerArchipelException;

	/**
	 * userAccessRightsUpdate is an int, and the result is a raw List.
	 */
	List getDataForCompletnessCheckOutscanSort(long customerId, long batchId, int userAccessRightsUpdate)
			throws ServerArchipelException;

	ClientDeliveryNote getClientDelNoteForEmptyBox(long customerId,long clientId) 
	    	 throws ServerArchipelException;

	void updateEmptiedClientDeliveryNote(long clientDeliveryNoteId)
	    	 throws ServerArchipelException;

	boolean existsCustomersInBatchForCustomerStickersPrinting(long batchId)
		throws ServerArchipelException;

	 /**
	  * Three-argument overload. The seven-argument version below adds clientActiveForDelDate and
	  * three booleans: printByDeliveryNote, printLabel and dontShowSpecial.
	  */
	 List<PackingNote> generateResidentialDeliveryNotesForBatch(CallbackObject callbackObject,Batch batch, int instance)
	    	 throws ServerArchipelException;

	 List<PackingNote> generateResidentialDeliveryNotesForBatch(CallbackObject callbackObject,Batch batch, int instance,
			 long clientActiveForDelDate, boolean printByDeliveryNote, boolean printLabel, boolean dontShowSpecial)
	    	 throws ServerArchipelException;

	 void updateClientDeliveryNotesForBatch(Batch batch,int instance,long clientActiveForDelDate)
	    	 throws ServerArchipelException;

	PresortBatch getPresortBatch(long batchId, int presort)
		throws ServerArchipelException; 

	boolean isPresortBatchClosed(long batchId, int presort)
			throws ServerArchipelException;

	 boolean isPresortDefinedForCustomer(long customerId, int presort)
	            throws ServerArchipelException;

	 boolean existPresortBatchesNotClosed(long customerId, int status) throws ServerArchipelException;

	 URIScanInfo getURIForScanID(String startScanCode, boolean processData)
			 throws ServerArchipelException;

	 /**
	  * Three int codes (clientType, batchStatus and batchType) come before a List<Integer> of
	  * status ids, so the int arguments can be swapped without a compile error.
	  */
	 List<Batch> getBatchesForScanID(URIScanInfo scanURI, int clientType, int batchStatus, int batchType, List<Integer> batchStatusIds, boolean activeForDelivDate)
	            throws ServerArchipelException;

	 List<PackingNote> getResidentialDeliveryNotesForBatch(long batchId, int sort)
			 throws ServerArchipelException;

	 long getDeliveryDateForClosedPresortBatch(long batchId)
			 throws ServerArchipelException;

	List<String> getOutscanWorkstationsCodes(long batchId)
			throws ServerArchipelException;

	Batch getBatchExtraInfo(long batchId)
	            throws ServerArchipelException;

	long getNextDeliveryDateAtOutscan(Customer customer, Batch batch) 
	    	throws ServerArchipelException;

	/**
	 * Returns a Batch after taking only the batch and route ids.
	 */
	Batch updateRouteForBatch(long batchId, long routeId)
			throws ServerArchipelException;

	ClientDeliveryNote getClientDeliveryNoteForCorrection(long workstationId)
	    	throws ServerArchipelException;

	void reopenPresortBatch(long batchId, int presort)
			throws ServerArchipelException;

	List<PresortBatch> getPresortBatchDetails(long batchId)
            throws ServerArchipelException;

	long getUniquePresortBatch(long batchId, int presort)
            throws ServerArchipelException;

	Client getClientToMove(long clientId, boolean useCompletedItems)
            throws ServerArchipelException;

	/**
	 * Returns the IPrintQueue interface type rather than a concrete print queue item.
	 */
	IPrintQueue moveUniqueResidentialItemFromWeb(long uniqueResidentialItemId, long customerId,
			long clientId, List<UniqueResidentialItemFlag> fastResidentialScanWithLabel, String remark, boolean forWebPG)
			throws ServerArchipelException;

	/**
	 * Returns the concrete HashMap type keyed by Integer.
	 */
	HashMap<Integer, WorkstationBoxPosition> getWorkstationBoxPosition(long workstationId, int instance)
			throws ServerArchipelException;

	/**
	 * Returns a raw List, so its elements are Object and callers must cast them.
	 */
	List processURIScanFromWebAndGetURIAndFlags(long workstationId, String startScanCode, 
			WebLanguagesDTO language, String remark)
			throws ServerArchipelException;

	long addUniqueResidentialItem(UniqueResidentialItem uniqueResidentialItem)
			throws ServerArchipelException;

	boolean existMultipleDeliveryDatesInBatch(long batchId)
			throws ServerArchipelException;

	boolean clientsHaveSameDepartment(List<Long> clientIds) throws ServerArchipelException;

	String getFMColor(long finishingMethodId) throws ServerArchipelException;

	/**
	 * Takes a List<Long> of batch ids and returns one int.
	 */
	int getOutscanStatusForBatches(List<Long> selectedBatchIds)
			throws ServerArchipelException;

	boolean shouldPrintCustomerStickersForClientDeliveryNote(long clientDelNoteId, List<Long> clientIds)
			throws ServerArchipelException;

	void createAssignedByCustomerFlag(long customerId)
			throws ServerArchipelException;

	boolean isBatchClosedForThisWorkstation(long batchId, long workstationId)
			throws ServerArchipelException;

	void removeURIFromClient(long uniqueResidentialItemId)
			throws ServerArchipelException;

	int processURIForExtraBox(URIScanInfo uriScanInfo, long workstationId, boolean processData)
			throws ServerArchipelException;

	void markAllFinishingMethodsAsCompleted(long clientId)
	    	throws ServerArchipelException;

	void detachFlagFromUniqueItem(long flagId, long uniqueResidentialItemID)
			throws ServerArchipelException;

	/**
	 * Returns a boxed Integer, so the type allows null, and unboxing a null into an int throws
	 * NullPointerException.
	 */
	Integer getBoxNumber(long batchId, long uriTypeId)
			throws ServerArchipelException;

	/**
	 * The second parameter is a List<Long>, not a single id.
	 */
	boolean existClientInvoiceCategoryChargerForClientID(long clientId,
			List<Long> chargeDescriptionId) throws ServerArchipelException;

	boolean hasFrequncyForClientInvoiceCategoryChargeDifferentThanForClientID(
			long clientId, int frequency) throws ServerArchipelException;

	List<ClientInvoiceCategoryCharge> getClientInvoiceCategoryCharges(long clientId)
	throws ServerArchipelException;

    List<ClientInvoiceCategoryCharge> getClientInvoiceCategoryChargesForCorrectionCDN(long currentClientId)
			throws ServerArchipelException;

	ClientDeliveryNoteSpecCharge getClientDeliveryNoteSpecialCharge(long clientDeliveryNoteId, long chargeId)
			throws ServerArchipelException;

	boolean hasDefaultCategory(long clientId) throws ServerArchipelException;

	List<DTODelayedBatch> getDelayedPiecesForBatch(long batchId)
			throws ServerArchipelException;

	boolean existsCDNForBatch(long customerId)
		throws ServerArchipelException;

	boolean existsUriForClient(long clientId)
		throws ServerArchipelException;

	/**
	 * Takes a String boxNo. The test-run variant below has the same first two parameters but no
	 * box number.
	 */
	void ragInBatchResidential(CallbackObject callbackInfo, RagInBatchResidentialSelectionDTO selection, String boxNo)
			throws ServerArchipelException;

	void ragInBatchResidentialTestRun(CallbackObject callbackInfo, RagInBatchResidentialSelectionDTO selection)
			throws ServerArchipelException;

	List<ResidentialRepair> getResidentialRepairDetails(SelectionCriteria selectionCriteria)
			throws ServerArchipelException;

	/**
	 * rewash is a boolean flag alongside the item object and the workstation id.
	 */
	void processURIForRewashOrRepair(UniqueResidentialItem uniqueResidentialItem, long workstationId, boolean rewash)
			throws ServerArchipelException;

	double getPriceForClientRentAdjustmentView(long clientId, long productId,
			long sizeId, long finishingMethodId)
		throws ServerArchipelException;

	Client getClientForTS(long clientId)
		throws ServerArchipelException;

	CustomerResidentialSettings getCustomerResidentialSettingsNoLogNoDataFoundException(long customerId)
	    throws ServerArchipelException;

	/**
	 * activeForDelDate is an int here, followed by a linenPool boolean.
	 */
	List<DepartmentRoom> getAllDepartmentRoomsForClientType(long customerId, int activeForDelDate,
			boolean linenPool)
		throws ServerArchipelException;

	/**
	 * The only method that also declares ScanException, so callers must handle or propagate both
	 * exceptions.
	 */
	void processLinenPoolItems(URIScanInfo uriScanInfo)
		throws ServerArchipelException, ScanException;

	/**
	 * Takes three longs in a row, so their order is not checked by the compiler.
	 */
	boolean validateDateActiveForDummyClient(long deliveryDateHidden, long deliveryNoteClientId, long firstClientId)
		throws ServerArchipelException;

	/**
	 * instance and activeForDelDate are longs, while userAccRightCreate is an int.
	 */
	boolean isAnotherClientActive(long instance, long customerId, long activeForDelDate, int userAccRightCreate)
	throws ServerArchipelException;

}
