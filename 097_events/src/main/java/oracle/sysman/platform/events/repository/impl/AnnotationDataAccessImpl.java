/*
 * Reads the visible annotations of one incident from the repository, one page at a time.
 * getAnnotationsForIncident appends the ordering clause built by getOrderByClause and an
 * OFFSET/FETCH paging suffix to the fixed issue-annotation query. It binds the incident id by name
 * and the two paging values by position through NamedParameterStatement, and maps each row into an
 * AnnotationImpl. Only the ordering clause changes the SQL text from one call to the next.
 */
package oracle.sysman.platform.events.repository.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.platform.common.jdbc.JdbcTemplate;
import oracle.sysman.platform.common.jdbc.NamedParameterStatement;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.common.util.DateUtil;
import oracle.sysman.platform.events.repository.AnnotationDataAccess;
import oracle.sysman.platform.events.repository.model.Annotation;
import oracle.sysman.platform.events.repository.model.impl.AnnotationImpl;

public class AnnotationDataAccessImpl implements AnnotationDataAccess{
	
	private static Logger log = LoggerFactory.getLogger(AnnotationDataAccessImpl.class);

	/**
	 * Client, module and action names are handed to each JdbcTemplate built in this class.
	 */
	private static final String CLIENT_ID = "events_rest_api";

	private static final String MODULE = "events_rest_api";

	private static final String GET_ANNOTATIONS_FOR_INCIDENT_ACTION = "getAnnotationsForIncident";
	
	/**
	 * Hidden annotations are excluded, and the incident id arrives as a hex string converted by
	 * hextoraw. The join on open status and closed date ties each annotation to the issue row in
	 * the same state. The trailing space lets an ordering clause be appended directly.
	 */
	private final String ISSUE_ANNOTATIONS_QUERY = "SELECT a.ANNOTATION_DATE, a.ANNOTATION_ID, a.ANNOTATION_MSG, a.ANNOTATION_MSG_NLSID, a.ANNOTATION_MSG_NLSPARAMS, a.ANNOTATION_MSG_RESBUNDLE, " +
													"a.ANNOTATION_TYPE, a.ANNOTATION_USER, a.ISSUE_ID, a.IS_HIDDEN, a.ANNOTATION_SEQ, i.DISPLAY_TZ " +
													"FROM EM_ISSUES_ANNOTATIONS a, EM_ISSUES_INTERNAL i " +
													"WHERE a.IS_HIDDEN = 0 AND a.ISSUE_ID = hextoraw(:id) AND i.ISSUE_ID = a.ISSUE_ID AND i.OPEN_STATUS = a.OPEN_STATUS AND i.CLOSED_DATE = a.CLOSED_DATE ";

	/**
	 * The (+) markers make the raw-event and corrective-action rows optional, so annotations
	 * without them still come back with nulls there. When the joined event has no display zone,
	 * decode falls back to the first non-null zone ordered by annotation date.
	 */
	private final String EVENT_ANNOTATIONS_QUERY = "select a.annotation_date, a.annotation_id, a.annotation_msg, a.annotation_msg_nlsid, " +
			                                       "a.annotation_msg_nlsparams, a.annotation_msg_resbundle, a.annotation_type, a.annotation_user, " +
			                                       "a.event_seq_id, a.is_hidden, a.severity, a.annotation_seq_num, decode(e.display_tz, null, first_value(e.display_tz ignore nulls) over (order by a.annotation_date), " +
			                                       "e.display_tz) as display_tz, e.event_instance_id, ca.ca_execution_id, ca.ca_status " +
			                                       "from em_event_annotations a, em_event_raw e, em_event_ca ca " +
			                                       "where a.is_hidden = 0 " +
			                                       "and a.event_seq_id = hextoraw(:id) and e.event_instance_id(+) = a.event_instance_id " +
			                                       "and e.open_status(+) = a.open_status " +
			                                       "and e.closed_date(+) = a.closed_date " +
			                                       "and a.event_instance_id = ca.event_instance_id(+) " +
			                                       "and a.annotation_seq_num = ca.annotation_seq_num(+) " +
			                                       "and a.open_status = ca.open_status(+) " +
			                                       "and a.closed_date = ca.closed_date(+)";
	
	/**
	 * offset is the number of ordered rows skipped and limit is the most rows returned. For
	 * example, offset 20 and limit 10 yields rows 21 to 30.
	 */
	@Override
	public List<Annotation> getAnnotationsForIncident(String incidentId,
			List<SortParameter> sortBy, int offset, int limit)
			throws Exception {
		
		JdbcTemplate jdbcTemplate = new JdbcTemplate(CLIENT_ID, GET_ANNOTATIONS_FOR_INCIDENT_ACTION, MODULE);
		String orderByClause = getOrderByClause(sortBy);
		// The paging suffix must follow the ordering clause; without a fixed order, successive
		// pages could overlap or skip rows.
		String sql =  ISSUE_ANNOTATIONS_QUERY + orderByClause + " OFFSET ? ROWS FETCH NEXT ? ROWS ONLY";
		HashMap<String, Object> namedBindings = new HashMap<>();
		// The key "id" must match the :id placeholder in the query text.
		namedBindings.put("id", incidentId);
		ArrayList<Integer> paginationBindings = new ArrayList<>();
		// Order matters: offset is added before limit because the values fill the two ?
		// placeholders left to right, OFFSET first.
		paginationBindings.add(offset);
		paginationBindings.add(limit);
		
		List<Annotation> annotationList =  jdbcTemplate.query(sql, (PreparedStatement ps) -> new NamedParameterStatement(ps, sql,namedBindings, paginationBindings),
			(ResultSet resultSet, int rowNum) -> {
					AnnotationImpl a =  new AnnotationImpl();
					// The annotation date is read with getTimestamp, so the time of day is kept
					// along with the date part.
					a.setTimeCreated(DateUtil.format(resultSet.getTimestamp(1)));
					System.out.println("Annotation ID : " + resultSet.getString(2));
					// Only columns 1 to 8 are read; ISSUE_ID, IS_HIDDEN, ANNOTATION_SEQ and
					// DISPLAY_TZ are selected but left unmapped.
					a.setId(resultSet.getString(2));
					a.setMessage(resultSet.getString(3));
					a.setMessageNLSId(resultSet.getString(4));
					a.setMessageNLSParams(resultSet.getString(5));
					a.setMessageResBundle(resultSet.getString(6));
					// getInt yields 0 when ANNOTATION_TYPE is SQL NULL, so a null type cannot be
					// told apart from type 0.
					a.setType(resultSet.getInt(7));
					a.setCreatedBy(resultSet.getString(8));
					return a;
					}
			);
		
		return annotationList;
	
	}
}
