/*
 * Backing bean for an enterprise home tab, built from TargetUtil lookups keyed by the target name
 * and type set on it. Server rows, gateway and workflow info, the last-update time, associated
 * database and EUS values, and four status-grouped lists (components, application services,
 * dependent services, out-of-sync targets) are each loaded on the first getter call and cached in
 * a field. The setters can fill or replace those fields beforehand. The status-grouped lists go
 * through prepareStatusData, and their count fields are set only while loading, so each count
 * getter returns 0 until its list getter has run. The CPU and memory chart getters build their
 * metric series from the cached server rows, so setTarget and setType must be called before any
 * loading getter.
 */
package oracle.sysman.pa.siebel.uimodel.enterprise;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.model.metricPalette.MetricId;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.pa.siebel.model.TargetUtil;
import oracle.sysman.pa.siebel.model.discovery.enterprise.UpdateDiscoveryModel;
import oracle.sysman.pa.siebel.model.util.PluginUtil;
import oracle.sysman.pa.siebel.uimodel.util.UiModelUtil;

public class EntHomeTabUiModel extends EMObject {

/**
 * Scope-qualified name string for this bean, with the pageFlowScope prefix in front of the bean
 * name.
 */
public  final static String BEAN_NAME   = "pageFlowScope.pa_siebel_entHomeTabUiModelBean";

  private static final Logger s_log       = Logger.getLogger(EntHomeTabUiModel.class);

  /**
   * Server rows cached by getServer, where null means not loaded yet; both chart getters read
   * through this list, so it also fixes which servers get chart series.
   */
  private ArrayList<HashMap<String, String>> m_server     = null;

  private String             m_target     = null;

  private String             m_type       = null;

  private HashMap            m_entGatewayInfo       = null;

  private HashMap            m_entWorkflowInfo      = null;

  private String             m_lastUpdated    = null;

  /**
   * Status groups from prepareStatusData, keyed by trimmed status; m_extInfData, m_appServices and
   * m_toBeUpdatedTargets below hold the same shape for dependent services, application services
   * and out-of-sync targets.
   */
  private HashMap                   m_compData       =    null;

    private HashMap                   m_extInfData     =    null;

    private HashMap                    m_appServices =     null;

    private HashMap                    m_toBeUpdatedTargets =     null;

  private ArrayList<HashMap<String, List<MetricId>>>  m_cpuCharts     = null;

  private ArrayList<HashMap<String, List<MetricId>>>  m_memoryCharts  = null;

  private ArrayList selectedServers    = null;

  private HashMap discoveredTargets     = null;

  private boolean serverSelected     = false;

  private String             m_oracleHomeGateway  = null;

  /**
   * These four totals are written only by the loaders getServerComponentsData,
   * getApplicationServices, getDependentServices and getTargetsOutOfSync, and each stays 0 until
   * its loader has run.
   */
  private int    m_totalComp;
  private int    m_totalSvc;
  private int    m_totalExt;
  private int 	 m_toBeUpdatedTargetCount;


  /**
   * Constructor
   */
  public EntHomeTabUiModel()
  {
  }

  /**
  *
  * @param server
  */
  public void setServer (ArrayList<HashMap<String, String>> server) {
    // A non-null list set here stops getServer from loading, so the chart getters build their
    // series from it as well.
    this.m_server = server;
  }

  /**
   * Builds the server rows of the enterprise, with their usage colours and components.
   */
  private ArrayList getSiebelServers() {

      ResourceBundle   rBundle   = NLSUtil.getBundle(TargetUtil.getLocale(), "oracle.sysman.pa.siebel.model.rsc.SiebelMsg");
      // Each value is one server's attribute map; the loop writes the added keys into those same
      // maps rather than into copies.
      Map<String, Object >      map   = TargetUtil.getEntServerInfo(m_target, m_type);

      ArrayList serverList = new ArrayList(); // ArrayList<HashMap<String,String>>
      HashMap server = null;
      String   mt    = null;
      String   ct    = null;
      HashMap  cmpData = null;
      String   cmpName = null;
      ArrayList componentList = null;
      List<HashMap> compList = null;

     for(Iterator mapIter = map.keySet().iterator(); mapIter.hasNext();) {

        String key = (String) mapIter.next();
        server = (HashMap) map.get(key);

          //parse the percent strings
          server.put("fsvalue", UiModelUtil.parsePercent((String)server.get("fsvalue")));
          server.put("sscpuUtil", UiModelUtil.parsePercent((String)server.get("sscpuUtil")));
          server.put("ssmemUtil", UiModelUtil.parsePercent((String)server.get("ssmemUtil")));


          // Each colour comes from the parsed value plus the two other entries of the same row
          // passed with it; fs, cpu and mem each use their own pair of entries.
          server.put("fsCigarColor",
                         UiModelUtil.getCigarColor((String) server.get("fsvalue"),
                                                   (String) server.get("fswtv"),
                                                   (String) server.get("fsctv")));

          server.put("cpuCigarColor",
                         UiModelUtil.getCigarColor((String) server.get("sscpuUtil"),
                                                   (String) server.get("cpuwtv"),
                                                   (String) server.get("cpuctv")));

          server.put("memCigarColor",
                         UiModelUtil.getCigarColor((String) server.get("ssmemUtil"),
                                                   (String) server.get("memwtv"),
                                                   (String) server.get("memctv")));

          // The Oracle home and the plugin version are each looked up by the row's serverName with
          // target type siebel_server, which adds two lookups per server.
          server.put("oracleHome",getOracleHome((String)server.get("serverName"), "siebel_server"));


          //show the plugin version
          server.put("pluginVersion", PluginUtil.getAgentDeployedVersion((String)server.get("serverName"),"siebel_server"));

          // Rows without a componentList key are added unchanged, with no component list.
          if (server.keySet().contains("componentList")) {
              componentList = (ArrayList) server.get("componentList");

               compList = new ArrayList();
               for(HashMap<String,Object> cmp : (ArrayList<HashMap<String,Object>>)componentList ) {
                    cmpName = (String)cmp.get("componentName");

                    cmpData = new HashMap();
                    cmpData.put("component", cmpName);

                    // A missing currtask or maxtask is replaced by the bundle's
                    // NOT_AVAILABLE_SHORT text, so the strings built below never contain the word
                    // null.
                    ct = (String)cmp.get("currtask");
                    if (ct == null){
                      ct = rBundle.getString("NOT_AVAILABLE_SHORT");
                    }
                    mt = (String)cmp.get("maxtask");
                    if (mt==null){
                     mt = rBundle.getString("NOT_AVAILABLE_SHORT");
                    }

                    // For example, currtask 3 and maxtask 20 give 3, then the bundle's OF text,
                    // then 20; TASKS_ROLL receives the same two values as its first and second
                    // format arguments.
                    cmpData.put("currOfMax",  ct + rBundle.getString("OF") +mt);
                    cmpData.put("currTask", ct);
                    cmpData.put("maxTask", mt);

                    cmpData.put("taskRollover",  MessageFormat.format(rBundle.getString("TASKS_ROLL"),
                                                                                new String[] {ct, mt} ));


                    // The metric name and collection are copied over unchanged and may be null.
                    cmpData.put("curr_metric_name", (String)cmp.get("curr_metric_name"));
                    cmpData.put("curr_metric_coll", (String)cmp.get("curr_metric_coll"));

                    compList.add(cmpData);

                }
              // The raw component list is replaced under the same key by the reduced per-component
              // maps built above.
              server.put("componentList", compList);
           }

           serverList.add(server);

    }
    return serverList;
  }

/**
 * @return
 */
public ArrayList getServer() {
    // The list is loaded once and then served from the cache; setting it back to null through
    // setServer makes the next call load it again.
    if (m_server== null ) {
        m_server = getSiebelServers();
    }

    return m_server;
}

/**
 * @param entGatewayInfo
 */
public void setEntGatewayInfo(HashMap entGatewayInfo) {
    this.m_entGatewayInfo = entGatewayInfo;
}


  /**
   * @return
   *
   * getEntGatewayInfo will fetch the gateway information for the current enterprise
   */
  public HashMap getEntGatewayInfo() {
    if (m_entGatewayInfo == null) {
        // The gateway info is looked up by enterprise name only; the type is not passed.
        m_entGatewayInfo = TargetUtil.getGatewayInfo(m_target);
    }
    return m_entGatewayInfo;
  }


  public void setEntWorkflowInfo(HashMap entWorkflowInfo)
  {
    this.m_entWorkflowInfo = entWorkflowInfo;
  }

  public HashMap getEntWorkflowInfo()
  {
    if ( m_entWorkflowInfo == null)
    {
      // The workflow info is loaded once, by enterprise name only, and cached like the gateway
      // info.
      m_entWorkflowInfo = TargetUtil.getWorkflowForEnt(m_target);
    }

    
    return m_entWorkflowInfo;
  }

  /**
  *
  * @param target
  */
public void setTarget (String target) {
    this.m_target = target;
}

  /**
   *
   * @return
   */
public String getTarget() {
    return m_target;
}

/**
 *
 * @param type
 */
public void setType(String type) {
    m_type = type;
}

  /**
   *
   * @return
   */
public String getType() {
    return m_type;
}

/**
 * @param lastUpdated
 */
public void setLastUpdated(String lastUpdated) {
    this.m_lastUpdated = lastUpdated;
}

  /**
   * @return
   *
   * getLastUpdated
   * Will fetch the last update time for the enterprise
   */
  public String getLastUpdated() {

    // if we dont have it, go fetch it
    if ( m_lastUpdated == null )
    {
        // If the property comes back null the field stays null, so every later call queries it
        // again.
        m_lastUpdated = getUpdatedTime();
    }

    return m_lastUpdated;
  }

  /**
  * @return
  *
  * getUpdateTime
  * Will fetch the last update time for the enterprise from its LAST_UPDATE_TIME property
  */
 private String getUpdatedTime() {

       String updatedTime = TargetUtil.getProperty(m_target, m_type, "LAST_UPDATE_TIME");

       return updatedTime;
 }


  /**
   * Groups the rows by their status, counting the rows of each status.
   *
   * @param list
   * @return
   */
  private HashMap<String, HashMap<String, Object>> prepareStatusData(ArrayList list){
    HashMap<String, HashMap<String, Object>> map = new HashMap<String, HashMap<String, Object>>();
    for (int i = 0; i < list.size(); i++) {
        HashMap<String, String> item = (HashMap<String, String>)list.get(i);
        // The status is trimmed, so "Up " and "Up" fall into one group, and a row without a status
        // throws NullPointerException here. For example, rows with statuses Up, Up, Down give two
        // groups: Up with count 2 and both rows, and Down with count 1 and one row.
        String key = item.get("status").trim();
        HashMap<String, Object> temp = map.get(key);
        if (temp == null) {
            HashMap<String, Object> statusMap = new HashMap<String, Object>();
            statusMap.put("status", key);
            statusMap.put("count", 1);
            ArrayList<HashMap<String, String>> compList = new ArrayList<HashMap<String, String>>();
            compList.add(item);
            statusMap.put("list", compList);
            map.put(key, statusMap);
        } else {
            // For an existing group only the count increment and the list add change anything;
            // putting back the status, the list and the map entry stores values that are already
            // there.
            temp.put("count", (Integer) temp.get("count") + 1);
            temp.put("status", key);
            ArrayList tempList = (ArrayList)temp.get("list");
            tempList.add(item);
            temp.put("list", tempList);
            map.put(key, temp);
        }
    }
    return map;
  }

  /**
   *
   * @return
   */
  private HashMap  getServerComponentsData()
  {
            
      ArrayList compList = TargetUtil.getEnterpriseComponents(m_target, m_type);
      // The total counts every component, while getCompData yields one entry per status, so 5
      // components in 2 statuses give a total of 5 and a 2-entry list.
      m_totalComp = compList.size();

   return prepareStatusData(compList);
  }

  /**
   * This returns 0 until getCompData has triggered the load.
   */
  public int getTotalCompCount(){
     return m_totalComp;
  }

/**
 * @return
 */
public ArrayList getCompData() {

    // Each call returns a fresh list of the group maps, in HashMap iteration order rather than any
    // status order.
    if (m_compData == null) {
        m_compData = getServerComponentsData();
    }

    // only put the values in the arraylist
    return new ArrayList(m_compData.values());
}


public int getTotalExtCount(){
   return m_totalExt;
}

/**
 * @param extInfData
 */
public void setExtInfData(HashMap extInfData) {
    this.m_extInfData = extInfData;
}

  /**
   * @return
   */
  public ArrayList getExtInfData() {

      if (m_extInfData == null) {
          // Only this first load goes into the cache; calling the public getDependentServices
          // directly queries again and resets m_totalExt, but leaves m_extInfData as it is.
          m_extInfData = getDependentServices();
      }

    // only put the values in the arraylist
    return new ArrayList(m_extInfData.values());  // we want to send only values
  }

  /**
   * Get the total count of application services
   *
   * @return int
   */
  public int getTotalSvcCount()
  {
   return m_totalSvc;
  }

  /**
   * Each call queries again and overwrites m_totalExt with the new row count.
   */
  public HashMap getDependentServices() {

      ArrayList list = TargetUtil.getDependentServices(m_target, m_type);
      m_totalExt = list.size();

      return prepareStatusData(list);

  }

  /**
   * @return
   */
  public ArrayList getAppServices() {
      // The groups are cached once here; getTotalSvcCount stays 0 until this has run.
      if (m_appServices == null) {
          m_appServices = getApplicationServices();
      }

      return new ArrayList(m_appServices.values());
  }

  /**
   * @return
   */
  public HashMap getApplicationServices() {
     // Each call queries again and overwrites m_totalSvc.
     ArrayList endSvcList = TargetUtil.getEndUserServices(m_target, m_type);
     m_totalSvc = endSvcList.size();

     return prepareStatusData(endSvcList);
 }

/**
 * @param cpuCharts
 */
public void setCharts(ArrayList<HashMap<String, List<MetricId>>> cpuCharts) {
    // Only the CPU charts are set here; the memory charts have their own setter.
    this.m_cpuCharts = cpuCharts;
}

  /**
   * @return
   */
  public ArrayList<HashMap<String, List<MetricId>>> getCpuCharts() {
      // Builds one chart whose "series" list holds one CPU MetricId per server row, in getServer
      // order; for example, 3 servers give a list with one map holding 3 series entries.
      if (m_cpuCharts == null) {
          m_cpuCharts = new ArrayList<HashMap<String, List<MetricId>>>();

          HashMap<String, List<MetricId>> chartMap = new HashMap<String, List<MetricId>>();

          ArrayList servers = getServer();

          List<MetricId> metric = new ArrayList<MetricId>();

          Iterator iter = servers.iterator();
          while (iter.hasNext()) {
             HashMap map = (HashMap) iter.next();
             // Each series passes siebel_server, the row's serverName,
             // siebel_server_resource_overview and CPU, with null as the last argument.
             metric.add(new MetricId("siebel_server",
                                     (String) map.get("serverName"),
                                     "siebel_server_resource_overview",
                                     "CPU", null));
          }


          chartMap.put("series", metric);

          m_cpuCharts.add(chartMap);

      }
      return m_cpuCharts;
  }

  /**
   * @param memoryCharts
   */
public void setMemoryCharts(ArrayList<HashMap<String, List<MetricId>>> memoryCharts) {
    this.m_memoryCharts = memoryCharts;
}

  /**
   * @return
   */
  public ArrayList<HashMap<String, List<MetricId>>> getMemoryCharts() {
      // Same construction as the CPU charts, with Memory in place of CPU; both read the same
      // cached server rows.
      if (m_memoryCharts == null) {
          m_memoryCharts = new ArrayList<HashMap<String, List<MetricId>>>();

          HashMap<String, List<MetricId>> chartMap = new HashMap<String, List<MetricId>>();

          ArrayList servers = getServer();

          List<MetricId> metric = new ArrayList<MetricId>();

          Iterator iter = servers.iterator();
          while (iter.hasNext()) {
             HashMap map = (HashMap) iter.next();
             metric.add(new MetricId("siebel_server",
                                     (String) map.get("serverName"),
                                     "siebel_server_resource_overview",
                                     "Memory", null));
          }

          chartMap.put("series", metric);

          m_memoryCharts.add(chartMap);
      }
      return m_memoryCharts;
  }

/**
 * @param discoveredTargets
 */
public void setDiscoveredTargets(HashMap discoveredTargets) {
    this.discoveredTargets = discoveredTargets;
}

/**
 * @return
 */
public HashMap getDiscoveredTargets() {
    return discoveredTargets;
}

/**
 * @param selectedServers
 */
public void setSelectedServers(ArrayList selectedServers) {
    this.selectedServers = selectedServers;
}

/**
 * @return
 */
public ArrayList getSelectedServers() {
    return selectedServers;
}

/**
 * @param serverSelected
 */
public void setServerSelected(boolean serverSelected) {
    this.serverSelected = serverSelected;
}

/**
 * @return
 */
public boolean isServerSelected() {
    return serverSelected;
}

/**
 * @param oracleHome
 */
public void setOracleHomeGateway(String oracleHome) {
    this.m_oracleHomeGateway = oracleHome;
}

/**
 * @return
 */
public String getOracleHomeGateway() {
    // The gateway name comes from the "gateway" entry of the gateway info, and the result is
    // cached after the first lookup.
    if (m_oracleHomeGateway == null) {
        // Reads the gateway info through getEntGatewayInfo, which loads it when it is not
        // loaded yet.
        m_oracleHomeGateway = getOracleHome((String) getEntGatewayInfo().get("gateway"), "siebel_gateway");
    }
    return m_oracleHomeGateway;
}

/**
 * @param targetName
 * @param targetType
 * @return
 */
private static String getOracleHome(String targetName, String targetType) {
    // targetType is the string passed in by the caller: siebel_server for server rows and
    // siebel_gateway for the gateway.
    String oracleHome = TargetUtil.getOracleHomeTarget(targetName, targetType);
    return oracleHome;
}

private String              m_assoc_db   = null;
private String             m_assoc_eus   = null;

public void setAssociatedSiebelDB (String associatedDB) {
    m_assoc_db = associatedDB;
}

public String getAssociatedSiebelDB() {
    // The value is loaded once while the field is null, but it is logged at fine level on every
    // call.
    if(m_assoc_db == null)
        m_assoc_db = TargetUtil.getAssociatedSiebelDB(m_target, m_type);
    s_log.fine("associatedDB :"+ m_assoc_db);
    return m_assoc_db;
}

public void setAssoc_eus (String assoc_eus) {
    this.m_assoc_eus = assoc_eus;
}

public String getAssoc_eus() {
    // The value is read through getAssoc_eus, loaded once while null, and logged at fine level on
    // every call.
    if(m_assoc_eus == null)
        m_assoc_eus = TargetUtil.getAssociatedEUS(m_target, m_type);
    s_log.fine("associatedEus :"+ m_assoc_eus);
    return m_assoc_eus;
}

private String assoc_eus   = null;


/**
*
* @param discModel
*/
public void setDiscModel (UpdateDiscoveryModel discModel) {
    this.discModel = discModel;
}

public UpdateDiscoveryModel getDiscModel() {
    return discModel;
}


private UpdateDiscoveryModel discModel = null;


/**
*
* @param serverUpdate
*/
public void setServerUpdate (boolean serverUpdate) {
    this.serverUpdate = serverUpdate;
}

public boolean isServerUpdate() {
    return serverUpdate;
}

  private boolean serverUpdate = false;

  /**
  * @return
  *
  * getToBeUpdatedTargets will fetch all the outdated targets for the current enterprise
  */
 public ArrayList getToBeUpdatedTargets() {

    // The groups are cached on first use; getTargetCount returns 0 until this load has run.
    if ( m_toBeUpdatedTargets == null ) {
     m_toBeUpdatedTargets = getTargetsOutOfSync();
    }

   // only put the values in the arraylist
   return new ArrayList(m_toBeUpdatedTargets.values());    // we want to send only values
 }

 /**
  * @return
  *
  * getTargetsOutOfSync will fetch all the outdated targets for the current enterprise
  */
 public HashMap getTargetsOutOfSync() {

    // Out-of-sync targets are looked up by enterprise name only, without the type.
    ArrayList toBeUpdatedList = TargetUtil.getTargetsOutOfSync(m_target);
    m_toBeUpdatedTargetCount = toBeUpdatedList.size();

   return prepareStatusData(toBeUpdatedList);

  }

 /**
  *
  * @return
  */
 public int getTargetCount(){

   s_log.fine("Size of toBeUpdated list : "+ m_toBeUpdatedTargetCount);
   return m_toBeUpdatedTargetCount;

 }


}
