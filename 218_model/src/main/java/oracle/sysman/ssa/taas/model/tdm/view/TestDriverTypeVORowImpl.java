package oracle.sysman.ssa.taas.model.tdm.view;

import oracle.jbo.RowIterator;
import oracle.jbo.domain.DBSequence;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.ssa.taas.model.ttm.entity.TestTypeEOImpl;

/**
 * View row joining two entity usages: slot 0 is the test driver type and slot 1 is the test type.
 * It also exposes three detail row iterators for the master-detail links.
 */
public class TestDriverTypeVORowImpl extends EMViewRowImpl 
{
  /**
   * Order sets the attribute indexes from TestDrvTypeId at 0 to TestDriverParam at 8. The three
   * link accessors take the last three slots, 6 to 8.
   */
  public enum AttributesEnum {
  TestDrvTypeId {
     public Object get(TestDriverTypeVORowImpl object) {
        return object.getTestDrvTypeId();
     }
     public void put(TestDriverTypeVORowImpl object, Object value) {
        // The key is a DBSequence, so a value of any other type fails this cast.
        object.setTestDrvTypeId((DBSequence)value);
     }
  },
  TestDrvTypeName {
     public Object get(TestDriverTypeVORowImpl object) {
        return object.getTestDrvTypeName();
     }
     public void put(TestDriverTypeVORowImpl object, Object value) {
        object.setTestDrvTypeName((String)value);
     }
  },
  TestTypeId {
     public Object get(TestDriverTypeVORowImpl object) {
        return object.getTestTypeId();
     }
     public void put(TestDriverTypeVORowImpl object, Object value) {
        object.setTestTypeId((Number)value);
     }
  },
  TestTypeName {
     public Object get(TestDriverTypeVORowImpl object) {
        return object.getTestTypeName();
     }
     public void put(TestDriverTypeVORowImpl object, Object value) {
        object.setTestTypeName((String)value);
     }
  },
  /**
   * A second attribute bound to TestTypeId under the alias TestTypeId1, held at index 4 separately
   * from TestTypeId at index 2.
   */
  TestTypeId1 {
     public Object get(TestDriverTypeVORowImpl object) {
        return object.getTestTypeId1();
     }
     public void put(TestDriverTypeVORowImpl object, Object value) {
        object.setTestTypeId1((Number)value);
     }
  },
  Status {
     public Object get(TestDriverTypeVORowImpl object) {
        return object.getStatus();
     }
     public void put(TestDriverTypeVORowImpl object, Object value) {
        object.setStatus((Number)value);
     }
  },
  TestDriver {
     public Object get(TestDriverTypeVORowImpl object) {
        return object.getTestDriver();
     }
     public void put(TestDriverTypeVORowImpl object, Object value) {
        // Link attributes have no typed setter, so the value is stored directly at this constant's
        // own index, 6.
        object.setAttributeInternal(index(), value);
     }
  },
  TestDriverTypeProperty {
     public Object get(TestDriverTypeVORowImpl object) {
        return object.getTestDriverTypeProperty();
     }
     public void put(TestDriverTypeVORowImpl object, Object value) {
        // Stored directly at index 7 because this link has no typed setter.
        object.setAttributeInternal(index(), value);
     }
  },
  TestDriverParam {
     public Object get(TestDriverTypeVORowImpl object) {
        return object.getTestDriverParam();
     }
     public void put(TestDriverTypeVORowImpl object, Object value) {
        // Stored directly at index 8 because this link has no typed setter.
        object.setAttributeInternal(index(), value);
     }
  };
  /**
   * Lazily cached result of values() shared by all rows.
   */
  private static AttributesEnum[] vals = null;;
  private static int firstIndex = 0;
  
   public abstract Object get(TestDriverTypeVORowImpl object);
   public abstract void put(TestDriverTypeVORowImpl object, Object value);
  
   /**
    * For example Status has ordinal 5, so index() returns 5; TestDriverParam returns 8.
    */
   public int index() {
      return AttributesEnum.firstIndex() + ordinal();
   }
   public static int firstIndex() {
     return firstIndex;
   }
   /**
    * 0 + 9 = 9, so valid enum indexes run from 0 to 8.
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
   * Fixed at class load from the enum, so these stay consistent with its order.
   */
  public static final int TESTDRVTYPEID = AttributesEnum.TestDrvTypeId.index();
  public static final int TESTDRVTYPENAME = AttributesEnum.TestDrvTypeName.index();
  public static final int TESTTYPEID = AttributesEnum.TestTypeId.index();
  public static final int TESTTYPENAME = AttributesEnum.TestTypeName.index();
  public static final int TESTTYPEID1 = AttributesEnum.TestTypeId1.index();
  public static final int STATUS = AttributesEnum.Status.index();
  public static final int TESTDRIVER = AttributesEnum.TestDriver.index();
  public static final int TESTDRIVERTYPEPROPERTY = AttributesEnum.TestDriverTypeProperty.index();
  public static final int TESTDRIVERPARAM = AttributesEnum.TestDriverParam.index();



  /**
   * This is the default constructor (do not remove).
   */
  public TestDriverTypeVORowImpl() {
  }



  /**
   * Gets TestDriverTypeEO entity object.
   */
  public EMEntityImpl getTestDriverTypeEO() {
        // Entity usage 0 is the primary one, returned as the generic entity type.
        return (EMEntityImpl) getEntity(0);
    }


  /**
   * Gets TestTypeEO entity object.
   */
    public TestTypeEOImpl getTestTypeEO() {
        // Entity usage 1 is the joined test type; the cast assumes that usage is backed by
        // TestTypeEOImpl.
        return (TestTypeEOImpl) getEntity(1);
    }


    /**
     * Gets the attribute value for TestDrvTypeId using the alias name TestDrvTypeId.
     */
    public DBSequence getTestDrvTypeId() 
    {
        // DBSequence is the key type used for this id.
        return (DBSequence)getAttributeInternal(TESTDRVTYPEID);
    }

    /**
     * Sets <code>value</code> as the attribute value for TestDrvTypeId using the alias name TestDrvTypeId.
     */
    public void setTestDrvTypeId(DBSequence value) 
    {
        setAttributeInternal(TESTDRVTYPEID, value);
    }

    /**
     * Gets the attribute value for TestDrvTypeName using the alias name TestDrvTypeName.
     */
    public String getTestDrvTypeName() 
    {
        return (String)getAttributeInternal(TESTDRVTYPENAME);
    }

    /**
     * Sets <code>value</code> as the attribute value for TestDrvTypeName using the alias name TestDrvTypeName.
     */
    public void setTestDrvTypeName(String value) 
    {
        setAttributeInternal(TESTDRVTYPENAME, value);
    }

    /**
     * Gets the attribute value for TestTypeId using the alias name TestTypeId.
     */
    public Number getTestTypeId() 
    {
        return (Number)getAttributeInternal(TESTTYPEID);
    }

    /**
     * Sets <code>value</code> as the attribute value for TestTypeId using the alias name TestTypeId.
     */
    public void setTestTypeId(Number value) 
    {
        setAttributeInternal(TESTTYPEID, value);
    }

    /**
     * Gets the attribute value for TestTypeName using the alias name TestTypeName.
     */
    public String getTestTypeName() 
    {
        return (String)getAttributeInternal(TESTTYPENAME);
    }

    /**
     * Sets <code>value</code> as the attribute value for TestTypeName using the alias name TestTypeName.
     */
    public void setTestTypeName(String value) 
    {
        setAttributeInternal(TESTTYPENAME, value);
    }

    /**
     * Gets the attribute value for TestTypeId using the alias name TestTypeId1.
     */
    public Number getTestTypeId1() 
    {
        return (Number)getAttributeInternal(TESTTYPEID1);
    }

    /**
     * Sets <code>value</code> as the attribute value for TestTypeId using the alias name TestTypeId1.
     */
    public void setTestTypeId1(Number value) 
    {
        setAttributeInternal(TESTTYPEID1, value);
    }

    /**
     * Gets the attribute value for Status using the alias name Status.
     */
    public Number getStatus() 
    {
        return (Number)getAttributeInternal(STATUS);
    }

    /**
     * Sets <code>value</code> as the attribute value for Status using the alias name Status.
     */
    public void setStatus(Number value) 
    {
        setAttributeInternal(STATUS, value);
    }

    /**
     * Gets the associated <code>RowIterator</code> using master-detail link TestDriver.
     */
    public RowIterator getTestDriver() 
    {
        // Returns the detail rows of the TestDriver link, not a scalar value.
        return (RowIterator) getAttributeInternal(TESTDRIVER);
    }

    /**
     * Gets the associated <code>RowIterator</code> using master-detail link TestDriverTypeProperty.
     */
    public RowIterator getTestDriverTypeProperty() 
    {
        return (RowIterator) getAttributeInternal(TESTDRIVERTYPEPROPERTY);
    }

    /**
     * Gets the associated <code>RowIterator</code> using master-detail link TestDriverParam.
     */
    public RowIterator getTestDriverParam() 
    {
        return (RowIterator) getAttributeInternal(TESTDRIVERPARAM);
    }

      /**
       * getAttrInvokeAccessor: generated method. Do not modify.
       */
    @Override
      protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception 
      {
          // Indexes 0 to 8, including the three link slots, are answered by the enum; higher
          // indexes go to the superclass.
          if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) 
          {
             // Array position equals index minus firstIndex, which is 0 here.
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
          // Link attributes 6 to 8 also route through here and end in a direct
          // setAttributeInternal by index.
          if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) 
          {
             AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
             // Prevents a second set through the superclass.
             return;
          }
          super.setAttrInvokeAccessor(index, value, attrDef);
      }

}
