package oracle.sysman.vt.central.model.region.view;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import oracle.jbo.RowSet;
import oracle.jbo.Session;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.target.entity.VTTargetStatus;
import oracle.sysman.vt.central.model.util.VTCentralUtil;

/**
 * Row of the cloud region view. Most attributes are stored columns read by index, but IntStatus,
 * IntTargetType, IconGvmState, LabelGvmState and IsSSAGvmDisplayName are worked out from other
 * attributes each time they are read. This row is always a leaf: it reports no parent and no
 * children.
 */
public class VTRegF_CloudVORowImpl extends EMViewRowImpl implements VTTargetSummary
{
  private static Logger s_logger = Logger.getLogger(VTRegF_CloudVORowImpl.class);

    /**
     * Text form of the target GUID. Returns null when the GUID is not set, instead of throwing.
     */
    public String getTargetGuidStr() {
        Raw t = getTargetGuid();
        return (t == null ? null : t.toString());
    }

    /**
     * True only when IsExalogicStr equals "true" in any letter case. Null, empty or any other text
     * gives false.
     */
    public boolean isIsExalogic(){
        return ("true".equalsIgnoreCase(getIsExalogicStr()));
    }

    /**
     * Maps the raw Status string to a VTTargetStatus. Unlike getVtPlatformState, this method does
     * not check for null itself.
     */
    public VTTargetStatus getTargetStatus() {
        return (VTTargetStatus.getTargetStatus(getStatus()));
    }

  @Override
  public VTTargetStatus getVtPlatformState() {

    // A missing state gives null here, and the status lookup is never called with null.
    String s = getGvmStateValue();
    if (s == null) return null;
    return (VTTargetStatus.getTargetStatus(s));
  }

  @Override
  public List<VTTarget> getChildTarget() {
    // Returns the shared immutable empty list, so callers must not add to it.
    return Collections.emptyList();
  }

  @Override
  public VTTarget getParentTarget() {
    // This row has no parent target.
    return null;
  }

    /**
   * AttributesEnum: enum for identifying attributes and accessors.
   */
  public static enum AttributesEnum {
    TargetGuid {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getTargetGuid();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setTargetGuid((Raw)value);}
    }
    ,TargetName {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getTargetName();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setTargetName((String)value);}
    }
    ,TargetType {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getTargetType();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setTargetType((String)value);}
    }
    ,PvsTargetGuid {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getPvsTargetGuid();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setPvsTargetGuid((Raw)value);}
    }
    ,PvsTargetName {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getPvsTargetName();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setPvsTargetName((String)value);}
    }
    ,PvsTargetType {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getPvsTargetType();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setPvsTargetType((String)value);}
    }
    ,PvspTargetGuid {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getPvspTargetGuid();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setPvspTargetGuid((Raw)value);}
    }
    ,PvspTargetName {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getPvspTargetName();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setPvspTargetName((String)value);}
    }
    ,PvspTargetType {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getPvspTargetType();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setPvspTargetType((String)value);}
    }
    ,PzoneTargetGuid {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getPzoneTargetGuid();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setPzoneTargetGuid((Raw)value);}
    }
    ,PzoneTargetName {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getPzoneTargetName();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setPzoneTargetName((String)value);}
    }
    ,PzoneTargetType {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getPzoneTargetType();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setPzoneTargetType((String)value);}
    }
    ,PovmManagerTargetGuid {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getPovmManagerTargetGuid();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setPovmManagerTargetGuid((Raw)value);}
    }
    ,PovmManagerTargetName {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getPovmManagerTargetName();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setPovmManagerTargetName((String)value);}
    }
    ,PovmManagerTargetType {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getPovmManagerTargetType();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setPovmManagerTargetType((String)value);}
    }
    ,Status {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getStatus();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setStatus((String)value);}
    }
    ,HostName {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getHostName();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setHostName((String)value);}
    }
    ,OsName {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getOsName();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setOsName((String)value);}
    }
    ,MemoryUtil {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getMemoryUtil();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setMemoryUtil((Number)value);}
    }
    ,TotalMemory {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getTotalMemory();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setTotalMemory((Number)value);}
    }
    ,TotalStorage {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getTotalStorage();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setTotalStorage((Number)value);}
    }
    ,CpuUtil {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getCpuUtil();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setCpuUtil((Number)value);}
    }
    ,TotCpu {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getTotCpu();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setTotCpu((Number)value);}
    }
    ,TotNic {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getTotNic();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setTotNic((Number)value);}
    }
    ,DiskUtil {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getDiskUtil();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setDiskUtil((Number)value);}
    }
    ,GvmServerType {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getGvmServerType();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setGvmServerType((String)value);}
    }
    ,Owner {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getOwner();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setOwner((String)value);}
    }
    ,DrsEnabled {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getDrsEnabled();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setDrsEnabled((String)value);}
    }
    ,DpmEnabled {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getDpmEnabled();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setDpmEnabled((String)value);}
    }
    ,GvmStateValue {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getGvmStateValue();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setGvmStateValue((String)value);}
    }
    ,IsSSAGvm {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getIsSSAGvm();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setIsSSAGvm((Number)value);}
    }
    ,IsExalogicStr {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getIsExalogicStr();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setIsExalogicStr((String)value);}
    }
    ,Tags {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getTags();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setTags((String)value);}
    }
    ,IpAddress {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getIpAddress();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setIpAddress((String)value);}
    }
    ,IntStatus {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getIntStatus();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setIntStatus((String)value);}
    }
    ,IntTargetType {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getIntTargetType();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setIntTargetType((String)value);}
    }
    ,IconGvmState {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getIconGvmState();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setIconGvmState((String)value);}
    }
    ,LabelGvmState {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getLabelGvmState();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setLabelGvmState((String)value);}
    }
    ,IsSSAGvmDisplayName {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getIsSSAGvmDisplayName();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setIsSSAGvmDisplayName((String)value);}
    }
    ,VTTargetStatusVO1 {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getVTTargetStatusVO1();}
      // View accessor attributes have no typed setter, so the value is written straight into this
      // attribute's own slot by index.
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setAttributeInternal(index(), value);}
    }
    ,BooleanVO1 {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getBooleanVO1();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setAttributeInternal(index(), value);}
    }
    ,VTTargetTypeVO1 {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getVTTargetTypeVO1();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setAttributeInternal(index(), value);}
    }
    ,VTGvmStateVO1 {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getVTGvmStateVO1();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setAttributeInternal(index(), value);}
    }
    ,VTBooleanSsaGvmVO1 {
      public Object get(VTRegF_CloudVORowImpl obj) {return obj.getVTBooleanSsaGvmVO1();}
      public void put(VTRegF_CloudVORowImpl obj, Object value) {obj.setAttributeInternal(index(), value);}
    }
    /**
     * The order of the constants above sets every attribute index through ordinal(). Inserting,
     * removing or moving one constant shifts the index of every constant after it, and with it
     * every int constant below and every getAttributeInternal call that uses them.
     */
    ;
    /**
     * Cache of values(). Each call to values() returns a fresh array copy, so the dispatch methods
     * below reuse this one. The check is not synchronized, but two threads that race here each
     * store an equal array, so either one is fine to keep.
     */
    private static AttributesEnum[] vals = null;
    /**
     * Offset added to every ordinal to get the attribute index. With 0, the enum ordinal is the
     * attribute index, so TargetGuid is 0 and VTBooleanSsaGvmVO1 is 45.
     */
    private static int firstIndex = 0;

    /**
     * Reads this attribute from the given row through its typed getter. For the derived attributes
     * this runs the computation rather than returning a stored value.
     */
    public abstract Object get(VTRegF_CloudVORowImpl object);
    /**
     * Writes this attribute on the given row. The typed constants cast value to the column type,
     * so a value of the wrong type fails with ClassCastException instead of being stored.
     */
    public abstract void put(VTRegF_CloudVORowImpl object, Object value);

    /**
     * Index of this attribute within the row, for example firstIndex 0 plus ordinal 15 gives 15
     * for Status.
     */
    public int index() {
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex() {
      return firstIndex;
    }

    /**
     * One past the last index this enum handles. With firstIndex 0 and 46 constants this is 46, so
     * the valid indices are 0 to 45.
     */
    public static int count() {
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    public static AttributesEnum[] staticValues() {
      if (vals == null) {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }
/**
 * These constants are read from the enum when the class initializes, so they always agree with the
 * constant order above. They are the indices passed to getAttributeInternal and
 * setAttributeInternal.
 */
public static final int TARGETGUID = AttributesEnum.TargetGuid.index();
public static final int TARGETNAME = AttributesEnum.TargetName.index();
public static final int TARGETTYPE = AttributesEnum.TargetType.index();
public static final int PVSTARGETGUID = AttributesEnum.PvsTargetGuid.index();
public static final int PVSTARGETNAME = AttributesEnum.PvsTargetName.index();
public static final int PVSTARGETTYPE = AttributesEnum.PvsTargetType.index();
public static final int PVSPTARGETGUID = AttributesEnum.PvspTargetGuid.index();
public static final int PVSPTARGETNAME = AttributesEnum.PvspTargetName.index();
public static final int PVSPTARGETTYPE = AttributesEnum.PvspTargetType.index();
public static final int PZONETARGETGUID = AttributesEnum.PzoneTargetGuid.index();
public static final int PZONETARGETNAME = AttributesEnum.PzoneTargetName.index();
public static final int PZONETARGETTYPE = AttributesEnum.PzoneTargetType.index();
public static final int POVMMANAGERTARGETGUID = AttributesEnum.PovmManagerTargetGuid.index();
public static final int POVMMANAGERTARGETNAME = AttributesEnum.PovmManagerTargetName.index();
public static final int POVMMANAGERTARGETTYPE = AttributesEnum.PovmManagerTargetType.index();
public static final int STATUS = AttributesEnum.Status.index();
public static final int HOSTNAME = AttributesEnum.HostName.index();
public static final int OSNAME = AttributesEnum.OsName.index();
public static final int MEMORYUTIL = AttributesEnum.MemoryUtil.index();
public static final int TOTALMEMORY = AttributesEnum.TotalMemory.index();
public static final int TOTALSTORAGE = AttributesEnum.TotalStorage.index();
public static final int CPUUTIL = AttributesEnum.CpuUtil.index();
public static final int TOTCPU = AttributesEnum.TotCpu.index();
public static final int TOTNIC = AttributesEnum.TotNic.index();
public static final int DISKUTIL = AttributesEnum.DiskUtil.index();
public static final int GVMSERVERTYPE = AttributesEnum.GvmServerType.index();
public static final int OWNER = AttributesEnum.Owner.index();
public static final int DRSENABLED = AttributesEnum.DrsEnabled.index();
public static final int DPMENABLED = AttributesEnum.DpmEnabled.index();
public static final int GVMSTATEVALUE = AttributesEnum.GvmStateValue.index();
public static final int ISSSAGVM = AttributesEnum.IsSSAGvm.index();
public static final int ISEXALOGICSTR = AttributesEnum.IsExalogicStr.index();
public static final int TAGS = AttributesEnum.Tags.index();
public static final int IPADDRESS = AttributesEnum.IpAddress.index();
public static final int INTSTATUS = AttributesEnum.IntStatus.index();
public static final int INTTARGETTYPE = AttributesEnum.IntTargetType.index();
public static final int ICONGVMSTATE = AttributesEnum.IconGvmState.index();
public static final int LABELGVMSTATE = AttributesEnum.LabelGvmState.index();
public static final int ISSSAGVMDISPLAYNAME = AttributesEnum.IsSSAGvmDisplayName.index();
public static final int VTTARGETSTATUSVO1 = AttributesEnum.VTTargetStatusVO1.index();
public static final int BOOLEANVO1 = AttributesEnum.BooleanVO1.index();
public static final int VTTARGETTYPEVO1 = AttributesEnum.VTTargetTypeVO1.index();
public static final int VTGVMSTATEVO1 = AttributesEnum.VTGvmStateVO1.index();
public static final int VTBOOLEANSSAGVMVO1 = AttributesEnum.VTBooleanSsaGvmVO1.index();


@Override
  public String getTargetName() {
    return (String) getAttributeInternal(TARGETNAME);
  }

  /**
   * Sets the attribute value for targetName using the alias name TargetName.
   * @param value value to set the targetName
   */
  public void setTargetName(String value) {
    setAttributeInternal(TARGETNAME, value);
  }

  /**
   * Gets the attribute value for status using the alias name Status.
   * @return the status
   */
  public String getStatus() {
    return (String) getAttributeInternal(STATUS);
  }

  /**
   * Sets the attribute value for status using the alias name Status.
   * @param value value to set the status
   */
  public void setStatus(String value) {
    setAttributeInternal(STATUS, value);
  }

  /**
   * Gets the attribute value for targetType using the alias name TargetType.
   * @return the targetType
   */
  @Override
  public String getTargetType() {
    return (String) getAttributeInternal(TARGETTYPE);
  }

  /**
   * Sets the attribute value for targetType using the alias name TargetType.
   * @param value value to set the targetType
   */
  public void setTargetType(String value) {
    setAttributeInternal(TARGETTYPE, value);
  }

  /**
   * Gets the attribute value for targetGuid using the alias name TargetGuid.
   * @return the targetGuid
   */
  @Override
  public Raw getTargetGuid() {
    return (Raw) getAttributeInternal(TARGETGUID);
  }

  /**
   * Sets the attribute value for targetGuid using the alias name TargetGuid.
   * @param value value to set the targetGuid
   */
  public void setTargetGuid(Raw value) {
    setAttributeInternal(TARGETGUID, value);
  }

  /**
   * Gets the attribute value for hostName using the alias name HostName.
   * @return the hostName
   */
  @Override
  public String getHostName() {
    return (String) getAttributeInternal(HOSTNAME);
  }

  /**
   * Sets the attribute value for hostName using the alias name HostName.
   * @param value value to set the hostName
   */
  @Override
  public void setHostName(String value) {
    setAttributeInternal(HOSTNAME, value);
  }

  /**
   * Gets the attribute value for osName using the alias name OsName.
   * @return the osName
   */
  @Override
  public String getOsName() {
    return (String) getAttributeInternal(OSNAME);
  }

  /**
   * Sets the attribute value for osName using the alias name OsName.
   * @param value value to set the osName
   */
  @Override
  public void setOsName(String value) {
    setAttributeInternal(OSNAME, value);
  }

  /**
   * Gets the attribute value for memoryUtil using the alias name MemoryUtil.
   * @return the memoryUtil
   */
  @Override
  public Number getMemoryUtil() {
    return (Number) getAttributeInternal(MEMORYUTIL);
  }

  /**
   * Sets the attribute value for memoryUtil using the alias name MemoryUtil.
   * @param value value to set the memoryUtil
   */
  @Override
  public void setMemoryUtil(Number value) {
    setAttributeInternal(MEMORYUTIL, value);
  }

  /**
   * Gets the attribute value for cpuUtil using the alias name CpuUtil.
   * @return the cpuUtil
   */
  @Override
  public Number getCpuUtil() {
    return (Number) getAttributeInternal(CPUUTIL);
  }

  /**
   * Sets the attribute value for cpuUtil using the alias name CpuUtil.
   * @param value value to set the cpuUtil
   */
  @Override
  public void setCpuUtil(Number value) {
    setAttributeInternal(CPUUTIL, value);
  }

  /**
   * Gets the attribute value for totalStorage using the alias name TotalStorage.
   * @return the totalStorage
   */
  @Override
  public Number getTotalStorage() {
    return (Number) getAttributeInternal(TOTALSTORAGE);
  }

  /**
   * Sets the attribute value for totalStorage using the alias name TotalStorage.
   * @param value value to set the totalStorage
   */
  @Override
  public void setTotalStorage(Number value) {
    setAttributeInternal(TOTALSTORAGE, value);
  }

  /**
   * Gets the attribute value for diskUtil using the alias name DiskUtil.
   * @return the diskUtil
   */
  @Override
  public Number getDiskUtil() {
    return (Number) getAttributeInternal(DISKUTIL);
  }

  /**
   * Sets the attribute value for diskUtil using the alias name DiskUtil.
   * @param value value to set the diskUtil
   */
  @Override
  public void setDiskUtil(Number value) {
    setAttributeInternal(DISKUTIL, value);
  }

  /**
   * Gets the attribute value for gvmServerType using the alias name GvmServerType.
   * @return the gvmServerType
   */
  @Override
  public String getGvmServerType() {
    return (String) getAttributeInternal(GVMSERVERTYPE);
  }

  /**
   * Sets the attribute value for gvmServerType using the alias name GvmServerType.
   * @param value value to set the gvmServerType
   */
  @Override
  public void setGvmServerType(String value) {
    setAttributeInternal(GVMSERVERTYPE, value);
  }

  /**
   * Gets the attribute value for owner using the alias name Owner.
   * @return the owner
   */
  @Override
  public String getOwner() {
    return (String) getAttributeInternal(OWNER);
  }

  /**
   * Sets the attribute value for owner using the alias name Owner.
   * @param value value to set the owner
   */
  @Override
  public void setOwner(String value) {
    setAttributeInternal(OWNER, value);
  }

  /**
   * Gets the attribute value for drsEnabled using the alias name DrsEnabled.
   * @return the drsEnabled
   */
  @Override
  public String getDrsEnabled() {
    return (String) getAttributeInternal(DRSENABLED);
  }

  /**
   * Sets the attribute value for drsEnabled using the alias name DrsEnabled.
   * @param value value to set the drsEnabled
   */
  @Override
  public void setDrsEnabled(String value) {
    setAttributeInternal(DRSENABLED, value);
  }

  /**
   * Gets the attribute value for dpmEnabled using the alias name DpmEnabled.
   * @return the dpmEnabled
   */
  @Override
  public String getDpmEnabled() {
    return (String) getAttributeInternal(DPMENABLED);
  }

  /**
   * Sets the attribute value for dpmEnabled using the alias name DpmEnabled.
   * @param value value to set the dpmEnabled
   */
  @Override
  public void setDpmEnabled(String value) {
    setAttributeInternal(DPMENABLED, value);
  }

  /**
   * Gets the icon path for the status held in Status.
   * @return the intStatus
   */
  @Override
  public String getIntStatus() {
      // The icon path is recomputed from Status on every read. Whatever setIntStatus stores is not
      // used by this getter.
      VTTargetStatus vtStat = VTTargetStatus.getTargetStatus(getStatus());
      // The wrapper supplies the display form of the status, here the icon path.
      VTTargetStatusWrapper w = VTTargetStatusWrapper.getWrappedStatus(vtStat);
    return w.getIconPath();
  }

  /**
   * Sets the attribute value for intStatus using the alias name IntStatus.
   * @param value value to set the intStatus
   */
  @Override
  public void setIntStatus(String value) {
    setAttributeInternal(INTSTATUS, value);
  }

  /**
   * Gets the description of the target type held in TargetType.
   * @return the intTargetType
   */
  @Override
  public String getIntTargetType() {
      // The description is recomputed from TargetType on every read. Whatever setIntTargetType
      // stores is not used by this getter.
      VTTargetType t = VTTargetType.getTargetType(getTargetType());
    return t.getDesc();
  }

  /**
   * Sets the attribute value for intTargetType using the alias name IntTargetType.
   * @param value value to set the intTargetType
   */
  @Override
  public void setIntTargetType(String value) {
    setAttributeInternal(INTTARGETTYPE, value);
  }

  /**
   * Gets the attribute value for pvsTargetGuid using the alias name PvsTargetGuid.
   * @return the pvsTargetGuid
   */
  public Raw getPvsTargetGuid() {
    return (Raw) getAttributeInternal(PVSTARGETGUID);
  }

  /**
   * Sets the attribute value for pvsTargetGuid using the alias name PvsTargetGuid.
   * @param value value to set the pvsTargetGuid
   */
  public void setPvsTargetGuid(Raw value) {
    setAttributeInternal(PVSTARGETGUID, value);
  }

  /**
   * Gets the attribute value for pvsTargetName using the alias name PvsTargetName.
   * @return the pvsTargetName
   */
  public String getPvsTargetName() {
    return (String) getAttributeInternal(PVSTARGETNAME);
  }

  /**
   * Sets the attribute value for pvsTargetName using the alias name PvsTargetName.
   * @param value value to set the pvsTargetName
   */
  public void setPvsTargetName(String value) {
    setAttributeInternal(PVSTARGETNAME, value);
  }

  /**
   * Gets the attribute value for pvspTargetGuid using the alias name PvspTargetGuid.
   * @return the pvspTargetGuid
   */
  public Raw getPvspTargetGuid() {
    return (Raw) getAttributeInternal(PVSPTARGETGUID);
  }

  /**
   * Sets the attribute value for pvspTargetGuid using the alias name PvspTargetGuid.
   * @param value value to set the pvspTargetGuid
   */
  public void setPvspTargetGuid(Raw value) {
    setAttributeInternal(PVSPTARGETGUID, value);
  }

  /**
   * Gets the attribute value for pvspTargetName using the alias name PvspTargetName.
   * @return the pvspTargetName
   */
  public String getPvspTargetName() {
    return (String) getAttributeInternal(PVSPTARGETNAME);
  }

  /**
   * Sets the attribute value for pvspTargetName using the alias name PvspTargetName.
   * @param value value to set the pvspTargetName
   */
  public void setPvspTargetName(String value) {
    setAttributeInternal(PVSPTARGETNAME, value);
  }

  /**
   * Gets the attribute value for pzoneTargetGuid using the alias name PzoneTargetGuid.
   * @return the pzoneTargetGuid
   */
  public Raw getPzoneTargetGuid() {
    return (Raw) getAttributeInternal(PZONETARGETGUID);
  }

  /**
   * Sets the attribute value for pzoneTargetGuid using the alias name PzoneTargetGuid.
   * @param value value to set the pzoneTargetGuid
   */
  public void setPzoneTargetGuid(Raw value) {
    setAttributeInternal(PZONETARGETGUID, value);
  }

  /**
   * Gets the attribute value for pzoneTargetName using the alias name PzoneTargetName.
   * @return the pzoneTargetName
   */
  public String getPzoneTargetName() {
    return (String) getAttributeInternal(PZONETARGETNAME);
  }

  /**
   * Sets the attribute value for pzoneTargetName using the alias name PzoneTargetName.
   * @param value value to set the pzoneTargetName
   */
  public void setPzoneTargetName(String value) {
    setAttributeInternal(PZONETARGETNAME, value);
  }

  /**
   * Gets the attribute value for povmManagerTargetGuid using the alias name PovmManagerTargetGuid.
   * @return the povmManagerTargetGuid
   */
  public Raw getPovmManagerTargetGuid() {
    return (Raw) getAttributeInternal(POVMMANAGERTARGETGUID);
  }

  /**
   * Sets the attribute value for povmManagerTargetGuid using the alias name PovmManagerTargetGuid.
   * @param value value to set the povmManagerTargetGuid
   */
  public void setPovmManagerTargetGuid(Raw value) {
    setAttributeInternal(POVMMANAGERTARGETGUID, value);
  }

  /**
   * Gets the attribute value for povmManagerTargetName using the alias name PovmManagerTargetName.
   * @return the povmManagerTargetName
   */
  public String getPovmManagerTargetName() {
    return (String) getAttributeInternal(POVMMANAGERTARGETNAME);
  }

  /**
   * Sets the attribute value for povmManagerTargetName using the alias name PovmManagerTargetName.
   * @param value value to set the povmManagerTargetName
   */
  public void setPovmManagerTargetName(String value) {
    setAttributeInternal(POVMMANAGERTARGETNAME, value);
  }

  /**
   * Gets the attribute value for totalMemory using the alias name TotalMemory.
   * @return the totalMemory
   */
  @Override
  public Number getTotalMemory() {
    return (Number) getAttributeInternal(TOTALMEMORY);
  }

  /**
   * Sets the attribute value for totalMemory using the alias name TotalMemory.
   * @param value value to set the totalMemory
   */
  @Override
  public void setTotalMemory(Number value) {
    setAttributeInternal(TOTALMEMORY, value);
  }

  /**
   * Gets the attribute value for totCpu using the alias name TotCpu.
   * @return the totCpu
   */
  @Override
  public Number getTotCpu() {
    return (Number) getAttributeInternal(TOTCPU);
  }

  /**
   * Sets the attribute value for totCpu using the alias name TotCpu.
   * @param value value to set the totCpu
   */
  @Override
  public void setTotCpu(Number value) {
    setAttributeInternal(TOTCPU, value);
  }

  /**
   * Gets the attribute value for totNic using the alias name TotNic.
   * @return the totNic
   */
  @Override
  public Number getTotNic() {
    return (Number) getAttributeInternal(TOTNIC);
  }

  /**
   * Sets the attribute value for totNic using the alias name TotNic.
   * @param value value to set the totNic
   */
  @Override
  public void setTotNic(Number value) {
    setAttributeInternal(TOTNIC, value);
  }

  /**
   * Gets the attribute value for pvsTargetType using the alias name PvsTargetType.
   * @return the pvsTargetType
   */
  public String getPvsTargetType() {
    return (String) getAttributeInternal(PVSTARGETTYPE);
  }

  /**
   * Sets the attribute value for pvsTargetType using the alias name PvsTargetType.
   * @param value value to set the pvsTargetType
   */
  public void setPvsTargetType(String value) {
    setAttributeInternal(PVSTARGETTYPE, value);
  }

  /**
   * Gets the attribute value for pvspTargetType using the alias name PvspTargetType.
   * @return the pvspTargetType
   */
  public String getPvspTargetType() {
    return (String) getAttributeInternal(PVSPTARGETTYPE);
  }

  /**
   * Sets the attribute value for pvspTargetType using the alias name PvspTargetType.
   * @param value value to set the pvspTargetType
   */
  public void setPvspTargetType(String value) {
    setAttributeInternal(PVSPTARGETTYPE, value);
  }

  /**
   * Gets the attribute value for pzoneTargetType using the alias name PzoneTargetType.
   * @return the pzoneTargetType
   */
  public String getPzoneTargetType() {
    return (String) getAttributeInternal(PZONETARGETTYPE);
  }

  /**
   * Sets the attribute value for pzoneTargetType using the alias name PzoneTargetType.
   * @param value value to set the pzoneTargetType
   */
  public void setPzoneTargetType(String value) {
    setAttributeInternal(PZONETARGETTYPE, value);
  }

  /**
   * Gets the attribute value for povmManagerTargetType using the alias name PovmManagerTargetType.
   * @return the povmManagerTargetType
   */
  public String getPovmManagerTargetType() {
    return (String) getAttributeInternal(POVMMANAGERTARGETTYPE);
  }

  /**
   * Sets the attribute value for povmManagerTargetType using the alias name PovmManagerTargetType.
   * @param value value to set the povmManagerTargetType
   */
  public void setPovmManagerTargetType(String value) {
    setAttributeInternal(POVMMANAGERTARGETTYPE, value);
  }

  /**
   * Gets the attribute value for gvmStateValue using the alias name GvmStateValue.
   * @return the gvmStateValue
   */
  public String getGvmStateValue() {
    return (String) getAttributeInternal(GVMSTATEVALUE);
  }

  /**
   * Sets the attribute value for gvmStateValue using the alias name GvmStateValue.
   * @param value value to set the gvmStateValue
   */
  public void setGvmStateValue(String value) {
    setAttributeInternal(GVMSTATEVALUE, value);
  }

  /**
   * Gets the icon path for the state held in GvmStateValue.
   * @return the icon path, or null when no state is set
   */
  @Override
  public String getIconGvmState() {
      // Recomputed from GvmStateValue on each read. Whatever setIconGvmState stores is not used by
      // this getter.
      String gvmStat = getGvmStateValue();
      // With no state set the method returns null, so the status lookup and the wrapper are never
      // given null.
      if (gvmStat == null) return null;
      VTTargetStatus vtStat = VTTargetStatus.getTargetStatus(gvmStat);
      VTTargetStatusWrapper w = VTTargetStatusWrapper.getWrappedStatus(vtStat);
    return w.getIconPath();
  }

  /**
   * Sets the attribute value for IconGvmState using the alias name IconGvmState.
   * @param value value to set the iconGvmStateValue
   */
  @Override
  public void setIconGvmState(String value) {
    setAttributeInternal(ICONGVMSTATE, value);
  }

  /**
   * Gets the label for the state held in GvmStateValue.
   * @return the label, or null when no state is set
   */
  @Override
  public String getLabelGvmState() {
      // Recomputed from GvmStateValue on each read. Whatever setLabelGvmState stores is not used
      // by this getter.
      String gvmStat = getGvmStateValue();
      // With no state set the method returns null, so no label lookup is done.
      if (gvmStat == null) return null;
      VTTargetStatus vtStat = VTTargetStatus.getTargetStatus(gvmStat);
      VTTargetStatusWrapper w = VTTargetStatusWrapper.getWrappedStatus(vtStat);
    // Returns the wrapper's description, which serves as the label, rather than its icon path.
    return w.getDesc();
  }

  /**
   * Sets the attribute value for LabelGvmState using the alias name LabelGvmState.
   * @param value value to set the labelGvmState
   */
  public void setLabelGvmState(String value) {
    setAttributeInternal(LABELGVMSTATE, value);
  }

  /**
   * Gets the attribute value for isSSAGvmValue using the alias name IsSSAGvm.
   * @return the isSSAGvmValue
   */
  public Number getIsSSAGvm() {
    return (Number) getAttributeInternal(ISSSAGVM);
  }

  /**
   * Sets the attribute value for isSSAGvmValue using the alias name IsSSAGvm.
   * @param value value to set the isSSAGvmValue
   */
  public void setIsSSAGvm(Number value) {
    setAttributeInternal(ISSSAGVM, value);
  }

  /**
   * Gets the display name of the IsSSAGvm value in the session locale.
   * @return the display name, or null when IsSSAGvm is not set or lookup fails
   */

  public String getIsSSAGvmDisplayName() {
      // Reads the raw IsSSAGvm number. Whatever setIsSSAGvmDisplayName stores is not used by this
      // getter.
      Number num = (Number)getAttributeInternal(ISSSAGVM);
      String disp = null;
      try {
          // With no number set the method returns null and never touches the transaction or the
          // session.
          if (num != null) {
              // The display name depends on the locale of the current session, so the same row can
              // show different text to different sessions.
              Session s = getDBTransaction().getSession();
              Locale l = s.getLocale();
              // intValue drops any fractional part of the number before the lookup, for example
              // 1.0 becomes 1.
              disp = VTCentralUtil.getIsSSAGvmDisplayName(l, num.intValue());
          }
      }
      catch (Exception e) {
          s_logger.severe("Error getIsSSAGvmDisplayName ", e);
      }
      return disp;
  }

  /**
   * Stores a value in the IsSSAGvmDisplayName slot. The getter above works the name out again and
   * does not read this slot.
   */
  public void setIsSSAGvmDisplayName(String value) {
    setAttributeInternal(ISSSAGVMDISPLAYNAME, value);
  }

  /**
   * Gets the attribute value for isExalogica using the alias name IsExalogicStr.
   * @return the isExalogica
   */
  public String getIsExalogicStr() {
    return (String) getAttributeInternal(ISEXALOGICSTR);
  }

  /**
   * Sets the attribute value for isExalogica using the alias name IsExalogicStr.
   * @param value value to set the isExalogica
   */
  public void setIsExalogicStr(String value) {
    setAttributeInternal(ISEXALOGICSTR, value);
  }


  /**
   * Gets the attribute value for tags using the alias name Tags.
   * @return the tags
   */
  public String getTags() {
    return (String) getAttributeInternal(TAGS);
  }

  /**
   * Sets the attribute value for tags using the alias name Tags.
   * @param value value to set the tags
   */
  public void setTags(String value) {
    setAttributeInternal(TAGS, value);
  }

  /**
   * Gets the attribute value for ipAddress using the alias name IpAddress.
   * @return the ipAddress
   */
  public String getIpAddress() {
    return (String) getAttributeInternal(IPADDRESS);
  }

  /**
   * Sets the attribute value for IpAddress using the alias name IpAddress.
   * @param value value to set the ipAddress
   */
  public void setIpAddress(String value) {
    setAttributeInternal(IPADDRESS, value);
  }

  /**
   * Gets the view accessor <code>RowSet</code> VTTargetStatusVO1.
   */
  public RowSet getVTTargetStatusVO1() {
    // View accessor row set, read by its attribute index like the stored columns.
    return (RowSet)getAttributeInternal(VTTARGETSTATUSVO1);
  }

  /**
   * Gets the view accessor <code>RowSet</code> BooleanVO1.
   */
  public RowSet getBooleanVO1() {
    // View accessor row set, read by its attribute index like the stored columns.
    return (RowSet)getAttributeInternal(BOOLEANVO1);
  }

  /**
   * Gets the view accessor <code>RowSet</code> VTTargetTypeVO1.
   */
  public RowSet getVTTargetTypeVO1() {
    // View accessor row set, read by its attribute index like the stored columns.
    return (RowSet)getAttributeInternal(VTTARGETTYPEVO1);
  }

  /**
   * Gets the view accessor <code>RowSet</code> VTGvmStateVO1.
   */
  public RowSet getVTGvmStateVO1() {
    // View accessor row set, read by its attribute index like the stored columns.
    return (RowSet)getAttributeInternal(VTGVMSTATEVO1);
  }

  /**
   * Gets the view accessor <code>RowSet</code> VTBooleanSsaGvmVO1.
   */
  public RowSet getVTBooleanSsaGvmVO1() {
    // View accessor row set, read by its attribute index like the stored columns.
    return (RowSet)getAttributeInternal(VTBOOLEANSSAGVMVO1);
  }

  /**
   * getAttrInvokeAccessor: dispatches attribute reads to the AttributesEnum accessors.
   * @param index the index identifying the attribute
   * @param attrDef the attribute
   * @return the attribute value
   * @throws Exception
   */
  @Override
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception {
    // Only indices in the range firstIndex to count minus one belong to this row's enum. Any index
    // outside that range is passed to the superclass unchanged.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      // Subtracting firstIndex turns the attribute index back into an array position, for example
      // index 15 gives position 15 when firstIndex is 0.
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    // Indices outside this enum, such as any added by the superclass, are resolved by the
    // superclass.
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: dispatches attribute writes to the AttributesEnum accessors.
   * @param index the index identifying the attribute
   * @param value the value to assign to the attribute
   * @param attrDef the attribute
   * @throws Exception
   */
  @Override
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception {
    // Same range check as for reads, so reads and writes always dispatch the same set of indices.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      // Writes go through the enum's put, which calls the typed setter. The typed setters in turn
      // store by index with setAttributeInternal.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      // Returning here stops the superclass from writing the same value a second time.
      return;
    }
    // Indices outside this enum are written by the superclass.
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
