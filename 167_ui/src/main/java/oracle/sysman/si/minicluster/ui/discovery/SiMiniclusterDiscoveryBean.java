/*
 * Drives the minicluster discovery wizard: it checks the agent input, runs the discovery task
 * through the chosen agent, requires exactly one minicluster in the result, and steers the
 * components and promotion steps. Before leaving components or promoting, selected unmanaged disk
 * shelves get a connection test under a progress dialog; the step stops, and the dialog's close
 * action presses the button again. The agentsValidationExecuted and diskshelfWrongAgent flags
 * carry the test outcome across these re-entries. The value-change listeners clear
 * agentsValidationExecuted when a shelf's agent or selection changes, so the test reruns.
 */
package oracle.sysman.si.minicluster.ui.discovery;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.faces.application.FacesMessage;
import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.emd.comm.DiscoveryCategory;
import oracle.sysman.emSDK.emd.comm.EnvVariable;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetCredentialsSets;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessage;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMonitoringAgents;
import oracle.sysman.si.discovery.model.task.SiDiscoveryTask;
import oracle.sysman.si.discovery.model.task.SiDiscoveryTaskParameters;
import oracle.sysman.si.discovery.model.task.SiDiscoveryTaskResult;
import oracle.sysman.si.discovery.model.task.SiPromotionTask;
import oracle.sysman.si.discovery.model.util.DiscoveryModelUtil;
import oracle.sysman.si.discovery.ui.SiAbstractSystemDiscoveryBean;
import oracle.sysman.si.discovery.ui.bean.SiDiscoveryAgentInputBean;
import oracle.sysman.si.discovery.ui.bean.SiDiscoveryEditBean;
import oracle.sysman.si.discovery.ui.bean.SiDiscoverySystemTargetInputBean;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryConnectionHelper;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryMsgUtil;
import oracle.sysman.si.minicluster.model.discovery.task.impl.SiMiniclusterDiscoveryTask;
import oracle.sysman.si.minicluster.model.discovery.task.impl.SiMiniclusterPromotionTask;

/**
 * Minicluster target discovery pages backing bean.
 *
 */
public class SiMiniclusterDiscoveryBean extends SiAbstractSystemDiscoveryBean {
	
	private final SiDiscoveryAgentInputBean discAgent;
	private final SiMiniclusterDiscoverySystemInputBean sysTarget;
	private final SiDiscoveryEditBean editBean;
	
	/**
	 * True when the last disk shelf connection test failed; set by diskshelfTestConnectionTask or
	 * testConnectionTaskCallback and reset at the start of mcValidateDiskshelfAgents.
	 */
	private volatile boolean diskshelfWrongAgent = false;
	/**
	 * Whether the disk shelf check has been started for the current agents and selection; once
	 * true, the components and promotion steps skip it unless diskshelfWrongAgent is set.
	 */
	private boolean agentsValidationExecuted = false;
	
	/**
	 * Uses the minicluster agent input bean and the minicluster discovery and promotion tasks.
	 */
	public SiMiniclusterDiscoveryBean() {
		this(new SiMiniclusterDiscoveryAgentInputBean(),
			new SiMiniclusterDiscoveryTask(),
			new SiMiniclusterPromotionTask());
	}
	
	public SiMiniclusterDiscoveryBean(SiDiscoveryAgentInputBean discAgent, SiDiscoveryTask discoveryTask, SiPromotionTask promotionTask) {
		super(discoveryTask, promotionTask);
		this.sysTarget = new SiMiniclusterDiscoverySystemInputBean();
		this.discAgent = discAgent;
		this.editBean = new SiDiscoveryEditBean();
	}

	/**
	 * The outcome is reported twice: as messages inside the returned result and, when a progress
	 * handler is stored, as its final text and status. Any exception replaces the whole result
	 * with a single generic error message.
	 */
	@Override
	public SiDiscoveryTaskResult doDiscoveryInternal() {
		
		final ProgressHandler ph = getStoredProgressHandler();
		SiDiscoveryTaskResult result = null;
		
		final long start = System.currentTimeMillis();
		try {
			final SiDiscoveryTaskParameters params = setupDiscoveryParameters();
			
			result = getDiscoveryTask().discover(params);
			
			// A null answer is treated as an empty result, which then fails the zero-target check
			// below.
			if (result == null) {
				result = new SiDiscoveryTaskResult();
			}
			
			final DiscoveredTargetList targets = result.getTargets();
			final DiscoveredTargetMessageList rmsgs = result.getMessages();
			
			int count = targets.getCount();
			int sysCount = 0;
			final boolean notargets = count == 0;
			if (notargets) {  // The targets were not returned
				// Adds the no-result error only when the task did not already supply an error of
				// its own.
				if (!rmsgs.isAnyMessageError()) {
					rmsgs.add(SiMiniclusterDiscoveryConstants.MINICLUSTER_UI_MSG, MessageType.ERROR, "DISC_EXEC_ERR_NO_RESULT");
				}
			} else {
				// There should be 1 and only 1 Minicluster target
				final DiscoveredTargetList sysTargets = targets.getByType("oracle_si_minicluster");
				sysCount = sysTargets.getCount();
				if (sysCount == 0) {  // No system target found
					rmsgs.add(SiMiniclusterDiscoveryConstants.MINICLUSTER_UI_MSG, MessageType.ERROR, "DISC_EXEC_ERR_NO_SYSTEM");
				}
				if (sysCount > 1) {  // More than 1 system target found
					rmsgs.add(SiMiniclusterDiscoveryConstants.MINICLUSTER_UI_MSG, MessageType.ERROR, "DISC_EXEC_ERR_MULTI_SYSTEM");
				}
			}
			// Errors reported by the task itself count too, so processTargets and the success
			// reports run only on a clean result with exactly one minicluster.
			final boolean errors = (notargets || rmsgs.isAnyMessageError());
			if (!errors) {  // No errors
				processTargets(targets, rmsgs);
				
				// Report the discovered targets
				final DiscoveredTarget sysTarget = targets.getFirstByType("oracle_si_minicluster");
				String sysId = sysTarget.getPropertyValue("EngineeredSystemId");
				if (sysId == null) {
					sysId = "N/A";
				}
				rmsgs.add(SiMiniclusterDiscoveryConstants.MINICLUSTER_UI_MSG, MessageType.NOTIFICATION, "DISC_EXEC_SUCCEEDED_SYSTEM", sysTarget.getTargetName(), sysId);
				// Reports members without the system itself: 5 targets with 1 minicluster gives 4,
				// and this reduced count also feeds the progress message below.
				count -= sysCount;
				rmsgs.add(SiMiniclusterDiscoveryConstants.MINICLUSTER_UI_MSG, MessageType.NOTIFICATION, "DISC_EXEC_SUCCEEDED_TARGETS", count);
			}
			if (ph != null) {
				if (errors) {
					final String msg = getMessage("DISC_EXEC_COMPLETED_FAILED");
					ph.setCurrentMessage(msg);
					ph.setStatus(ProgressHandler.Status.FAILED);
				} else {
					final String msg = getMessage("DISC_EXEC_COMPLETED_SUCCESS", DiscoveryModelUtil.getDurationFormatted(System.currentTimeMillis() - start), count);
					ph.setCurrentMessage(msg);
					ph.setStatus(ProgressHandler.Status.COMPLETED);
				}
			}
		}
		catch (final Exception ex) {
			final DiscoveredTargetMessage msg = DiscoveredTargetMessage.getInstance(SiMiniclusterDiscoveryConstants.MINICLUSTER_UI_MSG,
				null, MessageType.ERROR, "DISC_EXEC_ERR_GENERIC", ex);
			result = new SiDiscoveryTaskResult(msg);
			if (ph != null) {
				final String currMsg = msg.getMessage(SiDiscoveryMsgUtil.getLocale());
				ph.setCurrentMessage(currMsg);
				ph.setStatus(ProgressHandler.Status.FAILED);
			}
		}
		
		return result;
	}
	
	/**
	 * Handles additional processing for the discovered targets after
	 * the system and individual targets have been discovered but before
	 * the (error-free) result is returned.
	 *
	 * @param targets
	 *            the discovered targets
	 * @param rmsgs returned messages (for errors)
	 */
	private void processTargets(final DiscoveredTargetList targets, final DiscoveredTargetMessageList rmsgs) {
		// Orders the list by the constant's type priority, then assigns default monitoring agents
		// across all targets rather than only the selected ones.
		targets.setTypeSortPriorities(SiMiniclusterDiscoveryConstants.TARGET_TYPE_SORT_PRIORITY);
		setDefaultAgents(targets, false);
	}
	
	/**
	 * Builds the task input from the current security context, the minicluster discovery category
	 * with its data path variable, and the agent URL entered on the input page, which
	 * validateInputForm checks for blank values.
	 */
	private SiDiscoveryTaskParameters setupDiscoveryParameters() throws EMCredentialException {
		final SiDiscoveryTaskParameters params = new SiDiscoveryTaskParameters();
		
		params.setSecurityContext(EMSecurityContext.getSecurityContext());
		
		params.setPluginId(SiMiniclusterDiscoveryConstants.DISCOVERY_PLUGIN_ID);
		
		// Set up the discovery category
		final DiscoveryCategory category = new DiscoveryCategory(SiMiniclusterDiscoveryConstants.DISCOVERY_CATEGORY);
		category.addEnvVariable(new EnvVariable(SiMiniclusterDiscoveryConstants.DISCOVERY_DATA_PATH,
			SiMiniclusterDiscoveryConstants.DISCOVERY_DATA_PATH_DEFAULT, true));
		
		String agentEmdUrl = discAgent.getAgentEmdUrl();
		params.setEmdUrl(agentEmdUrl);
		
		params.setDiscoveryCategory(category);
		params.setPushDiscContent(true);  // The discovered content should be pushed back to the agent
		params.setTimeout(SiMiniclusterDiscoveryConstants.DISCOVERY_DEFAULT_TIMEOUT);
		
		return params;
	}

	@Override
	protected void testConnectionTaskCallback(boolean testConnectionPassed) {
		agentsValidationExecuted = true;
		diskshelfWrongAgent = !testConnectionPassed;
	}
	
	@Override
	protected boolean prePromotionTask() {
		
		// Returning false pauses promotion while the disk shelf test runs. When its dialog closes,
		// pressPromoteButton presses emT:cb2 again, and this hook then lets promotion through
		// because the check ran and no failure was recorded. After a failed test, the next attempt
		// reruns it.
		boolean continuePromotion = true;
		
		// Validate the disk shelf agents first; promotion resumes via pressPromoteButton
		if (!agentsValidationExecuted || diskshelfWrongAgent){
			agentsValidationExecuted = true;
			if(mcValidateDiskshelfAgents("#{pageFlowScope.discoveryBean.pressPromoteButton}")) continuePromotion = false;
		}
		
		return continuePromotion;
	}
	
	/**
	 * Runs as the dialog close action; after a failed test it does nothing, so the user stays on
	 * the page.
	 */
	public void pressPromoteButton() {
		if (!diskshelfWrongAgent) {
			pressButton("emT:cb2");
		}
	}
	
	/**
	 * Returns the navigation outcome for leaving a wizard step. A null outcome means stay on the
	 * page, because a validation dialog was launched and will press Next again when it closes.
	 */
	public String doNext(final SiMiniclusterDiscoveryTrainBean.TrainSteps currentStep) {
		String outcome = SiMiniclusterDiscoveryConstants.NAV_OUTCOME_SUCCESS;
		
		switch (currentStep) {
		case INPUT:
			// Moving forward from the input step discards any earlier discovery result.
			setDiscResult(null);  // Clear the post-discovery state
			outcome = validateInputForm();
			break;
		case COMPS:
			// Credentials, then agents, then disk shelves are checked only on the first pass or
			// after a failed shelf test. A failure in either form returns at once, before the
			// shelf test is launched.
			if (!agentsValidationExecuted || diskshelfWrongAgent) {
				setCompsDone(true);
				if (validateCredentialsForm().equals(SiMiniclusterDiscoveryConstants.NAV_OUTCOME_FAILURE)) return SiMiniclusterDiscoveryConstants.NAV_OUTCOME_FAILURE;
				if (validateAgentsForm().equals(SiMiniclusterDiscoveryConstants.NAV_OUTCOME_FAILURE)) return SiMiniclusterDiscoveryConstants.NAV_OUTCOME_FAILURE;
				agentsValidationExecuted = true;
				// With no selected unmanaged shelves nothing is launched, and the flow falls
				// through to the host check in the same call.
				if (mcValidateDiskshelfAgents("#{pageFlowScope.discoveryBean.pressNextButton}")) outcome = null;
			}
			if (outcome != null) {
				if(diskshelfWrongAgent) {
					outcome = SiMiniclusterDiscoveryConstants.NAV_OUTCOME_FAILURE;
					break;
				}
				// Host validation works the same way: when it returns true the step waits (null)
				// and the action presses Next again. The second pass skips it because the
				// validator records that it ran.
				if (!getHostAlertValidator().isHostsValidationExecuted() && getHostAlertValidator().validateHosts("#{pageFlowScope.discoveryBean.pressNextButton}")) {
					outcome = null;
					break;
				}
				// Resetting here means the hosts are checked again the next time this step is
				// left.
				getHostAlertValidator().resetHostsValidationExecuted();
				outcome = SiMiniclusterDiscoveryConstants.NAV_OUTCOME_SUCCESS;
			}
			break;
		case PREREQ:
			// Leaving the prerequisites step needs a discovery result free of errors. With no
			// result, discovery is marked not done; with errors, an error banner is shown.
			if (getResult() != null) {
				final DiscoveredTargetMessageList messages = getResult().getMessages();
				if (messages.isAnyMessageError()) {
					SiDiscoveryMsgUtil.addMessage(SiMiniclusterDiscoveryConstants.MINICLUSTER_UI_MSG, "DISC_PREREQ_ERRORS", FacesMessage.SEVERITY_ERROR);
					outcome = SiMiniclusterDiscoveryConstants.NAV_OUTCOME_FAILURE;
				} else {
					setDiscoveryDone(true);
				}
			} else {
				outcome = SiMiniclusterDiscoveryConstants.NAV_OUTCOME_FAILURE;
				setDiscoveryDone(false);
			}
		    break;
		default:
		}
		
		return outcome;
	}
	
	/**
	 * Returns true only when a test was launched, that is, when some not yet managed disk shelf is
	 * selected; the outcome arrives later through diskshelfTestConnectionTask. Clearing the flag
	 * first means an empty selection counts as passing.
	 */
	public boolean mcValidateDiskshelfAgents(String actionOnFinish) {
		diskshelfWrongAgent = false;
		
		DiscoveredTargetList deskshelfTargets = getTargets().getByType("oracle_si_ses_diskshelf");
		if (deskshelfTargets != null) {
			deskshelfTargets = deskshelfTargets.getNotManagedList().getSelectedList();
			if (!deskshelfTargets.getAll().isEmpty()){
				launchDiskshelfTestConnectionTask(actionOnFinish);
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Runs diskshelfTestConnectionTask under a progress dialog that closes on completion and then
	 * invokes actionOnFinish, the expression that presses Next or Promote again.
	 */
	private void launchDiskshelfTestConnectionTask(String actionOnFinish) {
		final ProgressHandler ph = getNewProgressHandler();
		ph.setMethod("#{pageFlowScope.discoveryBean.diskshelfTestConnectionTask}");
		ph.setOnDlgCloseMethod(actionOnFinish);
		ph.setValue(-1L);
		ph.setMaximum(-1L);
		
		String headerString = getMessage("AGENTS_VALIDATION_DISKSHELF");
		ph.setTaskName(headerString);
		String operationStartedString = SiDiscoveryMsgUtil.getCoreMsg("TEST_CONN_STARTED");
		ph.setCurrentMessage(operationStartedString);
		ph.setCloseDlgBehavior(ProgressHandler.CloseDlgBehavior.CLOSE_ON_COMPLETE);
		ph.launchProgress();
	}
	
	public void diskshelfTestConnectionTask() {
		// Tests the same set of shelves that mcValidateDiskshelfAgents counted. Old messages are
		// cleared so only this run's results stay on the targets.
		final DiscoveredTargetList diskshelfTargets = getTargets().getByType("oracle_si_ses_diskshelf").getNotManagedList().getSelectedList();
		// Clear the messages left by earlier disk shelf agent validation
		diskshelfTargets.clearAllMessages();
		diskshelfWrongAgent = !new SiDiscoveryConnectionHelper().testConnectionTask(diskshelfTargets);
	}
	
	public void pressNextButton() {
		if (!diskshelfWrongAgent) {
			pressButton("emT:nextButton");
		}
	}
	
	/**
	 * Keeps a finished validation only when the new agent is N/A or unchanged; any other agent
	 * choice forces the disk shelf test to run again.
	 */
	public void diskshelfAgentChanged(ValueChangeEvent valueChangeEvent) {
		if(valueChangeEvent != null) {
			Object newVal = valueChangeEvent.getNewValue();
			Object oldVal = valueChangeEvent.getOldValue();
			
			if (agentsValidationExecuted) agentsValidationExecuted = "N/A".equals(newVal) || Objects.equals(newVal, oldVal);
		}
	}
	
	/**
	 * A finished validation survives only an unchanged value or a deselection (false); selecting a
	 * shelf forces a new test.
	 */
	public void diskshelfSelectionChanged(ValueChangeEvent valueChangeEvent) {
		if(valueChangeEvent != null) {
			Object newVal = valueChangeEvent.getNewValue();
			Object oldVal = valueChangeEvent.getOldValue();
			
			if (agentsValidationExecuted) agentsValidationExecuted = Objects.equals(newVal, oldVal) || Objects.equals(newVal, false);
		}
	}
	
	/**
	 * The agent EMD URL is required: null or whitespace-only input yields an error shown under the
	 * validation-failed header.
	 */
	public String validateInputForm() {
		final DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
		
		if ((discAgent.getAgentEmdUrl() == null) || discAgent.getAgentEmdUrl().trim().isEmpty()) {
			msgs.add(SiMiniclusterDiscoveryConstants.MINICLUSTER_UI_MSG, MessageType.ERROR, "DISC_AGET_EMDURL_REQ");
		}
		
		SiDiscoveryMsgUtil.addMessages(getMessage("DISC_INPUT_VALIDATION_FAILED"), msgs);
		return msgs.isAnyMessageError() ? SiMiniclusterDiscoveryConstants.NAV_OUTCOME_FAILURE : SiMiniclusterDiscoveryConstants.NAV_OUTCOME_SUCCESS;
	}
	
	/**
	 * Repository-type and already managed targets are skipped. The agent messages of every other
	 * selected target are collected, and any error fails the step.
	 */
	public String validateAgentsForm() {
		final DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
		
		// Validate the agents of the selected, not yet managed, non-repository targets
		for (final DiscoveredTarget target : getTargets().getSelected()) {
			if ((!target.getTargetTypeInfo().isRepositoryType()) && !target.isManaged()) {
				// Get the messages from agent validation
				msgs.add(target.getAgents().validate());
			}
		}
		SiDiscoveryMsgUtil.addMessages(getMessage("AGENTS_VALIDATION_FAILED"), msgs);
		
		return msgs.isAnyMessageError() ? SiMiniclusterDiscoveryConstants.NAV_OUTCOME_FAILURE : SiMiniclusterDiscoveryConstants.NAV_OUTCOME_SUCCESS;
	}
	
	public String validateCredentialsForm() {
		// Check that all of the required creds are provided.
		final boolean valid = getIsCredentialsFormValid();
		if (!valid) {
			SiDiscoveryMsgUtil.addMessage(SiMiniclusterDiscoveryConstants.MINICLUSTER_UI_MSG, "CREDS_ERRORS", FacesMessage.SEVERITY_ERROR);
		}
		return valid ? SiMiniclusterDiscoveryConstants.NAV_OUTCOME_SUCCESS : SiMiniclusterDiscoveryConstants.NAV_OUTCOME_FAILURE;
	}
	
	/**
	 * Stops at the first selected unmanaged target whose credentials are invalid. Managed targets
	 * are ignored, and an empty selection counts as valid.
	 */
	public boolean getIsCredentialsFormValid() {
		// Check selected targets for new credentials
		final DiscoveredTargetList targets = getTargets();
		for (final DiscoveredTarget target : targets.getSelected()) {
			if (!target.isManaged()) {
				final DiscoveredTargetCredentialsSets creds = target.getCredentials();
				if (!creds.isCredentialsValid()) {
					return false;
				}
			}
		}
		
		return true;
	}
	
	public SiDiscoveryEditBean getEditBean() {
		return editBean;
	}
	
	public SiDiscoveryAgentInputBean getDiscAgent() {
		return discAgent;
	}
	
	public SiMiniclusterDiscoverySystemInputBean getSysBean() {
		return sysTarget;
	}
	
	/**
	 * Assigns default agents separately to disk shelves and to all other targets, so each group is
	 * defaulted on its own.
	 */
	protected void setDefaultAgents(final DiscoveredTargetList allTargets, final boolean selectedOnly) {
		
		final DiscoveredTargetList allTargetsExceptDSs = allTargets.getAllExceptType("oracle_si_ses_diskshelf");
		DiscoveredTargetMonitoringAgents.setDefaultAgents(allTargetsExceptDSs, selectedOnly);
		
		final DiscoveredTargetList ds = allTargets.getByType("oracle_si_ses_diskshelf");
		DiscoveredTargetMonitoringAgents.setDefaultAgents(ds, selectedOnly);
	}
	
    public Map<String, String> getFolderName() {
        // Exposes the shared computed map, so pages can look up a folder label by target type.
        return TargetDysplayNameDynMap.INSTANCE;
    }
	
	@Override
	protected String getDiscoveryUiMsg() {
		return SiMiniclusterDiscoveryConstants.MINICLUSTER_UI_MSG;
	}

	@Override
	protected String getSystemTargetType() {
		return "oracle_si_minicluster";
	}
	
    /**
     * Dynamic map for the target type display names
     */
    private static class TargetDysplayNameDynMap extends HashMap<String, String> {
        private static final long serialVersionUID = 1L;
		
		public static final TargetDysplayNameDynMap INSTANCE = new TargetDysplayNameDynMap();
    
        /**
         * The map stays empty and every lookup is computed. Server types (by prefix) map to the
         * compute nodes folder label, disk shelf types (by prefix) to disk shelves, and the exact
         * minicluster type to mini clusters. Any other String key is used as the message key
         * itself. Non-String keys, including null, come back as String.valueOf, for example
         * "null".
         */
        @Override
        public String get(final Object key) {
            
			if (key instanceof String) {
				final String ttype = (String) key;
				String ftype = ttype;
				if (ttype.startsWith("oracle_si_server_")) {
					ftype = SiMiniclusterDiscoveryConstants.TT_FOLDER_COMPUTE_NODES;
				} else if (ttype.startsWith("oracle_si_ses_diskshelf")) { 
					ftype = SiMiniclusterDiscoveryConstants.TT_FOLDER_DISK_SHELVES;
				} else if ("oracle_si_minicluster".equals(ttype)) {
					ftype = SiMiniclusterDiscoveryConstants.TT_FOLDER_MINI_CLUSTERS;
				}
				return SiDiscoveryMsgUtil.getMessage(SiMiniclusterDiscoveryConstants.MINICLUSTER_UI_MSG, ftype);
			}
			
			return String.valueOf(key);
        }
	}
	
	public static class SiMiniclusterDiscoveryAgentInputBean extends SiDiscoveryAgentInputBean {
		@Override
		protected String getPageHeader() {
			return SiDiscoveryMsgUtil.getMessage(SiMiniclusterDiscoveryConstants.MINICLUSTER_UI_MSG,
				"INPUTS_AGENT_SEARCH_HEADER");
		}
	}
	
	/**
	 * Inner and non-static so it can reuse the outer bean's message lookup and selected system
	 * target; only the minicluster type is offered.
	 */
	public class SiMiniclusterDiscoverySystemInputBean extends SiDiscoverySystemTargetInputBean {
		@Override
		protected String getPageHeader() {
			return SiMiniclusterDiscoveryBean.this.getMessage("COMPS_SSC_SEARCH_HEADER");
		}
		@Override  // The target types that can be selected
		protected List<String> getTargetTypes() {
			return Arrays.asList(new String[] {"oracle_si_minicluster"});
		}
		@Override  // Gets the selected system target
		protected DiscoveredTarget getSystemTarget() {
			return (SiMiniclusterDiscoveryBean.this).getSystemTarget();
		}
	}
	
}
