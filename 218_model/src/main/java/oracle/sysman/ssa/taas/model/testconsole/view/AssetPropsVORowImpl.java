/*
 * Holds one row of a view whose nine typed attributes, including a name, a type and values kept as
 * string, date, number, CLOB and BLOB, are read and written through the framework's indexed
 * attribute storage. Each attribute's slot number comes from the ordinal of a constant in the
 * nested AttributesEnum, and the public int constants cache those numbers for the typed getters
 * and setters. When the framework reaches an attribute by index rather than through a typed
 * method, the two accessor-dispatch methods map the index back to its enum constant, which then
 * calls the matching typed method on this row. Because slots follow declaration order, inserting
 * or reordering enum constants shifts every later index.
 */
package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.jbo.domain.BlobDomain;
import oracle.jbo.domain.ClobDomain;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.ssa.taas.model.base.IPropertyRow;
import oracle.sysman.ssa.taas.model.testconsole.entity.AssetPropsEOImpl;

public class AssetPropsVORowImpl extends EMViewRowImpl implements IPropertyRow
{
  /**
   * Pairs each attribute with a getter and a setter so a numeric index can reach the typed
   * accessors, and the order of the constants fixes each attribute's index.
   */
  public enum AttributesEnum
  {
    AssetId
    {
      public Object get(AssetPropsVORowImpl obj) { return obj.getAssetId(); }
      // put casts the untyped value before storing it, so a value of another type throws
      // ClassCastException here, while null passes the cast unchanged.
      public void put(AssetPropsVORowImpl obj, Object value) { obj.setAssetId((Number)value); }
    }
,
    PropName
    {
      public Object get(AssetPropsVORowImpl obj) { return obj.getPropName(); }
      public void put(AssetPropsVORowImpl obj, Object value) { obj.setPropName((String)value); }
    }
,
    PropType
    {
      public Object get(AssetPropsVORowImpl obj) { return obj.getPropType(); }
      public void put(AssetPropsVORowImpl obj, Object value) { obj.setPropType((Number)value); }
    }
,
    PropValueStr
    {
      public Object get(AssetPropsVORowImpl obj) { return obj.getPropValueStr(); }
      public void put(AssetPropsVORowImpl obj, Object value) { obj.setPropValueStr((String)value); }
    }
,
    PropValueDate
    {
      public Object get(AssetPropsVORowImpl obj) { return obj.getPropValueDate(); }
      public void put(AssetPropsVORowImpl obj, Object value) { obj.setPropValueDate((EMDate)value); }
    }
,
    PropValueNumber
    {
      public Object get(AssetPropsVORowImpl obj) { return obj.getPropValueNumber(); }
      public void put(AssetPropsVORowImpl obj, Object value) { obj.setPropValueNumber((Number)value); }
    }
,
    PropValueClob
    {
      public Object get(AssetPropsVORowImpl obj) { return obj.getPropValueClob(); }
      public void put(AssetPropsVORowImpl obj, Object value) { obj.setPropValueClob((ClobDomain)value); }
    }
,
    PropValueBlob
    {
      public Object get(AssetPropsVORowImpl obj) { return obj.getPropValueBlob(); }
      public void put(AssetPropsVORowImpl obj, Object value) { obj.setPropValueBlob((BlobDomain)value); }
    }
,
    Encrypted
    {
      public Object get(AssetPropsVORowImpl obj) { return obj.getEncrypted(); }
      public void put(AssetPropsVORowImpl obj, Object value) { obj.setEncrypted((Number)value); }
    }
;
    /**
     * Holds the result of values(), filled on the first call to staticValues so later lookups
     * reuse one array instead of getting a fresh copy on every call.
     */
    private static AttributesEnum[] vals = null;
    /**
     * Offset added to every ordinal; at zero each attribute's index equals its position in the
     * enum, so PropValueDate at ordinal 4 gets index 4.
     */
    private static int firstIndex = 0;

    public abstract Object get(AssetPropsVORowImpl object);
    public abstract void put(AssetPropsVORowImpl object, Object value);
    public int index()
    {
      return AttributesEnum.firstIndex() + ordinal();
    }
    public static int firstIndex()
    {
      return firstIndex;
    }
    /**
     * Returns one past the last index: 0 plus 9 constants gives 9, so this row owns indices 0
     * through 8.
     */
    public static int count()
    {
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
 * Computed once during class initialisation from the enum, so these values always follow the
 * enum's declaration order.
 */
public static final int ASSETID = AttributesEnum.AssetId.index();
public static final int PROPNAME = AttributesEnum.PropName.index();
public static final int PROPTYPE = AttributesEnum.PropType.index();
public static final int PROPVALUESTR = AttributesEnum.PropValueStr.index();
public static final int PROPVALUEDATE = AttributesEnum.PropValueDate.index();
public static final int PROPVALUENUMBER = AttributesEnum.PropValueNumber.index();
public static final int PROPVALUECLOB = AttributesEnum.PropValueClob.index();
public static final int PROPVALUEBLOB = AttributesEnum.PropValueBlob.index();
public static final int ENCRYPTED = AttributesEnum.Encrypted.index();

  /**
   * This is the default constructor (do not remove).
   */
  public AssetPropsVORowImpl()
  {
  }

  /**
   * Gets AssetPropsEO entity object.
   * @return the AssetPropsEO
   */
  public AssetPropsEOImpl getAssetPropsEO()
  {
    // Returns the first entity behind this row, cast to AssetPropsEOImpl; an entity of another
    // type at position 0 makes the cast throw.
    return (AssetPropsEOImpl)getEntity(0);
  }

  public Number getAssetId()
  {
    return (Number)getAttributeInternal(ASSETID);
  }

  public void setAssetId(Number value)
  {
    setAttributeInternal(ASSETID, value);
  }

  @Override
  public String getPropName()
  {
    return (String)getAttributeInternal(PROPNAME);
  }

  @Override
  public void setPropName(String value)
  {
    setAttributeInternal(PROPNAME, value);
  }

  @Override
  public Number getPropType()
  {
    return (Number)getAttributeInternal(PROPTYPE);
  }

  @Override
  public void setPropType(Number value)
  {
    setAttributeInternal(PROPTYPE, value);
  }

  @Override
  public String getPropValueStr()
  {
    return (String)getAttributeInternal(PROPVALUESTR);
  }

  @Override
  public void setPropValueStr(String value)
  {
    setAttributeInternal(PROPVALUESTR, value);
  }

  @Override
  public EMDate getPropValueDate()
  {
    return (EMDate)getAttributeInternal(PROPVALUEDATE);
  }

  @Override
  public void setPropValueDate(EMDate value)
  {
    setAttributeInternal(PROPVALUEDATE, value);
  }

  @Override
  public Number getPropValueNumber()
  {
    return (Number)getAttributeInternal(PROPVALUENUMBER);
  }

  @Override
  public void setPropValueNumber(Number value)
  {
    setAttributeInternal(PROPVALUENUMBER, value);
  }

  /**
   * Gets the attribute value for LOB attribute PropValueClob.
   * @return the PropValueClob
   */
  public ClobDomain getPropValueClob()
  {
    return (ClobDomain)getAttributeInternal(PROPVALUECLOB);
  }

  /**
   * Sets <code>value</code> as attribute value for LOB attribute PropValueClob.
   * @param value value to set the PropValueClob
   */
  public void setPropValueClob(ClobDomain value)
  {
    setAttributeInternal(PROPVALUECLOB, value);
  }

  /**
   * Gets the attribute value for LOB attribute PropValueBlob.
   * @return the PropValueBlob
   */
  public BlobDomain getPropValueBlob()
  {
    return (BlobDomain)getAttributeInternal(PROPVALUEBLOB);
  }

  /**
   * Sets <code>value</code> as attribute value for LOB attribute PropValueBlob.
   * @param value value to set the PropValueBlob
   */
  public void setPropValueBlob(BlobDomain value)
  {
    setAttributeInternal(PROPVALUEBLOB, value);
  }

  public Number getEncrypted()
  {
    return (Number)getAttributeInternal(ENCRYPTED);
  }

  public void setEncrypted(Number value)
  {
    setAttributeInternal(ENCRYPTED, value);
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
    // Only indices in the range from firstIndex up to count belong to this row; for example index
    // 4 selects staticValues()[4], PropValueDate, whose get calls getPropValueDate.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    // Any index outside this row's range, such as 9, is handed to the superclass unchanged.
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
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // The matching enum constant casts the value and calls the typed setter, which writes it
      // through setAttributeInternal.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      // Returning here keeps the superclass setter from also being called once the enum has stored
      // the value.
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
