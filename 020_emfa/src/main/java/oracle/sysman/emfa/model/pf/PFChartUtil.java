/*
 * Builds chart definitions for a product family or product target by choosing metric columns up to
 * a display priority and, for keyed metrics, up to five key sets per column. getCharts branches on
 * whether EM runs without a repository. The repository path runs SQL against the metric catalogue
 * and latest-values tables, while the repository-less path reads target metadata and fetches rows
 * in one batch through a metric provider. Both paths first create one Chart per column holding a
 * template MetricId with null keys, then replace that template with keyed MetricIds when key data
 * is found. hasChartableMetrics is a cheaper existence test along the same two paths, and
 * getChartTimeSpan rounds the context time range to a fixed span.
 */
package oracle.sysman.emfa.model.pf;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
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
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.CategoryValue;
import oracle.sysman.emSDK.emd.dtd.ColumnDescriptor;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.model.metricPalette.v2.MetricId;
import oracle.sysman.emSDK.model.metricPalette.v2.TargetId;
import oracle.sysman.emSDK.model.timeRange.TargetTimeRangeModel;
import oracle.sysman.emSDK.repoless.TargetManager;
import oracle.sysman.emSDK.repoless.TargetNotFoundException;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.model.metricPalette.EMFAMetricPaletteTargetModelRepoless;
import oracle.sysman.emfa.model.metricProvider.WSMetricProviderFactory;
import oracle.sysman.emfa.util.TargetTypes;

/**
 * Static-only helper; the private constructor blocks instances, and the nested Chart is the only
 * result type it hands out.
 */
final class PFChartUtil
{
    private static final Logger s_log = Logger.getLogger(PFChartUtil.class);
    /**
     * Caps the series in one chart: keyed rows beyond the fifth are dropped in both paths.
     */
    private static final int MAX_ROWS = 5;
    /**
     * Priority ceiling used by the repository path whenever the caller asks for more than priority
     * 1; the repository-less path does not use it.
     */
    private static final int MAX_PRIORITY = 6;
    /**
     * Existence test for a family target that binds target name, then type. It yields one row when
     * any product entity joined to the family through the app_composite_contains association has a
     * column passing the catalogue filters. It applies no display priority bound.
     */
    private static final String PF_HAS_CHARTABLE_METRICS_QUERY =
        " select 1 from dual where exists" + 
        "   (select 1" + 
        "      from gc_metric_columns_target ct," +
        "           gc_assoc_instances a," + 
        "           mgmt_targets t" + 
        "     where ct.usage_type = 0" + 
        "       and ct.metric_type in (2,5)" + 
        "       and ct.column_type = 0" + 
        "       and ct.data_column_type = 0" + 
        "       and a.assoc_type = 'app_composite_contains'" + 
        "       and a.dest_me_guid = ct.entity_guid" + 
        "       and ct.entity_type like 'fusion_apps_product_%'" + 
        "       and a.source_me_guid = t.target_guid" +
        "       and t.target_name = ?" +
        "       and t.target_type = ?) ";

    /**
     * Same existence test for a single product, matching the catalogue by entity name and type
     * directly instead of through the association.
     */
    private static final String PRODUCT_HAS_CHARTABLE_METRICS_QUERY =
        " select 1 from dual where exists" + 
        "   (select 1" + 
        "      from gc_metric_columns_target ct" +
        "     where ct.usage_type = 0" + 
        "       and ct.metric_type in (2,5)" + 
        "       and ct.column_type = 0" + 
        "       and ct.data_column_type = 0" + 
        "       and ct.entity_name = ?" +
        "       and ct.entity_type = ?) ";

    /**
     * Lists the family's distinct chartable columns with priority from 1 up to the first bind
     * value; binds are priority, target name, target type. Rows are sorted by display name, so the
     * chart list follows that order.
     */
    private static final String PF_CHARTABLE_METRICS_QUERY =
        " select unique" + 
        "         ct.entity_name," +  
        "         ct.entity_type," + 
        "         ct.display_name," + 
        "         ct.metric_group_name," + 
        "         ct.metric_column_name," + 
        "         ct.display_priority" + 
        "    from gc_metric_columns_target ct," + 
        "         gc_assoc_instances a," + 
        "         mgmt_targets t" +  
        "   where ct.usage_type = 0" + 
        "     and ct.metric_type in (2,5)" + 
        "     and ct.column_type = 0" + 
        "     and ct.data_column_type = 0" + 
        "     and ct.display_priority >= 1" + 
        "     and ct.display_priority <=?" + 
        "     and a.assoc_type = 'app_composite_contains'" + 
        "     and a.source_me_guid = t.target_guid" + 
        "     and a.dest_me_guid = ct.entity_guid" + 
        "     and ct.entity_type like 'fusion_apps_product_%'" + 
        "     and t.target_name = ?" + 
        "     and t.target_type = ?" + 
        "   order by ct.display_name asc," +  
        "            ct.display_priority desc ";

    /**
     * Product form of the column listing, with the same bind order and sort.
     */
    private static final String PRODUCT_CHARTABLE_METRICS_QUERY =
        " select unique" + 
        "         ct.entity_name," +  
        "         ct.entity_type," + 
        "         ct.display_name," + 
        "         ct.metric_group_name," + 
        "         ct.metric_column_name," + 
        "         ct.display_priority" + 
        "    from gc_metric_columns_target ct" +  
        "   where ct.usage_type = 0" + 
        "     and ct.metric_type in (2,5)" + 
        "     and ct.column_type = 0" + 
        "     and ct.data_column_type = 0" + 
        "     and ct.display_priority >= 1" + 
        "     and ct.display_priority <= ?" + 
        "     and ct.entity_name = ?" + 
        "     and ct.entity_type = ?" + 
        "   order by ct.display_name asc," +  
        "            ct.display_priority desc ";

    /**
     * Reads the latest keyed values for the family's products; a row qualifies only if some key
     * part is set and num_keys is positive. Columns 5 to 11 carry up to seven key parts and column
     * 14 is the metric column name, which getChartsRepos reads by position. Rows come newest
     * collection first, then highest value.
     */
    private static final String PF_METRIC_KEYS_QUERY =
        " select m.entity_name," +
        "         m.entity_type," +
        "         m.metric_group_name," +
        "         m.num_keys," +
        "         m.key_part_1," +
        "         m.key_part_2," +
        "         m.key_part_3," +
        "         m.key_part_4," +
        "         m.key_part_5," +
        "         m.key_part_6," +
        "         m.key_part_7," +
        "         m.collection_time," +
        "         m.value," +
        "         c.metric_column_name" +
        "    from gc_metric_values_latest m," +
        "         gc_metric_columns c," +
        "         gc_assoc_instances a," +
        "         mgmt_targets t" +
        "   where (key_part_1 is not null" +
        "       or key_part_2 is not null" +
        "       or key_part_3 is not null" +
        "       or key_part_4 is not null" +
        "       or key_part_5 is not null" +
        "       or key_part_6 is not null" +
        "       or key_part_7 is not null)" +
        "     and c.metric_column_id = m.metric_column_id" +
        "     and m.usage_type = 0" +
        "     and m.metric_type in (2,5)" +
        "     and m.column_type = 0" +
        "     and m.data_column_type = 0" +
        "     and m.num_keys > 0" +
        "     and c.display_priority >= 1" +
        "     and c.display_priority <= ?" +
        "     and a.assoc_type = 'app_composite_contains'" +
        "     and a.source_me_guid = t.target_guid" +
        "     and a.dest_me_guid = m.entity_guid" +
        "     and m.entity_type like 'fusion_apps_product_%'" +
        "     and t.target_name = ?" +
        "     and t.target_type = ?" +
        "   order by collection_time desc, value desc ";

    /**
     * Product form of the key-value query with the same columns, binds and ordering.
     */
    private static final String PRODUCT_METRIC_KEYS_QUERY =
        " select m.entity_name," +
        "         m.entity_type," +
        "         m.metric_group_name," +
        "         m.num_keys," +
        "         m.key_part_1," +
        "         m.key_part_2," +
        "         m.key_part_3," +
        "         m.key_part_4," +
        "         m.key_part_5," +
        "         m.key_part_6," +
        "         m.key_part_7," +
        "         m.collection_time," +
        "         m.value," +
        "         c.metric_column_name" +
        "    from gc_metric_values_latest m," +
        "         gc_metric_columns c" +
        "   where (key_part_1 is not null" +
        "       or key_part_2 is not null" +
        "       or key_part_3 is not null" +
        "       or key_part_4 is not null" +
        "       or key_part_5 is not null" +
        "       or key_part_6 is not null" +
        "       or key_part_7 is not null)" +
        "     and c.metric_column_id = m.metric_column_id" +
        "     and m.usage_type = 0" +
        "     and m.metric_type in (2,5)" +
        "     and m.column_type = 0" +
        "     and m.data_column_type = 0" +
        "     and m.num_keys > 0" +
        "     and c.display_priority >= 1" +
        "     and c.display_priority <= ?" +
        "     and m.entity_name = ?" +
        "     and m.entity_type = ?" +
        "   order by collection_time desc, value desc ";

    private PFChartUtil()
    {
    }
    
    /**
     * Returns a span in milliseconds from the context time range: one day when no start is set,
     * else the time elapsed since start rounded up to one day, one week or thirty days. Example: a
     * start three days ago gives 259200000, which is below 604800000, so one week is returned; a
     * start forty days ago falls through to the thirty-day value.
     */
    static long getChartTimeSpan(String contextTargetName, String contextTargetType)
    {
        TargetTimeRangeModel timeRangeModel = new TargetTimeRangeModel(contextTargetName, contextTargetType);
        Date start = timeRangeModel.getStart();
        if (start == null) {
            return 86400000L;
        }

        // round the span up to one day, one week or thirty days
        long timeSpan = System.currentTimeMillis() - start.getTime();
        if (timeSpan < 86400000L)
        {
            return 86400000L;
        }
        else if (timeSpan < 604800000L)
        {
            return 604800000L;
        }

        return 2592000000L;
    }

    /**
     * Answers whether the context target offers any chart without building charts, and unlike
     * getCharts it checks no priority. Targets that are neither a product family nor a product
     * yield false, and a repository query failure is logged and also yields false.
     */
    static boolean hasChartableMetrics(String contextTargetName, String contextTargetType)
    {
        if (EMServletUtil.isEMRepositoryless()) {
            Collection<TargetId> productTargets = null;
            if (TargetTypes.isProductFamilyTargetType(contextTargetType)) {
                // A family whose members cannot be found gives an empty set, so the loop below
                // runs zero times and the method returns false.
                productTargets = findProductsForFamily(contextTargetName, contextTargetType);
            } else if (TargetTypes.isProductTargetType(contextTargetType)) {
                productTargets = Collections.singleton(new TargetId(contextTargetType, contextTargetName));
            } else {
                return false;
            }

            TargetManager targetManager = TargetManager.getInstance();
            for (TargetId productTarget : productTargets) {
                // Metadata is looked up by target type only, so every product of one type is
                // checked against the same metric list.
                TargetMetadata metadata = targetManager.getNewestTargetMetadata(productTarget.getTargetType());
                if (metadata == null) { // skip products with no metric metadata
                    continue;
                }
                Vector<Metric> metrics = metadata.getMetrics();
                for (Metric metric : metrics) {
                    if (!ASMetricPaletteUtil.isChartableMetric(metric))
                        continue;

                    if (!EMFAMetricPaletteTargetModelRepoless.isEMFAMetric(metric)) {
                        continue;
                    }

                    Vector<ColumnDescriptor> columns = metric.getColDescsVector();
                    for (ColumnDescriptor column : columns)
                    {
                        // Key and timestamp columns are never charted themselves, so they cannot
                        // make the answer true.
                        if (column.isTimestamp() || column.isKey())
                        {
                            continue;
                        }

                        // The first qualifying column ends the search.
                        if (ASMetricPaletteUtil.isChartableColumn(column)) {
                            return true;
                        }
                    }
                }
            }
        } else {
            String query;
            if (TargetTypes.isProductFamilyTargetType(contextTargetType)) {
                query = PF_HAS_CHARTABLE_METRICS_QUERY;
            } else if (TargetTypes.isProductTargetType(contextTargetType)) {
                query = PRODUCT_HAS_CHARTABLE_METRICS_QUERY;
            } else {
                if (s_log.isFineEnabled())
                {
                    s_log.fine("Unhandled target type: " + contextTargetType);
                }

                return false;
            }

            Connection conn = null;
            PreparedStatement stmt = null;
            ResultSet result = null;
            try
            {
                conn = EMExecutionContext.getExecutionContext().getConnection();
                stmt = conn.prepareStatement(query);
                int n = 1;
                stmt.setString(n++, contextTargetName);
                stmt.setString(n++, contextTargetType);
                result = stmt.executeQuery();
                // The query yields at most one row, so a single next() decides the answer;
                // returning inside try still runs the finally block that closes conn, stmt and
                // result.
                if (!result.next())
                {
                    return false;
                }

                return true;
            }
            catch (SQLException e)
            {
                s_log.severe("Failed to query the repository for metric priorities", e);
            }
            finally
            {
                JDBCUtil.close(conn, stmt, result);
            }
        }

        return false;
    }

    /**
     * Dispatches to the repository or repository-less builder; the list returned is never null.
     * Each chart holds either one template MetricId with null key values, meaning no key rows were
     * used for its column, or keyed MetricIds for that same column.
     */
    static List<Chart> getCharts(String contextTargetName, String contextTargetType, int maxPriority)
    {
        List<Chart> charts;

        if (EMServletUtil.isEMRepositoryless())
        {
            charts = getChartsRepoless(contextTargetName, contextTargetType, maxPriority);
        }
        else
        {
            charts = getChartsRepos(contextTargetName, contextTargetType, maxPriority);
        }

        return charts;
    }

    private static List<Chart> getChartsRepos(String contextTargetName, String contextTargetType, int maxPriority)
    {
        // Any request above 1 is widened to MAX_PRIORITY, so 1 limits the result to top-priority
        // columns while 2 and 9 both become 6. A value of 0 or less stays as passed and matches no
        // column, since the query requires a priority of at least 1.
        if (maxPriority > 1)
        {
            maxPriority = MAX_PRIORITY;
        }

        List<Chart> charts = new ArrayList<Chart>();
        String query;
        if (TargetTypes.isProductFamilyTargetType(contextTargetType))
        {
            query = PF_CHARTABLE_METRICS_QUERY;
        }
        else if (TargetTypes.isProductTargetType(contextTargetType))
        {
            query = PRODUCT_CHARTABLE_METRICS_QUERY;
        }
        else
        {
            if (s_log.isFineEnabled())
            {
                s_log.fine("Unhandled target type: " + contextTargetType);
            }

            return charts;
        }

        // The intent of this query is to find all metric columns <= the max priority.
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
        try
        {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            stmt = conn.prepareStatement(query);
            int n = 1;
            // Bind order must follow the placeholders: priority first, then target name and type.
            stmt.setInt(n++, maxPriority);
            stmt.setString(n++, contextTargetName);
            stmt.setString(n++, contextTargetType);
            result = stmt.executeQuery();
            while (result.next())
            {
                n = 1;
                String targetName = result.getString(n++);
                String targetType = result.getString(n++);
                // Reading this column keeps the positional index in step, so the next reads land
                // on the group and column names.
                result.getString(n++); // display name is not used
                String metric = result.getString(n++);
                String column = result.getString(n++);

                // First only add the column itself, which belongs to the entire series.
                // Next, using the column's keys, get the next-N per-key values.
                MetricId metricId = new MetricId(targetType, targetName, metric, column, null);
                Chart chart = new Chart();
                charts.add(chart);
                chart.series.add(metricId);
            }
        }
        catch (SQLException e)
        {
            // A failed listing is logged, but any charts read before the error are still passed to
            // the key step.
            s_log.severe("Failed to query the repository for metric priorities", e);
        }
        finally
        {
            JDBCUtil.close(conn, stmt, result);
        }

        // With no columns there is nothing for key rows to attach to, so the key query is skipped.
        if (charts.isEmpty())
        {
            return charts;
        }

        String metricKeysQuery;
        if (TargetTypes.isProductFamilyTargetType(contextTargetType))
        {
            metricKeysQuery = PF_METRIC_KEYS_QUERY;
        }
        else if (TargetTypes.isProductTargetType(contextTargetType))
        {
            metricKeysQuery = PRODUCT_METRIC_KEYS_QUERY;
        }
        else
        {
            if (s_log.isFineEnabled())
            {
                s_log.fine("Unhandled target type: " + contextTargetType);
            }

            return charts;
        }

        Connection keyConn = null;
        PreparedStatement keyStmt = null;
        ResultSet keyResult = null;
        try
        {
            // A fresh connection is taken because the first one was closed in the finally block
            // above.
            keyConn = EMExecutionContext.getExecutionContext().getConnection();
            keyStmt = keyConn.prepareStatement(metricKeysQuery);
            int n = 1;
            keyStmt.setInt(n++, maxPriority);
            keyStmt.setString(n++, contextTargetName);
            keyStmt.setString(n++, contextTargetType);
            keyResult = keyStmt.executeQuery();
            while (keyResult.next())
            {
                int i = 1;
                String targetName = keyResult.getString(i++);
                String targetType = keyResult.getString(i++);
                String metricName = keyResult.getString(i++);
                // The array is sized by num_keys but filled from at most seven key columns, with i
                // advancing past each one read.
                int numKeys = keyResult.getInt(i++);
                String[] keyVals = new String[numKeys];
                for (int j = 0; j < numKeys && j < 7; j++)
                {
                    keyVals[j] = keyResult.getString(i++);
                }
                // The metric column name is the last result column.
                String columnName = keyResult.getString(14);

                // A key row is matched by target, type, metric group and metric column, so it is
                // added only to the chart built from its own column. Rows arrive newest first and,
                // within one time, highest value first. Each chart therefore takes the first five
                // keysets that fit.
                for (Chart chart : charts)
                {
                    if (chart.series.size() >= MAX_ROWS) // at most 5 series in each chart
                    {
                        continue;
                    }

                    // Index 0 is either the template or the first keyed MetricId added, and all
                    // series of a chart share target, type, metric and column, so it stands for
                    // the whole chart.
                    MetricId firstId = chart.series.get(0);
                    if (!firstId.getTarget().equals(targetName) || !firstId.getTargetType().equals(targetType) || !firstId.getMetric().equals(metricName) || !firstId.getMetricColumn().equals(columnName))
                    {
                        continue;
                    }

                    // Only the first matching row finds the template, so it is removed once and
                    // the new keyed entry takes its place, while later rows append behind it.
                    // Example: three matching rows leave three keyed series and no template.
                    if (firstId.getKeyValues() == null)
                    {
                        // special case - remove template MetricId that had null key values
                        chart.series.remove(0);
                    }
                    chart.series.add(new MetricId(targetType, targetName, metricName, firstId.getMetricColumn(), keyVals));
                }
            }
        }
        catch (SQLException e)
        {
            // A key lookup failure is logged only at fine level, and the charts keep whatever
            // series they had, templates included.
            if (s_log.isFineEnabled())
            {
                s_log.fine("Failed to query the repository for metric key values", e);
            }
        }
        finally
        {
            JDBCUtil.close(keyConn, keyStmt, keyResult);
        }

        return charts;
    }

    /**
     * Collects the members of the family whose type is a product type. When the family target is
     * not found, the exception is logged at finer and the set holds whatever was added before it,
     * which callers treat as the products to use.
     */
    private static Set<TargetId> findProductsForFamily(String pfTargetName, String pfTargetType)
    {
        Set<TargetId> productTargets = new HashSet<TargetId>();
        try
        {
            TargetManager targetManager = TargetManager.getInstance();
            Collection<TargetInstance> pfMembers = targetManager.getMembers(pfTargetName, pfTargetType);
            for (TargetInstance pfMember : pfMembers)
            {
                if (TargetTypes.isProductTargetType(pfMember.getType()))
                {
                    productTargets.add(new TargetId(pfMember.getType(), pfMember.getName()));
                }
            }
        }
        catch (TargetNotFoundException e)
        {
            if (s_log.isFinerEnabled())
            {
                s_log.finer("Failed to find product targets", e);
            }
        }

        return productTargets;
    }

    /**
     * Walks each product's newest metadata and makes one template chart per chartable column whose
     * Priority category is within maxPriority. It registers one batch query per metric that
     * yielded charts, then runs the batch and fills each chart with up to five keysets from the
     * returned rows. maxPriority is used as given, with no MAX_PRIORITY cap.
     */
    private static List<Chart> getChartsRepoless(String contextTargetName, String contextTargetType, int maxPriority)
    {
        // Get the list of all metrics that have a <= maxPriority
        List<Chart> charts = new ArrayList<Chart>();

        Set<TargetId> productTargets;
        if (TargetTypes.isProductFamilyTargetType(contextTargetType)) {
            productTargets = findProductsForFamily(contextTargetName, contextTargetType);
            // An empty family returns before any provider is built.
            if (productTargets.isEmpty()) {
                return charts;
            }
        } else if (TargetTypes.isProductTargetType(contextTargetType)) {
            productTargets = Collections.singleton(new TargetId(contextTargetType, contextTargetName));
        } else {
            if (s_log.isFineEnabled())
            {
                s_log.fine("Unhandled target type: " + contextTargetType);
            }

            return charts;
        }

        TargetManager targetManager = TargetManager.getInstance();
        // One provider collects the parameters of every metric, so the later queryMetrics call
        // fetches them all together.
        MetricBatchProvider provider = new WSMetricProviderFactory().getMetricBatchProviderInstance();
        // Both maps are keyed by a MetricId holding only target type and metric id, and are read
        // back after the batch with a MetricId built the same way.
        Map<MetricId, List<String>> keyColNameMap = new HashMap<MetricId, List<String>>();
        Map<MetricId, String> timestampColNameMap = new HashMap<MetricId, String>();
        for (TargetId productTarget : productTargets)
        {
            TargetMetadata metadata = targetManager.getNewestTargetMetadata(productTarget.getTargetType());
            if (metadata == null) { // skip products with no metric metadata
                continue;
            }

            Vector<Metric> metrics = metadata.getMetrics();
            for (Metric metric : metrics) {
                if (!ASMetricPaletteUtil.isChartableMetric(metric))
                    continue;

                if (!EMFAMetricPaletteTargetModelRepoless.isEMFAMetric(metric)) {
                    continue;
                }

                final List<String> keyColNames = new ArrayList<String>();
                String timestampColName = null;
                List<String> colNames = new ArrayList<String>();
                Vector<ColumnDescriptor> columns = metric.getColDescsVector();
                boolean metricHasCharts = false;
                for (ColumnDescriptor column : columns)
                {
                    // Timestamp and key columns are recorded for the query and for grouping rows,
                    // not charted.
                    if (column.isTimestamp()) {
                        timestampColName = column.getName();
                        continue;
                    }

                    if (column.isKey()) {
                        keyColNames.add(column.getName());
                        continue;
                    }

                    if (!ASMetricPaletteUtil.isChartableColumn(column)) {
                        continue;
                    }

                    // A column without a Priority category keeps Integer.MAX_VALUE and is charted
                    // only if maxPriority is Integer.MAX_VALUE; the first Priority entry wins.
                    // Example: a catname of "2" with maxPriority 3 passes, while "4" does not.
                    int priority = Integer.MAX_VALUE;
                    Vector<CategoryValue> categoryValues = column.getCategoryValues();
                    for (CategoryValue categoryVal : categoryValues)
                    {
                        if ("Priority".equals(categoryVal.getClassName()))
                        {
                            priority = Integer.parseInt(categoryVal.getCatname());
                            break;
                        }
                    }
                    if (priority <= maxPriority)
                    {
                        metricHasCharts = true;
                        Chart chart = new Chart();
                        charts.add(chart);
                        chart.series.add(new MetricId(productTarget.getTargetType(), productTarget.getTargetName(), metric.getMetricId(), column.getName(), null));
                        colNames.add(column.getName());
                    }
                }
                if (metricHasCharts) // metrics with no interesting columns should be skipped
                {
                    // add info needed to get our metrics
                    MetricId metricId = new MetricId(productTarget.getTargetType(), null, metric.getMetricId(), null, null);
                    keyColNameMap.put(metricId, keyColNames);
                    timestampColNameMap.put(metricId, timestampColName);

                    colNames.add(timestampColName); // used to find the latest row
                    // Every key column is passed with a null value, in metadata order.
                    LinkedHashMap<String, String> keyMap = new LinkedHashMap<String, String>();
                    for (String keyName : keyColNames)
                    {
                        keyMap.put(keyName, null);
                    }
                    MetricQueryInput query = new MetricQueryInput(metric.getMetricId(), colNames, keyMap);
                    query.addTarget(productTarget.getTargetName(), productTarget.getTargetType());
                    provider.addMetricParams(query);
                }
            }
        }

        // Without charts no batch query is run.
        if (charts.isEmpty())
        {
            return charts;
        }

        // Next, query for all priority metrics and add them to the right chart's series.
        // The intent is to perform one batch query for all metrics.

        try
        {
            // Rows for every registered metric are fetched here. A failure anywhere in this block,
            // including an unexpected value type in the casts below, is logged at finer and stops
            // the filling, so the remaining charts keep their templates.
            provider.queryMetrics();

            for (Chart chart : charts)
            {
                MetricId rootId = chart.series.get(0);
                // Rows are fetched per metric, target and type, so charts built from different
                // columns of one metric read the same rows.
                List<Map<String, Object>> results = provider.getMetricRows(rootId.getMetric(), rootId.getTarget(), rootId.getTargetType());
                if (results == null || results.isEmpty())
                {
                    continue;
                }

                MetricId metricId = new MetricId(rootId.getTargetType(), null, rootId.getMetric(), null, null);

                final List<String> keyColNames = keyColNameMap.get(metricId);
                // A metric without key columns leaves its chart holding only the template.
                if (keyColNames == null || keyColNames.isEmpty())
                {
                    continue;
                }

                final String timestampColName = timestampColNameMap.get(metricId);

                // Temporary holder to track recent rows.
                class ResultRow
                {
                    List<String> keyVals;
                    Date time;
                    Double value;
                }

                // First, find the most recent results for each keyset.
                Map<List<String>, ResultRow> recentRows = new HashMap<List<String>, ResultRow>();
                for (Map<String, Object> row : results)
                {
                    // Only this chart's column counts, so a row with null here is skipped even if
                    // other columns have values.
                    Number value = (Number) row.get(rootId.getMetricColumn());
                    if (value == null)
                    {
                        // check for and ignore null values
                        continue;
                    }

                    Date time = (Date) row.get(timestampColName);
                    if (time == null)
                    {
                        // check for and ignore rows with no timestamp
                        if (s_log.isFineEnabled())
                        {
                            s_log.fine("Metric row has null timestamp");
                        }
                        continue;
                    }

                    // Key values are kept in metadata key order and turned into strings, so the
                    // list works as a map key that groups the same keyset across collection times.
                    List<String> keyVals = new ArrayList<String>(keyColNames.size());
                    boolean allKeysNull = true;
                    for (String keyName : keyColNames)
                    {
                        Object val = row.get(keyName);
                        if (val != null)
                        {
                            allKeysNull = false;
                        }

                        keyVals.add(val == null ? null : val.toString());
                    }

                    if (allKeysNull) // skip rows with no key values
                    {
                        continue;
                    }

                    ResultRow recentRow = recentRows.get(keyVals);
                    // The >= test keeps the row seen first when timestamps are equal. Example:
                    // keyset [a] at 10:00 and then at 10:05 keeps 10:05, and a second 10:05 row is
                    // ignored.
                    if (recentRow != null && recentRow.time.getTime() >= time.getTime())
                    {
                        // ignore older values
                        continue;
                    }

                    ResultRow result = new ResultRow();
                    result.keyVals = keyVals;
                    result.time = time;
                    result.value = value.doubleValue();
                    recentRows.put(keyVals, result);
                }

                if (recentRows.isEmpty()) // no point in processing further
                {
                    continue;
                }

                // Next, take the N highest for each unique keyset.
                // First sort by value:
                List<ResultRow> sortedRows = new ArrayList<ResultRow>(recentRows.values());
                // Collections.sort is stable, so sorting by value first and then by time leaves
                // rows ordered newest first, with higher values first among rows from the same
                // minute.
                Collections.sort(sortedRows, new Comparator<ResultRow>()
                {
                    @Override
                    public int compare(ResultRow a, ResultRow b)
                    {
                        // sort descending
                        return (b.value.compareTo(a.value));
                    }
                });

                // Next, sort the results by time to find the most recent.
                Collections.sort(sortedRows, new Comparator<ResultRow>()
                {
                    @Override
                    public int compare(ResultRow a, ResultRow b)
                    {
                        // sort descending, compared in whole minutes
                        return (int) ((b.time.getTime() / 60000L) - (a.time.getTime() / 60000L));
                    }
                });

                // remove any results >= max
                if (sortedRows.size() > MAX_ROWS)
                {
                    // Keeps the first five after sorting; clearing the subList view shrinks
                    // sortedRows itself.
                    sortedRows.subList(MAX_ROWS, sortedRows.size()).clear();
                }

                // finally, fill chart series after removing the template MetricId that had null key values
                chart.series.remove(0);
                // The template is dropped only on this path, after at least one row survived
                // filtering, so it is replaced only when keyed rows are actually added.
                for (ResultRow row : sortedRows)
                {
                    chart.series.add(new MetricId(rootId.getTargetType(), rootId.getTarget(), rootId.getMetric(), rootId.getMetricColumn(), row.keyVals.toArray(new String[row.keyVals.size()])));
                }
            }
        }
        catch (Exception e)
        {
            if (s_log.isFinerEnabled())
            {
                s_log.finer("Failed to get metric rows", e);
            }
        }

        return charts;
    }
    
    /**
     * Result type holding the MetricIds plotted together. Within one chart every MetricId has the
     * same target, type, metric and column and differs only in key values. getSeries hands back
     * the list itself, not a copy.
     */
    public static class Chart
    {
        /**
         * Package-visible so the builders can add and remove series directly; index 0 is read as
         * the chart's root.
         */
        List<MetricId> series = new ArrayList<MetricId>();
        
        public List<MetricId> getSeries()
        {
            return series;
        }
    }
}
