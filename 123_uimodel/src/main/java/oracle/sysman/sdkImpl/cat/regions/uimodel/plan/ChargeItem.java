/*
 * Extends the base charge item with line-item, type and status data for the plan UI. It adds a
 * validity check, a copy that can either keep or drop the charge and time unit, and an equality
 * that also requires the same charge type. copy builds a fresh ChargeItem in two steps: copyValues
 * fills the base fields, then this class sets its own fields. The display condition text comes
 * from CbaUiModelUtil. Whether an item belongs to the universal plan is decided by where its id
 * falls between two UniversalItem ids.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.plan;

import oracle.jbo.domain.Number;

import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;

public class ChargeItem extends BaseChargeItem {
  private oracle.jbo.domain.Number lineItemId;
  private String                   itemType;
  private String                   chargeType;
  private String                   chargeTypeDisplay;
  private Integer                  assocUniversalItemId;
  private boolean                  timeUnitApplicable;
  /**
   * A new item starts with availability status 127, and copy carries the current value across.
   */
  private Number                   availabilityStatus = new Number(127);
  private boolean                  modified;
  private boolean                  spec;
  private boolean                  userDefined;
  private boolean                  canItemSetCondition;
  private boolean                  hasChargeVariable;
  private String                   dataType;
  private String                   aggregationType;
  private String                   itemDisplayName;

  public void setLineItemId(Number lineItemId) {
    this.lineItemId = lineItemId;
  }

  public Number getLineItemId() {
    return lineItemId;
  }

  public void setItemType(String itemType) {
    this.itemType = itemType;
  }

  public String getItemType() {
    return itemType;
  }

  public void setChargeType(String chargeType) {
    this.chargeType = chargeType;
  }

  public String getChargeType() {
    return chargeType;
  }

  public void setChargeTypeDisplay(String chargeTypeDisplay) {
    this.chargeTypeDisplay = chargeTypeDisplay;
  }

  public String getChargeTypeDisplay() {
    return chargeTypeDisplay;
  }

  public void setAssocUniversalItemId(Integer assocUniversalItemId) {
    this.assocUniversalItemId = assocUniversalItemId;
  }

  public Integer getAssocUniversalItemId() {
    return assocUniversalItemId;
  }

  public void setTimeUnitApplicable(boolean timeUnitApplicable) {
    this.timeUnitApplicable = timeUnitApplicable;
  }

  public boolean isTimeUnitApplicable() {
    return timeUnitApplicable;
  }

  public void setAvailabilityStatus(Number availabilityStatus) {
    this.availabilityStatus = availabilityStatus;
  }

  public Number getAvailabilityStatus() {
    return availabilityStatus;
  }

  public void setModified(boolean modified) {
    this.modified = modified;
  }

  public boolean isModified() {
    return modified;
  }

  public void setSpec(boolean spec) {
    this.spec = spec;
  }

  public boolean isSpec() {
    return spec;
  }

  /**
   * Returns false only when all three hold: a non-empty charge expression is set, a time unit
   * applies, and the time unit is null or empty. An item with no charge is always valid.
   * isTimeUnitApplicable is looked up on the runtime object, so a ChargeItemNode's override takes
   * part here.
   */
  public boolean isValid() {
    if (!(getChargeExpression() == null || getChargeExpression().equals("")) && isTimeUnitApplicable() &&
        (getTimeUnit() == null || getTimeUnit().equals(""))) {
      return false;
    }

    return true;
  }

  /**
   * Shorthand for a partial copy, which leaves out the charge expression and time unit.
   */
  public ChargeItem copy() {
    return copy(false);
  }

  /**
   * Always returns a plain ChargeItem, even when called on a subclass, so the subclass's fields
   * are not carried over. The modified and canItemSetCondition flags are not copied and stay false
   * in the new item.
   */
  public ChargeItem copy(boolean full) {
    ChargeItem item = new ChargeItem();

    // copyValues runs first because the branch below has to overwrite the chargeExpression and
    // timeUnit it has just copied.
    copyValues(item);

    item.setLineItemId(getLineItemId());
    item.setItemDisplayName(getItemDisplayName());
    item.setItemType(getItemType());
    item.setChargeType(getChargeType());
    item.setChargeTypeDisplay(getChargeTypeDisplay());
    item.setAssocUniversalItemId(getAssocUniversalItemId());
    // Reads through the possibly overridden isTimeUnitApplicable, so the copy gets the computed
    // value rather than the raw stored flag.
    item.setTimeUnitApplicable(isTimeUnitApplicable());
    item.setAvailabilityStatus(getAvailabilityStatus());

    item.setSpec(isSpec());
    item.setUserDefined(isUserDefined());
    item.setDataType(getDataType());
    item.setAggregationType(getAggregationType());

    // A full copy keeps the charge, the time unit and hasChargeVariable. Otherwise the first two
    // are cleared and hasChargeVariable stays false.
    if (full) {
      item.setChargeExpression(getChargeExpression());
      item.setTimeUnit(getTimeUnit());
      item.setHasChargeVariable(isHasChargeVariable());

    } else {
      item.setChargeExpression(null);
      item.setTimeUnit(null);
    }

    return item;
  }

  /**
   * Adds chargeType to the base comparison. The argument must be a ChargeItem, so a BaseChargeItem
   * of another subclass never equals this item.
   */
  public boolean equals(Object object) {
    if (!(object instanceof ChargeItem)) {
      return false;
    }

    final ChargeItem other = (ChargeItem)object;

    if (chargeType == null ? other.chargeType != null : !chargeType.equals(other.chargeType)) {
      return false;
    }

    return super.equals(object);
  }

  /**
   * Folds chargeType into the base hash with the same factor of 37, which keeps it consistent with
   * equals.
   */
  public int hashCode() {
    final int PRIME = 37;
    int result = super.hashCode();

    result = PRIME * result + (chargeType == null ? 0 : chargeType.hashCode());

    return result;
  }

  public void setUserDefined(boolean userDefined) {
    this.userDefined = userDefined;
  }

  public boolean isUserDefined() {
    return userDefined;
  }

  public void setCanItemSetCondition(boolean canItemSetCondition) {
    this.canItemSetCondition = canItemSetCondition;
  }

  public boolean isCanItemSetCondition() {
    return canItemSetCondition;
  }

  public void setHasChargeVariable(boolean hasChargeVariable) {
    this.hasChargeVariable = hasChargeVariable;
  }

  public boolean isHasChargeVariable() {
    return hasChargeVariable;
  }

  public void setDataType(String dataType) {
    this.dataType = dataType;
  }

  public String getDataType() {
    return dataType;
  }

  public void setAggregationType(String aggregationType) {
    this.aggregationType = aggregationType;
  }

  public String getAggregationType() {
    return aggregationType;
  }

  public String getDisplayConditionExpression() {
    return CbaUiModelUtil.getItemDisplayCondition(this);
  }

  public void setItemDisplayName(String itemDisplayName) {
    this.itemDisplayName = itemDisplayName;
  }

  public String getItemDisplayName() {
    return itemDisplayName;
  }

  public boolean isPartOfUniversalPlan() {
    // The bounds are inclusive: any id from UniversalItem.cpu's id up to UniversalItem.storage's
    // id counts as part of the universal plan.
    return UniversalItem.cpu.getItemId() <= getItemId() && UniversalItem.storage.getItemId() >= getItemId();
  }

}
