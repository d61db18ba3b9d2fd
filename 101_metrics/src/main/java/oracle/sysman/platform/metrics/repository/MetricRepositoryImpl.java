/*
 * Implements MetricRepository by forwarding each call to one of four helper repositories.
 * MetricGroupMetadataRepositoryImpl serves plain group lists, and MetricMetadataRepositoryImpl
 * serves groups with columns and single columns. MetricValueRepositoryImpl serves latest values
 * and time series, and MetricRunbookContextRepoImpl serves runbook contexts and the view check.
 * Every method builds a fresh helper, passes its arguments in the same order and returns the
 * helper's result as is. No exception is caught, so SQLException or Exception reaches the caller
 * unchanged.
 */
package oracle.sysman.platform.metrics.repository;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.metrics.model.MetricColumn;
import oracle.sysman.platform.metrics.model.MetricGroup;
import oracle.sysman.platform.metrics.model.MetricGroupLatestValues;
import oracle.sysman.platform.metrics.model.MetricRunbookContext;
import oracle.sysman.platform.metrics.model.MetricTimeSeries;

/**
 * The class keeps no fields, so nothing is carried from one call to the next, and any state lives
 * only in the helpers created inside each method.
 */
public class MetricRepositoryImpl implements MetricRepository
{
    @Override
    public List<MetricGroup> getMetricGroupsMetadata(String targetName, String targetType) throws SQLException
    {

        // Only the plain group listing uses MetricGroupMetadataRepositoryImpl, while the
        // with-columns variants below go to MetricMetadataRepositoryImpl, so the two shapes of
        // group data come from different helpers.
        MetricGroupMetadataRepositoryImpl repo = new MetricGroupMetadataRepositoryImpl();
        return repo.getMetricGroupsMetadata(targetName, targetType);
    }

    @Override
    public List<MetricGroup> getMetricGroupsMetadata(String targetName) throws SQLException
    {

        // Same helper as above, called with the target name and no type.
        MetricGroupMetadataRepositoryImpl repo = new MetricGroupMetadataRepositoryImpl();
        return repo.getMetricGroupsMetadata(targetName);
    }

    @Override
    public List<MetricGroup> getMetricGroupsWithColumnsMetadata(String targetName, String targetType)
            throws SQLException
    {

        // Interface and helper names differ here: getMetricGroupsWithColumnsMetadata maps to
        // getMetricGroupsWithColumns, and the column lookups below drop the Metadata wording in
        // the same way.
        MetricMetadataRepositoryImpl repo = new MetricMetadataRepositoryImpl();
        return repo.getMetricGroupsWithColumns(targetName, targetType);
    }

    @Override
    public List<MetricGroup> getMetricGroupsWithColumnsMetadata(String targetName) throws SQLException
    {

        MetricMetadataRepositoryImpl repo = new MetricMetadataRepositoryImpl();
        return repo.getMetricGroupsWithColumns(targetName);
    }

    @Override
    public MetricGroup getGenericMetricGroupWithColumnsMetadata(String metricGroupName) throws SQLException
    {

        MetricMetadataRepositoryImpl repo = new MetricMetadataRepositoryImpl();
        // The generic lookup passes only the group name, so no target argument reaches the helper.
        return repo.getGenericMetricGroupWithColumns(metricGroupName);
    }

    @Override
    public MetricGroup getMetricGroupWithColumnsMetadata(String metricGroupName, String targetName, String targetType)
            throws SQLException
    {

        MetricMetadataRepositoryImpl repo = new MetricMetadataRepositoryImpl();
        // metricGroupName stays first here, ahead of the target arguments, matching the helper's
        // parameter order.
        return repo.getMetricGroupWithColumns(metricGroupName, targetName, targetType);
    }

    @Override
    public MetricGroup getMetricGroupWithColumnsMetadata(String metricGroupName, String targetNameOrGuid)
            throws SQLException
    {

        MetricMetadataRepositoryImpl repo = new MetricMetadataRepositoryImpl();
        return repo.getMetricGroupWithColumns(metricGroupName, targetNameOrGuid);
    }

    @Override
    public List<MetricColumn> getMetricsMetadataForMetricGroup(String targetName, String targetType,
            String metricGroupName) throws SQLException
    {

        MetricMetadataRepositoryImpl repo = new MetricMetadataRepositoryImpl();
        // Here the group name moves to the end, after targetName and targetType, matching both the
        // interface and the helper signature.
        return repo.getMetricColumnsForMetricGroup(targetName, targetType, metricGroupName);

    }

    @Override
    public List<MetricColumn> getMetricsMetadataForMetricGroup(String targetNameOrGuid, String metricGroupName)
            throws SQLException
    {

        MetricMetadataRepositoryImpl repo = new MetricMetadataRepositoryImpl();
        return repo.getMetricColumnsForMetricGroup(targetNameOrGuid, metricGroupName);

    }

    @Override
    public MetricColumn getGenericMetricMetadata(String metricGuid) throws SQLException
    {

        MetricMetadataRepositoryImpl repo = new MetricMetadataRepositoryImpl();
        // getGenericMetricMetadata maps to getGenericMetricColumn, keyed by the metric GUID alone.
        return repo.getGenericMetricColumn(metricGuid);
    }

    @Override
    public MetricColumn getMetricMetadata(String metricGuid, String targetName, String targetType) throws SQLException
    {

        MetricMetadataRepositoryImpl repo = new MetricMetadataRepositoryImpl();
        return repo.getMetricColumn(metricGuid, targetName, targetType);
    }

    @Override
    public MetricColumn getMetricMetadata(String metricGuid, String targetNameOrGuid) throws SQLException
    {

        MetricMetadataRepositoryImpl repo = new MetricMetadataRepositoryImpl();
        return repo.getMetricColumn(metricGuid, targetNameOrGuid);
    }

    @Override
    public List<MetricColumn> getMetricsMetadata(String targetName, String targetType) throws SQLException
    {

        MetricMetadataRepositoryImpl repo = new MetricMetadataRepositoryImpl();
        // getMetricsMetadata maps to getMetricColumns, and the one-argument form below passes
        // targetNameOrGuid without a type.
        return repo.getMetricColumns(targetName, targetType);
    }

    @Override
    public List<MetricColumn> getMetricsMetadata(String targetNameOrGuid) throws SQLException
    {

        MetricMetadataRepositoryImpl repo = new MetricMetadataRepositoryImpl();
        return repo.getMetricColumns(targetNameOrGuid);
    }

    @Override
    public MetricGroupLatestValues getMetricGroupLatestValues(String targetName, String targetType,
            String metricGroup, String metric, Map<String, List<String>> keyParamsMap, List<SortParameter> order,
            int offset, int limit) throws Exception
    {

        // Value lookups use MetricValueRepositoryImpl, and this method declares Exception rather
        // than SQLException, so any checked exception from the helper passes straight up.
        MetricValueRepositoryImpl repo = new MetricValueRepositoryImpl();
        return repo.getMetricGroupLatestValues(targetName, targetType, metricGroup, metric, keyParamsMap, order, offset, limit);
    }

    @Override
    public MetricGroupLatestValues getMetricGroupLatestValues(String targetNameOrGuid, String metricGroup,
            String metric, Map<String, List<String>> keyParamsMap, List<SortParameter> order, int offset, int limit)
            throws Exception
    {

        MetricValueRepositoryImpl repo = new MetricValueRepositoryImpl();
        return repo.getMetricGroupLatestValues(targetNameOrGuid, metricGroup, metric, keyParamsMap, order, offset, limit);
    }

    @Override
    public List<MetricTimeSeries> getMetricTimeSeriesList(String targetName, String targetType, String metricGroup,
            String metric, Date startTime, Date endTime, Map<String, List<String>> keyParamsMap,
            List<SortParameter> order, int offset, int limit, boolean includeMetricSettings) throws SQLException
    {

        MetricValueRepositoryImpl repo = new MetricValueRepositoryImpl();
        // All eleven arguments go through in the interface's order, including
        // includeMetricSettings and the startTime to endTime window, with no checks here on nulls
        // or on offset and limit.
        return repo.getMetricTimeSeriesList(targetName, targetType, metricGroup, metric, startTime, endTime, keyParamsMap, order,
                offset, limit, includeMetricSettings);
    }

    @Override
    public List<MetricTimeSeries> getMetricTimeSeriesList(String targetNameOrGuid, String metricGroup, String metric,
            Date startTime, Date endTime, Map<String, List<String>> keyParamsMap, List<SortParameter> order,
            int offset, int limit, boolean includeMetricSettings) throws SQLException
    {

        MetricValueRepositoryImpl repo = new MetricValueRepositoryImpl();
        return repo.getMetricTimeSeriesList(targetNameOrGuid, metricGroup, metric, startTime, endTime, keyParamsMap, order,
                offset, limit, includeMetricSettings);
    }

    /**
     * Looks up the metric runbook context for the given context id.
     */
    @Override
    public MetricRunbookContext getMetricRunbookContext(String contextId) throws SQLException{

        // Runbook lookups use a separate helper, MetricRunbookContextRepoImpl, with the context id
        // passed as given.
        MetricRunbookContextRepoImpl repo = new MetricRunbookContextRepoImpl();
        return repo.getMetricRunbookContext(contextId);
    }

    /**
     * @return false if the current user cannot view the target in the runbook context
     */
    @Override
    public boolean currentUserCanViewTarget(String contextId) throws Exception{
        // A new MetricRunbookContextRepoImpl is built here too, so this check does not reuse the
        // helper from getMetricRunbookContext, and calling both for one context id builds two
        // helpers.
        MetricRunbookContextRepoImpl repo = new MetricRunbookContextRepoImpl();
        return repo.currentUserCanViewTarget(contextId);

    }
}
