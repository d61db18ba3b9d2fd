/*
 * Backs an enterprise home page with its target name and type, selected tab, per-server CPU,
 * memory and file-system data, CPU and memory chart series, drill-down parameters and a one-shot
 * info message. Most data is built lazily and cached: getServerList fetches and decorates the
 * server maps once, and both chart getters build their series from that cached list. setTarget and
 * setType must be called before the first getServerList, getCpuChartList, getMemoryChartList or
 * initializeData call, because the server fetch reads them. Tab changes and info messages are
 * flags that are cleared when read, so each is reported only once.
 */
package oracle.sysman.pa.siebel.uimodel.enterprise;

import java.awt.Color;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.adf.view.rich.component.rich.layout.RichPanelTabbed;
import oracle.dss.graph.managers.GraphStyle;
import oracle.dss.rules.DiscriminatorRule;
import oracle.dss.rules.RuleBundle;
import oracle.dss.rules.discriminator.CompositeDiscriminator;
import oracle.dss.rules.discriminator.NumberValueDiscriminator;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.model.metricPalette.MetricId;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.pa.siebel.model.TargetUtil;

public class SiebelEnterpriseUiModel extends EMObject {

  private static final Logger m_log =
    Logger.getLogger(SiebelEnterpriseUiModel.class);
  private String m_target = null;
  private String m_type = null;
  /**
   * Null until set; getEnabledTab then defaults it to "sdhome" through the setter.
   */
  private String enabledTab = null;
  /**
   * Each chart list holds one map whose "series" key maps to one MetricId per server in the cached
   * server list.
   */
  private ArrayList<HashMap<String, List<MetricId>>> m_cpuChartList = null;
  private ArrayList<HashMap<String, List<MetricId>>> m_memoryChartList = null;
  /**
   * Raw list of per-server HashMaps from getSiebelServers, cached until replaced through
   * setServerList.
   */
  private ArrayList serverList = null;
  /**
   * Drill-down parameters held for the page; of these, only rueiEvent is read inside this class,
   * by initializeData.
   */
  private String rueiEvent = null;
  private String rueiReportName = null;
  private String rueiReportType = null;
  private String rueiStartTime = null;
  private String rueiEndTime = null;
  private String rueiCompName = null;
  private String rueiServerName = null;
  private String rueiUserName = null;
  private RichPanelTabbed panelTab = null;
  public static final String BEAN_NAME =
    "viewScope.pa_siebel_enterpriseHomeUiModelBean";
  private String infoMessage = null;
  /**
   * Raised by setEnabledTab when the tab actually changes, cleared by isTabChanged.
   */
  private boolean tabChanged = false;
  private String m_eusTarget = null;
  private String m_eusType = "oracle_end_user_service";
  /**
   * Expression resolved through AdfUtil to read the dashboard's current time period, from which
   * the period start and end are derived.
   */
  private static final java.lang.String TIME_PERIOD_EL =
    "viewScope.dashboardTimeControl.timePeriod";

  /**
   * An event containing "ruei" switches to the "sdDiag" tab, which also raises tabChanged if that
   * tab was not already selected. The chart getters are then called for their side effect of
   * building the server list and both chart lists.
   */
  public void initializeData() {
    if (rueiEvent != null) {
      if (rueiEvent.contains("ruei")) {
        setEnabledTab("sdDiag");
      }
    }
    getCpuChartList();
    getMemoryChartList();
  }
  
  public void setTarget(String target) {
    m_target = target;
  }

  public String getTarget() {
    return m_target;
  }

  public void setType(String type) {
    m_type = type;
  }

  public String getType() {
    return m_type;
  }

  public void setEusTarget(String eusTarget) {
    m_eusTarget =
        TargetUtil.getAssociatedEUS(m_target, m_type);
  }

  /**
   * Looked up on every call from the current target name and type, so it follows later setTarget
   * or setType calls.
   */
  public String getEusTarget() {
    return TargetUtil.getAssociatedEUS(m_target, m_type);
  }

  /**
   * Resolves the time-period binding and derives its start. Any Throwable, such as a failed
   * resolve, is logged at fine level and null is returned.
   */
  public String getEusPeriodFrom() {
    String eusPeriodFrom = null;   
    String sTimePeriodBinding = null;
    try {
      if (eusPeriodFrom == null) {
          if (sTimePeriodBinding == null)
              sTimePeriodBinding = (String)AdfUtil.resolveVariable(TIME_PERIOD_EL);
          eusPeriodFrom = TargetUtil.getTimeControlPeriodFrom(sTimePeriodBinding);
      }
    } catch (Throwable t){
      m_log.fine("Unable to resolve eusPeriodFrom : " + t);
    }
    m_log.fine("eusPeriodFrom : " + eusPeriodFrom);
    return eusPeriodFrom;
  }

  /**
   * Same steps as getEusPeriodFrom, but returns the end of the period; failures also yield null.
   */
  public String getEusPeriodTo() {
    String eusPeriodTo = null;
    String sTimePeriodBinding = null; 
    try {
      if (eusPeriodTo == null) {
          if (sTimePeriodBinding == null)
              sTimePeriodBinding = (String)AdfUtil.resolveVariable(TIME_PERIOD_EL);
          eusPeriodTo = TargetUtil.getTimeControlPeriodTo(sTimePeriodBinding);
      }
    } catch (Throwable t){
      m_log.fine("Unable to resolve eusPeriodTo : " + t);
    }
    m_log.fine("eusPeriodTo : " + eusPeriodTo);
    return eusPeriodTo;
  }

  public String getEusType() {
    return m_eusType;
  }

  /**
   * A null argument is stored but never raises the flag. Example: with "sdhome" selected,
   * setEnabledTab("sdDiag") raises tabChanged, and a second setEnabledTab("sdDiag") leaves it
   * unchanged.
   */
  public void setEnabledTab(String enabledTab) {
    if (enabledTab != null && !enabledTab.equals(this.enabledTab)) {
      tabChanged = true;
    }
    this.enabledTab = enabledTab;
  }

  /**
   * The first read with no tab set stores "sdhome", and since null differs from "sdhome" this also
   * raises tabChanged.
   */
  public String getEnabledTab() {
    if (enabledTab == null) {
      setEnabledTab("sdhome");
    }
    return enabledTab;
  }

  public void setCpuChartList(ArrayList<HashMap<String, List<MetricId>>> chartList) {
      m_cpuChartList = chartList;
  }

  /**
   * Built once: with two servers in the list this yields one map whose "series" holds two CPU
   * MetricIds, each naming the server by its "serverName" entry. An empty server list gives an
   * empty series. It is rebuilt only after setCpuChartList(null).
   */
  public ArrayList<HashMap<String, List<MetricId>>> getCpuChartList() {
    if (m_cpuChartList == null) {
        m_cpuChartList = new ArrayList<HashMap<String, List<MetricId>>>();
        HashMap<String, List<MetricId>> chartMap =
          new HashMap<String, List<MetricId>>();
        ArrayList serversList = getServerList();
        List<MetricId> metric = new ArrayList<MetricId>();
        Iterator iter = serversList.iterator();
        while (iter.hasNext()) {
            HashMap map = (HashMap)iter.next();
            metric.add(new MetricId("siebel_server", (String)map.get("serverName"),
                                    "siebel_server_resource_overview",
                                    "CPU", null));
        }
        chartMap.put("series", metric);
        m_cpuChartList.add(chartMap);
    }
    return m_cpuChartList;
  }

  public void setMemoryChartList(ArrayList<HashMap<String, List<MetricId>>> chartList) {
      m_memoryChartList = chartList;
  }

  /**
   * Same construction as getCpuChartList, but each MetricId selects the "Memory" column.
   */
  public ArrayList<HashMap<String, List<MetricId>>> getMemoryChartList() {
    if (m_memoryChartList == null) {
        m_memoryChartList =
            new ArrayList<HashMap<String, List<MetricId>>>();
        HashMap<String, List<MetricId>> chartMap =
            new HashMap<String, List<MetricId>>();
        ArrayList serversList = getServerList();
        List<MetricId> metric = new ArrayList<MetricId>();
        Iterator iter = serversList.iterator();
        while (iter.hasNext()) {
            HashMap map = (HashMap)iter.next();
            metric.add(new MetricId("siebel_server", (String)map.get("serverName"),
                                    "siebel_server_resource_overview",
                                    "Memory", null));
        }
        chartMap.put("series", metric);
        m_memoryChartList.add(chartMap);
    }
    return m_memoryChartList;
  }

  /**
   * Each server map returned by getEntServerInfo is changed in place: threshold strings become
   * Doubles, table rows and color rule bundles are added, and any componentList is replaced by
   * display maps. Thresholds are parsed before the rule bundles are built, since the bundles take
   * the parsed numbers.
   */
  private ArrayList getSiebelServers() {
    ResourceBundle rBundle =
      NLSUtil.getBundle(TargetUtil.getLocale(), "oracle.sysman.pa.siebel.model.rsc.SiebelMsg");
    Map<String, Object> map =
      TargetUtil.getEntServerInfo(m_target, m_type);
    ArrayList<HashMap> serverList = new ArrayList<HashMap>();
    HashMap<String, Object> server = null;
    ArrayList<HashMap<String, Object>> componentList = null;
    Iterator mapIter = map.keySet().iterator();
    while (mapIter.hasNext()) {
      String key = (String)mapIter.next();
      server = (HashMap)map.get(key);
      Double cpuUtil = getServerVal(server.get("sscpuUtil"));
      Double memUtil = getServerVal(server.get("ssmemUtil"));
      Double fsValue = getServerVal(server.get("fsvalue"));
      Double fsctv = getServerVal(server.get("fsctv"));
      Double fswtv = getServerVal(server.get("fswtv"));
      Double cpuctv = getServerVal(server.get("cpuctv"));
      Double cpuwtv = getServerVal(server.get("cpuwtv"));
      Double memctv = getServerVal(server.get("memctv"));
      Double memwtv = getServerVal(server.get("memwtv"));

      // Each table row holds the current utilization value, and the thresholds are written back as
      // Doubles, replacing the raw values.
      server.put("fsTable", getTabData(fsValue));
      server.put("cpuTable", getTabData(cpuUtil));
      server.put("memTable", getTabData(memUtil));
      server.put("fsRuleBundle", getValueRuleBundle(fswtv, fsctv));
      server.put("cpuRuleBundle", getValueRuleBundle(cpuwtv, cpuctv));
      server.put("memRuleBundle", getValueRuleBundle(memwtv, memctv));
      server.put("fsctv", fsctv);
      server.put("fswtv", fswtv);
      server.put("cpuctv", cpuctv);
      server.put("cpuwtv", cpuwtv);
      server.put("memctv", memctv);
      server.put("memwtv", memwtv);
      List<HashMap> compList = null;
      // A server without a componentList entry keeps no such key.
      if(server.keySet().contains("componentList")){
        componentList =
            (ArrayList)server.get("componentList");
        HashMap cmpData = null;
        String cmpName = null;
        String mt = null;
        String ct = null;
        compList = new ArrayList<HashMap>();
        for(HashMap<String,Object> cmp : componentList){
            cmpName = (String)cmp.get("componentName");
            cmpData = new HashMap();
            cmpData.put("component",cmpName);
            ct = (String)cmp.get("currtask");
            // A missing current or maximum task count is shown as the localized short
            // not-available text.
            if(ct == null){
                ct = rBundle.getString("NOT_AVAILABLE_SHORT");
            }
            mt = (String)cmp.get("maxtask");
            if(mt == null){
                mt = rBundle.getString("NOT_AVAILABLE_SHORT");
            }
            // Builds the current count, the localized "OF" text and the maximum count into one
            // string. The TASKS_ROLL pattern gets the current count as {0} and the maximum as {1}.
            cmpData.put("currOfMax", ct + rBundle.getString("OF") + mt);
            cmpData.put("currTask",ct);
            cmpData.put("maxTask",mt);
            cmpData.put("taskRollover",MessageFormat.format(rBundle.getString("TASKS_ROLL"),new String[]{ct,mt}));
            cmpData.put("curr_metric_name",(String)cmp.get("curr_metric_name"));
            cmpData.put("curr_metric_coll",(String)cmp.get("curr_metric_coll"));
            compList.add(cmpData);
        }
        server.put("componentList",compList);
      }
      serverList.add(server);
    }
    return serverList;
  }

  /**
   * One row of two empty labels and the value. val is never null here, because getServerVal
   * returns 0.0 for missing input.
   */
  private List getTabData(Double val) {
    ArrayList list = new ArrayList();
    list.add(new Object[] { new String(), new String(),
                            new Double(val.doubleValue()) });
    return list;
  }

  /**
   * Null or empty input gives 0.0, and "42.5" gives 42.5. A non-String value fails the cast, and
   * non-numeric text throws NumberFormatException out of getSiebelServers.
   */
  private Double getServerVal(Object value) {
    if (value != null && !((String)value).isEmpty()) {
      return Double.parseDouble((String)value);
    } else {
      return 0.0d;
    }
  }

  /**
   * Adds three rules in order: red bounded by the critical threshold and 100, yellow by the
   * warning and critical thresholds, and green by the warning threshold and 0. The single bundle
   * is returned inside a Vector.
   */
  private Vector getValueRuleBundle(double wtv, double ctv) {
    RuleBundle bundle = new RuleBundle();

    DiscriminatorRule dr = new DiscriminatorRule();
    dr.setDiscriminator(new CompositeDiscriminator(new NumberValueDiscriminator(ctv, 4),
                                                   new NumberValueDiscriminator(100.0, 2),
                                                   0));
    GraphStyle gs = new GraphStyle();
    gs.setFillColor(Color.red);
    dr.setFixedMergeable(gs);
    bundle.addRule(dr);

    dr = new DiscriminatorRule();
    dr.setDiscriminator(new CompositeDiscriminator(new NumberValueDiscriminator(wtv, 4),
                                                   new NumberValueDiscriminator(ctv, 1),
                                                   0));
    gs = new GraphStyle();
    gs.setFillColor(Color.YELLOW);
    dr.setFixedMergeable(gs);
    bundle.addRule(dr);

    dr = new DiscriminatorRule();
    dr.setDiscriminator(new CompositeDiscriminator(new NumberValueDiscriminator(wtv, 1),
                                                   new NumberValueDiscriminator(0.0, 4),
                                                   0));
    gs = new GraphStyle();
    gs.setFillColor(Color.green);
    dr.setFixedMergeable(gs);
    bundle.addRule(dr);

    Vector styleVector = new Vector();
    styleVector.addElement(bundle);
    return styleVector;
  }

  public void setServerList(ArrayList serverList) {
    this.serverList = serverList;
  }

  /**
   * Fetched on first use and cached, so later target changes are not reflected until
   * setServerList(null) forces a rebuild.
   */
  public ArrayList getServerList() {
      if (serverList == null)
      serverList = getSiebelServers();
    return serverList;
  }

  public void setRueiEvent(String rueiEvent) {
    this.rueiEvent = rueiEvent;
  }

  public String getRueiEvent() {
    return rueiEvent;
  }

  public void setRueiReportName(String rueiReportName) {
    this.rueiReportName = rueiReportName;
  }

  public String getRueiReportName() {
    return rueiReportName;
  }

  public void setRueiReportType(String rueiReportType) {
    this.rueiReportType = rueiReportType;
  }

  public String getRueiReportType() {
    return rueiReportType;
  }

  public void setRueiStartTime(String rueiStartTime) {
    this.rueiStartTime = rueiStartTime;
  }

  public String getRueiStartTime() {
    return rueiStartTime;
  }

  public void setRueiEndTime(String rueiEndTime) {
    this.rueiEndTime = rueiEndTime;
  }

  public String getRueiEndTime() {
    return rueiEndTime;
  }

  public void setRueiCompName(String rueiCompName) {
    this.rueiCompName = rueiCompName;
  }

  public String getRueiCompName() {
    return rueiCompName;
  }

  public void setRueiServerName(String rueiServerName) {
    this.rueiServerName = rueiServerName;
  }

  public String getRueiServerName() {
    return rueiServerName;
  }

  public void setRueiUserName(String rueiUserName) {
    this.rueiUserName = rueiUserName;
  }

  public String getRueiUserName() {
    return rueiUserName;
  }

  public void setPanelTab(RichPanelTabbed panelTab) {
    this.panelTab = panelTab;
  }

  public RichPanelTabbed getPanelTab() {
    return panelTab;
  }

  /**
   * Returns the message and resets it to "", so it is shown once and isNewInfoMessage then reports
   * false.
   */
  public String getPullInfoMsg() {
    String msg = infoMessage;
    infoMessage = "";
    return msg;
  }

  public void setInfoMessage(String infoMessage) {
    this.infoMessage = infoMessage;
  }

  public String getInfoMessage() {
    return infoMessage;
  }

  /**
   * Whitespace-only text counts as no message.
   */
  public boolean isNewInfoMessage() {
    return (infoMessage != null && infoMessage.trim().length() > 0);
  }

  /**
   * Same read-and-reset as getPullInfoMsg.
   */
  public String pullInfoMesssage() {
    String s = infoMessage;
    infoMessage = "";
    return s;
  }

  public void setTabChanged(boolean tabChanged) {
    this.tabChanged = tabChanged;
  }

  /**
   * Read-and-clear: after a tab change the first call returns true and every later call returns
   * false until the tab changes again.
   */
  public boolean isTabChanged() {
    boolean val = this.tabChanged;
    this.tabChanged = false;
    return val;
  }

}
