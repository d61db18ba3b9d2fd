package oracle.sysman.platform.runbooks.service;

import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.runbooks.model.ExportedRunbook;
import oracle.sysman.platform.runbooks.model.ExternalContext;
import oracle.sysman.platform.runbooks.model.ExternalProperty;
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
import oracle.sysman.platform.runbooks.model.SourceRunbook;
import oracle.sysman.platform.runbooks.model.Step;
import oracle.sysman.platform.runbooks.model.StepData;
import oracle.sysman.platform.runbooks.model.StepInput;
import oracle.sysman.platform.runbooks.model.StepsMetadata;
import oracle.sysman.platform.runbooks.model.TableColumnName;
import oracle.sysman.platform.runbooks.model.registry.ContextProviderRegistration;
import oracle.sysman.platform.runbooks.model.registry.QueryRegistration;
import oracle.sysman.platform.runbooks.model.registry.Registry;
import oracle.sysman.platform.runbooks.model.registry.StepEngineRegistration;
import oracle.sysman.platform.runbooks.model.registry.StepTypeRegistration;
import oracle.sysman.platform.runbooks.model.registry.TransformRegistration;
import oracle.sysman.platform.runbooks.model.registry.VisualizationRegistration;
import oracle.sysman.platform.runbooks.msg.RunbooksMsgID;
import oracle.sysman.platform.runbooks.repository.Repository;
import oracle.sysman.platform.runbooks.repository.runtime.RegistryManager;

/**
 * The list methods take the page start before the page size, as the controllers pass them and as
 * the repository takes them.
 */
public class RunbookServiceImpl implements RunbookService, RunbooksMsgID, RunbookConstant {

	private Repository repository;

	public RunbookServiceImpl() {
		repository = (Repository) ExecutionContext.getImplementation(Repository.class);
	}

	@Override
	public List<RunbookSummary> getRunbookDraftSummaryList(List<Filter<?>> filters, List<SortParameter> sort, int offset, int limit) throws Exception {
		return repository.getRunbookDraftSummaryList(filters, sort, offset, limit);
	}

	@Override
	public RunbookDraft getRunbookDraft(String draftId) throws Exception {
		return repository.getRunbookDraft(draftId);
	}

	@Override
	public List<RunbookSummary> getRunbookSummaryList(List<RunbookFilter<?>> filters, List<SortParameter> sort, int offset, int limit) throws Exception {
		return repository.getRunbookSummaryList(filters, sort, offset, limit);
	}

	/**
	 * The candidates are the runbooks passing the filters, which carry the context type; the
	 * context itself does not rank them here.
	 */
	@Override
	public List<RunbookSummary> getRelevantRunbooks(ExternalContext externalContect, List<RunbookFilter<?>> filters, List<SortParameter> sort, int offset, int limit) throws Exception {
		return repository.getRunbookSummaryList(filters, sort, offset, limit);
	}

	@Override
	public Runbook getRunbook(String runbookId) throws Exception {
		return repository.getRunbook(runbookId);
	}

	/**
	 * purge also deletes the runbook's draft; otherwise the draft is kept.
	 */
	@Override
	public void deleteRunbook(String runbookId, boolean purge) throws Exception {
		repository.deleteRunbook(runbookId, purge);
	}

	@Override
	public void patchRunbook(Map<TableColumnName, Object> partialAttributes, String runbookId) throws Exception {
		repository.patchRunbook(partialAttributes, runbookId);
	}

	@Override
	public List<RunbookSessionSummary> getRunbookSessionSummaryList(List<Filter<?>> filters, List<SortParameter> sort, int offset, int limit) throws Exception {
		return repository.getRunbookSessionSummaryList(filters, sort, offset, limit);
	}

	@Override
	public RunbookSession getRunbookSession(String runbookSessionId) throws Exception {
		return repository.getRunbookSession(runbookSessionId);
	}

	@Override
	public RunbookSession createRunbookSession(String runbookId, ExternalContext ctx) throws Exception {
		Runbook runbook = repository.getRunbook(runbookId);
		RunbookSession session = toRunbookSession(runbook, ctx);
		session.setSourceRunbook(new SourceRunbook(runbook));
		return repository.createRunbookSession(runbookId, session);
	}

	@Override
	public void deleteRunbookSession(String runbookSessionId) throws Exception {
		repository.deleteRunbookSession(runbookSessionId);
	}

	@Override
	public void patchRunbookSession(Map<TableColumnName, Object> partialAttributes, String runbookSessionId) throws Exception {
		repository.patchRunbookSession(partialAttributes, runbookSessionId);
	}

	@Override
	public StepData getStepData(String runbookSessionId, long stepId) throws Exception {
		return repository.getStepData(runbookSessionId, stepId);
	}

	@Override
	public void saveStepData(StepData stepData, String runbookSessionId, long stepId) throws Exception {
		repository.saveStepData(stepData, runbookSessionId, stepId);
	}

	@Override
	public StepData getDraftStepData(String runbookDraftId, long stepId) throws Exception {
		return repository.getDraftStepData(runbookDraftId, stepId);
	}

	@Override
	public void saveDraftStepData(StepData stepData, String runbookDraftId, long stepId) throws Exception {
		repository.saveDraftStepData(stepData, runbookDraftId, stepId);
	}

	@Override
	public RunbookDraft createRunbookDraft(ExternalContext ctx) throws Exception {
		return createNewRunbookDraft(null, ctx);
	}

	/**
	 * The draft keeps the runbook's id and is associated with it.
	 */
	@Override
	public RunbookDraft createRunbookDraft(String srcRunbookId, ExternalContext ctx) throws Exception {
		Runbook runbook = repository.getRunbook(srcRunbookId);
		runbook.setAssociatedWithRunbook(true);
		RunbookSession authorSession = toRunbookSession(runbook, ctx);
		authorSession.setSourceRunbook(new SourceRunbook(runbook));
		return repository.createRunbookDraft(runbook, authorSession);
	}

	/**
	 * A new draft is customer created and gets the generated internal name.
	 */
	@Override
	public RunbookDraft createNewRunbookDraft(String runbookName, ExternalContext ctx) throws Exception {
		Runbook runbook = new Runbook();
		runbook.setDisplayName(runbookName);
		runbook.setContextType(ctx.getType());
		runbook.setInternalName(CUSTOMER_RUNBOOK_INTERNAL_NAME_PREFIX + RunbookHelper.fromLocalDateTimeToMillisString(LocalDateTime.now()));
		runbook.setSupplierSource(SUPPLIER_CUSTOMER);
		return repository.createRunbookDraft(runbook, toRunbookSession(runbook, ctx));
	}

	@Override
	public RunbookDraft createLikeRunbookDraft(String srcRunbookId) throws Exception {
		return repository.createLikeRunbookDraft(srcRunbookId);
	}

	@Override
	public OOBRunbook exportAsOOBRunbook(String runbookId) throws Exception {
		OOBRunbook oobRunbook = new OOBRunbook(getExportableRunbook(runbookId));
		oobRunbook.setElementsExcludedFromChecksum(OOBRunbook.getElementsToExcludeFromChecksum());
		oobRunbook.setChecksum(ExportedRunbook.getChecksum(oobRunbook));
		return oobRunbook;
	}

	@Override
	public ExportedRunbook exportRunbook(String runbookId) throws Exception {
		ExportedRunbook exportedRunbook = new ExportedRunbook(getExportableRunbook(runbookId));
		exportedRunbook.setElementsExcludedFromChecksum(ExportedRunbook.getElementsToExcludeFromChecksum());
		exportedRunbook.setChecksum(ExportedRunbook.getChecksum(exportedRunbook));
		return exportedRunbook;
	}

	/**
	 * The third argument is the callers' skipChecksumCheck.
	 */
	@Override
	public void importOOBRunbook(OOBRunbook runbook, boolean overwrite, boolean skipChecksumCheck) throws Exception {
		if (!skipChecksumCheck) {
			validateChecksum(runbook);
		}
		repository.importOOBRunbook(new Runbook(runbook), overwrite);
	}

	/**
	 * The third argument is the callers' skipChecksumCheck.
	 */
	@Override
	public void importRunbook(ExportedRunbook runbook, boolean overwrite, boolean skipChecksumCheck) throws Exception {
		if (!skipChecksumCheck) {
			validateChecksum(runbook);
		}
		repository.importRunbook(new Runbook(runbook), overwrite);
	}

	@Override
	public void updateStepsMetadata(StepsMetadata stepsMetadata, String draftId) throws Exception {
		repository.updateStepsMetadata(stepsMetadata, draftId);
	}

	@Override
	public Step addStepDefinition(StepInput step, String runbookDraftId) throws Exception {
		return repository.addStepDefinition(step, runbookDraftId);
	}

	@Override
	public Step updateStepDefinition(StepInput step, String runbookDraftId, long stepId) throws Exception {
		return repository.updateStepDefinition(step, runbookDraftId, stepId);
	}

	@Override
	public void deleteStepDefinition(String runbookDraftId, long stepId) throws Exception {
		repository.deleteStepDefinition(runbookDraftId, stepId);
	}

	@Override
	public void addVariableToRunbookDraft(String runbookDraftId, RunbookVariable runbookVariable) throws Exception {
		repository.addVariableToRunbookDraft(runbookDraftId, runbookVariable);
	}

	@Override
	public void updateVariableInRunbookDraft(String runbookDraftId, RunbookVariable runbookVariable) throws Exception {
		repository.updateVariableInRunbookDraft(runbookDraftId, runbookVariable);
	}

	@Override
	public void deleteVariableFromRunbookDraft(String runbookDraftId, String variableName) throws Exception {
		repository.deleteVariableFromRunbookDraft(runbookDraftId, variableName);
	}

	@Override
	public void patchVariableInRunbookSession(String runbookSessionId, String variableName, String value) throws Exception {
		repository.patchVariableInRunbookSession(runbookSessionId, variableName, value);
	}

	@Override
	public boolean deleteRunbookDraft(String draftId) throws Exception {
		return repository.deleteRunbookDraft(draftId);
	}

	@Override
	public void patchRunbookDraft(Map<TableColumnName, Object> partialAttributes, String runbookDraftId) throws Exception {
		repository.patchRunbookDraft(partialAttributes, runbookDraftId);
	}

	/**
	 * A draft associated with a runbook replaces that runbook when published.
	 */
	@Override
	public void publishRunbookDraft(String runbookDraftId, boolean useRestForUnknowStepType) throws Exception {
		RunbookDraft runbookDraft = repository.getRunbookDraft(runbookDraftId);
		repository.publishRunbookDraft(runbookDraftId, runbookDraft.isAssociatedWithRunbook(), false);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<StepEngineRegistration> getStepEngineRegistry() throws Exception {
		return ((Registry<StepEngineRegistration>) RegistryManager.getInstance().getRegistry("stepEngine")).getAllEntries();
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<QueryRegistration> getQueryRegistry() throws Exception {
		return ((Registry<QueryRegistration>) RegistryManager.getInstance().getRegistry("query")).getAllEntries();
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<TransformRegistration> getTransformRegistry() throws Exception {
		return ((Registry<TransformRegistration>) RegistryManager.getInstance().getRegistry("transform")).getAllEntries();
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<VisualizationRegistration> getVisualizationRegistry() throws Exception {
		return ((Registry<VisualizationRegistration>) RegistryManager.getInstance().getRegistry("visualization")).getAllEntries();
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<StepTypeRegistration> getStepTypeRegistry() throws Exception {
		return ((Registry<StepTypeRegistration>) RegistryManager.getInstance().getRegistry("stepType")).getAllEntries();
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<ContextProviderRegistration> getContextProviderRegistry() throws Exception {
		return ((Registry<ContextProviderRegistration>) RegistryManager.getInstance().getRegistry("contextProvider")).getAllEntries();
	}

	@Override
	public void extendRunbookSession(String runbookSessionId) throws Exception {
		repository.extendRunbookSession(runbookSessionId);
	}

	/**
	 * Builds a session of the runbook in the given context. The context's properties become fixed
	 * variables of the session, taking the place of runbook variables of the same name.
	 */
	private RunbookSession toRunbookSession(Runbook runbook, ExternalContext ctx) {
		RunbookSession session = new RunbookSession();
		session.setDisplayName(runbook.getDisplayName());
		session.setDescription(runbook.getDescription());
		session.setDisplayNameNlsId(runbook.getDisplayNameNlsId());
		session.setDescriptionNlsId(runbook.getDescriptionNlsId());
		session.setResourceBundleName(runbook.getResourceBundleName());
		session.setContextType(ctx.getType());
		session.setContextId(ctx.getId());
		LinkedHashMap<String, RunbookVariable> variables = new LinkedHashMap<String, RunbookVariable>();
		if (runbook.getRunbookVariables() != null) {
			variables.putAll(runbook.getRunbookVariables());
		}
		if (ctx.getProperties() != null) {
			for (ExternalProperty property : ctx.getProperties()) {
				variables.put(property.getName(), new RunbookVariable(property));
			}
		}
		session.setRunbookVariables(variables);
		session.setStepsMetadata(runbook.getStepsMetadata());
		session.setSteps(runbook.getSteps());
		session.setRecommendationMetadata(runbook.getRecommendationMetadata());
		session.setDisplayMetadata(runbook.getDisplayMetadata());
		return session;
	}

	private Runbook getExportableRunbook(String runbookId) throws Exception {
		Runbook runbook = repository.getRunbook(runbookId);
		if (Boolean.FALSE.equals(runbook.isExportAllowed())) {
			throw new IllegalArgumentException(NLSProvider.getLocalizedMessage(RUNBOOK_NOT_EXPORTABLE, RUNBOOKS_MSG_BUNDLE, new String[] {}));
		}
		return runbook;
	}

	/**
	 * The checksum carried by an exported runbook must be the one computed from its content.
	 */
	private void validateChecksum(ExportedRunbook runbook) {
		if (runbook.getChecksum() == null) {
			throw new IllegalArgumentException(NLSProvider.getLocalizedMessage(MISSING_CHECKSUM, RUNBOOKS_MSG_BUNDLE, new String[] {}));
		}
		if (!runbook.getChecksum().equals(ExportedRunbook.getChecksum(runbook))) {
			throw new IllegalArgumentException(NLSProvider.getLocalizedMessage(INVALID_CHECKSUM, RUNBOOKS_MSG_BUNDLE, new String[] {}));
		}
	}
}
