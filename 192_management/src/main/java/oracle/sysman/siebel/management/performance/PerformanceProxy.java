/*
 * Declares the queries a performance source answers: starting from a Filter it returns CPU or
 * response-time distributions and session or area aggregations. Those results can be passed back
 * in to drill down to the matching requests, a request's tree, further area breakdowns or new CPU,
 * response-time or memory distributions. The getRequestCount overloads total counts over earlier
 * results. Every query except the counts may throw SystemException, ConfigException or any other
 * Exception.
 */
package oracle.sysman.siebel.management.performance;

import oracle.sysman.siebel.management.exceptions.ConfigException;
import oracle.sysman.siebel.management.exceptions.SystemException;

public interface PerformanceProxy {
    public DistributionData[] getCpuDistribution(Filter filter) throws SystemException,
            ConfigException, Exception;

    public DistributionData[] getResponseDistribution(Filter filter) throws SystemException,
            ConfigException, Exception;

    public RequestData[] getRequests(DistributionData distribution) throws SystemException,
            ConfigException, Exception;

    public AggregationData[] getSessionAggregation(Filter filter) throws SystemException,
            ConfigException, Exception;

    public RequestData[] getRequestTree(RequestData request) throws SystemException,
            ConfigException, Exception;

    public AggregationData[] getAreaAggregation(Filter filter) throws SystemException,
            ConfigException, Exception;

    public RequestData[] getRequests(AggregationData aggregation) throws SystemException,
            ConfigException, Exception;

    public AggregationData[] getAreaAggregation(AggregationData aggregation)
            throws SystemException, ConfigException, Exception;

    public DistributionData[] getResponseDistribution(RequestData[] request)
            throws SystemException, ConfigException, Exception;

    public DistributionData[] getCpuDistribution(AggregationData[] aggregation)
            throws SystemException, ConfigException, Exception;

    public DistributionData[] getResponseDistribution(AggregationData[] aggregation)
            throws SystemException, ConfigException, Exception;

    public DistributionData[] getMemoryDistribution(AggregationData[] aggregation)
            throws SystemException, ConfigException, Exception;

    /**
     * The count methods declare no checked exceptions, so implementations have to handle checked
     * failures themselves.
     */
    public long getRequestCount(AggregationData[] aggregation);

    public long getRequestCount(RequestData[] request);

    public long getRequestCount(DistributionData[] distribution);
}
