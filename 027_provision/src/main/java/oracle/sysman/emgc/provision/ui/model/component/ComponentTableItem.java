package oracle.sysman.emgc.provision.ui.model.component;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.ComponentRsrc;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.MaturityType;
import oracle.sysman.emgc.provision.component.StateType;
import oracle.sysman.emgc.provision.ui.model.search.table.ListElementDataItem;

/**
    The ComponentTableItem represents a row in a Component table view.
*/

public class ComponentTableItem extends ListElementDataItem {
	
    /**
     * Public key, unlike the private property keys below; it is not handled in this class's
     * selectValue, so any lookup with it goes to the superclass.
     */
    public static final String EVENT_TYPE_KEY = "event";
    
    // Keys for the property maps
    private static final String TEXT_KEY = "text";
    private static final String COMPONENT_NAME_KEY = "componentName";
    private static final String TYPE_KEY = "type";
    private static final String VERSION_KEY = "version";
    private static final String STATUS_KEY = "status";
    private static final String MATURITY_KEY = "maturity";
    private static final String LAST_MODIFIED_BY_KEY = "lastModifiedBy";
    private static final String LAST_MODIFIED_KEY = "lastModified";
    private static final String PRODUCT_NAME_KEY = "productName";
    private static final String PRODUCT_VERSION_KEY = "productVersion";
    private static final String DESCRIPTION_KEY = "description";
    private static final String TABLE_NAME = "ComponentTable";
    private static final String IMMEDIATE_DIR_NAME = "immediateDirName";
    private static final String SELECTION_BUTTON_KEY = "SelectionButtonName";
    
    private URN _urn;
    private String _componentName;
    private ComponentType _type;
    private String _version;
    private StateType _status;
    private MaturityType _maturity;
    private String _lastModifiedBy;
    private String _productName;
    private String _productVersion;
    private String _lastModified;
    private String _description;
    private int _indexInList;
    private int _sizeOfList;
    private String _immediateDirName;
    
    /**
        Creates a default ComponentTableItem.
    */
    public ComponentTableItem() {
        _urn = null;
        _componentName = null;
        _type = null;
        _version = null;
        _status = null;
        _maturity = null;
        _lastModifiedBy = null;
        _lastModified = null;
        _productName = null;
        _productVersion = null;
        _description = null;
        // -1 marks index and list size as not set.
        _indexInList = -1;
        _sizeOfList = -1;
    }

    /**
     * rowChooseEvent may be null; the shorter constructor below passes null for it.
     */
    public ComponentTableItem(URN urn,
    		                  String eventHandlerPage,
    		                  String rowChooseEvent,
                              String componentName,
                              ComponentType type,
                              String version,
                              StateType status,
                              MaturityType maturity,
                              String lastModifiedBy,
                              String lastModified,
                              String productName,
                              String productVersion,
                              String description,
                              int indexInList, 
                              int sizeOfList) {
        super(eventHandlerPage, rowChooseEvent);
        
        _urn = urn;
        _componentName = componentName;
        _type = type;
        _version = version;
        _status = status;
        _maturity = maturity;
        _lastModifiedBy = lastModifiedBy;
        _lastModified = lastModified;
        _productName = productName;
        _productVersion = productVersion;
        _description = description;
        _indexInList = indexInList;
        _sizeOfList = sizeOfList;
    }
    
    /**
        Creates a new ComponentTableItem with the specified parameters.
        @param urn the URN value
        @param eventHandlerPage the page to transition to when this item is selected
        @param componentName the component name value
        @param type the ComponentType value
        @param version component version string
        @param status the StateType value
        @param maturity the MaturityType value
        @param lastModifiedBy the last modified by value
        @param lastModified the last modified value
        @param productName the product name value
        @param productVersion the product version value
        @param description the description value
    */
    public ComponentTableItem(URN urn,
                              String eventHandlerPage,
                              String componentName,
                              ComponentType type,
                              String version,
                              StateType status,
                              MaturityType maturity,
                              String lastModifiedBy,
                              String lastModified,
                              String productName,
                              String productVersion,
                              String description,
                              int indexInList, 
                              int sizeOfList) {
        // Delegates with a null rowChooseEvent; the javadoc above leaves out indexInList and
        // sizeOfList, which are still required.
        this(urn, eventHandlerPage, null, componentName, type, version, status, maturity, lastModifiedBy,
             lastModified, productName, productVersion, description, indexInList, sizeOfList);
    }

    
    /**
        Creates a new ComponentTableItem as a copy of the specified ComponentTableItem.
        @param other ComponentTableItem to copy
    */
    public ComponentTableItem(ComponentTableItem other) {
        // The URN, type, status and maturity references are shared with other, not duplicated.
        super(other);
        
        _urn = other.getUrn();
        _componentName = other.getComponentName();
        _type = other.getType();
        _version = other.getVersion();
        _status = other.getStatus();
        _maturity = other.getMaturity();
        _lastModifiedBy = other.getLastModifiedBy();
        _lastModified = other.getLastModified();
        _productName = other.getProductName();
        _productVersion = other.getProductVersion();
        _description = other.getDescription();
        _indexInList = other.getIndexInList();
        _sizeOfList = other.getSizeOfList();
        // Read from the field directly because this class has no getter for the directory name.
        _immediateDirName = other._immediateDirName;
    }
    
    /**
        Creates a copy of this ComponentTableItem.
        @return a copy of this ComponentTableItem
    */
    public final Object clone() {        
        return new ComponentTableItem(this);
    }
    
    /** 
        Gets the item id.
        @return the item id
    */
    public final String getId() {
        // Throws NullPointerException when the item has no URN, as after the default constructor.
        return this.getUrn().toString();
    }
    
    /** 
        Gets the item name.
        @return the item name
    */
    public final String getName() {
        return this.getComponentName();
    }
    
    /**
        Gets the urn.
    */
    public URN getUrn() {
        return _urn;
    }
    
     /**
        Gets the name of the component.
    */
    public String getComponentName() {
        return _componentName;
    }
 
     /**
        Gets the description of the component.
    */
    public String getDescription() {
        return _description;
    }   
        
     /**
        Gets the modified date of the component.
    */
    public String getLastModified() {
        return _lastModified;
    }   
            
     /**
        Gets the modified by name.
    */
    public String getLastModifiedBy() {
        return _lastModifiedBy;
    }          
            
     /**
        Gets the product name.
    */
    public String getProductName() {
        return _productName;
    }
    
     /**
        Gets the product version.
    */
    public String getProductVersion() {
        return _productVersion;
    }
    
     /**
        Gets the maturity of the component.
    */
    public MaturityType getMaturity() {
        return _maturity;
    }       
         
     /**
        Gets the status of the component.
    */
    public StateType getStatus() {
        return _status;
    }            
        
     /**
        Gets the type of the component.
    */
    public ComponentType getType() {
        return _type;
    }
    
     /**
        Gets the version of the component.
    */
    public String getVersion() {
        return _version;
    }
    
    /**
        Gets the index of this item within a particular list
    */
    public int getIndexInList() {
        return _indexInList;
    }
    
    /**
        Gets the size of the list of components that this item represents
    */
    public int getSizeOfList() {
        return _sizeOfList;
    }

    /**
	   Sets the description of the component.
    */
    public void setDescription(String description) {
        _description = description;
    }   
        
     /**
        Sets the modified date of the component.
    */
    public void setLastModified(String lastModified) {
        _lastModified = lastModified;
    }   
            
     /**
        Sets the modified by name.
    */
    public void setLastModifiedBy(String modifiedBy) {
        _lastModifiedBy = modifiedBy;
    }          
            
     /**
        Sets the product name.
    */
    public void setProductName(String productName) {
        _productName = productName;
     }
    
     /**
        Sets the product version.
    */
    public void setProductVersion(String productVersion) {
        _productVersion = productVersion;
    }
    
     /**
        Sets the maturity of the component.
    */
    public void setMaturity(MaturityType maturity) {
        _maturity = maturity;
    }       
         
     /**
        Sets the status of the component.
    */
    public void setStatus(StateType status) {
        _status = status;
    }            
        
     /**
        Sets the type of the component.
    */
    public void setType(ComponentType type) {
        _type = type;
    }
    
     /**
        Sets the version of the component.
    */
    public void setVersion(String version) {
        _version = version;
    }
    
    /**
        Sets the index of this item within a particular list
    */
    public void setIndexInList(int indexInList) {
        _indexInList = indexInList;
    }
    
    /**
        Sets the size of the list of components that this item represents
    */
    public void setSizeOfList(int sizeOfList) {
        _sizeOfList = sizeOfList;
    }
    
    /**
        Sets the directory in which the component resides. One of the COMP_XXX constants.
    */
    public void setDirectoryName(String directoryName) {
    	_immediateDirName = directoryName;
    }
    
    /**
     * Maps a column key to a display string. Null fields become "", except the directory name,
     * which may stay null. Keys not handled here go to the superclass. Exceptions are logged and
     * null is returned.
     */
    public Object selectValue(RenderingContext rc , Object key) {
        Object result = null;
        Locale locale = rc.getLocaleContext().getLocale();
        
        try {
        	if (COMPONENT_NAME_KEY.equals(key)) {
	            result = (null != this.getComponentName()) ?
	            	this.getComponentName() : "";
	        } else if (IMMEDIATE_DIR_NAME.equals(key)) {
	        	result = _immediateDirName;
	        	// Only names with the COMP_ prefix are looked up among the ComponentRsrc keys; any
	        	// other name, or null, is returned as is.
	        	if ((null != _immediateDirName) && _immediateDirName.startsWith( "COMP_" )) {
	        		// The comparison is against each resource key's toString, so a stored name
	        		// must equal that text exactly to be localized.
	        		if (ComponentRsrc.PL_COMP_COMPONENT.toString().equals( _immediateDirName )) {
	        			result = ComponentRsrc.PL_COMP_COMPONENT.localize( locale );
	        		} else if (ComponentRsrc.PL_COMP_DIRECTIVES.toString().equals( _immediateDirName )) {
	        			result = ComponentRsrc.PL_COMP_DIRECTIVES.localize( locale );
	        		} else if (ComponentRsrc.PL_COMP_NETWORK.toString().equals( _immediateDirName )) {
	        			result = ComponentRsrc.PL_COMP_NETWORK.localize( locale );
	        		} else if (ComponentRsrc.PL_COMP_IMAGE.toString().equals( _immediateDirName )) {
	        			result = ComponentRsrc.PL_COMP_IMAGE.localize( locale );
	        		} else if (ComponentRsrc.PL_COMP_SUITE.toString().equals( _immediateDirName )) {
	        			result = ComponentRsrc.PL_COMP_SUITE.localize( locale );
	        		} else {
	        			// Unknown COMP_ directory: show the raw name
	        			result = _immediateDirName;
	        		}
	        	}
	        } else if (TYPE_KEY.equals(key)) {
	    	    // Type, status and maturity are localized using the rendering locale, while the
	    	    // plain string fields are returned unchanged.
	    	    result = (null != this.getType()) ?
	    	    	this.getType().toString(locale) : "";
	    	}
            else if (VERSION_KEY.equals(key)) {
	    	    result = (null != this.getVersion()) ? 
	    	    	this.getVersion() : "";
	    	}
            else if (STATUS_KEY.equals(key)) {
	    	    result = (null != this.getStatus()) ? 
	    	    	this.getStatus().toString(locale) : "";
	    	}	
			else if (MATURITY_KEY.equals(key)) {
	    	    result = (null != this.getMaturity()) ? 
	    	    	this.getMaturity().toString(locale) : "";
	    	}
			
			else if (LAST_MODIFIED_BY_KEY.equals(key)) {
	    	    result = (null != this.getLastModifiedBy()) ? 
	    	    	this.getLastModifiedBy() : "";
	    	}
			else if (LAST_MODIFIED_KEY.equals(key)) {
	    	    result = (null != this.getLastModified()) ? 
	    	    	this.getLastModified() : "";
	    	}
			else if (PRODUCT_NAME_KEY.equals(key)) {
	    	    result = (null != this.getProductName()) ? 
	    	    	this.getProductName() : "";
	    	}
			else if (PRODUCT_VERSION_KEY.equals(key)) {
	    	    result = (null != this.getProductVersion()) ? 
	    	    	this.getProductVersion() : "";
   	    	}
				
	    	else if (DESCRIPTION_KEY.equals(key)) {
 	    	    result = (null != this.getDescription()) ? 
	    	    	this.getDescription() : "";
	    	}	
	    	else {
	            // Keys such as TEXT_KEY, TABLE_NAME and SELECTION_BUTTON_KEY are not handled here,
	            // so they also go to the superclass.
	            result = super.selectValue(rc, key);
	        }
        }
        catch (Exception err) {
            rc.getErrorLog().logError( err );
        }

        return result;
    }
}
