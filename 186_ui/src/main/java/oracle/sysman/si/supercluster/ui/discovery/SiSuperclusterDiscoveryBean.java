/*
 * Drives a multi-step discovery wizard for an oracle_si_supercluster system. It collects an agent
 * URL plus the host names and credentials of one compute node and one InfiniBand switch, and
 * passes them as environment variables to a discovery task that runs through that agent. It then
 * checks the returned targets and adds notification or error messages. The wizard calls doNext
 * once per train step: INPUT validates the inputs and can save credentials, PREREQ reads the
 * stored discovery result, and AGENTS and CREDS validate the selected targets. The input beans are
 * final and shared across all steps; selectedTargets is set by the page and consumed by the
 * redistribute actions.
 */
package oracle.sysman.si.supercluster.ui.discovery;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.emd.comm.DiscoveryCategory;
import oracle.sysman.emSDK.emd.comm.EnvVariable;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetCredentialsSets;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetListAgentModel;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetListRackModel;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessage;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMonitoringAgent;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMonitoringAgents;
import oracle.sysman.si.discovery.model.task.SiDiscoveryTask;
import oracle.sysman.si.discovery.model.task.SiDiscoveryTaskParameters;
import oracle.sysman.si.discovery.model.task.SiDiscoveryTaskResult;
import oracle.sysman.si.discovery.model.task.SiPromotionTask;
import oracle.sysman.si.discovery.model.util.DiscoveryModelUtil;
import oracle.sysman.si.discovery.ui.SiAbstractSystemDiscoveryBean;
import oracle.sysman.si.discovery.ui.bean.SiDiscoveryAgentInputBean;
import oracle.sysman.si.discovery.ui.bean.SiDiscoveryEditBean;
import oracle.sysman.si.discovery.ui.bean.SiDiscoveryHostInputBean;
import oracle.sysman.si.discovery.ui.bean.SiDiscoverySystemTargetInputBean;
import oracle.sysman.si.discovery.ui.bean.SiDiscoveryTargetInputBean;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryMsgUtil;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryUiUtil;
import oracle.sysman.si.supercluster.model.discovery.task.impl.SiSuperclusterExamanDiscoveryTask;
import oracle.sysman.si.supercluster.model.discovery.task.impl.SiSuperclusterPromotionDefaultTask;

/**
 * Fills the abstract system discovery bean with the supercluster message bundle, the system target
 * type, the discovery parameters and the result checks.
 */
public class SiSuperclusterDiscoveryBean extends SiAbstractSystemDiscoveryBean
{
	/***
	 * An instance of SiDiscoveryTargetInputBean representing a Supercluster InfiniBand switch to be
	 * discovered.
	 * 
	 */
	private final SiDiscoveryTargetInputBean discSwitch;

	/***
	 * An instance of SiDiscoveryTargetInputBean representing a Supercluster compute node to be discovered.
	 */
	private final SiDiscoveryTargetInputBean discComputeNode;

	/***
	 * An instance of SiDiscoveryAgentInputBean representing a Supercluster agent to be used for discovery.
	 */
	private final SiSuperclusterDiscoveryAgentInputBean discAgent;

	/**
	 * Inner, non-static bean, so it can call this bean's getMessage and getSystemTarget for the
	 * system search page.
	 */
	private final SiSuperclusterDiscoverySystemInputBean sysTarget = new SiSuperclusterDiscoverySystemInputBean();

	/**
	 * Backing bean for EditPopup component
	 */
	private final SiDiscoveryEditBean editBean = new SiDiscoveryEditBean();

	/**
	 * Set through setSelectedTargets and cleared to null by each redistribute action, so every
	 * action needs a fresh selection.
	 */
	private List<DiscoveredTarget> selectedTargets;

	/**
	 * Wires the concrete input beans with the examan discovery task and the default promotion
	 * task. The second constructor accepts other implementations.
	 */
	public SiSuperclusterDiscoveryBean()
	{
		this(new SiSuperclusterDiscoveryAgentInputBean(), new SiDiscoveryHostInputBean("Compute Node", true),
				new SiSuperclusterDiscoveryIBSwitchInputBean("InfiniBand Switch"),
				new SiSuperclusterExamanDiscoveryTask(), new SiSuperclusterPromotionDefaultTask());
	}

	/**
	 * The two tasks go to the superclass, and doDiscoveryInternal reads the discovery task back
	 * through getDiscoveryTask.
	 */
	public SiSuperclusterDiscoveryBean(SiSuperclusterDiscoveryAgentInputBean discAgent,
			SiDiscoveryTargetInputBean discComputeNode, SiDiscoveryTargetInputBean discSwitch,
			SiDiscoveryTask discoveryTask, SiPromotionTask promotionTask)
	{
		super(discoveryTask, promotionTask);
		this.discAgent = discAgent;
		this.discComputeNode = discComputeNode;
		this.discSwitch = discSwitch;
	}

	/**
	 * Never throws. Any exception becomes a result that holds a single generic error message.
	 * Progress is reported only when a stored ProgressHandler exists.
	 */
	@Override
	public SiDiscoveryTaskResult doDiscoveryInternal()
	{
		final ProgressHandler ph = getStoredProgressHandler();
		SiDiscoveryTaskResult result = null;
		long start = System.currentTimeMillis();

		try
		{
			SiDiscoveryTaskParameters params = this.setupDiscoveryParameters();
			result = this.getDiscoveryTask().discover(params);
			// A null result from the task is replaced by an empty result, so the target and
			// message lists below can still be read.
			if (result == null)
			{
				result = new SiDiscoveryTaskResult();
			}

			final DiscoveredTargetList targets = result.getTargets();
			final DiscoveredTargetMessageList rmsgs = result.getMessages();

			// no targets are considered as error
			final boolean notargets = targets.getCount() == 0;
			// An error for an empty target list is added only when the task returned no error of
			// its own, so the task's own reason is not joined by a second, generic one.
			if (notargets)
			{
				if (!rmsgs.isAnyMessageError())
				{
					rmsgs.add("oracle.sysman.si.supercluster.ui.SiSuperclusterUiMsg", MessageType.ERROR,
							"DISC_EXEC_ERR_NO_RESULT");
				}
			}
			else
			{
				// Exactly one system target must be present. Zero and two or more each add an
				// error, and either one blocks processing through the errors flag.
				DiscoveredTargetList sysTargets = targets.getByType("oracle_si_supercluster");
				if (sysTargets.getCount() == 0)
				{
					rmsgs.add("oracle.sysman.si.supercluster.ui.SiSuperclusterUiMsg", MessageType.ERROR,
							"DISC_EXEC_ERR_NO_SYSTEM");
				}
				if (sysTargets.getCount() > 1)
				{
					rmsgs.add("oracle.sysman.si.supercluster.ui.SiSuperclusterUiMsg", MessageType.ERROR,
							"DISC_EXEC_ERR_MULTI_SYSTEM");
				}
			}
			// Counts as failure when there are no targets or when any message is an error,
			// including errors the task returned alongside targets.
			final boolean errors = notargets || rmsgs.isAnyMessageError();
			if (!errors)
			{
				// The errors flag was computed above, so messages that processTargets adds from
				// position validation do not change the progress status set below.
				processTargets(targets, rmsgs);

				// Exactly one system target exists at this point, because both count checks above
				// passed.
				DiscoveredTarget sscTarget = targets.getFirstByType("oracle_si_supercluster");
				DiscoveredTargetListRackModel rackModel = targets.getRackModel();

				// Adds one notification for the system, one for each rack name and one with the
				// total count. For example, two racks give four notifications.
				rmsgs.add("oracle.sysman.si.supercluster.ui.SiSuperclusterUiMsg", MessageType.NOTIFICATION,
						"DISC_EXEC_SUCCEEDED_SYSTEM", sscTarget.getTargetName(),
						rackModel.getEngineeredSystemIdentifier());

				for (String rackName : rackModel.getRackNames())
				{
					rmsgs.add("oracle.sysman.si.supercluster.ui.SiSuperclusterUiMsg", MessageType.NOTIFICATION,
							"DISC_EXEC_SUCCEEDED_RACK", rackName);
				}

				rmsgs.add("oracle.sysman.si.supercluster.ui.SiSuperclusterUiMsg", MessageType.NOTIFICATION,
						"DISC_EXEC_SUCCEEDED_TARGETS", targets.getCount());
			}

			// With errors the handler gets a fixed failure text. Otherwise it gets the elapsed
			// time and the target count.
			if (ph != null)
			{
				if (errors)
				{
					String msg = this.getMessage("DISC_EXEC_COMPLETED_FAILED");
					ph.setCurrentMessage(msg);
					ph.setStatus(ProgressHandler.Status.FAILED);
				}
				else
				{
					// start was taken before the parameters were built, so the duration covers
					// setting up the parameters and the discover call.
					String msg = this.getMessage("DISC_EXEC_COMPLETED_SUCCESS", DiscoveryModelUtil
							.getDurationFormatted(System.currentTimeMillis() - start), targets.getCount());
					ph.setCurrentMessage(msg);
					ph.setStatus(ProgressHandler.Status.COMPLETED);
				}
			}
		}
		catch (Exception ex)
		{
			// Also catches EMCredentialException from setupDiscoveryParameters. Targets found
			// before the failure are dropped, because the new result carries only this message.
			DiscoveredTargetMessage msg = DiscoveredTargetMessage.getInstance(
					"oracle.sysman.si.supercluster.ui.SiSuperclusterUiMsg", null, MessageType.ERROR,
					"DISC_EXEC_ERR_GENERIC", ex);
			result = new SiDiscoveryTaskResult(msg);
			if (ph != null)
			{
				String currMsg = msg.getMessage(SiDiscoveryMsgUtil.getLocale());
				ph.setCurrentMessage(currMsg);
				ph.setStatus(ProgressHandler.Status.FAILED);
			}
		}
		return result;
	}

	/**
	 * Sorts the targets by type priority, refreshes rack locations and validates positions.
	 * Targets that already have a repository location are made read-only and stay selected only
	 * when they are in the same rack. Default agents are then set on every target, not only the
	 * selected ones.
	 */
	private void processTargets(DiscoveredTargetList targets, DiscoveredTargetMessageList rmsgs)
	{
		final DiscoveredTargetListRackModel rackModel = targets.getRackModel();

		targets.setTypeSortPriorities(SiSuperclusterDiscoveryConstants.TARGET_TYPE_SORT_PRIORITY);

		// Locations are refreshed before position validation and before the loop below reads
		// getHasLocationInRepository.
		rackModel.updateTargetLocationsFromRepository(false);
		DiscoveredTargetMessageList vmsgs = rackModel.validatePositions(false);
		// Validation messages are merged into the result's own message list, so they reach the
		// user along with the task messages.
		rmsgs.add(vmsgs);

		for (DiscoveredTarget target : targets)
		{
			if (target.getHasLocationInRepository())
			{
				target.setEditable(false);
				target.setSelected(target.isSameRack());
			}
		}

		DiscoveredTargetMonitoringAgents.setDefaultAgents(targets, false);
	}

	/**
	 * Each credential read may throw EMCredentialException. The exception propagates to the catch
	 * in doDiscoveryInternal and turns into a generic error result.
	 */
	private SiDiscoveryTaskParameters setupDiscoveryParameters() throws EMCredentialException
	{
		SiDiscoveryTaskParameters params = new SiDiscoveryTaskParameters();
		params.setSecurityContext(EMSecurityContext.getSecurityContext());
		params.setPluginId("oracle.sysman.si");
		final DiscoveryCategory category = new DiscoveryCategory("ORACLE_SUPERCLUSTER");

		final String agentEmdUrl = discAgent.getAgentEmdUrl();
		params.setEmdUrl(agentEmdUrl);

		// The compute node contributes host, user, password, PDP type, run-as and private key.
		category.addEnvVariable(new EnvVariable("DISC_ARG_CN_HOST", discComputeNode.getHostName(), true));
		final SiDiscoveryTargetInputBean.CredentialsVO cnCreds = discComputeNode.getCredentials();
		category.addEnvVariable(new EnvVariable("DISC_ARG_CN_USER", cnCreds.getUsername(), true));
		category.addEnvVariable(new EnvVariable("DISC_ARG_CN_PASSWD", cnCreds.getPassword(), true));
		category.addEnvVariable(new EnvVariable("DISC_ARG_CN_PDPTYPE", cnCreds.getPdpType(), true));
		category.addEnvVariable(new EnvVariable("DISC_ARG_CN_RUNAS", cnCreds.getRunAs(), true));
		category.addEnvVariable(new EnvVariable("DISC_ARG_CN_PRIVKEY", cnCreds.getPrivKey(), true));

		// The switch contributes host, user, password and private key, with no PDP type or run-as
		// variable.
		category.addEnvVariable(new EnvVariable("DISC_ARG_SW_HOST", discSwitch.getHostName(), true));
		final SiDiscoveryTargetInputBean.CredentialsVO swCreds = discSwitch.getCredentials();
		category.addEnvVariable(new EnvVariable("DISC_ARG_SW_USER", swCreds.getUsername(), true));
		category.addEnvVariable(new EnvVariable("DISC_ARG_SW_PASSWD", swCreds.getPassword(), true));
		category.addEnvVariable(new EnvVariable("DISC_ARG_SW_PRIVKEY", swCreds.getPrivKey(), true));

		// language code, with the country appended when the locale has one (e.g. "en" or "en_US")
		Locale locale = SiDiscoveryMsgUtil.getLocale();
		String exalang = locale.getLanguage();
		String country = locale.getCountry();
		if(!"".equals(country))
		{
			exalang = exalang + "_" + country;
		}
		category.addEnvVariable(new EnvVariable("DISC_ARG_LANG", exalang, true));

		params.setDiscoveryCategory(category);

		/*
		 * Push discovery content to remote hosts.
		 */
		params.setPushDiscContent(true);

		/* timeout for discovery command */
		params.setTimeout(10 * 60);

		return params;
	}

	/**
	 * Returns the navigation outcome: "success" moves on, "failure" stays with messages, and null
	 * (CREDS only) stays without failing.
	 */
	public String doNext(SiSuperclusterDiscoveryTrainBean.TrainSteps currentStep)
	{
		String outcome = "success";
		switch (currentStep)
		{
		case INPUT:
			// Drops any earlier discovery result before the inputs are validated again.
			setDiscResult(null);
			outcome = this.validateInputForm();
			break;
		case PREREQ:
			// A missing result counts as failure and marks discovery as not done. A result that
			// contains any error message also fails, but leaves the done flag unchanged.
			if (this.getResult() != null)
			{
				final DiscoveredTargetMessageList messages = getResult().getMessages();
				if (messages.isAnyMessageError())
				{
					SiDiscoveryMsgUtil.addMessage("oracle.sysman.si.supercluster.ui.SiSuperclusterUiMsg",
							"DISC_PREREQ_ERRORS", FacesMessage.SEVERITY_ERROR);
					outcome = "failure";
				}
				else
				{
					this.setDiscoveryDone(true);
				}
			}
			else
			{
				outcome = "failure";
				this.setDiscoveryDone(false);
			}
			break;
		case COMPS:
			this.setCompsDone(true);
			// After the components step, rack selection is recalculated from what was selected
			// among the associated targets.
			this.getTargets().getRackModel().updateRackSelectionByAssociatesSelection();
			break;
		case AGENTS:
			outcome = this.validateAgentsForm();
			break;
		case CREDS:
			// Two passes. The first validates credentials and then hosts, and when validateHosts
			// returns true the outcome null keeps the step. A later Next, for example through
			// pressNextButton named in that expression, finds the executed flag set, resets it and
			// returns success without validating again.
			if (!this.getHostAlertValidator().isHostsValidationExecuted())
			{
				outcome = this.validateCredentialsForm();
				if ("success".equals(outcome)
						&& this.getHostAlertValidator().validateHosts("#{pageFlowScope.discoveryBean.pressNextButton}"))
				{
					outcome = null;
				}
			}
			else
			{
				this.getHostAlertValidator().resetHostsValidationExecuted();
				outcome = "success";
			}
			break;
		default:
			break;
		}

		return outcome;
	}

	/**
	 * Presses the component with id emT:nextButton through the inherited pressButton, which enters
	 * doNext again.
	 */
	public void pressNextButton()
	{
		this.pressButton("emT:nextButton");
	}

	/**
	 * Runs three stages, each only when the earlier ones added no error: required fields, then
	 * credential lookup, then optional credential saving. All messages are shown under one
	 * validation-failed header.
	 */
	public String validateInputForm()
	{
		DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
		/*
		 * Switch host name and agent URL are required
		 */
		if (SiDiscoveryUiUtil.isNullOrEmpty(discSwitch.getHostName()))
		{
			msgs.add("oracle.sysman.si.supercluster.ui.SiSuperclusterUiMsg", MessageType.ERROR,
					"DISC_IB_SW_HOSTNAME_REQ");
		}
		// Whitespace-only agent URLs count as missing because of the trim.
		if (discAgent.getAgentEmdUrl() == null || discAgent.getAgentEmdUrl().trim().isEmpty())
		{
			msgs.add("oracle.sysman.si.supercluster.ui.SiSuperclusterUiMsg", MessageType.ERROR,
					"DISC_AGET_EMDURL_REQ");
		}

		/*
		 * Check if already existing named creds can be retrieved
		 */
		if (!msgs.isAnyMessageError())
		{
			try
			{
				// Called only for its exception, which signals that existing named credentials
				// cannot be read. The returned value is ignored.
				discSwitch.getCredentials();
			}
			catch (EMCredentialException e)
			{
				msgs.add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg", MessageType.ERROR,
						"CREDS_VALIDATION_FAILED", discSwitch.getInstanceName(),
						e.getMessage(SiDiscoveryMsgUtil.getLocale()));
			}

			try
			{
				discComputeNode.getCredentials();
			}
			catch (EMCredentialException e)
			{
				msgs.add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg", MessageType.ERROR,
						"CREDS_VALIDATION_FAILED", discComputeNode.getInstanceName(),
						e.getMessage(SiDiscoveryMsgUtil.getLocale()));
			}
		}

		/*
		 * Process named credential information if 'save creds' is true
		 */
		if (!msgs.isAnyMessageError())
		{
			try
			{
				// Switch and compute node saves are tried separately, so a failure for one still
				// lets the other be saved, and each failure gets its own message key.
				if (discSwitch.isSaveCredentials())
				{
					discSwitch.createCredentials();
				}
			}
			catch (Exception ex)
			{
				msgs.add("oracle.sysman.si.supercluster.ui.SiSuperclusterUiMsg", MessageType.ERROR,
						"DISC_CREDS_SW_SAVE_FAILED", ex);
			}
			try
			{
				if (discComputeNode.isSaveCredentials())
				{
					discComputeNode.createCredentials();
				}
			}
			catch (Exception ex)
			{
				msgs.add("oracle.sysman.si.supercluster.ui.SiSuperclusterUiMsg", MessageType.ERROR,
						"DISC_CREDS_CN_SAVE_FAILED", ex);
			}
		}

		// Called whether or not msgs has entries. The outcome depends only on error-type messages,
		// so warnings alone still give success.
		SiDiscoveryMsgUtil.addMessages(this.getMessage("DISC_INPUT_VALIDATION_FAILED"), msgs);
		return msgs.isAnyMessageError() ? "failure" : "success";
	}

	/**
	 * Only selected targets that are neither repository types nor already managed have their
	 * agents validated. All their messages are collected before the outcome is chosen.
	 */
	public String validateAgentsForm()
	{
		DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
		for (DiscoveredTarget target : this.getTargets().getSelected())
		{
			if (!target.getTargetTypeInfo().isRepositoryType() && !target.isManaged())
			{
				msgs.add(target.getAgents().validate());
			}
		}
		SiDiscoveryMsgUtil.addMessages(this.getMessage("AGENTS_VALIDATION_FAILED"), msgs);
		return msgs.isAnyMessageError() ? "failure" : "success";
	}

	public String validateCredentialsForm()
	{
		boolean valid = this.getIsCredentialsFormValid();
		if (!valid)
		{
			SiDiscoveryMsgUtil.addMessage("oracle.sysman.si.supercluster.ui.SiSuperclusterUiMsg", "CREDS_ERRORS",
					FacesMessage.SEVERITY_ERROR);
		}
		return valid ? "success" : "failure";
	}

	/**
	 * Returns false at the first unmanaged selected target whose credential sets are invalid. Then
	 * it checks the agents that serve selected, unmanaged targets needing agent host credentials,
	 * and any invalid one also gives false.
	 */
	public boolean getIsCredentialsFormValid()
	{
		final DiscoveredTargetList targets = this.getTargets();
		for (final DiscoveredTarget target : targets.getSelected())
		{
			if (!target.isManaged())
			{
				DiscoveredTargetCredentialsSets creds = target.getCredentials();
				if (!creds.isCredentialsValid())
				{
					return false;
				}
			}
		}
		DiscoveredTargetListAgentModel agents = targets.getAgentModel().getWhereTargetsSelected()
				.getWhereTargetsRequireAgentHostCredentials().getWhereTargetsNotManaged();
		for (DiscoveredTargetMonitoringAgent agent : agents.getAll())
		{
			if (!agent.isAgentHostCredsValid())
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Copies primary agent URLs from the first selected target, then clears the selection.
	 */
	public void redistributePrimaryAgentsAction(ActionEvent event)
	{
		this.redistributeAgents(true, this.selectedTargets);
		this.selectedTargets = null;
	}

	public void redistributeBackupAgentsAction(ActionEvent event)
	{
		this.redistributeAgents(false, this.selectedTargets);
		this.selectedTargets = null;
	}

	/**
	 * Copies the first selected target's monitoring or backup agent URL to every later selected
	 * target that needs that agent. For example, with [A, B, C] and isMonitoringAgent true, B and
	 * C get A's monitoring URL. Targets with indexOf 0 are skipped, which also covers later
	 * entries equal to the first one.
	 */
	private void redistributeAgents(boolean isMonitoringAgent, List<DiscoveredTarget> selectedTargets)
	{
		if (selectedTargets == null || selectedTargets.isEmpty())
		{
			return;
		}

		DiscoveredTargetMonitoringAgents firstAgents = selectedTargets.get(0).getAgents();
		// Both URLs are read from the first target whichever kind is being redistributed.
		String firstMonitoringAgentEmdUrl = firstAgents.getMonitoringAgent().getEmdUrl();
		String firstBackupAgentEmdUrl = firstAgents.getBackupAgent().getEmdUrl();

		for (DiscoveredTarget selectedTarget : selectedTargets)
		{
			/* skip first selected target */
			if (selectedTargets.indexOf(selectedTarget) <= 0)
			{
				continue;
			}

			DiscoveredTargetMonitoringAgents agents = selectedTarget.getAgents();

			if (isMonitoringAgent && agents.isMonitoringAgentNeeded())
			{
				DiscoveredTargetMonitoringAgent monitoringAgent = agents.getMonitoringAgent();
				monitoringAgent.setEmdUrl(firstMonitoringAgentEmdUrl);
			}
			else if (!isMonitoringAgent && agents.isBackupAgentNeeded())
			{
				DiscoveredTargetMonitoringAgent backupAgent = agents.getBackupAgent();
				backupAgent.setEmdUrl(firstBackupAgentEmdUrl);
			}
		}
	}

	public List<DiscoveredTarget> getSelectedTargets()
	{
		return this.selectedTargets;
	}

	public void setSelectedTargets(List<DiscoveredTarget> selectedTargets)
	{
		this.selectedTargets = selectedTargets;
	}

	public SiDiscoveryTargetInputBean getDiscSwitch()
	{
		return discSwitch;
	}

	public SiDiscoveryTargetInputBean getDiscComputeNode()
	{
		return discComputeNode;
	}

	public SiSuperclusterDiscoveryAgentInputBean getDiscAgent()
	{
		return discAgent;
	}

	public SiDiscoveryEditBean getEditBean()
	{
		return editBean;
	}

	public SiSuperclusterDiscoverySystemInputBean getSysBean()
	{
		return sysTarget;
	}

	/**
	 * Exposes the lookup map so the page can fetch a folder label by target type.
	 */
	public Map<String, String> getFolderName()
	{
		return TargetDysplayNameDynMap.INSTANCE;
	}

	/**
	 * Delegates to the same static helper that processTargets uses.
	 */
	@Override
	protected void setDefaultAgents(DiscoveredTargetList allTargets, boolean selectedOnly)
	{
		DiscoveredTargetMonitoringAgents.setDefaultAgents(allTargets, selectedOnly);
	}

	/**
	 * Shows a message from the supercluster bundle with the given severity and format arguments.
	 */
	protected void addPopupMessage(FacesMessage.Severity severity, String message, Object... arguments)
	{
		SiDiscoveryMsgUtil.addMessage("oracle.sysman.si.supercluster.ui.SiSuperclusterUiMsg", message, severity,
				arguments);
	}

	@Override
	protected String getDiscoveryUiMsg()
	{
		return "oracle.sysman.si.supercluster.ui.SiSuperclusterUiMsg";
	}

	@Override
	protected String getSystemTargetType()
	{
		return "oracle_si_supercluster";
	}

	public class SiSuperclusterDiscoverySystemInputBean extends SiDiscoverySystemTargetInputBean
	{
		@Override
		protected String getPageHeader()
		{
			return SiSuperclusterDiscoveryBean.this.getMessage("COMPS_SSC_SEARCH_HEADER");
		}

		@Override
		protected List<String> getTargetTypes()
		{
			return Arrays.asList(new String[] { "oracle_si_supercluster" });
		}

		@Override
		protected DiscoveredTarget getSystemTarget()
		{
			return SiSuperclusterDiscoveryBean.this.getSystemTarget();
		}
	}

	/**
	 * Only the page header differs from the generic agent input bean.
	 */
	public static class SiSuperclusterDiscoveryAgentInputBean extends SiDiscoveryAgentInputBean
	{
		@Override
		protected String getPageHeader()
		{
			return SiDiscoveryMsgUtil.getMessage("oracle.sysman.si.supercluster.ui.SiSuperclusterUiMsg",
					"INPUTS_AGENT_SEARCH_HEADER");
		}
	}

	/**
	 * Switch input with fixed target type and the ilom-ssh credential type with the ilom_creds
	 * set. Its credential reader fills in only the user name and password.
	 */
	public static class SiSuperclusterDiscoveryIBSwitchInputBean extends SiDiscoveryTargetInputBean
	{
		public SiSuperclusterDiscoveryIBSwitchInputBean(String instanceName)
		{
			this(instanceName, null);
		}

		public SiSuperclusterDiscoveryIBSwitchInputBean(String instanceName, String targetName)
		{
			super(instanceName, targetName, "oracle_si_switch_oracle_ib", "oracle_si_switch_oracle_ib",
					"ilom-ssh", new String[] { "ilom_creds" }, "ilom_creds_set", false);

		}

		/**
		 * Returns null when the reference has no credential. Otherwise it copies the username and
		 * password attributes and leaves the other three fields null.
		 */
		@Override
		protected SiDiscoveryTargetInputBean.CredentialsVO getCredentials(EMCredentialReference emref)
				throws EMCredentialException
		{
			EMCredential emc = emref.getCredential();
			if (emc == null)
			{
				return null;
			}
			String username = new String(emc.getAttributeValue("username"));
			String password = new String(emc.getAttributeValue("password"));
			return new SiDiscoveryTargetInputBean.CredentialsVO(username, password, null, null, null);
		}
	}

	/**
	 * Map whose get ignores stored entries and turns a target type into a localized folder label.
	 * Non-string keys, including null, come back as String.valueOf(key).
	 */
	private static class TargetDysplayNameDynMap extends HashMap<String, String>
	{
		private static final long serialVersionUID = 1L;

		public static final TargetDysplayNameDynMap INSTANCE = new TargetDysplayNameDynMap();

		@Override
		public String get(Object key)
		{
			if (key instanceof String)
			{
				String ttype = (String) key;
				String ftype = ttype;

				// Prefix checks let type variants share a folder, for example "oracle_si_pdu_x"
				// maps to TT_FOLDER_PDUS and "oracle_si_server_y" to TT_FOLDER_COMPUTE_NODES. The
				// other types must match exactly.
				if (ttype.startsWith("oracle_si_pdu"))
				{
					ftype = "TT_FOLDER_PDUS";
				}
				else if ("oracle_exadata".equals(ttype))
				{
					ftype = "TT_FOLDER_EXADATA_STORAGE_SERVERS";
				}
				else if ("oracle_exa_kvm".equals(ttype))
				{
					ftype = "TT_FOLDER_EXADATA_KVM_SWITCHES";
				}
				else if (ttype.startsWith("oracle_si_zfssa_storage_server_akcli")
						|| ttype.startsWith("oracle_si_zfssa_storage_server_websvc"))
				{
					ftype = "TT_FOLDER_ZFS_STORAGE_SERVERS";
				}
				else if (ttype.startsWith("oracle_si_server_"))
				{
					ftype = "TT_FOLDER_COMPUTE_NODES";
				}
				else if ("oracle_si_switch_oracle_ib".equals(ttype))
				{
					ftype = "TT_FOLDER_IB_SWITCHES";
				}
				else if ("oracle_si_switch_cisco_ios".equals(ttype))
				{
					ftype = "TT_FOLDER_ETHERNET_SWITCHES";
				}
				else if ("oracle_si_rack".equals(ttype))
				{
					ftype = "TT_FOLDER_RACKS";
				}
				else if ("oracle_si_supercluster".equals(ttype))
				{
					ftype = "TT_FOLDER_SUPERCLUSTERS";
				}

				// A type that matches no rule is used as the message key itself.
				return SiDiscoveryMsgUtil.getMessage("oracle.sysman.si.supercluster.ui.SiSuperclusterUiMsg", ftype);
			}

			return String.valueOf(key);
		}
	}
}
