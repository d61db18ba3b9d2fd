/*
 * Builds chart series for a list of target, metric, column and key-value tuples given as parallel
 * arrays. init validates the arrays, reads target metadata to label each series and find its unit,
 * makes unique display keys, and groups series by query input (target type, target name, metric,
 * trimmed key values) and by query output (type, name, metric only). fetchData then adds one query
 * per input group to a single batch provider, runs the batch, and turns each returned row into
 * MetricData points for the series whose key values match. Parsed metadata per target type is
 * cached and cleared by each init; failures are recorded per series ID and reported by
 * getSeriesErrors in input order.
 */
package oracle.sysman.emfa.model.graph;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricBatchProvider;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricQueryInput;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metricPalette.ASMetricPaletteUtil;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.emd.dtd.ColumnDescriptor;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.model.corrChart.DefaultMetricSeriesLabelFormatter;
import oracle.sysman.emSDK.model.corrChart.SeriesLabelFormatter;
import oracle.sysman.emSDK.model.graph.MetricData;
import oracle.sysman.emSDK.model.metricPalette.MetricPaletteServiceUtil;
import oracle.sysman.emSDK.model.metricPalette.v2.MetricId;
import oracle.sysman.emSDK.repoless.TargetManager;
import oracle.sysman.emSDK.repoless.TargetNotFoundException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.view.graph.ChartDataSource;
import oracle.sysman.emfa.model.metricPalette.EMFAMetricPaletteTargetModelRepoless;
import oracle.sysman.emfa.model.metricProvider.WSMetricProviderFactory;

/**
 * The getters hand back the instance's own collections, so their contents reflect the most recent
 * init call and are replaced or cleared by the next one.
 */
public class EMFAChartDataSource implements ChartDataSource, ChartDataSource.SeriesErrors
{

  private static final Logger s_log = Logger
      .getLogger(EMFAChartDataSource.class);

  /**
   * Number of series; every parallel array accepted by init has exactly this length.
   */
  private int m_paramCount;

  private String[] m_targetNames;

  private String[] m_targetTypes;

  private String[] m_metricNames;

  private String[] m_metricColumns;

  /**
   * Key values per series; a row is null when the caller gave none, and a single non-array value
   * is held as a one-element array.
   */
  private String[][] m_keyValues;

  /**
   * Series IDs built by MetricId.createMetricIdString; these, not the display keys, index
   * m_seriesErrors and the label map passed to the formatter.
   */
  private String[] m_seriesIds;

  private Map<List<String>, List<Integer>> m_queryInputMap; // query input
                                                            // MetricQueryInput
                                                            // -> series
                                                            // indexes

  private Map<List<String>, List<Integer>> m_queryOutputMap; // query output
                                                             // MetricQueryOutput
                                                             // -> series
                                                             // indexes

  private String[] m_seriesKeys;

  /**
   * Per series key, a five-element array of target, an unused null slot, metric, column and key
   * labels.
   */
  private Map<String, String[]> m_displayLabels = new HashMap<String, String[]>();

  /**
   * Unit ID per series key; null when the target type, metric or column is absent from the parsed
   * metadata.
   */
  private Map<String, String> m_seriesUnits = new HashMap<String, String>();

  /**
   * Points for all series together; cleared at the start of each fetchData and sorted by time at
   * its end.
   */
  private List<MetricData> m_data = new ArrayList<MetricData>();

  /**
   * Keyed by series ID, so series that produce the same ID share one error entry.
   */
  private Map<String, LocalizedMessage> m_seriesErrors = new HashMap<String, LocalizedMessage>();

  /**
   * targetNames must be non-null since its length sets the count; keyValues alone may be null,
   * meaning no series has key values. Data is fetched before this returns.
   */
  public void init(final String[] targetNames, final String[] targetTypes,
      final String[] metricNames, final String[] metricColumns,
      final Object[] keyValues)
  {

    final int paramCount = targetNames.length;

    // A length mismatch throws before any field is changed, so an instance keeps its previous
    // series.
    if ((targetTypes.length != paramCount) || (metricNames.length != paramCount)
        || (metricColumns.length != paramCount)
        || ((keyValues != null) && (keyValues.length != paramCount)))
    {
      throw new IllegalArgumentException("Array sizes must match");
    }

    final String[][] keyValues1 = new String[paramCount][];
    if (keyValues != null)
    {
      for (int i = 0; i < paramCount; i++)
      {
        // A String[] is kept as is, any other non-null value such as the Integer 5 becomes {"5"},
        // and a null entry leaves that row null.
        if (keyValues[i] instanceof String[])
        {
          keyValues1[i] = (String[]) keyValues[i];
        }
        else if (keyValues[i] != null)
        {
          keyValues1[i] = new String[] { keyValues[i].toString() };
        }
      }
    }
    m_paramCount = paramCount;
    m_targetNames = targetNames;
    m_targetTypes = targetTypes;
    m_metricNames = metricNames;
    m_metricColumns = metricColumns;
    m_keyValues = keyValues1;
    // The metadata cache is filtered to the columns of the current series, so an entry parsed for
    // an earlier init could lack columns needed now.
    m_targetTypeInfo.clear();

    // Compute the series IDs
    // Compute metric labels
    m_seriesIds = new String[paramCount];
    // Maps series ID to its raw labels; the formatter reads this map to produce one display key
    // per ID.
    final Map<String, Map<String, String>> allLabels = new HashMap<String, Map<String, String>>();
    for (int i = 0; i < paramCount; i++)
    {
      m_seriesIds[i] = MetricId.createMetricIdString(targetTypes[i],
          targetNames[i], metricNames[i], metricColumns[i], m_keyValues[i]);
      final Map<String, String> labels = getMetricLabels(targetTypes[i],
          targetNames[i], metricNames[i], metricColumns[i], m_keyValues[i]);
      allLabels.put(m_seriesIds[i], labels);
    }

    // Compute the series keys to use in getData()
    m_seriesKeys = computeSeriesKeys(m_seriesIds, allLabels);

    m_queryInputMap = new HashMap<List<String>, List<Integer>>();
    m_queryOutputMap = new HashMap<List<String>, List<Integer>>();
    m_displayLabels.clear();
    m_seriesUnits.clear();

    for (int i = 0; i < paramCount; i++)
    {

      final String seriesKey = m_seriesKeys[i];

      final Map<String, String> labels = allLabels.get(m_seriesIds[i]);

      // Uses the labels from the first loop, which already hold display names wherever the
      // metadata provided them.
      m_displayLabels.put(seriesKey, new String[] { labels.get("target"), null,
          labels.get("metric"), labels.get("column"), labels.get("key") });

      final String unitId = getUnitId(targetTypes[i], metricNames[i],
          metricColumns[i]);
      m_seriesUnits.put(seriesKey, unitId);
      if (s_log.isFinestEnabled())
      {
        s_log.finest("Series [" + String.valueOf(i) + "] unit: " + unitId);
      }

      // The input key is target type, target name, metric name, then each key value in order.
      final List<String> queryInputKey = new ArrayList<String>();
      queryInputKey.add(targetTypes[i]);
      queryInputKey.add(targetNames[i]);
      queryInputKey.add(metricNames[i]);
      if (m_keyValues[i] != null)
      {
        for (int j = 0; j < m_keyValues[i].length; j++)
        {
          queryInputKey.add(m_keyValues[i][j]);
        }
      }
      // The sublist is a view, so clearing it drops trailing nulls from queryInputKey itself;
      // {"a", null} and {"a"} then match, as do rows trimmed the same way in fetchData.
      trim(queryInputKey.subList(3, queryInputKey.size()));

      // Series sharing target, metric and key values share one query, which fetches all their
      // columns together; indices are appended in series order.
      List<Integer> inputIndices = m_queryInputMap.get(queryInputKey);
      if (inputIndices == null)
      {
        inputIndices = new ArrayList<Integer>();
        m_queryInputMap.put(queryInputKey, inputIndices);
      }
      inputIndices.add(Integer.valueOf(i));

      // A view over the first three elements; queryInputKey is not changed after this point, so
      // the map key keeps its hash.
      final List<String> queryOutputKey = queryInputKey.subList(0, 3); // exclude
                                                                       // key
                                                                       // values
      List<Integer> outputIndices = m_queryOutputMap.get(queryOutputKey);
      if (outputIndices == null)
      {
        outputIndices = new ArrayList<Integer>();
        m_queryOutputMap.put(queryOutputKey, outputIndices);
      }
      // Every series of one metric on one target lands here whatever its key values, so a failure
      // reading that metric can be reported for all of them.
      outputIndices.add(Integer.valueOf(i));
    }

    // Runs synchronously, so data and series errors are ready when init returns.
    fetchData();
  }

  /**
   * Empty or missing formatted labels become "[1]", "[2]" and so on in series order; labels seen
   * more than once get a numbered suffix on every occurrence, e.g. labels A, A, B give "A [1]", "A
   * [2]", "B".
   */
  private static String[] computeSeriesKeys(final String[] seriesIds,
      final Map<String, Map<String, String>> allLabels)
  {
    final int paramCount = seriesIds.length;
    final String[] seriesKeys = new String[paramCount];

    final SeriesLabelFormatter.FormatResult formattedLabels = (new DefaultMetricSeriesLabelFormatter())
        .format(allLabels);

    int emptyKeyCount = 0;
    final Set<String> seenKeys = new HashSet<String>();
    final Map<String, Integer> duplicateKeyCounts = new HashMap<String, Integer>();
    for (int i = 0; i < paramCount; i++)
    {
      seriesKeys[i] = (String) formattedLabels.getLabels().get(seriesIds[i]);
      if ((seriesKeys[i] == null) || (seriesKeys[i].length() == 0))
      {
        emptyKeyCount++;
        seriesKeys[i] = "[" + String.valueOf(emptyKeyCount) + "]";
      }
      else if (seenKeys.contains(seriesKeys[i]))
      {
        // Only marks the label; the numbering happens in the second pass so the first occurrence,
        // already stored unchanged, is numbered too.
        duplicateKeyCounts.put(seriesKeys[i], Integer.valueOf(0));
      }
      else
      {
        seenKeys.add(seriesKeys[i]);
      }
    }
    if (!duplicateKeyCounts.isEmpty())
    {
      for (int i = 0; i < paramCount; i++)
      {
        final String seriesKey = seriesKeys[i];
        // The stored count is the last number used for this label, starting at 0, so occurrences
        // are numbered from 1 in index order.
        Integer n = duplicateKeyCounts.get(seriesKey);
        if (n != null)
        {
          final Integer integer = n;
          n = Integer.valueOf(n.intValue() + 1);
          seriesKeys[i] = seriesKeys[i] + " [" + String.valueOf(n) + "]";
          duplicateKeyCounts.put(seriesKey, n);
        }
        if (s_log.isFinerEnabled())
        {
          s_log.finer("Series [" + String.valueOf(i) + "] key: "
              + seriesKeys[i]);
        }
      }
    }
    return seriesKeys;
  }

  /**
   * Removes trailing null elements in place: [x, null, null] becomes [x], [null] becomes empty,
   * and [null, x] stays as it is because only the tail is scanned.
   */
  private static void trim(final List l)
  {
    int lastValueIndex;
    for (lastValueIndex = l.size() - 1; (lastValueIndex >= 0)
        && (l.get(lastValueIndex) == null); lastValueIndex--)
    {
      ;
    }
    l.subList(lastValueIndex + 1, l.size()).clear();
  }

  /**
   * Requires init to have filled the series arrays and both group maps; runs one batch query and
   * rebuilds m_data from its rows.
   */
  private void fetchData()
  {

    m_data.clear();

    // Errors from the previous fetch are dropped for the current series so only this run's
    // failures are reported.
    for (int i = 0; i < m_paramCount; i++)
    {
      // Clear any existing series error for this series
      m_seriesErrors.remove(m_seriesIds[i]);
    }

    // A fresh provider is used each time; all queries must be added before queryMetrics runs the
    // batch.
    final MetricBatchProvider provider = new WSMetricProviderFactory()
        .getMetricBatchProviderInstance();
    for (final Map.Entry<List<String>, List<Integer>> queryInputEntry : m_queryInputMap
        .entrySet())
    {

      final List<String> queryInputKey = queryInputEntry.getKey();
      final List<Integer> inputIndices = queryInputEntry.getValue();
      if (s_log.isFinestEnabled())
      {
        s_log.finest("Build query for metric " + queryInputKey);
      }
      final String targetType = queryInputKey.get(0);
      final String targetName = queryInputKey.get(1);
      final String metricName = queryInputKey.get(2);

      // May be null when the metadata lacks the target type or metric; it is still sent as the
      // first column.
      final String timestampColumn = getTimestampColumn(targetType, metricName);

      final List<String> metricColumns = new ArrayList<String>(
          inputIndices.size());
      metricColumns.add(timestampColumn);

      for (int i = 0; i < inputIndices.size(); i++)
      {
        final int index = inputIndices.get(i).intValue();
        metricColumns.add(m_metricColumns[index]);
      }

      // Key values come from the trimmed input key, so there may be fewer of them than key
      // columns.
      final List<String> keyValues = queryInputKey.subList(3,
          queryInputKey.size());
      LinkedHashMap<String, String> keyMap = null;
      final List<String> keyColumnNames = getKeyColumnNames(targetType,
          metricName);
      if ((keyColumnNames != null) && !keyColumnNames.isEmpty())
      {
        keyMap = new LinkedHashMap<String, String>();
        for (int i = 0; i < keyColumnNames.size(); i++)
        {
          final String keyName = keyColumnNames.get(i);
          // With key columns [A, B] and key values ["x"], the map becomes {A=x, B=null}; the
          // LinkedHashMap keeps metadata order.
          final String keyValue = (keyValues.size() <= i) ? null : keyValues
              .get(i);
          if (s_log.isFinestEnabled())
          {
            s_log.finest("Metric key [" + keyName + "] value: " + keyValue);
          }
          keyMap.put(keyName, keyValue);
        }
      }
      // keyMap stays null when the metadata has no key columns for this metric.
      final MetricQueryInput query = new MetricQueryInput(metricName,
          metricColumns, keyMap);
      query.addTarget(targetName, targetType);
      provider.addMetricParams(query);
    }

    // Issue all the queries as a single batch
    try
    {
      if (s_log.isFinestEnabled())
      {
        s_log.finest("Do all metric queries");
      }
      // A failure here means no series has data, so every series gets the same error and the
      // method returns with m_data empty.
      provider.queryMetrics();
    }
    catch (final EMSystemException e)
    {
      if (s_log.isFinerEnabled())
      {
        s_log.finer("Failed to retrieve chart data", e);
      }
      // The exception's concise message is preferred; the generic fetch-error resource is the
      // fallback.
      LocalizedMessage error = e.getConciseMessage();
      if (error == null)
      {
        error = new LocalizedMessage("oracle.sysman.emfa.rsc.EMFAMsg",
            "ERROR_FETCHING_DATA");
      }
      addError(error);
      return;
    }
    catch (final Exception e)
    {
      if (s_log.isFinerEnabled())
      {
        s_log.finer("Failed to retrieve chart data", e);
      }
      addError(new LocalizedMessage("oracle.sysman.emfa.rsc.EMFAMsg",
          "ERROR_FETCHING_DATA"));
      return;
    }

    // Extract all the metric rows
    final Date[] lastTime = new Date[m_paramCount];
    // Indexed by series; holds the time of the last point added for each series so repeats can be
    // skipped.
    for (final Map.Entry<List<String>, List<Integer>> queryOutputEntry : m_queryOutputMap
        .entrySet())
    {

      final List<String> queryOutputKey = queryOutputEntry.getKey();
      final List<Integer> outputIndices = queryOutputEntry.getValue();
      if (s_log.isFinestEnabled())
      {
        s_log.finest("Get results for metric " + queryOutputKey);
      }
      final String targetType = queryOutputKey.get(0);
      final String targetName = queryOutputKey.get(1);
      final String metricName = queryOutputKey.get(2);

      final String timestampColumn = getTimestampColumn(targetType, metricName);

      try
      {
        // One list of result sets per metric and target, each a list of column-name-to-value rows.
        final List<List<Map<String, Object>>> results = provider
            .getAllMetricRows(metricName, targetName, targetType);
        if ((results == null) || results.isEmpty())
        {
          continue;
        }

        final List<String> keyColumnNames = getKeyColumnNames(targetType,
            metricName);

        for (final List<Map<String, Object>> result : results)
        {
          if ((result == null) || result.isEmpty())
          {
            continue;
          }

          // Reused for each row, rebuilt to the same shape as the input keys made in init so the
          // lookup below can match.
          final List<String> queryInputKey = new ArrayList<String>();
          for (final Map<String, Object> row : result)
          {

            queryInputKey.clear();
            queryInputKey.addAll(queryOutputKey);
            // Key values are read in metadata column order, the same order init expects the
            // caller's key values in.
            for (final String keyName : keyColumnNames)
            {
              final Object keyValue = row.get(keyName);
              queryInputKey.add((keyValue == null) ? null : keyValue.toString());
            }
            trim(queryInputKey.subList(3, queryInputKey.size()));
            final List<Integer> inputIndices = m_queryInputMap
                .get(queryInputKey);
            // Rows whose key values match no requested series are skipped.
            if (inputIndices == null)
            {
              continue;
            }

            final Object time = row.get(timestampColumn);
            // Rows whose timestamp is missing or not a Date are skipped, including every row when
            // no timestamp column is known.
            if (!(time instanceof Date))
            {
              if (s_log.isFinerEnabled())
              {
                s_log.finer("Unexpected metric row timestamp: " + time);
              }
              continue;
            }

            addDataPoints((Date) time, row, inputIndices, lastTime);
          }
        }
      }
      catch (final EMSystemException e)
      {
        if (s_log.isFinerEnabled())
        {
          s_log.finer("Failed to retrieve chart data for metric "
              + queryOutputKey, e);
        }
        LocalizedMessage error = e.getConciseMessage();
        if (error == null)
        {
          error = new LocalizedMessage("oracle.sysman.emfa.rsc.EMFAMsg",
              "ERROR_FETCHING_DATA");
        }
        // A failure for one metric marks every series of that metric and target, across all key
        // values, and the loop goes on with the other metrics.
        addError(outputIndices, error);
      }
      catch (final Exception e)
      {
        if (s_log.isFinerEnabled())
        {
          s_log.finer("Failed to retrieve chart data for metric "
              + queryOutputKey, e);
        }
        addError(outputIndices, new LocalizedMessage(
            "oracle.sysman.emfa.rsc.EMFAMsg", "ERROR_FETCHING_DATA"));
      }
    }

    // Sort the data by time
    Collections.sort(m_data, MetricData.getTimeComparator());
  }

  /**
   * Adds one point per series in the group from this row; null or non-numeric values still add a
   * point with a null value so the time is kept.
   */
  private void addDataPoints(final Date time, final Map<String, Object> row,
      final List<Integer> indices, final Date[] lastTime)
  {
    for (int i = 0; i < indices.size(); i++)
    {
      final int index = indices.get(i).intValue();

      // Discard duplicate values for the same time
      if (time.equals(lastTime[index]))
      {
        if (s_log.isFinerEnabled())
        {
          s_log.finer("Repeat metric value at time " + time);
        }
        continue;
      }
      lastTime[index] = time;
      final String seriesKey = m_seriesKeys[index];
      final Object val = row.get(m_metricColumns[index]);
      if (val == null)
      {
        if (s_log.isFinestEnabled())
        {
          s_log.finest("No metric value for column " + m_metricColumns[index]);
        }
        // Add null value to distinguish from unavailable metric
        m_data.add(new MetricData(seriesKey, time, null, false));
      }
      else if (!(val instanceof Number))
      {
        if (s_log.isFinestEnabled())
        {
          s_log.finest("Non-numeric metric value: " + val);
        }
        // Add null value to distinguish from unavailable metric
        m_data.add(new MetricData(seriesKey, time, null, false));
      }
      else
      {
        if (s_log.isFinestEnabled())
        {
          s_log.finest("Series [" + index + "] value: " + val);
        }
        // Every numeric value is stored as a float, so long or double values lose precision.
        final float floatVal = ((Number) val).floatValue();
        m_data.add(new MetricData(seriesKey, time, new Float(floatVal), false));
      }
    }
  }

  /**
   * Records the message for the listed series indices only, replacing any earlier message for
   * those IDs.
   */
  private void addError(final List<Integer> indices,
      final LocalizedMessage message)
  {
    for (int i = 0; i < indices.size(); i++)
    {
      final int index = indices.get(i).intValue();
      final String seriesId = m_seriesIds[index];
      m_seriesErrors.put(seriesId, message);
    }
  }

  /**
   * Records the message for every current series.
   */
  private void addError(final LocalizedMessage message)
  {
    for (int i = 0; i < m_paramCount; i++)
    {
      final String seriesId = m_seriesIds[i];
      m_seriesErrors.put(seriesId, message);
    }
  }

  /**
   * Starts from the raw names and replaces each with a display label as metadata provides it; any
   * missing step returns the labels built so far.
   */
  private Map<String, String> getMetricLabels(final String targetType,
      final String target, final String metric, final String metricColumn,
      final String[] keyValues)
  {
    final Map<String, String> labels = new HashMap<String, String>();
    labels.put("target", target);
    labels.put("metric", metric);
    labels.put("column", metricColumn);
    // The key label is built from all the series' key values, not the trimmed ones.
    labels.put("key", MetricPaletteServiceUtil.getKeyLabel(keyValues));

    final String targetDisplayName = getTargetDisplayName(targetType, target);
    if (targetDisplayName != null)
    {
      labels.put("target", targetDisplayName);
    }

    final TargetTypeInfo targetTypeInfo = getTargetTypeInfo(targetType);
    if (targetTypeInfo == null)
    {
      if (s_log.isFineEnabled())
      {
        s_log.fine("Could not find metadata for target type: " + targetType);
      }
      return labels;
    }

    final MetricInfo metricInfo = targetTypeInfo.metrics.get(metric);
    if (metricInfo == null)
    {
      if (s_log.isFineEnabled())
      {
        s_log.fine("Could not find metric: " + metric + " for target type: "
            + targetType);
      }
      return labels;
    }
    if (metricInfo.label != null)
    {
      labels.put("metric", metricInfo.label);
    }

    final ColumnInfo columnInfo = metricInfo.columns.get(metricColumn);
    if (columnInfo == null)
    {
      if (s_log.isFineEnabled())
      {
        s_log.fine("Could not find metric column: " + metricColumn
            + " for metric: " + metric + ", target type: " + targetType);
      }
      return labels;
    }

    if (columnInfo.label != null)
    {
      labels.put("column", columnInfo.label);
    }

    return labels;
  }

  /**
   * Display names by target type, then target name; unlike the metadata cache it is not cleared by
   * init.
   */
  private Map<String, Map<String, String>> m_targetDisplayNames = new HashMap<String, Map<String, String>>();

  private String getTargetDisplayName(final String targetType,
      final String target)
  {
    Map<String, String> targets = m_targetDisplayNames.get(targetType);
    if (targets == null)
    {
      targets = new HashMap<String, String>();
      m_targetDisplayNames.put(targetType, targets);
    }
    // A lookup that fails stores nothing, so the next call for that target tries again; a found
    // target is stored even if its display name is null.
    if (!targets.containsKey(target))
    {
      TargetInstance instance = null;
      try
      {
        instance = TargetManager.getInstance().getTargetInfo(target, targetType);
      }
      catch (final TargetNotFoundException e)
      {
        if (s_log.isFineEnabled())
        {
          s_log.fine("Failed to get the target info for target: " + target
              + ", target type: " + targetType, e);
        }
      }
      if (instance != null)
      {
        targets.put(target, instance.getDisplayName());
      }
    }
    return targets.get(target);
  }

  /**
   * Returns null when the target type, metric or column is missing from the parsed metadata.
   */
  private String getUnitId(final String targetType, final String metric,
      final String metricColumn)
  {
    final TargetTypeInfo targetTypeInfo = getTargetTypeInfo(targetType);
    if (targetTypeInfo == null)
    {
      if (s_log.isFineEnabled())
      {
        s_log.fine("Could not find metadata for target type: " + targetType);
      }
      return null;
    }

    final MetricInfo metricInfo = targetTypeInfo.metrics.get(metric);
    if (metricInfo == null)
    {
      if (s_log.isFineEnabled())
      {
        s_log.fine("Could not find metric: " + metric + " for target type: "
            + targetType);
      }
      return null;
    }

    final ColumnInfo columnInfo = metricInfo.columns.get(metricColumn);
    if (columnInfo == null)
    {
      if (s_log.isFineEnabled())
      {
        s_log.fine("Could not find metric column: " + metricColumn
            + " for metric: " + metric + ", target type: " + targetType);
      }
      return null;
    }

    return columnInfo.unitId;
  }

  /**
   * Returns null when the target type or metric is missing; the metric may still have no timestamp
   * column, giving null too.
   */
  private String getTimestampColumn(final String targetType, final String metric)
  {
    final TargetTypeInfo targetTypeInfo = getTargetTypeInfo(targetType);
    if (targetTypeInfo == null)
    {
      if (s_log.isFineEnabled())
      {
        s_log.fine("Could not find metadata for target type: " + targetType);
      }
      return null;
    }

    final MetricInfo metricInfo = targetTypeInfo.metrics.get(metric);
    if (metricInfo == null)
    {
      if (s_log.isFineEnabled())
      {
        s_log.fine("Could not find metric: " + metric + " for target type: "
            + targetType);
      }
      return null;
    }

    return metricInfo.timestampColumn;
  }

  /**
   * Returns the cached list itself, in metadata column order; fetchData uses it both to build
   * query key maps and to read key values from rows.
   */
  private List<String> getKeyColumnNames(final String targetType,
      final String metric)
  {
    final TargetTypeInfo targetTypeInfo = getTargetTypeInfo(targetType);
    if (targetTypeInfo == null)
    {
      if (s_log.isFineEnabled())
      {
        s_log.fine("Could not find metadata for target type: " + targetType);
      }
      return null;
    }

    final MetricInfo metricInfo = targetTypeInfo.metrics.get(metric);
    if (metricInfo == null)
    {
      if (s_log.isFineEnabled())
      {
        s_log.fine("Could not find metric: " + metric + " for target type: "
            + targetType);
      }
      return null;
    }

    return metricInfo.keyColumnNames;
  }

  /**
   * Parsed metadata per target type, limited to the metrics and columns requested by the current
   * series.
   */
  private Map<String, TargetTypeInfo> m_targetTypeInfo = new HashMap<String, TargetTypeInfo>();

  private TargetTypeInfo getTargetTypeInfo(final String targetType)
  {
    TargetTypeInfo targetTypeInfo = m_targetTypeInfo.get(targetType);
    if (targetTypeInfo != null)
    {
      return targetTypeInfo;
    }

    if (s_log.isFinerEnabled())
    {
      s_log.finer("Parse metadata for target type: " + targetType);
    }

    // A type without metadata is not cached, so each later call asks TargetManager again.
    final TargetMetadata metadata = TargetManager.getInstance()
        .getNewestTargetMetadata(targetType);
    if (metadata == null)
    {
      return null;
    }

    // Cached before the metrics are read, so a type whose metric list is null is still cached with
    // no metrics.
    targetTypeInfo = new TargetTypeInfo(targetType);
    m_targetTypeInfo.put(targetType, targetTypeInfo);

    final Vector<Metric> metrics = metadata.getMetrics();
    if (metrics == null)
    {
      if (s_log.isFineEnabled())
      {
        s_log.fine("No metrics found in the metadata for target type: "
            + targetType);
      }
      return targetTypeInfo;
    }

    // Find the metrics and columns that we are interested in for this target
    // type
    final Map<String, Set<String>> filterMetrics = new HashMap<String, Set<String>>(
        m_paramCount);
    for (int i = 0; i < m_paramCount; i++)
    {
      if (m_targetTypes[i].equals(targetType))
      {
        final String metricName = m_metricNames[i];
        Set<String> filterColumns = filterMetrics.get(metricName);
        if (filterColumns == null)
        {
          filterColumns = new HashSet<String>(m_paramCount);
          filterMetrics.put(metricName, filterColumns);
        }
        filterColumns.add(m_metricColumns[i]);
      }
    }

    for (final Metric metric : metrics)
    {
      final String metricName = metric.getMetricId();
      final Set<String> filterColumns = filterMetrics.get(metricName);
      // Metrics not requested, not chartable or not accepted by the EMFA check get no MetricInfo,
      // so later lookups for them return null.
      if ((filterColumns == null)
          || !ASMetricPaletteUtil.isChartableMetric(metric)
          || !EMFAMetricPaletteTargetModelRepoless.isEMFAMetric(metric))
      {
        continue;
      }
      String metricLabel = metric.getDisplayLabel();
      final String metricLabelNlsId = metric.getLabelNLSID();
      metricLabel = TargetMetricUtil.getLocalizedDisplayLabel(targetType,
          metricLabel, metricLabelNlsId);
      final MetricInfo metricInfo = new MetricInfo(metricName);
      targetTypeInfo.add(metricInfo);
      metricInfo.label = metricLabel;

      final Vector<ColumnDescriptor> columns = metric.getColDescsVector();
      if (columns == null)
      {
        continue;
      }

      for (final ColumnDescriptor column : columns)
      {
        final String columnName = column.getName();
        // Timestamp and key columns are recorded whether or not requested; if several columns are
        // marked as timestamp, the last one wins.
        if (column.isTimestamp())
        {
          metricInfo.timestampColumn = columnName;
          continue;
        }
        if (column.isKey())
        {
          metricInfo.keyColumnNames.add(columnName);
          continue;
        }

        // Only requested, chartable value columns get a ColumnInfo, and so a label and unit.
        if (!filterColumns.contains(columnName)
            || !ASMetricPaletteUtil.isChartableColumn(column))
        {
          continue;
        }

        String columnLabel = column.getDisplayLabel();
        final String columnLabelNlsId = column.getLabelNLSID();
        final String unit = column.getUnitNlsId();
        columnLabel = TargetMetricUtil.getLocalizedDisplayLabel(targetType,
            columnLabel, columnLabelNlsId);
        final ColumnInfo columnInfo = new ColumnInfo(columnName);
        metricInfo.add(columnInfo);
        columnInfo.label = columnLabel;
        columnInfo.unitId = unit;
      }
    }
    return targetTypeInfo;
  }

  // Methods implementing the ChartDataSource and SeriesErrors interfaces

  public List<MetricData> getData()
  {
    return m_data;
  }

  public String[] getKeys()
  {
    return m_seriesKeys;
  }

  public Map<String, String[]> getDisplayLabels()
  {
    return m_displayLabels;
  }

  public Map<String, String> getSeriesUnits()
  {
    return m_seriesUnits;
  }

  /**
   * No thresholds are supplied; each threshold getter returns null.
   */
  public Map<String, Float> getWarningThreshold()
  {
    return null;
  }

  public Map<String, ThresholdOperator> getWarningThresholdOperator()
  {
    return null;
  }

  public Map<String, Float> getCriticalThreshold()
  {
    return null;
  }

  public Map<String, ThresholdOperator> getCriticalThresholdOperator()
  {
    return null;
  }

  /**
   * Returns an array in init order, with null for each series that has no recorded error.
   */
  public LocalizedMessage[] getSeriesErrors()
  {
    final LocalizedMessage[] errors = new LocalizedMessage[m_paramCount];
    for (int i = 0; i < m_paramCount; i++)
    {
      final String seriesId = m_seriesIds[i];
      errors[i] = m_seriesErrors.get(seriesId);
    }
    return errors;
  }

  // Private types for organizing metric information

  private static class TargetTypeInfo
  {

    String targetType;

    /**
     * Keyed by metric name; adding a metric with the same name replaces the earlier one.
     */
    Map<String, MetricInfo> metrics = new HashMap<String, MetricInfo>();

    TargetTypeInfo(final String targetType)
    {
      this.targetType = targetType;
    }

    void add(final MetricInfo metric)
    {
      metrics.put(metric.name, metric);
    }
  }

  /**
   * Parsed metadata for one metric: its label, requested value columns, key column names and
   * timestamp column.
   */
  private static class MetricInfo
  {

    String name;

    String label;

    Map<String, ColumnInfo> columns = new HashMap<String, ColumnInfo>();

    /**
     * Key column names in metadata order; this order matches the one fetchData uses for key
     * values.
     */
    List<String> keyColumnNames = new ArrayList<String>();

    String timestampColumn;

    MetricInfo(final String name)
    {
      this.name = name;
    }

    void add(final ColumnInfo column)
    {
      columns.put(column.name, column);
    }
  }

  /**
   * Label and unit NLS ID for one requested value column.
   */
  private static class ColumnInfo
  {

    String name;

    String label;

    String unitId;

    ColumnInfo(final String name)
    {
      this.name = name;
    }
  }

}
