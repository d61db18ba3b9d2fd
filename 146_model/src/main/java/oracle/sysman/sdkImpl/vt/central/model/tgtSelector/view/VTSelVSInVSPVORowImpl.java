package oracle.sysman.sdkImpl.vt.central.model.tgtSelector.view;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.jbo.RowIterator;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.vt.central.model.VTTarget;
import oracle.sysman.sdkImpl.vt.central.model.tgtSelector.util.TargetSelectorModelUtil;

/*-----------------------------------------------------------------------------------------
 * NAME
 * VTSelVSInVSPVORowImpl
 * DESC
 * Virtual server under VT ServerPool  View Object row implementation
-------------------------------------------------------------------------------------*/
public class VTSelVSInVSPVORowImpl extends EMViewRowImpl implements VTTarget {

    /*---------------------------------------------------------------
    // Private Members
    ---------------------------------------------------------------*/
    private List<VTTarget> children;
    /**
     * Lazily built list of the target types a row of this kind can hold below it; shared by every
     * row of the class.
     */
    private static List<String> availableChildType;
    private String leafTargetType;

    /**
     * Builds the list on first call and returns the same list afterwards; the check and fill are
     * synchronized, so the list is built once and is only seen when filled.
     */
    private static synchronized List<String> getAvailableChildType() {
        if (availableChildType == null) {
            availableChildType = new ArrayList<String>();
            availableChildType.add("oracle_vm_guest"); /* Guest */

        }
        return availableChildType;
    }

    @Override
    public Boolean isContainTargetType(String targetType) {
        // True only when the type is in the child list; a null or unknown type gives false, and
        // the row's own type is not counted.
        Boolean result = true;
        if (getAvailableChildType().indexOf(targetType) == -1) {
            result = false;
        }
        return result;
    }

    /**
     * Keeps a child only if it is the leaf type itself or can hold the leaf type, so branches that
     * cannot reach the leaf are dropped. The leaf type is passed down before adding, so the child
     * can filter its own children the same way. A child with a null target type throws here.
     */
    private void addChild(VTTarget target) {
        if (target.getTargetType().equals(leafTargetType) || target.isContainTargetType(leafTargetType)) {
            target.setLeafTargetType(leafTargetType);
            children.add(target);
        }
    }

    /**
     * The list is rebuilt on every call, so earlier results are not changed by a later call;
     * setLeafTargetType must be called first or the filter compares against null.
     */
    @Override
    public List<VTTarget> getChildTarget() {
        children = new ArrayList<VTTarget>();
        // Guest rows come from the VTSelGVMInVS accessor; a null iterator gives an empty list.
        RowIterator gvmIter = getVTSelGVMInVS();
        if (gvmIter != null) {
            while (gvmIter.hasNext()) {
                // Each accessor row is cast to VTTarget, so the accessor's row class must
                // implement that interface.
                addChild((VTTarget)gvmIter.next());
            }
        }


        return children;
    }
    
    @Override
    public void setLeafTargetType(String leafTargetType){
        this.leafTargetType = leafTargetType;
    }
        
    public String getLeafTargetType(){
        return leafTargetType;
    }
    
    /**
     * One constant per view attribute, in definition order; index() is the ordinal plus
     * firstIndex, so reordering or inserting constants shifts every attribute index and must match
     * the view object's attribute order.
     */
    public enum AttributesEnum {

        TargetGuid {
            @Override
            public Object get(VTSelVSInVSPVORowImpl obj) {
                return obj.getTargetGuid();
            }

            @Override
            public void put(VTSelVSInVSPVORowImpl obj, Object value) {
                obj.setTargetGuid((String)value);
            }
        },
        TargetName {
            @Override
            public Object get(VTSelVSInVSPVORowImpl obj) {
                return obj.getTargetName();
            }

            @Override
            public void put(VTSelVSInVSPVORowImpl obj, Object value) {
                obj.setTargetName((String)value);
            }
        },
        TargetType {
            @Override
            public Object get(VTSelVSInVSPVORowImpl obj) {
                return obj.getTargetType();
            }

            @Override
            public void put(VTSelVSInVSPVORowImpl obj, Object value) {
                obj.setTargetType((String)value);
            }
        },
        TargetStatus {
            @Override
            public Object get(VTSelVSInVSPVORowImpl obj) {
                return obj.getTargetStatus();
            }

            @Override
            public void put(VTSelVSInVSPVORowImpl obj, Object value) {
                obj.setTargetStatus((String)value);
            }
        },
        ParentTargetGuid {
            @Override
            public Object get(VTSelVSInVSPVORowImpl obj) {
                return obj.getParentTargetGuid();
            }

            @Override
            public void put(VTSelVSInVSPVORowImpl obj, Object value) {
                obj.setParentTargetGuid((String)value);
            }
        },
        ParentTargetName {
            @Override
            public Object get(VTSelVSInVSPVORowImpl obj) {
                return obj.getParentTargetName();
            }

            @Override
            public void put(VTSelVSInVSPVORowImpl obj, Object value) {
                obj.setParentTargetName((String)value);
            }
        },
        ParentTargetType {
            @Override
            public Object get(VTSelVSInVSPVORowImpl obj) {
                return obj.getParentTargetType();
            }

            @Override
            public void put(VTSelVSInVSPVORowImpl obj, Object value) {
                obj.setParentTargetType((String)value);
            }
        },
        Selected {
            @Override
            public Object get(VTSelVSInVSPVORowImpl obj) {
                return obj.getSelected();
            }

            @Override
            public void put(VTSelVSInVSPVORowImpl obj, Object value) {
                obj.setSelected((Boolean)value);
            }
        },
        TargetTypeNLSStr {
            @Override
            public Object get(VTSelVSInVSPVORowImpl obj) {
                return obj.getTargetTypeNLSStr();
            }

            @Override
            public void put(VTSelVSInVSPVORowImpl obj, Object value) {
                obj.setTargetTypeNLSStr((String)value);
            }
        },
        VTSelGVMInVS {
            @Override
            public Object get(VTSelVSInVSPVORowImpl obj) {
                return obj.getVTSelGVMInVS();
            }

            @Override
            public void put(VTSelVSInVSPVORowImpl obj, Object value) {
                // The accessor has no typed setter, so the raw value goes straight into the
                // attribute slot.
                obj.setAttributeInternal(index(), value)
                ;
            }
        };
        private static VTSelVSInVSPVORowImpl.AttributesEnum[] vals = null;
        /**
         * With firstIndex 0, TargetGuid is index 0 and VTSelGVMInVS is index 9.
         */
        private static int firstIndex = 0;

        public abstract Object get(VTSelVSInVSPVORowImpl object);

        public abstract void put(VTSelVSInVSPVORowImpl object, Object value);

        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * One past the last index this enum handles; with ten constants and firstIndex 0 this is
         * 10.
         */
        public static int count() {
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        /**
         * Caches values() so dispatch does not copy the array on each call; callers must not
         * change the returned array.
         */
        public static final VTSelVSInVSPVORowImpl.AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = VTSelVSInVSPVORowImpl.AttributesEnum.values();
            }
            return vals;
        }
    }

    /**
     * These constants depend on the enum order above; for example SELECTED is 7.
     */
    public static final int TARGETGUID = AttributesEnum.TargetGuid.index();
    public static final int TARGETNAME = AttributesEnum.TargetName.index();
    public static final int TARGETTYPE = AttributesEnum.TargetType.index();
    public static final int TARGETSTATUS = AttributesEnum.TargetStatus.index();
    public static final int PARENTTARGETGUID = AttributesEnum.ParentTargetGuid.index();
    public static final int PARENTTARGETNAME = AttributesEnum.ParentTargetName.index();
    public static final int PARENTTARGETTYPE = AttributesEnum.ParentTargetType.index();
    public static final int SELECTED = AttributesEnum.Selected.index();
    public static final int TARGETTYPENLSSTR = AttributesEnum.TargetTypeNLSStr.index();
    public static final int VTSELGVMINVS = AttributesEnum.VTSelGVMInVS.index();

    /**This is the default constructor.
     */
    public VTSelVSInVSPVORowImpl() {
    }

    /**Gets TargetGuid of String type.
     */
    @Override
    public String getTargetGuid() {
        return (String)getAttributeInternal(TARGETGUID);
    }

    /**Sets <code>value</code> as attribute value for TargetGuid.
    @param value value to set
     */
    public void setTargetGuid(String value) {
        setAttributeInternal(TARGETGUID, value);
    }

    /**Gets TargetName of String type.
     */
    @Override
    public String getTargetName() {
        return (String)getAttributeInternal(TARGETNAME);
    }

    /**Sets <code>value</code> as attribute value for TargetName.
    @param value value to set
     */
    public void setTargetName(String value) {
        setAttributeInternal(TARGETNAME, value);
    }

    /**Gets TargetType of String type.
     */
    @Override
    public String getTargetType() {
        return (String)getAttributeInternal(TARGETTYPE);
    }

    /**Sets <code>value</code> as attribute value for TargetType.
    @param value value to set
     */
    public void setTargetType(String value) {
        setAttributeInternal(TARGETTYPE, value);
    }

    /**Gets TargetStatus of String type.
     */
    @Override
    public String getTargetStatus() {
        return (String)getAttributeInternal(TARGETSTATUS);
    }

    /**Sets <code>value</code> as attribute value for TargetStatus.
    @param value value to set
     */
    public void setTargetStatus(String value) {
        setAttributeInternal(TARGETSTATUS, value);
    }

    /**Gets ParentTargetGuid of String type.
     */
    public String getParentTargetGuid() {
        return (String)getAttributeInternal(PARENTTARGETGUID);
    }

    /**Sets <code>value</code> as attribute value for ParentTargetGuid.
    @param value value to set
     */
    public void setParentTargetGuid(String value) {
        setAttributeInternal(PARENTTARGETGUID, value);
    }

    /**Gets ParentTargetName of String type.
     */
    public String getParentTargetName() {
        return (String)getAttributeInternal(PARENTTARGETNAME);
    }

    /**Sets <code>value</code> as attribute value for ParentTargetName.
    @param value value to set
     */
    public void setParentTargetName(String value) {
        setAttributeInternal(PARENTTARGETNAME, value);
    }

    /**Gets ParentTargetType of String type.
     */
    public String getParentTargetType() {
        return (String)getAttributeInternal(PARENTTARGETTYPE);
    }

    /**Sets <code>value</code> as attribute value for ParentTargetType.
    @param value value to set
     */
    public void setParentTargetType(String value) {
        setAttributeInternal(PARENTTARGETTYPE, value);
    }

    /**Gets Selected of Boolean type.
     */
    @Override
    public Boolean getSelected() {
        return (Boolean)getAttributeInternal(SELECTED);
    }

    /**Sets <code>value</code> as attribute value for Selected.
    @param value value to set
     */
    @Override
    public void setSelected(Boolean value) {
        setAttributeInternal(SELECTED, value);
    }

    /**Gets the localized display string of the target type.
     */
    @Override
    public String getTargetTypeNLSStr() {
        // Computed from the current target type and session locale on every read; the stored
        // TargetTypeNLSStr value is not used here.
        String targetType = getTargetType();
        Locale locale = this.getApplicationModule().getSession().getLocale();
        TargetSelectorModelUtil util;
        util = new TargetSelectorModelUtil(locale);
        return util.getTargetTypeNLSString(targetType);
    }

    /**Sets <code>value</code> as attribute value for TargetTypeNLSStr.
    @param value value to set
     */
    public void setTargetTypeNLSStr(String value) {
        setAttributeInternal(TARGETTYPENLSSTR, value);
    }


    /**Gets the rows of the VTSelGVMInVS accessor.
     */
    public RowIterator getVTSelGVMInVS() {
        return (RowIterator)getAttributeInternal(VTSELGVMINVS);
    }


    /**getAttrInvokeAccessor: dispatches attribute reads to the typed getters.
     */
    @Override
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Indexes in [firstIndex, count) go through the enum's typed getters; anything else falls
        // back to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**setAttrInvokeAccessor: dispatches attribute writes to the typed setters.
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Writes in range go through the enum's typed setters, which cast the value, so a value of
        // the wrong type throws ClassCastException.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
