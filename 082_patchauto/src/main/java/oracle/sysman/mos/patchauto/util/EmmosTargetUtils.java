/*
 * Looks up a monitored target's GUID, host name and OracleHome property through three prepared
 * queries, one per public method. Each method prepares its statement on the caller's connection,
 * binds by position, reads at most the first row and releases the statement and result set in
 * finally. The connection is never closed here. The two getTargetInfo overloads differ on a miss:
 * the name/type form returns null, and the GUID form returns a map with null values.
 */
package oracle.sysman.mos.patchauto.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public class EmmosTargetUtils
{
  /**
   * The inner join with the OracleHome property row means a target that lacks that property yields
   * no row, even though GET_TARGET_GUID would find it.
   */
  public static final String GET_TGT_INFO = "SELECT TGT.TARGET_GUID, TGT.HOST_NAME, PROP.PROPERTY_VALUE " +
                                             "FROM MGMT_TARGETS TGT, MGMT$TARGET_PROPERTIES PROP " +
                                             "WHERE TGT.TARGET_GUID=PROP.TARGET_GUID " +
                                             "AND TGT.TARGET_NAME=? " +
                                             "AND TGT.TARGET_TYPE=? " +
                                             "AND PROP.PROPERTY_NAME='OracleHome'";
                                             
  public static final String GET_TARGET_GUID = "SELECT TARGET_GUID FROM MGMT_TARGETS " +
                                                "WHERE TARGET_NAME=? " +
                                                "AND TARGET_TYPE=?";                                             
                                             
  public static final String GET_HOST_OH_FOR_TARGET = "SELECT TGT.HOST_NAME, PROP.PROPERTY_VALUE " +
                                                         "FROM MGMT_TARGETS TGT," +
                                                         "MGMT$TARGET_PROPERTIES PROP " +
                                                         "WHERE TGT.TARGET_GUID=PROP.TARGET_GUID " +
                                                         "AND TGT.TARGET_GUID=? " +
                                                         "AND PROP.PROPERTY_NAME='OracleHome'";

  public static Map<String,String> getTargetInfo(Connection conn, String targetName, 
                                                 String targetType)throws SQLException
  {
    PreparedStatement pStmt=null;
    ResultSet rs=null;
    Map<String, String> tgtInfo=null;
    try
    {
      pStmt=conn.prepareStatement(GET_TGT_INFO);
      pStmt.setString(1,targetName);      
      pStmt.setString(2,targetType);      
      rs=pStmt.executeQuery();
      
      // The map is created only on a hit, so a name and type that match nothing give null, not an
      // empty map. The keys are fixed strings that callers read back.
      if(rs.next())
      {
        tgtInfo=new HashMap<String,String>();
        String targetGuid=rs.getString(1);
        String host=rs.getString(2);
        String oh=rs.getString(3);
        tgtInfo.put("TargetGuid", targetGuid);
        tgtInfo.put("HostName", host);
        tgtInfo.put("OracleHome", oh);
      }
    }
    finally
    {
      // This runs on success and on SQLException alike, so a failed query does not leave the
      // statement open.
      JDBCUtil.close(pStmt,rs);
    }
    
    return tgtInfo;
  }
  
  public static Map<String,String> getTargetInfo(Connection conn, String targetGuid)throws SQLException
  {
    PreparedStatement pStmt=null;
    ResultSet rs=null;
    String host=null;
    String home=null;
    try
    {
      pStmt=conn.prepareStatement(GET_HOST_OH_FOR_TARGET);
      pStmt.setString(1,targetGuid);
      rs=pStmt.executeQuery();
      if(rs.next())
      {
        host=rs.getString(1);
        home=rs.getString(2);
      }
    }
    finally
    {
      JDBCUtil.close(pStmt,rs);
    }
    // The map is built after finally whether or not a row came back, so a GUID with no OracleHome
    // row gives both keys mapped to null.
    Map<String,String>homeInfo=new HashMap<String,String>();
    homeInfo.put("HostName",host);
    homeInfo.put("OracleHome", home);
    
    return homeInfo;
  }
  
  public static String getTargetGuid(Connection conn, String targetName, String targetType)throws SQLException
  {

    PreparedStatement pStmt=null;
    ResultSet rs=null;
    String targetGuid=null;
    try
    {
      pStmt=conn.prepareStatement(GET_TARGET_GUID);
      pStmt.setString(1,targetName);      
      pStmt.setString(2,targetType);      
      rs=pStmt.executeQuery();
      if(rs.next())
      {
        // Only the first row is read, and targetGuid stays null when no target has that name and
        // type.
        targetGuid=rs.getString(1);        
      }
    }
    finally
    {
      JDBCUtil.close(pStmt,rs);      
    }
    return targetGuid;
  }
}
