/*
 * Resolves a tilde-separated context id into a metric runbook context read from the metric
 * repository, and checks whether the current user may view the target that the id names. The
 * public lookup decodes the id into named bindings and asks for the column's data type. It then
 * reads one value row, either from the string-values table or, for other types, from the latest,
 * hourly and daily value tables in that order until one yields a context. The key parts of that
 * row are then named from the target's key columns, and after that the context initialises its own
 * metadata.
 */
package oracle.sysman.platform.metrics.repository;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.jdbc.JDBCUtil;
import oracle.sysman.platform.common.jdbc.JdbcTemplate;
import oracle.sysman.platform.common.jdbc.NamedParameterStatement;
import oracle.sysman.platform.common.jdbc.PreparedStatementSetter;
import oracle.sysman.platform.common.jdbc.RowMapper;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.metrics.model.InvalidMetricException;
import oracle.sysman.platform.metrics.model.MetricKeyValue;
import oracle.sysman.platform.metrics.model.MetricRunbookContext;
import oracle.sysman.platform.metrics.msg.MetricsRestApiMsgID;
import oracle.sysman.platform.metrics.repository.internal.RepositoryRuntime;

public class MetricRunbookContextRepoImpl implements MetricsRestApiMsgID
{
	private static final Logger log = ExecutionContext.getLogger(MetricRunbookContextRepoImpl.class);

	/**
	 * Key id used when the context id has only three tokens; the public lookup parses it to the
	 * integer 0.
	 */
	private static final String DEFAULT_METRIC_KEY_ID = "0";
	/**
	 * Holds the id of the most recent lookup on this instance; the value-row mapper reads it only
	 * for its log line.
	 */
	private String contextId;

	/**
	 * The named parameters are bound as hex strings and turned into raw GUIDs by hextoraw, and the
	 * two joins add the type display name and the host name. Unlike the hourly, daily and string
	 * queries, this one has no ordering and no ROWNUM limit.
	 */
	private static final  String METRIC_GROUP_VALUES_LATEST_SQL =
		"SELECT val.entity_name, val.entity_type,\n" + 
		"    tt.type_display_name, tt.type_display_nlsid, tgt.host_name, val.metric_group_label,\n" + 
		"    val.metric_group_label_nlsid, val.metric_group_name, val.metric_column_label,\n" + 
		"    val.metric_column_label_nlsid, val.metric_column_name, val.num_keys, val.metric_key_value, val.metric_key_id, \n" + 
		"    val.key_part_1, val.key_part_2, val.key_part_3, val.key_part_4, val.key_part_5, val.key_part_6,\n" + 
		"    val.key_part_7 FROM mgmt_target_types tt, gc_metric_values_latest val, mgmt_targets tgt\n" + 
		"    WHERE val.entity_guid = hextoraw(:targetId) AND val.entity_type = tt.target_type\n" +
		"    AND val.metric_group_guid = hextoraw(:metricGroupId) AND val.metric_column_guid = hextoraw(:metricColumnId)\n" +
		"    AND val.metric_key_id =:metricKeyId AND tgt.target_guid = val.entity_guid";
		
	/**
	 * Orders the matching hourly rows by collection_time, newest first, and keeps only the first
	 * row, so the result is the newest hourly row for the key.
	 */
	private static final  String METRIC_GROUP_VALUES_HOURLY_SQL = 
		"SELECT * FROM (SELECT val.entity_name, val.entity_type,\n" + 
		"    tt.type_display_name, tt.type_display_nlsid, tgt.host_name, val.metric_group_label,\n" + 
		"    val.metric_group_label_nlsid, val.metric_group_name, val.metric_column_label,\n" + 
		"    val.metric_column_label_nlsid, val.metric_column_name, val.num_keys, val.metric_key_value, val.metric_key_id, \n" + 
		"    val.key_part_1, val.key_part_2, val.key_part_3, val.key_part_4, val.key_part_5, val.key_part_6,\n" + 
		"    val.key_part_7 FROM mgmt_target_types tt, gc_metric_values_hourly val, mgmt_targets tgt\n" + 
		"    WHERE val.entity_guid = hextoraw(:targetId) AND val.entity_type = tt.target_type\n" +
		"    AND val.metric_group_guid = hextoraw(:metricGroupId) AND val.metric_column_guid = hextoraw(:metricColumnId)\n" +
		"    AND val.metric_key_id =:metricKeyId AND tgt.target_guid = val.entity_guid ORDER BY val.collection_time DESC) WHERE ROWNUM = 1";
			
	/**
	 * Same shape as the hourly query but against the daily table; it is the last fallback for
	 * non-string columns.
	 */
	private static final  String METRIC_GROUP_VALUES_DAILY_SQL = 
		"SELECT * FROM (SELECT val.entity_name, val.entity_type,\n" + 
		"    tt.type_display_name, tt.type_display_nlsid, tgt.host_name, val.metric_group_label,\n" + 
		"    val.metric_group_label_nlsid, val.metric_group_name, val.metric_column_label,\n" + 
		"    val.metric_column_label_nlsid, val.metric_column_name, val.num_keys, val.metric_key_value, val.metric_key_id, \n" + 
		"    val.key_part_1, val.key_part_2, val.key_part_3, val.key_part_4, val.key_part_5, val.key_part_6,\n" + 
		"    val.key_part_7 FROM mgmt_target_types tt, gc_metric_values_daily val, mgmt_targets tgt\n" + 
		"    WHERE val.entity_guid = hextoraw(:targetId) AND val.entity_type = tt.target_type\n" + 
		"    AND val.metric_group_guid = hextoraw(:metricGroupId) AND val.metric_column_guid = hextoraw(:metricColumnId)\n" +
		"    AND val.metric_key_id =:metricKeyId AND tgt.target_guid = val.entity_guid ORDER BY val.collection_time DESC) WHERE ROWNUM = 1 ";

	/**
	 * Used when the column's data type is 1; it orders by last_collection_time rather than
	 * collection_time before keeping the newest row.
	 */
	private static final  String METRIC_STR_VALUE_SQL = 
		"SELECT * FROM (SELECT val.entity_name, val.entity_type,\n" + 
		"    tt.type_display_name, tt.type_display_nlsid, tgt.host_name, val.metric_group_label,\n" + 
		"    val.metric_group_label_nlsid, val.metric_group_name, val.metric_column_label,\n" + 
		"    val.metric_column_label_nlsid, val.metric_column_name, val.num_keys, val.metric_key_value, val.metric_key_id, \n" + 
		"    val.key_part_1, val.key_part_2, val.key_part_3, val.key_part_4, val.key_part_5, val.key_part_6,\n" + 
		"    val.key_part_7 FROM mgmt_target_types tt, gc_metric_str_values val, mgmt_targets tgt\n" + 
		"    WHERE val.entity_guid = hextoraw(:targetId) AND val.entity_type = tt.target_type\n" + 
		"    AND val.metric_group_guid = hextoraw(:metricGroupId) AND val.metric_column_guid = hextoraw(:metricColumnId)\n" +
		"    AND val.metric_key_id =:metricKeyId AND tgt.target_guid = val.entity_guid ORDER BY val.last_collection_time DESC) WHERE ROWNUM = 1 ";

	/**
	 * Lists the target's key columns for the metric group (column_type = 1) in column_index order;
	 * each row's index is matched against the KEY_PART position stored on the context.
	 */
	private static final  String GET_KEY_VALUE_SQL = 
			"select \n" + 
			" METRIC_COLUMN_NAME, \n" +
			" METRIC_COLUMN_LABEL, METRIC_COLUMN_LABEL_NLSID, COLUMN_INDEX \n" +
			"  from gc_metric_columns_target\n" +
			" where entity_guid = hextoraw(:targetId)\n" +
			"   and metric_group_guid = hextoraw(:metricGroupId)\n" +
			"   and column_type = 1\n" +
			"   order by column_index";

	/**
	 * Anonymous PL/SQL block: the first placeholder receives the function result, the second takes
	 * the privilege name and the third the target GUID.
	 */
	private static final String CHECK_VIEW_PRIVILEGE_SQL = 
			"BEGIN ? := GC$USER.check_priv(?,?); END;";
			
	public Map<String, String> decodeContextId(String contextId) 
	{
		Map<String, String> map = new HashMap<String, String>();
		// String.split drops trailing empty strings, so "T~G~C~" yields three tokens and gets the
		// default key id, while "T~G~C~7" yields four tokens and key id "7".
		String[] contextToken = contextId.split("~");
		// An id such as "T~G", or one with five or more tokens, is rejected with a localized
		// message that quotes the whole id.
		if (contextToken.length < 3 || contextToken.length > 4) {
			//required targetId, metricGroup and metricColumn. optional: metricKeyId
			throw new IllegalArgumentException(NLSProvider.getLocalizedMessage("INVALID_CONTEXT_ID", "MetricsRestApiMsg", new String[]{contextId}));
		} else {
			map.put("targetId", contextToken[0]);
			map.put("metricGroupId",  contextToken[1]);
			map.put("metricColumnId",  contextToken[2]);
			map.put("metricKeyId", (contextToken.length == 4 && contextToken[3] != null ) ? contextToken[3] :  DEFAULT_METRIC_KEY_ID); 
		}
		return map;
	}


	public MetricRunbookContext getMetricRunbookContext(final String contextId) throws SQLException 
	{
		// Stored before decoding, so the field changes even when the id is then rejected.
		this.contextId = contextId;
		MetricRunbookContext metricRunbookContext = null;
		Map<String, String> decodedContextIdMap = decodeContextId(contextId);
		
		HashMap<String, Object> namedBindings = new HashMap<String, Object> ();
		namedBindings.put("targetId", decodedContextIdMap.get("targetId"));
		namedBindings.put("metricGroupId", decodedContextIdMap.get("metricGroupId"));
		namedBindings.put("metricColumnId", decodedContextIdMap.get("metricColumnId"));
		// The key id is bound as an Integer, not a String. A non-numeric fourth token makes
		// parseInt throw NumberFormatException here, before any query runs.
		namedBindings.put("metricKeyId", Integer.parseInt(decodedContextIdMap.get("metricKeyId")));
		
		// A data column type of 1 sends the lookup to the string-values table only. Any other type
		// tries the latest, hourly and daily tables in turn.
		if(getMetricColType(namedBindings) == 1){
			final String queryForStringBasedMetric = METRIC_STR_VALUE_SQL;
			metricRunbookContext = getMetricRunbookContext(namedBindings, queryForStringBasedMetric, new ArrayList<Integer>());
		}else{
			String query = METRIC_GROUP_VALUES_LATEST_SQL;
			metricRunbookContext = getMetricRunbookContext(namedBindings, query, new ArrayList<Integer>());
			// Each fallback runs only when the previous query produced null, so the first table
			// with a matching row supplies the context.
			if(metricRunbookContext == null){//Try hourly values
				query = METRIC_GROUP_VALUES_HOURLY_SQL;
				metricRunbookContext = getMetricRunbookContext(namedBindings, query, new ArrayList<Integer>());
				if(metricRunbookContext == null){//Fall Back
					query = METRIC_GROUP_VALUES_DAILY_SQL;
					metricRunbookContext = getMetricRunbookContext(namedBindings, query, new ArrayList<Integer>());
				}
			}
		}
		
		// Keys are named and metadata is initialised only after a row was found. With no row in
		// any table, the lookup ends with InvalidMetricException instead of returning null.
		if (metricRunbookContext != null) 
		{
			metricRunbookContext.setContextId(contextId);
			
			// Must run after the row mapper has created the key values, because it only fills in
			// names on entries that already exist.
			populateKeys (metricRunbookContext, namedBindings, GET_KEY_VALUE_SQL, new ArrayList<Integer>());
			
			metricRunbookContext.initMetricRunbookVariablesAndDisplayMetadata();
			metricRunbookContext.initRecommendationMetadata();
			return metricRunbookContext;
		} else {
			throw new InvalidMetricException(NLSProvider.getLocalizedMessage("METRIC_RUNBOOK_CONTEXT_NOT_FOUND", "MetricsRestApiMsg", new String[]{contextId}));
		}
	}

	/**
	 * Runs one value query with the given named bindings and maps the row the template returns
	 * into a new context. The pagination list is passed through to the statement binder and is
	 * always empty when called from the public lookup.
	 */
	private MetricRunbookContext getMetricRunbookContext (final HashMap<String, Object> namedBindings, final String query, final ArrayList<Integer> paginationBindings)
	throws SQLException 
	{
		// Taken from the bindings rather than from the row, so the context carries the hex id that
		// the caller supplied.
		final String targetId = (String) namedBindings.get("targetId");
		// Module, action and client id come from the repository runtime; the action label tags
		// this statement as the runbook-context read.
		JdbcTemplate jdbcTemplate = new JdbcTemplate(RepositoryRuntime.getModule(), RepositoryRuntime.getAction("METRIC.GET_MET_RB_CONTXT"), RepositoryRuntime.getClientId());
		return jdbcTemplate.queryForObject( query, new PreparedStatementSetter() 
		{
			public void bindParameters(final PreparedStatement ps ) throws Exception 
			{
				// The NamedParameterStatement constructor does the binding on ps; the instance it
				// creates is not kept.
				new NamedParameterStatement(ps, query, namedBindings, paginationBindings);
			}
		},
		new RowMapper<MetricRunbookContext>()
		{
			@Override
			public MetricRunbookContext mapRow(final ResultSet rs, final int rowNum) throws Exception
			{
				MetricRunbookContext mrc = new MetricRunbookContext();
				mrc.setTargetId(targetId);
				mrc.setTargetName (rs.getString("ENTITY_NAME"));
				mrc.setTargetType(rs.getString("ENTITY_TYPE"));
				mrc.setTargetTypeDisplayName(rs.getString("TYPE_DISPLAY_NAME"));
				mrc.setTargetHostName(rs.getString("HOST_NAME"));
				
				mrc.setMetricGroupName (rs.getString("METRIC_GROUP_NAME"));
				mrc.setMetricGroupDisplayName(rs.getString("METRIC_GROUP_LABEL"));
				mrc.setMetricGroupNlsID(rs.getString("METRIC_GROUP_LABEL_NLSID"));

				mrc.setMetricName(rs.getString("METRIC_COLUMN_NAME"));
				mrc.setMetricDisplayName(rs.getString("METRIC_COLUMN_LABEL"));
				mrc.setMetricNlsID(rs.getString("METRIC_COLUMN_LABEL_NLSID"));

				mrc.setNumKeys(rs.getInt("NUM_KEYS"));
				mrc.setMetrickeyValueId(rs.getString("METRIC_KEY_VALUE"));
				mrc.setMetricKeyId(rs.getInt("METRIC_KEY_ID"));
				
				mrc.setKeyValues (new ArrayList<MetricKeyValue>());	
				// Key parts are read by position, from KEY_PART_1 up to NUM_KEYS. With NUM_KEYS =
				// 2 the list gets values at indexes 1 and 2, and parts 3 to 7 are ignored.
				// NUM_KEYS = 0 leaves the list empty.
				for (int i =1; i <= mrc.getNumKeys(); i++) {
					populateValuesForKeys(rs.getString("KEY_PART_"+i), mrc , i );				
				
				}
				log.info("Created metric runbook context: context id {} targetName={} targetType={} targetTypeDisplayName={} targetHostName={} "
						, new Object[]{contextId,mrc.getTargetName(),mrc.getTargetType(),mrc.getTargetTypeDisplayName(),mrc.getTargetHostName()});
				return mrc;

			}
		}
	   );
	}
		
	/**
	 * Appends a key value that carries only its position and raw value; its name, display name and
	 * NLS id are filled in later by populateKeyInMetricContext.
	 */
	private void populateValuesForKeys (String value, MetricRunbookContext mrc, int columnIndex) {
		MetricKeyValue mk = new MetricKeyValue();
		mk.setColumnIndex (columnIndex);
		mk.setValue(value);
		mrc.getKeyValues().add(mk);
	}		
	
	/**
	 * Names the context's key values from the key-column rows. The mapper changes mrc in place,
	 * and the list the template returns is not used.
	 */
	private void populateKeys (final MetricRunbookContext mrc, final HashMap<String, Object> namedBindings, final String query, final ArrayList<Integer> paginationBindings)
			throws SQLException 
			{
				JdbcTemplate jdbcTemplate = new JdbcTemplate(RepositoryRuntime.getModule(), RepositoryRuntime.getAction("METRIC.GET_KEYS_FOR_METRIC"), RepositoryRuntime.getClientId());
				jdbcTemplate.query( query, new PreparedStatementSetter()
				{
					public void bindParameters(final PreparedStatement ps ) throws Exception 
					{
						new NamedParameterStatement(ps, query, namedBindings, paginationBindings);
					}
				},
				new RowMapper<MetricRunbookContext>()
				{
					@Override
					public MetricRunbookContext mapRow(final ResultSet rs, final int rowNum) throws Exception
					{
						String columnName = rs.getString("METRIC_COLUMN_NAME");
						String columnLabelNlsid = rs.getString("METRIC_COLUMN_LABEL_NLSID");
						String columnDisplayName = rs.getString("METRIC_COLUMN_LABEL");
						int columnindex = rs.getInt("COLUMN_INDEX");
						// COLUMN_INDEX is compared here with the 1-based KEY_PART position that
						// was set when the value row was mapped.
						populateKeyInMetricContext(mrc,columnName,columnDisplayName,columnLabelNlsid,columnindex);
						log.info("fetched metric key values: metric column name {} metric column display name={} targetType={}", new Object[]{columnName,columnDisplayName});
						return mrc;

					}
				}
			   );
			}

	/**
	 * Copies the column's name, label and NLS id onto every key value whose index matches. A key
	 * column with no matching key value changes nothing, and a key value with no matching column
	 * keeps its null names.
	 */
	private void populateKeyInMetricContext (final MetricRunbookContext mrc, final String columnName, final String columnDisplayName, final String columnLabelNlsid,int index)
	{
		List <MetricKeyValue> mkList = mrc.getKeyValues();
		for (MetricKeyValue mk : mkList) {
			if (mk.getColumnIndex() == index) {
				mk.setName (columnName) ;
				mk.setDisplayName (columnDisplayName);
				mk.setNlsID (columnLabelNlsid);
			}
			log.debug("Added key column {} to metric group: {}", new Object[]{columnName, mrc.getMetricGroupName()});
		}
		
	}
	
	/**
		 * Determine if the authenticated user has view access on the given target
		 *
		 * @param  contextId - contextId
		 * @return true if access allowed, false otherwise
		 * @throws Exception if a failure occurs
		 */
	public boolean currentUserCanViewTarget(final String contextId) throws Exception
	{
		boolean hasViewPrivilege = false;
		java.sql.Connection conn = null;
		OracleCallableStatement stmt = null;
		// Read only for the debug log lines; the privilege function is not passed the user.
		String currentUser = ExecutionContext.getEMUser();

		// Decoding first means a malformed id fails with IllegalArgumentException before a
		// connection is taken.
		final Map<String, String> contextTokens = decodeContextId(contextId);
		final String target_guid = contextTokens.get("targetId");

		log.debug("Doing read access check for user:{} object:{}", new Object[]{currentUser, target_guid});
		try
		{
			conn = ExecutionContext.getConnection();
			stmt = (OracleCallableStatement) conn.prepareCall(CHECK_VIEW_PRIVILEGE_SQL);
			stmt.setString(2, "VIEW_TARGET");
			stmt.setString(3, target_guid);
			stmt.registerOutParameter(1, java.sql.Types.INTEGER);
			stmt.execute();
			final int retCode = stmt.getInt(1);

			// Only a return code of exactly 1 grants access; any other integer leaves the result
			// false.
			if (retCode == 1)
			{
				hasViewPrivilege = true;
			}
		}
		finally
		{
			// Closes both the connection and the statement even when prepareCall or execute
			// throws; the exception still propagates to the caller.
			JDBCUtil.close(conn, stmt);
		}
		log.debug("Done read access check for user:{} object:{} hasViewPrivilege:{}",
				new Object[]{currentUser, target_guid, hasViewPrivilege});
		return hasViewPrivilege;
	}
		
	/**
	 * Looks up the DATA_COLUMN_TYPE of the single metric column named by the bindings. The
	 * metricKeyId entry is present in the map but is not referenced by this query.
	 */
	private int getMetricColType(final HashMap<String, Object> namedBindings) throws SQLException{
		final String query = "select DATA_COLUMN_TYPE from gc_metric_columns_target "
				+ "where entity_guid = hextoraw(:targetId) AND metric_group_guid = hextoraw(:metricGroupId) AND "
				+ "metric_column_guid = hextoraw(:metricColumnId)";
		JdbcTemplate jdbcTemplate = new JdbcTemplate(RepositoryRuntime.getModule(), RepositoryRuntime.getAction(
				"METRIC.GET_MET_COL_TYPE"), RepositoryRuntime.getClientId());
		return jdbcTemplate.queryForObject(query, new PreparedStatementSetter()
		{
			public void bindParameters(final PreparedStatement ps) throws Exception
			{
				// Pagination bindings are passed as null here rather than as an empty list.
				new NamedParameterStatement(ps, query, namedBindings, null);
			}
		}, new RowMapper<Integer>()
		{
			@Override
			public Integer mapRow(ResultSet rs, int rowNum) throws Exception
			{
				int column_type = rs.getInt("DATA_COLUMN_TYPE");
				log.info("fetched data column type : {}", new Object[]{column_type});
				return column_type;

			}
		});
	}
}
