/*
 * Holds the state behind a charge trend chart: user selections, the current and previous summary
 * settings and chart configurations, the summary result, chart titles, layout defaults and series
 * data. Passing new summary settings to setSummarySettings refreshes the selected group-by,
 * aggregation and time range, and derives the legend title, consumer group visibility and time
 * axis title from them. Passing a result refreshes the value axis title from the currency. Other
 * setters only store values, so the titles stay as they were unless those two setters run. Inline
 * style and resize mode fall back to fixed defaults while unset.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.model.charge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.sdkImpl.cat.regions.ui.SummaryUiHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryResult;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummarySettings;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.TrendingChartSettings;

public class OverallChargeTrendPageModelBean extends BaseSummaryPageModelBean
{
  /**
   * Both selection arrays start empty rather than null, so the getters return a usable array until
   * a caller sets null.
   */
  private String[] m_selectedTargetTypes = new String[0];
  private String[] m_selectedConsumerGroups = new String[0];
  private String m_selectedGroupByType;
  private String m_selectedAggregation;
  private String m_selectedTimeRange;
  /**
   * Every settings, result and chart configuration field starts with a fresh instance, so the
   * getters return non-null objects before any setter runs.
   */
  private SummarySettings m_summarySettings = new SummarySettings();
  private SummarySettings m_prevSummarySettings = new SummarySettings();
  private SummaryResult m_summaryResult = new SummaryResult();
  private String m_chartTitle;
  private String m_lengendTitle;
  private String m_chartY1Title;
  private String m_chartO1Title;
  /**
   * Starts true, which matches the setSummarySettings branch taken for any group-by other than
   * target_type.
   */
  private boolean m_consumerGroupVisible = true;
  private List m_targetTypes = new ArrayList();
  private List m_consumerGroups = new ArrayList();
  private String m_showHeader = "ifNeeded";
  private String m_chartType = "LINE_VERT_ABS";
  /**
   * The default of ten is autoboxed, and the setter also stores null.
   */
  private Integer m_topNumber = 10;
  /**
   * Null means unset; the getters substitute their defaults instead of returning null.
   */
  private String m_inlineStyleStr = null;
  private String m_dynamicResize = null;
  private TrendingChartSettings m_trendingConf = new TrendingChartSettings();
  private TrendingChartSettings m_prevTrendingConf = new TrendingChartSettings();

  /**
   * Unlike the two series maps, this list has no initial value, so getOriginalData returns null
   * until it is set.
   */
  private ArrayList m_originalData;
  private HashMap m_seriesMap = new HashMap();
  private HashMap m_originalSeriesMap = new HashMap();

  public OverallChargeTrendPageModelBean()
  {
  }

  public void setSelectedTargetTypes(String[] m_selectedTargetTypes)
  {
    this.m_selectedTargetTypes = m_selectedTargetTypes;
  }

  public String[] getSelectedTargetTypes()
  {
    return m_selectedTargetTypes;
  }

  public void setSelectedConsumerGroups(String[] m_selectedConsumerGroups)
  {
    this.m_selectedConsumerGroups = m_selectedConsumerGroups;
  }

  public String[] getSelectedConsumerGroups()
  {
    return m_selectedConsumerGroups;
  }

  public void setSelectedGroupByType(String m_selectedGroupByType)
  {
    this.m_selectedGroupByType = m_selectedGroupByType;
  }

  public String getSelectedGroupByType()
  {
    return m_selectedGroupByType;
  }

  public void setSelectedAggregation(String m_selectedAggregation)
  {
    this.m_selectedAggregation = m_selectedAggregation;
  }

  public String getSelectedAggregation()
  {
    return m_selectedAggregation;
  }

  public void setSelectedTimeRange(String m_selectedTimeRange)
  {
    this.m_selectedTimeRange = m_selectedTimeRange;
  }

  public String getSelectedTimeRange()
  {
    return m_selectedTimeRange;
  }

  /**
   * Requires a non-null argument, since its getters are called right away. The three selected
   * values are copied before the check below reads m_selectedGroupByType, so the branch sees the
   * new group-by.
   */
  public void setSummarySettings(SummarySettings summarySettings)
  {
    this.m_summarySettings = summarySettings;
    setSelectedGroupByType(summarySettings.getGroupedByType());
    setSelectedAggregation(summarySettings.getAggregation());
    setSelectedTimeRange(summarySettings.getTimeRange());
    // Because equals is called on the literal, a null group-by takes the else branch: consumer
    // groups are shown and the legend is titled by consumer group.
    if ("target_type".equals(m_selectedGroupByType))
    {
      setConsumerGroupVisible(false);
      setLengendTitle(SummaryUiHelper.getMsgString("S_TARGET_TYPE"));
    }
    else
    {
      setConsumerGroupVisible(true);
      setLengendTitle(SummaryUiHelper.getMsgString("S_CONSUMER_GROUP"));
    }
    // The time axis title follows the aggregation, read straight from the settings rather than
    // from the selected field.
    setChartO1Title(SummaryUiHelper.getTimeAxisTitle(summarySettings.getAggregation()));
  }

  public SummarySettings getSummarySettings()
  {
    return m_summarySettings;
  }

  /**
   * The value axis title comes from the helper's currency each time a result is set, whatever
   * result is passed in.
   */
  public void setSummaryResult(SummaryResult chargeResult)
  {
    this.m_summaryResult = chargeResult;
    setChartY1Title(SummaryHelper.getCurrency());
  }

  public SummaryResult getSummaryResult()
  {
    return m_summaryResult;
  }

  public void setChartTitle(String chartTitle)
  {
    this.m_chartTitle = chartTitle;
  }

  public String getChartTitle()
  {
    return m_chartTitle;
  }

  public void setLengendTitle(String lengendTitle)
  {
    this.m_lengendTitle = lengendTitle;
  }

  public String getLengendTitle()
  {
    return m_lengendTitle;
  }

  public void setConsumerGroupVisible(boolean consumerGroupVisible)
  {
    this.m_consumerGroupVisible = consumerGroupVisible;
  }

  public boolean isConsumerGroupVisible()
  {
    return m_consumerGroupVisible;
  }

  public void setTargetTypes(List targetTypes)
  {
    this.m_targetTypes = targetTypes;
  }

  public List getTargetTypes()
  {
    return m_targetTypes;
  }

  public void setConsumerGroups(List consumerGroups)
  {
    this.m_consumerGroups = consumerGroups;
  }

  public List getConsumerGroups()
  {
    return m_consumerGroups;
  }

  public void setShowHeader(String showHeader)
  {
    m_showHeader = showHeader;
  }

  public String getShowHeader()
  {
    return m_showHeader;
  }

  public void setChartY1Title(String chartY1Title)
  {
    this.m_chartY1Title = chartY1Title;
  }

  public String getChartY1Title()
  {
    return m_chartY1Title;
  }

  public void setChartO1Title(String chartO1Title)
  {
    this.m_chartO1Title = chartO1Title;
  }

  public String getChartO1Title()
  {
    return m_chartO1Title;
  }


  public void setChartType(String chartType)
  {
    this.m_chartType = chartType;
  }

  public String getChartType()
  {
    return m_chartType;
  }


  public void setTopNumber(Integer topNumber)
  {
    this.m_topNumber = topNumber;
  }

  public Integer getTopNumber()
  {
    return m_topNumber;
  }

  public void setPrevSummarySettings(SummarySettings prevSummarySettings)
  {
    this.m_prevSummarySettings = prevSummarySettings;
  }

  public SummarySettings getPrevSummarySettings()
  {
    return m_prevSummarySettings;
  }

  public void setInlineStyleStr(String inlineStyleStr)
  {
    this.m_inlineStyleStr = inlineStyleStr;
  }

  /**
   * Returns a 480 by 170 pixel box while no style has been set; any string that has been set, even
   * an empty one, is returned as is.
   */
  public String getInlineStyleStr()
  {
    if (m_inlineStyleStr == null)
    {
      return "width:480px;height:170px;";
    }
    else
      return m_inlineStyleStr;
  }

  public void setDynamicResize(String m_dynamicResize)
  {
    this.m_dynamicResize = m_dynamicResize;
  }

  /**
   * FIXED_SIZE is returned until a resize mode is set.
   */
  public String getDynamicResize()
  {
    if (m_dynamicResize == null)
    {
      return "FIXED_SIZE";
    }
    else
      return m_dynamicResize;
  }

  /**
   * Stores the reference only; the previous configuration is held separately and is not updated
   * here.
   */
  public void setTrendingConf(TrendingChartSettings trendingConf)
  {
    this.m_trendingConf = trendingConf;

  }

  public TrendingChartSettings getTrendingConf()
  {
    return m_trendingConf;
  }

  public void setPrevTrendingConf(TrendingChartSettings prevTrendingConf)
  {
    this.m_prevTrendingConf = prevTrendingConf;
  }

  public TrendingChartSettings getPrevTrendingConf()
  {
    return m_prevTrendingConf;
  }

  public void setOriginalData(ArrayList originalData)
  {
    this.m_originalData = originalData;
  }

  public ArrayList getOriginalData()
  {
    return m_originalData;
  }

  public void setSeriesMap(HashMap seriesMap)
  {
    this.m_seriesMap = seriesMap;
  }

  public HashMap getSeriesMap()
  {
    return m_seriesMap;
  }

  public void setOriginalSeriesMap(HashMap originalSeriesMap)
  {
    this.m_originalSeriesMap = originalSeriesMap;
  }

  public HashMap getOriginalSeriesMap()
  {
    return m_originalSeriesMap;
  }
}
