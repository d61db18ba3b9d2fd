package oracle.sysman.ssa.taas.model.testconsole.entity;

import oracle.jbo.Key;
import oracle.jbo.domain.BlobDomain;
import oracle.jbo.domain.ClobDomain;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;

/**
 * Per-asset property row; the value sits in one of the typed PropValue columns.
 */
public class AssetPropsEOImpl extends EMEntityImpl {
  /**
   * Constant order must match the attribute order of the entity definition, since index() is
   * firstIndex plus ordinal.
   */
  public static enum AttributesEnum {
    AssetId {
      @Override
      public Object get(AssetPropsEOImpl obj) {
        return obj.getAssetId();
      }

      @Override
      public void put(AssetPropsEOImpl obj, Object value) {
        obj.setAssetId((oracle.jbo.domain.Number)value);
      }

    }
    ,
    PropName {
      @Override
      public Object get(AssetPropsEOImpl obj) {
        return obj.getPropName();
      }

      @Override
      public void put(AssetPropsEOImpl obj, Object value) {
        obj.setPropName((String)value);
      }

    }
    ,
    PropType {
      @Override
      public Object get(AssetPropsEOImpl obj) {
        return obj.getPropType();
      }

      @Override
      public void put(AssetPropsEOImpl obj, Object value) {
        obj.setPropType((oracle.jbo.domain.Number)value);
      }

    }
    ,
    PropValueStr {
      @Override
      public Object get(AssetPropsEOImpl obj) {
        return obj.getPropValueStr();
      }

      @Override
      public void put(AssetPropsEOImpl obj, Object value) {
        obj.setPropValueStr((String)value);
      }

    }
    ,
    PropValueDate {
      @Override
      public Object get(AssetPropsEOImpl obj) {
        return obj.getPropValueDate();
      }

      @Override
      public void put(AssetPropsEOImpl obj, Object value) {
        obj.setPropValueDate((EMDate)value);
      }

    }
    ,
    PropValueNumber {
      @Override
      public Object get(AssetPropsEOImpl obj) {
        return obj.getPropValueNumber();
      }

      @Override
      public void put(AssetPropsEOImpl obj, Object value) {
        obj.setPropValueNumber((oracle.jbo.domain.Number)value);
      }

    }
    ,
    PropValueClob {
      @Override
      public Object get(AssetPropsEOImpl obj) {
        return obj.getPropValueClob();
      }

      @Override
      public void put(AssetPropsEOImpl obj, Object value) {
        obj.setPropValueClob((ClobDomain)value);
      }

    }
    ,
    PropValueBlob {
      @Override
      public Object get(AssetPropsEOImpl obj) {
        return obj.getPropValueBlob();
      }

      @Override
      public void put(AssetPropsEOImpl obj, Object value) {
        obj.setPropValueBlob((BlobDomain)value);
      }

    }
    ,
    Encrypted {
      @Override
      public Object get(AssetPropsEOImpl obj) {
        return obj.getEncrypted();
      }

      @Override
      public void put(AssetPropsEOImpl obj, Object value) {
        obj.setEncrypted((oracle.jbo.domain.Number)value);
      }

    }
    ,
    Asset {
      @Override
      public Object get(AssetPropsEOImpl obj) {
        return obj.getAsset();
      }

      @Override
      public void put(AssetPropsEOImpl obj, Object value) {
        obj.setAsset((AssetEOImpl)value);
      }

    }
    ;
    /**
     * Cached copy of values() so that each indexed access does not clone the array.
     */
    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;

    public abstract Object get(AssetPropsEOImpl object);

    public abstract void put(AssetPropsEOImpl object, Object value);

    /**
     * With firstIndex 0 this equals the ordinal, e.g. Encrypted is 8.
     */
    public int index() {
      return firstIndex() + ordinal();
    }

    public static int firstIndex() {
      return firstIndex;
    }

    /**
     * Gives the exclusive upper bound of the indexes handled here; 10 for this enum.
     */
    public static int count() {
      return (firstIndex() + (staticValues().length));
    }

    public static AttributesEnum[] staticValues() {
      if (vals == null) {
        vals = AttributesEnum.values();
      }
      return vals;
    }

  }

  /**
   * These constants are computed from the enum during class initialization, so reordering the enum
   * changes every index.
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
  public static final int ASSET = AttributesEnum.Asset.index();

  private static EMEntityDefImpl mDefinitionObject;

  public AssetPropsEOImpl() {
  }

  /**Retrieves the definition object for this instance class.
   */
  public static synchronized EntityDefImpl getDefinitionObject() {
    // Looked up once and cached; the method is synchronized so concurrent first calls share one
    // lookup.
    if (mDefinitionObject == null) {
      mDefinitionObject = (EMEntityDefImpl)EntityDefImpl.findDefObject("oracle.sysman.ssa.taas.model.testconsole.entity.AssetPropsEO");
    }
    return mDefinitionObject;
  }

  /**Gets the attribute value for AssetId, using the alias name AssetId
   */
  public oracle.jbo.domain.Number getAssetId() {
    return (oracle.jbo.domain.Number)getAttributeInternal(ASSETID);
  }

  /**Sets <code>value</code> as attribute value for AssetId
   */
  public void setAssetId(oracle.jbo.domain.Number value) {
    setAttributeInternal(ASSETID, value);
  }

  /**Gets the attribute value for PropName, using the alias name PropName
   */
  public String getPropName() {
    return (String)getAttributeInternal(PROPNAME);
  }

  /**Sets <code>value</code> as attribute value for PropName
   */
  public void setPropName(String value) {
    setAttributeInternal(PROPNAME, value);
  }

  /**Gets the attribute value for PropType, using the alias name PropType
   */
  public oracle.jbo.domain.Number getPropType() {
    return (oracle.jbo.domain.Number)getAttributeInternal(PROPTYPE);
  }

  /**Sets <code>value</code> as attribute value for PropType
   */
  public void setPropType(oracle.jbo.domain.Number value) {
    setAttributeInternal(PROPTYPE, value);
  }

  /**Gets the attribute value for PropValueStr, using the alias name PropValueStr
   */
  public String getPropValueStr() {
    return (String)getAttributeInternal(PROPVALUESTR);
  }

  /**Sets <code>value</code> as attribute value for PropValueStr
   */
  public void setPropValueStr(String value) {
    setAttributeInternal(PROPVALUESTR, value);
  }

  /**Gets the attribute value for PropValueDate, using the alias name PropValueDate
   */
  public EMDate getPropValueDate() {
    return (EMDate)getAttributeInternal(PROPVALUEDATE);
  }

  /**Sets <code>value</code> as attribute value for PropValueDate
   */
  public void setPropValueDate(EMDate value) {
    setAttributeInternal(PROPVALUEDATE, value);
  }

  /**Gets the attribute value for PropValueNumber, using the alias name PropValueNumber
   */
  public oracle.jbo.domain.Number getPropValueNumber() {
    return (oracle.jbo.domain.Number)getAttributeInternal(PROPVALUENUMBER);
  }

  /**Sets <code>value</code> as attribute value for PropValueNumber
   */
  public void setPropValueNumber(oracle.jbo.domain.Number value) {
    setAttributeInternal(PROPVALUENUMBER, value);
  }

  /**Gets the attribute value for PropValueClob, using the alias name PropValueClob
   */
  public ClobDomain getPropValueClob() {
    return (ClobDomain)getAttributeInternal(PROPVALUECLOB);
  }

  /**Sets <code>value</code> as attribute value for PropValueClob
   */
  public void setPropValueClob(ClobDomain value) {
    setAttributeInternal(PROPVALUECLOB, value);
  }

  /**Gets the attribute value for PropValueBlob, using the alias name PropValueBlob
   */
  public BlobDomain getPropValueBlob() {
    return (BlobDomain)getAttributeInternal(PROPVALUEBLOB);
  }

  /**Sets <code>value</code> as attribute value for PropValueBlob
   */
  public void setPropValueBlob(BlobDomain value) {
    setAttributeInternal(PROPVALUEBLOB, value);
  }

  /**Gets the attribute value for Encrypted, using the alias name Encrypted
   */
  public oracle.jbo.domain.Number getEncrypted() {
    return (oracle.jbo.domain.Number)getAttributeInternal(ENCRYPTED);
  }

  /**Sets <code>value</code> as attribute value for Encrypted
   */
  public void setEncrypted(oracle.jbo.domain.Number value) {
    setAttributeInternal(ENCRYPTED, value);
  }

  @Override
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
    // Indexes inside the enum range go to typed accessors; anything else falls back to the
    // framework.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  @Override
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
    // Same range check as the getter; return skips the framework fallback once the enum has
    // handled the value.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }

  /**Gets the attribute value for the associated entity Asset.
   */
  public AssetEOImpl getAsset() {
    return (AssetEOImpl)getAttributeInternal(ASSET);
  }

  /**Sets the attribute value for the associated entity Asset.
   */
  public void setAsset(AssetEOImpl value) {
    setAttributeInternal(ASSET, value);
  }

  /**Creates the primary key for this entity.
   */
  public static Key createPrimaryKey(oracle.jbo.domain.Number assetId, String propName) {
    // Composite key: a property is identified by asset id and name together, and the values must
    // follow this order.
    return new Key(new Object[] { assetId, propName });
  }

}
