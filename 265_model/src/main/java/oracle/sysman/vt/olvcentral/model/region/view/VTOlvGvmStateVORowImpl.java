package oracle.sysman.vt.olvcentral.model.region.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

public class VTOlvGvmStateVORowImpl extends EMViewRowImpl
{
    /**
     * The ordinals are the attribute indexes: GvmState 0, GvmStateDisplay 1.
     */
    public static enum AttributesEnum
    {
        GvmState 
        {
            public Object get(VTOlvGvmStateVORowImpl obj) 
            { 
                return obj.getGvmState(); 
            }
             
            public void put(VTOlvGvmStateVORowImpl obj, Object value) 
            { 
                obj.setGvmState((String)value); 
            }
                 
        }
        ,
        GvmStateDisplay 
        {
            public Object get(VTOlvGvmStateVORowImpl obj) 
            { 
                return obj.getGvmStateDisplay(); 
            }
             
            public void put(VTOlvGvmStateVORowImpl obj, Object value) 
            { 
                obj.setGvmStateDisplay((String)value); 
            }
                 
        }
        ;
    
        /**
         * Built once from values() and reused, so no new array is made on each lookup.
         */
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;
    
        public abstract Object get(VTOlvGvmStateVORowImpl object);
        public abstract void put(VTOlvGvmStateVORowImpl object, Object value);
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
            // Two constants from index 0, so this gives 2, the exclusive bound for valid indexes.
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
     * Enum order sets these values; they must match the attribute order in the view object
     * definition.
     */
    public static final int GVMSTATE = AttributesEnum.GvmState.index();
    public static final int GVMSTATEDISPLAY = AttributesEnum.GvmStateDisplay.index();

    /**
     * This is the default constructor (do not remove).
     */
    public VTOlvGvmStateVORowImpl() 
    {
    }


    /**
     * Gets the attribute value for the calculated attribute GvmState.
     * @return the GvmState
     */
    public String getGvmState()
    {
        return (String)getAttributeInternal(GVMSTATE);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute GvmState.
     * @param value value to set the GvmState
     */
    public void setGvmState(String value)
    {
        setAttributeInternal(GVMSTATE, value);
    }
        

    /**
     * Gets the attribute value for the calculated attribute GvmStateDisplay.
     * @return the GvmStateDisplay
     */
    public String getGvmStateDisplay()
    {
        return (String)getAttributeInternal(GVMSTATEDISPLAY);
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute GvmStateDisplay.
     * @param value value to set the GvmStateDisplay
     */
    public void setGvmStateDisplay(String value)
    {
        setAttributeInternal(GVMSTATEDISPLAY, value);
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
        // Only indexes 0 and 1 are handled here; anything else goes to the base accessor.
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
