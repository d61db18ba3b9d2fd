/*
 * Holds the shared, serializable data of one charge item and defines what makes two items equal.
 * The data is the item's identity, units, the charge, condition and range expressions, the formula
 * and peak-rate settings, and its tier and index positions. Subclasses add their own data and use
 * copyValues to move these base fields into a new instance. equals and hashCode look only at the
 * item id, the condition, formula type, range expression and peak rate type. Two items that differ
 * only in name, units, tier or index therefore count as the same item.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.plan;

import java.io.Serializable;

import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.FormulaType;

public abstract class BaseChargeItem implements Serializable {
  private int     itemId;
  private String  itemName;
  private String  itemNlsName;
  private String  itemUnit;
  private String  timeUnit;
  private String  chargeExpression;
  private String  conditionExpression;
  private String  rangeExpression;
  /**
   * Starts as the code of FormulaType.Standard, so an item never set explicitly is a
   * standard-formula item and its formula type is not null.
   */
  private String  formulaType = FormulaType.Standard.getCode();
  private int     peakRateType = 0;
  /**
   * Tiers count from 1 by default, unlike itemIndex, which starts at 0.
   */
  private int     tierIndex = 1;
  private String  peakedDisplayName;
  private String  displayCondition;
  private boolean universal;

  private int itemIndex;

  public BaseChargeItem() {
    super();
  }

  public void setItemId(int itemId) {
    this.itemId = itemId;
  }

  public int getItemId() {
    return itemId;
  }

  public void setItemName(String itemName) {
    this.itemName = itemName;
  }

  public String getItemName() {
    return itemName;
  }

  public void setItemNlsName(String itemNlsName) {
    this.itemNlsName = itemNlsName;
  }

  public String getItemNlsName() {
    return itemNlsName;
  }

  public void setItemUnit(String itemUnit) {
    this.itemUnit = itemUnit;
  }

  public String getItemUnit() {
    return itemUnit;
  }

  public void setTimeUnit(String timeUnit) {
    this.timeUnit = timeUnit;
  }

  public String getTimeUnit() {
    return timeUnit;
  }

  public void setChargeExpression(String chargeExpression) {
    this.chargeExpression = chargeExpression;
  }

  public String getChargeExpression() {
    return chargeExpression;
  }

  public void setConditionExpression(String conditionExpression) {
    this.conditionExpression = conditionExpression;
  }

  public String getConditionExpression() {
    return conditionExpression;
  }

  public void setFormulaType(String formulaType) {
    this.formulaType = formulaType;
  }

  public String getFormulaType() {
    return formulaType;
  }

  public void setPeakRateType(int peakRateType) {
    this.peakRateType = peakRateType;
  }

  public int getPeakRateType() {
    return peakRateType;
  }

  public void setPeakedDisplayName(String peakedDisplayName) {
    this.peakedDisplayName = peakedDisplayName;
  }

  public String getPeakedDisplayName() {
    return peakedDisplayName;
  }

  public void setDisplayCondition(String displayCondition) {
    this.displayCondition = displayCondition;
  }

  public String getDisplayCondition() {
    return displayCondition;
  }

  public void setUniversal(boolean universal) {
    this.universal = universal;
  }

  public boolean isUniversal() {
    return universal;
  }

  public void setRangeExpression(String rangeExpression) {
    this.rangeExpression = rangeExpression;
  }

  public String getRangeExpression() {
    return rangeExpression;
  }

  /**
   * Copies all fifteen base fields onto targetItem through its setters, so any setter a subclass
   * overrides also runs during the copy. Subclass fields are not touched; callers such as
   * ChargeItem.copy set those afterwards. The strings are shared references, not duplicated.
   */
  public void copyValues(BaseChargeItem targetItem) {
    targetItem.setItemId(getItemId());
    targetItem.setItemName(getItemName());
    targetItem.setPeakedDisplayName(getPeakedDisplayName());
    targetItem.setTierIndex(getTierIndex());
    targetItem.setConditionExpression(getConditionExpression());
    targetItem.setTimeUnit(getTimeUnit());
    targetItem.setItemUnit(getItemUnit());
    targetItem.setItemIndex(getItemIndex());
    targetItem.setFormulaType(getFormulaType());
    targetItem.setPeakRateType(getPeakRateType());
    targetItem.setChargeExpression(getChargeExpression());
    targetItem.setRangeExpression(getRangeExpression());
    targetItem.setItemNlsName(getItemNlsName());
    targetItem.setUniversal(isUniversal());
    targetItem.setDisplayCondition(getDisplayCondition());
  }

  /**
   * Mixes the same five fields that equals compares, so equal items always hash alike. Each step
   * multiplies by 37 and adds the next field's hash, with 0 for a null string. For example, itemId
   * 5 with the three strings null and peakRateType 0 gives 42, then 1554, 57498, 2127426 and
   * 78714762.
   */
  public int hashCode() {
    final int PRIME = 37;
    int result = 1;

    result = PRIME * result + getItemId();
    result = PRIME * result + (getConditionExpression() == null ? 0 : getConditionExpression().hashCode());
    result = PRIME * result + (getFormulaType() == null ? 0 : getFormulaType().hashCode());
    result = PRIME * result + (getRangeExpression() == null ? 0 : getRangeExpression().hashCode());
    result = PRIME * result + getPeakRateType();

    return result;
  }

  /**
   * Accepts any BaseChargeItem subclass and compares only itemId, conditionExpression,
   * formulaType, rangeExpression and peakRateType. Null strings match only other nulls.
   */
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }

    if (!(object instanceof BaseChargeItem)) {
      return false;
    }

    final BaseChargeItem other = (BaseChargeItem)object;

    if (itemId != other.itemId) {
      return false;
    }

    if (conditionExpression == null ? other.conditionExpression != null
                                    : !conditionExpression.equals(other.conditionExpression)) {
      return false;
    }

    if (formulaType == null ? other.formulaType != null : !formulaType.equals(other.formulaType)) {
      return false;
    }

    if (rangeExpression == null ? other.rangeExpression != null : !rangeExpression.equals(other.rangeExpression)) {
      return false;
    }

    if (peakRateType != other.peakRateType) {
      return false;
    }

    return true;
  }

  public void setTierIndex(int tierIndex) {
    this.tierIndex = tierIndex;
  }

  public int getTierIndex() {
    return tierIndex;
  }

  public int getItemIndex() {
    return itemIndex;
  }

  public void setItemIndex(int m_itemIndex) {
    this.itemIndex = m_itemIndex;
  }
}
