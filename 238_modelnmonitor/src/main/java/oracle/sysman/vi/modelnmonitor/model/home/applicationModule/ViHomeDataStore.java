/*
 * Reads monitoring data for sites, clusters, physical servers, virtual platforms and virtual
 * servers from the repository and packs it into info objects and lists for the home pages. Most
 * instance methods follow one pattern: take the execution context's connection, prepare a query (a
 * constant here or one from ViHomeQueryManager), bind target names and types, map rows by column
 * position, and close the statement and result set in finally. In most methods a SQLException is
 * rethrown, usually after logging, while any other exception is logged and swallowed, so the
 * caller gets whatever was built so far, which may be null or zero. The two static entry points
 * build their own data store or connection, and the quota lookup goes through the tenancy
 * QuotaManager instead of SQL.
 */
package oracle.sysman.vi.modelnmonitor.model.home.applicationModule;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.ServerConfigInfo;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.ServerGeneralInfo;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.SiteResourcesInfo;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.TargetGeneralInfo;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.VMCable;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.VMNetwork;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.VMStorageVolume;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.VirtualPlatformGeneralInfo;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.VirtualServerConfigInfo;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.VirtualServerGeneralInfo;
import oracle.sysman.vi.modelnmonitor.model.util.ViMonitorUtil;
import oracle.sysman.vi.modelnmonitor.model.util.ViTargetStatus;
import oracle.sysman.vi.service.util.ViServiceUtil;

/**
 * This is the DataStore for the Model View.
 * All returned primitive types should be filled into an Info POJO.
 *
 */
public final class ViHomeDataStore
{
  /**
   * Class logger
   */
  private static Logger _logger = Logger.getLogger(ViHomeDataStore.class);

  /**
   * Association name passed to EntityManager.getAssociations in getHostNameForVS; the destination
   * name of the matching association is what that method returns.
   */
  private static final String HOST_VS_ASSOCIATION_DEPLOYS = "deploys";

  /**
   * Joins flat membership with mgmt_targets so each member row also carries its display name. The
   * binds are aggregate name, aggregate type and member type, in that order, and
   * getChildMemberInfo sets them in exactly that order.
   */
  private static final String GET_CHILD_MEMBER_INFO =
    " SELECT m.member_target_name,t.display_name  FROM mgmt$target_flat_members m, mgmt_targets t  WHERE m.aggregate_target_name = ?  AND m.aggregate_target_type   = ?  AND m.member_target_type      = ?  AND t.target_name = m.member_target_name  AND t.target_type = m.member_target_type ";

  /**
   * Unkeyed form, with four binds. It is chosen when getLatestMetricKeyValue receives a null key,
   * which is how getLatestMetricValue reaches it.
   */
  private static final String GET_METRIC_LATEST_VALUE =
    " SELECT m.value FROM GC_METRIC_VALUES_LATEST m  WHERE  m.entity_name = ?  AND m.entity_type  = ?  AND m.metric_group_name  = ?  AND m.metric_column_name = ? ";

  /**
   * Same filters as the unkeyed query plus a fifth bind on metric_key_value. It is used only when
   * a non-null key is given, so bind index 5 exists only in this statement.
   */
  private static final String GET_METRIC_LATEST_KEY_VALUE =
    " SELECT m.value FROM GC_METRIC_VALUES_LATEST m  WHERE  m.entity_name = ?  AND m.entity_type  = ?  AND m.metric_group_name  = ?  AND m.metric_column_name = ?  AND m.metric_key_value = ? ";

  /**
   * Sums allocated_memory_mb over every virtual platform member of the aggregate, joined on GUID.
   * The first bind is the aggregate type and the second the aggregate name, the reverse of most
   * queries in this class. SUM over no members still yields one row holding NULL.
   */
  private static final String GET_TOTAL_DOM0_MEMORY_VALUE =
    " SELECT sum(vp_cfg.allocated_memory_mb)  FROM (SELECT member_target_guid FROM MGMT$TARGET_FLAT_MEMBERS  WHERE aggregate_target_type= ?   and aggregate_target_name= ?  and member_target_type='oracle_si_virtual_platform' ) vpt,  (select ALLOCATED_MEMORY_MB, cm_target_guid  from MGMT$VI_NM_VP_CFG_DETAILS  where cm_target_type='oracle_si_virtual_platform')  vp_cfg  WHERE vp_cfg.cm_target_guid=vpt.member_target_guid ";

  /**
   * Aggregate type and member type are fixed in the SQL, so the only bind is the site name. It
   * sums TOTAL_PHYSICAL_CPUS over the site's cluster members.
   */
  private static final String GET_TOTAL_CPU_CORES_OF_SITE =
    " SELECT sum(ct_cfg.TOTAL_PHYSICAL_CPUS)  FROM (SELECT member_target_guid FROM MGMT$TARGET_FLAT_MEMBERS  WHERE aggregate_target_type= 'oracle_nimbula_site'   and aggregate_target_name= ?  and member_target_type='oracle_nimbula_cluster' ) ct,  (select TOTAL_PHYSICAL_CPUS, cm_target_guid  from MGMT$VI_NIMBULA_CLUSTER_CFG  where cm_target_type='oracle_nimbula_cluster')  ct_cfg  WHERE ct_cfg.cm_target_guid=ct.member_target_guid ";

  /**
   * Binds an aggregate GUID rather than a name, plus a member type. It sums ALLOCATED_CPU from the
   * config rows whose target name belongs to a matching member.
   */
  private static final String GET_VIRTUAL_PLATFORM_TOTAL_VCPUS =
    " SELECT SUM(v.ALLOCATED_CPU)  FROM GP_VI_OSV_CFG_DETAILS v  WHERE v.CM_TARGET_NAME IN  (SELECT member_target_name  FROM mgmt$target_flat_members  WHERE aggregate_target_guid = ?  AND member_target_type = ? ) ";

  /**
   * Reverse membership lookup: given a member type and name, it lists every aggregate that
   * contains the member, together with the aggregate's type. Three *GenInfo methods use it and
   * sort the rows by that type.
   */
  public static final String GET_ASSOC_TARGET_INFO =
    " select aggregate_target_type,aggregate_target_name from mgmt$target_flat_members where member_target_type=? and member_target_name=? ";

  /**
   * Same filters as GET_METRIC_LATEST_VALUE but reads the string-valued latest table. It is used
   * only by getLatestMetricStrValue.
   */
  private static final String GET_METRIC_STR_LATEST_VALUE =
    " SELECT m.value FROM GC_METRIC_STR_VALUES_LATEST m  WHERE  m.entity_name = ?  AND m.entity_type  = ?  AND m.metric_group_name  = ?  AND m.metric_column_name = ? ";

  /**
   * Get the database connection of the current execution context
   * 
   * @return Connection connection
   * @throws SQLException exception when get connection
   */
  public Connection getConnection() throws SQLException {
    // The connection comes from the current EMExecutionContext on every call. Methods here close
    // only their own statements and result sets and never this connection, so its lifetime belongs
    // to the context.
    return EMExecutionContext.getExecutionContext().getConnection();
  }

  /**
   * Get Target general information
   * 
   * @param parentTargetName String
   * @param parentTargetType String
   * @return TargetGeneralInfo targetGeneralInfo.
   * @throws SQLException exception when get connection.
   */
  public TargetGeneralInfo getTargetGenInfo(String parentTargetName, String parentTargetType) throws SQLException {
    // Stays null unless the first query hands back a result set; the site and cluster branches
    // below then call setters on it.
    TargetGeneralInfo genInfo = null;
    // Rows of this query are read as member target type, status string and count, and are folded
    // into the counters below.
    String query = ViHomeQueryManager.getTargetGenInfoQuery();
    // Six statement and result pairs, one per possible query, declared up front so finally can
    // close all of them whatever branch actually ran.
    ResultSet rs = null;
    PreparedStatement stmt = null;
    ResultSet rs1 = null;
    PreparedStatement stmt1 = null;
    ResultSet rs2 = null;
    PreparedStatement stmt2 = null;
    ResultSet rs3 = null;
    PreparedStatement stmt3 = null;
    ResultSet rs4 = null;
    PreparedStatement stmt4 = null;
    ResultSet rs5 = null;
    PreparedStatement stmt5 = null;
    try {
      // Bind order is parent name first, then parent type.
      stmt = getConnection().prepareStatement(query);
      stmt.setString(1, parentTargetName);
      stmt.setString(2, parentTargetType);
      rs = stmt.executeQuery();
      if (rs != null) {
        String targetType = null;
        int count = 0;
        int updatedCount = 0;
        String status = null;
        genInfo = new TargetGeneralInfo();
        // Counts accumulate rather than overwrite because the same type can appear in several
        // rows, one per status. Example: rows (virtual server, UP, 3) and (virtual server, DOWN,
        // 1) give numOfVirtServers 4, numOfUpTargets 3, numOfUpVirtualServers 3, numOfDownTargets
        // 1 and numOfDownVirtualServers 1.
        while (rs.next()) {
          targetType = rs.getString(1);
          status = rs.getString(2);
          count = rs.getInt(3);
          // Rows whose type ViMonitorUtil.isEmpty flags are skipped whole, so their counts go into
          // neither the per-type totals nor the status totals.
          if (ViMonitorUtil.isEmpty(targetType)) {
            continue;
          }

          // Only three types get per-type counters. Rows of any other type still reach the status
          // switch and add to the up, down or other totals.
          if ("oracle_nimbula_cluster".equals(targetType)) {
            updatedCount = count + genInfo.getNumOfNimbulaClusters();
            genInfo.setNumOfNimbulaClusters(updatedCount);
          } else if ("oracle_si_virtual_platform".equals(targetType)) {
            updatedCount = count + genInfo.getNumOfVirtPlatforms();
            genInfo.setNumOfVirtPlatforms(updatedCount);
          } else if ("oracle_si_virtual_server".equals(targetType)) {
            updatedCount = count + genInfo.getNumOfVirtServers();
            genInfo.setNumOfVirtServers(updatedCount);
          }

          // ViTargetStatus maps the raw status string. Anything that does not map to up or down
          // falls into default and counts only as other status, with no platform or server
          // breakdown.
          switch (ViTargetStatus.getTargetStatus(status)) {
            case STATUS_UP:
              updatedCount = count + genInfo.getNumOfUpTargets();
              genInfo.setNumOfUpTargets(updatedCount);
              if ("oracle_si_virtual_platform".equals(targetType)) {
                updatedCount = count + genInfo.getNumOfUpVirtualPlatforms();
                genInfo.setNumOfUpVirtualPlatforms(updatedCount);
              } else if ("oracle_si_virtual_server".equals(targetType)) {
                updatedCount = count + genInfo.getNumOfUpVirtualServers();
                genInfo.setNumOfUpVirtualServers(updatedCount);
              }

              break;
            case STATUS_DOWN:
              updatedCount = count + genInfo.getNumOfDownTargets();
              genInfo.setNumOfDownTargets(updatedCount);
              if ("oracle_si_virtual_platform".equals(targetType)) {
                updatedCount = count + genInfo.getNumOfDownVirtualPlatforms();
                genInfo.setNumOfDownVirtualPlatforms(updatedCount);
              } else if ("oracle_si_virtual_server".equals(targetType)) {
                updatedCount = count + genInfo.getNumOfDownVirtualServers();
                genInfo.setNumOfDownVirtualServers(updatedCount);
              }

              break;
            default:
              updatedCount = count + genInfo.getNumOfOtherStatusTargets();
              genInfo.setNumOfOtherStatusTargets(updatedCount);
              break;
          }
        }
      }

      // Site-only extras: memory, storage and version come from the first row of the site config
      // query, then the admin cluster from a second query. When a query has no rows, those fields
      // keep their defaults.
      if ("oracle_nimbula_site".equals(parentTargetType)) {
        query = ViHomeQueryManager.getSiteTargetConfigQuery();
        stmt1 = getConnection().prepareStatement(query);
        stmt1.setString(1, parentTargetName);
        rs1 = stmt1.executeQuery();
        if (rs1.next()) {
          genInfo.setTotalMemory(rs1.getDouble(1));
          genInfo.setTotalStorage(rs1.getDouble(2));
          genInfo.setVersion(rs1.getString(3));
        }

        query = ViHomeQueryManager.getSiteAdminClusterQuery();
        // The admin cluster query binds both parent name and type, unlike the site config query,
        // which takes the name only.
        stmt5 = getConnection().prepareStatement(query);
        stmt5.setString(1, parentTargetName);
        stmt5.setString(2, parentTargetType);
        rs5 = stmt5.executeQuery();
        if (rs5.next()) {
          genInfo.setAdminCluster(rs5.getString(1));
        }
      }

      // Cluster-only extras. This branch and the site branch cannot both run, because
      // parentTargetType equals at most one of the two strings.
      if ("oracle_nimbula_cluster".equals(parentTargetType)) {
        // Columns are read by position: site name, subnet address, CPU sockets, memory and
        // storage. Only the first row is used.
        query = ViHomeQueryManager.getClusterTargetConfigQuery();
        stmt2 = getConnection().prepareStatement(query);
        stmt2.setString(1, parentTargetName);
        rs2 = stmt2.executeQuery();
        if (rs2.next()) {
          genInfo.setNimbulaSiteName(rs2.getString(1));
          _logger.finest("Nimbula Site name: " + genInfo.getNimbulaSiteName());
          genInfo.setSubnetAddress(rs2.getString(2));
          genInfo.setNumOfCpuSockets(rs2.getInt(3));
          genInfo.setTotalMemory(rs2.getDouble(4));
          genInfo.setTotalStorage(rs2.getDouble(5));
        }

        // Site Name
        query = ViHomeQueryManager.getSiteNameByClusterName();

        // Site name for the cluster, from the first row only; it stays unset when the cluster
        // belongs to no site.
        stmt4 = getConnection().prepareStatement(query);
        stmt4.setString(1, parentTargetName);
        rs4 = stmt4.executeQuery();
        if (rs4.next()) {
          genInfo.setSiteName(rs4.getString(1));
          _logger.finest("Site name for Cluster " + genInfo.getSiteName());
        }

        // monitoring agent name

        query = ViHomeQueryManager.getMonitoringAgent();
        // Same SQL that getMonitoringAgent uses, run here so it shares this method's try block and
        // finally cleanup.
        stmt3 = getConnection().prepareStatement(query);
        stmt3.setString(1, parentTargetName);
        rs3 = stmt3.executeQuery();
        if (rs3.next()) {
          String monitoringAgent = rs3.getString(1);
          genInfo.setMonitoringAgent(monitoringAgent);
        }
      }
    } catch (SQLException sqe) {
      _logger.severe("Failed to get Target info for TargetName='" + parentTargetName + "',TargetType='" +
                     parentTargetType + "'", sqe);
      throw sqe;
    } catch (Exception e) {
      _logger.severe("An Exception occurred in getTargetGenInfo() method! TargetName='" + parentTargetName +
                     "',TargetType='" + parentTargetType + "'", e);
    } finally {
      // Runs on success and failure alike, covering all six pairs; pairs whose branch never ran
      // are still null at this point.
      JDBCUtil.close(stmt1, rs1);
      JDBCUtil.close(stmt, rs);
      JDBCUtil.close(stmt2, rs2);
      JDBCUtil.close(stmt3, rs3);
      JDBCUtil.close(stmt4, rs4);
      JDBCUtil.close(stmt5, rs5);
    }
    return genInfo;
  }

  /**
   * Get member targets information by Child Target type
   * 
   * @param parentTargetName String
   * @param parentTargetType String
   * @param childTargetType String
   * @return List&lt;String[]&gt; res
   * @throws SQLException exception when get connection
   */
  public List<String[]> getChildMemberInfo(String parentTargetName, String parentTargetType,
                                           String childTargetType) throws SQLException {
    // Null only if executeQuery returned null; a parent with no members of the child type yields
    // an empty list.
    List<String[]> memberInfors = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try {
      stmt =
          getConnection().prepareStatement(GET_CHILD_MEMBER_INFO);
      stmt.setString(1, parentTargetName);
      stmt.setString(2, parentTargetType);
      stmt.setString(3, childTargetType);
      rs = stmt.executeQuery();
      if (rs != null) {
        memberInfors = new ArrayList<String[]>();
        while (rs.next()) {
          // Each entry is a two-element array: index 0 is the member target name and index 1 its
          // display name from mgmt_targets.
          String[] infos = new String[2];
          infos[0] = rs.getString(1);
          infos[1] = rs.getString(2);
          memberInfors.add(infos);
          _logger.finest("Child info " + infos);
        }
      }
    } catch (SQLException sqe) {
      _logger.severe("Failed to get child member targets info by TargetName=" + parentTargetName + "',TargetType='" +
                     parentTargetType + "'", sqe);
      throw sqe;
    } catch (Exception e) {
      _logger.severe("An Exception occurred in  getChildMemberInfo() method! TargetName='" + parentTargetName +
                     "',TargetType='" + parentTargetType + "'", e);
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return memberInfors;
  }

  /**
   * Get latest metric value
   * 
   * @param targetName String
   * @param targetType String
   * @param metricGroupName String
   * @param metricColumnName String
   * @return Double metricValue
   * @throws SQLException exception when get connection
   */
  public double getLatestMetricValue(String targetName, String targetType, String metricGroupName,
                                     String metricColumnName) throws SQLException {
    // Passing a null key selects the unkeyed query, so the result and the zero-on-no-rows
    // behaviour are the same as for the keyed method.
    return getLatestMetricKeyValue(targetName, targetType, null, metricGroupName, metricColumnName);
  }

  /**
   * Get latest metric key value
   * 
   * @param targetName String
   * @param targetType String
   * @param metricKey String
   * @param metricGroupName String
   * @param metricColumnName String
   * @return metricValue double
   * @throws SQLException exception when get connection
   */
  public double getLatestMetricKeyValue(String targetName, String targetType, String metricKey,
                                        String metricGroupName, String metricColumnName) throws SQLException {
    double metricValue = 0;
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try {
      // Key presence selects the SQL. Bind 5 exists only in the keyed statement, so it is set only
      // in that branch; setting it before binds 1 to 4 works because JDBC binds by index.
      if (metricKey == null) {
        stmt = getConnection().prepareStatement(GET_METRIC_LATEST_VALUE);
      } else {
        stmt = getConnection().prepareStatement(GET_METRIC_LATEST_KEY_VALUE);
        stmt.setString(5, metricKey);
      }
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, metricGroupName);
      stmt.setString(4, metricColumnName);
      rs = stmt.executeQuery();
      if (rs != null) {
        // The loop keeps the last row's value: rows 12.5 then 40.0 return 40.0. With no rows the
        // result stays 0, which a caller cannot tell apart from a real zero reading.
        while (rs.next()) {
          metricValue = rs.getDouble(1);
          _logger.finest("Metric value " + metricValue);
        }
      }
    } catch (SQLException sqe) {
      _logger.severe("Failed to get child member targets info by TargetName=" + targetName +
                     "',TargetType='" + targetType + "', metricKey='" + metricKey + "', metricGroupName='" +
                     metricGroupName + "',metricColumnName='" + metricColumnName, sqe);
      throw sqe;
    } catch (Exception e) {
      _logger.severe("An Exception occurred in getChildMemberNames() method! TargetName='" + targetName +
                     "',TargetType='" + targetType + "', metricKey='" + metricKey + "', metricGroupName='" +
                     metricGroupName + "',metricColumnName='" + metricColumnName, e);
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return metricValue;
  }

  /**
   * Get total allocated dom0 memory value of the virtual platforms under the target
   * 
   * @param targetName String
   * @param targetType String
   * @return totalDom0Value
   * @throws SQLException in case of any exception occurred
   */
  public double getTotalDom0MemoryValue(String targetName, String targetType) throws SQLException {
    double totalDom0Value = 0;
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try {
      stmt = getConnection().prepareStatement(GET_TOTAL_DOM0_MEMORY_VALUE);
      // Type goes to bind 1 and name to bind 2, matching the order of the constant's placeholders.
      stmt.setString(1, targetType);
      stmt.setString(2, targetName);
      rs = stmt.executeQuery();
      if (rs != null) {
        // The SUM query returns one row. When there are no platform members, the NULL sum is read
        // by getDouble as 0.
        while (rs.next()) {
          totalDom0Value = rs.getDouble(1);
          _logger.finest("Total Dom0 memory value " + totalDom0Value);
        }
      }
    } catch (SQLException sqe) {
      _logger.severe("Failed to while get total dom0 memory by TargetName=" + targetName +
                     "',TargetType='" + targetType, sqe);
      throw sqe;
    } catch (Exception e) {
      _logger.severe("An Exception occurred while get total dom0 memory by TargetName='" + targetName +
                     "',TargetType='" + targetType, e);
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return totalDom0Value;
  }

  /**
   * Get Total server cpu cores.
   * 
   * @param siteTargetName String
   * @return totalCpuCores int
   * @throws SQLException exception when get connection
   */
  public int getSiteTotalServerCpuCoresValue(String siteTargetName) throws SQLException {
    int totalCpuCores = 0;
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try {
      // The site name is the only bind. The result is a single SUM row, so the loop runs once and
      // no members gives 0.
      stmt = getConnection().prepareStatement(GET_TOTAL_CPU_CORES_OF_SITE);
      stmt.setString(1, siteTargetName);
      rs = stmt.executeQuery();
      if (rs != null) {
        while (rs.next()) {
          totalCpuCores = rs.getInt(1);
          _logger.finest("Total Server Cpu cores value " + totalCpuCores);
        }
      }
    } catch (SQLException sqe) {
      _logger.severe("Failed to while get total server cpu cores by Site TargetName=" +
                     siteTargetName, sqe);
      throw sqe;
    } catch (Exception e) {
      _logger.severe("An Exception occurred while get total server cpu cores by Site TargetName='" +
                     siteTargetName, e);
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return totalCpuCores;
  }

  /**
   * Get member target names of the parent target
   * 
   * @param parentTargetName String
   * @param parentTargetType String
   * @return List&lt;String&gt; res
   * @throws SQLException exception when get connection
   */
  public List<String> getChildMemberNames(String parentTargetName, String parentTargetType) throws SQLException {
    List<String> members = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;

    // Unlike getTargetGenInfo, this query is bound with the parent type first and the parent name
    // second.
    String query = ViHomeQueryManager.getChildMembersQuery();

    try {
      stmt = getConnection().prepareStatement(query);

      // e.g "oracle_emrep"
      stmt.setString(1, parentTargetType);

      stmt.setString(2, parentTargetName);

      rs = stmt.executeQuery();

      // Null only if executeQuery returned null; otherwise the list holds one member name per row,
      // in result order.
      if (rs != null) {
        members = new ArrayList<String>();

        String targetName = null;

        while (rs.next()) {
          targetName = rs.getString(1);
          members.add(targetName);
        }
      }
    } catch (SQLException sqe) {
      // Rethrown as is, with no log entry from this method.
      throw sqe;
    } catch (Exception e) {
      _logger.severe("An Exception occurred in getChildMemberNames() method! TargetName='" + parentTargetName +
                     "',TargetType='" + parentTargetType + "'", e);
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return members;
  }

  /**
   * Get virtual platform general information by virtual platform name.
   * 
   * @param virtualPlatformName String
   * @return VirtualPlatformGeneralInfo
   * @throws SQLException exception when get connection
   */
  public VirtualPlatformGeneralInfo getVirtualPlatformGenInfo(String virtualPlatformName) throws SQLException {
    VirtualPlatformGeneralInfo genInfo = null;
    // Anonymous PL/SQL block with one IN parameter (the platform name) and three OUT parameters,
    // read back after execute as site, cluster and physical server names.
    String query = "begin vi_monitor.virt_platform_assoc_info(?,?,?,?); end;";

    CallableStatement cstmt = null;

    try {
      cstmt = getConnection().prepareCall(query);
      cstmt.setString(1, virtualPlatformName);
      // Out parameters must be registered before execute, or the getString calls after it cannot
      // read them.
      cstmt.registerOutParameter(2, Types.VARCHAR);
      cstmt.registerOutParameter(3, Types.VARCHAR);
      cstmt.registerOutParameter(4, Types.VARCHAR);
      cstmt.execute();
      // Created only after execute succeeds, so a SQL failure leaves nothing half-filled for the
      // caller.
      genInfo = new VirtualPlatformGeneralInfo();

      // siteName
      genInfo.setSiteName(cstmt.getString(2));

      // clusterName
      genInfo.setClusterName(cstmt.getString(3));

      // Host/Physical Server name
      genInfo.setPhysicalServerName(cstmt.getString(4));
    } catch (SQLException sqe) {
      throw sqe;
    } catch (Exception e) {
      _logger.severe("An Exception occurred in getVirtualPlatformGenInfo() method! TargetName='" +
                     virtualPlatformName + "'", e);
    } finally {
      // Only the callable statement needs closing; the call produces no result set.
      JDBCUtil.close(cstmt);
    }
    return genInfo;
  }

  /**
   * This method will return total number of vCPU allocated on Virtual Platform.
   * 
   * @param virtualPlatformGUID String
   * @return totalVCPUs int
   * @throws SQLException exception when get connection
   */
  public int getVirtualPlatformTotalVCPUs(String virtualPlatformGUID) throws SQLException {
    int totalVCPUs = 0;
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try {
      Connection conn = getConnection();
      // Binds the platform GUID and the fixed member type oracle_si_virtual_server. Example:
      // member servers allocated 2, 4 and 2 CPUs give 8; with no members the NULL sum reads as 0.
      stmt = conn.prepareStatement(GET_VIRTUAL_PLATFORM_TOTAL_VCPUS);
      stmt.setString(1, virtualPlatformGUID);
      stmt.setString(2, "oracle_si_virtual_server");
      rs = stmt.executeQuery();
      if (rs.next()) {
        totalVCPUs = rs.getInt(1);
      }
    } catch (SQLException sqe) {
      _logger.severe("Failed to get total VCPUs by Virtual Platform GUID '" +
                     virtualPlatformGUID, sqe);
      throw sqe;
    } catch (Exception e) {
      _logger.severe("An Exception occurred in getVirtualPlatformTotalVCPUs() by Virtual Platform GUID '" +
                     virtualPlatformGUID, e);
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return totalVCPUs;
  }

  /**
   * Get physical server general information. With Nimbula monitoring the
   * associated cluster and site are fetched as well.
   * 
   * @param physicalServerName String
   * @param nimbulaMonitoring boolean
   * @return ServerGeneralInfo
   * @throws SQLException exception when get connection
   */
  public ServerGeneralInfo getPhysicalServerGenInfo(String physicalServerName, boolean nimbulaMonitoring) throws SQLException {
    ServerGeneralInfo genInfo = null;
    String query = null;
    ResultSet rs1 = null;
    PreparedStatement stmt1 = null;
    ResultSet rs2 = null;
    PreparedStatement stmt2 = null;
    try {
      // With the flag set, the info starts from the cluster and site lookup; otherwise it is
      // blank. On both paths the virtual platform name is set to the physical server's own name.
      if (nimbulaMonitoring) {
        genInfo = getNimbulaPhysicalServerGenInfo(physicalServerName);
        genInfo.setVirtPlatformName(physicalServerName);
      } else {
        genInfo = new ServerGeneralInfo();
        genInfo.setVirtPlatformName(physicalServerName);
      }
      // Model name and CPU frequency come from the first row of the basic info query and are added
      // on both branches.
      query = ViHomeQueryManager.getPServerBasicaInfoQuery();
      stmt1 = getConnection().prepareStatement(query);
      stmt1.setString(1, physicalServerName);
      rs1 = stmt1.executeQuery();
      if (rs1 != null && rs1.next()) {
        genInfo.setModelName(rs1.getString(1));
        genInfo.setCpuFrequency(rs1.getDouble(2));
      }
    } catch (SQLException sqe) {
      _logger.severe("Failed to get Physical Server '" + physicalServerName +
                     "' General info", sqe);
      throw sqe;
    } catch (Exception e) {
      _logger.severe("An Exception occurred in getPhysicalServerGenInfo() method! TargetName='" + physicalServerName +
                     "'", e);
    } finally {
      JDBCUtil.close(stmt1, rs1);
      JDBCUtil.close(stmt2, rs2);
    }
    return genInfo;
  }

  /**
   * Asks EntityManager for the target's associations named by HOST_VS_ASSOCIATION_DEPLOYS. The
   * loop overwrites on each pass, so the last association's destination name wins, and null comes
   * back when there are none. No statement is opened here, and exceptions propagate without
   * logging.
   */
  public String getHostNameForVS(String targetType, String targetName) throws SQLException, EntityException {
    String hostName = null;
    EntityManager em = EntityManager.instance();
    ManageableEntity me = new ManageableEntity(targetType, targetName);
    Connection conn = getConnection();
    List<AssocInstance> assocs = em.getAssociations(conn, me, HOST_VS_ASSOCIATION_DEPLOYS);
    if (assocs != null && assocs.size() != 0) {
      for (AssocInstance assoc : assocs) {
        hostName = assoc.getDestination().getName();
      }
    }
    return hostName;
  }

  /**
   * Get Virtual Server general information
   * 
   * @param virtualServerTargetName String
   * @param nimbulaMonitoring boolean
   * @return VirtualServerGeneralInfo
   * @throws SQLException
   */
  public VirtualServerGeneralInfo getVirtualServerGenInfo(String virtualServerTargetName,
                                                          boolean nimbulaMonitoring) throws SQLException {
    VirtualServerGeneralInfo genInfo = null;
    String query = null;
    ResultSet rs1 = null;
    PreparedStatement stmt1 = null;
    ResultSet rs2 = null;
    PreparedStatement stmt2 = null;
    try {
      // The flag decides which lookup runs. The monitored path also fills cluster, site and
      // orchestration names, while the direct path fills only platform and physical server.
      if (nimbulaMonitoring) {
        genInfo = getNimbulaVirtualServerGenInfo(virtualServerTargetName);
      } else {
        genInfo = getDirectVirtualServerGenInfo(virtualServerTargetName);
      }
    } catch (SQLException sqe) {
      _logger.severe("Failed to get Virtual Server '" + virtualServerTargetName +
                     "' General info", sqe);
      throw sqe;
    } catch (Exception e) {
      _logger.severe("An Exception occurred in getVirtualServerGenInfo() method! TargetName='" + virtualServerTargetName +
                     "'", e);
    } finally {
      JDBCUtil.close(stmt1, rs1);
      JDBCUtil.close(stmt2, rs2);
    }
    return genInfo;
  }

  /**
   * Nimbula monitoring case, get physical server general info
   * 
   * @param serverTargetName String
   * @return ServerGeneralInfo
   * @throws SQLException
   */
  public ServerGeneralInfo getNimbulaPhysicalServerGenInfo(String serverTargetName) throws SQLException {
    ServerGeneralInfo genInfo = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      stmt =
          getConnection().prepareStatement(GET_ASSOC_TARGET_INFO);
      // Fixed member type oracle_si_server, so the rows list every aggregate that holds this
      // server, one row per aggregate.
      stmt.setString(1, "oracle_si_server");
      stmt.setString(2, serverTargetName);
      rs = stmt.executeQuery();
      if (rs != null) {
        String type = null;
        genInfo = new ServerGeneralInfo();
        // Rows are sorted by aggregate type, and types other than cluster and site are ignored. If
        // the server sits in several clusters, the last row wins; no rows gives an info with no
        // names set.
        while (rs.next()) {
          type = rs.getString(1);
          if (type.equals("oracle_nimbula_cluster"))
            genInfo.setClusterName(rs.getString(2));
          else if (type.equals("oracle_nimbula_site"))
            genInfo.setSiteName(rs.getString(2));
        }
      }
    } catch (SQLException sqe) {
      _logger.severe("Failed to get Physical Server '" + serverTargetName +
                     "' associated info", sqe);
      throw sqe;
    } catch (Exception e) {
      _logger.severe("An Exception occurred in getNimbylaPhysicalServerGenInfo() method! TargetName='" +
                     serverTargetName + "'", e);
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return genInfo;
  }

  /**
   * To get nimbula virtual server general information
   * 
   * @param serverTargetName String
   * @return VirtualServerGeneralInfo
   * @throws SQLException
   */
  public VirtualServerGeneralInfo getNimbulaVirtualServerGenInfo(String serverTargetName) throws SQLException {
    VirtualServerGeneralInfo genInfo = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      stmt =
          getConnection().prepareStatement(GET_ASSOC_TARGET_INFO);
      // Same reverse lookup for a virtual server, with the member type fixed to
      // oracle_si_virtual_server.
      stmt.setString(1, "oracle_si_virtual_server");
      stmt.setString(2, serverTargetName);
      rs = stmt.executeQuery();
      if (rs != null) {
        String type = null;
        genInfo = new VirtualServerGeneralInfo();
        // Five aggregate types are recognised, each filling one field; any other type is ignored,
        // and repeated types keep the last row's name.
        while (rs.next()) {
          type = rs.getString(1);
          if (type.equals("oracle_si_virtual_platform"))
            genInfo.setVirtPlatformName(rs.getString(2));
          else if (type.equals("oracle_si_server"))
            genInfo.setPhysicalServerName(rs.getString(2));
          else if (type.equals("oracle_nimbula_cluster"))
            genInfo.setClusterName(rs.getString(2));
          else if (type.equals("oracle_nimbula_site"))
            genInfo.setSiteName(rs.getString(2));
          else if (type.equals("oracle_nimbula_orchestration"))
            genInfo.setOrchestrationName(rs.getString(2));
        }
      }
    } catch (SQLException sqe) {
      _logger.severe("Failed to get Virtual Server '" + serverTargetName +
                     "' associated info", sqe);
      throw sqe;
    } catch (Exception e) {
      _logger.severe("An Exception occurred in getNimbulaVirtualServerGenInfo() method! TargetName='" +
                     serverTargetName + "'", e);
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return genInfo;
  }

  /**
   * To get Non Nimbula virtual server general information
   * 
   * @param serverTargetName String
   * @return VirtualServerGeneralInfo
   * @throws SQLException
   */
  public VirtualServerGeneralInfo getDirectVirtualServerGenInfo(String serverTargetName) throws SQLException {
    VirtualServerGeneralInfo genInfo = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      stmt =
          getConnection().prepareStatement(GET_ASSOC_TARGET_INFO);
      // Same query as the monitored variant, but only platform and physical server rows are used;
      // cluster and site rows are ignored even when present.
      stmt.setString(1, "oracle_si_virtual_server");
      stmt.setString(2, serverTargetName);
      rs = stmt.executeQuery();
      if (rs != null) {
        String type = null;
        genInfo = new VirtualServerGeneralInfo();
        while (rs.next()) {
          type = rs.getString(1);
          if (type.equals("oracle_si_virtual_platform"))
            genInfo.setVirtPlatformName(rs.getString(2));
          else if (type.equals("oracle_si_server"))
            genInfo.setPhysicalServerName(rs.getString(2));
        }
      }
    } catch (SQLException sqe) {
      _logger.severe("Failed to get Virtual Server '" + serverTargetName +
                     "' associated info", sqe);
      throw sqe;
    } catch (Exception e) {
      _logger.severe("An Exception occurred in getDirectVirtualServerGenInfo() method! TargetName='" +
                     serverTargetName + "'", e);
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return genInfo;
  }

  /**
   * Non-Nimbula Monitoring case, get physical server configuration info
   * 
   * @param physicalServerTargetName String
   * @return ServerConfigInfo
   * @throws SQLException
   */
  public ServerConfigInfo getDirectPhysicalServerConfigInfo(String physicalServerTargetName) throws SQLException {
    ServerConfigInfo configInfo = null;
    String query = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try {
      // Columns by position: cores, sockets, cores per socket, threads per core, memory, local
      // disk, enabled cores and vendor. Each row overwrites the last, and no rows leaves an object
      // with default values.
      query = ViHomeQueryManager.getPServerTargetConfigQuery();
      stmt = getConnection().prepareStatement(query);
      stmt.setString(1, physicalServerTargetName);
      rs = stmt.executeQuery();
      if (rs != null) {
        configInfo = new ServerConfigInfo();
        while (rs.next()) {
          configInfo.setNumOfCores(rs.getInt(1));
          configInfo.setNumOfSocks(rs.getInt(2));
          configInfo.setNumCoresPerSock(rs.getInt(3));
          configInfo.setNumThreadsPerCore(rs.getInt(4));
          configInfo.setTotalMemory(rs.getDouble(5));
          configInfo.setLocalDiskSize(rs.getDouble(6));
          configInfo.setEnabledCPUCores(rs.getInt(7));
          configInfo.setVendorName(rs.getString(8));
        }
      }
    } catch (SQLException sqe) {
      throw sqe;
    } catch (Exception e) {
      _logger.severe("An Exception occurred in getDirectPhysicalServerConfigInfo() method! TargetName='" +
                     physicalServerTargetName + "'", e);
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return configInfo;
  }

  /**
   * Nimbula monitoring case, get physical server configuration info
   * 
   * @param physicalServerTargetName String
   * @return ServerConfigInfo
   * @throws SQLException
   */
  public ServerConfigInfo getNimbulaPhysicalServerConfigInfo(String physicalServerTargetName) throws SQLException {
    ServerConfigInfo configInfo = null;
    String query = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try {
      // This query shares the first seven columns with the direct one, but column 8 is read as the
      // number of nodes instead of the vendor name, so the two queries are not interchangeable.
      query = ViHomeQueryManager.getPServerTargetConfigQueryForNM();
      stmt = getConnection().prepareStatement(query);
      stmt.setString(1, physicalServerTargetName);
      rs = stmt.executeQuery();
      if (rs != null) {
        configInfo = new ServerConfigInfo();
        while (rs.next()) {
          configInfo.setNumOfCores(rs.getInt(1));
          configInfo.setNumOfSocks(rs.getInt(2));
          configInfo.setNumCoresPerSock(rs.getInt(3));
          configInfo.setNumThreadsPerCore(rs.getInt(4));
          configInfo.setTotalMemory(rs.getDouble(5));
          configInfo.setLocalDiskSize(rs.getDouble(6));
          configInfo.setEnabledCPUCores(rs.getInt(7));
          configInfo.setNumOfNodes(rs.getInt(8));
        }
      }
    } catch (SQLException sqe) {
      throw sqe;
    } catch (Exception e) {
      _logger.severe("An Exception occurred in getNimbulaPhysicalServerConfigInfo() method! TargetName='" +
                     physicalServerTargetName + "'", e);
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return configInfo;
  }

  /**
   * Get virtual server configuration by virtual server target name
   * 
   * @param virtualServerTargetName String
   * @return VirtualServerConfigInfo configInfo.
   * @throws SQLException
   */
  public VirtualServerConfigInfo getVirtualServerConfigInfo(String virtualServerTargetName) throws SQLException {
    VirtualServerConfigInfo configInfo = null;
    String query = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try {
      // Columns by position: allocated CPUs, memory, shape, label, quota, VNC URL, DNS zone and IP
      // address; the last row wins.
      query = ViHomeQueryManager.getVServerTargetConfigQuery();
      stmt = getConnection().prepareStatement(query);
      stmt.setString(1, virtualServerTargetName);
      rs = stmt.executeQuery();
      if (rs != null) {
        configInfo = new VirtualServerConfigInfo();
        while (rs.next()) {
          configInfo.setAllocatedCPUs(rs.getDouble(1));
          configInfo.setAllocatedMemeroy(rs.getDouble(2));
          configInfo.setShape(rs.getString(3));
          configInfo.setLabel(rs.getString(4));
          configInfo.setQuota(rs.getString(5));
          configInfo.setVncUrl(rs.getString(6));
          configInfo.setDnsZone(rs.getString(7));
          configInfo.setIpAddress(rs.getString(8));
        }
      }
    } catch (SQLException sqe) {
      throw sqe;
    } catch (Exception e) {
      _logger.severe("An Exception occurred in getVirtualServerConfigInfo() method! TargetName='" +
                     virtualServerTargetName + "'", e);
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return configInfo;
  }

  /**
   * Get Nimbula Virtual Server Storage Info
   * 
   * @param virtualServerTargetName String
   * @return List&lt;VMStorageVolume&gt; storageVolumes.
   * @throws SQLException exception.
   */
  public List<VMStorageVolume> getNimbulaVirtualServerStorageInfo(String virtualServerTargetName) throws SQLException {
    List<VMStorageVolume> storageVolumes = null;
    String query = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try {
      query = ViHomeQueryManager.getVServerTargeStorageQuery();
      stmt = getConnection().prepareStatement(query);
      stmt.setString(1, virtualServerTargetName);
      rs = stmt.executeQuery();
      if (rs != null) {
        storageVolumes = new ArrayList<VMStorageVolume>();
        while (rs.next()) {
          VMStorageVolume volume = new VMStorageVolume();
          volume.setVolumeName(rs.getString(1));
          volume.setStatus(rs.getString(2));
          // Treats the column as bytes and converts it to whole GB by long integer division. For
          // example, 1073741824 gives 1, 1610612736 also gives 1, and anything under 1073741824
          // gives 0. The int product 1024*1024*1024 equals 1073741824, which fits in an int.
          volume.setSizeInGB(rs.getLong(3) / (1024 * 1024 * 1024));
          storageVolumes.add(volume);
        }
      }
    } catch (SQLException sqe) {
      throw sqe;
    } catch (Exception e) {
      _logger.severe("An Exception occurred while get Virtual Server Storage info by TargetName='" +
                     virtualServerTargetName + "'", e);
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return storageVolumes;
  }

  /**
   * Get Nimbula Virtual Server Network Info
   * 
   * @param virtualServerTargetName String
   * @return List&lt;VMNetwork&gt; networks
   * @throws SQLException exception.
   */
  public List<VMNetwork> getNimbulaVirtualServerNetworkInfo(String virtualServerTargetName) throws SQLException {
    List<VMNetwork> networks = null;
    String query = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try {
      query = ViHomeQueryManager.getVServerTargeNetworkQuery();
      stmt = getConnection().prepareStatement(query);
      stmt.setString(1, virtualServerTargetName);
      rs = stmt.executeQuery();
      if (rs != null) {
        networks = new ArrayList<VMNetwork>();
        while (rs.next()) {
          // One VMNetwork per row, filled from seven columns in order.
          VMNetwork net = new VMNetwork();
          net.setInterfaceName(rs.getString(1));
          net.setMacAddress(rs.getString(2));
          net.setVirtualEthernet(rs.getString(3));
          net.setDnsServer(rs.getString(4));
          net.setSecurityList(rs.getString(5));
          net.setNatServer(rs.getString(6));
          net.setNatIp(rs.getString(7));
          networks.add(net);
        }
      }
    } catch (SQLException sqe) {
      throw sqe;
    } catch (Exception e) {
      _logger.severe("An Exception occurred while get Virtual Server Network info by TargetName='" +
                     virtualServerTargetName + "'", e);
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return networks;
  }

  /**
   * Get Nimbula Virtual Server vcables information.
   * 
   * @param virtualServerTargetName String
   * @return List&lt;VMCable&gt; cable
   * @throws SQLException exception.
   */
  public List<VMCable> getNimbulaVirtualServerVCableInfo(String virtualServerTargetName) throws SQLException {
    List<VMCable> cable = null;
    String query = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try {
      query = ViHomeQueryManager.getVServerTargeVCableQuery();
      stmt = getConnection().prepareStatement(query);
      stmt.setString(1, virtualServerTargetName);
      rs = stmt.executeQuery();
      if (rs != null) {
        cable = new ArrayList<VMCable>();
        while (rs.next()) {
          VMCable cab = new VMCable();
          cab.setId(rs.getString(1));
          cab.setType(rs.getString(2));
          cab.setIpAddress(rs.getString(3));
          cab.setHostname(rs.getString(4));
          cab.setNetmask(rs.getString(5));
          cab.setMacAddresses(rs.getString(6));
          cab.setVethernet(rs.getString(7));
          cab.setVnet(rs.getString(8));
          cab.setVnetreservation(rs.getString(9));
          // The VLAN ID is read with getInt, so a SQL NULL becomes 0.
          cab.setVlanID(rs.getInt(10));
          cable.add(cab);
        }
      }
    } catch (SQLException sqe) {
      throw sqe;
    } catch (Exception e) {
      _logger.severe("An Exception occurred while get Virtual Cables info by TargetName='" +
                     virtualServerTargetName + "'", e);
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return cable;
  }

  /**
   * Get monitoring agent for cluster target
   * 
   * @param clusterName String
   * @return monitoringAgent String
   * @throws SQLException exception when get connection
   */
  public String getMonitoringAgent(String clusterName) throws SQLException {
    String monitoringAgent = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;
    // Same SQL as the cluster branch of getTargetGenInfo, bound with the cluster name only; the
    // first row is used, and null is returned when there is none.
    String MONI_AGENT_SQL = ViHomeQueryManager.getMonitoringAgent();

    try {
      Connection conn = getConnection();
      stmt = conn.prepareStatement(MONI_AGENT_SQL);
      stmt.setString(1, clusterName);
      rs = stmt.executeQuery();
      if (rs.next()) {
        monitoringAgent = rs.getString(1);
      }
    } catch (SQLException sqe) {
      _logger.severe("Failed to get the monitoring agent ! TargetName='" + clusterName, sqe);
      throw sqe;
    } catch (Exception e) {
      _logger.severe("An Exception occurred in getMonitoringAgent() ! TargetName='" +
                     clusterName, e);
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return monitoringAgent;
  }

  /**
   * To get all quotas of the Nimbula Site
   * 
   * @param targetName String
   * @param targetType String
   * @return List&lt;Quota&gt; quotasForRoot
   * @throws ViServiceException exception
   * @throws Exception Nimbula credential retrieve exception
   */
  public static List<Quota> getAllQuotas(String targetName, String targetType) throws ViServiceException,
                                                                                     Exception {
    // Static, so it uses no data store instance. The steps run in a fixed order: credential,
    // connection, context, then QuotaManager, and each later step needs the earlier ones. The
    // initial empty list is returned only if listQuotas is never reached, which cannot happen
    // without an exception.
    List<Quota> quotasForRoot = new ArrayList<Quota>();
    ViCredential credential = null;
    Connection conn;
    try {
      // Credentials come from the target connection pool through ViServiceUtil. A failure is
      // logged and rethrown before any connection is taken.
      credential =
          ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName,
                                                               targetType);
    } catch (Exception e) {
      _logger.severe("Cannot get Nimbula credentials from target connection pool.", e);
      throw e;
    }
    /*
     * Get DB Connection for VirtualizationContext
     */
    try {
      // Takes its connection from ViMonitorUtil instead of the execution context; the
      // VirtualizationContext built below receives it.
      conn = ViMonitorUtil.getConnection();
    } catch (SQLException e) {
      _logger.severe("Error while fetching connection", e);
      throw e;
    }
    /*
     * Create the target for the Nimbula site
     */
    EMTarget nimbulaTarget = new EMTarget(targetName, targetType);
    /*
     * create the VirtualizationContex
     */
    VirtualizationContext context = new VirtualizationContext(conn, nimbulaTarget, credential);

    /*
     * Get the QuotaManager from the factory.
     */
    TenancyManagerFactory factory = TenancyManagerFactory.getInstance();
    // A ViServiceException from getQuotaManager or listQuotas reaches the caller unchanged, with
    // no logging here.
    QuotaManager quotaManager = null;
    try {
      quotaManager = factory.getQuotaManager();
      /*
       * This lists the set of quotas at the root level
       */
      quotasForRoot = quotaManager.listQuotas(context, "/");
    } catch (ViServiceException e) {
      throw e;
    }
    return quotasForRoot;
  }

  /**
   * Get Total VCPUs for Nimbula Site
   * 
   * @param targetName
   * @param targetType
   * @return total vCPUs of the site
   */
  public double getTotalVCPUSForNimbulaSite(String targetName, String targetType) throws SQLException {
    // cpuProvisioningRatio starts at 1 but is replaced on every row, so that start value never
    // enters the sum.
    long totalPhysicalCPUThreads = 0;
    double cpuProvisioningRatio = 1L;
    double totalvCPUs = 0;

    String query = ViHomeQueryManager.getTotalVCPUSQuery();

    ResultSet rs = null;
    PreparedStatement stmt = null;

    // Only SQLException is caught, so runtime failures reach the caller instead of being swallowed
    // as in the older methods.
    try {
      Connection conn = getConnection();
      stmt = conn.prepareStatement(query);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();

      // Each row adds ratio times thread count. Example: rows (32, 2.0) and (16, 1.5) give 64 + 24
      // = 88.0. A NULL ratio reads as 0 and drops that row's threads.
      while (rs.next()) {
        totalPhysicalCPUThreads = rs.getLong(1);
        cpuProvisioningRatio = rs.getDouble(2);
        totalvCPUs += (cpuProvisioningRatio * totalPhysicalCPUThreads);
      }

    } catch (SQLException se) {
      _logger.severe("SQL Exception while retrieving Total vCPUs for Nimbula Site " +
                     targetName, se);
      throw se;
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return totalvCPUs;
  }

  /**
   * Get total memory for Nimbula Site
   * 
   * @param targetName
   * @param targetType
   * @return total memory of the site
   */
  public double getTotalMemoryForNimbulaSite(String targetName, String targetType) throws Exception {
    double totalMemory = 0;

    String query = ViHomeQueryManager.getTotalMemoryQuery();

    ResultSet rs = null;
    PreparedStatement stmt = null;

    try {
      Connection conn = getConnection();
      stmt = conn.prepareStatement(query);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();

      // Every row is added, unlike the storage pool method, which reads only the first row.
      while (rs.next()) {
        totalMemory += rs.getDouble(1);
      }

    } catch (SQLException se) {
      _logger.severe("SQL Exception while retrieving Total Memory for Nimbula Site " +
                     targetName, se);
      throw se;
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return totalMemory;
  }

  /**
   * Get StoragePool size for Nimbula Site
   * 
   * @param targetName
   * @param targetType
   * @return storage pool size of the site
   */
  public double getStoragePoolSizeForNimbulaSite(String targetName, String targetType) throws Exception {
    double storagePoolSize = 0;

    String query = ViHomeQueryManager.getStoragePoolSizeQuery();

    ResultSet rs = null;
    PreparedStatement stmt = null;

    try {
      Connection conn = getConnection();
      stmt = conn.prepareStatement(query);

      stmt.setString(1, targetName);
      stmt.setString(2, targetType);

      rs = stmt.executeQuery();
      // Only the first row is read; adding it to zero is the same as assigning it.
      if (rs.next()) {
        storagePoolSize += rs.getDouble(1);
      }

    } catch (SQLException se) {
      _logger.severe("SQL Exception while retrieving Storage Pool size for Nimbula Site " +
                     targetName, se);
      throw se;
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return storagePoolSize;
  }

  /**
   * static method to call the instance method of datastore
   * 
   * @param targetName
   * @param targetType
   * @return SiteResourcesInfo
   */
  public static SiteResourcesInfo getPhysicalResourcesForSite(String targetName,
                                                           String targetType) throws SQLException,
                                                                                     ViServiceException,
                                                                                     Exception {

    // Runs three queries on a new data store and scales the results. The vCPU total passes through
    // unchanged. Memory is divided by 1024, so 262144 gives 256.0. Storage is divided by
    // 1073741824 as a long, but the dividend is a double, so fractions survive: 1610612736 gives
    // 1.5.
    SiteResourcesInfo siteResourcesBean = null;
    ViHomeDataStore viDataStore = new ViHomeDataStore();
    // Arguments are evaluated left to right, so a failure in any of the three queries aborts
    // before the bean is built.
    siteResourcesBean =
        new SiteResourcesInfo(viDataStore.getTotalVCPUSForNimbulaSite(targetName, targetType),
                           (viDataStore.getTotalMemoryForNimbulaSite(targetName, targetType) / 1024),
                           (viDataStore.getStoragePoolSizeForNimbulaSite(targetName, targetType) / (1024l * 1024l *
                                                                                                 1024l)));
    return siteResourcesBean;
  }

  /**
   * Get latest metric string value
   * 
   * @param targetName
   * @param targetType
   * @param metricGroupName
   * @param metricColumnName
   * @return latest metric string value
   */
  public String getLatestMetricStrValue(String targetName, String targetType, String metricGroupName,
                                        String metricColumnName) throws SQLException {
    String metricValue = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try {
      // Reads the string-valued table. The loop keeps the last row's value, and null is returned
      // when there are no rows.
      stmt = getConnection().prepareStatement(GET_METRIC_STR_LATEST_VALUE);

      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, metricGroupName);
      stmt.setString(4, metricColumnName);
      rs = stmt.executeQuery();
      if (rs != null) {
        while (rs.next()) {
          metricValue = rs.getString(1);
          _logger.finest("Metric value " + metricValue);
        }
      }
    } catch (SQLException sqe) {
      _logger.severe("Failed to get child member targets info by TargetName=" + targetName +
                     "',TargetType='" + targetType + "', metricGroupName='" +
                     metricGroupName + "',metricColumnName='" + metricColumnName, sqe);
      throw sqe;
    } catch (Exception e) {
      _logger.severe("An Exception occurred in getChildMemberNames() method! TargetName='" + targetName +
                     "',TargetType='" + targetType + "', metricGroupName='" +
                     metricGroupName + "',metricColumnName='" + metricColumnName, e);
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return metricValue;
  }

}
