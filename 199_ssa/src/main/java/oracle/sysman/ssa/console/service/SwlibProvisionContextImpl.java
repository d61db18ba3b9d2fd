/*
 * Supplies the repository connection and caller user name that the software library provisioning
 * API reads through ProvisionContext. Both factory methods build an instance and register it with
 * ProvisioningRequest.setContext before returning it, so later provisioning calls pick it up. One
 * factory takes the connection and EM user from the current execution context. The other takes
 * them from the caller.
 */
package oracle.sysman.ssa.console.service;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;

public class SwlibProvisionContextImpl
  implements ProvisionContext
{
  private Connection _connection;
  private String userName;
  
  public SwlibProvisionContextImpl(Connection conn, String user)
  {
    this._connection = conn;
    this.userName = user;
  }
  
  public Connection getRepositoryConnection()
  {
    return this._connection;
  }
  
  public String getCallerUsername()
  {
    return this.userName;
  }
  
  /**
   * Empty, so a rollback request through this context has no effect here.
   */
  public void setRollbackOnly() {}
  
  public static SwlibProvisionContextImpl createNewInstance()
  throws SQLException
  {
    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
    String userName = EMExecutionContext.getExecutionContext().getEMUser();
    SwlibProvisionContextImpl provCtx = new SwlibProvisionContextImpl(conn, userName);
    ProvisioningRequest.setContext(provCtx);
    return provCtx;
  }
  
  public static SwlibProvisionContextImpl createNewInstance(Connection conn, String userName)
    throws SQLException
  {
    SwlibProvisionContextImpl provCtx = new SwlibProvisionContextImpl(conn, userName);
    ProvisioningRequest.setContext(provCtx);
    return provCtx;
  }
}
