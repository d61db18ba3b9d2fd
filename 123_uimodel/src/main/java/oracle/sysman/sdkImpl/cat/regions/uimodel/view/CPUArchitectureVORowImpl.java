package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import java.math.BigDecimal;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;

// ---------------------------------------------------------------------
/**
 *  CPU Architecture type list specific to the
 *  target types. The CPU architecture types may
 *  to mapped to sub types which in turn maps to
 *  target types.
 */
// ---------------------------------------------------------------------
public class CPUArchitectureVORowImpl extends EMViewRowImpl
{
  /**
   * This is the default constructor (do not remove).
   */
  public CPUArchitectureVORowImpl()
  {
  }

  /**
   * Gets the attribute value for ItemId, using the alias name ItemId.
   * @return the ItemId
   */
  public BigDecimal getItemId()
  {
    return (BigDecimal) getAttributeInternal(ITEMID);
  }

  /**
   * Sets <code>value</code> as the attribute value for ItemId.
   * @param value value to set the ItemId
   */
  public void setItemId(BigDecimal value)
  {
    setAttributeInternal(ITEMID, value);
  }

  /**
   * Gets the attribute value for LovValue, using the alias name LovValue.
   * @return the LovValue
   */
  public String getLovValue()
  {
    return (String) getAttributeInternal(LOVVALUE);
  }

  /**
   * Sets <code>value</code> as the attribute value for LovValue.
   * @param value value to set the LovValue
   */
  public void setLovValue(String value)
  {
    setAttributeInternal(LOVVALUE, value);
  }

  /**
   * Gets the attribute value for ItemName, using the alias name ItemName.
   * @return the ItemName
   */
  public String getItemName()
  {
    return (String) getAttributeInternal(ITEMNAME);
  }

  /**
   * Sets <code>value</code> as the attribute value for ItemName.
   * @param value value to set the ItemName
   */
  public void setItemName(String value)
  {
    setAttributeInternal(ITEMNAME, value);
  }

  /**
   * Gets the attribute value for TargetType, using the alias name TargetType.
   * @return the TargetType
   */
  public String getTargetType()
  {
    return (String) getAttributeInternal(TARGETTYPE);
  }

  /**
   * Sets <code>value</code> as the attribute value for TargetType.
   * @param value value to set the TargetType
   */
  public void setTargetType(String value)
  {
    setAttributeInternal(TARGETTYPE, value);
  }

  /**
   * Gets the attribute value for SourceType, using the alias name SourceType.
   * @return the SourceType
   */
  public String getSourceType()
  {
    return (String) getAttributeInternal(SOURCETYPE);
  }

  /**
   * Sets <code>value</code> as the attribute value for SourceType.
   * @param value value to set the SourceType
   */
  public void setSourceType(String value)
  {
    setAttributeInternal(SOURCETYPE, value);
  }

  /**
   * Gets the attribute value for AppType, using the alias name AppType.
   * @return the AppType
   */
  public String getAppType()
  {
    return (String) getAttributeInternal(APPTYPE);
  }

  /**
   * Sets <code>value</code> as the attribute value for AppType.
   * @param value value to set the AppType
   */
  public void setAppType(String value)
  {
    setAttributeInternal(APPTYPE, value);
  }

  /**
   * Gets the attribute value for DisplayValue, using the alias name DisplayValue.
   * @return the DisplayValue
   */
  public String getDisplayValue()
  {
    // DisplayValue is computed from LovValue on every call; a value stored through setDisplayValue
    // is not what this getter returns.
    String value = getLovValue();

    // If the LovValue is empty then fall back to the default message.
    if (value == null || value.trim().length() == 0)
    {
      // A null, empty or whitespace-only LovValue, for example "  ", shows the localized
      // BP_CPU_ARCH_DEFAULT text instead, so the list never shows a blank entry.
      value = SummaryHelper.getCatCbaRegionsUiModelMsg(
        "BP_CPU_ARCH_DEFAULT"
        );
    }
    return value;
  }

  /**
   * Sets <code>value</code> as the attribute value for DisplayValue.
   * @param value value to set the DisplayValue
   */
  public void setDisplayValue(String value)
  {
    setAttributeInternal(DISPLAYVALUE, value);
  }

  /**
   * @param index index of the desired attribute
   * @return the attribute at <code>index</code>
   */
  @Override
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception
  {
    // Indexes from firstIndex up to, but not including, count map to this row's seven attributes;
    // anything else goes to the superclass.
    if ((index >= AttributesEnum.firstIndex()) &&
        (index < AttributesEnum.count()))
    {
      // Array position is the index minus firstIndex, so the enum order must match the view
      // definition's attribute order.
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
    // Same range rule as the getter, so reads and writes cover exactly the same indexes.
    if ((index >= AttributesEnum.firstIndex()) &&
        (index < AttributesEnum.count()))
    {
      // Writes go through the typed setters, which cast the value; a mismatched type throws a
      // ClassCastException.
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
     * Declaration order decides each attribute's index. Moving a constant changes ITEMID through
     * DISPLAYVALUE.
     */
    ItemId {
      public Object get(CPUArchitectureVORowImpl obj)
      {
        return obj.getItemId();
      }

      public void put(CPUArchitectureVORowImpl obj, Object value)
      {
        obj.setItemId((BigDecimal) value);
      }
    },
    LovValue {
      public Object get(CPUArchitectureVORowImpl obj)
      {
        return obj.getLovValue();
      }

      public void put(CPUArchitectureVORowImpl obj, Object value)
      {
        obj.setLovValue((String) value);
      }
    },
    ItemName {
      public Object get(CPUArchitectureVORowImpl obj)
      {
        return obj.getItemName();
      }

      public void put(CPUArchitectureVORowImpl obj, Object value)
      {
        obj.setItemName((String) value);
      }
    },
    TargetType {
      public Object get(CPUArchitectureVORowImpl obj)
      {
        return obj.getTargetType();
      }

      public void put(CPUArchitectureVORowImpl obj, Object value)
      {
        obj.setTargetType((String) value);
      }
    },
    SourceType {
      public Object get(CPUArchitectureVORowImpl obj)
      {
        return obj.getSourceType();
      }

      public void put(CPUArchitectureVORowImpl obj, Object value)
      {
        obj.setSourceType((String) value);
      }
    },
    AppType {
      public Object get(CPUArchitectureVORowImpl obj)
      {
        return obj.getAppType();
      }

      public void put(CPUArchitectureVORowImpl obj, Object value)
      {
        obj.setAppType((String) value);
      }
    },
    DisplayValue {
      public Object get(CPUArchitectureVORowImpl obj)
      {
        return obj.getDisplayValue();
      }

      public void put(CPUArchitectureVORowImpl obj, Object value)
      {
        obj.setDisplayValue((String) value);
      }
    };

    public abstract Object get(CPUArchitectureVORowImpl object);
    public abstract void put(CPUArchitectureVORowImpl object, Object value);

    public int index()
    {
      // With firstIndex 0, ItemId gets index 0 and DisplayValue gets index 6.
      return AttributesEnum.firstIndex() + ordinal();
    }

    /**
     * @return the attribute index of the first attribute defined in this enum
     */
    public static final int firstIndex()
    {
      return firstIndex;
    }

    /**
     * @return the number of attributes defined in this enum
     */
    public static int count()
    {
      // This is an exclusive upper bound: 0 plus 7 constants gives 7.
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }
    private static AttributesEnum[] vals = null;
    private static final int firstIndex = 0;

    public static final AttributesEnum[] staticValues()
    {
      // values() is cached because it copies the array on each call. A race only repeats the copy.
      if (vals == null)
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }
  /**
   * These are derived from the enum at class initialization, so they stay in step with the
   * declaration order.
   */
  public static final int ITEMID = AttributesEnum.ItemId.index();
  public static final int LOVVALUE = AttributesEnum.LovValue.index();
  public static final int ITEMNAME = AttributesEnum.ItemName.index();
  public static final int TARGETTYPE = AttributesEnum.TargetType.index();
  public static final int SOURCETYPE = AttributesEnum.SourceType.index();
  public static final int APPTYPE = AttributesEnum.AppType.index();
  public static final int DISPLAYVALUE = AttributesEnum.DisplayValue.index();
}
