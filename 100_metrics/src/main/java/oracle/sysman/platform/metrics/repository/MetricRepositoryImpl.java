/*
 * Implements MetricRepository by passing each call, with its arguments unchanged, to a new
 * instance of one of three repositories. Group lists go to MetricGroupMetadataRepositoryImpl,
 * column and group-with-column metadata go to MetricMetadataRepositoryImpl, and latest values and
 * time series go to MetricValueRepositoryImpl. The class holds no state and builds a fresh
 * repository on every call, so nothing is cached here and no call depends on an earlier one. Most
 * lookups come as a pair, one keyed by target name and type and one by target GUID.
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
import oracle.sysman.platform.metrics.model.MetricTimeSeries;

/** Repository for metric metadata and metric values; delegates to the
 *  metadata and value repositories.
 **/
public class MetricRepositoryImpl implements MetricRepository {

    /**
     * Retrieves all metric groups that can be collected for a given target
     */
    public List<MetricGroup> getMetricGroupsMetadata(String targetName,
                                                     String targetType) throws SQLException {


        // A new instance per call costs little, since that class has only static SQL strings and
        // no instance fields.
        MetricGroupMetadataRepositoryImpl repo = new MetricGroupMetadataRepositoryImpl();
        return repo.getMetricGroupsMetadata(targetName, targetType);
    }

    /**
     * Retrieves all metric groups that can be collected for a given target GUID
     */
    public List<MetricGroup> getMetricGroupsMetadata(String targetId) throws SQLException {

        // The GUID goes on as text and is converted there with HEXTORAW, so it must be hex.
        MetricGroupMetadataRepositoryImpl repo = new MetricGroupMetadataRepositoryImpl();
        return repo.getMetricGroupsMetadata(targetId);

    }

    /**
     * Retrieves all metric groups which can be collected for a given target
     * with all metric metadata
     */
    public List<MetricGroup> getMetricGroupsWithColumnsMetadata(String targetName,
                                                                String targetType) throws SQLException {



        // Unlike getMetricGroupsMetadata, this goes to the column-metadata repository rather than
        // the group-only query.
        MetricMetadataRepositoryImpl repo = new MetricMetadataRepositoryImpl();
        return repo.getMetricGroupsWithColumns(targetName, targetType);
    }

    /**
     * Retrieves all metric groups which can be collected for a given target
     * with all metric metadata
     */
    public List<MetricGroup> getMetricGroupsWithColumnsMetadata(String targetId) throws SQLException {



        // Same as the name-and-type variant, but keyed by the target GUID alone.
        MetricMetadataRepositoryImpl repo = new MetricMetadataRepositoryImpl();
        return repo.getMetricGroupsWithColumns(targetId);
    }

    /**
     * Retrieves a metric group with all its metric columns for a given metric group GUID
     */
    public MetricGroup getGenericMetricGroupWithColumnsMetadata(String metricGroupGuid) throws SQLException {


        // No target is passed on, so the delegate receives nothing it could filter by target.
        MetricMetadataRepositoryImpl repo = new MetricMetadataRepositoryImpl();
        return repo.getGenericMetricGroupWithColumns(metricGroupGuid);

    }

    /**
     * Retrieves a metric group of a given target with all its metric columns
     */
    public MetricGroup getMetricGroupWithColumnsMetadata(String metricGroupGuid,
                                                         String targetName,
                                                         String targetType) throws SQLException {


        // Argument order is group GUID, then target name, then type, matching the delegate's
        // parameters.
        MetricMetadataRepositoryImpl repo = new MetricMetadataRepositoryImpl();
        return repo.getMetricGroupWithColumns(metricGroupGuid, targetName,
                                              targetType);

    }
    /**
     * GUID-based twin of the method above. Both parameters are Strings, so swapping group GUID and
     * target id still compiles but looks up the wrong values.
     */
    public MetricGroup getMetricGroupWithColumnsMetadata(String metricGroupGuid,
                                                          String targetId) throws SQLException {

        
        MetricMetadataRepositoryImpl repo = new MetricMetadataRepositoryImpl();
        return repo.getMetricGroupWithColumns(metricGroupGuid,targetId);
        
    }


    /**
     * Retrieves all metric columns for a given metric group for a given target.
     */
 

    public List<MetricColumn> getMetricsMetadataForMetricGroup(String targetName,
                                                               String targetType,
                                                               String metricGroup) throws SQLException {

        // The group is passed last, after the target name and type.
        MetricMetadataRepositoryImpl repo = new MetricMetadataRepositoryImpl();
        return repo.getMetricColumnsForMetricGroup(targetName, targetType,
                                                   metricGroup);

    }

    /**
     * Retrieves all metric columns for a given metric group for a given target.
     */
  

    public List<MetricColumn> getMetricsMetadataForMetricGroup(String targetId,
                                                          String metricGroup) throws SQLException {

        
        // Target GUID comes before the group; swapping the two Strings still compiles.
        MetricMetadataRepositoryImpl repo = new MetricMetadataRepositoryImpl();
        return repo.getMetricColumnsForMetricGroup(targetId,metricGroup);
        
    }

    /**
     * Retrieves the metric column for a given metric GUID
     */
    public MetricColumn getGenericMetricMetadata(String metricId) throws SQLException {


        // Looks up a column by its metric GUID alone, with no target involved.
        MetricMetadataRepositoryImpl repo = new MetricMetadataRepositoryImpl();
        return repo.getGenericMetricColumn(metricId);

    }
    
    

    /**
     * Fetches one metric column of a target; the column GUID comes first, then target name and
     * type.
     */
    public MetricColumn getMetricMetadata(String metricColumnGuid,
                                          String targetName,
                                          String targetType) throws SQLException {


        MetricMetadataRepositoryImpl repo = new MetricMetadataRepositoryImpl();
        return repo.getMetricColumn(metricColumnGuid, targetName, targetType);
    }
    /**
     * GUID-keyed form of the lookup above; column GUID first, target GUID second.
     */
    public MetricColumn getMetricMetadata(String metricColumnGuid,
                                           String targetId) throws SQLException {

        
        MetricMetadataRepositoryImpl repo = new MetricMetadataRepositoryImpl();
        return repo.getMetricColumn(metricColumnGuid, targetId);
        
    }

 
    /**
     * Returns every metric column of the target named by name and type, across all its groups.
     */
    public List<MetricColumn> getMetricsMetadata(String targetName, String targetType) throws SQLException {


        MetricMetadataRepositoryImpl repo = new MetricMetadataRepositoryImpl();
        return repo.getMetricColumns(targetName, targetType);

    }
    /**
     * Same as the name-and-type form, but keyed by the target GUID alone.
     */
    public List<MetricColumn> getMetricsMetadata(String targetId) throws SQLException {

        
        MetricMetadataRepositoryImpl repo = new MetricMetadataRepositoryImpl();
        return repo.getMetricColumns(targetId);
        
    }



    /**
     * Declares throws Exception, which is broader than the SQLException of the metadata methods,
     * so callers must handle any checked exception.
     */
    public MetricGroupLatestValues getMetricGroupLatestValues(String targetName,
                                                                     String targetType,
                                                                     String metricGroupName,
                                                                     String metric,
                                                                     Map<String,List<String>>  keyWhere,
                                                                     List<SortParameter> sort,
                                                                     int offset,
                                                                      int limit) throws Exception {



        // metric may be null, as the interface allows, and is passed on unchecked. Offset and
        // limit also pass through with no range check here.
        MetricValueRepositoryImpl repo = new MetricValueRepositoryImpl();
        return repo.getMetricGroupLatestValues(targetName, targetType,
                                               metricGroupName, metric,
                                               keyWhere, sort, offset, limit);
    }
    /**
     * Target-GUID form. Here metric is a metric id rather than a name, per the interface.
     */
    public MetricGroupLatestValues getMetricGroupLatestValues(String targetId,
                                                        String metricGroupName,
                                                        String metric,
                                                         Map<String,List<String>>  keyWhere,
                                                        List<SortParameter> sort,
                                                        int offset,
                                                         int limit) throws Exception {
        
        
        
        // Same argument order as the name-based call, minus the target type.
        MetricValueRepositoryImpl repo = new MetricValueRepositoryImpl();
        return repo.getMetricGroupLatestValues(targetId, 
                                               metricGroupName, metric,
                                               keyWhere, sort, offset, limit);
    }
    
    /**
     * Returns time series for one metric column between startTime and endTime.
     */
    public List<MetricTimeSeries> getMetricTimeSeriesList(String targetName,
                                                                 String targetType,
                                                                 String metricGroupName,
                                                                 String metricColumn,
                                                                 Date startTime,Date endTime,
                                                               Map<String,List<String>>  keyWhere,
                                                                List<SortParameter> sort,
                                                                int offset,int limit) throws SQLException {

        // The two dates are not compared here, so a start later than the end reaches the value
        // repository as given.
        MetricValueRepositoryImpl repo = new MetricValueRepositoryImpl();
        return repo.getMetricTimeSeriesList(targetName, targetType,
                                            metricGroupName, metricColumn,
                                            startTime, endTime, keyWhere,
                                            sort, offset, limit);

    }  
    
    /**
     * GUID-keyed form of the time-series lookup, declaring SQLException like the name-based form.
     */
    public List<MetricTimeSeries> getMetricTimeSeriesList(String targetId,
                                                                String metricGroupName,
                                                                String metricColumn,
                                                                Date startTime,Date endTime,
                                                              Map<String,List<String>>  keyWhere,
                                                               List<SortParameter> sort,
                                                               int offset,int limit) throws SQLException {
        
        // Arguments are passed on in declared order, so the two Date parameters must not be
        // swapped by callers.
        MetricValueRepositoryImpl repo = new MetricValueRepositoryImpl();
        return repo.getMetricTimeSeriesList(targetId, 
                                            metricGroupName, metricColumn,
                                            startTime, endTime, keyWhere,
                                            sort, offset, limit);
        
    }

 

}
