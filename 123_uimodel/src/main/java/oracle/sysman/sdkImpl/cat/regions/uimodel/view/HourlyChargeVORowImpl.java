/*
 * Represents one row of hourly charge data in an ADF Business Components view object, giving each
 * attribute a typed getter and setter. The nested enum ties each attribute index to a pair of
 * get/put lambdas on this class. The framework's index-based reads and writes go through
 * getAttrInvokeAccessor and setAttrInvokeAccessor, which use that enum to reach the typed
 * accessors. Most getters return the stored slot, but five build their value from other data:
 * PeakHourType, TargetTypeNls, CostCenterDisplayName, PlanDisplayName and DisplayHour. These
 * return translated labels, a localized type name or a 12-hour clock label. The order of the enum
 * constants fixes every index constant in the class.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import java.math.BigDecimal;
import java.sql.Date;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;

/**
 * ---------------------------------------------------------------
 * This class represents an entire row of the HourlyChargeVO view object.
 * For each view attribute it provides an attribute index, a setter
 * and a getter.
 * ---------------------------------------------------------------
 */
public class HourlyChargeVORowImpl extends EMViewRowImpl {

   /**
    * Attribute indices are derived from declaration order: each constant's ordinal plus
    * firstIndex. TargetName is 0, HourOfDay is 4, PeakHourType is 10 and DisplayHour is 20.
    * Inserting or reordering a constant shifts every index after it, so each getAttributeInternal
    * and setAttributeInternal call would read or write a different stored slot.
    */
   public enum AttributesEnum {
      TargetName {
         @Override
         public Object get(HourlyChargeVORowImpl obj) {
            return obj.getTargetName();
         }


         // Each put casts the untyped value to the setter's parameter type. A value of another
         // runtime type fails with ClassCastException before anything is stored.
         @Override
         public void put(HourlyChargeVORowImpl obj, Object value) {
            obj.setTargetName((String)value);
         }
      }
      , TargetType {
         @Override
         public Object get(HourlyChargeVORowImpl obj) {
            return obj.getTargetType();
         }


         @Override
         public void put(HourlyChargeVORowImpl obj, Object value) {
            obj.setTargetType((String)value);
         }
      }
      , PlanName {
         @Override
         public Object get(HourlyChargeVORowImpl obj) {
            return obj.getPlanName();
         }


         @Override
         public void put(HourlyChargeVORowImpl obj, Object value) {
            obj.setPlanName((String)value);
         }
      }
      , ConsumerDisplayName {
         @Override
         public Object get(HourlyChargeVORowImpl obj) {
            return obj.getConsumerDisplayName();
         }


         @Override
         public void put(HourlyChargeVORowImpl obj, Object value) {
            obj.setConsumerDisplayName((String)value);
         }
      }
      , HourOfDay {
         @Override
         public Object get(HourlyChargeVORowImpl obj) {
            // Goes through getHourOfDay, so a framework read by index returns the stored
            // oracle.jbo.domain.Number unchanged.
            return obj.getHourOfDay();
         }


         @Override
         public void put(HourlyChargeVORowImpl obj, Object value) {
            // HourOfDay and TotalCharge take oracle.jbo.domain.Number, while Usage, CalcCharge,
            // ChargeAdjustment and RateFactor take BigDecimal. A caller writing by index must
            // supply the matching class for each.
            obj.setHourOfDay((oracle.jbo.domain.Number)value);
         }
      }
      , DayDate {
         @Override
         public Object get(HourlyChargeVORowImpl obj) {
            return obj.getDayDate();
         }


         @Override
         public void put(HourlyChargeVORowImpl obj, Object value) {
            obj.setDayDate((Date)value);
         }
      }
      , Usage {
         @Override
         public Object get(HourlyChargeVORowImpl obj) {
            return obj.getUsage();
         }


         @Override
         public void put(HourlyChargeVORowImpl obj, Object value) {
            obj.setUsage((BigDecimal)value);
         }
      }
      , TotalCharge {
         @Override
         public Object get(HourlyChargeVORowImpl obj) {
            return obj.getTotalCharge();
         }


         @Override
         public void put(HourlyChargeVORowImpl obj, Object value) {
            obj.setTotalCharge((oracle.jbo.domain.Number)value);
         }
      }
      , CalcCharge {
         @Override
         public Object get(HourlyChargeVORowImpl obj) {
            return obj.getCalcCharge();
         }


         @Override
         public void put(HourlyChargeVORowImpl obj, Object value) {
            obj.setCalcCharge((BigDecimal)value);
         }
      }
      , ChargeAdjustment {
         @Override
         public Object get(HourlyChargeVORowImpl obj) {
            return obj.getChargeAdjustment();
         }


         @Override
         public void put(HourlyChargeVORowImpl obj, Object value) {
            obj.setChargeAdjustment((BigDecimal)value);
         }
      }
      , PeakHourType {
         @Override
         public Object get(HourlyChargeVORowImpl obj) {
            // Unlike most get entries, this returns the translated peak or off-peak label rather
            // than the stored code. Putting a value and reading it back here does not give the
            // same string.
            return obj.getPeakHourType();
         }


         @Override
         public void put(HourlyChargeVORowImpl obj, Object value) {
            obj.setPeakHourType((String)value);
         }
      }
      , PeakRateType {
         @Override
         public Object get(HourlyChargeVORowImpl obj) {
            return obj.getPeakRateType();
         }


         @Override
         public void put(HourlyChargeVORowImpl obj, Object value) {
            obj.setPeakRateType((String)value);
         }
      }
      , FormulaType {
         @Override
         public Object get(HourlyChargeVORowImpl obj) {
            return obj.getFormulaType();
         }


         @Override
         public void put(HourlyChargeVORowImpl obj, Object value) {
            obj.setFormulaType((String)value);
         }
      }
      , DefinedRate {
         @Override
         public Object get(HourlyChargeVORowImpl obj) {
            return obj.getDefinedRate();
         }


         @Override
         public void put(HourlyChargeVORowImpl obj, Object value) {
            obj.setDefinedRate((String)value);
         }
      }
      , ChargeRateUnit {
         @Override
         public Object get(HourlyChargeVORowImpl obj) {
            return obj.getChargeRateUnit();
         }


         @Override
         public void put(HourlyChargeVORowImpl obj, Object value) {
            obj.setChargeRateUnit((String)value);
         }
      }
      , ChargeTimeUnit {
         @Override
         public Object get(HourlyChargeVORowImpl obj) {
            return obj.getChargeTimeUnit();
         }


         @Override
         public void put(HourlyChargeVORowImpl obj, Object value) {
            obj.setChargeTimeUnit((String)value);
         }
      }
      , RateFactor {
         @Override
         public Object get(HourlyChargeVORowImpl obj) {
            return obj.getRateFactor();
         }


         @Override
         public void put(HourlyChargeVORowImpl obj, Object value) {
            obj.setRateFactor((BigDecimal)value);
         }
      }
      , TargetTypeNls {
         @Override
         public Object get(HourlyChargeVORowImpl obj) {
            // Returns a name derived from TargetType, so any value stored through put for this
            // attribute is not what get returns.
            return obj.getTargetTypeNls();
         }


         @Override
         public void put(HourlyChargeVORowImpl obj, Object value) {
            obj.setTargetTypeNls((String)value);
         }
      }
      , CostCenterDisplayName {
         @Override
         public Object get(HourlyChargeVORowImpl obj) {
            // Derived from ConsumerDisplayName rather than this attribute's own stored slot.
            return obj.getCostCenterDisplayName();
         }


         @Override
         public void put(HourlyChargeVORowImpl obj, Object value) {
            obj.setCostCenterDisplayName((String)value);
         }
      }
      , PlanDisplayName {
         @Override
         public Object get(HourlyChargeVORowImpl obj) {
            // Derived from PlanName rather than this attribute's own stored slot.
            return obj.getPlanDisplayName();
         }


         @Override
         public void put(HourlyChargeVORowImpl obj, Object value) {
            obj.setPlanDisplayName((String)value);
         }
      }
      , DisplayHour {
         @Override
         public Object get(HourlyChargeVORowImpl obj) {
            // Computed from HourOfDay on each read; the value stored through put is not read back
            // here.
            return obj.getDisplayHour();
         }


         @Override
         public void put(HourlyChargeVORowImpl obj, Object value) {
            obj.setDisplayHour((String)value);
         }
      }
      ;
      /**
       * Cache for values(); staticValues fills it on first use so later lookups reuse one array
       * instead of copying a new one each call.
       */
      private static AttributesEnum[] vals = null;
      /**
       * Offset added to every ordinal; with 0 the indices run 0 through 20 for the 21 constants.
       */
      private static final int firstIndex = 0;


      public abstract Object get(HourlyChargeVORowImpl object);


      public abstract void put(HourlyChargeVORowImpl object, Object value);


      /**
       * Example: ChargeAdjustment has ordinal 9, so its index is 0 + 9 = 9.
       */
      public int index() {
         return firstIndex() + ordinal();
      }


      public static final int firstIndex() {
         return firstIndex;
      }


      /**
       * Exclusive upper bound of this row's index range: 0 + 21 = 21. The accessor dispatch uses
       * it to decide whether an index belongs to the enum.
       */
      public static int count() {
         return (firstIndex() + (staticValues().length));
      }


      /**
       * Fills the cache only when it is still null, then returns the same array on every later
       * call.
       */
      public static final AttributesEnum[] staticValues() {
         if (vals == null) {
            vals = AttributesEnum.values();
         }
         return vals;
      }
   }


   /**
    * These constants are computed once, when the class initializes, by calling index() on the enum
    * constant. Each one therefore equals that constant's position in the enum.
    */
   public static final int TARGETNAME = AttributesEnum.TargetName.index();


   public static final int TARGETTYPE = AttributesEnum.TargetType.index();


   public static final int PLANNAME = AttributesEnum.PlanName.index();


   public static final int CONSUMERDISPLAYNAME = AttributesEnum.ConsumerDisplayName.index();


   public static final int HOUROFDAY = AttributesEnum.HourOfDay.index();


   public static final int DAYDATE = AttributesEnum.DayDate.index();


   public static final int USAGE = AttributesEnum.Usage.index();


   public static final int TOTALCHARGE = AttributesEnum.TotalCharge.index();


   public static final int CALCCHARGE = AttributesEnum.CalcCharge.index();


   public static final int CHARGEADJUSTMENT = AttributesEnum.ChargeAdjustment.index();


   public static final int PEAKHOURTYPE = AttributesEnum.PeakHourType.index();


   public static final int PEAKRATETYPE = AttributesEnum.PeakRateType.index();


   public static final int FORMULATYPE = AttributesEnum.FormulaType.index();


   public static final int DEFINEDRATE = AttributesEnum.DefinedRate.index();


   public static final int CHARGERATEUNIT = AttributesEnum.ChargeRateUnit.index();


   public static final int CHARGETIMEUNIT = AttributesEnum.ChargeTimeUnit.index();


   public static final int RATEFACTOR = AttributesEnum.RateFactor.index();


   public static final int TARGETTYPENLS = AttributesEnum.TargetTypeNls.index();


   public static final int COSTCENTERDISPLAYNAME = AttributesEnum.CostCenterDisplayName.index();


   public static final int PLANDISPLAYNAME = AttributesEnum.PlanDisplayName.index();


   public static final int DISPLAYHOUR = AttributesEnum.DisplayHour.index();




   /**
    * <p>Returns the attribute value for the attribute TargetName.</p>
    */
   public String getTargetName() {
      // Reads the stored slot at the TargetName index and casts it to String; an empty slot comes
      // back as null.
      return (String)getAttributeInternal(TARGETNAME);
   }


   /**
    * Sets <code>value</code> as attribute value for TargetName
    */
   public void setTargetName(String value) {
      setAttributeInternal(TARGETNAME, value);
   }


   /**
    * <p>Returns the attribute value for the attribute TargetType.</p>
    */
   public String getTargetType() {
      return (String)getAttributeInternal(TARGETTYPE);
   }


   /**
    * Sets <code>value</code> as attribute value for TargetType
    */
   public void setTargetType(String value) {
      setAttributeInternal(TARGETTYPE, value);
   }


   /**
    * <p>Returns the translated peak or off-peak label for the attribute PeakHourType.</p>
    */
   public String getPeakHourType() {
      // The stored value is a code string; only the exact string "1" counts as peak.
      String peakHourValue = (String)getAttributeInternal(PEAKHOURTYPE);
      // "1" maps to the message under R_PEAK_HOUR. Every other value maps to R_OFFPEAK_HOUR,
      // including null, "0" or "Y", so an unset row shows as off-peak.
      return ("1".equals(peakHourValue))? SummaryHelper.getCatCbaRegionsUiModelMsg("R_PEAK_HOUR") : SummaryHelper.getCatCbaRegionsUiModelMsg("R_OFFPEAK_HOUR");
   }


   /**
    * Sets <code>value</code> as attribute value for PeakHourType
    */
   public void setPeakHourType(String value) {
      setAttributeInternal(PEAKHOURTYPE, value);
   }


   /**
    * <p>Returns the attribute value for the attribute PeakRateType.</p>
    */
   public String getPeakRateType() {
      return (String)getAttributeInternal(PEAKRATETYPE);
   }


   /**
    * Sets <code>value</code> as attribute value for PeakRateType
    */
   public void setPeakRateType(String value) {
      setAttributeInternal(PEAKRATETYPE, value);
   }


   /**
    * <p>Returns the attribute value for the attribute FormulaType.</p>
    */
   public String getFormulaType() {
      return (String)getAttributeInternal(FORMULATYPE);
   }


   /**
    * Sets <code>value</code> as attribute value for FormulaType
    */
   public void setFormulaType(String value) {
      setAttributeInternal(FORMULATYPE, value);
   }


   /**
    * <p>Returns the attribute value for the attribute DefinedRate.</p>
    */
   public String getDefinedRate() {
      return (String)getAttributeInternal(DEFINEDRATE);
   }


   /**
    * Sets <code>value</code> as attribute value for DefinedRate
    */
   public void setDefinedRate(String value) {
      setAttributeInternal(DEFINEDRATE, value);
   }


   /**
    * <p>Returns the attribute value for the attribute ChargeRateUnit.</p>
    */
   public String getChargeRateUnit() {
      return (String)getAttributeInternal(CHARGERATEUNIT);
   }


   /**
    * Sets <code>value</code> as attribute value for ChargeRateUnit
    */
   public void setChargeRateUnit(String value) {
      setAttributeInternal(CHARGERATEUNIT, value);
   }


   /**
    * <p>Returns the attribute value for the attribute ChargeTimeUnit.</p>
    */
   public String getChargeTimeUnit() {
      return (String)getAttributeInternal(CHARGETIMEUNIT);
   }


   /**
    * Sets <code>value</code> as attribute value for ChargeTimeUnit
    */
   public void setChargeTimeUnit(String value) {
      setAttributeInternal(CHARGETIMEUNIT, value);
   }


   /**
    * <p>Returns the attribute value for the attribute RateFactor.</p>
    */
   public BigDecimal getRateFactor() {
      return (BigDecimal)getAttributeInternal(RATEFACTOR);
   }


   /**
    * Sets <code>value</code> as attribute value for RateFactor
    */
   public void setRateFactor(BigDecimal value) {
      setAttributeInternal(RATEFACTOR, value);
   }


   /**
    * <p>Returns the attribute value for the attribute PlanName.</p>
    */
   public String getPlanName() {
      return (String)getAttributeInternal(PLANNAME);
   }


   /**
    * Sets <code>value</code> as attribute value for PlanName
    */
   public void setPlanName(String value) {
      setAttributeInternal(PLANNAME, value);
   }


   /**
    * <p>Returns the attribute value for the attribute ConsumerDisplayName.</p>
    */
   public String getConsumerDisplayName() {
      return (String)getAttributeInternal(CONSUMERDISPLAYNAME);
   }


   /**
    * Sets <code>value</code> as attribute value for ConsumerDisplayName
    */
   public void setConsumerDisplayName(String value) {
      setAttributeInternal(CONSUMERDISPLAYNAME, value);
   }


   /**
    * <p>Returns the attribute value for the attribute HourOfDay.</p>
    */
   public oracle.jbo.domain.Number getHourOfDay() {
      // Returned as oracle.jbo.domain.Number; getDisplayHour calls intValue on it, so a fractional
      // stored hour is truncated there.
      return (oracle.jbo.domain.Number)getAttributeInternal(HOUROFDAY);
   }


   /**
    * Sets <code>value</code> as attribute value for HourOfDay
    */
   public void setHourOfDay(oracle.jbo.domain.Number value) {
      setAttributeInternal(HOUROFDAY, value);
   }


   /**
    * <p>Returns the attribute value for the attribute DayDate.</p>
    */
   public Date getDayDate() {
      return (Date)getAttributeInternal(DAYDATE);
   }


   /**
    * Sets <code>value</code> as attribute value for DayDate
    */
   public void setDayDate(Date value) {
      setAttributeInternal(DAYDATE, value);
   }


   /**
    * <p>Returns the attribute value for the attribute Usage.</p>
    */
   public BigDecimal getUsage() {
      return (BigDecimal)getAttributeInternal(USAGE);
   }


   /**
    * Sets <code>value</code> as attribute value for Usage
    */
   public void setUsage(BigDecimal value) {
      setAttributeInternal(USAGE, value);
   }


   /**
    * <p>Returns the attribute value for the attribute TotalCharge.</p>
    */
   public oracle.jbo.domain.Number getTotalCharge() {
      return (oracle.jbo.domain.Number)getAttributeInternal(TOTALCHARGE);
   }


   /**
    * Sets <code>value</code> as attribute value for TotalCharge
    */
   public void setTotalCharge(oracle.jbo.domain.Number value) {
      setAttributeInternal(TOTALCHARGE, value);
   }


   /**
    * <p>Returns the attribute value for the attribute CalcCharge.</p>
    */
   public BigDecimal getCalcCharge() {
      return (BigDecimal)getAttributeInternal(CALCCHARGE);
   }


   /**
    * Sets <code>value</code> as attribute value for CalcCharge
    */
   public void setCalcCharge(BigDecimal value) {
      setAttributeInternal(CALCCHARGE, value);
   }


   /**
    * <p>Returns the attribute value for the attribute ChargeAdjustment.</p>
    */
   public BigDecimal getChargeAdjustment() {
      return (BigDecimal)getAttributeInternal(CHARGEADJUSTMENT);
   }


   /**
    * Sets <code>value</code> as attribute value for ChargeAdjustment
    */
   public void setChargeAdjustment(BigDecimal value) {
      setAttributeInternal(CHARGEADJUSTMENT, value);
   }


   /**
    * Ignores the TARGETTYPENLS slot and looks up a display name for the current TargetType through
    * CbaUiModelUtil on every read.
    */
   public String getTargetTypeNls() {
      // Uses this.getTargetType(), so the result follows whatever TargetType currently holds.
      return CbaUiModelUtil.getEntityTypeDisplayName(this.getTargetType());
   }


   public void setTargetTypeNls(String value) {
      // Stores into the slot that getTargetTypeNls never reads, so a value set here does not
      // change what the getter returns.
      setAttributeInternal(TARGETTYPENLS, value);
   }


   /**
    * Builds the cost center label from ConsumerDisplayName. Only one special name is replaced by a
    * translated message.
    */
   public String getCostCenterDisplayName() {
      String costCenterName = getConsumerDisplayName();

      // A null consumer name skips the lookup and is returned as null.
      if (costCenterName != null) {
         // Exact, case-sensitive match. "Unassigned Users" becomes the message under
         // Unassigned_Users, while "unassigned users" or any other name is returned unchanged.
         if ("Unassigned Users".equals(costCenterName)) {
            costCenterName = SummaryHelper.getCatCbaRegionsUiModelMsg("Unassigned_Users");
         }
      }

      return costCenterName;
   }


   public void setCostCenterDisplayName(String value) {

      // Writes the COSTCENTERDISPLAYNAME slot, which getCostCenterDisplayName does not read.
      setAttributeInternal(COSTCENTERDISPLAYNAME, value);
   }


   /**
    * Builds the plan label from PlanName, swapping one reserved internal name for a translated
    * message.
    */
   public String getPlanDisplayName() {
      String planName = getPlanName();
      // The null check comes first so equals is never called on null. Only the exact string
      // "BasePlan" is translated, using key BP_PLAN_NAME; any other plan name, and null, pass
      // through as they are.
      if (planName != null && planName.equals("BasePlan")) {
         planName = SummaryHelper.getCatCbaRegionsUiModelMsg("BP_PLAN_NAME");
      }
      return planName;
   }


   public void setPlanDisplayName(String value) {
      // Writes the PLANDISPLAYNAME slot, which getPlanDisplayName does not read.
      setAttributeInternal(PLANDISPLAYNAME, value);
   }


   public String getDisplayHour() {
      // Formats the 0-23 hour of day as a 12-hour clock label
      String displayHour = null;
      // A null HourOfDay leaves displayHour null, so the label is null rather than an error.
      if (getHourOfDay() != null) {
         // The two exact hours 0 and 12 are tested before the general > 11 branch. Without that
         // order, 12 would fall into the next-but-one branch and print "00:00 PM". Midnight prints
         // "12:00 AM".
         if (getHourOfDay().intValue() == 0) {
            displayHour = String.format("%02d", 12).concat(":00 AM");
         } else if (getHourOfDay().intValue() == 12) {
            // Noon keeps its number: 12 gives "12:00 PM".
            displayHour = String.format("%02d", getHourOfDay().intValue()).concat(":00 PM");
         } else if (getHourOfDay().intValue() > 11) {
            // Afternoon hours subtract 12 and pad to two digits, e.g. 15 gives "03:00 PM" and 23
            // gives "11:00 PM".
            displayHour = String.format("%02d", getHourOfDay().intValue() - 12).concat(":00 PM");
         } else {
            // Morning hours 1 to 11 are padded as they are, e.g. 9 gives "09:00 AM".
            displayHour = String.format("%02d", getHourOfDay().intValue()).concat(":00 AM");
         }
      }
      return displayHour;
   }


   public void setDisplayHour(String value) {
      // Writes the DISPLAYHOUR slot, which getDisplayHour recomputes instead of reading.
      setAttributeInternal(DISPLAYHOUR, value);
   }


   /**
    * Dispatches attribute reads in this row's index range to the typed getters.
    */
   @Override
   protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef)
         throws Exception {

      // Indices in [0, 21) belong to the enum and are looked up by position. For example, index 10
      // selects PeakHourType and returns its translated label. Any index outside the range goes to
      // the superclass.
      if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
         return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
      }
      return super.getAttrInvokeAccessor(index, attrDef);
   }


   /**
    * Dispatches attribute writes in this row's index range to the typed setters.
    */
   @Override
   protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef)
         throws Exception {

      if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
         // Passes the value to the matching typed setter, so its cast applies to writes by index
         // too.
         AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
         // Returns here so the superclass accessor does not store the value a second time.
         return;
      }
      super.setAttrInvokeAccessor(index, value, attrDef);
   }
}
