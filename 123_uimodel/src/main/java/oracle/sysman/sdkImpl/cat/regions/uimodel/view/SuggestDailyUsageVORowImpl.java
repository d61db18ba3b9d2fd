package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import java.math.BigDecimal;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;

/**
 * Row class that suggests items from average daily usage. Attribute indexes come from the
 * AttributesEnum order, which must match the attribute order the framework uses for this view.
 */
public class SuggestDailyUsageVORowImpl extends EMViewRowImpl 
{
  /**
   * One constant per attribute, in index order. get and put route generic index access to the
   * typed accessors.
   */
  public static enum AttributesEnum
  {
      ItemId
      {
          public Object get(SuggestDailyUsageVORowImpl obj)
          {
              return obj.getItemId();
          }

          public void put(SuggestDailyUsageVORowImpl obj, Object value)
          {
              obj.setItemId((BigDecimal) value);
          }
      },
      ItemName
      {
          public Object get(SuggestDailyUsageVORowImpl obj)
          {
              return obj.getItemName();
          }

          public void put(SuggestDailyUsageVORowImpl obj, Object value)
          {
              obj.setItemName((String) value);
          }
      },
      ItemDisplayName
      {
          public Object get(SuggestDailyUsageVORowImpl obj)
          {
              return obj.getItemDisplayName();
          }

          public void put(SuggestDailyUsageVORowImpl obj, Object value)
          {
              obj.setItemDisplayName((String) value);
          }
      },
      DisplayNameNlsid
      {
          public Object get(SuggestDailyUsageVORowImpl obj)
          {
              return obj.getDisplayNameNlsid();
          }

          public void put(SuggestDailyUsageVORowImpl obj, Object value)
          {
              obj.setDisplayNameNlsid((String) value);
          }
      },
      TargetType
      {
          public Object get(SuggestDailyUsageVORowImpl obj)
          {
              return obj.getTargetType();
          }

          public void put(SuggestDailyUsageVORowImpl obj, Object value)
          {
              obj.setTargetType((String) value);
          }
      },
      ValueAverage
      {
          public Object get(SuggestDailyUsageVORowImpl obj)
          {
              return obj.getValueAverage();
          }

          public void put(SuggestDailyUsageVORowImpl obj, Object value)
          {
              obj.setValueAverage((BigDecimal) value);
          }
      };
      /**
       * Filled once by staticValues(), so that values() is not copied on every dispatch.
       */
      private static AttributesEnum[] vals = null;
      private static final int firstIndex = 0;

      public abstract Object get(SuggestDailyUsageVORowImpl object);
      public abstract void put(SuggestDailyUsageVORowImpl object, Object value);

      public int index()
      {
          return firstIndex() + ordinal();
      }

      public static final int firstIndex()
      {
          return firstIndex;
      }

      /**
       * One past the last valid index: 0 + 6 = 6 here, so the valid indexes are 0 to 5.
       */
      public static int count()
      {
          return firstIndex() + staticValues().length;
      }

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
   * Fixed when the class loads from the enum order. Reordering the constants changes these
   * indexes.
   */
  public static final int ITEMID = AttributesEnum.ItemId.index();
  public static final int ITEMNAME = AttributesEnum.ItemName.index();
  public static final int ITEMDISPLAYNAME = AttributesEnum.ItemDisplayName.index();
  public static final int DISPLAYNAMENLSID = AttributesEnum.DisplayNameNlsid.index();
  public static final int TARGETTYPE = AttributesEnum.TargetType.index();
  public static final int VALUEAVERAGE = AttributesEnum.ValueAverage.index();

  /**
   * This is the default constructor (do not remove)
   */
  public SuggestDailyUsageVORowImpl()
  {
  }

  /**
   * Gets the attribute value for ITEM_ID using the alias name ItemId
   * @return the ITEM_ID
   */
  public BigDecimal getItemId()
  {
      return (BigDecimal) getAttributeInternal(ITEMID);
  }

  /**
   * Sets <code>value</code> as attribute value for ITEM_ID using the alias name ItemId
   * @param value value to set the ITEM_ID
   */
  public void setItemId(BigDecimal value)
  {
      setAttributeInternal(ITEMID, value);
  }

  /**
   * Gets the attribute value for ITEM_NAME using the alias name ItemName
   * @return the ITEM_NAME
   */
  public String getItemName()
  {
      return (String) getAttributeInternal(ITEMNAME);
  }

  /**
   * Sets <code>value</code> as attribute value for ITEM_NAME using the alias name ItemName
   * @param value value to set the ITEM_NAME
   */
  public void setItemName(String value)
  {
      setAttributeInternal(ITEMNAME, value);
  }

  /**
   * Gets the attribute value for DISPLAY_NAME using the alias name ItemDisplayName. Return the localized name if found.
   * @return the DISPLAY_NAME
   */
  public String getItemDisplayName()
  {
	  String dispName = (String) getAttributeInternal(ITEMDISPLAYNAME);
      // The label is built from three attributes of the same row: TargetType, DisplayNameNlsid and
      // the raw display name. The stored name is passed last, and the javadoc gives the localized
      // name, if found, as the result. Reads by index through the enum also return this label, not
      // the raw value.
      return CbaUiModelUtil.getEntityDisplayLabel(getTargetType(), getDisplayNameNlsid(), dispName);
  }

  /**
   * Sets <code>value</code> as attribute value for DISPLAY_NAME using the alias name ItemDisplayName
   * @param value value to set the DISPLAY_NAME
   */
  public void setItemDisplayName(String value)
  {
      setAttributeInternal(ITEMDISPLAYNAME, value);
  }

  /**
   * Gets the attribute value for DISPLAY_NAME_NLSID using the alias name DisplayNameNlsid
   * @return the DISPLAY_NAME_NLSID
   */
  public String getDisplayNameNlsid()
  {
      return (String) getAttributeInternal(DISPLAYNAMENLSID);
  }

  /**
   * Sets <code>value</code> as attribute value for DISPLAY_NAME_NLSID using the alias name DisplayNameNlsid
   * @param value value to set the DISPLAY_NAME_NLSID
   */
  public void setDisplayNameNlsid(String value)
  {
      setAttributeInternal(DISPLAYNAMENLSID, value);
  }

  /**
   * Gets the attribute value for TARGET_TYPE using the alias name TargetType
   * @return the TARGET_TYPE
   */
  public String getTargetType()
  {
      return (String) getAttributeInternal(TARGETTYPE);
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
   * Gets the attribute value for VALUE_AVERAGE using the alias name ValueAverage
   * @return the VALUE_AVERAGE
   */
  public BigDecimal getValueAverage()
  {
      return (BigDecimal) getAttributeInternal(VALUEAVERAGE);
  }

  /**
   * Sets <code>value</code> as attribute value for VALUE_AVERAGE using the alias name ValueAverage
   * @param value value to set the VALUE_AVERAGE
   */
  public void setValueAverage(BigDecimal value)
  {
      setAttributeInternal(VALUEAVERAGE, value);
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
      // Indexes 0 to 5 are handled here; all others go to the superclass.
      if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
      {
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
      // Stores through the typed setter, so each value must already be of the attribute's declared
      // type.
      if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
      {
          AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
          return;
      }
      super.setAttrInvokeAccessor(index, value, attrDef);
      return;
  }
}
