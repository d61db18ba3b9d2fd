package oracle.sysman.ssa.taas.model.testconsole.entity;

import oracle.jbo.Key;
import oracle.jbo.domain.BlobDomain;
import oracle.jbo.domain.ClobDomain;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;

/**
 *
 * Entity implementation class TrialPropsEOImpl
 */
public class TrialPropsEOImpl extends EMEntityImpl
{
  /**
   * Enum name definitions.
   */
  public enum AttributesEnum
  {
    /**
     * Constant order sets each attribute index as firstIndex plus ordinal and must match the
     * entity definition's attribute order; inserting a constant shifts every later index.
     */
    TrialId
    {
      @Override
      public Object get(TrialPropsEOImpl obj)
      {
        return obj.getTrialId();
      }
      @Override
      public void put(TrialPropsEOImpl obj, Object value)
      {
        obj.setTrialId((oracle.jbo.domain.Number)value);
      }
    }
    ,
    PropName
    {
      @Override
      public Object get(TrialPropsEOImpl obj)
      {
        return obj.getPropName();
      }
      @Override
      public void put(TrialPropsEOImpl obj, Object value)
      {
        obj.setPropName((String)value);
      }
    }
    ,
    PropType
    {
      @Override
      public Object get(TrialPropsEOImpl obj)
      {
        return obj.getPropType();
      }
      @Override
      public void put(TrialPropsEOImpl obj, Object value)
      {
        obj.setPropType((oracle.jbo.domain.Number)value);
      }
    }
    ,
    /**
     * PropValueStr, PropValueDate, PropValueNumber, PropValueClob and PropValueBlob are
     * independent attributes; nothing in this class ties which one is filled to PropType.
     */
    PropValueStr
    {
      @Override
      public Object get(TrialPropsEOImpl obj)
      {
        return obj.getPropValueStr();
      }
      @Override
      public void put(TrialPropsEOImpl obj, Object value)
      {
        obj.setPropValueStr((String)value);
      }
    }
    ,
    PropValueDate
    {
      @Override
      public Object get(TrialPropsEOImpl obj)
      {
        return obj.getPropValueDate();
      }
      @Override
      public void put(TrialPropsEOImpl obj, Object value)
      {
        obj.setPropValueDate((EMDate)value);
      }
    }
    ,
    PropValueNumber
    {
      @Override
      public Object get(TrialPropsEOImpl obj)
      {
        return obj.getPropValueNumber();
      }
      @Override
      public void put(TrialPropsEOImpl obj, Object value)
      {
        obj.setPropValueNumber((oracle.jbo.domain.Number)value);
      }
    }
    ,
    PropValueClob
    {
      @Override
      public Object get(TrialPropsEOImpl obj)
      {
        return obj.getPropValueClob();
      }
      @Override
      public void put(TrialPropsEOImpl obj, Object value)
      {
        obj.setPropValueClob((ClobDomain)value);
      }
    }
    ,
    PropValueBlob
    {
      @Override
      public Object get(TrialPropsEOImpl obj)
      {
        return obj.getPropValueBlob();
      }
      @Override
      public void put(TrialPropsEOImpl obj, Object value)
      {
        obj.setPropValueBlob((BlobDomain)value);
      }
    }
    ,
    /**
     * Encrypted is held as a Number like the other numeric attributes; this class does not
     * interpret its value or act on it when reading or writing the value attributes.
     */
    Encrypted
    {
      @Override
      public Object get(TrialPropsEOImpl obj)
      {
        return obj.getEncrypted();
      }
      @Override
      public void put(TrialPropsEOImpl obj, Object value)
      {
        obj.setEncrypted((oracle.jbo.domain.Number)value);
      }
    }
    ,
    Trial
    {
      @Override
      public Object get(TrialPropsEOImpl obj)
      {
        return obj.getTrial();
      }
      @Override
      public void put(TrialPropsEOImpl obj, Object value)
      {
        obj.setTrial((TrialEOImpl)value);
      }
    }
    /**
     * Ten constants with firstIndex 0 give indexes 0 through 9, so count() is 10.
     */
    ;

    public abstract Object get(TrialPropsEOImpl object);
    public abstract void put(TrialPropsEOImpl object, Object value);

    public int index()
    {
      // For example, PropValueClob has ordinal 6 and therefore index 6, and Trial has index 9.
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex()
    {
      return firstIndex;
    }

    public static int count()
    {
      // count() is an exclusive bound: firstIndex plus the number of constants, 10 here.
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    public static AttributesEnum[] staticValues()
    {
      // The lazy cache has no lock; a race at worst calls values() twice with equal results.
      if (vals == null) 
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }

    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;
  };

  public static final int TRIALID = AttributesEnum.TrialId.index();
  public static final int PROPNAME = AttributesEnum.PropName.index();
  public static final int PROPTYPE = AttributesEnum.PropType.index();
  public static final int PROPVALUESTR = AttributesEnum.PropValueStr.index();
  public static final int PROPVALUEDATE = AttributesEnum.PropValueDate.index();
  public static final int PROPVALUENUMBER = AttributesEnum.PropValueNumber.index();
  public static final int PROPVALUECLOB = AttributesEnum.PropValueClob.index();
  public static final int PROPVALUEBLOB = AttributesEnum.PropValueBlob.index();
  public static final int ENCRYPTED = AttributesEnum.Encrypted.index();
  public static final int TRIAL = AttributesEnum.Trial.index();

  private static EMEntityDefImpl mDefinitionObject;

  /**
   * This is the default constructor.
   */
  public TrialPropsEOImpl()
  {
  }

  /**
   * @return the definition object for this instance class.
   */
  public static synchronized EntityDefImpl getDefinitionObject()
  {
    // The definition object is found by its full name once and reused; the synchronized method
    // keeps the first lookup single.
    if (mDefinitionObject == null) 
    {
      mDefinitionObject = (EMEntityDefImpl)EntityDefImpl.findDefObject("oracle.sysman.ssa.taas.model.testconsole.entity.TrialPropsEO");
    }
    return mDefinitionObject;
  }


  /**
   * Gets the attribute value for TrialId, using the alias name TrialId
   */
  public oracle.jbo.domain.Number getTrialId()
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(TRIALID);
  }

  /**
   * Sets <code>value</code> as the attribute value for TrialId.
   */
  public void setTrialId(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(TRIALID, value);
  }

  /**
   * Gets the attribute value for PropName, using the alias name PropName
   */
  public String getPropName()
  {
    return (String)getAttributeInternal(PROPNAME);
  }

  /**
   * Sets <code>value</code> as the attribute value for PropName.
   */
  public void setPropName(String value)
  {
    setAttributeInternal(PROPNAME, value);
  }

  /**
   * Gets the attribute value for PropType, using the alias name PropType
   */
  public oracle.jbo.domain.Number getPropType()
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(PROPTYPE);
  }

  /**
   * Sets <code>value</code> as the attribute value for PropType.
   */
  public void setPropType(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(PROPTYPE, value);
  }

  /**
   * Gets the attribute value for PropValueStr, using the alias name PropValueStr
   */
  public String getPropValueStr()
  {
    return (String)getAttributeInternal(PROPVALUESTR);
  }

  /**
   * Sets <code>value</code> as the attribute value for PropValueStr.
   */
  public void setPropValueStr(String value)
  {
    setAttributeInternal(PROPVALUESTR, value);
  }

  /**
   * Gets the attribute value for PropValueDate, using the alias name PropValueDate
   */
  public EMDate getPropValueDate()
  {
    return (EMDate)getAttributeInternal(PROPVALUEDATE);
  }

  /**
   * Sets <code>value</code> as the attribute value for PropValueDate.
   */
  public void setPropValueDate(EMDate value)
  {
    setAttributeInternal(PROPVALUEDATE, value);
  }

  /**
   * Gets the attribute value for PropValueNumber, using the alias name PropValueNumber
   */
  public oracle.jbo.domain.Number getPropValueNumber()
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(PROPVALUENUMBER);
  }

  /**
   * Sets <code>value</code> as the attribute value for PropValueNumber.
   */
  public void setPropValueNumber(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(PROPVALUENUMBER, value);
  }

  /**
   * Gets the attribute value for PropValueClob, using the alias name PropValueClob
   */
  public ClobDomain getPropValueClob()
  {
    return (ClobDomain)getAttributeInternal(PROPVALUECLOB);
  }

  /**
   * Sets <code>value</code> as the attribute value for PropValueClob.
   */
  public void setPropValueClob(ClobDomain value)
  {
    setAttributeInternal(PROPVALUECLOB, value);
  }

  /**
   * Gets the attribute value for PropValueBlob, using the alias name PropValueBlob
   */
  public BlobDomain getPropValueBlob()
  {
    return (BlobDomain)getAttributeInternal(PROPVALUEBLOB);
  }

  /**
   * Sets <code>value</code> as the attribute value for PropValueBlob.
   */
  public void setPropValueBlob(BlobDomain value)
  {
    setAttributeInternal(PROPVALUEBLOB, value);
  }

  /**
   * Gets the attribute value for Encrypted, using the alias name Encrypted
   */
  public oracle.jbo.domain.Number getEncrypted()
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(ENCRYPTED);
  }

  /**
   * Sets <code>value</code> as the attribute value for Encrypted.
   */
  public void setEncrypted(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(ENCRYPTED, value);
  }

  /**
   * @param index index of the attribute to get.
   * @return the attribute value
   * @throws Exception
   */
  @Override
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
  {
    // Indexes from firstIndex up to count() minus one map to enum constants; any other index is
    // left to the superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // Subtracting firstIndex gives the array position; with firstIndex 0 index 3 is
      // PropValueStr.
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * @param index index of the attribute to set.
   * @param value value to set the attribute to.
   * @throws Exception
   */
  @Override
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
  {
    // The setter mirrors the getter's range check so both directions dispatch the same indexes.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // Each put casts to its attribute's type, so a mismatched value, such as a String given for
      // PropValueNumber, throws ClassCastException.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }

  /**
   * Gets the associated entity Trial.
   */
  public TrialEOImpl getTrial()
  {
    return (TrialEOImpl)getAttributeInternal(TRIAL);
  }

  /**
   * Sets <code>value</code> as the associated entity Trial.
   * @param value value to set the  Trial
   */
  public void setTrial(TrialEOImpl value)
  {
    setAttributeInternal(TRIAL, value);
  }

  /**
   * @param trialId key constituent
   * @param propName key constituent
   *
   * @return a Key object based on given key constituents.
   */
  public static Key createPrimaryKey(oracle.jbo.domain.Number trialId, String propName)
  {
    // The key is trialId then propName, in that order; swapping them builds a key that matches no
    // row.
    return new Key(new Object [] {trialId, propName });
  }

}
