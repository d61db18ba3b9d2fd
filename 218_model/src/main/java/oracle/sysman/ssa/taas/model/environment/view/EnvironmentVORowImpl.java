package oracle.sysman.ssa.taas.model.environment.view;

import oracle.jbo.RowIterator;
import oracle.jbo.domain.DBSequence;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.ssa.taas.model.setup.eo.ApplicationEOImpl;

/**
 * View row that joins three entity usages (environment, application, source type) and exposes
 * their attributes by index; every index is derived from AttributesEnum order, so that enum is the
 * single source of attribute positions.
 */
public class EnvironmentVORowImpl extends EMViewRowImpl {

    /**
     * The declaration order of these constants must match the attribute order of the view
     * definition, because index() is firstIndex plus ordinal; inserting or reordering a constant
     * shifts every later index and the generic dispatch would read or write the wrong attribute.
     */
    public enum AttributesEnum {
        CreatedBy {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getCreatedBy();
            }

            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setCreatedBy((String) value);
            }
        },
        CreationDate {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getCreationDate();
            }

            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setCreationDate((EMDate) value);
            }
        },
        EnvAppId {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getEnvAppId();
            }

            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setEnvAppId((Number) value);
            }
        },
        EnvGuid {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getEnvGuid();
            }

            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setEnvGuid((Raw) value);
            }
        },
        EnvId {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getEnvId();
            }

            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setEnvId((DBSequence) value);
            }
        },
        EnvName {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getEnvName();
            }

            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setEnvName((String) value);
            }
        },
        EnvSourceTypeId {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getEnvSourceTypeId();
            }

            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setEnvSourceTypeId((Number) value);
            }
        },
        Source {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getSource();
            }

            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setSource((String) value);
            }
        },
        EnvStatus {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getEnvStatus();
            }

            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setEnvStatus((Number) value);
            }
        },
        EnvAppName {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getEnvAppName();
            }

            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setEnvAppName((String) value);
            }
        },
        EnvSourceTypeName {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getEnvSourceTypeName();
            }

            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setEnvSourceTypeName((String) value);
            }
        },
        EnvAppId1 {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getEnvAppId1();
            }

            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setEnvAppId1((Number) value);
            }
        },
        EnvSourceTypeId1 {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getEnvSourceTypeId1();
            }

            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setEnvSourceTypeId1((Number) value);
            }
        },
        EnvAppStatus {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getEnvAppStatus();
            }

            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setEnvAppStatus((Number) value);
            }
        },
        /**
         * Accessor attribute for the detail rows; put bypasses a typed setter and writes the slot
         * directly through its own index.
         */
        EnvPropsToEnv {
            public Object get(EnvironmentVORowImpl obj) {
                return obj.getEnvPropsToEnv();
            }

            public void put(EnvironmentVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        };
        /**
         * Filled on first use by staticValues(); the lazy check is not synchronized, but
         * concurrent callers can at worst each build an equal array.
         */
        private static EnvironmentVORowImpl.AttributesEnum[] vals = null;
        /**
         * Zero means the first constant maps to attribute index 0; with 15 constants the valid
         * range is 0 to 14.
         */
        private static int firstIndex = 0;

        public abstract Object get(EnvironmentVORowImpl object);

        public abstract void put(EnvironmentVORowImpl object, Object value);

        /**
         * Example: with firstIndex 0, EnvName has ordinal 5 and so index 5.
         */
        public int index() {
            return firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * Exclusive upper bound for this class's indexes, 0 + 15 = 15 here; indexes at or above it
         * belong to the superclass.
         */
        public static int count() {
            return (firstIndex() + staticValues().length);
        }

        /**
         * Caches values() because each call to values() returns a new array copy, and dispatch
         * calls this on every attribute access.
         */
        public static EnvironmentVORowImpl.AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = EnvironmentVORowImpl.AttributesEnum.values();
            }
            return vals;
        }
    }

    /**
     * These constants are computed once at class load from enum order, so they follow any reorder
     * of AttributesEnum automatically but never match a hand-written number.
     */
    public static final int CREATEDBY = AttributesEnum.CreatedBy.index();
    public static final int CREATIONDATE = AttributesEnum.CreationDate.index();
    public static final int ENVAPPID = AttributesEnum.EnvAppId.index();
    public static final int ENVGUID = AttributesEnum.EnvGuid.index();
    public static final int ENVID = AttributesEnum.EnvId.index();
    public static final int ENVNAME = AttributesEnum.EnvName.index();
    public static final int ENVSOURCETYPEID = AttributesEnum.EnvSourceTypeId.index();
    public static final int SOURCE = AttributesEnum.Source.index();
    public static final int ENVSTATUS = AttributesEnum.EnvStatus.index();
    public static final int ENVAPPNAME = AttributesEnum.EnvAppName.index();
    public static final int ENVSOURCETYPENAME = AttributesEnum.EnvSourceTypeName.index();
    public static final int ENVAPPID1 = AttributesEnum.EnvAppId1.index();
    public static final int ENVSOURCETYPEID1 = AttributesEnum.EnvSourceTypeId1.index();
    public static final int ENVAPPSTATUS = AttributesEnum.EnvAppStatus.index();
    public static final int ENVPROPSTOENV = AttributesEnum.EnvPropsToEnv.index();

    /**
     * This is the default constructor (do not remove).
     */
    public EnvironmentVORowImpl() {
    }

    /**
     * Entity usage 0 of this row; the positions 0, 1 and 2 follow the order in which the view
     * joins its entity usages.
     */
    public EMEntityImpl getEnvironmentEO() {
        return (EMEntityImpl) getEntity(0);
    }

    /**
     * The cast assumes usage 1 is backed by ApplicationEOImpl; a different entity there fails with
     * ClassCastException.
     */
    public ApplicationEOImpl getApplicationEO() {
        return (ApplicationEOImpl) getEntity(1);
    }

    public EMEntityImpl getEnvSourceTypeEO() {
        return (EMEntityImpl) getEntity(2);
    }

    /**
     * Gets the attribute value for the calculated attribute createdBy.
     * @return the createdBy
     */
    public String getCreatedBy() {
        return (String) getAttributeInternal(CREATEDBY);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute createdBy.
     * @param value value to set the createdBy
     */
    public void setCreatedBy(String value) {
        setAttributeInternal(CREATEDBY, value);
    }

    /**
     * Gets the attribute value for the calculated attribute creationDate.
     * @return the creationDate
     */
    public EMDate getCreationDate() {
        return (EMDate) getAttributeInternal(CREATIONDATE);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute creationDate.
     * @param value value to set the creationDate
     */
    public void setCreationDate(EMDate value) {
        setAttributeInternal(CREATIONDATE, value);
    }

    /**
     * Gets the attribute value for AppId using the alias name EnvAppId.
     * @return the environment's application id 
     */
    public Number getEnvAppId() {
        return (Number) getAttributeInternal(ENVAPPID);
    }

    /**
     * Sets <code>value</code> as the attribute value for AppId using the alias name EnvAppId.
     * @param value value to set the  AppId
     */
    public void setEnvAppId(Number value) {
        setAttributeInternal(ENVAPPID, value);
    }

    /**
     * Gets the attribute value for Guid using the alias name EnvGuid.
     * @return the environment's guid
     */
    public Raw getEnvGuid() {
        return (Raw) getAttributeInternal(ENVGUID);
    }

    /**
     * Sets <code>value</code> as the attribute value for Guid using the alias name EnvGuid.
     * @param value value to set the  Guid
     */
    public void setEnvGuid(Raw value) {
        setAttributeInternal(ENVGUID, value);
    }

    /**
     * Gets the attribute value for Id using the alias name EnvId.
     * @return the environment's id
     */
    public DBSequence getEnvId() {
        return (DBSequence) getAttributeInternal(ENVID);
    }

    /**
     * Sets <code>value</code> as the attribute value for Id using the alias name EnvId.
     * @param value value to set the  Id
     */
    public void setEnvId(DBSequence value) {
        setAttributeInternal(ENVID, value);
    }

    /**
     * Gets the attribute value for Name using the alias name EnvName.
     * @return the environment's name
     */
    public String getEnvName() {
        return (String) getAttributeInternal(ENVNAME);
    }

    /**
     * Sets <code>value</code> as the attribute value for Name using the alias name EnvName.
     * @param value value to set the  Name
     */
    public void setEnvName(String value) {
        setAttributeInternal(ENVNAME, value);
    }

    /**
     * Gets the attribute value for SourceTypeId using the alias name EnvSourceTypeId.
     * @return the environment's source type id
     */
    public Number getEnvSourceTypeId() {
        return (Number) getAttributeInternal(ENVSOURCETYPEID);
    }

    /**
     * Sets <code>value</code> as the attribute value for SourceTypeId using the alias name EnvSourceTypeId.
     * @param value value to set the  SourceTypeId
     */
    public void setEnvSourceTypeId(Number value) {
        setAttributeInternal(ENVSOURCETYPEID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute source.
     * @return the source
     */
    public String getSource() {
        return (String) getAttributeInternal(SOURCE);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute source.
     * @param value value to set the source
     */
    public void setSource(String value) {
        setAttributeInternal(SOURCE, value);
    }

    /**
     * Gets the attribute value for Status using the alias name EnvStatus.
     * @return the environment's status
     */
    public Number getEnvStatus() {
        return (Number) getAttributeInternal(ENVSTATUS);
    }

    /**
     * Sets <code>value</code> as the attribute value for Status using the alias name EnvStatus.
     * @param value value to set the  Status
     */
    public void setEnvStatus(Number value) {
        setAttributeInternal(ENVSTATUS, value);
    }

    /**
     * Gets the attribute value for Name using the alias name EnvAppName.
     * @return the application's name
     */
    public String getEnvAppName() {
        return (String) getAttributeInternal(ENVAPPNAME);
    }

    /**
     * Sets <code>value</code> as the attribute value for Name using the alias name EnvAppName.
     * @param value value to set the  Name
     */
    public void setEnvAppName(String value) {
        setAttributeInternal(ENVAPPNAME, value);
    }

    /**
     * Gets the attribute value for Name using the alias name EnvSourceTypeName.
     * @return the source type name
     */
    public String getEnvSourceTypeName() {
        return (String) getAttributeInternal(ENVSOURCETYPENAME);
    }

    /**
     * Sets <code>value</code> as the attribute value for Name using the alias name EnvSourceTypeName.
     * @param value value to set the  Name
     */
    public void setEnvSourceTypeName(String value) {
        setAttributeInternal(ENVSOURCETYPENAME, value);
    }

    /**
     * Gets the attribute value for Id using the alias name EnvAppId1.
     * @return the application's id
     */
    public Number getEnvAppId1() {
        return (Number) getAttributeInternal(ENVAPPID1);
    }

    /**
     * Sets <code>value</code> as the attribute value for Id using the alias name EnvAppId1.
     * @param value value to set the  Id
     */
    public void setEnvAppId1(Number value) {
        setAttributeInternal(ENVAPPID1, value);
    }

    /**
     * Gets the attribute value for SourceTypeId using the alias name EnvSourceTypeId1.
     * @return the source type id
     */
    public Number getEnvSourceTypeId1() {
        return (Number) getAttributeInternal(ENVSOURCETYPEID1);
    }

    /**
     * Sets <code>value</code> as the attribute value for SourceTypeId using the alias name EnvSourceTypeId1.
     * @param value value to set the  SourceTypeId
     */
    public void setEnvSourceTypeId1(Number value) {
        setAttributeInternal(ENVSOURCETYPEID1, value);
    }

    /**
     * Gets the attribute value for Status using the alias name EnvAppStatus.
     * @return the application's status
     */
    public Number getEnvAppStatus() {
        return (Number) getAttributeInternal(ENVAPPSTATUS);
    }

    /**
     * Sets <code>value</code> as the attribute value for Status using the alias name EnvAppStatus.
     * @param value value to set the  Status
     */
    public void setEnvAppStatus(Number value) {
        setAttributeInternal(ENVAPPSTATUS, value);
    }

    /**
     * @return the associated RowIterator.
     */
    public RowIterator getEnvPropsToEnv() {
        // Returns the rows linked through the EnvPropsToEnv accessor rather than a stored column
        // value.
        return (RowIterator) getAttributeInternal(ENVPROPSTOENV);
    }

    /**
     * @return the associated RowIterator.
     */
    public RowIterator getEnvironmentProperties() {
        return getEnvPropsToEnv();
    }

    /**
     * Dispatches attribute reads to the typed accessors of AttributesEnum.
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Only indexes in [firstIndex, count) are handled here; anything outside falls through to
        // the superclass, so an index past the last constant never throws ArrayIndexOutOfBounds.
        if (index >= EnvironmentVORowImpl.AttributesEnum.firstIndex() && index < EnvironmentVORowImpl.AttributesEnum.count()) {
            // Subtracting firstIndex turns the attribute index back into an ordinal, e.g. index 9
            // with firstIndex 0 selects EnvAppName.
            return EnvironmentVORowImpl.AttributesEnum.staticValues()[index - EnvironmentVORowImpl.AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * Dispatches attribute writes to the typed accessors of AttributesEnum.
     */
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        // Same bounds as the read path, so reads and writes dispatch to the same constant for a
        // given index.
        if (index >= EnvironmentVORowImpl.AttributesEnum.firstIndex() && index < EnvironmentVORowImpl.AttributesEnum.count()) {
            // The put cast throws ClassCastException if the value's type differs from the
            // attribute's typed setter.
            EnvironmentVORowImpl.AttributesEnum.staticValues()[index - EnvironmentVORowImpl.AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
