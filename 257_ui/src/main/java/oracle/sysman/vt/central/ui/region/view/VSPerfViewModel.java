/*
 * Builds the data for a bar graph that sorts servers into utilization bands for one metric, plus
 * the per-bar tooltips and the server list for a clicked band. regionPreTask records the target
 * name and type, sets a home-type flag and the metric, then calls initializeProps. initializeProps
 * fetches band-to-server lists from VTHomeDataStore, counts the servers per band, turns the counts
 * into percentages and fills m_graphData and m_toolTipMap. getColumnTitle also registers each
 * localized column label with its band number in the static perfBarRanges map. processClickGraph
 * reads that map, so the graph data must be built before clicks arrive, and getVsListTitle then
 * labels the chosen band.
 */
package oracle.sysman.vt.central.ui.region.view;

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
import oracle.sysman.vt.central.model.home.applicationModule.VSPerfDataBean;
import oracle.sysman.vt.central.model.home.applicationModule.VTHomeDataStore;
import oracle.sysman.vt.central.model.util.PerfMetric;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

public class VSPerfViewModel {
    
    private String m_targetName = null;

    private String m_targetType = null;

    /**
     * Stays CPU utilization unless regionPreTask receives a metric.
     */
    private PerfMetric m_perfMetric = PerfMetric.CPU_UTIL;

    /**
     * getColumnTitle writes indexes 0 to 3 directly, so this value must stay at least 4 and should
     * match those four titles.
     */
    private static int NO_OF_BARS = 4;
    
    private boolean m_isOVMManager = false;
    
    private boolean m_isCloud = false;
    
    private boolean m_isZone = false;
    
    private boolean m_isVSP = false;
    
    /**
     * Band number mapped to the servers in that band, as returned by VTHomeDataStore;
     * processClickGraph looks bands up here by the numbers 1 to 4.
     */
    private Map<Integer,List<VSPerfDataBean>> m_perfMap = new HashMap<Integer,List<VSPerfDataBean>>();
    
    /**
     * Selected band, 1-based; getVsListTitle subtracts one to index the column titles.
     */
    private int m_bandNum; 
    
    private List<VSPerfDataBean> m_serversList = null;
    
    /**
     * Server count per band, in the iteration order of m_perfMap's values, which is then paired
     * with the column titles by index.
     */
    private int[] m_data = null;

    /**
     * Each band's share of all servers, in percent.
     */
    private double[] m_percentData = null;
    
    /**
     * Rows of {column title, bar title, percentage} that getTabularData hands to the graph.
     */
    private List<Object[]> m_graphData = null;

    /**
     * Static, so every instance shares it; it maps each localized column title to its band number
     * as a string, and every getColumnTitle call writes those entries again.
     */
    private static Map<String,String> perfBarRanges = Collections.synchronizedMap(new HashMap<String,String>());
    
    /**
     * Bar (series) title mapped to a map from column title to tooltip text, which altToolTip
     * reads.
     */
    private Map<String,Map<String,String>> m_toolTipMap= new TreeMap<String,Map<String,String>>();

    /**
     * Series color per metric; only CPU and memory get an entry, so getColor returns null for any
     * other metric.
     */
    private static final Map<PerfMetric,Color> PERF_COLOR = new HashMap<PerfMetric,Color>();

    private static final Logger LOGGER = Logger.getLogger(VSPerfViewModel.class);

    static {
        List<Color> colorPalette = GraphConstants.COLOR_PALETTE;

        PERF_COLOR.put(PerfMetric.CPU_UTIL, colorPalette.get(0));
        PERF_COLOR.put(PerfMetric.MEMORY_UTIL, colorPalette.get(1));
    }    
    
    
    /**
     * A null argument keeps the earlier value. The type flags are only ever set to true, never
     * reset, so a reused instance keeps flags from earlier targets.
     */
    public String regionPreTask(Object tn , Object tp, Object m, Object list) {
        if (tn != null) {
            m_targetName = tn.toString();
        }
        
        if (tp != null) {
            m_targetType = tp.toString();
        }

        if ("oracle_vm_cloud".equals(m_targetType)) {
            setIsCloud(true);
        } else if ("oracle_vm_manager".equals(m_targetType)) {
            setIsOVMManager(true);
        } else if ("oracle_vm_zone".equals(m_targetType)) {
	    setIsZone(true);
	} else if ("oracle_vm_server_pool".equals(m_targetType)) {
	    setIsVSP(true);
	}

        if (m != null) {
            // A fixed locale keeps the upper-casing independent of the default locale; a name
            // matching no constant makes valueOf throw, and nothing here catches it.
            String metric = m.toString().toUpperCase(Locale.US);
            m_perfMetric = PerfMetric.valueOf(metric);
        }
        initializeProps(list);
        return "init_model";
    }    
    
    /**
     * To get the Tabular data for the Bar Graph.
     * @param list
     */
    public String initializeProps(Object list) {
        try {
            VTHomeDataStore vtDataStore = new VTHomeDataStore();
            // A non-empty list is treated as zone names and queried by zone; a null or empty list
            // falls back to the current target name and type.
            if(list!=null){
                List<String> zoneNameList=(List<String>)list;
                if(zoneNameList.size()>0){
                    m_perfMap = vtDataStore.getVirtualServerPerfByZone(zoneNameList, "oracle_vm_zone", m_perfMetric, NO_OF_BARS);
                }else{
                    m_perfMap =
                            vtDataStore.getVirtualServerPerf(m_targetName, m_targetType, m_perfMetric, NO_OF_BARS);
                }
            }else{
                 m_perfMap =
                        vtDataStore.getVirtualServerPerf(m_targetName, m_targetType, m_perfMetric, NO_OF_BARS);

            }
            int iter = 0;
            // The array is sized from the map, so its length equals the number of bands the store
            // returned.
            m_data = new int[m_perfMap.size()];

            for (List<VSPerfDataBean> perfData : m_perfMap.values()) {
                m_data[iter++] = perfData.size();
            }

            m_graphData = new ArrayList<Object[]>();
            Map<String,String> maptooltip=null;
            if (m_data != null) {
                // For example, counts {2, 1, 0, 1} give a total of 4 and percentages {50.0, 25.0,
                // 0.0, 25.0}.
                m_percentData = getPercentages(m_data);
                String[] columnTitle = getColumnTitle();
                String barTitle = getBarTitle(m_perfMetric);
                maptooltip = new TreeMap<String,String>();
                // Assumes the store returned no more bands than NO_OF_BARS, because columnTitle
                // has only that many entries.
                for (int i = 0; i < m_percentData.length; i++) {
                    m_graphData.add(new Object[] { columnTitle[i], barTitle, m_percentData[i] });
                    Object[] graphparams = { barTitle, columnTitle[i], m_data[i], m_percentData[i] };
                    // The tooltip message receives the bar title, the column title, the server
                    // count and the percentage.
                    String tooltips = VtCentralUiUtil.getVtCentralUIMsg("HOME_PERF_TOOLTIP", graphparams);
                    maptooltip.put(columnTitle[i],tooltips);
                }

                // Replaces any earlier tooltips stored under this metric's bar title.
                m_toolTipMap.put(barTitle, maptooltip);
            }
        } catch (Exception e) {
            // Any exception, including a list whose elements are not strings, is logged, and the
            // method still returns goto_view.
            LOGGER.severe("An error occurred in the method initializeProps",e);
        }
        return "goto_view";
    }
 
    
    /**
     * Rebuilds the graph data for the given zones the same way initializeProps does, but writes
     * into the existing m_data array. initializeProps must have run first, and the store must
     * return no more bands than it did then. Exceptions are not caught here.
     */
    public void viewByZone(List<String> parentTargetName,String parentTargetType) {
        VTHomeDataStore vtDataStore = new VTHomeDataStore();
            m_perfMap = vtDataStore.getVirtualServerPerfByZone(parentTargetName, parentTargetType, m_perfMetric, NO_OF_BARS);
            
            int iter = 0;

            for (List<VSPerfDataBean> perfData : m_perfMap.values()) {
                m_data[iter++] = perfData.size();
            }

            m_graphData = new ArrayList<Object[]>();
            Map<String,String> maptooltip=null;
            if (m_data != null) {
                m_percentData = getPercentages(m_data);
                String[] columnTitle = getColumnTitle();
                String barTitle = getBarTitle(m_perfMetric);
                maptooltip = new TreeMap<String,String>();
                for (int i = 0; i < m_percentData.length; i++) {
                    m_graphData.add(new Object[] { columnTitle[i], barTitle, m_percentData[i] });
                    Object[] graphparams = { barTitle, columnTitle[i], m_data[i], m_percentData[i] };
                    String tooltips = VtCentralUiUtil.getVtCentralUIMsg("HOME_PERF_TOOLTIP", graphparams);
                    maptooltip.put(columnTitle[i],tooltips);
                }

                m_toolTipMap.put(barTitle, maptooltip);
            }
        }

    /**
     * To get the tabular data from a view.
     * @return
     */
    public List<Object[]> getTabularData() {
        // Builds the data from the current target on first use; if that build failed before
        // assigning m_graphData, this returns null and the next call tries again.
        if(m_graphData == null) {
           initializeProps(null); 
        }
        return m_graphData;
    }
    
    public void processClickGraph(String rangeStr) {
        // An unregistered label gives null here, and parseInt then throws NumberFormatException.
        m_bandNum = Integer.parseInt(perfBarRanges.get(rangeStr));
        // A band that is missing from m_perfMap leaves the server list null.
        m_serversList = m_perfMap.get(m_bandNum);
    }
     
    /**
     * To get the x axis title of the bar graph.
     * @return
     */
    public String getXAxisTitle() {
        String msgId = null; 
        if(m_perfMetric != null) {
            switch(m_perfMetric) {
            case CPU_UTIL:{
                msgId = "VT_TARGET_HOME_CPU_X_AXIS";
                break;
            }
            case MEMORY_UTIL: {
                msgId = "VT_TARGET_HOME_MEMORY_X_AXIS";
                break;
            }
            default:
                break;
            }
        }
        // A null metric, or one other than CPU or memory, yields an empty title.
        String title = "";
        if(msgId !=null) {
           title = VtCentralUiUtil.getVtCentralUIMsg(msgId);
        }
        return title;
     }

    /**
     * To convert the integer array of values to double array of percentage 
     * values.
     * @param data
     * @return
     */
    private double[] getPercentages(int[] data) {
        double[] percentData = new double[data.length];
        int totalServer = getTotalServers(data);    
        for(int i = 0; i < data.length; i++) {
            // A zero total yields zeros instead of dividing by zero; multiplying by 1.0 forces
            // floating-point division.
            percentData[i] = totalServer == 0 ? 0 : (data[i]/(totalServer * 1.0)) * 100;
        }
        return percentData;
    }
    
    /**
     * To get the total number of servers available.
     * @param data
     * @return
     */
    private int getTotalServers(int[] data) {
        int noOfServers = 0;
        for(int i = 0 ; i < data.length; i++) {
            noOfServers += data[i];
        }
        return noOfServers;
    }
     
    /**
     * To get the column titles of the bars and register their band numbers.
     * @return
     */
    private String[] getColumnTitle() {
        // Each call reads the four localized titles again and stores them in the shared
        // perfBarRanges, so labels from earlier calls stay mapped as well.
        String[] columnTitle = new String[NO_OF_BARS];
        
        columnTitle[0]  = VtCentralUiUtil.getVtCentralUIMsg("VT_TARGET_HOME_PERC_UTIL_COLUMN_1");
        perfBarRanges.put(columnTitle[0],"1");
    
        columnTitle[1]  = VtCentralUiUtil.getVtCentralUIMsg("VT_TARGET_HOME_PERC_UTIL_COLUMN_2");
        perfBarRanges.put(columnTitle[1],"2");
    
        columnTitle[2]  = VtCentralUiUtil.getVtCentralUIMsg("VT_TARGET_HOME_PERC_UTIL_COLUMN_3");
        perfBarRanges.put(columnTitle[2],"3");
        
        columnTitle[3]  = VtCentralUiUtil.getVtCentralUIMsg("VT_TARGET_HOME_PERC_UTIL_COLUMN_4");
        perfBarRanges.put(columnTitle[3],"4");
        
        return columnTitle;
    }
    
    /**
     * To get the title for a bar in the Graph.
     * @param perfMetric
     * @return
     */
    private String getBarTitle(PerfMetric perfMetric) {
        // Uses the same metric switch as getXAxisTitle but with bar message ids; the result is
        // also the key into m_toolTipMap.
        String msgId = null;
        if(perfMetric != null) {
            switch(perfMetric) {
            case CPU_UTIL:{
                msgId = "VT_TARGET_HOME_CPU_BAR";
                break;
            }
            case MEMORY_UTIL: {
                msgId = "VT_TARGET_HOME_MEMORY_BAR";
                break;
            }
            default:
                break;
            }
        }
        String title = "";
        if(msgId !=null) {
           title = VtCentralUiUtil.getVtCentralUIMsg(msgId);
        }
        return title;
    }
    
    public void setIsOVMManager(boolean m_isOVMManager) {
        this.m_isOVMManager = m_isOVMManager;
    }

    public boolean isOVMManagerHome() {
        return m_isOVMManager;
    }
   
    public void setIsCloud(boolean m_isCloud) {
        this.m_isCloud = m_isCloud;
    }

    public boolean isCloudHome() {
        return m_isCloud;
    }
    
     public void setIsZone(boolean m_isZone) {
        this.m_isZone = m_isZone;
    }

    public boolean isZoneHome() {
        return m_isZone;
    }
    
   

      public void setIsVSP(boolean m_isVSP) {
        this.m_isVSP = m_isVSP;
    }

    public boolean isVSPHome() {
        return m_isVSP;
    }
    /**
     * Updates the tooltips of the stacked bar graph.
     * 
     * @param handle
     * 
     * @return
     */
    public String altToolTip(ComponentHandle handle) {
        // The bar title is the label of the last non-null series attribute, and the column title
        // is the label of the last non-null group attribute.
        String barTitle = "";
        String columnTitle = "";
        String tipstr = "";
        
        if (handle instanceof DataComponentHandle) {
            try {

                DataComponentHandle dhandle = (DataComponentHandle)handle;

                Attributes[] seriesInfo = dhandle.getSeriesAttributes();

                if (seriesInfo != null) {
                    for (Attributes attrs : seriesInfo) {
                        if (attrs != null) {
                            barTitle =
                                    (String)(attrs.getValue("label"));
                        }
                    }
                }

                Attributes[] groupInfo = dhandle.getGroupAttributes();

                if (groupInfo != null) {
                    for (Attributes attrs : groupInfo) {
                        if (attrs != null) {
                            columnTitle =
                                    (String)(attrs.getValue("label"));
                        }
                    }
                }
                // No stored tooltips for the bar title leaves an empty string; a known bar with an
                // unknown column gets a message built with a count and percentage of zero.
                if(m_toolTipMap.get(barTitle) != null) {  
                    if(m_toolTipMap.get(barTitle).get(columnTitle)!= null){
                        tipstr = m_toolTipMap.get(barTitle).get(columnTitle);
                    } else{
                        Object[] params = {barTitle, columnTitle, 0 , 0};
                        tipstr = VtCentralUiUtil.getVtCentralUIMsg("HOME_PERF_TOOLTIP", params);
                    }
                }

            } catch (Exception e) {
                // Errors are logged at fine level, and whatever tipstr holds at that point is
                // returned.
                LOGGER.fine("Error tooltips for RequestAvgWaitTimeViewModel",e);
            }

        }
        return tipstr;
    }

     public Color getColor() {
        return PERF_COLOR.get(m_perfMetric);
    }
     
     public void setBandNum(int bandNum) {
        m_bandNum = bandNum;
     }
     
     public int getBandNum() {
       return m_bandNum;
     }

     public void setServersList(List<VSPerfDataBean> serversList) {
       m_serversList = serversList;
     }
     
     public List<VSPerfDataBean> getServersList() {
       return m_serversList;
     }
     
     public String getVsListTitle() {
       // m_bandNum comes from processClickGraph as 1 to 4; while it is still 0, the index -1
       // throws ArrayIndexOutOfBoundsException.
       Object[] params = {getBarTitle(m_perfMetric), getColumnTitle()[m_bandNum -1]};
       return VtCentralUiUtil.getVtCentralUIMsg("VT_TARGET_HOME_VS_LIST", params);
     }
}
