/*
 * Builds the data behind two banded graphs of virtual-platform performance: one for CPU, memory
 * and network utilization, and one for vCPU subscription ratio. It fetches one bean per platform
 * for a target and time window, averages each metric, puts each platform into a band, counts
 * platforms per band and turns the counts into per-metric percentages. From these it builds graph
 * rows and tooltips. While building localized titles it also fills lookup maps, and the click
 * handlers use those maps to turn a clicked bar and column back into a metric and band and list
 * the matching platforms, so initializeProps must run before any click.
 */
package oracle.sysman.sdkImpl.vi.regions.ui.dm.virtualplatform.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import oracle.dss.dataView.Attributes;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.modelnmonitor.model.perf.ViPerfDataStore;
import oracle.sysman.vi.modelnmonitor.model.perf.ViPerfDataStore.ViewOptions;
import oracle.sysman.vi.modelnmonitor.model.perf.VirtPlatformMetricData;
import oracle.sysman.vi.modelnmonitor.model.perf.VirtPlatformPerfDataBean;
import oracle.sysman.vi.modelnmonitor.ui.util.ViModelnmonitorUiUtil;

public class VirtPlatformPerfRegionModel
{
  /**
   * Graph rows of {bar title, column title, Integer count} for the three percent metrics. Both row
   * lists are replaced on every initializeProps call and stay null until the first one.
   */
  private List<Object[]> m_percentMetricData = null;
  private List<Object[]> m_vcpuSubRatioData  = null;
  private String         m_targetName;
  private String         m_targetType;

  /**
   * The percent metrics use 4 bands of 25 each; the vCPU ratio uses 5 bands of 50 each, with the
   * band sizes set in computeAveragesAndBands.
   */
  private final static int    PERCENT_METRICS_BANDS = 4;
  private final static int    VCPU_SUB_RATIO_BANDS  = 5;
  /**
   * Percent of platforms in each bucket within its own metric's 4-bucket block, with the same
   * indexes as m_bucketData.
   */
  private double[] m_percentData                    = null;
  
  /**
   * Static, so every instance shares them: each maps a localized column title to its band number
   * as a string. The computeColumnTitles methods fill them and the click handlers read them.
   */
  private static Map<String, String> rangeBandMapPctGraph  = Collections.synchronizedMap(new HashMap<String, String>());
  private static Map<String, String> rangeBandMapVcpuGraph = Collections.synchronizedMap(new HashMap<String, String>());
  private final static Logger logger = Logger.getLogger(VirtPlatformPerfRegionModel.class);
  /**
   * Tooltip text keyed by "barTitle,columnTitle". It is never cleared, so a later initializeProps
   * overwrites entries with the same key and leaves the others in place.
   */
  private Map<String, String> m_toolTipMap = new HashMap<String, String>();

  private int m_selectedBandNum;
  private String m_selectedRange;
  private List<VirtPlatformMetricData> m_virtualPlatformsList = new ArrayList<VirtPlatformMetricData>();


  /**
   * Time window passed to the data store; regionPreTask resets it to SEVEN_DAYS.
   */
  private ViewOptions viewBy;
  private List<VirtPlatformPerfDataBean> m_allData;
  /**
   * Twelve counts laid out as metricIndex*4 + band: CPU at 0-3, memory at 4-7, network at 8-11.
   */
  private int[] m_bucketData;
  private PerfMetric m_selectedMetric;
  /**
   * Localized bar title to metric, filled by computeBarTitles and read when a click arrives.
   */
  private Map<String, PerfMetric> m_metricTitleMap = new HashMap<String, PerfMetric>();
  private int[] m_vcpuBucketData;
  private double[] m_vcpuPercentData;

  /**
   * Constant order matters: computeBarTitles fills titles in this order, and initializeProps takes
   * values().length - 1 as the number of percent metrics, which counts everything before
   * VCPU_SUB_RATIO.
   */
  public static enum PerfMetric
  {
    CPU_UTIL("CPU_UTIL"),
    MEMORY_UTIL("MEMORY_UTIL"),
    NETWORK_UTIL("NETWORK_UTIL"),
    VCPU_SUB_RATIO("VCPU_SUB_RATIO");
    
    private String m_name;
    PerfMetric(String name)
    {
      m_name = name;
    }

    public String getName()
    {
      return m_name;
    }
  }
  
  /**
   * Stores the target, resets the view to seven days and loads the data, then returns the
   * navigation outcome "init_model".
   */
  public String regionPreTask(String targetName, String targetType)
  { 
    m_targetName = targetName;
    m_targetType = targetType;
    viewBy = ViewOptions.SEVEN_DAYS;
    initializeProps();
    return "init_model";
  }
  
  /**
   * Reloads everything for the current target and viewBy. If the fetch returns null or an empty
   * list, the row lists stay empty and the bucket arrays keep their earlier values. Any exception
   * is logged and m_allData is set to null so getAllDataSize reports 0. It returns "goto_view" in
   * every case.
   */
  public String initializeProps()
  {
    m_percentMetricData = new ArrayList<Object[]>();
    m_vcpuSubRatioData = new ArrayList<Object[]>();
    try
    {
      m_allData = ViPerfDataStore.getPerfDataForVirtualPlatforms(m_targetName,
                                                                 m_targetType, 
                                                                 viewBy);
      if (m_allData != null && m_allData.size() > 0)
      {
        // Must run first: both bucket methods read the band that this call stores on each metric
        // object.
        computeAveragesAndBands(m_allData);
        m_bucketData = populateBucketsForPercentMetrics(m_allData,
                                                        PERCENT_METRICS_BANDS,
                                                        PerfMetric.values().length - 1);
        m_vcpuBucketData = populateBucketsForVcpuSubRatio(m_allData, VCPU_SUB_RATIO_BANDS);
        m_percentData = convertToPercentages(m_bucketData, PERCENT_METRICS_BANDS);
        m_vcpuPercentData = convertToPercentages(m_vcpuBucketData, VCPU_SUB_RATIO_BANDS);
        // Besides returning titles, these three calls fill the range maps and m_metricTitleMap
        // that the click handlers depend on.
        String[] columnTitlesForPercentMetrics = computeColumnTitles();
        String[] columnTitlesForVCPURatio = computeColumnTitlesForVCPUMetric();
        String[] barTitles = computeBarTitles();
        
        // i/4 selects the metric bar and i%4 selects the band column; for example i=6 gives
        // barTitles[1] (memory) with column 2, counted in m_bucketData[6].
        for(int i = 0; i < m_percentData.length; i++)
        {
          // Get the data to transfer to the next processing component.
          m_percentMetricData.add(new Object[] { barTitles[i/PERCENT_METRICS_BANDS], 
                                                 columnTitlesForPercentMetrics[i%PERCENT_METRICS_BANDS],
                                                 Integer.valueOf(m_bucketData[i])});
          
          // Message arguments in order: bar title, column title, platform count, and percentage
          // within that metric.
          Object[] graphparams = {barTitles[i/PERCENT_METRICS_BANDS], columnTitlesForPercentMetrics[i%PERCENT_METRICS_BANDS], m_bucketData[i], m_percentData[i]};
       
          String tooltips = ViModelnmonitorUiUtil.getLocalizedMsg("VI_VIRTUAL_PLATFORM_PERF_TOOLTIP", graphparams);
          
          // Uses the same "bar,column" key format that altToolTip rebuilds from the graph handle.
          String toolTipKey = barTitles[i/PERCENT_METRICS_BANDS] + "," + columnTitlesForPercentMetrics[i%PERCENT_METRICS_BANDS];
          m_toolTipMap.put(toolTipKey, tooltips);
        }
    
        // The same message key as barTitles[3], so a click on this bar maps to VCPU_SUB_RATIO
        // through m_metricTitleMap.
        String vcpuBarTitle = ViModelnmonitorUiUtil.getLocalizedMsg("VIRT_PLATFORM_VCPU_SUB_RATIO_PIE_LABEL");
        for(int i = 0; i < m_vcpuPercentData.length; i++)
        {
          // Get the data to transfer to the next processing component.
          m_vcpuSubRatioData.add(new Object[] { vcpuBarTitle, 
                                                     columnTitlesForVCPURatio[i%VCPU_SUB_RATIO_BANDS],
                                                     Integer.valueOf(m_vcpuBucketData[i])});
          
          Object[] graphparams = {vcpuBarTitle, columnTitlesForVCPURatio[i%VCPU_SUB_RATIO_BANDS], m_vcpuBucketData[i], m_vcpuPercentData[i]};
       
          String tooltips = ViModelnmonitorUiUtil.getLocalizedMsg("VI_VIRTUAL_PLATFORM_PERF_TOOLTIP", graphparams);
          
          String toolTipKey = vcpuBarTitle + "," + columnTitlesForVCPURatio[i%VCPU_SUB_RATIO_BANDS];
          m_toolTipMap.put(toolTipKey, tooltips);
        }
      }
    }
    catch (Exception e)
    {
      logger.severe("An error occurred in the method initializeProps", e);
      m_allData = null;
    }
    return "goto_view";
  }
 
  /**
   * The parameter shadows the field of the same name. The array is sized noOfBands*noOfMetrics
   * (4*3 = 12), and each metric's band is offset by its block start: memory by noOfBands, network
   * by noOfBands*2. Bands must lie in 0..noOfBands-1, which calculateBand's cap keeps at the top
   * end.
   */
  private int[] populateBucketsForPercentMetrics(List<VirtPlatformPerfDataBean> m_allData,
                                                 int        noOfBands, 
                                                 int        noOfMetrics)
  {
    
    int[] bucketList = new int[noOfBands*noOfMetrics];
    
    if (noOfBands <= 0)
     noOfBands = 1;
    
    for(VirtPlatformPerfDataBean dataBean : m_allData)
    {
      int band = dataBean.getCpuMetricInfo().getBand();
      bucketList[band]++;
      
      band = dataBean.getMemMetricInfo().getBand();
      bucketList[band + noOfBands]++;
      
      band = dataBean.getNetworkMetricInfo().getBand();
      bucketList[band + noOfBands*2]++;
    }
    return bucketList;
  }
  
  /**
   * Walks the array in blocks of noOfBands and recomputes the block total at each block start. For
   * example, block counts [2,1,1,0] give a total of 4 and percents 50, 25, 25, 0. The arrays
   * passed here are 12 and 5 long, whole multiples of their band counts.
   */
  private double[] convertToPercentages(int[] bucketData, int noOfBands)
  {
    double[] percentArray = new double[bucketData.length];

    int totalPlatforms = 0;

    for (int i = 0; i < bucketData.length; i++)
    {
      if (i % noOfBands == 0)
      {
        totalPlatforms = totalNoOfPlatforms(i, noOfBands, bucketData);
      }
      // When a block sums to zero, its percentages are 0.
      percentArray[i] = totalPlatforms == 0 ? 0 : (bucketData[i] / (totalPlatforms * 1.0)) * 100.0;
    }
    return percentArray;
  }

  /**
   * Rounds the index down to its block start and sums that block; for index 6 with 4 bands, it
   * sums indexes 4 to 7.
   */
  private int totalNoOfPlatforms(int arrayIndex, int NO_OF_BANDS, int[] bucketData)
  {

    int startIndex = (arrayIndex / NO_OF_BANDS) * NO_OF_BANDS;
    int endIndex = startIndex + NO_OF_BANDS - 1;
    int totalNoOfPlatforms = 0;

    for (int i = startIndex; i <= endIndex; i++)
    {
      totalNoOfPlatforms += bucketData[i];
    }
    return totalNoOfPlatforms;
  }
  
  /**
   * Truncates the value to 2 decimals, subtracts 0.01, divides by the band size truncating to 2
   * decimals, then intValue drops the fraction. For example, 25.00 gives 24.99/25 = 0.99, so band
   * 0; 25.01 gives 1.00, so band 1; 100 gives 3.99, so band 3; and 0 gives -0.0004, truncated to
   * 0.00, so band 0. Larger values are capped, so 150 gives 5 and then 3.
   */
  private int calculateBand(double metricValue, double bandSize, int maxBands)
  {
      // The band factors sets the bands so 0% to 25% would be band 0, 25.01% - 50% would be band 1,
      // 50.01% - 75% would be band 2., 75.01 - 100% would be band 3 in case of percentage metrics.
      BigDecimal bd = new BigDecimal(metricValue);
      // new BigDecimal(double) keeps the exact binary value, and ROUND_DOWN truncates it, so
      // 33.339 becomes 33.33.
      bd = bd.setScale(2, BigDecimal.ROUND_DOWN);
      
      // subtract 0.01 because 25.00% should be band 0 and 25.01 should be band 1
      BigDecimal sub = new BigDecimal(0.01);
      // Truncates the exact binary expansion of 0.01 to the same two-decimal scale as bd before
      // subtracting.
      sub = sub.setScale(2, BigDecimal.ROUND_DOWN);
      bd = bd.subtract(sub);
      
      int band = bd.divide(new BigDecimal(bandSize), 2, BigDecimal.ROUND_DOWN).intValue();
      // if band is greater than or equal to maxBands set it as maxBands-1
      if (band >= maxBands)
        band = maxBands - 1;
      
      return band;

  }
  
  /**
   * One bucket per vCPU band. With a band size of 50 and the cap at 4, an average of 230 lands in
   * bucket 4 (229.99/50 = 4.59).
   */
  private int[] populateBucketsForVcpuSubRatio(List<VirtPlatformPerfDataBean> m_allData, int noOfBands)
  {
    
    if(noOfBands <= 0)
      noOfBands = 1;
    int[] bucketList = new int[noOfBands];
    for(VirtPlatformPerfDataBean dataBean : m_allData)
    {
      int band = dataBean.getVcpuSRatioMetricInfo().getBand();
      bucketList[band]++;
    }
    
    return bucketList;
  }
  
  /**
   * bandRange is the localized column title. A title missing from the static map makes get return
   * null and parseInt throw NumberFormatException. An unknown metricLabel leaves the metric null,
   * and the switch in populateRequestedVirtualPlatformsList then throws. m_allData must be
   * non-null.
   */
  public void processClickPctGraph(String metricLabel, String bandRange)
  {
    m_selectedBandNum = Integer.parseInt(rangeBandMapPctGraph.get(bandRange));
    m_selectedRange = bandRange;
    m_selectedMetric = m_metricTitleMap.get(metricLabel);
    // Get the list of virtual platforms falling under the band selected
    populateRequestedVirtualPlatformsList(m_selectedMetric, m_selectedBandNum);
  }
  
  /**
   * Same flow as processClickPctGraph, but resolves the band through the vCPU range map, so titles
   * from the percent graph are not recognised here.
   */
  public void processClickVcpuGraph(String metricLabel, String bandRange)
  {
    m_selectedBandNum = Integer.parseInt(rangeBandMapVcpuGraph.get(bandRange));
    m_selectedRange = bandRange;
    m_selectedMetric = m_metricTitleMap.get(metricLabel);
    // Get the list of virtual platforms falling under the band selected
    populateRequestedVirtualPlatformsList(m_selectedMetric, m_selectedBandNum);
  }
  
  /**
   * Parameters shadow the fields. It clears the current list object in place, so a reference
   * obtained earlier from getVirtualPlatformsList sees the new contents. It keeps the selected
   * metric's data object from each bean whose band matches, and copies the bean's platform name
   * into it when that name is missing so the sort below has a name to compare.
   */
  private void populateRequestedVirtualPlatformsList(PerfMetric m_selectedMetric, int m_selectedBandNum)
  {
    
    if (!m_virtualPlatformsList.isEmpty()) {
      m_virtualPlatformsList.clear();
    }
    for(VirtPlatformPerfDataBean dataBean : m_allData)
    {
      switch(m_selectedMetric)
      {
        case CPU_UTIL:
          if(dataBean.getCpuMetricInfo().getBand() == m_selectedBandNum)
          {
            m_virtualPlatformsList.add(dataBean.getCpuMetricInfo());
            if(dataBean.getCpuMetricInfo().getVirtualPlatformName() == null)
            {
              dataBean.getCpuMetricInfo().setVirtualPlatformName(dataBean.getVirtualPlatformName());
            }
          }
          break;
        case MEMORY_UTIL:
          if(dataBean.getMemMetricInfo().getBand() == m_selectedBandNum)
          {
            m_virtualPlatformsList.add(dataBean.getMemMetricInfo());
            if(dataBean.getMemMetricInfo().getVirtualPlatformName() == null)
            {
              dataBean.getMemMetricInfo().setVirtualPlatformName(dataBean.getVirtualPlatformName());
            }
          }
          break;
        case NETWORK_UTIL:
          if(dataBean.getNetworkMetricInfo().getBand() == m_selectedBandNum)
          {
            m_virtualPlatformsList.add(dataBean.getNetworkMetricInfo());
            if(dataBean.getNetworkMetricInfo().getVirtualPlatformName() == null)
            {
              dataBean.getNetworkMetricInfo().setVirtualPlatformName(dataBean.getVirtualPlatformName());
            }
          }
          break;
        case VCPU_SUB_RATIO:
          if(dataBean.getVcpuSRatioMetricInfo().getBand() == m_selectedBandNum)
          {
            m_virtualPlatformsList.add(dataBean.getVcpuSRatioMetricInfo());
            if(dataBean.getVcpuSRatioMetricInfo().getVirtualPlatformName() == null)
            {
              dataBean.getVcpuSRatioMetricInfo().setVirtualPlatformName(dataBean.getVirtualPlatformName());
            }
          }
          break;
      }
    }
    
    // Sort the list in alphabetical order
    Collections.sort(m_virtualPlatformsList, new Comparator<VirtPlatformMetricData>(){
     public int compare(VirtPlatformMetricData bean1, VirtPlatformMetricData bean2){
     return bean1.getVirtualPlatformName().compareToIgnoreCase(bean2.getVirtualPlatformName());
     }});
    
  }
  
  /**
   * Fills the shared percent-graph map on every call, so titles from the latest locale lookup are
   * added next to any earlier keys.
   */
  private String[] computeColumnTitles() 
  {
    String[] columnTitles = new String[PERCENT_METRICS_BANDS];
    columnTitles[0] = ViModelnmonitorUiUtil.getLocalizedMsg("VI_VIRTUAL_PLATFORM_PERC_UTIL_COLUMN_1");
    rangeBandMapPctGraph.put(columnTitles[0], "0");
    columnTitles[1] = ViModelnmonitorUiUtil.getLocalizedMsg("VI_VIRTUAL_PLATFORM_PERC_UTIL_COLUMN_2");
    rangeBandMapPctGraph.put(columnTitles[1], "1");
    columnTitles[2] = ViModelnmonitorUiUtil.getLocalizedMsg("VI_VIRTUAL_PLATFORM_PERC_UTIL_COLUMN_3");
    rangeBandMapPctGraph.put(columnTitles[2], "2");
    columnTitles[3] = ViModelnmonitorUiUtil.getLocalizedMsg("VI_VIRTUAL_PLATFORM_PERC_UTIL_COLUMN_4");
    rangeBandMapPctGraph.put(columnTitles[3], "3");
    return columnTitles;
  }
  
  /**
   * Five titles mapped to bands "0" to "4" in the shared vCPU map, matching VCPU_SUB_RATIO_BANDS.
   */
  private String[] computeColumnTitlesForVCPUMetric() 
  {
    String[] columnTitles = new String[VCPU_SUB_RATIO_BANDS];
    columnTitles[0] = ViModelnmonitorUiUtil.getLocalizedMsg("VI_VIRTUAL_PLATFORM_VCPU_RATIO_COLUMN_1");
    rangeBandMapVcpuGraph.put(columnTitles[0], "0");
    columnTitles[1] = ViModelnmonitorUiUtil.getLocalizedMsg("VI_VIRTUAL_PLATFORM_VCPU_RATIO_COLUMN_2");
    rangeBandMapVcpuGraph.put(columnTitles[1], "1");
    columnTitles[2] = ViModelnmonitorUiUtil.getLocalizedMsg("VI_VIRTUAL_PLATFORM_VCPU_RATIO_COLUMN_3");
    rangeBandMapVcpuGraph.put(columnTitles[2], "2");
    columnTitles[3] = ViModelnmonitorUiUtil.getLocalizedMsg("VI_VIRTUAL_PLATFORM_VCPU_RATIO_COLUMN_4");
    rangeBandMapVcpuGraph.put(columnTitles[3], "3");
    columnTitles[4] = ViModelnmonitorUiUtil.getLocalizedMsg("VI_VIRTUAL_PLATFORM_VCPU_RATIO_COLUMN_5");
    rangeBandMapVcpuGraph.put(columnTitles[4], "4");
    return columnTitles;
  }
  
  /**
   * Array indexes follow PerfMetric's constant order, which initializeProps relies on when it uses
   * i/4 as the bar index.
   */
  public String[] computeBarTitles()
  {
    String[] barTitles = new String[PerfMetric.values().length];
    barTitles[0] = ViModelnmonitorUiUtil.getLocalizedMsg("VIRT_PLATFORM_CPU_PIE_LABEL");
    m_metricTitleMap.put(barTitles[0], PerfMetric.CPU_UTIL);
    barTitles[1] = ViModelnmonitorUiUtil.getLocalizedMsg("VIRT_PLATFORM_MEMORY_PIE_LABEL");
    m_metricTitleMap.put(barTitles[1], PerfMetric.MEMORY_UTIL);
    barTitles[2] = ViModelnmonitorUiUtil.getLocalizedMsg("VIRT_PLATFORM_NETWORK_UTIL_PIE_LABEL");
    m_metricTitleMap.put(barTitles[2], PerfMetric.NETWORK_UTIL);
    barTitles[3] = ViModelnmonitorUiUtil.getLocalizedMsg("VIRT_PLATFORM_VCPU_SUB_RATIO_PIE_LABEL");
    m_metricTitleMap.put(barTitles[3], PerfMetric.VCPU_SUB_RATIO);
    return barTitles;
  }
  
  /**
   * Switching on a null metric throws NullPointerException, so this needs a prior click or
   * setSelectedMetric. All four constants are handled, so the empty default is never returned for
   * a non-null metric.
   */
  public String getDialogTitle()
  {
    String dialogTitle="";
    switch(m_selectedMetric)
    {
      case CPU_UTIL:
        dialogTitle = ViModelnmonitorUiUtil.getLocalizedMsg("VI_VIRT_PLATFORM_PERF_TREND_CPU_DIALOG_TITLE");
        break;
      case MEMORY_UTIL:
        dialogTitle = ViModelnmonitorUiUtil.getLocalizedMsg("VI_VIRT_PLATFORM_PERF_TREND_MEM_DIALOG_TITLE");
        break;
      case NETWORK_UTIL:
        dialogTitle = ViModelnmonitorUiUtil.getLocalizedMsg("VI_VIRT_PLATFORM_PERF_TREND_NETWORK_DIALOG_TITLE");
        break;
      case VCPU_SUB_RATIO:
        dialogTitle = ViModelnmonitorUiUtil.getLocalizedMsg("VI_VIRT_PLATFORM_PERF_TREND_VCPU_SUB_RATIO_DIALOG_TITLE");
        break;
    }
    
    return dialogTitle;
  }
  
  /**
   * Takes the label of the last non-null series attribute as the column and the last non-null
   * group attribute as the bar, then looks up "bar,column" in the tooltip map. It returns "" for
   * other handle types or when an exception occurs before the lookup, which is logged at fine
   * level. It returns null when no tooltip is stored under the key.
   */
  public String altToolTip(ComponentHandle handle)
  {

    String barTitle = "";
    String columnTitle = "";
    String tipstr = "";
    String key;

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
              columnTitle = (String) attrs.getValue("label");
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
              barTitle = (String) attrs.getValue("label");
            }
          }
        }
        key = barTitle + "," + columnTitle;
        tipstr = m_toolTipMap.get(key);
      }
      catch (Exception e)
      {
        logger.fine("Error tooltips for RequestAvgWaitTimeViewModel", e);
      }
    }
    return tipstr;
  }
  
  /**
   * One entry per ViewOptions constant, with the constant as the value and its getName() as the
   * label.
   */
  public List<SelectItem> getViewByList()
  {
    List<SelectItem> viewByList = new ArrayList<SelectItem>();
    for (ViewOptions viewBy : ViewOptions.values())
    {
      viewByList.add(new SelectItem(viewBy, viewBy.getName()));
    }
    return viewByList;
  }
  
  /**
   * Combines the metric's dialog title with the clicked range text, so it has the same null-metric
   * precondition as getDialogTitle.
   */
  public String getVirtualPlatformsListTitle()
  {
    Object[] params = {getDialogTitle(), m_selectedRange};
    return ViModelnmonitorUiUtil.getLocalizedMsg("VI_VIRTUAL_PLATFORMS_LIST", params);
  }
  
  /**
   * For each bean, computeAverage must run on a metric object before its average is read. Percent
   * metrics use a band size of 25 across 4 bands and the vCPU ratio uses 50 across 5 bands, so a
   * vCPU average of 120 gives 119.99/50 = 2.39, which is band 2.
   */
  public void computeAveragesAndBands(List<VirtPlatformPerfDataBean> virtPlatformMetricObjectList)
  {
    double pctMetricBandSize = 25.0;
    double vcpuBandSize      = 50.0;

    double metricValue = 0.0;

    for (VirtPlatformPerfDataBean vPBean : virtPlatformMetricObjectList)
    {
      
      vPBean.getCpuMetricInfo().computeAverage();
    metricValue = vPBean.getCpuMetricInfo().getAverageMetricValue();
    vPBean.getCpuMetricInfo().setBand(calculateBand(metricValue, pctMetricBandSize, PERCENT_METRICS_BANDS));
      
    vPBean.getMemMetricInfo().computeAverage();
    metricValue = vPBean.getMemMetricInfo().getAverageMetricValue();
    vPBean.getMemMetricInfo().setBand(calculateBand(metricValue, pctMetricBandSize, PERCENT_METRICS_BANDS));

    vPBean.getNetworkMetricInfo().computeAverage();
    metricValue = vPBean.getNetworkMetricInfo().getAverageMetricValue();
    vPBean.getNetworkMetricInfo().setBand(calculateBand(metricValue, pctMetricBandSize, PERCENT_METRICS_BANDS));
    
    vPBean.getVcpuSRatioMetricInfo().computeAverage();
    metricValue = vPBean.getVcpuSRatioMetricInfo().getAverageMetricValue();
    vPBean.getVcpuSRatioMetricInfo().setBand(calculateBand(metricValue, vcpuBandSize, VCPU_SUB_RATIO_BANDS));
  }
  }
  
  /**
   * Only stores the option; the data is rebuilt once initializeProps runs again.
   */
  public void setViewBy(ViewOptions viewBy)
  {
    this.viewBy = viewBy;
  }

  public ViewOptions getViewBy()
  {
    return viewBy;
  }

  public void setBandNum(int m_bandNum)
  {
    this.m_selectedBandNum = m_bandNum;
  }

  public int getBandNum()
  {
    return m_selectedBandNum;
  }

  public void setSelectedRange(String m_selectedRange)
  {
    this.m_selectedRange = m_selectedRange;
  }

  public String getSelectedRange()
  {
    return m_selectedRange;
  }

  public void setSelectedMetric(PerfMetric m_selectedMetric)
  {
    this.m_selectedMetric = m_selectedMetric;
  }

  public PerfMetric getSelectedMetric()
  {
    return m_selectedMetric;
  }

  /**
   * Replaces the list object; the next click clears and refills whichever list is held here.
   */
  public void setVirtualPlatformsList(List<VirtPlatformMetricData> m_virtualPlatformsList)
  {
    this.m_virtualPlatformsList = m_virtualPlatformsList;
  }

  public List<VirtPlatformMetricData> getVirtualPlatformsList()
  {
    return m_virtualPlatformsList;
  }

  /**
   * Replaces the map for every instance; later computeColumnTitles calls write into the new map.
   */
  public static void setRangeBandMapPctGraph(Map<String, String> rangeBandMapPctGraph)
  {
    VirtPlatformPerfRegionModel.rangeBandMapPctGraph = rangeBandMapPctGraph;
  }

  public static Map<String, String> getRangeBandMapPctGraph()
  {
    return rangeBandMapPctGraph;
  }

  public static void setRangeBandMapVcpuGraph(Map<String, String> rangeBandMapVcpuGraph)
  {
    VirtPlatformPerfRegionModel.rangeBandMapVcpuGraph = rangeBandMapVcpuGraph;
  }

  public static Map<String, String> getRangeBandMapVcpuGraph()
  {
    return rangeBandMapVcpuGraph;
  }
  
  public List<Object[]> getPercentageMetricData()
  {
    return m_percentMetricData;
  }

  public List<Object[]> getVcpuSubscriptionRatioData()
  {
    return m_vcpuSubRatioData;
  }
  
  /**
   * The vCPU ratio gets a subscription-value heading and the three percent metrics share a
   * utilization heading; a null metric throws.
   */
  public String getPopupColumnName()
  {
    String columnName;
    switch(m_selectedMetric)
    {
      case VCPU_SUB_RATIO:
        columnName = ViModelnmonitorUiUtil.getLocalizedMsg("VI_VIRT_PLATFORM_PERF_SUBSCRIPTION_VALUE_COLUMN");
        break;
      default:
        columnName = ViModelnmonitorUiUtil.getLocalizedMsg("VI_VIRT_PLATFORM_PERF_UTILIZATION_VALUE_COLUMN");
        break;
    }
    return columnName;
  }
  
  /**
   * Returns 0 before any load, when the store returned null, or after initializeProps caught an
   * exception.
   */
  public int getAllDataSize()
  {
    int size = 0;
    if(m_allData != null)
    {
      size = m_allData.size();
    }
    return size;
  }
}
