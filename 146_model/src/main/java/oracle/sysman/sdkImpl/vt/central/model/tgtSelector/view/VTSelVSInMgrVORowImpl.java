package oracle.sysman.sdkImpl.vt.central.model.tgtSelector.view;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.vt.central.model.VTTarget;
import oracle.sysman.sdkImpl.vt.central.model.tgtSelector.util.TargetSelectorModelUtil;

/**
 * A view row for a leaf VTTarget. It never has children, and it reports that it contains no target
 * types.
 */
public class VTSelVSInMgrVORowImpl extends EMViewRowImpl implements VTTarget {

    /**
     * This is set once to an immutable empty list, so isContainTargetType always returns false
     * here.
     */
    private static List<String> availableChildType;

    private String leafTargetType;

    @Override
    public Boolean isContainTargetType(String targetType) {
        // The check always ends as false for any targetType, null included, because the list is
        // empty. A parent therefore keeps this row only when its type equals the leaf type, or
        // when it is "oracle_vm_server".
        Boolean result = true;
        if (VTSelVSInMgrVORowImpl.getAvailableChildType().indexOf(targetType) ==
            -1)
            result = false;
        return result;
    }

    private static List<String> getAvailableChildType() {
        if (availableChildType == null) {
            // Collections.emptyList returns a shared immutable list, so callers cannot add to it.
            availableChildType = Collections.emptyList();
        }
        return availableChildType;
    }

    @Override
    public List<VTTarget> getChildTarget() {
        // A new empty list is not built for each call, and callers must not try to add to the
        // returned list.
        return Collections.emptyList();
    }

    @Override
    public void setLeafTargetType(String leafTargetType) {
        // This is stored so the interface contract is met. Nothing in this class reads it to
        // filter children, since there are none.
        this.leafTargetType = leafTargetType;
    }

    public String getLeafTargetType() {
        return leafTargetType;
    }

    /**
     * This is the default constructor.
     */
    public VTSelVSInMgrVORowImpl() {
    }

    /**
     * Gets the attribute value for the calculated attribute TargetGuid.
     * @return the TargetGuid
     */
    @Override
    public String getTargetGuid() {
        return (String)getAttributeInternal(TARGETGUID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute TargetGuid.
     * @param value value to set the TargetGuid
     */
    public void setTargetGuid(String value) {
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
     * Sets <code>value</code> as the attribute value for the calculated attribute TargetName.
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
     * Sets <code>value</code> as the attribute value for the calculated attribute TargetType.
     * @param value value to set the TargetType
     */
    public void setTargetType(String value) {
        setAttributeInternal(TARGETTYPE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TargetStatus.
     * @return the TargetStatus
     */
    @Override
    public String getTargetStatus() {
        return (String)getAttributeInternal(TARGETSTATUS);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute TargetStatus.
     * @param value value to set the TargetStatus
     */
    public void setTargetStatus(String value) {
        setAttributeInternal(TARGETSTATUS, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ParentTargetGuid.
     * @return the ParentTargetGuid
     */
    public String getParentTargetGuid() {
        return (String)getAttributeInternal(PARENTTARGETGUID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ParentTargetGuid.
     * @param value value to set the ParentTargetGuid
     */
    public void setParentTargetGuid(String value) {
        setAttributeInternal(PARENTTARGETGUID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ParentTargetName.
     * @return the ParentTargetName
     */
    public String getParentTargetName() {
        return (String)getAttributeInternal(PARENTTARGETNAME);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ParentTargetName.
     * @param value value to set the ParentTargetName
     */
    public void setParentTargetName(String value) {
        setAttributeInternal(PARENTTARGETNAME, value);
    }

    /**
     * Gets ParentTargetType, computed as the localized name of this row's target type.
     * @return the ParentTargetType
     */
    public String getParentTargetType() {
        // Despite its name, this uses this row's own TargetType, not a parent's. It returns the
        // same localized string as getTargetTypeNLSStr. A value set through setParentTargetType is
        // not returned here.
        String targetType = this.getTargetType();
        Locale locale = getApplicationModule().getSession().getLocale();
        TargetSelectorModelUtil util =
            new TargetSelectorModelUtil(locale);
        return util.getTargetTypeNLSString(targetType);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ParentTargetType.
     * @param value value to set the ParentTargetType
     */
    public void setParentTargetType(String value) {
        setAttributeInternal(PARENTTARGETTYPE, value);
    }

    @Override
    public Boolean getSelected() {
        return (Boolean)getAttributeInternal(SELECTED);
    }

    @Override
    public void setSelected(Boolean value) {
        setAttributeInternal(SELECTED, value);
    }

    @Override
    public String getTargetTypeNLSStr() {
        // This is worked out each time from the session locale, so the result follows the current
        // session and not the value stored in the attribute.
        String targetType = this.getTargetType();
        Locale locale = getApplicationModule().getSession().getLocale();
        TargetSelectorModelUtil util =
            new TargetSelectorModelUtil(locale);
        return util.getTargetTypeNLSString(targetType);
    }

    /**
     * Sets <code>value</code> as the attribute value for the name of target type.
     * @param value value to set the TargetTypeNLSStr
     */
    public void setTargetTypeNLSStr(String value) {
        setAttributeInternal(TARGETTYPENLSSTR, value);
    }

    /**
     * getAttrInvokeAccessor: resolves the attribute through AttributesEnum.
     * @param index the attribute number
     * @param attrDef the attribute
     * @return the attribute value
     * @throws Exception
     */
    @Override
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Indexes 0 to 8 map to the nine enum constants. Anything outside that range falls back to
        // the superclass.
        if (index >= AttributesEnum.firstIndex() &&
            index < AttributesEnum.count()) {
            return AttributesEnum.staticValues()[index -
                AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: resolves the attribute through AttributesEnum.
     * @param index the attribute number
     * @param value the attribute value
     * @param attrDef the attribute
     * @throws Exception
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        if (index >= AttributesEnum.firstIndex() &&
            index < AttributesEnum.count()) {
            // The put goes through the typed setter. A value of the wrong type throws a
            // ClassCastException from the cast in the constant.
            AttributesEnum.staticValues()[index -
                AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }

    /**
     * Constant order sets attribute indexes. ParentTargetGuid sits at 4, so Selected is 7 and
     * TargetTypeNLSStr is 8. Any change must follow the view object attribute order.
     */
    static public enum AttributesEnum {
        /**
         * TargetGuid
         */
        TargetGuid {
            public Object get(VTSelVSInMgrVORowImpl obj) {
                return obj.getTargetGuid();
            }

            @SuppressWarnings("unchecked")
            public void put(VTSelVSInMgrVORowImpl obj, Object value) {
                obj.setTargetGuid((String)value);
            }
        }
        /**
         * TargetName
         */
        ,
        TargetName {
            public Object get(VTSelVSInMgrVORowImpl obj) {
                return obj.getTargetName();
            }

            @SuppressWarnings("unchecked")
            public void put(VTSelVSInMgrVORowImpl obj, Object value) {
                obj.setTargetName((String)value);
            }
        }
        /**
         * TargetType
         */
        ,
        TargetType {
            public Object get(VTSelVSInMgrVORowImpl obj) {
                return obj.getTargetType();
            }

            @SuppressWarnings("unchecked")
            public void put(VTSelVSInMgrVORowImpl obj, Object value) {
                obj.setTargetType((String)value);
            }
        }
        /**
         * TargetStatus
         */
        ,
        TargetStatus {
            public Object get(VTSelVSInMgrVORowImpl obj) {
                return obj.getTargetStatus();
            }

            @SuppressWarnings("unchecked")
            public void put(VTSelVSInMgrVORowImpl obj, Object value) {
                obj.setTargetStatus((String)value);
            }
        }
        /**
         * ParentTargetGuid
         */
        ,
        ParentTargetGuid {
            public Object get(VTSelVSInMgrVORowImpl obj) {
                return obj.getParentTargetGuid();
            }

            @SuppressWarnings("unchecked")
            public void put(VTSelVSInMgrVORowImpl obj, Object value) {
                obj.setParentTargetGuid((String)value);
            }
        }
        /**
         * ParentTargetName
         */
        ,
        ParentTargetName {
            public Object get(VTSelVSInMgrVORowImpl obj) {
                return obj.getParentTargetName();
            }

            @SuppressWarnings("unchecked")
            public void put(VTSelVSInMgrVORowImpl obj, Object value) {
                obj.setParentTargetName((String)value);
            }
        }
        /**
         * ParentTargetType
         */
        ,
        ParentTargetType {
            public Object get(VTSelVSInMgrVORowImpl obj) {
                // The getter returns the localized type of this row, not a stored parent value.
                return obj.getParentTargetType();
            }

            @SuppressWarnings("unchecked")
            public void put(VTSelVSInMgrVORowImpl obj, Object value) {
                obj.setParentTargetType((String)value);
            }
        }
        /**
         * Selected
         */
        ,
        Selected {
            public Object get(VTSelVSInMgrVORowImpl obj) {
                return obj.getSelected();
            }

            @SuppressWarnings("unchecked")
            public void put(VTSelVSInMgrVORowImpl obj, Object value) {
                obj.setSelected((Boolean)value);
            }
        }
        /**
         * TargetTypeNLSStr
         */
        ,
        TargetTypeNLSStr {
            public Object get(VTSelVSInMgrVORowImpl obj) {
                return obj.getTargetTypeNLSStr();
            }

            @SuppressWarnings("unchecked")
            public void put(VTSelVSInMgrVORowImpl obj, Object value) {
                obj.setTargetTypeNLSStr((String)value);
            }
        }
        ;

        private static int firstIndex = 0;
        /**
         * This is filled on first use. A race at that point only builds equal arrays.
         */
        private static AttributesEnum[] vals = null;


        public abstract Object get(VTSelVSInMgrVORowImpl object);

        public abstract void put(VTSelVSInMgrVORowImpl object, Object value);


        @SuppressWarnings("unchecked")
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        public static int count() {
            // For example, 0 + 9 constants gives 9, which is the exclusive upper bound used by the
            // accessor checks.
            return AttributesEnum.firstIndex() +
                AttributesEnum.staticValues().length;
        }

        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }

    }


    public static final int TARGETGUID = AttributesEnum.TargetGuid.index();

    public static final int TARGETNAME = AttributesEnum.TargetName.index();

    public static final int TARGETTYPE = AttributesEnum.TargetType.index();

    public static final int TARGETSTATUS =
        AttributesEnum.TargetStatus.index();

    /**
     * These parent attributes take indexes 4 to 6, so SELECTED differs from SELECTED in
     * VTSelMgrVORowImpl. Do not use one class's constants on the other.
     */
    public static final int PARENTTARGETGUID =
        AttributesEnum.ParentTargetGuid.index();

    public static final int PARENTTARGETNAME =
        AttributesEnum.ParentTargetName.index();

    public static final int PARENTTARGETTYPE =
        AttributesEnum.ParentTargetType.index();

    public static final int SELECTED = AttributesEnum.Selected.index();

    public static final int TARGETTYPENLSSTR =
        AttributesEnum.TargetTypeNLSStr.index();

}
