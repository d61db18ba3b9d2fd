/*
 * Implements one row of an ADF Business Components view: 32 indexed attributes covering a target's
 * identity, the GUID/name/type of four related targets, status, OS and capacity figures, owner,
 * tags, a state value and four row-set attributes. The nested AttributesEnum ties each attribute
 * index to a typed getter and setter on this row. The overridden accessor hooks route the
 * framework's index-based reads and writes through that enum. Several getters compute display
 * values (icon path, label, type description) on each call from the stored Status, TargetType and
 * GvmStateValue, using the status and type lookup types. The parent, child and utilization members
 * of the interface return null or an empty list.
 */
package oracle.sysman.vt.olvcentral.model.region.view;

import java.util.Collections;
import java.util.List;

import oracle.jbo.RowSet;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.vt.olvservice.target.entity.VTOlvTargetStatus;

/**
 * Stores every value with getAttributeInternal/setAttributeInternal at the indexes defined below.
 * The interface methods are served either from those slots or by deriving values from them.
 */
public class VTRegF_OlvServerVORowImpl extends EMViewRowImpl implements VTOlvTargetSummary {

  /**
   * Each constant's position is its attribute index, because index() adds ordinal() to firstIndex.
   * Adding, removing or reordering a constant shifts the index of every constant after it. The
   * order must stay in line with the attribute indexes the framework passes to
   * getAttrInvokeAccessor and setAttrInvokeAccessor.
   */
  public enum AttributesEnum {
    TargetGuid {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getTargetGuidRaw();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        // The cast throws ClassCastException if the framework passes anything but a Raw. Every
        // other put casts to its own attribute's type in the same way.
        obj.setTargetGuid((Raw) value);
      }
    },
    TargetName {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getTargetName();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        obj.setTargetName((String) value);
      }
    },
    TargetType {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getTargetType();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        obj.setTargetType((String) value);
      }
    },
    PvsTargetGuid {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getPvsTargetGuid();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        obj.setPvsTargetGuid((Raw) value);
      }
    },
    PvsTargetName {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getPvsTargetName();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        obj.setPvsTargetName((String) value);
      }
    },
    PvsTargetType {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getPvsTargetType();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        obj.setPvsTargetType((String) value);
      }
    },
    PclTargetGuid {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getPclTargetGuid();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        obj.setPclTargetGuid((Raw) value);
      }
    },
    PclTargetName {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getPclTargetName();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        obj.setPclTargetName((String) value);
      }
    },
    PclTargetType {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getPclTargetType();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        obj.setPclTargetType((String) value);
      }
    },
    PdcTargetGuid {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getPdcTargetGuid();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        obj.setPdcTargetGuid((Raw) value);
      }
    },
    PdcTargetName {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getPdcTargetName();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        obj.setPdcTargetName((String) value);
      }
    },
    PdcTargetType {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getPdcTargetType();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        obj.setPdcTargetType((String) value);
      }
    },
    PolvManagerTargetGuid {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getPolvManagerTargetGuid();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        obj.setPolvManagerTargetGuid((Raw) value);
      }
    },
    PolvManagerTargetName {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getPolvManagerTargetName();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        obj.setPolvManagerTargetName((String) value);
      }
    },
    PolvManagerTargetType {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getPolvManagerTargetType();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        obj.setPolvManagerTargetType((String) value);
      }
    },
    Status {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getStatus();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        obj.setStatus((String) value);
      }
    },
    OsName {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getOsName();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        obj.setOsName((String) value);
      }
    },
    TotalMemory {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getTotalMemory();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        // Numeric attributes use the ADF domain Number type, not java.lang.Number. A value of any
        // other type fails this cast.
        obj.setTotalMemory((oracle.jbo.domain.Number) value);
      }
    },
    TotalStorage {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getTotalStorage();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        obj.setTotalStorage((oracle.jbo.domain.Number) value);
      }
    },
    TotCpu {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getTotCpu();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        obj.setTotCpu((oracle.jbo.domain.Number) value);
      }
    },
    TotNic {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getTotNic();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        obj.setTotNic((oracle.jbo.domain.Number) value);
      }
    },
    Owner {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getOwner();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        obj.setOwner((String) value);
      }
    },
    GvmStateValue {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getGvmStateValue();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        obj.setGvmStateValue((String) value);
      }
    },
    Tags {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getTags();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        obj.setTags((String) value);
      }
    },
    IntStatus {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getIntStatus();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        obj.setIntStatus((String) value);
      }
    },
    IntTargetType {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getIntTargetType();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        obj.setIntTargetType((String) value);
      }
    },
    IconGvmState {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getIconGvmState();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        obj.setIconGvmState((String) value);
      }
    },
    LabelGvmState {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getLabelGvmState();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        obj.setLabelGvmState((String) value);
      }
    },
    VTOlvTargetStatusVO1 {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getVTOlvTargetStatusVO1();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        // The row-set attributes have no typed setter, so put writes straight into the slot at
        // this constant's own index. Here that is 28.
        obj.setAttributeInternal(index(), value);
      }
    },
    BooleanVO1 {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getBooleanVO1();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        obj.setAttributeInternal(index(), value);
      }
    },
    VTOlvTargetTypeVO1 {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getVTOlvTargetTypeVO1();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        obj.setAttributeInternal(index(), value);
      }
    },
    VTOlvGvmStateVO1 {
      @Override
      public Object get(VTRegF_OlvServerVORowImpl obj) {
        return obj.getVTOlvGvmStateVO1();
      }

      @Override
      public void put(VTRegF_OlvServerVORowImpl obj, Object value) {
        obj.setAttributeInternal(index(), value);
      }
    };
    /**
     * Caches the values() array on first use by staticValues(). Without the cache, every index
     * lookup would clone a new array.
     */
    private static AttributesEnum[] vals = null;

    /**
     * Base offset for all indexes. With 0, TargetGuid is index 0 and VTOlvGvmStateVO1 is index 31.
     */
    private static int firstIndex = 0;

    public abstract Object get(VTRegF_OlvServerVORowImpl object);

    public abstract void put(VTRegF_OlvServerVORowImpl object, Object value);

    public int index() {
      // Example: TotalMemory has ordinal 17, so its index is 0 + 17 = 17. That is the value of
      // TOTALMEMORY.
      return firstIndex() + ordinal();
    }

    public static int firstIndex() {
      return firstIndex;
    }

    public static int count() {
      // One past the last handled index: 0 + 32 = 32. The accessor hooks accept only indexes 0
      // through 31.
      return (firstIndex() + (staticValues().length));
    }

    public static AttributesEnum[] staticValues() {
      // Fills the cache lazily on the first call. Later calls return the same array instance.
      if (vals == null) {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }

  public VTRegF_OlvServerVORowImpl() {
  }

  /**
   * Each constant is resolved once, when the class is initialized, through AttributesEnum.index().
   * They therefore change whenever the enum order changes, and must never be hard-coded as
   * literals.
   */
  public static final int TARGETGUID              = AttributesEnum.TargetGuid.index();
  public static final int TARGETNAME              = AttributesEnum.TargetName.index();
  public static final int TARGETTYPE              = AttributesEnum.TargetType.index();
  public static final int PVSTARGETGUID           = AttributesEnum.PvsTargetGuid.index();
  public static final int PVSTARGETNAME           = AttributesEnum.PvsTargetName.index();
  public static final int PVSTARGETTYPE           = AttributesEnum.PvsTargetType.index();
  public static final int PCLTARGETGUID           = AttributesEnum.PclTargetGuid.index();
  public static final int PCLTARGETNAME           = AttributesEnum.PclTargetName.index();
  public static final int PCLTARGETTYPE           = AttributesEnum.PclTargetType.index();
  public static final int PDCTARGETGUID           = AttributesEnum.PdcTargetGuid.index();
  public static final int PDCTARGETNAME           = AttributesEnum.PdcTargetName.index();
  public static final int PDCTARGETTYPE           = AttributesEnum.PdcTargetType.index();
  public static final int POLVMANAGERTARGETGUID   = AttributesEnum.PolvManagerTargetGuid.index();
  public static final int POLVMANAGERTARGETNAME   = AttributesEnum.PolvManagerTargetName.index();
  public static final int POLVMANAGERTARGETTYPE   = AttributesEnum.PolvManagerTargetType.index();
  public static final int STATUS                  = AttributesEnum.Status.index();
  public static final int OSNAME                  = AttributesEnum.OsName.index();
  public static final int TOTALMEMORY             = AttributesEnum.TotalMemory.index();
  public static final int TOTALSTORAGE            = AttributesEnum.TotalStorage.index();
  public static final int TOTCPU                  = AttributesEnum.TotCpu.index();
  public static final int TOTNIC                  = AttributesEnum.TotNic.index();
  public static final int OWNER                   = AttributesEnum.Owner.index();
  public static final int GVMSTATEVALUE           = AttributesEnum.GvmStateValue.index();
  public static final int TAGS                    = AttributesEnum.Tags.index();
  public static final int INTSTATUS               = AttributesEnum.IntStatus.index();
  public static final int INTTARGETTYPE           = AttributesEnum.IntTargetType.index();
  public static final int ICONGVMSTATE            = AttributesEnum.IconGvmState.index();
  public static final int LABELGVMSTATE           = AttributesEnum.LabelGvmState.index();
  /**
   * Unlike the other constants, this one and VTOlvGvmStateVO1 use mixed case. They share their
   * names with the row-set getters and enum constants, and are used as-is by the getters below.
   */
  public static final int VTOlvTargetStatusVO1    = AttributesEnum.VTOlvTargetStatusVO1.index();
  public static final int BOOLEANVO1              = AttributesEnum.BooleanVO1.index();
  public static final int VTOLVTARGETTYPEVO1      = AttributesEnum.VTOlvTargetTypeVO1.index();
  public static final int VTOlvGvmStateVO1        = AttributesEnum.VTOlvGvmStateVO1.index();

  /**
   * Typed read of the GUID slot. getTargetGuid reads the same slot and returns its string form.
   */
  public Raw getTargetGuidRaw() {
    return (Raw) getAttributeInternal(TARGETGUID);
  }

  /**
   * Reads the same TARGETGUID slot as getTargetGuidRaw, as its string form to meet the interface.
   */
  @Override
  public String getTargetGuid() {
    return getTargetGuidStr();
  }

  /**
   * Writes the Raw slot that both getTargetGuidRaw and getTargetGuid read, so the string form
   * follows the latest value.
   */
  public void setTargetGuid(Raw value) {
    setAttributeInternal(TARGETGUID, value);
  }

  @Override
  public String getTargetName() {
    return (String) getAttributeInternal(TARGETNAME);
  }

  public void setTargetName(String value) {
    setAttributeInternal(TARGETNAME, value);
  }

  @Override
  public String getTargetType() {
    return (String) getAttributeInternal(TARGETTYPE);
  }

  public void setTargetType(String value) {
    setAttributeInternal(TARGETTYPE, value);
  }

  /**
   * The related-target GUIDs are exposed only as Raw. Unlike TargetGuid, they have no string-form
   * getter.
   */
  public Raw getPvsTargetGuid() {
    return (Raw) getAttributeInternal(PVSTARGETGUID);
  }

  public void setPvsTargetGuid(Raw value) {
    setAttributeInternal(PVSTARGETGUID, value);
  }

  public String getPvsTargetName() {
    return (String) getAttributeInternal(PVSTARGETNAME);
  }

  public void setPvsTargetName(String value) {
    setAttributeInternal(PVSTARGETNAME, value);
  }

  public String getPvsTargetType() {
    return (String) getAttributeInternal(PVSTARGETTYPE);
  }

  public void setPvsTargetType(String value) {
    setAttributeInternal(PVSTARGETTYPE, value);
  }

  public Raw getPclTargetGuid() {
    return (Raw) getAttributeInternal(PCLTARGETGUID);
  }

  public void setPclTargetGuid(Raw value) {
    setAttributeInternal(PCLTARGETGUID, value);
  }

  public String getPclTargetName() {
    return (String) getAttributeInternal(PCLTARGETNAME);
  }

  public void setPclTargetName(String value) {
    setAttributeInternal(PCLTARGETNAME, value);
  }

  public String getPclTargetType() {
    return (String) getAttributeInternal(PCLTARGETTYPE);
  }

  public void setPclTargetType(String value) {
    setAttributeInternal(PCLTARGETTYPE, value);
  }

  public Raw getPdcTargetGuid() {
    return (Raw) getAttributeInternal(PDCTARGETGUID);
  }

  public void setPdcTargetGuid(Raw value) {
    setAttributeInternal(PDCTARGETGUID, value);
  }

  public String getPdcTargetName() {
    return (String) getAttributeInternal(PDCTARGETNAME);
  }

  public void setPdcTargetName(String value) {
    setAttributeInternal(PDCTARGETNAME, value);
  }

  public String getPdcTargetType() {
    return (String) getAttributeInternal(PDCTARGETTYPE);
  }

  public void setPdcTargetType(String value) {
    setAttributeInternal(PDCTARGETTYPE, value);
  }

  public Raw getPolvManagerTargetGuid() {
    return (Raw) getAttributeInternal(POLVMANAGERTARGETGUID);
  }

  public void setPolvManagerTargetGuid(Raw value) {
    setAttributeInternal(POLVMANAGERTARGETGUID, value);
  }

  public String getPolvManagerTargetName() {
    return (String) getAttributeInternal(POLVMANAGERTARGETNAME);
  }

  public void setPolvManagerTargetName(String value) {
    setAttributeInternal(POLVMANAGERTARGETNAME, value);
  }

  public String getPolvManagerTargetType() {
    return (String) getAttributeInternal(POLVMANAGERTARGETTYPE);
  }

  public void setPolvManagerTargetType(String value) {
    setAttributeInternal(POLVMANAGERTARGETTYPE, value);
  }

  /**
   * Raw stored status string. getIntStatus and getTargetStatus both derive their values from it.
   */
  public String getStatus() {
    return (String) getAttributeInternal(STATUS);
  }

  public void setStatus(String value) {
    setAttributeInternal(STATUS, value);
  }

  @Override
  public String getOsName() {
    return (String) getAttributeInternal(OSNAME);
  }

  @Override
  public void setOsName(String value) {
    setAttributeInternal(OSNAME, value);
  }

  @Override
  public oracle.jbo.domain.Number getMemoryUtil() {
    return null;
  }

  @Override
  public void setMemoryUtil(oracle.jbo.domain.Number value) {
  }

  /**
   * TotalMemory, TotalStorage, TotCpu and TotNic are plain stored slots. None of them is computed
   * from other attributes.
   */
  @Override
  public oracle.jbo.domain.Number getTotalMemory() {
    return (oracle.jbo.domain.Number) getAttributeInternal(TOTALMEMORY);
  }

  @Override
  public void setTotalMemory(oracle.jbo.domain.Number value) {
    setAttributeInternal(TOTALMEMORY, value);
  }

  @Override
  public oracle.jbo.domain.Number getTotalStorage() {
    return (oracle.jbo.domain.Number) getAttributeInternal(TOTALSTORAGE);
  }

  @Override
  public void setTotalStorage(oracle.jbo.domain.Number value) {
    setAttributeInternal(TOTALSTORAGE, value);
  }

  @Override
  public oracle.jbo.domain.Number getCpuUtil() {
    return null;
  }

  @Override
  public void setCpuUtil(oracle.jbo.domain.Number value) {
  }

  @Override
  public oracle.jbo.domain.Number getTotCpu() {
    return (oracle.jbo.domain.Number) getAttributeInternal(TOTCPU);
  }

  @Override
  public void setTotCpu(oracle.jbo.domain.Number value) {
    setAttributeInternal(TOTCPU, value);
  }

  @Override
  public oracle.jbo.domain.Number getTotNic() {
    return (oracle.jbo.domain.Number) getAttributeInternal(TOTNIC);
  }

  @Override
  public void setTotNic(oracle.jbo.domain.Number value) {
    setAttributeInternal(TOTNIC, value);
  }

  @Override
  public oracle.jbo.domain.Number getDiskUtil() {
    return null;
  }

  @Override
  public void setDiskUtil(oracle.jbo.domain.Number value) {
  }

  @Override
  public String getOwner() {
    return (String) getAttributeInternal(OWNER);
  }

  @Override
  public void setOwner(String value) {
    setAttributeInternal(OWNER, value);
  }

  @Override
  public String getIntStatus() {
    // Computed on each call from Status, not read from the INTSTATUS slot. The stored string is
    // mapped to a VTOlvTargetStatus, wrapped, and its icon path is returned. Unlike
    // getIconGvmState, this method does not check for null before the lookup.
    VTOlvTargetStatusWrapper vtTargetStatus = VTOlvTargetStatusWrapper.getWrappedStatus(VTOlvTargetStatus.getTargetStatus(this.getStatus()));
    return vtTargetStatus.getIconPath();
  }

  @Override
  public void setIntStatus(String value) {
    setAttributeInternal(INTSTATUS, value);
  }

  @Override
  public String getIntTargetType() {
    // Computed from the stored TargetType, not from the INTTARGETTYPE slot. The type lookup's
    // description is returned.
    VTOlvTargetType type = VTOlvTargetType.getTargetType(this.getTargetType());
    return type.getDesc();
  }

  @Override
  public void setIntTargetType(String value) {
    setAttributeInternal(INTTARGETTYPE, value);
  }

  /**
   * Source value for getIconGvmState, getLabelGvmState and getVtPlatformState. Each of them
   * returns null while this value is null.
   */
  public String getGvmStateValue() {
    return (String) getAttributeInternal(GVMSTATEVALUE);
  }

  public void setGvmStateValue(String value) {
    setAttributeInternal(GVMSTATEVALUE, value);
  }

  @Override
  public String getIconGvmState() {
    String gvmStateValue = getGvmStateValue();
    // With no state value, no lookup is made and the icon is null.
    if (gvmStateValue == null) {
      return null;
    }
    // The state string goes through the same status lookup and wrapper as Status in getIntStatus.
    // The computed icon ignores whatever setIconGvmState stored in ICONGVMSTATE.
    VTOlvTargetStatus status = VTOlvTargetStatus.getTargetStatus(gvmStateValue);
    VTOlvTargetStatusWrapper vtTargetStatus = VTOlvTargetStatusWrapper.getWrappedStatus(status);
    return vtTargetStatus.getIconPath();
  }

  @Override
  public void setIconGvmState(String value) {
    setAttributeInternal(ICONGVMSTATE, value);
  }

  @Override
  public String getLabelGvmState() {
    // Same null guard as getIconGvmState, so the icon and the label are either both null or both
    // computed.
    String gvmStateValue = getGvmStateValue();
    if (gvmStateValue == null) {
      return null;
    }
    VTOlvTargetStatus status = VTOlvTargetStatus.getTargetStatus(gvmStateValue);
    VTOlvTargetStatusWrapper vtTargetStatus = VTOlvTargetStatusWrapper.getWrappedStatus(status);
    // Returns the wrapper's description instead of its icon path. It is taken from the same status
    // that getIconGvmState resolves for this state value.
    return vtTargetStatus.getDesc();
  }

  public void setLabelGvmState(String value) {
    setAttributeInternal(LABELGVMSTATE, value);
  }

  public String getTags() {
    return (String) getAttributeInternal(TAGS);
  }

  public void setTags(String value) {
    setAttributeInternal(TAGS, value);
  }

  /**
   * The four row-set getters cast whatever the framework keeps in the slot to RowSet. They have no
   * typed setter; writes go through the enum's put.
   */
  public RowSet getVTOlvTargetStatusVO1() {
    return (RowSet) getAttributeInternal(VTOlvTargetStatusVO1);
  }

  public RowSet getBooleanVO1() {
    return (RowSet) getAttributeInternal(BOOLEANVO1);
  }

  public RowSet getVTOlvTargetTypeVO1() {
    return (RowSet) getAttributeInternal(VTOLVTARGETTYPEVO1);
  }

  public RowSet getVTOlvGvmStateVO1() {
    return (RowSet) getAttributeInternal(VTOlvGvmStateVO1);
  }

  @Override
  public VTOlvTargetStatus getTargetStatus() {
    // Maps the raw Status string on each call, so it follows any later setStatus.
    return VTOlvTargetStatus.getTargetStatus(this.getStatus());
  }

  @Override
  public List<VTOlvTarget> getChildTarget() {
    // Returns the shared immutable empty list. Callers can't add children to it, and this row
    // never reports any.
    return Collections.emptyList();
  }
  public VTOlvTarget getParentTarget() {
    // Always returns null, like the three getParentTarget* methods below. This row exposes no
    // parent target.
    return null;
  }
  @Override
  public VTOlvTargetStatus getVtPlatformState() {
    // Returns the mapped status itself rather than an icon or label. It is null when GvmStateValue
    // is null.
    String gvmStateValue = getGvmStateValue();
    if (gvmStateValue == null) {
      return null;
    }
    return VTOlvTargetStatus.getTargetStatus(gvmStateValue);
  }

  public String getTargetGuidStr() {
    // Null-safe: an unset GUID yields null rather than a NullPointerException. Otherwise the text
    // comes from Raw.toString().
    Raw targetGuid = getTargetGuidRaw();
    return targetGuid == null ? null : targetGuid.toString();
  }

  @Override
  public String getParentTargetName() {
    // Does not read the stored related-target name slots. It returns null whatever they hold.
    return null;
  }

  @Override
  public String getParentTargetType() {
    return null;
  }

  @Override
  public String getParentTargetGuid() {
    return null;
  }

  @Override
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception {
    // Dispatches indexes in [firstIndex, count) to the enum, for example 0 to 31. Index 17 selects
    // staticValues()[17], which is TotalMemory, so the read goes through getTotalMemory. For
    // derived attributes such as IntStatus (index 24), the computed value is returned instead of
    // the stored slot.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    // Indexes outside the enum's range fall back to the framework's default accessor handling.
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  @Override
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception {
    // Uses the same range check as the getter. Index 22, for example, reaches GvmStateValue.put
    // and then setGvmStateValue.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      // Return early so that a value handled by the enum is not also passed to the superclass
      // accessor.
      return;
    }
    // Only indexes the enum does not cover reach the framework's default setter path.
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
