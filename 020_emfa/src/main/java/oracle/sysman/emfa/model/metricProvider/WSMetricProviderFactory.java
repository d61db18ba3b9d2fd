/*
 * Each call creates a new WSMetricProvider and gives it the MetricCache bean looked up by name, so
 * providers that get the same bean share cached rows. The cache must be set before queryMetrics
 * runs, because that method reads it for every query output.
 */
package oracle.sysman.emfa.model.metricProvider;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricBatchProvider;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricBatchProviderFactory;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

/**
 * Factory that provides WSMetricProvider instances backed by the shared metric cache.
 */
public class WSMetricProviderFactory
    implements MetricBatchProviderFactory
{
  private static final Logger s_log =
    Logger.getLogger(WSMetricProviderFactory.class);

  /* (non-Javadoc)
   * @see oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricBatchProviderFactory#getMetricBatchProviderInstance()
   */
  public MetricBatchProvider getMetricBatchProviderInstance()
  {
    if (s_log.isFinerEnabled())
    {
      s_log.finer("Creating an FAMetricProvider.");
    }

    WSMetricProvider provider = new WSMetricProvider();

    // set the metric cache for the provider
    MetricCache cache =
      (MetricCache)AdfUtil.resolveVariable(MetricCache.BEAN_NAME);
    // If this is left out, the first cache lookup in queryMetrics throws a NullPointerException on
    // the null field.
    provider.setCacheObject(cache);

    return provider;
  }
}
