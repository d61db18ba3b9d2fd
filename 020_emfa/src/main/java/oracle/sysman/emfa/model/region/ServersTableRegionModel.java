/*
 * Builds the two-level cluster and server table for the current target, then adds metric values
 * and, in repository mode, incident and config-change counts. initializeData runs
 * initFusionClustersAndServers, which picks repository or repositoryless mode. In repository mode,
 * initTableInfoRepo reads clusters and their servers from one joined SQL query. In repositoryless
 * mode, initTableInfoRepoless walks domain and cluster members through TargetManager. Both fill
 * m_serverTableInfo with cluster rows whose children are server rows, and both collect cluster and
 * server target names for the metric calls that follow. Repository mode also gathers guids, names
 * and types that the two count calls consume.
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
import oracle.sysman.emfa.model.util.FarmAndDomainNameRepoFetcher;
import oracle.sysman.emfa.model.util.HGridMetricsInserter;
import oracle.sysman.emfa.model.util.HGridRowInfo;
import oracle.sysman.emfa.model.util.HGridRowUtil;
import oracle.sysman.emfa.util.TargetTypes;

/**
 * This model holds Weblogic cluster and server information for the current target.
 * 
 * From the target, it retrieves the clusters and servers,
 * and stores information about them in m_serverTableInfo.
 */
public class ServersTableRegionModel extends EMASObject
{
  public static final String BEAN_NAME = "pageFlowScope.ServersTableRegionModel";

  // The logger
  private static Logger s_log = Logger.getLogger(ServersTableRegionModel.class);

  /*
   * Short names of the incident severities.
   */
  private String m_fatalSeverityVal;
  private String m_criticalSeverityVal;
  private String m_warningSeverityVal;

  /**
   * The three severity values stay null until initFusionClustersAndServers sets them from the
   * SeverityCode short names.
   */
  public String getFatalSeverityVal()
  {
	  return m_fatalSeverityVal;
  }

  public String getCriticalSeverityVal()
  {
	  return m_criticalSeverityVal;
  }
   
  public String getWarningSeverityVal()
  {
	  return m_warningSeverityVal;
  }
  
  //metric columns for clusters and servers.
  private static List<String> s_metricColNames = 
         Arrays.asList(new String[] {"session.active","service.time","service.throughput"});
  /**
   * Repositoryless server columns start with serverName so each metric row names its server. The
   * repository call instead takes the plain columns and passes serverName separately as the key
   * list in s_metricKeys.
   */
  private static List<String> s_server_metricColNames = 
         Arrays.asList(new String[] {"serverName", "session.active","service.time","service.throughput"});
  private static List<String> s_server_metricColNames_repo = 
	         Arrays.asList(new String[] {"session.active","service.time","service.throughput"});
  private static List<String> s_metricKeys = 
         Arrays.asList(new String[] {"serverName"});


  /**
   * All three cluster metrics come from the one cluster_overview metric, and these names are set
   * on cluster rows in both modes.
   */
  private static final String CLUSTER_ACTIVE_SESSIONS_METRIC_REPO = "cluster_overview";
  private static final String CLUSTER_REQ_PROC_TIME_METRIC_REPO = "cluster_overview";
  private static final String CLUSTER_REQ_PER_MIN_METRIC_REPO = "cluster_overview";
  
  private static final String CLUSTER_METRIC_REPOLESS = "cluster_overview";
  
  /**
   * In repository mode a server's active sessions come from a different metric than its processing
   * time and request rate, so the three names are kept apart.
   */
  private static final String SERVER_ACTIVE_SESSIONS_METRIC_REPO = "server_module";   
  private static final String SERVER_REQ_PROC_TIME_METRIC_REPO = "server_servlet_jsp";
  private static final String SERVER_REQ_PER_MIN_METRIC_REPO = "server_servlet_jsp";
  
  /**
   * In repositoryless mode all three server metrics are read from the one server_overview metric.
   */
  private static final String SERVER_METRIC_REPOLESS = "server_overview";

  //column names of the query to get clusters and servers.
  private static final String CLUSTER_NAME         = "clusterName";
  /**
   * Each alias both names a column in CLUSTERS_AND_SERVERS_QUERY and reads it back in
   * initTableInfoRepo, so one constant keeps the two sides in step.
   */
  private static final String CLUSTER_STATUS       = "clusterStatus";
  private static final String CLUSTER_TYPE         = "clusterType";
  private static final String CLUSTER_DISPLAY_NAME = "clusterDisplayName";
  private static final String CLUSTER_GUID         = "clusterGuid";
  private static final String SERVER_NAME          = "serverName";
  private static final String SERVER_STATUS        = "serverStatus";
  private static final String SERVER_TYPE          = "serverType";
  private static final String SERVER_DISPLAY_NAME  = "serverDisplayName";
  private static final String SERVER_GUID          = "serverGuid";

  //query to get clusters and servers; the bind variables are numbered in the comments
  private static final String CLUSTERS_AND_SERVERS_QUERY = 
          "SELECT " + CLUSTER_NAME + "," + CLUSTER_STATUS + "," + CLUSTER_TYPE + "," + CLUSTER_DISPLAY_NAME + "," + CLUSTER_GUID + "," +
                 SERVER_NAME   + "," + SERVER_STATUS + "," + SERVER_TYPE + "," + SERVER_DISPLAY_NAME + "," + SERVER_GUID +
          " FROM " +
          "(" +
              "SELECT " + 
                     "cl.target_name  AS " + CLUSTER_NAME         + ", " +
                     "a.current_status AS " + CLUSTER_STATUS      + ", " +
                     "cl.target_type  AS " + CLUSTER_TYPE         + ", " +
                     "cl.display_name AS " + CLUSTER_DISPLAY_NAME + ", " +
                     "cl.target_guid  AS " + CLUSTER_GUID +
              " FROM " +
                     "gc_assoc_instances assocs, " +
                     "mgmt_targets t, " +
                     "mgmt_targets cl, " +
                     "mgmt_current_availability a, " +
                     "gc_agent_assoc_instances agassocs " +
              " WHERE " +
                     "t.target_type = ? " + //TYPE 1
              " AND t.target_name = ? " + //name 2
              " AND assocs.source_me_guid = t.target_guid " +
              " AND assocs.assoc_type = ? " + //'provided_by' or 'app_composite_contains' 3
              " AND agassocs.source_me_guid = assocs.dest_me_guid " +
              " AND agassocs.assoc_type = 'managedCluster' " +
              " AND cl.target_guid = agassocs.dest_me_guid " +
              " AND cl.target_type = 'weblogic_cluster' " +
              " AND cl.target_guid = a.target_guid " +
              " AND cl.target_name like ? " + //name of domain with a percent sign 4 
          ") clusters " +
          "LEFT OUTER JOIN " +
          "(" +
              "SELECT " +
                    " assocs.source_me_guid AS target_guid_to_join, " +
                    " server.target_name        AS " + SERVER_NAME   + ", " +
                    " a.current_status AS " + SERVER_STATUS + ", " +
                    " server.target_type        AS " + SERVER_TYPE   + ", " +
                    " server.target_guid        AS " + SERVER_GUID + ", " +
                    " server.display_name       AS " + SERVER_DISPLAY_NAME +
              " FROM " +
                    "gc_assoc_instances assocs, " +
                    "mgmt_targets server, " +
                    "mgmt_current_availability a " +
              " WHERE " +
                     "assocs.assoc_type='app_composite_contains' " +
              " AND server.target_guid = assocs.dest_me_guid " +
              " AND server.target_type = " + " 'weblogic_j2eeserver' " +
              " AND server.target_guid = a.target_guid " +
              " AND server.target_name like ? " + //name of domain with a percent sign 5
          ") servers " +
          "ON ( clusters."+CLUSTER_GUID + " = servers.target_guid_to_join )"
          ;

  /**
   * Cluster rows, each holding its server rows as children.
   */
  private List<HGridRowInfo> m_serverTableInfo;
  
  @Override
  @PostConstruct
  public void initializeData()
  {
    // Being @PostConstruct, this runs once after injection, before the bean is put into use.
    initFusionClustersAndServers();
  }

  /**
   * Creates server and cluster info and stores it in m_serverTableInfo,
   * then adds metrics to the rows, and in repository mode incident and config change counts.
   */
  private void initFusionClustersAndServers()
  {
    // A fresh list is made on every call, so the table is rebuilt rather than appended to if this
    // runs again.
    m_serverTableInfo = new ArrayList<HGridRowInfo>();

    //Severity values
    m_fatalSeverityVal = SeverityCode.FATAL.getShortName();
    m_criticalSeverityVal = SeverityCode.CRITICAL.getShortName();
    m_warningSeverityVal = SeverityCode.WARNING.getShortName();

    List<String> serverTargetNames = new ArrayList<String>();
    List<String> clusterTargetNames = new ArrayList<String>();

    List<String> targetGuids = new ArrayList<String>();
    List<String> targetNames = new ArrayList<String>();
    List<String> targetTypes = new ArrayList<String>();
    
    String domainName = "";
    // The mode is read once and decides both how rows are built and which metric and count calls
    // follow.
    boolean isRepolessMode = EMServletUtil.isEMRepositoryless();
    
    if (isRepolessMode)
      initTableInfoRepoless(serverTargetNames,clusterTargetNames);
    else {
      // Repository mode also fills targetGuids, targetNames and targetTypes through the row helper
      // for every cluster and server, and these lists feed the count queries at the end.
      initTableInfoRepo(serverTargetNames,clusterTargetNames,targetGuids,targetNames,targetTypes);
      
      FarmAndDomainNameRepoFetcher domainFetcher = new FarmAndDomainNameRepoFetcher(this.getTargetName(), this.getTargetType());
      // invoke must run before getDomainTargetName. The domain name found here scopes the
      // repository-mode metric call.
      domainFetcher.invoke();
      domainName = domainFetcher.getDomainTargetName();      
    }
    if (isRepolessMode){
      // Response metrics are fetched by association for the collected server and cluster names,
      // then written into the table rows.
      Map<MetricTargetDetail,Integer> responseMetrics = 
         HGridRowUtil.getResponseMetricsByAssociation(serverTargetNames, "weblogic_j2eeserver", 
            clusterTargetNames, "weblogic_cluster", domainName, "weblogic_domain");
      
      HGridRowUtil.insertResponseMetrics(m_serverTableInfo, responseMetrics);
    }
    //Matches the level 2 rows by their display name
    HGridMetricsInserter metricsInserter = new HGridMetricsInserter()
    {
      // Looks among a cluster row's children for the one whose display name equals propertyToMatch
      // and copies the three metric values into it. It returns true on a match and otherwise hands
      // back the incoming found flag, so found=false with no matching child gives false. Only the
      // first matching child is updated, because the loop breaks there.
      @Override
      public boolean insertCommonLevel2Metrics(HGridRowInfo row, String propertyToMatch,
                                               Long activeSessions, Double reqProcTime, 
                                               Double reqPerMin, boolean found)
      {
        List<? extends HGridRowInfo> level2Tgts = row.getChildren();
        for(HGridRowInfo child:level2Tgts)
        {                    
          if (!child.getDisplayName().equals(propertyToMatch))
            continue;
          child.setActiveSessions(activeSessions);
          child.setReqProcTime(reqProcTime);
          child.setReqPerMin(reqPerMin); 
          
          found = true;
          break;
        }
        return found;        
      }
    };    
    if (isRepolessMode) {
      // In the repositoryless call, the server columns include serverName, and no key list and no
      // domain are passed.
      HGridRowUtil.getCommonMetrics(isRepolessMode, metricsInserter,
                                    m_serverTableInfo, clusterTargetNames,
                                    CLUSTER_METRIC_REPOLESS, s_metricColNames, 
                                    "cluster_overview_by_server", s_server_metricColNames, 
                                    null, "weblogic_cluster", 
                                    "weblogic_j2eeserver", null, null);
    }
    else
    {
      // In the repository call, server metrics are read with the separate key list and scoped to
      // the domain fetched above, under the weblogic_domain type.
      HGridRowUtil.getCommonMetrics(isRepolessMode, metricsInserter,
                                    m_serverTableInfo, clusterTargetNames,
                                    "cluster_overview", s_metricColNames,
                                    "cluster_overview_by_server",
                                    s_server_metricColNames_repo, s_metricKeys,
                                    "weblogic_cluster", "weblogic_j2eeserver",
                                    domainName, "weblogic_domain");

      // Incident counts are looked up by guid, and config changes by the parallel name and type
      // lists. Both sets of lists were gathered while building the rows.
      HGridRowUtil.getIncidentCounts(getConnection(), targetGuids,
                                     m_serverTableInfo);

      HGridRowUtil.getConfigChangesCount(getConnection(), targetNames,
                                         targetTypes, m_serverTableInfo);
    }
  }
  


  /**
   * Initializations for Repoless mode
   */
  private void initTableInfoRepoless(List<String> serverTargetNames, List<String> clusterTargetNames)
  {    	  
    try
    {        
      TargetManager tgtMgr = TargetManager.getInstance();
      HGridRowInfo sInfo = new HGridRowInfo();
      
      // Get the associated domain.
      Collection<TargetInstance> domainInstances = tgtMgr.getAssociatedTargets(getTargetName(),
                                                                               getTargetType(),
                                                                               "farm");
      
      // Take the first one.
      TargetInstance domainInstance = null;
      // If several targets come back under the farm association, only the first in iteration order
      // is used. If none come back, no rows are built and the method returns early.
      if (!domainInstances.isEmpty()) {
        domainInstance = domainInstances.iterator().next();
      }
      
      if (domainInstance == null) {
        return;
      }
  
      // Filter results by selected clusters.
      List<String> selectedClusters = getSelectedClusterNames();
      
      // Retrieve clusters and servers.
      Collection<TargetInstance> clusters = new ArrayList<TargetInstance>();
      // Only members of type weblogic_cluster are kept; any other domain member is dropped here.
      Collection<TargetInstance> members = tgtMgr.getMembers(domainInstance.getName(),
                                                             domainInstance.getType());      
      for (TargetInstance member : members) {
        if (!member.getType().equals("weblogic_cluster")) {
          continue;
        }
        
        clusters.add(member);
      }
      
      for (TargetInstance cluster : clusters) {
        String clusterDisplayName = cluster.getDisplayName();
        // getSelectedClusterNames always returns a list, so this filter always applies. A cluster
        // is kept only when its display name is among the selected names, and an empty list keeps
        // no cluster.
        if (selectedClusters != null && !selectedClusters.contains(clusterDisplayName)) {
          continue;
        }
        
        sInfo = new HGridRowInfo();
        
        HGridRowUtil.setRowInfoRepoless(sInfo, cluster);
        // Cluster rows use the cluster_overview metric names in this mode too.
        sInfo.setActiveSessionsMetric(CLUSTER_ACTIVE_SESSIONS_METRIC_REPO);
        sInfo.setReqProcTimeMetric(CLUSTER_REQ_PROC_TIME_METRIC_REPO);
        sInfo.setReqPerMinMetric(CLUSTER_REQ_PER_MIN_METRIC_REPO);
       
        ArrayList<HGridRowInfo> serverMembersList = new ArrayList<HGridRowInfo>();
        Collection<TargetInstance> serverMembers = tgtMgr.getMembers(cluster.getName(),
                                                                 cluster.getType());
        // Only weblogic_j2eeserver members become child rows. Their target names, not their
        // display names, go into serverTargetNames for the metric lookups.
        for (TargetInstance inst : serverMembers) {
          if (inst.getType().equals("weblogic_j2eeserver")) {
            HGridRowInfo server = new HGridRowInfo();
            
            HGridRowUtil.setRowInfoRepoless(server, inst);
            server.setActiveSessionsMetric(SERVER_METRIC_REPOLESS);
            server.setReqProcTimeMetric(SERVER_METRIC_REPOLESS);
            server.setReqPerMinMetric(SERVER_METRIC_REPOLESS);
            serverMembersList.add(server);
            serverTargetNames.add(inst.getName());
          }
        }
        // The children list is set even when it is empty, so every cluster row added in this mode
        // has a non-null children list.
        sInfo.setChildren(serverMembersList);            
        // clusterTargetNames records target names of the kept clusters only, matching the rows
        // added to the table.
        clusterTargetNames.add(cluster.getName());   
        m_serverTableInfo.add(sInfo);
      }
    }
    catch (TargetException e)
    {
      // Rows added before a failure stay in the table, and the caller still goes on to fetch
      // metrics for them.
      s_log.severe("Error getting Fusion Apps Clusters/Servers", e);
    }             
  }
  
  /**
   * Initializations for Repository mode
   */
  private void initTableInfoRepo(List<String> serverTargetNames, List<String> clusterTargetNames, 
                                 List<String> targetGuids, List<String> targetNames, List<String>targetTypes)
  {
    
    String targetType = getTargetType();
    String targetName = getTargetName();
    String association = null;      
    // The domain prefix is cut from the target name. For a PF type, /F/D/X has its last slash at
    // index 4, giving /F/D. For other types a second cut turns /F/D/X/Y into /F/D. A name with no
    // slash makes lastIndexOf return -1, and substring then throws
    // StringIndexOutOfBoundsException.
    int lastSlash = targetName.lastIndexOf('/');
    String domainName = targetName.substring(0, lastSlash);

    // PF target types reach their clusters through app_composite_contains and other types through
    // provided_by. The chosen value becomes bind variable 3.
    association = "app_composite_contains";

    //need to do some string manipulation for non-PF target versions
    if (!TargetTypes.PF_TARGET_TYPES.contains(targetType))
    {
      association = "provided_by";
      lastSlash = domainName.lastIndexOf('/');
      domainName = domainName.substring(0, lastSlash);
    }
    // The trailing % makes the LIKE pattern match any cluster or server name that begins with the
    // prefix, e.g. /F/D%.
    domainName = domainName + '%';
    
    OraclePreparedStatement stmt = null;
    OracleResultSet results = null;

    try
    {
      // The query finds the target's clusters through its association and the managedCluster agent
      // association, then LEFT OUTER JOINs the servers contained in each cluster. A cluster with
      // no servers still yields one row, with null server columns. Binds are positional: 1 is the
      // type, 2 the name, 3 the association, and 4 and 5 the same domain pattern.
      stmt = (OraclePreparedStatement) getConnection().prepareCall(CLUSTERS_AND_SERVERS_QUERY);
      stmt.clearParameters();
      stmt.setString(1, targetType);
      stmt.setString(2, targetName);
      stmt.setString(3, association);
      stmt.setString(4, domainName);
      stmt.setString(5, domainName);
      results = (OracleResultSet) stmt.executeQuery();

      //each row is a cluster, joined with one of its servers if it has any
      while (results.next())
      {    	  
    	// Each result row is one cluster joined with one server, so a cluster with n servers
    	// appears on n rows.
    	String clusterName = results.getString(CLUSTER_NAME);
        // JDBC getInt reads SQL NULL as 0, so a cluster-only row reports server status 0. Such
        // rows add no server, because serverName is null.
        Integer clusterStatus = results.getInt(CLUSTER_STATUS);
        String clusterType = results.getString(CLUSTER_TYPE);
        String clusterGuid = results.getString(CLUSTER_GUID);
        String clusterDisplayName = results.getString(CLUSTER_DISPLAY_NAME);
        String serverName = results.getString(SERVER_NAME);
        Integer serverStatus = results.getInt(SERVER_STATUS);
        String serverType = results.getString(SERVER_TYPE);       
        String serverDisplayName = results.getString(SERVER_DISPLAY_NAME);
        String serverGuid = results.getString(SERVER_GUID);

        
        // Looking the cluster up by guid merges repeated rows into one cluster row. Only its first
        // appearance creates the row and records its target name.
        HGridRowInfo cluster =  HGridRowUtil.findInTable(m_serverTableInfo, clusterGuid);
        
        if (cluster == null)
        {
          cluster = new HGridRowInfo();
          HGridRowUtil.setRowInfoRepo(cluster, clusterName, clusterType, clusterGuid, clusterDisplayName,
                                      targetGuids, targetNames, targetTypes);                
          
          // A negative status is not applied, so the row keeps the status it was created with.
          if (clusterStatus >= 0) {
            cluster.setStatusInt(clusterStatus);
          }
          cluster.setActiveSessionsMetric(CLUSTER_ACTIVE_SESSIONS_METRIC_REPO);
          cluster.setReqProcTimeMetric(CLUSTER_REQ_PROC_TIME_METRIC_REPO);
          cluster.setReqPerMinMetric(CLUSTER_REQ_PER_MIN_METRIC_REPO);
          
          clusterTargetNames.add(clusterName);
          m_serverTableInfo.add(cluster);
        }
        
        //clusters may have no servers
        if (serverName != null)
        {
	        //create a new server and set its properties
	        HGridRowInfo server = new HGridRowInfo();
	        // Server rows go through the same helper and parallel lists as clusters, so the guids,
	        // names and types cover both levels.
	        HGridRowUtil.setRowInfoRepo(server, serverName, serverType, serverGuid, serverDisplayName,
	                                    targetGuids, targetNames, targetTypes);
	        
	        if (serverStatus >= 0) {
	          server.setStatusInt(serverStatus);
	        }
	        server.setActiveSessionsMetric(SERVER_ACTIVE_SESSIONS_METRIC_REPO);
	        server.setReqProcTimeMetric(SERVER_REQ_PROC_TIME_METRIC_REPO);
	        server.setReqPerMinMetric(SERVER_REQ_PER_MIN_METRIC_REPO);
	        
	        // getChildren returns a wildcard list, hence the unchecked cast before adding to it.
	        @SuppressWarnings("unchecked")
	        List<HGridRowInfo> aChildren = (List<HGridRowInfo>)cluster.getChildren();
	        // The first server of a cluster creates and attaches the children list. A cluster
	        // without servers keeps whatever children value a new row starts with.
	        if (aChildren == null) {
	          aChildren = new ArrayList<HGridRowInfo>();
	          cluster.setChildren(aChildren);
	        }
	        aChildren.add(server);
	        serverTargetNames.add(serverName);
        }  	    
      }
    }
    catch (SQLException ex)
    {   	
      // A failed query is logged as severe and leaves the table partly filled or empty;
      // the caller still goes on to fetch metrics and counts.
      s_log.severe("Error getting clusters and servers", ex);
      // The finally block still closes the statement and result set after this return.
      return;
    }
    finally
    {      
      JDBCUtil.close(stmt, results);
    }        
  }

  
  /**
   * Returns a list of selected clusters to filter by.  
   */
  private List<String> getSelectedClusterNames()
  {
    // The list starts empty and is returned even when the lookup fails, so this method never
    // returns null.
    List<String> clusterNames = new ArrayList<String>();
        
    try
    {
      TargetManager tgtMgr = TargetManager.getInstance();

      // Get the associated (selected) Clusters.
      Collection<TargetInstance> clusterApps = tgtMgr.getAssociatedTargets(getTargetName(),
                                                                           getTargetType(),
                                                                           "provided_by");
      for (TargetInstance clusterApp : clusterApps) {

        // Only targets that carry a ClusterName property contribute. Their values are compared
        // with cluster display names in initTableInfoRepoless.
        String clusterName = clusterApp.getProperty("ClusterName");
        if (clusterName != null) {
          clusterNames.add(clusterName);
        }
      }
    }
    catch (TargetException e) {
      s_log.severe("Error getting Fusion Apps Clusters/Servers", e);
    }
      
    return clusterNames;
  }

  /**
   * Sets the serverInfo list for the page
   * @param serverTableInfo
   */
  public void setServerTableInfo( List<HGridRowInfo> serverTableInfo)
   {
      // Replaces the table as a whole; metrics and counts are not fetched again for the new list.
      m_serverTableInfo = serverTableInfo;
   }
   
   public List<HGridRowInfo> getServerTableInfo()
   {
     // Returns the field itself, so changes made by a caller show up in this model's table.
     return m_serverTableInfo;
   }
   
   @SuppressWarnings("unused")
   private String getDomainName()
   {
     String[] targetNameParts = getTargetName().split("/");
     return "/" + targetNameParts[1] + "/" + targetNameParts[2];
   }
 }
