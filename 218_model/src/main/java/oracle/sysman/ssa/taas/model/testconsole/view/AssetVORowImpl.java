package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.jbo.RowIterator;
import oracle.jbo.domain.DBSequence;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.ssa.taas.model.testconsole.entity.AssetEOImpl;

/**
 * The view object row implementation for the Asset business component family.
 */
public class AssetVORowImpl extends EMViewRowImpl 
{
  /**
   * Each constant takes its value from the ordinal of the matching AttributesEnum entry, so
   * AssetId is 0 and AssetProps is 13. The declaration order of the enum fixes these numbers.
   */
  public static  final int     ASSETID                   = AttributesEnum.AssetId.index();
  public static  final int     ASSETGUID                 = AttributesEnum.AssetGuid.index();
  public static  final int     NAME                      = AttributesEnum.Name.index();
  public static  final int     TESTDRVTYPEID             = AttributesEnum.TestDrvTypeId.index();
  public static  final int     DESCRIPTION               = AttributesEnum.Description.index();
  public static  final int     STATUS                    = AttributesEnum.Status.index();
  public static  final int     OWNER                     = AttributesEnum.Owner.index();
  public static  final int     CREATIONDATE              = AttributesEnum.CreationDate.index();
  public static  final int     TESTDRVTYPEID1            = AttributesEnum.TestDrvTypeId1.index();
  public static  final int     TESTDRVTYPESTATUS         = AttributesEnum.TestDrvTypeStatus.index();
  public static  final int     TESTDRVTYPENAME           = AttributesEnum.TestDrvTypeName.index();
  public static  final int     TESTTYPEID                = AttributesEnum.TestTypeId.index();
  public static  final int     STATUS1                   = AttributesEnum.Status1.index();
  public static  final int     ASSETPROPS                = AttributesEnum.AssetProps.index();
  
  /**
   * This is the default constructor (do not remove).
   */
  public AssetVORowImpl()
  {
  }

  /**
   * Gets the associated <code>AssetEOImpl</code> entity.
   */
  public AssetEOImpl getAssetEO()
  {
    // Entity usage slot 0 is cast to AssetEOImpl. If a different entity type sits in that slot,
    // this throws ClassCastException.
    return (AssetEOImpl)getEntity(0);
  }

  /**
   * Gets the associated test driver type entity.
   */
  public EMEntityImpl getTestDriverTypeEO()
  {
    // This class reads entity slots 0 and 2 but never slot 1. Slot 2 is typed only as
    // EMEntityImpl, so callers must cast it themselves to get driver type specifics.
    return (EMEntityImpl)getEntity(2);
  }

  /**
   * Gets the attribute value for the attribute AssetId.
   */
  public DBSequence getAssetId()
  {
    // The value comes back as a DBSequence rather than a plain Number. A caller that needs the
    // numeric key must go through the DBSequence.
    return (DBSequence)getAttributeInternal(ASSETID);
  }

  /**
   * Sets <code>value</code> as the attribute value for the attribute AssetId.
   */
  public void setAssetId(DBSequence value)
  {
    setAttributeInternal(ASSETID, value);
  }

  /**
   * Gets the attribute value for the attribute AssetGuid.
   */
  public Raw getAssetGuid()
  {
    return (Raw)getAttributeInternal(ASSETGUID);
  }

  /**
   * Sets <code>value</code> as the attribute value for the attribute AssetGuid.
   */
  public void setAssetGuid(Raw value)
  {
    setAttributeInternal(ASSETGUID, value);
  }

  /**
   * Gets the attribute value for the attribute Name.
   */
  public String getName()
  {
    return (String)getAttributeInternal(NAME);
  }

  /**
   * Sets <code>value</code> as the attribute value for the attribute Name.
   */
  public void setName(String value)
  {
    setAttributeInternal(NAME, value);
  }

  /**
   * Gets the attribute value for the attribute TestDrvTypeId.
   */
  public oracle.jbo.domain.Number getTestDrvTypeId()
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(TESTDRVTYPEID);
  }

  /**
   * Sets <code>value</code> as the attribute value for the attribute TestDrvTypeId.
   */
  public void setTestDrvTypeId(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(TESTDRVTYPEID, value);
  }

  /**
   * Gets the attribute value for the attribute Description.
   */
  public String getDescription()
  {
    return (String)getAttributeInternal(DESCRIPTION);
  }

  /**
   * Sets <code>value</code> as the attribute value for the attribute Description.
   */
  public void setDescription(String value)
  {
    setAttributeInternal(DESCRIPTION, value);
  }

  /**
   * Gets the attribute value for the attribute Status.
   */
  public oracle.jbo.domain.Number getStatus()
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(STATUS);
  }

  /**
   * Sets <code>value</code> as the attribute value for the attribute Status.
   */
  public void setStatus(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(STATUS, value);
  }

  /**
   * Gets the attribute value for the attribute Owner.
   */
  public String getOwner()
  {
    return (String)getAttributeInternal(OWNER);
  }

  /**
   * Sets <code>value</code> as the attribute value for the attribute Owner.
   */
  public void setOwner(String value)
  {
    setAttributeInternal(OWNER, value);
  }

  /**
   * Gets the attribute value for the attribute CreationDate.
   */
  public EMDate getCreationDate()
  {
    return (EMDate)getAttributeInternal(CREATIONDATE);
  }

  /**
   * Sets <code>value</code> as the attribute value for the attribute CreationDate.
   */
  public void setCreationDate(EMDate value)
  {
    setAttributeInternal(CREATIONDATE, value);
  }

  /**
   * Gets the attribute value for the attribute TestDrvTypeId1.
   */
  public DBSequence getTestDrvTypeId1()
  {
    // TestDrvTypeId1 is a separate attribute from TestDrvTypeId, with its own index (8 versus 3)
    // and a different type (DBSequence versus Number).
    return (DBSequence)getAttributeInternal(TESTDRVTYPEID1);
  }

  /**
   * Sets <code>value</code> as the attribute value for the attribute TestDrvTypeId1.
   */
  public void setTestDrvTypeId1(DBSequence value)
  {
    setAttributeInternal(TESTDRVTYPEID1, value);
  }

  /**
   * Gets the attribute value for the attribute TestDrvTypeStatus.
   */
  public oracle.jbo.domain.Number getTestDrvTypeStatus()
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(TESTDRVTYPESTATUS);
  }

  /**
   * Sets <code>value</code> as the attribute value for the attribute TestDrvTypeStatus.
   */
  public void setTestDrvTypeStatus(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(TESTDRVTYPESTATUS, value);
  }

  /**
   * Gets the attribute value for the attribute TestDrvTypeName.
   */
  public String getTestDrvTypeName()
  {
    return (String)getAttributeInternal(TESTDRVTYPENAME);
  }

  /**
   * Sets <code>value</code> as the attribute value for the attribute TestDrvTypeName.
   */
  public void setTestDrvTypeName(String value)
  {
    setAttributeInternal(TESTDRVTYPENAME, value);
  }

  /**
   * Gets the attribute value for the attribute TestTypeId.
   */
  public oracle.jbo.domain.Number getTestTypeId()
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(TESTTYPEID);
  }

  /**
   * Sets <code>value</code> as the attribute value for the attribute TestTypeId.
   */
  public void setTestTypeId(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(TESTTYPEID, value);
  }

  /**
   * Gets the attribute value for the attribute Status1.
   */
  public oracle.jbo.domain.Number getStatus1()
  {
    return (oracle.jbo.domain.Number)getAttributeInternal(STATUS1);
  }

  /**
   * Sets <code>value</code> as the attribute value for the attribute Status1.
   */
  public void setStatus1(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(STATUS1, value);
  }

  /**
   * Gets the associated <code>RowIterator</code> for AssetProps.
   */
  public RowIterator getAssetProps()
  {
    // The returned iterator exposes the AssetProps rows linked to this row. No matching setter
    // exists, and writes only arrive through the enum's put.
    return (RowIterator)getAttributeInternal(ASSETPROPS);
  }

  /**
   * getAttrInvokeAccessor: generated method. Do not modify.
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
  {
    // Any index from 0 up to but not including count() (14 here) goes to the enum constant at
    // index minus firstIndex(). For example, index 5 reaches Status. Indices outside that range
    // fall through to the superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // The enum's get calls the typed getter, so a getter override takes effect on generic
      // attribute reads too.
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: generated method. Do not modify.
   */
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
  {
    // This uses the same range rule as the getter path. A value of the wrong type for the target
    // attribute fails with ClassCastException in the enum's put cast.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      // The return keeps the superclass from handling an index the enum has already written.
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }

  // Generated enum of attributes
  public static enum AttributesEnum
  {
    AssetId
    {
        public Object get(AssetVORowImpl obj) {return obj.getAssetId();}
        public void put(AssetVORowImpl obj, Object value) {obj.setAssetId((DBSequence)value);}
    }

,    AssetGuid
    {
        public Object get(AssetVORowImpl obj) {return obj.getAssetGuid();}
        public void put(AssetVORowImpl obj, Object value) {obj.setAssetGuid((Raw)value);}
    }

,    Name
    {
        public Object get(AssetVORowImpl obj) {return obj.getName();}
        public void put(AssetVORowImpl obj, Object value) {obj.setName((String)value);}
    }

,    TestDrvTypeId
    {
        public Object get(AssetVORowImpl obj) {return obj.getTestDrvTypeId();}
        public void put(AssetVORowImpl obj, Object value) {obj.setTestDrvTypeId((oracle.jbo.domain.Number)value);}
    }

,    Description
    {
        public Object get(AssetVORowImpl obj) {return obj.getDescription();}
        public void put(AssetVORowImpl obj, Object value) {obj.setDescription((String)value);}
    }

,    Status
    {
        public Object get(AssetVORowImpl obj) {return obj.getStatus();}
        public void put(AssetVORowImpl obj, Object value) {obj.setStatus((oracle.jbo.domain.Number)value);}
    }

,    Owner
    {
        public Object get(AssetVORowImpl obj) {return obj.getOwner();}
        public void put(AssetVORowImpl obj, Object value) {obj.setOwner((String)value);}
    }

,    CreationDate
    {
        public Object get(AssetVORowImpl obj) {return obj.getCreationDate();}
        public void put(AssetVORowImpl obj, Object value) {obj.setCreationDate((EMDate)value);}
    }

,    TestDrvTypeId1
    {
        public Object get(AssetVORowImpl obj) {return obj.getTestDrvTypeId1();}
        public void put(AssetVORowImpl obj, Object value) {obj.setTestDrvTypeId1((DBSequence)value);}
    }

,    TestDrvTypeStatus
    {
        public Object get(AssetVORowImpl obj) {return obj.getTestDrvTypeStatus();}
        public void put(AssetVORowImpl obj, Object value) {obj.setTestDrvTypeStatus((oracle.jbo.domain.Number)value);}
    }

,    TestDrvTypeName
    {
        public Object get(AssetVORowImpl obj) {return obj.getTestDrvTypeName();}
        public void put(AssetVORowImpl obj, Object value) {obj.setTestDrvTypeName((String)value);}
    }

,    TestTypeId
    {
        public Object get(AssetVORowImpl obj) {return obj.getTestTypeId();}
        public void put(AssetVORowImpl obj, Object value) {obj.setTestTypeId((oracle.jbo.domain.Number)value);}
    }

,    Status1
    {
        public Object get(AssetVORowImpl obj) {return obj.getStatus1();}
        public void put(AssetVORowImpl obj, Object value) {obj.setStatus1((oracle.jbo.domain.Number)value);}
    }

,    AssetProps
    {
        public Object get(AssetVORowImpl obj) {return obj.getAssetProps();}
        // AssetProps has no typed setter, so the value is written straight into this constant's
        // own index slot (13).
        public void put(AssetVORowImpl obj, Object value) {obj.setAttributeInternal(index(), value);}
    }

;
    public abstract Object get(AssetVORowImpl object);
    public abstract void put(AssetVORowImpl object, Object value);

    public int index()
    {
      // Each index is just the ordinal, because firstIndex() is 0. Reordering or inserting
      // constants therefore shifts every public index constant and the dispatch in both accessor
      // methods.
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex()
    {
      return 0;
    }

    public static int count()
    {
      // With firstIndex() at 0 this equals the number of constants, which is 14, one past the last
      // valid index.
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    public static AttributesEnum[] staticValues()
    {
      // The array from values() is built on the first call and then reused, rather than cloned on
      // every attribute access. Threads that race here each assign an array with the same
      // contents.
      if (vals == null)
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }

    private static AttributesEnum[] vals = null;
  }


}
