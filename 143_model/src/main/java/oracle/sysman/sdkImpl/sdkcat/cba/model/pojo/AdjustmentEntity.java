/*
 * Serializable record for one adjustment row. It holds ids for the entity, consumer, plan, item
 * and line-item version, the dates involved, descriptive text and five monetary amounts. A list of
 * child records of the same type lets records nest into a tree. Every member is a plain getter or
 * setter, so nothing here computes or checks a value.
 */
package oracle.sysman.sdkImpl.sdkcat.cba.model.pojo;

import java.io.Serializable;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

public class AdjustmentEntity implements Serializable{
    private String entityGuid;
    /**
     * The int ids default to 0 when never set, so a stored 0 cannot be told apart from an id that
     * was never assigned.
     */
    private int consumerId;
    private String consumerName;
    private String planName;
    private String itemName;
    private int itemId;
    /**
     * stringValue and valueAverage sit side by side; both can be set, and nothing here marks which
     * of them applies.
     */
    private String stringValue;
    private double valueAverage;
    private int itemKeyId;
    /**
     * These are java.sql.Date values, the type JDBC uses for DATE columns; unlike the numeric
     * fields they stay null until set.
     */
    private Date associatedDate;
    private Date adjustedDate;
    private int lineItemVersionId;

    private String entityName;
    private String entityType;
    private String resourceCategory;
    private String memo;
    private String adjustedBy;
    
    /**
     * The five amounts are independent fields: no setter derives adjustedCharge or totalCharge
     * from the others, so setting one never changes another.
     */
    private double charge;
    private double totalCharge;
    private double adjustment;
    private double manualAdjustment;
    private double adjustedCharge;
    
    /**
     * Starts as an empty list, so getChildren on a new object returns a usable list; setChildren
     * can replace it with any list, including null.
     */
    private List<AdjustmentEntity> children = new ArrayList<AdjustmentEntity>();

    public AdjustmentEntity() {
        super();
    }


    public void setEntityGuid(String entityGuid) {
        this.entityGuid = entityGuid;
    }

    public String getEntityGuid() {
        return entityGuid;
    }

    public void setConsumerId(int consumerId) {
        this.consumerId = consumerId;
    }

    public int getConsumerId() {
        return consumerId;
    }

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanName() {
        return planName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getItemId() {
        return itemId;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setValueAverage(double valueAverage) {
        this.valueAverage = valueAverage;
    }

    public double getValueAverage() {
        return valueAverage;
    }

    public void setItemKeyId(int itemKeyId) {
        this.itemKeyId = itemKeyId;
    }

    public int getItemKeyId() {
        return itemKeyId;
    }

    public void setAssociatedDate(Date associatedDate) {
        this.associatedDate = associatedDate;
    }

    public Date getAssociatedDate() {
        return associatedDate;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setResourceCategory(String resourceCategory) {
        this.resourceCategory = resourceCategory;
    }

    public String getResourceCategory() {
        return resourceCategory;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMemo() {
        return memo;
    }

    public void setAdjustedBy(String adjustedBy) {
        this.adjustedBy = adjustedBy;
    }

    public String getAdjustedBy() {
        return adjustedBy;
    }

    /**
     * Keeps the given list object itself, so the caller and this record share it and edits made
     * through either are seen by both.
     */
    public void setChildren(List<AdjustmentEntity> children) {
        this.children = children;
    }

    /**
     * Returns the live list; adding to it attaches children directly without going through
     * setChildren.
     */
    public List<AdjustmentEntity> getChildren() {
        return children;
    }

    public void setCharge(double charge) {
        this.charge = charge;
    }

    public double getCharge() {
        return charge;
    }

    public void setTotalCharge(double totalCharge) {
        this.totalCharge = totalCharge;
    }

    public double getTotalCharge() {
        return totalCharge;
    }

    public void setAdjustment(double adjustment) {
        this.adjustment = adjustment;
    }

    public double getAdjustment() {
        return adjustment;
    }

    public void setAdjustedDate(Date adjustedDate) {
        this.adjustedDate = adjustedDate;
    }

    public Date getAdjustedDate() {
        return adjustedDate;
    }

    public void setManualAdjustment(double manualAdjustment) {
        this.manualAdjustment = manualAdjustment;
    }

    public double getManualAdjustment() {
        return manualAdjustment;
    }

    public void setAdjustedCharge(double adjustedCharge) {
        this.adjustedCharge = adjustedCharge;
    }

    public double getAdjustedCharge() {
        return adjustedCharge;
    }

    public void setLineItemVersionId(int lineItemVersionId) {
        this.lineItemVersionId = lineItemVersionId;
    }

    public int getLineItemVersionId() {
        return lineItemVersionId;
    }
}
