/*
 * Backing bean for a Siebel server home page that holds a target name and type and fetches server
 * details, component lists, file-system usage and metric series for that target. setTarget and
 * setType must be called before initializeData or any lazy getter, because every query is keyed by
 * those two fields. Each lazy getter stores its result in a field on first call and returns that
 * same object afterwards, so fields without a setter keep their first result for the life of the
 * bean. initializeData loads components, general info and file-system usage eagerly and derives
 * serverState from the status value. The remaining fields are plain holders for selection,
 * process-control, progress and command-output state that is set and read from outside.
 */
package oracle.sysman.pa.siebel.uimodel.siebelserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.model.graph.GraphUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.pa.siebel.model.ServerUtil;
import oracle.sysman.pa.siebel.model.TargetUtil;
import oracle.sysman.pa.siebel.model.discovery.enterprise.UpdateDiscoveryModel;
import oracle.sysman.pa.siebel.model.server.SSProcConfig;
import oracle.sysman.pa.siebel.uimodel.util.UiModelUtil;

public class SiebelServerHomeUiModel extends EMObject
{

  /**
   * Bean namme
   */
  public static final String BEAN_NAME = "viewScope." + "pa_siebel_siebelServerHomeUiModelBean";


  private static final Logger s_log = Logger.getLogger(SiebelServerHomeUiModel.class);

  private String m_target = null;
  private String m_type = null;
  /**
   * General server info map; initializeData unboxes its "status" entry as an Integer.
   */
  private HashMap<String, Object> m_serverGenInfo = null;
  private ArrayList<HashMap<String, Object>> m_serverComp = null;
  private ArrayList<Map<String, String>> m_fsUsage = null;
  private ArrayList<Object[]> m_avgRespTime = null;
  private List m_cpuUtil = null;
  private List m_memoryUtil = null;
  private List m_memTopThree = null;
  private List m_cpuTopThree = null;
  private List m_compRestart = null;
  private List m_totErr = null;
  private HashMap gatewayDetails = null;
  private HashMap discoveredTargets = null;
  private String m_oracleHomeServer = null;
  private UpdateDiscoveryModel updateModel = null;
  private String selectedTargets = null;
  /**
   * Starts as an empty map rather than null, so callers can put entries before any setter runs.
   */
  private HashMap<String, String> selectedCompMap = new HashMap<String, String>();
  private String serverState = null;
  private boolean compPrcControl = false;
  private boolean srvrPrcControl = false;
  private long compSelected = 0;
  private SSProcConfig procObject = null;
  private long increamentValue;
  private String cmdOutput = null;
  private ArrayList<String> msgList = null;
  private boolean agentOMSVersion = false;
  private Object progressStatus = null;


  public SiebelServerHomeUiModel()
  {
  }

  /**
   * Loads components, general info and normalized file-system usage for the current target and
   * type, then sets serverState. It overwrites the component and info caches even if they were
   * already filled, but getFsUsage keeps any list it already cached. The info map must hold an
   * Integer under "status", since it is unboxed directly.
   */
  public void initializeData()
  {

    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    m_serverComp = ServerUtil.getSiebelServerComponents(m_target, m_type, locale);
    m_serverGenInfo = ServerUtil.getSSGeneralInfo(m_target, m_type);
    // Called only for its side effect of fetching and normalizing m_fsUsage; the returned list is
    // not needed here.
    getFsUsage();
    // Any status other than 1 or 0, such as 2, leaves the page offering neither action ("none").
    Integer serverStatus = (Integer) m_serverGenInfo.get("status");
    // status 1: server is up and can be stopped, 0: server is down and can be started
    if (serverStatus.intValue() == 1)
      serverState = "stop";
    else if (serverStatus.intValue() == 0)
      serverState = "start";
    else
      serverState = "none";
  }

  public void setTarget(String target)
  {
    this.m_target = target;
  }

  public String getTarget()
  {
    return this.m_target;
  }

  public void setType(String type)
  {
    this.m_type = type;
  }

  public String getType()
  {
    return this.m_type;
  }


  public void setServerGenInfo(HashMap<String, Object> m_ServerGenInfo)
  {
    this.m_serverGenInfo = m_ServerGenInfo;
  }

  public HashMap<String, Object> getServerGenInfo()
  {
    // Fetched only when no map has been set or loaded yet.
    if (m_serverGenInfo == null)
      m_serverGenInfo = ServerUtil.getSSGeneralInfo(m_target, m_type);
    return m_serverGenInfo;
  }


  public void setServerComp(ArrayList<HashMap<String, Object>> m_serverComp)
  {
    this.m_serverComp = m_serverComp;
  }

  public ArrayList<HashMap<String, Object>> getServerComp()
  {
    if (m_serverComp == null)
    {
      // The component list is fetched with the locale of the current request's execution context.
      Locale locale = EMExecutionContext.getExecutionContext().getLocale();
      m_serverComp = ServerUtil.getSiebelServerComponents(m_target, m_type, locale);
    }
    return m_serverComp;
  }

  /**
   * The fsUsage values are normalized to a percentage between 0 and 100
   * @return
   */
  public ArrayList<Map<String, String>> getFsUsage()
  {
    // Normalization runs only on first fetch, replacing each item's "fsUsage" string inside the
    // maps of the returned list, e.g. "150" becomes "100.0", "37" becomes "37.0" and "abc" becomes
    // "0.0". Later calls return the already normalized list unchanged.
    if (m_fsUsage == null)
    {
      // Get the fsUsage from ServerUtil and normalize each one to a percentage
      m_fsUsage = ServerUtil.getSiebelServerFSUsage(m_target, m_type);
      for (Map<String, String> item : m_fsUsage)
      {
        item.put("fsUsage", UiModelUtil.parsePercent(item.get("fsUsage")));
      }
    }
    return m_fsUsage;
  }

  /**
   * Always uses the normal metric color for fsUsage
   * @return
   */
  public String getFsCigarColor()
  {
    // The color is fixed whatever the usage value, unlike UiModelUtil.getCigarColor, which
    // compares against thresholds.
    return UiModelUtil.COLOR_HEX_NORMAL;
  }

  public void setGatewayDetails(HashMap gatewayDetails)
  {
    this.gatewayDetails = gatewayDetails;
  }

  public HashMap getGatewayDetails()
  {

    return gatewayDetails;
  }

  public void setDiscoveredTargets(HashMap discoveredTargets)
  {
    this.discoveredTargets = discoveredTargets;
  }

  public HashMap getDiscoveredTargets()
  {
    return discoveredTargets;
  }

  public List getMemUtil()
  {
    // Memory column of siebel_server_resource_overview for this one target, with 24 passed as the
    // days argument; rows are [timestamp, target name, value]. A failed query yields an empty
    // list, which is cached too, so it is not retried on later calls.
    if (m_memoryUtil == null)
      m_memoryUtil = UiModelUtil.metricTabularData(new String[]{m_target},
                                                   m_type,
                                                   "siebel_server_resource_overview",
                                                   "Memory", 24);
    return m_memoryUtil;
  }

  public List getCpuUtil()
  {
    // Same as getMemUtil but for the CPU column.
    if (m_cpuUtil == null)
      m_cpuUtil = UiModelUtil.metricTabularData(new String[]{m_target},
                                                m_type,
                                                "siebel_server_resource_overview",
                                                "CPU", 24);
    return m_cpuUtil;
  }


  public List getMemTop3()
  {
    if (m_memTopThree == null)
    {
      // Asks for the top 3 siebel_component members by Memory with 2 as the days argument, then
      // fetches series for only those members with 24 as the days argument. An empty member list,
      // which is also what a failed query returns, skips the second query and caches an empty
      // list.
      List<String> topMembers = UiModelUtil.topMembers(this.m_target,
                                                       this.m_type,
                                                       "siebel_component",
                                                       "siebel_component_resource_overview",
                                                       "Memory", 2, 3);
      // Make sure there is data for the top 3 that is plottable
      if (topMembers.isEmpty())
        m_memTopThree = new ArrayList();
      else
      {
        // toArray passes the member names as the Object[] that metricTabularData binds to its
        // array parameter.
        ArrayList<Object[]> temp = UiModelUtil.metricTabularData(topMembers.toArray(),
                                                                 "siebel_component",
                                                                 "siebel_component_resource_overview",
                                                                 "Memory", 24);
        // The raw rows are handed to GraphUtil to build the list the chart consumes.
        m_memTopThree = GraphUtil.convertTabularToMixedFrequencyBySeries(temp);
      }
    }
    return m_memTopThree;
  }

  public List getCpuTop3()
  {
    if (m_cpuTopThree == null)
    {
      // Same flow as getMemTop3, ranking and plotting by the CPU column instead.
      List<String> topMembers = UiModelUtil.topMembers(this.m_target,
                                                       this.m_type,
                                                       "siebel_component",
                                                       "siebel_component_resource_overview",
                                                       "CPU", 2, 3);
      // Make sure there is data for the top 3 that is plottable
      if (topMembers.isEmpty())
        m_cpuTopThree = new ArrayList();
      else
      {
        ArrayList<Object[]> temp = UiModelUtil.metricTabularData(topMembers.toArray(),
                                                                 "siebel_component",
                                                                 "siebel_component_resource_overview",
                                                                 "CPU", 24);
        m_cpuTopThree = GraphUtil.convertTabularToMixedFrequencyBySeries(temp);
      }
    }
    return m_cpuTopThree;
  }

  public List getCompRestart()
  {
    // Component restart counts from siebel_server_overview; cached the same way, including an
    // empty result.
    if (m_compRestart == null)
      m_compRestart = UiModelUtil.metricTabularData(new String[]{m_target},
                                                    m_type,
                                                    "siebel_server_overview",
                                                    "NumCompRestarts", 24);
    return m_compRestart;
  }

  public List gettotErr()
  {
    // Error counts from siebel_server_overview; cached the same way, including an empty result.
    if (m_totErr == null)
      m_totErr = UiModelUtil.metricTabularData(new String[]{m_target},
                                               m_type,
                                               "siebel_server_overview",
                                               "NumErrors", 24);
    return m_totErr;
  }

  public String getOracleHomeServer()
  {
    // The literal type "siebel_server" is passed instead of m_type. A null result is not cached,
    // so the lookup repeats on each call until it returns a value.
    if (m_oracleHomeServer == null)
      m_oracleHomeServer = TargetUtil.getOracleHomeTarget(m_target, "siebel_server");
    return m_oracleHomeServer;
  }

  public void setSelectedTargets(String selectedTargets)
  {
    this.selectedTargets = selectedTargets;
  }

  public String getSelectedTargets()
  {
    return selectedTargets;
  }


  public void setSelectedCompMap(HashMap<String, String> selectedCompMap)
  {
    this.selectedCompMap = selectedCompMap;
  }

  public HashMap<String, String> getSelectedCompMap()
  {
    return selectedCompMap;
  }

  public void setServerState(String serverState)
  {
    this.serverState = serverState;
  }

  public String getServerState()
  {
    return serverState;
  }

  public void setCompSelected(long compSelected)
  {
    this.compSelected = compSelected;
  }

  public long getCompSelected()
  {
    return compSelected;
  }

  public void setUpdateModel(UpdateDiscoveryModel updateModel)
  {
    this.updateModel = updateModel;
  }

  public UpdateDiscoveryModel getUpdateModel()
  {
    return updateModel;
  }

  public void setProcObject(SSProcConfig procObject)
  {
    this.procObject = procObject;
  }

  public SSProcConfig getProcObject()
  {
    return procObject;
  }

  public void setIncreamentValue(long increamentValue)
  {
    this.increamentValue = increamentValue;
  }

  public long getIncreamentValue()
  {
    return increamentValue;
  }

  public void setCmdOutput(String cmdOutput)
  {
    this.cmdOutput = cmdOutput;
  }

  public String getCmdOutput()
  {
    return cmdOutput;
  }

  public void setMsgList(ArrayList<String> msgList)
  {
    this.msgList = msgList;
  }

  public ArrayList<String> getMsgList()
  {
    return msgList;
  }

  public void setAgentOMSVersion(boolean agentOMSVersion)
  {
    this.agentOMSVersion = agentOMSVersion;
  }

  public boolean isAgentOMSVersion()
  {
    return agentOMSVersion;
  }

  public void setProgressStatus(Object progressStatus)
  {
    this.progressStatus = progressStatus;
  }

  public Object getProgressStatus()
  {
    return progressStatus;
  }

  public boolean getHasOperatorPriv()
  {
    // Not cached: each call checks operator privilege again for the current target and type.
    return TargetUtil.hasOperPriv(this.m_target, this.m_type);
  }
}
