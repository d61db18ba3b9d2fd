package oracle.sysman.ssa.taas.model.environment.view;

import oracle.jbo.RowIterator;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.ViewDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.ssa.taas.model.setup.eo.ApplicationEOImpl;

/**
 * Row for the EnvironmentVO variant that also carries property columns; its own attributes are
 * numbered after all attributes inherited from EnvironmentVO.
 */
public class EnvironmentVOPropQueryRowImpl extends EnvironmentVORowImpl
{
  /**
   * AttributesEnum: enum for identifying attributes and accessors, numbered after those of EnvironmentVO.
   */
  public enum AttributesEnum
  {
    EnvId1 {
      public Object get(EnvironmentVOPropQueryRowImpl obj)
      {
        return obj.getEnvId1();
      }

      public void put(EnvironmentVOPropQueryRowImpl obj, Object value)
      {
        obj.setEnvId1((oracle.jbo.domain.Number)value);
      }
    }
    ,
    PropName {
      public Object get(EnvironmentVOPropQueryRowImpl obj)
      {
        return obj.getPropName();
      }

      public void put(EnvironmentVOPropQueryRowImpl obj, Object value)
      {
        obj.setPropName((String)value);
      }
    }
    ,
    PropType {
      public Object get(EnvironmentVOPropQueryRowImpl obj)
      {
        return obj.getPropType();
      }

      public void put(EnvironmentVOPropQueryRowImpl obj, Object value)
      {
        obj.setPropType((oracle.jbo.domain.Number)value);
      }
    }
    ,
    PropValueDate {
      public Object get(EnvironmentVOPropQueryRowImpl obj)
      {
        return obj.getPropValueDate();
      }

      public void put(EnvironmentVOPropQueryRowImpl obj, Object value)
      {
        obj.setPropValueDate((EMDate)value);
      }
    }
    ,
    PropValueNumber {
      public Object get(EnvironmentVOPropQueryRowImpl obj)
      {
        return obj.getPropValueNumber();
      }

      public void put(EnvironmentVOPropQueryRowImpl obj, Object value)
      {
        obj.setPropValueNumber((oracle.jbo.domain.Number)value);
      }
    }
    ,
    PropValueStr {
      public Object get(EnvironmentVOPropQueryRowImpl obj)
      {
        return obj.getPropValueStr();
      }

      public void put(EnvironmentVOPropQueryRowImpl obj, Object value)
      {
        obj.setPropValueStr((String)value);
      }
    }
    ,
    EnvPropertyForEnvPropQuery {
      public Object get(EnvironmentVOPropQueryRowImpl obj)
      {
        return obj.getEnvPropertyForEnvPropQuery();
      }

      public void put(EnvironmentVOPropQueryRowImpl obj, Object value)
      {
        // Writes straight through setAttributeInternal because this accessor has no typed setter;
        // index() is this constant's own attribute index.
        obj.setAttributeInternal(index(), value);
      }
    }
    ;
    /**
     * Each constant's get and put take this row type, so the constants can't be shared with the
     * enum of EnvironmentVORowImpl even though the names overlap.
     */
    public abstract Object get(EnvironmentVOPropQueryRowImpl object);

    public abstract void put(EnvironmentVOPropQueryRowImpl object, Object value);

    public int index()
    {
      // Offset from firstIndex, so with EnvironmentVO ending at N, EnvId1 gets N and
      // EnvPropertyForEnvPropQuery gets N plus 6.
      return firstIndex() + ordinal();
    }

    public static int firstIndex()
    {
      return firstIndex;
    }

    public static int count()
    {
      // Exclusive upper bound of this class's own indexes; everything below firstIndex belongs to
      // the parent row.
      return firstIndex() + staticValues().length;
    }

    public static AttributesEnum[] staticValues()
    {
      if (vals == null)
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }

    private static AttributesEnum[] vals = null;
    /**
     * Starts numbering after the attribute count of EnvironmentVO, so indexes do not collide with
     * the parent's; the string must name that view definition exactly.
     */
    private static int firstIndex = ViewDefImpl.getMaxAttrConst("oracle.sysman.ssa.taas.model.environment.view.EnvironmentVO");
  }

  /**
   * Fixed at class load from the enum offsets; the constants named PROPNAME and so on hide the
   * parent's constants of the same name, if any, and hold different indexes.
   */
  public static final int ENVID1 = AttributesEnum.EnvId1.index();
  public static final int PROPNAME = AttributesEnum.PropName.index();
  public static final int PROPTYPE = AttributesEnum.PropType.index();
  public static final int PROPVALUEDATE = AttributesEnum.PropValueDate.index();
  public static final int PROPVALUENUMBER = AttributesEnum.PropValueNumber.index();
  public static final int PROPVALUESTR = AttributesEnum.PropValueStr.index();
  public static final int ENVPROPERTYFORENVPROPQUERY = AttributesEnum.EnvPropertyForEnvPropQuery.index();

  /**
   * This is the default constructor.
   */
  public EnvironmentVOPropQueryRowImpl()
  {
  }

  /**
   * Gets EnvironmentEO entity object.
   * @return the EnvironmentEO
   */
  public EMEntityImpl getEnvironmentEO()
  {
    // Entity usages are fixed by position: 0 environment, 1 application, 2 source type, 3
    // property; changing the view's usage order breaks these casts.
    return (EMEntityImpl) getEntity(0);
  }

  /**
   * Gets ApplicationEO entity object.
   * @return the ApplicationEO
   */
  public oracle.sysman.ssa.taas.model.setup.eo.ApplicationEOImpl getApplicationEO()
  {
    // This usage is cast to the concrete ApplicationEOImpl rather than EMEntityImpl, so the view's
    // second entity usage must be that class.
    return (oracle.sysman.ssa.taas.model.setup.eo.ApplicationEOImpl) getEntity(1);
  }

  /**
   * Gets EnvSourceTypeEO entity object.
   * @return the EnvSourceTypeEO
   */
  public EMEntityImpl getEnvSourceTypeEO()
  {
    return (EMEntityImpl) getEntity(2);
  }

  /**
   * Gets EnvironmentPropertyEO entity object.
   * @return the EnvironmentPropertyEO
   */
  public EMEntityImpl getEnvironmentPropertyEO()
  {
    return (EMEntityImpl) getEntity(3);
  }

  /**
   * Gets the attribute value for the attribute EnvId1.
   * @return the EnvId1
   */
  public oracle.jbo.domain.Number getEnvId1()
  {
    return (oracle.jbo.domain.Number) getAttributeInternal(ENVID1);
  }

  /**
   * Sets <code>value</code> as attribute value for the attribute EnvId1.
   * @param value value to set the  EnvId1
   */
  public void setEnvId1(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(ENVID1, value);
  }

  /**
   * Gets the attribute value for the attribute PropName.
   * @return the PropName
   */
  public String getPropName()
  {
    return (String) getAttributeInternal(PROPNAME);
  }

  /**
   * Sets <code>value</code> as attribute value for the attribute PropName.
   * @param value value to set the  PropName
   */
  public void setPropName(String value)
  {
    setAttributeInternal(PROPNAME, value);
  }

  /**
   * Gets the attribute value for the attribute PropType.
   * @return the PropType
   */
  public oracle.jbo.domain.Number getPropType()
  {
    return (oracle.jbo.domain.Number) getAttributeInternal(PROPTYPE);
  }

  /**
   * Sets <code>value</code> as attribute value for the attribute PropType.
   * @param value value to set the  PropType
   */
  public void setPropType(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(PROPTYPE, value);
  }

  /**
   * Gets the attribute value for the attribute PropValueDate.
   * @return the PropValueDate
   */
  public EMDate getPropValueDate()
  {
    return (EMDate) getAttributeInternal(PROPVALUEDATE);
  }

  /**
   * Sets <code>value</code> as attribute value for the attribute PropValueDate.
   * @param value value to set the  PropValueDate
   */
  public void setPropValueDate(EMDate value)
  {
    setAttributeInternal(PROPVALUEDATE, value);
  }

  /**
   * Gets the attribute value for the attribute PropValueNumber.
   * @return the PropValueNumber
   */
  public oracle.jbo.domain.Number getPropValueNumber()
  {
    return (oracle.jbo.domain.Number) getAttributeInternal(PROPVALUENUMBER);
  }

  /**
   * Sets <code>value</code> as attribute value for the attribute PropValueNumber.
   * @param value value to set the  PropValueNumber
   */
  public void setPropValueNumber(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(PROPVALUENUMBER, value);
  }

  /**
   * Gets the attribute value for the attribute PropValueStr.
   * @return the PropValueStr
   */
  public String getPropValueStr()
  {
    return (String) getAttributeInternal(PROPVALUESTR);
  }

  /**
   * Sets <code>value</code> as attribute value for the attribute PropValueStr.
   * @param value value to set the  PropValueStr
   */
  public void setPropValueStr(String value)
  {
    setAttributeInternal(PROPVALUESTR, value);
  }

  /**
   * Gets the <code>RowIterator</code> EnvPropertyForEnvPropQuery.
   */
  public RowIterator getEnvPropertyForEnvPropQuery()
  {
    // The stored value for this accessor attribute is expected to be a RowIterator over the
    // related property rows.
    return (RowIterator) getAttributeInternal(ENVPROPERTYFORENVPROPQUERY);
  }

  /**
   * Gets the environment properties through EnvPropertyForEnvPropQuery.
   */
  public RowIterator getEnvironmentProperties()
  {
    // Alias kept so callers can fetch properties without naming the accessor attribute.
    return getEnvPropertyForEnvPropQuery();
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
    // Indexes below firstIndex fall through to EnvironmentVORowImpl, which dispatches the
    // inherited attributes.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // Subtracting firstIndex gives the enum position; index firstIndex plus 1 maps to PropName.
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
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      // Returns so the value is not also passed to the parent mutator.
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
