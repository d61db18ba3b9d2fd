package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * Row of the trial summary view. Each attribute index equals AttributesEnum.firstIndex() plus the
 * constant's ordinal, so the enum order must match the attribute order of the view definition.
 */
public class TrialSummaryVORowImpl extends EMViewRowImpl {

  /**
   * Index constants are derived from the enum. With firstIndex 0, TRIALID is 0 and ENVGUID is 10;
   * reordering the enum shifts every index.
   */
  public static final int TRIALID = AttributesEnum.TrialId.index();
  public static final int TRIALGUID = AttributesEnum.TrialGuid.index();
  public static final int DESCRIPTION = AttributesEnum.Description.index();
  public static final int TRIALNAME = AttributesEnum.TrialName.index();
  public static final int OWNER = AttributesEnum.Owner.index();
  public static final int STATUS = AttributesEnum.Status.index();
  public static final int TESTGUID = AttributesEnum.TestGuid.index();
  public static final int TESTNAME = AttributesEnum.TestName.index();
  public static final int TESTDRVTYPEID = AttributesEnum.TestDrvTypeId.index();
  public static final int TESTDRVTYPENAME = AttributesEnum.TestDrvTypeName.index();
  public static final int ENVGUID = AttributesEnum.EnvGuid.index();

  /**This is the default constructor
   */
  public TrialSummaryVORowImpl() {
  }

  /**Gets the attribute value for TrialId using the alias name TrialId
   */
  public oracle.jbo.domain.Number getTrialId() {
    // The cast assumes the stored value is an oracle.jbo.domain.Number; any other type stored
    // under this index throws ClassCastException here.
    return (oracle.jbo.domain.Number)getAttributeInternal(TRIALID);
  }

  /**Sets <code>value</code> as the attribute value for TrialId
   */
  public void setTrialId(oracle.jbo.domain.Number value) {
    setAttributeInternal(TRIALID, value);
  }

  /**Gets the attribute value for TrialGuid using the alias name TrialGuid
   */
  public Raw getTrialGuid() {
    // Raw holds the GUID bytes as read from the row; a null column comes back as null.
    return (Raw)getAttributeInternal(TRIALGUID);
  }

  /**Sets <code>value</code> as the attribute value for TrialGuid
   */
  public void setTrialGuid(Raw value) {
    setAttributeInternal(TRIALGUID, value);
  }

  /**Gets the attribute value for Description using the alias name Description
   */
  public String getDescription() {
    return (String)getAttributeInternal(DESCRIPTION);
  }

  /**Sets <code>value</code> as the attribute value for Description
   */
  public void setDescription(String value) {
    setAttributeInternal(DESCRIPTION, value);
  }

  /**Gets the attribute value for TrialName using the alias name TrialName
   */
  public String getTrialName() {
    return (String)getAttributeInternal(TRIALNAME);
  }

  /**Sets <code>value</code> as the attribute value for TrialName
   */
  public void setTrialName(String value) {
    setAttributeInternal(TRIALNAME, value);
  }

  /**Gets the attribute value for Owner using the alias name Owner
   */
  public String getOwner() {
    return (String)getAttributeInternal(OWNER);
  }

  /**Sets <code>value</code> as the attribute value for Owner
   */
  public void setOwner(String value) {
    setAttributeInternal(OWNER, value);
  }

  /**Gets the attribute value for Status using the alias name Status
   */
  public oracle.jbo.domain.Number getStatus() {
    return (oracle.jbo.domain.Number)getAttributeInternal(STATUS);
  }

  /**Sets <code>value</code> as the attribute value for Status
   */
  public void setStatus(oracle.jbo.domain.Number value) {
    setAttributeInternal(STATUS, value);
  }

  /**Gets the attribute value for TestGuid using the alias name TestGuid
   */
  public Raw getTestGuid() {
    return (Raw)getAttributeInternal(TESTGUID);
  }

  /**Sets <code>value</code> as the attribute value for TestGuid
   */
  public void setTestGuid(Raw value) {
    setAttributeInternal(TESTGUID, value);
  }

  /**Gets the attribute value for TestName using the alias name TestName
   */
  public String getTestName() {
    return (String)getAttributeInternal(TESTNAME);
  }

  /**Sets <code>value</code> as the attribute value for TestName
   */
  public void setTestName(String value) {
    setAttributeInternal(TESTNAME, value);
  }

  /**Gets the attribute value for TestDrvTypeId using the alias name TestDrvTypeId
   */
  public oracle.jbo.domain.Number getTestDrvTypeId() {
    return (oracle.jbo.domain.Number)getAttributeInternal(TESTDRVTYPEID);
  }

  /**Sets <code>value</code> as the attribute value for TestDrvTypeId
   */
  public void setTestDrvTypeId(oracle.jbo.domain.Number value) {
    setAttributeInternal(TESTDRVTYPEID, value);
  }

  /**Gets the attribute value for TestDrvTypeName using the alias name TestDrvTypeName
   */
  public String getTestDrvTypeName() {
    return (String)getAttributeInternal(TESTDRVTYPENAME);
  }

  /**Sets <code>value</code> as the attribute value for TestDrvTypeName
   */
  public void setTestDrvTypeName(String value) {
    setAttributeInternal(TESTDRVTYPENAME, value);
  }

  /**Gets the attribute value for EnvGuid using the alias name EnvGuid
   */
  public Raw getEnvGuid() {
    return (Raw)getAttributeInternal(ENVGUID);
  }

  /**Sets <code>value</code> as the attribute value for EnvGuid
   */
  public void setEnvGuid(Raw value) {
    setAttributeInternal(ENVGUID, value);
  }

  /**@param index index of the attribute
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
    // Only indexes in [firstIndex, count) are dispatched through the enum. With 11 attributes and
    // firstIndex 0 that is 0..10; anything else goes to the superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
        // Subtracting firstIndex maps the attribute index to an array position, so index 3 selects
        // TrialName.get.
        return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }

    // Indexes outside the enum range, such as those added by a superclass, keep the default
    // handling.
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**@param attrDef
   * @param value
   * @param index index of the attribute
   */
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
    // Same range check as the getter, so reads and writes agree on which indexes the enum owns.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
        // put casts the untyped value to the attribute's declared type; a value of the wrong type
        // throws ClassCastException.
        AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
        // Return here so the superclass does not handle the same write a second time.
        return;
    }

    super.setAttrInvokeAccessor(index, value, attrDef);
  }

  /**
   * One constant per attribute, in index order. Each get and put routes to the typed accessor, so
   * generic reads and writes go through the same methods as typed calls.
   */
  public enum AttributesEnum {
      TrialId {
          @Override
          public Object get(TrialSummaryVORowImpl obj) {
              return obj.getTrialId();
          }
  
          @Override
          public void put(TrialSummaryVORowImpl obj, Object value) {
              obj.setTrialId((oracle.jbo.domain.Number)value);
          }
      },
      
      TrialGuid {
          @Override
          public Object get(TrialSummaryVORowImpl obj) {
              return obj.getTrialGuid();
          }
  
          @Override
          public void put(TrialSummaryVORowImpl obj, Object value) {
              obj.setTrialGuid((Raw)value);
          }
      },
      
      Description {
          @Override
          public Object get(TrialSummaryVORowImpl obj) {
              return obj.getDescription();
          }
  
          @Override
          public void put(TrialSummaryVORowImpl obj, Object value) {
              obj.setDescription((String)value);
          }
      },
      
      TrialName {
          @Override
          public Object get(TrialSummaryVORowImpl obj) {
              return obj.getTrialName();
          }
  
          @Override
          public void put(TrialSummaryVORowImpl obj, Object value) {
              obj.setTrialName((String)value);
          }
      },
      
      Owner {
          @Override
          public Object get(TrialSummaryVORowImpl obj) {
              return obj.getOwner();
          }
  
          @Override
          public void put(TrialSummaryVORowImpl obj, Object value) {
              obj.setOwner((String)value);
          }
      },
      
      Status {
          @Override
          public Object get(TrialSummaryVORowImpl obj) {
              return obj.getStatus();
          }
  
          @Override
          public void put(TrialSummaryVORowImpl obj, Object value) {
              obj.setStatus((oracle.jbo.domain.Number)value);
          }
      },
      
      TestGuid {
          @Override
          public Object get(TrialSummaryVORowImpl obj) {
              return obj.getTestGuid();
          }
  
          @Override
          public void put(TrialSummaryVORowImpl obj, Object value) {
              obj.setTestGuid((Raw)value);
          }
      },
      
      TestName {
          @Override
          public Object get(TrialSummaryVORowImpl obj) {
              return obj.getTestName();
          }
  
          @Override
          public void put(TrialSummaryVORowImpl obj, Object value) {
              obj.setTestName((String)value);
          }
      },
      
      TestDrvTypeId {
          @Override
          public Object get(TrialSummaryVORowImpl obj) {
              return obj.getTestDrvTypeId();
          }
  
          @Override
          public void put(TrialSummaryVORowImpl obj, Object value) {
              obj.setTestDrvTypeId((oracle.jbo.domain.Number)value);
          }
      },
      
      TestDrvTypeName {
          @Override
          public Object get(TrialSummaryVORowImpl obj) {
              return obj.getTestDrvTypeName();
          }
  
          @Override
          public void put(TrialSummaryVORowImpl obj, Object value) {
              obj.setTestDrvTypeName((String)value);
          }
      },
      
      EnvGuid {
          @Override
          public Object get(TrialSummaryVORowImpl obj) {
              return obj.getEnvGuid();
          }
  
          @Override
          public void put(TrialSummaryVORowImpl obj, Object value) {
              obj.setEnvGuid((Raw)value);
          }
      };
        
      /**
       * Returns the attribute value through the typed getter.
       */
      public abstract Object get(TrialSummaryVORowImpl object);
      /**
       * Casts value to the attribute type and stores it through the typed setter.
       */
      public abstract void put(TrialSummaryVORowImpl object, Object value);
    
      public int index() {
          // An attribute's index is its ordinal offset by firstIndex, so TrialGuid is 0 + 1 = 1.
          return AttributesEnum.firstIndex() + ordinal();
      }
    
      public static int firstIndex() {
          return firstIndex;
      }
    
      public static int count() {
          // count is one past the last valid index: 0 + 11 = 11.
          return AttributesEnum.firstIndex() + (AttributesEnum.staticValues()).length;
      }
      public static AttributesEnum[] staticValues() {
          // The array from values() is built once and cached, because values() returns a fresh
          // copy on each call. Two threads racing here each store an equal array.
          if (vals == null) {
              vals = AttributesEnum.values();
          }
          return vals;
      }
        private static AttributesEnum[] vals = null;
        /**
         * Zero means this row's attributes start at index 0; every index depends on it.
         */
        private static int firstIndex = 0;
    }
}
