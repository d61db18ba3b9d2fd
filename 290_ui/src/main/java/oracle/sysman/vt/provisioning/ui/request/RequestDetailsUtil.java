/*
 * Static JDBC helpers that run parameterized queries on a connection the caller supplies. Each
 * method prepares its statement, binds the arguments in order, executes it, and closes the
 * statement and result set in a finally block; the connection itself is not passed to close and
 * stays with the caller. Two methods look up one name, and two report whether any matching target
 * row exists.
 */
package oracle.sysman.vt.provisioning.ui.request;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public class RequestDetailsUtil
{
  private static final String GET_JOB_NAME = "SELECT A.JOB_NAME  "+
  " FROM MGMT$JOB_EXECUTION_HISTORY A  "+
  " WHERE A.EXECUTION_ID = ?";

  /**
   * The GUID is bound as a hex string and HEXTORAW turns it into the raw value that ENTITY_GUID is
   * compared against.
   */
  private static final String GET_MANAGER_GIVEN_GUID = "SELECT A.ENTITY_NAME "+
  " FROM GC_MANAGEABLE_ENTITIES A "+
  " WHERE A.ENTITY_GUID = HEXTORAW(?)";

  private static final String TARGET_EXIST = "select target_name from mgmt_targets "+
  "where target_name = ? and target_type = ?";

  /**
   * Joining the target to its properties means a target matches only if it also carries a
   * request_id property equal to the third parameter.
   */
  private static final String TARGET_WITH_REQUEST_EXIST = "select m.target_name from mgmt_targets m, mgmt_target_properties p " + 
  "where m.target_name = ? and m.target_type = ? and p.property_value=? and p.property_name='request_id' "+
  "and p.target_guid = m.target_guid";


  public static String getJobName(String jobGuid, Connection conn)
  throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs1 = null;
    String jobName = null;
    try
    {
      stmt = conn.prepareStatement(GET_JOB_NAME);
      stmt.setString(1, jobGuid);

      rs1 = stmt.executeQuery();
      // When several rows match, the last one read wins; when none match, the method returns null.
      while (rs1.next())
      {
        jobName = rs1.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs1);
    }
    return jobName;
  }

  public static boolean targetExists(Connection conn, String targetName, String targetType)
  throws SQLException
  {
	  PreparedStatement stmt = null;
	  ResultSet rs1 = null;
	  String jobName = null;
	  try
	  {
		  stmt = conn.prepareStatement(TARGET_EXIST);
		  stmt.setString(1, targetName);
		  stmt.setString(2, targetType);

		  rs1 = stmt.executeQuery();
		  // Only the first row is checked, so one match or many both give true.
		  if (!rs1.next())
			  return false;
		  jobName = rs1.getString(1);
		  return true;
	  }
	  finally
	  {
		  JDBCUtil.close(stmt, rs1);
	  }
  }

  public static boolean targetWithRequestIdExists(Connection conn, String targetName, String targetType, String requestId)
  throws SQLException
  {
	  PreparedStatement stmt = null;
	  ResultSet rs1 = null;
	  String jobName = null;
	  try
	  {
		  stmt = conn.prepareStatement(TARGET_WITH_REQUEST_EXIST);
		  stmt.setString(1, targetName);
		  stmt.setString(2, targetType);
		  stmt.setString(3, requestId);

		  rs1 = stmt.executeQuery();
		  if (!rs1.next())
			  return false;
		  jobName = rs1.getString(1);
		  return true;
	  }
	  finally
	  {
		  JDBCUtil.close(stmt, rs1);
	  }
  }
  
  
  /**
   * RequestDetails.regionPreTask uses this to turn a request's OVM manager GUID into the manager
   * name it sets as the read context.
   */
  public static String getOvmManagerName(String targetGuid, Connection conn)
  throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs1 = null;
    String targetName = null;
    try
    {
      stmt = conn.prepareStatement(GET_MANAGER_GIVEN_GUID);
      stmt.setString(1, targetGuid);
      rs1 = stmt.executeQuery();
      while (rs1.next())
      {
        targetName = rs1.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs1);
    }
    return targetName;
  }
}
