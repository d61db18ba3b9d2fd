package oracle.sysman.sdkImpl.core.regions.model.services.sla.view;

import oracle.jbo.domain.Date;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * View row with three calculated attributes, SeverityCode, StartTimestamp and SloId, each read and
 * written through the AttributesEnum dispatch below.
 */
public class SloStatusDataVORowImpl extends EMViewRowImpl
{
    /**
     * Attribute index equals firstIndex plus the constant's ordinal, so the declaration order here
     * must match the attribute order of the view definition.
     */
    public static enum AttributesEnum
    {
        SeverityCode /*
                      * TODO: Please comment accessor methods for attributes you do not want exposed through the View Row interface
                      */{
            public Object get(SloStatusDataVORowImpl obj)
            {
                return obj.getSeverityCode();
            }

            public void put(SloStatusDataVORowImpl obj, Object value)
            {
                obj.setSeverityCode((oracle.jbo.domain.Number) value);
            }
        }
        ,
        StartTimestamp /*
                        * TODO: Please comment accessor methods for attributes you do not want exposed through the View Row interface
                        */{
            public Object get(SloStatusDataVORowImpl obj)
            {
                return obj.getStartTimestamp();
            }

            public void put(SloStatusDataVORowImpl obj, Object value)
            {
                obj.setStartTimestamp((oracle.jbo.domain.Date) value);
            }
        }
        ,
        SloId /*
               * TODO: Please comment accessor methods for attributes you do not want exposed through the View Row interface
               */{
            public Object get(SloStatusDataVORowImpl obj)
            {
                return obj.getSloId();
            }

            public void put(SloStatusDataVORowImpl obj, Object value)
            {
                obj.setSloId((oracle.jbo.domain.Number) value);
            }
        };

        /**
         * Reads this constant's attribute from the row through its typed getter.
         */
        public abstract Object get(SloStatusDataVORowImpl object);

        /**
         * Casts value to the attribute's domain type; a value of another type throws
         * ClassCastException.
         */
        public abstract void put(SloStatusDataVORowImpl object, Object value);

        /**
         * With firstIndex 0, SeverityCode is 0, StartTimestamp 1 and SloId 2.
         */
        public int index()
        {
            return firstIndex() + ordinal();
        }

        public static int firstIndex()
        {
            return firstIndex;
        }

        /**
         * One past the last index handled here, so 0 + 3 = 3 with the current constants.
         */
        public static int count()
        {
            return firstIndex() + staticValues().length;
        }

        /**
         * Caches values() so each lookup does not copy the array again.
         */
        public static AttributesEnum[] staticValues()
        {
            if (vals == null)
            {
                vals = values();
            }
            return vals;
        }

        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;
    }

    /**
     * These constants are computed from the enum, so they move if the constants are reordered.
     */
    public static final int SEVERITYCODE = AttributesEnum.SeverityCode.index();
    public static final int STARTTIMESTAMP = AttributesEnum.StartTimestamp.index();
    public static final int SLOID = AttributesEnum.SloId.index();

    /**
     * This is the default constructor (do not remove).
     */
    public SloStatusDataVORowImpl()
    {
    }

    /**
     * Gets the attribute value for the calculated attribute SloId.
     * @return the SloId
     */
    public oracle.jbo.domain.Number getSloId()
    {
        return (oracle.jbo.domain.Number) getAttributeInternal(SLOID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute SloId.
     * @param value value to set the SloId
     */
    public void setSloId(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(SLOID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute SeverityCode.
     * @return the SeverityCode
     */
    public oracle.jbo.domain.Number getSeverityCode()
    {
        return (oracle.jbo.domain.Number) getAttributeInternal(SEVERITYCODE);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute SeverityCode.
     * @param value value to set the SeverityCode
     */
    public void setSeverityCode(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(SEVERITYCODE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute StartTimestamp.
     * @return the StartTimestamp
     */
    public Date getStartTimestamp()
    {
        return (oracle.jbo.domain.Date) getAttributeInternal(STARTTIMESTAMP);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute StartTimestamp.
     * @param value value to set the StartTimestamp
     */
    public void setStartTimestamp(Date value)
    {
        setAttributeInternal(STARTTIMESTAMP, value);
    }

    /**
     * Returns the attribute value for the calculated attribute for the given index.
     * @param index of the attribute position of the AttributeDef object
     * @param attrDef is the AttributeDef object
     * @return the attribute value for the calculated attribute
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
    {
        // Indexes outside firstIndex to count are left to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
        {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * Sets the attribute value for calculated attribute.
     * @param index of the attribute position of the AttributeDef object
     * @param value is a value for the attribute
     */
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
    {
        // Same range as the getter; the return keeps the superclass from setting the value a
        // second time.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
        {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }

}
