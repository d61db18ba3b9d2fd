package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.jbo.domain.BlobDomain;
import oracle.jbo.domain.ClobDomain;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.ssa.taas.model.base.IPropertyRow;
import oracle.sysman.ssa.taas.model.testconsole.entity.TrialPropsEOImpl;

/**
 * Property row over TrialPropsEO that satisfies IPropertyRow. Each value has its own typed column,
 * and PropType sits alongside them.
 */
public class TrialPropsVORowImpl extends EMViewRowImpl implements IPropertyRow
{
  /**
   * There are nine attributes, indexed 0 to 8 in enum order. Their order must match the view
   * definition's attribute order.
   */
  public static final int TRIALID = AttributesEnum.TrialId.index();
  public static final int PROPNAME = AttributesEnum.PropName.index();
  public static final int PROPTYPE = AttributesEnum.PropType.index();
  public static final int PROPVALUESTR = AttributesEnum.PropValueStr.index();
  public static final int PROPVALUEDATE = AttributesEnum.PropValueDate.index();
  public static final int PROPVALUENUMBER = AttributesEnum.PropValueNumber.index();
  public static final int PROPVALUECLOB = AttributesEnum.PropValueClob.index();
  public static final int PROPVALUEBLOB = AttributesEnum.PropValueBlob.index();
  public static final int ENCRYPTED = AttributesEnum.Encrypted.index();

  /**
   * The cast to TrialPropsEOImpl assumes that entity usage 0 is TrialPropsEO.
   */
  public TrialPropsEOImpl getTrialPropsEO()
  {
    return (TrialPropsEOImpl) getEntity(0);
  }

  /**
   * 
   * Gets the attribute value for TRIAL_ID using the alias name TrialId
   */
  public oracle.jbo.domain.Number getTrialId()
  {
    return (oracle.jbo.domain.Number) getAttributeInternal(TRIALID);
  }

  /**
   * 
   * Sets <code>value</code> as the attribute value for TRIAL_ID
   */
  public void setTrialId(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(TRIALID, value);
  }

  /**
   * 
   * Gets the attribute value for PROP_NAME using the alias name PropName
   */
  @Override
  public String getPropName()
  {
    return (String) getAttributeInternal(PROPNAME);
  }

  /**
   * 
   * Sets <code>value</code> as the attribute value for PROP_NAME
   */
  @Override
  public void setPropName(String value)
  {
    setAttributeInternal(PROPNAME, value);
  }

  /**
   * 
   * Gets the attribute value for PROP_TYPE using the alias name PropType
   */
  @Override
  public oracle.jbo.domain.Number getPropType()
  {
    return (oracle.jbo.domain.Number) getAttributeInternal(PROPTYPE);
  }

  /**
   * 
   * Sets <code>value</code> as the attribute value for PROP_TYPE
   */
  @Override
  public void setPropType(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(PROPTYPE, value);
  }

  /**
   * 
   * Gets the attribute value for PROP_VALUE_STR using the alias name PropValueStr
   */
  @Override
  public String getPropValueStr()
  {
    return (String) getAttributeInternal(PROPVALUESTR);
  }

  /**
   * 
   * Sets <code>value</code> as the attribute value for PROP_VALUE_STR
   */
  @Override
  public void setPropValueStr(String value)
  {
    setAttributeInternal(PROPVALUESTR, value);
  }

  /**
   * 
   * Gets the attribute value for PROP_VALUE_DATE using the alias name PropValueDate
   */
  @Override
  public EMDate getPropValueDate()
  {
    return (EMDate) getAttributeInternal(PROPVALUEDATE);
  }

  /**
   * 
   * Sets <code>value</code> as the attribute value for PROP_VALUE_DATE
   */
  @Override
  public void setPropValueDate(EMDate value)
  {
    setAttributeInternal(PROPVALUEDATE, value);
  }

  /**
   * 
   * Gets the attribute value for PROP_VALUE_NUMBER using the alias name PropValueNumber
   */
  @Override
  public oracle.jbo.domain.Number getPropValueNumber()
  {
    return (oracle.jbo.domain.Number) getAttributeInternal(PROPVALUENUMBER);
  }

  /**
   * 
   * Sets <code>value</code> as the attribute value for PROP_VALUE_NUMBER
   */
  @Override
  public void setPropValueNumber(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(PROPVALUENUMBER, value);
  }

  /**
   * 
   * Gets the attribute value for PROP_VALUE_CLOB using the alias name PropValueClob
   */
  public ClobDomain getPropValueClob()
  {
    // The CLOB and BLOB accessors are not part of IPropertyRow, which is why they carry no
    // @Override.
    return (ClobDomain) getAttributeInternal(PROPVALUECLOB);
  }

  /**
   * 
   * Sets <code>value</code> as the attribute value for PROP_VALUE_CLOB
   */
  public void setPropValueClob(ClobDomain value)
  {
    setAttributeInternal(PROPVALUECLOB, value);
  }

  /**
   * 
   * Gets the attribute value for PROP_VALUE_BLOB using the alias name PropValueBlob
   */
  public BlobDomain getPropValueBlob()
  {
    return (BlobDomain) getAttributeInternal(PROPVALUEBLOB);
  }

  /**
   * 
   * Sets <code>value</code> as the attribute value for PROP_VALUE_BLOB
   */
  public void setPropValueBlob(BlobDomain value)
  {
    setAttributeInternal(PROPVALUEBLOB, value);
  }

  /**
   * 
   * Gets the attribute value for ENCRYPTED using the alias name Encrypted
   */
  public oracle.jbo.domain.Number getEncrypted()
  {
    // Encrypted is stored as a Number, not a boolean. This row does not read or interpret its
    // value.
    return (oracle.jbo.domain.Number) getAttributeInternal(ENCRYPTED);
  }

  /**
   * 
   * Sets <code>value</code> as the attribute value for ENCRYPTED
   */
  public void setEncrypted(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(ENCRYPTED, value);
  }

  /**
   * getAttrInvokeAccessor: generated method. Used to invoke generated attribute getters by attribute index.
   */
  @Override
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
  {
    // The accepted range is firstIndex to firstIndex plus 9, exclusive. Indexes outside it are
    // handled by the superclass.
    if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count())
    {
      // The array slot is the index minus firstIndex. For example, index 6 maps to PropValueClob.
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: generated method. Used to invoke generated attribute setters by attribute index.
   */
  @Override
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
  {
    if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count())
    {
      // The early return prevents the superclass from setting the value again.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }

  public enum AttributesEnum
  {
    TrialId
    {
      @Override
      public Object get(TrialPropsVORowImpl obj)
      {
        return obj.getTrialId();
      }

      @Override
      public void put(TrialPropsVORowImpl obj, Object value)
      {
        obj.setTrialId((oracle.jbo.domain.Number) value);
      }
    },
    PropName
    {
      @Override
      public Object get(TrialPropsVORowImpl obj)
      {
        return obj.getPropName();
      }

      @Override
      public void put(TrialPropsVORowImpl obj, Object value)
      {
        obj.setPropName((String) value);
      }
    },
    PropType
    {
      @Override
      public Object get(TrialPropsVORowImpl obj)
      {
        return obj.getPropType();
      }

      @Override
      public void put(TrialPropsVORowImpl obj, Object value)
      {
        obj.setPropType((oracle.jbo.domain.Number) value);
      }
    },
    PropValueStr
    {
      @Override
      public Object get(TrialPropsVORowImpl obj)
      {
        return obj.getPropValueStr();
      }

      @Override
      public void put(TrialPropsVORowImpl obj, Object value)
      {
        obj.setPropValueStr((String) value);
      }
    },
    PropValueDate
    {
      @Override
      public Object get(TrialPropsVORowImpl obj)
      {
        return obj.getPropValueDate();
      }

      @Override
      public void put(TrialPropsVORowImpl obj, Object value)
      {
        obj.setPropValueDate((EMDate) value);
      }
    },
    PropValueNumber
    {
      @Override
      public Object get(TrialPropsVORowImpl obj)
      {
        return obj.getPropValueNumber();
      }

      @Override
      public void put(TrialPropsVORowImpl obj, Object value)
      {
        obj.setPropValueNumber((oracle.jbo.domain.Number) value);
      }
    },
    PropValueClob
    {
      @Override
      public Object get(TrialPropsVORowImpl obj)
      {
        return obj.getPropValueClob();
      }

      @Override
      public void put(TrialPropsVORowImpl obj, Object value)
      {
        obj.setPropValueClob((ClobDomain) value);
      }
    },
    PropValueBlob
    {
      @Override
      public Object get(TrialPropsVORowImpl obj)
      {
        return obj.getPropValueBlob();
      }

      @Override
      public void put(TrialPropsVORowImpl obj, Object value)
      {
        obj.setPropValueBlob((BlobDomain) value);
      }
    },
    Encrypted
    {
      @Override
      public Object get(TrialPropsVORowImpl obj)
      {
        return obj.getEncrypted();
      }

      @Override
      public void put(TrialPropsVORowImpl obj, Object value)
      {
        obj.setEncrypted((oracle.jbo.domain.Number) value);
      }
    };

    public abstract Object get(TrialPropsVORowImpl object);

    public abstract void put(TrialPropsVORowImpl object, Object value);

    /**
     * The index is firstIndex plus the ordinal, so the enum order defines every public index
     * constant.
     */
    public int index()
    {
      return firstIndex() + ordinal();
    }

    public static int firstIndex()
    {
      return firstIndex;
    }

    public static int count()
    {
      return firstIndex() + staticValues().length;
    }

    /**
     * The values() array is cached after the first call to avoid a fresh copy on each accessor
     * dispatch.
     */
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
     * Zero places this row's attributes at the start of the attribute list.
     */
    private static int firstIndex = 0;
  }

}
