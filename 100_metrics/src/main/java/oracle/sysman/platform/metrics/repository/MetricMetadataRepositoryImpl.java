/*
 * Reads metric group, metric column and key metadata for monitored targets from repository tables
 * and turns the rows into MetricGroup, MetricColumn and MetricKey objects. Each public lookup
 * fills a map of named bind values and asks getMetricsSql for a query. That query is a shared WITH
 * select, then the caller's filter conditions, then a fixed join-and-projection tail. The lookup
 * hands the map and query to one of three row builders, which run the query through a fresh
 * JdbcTemplate and read the 18 projected columns by position. One builder groups rows by metric
 * group GUID, one keeps only non-key columns, and one keeps every row as a key. Group results also
 * get category NLS IDs from CategoryNlsIdUtil, whose cache is flagged for refresh when a category
 * has none.
 */
package oracle.sysman.platform.metrics.repository;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.jdbc.JdbcTemplate;
import oracle.sysman.platform.common.jdbc.NamedParameterStatement;
import oracle.sysman.platform.common.jdbc.PreparedStatementSetter;
import oracle.sysman.platform.common.jdbc.RowMapper;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.metrics.model.MetricColumn;
import oracle.sysman.platform.metrics.model.MetricGroup;
import oracle.sysman.platform.metrics.model.MetricKey;
import oracle.sysman.platform.metrics.repository.internal.RepositoryRuntime;

/**
 * Holds no instance state; every call builds its own JdbcTemplate and result collections, so calls
 * share only the static SQL fragments and the logger.
 */
public class MetricMetadataRepositoryImpl {
	private static final Logger log = ExecutionContext.getLogger(MetricMetadataRepositoryImpl.class);
	/**
	 * Opens the WITH target_metrics subquery and leaves it unclosed; the FROM list, conditions and
	 * closing parenthesis come from TABLES_SQL and CONDITION_MONITOR_SQL_PART1. The CASE columns
	 * turn usage_type into 0/1 flags: usage_type 6 yields IS_AGENT_COLLECTABLE 1 and IS_HIDDEN 1
	 * but IS_IN_ALL_METRICS_PAGE 0. The DECODE columns are filled only when column_type is 0 and
	 * are NULL otherwise. NVL falls back to the column's own unit fields when no em_metric_units
	 * row joins.
	 */
	private static final String COLUMNS_SQL = "WITH target_metrics AS ("+
	"SELECT DISTINCT g.METRIC_GROUP_NAME, g.COMPONENT_TYPE, g.METRIC_GROUP_ID, g.USES_GENERIC_SYSTEM, g.NUM_KEYS, g.NUM_NUMERIC_COLS, g.NUM_STRING_COLS, g.NUM_COMPONENT_COLS, g.KEY_COLUMN_NAMES, g.IS_REPOSITORY, g.IS_EXTENSION, g.STORAGE_TABLE_NAME, g.METRIC_GROUP_LABEL, g.DESCRIPTION, g.DESCRIPTION_NLSID, g.KEYS_FROM_MULT_COLS, g.IS_TRANSPOSED, g.IS_TEST_METRIC, c.KEYONLY_THRESHOLDS, g.IS_REMOTE, "+
	"CASE WHEN g.usage_type = 0 THEN 1 ELSE 0 END IS_IN_ALL_METRICS_PAGE, "+
	"CASE WHEN g.usage_type IN (0,6,7) THEN 1 ELSE 0 END IS_AGENT_COLLECTABLE, "+
	"CASE WHEN g.usage_type IN (5,6) THEN 1 ELSE 0 END IS_HIDDEN, "+
	"CASE WHEN g.usage_type = 1 THEN 1 ELSE 0 END IS_REAL_TIME, "+
	"CASE WHEN g.usage_type IN (0,7) THEN 1 ELSE 0 END IS_UPLOADABLE, "+
	"g.METRIC_GROUP_LABEL_NLSID, g.METRIC_GROUP_GUID, gv.IS_LONG_RUNNING, gv.HAS_PULL, gv.HAS_PUSH, "+
	"g.METRIC_TYPE, g.USAGE_TYPE, gv.SOURCE_TYPE, "+
	"c.METRIC_COLUMN_NAME, c.COLUMN_INDEX, c.COLUMN_TYPE, c.METRIC_COLUMN_ID, c.METRIC_COLUMN_LABEL, "+
	"DECODE(c.column_type, 0, c.is_for_summary, NULL) IS_FOR_SUMMARY, "+
	"DECODE(c.column_type, 0, c.is_stateful,  NULL) IS_STATEFUL, "+
	"DECODE(c.column_type, 0, c.non_thresholded_alerts, NULL) NON_THRESHOLDED_ALERTS, "+
	"c.METRIC_COLUMN_LABEL_NLSID, c.DATA_COLUMN_TYPE, c.METRIC_COLUMN_GUID, c.DESCRIPTION COLUMN_DESCRIPTION, c.DESCRIPTION_NLSID COLUMN_DESCRIPTION_NLSID, NVL(u.unit_code,c.unit) UNIT, NVL(u.unit_nls_id,c.unit_nlsid) UNIT_NLSID, "+
	"mcm.category_name, me.entity_type as target_type, me.entity_name as target_name, me.entity_guid as target_guid";

	private static final String TABLES =
	" FROM gc_manageable_entities me, em_metric_groups g, em_metric_group_ver gv, em_metric_column_ver cv, em_metric_columns c, em_metric_units u, mgmt_category_map mcm ";
	/**
	 * Ends in WHERE, so the first condition appended after it must not begin with AND, while every
	 * later one must.
	 */
	private static final String TABLES_SQL =
	TABLES+" WHERE ";
	/**
	 * Has no leading AND, so it is only valid as the first condition after WHERE.
	 */
	private static final String CONDITION_TARGET_SQL =
	" me.entity_name = :targetName AND  me.entity_type  = :targetType";
	private static final String CONDITION_TARGET_ID_SQL =
	" me.entity_guid = HEXTORAW(:targetId)";
	/**
	 * The GUID passes through HEXTORAW, so callers supply it as a hex string.
	 */
	private static final String CONDITION_METRIC_GROUP_ID_SQL =
	" g.METRIC_GROUP_GUID = HEXTORAW(:metricGroupId)";
	private static final String CONDITION_TARGET_METRIC_GROUP_ID_SQL =
	" g.METRIC_GROUP_GUID = HEXTORAW(:metricGroupId) AND "+
	CONDITION_TARGET_SQL;
	/**
	 * The NO_AND form goes first after WHERE; CONDITION_METRIC_GROUP_SQL is the same test for use
	 * after another condition.
	 */
	private static final String CONDITION_METRIC_GROUP_SQL_NO_AND =
	" g.METRIC_GROUP_NAME = :metricGroup";
	private static final String CONDITION_METRIC_GROUP_SQL =
	" AND "+CONDITION_METRIC_GROUP_SQL_NO_AND;
	private static final String CONDITION_TARGET_ID_METRIC_GROUP_SQL =
	CONDITION_METRIC_GROUP_SQL_NO_AND +" AND "+CONDITION_TARGET_ID_SQL;
	private static final String CONDITION_METRIC_COLUMN_GUID_SQL =
	" c.METRIC_COLUMN_GUID = HEXTORAW(:metricColumnId)";
	private static final String CONDITION_METRIC_COLUMN_ID_SQL =
	" AND "+CONDITION_METRIC_COLUMN_GUID_SQL;
	/**
	 * Column type 1 is the value the row builders in this class treat as a key column.
	 */
	private static final String CONDITION_COLUMN_TYPE_SQL =
	" AND COLUMN_TYPE = :columnType";
	/**
	 * Starts with AND because it always follows the caller's conditions. It joins groups, group
	 * versions, column versions and columns for the target's type_meta_ver, and a blank
	 * category_prop on the group version matches any target value. The (+) outer joins keep
	 * columns that have no category or unit row, leaving those fields NULL. Extension groups keep
	 * a column only if the target's extension version lists that column name; non-extension groups
	 * keep all columns. The final parenthesis closes the WITH opened in COLUMNS_SQL.
	 */
	private static final String CONDITION_MONITOR_SQL_PART1 =
	" AND "+
	"g.target_type = me.entity_type AND "+
	"me.entity_type = mcm.target_type(+) AND "+
	" g.metric_group_id = c.metric_group_id AND "+
	" gv.metric_group_id = cv.metric_group_id AND "+
	" gv.metric_group_version_id = cv.metric_group_version_id AND "+
	" c.metric_column_id = cv.metric_column_id AND "+
	" c.metric_column_guid = mcm.object_guid(+) AND "+
	"me.type_meta_ver = mcm.type_meta_ver(+) AND "+
	" g.metric_group_id = gv.metric_group_id AND "+
	" gv.type_meta_ver = me.type_meta_ver AND "+
	" (gv.category_prop_1 = ' ' OR gv.category_prop_1 = me.category_prop_1) AND "+
	" (gv.category_prop_2 = ' ' OR gv.category_prop_2 = me.category_prop_2) AND "+
	" (gv.category_prop_3 = ' ' OR gv.category_prop_3 = me.category_prop_3) AND "+
	" (gv.category_prop_4 = ' ' OR gv.category_prop_4 = me.category_prop_4) AND "+
	" (gv.category_prop_5 = ' ' OR gv.category_prop_5 = me.category_prop_5) AND "+
	" ((g.is_extension = 1 AND "+
	"EXISTS (SELECT 1 FROM "+
	" em_mext_target_assoc me_group_assoc, em_mext_columns  me_columns "+
	"WHERE "+
	" me_group_assoc.metric_group_id = g.metric_group_id AND "+
	" me_group_assoc.target_guid  = me.entity_guid AND "+
	" me_group_assoc.mext_version_id = me_columns.mext_version_id AND "+
	" c.metric_column_name = me_columns.column_name)) "+
	"OR g.is_extension = 0) AND "+
	"c.unit = u.unit_code (+) AND "+
	"c.unit_category = u.data_class (+)) ";
	/**
	 * Projects 18 columns whose positions the row mappers read by index: 3 is the group GUID, 5
	 * the column name, 12 the column type, 18 the target GUID. Reordering this list means changing
	 * every rs.get call. Only rows with usage_type 0, uses_generic_system 1 and no component type
	 * survive, sorted by group name only.
	 */
	private static final String SELECT_STATEMENT =
	"SELECT METRIC_GROUP_NAME, METRIC_GROUP_LABEL, METRIC_GROUP_GUID, IS_EXTENSION, "+
	"METRIC_COLUMN_NAME, METRIC_COLUMN_LABEL, METRIC_COLUMN_GUID, COLUMN_INDEX, DATA_COLUMN_TYPE, "+
	"UNIT, CATEGORY_NAME, COLUMN_TYPE, METRIC_GROUP_LABEL_NLSID, METRIC_COLUMN_LABEL_NLSID, "+
	"UNIT_NLSID, TARGET_TYPE, TARGET_NAME, TARGET_GUID "+
	"FROM target_metrics WHERE is_in_all_metrics_page = 1 AND uses_generic_system  = 1 AND component_type IS NULL ORDER BY METRIC_GROUP_NAME";
	private static final String CONDITION_MONITOR_SQL = CONDITION_MONITOR_SQL_PART1 + SELECT_STATEMENT;

	private static final String PAGINATION_SQL =" OFFSET ? ROWS FETCH NEXT ? ROWS ONLY";

	/**
	 * Returns every qualifying metric group of the target named by name and type, each with its
	 * keys and columns; an unknown target gives an empty list.
	 */
	public List<MetricGroup> getMetricGroupsWithColumns(
			final String targetName, final String targetType)
			throws SQLException {
		final HashMap<String, Object> namedBindings = new HashMap<String, Object>();
		namedBindings.put("targetName", targetName);
		namedBindings.put("targetType", targetType);
		String query = getMetricsSql(CONDITION_TARGET_SQL);
		return createMetricGroupsWithColumns(namedBindings, query, new ArrayList<Integer>());
	}

	/**
	 * Same as the name/type variant, but filters on the target's entity GUID given as a hex
	 * string.
	 */
	public List<MetricGroup> getMetricGroupsWithColumns(final String targetId)
			throws SQLException {
		HashMap<String, Object> namedBindings = new HashMap<String, Object>();
		namedBindings.put("targetId", targetId);
		String query = getMetricsSql(CONDITION_TARGET_ID_SQL);
		return createMetricGroupsWithColumns(namedBindings, query, new ArrayList<Integer>());
	}

	/**
	 * No target filter, so rows of every target carrying this group come back. The builder keeps
	 * only rows of the target whose row arrives first for the GUID, and the SQL orders by group
	 * name only, so the query does not fix which target that is. Returns null when nothing
	 * matches.
	 */
	public MetricGroup getGenericMetricGroupWithColumns(
			final String metricGroupGuid) throws SQLException {
		final HashMap<String, Object> namedBindings = new HashMap<String, Object>();
		namedBindings.put("metricGroupId", metricGroupGuid);
		String query = getMetricsSql(CONDITION_METRIC_GROUP_ID_SQL);
		List<MetricGroup> metricGroups = createMetricGroupsWithColumns(namedBindings, query, new ArrayList<Integer>());
		if((metricGroups != null) && !metricGroups.isEmpty()){
			return metricGroups.get(0);
		}
		return null;
	}

	/**
	 * Filters by group GUID and target name/type in one fragment, which has no leading AND because
	 * it goes straight after WHERE.
	 */
	public MetricGroup getMetricGroupWithColumns(
			final String metricGroupGuid, final String targetName, final String targetType)
			throws SQLException {
		final HashMap<String, Object> namedBindings = new HashMap<String, Object>();
		namedBindings.put("metricGroupId", metricGroupGuid);
		namedBindings.put("targetName", targetName);
		namedBindings.put("targetType", targetType);
		String query = getMetricsSql(CONDITION_TARGET_METRIC_GROUP_ID_SQL);
		List<MetricGroup> metricGroups = createMetricGroupsWithColumns(namedBindings, query, new ArrayList<Integer>());
		if((metricGroups != null) && !metricGroups.isEmpty()){
			return metricGroups.get(0);
		}
		return null;
	}

	/**
	 * Matches on group name rather than GUID, plus the target GUID; returns the first group built,
	 * or null.
	 */
	public MetricGroup getMetricGroupWithColumns(
			final String metricGroup, final String targetId)
			throws SQLException {
		final HashMap<String, Object> namedBindings = new HashMap<String, Object>();
		namedBindings.put("metricGroup", metricGroup);
		namedBindings.put("targetId", targetId);
		String query = getMetricsSql(CONDITION_TARGET_ID_METRIC_GROUP_SQL);
		List<MetricGroup> metricGroups = createMetricGroupsWithColumns(namedBindings, query, new ArrayList<Integer>());
		if((metricGroups != null) && !metricGroups.isEmpty()){
			return metricGroups.get(0);
		}
		return null;
	}

	/**
	 * Without a target filter each row is one column on one target, and createMetricColumns does
	 * not merge them, so a column defined on three targets is returned three times. Key columns
	 * are left out.
	 */
	public List<MetricColumn> getGenericMetricColumns(final String metricGroupGuid)
			throws SQLException {
		final HashMap<String, Object> namedBindings = new HashMap<String, Object>();
		namedBindings.put("metricGroupId", metricGroupGuid);
		String query = getMetricsSql(CONDITION_METRIC_GROUP_ID_SQL);
		return createMetricColumns(namedBindings, query, new ArrayList<Integer>());
	}

	/**
	 * Returns the non-key columns of all qualifying groups of the target, in query order.
	 */
	public List<MetricColumn> getMetricColumns(final String targetName,
			final String targetType) throws SQLException {
		final HashMap<String, Object> namedBindings = new HashMap<String, Object>();
		namedBindings.put("targetName", targetName);
		namedBindings.put("targetType", targetType);
		String query = getMetricsSql(CONDITION_TARGET_SQL);
		return createMetricColumns(namedBindings, query, new ArrayList<Integer>());
	}

	public List<MetricColumn> getMetricColumns(final String targetId)
			throws SQLException {
		final HashMap<String, Object> namedBindings = new HashMap<String, Object>();
		namedBindings.put("targetId", targetId);
		String query = getMetricsSql(CONDITION_TARGET_ID_SQL);
		return createMetricColumns(namedBindings, query, new ArrayList<Integer>());
	}

	/**
	 * Builds "... WHERE me.entity_name = :targetName AND me.entity_type = :targetType AND
	 * g.METRIC_GROUP_NAME = :metricGroup AND g.target_type = me.entity_type ...", so the three
	 * bindings cover every placeholder.
	 */
	public List<MetricColumn> getMetricColumnsForMetricGroup(
			final String targetName, final String targetType, final String metricGroup)
			throws SQLException {
		final HashMap<String, Object> namedBindings = new HashMap<String, Object>();
		namedBindings.put("targetName", targetName);
		namedBindings.put("targetType", targetType);
		namedBindings.put("metricGroup", metricGroup);
		String query = getMetricsSql(CONDITION_TARGET_SQL, CONDITION_METRIC_GROUP_SQL);
		return createMetricColumns(namedBindings, query, new ArrayList<Integer>());
	}

	public List<MetricColumn> getMetricColumnsForMetricGroup(
			final String targetId, final String metricGroup)
			throws SQLException {
		final HashMap<String, Object> namedBindings = new HashMap<String, Object>();
		namedBindings.put("targetId", targetId);
		namedBindings.put("metricGroup", metricGroup);
		String query = getMetricsSql(CONDITION_TARGET_ID_SQL, CONDITION_METRIC_GROUP_SQL);
		return createMetricColumns(namedBindings, query, new ArrayList<Integer>());
	}

	/**
	 * Looks up a column by GUID alone, across targets. The first non-key row wins, and null comes
	 * back when nothing matches or the GUID names a key column, since key rows are dropped.
	 */
	public MetricColumn getGenericMetricColumn(final String metricId)
			throws SQLException {
		final HashMap<String, Object> namedBindings = new HashMap<String, Object>();
		namedBindings.put("metricColumnId", metricId);
		String query = getMetricsSql(CONDITION_METRIC_COLUMN_GUID_SQL);
		List<MetricColumn> metricColumns = createMetricColumns(namedBindings, query, new ArrayList<Integer>());
		if((metricColumns != null) && !metricColumns.isEmpty()){
			return metricColumns.get(0);
		}
		return null;
	}

	/**
	 * Restricts the column GUID lookup to one target by name and type; null when that target lacks
	 * the column.
	 */
	public MetricColumn getMetricColumn(final String metricId,
			final String targetName, final String targetType) throws SQLException {
		final HashMap<String, Object> namedBindings = new HashMap<String, Object>();
		namedBindings.put("targetName", targetName);
		namedBindings.put("targetType", targetType);
		namedBindings.put("metricColumnId", metricId);
		String query = getMetricsSql(CONDITION_TARGET_SQL, CONDITION_METRIC_COLUMN_ID_SQL);
		List<MetricColumn> metricColumns = createMetricColumns(namedBindings, query, new ArrayList<Integer>());
		if((metricColumns != null) && !metricColumns.isEmpty()){
			return metricColumns.get(0);
		}
		return null;
	}

	public MetricColumn getMetricColumn(final String metricId,
			final String targetId) throws SQLException {
		final HashMap<String, Object> namedBindings = new HashMap<String, Object>();
		namedBindings.put("targetId", targetId);
		namedBindings.put("metricColumnId", metricId);
		String query = getMetricsSql(CONDITION_TARGET_ID_SQL, CONDITION_METRIC_COLUMN_ID_SQL);
		List<MetricColumn> metricColumns = createMetricColumns(namedBindings, query, new ArrayList<Integer>());
		if((metricColumns != null) && !metricColumns.isEmpty()){
			return metricColumns.get(0);
		}
		return null;
	}

	/**
	 * Binds columnType to 1 so the SQL itself returns only key rows; createMetricKeys does not
	 * filter again.
	 */
	public List<MetricKey> getMetricGroupKeys(
			final String targetName, final String targetType, final String metricGroup)
			throws SQLException {
		final HashMap<String, Object> namedBindings = new HashMap<String, Object>();
		namedBindings.put("targetName", targetName);
		namedBindings.put("targetType", targetType);
		namedBindings.put("metricGroup", metricGroup);
		namedBindings.put("columnType", 1);
		String query = getMetricsSql(CONDITION_TARGET_SQL, CONDITION_METRIC_GROUP_SQL, CONDITION_COLUMN_TYPE_SQL);
		return createMetricKeys(namedBindings, query, new ArrayList<Integer>());
	}

	/**
	 * Same query shape as getMetricColumnsForMetricGroup but built into a group, so the result
	 * carries keys and columns together; null when the target lacks the group.
	 */
	public MetricGroup getMetricGroupMetadata(
			final String metricGroup, final String targetName, final String targetType) throws SQLException {
		final HashMap<String, Object> namedBindings = new HashMap<String, Object>();
		namedBindings.put("metricGroup", metricGroup);
		namedBindings.put("targetName", targetName);
		namedBindings.put("targetType", targetType);
		String query = getMetricsSql(CONDITION_TARGET_SQL, CONDITION_METRIC_GROUP_SQL);
		List<MetricGroup> metricGroups = createMetricGroupsWithColumns(namedBindings, query, new ArrayList<Integer>());
		if((metricGroups != null) && !metricGroups.isEmpty()){
			return metricGroups.get(0);
		}
		return null;
	}

	/**
	 * Target-GUID variant of the name-based group lookup above.
	 */
	public MetricGroup getMetricGroupMetadata(final String metricGroup,
			final String targetId) throws SQLException {
		final HashMap<String, Object> namedBindings = new HashMap<String, Object>();
		namedBindings.put("metricGroup", metricGroup);
		namedBindings.put("targetId", targetId);
		String query = getMetricsSql(CONDITION_TARGET_ID_SQL, CONDITION_METRIC_GROUP_SQL);
		List<MetricGroup> metricGroups = createMetricGroupsWithColumns(namedBindings, query, new ArrayList<Integer>());
		if((metricGroups != null) && !metricGroups.isEmpty()){
			return metricGroups.get(0);
		}
		return null;
	}

	/**
	 * Maps every row to a MetricKey without checking column type, so callers must limit rows to
	 * keys in SQL. Key fields come from positions 5, 6, 14, 16 and 8 of SELECT_STATEMENT. The
	 * action string passed to JdbcTemplate labels this lookup.
	 */
	private List<MetricKey> createMetricKeys(final HashMap<String, Object> namedBindings,
			final String query, final ArrayList<Integer> paginationBindings) throws SQLException {
		JdbcTemplate jdbcTemplate =
				new JdbcTemplate(RepositoryRuntime.getModule(), RepositoryRuntime.getAction(
						"METRIC.GET_MET_KEYS"), RepositoryRuntime.getClientId());
		return jdbcTemplate.query(query,
				new PreparedStatementSetter() {
			@Override
			public void bindParameters(PreparedStatement ps)
					throws Exception {
				// Every :name placeholder in the built query has a matching entry in namedBindings
				// from the public method, and those callers always pass an empty pagination list.
				new NamedParameterStatement(ps, query, namedBindings, paginationBindings);
			}
		},new RowMapper<MetricKey>() {
			@Override
			public MetricKey mapRow(ResultSet rs, int rowNum)
					throws Exception {
				MetricKey metricKey = new MetricKey();
				metricKey.setName(rs.getString(5));
				metricKey.setDisplayName(rs.getString(6));
				metricKey.setNlsID(rs.getString(14));
				metricKey.setTargetType(rs.getString(16));
				metricKey.setColumnIndex(rs.getInt(8));
				return metricKey;
			}
		});
	}

	/**
	 * Looks up each column's category in the map from CategoryNlsIdUtil, fetched once per call.
	 * Null, empty or whitespace-only categories are skipped and keep their current NLS ID. A
	 * category absent from the map gets null and is recorded in a set. After the loop one warning
	 * lists the distinct missing names and the cache is marked for refresh; two columns in the
	 * same unknown category produce one name in the warning.
	 */
	private void populateCategoryNlsIds(final Map<String, MetricGroup> groupMap) throws SQLException {
		Map<String, String> nlsIdMap = CategoryNlsIdUtil.getCategoryNlsIdMap();
		Set<String> missingNlsIds = new HashSet<String>();
		for (MetricGroup metricGroup : groupMap.values()) {
			for (MetricColumn metric : metricGroup.getMetrics()) {
				String categoryName = metric.getCategory();
				if ((categoryName != null) && !"".equals(categoryName.trim())) {
					String categoryNlsId = nlsIdMap.get(categoryName);
					metric.setCategoryNlsID(categoryNlsId);
					if (categoryNlsId == null) {
						missingNlsIds.add(categoryName);
					}
				}
			}
		}
		if (!missingNlsIds.isEmpty()) {
			log.warn("Tagging category nls id cache as needing refresh, following categories do not have NLS ID(s): "
					+ missingNlsIds);
			CategoryNlsIdUtil.setCacheRefreshRequired(true);
		}
	}

	/**
	 * Folds one row per key or column into one MetricGroup per group GUID. The LinkedHashMap keeps
	 * groups in first-seen order, which follows the SQL's ORDER BY group name. The groups are read
	 * from groupMap afterwards, not from the list jdbcTemplate.query returns.
	 */
	private List<MetricGroup> createMetricGroupsWithColumns(final HashMap<String, Object> namedBindings,
			final String query, final ArrayList<Integer> paginationBindings) throws SQLException {
		JdbcTemplate jdbcTemplate =
				new JdbcTemplate(RepositoryRuntime.getModule(), RepositoryRuntime.getAction(
						"METRIC.GET_MET_GRPS:WITH_COLS"), RepositoryRuntime.getClientId());
		final Map<String, MetricGroup> groupMap = new LinkedHashMap<String, MetricGroup>();
		jdbcTemplate.query(query,
				new PreparedStatementSetter() {
			@Override
			public void bindParameters(PreparedStatement ps)
					throws Exception {
				new NamedParameterStatement(ps, query, namedBindings, paginationBindings);
			}
		},new RowMapper<MetricGroup>() {
			@Override
			public MetricGroup mapRow(ResultSet rs, int rowNum)
					throws Exception {
				// Group-level fields are taken only from the first row seen for a GUID. Later rows
				// of the same group and target just add a key or a column. Rows of other targets
				// are skipped.
				MetricGroup mg = null;
				String groupId = rs.getString(3);
				if (groupMap.containsKey(groupId)) {
					// Objects.equals lets a null target GUID on both sides count as a match.
					if (!Objects.equals(rs.getString(18), groupMap.get(groupId).getTargetGuid())) {
						return null;
					}
					mg = groupMap.get(groupId);
					log.debug("Updating metric group: {}", new Object[] { groupId });
				}
				else {
					mg = new MetricGroup();
					mg.setId(groupId);
					mg.setName(rs.getString(1));
					mg.setDisplayName(rs.getString(2));
					mg.setNlsID(rs.getString(13));
					mg.setTargetType(rs.getString(16));
					mg.setTargetName(rs.getString(17));
					mg.setTargetGuid(rs.getString(18));
					mg.setMetricExtension(rs.getInt(4) == 1);
					mg.setKeys(new ArrayList<MetricKey>());
					mg.setMetrics(new ArrayList<MetricColumn>());
					log.debug("Created metric group: {} displayName={} label={} nlsid={}", new Object[] { groupId, mg.getDisplayName(), rs.getString(2),
							rs.getString(13) });
				}
				// Column type 1 marks a key. Any other value becomes a metric column, including
				// SQL NULL, which getInt reads as 0.
				if (rs.getInt(12) == 1) {
					MetricKey mk = new MetricKey();
					mk.setColumnIndex(rs.getInt(8));
					mk.setName(rs.getString(5));
					mk.setDisplayName(rs.getString(6));
					mk.setNlsID(rs.getString(14));
					mk.setTargetType(rs.getString(16));
					mg.getKeys().add(mk);
					log.debug("Added key {} to metric group: {}", new Object[] { mk.getName(), groupId });
				}
				else {
					mg.getMetrics().add(createMetricColumn(rs, rowNum));
					log.debug("Added column {} to metric group: {}", new Object[] { rs.getString(5), groupId });
				}
				// putIfAbsent leaves an existing entry in place; a new group enters the map here,
				// after its first key or column has been added.
				groupMap.putIfAbsent(groupId, mg);
				if (groupMap.containsKey(groupId)) {
					return null;
				}
				return mg;
			}
		});
		// populate category nls ids
		populateCategoryNlsIds(groupMap);
		// Copies the values into a new list in first-seen group order; an empty result set gives
		// an empty list, not null.
		return new ArrayList<MetricGroup>(groupMap.values());
	}

	/**
	 * Reads one column from the current row. The data type comes from position 9 via getDataType,
	 * and the category from position 11, which is NULL when the outer join to mgmt_category_map
	 * finds no row.
	 */
	private MetricColumn createMetricColumn(final ResultSet rs, final int rowNum) throws SQLException {
		MetricColumn mc = new MetricColumn();
		mc.setDataType(getDataType(rs.getInt(9)));
		mc.setDisplayName(rs.getString(6));
		mc.setNlsID(rs.getString(14));
		mc.setTargetType(rs.getString(16));
		mc.setId(rs.getString(7));
		mc.setName(rs.getString(5));
		mc.setUnitDisplayName(rs.getString(10));
		mc.setUnitNlsID(rs.getString(15));
		mc.setCategory(rs.getString(11));
		return mc;
	}

	/**
	 * Skips rows with column type 1 so keys never appear among columns. mapRow returns null for
	 * those rows, and the method returns its own list, so only added columns reach the caller, in
	 * query order.
	 */
	private List<MetricColumn> createMetricColumns(final HashMap<String, Object> namedBindings, final String query,
			final ArrayList<Integer> paginationBindings) throws SQLException {
		JdbcTemplate jdbcTemplate =
				new JdbcTemplate(RepositoryRuntime.getModule(), RepositoryRuntime.getAction(
						"METRIC.GET_MET_COLS"), RepositoryRuntime.getClientId());
		final List<MetricColumn> metricColumns = new ArrayList<MetricColumn>();
		jdbcTemplate.query(query, new PreparedStatementSetter() {
			@Override
			public void bindParameters(PreparedStatement ps) throws Exception {
				new NamedParameterStatement(ps, query, namedBindings, paginationBindings);
			}
		},new RowMapper<MetricColumn>() {
			@Override
			public MetricColumn mapRow(ResultSet rs, int rowNum) throws Exception {
				MetricColumn metricColumn = null;
				if(rs.getInt(12) != 1) {
					metricColumn = createMetricColumn(rs, rowNum);
					metricColumns.add(metricColumn);
				}
				return metricColumn;
			}
		});
		return metricColumns;
	}

	/**
	 * Maps DATA_COLUMN_TYPE codes 0 and 12 to NUMBER and every other value to STRING: 1 gives
	 * STRING, and SQL NULL, read as 0, gives NUMBER.
	 */
	private String getDataType(final int columnDataType) {
		switch (columnDataType) {
		case 0:
		case 12:
			return "NUMBER";
		default:
			return "STRING";
		}
	}

	/**
	 * Concatenates the WITH select, the FROM ... WHERE text, the given conditions in order and the
	 * fixed tail. With CONDITION_TARGET_ID_SQL alone the text reads "... WHERE me.entity_guid =
	 * HEXTORAW(:targetId) AND g.target_type = me.entity_type AND ...". At least one condition is
	 * needed, and the first must lack a leading AND.
	 */
	private String getMetricsSql(final String... conditions) {
		StringBuilder sb = new StringBuilder(COLUMNS_SQL);
		sb.append(TABLES_SQL);
		appendConditions(sb, conditions);
		return sb.toString();
	}

	/**
	 * Appends conditions with no separator, so each fragment carries its own leading space and,
	 * except the first, its own AND. CONDITION_MONITOR_SQL must go last because it closes the WITH
	 * and adds the outer SELECT.
	 */
	private void appendConditions(final StringBuilder sb, final String... conditions) {
		for (String condition : conditions) {
			sb.append(condition);
		}
		sb.append(CONDITION_MONITOR_SQL);
	}
}
