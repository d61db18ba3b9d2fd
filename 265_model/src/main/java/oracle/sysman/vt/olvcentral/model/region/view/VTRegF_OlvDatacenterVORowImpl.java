/*
 * Backs one row of a datacenter summary view, exposing each column through typed getters and
 * setters and through the VTOlvTargetSummary interface. AttributesEnum fixes each attribute's
 * index as its position in the enum, and getAttrInvokeAccessor and setAttrInvokeAccessor use that
 * enum to route the framework's index-based reads and writes to the matching typed accessor. Most
 * accessors just read or write a stored attribute slot. The status, target-type and GVM-state
 * display values are instead recomputed on every read from the Status, TargetType and
 * GvmStateValue columns, through VTOlvTargetStatus, VTOlvTargetStatusWrapper and VTOlvTargetType.
 * The parent, child and utilization members return fixed empty results, so this row always reports
 * no parent, no children and no utilization figures.
 */
package oracle.sysman.vt.olvcentral.model.region.view;

import java.util.Collections;
import java.util.List;

import oracle.jbo.RowSet;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.vt.olvservice.target.entity.VTOlvTargetStatus;

/*---------------------------------------------------------------
 | This class manages data for a row in the VTRegF_OlvDatacenterVO View Object.
 |
 | Implements VTOlvTargetSummary.
 *--------------------------------------------------------------*/
@SuppressWarnings({ "serial" })
public class VTRegF_OlvDatacenterVORowImpl  extends EMViewRowImpl implements VTOlvTargetSummary
{
    // Converts the raw Status column into a VTOlvTargetStatus on each call. Unlike
    // getVtPlatformState, there is no null guard here, so whatever
    // VTOlvTargetStatus.getTargetStatus yields for a null status is passed straight back to the
    // caller.
    @Override
    public VTOlvTargetStatus getTargetStatus()
    {
        return VTOlvTargetStatus.getTargetStatus(this.getStatus());
    }

    // The row never has children. Collections.emptyList() is immutable, so a caller that tries to
    // add to the returned list gets an UnsupportedOperationException instead of attaching a child.
    @Override
    public List<VTOlvTarget> getChildTarget()
    {
        return Collections.emptyList();
    }

    // Always null: this row never links to a parent object. The three getParentTarget* string
    // getters below match this by returning null as well.
    public VTOlvTarget getParentTarget()
    {
        return null;
    }

	// Returns null when the GVM_STATE_VALUE column is empty and only otherwise maps the text to a
	// VTOlvTargetStatus. Callers must therefore treat null as "no platform state" and not as a
	// status value.
	@Override
	public VTOlvTargetStatus getVtPlatformState() 
	{
        String gvmState = this.getGvmStateValue();
        if(gvmState == null)
        {
            return null;
        }
        return VTOlvTargetStatus.getTargetStatus(gvmState);
	}
	
    // Converts the stored Raw GUID to its string form using Raw.toString(). A missing GUID stays
    // null instead of becoming the text "null".
    public String getTargetGuidStr()
    {
        Raw targetGuid = this.getTargetGuidRaw();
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

    //  ---------------------------------------------------------------------
    //    ---    Generated Method Accessors
    //  ---------------------------------------------------------------------
    /**
     * This enum encapsulates the View Object attribute names and their
     * indices.
     */
    public enum AttributesEnum
    {
        /**
         * The order of these constants is their attribute index (index() = 0 + ordinal).
         * TargetGuid is 0, Status is 15 and VTOlvGvmStateVO1 is 31. The dispatch below assumes the
         * framework uses the same numbering, so inserting or reordering a constant moves every
         * later attribute.
         */
        TargetGuid
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                // Framework reads of this attribute receive the Raw value, not the String that the
                // interface getter getTargetGuid returns.
                return obj.getTargetGuidRaw();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                // Each put casts the incoming Object to the setter's type. A value of the wrong
                // type fails here with a ClassCastException before anything is stored.
                obj.setTargetGuid((Raw)value);
            }
        },
        TargetName
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getTargetName();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setTargetName((String)value);
            }
        },
        TargetType
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getTargetType();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setTargetType((String)value);
            }
        },
        PvsTargetGuid
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getPvsTargetGuid();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setPvsTargetGuid((Raw)value);
            }
        },
        PvsTargetName
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getPvsTargetName();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setPvsTargetName((String)value);
            }
        },
        PvsTargetType
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getPvsTargetType();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setPvsTargetType((String)value);
            }
        },
        PclTargetGuid
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getPclTargetGuid();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setPclTargetGuid((Raw)value);
            }
        },
        PclTargetName
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getPclTargetName();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setPclTargetName((String)value);
            }
        },
        PclTargetType
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getPclTargetType();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setPclTargetType((String)value);
            }
        },
        PdcTargetGuid
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getPdcTargetGuid();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setPdcTargetGuid((Raw)value);
            }
        },
        PdcTargetName
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getPdcTargetName();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setPdcTargetName((String)value);
            }
        },
        PdcTargetType
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getPdcTargetType();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setPdcTargetType((String)value);
            }
        },
        PolvManagerTargetGuid
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getPolvManagerTargetGuid();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setPolvManagerTargetGuid((Raw)value);
            }
        },
        PolvManagerTargetName
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getPolvManagerTargetName();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setPolvManagerTargetName((String)value);
            }
        },
        PolvManagerTargetType
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getPolvManagerTargetType();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setPolvManagerTargetType((String)value);
            }
        },
        Status
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getStatus();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setStatus((String)value);
            }
        },
        OsName
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getOsName();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setOsName((String)value);
            }
        },
        TotalMemory
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getTotalMemory();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setTotalMemory((oracle.jbo.domain.Number)value);
            }
        },
        TotalStorage
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getTotalStorage();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setTotalStorage((oracle.jbo.domain.Number)value);
            }
        },
        TotCpu
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getTotCpu();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setTotCpu((oracle.jbo.domain.Number)value);
            }
        },
        TotNic
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getTotNic();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setTotNic((oracle.jbo.domain.Number)value);
            }
        },
        Owner
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getOwner();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setOwner((String)value);
            }
        },
        GvmStateValue
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getGvmStateValue();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setGvmStateValue((String)value);
            }
        },
        Tags
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getTags();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setTags((String)value);
            }
        },
        /**
         * IntStatus.get goes through getIntStatus, so even index-based framework reads get the
         * value derived from Status and not whatever setIntStatus stored.
         */
        IntStatus
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getIntStatus();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setIntStatus((String)value);
            }
        },
        IntTargetType
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getIntTargetType();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setIntTargetType((String)value);
            }
        },
        /**
         * As with IntStatus, reads of IconGvmState and LabelGvmState are recomputed from
         * GvmStateValue. Writes still land in their own slots.
         */
        IconGvmState
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getIconGvmState();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setIconGvmState((String)value);
            }
        },
        LabelGvmState
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getLabelGvmState();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setLabelGvmState((String)value);
            }
        },
        /**
         * The four view-accessor attributes have no typed setters. Their put writes the slot
         * directly at this constant's index.
         */
        VTOlvTargetStatusVO1
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getVTOlvTargetStatusVO1();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setAttributeInternal(index(), value);
            }
        },
        BooleanVO1
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getBooleanVO1();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setAttributeInternal(index(), value);
            }
        },
        VTOlvTargetTypeVO1
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getVTOlvTargetTypeVO1();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setAttributeInternal(index(), value);
            }
        },
        VTOlvGvmStateVO1
        {
            @Override
            public Object get(VTRegF_OlvDatacenterVORowImpl obj)
            {
                return obj.getVTOlvGvmStateVO1();
            }

            @Override
            public void put(VTRegF_OlvDatacenterVORowImpl obj,
                            Object value)
            {
                obj.setAttributeInternal(index(), value);
            }
        };

        /**
         * Caches AttributesEnum.values(), which builds a new array on every call. It is filled
         * lazily on the first call to staticValues().
         */
        private static AttributesEnum[] vals = null;
        /**
         * Offset added to every ordinal. At 0, enum position and attribute index are the same
         * number.
         */
        private static int               firstIndex = 0;

        /**
         * Each constant implements this pair to read from or write to one row. The dispatch
         * methods at the end of the class call them.
         */
        abstract public Object get(VTRegF_OlvDatacenterVORowImpl object);
        abstract public void put(VTRegF_OlvDatacenterVORowImpl object, Object value);

        /**
         * Example: Tags has ordinal 23, so index() gives 0 + 23 = 23, which is the value of TAGS.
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
         * One past the last index handled by the enum: 0 + 32 constants = 32. The dispatch methods
         * accept indices from 0 up to 31.
         */
        public static int count()
        {
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        public static AttributesEnum[] staticValues()
        {
            // The check and the assignment are not synchronized. Concurrent first calls may each
            // assign an array, but every array holds the same constants in the same order.
            if (vals == null)
            {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }
    // These constants are computed once, when the class is initialized, from the enum positions.
    // They are the slot numbers that every typed getter and setter below passes to
    // getAttributeInternal and setAttributeInternal.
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
    // This constant shares its name with the getter getVTOlvTargetStatusVO1. VTOlvGvmStateVO1
    // below does the same, and the getters refer to these fields by those exact names.
    public static final int VTOlvTargetStatusVO1 = AttributesEnum.VTOlvTargetStatusVO1.index();
    public static final int BOOLEANVO1 = AttributesEnum.BooleanVO1.index();
    public static final int VTOLVTARGETTYPEVO1 = AttributesEnum.VTOlvTargetTypeVO1.index();
    public static final int VTOlvGvmStateVO1 = AttributesEnum.VTOlvGvmStateVO1.index();

    // Returns the GUID in its stored Raw form. getTargetGuid below gives the string form instead.
    public Raw getTargetGuidRaw()
    {
        return (Raw)getAttributeInternal(TARGETGUID);
    }

    // Interface callers get the string rendering through getTargetGuidStr, so a null GUID returns
    // null.
    @Override
    public String getTargetGuid()
    {
        return getTargetGuidStr();
    }

    public void setTargetGuid(Raw value)
    {
        setAttributeInternal(TARGETGUID, value);
    }

    /**
     * Gets the attribute value for TARGET_NAME using the alias name
     */
    @Override
    public String getTargetName()
    {
        return (String)getAttributeInternal(TARGETNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for TARGET_NAME using the alias name
     */
    public void setTargetName(String value)
    {
        setAttributeInternal(TARGETNAME, value);
    }

    /**
     * Gets the attribute value for TARGET_TYPE using the alias name
     */
    @Override
    public String getTargetType()
    {
        return (String)getAttributeInternal(TARGETTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for TARGET_TYPE using the alias name
     */
    public void setTargetType(String value)
    {
        setAttributeInternal(TARGETTYPE, value);
    }

    /**
     * Gets the attribute value for PVS_TARGET_GUID using the alias name
     */
    public Raw getPvsTargetGuid()
    {
        return (Raw)getAttributeInternal(PVSTARGETGUID);
    }

    /**
     * Sets <code>value</code> as attribute value for PVS_TARGET_GUID using the alias name
     */
    public void setPvsTargetGuid(Raw value)
    {
        setAttributeInternal(PVSTARGETGUID, value);
    }

    /**
     * Gets the attribute value for PVS_TARGET_NAME using the alias name
     */
    public String getPvsTargetName()
    {
        return (String)getAttributeInternal(PVSTARGETNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for PVS_TARGET_NAME using the alias name
     */
    public void setPvsTargetName(String value)
    {
        setAttributeInternal(PVSTARGETNAME, value);
    }

    /**
     * Gets the attribute value for PVS_TARGET_TYPE using the alias name
     */
    public String getPvsTargetType()
    {
        return (String)getAttributeInternal(PVSTARGETTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for PVS_TARGET_TYPE using the alias name
     */
    public void setPvsTargetType(String value)
    {
        setAttributeInternal(PVSTARGETTYPE, value);
    }

    /**
     * Gets the attribute value for PCL_TARGET_GUID using the alias name
     */
    public Raw getPclTargetGuid()
    {
        return (Raw)getAttributeInternal(PCLTARGETGUID);
    }

    /**
     * Sets <code>value</code> as attribute value for PCL_TARGET_GUID using the alias name
     */
    public void setPclTargetGuid(Raw value)
    {
        setAttributeInternal(PCLTARGETGUID, value);
    }

    /**
     * Gets the attribute value for PCL_TARGET_NAME using the alias name
     */
    public String getPclTargetName()
    {
        return (String)getAttributeInternal(PCLTARGETNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for PCL_TARGET_NAME using the alias name
     */
    public void setPclTargetName(String value)
    {
        setAttributeInternal(PCLTARGETNAME, value);
    }

    /**
     * Gets the attribute value for PCL_TARGET_TYPE using the alias name
     */
    public String getPclTargetType()
    {
        return (String)getAttributeInternal(PCLTARGETTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for PCL_TARGET_TYPE using the alias name
     */
    public void setPclTargetType(String value)
    {
        setAttributeInternal(PCLTARGETTYPE, value);
    }

    /**
     * Gets the attribute value for PDC_TARGET_GUID using the alias name
     */
    public Raw getPdcTargetGuid()
    {
        return (Raw)getAttributeInternal(PDCTARGETGUID);
    }

    /**
     * Sets <code>value</code> as attribute value for PDC_TARGET_GUID using the alias name
     */
    public void setPdcTargetGuid(Raw value)
    {
        setAttributeInternal(PDCTARGETGUID, value);
    }

    /**
     * Gets the attribute value for PDC_TARGET_NAME using the alias name
     */
    public String getPdcTargetName()
    {
        return (String)getAttributeInternal(PDCTARGETNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for PDC_TARGET_NAME using the alias name
     */
    public void setPdcTargetName(String value)
    {
        setAttributeInternal(PDCTARGETNAME, value);
    }

    /**
     * Gets the attribute value for PDC_TARGET_TYPE using the alias name
     */
    public String getPdcTargetType()
    {
        return (String)getAttributeInternal(PDCTARGETTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for PDC_TARGET_TYPE using the alias name
     */
    public void setPdcTargetType(String value)
    {
        setAttributeInternal(PDCTARGETTYPE, value);
    }

    /**
     * Gets the attribute value for POLV_MANAGER_TARGET_GUID using the alias name
     */
    public Raw getPolvManagerTargetGuid()
    {
        return (Raw)getAttributeInternal(POLVMANAGERTARGETGUID);
    }

    /**
     * Sets <code>value</code> as attribute value for POLV_MANAGER_TARGET_GUID using the alias name
     */
    public void setPolvManagerTargetGuid(Raw value)
    {
        setAttributeInternal(POLVMANAGERTARGETGUID, value);
    }

    /**
     * Gets the attribute value for POLV_MANAGER_TARGET_NAME using the alias name
     */
    public String getPolvManagerTargetName()
    {
        return (String)getAttributeInternal(POLVMANAGERTARGETNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for POLV_MANAGER_TARGET_NAME using the alias name
     */
    public void setPolvManagerTargetName(String value)
    {
        setAttributeInternal(POLVMANAGERTARGETNAME, value);
    }

    /**
     * Gets the attribute value for POLV_MANAGER_TARGET_TYPE using the alias name
     */
    public String getPolvManagerTargetType()
    {
        return (String)getAttributeInternal(POLVMANAGERTARGETTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for POLV_MANAGER_TARGET_TYPE using the alias name
     */
    public void setPolvManagerTargetType(String value)
    {
        setAttributeInternal(POLVMANAGERTARGETTYPE, value);
    }

    /**
     * Gets the attribute value for STATUS using the alias name
     */
    public String getStatus()
    {
        return (String)getAttributeInternal(STATUS);
    }

    /**
     * Sets <code>value</code> as attribute value for STATUS using the alias name
     */
    public void setStatus(String value)
    {
        setAttributeInternal(STATUS, value);
    }

    /**
     * Gets the attribute value for OS_NAME using the alias name
     */
    @Override
    public String getOsName()
    {
        return (String)getAttributeInternal(OSNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for OS_NAME using the alias name
     */
    @Override
    public void setOsName(String value)
    {
        setAttributeInternal(OSNAME, value);
    }

    /**
     * Memory utilization is not provided by this row; always returns null.
     */
    @Override
    public oracle.jbo.domain.Number getMemoryUtil()
    {
        return null;
    }

    // The value passed in is ignored, so a later getMemoryUtil still returns null.
    @Override
    public void setMemoryUtil(oracle.jbo.domain.Number value)
    {

    }

    /**
     * Gets the attribute value for TOTAL_MEMORY using the alias name
     */
    @Override
    public oracle.jbo.domain.Number getTotalMemory()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(TOTALMEMORY);
    }

    /**
     * Sets <code>value</code> as attribute value for TOTAL_MEMORY using the alias name
     */
    @Override
    public void setTotalMemory(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(TOTALMEMORY, value);
    }

    /**
     * Gets the attribute value for TOTAL_STORAGE using the alias name
     */
    @Override
    public oracle.jbo.domain.Number getTotalStorage()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(TOTALSTORAGE);
    }

    /**
     * Sets <code>value</code> as attribute value for TOTAL_STORAGE using the alias name
     */
    @Override
    public void setTotalStorage(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(TOTALSTORAGE, value);
    }

    /**
     * Cpu utilization is not provided by this row; always returns null.
     */
    @Override
    public oracle.jbo.domain.Number getCpuUtil()
    {
        return null;
    }

    // The value passed in is discarded, and getCpuUtil keeps returning null.
    @Override
    public void setCpuUtil(oracle.jbo.domain.Number value)
    {

    }

    /**
     * Gets the attribute value for TOT_CPU using the alias name
     */
    @Override
    public oracle.jbo.domain.Number getTotCpu()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(TOTCPU);
    }

    /**
     * Sets <code>value</code> as attribute value for TOT_CPU using the alias name
     */
    @Override
    public void setTotCpu(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(TOTCPU, value);
    }

    /**
     * Gets the attribute value for TOT_NIC using the alias name
     */
    @Override
    public oracle.jbo.domain.Number getTotNic()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(TOTNIC);
    }

    /**
     * Sets <code>value</code> as attribute value for TOT_NIC using the alias name
     */
    @Override
    public void setTotNic(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(TOTNIC, value);
    }

    /**
     * Disk utilization is not provided by this row; always returns null.
     */
    @Override
    public oracle.jbo.domain.Number getDiskUtil()
    {
        return null;
    }

    // The value passed in is discarded, and getDiskUtil keeps returning null.
    @Override
    public void setDiskUtil(oracle.jbo.domain.Number value)
    {

    }

    /**
     * Gets the attribute value for OWNER using the alias name
     */
    @Override
    public String getOwner()
    {
        return (String)getAttributeInternal(OWNER);
    }

    /**
     * Sets <code>value</code> as attribute value for OWNER using the alias name
     */
    @Override
    public void setOwner(String value)
    {
        setAttributeInternal(OWNER, value);
    }

    // Recomputed from Status on every read, without reading the INTSTATUS slot. The status is
    // mapped to a VTOlvTargetStatus, wrapped by VTOlvTargetStatusWrapper, and the wrapper's icon
    // path is returned. Changing Status therefore changes this value right away.
    @Override
    public String getIntStatus()
      {
        VTOlvTargetStatusWrapper vtTargetStatus = VTOlvTargetStatusWrapper.getWrappedStatus( VTOlvTargetStatus.getTargetStatus(this.getStatus()));
        return vtTargetStatus.getIconPath();
      }

    // Stores into the INTSTATUS slot, which getIntStatus never reads. What a caller sets here is
    // not what a later getIntStatus returns.
    @Override
    public void setIntStatus(String value)
    {
        setAttributeInternal(INTSTATUS, value);
    }

    // Derived on each read from TargetType: the type text is mapped to a VTOlvTargetType and its
    // description is returned. The INTTARGETTYPE slot is not consulted.
    @Override
    public String getIntTargetType()
    {
        VTOlvTargetType type = VTOlvTargetType.getTargetType(this.getTargetType());
        return type.getDesc();
    }

    // Writes the INTTARGETTYPE slot. getIntTargetType ignores this slot and rebuilds its result
    // from TargetType.
    @Override
    public void setIntTargetType(String value)
    {
        setAttributeInternal(INTTARGETTYPE, value);
    }

    /**
     * Gets the attribute value for GVM_STATE_VALUE using the alias name
     */
    public String getGvmStateValue()
    {
        return (String)getAttributeInternal(GVMSTATEVALUE);
    }

    /**
     * Sets <code>value</code> as attribute value for GVM_STATE_VALUE using the alias name
     */
    public void setGvmStateValue(String value)
    {
        setAttributeInternal(GVMSTATEVALUE, value);
    }

    // Returns null when GVM_STATE_VALUE is empty. Otherwise it maps the state to a
    // VTOlvTargetStatus, wraps it, and returns the wrapper's icon path. It shares this chain with
    // getLabelGvmState, which returns the description instead.
    @Override
    public String getIconGvmState()
    {
        String gvmState = this.getGvmStateValue();
        if(gvmState == null)
        {
            return null;
        }
        VTOlvTargetStatus gvmStatus = VTOlvTargetStatus.getTargetStatus(gvmState);
        VTOlvTargetStatusWrapper vtTargetStatus = VTOlvTargetStatusWrapper.getWrappedStatus(gvmStatus);
        return vtTargetStatus.getIconPath();
    }

    // Stored in ICONGVMSTATE, but getIconGvmState never reads that slot and always rebuilds the
    // value from GvmStateValue.
    @Override
    public void setIconGvmState(String value)
    {
        setAttributeInternal(ICONGVMSTATE, value);
    }

    // Same null guard and mapping as getIconGvmState, but returns the wrapper's description. Both
    // values therefore stay consistent with GvmStateValue.
    @Override
    public String getLabelGvmState()
    {
        String gvmState = this.getGvmStateValue();
        if(gvmState == null)
        {
            return null;
        }
        VTOlvTargetStatus gvmStatus = VTOlvTargetStatus.getTargetStatus(gvmState);
        VTOlvTargetStatusWrapper vtTargetStatus = VTOlvTargetStatusWrapper.getWrappedStatus(gvmStatus);
        return vtTargetStatus.getDesc();
    }

    // Written to LABELGVMSTATE. getLabelGvmState ignores that slot and derives its label from
    // GvmStateValue.
    public void setLabelGvmState(String value)
    {
        setAttributeInternal(LABELGVMSTATE, value);
    }

    /**
     * Gets the attribute value for TAGS using the alias name
     */
    public String getTags()
    {
        return (String)getAttributeInternal(TAGS);
    }

    /**
     * Sets <code>value</code> as attribute value for TAGS using the alias name
     */
    public void setTags(String value)
    {
        setAttributeInternal(TAGS, value);
    }

    /**
     * Gets the view accessor <code>RowSet</code> VTOlvTargetStatusVO1.
     */
    public RowSet getVTOlvTargetStatusVO1()
    {
        // The index constant shares this getter's name, and the cast assumes the framework stores
        // a RowSet in this slot.
        return (RowSet)getAttributeInternal(VTOlvTargetStatusVO1);
    }

    /**
     * Gets the view accessor <code>RowSet</code> BooleanVO1.
     */
    public RowSet getBooleanVO1()
    {
        return (RowSet)getAttributeInternal(BOOLEANVO1);
    }

    /**
     * Gets the view accessor <code>RowSet</code> VTOlvTargetTypeVO1.
     */
    public RowSet getVTOlvTargetTypeVO1()
    {
        return (RowSet)getAttributeInternal(VTOLVTARGETTYPEVO1);
    }

    /**
     * Gets the view accessor <code>RowSet</code> VTOlvGvmStateVO1.
     */
    public RowSet getVTOlvGvmStateVO1()
    {
        return (RowSet)getAttributeInternal(VTOlvGvmStateVO1);
    }

    /**
     * getAttrInvokeAccessor: dispatches known attribute indices to the
     * AttributesEnum accessors.
     */
    @Override
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception
    {
        // Only indices inside the enum's range, 0 to 31, are handled here. For example, index 15
        // selects staticValues()[15 - 0], which is Status, and calls getStatus(). Any other index
        // goes to the superclass.
        if ((index >= AttributesEnum.firstIndex()) &&
            (index < AttributesEnum.count()))
        {
            // Subtracting firstIndex turns the attribute index back into an array position. With
            // firstIndex at 0, the two are the same.
            return AttributesEnum.staticValues()[index -
                        AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: dispatches known attribute indices to the
     * AttributesEnum accessors.
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception
    {
        // Uses the same 0 to 31 range as the read path. For example, index 22 selects Owner, whose
        // put casts the value to String and calls setOwner.
        if ((index >= AttributesEnum.firstIndex()) &&
            (index < AttributesEnum.count()))
        {
            AttributesEnum.staticValues()[index -
                        AttributesEnum.firstIndex()].put(this, value);
            // Returns right after the enum write so the superclass accessor does not write the
            // same attribute a second time.
            return;
        }
        // Indices outside the enum's range keep the superclass's set behaviour.
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
