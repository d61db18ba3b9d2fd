package oracle.sysman.fmw.provisioning.ui.partition.profile;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.servlet.http.HttpServletRequest;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectOneListbox;
import oracle.adf.view.rich.component.rich.nav.RichButton;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.ui.InterviewContext;
import oracle.sysman.emSDK.core.job.procedure.ui.InterviewParams;
import oracle.sysman.emSDK.model.cnfdlg.ConfirmationData;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.cnfdlg.AdvConfirmationDlgListener;
import oracle.sysman.emSDK.view.cnfdlg.util.ConfirmationDlgUtil;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningRuntimeBean;
import oracle.sysman.emas.fmw.provcommon.model.provflow.exception.ProvisioningValidationException;
import oracle.sysman.emas.fmw.provcommon.model.provflow.impl.ProvisioningRuntimeBeanImpl;
import oracle.sysman.fmw.provisioning.model.partition.profile.FmwPartitionProfileOperation;
import oracle.sysman.fmw.provisioning.model.partition.profile.state.CreateProfileState;
import oracle.sysman.fmw.provisioning.model.partition.profile.validator.CreateProfileValidator;
import oracle.sysman.fmw.provisioning.ui.util.FmwProvisioningUiUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * Managed Bean for the create partition provisioning profile flow page. This
 * bean works with CreateProfileState saved as pageFlowScope variable to support
 * provisioning profile flow, includes a validator to validate whether the
 * necessary fields are filled in this page or not. CreateProfileView talks
 * directly with the UI components in this page to store or fetch UI data.
 */
public class CreateProfileView implements AdvConfirmationDlgListener
{
	/** Page state bean */
	private CreateProfileState state = null;

	/** Input text for selected WLS credential */
	private RichInputText selectedWlsCred = null;

	/** Input text for selected host credential */
	private RichInputText selectedHostCred = null;

	/** Input text for selected 12.2.1.1 home credential */
	private RichInputText selectedHome12211Cred = null;

	/** Input text for selected 12.2.1.1 home */
	private RichInputText selectedHome12211 = null;

	/** Input text for profile component location */
	private RichInputText compLocation = null;

	/** Select one for partition selection */
	private RichSelectOneListbox partitions = null;

	/** Provisioning Runtime bean */
	private ProvisioningRuntimeBean runtimeBean = null;

	/** Test Weblogic cred button */
	private RichButton testWlstCreds = null;

	/** Test Host credential button */
	private RichButton testHostCreds = null;

	/** Test 12.2.1.1 home credential button */
	private RichButton testHome12211Creds = null;

	/** Credential popup launched for WLS credential */
	private boolean wlsCredLaunched = false;

	/** Credential popup launched for 12.2.1.1 home target */
	private boolean cred12211Launched = false;

	/** Remote file browser launched for Java home */
	private boolean javaHomeLaunched = false;

	private String cancelAction = null;

	private final Logger logger = Logger.getLogger(CreateProfileView.class);

	public CreateProfileView()
	{
		// The state is first read from pageFlowScope so a bean rebuilt on the same page keeps the
		// user's entries. It may be null until initialize() runs, and getPageTitle guards against
		// that.
		state = (CreateProfileState) AdfUtil.evaluateExpression("#{pageFlowScope.create_profile_state}",
				CreateProfileState.class);

		HttpServletRequest request = FmwProvisioningUiUtil.getRequest();
		// This expects the interview context in the session under "intwCtx". If it is missing, the
		// bean cannot be built and construction fails with a NullPointerException.
		InterviewContext intwCtx = (InterviewContext) request.getSession().getAttribute("intwCtx");

		runtimeBean = new ProvisioningRuntimeBeanImpl(intwCtx.getConfiguration(), null);
		// The interview params are stored on the runtime bean so that cancel and
		// handleConfirmation can read TARGET_NAME and fmwTargetType later.
		runtimeBean.addCustomAttribute("INTERVIEW_PARAMS", intwCtx.getInterviewParams());
	}

	/**
	 * Initialize page state
	 */
	public void initialize()
	{
		// Each call makes a fresh state, dropping earlier entries. The state is written back to
		// pageFlowScope even when initialize fails, so the page still has a bean to bind to.
		state = new CreateProfileState(null, FmwProvisioningUiUtil.getClientLocale());
		try
		{
			state.initialize(runtimeBean);
		}
		catch (Exception e)
		{
			logger.severe("Exception occured while initializing UI. " + e.getMessage(), e);
			FmwProvisioningUiUtil.addErrorMessage(null, e.getMessage(), e.getMessage());
		}

		AdfUtil.valueExpression("#{pageFlowScope.create_profile_state}", CreateProfileState.class).setValue(
				AdfUtil.elContext(), state);
	}

	/**
	 * Submits the deployment procedure for creating the provisioning profile
	 * 
	 * @param ae
	 *            Action event
	 */
	public void submit(ActionEvent ae)
	{
		if (ae == null)
			return;
		try
		{
			// Validation runs before the state is saved and the procedure is submitted, so invalid
			// input never reaches the deployment procedure. Its messages are shown instead of
			// being logged as a failure.
			state.getValidator().validate();
			state.saveStateData(runtimeBean);

			ProcedureManager pm = ProcedureManagerFactory.instance(EMSecurityContext.getConnection()).getManager();
			FmwPartitionProfileOperation op = new FmwPartitionProfileOperation();
			op.createProfile(runtimeBean.getProcedureConfiguration(), null, state.getSchedule(), pm);

			// The redirect happens only after createProfile returns, because it needs the
			// execution and instance GUIDs of the new run.
			FmwProvisioningUiUtil.redirectToDpExecution(op.getExecutionGUID(), pm, op.getInstanceGUID());
		}
		catch (ProvisioningValidationException e)
		{
			FmwProvisioningUiUtil.addErrorMessages(e.getMessageList());
		}
		catch (Exception e)
		{
			logger.severe("Exception occured while submitting DP. " + e.getMessage(), e);
			FmwProvisioningUiUtil.addErrorMessage(null, e.getMessage(), e.getMessage());
		}
	}

	/**
	 * Cancels the flow
	 * 
	 * @param ae
	 *            ActionEvent
	 */
	public void cancel(ActionEvent ae)
	{
		InterviewParams params = (InterviewParams) runtimeBean.getCustomAttribute("INTERVIEW_PARAMS");
		// The confirmation dialog appears only when the user has entered a name or a domain
		// target. Otherwise the flow exits at once through cancelAction.
		if (ae != null && (state.getName() != null || state.getDomainTargetName() != null))
		{
			ConfirmationData data = new ConfirmationData(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
					"oracle.sysman.fmw.provisioning.ui.FmwProvisioningUiMsg",
					"PROFILE_CANCEL_CONFIRM_TEXT", "PROFILE_CANCEL_CONFIRM_DETAIL_TEXT",
					FmwProvisioningUiUtil.getClientLocale());
			// Without a TARGET_NAME the flow was not started from a target page, so it exits to
			// the console rather than to a target home.
			if (params.get("TARGET_NAME") == null)
			{
				data.setUserData("exit_to_console");
			}
			else
			{
				data.setUserData("exit");
			}
			ConfirmationDlgUtil.showConfirmationDlg(data, "viewScope.create_partition_profile_view");
		}
		else
		{
			if (params.get("TARGET_NAME") == null)
			{
				cancelAction = "exit_to_console";
			}
			else
			{
				// These navigation params mirror the ones handleConfirmation builds, so both exit
				// paths land on the same target home page.
				Map action = InterPageMessageBean.getCurrentInstance().getParams();
				action.put("target", params.get("TARGET_NAME"));
				action.put("type", params.get("fmwTargetType"));
				action.put("sdk_navi_param_activity_type", "TARGET_HOME");
				cancelAction = "exit";
			}
		}

	}

	/**
	 * The post-processing of confirmation
	 * 
	 * @param event
	 *            The action event
	 * @param confirmData
	 *            The user data
	 * @return Resultant values to be returned to popup listener
	 */
	public HashMap handleConfirmation(ActionEvent event, HashMap confirmData)
	{
		HashMap action = new HashMap();
		// Only the Yes button produces an ACTION. Any other button returns an empty map, which
		// keeps the user on the page.
		if (event.getComponent().getId().equals("sdk_cnf_yes_id"))
		{
			// USER_DATA holds the value chosen in cancel: "exit" or "exit_to_console".
			if (confirmData.get("USER_DATA").equals("exit"))
			{
				InterviewParams params = (InterviewParams) runtimeBean.getCustomAttribute("INTERVIEW_PARAMS");
				action.put("target", params.get("TARGET_NAME"));
				action.put("type", params.get("fmwTargetType"));
				action.put("sdk_navi_param_activity_type", "TARGET_HOME");
			}
			action.put("ACTION", confirmData.get("USER_DATA"));
		}

		return action;
	}

	/**
	 * Perform prepare by populating out the credential display bean
	 * 
	 * @param pfe
	 *            Popup fetch event
	 */
	public void launchCredsPopup(PopupFetchEvent pfe)
	{
		String id = pfe.getLaunchSourceClientId();
		wlsCredLaunched = id.contains("cil5");
		cred12211Launched = id.contains("cil4");
		try
		{
			state.populateCredSegmentBean(wlsCredLaunched, cred12211Launched);
		}
		catch (Exception e)
		{
			logger.severe("Unable to initialize cred bean. " + e.getMessage(), e);
			FmwProvisioningUiUtil.addErrorMessage(null, e.getMessage(), e.getMessage());
		}
	}

	/**
	 * Populate selected credential
	 * 
	 * @param de
	 *            dialog event
	 */
	public void returnFromCredsPopup(DialogEvent de)
	{
		// Only an ok or yes outcome applies the credential; a null outcome or a cancel leaves the
		// page unchanged. This relies on the flags set by the most recent launchCredsPopup call.
		if (de.getOutcome() != null
				&& (de.getOutcome().equals(DialogEvent.Outcome.ok) || de.getOutcome().equals(DialogEvent.Outcome.yes)))
		{
			try
			{
				state.populateFromSelectedCred(wlsCredLaunched, cred12211Launched);
				if (wlsCredLaunched)
				{
					AdfUtil.addPartialTarget(selectedWlsCred);
					AdfUtil.addPartialTarget(testWlstCreds);
				}
				else if (cred12211Launched)
				{
					AdfUtil.addPartialTarget(selectedHome12211Cred);
					AdfUtil.addPartialTarget(testHome12211Creds);
				}
				else
				{
					AdfUtil.addPartialTarget(selectedHostCred);
					AdfUtil.addPartialTarget(testHostCreds);
				}
			}
			catch (ProvisioningValidationException e)
			{
				FmwProvisioningUiUtil.addErrorMessages(e.getMessageList());
			}
		}
	}

	/**
	 * Launch target selector
	 */
	public void launchTargetSelector(ActionEvent ae)
	{
		if (ae != null)
		{
			String id = ae.getComponent().getId();

			// Initialize settings for target selector
			state.initTargetSelector(id.equals("cil11"));
			TargetSelectorUtils.setTargetSelectorParameters(state.getTargetSelectorUIBean());
		}
	}

	/**
	 * Return the selected target
	 * 
	 * @param re
	 *            ReturnEvent
	 */
	public void returnFromTargetSelector(ReturnEvent re)
	{
		try
		{
			String id = re.getComponent().getId();
			state.populateFromTarget((TargetSelectorUIBean) re.getReturnValue(), id.equals("cil11"));
			// Only a partition selection changes the partitions list, so that list is refreshed
			// only in this case.
			if (id.equals("cil11"))
			{
				partitions.setValue(state.getPartitionName());
				AdfUtil.addPartialTarget(partitions);
			}
		}
		catch (ProvisioningValidationException e)
		{
			FmwProvisioningUiUtil.addErrorMessages(e.getMessageList());
		}
	}

	/**
	 * Tests the selected credential
	 * 
	 * @param ae
	 *            ActionEvent
	 */
	public void testCredential(ActionEvent ae)
	{
		String id = ae.getComponent().getId();
		boolean wls = id.contains("cb3");
		boolean home12211 = id.contains("cb2");
		try
		{
			// The home check comes first, so the home test runs with the other two flags false
			// even if the id also contains "cb3".
			if (home12211)
			{
				((CreateProfileValidator) state.getValidator()).testCredential(false, false, home12211);
			}
			else
			{
				((CreateProfileValidator) state.getValidator()).testCredential(!wls, wls, false);
			}
			ResourceBundle rb = FmwProvisioningUiUtil.getUiResourceBundle();
			FmwProvisioningUiUtil.addInfoMessage(null, rb.getString("TEST_CRED_SUC_INFO_HDR"),
					rb.getString("TEST_CRED_SUC_INFO_MSG"));
		}
		catch (ProvisioningValidationException e)
		{
			FmwProvisioningUiUtil.addErrorMessages(e.getMessageList());
		}
	}

	/**
	 * Handles the action when user returns from folder selector
	 * 
	 * @param de
	 *            The dialog event
	 */
	public void handleReturnFromFolderSelector(DialogEvent de)
	{
		// This assumes a non-null outcome, unlike returnFromCredsPopup, which checks for one.
		if (de != null
				&& (de.getOutcome().equals(DialogEvent.Outcome.ok) || de.getOutcome().equals(
						DialogEvent.Outcome.yes)))
		{
			state.populateSelectedFolder();
			AdfUtil.addPartialTarget(compLocation);
		}
	}

	/**
	 * Prepares the remote file browser
	 * 
	 * @param ae
	 *            ActionEvent
	 */
	public void launchRfb(ActionEvent ae)
	{
		if (ae != null)
		{
			// The id "cil7" marks the Java home browser. The flag is kept so returnFromRfb fills
			// the matching field.
			javaHomeLaunched = ae.getComponent().getId().contains("cil7");
			state.prepareRemoteFileBrowser(javaHomeLaunched);
		}
	}

	/**
	 * Handles the result after the user returns from RFB
	 * 
	 * @param re
	 *            ReturnEvent
	 */
	public void returnFromRfb(ReturnEvent re)
	{
		state.populateSelectedFolder((List) re.getReturnValue(), javaHomeLaunched);
		// The whole panel group is refreshed because either the Java home or the location field
		// may have changed.
		AdfUtil.addPartialTarget("emT:pgl1");
	}

	/**
	 * Handles the result after the value change
	 * 
	 * @param vce
	 *            ValueChangeEvent
	 */
	public void handleValueChange(ValueChangeEvent vce)
	{
		String compId = vce.getComponent().getId();

		// Set the values for the selected components
		vce.getComponent().processUpdates(FacesContext.getCurrentInstance());
		if (compId.contains("soc1"))
		{
			// A change in "soc1" clears the storage name, so a value chosen under the old
			// selection is not kept.
			state.setStorageName(null);
		}
	}

	/**
	 * Returns the state bean
	 * 
	 * @return the state
	 */
	public CreateProfileState getState()
	{
		return state;
	}

	/**
	 * @param selectedHostCred
	 *            the selectedHostCred to set
	 */
	public void setSelectedHostCred(RichInputText selectedHostCred)
	{
		this.selectedHostCred = selectedHostCred;
	}

	/**
	 * @return the selectedHostCred
	 */
	public RichInputText getSelectedHostCred()
	{
		return selectedHostCred;
	}

	/**
	 * @param testHostCreds
	 *            the testHostCreds to set
	 */
	public void setTestHostCreds(RichButton testHostCreds)
	{
		this.testHostCreds = testHostCreds;
	}

	/**
	 * @param compLocation
	 *            the compLocation to set
	 */
	public void setCompLocation(RichInputText compLocation)
	{
		this.compLocation = compLocation;
	}

	/**
	 * @return the compLocation
	 */
	public RichInputText getCompLocation()
	{
		return compLocation;
	}

	/**
	 * @return the testHostCreds
	 */
	public RichButton getTestHostCreds()
	{
		return testHostCreds;
	}

	/**
	 * @param testHome12211Creds
	 *            the testHome12211Creds to set
	 */
	public void setTestHome12211Creds(RichButton testHome12211Creds)
	{
		this.testHome12211Creds = testHome12211Creds;
	}

	/**
	 * @return the testHome12211Creds
	 */
	public RichButton getTestHome12211Creds()
	{
		return testHome12211Creds;
	}

	/**
	 * @param selectedWlsCred
	 *            the selectedWlsCred to set
	 */
	public void setSelectedWlsCred(RichInputText selectedWlsCred)
	{
		this.selectedWlsCred = selectedWlsCred;
	}

	/**
	 * @return the selectedWlsCred
	 */
	public RichInputText getSelectedWlsCred()
	{
		return selectedWlsCred;
	}

	/**
	 * @param selectedHome12211Cred
	 *            the selectedHome12211Cred to set
	 */
	public void setSelectedHome12211Cred(RichInputText selectedHome12211Cred)
	{
		this.selectedHome12211Cred = selectedHome12211Cred;
	}

	/**
	 * @return the selectedHome12211Cred
	 */
	public RichInputText getSelectedHome12211Cred()
	{
		return selectedHome12211Cred;
	}

	/**
	 * @param selectedHome12211
	 *            the selectedHome12211 to set
	 */
	public void setSelectedHome12211(RichInputText selectedHome12211)
	{
		this.selectedHome12211 = selectedHome12211;
	}

	/**
	 * @return the selectedHome12211
	 */
	public RichInputText getSelectedHome12211()
	{
		return selectedHome12211;
	}

	/**
	 * @param partitions
	 *            the partitions to set
	 */
	public void setPartitions(RichSelectOneListbox partitions)
	{
		this.partitions = partitions;
	}

	/**
	 * @return the partitions
	 */
	public RichSelectOneListbox getPartitions()
	{
		return partitions;
	}

	/**
	 * @param testWlstCreds
	 *            the testWlstCreds to set
	 */
	public void setTestWlstCreds(RichButton testWlstCreds)
	{
		this.testWlstCreds = testWlstCreds;
	}

	/**
	 * @return the testWlstCreds
	 */
	public RichButton getTestWlstCreds()
	{
		return testWlstCreds;
	}

	/**
	 * 
	 * @return cancel action
	 */
	public String cancelAction()
	{
		return cancelAction;
	}

	public String getPageTitle()
	{
		ResourceBundle rb = FmwProvisioningUiUtil.getUiResourceBundle();
		String title = rb.getString("CREATE_PROVISIONING_PROFILE") + ": ";
		// While the state is still null, the title falls back to the partition export name.
		if (state != null && state.isDomain2Part())
		{
			title += rb.getString("PROFILE_TYPE_DOMAIN_EXPORT_NAME");
		}
		else
		{
			title += rb.getString("PROFILE_TYPE_PARTITION_EXPORT_NAME");
		}
		return title;
	}
}
