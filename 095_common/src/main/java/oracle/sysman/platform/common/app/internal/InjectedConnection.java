package oracle.sysman.platform.common.app.internal;

import java.sql.Connection;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.util.Validate;

/**
 * InjectedConnection class is used internally to manage injected DB connection.
 * It supports both, internal connections (EM ones) and external connections.
 */

public class InjectedConnection {

  private static Logger log = LoggerFactory.getLogger(InjectedConnection.class);

  /**
   * This holds the database connection that could be injected for this context. 
   */
  private static ThreadLocal<Connection> tlInjectedConnection = new ThreadLocal<Connection>() {
    @Override
    protected Connection initialValue() {
      return null;
    }
  };

  /**
   * The following indicates the type of injected connection
   */
  private static ThreadLocal<Boolean> tlIsConnectionExternal = new ThreadLocal<Boolean>() {
    @Override
    protected Boolean initialValue() {
      return null;
    }
  };

  /* methods for connection injection */

  /**
   * injectExternalConnection allows to inject an external DB connection to be used by getConnection calls made afterwards.
   * If a connection already exists, exception is thrown.
   * @param externalConnecton DB Connection object
   */
  public static void injectExternalConnection(Connection externalConnecton)  {
    // Only one injection per thread is allowed; call reset before injecting a different
    // connection.
    if (!connectionExists()) {
      // A null connection is rejected, since connectionExists treats null as nothing injected.
      Validate.notNull(externalConnecton, "externalConnecton cannot be null");
      tlInjectedConnection.set(externalConnecton);
      tlIsConnectionExternal.set(true);
    } else
      throw new IllegalStateException("Injected connection already exists");
  }

  /**
   * injectInternalConnection allows to inject an internal DB connection to be used by getConnection calls made afterwards.
   * If a connection already exists, exception is thrown.
   * @throws Exception  Error conditions such as not able to make connection, cannot load provider class and etc
   */
  public static void injectInternalConnection()  throws Exception {
    // Checked first because ExecutionContext.getConnection would otherwise return the already
    // injected connection.
    if (!connectionExists()) {
      // The internal connection comes from the embedded or local source; in emctl mode the caller
      // refuses before reaching here.
      Connection internalConnection = ExecutionContext.getConnection();
      tlInjectedConnection.set(internalConnection);
      tlIsConnectionExternal.set(false);
    } else
      throw new IllegalStateException("Injected connection already exists");
  }

  /**
   * getConnection gets injected Connection object.
   * If such object exists, it returns the object. 
   * Otherwise, null is returned.
   * @return DB Connection object.
   */
  public static Connection getConnection(){
    return tlInjectedConnection.get();
  }

  /**
   * connectionExists checks injected connection exists for this context or not.
   * @return True is injected connection exists, False otherwise.
   */
  public static boolean connectionExists() {
    return ( tlInjectedConnection.get() != null);
  }

  /**
   * isConnectionExternal returns true when connection is an external one, false otherwise (EM internal connection).
   * @return true when connection is external one.
   */
  public static boolean isConnectionExternal() {
    // The null check on the connection comes first so the unboxing of the Boolean flag never sees
    // the null initial value.
    return (tlInjectedConnection.get() != null && tlIsConnectionExternal.get());
  }

  /**
   * reset removes injected connection (both internal and external versions).
   * 1. It does not close the connection.
   * 2. It only reset condition for the current thread.
   */
  static public void reset() {
    // Neither ThreadLocal is left holding a value, so the connection is not retained by the
    // thread; the connection itself is left open.
    tlInjectedConnection.remove();
    tlIsConnectionExternal.remove();
  }

}
