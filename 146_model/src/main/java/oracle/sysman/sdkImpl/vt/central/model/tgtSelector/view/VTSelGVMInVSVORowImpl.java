package oracle.sysman.sdkImpl.vt.central.model.tgtSelector.view;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.vt.central.model.VTTarget;
import oracle.sysman.sdkImpl.vt.central.model.tgtSelector.util.TargetSelectorModelUtil;

/**
 * Leaf row of the target selector with the same attribute layout as VTSelGVMInVSPVORowImpl; it has
 * no children and reports that it contains no child type.
 */
public class VTSelGVMInVSVORowImpl extends EMViewRowImpl implements VTTarget {

    private static List<String> availableChildType;

    private String leafTargetType;
    
    /**
     * The index of each attribute is firstIndex plus its ordinal, so the constant order must match
     * the attribute order of the view object definition.
     */
    public enum AttributesEnum {
        TargetGuid {
            public Object get(VTSelGVMInVSVORowImpl obj) {
                return obj.getTargetGuid();
            }

            public void put(VTSelGVMInVSVORowImpl obj, Object value) {
                obj.setTargetGuid((String)value);
            }
        }, 
        TargetName {
            public Object get(VTSelGVMInVSVORowImpl obj) {
                return obj.getTargetName();
            }

            public void put(VTSelGVMInVSVORowImpl obj, Object value) {
                obj.setTargetName((String)value);
            }
        }, 
        TargetType {
            public Object get(VTSelGVMInVSVORowImpl obj) {
                return obj.getTargetType();
            }

            public void put(VTSelGVMInVSVORowImpl obj, Object value) {
                obj.setTargetType((String)value);
            }
        }, 
        TargetStatus {
            public Object get(VTSelGVMInVSVORowImpl obj) {
                return obj.getTargetStatus();
            }

            public void put(VTSelGVMInVSVORowImpl obj, Object value) {
                obj.setTargetStatus((String)value);
            }
        }, 
        ParentTargetGuid {
            public Object get(VTSelGVMInVSVORowImpl obj) {
                return obj.getParentTargetGuid();
            }

            public void put(VTSelGVMInVSVORowImpl obj, Object value) {
                obj.setParentTargetGuid((String)value);
            }
        }, 
        ParentTargetName {
            public Object get(VTSelGVMInVSVORowImpl obj) {
                return obj.getParentTargetName();
            }

            public void put(VTSelGVMInVSVORowImpl obj, Object value) {
                obj.setParentTargetName((String)value);
            }
        }, 
        ParentTargetType {
            public Object get(VTSelGVMInVSVORowImpl obj) {
                return obj.getParentTargetType();
            }

            public void put(VTSelGVMInVSVORowImpl obj, Object value) {
                obj.setParentTargetType((String)value);
            }
        },
        Selected {
            public Object get(VTSelGVMInVSVORowImpl obj) {
                return obj.getSelected();
            }

            public void put(VTSelGVMInVSVORowImpl obj, Object value) {
                obj.setSelected((Boolean)value);
            }
        }, 
        TargetTypeNLSStr {
            public Object get(VTSelGVMInVSVORowImpl obj) {
                return obj.getTargetTypeNLSStr();
            }

            public void put(VTSelGVMInVSVORowImpl obj, Object value) {
                obj.setTargetTypeNLSStr((String)value);
            }
        };
        
        /**
         * Caches values() so that repeated dispatch avoids cloning the enum array.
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
         * Returns 9 here, the exclusive upper bound of the indexes this enum handles.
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

        public abstract Object get(VTSelGVMInVSVORowImpl object);

        public abstract void put(VTSelGVMInVSVORowImpl object, Object value);
    }   // end of - enum AttributesEnum decl

    /**
     * Every attribute getter and setter in this class reads or writes through these constants, so
     * they follow the enum order.
     */
    public static final int TARGETGUID         = AttributesEnum.TargetGuid.index();
    public static final int TARGETNAME         = AttributesEnum.TargetName.index();
    public static final int TARGETTYPE         = AttributesEnum.TargetType.index();
    public static final int TARGETSTATUS       = AttributesEnum.TargetStatus.index();
    public static final int PARENTTARGETGUID   = AttributesEnum.ParentTargetGuid.index();
    public static final int PARENTTARGETNAME   = AttributesEnum.ParentTargetName.index();
    public static final int PARENTTARGETTYPE   = AttributesEnum.ParentTargetType.index();
    public static final int SELECTED           = AttributesEnum.Selected.index();
    public static final int TARGETTYPENLSSTR   = AttributesEnum.TargetTypeNLSStr.index();


    // end of - static public member declaration

    private static List<String> getAvailableChildType() {
        // The shared list stays empty, so isContainTargetType is always false for this row type.
        if (availableChildType == null) {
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
        // Starts as true but is always reset, because the child type list is empty.
        Boolean result = true;
        if (getAvailableChildType().indexOf(targetType)==-1)
            result = false;
        return result;
    }
    
    /**
    * DOES NOT HAVE CHILD. Method framework for child tree.
    * @return an empty list
    */
    public List<VTTarget> getChildTarget(){
        return Collections.emptyList();
    }
    
   @Override
    public void setLeafTargetType(String  leafTargetType) {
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
    public VTSelGVMInVSVORowImpl() {
    }


    /**Gets the attribute value for TargetGuid using the alias name TargetGuid
     */
    @Override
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
    @Override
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
    @Override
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
    @Override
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
    @Override
    public String getTargetTypeNLSStr(){
        // The label is derived from the target type at each read; the stored TargetTypeNLSStr
        // value is ignored.
        String targetType = getTargetType();
        // Needs the row to be attached to an application module that has a session, which supplies
        // the locale.
        Locale locale = this.getApplicationModule().getSession().getLocale();
        TargetSelectorModelUtil util = new TargetSelectorModelUtil(locale);
        
        return util.getTargetTypeNLSString(targetType);
    }
    public void setTargetTypeNLSStr(String value){
        setAttributeInternal(TARGETTYPENLSSTR, value);
    }
    
    
    
    /**getAttrInvokeAccessor: dispatches to the attribute's accessor.
     */
    @Override
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Indexes from 0 to 8 go to the matching enum constant; other indexes fall back to the
        // superclass accessor.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**setAttrInvokeAccessor: dispatches to the attribute's mutator.
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // The put casts the value, so a value of the wrong type for an attribute throws
        // ClassCastException.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
