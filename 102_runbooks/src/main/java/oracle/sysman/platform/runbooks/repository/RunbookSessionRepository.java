/*
 * Stores runbook sessions and their per-step data in Oracle tables over JDBC, and maps rows to
 * RunbookSession and RunbookSessionSummary objects. The structured parts of a session (source
 * runbook, variables, step definitions, NLS info and step data) are kept as JSON in CLOB columns
 * through the inherited serialize, load and createClob helpers. Session lookups and the patch,
 * variables and step-definition updates only match rows whose EXPIRATION_TIME is still later than
 * the current UTC time. Extension, step-data upsert and deletion run as PL/SQL blocks that change
 * several tables in one call. Methods that take a Connection work on the caller's connection, so a
 * caller can combine them, for example after locking a row with getRunbookSessionForUpdate.
 */
package oracle.sysman.platform.runbooks.repository;

import com.fasterxml.jackson.core.type.TypeReference;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLTransientException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.platform.common.jdbc.JDBCUtil;
import oracle.sysman.platform.common.jdbc.JdbcTemplate;
import oracle.sysman.platform.common.jdbc.NamedParameterStatement;
import oracle.sysman.platform.common.jdbc.PreparedStatementSetter;
import oracle.sysman.platform.common.jdbc.RowMapper;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.common.rest.ServiceUnavailableException;
import oracle.sysman.platform.common.util.DateUtil;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.runbooks.model.Filter;
import oracle.sysman.platform.runbooks.model.FilterField;
import oracle.sysman.platform.runbooks.model.FilterOperation;
import oracle.sysman.platform.runbooks.model.RunbookSession;
import oracle.sysman.platform.runbooks.model.RunbookSessionFilterField;
import oracle.sysman.platform.runbooks.model.RunbookSessionSummary;
import oracle.sysman.platform.runbooks.model.SortCriteria;
import oracle.sysman.platform.runbooks.model.SourceRunbook;
import oracle.sysman.platform.runbooks.model.StepData;
import oracle.sysman.platform.runbooks.model.TableColumnName;
import oracle.sysman.platform.runbooks.model.exception.CorruptDataException;
import oracle.sysman.platform.runbooks.model.exception.DataNotFoundException;
import oracle.sysman.platform.runbooks.model.exception.RepositoryOperationException;
import oracle.sysman.platform.runbooks.model.exception.ResourceBusyException;
import oracle.sysman.platform.runbooks.msg.RunbooksMsgID;
import oracle.sysman.platform.runbooks.repository.internal.ConnectionUtil;
import oracle.sysman.platform.runbooks.repository.internal.NlsColumn;
import oracle.sysman.platform.runbooks.repository.internal.StepDefinitions;
import oracle.sysman.platform.runbooks.repository.internal.VariablesColumn;
import oracle.sysman.platform.runbooks.repository.runtime.ConfigManager;
import oracle.sysman.platform.runbooks.repository.runtime.UserManager;
import oracle.sysman.platform.runbooks.service.RunbookHelper;

public class RunbookSessionRepository extends AbstractRepository implements RunbooksMsgID {
  private static final Logger logger = LoggerFactory.getLogger(RunbookSessionRepository.class);
  
  /**
   * Loads one full session by hex id. Its column order fixes the indexes 1 to 18 read in
   * getMappedObject. Expired rows are excluded, but author sessions are not. The trailing space
   * lets FOR_UPDATE be appended directly.
   */
  private static final String SELECT_SINGLE_RUNBOOK_SESSIONS_SQL = "SELECT "
      + "SESSION_GUID, "
      + "EXPIRATION_TIME, "
      + "OWNER, "
      + "DISPLAY_NAME, "
      + "CREATED_BY, "
      + "CREATION_TIME, "
      + "DESCRIPTION, "
      + "CONTEXT_TYPE, "
      + "CONTEXT_ID, "
      + "LAST_UPDATED_BY, "
      + "LAST_UPDATED_TIME, "
      + "IS_AUTHOR_SESSION, "
      + "SELECTED_STEP_ID, "
      + "RUNBOOK_CONTEXT, "
      + "VARIABLES, "
      + "STEP_DEFINITIONS, "
      + "IS_DONE, "
      + "NLS_INFO "
      + "FROM EM_RUNBOOK_SESSIONS WHERE "
      + "SESSION_GUID = HEXTORAW(?) AND "
      + "EXPIRATION_TIME > SYS_EXTRACT_UTC(SYSTIMESTAMP) ";
  
  /**
   * Appended only by getRunbookSessionForUpdate. The selected row then stays locked until the
   * transaction on that connection ends.
   */
  private static final String FOR_UPDATE = "FOR UPDATE ";

  /**
   * Base of the summary listing. It selects 14 columns, which are read by index in
   * createRunbookSessionSummary with IS_DONE at 13 and NLS_INFO at 14, and it matches only
   * unexpired non-author sessions. getSummaryList appends " AND " plus filters, then sorting and
   * pagination.
   */
  private static final String RUNBOOK_SESSIONS_SUMMARY_SQL = "SELECT "
      + "SESSION_GUID, "
      + "EXPIRATION_TIME, "
      + "OWNER, "
      + "DISPLAY_NAME, "
      + "CREATED_BY, "
      + "CREATION_TIME, "
      + "DESCRIPTION, "
      + "CONTEXT_TYPE, "
      + "CONTEXT_ID, "
      + "LAST_UPDATED_BY, "
      + "LAST_UPDATED_TIME, "
      + "IS_AUTHOR_SESSION, "
      + "IS_DONE, "
      + "NLS_INFO "
      + "FROM EM_RUNBOOK_SESSIONS WHERE "
      + "EXPIRATION_TIME > SYS_EXTRACT_UTC(SYSTIMESTAMP) AND "
      + "IS_AUTHOR_SESSION = 0 ";

  /**
   * There are 17 placeholders, and IS_DONE is written as the literal 0, so every new session
   * starts not done. VARIABLES comes before RUNBOOK_CONTEXT here, the reverse of the select order,
   * and createMappedObject binds in this insert order.
   */
  private static final String RUNBOOK_SESSIONS_INSERT_SQL = "INSERT INTO EM_RUNBOOK_SESSIONS (SESSION_GUID, EXPIRATION_TIME, OWNER, DISPLAY_NAME, CREATED_BY, CREATION_TIME, DESCRIPTION, CONTEXT_TYPE, CONTEXT_ID, LAST_UPDATED_BY, LAST_UPDATED_TIME, IS_AUTHOR_SESSION, SELECTED_STEP_ID, VARIABLES, RUNBOOK_CONTEXT, STEP_DEFINITIONS, IS_DONE, NLS_INFO) VALUES (hextoraw(?), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0, ?)";
  /**
   * Both CLOB updates bind the CLOB first and the hex session id second, and set LAST_UPDATED_TIME
   * in UTC. They match no row once the session has expired.
   */
  private static final String RUNBOOK_SESSIONS_UPDATE_VARIABLES_SQL = "UPDATE EM_RUNBOOK_SESSIONS SET VARIABLES = ?, LAST_UPDATED_TIME=SYS_EXTRACT_UTC(SYSTIMESTAMP) WHERE SESSION_GUID = HEXTORAW(?) AND EXPIRATION_TIME > SYS_EXTRACT_UTC(SYSTIMESTAMP)";
  private static final String RUNBOOK_SESSION_UPDATE_STEP_DEFINITIONS_SQL = "UPDATE EM_RUNBOOK_SESSIONS SET STEP_DEFINITIONS = ?, LAST_UPDATED_TIME=SYS_EXTRACT_UTC(SYSTIMESTAMP) WHERE SESSION_GUID = HEXTORAW(?) AND EXPIRATION_TIME > SYS_EXTRACT_UTC(SYSTIMESTAMP)";

  /**
   * Step data rows are keyed by session id and step id with no expiry condition, so these reads
   * and deletes do not depend on the session still being live.
   */
  private static final String RUNBOOK_SESSIONS_GET_STEP_DATA_SQL = "SELECT SESSION_STEP_DATA FROM EM_RUNBOOK_SESSION_DATA WHERE SESSION_GUID = HEXTORAW(?) AND STEP_ID = ?";
  private static final String RUNBOOK_SESSIONS_DELETE_STEP_DATA_SQL = "DELETE FROM EM_RUNBOOK_SESSION_DATA WHERE SESSION_GUID = HEXTORAW(?) AND STEP_ID = ?";

  /**
   * Together with the id and expiry conditions below, this restricts patchRunbookSession to live
   * non-author sessions.
   */
  private static final String RUNBOOK_SESSION_CONDITION = " IS_AUTHOR_SESSION = 0 ";

  private static final String GET_SINGLE_RUNBOOK_SESSION_CONDITION = " SESSION_GUID = HEXTORAW(?)";

  private static final String UPDATE_RUNBOOK_SESSION = "UPDATE EM_RUNBOOK_SESSIONS SET ";

  /**
   * Starts with a comma because it follows the SET list produced by getPatchFieldQuery.
   */
  private static final String UPDATE_LAST_UPDATED_TIME = ", LAST_UPDATED_TIME=SYS_EXTRACT_UTC(SYSTIMESTAMP) ";

  /**
   * Used by getSessionOwner. An expired session yields no owner, just like an unknown id.
   */
  private static final String RUNBOOK_SESSION_OWNER_SQL = "SELECT OWNER FROM EM_RUNBOOK_SESSIONS "
      + "WHERE SESSION_GUID = HEXTORAW(?) AND EXPIRATION_TIME > SYS_EXTRACT_UTC(SYSTIMESTAMP)";

  private static final String RUNBOOK_SESSION_EXPIRY_FILTER = " EXPIRATION_TIME > SYS_EXTRACT_UTC(SYSTIMESTAMP) ";
  
  /**
   * Default timeout for session statements. The 60-second timeout is used only for reading and
   * upserting step data.
   */
  private static final int QUERY_TIMEOUT_IN_SECONDS = 15;
  private static final int LONG_QUERY_TIMEOUT_IN_SECONDS = 60;
  
  /**
   * PL/SQL block that moves the expiry of a session's step data, its comments and the session row
   * to the same timestamp. Binds are user, hex id, new expiry and current time, plus an out
   * parameter that receives SQL%ROWCOUNT of the last update, which is the count of session rows
   * changed. It has no expiry or author-session condition, so any stored row with that id is
   * extended.
   */
  private static final String EXTEND_RUNBOOK_SESSION_SQL =
           " DECLARE"
        + "   p_user VARCHAR2(256);"
        + "   p_session_guid RAW(16);"
        + "   p_expiry_date timestamp;"
        + "   p_current_date timestamp;"
        + "  BEGIN"
        + "   p_user := ?;"
        + "   p_session_guid := HEXTORAW(?);"
        + "   p_expiry_date := ?;"
        + "   p_current_date := ?;"
        + "   update em_runbook_session_data"
        + "      set expiration_time = p_expiry_date"
        + "    where session_guid = p_session_guid;"
        + "   "
        + "   update em_runbook_session_comments"
        + "      set expiration_time = p_expiry_date"
        + "    where session_guid = p_session_guid;"
        + "   "
        + "   update em_runbook_sessions"
        + "      set expiration_time = p_expiry_date,"
        + "          last_updated_by = p_user,"
        + "          last_updated_time = p_current_date"
        + "    where session_guid = p_session_guid;"
        + "    "
        + "   ? := SQL%ROWCOUNT;"
        + "  END; ";
  
  
  /**
   * Upserts one step's data. The UPDATE rewrites the data and CREATION_TIME of an existing row,
   * and only when it changed zero rows is a new row inserted with a SYS_GUID key and the given
   * expiry, so an existing row keeps its original expiry. The session's LAST_UPDATED_TIME then
   * gets the same timestamp. Binds are hex id, step id, CLOB, current time and expiry.
   */
  private static final String RUNBOOK_SESSIONS_UPSERT_STEP_DATA_SQL =
      "DECLARE"
        + "  p_session_guid RAW(16);"
        + "  p_step_id NUMBER;"
        + "  p_session_step_data CLOB;"
        + "  p_current_date timestamp;"
        + "  p_expiry_date timestamp;"
        + " BEGIN"
        + "  p_session_guid := HEXTORAW(?);"
        + "  p_step_id := ?;"
        + "  p_session_step_data := ?;"
        + "  p_current_date := ?;"
        + "  p_expiry_date := ?;"
        + "  UPDATE EM_RUNBOOK_SESSION_DATA"
        + "     SET CREATION_TIME = p_current_date,"
        + "         SESSION_STEP_DATA = p_session_step_data"
        + "   WHERE SESSION_GUID = p_session_guid"
        + "     AND STEP_ID = p_step_id;"
        + "  IF SQL%ROWCOUNT = 0 THEN"
        + "   INSERT INTO EM_RUNBOOK_SESSION_DATA (SESSION_DATA_GUID, EXPIRATION_TIME, SESSION_GUID, STEP_ID, CREATION_TIME, SESSION_STEP_DATA)"
        + "   VALUES (SYS_GUID(), p_expiry_date, p_session_guid, p_step_id, p_current_date, p_session_step_data);"
        + "  END IF;"
        + "  UPDATE EM_RUNBOOK_SESSIONS"
        + "  SET LAST_UPDATED_TIME = p_current_date"
        + "  WHERE SESSION_GUID = p_session_guid;"
        + "  END; ";
            
  /**
   * Removes the session's step data rows before the session row. Neither delete checks expiry.
   */
  private static final String RUNBOOK_SESSIONS_DELETE_SQL =
      "DECLARE"
        + "  p_session_guid RAW(16);"
        + " BEGIN"
        + "  p_session_guid := HEXTORAW(?);"
        + "  DELETE FROM EM_RUNBOOK_SESSION_DATA WHERE SESSION_GUID = p_session_guid;"
        + "  DELETE FROM EM_RUNBOOK_SESSIONS WHERE SESSION_GUID = p_session_guid;"
        + " END; ";

  /**
   * Compares filter fields by reference (==), so a match requires the same constant instance. A
   * null list or a null field gives false, and the first match ends the scan.
   */
  private boolean fiterFieldExists(FilterField filterField, List<Filter<?>> filters) {
    if (filters == null || filterField == null) {
      return false;
    }
    
    for (Filter<?> filter : filters) {
      if (filterField == filter.getFilterField()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Context only counts as present when both CONTEXT_ID and CONTEXT_TYPE filters are given; either
   * one alone does not.
   */
  private boolean contextFiltersExist(List<Filter<?>> filters) {
    boolean contextIdExists =
        fiterFieldExists(RunbookSessionFilterField.CONTEXT_ID, filters);
    boolean contextTypeExists =
        fiterFieldExists(RunbookSessionFilterField.CONTEXT_TYPE, filters);
    
    return contextIdExists && contextTypeExists;
  }
  
  private boolean ownerFilterExists(List<Filter<?>> filters) {
    return fiterFieldExists(RunbookSessionFilterField.OWNER, filters);
  }
  
  private boolean essentialFiltersExist(List<Filter<?>> filters) {
    return ownerFilterExists(filters) || contextFiltersExist(filters);
  }
  
  /**
   * When there is neither an owner filter nor both context filters, a non-admin gets an OWNER
   * EQUALS current-user filter appended to the given list itself, which is changed in place. An
   * admin gets the list back unchanged, or a new empty list if it was null. For example, a
   * non-admin passing only a CONTEXT_ID filter gets [CONTEXT_ID, OWNER=current user].
   */
  private List<Filter<?>> checkAndAddOwnerFilter(List<Filter<?>> filters) {
    if (essentialFiltersExist(filters) == false) {
      if (filters == null) {
        filters = new ArrayList<Filter<?>>();
      }
      if (UserManager.getInstance().isCurrentUserAdmin() == false) {

        String currentUser = getCurrentUser();
        filters.add(new Filter<String>(RunbookSessionFilterField.OWNER, FilterOperation.EQUALS, currentUser));
      }
    }
    return filters;
  }

  /* Get list of runbook session summaries; non-admin users without owner or context filters only see their own sessions */
  List<RunbookSessionSummary> getSummaryList(List<Filter<?>> filters,
      List<SortParameter> sortParameters, int offset, int limit) throws RepositoryOperationException {
    try {
      // The current user is registered under the name "owner" before any filter clause is built.
      HashMap<String, Object> bindingVariables = new HashMap<String, Object>();
      bindingVariables.put("owner", getCurrentUser());
      
      StringBuilder sb =
          new StringBuilder(RUNBOOK_SESSIONS_SUMMARY_SQL);
	
      getUserConditionQuery();
      filters = checkAndAddOwnerFilter(filters);
      
      // After checkAndAddOwnerFilter the list is never null. For an admin without filters it is
      // empty, so no AND clause is added and the base query's own conditions apply alone.
      if ((filters != null) &&  (filters.isEmpty() == false)) {
        sb.append(" AND ").append(getFilterQueryAndUpdateBindingVariables(bindingVariables, filters));
      }

      // Sort parameters are mapped to columns through the runbook-session map. Pagination is
      // appended last and adds its own entries to the binding variables.
      sb.append(getSortingQuery(sortParameters, SortCriteria.getRunbookSessionSortParamToColumnMap()));
      sb.append(getPaginationQueryAndUpdateBindingVariables(bindingVariables, offset, limit));

      // Runs the assembled SQL with the collected named bindings and an empty pagination-binding
      // list.
      return createRunbookSessionSummary(sb.toString(), bindingVariables, new ArrayList<Integer>());
    } catch (SQLException e) {
      logger.error("Error while getting runbook session summmary list.", e.getMessage(), e);
      // Transient SQL failures, timeouts among them, become ResourceBusyException, so callers can
      // tell a busy database apart from other repository errors.
      if (e instanceof SQLTransientException) {
        throw new ResourceBusyException(e.toString(), e);
      }
      throw new RepositoryOperationException(e.toString(), e);
    }
  }
  
  /**
   * Variant without a caller connection. Both overloads run the same unexpired-session query, cast
   * the mapped result, and hand over RUNBOOK_SESSION_NOT_FOUND_MSG as the key for the not-found
   * case.
   */
  RunbookSession getRunbookSession(String runbookSessionId)
      throws ServiceUnavailableException, DataNotFoundException, RepositoryOperationException, CorruptDataException {
    
    StringBuilder sb =
        new StringBuilder(SELECT_SINGLE_RUNBOOK_SESSIONS_SQL);

    return (RunbookSession) getSingleObject(sb.toString(), runbookSessionId, "RUNBOOK_SESSION_NOT_FOUND_MSG");
  }

  RunbookSession getRunbookSession(Connection conn, String runbookSessionId)
      throws ServiceUnavailableException, DataNotFoundException, RepositoryOperationException, CorruptDataException {

    StringBuilder sb =
        new StringBuilder(SELECT_SINGLE_RUNBOOK_SESSIONS_SQL);

    return (RunbookSession) getSingleObject(conn, sb.toString(), runbookSessionId, "RUNBOOK_SESSION_NOT_FOUND_MSG");
  }
  
  /**
   * The FOR UPDATE lock is taken on the caller's connection, so it only protects later changes
   * made on that same connection before its transaction ends.
   */
  RunbookSession getRunbookSessionForUpdate(Connection conn, String runbookSessionId)
      throws ServiceUnavailableException, DataNotFoundException, RepositoryOperationException, CorruptDataException {

    StringBuilder sb =
        new StringBuilder(SELECT_SINGLE_RUNBOOK_SESSIONS_SQL);   
    sb.append(FOR_UPDATE);
    return (RunbookSession) getSingleObject(conn, sb.toString(), runbookSessionId, "RUNBOOK_SESSION_NOT_FOUND_MSG");
  }
  
  /**
   * Null or empty updates return before a connection is borrowed. Otherwise the connection is
   * closed in finally whether or not the patch succeeds.
   */
  void patchRunbookSession(Map<TableColumnName,Object> updates, String runbookSessionId)
      throws DataNotFoundException, RepositoryOperationException, ServiceUnavailableException, SQLException {
    if ((updates == null) || (updates.size() == 0)) {
      return;
    }
    Connection conn = null;
    try {
      conn = ConnectionUtil.getConnection();
      patchRunbookSession(conn, updates, runbookSessionId);
    } finally {
      ConnectionUtil.close(conn);
    }
  }

  /**
   * Builds "UPDATE ... SET <fields>, LAST_UPDATED_TIME=... WHERE IS_AUTHOR_SESSION = 0 AND
   * SESSION_GUID = HEXTORAW(?) AND EXPIRATION_TIME > ...". This leaves the session id as the last
   * placeholder, after those of the patched fields.
   */
  void patchRunbookSession(Connection conn, Map<TableColumnName,Object> updates, String runbookSessionId)
      throws DataNotFoundException, RepositoryOperationException {
    StringBuilder sb =
        new StringBuilder(UPDATE_RUNBOOK_SESSION);
    sb.append(getPatchFieldQuery(updates));
    sb.append(UPDATE_LAST_UPDATED_TIME);
    sb.append(" WHERE ");
    sb.append(RUNBOOK_SESSION_CONDITION);
    sb.append(" AND ");
    sb.append(GET_SINGLE_RUNBOOK_SESSION_CONDITION);
    sb.append(" AND ");
    sb.append(RUNBOOK_SESSION_EXPIRY_FILTER);

    patchRunbookSession(conn, sb.toString(), updates, runbookSessionId);
  }

  void patchRunbookSession(Connection conn, String sql, Map<TableColumnName,Object> updates, String runbookSessionId)
      throws DataNotFoundException, RepositoryOperationException {
    logger.info ("Patching runbooks with " + updates);
    if ((updates == null) || (updates.size() == 0)) {
      return;
    }
    
    try (PreparedStatement ps = conn.prepareStatement(sql);) {
      logger.debug ("patchRunbookSession: {}", sql);
      // The returned index is used for the session id placeholder that closes the WHERE clause, so
      // it must be the position after the patched fields. For example, if the fields take
      // positions 1 and 2, the id must go to 3.
      int i = updatePreparedStatementWithPatchField(ps, updates);
      ps.setString(i, runbookSessionId);
      ps.setQueryTimeout(QUERY_TIMEOUT_IN_SECONDS);
      // Zero updated rows means the id is unknown, expired or belongs to an author session. All
      // three cases are reported as not found.
      if (ps.executeUpdate() == 0) {
        throw new DataNotFoundException("Could not get runbook session with id: " + runbookSessionId);
      }
    } catch (SQLException e) {
      logger.error("Error while patching runbook session with id: " + runbookSessionId, e.getMessage(),e);
      if (e instanceof SQLTransientException) {
        throw new ResourceBusyException(e.toString(), e);
      }
      throw new RepositoryOperationException(e.toString(),e);
    }
  }

  void extendRunbookSession(String runbookSessionId, Date newExpiryDate) throws DataNotFoundException,
      RepositoryOperationException, ServiceUnavailableException, SQLException {
	  
    Connection conn = null;
    OracleCallableStatement stmt = null;
    try {
      logger.debug("extendRunbookSession: {}", EXTEND_RUNBOOK_SESSION_SQL);
      conn = ConnectionUtil.getConnection();
      stmt = (OracleCallableStatement) conn.prepareCall(EXTEND_RUNBOOK_SESSION_SQL);
      
      // Binds follow the block's order: user, hex id, new expiry and current time, with both dates
      // converted to UTC timestamps, and position 5 is registered as the integer out parameter.
      stmt.setString(1, getCurrentUser());
      stmt.setString(2, runbookSessionId);
      stmt.setTimestamp(3, DateUtil.getUtcTimestamp(newExpiryDate));
      stmt.setTimestamp(4, DateUtil.getUtcTimestamp(new Date()));
      stmt.registerOutParameter(5, java.sql.Types.INTEGER);
      stmt.setQueryTimeout(QUERY_TIMEOUT_IN_SECONDS);
      stmt.execute();

      // Only the session table's row count comes back, so updated data or comment rows do not
      // prevent the not-found error when the session row itself is absent.
      int sessionTableRowCountUpdated = stmt.getInt(5);
      if(sessionTableRowCountUpdated == 0) {
        throw new DataNotFoundException("Could not get runbook session with id: " + runbookSessionId);
      }
    } catch (SQLException e) {
      logger.error("Error while extending runbook session with ID: {}, errMsg={}", runbookSessionId, e.getMessage());
      if (e instanceof SQLTransientException) {
        throw new ResourceBusyException(e.toString(), e);
      }
      throw new RepositoryOperationException("Failed to extend runbook: " + e.toString(), e);
    } finally {
      // The statement is closed before the connection, and both close on success and on failure.
      JDBCUtil.close(stmt);
      ConnectionUtil.close(conn);
    }
  }

  /**
   * Returns null when no unexpired row matches the id.
   */
  @Override
  RunbookSession getMappedObject(Connection conn, String sql, String runbookSessionId)
      throws CorruptDataException, SQLException, ServiceUnavailableException {
    logger.debug("getMappedObject: {}", sql);
    RunbookSession result = null;
    try (PreparedStatement ps = conn.prepareStatement(sql)) {
      ps.setString(1, runbookSessionId);
      ps.setQueryTimeout(QUERY_TIMEOUT_IN_SECONDS);
      try (ResultSet rs = ps.executeQuery()) {
        if (rs.next()) {
          RunbookSession runbookSession = new RunbookSession();
          runbookSession.setId(rs.getString(1));
          runbookSession.setExpirationDate(RunbookHelper.getJvmTZDate(rs.getTimestamp(2)));
          runbookSession.setOwner(rs.getString(3));
          runbookSession.setDisplayName(rs.getString(4));
          runbookSession.setCreatedBy(rs.getString(5));
          runbookSession.setCreationDate(RunbookHelper.getJvmTZDate(rs.getTimestamp(6)));
          runbookSession.setDescription(rs.getString(7));
          runbookSession.setContextType(rs.getString(8));
          runbookSession.setContextId(rs.getString(9));
          runbookSession.setLastUpdateBy(rs.getString(10));
          runbookSession.setLastUpdatedDate(RunbookHelper.getJvmTZDate(rs.getTimestamp(11)));
          runbookSession.setAuthorSession(rs.getInt(12));
          // getLong yields 0 for a NULL SELECTED_STEP_ID, so a session inserted without a selected
          // step reads back as step 0.
          runbookSession.setSelectedStepId(rs.getLong(13));

          // Each CLOB is deserialized with the inherited load helper. Variables, step definitions
          // and NLS values are copied only when the deserialized holder is non-null.
          SourceRunbook sourceRunbook = load(rs.getClob(14), new TypeReference<SourceRunbook>() {
          });
          runbookSession.setSourceRunbook(sourceRunbook);

          VariablesColumn variablesColumn = load(rs.getClob(15), new TypeReference<VariablesColumn>() {
          });
          if (variablesColumn != null) {
            runbookSession.setRecommendationMetadata(variablesColumn.getRecommendationMetadata());
            runbookSession.setDisplayMetadata(variablesColumn.getDisplayMetadata());
            runbookSession.setRunbookVariables(variablesColumn.getRunbookVariables());
          }
          
          StepDefinitions stepDefinitions = load(rs.getClob(16), new TypeReference<StepDefinitions>() {
          });
          if (stepDefinitions != null) {
            runbookSession.setStepsMetadata(stepDefinitions.getStepsMetadata());
            runbookSession.setSteps(stepDefinitions.getSteps());
          }
          
          // Only finished sessions can be extendable: they are when the max-life date computed
          // from the creation date is still later than the current expiry, and that date becomes
          // the expiry after the next extension. For example, a session created on day D at 15:30
          // UTC with max life 7 and expiry at D+3 00:00 has a max-life date of D+8 00:00 UTC, so
          // it is extendable to that date.
          if (rs.getInt(17) > 0) {
            runbookSession.setDone(true);

            Date sessionMaxLifeDate = getSessionMaxLifeDate(runbookSession.getCreationDate());
            if ((sessionMaxLifeDate.getTime() > runbookSession.getExpirationDate().getTime())) {
              runbookSession.setExtendable(true);
              runbookSession.setExpiryDateAfterNextExtension(sessionMaxLifeDate);
            } else {
              runbookSession.setExtendable(false);
            }
          } else {
            runbookSession.setDone(false);
            runbookSession.setExtendable(false);
          }
          
          NlsColumn nlsColumn = load(rs.getClob(18), new TypeReference<NlsColumn>() {
          });
          if(nlsColumn != null) {
            runbookSession.setDescriptionNlsId(nlsColumn.getDescriptionNlsId());
            runbookSession.setDisplayNameNlsId(nlsColumn.getDisplayNameNlsId());
            runbookSession.setResourceBundleName(nlsColumn.getResourceBundleName());
          }
          
          result = runbookSession;
        }
      }
    }
    return result;
  }

  String createMappedObject(Connection conn, Object o)
      throws RepositoryOperationException, SQLException, CorruptDataException {

    RunbookSession runbookSession = (RunbookSession) o;
    // The id is generated before binding. The returned id is the one written, so callers can look
    // the new session up with it.
    String sessionId = generateId(conn);
    try (PreparedStatement ps = conn.prepareStatement(RUNBOOK_SESSIONS_INSERT_SQL)) {
      logger.debug("createMappedObject: {}", RUNBOOK_SESSIONS_INSERT_SQL);
      int i = 1;
      ps.setString(i++, sessionId);
      ps.setTimestamp(i++, DateUtil.getUtcTimestamp(runbookSession.getExpirationDate()));
      ps.setString(i++, runbookSession.getOwner());
      ps.setString(i++, runbookSession.getDisplayName());
      ps.setString(i++, runbookSession.getCreatedBy());
      // One JVM timestamp is used for both creation and last-updated times, so a new session has
      // identical values in both.
      Date jvmDate = new Date();
      ps.setTimestamp(i++, DateUtil.getUtcTimestamp(jvmDate));
      ps.setString(i++, runbookSession.getDescription());
      ps.setString(i++, runbookSession.getContextType());
      ps.setString(i++, runbookSession.getContextId());
      ps.setString(i++, runbookSession.getLastUpdateBy());
      ps.setTimestamp(i++, DateUtil.getUtcTimestamp(jvmDate));
      ps.setInt(i++, runbookSession.getAuthorSession());
      // A null selected step is written as SQL NULL, because unboxing the null Long for setLong
      // would throw.
      if (runbookSession.getSelectedStepId() != null) {
        ps.setLong(i++, runbookSession.getSelectedStepId());
      } else {
        ps.setNull(i++, java.sql.Types.NUMERIC);
      }

      // Recommendation metadata, display metadata and variables are combined into one JSON CLOB,
      // the same shape getMappedObject reads back from VARIABLES.
      VariablesColumn variablesColumn = new VariablesColumn(runbookSession.getRecommendationMetadata(),
          runbookSession.getDisplayMetadata(),
          runbookSession.getRunbookVariables());
      
      ps.setClob(i++, createClob(conn, serialize(variablesColumn)));

      ps.setClob(i++, createClob(conn, serialize(runbookSession.getSourceRunbook())));
      
      StepDefinitions stepDefinitions = new StepDefinitions(runbookSession.getStepsMetadata(), runbookSession.getSteps());
      ps.setClob(i++, createClob(conn, serialize(stepDefinitions)));
      
      // NLS info is built only when at least one of the three NLS values is set. Otherwise null is
      // handed to serialize.
      NlsColumn nlsColumn = null;
      if(runbookSession.getDescriptionNlsId() != null ||
          runbookSession.getDisplayNameNlsId() != null ||
          runbookSession.getResourceBundleName() != null) {
        nlsColumn = new NlsColumn(runbookSession.getDisplayNameNlsId(),
            runbookSession.getDescriptionNlsId(), 
            runbookSession.getResourceBundleName());
      }
      ps.setClob(i++, createClob(conn, serialize(nlsColumn)));
      
      ps.setQueryTimeout(QUERY_TIMEOUT_IN_SECONDS);
      ps.execute();
    }
    return sessionId;
  }
  
  /**
   * Runs on the caller's connection. SQLException is wrapped as elsewhere, with transient failures
   * mapped to ResourceBusyException.
   */
  String createRunbookSession(Connection conn, RunbookSession runbookSession) throws RepositoryOperationException, CorruptDataException {
    String createRunbookSessionId = null;
    try {
      createRunbookSessionId = createMappedObject(conn, runbookSession);
    } catch (SQLException e) {
      logger.error("Failed to create runbook session, errMsg={}", e.getMessage(), e);
      if (e instanceof SQLTransientException) {
        throw new ResourceBusyException(e.toString(), e);
      }
      throw new RepositoryOperationException("Failed to create runbook session, errMsg="+e.getMessage(), e);
    }
    return createRunbookSessionId;
  }
  
  /**
   * Borrows a connection from ConnectionUtil and closes it in finally after the insert.
   */
  String createRunbookSession(RunbookSession runbookSession) throws ServiceUnavailableException, RepositoryOperationException, CorruptDataException, SQLException {
    Connection conn = null;
    try {
      conn = ConnectionUtil.getConnection();
      return createRunbookSession(conn, runbookSession);
    } finally {
      ConnectionUtil.close(conn);
    }
  }
  
  /**
   * Both overloads delegate to the inherited deleteSingleObject with the PL/SQL delete block, one
   * without and one with a caller connection.
   */
  void deleteSession(String runbookSessionId)
      throws DataNotFoundException, RepositoryOperationException, ServiceUnavailableException {
    deleteSingleObject(RUNBOOK_SESSIONS_DELETE_SQL, runbookSessionId);
  }

  void deleteSession(Connection conn, String runbookSessionId)
      throws DataNotFoundException, RepositoryOperationException {
    deleteSingleObject(conn, RUNBOOK_SESSIONS_DELETE_SQL, runbookSessionId);
  }
  
  /**
   * With a null holder, null is handed to createClob. The affected-row count is not checked, so a
   * missing or expired session makes this call take no effect without raising an error.
   */
  void updateVariables(Connection conn, String runbookSessionId, VariablesColumn variablesColumn) throws SQLException, CorruptDataException {
    String updatedVariablesJson = null;
    if (variablesColumn != null) {
      updatedVariablesJson = serialize(variablesColumn);
    }
    
    try (PreparedStatement ps = conn.prepareStatement(RUNBOOK_SESSIONS_UPDATE_VARIABLES_SQL)) {
      logger.debug("runbookSessionId:{} updateVariables: {}", runbookSessionId, RUNBOOK_SESSIONS_UPDATE_VARIABLES_SQL);
      ps.setClob(1, createClob(conn, updatedVariablesJson));
      ps.setString(2, runbookSessionId);
      ps.setQueryTimeout(QUERY_TIMEOUT_IN_SECONDS);
      ps.execute();
    }
  }
  
  /**
   * Returns the deserialized step data of the first matching row, using the longer 60-second
   * timeout. No row raises DataNotFoundException naming both ids.
   */
  StepData getStepData(Connection conn, RunbookSession runbookSession, long stepId) throws DataNotFoundException, SQLException, CorruptDataException {
    try (PreparedStatement ps = conn.prepareStatement(RUNBOOK_SESSIONS_GET_STEP_DATA_SQL)) {
      logger.debug("getStepData: {}", RUNBOOK_SESSIONS_GET_STEP_DATA_SQL);
      ps.setString(1, runbookSession.getId());
      ps.setLong(2, stepId);
      ps.setQueryTimeout(LONG_QUERY_TIMEOUT_IN_SECONDS);
      try (ResultSet rs = ps.executeQuery()) {
        if (rs.next()) {
          return load(rs.getClob(1), new TypeReference<StepData>() {}); 
        }
      }
    }
    throw new DataNotFoundException("Could not find step data for runbook with session id: " + runbookSession.getId() + ", step id: " + stepId);
  }
  
  /**
   * Follows the same pattern as updateVariables: step definitions go to STEP_DEFINITIONS as one
   * JSON CLOB, and no row-count check is made.
   */
  void updateStepDefinitions(Connection conn, String runbookSessionId, StepDefinitions stepDefinitions) throws SQLException, CorruptDataException {
    String stepDefinitionsJson = null;
    if (stepDefinitions != null) {
      stepDefinitionsJson = serialize(stepDefinitions);
    }
    
    try (PreparedStatement ps = conn.prepareStatement(RUNBOOK_SESSION_UPDATE_STEP_DEFINITIONS_SQL)) {
      logger.debug("updateStepDefinitions: runbookSessionId:{} updateStepDefinitions: {}", runbookSessionId, RUNBOOK_SESSION_UPDATE_STEP_DEFINITIONS_SQL);
      ps.setClob(1, createClob(conn, stepDefinitionsJson));
      ps.setString(2, runbookSessionId);
      ps.setQueryTimeout(QUERY_TIMEOUT_IN_SECONDS);
      ps.execute();
    }
  }

  /**
   * Compares the JSON length in chars with the maximum read from configuration on every call. For
   * example, length 5000 with a maximum of 4096 throws IllegalArgumentException, with both numbers
   * in the localized message. Null passes.
   */
  private void validateStepDataJson (String stepDataJson) {
    if (stepDataJson != null) {
      int length = stepDataJson.length();
      int maxLengthAllowed = ConfigManager.getInstance().getMaxStepDataSize();
      if (length > maxLengthAllowed) {
        throw new IllegalArgumentException(NLSProvider.getLocalizedMessage("STEP_DATA_TOO_BIG_MSG", "RunbooksMsg", new String[] { length + "", maxLengthAllowed +""}));
      }
    }
  }

  
  /**
   * Serializes and validates before preparing the statement, so oversized data is rejected without
   * a database call. A newly inserted step row takes its expiry from the session object passed in,
   * not from the database.
   */
  void saveStepData(Connection conn, StepData stepData, RunbookSession runbookSession, long stepId) throws SQLException, CorruptDataException {

    String stepDataJson = null;
    if (stepData != null) {
      stepDataJson = serialize(stepData);
    }
    
    validateStepDataJson (stepDataJson);

    try (PreparedStatement ps = conn.prepareStatement(RUNBOOK_SESSIONS_UPSERT_STEP_DATA_SQL)) {
      logger.debug("saveStepData: {}, data-length={}", RUNBOOK_SESSIONS_UPSERT_STEP_DATA_SQL, (stepDataJson != null ? stepDataJson.length() : 0));
      ps.setString(1, runbookSession.getId());
      ps.setLong(2, stepId);
      ps.setClob(3, createClob(conn, stepDataJson));
      // The current time is bound once and written both to the step row and to the session's
      // LAST_UPDATED_TIME.
      ps.setTimestamp(4, DateUtil.getUtcTimestamp(new Date()));
      ps.setTimestamp(5, DateUtil.getUtcTimestamp(runbookSession.getExpirationDate()));
      ps.setQueryTimeout(LONG_QUERY_TIMEOUT_IN_SECONDS);
      ps.execute();
    }
  }
    
  /**
   * Deleting a step that has no stored data does nothing. The row count is not checked and the
   * session's LAST_UPDATED_TIME is not touched.
   */
  void deleteStepData(Connection conn, RunbookSession runbookSession, long stepId) throws SQLException, CorruptDataException {
    try (PreparedStatement ps = conn.prepareStatement(RUNBOOK_SESSIONS_DELETE_STEP_DATA_SQL)) {
      logger.debug("deleteStepData: {}", RUNBOOK_SESSIONS_DELETE_STEP_DATA_SQL);
      ps.setString(1, runbookSession.getId());
      ps.setLong(2, stepId);
      ps.setQueryTimeout(QUERY_TIMEOUT_IN_SECONDS);
      ps.execute();
    }
  }

  private String getUserConditionQuery() throws RepositoryOperationException {

    if (UserManager.getInstance().isCurrentUserAdmin()) {
      return "";
    } else {
      return "OWNER = :owner ";
    }
  }

  /**
   * Uses a JdbcTemplate on the DefaultPool. Parameters are bound by constructing a
   * NamedParameterStatement over the prepared statement, and each row is mapped by column index.
   */
  private List<RunbookSessionSummary> createRunbookSessionSummary(final String query, final HashMap<String, Object> bindingVariables, final ArrayList<Integer> paginationBinding)
      throws SQLException {
    JdbcTemplate jdbcTemplate = new JdbcTemplate("DefaultPool", "runbooks_rest", "runbooks_rest");
    return jdbcTemplate.query(query, new PreparedStatementSetter() {
      @Override
      public void bindParameters(PreparedStatement ps) throws Exception {
        new NamedParameterStatement(ps, query, bindingVariables, paginationBinding);
      }
    }, new RowMapper<RunbookSessionSummary>() {
      @Override
      public RunbookSessionSummary mapRow(ResultSet rs, int rowNum) throws Exception {
        RunbookSessionSummary runbookSessionSummary = new RunbookSessionSummary();

        runbookSessionSummary.setId(rs.getString(1));
        runbookSessionSummary.setExpirationDate(RunbookHelper.getJvmTZDate(rs.getTimestamp(2)));
        runbookSessionSummary.setOwner(rs.getString(3));
        runbookSessionSummary.setDisplayName(rs.getString(4));
        runbookSessionSummary.setCreatedBy(rs.getString(5));
        runbookSessionSummary.setCreationDate(RunbookHelper.getJvmTZDate(rs.getTimestamp(6)));
        runbookSessionSummary.setDescription(rs.getString(7));
        runbookSessionSummary.setContextType(rs.getString(8));
        runbookSessionSummary.setContextId(rs.getString(9));
        runbookSessionSummary.setLastUpdateBy(rs.getString(10));
        runbookSessionSummary.setLastUpdatedDate(RunbookHelper.getJvmTZDate(rs.getTimestamp(11)));
        runbookSessionSummary.setAuthorSession(rs.getInt(12));
        
        
        // Applies the same done and extendable rule as getMappedObject, with IS_DONE at index 13
        // here. The max-life configuration is read again for every done row.
        if (rs.getInt(13) > 0) {
          
          runbookSessionSummary.setDone(true);
          Date sessionMaxLifeDate = getSessionMaxLifeDate(runbookSessionSummary.getCreationDate());
          if ((sessionMaxLifeDate.getTime() > runbookSessionSummary.getExpirationDate().getTime())) {
            runbookSessionSummary.setExtendable(true);
            runbookSessionSummary.setExpiryDateAfterNextExtension(sessionMaxLifeDate);
          } else {
            runbookSessionSummary.setExtendable(false);
          }
        } else {
          runbookSessionSummary.setDone(false);
          runbookSessionSummary.setExtendable(false);
        }
               
        // NLS_INFO is the only CLOB the summary query selects, so summaries carry no steps,
        // variables or source runbook.
        NlsColumn nlsColumn = load(rs.getClob(14), new TypeReference<NlsColumn>() {
        });
        if(nlsColumn != null) {
          runbookSessionSummary.setDescriptionNlsId(nlsColumn.getDescriptionNlsId());
          runbookSessionSummary.setDisplayNameNlsId(nlsColumn.getDisplayNameNlsId());
          runbookSessionSummary.setResourceBundleName(nlsColumn.getResourceBundleName());
        }
        return runbookSessionSummary;
      }
    });
  }

	/**
	 * Uses its own JdbcTemplate. A null result from queryForObject is reported as
	 * DataNotFoundException, and expired sessions are already excluded by the query.
	 */
	String getSessionOwner(String runbookSessionId) throws SQLException, DataNotFoundException {
	  JdbcTemplate jdbcTemplate = new JdbcTemplate("DefaultPool", "runbooks_rest", "runbooks_rest");
	  String owner =
        jdbcTemplate.queryForObject(RUNBOOK_SESSION_OWNER_SQL,
            (PreparedStatement ste) -> ste.setString(1, runbookSessionId), (rs, rownum) -> rs.getString(1));
      
      if (owner == null) {
        throw new DataNotFoundException("Runbook session ("+ runbookSessionId + ") does not exist");
      }
	 return owner;
	}
	
  private String getCurrentUser() {
    return UserManager.getInstance().getCurrentUser();
  }
  
  /**
   * Compute a date 'daysToAdd' + 1 days after the date passed as input, placed at the beginning
   * of that day (UTC) timestamp (i.e. midnight - 00:00:00.00).
   * 
   * For e.g. if 'daysToAdd' is 0, then new date generated is a date + 1 day and
   *           timestamp set to next day at 00:00:00:00
   *          if 'daysToAdd' is 1, then new date generated is a date + 2 day and
   *           timestamp set to next 2nd day at 00:00:00:00
   * This way the session maximum and minimum life dates are always at midnight (00:00:00.00).
   * 
   * @param dateToBeExtended - Date to be extended to generate future date
   * @param daysToAdd - number of days to add to dateToBeExtended
   * 
   * @return Future date from 'dateToBeExtended' which has time set to 00:00:00:000 UTC
   */
  
  private Date getFutureDateAtMidnightUTC(Date dateToBeExtended, long daysToAdd) {
    // Example: an input at epoch millis 1,000,000,000 (day 11, 13:46:40 UTC) with daysToAdd 2 adds
    // 3 days to reach 1,259,200,000. That value truncates to 1,209,600,000, the start of day 14 in
    // UTC.
    long daysToExtendBy = (daysToAdd + 1);
    long dayInMs = 24 * 60 * 60 * 1000;
    long expiryEpochInMillis = dateToBeExtended.getTime() + (dayInMs * daysToExtendBy);
    // Instant truncation counts whole days from the epoch in UTC, so the result is midnight UTC
    // whatever the JVM default time zone is.
    long expiryEpochInDays = Instant.ofEpochMilli(expiryEpochInMillis).truncatedTo(ChronoUnit.DAYS).toEpochMilli();
    
    return new Date(expiryEpochInDays);
  }
  
  /**
   * Reads the configured maximum life in days on each call. The result decides extendability and
   * the expiry after the next extension.
   */
  Date getSessionMaxLifeDate(Date sessionCreatedDate) throws ServiceUnavailableException {
    long maxLifeDaysConfigured = ConfigManager.getInstance().getRunbookSessionMaxLifeInDays();
    return getFutureDateAtMidnightUTC(sessionCreatedDate, maxLifeDaysConfigured);
  }
  
  /**
   * Same midnight-UTC computation as the max-life date, but using the configured minimum life in
   * days.
   */
  Date getSessionMinLifeDate(Date sessionCreatedDate) throws ServiceUnavailableException {
    long minLifeDaysConfigured = ConfigManager.getInstance().getRunbookSessionMinLifeInDays();
    return getFutureDateAtMidnightUTC(sessionCreatedDate, minLifeDaysConfigured);
  }
}
