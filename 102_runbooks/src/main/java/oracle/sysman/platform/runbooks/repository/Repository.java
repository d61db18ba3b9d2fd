package oracle.sysman.platform.runbooks.repository;

import java.sql.Connection;
import java.util.List;
import java.util.Map;

import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.common.rest.PrivilegeRequiredException;
import oracle.sysman.platform.common.rest.ServiceUnavailableException;
import oracle.sysman.platform.runbooks.model.Comment;
import oracle.sysman.platform.runbooks.model.Filter;
import oracle.sysman.platform.runbooks.model.OOBRunbook;
import oracle.sysman.platform.runbooks.model.Runbook;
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

/**
 * This interface details the database related operations that are performed
 * by the runbooks service.  Each implementation of it will encapsulate
 * the logic and queries needed to persist and retrieve data to
 * whatever database backing store will be implemented.
 */
public interface Repository {
	
	/**
	 * This method returns a list of runbook summaries (i.e., overview data about
	 * runbooks) based on a set of filters, sorting parameters, and a range.
	 * 
	 * @param filters The filters that the list of returned runbooks must pass.
	 * @param sortParameters The parameters by which the list will be ordered.
	 * @param start The starting index in the range to return.  Used for pagination.
	 * @param count  The number of items to return.  Use for pagination.
	 * @return The list of runbook summary data.
	 */
	public List<RunbookSummary> getRunbookSummaryList (List<RunbookFilter<?>> filters,
      List<SortParameter> sortParameters, int start, int count) throws Exception;
	
	/**
	 * Returns a list of runbooks that the specified user has access to
	 * as well as meet the specified criteria.  Access occurs either when the runbook
	 * is shared with the user directly or by one of the user's job roles.
	 * @param userId  The user id to check the runbook against.
	 * @param filters  The filters defining the criteria a runbook must meet.
	 * @param sortParameters  The sort parameters for the list of returned runbooks.
	 * @param start  The starting index of the range in the resultset.  For pagination.
	 * @param count  The number of runbooks to include in the result.  For pagination.
	 * @param prefetchChildren  A boolean to prefetch information about related objects.
	 * @return The list of runbooks.
	 */
	public List<Runbook> getRunbooks(String userId, List<RunbookFilter<?>> filters,
			List<SortParameter> sortParameters, int start, int count, boolean prefetchChildren) throws Exception;
	
	/**
	 * This method returns the requested Runbook.
	 * @param runbookId The id of the runbook.
	 * @return The Runbook instance.
	 */
	public Runbook getRunbook(String runbookId) throws Exception;
	
	/**
	 * Updates an existing runbook's cached state (name, owner name, owner type).
	 */
	public void updateRunbookCache(String runbookId, String runbookName, String ownerName, String ownerType);
	
	/**
	 * This method persist a Runbook.
	 * @param runbook The Runbook instance.
	 */
	public void updateRunbook(Runbook runbook) throws Exception;
		
	/**
	 * This method persists an out-of-box runbook to the repository for later retrieval.
	 * @param runbook The runbook to persist.
	 * @param isSystem A boolean to set the system flag.
	 * @throws Exception
	 */
	public void importOOBRunbook(Runbook runbook, boolean isSystem) throws Exception;

	/**
	 * This method persists an imported runbook to the repository.
	 * @param runbook The runbook to persist.
	 * @param isSystem A boolean to set the system flag.
	 * @throws Exception 
	 */
	public void importRunbook(Runbook runbook, boolean isSystem) throws Exception;

	/**
	 * 
	 * @param runbookId The ID of the Runbook.
	 * @param forceUnShare If this is true, the Runbook will be deleted even if the session s shared. If this is false,
	 * 						then a deletion will only occur if no session is currently shared with other users.
	 * @throws Exception
	 */
	public void deleteRunbook(String runbookId, boolean forceUnShare) throws Exception;

	/**
	 * 
	 * @param oobRunbook The Out-of-the-Box runbook to delete.
	 * @throws Exception
	 */
	public void deleteOOBRunbook(OOBRunbook oobRunbook) throws Exception;

	/**
	 * Deletes all runbooks associated with the given plugin ID.
	 * @param pluginId The plugin ID
	 */
	public void deleteRunbooksForPlugin(String pluginId) throws Exception;
	
	/**
	 * Updates the fields in a Runbook.
	 * @param fieldValue A map containing a mapping of column metadata to value.
	 * @param runbookId The ID of the runbook to update.
	 * @throws Exception
	 */
	public void patchRunbook(Map<TableColumnName, Object> fieldValue, String runbookId) throws Exception;
	
	/**
	 * This method returns a list of draft runbook summaries (i.e., overview data about
	 * draft runbooks) based on a set of filters, sorting parameters, and a range.
	 * 
	 * @param filters The filters that the list of returned draft runbooks must pass.
	 * @param sortParameters The parameters by which the list will be ordered.
	 * @param start The starting index in the range to return.  Used for pagination.
	 * @param count  The number of items to return.  Use for pagination.
	 * @return The list of runbook summary data.
	 */
	public List<RunbookSummary> getRunbookDraftSummaryList (List<Filter<?>> filters,
		      List<SortParameter> sortParameters, int start, int count) throws Exception;
	
	/**
	 * This method returns the requested RunbookDraft.
	 * @param draftId The id of the draft runbook.
	 * @return The RunbookDraft instance.
	 */
	public RunbookDraft getRunbookDraft(String draftId) throws Exception;
	
	/**
	 * Stores the steps metadata of a runbook draft.
	 * @param stepsMetadata The steps metadata to store.
	 * @param draftId The ID of the draft runbook.
	 */
	public void updateStepsMetadata(StepsMetadata stepsMetadata, String draftId) throws Exception;
	
	/**
	 * Adds a step definition to a runbook draft.
	 * @param stepInput The definition of the step to add.
	 * @param draftId The ID of the draft runbook.
	 * @return The newly added step.
	 */
	public Step addStepDefinition(StepInput stepInput, String draftId) throws Exception;
	
	/**
	 * Updates a step definition of a runbook draft.
	 * @param stepInput The updated definition of the step.
	 * @param draftId The ID of the draft runbook.
	 * @param stepId The ID of the step to update.
	 * @return The updated step.
	 */
	public Step updateStepDefinition(StepInput stepInput, String draftId, long stepId) throws Exception;
	
	/**
	 * Deletes a step definition from a runbook draft.
	 * @param draftId The ID of the draft runbook.
	 * @param stepId The ID of the step to delete.
	 */
	public void deleteStepDefinition(String draftId, long stepId) throws Exception;
	
	/**
	 * This method persists a RunbookDraft.
	 * @param runbook The Runbook instance.
	 * @param session
	 */
	public RunbookDraft createRunbookDraft(Runbook runbook, RunbookSession session) throws Exception;
	
	/**
	 * Creates a runbook draft based on an existing runbook.
	 * 
	 * @param runbookId The ID of the runbook to base the new draft on.
	 * @return The new draft.
	 * @throws Exception
	 */
	public RunbookDraft createLikeRunbookDraft(String runbookId) throws Exception;

	/**
	 * Deletes the draft with the given ID. The boolean result reports the outcome; the shown code
	 * does not fix whether false means the draft was absent or was kept.
	 */
	public boolean deleteRunbookDraft(String draftId) throws Exception;
	
	/**
	 * Updates the fields in a Runbook Draft.
	 * @param fieldValue A map containing a mapping of column metadata to value.
	 * @param draftId The ID of the runbook to update.
	 * @throws Exception
	 */
	public void patchRunbookDraft(Map<TableColumnName, Object> fieldValue, String draftId) throws Exception;
	
	/**
	 * This method returns a list of the summaries of the runbook sessions that match the filter and through
	 * the range specified.
	 * @param filters The list of filters to apply to the runbook result set.
	 * @param sortParameters The sort parameters of the runbook result set.
	 * @param start The starting point of items to return in the result set.
	 * @param count The number of items to return in the result set.
	 * @return The list of matching runbook session summaries.
	 */
	public List<RunbookSessionSummary> getRunbookSessionSummaryList(
			List<Filter<?>> filters, List<SortParameter> sortParameters,
			int start, int count) throws Exception;
	
	/**
	 * This method returns the RunbookSession that corresponds to the given session ID.
	 * If no such session exists, an UnknownResourceException should be thrown.
	 * @param sessionId The ID of the session
	 * @return The RunbookSession instance or throws an UnknownResourceException.
	 */
	public RunbookSession getRunbookSession(String sessionId)
			throws Exception;

	/**
	 * This method persists a new runbook session to the repository. It does not re-persist the runbook itself.
	 * 
	 * @param runbookId The ID of the runbook the session is created for.
	 * @param session The session to persist.
	 * @throws Exception
	 */
	public RunbookSession createRunbookSession(String runbookId, RunbookSession session) throws Exception;
	

	/**
	 * This method updates an existing session to the repository.
	 * 
	 * @param session The session to update.
	 */
	public void updateRunbookSession(RunbookSession session) throws Exception;
	
	
	/**
	 * Deletes a persisted runbook session.
	 * 
	 * @param sessionId The ID of the runbook session to delete.
	 */
	public void deleteRunbookSession(String sessionId) throws Exception;
	
	/**
	 * Updates the fields in a runbook session.
	 * @param fieldValue A map containing a mapping of column metadata to value.
	 * @param sessionId The ID of the session to update.
	 * @throws Exception
	 */
	public void patchRunbookSession(Map<TableColumnName, Object> fieldValue, String sessionId) throws Exception;

	
	/**
	 * Returns the variables of the session keyed by variable name. A caller should expect any name
	 * lookup to be case-sensitive, as with any Java map key, unless the implementation normalizes
	 * names.
	 */
	public Map<String,RunbookVariable> getRunbookSessionVariables(String sessionId)
			throws Exception;

	/**
	 * Adds one variable to the session under the given name. The name is passed separately from
	 * the variable, so the caller must keep the key and the variable consistent itself.
	 */
	public void addRunbookSessionVariable(String sessionId,
			String variableName, RunbookVariable variable) throws Exception;

	/**
	 * Removes the named variable from the session. Despite the plural method name, only one
	 * variable name is accepted per call.
	 */
	public void deleteRunbookSessionVariables(String sessionId, String variableName)
			throws Exception;
	
	/**
	 * Replaces the whole variable set of the session with the given map, so any variable absent
	 * from the map is expected to be gone afterwards. Passing an empty map therefore amounts to
	 * clearing all variables.
	 */
	public void replaceRunbookSessionVariables (String sessionId, Map<String,RunbookVariable> variables) throws Exception;
	
	/**
	 * Changes only the value of one existing session variable, given as a string, and leaves its
	 * other attributes alone. Use addRunbookSessionVariable to create a variable that does not yet
	 * exist.
	 */
	public void patchVariableInRunbookSession(String sessionId, String variableName, String value) throws Exception;
	
	
	

	/**
	 * Although the parameter is named sessionId, these three draft-variable methods act on a
	 * runbook draft, so callers pass the draft's identifier. The variable's own name is taken from
	 * the RunbookVariable object rather than from a separate argument.
	 */
	public void addVariableToRunbookDraft(String sessionId, RunbookVariable variable) throws Exception;
	
	/**
	 * Updates the draft variable that matches the name carried inside the given variable object.
	 */
	public void updateVariableInRunbookDraft(String sessionId, RunbookVariable variable) throws Exception;
	
	/**
	 * Deletes the named variable from the draft identified by the first argument.
	 */
	public void deleteVariableFromRunbookDraft(String sessionId, String variableName) throws Exception;
	
	/**
	 * This method returns the ID of the author session associated with <runbookId>.
	 * @param runbookId The ID of the runbook whose author session is requested.
	 * @return The ID of the author session.
	 */
	public String getAuthorSessionId (String runbookId) throws Exception;

	/**
	 * This method returns the step data for step <stepId> from the session <sessionId>.
	 * @param sessionId The ID of the session from which the step data is being retrieved.
	 * @param stepId The id of the step whose data is being retrieved.
	 * @return The step data for the given step.
	 * @throws Exception
	 */
	public StepData getStepData (String sessionId, long stepId) throws Exception;
	
	/**
	 * This method saves the step data <stepData> for step <stepId> from the session <sessionId>.
	 * @param stepData The step data being saved.
	 * @param sessionId The ID of the session to which the step data belongs.
	 * @param stepId The id of the step whose data is being saved.
	 * @throws Exception
	 */
	public void saveStepData (StepData stepData, String sessionId,long stepId) throws Exception;
	
	/**
	 * Draft counterpart of getStepData; the step data is kept per draft rather than per session,
	 * so a draft ID and a session ID are not interchangeable here.
	 */
	public StepData getDraftStepData (String draftId,long stepId) throws Exception;
	
	/**
	 * Draft counterpart of saveStepData; it writes step data for a step of the draft identified by
	 * draftId.
	 */
	public void saveDraftStepData (StepData stepData, String draftId,long stepId) throws Exception;
	
	
	/**
	 * Retrieves all the comments associated with the given step.
	 * 
	 * @param sessionId The ID of the session to which the comments should belong.
	 * @param stepId The step ID on which the comments are based.
	 * @return The list of comments for the given step.
	 */
	public List<Comment> getComments(String sessionId, long stepId) throws Exception;
	
	/**
	 * Adds a comment to a step.
	 * 
	 * @param session The ID of the session to which the comment that is being added should belong.
	 * @param stepId The ID of the step on which the comments are based.
	 * @param text The text of the comment to add.
	 * @return The newly added comment.
	 * Please make sure to return whatever fields you have set on the Comment API object as such will
	 * go back as response to the caller.
	 */
	public Comment addComment(String session, long stepId, String text) throws Exception;
	
	
	/**
	 * Updates a comment.
	 * 
	 * @param session The ID of the session to which the comment updated should belong.
	 * @param stepId The ID of the step on which the comments are based.
	 * @param commentId The ID of the comment that is being updated.
	 * @param text The updated text of the comment.
	 * @return The updated comment.
	 */
	public Comment updateComment(String session,long stepId,  String commentId, String text)
			throws Exception;

		
	
	/**
	 * Deletes a comment to a step.
	 * 
	 * @param session The ID of the session to which the comment being deleted should belong.
	 * @param stepId The step ID on which the comments are based.
	 * @param commentId The ID of the comment that is being deleted.
	 */
	public void deleteComment(String session,long stepId,  String commentId)
			throws Exception;
	
	/**
	 * Publishes runbook draft as an actual/official runbook
	 */

	public void publishRunbookDraft(String runbookId, boolean updateRunbook, boolean validateOnly) throws Exception;

	/**
	 * This method ensure that current user is the owner of the Runbook.
	 * If not, a  PrivilegeRequired exception is thrown.
	 * 
	 * @param runbook The runbook. 
	 */
	public void validateOwnership(Runbook runbook) throws PrivilegeRequiredException;

	/**
	 * This method ensure that current user is the owner of the session. If not, a Privile
	 * required exception is thrown.<br>
	 * 
	 * @param session - runbook session. 
	 */
	public void validateOwnership(RunbookSession session) throws PrivilegeRequiredException;

	/**
	 * This method ensure that the current user is a runbook author or an admin.
	 * If not, a  PrivilegeRequired exception is thrown.
	 * 
	 */
	public void validateCurrentUserIsAuthorOrAdmin() throws PrivilegeRequiredException, ServiceUnavailableException;
	
	/**
	 * Throws a PrivilegeRequiredException if the current user does not have at least
	 * READ privilege on the given target name and target type.
	 * 
	 * @param targetName The name of the target.
	 * @param targetType The type of the target.
	 * @throws PrivilegeRequiredException
	 */
	public void validateReadAccessToEmObject(String targetName, String targetType) throws PrivilegeRequiredException, ServiceUnavailableException;
	
	/**
	 * Returns true if the current user is the owner of the given Runbook.
	 * @param runbook A Runbook.
	 * @return true if the current user is the owner.
	 */
	public boolean currentUserIsOwner (Runbook runbook);
		
	/**
	 * Extends the expiration date of the given runbook session.
	 * 
	 * @param sessionId The ID of the session whose expiration is being extended.
	 */
	public void extendRunbookSession (String sessionId) throws Exception;
		
	/**
	 * This method uses appropriate renaming strategy or <b>Copy of</b> prefix 
	 * to return a new and unused runbook name. The name that is returned should guarantee uniqueness of the name in database
	 * table with respect to the current user. 
	 * * @param name - name of the runbook.
	 * 
	 * @return returns distinct Runbook name 
	 */
	public String getDisplayNameForCopy(String name) throws Exception;
	
	/**
	 * Method to inject a relatively generic java.sql Connection object to use for the
	 * database queries, instead of relying on the default connection pool mechanism.
	 * 
	 * @param connection - runbook connection.
	 */
	public void injectExternalConnection(Connection connection);
	
	/**
	 * Method to inform the Repository implementation that data const state information
	 * (such as a current set of connections to reuse in a sequence of calls on the given
	 * Repository instance) should be cleared so that the data provided externally (i.e.,
	 * via the injectExternalConnection method) is no longer used.
	 */
    public void removeInjectedConnectionState();

}
