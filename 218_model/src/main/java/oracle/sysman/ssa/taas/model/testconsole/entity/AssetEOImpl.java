package oracle.sysman.ssa.taas.model.testconsole.entity;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.DBSequence;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.ssa.taas.model.setup.eo.ApplicationPropertyEOImpl;

/**
 * Entity row whose attributes are reached by index through AttributesEnum; the enum order defines
 * those indexes.
 */
public class AssetEOImpl extends EMEntityImpl {
  /**
   * Constant order must match the attribute order of the entity definition, since index() is
   * firstIndex plus ordinal.
   */
  public static enum AttributesEnum {
    AssetId {
      @Override
      public Object get(AssetEOImpl obj) {
        return obj.getAssetId();
      }

      @Override
      public void put(AssetEOImpl obj, Object value) {
        obj.setAssetId((DBSequence)value);
      }

    }
    ,
    AssetGuid {
      @Override
      public Object get(AssetEOImpl obj) {
        return obj.getAssetGuid();
      }

      @Override
      public void put(AssetEOImpl obj, Object value) {
        // AssetGuid has no public setter, so writes go straight to the attribute slot.
        obj.setAttributeInternal(index(), value);
      }

    }
    ,
    Name {
      @Override
      public Object get(AssetEOImpl obj) {
        return obj.getName();
      }

      @Override
      public void put(AssetEOImpl obj, Object value) {
        obj.setName((String)value);
      }

    }
    ,
    TestDrvTypeId {
      @Override
      public Object get(AssetEOImpl obj) {
        return obj.getTestDrvTypeId();
      }

      @Override
      public void put(AssetEOImpl obj, Object value) {
        obj.setTestDrvTypeId((oracle.jbo.domain.Number)value);
      }

    }
    ,
    Description {
      @Override
      public Object get(AssetEOImpl obj) {
        return obj.getDescription();
      }

      @Override
      public void put(AssetEOImpl obj, Object value) {
        obj.setDescription((String)value);
      }

    }
    ,
    Status {
      @Override
      public Object get(AssetEOImpl obj) {
        return obj.getStatus();
      }

      @Override
      public void put(AssetEOImpl obj, Object value) {
        obj.setStatus((oracle.jbo.domain.Number)value);
      }

    }
    ,
    Owner {
      @Override
      public Object get(AssetEOImpl obj) {
        return obj.getOwner();
      }

      @Override
      public void put(AssetEOImpl obj, Object value) {
        obj.setOwner((String)value);
      }

    }
    ,
    CreationDate {
      @Override
      public Object get(AssetEOImpl obj) {
        return obj.getCreationDate();
      }

      @Override
      public void put(AssetEOImpl obj, Object value) {
        // CreationDate has no public setter, so writes go straight to the attribute slot.
        obj.setAttributeInternal(index(), value);
      }

    }
    ,
    AssetProps {
      @Override
      public Object get(AssetEOImpl obj) {
        return obj.getAssetProps();
      }

      @Override
      public void put(AssetEOImpl obj, Object value) {
        // AssetProps is the associated row set and has no typed setter, so writes go straight to
        // the attribute slot.
        obj.setAttributeInternal(index(), value);
      }

    }
    ,
    TestDriverType {
      @Override
      public Object get(AssetEOImpl obj) {
        return obj.getTestDriverType();
      }

      @Override
      public void put(AssetEOImpl obj, Object value) {
        obj.setTestDriverType((EMEntityImpl)value);
      }

    }
    ,
    ApplicationProperty {
      @Override
      public Object get(AssetEOImpl obj) {
        return obj.getApplicationProperty();
      }

      @Override
      public void put(AssetEOImpl obj, Object value) {
        obj.setApplicationProperty((ApplicationPropertyEOImpl)value);
      }

    }
    ;
    /**
     * Cached copy of values() so that each indexed access does not clone the array.
     */
    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;

    public abstract Object get(AssetEOImpl object);

    public abstract void put(AssetEOImpl object, Object value);

    /**
     * With firstIndex 0 this equals the ordinal, e.g. Status is 5.
     */
    public int index() {
      return firstIndex() + ordinal();
    }

    public static int firstIndex() {
      return firstIndex;
    }

    /**
     * Gives the exclusive upper bound of the indexes handled here; 11 for this enum.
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
  public static final int ASSETGUID = AttributesEnum.AssetGuid.index();
  public static final int NAME = AttributesEnum.Name.index();
  public static final int TESTDRVTYPEID = AttributesEnum.TestDrvTypeId.index();
  public static final int DESCRIPTION = AttributesEnum.Description.index();
  public static final int STATUS = AttributesEnum.Status.index();
  public static final int OWNER = AttributesEnum.Owner.index();
  public static final int CREATIONDATE = AttributesEnum.CreationDate.index();
  public static final int ASSETPROPS = AttributesEnum.AssetProps.index();
  public static final int TESTDRIVERTYPE = AttributesEnum.TestDriverType.index();

  public static final int APPLICATIONPROPERTY = AttributesEnum.ApplicationProperty.index();

  private static EMEntityDefImpl mDefinitionObject;

  public AssetEOImpl() {
  }

  /**Retrieves the definition object for this instance class.
   */
  public static synchronized EntityDefImpl getDefinitionObject() {
    // Looked up once and cached; the method is synchronized so concurrent first calls share one
    // lookup.
    if (mDefinitionObject == null) {
      mDefinitionObject = (EMEntityDefImpl)EntityDefImpl.findDefObject("oracle.sysman.ssa.taas.model.testconsole.entity.AssetEO");
    }
    return mDefinitionObject;
  }

  /**Gets the attribute value for AssetId, using the alias name AssetId
   */
  public DBSequence getAssetId() {
    return (DBSequence)getAttributeInternal(ASSETID);
  }

  /**Sets <code>value</code> as attribute value for AssetId
   */
  public void setAssetId(DBSequence value) {
    setAttributeInternal(ASSETID, value);
  }

  /**Gets the attribute value for AssetGuid, using the alias name AssetGuid
   */
  public Raw getAssetGuid() {
    return (Raw)getAttributeInternal(ASSETGUID);
  }

  /**Gets the attribute value for property Name, 
   */
  public String getName() {
    return (String)getAttributeInternal(NAME);
  }

  /**Sets <code>value</code> as the attribute value for property Name, 
   */
  public void setName(String value) {
    setAttributeInternal(NAME, value);
  }

  /**Gets the attribute value for TestDrvTypeId, using the alias name TestDrvTypeId
   */
  public oracle.jbo.domain.Number getTestDrvTypeId() {
    return (oracle.jbo.domain.Number)getAttributeInternal(TESTDRVTYPEID);
  }

  /**Sets <code>value</code> as attribute value for TestDrvTypeId
   */
  public void setTestDrvTypeId(oracle.jbo.domain.Number value) {
    setAttributeInternal(TESTDRVTYPEID, value);
  }

  /**Gets the attribute value for property Description, 
   */
  public String getDescription() {
    return (String)getAttributeInternal(DESCRIPTION);
  }

  /**Sets <code>value</code> as the attribute value for property Description, 
   */
  public void setDescription(String value) {
    setAttributeInternal(DESCRIPTION, value);
  }

  /**Gets the attribute value for property Status, 
   */
  public oracle.jbo.domain.Number getStatus() {
    return (oracle.jbo.domain.Number)getAttributeInternal(STATUS);
  }

  /**Sets <code>value</code> as the attribute value for property Status, 
   */
  public void setStatus(oracle.jbo.domain.Number value) {
    setAttributeInternal(STATUS, value);
  }

  /**Gets the attribute value for property Owner, 
   */
  public String getOwner() {
    return (String)getAttributeInternal(OWNER);
  }

  /**Sets <code>value</code> as the attribute value for property Owner, 
   */
  public void setOwner(String value) {
    setAttributeInternal(OWNER, value);
  }

  /**Gets the attribute value for CreationDate, using the alias name CreationDate
   */
  public EMDate getCreationDate() {
    return (EMDate)getAttributeInternal(CREATIONDATE);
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

  /**Gets the associated <code>RowIterator</code> AssetProps.
   */
  public RowIterator getAssetProps() {
    return (RowIterator)getAttributeInternal(ASSETPROPS);
  }

  /**Gets the attribute value for the associated entity TestDriverType.
   */
  public EMEntityImpl getTestDriverType() {
    return (EMEntityImpl)getAttributeInternal(TESTDRIVERTYPE);
  }

  /**Sets the attribute value for the associated entity TestDriverType.
   */
  public void setTestDriverType(EMEntityImpl value) {
    setAttributeInternal(TESTDRIVERTYPE, value);
  }

  /**Creates the primary key for this entity.
   */
  public static Key createPrimaryKey(DBSequence assetId) {
    // The key holds only the sequence-backed AssetId.
    return new Key(new Object[] { assetId });
  }

  /**Gets the attribute value for the associated entity ApplicationProperty.
   */
  public ApplicationPropertyEOImpl getApplicationProperty() {
    return (ApplicationPropertyEOImpl)getAttributeInternal(APPLICATIONPROPERTY);
  }

  /**Sets the attribute value for the associated entity ApplicationProperty.
   */
  public void setApplicationProperty(ApplicationPropertyEOImpl value) {
    setAttributeInternal(APPLICATIONPROPERTY, value);
  }

}
