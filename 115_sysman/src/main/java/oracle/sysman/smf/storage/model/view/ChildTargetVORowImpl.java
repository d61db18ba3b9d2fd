package oracle.sysman.smf.storage.model.view;

import java.math.BigDecimal;
import java.util.ResourceBundle;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.smf.storage.model.rb.NLSUtil;

/**
 * Row class for the child-target view; attribute values live in the framework's indexed slots and
 * are read and written by position, so each accessor below must use the constant that matches its
 * enum entry.
 */
public class ChildTargetVORowImpl extends EMViewRowImpl {

    /**
     * The bundle is resolved once per row, at construction, using the locale of the execution
     * context at that moment; a later locale change does not affect the fallback display name of
     * an existing row.
     */
    private ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.smf.storage.ui.SmfStorageUiMsg",
                                                                EMExecutionContext.getExecutionContext().getLocale());

    /**
     * AttributesEnum: generated enum for identifying attributes and accessors. DO NOT MODIFY.
     */
    public enum AttributesEnum {
        /**
         * Declaration order is the attribute index: TargetId is 0, ParentTargetId 1, and so on up
         * to StorageHardwareId at 8, so reordering entries changes every index constant below.
         */
        TargetId {
            public Object get(ChildTargetVORowImpl obj) {
                return obj.getTargetId();
            }
      
            public void put(ChildTargetVORowImpl obj, Object value) {
                obj.setTargetId((BigDecimal)value);
            }
        }
        ,
        ParentTargetId {
            public Object get(ChildTargetVORowImpl obj) {
                return obj.getParentTargetId();
            }
      
            public void put(ChildTargetVORowImpl obj, Object value) {
                obj.setParentTargetId((BigDecimal)value);
            }
        }
        ,
        DisplayName {
            public Object get(ChildTargetVORowImpl obj) {
                return obj.getDisplayName();
            }
      
            public void put(ChildTargetVORowImpl obj, Object value) {
                obj.setDisplayName((String)value);
            }
        }
        ,
        Description {
            public Object get(ChildTargetVORowImpl obj) {
                return obj.getDescription();
            }
      
            public void put(ChildTargetVORowImpl obj, Object value) {
                obj.setDescription((String)value);
            }
        }
        ,
        TargetType {
            public Object get(ChildTargetVORowImpl obj) {
                return obj.getTargetType();
            }
      
            public void put(ChildTargetVORowImpl obj, Object value) {
                obj.setTargetType((String)value);
            }
        }
        ,
        TargetTypeDescription {
            public Object get(ChildTargetVORowImpl obj) {
                return obj.getTargetTypeDescription();
            }
      
            public void put(ChildTargetVORowImpl obj, Object value) {
                obj.setTargetTypeDescription((String)value);
            }
        }
        ,
        TargetGuid {
            public Object get(ChildTargetVORowImpl obj) {
                return obj.getTargetGuid();
            }
      
            public void put(ChildTargetVORowImpl obj, Object value) {
                obj.setTargetGuid((String)value);
            }
        }
        ,
        AllocatedSpace {
            public Object get(ChildTargetVORowImpl obj) {
                return obj.getAllocatedSpace();
            }
      
            public void put(ChildTargetVORowImpl obj, Object value) {
                obj.setAllocatedSpace((String)value);
            }
        }
        ,
        StorageHardwareId {
            public Object get(ChildTargetVORowImpl obj) {
                return obj.getStorageHardwareId();
            }
      
            public void put(ChildTargetVORowImpl obj, Object value) {
                obj.setStorageHardwareId((BigDecimal)value);
            }
        }
        ;
        /**
         * Cached copy of values() so index lookups avoid allocating a new array on every call; the
         * lazy fill is unsynchronized, but every fill produces an equal array, so a race only
         * repeats the work.
         */
        private static AttributesEnum[] vals = null;
        private static final int firstIndex = 0;

        public abstract Object get(ChildTargetVORowImpl object);
        public abstract void put(ChildTargetVORowImpl object, Object value);

        /**
         * Index equals firstIndex plus ordinal; with firstIndex 0, DisplayName at ordinal 2 maps
         * to index 2.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static final int firstIndex() {
            return firstIndex;
        }

        /**
         * One past the last valid index; with nine entries and firstIndex 0 this is 9, the
         * exclusive upper bound checked by the accessor dispatchers.
         */
        public static int count() {
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        public static final AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }

    /**
     * These constants are computed from the enum at class load, so they always agree with
     * declaration order and must not be replaced by literals.
     */
    public static final int TARGETID = AttributesEnum.TargetId.index();
    public static final int PARENTTARGETID = AttributesEnum.ParentTargetId.index();
    public static final int DISPLAYNAME = AttributesEnum.DisplayName.index();
    public static final int DESCRIPTION = AttributesEnum.Description.index();
    public static final int TARGETTYPE = AttributesEnum.TargetType.index();
    public static final int TARGETTYPEDESCRIPTION = AttributesEnum.TargetTypeDescription.index();
    public static final int TARGETGUID = AttributesEnum.TargetGuid.index();
    public static final int ALLOCATEDSPACE = AttributesEnum.AllocatedSpace.index();
    public static final int STORAGEHARDWAREID = AttributesEnum.StorageHardwareId.index();

    /**
     * This is the default constructor (do not remove).
     */
    public ChildTargetVORowImpl() {
    }

    /**
     * Gets the attribute value for the calculated attribute TargetId.
     * @return the TargetId
     */
    public BigDecimal getTargetId() {
        return (BigDecimal)getAttributeInternal(TARGETID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute TargetId.
     * @param value value to set the TargetId
     */
    public void setTargetId(BigDecimal value) {
        setAttributeInternal(TARGETID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ParentTargetId.
     * @return the ParentTargetId
     */
    public BigDecimal getParentTargetId() {
        return (BigDecimal)getAttributeInternal(PARENTTARGETID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ParentTargetId.
     * @param value value to set the ParentTargetId
     */
    public void setParentTargetId(BigDecimal value) {
        setAttributeInternal(PARENTTARGETID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute DisplayName.
     * @return the DisplayName
     */
    public String getDisplayName() {
        
        // A null stored name is shown as the localized "unknown target" text, so this getter never
        // returns null while the bundle holds that key; a missing key makes getString throw
        // MissingResourceException.
        String displayName = (String) getAttributeInternal(DISPLAYNAME);
        if (displayName == null)
            displayName = msgBundle.getString("TARGET_UNKNOWN");
        return displayName;
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute DisplayName.
     * @param value value to set the DisplayName
     */
    public void setDisplayName(String value) {
        setAttributeInternal(DISPLAYNAME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute Description.
     * @return the Description
     */
    public String getDescription() {
        return (String)getAttributeInternal(DESCRIPTION);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute Description.
     * @param value value to set the Description
     */
    public void setDescription(String value) {
        setAttributeInternal(DESCRIPTION, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TargetType.
     * @return the TargetType
     */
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
     * Gets the attribute value for the calculated attribute TargetTypeDescription.
     * @return the TargetTypeDescription
     */
    public String getTargetTypeDescription() {
     
        String targetTypeDesc = null;
        // The stored value is expected as "bundleName:key"; the bare ".Msg:" marker and null both
        // mean no description and yield null.
        if((targetTypeDesc = (String) getAttributeInternal(TARGETTYPEDESCRIPTION)) != null && !targetTypeDesc.equals(".Msg:")) {
            // A value with no colon leaves a one-element array, so reading nlsCode[1] would throw
            // ArrayIndexOutOfBoundsException; for example "a.b.Msg:KEY" gives bundle "a.b.Msg" and
            // key "KEY".
            String[] nlsCode = targetTypeDesc.split(":");
            // The bundle named in the data is loaded on every call, in the current
            // execution-context locale, so the text follows the caller's language rather than the
            // row's construction-time locale.
            ResourceBundle resourceBundle = ResourceBundle.getBundle(nlsCode[0], EMExecutionContext.getExecutionContext().getLocale());
            String s = NLSUtil.getNLSedString(nlsCode[1], resourceBundle);
         
            return s;
        }
     
        return null;
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute TargetTypeDescription.
     * @param value value to set the TargetTypeDescription
     */
    public void setTargetTypeDescription(String value) {
        setAttributeInternal(TARGETTYPEDESCRIPTION, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TargetGuid.
     * @return the TargetGuid
     */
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
     * Gets the attribute value for the calculated attribute AllocatedSpace.
     * @return the AllocatedSpace
     */
    public String getAllocatedSpace() {
        
        String allocatedSpace =  (String) getAttributeInternal(ALLOCATEDSPACE);
        
        // The stored text is reformatted for the client locale with exactly two fraction digits,
        // so a stored "1234.5" may be shown as "1,234.50" in an English locale; the returned
        // string is display text and is not suitable to feed back into setAllocatedSpace.
        return oracle.sysman.emSDK.util.jdk.NLSUtil.formatNumber(oracle.sysman.emSDK.util.jdk.NLSUtil.getClientLocale(),
                allocatedSpace, 2, 2);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute AllocatedSpace.
     * @param value value to set the AllocatedSpace
     */
    public void setAllocatedSpace(String value) {
        setAttributeInternal(ALLOCATEDSPACE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute StorageHardwareId.
     * @return the StorageHardwareId
     */
    public BigDecimal getStorageHardwareId() {
        return (BigDecimal)getAttributeInternal(STORAGEHARDWAREID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute StorageHardwareId.
     * @param value value to set the StorageHardwareId
     */
    public void setStorageHardwareId(BigDecimal value) {
        setAttributeInternal(STORAGEHARDWAREID, value);
    }

    /**
     * getAttrInvokeAccessor: generated method. Do not modify.
     * @param index the index identifying the attribute
     * @param attrDef the attribute
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Indexes inside this view's range are routed through the enum to the typed getter, so
        // overrides such as the display-name fallback apply to generic attribute reads too;
        // anything else goes to the framework.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: generated method. Do not modify.
     * @param index the index identifying the attribute
     * @param value the value to assign to the attribute
     * @param attrDef the attribute
     * @throws Exception
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Writes in range go through the typed setter, whose cast fails with ClassCastException
        // when the value does not match the attribute's Java type.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
