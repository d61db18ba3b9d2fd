/*
 * Looks up target and agent facts in the MGMT_TARGETS and availability tables through prepared
 * queries that read at most one row. Each method binds its arguments, reads only the first row,
 * and closes the statement and result set in finally. On SQLException it logs, shows an error
 * dialog and returns a default of false or null instead of rethrowing. Two methods take their
 * connection from the security context, and the others use the caller's connection, which they
 * leave open.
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

  private static Logger logger        = Logger
                                          .getLogger(ViModelnmonitorUIUtils.class);
  /**
   * Both target lookups key on target name and type together, and only the first matching row is
   * ever read.
   */
  private static final String CATEGORY_PROP_1_QUERY          = "SELECT CATEGORY_PROP_1 FROM MGMT_TARGETS WHERE target_name = ? AND target_type = ?";

  private static final String TYPE_DISPLAY_NAME_QUERY          = "SELECT TYPE_DISPLAY_NAME FROM MGMT_TARGETS WHERE target_name = ? AND target_type = ?";

  /**
   * Selects two columns, but getMonitoringAgentTargetName reads only column 1, the agent's target
   * name.
   */
  private static final String GET_AGENT_TARGET_NAME_QUERY    = "SELECT target_name, target_type FROM mgmt_targets WHERE emd_url = ? AND target_type = 'oracle_emd'";
  
  private static final String GET_AGENT_TARGET_URL_QUERY = "SELECT emd_url FROM mgmt_targets WHERE target_name = ? AND target_type = 'oracle_emd'";

  /**
   * Joins the agent's target row to its availability row by target_guid, so an agent with no
   * availability row yields no result at all.
   */
  private static final String GET_AGENT_STATUS_QUERY = "SELECT a.current_status FROM mgmt_targets t,mgmt_current_availability a  WHERE t.emd_url= ? AND t.target_type='oracle_emd' AND t.target_guid=a.target_guid";
  
  /**
   * Agent targets whose category_prop_1 is 'Linux' and that have the oracle.sysman.vi plugin
   * deployed, matched on the agent name equalling the plugin's destination_name.
   */
  public static final String GET_AGENTS_WITH_VI_PLUGIN_SQL = "SELECT target_guid FROM gc_current_deployed_plugin p, mgmt_targets t WHERE p.destination_type = 'Agent' AND p.plugin_id = 'oracle.sysman.vi' AND p.content_type = 'Plugin' AND t.target_type = 'oracle_emd' AND category_prop_1 = 'Linux' AND p.destination_name = t.target_name";
  /**
   * Same agent filter as the query above, but without the plugin condition.
   */
  public static final String GET_ALL_AGENTS_SQL = "SELECT target_guid FROM mgmt_targets WHERE target_type='oracle_emd' AND category_prop_1 = 'Linux'";
  
  /**
   * Returns true only when the target's CATEGORY_PROP_1 equals 'Direct' exactly, and the match is
   * case-sensitive. No row, a null column or any other value gives false; for example 'direct'
   * gives false.
   */
  public static boolean isDirectMonitoring(String targetName, String targetType)
  {
    boolean directMonitoring = false;
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try
    {
      String categoryProp = null;
      // JDBCUtil.close below releases only the statement and result set; this connection from the
      // security context is not closed here.
      Connection conn = EMSecurityContext.getSecurityContext().getConnection();
      stmt = conn.prepareStatement(CATEGORY_PROP_1_QUERY);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();

      if (rs.next())
      {
        categoryProp = rs.getString(1);
      }
      // Calling equals on the literal lets a null categoryProp fall through to false.
      if ("Direct".equals(categoryProp))
      {
        directMonitoring = true;
      }
      
    }
    catch (SQLException sqle)
    {
      // The error is not rethrown, so a caller cannot tell a failed query from a target that is
      // not directly monitored: both give false.
      logger.severe(sqle.getLocalizedMessage(), sqle);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
          ViModelnmonitorUIUtils.getViModelnmonitorUIRscBundle(), 
          sqle.getLocalizedMessage(), sqle.getLocalizedMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return directMonitoring;
  }
  
  /**
   * Returns the TYPE_DISPLAY_NAME of the matching target, or null when no row matches, the column
   * is null or the query fails.
   */
  public static String getTargetTypeDisplayName(String targetName, String targetType)
  {
    String displayName = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try
    {
      Connection conn = EMSecurityContext.getSecurityContext().getConnection();
      stmt = conn.prepareStatement(TYPE_DISPLAY_NAME_QUERY);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();

      if (rs.next())
      {
        displayName = rs.getString(1);
      }
    }
    catch (SQLException sqle)
    {
      logger.severe(sqle.getLocalizedMessage(), sqle);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
          ViModelnmonitorUIUtils.getViModelnmonitorUIRscBundle(), 
          sqle.getLocalizedMessage(), sqle.getLocalizedMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return displayName;
  }
  
  /**
   * Maps an agent URL to the agent's target name on the caller's connection. Returns null when no
   * oracle_emd row has that URL or on an SQL error.
   */
  public static String getMonitoringAgentTargetName(Connection conn,String emdUrl)
  {
    String monitoringAgentTargetName = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
 
    try
    {
      stmt = conn.prepareStatement(GET_AGENT_TARGET_NAME_QUERY);
      stmt.setString(1, emdUrl);
      rs = stmt.executeQuery();
 
      if (rs.next())
      {
        monitoringAgentTargetName = rs.getString(1);
      }
    }
    catch (SQLException sqle)
    {
      logger.severe(sqle.getLocalizedMessage(), sqle);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
          ViModelnmonitorUIUtils.getViModelnmonitorUIRscBundle(), 
          sqle.getLocalizedMessage(), sqle.getLocalizedMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return monitoringAgentTargetName;
  }
  
  /**
   * Reverse of getMonitoringAgentTargetName: maps an agent target name to its emd_url, or null
   * when there is no match or on error.
   */
  public static String getMonitoringAgentTargetUrl(Connection conn,String monitoringAgentName)
  {
    String monitoringAgentTargetUrl = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
 
    try
    {
      stmt = conn.prepareStatement(GET_AGENT_TARGET_URL_QUERY);
      stmt.setString(1, monitoringAgentName);
      rs = stmt.executeQuery();
 
      if (rs.next())
      {
        monitoringAgentTargetUrl = rs.getString(1);
      }
    }
    catch (SQLException sqle)
    {
      logger.severe(sqle.getLocalizedMessage(), sqle);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
          ViModelnmonitorUIUtils.getViModelnmonitorUIRscBundle(), 
          sqle.getLocalizedMessage(), sqle.getLocalizedMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return monitoringAgentTargetUrl;
  }
  /**
   * Returns true only when the query returns a row and its current_status is 1. No row, any other
   * status or an SQLException gives false. The early returns still run the finally block, so the
   * statement and result set are closed on every path.
   */
  public static boolean getMonitoringAgentStatus(Connection conn,String monitoringAgentUrl)
  {
    int monitoringAgentTargetStatus = 0;
    PreparedStatement stmt = null;
    ResultSet rs = null;
 
    try
    {
      stmt = conn.prepareStatement(GET_AGENT_STATUS_QUERY);
      stmt.setString(1, monitoringAgentUrl);
      rs = stmt.executeQuery();
 
      if (!rs.next())
      {
        return false;
      }
      // getInt turns a SQL NULL into 0, which is then reported as false.
      monitoringAgentTargetStatus = rs.getInt(1);
      if(monitoringAgentTargetStatus !=1)
        return false;	
    }
    catch (SQLException sqle)
    {
      logger.severe(sqle.getLocalizedMessage(), sqle);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
          ViModelnmonitorUIUtils.getViModelnmonitorUIRscBundle(), 
          sqle.getLocalizedMessage(), sqle.getLocalizedMessage());
      return false;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return true;
  }
}
