/*
 * Serves each MetricService call by forwarding its arguments, unchanged and in the same order, to
 * a MetricRepository and returning that repository's result as is. The repository is looked up
 * from ExecutionContext when the object is built, so an implementation must already be registered
 * before the constructor runs. No method checks, converts, caches or catches anything: nulls,
 * paging values and any Exception from the repository pass straight through to the caller. Most
 * lookups come in pairs, one keyed by a target Id and one by target name plus target type, each
 * mapped to the matching repository overload.
 */
package oracle.sysman.platform.metrics.service;

import java.util.Date;
import java.util.List;
import java.util.Map;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.metrics.model.MetricColumn;
import oracle.sysman.platform.metrics.model.MetricGroup;
import oracle.sysman.platform.metrics.model.MetricGroupLatestValues;
import oracle.sysman.platform.metrics.model.MetricRunbookContext;
import oracle.sysman.platform.metrics.model.MetricTimeSeries;
import oracle.sysman.platform.metrics.repository.MetricRepository;

/**
 * <p>Infrastructure metric service implementation.</p>
 */
public class MetricServiceImpl implements MetricService {
    private static Logger logger = LoggerFactory.getLogger(MetricServiceImpl.class);
    /**
     * Resolved during field initialisation, so each instance keeps the implementation registered
     * at the moment it was constructed; the cast throws ClassCastException if the registry hands
     * back another type, and a null result would only show up as a NullPointerException at the
     * first method call.
     */
    private MetricRepository repository = (MetricRepository) ExecutionContext.getImplementation(MetricRepository.class);

    /**
     * Group list without columns; the WithColumns methods below call a separate repository method
     * rather than this one.
     */
    @Override
    public List<MetricGroup> getMetricGroups(String targetId) throws Exception {
        return repository.getMetricGroupsMetadata(targetId);
    }

    @Override
    public List<MetricGroup> getMetricGroups(String targetName, String targetType) throws Exception {
        return repository.getMetricGroupsMetadata(targetName, targetType);
    }

    @Override
    public List<MetricGroup> getMetricGroupsWithColumns(String targetId) throws Exception {
        return repository.getMetricGroupsWithColumnsMetadata(targetId);
    }

    @Override
    public List<MetricGroup> getMetricGroupsWithColumns(String targetName, String targetType) throws Exception {
        return repository.getMetricGroupsWithColumnsMetadata(targetName, targetType);
    }

    /**
     * Takes only a group GUID with no target at all, and has no by-name counterpart in this class.
     */
    @Override
    public MetricGroup getGenericMetricGroupWithColumns(String metricGroupGuid) throws Exception {
        return repository.getGenericMetricGroupWithColumnsMetadata(metricGroupGuid);
    }

    /**
     * Group GUID comes first, then the target identity, in both this signature and the repository
     * call it forwards to.
     */
    @Override
    public MetricGroup getMetricGroupWithColumns(String metricGroupGuid, String targetId) throws Exception {
        return repository.getMetricGroupWithColumnsMetadata(metricGroupGuid, targetId);
    }

    @Override
    public MetricGroup getMetricGroupWithColumns(String metricGroupGuid, String targetName, String targetType) throws Exception {
        return repository.getMetricGroupWithColumnsMetadata(metricGroupGuid, targetName, targetType);
    }

    /**
     * Target Id first, then the group, matching the repository's parameter order.
     */
    @Override
    public List<MetricColumn> getMetricsForMetricGroup(String targetId, String metricGroup) throws Exception {
        return repository.getMetricsMetadataForMetricGroup(targetId, metricGroup);
    }

    @Override
    public List<MetricColumn> getMetricsForMetricGroup(String targetName, String targetType, String metricGroup) throws Exception {
        return repository.getMetricsMetadataForMetricGroup(targetName, targetType, metricGroup);
    }

    @Override
    public List<MetricColumn> getMetrics(String targetId) throws Exception {
        return repository.getMetricsMetadata(targetId);
    }

    @Override
    public List<MetricColumn> getMetrics(String targetName, String targetType) throws Exception {
        return repository.getMetricsMetadata(targetName, targetType);
    }

    /**
     * Metric Id precedes the target identity here and in the repository call.
     */
    @Override
    public MetricColumn getMetric(String metricId, String targetId) throws Exception {
        return repository.getMetricMetadata(metricId, targetId);
    }

    @Override
    public MetricColumn getMetric(String metricId, String targetName, String targetType) throws Exception {
        return repository.getMetricMetadata(metricId, targetName, targetType);
    }

    /**
     * Like the generic group lookup, this takes no target and maps to its own repository method.
     */
    @Override
    public MetricColumn getGenericMetric(String metricId) throws Exception {
        return repository.getGenericMetricMetadata(metricId);
    }

    /**
     * Optional keyValues and sortParams and the paging values offset and limit reach the
     * repository as given; nothing here checks ranges, so a negative offset or limit is passed on
     * unchanged.
     */
    @Override
    public MetricGroupLatestValues getMetricGroupLatestValues(String targetId, String metricGroup, String metric, Map<String, List<String>> keyValues,
                                                              List<SortParameter> sortParams, int offset, int limit) throws Exception {
        return repository.getMetricGroupLatestValues(targetId, metricGroup, metric, keyValues, sortParams, offset, limit);
    }

    @Override
    public MetricGroupLatestValues getMetricGroupLatestValues(String targetName, String targetType, String metricGroup, String metric, Map<String, List<String>> keyValues,
                                                              List<SortParameter> sortParams, int offset, int limit) throws Exception {
        return repository.getMetricGroupLatestValues(targetName, targetType, metricGroup, metric, keyValues, sortParams, offset, limit);
    }

    /**
     * The time range and includeMetricSettings flag are forwarded as well; this layer does not
     * check that the dates are non-null or that startTime precedes endTime.
     */
    @Override
    public List<MetricTimeSeries> getMetricTimeSeriesList(String targetName, String targetType, String metricGroup, String metric, Date startTime, Date endTime, Map<String, List<String>> keyValues, List<SortParameter> sortParams,
                                                          int offset, int limit, boolean includeMetricSettings) throws Exception {
        return repository.getMetricTimeSeriesList(targetName, targetType, metricGroup, metric, startTime, endTime, keyValues, sortParams, offset, limit, includeMetricSettings);
    }

    @Override
    public List<MetricTimeSeries> getMetricTimeSeriesList(String targetId, String metricGroup, String metric, Date startTime, Date endTime, Map<String, List<String>> keyValues, List<SortParameter> sortParams,
                                                          int offset, int limit, boolean includeMetricSettings) throws Exception {
        return repository.getMetricTimeSeriesList(targetId, metricGroup, metric, startTime, endTime, keyValues, sortParams, offset, limit, includeMetricSettings);
    }

    /**
     * This lookup and the view check below take a context Id rather than a target and have no Id
     * or name variants.
     */
    @Override
    public MetricRunbookContext getMetricRunbookContext(String contextId) throws Exception {
        return repository.getMetricRunbookContext(contextId);
    }

    @Override
    public boolean currentUserCanViewTarget(String contextId) throws Exception {
        // The boolean comes from the repository unchanged; an Exception it throws propagates and
        // is not turned into false.
        return repository.currentUserCanViewTarget(contextId);
    }
}
