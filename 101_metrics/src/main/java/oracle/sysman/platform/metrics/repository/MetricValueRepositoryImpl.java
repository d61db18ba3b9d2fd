/*
 * Reads metric values for a target from the repository in two shapes: the newest value of each
 * column of a metric group, pivoted into one row per key combination, and time series of one
 * metric between two dates. Each public entry point loads and checks group metadata, validates key
 * filters and sort names, then builds SQL text in a StringBuilder while filling a map of named
 * bindings. The SQL is always assembled in a fixed order: base SELECT, WHERE conditions, an
 * optional key subquery, then ORDER BY with OFFSET/FETCH placeholders. Time series choose a raw,
 * hourly or daily table from the repository retention windows and can attach threshold settings.
 * The latest-values pivot keeps row-tracking state in two instance fields that each call resets.
 */
package oracle.sysman.platform.metrics.repository;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.jdbc.JdbcTemplate;
import oracle.sysman.platform.common.jdbc.NamedParameterStatement;
import oracle.sysman.platform.common.jdbc.PreparedStatementSetter;
import oracle.sysman.platform.common.jdbc.RowMapper;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.common.util.DateUtil;
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.metrics.model.InvalidMetricException;
import oracle.sysman.platform.metrics.model.InvalidMetricGroupException;
import oracle.sysman.platform.metrics.model.MetricColumn;
import oracle.sysman.platform.metrics.model.MetricGroup;
import oracle.sysman.platform.metrics.model.MetricGroupLatestValues;
import oracle.sysman.platform.metrics.model.MetricIdentity;
import oracle.sysman.platform.metrics.model.MetricKey;
import oracle.sysman.platform.metrics.model.MetricKeyValue;
import oracle.sysman.platform.metrics.model.MetricSettings;
import oracle.sysman.platform.metrics.model.MetricTimeSeries;
import oracle.sysman.platform.metrics.repository.internal.RepositoryRuntime;
import oracle.sysman.platform.metrics.util.MetricSettingsUtil;

/**
 * Each query builds its own JdbcTemplate tagged with a module, an action name and a client id from
 * RepositoryRuntime. Group metadata comes from a new MetricMetadataRepositoryImpl created on each
 * lookup.
 */
public class MetricValueRepositoryImpl {

    private static final Logger log = ExecutionContext.getLogger(MetricValueRepositoryImpl.class);
    private static final String NUMBER_TYPE = "NUMBER"; // DATA_COLUMN_TYPE value for numeric metric column
    private static final String STRING_TYPE = "STRING"; // DATA_COLUMN_TYPE value for string metric column
    /**
     * Equals 86,400,000 ms; used to widen the COLLECTION_TIME window by one day on each side of
     * the requested range.
     */
    private static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    /**
     * Joined with a column index from 1 to 7 to name a database key column, so index 2 gives
     * KEY_PART_2; user sort names are mapped onto these names.
     */
    private static final String KEY_COLUMN_NAME_PREFIX = "KEY_PART_";

    /**
     * Used when a sort was requested but the group has no key columns at all; %s takes the group
     * name.
     */
    private static final String KEY_COLUMNS_MISSING_MESSAGE =
            "Sorting is not possible because key columns are not defined for %s metric group. Remove 'sort' parameter.";

    /**
     * The placeholders take, in order, the rejected names, the group name and the group's valid
     * key names.
     */
    private static final String INVALID_COLUMN_NAME_MESSAGE =
            "Invalid column(s) specified %s in 'sort' parameter; Valid column(s) for %s metric group: %s";

    /**
     * Returns the newest value of each metric column of a group for the target given by GUID, one
     * output row per key combination. metric may be null to fetch every column. keyParamsMap
     * filters key columns by their user-facing names and must not be null. offset and limit count
     * output rows, not database rows. Unknown key or sort names raise IllegalArgumentException; an
     * unknown group or metric raises the metadata exceptions.
     */
    public MetricGroupLatestValues getMetricGroupLatestValues(String targetId, String metricGroup,
                                                              String metric,
                                                              Map<String, List<String>> keyParamsMap,
                                                              List<SortParameter> sortParams,
                                                              int offset,
                                                              int limit)
            throws Exception {
        // Validates the group and, when given, the metric before any SQL is built, so a bad name
        // fails without a value query.
        MetricGroup metricGroupMetadata = getMetricGroupMetadata(targetId, metricGroup, metric);
        List<MetricKey> keyColumnsMetadata = metricGroupMetadata.getKeys();
        // The name-to-index map is what turns sort names and key filters into KEY_PART_n columns
        // below.
        Map<String, Integer> keyColumnsIndexMap = getKeyColumnsIndexMap(keyColumnsMetadata);
        // Sort names must be checked before the ORDER BY builders run, because those builders
        // assume every name maps to an index.
        validateSortParamNames(sortParams, keyColumnsIndexMap, metricGroup);
        Map<Integer, List<String>> keyColumnParamsMap =
                getKeyColumnParamsMap(keyColumnsMetadata, keyParamsMap);

        Map<String, String> columnDataTypeMap = getDataTypeMapForAllDataColumns(metricGroupMetadata);
        int fetchedColumnCount = 1;

        // With no metric every column of the group comes back, so one output row spans as many
        // database rows as the group has metric columns; with one metric it spans one database
        // row.
        if (metric == null) {
            columnDataTypeMap =
                    getDataTypeMapForAllDataColumns(metricGroupMetadata);
            fetchedColumnCount = metricGroupMetadata.getMetrics().size();
        } else {
            columnDataTypeMap = getDataTypeMapForMetric(metricGroupMetadata, metric);
            fetchedColumnCount = 1;
        }
        StringBuilder sb = new StringBuilder();
        HashMap<String, Object> namedBindings = new HashMap<>();
        // A STRING column forces the gc_metric_latest SELECT, the only one that returns STR_VALUE
        // at position 20, which addNextColumnValue reads for non-NUMBER columns. Otherwise the
        // gc_metric_values_latest SELECT is used.
        boolean stringDataFetched = columnDataTypeMap.containsValue(STRING_TYPE);
        if (stringDataFetched) {
            sb.append(METRIC_GROUP_LATEST_SQL);
        } else {
            sb.append(METRIC_GROUP_VALUES_LATEST_SQL);
        }
        // The conditions follow the base SELECT directly, so the key subquery and ORDER BY
        // appended below extend this WHERE.
        sb.append(TARGET_METRIC_VALUES_LATEST_CONDITION);
        namedBindings.put("targetId", targetId);
        namedBindings.put("metricGroup", metricGroup);

        if (metric != null) {
            sb.append(METRIC_COLUMN_CONDITION);
            namedBindings.put("metric", metric);
        }
        // Adds the key-filter subquery only when the group has key columns; a keyless group gets
        // nothing here.
        updateLatestDataQueryWithKeyCondition(keyColumnsMetadata.size(), keyColumnParamsMap,
                namedBindings, sb, sortParams, keyColumnsIndexMap, true);
        // METRIC_COLUMN_NAME is sorted after the keys so that all rows of one key combination
        // arrive together, which the pivot in createMetricGroupLatestValues depends on.
        sb.append(getOrderByClauseForLatestValues(sortParams, keyColumnsIndexMap));

        ArrayList<Integer> paginationBindings = new ArrayList<>();
        // Paging is scaled to database rows: offset 2 and limit 5 on a group of 3 columns become
        // OFFSET 6 and FETCH NEXT 15, which covers output rows 3 to 7.
        paginationBindings.add((offset * fetchedColumnCount));
        paginationBindings.add((limit * fetchedColumnCount));
        Map<Integer, MetricKey> keyColumnsMetadataMap =
                getKeyColumnsMetadataMap(keyColumnsMetadata);
        // The SQL carries named placeholders plus the two positional ones for OFFSET and FETCH;
        // all are bound in createMetricGroupLatestValues.
        return createMetricGroupLatestValues(sb.toString(), namedBindings,
                paginationBindings, keyColumnsMetadataMap, columnDataTypeMap, metricGroupMetadata);
    }

/*
* Get target_name based latest metric data
 */
    public MetricGroupLatestValues getMetricGroupLatestValues(String targetName, String targetType,
                                                              String metricGroup, String metric,
                                                              Map<String, List<String>> keyParamsMap,
                                                              List<SortParameter> sortParams,
                                                              int offset,
                                                              int limit)
            throws Exception {
        // Mirrors the GUID-based overload step by step; only the metadata lookup, the WHERE clause
        // and the key subquery use target name and type instead of the GUID.
        MetricGroup metricGroupMetadata = getMetricGroupMetadata(targetName, targetType, metricGroup,
                metric);
        List<MetricKey> keyColumnsMetadata = metricGroupMetadata.getKeys();
        Map<String, Integer> keyColumnsIndexMap = getKeyColumnsIndexMap(keyColumnsMetadata);
        validateSortParamNames(sortParams, keyColumnsIndexMap, metricGroup);
        Map<Integer, List<String>> keyColumnParamsMap =
                getKeyColumnParamsMap(keyColumnsMetadata, keyParamsMap);

        Map<String, String> columnDataTypeMap = getDataTypeMapForAllDataColumns(metricGroupMetadata);
        int fetchedColumnCount = 1;

        if (metric == null) {
            columnDataTypeMap =
                    getDataTypeMapForAllDataColumns(metricGroupMetadata);
            fetchedColumnCount = metricGroupMetadata.getMetrics().size();
        } else {
            columnDataTypeMap = getDataTypeMapForMetric(metricGroupMetadata, metric);
            fetchedColumnCount = 1;
        }
        StringBuilder sb = new StringBuilder();
        HashMap<String, Object> namedBindings = new HashMap<>();
        boolean stringDataFetched = columnDataTypeMap.containsValue(STRING_TYPE);
        if (stringDataFetched) {
            sb.append(METRIC_GROUP_LATEST_SQL);
        } else {
            sb.append(METRIC_GROUP_VALUES_LATEST_SQL);
        }
        // Binds targetName and targetType, which both the WHERE clause and the
        // CONDITION_KEY_LATEST_CLAUSE subquery reference.
        sb.append(METRIC_VALUES_LATEST_CONDITION);
        namedBindings.put("targetName", targetName);
        namedBindings.put("targetType", targetType);
        namedBindings.put("metricGroup", metricGroup);

        if (metric != null) {
            sb.append(METRIC_COLUMN_CONDITION);
            namedBindings.put("metric", metric);
        }
        updateLatestDataQueryWithKeyCondition(keyColumnsMetadata.size(), keyColumnParamsMap,
                namedBindings, sb, sortParams, keyColumnsIndexMap, false);
        sb.append(getOrderByClauseForLatestValues(sortParams, keyColumnsIndexMap));

        ArrayList<Integer> paginationBindings = new ArrayList<>();
        // Same scaling as the GUID variant: both values are multiplied by the number of fetched
        // columns.
        paginationBindings.add((offset * fetchedColumnCount));
        paginationBindings.add((limit * fetchedColumnCount));
        Map<Integer, MetricKey> keyColumnsMetadataMap =
                getKeyColumnsMetadataMap(keyColumnsMetadata);
        return createMetricGroupLatestValues(sb.toString(), namedBindings,
                paginationBindings, keyColumnsMetadataMap, columnDataTypeMap, metricGroupMetadata);
    }

    /**
     * Returns one series per key combination for one metric of the target given by GUID, with
     * datapoints whose UTC collection time is at or after startTime and before endTime. The table
     * is chosen by how far startTime lies in the past. offset and limit count key combinations and
     * take effect only when the group has key columns. With includeMetricSettings each series also
     * gets the threshold row that applies to it.
     */
    public List<MetricTimeSeries> getMetricTimeSeriesList(String targetId, String metricGroup,
                                                          String metric,
                                                          Date startTime, Date endTime,
                                                          Map<String, List<String>> keyParamsMap,
                                                          List<SortParameter> sortParams, int offset,
                                                          int limit, boolean includeMetricSettings)
            throws SQLException {
        StringBuilder sb = new StringBuilder();
        HashMap<String, Object> namedBindings = new HashMap<>();
        MetricGroup metricGroupMetadata = getMetricGroupMetadata(targetId, metricGroup, metric);
        List<MetricKey> keyColumnsMetadata = metricGroupMetadata.getKeys();
        Map<String, Integer> keyColumnsIndexMap = getKeyColumnsIndexMap(keyColumnsMetadata);
        validateSortParamNames(sortParams, keyColumnsIndexMap, metricGroup);
        Map<Integer, List<String>> keyColumnParamsMap =
                getKeyColumnParamsMap(keyColumnsMetadata, keyParamsMap);

        // Reads the retention windows from the repository, so each call costs one extra query
        // before the value query.
        MetricTableType metricTableType = getMetricTableType(startTime);
        // Fixes the base SELECT for the chosen table; the key subquery appended below uses the
        // same table family.
        appendMetricValueQuery(metricTableType, sb);

        // Carries the group, metric and both time windows, so all of those bindings must be
        // present when the statement is bound, even though they are added after the text.
        sb.append(TARGET_ID_VALUES_CONDITION);

        // For a keyed group this appends a subquery of distinct key values ending in OFFSET ? ROWS
        // FETCH NEXT ? ROWS ONLY), so paging selects key combinations and every datapoint of each
        // selected combination is returned.
        appendKeyColumnClausesAndBindings(keyColumnsMetadata.size(), keyColumnParamsMap,
                namedBindings, sb,
                sortParams, keyColumnsIndexMap, metricTableType, true);
        namedBindings.put("targetId", targetId);
        namedBindings.put("metricGroup", metricGroup);
        namedBindings.put("metric", metric);
        // Both ends are converted to UTC timestamps to match the COLLECTION_TIME_UTC comparisons.
        namedBindings.put("startTime", DateUtil.getUtcTimestamp(startTime));
        namedBindings.put("endTime", DateUtil.getUtcTimestamp(endTime));
        //Extract metric data that was collected up to one day before the startTime and one day after the endTime
        namedBindings.put("collectionTimeLowerBound", DateUtil.getUtcTimestamp(new Date(
                startTime.getTime() - ONE_DAY_MILLIS)));
        namedBindings.put("collectionTimeUpperBound", DateUtil.getUtcTimestamp(new Date(endTime
                .getTime() + ONE_DAY_MILLIS)));

        // The outer ORDER BY comes last, after the bracket that closes the key subquery.
        sb.append(getOrderBySQL(sortParams, keyColumnsIndexMap));
        ArrayList<Integer> paginationBindings = new ArrayList<>();
        // Paging values are bound only for a keyed group, because only then does the SQL hold the
        // two positional placeholders; for a keyless group offset and limit have no effect and the
        // whole range is returned.
        if (!keyColumnsMetadata.isEmpty()) {
            paginationBindings.add(offset);
            paginationBindings.add(limit);
        }
        Map<Integer, MetricKey> keyColumnsMetadataMap =
                getKeyColumnsMetadataMap(keyColumnsMetadata);
        List<MetricTimeSeries> metricTimeSeriesList = getMetricTimeSeriesList(sb.toString(),
                namedBindings,
                paginationBindings, keyColumnsMetadataMap);
        // Reuses the same binding map, which already holds the target, group and metric values the
        // thresholds query needs.
        if (includeMetricSettings) {
            addMetricSettings(metricTimeSeriesList, namedBindings, GET_THRESHOLDS_SQL_BY_TARGET_ID);
        }
        return metricTimeSeriesList;
    }

    /**
     * Name-and-type counterpart of the GUID overload with the same steps, parameters and paging
     * rules.
     */
    public List<MetricTimeSeries> getMetricTimeSeriesList(String targetName, String targetType,
                                                          String metricGroup, String metric,
                                                          Date startTime, Date endTime,
                                                          Map<String, List<String>> keyParamsMap,
                                                          List<SortParameter> sortParams,
                                                          int offset, int limit,
                                                          boolean includeMetricSettings)
            throws SQLException {
        StringBuilder sb = new StringBuilder();
        HashMap<String, Object> namedBindings = new HashMap<>();
        MetricGroup metricGroupMetadata = getMetricGroupMetadata(targetName, targetType, metricGroup,
                metric);
        List<MetricKey> keyColumnsMetadata = metricGroupMetadata.getKeys();
        Map<String, Integer> keyColumnsIndexMap = getKeyColumnsIndexMap(keyColumnsMetadata);
        validateSortParamNames(sortParams, keyColumnsIndexMap, metricGroup);
        Map<Integer, List<String>> keyColumnParamsMap =
                getKeyColumnParamsMap(keyColumnsMetadata, keyParamsMap);

        MetricTableType metricTableType = getMetricTableType(startTime);
        appendMetricValueQuery(metricTableType, sb);

        // Same time and metric conditions as the GUID variant, but the target is matched by
        // ENTITY_NAME and ENTITY_TYPE.
        sb.append(TARGET_NAME_VALUES_CONDITION);

        // false selects the name-and-type subquery constants so they match targetName and
        // targetType bound below.
        appendKeyColumnClausesAndBindings(keyColumnsMetadata.size(), keyColumnParamsMap,
                namedBindings, sb,
                sortParams, keyColumnsIndexMap, metricTableType, false);
        namedBindings.put("targetName", targetName);
        namedBindings.put("targetType", targetType);
        namedBindings.put("metricGroup", metricGroup);
        namedBindings.put("metric", metric);
        namedBindings.put("startTime", DateUtil.getUtcTimestamp(startTime));
        namedBindings.put("endTime", DateUtil.getUtcTimestamp(endTime));
        //Extract metric data that was collected up to one day before the startTime and one day after the endTime
        namedBindings.put("collectionTimeLowerBound", DateUtil.getUtcTimestamp(new Date(
                startTime.getTime() - ONE_DAY_MILLIS)));
        namedBindings.put("collectionTimeUpperBound", DateUtil.getUtcTimestamp(new Date(endTime
                .getTime() + ONE_DAY_MILLIS)));

        sb.append(getOrderBySQL(sortParams, keyColumnsIndexMap));
        ArrayList<Integer> paginationBindings = new ArrayList<>();
        if (!keyColumnsMetadata.isEmpty()) {
            paginationBindings.add(offset);
            paginationBindings.add(limit);
        }
        Map<Integer, MetricKey> keyColumnsMetadataMap =
                getKeyColumnsMetadataMap(keyColumnsMetadata);
        List<MetricTimeSeries> metricTimeSeriesList = getMetricTimeSeriesList(sb.toString(),
                namedBindings,
                paginationBindings, keyColumnsMetadataMap);
        // The name-based thresholds query needs targetName and targetType, both already in the
        // binding map.
        if (includeMetricSettings) {
            addMetricSettings(metricTimeSeriesList, namedBindings,
                    GET_THRESHOLDS_SQL_BY_TARGET_NAME);
        }
        return metricTimeSeriesList;
    }

    /**
     * Assigns each series the threshold row that applies to it. Rows arrive ordered by EVAL_ORDER,
     * so for a keyed metric the first row whose key patterns match the series' key values wins,
     * and for a keyless metric the first row is used. With no rows at all, or no matching row, the
     * series gets MetricSettingsUtil's undefined settings.
     */
    private void addMetricSettings(List<MetricTimeSeries> metricTimeSeriesList,
                                   HashMap<String, Object> namedBindings,
                                   String query
    ) throws SQLException {
        // Thresholds are fetched once per call and shared by every series in the list.
        List<MetricSettings> metricSettingsList = getMetricSettingsList(namedBindings, query);
        for (MetricTimeSeries metricTimeSeries : metricTimeSeriesList) {
            if (metricSettingsList.isEmpty()) {
                log.debug(
                        "case: no collection (also no metric setting) defined for this metric group");
                metricTimeSeries.setMetricSettings(MetricSettingsUtil.getUndefinedMetricSettings());
            } else {
                boolean keyPatternsMatched = false;
                // Only the first row's NUM_KEYS decides whether the metric is treated as keyed, so
                // all rows of one metric are expected to agree on it.
                if (metricSettingsList.get(0).getNumKeys() > 0) {
                    log.debug("case: key-based metric");
                    // These key values were set on the identity when the series was created from
                    // its first database row.
                    List<MetricKeyValue> keyValues = metricTimeSeries.getIdentity().getKeyValues();
                    for (int i = 0; i < metricSettingsList.size(); i++) {
                        // check if the key patterns matches with any of the metric setting rows
                        MetricSettings metricSettings = metricSettingsList.get(i);
                        if (MetricSettingsUtil.keyPatternsMatch(metricSettings, keyValues,
                                metricSettings.getKeyOperator())) {
                            keyPatternsMatched = true;
                            metricTimeSeries.setMetricSettings(metricSettings);
                            log.debug("metric setting row#{} would be used for threshold evaluation",
                                    i);
                            // Stopping at the first match keeps rows with a lower EVAL_ORDER ahead
                            // of later ones.
                            break;
                        }
                    }
                    // Reached when no row's patterns cover this key combination; the series still
                    // gets a settings object rather than null.
                    if (!keyPatternsMatched) {
                        log.debug("case: existing key patterns do not match for this key"
                                + " combination");
                        metricTimeSeries
                                .setMetricSettings(MetricSettingsUtil.getUndefinedMetricSettings());
                    }
                } else {
                    // keyless metric: only row present would be applied in this case
                    log.debug("case: key-less metric: only row present would be applied in this"
                            + " case");
                    // Index 0 is the row with the lowest EVAL_ORDER.
                    MetricSettings lastMetricSettingsRow = metricSettingsList.get(0);
                    metricTimeSeries.setMetricSettings(lastMetricSettingsRow);
                }
            }
        }
    }

    /**
     * Runs a thresholds query and collects each row as a MetricSettings. The list is filled from
     * inside mapRow, and the template's own return value is not used.
     */
    private List<MetricSettings> getMetricSettingsList(HashMap<String, Object> namedBindings,
                                                       String query) throws SQLException {
        JdbcTemplate jdbcTemplate =
                new JdbcTemplate(
                        RepositoryRuntime.getModule(),
                        RepositoryRuntime.getAction("METRIC.GET_TS"),
                        RepositoryRuntime.getClientId());
        final List<MetricSettings> metricSettingsList = new ArrayList<>();
        jdbcTemplate
                .query(query, new PreparedStatementSetter() {
                    @SuppressWarnings({"unchecked", "rawtypes", "synthetic-access"})
                    @Override
                    public void bindParameters(PreparedStatement ps) throws Exception {
                        // The instance is not used after construction; null goes in for the
                        // positional list because the thresholds queries contain no OFFSET or
                        // FETCH placeholders.
                        @SuppressWarnings("unused")
                        NamedParameterStatement namedParameterStatement =
                                new NamedParameterStatement(ps, query, namedBindings, null);
                    }
                }, new RowMapper<MetricSettings>() {
                    @Override
                    public MetricSettings mapRow(ResultSet rs, int rowNum) throws Exception {
                        MetricSettings metricSettings = new MetricSettings();
                        metricSettings.setWarningThreshold(rs.getString("WARN_THRESHOLD"));
                        metricSettings.setCriticalThreshold(rs.getString("CRIT_THRESHOLD"));
                        // Database operator phrases become symbols; unrecognised phrases pass
                        // through unchanged.
                        metricSettings.setConditionOperator(getOperatorSymbol(rs.getString(
                                "CONDITION_OPERATOR")));
                        // Reads KEY_PART_1 to KEY_PART_7 in order, so pattern n lines up with key
                        // column index n.
                        for (int i = 1; i <= 7; i++) {
                            metricSettings
                                    .addNextKeyPattern(rs.getString("KEY_PART_" + i));
                        }
                        metricSettings.setKeyOperator(rs.getString("KEY_OPERATOR"));
                        metricSettings.setEvalOrder(rs.getInt("EVAL_ORDER"));
                        // NUM_KEYS is what addMetricSettings checks on the first row to choose
                        // keyed or keyless matching.
                        metricSettings.setNumKeys(rs.getInt("NUM_KEYS"));
                        metricSettings.setNumOfOccurrences(rs.getInt("NUM_OCCURRENCES"));
                        metricSettingsList.add(metricSettings);
                        log.debug("adding threshold setting: {}", metricSettings);
                        return metricSettings;
                    }

                });
        return metricSettingsList;
    }

    /**
     * Maps the six operator phrases to comparison symbols and returns any other value unchanged. A
     * null input throws NullPointerException, as a Java switch on a null String does.
     */
    private String getOperatorSymbol(String conditionOperator) {
        switch (conditionOperator) {
            case "Greater Than":
                return ">";
            case "Less Than":
                return "<";
            case "Not Equal":
                return "!=";
            case "Equal To":
                return "=";
            case "Less Than or Equal To":
                return "<=";
            case "Greater Than or Equal To":
                return ">=";
            default:
                return conditionOperator;
        }
    }

    /**
     * Indexes key metadata by column index, which the result-set readers use to map KEY_PART_n
     * positions back to key names. A repeated index keeps the last entry.
     */
    private Map<Integer, MetricKey> getKeyColumnsMetadataMap(List<MetricKey> keyColumnsMetadata) {
        Map<Integer, MetricKey> keyColumnsMetadataMap = new HashMap<>();
        for (MetricKey keyColumnMetadata : keyColumnsMetadata) {
            keyColumnsMetadataMap.put(keyColumnMetadata.getColumnIndex(), keyColumnMetadata);
        }
        return keyColumnsMetadataMap;
    }

    /**
     * Collects every filter name that matches no key column of the group and reports them together
     * in one IllegalArgumentException; for example filters host and dsk on a group with keys host
     * and disk fail with [dsk]. keyParams must not be null; an empty map passes.
     */
    private void validateKeyParamNames(List<MetricKey> keyColumnsMetadata,
                                       Map<String, List<String>> keyParams) {
        List<String> invalidKeyColumns = new ArrayList<>();
        for (String keyColumn : keyParams.keySet()) {
            boolean keyColumnValid = false;
            for (MetricKey metricKey : keyColumnsMetadata) {
                if (keyColumn.equals(metricKey.getName())) {
                    keyColumnValid = true;
                    break;
                }
            }
            if (!keyColumnValid) {
                invalidKeyColumns.add(keyColumn);
            }
        }
        if (!invalidKeyColumns.isEmpty()) {
            throw new IllegalArgumentException(
                    "Invalid key column name(s) specified: " + invalidKeyColumns.toString());
        }
    }

    /**
     * Turns filters keyed by key name into filters keyed by column index; for example disk=[a,b]
     * with disk at index 2 becomes 2=[a,b]. Because validation runs first, every entry of
     * keyParams ends up in the result.
     */
    private Map<Integer, List<String>> getKeyColumnParamsMap(
            List<MetricKey> keyColumnsMetadata,
            Map<String, List<String>> keyParams) {
        // Validate key param names.
        // If one or more invalid key param names are given, throw IllegalArgumentException
        validateKeyParamNames(keyColumnsMetadata, keyParams);
        Map<Integer, List<String>> keyColumnParamsMap = new HashMap<>();
        for (MetricKey keyColumnMetadata : keyColumnsMetadata) {
            // Key columns without a filter are left out, so no IN clause is built for them.
            if (keyParams.containsKey(keyColumnMetadata.getName())) {
                keyColumnParamsMap
                        .put((keyColumnMetadata.getColumnIndex()),
                                keyParams.get(keyColumnMetadata.getName()));
            }
        }
        return keyColumnParamsMap;
    }

    /**
     * Name to column index; its keys are the only accepted sort names and are listed in the error
     * for rejected ones.
     */
    private Map<String, Integer> getKeyColumnsIndexMap(List<MetricKey> keyColumnsMetadata) {
        Map<String, Integer> keyColumnsIndexMap = new HashMap<>();
        for (MetricKey keyColumnMetadata : keyColumnsMetadata) {
            keyColumnsIndexMap.put(keyColumnMetadata.getName(), keyColumnMetadata.getColumnIndex());
        }
        return keyColumnsIndexMap;
    }

    /**
     * An empty sort list passes. Otherwise every name must be a key column name and all rejected
     * names are reported together. When the group has no key columns at all, the message says
     * sorting is impossible instead of listing valid names. sortParams must not be null.
     */
    private void validateSortParamNames(List<SortParameter> sortParams,
                                        Map<String, Integer> keyColumnsIndexMap,
                                        String metricGroup) {
        if (sortParams.isEmpty()) {
            return;
        }

        List<String> invalidParams = new ArrayList<>();
        for (SortParameter sortParam : sortParams) {
            if (!keyColumnsIndexMap.containsKey(sortParam.getName())) {
                invalidParams.add(sortParam.getName());
            }
        }
        if (!invalidParams.isEmpty()) {
            // An empty index map means the group is keyless, so any sort name is rejected with the
            // more specific message.
            if (keyColumnsIndexMap.isEmpty()) {
                throw new IllegalArgumentException(
                        String.format(KEY_COLUMNS_MISSING_MESSAGE,
                                metricGroup));
            }
            throw new IllegalArgumentException(
                    String.format(INVALID_COLUMN_NAME_MESSAGE,
                            invalidParams.toString(),
                            metricGroup,
                            keyColumnsIndexMap.keySet().toString()
                    ));
        }
    }

    /**
     * Builds the outer time-series ORDER BY: COLLECTION_TIME_UTC first, then the requested key
     * columns with their orders, then the remaining KEY_PART columns ascending. Example: disk DESC
     * with disk at index 2 gives KEY_PART_2 DESC, then KEY_PART_1 and KEY_PART_3 to KEY_PART_7
     * ascending, rendered by StringUtil.getOrderByClause. With no sort the fixed ORDER_BY_SQL is
     * returned.
     */
    private String getOrderBySQL(List<SortParameter> sortParams,
                                 Map<String, Integer> keyColumnsIndexMap) {
        if (!sortParams.isEmpty()) {
            // If user has specified all valid sort param (key column) names,
            // update the ordering by replacing the name in the sort parameter
            // with corresponding DATABASE key column name
            ArrayList<String> keyColumnNames =
                    new ArrayList<>(
                            DEFAULT_KEY_ORDER);
            List<SortParameter> sortCriteria = new ArrayList<>();
            for (SortParameter sortParam : sortParams) {
                Integer columnIndex = keyColumnsIndexMap.get(sortParam.getName());
                // This removes the column by its name, not by position, so earlier removals do not
                // shift it. The sort params must already be validated, since an unknown name gives
                // a null index and no matching column.
                keyColumnNames.remove(KEY_COLUMN_NAME_PREFIX + columnIndex);
                sortCriteria
                        .add(new SortParameter(KEY_COLUMN_NAME_PREFIX + columnIndex,
                                sortParam.getSortOrder()));
            }
            // Append the remaining key columns in ascending order
            for (String keyColumnName : keyColumnNames) {
                sortCriteria
                        .add(new SortParameter(keyColumnName, SortParameter.SortOrder.ASC));
            }
            // Time stays the leading sort key so each series receives its datapoints in time
            // order.
            return ORDER_BY_BEGIN + "COLLECTION_TIME_UTC, " + StringUtil.getOrderByClause(sortCriteria);
        } else {
            return ORDER_BY_SQL;
        }

    }

    /**
     * Same name-to-column mapping as getOrderBySQL, but for latest values: there is no time
     * column, and METRIC_COLUMN_NAME plus the OFFSET/FETCH placeholders follow the key columns, so
     * both branches end with two positional parameters.
     */
    private String getOrderByClauseForLatestValues(List<SortParameter> sortParams,
                                              Map<String, Integer> keyColumnsIndexMap) {
        if (!sortParams.isEmpty()) {
            // If user has specified all valid sort param (key column) names,
            // update the ordering by replacing the name in the sort parameter
            // with corresponding DATABASE key column name
            ArrayList<String> keyColumnNames =
                    new ArrayList<>(
                            DEFAULT_KEY_ORDER);
            List<SortParameter> sortCriteria = new ArrayList<>();
            for (SortParameter sortParam : sortParams) {
                Integer columnIndex = keyColumnsIndexMap.get(sortParam.getName());
                keyColumnNames.remove(KEY_COLUMN_NAME_PREFIX + columnIndex);
                sortCriteria
                        .add(new SortParameter(KEY_COLUMN_NAME_PREFIX + columnIndex,
                                sortParam.getSortOrder()));
            }
            // Append the remaining key columns in ascending order
            for (String keyColumnName : keyColumnNames) {
                sortCriteria
                        .add(new SortParameter(keyColumnName, SortParameter.SortOrder.ASC));
            }
            // PART2 keeps the column name after the keys so one key combination's rows stay
            // contiguous for the pivot.
            return ORDER_BY_BEGIN + StringUtil.getOrderByClause(sortCriteria)
                    + METRIC_VALUES_LATEST_ORDER_BY_CLAUSE_PART2;
        } else {
            return METRIC_VALUES_LATEST_ORDER_BY_CLAUSE;
        }
    }

    /**
     * Orders and pages the distinct key values inside a time-series key subquery. Both branches
     * end with OFFSET ? ROWS FETCH NEXT ? ROWS ONLY) and so close the subquery opened by the
     * *_KEY_CLAUSE constants; the result must follow one of them.
     */
    private String getOrderByClauseForKeys(List<SortParameter> sortParams,
                                           Map<String, Integer> keyColumnsIndexMap) {
        if (!sortParams.isEmpty()) {
            // If user has specified all valid sort param (key column) names,
            // update the ordering by replacing the name in the sort parameter
            // with corresponding DATABASE key column name
            ArrayList<String> keyColumnNames =
                    new ArrayList<>(
                            DEFAULT_KEY_ORDER);
            List<SortParameter> sortCriteria = new ArrayList<>();
            for (SortParameter sortParam : sortParams) {
                Integer columnIndex = keyColumnsIndexMap.get(sortParam.getName());
                keyColumnNames.remove(KEY_COLUMN_NAME_PREFIX + columnIndex);
                sortCriteria
                        .add(new SortParameter(KEY_COLUMN_NAME_PREFIX + columnIndex,
                                sortParam.getSortOrder()));
            }
            // Append the remaining key columns in ascending order
            for (String keyColumnName : keyColumnNames) {
                sortCriteria
                        .add(new SortParameter(keyColumnName, SortParameter.SortOrder.ASC));
            }
            return ORDER_BY_BEGIN + StringUtil.getOrderByClause(sortCriteria)
                    + OFFSET_CLAUSE_FOR_KEYS;
        } else {
            return CONDITION_KEY_ORDER_BY_CLAUSE_WITH_LIMIT;
        }
    }

    /**
     * Appends the latest-values key subquery: an open IN (select distinct metric_key_value ...)
     * over the same target and group, one IN clause per filtered key column, then the closing
     * bracket. Without filters the subquery only repeats the outer conditions. Nothing is appended
     * for a keyless group.
     */
    private void updateLatestDataQueryWithKeyCondition(
            int keyColumnCount,
            Map<Integer, List<String>> keyColumnParamsMap,
            HashMap<String, Object> namedBindings, StringBuilder sb,
            List<SortParameter> sortParams,
            Map<String, Integer> keyColumnsIndexMap,
            boolean isTargetIdBased) {
        if (keyColumnCount == 0)
            return;
        if (isTargetIdBased) {
            // The subquery's target condition must match the outer one so its placeholders are
            // among the bindings already put.
            sb.append(TARGET_CONDITION_KEY_LATEST_CLAUSE);
        } else {
            sb.append(CONDITION_KEY_LATEST_CLAUSE);
        }
        // HashMap iteration order sets the order of the IN clauses; since they are joined with AND
        // the order does not change which rows match.
        for (int keyColumnIndex : keyColumnParamsMap.keySet()) {
            appendKeyValuesClauseToQuery(keyColumnIndex, keyColumnParamsMap.get(keyColumnIndex), sb,
                    namedBindings);
        }
        sb.append(CLOSE_BRACKET);
    }

    /**
     * Appends the time-series key subquery for the chosen table family, using GUID or
     * name-and-type conditions, the key IN clauses, and the keys ORDER BY with paging that also
     * closes the subquery. Nothing is appended for a keyless group, matching the caller binding no
     * paging values in that case.
     */
    private void appendKeyColumnClausesAndBindings(
            int keyColumnCount,
            Map<Integer, List<String>> keyColumnParamsMap,
            HashMap<String, Object> namedBindings, StringBuilder sb,
            List<SortParameter> sortParams,
            Map<String, Integer> keyColumnsIndexMap,
            MetricTableType metricTableType,
            boolean isTargetIdBased) {
        if (keyColumnCount == 0)
            return;
        switch (metricTableType) {
            // This case closes with a plain bracket and adds no paging placeholders, unlike the
            // other cases.
            case LATEST_TABLE:
                sb.append(CONDITION_KEY_LATEST_CLAUSE);
                for (int keyColumnIndex : keyColumnParamsMap.keySet()) {
                    appendKeyValuesClauseToQuery(keyColumnIndex,
                            keyColumnParamsMap.get(keyColumnIndex), sb,
                            namedBindings);
                }
                sb.append(CLOSE_BRACKET);
                break;
            case RAW_TABLE:
                // The GUID and name variants open the same subquery over GC_METRIC_VALUES and
                // differ only in their target condition.
                if (isTargetIdBased) {
                    sb.append(TARGET_ID_KEY_CLAUSE);
                } else {
                    sb.append(TARGET_NAME_KEY_CLAUSE);
                }
                for (int keyColumnIndex : keyColumnParamsMap.keySet()) {
                    appendKeyValuesClauseToQuery(keyColumnIndex,
                            keyColumnParamsMap.get(keyColumnIndex), sb,
                            namedBindings);

                }
                // Paging sits inside the subquery, so offset and limit count distinct key
                // combinations rather than datapoints.
                sb.append(getOrderByClauseForKeys(sortParams, keyColumnsIndexMap));
                break;
            case HOURLY_TABLE:
                // Hourly filters read GC_METRIC_VALUES_HOURLY so key combinations are taken from
                // the same table as the values.
                if (isTargetIdBased) {
                    sb.append(TARGET_ID_KEY_HOURLY_CLAUSE);
                } else {
                    sb.append(TARGET_NAME_KEY_HOURLY_CLAUSE);
                }
                for (int keyColumnIndex : keyColumnParamsMap.keySet()) {
                    appendKeyValuesClauseToQuery(keyColumnIndex,
                            keyColumnParamsMap.get(keyColumnIndex), sb,
                            namedBindings);
                }
                sb.append(getOrderByClauseForKeys(sortParams, keyColumnsIndexMap));
                break;
            case DAILY_TABLE:
                // Daily filters read GC_METRIC_VALUES_DAILY for the same reason.
                if (isTargetIdBased) {
                    sb.append(TARGET_ID_KEY_DAILY_CLAUSE);
                } else {
                    sb.append(TARGET_NAME_KEY_DAILY_CLAUSE);
                }
                for (int keyColumnIndex : keyColumnParamsMap.keySet()) {
                    appendKeyValuesClauseToQuery(keyColumnIndex,
                            keyColumnParamsMap.get(keyColumnIndex), sb,
                            namedBindings);
                }
                sb.append(getOrderByClauseForKeys(sortParams, keyColumnsIndexMap));
                break;
            default:
                throw new IllegalArgumentException(
                        "Unexpected time range passed in: metricTableType=" + metricTableType);
        }
    }

    /**
     * Picks the IN template and binding-name prefix for key column 1 to 7; for example index 3
     * gives KEY_PART_3 and keyPart3. Any other index appends nothing.
     */
    private void appendKeyValuesClauseToQuery(int colIndex, List<String> value, StringBuilder sb,
                                              HashMap<String, Object> namedBindings) {
        String queryString = null;
        String keyString = null;
        switch (colIndex) {
            case 1:
                queryString = KEY_PART_1_CLAUSE;
                keyString = "keyPart1";
                break;
            case 2:
                queryString = KEY_PART_2_CLAUSE;
                keyString = "keyPart2";
                break;
            case 3:
                queryString = KEY_PART_3_CLAUSE;
                keyString = "keyPart3";
                break;
            case 4:
                queryString = KEY_PART_4_CLAUSE;
                keyString = "keyPart4";
                break;
            case 5:
                queryString = KEY_PART_5_CLAUSE;
                keyString = "keyPart5";
                break;
            case 6:
                queryString = KEY_PART_6_CLAUSE;
                keyString = "keyPart6";
                break;
            case 7:
                queryString = KEY_PART_7_CLAUSE;
                keyString = "keyPart7";
                break;
            default:
                break;
        }
        // Both are set together in every numbered case, so this is false only for an index outside
        // 1 to 7.
        if (queryString != null && keyString != null) {
            appendKeyValuesClauseToQuery(queryString, keyString, sb, namedBindings, value);
        }
    }

    /**
     * Reads identity fields by position, which holds for every SELECT in this class: 1
     * ENTITY_TYPE, 2 ENTITY_NAME, 3 group name, 4 column name, 5 and 6 group label and its NLS id,
     * 7 and 8 column label and its NLS id.
     */
    private MetricIdentity getIdentity(ResultSet rs) throws SQLException {
        MetricIdentity identity = new MetricIdentity();
        identity.setMetricName(rs.getString(4));
        identity.setMetricDisplayName(rs.getString(7));
        identity.setMetricNlsID(rs.getString(8));
        identity.setMetricGroupName(rs.getString(3));
        identity.setMetricGroupDisplayName(rs.getString(5));
        identity.setMetricGroupNlsID(rs.getString(6));
        identity.setTargetType(rs.getString(1));
        identity.setTargetName(rs.getString(2));
        return identity;
    }

    /**
     * Builds the series label from the column label at position 7 and the row's key values: one
     * key gives "Label: v", several give "Label: [v1,v2]", none gives the bare label. The label is
     * also the grouping key for series, so rows with the same label and key values go into one
     * series.
     */
    private String getDisplayName(ResultSet rs, Map<Integer, MetricKey> keyColumnsMetadataMap)
            throws SQLException {
        StringBuilder sb = new StringBuilder(rs
                .getString(7)); // column label, e.g. "Database Size"
        // A null or empty map means a keyless group, so no separator or key list is added.
        if (keyColumnsMetadataMap != null && !keyColumnsMetadataMap.isEmpty()) {
            sb.append(": ");
            List<MetricKeyValue> keyValues = getMetricKeyValues(rs, keyColumnsMetadataMap);
            if (keyValues.size() > 1) {
                sb.append("[");
            }
            for (int i = 0; i < keyValues.size(); i++) {
                MetricKeyValue keyValue = keyValues.get(i);
                sb.append(keyValue.getValue());
                if (i != (keyValues.size() - 1)) {
                    sb.append(",");
                }
            }
            if (keyValues.size() > 1) {
                sb.append("]");
            }
        }
        return sb.toString();
    }

    /**
     * Reads key values from positions 9 to 15 (KEY_PART_1 to KEY_PART_7) and pairs each with its
     * metadata. Only indexes from 1 up to the key count, capped at 7, are visited, and only those
     * present in the map are kept, so keys at indexes 1 and 2 yield two values in index order. A
     * null map yields an empty list.
     */
    private List<MetricKeyValue> getMetricKeyValues(ResultSet rs,
                                                    Map<Integer, MetricKey> keyColumnsMetadataMap)
            throws SQLException {
        List<MetricKeyValue> keyValues = new ArrayList<>();

        int keyColumnCount = 0;
        if (keyColumnsMetadataMap != null) {
            keyColumnCount = keyColumnsMetadataMap.size();
        }
        // The SELECTs expose only seven key columns, so larger counts are cut to 7.
        if (keyColumnCount > 7) {
            keyColumnCount = 7;
        }
        for (int keyColumnIndex = 1; keyColumnIndex <= keyColumnCount; keyColumnIndex++) {
            if (keyColumnsMetadataMap.containsKey(keyColumnIndex)) {
                String value = null;
                switch (keyColumnIndex) {
                    case 1: value = rs.getString(9); break;
                    case 2: value = rs.getString(10); break;
                    case 3: value = rs.getString(11); break;
                    case 4: value = rs.getString(12); break;
                    case 5: value = rs.getString(13); break;
                    case 6: value = rs.getString(14); break;
                    case 7: value = rs.getString(15); break;
                    default: break;
                }
                keyValues.add(createKeyValue(keyColumnsMetadataMap.get(keyColumnIndex), value));
            }
        }
        return keyValues;
    }

    /**
     * Copies key metadata onto a value object so each value carries its name, labels, target type
     * and column index.
     */
    private MetricKeyValue createKeyValue(MetricKey keyColumnMetadata, String value) {
        MetricKeyValue keyValue = new MetricKeyValue();
        keyValue.setName(keyColumnMetadata.getName());
        keyValue.setValue(value);
        keyValue.setDisplayName(keyColumnMetadata.getDisplayName());
        keyValue.setNlsID(keyColumnMetadata.getNlsID());
        keyValue.setTargetType(keyColumnMetadata.getTargetType());
        keyValue.setColumnIndex(keyColumnMetadata.getColumnIndex());
        return keyValue;
    }

    /**
     * METRIC_KEY_VALUE of the previous result row during the latest-values pivot; a change starts
     * a new output row. Shared by createMetricGroupLatestValues and its row mapper and reset
     * before each query.
     */
    private String prevRowKeyGuid = null;

    /**
     * Starts a new empty output row; LinkedHashMap keeps entries in insertion order, so key values
     * come first and columns follow in result order.
     */
    private void initNextRowOfData(MetricGroupLatestValues metricGroupLatestValues) {
        LinkedHashMap<String, Object> nextRowData = new LinkedHashMap<>();
        metricGroupLatestValues.getRows().add(nextRowData);
    }

    /**
     * Runs once for the first result row: takes the collection date from position 16 and adds the
     * first empty row. Later rows do not change the collection date.
     */
    private void initTableContext(MetricGroupLatestValues metricGroupLatestValues, ResultSet rs)
            throws SQLException {
        // First row in result set - initialize metricGroupLatestValues fields
        // and add first empty row to update in subsequent sql data fetching calls.
        metricGroupLatestValues
                .setCollectionDate(DateUtil.convertReposUTCDateToJvmTZDate(rs.getDate(16)));
        initNextRowOfData(metricGroupLatestValues);
    }

    /**
     * Whether initTableContext has run for the current result set; reset together with
     * prevRowKeyGuid.
     */
    private boolean metricGroupLatestValuesInitialized = false;

    /**
     * Writes one database row into the current output row. Key values are copied only while that
     * row is still empty, that is, for the first column of each key combination. NUMBER columns
     * take position 17 as a double; every other type takes STR_VALUE at position 20, which only
     * the gc_metric_latest SELECT provides.
     */
    private void addNextColumnValue(MetricGroupLatestValues metricGroupLatestValues,
                                    int keyColumnCount,
                                    String metricColumn, String metricColumnDataType,
                                    Map<Integer, MetricKey> keyColumnsMetadataMap,
                                    ResultSet rs) throws SQLException {
        List<LinkedHashMap<String, Object>> rows = metricGroupLatestValues.getRows();
        // The newest row is always the last in the list, since initNextRowOfData appends.
        LinkedHashMap<String, Object> lastRow = rows.get(rows.size() - 1);
        boolean rowPopulationNotYetStarted = lastRow.isEmpty();
        if (keyColumnCount > 0 && rowPopulationNotYetStarted) {
            // Overall ordinal position of first metric key in result set
            int firstKeyValueIndex = 9;
            // Reads positions 9 upward and looks each index up in the metadata map, so key indexes
            // are expected to run from 1 without gaps.
            for (int keyColumnIndex = 1; keyColumnIndex <= keyColumnCount; keyColumnIndex++) {
                lastRow
                        .put(keyColumnsMetadataMap.get(keyColumnIndex).getName(),
                                rs.getString(
                                        firstKeyValueIndex
                                                + (keyColumnIndex - 1)));
            }
        }
        if (NUMBER_TYPE.equals(metricColumnDataType)) {
            // ResultSet.getDouble returns 0 for SQL NULL, so a missing numeric value is stored as
            // 0.0.
            lastRow.put(metricColumn, round(rs.getDouble(17)));
        } else {
            lastRow.put(metricColumn, rs.getString(20));
        }
    }

    /*
  * Durations of a single raw partition (one hour) and a single hourly partition (one day)
   */
    private static final long RAW_PARTITION_DURATION = 1 * 60 * 60 * 1000;
    private static final long HOURLY_PARTITION_DURATION = 24 * 1 * 60 * 60 * 1000;

    // SQLs
    private static final String GET_RETENTION_WINDOW_SQL =
            "select EMD_LOADER.GET_RAW_RETENTION_WINDOW" + ","
                    + "EMD_LOADER.GET_1HOUR_RETENTION_WINDOW" + ","
                    + "EMD_LOADER.GET_1DAY_RETENTION_WINDOW" + " from dual";

    /**
     * Latest SELECT for groups without string columns, 19 positions: 1 to 8 identity, 9 to 15
     * keys, 16 time, 17 VALUE, 18 ENTITY_GUID, and 19 METRIC_KEY_VALUE, which the pivot uses to
     * detect a new row.
     */
    private static final String METRIC_GROUP_VALUES_LATEST_SQL =
            "SELECT "
                    + "ENTITY_TYPE"
                    + ", "
                    + "ENTITY_NAME"
                    + ", "
                    + "METRIC_GROUP_NAME"
                    + ", "
                    + "METRIC_COLUMN_NAME"
                    + ", "
                    + "METRIC_GROUP_LABEL"
                    + ", "
                    + "METRIC_GROUP_LABEL_NLSID"
                    + ", "
                    + "METRIC_COLUMN_LABEL"
                    + ", "
                    + "METRIC_COLUMN_LABEL_NLSID"
                    + ", "
                    + "KEY_PART_1"
                    + ", "
                    + "KEY_PART_2"
                    + ", "
                    + "KEY_PART_3"
                    + ", "
                    + "KEY_PART_4"
                    + ", "
                    + "KEY_PART_5"
                    + ", "
                    + "KEY_PART_6"
                    + ", "
                    + "KEY_PART_7"
                    + ", "
                    + "COLLECTION_TIME_UTC"
                    + ", "
                    + "VALUE"
                    + ", "
                    + "ENTITY_GUID" + ", " + "METRIC_KEY_VALUE"
                    + " FROM gc_metric_values_latest ";

    /**
     * Latest SELECT used when a string column is fetched; the same first 19 positions with
     * LAST_COLLECTION_TIME_UTC at 16 and NUM_VALUE at 17, plus STR_VALUE at 20.
     */
    private static final String METRIC_GROUP_LATEST_SQL =
            "SELECT "
                    + "ENTITY_TYPE"
                    + ", "
                    + "ENTITY_NAME"
                    + ", "
                    + "METRIC_GROUP_NAME"
                    + ", "
                    + "METRIC_COLUMN_NAME"
                    + ", "
                    + "METRIC_GROUP_LABEL"
                    + ", "
                    + "METRIC_GROUP_LABEL_NLSID"
                    + ", "
                    + "METRIC_COLUMN_LABEL"
                    + ", "
                    + "METRIC_COLUMN_LABEL_NLSID"
                    + ", "
                    + "KEY_PART_1"
                    + ", "
                    + "KEY_PART_2"
                    + ", "
                    + "KEY_PART_3"
                    + ", "
                    + "KEY_PART_4"
                    + ", "
                    + "KEY_PART_5"
                    + ", "
                    + "KEY_PART_6"
                    + ", "
                    + "KEY_PART_7"
                    + ", "
                    + "LAST_COLLECTION_TIME_UTC"
                    + ", "
                    + "NUM_VALUE"
                    + ", "
                    + "ENTITY_GUID" + ", " + "METRIC_KEY_VALUE" +", " + "STR_VALUE"
                    + " FROM gc_metric_latest ";


    /**
     * Same 17 positions as the time-series SELECTs, over gc_metric_values_latest.
     */
    private static final String METRIC_VALUES_LATEST_SQL =
            "SELECT "
                    + "ENTITY_TYPE"
                    + ", "
                    + "ENTITY_NAME"
                    + ", "
                    + "METRIC_GROUP_NAME"
                    + ", "
                    + "METRIC_COLUMN_NAME"
                    + ", "
                    + "METRIC_GROUP_LABEL"
                    + ", "
                    + "METRIC_GROUP_LABEL_NLSID"
                    + ", "
                    + "METRIC_COLUMN_LABEL"
                    + ", "
                    + "METRIC_COLUMN_LABEL_NLSID"
                    + ", "
                    + "KEY_PART_1"
                    + ", "
                    + "KEY_PART_2"
                    + ", "
                    + "KEY_PART_3"
                    + ", "
                    + "KEY_PART_4"
                    + ", "
                    + "KEY_PART_5"
                    + ", "
                    + "KEY_PART_6"
                    + ", "
                    + "KEY_PART_7"
                    + ", "
                    + "COLLECTION_TIME_UTC"
                    + ", "
                    + "VALUE"
                    + " FROM gc_metric_values_latest ";

    /**
     * Raw time-series SELECT with 17 positions; the value at 17 and the time at 16 are read by
     * getMetricTimeSeriesList.
     */
    private static final String METRIC_VALUES_SQL =
            "SELECT "
                    + "ENTITY_TYPE"
                    + ", "
                    + "ENTITY_NAME"
                    + ", "
                    + "METRIC_GROUP_NAME"
                    + ", "
                    + "METRIC_COLUMN_NAME"
                    + ", "
                    + "METRIC_GROUP_LABEL"
                    + ", "
                    + "METRIC_GROUP_LABEL_NLSID"
                    + ", "
                    + "METRIC_COLUMN_LABEL"
                    + ", "
                    + "METRIC_COLUMN_LABEL_NLSID"
                    + ", "
                    + "KEY_PART_1"
                    + ", "
                    + "KEY_PART_2"
                    + ", "
                    + "KEY_PART_3"
                    + ", "
                    + "KEY_PART_4"
                    + ", "
                    + "KEY_PART_5"
                    + ", "
                    + "KEY_PART_6"
                    + ", "
                    + "KEY_PART_7"
                    + ", "
                    + "COLLECTION_TIME_UTC"
                    + ", " + "VALUE" + " FROM gc_metric_values ";

    /**
     * Hourly SELECT; position 17 is avg_value, so hourly series hold averages.
     */
    private static final String METRIC_VALUES_HOURLY_SQL =
            "SELECT "
                    + "ENTITY_TYPE"
                    + ", "
                    + "ENTITY_NAME"
                    + ", "
                    + "METRIC_GROUP_NAME"
                    + ", "
                    + "METRIC_COLUMN_NAME"
                    + ", "
                    + "METRIC_GROUP_LABEL"
                    + ", "
                    + "METRIC_GROUP_LABEL_NLSID"
                    + ", "
                    + "METRIC_COLUMN_LABEL"
                    + ", "
                    + "METRIC_COLUMN_LABEL_NLSID"
                    + ", "
                    + "KEY_PART_1"
                    + ", "
                    + "KEY_PART_2"
                    + ", "
                    + "KEY_PART_3"
                    + ", "
                    + "KEY_PART_4"
                    + ", "
                    + "KEY_PART_5"
                    + ", "
                    + "KEY_PART_6"
                    + ", "
                    + "KEY_PART_7"
                    + ", "
                    + "COLLECTION_TIME_UTC"
                    + ", "
                    + "avg_value"
                    + " FROM gc_metric_values_hourly ";

    /**
     * Daily SELECT; position 17 is avg_value, as in the hourly table.
     */
    private static final String METRIC_VALUES_DAILY_SQL =
            "SELECT "
                    + "ENTITY_TYPE"
                    + ", "
                    + "ENTITY_NAME"
                    + ", "
                    + "METRIC_GROUP_NAME"
                    + ", "
                    + "METRIC_COLUMN_NAME"
                    + ", "
                    + "METRIC_GROUP_LABEL"
                    + ", "
                    + "METRIC_GROUP_LABEL_NLSID"
                    + ", "
                    + "METRIC_COLUMN_LABEL"
                    + ", "
                    + "METRIC_COLUMN_LABEL_NLSID"
                    + ", "
                    + "KEY_PART_1"
                    + ", "
                    + "KEY_PART_2"
                    + ", "
                    + "KEY_PART_3"
                    + ", "
                    + "KEY_PART_4"
                    + ", "
                    + "KEY_PART_5"
                    + ", "
                    + "KEY_PART_6"
                    + ", "
                    + "KEY_PART_7"
                    + ", "
                    + "COLLECTION_TIME_UTC"
                    + ", "
                    + "avg_value"
                    + " FROM gc_metric_values_daily ";

    private static final String METRIC_VALUES_LATEST_WITHOUT_METRIC_CONDITION =
            " WHERE "
                    + "ENTITY_NAME"
                    + " = :targetName"
                    + " AND "
                    + "ENTITY_TYPE"
                    + " = :targetType"
                    + " AND "
                    + "METRIC_GROUP_NAME"
                    + " = :metricGroup";

    /**
     * WHERE for name-based latest queries; metric and key conditions are appended after it with
     * AND.
     */
    private static final String METRIC_VALUES_LATEST_CONDITION =
            " WHERE "
                    + "ENTITY_NAME"
                    + " = :targetName"
                    + " AND "
                    + "ENTITY_TYPE"
                    + " = :targetType"
                    + " AND "
                    + "METRIC_GROUP_NAME"
                    + " = :metricGroup";

    /**
     * targetId is bound as a hex string and turned into RAW to compare with ENTITY_GUID.
     */
    private static final String TARGET_METRIC_VALUES_LATEST_CONDITION =
            " WHERE "
                    + "ENTITY_GUID"
                    + " = HEXTORAW(:targetId)"
                    + " AND "
                    + "METRIC_GROUP_NAME"
                    + " = :metricGroup";

    /**
     * Appended only when a single metric is requested; its binding is put at the same time.
     */
    private static final String METRIC_COLUMN_CONDITION = " AND " + "METRIC_COLUMN_NAME" + " = :metric";

    /**
     * Default latest ordering by all seven key columns; PART2 then adds the column name and
     * paging.
     */
    private static final String METRIC_VALUES_LATEST_ORDER_BY_CLAUSE_PART1 =
        " order by KEY_PART_1, KEY_PART_2, KEY_PART_3, KEY_PART_4, KEY_PART_5, KEY_PART_6, KEY_PART_7";

    /**
     * Shared by the default and the sorted ORDER BY, so both end with the same two positional
     * placeholders.
     */
    private static final String METRIC_VALUES_LATEST_ORDER_BY_CLAUSE_PART2 =
            ", METRIC_COLUMN_NAME" + " OFFSET ? ROWS FETCH NEXT ? ROWS ONLY";

    private static final String METRIC_VALUES_LATEST_ORDER_BY_CLAUSE = METRIC_VALUES_LATEST_ORDER_BY_CLAUSE_PART1 + METRIC_VALUES_LATEST_ORDER_BY_CLAUSE_PART2;

    private static final String VALUES_CONDITION =
        " AND "
            + "METRIC_GROUP_NAME"
            + " = :metricGroup"
            + " AND "
            + "METRIC_COLUMN_NAME"
            + " = :metric"
            + " AND "
            + "COLLECTION_TIME_UTC"
            + " >= :startTime"
            + " AND "
            + "COLLECTION_TIME_UTC"
            + " < :endTime"
            + " AND "
            + "COLLECTION_TIME"
            + " >= :collectionTimeLowerBound"
            + " AND "
            + "COLLECTION_TIME"
            + " < :collectionTimeUpperBound";


    private static final String TARGET_ID_CONDITION =
            " WHERE "
                    + "ENTITY_GUID"
                    + " = HEXTORAW(:targetId)";

    private static final String TARGET_NAME_CONDITION =
            " WHERE "
                    + "ENTITY_NAME"
                    + " = :targetName"
                    + " AND "
                    + "ENTITY_TYPE"
                    + " = :targetType";

    /**
     * Time-series WHERE by GUID: UTC time in [startTime, endTime) and COLLECTION_TIME within one
     * extra day on each side, all bound by the caller.
     */
    private static final String TARGET_ID_VALUES_CONDITION =
                    TARGET_ID_CONDITION
                    + " AND "
                    + "METRIC_GROUP_NAME"
                    + " = :metricGroup"
                    + " AND "
                    + "METRIC_COLUMN_NAME"
                    + " = :metric"
                    + " AND "
                    + "COLLECTION_TIME_UTC"
                    + " >= :startTime"
                    + " AND "
                    + "COLLECTION_TIME_UTC"
                    + " < :endTime"
                    + " AND "
                    + "COLLECTION_TIME"
                    + " >= :collectionTimeLowerBound"
                    + " AND "
                    + "COLLECTION_TIME"
                    + " < :collectionTimeUpperBound";

    /**
     * Name-and-type version of the time-series WHERE, with the same time conditions.
     */
    private static final String TARGET_NAME_VALUES_CONDITION =
            TARGET_NAME_CONDITION
                    + " AND "
                    + "METRIC_GROUP_NAME"
                    + " = :metricGroup"
                    + " AND "
                    + "METRIC_COLUMN_NAME"
                    + " = :metric"
                    + " AND "
                    + "COLLECTION_TIME_UTC"
                    + " >= :startTime"
                    + " AND "
                    + "COLLECTION_TIME_UTC"
                    + " < :endTime"
                    + " AND "
                    + "COLLECTION_TIME"
                    + " >= :collectionTimeLowerBound"
                    + " AND "
                    + "COLLECTION_TIME"
                    + " < :collectionTimeUpperBound";


    private static final String GC_METRIC_VALUES_LATEST_SELECT_SQL =  "SELECT "
        + "ENTITY_TYPE, ENTITY_NAME,ENTITY_GUID, PARENT_ME_TYPE, PARENT_ME_NAME, PARENT_ME_GUID,TYPE_META_VER,TIMEZONE_REGION,METRIC_GROUP_NAME,"
        + "METRIC_COLUMN_NAME,COLUMN_TYPE,COLUMN_INDEX,DATA_COLUMN_TYPE,METRIC_GROUP_ID,METRIC_GROUP_GUID,METRIC_GROUP_LABEL,METRIC_GROUP_LABEL_NLSID,"
        + "METRIC_COLUMN_ID,METRIC_COLUMN_GUID,METRIC_COLUMN_LABEL,METRIC_COLUMN_LABEL_NLSID,DESCRIPTION,SHORT_NAME,UNIT,IS_FOR_SUMMARY,IS_STATEFUL,"
        + "IS_TRANSPOSED,NON_THRESHOLDED_ALERTS,METRIC_TYPE,USAGE_TYPE,METRIC_KEY_ID,NUM_KEYS, METRIC_KEY_VALUE,KEY_PART_1,KEY_PART_2,KEY_PART_3,KEY_PART_4,"
        + "KEY_PART_5,KEY_PART_6,KEY_PART_7,COLLECTION_TIME,COLLECTION_TIME_UTC,VALUE,VALUES_VARRAY FROM ";

    /**
     * Opens a key subquery over GC_METRIC_VALUES_LATEST by GUID; the bracket stays open for key IN
     * clauses and is closed with CLOSE_BRACKET.
     */
    private static final String TARGET_CONDITION_KEY_LATEST_CLAUSE = " AND metric_key_value in (select distinct metric_key_value from "
        + "GC_METRIC_VALUES_LATEST WHERE ENTITY_GUID = HEXTORAW(:targetId) AND METRIC_GROUP_NAME = :metricGroup ";

    /**
     * Name-and-type version of the open latest key subquery.
     */
    private static final String CONDITION_KEY_LATEST_CLAUSE = " AND metric_key_value in (select distinct metric_key_value from "
            + "GC_METRIC_VALUES_LATEST WHERE ENTITY_NAME = :targetName AND ENTITY_TYPE = :targetType AND METRIC_GROUP_NAME = :metricGroup ";

    private static final String COMMON_KEY_CLAUSE = " AND metric_key_value in (select distinct metric_key_value from "
        + "GC_METRIC_VALUES WHERE METRIC_GROUP_NAME = :metricGroup ";

    private static final String TARGET_ID_CLAUSE = " AND ENTITY_GUID = HEXTORAW(:targetId) ";

    private static final String TARGET_NAME_CLAUSE = " AND ENTITY_NAME = :targetName AND ENTITY_TYPE = :targetType ";

    /**
     * Raw-table key subquery by GUID, left open; getOrderByClauseForKeys adds ordering, paging and
     * the closing bracket.
     */
    private static final String TARGET_ID_KEY_CLAUSE = " AND metric_key_value in (select distinct metric_key_value from "
        + "GC_METRIC_VALUES WHERE METRIC_GROUP_NAME = :metricGroup  AND ENTITY_GUID = HEXTORAW(:targetId) ";

    /**
     * Name-and-type version of the raw key subquery, closed the same way.
     */
    private static final String TARGET_NAME_KEY_CLAUSE = " AND metric_key_value in (select distinct metric_key_value from "
            + "GC_METRIC_VALUES WHERE METRIC_GROUP_NAME = :metricGroup  AND ENTITY_NAME = :targetName AND ENTITY_TYPE = :targetType ";

    private static final String COMMON_KEY_HOURLY_CLAUSE = " AND metric_key_value in (select distinct metric_key_value from "
            + "GC_METRIC_VALUES_HOURLY WHERE METRIC_GROUP_NAME = :metricGroup ";

    /**
     * Hourly key subquery by GUID, left open for key clauses and paging.
     */
    private static final String TARGET_ID_KEY_HOURLY_CLAUSE = " AND metric_key_value in (select distinct metric_key_value from "
            + "GC_METRIC_VALUES_HOURLY WHERE METRIC_GROUP_NAME = :metricGroup  AND ENTITY_GUID = HEXTORAW(:targetId) ";

    /**
     * Name-and-type version of the hourly key subquery.
     */
    private static final String TARGET_NAME_KEY_HOURLY_CLAUSE = " AND metric_key_value in (select distinct metric_key_value from "
            + "GC_METRIC_VALUES_HOURLY WHERE METRIC_GROUP_NAME = :metricGroup  AND ENTITY_NAME = :targetName AND ENTITY_TYPE = :targetType ";

    private static final String COMMON_KEY_DAILY_CLAUSE = " AND metric_key_value in (select distinct metric_key_value from "
            + "GC_METRIC_VALUES_DAILY WHERE METRIC_GROUP_NAME = :metricGroup ";

    /**
     * Daily key subquery by GUID, left open for key clauses and paging.
     */
    private static final String TARGET_ID_KEY_DAILY_CLAUSE = " AND metric_key_value in (select distinct metric_key_value from "
            + "GC_METRIC_VALUES_DAILY WHERE METRIC_GROUP_NAME = :metricGroup  AND ENTITY_GUID = HEXTORAW(:targetId) ";

    /**
     * Name-and-type version of the daily key subquery.
     */
    private static final String TARGET_NAME_KEY_DAILY_CLAUSE = " AND metric_key_value in (select distinct metric_key_value from "
            + "GC_METRIC_VALUES_DAILY WHERE METRIC_GROUP_NAME = :metricGroup  AND ENTITY_NAME = :targetName AND ENTITY_TYPE = :targetType ";


    /**
     * %s receives the comma-separated named placeholders for one key column, such as
     * :keyPart10,:keyPart11.
     */
    private static final String KEY_PART_1_CLAUSE =
            " AND "
                    + "KEY_PART_1"
                    + " IN ( %s )";

    private static final String KEY_PART_2_CLAUSE =
            " AND "
                    + "KEY_PART_2"
                    + " IN ( %s )";

    private static final String KEY_PART_3_CLAUSE =
            " AND "
                    + "KEY_PART_3"
                    + " IN ( %s )";

    private static final String KEY_PART_4_CLAUSE =
            " AND "
                    + "KEY_PART_4"
                    + " IN ( %s )";

    private static final String KEY_PART_5_CLAUSE =
            " AND "
                    + "KEY_PART_5"
                    + " IN ( %s )";

    private static final String KEY_PART_6_CLAUSE =
            " AND "
                    + "KEY_PART_6"
                    + " IN ( %s )";

    private static final String KEY_PART_7_CLAUSE =
            " AND "
                    + "KEY_PART_7"
                    + " IN ( %s )";

    /**
     * Default end of a time-series key subquery: orders distinct key values by all seven key
     * columns, pages them and closes the subquery.
     */
    private static final String CONDITION_KEY_ORDER_BY_CLAUSE_WITH_LIMIT =
            " order by KEY_PART_1, KEY_PART_2, KEY_PART_3, KEY_PART_4,"
                    + " KEY_PART_5, KEY_PART_6, KEY_PART_7"
                    + " OFFSET ? ROWS FETCH NEXT ? ROWS ONLY) ";


    /**
     * Which table family a query reads; getMetricTableType picks raw, hourly or daily from the
     * start date.
     */
    enum MetricTableType {
        LATEST_TABLE,
        RAW_TABLE,
        HOURLY_TABLE,
        DAILY_TABLE
    }

    /**
     * KEY_PART_1 to KEY_PART_7 in order; whatever the sort does not name is appended from here in
     * ascending order.
     */
    private final static List<String> DEFAULT_KEY_ORDER =
            Arrays.asList(
                    KEY_COLUMN_NAME_PREFIX + 1, KEY_COLUMN_NAME_PREFIX + 2,
                    KEY_COLUMN_NAME_PREFIX + 3, KEY_COLUMN_NAME_PREFIX + 4,
                    KEY_COLUMN_NAME_PREFIX + 5, KEY_COLUMN_NAME_PREFIX + 6,
                    KEY_COLUMN_NAME_PREFIX + 7);

    private final static String ORDER_BY_BEGIN = " ORDER BY ";

    /**
     * Paging for key subqueries, together with the bracket that closes them.
     */
    private final static String OFFSET_CLAUSE_FOR_KEYS =
            " OFFSET ? ROWS FETCH NEXT ? ROWS ONLY) ";

    private final static String CLOSE_BRACKET =
            " ) ";

    /**
     * Default time-series ORDER BY: time first, then all seven key columns.
     */
    private static final String ORDER_BY_SQL =
            ORDER_BY_BEGIN + "COLLECTION_TIME_UTC, "
                    + KEY_COLUMN_NAME_PREFIX + 1 + ", " + KEY_COLUMN_NAME_PREFIX + 2 + ", "
                    + KEY_COLUMN_NAME_PREFIX + 3 + ", " + KEY_COLUMN_NAME_PREFIX + 4
                    + ", " + KEY_COLUMN_NAME_PREFIX + 5 + ", " + KEY_COLUMN_NAME_PREFIX + 6 + ", "
                    + KEY_COLUMN_NAME_PREFIX + 7;

    /**
     * Threshold rows by target name and type for one metric; ORDER BY EVAL_ORDER sets the match
     * priority addMetricSettings relies on.
     */
    private static final String GET_THRESHOLDS_SQL_BY_TARGET_NAME =
            "SELECT CRIT_THRESHOLD, WARN_THRESHOLD, CONDITION_OPERATOR, KEY_PART_1, KEY_PART_2, KEY_PART_3, KEY_PART_4, KEY_PART_5, KEY_PART_6, KEY_PART_7,"
                    + " KEY_OPERATOR, EVAL_ORDER, NUM_KEYS, NUM_OCCURRENCES FROM gc$target_thresholds WHERE "
                    + "ENTITY_NAME = :targetName AND ENTITY_TYPE = :targetType"
                    + " AND METRIC_GROUP_NAME = :metricGroup AND METRIC_COLUMN_NAME = :metric"
                    + " ORDER BY EVAL_ORDER";
    /**
     * GUID version of the thresholds query, with the same column list and ordering.
     */
    private static final String GET_THRESHOLDS_SQL_BY_TARGET_ID =
            "SELECT CRIT_THRESHOLD, WARN_THRESHOLD, CONDITION_OPERATOR, KEY_PART_1, KEY_PART_2, KEY_PART_3, KEY_PART_4, KEY_PART_5, KEY_PART_6, KEY_PART_7,"
                    + " KEY_OPERATOR, EVAL_ORDER, NUM_KEYS, NUM_OCCURRENCES FROM gc$target_thresholds WHERE "
                    + "ENTITY_GUID = :targetId"
                    + " AND METRIC_GROUP_NAME = :metricGroup AND METRIC_COLUMN_NAME = :metric"
                    + " ORDER BY EVAL_ORDER";


    /**
     * Runs a latest-values query and pivots it into rows. Database rows arrive ordered by key and
     * column name, and each change of METRIC_KEY_VALUE at position 19 starts a new output row
     * holding the key values and then column name to value. Example: key host, columns cpu and
     * mem, rows (h1,cpu), (h1,mem), (h2,cpu), (h2,mem) become two rows, one for h1 and one for h2,
     * each with cpu and mem. An empty result leaves no rows and no collection date.
     */
    private MetricGroupLatestValues createMetricGroupLatestValues(
            String query,
            final HashMap<String, Object> namedBindings,
            final ArrayList<Integer> paginationBindings,
            final Map<Integer, MetricKey> keyColumnsMetadataMap,
            final Map<String, String> columnDataTypeMap,
            MetricGroup metricGroupMetadata)
            throws SQLException {
        // The same cap of 7 as the KEY_PART columns; null metadata means no key values are copied.
        final int keyColumnCount =
                keyColumnsMetadataMap != null
                        ? keyColumnsMetadataMap.size() <= 7 ? keyColumnsMetadataMap.size() : 7
                        : 0;
        final MetricGroupLatestValues metricGroupLatestValues = new MetricGroupLatestValues();
        // Target and group fields come from metadata, so they are set even when the query returns
        // no rows.
        metricGroupLatestValues.setMetricGroup(metricGroupMetadata.getName());
        metricGroupLatestValues.setTargetType(metricGroupMetadata.getTargetType());
        metricGroupLatestValues.setTargetName(metricGroupMetadata.getTargetName());
        metricGroupLatestValues.setTargetGuid(
                metricGroupMetadata.getTargetGuid());
        // Row tracking state applies to this result set only
        metricGroupLatestValuesInitialized = false;
        prevRowKeyGuid = null;
        JdbcTemplate jdbcTemplate =
                new JdbcTemplate(
                        RepositoryRuntime.getModule(),
                        RepositoryRuntime.getAction("METRIC.GET_MET_GRP_LATEST_DATA"),
                        RepositoryRuntime.getClientId());
        jdbcTemplate
                .query(query, new PreparedStatementSetter() {
                    @SuppressWarnings({"unchecked", "rawtypes", "synthetic-access"})
                    @Override
                    public void bindParameters(PreparedStatement ps) throws Exception {
                        @SuppressWarnings("unused")
                        NamedParameterStatement namedParameterStatement =
                                new NamedParameterStatement(ps, query, namedBindings,
                                        paginationBindings);
                    }
                }, new RowMapper<MetricGroupLatestValues>() {
                    @Override
                    public MetricGroupLatestValues mapRow(ResultSet rs, int rowNum)
                            throws Exception {
                        // METRIC_KEY_VALUE at position 19 identifies the key combination in both
                        // latest SELECTs.
                        String currentRowKeyGuid = rs.getString(19);
                        String currentMetricColumn = rs.getString(4);

                        // The first row sets the collection date and the first empty row, and
                        // seeds prevRowKeyGuid so it does not open a second row.
                        if (!metricGroupLatestValuesInitialized) {
                            initTableContext(metricGroupLatestValues, rs);
                            prevRowKeyGuid = currentRowKeyGuid;
                            metricGroupLatestValuesInitialized = true;
                        }
                        // A null key value never starts a new row, so in a keyless group every
                        // column lands in one row.
                        if (!(currentRowKeyGuid == null)) {
                            if (!currentRowKeyGuid.equals(prevRowKeyGuid)) {
                                // Key values changed - new row of data
                                initNextRowOfData(metricGroupLatestValues);
                                prevRowKeyGuid = currentRowKeyGuid;
                            }
                        }
                        addNextColumnValue(metricGroupLatestValues, keyColumnCount,
                                currentMetricColumn,
                                columnDataTypeMap.get(currentMetricColumn),
                                keyColumnsMetadataMap, rs);
                        // The mapper returns the same accumulator each time; the template's own
                        // result list is ignored.
                        return metricGroupLatestValues;
                    }
                });
        return metricGroupLatestValues;
    }

    /**
     * Runs a time-series query and groups rows into series by display name, in first-seen order.
     * Each row adds one datapoint of formatted time and value; identity and key values come from
     * the first row of each series. Since rows are sorted by time first, datapoints within a
     * series end up in time order.
     */
    private List<MetricTimeSeries> getMetricTimeSeriesList(
            String query,
            final HashMap<String, Object> namedBindings,
            final ArrayList<Integer> paginationBindings,
            final Map<Integer, MetricKey> keyColumnsMetadataMap)
            throws SQLException {
        JdbcTemplate jdbcTemplate =
                new JdbcTemplate(
                        RepositoryRuntime.getModule(),
                        RepositoryRuntime.getAction("METRIC.GET_TS"),
                        RepositoryRuntime.getClientId());
        //using LinkedHashMap because we want to preserve order of the returned values.
        final Map<String, MetricTimeSeries> valueMap = new LinkedHashMap<String, MetricTimeSeries>();
        jdbcTemplate
                .query(query, new PreparedStatementSetter() {
                    @SuppressWarnings({"unchecked", "rawtypes", "synthetic-access"})
                    @Override
                    public void bindParameters(PreparedStatement ps) throws Exception {
                        @SuppressWarnings("unused")
                        NamedParameterStatement namedParameterStatement =
                                new NamedParameterStatement(ps, query, namedBindings,
                                        paginationBindings);
                    }
                }, new RowMapper<MetricTimeSeries>() {

                    @Override
                    public MetricTimeSeries mapRow(ResultSet rs, int rowNum) throws Exception {
                        MetricTimeSeries metricTimeSeries = null;
                        List<MetricKeyValue> keyValues = getMetricKeyValues(rs,
                                keyColumnsMetadataMap);
                        String displayName = getDisplayName(rs, keyColumnsMetadataMap);
                        // Rows of one key combination share a display name, so later rows are
                        // appended to the series created by the first.
                        if (valueMap.containsKey(displayName)) {
                            metricTimeSeries = valueMap.get(displayName);
                        } else {
                            metricTimeSeries = new MetricTimeSeries();
                            metricTimeSeries.setDisplayName(displayName);
                            metricTimeSeries.setIdentity(getIdentity(rs));
                            metricTimeSeries.getIdentity().setKeyValues(keyValues);
                            metricTimeSeries.setDatapoints(new ArrayList<Object[]>());
                        }
                        // Position 16 is the UTC collection time, converted to the JVM time zone
                        // before formatting.
                        Date d =  DateUtil.convertReposUTCDateToJvmTZDate(rs.getTimestamp(16));
                        metricTimeSeries.getDatapoints()
                                .add(new Object[] {DateUtil.format(d),
                                        round(rs.getDouble(17))});
                        // Adds newly created series; existing ones are already in the map and stay
                        // in place.
                        valueMap.putIfAbsent(displayName, metricTimeSeries);
                        return metricTimeSeries;
                    }
                });
        // Copies the values in insertion order, which follows the first appearance of each series
        // in the result.
        return new ArrayList<>(valueMap.values());
    }

    /**
     * Writes one IN clause with a named placeholder per value and binds the values, so values
     * never enter the SQL text. Example: key keyPart2 with [a,b] gives " AND KEY_PART_2 IN (
     * :keyPart20,:keyPart21 )" and bindings keyPart20=a and keyPart21=b.
     */
    private void appendKeyValuesClauseToQuery(String query, String key, StringBuilder sb,
                                              HashMap<String, Object> namedBindings,
                                              List<String> values) {
        StringBuilder qb = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            String keyNP = key + i;
            qb.append(":");
            qb.append(keyNP);
            namedBindings.put(keyNP, values.get(i));
            // A comma goes between placeholders but not after the last.
            if (i != (values.size() - 1)) {
                qb.append(",");
            }
        }
        sb.append(String.format(query, qb.toString()));
    }

    /**
     * Base SELECT for the table family; LATEST_TABLE has no case here and throws.
     */
    private void appendMetricValueQuery(MetricTableType metricTableType, StringBuilder sb) {
        switch (metricTableType) {
            case RAW_TABLE:
                sb.append(METRIC_VALUES_SQL);
                break;
            case HOURLY_TABLE:
                sb.append(METRIC_VALUES_HOURLY_SQL);
                break;
            case DAILY_TABLE:
                sb.append(METRIC_VALUES_DAILY_SQL);
                break;
            default:
                throw new IllegalArgumentException(
                        "Unexpected time range passed in: metricTableType=" + metricTableType);
        }
    }

    /**
     * Reads the raw, hourly and daily retention windows as one row from dual and returns them as
     * partition counts under fixed map keys.
     */
    private Map<String, Integer> getRetentionWindows() throws SQLException {
        JdbcTemplate jdbcTemplate =
                new JdbcTemplate(
                        RepositoryRuntime.getModule(),
                        RepositoryRuntime.getAction("METRIC.GET_TS:RTN_WDW"),
                        RepositoryRuntime.getClientId());
        return jdbcTemplate
                .queryForObject(GET_RETENTION_WINDOW_SQL, new PreparedStatementSetter() {

                    @Override
                    public void bindParameters(PreparedStatement ps) throws Exception {
                        // NoImpl because we do not need any parameters for this one
                    }
                }, new RowMapper<Map<String, Integer>>() {
                    @Override
                    public Map<String, Integer> mapRow(ResultSet rs, int rowNum) throws Exception {
                        Map<String, Integer> retWindow = new HashMap<>();
                        retWindow.put("RAW_RETENTION_WINDOW", rs.getInt(1));
                        retWindow.put("1HOUR_RETENTION_WINDOW", rs.getInt(2));
                        retWindow.put("1DAY_RETENTION_WINDOW", rs.getInt(3));
                        return retWindow;
                    }
                });
    }

    /**
     * Chooses the narrowest table that still reaches back to startDate. Raw covers
     * rawPartitionCount hours and hourly covers hourlyPartitionCount days, both measured back from
     * now. Example: windows of 168 and 31 give 7 and 31 days; a start 3 days back uses RAW, 10
     * days back uses HOURLY, 40 days back uses DAILY. A start in the future gives a negative
     * elapsed time and RAW.
     */
    private MetricTableType getMetricTableType(Date startDate) throws SQLException {
        Map<String, Integer> retentionWindow = getRetentionWindows();
        int rawPartitionCount = retentionWindow.get("RAW_RETENTION_WINDOW");
        int hourlyPartitionCount = retentionWindow.get("1HOUR_RETENTION_WINDOW");
        long elapsedTimeMillis = System.currentTimeMillis() - startDate.getTime();
        // long arithmetic keeps spans such as 31 days, 2,678,400,000 ms, from overflowing int.
        long rawTableDurationMillis = RAW_PARTITION_DURATION * rawPartitionCount;
        long hourlyTableDurationMillis = HOURLY_PARTITION_DURATION * hourlyPartitionCount;
        final long diffDays =
                Duration.ofMillis(System.currentTimeMillis() - startDate.getTime()).toDays();
        // The limits are inclusive, so a start exactly at the raw window's edge still reads the
        // raw table.
        if (elapsedTimeMillis <= rawTableDurationMillis) {
            return MetricTableType.RAW_TABLE;
        } else if (elapsedTimeMillis <= hourlyTableDurationMillis) {
            return MetricTableType.HOURLY_TABLE;
        } else {
            return MetricTableType.DAILY_TABLE;
        }
    }

    /**
     * Loads the group for a target name and type and throws InvalidMetricGroupException when it is
     * missing or has no metric columns, then InvalidMetricException when a given metric is not one
     * of its columns. A null metric skips the column check.
     */
    private MetricGroup getMetricGroupMetadata(String targetName, String targetType,
                                               String metricGroupName, String metric)
            throws SQLException {
        MetricMetadataRepositoryImpl metricMetadataRepo = new MetricMetadataRepositoryImpl();
        MetricGroup metricGroupMetadata = metricMetadataRepo
                .getMetricGroupMetadata(metricGroupName, targetName, targetType);
        if (metricGroupMetadata == null
                || metricGroupMetadata.getMetrics() == null
                || metricGroupMetadata.getMetrics().isEmpty()) {
            throw new InvalidMetricGroupException(
                    "metricGroup (" + metricGroupName + ") does not exist for targetName="
                            + targetName + " targetType=" + targetType);
        }
        if (metric != null) {
            boolean metricExists = false;
            for (MetricColumn metricColumn : metricGroupMetadata.getMetrics()) {
                if (metric.equals(metricColumn.getName())) {
                    metricExists = true;
                    break;
                }
            }
            if (!metricExists) {
                throw new InvalidMetricException(
                        "metric (" + metric + ") does not exist for targetName="
                                + targetName + " targetType=" + targetType + " metricGroup="
                                + metricGroupName);
            }
        }
        return metricGroupMetadata;
    }

    /**
     * GUID version of the metadata lookup, with the same two checks and exceptions.
     */
    private MetricGroup getMetricGroupMetadata(String targetId,  String metricGroupName, String metric)
        throws SQLException {
        MetricMetadataRepositoryImpl metricMetadataRepo = new MetricMetadataRepositoryImpl();
        MetricGroup metricGroupMetadata = metricMetadataRepo
            .getMetricGroupMetadata(metricGroupName, targetId);
        if (metricGroupMetadata == null
            || metricGroupMetadata.getMetrics() == null
            || metricGroupMetadata.getMetrics().isEmpty()) {
            throw new InvalidMetricGroupException(
                "metricGroup (" + metricGroupName + ") does not exist for targetId="
                    + targetId );
        }
        if (metric != null) {
            boolean metricExists = false;
            for (MetricColumn metricColumn : metricGroupMetadata.getMetrics()) {
                if (metric.equals(metricColumn.getName())) {
                    metricExists = true;
                    break;
                }
            }
            if (!metricExists) {
                throw new InvalidMetricException(
                    "metric (" + metric + ") does not exist for targetId="
                        + targetId + " metricGroup="
                        + metricGroupName);
            }
        }
        return metricGroupMetadata;
    }

    /**
     * Column name to DATA_COLUMN_TYPE for every column; a STRING anywhere switches the latest
     * query to the one that returns STR_VALUE.
     */
    private Map<String, String> getDataTypeMapForAllDataColumns(MetricGroup metricGroupMetadata) {
        Map<String, String> columnDataTypeMap = new HashMap<>();
        for (MetricColumn metricColumn : metricGroupMetadata.getMetrics()) {
            columnDataTypeMap.put(metricColumn.getName(), metricColumn.getDataType());
        }
        return columnDataTypeMap;
    }

    /**
     * The same map restricted to the named column, so only that column's type decides which latest
     * query is used.
     */
    private Map<String, String> getDataTypeMapForMetric(MetricGroup metricGroupMetadata,
                                                        String metric) {
        Map<String, String> columnDataTypeMap = new HashMap<>();
        for (MetricColumn metricColumn : metricGroupMetadata.getMetrics()) {
            if (metricColumn.getName().equals(metric)) {
                columnDataTypeMap.put(metricColumn.getName(), metricColumn.getDataType());
            }
        }
        return columnDataTypeMap;
    }

    private static double round(Double doubleVal) {
        return doubleVal;
    }

}
