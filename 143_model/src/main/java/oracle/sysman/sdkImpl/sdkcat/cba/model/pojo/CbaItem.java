/*
 * Serializable bean describing one item. It carries the item's id and name, display and
 * description text with their NLS ids, and two entity types. It also holds the unit, aggregation,
 * item and data types, category, several Integer flags, an associated universal item id and metric
 * group and column labels. Every member only stores or returns a field.
 */
package oracle.sysman.sdkImpl.sdkcat.cba.model.pojo;

import java.io.Serializable;

/**
 * CBA item that associates with EM metric
 * 
 */

public class CbaItem implements Serializable{
    
    /**
     * All numeric fields are Integer objects, so each starts as null; assigning a getter result
     * such as getItemId() to an int unboxes it and throws NullPointerException while the field is
     * unset.
     */
    private Integer itemId;
    private String itemName;
    private String itemDisplayName;
    private String displayNameNlsid;
    private String description;
    private String descriptionNlsid;
    private String entityType;
    private String emEntityType;
    private String unit;
    private String unitNlsid;
    /**
     * aggregationType, itemType and dataType are free strings; nothing in this class checks them
     * against any enum code.
     */
    private String aggregationType;
    private String itemType;
    private String dataType;
    /**
     * itemCategoryId and itemCategory are set separately; changing one does not update the other.
     */
    private Integer itemCategoryId;
    private String itemCategory;
    /**
     * The flags are Integer rather than Boolean, so a test such as getIsHidden() == 1 unboxes the
     * value and fails with NullPointerException when it was never set.
     */
    private Integer status;
    private Integer isUserDefined;
    private Integer canRateCondition;
    private Integer canItemssetCondition;
    private Integer isChargeable;
    private Integer isHidden;
    /**
     * Held only as an id; the item it refers to is neither loaded nor checked here.
     */
    private Integer associatedUniversalItemId;
    private String metricGroupLabel;
    private String metricColumnLabel;
    
    public CbaItem() {
        super();
    }

    /**
     * Each Integer setter accepts null, which puts the field back into its unset state.
     */
    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemDisplayName(String itemDisplayName) {
        this.itemDisplayName = itemDisplayName;
    }

    public String getItemDisplayName() {
        return itemDisplayName;
    }

    /**
     * Each text field has its own NLS id field; both are stored as given and neither is derived
     * from the other.
     */
    public void setDisplayNameNlsid(String displayNameNlsid) {
        this.displayNameNlsid = displayNameNlsid;
    }

    public String getDisplayNameNlsid() {
        return displayNameNlsid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setDescriptionNlsid(String descriptionNlsid) {
        this.descriptionNlsid = descriptionNlsid;
    }

    public String getDescriptionNlsid() {
        return descriptionNlsid;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getEntityType() {
        return entityType;
    }

    /**
     * entityType and emEntityType are two distinct strings; setting one leaves the other
     * untouched.
     */
    public void setEmEntityType(String emEntityType) {
        this.emEntityType = emEntityType;
    }

    public String getEmEntityType() {
        return emEntityType;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnitNlsid(String unitNlsid) {
        this.unitNlsid = unitNlsid;
    }

    public String getUnitNlsid() {
        return unitNlsid;
    }

    /**
     * Takes any string, so a value outside the aggregation codes is stored without error.
     */
    public void setAggregationType(String aggregationType) {
        this.aggregationType = aggregationType;
    }

    public String getAggregationType() {
        return aggregationType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemType() {
        return itemType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDataType() {
        return dataType;
    }

    public void setItemCategoryId(Integer itemCategoryId) {
        this.itemCategoryId = itemCategoryId;
    }

    public Integer getItemCategoryId() {
        return itemCategoryId;
    }

    public void setItemCategory(String itemCategory) {
        this.itemCategory = itemCategory;
    }

    public String getItemCategory() {
        return itemCategory;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }

    public void setIsUserDefined(Integer isUserDefined) {
        this.isUserDefined = isUserDefined;
    }

    public Integer getIsUserDefined() {
        return isUserDefined;
    }

    public void setCanRateCondition(Integer canRateCondition) {
        this.canRateCondition = canRateCondition;
    }

    public Integer getCanRateCondition() {
        return canRateCondition;
    }

    public void setCanItemssetCondition(Integer canItemssetCondition) {
        this.canItemssetCondition = canItemssetCondition;
    }

    public Integer getCanItemssetCondition() {
        return canItemssetCondition;
    }

    public void setIsChargeable(Integer isChargeable) {
        this.isChargeable = isChargeable;
    }

    public Integer getIsChargeable() {
        return isChargeable;
    }

    public void setIsHidden(Integer isHidden) {
        this.isHidden = isHidden;
    }

    public Integer getIsHidden() {
        return isHidden;
    }

    public void setAssociatedUniversalItemId(Integer associatedUniversalItemId) {
        this.associatedUniversalItemId = associatedUniversalItemId;
    }

    public Integer getAssociatedUniversalItemId() {
        return associatedUniversalItemId;
    }

    public void setMetricGroupLabel(String metricGroupLabel) {
        this.metricGroupLabel = metricGroupLabel;
    }

    public String getMetricGroupLabel() {
        return metricGroupLabel;
    }

    public void setMetricColumnLabel(String metricColumnLabel) {
        this.metricColumnLabel = metricColumnLabel;
    }

    public String getMetricColumnLabel() {
        return metricColumnLabel;
    }
}
