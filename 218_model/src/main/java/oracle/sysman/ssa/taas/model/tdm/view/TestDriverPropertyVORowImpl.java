package oracle.sysman.ssa.taas.model.tdm.view;

import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.ssa.taas.model.base.IPropertyRow;

/**
 * View row for one test driver property; attribute slots are indexed by AttributesEnum ordinal,
 * and the value is spread across string, date and number columns selected by PropType.
 */
public class TestDriverPropertyVORowImpl extends EMViewRowImpl implements IPropertyRow 
{
  /**
   * Declaration order is the attribute index order: TestDrvId is 0 and PropValueNumber is 6, so
   * inserting or reordering constants shifts every index constant below and must match the view
   * definition.
   */
  public enum AttributesEnum {
  TestDrvId {
     public Object get(TestDriverPropertyVORowImpl object) {
        return object.getTestDrvId();
     }
     public void put(TestDriverPropertyVORowImpl object, Object value) {
        object.setTestDrvId((Number)value);
     }
  },
  Encrypted {
     public Object get(TestDriverPropertyVORowImpl object) {
        return object.getEncrypted();
     }
     public void put(TestDriverPropertyVORowImpl object, Object value) {
        object.setEncrypted((Number)value);
     }
  },
  PropName {
     public Object get(TestDriverPropertyVORowImpl object) {
        return object.getPropName();
     }
     public void put(TestDriverPropertyVORowImpl object, Object value) {
        object.setPropName((String)value);
     }
  },
  PropType {
     public Object get(TestDriverPropertyVORowImpl object) {
        return object.getPropType();
     }
     public void put(TestDriverPropertyVORowImpl object, Object value) {
        object.setPropType((Number)value);
     }
  },
  PropValueStr {
     public Object get(TestDriverPropertyVORowImpl object) {
        return object.getPropValueStr();
     }
     public void put(TestDriverPropertyVORowImpl object, Object value) {
        object.setPropValueStr((String)value);
     }
  },
  PropValueDate {
     public Object get(TestDriverPropertyVORowImpl object) {
        return object.getPropValueDate();
     }
     public void put(TestDriverPropertyVORowImpl object, Object value) {
        object.setPropValueDate((EMDate)value);
     }
  },
  PropValueNumber {
     public Object get(TestDriverPropertyVORowImpl object) {
        return object.getPropValueNumber();
     }
     public void put(TestDriverPropertyVORowImpl object, Object value) {
        object.setPropValueNumber((Number)value);
     }
  };
  /**
   * Filled lazily by staticValues() so values() is cloned only once rather than on each accessor
   * dispatch; a race here only produces an equal copy.
   */
  private static AttributesEnum[] vals = null;;
  /**
   * Offset added to every ordinal; with 0, enum ordinal and attribute index are the same number.
   */
  private static int firstIndex = 0;
  
   public abstract Object get(TestDriverPropertyVORowImpl object);
   public abstract void put(TestDriverPropertyVORowImpl object, Object value);
  
   /**
    * For example PropType has ordinal 3, so index() returns 0 + 3 = 3.
    */
   public int index() {
      return AttributesEnum.firstIndex() + ordinal();
   }
   public static int firstIndex() {
     return firstIndex;
   }
   /**
    * One past the last index owned by this enum, here 0 + 7 = 7; indexes from 7 up go to the
    * superclass.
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
   * These constants are computed once at class load from the enum, so they always agree with the
   * enum order.
   */
  public static final int TESTDRVID = AttributesEnum.TestDrvId.index();
  public static final int ENCRYPTED = AttributesEnum.Encrypted.index();
  public static final int PROPNAME = AttributesEnum.PropName.index();
  public static final int PROPTYPE = AttributesEnum.PropType.index();
  public static final int PROPVALUESTR = AttributesEnum.PropValueStr.index();
  public static final int PROPVALUEDATE = AttributesEnum.PropValueDate.index();
  public static final int PROPVALUENUMBER = AttributesEnum.PropValueNumber.index();



  /**
   * This is the default constructor (do not remove).
   */
  public TestDriverPropertyVORowImpl() {
  }



  /**
   * Gets TestDriverPropertyEO entity object.
   */
  public EMEntityImpl getTestDriverPropertyEO() {
        // Entity slot 0 is the only entity usage shown for this view row.
        return (EMEntityImpl) getEntity(0);
    }


    /**
     * Gets the attribute value for TestDrvId using the alias name TestDrvId.
     */
    public Number getTestDrvId() 
    {
        return (Number)getAttributeInternal(TESTDRVID);
    }

    /**
     * Sets <code>value</code> as the attribute value for TestDrvId using the alias name TestDrvId.
     */
    public void setTestDrvId(Number value) 
    {
        setAttributeInternal(TESTDRVID, value);
    }

    /**
     * Gets the attribute value for Encrypted using the alias name Encrypted.
     */
    public Number getEncrypted() 
    {
        return (Number)getAttributeInternal(ENCRYPTED);
    }

    /**
     * Sets <code>value</code> as the attribute value for Encrypted using the alias name Encrypted.
     */
    public void setEncrypted(Number value) 
    {
        setAttributeInternal(ENCRYPTED, value);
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
       * getAttrInvokeAccessor: generated method. Do not modify.
       */
    @Override
      protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception 
      {
          // Indexes 0 to 6 are answered through the enum's typed getters; anything outside that
          // range falls through to the framework default.
          if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) 
          {
             // Subtracting firstIndex turns the attribute index back into an array position; with
             // firstIndex 0 they are equal.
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
          // Same range check as the getter; put casts the value to the attribute's type, so a
          // value of the wrong class fails with ClassCastException.
          if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) 
          {
             AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
             // Returning here keeps the superclass from also setting the same attribute.
             return;
          }
          super.setAttrInvokeAccessor(index, value, attrDef);
      }

}
