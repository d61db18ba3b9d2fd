package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * Row class for AssetByTagVO; each attribute is read and written by slot index through the base
 * row.
 */
public class AssetByTagVORowImpl extends EMViewRowImpl
{
  /**
   * Enum order defines attribute slots, so it must match the attribute order declared for the view
   * object.
   */
  public enum AttributesEnum
  {
    AssetId
    {
      public Object get(AssetByTagVORowImpl obj) { return obj.getAssetId(); }
      public void put(AssetByTagVORowImpl obj, Object value) { obj.setAssetId((Number)value); }
    }
,
    PropValueStr
    {
      public Object get(AssetByTagVORowImpl obj) { return obj.getPropValueStr(); }
      public void put(AssetByTagVORowImpl obj, Object value) { obj.setPropValueStr((String)value); }
    }
;
    /**
     * Filled on first call to staticValues so values() is not copied on every lookup.
     */
    private static AttributesEnum[] vals = null;
    /**
     * Slot of the first attribute; with zero, AssetId is slot 0 and PropValueStr is slot 1.
     */
    private static int firstIndex = 0;

    public abstract Object get(AssetByTagVORowImpl object);
    public abstract void put(AssetByTagVORowImpl object, Object value);
    public int index()
    {
      // Slot number is the offset plus the declaration position, so reordering constants changes
      // every index.
      return AttributesEnum.firstIndex() + ordinal();
    }
    public static int firstIndex()
    {
      return firstIndex;
    }
    public static int count()
    {
      // One past the last slot: 0 + 2 = 2 here, used as the exclusive upper bound.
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
 * Computed once at class load from enum order; the accessors below rely on these values.
 */
public static final int ASSETID = AttributesEnum.AssetId.index();
public static final int PROPVALUESTR = AttributesEnum.PropValueStr.index();

  /**
   * This is the default constructor (do not remove).
   */
  public AssetByTagVORowImpl()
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
   * Gets the attribute value for the calculated attribute PropValueStr.
   * @return the PropValueStr
   */
  public String getPropValueStr()
  {
    return (String)getAttributeInternal(PROPVALUESTR);
  }

  /**
   * Sets <code>value</code> as the attribute value for the calculated attribute PropValueStr.
   * @param value value to set the PropValueStr
   */
  public void setPropValueStr(String value)
  {
    setAttributeInternal(PROPVALUESTR, value);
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
    // Only slots in [firstIndex, count) map to this enum; any other index is left to the base
    // class.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // Subtracting firstIndex turns the slot back into the array position of the matching
      // constant.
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
    // Same range check as the getter, so reads and writes route identically.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // The constant casts the value to the attribute type, so a wrong type fails here with a
      // ClassCastException.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
