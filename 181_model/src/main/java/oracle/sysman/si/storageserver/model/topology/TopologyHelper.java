/*
 * Static JDBC helpers that read the Enterprise Manager repository and fold the results into each
 * HwTopoTarget's metric map, or into caller-supplied maps keyed by target name. Metric entries
 * share one key shape, target type then target name then a display label, built by generateTopoKey
 * or by the same inline concatenation, so readers can look any value up the same way. Each query
 * method opens its own statement on the caller's connection and closes it in a finally block, but
 * never closes the connection. An SQLException is logged and swallowed, so callers get partly
 * filled or unchanged maps instead of an exception. preparePlaceHolders and setValues work as a
 * pair to bind variable-length IN lists.
 */
package oracle.sysman.si.storageserver.model.topology;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import oracle.adf.share.logging.ADFLogger;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoTarget;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

/**
 * The helper class that aids in the appropriate Topology elements like fetching the appropriate information from the Repository and so on.
 * It is made a pure static class in that the users dont make any instantiation of this class.
 * 
 * Methods are made static in order to be usable without actual object here.
 * 
 */
public final class TopologyHelper {
    // Private constructor
    private TopologyHelper() {
    }

    /**
     * Constant value for Availability Query.
     */
    private final static String  SQL_AVAIL_PCT      = "begin ? := mgmt_target.get_avail_pct_value(?,?,?); end; ";

    /**
     * Constant value to fetch the current Up time for a given Target.
     */
    private final static String  SQL_TGT_UPTIME     = "SELECT to_char( a.start_collection_timestamp,'DD-MON-YYYY HH24:MI:SS') FROM mgmt_current_availability a, mgmt_targets t \n"
                                                            + "WHERE a.target_guid = t.target_guid AND t.target_name in (:1) and t.target_type in (:2)";

    /**
     * Shared by every query method to log a swallowed SQLException at severe level.
     */
    private final static ADFLogger LOGGER           = ADFLogger.createADFLogger(TopologyHelper.class);


    /**
     * 
     * fillAvailabilityMetricsForTarget
     * 
     * @param conn
     * @param tgt
     */
    public static void fillAvailabilityMetricsForTarget(final Connection conn, final HwTopoTarget tgt) {
        // Availability is written before up time, and both reuse the map already on the target, so
        // earlier entries from other queries survive.
        queryAvaiPercent(conn, tgt);
        queryUpTime(conn, tgt);
    }

    /**
     * Calls the repository function from SQL_AVAIL_PCT and stores its result under the key
     * typeName plus "Availability", e.g. "hosth1Availability" for type "host" and name "h1".
     */
    private static void queryAvaiPercent(final Connection conn, final HwTopoTarget tgt) {
        OracleCallableStatement stmt = null;
        ResultSet rs = null;
        try {

            // When the target has no map yet a new one is created; it only becomes visible on the
            // target through the setMetrics call after the statement runs.
            Map<String, Number> metricMap = tgt.getMetrics();
            if (metricMap == null) {
                metricMap = new HashMap<String, Number>();
            }

            String hwTgtType = tgt.getTargetType();
            String hwTgtname = tgt.getTargetName();

            String key = generateTopoKey(hwTgtType, hwTgtname, "Availability");

            // Parameter 1 is the function's return slot, so the three inputs bind at indexes 2 to
            // 4 in the order name, type, then the number.
            stmt = (OracleCallableStatement) conn.prepareCall(SQL_AVAIL_PCT);
            stmt.clearParameters();
            stmt.registerOutParameter(1, Types.NUMERIC);
            stmt.setString(2, tgt.getTargetName());
            stmt.setString(3, tgt.getTargetType());
            // Passes 7 as the function's third argument.
            stmt.setDouble(4, 7);

            stmt.execute();
            // getFloat returns 0 for an SQL NULL, so a missing value ends up stored as 0 like any
            // non-positive result.
            float availPctVal = stmt.getFloat(1);
            double num = 0;
            // Non-positive values are reported as 0
            if (availPctVal > 0) {
                num = availPctVal;
            }

            // The float is widened to double and boxed as a Number; a result of -1 is stored as
            // 0.0.
            metricMap.put(key, num);
            tgt.setMetrics(metricMap);

        } catch (final SQLException e) {
            LOGGER.severe("Exception " + e);
        } finally {
            JDBCUtil.close(stmt, rs);
        }
    }

    /**
     * Stores how many whole minutes ago the current availability collection started, under the key
     * type + name + "Up Time".
     */
    private static void queryUpTime(final Connection conn, final HwTopoTarget tgt) {

        OraclePreparedStatement stmt = null;
        ResultSet rs = null;
        try {

            Map<String, Number> metricMap = tgt.getMetrics();
            if (metricMap == null) {
                metricMap = new HashMap<String, Number>();
            }

            String hwTgtType = tgt.getTargetType();
            String hwTgtname = tgt.getTargetName();

            // The two placeholders bind target name then target type, matching the :1 and :2 order
            // in SQL_TGT_UPTIME.
            stmt = (OraclePreparedStatement) conn.prepareStatement(SQL_TGT_UPTIME);
            stmt.setString(1, hwTgtname);
            stmt.setString(2, hwTgtType);
            rs = stmt.executeQuery();
            // If the name and type match several rows, each writes the same key and the last row
            // read wins; with no rows the key is not added, but the map is still set on the
            // target.
            while (rs.next()) {
                String value = rs.getString(1);

                double num = getElapsedMinutes(value);
                // Built by plain concatenation, which yields the same string generateTopoKey
                // would.
                String key = hwTgtType + hwTgtname + "Up Time";
                metricMap.put(key, num);
            }
            // Runs even when no row matched, so a target without a map gets an empty one.
            tgt.setMetrics(metricMap);
        } catch (final SQLException e) {
            LOGGER.severe("Exception  " + e);
        } finally {
            JDBCUtil.close(stmt, rs);
        }

    }

    /**
     * Parses a timestamp in the form the up-time query returns and subtracts it from the current
     * time, both at one-second precision.
     */
    private static double getElapsedMinutes(String timeStamp) {
        // Get a SimpleDateFormat for the same pattern as the date-time string
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.US);

        // Use the SimpleDateFormat to parse the time stamps into java.util.Date objects
        Date start = null;
        // The current time is formatted and parsed again so both values are cut to whole seconds
        // with the same pattern and time zone.
        Date end = null;
        long diffInMinutes = 0;
        try {
            start = dateFormat.parse(timeStamp);
            end = dateFormat.parse(dateFormat.format(new Date()));

            // Get msec from each, and subtract.
            long diff = end.getTime() - start.getTime();
            // toMinutes truncates, so a gap of 90 minutes 59 seconds gives 90; a start time in the
            // future gives a negative count.
            diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(diff);
        } catch (Exception e) {
            // A null or unparsable timestamp lands here, printing the stack trace instead of
            // logging it.
            e.printStackTrace();
        }

        // On a parse failure this is still 0, so the caller stores 0 minutes for that target.
        return diffInMinutes;
    }

    /**
     * Query the GC tables to get the availability information of the targets and store a status code per target name.
     * 
     * @param conn
     * @param tgtStatusMap
     * @return void
     */
    public static void getAllTargetsAvailability(final Connection conn, final Map<String, Integer> tgtStatusMap) {

        OraclePreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            // The type list limits which targets enter the map, but the map is keyed only by name,
            // so two listed targets with the same name overwrite each other and the last row read
            // wins.
            final String query = "SELECT target_name, target_type, availability_status, target_guid FROM MGMT$AVAILABILITY_CURRENT"
                    + " WHERE target_type in ('oracle_database', 'oracle_si_server_map', 'oracle_si_pdu', 'oracle_si_rack', 'oracle_si_virtual_platform_map', 'oracle_si_virtual_server', 'host','oracle_si_host_remote','oracle_si_virtual_server_map','oracle_si_zfssa_storage_server','oracle_si_netswitch','oracle_exadata','rac_database','weblogic_j2eeserver')";
            stmt = (OraclePreparedStatement) conn.prepareStatement(query);
            rs = stmt.executeQuery();
            while (rs.next()) {

                final String name = rs.getString(1);
                // Rows with no status are skipped, leaving any existing entry for that name
                // unchanged.
                final String rawStatus = rs.getString(3);
                if (rawStatus == null) {
                    continue;
                }
                // Trimmed and lower-cased once, so "  UP " and "Up" both match the checks below.
                final String status = rawStatus.trim().toLowerCase();

                // status codes: 1 = up, 4 = unreachable, 0 = otherwise
                if (status.contains("up")) {
                    // Any status containing "up" is checked first and maps to 1, whatever else the
                    // text says.
                    tgtStatusMap.put(name, 1);
                }

                else if (status.toLowerCase().contains("unreachable")) {
                    // A status with "unreachable" but no "up" maps to 4; every other non-null
                    // status maps to 0.
                    tgtStatusMap.put(name, 4);
                } else {
                    tgtStatusMap.put(name, 0);
                }

            }

        } catch (final SQLException e) {
            LOGGER.severe("Exception  " + e);
        } finally {
            JDBCUtil.close(stmt, rs);
        }
    }

    /**
     * Populate the map with the open critical incident count per target name.
     * 
     * @param conn
     * @param tgtIncidentMap
     */
    public static void getAllTargetsIncidents(final Connection conn, final Map<String, Integer> tgtIncidentMap) {
        OraclePreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            // Counts open incidents per entity name, type and severity, keeping only rows whose
            // severity equals 16, for the entity types listed in the inner WHERE clause.
            final String query = "select foo.entity_name, foo.entity_type,foo.severity, \n"
                    + "count(foo.severity) from\n(" + 
                         "SELECT\n" + 
                         "   openinc.incident_id,\n" + 
                         "\n" + 
                         "   gc.entity_type,\n" + 
                         "   gc.entity_name,\n" + 
                         "   openinc.severity,\n" + 
                         "   allinc.source_obj_id,\n" + 
                         "   allinc.source_obj_type,\n" + 
                         "   opentarget.target_guid\n" + 
                         "FROM gc_open_incidents openinc\n" + 
                         "JOIN gc_open_incident_target opentarget\n" + 
                         "    ON opentarget.incident_id = openinc.incident_id\n" + 
                         "JOIN em_incidents allinc\n" + 
                         "    ON  openinc.incident_id = allinc.incident_id\n" + 
                         "JOIN gc_manageable_entities gc\n" + 
                         "    ON gc.entity_guid = opentarget.target_guid\n" + 
                         "WHERE gc.entity_type in( 'oracle_database', 'host', \n"                     
                         + "'oracle_si_virtual_server_map', 'oracle_si_virtual_platform_map', \n"
                         + "'oracle_si_server_map','oracle_si_netswitch','oracle_exadata', 'rac_database','weblogic_j2eeserver','oracle_si_zfssa_storage_server','oracle_si_diskshelf') "
                         + ")foo where foo.severity = 16"
                         + "group by foo.entity_name, foo.entity_type, \n"                     
                     + "foo.severity";                    
            
            stmt = (OraclePreparedStatement) conn.prepareStatement(query);
            rs = stmt.executeQuery();
            while (rs.next()) {
                final String name = rs.getString(1);
                // The count column is read as text and parsed; a value that is not an integer
                // raises NumberFormatException, which is not caught here and reaches the caller.
                final String count = rs.getString(4);
                final int sevCount = Integer.parseInt(count);
                // Keyed by name only, so the same name under two entity types keeps the count from
                // the last row read.
                tgtIncidentMap.put(name, sevCount);
            }

        } catch (final SQLException e) {
            LOGGER.severe("Exception " + e);
        } finally {
            JDBCUtil.close(stmt, rs);
        }

    }

    /**
     * Query function to fill out the Config and other static informations for the give Topology Target.
     * 
     * @param conn
     * @param tgt
     * @param query
     * @param metricFriendlyName
     * @return void
     */
    public static void queryConfigMetrics(final Connection conn, final HwTopoTarget tgt, final String query, final String metricFriendlyName) {

        OraclePreparedStatement stmt = null;
        ResultSet rs = null;
        try {

            // The supplied query must take exactly one bind value, the target name, and return the
            // metric value as text in its first column.
            Map<String, Number> metricMap = tgt.getMetrics();
            if (metricMap == null) {
                metricMap = new HashMap<String, Number>();
            }

            final String hwTgtname = tgt.getTargetName();

            // The statement is built from the caller's query string as given; only the target name
            // is bound.
            stmt = (OraclePreparedStatement) conn.prepareStatement(query);
            stmt.setString(1, hwTgtname);
            rs = stmt.executeQuery();
            while (rs.next()) {
                final String value = rs.getString(1);

                if (value == null) {
                    continue;
                }
                // The key does not depend on the row, so when several rows return values the last
                // non-null one wins.
                final String key = generateTopoKey(tgt.getTargetType(), tgt.getTargetName(), metricFriendlyName);
                // A non-numeric value raises NumberFormatException, which propagates out of this
                // method uncaught.
                metricMap.put(key, Double.parseDouble(value));

            }
            tgt.setMetrics(metricMap);
        } catch (final SQLException e) {
            LOGGER.severe("Exception " + e);
        } finally {
            JDBCUtil.close(stmt, rs);
        }
    }


    /**
     * Method that takes a Topology Target as input, fetches the performance Metrics for the given target and adds the
     * fetched value to the internal Metric Map.
     * 
     * @param conn
     * @param tgt
     * @param metricToUIName
     * @return void
     */
    public static void queryPerfMetrics(final Connection conn, final HwTopoTarget tgt, final Map<String, String> metricToUIName) {
        OraclePreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            // The group and column lists come from ReadHWTopoProperties and are used as two
            // independent IN filters, so any group combined with any listed column is matched.
            final List<String> metricGroupName = ReadHWTopoProperties.getMetricGroupNames();
            final List<String> metricColumnName = ReadHWTopoProperties.getMetricColumnNames();
            final String query = "SELECT avg(value),metric_group_name,metric_column_name FROM gc$metric_latest\n"
                    + "WHERE metric_group_name IN (%s) \nAND metric_column_name IN (%s) \n" + "AND entity_name IN (%s) \n"
                    + "GROUP BY metric_group_name,metric_column_name";
            final String hwTgtname = tgt.getTargetName();
            final List<String> hwTgtList = new ArrayList<String>();
            hwTgtList.add(hwTgtname);
            // Each %s becomes a run of "?" sized to its list, e.g. 3 groups, 2 columns and 1 name
            // give "?,?,?", "?,?" and "?".
            final String sql = String.format(query, TopologyHelper.preparePlaceHolders(metricGroupName.size()),
                    TopologyHelper.preparePlaceHolders(metricColumnName.size()), TopologyHelper.preparePlaceHolders(hwTgtList.size()));
            // Values are added in the same order as the placeholders appear in the SQL (groups,
            // columns, name), since setValues binds by position.
            final List<String> parametrizedData = new ArrayList<String>();
            parametrizedData.addAll(metricGroupName);
            parametrizedData.addAll(metricColumnName);
            parametrizedData.addAll(hwTgtList);
            stmt = (OraclePreparedStatement) conn.prepareStatement(sql);
            // If either properties list is empty its IN clause becomes "IN ()", which the database
            // rejects; that SQLException is logged and no metric is set.
            TopologyHelper.setValues(stmt, parametrizedData.toArray());
            final String tgtname = hwTgtname;
            final String hwTgtType = tgt.getTargetType();

            rs = stmt.executeQuery();

            Map<String, Number> metricMap = tgt.getMetrics();
            if (metricMap == null) {
                metricMap = new HashMap<String, Number>();
            }

            while (rs.next()) {
                final String valueStr = rs.getString(1);
                // Rows with no value are dropped, as are memory and instance-efficiency groups for
                // rac_database targets (see skipSetMetrics).
                if ((valueStr == null) || skipSetMetrics(hwTgtType, rs.getString(2))) {
                    continue;
                }
                final String metricGroup = rs.getString(2);
                final String metricColumn = rs.getString(3);
                // The label lookup key is group and column joined with no separator; an unmapped
                // pair yields null, and string concatenation then puts the text "null" at the end
                // of the metric key.
                final String metricFriendlyName = metricToUIName.get(metricGroup + metricColumn);
                final String key = hwTgtType + tgtname + metricFriendlyName;
                metricMap.put(key, Double.parseDouble(valueStr));
                // The map is set on the target only when at least one row passes the filters, so a
                // target with no map keeps none if nothing matches.
                tgt.setMetrics(metricMap);
            }
        } catch (final SQLException e) {
            LOGGER.severe("Exception " + e);
        } finally {
            JDBCUtil.close(stmt, rs);
        }

    }

    /**
     * Copies the matching rows from a list filled by queryPerfMetricsForAllTgt into one target's
     * metric map, using the same key shape and rac_database skip rule as queryPerfMetrics, without
     * a database round trip.
     */
    public static void setPerfMetricsForTgt(final HwTopoTarget tgt, final List<HwTargetMetric> hwTgtMetrics,
            final Map<String, String> metricToUIName) {

        Map<String, Number> metricMap = tgt.getMetrics();
        if (metricMap == null) {
            metricMap = new HashMap<String, Number>();
        }
        // A metric is skipped when its name or its type differs from the target's. Both must
        // match for it to be accepted.
        for (final HwTargetMetric hwTgt : hwTgtMetrics) {
            if (!hwTgt.getTargetName().equals(tgt.getTargetName()) || !hwTgt.getTargetType().equals(tgt.getTargetType())) {
                continue;
            }
            final String valueStr = hwTgt.getValue();
            final String hwTgtType = hwTgt.getTargetType();
            final String hwTgtName = hwTgt.getTargetName();
            final String metricGroup = hwTgt.getMetricGroup();
            final String metricColumn = hwTgt.getMetricColumn();

            // A skipped group moves on to the next metric, so metrics listed after it are still
            // applied.
            if (skipSetMetrics(hwTgtType, metricGroup)) {
                continue;
            }

            // Uses the same group+column lookup as queryPerfMetrics; an unmapped pair makes the
            // friendly name null, and the key ends in "null".
            final String metricFriendlyName = metricToUIName.get(metricGroup.concat(metricColumn));
            final String key = generateTopoKey(hwTgtType, hwTgtName, metricFriendlyName);

            // Unlike the query paths, a null value is stored as an explicit null entry instead of
            // being skipped, so readers must handle null Numbers.
            if (valueStr == null) {
                metricMap.put(key, null);
            } else {
                metricMap.put(key, Double.parseDouble(valueStr));
            }

            tgt.setMetrics(metricMap);
        }

    }

    /**
     * Method that fetches the performance metrics for all the targets at once in the topology.
     * 
     * @param conn
     * @param tgts
     * @param tgtMetrics
     * @return void
     */
    public static void queryPerfMetricsForAllTgt(final Connection conn, final List<HardwareDiscoveredTargets> tgts,
            final List<HwTargetMetric> tgtMetrics) {
        OraclePreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            final List<String> metricGroupName = ReadHWTopoProperties.getMetricGroupNames();
            final List<String> metricColumnName = ReadHWTopoProperties.getMetricColumnNames();
            // Like queryPerfMetrics, but groups by entity as well, so one query returns averaged
            // rows for every discovered target at once.
            final String query = "select avg(value),metric_group_name,metric_column_name,entity_name,entity_type from gc$metric_latest\n"
                    + "where metric_group_name IN (%s) \nand metric_column_name IN (%s) \n" + "and entity_name IN (%s) \n"
                    + "group by metric_group_name,metric_column_name,entity_name,entity_type";

            final List<String> hwTgtNames = getDiscoveredTgtNames(tgts);
            // The extra null keeps the name list non-empty, so the SQL always has at least "IN
            // (?)"; an IN comparison with null matches no row, so it adds no results.
            hwTgtNames.add(null);
            final String sql = String.format(query, TopologyHelper.preparePlaceHolders(metricGroupName.size()),
                    TopologyHelper.preparePlaceHolders(metricColumnName.size()), TopologyHelper.preparePlaceHolders(hwTgtNames.size()));
            final List<String> parametrizedData = new ArrayList<String>();
            parametrizedData.addAll(metricGroupName);
            parametrizedData.addAll(metricColumnName);
            parametrizedData.addAll(hwTgtNames);
            stmt = (OraclePreparedStatement) conn.prepareStatement(sql);
            // Binding a null through setObject depends on the driver accepting an untyped null.
            TopologyHelper.setValues(stmt, parametrizedData.toArray());
            rs = stmt.executeQuery();
            while (rs.next()) {
                final String valueStr = rs.getString(1);
                final String metricGroup = rs.getString(2);
                final String metricColumn = rs.getString(3);
                final String entityName = rs.getString(4);
                final String entityType = rs.getString(5);
                // Each row is kept raw, with value text, group, column, name and type, for
                // setPerfMetricsForTgt to filter per target later; the caller's list is only
                // appended to, never cleared.
                final HwTargetMetric tgt = new HwTargetMetric(entityName, entityType, metricGroup, metricColumn, valueStr);
                tgtMetrics.add(tgt);
            }
        } catch (final SQLException e) {
            LOGGER.severe("Exception " + e);
        } finally {
            JDBCUtil.close(stmt, rs);
        }
    }

    /**
     * Null entries are skipped, but a non-null target with a null name still adds a null.
     */
    private static List<String> getDiscoveredTgtNames(final List<HardwareDiscoveredTargets> tgts) {
        final List<String> tgtNames = new ArrayList<String>();
        for (final HardwareDiscoveredTargets tgt : tgts) {
            if (tgt == null) {
                continue;
            }
            tgtNames.add(tgt.getTargetName());
        }
        return tgtNames;
    }

    /**
     * Returns true only for a rac_database type (any case) paired with memory_usage,
     * memory_usage_sga_pga or instance_efficiency (any case); a null type or group always gives
     * false.
     */
    private static boolean skipSetMetrics(final String targetType, final String metricGroupName) {
        // Checked first, so every non-RAC type and any null input skip the group comparison.
        if ((targetType == null) || !targetType.equalsIgnoreCase("rac_database") || (metricGroupName == null)) {
            return false;
        } else if (metricGroupName.equalsIgnoreCase("memory_usage") || metricGroupName.equalsIgnoreCase("memory_usage_sga_pga")
                || metricGroupName.equalsIgnoreCase("instance_efficiency")) {
            return true;
        }
        return false;
    }

    /**
     * Query the GC repository for the metric corresponding to the metric group and column names passed in.
     * 
     * @param conn
     * @param tgt
     * @param metricGroupName
     * @param metricColumnName
     * @return the first non-null average value, or null if none
     */
    public static Double queryGCMetricsForParam(final Connection conn, final HwTopoTarget tgt, final String metricGroupName,
            final String metricColumnName) {
        OraclePreparedStatement stmt = null;
        ResultSet rs = null;

        try {

            // Unlike queryPerfMetrics this binds one group, one column and one name, so at most
            // one grouped row can come back.
            final String query = "SELECT avg(value),metric_group_name,metric_column_name FROM gc$metric_latest\n"
                    + "WHERE metric_group_name IN (:1) \nAND metric_column_name IN (:2) \n" + "AND entity_name IN (:3) \n"
                    + "GROUP BY metric_group_name,metric_column_name";
            stmt = (OraclePreparedStatement) conn.prepareStatement(query);
            final String hwTgtname = tgt.getTargetName();
            stmt.setString(1, metricGroupName);
            stmt.setString(2, metricColumnName);
            stmt.setString(3, hwTgtname);

            rs = stmt.executeQuery();
            // The first row with a non-null average is returned at once; rows with a null average
            // are passed over.
            while (rs.next()) {
                final String valueStr = rs.getString(1);
                if (valueStr == null) {
                    continue;
                }
                return Double.parseDouble(valueStr);

            }

            // No row, or only null averages, gives null rather than 0, so callers must check for
            // null.
            return null;

        } catch (final SQLException e) {
            LOGGER.severe("Exception " + e);
            // A database error also gives null, so callers cannot tell it apart from "no data".
            return null;
        } finally {
            JDBCUtil.close(stmt, rs);
        }
    }


    /**
     * This method takes an int as input and generates "?,?,?,?" for the input of 4. This method is used to generate place-holders to execute SQL
     * queries with IN operators.
     * 
     * @param length
     * @return comma separated place-holders
     */
    public static String preparePlaceHolders(final int length) {
        // Example: length 3 appends "?", ",", "?", ",", "?" giving "?,?,?"; a length of 0 or less
        // gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length;) {
            builder.append("?");
            // The counter is bumped here, not in the for header, so a comma is added only between
            // marks and never after the last.
            if (++i < length) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Method used to set Object values to a prepared statement. It is used in conjuncture to the method "preparePlaceHolders".
     * 
     * 
     * @param preparedStatement
     * @param values
     * @throws SQLException
     */
    public static void setValues(final OraclePreparedStatement preparedStatement, final Object... values) throws SQLException {
        // JDBC parameter indexes start at 1, so values[0] binds to index 1; the values must be in
        // the same order as the placeholders in the SQL.
        for (int i = 0; i < values.length; i++) {
            preparedStatement.setObject(i + 1, values[i]);
        }
    }

    /**
     * Get Component Type label
     * 
     * @param compType
     * @return compLabel
     */
    public static String getServerComponentLabel(final String compType) {
        String compLabel = "";

        // A switch on a String throws NullPointerException for null, so callers must pass a
        // non-null type; matching is case-sensitive, so "cpu" falls to the default.
        switch (compType) {


            case "MEMORY_MODULE":
            case "MEMORY":
                compLabel = "Memory";
                break;
            case "CPU":
                compLabel = "CPU";
                break;
            case "DISK":
            case "HardDisk":
                compLabel = "Hard Disk";
                break;
            case "FAN":
                compLabel = "Fan";
                break;

            case "POWER_SUPPLY":
            case "PSU":
                compLabel = "Power";
                break;

            case "FlashDisk":
                compLabel = "Flash Disk";
                break;
            case "CellLUN":
                compLabel = "Cell LUN";
                break;
            case "HCAPORTS":
                compLabel = "HCA Ports";
                break;
            // Any type not listed, including the empty string, gets the catch-all label.
            default:
                compLabel = "Others";
                break;
        }

        return compLabel;
    }


    /**
     * Concatenates the three parts with no separator, e.g. ("host", "h1", "CPU") gives
     * "hosth1CPU"; a null part appears as the text "null", and splits like ("ab", "c") and ("a",
     * "bc") give the same key.
     */
    public static String generateTopoKey(final String targetType, final String targetName, final String uiFriendlyName) {
        final StringBuffer sb = new StringBuffer();
        sb.append(targetType).append(targetName).append(uiFriendlyName);
        return sb.toString();
    }

    /**
     * Whitespace-only strings count as empty, because the check runs on the trimmed value.
     */
    public static boolean isNullOrEmpty(String str) {
      if (str == null || str.trim().isEmpty())
          return true;
  
      return false;
  }
    
}
