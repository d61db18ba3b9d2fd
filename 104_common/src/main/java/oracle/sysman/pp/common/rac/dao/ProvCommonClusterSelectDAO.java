/*
 * Loads management-repository data about one cluster and its RAC databases into a map of data
 * beans, starting from either a cluster target name or a RAC database target name. Each public
 * entry point first builds cluster beans keyed by cluster name, then fills them in a fixed order:
 * RAC database beans, instance beans, member hosts gathered from instance hosts, host beans with
 * network and interconnect data, and shared Oracle home node lists. Each later step finds its
 * parent bean through the helper in the shared cluster map, so rows whose parent was not loaded by
 * an earlier step are dropped. The cluster map, host map and two agent maps are returned under the
 * four KEY_ constants. Overloads taking a servlet request open and close their own connection,
 * while those taking a Connection leave it open for the caller. Three smaller lookups return the
 * domain, database name and storage cluster of a RAC database.
 */
package oracle.sysman.pp.common.rac.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.pp.common.rac.databeans.ProvCommonClusterDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonDBInstanceDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACDatabaseDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;
import oracle.sysman.pp.common.rac.helper.ProvCommonClusterSelectHelper;

import org.apache.log4j.Category;

/**
 * Singleton data-access class whose only field besides the constants is the lazily created
 * instance, so every caller shares one object and all per-call state lives in local variables and
 * the maps passed between the private steps.
 */
public class ProvCommonClusterSelectDAO
{

  /**
   * Created on the first call to getInstance and reused for all later calls; it holds no query
   * results.
   */
  private static ProvCommonClusterSelectDAO instance = null;

  /**
   * Private so that getInstance is the only way to obtain an object of this class.
   */
  private ProvCommonClusterSelectDAO()
  {

  }

  /**
   * gets the single instance of ProvCommonClusterSelectDAO
   * 
   * @see ProvCommonClusterSelectDAO
   * @return ProvCommonClusterSelectDAO This class's single instance
   */
  public static ProvCommonClusterSelectDAO getInstance()
  {
    // Lazy creation: the object is built only when first requested, and every later call returns
    // that same reference.
    if (instance == null)
    {
      instance = new ProvCommonClusterSelectDAO();
    }
    return instance;
  }

  /**
   * Key to store the map of clusterName to clutserDataBean
   */
  public static final String KEY_CLUSTER_MAP         = "KEY_CLUSTER_MAP";

  /**
   * Key to store the map of hostName to host data bean
   */
  public static final String KEY_HOSTS_MAP           = "KEY_HOSTS_MAP";

  /**
   * Key to store the map of available MonitoringAgentHomeLocations
   */
  public static final String KEY_AGENT_LOC_MAP       = "KEY_AGENT_LOC_MAP";

  /**
   * Key to store the map of available MonitoringAgentTargetNames
   */
  public static final String KEY_AGENT_TARGETS_MAP   = "KEY_AGENT_TARGETS_MAP";

  /**
   * log4j category used for entry, exit and query tracing at debug level and for query failures at
   * error level.
   */
  private static final Category LOGGER = Category.getInstance(
                 ProvCommonClusterSelectDAO.class);


  /**
   * This method retrieves Cluster Information for a cluster name passed
   * in the method
   * @param pageInfo
   * @param clusterName
   * @return Map
   */
  public Map getSelectedClusterInfo(PageInfo pageInfo, String clusterName)
  {
    // Delegates to the request-based overload, which opens and closes its own connection around
    // the work.
    return getSelectedClusterInfo(pageInfo.getServletRequest(), clusterName);
  }


  /**
   * This method retrieves Cluster Information for a cluster database name passed
   * in the method
   * @param pageInfo
   * @param clusterDBName
   * @return Map of cluster information
   */
  public Map getSelectedClusterDBInfo(PageInfo pageInfo, String clusterDBName)
  {
    return getSelectedClusterDBInfo(pageInfo.getServletRequest(), clusterDBName);
  }

  /**
   * Owns the connection it opens: the finally block closes it whether the inner call returns
   * normally or throws, so the returned map must not depend on that connection later.
   */
  public Map getSelectedClusterInfo(HttpServletRequest request, String clusterName)
  {
      Connection conn = ProvCommonUtil.getConnection(request);
      try
      {
          // The session id is passed on as the id that getHostBeanMap and setInterconnectInfo hand
          // to ProvCommonRACHostDAO.getInstance.
          return getSelectedClusterInfo(conn, clusterName, request.getSession().getId());
      }
      finally
      {
          JDBCUtil.close(conn);
      }
  }

  /**
   * This method retrieves Cluster Information for a cluster name passed
   * in the method
   * @param conn
   * @param clusterName
   * @return Map
   */
  public Map getSelectedClusterInfo(Connection conn, String clusterName, String id)
  {
    // The caller owns conn; this method closes only the statement and result set it creates and
    // never the connection.
    LOGGER.debug("ProvCommonClusterSelectDAO.getSelectedClusters : Method Entry");

    Map returnMap = new HashMap();
    PreparedStatement pSmt = null;
    ResultSet rs = null;
    // Inner joins require the cluster target and its OracleHome property; the (+) outer joins make
    // the version, clusterware name, home name and platform optional, and NVL turns a missing
    // version into a single space rather than null.
    String sql = "select mgmt_tgt.TARGET_NAME CRS_NAME, crs_oh.PROPERTY_VALUE CRS_ORACLE_HOME, inv.OUI_HOME_NAME CRS_OH_NAME, "
        + "NVL(crs_ver.PROPERTY_VALUE, ' ') CRS_VERSION, crs_name.PROPERTY_VALUE CLUSTERWARE_NAME, inv.OUI_PLATFORM_ID CRS_ARU_ID "
        + "from MGMT_TARGETS mgmt_tgt, "
        + "(select unique OUI_HOME_NAME, HOME_LOCATION as CONTAINER_LOCATION, OUI_PLATFORM_ID from MGMT$OH_HOME_INFO mgmt_inv, GC$ECM_GEN_SNAPSHOT snap "
        + "where mgmt_inv.ECM_SNAPSHOT_ID=snap.SNAPSHOT_GUID and snap.SNAPSHOT_TYPE = 'oracle_home_config' and snap.target_type = 'oracle_home'"
        + " and snap.is_current = 'Y') inv, (select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='CRSVersion' "
        + "and TARGET_TYPE='cluster') crs_ver, (select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='OracleHome' "
        + "and TARGET_TYPE='cluster') crs_oh, (select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='ClusterName' " +
        "and TARGET_TYPE='cluster') crs_name " +
        "where mgmt_tgt.TARGET_TYPE = 'cluster' and inv.CONTAINER_LOCATION(+)=crs_oh.PROPERTY_VALUE and mgmt_tgt.TARGET_NAME=crs_ver.TARGET_NAME (+) "
        + "and mgmt_tgt.TARGET_NAME=crs_oh.TARGET_NAME and mgmt_tgt.TARGET_NAME=? and mgmt_tgt.TARGET_NAME=crs_name.TARGET_NAME (+)";

    // Shared map of cluster name to cluster bean; every later step in this method reads and
    // extends the beans stored here.
    Map clustersMap = new HashMap();
    Map hostMap = null;

    LOGGER.debug("ProvCommonClusterSelectDAO.getSelectedClusters : Query = \n" + sql + "\n");

    try
    {
      // The only placeholder is the cluster target name, bound as parameter 1.
      pSmt = conn.prepareStatement(sql);
      pSmt.clearParameters();
      pSmt.setString(1, clusterName);
      rs = pSmt.executeQuery();

      // Each row becomes a cluster bean through addClusterToMap; rows with the same cluster name
      // replace one another, so the last one read is kept.
      while (rs.next())
      {
         addClusterToMap(rs, clustersMap);
      }
      // Order matters: databases attach to cluster beans, instances to database beans, member
      // hosts come from instance hosts, and host beans are built from member hosts. Passing null
      // as the database name loads every RAC database of the cluster.
      getClusterDatabases(conn,clustersMap, clusterName, null);
      // Loads instances of all RAC databases that run on this cluster, found through the cluster
      // target name.
      getDBInstance(conn, clustersMap, clusterName);
      // Needs the instance beans from the previous step, because their target names form the IN
      // list of its query.
      populateMemberHostsInfo(conn, clustersMap);
      // Can throw SQLException, which is caught below; in that case none of the four keys are put
      // and the returned map is empty.
      hostMap = getHostBeanMap(conn, clustersMap, id);
      // Runs last because it reads the RAC database beans and their member nodes after all other
      // steps have filled them.
      addSharedHomeInfo(conn, clustersMap);

      // Both entries are stored only when every step before them completed without an
      // SQLException.
      returnMap.put(KEY_CLUSTER_MAP, clustersMap);
      returnMap.put(KEY_HOSTS_MAP, hostMap);
      // The agent maps come from a separate DAO on the same connection and do not depend on the
      // cluster beans.
      ProvCommonGetAgentLocDAO agentDAO = ProvCommonGetAgentLocDAO.getInstance();
      Map agentLocMap = agentDAO.getMonitoringAgentHomeLocations(conn);
      Map agentTargetsMap = agentDAO.getMonitoringAgentTargetNames(conn);
      returnMap.put(KEY_AGENT_LOC_MAP, agentLocMap);
      returnMap.put(KEY_AGENT_TARGETS_MAP, agentTargetsMap);

    }
    catch (SQLException se)
    {
      // The exception is printed, not rethrown, so callers get a map that lacks some or all keys
      // instead of an error.
      se.printStackTrace();
    }
    finally
    {
      // Closes statement and result set even on failure; the connection is left to the caller.
      JDBCUtil.close(pSmt, rs);
      pSmt = null;
      rs = null;
    }

    LOGGER.debug("ProvCommonClusterSelectDAO.getSelectedClusters : Method Exit");
    return returnMap;
  }


  /**
   * This method retrieves Cluster Information for a cluster database name passed
   * in the method
   * @param request
   * @param clusterDBName
   * @return Map
   */
  public Map getSelectedClusterDBInfo(HttpServletRequest request, String clusterDBName)
  {
      // Same ownership rule as the cluster-name overload: the connection opened here is closed in
      // the finally block.
      Connection conn = ProvCommonUtil.getConnection(request);
      try
      {
          return getSelectedClusterDBInfo(conn, clusterDBName, request.getSession().getId());
      }
      finally
      {
          JDBCUtil.close(conn);
      }
  }

  /**
   * This method retrieves Cluster Information for a cluster database name passed
   * in the method
   * @param conn
   * @param clusterDBName
   * @return Map
   */
  public Map getSelectedClusterDBInfo(Connection conn, String clusterDBName, String id)
  {
    // Two phases: resolve the cluster that hosts the given database, then run the same steps as
    // getSelectedClusterInfo restricted to that one database.
    LOGGER.debug("ProvCommonClusterSelectDAO.getSelectedClusterDBInfo : Method Entry with clusterDBName: " + clusterDBName);

    Map returnMap = new HashMap();
    PreparedStatement pSmt = null;
    ResultSet rs = null;
    // Self-join on MGMT$TARGET_PROPERTIES: finds cluster targets whose ClusterName property value
    // equals the ClusterName property of the given target.
    String sql = "select  tgt_prop2.TARGET_NAME CRS_NAME from MGMT$TARGET_PROPERTIES tgt_prop1,  "
        + "MGMT$TARGET_PROPERTIES tgt_prop2  where  tgt_prop1.PROPERTY_NAME= tgt_prop2.PROPERTY_NAME and tgt_prop1.PROPERTY_VALUE=tgt_prop2.PROPERTY_VALUE"
        + " and  tgt_prop2.TARGET_TYPE='cluster'  and tgt_prop1.TARGET_NAME=? and tgt_prop1.PROPERTY_NAME='ClusterName'";

    LOGGER.debug("ProvCommonClusterSelectDAO.getSelectedClusterDBInfo : Query = \n" + sql + "\n");

    Map clustersMap = new HashMap();
    Map hostMap = null;

    String clusterName = null;
    try
    {
      pSmt = conn.prepareStatement(sql);
      pSmt.clearParameters();
      pSmt.setString(1, clusterDBName);
      rs = pSmt.executeQuery();

      // If several clusters match, the last row read wins; with no rows clusterName stays null.
      while (rs.next())
      {
         clusterName = rs.getString("CRS_NAME");
      }

    }
    catch (SQLException se)
    {
      // The error is logged and swallowed, leaving clusterName null so that the check below
      // returns null.
      LOGGER.error("ProvCommonClusterSelectDAO.getSelectedClusterDBInfo : Error in executing query", se);
      se.printStackTrace();
    }
    finally
    {
      JDBCUtil.close(pSmt, rs);
      pSmt = null;
      rs = null;
    }


    // Returns null, not an empty map, when no cluster is found, so callers must handle null
    // separately from a map with missing keys.
    if (ProvisioningUtil.isNullOrEmpty(clusterName))
    {
      LOGGER.debug("Failed to retrieve clusterName, so returning null");
      return null;
    }
    // Same cluster query as in getSelectedClusterInfo, now bound to the cluster name found in the
    // first phase.
    sql = "select mgmt_tgt.TARGET_NAME CRS_NAME, crs_oh.PROPERTY_VALUE CRS_ORACLE_HOME, inv.OUI_HOME_NAME CRS_OH_NAME, "
         + "NVL(crs_ver.PROPERTY_VALUE, ' ') CRS_VERSION, crs_name.PROPERTY_VALUE CLUSTERWARE_NAME, inv.OUI_PLATFORM_ID CRS_ARU_ID "
         + "from MGMT_TARGETS mgmt_tgt, "
         + "(select unique OUI_HOME_NAME, HOME_LOCATION as CONTAINER_LOCATION, OUI_PLATFORM_ID from MGMT$OH_HOME_INFO mgmt_inv, GC$ECM_GEN_SNAPSHOT snap "
         + "where mgmt_inv.ECM_SNAPSHOT_ID=snap.SNAPSHOT_GUID and snap.SNAPSHOT_TYPE = 'oracle_home_config' and snap.target_type = 'oracle_home'"
         + " and snap.is_current = 'Y') inv, (select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='CRSVersion' "
         + "and TARGET_TYPE='cluster') crs_ver, (select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='OracleHome' "
         + "and TARGET_TYPE='cluster') crs_oh, (select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='ClusterName' "
         + "and TARGET_TYPE='cluster') crs_name "
         + "where mgmt_tgt.TARGET_TYPE = 'cluster' and inv.CONTAINER_LOCATION(+)=crs_oh.PROPERTY_VALUE and mgmt_tgt.TARGET_NAME=crs_ver.TARGET_NAME (+) "
         + "and mgmt_tgt.TARGET_NAME=crs_oh.TARGET_NAME and mgmt_tgt.TARGET_NAME=? and mgmt_tgt.TARGET_NAME=crs_name.TARGET_NAME (+)";

    LOGGER.debug("ClusterName retrieved : " + clusterName + "\nProvCommonClusterSelectDAO.getSelectedClusterDBInfo : Query = \n" + sql + "\n");

    try
    {
      // The statement from the first phase was already closed in its finally block, so a new one
      // is prepared here.
      pSmt = conn.prepareStatement(sql);
      pSmt.clearParameters();
      pSmt.setString(1, clusterName);
      rs = pSmt.executeQuery();

      while (rs.next())
      {
         addClusterToMap(rs, clustersMap);
      }
      // Passing the database name selects the two-parameter query, so only that database is added
      // to the cluster bean.
      getClusterDatabases(conn, clustersMap, clusterName, clusterDBName);
      // Loads instances by RAC database name instead of by cluster name, matching the single
      // database added just above.
      getDBInstances(conn, clustersMap, clusterDBName);
      populateMemberHostsInfo(conn, clustersMap);
      hostMap = getHostBeanMap(conn, clustersMap, id);
      addSharedHomeInfo(conn, clustersMap);

      returnMap.put(KEY_CLUSTER_MAP, clustersMap);
      returnMap.put(KEY_HOSTS_MAP, hostMap);
      ProvCommonGetAgentLocDAO agentDAO = ProvCommonGetAgentLocDAO.getInstance();
      Map agentLocMap = agentDAO.getMonitoringAgentHomeLocations(conn);
      Map agentTargetsMap = agentDAO.getMonitoringAgentTargetNames(conn);
      returnMap.put(KEY_AGENT_LOC_MAP, agentLocMap);
      returnMap.put(KEY_AGENT_TARGETS_MAP, agentTargetsMap);
    
    }
    catch (SQLException se)
    {
      // As in the first phase, the failure is logged and swallowed; the returned map then lacks
      // the keys not yet stored.
      LOGGER.error("ProvCommonClusterSelectDAO.getSelectedClusterDBInfo : Error in executing query", se);
      se.printStackTrace();
    }
    finally
    {
      // Closes the second phase's statement and result set; the caller still owns conn.
      JDBCUtil.close(pSmt, rs);
      pSmt = null;
      rs = null;
    }

    LOGGER.debug("ProvCommonClusterSelectDAO.getSelectedClusterDBInfo : Method Exit");
    return returnMap;
  }


  /**
   * Sets the list of sharing nodes on each RAC database whose Oracle home
   * is shared between hosts.
   * @param conn
   * @param clusters
   */
  private void addSharedHomeInfo(Connection conn, Map clusters)
  {
    LOGGER.debug("ProvCommonClusterSelectDAO.addSharedHomeInfo : Method Entry");
    // Helper that searches the cluster map for beans; this DAO only drives the queries and
    // delegates all lookups to it.
    ProvCommonClusterSelectHelper helper = ProvCommonClusterSelectHelper.getInstance();

    List racDBs = new ArrayList();

    if (null != conn && null != clusters)
    {
      // Collects the RAC database beans of every cluster in the map; nothing is done when the list
      // is null or empty.
      racDBs = helper.getRACDatabases(clusters);
      if (null != racDBs && racDBs.size() > 0)
      {
        // Identify the shared nodes of each of the theOracleHomes.
        // Add the
        // information to the respective DataBeans.
        for (int i = 0; i < racDBs.size(); i++)
        {
          ProvCommonRACDatabaseDataBean racBean =
            (ProvCommonRACDatabaseDataBean) racDBs.get(i);
          // The try is inside the loop, so an SQLException for one database is printed and the
          // loop moves on to the next.
          try
          {

            // Member nodes of the RAC bean are used only to choose a reference host for the
            // shared-home check.
            List memberNodes = racBean.getMemberNodes();
            String refhost = null;


            if ((memberNodes != null) && !memberNodes.isEmpty())
            {
              // The first member node, trimmed, is the reference host; when there are no member
              // nodes it stays null and is passed as null.
              refhost = (String) memberNodes.get(0);
              refhost = refhost.trim();
            }
            // Get list of shared nodes
            List sharedHomesList =
              ProvCommonIsOHSharedDAO.getInstance().isOHSharedBetweenHosts(
                              conn,
                              racBean.getOracleHome(),
                              refhost);

            // Check if the home really is shared by checking the size of
            // the hosts
            // returned.
            if (null != sharedHomesList && sharedHomesList.size() > 1)
            {
              // A list of more than one host counts as shared; for example, a result of [node1,
              // node2] sets a two-element array, while a result with a single host leaves the bean
              // unchanged.
              String[] sharedHomeStringList =
                (String[])sharedHomesList.toArray(
                new String[sharedHomesList.size()]);

              LOGGER.debug("ProvCommonClusterSelectDAO.addSharedHomeInfo : The home " +
                          racBean.getOracleHome() + " is shared among " +
                          OiixFunctionOps.implodeList(sharedHomeStringList,
                                            ","));
              // Set the shared node list in the Oracle Home bean
              racBean.setSharedNodeList(sharedHomeStringList);

            }
            else
            {
              LOGGER.debug("ProvCommonClusterSelectDAO.addSharedHomeInfo : The home " +
                          racBean.getOracleHome() + " is not shared ");
            }
          }
          catch (SQLException e)
          {
            // Only the current database loses its shared-node list; the remaining databases are
            // still processed.
            e.printStackTrace();
          }
        }
      }
    }
    LOGGER.debug("ProvCommonClusterSelectDAO.addSharedHomeInfo : Method Exit");
  }


  /**
   * This method is to be called after populating the cluster and database objects. This method populates member nodes of the 
   * cluster.
   * @param conn
   * @param clusters
   */
  private void populateMemberHostsInfo(Connection conn, Map clusters)
  {
    // Must run after instance beans exist, because the IN list is built from their target names.
    LOGGER.debug("ProvCommonClusterSelectDAO.getHostInformation : Method Entry");
    PreparedStatement pSmt = null;
    ResultSet rs = null;
    String sql = null;
    MessageFormat form = null;
    ProvCommonClusterSelectHelper helper = ProvCommonClusterSelectHelper.getInstance();

    // Instance target names become a comma-separated list of quoted SQL literals; with no
    // instances the list is '%' so the IN clause is never empty.
    String dbTargets = getListAsString(helper.getDBInstanceTargetNames(clusters));

    // In a MessageFormat pattern a doubled single quote produces one literal quote, so
    // ''oracle_database'' becomes 'oracle_database' in the final SQL.
    form = new MessageFormat("SELECT TARGET_TYPE TYPE, TARGET_NAME TGT_NAME, HOST_NAME TGT_HOST "
                                + "FROM MGMT_TARGETS WHERE TARGET_TYPE=''oracle_database'' AND "
                                + "TARGET_NAME IN ({0})  ORDER BY TYPE, TGT_NAME, TGT_HOST");

    // The {0} slot receives the already quoted list, for example 'db1_1','db1_2', which yields
    // TARGET_NAME IN ('db1_1','db1_2').
    sql = form.format(new Object[]
                      { dbTargets });

    LOGGER.debug("ProvCommonClusterSelectDAO.getHostInformation : Query = \n" + sql + "\n");

    try
    {
      // The target names are embedded in the SQL text rather than bound, so no parameters are set
      // before execution.
      pSmt = conn.prepareStatement(sql);
      pSmt.clearParameters();
      rs = pSmt.executeQuery();

      while (rs.next())
      {
        // Each row names one database instance target and its host; addHostInfo applies it to the
        // beans in the cluster map.
        addHostInfo(rs, clusters);
      }

    }
    catch (SQLException se)
    {
      // Failure is printed and swallowed, leaving member node lists as they were before the call.
      se.printStackTrace();
    }
    finally
    {
      JDBCUtil.close(pSmt, rs);
      pSmt = null;
      rs = null;
    }

    LOGGER.debug("ProvCommonClusterSelectDAO.getHostInformation : Method Exit");
  }


  /**
   * Applies one row of target type, target name and host to the cluster map, choosing the branch
   * by the type column.
   */
  private void addHostInfo(ResultSet rs, Map clusters) throws SQLException
  {
    ProvCommonClusterSelectHelper helper = ProvCommonClusterSelectHelper.getInstance();
    String type = rs.getString("TYPE");
    String target = rs.getString("TGT_NAME");
    String host = rs.getString("TGT_HOST");

    // Null columns become empty strings and values are trimmed, so the comparisons below and the
    // host names added to lists are never null.
    type = type == null ? "" : type.trim();
    target = target == null ? "" : target.trim();
    host = host == null ? "" : host.trim();

    // For a cluster row the host is added to that cluster's member nodes unless the list already
    // contains it, which keeps the list free of duplicates.
    if ("cluster".equals(type))
    {
      ProvCommonClusterDataBean cBean = helper.getProvCommonClusterDataBean(clusters, target);
      if (cBean != null)
      {
        if (!cBean.getMemberNodes().contains(host))
        {
          cBean.getMemberNodes().add(host);
        }
      }
    }
    else if ("rac_database".equals(type))
    {
      // The looked-up bean is discarded, so a rac_database row changes nothing.
      helper.getRACDBDataBean(clusters, target);
      // Does nothing for now.
    }
    else if ("oracle_database".equals(type))
    {
      // For an instance row: record its host on the instance bean, then walk instance to RAC
      // database to cluster so the host can be added to the cluster's member nodes.
      ProvCommonDBInstanceDataBean dBean =
                      helper.getProvCommonDBInstanceDataBean(clusters, target);
      ProvCommonRACDatabaseDataBean rBean =
        helper.getRACDBHavingInstanceTarget(clusters, target);
      ProvCommonClusterDataBean cBean = null;
      // Without a RAC bean the cluster cannot be found, so cBean stays null and only the instance
      // host is recorded.
      if(rBean != null) {
        cBean = helper.getClusterHavingRACTarget(clusters, rBean.getRacTargetName());
      }
      else {
        LOGGER.debug("RAC Database Data bean cannot be obtained. getClusterHavingRACTarget returned NULL");
      }

      if (dBean != null)
      {
        dBean.setHostName(host);
      }

      // The contains check keeps each host once; for example, two instances on the same host add
      // that host only once.
      if (cBean != null)
      {
        if (cBean.getMemberNodes().contains(host))
        {
          LOGGER.debug("Cluster Bean Member list already contains host : " + host);
        }
        else
        {
          LOGGER.debug("Cluster Bean Member list does not contain host : " + host
                        + "\n Adding the same to Cluster node list");
          cBean.getMemberNodes().add(host);
        }
      }
      else
      {
        LOGGER.debug("Cluster Data bean cannot be obtained. The bean is null");
      }
    }
  }


  /**
   * Adds the RAC databases of the given cluster to the cluster beans in the map.
   * If clusterDBName is given, only that database is added.
   * @param conn
   * @param clusters map of clusterName to cluster bean
   * @param clusterName
   * @param clusterDBName
   */
  private void getClusterDatabases(Connection conn, Map clusters, String clusterName, String clusterDBName)
  {
    // Adds RAC database beans under the cluster beans already in the map; a row whose cluster bean
    // is missing is skipped in addClusterDatabase.
    LOGGER.debug("ProvCommonClusterSelectDAO.getClusterDatabases : Method Entry");
    PreparedStatement pSmt = null;
    ResultSet rs = null;
    String sql = null;

    // Null or empty clusterDBName chooses the query for every RAC database of the cluster;
    // otherwise the second variant adds a filter on the database target name.
    if(ProvisioningUtil.isNullOrEmpty(clusterDBName)) {
      // A RAC database belongs to the cluster when both have the same ClusterName property value.
      // Version, home name, platform and TEMP data file are outer joined, and NVL maps missing
      // ones to a single space.
      sql =
        "select tgt_prop1.TARGET_NAME RAC_CRS_NAME, tgt_prop.TARGET_NAME RAC_TGT_NAME, NVL(rac_dbversion.PROPERTY_VALUE, ' ') RAC_DB_VER, rac_oh.PROPERTY_VALUE RAC_ORACLE_HOME, "
          + "rac_sid.PROPERTY_VALUE RAC_SID, rac_sName.PROPERTY_VALUE RAC_SERVICE_NAME, inv.CONTAINER_NAME RAC_HOME_NAME, inv.OUI_PLATFORM RAC_ARU_ID, NVL(df.FILE_NAME, ' ') TEMP_DATA_FILE "
          + "from MGMT$TARGET_PROPERTIES tgt_prop, MGMT$TARGET_PROPERTIES tgt_prop1,  (select unique OUI_HOME_NAME as CONTAINER_NAME, "
          + "HOME_LOCATION as CONTAINER_LOCATION, OUI_PLATFORM_ID as OUI_PLATFORM from MGMT$OH_HOME_INFO mgmt_inv, GC$ECM_GEN_SNAPSHOT snap where "
          + "mgmt_inv.ECM_SNAPSHOT_ID=snap.SNAPSHOT_GUID and snap.SNAPSHOT_TYPE='oracle_home_config' and snap.target_type='oracle_home' and"
          + " snap.is_current='Y') inv, (select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='DBVersion' and "
          + "TARGET_TYPE='rac_database') rac_dbversion, (select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where "
          + "PROPERTY_NAME='OracleHome' and TARGET_TYPE='rac_database') rac_oh, (select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES"
          + " where PROPERTY_NAME='SID' and TARGET_TYPE='rac_database') rac_sid, (select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES"
          + " where PROPERTY_NAME='ServiceName' and TARGET_TYPE='rac_database') rac_sName, (select TARGET_GUID, FILE_NAME from MGMT$DB_DATAFILES"
          + " where TABLESPACE_NAME='TEMP') df, MGMT_TARGETS tgts "
          + "where tgt_prop.TARGET_NAME=rac_dbversion.TARGET_NAME (+) and tgt_prop.TARGET_NAME=rac_oh.TARGET_NAME "
          + "and tgt_prop.TARGET_NAME=rac_sid.TARGET_NAME  and tgt_prop.TARGET_NAME=rac_sName.TARGET_NAME and tgt_prop.TARGET_TYPE='rac_database' and "
          + "tgt_prop.PROPERTY_NAME='ClusterName' and inv.CONTAINER_LOCATION(+)=rac_oh.PROPERTY_VALUE and tgt_prop1.PROPERTY_NAME= tgt_prop.PROPERTY_NAME and "
          + "tgt_prop1.PROPERTY_VALUE=tgt_prop.PROPERTY_VALUE and tgt_prop1.TARGET_TYPE='cluster' and tgt_prop1.TARGET_NAME IN (select TARGET_NAME from MGMT_TARGETS "
          + "where TARGET_TYPE = 'cluster') and tgt_prop1.TARGET_NAME=? and tgts.TARGET_GUID=df.target_guid (+) and "
          + "tgts.TARGET_NAME=tgt_prop.TARGET_NAME";
    }
    else {
      // Same query as above with one more condition, tgt_prop.TARGET_NAME=?, which is bound as the
      // second parameter.
      sql =
        "select tgt_prop1.TARGET_NAME RAC_CRS_NAME, tgt_prop.TARGET_NAME RAC_TGT_NAME, NVL(rac_dbversion.PROPERTY_VALUE, ' ') RAC_DB_VER, rac_oh.PROPERTY_VALUE RAC_ORACLE_HOME, "
          + "rac_sid.PROPERTY_VALUE RAC_SID, rac_sName.PROPERTY_VALUE RAC_SERVICE_NAME, inv.CONTAINER_NAME RAC_HOME_NAME, inv.OUI_PLATFORM RAC_ARU_ID, NVL(df.FILE_NAME, ' ') TEMP_DATA_FILE "
          + "from MGMT$TARGET_PROPERTIES tgt_prop, MGMT$TARGET_PROPERTIES tgt_prop1,  (select unique OUI_HOME_NAME as CONTAINER_NAME, "
          + "HOME_LOCATION as CONTAINER_LOCATION, OUI_PLATFORM_ID as OUI_PLATFORM from MGMT$OH_HOME_INFO mgmt_inv, GC$ECM_GEN_SNAPSHOT snap where "
          + "mgmt_inv.ECM_SNAPSHOT_ID=snap.SNAPSHOT_GUID and snap.SNAPSHOT_TYPE='oracle_home_config' and snap.target_type='oracle_home' and"
          + " snap.is_current='Y') inv, (select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='DBVersion' and "
          + "TARGET_TYPE='rac_database') rac_dbversion, (select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where "
          + "PROPERTY_NAME='OracleHome' and TARGET_TYPE='rac_database') rac_oh, (select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES"
          + " where PROPERTY_NAME='SID' and TARGET_TYPE='rac_database') rac_sid, (select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES"
          + " where PROPERTY_NAME='ServiceName' and TARGET_TYPE='rac_database') rac_sName, (select TARGET_GUID, FILE_NAME from MGMT$DB_DATAFILES"
          + " where TABLESPACE_NAME='TEMP') df, MGMT_TARGETS tgts "
          + "where tgt_prop.TARGET_NAME=rac_dbversion.TARGET_NAME (+) and tgt_prop.TARGET_NAME=rac_oh.TARGET_NAME "
          + "and tgt_prop.TARGET_NAME=rac_sid.TARGET_NAME  and tgt_prop.TARGET_NAME=rac_sName.TARGET_NAME and tgt_prop.TARGET_TYPE='rac_database' and "
          + "tgt_prop.PROPERTY_NAME='ClusterName' and inv.CONTAINER_LOCATION(+)=rac_oh.PROPERTY_VALUE and tgt_prop1.PROPERTY_NAME= tgt_prop.PROPERTY_NAME and "
          + "tgt_prop1.PROPERTY_VALUE=tgt_prop.PROPERTY_VALUE and tgt_prop1.TARGET_TYPE='cluster' and tgt_prop1.TARGET_NAME IN (select TARGET_NAME from MGMT_TARGETS "
          + "where TARGET_TYPE = 'cluster') and tgt_prop1.TARGET_NAME=? and tgts.TARGET_GUID=df.target_guid (+) and "
          + "tgt_prop.TARGET_NAME=? and tgts.TARGET_NAME=tgt_prop.TARGET_NAME";
    }

    LOGGER.debug("ProvCommonClusterSelectDAO.getClusterDatabases : Query = \n" + sql + "\n");

    try
    {
      pSmt = conn.prepareStatement(sql);
      pSmt.clearParameters();
      // Parameter 1 is always the cluster name; parameter 2 is bound only for the filtered
      // variant, matching its extra placeholder.
      pSmt.setString(1, clusterName);
      if(!ProvisioningUtil.isNullOrEmpty(clusterDBName)) {
        pSmt.setString(2, clusterDBName);
      }
      rs = pSmt.executeQuery();
      while (rs.next())
      {
        // Each row becomes a RAC database bean; several TEMP data files for one database give
        // several rows, and the last one read replaces the earlier beans.
        addClusterDatabase(rs, clusters);
      }

    }
    catch (SQLException se)
    {
      // Failure is printed and swallowed, so the cluster beans may keep an empty or partial
      // database map.
      se.printStackTrace();
    }
    finally
    {
      JDBCUtil.close(pSmt, rs);
      pSmt = null;
      rs = null;
    }

    LOGGER.debug("ProvCommonClusterSelectDAO.getClusterDatabases : Method Exit");
  }


  /**
   * Builds a RAC database bean from one row and stores it in its cluster bean's database map under
   * the RAC target name.
   */
  private void addClusterDatabase(ResultSet rs, Map map) throws SQLException
  {
    ProvCommonClusterSelectHelper helper = ProvCommonClusterSelectHelper.getInstance();
    String clusterName = rs.getString("RAC_CRS_NAME");
    String oH = rs.getString("RAC_ORACLE_HOME");
    String ohName = rs.getString("RAC_HOME_NAME");
    String ptForm = rs.getString("RAC_ARU_ID");
    String sName = rs.getString("RAC_SERVICE_NAME");
    String sid = rs.getString("RAC_SID");
    String version = rs.getString("RAC_DB_VER");
    String racName = rs.getString("RAC_TGT_NAME");
    String tempFile = rs.getString("TEMP_DATA_FILE");

    // Rows without a cluster name or RAC target name are skipped because neither the parent bean
    // nor the map key could be determined.
    if ((clusterName == null) || (clusterName.equals("")) || (racName == null)
        || (racName.equals("")))
    {
      LOGGER.debug("ProvCommonClusterSelectDAO.addClusterDatabase : Cluster name INVALID");
      return;
    }

    // The cluster bean must already be in the map from addClusterToMap; a RAC database of an
    // unloaded cluster is not added.
    ProvCommonClusterDataBean clusterBean = helper.getProvCommonClusterDataBean(map, clusterName);
    if (clusterBean != null)
    {
      ProvCommonRACDatabaseDataBean racDBean = new ProvCommonRACDatabaseDataBean();
      racDBean.setAttributes(clusterName, oH, ohName, ptForm, sName, sid, version, racName,
          tempFile);
      // Keyed by RAC target name, so a repeated name replaces the earlier bean.
      clusterBean.getClusterDatabases().put(racName, racDBean);
    }
    else
    {
      LOGGER.debug("ProvCommonClusterSelectDAO.addClusterDatabase : Cluster Bean not found for  : " + clusterName);
      return;
    }
  }


  /**
   * Creates one cluster bean per row and stores it in the map under the cluster target name.
   */
  private void addClusterToMap(ResultSet rs, Map map) throws SQLException
  {
    String clusterName = rs.getString("CRS_NAME");
    String platForm = rs.getString("CRS_ARU_ID");
    String version = rs.getString("CRS_VERSION");
    String oracleHome = rs.getString("CRS_ORACLE_HOME");
    String ohName = rs.getString("CRS_OH_NAME");
    String crsName = rs.getString("CLUSTERWARE_NAME");

    // A null or empty name would make an unusable map key, so the row is ignored.
    if ((clusterName == null) || (clusterName.equals("")))
    {
      LOGGER.debug("ProvCommonClusterSelectDAO.addClusterToList : Cluster name INVALID");
      return;
    }

    ProvCommonClusterDataBean cDBean = new ProvCommonClusterDataBean();
    cDBean.setAttributes(clusterName, platForm, version, oracleHome, ohName, crsName);
    // An existing entry with the same name is replaced, so the last row read for a cluster is
    // kept.
    map.put(clusterName, cDBean);

  }

  /**
   * 
   * @param conn
   * @param clusters
   */
  private void getDBInstances(Connection conn, Map clusters)
  {
    // Runs without parameters, so it reads instances of every RAC database in the repository;
    // addDBInstance keeps only those whose RAC database bean is already in the map.
    LOGGER.debug("ProvCommonClusterSelectDAO.getDBInstances : Method Entry");
    PreparedStatement pSmt = null;
    ResultSet rs = null;

    // Instances are found through rac_instance associations from rac_database to oracle_database;
    // ASM instance, home names, platform and availability are outer joined, so they may be null.
    String sql =
        "SELECT rac_parent.SOURCE_TARGET_NAME DB_RAC_PARENT, db_oh.TARGET_NAME DB_TARGET, db_oh.PROPERTY_VALUE DB_ORACLE_HOME, db_sid.PROPERTY_VALUE DB_SID, db_osm.PROPERTY_VALUE DB_ASM, osm_oh.TARGET_NAME as ASM_TARGET_NAME, "
            + "osm_oh.PROPERTY_VALUE ASM_ORACLE_HOME, osm_sid.PROPERTY_VALUE ASM_SID, inv_asm.CONTAINER_NAME ASM_HOME_NAME, inv_asm.OUI_PLATFORM ASM_ARU_ID, "
            + "inv.CONTAINER_NAME DB_HOME_NAME, inv.OUI_PLATFORM DB_ARU_ID, avail.availability_status DB_AVAILABILITY FROM  MGMT_TARGETS, (select SOURCE_TARGET_NAME, ASSOC_TARGET_NAME "
            + "from MGMT$TARGET_ASSOCIATIONS where source_target_type = 'osm_instance' AND assoc_target_type = 'host') osm_host, "
            + "(select SOURCE_TARGET_NAME, ASSOC_TARGET_NAME from MGMT$TARGET_ASSOCIATIONS where SOURCE_TARGET_TYPE='rac_database' and ASSOC_TARGET_TYPE='oracle_database' and "
            + "ASSOC_DEF_NAME='rac_instance') rac_parent, "
            + "(select unique OUI_HOME_NAME as CONTAINER_NAME, HOME_LOCATION as CONTAINER_LOCATION, OUI_PLATFORM_ID as OUI_PLATFORM from MGMT$OH_HOME_INFO mgmt_inv, GC$ECM_GEN_SNAPSHOT snap "
            + "where mgmt_inv.ECM_SNAPSHOT_ID=snap.SNAPSHOT_GUID and snap.SNAPSHOT_TYPE='oracle_home_config' and snap.target_type='oracle_home'"
            + " and snap.is_current='Y') inv,  (select unique OUI_HOME_NAME as CONTAINER_NAME, HOME_LOCATION as CONTAINER_LOCATION, OUI_PLATFORM_ID as OUI_PLATFORM from MGMT$OH_HOME_INFO mgmt_inv,"
            + " GC$ECM_GEN_SNAPSHOT snap where mgmt_inv.ECM_SNAPSHOT_ID=snap.SNAPSHOT_GUID and snap.SNAPSHOT_TYPE='oracle_home_config' and snap.target_type='oracle_home' and snap.is_current='Y') inv_asm, "
            + "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='OracleHome' and TARGET_TYPE='oracle_database') db_oh, (select TARGET_NAME, PROPERTY_VALUE "
            + "from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='SID' and TARGET_TYPE='oracle_database') db_sid, (select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='OSMInstance' "
            + "and TARGET_TYPE='oracle_database') db_osm, (select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='OracleHome' "
            + "and TARGET_TYPE='osm_instance') osm_oh, (select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='SID' and TARGET_TYPE='osm_instance') osm_sid, mgmt$availability_current avail "
            + "WHERE db_oh.TARGET_NAME=rac_parent.ASSOC_TARGET_NAME and db_oh.TARGET_NAME=db_sid.TARGET_NAME  and db_oh.TARGET_NAME=db_osm.TARGET_NAME (+) and osm_sid.TARGET_NAME=osm_oh.TARGET_NAME (+) "
            + "and osm_oh.PROPERTY_VALUE=inv_asm.CONTAINER_LOCATION (+) and inv.CONTAINER_LOCATION(+)=db_oh.PROPERTY_VALUE and mgmt_targets.target_name=db_oh.target_name and "
            + "mgmt_targets.host_name=OSM_HOST.assoc_target_name (+) and mgmt_targets.target_name=avail.target_name (+) and OSM_HOST.source_target_name=osm_sid.target_name (+)";

    LOGGER.debug("ProvCommonClusterSelectDAO.getDBInstances : Query = \n" + sql + "\n");

    try
    {
      pSmt = conn.prepareStatement(sql);
      pSmt.clearParameters();
      rs = pSmt.executeQuery();

      while (rs.next())
      {
        // Each row is offered to addDBInstance, which attaches it to its RAC bean or drops it.
        addDBInstance(rs, clusters);
      }

    }
    catch (SQLException se)
    {
      se.printStackTrace();
    }
    finally
    {
      JDBCUtil.close(pSmt, rs);
      pSmt = null;
      rs = null;
    }

    LOGGER.debug("ProvCommonClusterSelectDAO.getDBInstances : Method Exit");
  }


  /**
   * 
   * @param conn
   * @param clusters
   * @param clusterDBName
   */
  private void getDBInstances(Connection conn, Map clusters, String clusterDBName)
  {
    // Loads instances of one RAC database: the query starts at the rac_database target bound as
    // its only parameter and follows cluster_contains associations to its instance targets.
    LOGGER.debug("ProvCommonClusterSelectDAO.getDBInstances by clusterDBName : Method Entry");
    PreparedStatement pSmt = null;
    ResultSet rs = null;

    // Input - SourceTarget name.
    String sql = "SELECT tag1.TARGET_NAME DB_RAC_PARENT, "
                   + "rac_inst.TARGET_NAME DB_TARGET, "
                   + "db_oh.PROPERTY_VALUE DB_ORACLE_HOME, "
                   + "db_sid.PROPERTY_VALUE DB_SID, "
                   + "db_osm.PROPERTY_VALUE DB_ASM, "
                   + "asmtgt.target_name ASM_TARGET_NAME, "
                   + "asm_oh.PROPERTY_VALUE ASM_ORACLE_HOME, "
                   + "asm_sid.PROPERTY_VALUE ASM_SID, "
                   + "asminv.OH_TARGET_NAME ASM_HOME_NAME, "
                   + "ohinfo.ARU_ID ASM_ARU_ID, "
                   + "inv.OH_TARGET_NAME DB_HOME_NAME, "
                   + "ohinfo.ARU_ID DB_ARU_ID, "
                   + "avail.availability_status DB_AVAILABILITY "
                   + "FROM  MGMT_TARGETS tag1 , "
                   + "gc_assoc_instances racassoc, MGMT$TARGET rac_inst, "
                   + "MGMT$OH_HOME_INFO ohinfo, MGMT$OH_INSTALLED_TARGETS inv, "
                   + "MGMT$TARGET_PROPERTIES db_oh, MGMT$TARGET_PROPERTIES db_osm, "
                   + "MGMT$TARGET_PROPERTIES db_sid, "
                   + "gc_assoc_instances asmassoc, mgmt$target asmtgt, MGMT$OH_INSTALLED_TARGETS asminv, "
                   + "MGMT$TARGET_PROPERTIES asm_sid, MGMT$TARGET_PROPERTIES asm_oh, "
                   + "mgmt$availability_current avail "
                   + "where tag1.target_name=? and tag1.target_type='rac_database' and tag1.target_guid=racassoc.source_me_guid "
                   + "and racassoc.ASSOC_TYPE='cluster_contains' and rac_inst.target_guid=racassoc.dest_me_guid and racassoc.dest_me_guid=db_osm.target_guid(+)  "
                   + "and racassoc.dest_me_guid=db_sid.target_guid(+) and racassoc.dest_me_guid=db_oh.target_guid(+) "
                   + "and db_osm.property_name(+)='OSMInstance' and db_sid.property_name(+)='SID' and db_oh.property_name(+)='OracleHome' and rac_inst.target_name=inv.inst_target_name(+) "
                   + "and rac_inst.target_type=inv.inst_target_type(+) and ohinfo.target_guid(+) = inv.OH_TARGET_GUID "
                   + "and asmassoc.assoc_type(+) = 'stores_on' and racassoc.dest_me_guid = asmassoc.source_me_guid(+) "
                   + "and asmassoc.dest_me_guid = asmtgt.target_guid(+) and asmtgt.target_name=asminv.inst_target_name(+) "
                   + "and asmtgt.target_type=asminv.inst_target_type(+) and asmtgt.target_guid=asm_sid.target_guid(+) and asmtgt.target_guid=asm_oh.target_guid(+) "
                   + "and asm_oh.PROPERTY_NAME(+)='OracleHome' and asm_sid.property_name(+)='SID' and rac_inst.target_name=avail.target_name (+) ";

    LOGGER.debug("ProvCommonClusterSelectDAO.getDBInstances by clusterDBName: Query = \n" + sql + "\n");

    try
    {
      pSmt = conn.prepareStatement(sql);
      pSmt.clearParameters();
      // Parameter 1 is the RAC database target name, matched against tag1.target_name.
      pSmt.setString(1, clusterDBName);
      rs = pSmt.executeQuery();

      while (rs.next())
      {
        // DB_RAC_PARENT is the given RAC database name, so every row goes to the same RAC bean
        // when that bean is present.
        addDBInstance(rs, clusters);
      }
    }
    catch (SQLException se)
    {
      // Failure is printed and swallowed; the RAC bean keeps whatever instances were added before
      // the error.
      se.printStackTrace();
    }
    finally
    {
      JDBCUtil.close(pSmt, rs);
      pSmt = null;
      rs = null;
    }

    LOGGER.debug("ProvCommonClusterSelectDAO.getDBInstances : Method Exit");
  }

  /**
   * 
   * @param conn
   * @param clusters
   * @param clusterName
   */
  private void getDBInstance(Connection conn, Map clusters, String clusterName)
  {
    // Loads instances of all RAC databases on a cluster: from the cluster it follows
    // runs_on_cluster to each RAC database and then cluster_contains to the instances.
    LOGGER.debug("ProvCommonClusterSelectDAO.getDBInstance by clusterName : Method Entry");
    PreparedStatement pSmt = null;
    ResultSet rs = null;

    // Input - cluster term
    String sql = "SELECT t2.TARGET_NAME DB_RAC_PARENT, "
                   + "rac_inst.TARGET_NAME DB_TARGET, "
                   + "db_oh.PROPERTY_VALUE DB_ORACLE_HOME, "
                   + "db_sid.PROPERTY_VALUE DB_SID, "
                   + "db_osm.PROPERTY_VALUE DB_ASM, "
                   + "asmtgt.target_name ASM_TARGET_NAME, "
                   + "asm_oh.PROPERTY_VALUE ASM_ORACLE_HOME, "
                   + "asm_sid.PROPERTY_VALUE ASM_SID, "
                   + "asminv.OH_TARGET_NAME ASM_HOME_NAME, "
                   + "ohinfo.ARU_ID ASM_ARU_ID, "
                   + "inv.OH_TARGET_NAME DB_HOME_NAME, "
                   + "ohinfo.ARU_ID DB_ARU_ID, "
                   + "avail.availability_status DB_AVAILABILITY "
                   + "FROM  MGMT_TARGETS tag1 , "
                   + "MGMT_TARGETS t2 , "
                   + "gc_assoc_instances racassoc, gc_assoc_instances asso, MGMT$TARGET rac_inst, "
                   + "MGMT$OH_HOME_INFO ohinfo, MGMT$OH_INSTALLED_TARGETS inv, "
                   + "MGMT$TARGET_PROPERTIES db_oh, MGMT$TARGET_PROPERTIES db_osm, "
                   + "MGMT$TARGET_PROPERTIES db_sid, "
                   + "gc_assoc_instances asmassoc, mgmt$target asmtgt, MGMT$OH_INSTALLED_TARGETS asminv, "
                   + "MGMT$TARGET_PROPERTIES asm_sid, MGMT$TARGET_PROPERTIES asm_oh, "
                   + "mgmt$availability_current avail "
                   + "where tag1.target_name=? and tag1.target_type='cluster' and tag1.target_guid=racassoc.dest_me_guid "
                   + "and racassoc.ASSOC_TYPE='runs_on_cluster' and asso.source_me_guid=racassoc.source_me_guid and t2.target_guid=asso.source_me_guid "
                   + "and asso.ASSOC_TYPE='cluster_contains' and rac_inst.target_guid=asso.dest_me_guid and asso.dest_me_guid=db_osm.target_guid(+)  "
                   + "and asso.dest_me_guid=db_sid.target_guid(+) and asso.dest_me_guid=db_oh.target_guid(+) "
                   + "and db_osm.property_name(+)='OSMInstance' and db_sid.property_name(+)='SID' and db_oh.property_name(+)='OracleHome' and rac_inst.target_name=inv.inst_target_name(+) "
                   + "and rac_inst.target_type=inv.inst_target_type(+) and ohinfo.target_guid(+) = inv.OH_TARGET_GUID "
                   + "and asmassoc.assoc_type(+) = 'stores_on' and asso.dest_me_guid = asmassoc.source_me_guid(+) "
                   + "and asmassoc.dest_me_guid = asmtgt.target_guid(+) and asmtgt.target_name=asminv.inst_target_name(+) "
                   + "and asmtgt.target_type=asminv.inst_target_type(+) and asmtgt.target_guid=asm_sid.target_guid(+) and asmtgt.target_guid=asm_oh.target_guid(+) "
                   + "and asm_oh.PROPERTY_NAME(+)='OracleHome' and asm_sid.property_name(+)='SID' and rac_inst.target_name=avail.target_name (+) ";

    LOGGER.debug("ProvCommonClusterSelectDAO.getDBInstance by clusterName : Query = \n" + sql + "\n");

    try
    {
      pSmt = conn.prepareStatement(sql);
      pSmt.clearParameters();
      // Parameter 1 is the cluster target name, matched against tag1.target_name with target type
      // cluster.
      pSmt.setString(1, clusterName);
      rs = pSmt.executeQuery();

      while (rs.next())
      {
        // Instances of RAC databases that getClusterDatabases did not load find no RAC bean in
        // addDBInstance and are dropped.
        addDBInstance(rs, clusters);
      }
    }
    catch (SQLException se)
    {
      // Failure is printed and swallowed, so instance maps may stay empty or partial.
      se.printStackTrace();
    }
    finally
    {
      JDBCUtil.close(pSmt, rs);
      pSmt = null;
      rs = null;
    }

    LOGGER.debug("ProvCommonClusterSelectDAO.getDBInstance by clusterName : Method Exit");
  }
  
  /**
   * This function will retrieve the domain for a given database
   * 
   * @param conn
   * @param custDbName
   * @return String
   */
  public String getDomainNameByCustDbName(Connection conn, String custDbName)
  {
    // Reads the DBDomain property of a rac_database target; the caller owns conn, and only the
    // statement and result set are closed here.
    LOGGER.debug("ProvCommonClusterSelectDAO.getDomainName by custDbName : Method Entry");
    PreparedStatement pSmt = null;
    ResultSet rs = null;

    // Starts as an empty string so that no matching row or a failed query returns "" rather than
    // null.
    String domainName = "";
    String sql = "select PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where TARGET_TYPE='rac_database' and PROPERTY_NAME='DBDomain' and TARGET_NAME=? ";

    LOGGER.debug("ProvCommonClusterSelectDAO.getDomainName by custDbName: Query = \n" + sql + "\n");

    try
    {
      pSmt = conn.prepareStatement(sql);
      pSmt.clearParameters();
      pSmt.setString(1, custDbName);
      rs = pSmt.executeQuery();

      while (rs.next())
      {
        // The last row read wins; a row with a null property value makes the method return null.
        domainName = rs.getString("PROPERTY_VALUE");
      }
    }
    catch (SQLException se)
    {
      // Logged and swallowed, so a failure returns the default empty string.
      LOGGER.error( "ProvCommonClusterSelectDAO.getDomainName : Error in executing query ", se);
      se.printStackTrace();
    }
    finally
    {
      JDBCUtil.close(pSmt, rs);
      pSmt = null;
      rs = null;
    }

    LOGGER.debug("ProvCommonClusterSelectDAO.getDomainName : Method Exit");
    return domainName;
  }
  
  /**
   * This function will retrieve the ASM cluster that a given RAC database stores on.
   * 
   * @param conn
   * @param custDbName
   * @return String
   */
  public String getOSMClusterByCustDbName(Connection conn, String custDbName)
  {
    // Follows a stores_on association from the named rac_database target to an osm_cluster target
    // and returns that target's name.
    LOGGER.debug("ProvCommonClusterSelectDAO.getOSMCluster by custDbName : Method Entry");
    PreparedStatement pSmt = null;
    ResultSet rs = null;

    // Empty string is returned when there is no association or the query fails.
    String osmCluster = "";
    String sql = "select tag2.TARGET_NAME "
        + "from MGMT$TARGET tag1, MGMT$TARGET tag2 "
        + ",gc_assoc_instances gc1 "
        + "where tag1.target_type='rac_database' and tag2.target_type='osm_cluster' and tag1.target_name=? " 
        + "and tag1.target_guid=gc1.source_me_guid and gc1.dest_me_guid=tag2.target_guid "
        + "and gc1.assoc_type='stores_on'";

    LOGGER.debug("ProvCommonClusterSelectDAO.getOSMCluster by custDbName: Query = \n" + sql + "\n");

    try
    {
      pSmt = conn.prepareStatement(sql);
      pSmt.clearParameters();
      pSmt.setString(1, custDbName);
      rs = pSmt.executeQuery();

      while (rs.next())
      {
        // If several storage clusters are associated, the last row read is returned.
        osmCluster = rs.getString("TARGET_NAME");
      }
    }
    catch (SQLException se)
    {
      LOGGER.error( "ProvCommonClusterSelectDAO.getOSMCluster : Error in executing query ", se);
      se.printStackTrace();
    }
    finally
    {
      JDBCUtil.close(pSmt, rs);
      pSmt = null;
      rs = null;
    }

    LOGGER.debug("ProvCommonClusterSelectDAO.getOSMCluster : Method Exit");
    return osmCluster;
  }
  
  /**
   * This function will retrieve the database name for a given database.
   * 
   * @param conn
   * @param custDbName
   * @return String
   */
  public String getDBNameByCustDbName(Connection conn, String custDbName)
  {
    // Reads the DBName property of a rac_database target, with the same empty-string default and
    // last-row rule as the domain lookup.
    LOGGER.debug("ProvCommonClusterSelectDAO.getDBName by custDbName : Method Entry");
    PreparedStatement pSmt = null;
    ResultSet rs = null;

    String dbName = "";
    String sql = "select PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where TARGET_TYPE='rac_database' and PROPERTY_NAME='DBName' and TARGET_NAME=? ";

    LOGGER.debug("ProvCommonClusterSelectDAO.getDBName by custDbName: Query = \n" + sql + "\n");

    try
    {
      pSmt = conn.prepareStatement(sql);
      pSmt.clearParameters();
      pSmt.setString(1, custDbName);
      rs = pSmt.executeQuery();

      while (rs.next())
      {
        // A null property value in the last row makes the method return null instead of the empty
        // default.
        dbName = rs.getString("PROPERTY_VALUE");
      }
    }
    catch (SQLException se)
    {
      LOGGER.error( "ProvCommonClusterSelectDAO.getDBName : Error in executing query ", se);
      se.printStackTrace();
    }
    finally
    {
      JDBCUtil.close(pSmt, rs);
      pSmt = null;
      rs = null;
    }

    LOGGER.debug("ProvCommonClusterSelectDAO.getDBName : Method Exit");
    return dbName;
  }


  /**
   * Builds an instance bean from one row of any of the three instance queries and stores it under
   * its RAC database bean, keyed by instance target name.
   */
  private void addDBInstance(ResultSet rs, Map map) throws SQLException
  {
    String dbTargetName = rs.getString("DB_TARGET");
    String racDBName = rs.getString("DB_RAC_PARENT");
    String dbSID = rs.getString("DB_SID");
    String dbOracleHomeName = rs.getString("DB_HOME_NAME");
    String dbOracleHome = rs.getString("DB_ORACLE_HOME");
    String dbASMInstance = rs.getString("DB_ASM");
    String asmTargetName = rs.getString("ASM_TARGET_NAME");
    String asmOracleHome = rs.getString("ASM_ORACLE_HOME");
    String asmOracleHomeName = rs.getString("ASM_HOME_NAME");
    String asmSID = rs.getString("ASM_SID");
    String asmPlatform = rs.getString("ASM_ARU_ID");
    String dbPlatform = rs.getString("DB_ARU_ID");
    String dbAvailability = rs.getString("DB_AVAILABILITY");

    ProvCommonClusterSelectHelper helper = ProvCommonClusterSelectHelper.getInstance();
    ProvCommonRACDatabaseDataBean racBean = null;

    // Without an instance target name there is no map key, so the row is ignored.
    if ((dbTargetName == null) || (dbTargetName.equals("")))
    {
      LOGGER.debug("ProvCommonClusterSelectDAO.addDBInstance : DB Name name INVALID");
      return;

    }
    // Without a parent RAC name the owning bean cannot be found, so the row is ignored.
    if ((racDBName == null) || (racDBName.equals("")))
    {
      
      LOGGER.debug("ProvCommonClusterSelectDAO.addDBInstance : RAC Name name INVALID");
      return;

    }

    // Searches every cluster bean in the map for the RAC database of this name; null means the
    // database was not loaded earlier.
    racBean = helper.getRACDBDataBean(map, racDBName);

    if (racBean != null)
    {
      ProvCommonDBInstanceDataBean dbDBean = new ProvCommonDBInstanceDataBean();
      dbDBean.setAttributes(dbTargetName, racDBName, dbSID, dbOracleHomeName, dbOracleHome,
          dbASMInstance, asmTargetName, asmOracleHome, asmOracleHomeName, asmSID, asmPlatform,
          dbPlatform, dbAvailability);
      // A repeated instance target name replaces the earlier bean, so the last row read is kept.
      racBean.getDbInstances().put(dbTargetName, dbDBean);
    }
    else
    {
      LOGGER.debug("ProvCommonClusterSelectDAO.addDBInstance : RAC Databean not found");
      return;

    }

  }


  /**
   * Turns a list of names into comma-separated quoted SQL literals for an IN clause; for example,
   * [db1, o'x] becomes 'db1','o''x'.
   */
  private String getListAsString(List targetNames)
  {
    String retStr = "";
    if ((targetNames == null) || (targetNames.isEmpty()))
    {
      // An empty list would leave IN () empty, which is invalid SQL, so a single '%' literal is
      // used instead.
      retStr = "'%'";
    }
    else
    {
      for (int i = 0; i < targetNames.size(); i++)
      {
        // Escape quotes so the name stays a single SQL literal
        String name = String.valueOf(targetNames.get(i)).replace("'", "''");
        // The first name is written without a leading comma and each later one is prefixed with
        // one.
        if (retStr.equals(""))
        {
          retStr += "'" + name + "'";
        }
        else
        {
          retStr += ",'" + name + "'";
        }
      }
    }

    LOGGER.debug("getDBTargetsForQuery = " + retStr);

    return retStr;
  }


  /**
   * Fills the private interconnect fields of host beans: for each cluster, one private interface
   * name is looked up and then applied to every member host found in the host map.
   */
  private void setInterconnectInfo(Connection conn, Map clusterBeanMap, Map allHostsBeanMap, String id)
  {

    // Obtains the RAC host DAO for the given id, the same way getHostBeanMap does.
    ProvCommonRACHostDAO racDAO = ProvCommonRACHostDAO.getInstance(id);

    ProvCommonClusterDataBean cBean = null;
    ProvCommonRACHostDataBean hostBean = null;
    String clusterName = null;
    String hostName = null;
    String privInterfaceName = null;
    Iterator ite = clusterBeanMap.values().iterator();

    while (ite.hasNext())
    {
      cBean = (ProvCommonClusterDataBean) ite.next();
      if (cBean != null)
      {
        // Clusters without member nodes have no hosts to update and are skipped.
        if (!(cBean.getMemberNodes().isEmpty()))
        {
          clusterName = cBean.getClusterName();
          // Reset per cluster so one cluster's interface name is never reused for another.
          privInterfaceName = null;
          for (int j = 0; j < cBean.getMemberNodes().size(); j++)
          {
            hostName = (String) cBean.getMemberNodes().get(j);
            // The lookup repeats host by host only while the result is null; the first non-null
            // result, even an empty one, is used for the rest of this cluster's hosts.
            if (privInterfaceName == null)
            {
              privInterfaceName = racDAO.getSelectedClusterInterface(conn, hostName, clusterName);
            }

            // check for empty also
            if ((privInterfaceName != null) && !(privInterfaceName.trim().equalsIgnoreCase("")))
            {
              // Member hosts without a bean in the host map are logged and skipped.
              hostBean = (ProvCommonRACHostDataBean) allHostsBeanMap.get(hostName);

              if (hostBean != null)
              {
                // The bean resolves the IP, private node name and subnet mask from the interface
                // name; each setter stores what the bean returns for that interface.
                hostBean.setPrivateInetAddress(hostBean.getPrivateIP(privInterfaceName));
                hostBean.setPrivateInterfaceName(privInterfaceName);
                hostBean.setPrivateNodeName(hostBean.getPrivateNodeName(privInterfaceName));
                hostBean.setPrivateSubnetMask(hostBean.getSubnetMask(privInterfaceName));
              }
              else
              {
                LOGGER.debug("ProvCommonClusterSelectDAO.setInterconnectInfo : hostBean is null");
              }
            }
            else
            {
              LOGGER.debug("ProvCommonClusterSelectDAO.setInterconnectInfo : privInterfaceName is empty or null");
            }
          }

        }
      }
    }
  }


  /**
   * Builds the host-name-to-host-bean map for all member nodes of all clusters, then enriches it
   * with host network data and interconnect data; SQLException is passed up to the caller.
   */
  private Map getHostBeanMap(Connection conn, Map clusters, String id) throws SQLException
  {
    LOGGER.debug("ProvCommonClusterSelectDAO.getHostBeanMap : Method Entry");
    ProvCommonClusterSelectHelper helper = ProvCommonClusterSelectHelper.getInstance();
    // The same id-based DAO is used later in setInterconnectInfo.
    ProvCommonRACHostDAO racDAO = ProvCommonRACHostDAO.getInstance(id);

    // Get the list of all hosts for all clusters.
    List clusterHostsList = helper.getHostsOfAllClusters(clusters);

    LOGGER.debug("List of hosts of all clusters = " + clusterHostsList);

    // Populate the hashmap key=hostname and value=hostBean
    Map allHostsMap = createClusterHostBeanMap(clusterHostsList);

    LOGGER.debug("Map of hostBeans before RAC DAO call = " + allHostsMap);

    // Retrieve public subnet information for each host
    racDAO.getRACHostInfo(allHostsMap, conn);
    // Runs after getRACHostInfo, so the interface-specific getters on each host bean can use the
    // data that call filled in.
    setInterconnectInfo(conn, clusters, allHostsMap, id);

    LOGGER.debug("Map of hostBeans after RAC DAO call = " + allHostsMap);
    LOGGER.debug("ProvCommonClusterSelectDAO.getHostBeanMap : Method Exit");

    return allHostsMap;
  }


  /**
   * Creates one host bean per non-null host name with empty private fields and a default VIP name,
   * keyed by host name.
   */
  private Map createClusterHostBeanMap(List hostNameList)
  {

    Map retMap = new HashMap();
    String hostName = null;
    ProvCommonRACHostDataBean hostBean = null;

    // A null or empty list returns an empty map instead of null.
    if (!((hostNameList == null) || (hostNameList.isEmpty())))
    {
      Iterator ite = hostNameList.iterator();

      while (ite.hasNext())
      {
        hostName = (String) ite.next();
        // Null entries are skipped, so they never become map keys.
        if (hostName != null)
        {
          hostBean = new ProvCommonRACHostDataBean();
          hostBean.setHostName(hostName);
          hostBean.setPrivateNodeName("");
          hostBean.setPrivateInetAddress("");

          // Default the VIP name to "<short name>-vip" plus the domain, if any
          LOGGER.debug("Defaulting VIP Hostname based on the Public hostname");
          // VIP name is the short host name plus -vip, keeping any domain: rac1.dom.local becomes
          // rac1-vip.dom.local, and rac1 becomes rac1-vip.
          if(hostName != null && hostName.indexOf(".") != -1){
            LOGGER.debug("Domain is found on Public hostname");
            hostBean.setVipNodeName(hostName.substring(0, hostName.indexOf(".")) + "-vip" + hostName.substring(hostName.indexOf(".")));
          }
          else {
            LOGGER.debug("Domain is not found on Public hostname");
            hostBean.setVipNodeName(hostName + "-vip");
          }
          LOGGER.debug("Defaulted VIP Hostname to " + hostBean.getVipNodeName());
          hostBean.setVipInetAddress("");

          // A repeated host name replaces the earlier bean, so each host appears once in the
          // result.
          retMap.put(hostName, hostBean);
        }
      }
    }

    return retMap;
  }
}
