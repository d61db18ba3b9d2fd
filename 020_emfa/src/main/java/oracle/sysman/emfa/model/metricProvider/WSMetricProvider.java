package oracle.sysman.emfa.model.metricProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.BaseMetricBatchProvider;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricQueryInput;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricTargetDetail;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.repoless.TargetNotFoundException;
import oracle.sysman.emSDK.util.logging.Logger;

import org.xml.sax.SAXException;

/**
 * Extension of BaseMetricBatchProvider that provides Web Service metric collection.
 */
public final class WSMetricProvider
    extends BaseMetricBatchProvider
{
  private static final Logger s_log =
    Logger.getLogger(WSMetricProvider.class);
  /**
   * Sentinel stored in the cache for failed fetches; it is compared by reference, so it must never
   * be handed out as real rows.
   */
  private static final List<Map<String, Object>> METRIC_FETCH_ERROR =
    Collections.singletonList(new HashMap<String, Object>());
  private MetricCache m_cache;

  /**
   * Process web service queries using a thread pool.  Each metric query results in one
   * QueryOutput object per target.
   */
  @Override
  public void queryMetrics()
  {
    long profileStart = 0;

    if (s_log.isFinestEnabled())
    {
      profileStart = System.currentTimeMillis();
    }

    List<MetricQueryInput> queryInput = getMetricQueryInputList();
    List<MetricQueryOutput> queryOutputs = new ArrayList<MetricQueryOutput>();

    // Build a query output object for each target of each metric query
    for (MetricQueryInput input : queryInput)
    {
      List<MetricTargetDetail> targetDetails = input.getTargetList();
      if (targetDetails != null && !targetDetails.isEmpty())
      {
        for (MetricTargetDetail detail : targetDetails)
        {
          MetricQueryOutput output =
            new MetricQueryOutput(this, detail.getTargetName(),
                                  detail.getTargetType(), input);
          queryOutputs.add(output);
        }
      }
      else
      {
        // No target detail list is set, so use the target of the current page context
        String targetName =
          EMContext.getCurrentEMContext().getPageContext().getName();
        String targetType =
          EMContext.getCurrentEMContext().getPageContext().getType();
        MetricQueryOutput output =
          new MetricQueryOutput(this, targetName, targetType, input);
        queryOutputs.add(output);
      }
    }

    setMetricQueryOutputList(queryOutputs);

    // At most ten web service calls run at once; this pool is created per call and shut down
    // below.
    ExecutorService executor = Executors.newFixedThreadPool(10);
    Map<Future<WSQuery>, WSQuery> futures =
      new HashMap<Future<WSQuery>, WSQuery>();

    // Submit the queries to the thread pool
    for (MetricQueryOutput mqo : queryOutputs)
    {
      try
      {
        // Cached entries, including cached failures, are reused, so a target whose fetch failed is
        // not queried again until the cache is reset.
        List<String> metricKey = createCacheKey(mqo);
        List<Map<String, Object>> metricRows = m_cache.get(metricKey);

        if (metricRows != null)
        {
          // Identity comparison: only the shared marker instance means a failed fetch, so an empty
          // result from a real query is still used as rows.
          if (metricRows != METRIC_FETCH_ERROR)
          {
            // a cached fetch error leaves the rows empty
            mqo.setMetricRows(metricRows);
          }
        }
        else
        {
          // not cached yet, so run the web service query asynchronously
          WSQuery query = new WSQuery(mqo);
          futures.put(executor.submit(query), query);
        }
      }
      // don't dirty up the logs unless needed 
      catch (TargetNotFoundException e)
      {
        logException(e);
      }
      catch (ParserConfigurationException e)
      {
        logException(e);
      }
      catch (SAXException e)
      {
        logException(e);
      }
      catch (IOException e)
      {
        logException(e);
      }
      catch (XPathExpressionException e)
      {
        logException(e);
      }
    }

    // Block until all requests have been fetched or two minutes have elapsed
    executor.shutdown();

    try
    {
      // Waits at most 120 seconds; queries still running after that are not done and are skipped
      // when caching, so their outputs keep no rows and nothing is cached for them.
      executor.awaitTermination(120, TimeUnit.SECONDS);
    }
    catch (InterruptedException e)
    {
      if (s_log.isFinerEnabled())
      {
        s_log.finer("unexpected interrupt", e);
      }
    }

    // Runs after the wait so only finished futures are read and f.get() does not block.
    cacheMetricResults(futures);

    if (s_log.isFinestEnabled())
    {
      long profileEnd = System.currentTimeMillis();
      s_log.finest(String.format("queryMetrics time: %d",
                                 profileEnd - profileStart));
    }
  }

  /**
   * Matches futures with their query objects and collects for cache storage.
   * 
   * @param futures the complete map of futures to query objects
   */
  private void cacheMetricResults(Map<Future<WSQuery>, WSQuery> futures)
  {
    // Futures that never finished are left out of the cache, so the next call retries them.
    for (Future<WSQuery> f : futures.keySet())
    {
      if (f.isDone())
      {
        try
        {
          WSQuery query = f.get();
          List<String> cacheKey = createCacheKey(query.getQueryOutput());
          m_cache.put(cacheKey, query.getMetricRows());
        }
        catch (InterruptedException e)
        {
          // metric rows will remain empty as fetching was interrupted
          storeFetchError(futures, f);
          if (s_log.isFinerEnabled())
          {
            s_log.finer("get results for web service query", e);
          }
        }
        catch (CancellationException e)
        {
          // metric rows will remain empty as fetching was cancelled
          storeFetchError(futures, f);
          if (s_log.isFinerEnabled())
          {
            s_log.finer("web service call was cancelled", e.getCause());
          }
        }
        catch (ExecutionException e)
        {
          // metric rows will remain empty as fetching encountered a problem
          storeFetchError(futures, f);
          if (s_log.isFinerEnabled())
          {
            s_log.finer("exception occurred during web service call",
                        e.getCause());
          }
        }
      }
    }
  }

  /**
   * Caches the fetch error marker for the query belonging to the given future.
   * 
   * @param futures the complete map of futures to query objects
   * @param f the future whose query failed
   */
  private void storeFetchError(Map<Future<WSQuery>, WSQuery> futures,
                               Future<WSQuery> f)
  {
    // The future's own result is unavailable after a failure, so the query is looked up through
    // the map to rebuild its key.
    WSQuery query = futures.get(f);
    List<String> cacheKey = createCacheKey(query.getQueryOutput());
    m_cache.put(cacheKey, METRIC_FETCH_ERROR);
  }

  /**
   * Builds the cache key from target type, target name and metric table name.
   * 
   * @param mqo the query output
   * 
   * @return the cache key
   */
  private List<String> createCacheKey(MetricQueryOutput mqo)
  {
    // Order matters: type, name, table must match between lookup and store.
    List<String> metricKey =
      Arrays.asList(new String[] { mqo.getTargetType(), mqo.getTargetName(),
                                   mqo.getMetricQueryInput()
                                      .getMetricTableName() });
    return metricKey;
  }


  /**
   * Handle exceptions that could arise during query construction.
   * 
   * @param e the exception
   */
  private void logException(Exception e)
  {
    if (s_log.isFinerEnabled())
    {
      s_log.finer("couldn't execute web service query", e);
    }
  }

  /**
   * Not implemented; reports -9 for every target.
   * 
   * @param targetList the targets
   * @return the response code for each target
   */
  public Map<MetricTargetDetail, Integer> queryResponseMetrics(List<MetricTargetDetail> targetList)
  {
    Map<MetricTargetDetail, Integer> responses =
      new HashMap<MetricTargetDetail, Integer>();
    for (MetricTargetDetail t : targetList)
    {
      // Every target gets the same value -9, whatever its state; an empty list gives an empty map.
      responses.put(t, -9);
    }
    return responses;
  }

  /**
   * Put the instance of the MetricCache into the object during framework object construction.
   * 
   * @param cache the cache
   */
  void setCacheObject(MetricCache cache)
  {
    // Must be called before queryMetrics, which dereferences the cache without a null check.
    m_cache = cache;
  }
}
