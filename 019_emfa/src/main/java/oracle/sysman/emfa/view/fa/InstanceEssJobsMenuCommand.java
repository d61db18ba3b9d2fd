/*
 * A menu command that links an instance page to the jobs of its scheduler service target.
 * getMenuItem hides the item unless the plugin check passes and a scheduler_service target name
 * contains the page context name. execute puts job search criteria into page flow scope and adds
 * the matched target name to the navigation parameters. Both paths call getEssTargetName, so the
 * same lookup query runs once when the menu is built and again when the item is run.
 */
package oracle.sysman.emfa.view.fa;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.as.scheduler.RequestType;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;
import oracle.sysman.emSDK.pagemodel.menu.EMNavigationMenuCommand;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.model.util.FAUtil;

import org.apache.myfaces.trinidad.context.RequestContext;

public class InstanceEssJobsMenuCommand extends EMNavigationMenuCommand {
  /**
   * Used only to record a failed lookup, at fine level.
   */
  private static Logger s_log = Logger.getLogger(InstanceEssJobsMenuCommand.class);
  // Finds the first ess target whose name contains the given instance name.
  private static final String essTargetQuery =
    "SELECT target_name FROM mgmt_targets WHERE target_type = 'scheduler_service' AND target_name LIKE ? AND ROWNUM = 1";

  public InstanceEssJobsMenuCommand() {
    super();
  }

  @Override
  public EMMenuItem getMenuItem(EMContext emContext) {
    // Starting from the base item means only its visibility is changed here.
    EMMenuItem menuItem = super.getMenuItem(emContext);
    // Hide this menu item unless the FA OPC plugin is installed and an ess target exists.
    if (!(FAUtil.isOPCPluginInstalled()) || !hasEssTarget(emContext.getPageContext().getName()))
      menuItem.setVisible(false);
    return menuItem;
  }

  /**
   * Returns true if the target associated with our context has a corresponding ess service target
   */
  private boolean hasEssTarget(String faInstName) {
    // Null covers two cases: no row matched, or the query threw SQLException. Either one hides the
    // item.
    String esstargetName = getEssTargetName(faInstName);
    return null != esstargetName;
  }

  /**
   * Modify the filter criteria to only show running or paused jobs
   */
  @Override
  public EMMenuCommandResult execute(EMContext emContext) {
    // The base navigation result is kept, and only its parameter map is extended.
    EMMenuCommandResult result = super.execute(emContext);
    Map<String, Object> criteria = new HashMap<String, Object>();
    List<String> reqTypeList = new ArrayList<String>();
    // The four request types are stored as their numeric values turned into strings, not as enum
    // names.
    reqTypeList.add(String.valueOf(RequestType.SINGLETON.value()));
    reqTypeList.add(String.valueOf(RequestType.JOBSET_SINGLETON.value()));
    reqTypeList.add(String.valueOf(RequestType.RECUR_CHILD.value()));
    reqTypeList.add(String.valueOf(RequestType.JOBSET_RECUR_CHILD.value()));
    criteria.put("reqTypeList", reqTypeList);
    List<String> reqStateList = new ArrayList<String>();
    reqStateList.add("RUNNING");
    reqStateList.add("PAUSED");
    criteria.put("state", reqStateList);
    criteria.put("currServiceScope", Boolean.FALSE);
    // The criteria go into page flow scope under "requestSearchCriteriaMap" and not into the
    // parameter map, so the target page must read them from that scope.
    RequestContext.getCurrentInstance().getPageFlowScope().put("requestSearchCriteriaMap", criteria);
    String essTargetName = getEssTargetName(emContext.getPageContext().getName());
    Map<String, String> map = result.getParamsMap();
    // The base result may carry no map, and a fresh one gives essTarget somewhere to go.
    if (null == map) {
      map = new HashMap<String, String>();
    }
    // When no target matched, navigation still goes ahead, just without an essTarget parameter.
    if (null != essTargetName) {
      map.put("essTarget", essTargetName);
    }
    result.setParamsMap(map);
    return result;
  }

  private String getEssTargetName(String instanceName) {
    String essTargetName = null;
    OraclePreparedStatement stmt = null;
    OracleResultSet rset = null;
    try {
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      stmt = (OraclePreparedStatement)conn.prepareStatement(essTargetQuery,
                                                            ResultSet.TYPE_FORWARD_ONLY,
                                                            ResultSet.CONCUR_READ_ONLY);
      int default_prefetch = stmt.getRowPrefetch();
      // Row prefetch is raised to at least 100: a default of 10 becomes 100, and a default of 200
      // stays 200.
      int prefetch = 100 > default_prefetch ? 100 : default_prefetch;
      stmt.setRowPrefetch(prefetch);
      stmt.clearParameters();
      // Wrapping the name in % makes LIKE match it anywhere in target_name. Any % or _ inside the
      // name also act as LIKE wildcards, and a null name becomes the text "%null%".
      stmt.setString(1, "%" + instanceName + "%");

      rset = (OracleResultSet)stmt.executeQuery();
      // Only one row is read, and ROWNUM = 1 keeps the match to a single row.
      if (rset.next()) {
        essTargetName = rset.getString(1);
      }
    } catch (SQLException e) {
      // The exception is logged and swallowed, so the caller sees null and treats it as no target.
      s_log.fine("Exception getting ess target name for fusion instance, " + instanceName, e);
    } finally {
      // Statement and result set are closed on both success and failure. The connection belongs to
      // the execution context and is not closed here.
      JDBCUtil.close(stmt, rset);
    }
    return essTargetName;
  }
}
