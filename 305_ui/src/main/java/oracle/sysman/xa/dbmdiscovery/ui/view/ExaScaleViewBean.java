/*
 * Handles events for the ExaScale target page. It keeps bindings to the page's ADF components and
 * opens single-select target pickers for the primary agent, backup agent and remote host. It
 * writes those choices into the shared DbmDiscoveryWizardModel or the ExaScalePageModel. A
 * credential wallet arrives in one of two ways: as a local upload, or as a file fetched through a
 * host's agent and copied to the OMS wallet location, once the remote host and its credential pass
 * checks. Either way, processWallet then reads userId, privKey1 and ExaCTRLserver with mkstore and
 * fills the local or remote fields. Errors are posted as FacesContext messages, and most handlers
 * mark the components they change for partial refresh.
 */
package oracle.sysman.xa.dbmdiscovery.ui.view;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.input.RichInputFile;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectBooleanCheckbox;
import oracle.adf.view.rich.component.rich.input.RichSelectBooleanRadio;
import oracle.adf.view.rich.component.rich.input.RichSelectOneRadio;
import oracle.adf.view.rich.component.rich.layout.RichPanelGroupLayout;
import oracle.adf.view.rich.component.rich.layout.RichPanelHeader;
import oracle.adf.view.rich.component.rich.layout.RichPanelLabelAndMessage;
import oracle.adf.view.rich.component.rich.nav.RichButton;
import oracle.adf.view.rich.component.rich.output.RichOutputText;
import oracle.sysman.emSDK.agent.ClientException;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.TMFileOutput;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.job.AbortException;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.TestDiscoveryTargetCreds;
import oracle.sysman.xa.common.TextUtil;
import oracle.sysman.xa.dbmdiscovery.model.DbmDiscoveryWizardModel;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredTarget;
import oracle.sysman.xa.dbmdiscovery.ui.pageModel.DbmDiscoveryWizardPageModel;
import oracle.sysman.xa.dbmdiscovery.ui.pageModel.ExaScalePageModel;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.UploadedFile;

public class ExaScaleViewBean {

	/**
	 * Component bindings injected by the page through the setters below. Handlers reset their
	 * values, set new ones and pass them to AdfUtil.addPartialTarget so the page redraws them.
	 */
	RichInputText m_exaScaleNameInput;
	RichInputText m_primaryAgentInput;
	RichInputText m_backupAgentInput;
	RichPanelHeader m_walletDetailsPanelHeader;
	RichOutputText m_controlServiceCredDetails;
	RichOutputText m_urlDetails;
	RichSelectBooleanRadio m_localRadioButton;
	RichInputFile m_localCredentialWalletFile;
	RichInputText m_localCredentialWalletPwdInput;
	RichInputText m_localWalletMonUsernameInput;
	RichInputText m_localWalletExaScaleRestUrl;
	RichSelectBooleanRadio m_remoteRadioButton;
	RichInputText m_remoteHostInput;
	RichPanelLabelAndMessage m_remoteHostPanelLabelMsg;
	RichPanelLabelAndMessage m_remoteHostCredPanelLabelMsg;
	RichPanelLabelAndMessage m_remoteWalletPanelLabelMsg;
	RichButton m_remoteWalletFileUpdateButton;
	RichOutputText m_remoteWalletFileName;
	RichInputText m_remoteCredentialWalletPwdInput;
	RichInputText m_remoteWalletMonUsernameInput;
	RichInputText m_remoteWalletExaScaleRestUrl;
	RichPopup m_remoteFileBrowserPopup;
	RichPopup m_remoteCredentialPopup;
	RichSelectOneRadio m_walletHostSelOneRadio;
	RichSelectBooleanCheckbox m_avoidExaScaleDisc;
	RichPanelGroupLayout m_exaScaleDiscPgl;
	RichPanelHeader m_topLevelPanelHeader;
	private static final Logger m_log = Logger.getLogger(ExaScaleViewBean.class);

	/**
	 * Copies a new ExaScale name into the model target, both through setTargetName and through
	 * DiscoveredTarget.changeName.
	 */
	public void exaScaleNameChange(ValueChangeEvent vc) {
		if (vc != null) {
			String oldValue = (String) vc.getOldValue();
			String newValue = (String) vc.getNewValue();
			DbmDiscoveryWizardModel model = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel();
			// The two clauses together reduce to "the new value is non-empty", whatever the old
			// value was. So old "" and new "es1" updates the model, while old "es1" and new ""
			// leaves the old name in place.
			if (  (TextUtil.isNullOrEmpty(oldValue) && !TextUtil.isNullOrEmpty(newValue)) ||
			      (!TextUtil.isNullOrEmpty(oldValue) && !TextUtil.isNullOrEmpty(newValue))    ) {
				model.getExaScaleTgt().setTargetName(newValue);
				DiscoveredTarget.changeName(model.getExaScaleTgt(), newValue);
			}
		}
	}

	/**
	 * Stores nothing itself; it only marks the URL details output for partial refresh so that text
	 * re-renders after the URL input changes.
	 */
	public void exaScaleUrlChange(ValueChangeEvent vc) {
		if (vc != null) {
			AdfUtil.addPartialTarget(m_urlDetails);
		}
	}

	public void setExaScaleNameInput(RichInputText m_exaScaleNameInput) {
		this.m_exaScaleNameInput = m_exaScaleNameInput;
	}

	public RichInputText getExaScaleNameInput() {
		return m_exaScaleNameInput;
	}

	public void setPrimaryAgentInput(RichInputText m_primaryAgentInput) {
		this.m_primaryAgentInput = m_primaryAgentInput;
	}

	public RichInputText getPrimaryAgentInput() {
		return m_primaryAgentInput;
	}

	public void setBackupAgentInput(RichInputText m_backupAgentInput) {
		this.m_backupAgentInput = m_backupAgentInput;
	}

	public RichInputText getBackupAgentInput() {
		return m_backupAgentInput;
	}

	//helper method for constructing target selector columns
	private AbstractTargetSelectorColumn createColumnFromProperty(TargetSelectorUIBean.TABLE_COLUMN col) {
		return new TargetSelectorColumn(col.getDisplayName(), col);
	}

	/**
	 * The three selector actions differ only in dialog header and target type. Only the two agent
	 * pickers ('oracle_emd') also receive the hidden agent filter.
	 */
	public void remoteHostTargetSelector(ActionEvent se) {
		prepareTargetSelector("Host", "host");
	}

	public void backupAgentTargetSelector(ActionEvent ae) {
		prepareTargetSelector("Backup Agent", "oracle_emd");
	}

	public void primaryAgentTargetSelector(ActionEvent ae) {
		prepareTargetSelector("Primary Agent", "oracle_emd");
	}

	/**
	 * Sets up a single-select target selector limited to one target type. For agent selectors the
	 * SQL filter from getFilterQuery is added as a hidden filter. The dialog is not opened here. The parameters are
	 * handed to TargetSelectorUtils for the dialog that opens next.
	 */
	private void prepareTargetSelector(String dialogHeader, String targetType) {
		TargetSelectorUIBean tgtSelUIBean = new TargetSelectorUIBean();

		// The result table shows just two columns: target name and current status.
		List<AbstractTargetSelectorColumn> columns = Arrays.asList(
				createColumnFromProperty(TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME),
				createColumnFromProperty(TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS));
		TargetSelectorSearchBean searchBean = new TargetSelectorSearchBean();
		// The same one-element list both limits the search and is the only type offered in the
		// type chooser, so the user cannot switch to another type.
		ArrayList<String> types = new ArrayList<String>();
		types.add(targetType);
		searchBean.setTargetTypes(types);
		searchBean.setIncludeSimpleSearch(true);
		searchBean.setTargetTypesToChooseFrom(types);
		List<AbstractTargetFilter> filterGroups = new ArrayList<>();
		// Only agent selectors are filtered; the host selector gets an empty hidden-filter list.
		if ("oracle_emd".equals(targetType)) {
			filterGroups.add(new SQLTargetFilter(getFilterQuery()));
		}
		searchBean.setHiddenFilters(filterGroups);

		tgtSelUIBean = new TargetSelectorUIBean();

		// Single select matters because every return listener below reads only the first selected
		// target.
		tgtSelUIBean.setSingleSelect(true);
		tgtSelUIBean.setSimpleSearchFilters(1);
		tgtSelUIBean.setPageHeader(dialogHeader);
		tgtSelUIBean.setColumns(columns);
		tgtSelUIBean.setSearchBean(searchBean);
		// Nothing is returned here. The choice arrives later as a ReturnEvent whose value is a
		// TargetSelectorUIBean, which is the form the returnFrom...TargetSelector methods cast to.
		TargetSelectorUtils.setTargetSelectorParameters(tgtSelUIBean);
	}

	/**
	 * The query is handed to SQLTargetFilter and yields the GUIDs of agents allowed in the picker.
	 * Because of NOT EXISTS, an agent with no remote_agent property, or with any value other than
	 * 'true', is kept. Only agents flagged exactly 'true' drop out.
	 */
	private String getFilterQuery() {
		/*
		 * Selects agent targets ('oracle_emd') that do not have the
		 * 'remote_agent' property set to 'true'.
		 */
		String query = "SELECT distinct target_guid " 
						+ "   FROM mgmt_targets t "
						+ " WHERE NOT EXISTS ( " 
						+ "                    SELECT 1 " 
						+ "                      FROM mgmt_target_properties p "
						+ "                     WHERE p.target_guid=t.target_guid "
						+ "                       AND p.property_name='remote_agent' "
						+ "                       AND p.property_value='true' " 
						+ "                  ) " 
						+ "   AND t.target_type = 'oracle_emd'";

		return query;
	}

	/**
	 * A null return value (dialog closed without a result) and an empty selection both change
	 * nothing. Otherwise the first target's agent URL becomes the ExaScale target's monitoring
	 * agent URL and is shown in the input.
	 */
	public void returnFromPrimaryAgentTargetSelector(ReturnEvent re) {
		TargetSelectorUIBean bean = (TargetSelectorUIBean) re.getReturnValue();
		if (bean == null) {
			return;
		}
		List<TargetSelectorTarget> targets = bean.getSelectedTargets();
		String emdUrl = null;
		if ((targets != null) && (targets.size() > 0)) {
			TargetSelectorTarget target = targets.get(0);
			emdUrl = target.getEmdUrl();
			DbmDiscoveryWizardModel model = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel();
			model.getExaScaleTgt().setMonitoringAgentUrl(emdUrl);

			// resetValue drops any submitted value the input still holds, so the value from
			// setValue is what renders on the partial refresh.
			this.m_primaryAgentInput.resetValue();
			this.m_primaryAgentInput.setValue(emdUrl);
			AdfUtil.addPartialTarget(this.m_primaryAgentInput);
		}
	}

	/**
	 * Works like the primary handler, except the URL is stored as the backup agent URL on the
	 * model target.
	 */
	public void returnFromBackupAgentTargetSelector(ReturnEvent re) {
		TargetSelectorUIBean bean = (TargetSelectorUIBean) re.getReturnValue();
		if (bean == null) {
			return;
		}
		List<TargetSelectorTarget> targets = bean.getSelectedTargets();
		String emdUrl = null;
		if ((targets != null) && (targets.size() > 0)) {
			TargetSelectorTarget target = targets.get(0);
			emdUrl = target.getEmdUrl();
			DbmDiscoveryWizardModel model = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel();
			model.getExaScaleTgt().setBackupAgentUrl(emdUrl);

			this.m_backupAgentInput.resetValue();
			this.m_backupAgentInput.setValue(emdUrl);
			AdfUtil.addPartialTarget(this.m_backupAgentInput);
		}
	}

	/**
	 * Unlike the agent handlers, this stores the host's target name, not a URL, and puts it on the
	 * page model. isRemoteHostSelected, isRemoteCredsValid and remoteFileDialogListener read it
	 * from there.
	 */
	public void returnFromRemoteHostTargetSelector(ReturnEvent re) {
		TargetSelectorUIBean bean = (TargetSelectorUIBean) re.getReturnValue();
		if (bean == null) {
			return;
		}
		List<TargetSelectorTarget> targets = bean.getSelectedTargets();
		String remoteHost = null;
		if ((targets != null) && (targets.size() > 0)) {
			TargetSelectorTarget target = targets.get(0);
			remoteHost = target.getTargetName();
			DbmDiscoveryWizardPageModel model = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel();
			model.getExaScalePageModel().setRemoteHost(remoteHost);
			
			this.m_remoteHostInput.resetValue();
			this.m_remoteHostInput.setValue(remoteHost);
			AdfUtil.addPartialTarget(this.m_remoteHostInput);
		}
	}

	/**
	 * Validates the upload by file name only, and the check is case-sensitive: 'w.SSO' is rejected
	 * while 'w.sso' passes. A rejected file gets an error attached to the file component, and the
	 * local wallet fields are cleared.
	 */
	public void localCredentialWalletFileChangeListener(ValueChangeEvent vce) {
		UploadedFile newFile = (UploadedFile) vce.getNewValue();
		if (newFile == null) {
			return;
		}
		String fileName = newFile.getFilename();
		if (!fileName.endsWith(".sso")) {
			FacesContext context = FacesContext.getCurrentInstance();
			context.addMessage(m_localCredentialWalletFile.getClientId(FacesContext.getCurrentInstance()), new FacesMessage(
					FacesMessage.SEVERITY_ERROR, "Choose extension .sso file", "This file (" + newFile.getFilename()
							+ ") is not allowed. Only extension sso file is allowed."));

			resetLocalWalletComponents();
			return;
		}
		DbmDiscoveryWizardPageModel model = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel();

		// The upload is put on the page model before processWallet runs, because processWallet
		// takes its wallet from the page model's OMS wallet path rather than from the
		// UploadedFile.
		model.getExaScalePageModel().setLocalCredentialWalletFile(newFile);
		/**
		 * process wallet for username, monitoring credential and ExaScale REST url.
		 * mkstore -wrl wallet_directory -viewEntry userId
		 * mkstore -wrl wallet_directory -viewEntry privKey1
		 * mkstore -wrl wallet_directory -viewEntry ExaCTRLserver   
		 */
		processWallet();
	}

	/**
	 * setValid(false) leaves the file input flagged invalid after its value is cleared. The user
	 * name and REST URL read from the previous wallet are cleared too.
	 */
	private void resetLocalWalletComponents() {
		this.m_localCredentialWalletFile.resetValue();
		this.m_localCredentialWalletFile.setValid(false);

		this.m_localWalletMonUsernameInput.resetValue();
		this.m_localWalletExaScaleRestUrl.resetValue();
	}

	/**
	 * Remote counterpart. The file name is an output text, so it is blanked with setValue rather
	 * than resetValue.
	 */
	private void resetRemoteWalletComponents() {
		this.m_remoteWalletFileName.setValue("");

		this.m_remoteWalletMonUsernameInput.resetValue();
		this.m_remoteWalletExaScaleRestUrl.resetValue();
	}

	/**
	 * Reads three entries in a fixed order and stops at the first that comes back empty;
	 * getWalletAttrValue has already posted the error by then. So a wallet without userId fills
	 * nothing, and one without privKey1 fills only the user name. User name and REST URL go to the
	 * local or remote fields according to espm.isLocalOption(), while the monitoring credential
	 * goes on the model target either way.
	 */
	public void processWallet() {
		DbmDiscoveryWizardModel model = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel();
		DbmDiscoveryWizardPageModel pm = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel();
		ExaScalePageModel espm = pm.getExaScalePageModel();
		Path walletPath = espm.getOmsWalletAboslutePath();
		// mkstore is located under the ORACLE_HOME Java system property, i.e.
		// <ORACLE_HOME>/oracle_common/bin/mkstore with File.separator between the parts.
		String mkstoreBinaryLoc = System.getProperty("ORACLE_HOME") + File.separator + "oracle_common" + File.separator + "bin"
				+ File.separator + "mkstore";
		String userId = getWalletAttrValue(mkstoreBinaryLoc, walletPath, "userId");
		if (TextUtil.isNullOrEmpty(userId)) {
			return;
		}
		if (espm.isLocalOption()) {
			espm.setLocalWalletUserId(userId);
			m_localWalletMonUsernameInput.resetValue();
			m_localWalletMonUsernameInput.setValue(userId);
			AdfUtil.addPartialTarget(this.m_localWalletMonUsernameInput);
		} else {
			espm.setRemoteWalletUserId(userId);
			m_remoteWalletMonUsernameInput.resetValue();
			m_remoteWalletMonUsernameInput.setValue(userId);
			AdfUtil.addPartialTarget(this.m_remoteWalletMonUsernameInput);
		}

		String privKey = getWalletAttrValue(mkstoreBinaryLoc, walletPath, "privKey1");
		if (TextUtil.isNullOrEmpty(privKey)) {
			return;
		}
		//set user monitoring credential
		try {
			// The credential pairs the wallet's userId with its privKey1 entry. If setting it
			// fails, a message is posted and ExaCTRLserver is never read.
			model.getExaScaleTgt().setMonitoringCred(userId, privKey);
		} catch (EMCredentialException eme) {
			addErrMsgToFacesContext("Issue occurred while setting ExaScale monitoring credential. " + eme.getMessage());
			return;
		}
		String exaCtrlServer = getWalletAttrValue(mkstoreBinaryLoc, walletPath, "ExaCTRLserver");
		if (TextUtil.isNullOrEmpty(exaCtrlServer)) {
			return;
		}
		if (espm.isLocalOption()) {
			espm.setLocalWalletRestUrl(exaCtrlServer);
			m_localWalletExaScaleRestUrl.resetValue();
			m_localWalletExaScaleRestUrl.setValue(exaCtrlServer);
			AdfUtil.addPartialTarget(this.m_localWalletExaScaleRestUrl);
		} else {
			espm.setRemoteWalletRestUrl(exaCtrlServer);
			m_remoteWalletExaScaleRestUrl.resetValue();
			m_remoteWalletExaScaleRestUrl.setValue(exaCtrlServer);
			AdfUtil.addPartialTarget(this.m_remoteWalletExaScaleRestUrl);
		}

	}

	/**
	 * Runs "mkstore -wrl <walletPath> -viewEntry <attrName>" and waits for the process to end
	 * before reading its standard output. The exit status only goes to the fine log; the value
	 * comes from the first output line that contains attrName. Returns "" when nothing matches or
	 * the process fails, posting an error message in both cases.
	 */
	public String getWalletAttrValue(String mkstoreBinaryLoc, Path walletPath, String attrName) {
		ProcessBuilder pb = new ProcessBuilder(mkstoreBinaryLoc, "-wrl", walletPath.toString(), "-viewEntry", attrName);
		String val = "";
		try {
			Process p = pb.start();
			p.waitFor();
			int exitStatus = p.exitValue();
			m_log.fine("getWalletAttrValue method mkstoreBinaryLoc:" + mkstoreBinaryLoc + ", walletPath:" + walletPath.toString()
					+ ", attrName:" + attrName + " Exist status:" + exitStatus);
			BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
			String line = null;
			while ((line = br.readLine()) != null) {
				// The match is a plain substring test, so any line that mentions attrName counts.
				// The value is everything after the first '=', trimmed: "  userId = mon " gives
				// "mon". With no '=' in the line, indexOf gives -1, so substring(0) returns the
				// whole trimmed line.
				if (line.contains(attrName)) {
					line = line.trim();
					val = line.substring(line.indexOf("=") + 1).trim();
					break;
				}
			}
			br.close();
			if (TextUtil.isNullOrEmpty(val)) {
				addErrMsgToFacesContext(attrName + " is not available in wallet");
			}
			return val;
		} catch (IOException | InterruptedException e) {
			m_log.severe("Issue occurred in getWalletAttrValue() method with params mkstoreBinaryLoc:" + mkstoreBinaryLoc
					+ ", walletPath:" + walletPath.toString() + ", attrName:" + attrName, new Object[0]);
			m_log.severe(e.getMessage(), e);
			addErrMsgToFacesContext(e.getMessage());
		}
		return val;
	}

	/**
	 * Posts a global message (null client id) with the text as summary and an empty detail, so it
	 * is not tied to any one component.
	 */
	private void addErrMsgToFacesContext(String errMsg) {
		FacesContext ctx = FacesContext.getCurrentInstance();
		FacesMessage fm = new FacesMessage(FacesMessage.SEVERITY_ERROR, errMsg, "");
		ctx.addMessage(null, fm);
	}

	public void setRemoteHostInput(RichInputText m_remoteHostInput) {
		this.m_remoteHostInput = m_remoteHostInput;
	}

	public RichInputText getRemoteHostInput() {
		return m_remoteHostInput;
	}

	public void setLocalRadioButton(RichSelectBooleanRadio m_localRadioButton) {
		this.m_localRadioButton = m_localRadioButton;
	}

	public RichSelectBooleanRadio getLocalRadioButton() {
		return m_localRadioButton;
	}

	public void setRemoteRadioButton(RichSelectBooleanRadio m_remoteRadioButton) {
		this.m_remoteRadioButton = m_remoteRadioButton;
	}

	public RichSelectBooleanRadio getRemoteRadioButton() {
		return m_remoteRadioButton;
	}

	/**
	 * Both radio listeners only re-render the wallet details panel; they store nothing themselves.
	 */
	public void remoteRadioButtonLsnr(ValueChangeEvent vce) {
		AdfUtil.addPartialTarget(m_walletDetailsPanelHeader);
	}

	public void localRadioButtonLsnr(ValueChangeEvent vce) {
		AdfUtil.addPartialTarget(m_walletDetailsPanelHeader);
	}

	public void setRemoteHostPanelLabelMsg(RichPanelLabelAndMessage m_remoteHostPanelLabelMsg) {
		this.m_remoteHostPanelLabelMsg = m_remoteHostPanelLabelMsg;
	}

	public RichPanelLabelAndMessage getRemoteHostPanelLabelMsg() {
		return m_remoteHostPanelLabelMsg;
	}

	public void setRemoteHostCredPanelLabelMsg(RichPanelLabelAndMessage m_remoteHostCredPanelLabelMsg) {
		this.m_remoteHostCredPanelLabelMsg = m_remoteHostCredPanelLabelMsg;
	}

	public RichPanelLabelAndMessage getRemoteHostCredPanelLabelMsg() {
		return m_remoteHostCredPanelLabelMsg;
	}

	public void setWalletDetailsPanelHeader(RichPanelHeader m_walletDetailsPanelHeader) {
		this.m_walletDetailsPanelHeader = m_walletDetailsPanelHeader;
	}

	public RichPanelHeader getWalletDetailsPanelHeader() {
		return m_walletDetailsPanelHeader;
	}

	
	/**
	 * Each of these checks posts its own error message before returning false, so callers only
	 * need to return.
	 */
	private boolean isRemoteHostSelected() {
		DbmDiscoveryWizardPageModel pm = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel();
		ExaScalePageModel espm = pm.getExaScalePageModel();
		if(TextUtil.isNullOrEmpty(espm.getRemoteHost()) ) {
			addErrMsgToFacesContext("Remote Host missing.");
			return false;
		}
		return true;
	}
	private boolean isRemoteCredSelected() {
		DbmDiscoveryWizardPageModel pm = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel();
		ExaScalePageModel espm = pm.getExaScalePageModel();
		if(espm.getRemoteHostSelctedCredRef() == null ) {
			addErrMsgToFacesContext("Remote Host Credential missing.");
			return false;
		}
		return true;
	}
	/**
	 * Action-listener form of the launch checks. It runs the same three checks and stops at the
	 * first failure. The host check must come first because the credential test looks up the
	 * remote host's agent. Afterwards the file browser host bean is prepared without any
	 * navigation.
	 */
	public void prepareRemoteFileBrowser(ActionEvent ae) {
		if(!isRemoteHostSelected()) {
			return;
		}
		if(!isRemoteCredSelected()) {
			return;
		}
		if(!isRemoteCredsValid()) {
			return;
		}
		DbmDiscoveryWizardPageModel pm = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel();
		ExaScalePageModel espm = pm.getExaScalePageModel();
		espm.prepareRfbHostBean();
		
	}
	/**
	 * Action method. Returning null keeps the current page after a failed check, while the
	 * "dialog:" outcome asks the ADF dialog framework to open the file browser in a dialog.
	 */
	public String launchRemoteFileBrowser() {
		if(!isRemoteHostSelected()) {
			return null;
		}
		if(!isRemoteCredSelected()) {
			return null;
		}
		if(!isRemoteCredsValid()) {
			return null;
		}
		DbmDiscoveryWizardPageModel pm = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel();
		ExaScalePageModel espm = pm.getExaScalePageModel();
		espm.prepareRfbHostBean();
		return "dialog:launchFilebrowser";
	}
	/**
	 * Builds a host auth scheme from the selected credential for the remote host, finds that
	 * host's agent URL through TargetManager, and has TestDiscoveryTargetCreds try the credential
	 * there. Any status other than SUCCESS, or any exception, posts a message and yields false.
	 * The null check repeats isRemoteCredSelected but stays silent.
	 */
	private boolean isRemoteCredsValid() {
		try {
			DbmDiscoveryWizardPageModel pm = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel();
			ExaScalePageModel espm = pm.getExaScalePageModel();
			if(espm.getRemoteHostSelctedCredRef() == null) {
				return false;
			}
			TMAuthScheme authScheme = espm.getRemoteHostSelctedCredRef().getTMAuthScheme(espm.getRemoteHost(), "host");
			String emdUrl = TargetManager.getInstance().getAgentEmdUrl(espm.getRemoteHost(), "host");
			TestDiscoveryTargetCreds.TestCredsOperationStatus status = TestDiscoveryTargetCreds.testCredsOnLocalHost( emdUrl, authScheme );
			if (status != TestDiscoveryTargetCreds.TestCredsOperationStatus.SUCCESS) {
				addErrMsgToFacesContext(status.toString());
				return false;
			}
			return true;
		} catch(EMCredentialException | TMExchangeException | TMCommException mulExc) {
			m_log.fine("Issue while trying to validate creds:" + mulExc.getStackTrace());
			addErrMsgToFacesContext(mulExc.getLocalizedMessage());
		} catch (Exception exc) {
			m_log.fine("Issue while trying to validate creds:" + exc.getStackTrace());
			addErrMsgToFacesContext(exc.getLocalizedMessage());
		}
		return false;
	}

	/**
	 * File browser return listener
	 * @param returnEvent
	 */
	@SuppressWarnings("null")
	public void remoteFileDialogListener(ReturnEvent returnEvent) {
		if (returnEvent.getReturnValue() == null) {
			return;
		}
        DbmDiscoveryWizardPageModel pageModel = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel();
        ExaScalePageModel espm = pageModel.getExaScalePageModel();
		List l = (ArrayList) returnEvent.getReturnValue();
		if (l != null) {
			@SuppressWarnings("unchecked")
			Map<String, Object> oneRow = (Map<String, Object>) l.get(0);
			String parentPath = (String) oneRow.get("path");
			String fileName = (String) oneRow.get("name");
			Boolean isDir = (Boolean) oneRow.get("isDirectory");

			// A directory, or any name not ending in lower-case .sso, is rejected with a message
			// on the update button, and the remote wallet fields are cleared.
			if (!fileName.endsWith(".sso") || isDir) {
				FacesContext context = FacesContext.getCurrentInstance();
				context.addMessage(m_remoteWalletFileUpdateButton.getClientId(FacesContext.getCurrentInstance()),
						new FacesMessage(FacesMessage.SEVERITY_ERROR, "Choose extension .sso file",
								"This file (" + fileName + ") is not allowed. Only extension sso file is allowed."));

				resetRemoteWalletComponents();
				return;
			}

			// No separator is added between the two parts, so path "/u01/w/" and name "x.sso" give
			// "/u01/w/x.sso".
			String remoteFileFullPath = parentPath + fileName;
			String hostName  = espm.getRemoteHost();
			try {
				// The file is fetched through the first agent the Set iterator yields. If the host
				// has several monitoring agents, the Set's iteration order decides which one is
				// used.
				Set<String> agents = DbMachineUtil.getTargetMonitoringAgents(DbMachineUtil.getConnection(), hostName,
						"host");
				
				TMAuthScheme remoteAuthScheme = espm.getRemoteHostSelctedCredRef().getTMAuthScheme(hostName, "host");
				
				InputStream credWalletInputStream = getFile(agents.iterator().next(), remoteAuthScheme, remoteFileFullPath);
				//copy content to OMS wallet directory
				espm.copyCredentialWalletToOMS(fileName, credWalletInputStream);
				processWallet();
				espm.setRemoteFileName(fileName);
				AdfUtil.addPartialTarget(this.m_remoteWalletPanelLabelMsg);
			} catch (Exception exp) {
				m_log.severe("ExaScaleViewBean: remoteFileDialogListener", exp);
				addErrMsgToFacesContext(exp.getLocalizedMessage());
			}
		}
	}
	
	/**
	 * fetches the file present in remote host
	 * @param agentUrl
	 * @param remoteAuthScheme
	 * @param remoteFileFullPath
	 * @return
	 * @throws AbortException
	 * @throws ClientException
	 * @throws EMCredentialException
	 * @throws Exception
	 */
	public InputStream getFile(String agentUrl, TMAuthScheme remoteAuthScheme, String remoteFileFullPath) throws AbortException,
 ClientException, EMCredentialException, Exception {
		// Reads the remote file through the given agent using the host auth scheme. The stream
		// returned is the one the agent call placed in the TMFileOutput.
		TMClient emd = TMClientFactory.getTMClient(agentUrl);
		
		TMOperationOutput out = new TMFileOutput();
		out.setConverted(false);
		
		emd.getFile(remoteFileFullPath, remoteAuthScheme, out);
		
		AgentOperationMsgID statusId = out.getStatusId();
		// A null status is treated as success. Any status other than ID_AUTH_OK is posted and then
		// thrown as an AbortException, so the caller never gets a stream on that path.
		if (statusId != null && !AgentOperationMsgID.ID_AUTH_OK.equals(statusId)) {
			addErrMsgToFacesContext(statusId.toString());
			throw new AbortException("Operation failed with status: " + statusId.toString());
		}
		return out.getStream();
	}
	/**
	 * Records the new host option on the page model and re-renders the wallet panel, but only when
	 * the value actually differs from the old one.
	 */
	public void hostOptionChangeLsnr(ValueChangeEvent vce) {
		if(vce != null) {
			String oldValue = (String)vce.getOldValue();
			String newValue = (String)vce.getNewValue();
			if(!oldValue.equals(newValue)) {
				DbmDiscoveryWizardPageModel pageModel = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel();
				ExaScalePageModel espm = pageModel.getExaScalePageModel();
				espm.setHostOptionSelected(newValue);
				AdfUtil.addPartialTarget(this.m_walletDetailsPanelHeader);
			}
		}
	}

	public void setLocalCredentialWalletFile(RichInputFile m_localCredentialWalletFile) {
		this.m_localCredentialWalletFile = m_localCredentialWalletFile;
	}

	public RichInputFile getLocalCredentialWalletFile() {
		return m_localCredentialWalletFile;
	}

	public void setLocalCredentialWalletPwdInput(RichInputText m_localCredentialWalletPwdInput) {
		this.m_localCredentialWalletPwdInput = m_localCredentialWalletPwdInput;
	}

	public RichInputText getLocalCredentialWalletPwdInput() {
		return m_localCredentialWalletPwdInput;
	}

	public void setLocalWalletMonUsernameInput(RichInputText m_localWalletMonUsernameInput) {
		this.m_localWalletMonUsernameInput = m_localWalletMonUsernameInput;
	}

	public RichInputText getLocalWalletMonUsernameInput() {
		return m_localWalletMonUsernameInput;
	}

	public void setLocalWalletExaScaleRestUrl(RichInputText m_localWalletExaScaleRestUrl) {
		this.m_localWalletExaScaleRestUrl = m_localWalletExaScaleRestUrl;
	}

	public RichInputText getLocalWalletExaScaleRestUrl() {
		return m_localWalletExaScaleRestUrl;
	}

	public void setRemoteWalletFileUpdateButton(RichButton m_remoteWalletFileUpdateButton) {
		this.m_remoteWalletFileUpdateButton = m_remoteWalletFileUpdateButton;
	}

	public RichButton getRemoteWalletFileUpdateButton() {
		return m_remoteWalletFileUpdateButton;
	}

	public void setRemoteWalletFileName(RichOutputText m_remoteWalletFileName) {
		this.m_remoteWalletFileName = m_remoteWalletFileName;
	}

	public RichOutputText getRemoteWalletFileName() {
		return m_remoteWalletFileName;
	}

	public void setRemoteCredentialWalletPwdInput(RichInputText m_remoteCredentialWalletPwdInput) {
		this.m_remoteCredentialWalletPwdInput = m_remoteCredentialWalletPwdInput;
	}

	public RichInputText getRemoteCredentialWalletPwdInput() {
		return m_remoteCredentialWalletPwdInput;
	}

	public void setRemoteWalletMonUsernameInput(RichInputText m_remoteWalletMonUsernameInput) {
		this.m_remoteWalletMonUsernameInput = m_remoteWalletMonUsernameInput;
	}

	public RichInputText getRemoteWalletMonUsernameInput() {
		return m_remoteWalletMonUsernameInput;
	}


	public void setRemoteWalletExaScaleRestUrl(RichInputText m_remoteWalletExaScaleRestUrl) {
		this.m_remoteWalletExaScaleRestUrl = m_remoteWalletExaScaleRestUrl;
	}

	public RichInputText getRemoteWalletExaScaleRestUrl() {
		return m_remoteWalletExaScaleRestUrl;
	}

	public void setRemoteWalletPanelLabelMsg(RichPanelLabelAndMessage m_remoteWalletPanelLabelMsg) {
		this.m_remoteWalletPanelLabelMsg = m_remoteWalletPanelLabelMsg;
	}

	public RichPanelLabelAndMessage getRemoteWalletPanelLabelMsg() {
		return m_remoteWalletPanelLabelMsg;
	}

	public void setRemoteFileBrowserPopup(RichPopup m_remoteFileBrowserPopup) {
		this.m_remoteFileBrowserPopup = m_remoteFileBrowserPopup;
	}

	public RichPopup getRemoteFileBrowserPopup() {
		return m_remoteFileBrowserPopup;
	}

	public void setWalletHostSelOneRadio(RichSelectOneRadio m_walletHostSelOneRadio) {
		this.m_walletHostSelOneRadio = m_walletHostSelOneRadio;
	}

	public RichSelectOneRadio getWalletHostSelOneRadio() {
		return m_walletHostSelOneRadio;
	}

	public void setAvoidExaScaleDisc(RichSelectBooleanCheckbox m_avoidExaScaleDisc) {
		this.m_avoidExaScaleDisc = m_avoidExaScaleDisc;
	}

	public RichSelectBooleanCheckbox getAvoidExaScaleDisc() {
		return m_avoidExaScaleDisc;
	}

	public void setExaScaleDiscPgl(RichPanelGroupLayout m_exaScaleDiscPgl) {
		this.m_exaScaleDiscPgl = m_exaScaleDiscPgl;
	}

	public RichPanelGroupLayout getExaScaleDiscPgl() {
		return m_exaScaleDiscPgl;
	}

	/**
	 * Copies the checkbox state into the page model as true or false and then re-renders the
	 * top-level panel header.
	 */
	public void avoidExaScaleDiscLsnr(ValueChangeEvent vce) {
		DbmDiscoveryWizardPageModel model = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel();
		ExaScalePageModel espm = model.getExaScalePageModel();
		if ((Boolean) vce.getNewValue()) {
			espm.setAvoidExaScaleDisc(true);
		} else {
			espm.setAvoidExaScaleDisc(false);
		}
		AdfUtil.addPartialTarget(m_topLevelPanelHeader);
	}

	public void setTopLevelPanelHeader(RichPanelHeader m_topLevelPanelHeader) {
		this.m_topLevelPanelHeader = m_topLevelPanelHeader;
	}

	public RichPanelHeader getTopLevelPanelHeader() {
		return m_topLevelPanelHeader;
	}

	/*
	 * Creates EMCredential instance based on the selected credentials.
	 */
	public void credListener(ActionEvent event) {
		if (!("credCancel".equals(event.getComponent().getId()))) {
			selectedCredDetail();
		}
		m_remoteCredentialPopup.cancel();
		AdfUtil.addPartialTarget(m_controlServiceCredDetails);
	}

	public void selectedCredDetail() {
		try {
			DbmDiscoveryWizardPageModel model = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel();
			DbmDiscoveryWizardModel model1 = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel();
			ExaScalePageModel espm = model.getExaScalePageModel();
			EMCredsSegmentBean credSegmentBean = espm.getExascaleTargetCredsSegmentBean()
					.getEmCredsSegmentBean();
			if ((credSegmentBean == null) || (credSegmentBean.getCredentialReference() == null)) {
				return;
			}
			EMCredential exascaleCred = credSegmentBean.getCredentialReference().getCredential();
			espm.setExascaleCredDetails(exascaleCred.getTargetUsername() + "/******");
			model1.getExaScaleTgt().setMonitoringCred(exascaleCred);
		} catch (EMCredentialException e) {
			throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(e.getMessage()),
					new LocalizedMessage(e.getMessage()), e);
		}
	}

	public void setRemoteCredentialPopup(RichPopup m_remoteCredentialPopup) {
		this.m_remoteCredentialPopup = m_remoteCredentialPopup;
	}

	public RichPopup getRemoteCredentialPopup() {
		return m_remoteCredentialPopup;
	}

	public void setControlServiceCredDetails(RichOutputText m_controlServiceCredDetails) {
		this.m_controlServiceCredDetails = m_controlServiceCredDetails;
	}

	public RichOutputText getControlServiceCredDetails() {
		return m_controlServiceCredDetails;
	}

	public void setUrlDetails(RichOutputText m_urlDetails) {
		this.m_urlDetails = m_urlDetails;
	}

	public RichOutputText getUrlDetails() {
		return m_urlDetails;
	}
}
