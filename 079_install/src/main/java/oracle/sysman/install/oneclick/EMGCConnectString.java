/*
 * Builds an Oracle Net connect descriptor from host, port and SID or service name, and tests it
 * over thin JDBC. For a RAC database reached by service name, it rewrites the descriptor into a
 * load-balanced address list of every instance host. All state is static, so each constructor call
 * overwrites the descriptor, protocol and credentials that the static getConnectionString,
 * setConnectString, getConnection and isConnectionValid see. The expected order is constructor,
 * then getConnectStr, then isConnectionValid. getConnectStr reads gv$instance through
 * getRacInstances and executeQuery, and falls back to the modal dialog in showDialog when the host
 * list does not match.
 */
package oracle.sysman.install.oneclick;

import java.awt.Frame;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Properties;

import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;

/**
 * This class is used to get the connectString without seed,
 * dynamically, depending on whether the database is RAC or not.
 */

public class EMGCConnectString
{
  static String host = null;
  static String port = null;
  static String sid = null;
  /**
   * True puts SID into CONNECT_DATA and false puts SERVICE_NAME; the RAC rewrite in getConnectStr
   * runs only when this is false.
   */
  static boolean isSid = true;
  /**
   * Supplied by the caller, not detected from the database; getConnectStr tries the RAC rewrite
   * only when this is true.
   */
  static boolean isRACDB = false;
  static String connStr = null;
  static String PROTOCOL = null;
  static String username = null;
  static String password = null;

  /**
   * Result of the most recent connection attempt; both getConnection and getConnectStr write it,
   * and callers read it through isConnectionValid.
   */
  static boolean isCurrentConnectionValid = false;

  /**
   * Stores the target and credentials in the static fields and builds the default single-address
   * descriptor; no connection is opened here.
   */
  EMGCConnectString(String hostName, String portNumber, String sidName, String userName, String userPassword, boolean isSidValue, boolean isRacValue)
  {
    this.host = new String(hostName);
    this.port = new String(portNumber);
    this.sid = new String(sidName);
    this.isSid = isSidValue;
    this.isRACDB = isRacValue;
    this.username = userName;
    this.password = userPassword;

    // Boolean of a null or non-"true" string is false, so a missing Is_oneWaySSL key gives TCP;
    // "true" in any case gives TCPS.
    PROTOCOL = new Boolean((String) EMGCInstallStaticVariables.OUIInputMap.get("Is_oneWaySSL")).booleanValue() ? "TCPS"
        : "TCP";
    // initialize the connString to default
    if (isSid) {
      // Example: host db1, port 1521, sid orcl and isSid true give
      // (DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=db1)(PORT=1521)))(CONNECT_DATA=(SID=orcl))).
      connStr = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL="
          + PROTOCOL + ")(HOST=" + host + ")(PORT=" + port + ")))" +
          "(CONNECT_DATA=(SID=" + sid + ")))";
    }
    else {
      // note that this option is for a servicename
      connStr = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL="
          + PROTOCOL + ")(HOST=" + host + ")(PORT=" + port + ")))" +
          "(CONNECT_DATA=(SERVICE_NAME=" + sid + ")))";
    }
    EMGCLoggingUtil.debug("The connection string :" + connStr);
  }

  /**
   * Same as the other constructor, but it leaves username and password at whatever the class last
   * held, and getConnection then uses those.
   */
  EMGCConnectString(String hostName, String portNumber, String sidName, boolean isSidValue, boolean isRacValue)
  {
    this.host = new String(hostName);
    this.port = new String(portNumber);
    this.sid = new String(sidName);
    this.isSid = isSidValue;
    this.isRACDB = isRacValue;

    PROTOCOL = new Boolean((String) EMGCInstallStaticVariables.OUIInputMap.get("Is_oneWaySSL")).booleanValue() ? "TCPS"
        : "TCP";
    // initialize the connString to default
    if (isSid) {
      connStr = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL="
          + PROTOCOL + ")(HOST=" + host + ")(PORT=" + port + ")))" +
          "(CONNECT_DATA=(SID=" + sid + ")))";
    }
    else {
      // note that this option is for a servicename
      connStr = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL="
          + PROTOCOL + ")(HOST="+ host + ")(PORT=" + port + ")))" +
          "(CONNECT_DATA=(SERVICE_NAME=" + sid + ")))";
    }
    EMGCLoggingUtil.debug("The connection string :" + connStr);
  }

  /**
   * Returns the open result set, or null if the statement could not be created or run; the
   * Statement stays open, and getRacInstances closes it through rs.getStatement().
   */
  public ResultSet executeQuery(Connection conn, String sqlQuery)
  {
    ResultSet rs = null;

    try {
      Statement stmt = conn.createStatement();

      rs = stmt.executeQuery(sqlQuery);
    }
    catch (SQLException e)
    {
      EMGCLoggingUtil.debug("SQLException\n" + e.getMessage().toString());
      e.printStackTrace();
    }
    catch (Exception e)
    {
      EMGCLoggingUtil.debug("Exception occurred\n" + e.getMessage().toString());
      e.printStackTrace();
    }
    return rs;
  }

  public static String getConnectionString()
  {
    EMGCLoggingUtil.debug("EMGCConnectStrDlg : connString "+ connStr);
    return connStr;
  }

  /**
   * Replaces the descriptor that getConnectionString returns and that the next getConnectStr call
   * tests.
   */
  public static void setConnectString(String connectString)
  {
    connStr = connectString;
  }

  /**
   * Tests the current descriptor and returns it, possibly rewritten. It connects, lists the
   * instance hosts and rebuilds connStr only when isRACDB is true and a service name is used;
   * otherwise it tries connStr once.
   */
  public String getConnectStr()
  {
    Connection conn = null;

    if (isRacDB() && (!isSid)) {
      EMGCLoggingUtil.debug("RacDB is found. and connStr" + connStr);
      try {
        conn = getConnection(connStr);
      }
      catch (Exception e) {
        e.printStackTrace();
        EMGCLoggingUtil.debug(e.getMessage().toString());
      }
      // If the first connection fails, the RAC path ends here with the flag false and connStr
      // unchanged.
      if (conn == null) isCurrentConnectionValid = false;
      else
      {
        isCurrentConnectionValid = true;
        HashMap hostValue = getRacInstances(conn);
        closeConnection(conn);
        // Only the first dot-separated label of the user's host is compared: "db1.x.com" gives
        // node "db1", which is checked as "DB1" against the uppercased HOST_NAME values.
        String[] nodeList = host.split("\\.");
        String node = nodeList[0].trim();

        // compare the nodes of the RAC with the host given by the user
        EMGCLoggingUtil.debug("node provided " + node);
        EMGCLoggingUtil.debug("Host list " + hostValue);
        // getRacInstances returns null when its query fails; that case is handled like a host
        // that is not in the list.
        if (hostValue != null && hostValue.containsValue(node.toUpperCase())) {

          // the value given by the is present in the list of hosts recieved
          int count = hostValue.size();

          // if all the nodes in the rac are entered in the record. add the address to the
          // connection string.
          EMGCLoggingUtil.debug("The count of instances " + count);
          String addressString = "";
          // Everything from the first dot on is reused as the domain suffix for every instance host,
          // e.g. "node1.example.com" gives ".example.com". A host with no dot gives an empty suffix.
          String domainName = host.substring(node.length(), host.length());

          // count-- walks the keys from the highest down, so with two instances the list holds
          // host2 and then host1. Each HOST is the uppercased instance name followed by
          // domainName.
          while (count != 0) {
            addressString += "(ADDRESS=(PROTOCOL=" + PROTOCOL + ")(" + "HOST=" + hostValue.get("host" + count--) +
                domainName + ")(PORT=" + port + "))";
          }
          // LOAD_BALANCE=ON lets the driver choose among the listed addresses; the service name is
          // kept as the user gave it.
          connStr = "(DESCRIPTION=(ADDRESS_LIST=" + addressString + ")(LOAD_BALANCE=ON)(CONNECT_DATA=(SERVICE_NAME=" +
              sid + ")))";
          EMGCLoggingUtil.debug("Trying with connect string : " + connStr);
          conn = null;
          conn = getConnection(connStr);
          // If the rebuilt list fails to connect, the flag becomes false and, in GUI mode, the
          // user is shown the dialog.
          if (conn == null) {
            isCurrentConnectionValid = false;
            // display the dialog to get the right input
            showDialog();
          } else
          {
            isCurrentConnectionValid = true;
          }
        }

        else {
          // head to the dialog and fix the missing details.
          connStr = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL="
              + PROTOCOL +
              ")(HOST=" + host + ")(PORT=" + port + ")))" +
              "(LOAD_BALANCE=ON)(CONNECT_DATA=(SERVICE_NAME=" + sid + ")))";

          // call the dialog
          showDialog();
          // The flag was already set true at the first successful connection, so it stays true
          // here in both GUI and non-GUI modes; this descriptor is not connected again.
          if (EMGCInstaller.isGUI()) {
            EMGCLoggingUtil.debug("ConnectionString calculated from Dialog : " + connStr);
            isCurrentConnectionValid = true;
          }
        }
      }
    }
    else {
      // Non-RAC or SID path: a single attempt with the default descriptor.
      conn = null;
      try
      {
        conn = getConnection(connStr);
      }
      catch (Exception e)
      {
        EMGCLoggingUtil.debug(e.getMessage().toString());
        e.printStackTrace();
      }
      if (conn == null) isCurrentConnectionValid = false;
      else
        isCurrentConnectionValid = true;
    }
    // Closes whatever connection the path left in conn. In the host-mismatch path it was already
    // closed, and closing a closed JDBC connection does nothing.
    closeConnection(conn);
    return connStr;
  }

  /**
   * Blocks until the user closes the modal connect-string dialog; a throwaway Frame owns it and is
   * disposed afterwards. Does nothing outside GUI mode.
   */
  private void showDialog()
  {
    if (EMGCInstaller.isGUI()) {
      EMGCUtil.useOracleLookAndFeel();
      Frame frame = new Frame("DummyFrame");

      frame.setSize(500, 300);
      EMGCConnectStrDlg connStrDlg = new EMGCConnectStrDlg(frame, true);

      connStrDlg.doModal(true);
      frame.dispose();
    }
  }

  /**
   * Maps "host1".."hostN" to the uppercased HOST_NAME of each gv$instance row, numbered in result
   * order. Returns null if the query or reading fails, and an empty map when no rows come back.
   */
  private HashMap getRacInstances(Connection conn)
  {
    HashMap hashmap = new HashMap();

    try {

      String query = "(select HOST_NAME from gv$instance)";
      ResultSet rset = executeQuery(conn, query);

      if (rset == null) {
        EMGCLoggingUtil.debug("No rows exist in table");
        return null;
      }
      int index = 1;

      while (rset.next()) {
        EMGCLoggingUtil.debug(rset.getString("HOST_NAME"));
        hashmap.put("host" + (index++), rset.getString("HOST_NAME").toUpperCase());
      }
      // Closing the statement also closes rset, which releases what executeQuery left open.
      rset.getStatement().close();
      EMGCLoggingUtil.debug(hashmap);

      return hashmap;
    }
    catch (SQLException e) {
      EMGCLoggingUtil.debug("SQL Exception\n" + e.getMessage().toString());

      e.printStackTrace();
      return null;
    } catch (Exception e) {
      EMGCLoggingUtil.debug("Exception occurred.\n" + e.getMessage().toString());

      e.printStackTrace();
    }
    return null;
  }

  /**
   * Null is ignored and close errors are only logged, so callers may pass whatever conn holds.
   */
  private static void closeConnection(Connection c)
  {
    if (c == null) return;
    try {
      c.close();
    }
    catch (SQLException e) {
      EMGCLoggingUtil.debug(e.getMessage());
    }
  }

  private static boolean isRacDB()
    {
      return isRACDB;
    }

  public static boolean isConnectionValid()
  {
    return isCurrentConnectionValid;
  }

  /**
   * Opens a thin JDBC connection for the given connect descriptor.
   */
  public static Connection getConnection(String connDesc)
  {
    // Returns null on any failure, and every caller treats that as an invalid connection. All
    // exceptions, including the one from a null username, are caught and logged here.
    Connection connection = null;
    try {
      String driverClass = "oracle.jdbc.driver.OracleDriver";
      Class.forName(driverClass);
      EMGCLoggingUtil.debug(connDesc);
      Properties info = new Properties();
      info.put("password", password);
      // An empty username or "sys" in any case logs on as sys with the sysdba role; any other name
      // logs on as that user.
      if (username.equals("") || username.equalsIgnoreCase("sys")) {
        info.put("user", "sys");
        info.put("internal_logon", "sysdba");
      } else
      {
        info.put("user", username);
      }

      //Add SSL info into property file
      EMGCUtil.printPropertyFile(info);
      // SSL settings are merged into the same properties for both TCP and TCPS descriptors before
      // connecting.
      info = EMGCUtil.addSSLInfoIntoPropertyFile(info);
      EMGCUtil.printPropertyFile(info);

      // The descriptor is appended to the thin URL, giving for example
      // jdbc:oracle:thin:@(DESCRIPTION=...).
      connection = DriverManager.getConnection("jdbc:oracle:thin:@" + connDesc, info);
      if (connection == null) {
        isCurrentConnectionValid = false;
      } else
      {
        isCurrentConnectionValid = true;
      }
    } catch (ClassNotFoundException e) {
      EMGCLoggingUtil.debug(e.getMessage().toString());
      e.printStackTrace();
    }
    catch (SQLException e) {
      EMGCLoggingUtil.debug(e.getMessage().toString());
      e.printStackTrace();
    } catch (Exception e) {
      EMGCLoggingUtil.debug(e.getMessage().toString());

      e.printStackTrace();
    }
    return connection;
  }

  public static void main(String[] args)
  {
    // Runs the RAC, service-name path against a sample host and logs the descriptor that comes
    // out.
    EMGCConnectString emcstr2 = new EMGCConnectString("abc", "1521", "orcl", "sys", "welcome1", false, true);
    String connectionString_noSeed = emcstr2.getConnectStr();

    EMGCLoggingUtil.debug("\n The value of connect string noseed is " + connectionString_noSeed);
    System.exit(0);
  }
}
