package oracle.sysman.sdkImpl.core.regions.model.services.sla.view;

import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * 
 * Row Class for SloSeverityVO
 */
public class SloSeverityVORowImpl extends EMViewRowImpl
{
    /**
     * Each constant's position in this enum is its attribute index, so the order must match the
     * attribute order of SloSeverityVO.
     */
    public enum AttributesEnum
    {
        CurrentStatus
        {
            public Object get(SloSeverityVORowImpl obj)
            {
                return obj.getCurrentStatus();
            }

            public void put(SloSeverityVORowImpl obj, Object value)
            {
                obj.setCurrentStatus((Number) value);
            }
        }
        ,
        SeverityCount
        {
            public Object get(SloSeverityVORowImpl obj)
            {
                return obj.getSeverityCount();
            }

            public void put(SloSeverityVORowImpl obj, Object value)
            {
                obj.setSeverityCount((Number) value);
            }
        }
        ,
        ;
        public abstract Object get(SloSeverityVORowImpl object);

        public abstract void put(SloSeverityVORowImpl object, Object value);

        public int index()
        {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex()
        {
            return firstIndex;
        }

        public static int count()
        {
            return AttributesEnum.firstIndex() + staticValues().length;
        }

        /**
         * The values array is cached on first use so each index lookup avoids the copy that
         * values() makes on every call.
         */
        public static final AttributesEnum[] staticValues()
        {
            if (vals == null)
            {
                vals = AttributesEnum.values();
            }
            return vals;
        }

        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;
    }

    public static final int CURRENTSTATUS = AttributesEnum.CurrentStatus.index();
    public static final int SEVERITYCOUNT = AttributesEnum.SeverityCount.index();

	/**
     * This is the default constructor (do not remove).
     */
    public SloSeverityVORowImpl()
    {
    }

    /**
     * Gets the attribute value for CurrentStatus using the alias name CurrentStatus.
     * @return the CurrentStatus
     */
    public Number getCurrentStatus()
    {
        return (Number) getAttributeInternal(CURRENTSTATUS);
    }

    /**
     * Sets <code>value</code> as attribute value for CurrentStatus using the alias name CurrentStatus.
     * @param value value to set the  CurrentStatus
     */
    public void setCurrentStatus(Number value)
    {
        setAttributeInternal(CURRENTSTATUS, value);
    }

    
    /**
     * SeverityCount is a plain stored attribute. It is returned as stored and may be null.
     */
    public Number getSeverityCount()
    {
        return (Number) getAttributeInternal(SEVERITYCOUNT);
    }

    public void setSeverityCount(Number value)
    {
        setAttributeInternal(SEVERITYCOUNT, value);
    }
    
    /**
     * getAttrInvokeAccessor: generated method. Do not modify.
     * @param index
     * @param attrDef
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
    {
        // Only indexes from firstIndex up to, but not including, firstIndex plus the number of
        // constants map to this enum; any other index goes to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
        {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: generated method. Do not modify.
     * @param index
     * @param value
     * @param attrDef
     * @throws Exception
     */
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
    {
        // Only indexes from firstIndex up to, but not including, firstIndex plus the number of
        // constants map to this enum; any other index goes to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
        {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
