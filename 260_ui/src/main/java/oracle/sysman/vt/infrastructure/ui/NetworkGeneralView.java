package oracle.sysman.vt.infrastructure.ui;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.servlet.ServletContext;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.job.ui.JobResultsURLCreator;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractJavaTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.service.infrastructure.common.InfrastructureUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class NetworkGeneralView{

    /**
     * LOGGER object
     */
    private final static Logger LOGGER = Logger.getLogger(NetworkGeneralView.class);
    /**
     * Declare the network general page model bean
     */
    private NetworkGeneralPageModel networkGeneral;
    /**
     * targetSelectorUIBean field is used by the target select dialog to hold the resulting bean
     */
    private TargetSelectorUIBean targetSelectorUIBean;

    /**
     * static field to hold the specific selectable target types
     */
    private static volatile List<String> targetTypes;

    public NetworkGeneralView() {
	// The constructor replaces the static list shared by all instances, so every new view resets
	// it to the single type "oracle_vm_server". The selector in prepareTargetSelector uses this
	// list both as the search types and as the only types offered.
	List<String> types = new ArrayList<String>();
	types.add("oracle_vm_server");
	targetTypes = types;
    }
    /**
     * Resets all the boolean flags when Intra Network Option is selected
     * @param ve
     */
    public void processIntraServerSelect(ValueChangeEvent ve) {
	networkGeneral = (NetworkGeneralPageModel)UIUtils.getRegisteredObject("networkGeneralPageModelBean", true); // UI state bean
	List<NetworkGeneralPageModel.NetworkRole> roles = networkGeneral.getNetworkRoles();
	// Assumes the model holds at least five roles in a fixed order. Index 4 is the role kept
	// selected for an intra-server network and indexes 0 to 3 are cleared; fewer than five entries
	// throws IndexOutOfBoundsException.
	roles.get(0).setSelected(Boolean.FALSE);
	roles.get(1).setSelected(Boolean.FALSE);
	roles.get(2).setSelected(Boolean.FALSE);
	roles.get(3).setSelected(Boolean.FALSE);
	roles.get(4).setSelected(Boolean.TRUE);
	networkGeneral.setNetworkRoles(roles);
    }

    /**
     * Function to handle dialog return events and determines where to navigate to next
     *
     * @param returnEvent
     */
    public void jobConfirmationDialogListener(ReturnEvent returnEvent) {
	try {
	    VtJobConfirmationData jobData = (VtJobConfirmationData)returnEvent.getReturnValue();
	    jobData.setReturnOutcome("exitToLogical");
	    VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
	} catch (Exception ex) {
	    LOGGER.severe("Unexpected Error!", ex);
	    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
				      "VT_JOB_CONFIRM_NAV_ERROR_SUMM", "VT_JOB_CONFIRM_NAV_ERROR_DET");
	}
    }

    /**
     * This Java target filter implementation accepts only targets whose names are keys of the given server map.
     *
     */
    class VSTargetFilter extends AbstractJavaTargetFilter {

	private Map serverList;
	public VSTargetFilter(Map serverList) {
	    super();
	    this.serverList = serverList;
	}
	/**
	 * Called by the Target Selector dialog to determine if the specified TargetSelectorTarget is to be accepted as part of the returned
	 * TargetSelectorUIBean results. If the TargetSelectorTarget names one of the known servers then return true.
	 *
	 * @param target
	 *     A TargetSelectorTarget object representing the target to be checked.
	 * @return true if the target is valid; otherwise false.
	 */
	public boolean accept(TargetSelectorTarget target) {
	    boolean rtnVal = false;
	    // only accept targets whose name is in the server list

	    if (serverList.containsKey(target.getTargetName())) {
		rtnVal = true;
	    }
	    return rtnVal;
	}
    }

    /**
     * Prepare & Intialize the target selector to display only the servers under the chosen VMManager.
     * @param ae
     */
    public void prepareTargetSelector(ActionEvent ae) {
	ArrayList<AbstractTargetFilter> filters;
	targetSelectorUIBean = new TargetSelectorUIBean();
	targetSelectorUIBean.setSingleSelect(true);
	Map servers = new HashMap();
	try {
	    // The virtualization context must be set from the current connection before any manager
	    // call below; a SQLException here aborts the action with an EMSystemException.
	    VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
					     "VT", AdfUtil.getClientLocale());
	} catch (SQLException sqex) {
	    LOGGER.severe(sqex.getMessage(), sqex);
	    LocalizedMessage msgSummary =
		new LocalizedMessage("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY");
	    LocalizedMessage msgDetails =
		new LocalizedMessage("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SQL_ERROR_MSG");
	    throw new EMSystemException(MessageType.ERROR, msgSummary, msgDetails, sqex);
	}
	networkGeneral = (NetworkGeneralPageModel)UIUtils.getRegisteredObject("networkGeneralPageModelBean", true);
	// Collect host and display names of the servers of the chosen VMmanager
	try {
	    ServerManagerFactory factry = ServerManagerFactory.getInstance();
	    ServerManager mngr = factry.getServerManager();
	    List<Server> serverList = mngr.getServers(networkGeneral.getOvmMgrName());
	    // Each server is keyed by both its host name and its display name, so the filter accepts a
	    // target named by either. The containsKey checks make duplicate names a no-op; values are
	    // unused.
	    for (Server s : serverList) {
		if (!servers.containsKey(s.getHostname())) {
		    servers.put(s.getHostname(), "");
		}
		if (!servers.containsKey(s.getDisplayName())) {
		    servers.put(s.getDisplayName(), "");
		}
	    }
	} catch (VirtualizationException cex) {
	    UIUtils.showErrorMessage(null,
				     "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY",
				     "MSG_ERROR_MSG");
	    LOGGER.severe(cex.getMessage(), cex);
	}
	filters = new ArrayList();
	filters.add(new VSTargetFilter(servers));
	// Only show the servers of the chosen VMmanager.
	targetSelectorUIBean.getSearchBean().setHiddenFilters(filters);
	// Only Target type will be allowed
	targetSelectorUIBean.getSearchBean().setTargetTypes(targetTypes);
	// Restrict the target types offered for selection.
	targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(targetTypes);
	// Setup the parameters for launching the target selector dialog.
	TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
    }

    /**
     * Action handler called by the target selector dialog.
     * @param re ReturnEvent object for the action handler.
     */
    public void returnFromTargetSelector(ReturnEvent re) {
	TargetSelectorUIBean bean = (TargetSelectorUIBean)re.getReturnValue();
	List<TargetSelectorTarget> targets = null;
	if (bean != null) {
	    targets = bean.getSelectedTargets();
	    // A cancelled dialog (null bean) or an empty selection leaves the chosen virtual server
	    // unchanged. With single select only the first target is used.
	    if (targets == null || targets.isEmpty()) {
		return;
	    }
	    // this will hold the target names result
	    String name = targets.get(0).getTargetName();
	    networkGeneral = (NetworkGeneralPageModel)UIUtils.getRegisteredObject("networkGeneralPageModelBean", true);
	    networkGeneral.setVirtualServer(name);
	}
    }

    private NetworksPageModelBean getNetworksPageModelBean() {
	return (NetworksPageModelBean)AdfUtil.resolveVariable("pageFlowScope.networksModelBean");
    }

    private boolean validateNetworkName(String networkName) {
	if (networkName == null || "".equals(networkName)) {
	    // case 1, name cannot be null
	    UIUtils.showMessageDialog("emT:id_networkName", AdfUtil.MESSAGE_TYPE.ERROR,
				      "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_NETWORK_NAME",
				      "MSG_FAILED_NETWORK_NAME_NULL");
	    return false;
	} else {
	    // case 2, must meet naming conventions
	    if (!InfrastructureUtil.validateNameFormat(networkName, InfrastructureUtil.Type.NETWORK)) {
		UIUtils.showMessageDialog("emT:id_networkName", AdfUtil.MESSAGE_TYPE.ERROR,
					  "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_NETWORK_NAME",
					  "MSG_FAILED_NETWORK_NAME_INVALID");
		return false;
	    } else {
		// case 3, no other network can have the same name
		networkName = networkName.trim();
		NetworksPageModelBean networksModelBean = getNetworksPageModelBean();
		List<NetworkSummaryBean> networkList = networksModelBean.getNetworks();
		// A null network list means there is nothing to clash with, so the name is accepted.
		if (networkList != null) {
		    for (NetworkSummaryBean network : networkList) {
			// Duplicates are found ignoring case; the edit exception applies when the matching
			// entry is the network being edited, so renaming only its letter case is allowed.
			if (network.getNetworkName().equalsIgnoreCase(networkName)) {
			    //if we are editing, the name has not been changed then this is okay
			    if (networksModelBean.isEditTarget() &&
				networksModelBean.getNetworkTarget().getNetworkName().equals(network.getNetworkName())) {
				//mode is 'edit', name has been specified but it correlates to the current name being edited
				return true;
			    }
			    //network name already exists, this is not allowed.
			    UIUtils.showMessageDialog("emT:id_networkName", AdfUtil.MESSAGE_TYPE.ERROR,
						      "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
						      "MSG_SUMMANY_NETWORK_NAME", "MSG_FAILED_NETWORK_NAME_EXIST");
			    return false;
			}
		    }
		}
		return true;
	    }
	}
    }
    /**
     * Validates the selected Network Roles. Any selection is currently accepted.
     * @return
     */
    public boolean validateNetworkRoles() {
	// Counts the selected roles and notes whether a virtual machine role is among them, but the
	// result is always true whatever is selected.
	List<NetworkGeneralPageModel.NetworkRole> roles = networkGeneral.getNetworkRoles();
	int selectedRole = 0;
	boolean isVMRoleSelected = false;
	for (NetworkGeneralPageModel.NetworkRole role : roles) {
	    if (role.getSelected()) {
		selectedRole++;

		if (role.isVirtualMachine()) {
		    isVMRoleSelected = true;
		}
	    }
	}
	return true;
    }

    public String doNext() {
	networkGeneral = (NetworkGeneralPageModel)UIUtils.getRegisteredObject("networkGeneralPageModelBean", true);
	if (null == networkGeneral) {
	    // "null" is returned as the navigation outcome to stay on the page after a failed check.
	    return "null";
	}
	String networkName = networkGeneral.getNetworkName();
	if (!validateNetworkName(networkName)) {
	    return "null";
	} else if (!validateNetworkRoles()) {
	    return "null";
	}
	String desc = networkGeneral.getDescription();
	if (!InfrastructureUtil.validateDescription(desc, InfrastructureUtil.Type.NETWORK)) {
	    UIUtils.showMessageDialog("emT:it2", AdfUtil.MESSAGE_TYPE.ERROR,
				      "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMARY_NETWORK_DESC",
				      "MSG_FAILED_NETWORK_DESC");
	    return "null";
	}
	// Management is reset first, then set only when a selected role is a server management role,
	// so stale state from an earlier pass is cleared.
	networkGeneral.setManagement(false);
	for (NetworkGeneralPageModel.NetworkRole role : networkGeneral.getNetworkRoles()) {
	    if (role.isServerMgmt() && role.getSelected()) {
		networkGeneral.setManagement(true);
		break;
	    }
	}
	return "portsConfig";
    }


    public NetworkGeneralPageModel getNetworkGeneral() {
	// The getter always re-reads the registered page model bean, so the field tracks the current
	// one.
	networkGeneral = (NetworkGeneralPageModel)UIUtils.getRegisteredObject("networkGeneralPageModelBean", true);
	return networkGeneral;
    }

    /**
     * Sets the targetSelectorUIBean
     * @param targetSelectorUIBean TargetSelectorUIBean
     */
    public void setTargetSelectorUIBean(TargetSelectorUIBean targetSelectorUIBean) {
	this.targetSelectorUIBean = targetSelectorUIBean;
    }

    /**
     * The TargetSelectorUIBean that holds the input and output of the target selector dialog. This bean is passed to the dialog on launch. On
     * return from the dialog the bean is populated with the result data.
     * @return TargetSelectorUIBean
     */
    public TargetSelectorUIBean getTargetSelectorUIBean() {
	return targetSelectorUIBean;
    }

    public String doFinish() {
	networkGeneral = (NetworkGeneralPageModel)UIUtils.getRegisteredObject("networkGeneralPageModelBean", true);
	String networkName = networkGeneral.getNetworkName();
	String serverName = networkGeneral.getVirtualServer();
	String desc = networkGeneral.getDescription();

	if (!validateNetworkName(networkName)) {
	    return "null";
	} else if ((networkGeneral.getVirtualServer() != null) && !networkGeneral.getVirtualServer().isEmpty()) {
	    if (!InfrastructureUtil.validateDescription(desc, InfrastructureUtil.Type.NETWORK)) {
		UIUtils.showMessageDialog("emT:it2", AdfUtil.MESSAGE_TYPE.ERROR,
					  "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMARY_NETWORK_DESC",
					  "MSG_FAILED_NETWORK_DESC");
		return "null";
	    }
	    String uuid = null;
	    // Any failure resolving the server's target UUID stops submission before a job is built.
	    try {
		uuid =
UIUtils.getOVMTargetUuid(EMExecutionContext.getExecutionContext().getConnection(), serverName, "oracle_vm_server");
	    } catch (Exception ex) {
		LOGGER.severe(ex.getMessage(), ex);
		UIUtils.showErrorMessage("emT:core_inline_msg",
					 "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_CREATE_NETWORK",
					 "MSG_FAILED_CREATE_NETWORK_ERROR");
		return "null";
	    }
	    //Setting the job submission context to VMmanager.
	    try {
		// The read context must point at the VM manager before the network manager submits a job
		// against it.
		EMOVMIntegrationContext.setOMSReadContext(networkGeneral.getOvmMgrName(),
							  "oracle_vm_manager");
	    } catch (EMOVMCommunicationServiceException scex) {
		LOGGER.severe(scex.getMessage(), scex);
		UIUtils.showErrorMessage("emT:core_inline_msg",
					 "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_CREATE_NETWORK",
					 "MSG_FAILED_CREATE_NETWORK_ERROR");
		return "null";
	    }
	    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
	    NetworkManager nwManager = null;
	    nwManager = factory.getNetworkManager();
	    Network network = nwManager.getNetwork();
	    network.setNetworkName(networkName);
	    network.setDescription(networkGeneral.getDescription());
	    // Networks from this page are always submitted as internal networks with the virtual
	    // machine role, bound to the one chosen server.
	    network.setInternalNetwork(true);
	    network.setVirtualMachine(true);
	    Server server = network.getServer();
	    server.setHostname(serverName);
	    server.setUUID(uuid);
	    network.setServer(server);
	    try {
		// Edit mode sends the existing network ID so the job changes that network instead of
		// creating a new one.
		if (networkGeneral.isEdit()) {
		    EMJobInfoBean jobInfoBean = null;
		    jobInfoBean = nwManager.submitEditNetworkJob(networkGeneral.getOvmMgrName(), network,
								 networkGeneral.getNetwork().getNetworkID());
		    setupVtJobConfirmationDialogData(jobInfoBean, "EDIT_NETWORK_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
		    return "dialog:goto_vt-job-confirm";
		} else {
		    EMJobInfoBean jobInfoBean = null;
		    jobInfoBean = nwManager.submitCreateNetworkJob(networkGeneral.getOvmMgrName(), network);
		    setupVtJobConfirmationDialogData(jobInfoBean, "CREATE_NETWORK_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
		    return "dialog:goto_vt-job-confirm";
		}
	    } catch (VirtualizationException ex) {
		LOGGER.severe(ex.getMessage(), ex);
		UIUtils.showErrorMessage("emT:core_inline_msg",
					 "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_CREATE_NETWORK",
					 "MSG_FAILED_CREATE_NETWORK_ERROR");
		return "null";
	    }
	} else {

	    UIUtils.showErrorMessage("emT:core_inline_msg", "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
				     "MSG_SUMMANY_CREATE_NETWORK", "MSG_FAILED_EMPTY_SERVER");
	    return "null";
	}
    }

    public String setConfirmationMessage(EMJobInfoBean jobInfoBean) {
	ServletContext servletContext =
	    (ServletContext)FacesContext.getCurrentInstance().getExternalContext().getContext();
	JobResultsURLCreator jobresultURL = new JobResultsURLCreator(jobInfoBean.getJobID());
	// The job URL is used with its first three characters removed; the rest is stored as the job
	// link on the networks page bean.
	String jobUrl = jobresultURL.createJobsRunPageURL(servletContext).substring(3);
	NetworksPageModelBean networksModelBean = getNetworksPageModelBean();
	networksModelBean.setShowJobConfirmation(true);
	networksModelBean.setJobName(jobInfoBean.getJobName());
	networksModelBean.setJobUrl(jobUrl);
	return "createnetworkcomplete";
    }

    /**
     * Method to set up data for navigation to job confirmation dialog.
     * @param jobInfoBean
     *   EMJobInfoBean instance
     * @param jobSubmitString
     *   String jobSubmitString
     *
     */
    public void setupVtJobConfirmationDialogData(EMJobInfoBean jobInfoBean, String jobSubmitString) {
	// Navigation details must be placed in the inter-page bean before the confirmation data is
	// built, since that data carries the same bean's parameter map.
	setNavDetails(networkGeneral.getOvmMgrName(), "oracle_vm_manager");
	InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
	VtJobConfirmationData jobData =
	    new VtJobConfirmationData(UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
							 jobSubmitString, null, AdfUtil.getClientLocale()),
				      getReturnOutcome(), ipmBean.getParams(),
				      VtCentralUiUtil.getJobPageUrlByJobName(jobInfoBean.getJobName(), false));
	// The confirmation dialog reads its input under this key; jobConfirmationDialogListener later
	// overrides the return outcome with "exitToLogical".
	ipmBean.getParams().put("jobConfirmDataInput", jobData);
    }

    /**
     * Set the target type, target name and an empty activity type in the InterPageMessageBean
     * prior to opening the job confirmation dialog.
     *
     */
    private void setNavDetails(String targetName, String targetType) {
	InterPageMessageBean ipmBean =
	    (InterPageMessageBean)AdfUtil.resolveVariable("sdk_ipmbean");
	ipmBean.getParams().put("type", targetType);
	ipmBean.getParams().put("target", targetName);
	// The activity type is set to an empty string, not left out.
	ipmBean.getParams().put("sdk_navi_param_activity_type", "");
    }

    /**
     * Return the TASKFLOW outcome to the parent logicalactivityPage
     *
     */
    public String getReturnOutcome() {
	return "navigateToLogicalActivity";
    }

}
