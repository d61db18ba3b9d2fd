package oracle.sysman.ssa.taas.model.agent.entity;

import oracle.jbo.Key;
import oracle.jbo.domain.Date;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;

/*******************************************************************************
 CAUTION: Do not modify this file unless you know what you are doing.
          Unexpected results may occur if the code is changed errorneously. 
*******************************************************************************/
public class AgentInstancePropsEOImpl extends EMEntityImpl {
    //////////////////////////  Static variables  ///////////////////////////////////////////
    private static EMEntityDefImpl mDefinitionObject;


    //////////////////////////  Attribute Zero-Based Logical-Index handles  /////////////////////////////////
    public static final int AGENTINSTANCEID = AttributesEnum.AgentInstanceId.index();
    /**
     * Same scheme as the parent entity: index is firstIndex plus ordinal, so enum order must match
     * the definition.
     */
    public static final int ENCRYPTED = AttributesEnum.Encrypted.index();
    public static final int PROPNAME = AttributesEnum.PropName.index();
    public static final int PROPTYPE = AttributesEnum.PropType.index();
    public static final int PROPVALUESTR = AttributesEnum.PropValueStr.index();
    public static final int PROPVALUEDATE = AttributesEnum.PropValueDate.index();
    public static final int PROPVALUENUMBER = AttributesEnum.PropValueNumber.index();
    public static final int AGENTINSTANCE = AttributesEnum.AgentInstance.index();

    //This enum represents logical attributes which is used to access the attribute value using index .
    public enum AttributesEnum {
        AgentInstanceId {
            public Object get(AgentInstancePropsEOImpl obj) {
                return obj.getAgentInstanceId();
            }

            public void put(AgentInstancePropsEOImpl obj, Object value) {
                obj.setAgentInstanceId((oracle.jbo.domain.Number) value);
            }
        }

        ,
        Encrypted {
            public Object get(AgentInstancePropsEOImpl obj) {
                return obj.getEncrypted();
            }

            public void put(AgentInstancePropsEOImpl obj, Object value) {
                obj.setEncrypted((oracle.jbo.domain.Number) value);
            }
        }

        ,
        PropName {
            public Object get(AgentInstancePropsEOImpl obj) {
                return obj.getPropName();
            }

            public void put(AgentInstancePropsEOImpl obj, Object value) {
                obj.setPropName((String) value);
            }
        }

        ,
        PropType {
            public Object get(AgentInstancePropsEOImpl obj) {
                return obj.getPropType();
            }

            public void put(AgentInstancePropsEOImpl obj, Object value) {
                obj.setPropType((oracle.jbo.domain.Number) value);
            }
        }

        ,
        PropValueStr {
            public Object get(AgentInstancePropsEOImpl obj) {
                return obj.getPropValueStr();
            }

            public void put(AgentInstancePropsEOImpl obj, Object value) {
                obj.setPropValueStr((String) value);
            }
        }

        ,
        PropValueDate {
            public Object get(AgentInstancePropsEOImpl obj) {
                return obj.getPropValueDate();
            }

            public void put(AgentInstancePropsEOImpl obj, Object value) {
                obj.setPropValueDate((Date) value);
            }
        }

        ,
        PropValueNumber {
            public Object get(AgentInstancePropsEOImpl obj) {
                return obj.getPropValueNumber();
            }

            public void put(AgentInstancePropsEOImpl obj, Object value) {
                obj.setPropValueNumber((oracle.jbo.domain.Number) value);
            }
        }

        ,
        AgentInstance {
            public Object get(AgentInstancePropsEOImpl obj) {
                return obj.getAgentInstance();
            }

            public void put(AgentInstancePropsEOImpl obj, Object value) {
                // Assigning the parent entity here sets the owning agent instance for this
                // property row.
                obj.setAgentInstance((AgentInstanceEOImpl) value);
            }
        };
        private static AttributesEnum[] vals = null;
        /**
         * Eight constants give indexes 0 through 7, with count() returning 8.
         */
        private static int firstIndex = 0;

        public abstract Object get(AgentInstancePropsEOImpl object);

        public abstract void put(AgentInstancePropsEOImpl object, Object value);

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
    public AgentInstancePropsEOImpl() {
    }

    /**Gets the attribute value for the calculated attribute AgentInstanceId.
     @return the AgentInstanceId
     */
    public oracle.jbo.domain.Number getAgentInstanceId() {
        return (oracle.jbo.domain.Number) getAttributeInternal(AGENTINSTANCEID);
    }

    /**Sets <code>value</code> as attribute value for AgentInstanceId.
     @param value value to set the AgentInstanceId
     */
    public void setAgentInstanceId(oracle.jbo.domain.Number value) {
        setAttributeInternal(AGENTINSTANCEID, value);
    }

    /**Gets the attribute value for the calculated attribute Encrypted.
     @return the Encrypted
     */
    public oracle.jbo.domain.Number getEncrypted() {
        return (oracle.jbo.domain.Number) getAttributeInternal(ENCRYPTED);
    }

    /**Sets <code>value</code> as attribute value for Encrypted.
     @param value value to set the Encrypted
     */
    public void setEncrypted(oracle.jbo.domain.Number value) {
        setAttributeInternal(ENCRYPTED, value);
    }

    /**Gets the attribute value for the calculated attribute PropName.
     @return the PropName
     */
    public String getPropName() {
        return (String) getAttributeInternal(PROPNAME);
    }

    /**Sets <code>value</code> as attribute value for PropName.
     @param value value to set the PropName
     */
    public void setPropName(String value) {
        setAttributeInternal(PROPNAME, value);
    }

    /**Gets the attribute value for the calculated attribute PropType.
     @return the PropType
     */
    public oracle.jbo.domain.Number getPropType() {
        return (oracle.jbo.domain.Number) getAttributeInternal(PROPTYPE);
    }

    /**Sets <code>value</code> as attribute value for PropType.
     @param value value to set the PropType
     */
    public void setPropType(oracle.jbo.domain.Number value) {
        setAttributeInternal(PROPTYPE, value);
    }

    /**Gets the attribute value for the calculated attribute PropValueStr.
     @return the PropValueStr
     */
    public String getPropValueStr() {
        return (String) getAttributeInternal(PROPVALUESTR);
    }

    /**Sets <code>value</code> as attribute value for PropValueStr.
     @param value value to set the PropValueStr
     */
    public void setPropValueStr(String value) {
        setAttributeInternal(PROPVALUESTR, value);
    }

    /**Gets the attribute value for the calculated attribute PropValueDate.
     @return the PropValueDate
     */
    public Date getPropValueDate() {
        return (Date) getAttributeInternal(PROPVALUEDATE);
    }

    /**Sets <code>value</code> as attribute value for PropValueDate.
     @param value value to set the PropValueDate
     */
    public void setPropValueDate(Date value) {
        setAttributeInternal(PROPVALUEDATE, value);
    }

    /**Gets the attribute value for the calculated attribute PropValueNumber.
     @return the PropValueNumber
     */
    public oracle.jbo.domain.Number getPropValueNumber() {
        return (oracle.jbo.domain.Number) getAttributeInternal(PROPVALUENUMBER);
    }

    /**Sets <code>value</code> as attribute value for PropValueNumber.
     @param value value to set the PropValueNumber
     */
    public void setPropValueNumber(oracle.jbo.domain.Number value) {
        setAttributeInternal(PROPVALUENUMBER, value);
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
        // Indexes outside the enum range are left to the superclass.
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


    /**Gets the AgentInstance for this AgentInstanceProps.
     * @return the AgentInstance
     */
    public AgentInstanceEOImpl getAgentInstance() {
        return (AgentInstanceEOImpl) getAttributeInternal(AGENTINSTANCE);
    }

    /**Sets <code>value</code> as the AgentInstance for this AgentInstanceProps.
     @param value value to set the AgentInstance
     */
    public void setAgentInstance(AgentInstanceEOImpl value) {
        setAttributeInternal(AGENTINSTANCE, value);
    }



    /**
     * @param agentInstanceId key constituent
     *  
     * @param propName key constituent
     *  
     * @return the oracle.jbo.Key object based on given key constituents
     */
    public static Key createPrimaryKey(oracle.jbo.domain.Number agentInstanceId,
                                       String propName) {
        // A property row is keyed by its owning agent instance id plus the property name, so a
        // name can appear only once per instance.
        return new Key(new Object[] { agentInstanceId, propName });
    }

    /**This is the EM definition object for the EM entity object AgentInstancePropsEO
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // Resolved lazily and cached under the class lock, as for the parent entity.
        if (mDefinitionObject == null) {
            mDefinitionObject = (EMEntityDefImpl) EntityDefImpl.findDefObject("oracle.sysman.ssa.taas.model.agent.entity.AgentInstancePropsEO");
        }
        return mDefinitionObject;
    }

}
