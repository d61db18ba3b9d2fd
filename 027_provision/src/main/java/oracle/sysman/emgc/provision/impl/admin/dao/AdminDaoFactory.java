package oracle.sysman.emgc.provision.impl.admin.dao;

import oracle.sysman.emgc.provision.context.ProvisionContext;

/**
 * Stateless singleton that hands out DAO implementations chosen by class name. Every getter
 * follows the same pattern: load, instantiate, init with the caller's context, or return null on
 * any Exception.
 */
public class AdminDaoFactory 
{
	/**
	 * Class name of the database DAO for boot servers.
	 */
	private static final String BOOT_DAO_CLASSNAME = "oracle.sysman.emgc.provision.impl.admin.dao.BootServerDatabaseDAO";

	/**
	 * Class name of the database DAO for DHCP servers, loaded reflectively by getDhcpDAO.
	 */
	private static final String DHCP_DAO_CLASSNAME = "oracle.sysman.emgc.provision.impl.admin.dao.DhcpServerDatabaseDAO";

	/**
	 * Class name loaded by getSwlibDAO; the result is cast to SoftwareLibraryBaseDAO.
	 */
	private static final String SWLIB_DAO_CLASSNAME = "oracle.sysman.emgc.provision.impl.admin.dao.SoftwareLibraryBaseDAO";

    /**
     * Each name below must stay in step with the implementation class it names; a rename that
     * misses these strings breaks only at run time.
     */
    private static final String DEFAULT_IMAGE_COMP_DAO_CLASSNAME = "oracle.sysman.emgc.provision.impl.admin.dao.DefaultImageDatabaseDAO";
    private static final String RPM_DAO_CLASSNAME = "oracle.sysman.emgc.provision.impl.admin.dao.RpmRepositoryDatabaseDAO";
    
    private static final String NET_CONFIG_DAO_CLASSNAME = "oracle.sysman.emgc.provision.impl.admin.dao.NetworkConfigurationDatabaseDAO";
    private static final String IP_RANGE_DAO_CLASSNAME = "oracle.sysman.emgc.provision.impl.admin.dao.IPAddressRangeDatabaseDAO";
    private static final String IP_RESERVED_DAO_CLASSNAME = "oracle.sysman.emgc.provision.impl.admin.dao.IPReservedDatabaseDAO";
	
	/**
	 * Created eagerly at class load, so getInstance needs no locking.
	 */
	private static final AdminDaoFactory INSTANCE = new AdminDaoFactory();

	/** 
	 * Default constructor
	 */
	private AdminDaoFactory()
	{	
	}

	/**
	 * Gets the single instance of the AdminDaoFactory object.
	 *
	 * @return single instance of AdminDaoFactory. Never returns null.
	 */
	static public final AdminDaoFactory getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Gets the DAO for manipulating Boot Servers in the administration database.
	 *
	 * @param context
	 *    The user's context.
	 *
	 * @return the DAO for manipulating Boot Servers in the administration database.  Returns null if the DAO
	 *    cannot be loaded or initialized.
	 *
	 */
	final public synchronized BootServerBaseDAO getBootDAO(ProvisionContext context)
	{
        // Each call builds and initializes a new DAO; nothing is cached, so two calls with the
        // same context return distinct objects.
        BootServerBaseDAO bootServerBaseDAO = null;
        
        try
        {
            // Loading by name means a missing or misnamed implementation class only shows up here,
            // at call time, not at compile time; a bad name ends up as a null return.
            Class c = Class.forName(BOOT_DAO_CLASSNAME);
            // Needs a public no-argument constructor; the cast fails with ClassCastException if
            // the named class does not extend BootServerBaseDAO, and that too becomes null.
            bootServerBaseDAO = (BootServerBaseDAO) c.newInstance();
            // Errors thrown by init are swallowed the same way, so callers cannot tell a load
            // failure from an init failure; every caller must check for null.
            bootServerBaseDAO.init(context);
        }
        catch (Exception ex)
        {
            // Only Exception is caught. Errors such as NoClassDefFoundError or
            // ExceptionInInitializerError raised while loading the class still propagate to the
            // caller.
            return null;
        }
		
		return bootServerBaseDAO;
	}
	
	/**
	 * Gets the DAO for manipulating DHCP Servers in the administration database.
	 *
	 * @param context
	 *    The user's context.
	 *
	 * @return the DAO for manipulating DHCP Servers in the administration database.  Returns null if the DAO
	 *    cannot be loaded or initialized.
	 *
	 */

	final public synchronized DhcpServerBaseDAO getDhcpDAO(ProvisionContext context)
	{
	    DhcpServerBaseDAO dhcpServerBaseDAO = null;
        
	    try
	    {
            // Same reflective pattern as getBootDAO: any failure to load, cast or init yields
            // null.
            Class c = Class.forName(DHCP_DAO_CLASSNAME);
            dhcpServerBaseDAO = (DhcpServerBaseDAO) c.newInstance();
            dhcpServerBaseDAO.init(context);
	    }
	    catch (Exception ex)
	    {
	        return null;
	    }

		return dhcpServerBaseDAO;
	}

	/**
	 * Gets the DAO for manipulating Software Library Components in the administration database.
	 *
	 * @param context
	 *    The user's context.
	 *
	 * @return the DAO for manipulating Software Library Components in the administration database.  Returns null if the DAO
	 *    cannot be loaded or initialized.
	 *
	 */
	final public synchronized SoftwareLibraryBaseDAO getSwlibDAO(ProvisionContext context)
	{
	    SoftwareLibraryBaseDAO swlibDAO = null;
        
	    try
	    {
            // Same reflective pattern as getBootDAO; this name is also the return type, so the
            // cast holds as long as the class loads.
            Class c = Class.forName(SWLIB_DAO_CLASSNAME);
            swlibDAO = (SoftwareLibraryBaseDAO) c.newInstance();
            swlibDAO.init(context);
	    }
	    catch (Exception ex)
	    {
	        return null;
	    }

		return swlibDAO;
	}
	
    /**
     * Gets the DAO for manipulating Default Image Components in the administration database.
     *
     * @param context
     *    The user's context.
     *
     * @return the DAO for manipulating Default Image Components in the administration database.  Returns null if the DAO
     *    cannot be loaded or initialized.
     */
    final public synchronized DefaultImageBaseDAO getImgDAO(ProvisionContext context)
    {
        DefaultImageBaseDAO defaultImageBaseDAO = null;
        
        try
        {
            // Same reflective pattern as getBootDAO: any failure to load, cast or init yields
            // null.
            Class c = Class.forName(DEFAULT_IMAGE_COMP_DAO_CLASSNAME);
            defaultImageBaseDAO = (DefaultImageBaseDAO) c.newInstance();
            defaultImageBaseDAO.init(context);
        }
        catch (Exception ex)
        {
            return null;
        }

        return defaultImageBaseDAO;
    }
    
    /**
     * Gets the DAO for manipulating RPM Repositories in the administration database.
     *
     * @param context
     *    The user's context.
     *
     * @return the DAO for manipulating RPM Repositories in the administration database.  Returns null if the DAO
     *    cannot be loaded or initialized.
     */
    final public synchronized RpmRepositoryBaseDAO getRpmDAO(ProvisionContext context)
    {
        RpmRepositoryBaseDAO rpmRepositoryBaseDAO = null;
       
        try
        {
            // Same reflective pattern as getBootDAO: any failure to load, cast or init yields
            // null.
            Class c = Class.forName(RPM_DAO_CLASSNAME);
            rpmRepositoryBaseDAO = (RpmRepositoryBaseDAO) c.newInstance();
            rpmRepositoryBaseDAO.init(context);
        }
        catch (Exception ex)
        {
            return null;
        }

        return rpmRepositoryBaseDAO;
    }

    /**
     * Gets the DAO for manipulating Network Configuration Components in the administration database.
     *
     * @param context
     *    The user's context.
     *
     * @return The DAO for manipulating Network Configuration Components in the administration database.  Returns null if the DAO
     *    cannot be loaded or initialized.
     */
    final public synchronized NetworkConfigurationBaseDAO getNetConfigDAO(ProvisionContext context)
    {
        NetworkConfigurationBaseDAO netConfigBaseDAO = null;
        
        try
        {
            // Same reflective pattern as getBootDAO: any failure to load, cast or init yields
            // null.
            Class c = Class.forName(NET_CONFIG_DAO_CLASSNAME);
            netConfigBaseDAO = (NetworkConfigurationBaseDAO) c.newInstance();
            netConfigBaseDAO.init(context);
        }
        catch (Exception ex)
        {
            return null;
        }
        
        return netConfigBaseDAO;
    }

    /**
     * Gets the DAO for manipulating IP Address Range Components in the administration database.
     *
     * @param context
     *    The user's context.
     *
     * @return The DAO for manipulating IP Address Range Components in the administration database. 
     *  Returns null if the DAO cannot be loaded or initialized.
     */
    final public synchronized IPAddressRangeBaseDAO getIpAddrRangeDAO(ProvisionContext context)
    {
        IPAddressRangeBaseDAO ipAddrRangeBaseDAO = null;
        
        try
        {
            // Same reflective pattern as getBootDAO: any failure to load, cast or init yields
            // null.
            Class c = Class.forName(IP_RANGE_DAO_CLASSNAME);
            ipAddrRangeBaseDAO = (IPAddressRangeBaseDAO) c.newInstance();
            ipAddrRangeBaseDAO.init(context);
        }
        catch (Exception ex)
        {
            return null;
        }
        
        return ipAddrRangeBaseDAO;
    }

    /**
     * Gets the DAO for manipulating Reserved IP Components in the administration database.
     *
     * @param context
     *    The user's context.
     *
     * @return The DAO for manipulating Reserved IP Components in the administration database. 
     *  Returns null if the DAO cannot be loaded or initialized.
     */
    final public synchronized IPReservedBaseDAO getIpReservedDAO(ProvisionContext context)
    {
        IPReservedBaseDAO ipReservedBaseDAO = null;
        
        try
        {
            // Same reflective pattern as getBootDAO: any failure to load, cast or init yields
            // null.
            Class c = Class.forName(IP_RESERVED_DAO_CLASSNAME);
            ipReservedBaseDAO = (IPReservedBaseDAO) c.newInstance();
            ipReservedBaseDAO.init(context);
        }
        catch (Exception ex)
        {
            return null;
        }
        
        return ipReservedBaseDAO;
    }

}
