package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import java.math.BigDecimal;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;

/**
 * Row class that suggests target attributes for items. Attribute indexes follow the AttributesEnum
 * order, which must match the attribute order the framework uses for this view.
 */
public class SuggestTargetAttrsVORowImpl extends EMViewRowImpl 
{
  /**
   * One constant per attribute, in index order. Each get and put casts to the type of the matching
   * accessor.
   */
  public static enum AttributesEnum
  {
      CatTargetGuid
      {
          public Object get(SuggestTargetAttrsVORowImpl obj)
          {
              return obj.getCatTargetGuid();
          }

          public void put(SuggestTargetAttrsVORowImpl obj, Object value)
          {
              obj.setCatTargetGuid((String) value);
          }
      },
      TargetType
      {
          public Object get(SuggestTargetAttrsVORowImpl obj)
          {
              return obj.getTargetType();
          }

          public void put(SuggestTargetAttrsVORowImpl obj, Object value)
          {
              obj.setTargetType((String) value);
          }
      },
      ItemId
      {
          public Object get(SuggestTargetAttrsVORowImpl obj)
          {
              return obj.getItemId();
          }

          public void put(SuggestTargetAttrsVORowImpl obj, Object value)
          {
              obj.setItemId((BigDecimal) value);
          }
      },
      StringValue
      {
          public Object get(SuggestTargetAttrsVORowImpl obj)
          {
              return obj.getStringValue();
          }

          public void put(SuggestTargetAttrsVORowImpl obj, Object value)
          {
              obj.setStringValue((String) value);
          }
      },
      ItemName
      {
          public Object get(SuggestTargetAttrsVORowImpl obj)
          {
              return obj.getItemName();
          }

          public void put(SuggestTargetAttrsVORowImpl obj, Object value)
          {
              obj.setItemName((String) value);
          }
      },
      ItemDisplayName
      {
          public Object get(SuggestTargetAttrsVORowImpl obj)
          {
              return obj.getItemDisplayName();
          }

          public void put(SuggestTargetAttrsVORowImpl obj, Object value)
          {
              obj.setItemDisplayName((String) value);
          }
      },
      DisplayNameNlsid
      {
          public Object get(SuggestTargetAttrsVORowImpl obj)
          {
              return obj.getDisplayNameNlsid();
          }

          public void put(SuggestTargetAttrsVORowImpl obj, Object value)
          {
              obj.setDisplayNameNlsid((String) value);
          }
      },
      /**
       * Despite its name, this attribute holds a BigDecimal, and put casts to BigDecimal.
       */
      StringAttribute
      {
          public Object get(SuggestTargetAttrsVORowImpl obj)
          {
              return obj.getStringAttribute();
          }

          public void put(SuggestTargetAttrsVORowImpl obj, Object value)
          {
              obj.setStringAttribute((BigDecimal) value);
          }
      },
      /**
       * The value is stored and cast as Integer, not BigDecimal like the other numeric attributes
       * here; a BigDecimal passed to put fails.
       */
      CanItemsetCondition
      {
          public Object get(SuggestTargetAttrsVORowImpl obj)
          {
              return obj.getCanItemsetCondition();
          }

          public void put(SuggestTargetAttrsVORowImpl obj, Object value)
          {
              obj.setCanItemsetCondition((Integer) value);
          }
      };
      /**
       * Filled once by staticValues(), so that values() is not copied on every dispatch.
       */
      private static AttributesEnum[] vals = null;
      private static final int firstIndex = 0;

      public abstract Object get(SuggestTargetAttrsVORowImpl object);
      public abstract void put(SuggestTargetAttrsVORowImpl object, Object value);

      public int index()
      {
          return firstIndex() + ordinal();
      }

      public static final int firstIndex()
      {
          return firstIndex;
      }

      /**
       * One past the last valid index: 0 + 9 = 9 here, so the valid indexes are 0 to 8.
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
   * Fixed when the class loads from the enum order. Inserting a constant shifts every later index.
   */
  public static final int CATTARGETGUID = AttributesEnum.CatTargetGuid.index();
  public static final int TARGETTYPE = AttributesEnum.TargetType.index();
  public static final int ITEMID = AttributesEnum.ItemId.index();
  public static final int STRINGVALUE = AttributesEnum.StringValue.index();
  public static final int ITEMNAME = AttributesEnum.ItemName.index();
  public static final int ITEMDISPLAYNAME = AttributesEnum.ItemDisplayName.index();
  public static final int DISPLAYNAMENLSID = AttributesEnum.DisplayNameNlsid.index();
  public static final int STRINGATTRIBUTE = AttributesEnum.StringAttribute.index();
  public static final int CANITEMSETCONDITION = AttributesEnum.CanItemsetCondition.index();

  /**
   * This is the default constructor (do not remove)
   */
  public SuggestTargetAttrsVORowImpl()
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
   * Gets the attribute value for STRING_VALUE using the alias name StringValue
   * @return the STRING_VALUE
   */
  public String getStringValue()
  {
      return (String) getAttributeInternal(STRINGVALUE);
  }

  /**
   * Sets <code>value</code> as attribute value for STRING_VALUE using the alias name StringValue
   * @param value value to set the STRING_VALUE
   */
  public void setStringValue(String value)
  {
      setAttributeInternal(STRINGVALUE, value);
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
	  // The label depends on TargetType and DisplayNameNlsid from the same row, and the stored
	  // name is passed as the last argument. The setter stores the raw value, so a value read here
	  // may differ from what was written.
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
   * Gets the attribute value for STRING_ATTRIBUTE using the alias name StringAttribute
   * @return the STRING_ATTRIBUTE
   */
  public BigDecimal getStringAttribute()
  {
      return (BigDecimal) getAttributeInternal(STRINGATTRIBUTE);
  }

  /**
   * Sets <code>value</code> as attribute value for STRING_ATTRIBUTE using the alias name StringAttribute
   * @param value value to set the STRING_ATTRIBUTE
   */
  public void setStringAttribute(BigDecimal value)
  {
      setAttributeInternal(STRINGATTRIBUTE, value);
  }

  /**
   * Gets the attribute value for CAN_ITEMSET_CONDITION using the alias name CanItemsetCondition
   * @return the CAN_ITEMSET_CONDITION
   */
  public Integer getCanItemsetCondition()
  {
      return (Integer) getAttributeInternal(CANITEMSETCONDITION);
  }

  /**
   * Sets <code>value</code> as attribute value for CAN_ITEMSET_CONDITION using the alias name CanItemsetCondition
   * @param value value to set the CAN_ITEMSET_CONDITION
   */
  public void setCanItemsetCondition(Integer value)
  {
      setAttributeInternal(CANITEMSETCONDITION, value);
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
      // Indexes 0 to 8 are dispatched through the enum; all others go to the superclass.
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
      // Stores through the typed setter; a value of the wrong type fails with ClassCastException
      // in put.
      if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
      {
          AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
          return;
      }
      super.setAttrInvokeAccessor(index, value, attrDef);
      return;
  }
}
