package oracle.sysman.ha.gds.model.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * View row for pool services; slot indexes come from AttributesEnum ordinals, so enum order must
 * match the view attribute order.
 */
public class GdsPoolServiceVORowImpl extends EMViewRowImpl {
/**
 * With firstIndex 0, serviceName is slot 0 and stopStateCount slot 4.
 */
public static final int SERVICENAME = AttributesEnum.serviceName.index();
	

public static final int METRICSTATUS = AttributesEnum.metricStatus.index();
	

public static final int DOWNSTATECOUNT = AttributesEnum.downStateCount.index();
	

public static final int STARTEDSTATUS = AttributesEnum.startedStatus.index();
	

public static final int STOPSTATECOUNT = AttributesEnum.stopStateCount.index();
	


	/**
	 * Lower-case entry names match the lower-case accessor names; get and put dispatch to them by
	 * ordinal.
	 */
	public enum AttributesEnum {  
	    serviceName   ()    
	    {        
	   	   public Object get(GdsPoolServiceVORowImpl obj)   {return obj.getserviceName();}        
	       public void put(GdsPoolServiceVORowImpl obj, Object value){obj.setserviceName((String)value);}    
	    },
	    metricStatus   ()    
	    {        
	   	   public Object get(GdsPoolServiceVORowImpl obj)   {return obj.getmetricStatus();}        
	       public void put(GdsPoolServiceVORowImpl obj, Object value){obj.setmetricStatus((String)value);}    
	    },
	    downStateCount   ()    
	    {        
	   	   public Object get(GdsPoolServiceVORowImpl obj)   {return obj.getdownStateCount();}        
	       // The two count attributes are jbo Numbers; the other three are Strings, and put casts
	       // accordingly.
	       public void put(GdsPoolServiceVORowImpl obj, Object value){obj.setdownStateCount((oracle.jbo.domain.Number)value);}    
	    },
	    startedStatus   ()    
	    {        
	   	   public Object get(GdsPoolServiceVORowImpl obj)   {return obj.getstartedStatus();}        
	       public void put(GdsPoolServiceVORowImpl obj, Object value){obj.setstartedStatus((String)value);}    
	    },
	    stopStateCount   ()    
	    {        
	   	   public Object get(GdsPoolServiceVORowImpl obj)   {return obj.getstopStateCount();}        
	       public void put(GdsPoolServiceVORowImpl obj, Object value){obj.setstopStateCount((oracle.jbo.domain.Number)value);}    
	    };
    public abstract Object get(GdsPoolServiceVORowImpl object);    
    public abstract void put(GdsPoolServiceVORowImpl object, Object value);
    
    public int index() {        return AttributesEnum.firstIndex() + ordinal();    }    
    public static int firstIndex() {
   	 return firstIndex;
    }
    
    /**
     * 0 + 5 entries gives 5, the exclusive upper bound used by the accessor dispatch.
     */
    public static int count() {
       return (AttributesEnum.firstIndex() + (AttributesEnum.staticValues().length));
    }        
    private static AttributesEnum[] vals = null;    
    private static int firstIndex = 0;
    
    /**
     * Lazily caches values() to avoid cloning the array on each lookup.
     */
    public static AttributesEnum[] staticValues() {
       if (vals == null) {            
    	   vals = AttributesEnum.values();
    	   }            
       return vals;    
       }}

    /**This is the default constructor (do not remove)
     */
    public GdsPoolServiceVORowImpl()
    {
    }


    /**Gets the attribute value for the calculated attribute serviceName
     * @return the serviceName
     */
	public String getserviceName() {
		return ((String) (getAttributeInternal(SERVICENAME)));
	}

    /**Sets <code>value</code> as attribute value for serviceName
     * @param value value to set the  serviceName
     */
	public void setserviceName(String value) {
		setAttributeInternal(SERVICENAME, value);
	}


    /**Gets the attribute value for the calculated attribute metricStatus
     * @return the metricStatus
     */
	public String getmetricStatus() {
		return ((String) (getAttributeInternal(METRICSTATUS)));
	}

    /**Sets <code>value</code> as attribute value for metricStatus
     * @param value value to set the  metricStatus
     */
	public void setmetricStatus(String value) {
		setAttributeInternal(METRICSTATUS, value);
	}


    /**Gets the attribute value for the calculated attribute downStateCount
     * @return the downStateCount
     */
	public oracle.jbo.domain.Number getdownStateCount() {
		return ((oracle.jbo.domain.Number) (getAttributeInternal(DOWNSTATECOUNT)));
	}

    /**Sets <code>value</code> as attribute value for downStateCount
     * @param value value to set the  downStateCount
     */
	public void setdownStateCount(oracle.jbo.domain.Number value) {
		setAttributeInternal(DOWNSTATECOUNT, value);
	}


    /**Gets the attribute value for the calculated attribute startedStatus
     * @return the startedStatus
     */
	public String getstartedStatus() {
		return ((String) (getAttributeInternal(STARTEDSTATUS)));
	}

    /**Sets <code>value</code> as attribute value for startedStatus
     * @param value value to set the  startedStatus
     */
	public void setstartedStatus(String value) {
		setAttributeInternal(STARTEDSTATUS, value);
	}


    /**Gets the attribute value for the calculated attribute stopStateCount
     * @return the stopStateCount
     */
	public oracle.jbo.domain.Number getstopStateCount() {
		return ((oracle.jbo.domain.Number) (getAttributeInternal(STOPSTATECOUNT)));
	}

    /**Sets <code>value</code> as attribute value for stopStateCount
     * @param value value to set the  stopStateCount
     */
	public void setstopStateCount(oracle.jbo.domain.Number value) {
		setAttributeInternal(STOPSTATECOUNT, value);
	}

    /**getAttrInvokeAccessor: generated method. Do not modify.
     */
	protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception    {
    	// Only slots 0 to 4 are handled here; higher indexes reach the superclass.
    	if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
    		return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    		}
        return super.getAttrInvokeAccessor(index, attrDef);
        }

    /**setAttrInvokeAccessor: generated method. Do not modify.
     */    
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception    {    	
    	// A handled write returns early so the superclass setter is not also called.
    	if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {        	
    		AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
    		return; 
    		}        
    	super.setAttrInvokeAccessor(index, value, attrDef);    
    	}
}
