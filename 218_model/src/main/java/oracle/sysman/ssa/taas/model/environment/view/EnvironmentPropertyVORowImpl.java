package oracle.sysman.ssa.taas.model.environment.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.ssa.taas.model.base.IPropertyRow;

/**
 * Row class for the EnvironmentProperty view; each attribute is read and written by its position
 * in AttributesEnum, so the enum order must match the attribute order of the view definition.
 */
public class EnvironmentPropertyVORowImpl extends EMViewRowImpl implements IPropertyRow
{
  /**
   * AttributesEnum: enum for identifying attributes and accessors.
   */
  public enum AttributesEnum
  {
    EnvId {
      public Object get(EnvironmentPropertyVORowImpl obj)
      {
        return obj.getEnvId();
      }

      public void put(EnvironmentPropertyVORowImpl obj, Object value)
      {
        obj.setEnvId((oracle.jbo.domain.Number)value);
      }
    }
    ,
    PropName {
      public Object get(EnvironmentPropertyVORowImpl obj)
      {
        return obj.getPropName();
      }

      public void put(EnvironmentPropertyVORowImpl obj, Object value)
      {
        obj.setPropName((String)value);
      }
    }
    ,
    PropType {
      public Object get(EnvironmentPropertyVORowImpl obj)
      {
        return obj.getPropType();
      }

      public void put(EnvironmentPropertyVORowImpl obj, Object value)
      {
        obj.setPropType((oracle.jbo.domain.Number)value);
      }
    }
    ,
    PropValueStr {
      public Object get(EnvironmentPropertyVORowImpl obj)
      {
        return obj.getPropValueStr();
      }

      public void put(EnvironmentPropertyVORowImpl obj, Object value)
      {
        obj.setPropValueStr((String)value);
      }
    }
    ,
    PropValueDate {
      public Object get(EnvironmentPropertyVORowImpl obj)
      {
        return obj.getPropValueDate();
      }

      public void put(EnvironmentPropertyVORowImpl obj, Object value)
      {
        obj.setPropValueDate((EMDate)value);
      }
    }
    ,
    PropValueNumber {
      public Object get(EnvironmentPropertyVORowImpl obj)
      {
        return obj.getPropValueNumber();
      }

      public void put(EnvironmentPropertyVORowImpl obj, Object value)
      {
        obj.setPropValueNumber((oracle.jbo.domain.Number)value);
      }
    }
    ;
    public abstract Object get(EnvironmentPropertyVORowImpl object);

    public abstract void put(EnvironmentPropertyVORowImpl object, Object value);

    public int index()
    {
      // Position is firstIndex plus declaration order; with firstIndex 0, EnvId is 0 and
      // PropValueNumber is 5, so reordering constants shifts every index.
      return firstIndex() + ordinal();
    }

    public static int firstIndex()
    {
      return firstIndex;
    }

    public static int count()
    {
      // One past the last index owned here: with firstIndex 0 and six constants this is 6, the
      // exclusive upper bound used by the accessor dispatch.
      return firstIndex() + staticValues().length;
    }

    public static AttributesEnum[] staticValues()
    {
      // values() returns a new array on every call, so the array is cached once; concurrent first
      // calls may each build one, which is harmless since the contents match.
      if (vals == null)
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }

    private static AttributesEnum[] vals = null;
    /**
     * Zero because this row extends no row class with attributes of its own to number after.
     */
    private static int firstIndex = 0;
  }

  /**
   * These constants are fixed at class load from the enum order and are the indexes passed to
   * getAttributeInternal and setAttributeInternal below.
   */
  public static final int ENVID = AttributesEnum.EnvId.index();
  public static final int PROPNAME = AttributesEnum.PropName.index();
  public static final int PROPTYPE = AttributesEnum.PropType.index();
  public static final int PROPVALUESTR = AttributesEnum.PropValueStr.index();
  public static final int PROPVALUEDATE = AttributesEnum.PropValueDate.index();
  public static final int PROPVALUENUMBER = AttributesEnum.PropValueNumber.index();

  /**
   * This is the default constructor.
   */
  public EnvironmentPropertyVORowImpl()
  {
  }


  /**
   * Gets EnvironmentPropertyEO entity object.
   * @return the EnvironmentPropertyEO
   */
  public EMEntityImpl getEnvironmentPropertyEO()
  {
    // Index 0 is the only entity usage of this view; the cast assumes that usage is backed by an
    // EMEntityImpl.
    return (EMEntityImpl) getEntity(0);
  }

  /**
   * Gets the attribute value for EnvId using the alias name EnvId.
   * @return the EnvId
   */
  public oracle.jbo.domain.Number getEnvId()
  {
    return (oracle.jbo.domain.Number) getAttributeInternal(ENVID);
  }

  /**
   * Sets <code>value</code> as the attribute value for EnvId using the alias name EnvId.
   * @param value value to set the EnvId
   */
  public void setEnvId(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(ENVID, value);
  }

  /**
   * Gets the attribute value for PropName using the alias name PropName.
   * @return the PropName
   */

  public String getPropName()
  {
    return (String) getAttributeInternal(PROPNAME);
  }

  /**
   * Sets <code>value</code> as the attribute value for PropName using the alias name PropName.
   * @param value value to set the PropName
   */
  public void setPropName(String value)
  {
    setAttributeInternal(PROPNAME, value);
  }

  /**
   * Gets the attribute value for PropType using the alias name PropType.
   * @return the PropType
   */

  public oracle.jbo.domain.Number getPropType()
  {
    return (oracle.jbo.domain.Number) getAttributeInternal(PROPTYPE);
  }

  /**
   * Sets <code>value</code> as the attribute value for PropType using the alias name PropType.
   * @param value value to set the PropType
   */
  public void setPropType(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(PROPTYPE, value);
  }

  /**
   * Gets the attribute value for PropValueStr using the alias name PropValueStr.
   * @return the PropValueStr
   */

  public String getPropValueStr()
  {
    return (String) getAttributeInternal(PROPVALUESTR);
  }

  /**
   * Sets <code>value</code> as the attribute value for PropValueStr using the alias name PropValueStr.
   * @param value value to set the PropValueStr
   */
  public void setPropValueStr(String value)
  {
    setAttributeInternal(PROPVALUESTR, value);
  }

  /**
   * Gets the attribute value for PropValueDate using the alias name PropValueDate.
   * @return the PropValueDate
   */

  public EMDate getPropValueDate()
  {
    return (EMDate) getAttributeInternal(PROPVALUEDATE);
  }

  /**
   * Sets <code>value</code> as the attribute value for PropValueDate using the alias name PropValueDate.
   * @param value value to set the PropValueDate
   */
  public void setPropValueDate(EMDate value)
  {
    setAttributeInternal(PROPVALUEDATE, value);
  }

  /**
   * Gets the attribute value for PropValueNumber using the alias name PropValueNumber.
   * @return the PropValueNumber
   */

  public oracle.jbo.domain.Number getPropValueNumber()
  {
    return (oracle.jbo.domain.Number) getAttributeInternal(PROPVALUENUMBER);
  }

  /**
   * Sets <code>value</code> as the attribute value for PropValueNumber using the alias name PropValueNumber.
   * @param value value to set the PropValueNumber
   */
  public void setPropValueNumber(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(PROPVALUENUMBER, value);
  }

  /**
   * getAttrInvokeAccessor: dispatches to the accessor of this row's own attributes.
   * @param index the index identifying the attribute
   * @param attrDef the attribute
   * @return the attribute value
   * @throws Exception
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
  {
    // Only indexes inside this enum's range are handled here; anything else, including a negative
    // index, goes to the superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // Subtracting firstIndex turns the attribute index into the enum position, e.g. index 3 maps
      // to PropValueStr.
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: dispatches to the mutator of this row's own attributes.
   * @param index the index identifying the attribute
   * @param value the value to assign to the attribute
   * @param attrDef the attribute
   * @throws Exception
   */
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef)
    throws Exception
  {
    // Same range test as the getter, so reads and writes always resolve to the same enum constant.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      // Returns early so the superclass mutator does not also apply the value.
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
