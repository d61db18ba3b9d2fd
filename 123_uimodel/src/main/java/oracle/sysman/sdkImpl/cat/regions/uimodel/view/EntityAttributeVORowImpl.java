/*
 * Backs one view row of per-target attribute data by extending the framework row class and keeping
 * each value in an indexed attribute slot. The nested enum gives each attribute an index from its
 * declaration order and pairs it with a typed getter and setter. The index constants are read from
 * that enum once, at class load. When the framework reads or writes an attribute by index, the two
 * accessor overrides look the index up in the enum and call the matching public method, so the
 * framework sees the computed display-name value. Indices beyond the enum go to the superclass.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import java.math.BigDecimal;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;

public class EntityAttributeVORowImpl extends EMViewRowImpl
{
  /**
   * Each constant's get and put forward to the row's typed accessor, with put casting first; a put
   * with a value of the wrong class fails with ClassCastException, while null passes the cast.
   */
  public enum AttributesEnum
  {
    TargetType
    {
      public Object get(EntityAttributeVORowImpl obj)
      {
        return obj.getTargetType();
      }

      public void put(EntityAttributeVORowImpl obj, Object value)
      {
        obj.setTargetType((String)value);
      }
    }
    ,
    CatTargetGuid
    {
      public Object get(EntityAttributeVORowImpl obj)
      {
        return obj.getCatTargetGuid();
      }

      public void put(EntityAttributeVORowImpl obj, Object value)
      {
        obj.setCatTargetGuid((String)value);
      }
    }
    ,
    TargetName
    {
      public Object get(EntityAttributeVORowImpl obj)
      {
        return obj.getTargetName();
      }

      public void put(EntityAttributeVORowImpl obj, Object value)
      {
        obj.setTargetName((String)value);
      }
    }
    ,
    ItemId
    {
      public Object get(EntityAttributeVORowImpl obj)
      {
        return obj.getItemId();
      }

      public void put(EntityAttributeVORowImpl obj, Object value)
      {
        obj.setItemId((BigDecimal)value);
      }
    }
    ,
    StringValue
    {
      public Object get(EntityAttributeVORowImpl obj)
      {
        return obj.getStringValue();
      }

      public void put(EntityAttributeVORowImpl obj, Object value)
      {
        obj.setStringValue((String)value);
      }
    }
    ,
    Value
    {
      public Object get(EntityAttributeVORowImpl obj)
      {
        return obj.getValue();
      }

      public void put(EntityAttributeVORowImpl obj, Object value)
      {
        obj.setValue((BigDecimal)value);
      }
    }
    ,
    UsageModeId
    {
      public Object get(EntityAttributeVORowImpl obj)
      {
        return obj.getUsageModeId();
      }

      public void put(EntityAttributeVORowImpl obj, Object value)
      {
        obj.setUsageModeId((BigDecimal)value);
      }
    }
    ,
    TargetTypeDisplayName
    {
      public Object get(EntityAttributeVORowImpl obj)
      {
        return obj.getTargetTypeDisplayName();
      }

      public void put(EntityAttributeVORowImpl obj, Object value)
      {
        obj.setTargetTypeDisplayName((String)value);
      }
    };

    public abstract Object get(EntityAttributeVORowImpl object);

    public abstract void put(EntityAttributeVORowImpl object, Object value);

    /**
     * With firstIndex() at 0 the index equals the ordinal, so TargetType is 0 and
     * TargetTypeDisplayName is 7; inserting or reordering constants shifts the index of every
     * constant after it.
     */
    public int index()
    {
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static final int firstIndex()
    {
      return 0;
    }

    /**
     * Gives one past the last dispatched index, here 0 + 8 = 8, which the accessor overrides use
     * as an exclusive upper bound.
     */
    public static int count()
    {
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    /**
     * values() builds a new array on every call, so the first result is cached in vals and reused;
     * all callers share that one array and must not write into it.
     */
    public static final AttributesEnum[] staticValues()
    {
      if (vals == null)
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }

    private static AttributesEnum[] vals = null;
    private static final int firstIndex = 0;

  };

  /**
   * Evaluated once at class load; these are the slot numbers the getters and setters below hand to
   * getAttributeInternal and setAttributeInternal.
   */
  public static final int TARGETTYPE = AttributesEnum.TargetType.index();
  public static final int CATTARGETGUID = AttributesEnum.CatTargetGuid.index();
  public static final int TARGETNAME = AttributesEnum.TargetName.index();
  public static final int ITEMID = AttributesEnum.ItemId.index();
  public static final int STRINGVALUE = AttributesEnum.StringValue.index();
  public static final int VALUE = AttributesEnum.Value.index();
  public static final int USAGEMODEID = AttributesEnum.UsageModeId.index();
  public static final int TARGETTYPEDISPLAYNAME = AttributesEnum.TargetTypeDisplayName.index();

  /**This is the default constructor
   */
  public EntityAttributeVORowImpl()
  {
  }

  /** returns the Target Type for this row
   */
  public String getTargetType()
  {
    return (String)getAttributeInternal(TARGETTYPE);
  }

  /** sets the Target Type for this row
   */
  public void setTargetType(String value)
  {
    setAttributeInternal(TARGETTYPE, value);
  }

  /** returns the guid for this Target
   */
  public String getCatTargetGuid()
  {
    return (String)getAttributeInternal(CATTARGETGUID);
  }

  /** sets the guid for this target
   */
  public void setCatTargetGuid(String value)
  {
    setAttributeInternal(CATTARGETGUID, value);
  }

  /** returns the target name for this row
   */
  public String getTargetName()
  {
    return (String)getAttributeInternal(TARGETNAME);
  }

  /** sets the target name for this row
   */
  public void setTargetName(String value)
  {
    setAttributeInternal(TARGETNAME, value);
  }

  /** returns the internal item id for this row
   */
  public BigDecimal getItemId()
  {
    return (BigDecimal)getAttributeInternal(ITEMID);
  }

  /** sets the internal item id for this row
   */
  public void setItemId(BigDecimal value)
  {
    setAttributeInternal(ITEMID, value);
  }

  /** returns the string value for this row 
   */
  public String getStringValue()
  {
    return (String)getAttributeInternal(STRINGVALUE);
  }

  /** sets the string value for this row
   */
  public void setStringValue(String value)
  {
    setAttributeInternal(STRINGVALUE, value);
  }

  /** returns the numeric value for this row
   */
  public BigDecimal getValue()
  {
    return (BigDecimal)getAttributeInternal(VALUE);
  }

  /** sets the numeric value for this row
   */
  public void setValue(BigDecimal value)
  {
    setAttributeInternal(VALUE, value);
  }

  /** Returns the usage mode Id
   * @return BigDecimal - The usage mode id
   */
  public BigDecimal getUsageModeId()
  {
    return (BigDecimal)getAttributeInternal(USAGEMODEID);
  }

  /** sets the UsageModeId
   */
  public void setUsageModeId(BigDecimal value)
  {
    setAttributeInternal(USAGEMODEID, value);
  }

  /** returns the target type display name, derived from the target type
   */
  public String getTargetTypeDisplayName()
  {
    // Reads no stored slot: the label is derived from the current target type on every call, so a
    // value written by setTargetTypeDisplayName is not what this returns.
    return CbaUiModelUtil.getEntityTypeDisplayName(getTargetType());
  }

  /**
   * Writes slot 7 directly; the enum's put routes framework writes for that index here.
   */
  public void setTargetTypeDisplayName(String value)
  {
    setAttributeInternal(TARGETTYPEDISPLAYNAME, value);
  }

  /**
   * Called for attribute reads by index; for 0 through 7 it subtracts firstIndex (0) to pick the
   * enum constant and calls its get, so index 7 ends in getTargetTypeDisplayName, while any other
   * index falls back to the superclass.
   */
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception
  {
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * Mirrors the read path: an index from 0 through 7 calls the constant's put, which casts and
   * calls the typed setter, and the early return keeps the superclass from handling the same write
   * again.
   */
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception
  {
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
