package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import java.math.BigDecimal;

import oracle.jbo.RowSet;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ExpVariable;

public class ChargeItemVORowImpl extends EMViewRowImpl {

  /**
   * These literals are compared case-insensitively against the stored item types and data types.
   */
  private static final String CONFIG_ITEM_TYPE = "config";
  private static final String PROPERTY_ITEM_TYPE = "property";
  private static final String FIXED_ITEM_TYPE = "fixed";
  private static final String METRIC_ITEM_TYPE = "metric";
  private static final String STRING_DATA_TYPE = "string";
  private static final String NUMBER_DATA_TYPE = "number";
  /**
   * These strings are internal markers only in getChargeExprVal. getChargeType returns localized
   * messages instead.
   */
  private static final String FLAT_CHARGE_TYPE = "Flat";
  private static final String USAGE_CHARGE_TYPE = "Usage";
  public static final int LINEITEMID = AttributesEnum.LineItemId.index();
  public static final int ITEMSETID = AttributesEnum.ItemsetId.index();
  public static final int ITEMID = AttributesEnum.ItemId.index();
  public static final int CHARGEEXPRESSION = AttributesEnum.ChargeExpression.index();
  public static final int RATEFACTOR = AttributesEnum.RateFactor.index();
  public static final int CONDITIONEXPRESSION = AttributesEnum.ConditionExpression.index();
  public static final int AVAILABILITYSTATUS = AttributesEnum.AvailabilityStatus.index();
  public static final int CHARGETIMEUNIT = AttributesEnum.ChargeTimeUnit.index();
  public static final int FORMULATYPE = AttributesEnum.FormulaType.index();
  public static final int PLANVERSIONID = AttributesEnum.PlanVersionId.index();
  public static final int ITEMDISPLAYNAME = AttributesEnum.ItemDisplayName.index();
  public static final int ITEMNAME = AttributesEnum.ItemName.index();
  public static final int TARGETTYPE = AttributesEnum.TargetType.index();
  public static final int SOURCETYPE = AttributesEnum.SourceType.index();
  public static final int APPTYPE = AttributesEnum.AppType.index();
  public static final int UNIT = AttributesEnum.Unit.index();
  public static final int UNITNLSID = AttributesEnum.UnitNlsid.index();
  public static final int CHARGETYPE = AttributesEnum.ChargeType.index();
  public static final int CONDITIONEXPRVAL = AttributesEnum.ConditionExprVal.index();
  public static final int CHARGEEXPRVAL = AttributesEnum.ChargeExprVal.index();
  public static final int AGGREGATIONTYPE = AttributesEnum.AggregationType.index();
  public static final int ASSOCUNIVERSALITEMID = AttributesEnum.AssocUniversalItemId.index();
  public static final int ITEMCATEGORY = AttributesEnum.ItemCategory.index();
  public static final int DISPLAYNAMENLSID = AttributesEnum.DisplayNameNlsid.index();
  public static final int ITEMTYPE = AttributesEnum.ItemType.index();
  public static final int DATATYPE = AttributesEnum.DataType.index();
  public static final int TYPESWITCHER = AttributesEnum.TypeSwitcher.index();
  public static final int NUMKEYPARTS = AttributesEnum.NumKeyParts.index();
  public static final int RAWUNIT = AttributesEnum.RawUnit.index();
  public static final int ITEMDISPLAYNLSNAME = AttributesEnum.ItemDisplayNLSName.index();
  public static final int ISUSERDEFINED = AttributesEnum.IsUserDefined.index();
  public static final int RANGEEXPRESSION = AttributesEnum.RangeExpression.index();
  public static final int PEAKRATETYPE = AttributesEnum.PeakRateType.index();
  public static final int TIERINDEX = AttributesEnum.TierIndex.index();
  public static final int CHARGETIMEUNITVO1 = AttributesEnum.ChargeTimeUnitVO1.index();
  public static final int CHARGETYPEVO1 = AttributesEnum.ChargeTypeVO1.index();
  public static final int CHARGETYPEFORCONFIGVO1 = AttributesEnum.ChargeTypeForConfigVO1.index();

  /**
   * Gets the associated <code>Entity</code> ChargeItemEO.
   */
  public EMEntityImpl getChargeItemEO() {
    // The entity usages are taken by position. Index 0 is the charge item entity and index 1 is
    // the item definition entity.
    return (EMEntityImpl)getEntity(0);
  }

  /**
   * Gets the associated <code>Entity</code> ItemDefEO.
   */
  public EMEntityImpl getItemDefEO() {
    return (EMEntityImpl)getEntity(1);
  }

  /**
   * Gets the attribute value for the calculated attribute LineItemId.
   * @return the LineItemId
   */
  public Number getLineItemId() {
    return (Number)getAttributeInternal(LINEITEMID);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute LineItemId.
   * @param value value to set the LineItemId
   */
  public void setLineItemId(Number value) {
    setAttributeInternal(LINEITEMID, value);
  }

  /**
   * Gets the attribute value for the calculated attribute ItemsetId.
   * @return the ItemsetId
   */
  public Number getItemsetId() {
    return (Number)getAttributeInternal(ITEMSETID);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute ItemsetId.
   * @param value value to set the ItemsetId
   */
  public void setItemsetId(Number value) {
    setAttributeInternal(ITEMSETID, value);
  }

  /**
   * Gets the attribute value for the calculated attribute ItemId.
   * @return the ItemId
   */
  public Number getItemId() {
    return (Number)getAttributeInternal(ITEMID);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute ItemId.
   * @param value value to set the ItemId
   */
  public void setItemId(Number value) {
    setAttributeInternal(ITEMID, value);
  }

  /**
   * Gets the attribute value for the calculated attribute ChargeExpression.
   * @return the ChargeExpression
   */
  public String getChargeExpression() {
    return (String)getAttributeInternal(CHARGEEXPRESSION);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute ChargeExpression.
   * @param value value to set the ChargeExpression
   */
  public void setChargeExpression(String value) {
    setAttributeInternal(CHARGEEXPRESSION, value);
  }

  /**
   * Gets the attribute value for the calculated attribute RateFactor.
   * @return the RateFactor
   */
  public Number getRateFactor() {
    return (Number)getAttributeInternal(RATEFACTOR);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute RateFactor.
   * @param value value to set the RateFactor
   */
  public void setRateFactor(Number value) {
    setAttributeInternal(RATEFACTOR, value);
  }

  /**
   * Gets the attribute value for the calculated attribute ConditionExpression.
   * @return the ConditionExpression
   */
  public String getConditionExpression() {
    return (String)getAttributeInternal(CONDITIONEXPRESSION);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute ConditionExpression.
   * @param value value to set the ConditionExpression
   */
  public void setConditionExpression(String value) {
    setAttributeInternal(CONDITIONEXPRESSION, value);
  }

  /**
   * Gets the attribute value for the calculated attribute AvailabilityStatus.
   * @return the AvailabilityStatus
   */
  public Number getAvailabilityStatus() {
    return (Number)getAttributeInternal(AVAILABILITYSTATUS);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute AvailabilityStatus.
   * @param value value to set the AvailabilityStatus
   */
  public void setAvailabilityStatus(Number value) {
    setAttributeInternal(AVAILABILITYSTATUS, value);
  }

  /**
   * Gets the attribute value for the calculated attribute ChargeTimeUnit.
   * @return the ChargeTimeUnit
   */
  public String getChargeTimeUnit() {
    return (String)getAttributeInternal(CHARGETIMEUNIT);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute ChargeTimeUnit.
   * @param value value to set the ChargeTimeUnit
   */
  public void setChargeTimeUnit(String value) {
    setAttributeInternal(CHARGETIMEUNIT, value);
  }

  /**
   * Gets the attribute value for the calculated attribute FormulaType.
   * @return the FormulaType
   */
  public String getFormulaType() {
    return (String)getAttributeInternal(FORMULATYPE);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute FormulaType.
   * @param value value to set the FormulaType
   */
  public void setFormulaType(String value) {
    setAttributeInternal(FORMULATYPE, value);
  }

  /**
   * Gets the attribute value for the calculated attribute PlanVersionId.
   * @return the PlanVersionId
   */
  public Number getPlanVersionId() {
    return (Number)getAttributeInternal(PLANVERSIONID);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute PlanVersionId.
   * @param value value to set the PlanVersionId
   */
  public void setPlanVersionId(Number value) {
    setAttributeInternal(PLANVERSIONID, value);
  }

  /**
   * Gets the attribute value for the calculated attribute ItemDisplayName.
   * @return the ItemDisplayName
   */
  public String getItemDisplayName() {
    return (String)getAttributeInternal(ITEMDISPLAYNAME);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute ItemDisplayName.
   * @param value value to set the ItemDisplayName
   */
  public void setItemDisplayName(String value) {
    setAttributeInternal(ITEMDISPLAYNAME, value);
  }

  /**
   * Gets the attribute value for the calculated attribute ItemName.
   * @return the ItemName
   */
  public String getItemName() {
    return (String)getAttributeInternal(ITEMNAME);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute ItemName.
   * @param value value to set the ItemName
   */
  public void setItemName(String value) {
    setAttributeInternal(ITEMNAME, value);
  }

  /**
   * Gets the attribute value for the calculated attribute TargetType.
   * @return the TargetType
   */
  public String getTargetType() {
    return (String)getAttributeInternal(TARGETTYPE);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute TargetType.
   * @param value value to set the TargetType
   */
  public void setTargetType(String value) {
    setAttributeInternal(TARGETTYPE, value);
  }

  /**
   * Gets the attribute value for the calculated attribute SourceType.
   * @return the SourceType
   */
  public String getSourceType() {
    return (String)getAttributeInternal(SOURCETYPE);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute SourceType.
   * @param value value to set the SourceType
   */
  public void setSourceType(String value) {
    setAttributeInternal(SOURCETYPE, value);
  }

  /**
   * Gets the attribute value for the calculated attribute AppType.
   * @return the AppType
   */
  public String getAppType() {
    return (String)getAttributeInternal(APPTYPE);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute AppType.
   * @param value value to set the AppType
   */
  public void setAppType(String value) {
    setAttributeInternal(APPTYPE, value);
  }

  /**
   * Gets the attribute value for the calculated attribute Unit.
   * @return the Unit
   */
  public String getUnit() {
    // The unit is computed from the charge type and the target type rather than read straight from
    // UNIT. The stored UNIT and UNITNLSID values only feed the label lookup for non-flat charges.
    String chargeType = getChargeType();
    // Flat charges always show the flat-charge unit message, whatever UNIT holds. This relies on
    // getChargeType returning exactly the EP_FLAT message.
    if ((chargeType != null) && chargeType.equals(SummaryHelper.getCatCbaRegionsUiModelMsg("EP_FLAT")))
      return SummaryHelper.getCatCbaRegionsUiModelMsg("EP_FLAT_CHARGE_UNIT");
    else
      return CbaUiModelUtil.getEntityDisplayLabel(getTargetType(),
                                                  (String)getAttributeInternal(UNITNLSID),
                                                  (String)getAttributeInternal(UNIT));
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute Unit.
   * @param value value to set the Unit
   */
  public void setUnit(String value) {
    setAttributeInternal(UNIT, value);
  }

  /**
   * Gets the attribute value for the calculated attribute UnitNlsid.
   * @return the UnitNlsid
   */
  public String getUnitNlsid() {
    return (String)getAttributeInternal(UNITNLSID);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute UnitNlsid.
   * @param value value to set the UnitNlsid
   */
  public void setUnitNlsid(String value) {
    setAttributeInternal(UNITNLSID, value);
  }

  /**
   * Gets the attribute value for the calculated attribute ChargeType.
   * @return the ChargeType
   */
  public String getChargeType() {
    String dataType = (String)getAttributeInternal(DATATYPE);
    String itemType = (String)getAttributeInternal(ITEMTYPE);
    String expr = (String)getAttributeInternal(CHARGEEXPRESSION);
    String retVal = null;
    // DATATYPE and ITEMTYPE must be non-null, or equalsIgnoreCase throws NullPointerException.
    // String config or property items, and every fixed item whatever its data type, are reported
    // as flat.
    if ((dataType.equalsIgnoreCase(STRING_DATA_TYPE) &&
         (itemType.equalsIgnoreCase(CONFIG_ITEM_TYPE) || itemType.equalsIgnoreCase(PROPERTY_ITEM_TYPE))) ||
        itemType.equalsIgnoreCase(FIXED_ITEM_TYPE)) {
      retVal = SummaryHelper.getCatCbaRegionsUiModelMsg("EP_FLAT");
    } else if (dataType.equalsIgnoreCase(NUMBER_DATA_TYPE) && (expr != null)) {
      // An expression that refers to the value or its cumulative form is usage-based. A config or
      // property item of that kind gets its own label, every other item type gets the usage label,
      // and an expression without either code is flat.
      if (expr.contains(ExpVariable.Value.getCode()) ||
          expr.contains(ExpVariable.ValueCumulative.getCode())) {
        if (itemType.equalsIgnoreCase(CONFIG_ITEM_TYPE) ||
            itemType.equalsIgnoreCase(PROPERTY_ITEM_TYPE))
          retVal = SummaryHelper.getCatCbaRegionsUiModelMsg("EP_CONFIG");
        else
          retVal = SummaryHelper.getCatCbaRegionsUiModelMsg("EP_USAGE");
      } else
        retVal = SummaryHelper.getCatCbaRegionsUiModelMsg("EP_FLAT");
    }
    // The result is a localized message, not one of the FLAT or USAGE constants. Callers such as
    // getUnit compare against the same message text.
    return retVal;
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute ChargeType.
   * @param value value to set the ChargeType
   */
  public void setChargeType(String value) {
    setAttributeInternal(CHARGETYPE, value);
  }

  /**
   * Gets the attribute value for the calculated attribute ConditionExprVal.
   * @return the ConditionExprVal
   */
  public String getConditionExprVal() {
    // The condition display value is computed on every read, so a value stored through
    // setConditionExprVal is not what this getter returns.
    String expr = (String)getAttributeInternal(CONDITIONEXPRESSION);
    String chargeExpr = (String)getAttributeInternal(CHARGEEXPRESSION);
    // A missing condition on a usage-type charge expression is shown as the default condition
    // message.
    if ((expr == null) && (chargeExpr != null) &&
        (chargeExpr.contains(ExpVariable.Value.getCode()) ||
         chargeExpr.contains(ExpVariable.ValueCumulative.getCode()))) {
      return SummaryHelper.getCatCbaRegionsUiModelMsg("EP_DEFAULT");
    } else if ((expr != null) &&
               (expr.contains(ExpVariable.Value.getCode()) || expr.contains(ExpVariable.ValueKey.getCode())))
      return getItemDisplayNLSName() + expr.substring(3);
    else
      return expr;
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute ConditionExprVal.
   * @param value value to set the ConditionExprVal
   */
  public void setConditionExprVal(String value) {
    setAttributeInternal(CONDITIONEXPRVAL, value);
  }

  /**
   * Gets the attribute value for the calculated attribute ChargeExprVal.
   * @return the ChargeExprVal
   */
  public Float getChargeExprVal() {

    String chType = null;
    String dataType = (String)getAttributeInternal(DATATYPE);
    String expr = (String)getAttributeInternal(CHARGEEXPRESSION);
    // A null DATATYPE throws NullPointerException here. Any data type other than number is treated
    // as a flat charge, and its whole expression is parsed as a float.
    if (dataType.equalsIgnoreCase(NUMBER_DATA_TYPE)) {
      if ((expr != null) &&
          (expr.contains(ExpVariable.Value.getCode()) || expr.contains(ExpVariable.ValueCumulative.getCode())))
        chType = USAGE_CHARGE_TYPE;
    } else
      chType = FLAT_CHARGE_TYPE;

    // A number data type whose expression has no Value or ValueCumulative code leaves chType null.
    // Its expression is then parsed unchanged.
    if ((chType != null) && chType.equals(USAGE_CHARGE_TYPE)) {
      // Only reached when the charge expression contains the Value or ValueCumulative code, so
      // expr is never null here. The last four characters are cut off before parsing. For example,
      // an expression of seven characters keeps its first three. An expression shorter than four
      // characters would throw StringIndexOutOfBoundsException, which is not caught.
      int len = expr.length();
      expr = expr.substring(0, len - 4);
    }
    Float expVal = null;
    // On parse failure the message is printed and null is returned, so callers must accept a null
    // value. Parsing a null expr also lands here, because Float.parseFloat throws
    // NullPointerException on null.
    try {
      expVal = Float.parseFloat(expr);
    } catch (Exception e) {
      System.out.println(e.getMessage());
    }
    return expVal;
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute ChargeExprVal.
   * @param value value to set the ChargeExprVal
   */
  public void setChargeExprVal(Float value) {
    setAttributeInternal(CHARGEEXPRVAL, value);
  }

  /**
   * Gets the attribute value for the calculated attribute AggregationType.
   * @return the AggregationType
   */
  public String getAggregationType() {
    return (String)getAttributeInternal(AGGREGATIONTYPE);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute AggregationType.
   * @param value value to set the AggregationType
   */
  public void setAggregationType(String value) {
    setAttributeInternal(AGGREGATIONTYPE, value);
  }

  /**
   * Gets the attribute value for the calculated attribute AssocUniversalItemId.
   * @return the AssocUniversalItemId
   */
  public BigDecimal getAssocUniversalItemId() {
    return (BigDecimal)getAttributeInternal(ASSOCUNIVERSALITEMID);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute AssocUniversalItemId.
   * @param value value to set the AssocUniversalItemId
   */
  public void setAssocUniversalItemId(BigDecimal value) {
    setAttributeInternal(ASSOCUNIVERSALITEMID, value);
  }

  /**
   * Gets the attribute value for the calculated attribute ItemCategory.
   * @return the ItemCategory
   */
  public String getItemCategory() {
    return (String)getAttributeInternal(ITEMCATEGORY);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute ItemCategory.
   * @param value value to set the ItemCategory
   */
  public void setItemCategory(String value) {
    setAttributeInternal(ITEMCATEGORY, value);
  }

  /**
   * Gets the attribute value for the calculated attribute DisplayNameNlsid.
   * @return the DisplayNameNlsid
   */
  public String getDisplayNameNlsid() {
    return (String)getAttributeInternal(DISPLAYNAMENLSID);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute DisplayNameNlsid.
   * @param value value to set the DisplayNameNlsid
   */
  public void setDisplayNameNlsid(String value) {
    setAttributeInternal(DISPLAYNAMENLSID, value);
  }

  /**
   * Gets the attribute value for the calculated attribute ItemType.
   * @return the ItemType
   */
  public String getItemType() {
    return (String)getAttributeInternal(ITEMTYPE);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute ItemType.
   * @param value value to set the ItemType
   */
  public void setItemType(String value) {
    setAttributeInternal(ITEMTYPE, value);
  }

  /**
   * Gets the attribute value for the calculated attribute DataType.
   * @return the DataType
   */
  public String getDataType() {
    return (String)getAttributeInternal(DATATYPE);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute DataType.
   * @param value value to set the DataType
   */
  public void setDataType(String value) {
    setAttributeInternal(DATATYPE, value);
  }

  /**
   * Gets the attribute value for the calculated attribute TypeSwitcher.
   * @return the TypeSwitcher
   */
  public Boolean getTypeSwitcher() {
    return (Boolean)getAttributeInternal(TYPESWITCHER);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute TypeSwitcher.
   * @param value value to set the TypeSwitcher
   */
  public void setTypeSwitcher(Boolean value) {
    setAttributeInternal(TYPESWITCHER, value);
  }

  /**
   * Gets the attribute value for the calculated attribute NumKeyParts.
   * @return the NumKeyParts
   */
  public BigDecimal getNumKeyParts() {
    return (BigDecimal)getAttributeInternal(NUMKEYPARTS);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute NumKeyParts.
   * @param value value to set the NumKeyParts
   */
  public void setNumKeyParts(BigDecimal value) {
    setAttributeInternal(NUMKEYPARTS, value);
  }

  /**
   * Gets the attribute value for the calculated attribute RawUnit.
   * @return the RawUnit
   */
  public String getRawUnit() {
    return (String)getAttributeInternal(RAWUNIT);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute RawUnit.
   * @param value value to set the RawUnit
   */
  public void setRawUnit(String value) {
    setAttributeInternal(RAWUNIT, value);
  }

  /**
   * Gets the attribute value for the calculated attribute ItemDisplayNLSName.
   * @return the ItemDisplayNLSName
   */
  public String getItemDisplayNLSName() {
    // The display label is computed from the target type, the NLS id and the raw display name. The
    // value stored through setItemDisplayNLSName is never read back here.
    return CbaUiModelUtil.getEntityDisplayLabel(getTargetType(),
                                                getDisplayNameNlsid(),
                                                getItemDisplayName());
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute ItemDisplayNLSName.
   * @param value value to set the ItemDisplayNLSName
   */
  public void setItemDisplayNLSName(String value) {
    setAttributeInternal(ITEMDISPLAYNLSNAME, value);
  }

  /**
   * Gets the attribute value for the calculated attribute IsUserDefined.
   * @return the IsUserDefined
   */
  public Integer getIsUserDefined() {
    return (Integer)getAttributeInternal(ISUSERDEFINED);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute IsUserDefined.
   * @param value value to set the IsUserDefined
   */
  public void setIsUserDefined(Integer value) {
    setAttributeInternal(ISUSERDEFINED, value);
  }

  /**
   * Gets the attribute value for the calculated attribute RangeExpression.
   * @return the RangeExpression
   */
  public String getRangeExpression() {
    return (String)getAttributeInternal(RANGEEXPRESSION);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute RangeExpression.
   * @param value value to set the RangeExpression
   */
  public void setRangeExpression(String value) {
    setAttributeInternal(RANGEEXPRESSION, value);
  }

  /**
   * Gets the attribute value for the calculated attribute PeakRateType.
   * @return the PeakRateType
   */
  public Integer getPeakRateType() {
    return (Integer)getAttributeInternal(PEAKRATETYPE);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute PeakRateType.
   * @param value value to set the PeakRateType
   */
  public void setPeakRateType(Integer value) {
    setAttributeInternal(PEAKRATETYPE, value);
  }

  /**
   * Gets the attribute value for the calculated attribute TierIndex.
   * @return the TierIndex
   */
  public BigDecimal getTierIndex() {
    return (BigDecimal)getAttributeInternal(TIERINDEX);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute TierIndex.
   * @param value value to set the TierIndex
   */
  public void setTierIndex(BigDecimal value) {
    setAttributeInternal(TIERINDEX, value);
  }

  /**
   * Gets the attribute value for the calculated attribute ChargeTimeUnitVO1.
   * @return the ChargeTimeUnitVO1
   */
  public RowSet getChargeTimeUnitVO1() {
    return (RowSet)getAttributeInternal(CHARGETIMEUNITVO1);
  }

  /**
   * Gets the attribute value for the calculated attribute ChargeTypeVO1.
   * @return the ChargeTypeVO1
   */
  public RowSet getChargeTypeVO1() {
    return (RowSet)getAttributeInternal(CHARGETYPEVO1);
  }

  /**
   * Gets the attribute value for the calculated attribute ChargeTypeForConfigVO1.
   * @return the ChargeTypeForConfigVO1
   */
  public RowSet getChargeTypeForConfigVO1() {
    return (RowSet)getAttributeInternal(CHARGETYPEFORCONFIGVO1);
  }

  /**
   * getAttrInvokeAccessor: dispatches to the attribute's getter.
   * @param index the index identifying the attribute
   * @param attrDef the attribute
   * @return the attribute value
   * @throws Exception
   */
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception {
    // Only indexes inside the enum's range are dispatched to the typed accessors. Any other index
    // falls through to the framework default. This relies on firstIndex matching the position of
    // LineItemId in the attribute definitions.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: dispatches to the attribute's setter.
   * @param index the index identifying the attribute
   * @param value the value to assign to the attribute
   * @param attrDef the attribute
   * @throws Exception
   */
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception {
    // Writes are dispatched the same way as reads, so an out-of-range index goes to the superclass
    // setter.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }

  /**
   * The order of the constants must match the attribute order of the view definition, because
   * index() is firstIndex plus ordinal(). Inserting or reordering a constant shifts every index
   * constant declared above.
   */
  public static enum AttributesEnum {
               LineItemId {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getLineItemId();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setLineItemId((oracle.jbo.domain.Number)value);
                 }
               }
               ,
               ItemsetId {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getItemsetId();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setItemsetId((oracle.jbo.domain.Number)value);
                 }
               }
               ,
               ItemId {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getItemId();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setItemId((oracle.jbo.domain.Number)value);
                 }
               }
               ,
               ChargeExpression {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getChargeExpression();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setChargeExpression((String)value);
                 }
               }
               ,
               RateFactor {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getRateFactor();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setRateFactor((oracle.jbo.domain.Number)value);
                 }
               }
               ,
               ConditionExpression {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getConditionExpression();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setConditionExpression((String)value);
                 }
               }
               ,
               AvailabilityStatus {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getAvailabilityStatus();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setAvailabilityStatus((oracle.jbo.domain.Number)value);
                 }
               }
               ,
               ChargeTimeUnit {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getChargeTimeUnit();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setChargeTimeUnit((String)value);
                 }
               }
               ,
               FormulaType {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getFormulaType();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setFormulaType((String)value);
                 }
               }
               ,
               PlanVersionId {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getPlanVersionId();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setPlanVersionId((oracle.jbo.domain.Number)value);
                 }
               }
               ,
               ItemDisplayName {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getItemDisplayName();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setItemDisplayName((String)value);
                 }
               }
               ,
               ItemName {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getItemName();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setItemName((String)value);
                 }
               }
               ,
               TargetType {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getTargetType();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setTargetType((String)value);
                 }
               }
               ,
               SourceType {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getSourceType();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setSourceType((String)value);
                 }
               }
               ,
               AppType {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getAppType();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setAppType((String)value);
                 }
               }
               ,
               Unit {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getUnit();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setUnit((String)value);
                 }
               }
               ,
               UnitNlsid {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getUnitNlsid();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setUnitNlsid((String)value);
                 }
               }
               ,
               ChargeType {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getChargeType();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setChargeType((String)value);
                 }
               }
               ,
               ConditionExprVal {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getConditionExprVal();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setConditionExprVal((String)value);
                 }
               }
               ,
               ChargeExprVal {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getChargeExprVal();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setChargeExprVal((Float)value);
                 }
               }
               ,
               AggregationType {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getAggregationType();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setAggregationType((String)value);
                 }
               }
               ,
               AssocUniversalItemId {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getAssocUniversalItemId();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setAssocUniversalItemId((BigDecimal)value);
                 }
               }
               ,
               ItemCategory {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getItemCategory();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setItemCategory((String)value);
                 }
               }
               ,
               DisplayNameNlsid {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getDisplayNameNlsid();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setDisplayNameNlsid((String)value);
                 }
               }
               ,
               ItemType {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getItemType();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setItemType((String)value);
                 }
               }
               ,
               DataType {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getDataType();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setDataType((String)value);
                 }
               }
               ,
               TypeSwitcher {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getTypeSwitcher();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setTypeSwitcher((Boolean)value);
                 }
               }
               ,
               NumKeyParts {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getNumKeyParts();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setNumKeyParts((BigDecimal)value);
                 }
               }
               ,
               RawUnit {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getRawUnit();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setRawUnit((String)value);
                 }
               }
               ,
               ItemDisplayNLSName {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getItemDisplayNLSName();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setItemDisplayNLSName((String)value);
                 }
               }
               ,
               IsUserDefined {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getIsUserDefined();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setIsUserDefined((Integer)value);
                 }
               }
               ,
               RangeExpression {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getRangeExpression();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setRangeExpression((String)value);
                 }
               }
               ,
               PeakRateType {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getPeakRateType();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setPeakRateType((Integer)value);
                 }
               }
               ,
               TierIndex {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getTierIndex();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setTierIndex((BigDecimal)value);
                 }
               }
               ,
               ChargeTimeUnitVO1 {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getChargeTimeUnitVO1();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   // The accessor row sets have no typed setter, so the value is written directly
                   // by index.
                   object.setAttributeInternal(index(), value);
                 }
               }
               ,
               ChargeTypeVO1 {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getChargeTypeVO1();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setAttributeInternal(index(), value);
                 }
               }
               ,
               ChargeTypeForConfigVO1 {
                 public Object get(ChargeItemVORowImpl object) {
                   return object.getChargeTypeForConfigVO1();
                 }

                 public void put(ChargeItemVORowImpl object, Object value) {
                   object.setAttributeInternal(index(), value);
                 }
               };
    
    public abstract Object get(ChargeItemVORowImpl object);

    public abstract void put(ChargeItemVORowImpl object, Object value);

    public int index() {
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex() {
      return firstIndex;
    }

    /**
     * This is the exclusive upper bound of the index range. For example, with firstIndex 0 and 37
     * constants, valid indexes run from 0 to 36.
     */
    public static int count() {
      return (AttributesEnum.firstIndex() + (AttributesEnum.staticValues().length));
    }

    /**
     * The values array is cached lazily so that dispatch does not clone the array on every call.
     * Concurrent first calls may each assign it, which gives the same contents.
     */
    public static AttributesEnum[] staticValues() {
      if (vals == null) {
        vals = AttributesEnum.values();
      }
      return vals;
    }


    private static AttributesEnum[] vals = null;
    /**
     * Attributes start at index zero, so the enum covers the definition from its first attribute.
     */
    private static int firstIndex = 0;
  }
}
