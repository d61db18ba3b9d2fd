package oracle.sysman.ssa.taas.model.tdm.view;

import oracle.jbo.domain.BlobDomain;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.ssa.taas.model.base.IPropertyRow;

/**
 * View row for one property of a test driver type. It mirrors the test driver property row but is
 * keyed by TestDrvTypeId and adds a blob value slot.
 */
public class TestDriverTypePropertyVORowImpl extends EMViewRowImpl implements IPropertyRow 
{
  /**
   * Order fixes the indexes: TestDrvTypeId is 0 and PropValueBlob is 6; any change here has to
   * match the view attribute order.
   */
  public enum AttributesEnum {
  TestDrvTypeId {
     public Object get(TestDriverTypePropertyVORowImpl object) {
        return object.getTestDrvTypeId();
     }
     public void put(TestDriverTypePropertyVORowImpl object, Object value) {
        object.setTestDrvTypeId((Number)value);
     }
  },
  PropName {
     public Object get(TestDriverTypePropertyVORowImpl object) {
        return object.getPropName();
     }
     public void put(TestDriverTypePropertyVORowImpl object, Object value) {
        object.setPropName((String)value);
     }
  },
  PropType {
     public Object get(TestDriverTypePropertyVORowImpl object) {
        return object.getPropType();
     }
     public void put(TestDriverTypePropertyVORowImpl object, Object value) {
        object.setPropType((Number)value);
     }
  },
  PropValueStr {
     public Object get(TestDriverTypePropertyVORowImpl object) {
        return object.getPropValueStr();
     }
     public void put(TestDriverTypePropertyVORowImpl object, Object value) {
        object.setPropValueStr((String)value);
     }
  },
  PropValueDate {
     public Object get(TestDriverTypePropertyVORowImpl object) {
        return object.getPropValueDate();
     }
     public void put(TestDriverTypePropertyVORowImpl object, Object value) {
        object.setPropValueDate((EMDate)value);
     }
  },
  PropValueNumber {
     public Object get(TestDriverTypePropertyVORowImpl object) {
        return object.getPropValueNumber();
     }
     public void put(TestDriverTypePropertyVORowImpl object, Object value) {
        object.setPropValueNumber((Number)value);
     }
  },
  PropValueBlob {
     public Object get(TestDriverTypePropertyVORowImpl object) {
        return object.getPropValueBlob();
     }
     public void put(TestDriverTypePropertyVORowImpl object, Object value) {
        object.setPropValueBlob((BlobDomain)value);
     }
  };
  /**
   * Cached copy of values(), built on first use and shared by every row.
   */
  private static AttributesEnum[] vals = null;;
  private static int firstIndex = 0;
  
   public abstract Object get(TestDriverTypePropertyVORowImpl object);
   public abstract void put(TestDriverTypePropertyVORowImpl object, Object value);
  
   /**
    * For example PropValueBlob has ordinal 6, giving index 0 + 6 = 6.
    */
   public int index() {
      return AttributesEnum.firstIndex() + ordinal();
   }
   public static int firstIndex() {
     return firstIndex;
   }
   /**
    * With seven constants and firstIndex 0 this is 7, the exclusive upper bound used by both
    * accessor dispatchers.
    */
   public static int count() {
     return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
   }
   public static AttributesEnum[] staticValues() {
     if (vals == null) {
        vals = AttributesEnum.values(); 
     }
     return vals;
   }
}
  /**
   * Initialized from the enum at class load, so they track any reordering of the constants.
   */
  public static final int TESTDRVTYPEID = AttributesEnum.TestDrvTypeId.index();
  public static final int PROPNAME = AttributesEnum.PropName.index();
  public static final int PROPTYPE = AttributesEnum.PropType.index();
  public static final int PROPVALUESTR = AttributesEnum.PropValueStr.index();
  public static final int PROPVALUEDATE = AttributesEnum.PropValueDate.index();
  public static final int PROPVALUENUMBER = AttributesEnum.PropValueNumber.index();
  public static final int PROPVALUEBLOB = AttributesEnum.PropValueBlob.index();



  /**
   * This is the default constructor (do not remove).
   */
  public TestDriverTypePropertyVORowImpl() {
  }



  /**
   * Gets TestDriverTypePropertyEO entity object.
   */
  public EMEntityImpl getTestDriverTypePropertyEO() {
        // Only entity usage 0 is read here; the row exposes it as the generic entity type.
        return (EMEntityImpl) getEntity(0);
    }


    /**
     * Gets the attribute value for TestDrvTypeId using the alias name TestDrvTypeId.
     */
    public Number getTestDrvTypeId() 
    {
        return (Number)getAttributeInternal(TESTDRVTYPEID);
    }

    /**
     * Sets <code>value</code> as the attribute value for TestDrvTypeId using the alias name TestDrvTypeId.
     */
    public void setTestDrvTypeId(Number value) 
    {
        setAttributeInternal(TESTDRVTYPEID, value);
    }

    /**
     * Gets the attribute value for PropName using the alias name PropName.
     */
    public String getPropName() 
    {
        return (String)getAttributeInternal(PROPNAME);
    }

    /**
     * Sets <code>value</code> as the attribute value for PropName using the alias name PropName.
     */
    public void setPropName(String value) 
    {
        setAttributeInternal(PROPNAME, value);
    }

    /**
     * Gets the attribute value for PropType using the alias name PropType.
     */
    public Number getPropType() 
    {
        return (Number)getAttributeInternal(PROPTYPE);
    }

    /**
     * Sets <code>value</code> as the attribute value for PropType using the alias name PropType.
     */
    public void setPropType(Number value) 
    {
        setAttributeInternal(PROPTYPE, value);
    }

    /**
     * Gets the attribute value for PropValueStr using the alias name PropValueStr.
     */
    public String getPropValueStr() 
    {
        return (String)getAttributeInternal(PROPVALUESTR);
    }

    /**
     * Sets <code>value</code> as the attribute value for PropValueStr using the alias name PropValueStr.
     */
    public void setPropValueStr(String value) 
    {
        setAttributeInternal(PROPVALUESTR, value);
    }

    /**
     * Gets the attribute value for PropValueDate using the alias name PropValueDate.
     */
    public EMDate getPropValueDate() 
    {
        return (EMDate)getAttributeInternal(PROPVALUEDATE);
    }

    /**
     * Sets <code>value</code> as the attribute value for PropValueDate using the alias name PropValueDate.
     */
    public void setPropValueDate(EMDate value) 
    {
        setAttributeInternal(PROPVALUEDATE, value);
    }

    /**
     * Gets the attribute value for PropValueNumber using the alias name PropValueNumber.
     */
    public Number getPropValueNumber() 
    {
        return (Number)getAttributeInternal(PROPVALUENUMBER);
    }

    /**
     * Sets <code>value</code> as the attribute value for PropValueNumber using the alias name PropValueNumber.
     */
    public void setPropValueNumber(Number value) 
    {
        setAttributeInternal(PROPVALUENUMBER, value);
    }

    /**
     * Gets the attribute value for PropValueBlob using the alias name PropValueBlob.
     */
    public BlobDomain getPropValueBlob() 
    {
        // Holds whatever was set, or null when no blob value is present; the cast fails if another
        // type was stored.
        return (BlobDomain)getAttributeInternal(PROPVALUEBLOB);
    }

    /**
     * Sets <code>value</code> as the attribute value for PropValueBlob using the alias name PropValueBlob.
     */
    public void setPropValueBlob(BlobDomain value) 
    {
        setAttributeInternal(PROPVALUEBLOB, value);
    }

      /**
       * getAttrInvokeAccessor: generated method. Do not modify.
       */
    @Override
      protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception 
      {
          // Indexes 0 to 6 dispatch to the typed getters; others defer to the framework.
          if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) 
          {
             // Position in the cached array equals index minus firstIndex, which is 0 here.
             return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
          }
          return super.getAttrInvokeAccessor(index, attrDef);
      }

    /**
     * setAttrInvokeAccessor: generated method. Do not modify.
     */
      @Override
      protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef)  throws Exception 
      {
          // Only the enum-owned range is handled locally; put casts to the attribute's type, so a
          // mismatched value throws ClassCastException.
          if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) 
          {
             AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
             // Stops the framework from repeating the set for an index already handled.
             return;
          }
          super.setAttrInvokeAccessor(index, value, attrDef);
      }

}
