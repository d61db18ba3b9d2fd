/*
 * Picks which managed servers of a WebLogic domain a scale-down job step will remove, then
 * publishes the choice as job variables: totalNumberOfServers, targetServers,
 * scaleDownCountPerHost, host2OraHomeMap and, when any apply, hostsToStopNM. When DRP is enabled
 * for the SSA user and middleware pool, WlaaSDrpUtil makes the choice and MwcResourceManager
 * registers the affected hosts. Otherwise the domain's non-admin servers are grouped by host, and
 * servers already reserved by pending scale-down rows of the same parent request are dropped. One
 * retained server is set aside, and servers are taken one per pass by host, or by Exalogic rack,
 * using a comparator built from the HA and load settings. Each host's choice is written to
 * MWC_HOST_RESERVATIONS as a negative instance count, so later requests see it as pending.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.scaledown;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emas.mwc.common.model.util.DrpCommonUtil;
import oracle.sysman.emas.mwc.common.model.util.MwcResourceManager;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;
import oracle.sysman.emas.mwc.wlaas.model.util.WlaaSDrpUtil;
import oracle.sysman.emas.mwc.wlaas.model.util.WlaasUtil;

/**
 * Job step that works out the servers to scale down; shared helpers such as getConn,
 * getVariableValueAsString, setScalarData and throwException come from CommonComputeStep.
 */
public class PerformPlacementLogicStep extends CommonComputeStep
{
  public PerformPlacementLogicStep()
  {
    super();
  }

  /**
   * Returns an empty string on success; any exception from the placement run is passed to
   * throwException under one fixed message.
   */
  public Object execute(Object argArray[]) throws ProcedureException
  {
    try {
      executePlacementOperation();
    }
    catch (Exception e) {
      throwException("Error Identifying Servers", e);
    }

    return "";
  }


  private void executePlacementOperation() throws Exception
  {
    // A missing or non-numeric numberOfServers makes parseInt throw here, and execute reports it
    // as a step error.
    int numberOfServers = Integer.parseInt(getVariableValueAsString("numberOfServers"));
    writelnDebugMsgToJobLog("Scale down request for: " + numberOfServers + " servers");
    String domainTargetName = getVariableValueAsString("DOMAIN_TARGET_NAME");
    boolean isNextGenHome = WlaasUtil.isNextGenHome(getProfileVersion(domainTargetName), true);

    // DRP path: selection happens elsewhere, and this branch only reshapes the result into the
    // same output variables the non-DRP path sets.
    if (DrpCommonUtil.isDrpEnabled(getConn(), getSsaUser(), getMiddlewarePoolName())) {
      Map<String, String> server2HostMap = WlaaSDrpUtil.identifyServersForScaleDown(domainTargetName, numberOfServers);
      int totalNumberOfServers = WlaaSDrpUtil.getTotalNumberOfServers(domainTargetName);

      writelnDebugMsgToJobLog("Current size of cluster: " + totalNumberOfServers);
      writelnDebugMsgToJobLog("Number of servers to be scalled down: " + numberOfServers);
      writelnDebugMsgToJobLog("List of servers to be scalled down: {server=host}");
      writelnDebugMsgToJobLog(server2HostMap.toString());

      List<String> stopNMHostList = new ArrayList<String>();
      HashMap<String, Integer> scaleDownCountPerHost = new HashMap<String, Integer>();
      HashMap<String, String> host2OraHomeMap = new HashMap<String, String>();
      StringBuilder serverNames = new StringBuilder();

      TargetManager tgtManager = TargetManager.getInstance();
      // Each chosen server adds its host to the stop list and sets that host's count to 1, even
      // when several chosen servers share a host. Hosts can repeat in stopNMHostList, and for a
      // repeated host the last server's Oracle home GUID wins in host2OraHomeMap.
      for (Map.Entry<String, String> entry : server2HostMap.entrySet()) {
        String server = entry.getKey();
        String host = entry.getValue();

        if (serverNames.length() == 0) {
          serverNames.append(server);
        } else {
          serverNames.append("," + server);
        }

        stopNMHostList.add(host);
        scaleDownCountPerHost.put(host, new Integer(1));

        // The Oracle home lookup uses the WebLogicHome property of each chosen server's own target
        // instance.
        TargetInstance ti = tgtManager.getTargetInstance(server, "weblogic_j2eeserver");
        String mwLoc = ti.getProperty("WebLogicHome");
        host2OraHomeMap.put(host, getOraHomeGuid(host, mwLoc, isNextGenHome));
      }

      setScalarData("totalNumberOfServers", String.valueOf(totalNumberOfServers));

      if (stopNMHostList.size() != 0) {
        setListData("hostsToStopNM", stopNMHostList);
      }

      setScalarData("targetServers", serverNames.toString());
      setScalarData("scaleDownCountPerHost", object2String(scaleDownCountPerHost));
      setScalarData("host2OraHomeMap", object2String(host2OraHomeMap));

      List<String> hosts = new ArrayList<String>();
      // The registered host list comes from the count map's keys, so each host appears once even
      // if it appeared twice in stopNMHostList.
      hosts.addAll(scaleDownCountPerHost.keySet());

      MwcResourceManager mwcResourceManager = new MwcResourceManager(getExecutionContext(), getExecData());
      mwcResourceManager.regDrpTargetsForScaleDown(hosts);
    } else {
      // Keeps the read of pending reservations, the selection and the reservation inserts under
      // one lock. Another execution in this JVM that takes the same lock cannot read the
      // reservation table between this run's read and its inserts.
      synchronized ("LOCK_THREAD") {

        int clusterSize = 0;

        // Automatically cleanup service requests if parent request has failed
        cleanUpFailedRequests();

        // Only weblogic_j2eeserver members that are not the admin server count toward clusterSize
        // and are placed into the host and server maps.
        List<ExtendedTarget> domainMembers = getDomainMembers(domainTargetName);
        Map<String, List<String>> host2ServersMap = new HashMap<String, List<String>>();
        Map<String, String> server2HostMap = new HashMap<String, String>();
        Map<String, String> host2OraHomeMap = new HashMap<String, String>();
        int totalNumberOfServers = 0;

        String mwLoc = null;
        for (ExtendedTarget member : domainMembers) {
          if ("weblogic_j2eeserver".equals(member.getType()) && !isAdminServer(member.getName())) {
            clusterSize++;
            String host = member.getHost();
            String name = member.getName();

            // mwLoc is read once, from the first qualifying member, and that value is reused for
            // the Oracle home lookup of every host.
            if (isNullOrEmpty(mwLoc)) {
              mwLoc = getMsTargetProperty(member.getName(), "WebLogicHome");
            }

            if (!host2ServersMap.containsKey(host))
              host2ServersMap.put(host, new ArrayList<String>());

            host2ServersMap.get(host).add(name);
            server2HostMap.put(name, host);

            // Only the first server seen on a host triggers getOraHomeGuid for that host.
            if (!host2OraHomeMap.containsKey(host)) {
              host2OraHomeMap.put(host, getOraHomeGuid(host, mwLoc, isNextGenHome));
            }
            totalNumberOfServers++;
          }
        }

        writelnDebugMsgToJobLog("Current size of cluster: " + clusterSize);
        writelnDebugMsgToJobLog("Getting pending Scaledown requests");
        Map<String, List<String>> host2PendingServers;
        host2PendingServers = getPendingManagedServersForScaleDown();
        int pendingServersCount = 0;
        //iterate through MAP and remove managed servers from List
        if (host2PendingServers != null && !host2PendingServers.isEmpty()) {

          for (String host : host2PendingServers.keySet()) {
            List<String> pendingServers = host2PendingServers.get(host);
            if (pendingServers != null && !pendingServers.isEmpty()) {
              for (String server : pendingServers) {
                List<String> servers = host2ServersMap.get(host);
                if (servers != null && !servers.isEmpty()) {
                  String pendingServerPath = null;
                  for (String serverPath : servers) {
                    //value in host map is pointing to full server name
                    String extractedServerName = serverPath.substring(serverPath.lastIndexOf('/') + 1);
                    if (extractedServerName.equals(server)) {
                      pendingServerPath = serverPath; // remember the path and stop once the matching server is found
                      break;
                    }
                  }
                  // If no path matched, pendingServerPath stays null and both removals leave the
                  // lists unchanged.
                  servers.remove(pendingServerPath); //remove the server path from the group

                  //remove it from the secondary map
                  server2HostMap.remove(pendingServerPath);
                }
                writelnDebugMsgToJobLog(server + "is already considered for scale down by previous requests. Hence removing from current List.");
                // Every pending name is counted, whether or not a matching server was found on
                // that host in this domain.
                pendingServersCount++;
              }
            }
          }

        }
        else {
          writelnDebugMsgToJobLog("There are no pending Scaledown requests. Proceeding with current request.");
        }
        setScalarData("totalNumberOfServers", String.valueOf(totalNumberOfServers));

        // Same as numberOfServers >= clusterSize - pendingServersCount. With 5 servers and 2
        // pending, a request for 3 leaves none and is rejected, while a request for 2 goes ahead.
        if ((numberOfServers == (clusterSize - pendingServersCount)) || (numberOfServers > (clusterSize - pendingServersCount))) {
          writelnDebugMsgToJobLog("Can not proceed with scaledown.  Atleast one server should be present in the cluster post scaledown operation");
          throw new ProcedureException("Atleast one server should be present in the cluster post scaledown operation");
        }

        List<HostInfo> hostList = new ArrayList<HostInfo>();
        // Each entry in hostList is a host with its serverCount for current
        // existing
        // managed server instance list and the number of managed server
        // instances
        // the computing node currently holds

        for (String host : host2ServersMap.keySet()) {
          // Hosts whose servers are all pending stay in hostList with an empty server list. Their
          // count of 0 later puts them in hostsToStopNM.
          int currentInstances = getCurrentInstancesOnHost(host);
          hostList.add(new HostInfo(host, currentInstances));
          writelnDebugMsgToJobLog("Number of instances on host : '" + host + "' is " + currentInstances);
        }
        //Populate the serverCountForCurrentServiceInstance attribute for each host
        for (HostInfo inf : hostList) {
          String host = inf.getHost();
          int count = host2ServersMap.get(host).size();
          inf.setServerCountForCurrentServiceInstance(count);
          writelnDebugMsgToJobLog("Number of servers from curent service instance on host : '" + host + "' is " + inf.getServerCountForCurrentServiceInstance());
        }

        // The server named by getServerWithLeastIndex is kept out of selection. getFullServerName
        // maps it to its full path among the servers still in server2HostMap.
        String serverNameToExclude = getServerWithLeastIndex(domainMembers);
        String fullServerNameToExclude = this.getFullServerName(serverNameToExclude, server2HostMap.keySet());
        String excludedHostName = null;

        // Removes the retained server from the maps and host counts before selection, so the
        // removal loops cannot pick it. If it was its host's only server, the whole host is
        // dropped from the candidates.
        excludedHostName = excludeServerToScaleDown(host2ServersMap, server2HostMap, hostList, fullServerNameToExclude);
        writelnDebugMsgToJobLog("Retaining '" + serverNameToExclude + "' on host '" + excludedHostName + "' as source server.");

        List<String> identifiedServers = new ArrayList<String>();

        // Rack-based removal runs only for a multi-rack Exalogic pool with HA required and hosts
        // spread over at least two named racks. Every other case removes by host across all hosts.
        if (isMultiRackExalogicPool()) {
          if (requireHighAvailabilityOnMultiRack()) {

            populateExalogicRackData(hostList);
            Map<String, RackInfo> rackMap = groupHostsByRacks(hostList);

            if (rackMap.size() > 1) {
              Collection<RackInfo> racks = rackMap.values();
              List<RackInfo> rackList = new ArrayList<RackInfo>();
              rackList.addAll(racks);
              identifiedServers = this.removeManagedServersFromRacks(rackList, numberOfServers, host2ServersMap);
            } else {
              identifiedServers = this.removeManagedServersFromHosts(hostList, numberOfServers, host2ServersMap);
            }
          } else {
            identifiedServers = this.removeManagedServersFromHosts(hostList, numberOfServers, host2ServersMap);
          }
        } else {
          identifiedServers = this.removeManagedServersFromHosts(hostList, numberOfServers, host2ServersMap);
        }

        HashMap<String, Integer> scaleDownCountPerHost = new HashMap<String, Integer>();
        StringBuilder serverNames = new StringBuilder();
        // Builds the comma list of full names and a per-host tally. For example, ms2 and ms3 on h1
        // plus ms4 on h2 give "…/ms2,…/ms3,…/ms4" and {h1=2, h2=1}.
        for (String server : identifiedServers) {
          if (serverNames.length() > 0) {
            serverNames.append(",");
          }

          serverNames.append(server);

          String host = server2HostMap.get(server);
          Integer count = scaleDownCountPerHost.get(host);
          if (count == null) {
            scaleDownCountPerHost.put(host, new Integer(1));
          } else {
            scaleDownCountPerHost.put(host, new Integer(count.intValue() + 1));
          }
        }
        //Inserting entries in the MWC reservation Request table
        StringBuilder serverNamesForScaleDown = null;
        // One reservation row is written per host, with that host's short server names joined by
        // commas. In the example above, h1 gets "ms2,ms3" with count 2, which is stored as -2.
        for (String identifiedHost : scaleDownCountPerHost.keySet()) {
          serverNamesForScaleDown = new StringBuilder();
          String host = null;
          for (String server : identifiedServers) {
            host = server2HostMap.get(server);
            if (host.equals(identifiedHost)) {
              if (serverNamesForScaleDown.length() > 0) {
                serverNamesForScaleDown.append(",");
              }
              serverNamesForScaleDown.append(server.substring(server.lastIndexOf('/') + 1));
            }
          }
          insertIntoPendingRequests(identifiedHost, (scaleDownCountPerHost.get(identifiedHost)).intValue(), host2OraHomeMap.get(identifiedHost), serverNamesForScaleDown.toString());
        }

        // Puts the retained server back after selection and the reservation inserts. Its host then
        // shows at least one server and is not added to hostsToStopNM.
        addExcludedToHostList(host2ServersMap, server2HostMap, hostList, fullServerNameToExclude, excludedHostName);

        List<String> stopNMHostList = new ArrayList<String>(hostList.size());

        // hostList holds the same HostInfo objects whose counts the removal methods lowered, so
        // these counts reflect the planned removals.
        for (HostInfo inf : hostList) {
          writelnDebugMsgToJobLog("Number of instances on host '" + inf.host + "' after placement is " + inf.getCurrentInstances());
          if (inf.getServerCountForCurrentServiceInstance() == 0) {
            stopNMHostList.add(inf.getHost());
          }
        }

        if (stopNMHostList.size() != 0) {
          setListData("hostsToStopNM", stopNMHostList);
        }

        setScalarData("targetServers", serverNames.toString());
        writelnDebugMsgToJobLog("Identified servers for scale down: " + serverNames.toString());
        setScalarData("scaleDownCountPerHost", object2String(scaleDownCountPerHost));
        setScalarData("host2OraHomeMap", object2String(host2OraHomeMap));
        // Lock will get released after exiting this block.
      }
    }
  }

  /**
   * Collects, per host, the short server names from 'Pending' reservations with a negative
   * instance count (the marker insertIntoPendingRequests writes for scale-down) whose request
   * belongs to this job's parent request. Returns an empty map when no connection is available.
   */
  private Map<String, List<String>> getPendingManagedServersForScaleDown() throws ProcedureException
  {
    Map<String, List<String>> host2PendingServers = new HashMap<String, List<String>>();
    // Get the entries from the MWC reservation Table
    String query = " SELECT MW.HOST_NAME, MW.MANAGED_SERVER_NAMES FROM MWC_HOST_RESERVATIONS MW, GP_CFW_REQUESTS GP WHERE MW.REQUEST_ID = GP.REQUEST_ID " +
      " AND MW.STATUS ='Pending' AND MW.NUM_OF_INSTANCES < 0 and GP.PARENT_REQUEST_ID = ?";

    OraclePreparedStatement stmt = null;
    ResultSet result = null;
    try {
      int parentRequestId = getParentRequestId();
      Connection connection = getConn();

      if (connection != null) {
        stmt = (OraclePreparedStatement)connection.prepareStatement(query);
        stmt.setInt(1, parentRequestId);
        result = stmt.executeQuery();
        while (result.next()) {
          String host = result.getString(1);
          String managedServerNames = result.getString(2);
          // The stored names are split on commas. When one parent request has several rows for the
          // same host, the later row's names are added to those of the earlier rows.
          List<String> managedServers = Arrays.asList(managedServerNames.split(","));
          if (!host2PendingServers.containsKey(host)) {
            host2PendingServers.put(host, new ArrayList<String>());
          }
          host2PendingServers.get(host).addAll(managedServers);

        }
      }
    } catch (SQLException e) {
      throwException("Exception while getting pending managed servers to scale Down: ", e);
    } finally {
      JDBCUtil.close(stmt, result);
    }
    return host2PendingServers;
  }

  /**
   * Inserts one 'Pending' reservation for this SSA user, host and ssaRequestId. The constant
   * columns 'NA', 0 and 0 are fixed in the statement text, and the change is committed at once on
   * the shared connection.
   */
  private void insertIntoPendingRequests(String hostName, int instanceCount, String oraHomeGuid, String serverNames) throws SQLException
  {
    String insertStatement = "INSERT INTO MWC_HOST_RESERVATIONS VALUES " + "(?, ?, ?, ?, 'NA', ?, 0, 0, 'Pending',?)";
    PreparedStatement pStmt = null;

    try {
      String ssaUser = getSsaUser();
      int ssaRequestId = Integer.parseInt(getVariableValueAsString("ssaRequestId"));
      pStmt = getConn().prepareStatement(insertStatement);
      pStmt.setString(1, ssaUser);
      pStmt.setString(2, hostName);
      pStmt.setInt(3, ssaRequestId);
      pStmt.setString(4, oraHomeGuid);
      // Scale-down is stored as a negative count; getPendingManagedServersForScaleDown filters on
      // NUM_OF_INSTANCES < 0 to find these rows.
      pStmt.setInt(5, -1 * instanceCount);
      pStmt.setString(6, serverNames);
      pStmt.executeUpdate();
      getConn().commit();

    } finally {
      if (pStmt != null) {
        pStmt.close();
      }
    }
  }

  /**
   * Whether the tier is provisioned over a multi rack Exalogic pool.
   */

  private boolean isMultiRackExalogicPool()
  {
    // Only the exact string "true" enables multi-rack handling; null or any other text means
    // false.
    String multiRackExalogicPool = getVariableValueAsString("multiRackExalogicPool");
    if ("true".equals(multiRackExalogicPool)) {
      return true;
    }
    return false;
  }

  /**
   * Reads the flag from the post-create configuration data. Only a value parsing to 1 returns
   * true, and any exception, including a missing or non-numeric value, gives false.
   */
  private boolean requireHighAvailabilityOnMultiRack()
  {
    try {
      ConfigData outerCdpData;
      outerCdpData = getConfigDataPostCreate();
      int requireHighAvailabilityOnMultiRack = Integer.parseInt(getVariableValueAsString("requireHighAvailabilityOnMultiRack", outerCdpData));
      return requireHighAvailabilityOnMultiRack == 1 ? true : false;
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * Sets the rack name on each HostInfo in place. The same objects are later grouped into RackInfo
   * computing nodes.
   */
  private void populateExalogicRackData(List<HostInfo> hostObjects) throws ProcedureException
  {
    for (HostInfo hostObj : hostObjects) {
      String host = hostObj.getHost();
      String rackName = null;
      writeDebugMsgToJobLog("Fetching Rack for Host: '" + host + "' ... ");
      rackName = getExalogicRackForHost(host);
      writelnDebugMsgToJobLog(" Rack: '" + rackName + "'");
      hostObj.setExalogicRackName(rackName);
    }
  }

  /**
   * Returns the name of the exalogic_system target the host is a member of. It returns "" when
   * there is no connection or no membership row, and the first row is used if there are several.
   */
  private String getExalogicRackForHost(String host) throws ProcedureException
  {
    String query = "SELECT t.target_name FROM mgmt_targets t, mgmt_targets mt, mgmt_flat_target_assoc ai WHERE t.target_guid = ai.source_target_guid " +
      "AND ai.assoc_target_guid = mt.target_guid AND mt.target_name = ? AND mt.target_type = 'host' " +
      "AND t.target_type = 'exalogic_system' AND ai.is_membership = 1";

    OraclePreparedStatement stmt = null;
    ResultSet result = null;

    try {

      Connection connection = getConn();

      if (connection == null) {
        return "";
      }

      stmt = (OraclePreparedStatement)connection.prepareStatement(query);
      stmt.clearParameters();
      stmt.setString(1, host);
      result = stmt.executeQuery();

      if (!result.next()) {
        return "";
      }

      return result.getString(1);

    } catch (SQLException e) {
      throwException("Exception while fetching RACK information for Host: " + host, e);
    } finally {
      JDBCUtil.close(stmt, result);
    }

    return "";
  }

  /**
   * Hosts with a null or empty rack name are skipped, so they never take part in rack-based
   * removal. Each rack's count is the sum of its hosts' server counts for this service instance.
   */
  private Map<String, RackInfo> groupHostsByRacks(List<HostInfo> hostObjects)
  {

    Map<String, RackInfo> rackMap = new HashMap<String, RackInfo>();

    for (HostInfo hostObj : hostObjects) {
      String rackName = hostObj.getExalogicRackName();

      if (isNullOrEmpty(rackName)) {
        continue;
      }

      RackInfo rackInfo;

      if (rackMap.containsKey(rackName)) {
        rackInfo = rackMap.get(rackName);
      }
      else {
        rackInfo = new RackInfo();
        rackInfo.setRackName(rackName);
        rackMap.put(rackName, rackInfo);
      }

      // Adding host count
      rackInfo.setServerCountForCurrentInstance(rackInfo.getServerCountForCurrentInstance() + hostObj.getServerCountForCurrentServiceInstance());
      // Grouping proper data
      rackInfo.getComputingNodes().add(hostObj);
    }

    return rackMap;

  }

  /**
   * Removes one server per outer pass. Racks are re-sorted ascending by remaining count, racks at
   * 0 are skipped, and the rack with the fewest remaining servers above zero gives up one server
   * through the host comparator. For example, racks A=3 and B=1 lose B's server first, then A's.
   */
  private List<String> removeManagedServersFromRacks(List<RackInfo> racks, int requestedServerCount, Map<String, List<String>> host2ServersMap) throws ProcedureException, SQLException,
    TargetException, LockedVariableException, RequestException, CfwException
  {
    List<String> identifiedServers = new ArrayList<String>();
    while (requestedServerCount > 0) {
      boolean assignOneServer = false;
      int index = 0;
      while (!assignOneServer && index < racks.size()) {
        Collections.sort(racks);
        RackInfo rack = racks.get(index);
        if (rack.getServerCountForCurrentInstance() > 0) {
          writelnDebugMsgToJobLog("Removing server from computing node in Rack: " + rack.getRackName());
          // Passing 1 picks one server from the hosts of this rack. The HostInfo objects are
          // shared with hostList, so their counts drop there too.
          identifiedServers.addAll(removeManagedServersFromHosts(rack.getComputingNodes(), 1, host2ServersMap));
          requestedServerCount--;
          rack.setServerCountForCurrentInstance(rack.getServerCountForCurrentInstance() - 1);
          assignOneServer = true;
          writelnDebugMsgToJobLog("Post Rack Assignment: ");
          writelnDebugMsgToJobLog("Number of Existing Servers in Rack: " + rack.getServerCountForCurrentInstance());
          writelnDebugMsgToJobLog("Pending number of servers to be removed: " + requestedServerCount);
        }
        else {
          index++;
        }
      }
    }

    return identifiedServers;
  }

  /**
   * Removes one server per pass from the first host, under the placement comparator, that still
   * holds a server.
   * Both the host's counts and its server list are reduced, so the next sort reflects the removal.
   * The server taken is always the first entry in that host's list.
   */
  private List<String> removeManagedServersFromHosts(List<HostInfo> hostObjects, int requestedServerCount, Map<String, List<String>> host2ServersMap) throws ProcedureException, SQLException,
    TargetException, LockedVariableException, RequestException, CfwException
  {
    // The sorter is built once per call; the HA and load settings are read only at that point.
    PlacementComparator sorter = getPlacementSorter();
    List<String> identifiedServers = new ArrayList<String>();
    while (requestedServerCount > 0) {
      Collections.sort(hostObjects, sorter);
      boolean assignOneServer = false;

      int index = 0;
      while (!assignOneServer) {
        // getting the first entry in list that still holds a server
        HostInfo inf = hostObjects.get(index++);
        List<String> servers = host2ServersMap.get(inf.getHost());
        if (servers.isEmpty()) {
          continue;
        }
        identifiedServers.add(servers.get(0));
        inf.setServerCountForCurrentServiceInstance(inf.getServerCountForCurrentServiceInstance() - 1);
        inf.setCurrentInstances(inf.getCurrentInstances() - 1);
        requestedServerCount--;
        // removing from the list
        servers.remove(0);
        assignOneServer = true;
      }
    }
    return identifiedServers;
  }

  /**
   * Top-up is the opposite of distributing load: a distributeLoadOnHost value other than 1, or a
   * missing one, means top-up.
   */
  private boolean topUpPolicy()
  {
    return !distributeLoadOnHost();
  }

  private boolean distributeLoadOnHost()
  {
    try {
      // Getting configuration variable to decide behaviour
      int distributeLoadOnHost = Integer.parseInt(getVariableValueAsString("distributeLoadOnHost"));
      return distributeLoadOnHost == 1 ? true : false;
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * With HA, hosts holding more servers of this instance sort first. Top-up then prefers hosts
   * with fewer total instances, and distribution prefers hosts with more. Without HA, only total
   * instances decide the order. The -1 order is accepted because its sort flag is false.
   */
  private PlacementComparator getPlacementSorter()
  {
    if (requireHighAvailability(false)) {
      if (topUpPolicy()) {
        return new PlacementComparator(true, PlacementComparator.DESCDENDING, true, PlacementComparator.ASCENDING);
      }
      else {
        return new PlacementComparator(true, PlacementComparator.DESCDENDING, true, PlacementComparator.DESCDENDING);
      }
    }
    else {
      if (topUpPolicy()) {
        return new PlacementComparator(false, -1, true, PlacementComparator.ASCENDING);
      }
      else {
        return new PlacementComparator(false, -1, true, PlacementComparator.DESCDENDING);
      }
    }
  }

  // Retain this on the same host
  private String excludeServerToScaleDown(Map<String, List<String>> host2ServersMap, Map<String, String> server2HostMap, List<HostInfo> hostList, String fullServerName)
  {
    // Returns the host of the retained server, or null when no full name was found. When the host
    // has several servers, only the retained one is removed from its list, and the counts drop by
    // one to match.
    String excludedHostName = null;
    if (fullServerName != null) {
      excludedHostName = server2HostMap.remove(fullServerName);
      HostInfo hostInf = null;

      for (HostInfo inf : hostList) {
        if (inf.getHost().equalsIgnoreCase(excludedHostName)) {
          hostInf = inf;
          break;
        }
      }

      List<String> servers = host2ServersMap.get(excludedHostName);
      if (servers.size() == 1) {
        host2ServersMap.remove(excludedHostName);
        hostList.remove(hostInf);
        return excludedHostName;
      }
      else if (servers.size() > 1) {
        // adjust the number of current instances for this hosts
        servers.remove(fullServerName);
        hostInf.setServerCountForCurrentServiceInstance(hostInf.getServerCountForCurrentServiceInstance() - 1);
        hostInf.setCurrentInstances(hostInf.getCurrentInstances() - 1);
      }
      return excludedHostName;
    }
    return excludedHostName;
  }

  /**
   * Returns the last name ending with the given suffix, in the set's iteration order, or null if
   * none matches.
   */
  private String getFullServerName(String serverToExclude, Set<String> servers)
  {
    String result = null;
    for (String serverName : servers) {
      if (serverName.endsWith(serverToExclude)) {
        result = serverName;
      }
    }
    return result;
  }

  /**
   * Undoes excludeServerToScaleDown. If the host is still listed, the server is re-added and both
   * counts rise by one. If the host was dropped, a fresh HostInfo is made with the instance count
   * re-read and a server count of 1.
   */
  private void addExcludedToHostList(Map<String, List<String>> host2ServersMap, Map<String, String> server2HostMap, List<HostInfo> hostList, String excludedFullServerName,
    String excludedHostName) throws SQLException
  {
    server2HostMap.put(excludedFullServerName, excludedHostName);

    HostInfo hostInf = null;

    for (HostInfo inf : hostList) {
      if (inf.getHost().equalsIgnoreCase(excludedHostName)) {
        hostInf = inf;
        break;
      }
    }

    if (hostInf != null) {
      List<String> servers = host2ServersMap.get(excludedHostName);
      if (servers == null) {
        return;
      }
      servers.add(excludedFullServerName);
      hostInf.setServerCountForCurrentServiceInstance(hostInf.getServerCountForCurrentServiceInstance() + 1);
      hostInf.setCurrentInstances(hostInf.getCurrentInstances() + 1);
    }
    else {
      int currentInstances = getCurrentInstancesOnHost(excludedHostName);
      hostInf = new HostInfo(excludedHostName, currentInstances);
      hostInf.setServerCountForCurrentServiceInstance(1);
      hostList.add(hostInf);
      List<String> servers = new ArrayList<String>();
      servers.add(excludedFullServerName);
      host2ServersMap.put(excludedHostName, servers);

    }
  }

  /**
   * Per-host placement state that the removal methods and PlacementComparator read and adjust as
   * servers are picked.
   */
  private class HostInfo {
    private String host;
    private int currentInstances; // its the busy count
    private int serverCountForCurrentServiceInstance; // its the number of servers from current service instance
    private String exalogicRackName;

    public HostInfo(String host, int curInst) {
      this.host = host;
      this.currentInstances = curInst;
    }

    public String getHost()
    {
      return host;
    }

    public int getCurrentInstances()
    {
      return currentInstances;
    }

    public void setCurrentInstances(int currentInstances)
    {
      this.currentInstances = currentInstances;
    }

    public void setServerCountForCurrentServiceInstance(int serverCountForCurrentServiceInstance)
    {
      this.serverCountForCurrentServiceInstance = serverCountForCurrentServiceInstance;
    }

    public int getServerCountForCurrentServiceInstance()
    {
      return serverCountForCurrentServiceInstance;
    }

    public void setExalogicRackName(String exalogicRackName)
    {
      this.exalogicRackName = exalogicRackName;
    }

    public String getExalogicRackName()
    {
      return exalogicRackName;
    }
  }

  /**
   * Orders hosts so that the first entry gives up the next server. The server count for this
   * service instance is compared first, then the host's total instances, each in its configured
   * order.
   */
  private class PlacementComparator implements Comparator<HostInfo> {
    public static final int ASCENDING = 1;
    public static final int DESCDENDING = 2;

    /**
     * Defaults are always overwritten by the constructor.
     */
    private boolean _serverCountSort = false;
    private int _serverCountSortOrder = 1;
    private boolean _capacitySort = true;
    private int _capacitySortOrder = 1;

    /**
     * Rejects both flags false, and an order other than ASCENDING or DESCDENDING for any enabled
     * key. An unused key's order is not checked.
     */
    public PlacementComparator(boolean serverCountSort, int serverCountSortOrder, boolean capacitySort, int capacitySortOrder) {
      if (!serverCountSort && !capacitySort) {
        throw new IllegalArgumentException("serverCountSort and capacitySort both flags can not be false");
      }

      if (serverCountSort
        && (serverCountSortOrder != ASCENDING && serverCountSortOrder != DESCDENDING)) {
        throw new IllegalArgumentException("Value specified for serverCountSortOrder is invalid");
      }
      if (capacitySort
        && (capacitySortOrder != ASCENDING && capacitySortOrder != DESCDENDING)) {
        throw new IllegalArgumentException("Value specified for capacitySortOrder is invalid");
      }

      this._serverCountSort = serverCountSort;
      this._serverCountSortOrder = serverCountSortOrder;
      this._capacitySort = capacitySort;
      this._capacitySortOrder = capacitySortOrder;
    }

    public int compare(HostInfo host1, HostInfo host2)
    {
      int serverCount1 = host1.serverCountForCurrentServiceInstance;
      int serverCount2 = host2.serverCountForCurrentServiceInstance;
      int capacity1 = host1.currentInstances;
      int capacity2 = host2.currentInstances;

      // Example with server count descending and capacity ascending: h1(3 servers, 5 busy), h2(3,
      // 2), h3(1, 1) sort as h2, h1, h3, so h2 loses a server first.
      if (_serverCountSort && _capacitySort) {
        if (serverCount1 != serverCount2) {
          return (_serverCountSortOrder == DESCDENDING) ? serverCount2 - serverCount1 : serverCount1 - serverCount2;
        }
        else {
          return (_capacitySortOrder == ASCENDING) ? capacity1 - capacity2 : capacity2 - capacity1;
        }
      }
      else if (_serverCountSort && !_capacitySort) {
        return (_serverCountSortOrder == ASCENDING) ? serverCount1 - serverCount2 : serverCount2 - serverCount1;
      }
      else if (!_serverCountSort && _capacitySort) {
        return (_capacitySortOrder == ASCENDING) ? capacity1 - capacity2 : capacity2 - capacity1;
      }

      // Not reached for any instance, since the constructor rejects both flags false.
      return 0;
    }
  }

  /**
   * Groups the hosts of one Exalogic rack with the sum of their servers from this instance. It
   * sorts ascending by that sum.
   */
  private class RackInfo implements Comparable<RackInfo> {
    private String rackName;
    private int serverCountForCurrentInstance = 0;
    private List<HostInfo> computingNodes = new ArrayList<HostInfo>();

    public void setRackName(String rackName)
    {
      this.rackName = rackName;
    }

    public String getRackName()
    {
      return rackName;
    }

    public void setServerCountForCurrentInstance(int serverCountForCurrentInstance)
    {
      this.serverCountForCurrentInstance = serverCountForCurrentInstance;
    }

    public int getServerCountForCurrentInstance()
    {
      return serverCountForCurrentInstance;
    }

    public int compareTo(RackInfo inf)
    {
      // Plain subtraction of two non-negative counts; a negative result puts this rack first.
      return serverCountForCurrentInstance - inf.serverCountForCurrentInstance;
    }

    public List<HostInfo> getComputingNodes()
    {
      return computingNodes;
    }

  }
}
