package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import java.math.BigDecimal;
import java.sql.Date;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;

/**
 * Row class for a view of earlier charge adjustments. Each attribute is reached by an index whose
 * value is fixed by the order of AttributesEnum, so that order must match the attribute order the
 * framework uses for this view.
 */
public class PreviousAdjustmentVORowImpl extends EMViewRowImpl
{
  /**
   * One constant per attribute, in index order. Each constant routes the generic get and put calls
   * to the typed accessor of the row, so any display conversion in a getter also applies to
   * index-based reads.
   */
  public static enum AttributesEnum
  {
      CatTargetGuid
      {
          public Object get(PreviousAdjustmentVORowImpl obj)
          {
              return obj.getCatTargetGuid();
          }

          public void put(PreviousAdjustmentVORowImpl obj, Object value)
          {
              obj.setCatTargetGuid((String) value);
          }
      },
      TargetName
      {
          public Object get(PreviousAdjustmentVORowImpl obj)
          {
              return obj.getTargetName();
          }

          public void put(PreviousAdjustmentVORowImpl obj, Object value)
          {
              obj.setTargetName((String) value);
          }
      },
      TargetType
      {
          public Object get(PreviousAdjustmentVORowImpl obj)
          {
              return obj.getTargetType();
          }

          public void put(PreviousAdjustmentVORowImpl obj, Object value)
          {
              obj.setTargetType((String) value);
          }
      },
      PlanDisplayName
      {
          public Object get(PreviousAdjustmentVORowImpl obj)
          {
              return obj.getPlanDisplayName();
          }

          public void put(PreviousAdjustmentVORowImpl obj, Object value)
          {
              obj.setPlanDisplayName((String) value);
          }
      },
      ConsumerDisplayName
      {
          public Object get(PreviousAdjustmentVORowImpl obj)
          {
              return obj.getConsumerDisplayName();
          }

          public void put(PreviousAdjustmentVORowImpl obj, Object value)
          {
              obj.setConsumerDisplayName((String) value);
          }
      },
      CategoryDisplayName
      {
          public Object get(PreviousAdjustmentVORowImpl obj)
          {
              return obj.getCategoryDisplayName();
          }

          public void put(PreviousAdjustmentVORowImpl obj, Object value)
          {
              obj.setCategoryDisplayName((String) value);
          }
      },
      ItemDisplayName
      {
          public Object get(PreviousAdjustmentVORowImpl obj)
          {
              return obj.getItemDisplayName();
          }

          public void put(PreviousAdjustmentVORowImpl obj, Object value)
          {
              obj.setItemDisplayName((String) value);
          }
      },
      /**
       * The value is cast to BigDecimal on put, so any other numeric type passed in fails with a
       * ClassCastException.
       */
      ChargeAdjustment
      {
          public Object get(PreviousAdjustmentVORowImpl obj)
          {
              return obj.getChargeAdjustment();
          }

          public void put(PreviousAdjustmentVORowImpl obj, Object value)
          {
              obj.setChargeAdjustment((BigDecimal) value);
          }
      },
      Memo
      {
          public Object get(PreviousAdjustmentVORowImpl obj)
          {
              return obj.getMemo();
          }

          public void put(PreviousAdjustmentVORowImpl obj, Object value)
          {
              obj.setMemo((String) value);
          }
      },
      /**
       * DayDate and AdjustmentDate are java.sql.Date, not java.util.Date; put casts to that exact
       * type.
       */
      DayDate
      {
          public Object get(PreviousAdjustmentVORowImpl obj)
          {
              return obj.getDayDate();
          }

          public void put(PreviousAdjustmentVORowImpl obj, Object value)
          {
              obj.setDayDate((Date) value);
          }
      },
      AdjustedBy
      {
          public Object get(PreviousAdjustmentVORowImpl obj)
          {
              return obj.getAdjustedBy();
          }

          public void put(PreviousAdjustmentVORowImpl obj, Object value)
          {
              obj.setAdjustedBy((String) value);
          }
      },
      AdjustmentDate
      {
          public Object get(PreviousAdjustmentVORowImpl obj)
          {
              return obj.getAdjustmentDate();
          }

          public void put(PreviousAdjustmentVORowImpl obj, Object value)
          {
              obj.setAdjustmentDate((Date) value);
          }
      };
      /**
       * Filled on first use by staticValues(). The null check is not synchronized, but values()
       * returns equal contents each time, so a race only builds the array twice.
       */
      private static AttributesEnum[] vals = null;
      /**
       * With an offset of 0, index() equals ordinal(); for example Memo, the ninth constant, has
       * index 8.
       */
      private static final int firstIndex = 0;

      public abstract Object get(PreviousAdjustmentVORowImpl object);
      public abstract void put(PreviousAdjustmentVORowImpl object, Object value);

      /**
       * The index is the position among the constants plus the offset, so inserting or reordering
       * constants shifts every later index.
       */
      public int index()
      {
          return firstIndex() + ordinal();
      }

      public static final int firstIndex()
      {
          return firstIndex;
      }

      /**
       * Returns one past the last valid index: 0 + 12 = 12 here, so the valid indexes are 0 to 11.
       */
      public static int count()
      {
          return firstIndex() + staticValues().length;
      }

      /**
       * Keeps one copy of the constants array, because values() builds a new array on every call.
       */
      public static final AttributesEnum[] staticValues()
      {
          if (vals == null) 
          {
              vals = AttributesEnum.values();
          }
          return vals;
      }
  }

  /**
   * These indexes are computed once, when the class loads, from the enum order. They are the keys
   * used by getAttributeInternal and setAttributeInternal below.
   */
  public static final int CATTARGETGUID = AttributesEnum.CatTargetGuid.index();
  public static final int TARGETNAME = AttributesEnum.TargetName.index();
  public static final int TARGETTYPE = AttributesEnum.TargetType.index();
  public static final int PLANDISPLAYNAME = AttributesEnum.PlanDisplayName.index();
  public static final int CONSUMERDISPLAYNAME = AttributesEnum.ConsumerDisplayName.index();
  public static final int CATEGORYDISPLAYNAME = AttributesEnum.CategoryDisplayName.index();
  public static final int ITEMDISPLAYNAME = AttributesEnum.ItemDisplayName.index();
  public static final int CHARGEADJUSTMENT = AttributesEnum.ChargeAdjustment.index();
  public static final int MEMO = AttributesEnum.Memo.index();
  public static final int DAYDATE = AttributesEnum.DayDate.index();
  public static final int ADJUSTEDBY = AttributesEnum.AdjustedBy.index();
  public static final int ADJUSTMENTDATE = AttributesEnum.AdjustmentDate.index();


  /**
   * This is the default constructor (do not remove)
   */
  public PreviousAdjustmentVORowImpl()
  {
  }

  /**
   * Gets the attribute value for CAT_TARGET_GUID using the alias name CatTargetGuid
   * @return the CAT_TARGET_GUID
   */
  public String getCatTargetGuid()
  {
      return (String) getAttributeInternal(CATTARGETGUID);
  }

  /**
   * Sets <code>value</code> as attribute value for CAT_TARGET_GUID using the alias name CatTargetGuid
   * @param value value to set the CAT_TARGET_GUID
   */
  public void setCatTargetGuid(String value)
  {
      setAttributeInternal(CATTARGETGUID, value);
  }

  /**
   * Gets the attribute value for TARGET_NAME using the alias name TargetName
   * @return the TARGET_NAME
   */
  public String getTargetName()
  {
      return (String) getAttributeInternal(TARGETNAME);
  }

  /**
   * Sets <code>value</code> as attribute value for TARGET_NAME using the alias name TargetName
   * @param value value to set the TARGET_NAME
   */
  public void setTargetName(String value)
  {
      setAttributeInternal(TARGETNAME, value);
  }

  /**
   * Gets the display name of the TARGET_TYPE attribute value (alias name TargetType)
   * @return the display name of the TARGET_TYPE
   */
  public String getTargetType()
  {
      // The value is converted to a display name when read, but the setter stores it as given. A
      // value read here and written back may therefore differ from the stored type.
      return CbaUiModelUtil.getEntityTypeDisplayName((String) getAttributeInternal(TARGETTYPE));
  }

  /**
   * Sets <code>value</code> as attribute value for TARGET_TYPE using the alias name TargetType
   * @param value value to set the TARGET_TYPE
   */
  public void setTargetType(String value)
  {
      setAttributeInternal(TARGETTYPE, value);
  }

  /**
   * Gets the attribute value for PLAN_DISPLAY_NAME using the alias name PlanDisplayName.
   * The base plan is returned under its localized name.
   * @return the PLAN_DISPLAY_NAME
   */
  public String getPlanDisplayName()
  {
	  String planName = (String) getAttributeInternal(PLANDISPLAYNAME);
	  // Only the exact stored string "BasePlan" is replaced with the localized message. Any other
	  // value, including null, is returned unchanged.
	  if (planName!=null && planName.equals("BasePlan")){
		  return SummaryHelper.getCatCbaRegionsUiModelMsg("BP_PLAN_NAME");
	  }
	  else{
		  return planName;
	  }
  }

  /**
   * Sets <code>value</code> as attribute value for PLAN_DISPLAY_NAME using the alias name PlanDisplayName
   * @param value value to set the PLAN_DISPLAY_NAME
   */
  public void setPlanDisplayName(String value)
  {
      setAttributeInternal(PLANDISPLAYNAME, value);
  }

  /**
   * Gets the attribute value for CONSUMER_DISPLAY_NAME using the alias name ConsumerDisplayName.
   * The unassigned users consumer is returned under its localized name.
   * @return the CONSUMER_DISPLAY_NAME
   */
  public String getConsumerDisplayName()
  {    
	String costCenterName = (String) getAttributeInternal(CONSUMERDISPLAYNAME);
	// The null test is redundant, because equals on a literal already returns false for null. Only
	// an exact match on "Unassigned Users" is localized.
	if (costCenterName != null && "Unassigned Users".equals(costCenterName)){
		return SummaryHelper.getCatCbaRegionsUiModelMsg("Unassigned_Users"); 
	}
	else{
		return costCenterName;
	}
  }

  /**
   * Sets <code>value</code> as attribute value for CONSUMER_DISPLAY_NAME using the alias name ConsumerDisplayName
   * @param value value to set the CONSUMER_DISPLAY_NAME
   */
  public void setConsumerDisplayName(String value)
  {
      setAttributeInternal(CONSUMERDISPLAYNAME, value);
  }

  /**
   * Gets the attribute value for CATEGORY_DISPLAY_NAME using the alias name CategoryDisplayName
   * @return the CATEGORY_DISPLAY_NAME
   */
  public String getCategoryDisplayName()
  {
      return (String) getAttributeInternal(CATEGORYDISPLAYNAME);
  }

  /**
   * Sets <code>value</code> as attribute value for CATEGORY_DISPLAY_NAME using the alias name CategoryDisplayName
   * @param value value to set the CATEGORY_DISPLAY_NAME
   */
  public void setCategoryDisplayName(String value)
  {
      setAttributeInternal(CATEGORYDISPLAYNAME, value);
  }

  /**
   * Gets the attribute value for ITEM_DISPLAY_NAME using the alias name ItemDisplayName
   * @return the ITEM_DISPLAY_NAME
   */
  public String getItemDisplayName()
  {
      return (String) getAttributeInternal(ITEMDISPLAYNAME);
  }

  /**
   * Sets <code>value</code> as attribute value for ITEM_DISPLAY_NAME using the alias name ItemDisplayName
   * @param value value to set the ITEM_DISPLAY_NAME
   */
  public void setItemDisplayName(String value)
  {
      setAttributeInternal(ITEMDISPLAYNAME, value);
  }

  /**
   * Gets the attribute value for CHARGE_ADJUSTMENT using the alias name ChargeAdjustment
   * @return the CHARGE_ADJUSTMENT
   */
  public BigDecimal getChargeAdjustment()
  {
      return (BigDecimal) getAttributeInternal(CHARGEADJUSTMENT);
  }

  /**
   * Sets <code>value</code> as attribute value for CHARGE_ADJUSTMENT using the alias name ChargeAdjustment
   * @param value value to set the CHARGE_ADJUSTMENT
   */
  public void setChargeAdjustment(BigDecimal value)
  {
      setAttributeInternal(CHARGEADJUSTMENT, value);
  }

  /**
   * Gets the attribute value for MEMO using the alias name Memo
   * @return the MEMO
   */
  public String getMemo()
  {
      return (String) getAttributeInternal(MEMO);
  }

  /**
   * Sets <code>value</code> as attribute value for MEMO using the alias name Memo
   * @param value value to set the MEMO
   */
  public void setMemo(String value)
  {
      setAttributeInternal(MEMO, value);
  }

  /**
   * Gets the attribute value for DAY_DATE using the alias name DayDate
   * @return the DAY_DATE
   */
  public Date getDayDate()
  {
      return (Date) getAttributeInternal(DAYDATE);
  }

  /**
   * Sets <code>value</code> as attribute value for DAY_DATE using the alias name DayDate
   * @param value value to set the DAY_DATE
   */
  public void setDayDate(Date value)
  {
      setAttributeInternal(DAYDATE, value);
  }

  /**
   * Gets the attribute value for ADJUSTED_BY using the alias name AdjustedBy
   * @return the ADJUSTED_BY
   */
  public String getAdjustedBy()
  {
      return (String) getAttributeInternal(ADJUSTEDBY);
  }

  /**
   * Sets <code>value</code> as attribute value for ADJUSTED_BY using the alias name AdjustedBy
   * @param value value to set the ADJUSTED_BY
   */
  public void setAdjustedBy(String value)
  {
      setAttributeInternal(ADJUSTEDBY, value);
  }

  /**
   * Gets the attribute value for ADJUSTMENT_DATE using the alias name AdjustmentDate
   * @return the ADJUSTMENT_DATE
   */
  public Date getAdjustmentDate()
  {
      return (Date) getAttributeInternal(ADJUSTMENTDATE);
  }

  /**
   * Sets <code>value</code> as attribute value for ADJUSTMENT_DATE using the alias name AdjustmentDate
   * @param value value to set the ADJUSTMENT_DATE
   */
  public void setAdjustmentDate(Date value)
  {
      setAttributeInternal(ADJUSTMENTDATE, value);
  }

  /**
   * getAttrInvokeAccessor: generated method. Do not modify.
   * @param index the index identifying the attribute
   * @param attrDef the attribute
   * @return the attribute value
   * @throws Exception
   */
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception
  {
      // An index inside 0 to count()-1 belongs to this class and is dispatched through the enum.
      // Any other index is passed to the superclass. Reads by index go through the
      // display-converting getters.
      if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
      {
          // Subtracting firstIndex turns the attribute index into an array position; with an
          // offset of 0 they are equal.
          return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
      }
      return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: generated method. Do not modify.
   * @param index the index identifying the attribute
   * @param value the value to assign to the attribute
   * @param attrDef the attribute
   * @throws Exception
   */
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception
  {
      // Same range test as the getter; indexes outside this view are passed to the superclass.
      if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
      {
          // Stores through the typed setter, so a value of the wrong type fails with
          // ClassCastException in the enum's put.
          AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
          return;
      }
      super.setAttrInvokeAccessor(index, value, attrDef);
      return;
  }
}
