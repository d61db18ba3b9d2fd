package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * The view object row implementation for the EnvApp business component family.
 */
public class EnvAppVORowImpl extends EMViewRowImpl 
{
  public static  final int     ASSETID                   = AttributesEnum.AssetId.index();
  public static  final int     ENVAPPNAME                = AttributesEnum.EnvAppName.index();
  
  /**
   * This is the default constructor (do not remove).
   */
  public EnvAppVORowImpl()
  {
  }

  /**
   * Gets the attribute value for the attribute AssetId.
   */
  public oracle.jbo.domain.Number getAssetId()
  {
    // AssetId here is a plain Number, whereas the AssetId in AssetVORowImpl is a DBSequence.
    return (oracle.jbo.domain.Number)getAttributeInternal(ASSETID);
  }

  /**
   * Sets <code>value</code> as the attribute value for the attribute AssetId.
   */
  public void setAssetId(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(ASSETID, value);
  }

  /**
   * Gets the attribute value for the attribute EnvAppName.
   */
  public String getEnvAppName()
  {
    return (String)getAttributeInternal(ENVAPPNAME);
  }

  /**
   * Sets <code>value</code> as the attribute value for the attribute EnvAppName.
   */
  public void setEnvAppName(String value)
  {
    setAttributeInternal(ENVAPPNAME, value);
  }

  /**
   * getAttrInvokeAccessor: generated method. Do not modify.
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
  {
    // Only indices 0 and 1 pass this check and go to the enum. Any other index is handled by the
    // superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: generated method. Do not modify.
   */
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
  {
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // The enum's put casts the value to the attribute type, so a wrong type throws
      // ClassCastException. The return that follows keeps the superclass from writing the same
      // index a second time.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }

  // Generated enum of attributes
  public static enum AttributesEnum
  {
    AssetId
    {
        public Object get(EnvAppVORowImpl obj) {return obj.getAssetId();}
        public void put(EnvAppVORowImpl obj, Object value) {obj.setAssetId((oracle.jbo.domain.Number)value);}
    }

,    EnvAppName
    {
        public Object get(EnvAppVORowImpl obj) {return obj.getEnvAppName();}
        public void put(EnvAppVORowImpl obj, Object value) {obj.setEnvAppName((String)value);}
    }

;
    public abstract Object get(EnvAppVORowImpl object);
    public abstract void put(EnvAppVORowImpl object, Object value);

    public int index()
    {
      // Indices equal ordinals because firstIndex() is 0, so AssetId is 0 and EnvAppName is 1.
      // Reordering the constants changes ASSETID and ENVAPPNAME.
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex()
    {
      return 0;
    }

    public static int count()
    {
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    public static AttributesEnum[] staticValues()
    {
      // The values() array is created once and reused. Threads that race here each store an array
      // with identical contents.
      if (vals == null)
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }

    private static AttributesEnum[] vals = null;
  }


}
