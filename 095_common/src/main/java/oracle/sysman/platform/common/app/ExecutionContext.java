package oracle.sysman.platform.common.app;

import java.sql.Connection;
import java.util.Locale;

import oracle.sysman.platform.common.app.internal.EmbeddedExecutionContext;
import oracle.sysman.platform.common.app.internal.InjectedConnection;
import oracle.sysman.platform.common.app.internal.LocalExecutionContext;
import oracle.sysman.platform.common.app.internal.ServiceInjector;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.rest.UnauthorizedException;

/**
* ExecutionContext is used for retrieving the following information:
* <ul>
*    <li>database connection</li>
*    <li>the Cloud Control user that is using the current session (current console user)</li>
*    <li>client locale</li> 
* </ul>
* <p>
* It provides a set of static methods that can be called by the application code to get this information.
* The applications can get reference to the DB connection based on the environment it runs in:
* <ul>
*   <li>while running inside the EM JVM. In this case the connection is obtained from the EM execution context.</li>
*  <li>while running outside EM. In this case the connection is created from the JDBC URL and credentials
*     found in the application properties.</li>
*  <li>while running in emctl mode. In this case a database connection must be injected for the context in which
*     the code runs using one of the inject* methods provided in this class.</li>
 * </ul>
*/
public class ExecutionContext {
  private static final String WEBLOGIC_NAME_PROP = "weblogic.Name";
  private static final String EM_WEBLOGIC_NAME_PREFIX = "EMGC_OMS";

  private static final Logger log = getLogger(ExecutionContext.class);

  /**
   * Set when running in emctl mode.
   **/
  public static boolean invokedByEmctl = false;
  
  /**
   * Turns on emctl mode, indicating that the code is executed from a java emctl session.
   */
  public static void turnOnEmctlMode() {
    // This is a plain static flag shared by all threads; nothing here resets it to false once set.
    invokedByEmctl = true;
  }

  /**
   * invokedByEmctl returns true if invoked by emctl
   * @return True if emctl mode is on (then a connection needs to be injected), False otherwise.
   */
  public static boolean invokedByEmctl() {
    return invokedByEmctl;
  }

  /**
   * Returns true when running embedded in EM, i.e. inside the EM OMS WebLogic server
   * @return true or false
   */
  public static boolean isEmbeddedInEM() {
    // The server name system property is read on each call; a name such as "EMGC_OMS1" counts as
    // embedded, while a missing property or any other prefix counts as outside EM.
    String weblogicName = System.getProperty(WEBLOGIC_NAME_PROP);
    return (weblogicName != null && weblogicName.startsWith(EM_WEBLOGIC_NAME_PREFIX));
  }

  /**
   * Returns DB Connection object for the current context. <br>
   * If a connection is injected, the injected connection is returned. <br>
   * If running embedded in EM, the connection of the EM execution context is returned. <br> 
   * If running in emctl mode and a connection is not injected, exception is thrown.  <br>
   * Otherwise, it looks for the property file and creates a connection using JDBC URL.
   * @return Connection object for getting DB table access
   * @throws Exception  Error conditions such as not able to make connection, cannot load provider class and etc
   */
  public static Connection getConnection() throws Exception  {
    // An injected connection takes priority over every other source, so a thread that injected one
    // never reaches the EM, emctl or local branches below.
    if (InjectedConnection.connectionExists()) 
      return InjectedConnection.getConnection();
    // The EM check comes before the emctl check, so inside the EM server emctl mode does not stop
    // the embedded connection from being returned.
    if (isEmbeddedInEM()) 
      return EmbeddedExecutionContext.getConnection(); 
    else if (ExecutionContext.invokedByEmctl()) 
      throw new IllegalStateException("Connection must be injected while running in emctl mode");
    else
      return LocalExecutionContext.getConnection();
  }

  /* methods for connection injection */

  /**
   * isConnectionInjected checks if connection is injected for this context or not.
   * @return True if a connection is injected, False otherwise.
    */
  public static boolean isConnectionInjected() {
    return InjectedConnection.connectionExists();
  }

  /**
   * injectExternalConnection allows to inject an external DB connection to be used by getConnection calls made afterwards.
   * If a connection already exists, exception is thrown.
   * @param conn DB Connection object
   */
  public static void injectExternalConnection(Connection conn)  {
    InjectedConnection.injectExternalConnection(conn);
  }

  /**
   * injectInternalConnection allows to inject an EM internal DB connection to be used by getConnection calls made afterwards.
   * If a connection already exists, exception is thrown.
   * Not allowed while running in emctl mode; an exception is thrown in that case.
   * @throws Exception  Error conditions such as not able to make connection, cannot load provider class and etc
   */
  public static void injectInternalConnection()  throws Exception {
    // Injecting an internal connection calls getConnection, which in emctl mode would throw for
    // lack of an injected connection, so emctl mode is refused up front with a clearer message.
    if (!invokedByEmctl())
      InjectedConnection.injectInternalConnection();
    else
      throw new IllegalStateException("Internal connection cannot be injected while running in emctl mode");
  }

  /**
   * isInjectedConnectionExternal returns true when connection is an external one, false otherwise (EM internal connection).
   * @return true when connection is external one.
   */
  public static boolean isInjectedConnectionExternal() {
    return InjectedConnection.isConnectionExternal();
  }

  /**
   * removeInjectedConnectionState removes injected connection (both internal and external versions).
   * 1. It does not close the connection.
   * 2. It only reset condition for the current thread.
   */
  public static void removeInjectedConnectionState() {
    // Only the current thread's injection state is cleared; a pooled thread that skips this keeps
    // its injected connection for the next task.
    InjectedConnection.reset();
  }

  /**
   * getClientLocale gets client locale
   * @return Locale
   */
  public static Locale getClientLocale() {
    // In emctl mode the JVM default locale is used; outside EM the locale is the per-thread value
    // set on LocalExecutionContext, which is null if never set.
    if (ExecutionContext.invokedByEmctl())
      return Locale.getDefault();
    else if (isEmbeddedInEM())
      return EmbeddedExecutionContext.getClientLocale();
    else
      return LocalExecutionContext.getClientLocale();
  }

  /**
   * getEMUser gets Cloud Control user name who is using this EM console session.
   * In emctl mode "&lt;SYSMAN&gt;" is returned. If no user is known, UnauthorizedException is thrown.
   * @return em user name
   */
  public static String getEMUser() {
    // emctl mode returns the fixed "<SYSMAN>" name before any lookup, so no user needs to be set
    // for emctl sessions.
    if ((ExecutionContext.invokedByEmctl()))
      return "<SYSMAN>";
    
    String emUser = null;
    if (isEmbeddedInEM()) {
      emUser = EmbeddedExecutionContext.getEMUser();
    } else {
      emUser = LocalExecutionContext.getEMUser();
    }
    
    // A null user from either source is treated as an unauthenticated caller rather than being
    // passed on.
    if (emUser == null)
      throw new UnauthorizedException("null");
    return emUser;
  }
  
  /**
   * Get implementation object for the given class.
   * 
   * This method first searches for class-to-class mapping in 
   * the *_service_mappings.json files of the service_mappings directory. If found the mapped 
   * class is instantiated and reference to the object is returned.
   * 
   * Otherwise, convention is applied and an implementation class name 
   * derived from passed class name is searched in the "impl" and "internal" 
   * sub-packages and in the package of the passed class.
   * If found the class is instantiated and reference to the object is returned.
   * 
   * @param clazz  Service (Interface) class.
   * @return reference to the service implementation.
   */
  public static <T> T getImplementation(Class clazz) {
    return ServiceInjector.getImplementation(clazz);
  }
  
  /**
   * getLogger gets logger for the passed class
   * @param clazz Class for for obtaining logger
   * @return Logger
   */
  public static  Logger getLogger(Class clazz) {
    return LoggerFactory.getLogger(clazz);
  }

}
