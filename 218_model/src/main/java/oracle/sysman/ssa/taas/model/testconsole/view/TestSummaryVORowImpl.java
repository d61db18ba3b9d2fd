package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * Row of the test summary view, combining test fields with driver type, asset, environment and
 * driver columns.
 */
public class TestSummaryVORowImpl extends EMViewRowImpl 
{
  /**
   * AttributesEnum: enum for identifying attributes and accessors.
   */
  public static enum AttributesEnum {
    TestId {
    public Object get(TestSummaryVORowImpl obj) { return obj.getTestId(); }
    public void put(TestSummaryVORowImpl obj, Object value) { obj.setTestId((Number)value); }
    }    ,
    TestGuid {
    public Object get(TestSummaryVORowImpl obj) { return obj.getTestGuid(); }
    public void put(TestSummaryVORowImpl obj, Object value) { obj.setTestGuid((Raw)value); }
    }    ,
    Name {
    public Object get(TestSummaryVORowImpl obj) { return obj.getName(); }
    public void put(TestSummaryVORowImpl obj, Object value) { obj.setName((String)value); }
    }    ,
    Description {
    public Object get(TestSummaryVORowImpl obj) { return obj.getDescription(); }
    public void put(TestSummaryVORowImpl obj, Object value) { obj.setDescription((String)value); }
    }    ,
    TestDrvTypeId {
    public Object get(TestSummaryVORowImpl obj) { return obj.getTestDrvTypeId(); }
    public void put(TestSummaryVORowImpl obj, Object value) { obj.setTestDrvTypeId((Number)value); }
    }    ,
    TestDrvTypeName {
    public Object get(TestSummaryVORowImpl obj) { return obj.getTestDrvTypeName(); }
    public void put(TestSummaryVORowImpl obj, Object value) { obj.setTestDrvTypeName((String)value); }
    }    ,
    AssetGuid {
    public Object get(TestSummaryVORowImpl obj) { return obj.getAssetGuid(); }
    public void put(TestSummaryVORowImpl obj, Object value) { obj.setAssetGuid((Raw)value); }
    }    ,
    AssetName {
    public Object get(TestSummaryVORowImpl obj) { return obj.getAssetName(); }
    public void put(TestSummaryVORowImpl obj, Object value) { obj.setAssetName((String)value); }
    }    ,
    EnvName {
    public Object get(TestSummaryVORowImpl obj) { return obj.getEnvName(); }
    public void put(TestSummaryVORowImpl obj, Object value) { obj.setEnvName((String)value); }
    }    ,
    EnvGuid {
    public Object get(TestSummaryVORowImpl obj) { return obj.getEnvGuid(); }
    public void put(TestSummaryVORowImpl obj, Object value) { obj.setEnvGuid((Raw)value); }
    }    ,
    EnvSrcId {
    public Object get(TestSummaryVORowImpl obj) { return obj.getEnvSrcId(); }
    public void put(TestSummaryVORowImpl obj, Object value) { obj.setEnvSrcId((Number)value); }
    }    ,
    TestDrvGuid {
    public Object get(TestSummaryVORowImpl obj) { return obj.getTestDrvGuid(); }
    public void put(TestSummaryVORowImpl obj, Object value) { obj.setTestDrvGuid((Raw)value); }
    }    ,
    TestDrvName {
    public Object get(TestSummaryVORowImpl obj) { return obj.getTestDrvName(); }
    public void put(TestSummaryVORowImpl obj, Object value) { obj.setTestDrvName((String)value); }
    }    ;
    public abstract Object get(TestSummaryVORowImpl object);
    public abstract void put(TestSummaryVORowImpl object, Object value);
    /**
     * Index equals firstIndex plus declaration order: with firstIndex 0 TestId is 0, Description
     * is 3 and TestDrvName is 12. Constant order, not getter order in this file, decides the
     * index, and must match the view definition.
     */
    public int index() { return AttributesEnum.firstIndex() + ordinal(); }
    public static int firstIndex() { return firstIndex; }
    /**
     * One past the last owned index: 0 plus 13 constants gives 13, so indexes 0 through 12 are
     * handled here.
     */
    public static int count() { return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length; }
    /**
     * Caches the array from values(), which copies on every call; a race on first use only builds
     * the same array twice.
     */
    public static AttributesEnum[] staticValues() { if (vals == null) { vals = AttributesEnum.values(); } return vals; }
    private static AttributesEnum[] vals = null;
    /**
     * Zero since these are the view's leading attributes; changing it shifts every constant below.
     */
    private static int firstIndex = 0;
  }
  /**
   * Evaluated once at class load from enum order; these feed getAttributeInternal and
   * setAttributeInternal.
   */
  public static final int TESTID = AttributesEnum.TestId.index();
  public static final int TESTGUID = AttributesEnum.TestGuid.index();
  public static final int NAME = AttributesEnum.Name.index();
  public static final int DESCRIPTION = AttributesEnum.Description.index();
  public static final int TESTDRVTYPEID = AttributesEnum.TestDrvTypeId.index();
  public static final int TESTDRVTYPENAME = AttributesEnum.TestDrvTypeName.index();
  public static final int ASSETGUID = AttributesEnum.AssetGuid.index();
  public static final int ASSETNAME = AttributesEnum.AssetName.index();
  public static final int ENVNAME = AttributesEnum.EnvName.index();
  public static final int ENVGUID = AttributesEnum.EnvGuid.index();
  public static final int ENVSRCID = AttributesEnum.EnvSrcId.index();
  public static final int TESTDRVGUID = AttributesEnum.TestDrvGuid.index();
  public static final int TESTDRVNAME = AttributesEnum.TestDrvName.index();

  /**This is the default constructor.
   */
  public TestSummaryVORowImpl() {
  }

  /**Gets the attribute value for the attribute TestId
   */
  public Number getTestId() {
    return (Number)getAttributeInternal(TESTID);
  }

  /**Sets <code>value</code> as the attribute value for the attribute TestId
   */
  public void setTestId(Number value) {
    setAttributeInternal(TESTID, value);
  }

  /**Gets the attribute value for the attribute TestGuid
   */
  public Raw getTestGuid() {
    return (Raw)getAttributeInternal(TESTGUID);
  }

  /**Sets <code>value</code> as the attribute value for the attribute TestGuid
   */
  public void setTestGuid(Raw value) {
    setAttributeInternal(TESTGUID, value);
  }

  /**Gets the attribute value for the attribute Name
   */
  public String getName() {
    return (String)getAttributeInternal(NAME);
  }

  /**Sets <code>value</code> as the attribute value for the attribute Name
   */
  public void setName(String value) {
    setAttributeInternal(NAME, value);
  }

  /**Gets the attribute value for the attribute TestDrvTypeId
   */
  public Number getTestDrvTypeId() {
    return (Number)getAttributeInternal(TESTDRVTYPEID);
  }

  /**Sets <code>value</code> as the attribute value for the attribute TestDrvTypeId
   */
  public void setTestDrvTypeId(Number value) {
    setAttributeInternal(TESTDRVTYPEID, value);
  }

  /**Gets the attribute value for the attribute TestDrvTypeName
   */
  public String getTestDrvTypeName() {
    return (String)getAttributeInternal(TESTDRVTYPENAME);
  }

  /**Sets <code>value</code> as the attribute value for the attribute TestDrvTypeName
   */
  public void setTestDrvTypeName(String value) {
    setAttributeInternal(TESTDRVTYPENAME, value);
  }

  /**Gets the attribute value for the attribute Description
   */
  public String getDescription() {
    return (String)getAttributeInternal(DESCRIPTION);
  }

  /**Sets <code>value</code> as the attribute value for the attribute Description
   */
  public void setDescription(String value) {
    setAttributeInternal(DESCRIPTION, value);
  }

  /**Gets the attribute value for the attribute AssetGuid
   */
  public Raw getAssetGuid() {
    return (Raw)getAttributeInternal(ASSETGUID);
  }

  /**Sets <code>value</code> as the attribute value for the attribute AssetGuid
   */
  public void setAssetGuid(Raw value) {
    setAttributeInternal(ASSETGUID, value);
  }

  /**Gets the attribute value for the attribute AssetName
   */
  public String getAssetName() {
    return (String)getAttributeInternal(ASSETNAME);
  }

  /**Sets <code>value</code> as the attribute value for the attribute AssetName
   */
  public void setAssetName(String value) {
    setAttributeInternal(ASSETNAME, value);
  }

  /**Gets the attribute value for the attribute EnvName
   */
  public String getEnvName() {
    return (String)getAttributeInternal(ENVNAME);
  }

  /**Sets <code>value</code> as the attribute value for the attribute EnvName
   */
  public void setEnvName(String value) {
    setAttributeInternal(ENVNAME, value);
  }

  /**Gets the attribute value for the attribute EnvGuid
   */
  public Raw getEnvGuid() {
    return (Raw)getAttributeInternal(ENVGUID);
  }

  /**Sets <code>value</code> as the attribute value for the attribute EnvGuid
   */
  public void setEnvGuid(Raw value) {
    setAttributeInternal(ENVGUID, value);
  }

  /**Gets the attribute value for the attribute EnvSrcId
   */
  public Number getEnvSrcId() {
    return (Number)getAttributeInternal(ENVSRCID);
  }

  /**Sets <code>value</code> as the attribute value for the attribute EnvSrcId
   */
  public void setEnvSrcId(Number value) {
    setAttributeInternal(ENVSRCID, value);
  }

  /**Gets the attribute value for the attribute TestDrvGuid
   */
  public Raw getTestDrvGuid() {
    return (Raw)getAttributeInternal(TESTDRVGUID);
  }

  /**Sets <code>value</code> as the attribute value for the attribute TestDrvGuid
   */
  public void setTestDrvGuid(Raw value) {
    setAttributeInternal(TESTDRVGUID, value);
  }

  /**Gets the attribute value for the attribute TestDrvName
   */
  public String getTestDrvName() {
    return (String)getAttributeInternal(TESTDRVNAME);
  }

  /**Sets <code>value</code> as the attribute value for the attribute TestDrvName
   */
  public void setTestDrvName(String value) {
    setAttributeInternal(TESTDRVNAME, value);
  }

  /**getAttrInvokeAccessor: dispatches attribute reads to the typed getters.
   */
  protected Object getAttrInvokeAccessor(int index, 
                                         AttributeDefImpl attrDef) throws Exception {
    // Only indexes inside this enum's range use the typed getters; others, such as attributes
    // added by a superclass, go to super.
    if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count()) {
      // Array position is index minus firstIndex, e.g. index 6 selects AssetGuid.
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    } else {
      return super.getAttrInvokeAccessor(index, attrDef);
    }
  }

  /**setAttrInvokeAccessor: dispatches attribute writes to the typed setters.
   */
  protected void setAttrInvokeAccessor(int index, Object value, 
                                       AttributeDefImpl attrDef) throws Exception {
    // Mirrors the read dispatch so reads and writes cover the same indexes.
    if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count()) {
      // The enum put casts to the declared type, so passing a mismatched object throws
      // ClassCastException rather than storing it.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
    } else {
      super.setAttrInvokeAccessor(index, value, attrDef);
    }
  }
  
}
