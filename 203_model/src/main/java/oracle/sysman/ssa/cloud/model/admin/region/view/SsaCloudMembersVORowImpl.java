package oracle.sysman.ssa.cloud.model.admin.region.view;

import oracle.jbo.RowSet;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * Row of the members list; each attribute is reached through the AttributesEnum constant at the
 * matching index.
 */
public class SsaCloudMembersVORowImpl extends EMViewRowImpl {

  // Entity Object Row Attribute change-persistent accessors 
  public static enum AttributesEnum {
    /**
     * The order of the constants sets every attribute index (ServerName 0 through
     * SsaCloudMembersBooleanVO1 13); inserting or reordering constants shifts all the index
     * constants below.
     */
    ServerName
   {
          public Object get(SsaCloudMembersVORowImpl obj) { return obj.getServerName(); }
          public void   put(SsaCloudMembersVORowImpl obj, Object value) { obj.setServerName((String)value); }
        },
    ServerType
   {
          public Object get(SsaCloudMembersVORowImpl obj) { return obj.getServerType(); }
          public void   put(SsaCloudMembersVORowImpl obj, Object value) { obj.setServerType((String)value); }
        },
    ServerGuid
   {
          public Object get(SsaCloudMembersVORowImpl obj) { return obj.getServerGuid(); }
          public void   put(SsaCloudMembersVORowImpl obj, Object value) { obj.setServerGuid((String)value); }
        },
    ServerStatus
   {
          public Object get(SsaCloudMembersVORowImpl obj) { return obj.getServerStatus(); }
          public void   put(SsaCloudMembersVORowImpl obj, Object value) { obj.setServerStatus((String)value); }
        },
    OvmZoneName
   {
          public Object get(SsaCloudMembersVORowImpl obj) { return obj.getOvmZoneName(); }
          public void   put(SsaCloudMembersVORowImpl obj, Object value) { obj.setOvmZoneName((String)value); }
        },
    OvmZoneType
   {
          public Object get(SsaCloudMembersVORowImpl obj) { return obj.getOvmZoneType(); }
          public void   put(SsaCloudMembersVORowImpl obj, Object value) { obj.setOvmZoneType((String)value); }
        },
    SsZoneName
   {
          public Object get(SsaCloudMembersVORowImpl obj) { return obj.getSsZoneName(); }
          public void   put(SsaCloudMembersVORowImpl obj, Object value) { obj.setSsZoneName((String)value); }
        },
    SsZoneType
   {
          public Object get(SsaCloudMembersVORowImpl obj) { return obj.getSsZoneType(); }
          public void   put(SsaCloudMembersVORowImpl obj, Object value) { obj.setSsZoneType((String)value); }
        },
    /**
     * IsAllocated is held as a String on this row, while the boolean list row stores IsAllocated
     * as a Number, so the two values are not the same type.
     */
    IsAllocated
   {
          public Object get(SsaCloudMembersVORowImpl obj) { return obj.getIsAllocated(); }
          public void   put(SsaCloudMembersVORowImpl obj, Object value) { obj.setIsAllocated((String)value); }
        },
    Memutil
   {
          public Object get(SsaCloudMembersVORowImpl obj) { return obj.getMemutil(); }
          public void   put(SsaCloudMembersVORowImpl obj, Object value) { obj.setMemutil((Number)value); }
        },
    Cpuutil
   {
          public Object get(SsaCloudMembersVORowImpl obj) { return obj.getCpuutil(); }
          public void   put(SsaCloudMembersVORowImpl obj, Object value) { obj.setCpuutil((Number)value); }
        },
    IsUnallocated
   {
          public Object get(SsaCloudMembersVORowImpl obj) { return obj.getIsUnallocated(); }
          public void   put(SsaCloudMembersVORowImpl obj, Object value) { obj.setIsUnallocated((String)value); }
        },
    /**
     * Allocated is worked out per row from the view object's map, not read from the stored
     * attribute.
     */
    Allocated
   {
          public Object get(SsaCloudMembersVORowImpl obj) { return obj.getAllocated(); }
          public void   put(SsaCloudMembersVORowImpl obj, Object value) { obj.setAllocated((Number)value); }
        },
    /**
     * The accessor row set has no typed setter, so put writes the raw value straight into its
     * attribute slot.
     */
    SsaCloudMembersBooleanVO1
   {
          public Object get(SsaCloudMembersVORowImpl obj) { return obj.getSsaCloudMembersBooleanVO1(); }
          public void   put(SsaCloudMembersVORowImpl obj, Object value) { obj.setAttributeInternal(index(), value); }
        };
        abstract public Object get(SsaCloudMembersVORowImpl obj);
        abstract public void   put(SsaCloudMembersVORowImpl obj, Object value);
        /**
         * With firstIndex 0 the index equals the ordinal, so Memutil (ordinal 9) has index 9.
         */
        public int index() { return firstIndex() + ordinal(); }
        public static int firstIndex(){  return firstIndex; } 
                    public static int count() { return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length; }
            public static AttributesEnum[] staticValues() { 
              if (vals == null) { vals = AttributesEnum.values(); } 
              return vals;
            }
            private static AttributesEnum[] vals = null;
            private static int firstIndex = 0;
      }
  
  /**
   * Each of these constants is evaluated once when the class loads and must keep following the
   * enum order.
   */
  public static final int SERVERNAME = AttributesEnum.ServerName.index();
  public static final int SERVERTYPE = AttributesEnum.ServerType.index();
  public static final int SERVERGUID = AttributesEnum.ServerGuid.index();
  public static final int SERVERSTATUS = AttributesEnum.ServerStatus.index();
  public static final int OVMZONENAME = AttributesEnum.OvmZoneName.index();
  public static final int OVMZONETYPE = AttributesEnum.OvmZoneType.index();
  public static final int SSZONENAME = AttributesEnum.SsZoneName.index();
  public static final int SSZONETYPE = AttributesEnum.SsZoneType.index();
  public static final int ISALLOCATED = AttributesEnum.IsAllocated.index();
  public static final int MEMUTIL = AttributesEnum.Memutil.index();
  public static final int CPUUTIL = AttributesEnum.Cpuutil.index();
  public static final int ISUNALLOCATED = AttributesEnum.IsUnallocated.index();
  public static final int ALLOCATED = AttributesEnum.Allocated.index();
  public static final int SSACLOUDMEMBERSBOOLEANVO1 = AttributesEnum.SsaCloudMembersBooleanVO1.index();

	/**
   * This is the default constructor (do not remove)
   */
  public SsaCloudMembersVORowImpl() 
  {
  }


  /**
   * Gets the attribute value for ServerName using the alias name ServerName
   * @return the ServerName
   */
  public String getServerName() {
    return (String)getAttributeInternal(SERVERNAME);
  }

  /**
   * Sets <code>value</code> as attribute value for ServerName using the alias name ServerName
   * @param value value to set the ServerName
   */
  public void setServerName(String value) {
    setAttributeInternal(SERVERNAME, value);
  }

  /**
   * Gets the attribute value for ServerType using the alias name ServerType
   * @return the ServerType
   */
  public String getServerType() {
    return (String)getAttributeInternal(SERVERTYPE);
  }

  /**
   * Sets <code>value</code> as attribute value for ServerType using the alias name ServerType
   * @param value value to set the ServerType
   */
  public void setServerType(String value) {
    setAttributeInternal(SERVERTYPE, value);
  }

  /**
   * Gets the attribute value for ServerGuid using the alias name ServerGuid
   * @return the ServerGuid
   */
  public String getServerGuid() {
    return (String)getAttributeInternal(SERVERGUID);
  }

  /**
   * Sets <code>value</code> as attribute value for ServerGuid using the alias name ServerGuid
   * @param value value to set the ServerGuid
   */
  public void setServerGuid(String value) {
    setAttributeInternal(SERVERGUID, value);
  }

  /**
   * Gets the attribute value for ServerStatus using the alias name ServerStatus
   * @return the ServerStatus
   */
  public String getServerStatus() {
    return (String)getAttributeInternal(SERVERSTATUS);
  }

  /**
   * Sets <code>value</code> as attribute value for ServerStatus using the alias name ServerStatus
   * @param value value to set the ServerStatus
   */
  public void setServerStatus(String value) {
    setAttributeInternal(SERVERSTATUS, value);
  }

  /**
   * Gets the attribute value for OvmZoneName using the alias name OvmZoneName
   * @return the OvmZoneName
   */
  public String getOvmZoneName() {
    return (String)getAttributeInternal(OVMZONENAME);
  }

  /**
   * Sets <code>value</code> as attribute value for OvmZoneName using the alias name OvmZoneName
   * @param value value to set the OvmZoneName
   */
  public void setOvmZoneName(String value) {
    setAttributeInternal(OVMZONENAME, value);
  }


  /**
   * Gets the attribute value for OvmZoneType using the alias name OvmZoneType
   * @return the OvmZoneType
   */
  public String getOvmZoneType() {
    return (String)getAttributeInternal(OVMZONETYPE);
  }

  /**
   * Sets <code>value</code> as attribute value for OvmZoneType using the alias name OvmZoneType
   * @param value value to set the OvmZoneType
   */
  public void setOvmZoneType(String value) {
    setAttributeInternal(OVMZONETYPE, value);
  }


  /**
   * Gets the attribute value for SsZoneName using the alias name SsZoneName
   * @return the SsZoneName
   */
  public String getSsZoneName() {
    return (String)getAttributeInternal(SSZONENAME);
  }

  /**
   * Sets <code>value</code> as attribute value for SsZoneName using the alias name SsZoneName
   * @param value value to set the SsZoneName
   */
  public void setSsZoneName(String value) {
    setAttributeInternal(SSZONENAME, value);
  }


  /**
   * Gets the attribute value for SsZoneType using the alias name SsZoneType
   * @return the SsZoneType
   */
  public String getSsZoneType() {
    return (String)getAttributeInternal(SSZONETYPE);
  }

  /**
   * Sets <code>value</code> as attribute value for SsZoneType using the alias name SsZoneType
   * @param value value to set the SsZoneType
   */
  public void setSsZoneType(String value) {
    setAttributeInternal(SSZONETYPE, value);
  }


  /**
   * Gets the attribute value for IsAllocated using the alias name IsAllocated
   * @return the IsAllocated
   */
  public String getIsAllocated() {
    return (String)getAttributeInternal(ISALLOCATED);
  }

  /**
   * Sets <code>value</code> as attribute value for IsAllocated using the alias name IsAllocated
   * @param value value to set the IsAllocated
   */
  public void setIsAllocated(String value) {
    setAttributeInternal(ISALLOCATED, value);
  }


  /**
   * Gets the attribute value for Memutil using the alias name Memutil
   * @return the Memutil
   */
  public Number getMemutil() {
    return (Number)getAttributeInternal(MEMUTIL);
  }

  /**
   * Sets <code>value</code> as attribute value for Memutil using the alias name Memutil
   * @param value value to set the Memutil
   */
  public void setMemutil(Number value) {
    setAttributeInternal(MEMUTIL, value);
  }


  /**
   * Gets the attribute value for Cpuutil using the alias name Cpuutil
   * @return the Cpuutil
   */
  public Number getCpuutil() {
    return (Number)getAttributeInternal(CPUUTIL);
  }

  /**
   * Sets <code>value</code> as attribute value for Cpuutil using the alias name Cpuutil
   * @param value value to set the Cpuutil
   */
  public void setCpuutil(Number value) {
    setAttributeInternal(CPUUTIL, value);
  }


  /**
   * Gets the attribute value for IsUnallocated using the alias name IsUnallocated
   * @return the IsUnallocated
   */
  public String getIsUnallocated() {
    return (String)getAttributeInternal(ISUNALLOCATED);
  }

  /**
   * Sets <code>value</code> as attribute value for IsUnallocated using the alias name IsUnallocated
   * @param value value to set the IsUnallocated
   */
  public void setIsUnallocated(String value) {
    setAttributeInternal(ISUNALLOCATED, value);
  }


  /**
   * Gets the attribute value for Allocated using the alias name Allocated
   * @return the Allocated
   */
  public Number getAllocated() 
  {
    // The cast assumes the owning view object is a SsaCloudMembersVOImpl; any other view object
    // type throws a ClassCastException.
    SsaCloudMembersVOImpl membersVO = (SsaCloudMembersVOImpl)this.getViewObject();
    
    // A row whose ServerGuid is null or absent from the map gets null here. The value given to
    // setAllocated is stored but never read back by this getter.
    return membersVO.checkAllocatedForServer(this.getServerGuid());
  }

  /**
   * Sets <code>value</code> as attribute value for Allocated using the alias name Allocated
   * @param value value to set the Allocated
   */
  public void setAllocated(Number value) {
    setAttributeInternal(ALLOCATED, value);
  }


  /**
   * Gets the attribute value for the calculated attribute SsaCloudMembersBooleanVO1
   * @return the SsaCloudMembersBooleanVO1
   */
  public RowSet getSsaCloudMembersBooleanVO1() {
    // The row set of the boolean drop-down list behind this attribute, which supplies the
    // allocated choices.
    return (RowSet)getAttributeInternal(SSACLOUDMEMBERSBOOLEANVO1);
  }

  /**
   * getAttrInvokeAccessor: generated method. Do not modify.
   * @param index
   * @param attrDef
   * @return the attribute value for the given index.
   * @throws Exception
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
     // Only indexes 0 to 13 are handled through the enum; any other index falls through to the
     // superclass accessor.
     if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count()) {
       return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
   }

  /**
   * setAttrInvokeAccessor: generated method. Do not modify.
   * @param index
   * @param value
   * @param attrDef
   * @throws Exception
   */
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
    // Writes in the range go through the enum's put, which for most attributes casts to the typed
    // setter's parameter type.
    if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count()) {
       AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
       return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
