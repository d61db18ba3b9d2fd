package oracle.sysman.vt.olvcentral.model.region.view;

import java.util.Collections;
import java.util.List;

import oracle.jbo.RowSet;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.vt.olvservice.target.entity.VTOlvTargetStatus;

public class VTRegF_OlvManagerVORowImpl extends EMViewRowImpl implements VTOlvTargetSummary
  {
  @Override
  public VTOlvTargetStatus getTargetStatus()
    {
    // The raw Status string is converted on every call; nothing is cached on the row.
    return VTOlvTargetStatus.getTargetStatus(this.getStatus());
    }

  @Override
  public List<VTOlvTarget> getChildTarget()
    {
    // This row never has child targets. The list is empty and immutable, so callers must not add
    // to it.
    return Collections.emptyList();
    }

  public VTOlvTarget getParentTarget()
    {
    // There is never a parent for this row type. The other getParentTarget* methods return null as
    // well.
    return null;
    }

  @Override
  public VTOlvTargetStatus getVtPlatformState()
    {
    String gvmStateValue = this.getGvmStateValue();
    // Without a GVM state value this returns null and does not call getTargetStatus, matching the
    // null handling in getIconGvmState and getLabelGvmState.
    if (gvmStateValue == null)
      {
        return null;
        }
        
    return VTOlvTargetStatus.getTargetStatus(gvmStateValue);
    }

  public String getTargetGuidStr()
    {
    Raw targetGuid = this.getTargetGuidRaw();
    // A null GUID stays null instead of becoming a string.
    return targetGuid == null ? null : targetGuid.toString();
    }

  @Override
  public String getParentTargetName()
    {
    return null;
    }

  @Override
  public String getParentTargetType()
    {
    return null;
    }
    
  @Override
  public String getParentTargetGuid()
    {
    return null;
    }

  /**
   * Typed accessors for the row attributes, indexed by ordinal starting at firstIndex().
   */
  public enum AttributesEnum
    {
    /**
     * The order of these constants is the attribute order: index() is firstIndex() plus ordinal(),
     * so TargetGuid is index 0 and VTOlvGvmStateVO1 is index 31. Inserting, removing or reordering
     * a constant shifts every index after it, and with it the int constants below and every
     * getAttributeInternal and setAttributeInternal call that uses them.
     */
    TargetGuid { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getTargetGuidRaw(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setTargetGuid((Raw)value);} },
    TargetName { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getTargetName(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setTargetName((String)value);} },
    TargetType { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getTargetType(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setTargetType((String)value);} },
    PvsTargetGuid { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getPvsTargetGuid(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setPvsTargetGuid((Raw)value);} },
    PvsTargetName { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getPvsTargetName(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setPvsTargetName((String)value);} },
    PvsTargetType { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getPvsTargetType(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setPvsTargetType((String)value);} },
    PclTargetGuid { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getPclTargetGuid(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setPclTargetGuid((Raw)value);} },
    PclTargetName { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getPclTargetName(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setPclTargetName((String)value);} },
    PclTargetType { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getPclTargetType(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setPclTargetType((String)value);} },
    PdcTargetGuid { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getPdcTargetGuid(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setPdcTargetGuid((Raw)value);} },
    PdcTargetName { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getPdcTargetName(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setPdcTargetName((String)value);} },
    PdcTargetType { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getPdcTargetType(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setPdcTargetType((String)value);} },
    PolvManagerTargetGuid { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getPolvManagerTargetGuid(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setPolvManagerTargetGuid((Raw)value);} },
    PolvManagerTargetName { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getPolvManagerTargetName(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setPolvManagerTargetName((String)value);} },
    PolvManagerTargetType { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getPolvManagerTargetType(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setPolvManagerTargetType((String)value);} },
    Status { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getStatus(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setStatus((String)value);} },
    OsName { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getOsName(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setOsName((String)value);} },
    TotalMemory { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getTotalMemory(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setTotalMemory((oracle.jbo.domain.Number)value);} },
    TotalStorage { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getTotalStorage(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setTotalStorage((oracle.jbo.domain.Number)value);} },
    TotCpu { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getTotCpu(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setTotCpu((oracle.jbo.domain.Number)value);} },
    TotNic { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getTotNic(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setTotNic((oracle.jbo.domain.Number)value);} },
    Owner { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getOwner(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setOwner((String)value);} },
    GvmStateValue { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getGvmStateValue(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setGvmStateValue((String)value);} },
    Tags { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getTags(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setTags((String)value);} },
    IntStatus { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getIntStatus(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setIntStatus((String)value);} },
    IntTargetType { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getIntTargetType(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setIntTargetType((String)value);} },
    IconGvmState { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getIconGvmState(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setIconGvmState((String)value);} },
    LabelGvmState { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getLabelGvmState(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setLabelGvmState((String)value);} },
    /**
     * The four view accessor attributes have no typed setter, so put writes straight into the
     * attribute slot at this constant's own index.
     */
    VTOlvTargetStatusVO1 { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getVTOlvTargetStatusVO1(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setAttributeInternal(index(), value);} },
    BooleanVO1 { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getBooleanVO1(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setAttributeInternal(index(), value);} },
    VTOlvTargetTypeVO1 { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getVTOlvTargetTypeVO1(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setAttributeInternal(index(), value);} },
    VTOlvGvmStateVO1 { public Object get(VTRegF_OlvManagerVORowImpl obj) { return obj.getVTOlvGvmStateVO1(); } public void put(VTRegF_OlvManagerVORowImpl obj, Object value) { obj.setAttributeInternal(index(), value);} };

    public abstract Object get(VTRegF_OlvManagerVORowImpl object); 

    public abstract void put(VTRegF_OlvManagerVORowImpl object, Object value);

    /**
     * Position of this attribute in the row. For example, with firstIndex 0, Status at ordinal 15
     * gives index 15.
     */
    public int index() 
      {
      return AttributesEnum.firstIndex() + ordinal();
      }
 
    public static int firstIndex() 
      {
      return firstIndex;
      }

    /**
     * One past the last index this enum covers. With firstIndex 0 and 32 constants this returns
     * 32, so the valid indexes are 0 to 31.
     */
    public static int count() 
      {
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
      }

    /**
     * Caches the array because values() returns a new copy on every call, and both accessor
     * dispatch methods call this method on every attribute read and write. Callers only index into
     * the array and must not change it.
     */
    public static AttributesEnum[] staticValues() 
      {
      if (vals == null) 
        {
        vals = AttributesEnum.values();
        }
      return vals;
      }

    /**
     * Filled on the first call to staticValues(), not when the enum is loaded.
     */
    private static AttributesEnum[] vals = null;
    /**
     * Offset added to every ordinal. Changing it moves all indexes and the bounds checked in
     * getAttrInvokeAccessor and setAttrInvokeAccessor.
     */
    private static int firstIndex = 0;
    }

  /**
   * These values come from the enum, so they follow its order rather than being fixed literals.
   * Code that keeps a stored index stays correct only while the enum order and the row's attribute
   * order agree.
   */
  public static final int TARGETGUID = AttributesEnum.TargetGuid.index();
  public static final int TARGETNAME = AttributesEnum.TargetName.index();
  public static final int TARGETTYPE = AttributesEnum.TargetType.index();
  public static final int PVSTARGETGUID = AttributesEnum.PvsTargetGuid.index();
  public static final int PVSTARGETNAME = AttributesEnum.PvsTargetName.index();
  public static final int PVSTARGETTYPE = AttributesEnum.PvsTargetType.index();
  public static final int PCLTARGETGUID = AttributesEnum.PclTargetGuid.index();
  public static final int PCLTARGETNAME = AttributesEnum.PclTargetName.index();
  public static final int PCLTARGETTYPE = AttributesEnum.PclTargetType.index();
  public static final int PDCTARGETGUID = AttributesEnum.PdcTargetGuid.index();
  public static final int PDCTARGETNAME = AttributesEnum.PdcTargetName.index();
  public static final int PDCTARGETTYPE = AttributesEnum.PdcTargetType.index();
  public static final int POLVMANAGERTARGETGUID = AttributesEnum.PolvManagerTargetGuid.index();
  public static final int POLVMANAGERTARGETNAME = AttributesEnum.PolvManagerTargetName.index();
  public static final int POLVMANAGERTARGETTYPE = AttributesEnum.PolvManagerTargetType.index();
  public static final int STATUS = AttributesEnum.Status.index();
  public static final int OSNAME = AttributesEnum.OsName.index();
  public static final int TOTALMEMORY = AttributesEnum.TotalMemory.index();
  public static final int TOTALSTORAGE = AttributesEnum.TotalStorage.index();
  public static final int TOTCPU = AttributesEnum.TotCpu.index();
  public static final int TOTNIC = AttributesEnum.TotNic.index();
  public static final int OWNER = AttributesEnum.Owner.index();
  public static final int GVMSTATEVALUE = AttributesEnum.GvmStateValue.index();
  public static final int TAGS = AttributesEnum.Tags.index();
  public static final int INTSTATUS = AttributesEnum.IntStatus.index();
  public static final int INTTARGETTYPE = AttributesEnum.IntTargetType.index();
  public static final int ICONGVMSTATE = AttributesEnum.IconGvmState.index();
  public static final int LABELGVMSTATE = AttributesEnum.LabelGvmState.index();
  public static final int VTOlvTargetStatusVO1 = AttributesEnum.VTOlvTargetStatusVO1.index();
  public static final int BOOLEANVO1 = AttributesEnum.BooleanVO1.index();
  public static final int VTOLVTARGETTYPEVO1 = AttributesEnum.VTOlvTargetTypeVO1.index();
  public static final int VTOlvGvmStateVO1 = AttributesEnum.VTOlvGvmStateVO1.index();

  /**
   * Gets the attribute value for TARGET_GUID using the alias name TargetGuid.
   */
  public Raw getTargetGuidRaw() 
    {
    // Reads the same slot as getTargetGuid, typed as Raw. AttributesEnum.TargetGuid uses this
    // getter and setTargetGuid.
    return (Raw)getAttributeInternal(TARGETGUID);
    }

  /**
   * Gets the attribute value for TARGET_GUID using the alias name TargetGuid as a string.
   */
  @Override
  public String getTargetGuid() 
    {
    return getTargetGuidStr();
    }
    


  /**
   * Sets <code>value</code> as attribute value for TARGET_GUID using the alias name TargetGuid.
   */
  public void setTargetGuid(Raw value) {
    setAttributeInternal(TARGETGUID, value);
    }

  /**
   * Gets the attribute value for TARGET_NAME using the alias name TargetName.
   */
  @Override
  public String getTargetName() {
    return (String)getAttributeInternal(TARGETNAME);
    }

  /**
   * Sets <code>value</code> as attribute value for TARGET_NAME using the alias name TargetName.
   */
  public void setTargetName(String value) {
    setAttributeInternal(TARGETNAME, value);
    }

  /**
   * Gets the attribute value for TARGET_TYPE using the alias name TargetType.
   */
  @Override
  public String getTargetType() {
    return (String)getAttributeInternal(TARGETTYPE);
    }

  /**
   * Sets <code>value</code> as attribute value for TARGET_TYPE using the alias name TargetType.
   */
  public void setTargetType(String value) {
    setAttributeInternal(TARGETTYPE, value);
    }

  /**
   * Gets the attribute value for PVS_TARGET_GUID using the alias name PvsTargetGuid.
   */
  public Raw getPvsTargetGuid() {
    return (Raw)getAttributeInternal(PVSTARGETGUID);
    }

  /**
   * Sets <code>value</code> as attribute value for PVS_TARGET_GUID using the alias name PvsTargetGuid.
   */
  public void setPvsTargetGuid(Raw value) {
    setAttributeInternal(PVSTARGETGUID, value);
    }

  /**
   * Gets the attribute value for PVS_TARGET_NAME using the alias name PvsTargetName.
   */
  public String getPvsTargetName() {
    return (String)getAttributeInternal(PVSTARGETNAME);
    }

  /**
   * Sets <code>value</code> as attribute value for PVS_TARGET_NAME using the alias name PvsTargetName.
   */
  public void setPvsTargetName(String value) {
    setAttributeInternal(PVSTARGETNAME, value);
    }

  /**
   * Gets the attribute value for PVS_TARGET_TYPE using the alias name PvsTargetType.
   */
  public String getPvsTargetType() {
    return (String)getAttributeInternal(PVSTARGETTYPE);
    }

  /**
   * Sets <code>value</code> as attribute value for PVS_TARGET_TYPE using the alias name PvsTargetType.
   */
  public void setPvsTargetType(String value) {
    setAttributeInternal(PVSTARGETTYPE, value);
    }

  /**
   * Gets the attribute value for PCL_TARGET_GUID using the alias name PclTargetGuid.
   */
  public Raw getPclTargetGuid() {
    return (Raw)getAttributeInternal(PCLTARGETGUID);
    }

  /**
   * Sets <code>value</code> as attribute value for PCL_TARGET_GUID using the alias name PclTargetGuid.
   */
  public void setPclTargetGuid(Raw value) {
    setAttributeInternal(PCLTARGETGUID, value);
    }

  /**
   * Gets the attribute value for PCL_TARGET_NAME using the alias name PclTargetName.
   */
  public String getPclTargetName() {
    return (String)getAttributeInternal(PCLTARGETNAME);
    }

  /**
   * Sets <code>value</code> as attribute value for PCL_TARGET_NAME using the alias name PclTargetName.
   */
  public void setPclTargetName(String value) {
    setAttributeInternal(PCLTARGETNAME, value);
    }

  /**
   * Gets the attribute value for PCL_TARGET_TYPE using the alias name PclTargetType.
   */
  public String getPclTargetType() {
    return (String)getAttributeInternal(PCLTARGETTYPE);
    }

  /**
   * Sets <code>value</code> as attribute value for PCL_TARGET_TYPE using the alias name PclTargetType.
   */
  public void setPclTargetType(String value) {
    setAttributeInternal(PCLTARGETTYPE, value);
    }

  /**
   * Gets the attribute value for PDC_TARGET_GUID using the alias name PdcTargetGuid.
   */
  public Raw getPdcTargetGuid() {
    return (Raw)getAttributeInternal(PDCTARGETGUID);
    }

  /**
   * Sets <code>value</code> as attribute value for PDC_TARGET_GUID using the alias name PdcTargetGuid.
   */
  public void setPdcTargetGuid(Raw value) {
    setAttributeInternal(PDCTARGETGUID, value);
    }

  /**
   * Gets the attribute value for PDC_TARGET_NAME using the alias name PdcTargetName.
   */
  public String getPdcTargetName() {
    return (String)getAttributeInternal(PDCTARGETNAME);
    }

  /**
   * Sets <code>value</code> as attribute value for PDC_TARGET_NAME using the alias name PdcTargetName.
   */
  public void setPdcTargetName(String value) {
    setAttributeInternal(PDCTARGETNAME, value);
    }

  /**
   * Gets the attribute value for PDC_TARGET_TYPE using the alias name PdcTargetType.
   */
  public String getPdcTargetType() {
    return (String)getAttributeInternal(PDCTARGETTYPE);
    }

  /**
   * Sets <code>value</code> as attribute value for PDC_TARGET_TYPE using the alias name PdcTargetType.
   */
  public void setPdcTargetType(String value) {
    setAttributeInternal(PDCTARGETTYPE, value);
    }

  /**
   * Gets the attribute value for POLV_MANAGER_TARGET_GUID using the alias name PolvManagerTargetGuid.
   */
  public Raw getPolvManagerTargetGuid() {
    return (Raw)getAttributeInternal(POLVMANAGERTARGETGUID);
    }

  /**
   * Sets <code>value</code> as attribute value for POLV_MANAGER_TARGET_GUID using the alias name PolvManagerTargetGuid.
   */
  public void setPolvManagerTargetGuid(Raw value) {
    setAttributeInternal(POLVMANAGERTARGETGUID, value);
    }

  /**
   * Gets the attribute value for POLV_MANAGER_TARGET_NAME using the alias name PolvManagerTargetName.
   */
  public String getPolvManagerTargetName() {
    return (String)getAttributeInternal(POLVMANAGERTARGETNAME);
    }

  /**
   * Sets <code>value</code> as attribute value for POLV_MANAGER_TARGET_NAME using the alias name PolvManagerTargetName.
   */
  public void setPolvManagerTargetName(String value) {
    setAttributeInternal(POLVMANAGERTARGETNAME, value);
    }

  /**
   * Gets the attribute value for POLV_MANAGER_TARGET_TYPE using the alias name PolvManagerTargetType.
   */
  public String getPolvManagerTargetType() {
    return (String)getAttributeInternal(POLVMANAGERTARGETTYPE);
    }

  /**
   * Sets <code>value</code> as attribute value for POLV_MANAGER_TARGET_TYPE using the alias name PolvManagerTargetType.
   */
  public void setPolvManagerTargetType(String value) {
    setAttributeInternal(POLVMANAGERTARGETTYPE, value);
    }

  /**
   * Gets the attribute value for STATUS using the alias name Status.
   */
  public String getStatus() {
    return (String)getAttributeInternal(STATUS);
    }

  /**
   * Sets <code>value</code> as attribute value for STATUS using the alias name Status.
   */
  public void setStatus(String value) {
    setAttributeInternal(STATUS, value);
    }

  /**
   * Gets the attribute value for OSNAME using the alias name OsName.
   */
  @Override
  public String getOsName() {
    return (String)getAttributeInternal(OSNAME);
    }

  /**
   * Sets <code>value</code> as attribute value for OSNAME using the alias name OsName.
   */
  @Override
  public void setOsName(String value) {
    setAttributeInternal(OSNAME, value);
    }

  /**
   * Memory utilization is not kept for this row; always returns null.
   */
  @Override
  public oracle.jbo.domain.Number getMemoryUtil() {
    // Always null. This row keeps no memory utilization attribute, and AttributesEnum has no entry
    // for it.
    return null;
    }

  /**
   * Ignores <code>value</code>; memory utilization is not kept for this row.
   */
  @Override
  public void setMemoryUtil(oracle.jbo.domain.Number value) {
    }

  /**
   * Gets the attribute value for TOTAL_MEMORY using the alias name TotalMemory.
   */
  @Override
  public oracle.jbo.domain.Number getTotalMemory() {
    return (oracle.jbo.domain.Number)getAttributeInternal(TOTALMEMORY);
    }

  /**
   * Sets <code>value</code> as attribute value for TOTAL_MEMORY using the alias name TotalMemory.
   */
  @Override
  public void setTotalMemory(oracle.jbo.domain.Number value) {
    setAttributeInternal(TOTALMEMORY, value);
    }

  /**
   * Gets the attribute value for TOTAL_STORAGE using the alias name TotalStorage.
   */
  @Override
  public oracle.jbo.domain.Number getTotalStorage() {
    return (oracle.jbo.domain.Number)getAttributeInternal(TOTALSTORAGE);
    }

  /**
   * Sets <code>value</code> as attribute value for TOTAL_STORAGE using the alias name TotalStorage.
   */
  @Override
  public void setTotalStorage(oracle.jbo.domain.Number value) {
    setAttributeInternal(TOTALSTORAGE, value);
    }

  /**
   * CPU utilization is not kept for this row; always returns null.
   */
  @Override
  public oracle.jbo.domain.Number getCpuUtil() {
    return null;
    }

  /**
   * Ignores <code>value</code>; CPU utilization is not kept for this row.
   */
  @Override
  public void setCpuUtil(oracle.jbo.domain.Number value) {
    }

  /**
   * Gets the attribute value for TOT_CPU using the alias name TotCpu.
   */
  @Override
  public oracle.jbo.domain.Number getTotCpu() {
    return (oracle.jbo.domain.Number)getAttributeInternal(TOTCPU);
    }

  /**
   * Sets <code>value</code> as attribute value for TOT_CPU using the alias name TotCpu.
   */
  @Override
  public void setTotCpu(oracle.jbo.domain.Number value) {
    setAttributeInternal(TOTCPU, value);
    }

  /**
   * Gets the attribute value for TOT_NIC using the alias name TotNic.
   */
  @Override
  public oracle.jbo.domain.Number getTotNic() {
    return (oracle.jbo.domain.Number)getAttributeInternal(TOTNIC);
    }

  /**
   * Sets <code>value</code> as attribute value for TOT_NIC using the alias name TotNic.
   */
  @Override
  public void setTotNic(oracle.jbo.domain.Number value) {
    setAttributeInternal(TOTNIC, value);
    }

  /**
   * Disk utilization is not kept for this row; always returns null.
   */
  @Override
  public oracle.jbo.domain.Number getDiskUtil() {
    return null;
    }

  /**
   * Ignores <code>value</code>; disk utilization is not kept for this row.
   */
  @Override
  public void setDiskUtil(oracle.jbo.domain.Number value) {
    }

  /**
   * Gets the attribute value for OWNER using the alias name Owner.
   */
  @Override
  public String getOwner() {
    return (String)getAttributeInternal(OWNER);
    }

  /**
   * Sets <code>value</code> as attribute value for OWNER using the alias name Owner.
   */
  @Override
  public void setOwner(String value) {
    setAttributeInternal(OWNER, value);
    }
  /**
   * Gets the icon path for the target's status.
   */
  @Override
  public String getIntStatus() 
  {
    // The icon is derived from the Status attribute on each read. A value written by setIntStatus
    // is stored in its slot but is not what this getter returns.
    VTOlvTargetStatusWrapper vtTargetStatus = VTOlvTargetStatusWrapper
            .getWrappedStatus(VTOlvTargetStatus.getTargetStatus(getStatus()));
    // There is no null check on the wrapper, unlike getIconGvmState, so this method relies on
    // getWrappedStatus returning an object for whatever Status maps to.
    return vtTargetStatus.getIconPath();
  }

  /**
   * Sets <code>value</code> as attribute value for INT_STATUS using the alias name IntStatus.
   */
  @Override
  public void setIntStatus(String value) {
    setAttributeInternal(INTSTATUS, value);
  }



  /**
   * Gets the description of the target's type.
   */
  @Override
  public String getIntTargetType() 
  {
    // The description is derived from the TargetType attribute on each read. A value stored by
    // setIntTargetType is not returned here.
    VTOlvTargetType type = VTOlvTargetType.getTargetType(getTargetType());
    return type.getDesc();
  }

  /**
   * Sets <code>value</code> as attribute value for INT_TARGET_TYPE using the alias name IntTargetType.
   */
  @Override
  public void setIntTargetType(String value) {
    setAttributeInternal(INTTARGETTYPE, value);
  }



  /**
   * Gets the attribute value for GVM_STATE_VALUE using the alias name GvmStateValue.
   */
  public String getGvmStateValue() 
  {
    return (String)getAttributeInternal(GVMSTATEVALUE);
  }

  /**
   * Sets <code>value</code> as attribute value for GVM_STATE_VALUE using the alias name GvmStateValue.
   */
  public void setGvmStateValue(String value) {
    setAttributeInternal(GVMSTATEVALUE, value);
  }



  /**
   * Gets the icon path for the GVM state, or null if no state is set.
   */
  @Override
  public String getIconGvmState() 
  {
    String gvmStateValue = getGvmStateValue();
    // A missing GVM state gives a null icon before any lookup runs, so rows without a state show
    // no icon.
    if (gvmStateValue == null) 
    {
      return null;
    }
    // Uses the same status mapping as the Status attribute, so GVM state values share the target
    // status codes.
    VTOlvTargetStatus status = VTOlvTargetStatus.getTargetStatus(gvmStateValue);
    VTOlvTargetStatusWrapper vtTargetStatus = VTOlvTargetStatusWrapper.getWrappedStatus(status);
    return vtTargetStatus.getIconPath();
  }

  /**
   * Sets <code>value</code> as attribute value for ICON_GVM_STATE using the alias name IconGvmState.
   */
  @Override
  public void setIconGvmState(String value) {
    setAttributeInternal(ICONGVMSTATE, value);
  }



  /**
   * Gets the label for the GVM state, or null if no state is set.
   */
  @Override
  public String getLabelGvmState() 
  {
    String gvmStateValue = getGvmStateValue();
    // A missing GVM state gives a null label, the same as getIconGvmState.
    if (gvmStateValue == null) 
    {
      return null;
    }
    VTOlvTargetStatus status = VTOlvTargetStatus.getTargetStatus(gvmStateValue);
    VTOlvTargetStatusWrapper vtTargetStatus = VTOlvTargetStatusWrapper.getWrappedStatus(status);
    // The label is the wrapper's description, and the icon path comes from the same wrapper, so
    // the label and icon always agree for a given state.
    return vtTargetStatus.getDesc();
  }

  /**
   * Sets <code>value</code> as attribute value for LABEL_GVM_STATE using the alias name LabelGvmState.
   */
  public void setLabelGvmState(String value) {
    setAttributeInternal(LABELGVMSTATE, value);
  }


  /**
   * Gets the attribute value for TAGS using the alias name Tags.
   */
  public String getTags() {
    return (String)getAttributeInternal(TAGS);
  }

  /**
   * Sets <code>value</code> as attribute value for TAGS using the alias name Tags.
   */
  public void setTags(String value) {
    setAttributeInternal(TAGS, value);
  }



  /**
   * Gets the view accessor <code>RowSet</code> VTOlvTargetStatusVO1.
   */
  public RowSet getVTOlvTargetStatusVO1() {
    // A view accessor row set, not a column value. Its slot is reached through the enum constant
    // of the same name.
    return (RowSet)getAttributeInternal(VTOlvTargetStatusVO1);
    }

  /**
   * Gets the view accessor <code>RowSet</code> BooleanVO1.
   */
  public RowSet getBooleanVO1() {
    return (RowSet)getAttributeInternal(BOOLEANVO1);
    }

  /**
   * Gets the view accessor <code>RowSet</code> VTOlvTargetTypeVO1.
   */
  public RowSet getVTOlvTargetTypeVO1() {
    // Uses the upper-case constant, which holds the same index as
    // AttributesEnum.VTOlvTargetTypeVO1.index().
    return (RowSet)getAttributeInternal(VTOLVTARGETTYPEVO1);
    }

  /**
   * Gets the view accessor <code>RowSet</code> VTOlvGvmStateVO1.
   */
  public RowSet getVTOlvGvmStateVO1() {
    return (RowSet)getAttributeInternal(VTOlvGvmStateVO1);
    }

  /**
   * Reads attributes in the AttributesEnum range through their typed getters.
   */
  @Override
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception {
    // Only indexes from firstIndex() up to but not including count() map to an enum constant. The
    // subtraction turns the attribute index back into an ordinal, so index 0 reads through
    // TargetGuid.get. Any other index goes to the superclass.
    if ((index >= AttributesEnum.firstIndex()) &&
        (index < AttributesEnum.count())) {
      // A framework read of a calculated attribute such as IntStatus, IntTargetType, IconGvmState
      // or LabelGvmState passes through the getter. The getter derives the value and does not
      // return whatever was last stored.
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
    }

  /**
   * Writes attributes in the AttributesEnum range through their typed setters.
   */
  @Override
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception {
    // Uses the same bounds as getAttrInvokeAccessor, so every index that is read through the enum
    // is also written through it.
    if ((index >= AttributesEnum.firstIndex()) &&
        (index < AttributesEnum.count())) {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      // Returns here so the superclass does not write the same value a second time.
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
    }
  }
