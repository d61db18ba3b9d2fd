/*
 * Backs the switch performance region. It holds the target, a time window and the chosen ports,
 * and turns them into historical metric definitions, units and labels. regionPreTask must run
 * first: it sets the target, title and a one-day window, and clears the port choice. Ports come
 * from the switch fetched through the ADF binding fetchNetSwitchByTargetName, sorted busiest
 * first, and default to the five busiest. Four maps override get to compute their value from the
 * key on every lookup.
 */
package oracle.sysman.si.netswitch.ui.region;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.model.SelectItem;

import oracle.adf.model.BindingContext;
import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emInternalSDK.si.target.metrics.SensorInfoConfig;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.error.EMRuntimeException;
import oracle.sysman.emSDK.core.uifwk.view.region.RegionUtil;
import oracle.sysman.emSDK.model.util.maps.FunctorMap;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.si.extension.model.HistoricalMetric;
import oracle.sysman.si.extension.model.netswitch.XNetSwitch;
import oracle.sysman.si.extension.model.network.XNetworkPort;
import oracle.sysman.si.uiutils.ADFHelper;

public class SiNetSwitchPerformanceRegionModel
{
  private final static ADFLogger logger = ADFLogger.createADFLogger(SiNetSwitchPerformanceRegionModel.class);

  /**
   * Upper bound on the ports preselected by getPortsChoice.
   */
  private static int DEFAULT_SELECTED_PORTS_COUNT = 5;

  /**
   * Set only from non-null arguments in regionPreTask, so a null argument keeps the previous
   * value. While it is null, the switch lookups throw IllegalStateException.
   */
  private String targetName;
  private String targetType;
  private int dayRange;
  private Date startDate;
  private Date endDate;
  private List<String> portsChoice;

  /**
   * Turns a sensor metric key into its sensor id, so "Value.12" gives "12".
   */
  private Map<String, String> sensorSeriesLabelMap = new FunctorMap<String, String>()
      {
        @Override
        public String get(Object object)
        {
          return getSensorIdFromMetricKey((String) object);
        }
      };

  private Map<String, String> sensorSeriesUnitMap = new FunctorMap<String, String>()
      {
        @Override
        public String get(Object object)
        {
          return getSensorUnit((String) object);
        }
      };
  
  private Map<String, String> throughputSeriesLabelMap = new FunctorMap<String, String>()
      {
        @Override
        public String get(Object object)
        {
          return getPortIdFromMetricKey((String) object);
        }
      };
  
  /**
   * Maps a sensor type to a SensorStatus definition, or to null when the switch has no sensors of
   * that type.
   */
  private Map<String, HistoricalMetric.Definition> sensorSeriesDefintionMap = new FunctorMap<String, HistoricalMetric.Definition>()
      {
        @Override
        public HistoricalMetric.Definition get(Object object)
        {
          return getSensorDefinition((String) object);
        }
      };

  public SiNetSwitchPerformanceRegionModel()
  {
  }

  /**
   * Returns "init_model" after resetting the window and clearing the port choice, so the next
   * getPortsChoice recomputes the default.
   */
  public String regionPreTask(Object tn, Object tp)
  {
    if (tn != null)
      targetName = tn.toString();
    if (tp != null)
      targetType = tp.toString();
    
    ResourceBundle sdkrb = ProxyUtil.getBundle
        ("oracle.sysman.emSDK.eml.SDKUIMsg", EMExecutionContext.getExecutionContext().getLocale());
    // Fills the SDK header pattern with the target name and the localized type label.
    String title = MessageFormat.format(sdkrb.getString("TARGET_CONTEXT_HEADER_TEXT"), targetName, 
                                        TargetMetricUtil.getLocalizedTargetTypeLabel(targetType));
    RegionUtil.setRegionTitle(title);

    dayRange = 1;
    endDate = new Date();
    // With dayRange 1, the int product 86400000 fits, and the window is the 24 hours before
    // endDate.
    startDate = new Date(endDate.getTime() - 86400000 * dayRange);
    portsChoice = null;
    return "init_model";
  }

  public int getDayRange()
  {
    return dayRange;
  }

  public void setDayRange(int days)
  {
    dayRange = days;
    // The long literal keeps the product from overflowing: in int math, 25 days would be
    // 2,160,000,000, past Integer.MAX_VALUE. endDate is set only in regionPreTask, so calling this
    // first throws NullPointerException.
    startDate = new Date(endDate.getTime() - 86400000L * dayRange);
  }

  public Date getStartDate()
  {
    return startDate;
  }

  public Date getEndDate()
  {
    return endDate;
  }
  
  public void setPortsChoice(List<String> s)
  {
    portsChoice = s;
  }
  
  /**
   * Builds the default choice lazily, and passing null to setPortsChoice also triggers it.
   */
  public List<String> getPortsChoice()
  {
    if (portsChoice == null)
    {
      portsChoice = new ArrayList<String>();
      int i = 0;
        // preselect the busiest ports
        for (XNetworkPort port: getActivePorts())
        {
          portsChoice.add(port.getEntityName());
          if (++i >= DEFAULT_SELECTED_PORTS_COUNT)
            break;
        }
    }
    return portsChoice;
  }

  /**
   * Lists every active port, busiest first, with its name as both value and label.
   */
  public List<SelectItem> getPortsItems()
  {
    List<SelectItem> lista = new ArrayList<SelectItem>();
    for (XNetworkPort port: getActivePorts())
      lista.add(new SelectItem(port.getEntityName(), port.getEntityName()));
    return lista;
  }
  
  public Map<String, HistoricalMetric.Definition> getSensorSeriesDefinition()
  {
    return sensorSeriesDefintionMap;
  }
  
  public Map<String, String> getSensorSeriesLabel()
  {
    return sensorSeriesLabelMap;
  }
  
  /**
   * Returns null when no port is chosen. Otherwise each name becomes a quoted item of an IN list,
   * so "p1" and "o'x" give IN ('p1','o''x').
   */
  public HistoricalMetric.Definition getThroughputSeriesDefinition()
  {
    List<String> selectedPorts = getPortsChoice();
    if (selectedPorts == null || selectedPorts.isEmpty())
      return null;
    else
    {
      StringBuilder whereClause = new StringBuilder();
      int i = 0;
      for (String pName : selectedPorts)
      {
        if (i == 0)
          whereClause.append("IN ('");
        else
          whereClause.append("','");
        whereClause.append(quoteLiteral(pName));
        i++;
      }
      whereClause.append("')");
      Map<String, String> keys = new HashMap<String, String>();
      keys.put("ENTITY_NAME", whereClause.toString());
      keys.put("ENTITY_TYPE", "= 'oracle_si_network_port_switch'");
      keys.put("TARGET_COMPONENT", "true");
      return new HistoricalMetric.Definition("NetworkPortPerformance", "TotalOctetsRate", keys);
    }
  }
  
  public Map<String, String> getThroughputSeriesLabel()
  {
    return throughputSeriesLabelMap;
  }
  
  /**
   * Doubles each single quote so the name stays inside its quoted literal. A null comes back as
   * null, which append then writes as "null".
   */
  private static String quoteLiteral(String value)
  {
    return (value == null) ? null : value.replace("'", "''");
  }

  /**
   * Returns the text after the first occurrence of the prefix, so
   * "TotalOctetsRate.oracle_si_network_port_switch.eth1" gives "eth1". A key without the prefix
   * comes back whole, and null stays null.
   */
  private String getPortIdFromMetricKey(String key)
  {
    String prefix = "TotalOctetsRate.oracle_si_network_port_switch.";
    if (key == null)
      return null;
    int idx = key.indexOf(prefix);
    if (idx < 0)
      return key;
    return key.substring(idx + prefix.length());
  }
  
  private String getSensorIdFromMetricKey(String key)
  {
    String prefix = "Value.";
    if (key == null)
      return null;
    int idx = key.indexOf(prefix);
    if (idx < 0)
      return key;
    return key.substring(idx + prefix.length());
  }
  
  /**
   * Returns the units of the first config that has them. Returns null if none has units or the
   * lookup failed.
   */
  private String getSensorUnit(String sensorType)
  {
    List<SensorInfoConfig> cfgs = getSensorInfoConfigList(sensorType);
    for (SensorInfoConfig cfg:cfgs)
      if (cfg.getUnits() != null)
        return cfg.getUnits();
    return null;
  }
  
  /**
   * Builds an IN list under key_part_1 from the ids of this type's sensors, so ids 3 and 7 give IN
   * ('3','7'). With no configs, no list is opened and null is returned.
   */
  private HistoricalMetric.Definition getSensorDefinition(String sensorType)
  {
    List<SensorInfoConfig> cfgs = getSensorInfoConfigList(sensorType);
    StringBuilder whereClause = new StringBuilder();
    boolean first = true;
    for (SensorInfoConfig cfg : cfgs)
    {
      if (first)
     {
       whereClause.append("IN ('");
       first = false;
     }
      else
        whereClause.append("','");
      whereClause.append(quoteLiteral(String.valueOf(cfg.getSensorId())));
    }
    if (first)
      return null;
    whereClause.append("')");
    return new HistoricalMetric.Definition("SensorStatus", "Value",
                          Collections.singletonMap("key_part_1", whereClause.toString()));
  }

  /**
   * Only the null target name check escapes. Any lookup failure, including the no-switch exception
   * thrown inside the try, is caught and becomes an empty list.
   */
  private List<SensorInfoConfig> getSensorInfoConfigList(String sensorType) throws EMRuntimeException
  {
    if (targetName == null)
      throw new IllegalStateException("targetName == null");
  
    XNetSwitch sw = null;
    try
      {
        sw = (XNetSwitch) ADFHelper.execute(BindingContext.getCurrent()
                                                          .getCurrentBindingsEntry(),
                                            "fetchNetSwitchByTargetName",
                                            Collections.singletonMap("targetName",
                                                                     targetName),
                                            XNetSwitch.class);
  
        if (sw == null)
          throw new EMRuntimeException("No switch found for: " + targetName);
      } catch (Exception e)
      {
        return new ArrayList<SensorInfoConfig>();
      }
    return sw.getSensorInfoConfigList(sensorType);
  }
  
  /**
   * Unlike getSensorInfoConfigList, a missing switch or a failed lookup propagates to the caller
   * here.
   */
  private List<XNetworkPort> getActivePorts() throws EMRuntimeException
  {
    if (targetName == null)
      throw new IllegalStateException("targetName == null");
    
    XNetSwitch sw = (XNetSwitch) ADFHelper.execute(BindingContext.getCurrent()
                                                                 .getCurrentBindingsEntry(),
                                                   "fetchNetSwitchByTargetName",
                                                   Collections.singletonMap("targetName",
                                                                            targetName), XNetSwitch.class);

    if (sw == null)
      throw new EMRuntimeException("No switch found for: " + targetName);
    
    // The sort works on this copy, so the switch's own port list keeps its order.
    List<XNetworkPort> ports = new ArrayList<XNetworkPort>(sw.getActivePortUsage().getPorts());
    
    // Throughputs of 10, null and 30 come out as 30, 10, null.
    Collections.sort(ports, Collections.<XNetworkPort>reverseOrder(new Comparator<XNetworkPort>()
        {
          @Override
          public int compare(XNetworkPort o1, XNetworkPort o2)
          {
            Long l1 = o1.getTotalThroughput();
            Long l2 = o2.getTotalThroughput();
            // A missing throughput counts as the lowest, so once reversed, highest throughput
            // comes first and ports without throughput come last.
            return (l1 == null)? ((l2 == null)? 0 : -1) : ((l2 == null)? 1 : l1.compareTo(l2));
          }
        }));
    
    return ports;
  }
}
