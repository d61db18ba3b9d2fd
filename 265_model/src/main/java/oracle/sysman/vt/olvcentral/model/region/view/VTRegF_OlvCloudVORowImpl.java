/*
 * Holds one row of target data in indexed attribute slots and exposes it through typed getters and
 * setters and through the VTOlvTargetSummary interface. The nested AttributesEnum ties each slot
 * index to a getter and setter pair, and getAttrInvokeAccessor and setAttrInvokeAccessor send the
 * framework's indexed reads and writes through that enum, so generic and typed access share the
 * same slots. Some getters compute their value rather than reading their own slot: the status
 * icon, the target-type description and the GVM state icon and label are built from the Status,
 * TargetType and GvmStateValue slots. Parent and child target lookups and the utilization figures
 * return fixed null or empty values.
 */
package oracle.sysman.vt.olvcentral.model.region.view;

import java.util.Collections;
import java.util.List;

import oracle.jbo.RowSet;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.vt.olvservice.target.entity.VTOlvTargetStatus;

/**
 * Row implementation whose attribute order is fixed by AttributesEnum; every typed accessor below
 * reads or writes the slot whose index that enum assigns.
 */
public class VTRegF_OlvCloudVORowImpl extends EMViewRowImpl implements VTOlvTargetSummary 
{

    /**
     * Returns the shared immutable empty list from Collections, so callers get no children and
     * cannot add to the result.
     */
    @Override
    public List<VTOlvTarget> getChildTarget() {
        
        return Collections.emptyList();
    }

    /**
     * Always null; callers walking a target hierarchy must treat this row as having no parent.
     */
    public VTOlvTarget getParentTarget() {
        
        return null;
    }
    
    
 /**
   * This is the default constructor.
   */
  public VTRegF_OlvCloudVORowImpl() {
  }
  /**
   * The declaration order of the constants defines each attribute's slot index (firstIndex plus
   * ordinal), so TargetGuid is 0, Status is 15 and VTOlvGvmStateVO1 is 31; inserting or reordering
   * a constant shifts every later index and every derived int constant.
   */
  static public enum AttributesEnum {
    /**
     * Generic reads of this attribute return the Raw from getTargetGuidRaw, not the String from
     * getTargetGuid, so the type read matches the Raw that put casts and stores.
     */
    TargetGuid { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getTargetGuidRaw();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      // The cast throws ClassCastException for any non-Raw value, so generic writers must pass a
      // Raw.
      obj.setTargetGuid((Raw)value);
    }
    },
    TargetName { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getTargetName();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setTargetName((String)value);
    }
    },
    TargetType { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getTargetType();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setTargetType((String)value);
    }
    },
    PvsTargetGuid { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getPvsTargetGuid();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setPvsTargetGuid((Raw)value);
    }
    },
    PvsTargetName { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getPvsTargetName();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setPvsTargetName((String)value);
    }
    },
    PvsTargetType { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getPvsTargetType();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setPvsTargetType((String)value);
    }
    },
    PclTargetGuid { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getPclTargetGuid();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setPclTargetGuid((Raw)value);
    }
    },
    PclTargetName { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getPclTargetName();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setPclTargetName((String)value);
    }
    },
    PclTargetType { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getPclTargetType();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setPclTargetType((String)value);
    }
    },
    PdcTargetGuid { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getPdcTargetGuid();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setPdcTargetGuid((Raw)value);
    }
    },
    PdcTargetName { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getPdcTargetName();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setPdcTargetName((String)value);
    }
    },
    PdcTargetType { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getPdcTargetType();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setPdcTargetType((String)value);
    }
    },
    PolvManagerTargetGuid { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getPolvManagerTargetGuid();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setPolvManagerTargetGuid((Raw)value);
    }
    },
    PolvManagerTargetName { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getPolvManagerTargetName();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setPolvManagerTargetName((String)value);
    }
    },
    PolvManagerTargetType { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getPolvManagerTargetType();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setPolvManagerTargetType((String)value);
    }
    },
    /**
     * Stores the status as a plain string; getTargetStatus and getIntStatus convert it on each
     * read.
     */
    Status { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getStatus();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setStatus((String)value);
    }
    },
    OsName { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getOsName();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setOsName((String)value);
    }
    },
    TotalMemory { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getTotalMemory();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      // Number here is the imported oracle.jbo.domain.Number, not java.lang.Number, so a
      // java.lang.Integer or Long passed in fails this cast.
      obj.setTotalMemory((Number)value);
    }
    },
    TotalStorage { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getTotalStorage();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setTotalStorage((Number)value);
    }
    },
    TotCpu { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getTotCpu();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setTotCpu((Number)value);
    }
    },
    TotNic { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getTotNic();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setTotNic((Number)value);
    }
    },
    Owner { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getOwner();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setOwner((String)value);
    }
    },
    GvmStateValue { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getGvmStateValue();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setGvmStateValue((String)value);
    }
    },
    Tags { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getTags();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setTags((String)value);
    }
    },
    /**
     * Generic reads of IntStatus go to getIntStatus, which computes an icon path from Status, so
     * the value written by put is not what get returns.
     */
    IntStatus { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getIntStatus();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setIntStatus((String)value);
    }
    },
    IntTargetType { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getIntTargetType();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setIntTargetType((String)value);
    }
    },
    /**
     * Like IntStatus, reads are computed from GvmStateValue, while writes only fill the
     * ICONGVMSTATE slot.
     */
    IconGvmState { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getIconGvmState();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setIconGvmState((String)value);
    }
    },
    LabelGvmState { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getLabelGvmState();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setLabelGvmState((String)value);
    }
    },
    /**
     * No typed setter exists for this row set attribute, so put writes the slot directly using
     * this constant's own index, 28.
     */
    VTOlvTargetStatusVO1 { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getVTOlvTargetStatusVO1();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setAttributeInternal(index(), value);
    }
    },
    BooleanVO1 { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getBooleanVO1();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setAttributeInternal(index(), value);
    }
    },
    VTOlvTargetTypeVO1 { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getVTOlvTargetTypeVO1();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setAttributeInternal(index(), value);
    }
    },
    VTOlvGvmStateVO1 { public Object get(final VTRegF_OlvCloudVORowImpl obj) {
      return obj.getVTOlvGvmStateVO1();
    }
    
    public void put(final VTRegF_OlvCloudVORowImpl obj, final Object value)
    {
      obj.setAttributeInternal(index(), value);
    }
    };
    /**
     * Lazily cached copy of values(); values() builds a new array on every call, and the accessor
     * dispatch calls staticValues() on each indexed read and write.
     */
    private static AttributesEnum[] vals = null;
    /**
     * Zero means these attributes start at slot 0, so no slots come before them in the index range
     * this enum handles.
     */
    private static int firstIndex = 0;

    abstract public Object get(final VTRegF_OlvCloudVORowImpl object);

    public abstract void put(final VTRegF_OlvCloudVORowImpl object,
      final Object value);

    /**
     * Adds the ordinal to the starting slot, e.g. Status with ordinal 15 and firstIndex 0 gives
     * slot 15.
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
     * Exclusive upper bound of the handled index range: 0 plus 32 constants gives 32, so valid
     * indexes run from 0 to 31.
     */
    public static int count()
    {
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    public static AttributesEnum[] staticValues()
    {
      if (vals == null)
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }
/**
 * These ints are computed once at class initialization from the enum, so they always agree with
 * the constant order.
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
/**
 * This field and VTOlvGvmStateVO1 keep mixed case; inside this class's methods the bare name
 * resolves to this int field, and the enum constant has to be written as
 * AttributesEnum.VTOlvTargetStatusVO1.
 */
public static final int VTOlvTargetStatusVO1 = AttributesEnum.VTOlvTargetStatusVO1.index();
public static final int BOOLEANVO1 = AttributesEnum.BooleanVO1.index();
public static final int VTOLVTARGETTYPEVO1 = AttributesEnum.VTOlvTargetTypeVO1.index();
public static final int VTOlvGvmStateVO1 = AttributesEnum.VTOlvGvmStateVO1.index();

    /**
     * Converts the stored Status string on every call through VTOlvTargetStatus.getTargetStatus;
     * unlike getVtPlatformState, a null Status is passed on without a guard.
     */
    @Override
    public VTOlvTargetStatus getTargetStatus() 
    {
        
        return VTOlvTargetStatus.getTargetStatus(getStatus());
    }


    /**
     * A null return means no GVM state is stored; only a non-null string reaches the conversion,
     * the same one getIconGvmState and getLabelGvmState use.
     */
    @Override
    public VTOlvTargetStatus getVtPlatformState() {
        String gvmStateValue = getGvmStateValue();
        
        if(gvmStateValue == null)
        {
            return null;
        }
        
        return VTOlvTargetStatus.getTargetStatus(gvmStateValue);
    }



  /**
   * The typed Raw accessor behind the TargetGuid enum entry and getTargetGuidStr; getTargetGuid
   * returns only the text form.
   */
  public Raw getTargetGuidRaw() {
    return (Raw)getAttributeInternal(TARGETGUID);
  }




  /**
   * Reads the same TARGETGUID slot that setTargetGuid fills with a Raw and returns its text form
   * through getTargetGuidStr, or null when the slot is unset.
   */
  public String getTargetGuid() {
        return getTargetGuidStr();
  }

  /**
   * Takes a Raw while getTargetGuid returns a String, so code that needs the Raw back must call
   * getTargetGuidRaw.
   */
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

  public Raw getPclTargetGuid() {
    return (Raw)getAttributeInternal(PCLTARGETGUID);
  }

  public void setPclTargetGuid(Raw value) {
    setAttributeInternal(PCLTARGETGUID, value);
  }

  public String getPclTargetName() {
    return (String)getAttributeInternal(PCLTARGETNAME);
  }

  public void setPclTargetName(String value) {
    setAttributeInternal(PCLTARGETNAME, value);
  }

  public String getPclTargetType() {
    return (String)getAttributeInternal(PCLTARGETTYPE);
  }

  public void setPclTargetType(String value) {
    setAttributeInternal(PCLTARGETTYPE, value);
  }

  public Raw getPdcTargetGuid() {
    return (Raw)getAttributeInternal(PDCTARGETGUID);
  }

  public void setPdcTargetGuid(Raw value) {
    setAttributeInternal(PDCTARGETGUID, value);
  }

  public String getPdcTargetName() {
    return (String)getAttributeInternal(PDCTARGETNAME);
  }

  public void setPdcTargetName(String value) {
    setAttributeInternal(PDCTARGETNAME, value);
  }

  public String getPdcTargetType() {
    return (String)getAttributeInternal(PDCTARGETTYPE);
  }

  public void setPdcTargetType(String value) {
    setAttributeInternal(PDCTARGETTYPE, value);
  }

  public Raw getPolvManagerTargetGuid() {
    return (Raw)getAttributeInternal(POLVMANAGERTARGETGUID);
  }

  public void setPolvManagerTargetGuid(Raw value) {
    setAttributeInternal(POLVMANAGERTARGETGUID, value);
  }

  public String getPolvManagerTargetName() {
    return (String)getAttributeInternal(POLVMANAGERTARGETNAME);
  }

  public void setPolvManagerTargetName(String value) {
    setAttributeInternal(POLVMANAGERTARGETNAME, value);
  }

  public String getPolvManagerTargetType() {
    return (String)getAttributeInternal(POLVMANAGERTARGETTYPE);
  }

  public void setPolvManagerTargetType(String value) {
    setAttributeInternal(POLVMANAGERTARGETTYPE, value);
  }

  /**
   * The raw status string read by getTargetStatus and getIntStatus.
   */
  public String getStatus() {
    return (String)getAttributeInternal(STATUS);
  }

  public void setStatus(String value) {
    setAttributeInternal(STATUS, value);
  }

  public String getOsName() {
    return (String)getAttributeInternal(OSNAME);
  }

  public void setOsName(String value) {
    setAttributeInternal(OSNAME, value);
  }

  /**
   * Has no attribute slot; always returns null, and setMemoryUtil discards its argument, so
   * nothing set here is ever read back.
   */
  @Override
  public oracle.jbo.domain.Number getMemoryUtil() 
  {
    return null;
  }

  @Override
  public void setMemoryUtil(oracle.jbo.domain.Number value) 
  {
  }

  /**
   * Reads the TotalMemory slot as oracle.jbo.domain.Number; a null slot returns null.
   */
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

  /**
   * Always null; setCpuUtil ignores its value, so CPU utilization is never stored on this row.
   */
  @Override
  public oracle.jbo.domain.Number getCpuUtil() 
  {
    return null;
  }

  @Override
  public void setCpuUtil(oracle.jbo.domain.Number value) 
  {
  }

  /**
   * Reads the TotCpu slot, index 19; the enum entry routes framework reads here.
   */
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

  /**
   * Always null; setDiskUtil keeps nothing, matching the memory and CPU utilization accessors.
   */
  @Override
  public oracle.jbo.domain.Number getDiskUtil() 
  {
    return null;
  }

  @Override
  public void setDiskUtil(oracle.jbo.domain.Number value) 
  {
  }

  public String getOwner() {
    return (String)getAttributeInternal(OWNER);
  }

  public void setOwner(String value) {
    setAttributeInternal(OWNER, value);
  }

  /**
   * Icon path for the target status.
   */
  public String getIntStatus() {
        
     // Computes the icon from the current Status on every call instead of reading the INTSTATUS
     // slot, and, unlike the GVM getters, does no null check before converting.
     VTOlvTargetStatusWrapper vtTargetStatus =  VTOlvTargetStatusWrapper.getWrappedStatus(VTOlvTargetStatus.getTargetStatus(getStatus()));
    
     return vtTargetStatus.getIconPath();
  }

  /**
   * Fills the INTSTATUS slot, but getIntStatus never reads that slot, so the stored value is not
   * returned by the typed getter or by generic reads.
   */
  public void setIntStatus(String value) {
    setAttributeInternal(INTSTATUS, value);
  }

  /**
   * Description of the target type.
   */
  public String getIntTargetType() {
        
    // Looks up the type from the stored TargetType string and returns its description; there is no
    // null guard before getDesc is called on the lookup result.
    VTOlvTargetType type = VTOlvTargetType.getTargetType(getTargetType());
      
    return type.getDesc();
  }

  /**
   * Writes the INTTARGETTYPE slot, which getIntTargetType does not read; reads always come from
   * TargetType.
   */
  public void setIntTargetType(String value) {
    setAttributeInternal(INTTARGETTYPE, value);
  }

  /**
   * Source string for getVtPlatformState, getIconGvmState and getLabelGvmState; a null here makes
   * all three return null.
   */
  public String getGvmStateValue() {
    return (String)getAttributeInternal(GVMSTATEVALUE);
  }

  public void setGvmStateValue(String value) {
    setAttributeInternal(GVMSTATEVALUE, value);
  }

  /**
   * Returns null when no GVM state is stored, otherwise converts the state string to a status,
   * wraps it and returns the wrapper's icon path.
   */
  public String getIconGvmState() {
        
        String gvmStateValue = getGvmStateValue();
        
        if(gvmStateValue == null)
        {
            return null;
        }
        
        VTOlvTargetStatus status = VTOlvTargetStatus.getTargetStatus(gvmStateValue);
        VTOlvTargetStatusWrapper wrappedStatus = VTOlvTargetStatusWrapper.getWrappedStatus(status);
        return wrappedStatus.getIconPath();
    
  }

  /**
   * Writes only the ICONGVMSTATE slot; getIconGvmState derives its result from GvmStateValue
   * instead.
   */
  public void setIconGvmState(String value) {
    setAttributeInternal(ICONGVMSTATE, value);
  }

  /**
   * Same null check and conversion as getIconGvmState, but returns the wrapper's description
   * rather than its icon path.
   */
  public String getLabelGvmState() {
      
        String gvmStateValue = getGvmStateValue();
        
        if(gvmStateValue == null)
        {
            return null;
        }
        
        VTOlvTargetStatus status = VTOlvTargetStatus.getTargetStatus(gvmStateValue);

        VTOlvTargetStatusWrapper wrappedStatus = VTOlvTargetStatusWrapper.getWrappedStatus(status);
        return wrappedStatus.getDesc();
    
  }

  /**
   * Fills the LABELGVMSTATE slot, which getLabelGvmState does not read.
   */
  public void setLabelGvmState(String value) {
    setAttributeInternal(LABELGVMSTATE, value);
  }

  public String getTags() {
    return (String)getAttributeInternal(TAGS);
  }

  public void setTags(String value) {
    setAttributeInternal(TAGS, value);
  }

  /**
   * @return the VTOlvTargetStatusVO1 row set
   */
  public RowSet getVTOlvTargetStatusVO1() {
    // The bare VTOlvTargetStatusVO1 here is the int field, slot 28, not the enum constant; the
    // cast expects the slot to hold a RowSet.
    return (RowSet)getAttributeInternal(VTOlvTargetStatusVO1);
  }

  /**
   * @return the BooleanVO1 row set
   */
  public RowSet getBooleanVO1() {
    // Reads slot 29; the matching enum put writes this slot directly with setAttributeInternal.
    return (RowSet)getAttributeInternal(BOOLEANVO1);
  }

  /**
   * @return the VTOlvTargetTypeVO1 row set
   */
  public RowSet getVTOlvTargetTypeVO1() {
    // Reads slot 30 through the upper-case constant, unlike the mixed-case names of slots 28 and
    // 31.
    return (RowSet)getAttributeInternal(VTOLVTARGETTYPEVO1);
  }

  /**
   * @return the VTOlvGvmStateVO1 row set
   */
  public RowSet getVTOlvGvmStateVO1() {
    // Bare VTOlvGvmStateVO1 resolves to the int field for slot 31, the last index the enum
    // dispatch handles.
    return (RowSet)getAttributeInternal(VTOlvGvmStateVO1);
  }

  /**
   * getAttrInvokeAccessor
   * @param index the index identifying the attribute
   * @param attrDef the attribute
   * @return the attribute value
   * @throws Exception
   */
  protected Object getAttrInvokeAccessor(int index,
    AttributeDefImpl attrDef) throws Exception {
    // Indexes from firstIndex up to but not including count() go to the enum entry at index minus
    // firstIndex; e.g. index 24 picks IntStatus and so returns the computed icon path, while any
    // index of 32 or more falls through to the superclass.
    if ((index >= VTRegF_OlvCloudVORowImpl.AttributesEnum.firstIndex()) && (index < VTRegF_OlvCloudVORowImpl.AttributesEnum.count())) {
      return VTRegF_OlvCloudVORowImpl.AttributesEnum.staticValues()[index -
        VTRegF_OlvCloudVORowImpl.AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor
   * @param index the index identifying the attribute
   * @param value the value to assign to the attribute
   * @param attrDef the attribute
   * @throws Exception
   */
  protected void setAttrInvokeAccessor(int index, Object value,
    AttributeDefImpl attrDef) throws Exception {
    // Same range check as the read path; e.g. index 0 with a Raw value calls setTargetGuid, and a
    // value of the wrong type fails the entry's cast.
    if ((index >= VTRegF_OlvCloudVORowImpl.AttributesEnum.firstIndex()) && (index < VTRegF_OlvCloudVORowImpl.AttributesEnum.count())) {
      VTRegF_OlvCloudVORowImpl.AttributesEnum.staticValues()[index -
        VTRegF_OlvCloudVORowImpl.AttributesEnum.firstIndex()].put(this,
                                                                    value);
      // Returns early so a handled index is not also passed to the superclass, which would handle
      // the same write a second time.
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }

    /**
     * Always null; this row carries no parent name, type or GUID, consistent with getParentTarget.
     */
    @Override
    public String getParentTargetName() 
    {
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

    /**
     * Null when the TargetGuid slot is unset; otherwise returns the Raw's toString text, the form
     * handed out by getTargetGuid.
     */
    public String getTargetGuidStr() {
        
        Raw targetGuid = getTargetGuidRaw();
        
        return targetGuid == null ? null : targetGuid.toString();
    }
}
