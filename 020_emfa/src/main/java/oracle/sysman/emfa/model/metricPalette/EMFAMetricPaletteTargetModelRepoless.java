/*
 * Builds the metric palette tree for Fusion Apps targets from TargetManager metadata when no
 * repository is used. For named targets, getTargetMetricNodes keeps chartable metrics that pass
 * isEMFAMetric and turns their chartable non-key columns into child nodes. For metrics with key
 * columns, it also attaches an EMFAMultiRowMetricModel to each of those column nodes.
 * getTargetTypeMetricNodes builds the same kind of tree per target type, with no target name, but
 * drops every metric that has a key column. The multi-row model fetches its rows only when init is
 * called, using the batch provider from WSMetricProviderFactory, removing repeated key tuples and
 * marking rows already in the MetricPaletteModel selected set.
 */
package oracle.sysman.emfa.model.metricPalette;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricBatchProvider;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricQueryInput;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metricPalette.ASMetricPaletteUtil;
import oracle.sysman.emSDK.emd.dtd.ColumnDescriptor;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.Property;
import oracle.sysman.emSDK.emd.dtd.QueryDescriptor;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.model.metricPalette.v2.MetricId;
import oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteModel;
import oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteNode;
import oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteUtil;
import oracle.sysman.emSDK.model.metricPalette.v2.MultiRowMetricModel;
import oracle.sysman.emSDK.model.metricPalette.v2.RepolessMetricPaletteTargetModel;
import oracle.sysman.emSDK.model.metricPalette.v2.TargetId;
import oracle.sysman.emSDK.repoless.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emfa.model.metricProvider.WSMetricProviderFactory;

public class EMFAMetricPaletteTargetModelRepoless extends RepolessMetricPaletteTargetModel
{
  private static final Logger s_log = Logger.getLogger(EMFAMetricPaletteTargetModelRepoless.class);

  /**
   * Returns one entry per requested target, each holding a sorted list of metric nodes; a target
   * whose metadata lookup throws still gets an entry, with an empty list.
   */
  @SuppressWarnings("unchecked")
  @Override
  public Map<TargetId, List<MetricPaletteNode>> getTargetMetricNodes(Set<TargetId> targets)
  {
    TargetManager tm = TargetManager.getInstance();

    // Result variable
    Map<TargetId, List<MetricPaletteNode>> results = new HashMap<TargetId, List<MetricPaletteNode>>();

    // format
    ResourceBundle rb = ResourceBundle.getBundle("oracle.sysman.emfa.rsc.EMFAMsg", NLSUtil.getClientLocale());
    // Loaded once per call in the client's locale and reused for every multi-row header built
    // below.
    String combineLabelsFormat = rb.getString("COMBINE_LABELS_FORMAT");

    for (TargetId target : targets)
    {
      List<MetricPaletteNode> metricNodes = new ArrayList<MetricPaletteNode>();
      // The list is registered before the metadata lookup, so a failing target maps to an empty
      // list rather than being absent from the result.
      results.put(target, metricNodes);

      String targetName = target.getTargetName();
      String targetType = target.getTargetType();

      TargetMetadata metadata = null;

      try
      {
        metadata = tm.getTargetMetadata(targetName, targetType);
      }
      catch (Exception e)
      {
        if (s_log.isFineEnabled())
        {
          s_log.fine("Failed to get metadata for target: " + targetName + ", type: " + targetType, e);
        }
        continue;
      }

      Vector<Metric> metrics = metadata.getMetrics();
      for (Metric metric : metrics)
      {
        // Skip non-chartable metrics
        if (!ASMetricPaletteUtil.isChartableMetric(metric))
          continue;

        // Check if EM Fusion Apps metric
        if (!isEMFAMetric(metric))
          continue;

        String metricName = metric.getMetricId();
        String metricLabel = metric.getDisplayLabel();
        String metricLabelNlsId = metric.getLabelNLSID();

        // Replaces the raw display label with a localized one chosen by target type and the
        // label's NLS id.
        metricLabel = TargetMetricUtil.getLocalizedDisplayLabel(targetType, metricLabel, metricLabelNlsId);

        MetricPaletteNode metricNode = MetricPaletteUtil.createMetricNode(targetType, targetName, metricName, metricLabel);

        // Key columns are collected for the multirow model
        boolean hasKeys = false;
        // The same name list and label map are handed to every column's multi-row model for this
        // metric, so a later change to one would show in all of them.
        List<String> keyColNames = new ArrayList<String>();
        Map<String, String> keyColLabels = new HashMap<String, String>();

        Vector<ColumnDescriptor> columns = (Vector<ColumnDescriptor>) metric.getTblDesc().getColDescs();

        int colIndex = -1;

        for (ColumnDescriptor column : columns)
        {
          ++colIndex;

          String columnName = column.getName();
          String columnLabel = column.getDisplayLabel();
          String columnLabelNlsId = column.getLabelNLSID();

          columnLabel = TargetMetricUtil.getLocalizedDisplayLabel(targetType, columnLabel, columnLabelNlsId);

          // Key columns never become child nodes; they only identify rows in the multi-row model.
          // A column that is neither key nor chartable is dropped.
          if (column.isKey())
          {
            hasKeys = true;
            keyColNames.add(column.getName());
            keyColLabels.put(column.getName(), columnLabel);
          }
          else if (ASMetricPaletteUtil.isChartableColumn(column))
          {
            // Add the column node as a child of the metric
            MetricPaletteNode columnNode = MetricPaletteUtil.createColumnNode(targetType, targetName, metricName, columnName, columnLabel);
            metricNode.getChildren().add(columnNode);
          }
        }

        // Add EM Fusion Apps metric definitions to result
        if (!metricNode.getChildren().isEmpty())
        {
          // A metric with no chartable non-key column is left out entirely, even if it has key
          // columns.
          metricNodes.add(metricNode);

          // create the multirow metric model for each column (child node)
          if (hasKeys)
          {
            // Each column child gets its own model; with two key columns and three chartable
            // columns, three models share the same two key names.
            for (MetricPaletteNode columnNode : metricNode.getChildren())
            {
              // This column-level id carries null key values; concrete key values are filled in
              // per row by the model's init.
              MetricId metricId = new MetricId(targetType, targetName, metricName, columnNode.getMetricId().getMetricColumn(), null);

              // The localized pattern receives the metric label as its first argument and the
              // column label as its second.
              String header = MessageFormat.format(combineLabelsFormat, metricNode.getLabel(), columnNode.getLabel());

              // The model's rows stay null until init runs, and nothing in this method calls it.
              columnNode.setMultiRowModel(new EMFAMultiRowMetricModel(metricId, header, keyColNames, keyColLabels));
            }
          }
        }
      }
      // Sorting runs per target after all of its metrics are added; the ordering rule comes from
      // MetricPaletteUtil.
      MetricPaletteUtil.sort(metricNodes);

    }

    return results;
  }

  /**
   * Builds a type-level palette from the newest metadata of each requested type; every node
   * carries a null target name.
   */
  @Override
  public Map<String, List<MetricPaletteNode>> getTargetTypeMetricNodes(Set<String> targetTypes)
  {
    Map<String, List<MetricPaletteNode>> targetTypeMetricNodes = new HashMap<String, List<MetricPaletteNode>>();

    TargetManager tm = TargetManager.getInstance();

    for (String targetType : targetTypes)
    {
      // There is no try/catch here, so an exception from this lookup leaves the whole method,
      // unlike the per-target path, which skips the failing target.
      TargetMetadata metadata = tm.getNewestTargetMetadata(targetType);
      List<MetricPaletteNode> metricNodes = new ArrayList<MetricPaletteNode>();
      targetTypeMetricNodes.put(targetType, metricNodes);

      Map<String, MetricPaletteNode> metricNameNodeMap = new HashMap<String, MetricPaletteNode>();

      Vector<Metric> metrics = metadata.getMetrics();
      for (Metric metric : metrics)
      {
        // Skip non-chartable metrics
        if (!ASMetricPaletteUtil.isChartableMetric(metric))
          continue;

        // Check if EM Fusion Apps metric
        if (!isEMFAMetric(metric))
          continue;

        Vector<ColumnDescriptor> columns = metric.getColDescsVector();

        // Do not allow metrics with keys on the metrics palette
        boolean hasKeys = false;
        for (ColumnDescriptor column : columns)
        {
          if (column.isKey())
          {
            hasKeys = true;
            break;
          }
        }
        // A single key column is enough to drop the whole metric, since the loop above stops at
        // the first key it finds.
        if (hasKeys)
        {
          continue;
        }

        String metricName = metric.getMetricId();
        String metricLabel = metric.getDisplayLabel();
        String metricLabelNlsId = metric.getLabelNLSID();

        metricLabel = TargetMetricUtil.getLocalizedDisplayLabel(targetType, metricLabel, metricLabelNlsId);

        MetricPaletteNode metricNode = MetricPaletteUtil.createMetricNode(targetType, null, metricName, metricLabel);

        // Create children for each metric column
        int colIndex = -1;
        for (ColumnDescriptor column : columns)
        {
          ++colIndex;

          // Keyed metrics were already skipped, so no key column can reach this check; only
          // chartable columns become children.
          if (!ASMetricPaletteUtil.isChartableColumn(column))
          {
            continue;
          }

          String columnName = column.getName();
          String columnLabel = column.getDisplayLabel();
          String columnLabelNlsId = column.getLabelNLSID();

          columnLabel = TargetMetricUtil.getLocalizedDisplayLabel(targetType, columnLabel, columnLabelNlsId);

          MetricPaletteNode columnNode = MetricPaletteUtil.createColumnNode(targetType, null, metricName, columnName, columnLabel);
          metricNode.getChildren().add(columnNode);
        }

        // As in the per-target path, metrics with no chartable column are omitted.
        if (!metricNode.getChildren().isEmpty())
          metricNodes.add(metricNode);
      }

      MetricPaletteUtil.sort(metricNodes);
    }

    return targetTypeMetricNodes;
  }

  /**
   * Any two instances of exactly this class are equal, whatever their state; a subclass instance
   * never equals one of this class because the runtime classes are compared.
   */
  @Override
  public boolean equals(Object obj)
  {
    return obj != null && this.getClass().equals(obj.getClass());
  }

  @Override
  public int hashCode()
  {
    // Consistent with equals: every instance shares the class's hash code.
    return this.getClass().hashCode();
  }

  // Static methods

  /**
   * Determines if the specified metric is EM Fusion Apps metric.
   * 
   * @param metric
   *          the metric to check
   * @return <code>true</code> if the metric is a EM Fusion Apps metric.
   */
  @SuppressWarnings("unchecked")
  public static boolean isEMFAMetric(Metric metric)
  {
    // Only descriptors with fetchlet id OJMX are inspected. The first property named Fapps found
    // decides the result: contents exactly "true" give true, and anything else gives false without
    // looking at later descriptors. For example, descriptors [OJMX with Fapps=false, OJMX with
    // Fapps=true] return false.
    Vector<QueryDescriptor> queryDescs = metric.getQueryDescriptors();
    if (queryDescs == null)
      return false;

    for (QueryDescriptor queryDesc : queryDescs)
    {
      if (!"OJMX".equals(queryDesc.getFetchletId()))
        continue;

      Vector<Property> props = queryDesc.getProperties();
      if (props == null)
        continue;

      for (Property prop : props)
      {
        if ("Fapps".equals(prop.getName()))
          return "true".equals(prop.getContents());
      }
    }

    return false;
  }

  /**
   * Holds the key-identified rows for one metric column; the getters return the objects passed to
   * the constructor, not copies.
   */
  private static class EMFAMultiRowMetricModel implements MultiRowMetricModel
  {
    private static final Logger s_log = Logger.getLogger(EMFAMultiRowMetricModel.class);

    private MetricId m_metricId;
    private String m_header;
    /**
     * Key column names in metadata order; their positions fix the order of key values in each
     * row's MetricId.
     */
    private List<String> m_columnNames;
    private Map<String, String> m_columnLabels;

    /**
     * Null until init, which replaces it with a new list on every call.
     */
    private List<MetricRow> m_rows;

    EMFAMultiRowMetricModel(MetricId metricId, String header, List<String> columnNames, Map<String, String> columnLabels)
    {
      m_metricId = metricId;
      m_header = header;
      m_columnNames = columnNames;
      m_columnLabels = columnLabels;
    }

    @Override
    public MetricId getMetricId()
    {
      return m_metricId;
    }

    @Override
    public String getHeader()
    {
      return m_header;
    }

    @Override
    public List<String> getColumnNames()
    {
      return m_columnNames;
    }

    @Override
    public Map<String, String> getColumnLabels()
    {
      return m_columnLabels;
    }

    @Override
    public List<MetricRow> getRows()
    {
      return m_rows;
    }

    /**
     * Runs one batch query for this metric on this target, then builds one row per distinct key
     * tuple that is not all null. Any failure is logged at fine level and leaves m_rows with the
     * rows built so far, possibly none.
     */
    public void init()
    {
      m_rows = new ArrayList<MetricRow>();

      MetricBatchProvider provider = new WSMetricProviderFactory().getMetricBatchProviderInstance();

      // initialize query
      LinkedHashMap<String, String> keyMap = new LinkedHashMap<String, String>();
      // The LinkedHashMap keeps the key columns in m_columnNames order, each mapped to null.
      for (String keyName : m_columnNames)
        keyMap.put(keyName, null);

      MetricQueryInput query = new MetricQueryInput(m_metricId.getMetric(), null, keyMap);
      query.addTarget(m_metricId.getTarget(), m_metricId.getTargetType());
      provider.addMetricParams(query);

      try
      {
        // run query
        provider.queryMetrics();

        // get key values
        List<Map<String, Object>> keyResults;
        try
        {
          // Each result row is a map from column name to value; only the key columns are read
          // below.
          keyResults = provider.getMetricRows(m_metricId.getMetric(), m_metricId.getTarget(), m_metricId.getTargetType());
        }
        catch (Exception e)
        {
          if (s_log.isFineEnabled())
          {
            s_log.fine("Failed to retrieve keys for metric: " + m_metricId, e);
          }
          // Returning here leaves m_rows as the empty list created at the start of init.
          return;
        }

        if (keyResults == null)
        {
          if (s_log.isFineEnabled())
          {
            s_log.fine("Metric provider returned no data for metric: " + m_metricId);
          }
          return;
        }

        // List equality is element by element, so key tuples from different result rows compare by
        // value.
        Set<List<String>> seenKeys = new HashSet<List<String>>();
        int numKeys = m_columnNames.size();

        // get list of selected metrics
        Set<MetricId> selectedSet = MetricPaletteModel.getInstance().getSelectedSet();

        for (Map<String, Object> resultRow : keyResults)
        {
          // A missing key stays null in its slot, so positions stay aligned with m_columnNames.
          String[] keyValues = new String[numKeys];
          Map<String, String> columnValues = new HashMap<String, String>(numKeys);

          boolean allKeysNull = true;

          for (int j = 0; j < numKeys; ++j)
          {
            String keyName = m_columnNames.get(j);
            Object keyValue = resultRow.get(keyName);
            if (keyValue != null)
            {
              allKeysNull = false;
              keyValues[j] = keyValue.toString();

              columnValues.put(keyName, keyValue.toString());
            }
          }

          // Rows with every key null are skipped; a single non-null key is enough to keep the row.
          if (allKeysNull)
            continue;

          // Example with keys (host, port): rows (a,1), (a,1), (null,null) and (a,null) give two
          // rows, (a,1) and (a,null); the repeat and the all-null row are dropped.
          List<String> keyValuesList = Arrays.asList(keyValues);

          // Check that we don't already have the key set
          if (seenKeys.contains(keyValuesList))
            continue;
          seenKeys.add(keyValuesList);

          // Add metric row
          MetricRow row = new MetricRow();
          m_rows.add(row);

          // The row id copies the column-level id but carries this row's key values, in
          // m_columnNames order.
          row.setMetricId(new MetricId(m_metricId.getTargetType(), m_metricId.getTarget(), m_metricId.getMetric(), m_metricId.getMetricColumn(), keyValues));
          row.setColumnValues(columnValues);

          // Without a selected set, the row's selected flag is left at MetricRow's default.
          if (selectedSet != null)
          {
            row.setSelected(selectedSet.contains(row.getMetricId()));
          }
        }
      }
      catch (Exception e)
      {
        // Failures from queryMetrics onward end up here; rows added before the failure remain in
        // m_rows.
        if (s_log.isFineEnabled())
        {
          s_log.fine("Failed to retrieve metric keys", e);
        }
      }
    }
  }

}
