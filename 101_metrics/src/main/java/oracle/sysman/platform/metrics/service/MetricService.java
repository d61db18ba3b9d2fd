package oracle.sysman.platform.metrics.service;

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
 * <p>Infrastructure metric service interface.</p>
 * @see oracle.sysman.platform.metrics.model.MetricColumn
 * @see oracle.sysman.platform.metrics.model.MetricGroup
 * @see oracle.sysman.platform.metrics.model.MetricGroupLatestValues
 * @see oracle.sysman.platform.metrics.model.MetricRunbookContext
 * @see oracle.sysman.platform.metrics.model.MetricTimeSeries
 */
public interface MetricService {
    /**
     * <p>Get all the metric groups belonging to a managed target.</p>
     * @param targetId the target Id
     * @return a list of all metric groups
     * @throws Exception
     */
    List<MetricGroup> getMetricGroups(String targetId) throws Exception;

    /**
     * <p>Get all the metric groups belonging to the specified managed target and target type.</p>
     * @param targetName the target name
     * @param targetType the target type
     * @return a list of all metric groups
     * @throws Exception
     */
    List<MetricGroup> getMetricGroups(String targetName, String targetType) throws Exception;

    /**
     * <p>Get all the metric groups belonging to a managed target, and the constituent metrics of the metric groups, by target Id.</p>
     * @param targetId the target Id
     * @return a list of all metric groups and their metrics
     * @throws Exception
     */
    List<MetricGroup> getMetricGroupsWithColumns(String targetId) throws Exception;

    /**
     * <p>Get all the metric groups belonging to a managed target, and the constituent metrics of the metric groups, by target name and target type.</p>
     * @param targetName the target name
     * @param targetType the target type
     * @return a list of all metric groups and their metrics
     * @throws Exception
     */
    List<MetricGroup> getMetricGroupsWithColumns(String targetName, String targetType) throws Exception;

    /**
     * <p>Get the specified generic metric group and its metrics.</p>
     * @param metricGroupGuid the generic metric group globally unique identifier
     * @return the metric group and its metrics
     * @throws Exception
     */
    MetricGroup getGenericMetricGroupWithColumns(String metricGroupGuid) throws Exception;

    /**
     * <p>Get the specified metric group belonging to a managed target, and its metrics.</p>
     * @param metricGroupGuid the metric group globally unique identifier
     * @param targetId the target Id
     * @return the metric group and its metrics
     * @throws Exception
     */
    MetricGroup getMetricGroupWithColumns(String metricGroupGuid, String targetId) throws Exception;

    /**
     * <p>Get the specified metric group belonging to a managed target with the specified target type and target name, and its metrics.</p>
     * @param metricGroupGuid the metric group globally unique identifier
     * @param targetName the target name
     * @param targetType the target type
     * @return the metric group and its metrics
     * @throws Exception
     */
    MetricGroup getMetricGroupWithColumns(String metricGroupGuid, String targetName, String targetType) throws Exception;

    /**
     * <p>Get the specified metric belonging to a managed target.</p>
     * @param metricId the metric Id
     * @param targetId the target Id
     * @return the metric
     * @throws Exception
     */
    MetricColumn getMetric(String metricId, String targetId) throws Exception;

    /**
     * <p>Get the specified metric belonging to a managed target with the specified target type and target name.</p>
     * @param metricId the metric Id
     * @param targetName the target name
     * @param targetType the target type
     * @return the metric
     * @throws Exception
     */
    MetricColumn getMetric(String metricId, String targetName, String targetType) throws Exception;

    /**
     * <p>Get all metrics in the specified metric group for the specified target type and target name.</p>
     * @param targetName the target
     * @param targetType the target type
     * @param metricGroup the metric group
     * @return a list of metrics belonging to the specified metric group
     * @throws Exception
     */
    List<MetricColumn> getMetricsForMetricGroup(String targetName, String targetType, String metricGroup) throws Exception;

    /**
     * <p>Get all metrics in the specified metric group for the specified targetId.</p>
     * @param targetId the target Id
     * @param metricGroup the metric group
     * @return a list of metrics belonging to the specified metric group
     * @throws Exception
     */
    List<MetricColumn> getMetricsForMetricGroup(String targetId, String metricGroup) throws Exception;

    /**
     * <p>Get a single generic metric.</p>
     * @param metricId the generic metric Id
     * @return the metric
     * @throws Exception
     */
    MetricColumn getGenericMetric(String metricId) throws Exception;

    /**
     * <p>Get all metrics of the specified target Id.</p>
     * @param targetId the target Id
     * @return a list of metrics belonging to the specified target
     * @throws Exception
     */
    List<MetricColumn> getMetrics(String targetId) throws Exception;

    /**
     * <p>Get all metrics of the specified target type and target name.</p>
     * @param targetName the target
     * @param targetType the target type
     * @return a list of metrics belonging to the specified target
     * @throws Exception
     */
    List<MetricColumn> getMetrics(String targetName, String targetType) throws Exception;

    /**
     * <p>Get current (latest) values of the specified metric for the specified target and optional criteria.</p>
     * @param targetName the target
     * @param targetType the target type
     * @param metricGroup the metric group
     * @param metric the metric
     * @param keyValues optional key columns and requested values
     * @param sortParams optional list of sort criteria
     * @param offset offset in the results page (zero-based)
     * @param limit maximum number of values to return
     * @return the current values of the specified metric
     * @throws Exception
     */
    MetricGroupLatestValues getMetricGroupLatestValues(String targetName, String targetType, String metricGroup, String metric, Map<String, List<String>> keyValues,
                                                       List<SortParameter> sortParams, int offset, int limit) throws Exception;

    /**
     * <p>Get current (latest) values of the specified metric for the specified targetId and optional criteria.</p>
     * @param targetId the target Id
     * @param metricGroup the metric group
     * @param metric the metric
     * @param keyValues optional key columns and requested values
     * @param sortParams optional list of sort criteria
     * @param offset offset in the results page (zero-based)
     * @param limit maximum number of values to return
     * @return the current values of the specified metric
     * @throws Exception
     */
    MetricGroupLatestValues getMetricGroupLatestValues(String targetId, String metricGroup, String metric, Map<String, List<String>> keyValues,
                                                       List<SortParameter> sortParams, int offset, int limit) throws Exception;

    /**
     * <p>Obtain a list of time series for the specified target, metric group and metric, optional criteria and time range.</p>
     * @param targetName the target
     * @param targetType the target type
     * @param metricGroup the metric group
     * @param metric the metric
     * @param startTime the start of the time range
     * @param endTime the end of the time range
     * @param keyValues optional key columns and requested values
     * @param sortParams optional list of sort criteria
     * @param offset offset in the results page
     * @param limit maximum number of time series to return
     * @param includeMetricSettings whether to include the metric settings
     * @return the requested time series
     * @throws Exception
     */
    List<MetricTimeSeries> getMetricTimeSeriesList(String targetName, String targetType, String metricGroup, String metric, Date startTime, Date endTime, Map<String, List<String>> keyValues, List<SortParameter> sortParams,
                                                   int offset, int limit, boolean includeMetricSettings) throws Exception;

    /**
     * <p>Obtain a list of time series for the specified target Id, metric group and metric, optional criteria and time range.</p>
     * @param targetId the target Id
     * @param metricGroup the metric group
     * @param metric the metric
     * @param startTime the start of the time range
     * @param endTime the end of the time range
     * @param keyValues optional key columns and requested values
     * @param sortParams optional list of sort criteria
     * @param offset offset in the results page
     * @param limit maximum number of time series to return
     * @param includeMetricSettings whether to include the metric settings
     * @return the requested time series
     * @throws Exception
     */
    List<MetricTimeSeries> getMetricTimeSeriesList(String targetId, String metricGroup, String metric, Date startTime, Date endTime, Map<String, List<String>> keyValues, List<SortParameter> sortParams,
                                                   int offset, int limit, boolean includeMetricSettings) throws Exception;

    /**
     * Resolves the runbook context for the given context Id; the result is built by the
     * repository, and any failure surfaces as the declared Exception.
     */
    MetricRunbookContext getMetricRunbookContext(String contextId) throws Exception;
    /**
     * Tells whether the current user may view the target behind the given context Id, so callers
     * can check access before showing the runbook context.
     */
    boolean currentUserCanViewTarget(String contextId) throws Exception;
}
