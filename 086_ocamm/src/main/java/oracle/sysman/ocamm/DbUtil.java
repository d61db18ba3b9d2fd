/*
 * JDBC helpers for the ocamm_manager_configuration table, which holds a manager name, host, RMI
 * port and disabled flag. Each operation gets its connection from getDBConnection. That method
 * prefers the current execution context's connection and falls back to a static one set through
 * setDbConnection. Writes run an explicit commit statement and then apply the same change to the
 * OcammManagersImpl cache reached through Ocamm. When the app is not an OcammManagersImpl, only
 * the table changes.
 */
package oracle.sysman.ocamm;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oracle.sysman.camm.config.OcammApp;
import oracle.sysman.camm.config.OcammManagerProperties;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public class DbUtil implements Serializable 
{
    
    /**
     * Rows are read by column position, so this relies on the table's column order.
     */
    private static final String SELECT_SQL="select * from ocamm_manager_configuration";

    private static final String COMMIT ="commit";
    
    /**
     * A fallback connection shared by every caller, set only through setDbConnection.
     */
    private static Connection dbCon;
    
    /**
     * Returns null, not an empty list, when there is no connection or the table has no rows. SQL
     * errors are logged and rethrown. Columns are read by
     * position 1 to 4: name, host, port, disabled.
     */
    public static List<OcammManagerProperties> readOcammManagersFromDB() throws Throwable
    {
        Connection con = getDBConnection();
        if(con == null)
        {
            return null;
        }
        List<OcammManagerProperties> list = null;
        Statement stmt = null;
        ResultSet rows = null;
        try{
            stmt = con.createStatement();
            rows = stmt.executeQuery(SELECT_SQL);
            while (rows!=null && rows.next())
            {
                String managerName = rows.getString(1);
                String hostOrIP = rows.getString(2);
                int rmiPort =rows.getInt(3);
                String boolStr = rows.getString(4);
                
                boolean disabled = false;
                // Only "true", in any letter case, marks a manager disabled. Null or any other
                // text means enabled.
                if (boolStr != null && boolStr.equalsIgnoreCase("true"))
                    disabled = true;
                
                OcammManagerProperties mProp = new OcammManagerPropertiesImpl(managerName, hostOrIP, rmiPort, disabled);
                // The list is created on the first row, which is why an empty table yields null.
                if (list == null)
                    list = new ArrayList<OcammManagerProperties>();
                list.add(mProp); 
            }
        }
        catch(Exception ex)
        {
            OcammLog.log("### OcammManager exception readOcammManagersFromDB", ex.getMessage());
            OcammLog.recordException(ex,"readOcammManagersFromDB");
            // The exception is rethrown after logging, so callers see read failures, unlike the
            // write methods.
            throw ex;
        }
        finally
        {
            // Only the statement and result set are closed; the connection is left open.
            JDBCUtil.close(stmt, rows);
        }
        
         return list;
    }    
    
    /**
     * Returns the inserted row count, or -1 when there is no connection or the insert throws.
     * Failures are logged, not thrown.
     */
    public static int createManagerConfiguration(OcammManagerProperties mProp) throws Throwable
    {
        int ret = -1;
        Connection con = getDBConnection();
        if(con == null)
        {
            return ret;
        }
        PreparedStatement stmt= null;
        try{
            long timeInMillis = new java.util.Date().getTime();
            int hour = Calendar.getInstance().get(Calendar.HOUR);
            int min = Calendar.getInstance().get(Calendar.MINUTE);
            int sec = Calendar.getInstance().get(Calendar.SECOND);

            java.sql.Time time = new java.sql.Time(hour, min, sec);
            // Name and host are bound as parameters, while the port and the disabled flag are
            // written into the SQL text. The flag is stored as 'true' or 'false', which
            // readOcammManagersFromDB parses back.
            String insertSql = "INSERT INTO ocamm_manager_configuration (manager_name, host,port,disabled) VALUES (" +
                                    "?,?,"+
                                    mProp.getRmiPort()+ ", "+
                                    "'"+(mProp.isManagerDisabled()?"true'":"false'")+")";
            stmt = con.prepareStatement(insertSql);
            stmt.setString(1, mProp.getManagerName());
            stmt.setString(2, mProp.getManagerHost());
            ret = stmt.executeUpdate();
            // The cache is changed only after the commit statement succeeds.
            commit(con);
            //update  the map of managers
            OcammApp app = Ocamm.getInstance().getOcamm();
            if (app instanceof OcammManagersImpl)
            {
                OcammManagersImpl mHandler = (OcammManagersImpl)app;
                mHandler.addManagerConfiguration(mProp);
            }
        }
        catch(Exception ex)
        {
            OcammLog.log("### OcammManager exception createManagerConfiguration", ex.getMessage());
            OcammLog.recordException(ex,"createManagerConfiguration");
        }
        finally
        {
            JDBCUtil.close(stmt);
        }       
        return ret;       
    }
    
    /**
     * The row is found by the old host and old RMI port, and all four columns are replaced from
     * mProp. For example, moving host h from port 9000 to 9001 matches WHERE host='h' AND
     * port=9000. The method returns 0 when no row matches, and -1 when there is no connection or
     * the update fails.
     */
    public static int updateManagerConfiguration(OcammManagerProperties mProp, OcammManagerProperties oldProp) throws Throwable
    {
        int ret = -1;
        Connection con = getDBConnection();
        if(con == null)
        {
            return ret;
        }
        PreparedStatement stmt= null;
        try{
            String updateSql = "UPDATE ocamm_manager_configuration SET manager_name=?, host=?, port="+
            mProp.getRmiPort()+", disabled='" +(mProp.isManagerDisabled()?"true'":"false'") +
            " WHERE host=? AND port="+oldProp.getRmiPort();
            stmt = con.prepareStatement(updateSql);
            stmt.setString(1, mProp.getManagerName());
            stmt.setString(2, mProp.getManagerHost());
            stmt.setString(3, oldProp.getManagerHost());
            ret = stmt.executeUpdate();
            commit(con);
            //update  the map of managers
            OcammApp app = Ocamm.getInstance().getOcamm();
            if (app instanceof OcammManagersImpl)
            {
                OcammManagersImpl mHandler = (OcammManagersImpl)app;
                // The cache is given only the new properties.
                mHandler.updateManagerConfiguration(mProp);
            }        }
        catch(Exception ex)
        {
            OcammLog.log("### OcammManager exception updateManagerConfiguration", ex.getMessage());
            OcammLog.recordException(ex,"updateManagerConfiguration");
        }
        finally
        {
            JDBCUtil.close(stmt);
        }       
        return ret;       
    }    
    
    /**
     * Returns the delete count, or -1 when the delete fails. A null connection
     * throws NullPointerException outside the try block.
     */
    public static int deleteManagerConfiguration(OcammManagerProperties mProp) throws Throwable
    {
        Connection con = getDBConnection();
        PreparedStatement stmt = null;
        int ret = 1;
        try{
            // Deletion matches host and port only; the manager name plays no part.
            String deleteSql = "DELETE from ocamm_manager_configuration WHERE host=?"
                + " AND port="+mProp.getRmiPort()+"";
            stmt = con.prepareStatement(deleteSql);
            stmt.setString(1, mProp.getManagerHost());
            ret = stmt.executeUpdate();
            commit(con);
            //update  the map of managers
            OcammApp app = Ocamm.getInstance().getOcamm();
            if (app instanceof OcammManagersImpl)
            {
                OcammManagersImpl mHandler = (OcammManagersImpl)app;
                mHandler.removeManagerConfiguration(mProp);
            }
        }
        catch(Exception ex)
        {
            OcammLog.log("### OcammManager exception deleteManagerConfiguration", ex.getMessage());
            OcammLog.recordException(ex,"deleteManagerConfiguration");
            ret = -1;
        }
        finally
        {
            JDBCUtil.close(stmt);
        }  
        return ret;
    }
    
    /**
     * Delegates to the manager cache and returns false when the app is not an OcammManagersImpl.
     */
    public static boolean testConnectToManager(OcammManagerProperties mProp) throws Throwable
    {
        OcammApp app = Ocamm.getInstance().getOcamm();
        if (app instanceof OcammManagersImpl)
        {
            OcammManagersImpl m = (OcammManagersImpl)app;
            return m.testConnectToManager(mProp);
        }
        return false;
        
    }

    
    /**
     * Returns null when neither the execution context nor the static fallback has a connection.
     */
    public static Connection getDBConnection() throws Throwable
    {
        Connection con =  null;
        EMExecutionContext dbCtx= null;        
        dbCtx = EMExecutionContext.getExecutionContext();
        if(dbCtx != null)
        {
            con = dbCtx.getConnection();
        }
        if(con == null && dbCon != null)
        {
            con = dbCon;
        }
        return con;        
    }
    
    
    /**
     * The commit is issued as a SQL statement on the same connection instead of through
     * Connection.commit. The statement is closed by try-with-resources.
     */
    private static void commit(Connection con) throws SQLException
    {
        try (Statement cs = con.createStatement())
        {
            cs.executeUpdate(COMMIT);
        }
    }
    
    public static void setDbConnection(Connection con)
    {
        // A null argument is ignored, so a previously set fallback is kept.
        if (con != null)
        {
            dbCon = con;
        }
    }        
    
    
}
