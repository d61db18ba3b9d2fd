/*
 * Reads and writes runbooks and drafts in the EM_RUNBOOKS table over JDBC. A row with
 * RUNBOOK_VERSION 0.0 is a draft and one at 1.0 or above is a runbook, so most queries append the
 * matching condition. List reads build SQL from a privilege condition, filters, sorting and
 * paging, then map rows through JdbcTemplate; the cache variants filter, sort and page in memory
 * instead. Writes bind columns by position and store variables, steps and NLS data as serialized
 * CLOBs that the readers restore with load. Overloads without a Connection open one through
 * ConnectionUtil and close it in finally.
 */
package oracle.sysman.platform.runbooks.repository;

import com.fasterxml.jackson.core.type.TypeReference;

import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLTransientException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
import oracle.sysman.platform.common.util.Validate;
import oracle.sysman.platform.runbooks.model.Filter;
import oracle.sysman.platform.runbooks.model.FilterOperation;
import oracle.sysman.platform.runbooks.model.Runbook;
import oracle.sysman.platform.runbooks.model.RunbookConstant;
import oracle.sysman.platform.runbooks.model.RunbookFilter;
import oracle.sysman.platform.runbooks.model.RunbookFilterField;
import oracle.sysman.platform.runbooks.model.RunbookSummary;
import oracle.sysman.platform.runbooks.model.RunbookVariable;
import oracle.sysman.platform.runbooks.model.SortCriteria;
import oracle.sysman.platform.runbooks.model.TableColumnName;
import oracle.sysman.platform.runbooks.model.exception.CorruptDataException;
import oracle.sysman.platform.runbooks.model.exception.DataNotFoundException;
import oracle.sysman.platform.runbooks.model.exception.RepositoryOperationException;
import oracle.sysman.platform.runbooks.model.exception.ResourceBusyException;
import oracle.sysman.platform.runbooks.msg.RunbooksMsgID;
import oracle.sysman.platform.runbooks.repository.internal.ConnectionUtil;
import oracle.sysman.platform.runbooks.repository.internal.NlsColumn;
import oracle.sysman.platform.runbooks.repository.internal.RunbookCache;
import oracle.sysman.platform.runbooks.repository.internal.StepDefinitions;
import oracle.sysman.platform.runbooks.repository.internal.VariablesColumn;
import oracle.sysman.platform.runbooks.repository.runtime.UserManager;
import oracle.sysman.platform.runbooks.service.RunbookHelper;

/**
 * Helpers such as getSingleObject, deleteSingleObject, load, serialize, createClob, generateId and
 * the filter, sort and paging query builders are not declared here and come from the supertypes.
 */
public class RunbookRepository extends AbstractRepository implements RunbooksMsgID, RunbookConstant
{
    // Logger
    private static final Logger logger = LoggerFactory.getLogger(RunbookRepository.class);

    /**
     * Vendor error code that the catch blocks compare with getErrorCode() to recognise a
     * unique-constraint violation, which they turn into a duplicate-name IllegalArgumentException.
     */
    private static final int ORA_UNIQUE_CONSTRAINT_VIOLATED = 1;
    /**
     * Error code that createRunbook treats the same as an SQLTransientException: either one makes
     * it throw ResourceBusyException.
     */
    private static final int ORA_RESOURCE_BUSY = 54;

    /**
     * Format with two %s slots, the action first and the id second; createRunbook fills both.
     */
    private static final String RUNBOOK_CREATION_ERROR_MESSAGE = "Failed to %s with id: %s";

    /**
     * Lists runbooks at version 1.0 or above as summaries, which carry no variables or steps.
     * Users who are neither admin nor author see only visible rows, through the condition from
     * getUserConditionQuery.
     */
    List<RunbookSummary> getSummaryList(List<RunbookFilter<?>> filters, List<SortParameter> sortParameters, int offset, int limit) throws RepositoryOperationException
    {
        StringBuilder sb = new StringBuilder(RUNBOOK_SUMMARY_SQL);
        sb.append(" WHERE ");
        sb.append(RUNBOOK_CONDITION);
        return createSummary(sb.toString(), filters, offset, limit, getUserConditionQuery(), sortParameters, SortCriteria.getRunbookSortParamToColumnMap());
    }

    /**
     * Builds the same kind of list from RunbookCache instead of the database, so the filtering,
     * sorting and paging all happen here in memory.
     */
    List<RunbookSummary> getSummaryListFromCache(List<RunbookFilter<?>> filters, List<SortParameter> sortParameters, int offset, int limit) throws Exception
    {
        // Only the INCIDENT context type is gathered, so runbooks of any other context type never
        // reach this list.
        List<String> supportedContextTypes = Arrays.asList("INCIDENT");
        List<RunbookSummary> allContextSummaries = new ArrayList<>();

        for (String contextType : supportedContextTypes)
        {
            // Each context's list is fetched with offset 0, limit -1 and no sort parameters,
            // because sorting and paging must apply to the combined list and not to each context
            // on its own.
            List<Runbook> runbooks = getRunbooksFromCache(contextType, filters, Collections.emptyList(), 0, -1);
            allContextSummaries.addAll(runbooks);
        }

        // Sort in-memory
        if (sortParameters != null && !sortParameters.isEmpty())
        {
            int sortParamCount = sortParameters.size();
            Map<String, Comparator<RunbookSummary>> sortFunctions = SortCriteria.getRunbookSortFunctions();
            // Walks the sort parameters from last to first. List.sort is stable, so sorting by the
            // least significant key first and by the primary key last leaves ties in the earlier
            // order. For parameters [name, date], the list is sorted by date and then by name,
            // which gives name order with date breaking ties.
            for (int i = sortParamCount-1; i >= 0; i--)
            {
                // The comparators are keyed by the parameter's toString() form.
                String sortFunctionKey = sortParameters.get(i).toString();

                if (sortFunctions.containsKey(sortFunctionKey))
                {
                    allContextSummaries.sort(sortFunctions.get(sortFunctionKey));
                }
                else
                {
                    // A parameter with no matching comparator is logged and skipped; the remaining
                    // keys still apply.
                    logger.error("No sort function for {}", sortFunctionKey);
                }
            }
        }

        // Paging comes last, so offset and limit count positions in the filtered, sorted list.
        return getSubList(allContextSummaries, offset, limit);
    }

    /**
     * Lists the current user's drafts (version 0.0). getAuthorConditionQuery throws
     * IllegalArgumentException for a user who is not an author, so the query is never built for
     * such a user.
     */
    List<RunbookSummary> getDraftSummaryList(List<Filter<?>> filters, List<SortParameter> sortParameters, int offset, int limit) throws RepositoryOperationException
    {
        StringBuilder sb = new StringBuilder(RUNBOOK_SUMMARY_SQL);
        sb.append(" WHERE ");
        sb.append(RUNBOOK_DRAFT_CONDITION);
        return createSummary(sb.toString(), filters, offset, limit, getAuthorConditionQuery(), sortParameters, SortCriteria.getRunbookDraftSortParamToColumnMap());
    }

    /**
     * Returns full runbooks, including variables and steps, at version 1.0 or above. Unlike
     * getSummaryList, it adds no privilege condition, so rows that are not visible are returned as
     * well.
     */
    List<Runbook> getRunbooks(String contextType, List<RunbookFilter<?>> filters, List<SortParameter> sortParameters, int offset, int limit) throws RepositoryOperationException
    {
        StringBuilder sb = new StringBuilder(RUNBOOKS_SQL);
        sb.append(" WHERE ");
        sb.append(RUNBOOK_CONDITION);
        // A non-null contextType becomes one more EQUALS filter. It is added to a copy, so the
        // caller's list is not modified, and a null list yields a list that holds only this
        // filter.
        if (contextType != null)
        {
            List<RunbookFilter<?>> contextFilters = (filters == null) ? new ArrayList<RunbookFilter<?>>() : new ArrayList<RunbookFilter<?>>(filters);
            contextFilters.add(new RunbookFilter<String>(RunbookFilterField.CONTEXT_TYPE, FilterOperation.EQUALS, contextType));
            filters = contextFilters;
        }
        return createRunbookCollection(sb.toString(), filters, offset, limit, sortParameters, SortCriteria.getRunbookSortParamToColumnMap());
    }

    /**
     * Cache-backed counterpart of getRunbooks: a runbook stays only if every filter accepts it,
     * and then the list is sorted and paged the same way as in getSummaryListFromCache.
     */
    List<Runbook> getRunbooksFromCache(String contextType, List<RunbookFilter<?>> filters, List<SortParameter> sortParameters, int offset, int limit) throws Exception
    {
        List<Runbook> runbooks = RunbookCache.getInstance().getRunbooks(contextType);

        // in-memory filtering
        Iterator<Runbook> iter = runbooks.iterator();
        while (iter.hasNext())
        {
            Runbook nextRunbook = iter.next();
            boolean removeItem = false;

            // filters must not be null here, while an empty list keeps every runbook. Null entries
            // are skipped. The first filter that rejects a runbook marks it and ends the loop, so
            // later filters are not evaluated for that runbook.
            for (RunbookFilter rf : filters)
            {
                if (rf != null && !rf.applyFilter(nextRunbook))
                {
                    logger.debug("in-memory filter {}({}) removed {} with id={}", rf.getFilterField(), rf.getValue(), nextRunbook.getDisplayName(), nextRunbook.getId());
                    removeItem = true;
                    break;
                }
            }

            if (removeItem)
            {
                // Removing through the iterator lets the list shrink while it is being walked
                // without a ConcurrentModificationException.
                iter.remove();
            }
        }

        // in-memory sorting
        if (sortParameters != null && !sortParameters.isEmpty())
        {
            int sortParamCount = sortParameters.size();
            Map<String, Comparator<RunbookSummary>> sortFunctions = SortCriteria.getRunbookSortFunctions();

            // Same last-to-first stable sort as in getSummaryListFromCache. Runbook is a
            // RunbookSummary, so the summary comparators apply to it directly.
            for (int i = sortParamCount-1; i >= 0; i--)
            {
                String sortFunctionKey = sortParameters.get(i).toString();

                if (sortFunctions.containsKey(sortFunctionKey))
                {
                    runbooks.sort(sortFunctions.get(sortFunctionKey));
                }
                else
                {
                    logger.error("No sort function for {}", sortFunctionKey);
                }
            }
        }

        // Paging is applied to the list after filtering and sorting.
        return getSubList(runbooks, offset, limit);
    }

    /**
     * The built query reads "... WHERE RUNBOOK_GUID = HEXTORAW(?) AND  RUNBOOK_VERSION >= 1.0", so
     * a draft with the same id is not found. RUNBOOK_NOT_FOUND_MSG is the message key handed to
     * getSingleObject.
     */
    Runbook getRunbook(String runbookId) throws ServiceUnavailableException, DataNotFoundException, RepositoryOperationException, CorruptDataException
    {
        StringBuilder sb = new StringBuilder(SELECT_SINGLE_RUNBOOK_SQL);
        sb.append(" AND ");
        sb.append(RUNBOOK_CONDITION);
        return getSingleObject(sb.toString(), runbookId, "RUNBOOK_NOT_FOUND_MSG");
    }

    /**
     * Same query as the overload above, run through the getSingleObject variant that takes the
     * caller's connection.
     */
    Runbook getRunbook(Connection conn, String runbookId) throws CorruptDataException, DataNotFoundException, RepositoryOperationException, ServiceUnavailableException
    {
        StringBuilder sb = new StringBuilder(SELECT_SINGLE_RUNBOOK_SQL);
        sb.append(" AND ");
        sb.append(RUNBOOK_CONDITION);
        return getSingleObject(conn, sb.toString(), runbookId, "RUNBOOK_NOT_FOUND_MSG");
    }

    /**
     * Draft lookup: the version condition is 0.0, so a runbook at version 1.0 or above with the
     * same id is not matched.
     */
    Runbook getRunbookDraft(Connection conn, String runbookId) throws CorruptDataException, DataNotFoundException, RepositoryOperationException, ServiceUnavailableException
    {
        StringBuilder sb = new StringBuilder(SELECT_SINGLE_RUNBOOK_SQL);
        sb.append(" AND ");
        sb.append(RUNBOOK_DRAFT_CONDITION);
        return getSingleObject(conn, sb.toString(), runbookId, "RUNBOOK_DRAFT_NOT_FOUND_MSG");
    }

    Runbook getRunbookDraft(String runbookId) throws DataNotFoundException, RepositoryOperationException, CorruptDataException, ServiceUnavailableException
    {
        StringBuilder sb = new StringBuilder(SELECT_SINGLE_RUNBOOK_SQL);
        sb.append(" AND ");
        sb.append(RUNBOOK_DRAFT_CONDITION);
        return getSingleObject(sb.toString(), runbookId, "RUNBOOK_DRAFT_NOT_FOUND_MSG");
    }

    /**
     * Inserts a draft or a runbook and returns its id. A duplicate name surfaces as an
     * IllegalArgumentException from createMappedObject, which is not caught here. SQL failures
     * become ResourceBusyException or RepositoryOperationException.
     */
    String createRunbook(Connection conn, Runbook runbook) throws ServiceUnavailableException, RepositoryOperationException, CorruptDataException
    {
        //We need this procedure to be available...
        installRunbooksCallbacks(conn);

        try
        {
            return createMappedObject(conn, runbook);
        }
        catch (SQLException sqlEx)
        {
            // Lock or timeout failures are mapped to ResourceBusyException, which keeps them apart
            // from other failures.
            if ((sqlEx instanceof SQLTransientException) || (sqlEx.getErrorCode() == ORA_RESOURCE_BUSY))
            {
                //for SQLTransientException ORA-00054: resource busy and acquire with NOWAIT
                throw new ResourceBusyException(sqlEx.toString(), sqlEx);
            }

            // Any other SQL failure is reported with an action that depends on isPublished. An
            // unpublished runbook with id abc gives "Failed to create runbook draft with id: abc";
            // a published one gives "Failed to publish runbook with id: abc".
            String errorMessage;
            if(!runbook.isPublished())
                errorMessage = String.format(RUNBOOK_CREATION_ERROR_MESSAGE, "create runbook draft", runbook.getId());
            else
                errorMessage = String.format(RUNBOOK_CREATION_ERROR_MESSAGE, "publish runbook", runbook.getId());

            throw new RepositoryOperationException(errorMessage);
        }
    }

    /**
     * Runs INSERT_RUNBOOK_IF_NOT_EXISTS_SQL, which inserts the row only when no clashing display
     * name exists, then maps the two counts it returns to IllegalArgumentException messages.
     * Returns the id that was used. The Object argument must be a Runbook, or the cast fails.
     */
    String createMappedObject(Connection conn, Object o) throws RepositoryOperationException, SQLException, CorruptDataException
    {
        Runbook runbook = (Runbook) o;
        String runbookId = runbook.getId();

        // An empty display name fails here, before any database work.
        Validate.notEmpty(runbook.getDisplayName(), NLSProvider.getLocalizedMessage("RUNBOOK_NAME_NULL_MSG", "RunbooksMsg", new String[0]));

        boolean displayNameAlreadyExists = false;
        boolean runbookIsAlreadyPublished = false;

        // An id is generated only for a new draft, meaning no id and a version below 1.0; a
        // published version keeps the id it carries.
        if (runbookId == null && runbook.getRunbookVersion() < 1.0F)
        {
            // generate id for it
            runbookId = generateId(conn);
        }

        // One timestamp serves as the creation time, the last-update time and, when published, the
        // publish time, so all three match exactly.
        Date now = new Date();

        // The block checks the display name and inserts the row in a single call and returns
        // both checks as out parameters, so no separate lock or commit is needed.
        logger.debug("createMappedObject: {}", INSERT_RUNBOOK_IF_NOT_EXISTS_SQL);

        // Here we assume success, but potentially modify it in the case of failure.  If we get into the case
        //  that we had failures then we will throw an exception at the end of the function.
        try (CallableStatement cs = conn.prepareCall(INSERT_RUNBOOK_IF_NOT_EXISTS_SQL))
        {
            // The binding order must match the 23 input placeholders of the PL/SQL block in
            // declaration order, from id, internal name, display name and owner through to plugin
            // id. Inserting or reordering a setter shifts every later value into the wrong
            // variable.
            int i = 1;
            cs.setString(i++, runbookId);
            cs.setString(i++, runbook.getInternalName());
            cs.setString(i++, runbook.getDisplayName());
            cs.setString(i++, runbook.getOwner());
            cs.setFloat(i++, runbook.getRunbookVersion());
            cs.setString(i++, runbook.getContextType());
            cs.setString(i++, runbook.getCreatedBy());
            cs.setTimestamp(i++, DateUtil.getUtcTimestamp(now));
            cs.setString(i++, runbook.getDescription());
            cs.setString(i++, runbook.getSupplierSource());
            cs.setString(i++, runbook.getLastUpdateBy());
            cs.setTimestamp(i++, DateUtil.getUtcTimestamp(now));
            cs.setString(i++, runbook.getAuthorSessionId());

            // Recommendation metadata, display metadata and variables share one serialized
            // VARIABLES CLOB.
            VariablesColumn variablesColumn = new VariablesColumn(runbook.getRecommendationMetadata(), runbook.getDisplayMetadata(), runbook.getRunbookVariables());

            // The original context id is stored only for versions 1.0 and above; a draft's column
            // leaves it unset.
            if (runbook.getRunbookVersion() >= 1.0F)
            {
                variablesColumn.setOriginalContextId(runbook.getOriginalContextId());
            }

            // Export is allowed on every row written here; both update methods set the same flag.
            variablesColumn.setExportAllowed(Boolean.TRUE);

            cs.setClob(i++, createClob(conn, serialize(variablesColumn)));

            // Booleans are stored as 1 or 0, and the readers compare with 1.
            cs.setInt(i++, runbook.getVisible() ? 1 : 0);
            cs.setInt(i++, runbook.isPublished() ? 1 : 0);
            cs.setString(i++, runbook.getPublishedBy());

            // A draft gets a null PUBLISHED_TIME; only published rows carry the shared timestamp.
            if (runbook.isPublished())
            {
                cs.setTimestamp(i++, DateUtil.getUtcTimestamp(now));
            }
            else
            {
                cs.setTimestamp(i++, null);
            }

            StepDefinitions stepDefinitions = new StepDefinitions(runbook.getStepsMetadata(), runbook.getSteps());
            cs.setClob(i++, createClob(conn, serialize(stepDefinitions)));

            cs.setInt(i++, runbook.isAssociatedWithRunbook() ? 1 : 0);
            cs.setInt(i++, runbook.isDraftExisting() ? 1 : 0);

            // The NLS object is built only when at least one of the display-name id, the
            // description id or the bundle name is set. Otherwise null is passed to serialize.
            NlsColumn nlsColumn = null;

            if (runbook.getDescriptionNlsId() != null || runbook.getDisplayNameNlsId() != null || runbook.getResourceBundleName() != null)
            {
                nlsColumn = new NlsColumn(runbook.getDisplayNameNlsId(), runbook.getDescriptionNlsId(), runbook.getResourceBundleName());
            }
            cs.setClob(i++, createClob(conn, serialize(nlsColumn)));

            cs.setString(i++, runbook.getPluginId());

            // With 23 inputs bound, i is 24 here. The name-exists count is read from parameter 24
            // and the already-published count from 25, which are the two trailing ? of the block.
            final int outParamStart = i;

            cs.registerOutParameter(outParamStart, Types.INTEGER);
            cs.registerOutParameter(outParamStart + 1, Types.INTEGER);

            cs.setQueryTimeout(QUERY_TIMEOUT_IN_SECONDS);
            cs.execute();

            // Any count above zero is a clash, and the block inserts nothing in that case.
            if (cs.getInt(outParamStart) > 0)
            {
                displayNameAlreadyExists = true;
            }

            if (cs.getInt(outParamStart + 1) > 0)
            {
                runbookIsAlreadyPublished = true;
            }
        }
        catch (SQLException sqlEx)
        {
            logger.error("Error occurred while creating runbook with id={} version={} internalName={} displayName={}",
                    runbookId, runbook.getRunbookVersion(), runbook.getInternalName(), runbook.getDisplayName(), sqlEx);

            // A unique-constraint violation from the INSERT is folded into the name-clash path,
            // with runbookIsAlreadyPublished still false. Any other SQL error is rethrown after
            // logging.
            if(sqlEx.getErrorCode() == ORA_UNIQUE_CONSTRAINT_VIOLATED)
            {
                // This will get picked up below and trigger an IllegalArgumentException in the case of a unique name
                displayNameAlreadyExists = true;
            }
            else
                throw sqlEx;
        }

        // Message choice, traced: a draft whose name matches an existing draft while a published
        // runbook also has that name gives RUNBOOK_DRAFT_EXISTS_MSG with the id. A draft clash
        // with no published match gives RUNBOOK_DRAFT_CREATE_FAILURE_MSG. A published clash always
        // gives RUNBOOK_PUBLISH_FAILURE_MSG with the display name.
        if (displayNameAlreadyExists)
        {
            if (!runbook.isPublished())
            {
                if (runbookIsAlreadyPublished)
                    throw new IllegalArgumentException(NLSProvider.getLocalizedMessage("RUNBOOK_DRAFT_EXISTS_MSG", "RunbooksMsg", new String[]{runbookId}));
                else
                    throw new IllegalArgumentException(NLSProvider.getLocalizedMessage("RUNBOOK_DRAFT_CREATE_FAILURE_MSG", "RunbooksMsg", new String[]{runbook.getDisplayName()}));
            }
            else
                throw new IllegalArgumentException(NLSProvider.getLocalizedMessage("RUNBOOK_PUBLISH_FAILURE_MSG", "RunbooksMsg", new String[]{runbook.getDisplayName()}));
        }

        // For a new draft this is the generated id; otherwise it is the id taken from the runbook.
        return runbookId;
    }

    /**
     * Rewrites a customer runbook row in place. The WHERE clause matches only RUNBOOK_VERSION 1.0
     * with SUPPLIER_SOURCE 'CUSTOMER', and the update count is not read. A draft, another version
     * or a supplied row is therefore left unchanged, and no exception is raised.
     */
    void updateRunbook(Connection conn, Runbook runbook) throws SQLException, CorruptDataException
    {
        String runbookId = runbook.getId();

        logger.debug("updateRunbook: {}", UPDATE_RUNBOOK_SQL);

        try (PreparedStatement ps = conn.prepareCall(UPDATE_RUNBOOK_SQL))
        {
            int i = 1;
            ps.setString(i++, runbook.getContextType());
            ps.setString(i++, runbook.getDisplayName());
            ps.setString(i++, runbook.getDescription());
            ps.setInt(i++, runbook.getVisible() ? 1 : 0);

            // Only the three constructor values and the export flag go into this column; the
            // original context id that createMappedObject adds for published versions is not set
            // here.
            VariablesColumn variablesColumn = new VariablesColumn(
                    runbook.getRecommendationMetadata(),
                    runbook.getDisplayMetadata(),
                    runbook.getRunbookVariables());

            variablesColumn.setExportAllowed(Boolean.TRUE);

            ps.setClob(i++, createClob(conn, serialize(variablesColumn)));

            StepDefinitions stepDefinitions = new StepDefinitions(runbook.getStepsMetadata(), runbook.getSteps());
            ps.setClob(i++, createClob(conn, serialize(stepDefinitions)));

            NlsColumn nlsColumn = null;
            if (runbook.getDescriptionNlsId() != null || runbook.getDisplayNameNlsId() != null || runbook.getResourceBundleName() != null)
            {
                nlsColumn = new NlsColumn(runbook.getDisplayNameNlsId(), runbook.getDescriptionNlsId(), runbook.getResourceBundleName());
            }
            ps.setClob(i++, createClob(conn, serialize(nlsColumn)));

            ps.setString(i++, runbook.getOwner());
            ps.setString(i++, runbook.getCreatedBy());
            // Unlike createMappedObject, all dates come from the runbook, so the caller decides
            // the creation, update and publish times.
            ps.setTimestamp(i++, DateUtil.getUtcTimestamp(runbook.getCreationDate()));
            ps.setString(i++, runbook.getLastUpdateBy());
            ps.setTimestamp(i++, DateUtil.getUtcTimestamp(runbook.getLastUpdatedDate()));
            ps.setString(i++, runbook.getPublishedBy());
            ps.setTimestamp(i++, DateUtil.getUtcTimestamp(runbook.getPublishedDate()));

            // The id is the 15th and last placeholder, after the 14 SET values.
            ps.setString(i++, runbook.getId());

            ps.setQueryTimeout(QUERY_TIMEOUT_IN_SECONDS);
            ps.execute();
        }
        catch (SQLException sqlEx)
        {
            logger.error("Error occurred while updating runbook with id={} version={} displayName={}",
                    runbookId, runbook.getRunbookVersion(), runbook.getDisplayName(), sqlEx);

            // The exception is logged with the runbook details and rethrown unchanged, so the
            // caller maps it.
            throw sqlEx;
        }
    }

    /**
     * Rewrites a supplied runbook row. The WHERE clause matches only version 1.0 with
     * SUPPLIER_SOURCE 'ORACLE', so customer runbooks and drafts are not changed by this call.
     */
    void updateOOBRunbook(Connection conn, Runbook runbook) throws SQLException, CorruptDataException
    {
        // Unlike a customer runbook update, this also sets internal name and plugin id,
        // but leaves the visibility untouched.
        String runbookId = runbook.getId();

        logger.debug("updateOOBRunbook: {}", UPDATE_OOB_RUNBOOK_SQL);

        try (PreparedStatement ps = conn.prepareCall(UPDATE_OOB_RUNBOOK_SQL))
        {
            int i = 1;
            ps.setString(i++, runbook.getContextType());
            ps.setString(i++, runbook.getDisplayName());
            ps.setString(i++, runbook.getDescription());

            VariablesColumn variablesColumn = new VariablesColumn(
                    runbook.getRecommendationMetadata(),
                    runbook.getDisplayMetadata(),
                    runbook.getRunbookVariables());

            variablesColumn.setExportAllowed(Boolean.TRUE);

            ps.setClob(i++, createClob(conn, serialize(variablesColumn)));

            StepDefinitions stepDefinitions = new StepDefinitions(runbook.getStepsMetadata(), runbook.getSteps());
            ps.setClob(i++, createClob(conn, serialize(stepDefinitions)));

            NlsColumn nlsColumn = null;
            if (runbook.getDescriptionNlsId() != null || runbook.getDisplayNameNlsId() != null || runbook.getResourceBundleName() != null)
            {
                nlsColumn = new NlsColumn(runbook.getDisplayNameNlsId(), runbook.getDescriptionNlsId(), runbook.getResourceBundleName());
            }
            ps.setClob(i++, createClob(conn, serialize(nlsColumn)));

            ps.setString(i++, runbook.getOwner());
            ps.setString(i++, runbook.getCreatedBy());
            ps.setTimestamp(i++, DateUtil.getUtcTimestamp(runbook.getCreationDate()));
            ps.setString(i++, runbook.getLastUpdateBy());
            ps.setTimestamp(i++, DateUtil.getUtcTimestamp(runbook.getLastUpdatedDate()));
            ps.setString(i++, runbook.getPublishedBy());
            ps.setTimestamp(i++, DateUtil.getUtcTimestamp(runbook.getPublishedDate()));

            ps.setString(i++, runbook.getInternalName());
            ps.setString(i++, runbook.getPluginId());
            // The id is the 16th placeholder, after the internal name and the plugin id.
            ps.setString(i++, runbook.getId());

            ps.setQueryTimeout(QUERY_TIMEOUT_IN_SECONDS);
            ps.execute();
        }
        catch (SQLException sqlEx)
        {
            logger.error("Error occurred while updating oob runbook with id={} version={} displayName={} internalName={}",
                    runbookId, runbook.getRunbookVersion(), runbook.getDisplayName(), runbook.getInternalName(), sqlEx);

            throw sqlEx;
        }
    }

    /**
     * Deletes the runbook row at version 1.0 or above by hex id; a draft row at version 0.0 with
     * the same id is not matched.
     */
    void deleteRunbook(Connection conn, String runbookId) throws DataNotFoundException, RepositoryOperationException
    {
        deleteSingleObject(conn, DELETE_RUNBOOK_SQL, runbookId);
    }

    /**
     * Runs the delete SQL the caller supplies, with name as the value passed to
     * deleteSingleObject.
     */
    void deleteRunbookByName(Connection conn, String sql, String name) throws DataNotFoundException, RepositoryOperationException
    {
        deleteSingleObject(conn, sql, name);
    }

    /**
     * Uses a PL/SQL block that counts the matching rows and deletes only when the count is
     * non-zero, and passes true as deleteSingleObject's extra flag, as deletePlugin does.
     */
    void deleteRunbookIfExists(Connection conn, String runbookId) throws DataNotFoundException, RepositoryOperationException
    {
        deleteSingleObject(conn, DELETE_RUNBOOK_IF_EXISTS_SQL, runbookId, true);
    }

    /**
     * Deletes only the draft row, the one at version exactly 0.0.
     */
    void deleteRunbookDraft(Connection conn, String runbookId) throws DataNotFoundException, RepositoryOperationException
    {
        deleteSingleObject(conn, DELETE_RUNBOOK_DRAFT_SQL, runbookId);
    }

    /**
     * Removes each row with this plugin id that has SUPPLIER_SOURCE 'ORACLE' and version 1.0 or
     * above; drafts and customer rows stay.
     */
    void deletePlugin(Connection conn, String pluginId) throws DataNotFoundException, RepositoryOperationException
    {
        deleteSingleObject(conn, DELETE_PLUGIN_SQL, pluginId, true);
    }

    /**
     * This overload owns its connection: it is obtained here and closed in finally, even when the
     * delete throws.
     */
    void deletePlugin(String pluginId) throws DataNotFoundException, RepositoryOperationException, ServiceUnavailableException
    {
        Connection conn = null;

        try
        {
            conn = ConnectionUtil.getConnection();
            deletePlugin(conn, pluginId);
        }
        finally
        {
            ConnectionUtil.close(conn);
        }
    }

    /**
     * Updates only the columns named in updates on a runbook at version 1.0 or above, and always
     * refreshes LAST_UPDATED_TIME. The SQL takes the shape "UPDATE EM_RUNBOOKS SET <patch fields>,
     * LAST_UPDATED_TIME=SYS_EXTRACT_UTC(SYSTIMESTAMP)  WHERE  RUNBOOK_VERSION >= 1.0 AND
     * RUNBOOK_GUID = HEXTORAW(?)".
     */
    void patchRunbook(Connection conn, Map<TableColumnName, Object> updates, String runbookId) throws SQLException, DataNotFoundException
    {
        logger.info("Patching runbooks with " + updates);

        StringBuilder sb = new StringBuilder(UPDATE_RUNBOOK);
        sb.append(getPatchFieldQuery(updates));
        sb.append(UPDATE_LAST_UPDATED_TIME);
        sb.append(" WHERE ");
        sb.append(RUNBOOK_CONDITION);
        sb.append(" AND ");
        sb.append(GET_SINGLE_RUNBOOK_CONDITION);

        try (PreparedStatement ps = conn.prepareStatement(sb.toString()))
        {
            // The id placeholder comes after all patch values, so it is bound at the index
            // updatePreparedStatementWithPatchField returns, which must be the next free one.
            int i = updatePreparedStatementWithPatchField(ps, updates);
            ps.setString(i, runbookId);

            ps.setQueryTimeout(QUERY_TIMEOUT_IN_SECONDS);

            // Zero rows means there is no runbook at that id and version, which is reported as
            // DataNotFoundException. SQL errors propagate unchanged to the caller.
            int recordsAffected = ps.executeUpdate();
            if(recordsAffected == 0)
            {
                throw new DataNotFoundException("Data not found for runbook with id: " + runbookId);
            }
        }
    }

    /**
     * Wraps the connection overload: an SQLTransientException becomes ResourceBusyException, any
     * other SQLException becomes RepositoryOperationException, and DataNotFoundException passes
     * through.
     */
    void patchRunbook(Map<TableColumnName, Object> updates, String runbookId) throws DataNotFoundException, RepositoryOperationException, ServiceUnavailableException
    {
        Connection conn = null;

        try
        {
            conn = ConnectionUtil.getConnection();
            patchRunbook(conn, updates, runbookId);
        }
        catch (SQLException e)
        {
            logger.error("Error occurred while patching Runbook with " + updates, e.getMessage(), e);

            if (e instanceof SQLTransientException)
            {
                throw new ResourceBusyException(e.toString(), e);
            }

            throw new RepositoryOperationException(e.toString(), e);
        }
        finally
        {
            ConnectionUtil.close(conn);
        }
    }

    /**
     * Draft counterpart of patchRunbook, limited to version 0.0, with its own error mapping.
     */
    void patchRunbookDraft(Connection conn, Map<TableColumnName, Object> updates, String runbookDraftId) throws DataNotFoundException, RepositoryOperationException
    {
        logger.info("Patching runbooks with " + updates);

        // A null or empty map returns before any SQL runs, so LAST_UPDATED_TIME is not refreshed
        // either.
        if(updates == null || updates.size() == 0)
            return;

        StringBuilder sb = new StringBuilder(UPDATE_RUNBOOK);
        sb.append(getPatchFieldQuery(updates));
        sb.append(UPDATE_LAST_UPDATED_TIME);
        sb.append(" WHERE ");
        sb.append(RUNBOOK_DRAFT_CONDITION);
        sb.append(" AND ");
        sb.append(GET_SINGLE_RUNBOOK_CONDITION);

        try (PreparedStatement ps = conn.prepareStatement(sb.toString()))
        {
            int i = updatePreparedStatementWithPatchField(ps, updates);
            ps.setString(i, runbookDraftId);

            ps.setQueryTimeout(QUERY_TIMEOUT_IN_SECONDS);

            int recordsAffected = ps.executeUpdate();

            // DataNotFoundException is not an SQLException, so it skips the catch below and
            // reaches the caller directly.
            if(recordsAffected == 0)
            {
                throw new DataNotFoundException("Data not found for runbook with id: " + runbookDraftId);
            }
        }
        catch (SQLException sqlEx)
        {
            logger.error("Error occurred while patching Runbook with {}, errCode={}, errMsg={}",
                    updates, sqlEx.getErrorCode(), sqlEx.getMessage(), sqlEx);

            // A unique-constraint violation means the patched display name clashes with another
            // row, so it is reported as IllegalArgumentException naming the value from the map.
            // This check runs before the transient test.
            if (sqlEx.getErrorCode() == ORA_UNIQUE_CONSTRAINT_VIOLATED)
            {
                String displayName = (String) updates.get(TableColumnName.DISPLAY_NAME);
                throw new IllegalArgumentException(NLSProvider.getLocalizedMessage("RUNBOOK_DRAFT_PATCH_FAILURE_MSG", "RunbooksMsg", new String[]{displayName}));
            }

            if (sqlEx instanceof SQLTransientException)
            {
                throw new ResourceBusyException(sqlEx.toString(), sqlEx);
            }

            throw new RepositoryOperationException(sqlEx.toString(), sqlEx);
        }
    }

    /**
     * Convenience overload that opens and closes its own connection around the lookup.
     */
    Map<String, RunbookVariable> getVariables(String runbookSessionId) throws RepositoryOperationException, CorruptDataException, ServiceUnavailableException, SQLException
    {
        Connection conn = null;

        try
        {
            conn = ConnectionUtil.getConnection();
            return getVariables(conn, runbookSessionId);
        }
        finally
        {
            ConnectionUtil.close(conn);
        }
    }

    /**
     * Returns null when no row has the id. The variables are taken from the stored variables
     * column.
     */
    Map<String, RunbookVariable> getVariables(Connection conn, String runbookId) throws RepositoryOperationException, CorruptDataException
    {
        // Also stays null when the stored VARIABLES value loads as null.
        Map<String, RunbookVariable> variables = null;

        try (PreparedStatement ps = conn.prepareStatement(RUNBOOK_SELECT_VARIABLES_SQL))
        {
            ps.setString(1, runbookId);
            ps.setQueryTimeout(QUERY_TIMEOUT_IN_SECONDS);

            try (ResultSet rs = ps.executeQuery())
            {
                if (rs.next())
                {
                    Clob clob = rs.getClob(1);
                    VariablesColumn variablesColumn = load(clob, new TypeReference<VariablesColumn>(){});
                    if (variablesColumn != null)
                    {
                        variables = variablesColumn.getRunbookVariables();
                    }
                }
            }
        }
        catch (SQLException e)
        {
            logger.error("Error while getting variables for runbook with id: " + runbookId);

            // Transient SQL errors become ResourceBusyException, and all others become
            // RepositoryOperationException.
            if (e instanceof SQLTransientException)
            {
                throw new ResourceBusyException(e.toString(), e);
            }

            throw new RepositoryOperationException(e.toString(), e);
        }

        return variables;
    }

    /**
     * Maps the first row of the query into a Runbook, or returns null when there is no row. The
     * sql argument must select the 23 columns of SELECT_SINGLE_RUNBOOK_SQL, in that order, with
     * the id as its single placeholder.
     */
    @Override
    Runbook getMappedObject(Connection conn, String sql, String runbookId) throws CorruptDataException, SQLException
    {
        logger.debug("getMappedObject: {}", sql);

        Runbook fetchedRunbook = null;

        try (PreparedStatement ps = conn.prepareStatement(sql))
        {
            ps.setString(1, runbookId);
            ps.setQueryTimeout(QUERY_TIMEOUT_IN_SECONDS);

            try (ResultSet rs = ps.executeQuery())
            {
                if (rs.next())
                {
                    // Columns are read by a running index, so each getter's position must match
                    // the SELECT list exactly; a new column needs its read inserted at the same
                    // place.
                    int i = 1;

                    Runbook runbook = new Runbook();
                    runbook.setId(rs.getString(i++));
                    runbook.setInternalName(rs.getString(i++));
                    runbook.setDisplayName(rs.getString(i++));
                    runbook.setOwner(rs.getString(i++));
                    runbook.setRunbookVersion(rs.getFloat(i++));
                    runbook.setContextType(rs.getString(i++));
                    runbook.setCreatedBy(rs.getString(i++));
                    // Dates are read with getTimestamp and converted to the JVM time zone by
                    // RunbookHelper.
                    runbook.setCreationDate(RunbookHelper.getJvmTZDate(rs.getTimestamp(i++)));
                    runbook.setDescription(rs.getString(i++));
                    runbook.setLastUpdateBy(rs.getString(i++));
                    runbook.setLastUpdatedDate(RunbookHelper.getJvmTZDate(rs.getTimestamp(i++)));
                    // Flags are true only for 1. A NULL column reads as 0 through getInt, and so
                    // reads as false.
                    runbook.setVisible(rs.getInt(i++) == 1);
                    runbook.setPublishedBy(rs.getString(i++));
                    runbook.setPublishedDate(RunbookHelper.getJvmTZDate(rs.getTimestamp(i++)));
                    runbook.setSupplierSource(rs.getString(i++));
                    runbook.setAuthorSessionId(rs.getString(i++));

                    // VARIABLES carries four runbook fields; when the column loads as null, they
                    // stay unset.
                    VariablesColumn variablesColumn = load(rs.getClob(i++), new TypeReference<VariablesColumn>(){});

                    if (variablesColumn != null)
                    {
                        runbook.setRecommendationMetadata(variablesColumn.getRecommendationMetadata());
                        runbook.setDisplayMetadata(variablesColumn.getDisplayMetadata());
                        runbook.setRunbookVariables(variablesColumn.getRunbookVariables());
                        runbook.setOriginalContextId(variablesColumn.getOriginalContextId());
                    }

                    StepDefinitions stepDefinitions = load(rs.getClob(i++), new TypeReference<StepDefinitions>(){});

                    if(stepDefinitions != null)
                    {
                        runbook.setStepsMetadata(stepDefinitions.getStepsMetadata());
                        runbook.setSteps(stepDefinitions.getSteps());
                    }

                    // IS_PUBLISHED, HAS_RUNBOOK and HAS_DRAFT feed published,
                    // associatedWithRunbook and draftExisting, in that order.
                    runbook.setPublished(rs.getInt(i++) == 1);
                    runbook.setAssociatedWithRunbook(rs.getInt(i++) == 1);
                    runbook.setDraftExisting(rs.getInt(i++) == 1);

                    // The NLS column is optional; a null value simply leaves the NLS fields unset.
                    NlsColumn nlsColumn = load(rs.getClob(i++), new TypeReference<NlsColumn>(){});
                    if(nlsColumn != null)
                    {
                        runbook.setDescriptionNlsId(nlsColumn.getDescriptionNlsId());
                        runbook.setDisplayNameNlsId(nlsColumn.getDisplayNameNlsId());
                        runbook.setResourceBundleName(nlsColumn.getResourceBundleName());
                    }

                    runbook.setPluginId(rs.getString(i++));
                    fetchedRunbook = runbook;
                }
            }
        }

        // Null when the query found no row.
        return (fetchedRunbook);
    }

    /**
     * @return a condition restricting the rows to those owned by the current user; only authors may call this.
     */
    private String getAuthorConditionQuery()
    {
        String authorConditionQuery = "";
        final boolean isAuthor = UserManager.getInstance().isCurrentUserAuthor();

        if(isAuthor)
        {
            // Uses the :owner named parameter that createSummary binds to the current user, which
            // limits the drafts to the caller's own.
            authorConditionQuery = "OWNER = :owner";
            authorConditionQuery += " ";
        }
        else
        {
            // Reaching this point without being an author is a caller error.
            throw new IllegalArgumentException("User (" + UserManager.getInstance().getCurrentUser() + ") does not have privilege to author runbooks.");
        }

        return authorConditionQuery;
    }

    /**
     * @return a condition limiting users who are neither admin nor author to visible runbooks, otherwise an empty string
     */
    private String getUserConditionQuery()
    {
        String userConditionQuery = "";
        UserManager.getInstance().getCurrentUser();
        final boolean isAdmin = UserManager.getInstance().isCurrentUserAdmin();

        // Admins and authors get an empty string, which createSummary treats as no privilege
        // condition.
        if(!isAdmin && !UserManager.getInstance().isCurrentUserAuthor())
        {
            userConditionQuery = "IS_VISIBLE = 1";
            userConditionQuery += " ";
        }

        return userConditionQuery;
    }

    /**
     * Assembles the summary query in this order: the base SQL with its version condition, the
     * privilege condition, the filters, the sort clause and the paging clause, then runs it. For a
     * plain user with no filters, the text after the base reads " WHERE  RUNBOOK_VERSION >= 1.0
     * AND IS_VISIBLE = 1 ", followed by the sort and paging text.
     */
    private List<RunbookSummary> createSummary(String sql, List<? extends Filter<?>> filters, int offset, int limit, String privilegeSQL, List<SortParameter> sortParameters, Map<String, String> columnMap) throws RepositoryOperationException
    {
        // Create a map for binding variables. This would be needed as filtering is typically supported using :<column name>
        HashMap<String, Object> bindingVariables = new HashMap<>();
        // owner is bound on every call, whether or not the privilege condition uses :owner.
        bindingVariables.put("owner", UserManager.getInstance().getCurrentUser());

        StringBuilder sb = new StringBuilder(sql);
        // An empty privilege string adds nothing, so no dangling AND is produced.
        if(!"".equals(privilegeSQL))
        {
            sb.append(" AND ");
            sb.append(privilegeSQL);
        }

        // Filters are joined with AND only when present, since an empty list would leave a
        // trailing AND.
        if (filters != null && !filters.isEmpty())
        {
            sb.append(" AND ");
            sb.append(getFilterQueryAndUpdateBindingVariables(bindingVariables, filters));
        }

        // The append order matters: the sort clause is placed before the paging clause.
        sb.append(getSortingQuery(sortParameters, columnMap));
        sb.append(getPaginationQueryAndUpdateBindingVariables(bindingVariables, offset, limit));

        try
        {
            return createRunbookSummary(sb.toString(), bindingVariables, new ArrayList<>());
        }
        catch (SQLException e)
        {
            logger.error("Error while getting runbook summmary list.", e.getMessage(), e);

            // An SQLTransientException maps to ResourceBusyException, and any other SQLException
            // maps to RepositoryOperationException.
            if (e instanceof SQLTransientException)
            {
                throw new ResourceBusyException(e.toString(), e);
            }

            throw new RepositoryOperationException(e.toString(), e);
        }
    }

    /**
     * Runs the query on a new JdbcTemplate for DefaultPool and maps each row of
     * RUNBOOK_SUMMARY_SQL's 21 columns, which exclude VARIABLES and STEP_DEFINITIONS.
     */
    private List<RunbookSummary> createRunbookSummary(String query, HashMap<String, Object> namedParameters, ArrayList<Integer> paginationBinding) throws SQLException
    {
        JdbcTemplate jdbcTemplate=new JdbcTemplate("DefaultPool", "runbooks_rest", "runbooks_rest");

        return jdbcTemplate.query(query, new PreparedStatementSetter()
        {
            @Override
            public void bindParameters(PreparedStatement statement) throws Exception
            {
                // The constructor binds the named and pagination parameters to the statement
                new NamedParameterStatement(statement, query, namedParameters, paginationBinding);
            }
        }, new RowMapper<RunbookSummary>()
        {
            @Override
            public RunbookSummary mapRow(ResultSet rs, int rowNum) throws Exception
            {
                // The index order follows RUNBOOK_SUMMARY_SQL: after AUTHOR_SESSION_ID come
                // IS_PUBLISHED, HAS_RUNBOOK, HAS_DRAFT, NLS_INFO and PLUGIN_ID. NLS_INFO is the
                // only CLOB read here.
                int i = 1;
                RunbookSummary runbookSummary = new RunbookSummary();
                runbookSummary.setId(rs.getString(i++));
                runbookSummary.setInternalName(rs.getString(i++));
                runbookSummary.setDisplayName(rs.getString(i++));
                runbookSummary.setOwner(rs.getString(i++));
                runbookSummary.setRunbookVersion(rs.getFloat(i++));
                runbookSummary.setContextType(rs.getString(i++));
                runbookSummary.setCreatedBy(rs.getString(i++));
                runbookSummary.setCreationDate(RunbookHelper.getJvmTZDate(rs.getTimestamp(i++)));
                runbookSummary.setDescription(rs.getString(i++));
                runbookSummary.setLastUpdateBy(rs.getString(i++));
                runbookSummary.setLastUpdatedDate(RunbookHelper.getJvmTZDate(rs.getTimestamp(i++)));
                runbookSummary.setVisible(rs.getInt(i++) == 1);
                runbookSummary.setPublishedBy(rs.getString(i++));
                runbookSummary.setPublishedDate(RunbookHelper.getJvmTZDate(rs.getTimestamp(i++)));
                runbookSummary.setSupplierSource(rs.getString(i++));
                runbookSummary.setAuthorSessionId(rs.getString(i++));
                runbookSummary.setPublished(rs.getInt(i++) == 1);
                runbookSummary.setAssociatedWithRunbook(rs.getInt(i++) == 1);
                boolean draftExisting = (rs.getInt(i++) == 1);
                runbookSummary.setDraftExisting(draftExisting);

                NlsColumn nlsColumn = load(rs.getClob(i++), new TypeReference<NlsColumn>(){});
                if(nlsColumn != null)
                {
                    runbookSummary.setDescriptionNlsId(nlsColumn.getDescriptionNlsId());
                    runbookSummary.setDisplayNameNlsId(nlsColumn.getDisplayNameNlsId());
                    runbookSummary.setResourceBundleName(nlsColumn.getResourceBundleName());
                }

                runbookSummary.setPluginId(rs.getString(i++));
                return runbookSummary;
            }
        });
    }

    /**
     * Full-row mapper for RUNBOOKS_SQL's 23 columns, with the same order and conversions as
     * getMappedObject but applied to every row.
     */
    private List<Runbook> createRunbooks(String query, HashMap<String, Object> namedParameters, ArrayList<Integer> paginationBinding) throws SQLException
    {
        JdbcTemplate jdbcTemplate=new JdbcTemplate("DefaultPool", "runbooks_rest", "runbooks_rest");

        return  jdbcTemplate.query(query, new PreparedStatementSetter()
        {
            @Override
            public void bindParameters(PreparedStatement statement) throws Exception
            {
                // The constructor binds the named and pagination parameters to the statement
                new NamedParameterStatement(statement, query, namedParameters, paginationBinding);
            }
        }, new RowMapper<Runbook>()
        {
            @Override
            public Runbook mapRow(ResultSet rs, int rowNum) throws Exception
            {
                int i = 1;

                Runbook runbook = new Runbook();
                runbook.setId(rs.getString(i++));
                runbook.setInternalName(rs.getString(i++));
                runbook.setDisplayName(rs.getString(i++));
                runbook.setOwner(rs.getString(i++));
                runbook.setRunbookVersion(rs.getFloat(i++));
                runbook.setContextType(rs.getString(i++));
                runbook.setCreatedBy(rs.getString(i++));
                runbook.setCreationDate(RunbookHelper.getJvmTZDate(rs.getTimestamp(i++)));
                runbook.setDescription(rs.getString(i++));
                runbook.setLastUpdateBy(rs.getString(i++));
                runbook.setLastUpdatedDate(RunbookHelper.getJvmTZDate(rs.getTimestamp(i++)));
                runbook.setVisible(rs.getInt(i++) == 1);
                runbook.setPublishedBy(rs.getString(i++));
                runbook.setPublishedDate(RunbookHelper.getJvmTZDate(rs.getTimestamp(i++)));
                runbook.setSupplierSource(rs.getString(i++));
                runbook.setAuthorSessionId(rs.getString(i++));

                VariablesColumn variablesColumn = load(rs.getClob(i++), new TypeReference<VariablesColumn>(){});

                if (variablesColumn != null)
                {
                    runbook.setRecommendationMetadata(variablesColumn.getRecommendationMetadata());
                    runbook.setDisplayMetadata(variablesColumn.getDisplayMetadata());
                    runbook.setRunbookVariables(variablesColumn.getRunbookVariables());
                    runbook.setOriginalContextId(variablesColumn.getOriginalContextId());
                }

                // Unlike in getMappedObject, load also gets a "runbookId=<id>" string here. The id
                // must already be set on the runbook, because the string is built from it.
                StepDefinitions stepDefinitions = load(rs.getClob(i++), new TypeReference<StepDefinitions>(){}, "runbookId=" + runbook.getId());

                if(stepDefinitions != null)
                {
                    runbook.setStepsMetadata(stepDefinitions.getStepsMetadata());
                    runbook.setSteps(stepDefinitions.getSteps());
                }

                runbook.setPublished(rs.getInt(i++) == 1);
                runbook.setAssociatedWithRunbook(rs.getInt(i++) == 1);
                runbook.setDraftExisting(rs.getInt(i++) == 1);

                // The NLS column is optional; a null value simply leaves the NLS fields unset.
                NlsColumn nlsColumn = load(rs.getClob(i++), new TypeReference<NlsColumn>(){});
                if(nlsColumn != null)
                {
                    runbook.setDescriptionNlsId(nlsColumn.getDescriptionNlsId());
                    runbook.setDisplayNameNlsId(nlsColumn.getDisplayNameNlsId());
                    runbook.setResourceBundleName(nlsColumn.getResourceBundleName());
                }

                runbook.setPluginId(rs.getString(i++));
                return runbook;
            }
        });
    }

    /**
     * Same assembly as createSummary, but without a privilege condition or the owner binding, and
     * it returns full runbooks.
     */
    private List<Runbook> createRunbookCollection(String sql, List<? extends Filter<?>> filters, int offset, int limit, List<SortParameter> sortParameters, Map<String, String> columnMap) throws RepositoryOperationException
    {
        // Create a map for binding variables. This would be needed as filtering is typically supported using :<column name>
        HashMap<String, Object> bindingVariables = new HashMap<>();

        StringBuilder sb = new StringBuilder(sql);

        if (filters != null && !filters.isEmpty())
        {
            sb.append(" AND ");
            sb.append(getFilterQueryAndUpdateBindingVariables(bindingVariables, filters));
        }

        sb.append(getSortingQuery(sortParameters, columnMap));
        sb.append(getPaginationQueryAndUpdateBindingVariables(bindingVariables, offset, limit));

        try
        {
            return createRunbooks(sb.toString(), bindingVariables, new ArrayList<>());
        }
        catch (SQLException e)
        {
            logger.error("Error while building runbook collection, errMsg={}", e.getMessage(), e);

            if (e instanceof SQLTransientException)
            {
                throw new ResourceBusyException(e.toString(), e);
            }

            throw new RepositoryOperationException(e.toString(), e);
        }
    }

    /**
     * Returns the owner of a draft (version 0, unpublished); a null owner from the query is
     * reported as DataNotFoundException.
     */
    String getRunbookDraftOwner(String runbookDraftId) throws SQLException, DataNotFoundException
    {
        JdbcTemplate jdbcTemplate = new JdbcTemplate("DefaultPool", "runbooks_rest", "runbooks_rest");
        String owner = jdbcTemplate.queryForObject(RUNBOOK_DRAFT_OWNER_SQL,
                preparedStatement -> preparedStatement.setString(1, runbookDraftId),
                (resultSet, rowNum) -> resultSet.getString(1));

        if(owner == null)
            throw new DataNotFoundException("Runbook draft (" + runbookDraftId + ") does not exist");

        return owner;
    }

    /**
     * Owner of the runbook at exactly version 1 with IS_PUBLISHED 1. Other versions are not
     * matched, unlike with the version 1.0 or above condition used elsewhere.
     */
    String getRunbookOwner(String runbookId) throws SQLException, DataNotFoundException
    {
        JdbcTemplate jdbcTemplate = new JdbcTemplate("DefaultPool", "runbooks_rest", "runbooks_rest");
        String owner = jdbcTemplate.queryForObject(RUNBOOK_OWNER_SQL,
                preparedStatement -> preparedStatement.setString(1, runbookId),
                (resultSet, rowNum) -> resultSet.getString(1));

        if(owner == null)
            throw new DataNotFoundException("Runbook (" + runbookId + ") does not exist");

        return owner;
    }

    /**
     * Asks the database for the first free copy name. For "Disk Check" it tries "Disk Check Copy",
     * then "Disk Check Copy (2)", "Disk Check Copy (3)" and so on, returning the first name that
     * no row in em_runbooks uses, drafts included.
     */
    String getDisplayNameForCopy(Connection conn, String displayName) throws SQLException
    {
        try (CallableStatement cs = conn.prepareCall(GET_NAME_FOR_RUNBOOK_COPY))
        {
            cs.setString(1, displayName);
            cs.registerOutParameter(2, Types.CHAR);

            cs.setQueryTimeout(QUERY_TIMEOUT_IN_SECONDS);
            cs.execute();

            return cs.getString(2);
        }
    }

    /**
     * Looks up one RUNBOOK_GUID by a name bound as the single parameter. Unlike the owner lookups,
     * a null result is returned to the caller as it is.
     */
    private String getRunbookId(String sql, String name) throws SQLException
    {
        logger.debug("getRunbookId: {} : {}", sql, name);
        String runbookGuid = null;

        JdbcTemplate jdbcTemplate = new JdbcTemplate("DefaultPool", "runbooks_rest", "runbooks_rest");
        runbookGuid = jdbcTemplate.queryForObject(sql,
                preparedStatement -> preparedStatement.setString(1, name),
                (resultSet, rowNum) -> resultSet.getString(1));

        return runbookGuid;
    }

    /**
     * Matches a customer row at version 1.0 or above with this display name.
     */
    String getCustomerRunbookIdWithDisplayName(String displayName) throws SQLException
    {
        return getRunbookId(GET_CUSTOMER_RUNBOOK_ID_WITH_DISPLAY_NAME, displayName);
    }

    /**
     * Matches a row with SUPPLIER_SOURCE 'ORACLE' at version 1.0 or above with this display name.
     */
    String getOOBRunbookIdWithDisplayName(String displayName) throws SQLException
    {
        return getRunbookId(GET_OOB_RUNBOOK_ID_WITH_DISPLAY_NAME, displayName);
    }

    /**
     * Same supplier and version rule, matched on the internal name instead.
     */
    String getOOBRunbookIdWithInternalName(String internalName) throws SQLException
    {
        return getRunbookId(GET_OOB_RUNBOOK_ID_WITH_INTERNAL_NAME, internalName);
    }

    /**
     * Broadcasts a RUNBOOK_ADMIN_MSG on the admin message bus, carrying the runbook id, the
     * context type, the update type and getAppInstanceId() as MSG_BROADCASTED_BY. It runs on the
     * caller's connection.
     */
    void sendAdminBusMessage(Connection conn, String runbookId, String contextType, String updateType) throws SQLException
    {
        logger.debug("sendAdminBusMessage: {}", SEND_ADMIN_MSG_SQL);

        try (CallableStatement cs = conn.prepareCall(SEND_ADMIN_MSG_SQL))
        {
            cs.setString(1, runbookId);
            cs.setString(2, contextType);
            cs.setString(3, updateType);
            cs.setString(4, getAppInstanceId());
            cs.setQueryTimeout(QUERY_TIMEOUT_IN_SECONDS);

            cs.execute();
        }
    }

    /**
     * Counts failed callback installs for the error log only; it never stops further attempts.
     */
    private static int callbackInstallFailedCount = 0;
    /**
     * Set once the callback check succeeds; while it is false, each createRunbook tries the check
     * again.
     */
    private static boolean callbacksInstalled = false;
    /**
     * Ends in the id condition, so callers append " AND " and a version condition. Its 23 columns
     * are in the order getMappedObject reads them.
     */
    private static final String SELECT_SINGLE_RUNBOOK_SQL = "SELECT RUNBOOK_GUID, INTERNAL_NAME, DISPLAY_NAME, OWNER, RUNBOOK_VERSION, CONTEXT_TYPE, CREATED_BY, CREATION_TIME, DESCRIPTION, LAST_UPDATED_BY, LAST_UPDATED_TIME, IS_VISIBLE, PUBLISHED_BY, PUBLISHED_TIME, SUPPLIER_SOURCE, AUTHOR_SESSION_ID, VARIABLES, STEP_DEFINITIONS, IS_PUBLISHED, HAS_RUNBOOK, HAS_DRAFT, NLS_INFO, PLUGIN_ID FROM EM_RUNBOOKS WHERE RUNBOOK_GUID = HEXTORAW(?)";

    /**
     * Matches only customer rows at exactly version 1.0. The id is the last of its 15
     * placeholders.
     */
    private static final String UPDATE_RUNBOOK_SQL = "UPDATE EM_RUNBOOKS SET CONTEXT_TYPE = ?, DISPLAY_NAME = ?, DESCRIPTION = ?, IS_VISIBLE = ?, VARIABLES = ?, " +
            "STEP_DEFINITIONS = ?, NLS_INFO = ?, OWNER = ?, CREATED_BY = ?, CREATION_TIME = ?, LAST_UPDATED_BY = ?, LAST_UPDATED_TIME = ?, "+
            "PUBLISHED_BY = ?, PUBLISHED_TIME = ? WHERE RUNBOOK_GUID = HEXTORAW(?) AND RUNBOOK_VERSION = 1.0 AND SUPPLIER_SOURCE = 'CUSTOMER'";

    private static final String UPDATE_OOB_RUNBOOK_SQL = "UPDATE EM_RUNBOOKS SET CONTEXT_TYPE = ?, DISPLAY_NAME = ?, DESCRIPTION = ?, "
            + "VARIABLES = ?, STEP_DEFINITIONS = ?, NLS_INFO = ?, OWNER = ?, CREATED_BY = ?, CREATION_TIME = ?, LAST_UPDATED_BY = ?, "
            + "LAST_UPDATED_TIME = ?, PUBLISHED_BY = ?, PUBLISHED_TIME = ?, INTERNAL_NAME = ?, PLUGIN_ID = ? WHERE RUNBOOK_GUID = HEXTORAW(?)"
            + " AND RUNBOOK_VERSION = 1.0 AND SUPPLIER_SOURCE = 'ORACLE'";

    /**
     * Ends with a space, so callers append " WHERE " directly. It has 21 columns, without
     * VARIABLES and STEP_DEFINITIONS.
     */
    private static final String RUNBOOK_SUMMARY_SQL = "SELECT RUNBOOK_GUID, INTERNAL_NAME, DISPLAY_NAME, OWNER, RUNBOOK_VERSION, CONTEXT_TYPE, CREATED_BY, CREATION_TIME, DESCRIPTION, " +
            "LAST_UPDATED_BY, LAST_UPDATED_TIME, IS_VISIBLE, PUBLISHED_BY, PUBLISHED_TIME, SUPPLIER_SOURCE, AUTHOR_SESSION_ID, IS_PUBLISHED, HAS_RUNBOOK, HAS_DRAFT, NLS_INFO,PLUGIN_ID " +
            "FROM EM_RUNBOOKS ";

    /**
     * Same columns as SELECT_SINGLE_RUNBOOK_SQL with no WHERE clause; createRunbooks reads them.
     */
    private static final String RUNBOOKS_SQL = "SELECT RUNBOOK_GUID, INTERNAL_NAME, DISPLAY_NAME, OWNER, RUNBOOK_VERSION, CONTEXT_TYPE, CREATED_BY, CREATION_TIME, DESCRIPTION, " +
            "LAST_UPDATED_BY, LAST_UPDATED_TIME, IS_VISIBLE, PUBLISHED_BY, PUBLISHED_TIME, SUPPLIER_SOURCE, AUTHOR_SESSION_ID, VARIABLES, STEP_DEFINITIONS, IS_PUBLISHED, HAS_RUNBOOK, HAS_DRAFT, NLS_INFO, PLUGIN_ID " +
            "FROM EM_RUNBOOKS ";

    private static final String DELETE_PLUGIN_SQL = "DELETE FROM EM_RUNBOOKS WHERE PLUGIN_ID = ? AND RUNBOOK_VERSION >= 1.0 AND SUPPLIER_SOURCE = 'ORACLE'";

    private static final String DELETE_RUNBOOK_DRAFT_SQL = "DELETE FROM EM_RUNBOOKS WHERE RUNBOOK_GUID = HEXTORAW(?) AND RUNBOOK_VERSION = 0.0";

    private static final String DELETE_RUNBOOK_SQL = "DELETE FROM EM_RUNBOOKS WHERE RUNBOOK_GUID = HEXTORAW(?) AND RUNBOOK_VERSION >= 1.0";

    /**
     * Filters by id only, with no version condition.
     */
    private static final String RUNBOOK_SELECT_VARIABLES_SQL = "SELECT VARIABLES FROM EM_RUNBOOKS WHERE RUNBOOK_GUID = HEXTORAW(?)";

    /**
     * Runbook condition: version 1.0 or above. The leading space keeps it apart from the preceding
     * keyword.
     */
    private static final String RUNBOOK_CONDITION = " RUNBOOK_VERSION >= 1.0";

    /**
     * Draft condition: version exactly 0.0.
     */
    private static final String RUNBOOK_DRAFT_CONDITION = " RUNBOOK_VERSION = 0.0";

    /**
     * Ids are hex strings, which HEXTORAW converts to RAW.
     */
    private static final String GET_SINGLE_RUNBOOK_CONDITION = " RUNBOOK_GUID = HEXTORAW(?)";

    /**
     * Patch prefix; the patch field list is appended right after it.
     */
    private static final String UPDATE_RUNBOOK = "UPDATE EM_RUNBOOKS SET ";

    // LAST_UPDATED_TIME is a TIMESTAMP without time zone holding UTC values, so the local
    // SYSTIMESTAMP is converted with SYS_EXTRACT_UTC before it is stored.
    private static final String UPDATE_LAST_UPDATED_TIME = ", LAST_UPDATED_TIME=SYS_EXTRACT_UTC(SYSTIMESTAMP) ";

    private static final String RUNBOOK_OWNER_SQL = "SELECT OWNER FROM EM_RUNBOOKS WHERE RUNBOOK_GUID = HEXTORAW(?) AND RUNBOOK_VERSION = 1 AND IS_PUBLISHED = 1";

    private static final String RUNBOOK_DRAFT_OWNER_SQL = "SELECT OWNER FROM EM_RUNBOOKS WHERE RUNBOOK_GUID = HEXTORAW(?) AND RUNBOOK_VERSION = 0 AND IS_PUBLISHED = 0";

    /**
     * Seconds allowed per statement on the statements this class prepares on a Connection; the
     * JdbcTemplate queries do not set it.
     */
    private static final int QUERY_TIMEOUT_IN_SECONDS = 15;

    /**
     * Name lookups for getRunbookId, each restricted to version 1.0 or above and to one supplier
     * source.
     */
    private static final String GET_CUSTOMER_RUNBOOK_ID_WITH_DISPLAY_NAME = "SELECT RUNBOOK_GUID FROM EM_RUNBOOKS WHERE DISPLAY_NAME = ? AND SUPPLIER_SOURCE='CUSTOMER' AND RUNBOOK_VERSION >= 1.0";
    private static final String GET_OOB_RUNBOOK_ID_WITH_DISPLAY_NAME = "SELECT RUNBOOK_GUID FROM EM_RUNBOOKS WHERE DISPLAY_NAME = ? AND SUPPLIER_SOURCE='ORACLE' AND RUNBOOK_VERSION >= 1.0";
    private static final String GET_OOB_RUNBOOK_ID_WITH_INTERNAL_NAME = "SELECT RUNBOOK_GUID FROM EM_RUNBOOKS WHERE INTERNAL_NAME = ? AND SUPPLIER_SOURCE='ORACLE' AND RUNBOOK_VERSION >= 1.0";

    /**
     * Counts the runbook rows for the id first and deletes only when the count is non-zero. Drafts
     * at version 0.0 fall outside both statements.
     */
    private static final String DELETE_RUNBOOK_IF_EXISTS_SQL =
            "DECLARE" +
            "  p_runbook_guid RAW(16) := HEXTORAW(?);" +
            "  l_runbook_exists NUMBER;" +
            " BEGIN" +
            "  SELECT COUNT(1) INTO l_runbook_exists" +
            "    FROM EM_RUNBOOKS" +
            "   WHERE RUNBOOK_GUID = p_runbook_guid" +
            "     AND RUNBOOK_VERSION >= 1.0;" +
            "  IF l_runbook_exists != 0" +
            "  THEN" +
            "    DELETE FROM EM_RUNBOOKS" +
            "     WHERE RUNBOOK_GUID = p_runbook_guid" +
            "       AND RUNBOOK_VERSION >= 1.0;" +
            "  END IF;" +
            " END; ";

    /**
     * Does the name check and the insert in one block. Publishing counts published rows with the
     * same display name and supplier source, and copies that count into the second result. A draft
     * counts the drafts with that name and, separately, the published runbooks. The row is
     * inserted only when the first count is 0, and both counts are returned through the last two
     * placeholders.
     */
    private static final String INSERT_RUNBOOK_IF_NOT_EXISTS_SQL =
            "DECLARE" +
            "  p_runbook_guid RAW(16) := HEXTORAW(?);" +
            "  p_internal_name VARCHAR2(256) := ?;" +
            "  p_display_name VARCHAR2(256) := ?;" +
            "  p_owner VARCHAR2(256) := ?;" +
            "  p_runbook_version NUMBER(4,2) := ?;" +
            "  p_context_type VARCHAR2(20) := ?;" +
            "  p_created_by VARCHAR2(256) := ?;" +
            "  p_creation_time TIMESTAMP(6) := ?;" +
            "  p_description VARCHAR2(4000) := ?;" +
            "  p_supplier_source VARCHAR2(50) := ?;" +
            "  p_last_updated_by VARCHAR2(256) := ?;" +
            "  p_last_updated_time TIMESTAMP(6) := ?;" +
            "  p_author_session_id RAW(16) := HEXTORAW(?);" +
            "  p_variables CLOB := ?;" +
            "  p_is_visible NUMBER(1) := ?;" +
            "  p_is_published NUMBER(1) := ?;" +
            "  p_published_by VARCHAR2(256) := ?;" +
            "  p_published_time TIMESTAMP(6) := ?;" +
            "  p_step_definitions CLOB := ?;" +
            "  p_has_runbook NUMBER(1) := ?;" +
            "  p_has_draft NUMBER(1) := ?;" +
            "  p_nls_info CLOB := ?;" +
            "  p_plugin_id VARCHAR2(256) := ?;" +
            "  l_name_exists NUMBER(1) := 0;" +
            "  l_runbook_is_already_published NUMBER(1) := 0;" +
            " BEGIN" +
            "  IF p_is_published = 1" +
            "  THEN" +
            "   SELECT COUNT(1) INTO l_name_exists FROM EM_RUNBOOKS" +
            "   WHERE DISPLAY_NAME = p_display_name AND supplier_source = p_supplier_source AND RUNBOOK_VERSION >= 1.0 AND IS_PUBLISHED = 1;" +
            "   l_runbook_is_already_published := l_name_exists;" +
            "  ELSE" +
            "   SELECT COUNT(1) INTO l_name_exists FROM EM_RUNBOOKS" +
            "   WHERE DISPLAY_NAME = p_display_name AND supplier_source = p_supplier_source AND RUNBOOK_VERSION = 0.0;" +
            "   SELECT COUNT(1) INTO l_runbook_is_already_published FROM EM_RUNBOOKS" +
            "   WHERE DISPLAY_NAME = p_display_name AND supplier_source = p_supplier_source AND RUNBOOK_VERSION >= 1.0 AND IS_PUBLISHED = 1;" +
            "  END IF;" +
            "  IF l_name_exists = 0" +
            "  THEN" +
            "    INSERT INTO EM_RUNBOOKS" +
            "     (RUNBOOK_GUID, INTERNAL_NAME, DISPLAY_NAME, OWNER, RUNBOOK_VERSION," +
            "     CONTEXT_TYPE, CREATED_BY, CREATION_TIME, DESCRIPTION, SUPPLIER_SOURCE," +
            "     LAST_UPDATED_BY, LAST_UPDATED_TIME, AUTHOR_SESSION_ID, VARIABLES, IS_VISIBLE," +
            "     IS_PUBLISHED, PUBLISHED_BY, PUBLISHED_TIME, STEP_DEFINITIONS, HAS_RUNBOOK, HAS_DRAFT, NLS_INFO, PLUGIN_ID)" +
            "    VALUES" +
            "    (p_runbook_guid, p_internal_name, p_display_name, p_owner, p_runbook_version," +
            "     p_context_type, p_created_by, p_creation_time, p_description, p_supplier_source," +
            "     p_last_updated_by, p_last_updated_time, p_author_session_id, p_variables, p_is_visible," +
            "     p_is_published, p_published_by, p_published_time, p_step_definitions, p_has_runbook, p_has_draft, p_nls_info, p_plugin_id);" +
            "  END IF;" +
            "  ? := l_name_exists;" +
            "  ? := l_runbook_is_already_published;" +
            "  END; ";

    /**
     * Calls EM_RUNBOOK.CHECK_RUNBOOK_CALLBACKS; _installRunbooksCallbacks runs it.
     */
    private static final String INSTALL_RUNBOOK_CALLBACKS =
            "BEGIN " +
            "  EM_RUNBOOK.CHECK_RUNBOOK_CALLBACKS; END; ";

    /**
     * Loops until a free name is found. The count covers every row, whatever its version or
     * supplier source.
     */
    private static final String GET_NAME_FOR_RUNBOOK_COPY =
            "DECLARE" +
            "  p_display_name VARCHAR2(256) := ?;" +
            "  l_display_name_for_copy VARCHAR2(256);" +
            "  l_copy_number INTEGER := 1;" +
            "  l_count INTEGER;" +
            " BEGIN" +
            "  WHILE true" +
            "  LOOP" +
            "    IF l_copy_number = 1" +
            "    THEN" +
            "      l_display_name_for_copy := p_display_name || ' Copy';" +
            "    ELSE" +
            "      l_display_name_for_copy := p_display_name || ' Copy ('||l_copy_number||')';" +
            "    END IF;" +
            "    SELECT count(1) INTO l_count from em_runbooks where display_name = l_display_name_for_copy;" +
            "    IF l_count = 0" +
            "    THEN" +
            "      exit;" +
            "    END IF;" +
            "    l_copy_number := l_copy_number + 1;" +
            "  END LOOP;" +
            "  ? := l_display_name_for_copy; END; ";

    /**
     * Builds a four-entry name/value array and broadcasts it through em_adminmsg_bus as a
     * RUNBOOK_ADMIN_MSG.
     */
    private static final String SEND_ADMIN_MSG_SQL =
            "DECLARE" +
            "  p_runbook_id RAW(16) := HEXTORAW(?);" +
            "  p_context_type VARCHAR2(20) := ?;" +
            "  p_update_type VARCHAR2(16) := ?;" +
            "  p_msg_broadcasted_by VARCHAR2(512) := ?;" +
            "  l_admin_msg MGMT_ADMIN_MSG;" +
            "  l_nv_array MGMT_ADMINMSG_NAMEVAL_ARRAY := MGMT_ADMINMSG_NAMEVAL_ARRAY();" +
            " BEGIN" +
            "  l_nv_array.extend(4);" +
            "  l_nv_array(1) := MGMT_ADMINMSG_NAMEVAL_OBJ('RUNBOOK_GUID', p_runbook_id);" +
            "  l_nv_array(2) := MGMT_ADMINMSG_NAMEVAL_OBJ('CONTEXT_TYPE', p_context_type);" +
            "  l_nv_array(3) := MGMT_ADMINMSG_NAMEVAL_OBJ('UPDATE_TYPE', p_update_type);" +
            "  l_nv_array(4) := MGMT_ADMINMSG_NAMEVAL_OBJ('MSG_BROADCASTED_BY', p_msg_broadcasted_by);" +
            "  l_admin_msg := MGMT_ADMIN_MSG(" +
            "                     p_message_type => 'RUNBOOK_ADMIN_MSG'," +
            "                     p_operation_type => 1," +
            "                     p_params => l_nv_array" +
            "                );" +
            "  em_adminmsg_bus.broadcast(l_admin_msg); END; ";

    /**
     * Synchronized, so concurrent first calls run the check one at a time. A thread that waited
     * re-reads callbacksInstalled and returns if another thread has already succeeded.
     */
    private static synchronized void _installRunbooksCallbacks(Connection conn)
    {
        if(!callbacksInstalled)
        {
            logger.debug("_installRunbooksCallbacks: {}", INSTALL_RUNBOOK_CALLBACKS);
            try(CallableStatement cs = conn.prepareCall(INSTALL_RUNBOOK_CALLBACKS))
            {
                cs.setQueryTimeout(QUERY_TIMEOUT_IN_SECONDS);
                cs.execute();
                // Set only after execute returns, so a failed call leaves it false and the next
                // createRunbook tries again.
                callbacksInstalled = true;
                logger.debug("Done installing runbooks callbacks once");
            }
            catch(Throwable t)
            {
                // Any Throwable is logged with the incremented failure count and swallowed, so
                // createRunbook goes on to the insert.
                logger.error("Failed to install runbooks callbacks: callbackInstallFailedCount={} errMsg={}", ++callbackInstallFailedCount, t.getMessage(), t);
            }
        }
        return;
    }

    // Checks the flag before entering the synchronized method, so the lock is only
    // taken until the callbacks have been installed.
    private static void installRunbooksCallbacks(Connection conn)
    {
        if(!callbacksInstalled)
        {
            _installRunbooksCallbacks(conn);
        }

        return;
    }
}
