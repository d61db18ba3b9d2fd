package oracle.sysman.emgc.provision.ui.model.component;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emgc.provision.component.ComponentSearchCriteria;
import oracle.sysman.emgc.provision.component.MaturityType;
import oracle.sysman.emgc.provision.component.StateType;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
	Type safe enumeration of Component view options.
*/

public class ComponentViewOptionType extends Enumerated implements DataObject {
	
	/** Key for Text value */
	private static final String TEXT_KEY = "text";
	/** Key for Value of the item for the "selected value" property */
	private static final String VALUE_KEY = "value";
	
	/**
	 * No state or maturity: the criteria filter on version selection only.
	 */
	private static final ComponentViewOptionType LATEST_VERSION =
		new ComponentViewOptionType(
			0, CompModelRsrc.VIEW_LATEST_VERSION,
			null,
			null,
			VersionSelectionType.LATEST_VERSION
		);
	/**
	 * Shares code 0 with LATEST_VERSION. Lookups that go through fromRsrcKey use the resource key,
	 * not the code, so the duplicate code does not affect them.
	 */
	private static final ComponentViewOptionType LATEST_ACTIVE_VERSION =
			new ComponentViewOptionType(
				0, CompModelRsrc.VIEW_LATEST_ACTIVE_VERSION,
				StateType.ACTIVE,
				null,
				VersionSelectionType.LATEST_VERSION
			);
	/**
	 * Uses the highest maturity found when the class loads; MaturityType.getHighest() is called
	 * once here.
	 */
	private static final ComponentViewOptionType LATEST_MATURE_VERSION =
			new ComponentViewOptionType(
				1, CompModelRsrc.VIEW_LATEST_MATURE_VERSION,
				null,
				MaturityType.getHighest(),
				VersionSelectionType.LATEST_VERSION
			);
	private static final ComponentViewOptionType ALL_MATURE_VERSIONS =
			new ComponentViewOptionType(
				2, CompModelRsrc.VIEW_ALL_MATURE_VERSIONS,
				null,
				MaturityType.getHighest(),
				VersionSelectionType.ALL_VERSIONS
			);
	private static final ComponentViewOptionType ALL_INACTIVE_VERSIONS =
			new ComponentViewOptionType(
				3, CompModelRsrc.VIEW_ALL_INACTIVE_VERSIONS,
				StateType.INACTIVE,
				null,
				VersionSelectionType.ALL_VERSIONS
			);

	/** List of every ComponentViewOptionType. */
	private static final ComponentViewOptionType[] ALL = {
		ComponentViewOptionType.LATEST_VERSION,
		ComponentViewOptionType.LATEST_ACTIVE_VERSION,						   
		ComponentViewOptionType.LATEST_MATURE_VERSION,
		ComponentViewOptionType.ALL_MATURE_VERSIONS,
		ComponentViewOptionType.ALL_INACTIVE_VERSIONS
	};

	/**
	 * The order of ALL sets the order of the options shown to the user, and the list is built once
	 * and shared between callers.
	 */
	private static final DataObjectList OPTION_LIST = new ArrayDataSet(ALL);
    
    /** The StateType to filter the table rows on (null means no filter). */
    private final StateType _state;
	/** The MaturityType to filter the table rows on (null means no filter). */
	private final MaturityType _maturity;
	/** The VersionSelectionType to filter the table rows on. */
	private final VersionSelectionType _version;
	
	public static DataObjectList getAllOptions() {
		return OPTION_LIST;
	}
	
	public static ComponentViewOptionType getDefault() {
		return ComponentViewOptionType.LATEST_VERSION;
	}
	
	/**
	 * Finds the option whose resource key matches key among ALL only.
	 */
	public static ComponentViewOptionType fromRsrcKey( String key ) {
		return (ComponentViewOptionType)Enumerated.fromRsrcKey( ALL, key );
	}
	
	/**
		Creates an enumerated value for a component view option.
		@param code numeric code that corresponds to this instance
		@param optionLabel the resource key containing the localized label name for this element
		@param state the StateType to filter the table rows on (null means no filter)
		@param maturity the MaturityType to filter the table rows on (null means no filter)
		@param version the VersionSelectionType to filter the table rows on
	*/
	private ComponentViewOptionType(int code,
							   	  ResourceKey optionLabel,
							   	  StateType state,
							   	  MaturityType maturity,
							   	  VersionSelectionType version) {
	    super(code, optionLabel);
	    _state = state;
	    _maturity = maturity;
	    _version = version;
	}
	
	/**
	 * Returns a new criteria object on every call, so callers may change it without affecting this
	 * constant. A null state or maturity means that field is not filtered on.
	 */
	public ComponentSearchCriteria getSearchCriteria() {
		ComponentSearchCriteria criteria = new ComponentSearchCriteria();
		criteria.setState(_state);
		criteria.setMaturity(_maturity);
		criteria.setRevision( _version.getVersionString() );
		return criteria;
	}
	
	 /**
    Called when rendering the user interface for the Enumeration.
    @param rc rendering context
    @param key name of the property being retrieved
    @return value associated with the specified key, or null if the key is unknown
    */
    public Object selectValue(RenderingContext rc , Object key) {
        Object result = null;        
        Locale locale = rc.getLocaleContext().getLocale();
        
        try {            
            if (TEXT_KEY.equals(key)) { 
                result = super.toString( locale );
            } else if (VALUE_KEY.equals(key)) {
            	// The resource key string is the submitted value, which fromRsrcKey turns back
            	// into the option.
            	result = super.getKey().toString();
            }
        } catch (Exception err) {
            rc.getErrorLog().logError( err );   
        }
        
        return result;
    }
}
