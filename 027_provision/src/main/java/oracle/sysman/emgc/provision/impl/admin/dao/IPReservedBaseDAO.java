package oracle.sysman.emgc.provision.impl.admin.dao;

import java.sql.Connection;

import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.impl.admin.AdminImplRsrc;

import org.apache.log4j.Category;

/**
 * Base class for carrying out database communication operations for 
 * the IPReserved resource. Implementations obtain the repository
 * connection through the provision context given at initialization.
 */
public abstract class IPReservedBaseDAO
{
    /**
     * The log category name is shared with other provisioning job code, so these messages go
     * wherever that category is configured.
     */
    private final Category _log = Category.getInstance("em.linux_provision_jobs");
    
    /* *************************************************************************
     * Member
     **************************************************************************/

    /**
     * The internal variable for the context.
     * The context is needed for database connection via 
     * <code>getConnection</code>.
     */
    private ProvisionContext    _context = null;

    
    /* *************************************************************************
     * External methods for access
     **************************************************************************/

    /**
     * Returns the reserved IP Address object. 
     * @param ipAddr String ip address of the IPReserved object to be retrieved
     * @return the IPReserved object.
     * @throws AdminException if can not be found
     */
    public abstract IPReservedDTO findReservedIP(String ipAddr)
            throws AdminException;

    /**
     * Returns all the reserved ip address objects. 
     * @return the IPReserved object array
     * @throws AdminException if can not be found
     */
    public abstract IPReservedDTO[] findReservedIPs() 
            throws AdminException;

    /**
     * Returns the reserved ip addresses that belong to the given ip 
     * address range guid. 
     * @param ipRangeGuid IPAddressRange guid string
     * @return IPReservedDTO array
     * @throws AdminException if can not be found
     */
    public abstract IPReservedDTO[]  findAddrRangeReservedIPs(String ipRangeGuid)
            throws AdminException;
    
    /**
     * Returns the reserved ip addresses that belong to network config 
     * with given network config guid. 
     * @param netConfigGuid NetworkConfiguration guid string
     * @return IPReservedDTO array
     * @throws AdminException if can not be found
     */
    public abstract IPReservedDTO[]  findNetConfigReservedIPs(String netConfigGuid)
            throws AdminException;
    
    /**
     * Returns the IPReservedDTO object for the newly created 
     * reserved IP Address object. 
     * @param ipAddr String ip address to be created 
     * @param ownerUrn String reserved ip's owner urn 
     * @param ipRangeGuid String reserved ip's ip range guid 
     * @param hostname the hostname to be associated with the ipaddress object
     * @param netConfigGuid the network configuration guid to which this 
     *        reserved ip address belongs to
     * @return IPReservedDTO the newly created reserved ip address object.
     * @throws AdminException to mark an occured error.
     */
    public abstract IPReservedDTO createReservedIP(String ipAddr,
            String ownerUrn, String ipRangeGuid, String hostname, String netConfigGuid)
            throws AdminException;

       
    /**
     * Method to delete the passed IP Address in IPReservedResource.
     * @param ipAddr String ip address to be deleted
     */
    public abstract void deleteReservedIP(String ipAddr) 
            throws AdminException ; 
    
    /**
     * Method to delete all the IP Addresses in IPReservedResource which belong to
     * the given IP Address Range Guid.
     * 
     * @param ipRangeGuid String ip address range guid
     */
    public abstract void deleteReservedIPs(String ipRangeGuid)
            throws AdminException;

  
    
    /* *************************************************************************
     * init and errorhandling
     **************************************************************************/
    /**
     * Standard initialization method.
     * @param context Context passed from Resource layer.
     */
    public void init(ProvisionContext context)
    {
        // Must be called before getConnection; until then getConnection throws
        // ERR_DAO_CONTEXT_NULL. A later call replaces the context.
        _context = context;
    }
    
    /* *************************************************************************
     * provision context access methods
     **************************************************************************/
    /**
     * Returns the provision context used for this DAO 
     * @return ProvisionContext The provision context
     */
    public ProvisionContext getDaoContext()
    {
        return _context;
    }
    
    /**
     * Method that returns jdbc connection.
     *
     * @return Connection the JDBC connection.
     * @throws AdminException if connection can't be obtained.
     */
    public Connection getConnection() throws AdminException
    {
    	Connection con = null;
    	// A missing context is reported separately from a failure to obtain a connection.
    	if(_context == null)
            throw new AdminException(AdminImplRsrc.ERR_DAO_CONTEXT_NULL); 
    	
        try {
            // Any exception from the context, runtime ones included, becomes ERR_DAO_CONNECTION
            // with the cause attached.
            con = _context.getRepositoryConnection();
            return con;
        } 
        catch (Exception e)
        {
            throw new AdminException(AdminImplRsrc.ERR_DAO_CONNECTION, e); 
        }
    }

	/**
	 * method for debug output with INFO level.
	 *
	 * @param message static text message for output.
	 */
	protected void debug(String message)
	{
		// Messages are logged at INFO level despite the method name, and only when INFO is enabled
		// for the category.
		if (_log.isInfoEnabled())
		{
        	_log.info(message);
        }
	}
}
