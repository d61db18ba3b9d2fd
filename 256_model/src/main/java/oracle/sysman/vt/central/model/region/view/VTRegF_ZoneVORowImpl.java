/*
 * Backs one row of an ADF Business Components view object whose columns describe a target, related
 * targets in the Pvs, Pvsp, Pzone and PovmManager groups, and resource figures such as memory, CPU
 * and disk. Each attribute has a slot number taken from the ordinal of its AttributesEnum
 * constant. The typed getters and setters read and write those slots through getAttributeInternal
 * and setAttributeInternal. The framework's generic accessor calls are routed back into the same
 * methods through the enum's get and put. Several getters ignore their own slot and instead derive
 * icon paths, labels or localized names from Status, TargetType, GvmStateValue or IsSSAGvm.
 */
package oracle.sysman.vt.central.model.region.view;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import oracle.jbo.RowSet;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.target.entity.VTTargetStatus;
import oracle.sysman.vt.central.model.util.VTCentralUtil;

/**
 * Implements VTTargetSummary. The hierarchy methods at the end report no child and no parent, so
 * each row stands alone.
 */
public class VTRegF_ZoneVORowImpl extends EMViewRowImpl implements
    VTTargetSummary {
    /**
     * Shared by all rows. Only getIsSSAGvmDisplayName writes to it, to record a failure while
     * building the localized name.
     */
    private static Logger s_logger = Logger.getLogger(VTRegF_ZoneVORowImpl.class);
    /**
     * Does no per-row setup. Every attribute value lives in the slots that getAttributeInternal
     * and setAttributeInternal address by index.
     */
    public VTRegF_ZoneVORowImpl() {
    }

    /**
     * Lists the row's attributes in slot order. A constant's slot is firstIndex plus its ordinal,
     * so the declaration order here fixes every index constant below and which slot each getter
     * reads. Inserting, removing or reordering constants shifts those numbers. Each constant
     * supplies get and put, which the generic accessor overrides call to reach the typed methods.
     */
    public enum AttributesEnum {
        /**
         * Each put casts the untyped value to the setter's parameter type. A value of another type
         * fails with a ClassCastException before anything is stored, while a null passes the cast
         * and is handed to the setter.
         */
        TargetGuid {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getTargetGuid();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setTargetGuid((Raw)value);
            }
        }
        ,
        TargetName {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getTargetName();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setTargetName((String)value);
            }
        }
        ,
        TargetType {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getTargetType();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setTargetType((String)value);
            }
        }
        ,
        /**
         * The Pvs, Pvsp, Pzone and PovmManager groups each repeat the GUID, name and type triple
         * for another related target, each in its own three slots.
         */
        PvsTargetGuid {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getPvsTargetGuid();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setPvsTargetGuid((Raw)value);
            }
        }
        ,
        PvsTargetName {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getPvsTargetName();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setPvsTargetName((String)value);
            }
        }
        ,
        PvsTargetType {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getPvsTargetType();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setPvsTargetType((String)value);
            }
        }
        ,
        PvspTargetGuid {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getPvspTargetGuid();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setPvspTargetGuid((Raw)value);
            }
        }
        ,
        PvspTargetName {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getPvspTargetName();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setPvspTargetName((String)value);
            }
        }
        ,
        PvspTargetType {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getPvspTargetType();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setPvspTargetType((String)value);
            }
        }
        ,
        PzoneTargetGuid {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getPzoneTargetGuid();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setPzoneTargetGuid((Raw)value);
            }
        }
        ,
        PzoneTargetName {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getPzoneTargetName();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setPzoneTargetName((String)value);
            }
        }
        ,
        PzoneTargetType {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getPzoneTargetType();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setPzoneTargetType((String)value);
            }
        }
        ,
        PovmManagerTargetGuid {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getPovmManagerTargetGuid();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setPovmManagerTargetGuid((Raw)value);
            }
        }
        ,
        PovmManagerTargetName {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getPovmManagerTargetName();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setPovmManagerTargetName((String)value);
            }
        }
        ,
        PovmManagerTargetType {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getPovmManagerTargetType();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setPovmManagerTargetType((String)value);
            }
        }
        ,
        /**
         * Holds the raw status text. getIntStatus and getTargetStatus both translate it through
         * VTTargetStatus.
         */
        Status {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getStatus();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setStatus((String)value);
            }
        }
        ,
        HostName {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getHostName();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setHostName((String)value);
            }
        }
        ,
        OsName {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getOsName();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setOsName((String)value);
            }
        }
        ,
        MemoryUtil {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getMemoryUtil();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setMemoryUtil((Number)value);
            }
        }
        ,
        TotalMemory {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getTotalMemory();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setTotalMemory((Number)value);
            }
        }
        ,
        TotalStorage {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getTotalStorage();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setTotalStorage((Number)value);
            }
        }
        ,
        CpuUtil {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getCpuUtil();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setCpuUtil((Number)value);
            }
        }
        ,
        TotCpu {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getTotCpu();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setTotCpu((Number)value);
            }
        }
        ,
        TotNic {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getTotNic();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setTotNic((Number)value);
            }
        }
        ,
        DiskUtil {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getDiskUtil();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setDiskUtil((Number)value);
            }
        }
        ,
        GvmServerType {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getGvmServerType();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setGvmServerType((String)value);
            }
        }
        ,
        Owner {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getOwner();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setOwner((String)value);
            }
        }
        ,
        DrsEnabled {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getDrsEnabled();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setDrsEnabled((String)value);
            }
        }
        ,
        DpmEnabled {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getDpmEnabled();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setDpmEnabled((String)value);
            }
        }
        ,
        /**
         * Feeds three derived values. IconGvmState, LabelGvmState and getVtPlatformState all look
         * up this string, and each returns null when it is null.
         */
        GvmStateValue {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getGvmStateValue();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setGvmStateValue((String)value);
            }
        }
        ,
        /**
         * Stored as a Number. IsSSAGvmDisplayName turns its int value into a localized name.
         */
        IsSSAGvm {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getIsSSAGvm();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setIsSSAGvm((Number)value);
            }
        }
        ,
        /**
         * Kept as text. isIsExalogic reduces it to a boolean by a case-insensitive match.
         */
        IsExalogicStr {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getIsExalogicStr();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setIsExalogicStr((String)value);
            }
        }
        ,
        Tags {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getTags();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setTags((String)value);
            }
        }
        ,
        IpAddress {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getIpAddress();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setIpAddress((String)value);
            }
        }
        ,
        /**
         * This constant and the four after it have getters that do not read their own slot; each
         * computes its value from other attributes on every call. A value written through put is
         * stored in the slot but is not what get returns.
         */
        IntStatus {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getIntStatus();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setIntStatus((String)value);
            }
        }
        ,
        IntTargetType {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getIntTargetType();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setIntTargetType((String)value);
            }
        }
        ,
        IconGvmState {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getIconGvmState();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setIconGvmState((String)value);
            }
        }
        ,
        LabelGvmState {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getLabelGvmState();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setLabelGvmState((String)value);
            }
        }
        ,
        IsSSAGvmDisplayName {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getIsSSAGvmDisplayName();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setIsSSAGvmDisplayName((String)value);
            }
        }
        ,
        /**
         * The last five constants are row-set attributes with no typed setter, so put writes the
         * slot directly at this constant's own index().
         */
        VTTargetStatusVO1 {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getVTTargetStatusVO1();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        BooleanVO1 {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getBooleanVO1();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        VTTargetTypeVO1 {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getVTTargetTypeVO1();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        VTGvmStateVO1 {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getVTGvmStateVO1();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        VTBooleanSsaGvmVO1 {
            public Object get(VTRegF_ZoneVORowImpl obj) {
                return obj.getVTBooleanSsaGvmVO1();
            }

            public void put(VTRegF_ZoneVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ;
        /**
         * Caches the array from values(), since each call to values() returns a new copy.
         * staticValues fills it on first use and then returns the same array.
         */
        private static AttributesEnum[] vals = null;
        /**
         * Slot of the first constant. Because it is 0, slot numbers equal ordinals: TargetGuid is
         * 0 and VTBooleanSsaGvmVO1 is 43.
         */
        private static int firstIndex = 0;

        /**
         * Example: Status has ordinal 15, so its index is 0 + 15 = 15, the value held in STATUS.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * Returns one past the last slot: 0 + 44 constants = 44. The accessor overrides use this
         * as the exclusive upper bound.
         */
        public static int count() {
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        /**
         * The returned array is the shared cache, so callers must not modify it; every index
         * lookup depends on its order.
         */
        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
        /**
         * Reads this constant's attribute from the given row through its typed getter, which may
         * derive the value rather than read the slot.
         */
        public abstract Object get(VTRegF_ZoneVORowImpl object);
        /**
         * Writes into the given row through the typed setter where one exists, otherwise straight
         * into the slot.
         */
        public abstract void put(VTRegF_ZoneVORowImpl object, Object value);
    }

    /**
     * Slot numbers fixed at class load from the enum, so they follow its declaration order. With
     * firstIndex 0, TARGETGUID is 0, STATUS is 15 and VTBOOLEANSSAGVMVO1 is 43.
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
    public static final int POVMMANAGERTARGETGUID =
        AttributesEnum.PovmManagerTargetGuid.index();
    public static final int POVMMANAGERTARGETNAME =
        AttributesEnum.PovmManagerTargetName.index();
    public static final int POVMMANAGERTARGETTYPE =
        AttributesEnum.PovmManagerTargetType.index();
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
    public static final int GVMSTATEVALUE =
        AttributesEnum.GvmStateValue.index();
    public static final int ISSSAGVM = AttributesEnum.IsSSAGvm.index();
    public static final int ISEXALOGICSTR =
        AttributesEnum.IsExalogicStr.index();
    public static final int TAGS = AttributesEnum.Tags.index();
    public static final int IPADDRESS = AttributesEnum.IpAddress.index();
    public static final int INTSTATUS = AttributesEnum.IntStatus.index();
    public static final int INTTARGETTYPE = AttributesEnum.IntTargetType.index();
    public static final int ICONGVMSTATE = AttributesEnum.IconGvmState.index();
    public static final int LABELGVMSTATE = AttributesEnum.LabelGvmState.index();
    public static final int ISSSAGVMDISPLAYNAME =
        AttributesEnum.IsSSAGvmDisplayName.index();
    public static final int VTTARGETSTATUSVO1 = AttributesEnum.VTTargetStatusVO1.index();
    public static final int BOOLEANVO1 = AttributesEnum.BooleanVO1.index();
    public static final int VTTARGETTYPEVO1 = AttributesEnum.VTTargetTypeVO1.index();
    public static final int VTGVMSTATEVO1 = AttributesEnum.VTGvmStateVO1.index();
    public static final int VTBOOLEANSSAGVMVO1 = AttributesEnum.VTBooleanSsaGvmVO1.index();

    /**
     * Reads the target's GUID as a Raw; getTargetGuidStr gives its string form.
     */
    public Raw getTargetGuid() {
        return (Raw)getAttributeInternal(TARGETGUID);
    }

    public void setTargetGuid(Raw value) {
        setAttributeInternal(TARGETGUID, value);
    }

    public String getTargetName() {
        return (String)getAttributeInternal(TARGETNAME);
    }

    public void setTargetName(String value) {
        setAttributeInternal(TARGETNAME, value);
    }

    public String getTargetType() {
        return (String)getAttributeInternal(TARGETTYPE);
    }

    public void setTargetType(String value) {
        setAttributeInternal(TARGETTYPE, value);
    }

    public Raw getPvsTargetGuid() {
        return (Raw)getAttributeInternal(PVSTARGETGUID);
    }

    public void setPvsTargetGuid(Raw value) {
        setAttributeInternal(PVSTARGETGUID, value);
    }

    public String getPvsTargetName() {
        return (String)getAttributeInternal(PVSTARGETNAME);
    }

    public void setPvsTargetName(String value) {
        setAttributeInternal(PVSTARGETNAME, value);
    }

    public String getPvsTargetType() {
        return (String)getAttributeInternal(PVSTARGETTYPE);
    }

    public void setPvsTargetType(String value) {
        setAttributeInternal(PVSTARGETTYPE, value);
    }

    public Raw getPvspTargetGuid() {
        return (Raw)getAttributeInternal(PVSPTARGETGUID);
    }

    public void setPvspTargetGuid(Raw value) {
        setAttributeInternal(PVSPTARGETGUID, value);
    }

    public String getPvspTargetName() {
        return (String)getAttributeInternal(PVSPTARGETNAME);
    }

    public void setPvspTargetName(String value) {
        setAttributeInternal(PVSPTARGETNAME, value);
    }

    public String getPvspTargetType() {
        return (String)getAttributeInternal(PVSPTARGETTYPE);
    }

    public void setPvspTargetType(String value) {
        setAttributeInternal(PVSPTARGETTYPE, value);
    }

    public Raw getPzoneTargetGuid() {
        return (Raw)getAttributeInternal(PZONETARGETGUID);
    }

    public void setPzoneTargetGuid(Raw value) {
        setAttributeInternal(PZONETARGETGUID, value);
    }

    public String getPzoneTargetName() {
        return (String)getAttributeInternal(PZONETARGETNAME);
    }

    public void setPzoneTargetName(String value) {
        setAttributeInternal(PZONETARGETNAME, value);
    }

    public String getPzoneTargetType() {
        return (String)getAttributeInternal(PZONETARGETTYPE);
    }

    public void setPzoneTargetType(String value) {
        setAttributeInternal(PZONETARGETTYPE, value);
    }

    public Raw getPovmManagerTargetGuid() {
        return (Raw)getAttributeInternal(POVMMANAGERTARGETGUID);
    }

    public void setPovmManagerTargetGuid(Raw value) {
        setAttributeInternal(POVMMANAGERTARGETGUID, value);
    }

    public String getPovmManagerTargetName() {
        return (String)getAttributeInternal(POVMMANAGERTARGETNAME);
    }

    public void setPovmManagerTargetName(String value) {
        setAttributeInternal(POVMMANAGERTARGETNAME, value);
    }

    public String getPovmManagerTargetType() {
        return (String)getAttributeInternal(POVMMANAGERTARGETTYPE);
    }

    public void setPovmManagerTargetType(String value) {
        setAttributeInternal(POVMMANAGERTARGETTYPE, value);
    }

    /**
     * Returns the stored status text unchanged; the derived status getters start from this value.
     */
    public String getStatus() {
        return (String)getAttributeInternal(STATUS);
    }

    public void setStatus(String value) {
        setAttributeInternal(STATUS, value);
    }


    public String getHostName() {
        return (String)getAttributeInternal(HOSTNAME);
    }

    public void setHostName(String value) {
        setAttributeInternal(HOSTNAME, value);
    }

    public String getOsName() {
        return (String)getAttributeInternal(OSNAME);
    }

    public void setOsName(String value) {
        setAttributeInternal(OSNAME, value);
    }

    /**
     * The utilization and total figures are passed through as stored Numbers, with no scaling or
     * unit conversion in this row.
     */
    public Number getMemoryUtil() {
        return (Number)getAttributeInternal(MEMORYUTIL);
    }

    public void setMemoryUtil(Number value) {
        setAttributeInternal(MEMORYUTIL, value);
    }

    public Number getTotalMemory() {
        return (Number)getAttributeInternal(TOTALMEMORY);
    }

    public void setTotalMemory(Number value) {
        setAttributeInternal(TOTALMEMORY, value);
    }

    public Number getTotalStorage() {
        return (Number)getAttributeInternal(TOTALSTORAGE);
    }

    public void setTotalStorage(Number value) {
        setAttributeInternal(TOTALSTORAGE, value);
    }

    public Number getCpuUtil() {
        return (Number)getAttributeInternal(CPUUTIL);
    }

    public void setCpuUtil(Number value) {
        setAttributeInternal(CPUUTIL, value);
    }

    public Number getTotCpu() {
        return (Number)getAttributeInternal(TOTCPU);
    }

    public void setTotCpu(Number value) {
        setAttributeInternal(TOTCPU, value);
    }

    public Number getTotNic() {
        return (Number)getAttributeInternal(TOTNIC);
    }

    public void setTotNic(Number value) {
        setAttributeInternal(TOTNIC, value);
    }

    public Number getDiskUtil() {
        return (Number)getAttributeInternal(DISKUTIL);
    }

    public void setDiskUtil(Number value) {
        setAttributeInternal(DISKUTIL, value);
    }

    public String getGvmServerType() {
        return (String)getAttributeInternal(GVMSERVERTYPE);
    }

    public void setGvmServerType(String value) {
        setAttributeInternal(GVMSERVERTYPE, value);
    }

    public String getOwner() {
        return (String)getAttributeInternal(OWNER);
    }

    public void setOwner(String value) {
        setAttributeInternal(OWNER, value);
    }

    /**
     * DRS and DPM flags are returned as the stored strings. No boolean conversion is done for
     * them, unlike isIsExalogic.
     */
    public String getDrsEnabled() {
        return (String)getAttributeInternal(DRSENABLED);
    }

    public void setDrsEnabled(String value) {
        setAttributeInternal(DRSENABLED, value);
    }

    public String getDpmEnabled() {
        return (String)getAttributeInternal(DPMENABLED);
    }

    public void setDpmEnabled(String value) {
        setAttributeInternal(DPMENABLED, value);
    }

    /**
     * Computes the value on each call from Status instead of reading the INTSTATUS slot. The
     * status text is mapped to a VTTargetStatus and wrapped, and the wrapper's icon path is
     * returned. Unlike getIconGvmState, there is no null guard, so a null Status goes straight
     * into getTargetStatus.
     */
    @Override
    public String getIntStatus() {
        VTTargetStatusWrapper vtTargetStatus =
            VTTargetStatusWrapper.getWrappedStatus(VTTargetStatus.getTargetStatus(getStatus()));
        return vtTargetStatus.getIconPath();
    }

    /**
     * Writes the INTSTATUS slot, but getIntStatus never reads it back. The stored value reaches
     * only code that reads the slot directly.
     */
    @Override
    public void setIntStatus(String value) {
        setAttributeInternal(INTSTATUS, value);
    }

    /**
     * Maps the TargetType text to a VTTargetType and returns its description. Like getIntStatus,
     * it is computed per call rather than read from INTTARGETTYPE.
     */
    @Override
    public String getIntTargetType() {
        VTTargetType type =
            VTTargetType.getTargetType(getTargetType());
        return type.getDesc();
    }

    @Override
    public void setIntTargetType(String value) {
        setAttributeInternal(INTTARGETTYPE, value);
    }

    public String getGvmStateValue() {
        return (String)getAttributeInternal(GVMSTATEVALUE);
    }

    public void setGvmStateValue(String value) {
        setAttributeInternal(GVMSTATEVALUE, value);
    }

    /**
     * Maps the state text through VTTargetStatus and the wrapper to an icon path, as getIntStatus
     * does for Status.
     */
    @Override
    public String getIconGvmState() {
        String gvmStateValue = getGvmStateValue();
        // The guard keeps a null state from reaching getTargetStatus, so a row without a state
        // yields a null icon path.
        if(gvmStateValue == null)
            return null;
        VTTargetStatusWrapper vtTargetStatus =
            VTTargetStatusWrapper.getWrappedStatus(VTTargetStatus.getTargetStatus(gvmStateValue));
        return vtTargetStatus.getIconPath();
    }

    @Override
    public void setIconGvmState(String value) {
        setAttributeInternal(ICONGVMSTATE, value);
    }

    /**
     * Uses the same lookup as getIconGvmState but returns the wrapper's description instead of its
     * icon path. Both pass the same string to getTargetStatus, so icon and label always come from
     * the same status.
     */
    @Override
    public String getLabelGvmState() {
        String gvmStateValue = getGvmStateValue();
        if(gvmStateValue == null)
            return null;
        VTTargetStatus status = VTTargetStatus.getTargetStatus(gvmStateValue);
        VTTargetStatusWrapper vtTargetStatus =
            VTTargetStatusWrapper.getWrappedStatus(status);
        return vtTargetStatus.getDesc();
    }

    public void setLabelGvmState(String value) {
        setAttributeInternal(LABELGVMSTATE, value);
    }

    public Number getIsSSAGvm() {
        return (Number)getAttributeInternal(ISSSAGVM);
    }

    public void setIsSSAGvm(Number value) {
        setAttributeInternal(ISSSAGVM, value);
    }

    /**
     * Builds a localized name from IsSSAGvm on each call. It returns null when IsSSAGvm is null;
     * otherwise it passes the session locale and the number's int value to VTCentralUtil. Any
     * exception on the way, including one from fetching the transaction or session, is logged, and
     * the method returns null instead of failing the read.
     */
    public String getIsSSAGvmDisplayName() {
        Number gvmReqApp = (Number)getAttributeInternal(ISSSAGVM);
        String disp = null;
        try {
            if (gvmReqApp != null) {
                // The locale is fetched from the session on every call, not cached in the row.
                Locale locale =
                    getDBTransaction().getSession().getLocale();
                disp =
                    VTCentralUtil.getIsSSAGvmDisplayName(locale, gvmReqApp.intValue());
            }
        }catch(Exception e){
            // Passing the exception keeps its stack trace in the log. disp has not been assigned
            // when the exception occurs, so the method returns null.
            s_logger.severe("Error getIsSSAGvmDisplayName ", e);
        }
        return disp;
    }

    public void setIsSSAGvmDisplayName(String value) {
        setAttributeInternal(ISSSAGVMDISPLAYNAME, value);
    }

    public String getIsExalogicStr() {
        return (String)getAttributeInternal(ISEXALOGICSTR);
    }

    public void setIsExalogicStr(String value) {
        setAttributeInternal(ISEXALOGICSTR, value);
    }

    /**
     * Case-insensitive match on "true". "TRUE" or "True" give true, while "yes", "1" and null give
     * false, because equalsIgnoreCase returns false for null.
     */
    public boolean isIsExalogic() {
        return "true".equalsIgnoreCase(getIsExalogicStr());
    }

    public String getTags() {
        return (String)getAttributeInternal(TAGS);
    }

    public void setTags(String value) {
        setAttributeInternal(TAGS, value);
    }

    public String getIpAddress() {
        return (String)getAttributeInternal(IPADDRESS);
    }

    public void setIpAddress(String value) {
        setAttributeInternal(IPADDRESS, value);
    }

    /**
     * Returns null when the GUID is null and otherwise its Raw.toString() form, so callers need no
     * null check before using the text.
     */
    public String getTargetGuidStr() {
        Raw targetGuid = getTargetGuid();
        return targetGuid == null ? null : targetGuid.toString();
    }

    /**
     * Returns the row set held in this attribute slot. None of the five RowSet getters has a
     * matching setter, so writes reach these slots only through the enum's put.
     */
    public RowSet getVTTargetStatusVO1() {
        return (RowSet)getAttributeInternal(VTTARGETSTATUSVO1);
    }

    public RowSet getBooleanVO1() {
        return (RowSet)getAttributeInternal(BOOLEANVO1);
    }

    public RowSet getVTTargetTypeVO1() {
        return (RowSet)getAttributeInternal(VTTARGETTYPEVO1);
    }

    public RowSet getVTGvmStateVO1() {
        return (RowSet)getAttributeInternal(VTGVMSTATEVO1);
    }

    public RowSet getVTBooleanSsaGvmVO1() {
        return (RowSet)getAttributeInternal(VTBOOLEANSSAGVMVO1);
    }

    /**
     * Routes attribute reads in this row's range to the typed getters.
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Example: index 15 passes 0 <= 15 < 44 and selects staticValues()[15], the Status
        // constant, so the read goes through getStatus(). An index of 44 or above, or a negative
        // one, falls through to the superclass.
        if ((index >= AttributesEnum.firstIndex()) &&
            (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index -
                                                 AttributesEnum.firstIndex()].get(this);
        }
        // Indexes outside this row's range are left to the base class.
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * Routes attribute writes in this row's range to the typed setters.
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Uses the same range test as the read path. For example, index 34 selects IntStatus,
        // whose put stores into the slot through setIntStatus.
        if ((index >= AttributesEnum.firstIndex()) &&
            (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index -
                                          AttributesEnum.firstIndex()].put(this, value);
            // Returning here keeps the superclass from applying the same write a second time.
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }



    /**
     * Maps the raw Status text to a VTTargetStatus on each call. Unlike getVtPlatformState, there
     * is no null check here.
     */
    public VTTargetStatus getTargetStatus() {
        return VTTargetStatus.getTargetStatus(getStatus());
    }

    /**
     * Always returns an empty, immutable list. The row has no child targets, and callers cannot
     * add to the returned list.
     */
    public List<VTTarget> getChildTarget() {
        return Collections.emptyList();
    }

    /**
     * Always returns null; the row reports no parent target.
     */
    public VTTarget getParentTarget() {
        return null;
    }

        /**
         * Returns null when GvmStateValue is null, otherwise the VTTargetStatus for that text.
         * This is the enum form of the state whose icon and label come from getIconGvmState and
         * getLabelGvmState.
         */
        public VTTargetStatus getVtPlatformState() {
            String gvmStateValue =  getGvmStateValue();
            if (gvmStateValue == null) {
                return null;
            }
            return VTTargetStatus.getTargetStatus(gvmStateValue);
        }
}
