package oracle.sysman.ssa.taas.model.agent.view;

import oracle.jbo.RowIterator;
import oracle.jbo.domain.DBSequence;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.ssa.taas.model.agent.entity.AgentInstanceEOImpl;

/**
 * One record in AgentInstance table
 */
public class AgentInstanceVORowImpl extends EMViewRowImpl {
    /**
     * AttributesEnum: enum for identifying attributes and accessors.
     */
    public enum AttributesEnum {
        AgentInstanceId {
            public Object get(AgentInstanceVORowImpl obj) {
                return obj.getAgentInstanceId();
            }

            public void put(AgentInstanceVORowImpl obj, Object value) {
                obj.setAgentInstanceId((DBSequence) value);
            }
        }
        ,
        AssemblyInstanceRequestId {
            public Object get(AgentInstanceVORowImpl obj) {
                return obj.getAssemblyInstanceRequestId();
            }

            public void put(AgentInstanceVORowImpl obj, Object value) {
                obj.setAssemblyInstanceRequestId((oracle.jbo.domain.Number) value);
            }
        }
        ,
        AssemblyInstanceName {
            public Object get(AgentInstanceVORowImpl obj) {
                return obj.getAssemblyInstanceName();
            }

            public void put(AgentInstanceVORowImpl obj, Object value) {
                obj.setAssemblyInstanceName((String) value);
            }
        }
        ,
        DeploymentplanUrn {
            public Object get(AgentInstanceVORowImpl obj) {
                return obj.getDeploymentplanUrn();
            }

            public void put(AgentInstanceVORowImpl obj, Object value) {
                obj.setDeploymentplanUrn((String) value);
            }
        }
        ,
        TestDrvInstId {
            public Object get(AgentInstanceVORowImpl obj) {
                return obj.getTestDrvInstId();
            }

            public void put(AgentInstanceVORowImpl obj, Object value) {
                obj.setTestDrvInstId((oracle.jbo.domain.Number) value);
            }
        }
        ,
        UsageId {
            public Object get(AgentInstanceVORowImpl obj) {
                return obj.getUsageId();
            }

            public void put(AgentInstanceVORowImpl obj, Object value) {
                obj.setUsageId((oracle.jbo.domain.Number) value);
            }
        }
        ,
        Status {
            public Object get(AgentInstanceVORowImpl obj) {
                return obj.getStatus();
            }

            public void put(AgentInstanceVORowImpl obj, Object value) {
                obj.setStatus((oracle.jbo.domain.Number) value);
            }
        }
        ,
        CreationDate {
            public Object get(AgentInstanceVORowImpl obj) {
                return obj.getCreationDate();
            }

            public void put(AgentInstanceVORowImpl obj, Object value) {
                obj.setCreationDate((EMDate) value);
            }
        }
        ,
        AgentInstanceProps {
            public Object get(AgentInstanceVORowImpl obj) {
                return obj.getAgentInstanceProps();
            }

            public void put(AgentInstanceVORowImpl obj, Object value) {
                // AgentInstanceProps has no typed setter, so the value goes straight to
                // setAttributeInternal at this constant's own index.
                obj.setAttributeInternal(index(), value);
            }
        }
        /**
         * Attribute indexes come from declaration order: each constant's index() is firstIndex
         * plus its ordinal, so reordering, inserting or removing a constant shifts every index and
         * the static index constants of the row class.
         */
        ;
        private static AttributesEnum[] vals = null;
        /**
         * Zero means the first constant maps to attribute index 0; with a nonzero value, say 2,
         * AgentInstanceId would sit at 2 and AgentInstanceProps at 10.
         */
        private static int firstIndex = 0;

        public abstract Object get(AgentInstanceVORowImpl object);

        public abstract void put(AgentInstanceVORowImpl object, Object value);

        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * One past the last attribute index this enum handles: with firstIndex 0 and nine
         * constants this is 9, so the valid range is 0 to 8.
         */
        public static int count() {
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        /**
         * Caches the array so that dispatch does not build a new copy through values() on every
         * attribute read or write.
         */
        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }

    /**
     * These constants are fixed when the class loads and must line up with the attribute order the
     * framework uses for this row.
     */
    public static final int AGENTINSTANCEID = AttributesEnum.AgentInstanceId.index();

    public static final int ASSEMBLYINSTANCEREQUESTID = AttributesEnum.AssemblyInstanceRequestId.index();

    public static final int ASSEMBLYINSTANCENAME = AttributesEnum.AssemblyInstanceName.index();

    public static final int DEPLOYMENTPLANURN = AttributesEnum.DeploymentplanUrn.index();

    public static final int TESTDRVINSTID = AttributesEnum.TestDrvInstId.index();

    public static final int USAGEID = AttributesEnum.UsageId.index();

    public static final int STATUS = AttributesEnum.Status.index();

    public static final int CREATIONDATE = AttributesEnum.CreationDate.index();

    public static final int AGENTINSTANCEPROPS = AttributesEnum.AgentInstanceProps.index();

    /**
     * This is the default constructor.
     */
    public AgentInstanceVORowImpl() {
    }

    /**
     * Gets the AgentInstanceEO entity object backing this row.
     */
    public AgentInstanceEOImpl getAgentInstanceEO() {
        // The row is backed by a single entity, at index 0.
        return (AgentInstanceEOImpl) getEntity(0);
    }

    /**
     * Gets the attribute value for AgentInstanceId.
     * @return the AgentInstanceId
     */
    public DBSequence getAgentInstanceId() {
        return (DBSequence) getAttributeInternal(AGENTINSTANCEID);
    }

    /**
     * Sets <code>value</code> as the attribute value for AgentInstanceId.
     * @param value value to set the AgentInstanceId
     */
    public void setAgentInstanceId(DBSequence value) {
        setAttributeInternal(AGENTINSTANCEID, value);
    }

    /**
     * Gets the attribute value for AssemblyInstanceRequestId using the alias name AssemblyInstanceRequestId.
     * @return the assembly instance request ID
     */
    public oracle.jbo.domain.Number getAssemblyInstanceRequestId() {
        return (oracle.jbo.domain.Number) getAttributeInternal(ASSEMBLYINSTANCEREQUESTID);
    }

    /**
     * Sets <code>value</code> as attribute value for AssemblyInstanceRequestId using the alias name AssemblyInstanceRequestId.
     * @param value value to set the AssemblyInstanceRequestId
     */
    public void setAssemblyInstanceRequestId(oracle.jbo.domain.Number value) {
        setAttributeInternal(ASSEMBLYINSTANCEREQUESTID, value);
    }

    /**
     * Gets the attribute value for AssemblyInstanceName using the alias name AssemblyInstanceName.
     * @return the AssemblyInstanceName
     */
    public String getAssemblyInstanceName() {
        return (String) getAttributeInternal(ASSEMBLYINSTANCENAME);
    }

    /**
     * Sets <code>value</code> as attribute value for AssemblyInstanceName using the alias name AssemblyInstanceName.
     * @param value value to set the AssemblyInstanceName
     */
    public void setAssemblyInstanceName(String value) {
        setAttributeInternal(ASSEMBLYINSTANCENAME, value);
    }

    /**
     * Gets the attribute value for DeploymentplanUrn using the alias name DeploymentplanUrn.
     * @return the DeploymentplanUrn
     */
    public String getDeploymentplanUrn() {
        return (String) getAttributeInternal(DEPLOYMENTPLANURN);
    }

    /**
     * Sets <code>value</code> as attribute value for DeploymentplanUrn using the alias name DeploymentplanUrn.
     * @param value value to set the DeploymentplanUrn
     */
    public void setDeploymentplanUrn(String value) {
        setAttributeInternal(DEPLOYMENTPLANURN, value);
    }

    /**
     * Gets the attribute value for TestDrvInstId using the alias name TestDrvInstId.
     * @return the TestDrvInstId
     */
    public oracle.jbo.domain.Number getTestDrvInstId() {
        return (oracle.jbo.domain.Number) getAttributeInternal(TESTDRVINSTID);
    }

    /**
     * Sets <code>value</code> as attribute value for TestDrvInstId using the alias name TestDrvInstId.
     * @param value value to set the TestDrvInstId
     */
    public void setTestDrvInstId(oracle.jbo.domain.Number value) {
        setAttributeInternal(TESTDRVINSTID, value);
    }

    /**
     * Gets the attribute value for UsageId using the alias name UsageId.
     * @return the UsageId
     */
    public oracle.jbo.domain.Number getUsageId() {
        return (oracle.jbo.domain.Number) getAttributeInternal(USAGEID);
    }

    /**
     * Sets <code>value</code> as attribute value for UsageId using the alias name UsageId.
     * @param value value to set the UsageId
     */
    public void setUsageId(oracle.jbo.domain.Number value) {
        setAttributeInternal(USAGEID, value);
    }

    /**
     * Gets the attribute value for Status using the alias name Status.
     * @return the Status
     */
    public oracle.jbo.domain.Number getStatus() {
        return (oracle.jbo.domain.Number) getAttributeInternal(STATUS);
    }

    /**
     * Sets <code>value</code> as attribute value for Status using the alias name Status.
     * @param value value to set the Status
     */
    public void setStatus(oracle.jbo.domain.Number value) {
        setAttributeInternal(STATUS, value);
    }

    /**
     * Gets the attribute value for CreationDate using the alias name CreationDate.
     * @return the CreationDate
     */
    public EMDate getCreationDate() {
        return (EMDate) getAttributeInternal(CREATIONDATE);
    }

    /**
     * Sets <code>value</code> as attribute value for CreationDate using the alias name CreationDate.
     * @param value value to set the CreationDate
     */
    public void setCreationDate(EMDate value) {
        setAttributeInternal(CREATIONDATE, value);
    }

    /**
     * Gets the view accessor <code>RowIterator</code> AgentInstanceProps.
     */
    public RowIterator getAgentInstanceProps() {
        // Read-only accessor: the framework fills this attribute with a RowIterator over the
        // related property rows, not with a stored column value.
        return (RowIterator) getAttributeInternal(AGENTINSTANCEPROPS);
    }

    /**
     * getAttrInvokeAccessor: dispatches attribute reads to the typed getters.
     * @param index the index identifying the attribute
     * @param attrDef the attribute
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Indexes inside this enum's range go to the typed getter for that constant; any other
        // index is handled by the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        } else {
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    /**
     * setAttrInvokeAccessor: dispatches attribute writes to the typed setters.
     * @param index the index identifying the attribute
     * @param value the value to assign to the attribute
     * @param attrDef the attribute
     * @throws Exception
     */
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        // Writes within range go through the enum's put, which casts the value to the attribute's
        // type, so a value of the wrong type fails here with a ClassCastException.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        } else {
            super.setAttrInvokeAccessor(index, value, attrDef);
        }
    }
}
