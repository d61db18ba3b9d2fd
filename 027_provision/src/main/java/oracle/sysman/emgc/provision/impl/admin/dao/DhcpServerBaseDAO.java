package oracle.sysman.emgc.provision.impl.admin.dao;

import java.sql.Connection;

import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.DhcpServerState;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.impl.admin.AdminImplRsrc;

import org.apache.log4j.Category;

/**
 * Defines the set of operations that a DHCP server DAO must implement. This defines the behavior
 * that will be offered by the DHCP server administration layer. Subclassers must implement all
 * methods and conform with the signature.
 * 
 */
public abstract class DhcpServerBaseDAO 
{    
  // Query methods
  
  /**
   * Returns all the registered DHCP servers in the Management Repository.
   * 
   * @return An array of <code>DhcpserverDTO</code> objects representing all the registered DHCP servers.
   */
  public abstract DhcpserverDTO[] findDhcpServers() throws AdminException;
  
  /**
   * Retrieve a DHCP Server object from the repository via its GUID.
   * 
   * @return A <code>DhcpserverDTO</code> containing information about the DHCP Server if a DHCP Server is found.
   *         Otherwise null
   */
  public abstract DhcpserverDTO findDhcpServer(String guid) throws AdminException;

  // Lifecycle Methods

  /**
   * Creates a DHCP Server.
   * 
   * @return An instance of <code>DhcpserverDTO</code>containing details of the DHCP Server.
   * @throws AdminException
   *           Error occured when creating the DHCP server
   */
  public abstract DhcpserverDTO createDhcpServer(DhcpServerState dhcpServerState) 
                                                                   throws AdminException;
  /**
   * Updates the DHCP server.
   * 
   * @return An instance of <code>DhcpserverDTO</code>containing details of the DHCP Server.
   * @throws AdminException
   *           Error occured when updating the DHCP server
   */
  public abstract DhcpserverDTO updateDhcpServer(DhcpServerState dhcpServerState) 
                                                    throws AdminException;
  
  /**
   * Delete a DHCP server via its Global Unique Identifier.
   * 
   * @param guid
   *          The global unique identifier of the DHCP server.
   * 
   * @throws AdminException
   *           Error occured when deleting a DHCP server object
   */
  public abstract void deleteDhcpServer(String guid) throws AdminException;
    
  /**
   * Initialize the DHCP Server DAO implementation.
   */
  public void init(ProvisionContext context) 
  {
    // Save the context and we're done
    _context = context;
  }
  
  /**
   * Get the the context for this DAO.
   * 
   */
  public ProvisionContext getDaoContext() 
  {
    // Return the dao context
    return _context;
  }
  
  /**
   * Get a database connection to the repository.
   * 
   * @return A connection to the Provisioning repository.
   * @throws AdminException
   *           Failed to retrieve the repository connection
   */
  public Connection getConnection() throws AdminException 
  {
    // A null context is reported as ERR_DAO_CONTEXT_NULL before any connection attempt, so calling
    // before init fails clearly.
    Connection con = null;

    // Prime it
    if (_context == null) 
    {
      throw new AdminException(AdminImplRsrc.ERR_DAO_CONTEXT_NULL);
    }

    // Try and get a connection
    try 
    {
      // Any failure from the context, checked or unchecked, is wrapped as ERR_DAO_CONNECTION with
      // the cause kept.
      con = _context.getRepositoryConnection();
      return con;
    } 
    catch (Exception e) 
    {
      throw new AdminException(AdminImplRsrc.ERR_DAO_CONNECTION, e);
    }
  }
    
  /**
   * Debug messages are written at INFO level, not DEBUG, so they appear whenever INFO is enabled
   * for this category.
   */
  protected void debug(String message) 
  {
    if (s_log.isInfoEnabled()) 
    {
      s_log.info(message);
    }
  }
  
  // Class data
  private static final Category s_log = Category.getInstance("em.linux_provision_jobs");
  /**
   * Stays null until init is called; getConnection depends on it.
   */
  private ProvisionContext _context = null;
  
  
}
