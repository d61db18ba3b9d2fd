package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import java.math.BigDecimal;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;

public class EntityTypeVORowImpl extends EMViewRowImpl {
  /**
   * Each constant maps one view attribute to its typed accessor pair, so generic index-based
   * access runs through the same getters and setters as direct calls. Declaration order is the
   * attribute order: index() is firstIndex plus ordinal, so adding, removing or reordering
   * constants shifts every index below it and must match the view object's attribute list.
   */
  public static enum AttributesEnum {
    DefaultUsageModeId {
      public Object get(EntityTypeVORowImpl obj) {
        return obj.getDefaultUsageModeId();
      }

      // The cast throws ClassCastException if the framework hands in anything other than
      // BigDecimal or null; the same holds for each put below with its own type.
      public void put(EntityTypeVORowImpl obj, Object value) {
        obj.setDefaultUsageModeId((BigDecimal)value);
      }
    }
,    Description {
      public Object get(EntityTypeVORowImpl obj) {
        return obj.getDescription();
      }

      public void put(EntityTypeVORowImpl obj, Object value) {
        obj.setDescription((String)value);
      }
    }
,    DescriptionNlsid {
      public Object get(EntityTypeVORowImpl obj) {
        return obj.getDescriptionNlsid();
      }

      public void put(EntityTypeVORowImpl obj, Object value) {
        obj.setDescriptionNlsid((String)value);
      }
    }
,    DisplayNameNlsid {
      public Object get(EntityTypeVORowImpl obj) {
        return obj.getDisplayNameNlsid();
      }

      public void put(EntityTypeVORowImpl obj, Object value) {
        obj.setDisplayNameNlsid((String)value);
      }
    }
,    EmEntityType {
      public Object get(EntityTypeVORowImpl obj) {
        return obj.getEmEntityType();
      }

      public void put(EntityTypeVORowImpl obj, Object value) {
        obj.setEmEntityType((String)value);
      }
    }
,    EntityType {
      public Object get(EntityTypeVORowImpl obj) {
        return obj.getEntityType();
      }

      public void put(EntityTypeVORowImpl obj, Object value) {
        obj.setEntityType((String)value);
      }
    }
,    MetadataName {
      public Object get(EntityTypeVORowImpl obj) {
        return obj.getMetadataName();
      }

      public void put(EntityTypeVORowImpl obj, Object value) {
        obj.setMetadataName((String)value);
      }
    }
,    PluginId {
      public Object get(EntityTypeVORowImpl obj) {
        return obj.getPluginId();
      }

      public void put(EntityTypeVORowImpl obj, Object value) {
        obj.setPluginId((String)value);
      }
    }
,    PluginRevision {
      public Object get(EntityTypeVORowImpl obj) {
        return obj.getPluginRevision();
      }

      public void put(EntityTypeVORowImpl obj, Object value) {
        obj.setPluginRevision((BigDecimal)value);
      }
    }
,    PluginType {
      public Object get(EntityTypeVORowImpl obj) {
        return obj.getPluginType();
      }

      public void put(EntityTypeVORowImpl obj, Object value) {
        obj.setPluginType((String)value);
      }
    }
,    PluginVersion {
      public Object get(EntityTypeVORowImpl obj) {
        return obj.getPluginVersion();
      }

      public void put(EntityTypeVORowImpl obj, Object value) {
        obj.setPluginVersion((String)value);
      }
    }
,    ResourceBundlePkg {
      public Object get(EntityTypeVORowImpl obj) {
        return obj.getResourceBundlePkg();
      }

      public void put(EntityTypeVORowImpl obj, Object value) {
        obj.setResourceBundlePkg((String)value);
      }
    }
,    Status {
      // Status is typed Integer while the other numeric attributes are BigDecimal, so a value of
      // another numeric type fails the cast in put.
      public Object get(EntityTypeVORowImpl obj) {
        return obj.getStatus();
      }

      public void put(EntityTypeVORowImpl obj, Object value) {
        obj.setStatus((Integer)value);
      }
    }
,    TypeCategory {
      public Object get(EntityTypeVORowImpl obj) {
        return obj.getTypeCategory();
      }

      public void put(EntityTypeVORowImpl obj, Object value) {
        obj.setTypeCategory((String)value);
      }
    }
,    TypeDisplayName {
      public Object get(EntityTypeVORowImpl obj) {
        return obj.getTypeDisplayName();
      }

      public void put(EntityTypeVORowImpl obj, Object value) {
        obj.setTypeDisplayName((String)value);
      }
    }
,    TypeMetaVer {
      public Object get(EntityTypeVORowImpl obj) {
        return obj.getTypeMetaVer();
      }

      public void put(EntityTypeVORowImpl obj, Object value) {
        obj.setTypeMetaVer((String)value);
      }
    }
;
    /**
     * Cached copy of values(), because values() builds a new array on every call. Lazily filled
     * without synchronization; concurrent first calls may each build an array, but all hold the
     * same constants.
     */
    private static EntityTypeVORowImpl.AttributesEnum[] vals = null;
    /**
     * Offset of the first attribute in the row's attribute index space; at 0 the index equals the
     * ordinal, e.g. Description is 1 and TypeMetaVer is 15.
     */
    private static int firstIndex = 0;

    public abstract Object get(EntityTypeVORowImpl object);

    public abstract void put(EntityTypeVORowImpl object, Object value);

    /**
     * Position of this attribute in the row, e.g. PluginId is 0 + 7 = 7.
     */
    public int index() {
      return EntityTypeVORowImpl.AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex() {
      return firstIndex;
    }

    /**
     * One past the last index handled here: 0 + 16 = 16. Indexes at or above it go to the
     * superclass.
     */
    public static int count() {
      return EntityTypeVORowImpl.AttributesEnum.firstIndex() + EntityTypeVORowImpl.AttributesEnum.staticValues().length;
    }

    public static EntityTypeVORowImpl.AttributesEnum[] staticValues() {
      if (vals == null) {
        vals = EntityTypeVORowImpl.AttributesEnum.values();
      }
      return vals;
    }
  }
  /**
   * These are computed when the class initializes, from the enum order, so they always agree with
   * index(); they are the indexes passed to getAttributeInternal and setAttributeInternal.
   */
  public static final int DEFAULTUSAGEMODEID = AttributesEnum.DefaultUsageModeId.index();
  public static final int DESCRIPTION = AttributesEnum.Description.index();
  public static final int DESCRIPTIONNLSID = AttributesEnum.DescriptionNlsid.index();
  public static final int DISPLAYNAMENLSID = AttributesEnum.DisplayNameNlsid.index();
  public static final int EMENTITYTYPE = AttributesEnum.EmEntityType.index();
  public static final int ENTITYTYPE = AttributesEnum.EntityType.index();
  public static final int METADATANAME = AttributesEnum.MetadataName.index();
  public static final int PLUGINID = AttributesEnum.PluginId.index();
  public static final int PLUGINREVISION = AttributesEnum.PluginRevision.index();
  public static final int PLUGINTYPE = AttributesEnum.PluginType.index();
  public static final int PLUGINVERSION = AttributesEnum.PluginVersion.index();
  public static final int RESOURCEBUNDLEPKG = AttributesEnum.ResourceBundlePkg.index();
  public static final int STATUS = AttributesEnum.Status.index();
  public static final int TYPECATEGORY = AttributesEnum.TypeCategory.index();
  public static final int TYPEDISPLAYNAME = AttributesEnum.TypeDisplayName.index();
  public static final int TYPEMETAVER = AttributesEnum.TypeMetaVer.index();

  /**
   * This is the default constructor.
   */
  public EntityTypeVORowImpl() {
  }

  /**
   * Gets the underlying entity object of this row.
   * @return the entity object at index 0
   */
  public EMEntityImpl getEntityTypeEO() {
    // Assumes the row is backed by at least one entity and that entity 0 is an EMEntityImpl;
    // otherwise the cast fails.
    return (EMEntityImpl)getEntity(0);
  }

  /**
   * Gets the attribute value for DefaultUsageModeId using the alias name DefaultUsageModeId.
   * @return the DefaultUsageModeId
   */
  public BigDecimal getDefaultUsageModeId() {
    return (BigDecimal)getAttributeInternal(DEFAULTUSAGEMODEID);
  }

  /**
   * Sets <code>value</code> as the attribute value for DefaultUsageModeId using the alias name DefaultUsageModeId.
   */
  public void setDefaultUsageModeId(BigDecimal value) {
    setAttributeInternal(DEFAULTUSAGEMODEID, value);
  }

  /**
   * Gets the attribute value for Description using the alias name Description.
   * @return the Description
   */
  public String getDescription() {
    return (String)getAttributeInternal(DESCRIPTION);
  }

  /**
   * Sets <code>value</code> as the attribute value for Description using the alias name Description.
   */
  public void setDescription(String value) {
    setAttributeInternal(DESCRIPTION, value);
  }

  /**
   * Gets the attribute value for DescriptionNlsid using the alias name DescriptionNlsid.
   * @return the DescriptionNlsid
   */
  public String getDescriptionNlsid() {
    return (String)getAttributeInternal(DESCRIPTIONNLSID);
  }

  /**
   * Sets <code>value</code> as the attribute value for DescriptionNlsid using the alias name DescriptionNlsid.
   */
  public void setDescriptionNlsid(String value) {
    setAttributeInternal(DESCRIPTIONNLSID, value);
  }

  /**
   * Gets the attribute value for DisplayNameNlsid using the alias name DisplayNameNlsid.
   * @return the DisplayNameNlsid
   */
  public String getDisplayNameNlsid() {
    return (String)getAttributeInternal(DISPLAYNAMENLSID);
  }

  /**
   * Sets <code>value</code> as the attribute value for DisplayNameNlsid using the alias name DisplayNameNlsid.
   */
  public void setDisplayNameNlsid(String value) {
    setAttributeInternal(DISPLAYNAMENLSID, value);
  }

  /**
   * Gets the attribute value for EmEntityType using the alias name EmEntityType.
   * @return the EmEntityType
   */
  public String getEmEntityType() {
    return (String)getAttributeInternal(EMENTITYTYPE);
  }

  /**
   * Sets <code>value</code> as the attribute value for EmEntityType using the alias name EmEntityType.
   */
  public void setEmEntityType(String value) {
    setAttributeInternal(EMENTITYTYPE, value);
  }

  /**
   * Gets the attribute value for EntityType using the alias name EntityType.
   * @return the EntityType
   */
  public String getEntityType() {
    return (String)getAttributeInternal(ENTITYTYPE);
  }

  /**
   * Sets <code>value</code> as the attribute value for EntityType using the alias name EntityType.
   */
  public void setEntityType(String value) {
    setAttributeInternal(ENTITYTYPE, value);
  }

  /**
   * Gets the attribute value for MetadataName using the alias name MetadataName.
   * @return the MetadataName
   */
  public String getMetadataName() {
    return (String)getAttributeInternal(METADATANAME);
  }

  /**
   * Sets <code>value</code> as the attribute value for MetadataName using the alias name MetadataName.
   */
  public void setMetadataName(String value) {
    setAttributeInternal(METADATANAME, value);
  }

  /**
   * Gets the attribute value for PluginId using the alias name PluginId.
   * @return the PluginId
   */
  public String getPluginId() {
    return (String)getAttributeInternal(PLUGINID);
  }

  /**
   * Sets <code>value</code> as the attribute value for PluginId using the alias name PluginId.
   */
  public void setPluginId(String value) {
    setAttributeInternal(PLUGINID, value);
  }

  /**
   * Gets the attribute value for PluginRevision using the alias name PluginRevision.
   * @return the PluginRevision
   */
  public BigDecimal getPluginRevision() {
    return (BigDecimal)getAttributeInternal(PLUGINREVISION);
  }

  /**
   * Sets <code>value</code> as the attribute value for PluginRevision using the alias name PluginRevision.
   */
  public void setPluginRevision(BigDecimal value) {
    setAttributeInternal(PLUGINREVISION, value);
  }

  /**
   * Gets the attribute value for PluginType using the alias name PluginType.
   * @return the PluginType
   */
  public String getPluginType() {
    return (String)getAttributeInternal(PLUGINTYPE);
  }

  /**
   * Sets <code>value</code> as the attribute value for PluginType using the alias name PluginType.
   */
  public void setPluginType(String value) {
    setAttributeInternal(PLUGINTYPE, value);
  }

  /**
   * Gets the attribute value for PluginVersion using the alias name PluginVersion.
   * @return the PluginVersion
   */
  public String getPluginVersion() {
    return (String)getAttributeInternal(PLUGINVERSION);
  }

  /**
   * Sets <code>value</code> as the attribute value for PluginVersion using the alias name PluginVersion.
   */
  public void setPluginVersion(String value) {
    setAttributeInternal(PLUGINVERSION, value);
  }

  /**
   * Gets the attribute value for ResourceBundlePkg using the alias name ResourceBundlePkg.
   * @return the ResourceBundlePkg
   */
  public String getResourceBundlePkg() {
    return (String)getAttributeInternal(RESOURCEBUNDLEPKG);
  }

  /**
   * Sets <code>value</code> as the attribute value for ResourceBundlePkg using the alias name ResourceBundlePkg.
   */
  public void setResourceBundlePkg(String value) {
    setAttributeInternal(RESOURCEBUNDLEPKG, value);
  }

  /**
   * Gets the attribute value for Status using the alias name Status.
   * @return the Status
   */
  public Integer getStatus() {
    return (Integer)getAttributeInternal(STATUS);
  }

  /**
   * Sets <code>value</code> as the attribute value for Status using the alias name Status.
   */
  public void setStatus(Integer value) {
    setAttributeInternal(STATUS, value);
  }

  /**
   * Gets the attribute value for TypeCategory using the alias name TypeCategory.
   * @return the TypeCategory
   */
  public String getTypeCategory() {
    return (String)getAttributeInternal(TYPECATEGORY);
  }

  /**
   * Sets <code>value</code> as the attribute value for TypeCategory using the alias name TypeCategory.
   */
  public void setTypeCategory(String value) {
    setAttributeInternal(TYPECATEGORY, value);
  }

  /**
   * Gets the display label for the entity type, resolved from EntityType,
   * DisplayNameNlsid and the stored TypeDisplayName.
   * @return the TypeDisplayName label
   */
  public String getTypeDisplayName() {
    // All three values are read raw by index, never through the getters, so this method does not
    // call itself. A caller that needs the stored TypeDisplayName must read the attribute by
    // index, because this getter returns the derived label.
    String entityType = (String)getAttributeInternal(ENTITYTYPE);
    String dispNameNlsId = (String)getAttributeInternal(DISPLAYNAMENLSID);
    String dispName = (String)getAttributeInternal(TYPEDISPLAYNAME);
    // The result depends on EntityType and DisplayNameNlsid as well as the stored name, so
    // changing either one changes the label without any set on TypeDisplayName.
    return CbaUiModelUtil.getEntityDisplayLabel(entityType, dispNameNlsId, dispName);
  }

  /**
   * Sets <code>value</code> as the attribute value for TypeDisplayName using the alias name TypeDisplayName.
   */
  public void setTypeDisplayName(String value) {
    setAttributeInternal(TYPEDISPLAYNAME, value);
  }

  /**
   * Gets the attribute value for TypeMetaVer using the alias name TypeMetaVer.
   * @return the TypeMetaVer
   */
  public String getTypeMetaVer() {
    return (String)getAttributeInternal(TYPEMETAVER);
  }

  /**
   * Sets <code>value</code> as the attribute value for TypeMetaVer using the alias name TypeMetaVer.
   */
  public void setTypeMetaVer(String value) {
    setAttributeInternal(TYPEMETAVER, value);
  }

  /**
   * getAttrInvokeAccessor: generated method. Do not modify.
   * @param index the index identifying the attribute
   * @param attrDef the attribute definition for validation
   */
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception {
    // Only indexes in the range [firstIndex, count) are handled by the enum table; the subtraction
    // turns the row index back into an ordinal. Anything outside falls through to the superclass.
    if (index >= EntityTypeVORowImpl.AttributesEnum.firstIndex() && index < EntityTypeVORowImpl.AttributesEnum.count()) {
      return EntityTypeVORowImpl.AttributesEnum.staticValues()[index - EntityTypeVORowImpl.AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: generated method. Do not modify.
   * @param index the index identifying the attribute
   * @param value the value to assign to the attribute
   * @param attrDef the attribute definition for validation
   */
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception {
    // Same range check as the getter; return skips the superclass once the enum's put has stored
    // the value.
    if (index >= EntityTypeVORowImpl.AttributesEnum.firstIndex() && index < EntityTypeVORowImpl.AttributesEnum.count()) {
      EntityTypeVORowImpl.AttributesEnum.staticValues()[index - EntityTypeVORowImpl.AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
