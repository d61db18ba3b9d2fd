package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * Row class for AssetByTestTypeVO with four numeric attributes addressed by slot index.
 */
public class AssetByTestTypeVORowImpl extends EMViewRowImpl
{
  /**
   * Enum order defines attribute slots and must match the declared attribute order of the view
   * object.
   */
  public enum AttributesEnum
  {
    AssetId
    {
      public Object get(AssetByTestTypeVORowImpl obj) { return obj.getAssetId(); }
      public void put(AssetByTestTypeVORowImpl obj, Object value) { obj.setAssetId((Number)value); }
    }
,
    TestDrvTypeId
    {
      public Object get(AssetByTestTypeVORowImpl obj) { return obj.getTestDrvTypeId(); }
      public void put(AssetByTestTypeVORowImpl obj, Object value) { obj.setTestDrvTypeId((Number)value); }
    }
,
    TestTypeId
    {
      public Object get(AssetByTestTypeVORowImpl obj) { return obj.getTestTypeId(); }
      public void put(AssetByTestTypeVORowImpl obj, Object value) { obj.setTestTypeId((Number)value); }
    }
,
    Status
    {
      public Object get(AssetByTestTypeVORowImpl obj) { return obj.getStatus(); }
      public void put(AssetByTestTypeVORowImpl obj, Object value) { obj.setStatus((Number)value); }
    }
;
    /**
     * Cached on first use; a race at most calls values() twice, with equal results.
     */
    private static AttributesEnum[] vals = null;
    /**
     * With offset zero the slots run AssetId 0, TestDrvTypeId 1, TestTypeId 2, Status 3.
     */
    private static int firstIndex = 0;

    public abstract Object get(AssetByTestTypeVORowImpl object);
    public abstract void put(AssetByTestTypeVORowImpl object, Object value);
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
      // Gives 0 + 4 = 4, the exclusive upper bound for valid slots.
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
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
 * These constants are fixed from enum order when the class loads; inserting a constant shifts all
 * that follow.
 */
public static final int ASSETID = AttributesEnum.AssetId.index();
public static final int TESTDRVTYPEID = AttributesEnum.TestDrvTypeId.index();
public static final int TESTTYPEID = AttributesEnum.TestTypeId.index();
public static final int STATUS = AttributesEnum.Status.index();

  /**
   * This is the default constructor (do not remove).
   */
  public AssetByTestTypeVORowImpl()
  {
  }

  /**
   * Gets the attribute value for the calculated attribute AssetId.
   * @return the AssetId
   */
  public Number getAssetId()
  {
    return (Number)getAttributeInternal(ASSETID);
  }

  /**
   * Sets <code>value</code> as the attribute value for the calculated attribute AssetId.
   * @param value value to set the AssetId
   */
  public void setAssetId(Number value)
  {
    setAttributeInternal(ASSETID, value);
  }

  /**
   * Gets the attribute value for the calculated attribute TestDrvTypeId.
   * @return the TestDrvTypeId
   */
  public Number getTestDrvTypeId()
  {
    return (Number)getAttributeInternal(TESTDRVTYPEID);
  }

  /**
   * Sets <code>value</code> as the attribute value for the calculated attribute TestDrvTypeId.
   * @param value value to set the TestDrvTypeId
   */
  public void setTestDrvTypeId(Number value)
  {
    setAttributeInternal(TESTDRVTYPEID, value);
  }

  /**
   * Gets the attribute value for the calculated attribute TestTypeId.
   * @return the TestTypeId
   */
  public Number getTestTypeId()
  {
    return (Number)getAttributeInternal(TESTTYPEID);
  }

  /**
   * Sets <code>value</code> as the attribute value for the calculated attribute TestTypeId.
   * @param value value to set the TestTypeId
   */
  public void setTestTypeId(Number value)
  {
    setAttributeInternal(TESTTYPEID, value);
  }

  /**
   * Gets the attribute value for the calculated attribute Status.
   * @return the Status
   */
  public Number getStatus()
  {
    return (Number)getAttributeInternal(STATUS);
  }

  /**
   * Sets <code>value</code> as the attribute value for the calculated attribute Status.
   * @param value value to set the Status
   */
  public void setStatus(Number value)
  {
    setAttributeInternal(STATUS, value);
  }

  /**
   * getAttrInvokeAccessor: generated method. Do not modify.
   * @param index the index identifying the attribute
   * @param attrDef the attribute
   * @return the attribute value
   * @throws Exception
   */
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception
  {
    // Indexes outside [0, 4) are not ours and go to the base row.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // Dispatches to the constant's get, which calls the typed getter for that slot.
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: generated method. Do not modify.
   * @param index the index identifying the attribute
   * @param value the value to assign to the attribute
   * @param attrDef the attribute
   * @throws Exception
   */
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception
  {
    // Mirror of the getter's range check so both directions agree on which slots are local.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // Each constant casts to Number; a value of another type throws ClassCastException.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
