/*
 * Carries one delivery line between layers, with product and size codes, delivered amount, the
 * note it belongs to, and customer, department and distribution-point numbers and descriptions. It
 * extends PersistentObject, so identity and equality start from the inherited ID. The delivery
 * date is transient and is written and read by hand as a long through ABSDateUtils. equals and
 * hashCode compare the same thirteen fields on top of the inherited ones, and both leave the
 * delivery date out.
 */
package obvatia.dto;

import obvatia.bl.PersistentObject;
import obvatia.util.ABSDateUtils;

import java.sql.Date;

public class DTOPnl extends PersistentObject {

  private String  productCode           ;
  private String  sizeDefinitionCode    ;
  private int     deliveredAmount       ;
  private long    noteNumber            ;
  private long    noteID                ;
  private String  processBuCode         ;
  /**
   * Transient, so default serialization skips it; writeObject and readObject carry it as a long
   * instead.
   */
  private transient Date    deliveryDate  ;
  private long    customerNumber        ;
  private long    departmentNumber      ;
  private long    distributionPointNumber;
  private String  customerName          ;
  private String  departmentDesc        ;
  private String  distributionPointDesc ;
  /**
   * Included in equals and hashCode like the other fields, even though its accessors sit at the
   * end of the class.
   */
  private String  legacyCustomerNumber  ;
  
  
  public DTOPnl(long ID) {
    super(ID);
  }

  /**
   * An object built without an ID gets -1L as its PersistentObject ID.
   */
  public DTOPnl() {
    super(-1L);
  }

              public long getCustomerNumber() {
                return customerNumber;
            }
              public int getDeliveredAmount() {
                  return deliveredAmount;
              }
              public void setDeliveredAmount(int deliveredAmount) {
                  this.deliveredAmount = deliveredAmount;
              }
    /**
     * Must read in the order writeObject wrote, default fields first and then the single long for
     * deliveryDate; reading the long first would misalign every later value in the stream.
     */
    private void readObject(java.io.ObjectInputStream s) throws java.io.IOException, ClassNotFoundException
    {
       s.defaultReadObject();
       deliveryDate = ABSDateUtils.fromLongToDate(s.readLong());
    }


    /**
     * Appends deliveryDate as one long after the non-transient fields, converted by ABSDateUtils,
     * so the date survives serialization despite being transient.
     */
    private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException
    {
       s.defaultWriteObject();
       s.writeLong(ABSDateUtils.fromDateToLong(deliveryDate));
    }

  /**
   * Empty override: this DTO sets no defaults of its own, so fields keep Java defaults (null
   * strings, zero numbers) until a setter runs.
   */
  @Override
  public void fillDefaultValues() {
  }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getSizeDefinitionCode() {
        return sizeDefinitionCode;
    }

    public void setSizeDefinitionCode(String sizeDefinitionCode) {
        this.sizeDefinitionCode = sizeDefinitionCode;
    }

    public void setNoteNumber(long noteNumber) {
        this.noteNumber = noteNumber;
    }

    public long getNoteNumber() {
        return noteNumber;
    }
    
    public void setProcessBUCode(String processBuCode) {
      this.processBuCode = processBuCode;
    }

    public String getProcessBuCode() {
      return processBuCode;
    }

    public void setDeliveryDate(Date deliveryDate) {
      this.deliveryDate = deliveryDate;
    }

    public Date getDeliveryDate() {
      return deliveryDate;
    }

    public void setCustomerNumber(long customerNumber) {
      this.customerNumber = customerNumber;
    }

    public void setDepartmentNumber(long departmentNumber) {
      this.departmentNumber = departmentNumber;
    }

    public long getDepartmentNumber() {
      return departmentNumber;
    }

    public void setDistributionPointNumber(long distributionPointNumber) {
      this.distributionPointNumber = distributionPointNumber;
    }

    public long getDistributionPointNumber() {
      return distributionPointNumber;
    }

    public long getNoteID() {
      return noteID;
    }

    public void setNoteID(long noteID) {
      this.noteID = noteID;
    }

    public String getCustomerName() {
      return customerName;
    }

    public void setCustomerName(String customerName) {
      this.customerName = customerName;
    }

    public void setDepartmentDesc(String departmentDesc) {
      this.departmentDesc = departmentDesc;
    }

    public String getDepartmentDesc() {
      return departmentDesc;
    }

    public void setDistributionPointDesc(String distributionPointDesc) {
      this.distributionPointDesc = distributionPointDesc;
    }

    public String getDistributionPointDesc() {
      return distributionPointDesc;
    }

    /**
     * Starts from the PersistentObject hash and mixes in the same fields equals compares, so equal
     * objects hash alike. Each long is folded to an int by XOR of its high and low halves; for
     * example, customerNumber 4294967297 (2^32 + 1) gives 4294967297 ^ 1 = 2^32, which casts to 0.
     */
    @Override
    public int hashCode() {
        final int PRIME = 31;
        int result = super.hashCode();
        result = PRIME * result + ((customerName == null) ? 0 : customerName.hashCode());
        result = PRIME * result + (int) (customerNumber ^ (customerNumber >>> 32));
        result = PRIME * result + ((legacyCustomerNumber == null) ? 0 : legacyCustomerNumber.hashCode());
        // deliveredAmount is already an int, so it is added without folding.
        result = PRIME * result + deliveredAmount;
        result = PRIME * result + ((departmentDesc == null) ? 0 : departmentDesc.hashCode());
        result = PRIME * result + (int) (departmentNumber ^ (departmentNumber >>> 32));
        result = PRIME * result + ((distributionPointDesc == null) ? 0 : distributionPointDesc.hashCode());
        result = PRIME * result + (int) (distributionPointNumber ^ (distributionPointNumber >>> 32));
        result = PRIME * result + (int) (noteID ^ (noteID >>> 32));
        result = PRIME * result + (int) (noteNumber ^ (noteNumber >>> 32));
        result = PRIME * result + ((processBuCode == null) ? 0 : processBuCode.hashCode());
        result = PRIME * result + ((productCode == null) ? 0 : productCode.hashCode());
        result = PRIME * result + ((sizeDefinitionCode == null) ? 0 : sizeDefinitionCode.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The inherited part must match before any field here is checked, so two DTOs with
        // different IDs are unequal even if every field below agrees.
        if (!super.equals(obj))
            return false;
        // Exact class comparison: a subclass instance never equals a DTOPnl, even with identical
        // fields.
        if (getClass() != obj.getClass())
            return false;
        DTOPnl other = (DTOPnl) obj;
        // Null-safe comparison used for every String field: two nulls match, while null against a
        // value does not.
        if (customerName == null) {
            if (other.customerName != null)
                return false;
        }
        else if (!customerName.equals(other.customerName))
            return false;
        if ((customerNumber != other.customerNumber) || (deliveredAmount != other.deliveredAmount))
            return false;
        if (legacyCustomerNumber == null) {
            if (other.legacyCustomerNumber != null)
                return false;
        }
        else if (!legacyCustomerNumber.equals(other.legacyCustomerNumber))
            return false;
        if (departmentDesc == null) {
            if (other.departmentDesc != null)
                return false;
        }
        else if (!departmentDesc.equals(other.departmentDesc))
            return false;
        if (departmentNumber != other.departmentNumber)
            return false;
        if (distributionPointDesc == null) {
            if (other.distributionPointDesc != null)
                return false;
        }
        else if (!distributionPointDesc.equals(other.distributionPointDesc))
            return false;
        // The three long IDs are compared together; any one differing makes the objects unequal.
        if ((distributionPointNumber != other.distributionPointNumber) || (noteID != other.noteID) || (noteNumber != other.noteNumber))
            return false;
        if (processBuCode == null) {
            if (other.processBuCode != null)
                return false;
        }
        else if (!processBuCode.equals(other.processBuCode))
            return false;
        if (productCode == null) {
            if (other.productCode != null)
                return false;
        }
        else if (!productCode.equals(other.productCode))
            return false;
        if (sizeDefinitionCode == null) {
            if (other.sizeDefinitionCode != null)
                return false;
        }
        else if (!sizeDefinitionCode.equals(other.sizeDefinitionCode))
            return false;
        return true;
    }

	public String getLegacyCustomerNumber() {
		return legacyCustomerNumber;
	}

	public void setLegacyCustomerNumber(String legacyCustomerNumber) {
		this.legacyCustomerNumber = legacyCustomerNumber;
	}
    


}
