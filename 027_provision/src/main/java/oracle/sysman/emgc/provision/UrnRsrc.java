/*
 * Defines the fixed set of URN type keys and resolves them against the urn resource bundle in this
 * package. getRsrcFromUrnTypeString maps a type string, as URN stores it in its type field, back
 * to the key whose localized value matches it. Finding a factory takes two lookups: the key
 * localizes to its type string, and that type string is looked up again to get a class name, which
 * getFactoryClass then loads. A key missing from ALL_URN_TYPES can never be found by the reverse
 * lookup.
 */
package oracle.sysman.emgc.provision;

import oracle.sysman.emgc.provision.util.MessageLocalizer;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * A class ensuring type-safe references to the urn<BR>
 *  resource bundle. See ResourceKey.
 * 
 * NOTE: all URN sub-classes must have a key defined here.
 *
 * ResourceKey: a type-safe wrapper around String used 
 * as a key into a ResourceBundle<BR>
 * 
 * Extended by UrnRsrc, ProvisionRsrc for type-safe messaging
 * of respective client logic entity.
 * 
 */

public class UrnRsrc extends ResourceKey
{
    private static final Class THIS_CLASS = UrnRsrc.class;
    /**
     * The bundle name is the package name plus ".urn", so the bundle lives beside this class and
     * is loaded through its class loader.
     */
    private static final String RSRC_BUNDLE = THIS_CLASS.getPackage().getName() + ".urn";
    protected static final MessageLocalizer LOCALIZER =
    	MessageLocalizer.createMessageLocalizer (RSRC_BUNDLE, THIS_CLASS.getClassLoader());

    private static final String URN_PREFIX = "URN_";

    public static final UrnRsrc URN_COMPONENT_TYPE = new UrnRsrc ("URN_Component");
    public static final UrnRsrc URN_CATEGORY_TYPE = new UrnRsrc ("URN_Category");
    public static final UrnRsrc URN_HARDWARE_TYPE = new UrnRsrc ("URN_Hardware");
    public static final UrnRsrc URN_CLUSTER_TYPE = new UrnRsrc ("URN_Cluster");
    public static final UrnRsrc URN_SUITE_INSTANCE_TYPE = new UrnRsrc ("URN_SuiteInstance");
    public static final UrnRsrc URN_STAGING_TYPE = new UrnRsrc ("URN_StagingService");
    public static final UrnRsrc URN_STAGING_STORAGE_TYPE = new UrnRsrc ("URN_StagingStorage");
    public static final UrnRsrc URN_BOOT_SERVER_TYPE = new UrnRsrc ("URN_BootServer");
    public static final UrnRsrc URN_DHCP_SERVER_TYPE = new UrnRsrc ("URN_DhcpServer");
    public static final UrnRsrc URN_DEFAULT_IMAGE_TYPE = new UrnRsrc ("URN_DefaultImage");
    public static final UrnRsrc URN_RPM_REPOSITORY_TYPE = new UrnRsrc ("URN_Rpm");
    public static final UrnRsrc URN_NETWORK_CONFIGURATION_TYPE = new UrnRsrc ("URN_NetConfig");
    public static final UrnRsrc URN_IP_RANGE_TYPE = new UrnRsrc ("URN_IpRange");
    public static final UrnRsrc URN_ASSIGNMENT_TYPE = new UrnRsrc ("URN_Assignment");
    
    //NOTE: when you add a constant to this class, add it to this list as well.
    static final UrnRsrc[] ALL_URN_TYPES = {
        URN_COMPONENT_TYPE, URN_CATEGORY_TYPE, URN_HARDWARE_TYPE, URN_CLUSTER_TYPE,
        URN_SUITE_INSTANCE_TYPE, URN_STAGING_TYPE, URN_STAGING_STORAGE_TYPE,
        URN_BOOT_SERVER_TYPE, URN_DHCP_SERVER_TYPE, URN_DEFAULT_IMAGE_TYPE,
        URN_RPM_REPOSITORY_TYPE, URN_ASSIGNMENT_TYPE, URN_NETWORK_CONFIGURATION_TYPE,
        URN_IP_RANGE_TYPE
    };

    protected static UrnRsrc getRsrcFromUrnTypeString( String urnTypeString )
    {
    	if( null == urnTypeString ) return null;


    	int i;
    	// Scans from the last entry down; when nothing matches, the loop leaves i at -1, which the
    	// return turns into null.
    	for(i=ALL_URN_TYPES.length-1; i>=0; --i) {
    		if( urnTypeString.equals( ALL_URN_TYPES[i].localize() ))
    				break;
    	}

    	return (i<0) ? null : ALL_URN_TYPES[i];
    }

    private final String getFactoryClassName() throws UrnException {
        String urnType = localize();

        // A null result, or one equal to toString(), is treated as the key having no usable bundle
        // entry, and the key and bundle name are reported.
        if( (null == urnType) || urnType.equals(toString()) ) {
            throw new UrnException( 
            		ProvisionRsrc.ERR_INVALID_KEY, 
            		new Object[] { toString(), LOCALIZER.getResourceBundleName() } );
        }

        // The localized type string is itself used as a second key; as with the first lookup, a
        // result equal to its own key is rejected.
        String factoryClass = LOCALIZER.localize(urnType);

        if( (factoryClass == null) || factoryClass.equals(urnType) )
        {
            throw new UrnException( 
            		ProvisionRsrc.ERR_INVALID_KEY, 
            		new Object [] { urnType, LOCALIZER.getResourceBundleName() } );
        }

        return factoryClass;
    }

    final Class getFactoryClass() throws UrnException {
        String className = getFactoryClassName(); 

        try {
            // Any failure to load the named class is wrapped as ERR_LOADING_CLASS, carrying the
            // class name and the original error.
            return Class.forName( className );
        }
        catch (Exception err)
        {
            throw new UrnException( 
            		ProvisionRsrc.ERR_LOADING_CLASS, 
            		new Object [] { className }, 
            		err );
        }
    }


	/**
	 * CONSTRUCTORS:
	 */

	private UrnRsrc( String key )
	{
	    super( key );
	}
	
	protected final MessageLocalizer getMessageLocalizer()
    {
        return LOCALIZER;
    }
}
