/*
 * Opens JDBC connections to an Oracle database from a service string and credentials. The full
 * createConnection builds connection properties and turns the service into a thin-driver URL
 * unless it already is a JDBC URL. It then tries DriverManager in turn, chaining each failure, and
 * if none connects it throws one SQLException naming the connect descriptor. The constructor loads
 * the driver class, and getSharedConnectionHelper keeps one instance for reuse.
 */
package oracle.sysman.emdrep.emprereqkit.core;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import oracle.sysman.core.sec.config.omr.SecureOMRConfig;
import oracle.sysman.emdrep.emprereqkit.logger.EMPrereqKitLogger;

public class ConnectionHelper
{
  /**
   * Keys placed in the Properties handed to DriverManager; internal_logon carries the logon role.
   */
  static final String JDBC_USER_PROP = "user";
  static final String JDBC_PASSWORD_PROP = "password";
  static final String JDBC_ROLE_PROP = "internal_logon";
  private static ConnectionHelper s_sharedHelper = null;
  private String oracleHome = null;

  /**
   * Creates the shared helper on the first call only; later calls return it unchanged and ignore
   * their driver, home and logger arguments.
   */
  public static ConnectionHelper getSharedConnectionHelper(String driver, String oracleHome, EMPrereqKitLogger logger)
  {
    if (s_sharedHelper == null)
    {
      s_sharedHelper = new ConnectionHelper(driver, oracleHome, logger);
    }
    return s_sharedHelper;
  }

  public ConnectionHelper(String driver, String oh, EMPrereqKitLogger logger)
  {
    try {
      oracleHome = oh;
      // Loading the driver class lets it register with DriverManager; if the class is missing the
      // error is only logged and the helper is still built, so the problem shows up later when
      // connecting.
      Class.forName(driver);
    }
    catch (ClassNotFoundException e)
    {
      logger.logError("Could not find driver: "+e.getMessage(), e);
    }
  }

  public Connection createConnection(String service, String username, String password, String role)
    throws SQLException
  {
    return this.createConnection(service, username, password, role, null);
  }

  public Connection createConnection(String service, String username, String password, String role, SecureOMRConfig secureOmrConfig)
  throws SQLException
  {
      System.getProperty("java.class.path");
      System.getProperty("java.home");

    String jdbcURL = null;
    Connection conn = null;
    SQLException ex = null; // Will be NULL if connection attempt succeeds

    Properties props = null;
    props = createConnectionProperties(username, password, role, secureOmrConfig);

//  first check do connect with thin type 4 jdbc driver
      try {
          jdbcURL = getJDBCURL(service, false);
          conn  =  createConnection(jdbcURL, props);
      } catch (SQLException e) {
          // Set the exception to the variable to throw in case connection fails.
          ex = e;
      }
    // Retry with the thin JDBC URL
      if (conn != null) return(conn);
      // Second attempt with the same thin URL; its failure is chained behind the first through
      // setNextException, so both messages stay reachable from ex.
      try {
              jdbcURL = getJDBCURL(service, false);
              conn = createConnection(jdbcURL, props);
          } catch (SQLException e) {
              if (ex != null)
                  ex.setNextException(e);
              else
                  ex = e;
          }

      if (conn != null) return(conn);

  //  try with thick jdbc connection
      if(tryThickJDBC()==true){
          // tryThickJDBC returns false, so this OCI attempt is skipped.
          try {
          jdbcURL = getJDBCURL(service, true);
          conn = createConnection(jdbcURL, props);
          } catch (SQLException e) {
              if (ex != null)
                  ex.setNextException(e);
              else
                  ex = e;
          }
      }

      // If there was a valid SQLException nested while connecting, rethrow.
      if (conn == null && ex != null)
      {
          // Only the part after the first @ is shown, e.g. jdbc:oracle:thin:@dbhost:1521/orcl
          // gives dbhost:1521/orcl; a URL without @ is shown whole because indexOf returns -1. The
          // new exception keeps the first failure's SQL state and error code.
          String connStr = jdbcURL.substring(jdbcURL.indexOf('@') + 1);
          String error = ex.getMessage() + "\nThe Connect Descriptor was "
                  + connStr;
          throw (new SQLException(error, ex.getSQLState(), ex.getErrorCode()));
      }

      return(conn);

  }

  public static boolean tryThickJDBC(){
      return false;
  }

  public Connection createConnection(String url, Properties props)
    throws SQLException
  {
    Connection conn = null;

    try
    {
      conn = DriverManager.getConnection(url, props);
    }
    catch (Exception e)
    {
      // Other exceptions are wrapped in a SQLException; in this branch null is returned instead,
      // which the caller treats as a failed attempt with nothing to chain.
      if (e instanceof ClassNotFoundException)
      {
        System.out.println("no regular log4j logger found: "+e.getMessage());
      }
      else
      {
        throw new SQLException(e);
      }
    }

    return conn;
  }

  public void close()
  {
  }

   @Override
protected void finalize()
  {
  }

   public static Properties createConnectionProperties(String username, String password, String role, SecureOMRConfig secureOmrConfig){

      Properties prop = new Properties();

      // User, password and role set below override same-named keys from the secure config; null
      // values are skipped because Properties rejects null.
      if(secureOmrConfig != null)
         prop = secureOmrConfig.toJdbcProperties();

       if (username != null) {
        prop.put(ConnectionHelper.JDBC_USER_PROP, username);
    }

    if (password != null) {
        prop.put(ConnectionHelper.JDBC_PASSWORD_PROP, password);
    }

    // A role of normal, in any case, adds no internal_logon entry; e.g. sysdba becomes
    // internal_logon=sysdba.
    if (role != null && role.equalsIgnoreCase("normal") == false) {
        prop.put(ConnectionHelper.JDBC_ROLE_PROP, role);
    }


  return prop;

}

   public static String getJDBCURL(String service, boolean useThickJDBC){
       String connectURL = service;

       // Prefixes the thin or OCI scheme unless the string already starts with jdbc:, e.g.
       // dbhost:1521/orcl becomes jdbc:oracle:thin:@dbhost:1521/orcl; null is returned unchanged.
       if (connectURL != null && connectURL.startsWith("jdbc:") == false) {
           if (useThickJDBC) {
               connectURL = "jdbc:oracle:oci:@" + connectURL;
           } else {
               connectURL = "jdbc:oracle:thin:@" + connectURL;
           }
       }
       return(connectURL);
   }
}
