/*
 * Holds fetched metric rows per key so that repeated metric queries can skip another web service
 * call. WSMetricProvider looks up each query here before it submits the query, then stores each
 * finished result or its shared error marker. Entries stay until reset clears them.
 */
package oracle.sysman.emfa.model.metricProvider;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.model.EMObject;

/**
 * Caches SOAP metric fetches and results.
 */
public class MetricCache
  extends EMObject
  implements Serializable
{
  public static final String BEAN_NAME = "emfa_model_metricCache";

  /**
   * Keys are lists compared by their contents, built as [targetType, targetName, metricTableName];
   * the synchronized wrapper lets concurrent callers share the map.
   */
  private Map<List<String>, List<Map<String, Object>>> m_data = Collections
                                                                 .synchronizedMap(
                                                                                  new HashMap<List<String>, List<Map<String, Object>>>());

  public MetricCache()
  {
    super();
  }

  /**
   * Reset the cache to remove all previous metrics.
   */
  public void reset()
  {
    m_data.clear();
  }

  /**
   * Returns null for a key that was never stored, which makes the provider run a fresh query.
   */
  List<Map<String, Object>> get(List<String> metricKey)
  {
    return m_data.get(metricKey);
  }

  void put(List<String> metricKey,
           List<Map<String, Object>> metricRows)
  {
    m_data.put(metricKey, metricRows);
  }
}
