/*
 * Reads, suppresses and unsuppresses incidents in the repository through PL/SQL calls and plain
 * queries, using one connection from ExecutionContext per call. Incident IDs arrive as hex strings
 * and are bound as RAW values. Suppress and unsuppress first ask the IssuesDataAccess
 * implementation to check the manage privilege. They then build annotation records, execute,
 * commit, and only after that clear a rollback flag, so any failure rolls the transaction back
 * before the connection is closed. Lookups by ID or number throw ResourceNotFoundException on an
 * empty result, and the view check reports true only for a return code of 1.
 */
package oracle.sysman.platform.events.repository.impl;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.NUMBER;
import oracle.sql.RAW;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.core.common.events.model.rsc.EventsServiceMsgID;
import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.jdbc.JDBCUtil;
import oracle.sysman.platform.common.jdbc.JdbcTemplate;
import oracle.sysman.platform.common.jdbc.NamedParameterStatement;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.rest.ResourceNotFoundException;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.events.model.AnnotationType;
import oracle.sysman.platform.events.model.EventUtility;
import oracle.sysman.platform.events.model.SuppressionType;
import oracle.sysman.platform.events.repository.IncidentsDataAccess;
import oracle.sysman.platform.events.repository.IssuesDataAccess;
import oracle.sysman.platform.events.repository.model.Incident;
import oracle.sysman.platform.events.repository.model.impl.IncidentImpl;

public class IncidentsDataAccessImpl implements IncidentsDataAccess,EventsServiceMsgID{
	 private static Logger log = LoggerFactory.getLogger(IncidentsDataAccessImpl.class);
	 /**
	  * Resolved once per instance from ExecutionContext and used only for the manage-privilege
	  * check before suppression changes.
	  */
	 private IssuesDataAccess oIssuesDataAccess  = (IssuesDataAccess)ExecutionContext.getImplementation(IssuesDataAccess.class);
	
	 private static final String SUPPRESS_ISSUE_SQL = "BEGIN EM_EVENT_MANAGER.SUPPRESS_ISSUE(p_issue_id => ?, p_issue_type => ?, p_suppression_type => ?, p_suppressed_until => ?, p_annotations => ?); END;"; 
	 private static final String UNSUPPRESS_ISSUE_SQL = "BEGIN EM_EVENT_MANAGER.UNSUPPRESS_ISSUE(p_issue_id => ? , p_issue_type => ? , p_annotation => ?); END;";
	 /**
	  * Matches only incidents that are not closed; the ID goes through HEXTORAW, so :ID must be a
	  * hex string.
	  */
	 private static final String IS_INCIDENT_EXIST_SQL="SELECT INCIDENT_ID FROM EM_INCIDENTS WHERE RESOLUTION_STATE != 'closed' AND INCIDENT_ID = HEXTORAW(:ID)";
	 /**
	  * ISSUE_TYPE=1 limits the lookup to the same issue type code that the suppress methods pass
	  * for incidents.
	  */
	 private static final String GET_INCIDENT_GUID_SQL=" SELECT ISSUE_ID FROM EM_ISSUES_INTERNAL WHERE ISSUE_NUM=:INCIDENT_NUM AND ISSUE_TYPE=1";
	 
	/**
	 * SQL object type name registered for the incident OUT parameter of the details call.
	 */
	private static final String EM_INCIDENT_OBJ = "EM_INCIDENT_OBJ";
	
	/**
	 * The client ID, the module and the action names below go to JDBCUtil.setClientInfo or
	 * JdbcTemplate for each call.
	 */
	private static final String CLIENT_ID = "events_rest_api";
	
	private static final String MODULE = "events_rest_api";
	
	private static final String GET_INCIDENT_DETAILS_ACTION = "getIncidentDetails";
	
	private static final String IS_INCIDENT_EXIST_ACTION = "isIncidentExist";
	
	private static final String GET_INCIDENT_GUID_ACTION = "getIncidentGuid";
	/**
	 * Positional binds: 1 is the integer result, 2 the user name, 3 the incident ID.
	 */
	private static final String CHECK_VIEW_PRIVILEGE_SQL = "BEGIN ? := em_event_util.has_view_priv_for_incident(p_user_name => ?,p_incident_id => ?); END;";
	@Override
	public Incident getIncidentDetails(String incidentGuid, int resolutionState,
			Date closedAfter,Date closedBefore) throws Exception {
		OracleCallableStatement stmt = null;
		// Default call shape with three binds: the ID, the incident object OUT and the visible
		// event count OUT.
		String strSql = "BEGIN EM_EVENTS_UI.GET_INCIDENT_DETAILS_BY_ID"
				+ "(p_incident_id => ?, p_inc_obj => ?, p_vis_evt_count => ?); END;";
		
		// The variant chosen here fixes how many binds follow, so the binding branches below must
		// test the same conditions in the same order. When both dates are given, closedAfter wins.
		if(closedAfter != null) 
		{
			strSql = "BEGIN EM_EVENTS_UI.GET_INCIDENT_DETAILS_BY_ID(p_incident_id => ?, p_open_status => ?, "
					+ "p_closed_date => ?, "
					+ " p_inc_obj => ?, p_vis_evt_count => ?); END;";
		}
		else if (closedBefore != null) 
		{
			strSql = "BEGIN EM_EVENTS_UI.GET_INCIDENT_DETAILS_BY_ID(p_incident_id => ?, p_closed_after => ?, p_inc_obj => "
					+ "?, p_vis_evt_count => ?); END;";
		}
		
		Connection conn = ExecutionContext.getConnection();
		try {
			JDBCUtil.setClientInfo(CLIENT_ID, GET_INCIDENT_DETAILS_ACTION, MODULE, conn);

			stmt = (OracleCallableStatement) conn.prepareCall(strSql);
			// pos advances past each bound value, so the OUT positions land after whatever the
			// chosen variant binds. With closedAfter set, the object is at 4 and the count at 5;
			// with closedBefore they are at 3 and 4; otherwise they are at 2 and 3.
			int pos = 1;
			stmt.setRAW(pos++,new RAW(RAW.hexString2Bytes(incidentGuid)));
			
			if(closedAfter != null)
			{
				stmt.setNUMBER(pos++, new NUMBER(resolutionState)); // resolution state
				// Dates are converted to the repository's UTC form before binding.
				stmt.setTimestamp(pos++, new Timestamp(EventUtility.getUtcDateForRepository(closedAfter).getTime()));
			}
			else if (closedBefore != null) {
				stmt.setTimestamp(pos++, new Timestamp(EventUtility.getUtcDateForRepository(closedBefore).getTime()));
			}
			
			stmt.registerOutParameter(pos++, Types.STRUCT, EM_INCIDENT_OBJ);
			stmt.registerOutParameter(pos, Types.NUMERIC); // vis_evt_count
			stmt.execute();
			// Reads the count OUT value, then steps pos back one so the next read hits the object
			// parameter.
			stmt.getInt(pos--);	
			STRUCT incObj = stmt.getSTRUCT(pos);
			
			// A null object means the procedure returned no incident; the caller then gets null,
			// not an exception.
			if ((incObj != null)) {
				IncidentImpl incImpl = IncidentImpl.createIncidentImpl(incObj);
				log.debug("Incident : {} details : {}", new Object[] { incidentGuid, Arrays.toString(incObj.getAttributes()) });
				return incImpl;
			} else {
				log.info("Incident with Id:" + incidentGuid + " is not found in the repository");
				return null;
			}

		} catch (SQLException se) {
			// Any SQL failure is reported with the localized incident-not-found message, keeping
			// the SQLException as the cause.
			String exMessage = NLSProvider.getLocalizedMessage("INCIDENT_NOT_FOUND_ERROR_MSG", "EventsServiceMsg", new String[] {incidentGuid});
			throw new Exception(exMessage, se);
		} finally {
			// Closes the connection and statement on every path, including the returns inside the
			// try.
			JDBCUtil.close(conn, stmt);
		}
	
	}

	@Override
	public void suppressIncident(String incidentIdStr,
			int suppressionTypeInt, Date suppressedUntil, String userComment) throws Exception {
		Connection conn = ExecutionContext.getConnection();		
		// 1 is the issue type passed both to the privilege check and to the procedure.
		int issueType = 1;
		
		// checkManageIssuePriv() will throw an appropriate exception if a privilege does not exist
		oIssuesDataAccess.checkManageIssuePriv(issueType,incidentIdStr);
		
		OracleCallableStatement stmt = null;
		
		String annotatedBy = ExecutionContext.getEMUser();
		// Each row becomes one annotation element. Row 0 is always the system record, and row 1 is
		// added only when the comment is not blank.
		Object[][] annots = (Object[][])null;
		if (userComment != null && !(userComment.trim().equals(""))) {
			annots = new Object[2][10];
			// Slots used in the comment row: 0 type code, 1 UTC time, 2 user, 3 text; slot 9 is
			// set to 0 and the rest stay null.
			annots[1][0] = AnnotationType.COMMENT.getInternalCode();
			annots[1][1] = new Timestamp(EventUtility.getUtcDateForRepository(new Date()).getTime());
			annots[1][2] = annotatedBy;
			annots[1][3] = userComment;
			annots[1][9] = 0;
		} else {
			annots = new Object[1][10];
		}
	
		// Lines below are necessary for both cases
		annots[0][0] = AnnotationType.SYSTEM.getInternalCode();
		// Row 0 also carries the resource bundle class in slot 6; slots 3 to 5 are filled by the
		// switch below.
		annots[0][1] =new Timestamp(EventUtility.getUtcDateForRepository(new Date()).getTime());
		annots[0][2] = annotatedBy;
		annots[0][6] = EventUtility.EVT_MODEL_RES_BUNDLE_CLASS;
		annots[0][9] = 0;
		
		// Slot 3 is the readable text, slot 4 the message key and slot 5 its parameters. For a
		// date suppression, slot 5 is the user, an ampersand, __DATE__ and the UTC date string. An
		// unmatched type leaves slots 3 to 5 null.
		switch (SuppressionType.getSuppressionType(suppressionTypeInt)) {
		case UNTIL_MANUALLY_REMOVED:
			annots[0][3] = "Suppressed by "+annotatedBy+" until manually cleared";	
			annots[0][4] = "SUPPRESS_UPDATE_UNTIL_MANUAL_CLEARED";
			annots[0][5] = annotatedBy;
			break;
		case UNTIL_SPECIFIED_DATE:						
			annots[0][3] = "Suppressed by "+annotatedBy+" until "+EventUtility.getUtcStringFromJavaDate(suppressedUntil);
			annots[0][4] = "SUPPRESS_UPDATE_UNTIL_DATE";
			annots[0][5] = annotatedBy + "&" + "__DATE__" + EventUtility.getUtcStringFromJavaDate(suppressedUntil);
			break;
		case UNTIL_SEVERITY_CHANGE:
			annots[0][3] = "Suppressed by "+annotatedBy+ " until severity changes";	
			annots[0][4] = "SUPPRESS_UPDATE_UNTIL_STATE_CHANGE";
			annots[0][5] = annotatedBy;
			break;
		case UNTIL_CLEARED:
			annots[0][3] = "Suppressed by "+annotatedBy+ " until clear severity is generated";	
			annots[0][4] = "SUPPRESS_UPDATE_UNTIL_CLEAR";
			annots[0][5] = annotatedBy;
			break; 		 
		default:
			break;
		}
		
		// Cleared only after commit succeeds, so an exception from any step, SQL or not, forces a
		// rollback in finally.
		boolean rollback = true;
		try 
		{
		    // Descriptor for the annotation collection type, looked up on this connection; each
		    // row of annots becomes one element of the ARRAY.
		    ArrayDescriptor EM_EV_ANNOTATION_ARRAY_DESC = 
		                ArrayDescriptor.createDescriptor("EM_EV_ANNOTATION_ARRAY",conn);

			stmt = (OracleCallableStatement) conn
					.prepareCall(SUPPRESS_ISSUE_SQL);

			stmt.setRAW(1,new RAW(RAW.hexString2Bytes(incidentIdStr)));
			stmt.setNUMBER(2, new NUMBER(issueType));	
			stmt.setNUMBER(3, new NUMBER(suppressionTypeInt));
			// A missing end date is bound as SQL NULL.
			if (suppressedUntil != null) 
			{
				stmt.setTimestamp(4, new Timestamp(EventUtility.getUtcDateForRepository(suppressedUntil).getTime()));
			}
			else 
			{
				stmt.setTimestamp(4, null);				
			}			
			stmt.setARRAY(5, new ARRAY(EM_EV_ANNOTATION_ARRAY_DESC,conn,annots));

			stmt.execute();			
			conn.commit();
			rollback = false;
		} catch (SQLException se) 
		{
			// Wraps the SQL failure with the database message appended.
			String excMsg = "Internal error updating issue." + se.getMessage();			
			throw new Exception(excMsg, se);
		} finally {						
			if (rollback)
				JDBCUtil.forceTransactionRollback(conn);				
			JDBCUtil.close(conn, stmt);
		}

	}

	@Override
	public void unSuppressIncident(String incidentIdStr) throws Exception {
		int issueType = 1;
		String issueId = incidentIdStr;
		// checkManageIssuePriv() will throw an appropriate exception if a privilege does not exist
		oIssuesDataAccess.checkManageIssuePriv(issueType,issueId);
		
		// The connection is taken only after the privilege check has passed.
		Connection conn = ExecutionContext.getConnection();				
		String annotatedBy = ExecutionContext.getEMUser();
		OracleCallableStatement stmt = null;
		
		// A single annotation in the same slot layout as the suppress rows: system type, UTC time,
		// user, text, message key, parameters and bundle class, with slot 9 set to 0.
		Object[] annot = new Object[10];
		annot[0] = AnnotationType.SYSTEM.getInternalCode();	
		annot[1] = new Timestamp(EventUtility.getUtcDateForRepository(new Date()).getTime());
		annot[2] = annotatedBy; 
		annot[3] = "Suppression removed by " + annotatedBy;
		annot[4] = "UNSUPPRESS_UPDATE";
		annot[5] = annotatedBy;
		annot[6] =  EventUtility.EVT_MODEL_RES_BUNDLE_CLASS;
		annot[9] = 0;

		// Same commit-then-clear rollback pattern as suppressIncident.
		boolean rollback = true;
		try 
		{
		    // The procedure takes one annotation object, so a struct descriptor is used here
		    // instead of the array type used for suppression.
		    StructDescriptor EM_EV_ANNOTATION_DESC= 
			    StructDescriptor.createDescriptor("EM_EV_ANNOTATION_OBJ",conn);

			stmt = (OracleCallableStatement) conn
					.prepareCall(UNSUPPRESS_ISSUE_SQL);

			stmt.setRAW(1,new RAW(RAW.hexString2Bytes(issueId)));	
			stmt.setNUMBER(2, new NUMBER(issueType)); 		
			stmt.setSTRUCT(3, new STRUCT(EM_EV_ANNOTATION_DESC,conn,annot));
			
			stmt.execute();
			
			conn.commit();
			rollback = false;
		} catch (SQLException se) {
			String excMsg = "Internal error updating issue." + se.getMessage();
			
			throw new Exception(excMsg, se);
		} finally {				
			if (rollback) JDBCUtil.forceTransactionRollback(conn);				
			JDBCUtil.close(conn, stmt);
		}
	
	
	}

	

	@Override
	public void isIncidentExist(String incidentId) throws Exception {
		// Returns normally when at least one open incident has this ID and throws
		// ResourceNotFoundException when the query yields no rows; a closed incident counts as
		// missing.
		JdbcTemplate jdbcTemplate = new JdbcTemplate(CLIENT_ID, IS_INCIDENT_EXIST_ACTION, MODULE);
		HashMap<String, Object> namedBindings = new HashMap<>();
		namedBindings.put("ID", incidentId);
		// The setter binds :ID from namedBindings through NamedParameterStatement, and each row
		// maps to its first column.
		List<String> incidentIdList = jdbcTemplate.query(IS_INCIDENT_EXIST_SQL, preparedStatement -> {new NamedParameterStatement(preparedStatement, IS_INCIDENT_EXIST_SQL, namedBindings, null);},
				(resultSet, rowNum) -> {return resultSet.getString(1);});
		
		// Only an empty, non-null list raises the error.
		if(incidentIdList != null && incidentIdList.isEmpty()) {
			throw new ResourceNotFoundException(NLSProvider.getLocalizedMessage("INCIDENT_NOT_FOUND_ERROR_MSG", "EventsServiceMsg", new String[] {incidentId}));
		}
		
	}
	
	@Override
	public String getIncidentGuid(int incidentNum) throws Exception {
		// Maps an incident number to its issue ID string; when several rows match, the first one
		// returned is used.
		JdbcTemplate jdbcTemplate = new JdbcTemplate(CLIENT_ID, GET_INCIDENT_GUID_ACTION, MODULE);
		HashMap<String, Object> namedBindings = new HashMap<>();
		namedBindings.put("INCIDENT_NUM", incidentNum);
		List<String> incidentIdList = jdbcTemplate.query(GET_INCIDENT_GUID_SQL, preparedStatement -> {new NamedParameterStatement(preparedStatement, GET_INCIDENT_GUID_SQL, namedBindings, null);},
				(resultSet, rowNum) -> {return resultSet.getString(1);});
		
		if(incidentIdList != null && incidentIdList.isEmpty()) {
			throw new ResourceNotFoundException(NLSProvider.getLocalizedMessage("INCIDENT_NOT_FOUND_ERROR_MSG", "EventsServiceMsg", new String[] {incidentNum + ""}));
		}
		
		return incidentIdList.get(0);
		
	}
	@Override
	public boolean currentUserCanViewIncident(String issueGuid) throws Exception {
		boolean hasViewPrivilege = false;
		OracleCallableStatement stmt = null;
		Connection conn = null;
		// -2 stays in the log output if the call never sets a value.
		int retCode = -2;
		String currentUser = ExecutionContext.getEMUser();
		log.debug("Doing read access check for user:{} object:{}", new Object[] { currentUser, issueGuid });
		try {
			conn = ExecutionContext.getConnection();

			stmt = (OracleCallableStatement) conn.prepareCall(CHECK_VIEW_PRIVILEGE_SQL);
			// user name is passed in upper case for the privilege check
			stmt.setString(2, currentUser.toUpperCase(Locale.US));
			// The incident ID is bound as a plain string here, unlike the RAW binds used elsewhere
			// in this class.
			stmt.setString(3, issueGuid);
			stmt.registerOutParameter(1, Types.INTEGER);
			stmt.execute();
			retCode = stmt.getInt(1);

			// Any code other than 1 means no view privilege.
			if (retCode == 1) {
				hasViewPrivilege = true;
			}
		} finally {
			// There is no catch, so SQL errors reach the caller after the connection is closed.
			JDBCUtil.close(conn, stmt);
		}
		log.debug("Done read access check for user:{} object:{} retCode={} hasViewPrivilege:{}",
				new Object[] { currentUser, issueGuid, retCode, hasViewPrivilege });

		return hasViewPrivilege;
	}
}
