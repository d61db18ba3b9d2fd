package oracle.sysman.smf.storage.model.view;

import java.math.BigDecimal;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * Row class for the environment view; every attribute is a plain pass-through to its indexed slot,
 * with no defaulting or formatting, so null is returned exactly as stored.
 */
public class EnvironmentVORowImpl extends EMViewRowImpl {


    /**
     * AttributesEnum: generated enum for identifying attributes and accessors. DO NOT MODIFY.
     */
    public enum AttributesEnum {
        /**
         * Declaration order defines the indexes: Description is 0 and SynchronizeEnabled is 14.
         * Adding, removing or moving an entry shifts every later constant and has to match the
         * attribute order in the view definition, or reads and writes land in the wrong slot.
         */
        Description {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getDescription();
            }

            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setDescription((String)value);
            }
        }
        ,
        EnvName {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getEnvName();
            }

            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setEnvName((String)value);
            }
        }
        ,
        EnvType {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getEnvType();
            }

            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setEnvType((String)value);
            }
        }
        ,
        HostCredGuid {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getHostCredGuid();
            }

            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setHostCredGuid((String)value);
            }
        }
        ,
        RootCredGuid {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getRootCredGuid();
            }

            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setRootCredGuid((String)value);
            }
        }
        ,
        SystemCredGuid {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getSystemCredGuid();
            }

            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setSystemCredGuid((String)value);
            }
        }
        ,
        SourceTargetGuid {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getSourceTargetGuid();
            }

            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setSourceTargetGuid((String)value);
            }
        }
        ,
        SynchronizeSched {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getSynchronizeSched();
            }

            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setSynchronizeSched((String)value);
            }
        }
        ,
        SynchronizeRetent {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getSynchronizeRetent();
            }

            // SynchronizeRetent is the only numeric setting among the synchronize attributes; a
            // value of any type other than BigDecimal, including other Number types, fails the
            // cast here.
            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setSynchronizeRetent((BigDecimal)value);
            }
        }
        ,
        SynchronizeGuid {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getSynchronizeGuid();
            }

            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setSynchronizeGuid((String)value);
            }
        }
        ,
        StorageHardwareId {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getStorageHardwareId();
            }

            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setStorageHardwareId((BigDecimal)value);
            }
        }
        ,
        TargetId {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getTargetId();
            }

            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setTargetId((BigDecimal)value);
            }
        }
        ,
        SourceTargetName {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getSourceTargetName();
            }

            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setSourceTargetName((String)value);
            }
        }
        ,
        SourceTargetHost {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getSourceTargetHost();
            }

            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setSourceTargetHost((String)value);
            }
        }
        ,
        SynchronizeEnabled {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getSynchronizeEnabled();
            }

            // SynchronizeEnabled is held as a Boolean object, so null is allowed and is distinct
            // from false; callers that unbox it must handle null first.
            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setSynchronizeEnabled((Boolean)value);
            }
        }
        ;
        /**
         * Lazily cached values() array; filling it without locking is harmless because every
         * thread builds an equal array.
         */
        private static AttributesEnum[] vals = null;
        private static final int firstIndex = 0;

        public abstract Object get(EnvironmentVORowImpl object);
        public abstract void put(EnvironmentVORowImpl object, Object value);

        /**
         * With firstIndex 0 the index is just the ordinal, so TargetId at ordinal 11 has index 11.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static final int firstIndex() {
            return firstIndex;
        }

        /**
         * Exclusive bound for dispatch: 0 + 15 entries gives 15, so valid indexes are 0 to 14.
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
     * Derived from the enum when the class loads, so each constant stays equal to its entry's
     * position; hard-coding numbers here would drift whenever the enum changes.
     */
    public static final int DESCRIPTION = AttributesEnum.Description.index();
    public static final int ENVNAME = AttributesEnum.EnvName.index();
    public static final int ENVTYPE = AttributesEnum.EnvType.index();
    /**
     * The three credential attributes and SourceTargetGuid are stored and returned as strings,
     * with no lookup or check of what they refer to done in this class.
     */
    public static final int HOSTCREDGUID = AttributesEnum.HostCredGuid.index();
    public static final int ROOTCREDGUID = AttributesEnum.RootCredGuid.index();
    public static final int SYSTEMCREDGUID = AttributesEnum.SystemCredGuid.index();
    public static final int SOURCETARGETGUID = AttributesEnum.SourceTargetGuid.index();
    public static final int SYNCHRONIZESCHED = AttributesEnum.SynchronizeSched.index();
    public static final int SYNCHRONIZERETENT = AttributesEnum.SynchronizeRetent.index();
    public static final int SYNCHRONIZEGUID = AttributesEnum.SynchronizeGuid.index();
    public static final int STORAGEHARDWAREID = AttributesEnum.StorageHardwareId.index();
    public static final int TARGETID = AttributesEnum.TargetId.index();
    public static final int SOURCETARGETNAME = AttributesEnum.SourceTargetName.index();
    public static final int SOURCETARGETHOST = AttributesEnum.SourceTargetHost.index();
    public static final int SYNCHRONIZEENABLED = AttributesEnum.SynchronizeEnabled.index();

    /**
     * This is the default constructor (do not remove).
     */
    public EnvironmentVORowImpl() {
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
     * Gets the attribute value for the calculated attribute EnvName.
     * @return the EnvName
     */
    public String getEnvName() {
        return (String)getAttributeInternal(ENVNAME);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute EnvName.
     * @param value value to set the EnvName
     */
    public void setEnvName(String value) {
        setAttributeInternal(ENVNAME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute EnvType.
     * @return the EnvType
     */
    public String getEnvType() {
        return (String)getAttributeInternal(ENVTYPE);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute EnvType.
     * @param value value to set the EnvType
     */
    public void setEnvType(String value) {
        setAttributeInternal(ENVTYPE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute HostCredGuid.
     * @return the HostCredGuid
     */
    public String getHostCredGuid() {
        return (String)getAttributeInternal(HOSTCREDGUID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute HostCredGuid.
     * @param value value to set the HostCredGuid
     */
    public void setHostCredGuid(String value) {
        setAttributeInternal(HOSTCREDGUID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute RootCredGuid.
     * @return the RootCredGuid
     */
    public String getRootCredGuid() {
        return (String)getAttributeInternal(ROOTCREDGUID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute RootCredGuid.
     * @param value value to set the RootCredGuid
     */
    public void setRootCredGuid(String value) {
        setAttributeInternal(ROOTCREDGUID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute SystemCredGuid.
     * @return the SystemCredGuid
     */
    public String getSystemCredGuid() {
        return (String)getAttributeInternal(SYSTEMCREDGUID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute SystemCredGuid.
     * @param value value to set the SystemCredGuid
     */
    public void setSystemCredGuid(String value) {
        setAttributeInternal(SYSTEMCREDGUID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute SourceTargetGuid.
     * @return the SourceTargetGuid
     */
    public String getSourceTargetGuid() {
        return (String)getAttributeInternal(SOURCETARGETGUID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute SourceTargetGuid.
     * @param value value to set the SourceTargetGuid
     */
    public void setSourceTargetGuid(String value) {
        setAttributeInternal(SOURCETARGETGUID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute SynchronizeSched.
     * @return the SynchronizeSched
     */
    public String getSynchronizeSched() {
        return (String)getAttributeInternal(SYNCHRONIZESCHED);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute SynchronizeSched.
     * @param value value to set the SynchronizeSched
     */
    public void setSynchronizeSched(String value) {
        setAttributeInternal(SYNCHRONIZESCHED, value);
    }

    /**
     * Gets the attribute value for the calculated attribute SynchronizeRetent.
     * @return the SynchronizeRetent
     */
    public BigDecimal getSynchronizeRetent() {
        return (BigDecimal)getAttributeInternal(SYNCHRONIZERETENT);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute SynchronizeRetent.
     * @param value value to set the SynchronizeRetent
     */
    public void setSynchronizeRetent(BigDecimal value) {
        setAttributeInternal(SYNCHRONIZERETENT, value);
    }

    /**
     * Gets the attribute value for the calculated attribute SynchronizeGuid.
     * @return the SynchronizeGuid
     */
    public String getSynchronizeGuid() {
        return (String)getAttributeInternal(SYNCHRONIZEGUID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute SynchronizeGuid.
     * @param value value to set the SynchronizeGuid
     */
    public void setSynchronizeGuid(String value) {
        setAttributeInternal(SYNCHRONIZEGUID, value);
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
     * Gets the attribute value for the calculated attribute SourceTargetName.
     * @return the SourceTargetName
     */
    public String getSourceTargetName() {
        return (String)getAttributeInternal(SOURCETARGETNAME);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute SourceTargetName.
     * @param value value to set the SourceTargetName
     */
    public void setSourceTargetName(String value) {
        setAttributeInternal(SOURCETARGETNAME, value);
    }

    /**
     * Gets the attribute value for the calculated attribute SourceTargetHost.
     * @return the SourceTargetHost
     */
    public String getSourceTargetHost() {
        return (String)getAttributeInternal(SOURCETARGETHOST);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute SourceTargetHost.
     * @param value value to set the SourceTargetHost
     */
    public void setSourceTargetHost(String value) {
        setAttributeInternal(SOURCETARGETHOST, value);
    }

    /**
     * Gets the attribute value for the calculated attribute SynchronizeEnabled.
     * @return the SynchronizeEnabled
     */
    public Boolean getSynchronizeEnabled() {
        return (Boolean)getAttributeInternal(SYNCHRONIZEENABLED);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute SynchronizeEnabled.
     * @param value value to set the SynchronizeEnabled
     */
    public void setSynchronizeEnabled(Boolean value) {
        setAttributeInternal(SYNCHRONIZEENABLED, value);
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
        // Only indexes from firstIndex up to, but not including, count are handled here; the
        // offset subtraction is zero today but keeps the lookup correct if firstIndex were ever
        // nonzero. Other indexes fall through to the framework.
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
        // Writes in range are dispatched to the typed setter, which casts the value first, so a
        // mismatched type raises ClassCastException before anything is stored.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            // This return prevents the same value from being handed to the superclass a second
            // time after the typed setter has stored it.
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
