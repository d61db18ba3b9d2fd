/*
 * Backs a fabric performance region. regionPreTask stores the target name and type, sets the
 * region title and resolves the fabric GUID. It then builds a master time window and a detail time
 * window and loads the data for each. The master window (12 hours by default) feeds hourly
 * throughput series and a health bar built from alerts. The detail window (2 hours, ending 1 hour
 * before the master end) feeds per-port aggregates and the incident list. getFabric fetches the
 * fabric again on every use and needs targetGuid, so regionPreTask must run before any data
 * method.
 */
package oracle.sysman.si.network.ui.region;

import java.text.MessageFormat;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

import oracle.adf.share.logging.ADFLogger;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.error.EMRuntimeException;
import oracle.sysman.emSDK.core.uifwk.view.region.RegionUtil;
import oracle.sysman.emSDK.model.corrChart.StateChange;
import oracle.sysman.emSDK.model.corrChart.StateDescriptor;
import oracle.sysman.emSDK.model.ctxHeader.ContextHeaderModel;
import oracle.sysman.emSDK.model.timeRange.DefaultTimeRangeModel;
import oracle.sysman.emSDK.model.timeRange.TimeRangeModel;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.model.util.maps.FunctorMap;
import oracle.sysman.emSDK.pagemodel.PageTemplateModel;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.si.extension.model.DoubleMetric;
import oracle.sysman.si.extension.model.HistoricalMetric;
import oracle.sysman.si.extension.model.fabric.XFabric;
import oracle.sysman.si.extension.model.netswitch.XNetSwitch;
import oracle.sysman.si.extension.model.network.XNetworkPort;
import oracle.sysman.si.extension.repository.SiAbstractRepository;
import oracle.sysman.si.network.model.repository.SiNetworkRepository;
import oracle.sysman.si.network.model.service.SiNetworkSF;
import oracle.sysman.si.uifwk.model.incident.Alert;
import oracle.sysman.si.uifwk.model.service.SiSF;

public class SiFabricPerformanceRegionModel
{
  private static final ADFLogger logger = ADFLogger.createADFLogger(SiFabricMembersRegionModel.class);
  /**
   * Durations in milliseconds: 43200000 is 12 hours for the master window, 7200000 is 2 hours for
   * the detail window, and 3600000 is the 1 hour between the detail end and the master end.
   */
  private long DEFAULT_MASTER_WINDOW_DURATION_MS = 43200000L;
  private long DEFAULT_DETAIL_WINDOW_DURATION_MS = 7200000L;
  private long DEFAULT_DETAIL_WINDOW_OFFSET_MS = 3600000L;
  /**
   * Only alerts of these severities are gathered, both for the fabric and for its members.
   */
  private Set<String> ALERT_SEVERITIES = new HashSet(Arrays.asList(new String[] { "Warning", "Critical" }));
  /**
   * Limits alerts to these metrics for members that are not switches of the fabric's media type.
   */
  private Set<String> PORT_ALERTING_METRICS = new HashSet(Arrays.asList(new String[] { "NetworkPortPerformance", "NetworkPortInfiniBandPerformance", "NetworkPortIBErrorStats", "SwitchPortStats", "SwitchPortConfigMonitor", "SwitchEthPortsMonitor", "NetworkPortIBTrafficStats", "NetworkPortIBEvent", "NetworkPortETHEvent" }));
  private String targetName;
  private String targetType;
  /**
   * Set once in regionPreTask and used by getFabric as the lookup key; it stays null until then.
   */
  private String targetGuid;
  /**
   * initializeTimePeriod keeps the master span at least offset plus detail duration (3 hours) and
   * clamps the detail bounds inside it.
   */
  private Date masterStartTime;
  private Date masterEndTime;
  private Date detailStartTime;
  private Date detailEndTime;
  /**
   * Filled lazily by getTimeZone and then reused for the life of the model.
   */
  private TimeZone timeZone;
  private DefaultTimeRangeModel masterTimeRange;
  /**
   * Each element is a row of collection timestamp, localized series label and value, produced by
   * DoubleMetricListWrapper.
   */
  private List<Object[]> switchToNodeThroughput;
  private List<Object[]> switchToSwitchThroughput;
  private List<Object[]> totalThroughput;
  private List<Object[]> networkHealth;
  private List<StateChange> networkHealthStates;
  /**
   * Holds the keys "throughput", "errors" and "degraded", each mapping a metric key to its
   * aggregated value over the detail window.
   */
  private Map<String, Map<String, Double>> portHistorical;
  private List<Alert> incidents;
  /**
   * Read from the fabric in initData; getFabricAlerts compares switch architectures against it.
   */
  private String mediaType;
  
  public SiFabricPerformanceRegionModel() {}
  
  /**
   * A null argument keeps the previously stored name or type. The order matters: targetGuid must
   * be resolved before initData and initDetailData, because both reach the fabric through
   * getFabric. initializeTimePeriod(true) discards any earlier windows, and the region is then
   * marked for refresh through the master refresh attribute.
   */
  public String regionPreTask(Object tn, Object tp)
  {
    if (tn != null) {
      this.targetName = tn.toString();
    }
    if (tp != null) {
      this.targetType = tp.toString();
    }
    ResourceBundle sdkrb = ProxyUtil.getBundle("oracle.sysman.emSDK.eml.SDKUIMsg", EMExecutionContext.getExecutionContext().getLocale());
    String title = MessageFormat.format(sdkrb.getString("TARGET_CONTEXT_HEADER_TEXT"), new Object[] { this.targetName, TargetMetricUtil.getLocalizedTargetTypeLabel(this.targetType) });
    
    RegionUtil.setRegionTitle(title);
    
    SiNetworkSF sf = new SiNetworkSF();
    this.targetGuid = sf.fetchFabricByTargetName(this.targetName).getEntityGuid();
    
    initializeTimePeriod(true);
    initData();
    initDetailData();
    
    SiFabricPerformanceRegionView.addPartialTargetsByAttribute("si_fabric_performance_region_master_refresh", true);
    return "init_model";
  }
  
  public void setMasterStartTime(Date masterStartTime)
  {
    this.masterStartTime = masterStartTime;
  }
  
  public Date getMasterStartTime()
  {
    return this.masterStartTime;
  }
  
  public void setMasterEndTime(Date masterEndTime)
  {
    this.masterEndTime = masterEndTime;
  }
  
  public Date getMasterEndTime()
  {
    return this.masterEndTime;
  }
  
  public void setDetailStartTime(Date detailStartTime)
  {
    this.detailStartTime = detailStartTime;
  }
  
  public Date getDetailStartTime()
  {
    return this.detailStartTime;
  }
  
  public void setDetailEndTime(Date detailEndTime)
  {
    this.detailEndTime = detailEndTime;
  }
  
  public Date getDetailEndTime()
  {
    return this.detailEndTime;
  }
  
  public TimeRangeModel getMasterTimeRange()
  {
    return this.masterTimeRange;
  }
  
  /**
   * The key map is left empty, so the definition names only the metric group and column; this
   * InOctetsRate series drives the master throughput charts.
   */
  public HistoricalMetric.Definition getThroughputSeriesDefinition()
  {
    Map<String, String> keys = new HashMap();
    
    return new HistoricalMetric.Definition("NetworkPortPerformance", "InOctetsRate", keys);
  }
  
  public HistoricalMetric.Definition getTotalThroughputSeriesDefinition()
  {
    Map<String, String> keys = new HashMap();
    
    return new HistoricalMetric.Definition("NetworkPortPerformance", "TotalOctetsRate", keys);
  }
  
  public HistoricalMetric.Definition getLinkDegradedSeriesDefinition()
  {
    Map<String, String> keys = new HashMap();
    
    return new HistoricalMetric.Definition("NetworkPortInfiniBandPerformance", "LinkDegraded", keys);
  }
  
  public HistoricalMetric.Definition getTotalErrorsSeriesDefinition()
  {
    Map<String, String> keys = new HashMap();
    
    return new HistoricalMetric.Definition("NetworkPortIBErrorStats", "TotalErrors", keys);
  }
  
  /**
   * get builds its label when called instead of reading stored entries. The bundle is loaded with
   * the execution locale when the model is built. With key "avg", substring(0) yields "avg", which
   * maps to AVERAGE_LABEL. An unknown suffix is returned unchanged.
   */
  private Map<String, String> throughputSeriesLabelMap = new FunctorMap()
  {
    final ResourceBundle MSG_BUNDLE = ResourceBundle.getBundle("oracle.sysman.si.network.ui.SiNetworkUiMsg", EMExecutionContext.getExecutionContext().getLocale());
    Map<String, String> lbls = new HashMap();
    
    {
      this.lbls.put("min", this.MSG_BUNDLE.getString("LOWEST_LABEL"));
      this.lbls.put("max", this.MSG_BUNDLE.getString("HIGHEST_LABEL"));
      this.lbls.put("avg", this.MSG_BUNDLE.getString("AVERAGE_LABEL"));
      this.lbls.put("sum", this.MSG_BUNDLE.getString("TOTAL_LABEL"));
    }
    
    // Series keys end in a three-letter aggregate suffix that selects the label
    public String get(Object object)
    {
      String k = (String)object;
      k = k.substring(k.length() - 3);
      String v = this.lbls.get(k);
      return v == null ? k : v;
    }
  };
  
  public Map<String, String> getThroughputSeriesLabel()
  {
    return this.throughputSeriesLabelMap;
  }
  
  /**
   * "Sw" and "Ca" are compared with each port's link type; passing null in getAllPortIds keeps
   * every enabled switch port.
   */
  public List<String> getSwitchToSwitchPortIds()
  {
    return getPortIds("Sw");
  }
  
  public List<String> getSwitchToHostPortIds()
  {
    return getPortIds("Ca");
  }
  
  public List<String> getAllPortIds()
  {
    return getPortIds(null);
  }
  
  public List<Object[]> getSwitchToNodeThroughput()
  {
    return this.switchToNodeThroughput;
  }
  
  public List<Object[]> getSwitchToSwitchThroughput()
  {
    return this.switchToSwitchThroughput;
  }
  
  public List<Object[]> getTotalThroughput()
  {
    return this.totalThroughput;
  }
  
  public Map<String, Map<String, Double>> getPortHistorical()
  {
    return this.portHistorical;
  }
  
  public List<Object[]> getNetworkHealth()
  {
    return this.networkHealth;
  }
  
  public List<StateChange> getNetworkHealthStates()
  {
    return this.networkHealthStates;
  }
  
  public List<Alert> getIncidents()
  {
    return this.incidents;
  }
  
  /**
   * The zone is looked up in this order: the page context header, then the fabric's timezone
   * region resolved through the database, then the display zone of the execution context, and
   * finally the JVM default. The first non-null result is cached, so later changes to any of these
   * sources go unseen.
   */
  public TimeZone getTimeZone()
  {
    if (this.timeZone == null)
    {
      String timeZoneID = null;
      
      PageTemplateModel pageTemplateModel = EMObjectUtil.getPageTemplateModel();
      if (pageTemplateModel != null)
      {
        ContextHeaderModel contextHeader = pageTemplateModel.getContextHeader();
        if (contextHeader != null) {
          timeZoneID = contextHeader.getEmPageTimeZone();
        }
      }
      if (timeZoneID == null) {
        timeZoneID = getFabric().getTimezoneRegion();
      }
      if (timeZoneID != null) {
        this.timeZone = SiAbstractRepository.getTimeZoneFromDB(timeZoneID);
      }
      if (this.timeZone == null) {
        this.timeZone = EMExecutionContext.getExecutionContext().getDisplayTZ();
      }
      if (this.timeZone == null) {
        this.timeZone = TimeZone.getDefault();
      }
    }
    return this.timeZone;
  }
  
  /**
   * With reset false, bounds already set by the setters are kept and only corrected. Example: the
   * clock reads 10:07:42, so the master window becomes 22:07 of the previous day to 10:07, and the
   * detail window becomes 07:07 to 09:07. masterTimeRange is rebuilt on every call.
   */
  public void initializeTimePeriod(boolean reset)
  {
    if ((reset) || (this.masterEndTime == null) || (this.masterStartTime == null))
    {
      // Integer division drops the seconds and milliseconds, so the window ends on a whole minute.
      long now = System.currentTimeMillis() / 60000L * 60000L;
      this.masterEndTime = new Date(now);
      this.masterStartTime = new Date(this.masterEndTime.getTime() - this.DEFAULT_MASTER_WINDOW_DURATION_MS);
    }
    // A master span of 1 hour starting at 08:00 gets its end moved to 11:00, so the default detail
    // window fits inside it.
    if (this.masterEndTime.getTime() - this.masterStartTime.getTime() < this.DEFAULT_DETAIL_WINDOW_OFFSET_MS + this.DEFAULT_DETAIL_WINDOW_DURATION_MS) {
      this.masterEndTime = new Date(this.masterStartTime.getTime() + this.DEFAULT_DETAIL_WINDOW_OFFSET_MS + this.DEFAULT_DETAIL_WINDOW_DURATION_MS);
    }
    if ((reset) || (this.detailStartTime == null) || (this.detailEndTime == null))
    {
      this.detailEndTime = new Date(this.masterEndTime.getTime() - this.DEFAULT_DETAIL_WINDOW_OFFSET_MS);
      this.detailStartTime = new Date(this.detailEndTime.getTime() - this.DEFAULT_DETAIL_WINDOW_DURATION_MS);
    }
    // Clamping covers detail bounds that came from the setters and fall outside a changed master
    // window.
    if (this.detailStartTime.before(this.masterStartTime)) {
      this.detailStartTime = this.masterStartTime;
    }
    if (this.detailEndTime.after(this.masterEndTime)) {
      this.detailEndTime = this.masterEndTime;
    }
    this.masterTimeRange = new DefaultTimeRangeModel(this.masterStartTime, this.masterEndTime);
  }
  
  /**
   * Loads the master-window data. Switch-to-host and switch-to-switch ports get avg, min and max
   * series, while all ports get a single summed series.
   */
  public void initData()
  {
    this.mediaType = getFabric().getMediaType();
    
    this.switchToNodeThroughput = fetchAggregatedThroughput(getSwitchToHostPortIds(), false);
    this.switchToSwitchThroughput = fetchAggregatedThroughput(getSwitchToSwitchPortIds(), false);
    this.totalThroughput = fetchAggregatedThroughput(getAllPortIds(), true);
    
    // Must come after mediaType is set, because the alert gathering behind it compares switch
    // architectures with mediaType.
    this.networkHealthStates = getHealthStateChanges();
  }
  
  /**
   * Aggregates each port over the detail window: the average of TotalOctetsRate, the sum of
   * TotalErrors and the maximum of LinkDegraded. Day grouping uses the ADF Faces time zone, not
   * getTimeZone. Because incidents comes from getFabricAlerts, mediaType must already be set by
   * initData. The list keeps the set's timestamp order.
   */
  public void initDetailData()
  {
    SiNetworkSF sf = new SiNetworkSF();
    
    this.portHistorical = new HashMap();
    List<DoubleMetric> l = sf.fetchAggregateDoubleMetrics(getAllPortIds(), SiNetworkRepository.Function.AVG, getTotalThroughputSeriesDefinition(), AdfFacesContext.getCurrentInstance().getTimeZone(), this.detailStartTime, this.detailEndTime);
    this.portHistorical.put("throughput", toDoubleMap(l));
    
    l = sf.fetchAggregateDoubleMetrics(getAllPortIds(), SiNetworkRepository.Function.SUM, getTotalErrorsSeriesDefinition(), AdfFacesContext.getCurrentInstance().getTimeZone(), this.detailStartTime, this.detailEndTime);
    this.portHistorical.put("errors", toDoubleMap(l));
    
    l = sf.fetchAggregateDoubleMetrics(getAllPortIds(), SiNetworkRepository.Function.MAX, getLinkDegradedSeriesDefinition(), AdfFacesContext.getCurrentInstance().getTimeZone(), this.detailStartTime, this.detailEndTime);
    this.portHistorical.put("degraded", toDoubleMap(l));
    
    this.incidents = new ArrayList(getFabricAlerts(this.detailStartTime, this.detailEndTime));
  }
  
  /**
   * With sum true, the series are keyed "sum"; otherwise they are keyed "avg", "min" and "max".
   * All series are hourly over the master window. The result is a row view whose labels come from
   * throughputSeriesLabelMap.
   */
  private DoubleMetricListWrapper fetchAggregatedThroughput(List<String> entities, boolean sum)
  {
    SiNetworkSF sf = new SiNetworkSF();
    List<DoubleMetric> l;
    if (sum)
    {
      l = sf.fetchAggregatedSumDoubleMetrics(entities, getThroughputSeriesDefinition(), SiAbstractRepository.PERIOD.HOUR, AdfFacesContext.getCurrentInstance().getTimeZone(), this.masterStartTime, this.masterEndTime);
      // Too few points to draw a series: fall back to empty placeholders spanning the window
      if (l.size() < 2)
      {
        l = new ArrayList();
        l.add(new DoubleMetric("sum", this.masterStartTime, Double.valueOf(Double.NaN)));
        l.add(new DoubleMetric("sum", this.masterEndTime, Double.valueOf(Double.NaN)));
      }
    }
    else
    {
      l = sf.fetchAggregatedAvgMinMaxDoubleMetrics(entities, getThroughputSeriesDefinition(), SiAbstractRepository.PERIOD.HOUR, AdfFacesContext.getCurrentInstance().getTimeZone(), this.masterStartTime, this.masterEndTime);
      // Six is two points for each of the three series. Below that, NaN placeholders are placed at
      // both window ends, and the wrapper turns them into null values.
      if (l.size() < 6)
      {
        l = new ArrayList();
        l.add(new DoubleMetric("max", this.masterStartTime, Double.valueOf(Double.NaN)));
        l.add(new DoubleMetric("max", this.masterEndTime, Double.valueOf(Double.NaN)));
        l.add(new DoubleMetric("min", this.masterStartTime, Double.valueOf(Double.NaN)));
        l.add(new DoubleMetric("min", this.masterEndTime, Double.valueOf(Double.NaN)));
        l.add(new DoubleMetric("avg", this.masterStartTime, Double.valueOf(Double.NaN)));
        l.add(new DoubleMetric("avg", this.masterEndTime, Double.valueOf(Double.NaN)));
      }
    }
    return new DoubleMetricListWrapper(l, getThroughputSeriesLabel());
  }
  
  /**
   * The comparator orders alerts by collection timestamp and breaks ties by object identity, so
   * alerts collected at the same instant from the fabric and its members are all kept.
   */
  private Set<Alert> getFabricAlerts(Date start, Date end)
  {
    TreeSet<Alert> sortedAlerts = new TreeSet(new Comparator<Alert>()
    {
      public int compare(Alert alert, Alert alert2)
      {
        int c = alert.getCollectionTimestamp().compareTo(alert2.getCollectionTimestamp());
        if (c == 0)
        {
          c = Integer.compare(System.identityHashCode(alert), System.identityHashCode(alert2));
        }
        return c;
      }
    });
    SiSF sisf = new SiSF();
    // Passing null for the metric set keeps every alert raised on the fabric target itself.
    sortedAlerts.addAll(sisf.getAlerts(this.targetName, this.targetType, null, this.ALERT_SEVERITIES, start, end));
    for (Target t : getFabric().getFabricMembers())
    {
      // Switches of the fabric's media type contribute all their alerts, other members only port-related ones
      boolean allAlerts = false;
      if ("oracle_si_netswitch".equals(t.getEntityType()))
      {
        XNetSwitch sw = (XNetSwitch)(Object)t;
        if (this.mediaType.equals(sw.getArchitecture())) {
          allAlerts = true;
        }
      }
      if (allAlerts) {
        sortedAlerts.addAll(sisf.getAlerts(t.getEntityName(), t.getEntityType(), null, this.ALERT_SEVERITIES, start, end));
      } else {
        sortedAlerts.addAll(sisf.getAlerts(t.getEntityName(), t.getEntityType(), this.PORT_ALERTING_METRICS, this.ALERT_SEVERITIES, start, end));
      }
    }
    return sortedAlerts;
  }
  
  /**
   * Walks the alerts of the master window and emits alternating OK and health-issue state changes.
   * Example for 00:00–12:00 with alerts A 02:00–03:00, B 02:30–04:00 and C 06:00 still open. A
   * gives OK@00:00 and issue@02:00, with currentEnd at 03:00. B overlaps A and extends currentEnd
   * to 04:00. C gives OK@04:00 and issue@06:00, with currentEnd null. The list therefore ends in
   * an issue state.
   */
  private List<StateChange> getHealthStateChanges()
  {
    Set<Alert> sortedAlerts = getFabricAlerts(this.masterStartTime, this.masterEndTime);
    
    List<StateChange> res = new ArrayList();
    // End of the current issue period; null means an alert that is still open
    Date currentEnd = this.masterStartTime;
    for (Alert a : sortedAlerts)
    {
      if (currentEnd == null) {
        break;
      }
      // The gap test uses the start date, which is the alert's collection timestamp, so the set
      // hands the alerts over in start order and each period grows in order.
      if (a.getStartDate().after(currentEnd))
      {
        res.add(new StateChange(currentEnd, StateDescriptor.getImageInstance("OK", "/sdk/images/status_bar_up.png")));
        res.add(new StateChange(a.getStartDate(), StateDescriptor.getImageInstance("Health issue", "/sdk/images/status_bar_down.png")));
        currentEnd = a.getEndDate();
      }
      else
      {
        // An overlapping alert only extends the current period. If nothing has been emitted yet,
        // the first alert began at or before the master start, so the bar opens with an issue at
        // the master start.
        if ((a.getEndDate() == null) || (a.getEndDate().after(currentEnd))) {
          if (res.isEmpty()) {
            res.add(new StateChange(this.masterStartTime, StateDescriptor.getImageInstance("Health issue", "/sdk/images/status_bar_down.png")));
          }
          currentEnd = a.getEndDate();
        }
      }
    }
    // Closes the last issue period with OK at its end. An open alert with nothing emitted leaves a
    // single issue state from the master start.
    if (currentEnd != null) {
      res.add(new StateChange(currentEnd, StateDescriptor.getImageInstance("OK", "/sdk/images/status_bar_up.png")));
    } else if (res.isEmpty()) {
      res.add(new StateChange(this.masterStartTime, StateDescriptor.getImageInstance("Health issue", "/sdk/images/status_bar_down.png")));
    }
    return res;
  }
  
  /**
   * Filters the fabric's enabled switch ports by link type and returns their entity GUIDs in port
   * order. The fabric is fetched anew on each call.
   */
  private List<String> getPortIds(String type)
  {
    XFabric fab = getFabric();
    List<XNetworkPort> ports = fab.getEnabledSwitchPorts();
    List<String> guids = new ArrayList();
    for (XNetworkPort p : ports) {
      if ((type == null) || (type.equals(p.getLinkType()))) {
        guids.add(p.getEntityGuid());
      }
    }
    return guids;
  }
  
  /**
   * Throws IllegalStateException when called before regionPreTask has set targetGuid, and
   * EMRuntimeException when no fabric matches the GUID. Nothing is cached, so each call performs a
   * fresh fetch.
   */
  private XFabric getFabric()
  {
    if (this.targetGuid == null) {
      throw new IllegalStateException("targetGuid == null");
    }
    SiNetworkSF sf = new SiNetworkSF();
    
    XFabric fab = sf.fetchTargetByGuid(XFabric.class, this.targetGuid);
    if (fab == null) {
      throw new EMRuntimeException(new StringBuilder().append("No fabric found for: ").append(this.targetName).toString());
    }
    return fab;
  }
  
  /**
   * When two metrics share a key, the later one overwrites the earlier one.
   */
  private Map<String, Double> toDoubleMap(List<DoubleMetric> src)
  {
    Map<String, Double> m = new HashMap();
    for (DoubleMetric d : src) {
      m.put(d.getKey(), d.getValue());
    }
    return m;
  }
  
  /**
   * A read-only row view over the metric list. Each get builds a new row of timestamp, label
   * looked up from labelCusto by metric key, and value, so no rows are copied up front.
   */
  static class DoubleMetricListWrapper
    extends AbstractList<Object[]>
  {
    List<DoubleMetric> src;
    Map labelCusto;
    
    DoubleMetricListWrapper(List<DoubleMetric> src, Map labelCusto)
    {
      this.src = src;
      this.labelCusto = labelCusto;
    }
    
    public Object[] get(int index)
    {
      DoubleMetric d = this.src.get(index);
      Double v = d.getValue();
      // NaN becomes null so that the placeholder points from fetchAggregatedThroughput carry no
      // value.
      if ((v != null) && (v.isNaN())) {
        v = null;
      }
      return new Object[] { d.getTimestamp(), this.labelCusto.get(d.getKey()), v };
    }
    
    public int size()
    {
      return this.src.size();
    }
  }
}
