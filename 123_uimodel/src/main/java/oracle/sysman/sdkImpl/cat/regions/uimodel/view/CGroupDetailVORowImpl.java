package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.regex.Matcher;

import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ItemTierHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.SPECUtility;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ExpVariable;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.FormulaType;

/**
 * This is a view row for group charge detail. Many getters return localized or derived display
 * text instead of the stored attribute, so reading an attribute and writing it back may not
 * round-trip.
 */
public class CGroupDetailVORowImpl extends EMViewRowImpl {

  /** AttributesEnum: generated enum for identifying attributes and accessors. DO NOT MODIFY. */
  public enum AttributesEnum {
    ConsumerName {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getConsumerName(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setConsumerName((String)value); }
    }
    , DisplayName {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getDisplayName(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setDisplayName((String)value); }
    }
    , TargetName {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getTargetName(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setTargetName((String)value); }
    }
    , TargetType {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getTargetType(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setTargetType((String)value); }
    }
    , TypeDisplayName {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getTypeDisplayName(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setTypeDisplayName((String)value); }
    }
    , PlanName {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getPlanName(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setPlanName((String)value); }
    }
    , TierIndex {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getTierIndex(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setTierIndex((BigDecimal)value); }
    }
    , RateType {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getRateType(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setRateType((String)value); }
    }
    , FormulaType {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getFormulaType(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setFormulaType((String)value); }
    }
    , PeakRateType {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getPeakRateType(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setPeakRateType((String)value); }
    }
    , RateFactor {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getRateFactor(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setRateFactor((BigDecimal)value); }
    }
    , DefinedRate {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getDefinedRate(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setDefinedRate((String)value); }
    }
    , ChargeRateUnit {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getChargeRateUnit(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setChargeRateUnit((String)value); }
    }
    , ChargeTimeUnit {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getChargeTimeUnit(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setChargeTimeUnit((String)value); }
    }
    , ItemType {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getItemType(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setItemType((String)value); }
    }
    , KeyPart1 {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getKeyPart1(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setKeyPart1((String)value); }
    }
    , CategoryName {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getCategoryName(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setCategoryName((String)value); }
    }
    , ItemDisplayName {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getItemDisplayName(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setItemDisplayName((String)value); }
    }
    , ItemId {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getItemId(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setItemId((BigDecimal)value); }
    }
    , DisplayNameNlsid {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getDisplayNameNlsid(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setDisplayNameNlsid((String)value); }
    }
    , Unit {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getUnit(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setUnit((String)value); }
    }
    , UnitNlsid {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getUnitNlsid(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setUnitNlsid((String)value); }
    }
    , DayDate {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getDayDate(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setDayDate((Date)value); }
    }
    , Charge {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getCharge(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setCharge((Number)value); }
    }
    , Adjustment {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getAdjustment(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setAdjustment((Number)value); }
    }
    , ChargeTotal {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getChargeTotal(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setChargeTotal((Number)value); }
    }
    , UptimeHours {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getUptimeHours(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setUptimeHours((Number)value); }
    }
    , ReservationHours {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getReservationHours(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setReservationHours((Number)value); }
    }
    , AggregationType {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getAggregationType(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setAggregationType((String)value); }
    }
    , ResourceUsage {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getResourceUsage(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setResourceUsage((BigDecimal)value); }
    }
    , StringValue {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getStringValue(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setStringValue((String)value); }
    }
    , ComponentName {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getComponentName(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setComponentName((String)value); }
    }
    , ConditionExpression {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getConditionExpression(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setConditionExpression((String)value); }
    }
    , RangeExpression {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getRangeExpression(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setRangeExpression((String)value); }
    }
    , TargetTypeNls {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getTargetTypeNls(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setTargetTypeNls((String)value); }
    }
    , Parentid {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getParentid(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setParentid((BigDecimal)value); }
    }
    , TotalCharge {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getTotalCharge(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setTotalCharge((Number)value); }
    }
    , ResourceUsageName {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getResourceUsageName(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setResourceUsageName((String)value); }
    }
    , DisplayRate {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getDisplayRate(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setDisplayRate((String)value); }
    }
    , ItemDisplayNameNls {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getItemDisplayNameNls(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setItemDisplayNameNls((String)value); }
    }
    , CostCenterDisplayName {
    public Object get(CGroupDetailVORowImpl obj) { return obj.getCostCenterDisplayName(); }
    public void put(CGroupDetailVORowImpl obj, Object value) { obj.setCostCenterDisplayName((String)value); }
  }
    , PlanDisplayName {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getPlanDisplayName(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setPlanDisplayName((String)value); }
    }
    , CategoryNameNls {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getCategoryNameNls(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setCategoryNameNls((String)value); }
    }
    , ItemsetCondItemName {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getItemsetCondItemName(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setItemsetCondItemName((String)value); }
    }
    , ItemsetCondItemNlsid {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getItemsetCondItemNlsid(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setItemsetCondItemNlsid((String)value); }
    }
    , ItemsetCondExpr {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getItemsetCondExpr(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setItemsetCondExpr((String)value); }
    }
    , ConfigName {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getConfigName(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setConfigName((String)value); }
    }
    , DisplayRateType {
      public Object get(CGroupDetailVORowImpl obj) { return obj.getDisplayRateType(); }
      public void put(CGroupDetailVORowImpl obj, Object value) { obj.setDisplayRateType((String)value); }
    }
   , EntityGuid {
    public Object get(CGroupDetailVORowImpl obj) { return obj.getEntityGuid(); }
    public void put(CGroupDetailVORowImpl obj, Object value) { obj.setEntityGuid((String)value); }
  }
   , ConsumerId {
    public Object get(CGroupDetailVORowImpl obj) { return obj.getConsumerId(); }
    public void put(CGroupDetailVORowImpl obj, Object value) { obj.setConsumerId((BigDecimal)value); }
  }
     , ItemKeyId {
    public Object get(CGroupDetailVORowImpl obj) { return obj.getItemKeyId(); }
    public void put(CGroupDetailVORowImpl obj, Object value) { obj.setItemKeyId((BigDecimal)value); }
  }
    , LineItemVersionId {
    public Object get(CGroupDetailVORowImpl obj) { return obj.getLineItemVersionId(); }
    public void put(CGroupDetailVORowImpl obj, Object value) { obj.setLineItemVersionId((BigDecimal)value); }
  }
 , RecordType {
    public Object get(CGroupDetailVORowImpl obj) { return obj.getRecordType(); }
    public void put(CGroupDetailVORowImpl obj, Object value) { obj.setRecordType((BigDecimal)value); }
  }
  , TenantId {
    public Object get(CGroupDetailVORowImpl obj) { return obj.getTenantId(); }
    public void put(CGroupDetailVORowImpl obj, Object value) { obj.setTenantId((String)value); }
  }
  , TenantName {
    public Object get(CGroupDetailVORowImpl obj) { return obj.getTenantName(); }
    public void put(CGroupDetailVORowImpl obj, Object value) { obj.setTenantName((String)value); }
  };
    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;
    
    public abstract Object get(CGroupDetailVORowImpl object);
    public abstract void put(CGroupDetailVORowImpl object, Object value);
    /**
     * Each attribute index is firstIndex plus the constant's ordinal. Reordering, inserting or
     * removing constants shifts every index, so the enum order must match the attribute order of
     * the view definition.
     */
    public int index() { return AttributesEnum.firstIndex() + ordinal(); }
    public static int firstIndex() { return firstIndex; }
    /**
     * This returns one past the last index and serves as the exclusive upper bound checked by the
     * accessor dispatch below.
     */
    public static int count() { return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length; }
    public static AttributesEnum[] staticValues() {
      // The values array is created lazily once and then shared. The lazy init is unsynchronized,
      // but concurrent first calls only build equal arrays.
      if (vals == null) {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }
  public static final int CONSUMERNAME = AttributesEnum.ConsumerName.index();
  public static final int DISPLAYNAME = AttributesEnum.DisplayName.index();
  public static final int TARGETNAME = AttributesEnum.TargetName.index();
  public static final int TARGETTYPE = AttributesEnum.TargetType.index();
  public static final int TYPEDISPLAYNAME = AttributesEnum.TypeDisplayName.index();
  public static final int PLANNAME = AttributesEnum.PlanName.index();
  public static final int TIERINDEX = AttributesEnum.TierIndex.index();
  public static final int RATETYPE = AttributesEnum.RateType.index();
  public static final int FORMULATYPE = AttributesEnum.FormulaType.index();
  public static final int PEAKRATETYPE = AttributesEnum.PeakRateType.index();
  public static final int RATEFACTOR = AttributesEnum.RateFactor.index();
  public static final int DEFINEDRATE = AttributesEnum.DefinedRate.index();
  public static final int CHARGERATEUNIT = AttributesEnum.ChargeRateUnit.index();
  public static final int CHARGETIMEUNIT = AttributesEnum.ChargeTimeUnit.index();
  public static final int ITEMTYPE = AttributesEnum.ItemType.index();
  public static final int KEYPART1 = AttributesEnum.KeyPart1.index();
  public static final int CATEGORYNAME = AttributesEnum.CategoryName.index();
  public static final int ITEMDISPLAYNAME = AttributesEnum.ItemDisplayName.index();
  public static final int ITEMID = AttributesEnum.ItemId.index();
  public static final int DISPLAYNAMENLSID = AttributesEnum.DisplayNameNlsid.index();
  public static final int UNIT = AttributesEnum.Unit.index();
  public static final int UNITNLSID = AttributesEnum.UnitNlsid.index();
  public static final int DAYDATE = AttributesEnum.DayDate.index();
  public static final int CHARGE = AttributesEnum.Charge.index();
  public static final int ADJUSTMENT = AttributesEnum.Adjustment.index();
  public static final int CHARGETOTAL = AttributesEnum.ChargeTotal.index();
  public static final int UPTIMEHOURS = AttributesEnum.UptimeHours.index();
  public static final int RESERVATIONHOURS = AttributesEnum.ReservationHours.index();
  public static final int AGGREGATIONTYPE = AttributesEnum.AggregationType.index();
  public static final int RESOURCEUSAGE = AttributesEnum.ResourceUsage.index();
  public static final int STRINGVALUE = AttributesEnum.StringValue.index();
  public static final int COMPONENTNAME = AttributesEnum.ComponentName.index();
  public static final int CONDITIONEXPRESSION = AttributesEnum.ConditionExpression.index();
  public static final int RANGEEXPRESSION = AttributesEnum.RangeExpression.index();
  public static final int TARGETTYPENLS = AttributesEnum.TargetTypeNls.index();
  public static final int PARENTID = AttributesEnum.Parentid.index();
  public static final int TOTALCHARGE = AttributesEnum.TotalCharge.index();
  public static final int RESOURCEUSAGENAME = AttributesEnum.ResourceUsageName.index();
  public static final int DISPLAYRATE = AttributesEnum.DisplayRate.index();
  public static final int ITEMDISPLAYNAMENLS = AttributesEnum.ItemDisplayNameNls.index();
  public static final int COSTCENTERDISPLAYNAME = AttributesEnum.CostCenterDisplayName.index();
  public static final int PLANDISPLAYNAME = AttributesEnum.PlanDisplayName.index();
  public static final int CATEGORYNAMENLS = AttributesEnum.CategoryNameNls.index();
  public static final int ITEMSETCONDITEMNAME = AttributesEnum.ItemsetCondItemName.index();
  public static final int ITEMSETCONDITEMNLSID = AttributesEnum.ItemsetCondItemNlsid.index();
  public static final int ITEMSETCONDEXPR = AttributesEnum.ItemsetCondExpr.index();
  public static final int CONFIGNAME = AttributesEnum.ConfigName.index();
  public static final int DISPLAYRATETYPE = AttributesEnum.DisplayRateType.index();
  public static final int ENTITYGUID = AttributesEnum.EntityGuid.index();
  public static final int CONSUMERID = AttributesEnum.ConsumerId.index();
  public static final int ITEMKEYID = AttributesEnum.ItemKeyId.index();
  public static final int LINEITEMVERSIONID = AttributesEnum.LineItemVersionId.index();
  public static final int RECORDTYPE = AttributesEnum.RecordType.index();
  public static final int TENANTID = AttributesEnum.TenantId.index();

  public static final int TENANTNAME = AttributesEnum.TenantName.index();
  
 
  /**
   * This is the default constructor (do not remove).
   */
  public CGroupDetailVORowImpl() {
  }

  /**
   * Gets the attribute value for ConsumerName, using the alias name ConsumerName.
   * @return the ConsumerName
   */
  public String getConsumerName() {
    return (String)getAttributeInternal(CONSUMERNAME);
  }

  /**
   * Sets <code>value</code> as the attribute value for ConsumerName, using the alias name ConsumerName.
   * @param value value to set the ConsumerName
   */
  public void setConsumerName(String value) {
    setAttributeInternal(CONSUMERNAME, value);
  }

  /**
   * Gets the attribute value for DisplayName, using the alias name DisplayName.
   * @return the DisplayName
   */
  public String getDisplayName() {
    return (String)getAttributeInternal(DISPLAYNAME);
  }

  /**
   * Sets <code>value</code> as the attribute value for DisplayName, using the alias name DisplayName.
   * @param value value to set the DisplayName
   */
  public void setDisplayName(String value) {
    setAttributeInternal(DISPLAYNAME, value);
  }

  /**
   * Gets the attribute value for TargetName, using the alias name TargetName.
   * @return the TargetName
   */
  public String getTargetName() {
    return (String)getAttributeInternal(TARGETNAME);
  }

  /**
   * Sets <code>value</code> as the attribute value for TargetName, using the alias name TargetName.
   * @param value value to set the TargetName
   */
  public void setTargetName(String value) {
    setAttributeInternal(TARGETNAME, value);
  }

  /**
   * Gets the attribute value for TargetType, using the alias name TargetType.
   * @return the TargetType
   */
  public String getTargetType() {
    return (String)getAttributeInternal(TARGETTYPE);
  }

  /**
   * Sets <code>value</code> as the attribute value for TargetType, using the alias name TargetType.
   * @param value value to set the TargetType
   */
  public void setTargetType(String value) {
    setAttributeInternal(TARGETTYPE, value);
  }

  /**
   * Gets the attribute value for TypeDisplayName, using the alias name TypeDisplayName.
   * @return the TypeDisplayName
   */
  public String getTypeDisplayName() {
    return (String)getAttributeInternal(TYPEDISPLAYNAME);
  }

  /**
   * Sets <code>value</code> as the attribute value for TypeDisplayName, using the alias name TypeDisplayName.
   * @param value value to set the TypeDisplayName
   */
  public void setTypeDisplayName(String value) {
    setAttributeInternal(TYPEDISPLAYNAME, value);
  }

  /**
   * Gets the attribute value for TargetTypeNls, using the alias name TargetTypeNls.
   * @return the TargetTypeNls
   */
  public String getTargetTypeNls() {
    // This is derived from TargetType on every read. A value stored through setTargetTypeNls is
    // never returned.
    return CbaUiModelUtil.getEntityTypeDisplayName(getTargetType());
  }

  /**
   * Sets <code>value</code> as the attribute value for TargetTypeNls, using the alias name TargetTypeNls.
   * @param value value to set the TargetTypeNls
   */
  public void setTargetTypeNls(String value) {
    setAttributeInternal(TARGETTYPENLS, value);
  }

  /**
   * Gets the attribute value for ItemType, using the alias name ItemType.
   * @return the ItemType
   */
  public String getItemType() {
    return (String)getAttributeInternal(ITEMTYPE);
  }

  /**
   * Sets <code>value</code> as the attribute value for ItemType, using the alias name ItemType.
   * @param value value to set the ItemType
   */
  public void setItemType(String value) {
    setAttributeInternal(ITEMTYPE, value);
  }

  /**
   * Gets the attribute value for KeyPart1, using the alias name KeyPart1.
   * @return the KeyPart1
   */
  public String getKeyPart1() {
    return (String)getAttributeInternal(KEYPART1);
  }

  /**
   * Sets <code>value</code> as the attribute value for KeyPart1, using the alias name KeyPart1.
   * @param value value to set the KeyPart1
   */
  public void setKeyPart1(String value) {
    setAttributeInternal(KEYPART1, value);
  }

  /**
   * Gets the attribute value for CategoryName, using the alias name CategoryName.
   * @return the CategoryName
   */
  public String getCategoryName() {
    // The stored category is used as a message key, so the getter returns localized text while the
    // setter stores the key.
    return SummaryHelper.getCatCbaRegionsUiModelMsg((String)getAttributeInternal(CATEGORYNAME));
  }

  /**
   * Sets <code>value</code> as the attribute value for CategoryName, using the alias name CategoryName.
   * @param value value to set the CategoryName
   */
  public void setCategoryName(String value) {
    setAttributeInternal(CATEGORYNAME, value);
  }

  /**
   * Gets the attribute value for ItemDisplayName, using the alias name ItemDisplayName.
   * @return the ItemDisplayName
   */
  public String getItemDisplayName() {
    return (String)getAttributeInternal(ITEMDISPLAYNAME);
  }
  
  /**
   * Sets <code>value</code> as the attribute value for ItemDisplayName, using the alias name ItemDisplayName.
   * @param value value to set the ItemDisplayName
   */
  public void setItemDisplayName(String value) {
    setAttributeInternal(ITEMDISPLAYNAME, value);
  }

  
  /**
   * Gets the attribute value for DisplayNameNlsid, using the alias name DisplayNameNlsid.
   * @return the DisplayNameNlsid
   */
  public String getDisplayNameNlsid() {
    return (String)getAttributeInternal(DISPLAYNAMENLSID);
  }

  /**
   * Sets <code>value</code> as the attribute value for DisplayNameNlsid, using the alias name DisplayNameNlsid.
   * @param value value to set the DisplayNameNlsid
   */
  public void setDisplayNameNlsid(String value) {
    setAttributeInternal(DISPLAYNAMENLSID, value);
  }

  /**
   * Gets the attribute value for Unit, using the alias name Unit.
   * @return the Unit
   */
  public String getUnit() {
    // The unit is localized through the target type and UnitNlsid, with the stored unit as the
    // fallback label. Callers that compare against stored codes should read the attribute
    // directly.
    return CbaUiModelUtil.getEntityDisplayLabel(this.getTargetType(), this.getUnitNlsid(), (String)getAttributeInternal(UNIT));
  }

  /**
   * Sets <code>value</code> as the attribute value for Unit, using the alias name Unit.
   * @param value value to set the Unit
   */
  public void setUnit(String value) {
    setAttributeInternal(UNIT, value);
  }


  /**
   * Gets the attribute value for DayDate, using the alias name DayDate.
   * @return the DayDate
   */
  public Date getDayDate() {
    return (Date)getAttributeInternal(DAYDATE);
  }

  /**
   * Sets <code>value</code> as the attribute value for DayDate, using the alias name DayDate.
   * @param value value to set the DayDate
   */
  public void setDayDate(Date value) {
    setAttributeInternal(DAYDATE, value);
  }

  /**
   * Gets the attribute value for Charge, using the alias name Charge.
   * @return the Charge
   */
  public Number getCharge() {
    return (Number)getAttributeInternal(CHARGE);
  }

  /**
   * Sets <code>value</code> as the attribute value for Charge, using the alias name Charge.
   * @param value value to set the Charge
   */
  public void setCharge(Number value) {
    setAttributeInternal(CHARGE, value);
  }

  /**
   * Gets the attribute value for ItemId, using the alias name ItemId.
   * @return the ItemId
   */
  public BigDecimal getItemId() {
    return (BigDecimal)getAttributeInternal(ITEMID);
  }

  /**
   * Sets <code>value</code> as the attribute value for ItemId, using the alias name ItemId.
   * @param value value to set the ItemId
   */
  public void setItemId(BigDecimal value) {
    setAttributeInternal(ITEMID, value);
  }

  /**
   * Gets the attribute value for TierIndex, using the alias name TierIndex.
   * @return the TierIndex
   */
  public BigDecimal getTierIndex() {
    return (BigDecimal)getAttributeInternal(TIERINDEX);
  }
  
  /**
   * Gets the attribute value for ConsumerId, using the alias name ConsumerId.
   * @return the ConsumerId
   */
  public BigDecimal getConsumerId() {
    return (BigDecimal)getAttributeInternal(CONSUMERID);
  }
  

  /**
   * Sets <code>value</code> as the attribute value for TierIndex, using the alias name TierIndex.
   * @param value value to set the TierIndex
   */
  public void setTierIndex(BigDecimal value) {
    setAttributeInternal(TIERINDEX, value);
  }

  /**
   * Sets <code>value</code> as the attribute value for ConsumerId, using the alias name ConsumerId.
   * @param value value to set the ConsumerId
   */
  public void setConsumerId(BigDecimal value) {
    setAttributeInternal(CONSUMERID, value);
  }

  /**
   * Gets the attribute value for ItemKeyId, using the alias name ItemKeyId.
   * @return the ItemKeyId
   */
  public BigDecimal getItemKeyId() {
    return (BigDecimal)getAttributeInternal(ITEMKEYID);
  }
  
  /**
   * Sets <code>value</code> as the attribute value for ItemKeyId, using the alias name ItemKeyId.
   * @param value value to set the ItemKeyId
   */
  public void setItemKeyId(BigDecimal value) {
    setAttributeInternal(ITEMKEYID, value);
  }

  /**
   * Gets the attribute value for LineItemVersionId, using the alias name LineItemVersionId.
   * @return the LineItemVersionId
   */
  public BigDecimal getLineItemVersionId() {
    return (BigDecimal)getAttributeInternal(LINEITEMVERSIONID);
  }
  
  /**
   * Sets <code>value</code> as the attribute value for LineItemVersionId, using the alias name LineItemVersionId.
   * @param value value to set the LineItemVersionId
   */
  public void setLineItemVersionId(BigDecimal value) {
    setAttributeInternal(LINEITEMVERSIONID, value);
  }

  

  /**
   * Gets the attribute value for RecordType, using the alias name RecordType.
   * @return the RecordType
   */
  public BigDecimal getRecordType() {
    return (BigDecimal)getAttributeInternal(RECORDTYPE);
  }

  
  /**
   * Sets <code>value</code> as the attribute value for RecordType, using the alias name RecordType.
   * @param value value to set the RecordType
   */
  public void setRecordType(BigDecimal value) {
    setAttributeInternal(RECORDTYPE, value);
  }

  
/**
   * Gets the attribute value for Adjustment, using the alias name Adjustment.
   * @return the Adjustment
   */
  public Number getAdjustment() {
    return (Number)getAttributeInternal(ADJUSTMENT);
  }

  /**
   * Sets <code>value</code> as the attribute value for Adjustment, using the alias name Adjustment.
   * @param value value to set the Adjustment
   */
  public void setAdjustment(Number value) {
    setAttributeInternal(ADJUSTMENT, value);
  }

  /**
   * Gets the attribute value for ChargeTotal, using the alias name ChargeTotal.
   * @return the ChargeTotal
   */
  public Number getChargeTotal() {
    return (Number)getAttributeInternal(CHARGETOTAL);
  }

  /**
   * Sets <code>value</code> as the attribute value for ChargeTotal, using the alias name ChargeTotal.
   * @param value value to set the ChargeTotal
   */
  public void setChargeTotal(Number value) {
    setAttributeInternal(CHARGETOTAL, value);
  }

  /**
   * Gets the attribute value for UptimeHours, using the alias name UptimeHours.
   * @return the UptimeHours
   */
  public Number getUptimeHours() {
    return (Number)getAttributeInternal(UPTIMEHOURS);
  }

  /**
   * Sets <code>value</code> as the attribute value for UptimeHours, using the alias name UptimeHours.
   * @param value value to set the UptimeHours
   */
  public void setUptimeHours(Number value) {
    setAttributeInternal(UPTIMEHOURS, value);
  }

  /**
   * Gets the attribute value for ReservationHours, using the alias name ReservationHours.
   * @return the ReservationHours
   */
  public Number getReservationHours() {
    return (Number)getAttributeInternal(RESERVATIONHOURS);
  }

  /**
   * Sets <code>value</code> as the attribute value for ReservationHours, using the alias name ReservationHours.
   * @param value value to set the ReservationHours
   */
  public void setReservationHours(Number value) {
    setAttributeInternal(RESERVATIONHOURS, value);
  }

  /**
   * Gets the attribute value for AggregationType, using the alias name AggregationType.
   * @return the AggregationType
   */
  public String getAggregationType() {
    // The stored aggregation type is used as a message key, so the getter returns localized text
    // while the setter stores the key.
    return SummaryHelper.getCatCbaRegionsUiModelMsg((String)getAttributeInternal(AGGREGATIONTYPE));
  }

  /**
   * Sets <code>value</code> as the attribute value for AggregationType, using the alias name AggregationType.
   * @param value value to set the AggregationType
   */
  public void setAggregationType(String value) {
    setAttributeInternal(AGGREGATIONTYPE, value);
  }

  /**
   * Gets the attribute value for ResourceUsage, using the alias name ResourceUsage.
   * @return the ResourceUsage
   */
  public BigDecimal getResourceUsage() {
    return (BigDecimal)getAttributeInternal(RESOURCEUSAGE);
  }

  /**
   * Sets <code>value</code> as the attribute value for ResourceUsage, using the alias name ResourceUsage.
   * @param value value to set the ResourceUsage
   */
  public void setResourceUsage(BigDecimal value) {
    setAttributeInternal(RESOURCEUSAGE, value);
  }

  /**
   * Gets the attribute value for Parentid, using the alias name Parentid.
   * @return the Parentid
   */
  public BigDecimal getParentid() {
    return (BigDecimal)getAttributeInternal(PARENTID);
  }

  /**
   * Sets <code>value</code> as the attribute value for Parentid, using the alias name Parentid.
   * @param value value to set the Parentid
   */
  public void setParentid(BigDecimal value) {
    setAttributeInternal(PARENTID, value);
  }

  /**
   * Gets the attribute value for StringValue, using the alias name StringValue.
   * @return the StringValue
   */
  public String getStringValue() {
    return (String)getAttributeInternal(STRINGVALUE);
  }

  /**
   * Sets <code>value</code> as the attribute value for StringValue, using the alias name StringValue.
   * @param value value to set the StringValue
   */
  public void setStringValue(String value) {
    setAttributeInternal(STRINGVALUE, value);
  }

  /**
   * Gets the attribute value for ComponentName, using the alias name ComponentName.
   * @return the ComponentName
   */
  public String getComponentName() {
    return (String)getAttributeInternal(COMPONENTNAME);
  }

  /**
   * Sets <code>value</code> as the attribute value for ComponentName, using the alias name ComponentName.
   * @param value value to set the ComponentName
   */
  public void setComponentName(String value) {
    setAttributeInternal(COMPONENTNAME, value);
  }

  /**
   * Gets the attribute value for PlanName, using the alias name PlanName.
   * @return the PlanName
   */
  public String getPlanName() {
    return (String)getAttributeInternal(PLANNAME);
  }

  /**
   * Sets <code>value</code> as the attribute value for PlanName, using the alias name PlanName.
   * @param value value to set the PlanName
   */
  public void setPlanName(String value) {
    setAttributeInternal(PLANNAME, value);
  }

  /**
   * Gets the attribute value for RateType, using the alias name RateType.
   * @return the RateType
   */
  public String getRateType() {
    return (String)getAttributeInternal(RATETYPE);
  }

  /**
   * Sets <code>value</code> as the attribute value for RateType, using the alias name RateType.
   * @param value value to set the RateType
   */
  public void setRateType(String value) {
    setAttributeInternal(RATETYPE, value);
  }

  /**
   * Gets the attribute value for FormulaType, using the alias name FormulaType.
   * @return the FormulaType
   */
  public String getFormulaType() {
    // Values come back localized, so they must not be written back or compared against stored
    // codes. Standard formulas show a translated label, and any other formula with a tier index
    // shows that tier's range as text. A row with no tier index and a non-standard code returns
    // the raw stored code unchanged.
    String formulaType = (String)getAttributeInternal(FORMULATYPE);
    
    if(FormulaType.Standard.getCode().equals(formulaType))
      formulaType = SummaryHelper.getCatCbaRegionsUiModelMsg("P_FORMULA_STANDARD");
    else if(getTierIndex() != null){
      String expression = null;
      String itemName = (getItemDisplayName() == null) ? "" : Matcher.quoteReplacement(getItemDisplayName());
      // The prefix is looked up by the tier index as an int, so a fractional TierIndex is
      // truncated. A null RangeExpression is appended as the text "null", and a null item display
      // name is replaced by an empty string.
      expression = ItemTierHelper.getTierPrefix(getTierIndex().intValue()) + getRangeExpression();
      // A backslash is prepended so that the variable code's first character is taken literally in
      // the regex. This works only if that character is special to regex, and only when the code
      // is a single-character marker or a marker followed by plain text. The item name is quoted
      // as a replacement string, so a '$' or '\' in the name is inserted literally.
      expression = expression.replaceAll("\\" + ExpVariable.Value.getCode(), itemName);
      // The cumulative and key variables are replaced after the plain value variable. If the plain
      // value code is a prefix of these longer codes, it has already consumed part of them, so the
      // order of these three calls matters.
      expression = expression.replaceAll("\\" + ExpVariable.ValueCumulative.getCode(), itemName);
      expression = expression.replaceAll("\\" + ExpVariable.ValueKey.getCode(), itemName);
      // Every single quote is removed, including quotes that belong to item names or literal
      // values. For example, "'High' Value" becomes "High Value".
      expression = expression.replaceAll("'", "");
      return expression.trim();
    }
    return formulaType;
  }
  
  /**
   * Sets <code>value</code> as the attribute value for FormulaType, using the alias name FormulaType.
   * @param value value to set the FormulaType
   */
  public void setFormulaType(String value) {
    setAttributeInternal(FORMULATYPE, value);
  }

  /**
   * Gets the attribute value for PeakRateType, using the alias name PeakRateType.
   * @return the PeakRateType
   */
  public String getPeakRateType() {
    // Only the lowercase stored codes "all", "peak" and "offpeak" are translated. Any other value,
    // including null or a different letter case, is returned as stored.
    String peakRateType =  (String)getAttributeInternal(PEAKRATETYPE);
    if ("all".equals(peakRateType))
    {
      return SummaryHelper.getCatCbaRegionsUiModelMsg("All");
    }
    else if ("peak".equals(peakRateType))
    {
      return SummaryHelper.getCatCbaRegionsUiModelMsg("R_PEAK_HOUR");
    }
    else if ("offpeak".equals(peakRateType))
    {
      return SummaryHelper.getCatCbaRegionsUiModelMsg("R_OFFPEAK_HOUR");
    }
    return peakRateType;
  }

  /**
   * Sets <code>value</code> as the attribute value for PeakRateType, using the alias name PeakRateType.
   * @param value value to set the PeakRateType
   */
  public void setPeakRateType(String value) {
    setAttributeInternal(PEAKRATETYPE, value);
  }

  /**
   * Gets the attribute value for RateFactor, using the alias name RateFactor.
   * @return the RateFactor
   */
  public BigDecimal getRateFactor() {
    return (BigDecimal)getAttributeInternal(RATEFACTOR);
  }

  /**
   * Sets <code>value</code> as the attribute value for RateFactor, using the alias name RateFactor.
   * @param value value to set the RateFactor
   */
  public void setRateFactor(BigDecimal value) {
    setAttributeInternal(RATEFACTOR, value);
  }

  /**
   * Gets the attribute value for DefinedRate, using the alias name DefinedRate.
   * @return the DefinedRate
   */
  public String getDefinedRate() {
    return (String)getAttributeInternal(DEFINEDRATE);
  }

  /**
   * Sets <code>value</code> as the attribute value for DefinedRate, using the alias name DefinedRate.
   * @param value value to set the DefinedRate
   */
  public void setDefinedRate(String value) {
    setAttributeInternal(DEFINEDRATE, value);
  }

  /**
   * Gets the attribute value for ChargeRateUnit, using the alias name ChargeRateUnit.
   * @return the ChargeRateUnit
   */
  public String getChargeRateUnit() {
    return (String)getAttributeInternal(CHARGERATEUNIT);
  }

  /**
   * Sets <code>value</code> as the attribute value for ChargeRateUnit, using the alias name ChargeRateUnit.
   * @param value value to set the ChargeRateUnit
   */
  public void setChargeRateUnit(String value) {
    setAttributeInternal(CHARGERATEUNIT, value);
  }

  /**
   * Gets the attribute value for ChargeTimeUnit, using the alias name ChargeTimeUnit.
   * @return the ChargeTimeUnit
   */
  public String getChargeTimeUnit() {
    return (String)getAttributeInternal(CHARGETIMEUNIT);
  }

  /**
   * Sets <code>value</code> as the attribute value for ChargeTimeUnit, using the alias name ChargeTimeUnit.
   * @param value value to set the ChargeTimeUnit
   */
  public void setChargeTimeUnit(String value) {
    setAttributeInternal(CHARGETIMEUNIT, value);
  }

  /**
   * Gets the attribute value for TotalCharge, using the alias name TotalCharge.
   * @return the TotalCharge
   */
  public Number getTotalCharge() {
    return (Number)getAttributeInternal(TOTALCHARGE);
  }

  /**
   * Sets <code>value</code> as the attribute value for TotalCharge, using the alias name TotalCharge.
   * @param value value to set the TotalCharge
   */
  public void setTotalCharge(Number value) {
    setAttributeInternal(TOTALCHARGE, value);
  }

  /**
   * Gets the attribute value for ResourceUsageName, using the alias name ResourceUsageName.
   * @return the ResourceUsageName
   */
  public String getResourceUsageName() {
    
    String keyPart1 = (String)((String)getAttributeInternal(KEYPART1));
    String itemType = (String)((String)getAttributeInternal(ITEMTYPE));
    String unit = (String)getAttributeInternal(UNIT);
    
    // A row with no usage value returns null before any formatting. Flat-rate and config/spec rows
    // with a null usage therefore also return null instead of their special text.
    if (getAttributeInternal(RESOURCEUSAGE) == null)
      return null;
    
    // The comparison uses the raw RateType, so flat-rate rows are recognised in every client
    // locale.
    if ((getRateType() != null) && "FLAT".equals(getRateType().toUpperCase(Locale.ENGLISH))) 
      { 
        return SummaryHelper.getCatCbaRegionsUiModelMsg("NA"); //For Flat rate item, usage not applicable
      }  
    
        
    BigDecimal usageTemp = (BigDecimal) getAttributeInternal(RESOURCEUSAGE);
    
    // format the usage with the client locale
    NumberFormat nf = NumberFormat.getInstance(NLSUtil.getClientLocale());
    // get to max 2 digit after decimal
    nf.setMaximumFractionDigits(2);
    // always show 2 digit after decimal
    nf.setMinimumFractionDigits(2);
    String usage = nf.format(usageTemp);
    // Only config items measured in "spec" units get the resource-bundle label after the number.
    // For example, usage 4 with key "X" becomes "4.00 (label of X)".
    if ("config".equals(itemType)&& "spec".equals(unit)){
    	ResourceBundle myResources =
              ResourceBundle.getBundle("oracle.sysman.sdkImpl.cat.regions.uimodel.SdkcatRegionsUiModelMsg",NLSUtil.getClientLocale());
    	String str = usage;
    	// If the bundle lacks the key, or keyPart1 is null, the formatted usage is returned without
    	// a label.
    	try{ 
        	keyPart1 = str + " (" + myResources.getString(keyPart1) +")" ;
    	}    catch(Exception e){
    		keyPart1 = str;
    	}
      
      return keyPart1;
    }
   
    
    return usage.toString();
  }

  /**
   * Sets <code>value</code> as the attribute value for ResourceUsageName, using the alias name ResourceUsageName.
   * @param value value to set the ResourceUsageName
   */
  public void setResourceUsageName(String value) {
    setAttributeInternal(RESOURCEUSAGENAME, value);
  }

  /**
   * Gets the attribute value for DisplayRate, using the alias name DisplayRate.
   * @return the DisplayRate
   */
  public String getDisplayRate() {
    // An empty string, not null, is returned when there is neither a defined rate nor a plan name
    // with a rate factor.
    String rate = "";
    // get current language client setting
    DecimalFormat numberFormatter = new DecimalFormat("#,###,###,##0.00####", 
      new DecimalFormatSymbols(oracle.sysman.emSDK.util.jdk.NLSUtil.getClientLocale()));
    if (getDefinedRate() != null)
    {
      
      rate = getDefinedRate();
      try {
        // DefinedRate is stored as text. If it cannot be parsed as a double, it is shown as
        // stored, and the unit suffixes are still appended.
        double rateValue = Double.parseDouble(rate);
        // apply the number format base on current nls language formatting
        rate = numberFormatter.format(rateValue);
        
      } catch (Exception e) {
        // keep the unformatted rate
      }
          
      if (getChargeRateUnit() != null)
      {
        
        // The per-unit suffixes are appended in a fixed order: the rate unit first, then the time
        // unit. For example, "1.50 per GB per hour".
        rate += " " + SummaryHelper.getFormattedCatCbaRegionsUiModelMsg("PER_UNIT",
                   new String[]{CbaUiModelUtil.getEntityDisplayLabel(this.getTargetType(),this.getUnitNlsid(), getChargeRateUnit())});
      }
      if (getChargeTimeUnit() != null)
      {
        
        // The time unit label is looked up under "em_ct_u_" plus the stored unit code, and the raw
        // code is the fallback label.
        rate += " " + SummaryHelper.getFormattedCatCbaRegionsUiModelMsg("PER_UNIT",
          new String[]{SummaryHelper.getItemCommonUnitDisplayName("em_ct_u_" + getChargeTimeUnit(),getChargeTimeUnit())});
      }
    } 
    else if (getPlanName() != null && getRateFactor()!= null)
    {
        // no defined rate: just show the rate factor
        return SummaryHelper.getFormattedCatCbaRegionsUiModelMsg("RATE_ADJUSTMENT_DISPLAY",new String[]{numberFormatter.format(getRateFactor())});
    }
    return rate;
  }

  /**
   * Sets <code>value</code> as the attribute value for DisplayRate, using the alias name DisplayRate.
   * @param value value to set the DisplayRate
   */
  public void setDisplayRate(String value) {
    setAttributeInternal(DISPLAYRATE, value);
  }

  /**
   * Gets the attribute value for ConditionExpression, using the alias name ConditionExpression.
   * @return the ConditionExpression
   */
  public String getConditionExpression() {
    return (String)getAttributeInternal(CONDITIONEXPRESSION);
  }

  /**
   * Sets <code>value</code> as the attribute value for ConditionExpression, using the alias name ConditionExpression.
   * @param value value to set the ConditionExpression
   */
  public void setConditionExpression(String value) {
    setAttributeInternal(CONDITIONEXPRESSION, value);
  }

  /**
   * Gets the attribute value for RangeExpression, using the alias name RangeExpression.
   * @return the RangeExpression
   */
  public String getRangeExpression() {
    return (String)getAttributeInternal(RANGEEXPRESSION);
  }

  /**
   * Sets <code>value</code> as the attribute value for RangeExpression, using the alias name RangeExpression.
   * @param value value to set the RangeExpression
   */
  public void setRangeExpression(String value) {
    setAttributeInternal(RANGEEXPRESSION, value);
  }

  /**
   * Gets the attribute value for ItemDisplayNameNls, using the alias name ItemDisplayNameNls.
   * @return the ItemDisplayNameNls
   */
  public String getItemDisplayNameNls() {
    
    // The spec suffix is added only when KeyPart1 is non-null and the stored unit code equals
    // "spec".
    String spec_type = getKeyPart1();
    String unit = (String)getAttributeInternal(UNIT);
    // This throws a NullPointerException if getEntityDisplayLabel returns null.
    String metric = CbaUiModelUtil.getEntityDisplayLabel(this.getTargetType(), this.getDisplayNameNlsid(),this.getItemDisplayName());
    // If the lookup returns the message id itself, no translation was found, so the raw item
    // display name is shown instead.
    if(metric.equals(this.getDisplayNameNlsid())){
    	  metric = this.getItemDisplayName();
    }
    if (spec_type != null && unit != null && unit.equals("spec"))
    {
      
    	return metric + " (" + SPECUtility.getSpec_metric() + ")";
    } else {
      return metric;
    }
  }

  /**
   * Sets <code>value</code> as the attribute value for ItemDisplayNameNls, using the alias name ItemDisplayNameNls.
   * @param value value to set the ItemDisplayNameNls
   */
  public void setItemDisplayNameNls(String value) {
    setAttributeInternal(ITEMDISPLAYNAMENLS, value);
  }

  /**
   * Gets the attribute value for CostCenterDisplayName, using the alias name CostCenterDisplayName.
   * @return the CostCenterDisplayName
   */
  public String getCostCenterDisplayName() {
    // This is derived from DisplayName on every read. A value stored through
    // setCostCenterDisplayName is never returned.
    String costCenterName = getDisplayName();
    // Only this exact English literal from the data is translated. Every other cost center name is
    // shown as stored, and null stays null.
    if ((costCenterName != null) && ("Unassigned Users".equals(costCenterName)))
      return SummaryHelper.getCatCbaRegionsUiModelMsg("Unassigned_Users");
    return costCenterName;
  }
  
  /**
   * Sets <code>value</code> as the attribute value for CostCenterDisplayName, using the alias name CostCenterDisplayName.
   * @param value value to set the CostCenterDisplayName
   */
  public void setCostCenterDisplayName(String value) {
    setAttributeInternal(COSTCENTERDISPLAYNAME, value);
  }
  
  /**
   * Gets the attribute value for PlanDisplayName, using the alias name PlanDisplayName.
   * @return the PlanDisplayName
   */
  public String getPlanDisplayName() {
    String planName = getPlanName();
    // The base plan is matched by its stored name "BasePlan" and shown with a translated label.
    // Other plan names are shown untranslated.
    if ((planName != null) && planName.equals("BasePlan"))
      return SummaryHelper.getCatCbaRegionsUiModelMsg("BP_PLAN_NAME");
    return planName;
  }

  /**
   * Sets <code>value</code> as the attribute value for PlanDisplayName, using the alias name PlanDisplayName.
   * @param value value to set the PlanDisplayName
   */
  public void setPlanDisplayName(String value) {
    setAttributeInternal(PLANDISPLAYNAME, value);
  }

  /**
   * Gets the attribute value for CategoryNameNls, using the alias name CategoryNameNls.
   * @return the CategoryNameNls
   */
  public String getCategoryNameNls() {
    // This reads the raw CATEGORYNAME attribute rather than CATEGORYNAMENLS, so it always returns
    // the same localized text as getCategoryName. A value set through setCategoryNameNls is never
    // read back here.
    return SummaryHelper.getCatCbaRegionsUiModelMsg((String)getAttributeInternal(CATEGORYNAME));  //use same getter as categoryname since we are interested in returning only NLSified value.
  }

  /**
   * Sets <code>value</code> as the attribute value for CategoryNameNls, using the alias name CategoryNameNls.
   * @param value value to set the CategoryNameNls
   */
  public void setCategoryNameNls(String value) {
    setAttributeInternal(CATEGORYNAMENLS, value);
  }

  /**
   * Gets the attribute value for ItemsetCondItemName, using the alias name ItemsetCondItemName.
   * @return the ItemsetCondItemName
   */
  public String getItemsetCondItemName() {
    return (String)getAttributeInternal(ITEMSETCONDITEMNAME);
  }

  /**
   * Sets <code>value</code> as the attribute value for ItemsetCondItemName, using the alias name ItemsetCondItemName.
   * @param value value to set the ItemsetCondItemName
   */
  public void setItemsetCondItemName(String value) {
    setAttributeInternal(ITEMSETCONDITEMNAME, value);
  }

  /**
   * Gets the attribute value for ItemsetCondItemNlsid, using the alias name ItemsetCondItemNlsid.
   * @return the ItemsetCondItemNlsid
   */
  public String getItemsetCondItemNlsid() {
    return (String)getAttributeInternal(ITEMSETCONDITEMNLSID);
  }

  /**
   * Sets <code>value</code> as the attribute value for ItemsetCondItemNlsid, using the alias name ItemsetCondItemNlsid.
   * @param value value to set the ItemsetCondItemNlsid
   */
  public void setItemsetCondItemNlsid(String value) {
    setAttributeInternal(ITEMSETCONDITEMNLSID, value);
  }

  /**
   * Gets the attribute value for ItemsetCondExpr, using the alias name ItemsetCondExpr.
   * @return the ItemsetCondExpr
   */
  public String getItemsetCondExpr() {
    return (String)getAttributeInternal(ITEMSETCONDEXPR);
  }

  /**
   * Sets <code>value</code> as the attribute value for ItemsetCondExpr, using the alias name ItemsetCondExpr.
   * @param value value to set the ItemsetCondExpr
   */
  public void setItemsetCondExpr(String value) {
    setAttributeInternal(ITEMSETCONDEXPR, value);
  }

  /**
   * Gets the attribute value for ConfigName, using the alias name ConfigName.
   * @return the ConfigName
   */
  public String getConfigName() {
    
    String planName = getPlanName();
    // If the lookup gives null or an empty string, the raw condition item name is used, so the
    // condition text still shows.
    String condItemName = CbaUiModelUtil.getItemDisplayName(getTargetType(), getItemsetCondItemName());
    if(condItemName == null || condItemName.equals("")){
    	condItemName = getItemsetCondItemName();
    }
   
    String condItemExpr = getItemsetCondExpr();
    String configName;

    // Base-plan rows always get an empty config name, even when they carry a condition. A
    // condition is shown only when both its item name and its expression are present. Otherwise
    // the translated default-config label is used.
    if ((planName != null) && planName.equals("BasePlan"))
      configName = "";
    else if (condItemName != null && condItemExpr != null)
    {      
      configName = condItemName + " " + SummaryHelper.formatCondition(condItemExpr, false);
    } 
    else configName = SummaryHelper.getCatCbaRegionsUiModelMsg("R_DEFAULT_CONFIG");
    return configName;
  }
  
  /**
   * Sets <code>value</code> as the attribute value for ConfigName, using the alias name ConfigName.
   * @param value value to set the ConfigName
   */
  public void setConfigName(String value) {
    setAttributeInternal(CONFIGNAME, value);
  }

  /**
   * Gets the attribute value for DisplayRateType, using the alias name DisplayRateType.
   * @return the DisplayRateType
   */
  public String getDisplayRateType() {
    String rateType = getRateType();
    // upper-case the rate type with a fixed locale to build the message key
    if (rateType != null) {
      return SummaryHelper.getCatCbaRegionsUiModelMsg(
                             "EP_" + (rateType).toUpperCase(Locale.ENGLISH));
    }
     else
      return "";
  }

  /**
   * Sets <code>value</code> as the attribute value for DisplayRateType, using the alias name DisplayRateType.
   * @param value value to set the DisplayRateType
   */
  public void setDisplayRateType(String value) {
    setAttributeInternal(DISPLAYRATETYPE, value);
  }

  /**
   * Gets the attribute value for EntityGuid, using the alias name EntityGuid.
   * @return the EntityGuid
   */
  public String getEntityGuid() {
    return (String)getAttributeInternal(ENTITYGUID);
  }

  /**
   * Sets <code>value</code> as the attribute value for EntityGuid, using the alias name EntityGuid.
   * @param value value to set the EntityGuid
   */
  public void setEntityGuid(String value) {
    setAttributeInternal(ENTITYGUID, value);
  }

  /**
   * Gets the attribute value for TenantId, using the alias name TenantId.
   * @return the TenantId
   */
  public String getTenantId() {
	  String tenantId = (String)getAttributeInternal(TENANTID);
    return (String)getAttributeInternal(TENANTID);
  }

  /**
   * Sets <code>value</code> as the attribute value for TenantId, using the alias name TenantId.
   * @param value value to set the TenantId
   */
  public void setTenantId(String value) {
    setAttributeInternal(TENANTID, value);
  }

  /**
   * Gets the attribute value for TenantName, using the alias name TenantName.
   * @return the TenantName
   */
  public String getTenantName() {
	  String tenantName = (String)getAttributeInternal(TENANTNAME);
    return (String)getAttributeInternal(TENANTNAME);
  }

  /**
   * Sets <code>value</code> as the attribute value for TenantName, using the alias name TenantName.
   * @param value value to set the TenantName
   */
  public void setTenantName(String value) {
    setAttributeInternal(TENANTNAME, value);
  }

  /**
   * Gets the attribute value for UnitNlsid, using the alias name UnitNlsid.
   * @return the UnitNlsid
   */
  public String getUnitNlsid() {
    return (String)getAttributeInternal(UNITNLSID);
  }

  /**
   * Sets <code>value</code> as the attribute value for UnitNlsid, using the alias name UnitNlsid.
   * @param value value to set the UnitNlsid
   */
  public void setUnitNlsid(String value) {
    setAttributeInternal(UNITNLSID, value);
  }
  
  
  
  /**
   * oracle.jbo.server.ViewRowImpl.getAttrInvokeAccessor: generated method. Do not modify.
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
    // Only indexes inside this enum's range go to the typed getters, which include the derived
    // display logic. Any other index is handled by the superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * oracle.jbo.server.ViewRowImpl.setAttrInvokeAccessor: generated method. Do not modify.
   */
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      // The value is cast to the setter's declared type in put, so a value of the wrong type
      // throws a ClassCastException here.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
    return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }


}
