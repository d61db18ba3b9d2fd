package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import java.math.BigDecimal;
import java.text.DateFormat;

import oracle.jbo.RowIterator;
import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;

/***************************************************************
* ViewRow class for the ChargePlanVersionVO view object.
*****************************************************************/

public class ChargePlanVersionVORowImpl extends EMViewRowImpl {

  public enum AttributesEnum {
    PlanId {
      public Object get(ChargePlanVersionVORowImpl obj) {
        return obj.getPlanId();
      }

      public void put(ChargePlanVersionVORowImpl obj, Object value) {
        obj.setPlanId((Number)value);
      }
    },
    PlanVersionId {
      public Object get(ChargePlanVersionVORowImpl obj) {
        return obj.getPlanVersionId();
      }

      public void put(ChargePlanVersionVORowImpl obj, Object value) {
        obj.setPlanVersionId((Number)value);
      }
    },
    StartDate {
      public Object get(ChargePlanVersionVORowImpl obj) {
        return obj.getStartDate();
      }

      public void put(ChargePlanVersionVORowImpl obj, Object value) {
        obj.setStartDate((Date)value);
      }
    },
    EndDate {
      public Object get(ChargePlanVersionVORowImpl obj) {
        return obj.getEndDate();
      }

      public void put(ChargePlanVersionVORowImpl obj, Object value) {
        obj.setEndDate((Date)value);
      }
    },
    UpdatedBy {
      public Object get(ChargePlanVersionVORowImpl obj) {
        return obj.getUpdatedBy();
      }

      public void put(ChargePlanVersionVORowImpl obj, Object value) {
        obj.setUpdatedBy((String)value);
      }
    },
    UpdatedDate {
      public Object get(ChargePlanVersionVORowImpl obj) {
        return obj.getUpdatedDate();
      }

      public void put(ChargePlanVersionVORowImpl obj, Object value) {
        obj.setUpdatedDate((Date)value);
      }
    },
    EndDateValue {
      public Object get(ChargePlanVersionVORowImpl obj) {
        return obj.getEndDateValue();
      }

      public void put(ChargePlanVersionVORowImpl obj, Object value) {
        obj.setEndDateValue((String)value);
      }
    },
    StartDateStr {
      public Object get(ChargePlanVersionVORowImpl obj) {
        return obj.getStartDateStr();
      }

      public void put(ChargePlanVersionVORowImpl obj, Object value) {
        obj.setStartDateStr((String)value);
      }
    },
    EndDateStr {
      public Object get(ChargePlanVersionVORowImpl obj) {
        return obj.getEndDateStr();
      }

      public void put(ChargePlanVersionVORowImpl obj, Object value) {
        obj.setEndDateStr((String)value);
      }
    },
    DisplayEndDateStr {
      public Object get(ChargePlanVersionVORowImpl obj) {
        return obj.getDisplayEndDateStr();
      }

      public void put(ChargePlanVersionVORowImpl obj, Object value) {
        obj.setDisplayEndDateStr((String)value);
      }
    },
    DisplayEndDate {
      public Object get(ChargePlanVersionVORowImpl obj) {
        return obj.getDisplayEndDate();
      }

      public void put(ChargePlanVersionVORowImpl obj, Object value) {
        obj.setDisplayEndDate((Date)value);
      }
    },
    PeakHourSetId {
      public Object get(ChargePlanVersionVORowImpl obj) {
        return obj.getPeakHourSetId();
      }

      public void put(ChargePlanVersionVORowImpl obj, Object value) {
        obj.setPeakHourSetId((BigDecimal)value);
      }
    },
    ChargeItemset {
      public Object get(ChargePlanVersionVORowImpl obj) {
        return obj.getChargeItemset();
      }

      public void put(ChargePlanVersionVORowImpl obj, Object value) {
        // ChargeItemset has no public setter, so the value is written straight to its slot by
        // index.
        obj.setAttributeInternal(index(), value);
      }
    };

    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;

    public abstract Object get(ChargePlanVersionVORowImpl object);

    public abstract void put(ChargePlanVersionVORowImpl object, Object value);

    /**
     * The attribute index is firstIndex plus the enum ordinal, so the order of constants above
     * must match the attribute order of the view definition; reordering or inserting a constant
     * shifts every index after it. With firstIndex 0, PlanId is 0 and ChargeItemset is 12.
     */
    public int index() {
      return firstIndex() + ordinal();
    }
    
    public static int firstIndex() {
      return firstIndex;
    }

    /**
     * One past the last index of this row's attributes; with firstIndex 0 and 13 constants this is
     * 13.
     */
    public static int count() {
      return (firstIndex() + (staticValues().length));
    }
    
    /**
     * Caches values() once, since values() returns a fresh array copy on every call and the
     * accessors below index into it on each attribute read and write.
     */
    public static AttributesEnum[] staticValues() {
      if (vals == null) {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }
  
  /**
   * Index constants are computed from the enum so they always stay in step with its order.
   */
  public static final int PLANID = AttributesEnum.PlanId.index();
  public static final int PLANVERSIONID = AttributesEnum.PlanVersionId.index();
  public static final int STARTDATE = AttributesEnum.StartDate.index();
  public static final int ENDDATE = AttributesEnum.EndDate.index();
  public static final int UPDATEDBY = AttributesEnum.UpdatedBy.index();
  public static final int UPDATEDDATE = AttributesEnum.UpdatedDate.index();
  public static final int ENDDATEVALUE = AttributesEnum.EndDateValue.index();
  public static final int STARTDATESTR = AttributesEnum.StartDateStr.index();
  public static final int ENDDATESTR = AttributesEnum.EndDateStr.index();
  public static final int DISPLAYENDDATESTR = AttributesEnum.DisplayEndDateStr.index();
  public static final int DISPLAYENDDATE = AttributesEnum.DisplayEndDate.index();
  public static final int PEAKHOURSETID = AttributesEnum.PeakHourSetId.index();
  public static final int CHARGEITEMSET = AttributesEnum.ChargeItemset.index();

  /**
   * This is the default constructor.
   */
  public ChargePlanVersionVORowImpl() {
  }

  /**
   * Gets ChargePlanVersionEO entity object.
   * @return the ChargePlanVersionEO
   */
  public EMEntityImpl getChargePlanVersionEO() {
    // This view row is based on a single entity, held at entity slot 0.
    return (EMEntityImpl) getEntity(0);
  }

  /**
   * Gets the attribute value for the attribute PlanId.
   * @return the PlanId
   */
  public Number getPlanId() {
    return (Number)getAttributeInternal(PLANID);
  }

  /**
   * Sets <code>value</code> as attribute value for the attribute PlanId.
   * @param value value to set the  PlanId
   */
  public void setPlanId(Number value) {
    setAttributeInternal(PLANID, value);
  }

  /**
   * Gets the attribute value for the attribute PlanVersionId.
   * @return the PlanVersionId
   */
  public Number getPlanVersionId() {
    return (Number)getAttributeInternal(PLANVERSIONID);
  }

  /**
   * Sets <code>value</code> as attribute value for the attribute PlanVersionId.
   * @param value value to set the  PlanVersionId
   */
  public void setPlanVersionId(Number value) {
    setAttributeInternal(PLANVERSIONID, value);
  }

  /**
   * Gets the attribute value for the attribute StartDate.
   * @return the StartDate
   */
  public Date getStartDate() {
    return (Date)getAttributeInternal(STARTDATE);
  }

  /**
   * Sets <code>value</code> as attribute value for the attribute StartDate.
   * @param value value to set the  StartDate
   */
  public void setStartDate(Date value) {
    setAttributeInternal(STARTDATE, value);
  }

  /**
   * Gets the attribute value for the attribute EndDate.
   * @return the EndDate
   */
  public Date getEndDate() {
    return (Date)getAttributeInternal(ENDDATE);
  }

  /**
   * Sets <code>value</code> as attribute value for the attribute EndDate.
   * @param value value to set the  EndDate
   */
  public void setEndDate(Date value) {
    setAttributeInternal(ENDDATE, value);
  }

  /**
   * Gets the attribute value for the attribute UpdatedBy.
   * @return the UpdatedBy
   */
  public String getUpdatedBy() {
    return (String)getAttributeInternal(UPDATEDBY);
  }

  /**
   * Sets <code>value</code> as attribute value for the attribute UpdatedBy.
   * @param value value to set the  UpdatedBy
   */
  public void setUpdatedBy(String value) {
    setAttributeInternal(UPDATEDBY, value);
  }

  /**
   * Gets the attribute value for the attribute UpdatedDate.
   * @return the UpdatedDate
   */
  public Date getUpdatedDate() {
    return (Date)getAttributeInternal(UPDATEDDATE);
  }

  /**
   * Sets <code>value</code> as attribute value for the attribute UpdatedDate.
   * @param value value to set the  UpdatedDate
   */
  public void setUpdatedDate(Date value) {
    setAttributeInternal(UPDATEDDATE, value);
  }

  /**
   * Gets the attribute value for the attribute EndDateValue.
   * @return the EndDateValue
   */
  public String getEndDateValue() {
    return (String)getAttributeInternal(ENDDATEVALUE);
  }

  /**
   * Sets <code>value</code> as attribute value for the attribute EndDateValue.
   * @param value value to set the  EndDateValue
   */
  public void setEndDateValue(String value) {
    setAttributeInternal(ENDDATEVALUE, value);
  }

  /**
   * Gets the start date formatted for the client locale.
   * @return the StartDateStr
   */
  public String getStartDateStr() {
    // The formatted text is computed from StartDate on each read; the stored StartDateStr value
    // set through setStartDateStr is not what this returns.
    Date ret = (Date)getAttributeInternal(STARTDATE);
    if(ret==null)
        return "";
    DateFormat df = getDateFormat();
    // A row with no StartDate returns an empty string above instead of a formatted date.
    return df.format(ret.getValue());
  }

  private DateFormat getDateFormat(){
      // A new DateFormat is built on every call; DateFormat is not thread-safe, so building one
      // per call avoids sharing one across threads. The format follows the client locale, so the
      // same row can render differently for different users.
      return DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale());
  }
  
  /**
   * Sets <code>value</code> as attribute value for the attribute StartDateStr.
   * @param value value to set the  StartDateStr
   */
  public void setStartDateStr(String value) {
    setAttributeInternal(STARTDATESTR, value);
  }

  /**
   * Gets the end date formatted for the client locale, or the "onwards"
   * message when there is no end date.
   * @return the EndDateStr
   */
  public String getEndDateStr() {
    String retVal = "";
    // Computed from EndDate on each read; the value stored by setEndDateStr is not what this
    // getter returns.
    Date ret = (Date)getAttributeInternal(ENDDATE);
    
    if(ret==null){
        // A null EndDate means the version has no end, so the localized "onwards" text is shown in
        // place of a date.
        retVal = SummaryHelper.getCatCbaRegionsUiModelMsg("EP_ONWARDS");
    }else{
        DateFormat df = getDateFormat();
        retVal = df.format(ret.getValue());
    }

    return retVal;
  }

  /**
   * Sets <code>value</code> as attribute value for the attribute EndDateStr.
   * @param value value to set the  EndDateStr
   */
  public void setEndDateStr(String value) {
    setAttributeInternal(ENDDATESTR, value);
  }

  /**
   * Gets the day before the end date, formatted for the client locale, or
   * the "onwards" message when there is no end date.
   * @return the DisplayEndDateStr
   */
  public String getDisplayEndDateStr() {
    String retVal = "";
    Date ret = (Date)getAttributeInternal(ENDDATE);
    if(ret==null){
        retVal = SummaryHelper.getCatCbaRegionsUiModelMsg("EP_ONWARDS");
    }else{
        // Steps back exactly 86,400,000 ms (24*3600*1000, which fits in int) so the shown date is
        // the last day the version covers rather than the first day of the next one. A fixed
        // 24-hour step does not follow daylight-saving shifts, so near such a change the result
        // can land at a different hour than midnight; the MEDIUM date format still prints only the
        // calendar day.
        ret = new Date(new java.sql.Date(ret.dateValue().getTime()-(24*3600*1000)));
        DateFormat df = getDateFormat();
        retVal = df.format(ret.dateValue());
    }
    return retVal;
  }

  /**
   * Sets <code>value</code> as attribute value for the attribute DisplayEndDateStr.
   * @param value value to set the  DisplayEndDateStr
   */
  public void setDisplayEndDateStr(String value) {
    setAttributeInternal(DISPLAYENDDATESTR, value);
  }

  /**
   * Gets the day before the end date, or null when there is no end date.
   * @return the DisplayEndDate
   */
  public java.sql.Date getDisplayEndDate() {
    Date ret = (Date)getAttributeInternal(ENDDATE);
    if(ret==null)
        return null;
    // Same one-day step back as getDisplayEndDateStr, so the two display attributes agree; returns
    // null rather than the onwards message because this attribute is a date, not text.
    return new java.sql.Date(ret.dateValue().getTime()-(24*3600*1000));
  }

  /**
   * Sets <code>value</code> as attribute value for the attribute DisplayEndDate.
   * @param value value to set the  DisplayEndDate
   */
  public void setDisplayEndDate(Date value) {
    setAttributeInternal(DISPLAYENDDATE, value);
  }

  /**
   * Gets the attribute value for the attribute PeakHourSetId.
   * @return the PeakHourSetId
   */
  public BigDecimal getPeakHourSetId() {
    return (BigDecimal)getAttributeInternal(PEAKHOURSETID);
  }

  /**
   * Sets <code>value</code> as attribute value for the attribute PeakHourSetId.
   * @param value value to set the  PeakHourSetId
   */
  public void setPeakHourSetId(BigDecimal value) {
    setAttributeInternal(PEAKHOURSETID, value);
  }

  /**
   * Gets the view accessor <code>RowIterator</code> ChargeItemset.
   */
  public RowIterator getChargeItemset() {
    return (RowIterator)getAttributeInternal(CHARGEITEMSET);
  }

  /**
   * getAttrInvokeAccessor: dispatches to the accessor of this row's attributes.
   * @param index the index identifying the attribute
   * @param attrDef the attribute
   * @return the attribute value
   * @throws Exception
   */
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception {
    // Indexes in [firstIndex, count) belong to this row and go to the enum's get; anything else
    // falls through to the superclass.
    if (index >= ChargePlanVersionVORowImpl.AttributesEnum.firstIndex() &&
        index < ChargePlanVersionVORowImpl.AttributesEnum.count()) {
      // Subtracting firstIndex turns the attribute index back into an enum ordinal, e.g. index 12
      // with firstIndex 0 picks ChargeItemset.
      return AttributesEnum.staticValues()[index - ChargePlanVersionVORowImpl.AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: dispatches to the mutator of this row's attributes.
   * @param index the index identifying the attribute
   * @param value the value to assign to the attribute
   * @param attrDef the attribute
   * @throws Exception
   */
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception {
    // Same range check as getAttrInvokeAccessor, so reads and writes route by the same rule.
    if (index >= ChargePlanVersionVORowImpl.AttributesEnum.firstIndex() &&
        index < ChargePlanVersionVORowImpl.AttributesEnum.count()) {
      AttributesEnum.staticValues()[index - ChargePlanVersionVORowImpl.AttributesEnum.firstIndex()].put(this, value);
      // Returning here keeps the superclass from also handling an attribute this row has already
      // set.
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
