/*
 * Looks up single values about targets and agents in the repository tables, and holds two SQL
 * filters that limit a target selector to Linux agents. Each lookup prepares one parameterized
 * statement, reads at most the first row, and closes the statement and result set in a finally
 * block. The first two lookups get their connection from EMSecurityContext; the agent lookups run
 * on a connection the caller passes in. No lookup throws on SQLException: the error is logged and
 * shown in a dialog, and the default null or false is returned, the same as for a missing row.
 */
package oracle.sysman.vi.modelnmonitor.ui.dm;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class ViDmDbUtil
{
  private static Logger logger = Logger.getLogger(ViModelnmonitorUIUtils.class);

  private static final String CATEGORY_PROP_1_QUERY = "SELECT CATEGORY_PROP_1 FROM MGMT_TARGETS WHERE target_name = ? AND target_type = ?";

  private static final String TYPE_DISPLAY_NAME_QUERY = "SELECT TYPE_DISPLAY_NAME FROM MGMT_TARGETS WHERE target_name = ? AND target_type = ?";

  /**
   * Only column 1, target_name, is read by getMonitoringAgentTargetName.
   */
  private static final String GET_AGENT_TARGET_NAME_QUERY = "SELECT target_name, target_type FROM mgmt_targets WHERE emd_url = ? AND target_type = 'oracle_emd'";
  
  private static final String GET_AGENT_TARGET_URL_QUERY = "SELECT emd_url FROM mgmt_targets WHERE target_name = ? AND target_type = 'oracle_emd'";
  /**
   * Joins the agent target to its availability row by GUID; getMonitoringAgentStatus reads
   * current_status as an integer.
   */
  private static final String GET_AGENT_STATUS_QUERY = "SELECT a.current_status FROM mgmt_targets t,mgmt_current_availability a  WHERE t.emd_url= ? AND t.target_type='oracle_emd' AND t.target_guid=a.target_guid";


  /**
   * True only when CATEGORY_PROP_1 is exactly "Direct", case-sensitive. With no matching row
   * categoryProp stays null, and the constant-first equals turns that into false rather than a
   * NullPointerException.
   */
  public static boolean isDirectMonitoring(String targetName, String targetType)
  {
    boolean directMonitoring = false;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String categoryProp = null;

    try
    {
      EMSecurityContext.getSecurityContext();
      Connection conn = EMSecurityContext.getConnection();
      stmt = conn.prepareStatement(CATEGORY_PROP_1_QUERY);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();
      if(rs.next())
      {
        categoryProp = rs.getString(1);
      }

      if("Direct".equals(categoryProp))
      {
        directMonitoring = true;
      }
    }
    catch(SQLException sqle)
    {
      // The error is logged with its stack trace and shown as both summary and detail of an error
      // dialog, then the default result is returned.
      logger.severe(sqle.getLocalizedMessage(), sqle);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, ViModelnmonitorUIUtils.getViModelnmonitorUIRscBundle(),
              sqle.getLocalizedMessage(), sqle.getLocalizedMessage());
    }
    finally
    {
      // Runs on success and failure alike; stmt or rs may still be null here if prepareStatement
      // or executeQuery threw.
      JDBCUtil.close(stmt, rs);
    }

    return directMonitoring;
  }
  
  
  /**
   * Returns TYPE_DISPLAY_NAME as stored; null means no matching row, a null column, or a failed
   * query.
   */
  public static String getTargetTypeDisplayName(String targetName, String targetType)
  {
    String displayName = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try
    {
      EMSecurityContext.getSecurityContext();
      Connection conn = EMSecurityContext.getConnection();
      stmt = conn.prepareStatement(TYPE_DISPLAY_NAME_QUERY);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();
      if(rs.next())
      {
        displayName = rs.getString(1);
      }
    }
    catch(SQLException sqle)
    {
      logger.severe(sqle.getLocalizedMessage(), sqle);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, ViModelnmonitorUIUtils.getViModelnmonitorUIRscBundle(),
              sqle.getLocalizedMessage(), sqle.getLocalizedMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    return displayName;
  }

  /**
   * Maps an agent's emd_url to its agent target name from the first matching row. Null means no
   * agent has that URL, or the query failed.
   */
  public static String getMonitoringAgentTargetName(Connection conn, String emdUrl)
  {
    String monitoringAgentTargetName = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try
    {
      stmt = conn.prepareStatement(GET_AGENT_TARGET_NAME_QUERY);
      stmt.setString(1, emdUrl);
      rs = stmt.executeQuery();
      if(rs.next())
      {
        monitoringAgentTargetName = rs.getString(1);
      }
    }
    catch(SQLException sqle)
    {
      logger.severe(sqle.getLocalizedMessage(), sqle);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, ViModelnmonitorUIUtils.getViModelnmonitorUIRscBundle(),
              sqle.getLocalizedMessage(), sqle.getLocalizedMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    return monitoringAgentTargetName;
  }
  
  /**
   * Inverse of getMonitoringAgentTargetName: agent target name in, emd_url out, or null if there
   * is no such agent or the query failed.
   */
  public static String getMonitoringAgentTargetUrl(Connection conn, String monitoringAgentName)
  {
    String monitoringAgentTargetUrl = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try
    {      
      stmt = conn.prepareStatement(GET_AGENT_TARGET_URL_QUERY);
      stmt.setString(1, monitoringAgentName);
      rs = stmt.executeQuery();
      if(rs.next())
      {
        monitoringAgentTargetUrl = rs.getString(1);
      }
    }
    catch(SQLException sqle)
    {
      logger.severe(sqle.getLocalizedMessage(), sqle);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, ViModelnmonitorUIUtils.getViModelnmonitorUIRscBundle(),
              sqle.getLocalizedMessage(), sqle.getLocalizedMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    return monitoringAgentTargetUrl;
  }

  /**
   * True only when current_status is 1. Status 0 or 2, SQL NULL (getInt gives 0), no matching row,
   * or a SQLException all yield false.
   */
  public static boolean getMonitoringAgentStatus(Connection conn, String monitoringAgentUrl)
  {
    int monitoringAgentTargetStatus=0;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    boolean status = false;

    try
    {
      
      stmt = conn.prepareStatement(GET_AGENT_STATUS_QUERY);
      stmt.setString(1, monitoringAgentUrl);
      rs = stmt.executeQuery();
      if(rs.next())
       {
        monitoringAgentTargetStatus = rs.getInt(1);
        if(monitoringAgentTargetStatus == 1)
        {
            status = true;
        }else{
        status = false;
        }
       
       }
    }
    catch(SQLException sqle)
    {
      logger.severe(sqle.getLocalizedMessage(), sqle);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, ViModelnmonitorUIUtils.getViModelnmonitorUIRscBundle(),
              sqle.getLocalizedMessage(), sqle.getLocalizedMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    return status ;
  }

  /**
   * Edit-mode selector filter: GUIDs of Linux agents that have the oracle.sysman.vi plugin
   * deployed, with plugin destination_name matched against the agent's target_name.
   */
  public static final String GET_AGENTS_WITH_VI_PLUGIN_SQL = "SELECT target_guid "
          + "FROM gc_current_deployed_plugin p, mgmt_targets t "
          + "WHERE p.destination_type = 'Agent' AND p.plugin_id = 'oracle.sysman.vi' "
          + "AND p.content_type = 'Plugin' "
          + "AND t.target_type = 'oracle_emd' "
          + "AND category_prop_1 = 'Linux' "
          + "AND p.destination_name = t.target_name";

  /**
   * Filter for other cases: distinct GUIDs of every Linux agent except those whose remote_agent
   * property is 'true'.
   */
  public static final String GET_ALL_AGENTS_SQL = "SELECT distinct target_guid FROM mgmt_targets t WHERE " +
          " NOT EXISTS (SELECT 1 FROM mgmt_target_properties p WHERE p.target_guid=t.target_guid AND p.property_name='remote_agent' AND p.property_value='true')" +
          " AND t.target_type = 'oracle_emd' AND category_prop_1 = 'Linux'";



}
