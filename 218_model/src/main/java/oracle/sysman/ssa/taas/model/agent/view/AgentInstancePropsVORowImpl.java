package oracle.sysman.ssa.taas.model.agent.view;

import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.ssa.taas.model.agent.entity.AgentInstancePropsEOImpl;
import oracle.sysman.ssa.taas.model.base.IPropertyRow;

/**
 * View row for one agent instance property. The value is held in the string, date or number
 * column.
 */
public class AgentInstancePropsVORowImpl extends EMViewRowImpl implements IPropertyRow
{
    /**
     * The index constants come from the enum ordinals, so they follow the order in which the
     * constants are declared.
     */
    public static final int AGENTINSTANCEID = AttributesEnum.AgentInstanceId.index();
    public static final int ENCRYPTED = AttributesEnum.Encrypted.index();
    public static final int PROPNAME = AttributesEnum.PropName.index();
    public static final int PROPTYPE = AttributesEnum.PropType.index();
    public static final int PROPVALUESTR = AttributesEnum.PropValueStr.index();
    public static final int PROPVALUEDATE = AttributesEnum.PropValueDate.index();
    public static final int PROPVALUENUMBER = AttributesEnum.PropValueNumber.index();

    public AgentInstancePropsVORowImpl()
    {
    }

    public AgentInstancePropsEOImpl getAgentInstancePropsEO()
    {
        // The row rests on a single entity, kept at index 0.
        return (AgentInstancePropsEOImpl)getEntity(0);
    }

    /**
     * Gets the attribute value for AgentInstanceId using the alias name AgentInstanceId.
     * @return the AgentInstanceId
     */
    public Number getAgentInstanceId()
    {
        return (Number)getAttributeInternal(AGENTINSTANCEID);
    }

    /**
     * Sets <code>value</code> as the attribute value for AgentInstanceId.
     * @param value value to set the AgentInstanceId
     */
    public void setAgentInstanceId(Number value)
    {
        setAttributeInternal(AGENTINSTANCEID, value);
    }


    /**
     * Gets the attribute value for Encrypted using the alias name Encrypted.
     * @return the Encrypted
     */
    public Number getEncrypted()
    {
        return (Number)getAttributeInternal(ENCRYPTED);
    }

    /**
     * Sets <code>value</code> as the attribute value for Encrypted.
     * @param value value to set the Encrypted
     */
    public void setEncrypted(Number value)
    {
        setAttributeInternal(ENCRYPTED, value);
    }

    /**
     * Gets the attribute value for PropName using the alias name PropName.
     * @return the PropName
     */
    public String getPropName()
    {
        return (String)getAttributeInternal(PROPNAME);
    }

    /**
     * Sets <code>value</code> as the attribute value for PropName.
     * @param value value to set the PropName
     */
    public void setPropName(String value)
    {
        setAttributeInternal(PROPNAME, value);
    }

    /**
     * Gets the attribute value for PropType using the alias name PropType.
     * @return the PropType
     */
    public Number getPropType()
    {
        return (Number)getAttributeInternal(PROPTYPE);
    }

    /**
     * Sets <code>value</code> as the attribute value for PropType.
     * @param value value to set the PropType
     */
    public void setPropType(Number value)
    {
        setAttributeInternal(PROPTYPE, value);
    }

    /**
     * Gets the attribute value for PropValueStr using the alias name PropValueStr.
     * @return the PropValueStr
     */
    public String getPropValueStr()
    {
        return (String)getAttributeInternal(PROPVALUESTR);
    }

    /**
     * Sets <code>value</code> as the attribute value for PropValueStr.
     * @param value value to set the PropValueStr
     */
    public void setPropValueStr(String value)
    {
        setAttributeInternal(PROPVALUESTR, value);
    }

    /**
     * Gets the attribute value for PropValueDate using the alias name PropValueDate.
     * @return the PropValueDate
     */
    public EMDate getPropValueDate()
    {
        // The getter casts to EMDate, while this setter takes a plain Date; the overload at the
        // end of the class takes an EMDate.
        return (EMDate)getAttributeInternal(PROPVALUEDATE);
    }

    /**
     * Sets <code>value</code> as the attribute value for PropValueDate.
     * @param value value to set the PropValueDate
     */
    public void setPropValueDate(Date value)
    {
        setAttributeInternal(PROPVALUEDATE, value);
    }

    /**
     * Gets the attribute value for PropValueNumber using the alias name PropValueNumber.
     * @return the PropValueNumber
     */
    public Number getPropValueNumber()
    {
        return (Number)getAttributeInternal(PROPVALUENUMBER);
    }

    /**
     * Sets <code>value</code> as the attribute value for PropValueNumber.
     * @param value value to set the PropValueNumber
     */
    public void setPropValueNumber(Number value)
    {
        setAttributeInternal(PROPVALUENUMBER, value);
    }

    /**
     * getAttrInvokeAccessor
     * @param index the index identifying the attribute
     * @param attrDef the attribute
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception
    {
        // Indexes inside the range of the enum are served by its accessors; any other index goes
        // to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // The enum constant is found by subtracting firstIndex from the attribute index; with
            // firstIndex 0 and index 4 this gives PropValueStr.
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor
     * @param index the index identifying the attribute
     * @param value the value to assign to the attribute
     * @param attrDef the attribute
     * @throws Exception
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception
    {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // Each put casts the value to the type of its setter, so a value of the wrong type
            // throws ClassCastException.
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }

    /**
     * Lists all the attributes in this view row object, with their accessors.
     */
    public static enum AttributesEnum
    {
        AgentInstanceId
        {
            public Object get(AgentInstancePropsVORowImpl obj)
            {
                return obj.getAgentInstanceId();
            }

            public void put(AgentInstancePropsVORowImpl obj, Object value)
            {
                obj.setAgentInstanceId((Number)value);
            }
        }
        ,
        Encrypted
        {
            public Object get(AgentInstancePropsVORowImpl obj)
            {
                return obj.getEncrypted();
            }

            public void put(AgentInstancePropsVORowImpl obj, Object value)
            {
                obj.setEncrypted((Number)value);
            }
        }
        ,
        PropName
        {
            public Object get(AgentInstancePropsVORowImpl obj)
            {
                return obj.getPropName();
            }

            public void put(AgentInstancePropsVORowImpl obj, Object value)
            {
                obj.setPropName((String)value);
            }
        }
        ,
        PropType
        {
            public Object get(AgentInstancePropsVORowImpl obj)
            {
                return obj.getPropType();
            }

            public void put(AgentInstancePropsVORowImpl obj, Object value)
            {
                obj.setPropType((Number)value);
            }
        }
        ,
        PropValueStr
        {
            public Object get(AgentInstancePropsVORowImpl obj)
            {
                return obj.getPropValueStr();
            }

            public void put(AgentInstancePropsVORowImpl obj, Object value)
            {
                obj.setPropValueStr((String)value);
            }
        }
        ,
        PropValueDate
        {
            public Object get(AgentInstancePropsVORowImpl obj)
            {
                return obj.getPropValueDate();
            }

            public void put(AgentInstancePropsVORowImpl obj, Object value)
            {
                // The value must be a jbo Date, since the cast picks the Date setter and not the
                // EMDate one.
                obj.setPropValueDate((Date)value);
            }
        }
        ,
        PropValueNumber
        {
            public Object get(AgentInstancePropsVORowImpl obj)
            {
                return obj.getPropValueNumber();
            }

            public void put(AgentInstancePropsVORowImpl obj, Object value)
            {
                obj.setPropValueNumber((Number)value);
            }
        }
        ;
        /**
         * The values array is cached on first use so values() does not copy it on every call.
         */
        private static AttributesEnum[] vals = null;;
        private static int firstIndex = 0;

        public abstract Object get(AgentInstancePropsVORowImpl object);

        public abstract void put(AgentInstancePropsVORowImpl object, Object value);

        public int index()
        {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex()
        {
            return firstIndex;
        }

        /**
         * The count is one past the last index; with firstIndex 0 and seven constants it is 7.
         */
        public static int count()
        {
            return AttributesEnum.firstIndex() + (AttributesEnum.staticValues().length);
        }

        public static AttributesEnum[] staticValues()
        {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }

	/**
	 * Overload so an EMDate can be set, matching the type that the getter returns.
	 */
	public void setPropValueDate(EMDate value) {
		setAttributeInternal(PROPVALUEDATE, value);
	}
}
