/*
 * Defines a view row that presents a trial together with data from four entity objects, held in
 * entity usage slots 0 to 3. Each typed getter and setter reads or writes one attribute slot by
 * its integer index. The framework's generic by-index access goes through getAttrInvokeAccessor
 * and setAttrInvokeAccessor. These look up the AttributesEnum constant at that position and call
 * its get or put, which then calls the typed accessor. Every index constant comes from an enum
 * constant's ordinal, so the enum's declaration order alone fixes which slot each attribute uses.
 */
package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.jbo.RowIterator;
import oracle.jbo.domain.DBSequence;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.ssa.taas.model.testconsole.entity.TestEOImpl;
import oracle.sysman.ssa.taas.model.testconsole.entity.TrialEOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.common.TrialVORow;
import oracle.sysman.ssa.taas.model.ttm.entity.TestTypeEOImpl;

public class TrialVORowImpl  extends EMViewRowImpl implements TrialVORow {

  /**
   * Each constant is set when the class initializes, as firstIndex (0) plus the enum ordinal.
   * TRIALID is 0 and TRIALGUID is 1. ISDELETED is 5 because IsDeleted follows Status in the enum,
   * even though it is declared here after STATUS. TRIALMETRICS is 14.
   */
  public static final int TRIALID = AttributesEnum.TrialId.index();
  public static final int TRIALGUID = AttributesEnum.TrialGuid.index();
  public static final int NAME = AttributesEnum.Name.index();
  public static final int DESCRIPTION = AttributesEnum.Description.index();
  public static final int STATUS = AttributesEnum.Status.index();
  public static final int ISDELETED = AttributesEnum.IsDeleted.index();
  public static final int OWNER = AttributesEnum.Owner.index();
  public static final int CREATIONDATE = AttributesEnum.CreationDate.index();
  public static final int TESTID = AttributesEnum.TestId.index();
  public static final int TESTTYPEID = AttributesEnum.TestTypeId.index();
  public static final int TESTTYPENAME = AttributesEnum.TestTypeName.index();
  public static final int TESTNAME = AttributesEnum.TestName.index();
  public static final int TESTID1 = AttributesEnum.TestId1.index();
  public static final int TRIALPROPS = AttributesEnum.TrialProps.index();
  public static final int TRIALMETRICS = AttributesEnum.TrialMetrics.index();

  /**This is the default constructor
   */
  public TrialVORowImpl() {
  }

  /**Gets TrialEO entity object.
   */
  public TrialEOImpl getTrialEO() {
    // Entity usage 0 of this row. The cast throws ClassCastException if that slot holds a
    // different entity class.
    return (TrialEOImpl)getEntity(0);
  }

  /**Gets TestEO entity object.
   */
  public TestEOImpl getTestEO() {
    // Entity usage 1 of this row, cast to the test entity class.
    return (TestEOImpl)getEntity(1);
  }

  /**Gets TestDriverTypeEO entity object.
   */
  public EMEntityImpl getTestDriverTypeEO() {
    // Entity usage 2 is returned only as the base EMEntityImpl type, because no more specific
    // class is used for it here.
    return (EMEntityImpl)getEntity(2);
  }

  /**Gets TestTypeEO entity object.
   */
  public TestTypeEOImpl getTestTypeEO() {
    // Entity usage 3 of this row, cast to the test type entity class.
    return (TestTypeEOImpl)getEntity(3);
  }

  /**Gets the attribute value for TrialId
   */
  public DBSequence getTrialId() {
    // TrialId is stored as a DBSequence rather than a Number. A slot holding any other type makes
    // this cast throw; an unset slot returns null.
    return (DBSequence)getAttributeInternal(TRIALID);
  }

  /**Sets <code>value</code> as the attribute value for TrialId
   */
  public void setTrialId(DBSequence value) {
    setAttributeInternal(TRIALID, value);
  }

  /**Gets the attribute value for TrialGuid
   */
  public Raw getTrialGuid() {
    return (Raw)getAttributeInternal(TRIALGUID);
  }

  /**Sets <code>value</code> as the attribute value for TrialGuid
   */
  public void setTrialGuid(Raw value) {
    setAttributeInternal(TRIALGUID, value);
  }

  /**Gets the attribute value for Name
   */
  public String getName() {
    return (String)getAttributeInternal(NAME);
  }

  /**Sets <code>value</code> as the attribute value for Name
   */
  public void setName(String value) {
    setAttributeInternal(NAME, value);
  }

  /**Gets the attribute value for Description
   */
  public String getDescription() {
    return (String)getAttributeInternal(DESCRIPTION);
  }

  /**Sets <code>value</code> as the attribute value for Description
   */
  public void setDescription(String value) {
    setAttributeInternal(DESCRIPTION, value);
  }

  /**Gets the attribute value for Status
   */
  public oracle.jbo.domain.Number getStatus() {
    return (oracle.jbo.domain.Number)getAttributeInternal(STATUS);
  }

  /**Sets <code>value</code> as the attribute value for Status
   */
  public void setStatus(oracle.jbo.domain.Number value) {
    setAttributeInternal(STATUS, value);
  }

  /**Gets the attribute value for Owner
   */
  public String getOwner() {
    return (String)getAttributeInternal(OWNER);
  }

  /**Sets <code>value</code> as the attribute value for Owner
   */
  public void setOwner(String value) {
    setAttributeInternal(OWNER, value);
  }

  /**Gets the attribute value for CreationDate
   */
  public EMDate getCreationDate() {
    return (EMDate)getAttributeInternal(CREATIONDATE);
  }

  /**Sets <code>value</code> as the attribute value for CreationDate
   */
  public void setCreationDate(EMDate value) {
    setAttributeInternal(CREATIONDATE, value);
  }

  /**Gets the attribute value for TestId
   */
  public oracle.jbo.domain.Number getTestId() {
    // TestId is a Number here, while TestId1 further down holds a DBSequence. The two are separate
    // slots (8 and 12) and are not kept in step by this class.
    return (oracle.jbo.domain.Number)getAttributeInternal(TESTID);
  }

  /**Sets <code>value</code> as the attribute value for TestId
   */
  public void setTestId(oracle.jbo.domain.Number value) {
    setAttributeInternal(TESTID, value);
  }

  /**Gets the attribute value for IsDeleted
   */
  public oracle.jbo.domain.Number getIsDeleted() {
    return (oracle.jbo.domain.Number)getAttributeInternal(ISDELETED);
  }

  /**Sets <code>value</code> as the attribute value for IsDeleted
   */
  public void setIsDeleted(oracle.jbo.domain.Number value) {
    setAttributeInternal(ISDELETED, value);
  }

  /**Gets the attribute value for TestTypeId
   */
  public oracle.jbo.domain.Number getTestTypeId() {
    return (oracle.jbo.domain.Number)getAttributeInternal(TESTTYPEID);
  }

  /**Sets <code>value</code> as the attribute value for TestTypeId
   */
  public void setTestTypeId(oracle.jbo.domain.Number value) {
    setAttributeInternal(TESTTYPEID, value);
  }

  /**Gets the attribute value for TestTypeName
   */
  public String getTestTypeName() {
    return (String)getAttributeInternal(TESTTYPENAME);
  }

  /**Sets <code>value</code> as the attribute value for TestTypeName
   */
  public void setTestTypeName(String value) {
    setAttributeInternal(TESTTYPENAME, value);
  }

  /**Gets the attribute value for TestName
   */
  public String getTestName() {
    return (String)getAttributeInternal(TESTNAME);
  }

  /**Sets <code>value</code> as the attribute value for TestName
   */
  public void setTestName(String value) {
    setAttributeInternal(TESTNAME, value);
  }

  /**Gets the attribute value for TestId1
   */
  public DBSequence getTestId1() {
    // Slot 12 is returned as a DBSequence, the same domain type that TrialId uses.
    return (DBSequence)getAttributeInternal(TESTID1);
  }

  /**Sets <code>value</code> as the attribute value for TestId1
   */
  public void setTestId1(DBSequence value) {
    setAttributeInternal(TESTID1, value);
  }

  /**Gets the associated <code>RowIterator</code> for TrialProps
   */
  public RowIterator getTrialProps() {
    // Slot 13 holds a RowIterator over related rows. There is no typed setter for it, so writes
    // reach it only through AttributesEnum.TrialProps.put.
    return (RowIterator)getAttributeInternal(TRIALPROPS);
  }

  /**Gets the associated <code>RowIterator</code> for TrialMetrics
   */
  public RowIterator getTrialMetrics() {
    // Slot 14 works the same way as TrialProps: it is read-only through this typed API and written
    // only by the enum's put.
    return (RowIterator)getAttributeInternal(TRIALMETRICS);
  }

  /**@param index index of the attribute
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
    // The range is half-open, [firstIndex, count) = [0, 15). For example, index 5 selects
    // staticValues()[5], which is IsDeleted, and the call returns getIsDeleted().
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
        return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }

    // Indexes outside the enum's range are not attributes declared in this class, so the base row
    // class resolves them.
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**@param attrDef
   * @param value
   * @param index index of the attribute
   */
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
    // This uses the same range test as the getter. For example, index 13 reaches TrialProps.put,
    // which stores the value directly in slot 13.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
        AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
        // Returning here means an index in range is handled only by the enum, and the base
        // accessor is never also called.
        return;
    }

    super.setAttrInvokeAccessor(index, value, attrDef);
  }

  /**
   * Declares one constant per attribute, in slot order. Inserting or reordering constants shifts
   * the index of every later attribute and of the public index constants built from them. Each put
   * casts its Object argument, so a value of the wrong type throws ClassCastException before
   * anything is stored.
   */
  public enum AttributesEnum {
      TrialId {
          @Override
          public Object get(TrialVORowImpl obj) {
              return obj.getTrialId();
          }

          @Override
          public void put(TrialVORowImpl obj, Object value) {
              // The cast must match the declared type of setTrialId; here that type is DBSequence,
              // not Number.
              obj.setTrialId((DBSequence)value);
          }
      },

      TrialGuid {
          @Override
          public Object get(TrialVORowImpl obj) {
              return obj.getTrialGuid();
          }

          @Override
          public void put(TrialVORowImpl obj, Object value) {
              obj.setTrialGuid((Raw)value);
          }
      },

      Name {
          @Override
          public Object get(TrialVORowImpl obj) {
              return obj.getName();
          }

          @Override
          public void put(TrialVORowImpl obj, Object value) {
              obj.setName((String)value);
          }
      },

      Description {
          @Override
          public Object get(TrialVORowImpl obj) {
              return obj.getDescription();
          }

          @Override
          public void put(TrialVORowImpl obj, Object value) {
              obj.setDescription((String)value);
          }
      },

      Status {
          @Override
          public Object get(TrialVORowImpl obj) {
              return obj.getStatus();
          }

          @Override
          public void put(TrialVORowImpl obj, Object value) {
              obj.setStatus((oracle.jbo.domain.Number)value);
          }
      },

      IsDeleted {
          @Override
          public Object get(TrialVORowImpl obj) {
              return obj.getIsDeleted();
          }

          @Override
          public void put(TrialVORowImpl obj, Object value) {
              obj.setIsDeleted((oracle.jbo.domain.Number)value);
          }
      },

      Owner {
          @Override
          public Object get(TrialVORowImpl obj) {
              return obj.getOwner();
          }

          @Override
          public void put(TrialVORowImpl obj, Object value) {
              obj.setOwner((String)value);
          }
      },

      CreationDate {
          @Override
          public Object get(TrialVORowImpl obj) {
              return obj.getCreationDate();
          }

          @Override
          public void put(TrialVORowImpl obj, Object value) {
              obj.setCreationDate((EMDate)value);
          }
      },

      TestId {
          @Override
          public Object get(TrialVORowImpl obj) {
              return obj.getTestId();
          }

          @Override
          public void put(TrialVORowImpl obj, Object value) {
              obj.setTestId((oracle.jbo.domain.Number)value);
          }
      },

      TestTypeId {
          @Override
          public Object get(TrialVORowImpl obj) {
              return obj.getTestTypeId();
          }

          @Override
          public void put(TrialVORowImpl obj, Object value) {
              obj.setTestTypeId((oracle.jbo.domain.Number)value);
          }
      },

      TestTypeName {
          @Override
          public Object get(TrialVORowImpl obj) {
              return obj.getTestTypeName();
          }

          @Override
          public void put(TrialVORowImpl obj, Object value) {
              obj.setTestTypeName((String)value);
          }
      },

      TestName {
          @Override
          public Object get(TrialVORowImpl obj) {
              return obj.getTestName();
          }

          @Override
          public void put(TrialVORowImpl obj, Object value) {
              obj.setTestName((String)value);
          }
      },

      TestId1 {
          @Override
          public Object get(TrialVORowImpl obj) {
              return obj.getTestId1();
          }

          @Override
          public void put(TrialVORowImpl obj, Object value) {
              obj.setTestId1((DBSequence)value);
          }
      },

      TrialProps {
          @Override
          public Object get(TrialVORowImpl obj) {
              return obj.getTrialProps();
          }

          @Override
          public void put(TrialVORowImpl obj, Object value) {
          	// There is no typed setter for this attribute, so the value is written straight into
          	// this constant's own slot, index() = 13, with no cast.
          	obj.setAttributeInternal(index(), value);
          }
      },

      TrialMetrics {
          @Override
          public Object get(TrialVORowImpl obj) {
              return obj.getTrialMetrics();
          }

          @Override
          public void put(TrialVORowImpl obj, Object value) {
          	// Stores the value directly in slot 14, in the same way as TrialProps.
          	obj.setAttributeInternal(index(), value);
          }
      };

      public abstract Object get(TrialVORowImpl object);
      public abstract void put(TrialVORowImpl object, Object value);

      /**
       * A slot is the ordinal shifted by firstIndex. For example, TestName has ordinal 11, so it
       * maps to 0 + 11 = 11.
       */
      public int index() {
          return AttributesEnum.firstIndex() + ordinal();
      }

      public static int firstIndex() {
          return firstIndex;
      }

      /**
       * Returns one past the last valid index, 0 + 15 = 15. The range checks in the accessors
       * therefore use it as an exclusive upper bound.
       */
      public static int count() {
          return AttributesEnum.firstIndex() + (AttributesEnum.staticValues()).length;
      }

      /**
       * Caches the result of values(), because each call to values() returns a new array. The
       * check is not synchronized, so two threads racing on the first call may each build an
       * array, but both arrays contain the same constants in the same order.
       */
      public static AttributesEnum[] staticValues() {
          if (vals == null) {
              vals = AttributesEnum.values();
          }
          return vals;
      }
        private static AttributesEnum[] vals = null;
        /**
         * The first attribute sits at slot 0, so enum ordinals and slot indexes are equal in this
         * row.
         */
        private static int firstIndex = 0;
  }
}
