/*
 * Backs a bar graph that sorts hosts into utilization bands for CPU or memory and shows the hosts
 * of a clicked band. initializeProps asks the data store for the hosts in each band, counts them,
 * turns the counts into percentages of all hosts, and builds the graph rows and per-bar tooltip
 * text. getColumnTitle also records, in a static map shared by every instance, which band number
 * each column label stands for. A click reads the clicked column label, maps it back to its band
 * through that map, and loads that band's hosts, so initializeProps must run before clicks are
 * handled.
 */
package oracle.sysman.vt.olmconsole.ui.region.view;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import oracle.adf.view.faces.bi.component.graph.UIGraph;
import oracle.adf.view.faces.bi.event.ClickEvent;
import oracle.dss.dataView.Attributes;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.graph.GraphConstants;
import oracle.sysman.vt.olmconsole.model.home.applicationModule.VtOlmconsoleHomeDataStore;
import oracle.sysman.vt.olmconsole.model.home.view.VtOlmconsolePerfDataBean;
import oracle.sysman.vt.olmconsole.model.util.VtOlmconsolePerfMetric;
import oracle.sysman.vt.olmconsole.ui.util.VtOlmconsoleUiUtils;

/**
 * Viewmodel for the CPU and Memory Performance graphs
 */
public class VtOlmconsolePerfViewModel
{
  /**
   * Starts as CPU utilization until regionPreTask is given a metric; it chooses the data fetched,
   * the bar and x-axis titles and the bar color.
   */
  private VtOlmconsolePerfMetric m_perfMetric = VtOlmconsolePerfMetric.CPU_UTIL;
  /**
   * Band count: it sizes the column titles and is passed to the data store as the number of bands
   * wanted.
   */
  private static int NO_OF_BARS = 4;
  /**
   * Band number to the host beans in that band, as returned by getHostPerf; processClickGraph
   * reads it with m_bandNum.
   */
  private Map<Integer,List<VtOlmconsolePerfDataBean>> m_perfMap = new HashMap<Integer,List<VtOlmconsolePerfDataBean>>();
  /**
   * One-based band from the last click; getHostListTitle subtracts one to index the column titles.
   */
  private int m_bandNum;
  private List<VtOlmconsolePerfDataBean> m_hostsList = null;
  /**
   * Host count per band, in the map's iteration order; index i pairs with m_percentData[i] and
   * column title i.
   */
  private int[] m_data = null;
  private double[] m_percentData = null;
  private List<Object[]> m_graphData = null;
  /**
   * Static, so shared across instances: column label to band number as a string, "1" to "4",
   * rewritten on each getColumnTitle call.
   */
  private static Map<String,String> perfBarRanges = Collections.synchronizedMap(new HashMap<String,String>());
  /**
   * Bar title to a map of column title to tooltip text, read by altToolTip with the labels of the
   * hovered item.
   */
  private Map<String,Map<String, String>> m_toolTipMap = new TreeMap<String,Map<String, String>>();
  /**
   * Palette entries 0 and 1 for CPU and memory; getColor returns null for any other metric.
   */
  private static final Map<VtOlmconsolePerfMetric,Color> PERF_COLOR = new HashMap<VtOlmconsolePerfMetric,Color>();
  private UIGraph m_graph;
  private static final Logger m_logger = Logger.getLogger(VtOlmconsolePerfViewModel.class);
  static {
    List<Color> colorPalette = GraphConstants.COLOR_PALETTE;
    PERF_COLOR.put(VtOlmconsolePerfMetric.CPU_UTIL, colorPalette.get(0));
    PERF_COLOR.put(VtOlmconsolePerfMetric.MEMORY_UTIL, colorPalette.get(1));
  }

  /**
   * The metric name is upper-cased with Locale.US before valueOf, so "memory_util" selects
   * MEMORY_UTIL; a name with no matching constant throws IllegalArgumentException here, outside
   * initializeProps' try. A null argument keeps the current metric.
   */
  public String regionPreTask(Object metricObj)
  {
    if(metricObj != null){
      String metric = metricObj.toString().toUpperCase(Locale.US);
      m_perfMetric = VtOlmconsolePerfMetric.valueOf(metric);
    }
    initializeProps();
    return "init_model";
  }

  /**
   * Any exception is logged and "goto_view" is still returned, so fields may hold partly rebuilt
   * data.
   */
  public String initializeProps() 
  {
    try{
    	/* Get the Performance Data and store in the viewbean */
    	VtOlmconsoleHomeDataStore vtDataStore = new VtOlmconsoleHomeDataStore();
    	m_perfMap = vtDataStore.getHostPerf(m_perfMetric, NO_OF_BARS);
        /* initialize the data for exio graph */
        int iter =0;
    	// One count per band entry, e.g. bands holding 2, 1, 1 and 0 hosts give {2,1,1,0}.
    	m_data = new int[m_perfMap.size()];
        for(List<VtOlmconsolePerfDataBean> perfData : m_perfMap.values()){
        	m_data[iter++] = perfData.size();
        }
        m_graphData = new ArrayList<Object[]>();
        Map<String, String> maptooltip = null;
        if(m_data != null){
          m_percentData = getPercentages(m_data);
          // Fetching the column titles also fills perfBarRanges, which click handling needs.
          String[] columnTitle = getColumnTitle();
          String barTitle = getBarTitle(m_perfMetric);
          /* ToolTip Map */
          maptooltip = new TreeMap<String,String>();
          /* Graph data */
          for(int i=0;i<m_percentData.length;i++){
            // One graph row per band: group label, series label, percentage.
            m_graphData.add(new Object[] {columnTitle[i], barTitle, m_percentData[i]});
            // Tooltip message arguments in order: bar title, column title, host count, percentage.
            Object[] graphparams = new Object[] {barTitle, columnTitle[i], m_data[i], m_percentData[i]};
            String tooltips = VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg("VT_OLMCONSOLE_TARGET_HOME_PERF_TOOLTIP",graphparams);
            maptooltip.put(columnTitle[i], tooltips);
          }
          // Replaces the entry for this bar title only; the entry for the other metric's title
          // stays.
          m_toolTipMap.put(barTitle, maptooltip); 
        }
    }catch (Exception e){
      m_logger.severe("An error occurred in the method initializeProps", e);
    }
    return "goto_view";
  }
     
  /**
   * Builds the data lazily when nothing has been built yet.
   */
  public List<Object[]> getTabularData()
  {
    if(m_graphData == null){
      initializeProps();
    }
    return m_graphData;
  }

  /**
   * Method to populate the Tabular data when a graph data is clicked 
   * @param rangeStr Range String
   */
  public void processClickGraph(String rangeStr) 
    {
      // A label missing from perfBarRanges gives null and Integer.parseInt throws
      // NumberFormatException; a band with no map entry leaves m_hostsList null.
      m_bandNum = Integer.parseInt(perfBarRanges.get(rangeStr));
      /* Get the Hosts List from the perfMap*/ 
      m_hostsList = m_perfMap.get(m_bandNum);
  }
    
    /**
     * X-Axis title for the Exio Graph
     * @return String  x-axis title
     */
    public String getXAxisTitle()
    {
      // Empty string when the metric is null or has no message id.
      String msgId = null;
      if(m_perfMetric != null){
        switch(m_perfMetric){
          case CPU_UTIL:
                msgId = "VT_OLMCONSOLE_TARGET_HOME_CPU_X_AXIS";
                break;
          case MEMORY_UTIL:
                msgId = "VT_OLMCONSOLE_TARGET_HOME_MEMORY_X_AXIS";
                break;
          default:
                msgId = null;
        }
      }
      String title = "";
      if(msgId != null){
    	  title = VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg(msgId);
      }
      return title;
    }
    
    /**
     * This method calculates percentages 
     * @param data 
     * @return double[]
     */
    private double[] getPercentages(int[] data)
    {
      // Result has the same length and order as the counts.
      double[] percentData = new double[data.length];
      // get total number of servers
      int totalServer = getTotalServers(data);
      for(int i=0;i<data.length;i++){
        // Each band's share of all servers, e.g. counts {2,1,1,0} total 4 give
        // {50.0,25.0,25.0,0.0}; with a total of zero every entry is 0.
        percentData[i] = totalServer == 0 ? 0 : (data[i]/(totalServer*1.0))*100;
      }
      return percentData;
    }
    
    /**
     * calculate the total number of servers
     * @param data 
     * @return int
     */
    private int getTotalServers(int[] data)
    {
      // Sum of all band counts, the denominator for the percentages.
      int noOfServers = 0;
      for(int i=0;i<data.length; i++){
        noOfServers = noOfServers + data[i];
      }
      return noOfServers;
    }
    
    /**
     * Returns the column title
     * @return String[]
     */
    private String[] getColumnTitle()
    {
      // Exactly four titles are set, so NO_OF_BARS must stay 4 for indexes 0 to 3 to fit; each
      // title is registered in perfBarRanges with its band number.
      String[] columnTitle = new String[NO_OF_BARS];
      columnTitle[0] = VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg("VT_OLMCONSOLE_TARGET_HOME_PERC_UTIL_COLUMN_1");
      perfBarRanges.put(columnTitle[0],"1");
      columnTitle[1] = VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg("VT_OLMCONSOLE_TARGET_HOME_PERC_UTIL_COLUMN_2");
      perfBarRanges.put(columnTitle[1],"2");
      columnTitle[2] = VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg("VT_OLMCONSOLE_TARGET_HOME_PERC_UTIL_COLUMN_3");
      perfBarRanges.put(columnTitle[2],"3");
      columnTitle[3] = VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg("VT_OLMCONSOLE_TARGET_HOME_PERC_UTIL_COLUMN_4");
      perfBarRanges.put(columnTitle[3],"4");
      return columnTitle;
    }
    
    /**
     * Returns the Bar Title based on the metric
     * @return String
     */
    private String getBarTitle(VtOlmconsolePerfMetric perfMetric)
    {
      // Same mapping as getXAxisTitle but with bar message ids; empty string for a null metric.
      String msgId = null;
      if(perfMetric != null){
        switch(perfMetric){
          case CPU_UTIL:
                msgId = "VT_OLMCONSOLE_TARGET_HOME_CPU_BAR";
                break;
          case MEMORY_UTIL:
                msgId = "VT_OLMCONSOLE_TARGET_HOME_MEMORY_BAR";
                break;
          default:
                msgId = null;
        }
      }
      String title = "";
      if(msgId != null){
        title = VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg(msgId);
      }
      return title;
    }
    
    /**
     * Method to set the info for tool tips 
     * This is called when hovered over graph and passes the component handle as an argument
     * @param handle The handle of the graph component for which tooltip is being rendered
     * @return String alternate text to be displayed
     */
    public String altToolTip(ComponentHandle handle) 
    {
      // The last non-null series label becomes the bar title and the last non-null group label the
      // column title. A known bar title with an unknown column yields the tooltip with zero count
      // and percentage; an unknown bar title or a non-data handle yields "". Exceptions are logged
      // at fine level and "" is kept.
      String barTitle="";
      String columnTitle="";
      String tipstr = "";
      if (handle instanceof DataComponentHandle) {
        try{
      		 DataComponentHandle dhandle = (DataComponentHandle)handle;
               Attributes [] seriesInfo = dhandle.getSeriesAttributes();
               if(seriesInfo != null){
                 for (Attributes attrs : seriesInfo){
                   if(attrs != null){
                        barTitle =  (String)attrs.getValue("label");
                   }
                 }
               }
               Attributes [] groupInfo = dhandle.getGroupAttributes();
               if(groupInfo != null){
                 for (Attributes attrs : groupInfo){
                   if(attrs != null){
                     columnTitle = (String)attrs.getValue("label");
                   }
                 }
               }
              if(m_toolTipMap.get(barTitle) !=null){
                if(m_toolTipMap.get(barTitle).get(columnTitle) != null){
                  tipstr = m_toolTipMap.get(barTitle).get(columnTitle);
                }
                else{
                  Object[] params = new Object[] {barTitle, columnTitle,0,0};
                  tipstr = VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg("VT_OLMCONSOLE_TARGET_HOME_PERF_TOOLTIP",params);
                }
              }
          }catch (Exception e){
              m_logger.fine("Error tooltips for RequestAvgWaitTimeViewModel", e);
          }
        }
      return tipstr;
    }

    /**
     * Color to be shown for the Band Series
     * @return Color
     */
    public Color getColor()
    {
      // Returns null when m_perfMetric has no palette entry.
      return PERF_COLOR.get(m_perfMetric);
    }
    
    public void setBandNum(int bandNum) {
      this.m_bandNum = bandNum;
    }

    public int getBandNum() {
      return m_bandNum;
    }

    public void setHostsList(List<VtOlmconsolePerfDataBean> hostsList) {
      this.m_hostsList = hostsList;
    }

    public List<VtOlmconsolePerfDataBean> getHostsList() {
      return m_hostsList;
    }
      
    public String getHostListTitle() {
      // Needs m_bandNum between 1 and 4, as set by a click; band 1 uses column title 0. Calling
      // getColumnTitle re-reads the messages and refreshes perfBarRanges.
      Object[] params = new Object[] {getBarTitle(m_perfMetric),getColumnTitle()[m_bandNum-1]};
      return VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg("VT_OLMCONSOLE_TARGET_HOME_HOST_LIST",params);
    }
    
    public void setGraph(UIGraph graph) {
        this.m_graph = graph;
      }

      public UIGraph getGraph() {
        return m_graph;
      }
    
    /**
     * Only data handles are handled; processClickGraph runs for each group attribute, so with
     * several groups the last label decides the band.
     */
    public void clickActionListener(ClickEvent clickEvent) 
    {    
      ComponentHandle handle = clickEvent.getComponentHandle();
      String rangeStr = null;
      if(handle instanceof DataComponentHandle){
        DataComponentHandle dhandle  = (DataComponentHandle)handle;
        Attributes [] groupInfo = dhandle.getGroupAttributes();
        if(groupInfo != null){
          for (Attributes attrs : groupInfo){
            rangeStr = (String)attrs.getValue("label");
            processClickGraph(rangeStr);
          }
        }
      }
    }
  }
