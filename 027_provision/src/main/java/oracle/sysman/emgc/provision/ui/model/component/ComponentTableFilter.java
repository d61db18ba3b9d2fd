/*
 * Exposes one ComponentSearchCriteria to the rendering layer as values looked up by string key.
 * selectValue returns plain criteria fields with null turned into an empty string, and returns the
 * selected maturity, status and subtype with null turned into the "any" key. It also builds option
 * lists from the enumerations, and the subtype keys depend on whatever type the criteria currently
 * holds. The copy constructor and clone share the criteria object rather than duplicating it. Any
 * failure inside a lookup is logged to the rendering context and yields null.
 */
package oracle.sysman.emgc.provision.ui.model.component;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emgc.provision.component.ComponentSearchCriteria;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.MaturityType;
import oracle.sysman.emgc.provision.component.StateType;
import oracle.sysman.emgc.provision.ui.model.EnumeratedDataObject;
import oracle.sysman.emgc.provision.ui.model.ResourceDataObject;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchCriteria;
import oracle.sysman.emgc.provision.ui.util.AnyType;
import oracle.sysman.emgc.provision.ui.util.UIUtil;
import oracle.sysman.emgc.provision.util.Enumerated;

/**
    The ComponentTableFilter provides the criteria for displaying a subset of Components
    in a Component table view.
*/

public class ComponentTableFilter extends AbstractSearchCriteria {
	
	// Common controls
	public static final String AUTHOR_KEY = "author";
	public static final String PRODUCT_NAME_KEY = "product";
	public static final String PRODUCT_VERSION_KEY = "productVersion";
	public static final String VENDOR_KEY = "vendor";
    
    // Restrict List By view controls && related data
	public static final String COMPONENT_NAME_KEY = "compName";
	/**
	 * This key reads the criteria revision, so the selected version and the revision are the same
	 * value.
	 */
	public static final String COMPONENT_VERSION_KEY = "selectedVersion";
	public static final String VERSION_VIEW_OPTIONS_KEY = "versionOptions";
	public static final String SELECTED_TYPE_KEY = "selectedType";
  	public static final String SELECTED_MATURITY_KEY = "selectedMaturity";
  	public static final String SELECTED_STATUS_KEY = "selectedStatus";
  	public static final String TYPE_OPTIONS_KEY = "typeOptions";
  	/**
  	 * SUBTYPES_EXIST_KEY and SUBTYPES_DONT_EXIST_KEY always give opposite Boolean answers for the
  	 * same criteria type.
  	 */
  	public static final String SUBTYPES_EXIST_KEY = "subtypesExist";
  	public static final String SUBTYPES_DONT_EXIST_KEY = "subtypesDontExist";
  	public static final String SELECTED_SUBTYPE_KEY = "selectedSubtype";
  	public static final String SUBTYPE_OPTIONS_KEY = "subtypeOptions";
  	public static final String MATURITY_OPTIONS_KEY = "maturityOptions";
  	public static final String STATUS_OPTIONS_KEY = "statusOptions";
    
    // Advanced Restrict List By view controls && related data
  	public static final String FILENAME_KEY = "fileName";
   
    // Common
    static final String LOCALIZE_KEY = "localize";
    /**
     * A single static instance, returned unchanged for LOCALIZE_KEY by every filter.
     */
    static final ResourceDataObject RESOURCE_BUNDLE = new ResourceDataObject( CompModelRsrc.LOCALIZER );
	
    /**
     * Replaced wholesale by setSearchCriteria with no null check; if it is null, each criteria
     * lookup throws inside the try, is logged, and returns null.
     */
    private ComponentSearchCriteria _searchCriteria;
    
    /**
        Creates a ComponentTableFilter with empty search criteria.
    */
    public ComponentTableFilter() {
        _searchCriteria = new ComponentSearchCriteria();
    }
    
    /**
        Creates a ComponentTableFilter with the specified search criteria.
    */
    public ComponentTableFilter(ComponentSearchCriteria criteria) {
        _searchCriteria = criteria;
    }
    
    /**
        Creates a new ComponentTableFilter as a copy of the specified ComponentTableFilter.
        @param other ComponentTableFilter to copy
    */
    public ComponentTableFilter(ComponentTableFilter other) {        
        // Takes the other filter's criteria reference, so edits made through either filter's
        // criteria show up in both.
        _searchCriteria = other.getSearchCriteria();
    }
        
    /**
        Creates a copy of this ComponentTableFilter.
        @return a copy of this ComponentTableFilter
    */
    public Object clone() {
        // Because of the copy constructor, the clone shares its criteria with this filter.
        return new ComponentTableFilter(this);
    }
    
    /**
        Returns the search criteria.
    */
    public ComponentSearchCriteria getSearchCriteria() {
        return _searchCriteria;
    }
    
    /**
        Sets the search criteria.
        @param searchCriteria The new search criteria to set
    */
    public void setSearchCriteria(ComponentSearchCriteria searchCriteria) {
        _searchCriteria = searchCriteria;
    }
        
    public Object selectValue(RenderingContext rc , Object key) {
        Object result = null;
        
        // The locale is read outside the try, so a failure here propagates to the caller instead
        // of being logged.
        Locale locale = rc.getLocaleContext().getLocale();
        
        try { 
	    	// Constants are compared with equals against the key, so a null key matches no branch
	    	// and the method returns null.
	    	if (AUTHOR_KEY.equals(key)) {
	    	    result = (null != _searchCriteria.getAuthor()) ?
	    	    	_searchCriteria.getAuthor() : "";
	    	} else if (PRODUCT_NAME_KEY.equals(key)) {
	    	    result = (null != _searchCriteria.getProductName()) ?
	    	    	_searchCriteria.getProductName() : "";
	    	} else if (PRODUCT_VERSION_KEY.equals(key)) {
	    	    result = (null != _searchCriteria.getProductVersion()) ?
	    	    	_searchCriteria.getProductVersion() : "";	    	    
	    	} else if (VENDOR_KEY.equals(key)) {
	    	    result = (null != _searchCriteria.getVendor()) ?
	    	    	_searchCriteria.getVendor() : "";	    	    
	        } else if (COMPONENT_NAME_KEY.equals(key)) {
	    	    result = (null != _searchCriteria.getNamePattern()) ?
	    	    	_searchCriteria.getNamePattern() : "";
	    	} else if (COMPONENT_VERSION_KEY.equals(key)) {
	    	    result = (null != _searchCriteria.getRevision()) ?
	    	    	_searchCriteria.getRevision() : "";
	        } else if (VERSION_VIEW_OPTIONS_KEY.equals(key)) {
	    	    result =
	    	    	EnumeratedDataObject.toDataObjects( VersionSelectionType.getAllTypes() );
	        } else if (MATURITY_OPTIONS_KEY.equals(key)) {
	        	result =
	        	    EnumeratedDataObject.toDataObjects(
	        	    	UIUtil.addAnyType( MaturityType.getAllTypes() ) );	    	
	        } else if (STATUS_OPTIONS_KEY.equals(key)) {
	        	// Don't show the user StateType.DELETED
	        	List statusOptions = Arrays.asList( StateType.getAllTypes() );
	        	// Copied into an ArrayList because the list from Arrays.asList is fixed-size and
	        	// would reject remove.
	        	ArrayList list = new ArrayList(statusOptions);
	        	// remove(int) gets the index from indexOf; a -1 index makes it throw, which the
	        	// catch below logs, leaving the result null.
	        	list.remove( list.indexOf( StateType.DELETED ) );
	        	// The list is converted back to a typed StateType array so addAnyType can prepend
	        	// the "any" entry.
	        	StateType[] statusOptionsArray = (StateType[])list.toArray( new StateType[list.size()] );
	        	result = EnumeratedDataObject.toDataObjects( UIUtil.addAnyType( statusOptionsArray ) );
	        } else if (SELECTED_TYPE_KEY.equals(key)) {
	            // The type is returned as its stored key, not localized, because the subtype
	            // branches pass the same value to ComponentType.fromKey.
	            result = (null != _searchCriteria.getType()) ?
	            	_searchCriteria.getType() : "";
	    	} else if (SELECTED_MATURITY_KEY.equals(key)) {
	    	    // Unlike the type, maturity is shown localized; null maps to the "any" key so the
	    	    // choice selects the "any" option added to MATURITY_OPTIONS_KEY.
	    	    result = (null != _searchCriteria.getMaturity()) ?
	    	    	_searchCriteria.getMaturity().toString(locale) :
	    	    	AnyType.getAny().getKey().toString();
	    	} else if (SELECTED_STATUS_KEY.equals(key)) {
	    	   result = (null != _searchCriteria.getState()) ?
	    	    	_searchCriteria.getState().toString(locale) :
	    	    	AnyType.getAny().getKey().toString();
	    	} else if (TYPE_OPTIONS_KEY.equals(key)) {
	            result = EnumeratedDataObject.toDataObjects( ComponentType.getAllTypes() );
	        } else if (SUBTYPES_EXIST_KEY.equals(key)) {
	        	// The answer depends only on the current criteria type, so changing the type can
	        	// flip it between renders.
	        	ComponentSubtype[] subtypes =
	        		ComponentType.fromKey( _searchCriteria.getType() ).getSubtypeIdentifiers();
	        	result = (subtypes.length > 0) ? Boolean.TRUE : Boolean.FALSE;
	        } else if (SUBTYPES_DONT_EXIST_KEY.equals(key)) {
	    	    ComponentSubtype[] subtypes =
	    	    	ComponentType.fromKey( _searchCriteria.getType() ).getSubtypeIdentifiers();
	    	    result = (subtypes.length > 0) ? Boolean.FALSE : Boolean.TRUE;
	    	} else if (SELECTED_SUBTYPE_KEY.equals(key)) {
	    		// An empty subtype string is treated like null; for example, "" yields the "any"
	    		// key rather than an empty selection.
	    		if ((null != _searchCriteria.getSubType()) && (_searchCriteria.getSubType().length() != 0))
	    			result = _searchCriteria.getSubType();
	    		else {
	    			String any = AnyType.getAny().getKey().toString();
	    			result = any;
	    		}
	        } else if (SUBTYPE_OPTIONS_KEY.equals(key)) {
	        	Enumerated[] subtypes =
	        		ComponentType.fromKey( _searchCriteria.getType() ).getSubtypeIdentifiers();
	        	// The "any" entry added here matches the default that SELECTED_SUBTYPE_KEY returns
	        	// when no subtype is set.
	        	result = EnumeratedDataObject.toDataObjects( UIUtil.addAnyType( subtypes ) );
	    	} else if (FILENAME_KEY.equals(key)) {
	    	    result = ( null != _searchCriteria.getFileName() ) ?
	    	    	_searchCriteria.getFileName() : ""; 
	    	}  else if (LOCALIZE_KEY.equals(key)) {
	        	result = RESOURCE_BUNDLE;
	        } 
        } catch (Exception err) {
            // Every branch assigns the result as its last step, so after an exception the method
            // returns null.
            rc.getErrorLog().logError( err );   
        }
        // A key that matches no branch returns null.
        return result;
    }
}
