/*
 * Wraps a repository connection and a caller user name as a ProvisionContext, returning both
 * exactly as given at construction and ignoring rollback requests. The no-argument factory reads
 * the connection and user from the current thread's TaasContext, so it only works after
 * TaasContext.setContext has stored one.
 */
package oracle.sysman.ssa.taas.model.common;

import java.sql.Connection;

import oracle.sysman.emSDK.swlib.context.ProvisionContext;

public class SwlibProvisionContextImpl implements ProvisionContext {

  private Connection _connection;
  private String userName;

  public SwlibProvisionContextImpl(Connection conn, String user) {
    _connection = conn;
    userName = user;
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.swlib.context.ProvisionContext#getRepositoryConnection()
   */
  @Override
  public Connection getRepositoryConnection() {
    return _connection;
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.swlib.context.ProvisionContext#getCallerUsername()
   */
  @Override
  public String getCallerUsername() {
    return userName;
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.swlib.context.ProvisionContext#setRollbackOnly()
   */
  @Override
  public void setRollbackOnly() {
    // do nothing

  }

  /**
   * If no TaasContext is set on this thread, getContext() returns null and this throws
   * NullPointerException.
   */
  public static SwlibProvisionContextImpl createNewInstance() {
    Connection conn = TaasContext.getContext().getConnection();
    String userName = TaasContext.getEMUser();
    SwlibProvisionContextImpl provCtx = new SwlibProvisionContextImpl(conn, userName);
    return provCtx;
  }

  public static SwlibProvisionContextImpl createNewInstance(Connection conn, String userName) {
    SwlibProvisionContextImpl provCtx = new SwlibProvisionContextImpl(conn, userName);
    return provCtx;
  }

}
