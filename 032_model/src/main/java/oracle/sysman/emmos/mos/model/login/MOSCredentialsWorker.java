/*
 * Reads, saves and deletes the stored MOS user name and password by running PL/SQL blocks on a
 * database connection that the caller passes in. Each method prepares one block, runs it and
 * closes the statement in finally. Save and delete commit the caller's connection, which also
 * commits any other work pending on it. Each SQLException is wrapped in a MOSException with the
 * code "unexpectedError".
 */
package oracle.sysman.emmos.mos.model.login;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emInternalSDK.core.mos.model.MOSException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public class MOSCredentialsWorker {

    //~ SQL *****
    public static final String SET_CREDS =
        "-- MOS:Patch\n"+
        "begin MGMT_MOS_CORE.SET_MOS_CREDENTIALS(\n"+
        "    P_USERNAME => ?,\n"+
        "    P_PASSWORD => ?\n"+
        "  ); end;";

    public static final String DELETE_CREDS =
        "-- MOS:Patch\n"+
        "begin MGMT_MOS_CORE.DELETE_MOS_CREDENTIALS(\n"+
        "); end;";
    
    /**
     * The block's only bind is an OUT ref cursor at index 1, which is registered as
     * OracleTypes.CURSOR.
     */
    private static final String GET_CREDS =
        "-- MOS:Patch\n"+
        "begin MGMT_MOS_CORE.GET_MOS_CREDENTIALS(\n"+
        "    p_creds_cursor_out => ? ); end;";
    
    public MOSCredentialsWorker()
    {
        
    }
    
    /**
     * Returns {String user name, char[] password} from the first cursor row, or null when the
     * cursor is empty; any later rows are ignored.
     */
    public static Object[] getMOSPreferredCredentials(Connection conn) throws MOSException 
    {
        OracleCallableStatement cs = null;
        ResultSet rs = null;
        try {

            cs = (OracleCallableStatement) conn.prepareCall(GET_CREDS);
            cs.registerOutParameter(1, OracleTypes.CURSOR);
            cs.execute();
            rs = cs.getCursor(1);
            if (rs.next()) {

                String mos_username = rs.getString(1);
                String mos_password = rs.getString(2);
                // The password comes back as char[], the same type that
                // saveMOSPreferredCredentials accepts.
                return new Object[]{mos_username, mos_password.toCharArray()};

            }

            return null;
        } catch (SQLException e) {
            throw new MOSException("unexpectedError", "Unable to get preferred credentials", e);

        }finally{
            // close resultset and statement
            JDBCUtil.close(cs, rs);
        }
    }
    
    /**
     * The user binds to P_USERNAME and the password, rebuilt as a String, binds to P_PASSWORD, by
     * position.
     */
    public static void saveMOSPreferredCredentials(Connection dbConn, String mosUser, char[] mosPassword) throws MOSException {
        CallableStatement cstmt = null;
        try {
            
            cstmt = dbConn.prepareCall(SET_CREDS);
            cstmt.setString(1, mosUser);
            cstmt.setString(2, new String(mosPassword)); 
            cstmt.execute();
            // The commit runs on the caller's connection, not on one owned by this class.
            dbConn.commit();
            
        } catch (SQLException e) {
            throw new MOSException("unexpectedError", "Unable to get preferred credentials", e);

        } finally{
            JDBCUtil.close(cstmt);
        }
        
    }    
    
  public static void deleteMOSPreferredCredentials(Connection dbConn) throws MOSException{
      CallableStatement cstmt = null;
      try {                
          cstmt = dbConn.prepareCall(DELETE_CREDS);  
          cstmt.execute();
          dbConn.commit();
      } catch (SQLException e) {
          throw new MOSException("unexpectedError", "Unable to get preferred credentials", e);
      } finally{
          JDBCUtil.close(cstmt);
      }
  }
    
}
