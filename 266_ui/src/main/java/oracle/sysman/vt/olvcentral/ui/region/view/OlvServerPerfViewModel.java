/*
 * Builds the bar-graph model for a server performance region. The data store groups servers into
 * utilization bands, and each band becomes one bar showing its share of all servers. regionPreTask
 * records the target, sets one of four target-kind flags and picks the metric. Then
 * initializeProps, or viewByDatacenter for a chosen parent list, loads the band map and fills the
 * counts, percentages, graph rows and tooltip map that getTabularData and altToolTip later read.
 * getColumnTitle must run before processClickGraph, because it registers each bar label in the
 * shared static perfBarRanges map that a click uses to find its band; that band number then drives
 * getServersList and getServerListTitle.
 */
package oracle.sysman.vt.olvcentral.ui.region.view;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import oracle.dss.dataView.Attributes;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.graph.GraphConstants;
import oracle.sysman.vt.olvcentral.model.home.applicationModule.OlvServerPerfDataBean;
import oracle.sysman.vt.olvcentral.model.home.applicationModule.VTOlvHomeDataStore;
import oracle.sysman.vt.olvcentral.model.util.OlvPerfMetric;
import oracle.sysman.vt.olvcentral.ui.util.VtOlvCentralUiUtil;

public class OlvServerPerfViewModel
{
  private String                      m_targetName          = null;
  private String                      m_targetType          = null;
  /**
   * Defaults to CPU utilization when regionPreTask gets no metric name; it selects the query, the
   * bar title, the axis title and the color.
   */
  private OlvPerfMetric               m_perfMetric          = OlvPerfMetric.CPU_UTIL;
  /**
   * Number of utilization bands asked of the data store; getColumnTitle builds exactly four
   * labels, and the graph loops pair band position i with label i, so the band map must not hold
   * more entries than this.
   */
  private static int                  NO_OF_BARS            = 4;
  private boolean                     m_isOlvManager        = false;
  private boolean                     m_isOlvCloud          = false;
  private boolean                     m_isOlvDatacenter     = false;
  private boolean                     m_isOlvCluster        = false;
  /**
   * Servers per band, looked up by band numbers 1 to 4 in processClickGraph; each load replaces
   * the whole map.
   */
  private Map<Integer, List<OlvServerPerfDataBean>> m_perfMap = new HashMap<Integer, List<OlvServerPerfDataBean>>();
  /**
   * Band chosen by the last graph click; getServerListTitle subtracts one from it to index the
   * column titles, so it must be 1 to 4 before that call.
   */
  private int                         m_bandNum;
  private List<OlvServerPerfDataBean> m_serversList         = null;

  /**
   * Server count per band; position i is the i-th value m_perfMap yields, and m_percentData and
   * the graph rows share that position.
   */
  private int[]                       m_data                = null;
  private double[]                    m_percentData         = null;
  /**
   * Rows of {column title, bar title, percent} handed to the graph; null until the first load,
   * which getTabularData triggers lazily.
   */
  private List<Object[]>              m_graphData           = null;

  /**
   * Static and shared by every instance: maps each localized bar label to its band number as a
   * string, written by getColumnTitle and read by processClickGraph.
   */
  private static Map<String, String>  perfBarRanges         = Collections.synchronizedMap(new HashMap<String, String>());
  /**
   * Tooltip text keyed first by bar (metric) title, then by column title; a load replaces only the
   * entry for the current metric's title.
   */
  private Map<String, Map<String, String>> m_toolTipMap     = new TreeMap<String, Map<String, String>>();

  /**
   * Filled once in the static block with the first two palette colors, so getColor returns null
   * for any metric other than CPU and memory.
   */
  private static final Map<OlvPerfMetric, Color> PERF_COLOR  = new HashMap<OlvPerfMetric, Color>();

  private static final Logger         LOGGER                = Logger.getLogger(OlvServerPerfViewModel.class);

  static
  {
    List<Color> colorPalette = GraphConstants.COLOR_PALETTE;
    PERF_COLOR.put(OlvPerfMetric.CPU_UTIL, colorPalette.get(0));
    PERF_COLOR.put(OlvPerfMetric.MEMORY_UTIL, colorPalette.get(1));
  }

  /**
   * Null name or type arguments keep the values from an earlier call. A type matching none of the
   * four strings sets no flag, and flags are only ever set to true here. Returns init_model once
   * loading has run.
   */
  public String regionPreTask(Object pTargetName, Object pTargetType, Object pPerfMetricNameObj,
      Object pDcNameObj)
  {
    if (pTargetName != null)
    {
      m_targetName = pTargetName.toString();
    }
    if (pTargetType != null)
    {
      m_targetType = pTargetType.toString();
    }

    if ("oracle_vt_olv_cloud".equals(this.m_targetType))
    {
      setIsOlvCloud(true);
    }
    else if ("oracle_vt_olv_manager".equals(this.m_targetType))
    {
      setIsOlvManager(true);
    }
    else if ("oracle_vt_olv_datacenter".equals(this.m_targetType))
    {
      setIsOlvDatacenter(true);
    }
    else if ("oracle_vt_olv_cluster".equals(this.m_targetType))
    {
      setIsOlvCluster(true);
    }

    if (pPerfMetricNameObj != null)
    {
      // Upper-casing with Locale.US lets a value such as cpu_util match the enum constant; a name
      // with no constant makes valueOf throw IllegalArgumentException, which is not caught here.
      String metric = pPerfMetricNameObj.toString().toUpperCase(Locale.US);
      this.m_perfMetric = OlvPerfMetric.valueOf(metric);
    }

    initializeProps(pDcNameObj);

    return "init_model";
  }

  /**
   * Initialize the properties.
   * @param pDcNameObj DataCenter target name obj.
   */
  public String initializeProps(Object pDcNameObj)
  {
    // A non-empty data-center name list queries by those data centers with the datacenter type; a
    // null or empty list falls back to the stored target name and type. Any failure, including a
    // non-List argument to the unchecked cast, is logged, and goto_view is still returned with
    // fields built only as far as the failure.
    try
    {
      VTOlvHomeDataStore dataStore = new VTOlvHomeDataStore();

      if (pDcNameObj != null)
      {
        @SuppressWarnings("unchecked")
        List<String> dcNameList = (List<String>) pDcNameObj;
        if (dcNameList.size() > 0)
        {
          m_perfMap = dataStore.getOlvServerPerfByDatacenter(dcNameList,
              "oracle_vt_olv_datacenter", this.m_perfMetric, NO_OF_BARS);
        }
        else
        {
          m_perfMap = dataStore.getOlvServerPerf(this.m_targetName, this.m_targetType,
              this.m_perfMetric, NO_OF_BARS);
        }
      }
      else
      {
        m_perfMap = dataStore.getOlvServerPerf(this.m_targetName, this.m_targetType,
            this.m_perfMetric, NO_OF_BARS);
      }

      // Count the servers in each band in the map's value order; the column titles below are
      // paired with these counts by index.
      int iter = 0;
      this.m_data = new int[m_perfMap.size()];
      for (List<OlvServerPerfDataBean> perfData : m_perfMap.values())
      {
        m_data[iter++] = perfData.size();
      }

      this.m_graphData = new ArrayList<Object[]>();
      Map<String, String> maptooltip = null;
      if (m_data != null)
      {
        // Example: counts {1, 3, 0, 4} total 8 and give 12.5, 37.5, 0 and 50 percent.
        this.m_percentData = getPercentages(m_data);
        // build data
        String[] columnTitle = getColumnTitle();
        String barTitle = getBarTitle(this.m_perfMetric);
        maptooltip = new TreeMap<String, String>();
        for (int i = 0; i < m_percentData.length; i++)
        {
          this.m_graphData.add(new Object[]
              {
                  columnTitle[i], barTitle, m_percentData[i]
          });

          // set tooltip
          Object graphparams[] = new Object[]
          {// {0}
          barTitle,
              // {1}
              columnTitle[i],
              // {2}
              m_data[i],
              // {3}
              m_percentData[i]
          };
          // The message gets the bar title, the column title, the server count and the percentage
          // as parameters {0} to {3}.
          String tooltips = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("HOME_PERF_TOOLTIP",
              graphparams);
          maptooltip.put(columnTitle[i], tooltips);
        }
        // Only this metric's entry is replaced; tooltips built earlier under another bar title
        // stay in the map.
        m_toolTipMap.put(barTitle, maptooltip);
      }
    }
    catch (Exception e)
    {
      LOGGER.severe("An error occurred in the method initializeProps", e);
    }

    return "goto_view";

  }

  /**
   * Runs the same build as initializeProps, but with a caller-chosen parent list and type. It has
   * no catch, so a data-store or message failure reaches the caller, and it changes no target
   * fields.
   */
  public void viewByDatacenter(List<String> parentTargetName, String parentTargetType)
  {
    VTOlvHomeDataStore dataStore = new VTOlvHomeDataStore();
    m_perfMap = dataStore.getOlvServerPerfByDatacenter(parentTargetName, parentTargetType, this.m_perfMetric,
        NO_OF_BARS);

    int iter = 0;
    this.m_data = new int[m_perfMap.size()];
    for (List<OlvServerPerfDataBean> perfData : m_perfMap.values())
    {
      m_data[iter++] = perfData.size();
    }

    this.m_graphData = new ArrayList<Object[]>();
    Map<String, String> maptooltip = null;
    if (m_data != null)
    {
      this.m_percentData = getPercentages(m_data);
      // build data
      String[] columnTitle = getColumnTitle();
      String barTitle = getBarTitle(this.m_perfMetric);
      maptooltip = new TreeMap<String, String>();
      for (int i = 0; i < m_percentData.length; i++)
      {
        this.m_graphData.add(new Object[]
            {
                columnTitle[i], barTitle, m_percentData[i]
        });

        // set tooltip
        Object graphparams[] = new Object[]
        {
            // {0}
            barTitle,
            // {1}
            columnTitle[i],
            // {2}
            m_data[i],
            // {3}
            m_percentData[i]
        };
        String tooltips = VtOlvCentralUiUtil
            .getVtOlvCentralUIMsg("HOME_PERF_TOOLTIP", graphparams);
        maptooltip.put(columnTitle[i], tooltips);
      }
      m_toolTipMap.put(barTitle, maptooltip);
    }
  }


  /**
   * Loads lazily on first access with no data-center list, so the stored target name and type are
   * queried; if that load fails before the row list is created, null is returned.
   */
  public List<Object[]> getTabularData()
  {
    if (this.m_graphData == null)
    {
      initializeProps(null);
    }
    return this.m_graphData;
  }

  /**
   * rangeStr must be a column label already registered by getColumnTitle; an unknown label gives
   * null, which Integer.parseInt rejects with NumberFormatException. The selected list is whatever
   * the band map holds for that number, or null if the band has no entry.
   */
  public void processClickGraph(String rangeStr)
  {
    this.m_bandNum = Integer.parseInt(perfBarRanges.get(rangeStr));
    this.m_serversList = m_perfMap.get(this.m_bandNum);
  }

  /**
   * Returns an empty string when no metric is set or the metric has no axis message here.
   */
  public String getXAxisTitle()
  {
    String msgId = null;

    if (this.m_perfMetric != null)
    {
      switch (this.m_perfMetric)
      {
        case CPU_UTIL :
          msgId = "VT_OLV_TARGET_HOME_CPU_X_AXIS";
          break;
        case MEMORY_UTIL :
          msgId = "VT_OLV_TARGET_HOME_MEMORY_X_AXIS";
          break;
      }
    }
    String title = "";
    if (msgId != null)
    {
      title = VtOlvCentralUiUtil.getVtOlvCentralUIMsg(msgId);
    }

    return title;
  }

  /**
   * Each band's count divided by the summed counts, times 100; a zero total yields all zeros
   * instead of NaN from 0 / 0.0.
   */
  private double[] getPercentages(int[] data)
  {
    double[] percentData = new double[data.length];
    int totalServer = getTotalServers(data);
    for (int i = 0; i < data.length; i++)
    {
      percentData[i] = totalServer == 0 ? 0 : data[i] / (totalServer * 1.0) * 100;
    }
    return percentData;
  }

  private int getTotalServers(int[] data)
  {
    int noOfServers = 0;
    for (int i = 0; i < data.length; i++)
    {
      noOfServers += data[i];
    }
    return noOfServers;
  }

  /**
   * Reads the four labels from message resources on every call and re-puts each with its band
   * number into the static map, so labels in a different locale are added as new keys beside the
   * old ones.
   */
  private String[] getColumnTitle()
  {
    String[] columnTitle = new String[NO_OF_BARS];
    columnTitle[0] = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("VT_OLV_TARGET_HOME_PERC_UTIL_COLUMN_1");
    perfBarRanges.put(columnTitle[0], "1");
    columnTitle[1] = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("VT_OLV_TARGET_HOME_PERC_UTIL_COLUMN_2");
    perfBarRanges.put(columnTitle[1], "2");
    columnTitle[2] = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("VT_OLV_TARGET_HOME_PERC_UTIL_COLUMN_3");
    perfBarRanges.put(columnTitle[2], "3");
    columnTitle[3] = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("VT_OLV_TARGET_HOME_PERC_UTIL_COLUMN_4");
    perfBarRanges.put(columnTitle[3], "4");
    return columnTitle;
  }
  
  /**
   * Empty string for a null metric or one without a bar message; altToolTip uses this title as its
   * first lookup key.
   */
  private String getBarTitle(OlvPerfMetric perfMetric)
  {
    String msgId = null;

    if (perfMetric != null)
    {
      switch (perfMetric)
      {
        case CPU_UTIL :
          msgId = "VT_OLV_TARGET_HOME_CPU_BAR";
          break;
        case MEMORY_UTIL :
          msgId = "VT_OLV_TARGET_HOME_MEMORY_BAR";
          break;
      }
    }
    String title = "";
    if (msgId != null)
    {
      title = VtOlvCentralUiUtil.getVtOlvCentralUIMsg(msgId);
    }

    return title;
  }

  /**
   * @param pIsOlvManager the pIsOlvManager to set
   */
  public void setIsOlvManager(boolean pIsOlvManager)
  {
    this.m_isOlvManager = pIsOlvManager;
  }

  /**
   * @return the isOlvManager
   */
  public boolean isIsOlvManager()
  {
    return m_isOlvManager;
  }

  /**
   * @param pIsOlvCloud the pIsOlvCloud to set
   */
  public void setIsOlvCloud(boolean pIsOlvCloud)
  {
    this.m_isOlvCloud = pIsOlvCloud;
  }

  /**
   * @return the isOlvCloud
   */
  public boolean isIsOlvCloud()
  {
    return m_isOlvCloud;
  }

  /**
   * @param pIsOlvDatacenter the pIsOlvDatacenter to set
   */
  public void setIsOlvDatacenter(boolean pIsOlvDatacenter)
  {
    this.m_isOlvDatacenter = pIsOlvDatacenter;
  }

  /**
   * @return the isOlvDatacenter
   */
  public boolean isIsOlvDatacenter()
  {
    return m_isOlvDatacenter;
  }

  /**
   * @param pIsOlvCluster the pIsOlvCluster to set
   */
  public void setIsOlvCluster(boolean pIsOlvCluster)
  {
    this.m_isOlvCluster = pIsOlvCluster;
  }

  /**
   * @return the isOlvCluster
   */
  public boolean isIsOlvCluster()
  {
    return m_isOlvCluster;
  }

  /**
   * The graph reports the series label as the bar title and the group label as the column title;
   * when several attributes are given, the last non-null one wins. A known bar with an unknown
   * column gets the tooltip with count and percentage 0. An unknown bar title, or any exception,
   * which is logged at fine level, gives an empty string.
   */
  public String altToolTip(ComponentHandle handle)
  {
    String barTitle = "";
    String columnTitle = "";
    String tipstr = "";

    if (handle instanceof DataComponentHandle)
    {
      try
      {
        DataComponentHandle dhandle = (DataComponentHandle) handle;

        Attributes[] seriesInfo = dhandle.getSeriesAttributes();
        if (seriesInfo != null)
        {
          for (Attributes attrs : seriesInfo)
          {
            if (attrs != null)
            {
              barTitle = (String) attrs.getValue("label");
            }
          }
        }

        Attributes[] groupInfo = dhandle.getGroupAttributes();
        if (groupInfo != null)
        {
          for (Attributes attrs : groupInfo)
          {
            if (attrs != null)
            {
              columnTitle = (String) attrs.getValue("label");
            }
          }
        }

        if (m_toolTipMap.get(barTitle) != null)
        {
          if (m_toolTipMap.get(barTitle).get(columnTitle) != null)
          {
            tipstr = m_toolTipMap.get(barTitle).get(columnTitle);
          }
          else
          {
            Object graphparams[] = new Object[]
            {
                // {0}
                barTitle,
                // {1}
                columnTitle,
                // {2}
                0,
                // {3}
                0
            };
            tipstr = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("HOME_PERF_TOOLTIP",
                graphparams);
          }
        }
      }
      catch (Exception e)
      {
        LOGGER.fine("Error tooltips for RequestAvgWaitTimeViewModel", e);
      }
    }

    return tipstr;
  }

  /**
   * @return color pertaining to perf metric selected.
   */
  public Color getColor()
  {
    return PERF_COLOR.get(this.m_perfMetric);
  }

  /**
   * @param pbandNum the pbandNum to set
   */
  public void setBandNum(int pbandNum)
  {
    this.m_bandNum = pbandNum;
  }

  /**
   * @return the bandNum
   */
  public int getBandNum()
  {
    return m_bandNum;
  }

  /**
   * @param pserversList the pserversList to set
   */
  public void setServersList(List<OlvServerPerfDataBean> pserversList)
  {
    this.m_serversList = pserversList;
  }

  /**
   * @return the serversList
   */
  public List<OlvServerPerfDataBean> getServersList()
  {
    return m_serversList;
  }

  /**
   * Combines the current metric's bar title with the selected band's column label; m_bandNum must
   * be 1 to 4, since its default of 0 indexes -1 and throws ArrayIndexOutOfBoundsException.
   */
  public String getServerListTitle()
  {
    Object[] params = new Object[]
        {
            // {0}
            getBarTitle(this.m_perfMetric),
            // {1}
            getColumnTitle()[m_bandNum-1]
        };
    return VtOlvCentralUiUtil.getVtOlvCentralUIMsg("VT_OLV_TARGET_HOME_VS_LIST", params);
  }
}
