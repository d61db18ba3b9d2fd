package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.jbo.RowIterator;
import oracle.jbo.domain.DBSequence;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.ssa.taas.model.testconsole.entity.AssetEOImpl;
import oracle.sysman.ssa.taas.model.testconsole.entity.TestEOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.common.TestVORow;

/**
 * View row for a test that joins three entity usages; attribute slots are addressed by index, and
 * each index is the AttributesEnum ordinal plus firstIndex.
 */
public class TestVORowImpl extends EMViewRowImpl implements TestVORow {

  /**
   * AttributesEnum: generated enum for identifying attributes and accessors. DO NOT MODIFY.
   */
  public enum AttributesEnum {
    /**
     * Constant order is the attribute index order: TestId is 0, TestGuid 1, up to TestProps 14, so
     * reordering or inserting a constant shifts every index constant below.
     */
    TestId {
      public Object get(TestVORowImpl obj) {
        return obj.getTestId();
      }

      public void put(TestVORowImpl obj, Object value) {
        obj.setTestId((oracle.jbo.domain.DBSequence) value);
      }
    }

, TestGuid {
      public Object get(TestVORowImpl obj) {
        return obj.getTestGuid();
      }

      public void put(TestVORowImpl obj, Object value) {
        obj.setTestGuid((oracle.jbo.domain.Raw) value);
      }
    }

, Name {
      public Object get(TestVORowImpl obj) {
        return obj.getName();
      }

      public void put(TestVORowImpl obj, Object value) {
        obj.setName((String) value);
      }
    }

, TestDrvTypeId {
      public Object get(TestVORowImpl obj) {
        return obj.getTestDrvTypeId();
      }

      public void put(TestVORowImpl obj, Object value) {
        obj.setTestDrvTypeId((oracle.jbo.domain.Number) value);
      }
    }

, AssetId {
      public Object get(TestVORowImpl obj) {
        return obj.getAssetId();
      }

      public void put(TestVORowImpl obj, Object value) {
        obj.setAssetId((oracle.jbo.domain.Number) value);
      }
    }

, Description {
      public Object get(TestVORowImpl obj) {
        return obj.getDescription();
      }

      public void put(TestVORowImpl obj, Object value) {
        obj.setDescription((String) value);
      }
    }

, Status {
      public Object get(TestVORowImpl obj) {
        return obj.getStatus();
      }

      public void put(TestVORowImpl obj, Object value) {
        obj.setStatus((oracle.jbo.domain.Number) value);
      }
    }

, Owner {
      public Object get(TestVORowImpl obj) {
        return obj.getOwner();
      }

      public void put(TestVORowImpl obj, Object value) {
        obj.setOwner((String) value);
      }
    }

, CreationDate {
      public Object get(TestVORowImpl obj) {
        return obj.getCreationDate();
      }

      public void put(TestVORowImpl obj, Object value) {
        obj.setCreationDate((EMDate) value);
      }
    }

, AssetName {
      public Object get(TestVORowImpl obj) {
        return obj.getAssetName();
      }

      public void put(TestVORowImpl obj, Object value) {
        obj.setAssetName((String) value);
      }
    }

, AssetId1 {
      public Object get(TestVORowImpl obj) {
        return obj.getAssetId1();
      }

      public void put(TestVORowImpl obj, Object value) {
        obj.setAssetId1((oracle.jbo.domain.DBSequence) value);
      }
    }

, TestTypeId {
      public Object get(TestVORowImpl obj) {
        return obj.getTestTypeId();
      }

      public void put(TestVORowImpl obj, Object value) {
        obj.setTestTypeId((oracle.jbo.domain.Number) value);
      }
    }

, TestDrvTypeId1 {
      public Object get(TestVORowImpl obj) {
        return obj.getTestDrvTypeId1();
      }

      public void put(TestVORowImpl obj, Object value) {
        obj.setTestDrvTypeId1((oracle.jbo.domain.DBSequence) value);
      }
    }

, Status1 {
      public Object get(TestVORowImpl obj) {
        return obj.getStatus1();
      }

      public void put(TestVORowImpl obj, Object value) {
        obj.setStatus1((oracle.jbo.domain.Number) value);
      }
    }

, TestProps {
      public Object get(TestVORowImpl obj) {
        return obj.getTestProps();
      }

      public void put(TestVORowImpl obj, Object value) {
        // TestProps has no typed setter, so this writes the slot directly by its own index; the
        // value is stored as given and read back by getTestProps as a RowIterator.
        obj.setAttributeInternal(index(), value);
      }
    }

;
    /**
     * Filled lazily on first use; values() returns a fresh array each call, so caching avoids one
     * copy per accessor dispatch.
     */
    private static AttributesEnum[] vals = null;
    /**
     * With firstIndex 0, index() equals ordinal(), and count() equals the number of constants, 15
     * here.
     */
    private static int firstIndex = 0;

    public abstract Object get(TestVORowImpl object);
    public abstract void put(TestVORowImpl object, Object value);

    public int index() {
      // Example: Status has ordinal 6, so its index is 0 + 6 = 6.
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex() {
      return firstIndex;
    }

    public static int count() {
      // The upper bound is exclusive: with 15 constants, valid indexes are 0 through 14.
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
   * These constants are computed once at class load from the enum, so they always match the enum
   * order.
   */
  public static final int TESTID = AttributesEnum.TestId.index();

  public static final int TESTGUID = AttributesEnum.TestGuid.index();

  public static final int NAME = AttributesEnum.Name.index();

  public static final int TESTDRVTYPEID = AttributesEnum.TestDrvTypeId.index();

  public static final int ASSETID = AttributesEnum.AssetId.index();

  public static final int DESCRIPTION = AttributesEnum.Description.index();

  public static final int STATUS = AttributesEnum.Status.index();

  public static final int OWNER = AttributesEnum.Owner.index();

  public static final int CREATIONDATE = AttributesEnum.CreationDate.index();

  public static final int ASSETNAME = AttributesEnum.AssetName.index();

  public static final int ASSETID1 = AttributesEnum.AssetId1.index();

  public static final int TESTTYPEID = AttributesEnum.TestTypeId.index();

  public static final int TESTDRVTYPEID1 = AttributesEnum.TestDrvTypeId1.index();

  public static final int STATUS1 = AttributesEnum.Status1.index();

  public static final int TESTPROPS = AttributesEnum.TestProps.index();

  /**This is the default constructor (do not remove).
   */
  public TestVORowImpl() {
  }

  /**
   * Gets TestEO entity object.
   * @return the TestEO
   */
  public TestEOImpl getTestEO() {
    // The entity usage positions 0, 1 and 2 follow the order the usages are declared in the view,
    // so the casts depend on that order.
    return (TestEOImpl) getEntity(0);
  }

  /**
   * Gets AssetEO entity object.
   * @return the AssetEO
   */
  public AssetEOImpl getAssetEO() {
    return (AssetEOImpl) getEntity(1);
  }

  /**
   * Gets TestDriverTypeEO entity object.
   * @return the TestDriverTypeEO
   */
  public EMEntityImpl getTestDriverTypeEO() {
    // Typed only as EMEntityImpl, so callers get no driver-type specific accessors here.
    return (EMEntityImpl) getEntity(2);
  }

  /**
   * Gets the attribute value for TESTID using the alias name TestId.
   * @return the TESTID
   */
  public DBSequence getTestId() {
    return (DBSequence) getAttributeInternal(TESTID);
  }

  /**
   * Sets <code>value</code> as attribute value for TESTID using the alias name TestId.
   * @param value value to set the TESTID
   */
  public void setTestId(DBSequence value) {
    setAttributeInternal(TESTID, value);
  }

  /**
   * Gets the attribute value for TESTGUID using the alias name TestGuid.
   * @return the TESTGUID
   */
  public Raw getTestGuid() {
    return (Raw) getAttributeInternal(TESTGUID);
  }

  /**
   * Sets <code>value</code> as attribute value for TESTGUID using the alias name TestGuid.
   * @param value value to set the TESTGUID
   */
  public void setTestGuid(Raw value) {
    setAttributeInternal(TESTGUID, value);
  }

  /**
   * Gets the attribute value for NAME using the alias name Name.
   * @return the NAME
   */
  public String getName() {
    return (String) getAttributeInternal(NAME);
  }

  /**
   * Sets <code>value</code> as attribute value for NAME using the alias name Name.
   * @param value value to set the NAME
   */
  public void setName(String value) {
    setAttributeInternal(NAME, value);
  }

  /**
   * Gets the attribute value for TESTDRVTYPEID using the alias name TestDrvTypeId.
   * @return the TESTDRVTYPEID
   */
  public Number getTestDrvTypeId() {
    return (Number) getAttributeInternal(TESTDRVTYPEID);
  }

  /**
   * Sets <code>value</code> as attribute value for TESTDRVTYPEID using the alias name TestDrvTypeId.
   * @param value value to set the TESTDRVTYPEID
   */
  public void setTestDrvTypeId(Number value) {
    setAttributeInternal(TESTDRVTYPEID, value);
  }

  /**
   * Gets the attribute value for ASSETID using the alias name AssetId.
   * @return the ASSETID
   */
  public Number getAssetId() {
    return (Number) getAttributeInternal(ASSETID);
  }

  /**
   * Sets <code>value</code> as attribute value for ASSETID using the alias name AssetId.
   * @param value value to set the ASSETID
   */
  public void setAssetId(Number value) {
    setAttributeInternal(ASSETID, value);
  }

  /**
   * Gets the attribute value for DESCRIPTION using the alias name Description.
   * @return the DESCRIPTION
   */
  public String getDescription() {
    return (String) getAttributeInternal(DESCRIPTION);
  }

  /**
   * Sets <code>value</code> as attribute value for DESCRIPTION using the alias name Description.
   * @param value value to set the DESCRIPTION
   */
  public void setDescription(String value) {
    setAttributeInternal(DESCRIPTION, value);
  }

  /**
   * Gets the attribute value for STATUS using the alias name Status.
   * @return the STATUS
   */
  public Number getStatus() {
    return (Number) getAttributeInternal(STATUS);
  }

  /**
   * Sets <code>value</code> as attribute value for STATUS using the alias name Status.
   * @param value value to set the STATUS
   */
  public void setStatus(Number value) {
    setAttributeInternal(STATUS, value);
  }

  /**
   * Gets the attribute value for OWNER using the alias name Owner.
   * @return the OWNER
   */
  public String getOwner() {
    return (String) getAttributeInternal(OWNER);
  }

  /**
   * Sets <code>value</code> as attribute value for OWNER using the alias name Owner.
   * @param value value to set the OWNER
   */
  public void setOwner(String value) {
    setAttributeInternal(OWNER, value);
  }

  /**
   * Gets the attribute value for CREATIONDATE using the alias name CreationDate.
   * @return the CREATIONDATE
   */
  public EMDate getCreationDate() {
    return (EMDate) getAttributeInternal(CREATIONDATE);
  }

  /**
   * Sets <code>value</code> as attribute value for CREATIONDATE using the alias name CreationDate.
   * @param value value to set the CREATIONDATE
   */
  public void setCreationDate(EMDate value) {
    setAttributeInternal(CREATIONDATE, value);
  }

  /**
   * Gets the attribute value for ASSETNAME using the alias name AssetName.
   * @return the ASSETNAME
   */
  public String getAssetName() {
    return (String) getAttributeInternal(ASSETNAME);
  }

  /**
   * Sets <code>value</code> as attribute value for ASSETNAME using the alias name AssetName.
   * @param value value to set the ASSETNAME
   */
  public void setAssetName(String value) {
    setAttributeInternal(ASSETNAME, value);
  }

  /**
   * Gets the attribute value for ASSETID using the alias name AssetId1.
   * @return the ASSETID
   */
  public DBSequence getAssetId1() {
    return (DBSequence) getAttributeInternal(ASSETID1);
  }

  /**
   * Sets <code>value</code> as attribute value for ASSETID using the alias name AssetId1.
   * @param value value to set the ASSETID
   */
  public void setAssetId1(DBSequence value) {
    setAttributeInternal(ASSETID1, value);
  }

  /**
   * Gets the attribute value for TESTTYPEID using the alias name TestTypeId.
   * @return the TESTTYPEID
   */
  public Number getTestTypeId() {
    return (Number) getAttributeInternal(TESTTYPEID);
  }

  /**
   * Sets <code>value</code> as attribute value for TESTTYPEID using the alias name TestTypeId.
   * @param value value to set the TESTTYPEID
   */
  public void setTestTypeId(Number value) {
    setAttributeInternal(TESTTYPEID, value);
  }

  /**
   * Gets the attribute value for TESTDRVTYPEID using the alias name TestDrvTypeId1.
   * @return the TESTDRVTYPEID
   */
  public DBSequence getTestDrvTypeId1() {
    return (DBSequence) getAttributeInternal(TESTDRVTYPEID1);
  }

  /**
   * Sets <code>value</code> as attribute value for TESTDRVTYPEID using the alias name TestDrvTypeId1.
   * @param value value to set the TESTDRVTYPEID
   */
  public void setTestDrvTypeId1(DBSequence value) {
    setAttributeInternal(TESTDRVTYPEID1, value);
  }

  /**
   * Gets the attribute value for STATUS using the alias name Status1.
   * @return the STATUS
   */
  public Number getStatus1() {
    return (Number) getAttributeInternal(STATUS1);
  }

  /**
   * Sets <code>value</code> as attribute value for STATUS using the alias name Status1.
   * @param value value to set the STATUS
   */
  public void setStatus1(Number value) {
    setAttributeInternal(STATUS1, value);
  }

  /**
   * Gets the attribute value for TESTPROPS using the alias name TestProps.
   * @return the TESTPROPS
   */
  public RowIterator getTestProps() {
    // The cast fails if anything other than a RowIterator was stored in this slot through the
    // TestProps put.
    return (RowIterator) getAttributeInternal(TESTPROPS);
  }

  /**
   * getAttrInvokeAccessor: generated method. 
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
    // Indexes inside the enum range go to the typed accessors; anything outside falls through to
    // the superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      // Subtracting firstIndex turns the attribute index into the array position; with firstIndex
      // 0 both are the same.
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: generated method. 
   */
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      // A value of the wrong type fails here with a ClassCastException from the enum's cast.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      // Returns early so the superclass does not set the same attribute a second time.
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
