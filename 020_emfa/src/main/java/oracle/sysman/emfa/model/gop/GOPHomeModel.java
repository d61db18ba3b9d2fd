/*
 * Loads the status figures shown on a proxy target's home page. initializeData clears the cached
 * fields and runs one batched query for the gop_overview, ResourceUsage and Response metrics. Each
 * value comes from the first returned row through the GOPUtil helpers, and the getters then return
 * those cached values. The request-time histogram is handled apart: getHistogramRawData runs its
 * own gop_distribution query on every call and returns the first row as a raw column map. Query
 * failures are logged as warnings and leave the affected values null.
 */
package oracle.sysman.emfa.model.gop;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricBatchProvider;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricQueryInput;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricUtil;
import oracle.sysman.emSDK.target.TargetConstants;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkfa.resources.pojo.logging.EMFALogMsg;

/**
 * <p>
 * Model object for a Glassfish OEM Proxy Home page.
 * </p>
 */
public class GOPHomeModel extends EMASObject 
{
  public static final String BEAN_NAME = "viewScope." +
      "emfa_model_gop_GOPHomeModel";

  // -- NLS logger -------------------------------------------------------------------------------------------------
  private static final Logger s_log_nls = Logger.getLogger("oracle.sysman.sdkfa", 
                                                           EMFALogMsg.class.getName());


  // Metrics
  private static final String OVERVIEW_METRIC = "gop_overview";
  /**
   * Each key serves both as a requested column and as the key read from each returned row map.
   */
  private static final String LAST_REFRESH = "lastRefresh.value";
  private static final String SERVER_STATE = "serverState.value";
  private static final String SERVER_PORT = "serverPort.value";
  private static final String DATASTORE_PATH = "serverDataStore.value";

  private static final List<String> s_overview_column_names;

  static
  {
    s_overview_column_names = Arrays.asList(new String[] 
                                            { 
                                              LAST_REFRESH,
                                              SERVER_STATE,
                                              SERVER_PORT,
                                              DATASTORE_PATH
                                            });
  }

  /**
   * Availability comes from this metric's Status column; isTargetUp compares it with the AVAIL_UP
   * ordinal.
   */
  private static final String RESPONSE_METRIC = "Response";
  private static final String STATUS = "Status";
  private static final List<String> s_response_column_names = Arrays.asList(new String[] { STATUS });

  private static final String OPMN_RESOURCE_USAGE_METRIC = "ResourceUsage";
  private static final String START_TIME = "startTime.value";
  private static final List<String> s_opmn_resource_usage_column_names = Arrays.asList(new String[] {START_TIME});

  /**
   * This request-time distribution metric is queried only by getHistogramRawData.
   */
  private static final String GOP_DISTRIBUTION = "gop_distribution";
  /**
   * Twenty-six percentage columns: the same thirteen time buckets, from 0to5 through Above1000,
   * once for the from_start series and once for the recent series; being public, it also lists the
   * keys requested for the map getHistogramRawData returns.
   */
  public static final List<String> s_gop_distribution_column_names =  Arrays.asList(new String[]
                                                                                {
                                                                                  "requestsIn0to5_from_start.percent",
                                                                                  "requestsIn5to20_from_start.percent",
                                                                                  "requestsIn20to100_from_start.percent",
                                                                                  "requestsIn100to200_from_start.percent",
                                                                                  "requestsIn200to300_from_start.percent",
                                                                                  "requestsIn300to400_from_start.percent",
                                                                                  "requestsIn400to500_from_start.percent",
                                                                                  "requestsIn500to600_from_start.percent",
                                                                                  "requestsIn600to700_from_start.percent",
                                                                                  "requestsIn700to800_from_start.percent",
                                                                                  "requestsIn800to900_from_start.percent",
                                                                                  "requestsIn900to1000_from_start.percent",
                                                                                  "requestsInAbove1000_from_start.percent",
                                                                                  "requestsIn0to5_recent.percent",
                                                                                  "requestsIn5to20_recent.percent",
                                                                                  "requestsIn20to100_recent.percent",
                                                                                  "requestsIn100to200_recent.percent",
                                                                                  "requestsIn200to300_recent.percent",
                                                                                  "requestsIn300to400_recent.percent",
                                                                                  "requestsIn400to500_recent.percent",
                                                                                  "requestsIn500to600_recent.percent",
                                                                                  "requestsIn600to700_recent.percent",
                                                                                  "requestsIn700to800_recent.percent",
                                                                                  "requestsIn800to900_recent.percent",
                                                                                  "requestsIn900to1000_recent.percent",
                                                                                  "requestsInAbove1000_recent.percent"
                                                                                });

  /**
   * Assigned on every load, unlike the guarded overview fields; null when no numeric value came
   * back.
   */
  private Integer m_status;
  private Integer m_state;
  private Integer m_port;
  private String m_datastore_path;
  /**
   * Both dates come from GOPUtil.dateFromMetricRows and stay null unless the metric value arrived
   * as a Float.
   */
  private Date m_lastRefresh;
  private Date m_upSince;

  @PostConstruct
  @Override
  public void initializeData()
  {
    super.initializeData();

    // These four overview fields are set only inside the non-empty-rows branch, so clearing them
    // here stops a value from an earlier load from surviving a missing row.
    m_state = null;
    m_port = null;
    m_datastore_path = null;
    m_lastRefresh = null;
    m_upSince = null;

    fetchMetrics_general();
  }

  public Date getUpSince()
  {
    return m_upSince;
  }

  public Integer getState()
  {
    return m_state;
  }

  public Integer getPort()
  {
    return m_port;
  }

  public String getDatastore_path()
  {
    return m_datastore_path;
  }

  public Date getLastModelRefreshTime()
  {
    return m_lastRefresh;
  }


  public Integer getStatus()
  {
    return m_status;
  }

  /**
   * A null status gives false; otherwise the result is true only when the status equals the
   * AVAIL_UP ordinal, so every other state reads as not up.
   */
  public boolean isTargetUp()
  {
    boolean answer = false;
    Integer I_status = m_status;

    if( I_status instanceof Integer )
    {
      int status = Integer.valueOf(I_status);
      answer = (TargetConstants.AvailablityStates.AVAIL_UP.ordinal() == status);
    }

    return answer;
  }


  /**
   * Queues all three queries on one provider so that a single queryMetrics call serves them; each
   * MetricQueryInput is bound to this page's target before it is added.
   */
  private MetricBatchProvider setupMetricBatchProvider_general()
  {
    MetricBatchProvider mbp = MetricUtil.getMetricBatchProvider(MetricUtil.Duration.HOME_PAGE_DEFAULT );
    try
    {
      // overview metrics
      MetricQueryInput mqi = new MetricQueryInput( OVERVIEW_METRIC, s_overview_column_names );
      mqi.addTarget(getTargetName(), getTargetType());
      mbp.addMetricParams(mqi);

      mqi = new MetricQueryInput( OPMN_RESOURCE_USAGE_METRIC, s_opmn_resource_usage_column_names );
      mqi.addTarget(getTargetName(), getTargetType());
      mbp.addMetricParams(mqi);

      // get status
      mqi = new MetricQueryInput( RESPONSE_METRIC, s_response_column_names );
      mqi.addTarget(getTargetName(), getTargetType());
      mbp.addMetricParams(mqi);

      mbp.queryMetrics();
    }
    catch( Exception e )
    {
      // The failure is logged as EM-02801 and the provider is still returned, so the caller reads
      // whatever rows it holds; the GOPUtil helpers accept null or empty rows.
      if (s_log_nls.isLoggable(Level.WARNING))
      {
        s_log_nls.warning("EM-02801", getTargetName(), e);
      }
    }
    
    return mbp;
  }

  private void fetchMetrics_general()
  {
    List<Map<String, Object>> metricRows;
    
    MetricBatchProvider mbp = setupMetricBatchProvider_general();

    // OVERVIEW METRIC
    metricRows = mbp.getMetricRows( OVERVIEW_METRIC );
    // may be null or empty
    if (metricRows != null && metricRows.size() > 0 )
    {
      // Each helper reads only the first row, and a column with the wrong type nulls that field
      // alone.
      m_lastRefresh = GOPUtil.dateFromMetricRows(metricRows, LAST_REFRESH);
      m_state = GOPUtil.integerFromMetricRows(metricRows, SERVER_STATE);
      m_port = GOPUtil.integerFromMetricRows(metricRows, SERVER_PORT);
      m_datastore_path = GOPUtil.stringFromMetricRows(metricRows, DATASTORE_PATH);
    }
    
    // Resource Usage Metric
    metricRows = mbp.getMetricRows( OPMN_RESOURCE_USAGE_METRIC );
    // Unlike the overview block, these calls need no guard, because the helpers return null for
    // null or empty rows.
    m_upSince = GOPUtil.dateFromMetricRows(metricRows, START_TIME);
    
    // Get Status
    metricRows = mbp.getMetricRows( RESPONSE_METRIC );
    m_status =  GOPUtil.integerFromMetricRows(metricRows, STATUS);
    
  }  

  /**
   * Returns the first gop_distribution row, keyed by the names in s_gop_distribution_column_names,
   * or null when there are no rows; each call queries again and nothing is cached.
   */
  public Map<String, Object> getHistogramRawData()
  {
    MetricBatchProvider mbp = setupMetricBatchProvider_graph();

    // first row of the request time distribution metric
    List<Map<String, Object>> metricRows = mbp.getMetricRows( GOP_DISTRIBUTION );
    Map<String, Object> histogramRawData = null;
    if( null != metricRows && metricRows.size()> 0 )
    {
      histogramRawData = metricRows.get( 0 );
    }
    
    return histogramRawData;
  }

  /**
   * Kept separate from the general provider so the histogram query runs only when the map is
   * requested; failures are logged as EM-02802 and the provider is still returned.
   */
  private MetricBatchProvider setupMetricBatchProvider_graph()
  {
    MetricBatchProvider mbp = MetricUtil.getMetricBatchProvider(MetricUtil.Duration.HOME_PAGE_DEFAULT );
    try
    {
      MetricQueryInput mqi = new MetricQueryInput(GOPHomeModel.GOP_DISTRIBUTION, 
                                                  GOPHomeModel.s_gop_distribution_column_names );
      mqi.addTarget(getTargetName(), getTargetType());
      mbp.addMetricParams(mqi);
      mbp.queryMetrics();
    }
    catch( Exception e )
    {
      if (s_log_nls.isLoggable(Level.WARNING))
      {
        s_log_nls.warning("EM-02802", getTargetName(), e);
      }
    }
    
    return mbp;
  }
}
