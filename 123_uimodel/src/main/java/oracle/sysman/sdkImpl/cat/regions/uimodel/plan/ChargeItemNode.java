/*
 * Turns a charge item into a row of a summary tree that can hold child rows and rate figures. A
 * row is either a footer, a group row with children, or a leaf row for one item. getDisplayName
 * chooses the row's label in that order. The rate is read from and written to the inherited charge
 * expression as plain decimal text. The number of fraction digits used for rounding depends on the
 * size of the rate.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.plan;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;

public class ChargeItemNode extends ChargeItem {
  private String itemTypeGroup;
  private String itemTypeGroupDisplayName;
  private String stringValue;
  private Float  weighting;
  private Float  average;
  private Float  cost;
  private String notes;
  private boolean footer;

  /**
   * Starts as an empty list. setChildren replaces the list reference, and getChildren hands back
   * the live list, so callers can change the tree through it.
   */
  private List<ChargeItemNode> children = new ArrayList<ChargeItemNode>();

  public ChargeItemNode() {
    super();
  }

  /**
   * Checks footer before children, so a footer that has children still shows the total label. Only
   * a leaf's label includes the formatted condition.
   */
  public String getDisplayName() {
    if (isFooter()) {
      return SummaryHelper.getCatCbaRegionsUiModelMsg("SUG_RATE_TOTAL");
    }

    if (children.size() > 0) {
      return itemTypeGroupDisplayName;
    }
    
    return getItemDisplayName() + " " + SummaryHelper.formatCondition(getConditionExpression(), false);
  }

  public void setItemTypeGroup(String itemType) {
    itemTypeGroup = itemType;
  }

  public String getItemTypeGroup() {
    return itemTypeGroup;
  }

  public void setItemTypeGroupDisplayName(String itemTypeDispName) {
    itemTypeGroupDisplayName = itemTypeDispName;
  }

  public String getItemTypeGroupDisplayName() {
    return itemTypeGroupDisplayName;
  }

  public void setStringValue(String stringValue) {
    this.stringValue = stringValue;
  }

  public String getStringValue() {
    return stringValue;
  }

  public void setWeighting(Float weighting) {
    this.weighting = weighting;
  }

  public Float getWeighting() {
    return weighting;
  }

  public void setAverage(Float average) {
    this.average = average;
  }

  public Float getAverage() {
    return average;
  }

  public void setCost(Float cost) {
    this.cost = cost;
  }

  public Float getCost() {
    return cost;
  }

  public void setNotes(String notes) {
    this.notes = notes;
  }

  public String getNotes() {
    return notes;
  }

  public void setChildren(List<ChargeItemNode> children) {
    this.children = children;
  }

  public List<ChargeItemNode> getChildren() {
    return children;
  }

  /**
   * Returns null whenever the charge expression is not a plain number, for example a formula, or
   * when it is null, because Float.valueOf then throws. For example, "0.25" gives 0.25.
   */
  public Float getRate() {
    Float val = null;

    try {
      val = Float.valueOf(getChargeExpression());

    } catch (Exception e) {
      // not a plain number: no rate
    }

    return val;
  }

  /**
   * Rates of 1 or more get 2 digits and rates from 0.1 up to 1 get 4. Anything else gets 6,
   * including a null rate or a negative one. For example, 0.05 gives 6.
   */
  public int getMaxFractionDigits() {
    Float rate = getRate();

    if (rate != null && rate >= 1) {
      return 2;
    }

    if (rate != null && rate >= 0.1f) {
      return 4;
    }

    return 6;
  }

  public void setRate(Float val) {
    setChargeExpression(val != null ? String.valueOf(val.floatValue()) : null);
  }

  /**
   * The digit count comes from the rate already stored, before val is written. For example, a
   * stored rate of 2.5 rounds a new 0.123456 to 2 digits.
   */
  public void setRateAndRoundOff(float val) {
    setRate(SummaryHelper.round(val, getMaxFractionDigits()));
  }

  /**
   * Item id 0 marks a row that cannot be edited.
   */
  public boolean isEditable() {
    return getItemId() != 0;
  }

  public boolean isUnitApplicable() {
    // itemTypeGroup must be set before this is called, because it is dereferenced whenever an item
    // unit is present. The "universal" group never shows units.
    return getItemUnit() != null && !itemTypeGroup.equals("universal");
  }

  public boolean isTimeUnitApplicable() {
    // Narrows the stored flag so that rows in the "universal" group never take a time unit. This
    // affects both isValid and copy. As in isUnitApplicable, itemTypeGroup must be set, here
    // whenever the stored flag is true.
    return super.isTimeUnitApplicable() && !itemTypeGroup.equals("universal");
  }

  public void setFooter(boolean footer) {
    this.footer = footer;
  }

  public boolean isFooter() {
    return footer;
  }
}
