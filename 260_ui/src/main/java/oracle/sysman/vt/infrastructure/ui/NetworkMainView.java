/*
 * Backs a network list page. It turns a single-row table selection into enabled Edit and Delete
 * buttons, fills the NetworksPageModelBean before the create, edit and VLAN group flows, and
 * deletes networks in one of two ways: directly after a confirm dialog, or by submitting a job and
 * opening a job-confirmation dialog. The page models and the table's RowKeySet are looked up from
 * pageFlowScope by EL name on each call, and the two button flags are held on this instance.
 * handleSelectNetworkEvent stores the selected network ID in NetworkMainPageModel, and
 * handleDeleteNetworkJob reads that ID back, so a selection has to happen before a job-based
 * delete.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.sql.Connection;
import java.util.Iterator;
import java.util.List;

import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnic;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualInterface;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class NetworkMainView  {

    private static final Logger LOGGER =
            Logger.getLogger(NetworkMainView.class);

    public NetworkMainView() {
        super();
    }

    /*
     * getPageModel
     */
    private NetworkMainPageModel getNetworkMainPageModel() {
        // Resolved on every call instead of being cached in a field, so each handler works on the
        // bean currently bound in pageFlowScope.
        return (NetworkMainPageModel) AdfUtil.resolveVariable("pageFlowScope.networkMainPageModelBean");
    }

    private RowKeySet getRowKeySet() {
        // Selection state of the network table. Callers cast each row key to String and treat it
        // as a network ID.
        return (RowKeySet) AdfUtil.resolveVariable("pageFlowScope.networkMainRowKeys");
    }
		
		private VLANGroupsMainPageModel getVLANGroupsMainPageModel() {
        return (VLANGroupsMainPageModel) AdfUtil.resolveVariable("pageFlowScope.vlanGroupsMainPageModel");
    }

		private NetworksPageModelBean getNetworksPageModelBean() {
        return (NetworksPageModelBean) AdfUtil.resolveVariable("pageFlowScope.networksBean");
    }
		
    /**
     * Copies the selected network's summary into NetworksPageModelBean for the edit flow. Nothing
     * is set unless exactly one row is selected, and nothing is set if no summary matches the
     * selected ID.
     */
    public void initEditNetwork() {

        NetworkMainPageModel networkMainPageModel = getNetworkMainPageModel();

        // The rowkeyset must be obtained every time this method is called.
        RowKeySet rks = getRowKeySet();
        NetworksPageModelBean networksPageModel = getNetworksPageModelBean();

        // This case occurs when a selection has been made first and then Edit button
        // is clicked.
        // Only a single selection is handled.
        if (rks.size() == 1) {
            Iterator rksIter = rks.iterator();
            // The single row key is the network ID that the summaries are matched against below.
            String networkID = (String) rksIter.next();

            // populate the network model bean
            Iterator networksIter = networkMainPageModel.getNetworks().iterator();
            // The labelled break stops at the first summary whose ID matches, so any later summary
            // with the same ID is ignored.
            unselect_network: 
            while (networksIter.hasNext()) {
                NetworkSummaryBean network = (NetworkSummaryBean) networksIter.next();
                if (networkID.equals(network.getNetworkID())) {
                    networksPageModel.setNetwork(network.getNetworkName());
                    networksPageModel.setNetworkID(networkID);
                    networksPageModel.setNetworkTarget(network);
                    // Adding the 'network name disabled' parameter
                    networksPageModel.setEditTarget(true);
                    // Adding the network name list parameter
                    networksPageModel.setNetworks(networkMainPageModel.getNetworksList());
                    // Adding the 'qos name' parameter
                    networksPageModel.setQosName(network.getNetworkQoS());
                    break unselect_network;
                }
            }
        }
    }

		/**
		 * Clears the edit flag that initEditNetwork sets, so the same NetworksPageModelBean can
		 * serve a create after an edit. It also passes the current list of network names.
		 */
		public void initCreateNetwork() {
			NetworksPageModelBean networksPageModel = getNetworksPageModelBean();
			NetworkMainPageModel networkMainPageModel = getNetworkMainPageModel();
			
			// Adding the 'network name disabled' parameter
			networksPageModel.setEditTarget(false);
			// Adding the network name list parameter
			networksPageModel.setNetworks(networkMainPageModel.getNetworksList());
		}
		
		/**
		 * Prepares a VLAN group create. Besides the flag and the group list, it puts the target
		 * name and type into the inter-page params under "target" and "type", the same keys
		 * setNavDetails writes.
		 */
		public void initCreateVlanGroup() {
			NetworksPageModelBean networksPageModel = getNetworksPageModelBean();
			
			// Adding the 'network name disabled' parameter
			networksPageModel.setEditTarget(false);
			// Adding the VLAN Group name list parameter
			networksPageModel.setVlanGroups(getNetworkMainPageModel().getVlanGroups());
			
			InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
			ipmBean.getParams().put("target", networksPageModel.getTargetName());
			ipmBean.getParams().put("type", networksPageModel.getTargetType());
		}

    public void setDisableEditNetworkBtn(boolean disableEditNetworkBtn) {
        this.disableEditNetworkBtn = disableEditNetworkBtn;
    }

    public boolean isDisableEditNetworkBtn() {
        return disableEditNetworkBtn;
    }

    /**
     * Only a selection of exactly one row enables the Edit and Delete buttons. Other selection
     * sizes disable both buttons.
     */
    public void handleSelectNetworkEvent(SelectionEvent selectionEvent) {
        boolean flag = false;
        NetworkMainPageModel networkMainPageModel = getNetworkMainPageModel();
        RowKeySet rks = getRowKeySet();
        // Reads the table's whole RowKeySet, not only the rows this event added. For example, two
        // selected rows give size 2, so both flags become true. In that case the selected network
        // ID stored earlier in the page model is left as it was.
        if (rks.size() == 1) {
            Iterator rksIter = rks.iterator();
            String networkID = (String) rksIter.next();
            networkMainPageModel.setSelectedNetwork(networkID);
            disableEditNetworkBtn = false;
            disableDeleteNetworkBtn = false;
        } else {
            disableEditNetworkBtn = true;
            disableDeleteNetworkBtn = true;
        }

        // Adds the component with id "t2", found under the event source's parent, as a partial
        // target so that part of the page re-renders with the new flag values.
        AdfUtil.addPartialTarget(selectionEvent.getComponent().getParent().findComponent("t2"));
    }


    /**
     * Starts as true, so Edit stays disabled until a single row has been selected on this
     * instance.
     */
    private boolean disableEditNetworkBtn = true;


    /**
     * Starts as true like the Edit flag. handleConfirmDeleteEvent sets it back to true after a
     * successful delete.
     */
    private boolean disableDeleteNetworkBtn = true;

    public void setDisableDeleteNetworkBtn(boolean disableDeleteNetworkBtn) {
        this.disableDeleteNetworkBtn = disableDeleteNetworkBtn;
    }

    public boolean isDisableDeleteNetworkBtn() {
        return disableDeleteNetworkBtn;
    }
		
		/**
		 * Reports whether a running guest VM holds an interface on this network. It returns false
		 * at once for a network that isn't a virtual-machine network, and it walks servers, then
		 * their guests, then the guests' interfaces, comparing each interface's network UUID with
		 * this network's UUID. The first match returns true.
		 */
		public boolean networkInUse(Network selectedNetwork) {

        String nwUUID = selectedNetwork.getUUID();

        if (!selectedNetwork.isVirtualMachine()) {
            return false;
        }

        List<Server> servers = selectedNetwork.getServers();
        if (servers == null) {
            return false;
        }
        for (Server s : servers) {
            List<GuestVM> gvms = s.getGuestVMs();
            // A server with a null guest VM list is skipped, and the servers after it are still
            // checked.
            if (gvms == null) {
                continue;
            }
            for (GuestVM gvm : gvms) {
                // The status must be exactly "Running" (a case-sensitive match). Guests in any
                // other state never mark the network as in use.
                if (!gvm.getStatus().equals("Running")) {
                    continue;
                }
                List<VirtualInterface> vnics = gvm.getVirtualInterfaces();
                if (vnics == null) {
                    // A running guest with a null interface list is also skipped.
                    continue;
                }
                for (VirtualInterface vnic : vnics) {
                    String vnicNetwork = vnic.getNetworkUuid();
                    // The null check comes first because an interface may have no network UUID;
                    // such an interface counts as no match.
                    if ((vnicNetwork != null) && vnicNetwork.equals(nwUUID)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * True when the network has at least one Vnic. A null or empty list gives false.
     */
    private Boolean associateVnic(Network selectedNetwork) {
        List<Vnic> vnics = selectedNetwork.getVnics();
        if (vnics == null || vnics.size() <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Returns a navigation outcome. It returns the literal string "null" after showing an error,
     * returns "dialog:goto_vt-job-confirm" once the delete job is submitted and committed, and
     * throws EMSystemException if submission fails.
     */
    public String handleDeleteNetworkJob() {
        EMJobInfoBean jobInfoBean = null;

        // Stays -1 when the version comparison throws. Both pre-checks below run only when the
        // comparison returns zero or more, so a failed comparison skips them.
        int version = -1;
        try {
            version = VtServiceUtil.compareAgentVtPluginVersion(getNetworksPageModelBean().getOvmMgrName(), "oracle_vm_manager", "12.1.0.2.0");
        } catch (Exception ex) {
            LOGGER.log(Level.INFO, ex.getMessage(), ex);
        }

        NetworkMainPageModel networkMainPageModel = getNetworkMainPageModel();

        String networkID = networkMainPageModel.getSelectedNetwork();
        
        List<Network> networkList = networkMainPageModel.getNetworkList();
    
        Network selectedNetwork = null;


        // Maps the ID stored by handleSelectNetworkEvent to its Network object by UUID, taking the
        // first match.
        for (Network nw : networkList) {

              if (nw.getUUID().equals(networkID)) {
                        selectedNetwork = nw;
                        break;
               }
        }

        if ( version >= 0 && networkInUse(selectedNetwork)) {
                    UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                    "MSG_SUMMANY_DELETE_NETWORK",
                    "MSG_ERROR_DELETE_NETWORK_GVM_USING");
                    return "null";
        }

        if ( version >= 0 && associateVnic(selectedNetwork) ) {

                    UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                    "MSG_SUMMANY_DELETE_NETWORK",
                    "MSG_ERROR_DELETE_NETWORK_ASSOCIATED_VNICS");
                    return "null";

         }

        // If setting the read context fails, the error is shown and logged, but the method still
        // goes on to submit the job.
        try {

            EMOVMIntegrationContext.setOMSReadContext(getNetworksPageModelBean().getOvmMgrName(),
                                                      "oracle_vm_manager");

        } catch (EMOVMCommunicationServiceException scex) {
            UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                                   "MSG_ERROR_SUMMARY",
                                                   "MSG_ERROR_MSG");
            LOGGER.severe(scex.getMessage(),
                                       scex);
        }

        // Both delete paths take a NetworkManager from the singleton factory in the same way.
        NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
        NetworkManager nwManager = null;

          nwManager = factory.getNetworkManager();

        try {

            // The network ID is read from the page model again here, the same value used for the
            // in-use checks above.
            jobInfoBean =
                    nwManager.submitDeleteNetworkJob(getNetworksPageModelBean().getOvmMgrName(), getNetworkMainPageModel().getSelectedNetwork());

            // The confirmation data is placed in the inter-page params before the commit. If the
            // commit then fails, that data stays in place while the method throws.
            setupVtJobConfirmationDialogData(jobInfoBean,
                                             "DELETE_NETWORK_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
            Connection conn = null;
            try {
                conn = EMExecutionContext.getExecutionContext().getConnection();
                // Commits the caller's connection after a successful submission. If the commit
                // fails, the connection is rolled back and the failure is rethrown.
                conn.commit();
            } catch (Exception exe) {
                if (null != conn) {
                    try {
                        conn.rollback();
                    } catch (Exception e) {
                        LOGGER.severe(e.getMessage(), e);
                    }
                }
                // Rethrowing sends the error to the outer catch, which rolls back a second time
                // and wraps the error.
                throw exe;
            }
            return "dialog:goto_vt-job-confirm";

        } catch (Exception ex) {
                    // Any failure from submission, dialog setup or commit ends here. The message
                    // is logged, the execution context's connection is rolled back if one can be
                    // obtained, and the original cause is rethrown inside EMSystemException, with
                    // the same text used as both summary and detail.
                    LocalizedMessage msg = new LocalizedMessage("An error was encountered while attempting to " +
                        "delete network, Please see log for detail.");
                    EMSystemException ese =
                        new EMSystemException(MessageType.ERROR, msg, msg,
                                              ex);

                    LOGGER.warning(msg.getBundleKey(), ex);
                Connection conn = null;
                try {
                    conn = EMExecutionContext.getExecutionContext().getConnection();
                    if (null != conn) {
                        try {
                            conn.rollback();
                        } catch (Exception exe) {
                            LOGGER.severe(exe.getMessage(), exe);
                        }
                    }
                } catch (Exception ce) {
                    LOGGER.severe(ce.getMessage(), ce);
                }
                throw ese;

        } 
    }

    /*
     * delete confirmation listener
     */
    public void handleConfirmDeleteEvent(DialogEvent dialogEvent) {

        if (DialogEvent.Outcome.ok.equals(dialogEvent.getOutcome())) {

            NetworkMainPageModel networkMainPageModel = getNetworkMainPageModel();

            RowKeySet rks = getRowKeySet();
            if (rks.size() != 1) {
                return;
            }

            Iterator rksIter = rks.iterator();
            String networkID = (String) rksIter.next();

            // As in handleDeleteNetworkJob, a read-context failure is reported but doesn't stop
            // the delete attempt.
            try {
                EMOVMIntegrationContext.setOMSReadContext(getNetworksPageModelBean().getOvmMgrName(),
                                                          "oracle_vm_manager");
            } catch (EMOVMCommunicationServiceException scex) {

                UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                         "MSG_ERROR_SUMMARY",
                                         "MSG_ERROR_MSG");
                LOGGER.severe(scex.getMessage(),
                                       scex);
            }

            NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
            NetworkManager nwManager = null;
            
               nwManager = factory.getNetworkManager();
          
            // Stays false when the network is a management network, when no summary matches, or
            // when deleteNetwork throws. In each of those cases the list, the buttons and the page
            // are left untouched.
            boolean success = false;
            try {

                Iterator iter = networkMainPageModel.getNetworks().iterator();
                delete_network:
                while (iter.hasNext()) {
                    NetworkSummaryBean network = (NetworkSummaryBean) iter.next();
                    if (networkID.equals(network.getNetworkID())) {
                        //The operation should not be allowed, if the network is a MANAGEMENT network
                        if (network.isManagement()) {
                            UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                                     "MSG_ERROR_DELETE_MANAGEMENT_NETWORK",
                                                     "MSG_ERROR_DELETE_MANAGEMENT_NETWORK");
                        } else {
                            nwManager.deleteNetwork(networkID);
                            success = true;

                        }
                        break delete_network;
                    }
                }

            } catch (VirtualizationException ex) {
                UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                         "MSG_ERROR_SUMMARY",
                                         "MSG_ERROR_MSG");
                LOGGER.severe(ex.getMessage(),
                                       ex);
            }

            if (success) {

                // update the list of networks.
              
                    Iterator networksIter = networkMainPageModel.getNetworks().iterator();
                    remove_network:
                    while (networksIter.hasNext()) {
                        NetworkSummaryBean network = (NetworkSummaryBean) networksIter.next();
                        if (networkID.equals(network.getNetworkID())) {
                            networksIter.remove();
                            break remove_network;
                        }
                    }

                // The deleted row was the selection, so both buttons are disabled until another
                // single row is chosen.
                disableDeleteNetworkBtn = true;
                disableEditNetworkBtn = true;

              
                    // Re-renders the component with id "pc1" under the dialog's parent so the
                    // shortened list is shown.
                    AdfUtil.addPartialTarget(dialogEvent.getComponent().getParent().findComponent("pc1"));
           
            }
        }
    }

    /**
     * Builds the data for the job-confirmation dialog: a message localized from the given bundle
     * key, the return outcome, the inter-page params map, and the job's page URL. It stores this
     * under "jobConfirmDataInput". setNavDetails runs first so the navigation parameters are
     * written before the data object is created.
     */
    public void setupVtJobConfirmationDialogData(EMJobInfoBean jobInfoBean,
                                                 String jobSubmitString) {

        setNavDetails(getNetworksPageModelBean().getOvmMgrName(),
                      "oracle_vm_manager");

        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        VtJobConfirmationData jobData =
            new VtJobConfirmationData(UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                                                 jobSubmitString, null,
                                                                 AdfUtil.getClientLocale()),
                                      getReturnOutcome(), ipmBean.getParams(),
                                      VtCentralUiUtil.getJobPageUrlByJobName(jobInfoBean.getJobName(),
                                                                             false));
        ipmBean.getParams().put("jobConfirmDataInput", jobData);
    }

    /**
     * Uses the bean resolved as "sdk_ipmbean" and sets the activity type parameter to an empty
     * string alongside the target name and type.
     */
    private void setNavDetails(String targetName, String targetType) {
        final InterPageMessageBean ipmBean =
            (InterPageMessageBean) AdfUtil.resolveVariable("sdk_ipmbean");

        ipmBean.getParams().put("type", targetType);
        ipmBean.getParams().put("target", targetName);
        ipmBean.getParams().put("sdk_navi_param_activity_type", "");
    }

    /**
     * The outcome stored in the dialog data, unless jobConfirmationDialogListener replaces it with
     * "exitToLogical" on OK.
     */
    public String getReturnOutcome() {
        return "navigateToLogicalActivity";
    }

    /**
     * On an "OK" action, it replaces the stored outcome with "exitToLogical" before handing
     * navigation to VtCentralUiUtil. Any exception, including a null or wrongly typed return
     * value, is logged and shown as an error dialog instead of being propagated.
     */
    public void jobConfirmationDialogListener(ReturnEvent returnEvent) {
        try {
            VtJobConfirmationData jobData =
                (VtJobConfirmationData) returnEvent.getReturnValue();

            if ("OK".equals(jobData.getDialogAction())) {
                // Simulates exitToLogical.
                jobData.setReturnOutcome("exitToLogical");
            }

            VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);

        } catch (Exception ex) {
            LOGGER.severe("Unexpected Error!", ex);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
                                      "VT_JOB_CONFIRM_NAV_ERROR_SUMM",
                                      "VT_JOB_CONFIRM_NAV_ERROR_DET");
        }
    }


}
