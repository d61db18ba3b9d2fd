/*
 * Stores manager configuration rows (name, host, port, disabled flag) in the
 * ocamm_manager_configuration table and keeps the running application's in-memory manager list in
 * step with them. Each write gets a connection from getDBConnection, runs one statement, commits
 * it explicitly, and then passes the same properties to OcammManagersImpl if that is the current
 * application. A static fallback connection can be installed with setDbConnection and is shared by
 * every caller.
 */
package oracle.sysman.ocamm;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import oracle.sysman.camm.config.OcammApp;
import oracle.sysman.camm.config.OcammManagerProperties;
import oracle.sysman.emSDK.app.EMExecutionContext;

public class DbUtil implements Serializable  {
  private static final String   SELECT_SQL    = "select * from ocamm_manager_configuration";
  private static final String   COMMIT        = "commit";
  /**
   * Fallback connection, used only when the execution context supplies none; set through
   * setDbConnection.
   */
  private static Connection dbCon = null;
  
  /**
   * Reads columns by position (1 name, 2 host, 3 port, 4 disabled) and returns null, not an empty
   * list, when there is no connection or the table has no rows.
   */
  public static List<OcammManagerProperties> readOcammManagersFromDB() throws Throwable { 
    List<OcammManagerProperties> ocamms = null;   
    Statement stmt = null;
    ResultSet rows = null;
    
    Connection con = DbUtil.getDBConnection();
    if(con == null) 
      return null;
    try {
    stmt = con.createStatement();
    rows = stmt.executeQuery(SELECT_SQL);  
    while (rows != null && rows.next()) {      
      String managerName = rows.getString(1);
      String hostOrIP = rows.getString(2);
      int rmiPort = rows.getInt(3);          
      String boolStr = rows.getString(4);
      boolean disabled = false;
      // Only a case-insensitive "true" disables a manager; null or any other text leaves it
      // enabled.
      if(boolStr != null && boolStr.equalsIgnoreCase("true"))
        disabled = true;

      OcammManagerProperties mProp = new OcammManagerPropertiesImpl( managerName,hostOrIP,rmiPort,disabled );
      
      if(ocamms == null)
        ocamms = new ArrayList<OcammManagerProperties>();
      ocamms.add(mProp);
    }  
    } finally {
      // The result set and statement are closed, but the connection is left open because it may be
      // the shared one.
      if (rows != null) rows.close();
      if (stmt != null) stmt.close();
    }
    return ocamms;
  }
  /**
   * The name and host are bound as parameters, while the port and flag go into the SQL text; port
   * 1099 with disabled set gives "VALUES (?,?,1099, 'true')". Returns the executeUpdate row count.
   */
  public static int createManagerConfiguration(OcammManagerProperties mProp) throws Throwable { 
    int ret = 0;
    Connection con = DbUtil.getDBConnection();    
    long mills = new Date().getTime();
    int hour = Calendar.getInstance().get(Calendar.HOUR);
    int min = Calendar.getInstance().get(Calendar.MINUTE);    
    int sec = Calendar.getInstance().get(Calendar.SECOND);

    Time time = new Time(hour, min, sec);
    
    String INSERT_SQL = "INSERT INTO ocamm_manager_configuration (manager_name, host,port,disabled) VALUES (?,?,"+
    mProp.getRmiPort()+", '" + (mProp.isManagerDisabled() ? "true'" : "false'")+")";
    
    PreparedStatement stmt = con.prepareStatement(INSERT_SQL);  
          
    stmt.setString(1,mProp.getManagerName());
    stmt.setString(2, mProp.getManagerHost());
    
    ret = stmt.executeUpdate();
    // The commit runs before the in-memory list changes, so memory is updated only after the row
    // is stored.
    commit(con);
    stmt.close();
    
    // Update in-memory values
    OcammApp app = Ocamm.getInstance().getOcamm();
    if (app instanceof OcammManagersImpl){
      OcammManagersImpl mHandler = (OcammManagersImpl)app;
      mHandler.addManagerConfiguration(mProp);      
    }
   
    return ret;
  } 
  /**
   * Finds the row by the old host and old port, so a manager can move to a new host or port; port
   * 1099 becoming 2099 gives "port=2099 ... WHERE host=? AND port=1099".
   */
  public static int updateManagerConfiguration(OcammManagerProperties mProp,OcammManagerProperties oldProp) throws Throwable {
    Connection con = DbUtil.getDBConnection();

    String UPDATE_SQL = "UPDATE ocamm_manager_configuration SET manager_name=?, host=?, port="+mProp.getRmiPort()+
    ", disabled='"+ (mProp.isManagerDisabled() ? "true'" : "false'")+" WHERE host=? AND port="+oldProp.getRmiPort();
    PreparedStatement stmt = con.prepareStatement(UPDATE_SQL);
    stmt.setString(1, mProp.getManagerName());
    stmt.setString(2, mProp.getManagerHost());
    // The third placeholder is the old host in the WHERE clause, not the new one.
    stmt.setString(3, oldProp.getManagerHost());
    int ret = stmt.executeUpdate();
    
    commit(con);
    stmt.close();    
    
    OcammApp app = Ocamm.getInstance().getOcamm();
    if (app instanceof OcammManagersImpl){
      OcammManagersImpl mHandler = (OcammManagersImpl)app;
      mHandler.updateManagerConfiguration(mProp);      
    }
            
    return ret;
  }
  public static int deleteManagerConfiguration(OcammManagerProperties mProp) throws Throwable {
    Connection con = DbUtil.getDBConnection();    
    // A row is deleted only when both host and port match; the name is not checked.
    String DELETE_SQL = "DELETE from ocamm_manager_configuration WHERE host=? AND port="+mProp.getRmiPort()+"";
    // Create a statement
    PreparedStatement stmt = con.prepareStatement(DELETE_SQL);
    stmt.setString(1, mProp.getManagerHost());
    int ret = stmt.executeUpdate();        
    commit(con);
    stmt.close();
    OcammApp app = Ocamm.getInstance().getOcamm();
    if (app instanceof OcammManagersImpl){
      OcammManagersImpl mHandler = (OcammManagersImpl)app;
      mHandler.removeManagerConfiguration(mProp);      
    }
    return ret;
  }
  /**
   * Hands the check to the application's manager handler and returns false if the application is
   * of any other type.
   */
  public static boolean testConnectToManager(OcammManagerProperties mProp) throws Throwable {
    OcammApp app = Ocamm.getInstance().getOcamm();
    if (app instanceof OcammManagersImpl){
      OcammManagersImpl m = (OcammManagersImpl)app;      
      return m.testConnectToManager(mProp);      
    }

    return false;
  }
  
  /**
   * Prefers the execution context's connection, then dbCon, and returns null when neither exists.
   */
  public static Connection getDBConnection() throws Throwable {  
    Connection con = null;    
    EMExecutionContext dbCtx = EMExecutionContext.getExecutionContext();
    if (dbCtx != null) {
      con = dbCtx.getConnection();      
    }   
    if(con == null && dbCon != null) {      
      con = dbCon;
    }        
    return con;
  }
  /**
   * Commits by sending the SQL text "commit" through a separate statement, which
   * try-with-resources closes.
   */
  private static void commit(Connection con) throws SQLException {
    try (Statement cs = con.createStatement()) {
      cs.executeUpdate(COMMIT);
    }
  }
  public static void setDbConnection(Connection con) {
    // A null argument is ignored, so any connection set earlier stays in place.
    if(con == null)
      return;
    dbCon = con;
  }
}
