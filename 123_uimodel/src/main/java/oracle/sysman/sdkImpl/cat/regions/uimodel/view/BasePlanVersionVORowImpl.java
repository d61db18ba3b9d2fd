package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.DateFormat;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;

// ---------------------------------------------------------------------
/**
 *  For displaying in the selected Compliance Standard
 *  table.
 */
// ---------------------------------------------------------------------
public class BasePlanVersionVORowImpl extends EMViewRowImpl
{
  /**
   * This is the default constructor (do not remove).
   */
  public BasePlanVersionVORowImpl()
  {
  }

  /**
   * Gets the attribute value for EndDate, using the alias name EndDate.
   * @return the EndDate
   */
  public Date getEndDate()
  {
    return (Date) getAttributeInternal(ENDDATE);
  }

  /**
   * Sets <code>value</code> as the attribute value for EndDate.
   * @param value value to set the EndDate
   */
  public void setEndDate(Date value)
  {
    setAttributeInternal(ENDDATE, value);
  }

  /**
   * Gets the attribute value for LastUpdatedBy, using the alias name LastUpdatedBy.
   * @return the LastUpdatedBy
   */
  public String getLastUpdatedBy()
  {
    return (String) getAttributeInternal(LASTUPDATEDBY);
  }

  /**
   * Sets <code>value</code> as the attribute value for LastUpdatedBy.
   * @param value value to set the LastUpdatedBy
   */
  public void setLastUpdatedBy(String value)
  {
    setAttributeInternal(LASTUPDATEDBY, value);
  }

  /**
   * Gets the attribute value for LastUpdatedDate, using the alias name LastUpdatedDate.
   * @return the LastUpdatedDate
   */
  public Date getLastUpdatedDate()
  {
    return (Date) getAttributeInternal(LASTUPDATEDDATE);
  }

  /**
   * Sets <code>value</code> as the attribute value for LastUpdatedDate.
   * @param value value to set the LastUpdatedDate
   */
  public void setLastUpdatedDate(Date value)
  {
    setAttributeInternal(LASTUPDATEDDATE, value);
  }

  /**
   * Gets the attribute value for PlanVersionId, using the alias name PlanVersionId.
   * @return the PlanVersionId
   */
  public BigDecimal getPlanVersionId()
  {
    return (BigDecimal) getAttributeInternal(PLANVERSIONID);
  }

  /**
   * Sets <code>value</code> as the attribute value for PlanVersionId.
   * @param value value to set the PlanVersionId
   */
  public void setPlanVersionId(BigDecimal value)
  {
    setAttributeInternal(PLANVERSIONID, value);
  }

  /**
   * Gets the attribute value for StartDate, using the alias name StartDate.
   * @return the StartDate
   */
  public Date getStartDate()
  {
    return (Date) getAttributeInternal(STARTDATE);
  }

  /**
   * Sets <code>value</code> as the attribute value for StartDate.
   * @param value value to set the StartDate
   */
  public void setStartDate(Date value)
  {
    setAttributeInternal(STARTDATE, value);
  }

  /**
   * Gets the attribute value for PlanId1, using the alias name PlanId1.
   * @return the PlanId1
   */
  public BigDecimal getPlanId1()
  {
    return (BigDecimal) getAttributeInternal(PLANID1);
  }

  /**
   * Sets <code>value</code> as the attribute value for PlanId1.
   * @param value value to set the PlanId1
   */
  public void setPlanId1(BigDecimal value)
  {
    setAttributeInternal(PLANID1, value);
  }

  /**
   * Gets the attribute value for PlanName, using the alias name PlanName.
   * @return the PlanName
   */
  public String getPlanName()
  {
    // PlanId1 is unboxed without a null check, so a row whose PlanId1 is null throws a
    // NullPointerException here. A plan id of exactly 1 always shows the localized BP_PLAN_NAME
    // message instead of the stored PlanName.
    if (getPlanId1().intValue() == 1)
    {
      return SummaryHelper.getCatCbaRegionsUiModelMsg("BP_PLAN_NAME");
    }
    // The stored PlanName is returned only when the plan id is not 1.
    return (String) getAttributeInternal(PLANNAME);
  }

  /**
   * Sets <code>value</code> as the attribute value for PlanName.
   * @param value value to set the PlanName
   */
  public void setPlanName(String value)
  {
    setAttributeInternal(PLANNAME, value);
  }

  /**
   * Gets the String representation of attribute value for StartDateStr, using the alias name StartDateStr.
   * @return the StartDateStr
   */
  public String getStartDateStr()
  {
    // The string is derived from StartDate on every call, so whatever was stored through
    // setStartDateStr is never what this getter returns.
    Object sDate = getAttributeInternal(STARTDATE);

    if (sDate == null)
    {
      // A row with no start date yields null rather than an empty string.
      return null;
    }
    Date ret = (Date) sDate;
    // MEDIUM style in the client locale, so the same date renders differently per user, for
    // example "Jan 5, 2024" in US English.
    DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM,
                                               NLSUtil.getClientLocale());

    return df.format(ret);
  }

  /**
   * Sets <code>value</code> as the attribute value for StartDateStr.
   * @param value value to set the StartDateStr
   */
  public void setStartDateStr(String value)
  {
    setAttributeInternal(STARTDATESTR, value);
  }

  /**
   * Gets the attribute value for EndDateValue, using the alias name EndDateValue.
   * @return the EndDateValue
   */
  public String getEndDateValue()
  {
    String retVal = null;
    Date ret = null;
    // The display value is derived from EndDate on every call; the value stored through
    // setEndDateValue is not read back here.
    Object eDate = getAttributeInternal(ENDDATE);

    if (eDate != null)
    {
      ret = (Date) eDate;
    }
    // A missing end date means the version has no end, so the localized EP_ONWARDS text is shown
    // in place of a date.
    if (ret == null)
    {
      retVal = SummaryHelper.getCatCbaRegionsUiModelMsg("EP_ONWARDS");
    }
    else
    {
      // Formatted like the start date, MEDIUM style in the client locale, so both columns look
      // alike.
      DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM,
                                                 NLSUtil.getClientLocale());
      retVal = df.format(ret);
    }
    return retVal;
  }

  /**
   * Sets <code>value</code> as the attribute value for EndDateValue.
   * @param value value to set the EndDateValue
   */
  public void setEndDateValue(String value)
  {
    setAttributeInternal(ENDDATEVALUE, value);
  }

  /**
   * @param index index of the desired attribute
   * @return the attribute at <code>index</code>
   */
  @Override
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception
  {
    // Indexes from firstIndex up to, but not including, count belong to this row's own attributes.
    // Any other index is left to the superclass.
    if ((index >= AttributesEnum.firstIndex()) &&
        (index < AttributesEnum.count()))
    {
      // The index is shifted by firstIndex into the enum array. This relies on the enum
      // declaration order matching the attribute order of the view definition.
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * @param index index of the desired attribute
   * @param value value to sets the attribute at <code>index</code>
   * @param attrDef
   */
  @Override
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception
  {
    if ((index >= AttributesEnum.firstIndex()) &&
        (index < AttributesEnum.count()))
    {
      // Writes go through the typed setters, so a value of the wrong class fails with a
      // ClassCastException inside put.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this,
                                                                             value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }

  /** Enumeration of attribute indices.
   */
  public enum AttributesEnum
  {
    /**
     * Declaration order sets each attribute's index through ordinal(). Reordering or inserting
     * constants shifts every index constant below.
     */
    EndDate {
      public Object get(BasePlanVersionVORowImpl obj)
      {
        return obj.getEndDate();
      }

      public void put(BasePlanVersionVORowImpl obj, Object value)
      {
        obj.setEndDate((Date) value);
      }
    },
    LastUpdatedBy {
      public Object get(BasePlanVersionVORowImpl obj)
      {
        return obj.getLastUpdatedBy();
      }

      public void put(BasePlanVersionVORowImpl obj, Object value)
      {
        obj.setLastUpdatedBy((String) value);
      }
    },
    LastUpdatedDate {
      public Object get(BasePlanVersionVORowImpl obj)
      {
        return obj.getLastUpdatedDate();
      }

      public void put(BasePlanVersionVORowImpl obj, Object value)
      {
        obj.setLastUpdatedDate((Date) value);
      }
    },
    PlanVersionId {
      public Object get(BasePlanVersionVORowImpl obj)
      {
        return obj.getPlanVersionId();
      }

      public void put(BasePlanVersionVORowImpl obj, Object value)
      {
        obj.setPlanVersionId((BigDecimal) value);
      }
    },
    StartDate {
      public Object get(BasePlanVersionVORowImpl obj)
      {
        return obj.getStartDate();
      }

      public void put(BasePlanVersionVORowImpl obj, Object value)
      {
        obj.setStartDate((Date) value);
      }
    },
    PlanId1 {
      public Object get(BasePlanVersionVORowImpl obj)
      {
        return obj.getPlanId1();
      }

      public void put(BasePlanVersionVORowImpl obj, Object value)
      {
        obj.setPlanId1((BigDecimal) value);
      }
    },
    PlanName {
      public Object get(BasePlanVersionVORowImpl obj)
      {
        return obj.getPlanName();
      }

      public void put(BasePlanVersionVORowImpl obj, Object value)
      {
        obj.setPlanName((String) value);
      }
    },
    StartDateStr {
      public Object get(BasePlanVersionVORowImpl obj)
      {
        return obj.getStartDateStr();
      }

      public void put(BasePlanVersionVORowImpl obj, Object value)
      {
        obj.setStartDateStr((String) value);
      }
    },
    EndDateValue {
      public Object get(BasePlanVersionVORowImpl obj)
      {
        return obj.getEndDateValue();
      }

      public void put(BasePlanVersionVORowImpl obj, Object value)
      {
        obj.setEndDateValue((String) value);
      }
    };

    public abstract Object get(BasePlanVersionVORowImpl object);
    public abstract void put(BasePlanVersionVORowImpl object, Object value);

    public int index()
    {
      // Index equals the offset plus the declaration position; with firstIndex 0 the EndDate index
      // is 0 and EndDateValue is 8.
      return AttributesEnum.firstIndex() + ordinal();
    }

    /**
     * @return the attribute index of the first attribute defined in this enum
     */
    public static int firstIndex()
    {
      return firstIndex;
    }

    /**
     * @return the number of attributes defined in this enum
     */
    public static int count()
    {
      // This is an exclusive upper bound, not a plain count: firstIndex plus 9 constants gives 9.
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }
    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;

    public static AttributesEnum[] staticValues()
    {
      // The values() array is cached lazily because values() returns a new copy each call. The
      // unsynchronized check at worst builds the array twice.
      if (vals == null)
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }
  /**
   * These constants are computed from the enum at class initialization, so they always track the
   * enum order.
   */
  public static final int ENDDATE = AttributesEnum.EndDate.index();
  public static final int LASTUPDATEDBY = AttributesEnum.LastUpdatedBy.index();
  public static final int LASTUPDATEDDATE = AttributesEnum.LastUpdatedDate.index();
  public static final int PLANVERSIONID = AttributesEnum.PlanVersionId.index();
  public static final int STARTDATE = AttributesEnum.StartDate.index();
  public static final int PLANID1 = AttributesEnum.PlanId1.index();
  public static final int PLANNAME = AttributesEnum.PlanName.index();
  public static final int STARTDATESTR = AttributesEnum.StartDateStr.index();
  public static final int ENDDATEVALUE = AttributesEnum.EndDateValue.index();
}
