/*
 * Stores runbook author sessions as one row per session in EM_RUNBOOK_AUTH_SESSIONS, plus one row
 * per session and step in EM_RUNBOOK_AUTH_SESS_DATA. Structured parts of a session (source
 * runbook, variables, step definitions, NLS info, step data) are written as JSON CLOBs through the
 * inherited serialize and createClob, and read back with load. Reads go through the inherited
 * getSingleObject with getMappedObject doing the row mapping, and creation goes through
 * createAuthorSession, which wraps createMappedObject. Most methods run on a Connection the caller
 * passes in, while getSessionOwner and isAuthorSession open their own JdbcTemplate.
 */
package oracle.sysman.platform.runbooks.repository;

import com.fasterxml.jackson.core.type.TypeReference;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLTransientException;
import java.sql.Types;
import java.util.Date;
import java.util.Map;

import oracle.sysman.platform.common.jdbc.JdbcTemplate;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.rest.ServiceUnavailableException;
import oracle.sysman.platform.common.util.DateUtil;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.runbooks.model.RunbookSession;
import oracle.sysman.platform.runbooks.model.SourceRunbook;
import oracle.sysman.platform.runbooks.model.StepData;
import oracle.sysman.platform.runbooks.model.TableColumnName;
import oracle.sysman.platform.runbooks.model.exception.CorruptDataException;
import oracle.sysman.platform.runbooks.model.exception.DataNotFoundException;
import oracle.sysman.platform.runbooks.model.exception.RepositoryOperationException;
import oracle.sysman.platform.runbooks.model.exception.ResourceBusyException;
import oracle.sysman.platform.runbooks.msg.RunbooksMsgID;
import oracle.sysman.platform.runbooks.repository.internal.NlsColumn;
import oracle.sysman.platform.runbooks.repository.internal.StepDefinitions;
import oracle.sysman.platform.runbooks.repository.internal.VariablesColumn;
import oracle.sysman.platform.runbooks.repository.runtime.ConfigManager;
import oracle.sysman.platform.runbooks.service.RunbookHelper;

public class RunbookDraftSessionRepository extends AbstractRepository
		implements RunbooksMsgID {

	private static final Logger logger = LoggerFactory
			.getLogger(RunbookDraftSessionRepository.class);

	// Author sessions have no expiry; a far-future date stands in for it
	private static final Date DATE_WITH_NO_EXPIRY = DateUtil
			.parse("2099-12-31T23:59:00.000Z");

	// @formatter:off
	private static final String SELECT_SINGLE_AUTHOR_SESSION_SQL = 
			"SELECT SESSION_GUID, " +
					"OWNER, " +
					"DISPLAY_NAME, " +
					"CREATED_BY, " +
					"CREATION_TIME, " +
					"DESCRIPTION, " +
					"CONTEXT_TYPE, " +
					"CONTEXT_ID, " +
					"LAST_UPDATED_BY, " +
					"LAST_UPDATED_TIME, " +
					"SELECTED_STEP_ID, " +
					"RUNBOOK_CONTEXT, " +
					"VARIABLES, " +
					"STEP_DEFINITIONS, " +
					"NLS_INFO " +
					"FROM EM_RUNBOOK_AUTH_SESSIONS " +
					"WHERE SESSION_GUID = HEXTORAW(?)";

	/**
	 * Fifteen placeholders. VARIABLES comes before RUNBOOK_CONTEXT here, the reverse of the
	 * SELECT, so createMappedObject binds in this column order and not in the read order.
	 */
	private static final String AUTHOR_SESSION_INSERT_SQL = 
			"INSERT INTO EM_RUNBOOK_AUTH_SESSIONS " +  
			"(SESSION_GUID, " +
			"OWNER, " +
			"DISPLAY_NAME, " +
			"CREATED_BY, " +
			"CREATION_TIME, " +
			"DESCRIPTION, " +
			"CONTEXT_TYPE, " +
			"CONTEXT_ID, " +
			"LAST_UPDATED_BY, " +
			"LAST_UPDATED_TIME, " +
			"SELECTED_STEP_ID, " +
			"VARIABLES, " +
			"RUNBOOK_CONTEXT, " +
			"STEP_DEFINITIONS, " +
			"NLS_INFO)" +
			" VALUES " +
			"(hextoraw(?), " +
			"?, " + 
			"?, " + 
			"?, " + 
			"?, " + 
			"?, " + 
			"?, " + 
			"?, " + 
			"?, " + 
			"?, " + 
			"?, " + 
			"?, " + 
			"?, " + 
			"?, " + 
			"?)";
	
	/**
	 * The last-updated time is set from the database clock in UTC, not from a value the Java side
	 * supplies.
	 */
	private static final String AUTHOR_SESSION_UPDATE_STEP_DEFINITIONS_SQL =
			"UPDATE EM_RUNBOOK_AUTH_SESSIONS SET STEP_DEFINITIONS = ?, " +
			"LAST_UPDATED_TIME=SYS_EXTRACT_UTC(SYSTIMESTAMP) " +
			"WHERE SESSION_GUID = HEXTORAW(?)";
	
	private static final String AUTHOR_SESSION_UPDATE_VARIABLES_SQL =
			"UPDATE EM_RUNBOOK_AUTH_SESSIONS SET VARIABLES = ?, " +
			"LAST_UPDATED_TIME=SYS_EXTRACT_UTC(SYSTIMESTAMP) " +
			"WHERE SESSION_GUID = HEXTORAW(?)";
	
	/**
	 * The query can return more than one row for a session and step pair, and getStepData keeps
	 * only the first.
	 */
	private static final String AUTHOR_SESSION_GET_STEP_DATA_SQL =
			"SELECT SESSION_STEP_DATA FROM EM_RUNBOOK_AUTH_SESS_DATA " +
					"WHERE SESSION_GUID = HEXTORAW(?) AND STEP_ID = ?";
	
	private static final String AUTHOR_SESSION_DELETE_STEP_DATA_SQL =
			"DELETE FROM EM_RUNBOOK_AUTH_SESS_DATA " +
					"WHERE SESSION_GUID = HEXTORAW(?) AND STEP_ID = ?";

	/**
	 * These three fragments and the patch fields make up "UPDATE ... SET <fields>,
	 * LAST_UPDATED_TIME=... WHERE SESSION_GUID = HEXTORAW(?)", with the session id as the last
	 * bind.
	 */
	private static final String GET_SINGLE_AUTHOR_SESSION_CONDITION = " SESSION_GUID = HEXTORAW(?)";

	private static final String UPDATE_AUTHOR_SESSION =
			"UPDATE EM_RUNBOOK_AUTH_SESSIONS SET ";

	private static final String UPDATE_LAST_UPDATED_TIME =
			", LAST_UPDATED_TIME=SYS_EXTRACT_UTC(SYSTIMESTAMP) ";

	private static final String AUTHOR_SESSION_OWNER_SQL = 
			"SELECT OWNER FROM EM_RUNBOOK_AUTH_SESSIONS " + 
			"WHERE SESSION_GUID = HEXTORAW(?)";
	
	/**
	 * COUNT(1) always yields exactly one row, so isAuthorSession gets a number back even for an
	 * unknown id, and that number is 0.
	 */
	private static final String RUNBOOK_AUTHOR_SESSION_SQL =
			"SELECT COUNT(1) FROM EM_RUNBOOK_AUTH_SESSIONS WHERE SESSION_GUID = HEXTORAW(?)";
	
	private static final int QUERY_TIMEOUT_IN_SECONDS = 15;
	
	/**
	 * Used for the step data statements, which read or write CLOBs that can be as large as the
	 * configured maximum step data size.
	 */
	private static final int LONG_QUERY_TIMEOUT_IN_SECONDS = 60;
	
	/**
	 * Upsert in one round trip. It tries an UPDATE first and INSERTs with a fresh SYS_GUID only
	 * when no row matched, then stamps the parent session with the same timestamp. The binds in
	 * order are hex session id, step id, JSON CLOB and timestamp.
	 */
	private static final String AUTHOR_SESSION_UPSERT_STEP_DATA_SQL = 
			"DECLARE  " + 
			"p_session_guid RAW(16);  " + 
			"p_step_id NUMBER;  " + 
			"p_session_step_data CLOB;  " + 
			"p_current_date timestamp; " + 
			"BEGIN  " + 
			"p_session_guid := HEXTORAW(?);  " + 
			"p_step_id := ?;  " + 
			"p_session_step_data := ?;  " + 
			"p_current_date := ?;  " +
			"UPDATE EM_RUNBOOK_AUTH_SESS_DATA " +
			"    SET CREATION_TIME = p_current_date, " +
			"        SESSION_STEP_DATA = p_session_step_data " +
			"  WHERE SESSION_GUID = p_session_guid " +
			"    AND STEP_ID = p_step_id; " +
			" IF SQL%ROWCOUNT = 0 THEN " +
			"  INSERT INTO EM_RUNBOOK_AUTH_SESS_DATA " +
			"(SESSION_DATA_GUID, SESSION_GUID, STEP_ID, CREATION_TIME, SESSION_STEP_DATA) " +
			"  VALUES " + 
			"(SYS_GUID(), p_session_guid, p_step_id, p_current_date, p_session_step_data); " + 
			" END IF; " +
			" UPDATE EM_RUNBOOK_AUTH_SESSIONS " +
			" SET LAST_UPDATED_TIME = p_current_date " +
			" WHERE SESSION_GUID = p_session_guid; " +
			" END; ";
	
	/**
	 * Removes the session's step data rows first and then the session row, both in one block, so
	 * the whole delete is a single call with a single bind.
	 */
	private static final String AUTHOR_SESSION_DELETE_SQL = 
			"DECLARE  " +
			"p_session_guid RAW(16); " +
			"BEGIN  " +
			"p_session_guid := HEXTORAW(?);  " +
			"DELETE FROM EM_RUNBOOK_AUTH_SESS_DATA WHERE SESSION_GUID = p_session_guid;  " +
			"DELETE FROM EM_RUNBOOK_AUTH_SESSIONS WHERE SESSION_GUID = p_session_guid; " + 
			"END; ";
	
	/**
	 * Copies every step data row of the source session (:2) to the target session (:1). Each copy
	 * gets a new SYS_GUID, and step ids, creation times and data are kept. The session row itself
	 * is not copied.
	 */
	private static final String COPY_AUTHOR_SESSION_DATA = 
			"INSERT INTO EM_RUNBOOK_AUTH_SESS_DATA " +
		    " (SESSION_DATA_GUID, SESSION_GUID, STEP_ID, CREATION_TIME, SESSION_STEP_DATA) " + 
			" SELECT SYS_GUID(), HEXTORAW(:1), STEP_ID, CREATION_TIME, SESSION_STEP_DATA " +
		    "   FROM EM_RUNBOOK_AUTH_SESS_DATA a " + 
		    "  WHERE a.SESSION_GUID = HEXTORAW(:2) ";
	// @formatter:on

	RunbookSession getAuthorSession(Connection conn, String authSessionId)
			throws CorruptDataException, DataNotFoundException,
			RepositoryOperationException, ServiceUnavailableException {
		StringBuilder sb = new StringBuilder(SELECT_SINGLE_AUTHOR_SESSION_SQL);
		// The message key is handed to the inherited lookup together with the id, which becomes
		// the single bind in getMappedObject.
		return (RunbookSession) getSingleObject(conn, sb.toString(), authSessionId,
				"RUNBOOK_DRAFT_SESSION_NOT_FOUND_MSG");
	}
	
	/**
	 * Applies a partial update of session columns given as column-to-value pairs, and also
	 * refreshes LAST_UPDATED_TIME in the same statement.
	 */
	void patchAuthorSession(Connection conn, Map<TableColumnName, Object> updates,
			String authorSessionId) throws DataNotFoundException, RepositoryOperationException {
		logger.info("Patching author session with " + updates);
		// A null or empty map returns before any SQL runs. In that case no DataNotFoundException
		// is raised even if the session id does not exist.
		if (updates == null || updates.size() == 0) {
			// Nothing to do.
			return;
		}

		StringBuilder sb = new StringBuilder(UPDATE_AUTHOR_SESSION);
		// getPatchFieldQuery and updatePreparedStatementWithPatchField both walk the same map, so
		// the SET placeholders and their bound values line up in the same order.
		sb.append(getPatchFieldQuery(updates));
		sb.append(UPDATE_LAST_UPDATED_TIME);
		sb.append(" WHERE ");
		sb.append(GET_SINGLE_AUTHOR_SESSION_CONDITION);
		String sql = sb.toString();

		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			logger.debug("patchAuthorSession: {}", sql);
			int parameterIndex = updatePreparedStatementWithPatchField(ps, updates);
			// The returned index is the first unused placeholder. The session id fills the WHERE
			// clause, for example index 3 after two patched fields.
			ps.setString(parameterIndex++, authorSessionId);
			ps.setQueryTimeout(QUERY_TIMEOUT_IN_SECONDS);
			int rowCount = ps.executeUpdate();
			// Zero affected rows means no session has that GUID. The DataNotFoundException is not
			// an SQLException, so the catch below lets it pass through unchanged.
			if (rowCount == 0) {
				// there was no record to update
				throw new DataNotFoundException("Could not get author session with id: " + authorSessionId);
			}
		} catch (SQLException sqlException) {
			logger.error("Error while patching author session with id: " + authorSessionId, 
					sqlException.getMessage(), sqlException);
			// Transient driver errors become ResourceBusyException and all other SQL errors become
			// RepositoryOperationException, both carrying the original cause.
			if (sqlException instanceof SQLTransientException) {
				throw new ResourceBusyException(sqlException.toString(), sqlException);
			} else {
				throw new RepositoryOperationException(sqlException.toString(), sqlException);
			}
		}
	}

	/**
	 * Binds param as the only placeholder and maps columns by position in
	 * SELECT_SINGLE_AUTHOR_SESSION_SQL order, so the column list and this index sequence must
	 * change together. With no matching row it returns a RunbookSession that has none of its
	 * fields set here.
	 */
	@Override
	RunbookSession getMappedObject(Connection conn, String sql, String param)
			throws CorruptDataException, SQLException,
			ServiceUnavailableException {
		logger.debug("getMappedObject: {}", sql);

		RunbookSession runbookSession = new RunbookSession();

		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			int columnIndex = 1;
			ps.setString(columnIndex++, param);
			ps.setQueryTimeout(QUERY_TIMEOUT_IN_SECONDS);
			try (ResultSet rs = ps.executeQuery()) {
				if (rs.next()) {
					columnIndex = 1;
					runbookSession.setId(rs.getString(columnIndex++));
					// Expiry is not stored in the table, so every author session read here gets
					// the same fixed date.
					runbookSession.setExpirationDate(DATE_WITH_NO_EXPIRY);
					runbookSession.setOwner(rs.getString(columnIndex++));
					runbookSession.setDisplayName(rs.getString(columnIndex++));
					runbookSession.setCreatedBy(rs.getString(columnIndex++));
					// Timestamps are written as UTC by createMappedObject and converted back
					// through getJvmTZDate when read.
					runbookSession.setCreationDate(RunbookHelper.getJvmTZDate(rs
							.getTimestamp(columnIndex++)));
					runbookSession.setDescription(rs.getString(columnIndex++));
					runbookSession.setContextType(rs.getString(columnIndex++));
					runbookSession.setContextId(rs.getString(columnIndex++));
					runbookSession
							.setLastUpdateBy(rs.getString(columnIndex++));
					runbookSession.setLastUpdatedDate(RunbookHelper
							.getJvmTZDate(rs.getTimestamp(columnIndex++)));
					// getLong returns 0 for SQL NULL, so a session created with no selected step
					// reads back with 0, not null.
					runbookSession.setSelectedStepId(rs.getLong(columnIndex++));

					// Column 12 is RUNBOOK_CONTEXT and holds the SourceRunbook JSON.
					SourceRunbook sourceRunbook = load(
							rs.getClob(columnIndex++), new TypeReference<SourceRunbook>() {
							});
					runbookSession.setSourceRunbook(sourceRunbook);

					// Column 13 holds the VariablesColumn JSON. If it loads as null, the three
					// metadata and variable fields stay unset.
					VariablesColumn variablesColumn = load(
							rs.getClob(columnIndex++), new TypeReference<VariablesColumn>() {
							});

					if (variablesColumn != null) {
						runbookSession.setRecommendationMetadata(
								variablesColumn.getRecommendationMetadata());
						runbookSession.setDisplayMetadata(
								variablesColumn.getDisplayMetadata());
						runbookSession.setRunbookVariables(
								variablesColumn.getRunbookVariables());
					}

					// Column 14 holds the StepDefinitions JSON, a composite of step metadata and
					// steps.
					StepDefinitions stepDefinitions = load(
							rs.getClob(columnIndex++), new TypeReference<StepDefinitions>() {
							});
					if (stepDefinitions != null) {
						runbookSession.setStepsMetadata(stepDefinitions.getStepsMetadata());
						runbookSession.setSteps(stepDefinitions.getSteps());
					}
					
					// The done, extendable and author flags are not columns, so they are fixed for
					// every session mapped here.
					runbookSession.setDone(false);
					// author sessions are not extendable
					runbookSession.setExtendable(false);
					// is an author session
					runbookSession.setAuthorSession(1);
					
					// Column 15, the last one, holds NLS ids and the resource bundle name.
					NlsColumn nlsColumn = load(
							rs.getClob(columnIndex++), new TypeReference<NlsColumn>() {
							});
					if (nlsColumn != null) {
						runbookSession.setDescriptionNlsId(nlsColumn.getDescriptionNlsId());
						runbookSession.setDisplayNameNlsId(nlsColumn.getDisplayNameNlsId());
						runbookSession.setResourceBundleName(nlsColumn.getResourceBundleName());
					}
				}
			}
		}

		return runbookSession;
	}

	/**
	 * Generates the session id through generateId, inserts the full row and returns that id.
	 * SQLExceptions propagate unwrapped, so callers should go through createAuthorSession.
	 */
	String createMappedObject(Connection conn, Object object)
			throws RepositoryOperationException, SQLException,
			CorruptDataException {
		RunbookSession runbookSession = (RunbookSession) object;
		String sessionId = generateId(conn);

		// @formatter:off
		try (PreparedStatement ps = conn.prepareStatement(AUTHOR_SESSION_INSERT_SQL)) {

			logger.debug("createMappedObject: {}", AUTHOR_SESSION_INSERT_SQL);

			int parameterIndex = 1;
			ps.setString(parameterIndex++, sessionId);  // session GUID
			ps.setString(parameterIndex++, runbookSession.getOwner()); // owner
			ps.setString(parameterIndex++, runbookSession.getDisplayName()); // runbook name
			ps.setString(parameterIndex++, runbookSession.getCreatedBy()); // created by
			// One Date feeds both the creation and last-updated timestamps, so a new row starts
			// with the two equal.
			Date jvmDate = new Date();
			ps.setTimestamp(parameterIndex++, DateUtil.getUtcTimestamp(jvmDate)); // creation time
			ps.setString(parameterIndex++, runbookSession.getDescription());
			
			ps.setString(parameterIndex++, runbookSession.getContextType()); // context type
			ps.setString(parameterIndex++, runbookSession.getContextId()); // context id
			ps.setString(parameterIndex++, runbookSession.getLastUpdateBy()); // last updated by
			ps.setTimestamp(parameterIndex++, DateUtil.getUtcTimestamp(jvmDate)); // last updated time
			
			// A null selected step is written as SQL NULL, which getMappedObject later reads back
			// as 0.
			if (runbookSession.getSelectedStepId() != null) 
				ps.setLong(parameterIndex++, runbookSession.getSelectedStepId()); // selected step id
			else 
				ps.setNull(parameterIndex++, Types.NUMERIC);
			
			VariablesColumn variablesColumn = new VariablesColumn(
					runbookSession.getRecommendationMetadata(), 
					runbookSession.getDisplayMetadata(), 
					runbookSession.getRunbookVariables());
			// Bind 12 is VARIABLES and bind 13 is RUNBOOK_CONTEXT, matching the insert column
			// list, which is the reverse of the read order.
			ps.setClob(parameterIndex++, createClob(conn, serialize(variablesColumn))); // variables (including metadata)
			
			ps.setClob(parameterIndex++, createClob(conn, serialize(runbookSession.getSourceRunbook()))); // runbook context
			
			// Step Definitions is a composite class, containing step metadata and steps.
			StepDefinitions stepDefinitions = new StepDefinitions(runbookSession.getStepsMetadata(), 
					runbookSession.getSteps());
			ps.setClob(parameterIndex++, createClob(conn, serialize(stepDefinitions))); 
			// serialized step definitions  -  step metadata and steps serialized as a object
			
			NlsColumn nlsColumn = null;
			// The NLS object is built only when at least one of its three parts is set, otherwise
			// null is serialized.
			if (runbookSession.getDescriptionNlsId() != null ||
					runbookSession.getDisplayNameNlsId() != null || 
					runbookSession.getResourceBundleName() != null) {
				nlsColumn = new NlsColumn(
						runbookSession.getDescriptionNlsId(), 
						runbookSession.getDisplayNameNlsId(),
						runbookSession.getResourceBundleName());
			}
			// Bind 15 is the last one, so every placeholder in AUTHOR_SESSION_INSERT_SQL is
			// filled.
			ps.setClob(parameterIndex++, createClob(conn, serialize(nlsColumn)));
			
			ps.setQueryTimeout(QUERY_TIMEOUT_IN_SECONDS);

			ps.execute();
			return sessionId;
		}
	}

	/**
	 * Gives the same transient versus other mapping for SQLExceptions as patchAuthorSession, with
	 * a create-specific message. CorruptDataException passes through unchanged.
	 */
	String createAuthorSession(Connection conn, RunbookSession authorSession) 
			throws RepositoryOperationException, CorruptDataException {
		try {
			return createMappedObject(conn, authorSession);
		} catch (SQLException sqlException) {
			logger.error("Failed to create author session, errMsg={}",
					sqlException.getMessage(), sqlException);
			if (sqlException instanceof SQLTransientException) {
				throw new ResourceBusyException(sqlException.toString(), sqlException);
			} else {
				throw new RepositoryOperationException("Failed to create author session, errMsg=" + 
					sqlException.getMessage(), sqlException);
			}
		}
	}
	
	void deleteAuthorSession(Connection conn, String authorSessionId)
			throws DataNotFoundException, RepositoryOperationException  {
		// The PL/SQL block takes the author session id as its single bind.
		StringBuilder sb = new StringBuilder(AUTHOR_SESSION_DELETE_SQL);
		deleteSingleObject(conn, sb.toString(), authorSessionId);
	}
	
	/**
	 * Replaces the whole STEP_DEFINITIONS JSON. A null argument passes null to createClob. The
	 * affected row count is not checked, so an unknown id changes nothing and raises nothing.
	 */
	void updateStepDefinitions(Connection conn, String authorSessionId, 
			StepDefinitions stepDefinitions) throws SQLException, CorruptDataException {
		String stepDefinitionsJson = null;
		if (stepDefinitions != null) {
			stepDefinitionsJson = serialize(stepDefinitions);
		}
		
		try (PreparedStatement ps = conn.prepareStatement(
				AUTHOR_SESSION_UPDATE_STEP_DEFINITIONS_SQL)) {
			logger.debug("updateStepDefinitions: authorSessionId:{} updateStepDefinitions: {}", 
					authorSessionId, AUTHOR_SESSION_UPDATE_STEP_DEFINITIONS_SQL);
			ps.setClob(1, createClob(conn, stepDefinitionsJson));
			ps.setString(2, authorSessionId);
			ps.setQueryTimeout(QUERY_TIMEOUT_IN_SECONDS);
			ps.execute();
		} 
	}
	
	/**
	 * Replaces the whole VARIABLES JSON the same way updateStepDefinitions replaces step
	 * definitions, with no row-count check.
	 */
	void updateVariables(Connection conn, String authorSessionId, 
			VariablesColumn variablesColumn) throws SQLException, CorruptDataException {
		String updatedVariablesJson = null;
		if (variablesColumn != null) {
			updatedVariablesJson = serialize(variablesColumn);
		}
		
		try (PreparedStatement ps = conn.prepareStatement(
				AUTHOR_SESSION_UPDATE_VARIABLES_SQL)) {
			logger.debug("updateVariables: authorSessionId:{} updateVariables: {}", 
					authorSessionId, AUTHOR_SESSION_UPDATE_VARIABLES_SQL);
			ps.setClob(1, createClob(conn, updatedVariablesJson));
			ps.setString(2, authorSessionId);
			ps.setQueryTimeout(QUERY_TIMEOUT_IN_SECONDS);
			ps.execute();
		} 
	}
	
	/**
	 * Reads the step's JSON from the step data table by session id and step id.
	 */
	StepData getStepData(Connection conn, RunbookSession runbookSession, long stepId) 
			throws DataNotFoundException, SQLException, CorruptDataException {
		// @formatter:off
		try (PreparedStatement ps = conn.prepareStatement(
				AUTHOR_SESSION_GET_STEP_DATA_SQL)) {
			logger.debug("getStepData: {}",
					AUTHOR_SESSION_GET_STEP_DATA_SQL);
			ps.setString(1, runbookSession.getId());
			ps.setLong(2, stepId);
			ps.setQueryTimeout(LONG_QUERY_TIMEOUT_IN_SECONDS);
			try (ResultSet rs = ps.executeQuery()) {
				// return the first data record found for the step
				while (rs.next()) {
					// The return inside the loop ends it on the first row, so any further rows for
					// the same step are ignored.
					return load(rs.getClob(1), new TypeReference<StepData>() {
							});
				}
			}
		} 

		// no data record found for the step
		throw new DataNotFoundException("Could not find step data for runbook with session id: " + 
				runbookSession.getId() + ", step id: " + stepId);
	}
	
	/**
	 * Measures the serialized JSON in characters against ConfigManager's limit. For example, 5000
	 * characters against a limit of 4000 throws an IllegalArgumentException whose message gets
	 * "5000" and "4000". Null JSON skips the check.
	 */
	private void validateStepDataJson(String stepDataJson) {
		if (stepDataJson != null) {
			int length = stepDataJson.length();
			int maxLengthAllowed = ConfigManager.getInstance().getMaxStepDataSize();
			if (length > maxLengthAllowed) {
				throw new IllegalArgumentException(NLSProvider.getLocalizedMessage(
						"STEP_DATA_TOO_BIG_MSG", "RunbooksMsg", new String[] { length + "", maxLengthAllowed + "" }));
			}
		}
	}
	
	void saveStepData(Connection conn, StepData stepData,
			RunbookSession runbookSession, long stepId) throws SQLException, CorruptDataException {
		//The step data could be null, if the step data is optional.
		//Need to save this as null in the table as well
		String stepDataJson = null;
		if (stepData != null) {
			stepDataJson = serialize(stepData);
		}
		// The size check runs before any statement is prepared, so oversized data never reaches
		// the database.
		validateStepDataJson(stepDataJson);
		try (PreparedStatement ps = conn.prepareStatement(
				AUTHOR_SESSION_UPSERT_STEP_DATA_SQL)) {
			logger.debug("saveStepData: {}, data-length={}",
					AUTHOR_SESSION_UPSERT_STEP_DATA_SQL,
					(stepDataJson != null)? stepDataJson.length() : 0);
			// Binds follow the order of the upsert block: session id, step id, JSON (possibly
			// null), then the current time as UTC.
			ps.setString(1, runbookSession.getId());
			ps.setLong(2, stepId);
			ps.setClob(3, createClob(conn, stepDataJson));
			ps.setTimestamp(4, DateUtil.getUtcTimestamp(new Date()));
			ps.setQueryTimeout(LONG_QUERY_TIMEOUT_IN_SECONDS);
			ps.execute();
		} 
	}

	/**
	 * Removes one step's data row. A missing row is not reported.
	 */
	void deleteStepData(Connection conn, RunbookSession runbookSession, long stepId) 
			throws SQLException, CorruptDataException {
		try (PreparedStatement ps = conn.prepareStatement(
				AUTHOR_SESSION_DELETE_STEP_DATA_SQL)) {
			logger.debug("deleteStepData: {}", AUTHOR_SESSION_DELETE_STEP_DATA_SQL);
			ps.setString(1, runbookSession.getId());
			ps.setLong(2, stepId);
			ps.setQueryTimeout(QUERY_TIMEOUT_IN_SECONDS);
			ps.execute();
		} 
	}

	/**
	 * Runs on a separate JdbcTemplate connection rather than a caller's Connection, so it does not
	 * take part in the caller's transaction.
	 */
	String getSessionOwner(String authorSessionId) throws SQLException,
			DataNotFoundException {
		final JdbcTemplate jdbcTemplate = new JdbcTemplate("DefaultPool",
				"runbooks_rest", "runbooks_rest");
		String owner = jdbcTemplate.queryForObject(AUTHOR_SESSION_OWNER_SQL,
				preparedStatement -> preparedStatement.setString(1,
						authorSessionId), (resultSet, rowNum) -> resultSet
						.getString(1));

		// A null owner is reported as a missing session.
		if (owner == null) {
			throw new DataNotFoundException("Runbook author session ("
					+ authorSessionId + ") does not exist");
		}
		return owner;
	}
	
	boolean isAuthorSession(String authorSessionId) throws SQLException {
		final JdbcTemplate jdbcTemplate = new JdbcTemplate("DefaultPool",
				"runbooks_rest", "runbooks_rest");
		Integer sessionExists = jdbcTemplate.queryForObject(RUNBOOK_AUTHOR_SESSION_SQL,
				preparedStatement -> preparedStatement.setString(1, authorSessionId), 
				(resultSet, rowNum) -> resultSet.getInt(1));

		// Any non-zero count, such as 1, means the session row exists.
		if (sessionExists == 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Copies only step data rows, between two existing session ids supplied by the caller.
	 */
	void copyAuthorSessionData(Connection conn, String sessionId, String newSessionId)
			throws SQLException {

		logger.debug("copyAuthorSessionData: SQL:{} sourceSessionId:{} destinationSessionId:{}",
				COPY_AUTHOR_SESSION_DATA, sessionId, newSessionId);
		
		//@formatter:off
		try (PreparedStatement ps = conn.prepareStatement(COPY_AUTHOR_SESSION_DATA)) {
			// Positional binds fill :1 with the destination id and :2 with the source id, matching
			// the INSERT ... SELECT.
			ps.setString(1, newSessionId);
			ps.setString(2, sessionId);
			ps.setQueryTimeout(QUERY_TIMEOUT_IN_SECONDS);
			ps.execute();
		} 
	}

}
