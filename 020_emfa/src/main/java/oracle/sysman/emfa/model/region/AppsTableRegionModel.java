/*
 * Builds the rows of a two-level application table for the page's target: one top row per
 * fusion_apps_cluster_app, each holding child rows for its fusion_apps_j2ee_app members.
 * initializeData runs once after construction and fills m_appTableInfo. In repositoryless mode the
 * rows come from TargetManager lookups; otherwise they come from one SQL query against the
 * management repository. Each loader also fills name, GUID and type lists, which must be complete
 * before HGridRowUtil adds the response, common metric, incident and configuration-change values
 * to the same rows.
 */
package oracle.sysman.emfa.model.region;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.core.common.events.metadata.SeverityCode;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricTargetDetail;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.model.util.FAUtil;
import oracle.sysman.emfa.model.util.HGridAppRowInfo;
import oracle.sysman.emfa.model.util.HGridMetricsInserter;
import oracle.sysman.emfa.model.util.HGridRowInfo;
import oracle.sysman.emfa.model.util.HGridRowUtil;
import oracle.sysman.emfa.util.TargetTypes;

/**
 *  Model for Fusion Apps Table.
 *
 */
public class AppsTableRegionModel extends EMASObject
{
  /** Name of the <code>pageFlowScope</code> managed bean.
   */
  public static final String BEAN_NAME = "pageFlowScope.AppsTableRegionModel";

  private static Logger s_log = Logger.getLogger(AppsTableRegionModel.class);

  /**
   * Short names of the FATAL, CRITICAL and WARNING severity codes, exposed through the getters
   * below; they stay null until initializeData has run.
   */
  private String m_fatalSeverityVal;
  private String m_criticalSeverityVal;
  private String m_warningSeverityVal;


  /**
  *  Get Fatal Severity value
  */

  public String getFatalSeverityVal()
  {
    return m_fatalSeverityVal;
  }

  /**
  *  Get critical Severity value
  */

  public String getCriticalSeverityVal()
  {
    return m_criticalSeverityVal;
  }

  /**
  *  Get warning Severity value
  */

  public String getWarningSeverityVal()
  {
    return m_warningSeverityVal;
  }

  /**
   * Metric columns read for cluster application rows. Both modes pass this list together with
   * CLUSTER_APP_METRIC_REPOLESS to getCommonMetrics.
   */
  private static List<String> s_clusterApp_metricColNames = Arrays.asList("session.active", "service.time", "service.throughput");
  /**
   * Deployment columns used in repositoryless mode, where serverName is read as an ordinary column
   * so it can be matched to a child row.
   */
  private static List<String> s_deployment_metricColNames = Arrays.asList("serverName", "session.active", "service.time", "service.throughput");

  /**
   * Repository-mode deployment columns; serverName is left out here because it is passed
   * separately as a key through s_metricKeys.
   */
  private static List<String> s_deployment_metricColNames_repo = Arrays.asList("session.active", "service.time", "service.throughput");
  /**
   * Key column passed only in repository mode, so values from deployment_overview_by_server can be
   * grouped per server.
   */
  private static List<String>  s_metricKeys = Arrays.asList("serverName");


  /**
   * Metrics for the Cluster App target.
   * The values from this metric will be populated in the "table columns".
   */

  //metric for Active Sessions
  private static final String CLUSTER_APP_ACTIVE_SESSIONS_METRIC_REPO= "deployment_overview";
  //metric for Request Processing Time
  private static final String CLUSTER_APP_REQ_PROC_TIME_METRIC_REPO= "deployment_overview";
  //metric for Request per minute
  private static final String CLUSTER_APP_REQ_PER_MIN_METRIC_REPO= "deployment_overview";

  /**
   *  Metric Name for the Cluster App target in Repoless Mode
   */
  private static final String CLUSTER_APP_METRIC_REPOLESS="deployment_overview";


  /**
   * In repository mode, active sessions for a J2EE application come from a different metric than
   * processing time and requests per minute. In repositoryless mode all three use
   * J2EE_APP_METRIC_REPOLESS.
   */
  private static final String J2EE_APP_ACTIVE_SESSIONS_METRIC_REPO= "deployment_app_module";
  //metric for Request Processing Time
  private static final String J2EE_APP_REQ_PROC_TIME_METRIC_REPO= "deployment_app_servlet_jsp";
  //metric for Request per minute
  private static final String J2EE_APP_REQ_PER_MIN_METRIC_REPO= "deployment_app_servlet_jsp";

  /**
   *  Metric Name for the J2EE App target in Repoless Mode
   */
  private static final String J2EE_APP_METRIC_REPOLESS="deployment_overview";


  /**
   * Top-level rows, one per distinct cluster application, each with its J2EE application rows as
   * children. Rebuilt on every initialization and replaceable through setAppTableInfo.
   */
  private List<HGridAppRowInfo> m_appTableInfo;

  // Constants for the columns in custom query:
  private static final String CLUSTER_APP_NAME = "cAppName";
  /**
   * These aliases appear both inside the SQL text and as labels in the getString and getInt calls,
   * so a rename has to keep both sides equal.
   */
  private static final String CLUSTER_APP_STATUS = "cAppStatus";
  private static final String CLUSTER_APP_TYPE = "cAppType";
  private static final String CLUSTER_APP_GUID = "cAppGuid";
  private static final String CLUSTER_APP_DISPLAY_NAME = "cAppDisplayName";

  private static final String CLUSTER_NAME = "clusterName";
  private static final String CLUSTER_TYPE = "clusterType";
  private static final String CLUSTER_DISPLAY_NAME = "clusterDisplayName";

  private static final String J2EE_APP_NAME = "jAppName";
  private static final String J2EE_APP_STATUS = "jAppStatus";
  private static final String J2EE_APP_TYPE = "jAppType";
  private static final String J2EE_APP_GUID = "jAppGuid";
  private static final String J2EE_APP_DISPLAY_NAME = "jAppDisplayName";

  private static final String SERVER_NAME = "serverName";
  private static final String SERVER_TYPE = "serverType";
  private static final String SERVER_DISPLAY_NAME = "serverDisplayName";

  /**
   * Takes five bind values in order: the page target's type, its name, the association type, and
   * one LIKE pattern each for the cluster name and the server name. The left outer join keeps
   * cluster applications that have no matching J2EE application; their J2EE and server columns
   * come back null. A cluster application appears once for each of its J2EE application and server
   * pairs, so the reading loop has to merge repeated cluster rows.
   */
  private static final String CLUSTER_APPS_QUERY = "SELECT "
                             + CLUSTER_APP_NAME + ","
                             + CLUSTER_APP_STATUS + ","
                             + CLUSTER_APP_TYPE + ","
                             + CLUSTER_APP_GUID + ","
                             + CLUSTER_APP_DISPLAY_NAME + ","
                             + CLUSTER_NAME + ","
                             + CLUSTER_TYPE + ","
                             + CLUSTER_DISPLAY_NAME+ ","
                             + J2EE_APP_NAME + ","
                             + J2EE_APP_STATUS + ","
                             + J2EE_APP_TYPE + ","
                             + J2EE_APP_GUID + ","
                             + J2EE_APP_DISPLAY_NAME + ","
                             + SERVER_NAME + ","
                             + SERVER_TYPE + ","
                             + SERVER_DISPLAY_NAME
                      + " FROM "
                             + "(SELECT"
                                  + " m.target_name AS " + CLUSTER_APP_NAME + ", "
                                  + " a.current_status AS " + CLUSTER_APP_STATUS + ", "
                                  + " m.target_type AS " + CLUSTER_APP_TYPE + ", "
                                  + " m.target_guid AS " + CLUSTER_APP_GUID + ", "
                                  + " m.display_name AS " + CLUSTER_APP_DISPLAY_NAME + ", "
                                  + " cl.target_name AS " + CLUSTER_NAME + ", "
                                  + " cl.target_type AS " + CLUSTER_TYPE+ ", "
                                  + " cl.display_name AS " + CLUSTER_DISPLAY_NAME
                                  + " FROM mgmt_targets m, mgmt_current_availability a, gc_assoc_instances assocs, mgmt_targets t, mgmt_targets cl, gc_agent_assoc_instances agassocs"
                                  + " WHERE"
                                  + " t.target_type  =  ?"//for associated target Type
                                  + " AND t.target_name = ?"//for associated target Name
                                  + " AND assocs.source_me_guid = t.target_guid"
                                  + " AND assocs.assoc_type = ?"//for association type
                                  + " AND m.target_guid  = assocs.dest_me_guid"
                                  + " AND m.target_guid = a.target_guid"
                                  + " AND m.target_type = 'fusion_apps_cluster_app'"
                                  + " AND agassocs.source_me_guid  = assocs.dest_me_guid"
                                  + " AND agassocs.assoc_type = 'managedCluster'"
                                  + " AND cl.target_guid = agassocs.dest_me_guid"
                                  + " AND cl.target_type = 'weblogic_cluster'"
                                  + " AND cl.target_name like ?" //for like predicate
                            + " ) clusterApps"
                      + " LEFT OUTER JOIN"
                            + " (SELECT"
                                  + " app.target_name AS "  + J2EE_APP_NAME+ ", "
                                  + " a.current_status AS " +  J2EE_APP_STATUS+ ", "
                                  + " app.target_type AS " + J2EE_APP_TYPE+ ", "
                                  + " app.target_guid AS " + J2EE_APP_GUID + ", "
                                  + " app.display_name AS " + J2EE_APP_DISPLAY_NAME + ", "
                                  + " appassocs.source_me_guid AS target_guid_to_join, "
                                  + " server.target_name AS " + SERVER_NAME +  ", "
                                  + " server.target_type AS " + SERVER_TYPE + ", "
                                  + " server.display_name AS " + SERVER_DISPLAY_NAME
                               + " FROM mgmt_targets app, mgmt_current_availability a, gc_assoc_instances appassocs, mgmt_targets server, gc_agent_assoc_instances ag"
                               + " WHERE"
                                   + " appassocs.assoc_type='app_composite_contains'"
                                   + " AND app.target_guid = appassocs.dest_me_guid"
                                   + " AND app.target_guid = a.target_guid"
                                   + " AND app.target_type = 'fusion_apps_j2ee_app'"
                                   + " AND ag.source_me_guid  = appassocs.dest_me_guid"
                                   + " AND ag.assoc_type = 'managedServer'"
                                   + " AND server.target_guid = ag.dest_me_guid"
                                   + " AND server.target_type = 'weblogic_j2eeserver'"
                                   + " AND server.target_name like ?"//for like predicate
                             + " ) j2eeApps"
                       + " ON ( clusterApps.cAppGuid = j2eeApps.target_guid_to_join )";

   /**
    * Same columns and join as CLUSTER_APPS_QUERY, but not tied to the page target by an
    * association. Its three bind values are LIKE patterns for the cluster application name, the
    * cluster name and the server name.
    */
   private static final String ALL_FUSION_CLUSTER_APPS_QUERY ="SELECT "
       + CLUSTER_APP_NAME + ","
       + CLUSTER_APP_STATUS + ","
       + CLUSTER_APP_TYPE + ","
       + CLUSTER_APP_GUID + ","
       + CLUSTER_APP_DISPLAY_NAME + ","
       + CLUSTER_NAME + ","
       + CLUSTER_TYPE + ","
       + CLUSTER_DISPLAY_NAME+ ","
       + J2EE_APP_NAME + ","
       + J2EE_APP_STATUS + ","
       + J2EE_APP_TYPE + ","
       + J2EE_APP_GUID + ","
       + J2EE_APP_DISPLAY_NAME + ","
       + SERVER_NAME + ","
       + SERVER_TYPE + ","
       + SERVER_DISPLAY_NAME
       + " FROM "
           + "(SELECT"
                + " m.target_name AS " + CLUSTER_APP_NAME + ", "
                + " a.current_status AS " + CLUSTER_APP_STATUS + ", "
                + " m.target_type AS " + CLUSTER_APP_TYPE + ", "
                + " m.target_guid AS " + CLUSTER_APP_GUID + ", "
                + " m.display_name AS " + CLUSTER_APP_DISPLAY_NAME + ", "
                + " cl.target_name AS " + CLUSTER_NAME + ", "
                + " cl.target_type AS " + CLUSTER_TYPE+ ", "
                + " cl.display_name AS " + CLUSTER_DISPLAY_NAME
                + " FROM mgmt_targets m, mgmt_current_availability a, mgmt_targets cl, gc_agent_assoc_instances agassocs "
                + " WHERE"
                + " m.target_name like ?" //for like predicate
                + " AND m.target_guid = a.target_guid"
                + " AND m.target_type = 'fusion_apps_cluster_app'"
                + " AND agassocs.source_me_guid  = m.target_guid"
                + " AND agassocs.assoc_type = 'managedCluster'"
                + " AND cl.target_guid = agassocs.dest_me_guid"
                + " AND cl.target_type = 'weblogic_cluster'"
                + " AND cl.target_name like ?" //for like predicate
          + " ) clusterApps"
     + " LEFT OUTER JOIN"
           + " (SELECT"
                 + " app.target_name AS "  + J2EE_APP_NAME+ ", "
                 + " a.current_status AS " +  J2EE_APP_STATUS+ ", "
                 + " app.target_type AS " + J2EE_APP_TYPE+ ", "
                 + " app.target_guid AS " + J2EE_APP_GUID + ", "
                 + " app.display_name AS " + J2EE_APP_DISPLAY_NAME + ", "
                 + " appassocs.source_me_guid AS target_guid_to_join, "
                 + " server.target_name AS " + SERVER_NAME +  ", "
                 + " server.target_type AS " + SERVER_TYPE + ", "
                 + " server.display_name AS " + SERVER_DISPLAY_NAME
              + " FROM mgmt_targets app, mgmt_current_availability a, gc_assoc_instances appassocs, mgmt_targets server, gc_agent_assoc_instances ag"
              + " WHERE"
                  + " appassocs.assoc_type='app_composite_contains'"
                  + " AND app.target_guid = appassocs.dest_me_guid"
                  + " AND app.target_guid = a.target_guid"
                  + " AND app.target_type = 'fusion_apps_j2ee_app'"
                  + " AND ag.source_me_guid  = appassocs.dest_me_guid"
                  + " AND ag.assoc_type = 'managedServer'"
                  + " AND server.target_guid = ag.dest_me_guid"
                  + " AND server.target_type = 'weblogic_j2eeserver'"
                  + " AND server.target_name like ?"//for like predicate
            + " ) j2eeApps"
      + " ON ( clusterApps.cAppGuid = j2eeApps.target_guid_to_join )";


  /**
   * Run by the container after injection, so the target name and type returned by the getters must
   * already be set.
   */
  @Override
  @PostConstruct
  public void initializeData()
  {
    initFusionAppInfo();
  }

  /**
   * Initialize Fusion App Information.
   */

  private void initFusionAppInfo()
  {
    // Replaces any earlier rows, so a second initialization starts from an empty table.
    m_appTableInfo = new ArrayList<HGridAppRowInfo>();

    m_fatalSeverityVal = SeverityCode.FATAL.getShortName();
    m_criticalSeverityVal = SeverityCode.CRITICAL.getShortName();
    m_warningSeverityVal = SeverityCode.WARNING.getShortName();

    // These lists start empty and are filled only by the loader chosen below. They are then read
    // by the metric, incident and configuration-change lookups, so the loader has to run first.
    List<String> deploymentTargetNames = new ArrayList<String>(); // the list of deployment target names (J2EE
                                                                  // server/App) that need for common metrics
    List<String> clusterAppTargetNames = new ArrayList<String>(); // the list of cluster target names (Cluster
                                                                  // Server/App) that need for common metrics
    List<String> targetGuids = new ArrayList<String>();
    List<String> targetNames = new ArrayList<String>();
    List<String> targetTypes = new ArrayList<String>();

    // pfName and pfType start as the page target. In repository mode they are replaced with its
    // product family when the page target is not itself a product family.
    String pfName = getTargetName();
    String pfType = getTargetType();

    boolean isRepolessMode = EMServletUtil.isEMRepositoryless();

    if(isRepolessMode){
      getFusionAppsTableRepoless(deploymentTargetNames, clusterAppTargetNames);
    }
      else{
        getFusionAppsTableRepo(deploymentTargetNames, clusterAppTargetNames, targetGuids, targetNames, targetTypes);
        // Non-product-family pages look up their family. The returned map is read with the keys
        // "pfName" and "pfType".
        if (!TargetTypes.PF_TARGET_TYPES.contains(pfType)) {
          Map<String, String> pfInfo = HGridRowUtil.getProductFamilyInfo(getConnection(), pfName, pfType);
          pfName = pfInfo.get("pfName");
          pfType = pfInfo.get("pfType");
        }
      }

    // Response metrics are fetched only in repositoryless mode. They use the J2EE and cluster
    // application names collected by the loader, together with the product family values, which
    // are unchanged in this mode.
    if(isRepolessMode){
      Map<MetricTargetDetail, Integer> responses = HGridRowUtil.getResponseMetricsByAssociation(deploymentTargetNames, "fusion_apps_j2ee_app", clusterAppTargetNames, "fusion_apps_cluster_app",pfName,pfType);
      HGridRowUtil.insertResponseMetrics(m_appTableInfo, responses);
    }
    // inserter class that does the work of inserting the common metrics
    // (active sessions, response time and requests per minute) into the first matching child row
    HGridMetricsInserter inserter = new HGridMetricsInserter()
    {
      // Looks through the first-level row's children for the first one whose deployment target
      // equals propertyToMatch, copies the three values into it and returns true. If the row has
      // no children or no match is found, it returns foundDifferent unchanged, so an earlier true
      // carries through.
      @Override
      public boolean insertCommonLevel2Metrics(HGridRowInfo row1, String propertyToMatch, Long activeSessionsVal,
                                               Double reqProcTimeVal, Double reqPerMinVal, boolean foundDifferent)
      {
        List<? extends HGridRowInfo> level2Tgts = row1.getChildren();
        if (level2Tgts != null) {
          for (HGridRowInfo ri : level2Tgts) {
            HGridAppRowInfo cri = (HGridAppRowInfo)ri;
            // The match uses the deployment target, which the repositoryless loader sets to the
            // server's display name.
            if (cri.getDeploymentTarget().equals(propertyToMatch)) {
              ri.setActiveSessions(activeSessionsVal);
              ri.setReqProcTime(reqProcTimeVal);
              ri.setReqPerMin(reqPerMinVal);
              foundDifferent = true;
              break;
            }
          }
        }
        return foundDifferent;
      }
    };

    // Repositoryless call: no metric keys and no product family; serverName is read from the
    // column list instead.
    if(isRepolessMode){
       HGridRowUtil.getCommonMetrics(isRepolessMode, inserter, m_appTableInfo,
                                     clusterAppTargetNames, CLUSTER_APP_METRIC_REPOLESS, s_clusterApp_metricColNames,
                                     "deployment_overview_by_server", s_deployment_metricColNames, null,
                                     "fusion_apps_cluster_app", "fusion_apps_j2ee_app", null, null);
    }
    else{
      // Repository call: passes serverName as a key and the resolved product family. The cluster
      // metric name is the same one used in repositoryless mode.
      HGridRowUtil.getCommonMetrics(isRepolessMode, inserter, m_appTableInfo,
                                clusterAppTargetNames, CLUSTER_APP_METRIC_REPOLESS, s_clusterApp_metricColNames,
                                "deployment_overview_by_server", s_deployment_metricColNames_repo, s_metricKeys,
                                "fusion_apps_cluster_app", "fusion_apps_j2ee_app", pfName, pfType);

      // targetGuids, targetNames and targetTypes were passed to setRowInfo for every row the
      // repository loader built; these counts read them.
      HGridRowUtil.getIncidentCounts(getConnection(), targetGuids, m_appTableInfo);
      HGridRowUtil.getConfigChangesCount(getConnection(), targetNames, targetTypes, m_appTableInfo);
    }
  }

  /**
   * Get fusion apps information from repositoryless mode
   */

  private void getFusionAppsTableRepoless(List<String> deploymentTargetNames,
      List<String> clusterAppTargetNames)
  {
    // TargetException from any lookup is caught at the end, and rows added before the failure stay
    // in the table.
    try {
      TargetManager tgtMgr = TargetManager.getInstance();
      TargetInstance pfInstance = null;
      Collection<TargetInstance> clusterApps;

      String targetType = getTargetType();
      TargetInstance tInst = tgtMgr.getTargetInstance(getTargetName(), targetType);

      // A product-family target lists its cluster applications directly as members; members of any
      // other type are skipped.
      if(TargetTypes.PF_TARGET_TYPES.contains(targetType)){
        pfInstance = tInst;
        clusterApps = new ArrayList<TargetInstance>();
        for (TargetInstance member : tgtMgr.getMembers(getTargetName(), targetType)) {
          if (!member.getType().equals("fusion_apps_cluster_app")) {
            continue;
          }
          clusterApps.add(member);
        }
      } else{
        // Any other target reaches its product family through a "ProductFamily" association, and
        // only the first associated target is used.
        Collection<TargetInstance> assocTgts = tgtMgr.getAssociatedTargets(getTargetName(), targetType, "ProductFamily");
        if (!assocTgts.isEmpty()) {
          pfInstance = assocTgts.iterator().next();
        }

        // With no product family found, the method returns before adding rows, so the name lists
        // stay empty for the later metric calls.
        if (pfInstance == null) {
          s_log.severe("Error finding the product family target " + getTargetName());
          return;
        }
        // For a non-family target, the cluster applications are the targets associated through
        // "provided_by".
        clusterApps = tgtMgr.getAssociatedTargets(getTargetName(), targetType, "provided_by");
      }

      for (TargetInstance clusterApp : clusterApps) {
        clusterApp.getDisplayName();

        HGridAppRowInfo cApp = new HGridAppRowInfo();
        HGridRowUtil.setRowInfoRepoless(cApp,clusterApp);

        // The first weblogic_cluster composite becomes the deployment target. If there is none,
        // those fields are left unset on the row.
        Collection<TargetInstance> composites = tgtMgr.getComposites(clusterApp.getName(), clusterApp.getType());
        for (TargetInstance inst : composites) {
          if (inst.getType().equals("weblogic_cluster")) {
            cApp.setDeploymentTarget(inst.getDisplayName());
            cApp.setDeploymentTargetFullName(inst.getName());
            cApp.setDeploymentTargetType(inst.getType());
            break;
          }
        }

        cApp.setActiveSessionsMetric(CLUSTER_APP_ACTIVE_SESSIONS_METRIC_REPO);
        cApp.setReqProcTimeMetric(CLUSTER_APP_REQ_PROC_TIME_METRIC_REPO);
        cApp.setReqPerMinMetric(CLUSTER_APP_REQ_PER_MIN_METRIC_REPO);

        ArrayList<HGridAppRowInfo> appMembersList = new ArrayList<HGridAppRowInfo>();

        // Only members of type fusion_apps_j2ee_app become child rows.
        Collection<TargetInstance> Assoctgts = tgtMgr.getMembers(clusterApp.getName(), clusterApp.getType());
        for (TargetInstance j2eeApp : Assoctgts) {
          if (!j2eeApp.getType().equals("fusion_apps_j2ee_app")) {
           continue;
          }

          HGridAppRowInfo app = new HGridAppRowInfo();
          HGridRowUtil.setRowInfoRepoless(app, j2eeApp);

          // The first weblogic_j2eeserver composite becomes the child's deployment target, and the
          // inserter later matches on its display name.
          Collection<TargetInstance> compositeJ2eEApp = tgtMgr.getComposites(j2eeApp.getName(), j2eeApp.getType());
          for (TargetInstance ti : compositeJ2eEApp) {
            if (ti.getType().equals("weblogic_j2eeserver")) {
              app.setDeploymentTarget(ti.getDisplayName());
              app.setDeploymentTargetFullName(ti.getName());
              app.setDeploymentTargetType(ti.getType());
              break;
            }
          }

          app.setActiveSessionsMetric(J2EE_APP_METRIC_REPOLESS);
          app.setReqProcTimeMetric(J2EE_APP_METRIC_REPOLESS);
          app.setReqPerMinMetric(J2EE_APP_METRIC_REPOLESS);

          appMembersList.add(app);
          // The full J2EE target name, not the display name, is collected for the response and
          // common metric lookups.
          deploymentTargetNames.add(j2eeApp.getName());
        }

        // A child list is set even when it is empty.
        cApp.setChildren(appMembersList);
        clusterAppTargetNames.add(clusterApp.getName());

        m_appTableInfo.add(cApp);
      }
    }
    catch (TargetException e) {
      // The failure is only logged; initFusionAppInfo goes on with whatever rows and names were
      // collected.
      s_log.severe("Error getting Fusion Apps Targets", e);
    }
  }

  // ================= Repository based =================

  /**
   * Get Fusion Apps Table information from repository
   *
   * @param deploymentTargetNames Terget names
   * @param clusterAppTargetNames Cluster Apps names
   * @param targetGuids targetguid
   * @param targetNames targ names
   * @param targetTypes  targets types
   */

  private void getFusionAppsTableRepo(List<String> deploymentTargetNames,
      List<String> clusterAppTargetNames, List<String> targetGuids,
      List<String> targetNames, List<String> targetTypes)
  {
    String targetType = getTargetType();
    String targetName = getTargetName();
    // substring until, but not including, the last '/'
    int lastSlash = targetName.lastIndexOf('/');
    String domainName = targetName.substring(0, lastSlash);

    // default assocation is app_composite_contains
    String association = "app_composite_contains";

    // If the target type is not a product family, the association must be provided_by
    if (!TargetTypes.PF_TARGET_TYPES.contains(targetType)) {
      association = "provided_by";

      // substring until, but not including, the last '/'
      lastSlash = domainName.lastIndexOf('/');
      domainName = domainName.substring(0, lastSlash);
    }

    // Use domain name plus '%' for like predicate.
    domainName = domainName + "%";

    OraclePreparedStatement stmtCApps = null;
    OracleResultSet resultsCApps = null;

    try {

      // The SMC instance page uses the broader query and binds the same prefix to all three LIKE
      // slots, so it also filters cluster application names by that prefix.
      boolean smc = FAUtil.isSMCInstancePage(targetName, targetType);
      if (smc) {
        stmtCApps = (OraclePreparedStatement) getConnection().prepareCall(ALL_FUSION_CLUSTER_APPS_QUERY);
        stmtCApps.clearParameters();
        stmtCApps.setString(1, domainName);
        stmtCApps.setString(2, domainName);
        stmtCApps.setString(3, domainName);

      } else {

        // The bind order has to follow the placeholders in CLUSTER_APPS_QUERY: type, name,
        // association, cluster pattern, then server pattern.
        stmtCApps = (OraclePreparedStatement) getConnection().prepareCall(CLUSTER_APPS_QUERY);

        stmtCApps.clearParameters();
        stmtCApps.setString(1, targetType);
        stmtCApps.setString(2, targetName);
        stmtCApps.setString(3, association);
        stmtCApps.setString(4, domainName);
        stmtCApps.setString(5, domainName);
      }
      resultsCApps = (OracleResultSet) stmtCApps.executeQuery();

      // Each row pairs one cluster application with at most one J2EE application on one server.
      while (resultsCApps.next()) {

        String clusterAppName = resultsCApps.getString(CLUSTER_APP_NAME);
        // getInt returns 0 for SQL NULL, so a missing status reads as 0 rather than null.
        Integer clusterAppStatus = resultsCApps.getInt(CLUSTER_APP_STATUS);
        String clusterAppType = resultsCApps.getString(CLUSTER_APP_TYPE);
        String clusterAppGuid = resultsCApps.getString(CLUSTER_APP_GUID);
        String clusterAppDisplayName = resultsCApps.getString(CLUSTER_APP_DISPLAY_NAME);

        String clusterName = resultsCApps.getString(CLUSTER_NAME);
        String clusterType = resultsCApps.getString(CLUSTER_TYPE);
        String clusterDisplayName = resultsCApps.getString(CLUSTER_DISPLAY_NAME);

        String j2eeAppName = resultsCApps.getString(J2EE_APP_NAME);
        Integer j2eeAppStatus = resultsCApps.getInt(J2EE_APP_STATUS);
        String j2eeAppType = resultsCApps.getString(J2EE_APP_TYPE);
        String j2eeAppGuid = resultsCApps.getString(J2EE_APP_GUID);
        String j2eeAppDisplayName = resultsCApps.getString(J2EE_APP_DISPLAY_NAME);

        String j2eeServerName = resultsCApps.getString(SERVER_NAME);
        String j2eeServerType = resultsCApps.getString(SERVER_TYPE);
        String serverDisplayName = resultsCApps.getString(SERVER_DISPLAY_NAME);

        // Cluster applications repeat across rows, so the existing row is looked up by GUID, and a
        // new one is made only the first time.
        HGridAppRowInfo cApp = (HGridAppRowInfo)HGridRowUtil.findInTable(m_appTableInfo, clusterAppGuid);// cluster apps

        if (cApp == null) {
          cApp = new HGridAppRowInfo();
          // The shared GUID, name and type lists are passed here; these are what the incident and
          // configuration-change counts later read.
          HGridAppRowInfo.setRowInfo( cApp, clusterAppName, clusterAppType, clusterAppGuid, clusterAppDisplayName,
                                      clusterName, clusterType, clusterDisplayName, targetGuids, targetNames, targetTypes);
          // A negative status is not applied, and the row keeps whatever status it was created
          // with.
          if (clusterAppStatus >= 0) {
            cApp.setStatusInt(clusterAppStatus);
          }

          cApp.setActiveSessionsMetric(CLUSTER_APP_ACTIVE_SESSIONS_METRIC_REPO);
          cApp.setReqPerMinMetric(CLUSTER_APP_REQ_PER_MIN_METRIC_REPO);
          cApp.setReqProcTimeMetric(CLUSTER_APP_REQ_PROC_TIME_METRIC_REPO);

          // Added once per distinct cluster GUID, because this branch runs only for a new row.
          clusterAppTargetNames.add(clusterAppName);
          m_appTableInfo.add(cApp);
        }

        // for j2eeApp
        if (j2eeAppName != null) {
          HGridAppRowInfo j2eeApp = new HGridAppRowInfo();
          HGridAppRowInfo.setRowInfo(j2eeApp, j2eeAppName, j2eeAppType, j2eeAppGuid, j2eeAppDisplayName,
                                            j2eeServerName, j2eeServerType, serverDisplayName, targetGuids,
                                            targetNames, targetTypes);

          if (j2eeAppStatus >= 0) {
            j2eeApp.setStatusInt(j2eeAppStatus);
          }

          j2eeApp.setActiveSessionsMetric(J2EE_APP_ACTIVE_SESSIONS_METRIC_REPO);
          j2eeApp.setReqPerMinMetric(J2EE_APP_REQ_PER_MIN_METRIC_REPO);
          j2eeApp.setReqProcTimeMetric(J2EE_APP_REQ_PROC_TIME_METRIC_REPO);

          // The child list is created on first use and attached to the cluster row; later rows
          // append to that same list.
          List<? extends HGridRowInfo> children = cApp.getChildren();
          List<HGridAppRowInfo> aChildren;
          if (children == null) {
            aChildren = new ArrayList<HGridAppRowInfo>();
            cApp.setChildren(aChildren);
          } else {
            @SuppressWarnings("unchecked")// relaxing the typing from List<? extends HGridRowInfo> to List<HGridAppRowInfo> is ok
            List<HGridAppRowInfo> temp = (List<HGridAppRowInfo>)children;
            aChildren = temp;
          }
          aChildren.add(j2eeApp);

          // Added once per result row, so a J2EE application seen on more than one server is
          // listed more than once.
          deploymentTargetNames.add(j2eeAppName);
        }
      }

    } catch (SQLException ex) {
      // A SQL failure is logged, and the rows read before it stay in the table.
      s_log.severe("Error getting fusion apps for product family", ex);
    } finally {
      // Closes the statement and result set whether the query succeeded or failed.
      JDBCUtil.close(stmtCApps, resultsCApps);
    }
  }

  /**
   * Set Fusion Apps table information
   * @param appTableInfo APP RowInfo information
   */
  public void setAppTableInfo(List<HGridAppRowInfo> appTableInfo)
  {
    // Stores the given list itself; it is not copied.
    m_appTableInfo = appTableInfo;
  }

  /**
   * Get Fusion Apps Table Information
   * @return  ret APP RowInfo Collection
   */
  public List<HGridAppRowInfo> getAppTableInfo()
  {
    // Returns the live list that initialization filled, not a copy.
    return m_appTableInfo;
  }
}
