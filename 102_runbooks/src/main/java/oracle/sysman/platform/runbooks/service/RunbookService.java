/*
 * Declares the runbook operations the rest of the module calls. They cover drafts, published
 * runbooks, sessions, per-step data and step definitions, draft and session variables, import and
 * export, and registry lookups. Runbooks, drafts and sessions are identified by String ids, and
 * steps by a long id within a draft or session. Every method declares throws Exception, so callers
 * must catch or pass on checked failures.
 */
package oracle.sysman.platform.runbooks.service;

import java.util.List;
import java.util.Map;

import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.runbooks.model.ExportedRunbook;
import oracle.sysman.platform.runbooks.model.ExternalContext;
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
import oracle.sysman.platform.runbooks.model.registry.ContextProviderRegistration;
import oracle.sysman.platform.runbooks.model.registry.QueryRegistration;
import oracle.sysman.platform.runbooks.model.registry.StepEngineRegistration;
import oracle.sysman.platform.runbooks.model.registry.StepTypeRegistration;
import oracle.sysman.platform.runbooks.model.registry.TransformRegistration;
import oracle.sysman.platform.runbooks.model.registry.VisualizationRegistration;

public interface RunbookService 
{
    /**
     * Draft listings take generic Filter values, while the published-runbook listings below take
     * RunbookFilter values. Each listing takes sort parameters, a limit and an offset.
     */
    public List<RunbookSummary> getRunbookDraftSummaryList(List<Filter<?>> filters, List<SortParameter> sort, int limit, int offset) throws Exception;
    public RunbookDraft getRunbookDraft(String draftId) throws Exception;
	public List<RunbookSummary> getRunbookSummaryList(List<RunbookFilter<?>> filters, List<SortParameter> sort, int limit, int offset) throws Exception;
	/**
	 * Same parameters as getRunbookSummaryList, plus an ExternalContext that the listing is
	 * matched against.
	 */
	public List<RunbookSummary> getRelevantRunbooks(ExternalContext externalContect, List<RunbookFilter<?>> filters, List<SortParameter> sort, int limit, int offset) throws Exception;
	public Runbook getRunbook(String runbookId) throws Exception;
	/**
	 * The purge flag is passed through to the implementation.
	 */
	public void deleteRunbook(String runbookId, boolean purge) throws Exception;
	/**
	 * Each patch method takes a map from TableColumnName to the new value, so only the listed
	 * columns are meant to change.
	 */
	public void patchRunbook(Map<TableColumnName, Object> partialAttributes, String runbookId) throws Exception;
	public List<RunbookSessionSummary> getRunbookSessionSummaryList(List<Filter<?>> filters, List<SortParameter> sort, int limit, int offset) throws Exception;
	public RunbookSession getRunbookSession(String runbookSessionId) throws Exception;
	/**
	 * A session is created from a runbook id together with the context it runs for.
	 */
	public RunbookSession createRunbookSession(String runbookId, ExternalContext ctx) throws Exception;
	public void deleteRunbookSession(String runbookSessionId) throws Exception;
	public void patchRunbookSession(Map<TableColumnName, Object> partialAttributes, String runbookSessionId) throws Exception;
	/**
	 * Step data comes in two pairs of methods: one pair is keyed by session id and the other by
	 * draft id, each with the step's long id.
	 */
	public StepData getStepData(String runbookSessionId, long stepId) throws Exception;
	public void saveStepData(StepData stepData, String runbookSessionId, long stepId) throws Exception;
    public StepData getDraftStepData(String runbookDraftId, long stepId) throws Exception;
    public void saveDraftStepData(StepData stepData, String runbookDraftId, long stepId) throws Exception;
	/**
	 * Three ways to start a draft appear here: from a context alone, from a source runbook plus a
	 * context, or from a new name plus a context.
	 */
	public RunbookDraft createRunbookDraft(ExternalContext ctx) throws Exception;
	public RunbookDraft createRunbookDraft(String srcRunbookId, ExternalContext ctx) throws Exception;
    public RunbookDraft createNewRunbookDraft(String runbookName,ExternalContext ctx) throws Exception;
    /**
     * Takes only the source runbook id and no context.
     */
    public RunbookDraft createLikeRunbookDraft(String srcRunbookId) throws Exception;
    /**
     * There are two export forms, OOBRunbook and ExportedRunbook, and each has a matching import
     * below.
     */
    public OOBRunbook exportAsOOBRunbook(String runbookId) throws Exception;
    public ExportedRunbook exportRunbook(String runbookId) throws Exception;
    /**
     * Both imports take an overwrite flag and a startSession flag.
     */
    public void importOOBRunbook(OOBRunbook runbook,boolean overwrite, boolean startSession) throws Exception;
    public void importRunbook(ExportedRunbook runbook, boolean overwrite, boolean startSession) throws Exception;
	public void updateStepsMetadata(StepsMetadata stepsMetadata, String draftId) throws Exception;
	/**
	 * Step definitions are added to, updated in and deleted from a draft. Add and update return
	 * the resulting Step.
	 */
	public Step addStepDefinition(StepInput step, String runbookDraftId) throws Exception;
	public Step updateStepDefinition(StepInput step, String runbookDraftId, long stepId) throws Exception;
	public void deleteStepDefinition(String runbookDraftId, long stepId) throws Exception;
	/**
	 * Variables are defined on a draft, but only a value can be patched on a session, by variable
	 * name.
	 */
	public void addVariableToRunbookDraft(String runbookDraftId, RunbookVariable runbookVariable) throws Exception;
	public void updateVariableInRunbookDraft(String runbookDraftId, RunbookVariable runbookVariable) throws Exception;
	public void deleteVariableFromRunbookDraft(String runbookDraftId, String variableName) throws Exception;
	public void patchVariableInRunbookSession(String runbookSessionId, String variableName, String value) throws Exception;
	/**
	 * Unlike the other deletes, this one returns a boolean result.
	 */
	public boolean deleteRunbookDraft(String draftId) throws Exception;
	public void patchRunbookDraft(Map<TableColumnName, Object> partialAttributes, String runbookDraftId) throws Exception;
    /**
     * The flag covers step types that are not known when the draft is published.
     */
    public void publishRunbookDraft(String runbookDraftId, boolean useRestForUnknowStepType) throws Exception;
	/**
	 * Each registry getter returns a list of one registration kind: step engines, queries,
	 * transforms, visualizations, step types or context providers.
	 */
	public List<StepEngineRegistration> getStepEngineRegistry() throws Exception;
	public List<QueryRegistration> getQueryRegistry() throws Exception;
	public List<TransformRegistration> getTransformRegistry() throws Exception;
	public List<VisualizationRegistration> getVisualizationRegistry() throws Exception;
	public List<StepTypeRegistration> getStepTypeRegistry() throws Exception;
	public List<ContextProviderRegistration> getContextProviderRegistry() throws Exception;
	/**
	 * Takes only the session id.
	 */
	public void extendRunbookSession(String runbookSessionId) throws Exception;
}
