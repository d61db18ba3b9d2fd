package oracle.sysman.sdkImpl.vt.central.model.tgtSelector.view;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.jbo.RowIterator;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.vt.central.model.VTTarget;
import oracle.sysman.sdkImpl.vt.central.model.tgtSelector.util.TargetSelectorModelUtil;

/**
 * A view row that acts as a VTTarget node, gathering its children from three view-link row sets.
 * Those are the zone, server pool and server sets, read in that order.
 */
public class VTSelMgrVORowImpl extends EMViewRowImpl implements VTTarget {

    /**
     * This list is rebuilt on every getChildTarget call, and addChild appends to it. So addChild
     * must only run after the list has been created there.
     */
    private List<VTTarget> children;

    /**
     * This list is built lazily and shared by all rows of this class. It is built under the class
     * lock, so it is built only once and never seen partly filled.
     */
    private static List<String> availableChildType;

    private String leafTargetType;

    @Override
    public Boolean isContainTargetType(String targetType) {
        // The result is true only when targetType is one of the four types in
        // getAvailableChildType. A null targetType gives false, because indexOf finds no null
        // entry.
        Boolean result = true;
        if (VTSelMgrVORowImpl.getAvailableChildType().indexOf(targetType) ==
            -1)
            result = false;
        return result;
    }

    private static synchronized List<String> getAvailableChildType() {
        if (availableChildType == null) {
            availableChildType = new ArrayList<String>();
            availableChildType.add("oracle_vm_zone");
            availableChildType.add("oracle_vm_server_pool");
            availableChildType.add("oracle_vm_server");
            availableChildType.add("oracle_vm_guest");
        }
        return availableChildType;
    }

    /**
     * A child is kept if it is itself of the leaf type, or it reports that it can contain that
     * type. A child of type "oracle_vm_server" is always kept. The leaf type is pushed down before
     * the child is added, so the child can filter its own children in turn.
     */
    private void addChild(VTTarget target) {
        // getTargetType() on the child must not return null, or equals throws a
        // NullPointerException. A null leafTargetType just fails the first two tests.
        if (target.getTargetType().equals(leafTargetType) ||
            target.isContainTargetType(leafTargetType) ||
            target.getTargetType().equals("oracle_vm_server")) {
            target.setLeafTargetType(leafTargetType);
            children.add(target);
        }
    }

    @Override
    public List<VTTarget> getChildTarget() {

        // A fresh list is made on each call, so a list returned earlier is not changed by a later
        // call.
        children = new ArrayList<VTTarget>();

        RowIterator zoneIter = this.getVTSelZoneInMgr();

        // Each accessor may return null when the row has no such link. In that case that group is
        // skipped and does not throw.
        if (zoneIter != null) {
            while (zoneIter.hasNext()) {
                // The cast assumes every row in these view-link sets implements VTTarget. Any
                // other row type throws a ClassCastException.
                VTTarget child = (VTTarget)zoneIter.next();
                this.addChild(child);
            }
        }
        RowIterator vspIter = this.getVTSelVSPInMgr();
        if (vspIter != null) {
            while (vspIter.hasNext()) {
                VTTarget child = (VTTarget)vspIter.next();
                this.addChild(child);
            }
        }

        // Servers come last, so a returned list is always ordered as zones, then pools, then
        // servers.
        RowIterator vsIter = this.getVTSelVSInMgr();
        if (vsIter != null) {
            while (vsIter.hasNext()) {
                VTTarget child = (VTTarget)vsIter.next();
                this.addChild(child);
            }
        }

        return children;
    }

    @Override
    public void setLeafTargetType(String leafTargetType) {
        this.leafTargetType = leafTargetType;
    }

    public String getLeafTargetType() {
        return leafTargetType;
    }


    /**
     * This is the default constructor.
     */
    public VTSelMgrVORowImpl() {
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

    @Override
    public Boolean getSelected() {
        return (Boolean)getAttributeInternal(SELECTED);
    }

    @Override
    public void setSelected(Boolean value) {
        setAttributeInternal(SELECTED, value);
    }

    /**
     * Translates the target type for the session locale.
     * @return the localized target type name
     */
    @Override
    public String getTargetTypeNLSStr() {
        // This is computed on every call from TargetType and the session locale. Any value stored
        // through setTargetTypeNLSStr is never read here.
        String targetType = this.getTargetType();
        Locale locale = getApplicationModule().getSession().getLocale();
        TargetSelectorModelUtil util =
            new TargetSelectorModelUtil(locale);
        return util.getTargetTypeNLSString(targetType);
    }

    /**
     * Sets <code>value</code> as the attribute NLS string target type.
     * @param value value to set the TargetTypeNLSStr
     */
    public void setTargetTypeNLSStr(String value) {
        setAttributeInternal(TARGETTYPENLSSTR, value);
    }

    public RowIterator getVTSelZoneInMgr() {
        return (RowIterator)getAttributeInternal(VTSELZONEINMGR);
    }

    public RowIterator getVTSelVSPInMgr() {
        return (RowIterator)getAttributeInternal(VTSELVSPINMGR);
    }

    public RowIterator getVTSelVSInMgr() {
        return (RowIterator)getAttributeInternal(VTSELVSINMGR);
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
        // Indexes in the range [firstIndex, count) go to the enum accessors. Any other index goes
        // to the superclass. With firstIndex 0 and nine constants, indexes 0 to 8 are handled
        // here.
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
            // The array slot is index minus firstIndex, so the enum order must match the attribute
            // order in the view object definition.
            AttributesEnum.staticValues()[index -
                AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }

    /**
     * Each constant's ordinal plus firstIndex is its attribute index. Reordering or inserting
     * constants shifts every index constant below.
     */
    static public enum AttributesEnum {
        /**
         * TargetGuid
         */
        TargetGuid {
            public Object get(VTSelMgrVORowImpl obj) {
                return obj.getTargetGuid();
            }

            @SuppressWarnings("unchecked")
            public void put(VTSelMgrVORowImpl obj, Object value) {
                obj.setTargetGuid((String)value);
            }
        }
        /**
         * TargetName
         */
        ,
        TargetName {
            public Object get(VTSelMgrVORowImpl obj) {
                return obj.getTargetName();
            }

            @SuppressWarnings("unchecked")
            public void put(VTSelMgrVORowImpl obj, Object value) {
                obj.setTargetName((String)value);
            }
        }
        /**
         * TargetType
         */
        ,
        TargetType {
            public Object get(VTSelMgrVORowImpl obj) {
                return obj.getTargetType();
            }

            @SuppressWarnings("unchecked")
            public void put(VTSelMgrVORowImpl obj, Object value) {
                obj.setTargetType((String)value);
            }
        }
        /**
         * TargetStatus
         */
        ,
        TargetStatus {
            public Object get(VTSelMgrVORowImpl obj) {
                return obj.getTargetStatus();
            }

            @SuppressWarnings("unchecked")
            public void put(VTSelMgrVORowImpl obj, Object value) {
                obj.setTargetStatus((String)value);
            }
        }
        /**
         * Selected
         */
        ,
        Selected {
            public Object get(VTSelMgrVORowImpl obj) {
                return obj.getSelected();
            }

            @SuppressWarnings("unchecked")
            public void put(VTSelMgrVORowImpl obj, Object value) {
                obj.setSelected((Boolean)value);
            }
        }
        /**
         * TargetTypeNLSStr
         */
        ,
        TargetTypeNLSStr {
            public Object get(VTSelMgrVORowImpl obj) {
                return obj.getTargetTypeNLSStr();
            }

            @SuppressWarnings("unchecked")
            public void put(VTSelMgrVORowImpl obj, Object value) {
                obj.setTargetTypeNLSStr((String)value);
            }
        }
        /**
         * VTSelZoneInMgr
         */
        ,
        VTSelZoneInMgr {
            public Object get(VTSelMgrVORowImpl obj) {
                return obj.getVTSelZoneInMgr();
            }

            @SuppressWarnings("unchecked")
            public void put(VTSelMgrVORowImpl obj, Object value) {
                // View-link accessors have no typed setter, so the value is stored directly at
                // this constant's index.
                obj.setAttributeInternal(index(), value);
            }
        }
        /**
         * VTSelVSPInMgr
         */
        ,
        VTSelVSPInMgr {
            public Object get(VTSelMgrVORowImpl obj) {
                return obj.getVTSelVSPInMgr();
            }

            @SuppressWarnings("unchecked")
            public void put(VTSelMgrVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        /**
         * VTSelVSInMgr
         */
        ,
        VTSelVSInMgr {
            public Object get(VTSelMgrVORowImpl obj) {
                return obj.getVTSelVSInMgr();
            }

            @SuppressWarnings("unchecked")
            public void put(VTSelMgrVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ;

        private static int firstIndex = 0;
        /**
         * The values() copy is cached so that each lookup does not allocate a new array.
         */
        private static AttributesEnum[] vals = null;


        public abstract Object get(VTSelMgrVORowImpl object);

        public abstract void put(VTSelMgrVORowImpl object, Object value);


        @SuppressWarnings("unchecked")
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        public static int count() {
            // This is one past the last index. For example, 0 + 9 constants gives 9.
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


    /**
     * These index constants are fixed when the class loads, from the enum ordinals.
     */
    public static final int TARGETGUID = AttributesEnum.TargetGuid.index();

    public static final int TARGETNAME = AttributesEnum.TargetName.index();

    public static final int TARGETTYPE = AttributesEnum.TargetType.index();

    public static final int TARGETSTATUS =
        AttributesEnum.TargetStatus.index();

    public static final int SELECTED = AttributesEnum.Selected.index();

    public static final int TARGETTYPENLSSTR =
        AttributesEnum.TargetTypeNLSStr.index();

    public static final int VTSELZONEINMGR =
        AttributesEnum.VTSelZoneInMgr.index();

    public static final int VTSELVSPINMGR =
        AttributesEnum.VTSelVSPInMgr.index();

    public static final int VTSELVSINMGR = AttributesEnum.VTSelVSInMgr.index();


}
