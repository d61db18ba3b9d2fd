/*
 * Builds the data for a home page about one monitoring target of entity type
 * fusion_apps_elastic_search. When the bean is constructed, initializeData reads availability
 * through GeneralRegionBean. It then runs two queries on the latest-metric tables, keyed by the
 * target name, and turns the rows into cluster totals and a list of NodeInfo rows, one per node.
 * Each stage catches and logs its own SQL or target failure, so later stages still run and the
 * fields a failed stage would fill stay null. Last, it points the shared metric palette at the
 * target; the page only reads the results through getters.
 */
package oracle.sysman.emfa.elasticsearch.uimodel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.app.SDKUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.wls.WLSUtils;
import oracle.sysman.emSDK.core.generalRegion.GeneralRegionBean;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteModel;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class ElasticSearchHomeModel extends EMObject
{
  private static Logger s_log = Logger.getLogger(ElasticSearchHomeModel.class);
  public static final String BEAN_NAME = "viewScope.emfa_elasticsearch_ElasticSearchHomeModel";

  // NOTE: the entity type name "fusion_apps_elastic_search" is hard coded in these queries
  private static final String NAME_VERSION_QUERY =
    "SELECT metric_column_name, value FROM gc_metric_str_values_latest " +
    "WHERE entity_type = 'fusion_apps_elastic_search' " +
    "AND entity_name = ? " +
    "AND metric_group_name = 'ESClusterState' " +
    "AND metric_column_name IN ('Name', 'Version')";

  /**
   * Returns numeric rows for five metric groups in one pass. key_part_1 comes back as node, and
   * initializeData reads it only for the two groups it does not handle as cluster-wide, ESNodes
   * and ESNodesIndicesStats.
   */
  private static final String ES_METRICS_QUERY =
    "SELECT key_part_1 AS node, metric_group_name, metric_column_name, value FROM " +
    "gc_metric_values_latest WHERE entity_type = 'fusion_apps_elastic_search' " + 
    "AND entity_name = ? " +
    "AND metric_group_name IN ('ESClusterStats', 'ESDocuments', 'ESNodes', 'ESAllocation', 'ESNodesIndicesStats')";

  private String m_upSinceLabel;
  private String m_upSince;
  private String m_availabilityPercentageLabel;
  private String m_availabilityPercentage;
  private String m_clusterName;
  private String m_version;
  private List<String> m_nodeNames;
  private String m_node1Name;
  private Long m_indices;
  private Long m_documents;
  private Long m_shards;
  private Number m_memoryTotalGb;
  private Number m_indicesSize;
  private Number m_diskSpaceAvailable;
  private List<NodeInfo> m_nodeList;
  /**
   * Separator that WLSUtils derives from the target name, filled at the start of initializeData.
   */
  private String m_targetNameSep;
  
  public String getUpSinceLabel()
  {
    return m_upSinceLabel;
  }
  
  public String getUpSince()
  {
    return m_upSince;
  }
  
  public String getAvailabilityPercentageLabel()
  {
    return m_availabilityPercentageLabel;
  }
  
  public String getAvailabilityPercentage()
  {
    return m_availabilityPercentage;
  }
  
  public String getClusterName()
  {
    return m_clusterName;
  }
  
  public String getVersion()
  {
    return m_version;
  }
  
  public List<String> getNodeNames()
  {
    return m_nodeNames;
  }
  
  public String getNode1Name()
  {
    // Returns the first entry of m_nodeNames, or null when no node rows were found. That list
    // follows HashMap iteration order, so it is not sorted and the first node is not fixed by
    // name.
    return m_nodeNames.size() == 0 ? null : m_nodeNames.get(0);
  }
  
  public Long getIndices()
  {
    return m_indices;
  }
  
  public Long getDocuments()
  {
    return m_documents;
  }
  
  public Long getShards()
  {
    return m_shards;
  }
  
  public Number getMemoryTotalGb()
  {
    return m_memoryTotalGb;
  }
  
  public Number getIndicesSize()
  {
    return m_indicesSize;
  }
  
  public Number getDiskSpaceAvailable()
  {
    return m_diskSpaceAvailable;
  }
  
  public List<NodeInfo> getNodeList()
  {
    return m_nodeList;
  }
  
  public String getTargetNameSep()
  {
    return m_targetNameSep;
  }
  
  public void reset()
  {
  }
  
  @Override
  @PostConstruct
  public void initializeData()
  {
    super.initializeData();
    
    String targetName = getTargetName();
    
    OraclePreparedStatement stmt = null;
    OracleResultSet result = null;
    
    // m_nodeNames, set next, is created empty before any query runs. The node getters then see an
    // empty list rather than null when the metric query fails.
    m_targetNameSep = WLSUtils.getTargetNameSeparator(targetName);
    
    // check the availability
    m_nodeNames = new ArrayList<String>();
    
    try
    {
      TargetInstance esInst = TargetManager.getInstance().getTargetInstance(targetName, "fusion_apps_elastic_search");
      
      GeneralRegionBean grBean = new GeneralRegionBean();
      
      Map<String, String> currentAvailabilitySince = new HashMap<String, String>();
      Map<String, String> availabilityPercentage = new HashMap<String, String>();
      // Both maps are filled as out-parameters. Each holds a LABEL_KEY entry and a VALUE_KEY
      // entry.
      grBean.getAvailabilityPercentageAndSinceTime(esInst, availabilityPercentage, currentAvailabilitySince);
      
      // Get the label and value
      String upSinceLabelMsgId = currentAvailabilitySince.get(GeneralRegionBean.LABEL_KEY);
      ResourceBundle mntrBundle = ResourceBundle.getBundle(SDKUIMsg.class.getName(), NLSUtil.getClientLocale());
      // The since-label comes back as a message id and is looked up here in the SDKUIMsg bundle
      // for the client locale. The percentage label below comes back from GeneralRegionBean
      // already as text.
      m_upSinceLabel = mntrBundle.getString(upSinceLabelMsgId);
      
      m_upSince = currentAvailabilitySince.get(GeneralRegionBean.VALUE_KEY);
      
      m_availabilityPercentageLabel = grBean.getAvailabilityPercentageMsg();

      m_availabilityPercentage = availabilityPercentage.get(GeneralRegionBean.VALUE_KEY);
    }
    catch (TargetException e)
    {
      // Only TargetException is caught here. The four availability fields stay null, and the name
      // and metric queries still run.
      s_log.fine("Error getting Fusion Applications Elastic Search target: " + targetName, e);
    }
    
    // get the names we need from gc_metric_str_values_latest
    
    try
    {
      stmt = (OraclePreparedStatement)getConnection().prepareStatement(NAME_VERSION_QUERY);
      
      stmt.clearParameters();
      stmt.setString(1, targetName);
      
      result = (OracleResultSet)stmt.executeQuery();
      
      while (result.next())
      {
        String metricColumn = result.getString("metric_column_name");
        
        // The query only returns Name and Version columns, so every row that is not Name is taken
        // as the version. If a column appears twice, the last row read wins.
        if ("Name".equals(metricColumn))
        {
          m_clusterName = result.getString("value");
        }
        else
        {
          m_version = result.getString("value");
        }
      }
    }
    catch (SQLException ex)
    {
      s_log.fine("Error getting ESClusterState string metric values for fusion_apps_elastic_search target: " + 
                 targetName, ex);
    }
    finally
    {
      // The statement is closed here before the same variables are reused for the metric query.
      JDBCUtil.close(stmt, result);
    }

    // read the metric values from gc_metric_values_latest
    
    Map<String, List<Map<String, Number>>> nodeMetricMap = new HashMap<String, List<Map<String, Number>>>();
    // Gives the slot of each node-level group in a node's two-entry list: ESNodesIndicesStats is 0
    // and ESNodes is 1. Every row reaching the node branch belongs to one of these two, because
    // the query returns five groups and the other three are handled first.
    Map<String, Integer> metricGroupIndexMap = new HashMap<String, Integer>(2);
    metricGroupIndexMap.put("ESNodesIndicesStats", 0);
    metricGroupIndexMap.put("ESNodes", 1);
    
    // These two start as null because the ESAllocation branch keeps only the first value read for
    // each column. For example, IndicesSizeGB rows of 12.5 then 14.0 leave m_indicesSize at 12.5.
    m_diskSpaceAvailable = null;
    m_indicesSize = null;
  
    try
    {
      stmt = (OraclePreparedStatement)getConnection().prepareStatement(ES_METRICS_QUERY);
      
      stmt.clearParameters();
      stmt.setString(1, targetName);
      
      result = (OracleResultSet)stmt.executeQuery();
      
      while (result.next())
      {
        String metricGroup = result.getString("metric_group_name");
        String metricColumn = result.getString("metric_column_name");

        if ("ESClusterStats".equals(metricGroup))
        {
          if ("Shards".equals(metricColumn))
          {
            // Shards, Indices and Documents are read as long values. A later row with the same
            // column replaces the earlier one.
            m_shards = result.getLong("value");
          }
          else if ("Indices".equals(metricColumn))
          {
            m_indices = result.getLong("value");
          }
        }
        else if ("ESDocuments".equals(metricGroup))
        {
          if ("Documents".equals(metricColumn))
          {
            m_documents = result.getLong("value");
          }
        }
        else if ("ESAllocation".equals(metricGroup))
        {
          if ((m_indicesSize == null) && "IndicesSizeGB".equals(metricColumn))
          {
            // getFloat is boxed to Float, so these Number fields always hold Float values when
            // set.
            m_indicesSize = result.getFloat("value");
          }
          else if ((m_diskSpaceAvailable == null) && "DiskSpaceAvailableGB".equals(metricColumn))
          {
            m_diskSpaceAvailable = result.getFloat("value");
          }
        }
        else
        {
          // these are node level metrics
          String node = result.getString("node");
          
          // Node rows with an empty node key are dropped, so they never create an entry in
          // nodeMetricMap.
          if (SDKUtil.isEmpty(node))
          {
            continue;
          }
          
          Number value = result.getFloat("value");
          
          List<Map<String, Number>> list = nodeMetricMap.get(node);
          
          if (list == null)
          {
            // The first row for a node creates both slot maps at once. The later lookup by group
            // index then never hits a missing slot.
            list = new ArrayList<Map<String,Number>>(2);
            
            for (int i = 0; i < 2; i++)
            {
              list.add(new HashMap<String, Number>());
            }
            
            nodeMetricMap.put(node, list);
          }
          
          // For example, an ESNodes row for node n1 with CpuUsagePercent 37.0 is stored at slot 1
          // of n1's list under CpuUsagePercent.
          Map<String, Number> valueMap = list.get(metricGroupIndexMap.get(metricGroup));
          valueMap.put(metricColumn, value);
        }
      }
    }
    catch (SQLException ex)
    {
      s_log.fine("Error getting metric values for fusion_apps_elastic_search target: " + targetName, ex);
    }
    finally
    {
      JDBCUtil.close(stmt, result);
    }
    
    // The list is rebuilt even when the query failed, so the page gets an empty list rather than
    // null.
    m_nodeList = new ArrayList<NodeInfo>();
    
    // The total is taken from the first node, in map iteration order, that has a MemoryTotalGB
    // value. The loop keeps trying later nodes while it is still null.
    m_memoryTotalGb = null;

    for (Map.Entry<String, List<Map<String, Number>>> entry : nodeMetricMap.entrySet())
    {
      String node = entry.getKey();
      
      m_nodeNames.add(node);
      
      List<Map<String, Number>> list = entry.getValue();
      
      Map<String, Number> valueMap = list.get(metricGroupIndexMap.get("ESNodes"));
      
      // A column missing for a node gives null here, and that null is passed on unchanged into its
      // NodeInfo.
      Number cpuUsage = valueMap.get("CpuUsagePercent");
      Number memoryUsageGb = valueMap.get("MemoryUsageGB");
      Number memoryUsagePercent = valueMap.get("MemoryUsagePercent");

      if (m_memoryTotalGb == null)
      {
        m_memoryTotalGb = valueMap.get("MemoryTotalGB");
      }
      
      // Switches valueMap to the node's slot 0 map to read its three latency averages.
      valueMap = list.get(metricGroupIndexMap.get("ESNodesIndicesStats"));
      
      Number queryLatency = valueMap.get("QueryLatencyAverage");
      Number fetchLatency = valueMap.get("FetchLatencyAverage");
      Number indexingLatency = valueMap.get("IndexingLatencyAverage");
      
      NodeInfo nodeInfo = new NodeInfo(node, cpuUsage, memoryUsageGb, memoryUsagePercent, 
                                       queryLatency, fetchLatency, indexingLatency);
      
      m_nodeList.add(nodeInfo);
    }
    
    // point the metric palette at this target and show its related targets
    MetricPaletteModel palette = MetricPaletteModel.getInstance();
    palette.setTargetName(targetName);
    palette.setTargetType("fusion_apps_elastic_search");
    // MetricPaletteModel.getInstance returns a single shared model, so these settings reach
    // whatever else reads that palette. It is set to this target, hidden, and told to show related
    // targets.
    palette.setVisible(false);
    palette.setShowRelatedTargets(true);
  }

  /**
   * One row of the node table: a name plus six metric values, any of which may be null when its
   * metric row was absent. The constructor fills every field, and the setters let a caller replace
   * them one at a time.
   */
  public static class NodeInfo
  {
    private String m_name;
    private Number m_cpuUsage;
    private Number m_memoryUsageGb;
    private Number m_memoryUsagePercent;
    private Number m_queryLatency;
    private Number m_fetchLatency;
    private Number m_indexingLatency;
    
    public void setName(String name)
    {
      m_name = name;
    }
    
    public String getName()
    {
      return m_name;
    }
    
    public void setCpuUsage(Number val)
    {
      m_cpuUsage = val;
    }
    
    public Number getCpuUsage()
    {
      return m_cpuUsage;
    }
    
    public void setMemoryUsageGb(Number val)
    {
      m_memoryUsageGb = val;
    }
    
    public Number getMemoryUsageGb()
    {
      return m_memoryUsageGb;
    }
    
    public void setMemoryUsagePercent(Number val)
    {
      m_memoryUsagePercent = val;
    }
    
    public Number getMemoryUsagePercent()
    {
      return m_memoryUsagePercent;
    }
    
    public void setQueryLatency(Number val)
    {
      m_queryLatency = val;
    }
    
    public Number getQueryLatency()
    {
      return m_queryLatency;
    }
    
    public void setFetchLatency(Number val)
    {
      m_fetchLatency = val;
    }
    
    public Number getFetchLatency()
    {
      return m_fetchLatency;
    }
    
    public void setIndexingLatency(Number val)
    {
      m_indexingLatency = val;
    }
    
    public Number getIndexingLatency()
    {
      return m_indexingLatency;
    }
    
    public NodeInfo(String name, Number cpuUsage, Number memoryUsageGb, Number memoryUsagePercent,
                    Number queryLatency, Number fetchLatency, Number indexingLatency)
    {
      m_name = name;
      m_cpuUsage = cpuUsage;
      m_memoryUsageGb = memoryUsageGb;
      m_memoryUsagePercent = memoryUsagePercent;
      m_queryLatency = queryLatency;
      m_fetchLatency = fetchLatency;
      m_indexingLatency = indexingLatency;
    }
  }
}
