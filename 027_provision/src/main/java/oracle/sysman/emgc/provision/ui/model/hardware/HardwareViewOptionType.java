/*
 * Defines the fixed set of view options a hardware server search can offer. Each option is a
 * single shared instance built from a numeric code and a resource key. The options are grouped
 * into arrays for the simple search and for the purpose, status and platform filters. Each group
 * except the full list is wrapped once in an ArrayDataSet so a drop-down can bind to it, and the
 * drop-down reads every entry through selectValue, asking for its localized text and its value
 * string. fromRsrcKey turns a key string back into an instance by searching the full option array.
 */
package oracle.sysman.emgc.provision.ui.model.hardware;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Type class for view option criteria in a hardware server search.
 */
public class HardwareViewOptionType extends Enumerated implements DataObject
{
    /**
     * Keys a drop-down passes to selectValue: "text" yields the localized label and "value" yields
     * the option's key string. Any other key yields null.
     */
    private static final String TEXT_KEY  = "text";
    private static final String VALUE_KEY = "value";
    
    // The single object identity for each instance of this type of
    // Enumerated class.
    public static final HardwareViewOptionType AVAILABLE_HARDWARE_SERVERS = 
        new HardwareViewOptionType ( 0,  HardwareModelRsrc.VIEW_AVAILABLE_HARDWARE_SERVERS );   
    public static final HardwareViewOptionType PROVISIONED_HARDWARE_SERVERS = 
        new HardwareViewOptionType ( 1,  HardwareModelRsrc.VIEW_PROVISIONED_HARDWARE_SERVERS );
    public static final HardwareViewOptionType READY_ASSIGNED_HARDWARE_SERVERS = 
        new HardwareViewOptionType ( 2,  HardwareModelRsrc.VIEW_READY_ASSIGNED_HARDWARE_SERVERS );
    public static final HardwareViewOptionType SCHEDULED_HARDWARE_SERVERS = 
        new HardwareViewOptionType ( 3,  HardwareModelRsrc.VIEW_SCHEDULED_HARDWARE_SERVERS );
    public static final HardwareViewOptionType PROVISIONING_NOW_HARDWARE_SERVERS = 
        new HardwareViewOptionType ( 4,  HardwareModelRsrc.VIEW_PROVISIONING_NOW_HARDWARE_SERVERS );
    public static final HardwareViewOptionType ERROR_HARDWARE_SERVERS = 
        new HardwareViewOptionType ( 5,  HardwareModelRsrc.VIEW_ERROR_HARDWARE_SERVERS );
    public static final HardwareViewOptionType TEST_HARDWARE_SERVERS = 
        new HardwareViewOptionType ( 6,  HardwareModelRsrc.VIEW_TEST_HARDWARE_SERVERS );
    public static final HardwareViewOptionType PRODUCTION_HARDWARE_SERVERS = 
        new HardwareViewOptionType ( 7,  HardwareModelRsrc.VIEW_PRODUCTION_HARDWARE_SERVERS );
    public static final HardwareViewOptionType X86_HARDWARE_SERVERS = 
        new HardwareViewOptionType ( 8,  HardwareModelRsrc.CPU_X86 );
    public static final HardwareViewOptionType X86_64_HARDWARE_SERVERS = 
        new HardwareViewOptionType ( 9,  HardwareModelRsrc.CPU_X86_64 );
    public static final HardwareViewOptionType IA64_HARDWARE_SERVERS = 
        new HardwareViewOptionType (10,  HardwareModelRsrc.CPU_IA64 );
    public static final HardwareViewOptionType PPC64_HARDWARE_SERVERS = 
        new HardwareViewOptionType (11,  HardwareModelRsrc.CPU_PPC64 );
    public static final HardwareViewOptionType i686_HARDWARE_SERVERS = 
        new HardwareViewOptionType (12,  HardwareModelRsrc.CPU_i686 );
    /**
     * ANY_OPTION heads the purpose, status and platform groups and is the default for each of
     * them. The simple-search group leaves it out and defaults to AVAILABLE_HARDWARE_SERVERS
     * instead.
     */
    public static final HardwareViewOptionType ANY_OPTION = 
        new HardwareViewOptionType (13,  HardwareModelRsrc.LBL_ANY_OPTION );
    /**
     * Code 14 comes after ANY_OPTION's 13, so codes follow neither group nor listing order. Each
     * of 0 to 14 is used exactly once.
     */
    public static final HardwareViewOptionType INITIAL_HARDWARE_SERVERS = 
        new HardwareViewOptionType (14,  HardwareModelRsrc.VIEW_INITIAL_HARDWARE_SERVERS );
    
    /**
     * These arrays read the constants above during static initialization, which runs in textual
     * order. Each constant must therefore be declared before any array that lists it, or that
     * array would hold null. Each group starts with the option its getDefault method returns.
     */
    public static final HardwareViewOptionType [] ALL_PLATFORMS  = 
        {
            ANY_OPTION,
            X86_HARDWARE_SERVERS,
            X86_64_HARDWARE_SERVERS,
            IA64_HARDWARE_SERVERS,
            PPC64_HARDWARE_SERVERS,
            i686_HARDWARE_SERVERS
        };
    
    /**
     * Purpose filter: any, test or production.
     */
    public static final HardwareViewOptionType [] ALL_PURPOSE  = 
        {
            ANY_OPTION,
            TEST_HARDWARE_SERVERS,
            PRODUCTION_HARDWARE_SERVERS
        };
     
    /**
     * Status filter. AVAILABLE_HARDWARE_SERVERS is not among these entries;
     * INITIAL_HARDWARE_SERVERS is listed last.
     */
    public static final HardwareViewOptionType [] ALL_STATUS  = 
        {
            ANY_OPTION,
            PROVISIONED_HARDWARE_SERVERS,
            READY_ASSIGNED_HARDWARE_SERVERS,
            SCHEDULED_HARDWARE_SERVERS,
            PROVISIONING_NOW_HARDWARE_SERVERS,
            ERROR_HARDWARE_SERVERS,
            INITIAL_HARDWARE_SERVERS
        };
     
    /**
     * Simple-search group. It has no ANY_OPTION, no PRODUCTION_HARDWARE_SERVERS and no platform
     * options, but it does include TEST_HARDWARE_SERVERS. getDefault returns its first entry.
     */
    public static final HardwareViewOptionType [] ALL_SIMPLE_SEARCH =
        {
            AVAILABLE_HARDWARE_SERVERS,
            PROVISIONED_HARDWARE_SERVERS,
            READY_ASSIGNED_HARDWARE_SERVERS,
            SCHEDULED_HARDWARE_SERVERS,
            PROVISIONING_NOW_HARDWARE_SERVERS,
            ERROR_HARDWARE_SERVERS,
            TEST_HARDWARE_SERVERS,
            INITIAL_HARDWARE_SERVERS
        };
    
    /**
     * Holds all fifteen constants, codes 0 to 14, so fromRsrcKey can resolve an option from any
     * group. A new constant must be added here as well, or it cannot be looked up by key.
     */
    public static final HardwareViewOptionType [] ALL_VIEW_OPTIONS  = 
        {
            ANY_OPTION,
            AVAILABLE_HARDWARE_SERVERS,
            PROVISIONED_HARDWARE_SERVERS,
            READY_ASSIGNED_HARDWARE_SERVERS,
            SCHEDULED_HARDWARE_SERVERS,
            PROVISIONING_NOW_HARDWARE_SERVERS,
            ERROR_HARDWARE_SERVERS,
            TEST_HARDWARE_SERVERS,
            PRODUCTION_HARDWARE_SERVERS,
            X86_HARDWARE_SERVERS,
            X86_64_HARDWARE_SERVERS,
            IA64_HARDWARE_SERVERS,
            PPC64_HARDWARE_SERVERS,
            i686_HARDWARE_SERVERS,
            INITIAL_HARDWARE_SERVERS
        };
    
	/**
	 * Built once at class load from the arrays above. The getAll methods return these same
	 * instances on every call.
	 */
	public static final DataObjectList SIMPLE_SEARCH_OPTION_LIST = 
		new ArrayDataSet( ALL_SIMPLE_SEARCH );
	
	public static final DataObjectList PURPOSE_OPTION_LIST = 
		new ArrayDataSet( ALL_PURPOSE );
	
	public static final DataObjectList STATUS_OPTION_LIST = 
		new ArrayDataSet( ALL_STATUS );
	
	public static final DataObjectList PLATFORM_OPTION_LIST = 
		new ArrayDataSet( ALL_PLATFORMS );
    
    /**
     * Get list of simple search view options. 
     */
    public static DataObjectList getAllOptions()
    {
        return SIMPLE_SEARCH_OPTION_LIST;
    }
    
    /**
     * Get list of purpose options. 
     */
    public static DataObjectList getAllPurposeOptions()
    {
        return PURPOSE_OPTION_LIST;
    }
    
    /**
     * Get list of status options. 
     */
    public static DataObjectList getAllStatusOptions()
    {
        return STATUS_OPTION_LIST;
    }
    
    /**
     * Get list of platform options. 
     */
    public static DataObjectList getAllPlatformOptions()
    {
        return PLATFORM_OPTION_LIST;
    }
    
    /**
     * Get default view option. 
     */
    public static HardwareViewOptionType getDefault()
    {
        // AVAILABLE_HARDWARE_SERVERS is the first entry of the list returned by getAllOptions.
        return AVAILABLE_HARDWARE_SERVERS;
    }
    
    /**
     * Get default purpose option. 
     */
    public static HardwareViewOptionType getDefaultPurpose()
    {
        return ANY_OPTION;
    }
    
    /**
     * Get default status option. 
     */
    public static HardwareViewOptionType getDefaultStatus()
    {
        return ANY_OPTION;
    }
    
    /**
     * Get default platform option. 
     */
    public static HardwareViewOptionType getDefaultPlatform()
    {
        return ANY_OPTION;
    }
    
    public static HardwareViewOptionType fromRsrcKey( String key )
    {
        // Searches ALL_VIEW_OPTIONS rather than a single group, so a key from any of the
        // drop-downs resolves. The cast narrows the superclass lookup's result to this type.
        return (HardwareViewOptionType)
            Enumerated.fromRsrcKey( ALL_VIEW_OPTIONS, key );
    }
    
    /**
     * Private, so the fifteen constants above are the only instances, and options can be compared
     * by identity.
     */
    private HardwareViewOptionType ( int code, ResourceKey optionLabel )
    {
        super( code, optionLabel );
    }
    
    /**
     * Provide text and value for a drop down.
     */
    @Override
    public Object selectValue (RenderingContext rc, Object key)
    {
        // Read before the try, so a failure while getting the locale reaches the caller instead of
        // the error log.
        Locale locale = rc.getLocaleContext().getLocale();
        Object result = null ;
        
        try
        {
            // equals is called on the constant, so a null key simply matches nothing and null is
            // returned.
            if ( TEXT_KEY.equals(key))
            {
                // provide text
                result = super.toString(locale);
            }
            else if ( VALUE_KEY.equals(key) )
            {
                // The value string comes from the key held by Enumerated, not from the numeric
                // code.
                result = super.getKey().toString();
            }       
        }
        catch ( Exception err )
        {
            // The error is logged to the rendering context and the method still returns, with
            // result left null, so rendering continues.
            rc.getErrorLog().logError(err);
        }
        
        return result;
    }

}
