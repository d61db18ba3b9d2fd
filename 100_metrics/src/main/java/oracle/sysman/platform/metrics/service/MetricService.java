package oracle.sysman.platform.metrics.service;

import java.util.Date;
import java.util.List;
import java.util.Map;

import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.metrics.model.MetricColumn;
import oracle.sysman.platform.metrics.model.MetricGroup;
import oracle.sysman.platform.metrics.model.MetricGroupLatestValues;
import oracle.sysman.platform.metrics.model.MetricTimeSeries;

public interface MetricService {

	/**
	 * Fetch a list of metric groups supported by the provided target
	 * 
	 * @param targetName - target name
	 * @param targetType - target type
	 * @throws Exception
	 */
	public List<MetricGroup> getMetricGroups(String targetName, String targetType) throws Exception;

	/**
	 * Fetch a list of metric groups supported by the target
	 * 
	 * @param targetId - target ID
	 * @throws Exception
	 */
	public List<MetricGroup> getMetricGroups(String targetId) throws Exception;

	/**
	 * Fetch a list of metric groups with its columns supported by the provided target
	 * 
	 * @param targetName - target name
	 * @param targetType - target type
	 * @throws Exception
	 */
	public List<MetricGroup> getMetricGroupsWithColumns(String targetName, String targetType)
			throws Exception;

	/**
	 * Fetch a list of metric groups with its columns supported by the target
	 * 
	 * @param targetId - target ID
	 * @throws Exception
	 */
	public List<MetricGroup> getMetricGroupsWithColumns(String targetId) throws Exception;

	/**
	 * Fetch metric group with its columns by specifying metric group ID
	 * This call returns the generic information associated with the met grp
	 * irrespective of target.
	 * 
	 * @param metricGroupGuid - metric group ID
	 * @throws Exception
	 */
	public MetricGroup getGenericMetricGroupWithColumns(String metricGroupGuid) throws Exception;

	/**
	 * Fetch metric group with its columns by specifying metric group ID
	 * 
	 * @param metricGroupGuid - metric group ID
	 * @param targetName      - target name
	 * @param targetType      - target type
	 * @throws Exception
	 */
	public MetricGroup getMetricGroupWithColumns(String metricGroupGuid, String targetName,
			String targetType) throws Exception;

	/**
	 * Fetch metric group with its columns by specifying metric group ID
	 * 
	 * @param metricGroupGuid - metric group ID
	 * @param targetId        - target ID
	 * @throws Exception
	 */
	public MetricGroup getMetricGroupWithColumns(String metricGroupGuid, String targetId)
			throws Exception;

	/**
	 * Fetch a list of metrics supported by the provided metric group
	 * 
	 * @param targetName            - target name
	 * @param targetType            - target type
	 * @param metricGroupInternalId - metric group internal ID
	 * @throws Exception
	 */
	public List<MetricColumn> getMetricsForMetricGroup(String targetName, String targetType,
			String metricGroupInternalId) throws Exception;

	/**
	 * Fetch a list of metrics supported by the provided metric group
	 * 
	 * @param targetId              - target ID
	 * @param metricGroupInternalId - metric group internal ID
	 * @throws Exception
	 */
	public List<MetricColumn> getMetricsForMetricGroup(String targetId, String metricGroupInternalId)
			throws Exception;

	/**
	 * Fetch a list of metrics supported by the target
	 * 
	 * @param targetName - target name
	 * @param targetType - target type
	 * @throws Exception
	 */
	public List<MetricColumn> getMetrics(String targetName, String targetType) throws Exception;

	/**
	 * Fetch a list of metrics supported by the target
	 * 
	 * @param targetId - target ID
	 * @throws Exception
	 */
	public List<MetricColumn> getMetrics(String targetId) throws Exception;

	/**
	 * Fetch metric by specifying metric ID
	 * 
	 * @param metricGuid - metric ID
	 * @param targetName - target name
	 * @param targetType - target type
	 * @throws Exception
	 */
	public MetricColumn getMetric(String metricGuid, String targetName, String targetType)
			throws Exception;

	/**
	 * Fetch metric by specifying metric ID
	 * 
	 * @param metricGuid - metric ID
	 * @param targetId   - target ID
	 * @throws Exception
	 */
	public MetricColumn getMetric(String metricGuid, String targetId) throws Exception;

	/**
	 * Fetch metric by specifying metric ID
	 * This call returns the generic information associated with the metric irrespective of target
	 * 
	 * @param metricGuid - metric ID
	 * @throws Exception
	 */
	public MetricColumn getGenericMetric(String metricGuid) throws Exception;

	/**
	 * Fetch a list of latest collected metric values for the provided metric group and target
	 * 
	 * @param targetName            - target name
	 * @param targetType            - target type
	 * @param metricGroupInternalId - metric group internal ID
	 * @param metricInternalId      - metric internal ID
	 * @param keyColumnsValuesFilter - key columns values filter
	 * @param sortParams            - list of sort parameters
	 * @param offset                - page offset
	 * @param limit                 - page limit
	 * @throws Exception
	 */
	public MetricGroupLatestValues getMetricGroupLatestValues(String targetName, String targetType,
			String metricGroupInternalId, String metricInternalId,
			Map<String, List<String>> keyColumnsValuesFilter, List<SortParameter> sortParams,
			int offset, int limit) throws Exception;

	/**
	 * Fetch a list of latest collected metric values for the provided metric group and target
	 * 
	 * @param targetId              - target ID
	 * @param metricGroupInternalId - metric group internal ID
	 * @param metricInternalId      - metric internal ID
	 * @param keyColumnsValuesFilter - key columns values filter
	 * @param sortParams            - list of sort parameters
	 * @param offset                - page offset
	 * @param limit                 - page limit
	 * @throws Exception
	 */
	public MetricGroupLatestValues getMetricGroupLatestValues(String targetId,
			String metricGroupInternalId, String metricInternalId,
			Map<String, List<String>> keyColumnsValuesFilter, List<SortParameter> sortParams, int offset,
			int limit) throws Exception;

	/**
	 * Fetch time series data for the provided metric group, target and metric
	 * 
	 * @param targetName            - target name
	 * @param targetType            - target type
	 * @param metricGroupInternalId - metric group internal ID
	 * @param metricInternalId      - metric internal ID
	 * @param startTime             - start time
	 * @param endTime               - end time
	 * @param keyColumnsValuesFilter - key columns values filter
	 * @param sortParams            - list of sort parameters
	 * @param offset                - page offset
	 * @param limit                 - page limit
	 * @throws Exception
	 */
	public List<MetricTimeSeries> getMetricTimeSeriesList(String targetName, String targetType,
			String metricGroupInternalId, String metricInternalId, Date startTime, Date endTime,
			Map<String, List<String>> keyColumnsValuesFilter, List<SortParameter> sortParams,
			int offset, int limit) throws Exception;

	/**
	 * Fetch time series data for the provided metric group, target and metric
	 * 
	 * @param targetId              - target ID
	 * @param metricGroupInternalId - metric group internal ID
	 * @param metricInternalId      - metric internal ID
	 * @param startTime             - start time
	 * @param endTime               - end time
	 * @param keyColumnsValuesFilter - key columns values filter
	 * @param sortParams            - list of sort parameters
	 * @param offset                - page offset
	 * @param limit                 - page limit
	 * @throws Exception
	 */
	public List<MetricTimeSeries> getMetricTimeSeriesList(String targetId, String metricGroupInternalId,
			String metricInternalId, Date startTime, Date endTime,
			Map<String, List<String>> keyColumnsValuesFilter, List<SortParameter> sortParams,
			int offset, int limit) throws Exception;

}
