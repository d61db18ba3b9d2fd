/*
 * Persists runbooks, their drafts and their sessions, and decides who may change them. A draft is
 * a runbook row whose design (steps, step order, used variables and runbook variables) lives in a
 * linked author session. Step and variable edits load that session through
 * getRunbookDraftWithAuthorSession, change it in memory and write the whole column back.
 * publishRunbookDraft deletes the draft and its session and inserts a published row built from the
 * session's design. Most writing methods take a connection from InjectedConnectionUtil, turn
 * auto-commit off, check privileges and ownership, call RunbookRepository,
 * RunbookSessionRepository or RunbookDraftSessionRepository, and commit; on SQLException they roll
 * back and report a SQLTransientException as ResourceBusyException and any other SQL error as
 * RepositoryOperationException. Most changes to published runbook rows are then announced through
 * sendRunbookCacheRefreshSignal.
 */
package oracle.sysman.platform.runbooks.repository;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLTransientException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.jdbc.JDBCUtil;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.common.rest.PrivilegeRequiredException;
import oracle.sysman.platform.common.rest.ServiceUnavailableException;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.common.util.Validate;
import oracle.sysman.platform.runbooks.model.Comment;
import oracle.sysman.platform.runbooks.model.Filter;
import oracle.sysman.platform.runbooks.model.OOBRunbook;
import oracle.sysman.platform.runbooks.model.Runbook;
import oracle.sysman.platform.runbooks.model.RunbookConstant;
import oracle.sysman.platform.runbooks.model.RunbookDraft;
import oracle.sysman.platform.runbooks.model.RunbookFilter;
import oracle.sysman.platform.runbooks.model.RunbookSession;
import oracle.sysman.platform.runbooks.model.RunbookSessionSummary;
import oracle.sysman.platform.runbooks.model.RunbookSummary;
import oracle.sysman.platform.runbooks.model.RunbookVariable;
import oracle.sysman.platform.runbooks.model.Step;
import oracle.sysman.platform.runbooks.model.StepData;
import oracle.sysman.platform.runbooks.model.StepInput;
import oracle.sysman.platform.runbooks.model.StepsMetadata;
import oracle.sysman.platform.runbooks.model.TableColumnName;
import oracle.sysman.platform.runbooks.model.UsedVariable;
import oracle.sysman.platform.runbooks.model.exception.CorruptDataException;
import oracle.sysman.platform.runbooks.model.exception.DataNotFoundException;
import oracle.sysman.platform.runbooks.model.exception.RepositoryOperationException;
import oracle.sysman.platform.runbooks.model.exception.ResourceBusyException;
import oracle.sysman.platform.runbooks.msg.RunbooksMsgID;
import oracle.sysman.platform.runbooks.repository.internal.InjectedConnectionUtil;
import oracle.sysman.platform.runbooks.repository.internal.RunbookCache;
import oracle.sysman.platform.runbooks.repository.internal.StepDefinitions;
import oracle.sysman.platform.runbooks.repository.internal.VariablesColumn;
import oracle.sysman.platform.runbooks.repository.runtime.ConfigManager;
import oracle.sysman.platform.runbooks.repository.runtime.UserManager;
import oracle.sysman.platform.runbooks.service.RunbookHelper;

/**
 * Holds no per-user state besides the three repository helpers below; the current user is looked
 * up from UserManager on every check rather than kept here.
 */
public class RepositoryImpl implements Repository, RunbooksMsgID, RunbookConstant 
{
	private static final Logger log = LoggerFactory.getLogger(RepositoryImpl.class);

	/**
	 * Anchored at both ends, so the find() in validateCustomVariableName succeeds only when every
	 * character is an ASCII letter, digit or underscore: disk_path_2 passes, while disk-path or
	 * disk path fails.
	 */
	private static final String VARIABLE_NAME_REGEX = "^[a-zA-Z0-9_]*$";

	/**
	 * Compiled once and shared by all calls; a compiled Pattern is immutable, and each check
	 * creates its own Matcher from it.
	 */
	private static final Pattern variableNameRegex = Pattern.compile(VARIABLE_NAME_REGEX);

	/**
	 * Store for runbook and draft rows, their owners, OOB name lookups, cached runbook reads and
	 * admin bus messages.
	 */
	private RunbookRepository runbookRepository = new RunbookRepository();
	
	/**
	 * Store for runtime runbook sessions: their variables, step definitions, step data, owners,
	 * expiry and extension.
	 */
	private RunbookSessionRepository runbookSessionRepository = new RunbookSessionRepository();
	
	/**
	 * Store for author sessions, the session records that hold a draft's design while it is
	 * edited; isAuthorSession on it tells an author session id apart from a runtime one.
	 */
	private RunbookDraftSessionRepository runbookDraftSessionRepository = new RunbookDraftSessionRepository();

	/**
	 * Longest custom variable name accepted, checked after the syntax rule: a name of 64
	 * characters passes, one of 65 is rejected with VARIABLE_NAME_LENGTH_EXCEEDED_MSG.
	 */
	private static final int MAX_CUSTOM_VARIABLE_NAME_LENGTH = 64;

	/**
	 * Longest custom variable value accepted by validateCustomVariableValue, which runs when
	 * adding, updating and patching variables; a null value is not length-checked.
	 */
	private static final int MAX_CUSTOM_VARIABLE_VALUE_LENGTH = 256;

	/**
	 * Runbook variable key that handleCompatibility reads to fill in a missing original context id
	 * on INCIDENT runbooks.
	 */
	private static final String ORA_INCIDENT_ID = "ora_incident_id";
	
	/**
	 * Identity stamped as owner, creator, last updater and publisher on runbooks brought in
	 * through importOOBRunbook, in place of the calling user.
	 */
	private static final String SYSTEM_USER = "<SYSTEM>";
	
	/**
	 * Format for the warning logged by validateCurrentUserIsDraftOwnerAuthor; its four %s slots
	 * take the user, the isOwner and isAuthor results and the name of the required privilege.
	 */
	private static final String DRAFT_OWNER_AUTHOR_MSG =
		"Insufficient privileges over runbook draft for %s: isOwner=%s isAuthor=%s; Should be owner and have %s privilege";
	
	/**
	 * Format for the warning logged by validateCurrentUserIsOwnerAuthorOrAdmin; its six %s slots
	 * take the user, the three privilege results and the two privilege names that would each grant
	 * access.
	 */
	private static final String OWNER_AUTHOR_OR_ADMIN_MSG =
		"Insufficient privileges over runbook for %s: isOwner=%s isAuthor=%s isAdmin=%s; Must be owner and have %s privilege (or) have %s privilege";
	
	/**
	 * Creates a draft row and its author session in one transaction and returns the new draft id
	 * with the stored session. The caller needs author privilege, and whatever owner the incoming
	 * runbook or session names is replaced by the current user. When the draft is tied to an
	 * existing runbook, that runbook's HAS_DRAFT flag is set in the same transaction, so a failed
	 * insert also undoes the flag.
	 */
	@Override
	public RunbookDraft createRunbookDraft(Runbook runbookDraft, RunbookSession authorSession)
	throws 
		ServiceUnavailableException, 
		RepositoryOperationException, 
		CorruptDataException, 
		DataNotFoundException, 
		PrivilegeRequiredException 
	{
		// rollback stays true from the moment a connection exists until commit succeeds, so any
		// exit in between, through a checked or an unchecked exception, makes the finally block
		// undo the partial work.
		Connection conn = null;
		boolean rollback = false;

		try {
			// 1. Validation
			validateCurrentUserIsAuthor();
			
			// 2. Start txn
			conn = InjectedConnectionUtil.getConnection();
			// Set before setAutoCommit so that even a failure in that call leads to a rollback
			// attempt in finally.
			rollback = true;
			conn.setAutoCommit(false);

			// 3. Update hasDraft flag for runbook if a runbook is associated
			if(runbookDraft.isAssociatedWithRunbook()) {
				Map<TableColumnName, Object> updates = new HashMap<TableColumnName, Object>();
				updates.put(TableColumnName.HAS_DRAFT, 1);
				// A draft tied to a runbook shares the runbook's id, which deleteRunbookDraft and
				// deleteRunbook also rely on; here the incoming id addresses the runbook row whose
				// flag is set.
				runbookRepository.patchRunbook(conn, updates, runbookDraft.getId());
				// The runbook row changed, so cached copies are refreshed through
				// sendRunbookCacheRefreshSignal, using the same connection as the patch.
				sendRunbookCacheRefreshSignal(conn, runbookDraft.getId(), runbookDraft.getContextType(), "UPDATED");
			}

			// 4. Create runbook draft
			Runbook runbookCopy = runbookDraft.clone();

			/* 
			 * Owner specified in incoming runbook/session is ignored. 
			 * Only the values from current user session are used.
			 */
			String currentUser = getCurrentUser();

			// Owner and author fields are set on clones of the incoming runbook and session, so
			// the caller's objects keep the values they were passed with.
			RunbookSession runbookSessionCopy = authorSession.clone();
			runbookSessionCopy.setOwner(currentUser);
			runbookSessionCopy.setLastUpdateBy(currentUser);
			runbookSessionCopy.setCreatedBy(currentUser);

			// The author session is inserted first because its generated id has to be stored on
			// the draft row.
			String authorSessionId = runbookDraftSessionRepository.createAuthorSession(conn, runbookSessionCopy);
			runbookCopy.setAuthorSessionId(authorSessionId);
			runbookCopy.setOwner(currentUser);
			runbookCopy.setLastUpdateBy(currentUser);
			runbookCopy.setCreatedBy(currentUser);
			// Drafts are stored with version 0; publishRunbookDraft and both import methods store
			// 1.0 instead.
			runbookCopy.setRunbookVersion(0f);
			runbookCopy.setAssociatedWithRunbook(runbookDraft.isAssociatedWithRunbook());

			String runbookDraftId = runbookRepository.createRunbook(conn, runbookCopy);
			
			// 5. Commit txn
			RunbookSession authorSessionCreated = runbookDraftSessionRepository.getAuthorSession(conn, authorSessionId);
			// The author session was read back on this connection before the commit, so the
			// returned draft carries what was stored, including the session's generated id.
			conn.commit();
			rollback = false;

			// 6. Return response - New runbook draft properties
			RunbookDraft runbookDraftCreated = new RunbookDraft();
			runbookDraftCreated.setRunbookId(runbookDraftId);
			runbookDraftCreated.setAssociatedWithRunbook(runbookDraft.isAssociatedWithRunbook());
			runbookDraftCreated.setAuthorRunbookSession(authorSessionCreated);
			return runbookDraftCreated;
		} catch (SQLException e) {
			log.error("Error while creating runbook draft");
			// Transient SQL errors such as timeouts or transaction rollbacks surface as
			// ResourceBusyException, and every other SQLException as RepositoryOperationException,
			// each keeping the original as its cause; the other writing methods below map SQL
			// errors the same way.
			if (e instanceof SQLTransientException) {
				throw new ResourceBusyException(e.toString(), e);
			}
			else {
				throw new RepositoryOperationException(e.toString(), e);
			}
		} finally {
			// 7. Finish
			if (rollback) {
				// Reached on every exit while a connection is open and uncommitted; if
				// getConnection itself fails, rollback is still false, so no rollback is tried on
				// a null connection.
				JDBCUtil.forceTransactionRollback(conn);
			}
			InjectedConnectionUtil.close(conn);
		}
	}

	/**
	 * Requires author privilege only; which drafts come back is left to the filters, sort order,
	 * offset and limit passed to RunbookRepository.getDraftSummaryList.
	 */
	@Override
	public List<RunbookSummary> getRunbookDraftSummaryList(List<Filter<?>> filters, List<SortParameter> sortParameters, int offset, int limit)
	throws RepositoryOperationException, PrivilegeRequiredException, ServiceUnavailableException
	{
		validateCurrentUserIsAuthor();
		return runbookRepository.getDraftSummaryList(filters, sortParameters, offset, limit);
	}

	/**
	 * Shared loader for the step and variable editing methods: on the caller's connection it
	 * checks author privilege and draft ownership, then loads the author session named by the
	 * draft. A draft with no author session id is reported as CorruptDataException. The result
	 * carries only the draft id, its association flag and the session, because the design being
	 * edited lives in the session.
	 */
	RunbookDraft getRunbookDraftWithAuthorSession(Connection conn, String runbookDraftId) 
	throws ServiceUnavailableException, CorruptDataException, DataNotFoundException, RepositoryOperationException, PrivilegeRequiredException
	{
		validateCurrentUserIsAuthor();
		Runbook runbook = runbookRepository.getRunbookDraft(conn, runbookDraftId);
		validateOwnership(runbook);
		String authorSessionId = runbook.getAuthorSessionId();
		if (authorSessionId == null) {
			throw new CorruptDataException("Author session id is null for runbook draft with id: " + runbookDraftId);
		} 
		RunbookSession authorSession = runbookDraftSessionRepository.getAuthorSession(conn, authorSessionId);
		RunbookDraft runbookDraft = new RunbookDraft();
		runbookDraft.setRunbookId(runbook.getId());
		runbookDraft.setAssociatedWithRunbook(runbook.isAssociatedWithRunbook());
		runbookDraft.setAuthorRunbookSession(authorSession);
		return runbookDraft;
	}

	/**
	 * Applies the same author and ownership checks as getRunbookDraftWithAuthorSession but returns
	 * only the author session id, and reads the draft without being handed a connection.
	 */
	@Override
	public String getAuthorSessionId(String runbookDraftId) 
	throws ServiceUnavailableException, CorruptDataException, DataNotFoundException, RepositoryOperationException, PrivilegeRequiredException
	{
		validateCurrentUserIsAuthor();
		Runbook runbook = runbookRepository.getRunbookDraft(runbookDraftId);
		validateOwnership(runbook);
		String authorSessionId = runbook.getAuthorSessionId();
		if (authorSessionId == null) {
			throw new CorruptDataException("Author session id is null for runbook draft with id: " + runbookDraftId);
		} 
		return authorSessionId;
	}
	
	/**
	 * Read-only variant that opens its own connection for getRunbookDraftWithAuthorSession;
	 * auto-commit is not changed here since nothing is written.
	 */
	@Override
	public RunbookDraft getRunbookDraft(String runbookDraftId) 
	throws ServiceUnavailableException, CorruptDataException, DataNotFoundException, RepositoryOperationException, PrivilegeRequiredException
	{
		Connection conn = null;
		try {
			conn = InjectedConnectionUtil.getConnection();
			return getRunbookDraftWithAuthorSession(conn, runbookDraftId);
		} finally {
			if (conn != null) {
				InjectedConnectionUtil.close(conn);
			}
		}
	}

	/**
	 * Asks RunbookRepository for a display name usable for a copy of displayName;
	 * createLikeRunbookDraft calls the same repository method inside its own transaction.
	 */
	@Override
	public String getDisplayNameForCopy(String displayName) throws Exception
	{
		Connection conn = null;
		try
		{
			conn = InjectedConnectionUtil.getConnection();	
			return runbookRepository.getDisplayNameForCopy(conn, displayName);
		}
		finally
		{
			InjectedConnectionUtil.close(conn);
		}
	}

	/**
	 * Makes an independent draft from an existing one: a fresh id and internal name, a copy-style
	 * display name, CUSTOMER as supplier source, unpublished and tied to no runbook. The draft row
	 * is stored without design metadata; the design comes over by copying the source's author
	 * session data into a new author session. Only the owner of the source draft who also holds
	 * author privilege may do this, and that check runs before any connection is taken.
	 */
	@Override
	public RunbookDraft createLikeRunbookDraft(String runbookDraftId) throws Exception
	{
		// 1. Validation
		validateCurrentUserIsDraftOwnerAuthor(runbookDraftId);

		boolean rollback = false;
		Connection conn = null;

		try {
			// 2. Start txn
			conn = InjectedConnectionUtil.getConnection();
			rollback = true;
			conn.setAutoCommit(false);

			// 3. Create copy of runbook draft
			Runbook runbookCopy = runbookRepository.getRunbookDraft(conn, runbookDraftId);

			// A new id is needed because the source draft, which may share its id with a runbook,
			// stays in place.
			runbookCopy.setId(runbookRepository.generateId(conn));
			LocalDateTime now = LocalDateTime.now();
			// Internal names built from this prefix and the current time are the kind
			// importOOBRunbook and deleteOOBRunbook refuse as OOB internal names; importRunbook
			// builds new names the same way.
			String internalName = "New Runbook " + RunbookHelper.fromLocalDateTimeToMillisString(now);
			runbookCopy.setInternalName(internalName);
			runbookCopy.setDisplayName(runbookRepository.getDisplayNameForCopy(conn, runbookCopy.getDisplayName()));

			// Copy is not associated with any runbook
			runbookCopy.setAssociatedWithRunbook(false);

			// Copied draft is always customer created
			runbookCopy.setSupplierSource("CUSTOMER");

			// Copy is not published
			runbookCopy.setPublished(false);
			
			// 4. Ensure that runbook level design metadata is cleared
			runbookCopy.setRunbookVariables(null);
			runbookCopy.setStepsMetadata(null);
			runbookCopy.setSteps(null);
			runbookCopy.setRecommendationMetadata(null);
			runbookCopy.setDisplayMetadata(null);

			// 5. Create corresponding copy of session also
			// The author session is created without step details - these are filled in later by copyAuthorSessionData().
			String priorAuthorSessionId = runbookCopy.getAuthorSessionId();
			// Checked before anything has been inserted in this transaction, so the rollback in
			// finally has no rows to undo.
			if (priorAuthorSessionId == null) {
				throw new CorruptDataException("Author session id is null for runbook draft with id: " + runbookDraftId);
			}

			RunbookSession authorSessionCopy = runbookDraftSessionRepository.getAuthorSession(conn, priorAuthorSessionId);

			// 6. Create a session associated with this copy
			authorSessionCopy.setId(null);
			// With its id cleared above and its display name matched to the new draft, the source
			// session's fields are inserted as a separate author session.
			authorSessionCopy.setDisplayName(runbookCopy.getDisplayName());
			String authorSessionId = runbookDraftSessionRepository.createAuthorSession(conn, authorSessionCopy);

			runbookCopy.setAuthorSessionId(authorSessionId);
			
			// The draft row is inserted after the session so it can point to the new author
			// session id.
			String draftCopyId = runbookRepository.createRunbook(conn, runbookCopy);

			// Fill the created session with copied data if any
			runbookDraftSessionRepository.copyAuthorSessionData(conn, priorAuthorSessionId, authorSessionId);
			// This session is read after copyAuthorSessionData runs, so the returned copy
			// includes the copied step data.
			RunbookSession authorSessionCopied = runbookDraftSessionRepository.getAuthorSession(conn, authorSessionId);

			conn.commit();
			rollback = false;

			RunbookDraft runbookDraftCopied = new RunbookDraft();
			runbookDraftCopied.setRunbookId(draftCopyId);
			runbookDraftCopied.setAssociatedWithRunbook(false);
			runbookDraftCopied.setAuthorRunbookSession(authorSessionCopied);
			return runbookDraftCopied;
		} catch (SQLException e) {
			log.error("Error while creating new runbook draft for runbook draft with id: " + runbookDraftId, e);
			if (e instanceof SQLTransientException) {
				throw new ResourceBusyException(e.toString(), e);
			}
			else {
				throw new RepositoryOperationException(e.toString(), e);
			}
		} finally {
			// 7. Finish
			if (rollback) {
				JDBCUtil.forceTransactionRollback(conn);
			}
			InjectedConnectionUtil.close(conn);
		}
	}

	/**
	 * get index of step in list of steps matching incoming stepId
	 *
	 * @param existingSteps
	 * @param incomingStepId
	 * @return index of step if found, else -1
	 */
	private int getStepIndex(List<Step> existingSteps, long incomingStepId)
	{
		// Returns the position of the first step whose id equals incomingStepId; update and delete
		// need that position to replace or remove the step in place. A null list behaves like an
		// empty one.
		int stepIndex = -1;
		if (existingSteps != null) {
			for (int i = 0; i < existingSteps.size(); i++) {
				if (incomingStepId == existingSteps.get(i).getId()) {
					stepIndex = i;
					break;
				}
			}
		}
		return stepIndex;
	}
	
	/**
	 * find step in list of steps matching incoming stepId
	 *  
	 * @param existingSteps
	 * @param incomingStepId
	 * @return step if found, else null
	 */
	private Step findExistingStep(List<Step> existingSteps, long incomingStepId)
	{
		// Same match rule as getStepIndex but returns the Step itself; the object returned is the
		// element held in the list, so changes made to it show up when that list is written back.
		Step existingStep = null;
		if (existingSteps != null) {
			for (int i = 0; i < existingSteps.size(); i++) {
				if (incomingStepId == existingSteps.get(i).getId()) {
					existingStep = existingSteps.get(i);
					break;
				}
			}
		}
		return existingStep;
	}

	/**
	 * Helper to check if stepId exists in steps
	 * Note: Check against stepsMetadata separately.
	 * 
	 * @param existingSteps
	 * @param incomingStepId
	 * @return
	 */
	private boolean stepIdExistsInSteps(List<Step> existingSteps, long incomingStepId) 
	{
		// A null list counts as not containing the id, because findExistingStep then returns null.
		if (findExistingStep(existingSteps, incomingStepId) != null) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Helper to check if stepId exists in stepsMetadata.
	 * Note: Check against steps (i.e. design) separately.
	 * 
	 * @param existingStepsMetadata 
	 * @param incomingStepId
	 * @return
	 */
	private boolean stepIdExistsInMetadata(StepsMetadata existingStepsMetadata, long incomingStepId)  
	{
		// Null metadata counts as not containing the id; otherwise the answer comes from the step
		// order held in the metadata.
		if (existingStepsMetadata != null) {
			return existingStepsMetadata.stepIdExistsInOrder(incomingStepId);
		}
		else {
			return false;
		}
	}
	
	/**
	 * Validates that the step exists both in steps metadata and in steps.
	 * 
	 * @param existingStepsMetadata
	 * @param existingSteps
	 * @param incomingStepId
	 */
	private void validateStepExists(StepsMetadata existingStepsMetadata, List<Step> existingSteps, long incomingStepId) 
	{
		// A step must be listed both in the order held by stepsMetadata and in the steps list.
		// When both miss it, the message names both; otherwise it names only the one that lacks
		// it, so an id present in steps but absent from the order yields
		// INCOMING_STEP_NOT_EXISTS_MSG for stepsMetadata.
		boolean stepIdExistsInMetadata = stepIdExistsInMetadata(existingStepsMetadata, incomingStepId);
		boolean stepIdExistsInSteps = stepIdExistsInSteps(existingSteps, incomingStepId);
		
		if (!stepIdExistsInMetadata && !stepIdExistsInSteps) {
			throw new IllegalArgumentException(
					NLSProvider.getLocalizedMessage("INCOMING_STEP_NOT_EXISTS_BOTH_MSG", "RunbooksMsg", new String[] {
							"stepsMetadata", "steps"
						}));
		}
		
		if (!stepIdExistsInMetadata) {
			throw new IllegalArgumentException(
					NLSProvider.getLocalizedMessage("INCOMING_STEP_NOT_EXISTS_MSG", "RunbooksMsg", new String[] {
							"stepsMetadata"
						}));
		}
		
		if (!stepIdExistsInSteps) {
			throw new IllegalArgumentException(
					NLSProvider.getLocalizedMessage("INCOMING_STEP_NOT_EXISTS_MSG", "RunbooksMsg", new String[] {
							"steps"
						}));
		}
	}
	
	/**
	 * Does validation and returns found step object.
	 * 
	 * @param existingStepsMetadata
	 * @param existingSteps
	 * @param incomingStepId
	 * @return matching step found 
	 */
	private Step validateAndFindStep(StepsMetadata existingStepsMetadata, List<Step> existingSteps, long incomingStepId) 
	{
		// Runs the checks of validateStepExists in the same order and also returns the step found,
		// which saveStepData and saveDraftStepData update in place before writing the list back.
		boolean stepIdExistsInMetadata = stepIdExistsInMetadata(existingStepsMetadata, incomingStepId);
		Step step = findExistingStep(existingSteps, incomingStepId);
		
		if (!stepIdExistsInMetadata && step == null) {
			throw new IllegalArgumentException(
					NLSProvider.getLocalizedMessage("INCOMING_STEP_NOT_EXISTS_BOTH_MSG", "RunbooksMsg", new String[] {
							"stepsMetadata", "steps"
						}));
		}
		
		if (!stepIdExistsInMetadata) {
			throw new IllegalArgumentException(
					NLSProvider.getLocalizedMessage("INCOMING_STEP_NOT_EXISTS_MSG", "RunbooksMsg", new String[] {
							"stepsMetadata"
						}));
		}
		
		if (step == null) {
			throw new IllegalArgumentException(
					NLSProvider.getLocalizedMessage("INCOMING_STEP_NOT_EXISTS_MSG", "RunbooksMsg", new String[] {
							"steps"
						}));
		}
		
		return step;
	}
	
	/**
	 * Validate that the incoming stepId doesn't already exist.
     *   
	 * @param existingStepsMetadata
	 * @param existingSteps
	 * @param incomingStepId
	 */
	private void validateForDuplicateIncomingStepId(StepsMetadata existingStepsMetadata, List<Step> existingSteps, Long incomingStepId)
	{
		// A null id is skipped because addStepDefinition assigns a fresh one afterwards; a given
		// id must be absent from both the order and the steps list, and the message names
		// whichever already holds it.
		if (incomingStepId != null) {
			boolean stepIdExistsInMetadata = stepIdExistsInMetadata(existingStepsMetadata, incomingStepId);
			boolean stepIdExistsInSteps = stepIdExistsInSteps(existingSteps, incomingStepId); 
			
			if (stepIdExistsInMetadata && stepIdExistsInSteps) {
				throw new IllegalArgumentException(
						NLSProvider.getLocalizedMessage("INCOMING_STEP_EXISTS_BOTH_MSG", "RunbooksMsg", new String[] {
								"stepsMetadata", "steps"
							}));
			}
			
			if (stepIdExistsInMetadata) {
				throw new IllegalArgumentException(
						NLSProvider.getLocalizedMessage("INCOMING_STEP_EXISTS_MSG", "RunbooksMsg", new String[]{"stepsMetadata"}));
			}
			
			if (stepIdExistsInSteps) {
				throw new IllegalArgumentException(
						NLSProvider.getLocalizedMessage("INCOMING_STEP_EXISTS_MSG", "RunbooksMsg", new String[]{"steps"}));
			}
		}
	}
	
	/**
	 * validate if max steps limit is reached and abort if it would be violated else continue
	 *
	 * @param existingSteps
	 */
	private void validateMaxStepsLimit(List<Step> existingSteps)
	{
		// Runs before the new step is appended, hence size >= limit: with a limit of 3, a draft
		// holding 2 steps may gain a third, while one holding 3 may not. A null list means no
		// steps yet and passes.
		int maxStepsAllowed = ConfigManager.getInstance().getMaxSteps();
		if ((existingSteps != null) && 
				(existingSteps.size() >= maxStepsAllowed)) {
			throw new IllegalArgumentException(
					NLSProvider.getLocalizedMessage("MAX_STEPS_EXCEEDED_MSG", "RunbooksMsg", new String[] {
							maxStepsAllowed + ""
					}));
		}

	}
	
	/**
	 * validate incoming step min version info of step
	 *
	 * @param step
	 */
	private void validateMinVersionInfoForStep(Step step) 
	{
		/*
		 * Both minOmsVersion and minRunbookInternalVersion are either both set or both not set.
		 * Reject if only one of the two is set.
		 */
		if ((step.getMinRunbookInternalVersion() != null) && (step.getMinOmsVersion() == null)) {
			throw new IllegalArgumentException(
					NLSProvider.getLocalizedMessage("MISSING_MIN_OMS_VERSION_FOR_STEP", "RunbooksMsg", new String[] {
					}));
		}
		
		if ((step.getMinOmsVersion() != null) && (step.getMinRunbookInternalVersion() == null)) {
			throw new IllegalArgumentException(
					NLSProvider.getLocalizedMessage("MISSING_MIN_RUNBOOK_INTERNAL_VERSION_FOR_STEP", "RunbooksMsg", new String[] {
					}));
		}

	}
	
	/**
	 * get next step ID to assign to a new step
	 *  
	 * @param existingSteps
	 * @return next step ID
	 */
	private long getNextStepId(List<Step> existingSteps)
	{
		// Candidate ids start at the current epoch milliseconds, so a new step id is normally a
		// timestamp. If a stored id is already at or above that value, the candidate becomes that id
		// plus one. For example, with the time at 1000 and a single stored id of 1500, the result
		// is 1501.
		long maxId = System.currentTimeMillis();

		// existingSteps must not be null here; addStepDefinition replaces a null list with an
		// empty one before calling. With an empty list the loop never runs and the result is just
		// the current time.
		for (Step step : existingSteps) {
			if (maxId <= step.getId()) {
				maxId = step.getId() + 1;
			}
		}

		return maxId;
	}

	/**
	 * Validation sanity check for step order updates (note that there is no stepDefn String content validated here)
	 *
	 * @param incomingStepsMetadata
	 * @param existingStepsMetadata
	 */
	private void validateAllStepsExist(StepsMetadata incomingStepsMetadata, StepsMetadata existingStepsMetadata)
	{
		// Accepts a new step order only if it holds exactly the ids of the current one. Both
		// orders empty or missing means there is nothing to check; exactly one of them empty is
		// rejected with a message showing the order that is not empty.
		if (((incomingStepsMetadata == null) ||
				(incomingStepsMetadata.getOrder() == null) ||
				(incomingStepsMetadata.getOrder().isEmpty())) &&
				((existingStepsMetadata == null) ||
					(existingStepsMetadata.getOrder() == null) ||
					(existingStepsMetadata.getOrder().isEmpty()))) {
			// No steps exist
			return;
		}
		
		if (((incomingStepsMetadata == null) ||
				(incomingStepsMetadata.getOrder() == null) ||
				(incomingStepsMetadata.getOrder().isEmpty())) &&
				((existingStepsMetadata != null) &&
						(existingStepsMetadata.getOrder() != null) &&
				!(existingStepsMetadata.getOrder().isEmpty()))) {
			throw new IllegalArgumentException(
					NLSProvider.getLocalizedMessage("EXISTING_ORDER_HAS_STEPS_MSG", "RunbooksMsg", new String[] {
							existingStepsMetadata.getOrder().toString()
						}));
		}
		
		if (((incomingStepsMetadata != null) &&
				(incomingStepsMetadata.getOrder() != null) &&
				!(incomingStepsMetadata.getOrder().isEmpty())) &&
				((existingStepsMetadata == null) ||
						(existingStepsMetadata.getOrder() == null) ||
						(existingStepsMetadata.getOrder().isEmpty()))) {
			throw new IllegalArgumentException(
					NLSProvider.getLocalizedMessage("EXISTING_ORDER_HAS_NO_STEPS_MSG", "RunbooksMsg", new String[] {
							incomingStepsMetadata.getOrder().toString()
						}));
		}
		
		// Get list of incoming step Ids
		List<Long> incomingOrder = Collections.emptyList();
		if ((incomingStepsMetadata != null) && 
				(incomingStepsMetadata.getOrder() != null)) {
			incomingOrder = incomingStepsMetadata.getOrder();
		}
		// Turning the order into a set both exposes repeated ids and makes the comparison below
		// ignore position. With an existing order [1, 2, 3]: [3, 1, 2] passes; [1, 1, 2, 3] fails
		// as a duplicate, since the set has 3 elements and the list 4; [1, 2] or [1, 2, 4] fails
		// with INCOMING_STEPS_MISMATCH_MSG.
		Set<Long> incomingStepIdSet = new HashSet<Long>(incomingOrder);
		
		/*
		 * Ensure that the incoming stepIds are unique
		 */
		if (incomingStepIdSet.size() != incomingOrder.size()) {
			throw new IllegalArgumentException(
					NLSProvider.getLocalizedMessage("DUPLICATE_INCOMING_STEPS_MSG", "RunbooksMsg", new String[] {
							incomingOrder.toString()
						}));
		}

		// Get existing list of step IDs
		List<Long> existingOrder = Collections.emptyList();
		if ((existingStepsMetadata != null) && 
				(existingStepsMetadata.getOrder() != null)) {
			existingOrder = existingStepsMetadata.getOrder();
		}

		Set<Long> existingStepIdSet = new HashSet<Long>(existingOrder);

		/*
		 * Ensure that the incoming and existing stepIds are same
		 */
		if ((incomingStepIdSet.size() != existingStepIdSet.size()) ||
				(!incomingStepIdSet.equals(existingStepIdSet))) {
			throw new IllegalArgumentException(
					NLSProvider.getLocalizedMessage("INCOMING_STEPS_MISMATCH_MSG", "RunbooksMsg", new String[] {
							incomingOrder.toString(), existingOrder.toString()
						}));
		}
	}

	/**
	 * validate that the used variables passed in the new stepsMetadata exist as runbook variables
	 *
	 * @param stepsMetadata
	 * @param runbookVariables
	 */
	private void validateUsedVariablesExist(StepsMetadata stepsMetadata, Map<String, RunbookVariable> runbookVariables)
	{
		// Every used variable in the incoming metadata must be a key of the author session's
		// runbook variables, and a null map counts as having none. All missing names are gathered
		// so one error lists them together; used [a, b, c] against variables {a} reports [b, c].
		if ((stepsMetadata == null) ||
				(stepsMetadata.getUsedVariables() == null) || 
				(stepsMetadata.getUsedVariables().isEmpty())) {
			// Nothing to do
			return;
		}

		List<String> missingVariables = new ArrayList<String>();
		for (UsedVariable usedVariable : stepsMetadata.getUsedVariables()) {
			if ((runbookVariables == null) ||
					!(runbookVariables.containsKey(usedVariable.getName()))) {
				missingVariables.add(usedVariable.getName());
			}
		}
		
		if (!missingVariables.isEmpty()) {
			throw new IllegalArgumentException(
					NLSProvider.getLocalizedMessage("INVALID_USED_VARIABLES_MSG", "RunbooksMsg", new String[] {
							missingVariables.toString()
						}));
		}
	}

	/**
	 * Replaces the step order and used variables of a draft while keeping its step definitions:
	 * the new StepDefinitions pairs the incoming metadata with the steps already stored. Both
	 * checks run before the single write, so a rejected order leaves the stored design as it was.
	 */
	@Override
	public void updateStepsMetadata(StepsMetadata stepsMetadata, String runbookDraftId) 
	throws ServiceUnavailableException, CorruptDataException, DataNotFoundException, RepositoryOperationException, PrivilegeRequiredException
	{
		Connection conn = null;
		try {
			conn = InjectedConnectionUtil.getConnection();
			// Auto-commit is off so the read through getRunbookDraftWithAuthorSession and the
			// write below belong to one transaction that commits as a unit.
			conn.setAutoCommit(false);

			RunbookDraft runbookDraft = getRunbookDraftWithAuthorSession(conn, runbookDraftId);
			RunbookSession authorSession = runbookDraft.getAuthorRunbookSession();
			List<Step> existingSteps = authorSession.getSteps();
			StepsMetadata existingStepsMetadata = authorSession.getStepsMetadata();
			
			validateAllStepsExist(stepsMetadata, existingStepsMetadata);

			validateUsedVariablesExist(stepsMetadata, authorSession.getRunbookVariables());
			
			StepDefinitions stepDefinitions = new StepDefinitions(stepsMetadata, existingSteps);
			runbookDraftSessionRepository.updateStepDefinitions(conn, authorSession.getId(), stepDefinitions);

			conn.commit();
		} catch (SQLException e) {
			JDBCUtil.forceTransactionRollback(conn);
			log.error("Error while updating steps metadata to draft with id: " + runbookDraftId);
			if (e instanceof SQLTransientException) {
				throw new ResourceBusyException(e.toString(), e);
			}
			else {
				throw new RepositoryOperationException(e.toString(), e);
			}
		} finally {
			InjectedConnectionUtil.close(conn);
		}
	}

	/**
	 * Adds one step to a draft. The step limit, duplicate id and min-version checks run first, and
	 * a step without an id gets one from getNextStepId. The step is appended to the list, its id
	 * is added to the order, and both are written back as one StepDefinitions value. The returned
	 * Step carries the id that was used.
	 */
	@Override
	public Step addStepDefinition(StepInput stepInput, String runbookDraftId) 
	throws ServiceUnavailableException, CorruptDataException, DataNotFoundException, RepositoryOperationException, PrivilegeRequiredException
	{
		Step step = new Step(stepInput);

		Connection conn = null;
		try {
			conn = InjectedConnectionUtil.getConnection();
			conn.setAutoCommit(false);

			RunbookDraft runbookDraft = getRunbookDraftWithAuthorSession(conn, runbookDraftId);
			RunbookSession authorSession = runbookDraft.getAuthorRunbookSession();
			List<Step> existingSteps = authorSession.getSteps();
			StepsMetadata existingStepsMetadata = authorSession.getStepsMetadata();
			validateMaxStepsLimit(existingSteps);
			validateForDuplicateIncomingStepId(existingStepsMetadata, existingSteps, step.getId());
			validateMinVersionInfoForStep(step);
			
			// A draft with no steps yet has a null list; an empty one is needed by getNextStepId
			// and by the add below.
			if (existingSteps == null) {
				existingSteps = new ArrayList<Step>();
			}

			/* If there is no incoming step ID then set it to the next available step ID */
			Long stepId = step.getId();
			// With no id given, no stored steps and the clock at 1000 ms, the step gets id 1000
			// and the order gains 1000.
			if (step.getId() == null) {
				stepId = getNextStepId(existingSteps);
				step.setId(stepId);
			}

			existingSteps.add(step);

			// Likewise the first step of a draft creates the metadata object that holds the order.
			if (existingStepsMetadata == null) {
				existingStepsMetadata = new StepsMetadata();
			}
			existingStepsMetadata.addStepId(stepId);

			StepDefinitions stepDefinitions = new StepDefinitions(existingStepsMetadata, existingSteps);
			runbookDraftSessionRepository.updateStepDefinitions(conn, authorSession.getId(), stepDefinitions);

			conn.commit();
		} catch (SQLException e) {
			JDBCUtil.forceTransactionRollback(conn);
			log.error("Error while adding step definition to draft with id: " + runbookDraftId);
			if (e instanceof SQLTransientException) {
				throw new ResourceBusyException(e.toString(), e);
			}
			else {
				throw new RepositoryOperationException(e.toString(), e);
			}
		} finally {
			InjectedConnectionUtil.close(conn);
		}

		return step;
	}

	/**
	 * Replaces one step's definition in a draft, keeping its place in the list and its stored
	 * runtime info. The path id wins: a body id, if present, must equal it, and a body without an
	 * id takes it. The step must exist in both the order and the steps list, otherwise a
	 * DataNotFoundException names where it is missing.
	 */
	@Override
	public Step updateStepDefinition(StepInput stepInput, String runbookDraftId, long stepId) 
	throws ServiceUnavailableException, CorruptDataException, DataNotFoundException, RepositoryOperationException, PrivilegeRequiredException
	{
		Step step = new Step(stepInput);

		/*
		 * Handle stepId match/mismatch scenarios
		 */
		if (step.getId() != null) {
			// getId() returns a boxed Long, which is unboxed here for the comparison with the
			// primitive stepId; body id 5 with path id 6 is rejected with STEP_ID_MISMATCH_MSG.
			if (step.getId() != stepId) {
				throw new IllegalArgumentException(
						NLSProvider.getLocalizedMessage("STEP_ID_MISMATCH_MSG", "RunbooksMsg", new String[] {
								step.getId() + "", stepId + ""
							}));
			}
		} else {
			step.setId(stepId);
		}

		// Checked before any connection is opened, so a step carrying only one of the two
		// min-version fields never reaches the database.
		validateMinVersionInfoForStep(step);
		
		Connection conn = null;
		try {
			conn = InjectedConnectionUtil.getConnection();
			conn.setAutoCommit(false);

			RunbookDraft runbookDraft = getRunbookDraftWithAuthorSession(conn, runbookDraftId);
			RunbookSession authorSession = runbookDraft.getAuthorRunbookSession();
			StepsMetadata existingStepsMetadata = authorSession.getStepsMetadata();
			if (!stepIdExistsInMetadata(existingStepsMetadata, stepId)) {
				throw new DataNotFoundException( NLSProvider.getLocalizedMessage("STEP_MISSING_FROM_METADATA_MSG", "RunbooksMsg", new String[] {
						stepId + ""
					}));
			}
			
			List<Step> existingSteps = authorSession.getSteps();
			int stepIndex = getStepIndex(existingSteps, stepId);
			if (stepIndex == -1) {
				throw new DataNotFoundException( NLSProvider.getLocalizedMessage("STEP_MISSING_FROM_DRAFT_MSG", "RunbooksMsg", new String[] {
						stepId + ""
					}));
			}
			
			/*
			 * Step runtime info can only be modified from within the product. 
			 * If user tries to alter runtime info, it should be ignored (and silently reset to old value).  
			 */
			Step existingStep = existingSteps.get(stepIndex);
			step.setRuntimeInfo(existingStep.getRuntimeInfo());
			
			// Removing and re-inserting at the same index swaps in the new step without changing
			// the order of the list; the metadata order is not touched.
			existingSteps.remove(stepIndex);
			existingSteps.add(stepIndex, step);

			StepDefinitions stepDefinitions = new StepDefinitions(existingStepsMetadata, existingSteps);
			runbookDraftSessionRepository.updateStepDefinitions(conn, authorSession.getId(), stepDefinitions);

			conn.commit();
		} catch (SQLException e) {
			JDBCUtil.forceTransactionRollback(conn);
			log.error("Error while updating step definition: runbookDraftId={} stepId={}", new Object[]{runbookDraftId, stepId} );
			if (e instanceof SQLTransientException) {
				throw new ResourceBusyException(e.toString(), e);
			}
			else {
				throw new RepositoryOperationException(e.toString(), e);
			}
		} finally {
			InjectedConnectionUtil.close(conn);
		}

		return step;
	}

	/**
	 * Removes a step from both the steps list and the order of a draft. The list is checked first,
	 * then the order, and each missing case raises DataNotFoundException naming where the step was
	 * missing.
	 */
	@Override
	public void deleteStepDefinition(String runbookDraftId, long stepId) 
	throws ServiceUnavailableException, CorruptDataException, DataNotFoundException, RepositoryOperationException, PrivilegeRequiredException
	{
		Connection conn = null;
		try {
			conn = InjectedConnectionUtil.getConnection();
			conn.setAutoCommit(false);

			RunbookDraft runbookDraft = getRunbookDraftWithAuthorSession(conn, runbookDraftId);
			RunbookSession authorSession = runbookDraft.getAuthorRunbookSession();
			List<Step> existingSteps = authorSession.getSteps();
			
			int stepIndex = getStepIndex(existingSteps, stepId);
			if (stepIndex == -1) {
				throw new DataNotFoundException( NLSProvider.getLocalizedMessage("STEP_MISSING_FROM_DRAFT_MSG", "RunbooksMsg", new String[] {
						stepId + ""
					}));
			}

			StepsMetadata existingStepsMetadata = authorSession.getStepsMetadata();
			if (!stepIdExistsInMetadata(existingStepsMetadata, stepId)) {
				throw new DataNotFoundException( NLSProvider.getLocalizedMessage("STEP_MISSING_FROM_METADATA_MSG", "RunbooksMsg", new String[] {
						stepId + ""
					}));
			}

			/*
			 * Note that step corresponding to this ID exists in steps (design) and also in metadata
			 */
			existingSteps.remove(stepIndex);
			existingStepsMetadata.removeStepId(stepId);

			// Removing the last step writes null instead of an empty definitions value, so the
			// stored step definitions are cleared.
			StepDefinitions stepDefinitions = null;
			if (!existingSteps.isEmpty()) {
				// There will remain at least one step after removal
				stepDefinitions = new StepDefinitions(existingStepsMetadata, existingSteps);
			}
			runbookDraftSessionRepository.updateStepDefinitions(conn, authorSession.getId(), stepDefinitions);

			conn.commit();
		} catch (SQLException e) {
			JDBCUtil.forceTransactionRollback(conn);
			log.error("Error while deleting step definition: runbookDraftId={} stepId={}", new Object[]{runbookDraftId, stepId} );
			if (e instanceof SQLTransientException) {
				throw new ResourceBusyException(e.toString(), e);
			}
			else {
				throw new RepositoryOperationException(e.toString(), e);
			}
		} finally {
			InjectedConnectionUtil.close(conn);
		}
	}

	/**
	 * Validate specified custom variable name
	 *
	 * @param variableName
	 */
	private void validateCustomVariableName(String variableName)
	{
		// Checks run in this order and the first failure is reported: not empty, not an
		// isOracleVariable name, matching VARIABLE_NAME_REGEX, at most
		// MAX_CUSTOM_VARIABLE_NAME_LENGTH characters. disk_path passes, disk-path fails the syntax
		// check, and a 70-letter name fails only the length check.
		Validate.notEmpty(variableName, NLSProvider.getLocalizedMessage("VARIABLE_NAME_NULL_MSG", "RunbooksMsg", new String[] {}));

		if (RunbookVariable.isOracleVariable(variableName)) {
			throw new IllegalArgumentException(
					NLSProvider.getLocalizedMessage("VARIABLE_NAME_PREFIX_ERROR_MSG", "RunbooksMsg", new String[] {
							variableName
						}));
		}

		/* Validate against regex */
		Matcher m = variableNameRegex.matcher(variableName);
		// find() is enough here because the pattern is anchored at both ends, so a match must
		// cover the whole name.
		if (!m.find())
		{
			throw new IllegalArgumentException(
					NLSProvider.getLocalizedMessage("VARIABLE_NAME_SYNTAX_ERROR_MSG", "RunbooksMsg", new String[] {
							variableName
						}));
		}

		// Limit size of variable name to MAX_CUSTOM_VARIABLE_NAME_LENGTH
		if (variableName.length() > MAX_CUSTOM_VARIABLE_NAME_LENGTH) {
			throw new IllegalArgumentException(
					NLSProvider.getLocalizedMessage("VARIABLE_NAME_LENGTH_EXCEEDED_MSG", "RunbooksMsg", new String[] {
							variableName, MAX_CUSTOM_VARIABLE_NAME_LENGTH + ""
						}));
		}
	}

	/**
	 * Validate specified custom variable value
	 *
	 * @param value
	 */
	private void validateCustomVariableValue(String value)
	{
		/* Limit size of variable value */
		if ((value != null) && 
				(value.length() > MAX_CUSTOM_VARIABLE_VALUE_LENGTH)) {
			// A 257-character value reaches this throw; a value of exactly
			// MAX_CUSTOM_VARIABLE_VALUE_LENGTH characters, or a null one, passes.
			throw new IllegalArgumentException(
					NLSProvider.getLocalizedMessage("VARIABLE_VALUE_LENGTH_EXCEEDED_MSG", "RunbooksMsg", new String[] {
							value, MAX_CUSTOM_VARIABLE_VALUE_LENGTH + ""
						}));
		}
	}

	/**
	 * validate specified new variable
	 *
	 * @param existingVariablesMap
	 * @param newVariable
	 */
	private void validateNewVariable(Map<String, RunbookVariable> existingVariablesMap, RunbookVariable newVariable)
	{
		// Checks in order: variable present, name rules from validateCustomVariableName, a
		// non-empty data type, and no stored key with the same name. The key lookup is an exact,
		// case-sensitive String match, so disk_path and Disk_Path count as different variables.
		if (newVariable == null) {
			throw new IllegalArgumentException(
					NLSProvider.getLocalizedMessage("VARIABLE_NULL_MSG", "RunbooksMsg", new String[] {}));
		}

		validateCustomVariableName(newVariable.getName());

		Validate.notEmpty(newVariable.getDataType(), NLSProvider.getLocalizedMessage("VARIABLE_DATA_TYPE_NULL_MSG", "RunbooksMsg", new String[] {}));

		if (existingVariablesMap.containsKey(newVariable.getName())) {
			throw new IllegalArgumentException(
					NLSProvider.getLocalizedMessage("VARIABLE_EXISTS_MSG", "RunbooksMsg", new String[] {
							newVariable.getName()
						}));
		}
	}
	
	/**
	 * validate variable to be modified
	 *
	 * @param existingVariablesMap
	 * @param variableToModify
	 */
	private void validateVariableToModify(Map<String, RunbookVariable> existingVariablesMap, RunbookVariable variableToModify)
	{
		// An update may only target an existing, non-oracle variable. A source, if supplied, must
		// be CUSTOMER in any letter case; a null source is accepted, and the callers set the
		// source to CUSTOMER afterwards anyway. The name is not re-checked for syntax because it
		// must already be a stored key.
		if (variableToModify == null) {
			throw new IllegalArgumentException(
					NLSProvider.getLocalizedMessage("VARIABLE_NULL_MSG", "RunbooksMsg", new String[] {}));
		}
		
		if ((existingVariablesMap != null) && 
				existingVariablesMap.containsKey(variableToModify.getName())) {			
			if (RunbookVariable.isOracleVariable(variableToModify.getName())) {
				throw new IllegalArgumentException(
						NLSProvider.getLocalizedMessage("ORA_VARIABLE_MODIFY_NOT_ALLOWED_MSG", "RunbooksMsg", new String[] {
								variableToModify.getName()
							}));
			}
			
			// Upper-casing with Locale.US keeps the comparison independent of the default locale,
			// so customer and Customer both pass even where a default locale such as Turkish would
			// map the letter i differently.
			if ((variableToModify.getSource() != null ) && 
					!("CUSTOMER".equals(variableToModify.getSource().toUpperCase(Locale.US)))) {
				throw new IllegalArgumentException(
						NLSProvider.getLocalizedMessage("INVALID_VARIABLE_SOURCE_MSG", "RunbooksMsg", new String[] {
								
							}));
			}
		}
		else {
			throw new IllegalArgumentException(
					NLSProvider.getLocalizedMessage("VARIABLE_DOES_NOT_EXIST_MSG", "RunbooksMsg", new String[] {
							variableToModify.getName()
						}));
		}
	}

	/**
	 * validate variable to be deleted
	 *
	 * @param existingVariablesMap
	 * @param variableName
	 */
	private void validateVariableToDelete(Map<String, RunbookVariable> existingVariablesMap, String variableName)
	{
		// Deletion needs an existing key that is not an isOracleVariable name; a null map is
		// treated as having no variables, which gives VARIABLE_DOES_NOT_EXIST_MSG.
		Validate.notEmpty(variableName, NLSProvider.getLocalizedMessage("VARIABLE_NAME_NULL_MSG", "RunbooksMsg", new String[] {}));

		if ((existingVariablesMap != null) && 
				existingVariablesMap.containsKey(variableName)) {				
			if (RunbookVariable.isOracleVariable(variableName)) {
				throw new IllegalArgumentException(
						NLSProvider.getLocalizedMessage("ORA_VARIABLE_DELETE_NOT_ALLOWED_MSG", "RunbooksMsg", new String[] {
								variableName
							}));
			}
		}
		else {
			throw new IllegalArgumentException(
					NLSProvider.getLocalizedMessage("VARIABLE_DOES_NOT_EXIST_MSG", "RunbooksMsg", new String[] {
							variableName
						}));
		}
	}

	/**
	 * validate specified variable isn't in use
	 *
	 * @param stepsMetadata
	 * @param variableName
	 */
	private void validateVariableToDeleteIsNotInUse(StepsMetadata stepsMetadata, String variableName)
	{
		// Only the used variables recorded in the step metadata are consulted; with none recorded,
		// any variable may be deleted.
		if ((stepsMetadata == null) ||
				(stepsMetadata.getUsedVariables() == null) ||
				(stepsMetadata.getUsedVariables().isEmpty())) {
			return;
		}

		if (stepsMetadata.hasUsedVariable(variableName)) {
			throw new IllegalArgumentException(
					NLSProvider.getLocalizedMessage("VARIABLE_IN_USE_MSG", "RunbooksMsg", new String[] {
							variableName
						}));
		}
	}

	/**
	 * Adds a customer variable to a draft's author session and rewrites the session's variables
	 * column. The name must pass validateNewVariable and the value the length limit; the passed
	 * object itself gets its source set to CUSTOMER and is stored under its name.
	 */
	@Override
	public void addVariableToRunbookDraft(String runbookDraftId, RunbookVariable variable) 
	throws ServiceUnavailableException, CorruptDataException, DataNotFoundException, RepositoryOperationException, PrivilegeRequiredException
	{
		Connection conn = null;
		try {
			conn = InjectedConnectionUtil.getConnection();
			conn.setAutoCommit(false);

			RunbookDraft runbookDraft = getRunbookDraftWithAuthorSession(conn, runbookDraftId);
			RunbookSession authorSession = runbookDraft.getAuthorRunbookSession();

			/* Ensure runbook variables was initialized */
			LinkedHashMap<String, RunbookVariable> existingVariablesMap = authorSession.getRunbookVariables();
			// A draft without variables has a null map; starting from an empty LinkedHashMap lets
			// the duplicate check and the put below work.
			if (existingVariablesMap == null) {
				existingVariablesMap = new LinkedHashMap<String, RunbookVariable>();
			}

			/* Validate new variable */
			validateNewVariable(existingVariablesMap, variable);
			
			/* Validate value */
			validateCustomVariableValue(variable.getValue());

			/* Since variable is customer created, set source accordingly */
			variable.setSource("CUSTOMER");

			// A LinkedHashMap keeps insertion order, so the new variable comes last when the
			// variables are iterated.
			existingVariablesMap.put(variable.getName(), variable);
			// VariablesColumn bundles recommendation metadata, display metadata and variables, so
			// all three are written together; the first two are passed through from the session as
			// read.
			VariablesColumn variablesColumn = new VariablesColumn(authorSession.getRecommendationMetadata(), authorSession.getDisplayMetadata(), existingVariablesMap);
			runbookDraftSessionRepository.updateVariables(conn, authorSession.getId(), variablesColumn);
			
			conn.commit();
		} catch (SQLException e) {
			JDBCUtil.forceTransactionRollback(conn);
			log.error("Error while adding variable to draft with id: {}", runbookDraftId);
			if (e instanceof SQLTransientException) {
				throw new ResourceBusyException(e.toString(), e);
			}
			else {
				throw new RepositoryOperationException(e.toString(), e);
			}
		} finally {
			InjectedConnectionUtil.close(conn);
		}
	}
	
	/**
	 * Replaces an existing customer variable in a draft. validateVariableToModify rejects a null
	 * map, a missing name or an isOracleVariable name before anything changes, so the put below
	 * only overwrites an existing key, which keeps that key's position in the LinkedHashMap.
	 */
	@Override
	public void updateVariableInRunbookDraft(String runbookDraftId, RunbookVariable variable) 
	throws ServiceUnavailableException, CorruptDataException, DataNotFoundException, RepositoryOperationException, PrivilegeRequiredException
	{
		Connection conn = null;
		try {
			conn = InjectedConnectionUtil.getConnection();
			conn.setAutoCommit(false);

			RunbookDraft runbookDraft = getRunbookDraftWithAuthorSession(conn, runbookDraftId);
			RunbookSession authorSession = runbookDraft.getAuthorRunbookSession();

			LinkedHashMap<String, RunbookVariable> existingVariablesMap = authorSession.getRunbookVariables();
			validateVariableToModify(existingVariablesMap, variable);

			/* Validate value */
			validateCustomVariableValue(variable.getValue());

			/* Since variable is customer created, set source accordingly */
			variable.setSource("CUSTOMER");

			/* Update variable */		
			existingVariablesMap.put(variable.getName(), variable);
			
			VariablesColumn variablesColumn = new VariablesColumn(authorSession.getRecommendationMetadata(), authorSession.getDisplayMetadata(), existingVariablesMap);
			runbookDraftSessionRepository.updateVariables(conn, authorSession.getId(), variablesColumn);
			
			conn.commit();
		} catch (SQLException e) {
			JDBCUtil.forceTransactionRollback(conn);
			log.error("Error while updating variable in draft with id: {}", runbookDraftId);
			if (e instanceof SQLTransientException) {
				throw new ResourceBusyException(e.toString(), e);
			}
			else {
				throw new RepositoryOperationException(e.toString(), e);
			}
		} finally {
			InjectedConnectionUtil.close(conn);
		}
	}
	
	/**
	 * Deletes a customer variable from a draft once no step metadata lists it as used; the
	 * existence check runs before the in-use check, so a missing name is reported as missing
	 * rather than as in use.
	 */
	@Override
	public void deleteVariableFromRunbookDraft(String runbookDraftId, String variableName) 
	throws ServiceUnavailableException, CorruptDataException, DataNotFoundException, RepositoryOperationException, PrivilegeRequiredException
	{
		Connection conn = null;
		try {
			conn = InjectedConnectionUtil.getConnection();
			conn.setAutoCommit(false);

			RunbookDraft runbookDraft = getRunbookDraftWithAuthorSession(conn, runbookDraftId);
			RunbookSession authorSession = runbookDraft.getAuthorRunbookSession();

			LinkedHashMap<String, RunbookVariable> existingVariablesMap = authorSession.getRunbookVariables();

			validateVariableToDelete(existingVariablesMap, variableName);
			validateVariableToDeleteIsNotInUse(authorSession.getStepsMetadata(), variableName);

			/* Delete variable */
			existingVariablesMap.remove(variableName);
			
			/* Empty map should be stored as null */
			if (existingVariablesMap.isEmpty()) {
				existingVariablesMap = null;
			}

			VariablesColumn variablesColumn = new VariablesColumn(authorSession.getRecommendationMetadata(), authorSession.getDisplayMetadata(), existingVariablesMap);
			runbookDraftSessionRepository.updateVariables(conn, authorSession.getId(), variablesColumn);
			
			conn.commit();
		} catch (SQLException e) {
			JDBCUtil.forceTransactionRollback(conn);
			log.error("Error while deleting variable in draft with id: {}", runbookDraftId);
			if (e instanceof SQLTransientException) {
				throw new ResourceBusyException(e.toString(), e);
			}
			else {
				throw new RepositoryOperationException(e.toString(), e);
			}
		} finally {
			InjectedConnectionUtil.close(conn);
		}
	}

	/**
	 * Deletes a draft and its author session, first clearing HAS_DRAFT on the runbook the draft is
	 * associated with; all three changes share one transaction. Only the draft's owner holding
	 * author privilege may do this, and the check runs before a connection is opened. Returns true
	 * on success; failures are thrown rather than returned as false.
	 */
	@Override
	public boolean deleteRunbookDraft(String runbookDraftId) 
	throws ServiceUnavailableException, CorruptDataException, DataNotFoundException, RepositoryOperationException, PrivilegeRequiredException 
	{
		Connection conn = null;
		try {
			validateCurrentUserIsDraftOwnerAuthor(runbookDraftId);
			conn = InjectedConnectionUtil.getConnection();
			conn.setAutoCommit(false);
			Runbook runbookDraft = runbookRepository.getRunbookDraft(conn, runbookDraftId);
			// Update hasDraft flag for runbook. If this update fails we abort draft deletion.
			if (runbookDraft.isAssociatedWithRunbook()) {
				Map<TableColumnName, Object> updates = new HashMap<TableColumnName, Object>();
				updates.put(TableColumnName.HAS_DRAFT, 0);
				// The runbook is addressed with the draft id, since an associated draft shares its
				// runbook's id.
				runbookRepository.patchRunbook(conn, updates, runbookDraftId);
				sendRunbookCacheRefreshSignal(conn, runbookDraftId, runbookDraft.getContextType(), "UPDATED");
			}
			if (runbookDraft.getAuthorSessionId() != null) {
				// The author session is removed before the draft row that refers to it.
				runbookDraftSessionRepository.deleteAuthorSession(conn, runbookDraft.getAuthorSessionId());
			}
			runbookRepository.deleteRunbookDraft(conn, runbookDraftId);
			conn.commit();
			return true;
		} catch (SQLException e) {
			log.error("Error while deleting runbook draft with id: " + runbookDraftId, e);
			JDBCUtil.forceTransactionRollback(conn);
			if (e instanceof SQLTransientException) {
				throw new ResourceBusyException(e.toString(), e);
			}
			else {
				throw new RepositoryOperationException(e.toString(), e);
			}
		} finally {
			InjectedConnectionUtil.close(conn);
		}
	}
	
	/**
	 * Sets the value of one customer variable in a runtime session. The session is read with
	 * getRunbookSessionForUpdate on the transaction's connection, and only its owner may patch it.
	 * isOracleVariable names are rejected before the existence check, so such a name gets
	 * ORA_VARIABLE_MODIFY_NOT_ALLOWED_MSG even when the session lacks it.
	 */
	@Override
	public void patchVariableInRunbookSession(String runbookSessionId, String variableName, String value) 
	throws ServiceUnavailableException, CorruptDataException, DataNotFoundException, RepositoryOperationException, PrivilegeRequiredException
	{
		Connection conn = null;
		try {
			conn = InjectedConnectionUtil.getConnection();
			conn.setAutoCommit(false);

			RunbookSession runbookSession = runbookSessionRepository.getRunbookSessionForUpdate(conn, runbookSessionId);
			validateOwnership(runbookSession);

			LinkedHashMap<String, RunbookVariable> existingVariablesMap = runbookSession.getRunbookVariables();
			/* Note: We need this check since only customer variable value can be patched, not ora variable */
			if (RunbookVariable.isOracleVariable(variableName)) {
				throw new IllegalArgumentException(
						NLSProvider.getLocalizedMessage("ORA_VARIABLE_MODIFY_NOT_ALLOWED_MSG", "RunbooksMsg", new String[] {
								variableName
							}));
			}

			if ((existingVariablesMap == null) || !existingVariablesMap.containsKey(variableName)) {
				throw new IllegalArgumentException(
						NLSProvider.getLocalizedMessage("VARIABLE_DOES_NOT_EXIST_MSG", "RunbooksMsg", new String[] {
								variableName
							}));
			}
			
			/* Validate customer variable value */
			validateCustomVariableValue(value);
			
			RunbookVariable existingVariable = existingVariablesMap.get(variableName);
			// The variable object inside the session's map is changed, so the map passed to
			// VariablesColumn below carries the new value; the other variables and both metadata
			// parts are written back as read.
			existingVariable.setValue(value);

			VariablesColumn variablesColumn = new VariablesColumn(runbookSession.getRecommendationMetadata(), runbookSession.getDisplayMetadata(), existingVariablesMap);
			runbookSessionRepository.updateVariables(conn, runbookSessionId, variablesColumn);
			
			conn.commit();
		} catch (SQLException e) {
			log.error("Error while patching variable({}) for runbook session with id: {}", variableName, runbookSessionId, e);
			JDBCUtil.forceTransactionRollback(conn);
			if (e instanceof SQLTransientException) {
				throw new ResourceBusyException(e.toString(), e);
			}
			else {
				throw new RepositoryOperationException(e.toString(), e);
			}
		} finally {
			InjectedConnectionUtil.close(conn);
		}
	}
	
	/**
	 * Applies one map of column updates both to the draft row and to its author session in a
	 * single transaction, after checking that the current user owns the draft.
	 */
	@Override
	public void patchRunbookDraft(Map<TableColumnName, Object> updates, String runbookDraftId) 
	throws ServiceUnavailableException, CorruptDataException, DataNotFoundException, RepositoryOperationException, PrivilegeRequiredException 
	{
		Connection conn = null;
		boolean rollback = false;
		try {
			conn = InjectedConnectionUtil.getConnection();
			rollback = true;
			conn.setAutoCommit(false);
			Runbook runbookDraft = runbookRepository.getRunbookDraft(conn, runbookDraftId);
			validateOwnership(runbookDraft);
			runbookRepository.patchRunbookDraft(conn, updates, runbookDraftId);
			runbookDraftSessionRepository.patchAuthorSession(conn, updates, runbookDraft.getAuthorSessionId());
			conn.commit();
			rollback = false;
		} catch (SQLException e) {
			log.error("Error while patching runbook draft with id: " + runbookDraftId);
			if (e instanceof SQLTransientException) {
				throw new ResourceBusyException(e.toString(), e);
			}
			else {
				throw new RepositoryOperationException(e.toString(), e);
			}
		} finally {
			// conn is null only if getConnection failed, in which case there is nothing to roll
			// back or close.
			if (conn != null) {
				if (rollback) {
					JDBCUtil.forceTransactionRollback(conn);
				}
				InjectedConnectionUtil.close(conn);				
			}
		}
	}
	
	/**
	 * Turns a draft's variable values into published defaults, in place. Each variable first keeps
	 * its current value as originalValue; isOracleVariable ones and those not using their default
	 * then get a null value, the rest get their defaultValue. A customer variable with value x,
	 * default y and useDefaultValue set ends with originalValue x and value y; with
	 * useDefaultValue clear its value becomes null.
	 */
	private void prepareVariablesForPublishing(Map<String, RunbookVariable> variables) {
		if (variables != null) {
			for(Map.Entry<String, RunbookVariable> entry: variables.entrySet()) {
				RunbookVariable rv = entry.getValue();
				rv.setOriginalValue(rv.getValue());
				if (entry.getValue().isOracleVariable()) {
					entry.getValue().setValue(null);
					continue;
				}
				if (!entry.getValue().isUseDefaultValue()) {
					entry.getValue().setValue(null);
					continue;
				}
				entry.getValue().setValue(entry.getValue().getDefaultValue());
			}		
		}
	}
	
	/**
	 * Turns a draft into a published runbook in one transaction: it checks ownership, needs an
	 * author session with at least one step, builds a published copy of the draft row filled with
	 * the session's steps, order, variables and metadata, deletes the draft and its session, and
	 * inserts the copy. validateOnly stops after the checks. replaceRunbook first deletes an
	 * existing runbook with the draft's id.
	 */
	@Override
	public void publishRunbookDraft(String runbookDraftId, boolean replaceRunbook, boolean validateOnly) 
	throws ServiceUnavailableException, CorruptDataException, DataNotFoundException, RepositoryOperationException, PrivilegeRequiredException
	{
		Connection conn = null;
		boolean rollback = false;
		try {
			conn = InjectedConnectionUtil.getConnection();
			rollback = true;
			conn.setAutoCommit(false);
			Runbook runbookDraft = runbookRepository.getRunbookDraft(conn, runbookDraftId);
			validateOwnership(runbookDraft);
			RunbookSession authorSession = null;
			if (runbookDraft.getAuthorSessionId() != null) {
				authorSession = runbookDraftSessionRepository.getAuthorSession(conn, runbookDraft.getAuthorSessionId());
			}
			if (authorSession == null) {
				// authorSession is null here both when the draft has no session id and when the
				// lookup returns null; the message then shows the stored id, which may itself be
				// null.
				throw new DataNotFoundException( NLSProvider.getLocalizedMessage("AUTHOR_SESSION_MISSING_MSG", "RunbooksMsg", new String[] {
						runbookDraft.getAuthorSessionId()
					}));
			}
			if ((authorSession.getSteps() == null) || authorSession.getSteps().isEmpty()) {
				throw new IllegalArgumentException(
						NLSProvider.getLocalizedMessage("PUBLISH_NOT_ALLOWED_NO_STEPS_MSG", "RunbooksMsg", new String[] {
							}));
			}
			// With validateOnly set, the checks above are all that runs; nothing is written and
			// the transaction is rolled back in finally.
			if (validateOnly) {
				return;
			}
			// The published runbook is a clone of the draft row, so it keeps the draft's id, names
			// and context type; only the fields set below differ.
			Runbook runbook = runbookDraft.clone();
			runbook.setVisible(true);
			runbook.setPublished(true);
			runbook.setRunbookVersion(1.0f);
			runbook.setOriginalContextId(authorSession.getContextId());
			runbook.setSteps(authorSession.getSteps());
			// Each step's state and runtime info are reset, so the published runbook does not
			// carry the status and runtime values the author session held.
			for(Step step: runbook.getSteps()) {
				step.resetState();
				step.resetRuntimeInfo();
			}
			runbook.setStepsMetadata(authorSession.getStepsMetadata());
			// Runs before setRunbookVariables and mutates the same map, so the published runbook
			// gets the prepared values.
			prepareVariablesForPublishing(authorSession.getRunbookVariables());
			runbook.setRunbookVariables(authorSession.getRunbookVariables());
			runbook.setRecommendationMetadata(authorSession.getRecommendationMetadata());
			runbook.setDisplayMetadata(authorSession.getDisplayMetadata());
			// Every ownership field names the publisher; the ownership check above means this is
			// the draft's owner.
			runbook.setOwner(getCurrentUser());
			runbook.setCreatedBy(getCurrentUser());
			runbook.setLastUpdateBy(getCurrentUser());
			runbook.setPublishedBy(getCurrentUser());
			// A published runbook has no author session; the draft's session is deleted below.
			runbook.setAuthorSessionId(null);

			if (replaceRunbook) {
				// The published row reuses the draft's id, so an existing runbook under that id is
				// removed first when replaceRunbook is set.
				runbookRepository.deleteRunbookIfExists(conn, runbookDraftId);
			}

			/* Draft and author session have to get deleted before runbook can be created */
			if (runbookDraft.getAuthorSessionId() != null) {
				runbookDraftSessionRepository.deleteAuthorSession(conn, runbookDraft.getAuthorSessionId());
			}

			runbookRepository.deleteRunbookDraft(conn, runbookDraftId);

			/* Now creation of runbook can take place */
			runbook.setDraftExisting(false);
			// Both flags are cleared because the draft row is gone and the new row stands alone as
			// a published runbook.
			runbook.setAssociatedWithRunbook(false);
			String runbookId = runbookRepository.createRunbook(conn, runbook);
			// Announced as CREATED even when replaceRunbook removed an earlier runbook with the
			// same id.
			sendRunbookCacheRefreshSignal(conn, runbookId, runbook.getContextType(), "CREATED");
			
			conn.commit();
			rollback = false;
			
		} catch (SQLException e) {
			log.error("Error while publishing runbook draft with id: " + runbookDraftId);
			if (e instanceof SQLTransientException) {
				throw new ResourceBusyException(e.toString(), e);
			}
			else {
				throw new RepositoryOperationException(e.toString(), e);
			}
		} finally {
			if (rollback) {
				JDBCUtil.forceTransactionRollback(conn);
			}
			InjectedConnectionUtil.close(conn);
		}
	}
	
	/**
	 * Always served from the runbook cache; getRunbooks below can read past the cache instead.
	 */
	@Override
	public List<RunbookSummary> getRunbookSummaryList(List<RunbookFilter<?>> filters, List<SortParameter> sortParameters, int offset, int limit) throws Exception
	{
		return runbookRepository.getSummaryListFromCache(filters, sortParameters, offset, limit);
	}
	
	@Override
	public List<Runbook> getRunbooks(String contextType, List<RunbookFilter<?>> filters, List<SortParameter> sortParameters, int offset, int limit, boolean useCache) throws Exception
	{
		// useCache picks between the cached list and a query through RunbookRepository; both take
		// the same filters, sort, offset and limit.
		if(useCache)
			return runbookRepository.getRunbooksFromCache(contextType, filters, sortParameters, offset, limit);
		else	
			return runbookRepository.getRunbooks(contextType, filters, sortParameters, offset, limit);
	}

	/**
	 * In cases where original context ID doesn't exist for an incident runbook,
	 * take the incident ID from the runbook variables.
	 * 
	 * @param runbook
	 * @throws Exception 
	 */
	private void handleCompatibility(Runbook runbook) throws Exception 
	{
		// Only an INCIDENT runbook with no original context id and an ora_incident_id variable is
		// changed: its original context id becomes that variable's value, so a value of 42 gives
		// original context id 42. A null entry under that key is skipped.
		if ((runbook.getOriginalContextId() == null) && 
				"INCIDENT".equals(runbook.getContextType()) && 
					(runbook.getRunbookVariables() != null) && 
						runbook.getRunbookVariables().containsKey(ORA_INCIDENT_ID)) {
			RunbookVariable incidentIdVar = runbook.getRunbookVariables().get(ORA_INCIDENT_ID);  
			if (incidentIdVar != null) {
				runbook.setOriginalContextId(incidentIdVar.getValue());
			}
		}
	}
	
	/**
	 * The compatibility fill-in applies to the returned object only; nothing is written back to
	 * the stored runbook.
	 */
	@Override
	public Runbook getRunbook(String runbookId) throws Exception
	{
		Runbook runbook = runbookRepository.getRunbook(runbookId);
		handleCompatibility(runbook);
		return runbook;
	}

	/**
	 * Update runbook cache with broadcastedMsg details
	 *  
	 * @param contextType
	 * @param runbookId
	 * @param updateType
	 * @param msgBroadcastedBy
	 */
	@Override
	public void updateRunbookCache(String contextType, String runbookId, String updateType, String msgBroadcastedBy) 
	{
		// Check if signal was initiated by this app instance. 
		if (RunbookRepository.getAppInstanceId().equals(msgBroadcastedBy)) {
			log.debug("Discarded cache refresh signal, since it was generated by this app instance: {}", msgBroadcastedBy);
			return;
		}
		
		// Calls from sendRunbookCacheRefreshSignal pass null as msgBroadcastedBy, which the check
		// above never matches, so local changes always update this instance's cache; only admin
		// bus messages marked with this instance's own id are dropped.
		RunbookCache.getInstance().updateCache(contextType, runbookId, updateType);
	}

	/**
	 * Deletes a published runbook after checking that the user owns it with author privilege or is
	 * an admin, and applies validateSourceIsNotOracle to it. A draft tied to the runbook is either
	 * deleted with its author session when deleteDraft is set, or kept and unlinked by clearing
	 * its HAS_RUNBOOK flag. The deletion is announced as DELETED.
	 */
	@Override
	public void deleteRunbook(String runbookId, boolean deleteDraft) 
	throws ServiceUnavailableException, DataNotFoundException, RepositoryOperationException, CorruptDataException, PrivilegeRequiredException
	{
		Connection conn = null;
		try {
			validateCurrentUserIsOwnerAuthorOrAdmin(runbookId);
			conn = InjectedConnectionUtil.getConnection();
			conn.setAutoCommit(false);
			Runbook runbook = runbookRepository.getRunbook(conn, runbookId);
			validateSourceIsNotOracle(runbook, "OOB_RUNBOOK_DELETE_NOT_ALLOWED");
			// If a draft exists, it is kept by default and only unlinked from the runbook. If the user wants to delete both, we use the deleteDraft flag.
			if (runbook.isDraftExisting()) {
				if (deleteDraft) {
					// Deleting the draft as well needs the draft owner and author check on top of
					// the runbook check above, so admin privilege alone is not enough for this
					// branch.
					validateCurrentUserIsDraftOwnerAuthor(runbookId);
					Runbook runbookDraft = runbookRepository.getRunbookDraft(conn, runbookId);
					if (runbookDraft.getAuthorSessionId() != null) {
						runbookDraftSessionRepository.deleteAuthorSession(conn, runbookDraft.getAuthorSessionId());
					}
					runbookRepository.deleteRunbookDraft(conn, runbookId);
				} else {
					Map<TableColumnName, Object> updates = new HashMap<TableColumnName, Object>();
					// The kept draft stays in place with HAS_RUNBOOK cleared, no longer tied to a
					// runbook.
					updates.put(TableColumnName.HAS_RUNBOOK, 0);
					// Here runbookId is treated as draftId.
					runbookRepository.patchRunbookDraft(conn, updates, runbook.getId());
				}
			}
			runbookRepository.deleteRunbook(conn, runbookId);
			sendRunbookCacheRefreshSignal(conn, runbookId, runbook.getContextType(), "DELETED");

			conn.commit();
		} catch (SQLException e) {
			log.error("Error while deleting runbook", e);
			JDBCUtil.forceTransactionRollback(conn);
			if (e instanceof SQLTransientException) {
				throw new ResourceBusyException(e.toString(), e);
			}
			else {
				throw new RepositoryOperationException(e.toString(), e);
			}
		} finally {
			InjectedConnectionUtil.close(conn);		
		}
	}

	/**
	 * Applies column updates to a published runbook for its owner with author privilege or for an
	 * admin. The runbook is read first only to supply the context type for the UPDATED cache
	 * signal.
	 */
	@Override
	public void patchRunbook(Map<TableColumnName, Object> updates, String runbookId) 
	throws DataNotFoundException, RepositoryOperationException, ServiceUnavailableException, PrivilegeRequiredException, CorruptDataException 
	{
		Connection conn = null;
		try {
			validateCurrentUserIsOwnerAuthorOrAdmin(runbookId);
			conn = InjectedConnectionUtil.getConnection();
			conn.setAutoCommit(false);
			Runbook runbook = runbookRepository.getRunbook(conn, runbookId);
			runbookRepository.patchRunbook(conn, updates, runbookId);
			sendRunbookCacheRefreshSignal(conn, runbookId, runbook.getContextType(), "UPDATED");
			conn.commit();
		} catch (SQLException e) {
			log.error("Error while patching runbook", e);
			JDBCUtil.forceTransactionRollback(conn);
			if (e instanceof SQLTransientException) {
				throw new ResourceBusyException(e.toString(), e);
			}
			else {
				throw new RepositoryOperationException(e.toString(), e);
			}
		} finally {
			InjectedConnectionUtil.close(conn);
		}
	}

	@Override
	public void updateRunbook(Runbook runbook) throws Exception
	{
	}

	/**
	 * Imports a supplier runbook as published version 1.0 owned by SYSTEM_USER, updating an
	 * existing OOB runbook or creating a new one. Author or admin privilege is required, and the
	 * internal name may not start with the prefix used for internal names of customer-made
	 * runbooks. The two name lookups decide the target, as traced below.
	 */
	@Override
	public void importOOBRunbook(Runbook runbook, boolean replaceExistingRunbook) throws Exception
	{
		validateCurrentUserIsAuthorOrAdmin();
		runbook.setPublished(true);
		runbook.setRunbookVersion(1.0f);
		runbook.setOwner(SYSTEM_USER);
		runbook.setCreatedBy(SYSTEM_USER);
		runbook.setLastUpdateBy(SYSTEM_USER);
		runbook.setPublishedBy(SYSTEM_USER);
		Connection conn = null;
		boolean rollback = false;
		try {			
			conn = InjectedConnectionUtil.getConnection();
			rollback = true;
			conn.setAutoCommit(false);
			// Ensure that customer is not spoofing internal name by replicating standard prefix
			if (runbook.getInternalName().startsWith("New Runbook ")) {
				throw new IllegalArgumentException(
						"OOB runbook's internal name cannot start with prefix: New Runbook ");
			}
			String existingOOBRunbookId = null;
			// These lookups are not given the transaction's connection.
			String oobRunbookIdWithInternalName = runbookRepository.getOOBRunbookIdWithInternalName(runbook.getInternalName());
			if ((oobRunbookIdWithInternalName != null) && 
					!replaceExistingRunbook) {
				// Internal runbook name exists in existing runbook row but option to replace runbook not specified 
				throw new IllegalArgumentException(
						NLSProvider.getLocalizedMessage("OOB_IMPORT_INTERNAL_NAME_EXISTS_MSG", "RunbooksMsg", new String[] {
								oobRunbookIdWithInternalName, runbook.getInternalName()
							}));
			}
			String oobRunbookIdWithDisplayName = runbookRepository.getOOBRunbookIdWithDisplayName(runbook.getDisplayName());
			if ((oobRunbookIdWithDisplayName != null) && 
					!replaceExistingRunbook) {
				// Display name exists in existing runbook row but replaceRunbook not set
				throw new IllegalArgumentException(
						NLSProvider.getLocalizedMessage("OOB_IMPORT_DISPLAY_NAME_EXISTS_MSG", "RunbooksMsg", new String[] {
								oobRunbookIdWithDisplayName, runbook.getDisplayName()
							}));
			}
			if (oobRunbookIdWithDisplayName != null) {
				if (oobRunbookIdWithInternalName == null) {
					// Display name exists in existing runbook row but internal name doesn't (So these are different rows with same display name)
					throw new IllegalArgumentException(
							NLSProvider.getLocalizedMessage("OOB_IMPORT_DISPLAY_NAME_EXISTS_MSG", "RunbooksMsg", new String[] {
									oobRunbookIdWithDisplayName, runbook.getDisplayName()
								}));
				} else if (!oobRunbookIdWithDisplayName.equals(oobRunbookIdWithInternalName)) {
					// Internal and display names match different runbook rows
					throw new IllegalArgumentException(
							NLSProvider.getLocalizedMessage("OOB_IMPORT_MULTI_CONFLICTS_MSG", "RunbooksMsg", new String[] {
									oobRunbookIdWithInternalName, runbook.getInternalName() , oobRunbookIdWithDisplayName, runbook.getDisplayName()
								}));
				} else {
					// Internal and display names match same existing runbook row
					existingOOBRunbookId = oobRunbookIdWithDisplayName;
				}
			} else {
				if ((oobRunbookIdWithInternalName != null) && 
						(oobRunbookIdWithDisplayName == null)) {
					// This case is allowed and is to support import of OOB display name change
					existingOOBRunbookId = oobRunbookIdWithInternalName;
				}
			}
			if (existingOOBRunbookId != null) {
				// The import takes over the stored row's id and overwrites it through
				// updateOOBRunbook.
				runbook.setId(existingOOBRunbookId);
				runbookRepository.updateOOBRunbook(conn, runbook);
				sendRunbookCacheRefreshSignal(conn, runbook.getId(), runbook.getContextType(), "UPDATED");
			} else {
				runbook.setId(runbookRepository.generateId(conn));
				runbookRepository.createRunbook(conn, runbook);
				sendRunbookCacheRefreshSignal(conn, runbook.getId(), runbook.getContextType(), "CREATED");
			}
			conn.commit();
			rollback = false;
		} catch (SQLException e) {
			log.error("Error while importing OOB runbook");
			if (e instanceof SQLTransientException) {
				throw new ResourceBusyException(e.toString(), e);
			}
			else {
				throw new RepositoryOperationException(e.toString(), e);
			}
		} finally {
			if (rollback) {
				JDBCUtil.forceTransactionRollback(conn);
			}
			InjectedConnectionUtil.close(conn);
		}
	}
	
	/**
	 * Deletes an OOB runbook named by both its internal and display name, under author or admin
	 * privilege. It is deleted and a DELETED signal sent only when both names resolve to the same
	 * row. An internal name that matches no row leaves everything unchanged without an error, and
	 * one matching a different row than the display name, or no row by display name, is rejected.
	 */
	@Override
	public void deleteOOBRunbook(OOBRunbook oobRunbook) throws Exception
	{
		validateCurrentUserIsAuthorOrAdmin();

		Connection conn = null;
		boolean rollback = false;
		try {			
			conn = InjectedConnectionUtil.getConnection();
			rollback = true;
			conn.setAutoCommit(false);
			// Ensure that customer is not spoofing internal name by replicating our standard prefix
			if (oobRunbook.getInternalName().startsWith("New Runbook ")) {
				throw new IllegalArgumentException(
						"OOB runbook's internal name cannot start with prefix: New Runbook ");
			}
			String existingOOBRunbookId = null;
			String oobRunbookIdWithInternalName = runbookRepository.getOOBRunbookIdWithInternalName(oobRunbook.getInternalName());
			String oobRunbookIdWithDisplayName = runbookRepository.getOOBRunbookIdWithDisplayName(oobRunbook.getDisplayName());

			if (oobRunbookIdWithInternalName != null) {
				if (!oobRunbookIdWithInternalName.equals(oobRunbookIdWithDisplayName)) {
					// Internal name exists but matches different runbook row
					throw new IllegalArgumentException(
							NLSProvider.getLocalizedMessage("OOB_IMPORT_MULTI_CONFLICTS_MSG", "RunbooksMsg", new String[] {
									oobRunbookIdWithInternalName, oobRunbook.getInternalName() , oobRunbookIdWithDisplayName, oobRunbook.getDisplayName()
								}));
				} else {
					// Internal and display names match same existing runbook row
					existingOOBRunbookId = oobRunbookIdWithInternalName;
				}
			}
			if (existingOOBRunbookId != null) {
				runbookRepository.deleteRunbook(conn, existingOOBRunbookId);
				sendRunbookCacheRefreshSignal(conn, existingOOBRunbookId, oobRunbook.getContextType(), "DELETED");
			}
			conn.commit();
			rollback = false;
		} catch (SQLException e) {
			log.error("Error while deleting OOB runbook", e);
			if (e instanceof SQLTransientException) {
				throw new ResourceBusyException(e.toString(), e);
			}
			else {
				throw new RepositoryOperationException(e.toString(), e);
			}
		} finally {
			if (rollback) {
				JDBCUtil.forceTransactionRollback(conn);
			}
			InjectedConnectionUtil.close(conn);
		}
	}

	/**
	 * Needs a non-empty plugin id and author or admin privilege; RunbookRepository deletes the
	 * plugin's runbooks, and no admin bus message is sent from here.
	 */
	@Override
	public void deleteRunbooksForPlugin(String pluginId) throws Exception
	{
		Validate.notEmpty(pluginId, NLSProvider.getLocalizedMessage("PLUGIN_ID_NULL_MSG", "RunbooksMsg", new String[] {
				
			}));
		validateCurrentUserIsAuthorOrAdmin();
		runbookRepository.deletePlugin(pluginId);
		/* Clear the whole cache rather than patching it; it will lazily get initialized later if necessary. */
		log.warn("Runbooks for plugin {} have been deleted. Clearing runbook cache to initialize later.", pluginId);
		RunbookCache.getInstance().clearCache();
	}
	
	/**
	 * Imports a customer runbook as published version 1.0, stamped with the current user as owner,
	 * last updater and publisher. Customer runbooks are matched by display name: a match is
	 * updated in place when replaceExistingRunbook is set and rejected otherwise; with no match a
	 * new row is created with a generated id and an internal name built from the prefix and the
	 * current time.
	 */
	@Override
	public void importRunbook(Runbook runbook, boolean replaceExistingRunbook) throws Exception
	{
		validateCurrentUserIsAuthorOrAdmin();
		runbook.setPublished(true);
		runbook.setRunbookVersion(1.0f);
		runbook.setOwner(getCurrentUser());
		runbook.setLastUpdateBy(getCurrentUser());
		runbook.setPublishedBy(getCurrentUser());
		Connection conn = null;
		boolean rollback = false;
		try {			
			conn = InjectedConnectionUtil.getConnection();
			rollback = true;
			conn.setAutoCommit(false);

			// Customer runbooks are unique per display name
			String existingRunbookId = runbookRepository.getCustomerRunbookIdWithDisplayName(runbook.getDisplayName());
			if ((existingRunbookId != null) && 
					!replaceExistingRunbook) {
				// Display name exists in existing runbook row but replaceRunbook not set
				throw new IllegalArgumentException(
						NLSProvider.getLocalizedMessage("IMPORT_DISPLAY_NAME_EXISTS_MSG", "RunbooksMsg", new String[] {
								existingRunbookId, runbook.getDisplayName()
							}));
			}
			if (existingRunbookId != null) {
				runbook.setId(existingRunbookId);
				runbookRepository.updateRunbook(conn, runbook);
				sendRunbookCacheRefreshSignal(conn, runbook.getId(), runbook.getContextType(), "UPDATED");
			} else {
				LocalDateTime now = LocalDateTime.now();
				String internalName = "New Runbook " + RunbookHelper.fromLocalDateTimeToMillisString(now);
				runbook.setInternalName(internalName);
				runbook.setId(runbookRepository.generateId(conn));
				runbookRepository.createRunbook(conn, runbook);
				sendRunbookCacheRefreshSignal(conn, runbook.getId(), runbook.getContextType(), "CREATED");
			}
			conn.commit();
			rollback = false;
		} catch (SQLException e) {
			log.error("Error while importing runbook");
			if (e instanceof SQLTransientException) {
				throw new ResourceBusyException(e.toString(), e);
			}
			else {
				throw new RepositoryOperationException(e.toString(), e);
			}
		} finally {
			if (rollback) {
				JDBCUtil.forceTransactionRollback(conn);
			}
			InjectedConnectionUtil.close(conn);
		}
	}

	/**
	 * Starts a runtime session for the current user: owner fields are overwritten, creation and
	 * last-update dates are the same instant, expiration is the minimum life counted from
	 * creation, and done is false. The passed object is modified and inserted, then the stored
	 * session is read back by its new id and returned.
	 */
	@Override
	public RunbookSession createRunbookSession(String runbookId, RunbookSession runbookSession) 
	throws ServiceUnavailableException, CorruptDataException, DataNotFoundException, RepositoryOperationException
	{
		Connection conn = null;
		try {			
			conn = InjectedConnectionUtil.getConnection();
			String currentUser = getCurrentUser();
			runbookSession.setOwner(currentUser);
			runbookSession.setLastUpdateBy(currentUser);
			runbookSession.setCreatedBy(currentUser);
			Date sessionCreationDate = new Date();
			runbookSession.setCreationDate(sessionCreationDate);
			runbookSession.setLastUpdatedDate(sessionCreationDate);
			runbookSession.setExpirationDate(runbookSessionRepository.getSessionMinLifeDate(sessionCreationDate));
			runbookSession.setDone(false);
			String runbookSessionId = runbookSessionRepository.createRunbookSession(conn, runbookSession);
			return runbookSessionRepository.getRunbookSession(runbookSessionId);
		} finally {
			InjectedConnectionUtil.close(conn);
		}
	}

	@Override
	public List<RunbookSessionSummary> getRunbookSessionSummaryList(List<Filter<?>> filters, List<SortParameter> sortParameters, int offset, int limit) throws Exception
	{
		return runbookSessionRepository.getSummaryList(filters, sortParameters, offset, limit);
	}

	/**
	 * The owner may always read a session; anyone else needs read access to the object named by
	 * the session's context type and context id.
	 */
	@Override
	public RunbookSession getRunbookSession(String runbookSessionId) throws Exception
	{
		RunbookSession runbookSession = runbookSessionRepository.getRunbookSession(runbookSessionId);
		validateOwnershipOrReadAccessToEmObject(runbookSession);
		return runbookSession;
	}

	/**
	 * A session that is not done can be deleted only by its owner; a done one by its owner or by
	 * an admin.
	 */
	@Override
	public void deleteRunbookSession(String runbookSessionId) 
	throws DataNotFoundException, RepositoryOperationException, CorruptDataException, ServiceUnavailableException, PrivilegeRequiredException
	{
		RunbookSession runbookSession = runbookSessionRepository.getRunbookSession(runbookSessionId);
		if (!runbookSession.isDone()) {
			validateOwnership(runbookSession);
		} else {
			validateCurrentUserIsOwnerOrAdmin(runbookSession);
		}
		runbookSessionRepository.deleteSession(runbookSessionId);
	}

	/**
	 * Ownership is checked through a separate owner lookup, and the patch is then applied as its
	 * own call; the two share no connection here.
	 */
	@Override
	public void patchRunbookSession(Map<TableColumnName, Object> updates, String runbookSessionId) 
	throws DataNotFoundException, RepositoryOperationException, ServiceUnavailableException, PrivilegeRequiredException, SQLException
	{
		validateSessionOwnership(runbookSessionId);
		runbookSessionRepository.patchRunbookSession(updates, runbookSessionId);
	}
	
	@Override
	public void updateRunbookSession(RunbookSession runbookSession) throws Exception
	{
	}

	@Override
	public Map<String, RunbookVariable> getRunbookSessionVariables(String runbookSessionId) throws Exception
	{
		return null;
	}

	@Override
	public void addRunbookSessionVariable(String runbookSessionId, String name, RunbookVariable variable) throws Exception
	{

	}

	@Override
	public void deleteRunbookSessionVariables(String runbookSessionId, String variableId) throws Exception
	{

	}

	@Override
	public void replaceRunbookSessionVariables(String runbookSessionId, Map<String, RunbookVariable> variables) throws Exception
	{

	}

	/**
	 * Author session ids are routed to getDraftStepData, which needs ownership. For runtime
	 * sessions the owner, or anyone with read access to the session's object, may read step data
	 * once the step is found in both the order and the steps list.
	 */
	@Override
	public StepData getStepData(String runbookSessionId, long stepId) throws Exception
	{
		if (runbookDraftSessionRepository.isAuthorSession(runbookSessionId)) {
			return getDraftStepData(runbookSessionId, stepId);
		}
		
		Connection conn = null;
		try {
			conn = InjectedConnectionUtil.getConnection();
			RunbookSession runbookSession = runbookSessionRepository.getRunbookSession(conn, runbookSessionId);
			validateOwnershipOrReadAccessToEmObject(runbookSession);
			validateStepExists(runbookSession.getStepsMetadata(), runbookSession.getSteps(), stepId);
			return runbookSessionRepository.getStepData(conn, runbookSession, stepId);
		} catch (SQLException e) {
			log.error("Error while getting step data for runbookSessionId={} stepId={} errMsg={}", new Object[]{runbookSessionId, stepId, e.getMessage()} );
			if (e instanceof SQLTransientException) {
				throw new ResourceBusyException(e.toString(), e);
			}
			else {
				throw new RepositoryOperationException(e.toString(), e);
			}
		} finally {
			InjectedConnectionUtil.close(conn);
		}
	}

	/**
	 * Author session ids are routed to saveDraftStepData. For runtime sessions only the owner may
	 * write. The step's status and time of last run are copied onto the session's own step object,
	 * the step definitions are rewritten with that change, and the step data is saved, all in one
	 * transaction.
	 */
	@Override
	public void saveStepData(StepData stepData, String runbookSessionId, long stepId) throws Exception
	{
		if (runbookDraftSessionRepository.isAuthorSession(runbookSessionId)) {
			saveDraftStepData(stepData, runbookSessionId, stepId);
			return;
		}
		
		Connection conn = null;
		try {
			conn = InjectedConnectionUtil.getConnection();
			conn.setAutoCommit(false);
			RunbookSession runbookSession = runbookSessionRepository.getRunbookSession(conn, runbookSessionId);
			validateOwnership(runbookSession);
			Step existingStep = validateAndFindStep(runbookSession.getStepsMetadata(), runbookSession.getSteps(), stepId);
			existingStep.setStatus(stepData.getStatus());
			existingStep.setTimeOfLastRun(stepData.getTimeOfLastRun());
			StepDefinitions stepDefinitions = new StepDefinitions(runbookSession.getStepsMetadata(), runbookSession.getSteps());
			runbookSessionRepository.updateStepDefinitions(conn, runbookSession.getId(), stepDefinitions);
			runbookSessionRepository.saveStepData(conn, stepData, runbookSession, stepId);
			conn.commit();
		} catch (SQLException e) {
			log.error("Error while saving step data to runbookSessionId={} stepId={} errMsg={}", new Object[]{runbookSessionId, stepId, e.getMessage()} );
			JDBCUtil.forceTransactionRollback(conn);
			if (e instanceof SQLTransientException) {
				throw new ResourceBusyException(e.toString(), e);
			}
			else {
				throw new RepositoryOperationException(e.toString(), e);
			}
		} finally {
			InjectedConnectionUtil.close(conn);
		}
	}

	/**
	 * Unlike getStepData for runtime sessions, only the author session's owner may read here;
	 * there is no read-access fallback.
	 */
	@Override
	public StepData getDraftStepData(String authorSessionId, long stepId) throws Exception
	{
		Connection conn = null;
		try {		
			conn = InjectedConnectionUtil.getConnection();
			RunbookSession authorSession = runbookDraftSessionRepository.getAuthorSession(conn, authorSessionId);
			validateOwnership(authorSession);
			validateStepExists(authorSession.getStepsMetadata(), authorSession.getSteps(), stepId);
			return runbookDraftSessionRepository.getStepData(conn, authorSession, stepId);
		} catch (SQLException e) {
			log.error("Error while getting step data for authorSessionId={} stepId={} errMsg={}", new Object[]{authorSessionId, stepId, e.getMessage()} );
			if (e instanceof SQLTransientException) {
				throw new ResourceBusyException(e.toString(), e);
			}
			else {
				throw new RepositoryOperationException(e.toString(), e);
			}
		} finally {
			InjectedConnectionUtil.close(conn);
		}
	}

	/**
	 * Same sequence as saveStepData, applied to an author session through
	 * RunbookDraftSessionRepository.
	 */
	@Override
	public void saveDraftStepData(StepData stepData, String authorSessionId, long stepId) throws Exception
	{
		Connection conn = null;
		try {
			conn = InjectedConnectionUtil.getConnection();
			conn.setAutoCommit(false);

			RunbookSession authorSession = runbookDraftSessionRepository.getAuthorSession(conn, authorSessionId);
			validateOwnership(authorSession);
			Step existingStep = validateAndFindStep(authorSession.getStepsMetadata(), authorSession.getSteps(), stepId);
			existingStep.setStatus(stepData.getStatus());
			existingStep.setTimeOfLastRun(stepData.getTimeOfLastRun());

			StepDefinitions stepDefinitions = new StepDefinitions(authorSession.getStepsMetadata(), authorSession.getSteps());
			runbookDraftSessionRepository.updateStepDefinitions(conn, authorSession.getId(), stepDefinitions);

			runbookDraftSessionRepository.saveStepData(conn, stepData, authorSession, stepId);

			conn.commit();
		} catch (SQLException e) {
			log.error("Error while saving step data to authorSessionId={} stepId={} errMsg={}", new Object[]{authorSessionId, stepId, e.getMessage()} );
			JDBCUtil.forceTransactionRollback(conn);
			if (e instanceof SQLTransientException) {
				throw new ResourceBusyException(e.toString(), e);
			}
			else {
				throw new RepositoryOperationException(e.toString(), e);
			}
		} finally {
			InjectedConnectionUtil.close(conn);
		}
	}

	public List<Comment> getRunbookSessionComments(String runbookSessionId) throws Exception
	{
		return null;
	}

	public void addRunbookSessionComment(String runbookSessionId, Comment comment) throws Exception
	{

	}

	// Step comments are not implemented yet (the REST comment endpoints answer "under construction"),
	// like the session comment methods above.
	@Override
	public List<Comment> getComments(String runbookSessionId, long stepId) throws Exception
	{
		return null;
	}

	@Override
	public Comment addComment(String runbookSessionId, long stepId, String text) throws Exception
	{
		return null;
	}

	@Override
	public Comment updateComment(String runbookSessionId, long stepId, String commentId, String text) throws Exception
	{
		return null;
	}

	@Override
	public void deleteComment(String runbookSessionId, long stepId, String commentId) throws Exception
	{

	}

	/**
	 * Leaves the read-access decision for the context object to RunbookRepository;
	 * validateOwnershipOrReadAccessToEmObject relies on it for users who do not own a session.
	 */
	@Override
	public void validateReadAccessToEmObject(String contextType, String contextObjectId) 	
	throws PrivilegeRequiredException, ServiceUnavailableException 
	{
		runbookRepository.validateReadAccessToEmObject(contextType, contextObjectId);
	}

	/**
	 * Pushes a done session's expiry out by one extension. The owner or an admin may ask, the
	 * session must be done and still extendable, and the new expiry is the date the session
	 * computes for its next extension. Checks run in that order, so a session that is not done
	 * reports SESSION_NOT_DONE_MSG even when no extensions remain.
	 */
	@Override
	public void extendRunbookSession(String runbookSessionId) 
	throws ServiceUnavailableException, CorruptDataException, DataNotFoundException, RepositoryOperationException, PrivilegeRequiredException
	{
		RunbookSession runbookSession = runbookSessionRepository.getRunbookSession(runbookSessionId);
		validateCurrentUserIsOwnerOrAdmin(runbookSession);
		
		if (!runbookSession.isDone()) {
			throw new IllegalArgumentException(
					NLSProvider.getLocalizedMessage("SESSION_NOT_DONE_MSG", "RunbooksMsg", new String[] {}));
		}
		
		if (!runbookSession.isExtendable()) {
			throw new IllegalArgumentException(
					NLSProvider.getLocalizedMessage("EXTENSIONS_EXHAUSTED_MSG", "RunbooksMsg", new String[] {}));
		}
		try {
			runbookSessionRepository.extendRunbookSession(runbookSessionId, runbookSession.getExpiryDateAfterNextExtension());			
		} catch (SQLException e) {
			log.error("Error while extending runbook session");
			if (e instanceof SQLTransientException) {
				throw new ResourceBusyException(e.toString(), e);
			}
			else {
				throw new RepositoryOperationException(e.toString(), e);
			}
		}
	}

	@Override
	public void injectExternalConnection(Connection connection) 
	{
		// The injected connection is held by AbstractRepository through its static method, not by
		// this object; removeInjectedConnectionState below clears it.
		AbstractRepository.injectExternalConnection(connection);
	}

	@Override
	public void removeInjectedConnectionState() 
	{
		AbstractRepository.removeInjectedConnectionState();
	}

	/**
	 * emctl invocations skip the check entirely; otherwise author or admin privilege passes. A
	 * PrivilegeRequiredException or a runtime exception from the check is rethrown as is, and any
	 * other exception becomes ServiceUnavailableException.
	 */
	@Override
	public void validateCurrentUserIsAuthorOrAdmin() throws PrivilegeRequiredException, ServiceUnavailableException
	{
		if (ExecutionContext.invokedByEmctl()) {
			// Authorization is skipped for emctl invocations
			return;
		}
		try {
			if (!(UserManager.getInstance().isCurrentUserAuthor()) &&
					!(UserManager.getInstance().isCurrentUserAdmin())) {
				throw new PrivilegeRequiredException(NLSProvider.getLocalizedMessage("PRIVS_REQUIRED_MSG", "RunbooksMsg", new String[] {}));
			}
		} catch (PrivilegeRequiredException privEx) {
			log.debug(privEx.getMessage());
			throw privEx;
		} catch (RuntimeException re) {
			log.warn("Encountered runtime exception while validating author/admin privilege for {}", getCurrentUser(), re);
			throw re;
		} catch (Exception e) {
			log.warn("Encountered exception while validating author/admin privilege for {}", getCurrentUser(), e);
			throw new ServiceUnavailableException(e.getMessage());
		}
	}
	
	/**
	 * Send cache refresh signal. It is sent over the admin bus for EM and emctl runs, and as a local call for the product.
	 * 
	 * @param conn db connection
	 * @param runbookId 
	 * @param contextType 
	 * @param updateType created/updated/deleted
	 * @throws SQLException 
	 * @throws ServiceUnavailableException
	 * @throws CorruptDataException
	 * @throws DataNotFoundException
	 * @throws RepositoryOperationException 
	 */
	private void sendRunbookCacheRefreshSignal(Connection conn, String runbookId, String contextType, String updateType) 
	throws SQLException, ServiceUnavailableException, CorruptDataException, DataNotFoundException, RepositoryOperationException
	{
		/* For the product we just update local cache. For EM and emctl runs we also send an admin bus message
		 * so that all replicas update their caches.
		 */
		if (!ExecutionContext.invokedByEmctl() && !ExecutionContext.isEmbeddedInEM()) {
			// -- Product instance --
			updateRunbookCache(contextType, runbookId, updateType, null);
		} else {
			// -- EM instance --
			runbookRepository.sendAdminBusMessage(conn, runbookId, contextType, updateType);
			updateRunbookCache(contextType, runbookId, updateType, null);
		}
	}

	private String getCurrentUser()
	{
		return UserManager.getInstance().getCurrentUser();
	}

	/**
	 * Requires author privilege only, with no emctl bypass and no admin alternative, unlike
	 * validateCurrentUserIsAuthorOrAdmin.
	 */
	void validateCurrentUserIsAuthor() throws PrivilegeRequiredException, ServiceUnavailableException
	{
		try {
			if (!(UserManager.getInstance().isCurrentUserAuthor())) {
				throw new PrivilegeRequiredException(NLSProvider.getLocalizedMessage("PRIV_REQUIRED_MSG", "RunbooksMsg", new String[] {}));
			}
		} catch (PrivilegeRequiredException privEx) {
			log.debug(privEx.getMessage());
			throw privEx;
		} catch (RuntimeException re) {
			throw re;
		} catch (Exception e) {
			throw new ServiceUnavailableException(e.getMessage());
		}
	}

	/**
	 * Ownership of the draft and author privilege are both needed; admin privilege does not
	 * substitute. A draft whose stored owner is null counts as not owned. The detailed warning
	 * goes to the log while the thrown message names only the user, and a DataNotFoundException
	 * from the owner lookup passes through unchanged.
	 */
	void validateCurrentUserIsDraftOwnerAuthor(String runbookDraftId) 
	throws PrivilegeRequiredException, ServiceUnavailableException, DataNotFoundException
	{
		String currentUser = getCurrentUser();
		try {			
			String owner = runbookRepository.getRunbookDraftOwner(runbookDraftId);
			boolean isOwner = ((owner != null) && owner.equals(currentUser));
			boolean hasAuthPriv = UserManager.getInstance().isCurrentUserAuthor(); 
			if (!isOwner || !hasAuthPriv) {
				log.warn(String.format(DRAFT_OWNER_AUTHOR_MSG, currentUser, isOwner, hasAuthPriv, "CREATE_RUNBOOKS"));
				throw new PrivilegeRequiredException(NLSProvider.getLocalizedMessage("DRAFT_OWNER_AUTHOR_PRIV_MSG", 
						"RunbooksMsg", new String[] {currentUser}));
			}
		} catch (PrivilegeRequiredException privEx) {
				log.debug(privEx.getMessage());
				throw privEx;
		} catch (DataNotFoundException dnfe) {
				log.debug("Runbook draft not found while validating owner/author access for user: {}, errMsg={}", currentUser, dnfe.getMessage());
				throw dnfe;
		} catch (RuntimeException re) {
				log.warn("Encountered runtime exception while validating owner/author access for user: {}", currentUser, re);
				throw re;
		}catch (Exception e) {
				log.warn("Encountered exception while validating owner/author access for user: {}", currentUser, e);
				throw new ServiceUnavailableException(e.getMessage());
		}
	}

	private void validateSourceIsNotOracle(Runbook runbook, String message) throws IllegalArgumentException
	{
		// The caller chooses the message key, and the runbook id is its only argument; any other
		// supplier source, such as CUSTOMER, passes.
		if (runbook.getSupplierSource().equals("ORACLE")) 
			throw new IllegalArgumentException( NLSProvider.getLocalizedMessage(message, "RunbooksMsg", new String[] {
				runbook.getId()
			}));
	}

	/**
	 * Passes when the user owns the runbook and has author privilege, or when the user is an
	 * admin; the admin lookup runs only if the first condition fails. An admin who does not own
	 * the runbook passes, while a non-owner author without admin privilege is rejected.
	 */
	void validateCurrentUserIsOwnerAuthorOrAdmin(String runbookId) 
	throws PrivilegeRequiredException, ServiceUnavailableException, DataNotFoundException
	{
		String currentUser = getCurrentUser();
		try {			
			String owner = runbookRepository.getRunbookOwner(runbookId);
			boolean isOwner = ((owner != null) && owner.equals(currentUser));
			boolean hasAuthPriv = UserManager.getInstance().isCurrentUserAuthor(); 
			if (isOwner && hasAuthPriv) {
				return;
			}

			boolean hasAdminPriv = UserManager.getInstance().isCurrentUserAdmin();
			if (!hasAdminPriv) {
				// Print out as much detail as possible for debugging user role issues
				log.warn(String.format(OWNER_AUTHOR_OR_ADMIN_MSG, currentUser, 
						isOwner, hasAuthPriv, hasAdminPriv, "CREATE_RUNBOOKS", "MANAGE_RUNBOOKS"));
				throw new PrivilegeRequiredException(NLSProvider.getLocalizedMessage("OWNER_AUTHOR_OR_ADMIN_PRIV_MSG", 
						"RunbooksMsg", new String[] {currentUser}));
			}
		} catch (PrivilegeRequiredException privEx) {
				log.debug(privEx.getMessage());
				throw privEx;
		} catch (DataNotFoundException dnfe) {
				log.debug("Runbook not found while validating owner/author/admin access for user: {}, errMsg={}", currentUser, dnfe.getMessage());
				throw dnfe;
		} catch (RuntimeException re) {
				log.warn("Encountered runtime exception while validating owner/author/admin access for user: {}", currentUser, re);
				throw re;
		}catch (Exception e) {
				log.warn("Encountered exception while validating owner/author/admin access for user: {}", currentUser, e);
				throw new ServiceUnavailableException(e.getMessage());
		}
	}

	/**
	 * Passes only when the stored owner equals the current user. The PrivilegeRequiredException is
	 * thrown after the try block, so the catch-all there cannot turn it into
	 * ServiceUnavailableException.
	 */
	void validateSessionOwnership(String runbookSessionId)
	throws PrivilegeRequiredException, ServiceUnavailableException, DataNotFoundException 
	{
		String currentUser = getCurrentUser();
		try {			
			String owner = runbookSessionRepository.getSessionOwner(runbookSessionId);
			if (owner.equals(currentUser)) {
				return;
			}
		} catch (DataNotFoundException dnfe) {
			log.debug("Session not found while validating ownership for user:{} runbookSessionId:{} errMsg={}", currentUser, runbookSessionId, dnfe.getMessage());
			throw dnfe;
		} catch (RuntimeException re) {
			log.warn("Encountered runtime exception while validating ownership for user:{} runbookSessionId:{}",  currentUser, runbookSessionId, re);
			throw re;
		} catch (Exception e) {
			log.warn("Encountered exception while validating ownership for user:{} runbookSessionId:{}", currentUser, runbookSessionId, e);
			throw new ServiceUnavailableException(e.getMessage());
		}
		throw new PrivilegeRequiredException(
				NLSProvider.getLocalizedMessage("NOT_SESSION_OWNER_MSG", "RunbooksMsg", new String[] {
						currentUser
					}));
	}
	
	/**
	 * A null runbook is not checked and passes. For a non-owner the message key depends on the
	 * published flag: NOT_DRAFT_OWNER_MSG for unpublished rows, NOT_RUNBOOK_OWNER_MSG for
	 * published ones.
	 */
	@Override
	public void validateOwnership(Runbook runbook)
	throws PrivilegeRequiredException 
	{
		if (runbook != null) {
			String currentUser = getCurrentUser();
			if (runbook.getOwner().equals(currentUser)) {
				return;
			}
			if (!runbook.isPublished()) {
				throw new PrivilegeRequiredException(
						NLSProvider.getLocalizedMessage("NOT_DRAFT_OWNER_MSG", "RunbooksMsg", new String[] {
								currentUser
							}));
			} else {
				throw new PrivilegeRequiredException(
						NLSProvider.getLocalizedMessage("NOT_RUNBOOK_OWNER_MSG", "RunbooksMsg", new String[] {
								currentUser
							}));
			}
		}
	}

	@Override
	public boolean currentUserIsOwner(Runbook runbook)
	{
		// Same owner comparison as validateOwnership(Runbook), but a null runbook is not owned.
		return (runbook != null) && runbook.getOwner().equals(getCurrentUser());
	}

	/**
	 * A null session counts as not owned.
	 */
	boolean currentUserIsOwner(RunbookSession runbookSession)
	{
		if ((runbookSession != null) && runbookSession.getOwner().equals(getCurrentUser())) {
			return true;
		}
		return false;
	}
	
	/**
	 * Unlike validateOwnership(Runbook), a null session fails here, because currentUserIsOwner
	 * returns false for it.
	 */
	public void validateOwnership(RunbookSession runbookSession)
	throws PrivilegeRequiredException 
	{
		if (!currentUserIsOwner(runbookSession)) {
			throw new PrivilegeRequiredException(
					NLSProvider.getLocalizedMessage("NOT_SESSION_OWNER_MSG", "RunbooksMsg", new String[] {
							getCurrentUser()
						}));
		}
	}

	/**
	 * Owners pass at once; for others, read access to the session's context object is checked, and
	 * a null session passes with no check.
	 */
	void validateOwnershipOrReadAccessToEmObject(RunbookSession runbookSession) 	
	throws PrivilegeRequiredException, ServiceUnavailableException 
	{
		if (currentUserIsOwner(runbookSession)) {
			return;
		}
		if (runbookSession != null) {
			validateReadAccessToEmObject(runbookSession.getContextType(), runbookSession.getContextId());
		}
	}

	/**
	 * The caller picks the message key, with the current user as its argument. Privilege and
	 * runtime exceptions are rethrown as is, and any other exception becomes
	 * ServiceUnavailableException.
	 */
	void validateCurrentUserIsAdmin(String nlsId) throws PrivilegeRequiredException, ServiceUnavailableException
	{
		try {
			if (!(UserManager.getInstance().isCurrentUserAdmin())) {
				throw new PrivilegeRequiredException(
						NLSProvider.getLocalizedMessage(nlsId, "RunbooksMsg", new String[] {
								getCurrentUser()
							}));
			}
		} catch (PrivilegeRequiredException privEx) {
			log.debug(privEx.getMessage());
			throw privEx;
		} catch (RuntimeException re) {
			log.warn("Encountered runtime exception while validating owner/admin priv for {}", getCurrentUser(), re);
			throw re;
		} catch (Exception e) {
			log.warn("Encountered exception while validating owner/admin priv for {}", getCurrentUser(), e);
			throw new ServiceUnavailableException(e.getMessage());
		}
	}
	
	void validateCurrentUserIsAdmin() throws PrivilegeRequiredException, ServiceUnavailableException
	{
		validateCurrentUserIsAdmin("ADMIN_PRIV_MSG");
	}
	
	/**
	 * Owners pass without the admin lookup; anyone else must be an admin and otherwise gets
	 * OWNER_OR_ADMIN_REQUIRED_MSG.
	 */
	void validateCurrentUserIsOwnerOrAdmin(RunbookSession runbookSession) 
	throws PrivilegeRequiredException, ServiceUnavailableException 
	{
		if (currentUserIsOwner(runbookSession)) {
			return;
		}
		validateCurrentUserIsAdmin("OWNER_OR_ADMIN_REQUIRED_MSG");
	}
}
