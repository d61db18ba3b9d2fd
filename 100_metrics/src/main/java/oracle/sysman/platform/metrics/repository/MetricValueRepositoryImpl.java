/*
 * Reads metric values from repository views through JdbcTemplate in two shapes: the latest values
 * of a metric group pivoted into one map per key, and a metric's datapoints over a time range
 * grouped into series. Each public method first loads the group's metadata, by target GUID or by
 * target name and type, and checks the key filter names and sort names against the group's key
 * columns. It then builds SQL text with named bindings, plus positional offset and limit values.
 * Time-series reads choose the raw, hourly or daily view from the repository's retention windows.
 * Row mappers read columns by position, so the SELECT constants and mappers must change together.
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
import oracle.sysman.platform.metrics.model.MetricTimeSeries;
import oracle.sysman.platform.metrics.repository.internal.RepositoryRuntime;

/**
 * Has no instance fields; each call creates its own metadata repository and JdbcTemplate, so no
 * data is shared between calls.
 */
public class MetricValueRepositoryImpl {

	private static final Logger log = ExecutionContext
			.getLogger(MetricValueRepositoryImpl.class);

	private static final String NUMBER_TYPE = "NUMBER";
	private static final String STRING_TYPE = "STRING";

	/**
	 * 24 * 60 * 60 * 1000; used to widen the local COLLECTION_TIME bounds by one day on each side
	 * of the UTC window.
	 */
	private static final long ONE_DAY_MILLIS = 86400000;

	/**
	 * Used when sort names were given but the group has no key columns; the single %s receives the
	 * metric group name.
	 */
	private static final String KEY_COLUMNS_MISSING_MESSAGE = "Sorting is not possible because key columns are not defined for %s metric group. Remove 'sort' parameter.";
	/**
	 * Arguments, in order: the rejected names, the metric group name, and the group's valid key
	 * column names.
	 */
	private static final String INVALID_COLUMN_NAME_MESSAGE = "Invalid column(s) specified %s in 'sort' parameter; Valid column(s) for %s metric group: %s";

	/**
	 * Latest values for one target GUID: with metric null every metric column of the group is
	 * returned, otherwise only that one. The result holds one LinkedHashMap per key, with key
	 * names first and then metric column values. Throws InvalidMetricGroupException or
	 * InvalidMetricException for unknown names, and IllegalArgumentException for unknown key or
	 * sort names.
	 */
	public MetricGroupLatestValues getMetricGroupLatestValues(String targetId,
			String metricGroup, String metric,
			Map<String, List<String>> keyParamsMap,
			List<SortParameter> sortParams, int offset, int limit)
			throws Exception {

		// Fails when the group has no metric columns, or when metric is non-null and not one of
		// them.
		MetricGroup metricGroupMetadata = getMetricGroupMetadata(targetId,
				metricGroup, metric);
		List<MetricKey> keyColumnsMetadata = metricGroupMetadata.getKeys();
		Map<String, Integer> keyColumnsIndexMap = getKeyColumnsIndexMap(keyColumnsMetadata);
		// Runs before any SQL is built; sortParams must not be null, and an empty list selects the
		// default key ordering.
		validateSortParamNames(sortParams, keyColumnsIndexMap, metricGroup);

		// Maps column index to the requested values, e.g. {1: ["a", "b"]}; keyParamsMap must not
		// be null, and any unknown key name is rejected here.
		Map<Integer, List<String>> keyColumnParamsMap = getKeyColumnParamsMap(
				keyColumnsMetadata, keyParamsMap);

		Map<String, String> columnDataTypeMap = getDataTypeMapForAllDataColumns(metricGroupMetadata);
		int fetchedColumnCount = 1;
		// fetchedColumnCount is the number of database rows that make up one key's row: one per
		// metric column of the group, or 1 when a single metric is asked for.
		if (metric == null) {
			columnDataTypeMap = getDataTypeMapForAllDataColumns(metricGroupMetadata);
			fetchedColumnCount = metricGroupMetadata.getMetrics().size();
		} else {
			columnDataTypeMap = getDataTypeMapForMetric(metricGroupMetadata,
					metric);
			fetchedColumnCount = 1;

		}

		StringBuilder sb = new StringBuilder();

		HashMap<String, Object> namedBindings = new HashMap<String, Object>();
		// The latest-values mapper reads non-NUMBER values from position 20 (STR_VALUE), which
		// only the gc_metric_latest select has; the narrower gc_metric_values_latest select is
		// used when no STRING column is fetched.
		boolean stringDataFetched = columnDataTypeMap.containsValue(STRING_TYPE);
		if(stringDataFetched)
    	        sb.append(METRIC_GROUP_LATEST_SQL);
		else
		        sb.append(METRIC_GROUP_VALUES_LATEST_SQL);

		// The key subquery appended below reuses these same :targetId and :metricGroup bindings.
		sb.append(TARGET_METRIC_VALUES_LATEST_CONDITION);
		namedBindings.put("targetId", targetId);
		namedBindings.put("metricGroup", metricGroup);
		if (metric != null) {
			sb.append(METRIC_COLUMN_CONDITION);
			namedBindings.put("metric", metric);
		}

		// Appends a metric_key_value subquery with one KEY_PART_n IN clause for each filtered key,
		// or nothing when the group has no key columns.
		updateLatestDataQueryWithKeyCondition(keyColumnsMetadata.size(),
				keyColumnParamsMap, namedBindings, sb, sortParams,
				keyColumnsIndexMap, true);
		// Sorting by key parts before METRIC_COLUMN_NAME keeps all rows of one key together, which
		// the row mapper needs to build one map per key; the clause ends with the two positional
		// paging placeholders.
		sb.append(getOrderByClauseForLatestValues(sortParams, keyColumnsIndexMap));

		ArrayList<Integer> paginationBindings = new ArrayList<>();
		// Offset and limit count key rows, but the database returns one row per metric column.
		// With 3 metric columns, offset 2 and limit 5 become OFFSET 6 ROWS FETCH NEXT 15 ROWS,
		// which is five full keys when each key has a row for every column.
		paginationBindings.add(offset*fetchedColumnCount);
		paginationBindings.add(limit*fetchedColumnCount);

		Map<Integer, MetricKey> keyColumnsMetadataMap = getKeyColumnsMetadataMap(keyColumnsMetadata);
		// Runs the query and folds its rows into a single MetricGroupLatestValues.
		return createMetricGroupLatestValues(sb.toString(), namedBindings,
				paginationBindings, keyColumnsMetadataMap, columnDataTypeMap,
				metricGroupMetadata);
	}

	/**
	 * Same flow as the GUID variant, but the target is matched on ENTITY_NAME and ENTITY_TYPE. The
	 * key subquery is also scoped by name and type, so it binds :targetName and :targetType in
	 * place of :targetId.
	 */
	public MetricGroupLatestValues getMetricGroupLatestValues(
			String targetName, String targetType, String metricGroup,
			String metric, Map<String, List<String>> keyParamsMap,
			List<SortParameter> sortParams, int offset, int limit)
			throws Exception {

		MetricGroup metricGroupMetadata = getMetricGroupMetadata(targetName,
				targetType, metricGroup, metric);
		List<MetricKey> keyColumnsMetadata = metricGroupMetadata.getKeys();
		Map<String, Integer> keyColumnsIndexMap = getKeyColumnsIndexMap(keyColumnsMetadata);
		validateSortParamNames(sortParams, keyColumnsIndexMap, metricGroup);

		Map<Integer, List<String>> keyColumnParamsMap = getKeyColumnParamsMap(
				keyColumnsMetadata, keyParamsMap);


		Map<String, String> columnDataTypeMap = getDataTypeMapForAllDataColumns(metricGroupMetadata);
		int fetchedColumnCount = 1;
		if (metric == null) {
			columnDataTypeMap = getDataTypeMapForAllDataColumns(metricGroupMetadata);
			fetchedColumnCount = metricGroupMetadata.getMetrics().size();
		} else {
			columnDataTypeMap = getDataTypeMapForMetric(metricGroupMetadata, metric);
			fetchedColumnCount = 1;

		}
		StringBuilder sb = new StringBuilder();

		HashMap<String, Object> namedBindings = new HashMap<String, Object>();

		boolean stringDataFetched = columnDataTypeMap.containsValue(STRING_TYPE);
		if(stringDataFetched)
    	        sb.append(METRIC_GROUP_LATEST_SQL);
		else
		        sb.append(METRIC_GROUP_VALUES_LATEST_SQL);

		// Needs the :targetName, :targetType and :metricGroup bindings put just below.
		sb.append(METRIC_VALUES_LATEST_CONDITION);
		namedBindings.put("targetName", targetName);
		namedBindings.put("targetType", targetType);
		namedBindings.put("metricGroup", metricGroup);
		if (metric != null) {
			sb.append(METRIC_COLUMN_CONDITION);
			namedBindings.put("metric", metric);
		}

		updateLatestDataQueryWithKeyCondition(keyColumnsMetadata.size(),
				keyColumnParamsMap, namedBindings, sb, sortParams,
				keyColumnsIndexMap, false);
		sb.append(getOrderByClauseForLatestValues(sortParams, keyColumnsIndexMap));
		ArrayList<Integer> paginationBindings = new ArrayList<>();
		paginationBindings.add(offset*fetchedColumnCount);
		paginationBindings.add(limit*fetchedColumnCount);

		Map<Integer, MetricKey> keyColumnsMetadataMap = getKeyColumnsMetadataMap(keyColumnsMetadata);
		return createMetricGroupLatestValues(sb.toString(), namedBindings,
				paginationBindings, keyColumnsMetadataMap, columnDataTypeMap,
				metricGroupMetadata);
	}

	/**
	 * Datapoints of one metric for a target GUID between startTime (inclusive) and endTime
	 * (exclusive), as one series per distinct key display name. startTime and endTime must not be
	 * null, since their getTime values are used directly.
	 */
	public List<MetricTimeSeries> getMetricTimeSeriesList(String targetId,
			String metricGroup, String metric, Date startTime, Date endTime,
			Map<String, List<String>> keyParamsMap,
			List<SortParameter> sortParams, int offset, int limit)
			throws SQLException {

		StringBuilder sb = new StringBuilder();
		HashMap<String, Object> namedBindings = new HashMap<String, Object>();

		MetricGroup metricGroupMetadata = getMetricGroupMetadata(targetId,
				metricGroup, metric);
		List<MetricKey> keyColumnsMetadata = metricGroupMetadata.getKeys();
		Map<String, Integer> keyColumnsIndexMap = getKeyColumnsIndexMap(keyColumnsMetadata);
		validateSortParamNames(sortParams, keyColumnsIndexMap, metricGroup);
		Map<Integer, List<String>> keyColumnParamsMap = getKeyColumnParamsMap(
				keyColumnsMetadata, keyParamsMap);
		// Costs one extra query to read the retention windows; the view chosen also decides which
		// key subquery is appended.
		MetricTableType metricTableType = getMetricTableType(startTime);
		appendMetricValueQuery(metricTableType, sb);

		// Filters on target, group, metric, the UTC time window and the widened local-time window,
		// all bound by name below.
		sb.append(TARGET_ID_VALUES_CONDITION);
		// The raw, hourly and daily branches close their subquery with their own ORDER BY and the
		// OFFSET/FETCH placeholders.
		appendKeyColumnClausesAndBindings(keyColumnsMetadata.size(),
				keyColumnParamsMap, namedBindings, sb, sortParams,
				keyColumnsIndexMap, metricTableType,true);
		namedBindings.put("targetId", targetId);
		namedBindings.put("metricGroup", metricGroup);
		namedBindings.put("metric", metric);
		namedBindings.put("startTime", DateUtil.getUtcTimestamp(startTime));
		namedBindings.put("endTime", DateUtil.getUtcTimestamp(endTime));
		// The second filter runs on COLLECTION_TIME, not COLLECTION_TIME_UTC. Widening it by a day
		// each side keeps every row whose UTC time lies in the window, as long as the two columns
		// differ by less than a day.
		namedBindings.put("collectionTimeLowerBound", DateUtil.getUtcTimestamp(new Date(startTime.getTime() - ONE_DAY_MILLIS)));
		namedBindings.put("collectionTimeUpperBound", DateUtil.getUtcTimestamp(new Date(endTime.getTime() + ONE_DAY_MILLIS)));
		// Orders datapoints by COLLECTION_TIME_UTC first, so each series receives its points in
		// time order.
		sb.append(getOrderBySQL(sortParams, keyColumnsIndexMap));

		ArrayList<Integer> paginationBindings = new ArrayList<>();
		// These values fill the OFFSET/FETCH placeholders inside the key subquery, so paging
		// counts distinct key values, not datapoints; that subquery is appended only when the
		// group has key columns.
		paginationBindings.add(offset);
		paginationBindings.add(limit);

		Map<Integer, MetricKey> keyColumnsMetadataMap = getKeyColumnsMetadataMap(keyColumnsMetadata);
		return getMetricTimeSeriesList(sb.toString(), namedBindings,
				paginationBindings, keyColumnsMetadataMap);
	}

	/**
	 * Name-and-type counterpart of the GUID time-series read, with identical bindings except for
	 * the target ones.
	 */
	public List<MetricTimeSeries> getMetricTimeSeriesList(String targetName,
			String targetType, String metricGroup, String metric,
			Date startTime, Date endTime,
			Map<String, List<String>> keyParamsMap,
			List<SortParameter> sortParams, int offset, int limit)
			throws SQLException {

		StringBuilder sb = new StringBuilder();
		HashMap<String, Object> namedBindings = new HashMap<String, Object>();

		MetricGroup metricGroupMetadata = getMetricGroupMetadata(targetName,
				targetType, metricGroup, metric);
		List<MetricKey> keyColumnsMetadata = metricGroupMetadata.getKeys();
		Map<String, Integer> keyColumnsIndexMap = getKeyColumnsIndexMap(keyColumnsMetadata);
		validateSortParamNames(sortParams, keyColumnsIndexMap, metricGroup);
		Map<Integer, List<String>> keyColumnParamsMap = getKeyColumnParamsMap(
				keyColumnsMetadata, keyParamsMap);
		MetricTableType metricTableType = getMetricTableType(startTime);
		appendMetricValueQuery(metricTableType, sb);

		// Binds :targetName and :targetType, which the key subquery of the chosen view also uses.
		sb.append(TARGET_NAME_VALUES_CONDITION);
		appendKeyColumnClausesAndBindings(keyColumnsMetadata.size(),
				keyColumnParamsMap, namedBindings, sb, sortParams,
				keyColumnsIndexMap, metricTableType,false);
		namedBindings.put("targetName", targetName);
		namedBindings.put("targetType", targetType);
		namedBindings.put("metricGroup", metricGroup);
		namedBindings.put("metric", metric);
		namedBindings.put("startTime", DateUtil.getUtcTimestamp(startTime));
		namedBindings.put("endTime", DateUtil.getUtcTimestamp(endTime));
		namedBindings.put("collectionTimeLowerBound", DateUtil.getUtcTimestamp(new Date(startTime.getTime()-ONE_DAY_MILLIS)));
		namedBindings.put("collectionTimeUpperBound", DateUtil.getUtcTimestamp(new Date(endTime.getTime()+ONE_DAY_MILLIS)));
		sb.append(getOrderBySQL(sortParams, keyColumnsIndexMap));

		ArrayList<Integer> paginationBindings = new ArrayList<>();
		paginationBindings.add(offset);
		paginationBindings.add(limit);

		Map<Integer, MetricKey> keyColumnsMetadataMap = getKeyColumnsMetadataMap(keyColumnsMetadata);
		return getMetricTimeSeriesList(sb.toString(), namedBindings,
				paginationBindings, keyColumnsMetadataMap);
	}

	/**
	 * Index-to-key lookup that the mappers use to turn KEY_PART_n values into named key values; a
	 * later key with the same index replaces an earlier one.
	 */
	private Map<Integer, MetricKey> getKeyColumnsMetadataMap(
			List<MetricKey> keyColumnsMetadata) {

		Map<Integer, MetricKey> keyColumnsMetadataMap = new HashMap<Integer, MetricKey>();
		for (MetricKey keyColumnMetadata : keyColumnsMetadata) {
			keyColumnsMetadataMap.put(keyColumnMetadata.getColumnIndex(),
					keyColumnMetadata);
		}
		return keyColumnsMetadataMap;
	}

	/**
	 * Collects every unknown name before throwing, so a single IllegalArgumentException lists all
	 * of them; matching is case-sensitive.
	 */
	private void validateKeyParamNames(List<MetricKey> keyColumnsMetadata,
			Map<String, List<String>> keyParamsMap) {

		List<String> invalidKeyColumns = new ArrayList<>();

		// Validate key column names
		for (String keyColumn : keyParamsMap.keySet()) {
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
			throw new IllegalArgumentException("Invalid key column name(s) specified: "
					+ invalidKeyColumns.toString());
		}

	}

	/**
	 * Iterates the metadata, not the request, so entries follow the group's own keys and carry
	 * each key's column index.
	 */
	private Map<Integer, List<String>> getKeyColumnParamsMap(List<MetricKey> keyColumnsMetadata , Map<String, List<String>> keyParamsMap) {

		validateKeyParamNames(keyColumnsMetadata, keyParamsMap);
		Map<Integer, List<String>> keyColumnParamsMap = new HashMap<>();
		for (MetricKey keyColumnMetadata : keyColumnsMetadata) {
			if (keyParamsMap.containsKey(keyColumnMetadata.getName())) {
				keyColumnParamsMap.put(keyColumnMetadata.getColumnIndex(),
						keyParamsMap.get(keyColumnMetadata.getName()));
			}
		}
		return keyColumnParamsMap;
	}

	/**
	 * Name-to-index lookup that sort validation and ORDER BY building both depend on.
	 */
	private Map<String, Integer> getKeyColumnsIndexMap(List<MetricKey> keyColumnsMetadata) {

		Map<String, Integer> keyColumnsIndexMap = new HashMap<String, Integer>();
		for (MetricKey keyColumnMetadata : keyColumnsMetadata) {
			keyColumnsIndexMap.put(keyColumnMetadata.getName(),
					keyColumnMetadata.getColumnIndex());
		}
		return keyColumnsIndexMap;
	}

	/**
	 * Every sort name must be a key column name. Sorting on metric value columns is not supported.
	 */
	private void validateSortParamNames(List<SortParameter> sortParams,
			Map<String, Integer> keyColumnsIndexMap, String metricGroup) {

		if (sortParams.isEmpty()) {
			// Do nothing
			return;
		}
		List<String> invalidParams = new ArrayList<>();
		for (SortParameter sortParam : sortParams) {
			if (!keyColumnsIndexMap.containsKey(sortParam.getName())) {
				invalidParams.add(sortParam.getName());
			}
		}
		if (!invalidParams.isEmpty()) {
			String errorMessage;
			// With no key columns every name is invalid, so the message says sorting cannot be
			// used at all instead of listing valid columns.
			if (keyColumnsIndexMap.isEmpty()) {
				errorMessage = String.format(KEY_COLUMNS_MISSING_MESSAGE, metricGroup);
			} else {
				errorMessage = String.format(INVALID_COLUMN_NAME_MESSAGE,
						invalidParams.toString(), metricGroup,
						keyColumnsIndexMap.keySet().toString());
			}
			throw new IllegalArgumentException(errorMessage);
		}
	}

	/**
	 * The seven key part columns in their default order; they fill in after any explicitly sorted
	 * columns.
	 */
	private static final List<String> DEFAULT_KEY_ORDER = Arrays.asList(
			"KEY_PART_1", "KEY_PART_2", "KEY_PART_3", "KEY_PART_4",
			"KEY_PART_5", "KEY_PART_6", "KEY_PART_7");

	/**
	 * Builds the outer ORDER BY for time series, always starting with COLLECTION_TIME_UTC.
	 * Example: a sort on a key whose index is 2, descending, gives KEY_PART_2 descending followed
	 * by KEY_PART_1, 3, 4, 5, 6 and 7 ascending, which makes the order fully determined.
	 */
	private String getOrderBySQL(List<SortParameter> sortParams,
			Map<String, Integer> keyColumnsIndexMap) {
		if (!sortParams.isEmpty()) {
			// Arrays.asList returns a fixed-size list whose remove throws
			// UnsupportedOperationException, so removals need this ArrayList copy.
			ArrayList<String> keyColumnNames = new ArrayList<>(DEFAULT_KEY_ORDER);
			List<SortParameter> sortCriteria = new ArrayList<>();

			for (SortParameter sortParam : sortParams) {
				Integer columnIndex = keyColumnsIndexMap.get(sortParam.getName());

				// Removes the column so it is not added again as an ascending tie-breaker below.
				keyColumnNames.remove("KEY_PART_" + columnIndex);
				sortCriteria.add(new SortParameter("KEY_PART_" + columnIndex,
						sortParam.getSortOrder()));
			}

			// If sortParams doesn't contain all column names, then append the remaining columns to the order by clause to achieve fixed sort order
			for (String keyColumnName : keyColumnNames) {
				sortCriteria.add(new SortParameter(keyColumnName, SortParameter.SortOrder.ASC));
			}
			// The rendered text of the criteria comes from StringUtil.getOrderByClause.
			return " ORDER BY COLLECTION_TIME_UTC, " + StringUtil.getOrderByClause(sortCriteria);
		}
		return ORDER_BY_SQL;
	}

	/**
	 * Same criteria building as getOrderBySQL, but without the time column. It ends with
	 * METRIC_COLUMN_NAME and the OFFSET/FETCH placeholders, so each key's rows stay adjacent and
	 * paging applies to the whole query.
	 */
	private String getOrderByClauseForLatestValues(List<SortParameter> sortParams,
			Map<String, Integer> keyColumnsIndexMap) {
		if (!sortParams.isEmpty()) {
			ArrayList<String> keyColumnNames = new ArrayList<>(DEFAULT_KEY_ORDER);
			List<SortParameter> sortCriteria = new ArrayList<>();

			for (SortParameter sortParam : sortParams) {
				Integer columnIndex = keyColumnsIndexMap.get(sortParam.getName());

				keyColumnNames.remove("KEY_PART_" + columnIndex);
				sortCriteria.add(new SortParameter("KEY_PART_" + columnIndex,
						sortParam.getSortOrder()));
			}

			// If sortParams doesn't contain all column names, then append the remaining columns to the order by clause to achieve fixed sort order
			for (String keyColumnName : keyColumnNames) {
				sortCriteria.add(new SortParameter(keyColumnName, SortParameter.SortOrder.ASC));
			}
			// The suffix adds both the METRIC_COLUMN_NAME ordering and the two positional
			// placeholders that paginationBindings fill.
			return " ORDER BY " + StringUtil.getOrderByClause(sortCriteria) + METRIC_VALUES_LATEST_ORDER_BY_CLAUSE_PART2;
		}
		return METRIC_VALUES_LATEST_ORDER_BY_CLAUSE;
	}

	/**
	 * Ordering for the key subquery of the raw, hourly and daily reads. Its suffix holds the
	 * OFFSET/FETCH placeholders and the closing bracket, so paging picks key values inside the
	 * subquery.
	 */
	private String getOrderByClauseForKeys(List<SortParameter> sortParams,
			Map<String, Integer> keyColumnsIndexMap) {
		if (!sortParams.isEmpty()) {
			ArrayList<String> keyColumnNames = new ArrayList<>(DEFAULT_KEY_ORDER);
			List<SortParameter> sortCriteria = new ArrayList<>();

			for (SortParameter sortParam : sortParams) {
				Integer columnIndex = keyColumnsIndexMap.get(sortParam.getName());

				keyColumnNames.remove("KEY_PART_" + columnIndex);
				sortCriteria.add(new SortParameter("KEY_PART_" + columnIndex,
						sortParam.getSortOrder()));
			}

			// If sortParams doesn't contain all column names, then append the remaining columns to the order by clause to achieve fixed sort order
			for (String keyColumnName : keyColumnNames) {
				sortCriteria.add(new SortParameter(keyColumnName, SortParameter.SortOrder.ASC));
			}
			return " ORDER BY " + StringUtil.getOrderByClause(sortCriteria) + OFFSET_CLAUSE_FOR_KEYS;
		}
		// Without sort parameters the subquery is ordered by KEY_PART_1 to 7, then paged and
		// closed.
		return CONDITION_KEY_ORDER_BY_CLAUSE_WITH_LIMIT;
	}

	/**
	 * Ends both the paging and the metric_key_value subquery; the trailing bracket pairs with the
	 * opening "in (" of the key clause constants.
	 */
	private static final String OFFSET_CLAUSE_FOR_KEYS = " OFFSET ? ROWS FETCH NEXT ? ROWS ONLY) ";
	/**
	 * Closes the latest-values key subquery, which has no paging of its own.
	 */
	private static final String CLOSE_BRACKET = " ) ";

	/**
	 * Restricts latest values to keys that match every requested KEY_PART filter. With no filters
	 * the subquery still runs and keeps every key of the target and group.
	 */
	private void updateLatestDataQueryWithKeyCondition(int keyColumnCount,
			Map<Integer, List<String>> keyColumnParamsMap,
			HashMap<String, Object> namedBindings, StringBuilder sb,
			List<SortParameter> sortParams,
			Map<String, Integer> keyColumnsIndexMap, boolean idBasedtargetScope) {

		// A group without key columns gets no subquery at all, so no unmatched bracket is left
		// behind.
		if (keyColumnCount == 0) {
			// No key columns defined. Skip updating the query
			return;
		}
		if(idBasedtargetScope)
			sb.append(TARGET_CONDITION_KEY_LATEST_CLAUSE);
		else
			sb.append(CONDITION_KEY_LATEST_CLAUSE);

		// HashMap order decides the order of the IN clauses, which does not change the result;
		// each index gets distinct binding names.
		for (int keyColumnIndex : keyColumnParamsMap.keySet()) {
			appendKeyValuesClauseToQuery(keyColumnIndex,
					keyColumnParamsMap.get(keyColumnIndex), sb, namedBindings);
		}
		sb.append( CLOSE_BRACKET);
	}

	/**
	 * Appends the key subquery that matches the table chosen by retention. Raw, hourly and daily
	 * subqueries read that same table, scoped by GUID or by name and type, and carry the paging.
	 */
	private void appendKeyColumnClausesAndBindings(int keyColumnCount,
			Map<Integer, List<String>> keyColumnParamsMap,
			HashMap<String, Object> namedBindings, StringBuilder sb,
			List<SortParameter> sortParams,
			Map<String, Integer> keyColumnsIndexMap,
			MetricTableType metricTableType,
			boolean isTargetIdBased) {

		if (keyColumnCount == 0) {
			// No key columns defined. Skip updating the query
			return;
		}

		// Each case opens a subquery, adds the key filters and then closes it, either with
		// CLOSE_BRACKET or through the ORDER BY and paging suffix.
		switch (metricTableType) {
		case LATEST_TABLE:

			// This case closes the subquery without ORDER BY or paging.
			sb.append(CONDITION_KEY_LATEST_CLAUSE);
			for (int keyColumnIndex : keyColumnParamsMap.keySet()) {
				appendKeyValuesClauseToQuery(keyColumnIndex,
						keyColumnParamsMap.get(keyColumnIndex), sb, namedBindings);
			}
			sb.append( CLOSE_BRACKET);
			break;

		// Each of these three cases needs two positional pagination values bound for its
		// OFFSET/FETCH.
		case RAW_TABLE:
			if(isTargetIdBased)
				sb.append(TARGET_ID_KEY_CLAUSE);
			else
				sb.append(TARGET_NAME_KEY_CLAUSE);
			for (int keyColumnIndex : keyColumnParamsMap.keySet()) {
				appendKeyValuesClauseToQuery(keyColumnIndex,
						keyColumnParamsMap.get(keyColumnIndex), sb, namedBindings);
			}
			sb.append(getOrderByClauseForKeys(sortParams, keyColumnsIndexMap));
			break;

		case HOURLY_TABLE:
			if(isTargetIdBased)
				sb.append(TARGET_ID_KEY_HOURLY_CLAUSE);
			else
				sb.append(TARGET_NAME_KEY_HOURLY_CLAUSE);
			for (int keyColumnIndex : keyColumnParamsMap.keySet()) {
				appendKeyValuesClauseToQuery(keyColumnIndex,
						keyColumnParamsMap.get(keyColumnIndex), sb, namedBindings);
			}
			sb.append(getOrderByClauseForKeys(sortParams, keyColumnsIndexMap));
			break;

		case DAILY_TABLE:
			if(isTargetIdBased)
				sb.append(TARGET_ID_KEY_DAILY_CLAUSE);
			else
				sb.append(TARGET_NAME_KEY_DAILY_CLAUSE);
			for (int keyColumnIndex : keyColumnParamsMap.keySet()) {
				appendKeyValuesClauseToQuery(keyColumnIndex,
						keyColumnParamsMap.get(keyColumnIndex), sb, namedBindings);
			}
			sb.append(getOrderByClauseForKeys(sortParams, keyColumnsIndexMap));
			break;

		// Any table type without a case of its own stops the query build here.
		default:
			throw new IllegalArgumentException("Unexpected time range passed in: metricTableType=" + metricTableType);
		}

	}

	/**
	 * Maps key column index 1 to 7 onto its KEY_PART clause and binding name prefix; any other
	 * index adds no filter and no binding.
	 */
	private void appendKeyValuesClauseToQuery(int colIndex, List<String> value,
											  StringBuilder sb, HashMap<String, Object> namedBindings) {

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

		}

		// Both variables are set together, so this only skips indexes outside 1 to 7.
		if (queryString != null && keyString != null) {
			appendKeyValuesClauseToQuery(queryString, keyString, sb,
					namedBindings, value);
		}

	}

	/**
	 * Reads by position in the time-series selects: 1 ENTITY_TYPE, 2 ENTITY_NAME, 3
	 * METRIC_GROUP_NAME, 4 METRIC_COLUMN_NAME, 5 and 6 group label and NLS id, 7 and 8 column
	 * label and NLS id.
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
	 * Builds the series name from the metric column label at position 7 plus the key values.
	 * Example: label Load with keys disk1 and r gives "Load: [disk1,r]", with only disk1 gives
	 * "Load: disk1", and with no keys just "Load".
	 */
	private String getDisplayName(ResultSet rs,
			Map<Integer, MetricKey> keyColumnsMetadataMap) throws SQLException {

		StringBuilder sb = new StringBuilder(rs.getString(7));

		if (keyColumnsMetadataMap != null && !keyColumnsMetadataMap.isEmpty()) {
			sb.append(": ");
			List<MetricKeyValue> keyValues = getMetricKeyValues(rs, keyColumnsMetadataMap);

			if (keyValues.size() > 1) {
				sb.append("[");
			}

			for (int i = 0; i < keyValues.size(); i++) {
				MetricKeyValue keyValue = keyValues.get(i);
				sb.append(keyValue.getValue());
				if (i != keyValues.size() - 1) {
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
	 * Reads KEY_PART_n from result position 8 + n, for n from 1 to the number of keys capped at 7,
	 * and skips any index without metadata.
	 */
	private List<MetricKeyValue> getMetricKeyValues(ResultSet rs, Map<Integer, MetricKey> keyColumnsMetadataMap)
			throws SQLException {

		List<MetricKeyValue> keyValues = new ArrayList<>();
		int keyColumnCount = 0;

		if (keyColumnsMetadataMap != null) {
			keyColumnCount = keyColumnsMetadataMap.size();
		}

		// Positions 9 to 15 hold KEY_PART_1 to KEY_PART_7; no higher key part is selected.
		if (keyColumnCount > 7) { // only KEY_PART_1 to KEY_PART_7 are selected
			keyColumnCount = 7;
		}

		for (int keyColumnIndex = 1; keyColumnIndex <= keyColumnCount; keyColumnIndex++) {
			if (keyColumnsMetadataMap.containsKey(keyColumnIndex)) {

				String value = null;
				switch (keyColumnIndex) {
				case 1:
					value = rs.getString(9);
					break;
				case 2:
					value = rs.getString(10);
					break;
				case 3:
					value = rs.getString(11);
					break;
				case 4:
					value = rs.getString(12);
					break;
				case 5:
					value = rs.getString(13);
					break;
				case 6:
					value = rs.getString(14);
					break;
				case 7:
					value = rs.getString(15);
					break;
				}
				keyValues.add(createKeyValue(keyColumnsMetadataMap.get(keyColumnIndex), value));
			}
		}

		return keyValues;
	}

	/**
	 * Copies the key's metadata next to the value read from the row, so each series identity
	 * carries its key names and labels.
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
	 * Starts an empty row. addNextColumnValue treats an empty row as one whose key columns are not
	 * yet filled.
	 */
	private void initNextRowOfData(MetricGroupLatestValues metricGroupLatestValues) {
	    LinkedHashMap<String, Object> nextRowData = new LinkedHashMap<String, Object>();
        metricGroupLatestValues.getRows().add(nextRowData);
	}

	/**
	 * The collection date comes from position 16 of the first row only and is converted from
	 * repository UTC to the JVM time zone.
	 */
	private void initTableContext(MetricGroupLatestValues metricGroupLatestValues, ResultSet rs) throws SQLException {
	    metricGroupLatestValues.setCollectionDate(
	            DateUtil.convertReposUTCDateToJvmTZDate(rs.getDate(16)));
	    initNextRowOfData(metricGroupLatestValues);
	}

	/**
	 * Adds one metric column value to the newest row. The first value of a key also writes the key
	 * columns, read from positions 9 onward, in key index order.
	 */
	private void addNextColumnValue(MetricGroupLatestValues metricGroupLatestValues, int keyColumnCount,
	        String metricColumn, String metricColumnDataType, Map<Integer, MetricKey> keyColumnsMetadataMap,
            ResultSet rs) throws SQLException {

        List<LinkedHashMap<String, Object>> rows = metricGroupLatestValues.getRows();
        LinkedHashMap<String, Object> lastRow = rows.get(rows.size()-1);

        // An empty map means no value of the current key has been added yet.
        boolean rowPopulationNotYetStarted = lastRow.isEmpty();

        // The loop looks up indices 1 to keyColumnCount one by one, so it expects the key metadata
        // to use consecutive indices starting at 1.
        if (keyColumnCount > 0 && rowPopulationNotYetStarted) {
            int firstKeyValueIndex = 9;
            for (int keyColumnIndex = 1; keyColumnIndex <= keyColumnCount; keyColumnIndex++) {
                lastRow.put(keyColumnsMetadataMap.get(keyColumnIndex).getName(),
                        rs.getString(firstKeyValueIndex+keyColumnIndex-1));
            }
        }

        // NUMBER values come from position 17 as a double, and any other type from STR_VALUE at
        // position 20. JDBC getDouble returns 0 for SQL NULL.
        if (NUMBER_TYPE.equals(metricColumnDataType)) {
            lastRow.put(metricColumn, round(rs.getDouble(17)));
        } else {
            lastRow.put(metricColumn, rs.getString(20));
        }

    }

	/**
	 * Runs the latest-values query and pivots its rows: consecutive rows with the same
	 * METRIC_KEY_VALUE become one map in getRows(). An empty result leaves the rows and collection
	 * date unset, while target and group fields still come from the metadata.
	 */
	private MetricGroupLatestValues createMetricGroupLatestValues(String query, HashMap<String, Object> namedBindings,
			ArrayList<Integer> paginationBindings, Map<Integer, MetricKey> keyColumnsMetadataMap, Map<String, String> columnDataTypeMap,
			MetricGroup metricGroupMetadata) throws SQLException {

		// Caps the key count at 7 to match the seven selected KEY_PART columns.
		int keyColumnCount = keyColumnsMetadataMap != null
				? (keyColumnsMetadataMap.size() <= 7 ? keyColumnsMetadataMap.size() : 7) : 0;

		MetricGroupLatestValues metricGroupLatestValues = new MetricGroupLatestValues();
		metricGroupLatestValues.setMetricGroup(metricGroupMetadata.getName());
		metricGroupLatestValues.setTargetType(metricGroupMetadata.getTargetType());
		metricGroupLatestValues.setTargetName(metricGroupMetadata.getTargetName());
		metricGroupLatestValues.setTargetGuid(metricGroupMetadata.getTargetGuid());

		// The action string tags this query for the repository session; the module and client id
		// come from RepositoryRuntime.
		JdbcTemplate jdbcTemplate = new JdbcTemplate(RepositoryRuntime
				.getModule(), RepositoryRuntime
				.getAction("METRIC.GET_MET_GRP_LATEST_DATA"), RepositoryRuntime
				.getClientId());

		jdbcTemplate.query(query, new PreparedStatementSetter() {
			@Override
			public void bindParameters(PreparedStatement ps) throws Exception {
				// Binding is delegated to a NamedParameterStatement built over the prepared
				// statement and the same SQL text; the object itself is not kept.
				new NamedParameterStatement(ps, query, namedBindings,
						paginationBindings);
			}

		},
		new RowMapper<MetricGroupLatestValues>() {
			// State kept across mapRow calls, which is why this mapper must be used for one query
			// only.
			private String prevRowKeyGuid = null;
			private boolean metricGroupLatestValuesInitialized = false;

			@Override
			public MetricGroupLatestValues mapRow(ResultSet rs, int rowNum) throws Exception {
				// Position 19 is METRIC_KEY_VALUE and position 4 is METRIC_COLUMN_NAME in both
				// latest selects.
				String currentRowKeyGuid = rs.getString(19);
				String currentMetricColumn = rs.getString(4);
				if (!metricGroupLatestValuesInitialized) {
					initTableContext(metricGroupLatestValues, rs);
					prevRowKeyGuid = currentRowKeyGuid;
					metricGroupLatestValuesInitialized = true;
				}
				// A change of key starts a new row. A null key value never does, so such rows join
				// the current row.
				if (currentRowKeyGuid != null && !currentRowKeyGuid.equals(prevRowKeyGuid)) {
					initNextRowOfData(metricGroupLatestValues);
					prevRowKeyGuid = currentRowKeyGuid;
				}

				addNextColumnValue(metricGroupLatestValues, keyColumnCount,
						currentMetricColumn, columnDataTypeMap.get(currentMetricColumn), keyColumnsMetadataMap, rs);
				// The returned object is the shared accumulator; the list JdbcTemplate builds from
				// it is not used.
				return metricGroupLatestValues;
			}
		});
		return metricGroupLatestValues;
	}

	/**
	 * Folds time-series rows into one MetricTimeSeries per display name. Each row adds a pair of a
	 * formatted local collection time and a value, in query order.
	 */
	private List<MetricTimeSeries> getMetricTimeSeriesList(String query, HashMap<String, Object> namedBindings,
			ArrayList<Integer> paginationBindings, Map<Integer, MetricKey> keyColumnsMetadataMap) throws SQLException {

		JdbcTemplate jdbcTemplate = new JdbcTemplate(RepositoryRuntime.getModule(),
				RepositoryRuntime.getAction("METRIC.GET_TS"),
				RepositoryRuntime.getClientId());

		// LinkedHashMap keeps the series in order of first appearance, which with time-first
		// ordering is the order their first points occur.
		Map<String, MetricTimeSeries> valueMap = new LinkedHashMap<String, MetricTimeSeries>();

		jdbcTemplate.query(query, new PreparedStatementSetter() {
			@Override
			public void bindParameters(PreparedStatement ps) throws Exception {
				new NamedParameterStatement(ps, query, namedBindings, paginationBindings);
			}

		}, new RowMapper<MetricTimeSeries>() {
			@Override
			public MetricTimeSeries mapRow(ResultSet rs, int rowNum) throws Exception {
				MetricTimeSeries metricTimeSeries = null;

				// Key values are read from every row but are stored only when a new series is
				// created.
				List<MetricKeyValue> keyValues = getMetricKeyValues(rs, keyColumnsMetadataMap);
				String displayName = getDisplayName(rs, keyColumnsMetadataMap);

				// Two keys whose labels and values render the same merge into a single series,
				// since the display name is the lookup key.
				if (valueMap.containsKey(displayName)) {
					metricTimeSeries = valueMap.get(displayName);
				} else {
					metricTimeSeries = new MetricTimeSeries();
					metricTimeSeries.setDisplayName(displayName);
					metricTimeSeries.setIdentity(getIdentity(rs));
					metricTimeSeries.getIdentity().setKeyValues(keyValues);
					metricTimeSeries.setDatapoints(new ArrayList<Object[]>());
				}
				// Position 16 is COLLECTION_TIME_UTC, read as a full timestamp and converted to
				// the JVM time zone before formatting.
				Date collectionDate = DateUtil.convertReposUTCDateToJvmTZDate(rs.getTimestamp(16));
				metricTimeSeries.getDatapoints().add(new Object[]{
						DateUtil.format(collectionDate),
						round(rs.getDouble(17)),
				});
				// Only adds a series that is new; an existing entry was updated in place.
				valueMap.putIfAbsent(displayName, metricTimeSeries);
				return metricTimeSeries;
			}
		});

		// Copies the values so callers get a plain list that does not depend on the map.
		return new ArrayList<>(valueMap.values());
	}

	/**
	 * Expands one key's values into numbered bindings. Example: key "keyPart1" with ["a", "b"]
	 * appends " AND KEY_PART_1 IN ( :keyPart10,:keyPart11 )" and binds keyPart10 = a and keyPart11
	 * = b.
	 */
	private void appendKeyValuesClauseToQuery(String query, String key,
			StringBuilder sb, HashMap<String, Object> namedBindings,
			List<String> values) {
		StringBuilder qb = new StringBuilder();
		for (int i = 0; i < values.size(); i++) {
			// Binding names stay distinct across keys because the key index comes straight after
			// "keyPart" and indices run from 1 to 7.
			String keyNP = key + i;
			qb.append(":");
			qb.append(keyNP);

			namedBindings.put(keyNP, values.get(i));

			if (i != values.size() - 1) {
				qb.append(",");
			}
		}
		sb.append(String.format(query, qb.toString()));
	}

	/**
	 * Opens the time-series query on the view that matches the table type; all three selects put
	 * the value at position 17.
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
		// LATEST_TABLE has no time-series select, so it ends up here.
		default:
			throw new IllegalArgumentException("Unexpected time range passed in: metricTableType=" + metricTableType);
		}
	}

	/**
	 * One row from dual holding the raw, one-hour and one-day retention windows, read in that
	 * order by getRetentionWindows.
	 */
	private static final String GET_RETENTION_WINDOW_SQL = "select EMD_LOADER.GET_RAW_RETENTION_WINDOW,EMD_LOADER.GET_1HOUR_RETENTION_WINDOW,EMD_LOADER.GET_1DAY_RETENTION_WINDOW from dual";

	/**
	 * Runs a fresh query on every call; the windows are returned under fixed map names that
	 * getMetricTableType reads back.
	 */
	private Map<String, Integer> getRetentionWindows() throws SQLException {

		JdbcTemplate jdbcTemplate = new JdbcTemplate(RepositoryRuntime.getModule(),
				RepositoryRuntime.getAction("METRIC.GET_TS:RTN_WDW"),
				RepositoryRuntime.getClientId());

		return jdbcTemplate.queryForObject(GET_RETENTION_WINDOW_SQL,

				new PreparedStatementSetter() {

					// The retention query has no parameters, so nothing is bound.
					@Override
					public void bindParameters(PreparedStatement ps)
							throws Exception {
					}
				},
				new RowMapper<Map<String, Integer>>() {

					@Override
					public Map<String, Integer> mapRow(ResultSet rs, int rowNum)
							throws Exception {

						Map<String, Integer> retWindow = new HashMap<>();
						retWindow.put("RAW_RETENTION_WINDOW", rs.getInt(1));
						retWindow.put("1HOUR_RETENTION_WINDOW", rs.getInt(2));
						retWindow.put("1DAY_RETENTION_WINDOW", rs.getInt(3));

						return retWindow;
					}

				});
	}

	/**
	 * Which stored form of metric values a query reads; the time-series paths choose from
	 * RAW_TABLE, HOURLY_TABLE and DAILY_TABLE.
	 */
	private enum MetricTableType {
		LATEST_TABLE, RAW_TABLE, HOURLY_TABLE, DAILY_TABLE
	}

	/**
	 * Chooses the finest table whose retention still covers startDate, with the windows taken as
	 * day counts. Example: raw 7 and hourly 31, with a start 10 days ago, gives 10 > 7 but 10 <=
	 * 31, so HOURLY_TABLE.
	 */
	private MetricTableType getMetricTableType(Date startDate) throws SQLException {
		Map<String, Integer> retentionWindow = getRetentionWindows();
		int rawRetentionWindow = retentionWindow.get("RAW_RETENTION_WINDOW");
		int hourRetentionWindow = retentionWindow.get("1HOUR_RETENTION_WINDOW");

		// toDays truncates, so a start 7 days and 23 hours ago counts as 7 days. A start in the
		// future gives a negative count and therefore RAW_TABLE.
		long days = Duration.ofMillis(System.currentTimeMillis() - startDate.getTime()).toDays();

		if (days <= rawRetentionWindow) {
			return MetricTableType.RAW_TABLE;
		} else if (days <= hourRetentionWindow) {
			return MetricTableType.HOURLY_TABLE;
		} else {
			return MetricTableType.DAILY_TABLE;
		}
	}

	/**
	 * Looks up the group by target name and type with a new MetricMetadataRepositoryImpl. A group
	 * with no metric columns counts as missing. A non-null metric must match a column name
	 * exactly.
	 */
	private MetricGroup getMetricGroupMetadata(String targetName,
			String targetType, String metricGroupName, String metric) throws SQLException {
		MetricMetadataRepositoryImpl metricMetadataRepo = new MetricMetadataRepositoryImpl();
		MetricGroup metricGroupMetadata = metricMetadataRepo.getMetricGroupMetadata(metricGroupName, targetName, targetType);
		if (metricGroupMetadata == null || metricGroupMetadata.getMetrics() == null ||
				metricGroupMetadata.getMetrics().isEmpty()) {
			throw new InvalidMetricGroupException("metricGroup ("+metricGroupName+") does not exist for targetName="+targetName+" targetType="+targetType);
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
				throw new InvalidMetricException("metric ("+metric+") does not exist for targetName="+targetName+" targetType="+targetType
						+" metricGroup="+metricGroupName);
			}
		}
		return metricGroupMetadata;
	}

	/**
	 * GUID counterpart of the name-based lookup, with the same checks and exceptions; only the
	 * messages name targetId instead.
	 */
	private MetricGroup getMetricGroupMetadata(String targetId,
			String metricGroupName, String metric) throws SQLException {
		MetricMetadataRepositoryImpl metricMetadataRepo = new MetricMetadataRepositoryImpl();
		MetricGroup metricGroupMetadata = metricMetadataRepo.getMetricGroupMetadata(metricGroupName, targetId);
		if (metricGroupMetadata == null || metricGroupMetadata.getMetrics() == null ||
				metricGroupMetadata.getMetrics().isEmpty()) {
			throw new InvalidMetricGroupException("metricGroup ("+metricGroupName+") does not exist for targetId="+targetId);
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
				throw new InvalidMetricException("metric ("+metric+") does not exist for targetId="+targetId
						+" metricGroup="+metricGroupName);
			}
		}
		return metricGroupMetadata;
	}

	/**
	 * Maps each metric column name to its declared data type, e.g. NUMBER or STRING; the row
	 * mapper uses it to pick the value position.
	 */
	private Map<String, String> getDataTypeMapForAllDataColumns(MetricGroup metricGroupMetadata) {
        Map<String, String> columnDataTypeMap = new HashMap<>();
	    for (MetricColumn metricColumn : metricGroupMetadata.getMetrics()) {
	        columnDataTypeMap.put(metricColumn.getName(), metricColumn.getDataType());
	    }
	    return columnDataTypeMap;
	}

	/**
	 * Holds at most one entry, for the requested metric, so STRING detection and value reading
	 * only consider that column.
	 */
	private Map<String, String> getDataTypeMapForMetric(MetricGroup metricGroupMetadata, String metric) {
        Map<String, String> columnDataTypeMap = new HashMap<>();
	    for (MetricColumn metricColumn : metricGroupMetadata.getMetrics()) {
	    	if(metricColumn.getName().equals(metric))
	    		columnDataTypeMap.put(metricColumn.getName(), metricColumn.getDataType());
	    }
	    return columnDataTypeMap;
	}

	/**
	 * Returns the value unchanged after unboxing; both mappers pass their position-17 doubles
	 * through it.
	 */
	private static double round(Double doubleVal) {
	    return doubleVal;
    }

	/**
	 * Default time-series ordering: time first, then all seven key parts, for a fixed order among
	 * points with equal times.
	 */
	private static final String ORDER_BY_SQL = " ORDER BY COLLECTION_TIME_UTC, KEY_PART_1, KEY_PART_2, KEY_PART_3, KEY_PART_4, KEY_PART_5, KEY_PART_6, KEY_PART_7";
	/**
	 * Default ordering inside the key subquery when no sort parameters are given.
	 */
	private static final String ORDER_BY_CLAUSE_PART1 = " order by KEY_PART_1, KEY_PART_2, KEY_PART_3, KEY_PART_4, KEY_PART_5, KEY_PART_6, KEY_PART_7";

	/**
	 * Positions 1 to 15 match the other selects. Then 16 LAST_COLLECTION_TIME_UTC, 17 NUM_VALUE,
	 * 18 ENTITY_GUID, 19 METRIC_KEY_VALUE and 20 STR_VALUE, the column that string values are read
	 * from.
	 */
	private static final String METRIC_GROUP_LATEST_SQL = "SELECT "
			+ "ENTITY_TYPE, ENTITY_NAME, METRIC_GROUP_NAME, METRIC_COLUMN_NAME, METRIC_GROUP_LABEL, "
			+ "METRIC_GROUP_LABEL_NLSID, METRIC_COLUMN_LABEL, METRIC_COLUMN_LABEL_NLSID, KEY_PART_1, "
			+ "KEY_PART_2, KEY_PART_3, KEY_PART_4, KEY_PART_5, KEY_PART_6, KEY_PART_7, "
			+ "LAST_COLLECTION_TIME_UTC, NUM_VALUE, ENTITY_GUID, METRIC_KEY_VALUE, STR_VALUE "
			+ "FROM gc_metric_latest ";

	/**
	 * Same first 19 positions as the string-capable select, with COLLECTION_TIME_UTC at 16 and
	 * VALUE at 17. It has no position 20.
	 */
	private static final String METRIC_GROUP_VALUES_LATEST_SQL = "SELECT "
			+ "ENTITY_TYPE, ENTITY_NAME, METRIC_GROUP_NAME, METRIC_COLUMN_NAME, METRIC_GROUP_LABEL, "
			+ "METRIC_GROUP_LABEL_NLSID, METRIC_COLUMN_LABEL, METRIC_COLUMN_LABEL_NLSID, KEY_PART_1, "
			+ "KEY_PART_2, KEY_PART_3, KEY_PART_4, KEY_PART_5, KEY_PART_6, KEY_PART_7, "
			+ "COLLECTION_TIME_UTC, VALUE, ENTITY_GUID, METRIC_KEY_VALUE "
			+ "FROM gc_metric_values_latest ";

	/**
	 * Raw time-series select; getIdentity, getMetricKeyValues and the time-series mapper read
	 * positions 1 to 17 of it.
	 */
	private static final String METRIC_VALUES_SQL = "SELECT "
			+ "ENTITY_TYPE, ENTITY_NAME, METRIC_GROUP_NAME, METRIC_COLUMN_NAME, METRIC_GROUP_LABEL, "
			+ "METRIC_GROUP_LABEL_NLSID, METRIC_COLUMN_LABEL, METRIC_COLUMN_LABEL_NLSID, KEY_PART_1, "
			+ "KEY_PART_2, KEY_PART_3, KEY_PART_4, KEY_PART_5, KEY_PART_6, KEY_PART_7, "
			+ "COLLECTION_TIME_UTC, VALUE "
			+ "FROM gc_metric_values ";

	/**
	 * The hourly and daily selects return avg_value at position 17, so their series carry
	 * averages, not raw samples.
	 */
	private static final String METRIC_VALUES_HOURLY_SQL = "SELECT "
			+ "ENTITY_TYPE, ENTITY_NAME, METRIC_GROUP_NAME, METRIC_COLUMN_NAME, METRIC_GROUP_LABEL, "
			+ "METRIC_GROUP_LABEL_NLSID, METRIC_COLUMN_LABEL, METRIC_COLUMN_LABEL_NLSID, KEY_PART_1, "
			+ "KEY_PART_2, KEY_PART_3, KEY_PART_4, KEY_PART_5, KEY_PART_6, KEY_PART_7, "
			+ "COLLECTION_TIME_UTC, avg_value "
			+ "FROM gc_metric_values_hourly ";

	private static final String METRIC_VALUES_DAILY_SQL = "SELECT "
			+ "ENTITY_TYPE, ENTITY_NAME, METRIC_GROUP_NAME, METRIC_COLUMN_NAME, METRIC_GROUP_LABEL, "
			+ "METRIC_GROUP_LABEL_NLSID, METRIC_COLUMN_LABEL, METRIC_COLUMN_LABEL_NLSID, KEY_PART_1, "
			+ "KEY_PART_2, KEY_PART_3, KEY_PART_4, KEY_PART_5, KEY_PART_6, KEY_PART_7, "
			+ "COLLECTION_TIME_UTC, avg_value "
			+ "FROM gc_metric_values_daily ";

	private static final String METRIC_VALUES_LATEST_WITHOUT_METRIC_CONDITION = " WHERE ENTITY_NAME = :targetName AND ENTITY_TYPE = :targetType AND"
			+ " METRIC_GROUP_NAME = :metricGroup";

	/**
	 * Name-based latest filter. Its placeholders share binding names with
	 * CONDITION_KEY_LATEST_CLAUSE, so one set of values serves both.
	 */
	private static final String METRIC_VALUES_LATEST_CONDITION = METRIC_VALUES_LATEST_WITHOUT_METRIC_CONDITION;

	/**
	 * HEXTORAW turns the bound hex string into the raw GUID value for comparison.
	 */
	private static final String TARGET_METRIC_VALUES_LATEST_CONDITION = " WHERE ENTITY_GUID = HEXTORAW(:targetId) AND METRIC_GROUP_NAME = :metricGroup";

	private static final String METRIC_COLUMN_CONDITION = " AND METRIC_COLUMN_NAME = :metric";

	private static final String METRIC_VALUES_LATEST_ORDER_BY_CLAUSE_PART1 = " order by KEY_PART_1, KEY_PART_2, KEY_PART_3, KEY_PART_4, KEY_PART_5, KEY_PART_6, KEY_PART_7";

	/**
	 * Shared tail of both latest-values orderings: METRIC_COLUMN_NAME as the last sort column,
	 * then two positional paging placeholders.
	 */
	private static final String METRIC_VALUES_LATEST_ORDER_BY_CLAUSE_PART2 = ", METRIC_COLUMN_NAME OFFSET ? ROWS FETCH NEXT ? ROWS ONLY";

	private static final String METRIC_VALUES_LATEST_ORDER_BY_CLAUSE = METRIC_VALUES_LATEST_ORDER_BY_CLAUSE_PART1 + METRIC_VALUES_LATEST_ORDER_BY_CLAUSE_PART2;

	/**
	 * Time-series filter on metric, a half-open UTC window and the one-day-widened local window;
	 * every placeholder is bound by both time-series methods.
	 */
	private static final String VALUES_CONDITION = " AND METRIC_GROUP_NAME = :metricGroup AND METRIC_COLUMN_NAME = :metric"
			+ " AND COLLECTION_TIME_UTC >= :startTime AND COLLECTION_TIME_UTC < :endTime"
			+ " AND COLLECTION_TIME >= :collectionTimeLowerBound AND COLLECTION_TIME < :collectionTimeUpperBound";

	private static final String TARGET_ID_CONDITION = " WHERE ENTITY_GUID = HEXTORAW(:targetId)";

	private static final String TARGET_NAME_CONDITION = " WHERE ENTITY_NAME = :targetName AND ENTITY_TYPE = :targetType";

	/**
	 * Joins the GUID filter with the value conditions to form the full WHERE clause of a
	 * GUID-based time-series read.
	 */
	private static final String TARGET_ID_VALUES_CONDITION = TARGET_ID_CONDITION + VALUES_CONDITION;

	private static final String TARGET_NAME_VALUES_CONDITION = TARGET_NAME_CONDITION + VALUES_CONDITION;

	private static final String GC_METRIC_VALUES_LATEST_SELECT_SQL =
			"SELECT ENTITY_TYPE, ENTITY_NAME,ENTITY_GUID, PARENT_ME_TYPE, "
					+ "PARENT_ME_NAME, PARENT_ME_GUID,TYPE_META_VER,TIMEZONE_REGION,METRIC_GROUP_NAME,"
					+ "METRIC_COLUMN_NAME,COLUMN_TYPE,COLUMN_INDEX,DATA_COLUMN_TYPE,METRIC_GROUP_ID,"
					+ "METRIC_GROUP_GUID,METRIC_GROUP_LABEL,METRIC_GROUP_LABEL_NLSID,METRIC_COLUMN_ID,"
					+ "METRIC_COLUMN_GUID,METRIC_COLUMN_LABEL,METRIC_COLUMN_LABEL_NLSID,DESCRIPTION,"
					+ "SHORT_NAME,UNIT,IS_FOR_SUMMARY,IS_STATEFUL,IS_TRANSPOSED,NON_THRESHOLDED_ALERTS,"
					+ "METRIC_TYPE,USAGE_TYPE,METRIC_KEY_ID,NUM_KEYS, METRIC_KEY_VALUE,KEY_PART_1,KEY_PART_2,KEY_PART_3,"
					+ "KEY_PART_4,KEY_PART_5,KEY_PART_6,KEY_PART_7,COLLECTION_TIME,COLLECTION_TIME_UTC,"
					+ "VALUE,VALUES_VARRAY FROM ";

	/**
	 * Opens a subquery left unclosed here; updateLatestDataQueryWithKeyCondition appends the
	 * KEY_PART filters and then CLOSE_BRACKET.
	 */
	private static final String TARGET_CONDITION_KEY_LATEST_CLAUSE = " AND metric_key_value in (select distinct metric_key_value from "
			+ "GC_METRIC_VALUES_LATEST WHERE ENTITY_GUID = HEXTORAW(:targetId) AND METRIC_GROUP_NAME = :metricGroup ";

	/**
	 * Name-scoped counterpart of the GUID latest key subquery, also left open for KEY_PART
	 * filters.
	 */
	private static final String CONDITION_KEY_LATEST_CLAUSE = " AND metric_key_value in (select distinct metric_key_value from "
			+ "GC_METRIC_VALUES_LATEST WHERE ENTITY_NAME = :targetName AND ENTITY_TYPE = :targetType AND METRIC_GROUP_NAME = :metricGroup ";

	private static final String COMMON_KEY_CLAUSE = " AND metric_key_value in (select distinct metric_key_value from GC_METRIC_VALUES "
			+ "WHERE METRIC_GROUP_NAME = :metricGroup ";

	private static final String TARGET_ID_CLAUSE = " AND ENTITY_GUID = HEXTORAW(:targetId) ";

	private static final String TARGET_NAME_CLAUSE = " AND ENTITY_NAME = :targetName AND ENTITY_TYPE = :targetType ";

	/**
	 * Raw-table key subquery scoped by GUID; it is closed by the paging suffix from
	 * getOrderByClauseForKeys.
	 */
	private static final String TARGET_ID_KEY_CLAUSE = " AND metric_key_value in (select distinct metric_key_value from GC_METRIC_VALUES "
			+ "WHERE METRIC_GROUP_NAME = :metricGroup " + " AND ENTITY_GUID = HEXTORAW(:targetId) ";

	private static final String TARGET_NAME_KEY_CLAUSE = " AND metric_key_value in (select distinct metric_key_value from GC_METRIC_VALUES "
			+"WHERE METRIC_GROUP_NAME = :metricGroup " + " AND ENTITY_NAME = :targetName AND ENTITY_TYPE = :targetType ";

	private static final String COMMON_KEY_HOURLY_CLAUSE = " AND metric_key_value in (select distinct metric_key_value from GC_METRIC_VALUES_HOURLY "
			+ "WHERE METRIC_GROUP_NAME = :metricGroup ";

	/**
	 * Same subquery over the hourly table; the hourly and daily variants match the view chosen by
	 * retention.
	 */
	private static final String TARGET_ID_KEY_HOURLY_CLAUSE = " AND metric_key_value in (select distinct metric_key_value from GC_METRIC_VALUES_HOURLY "
			+ "WHERE METRIC_GROUP_NAME = :metricGroup " + " AND ENTITY_GUID = HEXTORAW(:targetId) ";

	private static final String TARGET_NAME_KEY_HOURLY_CLAUSE = " AND metric_key_value in (select distinct metric_key_value from GC_METRIC_VALUES_HOURLY "
			+ "WHERE METRIC_GROUP_NAME = :metricGroup " + " AND ENTITY_NAME = :targetName AND ENTITY_TYPE = :targetType ";


	private static final String COMMON_KEY_DAILY_CLAUSE = " AND metric_key_value in (select distinct metric_key_value from GC_METRIC_VALUES_DAILY "
			+ "WHERE METRIC_GROUP_NAME = :metricGroup ";

	private static final String TARGET_ID_KEY_DAILY_CLAUSE = " AND metric_key_value in (select distinct metric_key_value from GC_METRIC_VALUES_DAILY "
			+ "WHERE METRIC_GROUP_NAME = :metricGroup " + " AND ENTITY_GUID = HEXTORAW(:targetId) ";

	private static final String TARGET_NAME_KEY_DAILY_CLAUSE = " AND metric_key_value in (select distinct metric_key_value from GC_METRIC_VALUES_DAILY "
			+ "WHERE METRIC_GROUP_NAME = :metricGroup " + " AND ENTITY_NAME = :targetName AND ENTITY_TYPE = :targetType ";



	/**
	 * Each %s receives the comma-separated named placeholders built by
	 * appendKeyValuesClauseToQuery.
	 */
	private static final String KEY_PART_1_CLAUSE = " AND KEY_PART_1 IN ( %s )";
	private static final String KEY_PART_2_CLAUSE = " AND KEY_PART_2 IN ( %s )";
	private static final String KEY_PART_3_CLAUSE = " AND KEY_PART_3 IN ( %s )";
	private static final String KEY_PART_4_CLAUSE = " AND KEY_PART_4 IN ( %s )";
	private static final String KEY_PART_5_CLAUSE = " AND KEY_PART_5 IN ( %s )";
	private static final String KEY_PART_6_CLAUSE = " AND KEY_PART_6 IN ( %s )";
	private static final String KEY_PART_7_CLAUSE = " AND KEY_PART_7 IN ( %s )";
	/**
	 * Default ordering and paging for the key subquery, ending with the bracket that closes it.
	 */
	private static final String CONDITION_KEY_ORDER_BY_CLAUSE_WITH_LIMIT = ORDER_BY_CLAUSE_PART1 + OFFSET_CLAUSE_FOR_KEYS;

}
