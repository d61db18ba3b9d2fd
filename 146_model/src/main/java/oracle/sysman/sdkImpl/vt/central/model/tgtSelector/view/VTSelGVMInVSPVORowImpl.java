package oracle.sysman.sdkImpl.vt.central.model.tgtSelector.view;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.vt.central.model.VTTarget;
import oracle.sysman.sdkImpl.vt.central.model.tgtSelector.util.TargetSelectorModelUtil;

/**
 * Row of the target selector that is always a leaf: it has no children and reports that it
 * contains no child type.
 */
public class VTSelGVMInVSPVORowImpl extends EMViewRowImpl implements VTTarget {
    
    //list of child target types this target can contain
    private static List<String> availableChildType;
    
    //for tree use only
    private String leafTargetType; 
    
    /**
     * Attribute indexes are firstIndex plus ordinal, so the constant order must match the
     * attribute order of the view object definition; reordering or inserting shifts every index
     * constant below.
     */
    public enum AttributesEnum {
        TargetGuid {
            public Object get(VTSelGVMInVSPVORowImpl obj) {
                return obj.getTargetGuid();
            }

            public void put(VTSelGVMInVSPVORowImpl obj, Object value) {
                obj.setTargetGuid((String)value);
            }
        },
        TargetName {
            public Object get(VTSelGVMInVSPVORowImpl obj) {
                return obj.getTargetName();
            }

            public void put(VTSelGVMInVSPVORowImpl obj, Object value) {
                obj.setTargetName((String)value);
            }
        },
        TargetType {
            public Object get(VTSelGVMInVSPVORowImpl obj) {
                return obj.getTargetType();
            }

            public void put(VTSelGVMInVSPVORowImpl obj, Object value) {
                obj.setTargetType((String)value);
            }
        },
        TargetStatus {
            public Object get(VTSelGVMInVSPVORowImpl obj) {
                return obj.getTargetStatus();
            }

            public void put(VTSelGVMInVSPVORowImpl obj, Object value) {
                obj.setTargetStatus((String)value);
            }
        },
        ParentTargetGuid {
            public Object get(VTSelGVMInVSPVORowImpl obj) {
                return obj.getParentTargetGuid();
            }

            public void put(VTSelGVMInVSPVORowImpl obj, Object value) {
                obj.setParentTargetGuid((String)value);
            }
        },
        ParentTargetName {
            public Object get(VTSelGVMInVSPVORowImpl obj) {
                return obj.getParentTargetName();
            }

            public void put(VTSelGVMInVSPVORowImpl obj, Object value) {
                obj.setParentTargetName((String)value);
            }
        },
        ParentTargetType {
            public Object get(VTSelGVMInVSPVORowImpl obj) {
                return obj.getParentTargetType();
            }

            public void put(VTSelGVMInVSPVORowImpl obj, Object value) {
                obj.setParentTargetType((String)value);
            }
        },
        Selected {
            public Object get(VTSelGVMInVSPVORowImpl obj) {
                return obj.getSelected();
            }

            public void put(VTSelGVMInVSPVORowImpl obj, Object value) {
                obj.setSelected((Boolean)value);
            }
        },
        TargetTypeNLSStr {
            public Object get(VTSelGVMInVSPVORowImpl obj) {
                return obj.getTargetTypeNLSStr();
            }

            public void put(VTSelGVMInVSPVORowImpl obj, Object value) {
                obj.setTargetTypeNLSStr((String)value);
            }
        };
        /**
         * Caches values() on first use so that repeated dispatch does not clone the enum array
         * each call.
         */
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;

        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            /** @return the first index among all the enum elements  */
            return firstIndex;
        }

        /**
         * With firstIndex 0 and nine constants this returns 9, the exclusive upper bound used by
         * the dispatch checks.
         */
        public static int count() {
            /** @return the total count of the enum elements  */
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
        public abstract Object get(VTSelGVMInVSPVORowImpl object);
        public abstract void put(VTSelGVMInVSPVORowImpl object, Object value);
    };
    
    
    /**
     * Lazily set to an immutable empty list, shared by all rows of this class, so every
     * containment check answers false.
     */
    private static List<String> getAvailableChildType(){
        if ( availableChildType== null){
            availableChildType = Collections.emptyList();
        }
        return availableChildType;
    }
    
    /**
     * Return boolean that indicate whether this target can contain the passed leaf child
     * @param targetType
     * @return 
     */
    @Override
    public Boolean isContainTargetType(String targetType){
        // indexOf on the empty list is always -1, so this method always returns false whatever
        // type is passed.
        Boolean result = true;
        if (getAvailableChildType().indexOf(targetType)==-1)
            result = false;
        return result;
    }
    
    /**DOES NOT HAVE CHILD. Method framework for child tree.
     * @return an empty list
     */
    public List<VTTarget> getChildTarget(){
        return Collections.emptyList();
    }

    /**Method framework for child tree.
     * @param leafTargetType the leaf target type
     */
    public void setLeafTargetType(String leafTargetType) {
        this.leafTargetType = leafTargetType;
    }

    /**
     * Method framework for child tree.
     * @return the leaf target type
     */
    public String getLeafTargetType() {
        return leafTargetType;
    }
    /**This is the default constructor (do not remove)
     */
    public VTSelGVMInVSPVORowImpl() {
    }


    /**Gets the attribute value for TargetGuid using the alias name TargetGuid
     */
    public String getTargetGuid() {
        return (String)getAttributeInternal(TARGETGUID);
    }

    /**Sets <code>value</code> as the attribute value for TargetGuid using the alias name TargetGuid
     */
    public void setTargetGuid(String value) {
        setAttributeInternal(TARGETGUID, value);
    }

    /**Gets the attribute value for TargetName using the alias name TargetName
     */
    public String getTargetName() {
        return (String)getAttributeInternal(TARGETNAME);
    }

    /**Sets <code>value</code> as the attribute value for TargetName using the alias name TargetName
     */
    public void setTargetName(String value) {
        setAttributeInternal(TARGETNAME, value);
    }

    /**Gets the attribute value for TargetType using the alias name TargetType
     */
    public String getTargetType() {
        return (String)getAttributeInternal(TARGETTYPE);
    }

    /**Sets <code>value</code> as the attribute value for TargetType using the alias name TargetType
     */
    public void setTargetType(String value) {
        setAttributeInternal(TARGETTYPE, value);
    }

    /**Gets the attribute value for TargetStatus using the alias name TargetStatus
     */
    public String getTargetStatus() {
        return (String)getAttributeInternal(TARGETSTATUS);
    }

    /**Sets <code>value</code> as the attribute value for TargetStatus using the alias name TargetStatus
     */
    public void setTargetStatus(String value) {
        setAttributeInternal(TARGETSTATUS, value);
    }

    /**Gets the attribute value for ParentTargetGuid using the alias name ParentTargetGuid
     */
    public String getParentTargetGuid() {
        return (String)getAttributeInternal(PARENTTARGETGUID);
    }

    /**Sets <code>value</code> as the attribute value for ParentTargetGuid using the alias name ParentTargetGuid
     */
    public void setParentTargetGuid(String value) {
        setAttributeInternal(PARENTTARGETGUID, value);
    }

    /**Gets the attribute value for ParentTargetName using the alias name ParentTargetName
     */
    public String getParentTargetName() {
        return (String)getAttributeInternal(PARENTTARGETNAME);
    }

    /**Sets <code>value</code> as the attribute value for ParentTargetName using the alias name ParentTargetName
     */
    public void setParentTargetName(String value) {
        setAttributeInternal(PARENTTARGETNAME, value);
    }

    /**Gets the attribute value for ParentTargetType using the alias name ParentTargetType
     */
    public String getParentTargetType() {
        return (String)getAttributeInternal(PARENTTARGETTYPE);
    }

    /**Sets <code>value</code> as the attribute value for ParentTargetType using the alias name ParentTargetType
     */
    public void setParentTargetType(String value) {
        setAttributeInternal(PARENTTARGETTYPE, value);
    }

    /**Gets the attribute value for Selected using the alias name Selected
     */
    public Boolean getSelected() {
        return (Boolean)getAttributeInternal(SELECTED);
    }

    /**Sets <code>value</code> as the attribute value for Selected using the alias name Selected
     */
    public void setSelected(Boolean value) {
        setAttributeInternal(SELECTED, value);
    }

    /**
     * Computed on every read from the current session locale instead of the stored attribute, so a
     * value set through setTargetTypeNLSStr is not what this getter returns.
     */
    public String getTargetTypeNLSStr(){
        
        String targetType = getTargetType();
        // Builds a new utility, and so loads the bundle again, on each call; the application
        // module and session must be available.
        Locale locale = getApplicationModule().getSession().getLocale();
        TargetSelectorModelUtil util = new TargetSelectorModelUtil(locale);
        return util.getTargetTypeNLSString(targetType);
        
    }
    public void setTargetTypeNLSStr(String value){
        setAttributeInternal(TARGETTYPENLSSTR, value);
    }    
    
    /**getAttrInvokeAccessor: dispatches to the attribute's accessor.
     */
    protected Object getAttrInvokeAccessor(int index,
                                                AttributeDefImpl attrDef) throws Exception {
        // Indexes in [firstIndex, count) go to the enum accessor, for example index 3 goes to
        // TargetStatus; any other index is left to the superclass.
        if ((index >= AttributesEnum.firstIndex()) &&
            (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index,
                                           attrDef);
    }

    /**setAttrInvokeAccessor: dispatches to the attribute's mutator.
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                              AttributeDefImpl attrDef) throws Exception {
        // Same range check as the getter; the put casts the value, so a wrong type for an
        // attribute throws ClassCastException.
        if ((index >= AttributesEnum.firstIndex()) &&
            (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index,
                                    value,
                                    attrDef);
    }
    /**
     * These constants are initialized from the enum, so they depend on the enum order above and
     * are used by every getter and setter in this row.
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
}
