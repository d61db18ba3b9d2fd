/*
 * Loads which WebLogic servers run under which product families and on which hosts, for the
 * current fusion apps instance, and serves them to performance charts grouped either way.
 * initializeData loads the message bundle, selects the product-family view, then runs the servers
 * query and the OHS farm query in that order. The servers query fills several lookups: sorted
 * server lists per product family and per host, host per server, joined product families per
 * server and per host, and the monitored and unmonitored host sets. Two chart label formatters
 * read those lookups, together with the current view mode, to add a grouping suffix to each series
 * label.
 */
package oracle.sysman.emfa.model.fa;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.annotation.PostConstruct;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.app.MultiMap;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.app.SDKUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.model.corrChart.DefaultMetricSeriesLabelFormatter;
import oracle.sysman.emSDK.model.metricPalette.MetricId;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class InstancePerfModel extends EMObject {

    private static final Logger s_log = Logger.getLogger(InstancePerfModel.class);
    
    /**
     * Value of m_viewBy meaning group by product family; the server label formatter treats any
     * other value as grouping by host.
     */
    private static final String VIEW_BY_PF = "pf";
    private ResourceBundle m_bundle;
    private String m_viewBy;
    private String m_hostsNotMonitored;
    /**
     * Product family name to its servers sorted by server name, with keys in case-insensitive
     * order; built by sortToMap.
     */
    private LinkedHashMap<String, List<ServerInfo>> m_serversByPFMap;
    /**
     * Host name to its servers, with keys in case-insensitive order.
     */
    private LinkedHashMap<String, List<ServerInfo>> m_serversByHostMap;
    private List<String> m_monitoredHosts;
    private Map<String,String> m_pfsByHost;
    /**
     * One host per server name; if the same server appears in several rows, the last row's host
     * wins.
     */
    private Map<String,String> m_hostByServer;
    private Map<String,String> m_pfsByServer;
    /**
     * Set by getOHSInstancesDomain from the farm query, and stays null when that query returns no
     * row.
     */
    private String m_ohsInstanceFarmName = null;
    private String m_ohsInstanceFarmType = null;
    public InstancePerfModel() {

    }

    @PostConstruct
    public void initializeData() {
        // The bundle must be loaded before getChartsData, because joinValues reads JOIN_SEP from
        // it; both label formatters also read it later.
        m_bundle = ResourceBundle.getBundle("oracle.sysman.emfa.rsc.EMFAMsg", NLSUtil.getClientLocale());
        m_viewBy= VIEW_BY_PF;
        getChartsData();
        getOHSInstancesDomain();
    }

    public void setViewBy(String viewBy) {
        m_viewBy = viewBy;
    }

    public String getViewBy() {
        return m_viewBy;
    }

    public String getHostsNotMonitored() {
        return m_hostsNotMonitored;
    }

    public List<String> getMonitoredHosts() {
        return m_monitoredHosts;
    }
    
  public void setOhsInstanceFarmName(String ohsInstanceFarmName) {
    m_ohsInstanceFarmName = ohsInstanceFarmName;
  }

  public String getOhsInstanceFarmName() {
    return m_ohsInstanceFarmName;
  }

  public void setOhsInstanceFarmType(String ohsInstanceFarmType) {
    m_ohsInstanceFarmType = ohsInstanceFarmType;
  }

  public String getOhsInstanceFarmType() {
    return m_ohsInstanceFarmType;
  }

    /**
     * One row of the servers query: a server with its product family, its host name and the name
     * of the matching host target, if any.
     */
    public static class ServerInfo {
        private String serverName;
        private String hostName;
        private String hostTargetName;
        private String pfName;
        private Boolean isMonitored;

        public ServerInfo(String pfName, String serverName, String hostName, String hostTargetName) {
                this.serverName = serverName;
                this.hostName = hostName;
                this.pfName = pfName;
                this.hostTargetName = hostTargetName;     
                // Monitored when the outer-joined host target name equals the host name ignoring
                // case; when no host target matched, hostTargetName is null and the result is
                // false.
                this.isMonitored = hostName.equalsIgnoreCase(hostTargetName);
        }

        public String getServerName() {
                return serverName;
        }

        public String getHostName() {
                return hostName;
        }
        
        public void setPfName(String pfName){
                this.pfName = pfName;
        }

        public String getPfName() {
                return pfName;
        }

        public String getHostTargetName() {
                return hostTargetName;
        }

        public boolean isHostMonitored() {
                return isMonitored;
        }
        

    }

    /**
     * Orders the servers listed under each product family by server name, ignoring case.
     */
    private Comparator<ServerInfo> m_sortServers = new Comparator<ServerInfo>() {
        public int compare(ServerInfo o1, ServerInfo o2) {
            return o1.serverName.compareToIgnoreCase(o2.serverName);
        }
    };

    /**
     * Used for the lists under each host; every entry there shares the key's host name, so the
     * stable Collections.sort keeps those rows in query order.
     */
    private Comparator<ServerInfo> m_sortHosts = new Comparator<ServerInfo>() {
        public int compare(ServerInfo o1, ServerInfo o2) {
            return o1.hostName.compareToIgnoreCase(o2.hostName);
        }
    };
    
    /**
     * Builds a fresh list of the map's entries on each call, in the map's sorted key order; the
     * map exists only after initializeData has run.
     */
    public List<Map.Entry<String, List<ServerInfo>>> getServersByPF() {
        return new ArrayList<Map.Entry<String, List<ServerInfo>>>(m_serversByPFMap.entrySet());       
    }

    public List<Map.Entry<String, List<ServerInfo>>> getServersByHost() {
        return new ArrayList<Map.Entry<String, List<ServerInfo>>>(m_serversByHostMap.entrySet());       
    }
    
    private void getChartsData() {        
        // Hosts for which at least one row carried a host target with the same name.
        Set<String> knownGoodHosts = new HashSet<String>();
        MultiMap<String, ServerInfo> serversByPF = SDKUtil.newMultiMap();
        MultiMap<String, ServerInfo> serversByHost = SDKUtil.newMultiMap();
        MultiMap<String, String> pfsByServer = SDKUtil.newMultiMap();
        MultiMap<String, String> pfsByHost = SDKUtil.newMultiMap();
        m_hostByServer = new HashMap<String,String>();
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet result = null;

        try {
            conn = getConnection();       
            stmt = conn.prepareStatement(QUERY);
            int n = 1;
            
            // The only bind variable: the page's fusion apps instance name.
            stmt.setString(n++, getTargetName()); 
            result = stmt.executeQuery();

            while (result.next()) {
                String pfName = result.getString("PF_NAME");
                String serverName = result.getString("SERVER_NAME");
                String hostName = result.getString("HOST_NAME");                
                String hostTargetName = result.getString("HOST_TARGET_NAME"); 
                if (SDKUtil.equals(hostTargetName, hostName)) {
                    knownGoodHosts.add(hostName);
                }
                ServerInfo server =  new ServerInfo(pfName, serverName, hostName, hostTargetName);
                // Each row adds the same ServerInfo under both groupings, so changing one shared
                // object shows up in both views.
                serversByPF.put(pfName, server); 
                serversByHost.put(hostName, server);
                m_hostByServer.put(serverName, hostName);
                pfsByServer.put(serverName,pfName);
                pfsByHost.put(hostName,pfName);
            }
        } catch (SQLException e) {
            s_log.severe("Failed to query the repository for servers", e);
        } finally {
            // Even after a SQLException the lookups below are still built from the rows read so
            // far, so the getters see empty collections rather than null.
            JDBCUtil.close(stmt, result);
        }
        m_serversByPFMap = sortToMap(serversByPF, m_sortServers);
        m_serversByHostMap =sortToMap(serversByHost, m_sortHosts);
        m_monitoredHosts = new ArrayList<String>(knownGoodHosts);
        m_pfsByServer = joinValues(pfsByServer);
        m_pfsByHost = joinValues(pfsByHost);
        // Unmonitored hosts are all grouped host names minus the known-good ones. For example,
        // rows on hosts a and b where only a matched a host target give "b".
        Set<String> hostsNotMonitored = new HashSet<String>(m_serversByHostMap.keySet());
        hostsNotMonitored.removeAll(knownGoodHosts);
        
        // Several names come out in HashSet iteration order, so their order in the joined string
        // is not fixed.
        m_hostsNotMonitored = SDKUtil.join(hostsNotMonitored, ", ");
    }

    /**
     * Collapses each key's values into one string, sorted case-insensitively and joined with the
     * localized JOIN_SEP. Duplicate values are dropped, because pfsByHost gets one entry per row.
     */
    private Map<String, String> joinValues(MultiMap<String, String> source) {
        String joinSep = m_bundle.getString("JOIN_SEP");
        Map<String, String> answer = new HashMap<String, String>();
        for(String key: source.keySet()) {
            List<String> values = new ArrayList<String>(new HashSet<String>(source.get(key)));
            // Sorts a de-duplicated copy of the multimap's value list.
            Collections.sort(values, String.CASE_INSENSITIVE_ORDER);
            // Example: values HCM, crm, HCM become the set {HCM, crm}, sort to crm then HCM, and
            // join to "crm" + JOIN_SEP + "HCM".
            answer.put(key, SDKUtil.join(values, joinSep));
        }
        return answer;
    }
    
    /**
     * Despite the parameter name, this serves both groupings; the comparator decides how each
     * group's servers are ordered.
     */
    private LinkedHashMap<String, List<ServerInfo>> sortToMap(MultiMap<String, ServerInfo> serversByPF, Comparator<ServerInfo> comparator) {
        LinkedHashMap<String,List<ServerInfo>> answer = new LinkedHashMap<String,List<ServerInfo>>();
        List<String> sortedKeys = new ArrayList<String>();
        sortedKeys.addAll(serversByPF.keySet());
        // Sorting the keys into a LinkedHashMap makes iteration, and so the page's group order,
        // case-insensitive alphabetical.
        Collections.sort(sortedKeys, String.CASE_INSENSITIVE_ORDER);
        for (String pfName : sortedKeys) {            
            List<ServerInfo> servers = serversByPF.get(pfName);
            // Sorts the list returned for this key in place before it is stored.
            Collections.sort(servers, comparator);
            answer.put(pfName, servers);            
        }            
        return answer;
       
    }

    /**
     * Series ids on the server chart carry the server name as their target, which is used to look
     * up that server's grouping text.
     */
    private DefaultMetricSeriesLabelFormatter m_serverPerfFormatter = new DefaultMetricSeriesLabelFormatter() {
        @Override
            protected String formatSeries(String seriesId, Map<String, String> labels) {            
            MetricId metricId = MetricId.parseMetricId(seriesId);
            String byString ;
            // In product-family view each server's host is appended; in any other view its joined
            // product families are appended. A server missing from the map gives null, which
            // MessageFormat renders as "null".
            if (VIEW_BY_PF.equals(m_viewBy)) {
                byString = m_hostByServer.get(metricId.getTarget());    
            } else {
                byString = m_pfsByServer.get(metricId.getTarget());   
            }
            final String seriesLabel = super.formatSeries(seriesId, labels);            
            // The localized pattern receives the base series label as argument 0 and the grouping
            // text as argument 1.
            return MessageFormat.format(m_bundle.getString("INST_PERF_CHART_LABEL_FORMAT"), seriesLabel, byString); 
            
        } 
    };

    public DefaultMetricSeriesLabelFormatter getServerPerfLabelFormatter() {
        return m_serverPerfFormatter;      
    } 
    
    private DefaultMetricSeriesLabelFormatter m_hostPerfFormatter = new DefaultMetricSeriesLabelFormatter() {
        @Override
            protected String formatSeries(String seriesId, Map<String, String> labels) {  
            MetricId metricId = MetricId.parseMetricId(seriesId);
            // On the host chart the series target is a host, so the suffix is the joined product
            // families of the servers on that host.
            String byString  = m_pfsByHost.get(metricId.getTarget()); 
            final String seriesLabel = super.formatSeries(seriesId, labels);            
            return MessageFormat.format(m_bundle.getString("INST_PERF_CHART_LABEL_FORMAT"), seriesLabel, byString); 
        } 
    };

    public DefaultMetricSeriesLabelFormatter getHostPerfLabelFormatter() {
        return m_hostPerfFormatter;      
    }

  private static final String OHS_FARM_NAME = "ohsFarmName";
  private static final String OHS_FARM_TYPE = "ohsFarmType";
  /**
   * One bind (instance name). It walks instance to product families of any fusion_apps_pf_ type,
   * to J2EE apps that are flat members of each family, to the WebLogic servers those apps belong
   * to. The outer join (+) on hosts keeps servers with no host target of that name, leaving
   * HOST_TARGET_NAME null. DISTINCT removes repeated combinations.
   */
  private static final String QUERY = " SELECT DISTINCT " +
                                      "     pf.display_name AS PF_NAME, " +
                                      "     servers.target_name AS SERVER_NAME, " +
                                      "     servers.host_name AS HOST_NAME, " +
                                      "     hosts.target_name AS HOST_TARGET_NAME " +
                                      "  FROM " +
                                      "     mgmt_targets fi, " +
                                      "     mgmt_targets pf, " +
                                      "     gc_assoc_instances fi_pf_assoc, " +
                                      "     mgmt_flat_target_assoc pf_app_assoc, " +
                                      "     mgmt_targets j2eeapp, " +
                                      "     gc_assoc_instances app_server_assoc, " +
                                      "     mgmt_targets servers, " +
                                      "     mgmt_targets hosts " +
                                      "  WHERE fi.target_name = ? " +
                                      "    AND fi.target_type = 'fusion_apps_instance' " +
                                      "    AND fi_pf_assoc.source_me_guid = fi.target_guid " +
                                      "    AND fi_pf_assoc.dest_me_guid = pf.target_guid " +
                                      "    AND fi_pf_assoc.assoc_type = 'app_composite_contains' " +
                                      "    AND pf.target_type like 'fusion_apps_pf_%' " +
                                      "    AND pf_app_assoc.source_target_guid = pf.target_guid " +
                                      "    AND pf_app_assoc.assoc_target_guid = j2eeapp.target_guid " +
                                      "    AND pf_app_assoc.is_membership = 1 " +
                                      "    AND j2eeapp.target_type = 'fusion_apps_j2ee_app' " +
                                      "    AND app_server_assoc.source_me_guid = servers.target_guid " +
                                      "    AND app_server_assoc.dest_me_guid = j2eeapp.target_guid " +
                                      "    AND app_server_assoc.assoc_type = 'app_composite_contains' " +
                                      "    AND servers.target_type = 'weblogic_j2eeserver' " + 
                                      "    AND hosts.target_name(+) = servers.host_name " +
                                     "    AND hosts.target_type(+) = 'host' ";  
                                        
 /**
  * Binds instance name and type. From the instance's common product family it follows the farm
  * association to a domain, then to the farms containing that domain, and keeps only farms that
  * also contain an oracle_apache target.
  */
 private static final String OHS_FARM_QUERY = 
   "   SELECT farm.target_name AS ohsFarmName, " +
   "   farm.target_type AS ohsFarmType "+
   "  FROM "+
   "     mgmt_targets inst, "+
   "     mgmt_targets pf, "+
   "     mgmt_targets farm, "+
   "     mgmt_targets ohs, "+
   "    gc_assoc_instances inst_pf, "+
   "     gc_agent_assoc_instances pf_domain, "+
   "     gc_assoc_instances domain_farm, "+
   "     gc_assoc_instances farm_ohs "+
   " WHERE inst.target_name = ? "+
   "   AND inst.target_type= ? "+
   "   AND inst_pf.source_me_guid=inst.target_guid "+
   "  AND inst_pf.assoc_type='app_composite_contains' "+
   "  AND pf.target_guid=inst_pf.dest_me_guid  "+
   "   AND pf.target_type='fusion_apps_pf_common'  "+
   "   AND pf_domain.source_me_guid = inst_pf.dest_me_guid "+
   "  AND pf_domain.assoc_type='farm' "+
   "  AND domain_farm.dest_me_guid = pf_domain.dest_me_guid  "+
   "   AND domain_farm.assoc_type='app_composite_contains'  "+
   "   AND farm.target_guid = domain_farm.source_me_guid  "+
   "   AND farm_ohs.source_me_guid=domain_farm.source_me_guid  "+
   "   AND farm_ohs.assoc_type='app_composite_contains'  "+
   "   AND ohs.target_guid = farm_ohs.dest_me_guid  "+
   "  AND ohs.target_type='oracle_apache' ";
  
  private void getOHSInstancesDomain() {
    OraclePreparedStatement stmt = null;
    OracleResultSet results = null;

    try {
      Connection connection = getConnection();
      stmt =(OraclePreparedStatement)connection.prepareCall(OHS_FARM_QUERY);
      stmt.clearParameters();
      stmt.setString(1, getTargetName());
      // The type is bound as a parameter rather than written into the query text.
      stmt.setString(2, "fusion_apps_instance");
      results = (OracleResultSet)stmt.executeQuery();
      
      // Every row overwrites both fields, so with several farms the last row returned wins.
      while (results.next()) {
        m_ohsInstanceFarmName = results.getString(OHS_FARM_NAME);
        m_ohsInstanceFarmType = results.getString(OHS_FARM_TYPE);
      }
    } catch (SQLException ex) {
      // A query failure is logged only at fine level, and the farm fields keep whatever they held
      // before.
      if (s_log.isFineEnabled()) {
        s_log.fine("Error getting ohs farm information", ex);
      }     
    } finally{
      JDBCUtil.close(stmt, results);
    }
  }
}
