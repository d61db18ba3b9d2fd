/*
 * Reads events from the repository in three ways: the events attached to an incident, one event's
 * detail by sequence id, and a filtered search. The two list methods share one pattern. They build
 * SQL text, append the ordering clause from getOrderByClause and an OFFSET/FETCH paging suffix,
 * bind named values plus offset and count through NamedParameterStatement inside a JdbcTemplate,
 * and map rows to EventImpl. getEventDetail instead calls a stored procedure on the connection
 * from ExecutionContext and builds the event from the returned object.
 */
package oracle.sysman.platform.events.repository.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.RAW;
import oracle.sql.STRUCT;
import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.jdbc.JDBCUtil;
import oracle.sysman.platform.common.jdbc.JdbcTemplate;
import oracle.sysman.platform.common.jdbc.NamedParameterStatement;
import oracle.sysman.platform.common.jdbc.PreparedStatementSetter;
import oracle.sysman.platform.common.jdbc.RowMapper;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.events.repository.EventDataAccess;
import oracle.sysman.platform.events.repository.SearchFilter;
import oracle.sysman.platform.events.repository.SearchSQLGenerator;
import oracle.sysman.platform.events.repository.model.Event;
import oracle.sysman.platform.events.repository.model.impl.EventImpl;

public class EventDataAccessImpl implements EventDataAccess{
	
	/**
	 * Database object type name used when registering the procedure's out parameter; it must match
	 * the type the procedure returns.
	 */
	private static final String EM_EVENT_OBJ = "EM_EVENT_OBJ"; 

	private static final Logger log = LoggerFactory.getLogger(EventDataAccessImpl.class);

	private static final String CLIENT_ID = "events_rest_api";

	private static final String MODULE = "events_rest_api";

	private static final String GET_EVENTS_FOR_INCIDENT_ACTION = "getEventsForIncident";
	
	private static final String GET_EVENTS_ACTION = "getEvents";
	
	private static final String GET_EVENT_DETAIL_ACTION = "getEventDetail";


	/**
	 * The first placeholder takes the sequence id as a RAW input; the second receives the event
	 * object as an out parameter.
	 */
	private static final String EVENT_DETAIL_BY_SEQUENCE_ID = "BEGIN EM_EVENT_MANAGER.GET_EVENT_BY_SEQUENCE_ID(p_event_seq_id => ?, "+
																						  "p_event_obj => ?); END;";

	
	/**
	 * Each sequence is joined to its current instance through CURR_EVT_INSTANCE_ID, so one row is
	 * returned per event sequence in the incident. The (+) markers make source info, entity and
	 * RCA rows optional; events without a target or source object still appear, with nulls in
	 * those columns.
	 */
	private String ALL_EVENTS_FOR_INCIDENT_QUERY = "SELECT S.EVENT_SEQ_ID, S.LAST_UPDATED_DATE, E.EVENT_SEVERITY AS SEVERITY, S.OPEN_STATUS, S.IS_ADR_AWARE, E.EVENT_REPORTED_DATE, E.DISPLAY_TZ, S.EVENT_NAME, M.MSG, M.MSG_NLSID," +
			                                                 " M.MSG_NLSPARAMS, M.MSG_RESBUNDLE, NVL(e.occurrence_count,0) occurrence_count, e.first_occurred_date, e.last_occurred_date, R.SOURCE_OBJ_TYPE, R.SOURCE_OBJ_ID, R.SOURCE_OBJ_NAME," +
			                                                 " R.SOURCE_OBJ_SUB_TYPE, S.TARGET_GUID, T.ENTITY_NAME AS TARGET_NAME, T.ENTITY_TYPE AS TARGET_TYPE, T.TYPE_DISPLAY_NAME AS TARGET_TYPE_DISPLAY_NAME, correlation_state, is_symptom, is_cause," +
			                                                 " next_ca_date, next_sa_date, s.signature_id, e.created_during_blackout, e.event_creation_date,s.is_auto_close, s.event_class " + 
															 "FROM EM_SOURCE_OBJ_INFO r, EM_MANAGEABLE_ENTITIES T, EM_EVENT_RAW E, EM_EVENT_MSGS M, EM_EVENT_SEQUENCES S, EM_EVENTS_INCIDENT ei, em_event_rca_state rca "+
			                                                 "WHERE ei.INCIDENT_ID = hextoraw(:id) "+
															 "AND S.event_seq_id = ei.event_seq_id "+
			                                                 "AND S.OPEN_STATUS = ei.EVENT_SEQ_STATUS "+
			                                                 "AND S.CLOSED_DATE = ei.EVENT_SEQ_CLOSED_DATE "+
			                                                 "AND E.EVENT_SEQ_ID = S.EVENT_SEQ_ID "+
			                                                 "AND E.EVENT_INSTANCE_ID = S.CURR_EVT_INSTANCE_ID "+
															 "AND E.OPEN_STATUS = S.OPEN_STATUS "+
			                                                 "AND E.CLOSED_DATE = S.CLOSED_DATE "+
			                                                 "AND M.EVENT_INSTANCE_ID = E.EVENT_INSTANCE_ID "+
			                                                 "AND M.OPEN_STATUS = E.OPEN_STATUS "+
			                                                 "AND M.CLOSED_DATE = E.CLOSED_DATE "+
			                                                 "AND S.SOURCE_OBJ_ID = R.SOURCE_OBJ_ID (+) "+
			                                                 "AND S.SOURCE_OBJ_TYPE = R.SOURCE_OBJ_TYPE (+) "+
			                                                 "AND S.TARGET_GUID = T.ENTITY_GUID (+) "+
			                                                 "AND E.event_seq_id = rca.event_seq_id (+) "+
			                                                 "AND E.EVENT_INSTANCE_ID = RCA.EVENT_INSTANCE_ID (+)";
	
	
	@Override
	public List<Event> getEventsForIncident(String incidentId, List<SortParameter> sortBy, int offset, int limit) throws Exception{
		JdbcTemplate jdbcTemplate = new JdbcTemplate(CLIENT_ID, GET_EVENTS_FOR_INCIDENT_ACTION, MODULE);
		String orderByClause = getOrderByClause(sortBy);
		// offset is bound before limit to match the left-to-right order of the two ? placeholders.
		String sql =  ALL_EVENTS_FOR_INCIDENT_QUERY + orderByClause + " OFFSET ? ROWS FETCH NEXT ? ROWS ONLY";
		HashMap<String, Object> namedBindings = new HashMap<>();
		namedBindings.put("id", incidentId);
		ArrayList<Integer> paginationBindings = new ArrayList<>();
		paginationBindings.add(offset);
		paginationBindings.add(limit);
		
		List<Event> eventList =  jdbcTemplate.query(sql, (PreparedStatement ps) -> new NamedParameterStatement(ps, sql,namedBindings, paginationBindings),
			// Row mapper implemented with a lambda
				(ResultSet resultSet, int rowNum) -> {
					EventImpl e = new EventImpl();
					// Indexes follow the SELECT list order; columns 5, 7, 13 to 15, 24 and 27 to
					// 31 are selected but not mapped.
					System.out.println("Event Sequence ID : " + resultSet.getString(1));
					e.setId(resultSet.getString(1));
					e.setTimeUpdated(getTimestamp(resultSet.getTimestamp(2)));
					e.setSeverity(resultSet.getInt(3));
					e.setStatus(resultSet.getInt(4));
					// The creation time comes from EVENT_REPORTED_DATE in column 6, not from
					// event_creation_date in column 31.
					e.setTimeCreated(getTimestamp(resultSet.getTimestamp(6)));
					e.setName(resultSet.getString(8));
					e.setMessage(resultSet.getString(9));
					e.setMessageNLSId(resultSet.getString(10));
					e.setMessageNLSParams(resultSet.getString(11));
					e.setMessageResBundle(resultSet.getString(12));
					// The incident id is copied from the argument because the query does not
					// select it.
					e.setIncidentId(incidentId);
					// Columns 16 to 23 are null whenever the outer joins find no source object or
					// entity row.
					e.setSourceObjType(resultSet.getString(16));
					e.setSourceObjId(resultSet.getString(17));
					e.setSourceObjName(resultSet.getString(18));
					e.setSourceObjSubType(resultSet.getString(19));
					e.setTargetGUID(resultSet.getString(20));
					e.setTargetName(resultSet.getString(21));
					e.setTargetType(resultSet.getString(22));
					e.setTargetTypeDisplayName(resultSet.getString(23));
					// getInt maps a null is_symptom or is_cause to 0.
					e.setIsSymptom(resultSet.getInt(25));
					e.setIsRootCause(resultSet.getInt(26));
					// Column 32 is is_auto_close, and column 33, event_class, becomes the event
					// type.
					e.setIsAutoClosed(resultSet.getInt(32));
					e.setType(resultSet.getString(33));
					return e;
					}
			);
		
		return eventList;
	}

	@Override
	public Event getEventDetail(String sequenceId) throws Exception {
		EventImpl event = new EventImpl();
		OracleCallableStatement stmt = null;
		try{
			// Only the statement is closed in finally; this method does not close the connection
			// obtained here.
			Connection conn = ExecutionContext.getConnection();
			// Client info is set before prepareCall so the procedure call runs under this action
			// name.
			JDBCUtil.setClientInfo(CLIENT_ID,   GET_EVENT_DETAIL_ACTION, MODULE,	conn);
			stmt = (OracleCallableStatement)conn.prepareCall(EVENT_DETAIL_BY_SEQUENCE_ID);
			// pos is 1 for the input, then the post-increment leaves it at 2, the index used to
			// register and read the out object.
			int pos = 1;
			// The hex sequence id is converted to bytes, two hex digits per byte, so "0A1B"
			// becomes two bytes.
			stmt.setRAW(pos++, new RAW(RAW.hexString2Bytes(sequenceId)));
			stmt.registerOutParameter(pos, Types.STRUCT, EM_EVENT_OBJ);
			stmt.execute();
			STRUCT evtObj = stmt.getSTRUCT(pos);
			// A null object means no event matched, and the caller gets null instead of an
			// exception.
			if(evtObj != null){
				log.debug("Event : {} details : {}", new Object[] { sequenceId, Arrays.toString(evtObj.getAttributes())});
				event.initEventImpl(evtObj);
				return event;
			}
			else{
				log.info("Event with sequence Id:"+sequenceId+" is not found in the repository");
				return null;
			}
		}
		catch(SQLException se){
			// Any SQLException becomes a localized not-found message with the sequence id as its
			// parameter; the original exception is kept as the cause.
			String exMessage = NLSProvider.getLocalizedMessage("EVENT_NOT_FOUND_ERROR_MSG", "EventsServiceMsg", new String[]{ sequenceId });
			throw new Exception(exMessage, se);
		}
		finally{
			JDBCUtil.close(stmt);
		}
	}

	@Override
	public List<Event> getEvents(SearchFilter searchFilter, List<SortParameter> sortBy, int offset, int count)
			throws Exception {
		JdbcTemplate jdbcTemplate = new JdbcTemplate(CLIENT_ID, GET_EVENTS_ACTION, MODULE);
		String sql = "";
		// The text is held final so the anonymous setter below can capture it.
		final String sqlGenerated;
		// The generator fills bindParams while producing the SQL, so the named bindings come from
		// the filter.
		SearchSQLGenerator sqlGen = new SearchSQLGenerator(searchFilter);
		boolean hasEventSearch = searchFilter.hasEventSearch();
		
		final HashMap<String, Object> bindParams = new HashMap<>();
		final ArrayList<Integer> paginationBindings = new ArrayList<>();
		paginationBindings.add(offset);
		paginationBindings.add(count);
		
		// SQL is generated only when the filter has an event search; otherwise sql stays empty and
		// the statement text is just the ordering and paging suffix.
		if (hasEventSearch) {
			sql = sqlGen.getEventViewSQL(bindParams);
		}
		String orderByText = getOrderByClause(sortBy);
		sqlGenerated =  sql +  orderByText + " OFFSET ? ROWS FETCH NEXT ? ROWS ONLY";
		log.debug("Events Search SQL generated is "+sqlGenerated);
		try {
			List<Event> events = jdbcTemplate.query(sqlGenerated,
					new PreparedStatementSetter() {
						public void bindParameters(PreparedStatement ps) throws Exception{
							// The NamedParameterStatement instance is not kept, so any binding it
							// performs happens during construction.
							new NamedParameterStatement(ps,sqlGenerated, bindParams,paginationBindings);
						}
					}, 
					new RowMapper<Event>() {
						public Event mapRow(ResultSet rs, int rowNum) throws Exception {
							// The result set, positioned on the current row, is passed to the
							// EventImpl constructor, which reads the columns itself.
							EventImpl event = new EventImpl(rs);
							return event;
						}
			});
			return events;			
		} catch (Exception se) {
			// The exception is logged and then rethrown unchanged, so callers still receive the
			// original type and cause.
			log.error(se.getMessage(), se);
			throw se;
		}
	}
	
}
