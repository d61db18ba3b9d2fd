/*
 * Represents one server pool row in a target selector tree and exposes it through VTTarget so a
 * caller can walk down the hierarchy. getChildTarget reads two child row sets, the VTSelVSInVSP
 * rows first and then the VTSelGVMInVSP rows. It keeps only children that either are the leaf type
 * or report they can hold it, and passes the leaf type down so each kept child can filter its own
 * children the same way. setLeafTargetType therefore has to be called before getChildTarget.
 * Attribute reads and writes made by index go through AttributesEnum, whose constant order fixes
 * each attribute's index.
 */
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
 * VTSelVSPInMgrVORowImpl
 * DESC
 * Server pool under VT Manager view object row implementation class
-------------------------------------------------------------------------------------*/
public class VTSelVSPInMgrVORowImpl extends EMViewRowImpl implements VTTarget {

    /*---------------------------------------------------------------
    // Private Members
    ---------------------------------------------------------------*/
    private List<VTTarget> children;
    /**
     * Shared by every row of this class and filled on first use by getAvailableChildType with the
     * target types that isContainTargetType accepts.
     */
    private static List<String> availableChildType;
    /**
     * Target type the selector is looking for; it stays null until setLeafTargetType is called,
     * and it is the value addChild compares against and copies into each kept child.
     */
    private String leafTargetType;

    /**
     * Builds the list on first call and returns the same list afterwards; the check and fill are
     * synchronized, so the list is built once and is only seen when filled.
     */
    private static synchronized List<String> getAvailableChildType() {
        // Adding a type to this list is the only way to make isContainTargetType accept it for
        // rows of this class.
        if (availableChildType == null) {
            availableChildType = new ArrayList<String>();
            availableChildType.add("oracle_vm_server"); /* Server */
            availableChildType.add("oracle_vm_guest"); /* Guest */
        }
        return availableChildType;
    }

    @Override
    public Boolean isContainTargetType(String targetType) {
        Boolean result = true;
        // Lookup by position in the list: "oracle_vm_guest" is found at position 1, so the result
        // is true, while any unlisted type, or null, gives -1 and the result false.
        if (getAvailableChildType().indexOf(targetType) == -1) {
            result = false;
        }
        return result;
    }

    /**
     * Keeps a child when it is itself of the leaf type or can contain it; with a leaf type of
     * "oracle_vm_guest", a guest child passes the first test and any other child passes only if
     * its own isContainTargetType accepts guests.
     */
    private void addChild(VTTarget target) {
        if (target.getTargetType().equals(leafTargetType) || target.isContainTargetType(leafTargetType)) {
            // The leaf type is copied into the child before it is added, so a later getChildTarget
            // call on that child filters with the same type.
            target.setLeafTargetType(leafTargetType);
            children.add(target);
        }
    }

    @Override
    public List<VTTarget> getChildTarget() {
        // A fresh list is made on every call, so each call rereads both row sets and a list
        // returned earlier is not changed by later calls.
        children = new ArrayList<VTTarget>();
        // Rows from this accessor are added before those from VTSelGVMInVSP, which fixes the order
        // callers see; a null row set is skipped rather than failing.
        RowIterator vsIter = getVTSelVSInVSP();
        if (vsIter != null) {
            while (vsIter.hasNext()) {
                addChild((VTTarget)vsIter.next());
            }
        }
        // The second row set goes through the same filter in addChild, so both kinds of children
        // end up in one list.
        RowIterator gvmIter = getVTSelGVMInVSP();
        if (gvmIter != null) {
            while (gvmIter.hasNext()) {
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
     * Maps each attribute index to a typed getter and setter so the index-based dispatch in
     * getAttrInvokeAccessor and setAttrInvokeAccessor reaches the methods of this row.
     */
    public enum AttributesEnum {
        TargetGuid {
            @Override
            public Object get(VTSelVSPInMgrVORowImpl obj) {
                return obj.getTargetGuid();
            }

            @Override
            public void put(VTSelVSPInMgrVORowImpl obj, Object value) {
                obj.setTargetGuid((String)value);
            }
        },
        TargetName {
            @Override
            public Object get(VTSelVSPInMgrVORowImpl obj) {
                return obj.getTargetName();
            }

            @Override
            public void put(VTSelVSPInMgrVORowImpl obj, Object value) {
                obj.setTargetName((String)value);
            }
        },
        TargetType {
            @Override
            public Object get(VTSelVSPInMgrVORowImpl obj) {
                return obj.getTargetType();
            }

            @Override
            public void put(VTSelVSPInMgrVORowImpl obj, Object value) {
                obj.setTargetType((String)value);
            }
        },
        TargetStatus {
            @Override
            public Object get(VTSelVSPInMgrVORowImpl obj) {
                return obj.getTargetStatus();
            }

            @Override
            public void put(VTSelVSPInMgrVORowImpl obj, Object value) {
                obj.setTargetStatus((String)value);
            }
        },
        ParentTargetGuid {
            @Override
            public Object get(VTSelVSPInMgrVORowImpl obj) {
                return obj.getParentTargetGuid();
            }

            @Override
            public void put(VTSelVSPInMgrVORowImpl obj, Object value) {
                obj.setParentTargetGuid((String)value);
            }
        },
        ParentTargetName {
            @Override
            public Object get(VTSelVSPInMgrVORowImpl obj) {
                return obj.getParentTargetName();
            }

            @Override
            public void put(VTSelVSPInMgrVORowImpl obj, Object value) {
                obj.setParentTargetName((String)value);
            }
        },
        ParentTargetType {
            @Override
            public Object get(VTSelVSPInMgrVORowImpl obj) {
                return obj.getParentTargetType();
            }

            @Override
            public void put(VTSelVSPInMgrVORowImpl obj, Object value) {
                obj.setParentTargetType((String)value);
            }
        },
        Selected {
            @Override
            public Object get(VTSelVSPInMgrVORowImpl obj) {
                return obj.getSelected();
            }

            @Override
            public void put(VTSelVSPInMgrVORowImpl obj, Object value) {
                obj.setSelected((Boolean)value);
            }
        },
        TargetTypeNLSStr {
            @Override
            public Object get(VTSelVSPInMgrVORowImpl obj) {
                return obj.getTargetTypeNLSStr();
            }

            @Override
            public void put(VTSelVSPInMgrVORowImpl obj, Object value) {
                obj.setTargetTypeNLSStr((String)value);
            }
        },
        VTSelVSInVSP {
            @Override
            public Object get(VTSelVSPInMgrVORowImpl obj) {
                return obj.getVTSelVSInVSP();
            }

            @Override
            public void put(VTSelVSPInMgrVORowImpl obj, Object value) {
                // Accessor attributes have no typed setter, so the value is stored straight into
                // this constant's index.
                obj.setAttributeInternal(index(), value)
                ;
            }
        },
        VTSelGVMInVSP {
            @Override
            public Object get(VTSelVSPInMgrVORowImpl obj) {
                return obj.getVTSelGVMInVSP();
            }

            @Override
            public void put(VTSelVSPInMgrVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value)
                ;
            }
        };
        /**
         * Cache of values(), which otherwise returns a new array on each call; it is filled on
         * first use by staticValues.
         */
        private static VTSelVSPInMgrVORowImpl.AttributesEnum[] vals = null;
        /**
         * Offset added to each ordinal; with 0, the indexes run from 0 for TargetGuid to 10 for
         * VTSelGVMInVSP, so count() returns 11.
         */
        private static int firstIndex = 0;

        public abstract Object get(VTSelVSPInMgrVORowImpl object);

        public abstract void put(VTSelVSPInMgrVORowImpl object, Object value);

        /**
         * Reordering, inserting or removing enum constants shifts this value, and with it every
         * index constant declared below.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * One past the last handled index: firstIndex 0 plus 11 constants gives 11.
         */
        public static int count() {
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        public static final VTSelVSPInMgrVORowImpl.AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = VTSelVSPInMgrVORowImpl.AttributesEnum.values();
            }
            return vals;
        }
    }

    /**
     * Computed once when the class loads, from the enum ordinals; for example, SELECTED is ordinal
     * 7 plus firstIndex 0, giving 7.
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
    public static final int VTSELVSINVSP = AttributesEnum.VTSelVSInVSP.index();
    public static final int VTSELGVMINVSP = AttributesEnum.VTSelGVMInVSP.index();

    /**This is the default constructor.
     */
    public VTSelVSPInMgrVORowImpl() {
    }

    /**Gets TargetGuid of String type.
     */
    @Override
    public String getTargetGuid() {
        // Reads the stored value at index 0; the cast assumes the attribute holds a String.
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
        String targetType = getTargetType();
        // The display string is rebuilt on each call from the current target type and the session
        // locale, so a value stored through setTargetTypeNLSStr is not what this method returns.
        Locale locale = this.getApplicationModule().getSession().getLocale();
        TargetSelectorModelUtil util;
        util = new TargetSelectorModelUtil(locale);
        return util.getTargetTypeNLSString(targetType);
    }

    /**Sets <code>value</code> as attribute value for TargetTypeNLSStr.
    @param value value to set
     */
    public void setTargetTypeNLSStr(String value) {
        // Stores into the attribute at index 8, which getTargetTypeNLSStr does not read back.
        setAttributeInternal(TARGETTYPENLSSTR, value);
    }

    /**Gets the rows of the VTSelVSInVSP accessor.
     */
    public RowIterator getVTSelVSInVSP() {
        // Returns the rows of the accessor at index 9; getChildTarget treats a null result as
        // having no rows.
        return (RowIterator)getAttributeInternal(VTSELVSINVSP);
    }

    /**Gets the rows of the VTSelGVMInVSP accessor.
     */
    public RowIterator getVTSelGVMInVSP() {
        // Returns the rows of the accessor at index 10, read by getChildTarget after the
        // VTSelVSInVSP rows.
        return (RowIterator)getAttributeInternal(VTSELGVMINVSP);
    }

    /**getAttrInvokeAccessor: dispatches attribute reads to the typed getters.
     */
    @Override
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Indexes from firstIndex up to, but not including, count() are handled here; for example,
        // index 8 selects TargetTypeNLSStr and calls getTargetTypeNLSStr, while index 11 or higher
        // goes to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // Subtracting firstIndex turns the attribute index into a position in the cached
            // constant array.
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**setAttrInvokeAccessor: dispatches attribute writes to the typed setters.
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // The write goes through the constant's put, which casts the value to the attribute's
            // type, so a value of the wrong class fails with ClassCastException.
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            // Returning here keeps the superclass from handling the same write a second time.
            return;
        }
        // Indexes outside the enum's range are left to the superclass unchanged.
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
