package oracle.sysman.vt.olvcentral.model.region.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * Row with two calculated string attributes; the AttributesEnum ordinals are the attribute
 * indexes.
 */
public class BooleanVORowImpl extends EMViewRowImpl
{
    public static enum AttributesEnum
    {
        BooleanStringValue 
        {
            public Object get(BooleanVORowImpl obj) 
            { 
                return obj.getBooleanStringValue(); 
            }
             
            public void put(BooleanVORowImpl obj, Object value) 
            { 
                obj.setBooleanStringValue((String)value); 
            }
                 
        }
        ,
        BooleanDisplayName 
        {
            public Object get(BooleanVORowImpl obj) 
            { 
                return obj.getBooleanDisplayName(); 
            }
             
            public void put(BooleanVORowImpl obj, Object value) 
            { 
                obj.setBooleanDisplayName((String)value); 
            }
                 
        }
        ;
    
        /**
         * Filled lazily by staticValues(); two threads may both build it, but they get the same
         * values.
         */
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;
    
        public abstract Object get(BooleanVORowImpl object);
        public abstract void put(BooleanVORowImpl object, Object value);
        public int index() 
        { 
            // firstIndex is 0, so the index equals the ordinal: BooleanStringValue 0,
            // BooleanDisplayName 1.
            return AttributesEnum.firstIndex() + ordinal(); 
        }
    
        public static int firstIndex() 
        { 
            return firstIndex; 
        }
    
        public static int count() 
        { 
            // With two constants this is 0 + 2 = 2, the exclusive upper bound used by the
            // accessors below.
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length; 
        }
             
        public static AttributesEnum[] staticValues() 
        {
            if (vals == null) 
            {
                vals = AttributesEnum.values();
            }
        
            return vals;
        }
        
         
    }
    
    /**
     * Depends on the enum being initialized first; reordering the constants changes these indexes.
     */
    public static final int BOOLEANSTRINGVALUE = AttributesEnum.BooleanStringValue.index();
    public static final int BOOLEANDISPLAYNAME = AttributesEnum.BooleanDisplayName.index();

    /**
     * This is the default constructor (do not remove).
     */
    public BooleanVORowImpl() 
    {
    }


    /**
     * Gets the attribute value for the calculated attribute BooleanStringValue.
     * @return the BooleanStringValue
     */
    public String getBooleanStringValue()
    {
        return (String)getAttributeInternal(BOOLEANSTRINGVALUE);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute BooleanStringValue.
     * @param value value to set the BooleanStringValue
     */
    public void setBooleanStringValue(String value)
    {
        setAttributeInternal(BOOLEANSTRINGVALUE, value);
    }
        

    /**
     * Gets the attribute value for the calculated attribute BooleanDisplayName.
     * @return the BooleanDisplayName
     */
    public String getBooleanDisplayName()
    {
        return (String)getAttributeInternal(BOOLEANDISPLAYNAME);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute BooleanDisplayName.
     * @param value value to set the BooleanDisplayName
     */
    public void setBooleanDisplayName(String value)
    {
        setAttributeInternal(BOOLEANDISPLAYNAME, value);
    }
        

    /**
     * getAttrInvokeAccessor: generated method. Do not modify.
     * @param index the index identifying the attribute
     * @param attrDef the attribute
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index, 
                                           AttributeDefImpl attrDef) throws Exception
    {
        // Indexes in [0, 2) go to the enum; any others fall through to the base class.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
        {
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
    protected void setAttrInvokeAccessor(int index, 
                                         Object value, 
                                         AttributeDefImpl attrDef) throws Exception
    {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
        {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
