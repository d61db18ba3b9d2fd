/*
 * Declares the lookups the metrics REST API needs for a target: metric group and metric column
 * metadata, latest metric group values, time series, and the runbook context with its view check.
 * Most lookups come in pairs. One form takes a target name and a target type. The other takes a
 * single target argument, which the implementation names targetNameOrGuid. The interface holds no
 * state and sets no order in which its methods must be called.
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
 * Most methods declare SQLException, but getMetricGroupLatestValues and currentUserCanViewTarget
 * declare the wider Exception, so callers of those two must handle any checked exception.
 */
public interface MetricRepository
{

    List<MetricGroup> getMetricGroupsMetadata(String targetName, String targetType) throws SQLException;
    List<MetricGroup> getMetricGroupsMetadata(String targetName) throws SQLException;
    List<MetricGroup> getMetricGroupsWithColumnsMetadata(String targetName, String targetType) throws SQLException;
    List<MetricGroup> getMetricGroupsWithColumnsMetadata(String targetName) throws SQLException;
    /**
     * The Generic variants take only a metric group name or a metric GUID, with no target argument
     * at all.
     */
    MetricGroup getGenericMetricGroupWithColumnsMetadata(String metricGroupName) throws SQLException;
    MetricGroup getMetricGroupWithColumnsMetadata(String metricGroupName, String targetName, String targetType)
            throws SQLException;
    MetricGroup getMetricGroupWithColumnsMetadata(String metricGroupName, String targetIdentifier) throws  SQLException;
    List<MetricColumn> getMetricsMetadataForMetricGroup(String targetName, String targetType, String metricGroupName)
            throws SQLException;
    List<MetricColumn> getMetricsMetadataForMetricGroup(String targetName, String metricGroupName) throws SQLException;
    MetricColumn getGenericMetricMetadata(String metricGuid) throws SQLException;
    MetricColumn getMetricMetadata(String metricGuid, String targetName, String targetType) throws SQLException;
    MetricColumn getMetricMetadata(String metricGuid, String targetNameOrGuid) throws SQLException;
    List<MetricColumn> getMetricsMetadata(String targetName, String targetType) throws SQLException;
    List<MetricColumn> getMetricsMetadata(String targetNameOrGuid) throws SQLException;
    /**
     * Unlike the metadata lookups, this one takes a metric and a map of key names to value lists
     * alongside the group, plus a sort order, an offset and a limit.
     */
    MetricGroupLatestValues getMetricGroupLatestValues(String targetName, String targetType, String metricGroup,
            String metric, Map<String, List<String>> keyParamsMap, List<SortParameter> order, int offset, int limit)
            throws Exception;
    MetricGroupLatestValues getMetricGroupLatestValues(String targetNameOrGuid, String metricGroup, String metric,
            Map<String, List<String>> keyParamsMap, List<SortParameter> order, int offset, int limit) throws Exception;
    /**
     * Takes the same filters as the latest-value lookup, plus a startTime to endTime window and an
     * includeMetricSettings flag, and returns a list rather than a single object.
     */
    List<MetricTimeSeries> getMetricTimeSeriesList(String targetName, String targetType, String metricGroup,
            String metric, Date startTime, Date endTime, Map<String, List<String>> keyParamsMap,
            List<SortParameter> order, int offset, int limit, boolean includeMetricSettings) throws SQLException;
    List<MetricTimeSeries> getMetricTimeSeriesList(String targetNameOrGuid, String metricGroup, String metric,
            Date startTime, Date endTime, Map<String, List<String>> keyParamsMap, List<SortParameter> order,
            int offset, int limit, boolean includeMetricSettings) throws SQLException;

    /**
     * Looks up the metric runbook context for the given context id.
     */
    MetricRunbookContext getMetricRunbookContext(String contextId) throws  SQLException;

    /**
     * @return false if the current user cannot view the target in the runbook context
     */
    boolean currentUserCanViewTarget(String contextId) throws Exception;
}
