/*
 * Abstract base for IP address range data access: declares the find, create, update, state-change
 * and delete operations a subclass implements, and supplies the shared context, connection lookup
 * and logging. init must be called with a ProvisionContext before getConnection, which otherwise
 * throws AdminException with the null-context key. Any exception from the context's
 * getRepositoryConnection is wrapped under the connection key.
 */
package oracle.sysman.emgc.provision.impl.admin.dao;

import java.sql.Connection;

import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.IPAddressRangeState;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.impl.admin.AdminImplRsrc;

public abstract class IPAddressRangeBaseDAO
{
  private final org.apache.log4j.Category _log = org.apache.log4j.Category
      .getInstance("em.linux_provision_jobs");

  /**
   * Null until init is called; getConnection checks it on each call instead of caching a
   * connection.
   */
  private ProvisionContext _context = null;

  public IPAddressRangeBaseDAO()
  {
  }

  public abstract IPAddressRangeDTO[] findIPAddressRanges()
      throws AdminException;

  public abstract IPAddressRangeDTO findIPAddressRange(String guid)
      throws AdminException;

  public abstract IPAddressRangeDTO[] findIPAddressRanges(String netConfigGuid)
      throws AdminException;

  public abstract IPAddressRangeDTO[] findOtherIPAddressRanges(
      String netConfigGuid) throws AdminException;

  public abstract IPAddressRangeDTO createIPAddressRange(
      IPAddressRangeState state,
      String netConfigGuid) throws AdminException;

  public abstract IPAddressRangeDTO updateIPAddressRange(
      IPAddressRangeState state) throws AdminException;

  public abstract IPAddressRangeDTO updateIPAddressRangeState(String guid,
      String newState) throws AdminException;

  public abstract void deleteIPAddressRange(String guid) throws AdminException;

  public void init(ProvisionContext context)
  {
    this._context = context;
  }

  public ProvisionContext getDaoContext()
  {
    return this._context;
  }

  public Connection getConnection() throws AdminException
  {
    Connection con = null;
    if (_context != null)
    {
      try
      {
        // A new call to the context on every request; this class keeps no reference to the
        // returned connection.
        con = _context.getRepositoryConnection();
      }
      catch (Exception e)
      {
        throw new AdminException(AdminImplRsrc.ERR_DAO_CONNECTION, e);
      }
    }
    else
    {
      throw new AdminException(AdminImplRsrc.ERR_DAO_CONTEXT_NULL);
    }

    return con;
  }

  protected void debug(String message)
  {
    // Guarding on isInfoEnabled means callers' messages are logged at info level only when that
    // level is on for this logger.
    if (_log.isInfoEnabled())
    {
      _log.info(message);
    }
  }

}
