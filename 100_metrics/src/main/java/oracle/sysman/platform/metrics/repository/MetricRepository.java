package oracle.sysman.platform.metrics.repository;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.metrics.model.MetricColumn;
import oracle.sysman.platform.metrics.model.MetricGroup;
import oracle.sysman.platform.metrics.model.MetricGroupLatestValues;
import oracle.sysman.platform.metrics.model.MetricTimeSeries;

/**
 * Reads metric metadata and values for a target named either by name and type or by GUID.
 */
public interface MetricRepository {

    /**
     * Retrieves all metric groups that can be collected for a given target
     */
    List<MetricGroup> getMetricGroupsMetadata(String targetName, String targetType) throws SQLException;

    /**
     * Retrieves all metric groups that can be collected for a given target GUID
     */
    List<MetricGroup> getMetricGroupsMetadata(String targetId) throws SQLException;

    /**
     * Retrieves all metric groups which can be collected for a given target
     * with all metric metadata
     */
    List<MetricGroup> getMetricGroupsWithColumnsMetadata(String targetName,
                                                         String targetType) throws SQLException;

    /**
     * Retrieves all metric groups which can be collected for a given target
     * with all metric metadata
     */
    List<MetricGroup> getMetricGroupsWithColumnsMetadata(String targetId) throws SQLException;

    /**
     * Retrieves a metric group with all its metric columns for a given metric group GUID
     */
    MetricGroup getGenericMetricGroupWithColumnsMetadata(String metricGroupGuid)                   throws SQLException;

    /**
     * Retrieves a metric group of a given target with all metric metadata
     */
    MetricGroup getMetricGroupWithColumnsMetadata(String metricGroupGuid,
                                                  String targetName,
                                                  String targetType) throws SQLException;
    
    /**
     * Same as the name and type form, but the target is given by its GUID.
     */
    MetricGroup getMetricGroupWithColumnsMetadata(String metricGroupGuid,
                                                  String targetId) throws SQLException;
    
        /**
     * Retrieves all metric columns for a given metric group for a given target.
     */
    public List<MetricColumn> getMetricsMetadataForMetricGroup(String targetName, String targetType, String metricGroup)
        throws SQLException;

    /**
     * Retrieves all metric columns for a given metric group for a given target.
     */
    public List<MetricColumn> getMetricsMetadataForMetricGroup(String targetId, String metricGroup)
        throws SQLException;

     /**
      * Retrieves the metric column for a given metric GUID
      */
     MetricColumn getGenericMetricMetadata(String metricId) throws SQLException;
     
     
     
    /**
     * Retrieves a metric column for a given target.
     */
    public MetricColumn getMetricMetadata(String metricColumnGuid, String targetName, String targetType)
        throws SQLException;

    /**
     * Retrieves a metric column for a given target.
     */
    public MetricColumn getMetricMetadata(String metricColumnGuid, String targetId)
        throws SQLException;
    
    /**
     * Retrieves all metric columns for a given target.
     */
    public List<MetricColumn> getMetricsMetadata(String targetName, String targetType)
        throws SQLException;

    /**
     * Retrieves all metric columns for a given target.
     */
    public List<MetricColumn> getMetricsMetadata(String targetId)
        throws SQLException;
    
    
    /**
     * Returns latest values for a metric group (all metricColumns and keys)
     * @param targetName the target name
     * @param targetType the target type
     * @param metricGroupName the metric group
     * @param metric metric name or NULL if not present
     * @param keyWhere key filters
     * @param sort sort parameters
     * @param offset offset of the first row
     * @param limit maximum number of rows
     * @return MetricGroupLatestValue object
     */
    MetricGroupLatestValues getMetricGroupLatestValues(String targetName,
                                                              String targetType,
                                                              String metricGroupName,
                                                              String metric,
                                                              Map<String,List<String>> keyWhere,
                                                              List<SortParameter> sort,
                                                              int offset,
                                                              int limit) throws Exception;
    /**
     * Returns latest values for a metric group (all metricColumns and keys)
     * @param targetId the target id
     * @param metricGroupName the metric group
     * @param metric metric id or NULL if not present
     * @param keyWhere key filters
     * @param sort sort parameters
     * @param offset offset of the first row
     * @param limit maximum number of rows
     * @return MetricGroupLatestValue object
     */
    MetricGroupLatestValues getMetricGroupLatestValues(String targetId,
                                                              String metricGroupName,
                                                              String metric,
                                                              Map<String,List<String>> keyWhere,
                                                              List<SortParameter> sort,
                                                              int offset,
                                                              int limit) throws Exception;   
    
   /**
     * Returns metric time series between a start and an end time
     * @param targetName the target name
     * @param targetType the target type
     * @param metricGroupName the metric group
     * @param metricColumn the metric column
     * @param startTime start of the time range
     * @param endTime end of the time range
     * @param keyWhere key filters
     * @param sort sort parameters
     * @param offset offset of the first row
     * @param limit maximum number of rows
     * @return list of MetricTimeSeries objects
     */
    List<MetricTimeSeries> getMetricTimeSeriesList(String targetName,
                                                                 String targetType,
                                                                 String metricGroupName,
                                                                 String metricColumn,
                                                                 Date startTime,Date endTime,
                                                               Map<String,List<String>> keyWhere,
                                                                List<SortParameter> sort,
                                                                int offset,
                                                                int limit) throws SQLException;
    /**
     * Returns metric time series between a start and an end time
     * @param targetId the target id
     * @param metricGroupName the metric group
     * @param metricColumn the metric column
     * @param startTime start of the time range
     * @param endTime end of the time range
     * @param keyWhere key filters
     * @param sort sort parameters
     * @param offset offset of the first row
     * @param limit maximum number of rows
     * @return list of MetricTimeSeries objects
     */
    List<MetricTimeSeries> getMetricTimeSeriesList(String targetId,
                                                                 String metricGroupName,
                                                                 String metricColumn,
                                                                 Date startTime,Date endTime,
                                                               Map<String,List<String>>  keyWhere,
                                                                List<SortParameter> sort,
                                                                int offset,
                                                                int limit) throws SQLException;

    
}
