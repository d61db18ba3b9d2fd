package oracle.sysman.vt.central.model.region.view;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import oracle.jbo.RowSet;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.target.entity.VTTargetStatus;
import oracle.sysman.vt.central.model.util.VTCentralUtil;

public class VTRegF_VSVORowImpl extends EMViewRowImpl implements VTTargetSummary {

    private static Logger s_logger = Logger.getLogger(VTRegF_VSVORowImpl.class);

    public VTTargetStatus getTargetStatus() {
        VTTargetStatus targetstatus = null;
        // A null or unrecognised status string is passed to getTargetStatus unchanged, so the
        // result depends entirely on that lookup.
        targetstatus = VTTargetStatus.getTargetStatus(this.getStatus());
        return targetstatus;
    }

    @Override
    public List<VTTarget> getChildTarget() {
        // This row is always a leaf. It never has child targets, and the returned list is
        // immutable.
        return Collections.emptyList();
    }

    @Override
    public VTTarget getParentTarget() {
        // This row never reports a parent target.
        return null;
    }

    @Override
    public VTTargetStatus getVtPlatformState() {
        VTTargetStatus vtPlatformState = null;
        // A missing state returns null before the lookup, so getTargetStatus is never called with
        // null from this method.
        final String gvmStateValue = this.getGvmStateValue();
        if (gvmStateValue == null) {
            return null;
        }

        vtPlatformState = VTTargetStatus.getTargetStatus(gvmStateValue);
        return vtPlatformState;
    }
    
    public String getTargetGuidStr() {
        String targetGuidStr = null;
        final Raw targetGuidRaw = this.getTargetGuid();
        // This returns null when no GUID is set. Otherwise it returns the Raw value's own string
        // form.
        targetGuidStr = targetGuidRaw == null ? null : targetGuidRaw.toString();
        return targetGuidStr;
    }
    
    public boolean isIsExalogic() {
        // Only a case-insensitive "true" gives true. A null, an empty string or any other text
        // gives false, and no exception is thrown.
        return "true".equalsIgnoreCase(getIsExalogicStr()) ? true : false;
    }
    // AttributesEnum: enum for identifying attributes and accessors.
    public enum AttributesEnum {
        TargetGuid {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getTargetGuid(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setTargetGuid((Raw)value); }
        },
        TargetName {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getTargetName(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setTargetName((String)value); }
        },
        TargetType {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getTargetType(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setTargetType((String)value); }
        },
        PvsTargetGuid {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getPvsTargetGuid(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setPvsTargetGuid((Raw)value); }
        },
        PvsTargetName {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getPvsTargetName(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setPvsTargetName((String)value); }
        },
        PvsTargetType {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getPvsTargetType(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setPvsTargetType((String)value); }
        },
        PvspTargetGuid {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getPvspTargetGuid(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setPvspTargetGuid((Raw)value); }
        },
        PvspTargetName {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getPvspTargetName(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setPvspTargetName((String)value); }
        },
        PvspTargetType {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getPvspTargetType(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setPvspTargetType((String)value); }
        },
        PzoneTargetGuid {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getPzoneTargetGuid(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setPzoneTargetGuid((Raw)value); }
        },
        PzoneTargetName {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getPzoneTargetName(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setPzoneTargetName((String)value); }
        },
        PzoneTargetType {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getPzoneTargetType(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setPzoneTargetType((String)value); }
        },
        PovmManagerTargetGuid {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getPovmManagerTargetGuid(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setPovmManagerTargetGuid((Raw)value); }
        },
        PovmManagerTargetName {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getPovmManagerTargetName(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setPovmManagerTargetName((String)value); }
        },
        PovmManagerTargetType {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getPovmManagerTargetType(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setPovmManagerTargetType((String)value); }
        },
        Status {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getStatus(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setStatus((String)value); }
        },
        HostName {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getHostName(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setHostName((String)value); }
        },
        OsName {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getOsName(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setOsName((String)value); }
        },
        MemoryUtil {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getMemoryUtil(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setMemoryUtil((oracle.jbo.domain.Number)value); }
        },
        TotalMemory {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getTotalMemory(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setTotalMemory((oracle.jbo.domain.Number)value); }
        },
        TotalStorage {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getTotalStorage(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setTotalStorage((oracle.jbo.domain.Number)value); }
        },
        CpuUtil {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getCpuUtil(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setCpuUtil((oracle.jbo.domain.Number)value); }
        },
        TotCpu {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getTotCpu(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setTotCpu((oracle.jbo.domain.Number)value); }
        },
        TotNic {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getTotNic(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setTotNic((oracle.jbo.domain.Number)value); }
        },
        DiskUtil {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getDiskUtil(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setDiskUtil((oracle.jbo.domain.Number)value); }
        },
        GvmServerType {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getGvmServerType(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setGvmServerType((String)value); }
        },
        Owner {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getOwner(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setOwner((String)value); }
        },
        DrsEnabled {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getDrsEnabled(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setDrsEnabled((String)value); }
        },
        DpmEnabled {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getDpmEnabled(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setDpmEnabled((String)value); }
        },
        GvmStateValue {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getGvmStateValue(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setGvmStateValue((String)value); }
        },
        IsSSAGvm {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getIsSSAGvm(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setIsSSAGvm((oracle.jbo.domain.Number)value); }
        },
        IsExalogicStr {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getIsExalogicStr(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setIsExalogicStr((String)value); }
        },
        Tags {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getTags(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setTags((String)value); }
        },
        IpAddress {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getIpAddress(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setIpAddress((String)value); }
        },
        IntStatus {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getIntStatus(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setIntStatus((String)value); }
        },
        IntTargetType {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getIntTargetType(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setIntTargetType((String)value); }
        },
        IconGvmState {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getIconGvmState(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setIconGvmState((String)value); }
        },
        LabelGvmState {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getLabelGvmState(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setLabelGvmState((String)value); }
        },
        IsSSAGvmDisplayName {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getIsSSAGvmDisplayName(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setIsSSAGvmDisplayName((String)value); }
        },
        /**
         * Accessor attributes that hold a RowSet have no typed setter. Writes go straight to the
         * attribute slot through the constant's own index.
         */
        VTTargetStatusVO1 {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getVTTargetStatusVO1(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setAttributeInternal(index(), value); }
        },
        BooleanVO1 {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getBooleanVO1(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setAttributeInternal(index(), value); }
        },
        VTTargetTypeVO1 {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getVTTargetTypeVO1(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setAttributeInternal(index(), value); }
        },
        VTGvmStateVO1 {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getVTGvmStateVO1(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setAttributeInternal(index(), value); }
        },
        VTBooleanSsaGvmVO1 {
            public Object get(VTRegF_VSVORowImpl obj) { return obj.getVTBooleanSsaGvmVO1(); }
            public void put(VTRegF_VSVORowImpl obj, Object value) { obj.setAttributeInternal(index(), value); }
        };
        public abstract Object get(VTRegF_VSVORowImpl object);
        public abstract void put(VTRegF_VSVORowImpl object, Object value);
        /**
         * Each constant's index is its declaration position plus firstIndex. Moving or inserting a
         * constant shifts the index of every later attribute, and therefore every static index
         * constant below.
         */
        public int index() { return firstIndex() + ordinal(); }
        public static int firstIndex() { return firstIndex; }
        /**
         * This is an exclusive upper bound, not a plain size. With firstIndex at 0 and 45
         * constants it returns 45.
         */
        public static int count() { return firstIndex() + staticValues().length; }
        /**
         * The values() array is built lazily and reused, so the accessor dispatch does not
         * allocate a fresh copy on every attribute access. Two threads arriving at once may each
         * build an array, and both arrays hold the same constants.
         */
        public static AttributesEnum[] staticValues() {  if (vals == null) { vals = AttributesEnum.values(); } return vals; }
        private static AttributesEnum[] vals = null;
        /**
         * All attributes of this row are accessor-backed, so the enum starts at attribute index 0.
         */
        private static int firstIndex = 0;
    }
    /**
     * These index constants are computed once, when the class is initialized, from the enum order.
     * They therefore always agree with getAttrInvokeAccessor.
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

    /**
     * This is the default constructor.
     */
    public VTRegF_VSVORowImpl() {
    }

    /**
     * Gets the attribute value for the calculated attribute TargetGuid.
     * @return the TargetGuid
     */
    @Override
    public Raw getTargetGuid() {
        return (Raw)getAttributeInternal(TARGETGUID);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute TargetGuid.
     * @param value value to set the TargetGuid
     */
    public void setTargetGuid(Raw value) {
        setAttributeInternal(TARGETGUID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TargetName.
     * @return the TargetName
     */
    @Override
    public String getTargetName() {
        return (String)getAttributeInternal(TARGETNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute TargetName.
     * @param value value to set the TargetName
     */
    public void setTargetName(String value) {
        setAttributeInternal(TARGETNAME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TargetType.
     * @return the TargetType
     */
    @Override
    public String getTargetType() {
        return (String)getAttributeInternal(TARGETTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute TargetType.
     * @param value value to set the TargetType
     */
    public void setTargetType(String value) {
        setAttributeInternal(TARGETTYPE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute PvsTargetGuid.
     * @return the PvsTargetGuid
     */
    public Raw getPvsTargetGuid() {
        return (Raw)getAttributeInternal(PVSTARGETGUID);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute PvsTargetGuid.
     * @param value value to set the PvsTargetGuid
     */
    public void setPvsTargetGuid(Raw value) {
        setAttributeInternal(PVSTARGETGUID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute PvsTargetName.
     * @return the PvsTargetName
     */
    public String getPvsTargetName() {
        return (String)getAttributeInternal(PVSTARGETNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute PvsTargetName.
     * @param value value to set the PvsTargetName
     */
    public void setPvsTargetName(String value) {
        setAttributeInternal(PVSTARGETNAME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute PvsTargetType.
     * @return the PvsTargetType
     */
    public String getPvsTargetType() {
        return (String)getAttributeInternal(PVSTARGETTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute PvsTargetType.
     * @param value value to set the PvsTargetType
     */
    public void setPvsTargetType(String value) {
        setAttributeInternal(PVSTARGETTYPE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute PvspTargetGuid.
     * @return the PvspTargetGuid
     */
    public Raw getPvspTargetGuid() {
        return (Raw)getAttributeInternal(PVSPTARGETGUID);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute PvspTargetGuid.
     * @param value value to set the PvspTargetGuid
     */
    public void setPvspTargetGuid(Raw value) {
        setAttributeInternal(PVSPTARGETGUID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute PvspTargetName.
     * @return the PvspTargetName
     */
    public String getPvspTargetName() {
        return (String)getAttributeInternal(PVSPTARGETNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute PvspTargetName.
     * @param value value to set the PvspTargetName
     */
    public void setPvspTargetName(String value) {
        setAttributeInternal(PVSPTARGETNAME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute PvspTargetType.
     * @return the PvspTargetType
     */
    public String getPvspTargetType() {
        return (String)getAttributeInternal(PVSPTARGETTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute PvspTargetType.
     * @param value value to set the PvspTargetType
     */
    public void setPvspTargetType(String value) {
        setAttributeInternal(PVSPTARGETTYPE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute PzoneTargetGuid.
     * @return the PzoneTargetGuid
     */
    public Raw getPzoneTargetGuid() {
        return (Raw)getAttributeInternal(PZONETARGETGUID);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute PzoneTargetGuid.
     * @param value value to set the PzoneTargetGuid
     */
    public void setPzoneTargetGuid(Raw value) {
        setAttributeInternal(PZONETARGETGUID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute PzoneTargetName.
     * @return the PzoneTargetName
     */
    public String getPzoneTargetName() {
        return (String)getAttributeInternal(PZONETARGETNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute PzoneTargetName.
     * @param value value to set the PzoneTargetName
     */
    public void setPzoneTargetName(String value) {
        setAttributeInternal(PZONETARGETNAME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute PzoneTargetType.
     * @return the PzoneTargetType
     */
    public String getPzoneTargetType() {
        return (String)getAttributeInternal(PZONETARGETTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute PzoneTargetType.
     * @param value value to set the PzoneTargetType
     */
    public void setPzoneTargetType(String value) {
        setAttributeInternal(PZONETARGETTYPE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute PovmManagerTargetGuid.
     * @return the PovmManagerTargetGuid
     */
    public Raw getPovmManagerTargetGuid() {
        return (Raw)getAttributeInternal(POVMMANAGERTARGETGUID);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute PovmManagerTargetGuid.
     * @param value value to set the PovmManagerTargetGuid
     */
    public void setPovmManagerTargetGuid(Raw value) {
        setAttributeInternal(POVMMANAGERTARGETGUID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute PovmManagerTargetName.
     * @return the PovmManagerTargetName
     */
    public String getPovmManagerTargetName() {
        return (String)getAttributeInternal(POVMMANAGERTARGETNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute PovmManagerTargetName.
     * @param value value to set the PovmManagerTargetName
     */
    public void setPovmManagerTargetName(String value) {
        setAttributeInternal(POVMMANAGERTARGETNAME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute PovmManagerTargetType.
     * @return the PovmManagerTargetType
     */
    public String getPovmManagerTargetType() {
        return (String)getAttributeInternal(POVMMANAGERTARGETTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute PovmManagerTargetType.
     * @param value value to set the PovmManagerTargetType
     */
    public void setPovmManagerTargetType(String value) {
        setAttributeInternal(POVMMANAGERTARGETTYPE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute Status.
     * @return the Status
     */
    public String getStatus() {
        return (String)getAttributeInternal(STATUS);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute Status.
     * @param value value to set the Status
     */
    public void setStatus(String value) {
        setAttributeInternal(STATUS, value);
    }

    /**
     * Gets the attribute value for the calculated attribute HostName.
     * @return the HostName
     */
    @Override
    public String getHostName() {
        return (String)getAttributeInternal(HOSTNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute HostName.
     * @param value value to set the HostName
     */
    @Override
    public void setHostName(String value) {
        setAttributeInternal(HOSTNAME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute OsName.
     * @return the OsName
     */
    @Override
    public String getOsName() {
        return (String)getAttributeInternal(OSNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute OsName.
     * @param value value to set the OsName
     */
    @Override
    public void setOsName(String value) {
        setAttributeInternal(OSNAME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute MemoryUtil.
     * @return the MemoryUtil
     */
    @Override
    public oracle.jbo.domain.Number getMemoryUtil() {
        return (oracle.jbo.domain.Number)getAttributeInternal(MEMORYUTIL);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute MemoryUtil.
     * @param value value to set the MemoryUtil
     */
    @Override
    public void setMemoryUtil(oracle.jbo.domain.Number value) {
        setAttributeInternal(MEMORYUTIL, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TotalMemory.
     * @return the TotalMemory
     */
    @Override
    public oracle.jbo.domain.Number getTotalMemory() {
        return (oracle.jbo.domain.Number)getAttributeInternal(TOTALMEMORY);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute TotalMemory.
     * @param value value to set the TotalMemory
     */
    @Override
    public void setTotalMemory(oracle.jbo.domain.Number value) {
        setAttributeInternal(TOTALMEMORY, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TotalStorage.
     * @return the TotalStorage
     */
    @Override
    public oracle.jbo.domain.Number getTotalStorage() {
        return (oracle.jbo.domain.Number)getAttributeInternal(TOTALSTORAGE);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute TotalStorage.
     * @param value value to set the TotalStorage
     */
    @Override
    public void setTotalStorage(oracle.jbo.domain.Number value) {
        setAttributeInternal(TOTALSTORAGE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute CpuUtil.
     * @return the CpuUtil
     */
    @Override
    public oracle.jbo.domain.Number getCpuUtil() {
        return (oracle.jbo.domain.Number)getAttributeInternal(CPUUTIL);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute CpuUtil.
     * @param value value to set the CpuUtil
     */
    @Override
    public void setCpuUtil(oracle.jbo.domain.Number value) {
        setAttributeInternal(CPUUTIL, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TotCpu.
     * @return the TotCpu
     */
    @Override
    public oracle.jbo.domain.Number getTotCpu() {
        return (oracle.jbo.domain.Number)getAttributeInternal(TOTCPU);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute TotCpu.
     * @param value value to set the TotCpu
     */
    @Override
    public void setTotCpu(oracle.jbo.domain.Number value) {
        setAttributeInternal(TOTCPU, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TotNic.
     * @return the TotNic
     */
    @Override
    public oracle.jbo.domain.Number getTotNic() {
        return (oracle.jbo.domain.Number)getAttributeInternal(TOTNIC);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute TotNic.
     * @param value value to set the TotNic
     */
    @Override
    public void setTotNic(oracle.jbo.domain.Number value) {
        setAttributeInternal(TOTNIC, value);
    }

    /**
     * Gets the attribute value for the calculated attribute DiskUtil.
     * @return the DiskUtil
     */
    @Override
    public oracle.jbo.domain.Number getDiskUtil() {
        return (oracle.jbo.domain.Number)getAttributeInternal(DISKUTIL);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute DiskUtil.
     * @param value value to set the DiskUtil
     */
    @Override
    public void setDiskUtil(oracle.jbo.domain.Number value) {
        setAttributeInternal(DISKUTIL, value);
    }

    /**
     * Gets the attribute value for the calculated attribute GvmServerType.
     * @return the GvmServerType
     */
    @Override
    public String getGvmServerType() {
        return (String)getAttributeInternal(GVMSERVERTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute GvmServerType.
     * @param value value to set the GvmServerType
     */
    @Override
    public void setGvmServerType(String value) {
        setAttributeInternal(GVMSERVERTYPE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute Owner.
     * @return the Owner
     */
    @Override
    public String getOwner() {
        return (String)getAttributeInternal(OWNER);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute Owner.
     * @param value value to set the Owner
     */
    @Override
    public void setOwner(String value) {
        setAttributeInternal(OWNER, value);
    }

    /**
     * Gets the attribute value for the calculated attribute DrsEnabled.
     * @return the DrsEnabled
     */
    @Override
    public String getDrsEnabled() {
        return (String)getAttributeInternal(DRSENABLED);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute DrsEnabled.
     * @param value value to set the DrsEnabled
     */
    @Override
    public void setDrsEnabled(String value) {
        setAttributeInternal(DRSENABLED, value);
    }

    /**
     * Gets the attribute value for the calculated attribute DpmEnabled.
     * @return the DpmEnabled
     */
    @Override
    public String getDpmEnabled() {
        return (String)getAttributeInternal(DPMENABLED);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute DpmEnabled.
     * @param value value to set the DpmEnabled
     */
    @Override
    public void setDpmEnabled(String value) {
        setAttributeInternal(DPMENABLED, value);
    }

    /**
     * Gets the attribute value for the calculated attribute IntStatus.
     * @return the IntStatus
     */
    @Override
    public String getIntStatus() {
        // The value is always derived from Status and never read from the stored IntStatus slot,
        // so a value passed to setIntStatus is not returned here.
        VTTargetStatusWrapper vtTargetStatus = VTTargetStatusWrapper.getWrappedStatus(VTTargetStatus.getTargetStatus(this.getStatus()));
        // This assumes the wrapper lookup returns an object for every status, including a null
        // Status. A null wrapper would throw a NullPointerException at this point.
        return vtTargetStatus.getIconPath();
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute IntStatus.
     * @param value value to set the IntStatus
     */
    @Override
    public void setIntStatus(String value) {
        setAttributeInternal(INTSTATUS, value);
    }

    /**
     * Gets the attribute value for the calculated attribute IntTargetType.
     * @return the IntTargetType
     */
    @Override
    public String getIntTargetType() {
        // The result comes from TargetType, not from the stored IntTargetType slot. A value
        // written through setIntTargetType has no effect on what is read back.
        VTTargetType type = VTTargetType.getTargetType(getTargetType());
        return type.getDesc();
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute IntTargetType.
     * @param value value to set the IntTargetType
     */
    @Override
    public void setIntTargetType(String value) {
        setAttributeInternal(INTTARGETTYPE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute GvmStateValue.
     * @return the GvmStateValue
     */
    public String getGvmStateValue() {
        return (String)getAttributeInternal(GVMSTATEVALUE);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute GvmStateValue.
     * @param value value to set the GvmStateValue
     */
    public void setGvmStateValue(String value) {
        setAttributeInternal(GVMSTATEVALUE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute IconGvmState.
     * @return the IconGvmState
     */
    @Override
    public String getIconGvmState() {
        // Without a state value there is no icon. Returning null early keeps a null state out of
        // the status and wrapper lookups.
        final String gvmStateValue = this.getGvmStateValue();
        if (gvmStateValue == null) {
            return null;
        }

        // The icon comes from the same wrapper mapping that getIntStatus uses, here applied to the
        // state value instead of Status. The value stored by setIconGvmState is not consulted.
        VTTargetStatusWrapper vtTargetStatus = VTTargetStatusWrapper.getWrappedStatus(VTTargetStatus.getTargetStatus(gvmStateValue));
        return vtTargetStatus.getIconPath();
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute IconGvmState.
     * @param value value to set the IconGvmState
     */
    @Override
    public void setIconGvmState(String value) {
        setAttributeInternal(ICONGVMSTATE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute LabelGvmState.
     * @return the LabelGvmState
     */
    @Override
    public String getLabelGvmState() {
        String labelGvmState = null;
        // A null state gives a null label. This matches getIconGvmState, so icon and label are
        // either both present or both absent.
        String gvmStateValue = this.getGvmStateValue();
        if (gvmStateValue == null)
            return null;

        VTTargetStatus status = VTTargetStatus.getTargetStatus(gvmStateValue);
        VTTargetStatusWrapper vtTargetStatus = VTTargetStatusWrapper.getWrappedStatus(status);

        // The label is the wrapper's description for the mapped state. Any value stored through
        // setLabelGvmState is ignored.
        labelGvmState = vtTargetStatus.getDesc();
        return labelGvmState;
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute LabelGvmState.
     * @param value value to set the LabelGvmState
     */
    public void setLabelGvmState(String value) {
        setAttributeInternal(LABELGVMSTATE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute IsSSAGvm.
     * @return the IsSSAGvm
     */
    public oracle.jbo.domain.Number getIsSSAGvm() {
        return (oracle.jbo.domain.Number)getAttributeInternal(ISSSAGVM);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute IsSSAGvm.
     * @param value value to set the IsSSAGvm
     */
    public void setIsSSAGvm(oracle.jbo.domain.Number value) {
        setAttributeInternal(ISSSAGVM, value);
    }

    /**
     * Gets the attribute value for the calculated attribute IsSSAGvmDisplayName.
     * @return the IsSSAGvmDisplayName
     */
    public String getIsSSAGvmDisplayName() {
        // The display text is derived from the numeric IsSSAGvm attribute, not from the
        // ISSSAGVMDISPLAYNAME slot.
        oracle.jbo.domain.Number gvmReqApp = (oracle.jbo.domain.Number)getAttributeInternal(ISSSAGVM);
        String disp = null;

        try {
            // A null IsSSAGvm gives null and skips the session and locale lookup entirely.
            if (gvmReqApp != null) {
                // The text is localised to the locale of the current transaction's session. It
                // therefore needs an active DB transaction, and a failure there ends up in the
                // catch block below.
                Locale locale = getDBTransaction().getSession().getLocale();
                // intValue() truncates any fractional part. For example, 1.7 is passed as 1.
                disp = VTCentralUtil.getIsSSAGvmDisplayName(locale, gvmReqApp.intValue());
            }
        } catch (Exception e) {
            s_logger.severe("Error getIsSSAGvmDisplayName ", e);
        }
        return disp;
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute IsSSAGvmDisplayName.
     * @param value value to set the IsSSAGvmDisplayName
     */
    public void setIsSSAGvmDisplayName(String value) {
        setAttributeInternal(ISSSAGVMDISPLAYNAME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute IsExalogicStr.
     * @return the IsExalogicStr
     */
    public String getIsExalogicStr() {
        return (String)getAttributeInternal(ISEXALOGICSTR);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute IsExalogicStr.
     * @param value value to set the IsExalogicStr
     */
    public void setIsExalogicStr(String value) {
        setAttributeInternal(ISEXALOGICSTR, value);
    }

    /**
     * Gets the attribute value for the calculated attribute Tags.
     * @return the Tags
     */
    public String getTags() {
        return (String)getAttributeInternal(TAGS);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute Tags.
     * @param value value to set the Tags
     */
    public void setTags(String value) {
        setAttributeInternal(TAGS, value);
    }

    /**
     * Gets the attribute value for the calculated attribute IpAddress.
     * @return the IpAddress
     */
    public String getIpAddress() {
        return (String)getAttributeInternal(IPADDRESS);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute IpAddress.
     * @param value value to set the IpAddress
     */
    public void setIpAddress(String value) {
        setAttributeInternal(IPADDRESS, value);
    }

    /**
     * Gets the associated <code>RowSet</code> object VTTargetStatusVO1.
     * @return the associated <code>RowSet</code> object VTTargetStatusVO1
     */
    public RowSet getVTTargetStatusVO1() {
        return (RowSet)getAttributeInternal(VTTARGETSTATUSVO1);
    }

    /**
     * Gets the associated <code>RowSet</code> object BooleanVO1.
     * @return the associated <code>RowSet</code> object BooleanVO1
     */
    public RowSet getBooleanVO1() {
        return (RowSet)getAttributeInternal(BOOLEANVO1);
    }

    /**
     * Gets the associated <code>RowSet</code> object VTTargetTypeVO1.
     * @return the associated <code>RowSet</code> object VTTargetTypeVO1
     */
    public RowSet getVTTargetTypeVO1() {
        return (RowSet)getAttributeInternal(VTTARGETTYPEVO1);
    }

    /**
     * Gets the associated <code>RowSet</code> object VTGvmStateVO1.
     * @return the associated <code>RowSet</code> object VTGvmStateVO1
     */
    public RowSet getVTGvmStateVO1() {
        return (RowSet)getAttributeInternal(VTGVMSTATEVO1);
    }

    /**
     * Gets the associated <code>RowSet</code> object VTBooleanSsaGvmVO1.
     * @return the associated <code>RowSet</code> object VTBooleanSsaGvmVO1
     */
    public RowSet getVTBooleanSsaGvmVO1() {
        return (RowSet)getAttributeInternal(VTBOOLEANSSAGVMVO1);
    }

    /**
     * @param index the index identifying the attribute
     * @param attrDef the <code>AttributeDefImpl</code> object corresponding to the index in question
     * @return the attribute value for the provided attribute index
     */
    @Override
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // The enum covers indexes from firstIndex() up to, but not including, count(). With
        // firstIndex at 0 and 45 constants, indexes 0 through 44 dispatch to the enum, and index
        // 45 or higher goes to the framework's default lookup.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // The attribute index is turned back into an enum position by subtracting
            // firstIndex(). This only lands on the right accessor while the constant order matches
            // the attribute order of the view definition.
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * @param index the index identifying the attribute
     * @param value the value to assign to the attribute
     * @param attrDef the <code>AttributeDefImpl</code> object corresponding to the index in question
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        // This uses the same range test as getAttrInvokeAccessor, so reads and writes for one
        // index always reach the same enum constant.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // The enum's put method casts the value to the attribute's Java type. A value of
            // another type fails here with a ClassCastException before anything is stored.
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            // The early return keeps the framework's default setter from writing the same
            // attribute a second time.
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
