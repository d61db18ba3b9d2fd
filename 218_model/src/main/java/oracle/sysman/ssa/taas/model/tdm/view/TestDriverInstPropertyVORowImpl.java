package oracle.sysman.ssa.taas.model.tdm.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.ssa.taas.model.base.IPropertyRow;

/**
 * <code>TestDriverInstPropertyVORowImpl</code> RowImpl class for TestDriverInstPropertyVO view object.
 * It contains enclosed entity, TestDriverInstPropertyEO.
 */
public class TestDriverInstPropertyVORowImpl extends EMViewRowImpl implements IPropertyRow
{
  /**
   * The constant order defines the attribute indexes 0 to 5. It must match the attribute order of
   * the view object.
   */
  public enum AttributesEnum
  {
    TestDrvInstId
    {
      public Object get(final TestDriverInstPropertyVORowImpl obj)
      {
        return obj.getTestDrvInstId();
      }

      public void put(final TestDriverInstPropertyVORowImpl obj, final Object value)
      {
        obj.setTestDrvInstId((oracle.jbo.domain.Number) value);
      }
    },
    PropName
    {
      public Object get(final TestDriverInstPropertyVORowImpl obj)
      {
        return obj.getPropName();
      }

      public void put(final TestDriverInstPropertyVORowImpl obj, final Object value)
      {
        obj.setPropName((String) value);
      }
    },
    PropType
    {
      public Object get(final TestDriverInstPropertyVORowImpl obj)
      {
        return obj.getPropType();
      }

      public void put(final TestDriverInstPropertyVORowImpl obj, final Object value)
      {
        obj.setPropType((oracle.jbo.domain.Number) value);
      }
    },
    PropValueStr
    {
      public Object get(final TestDriverInstPropertyVORowImpl obj)
      {
        return obj.getPropValueStr();
      }

      public void put(final TestDriverInstPropertyVORowImpl obj, final Object value)
      {
        obj.setPropValueStr((String) value);
      }
    },
    PropValueDate
    {
      public Object get(final TestDriverInstPropertyVORowImpl obj)
      {
        return obj.getPropValueDate();
      }

      public void put(final TestDriverInstPropertyVORowImpl obj, final Object value)
      {
        obj.setPropValueDate((EMDate) value);
      }
    },
    PropValueNumber
    {
      public Object get(final TestDriverInstPropertyVORowImpl obj)
      {
        return obj.getPropValueNumber();
      }

      public void put(final TestDriverInstPropertyVORowImpl obj, final Object value)
      {
        obj.setPropValueNumber((oracle.jbo.domain.Number) value);
      }
    };

    public abstract Object get(final TestDriverInstPropertyVORowImpl object);

    public abstract void put(final TestDriverInstPropertyVORowImpl object, final Object value);

    /**
     * vals is cached without synchronization; concurrent first calls only repeat the values()
     * copy.
     */
    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;

    public int index()
    {
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex()
    {
      return firstIndex;
    }

    public static int count()
    {
      // With firstIndex 0 and six constants, count is 6, so PropValueNumber has index 5, the last
      // valid one.
      return (AttributesEnum.firstIndex() + AttributesEnum.staticValues().length);
    }

    public static AttributesEnum[] staticValues()
    {
      if (vals == null)
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }

  /**
   * These indexes are resolved once when the class loads and are used by every getter and setter
   * below.
   */
  public static final int TESTDRVINSTID = AttributesEnum.TestDrvInstId.index();
  public static final int PROPNAME = AttributesEnum.PropName.index();
  public static final int PROPTYPE = AttributesEnum.PropType.index();
  public static final int PROPVALUESTR = AttributesEnum.PropValueStr.index();
  public static final int PROPVALUEDATE = AttributesEnum.PropValueDate.index();
  public static final int PROPVALUENUMBER = AttributesEnum.PropValueNumber.index();

  /**
   * Gets EMEntityImpl TestDriverInstPropertyEO.
   */
  public EMEntityImpl getTestDriverInstPropertyEO()
  {
    // Index 0 is the only entity in this row, TestDriverInstPropertyEO.
    return (EMEntityImpl) getEntity(0);
  }

  /**
   * Gets the attribute value for TestDrvInstId, using the alias name TestDrvInstId.
   *
   * @return the TestDrvInstId
   */
  public oracle.jbo.domain.Number getTestDrvInstId()
  {
    return (oracle.jbo.domain.Number) getAttributeInternal(TESTDRVINSTID);
  }

  /**
   * Sets <code>value</code> as attribute value for TestDrvInstId using the alias name TestDrvInstId.
   *
   * @param value value to set the TestDrvInstId
   */
  public void setTestDrvInstId(final oracle.jbo.domain.Number value)
  {
    setAttributeInternal(TESTDRVINSTID, value);
  }

  /**
   * Gets the attribute value for PropName using the alias name PropName
   *
   * @return the PropName
   */
  public String getPropName()
  {
    return (String) getAttributeInternal(PROPNAME);
  }

  /**
   * Sets <code>value</code> as attribute value for PropName using the alias name PropName.
   *
   * @param value value to set the PropName
   */
  public void setPropName(final String value)
  {
    setAttributeInternal(PROPNAME, value);
  }

  /**
   * Gets the attribute value for PropType using the alias name PropType
   *
   * @return the PropType
   */
  public oracle.jbo.domain.Number getPropType()
  {
    return (oracle.jbo.domain.Number) getAttributeInternal(PROPTYPE);
  }

  /**
   * Sets <code>value</code> as attribute value for PropType using the alias name PropType.
   *
   * @param value value to set the PropType
   */
  public void setPropType(final oracle.jbo.domain.Number value)
  {
    setAttributeInternal(PROPTYPE, value);
  }

  /**
   * Gets the attribute value for PropValueStr using the alias name PropValueStr
   *
   * @return the PropValueStr
   */
  public String getPropValueStr()
  {
    return (String) getAttributeInternal(PROPVALUESTR);
  }

  /**
   * Sets <code>value</code> as attribute value for PropValueStr using the alias name PropValueStr.
   *
   * @param value value to set the PropValueStr
   */
  public void setPropValueStr(final String value)
  {
    setAttributeInternal(PROPVALUESTR, value);
  }

  /**
   * Gets the attribute value for PropValueDate using the alias name PropValueDate
   *
   * @return the PropValueDate
   */
  public EMDate getPropValueDate()
  {
    // The stored value must be an EMDate, not a java.util.Date;
    // TDMServiceHelper.formatDateToEMDate converts one to the other.
    return (EMDate) getAttributeInternal(PROPVALUEDATE);
  }

  /**
   * Sets <code>value</code> as attribute value for PropValueDate using the alias name PropValueDate.
   *
   * @param value value to set the PropValueDate
   */
  public void setPropValueDate(final EMDate value)
  {
    setAttributeInternal(PROPVALUEDATE, value);
  }

  /**
   * Gets the attribute value for PropValueNumber using the alias name PropValueNumber
   *
   * @return the PropValueNumber
   */
  public oracle.jbo.domain.Number getPropValueNumber()
  {
    return (oracle.jbo.domain.Number) getAttributeInternal(PROPVALUENUMBER);
  }

  /**
   * Sets <code>value</code> as attribute value for PropValueNumber using the alias name PropValueNumber.
   *
   * @param value value to set the PropValueNumber
   */
  public void setPropValueNumber(final oracle.jbo.domain.Number value)
  {
    setAttributeInternal(PROPVALUENUMBER, value);

  }

  /**
   * getAttrInvokeAccessor: generated method. DO NOT MODIFY.
   */
  @Override
  protected Object getAttrInvokeAccessor(final int index, final AttributeDefImpl attrDef) throws Exception
  {
    // Indexes in the range 0 to 5 go to the typed accessors; any others go to the superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: generated method. DO NOT MODIFY.
   */
  @Override
  protected void setAttrInvokeAccessor(final int index, final Object value, final AttributeDefImpl attrDef) throws Exception
  {
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // put casts the value to the attribute type. For example, PropName needs a String, and
      // PropType and PropValueNumber need a jbo Number.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
