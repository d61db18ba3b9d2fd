/*
 * Holds a repository connection and a user name to meet the PAFContext and ProvisionContext
 * interfaces. resetContext swaps both values so one object can be reused. getCallerUsername
 * returns the same user, setRollbackOnly has no effect, and no cache manager is supplied.
 */
package oracle.sysman.pp.dn.ui.util;

import java.sql.Connection;

import oracle.sysman.emSDK.core.paf.PAFContext;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;

public class DeplContext implements PAFContext, ProvisionContext
{

  private Connection conn;
  private String emUser;

  public DeplContext(Connection aConn, String aUser)
  {
    conn = aConn;
    emUser = aUser;
  }

  public void resetContext(Connection aConn, String aUser)
  {
    conn = aConn;
    emUser = aUser;
  }

  public Connection getRepositoryConnection()
  {
    return conn;
  }

  public String getUserName()
  {
    return emUser;
  }

  public String getCallerUsername()
  {
    return getUserName();
  }

  public void setRollbackOnly()
  {
  }

  public CacheManager getCacheManager()
  {
    return null;
  }
}
