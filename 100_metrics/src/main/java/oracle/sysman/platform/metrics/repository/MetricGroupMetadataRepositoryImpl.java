/*
 * Lists the metric groups of one target from GC_METRIC_GROUPS_TARGET, selected either by target
 * name and type or by target GUID. Both public overloads only fill a map of named bind values and
 * pass it, with the matching SQL, to getMetricGroups. That method runs the query through
 * JdbcTemplate and maps each row to a MetricGroup. The shared filter keeps only rows flagged for
 * the all-metrics page that use the generic system and have no component type, ordered by group
 * name.
 */
package oracle.sysman.platform.metrics.repository;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.platform.common.jdbc.JdbcTemplate;
import oracle.sysman.platform.common.jdbc.NamedParameterStatement;
import oracle.sysman.platform.common.jdbc.PreparedStatementSetter;
import oracle.sysman.platform.common.jdbc.RowMapper;
import oracle.sysman.platform.metrics.model.MetricGroup;
import oracle.sysman.platform.metrics.repository.internal.RepositoryRuntime;

public class MetricGroupMetadataRepositoryImpl {

 
    private static final String SELECT_CLAUSE =
        "SELECT ENTITY_TYPE,METRIC_GROUP_GUID,METRIC_GROUP_NAME,METRIC_GROUP_LABEL,METRIC_GROUP_LABEL_NLSID,IS_EXTENSION FROM GC_METRIC_GROUPS_TARGET WHERE ";
    private static final String TARGET_CLAUSE =
        "ENTITY_NAME = :targetName AND ENTITY_TYPE = :targetType";
    /**
     * HEXTORAW turns the hex text of the GUID into the RAW value compared with ENTITY_GUID, so
     * targetId must be a hex string.
     */
    private static final String TARGET_ID_CLAUSE =
        "ENTITY_GUID = HEXTORAW(:targetId) ";

    /**
     * Starts with a space and AND, so it must follow a complete WHERE condition; each target
     * clause supplies exactly one.
     */
    private static final String COMMON_CLAUSE =
        " AND is_in_all_metrics_page = 1 AND uses_generic_system  = 1 AND component_type IS NULL ORDER BY METRIC_GROUP_NAME";

    private static final String TARGET_SELECT_SQL =
        SELECT_CLAUSE + TARGET_CLAUSE + COMMON_CLAUSE;

    private static final String TARGET_ID_SELECT_SQL =
        SELECT_CLAUSE + TARGET_ID_CLAUSE + COMMON_CLAUSE;



    
 
    public List<MetricGroup> getMetricGroupsMetadata(final String targetId) throws SQLException {

        final HashMap<String, Object> namedBindings =
            new HashMap<String, Object>();

        // The key must match the :targetId placeholder in TARGET_ID_CLAUSE, just as targetName and
        // targetType below match TARGET_CLAUSE.
        namedBindings.put("targetId", targetId);
       
        return getMetricGroups(namedBindings, TARGET_ID_SELECT_SQL);
    }

    public List<MetricGroup> getMetricGroupsMetadata(final String targetName,
                                                     final String targetType) throws SQLException {

        final HashMap<String, Object> namedBindings =
            new HashMap<String, Object>();

        namedBindings.put("targetName", targetName);
        namedBindings.put("targetType", targetType);

        return getMetricGroups(namedBindings, TARGET_SELECT_SQL);
    }

      
    
    private List<MetricGroup> getMetricGroups(final HashMap<String, Object> namedBindings, final String query) throws SQLException {

        JdbcTemplate jdbcTemplate =
            new JdbcTemplate(RepositoryRuntime.getModule(),
                             RepositoryRuntime.getAction("METRIC.GET_MET_GRPS"),
                             RepositoryRuntime.getClientId());
        List<MetricGroup> metricGroups =
            jdbcTemplate.query(query, new PreparedStatementSetter() {
                public void bindParameters(PreparedStatement ps) throws Exception {
                    // binds the named parameters onto the statement
                    new NamedParameterStatement(ps,query,
                                                namedBindings,new ArrayList<String>());
                }
            }, new RowMapper<MetricGroup>() {
               
            public MetricGroup mapRow(ResultSet rs,
                                          int rowNum) throws Exception {

                    MetricGroup mg = new MetricGroup();
                    // Column positions follow SELECT_CLAUSE: 1 entity type, 2 group GUID, 3 name,
                    // 4 label, 5 label NLS id, 6 extension flag.
                    mg.setId(rs.getString(2));
                    mg.setName(rs.getString(3));
                    mg.setDisplayName(rs.getString(4));
                    mg.setNlsID(rs.getString(5));
                    mg.setTargetType(rs.getString(1));
                    // Only a value of exactly 1 marks an extension. Zero, any other number and SQL
                    // NULL, which getInt reads as 0, all give false.
                    mg.setMetricExtension((rs.getInt(6) == 1)?true:false);
                 
                    return mg;
                }
            });
     
        return metricGroups;
    }



}
