/*
 * Serves issue searches and ticket lookups from the repository, and checks the manage privilege
 * for incidents and problems. A search builds its SQL from a SearchSQLGenerator for the given
 * filter and adds ordering and OFFSET/FETCH paging. It then binds the named parameters plus the
 * offset and count, and maps each row by column position into an IncidentImpl.
 * IncidentsDataAccessImpl calls the privilege check before suppressing or unsuppressing an
 * incident.
 */
package oracle.sysman.platform.events.repository.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.core.common.events.model.rsc.EventsServiceMsgID;
import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.jdbc.JDBCUtil;
import oracle.sysman.platform.common.jdbc.JdbcTemplate;
import oracle.sysman.platform.common.jdbc.NamedParameterStatement;
import oracle.sysman.platform.common.jdbc.PreparedStatementSetter;
import oracle.sysman.platform.common.jdbc.RowMapper;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.common.rest.PrivilegeRequiredException;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.common.util.SecurityUtil;
import oracle.sysman.platform.events.model.IssueType;
import oracle.sysman.platform.events.model.PriorityCode;
import oracle.sysman.platform.events.model.SeverityCode;
import oracle.sysman.platform.events.model.impl.TargetInfoImpl;
import oracle.sysman.platform.events.model.impl.TicketInfoImpl;
import oracle.sysman.platform.events.repository.IssuesDataAccess;
import oracle.sysman.platform.events.repository.SearchFilter;
import oracle.sysman.platform.events.repository.SearchSQLGenerator;
import oracle.sysman.platform.events.repository.model.Issue;
import oracle.sysman.platform.events.repository.model.impl.IncidentImpl;

public class IssuesDataAccessImpl implements IssuesDataAccess, EventsServiceMsgID {
	private static Logger logger = LoggerFactory.getLogger(IssuesDataAccessImpl.class);
	
	private static final String CLIENT_ID = "events_rest_api";
	
	private static final String MODULE = "events_rest_api";
	
	private static final String GET_ISSUES_ACTION = "getIssues";

	@Override
	public List<Issue> getIssues(SearchFilter searchFilter, List<SortParameter> sortByList, int offset, int count)
			throws Exception {
		JdbcTemplate jdbcTemplate = new JdbcTemplate(CLIENT_ID, GET_ISSUES_ACTION, MODULE);
		String sql = "";
		SearchSQLGenerator sqlGen = new SearchSQLGenerator(searchFilter);
		// The issue view SQL is generated only when the filter has an incident or problem search;
		// otherwise the query starts from the WITH clause, if any.
		final boolean hasIssues = searchFilter.hasIncSearch() || searchFilter.hasProbSearch();
		HashMap<String, Object> bindParams = new HashMap<>();
		// Offset then count, in that order, fill the two ? placeholders of the final paging
		// clause.
		ArrayList<Integer> paginationBindings = new ArrayList<Integer>(); 
		paginationBindings.add(offset);
		paginationBindings.add(count);
		if (hasIssues) {
			// Getting issues details view
			sql = sqlGen.getIssueViewSQL(bindParams);
		}
		
		String orderByText = getOrderByClause(sortByList);
		String withClause = "";
		
		if(searchFilter.isIncidentSearchOptimizationEnabled()) {
			// The optimized WITH clause gets its own paging, with the numbers written into the
			// text; offset 20 and count 10 give " OFFSET 20 ROWS FETCH NEXT 10 ROWS ONLY ". The
			// outer paging is still appended below.
			String additionalOrderByClause = String.format(" OFFSET %d ROWS FETCH NEXT %d ROWS ONLY ", offset,count);
			withClause = sqlGen.getIncidentsSearchOptimizeWithClause(orderByText, additionalOrderByClause, bindParams);
		}
		// Parts are joined in this order: WITH clause, view SQL, ORDER BY text, then bind-based
		// paging.
		final String sqlGenerated = withClause + sql + orderByText + " OFFSET ? ROWS FETCH NEXT ? ROWS ONLY";
		logger.debug("Issue Search SQL generated is " + sqlGenerated);
		try {
		  return jdbcTemplate.query(sqlGenerated,new PreparedStatementSetter() {
				@Override
				public void bindParameters(PreparedStatement ps) throws Exception {
					// NamedParameterStatement receives the generated text and binds both the named
					// values collected by the generator and the paging list.
					new NamedParameterStatement(ps, sqlGenerated, bindParams,paginationBindings);
				}								
			}, 
				new RowMapper<Issue>() {

					@Override
					public Issue mapRow(ResultSet rs, int rowNum) throws Exception {
						// Columns are read by position, so the select list produced by the
						// generator must keep this order. For example, column 1 is the ID, 48 the
						// number, and 57 and 58 the suppression type and end.
						IncidentImpl i = new IncidentImpl();
						i.setId(rs.getString(1));
						i.setStatus(rs.getString(11));
						PriorityCode pc = PriorityCode.getPriorityCode(rs.getInt(10));
						i.setPriorityCode(pc);
						i.setOwner(rs.getString(12));
						i.setTimeCreated(getTimestamp(rs.getTimestamp(5)));
						i.setTimeUpdated(getTimestamp(rs.getTimestamp(28)));
						i.setIsOpen(rs.getInt(2));
						i.setIsDiagnosticIncident(rs.getInt(6));
						i.setIsAutoClosed(rs.getInt(8));
						i.setIsSuppressed(rs.getInt(13));
						i.setSuppressionType(rs.getInt(57));
						i.setSuppressUntil(rs.getString(58));
						i.setNum(rs.getInt(48));
						i.setEscalatedLevel(rs.getInt(15));
						// Target info is added only when column 59 is non-null, with type and name
						// taken from columns 34 and 33.
						if (rs.getString(59) != null) {
							Map<String, String> targetAttribs = new HashMap<String, String>();
							targetAttribs.put("sys_target_type", rs.getString(34));
							targetAttribs.put("sys_target_name", rs.getString(33));
							i.addTargetInfo(new TargetInfoImpl(targetAttribs, rs.getString(59),
									null, null));
						}

						i.setIsEscalated(rs.getInt(14));
						i.setIsAcknowledged(rs.getInt(30));

					   	i.setIssueType(rs.getString(4));

						String ticketStatus = rs.getString(18);
						String ticketID = rs.getString(19);
						String ticketType = rs.getString(20);
						/**
						 * if ticketStatus and ticketID is null, means there
						 * are no tickets associated with this incident. So
						 * don't create TicketInfo instance in this case where
						 * we populate hash map for summary details.
						 */
						if (ticketStatus != null || ticketID != null) {
							i.setTicketInfo(new TicketInfoImpl(ticketID, ticketStatus, ticketType));
						}

						// Codes that do not map to a SeverityCode leave the severity unset.
						SeverityCode sc = SeverityCode.getSeverityCode(rs.getInt(7));
						if(sc!= null) {
							i.setSeverityCode(sc);
						}
						i.setSummary(rs.getString(23));
						i.setSummaryNLSId(rs.getString(24));
						i.setSummaryNLSParams(rs.getString(25));
						i.setSummaryResBundle(rs.getString(26));
						i.setCreatedByRuleId(rs.getString(60));
						i.setSourceObjId(rs.getString(62));
						i.setSourceObjName(rs.getString(45));
						i.setSourceObjType(rs.getString(46));
						i.setSourceObjSubType(rs.getString(63));
						return i;
					}
				});
		}
		catch(Exception se) {
			// Logs the exception and rethrows it unchanged.
			logger.error(se.getMessage(), se);
			throw se;
		}
	}
	@Override
	public void checkManageIssuePriv(int issueType, String issueId) throws Exception {
		// The incident type maps to MANAGE_INCIDENT and the problem type to MANAGE_PROBLEM; any
		// other type leaves permType null for the check.
		String permType = null;
		if(issueType == IssueType.INCIDENT.getInternalValue()) {
			permType = "MANAGE_INCIDENT";
		}
		else if(issueType  == IssueType.PROBLEM.getInternalValue()) {
			permType = "MANAGE_PROBLEM";
		}
	
		// A failed check throws PrivilegeRequiredException with a localized message and no
		// parameters; returning normally means the privilege is held.
		if(!SecurityUtil.checkEMPrivilege(permType, issueId)) {
			throw new PrivilegeRequiredException(NLSProvider.getLocalizedMessage("PRIV_CHECK_FAILED", "EventsServiceMsg", new String[] {}));
		}
		
	}
	@Override
	public Map<String,String> getTicketInfo(String instanceID, int category) throws Exception {
		
		// Returned as is when no row matches, so callers get an empty map rather than null.
		HashMap<String,String> ticketInfoMap = new HashMap<String,String>();

		String sql = "select external_id, external_url, external_status from em_cntr_external_instance where "+
				"instance_id = ? and category = ?";

		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet oResultSet = null;

		try {
			conn = ExecutionContext.getConnection();

			stmt = conn.prepareStatement(sql);
			stmt.setString(1, instanceID);
			stmt.setInt(2, category);
			oResultSet = stmt.executeQuery();

			// Only the first matching row is read; its external ID, URL and status fill the
			// TicketId, TicketURL and TicketStatus keys.
			if (oResultSet.next()) {
				ticketInfoMap = new HashMap<String,String>();
				ticketInfoMap.put("TicketId",oResultSet.getString(1));
				ticketInfoMap.put("TicketURL",oResultSet.getString(2));
				ticketInfoMap.put("TicketStatus",oResultSet.getString(3));
			}

		} finally {
			// Closes the connection, statement and result set whether or not the query succeeded.
			JDBCUtil.close(conn, stmt, oResultSet);
		}
		return ticketInfoMap;
		
	}
	
	
	

}
