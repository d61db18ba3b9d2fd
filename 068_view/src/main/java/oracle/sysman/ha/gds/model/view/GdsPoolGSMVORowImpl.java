package oracle.sysman.ha.gds.model.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.target.AvailState;
import oracle.sysman.emSDK.view.util.maps.EmImageMap;

/**
 * View row for the pool director list; attribute slots are addressed by the index constants below,
 * which come from AttributesEnum ordinals.
 */
public class GdsPoolGSMVORowImpl extends EMViewRowImpl
{
	  /**
	   * Each constant is firstIndex plus the enum ordinal, so reordering enum entries shifts these
	   * indexes and must match the attribute order of the view definition.
	   */
	  public static final int GSMTARGETNAME = AttributesEnum.GsmTargetName.index();
	  public static final int GSMNAME = AttributesEnum.GsmName.index();
	  public static final int GSMORACLEHOME = AttributesEnum.GsmOracleHome.index();
	  public static final int REGIONNAME = AttributesEnum.RegionName.index();
	  public static final int TARGETGUID = AttributesEnum.TargetGuid.index();
	  public static final int CURRENTSTATUS = AttributesEnum.CurrentStatus.index();
	  public static final int GSMHOST = AttributesEnum.GsmHost.index();
	  public static final int STATUSIMAGE = AttributesEnum.StatusImage.index();
	  public static final int STATUSIMAGEDESC = AttributesEnum.StatusImageDesc.index();	



	  /**
	   * One entry per attribute, in slot order; get and put route generic attribute access to the
	   * typed accessors below.
	   */
	  public enum AttributesEnum {  
		    GsmTargetName   ()    
		    {        
		   	   public Object get(GdsPoolGSMVORowImpl obj)   {return obj.getGsmTargetName();}        
		       public void put(GdsPoolGSMVORowImpl obj, Object value){obj.setGsmTargetName((String)value);}    
		    },
		    GsmName   ()    
		    {        
		   	   public Object get(GdsPoolGSMVORowImpl obj)   {return obj.getGsmName();}        
		       public void put(GdsPoolGSMVORowImpl obj, Object value){obj.setGsmName((String)value);}    
		    },
		    GsmOracleHome   ()    
		    {        
		   	   public Object get(GdsPoolGSMVORowImpl obj)   {return obj.getGsmOracleHome();}        
		       public void put(GdsPoolGSMVORowImpl obj, Object value){obj.setGsmOracleHome((String)value);}    
		    },
		    RegionName   ()    
		    {        
		   	   public Object get(GdsPoolGSMVORowImpl obj)   {return obj.getRegionName();}        
		       public void put(GdsPoolGSMVORowImpl obj, Object value){obj.setRegionName((String)value);}    
		    },
		    TargetGuid   ()    
		    {        
		   	   public Object get(GdsPoolGSMVORowImpl obj)   {return obj.getTargetGuid();}        
		       public void put(GdsPoolGSMVORowImpl obj, Object value){obj.setTargetGuid((String)value);}    
		    },
		    CurrentStatus   ()    
		    {        
		   	   public Object get(GdsPoolGSMVORowImpl obj)   {return obj.getCurrentStatus();}        
		       // CurrentStatus is stored as a jbo Number, so a value of any other type fails this
		       // cast.
		       public void put(GdsPoolGSMVORowImpl obj, Object value){obj.setCurrentStatus((oracle.jbo.domain.Number)value);}    
		    },
		    GsmHost   ()    
		    {        
		   	   public Object get(GdsPoolGSMVORowImpl obj)   {return obj.getGsmHost();}        
		       public void put(GdsPoolGSMVORowImpl obj, Object value){obj.setGsmHost((String)value);}    
		    },
		    StatusImage   ()    
		    {        
		   	   public Object get(GdsPoolGSMVORowImpl obj)   {return obj.getStatusImage();}        
		       public void put(GdsPoolGSMVORowImpl obj, Object value){obj.setStatusImage((String)value);}    
		    },
		    StatusImageDesc   ()    
		    {        
		   	   public Object get(GdsPoolGSMVORowImpl obj)   {return obj.getStatusImageDesc();}        
		       public void put(GdsPoolGSMVORowImpl obj, Object value){obj.setStatusImageDesc((String)value);}    
		    };
	    public abstract Object get(GdsPoolGSMVORowImpl object);    
	    public abstract void put(GdsPoolGSMVORowImpl object, Object value);
	    
	    /**
	     * With firstIndex 0, GsmName (second entry) maps to slot 1.
	     */
	    public int index() {        return AttributesEnum.firstIndex() + ordinal();    }    
	    public static int firstIndex() {
	   	 return firstIndex;
	    }
	    
	    /**
	     * One past the last handled index: 0 + 9 entries gives 9, so slots 0 to 8 belong to this
	     * enum.
	     */
	    public static int count() {
	       return (AttributesEnum.firstIndex() + (AttributesEnum.staticValues().length));
	    }        
        private static AttributesEnum[] vals = null;    
        private static int firstIndex = 0;
        
        /**
         * Caches values() so the array is not cloned on every call; concurrent first calls may
         * each build one, which gives equal contents.
         */
        public static AttributesEnum[] staticValues() {
           if (vals == null) {            
        	   vals = AttributesEnum.values();
        	   }            
           return vals;    
           }}

	/**This is the default constructor (do not remove)
	 */
	public GdsPoolGSMVORowImpl() {
	}

	/**Gets the attribute value for GsmTargetName
	 * @return the GsmTargetName
	 */

	public String getGsmTargetName() {
		return ((String) (getAttributeInternal(GSMTARGETNAME)));
	}

	/**Sets <code>value</code> as the attribute value for GsmTargetName
	 * @param value value to set the GsmTargetName
	 */
	public void setGsmTargetName(String value) {
		setAttributeInternal(GSMTARGETNAME, value);
	}


	public String getGsmName() {
		return ((String) (getAttributeInternal(GSMNAME)));
	}

	/**Sets <code>value</code> as the attribute value for GsmName
	 * @param value value to set the GsmName
	 */
	public void setGsmName(String value) {
		setAttributeInternal(GSMNAME, value);
	}
	
	/**
	 * @return the RegionName
	 */
	public String getRegionName() {
		return ((String) (getAttributeInternal(REGIONNAME)));
	}

	/**
	 * @param value the RegionName to set
	 */
	public void setRegionName(String value) {
		setAttributeInternal(REGIONNAME, value);
	}
	
	/**Gets the attribute value for TargetGuid
	 * @return the TargetGuid
	 */

	public String getTargetGuid() {
		return ((String) (getAttributeInternal(TARGETGUID)));
	}

	/**Sets <code>value</code> as the attribute value for TargetGuid
	 * @param value value to set the TargetGuid
	 */
	public void setTargetGuid(String value) {
		setAttributeInternal(TARGETGUID, value);
	}
	
	/**
	 * @return the CurrentStatus
	 */
	public oracle.jbo.domain.Number getCurrentStatus() {
		return ((oracle.jbo.domain.Number)(getAttributeInternal(CURRENTSTATUS)));
	}
	
	/**
	 * @param value the CurrentStatus to set
	 */
	public void setCurrentStatus(oracle.jbo.domain.Number value) {
		setAttributeInternal(CURRENTSTATUS, value);
	}



	/**
	 * @return the StatusImage
	 */
	public String getStatusImage() {
		// A null CurrentStatus falls back to the unknown availability code, so the lookup below
		// still gets a key.
		int currentstate=AvailState.AVAIL_UNKNOWN.getStatusCode();
	    oracle.jbo.domain.Number statenum = getCurrentStatus();
	    if (statenum != null)
	      currentstate = statenum.intValue();
	    EmImageMap targetstatus=new EmImageMap();
		// The map is keyed by the code as a decimal string; a code with no entry yields null.
		return (String) targetstatus.getAvailability().get(Integer.toString(currentstate));
	}

	/**Sets <code>value</code> as the attribute value for StatusImage
	 * @param value value to set the StatusImage
	 */
	public void setStatusImage(String value) {
		// The getter derives its value from CurrentStatus, so a value stored here is not what
		// getStatusImage returns.
		setAttributeInternal(STATUSIMAGE, value);
	}

	


	/**
	 * @return the StatusImageDesc
	 */
	public String getStatusImageDesc() {
		// Same fallback as getStatusImage, but looks up the label text instead of the image.
		int currentstate=AvailState.AVAIL_UNKNOWN.getStatusCode();
		oracle.jbo.domain.Number statenum = getCurrentStatus();
		if (statenum != null)
			currentstate = statenum.intValue();
		EmImageMap targetstatus=new EmImageMap();
		return (String) targetstatus.getAvailabilityLabel().get(Integer.toString(currentstate));
	}

	/**Sets <code>value</code> as the attribute value for StatusImageDesc
	 * @param value value to set the StatusImageDesc
	 */
	public void setStatusImageDesc(String value) {
		// Stored value is ignored by getStatusImageDesc, which always derives from CurrentStatus.
		setAttributeInternal(STATUSIMAGEDESC, value);
	}
	


	/**
	 * @return the GsmHost
	 */
	public String getGsmHost() {
		return ((String)(getAttributeInternal(GSMHOST)));
	}

	/**Sets <code>value</code> as the attribute value for GsmHost
	 * @param value value to set the GsmHost
	 */
	public void setGsmHost(String value) {
		setAttributeInternal(GSMHOST, value);
	}
	/**
	 * @return the GsmOracleHome
	 */
	public String getGsmOracleHome() {
		return ((String)(getAttributeInternal(GSMORACLEHOME)));
	}

	/**Sets <code>value</code> as the attribute value for GsmOracleHome
	 * @param value value to set the GsmOracleHome
	 */
	public void setGsmOracleHome(String value) {
		setAttributeInternal(GSMORACLEHOME, value);
	}
	
	protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception    {
    	// Indexes in this enum's range use the typed accessors; any other index goes to the
    	// superclass.
    	if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
    		return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    		}
        return super.getAttrInvokeAccessor(index, attrDef);
        }

    /**setAttrInvokeAccessor: generated method. Do not modify.
     */    
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception    {    	
    	// Routes the write through the typed setter, so a value of the wrong type fails its cast
    	// before being stored.
    	if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {        	
    		AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
    		return; 
    		}        
    	super.setAttrInvokeAccessor(index, value, attrDef);    
    	}

}
