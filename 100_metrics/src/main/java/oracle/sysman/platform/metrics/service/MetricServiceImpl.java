/*
 * Implements the metric service by handing every call unchanged to a MetricRepository that is
 * looked up from ExecutionContext when the instance is created. Each method passes its arguments
 * straight through in the same order and returns the repository's result. Filtering, paging,
 * sorting, empty results and any thrown exception therefore all come from the repository. Calls
 * come in two forms: one names the target by name plus type, the other by a single target ID. Each
 * form maps to the matching repository overload. The only state is the repository reference, and
 * no call order is required.
 */
package oracle.sysman.platform.metrics.service;

import java.util.Date;
import java.util.List;
import java.util.Map;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.metrics.model.MetricColumn;
import oracle.sysman.platform.metrics.model.MetricGroup;
import oracle.sysman.platform.metrics.model.MetricGroupLatestValues;
import oracle.sysman.platform.metrics.model.MetricTimeSeries;
import oracle.sysman.platform.metrics.repository.MetricRepository;

public class MetricServiceImpl implements MetricService {

	/**
	 * Resolved through ExecutionContext as each instance is built, before the constructor body
	 * runs; if the returned object is not a MetricRepository, the cast throws ClassCastException
	 * and construction fails.
	 */
	private MetricRepository repository = (MetricRepository) ExecutionContext
			.getImplementation(MetricRepository.class);

	public MetricServiceImpl() {

	}

	@Override
	public List<MetricGroup> getMetricGroups(String targetName, String targetType)
			throws Exception {
		// The name-and-type overloads and the single-ID overloads each map one-to-one onto
		// repository methods with the same parameters; nothing here converts one way of naming a
		// target into the other.
		return repository.getMetricGroupsMetadata(targetName, targetType);
	}

	@Override
	public List<MetricGroup> getMetricGroups(String targetId) throws Exception {
		return repository.getMetricGroupsMetadata(targetId);
	}

	@Override
	public List<MetricGroup> getMetricGroupsWithColumns(String targetName, String targetType)
			throws Exception {
		return repository.getMetricGroupsWithColumnsMetadata(targetName, targetType);
	}

	@Override
	public List<MetricGroup> getMetricGroupsWithColumns(String targetId) throws Exception {
		return repository.getMetricGroupsWithColumnsMetadata(targetId);
	}

	@Override
	public MetricGroup getGenericMetricGroupWithColumns(String metricGroupGuid) throws Exception {
		return  repository.getGenericMetricGroupWithColumnsMetadata(metricGroupGuid);
	}

	@Override
	public MetricGroup getMetricGroupWithColumns(String metricGroupGuid, String targetName,
			String targetType) throws Exception {
		return repository.getMetricGroupWithColumnsMetadata(metricGroupGuid, targetName, targetType);
	}

	@Override
	public MetricGroup getMetricGroupWithColumns(String metricGroupGuid, String targetId)
			throws Exception {
		return  repository.getMetricGroupWithColumnsMetadata(metricGroupGuid, targetId);
	}

	/**
	 * The parameter is called metricGroup here but metricGroupInternalId in the interface; its
	 * value is passed through as is.
	 */
	@Override
	public List<MetricColumn> getMetricsForMetricGroup(String targetName, String targetType,
			String metricGroup) throws Exception {
		return repository.getMetricsMetadataForMetricGroup(targetName, targetType, metricGroup);
	}

	@Override
	public List<MetricColumn> getMetricsForMetricGroup(String targetId, String metricGroup)
			throws Exception {
		return repository.getMetricsMetadataForMetricGroup(targetId, metricGroup);
	}

	@Override
	public List<MetricColumn> getMetrics(String targetName, String targetType) throws Exception {
		return repository.getMetricsMetadata(targetName, targetType);
	}

	@Override
	public List<MetricColumn> getMetrics(String targetId) throws Exception {
		return repository.getMetricsMetadata(targetId);
	}

	@Override
	public MetricColumn getMetric(String metricGuid, String targetName, String targetType)
			throws Exception {
		return repository.getMetricMetadata(metricGuid, targetName, targetType);
	}

	@Override
	public MetricColumn getMetric(String metricGuid, String targetId) throws Exception {
		return repository.getMetricMetadata(metricGuid, targetId);
	}

	@Override
	public MetricColumn getGenericMetric(String metricGuid) throws Exception {
		return repository.getGenericMetricMetadata(metricGuid);
	}

	@Override
	public MetricGroupLatestValues getMetricGroupLatestValues(String targetName, String targetType,
			String metricGroupInternalId, String metricInternalId,
			Map<String, List<String>> keyColumnsValuesFilter, List<SortParameter> sortParams,
			int offset, int limit) throws Exception {
		// The filter map, sort list, offset and limit are forwarded unchanged, so null or
		// out-of-range values are handled, or rejected, only by the repository.
		return repository.getMetricGroupLatestValues(targetName, targetType, metricGroupInternalId,
				metricInternalId, keyColumnsValuesFilter, sortParams, offset, limit);
	}

	@Override
	public MetricGroupLatestValues getMetricGroupLatestValues(String targetId,
			String metricGroupInternalId, String metricInternalId,
			Map<String, List<String>> keyColumnsValuesFilter, List<SortParameter> sortParams,
			int offset, int limit) throws Exception {
		return repository.getMetricGroupLatestValues(targetId, metricGroupInternalId,
				metricInternalId, keyColumnsValuesFilter, sortParams, offset, limit);
	}

	@Override
	public List<MetricTimeSeries> getMetricTimeSeriesList(String targetName, String targetType,
			String metricGroupInternalId, String metricInternalId, Date startTime, Date endTime,
			Map<String, List<String>> keyColumnsValuesFilter, List<SortParameter> sortParams,
			int offset, int limit) throws Exception {
		// The time window is not checked at this layer, so a start later than the end reaches the
		// repository as given; the repository method takes the same ten arguments in the same
		// order.
		return repository.getMetricTimeSeriesList(targetName, targetType, metricGroupInternalId,
				metricInternalId, startTime, endTime, keyColumnsValuesFilter, sortParams, offset,
				limit);
	}

	@Override
	public List<MetricTimeSeries> getMetricTimeSeriesList(String targetId,
			String metricGroupInternalId, String metricInternalId, Date startTime, Date endTime,
			Map<String, List<String>> keyColumnsValuesFilter, List<SortParameter> sortParams,
			int offset, int limit) throws Exception {
		// This is the same pass-through as the name-and-type overload, with the target given by ID
		// instead.
		return repository.getMetricTimeSeriesList(targetId, metricGroupInternalId, metricInternalId,
				startTime, endTime, keyColumnsValuesFilter, sortParams, offset, limit);
	}
}
