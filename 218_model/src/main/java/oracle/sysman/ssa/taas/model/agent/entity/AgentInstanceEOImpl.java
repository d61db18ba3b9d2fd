package oracle.sysman.ssa.taas.model.agent.entity;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.DBSequence;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;

/*******************************************************************************
 CAUTION: Do not modify this file unless you know what you are doing.
          Unexpected results may occur if the code is changed errorneously. 
*******************************************************************************/
public class AgentInstanceEOImpl extends EMEntityImpl {
    //////////////////////////  Static variables  ///////////////////////////////////////////
    private static EMEntityDefImpl mDefinitionObject;


    //////////////////////////  Attribute Zero-Based Logical-Index handles  /////////////////////////////////
    public static final int AGENTINSTANCEID = AttributesEnum.AgentInstanceId.index();
    /**
     * Each constant equals firstIndex plus the enum ordinal, so reordering enum constants shifts
     * these indexes and must match the attribute order in the entity definition.
     */
    public static final int ASSEMBLYINSTANCEREQUESTID = AttributesEnum.AssemblyInstanceRequestId.index();
    public static final int ASSEMBLYINSTANCENAME = AttributesEnum.AssemblyInstanceName.index();
    public static final int DEPLOYMENTPLANURN = AttributesEnum.DeploymentplanUrn.index();
    public static final int TESTDRVINSTID = AttributesEnum.TestDrvInstId.index();
    public static final int USAGEID = AttributesEnum.UsageId.index();
    public static final int CREATIONDATE = AttributesEnum.CreationDate.index();
    public static final int STATUS = AttributesEnum.Status.index();
    public static final int AGENTINSTANCEPROPS = AttributesEnum.AgentInstanceProps.index();

    //This enum represents logical attributes which is used to access the attribute value using index .
    public enum AttributesEnum {
        AgentInstanceId {
            public Object get(AgentInstanceEOImpl obj) {
                return obj.getAgentInstanceId();
            }

            public void put(AgentInstanceEOImpl obj, Object value) {
                obj.setAgentInstanceId((DBSequence) value);
            }
        }

        ,
        AssemblyInstanceRequestId {
            public Object get(AgentInstanceEOImpl obj) {
                return obj.getAssemblyInstanceRequestId();
            }

            public void put(AgentInstanceEOImpl obj, Object value) {
                obj.setAssemblyInstanceRequestId((oracle.jbo.domain.Number) value);
            }
        }

        ,
        AssemblyInstanceName {
            public Object get(AgentInstanceEOImpl obj) {
                return obj.getAssemblyInstanceName();
            }

            public void put(AgentInstanceEOImpl obj, Object value) {
                obj.setAssemblyInstanceName((String) value);
            }
        }

        ,
        DeploymentplanUrn {
            public Object get(AgentInstanceEOImpl obj) {
                return obj.getDeploymentplanUrn();
            }

            public void put(AgentInstanceEOImpl obj, Object value) {
                obj.setDeploymentplanUrn((String) value);
            }
        }

        ,
        TestDrvInstId {
            public Object get(AgentInstanceEOImpl obj) {
                return obj.getTestDrvInstId();
            }

            public void put(AgentInstanceEOImpl obj, Object value) {
                obj.setTestDrvInstId((oracle.jbo.domain.Number) value);
            }
        }

        ,
        UsageId {
            public Object get(AgentInstanceEOImpl obj) {
                return obj.getUsageId();
            }

            public void put(AgentInstanceEOImpl obj, Object value) {
                obj.setUsageId((oracle.jbo.domain.Number) value);
            }
        }

        ,
        CreationDate {
            public Object get(AgentInstanceEOImpl obj) {
                return obj.getCreationDate();
            }

            public void put(AgentInstanceEOImpl obj, Object value) {
                // CreationDate has no public setter, so writes go through setAttributeInternal
                // directly.
                obj.setAttributeInternal(index(), value);
            }
        }

        ,
        Status {
            public Object get(AgentInstanceEOImpl obj) {
                return obj.getStatus();
            }

            public void put(AgentInstanceEOImpl obj, Object value) {
                obj.setStatus((oracle.jbo.domain.Number) value);
            }
        }

        ,
        AgentInstanceProps {
            public Object get(AgentInstanceEOImpl obj) {
                return obj.getAgentInstanceProps();
            }

            public void put(AgentInstanceEOImpl obj, Object value) {
                // The props accessor is a row iterator with no typed setter; writes use the raw
                // attribute slot.
                obj.setAttributeInternal(index(), value);
            }
        };
        /**
         * Cached on first use by staticValues; the unsynchronized check at worst builds the same
         * array twice.
         */
        private static AttributesEnum[] vals = null;
        /**
         * Attributes start at logical index 0; with nine constants count() is 9, covering indexes
         * 0 through 8.
         */
        private static int firstIndex = 0;

        public abstract Object get(AgentInstanceEOImpl object);

        public abstract void put(AgentInstanceEOImpl object, Object value);

        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        public static int count() {
            return (firstIndex() + staticValues().length);
        }

        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }


    /**This is the default constructor (do not remove).
     */
    public AgentInstanceEOImpl() {
    }

    /**Gets the attribute value for the calculated attribute AgentInstanceId.
     @return the AgentInstanceId
     */
    public DBSequence getAgentInstanceId() {
        return (DBSequence) getAttributeInternal(AGENTINSTANCEID);
    }

    /**Sets <code>value</code> as attribute value for AgentInstanceId.
     @param value value to set the AgentInstanceId
     */
    public void setAgentInstanceId(DBSequence value) {
        setAttributeInternal(AGENTINSTANCEID, value);
    }

    /**Gets the attribute value for the calculated attribute AssemblyInstanceRequestId.
     @return the AssemblyInstanceRequestId
     */
    public oracle.jbo.domain.Number getAssemblyInstanceRequestId() {
        return (oracle.jbo.domain.Number) getAttributeInternal(ASSEMBLYINSTANCEREQUESTID);
    }

    /**Sets <code>value</code> as attribute value for AssemblyInstanceRequestId.
     @param value value to set the AssemblyInstanceRequestId
     */
    public void setAssemblyInstanceRequestId(oracle.jbo.domain.Number value) {
        setAttributeInternal(ASSEMBLYINSTANCEREQUESTID, value);
    }

    /**Gets the attribute value for the calculated attribute AssemblyInstanceName.
     @return the AssemblyInstanceName
     */
    public String getAssemblyInstanceName() {
        return (String) getAttributeInternal(ASSEMBLYINSTANCENAME);
    }

    /**Sets <code>value</code> as attribute value for AssemblyInstanceName.
     @param value value to set the AssemblyInstanceName
     */
    public void setAssemblyInstanceName(String value) {
        setAttributeInternal(ASSEMBLYINSTANCENAME, value);
    }

    /**Gets the attribute value for the calculated attribute DeploymentplanUrn.
     @return the DeploymentplanUrn
     */
    public String getDeploymentplanUrn() {
        return (String) getAttributeInternal(DEPLOYMENTPLANURN);
    }

    /**Sets <code>value</code> as attribute value for DeploymentplanUrn.
     @param value value to set the DeploymentplanUrn
     */
    public void setDeploymentplanUrn(String value) {
        setAttributeInternal(DEPLOYMENTPLANURN, value);
    }

    /**Gets the attribute value for the calculated attribute TestDrvInstId.
     @return the TestDrvInstId
     */
    public oracle.jbo.domain.Number getTestDrvInstId() {
        return (oracle.jbo.domain.Number) getAttributeInternal(TESTDRVINSTID);
    }

    /**Sets <code>value</code> as attribute value for TestDrvInstId.
     @param value value to set the TestDrvInstId
     */
    public void setTestDrvInstId(oracle.jbo.domain.Number value) {
        setAttributeInternal(TESTDRVINSTID, value);
    }

    /**Gets the attribute value for the calculated attribute UsageId.
     @return the UsageId
     */
    public oracle.jbo.domain.Number getUsageId() {
        return (oracle.jbo.domain.Number) getAttributeInternal(USAGEID);
    }

    /**Sets <code>value</code> as attribute value for UsageId.
     @param value value to set the UsageId
     */
    public void setUsageId(oracle.jbo.domain.Number value) {
        setAttributeInternal(USAGEID, value);
    }

    /**Gets the attribute value for the calculated attribute Status.
     @return the Status
     */
    public oracle.jbo.domain.Number getStatus() {
        return (oracle.jbo.domain.Number) getAttributeInternal(STATUS);
    }

    /**Sets <code>value</code> as attribute value for Status.
     @param value value to set the Status
     */
    public void setStatus(oracle.jbo.domain.Number value) {
        setAttributeInternal(STATUS, value);
    }

    /**Gets the attribute value for the calculated attribute CreationDate.
     @return the CreationDate
     */
    public EMDate getCreationDate() {
        return (EMDate) getAttributeInternal(CREATIONDATE);
    }

    /**getAttrInvokeAccessor: generated method. Do not modify.
     * @param index the index identifying the attribute
     * @param attrDef the attribute
     * @return the attribute value
     * @throws Exception
     @dgen OBJECT_ATTR_ACCESSORS
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Indexes inside [firstIndex, count) are dispatched through the enum; anything else falls
        // through to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**setAttrInvokeAccessor: generated method. Do not modify.
     * @param index the index identifying the attribute
     * @param value the value to assign to the attribute
     * @param attrDef the attribute
     * @throws Exception
     @dgen OBJECT_ATTR_ACCESSORS
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }


    /**Gets the AgentInstanceProps for this AgentInstance.
     * @return the AgentInstanceProps
     */
    public RowIterator getAgentInstanceProps() {
        return (RowIterator) getAttributeInternal(AGENTINSTANCEPROPS);
    }


    /**
     * @param agentInstanceId key constituent
     *  
     * @return the oracle.jbo.Key object based on given key constituents
     */
    public static Key createPrimaryKey(DBSequence agentInstanceId) {
        // The primary key is the single sequence-generated id.
        return new Key(new Object[] { agentInstanceId });
    }

    /**This is the EM definition object for the EM entity object AgentInstanceEO
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // Lazily resolved once and then reused; the method is synchronized so only one lookup
        // result is stored.
        if (mDefinitionObject == null) {
            mDefinitionObject = (EMEntityDefImpl) EntityDefImpl.findDefObject("oracle.sysman.ssa.taas.model.agent.entity.AgentInstanceEO");
        }
        return mDefinitionObject;
    }

}
