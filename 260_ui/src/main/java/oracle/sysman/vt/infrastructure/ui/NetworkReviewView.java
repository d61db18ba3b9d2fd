/*
 * Builds a Network object from the wizard's registered page models (general settings, port
 * configuration and profile selection) and submits it as a create or edit job through the network
 * manager. doFinish copies the name, description, QoS and roles, then adds plain and bond ports,
 * an optional VLAN group with its segments, and the joined profile URNs, before choosing the job
 * by the edit flag. After submission it commits the execution context's connection and rolls back
 * on failure. Confirmation data and navigation parameters go into the inter-page message bean, and
 * the dialog listener later moves on from the job confirmation dialog.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.sql.Connection;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.BondPort;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Port;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanGroup;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanSegment;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.job.ui.JobResultsURLCreator;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.service.infrastructure.network.impl.VlanGroupImpl;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * Holds the wizard's page models from construction onward; edit, networkID and ovmMgrName must be
 * set before doFinish, because they pick the job type and its target.
 */
public class NetworkReviewView {

    private static final Logger LOGGER = Logger
            .getLogger(NetworkReviewView.class);
    private NetworkGeneralPageModel networkGeneral;
    private NetworkPortConfigPageModelBean networkPortConfig;
    private NetworkProfileSelectPageModel profileSelectPageModelBean;
    /**
     * Address type that makes ports and bonds take their IP address and netmask; any other address
     * type leaves both unset on the port.
     */
    private static final String STATIC = "Static";

    /**
     * Looks up the networks page model from page-flow scope on each call; only
     * setConfirmationMessage uses it.
     */
    private NetworksPageModelBean getNetworksPageModelBean() {
        return (NetworksPageModelBean) AdfUtil
                .resolveVariable("pageFlowScope.networksModelBean");
    }
    /**
     * Assigned anew in each doFinish call and shared with addPortsToNetwork, which needs it to
     * build bond ports, so addPortsToNetwork must only run after doFinish has set it.
     */
    NetworkManager nwManager = null;
    private boolean edit;

    private String networkID;
    private String ovmMgrName;

    /**
     * Resolves the three wizard page models by their registered names once, so doFinish reads
     * whatever state those beans hold at the time it runs.
     */
    public NetworkReviewView() {
        networkGeneral = (NetworkGeneralPageModel) UIUtils
                .getRegisteredObject("networkGeneralPageModelBean", true);
        networkPortConfig =
                          (NetworkPortConfigPageModelBean) UIUtils
                                  .getRegisteredObject("networkPortConfigurationPageModelBean",
                                          true);
        profileSelectPageModelBean = (NetworkProfileSelectPageModel) UIUtils
                .getRegisteredObject("networkProfileSelectionPageModelBean",
                        true);
    }

    /**
     * Returns "dialog:goto_vt-job-confirm" only when both the job submit and the commit succeed; a
     * VirtualizationException shows an inline error, rolls back and falls through to the failure
     * outcome, while any other exception propagates to the caller.
     */
    public String doFinish() throws Exception {

        String networkName = networkGeneral.getNetworkName();
        NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
        nwManager = factory.getNetworkManager();

        Network network = nwManager.getNetwork();
        network.setNetworkName(networkName);
        network.setDescription(networkGeneral.getDescription());
        // Network role
        network.setInternalNetwork(false); // initially false
        network.setNetworkQos(profileSelectPageModelBean.getQosName());
        List<NetworkGeneralPageModel.NetworkRole> roles = networkGeneral.getNetworkRoles();
        // Role flags are only ever set to true here, so a role counts if any selected entry
        // carries it; an unselected entry changes nothing.
        for (NetworkGeneralPageModel.NetworkRole r : roles) {
            if (r.getSelected() && r.isServerMgmt())
                  {
                network.setManagement(true);
            }
if (r.getSelected() && r.isCluster())
{
                network.setCluster(true);
            }
if (r.getSelected() && r.isVirtualMachine())
{
                network.setVirtualMachine(true);
            }
if (r.getSelected() && r.isLiveMigrate())
{
                network.setLiveMigrate(true);
            }
            if (r.getSelected() && r.isStorage())
             {
                network.setStorage(true);
            }
        }

        List<NetworkPortConfigBean> ports = networkPortConfig
                .getNetworkPortConfigs();
        // Regular ports are added first; VLAN child ports are added separately below with vlanPort
        // true, which routes them to the network's VLAN port list instead.
        addPortsToNetwork(ports, network, false);
        // A VLAN interface only counts as selected when it has a port name; that name becomes the
        // VLAN group name, its segment becomes the VLAN segment, and its group UUID is set on the
        // network's existing VLAN group.
        if ((null != networkPortConfig.getSelectedVlanInterfaces())
                && (null != networkPortConfig.getSelectedVlanInterfaces()
                        .getPortName())) {
            ports = networkPortConfig.getSelectedVlanInterfaces().getChildren();
            if ((null != ports) && !ports.isEmpty()) {
                addPortsToNetwork(ports, network, true);
            }

            network.setVlanGroupName(networkPortConfig
                    .getSelectedVlanInterfaces().getPortName());
            network.setVlanSegment(Integer.valueOf(networkPortConfig
                    .getSelectedVlanInterfaces().getSegment()));
            VlanGroup vg = network.getEmVlanGroup();
            vg.setUUID(networkPortConfig
                    .getSelectedVlanInterfaces().getVlanGrpUUID());
            network.setEmVlanGroup(vg);
           
        }
        // Each selected VLAN segment bean becomes a VlanSegment from the manager and is added to
        // the network's VLAN group, which is created here when the network has none; the group is
        // then set back on the network.
        if ((null != networkPortConfig.getSeldVlanInterfaces())
                && !networkPortConfig.getSeldVlanInterfaces().isEmpty()) {

            Object emVlanGroup = network.getEmVlanGroup();
            if (emVlanGroup == null) {
                emVlanGroup = new VlanGroupImpl();
            }

            for (VLANSegmentBean bean : networkPortConfig
                    .getSeldVlanInterfaces()) {

                VlanSegment emvs = nwManager.getVlanSegment();
                emvs.setVlanId(bean.getVlanSegment());
                emvs.setNetworkPortName(bean.getNetwrokPortName());
                emvs.setServerHostName(bean.getServerHostName());
                emvs.setMtu(bean.getMtu());
                emvs.setAddressType(bean.getAddressType());
                emvs.setIpAddress(bean.getIpAddress());
                emvs.setNetmask(bean.getNetmask());
                emvs.setVlanInterfaceName(bean.getId());
                emvs.setUUID(bean.getUUID());
                ((VlanGroup) emVlanGroup).addVlanSegment(emvs);

            }
            network.setEmVlanGroup((VlanGroup) emVlanGroup);
        }
        NetworkProfileSelectPageModel npg = (NetworkProfileSelectPageModel) UIUtils
                .getRegisteredObject("networkProfileSelectionPageModelBean",
                        true);
        List<NetworkProfileBean> netProfiles = npg.getNetworkProfiles();

        // Profile URNs are joined with commas and no trailing separator, e.g. URNs a, b and c give
        // "a,b,c"; with no profiles the URN is left unset.
        if ((null != netProfiles) && !netProfiles.isEmpty()) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < netProfiles.size(); i++) {
                sb.append(netProfiles.get(i).getUrn());
                if (i < (netProfiles.size() - 1)) {
                    sb.append(",");
                }
            }
            network.setNetworkProfileURN(sb.toString());
        }
        // In edit mode the network identified by networkID is updated, otherwise a new one is
        // created under ovmMgrName; both paths then store confirmation data under their own
        // message key.
        EMJobInfoBean jobInfoBean = null;
        try {
            if (edit) {
                jobInfoBean =
                            nwManager.submitEditNetworkJob(ovmMgrName, network,
                                    networkID);
                setupVtJobConfirmationDialogData
                        (jobInfoBean, "EDIT_NETWORK_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
            } else {
                jobInfoBean = nwManager.submitCreateNetworkJob(ovmMgrName,
                    
                        network);
                setupVtJobConfirmationDialogData
                        (jobInfoBean, "CREATE_NETWORK_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
            }
            // The job has already been submitted by this point. If the commit fails, it is rolled
            // back and rethrown, so the failure is reported like a failed submit.
            Connection conn = null;
            try {
                conn =
                        EMExecutionContext.getExecutionContext()
                                .getConnection();
                conn.commit();
            } catch (Exception ex) {
                if (null != conn) {
                    try {
                        conn.rollback();
                    } catch (Exception e) {
                        LOGGER.severe(e.getMessage(), e);
                    }

                }
                throw new VirtualizationException(ex);
            }
            return "dialog:goto_vt-job-confirm";
        } catch (VirtualizationException ex) {
            LOGGER.severe(ex.getMessage(), ex);
            UIUtils.showErrorMessage("emT:core_inline_msg",
                    "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                    "MSG_SUMMANY_CREATE_NETWORK",
                    "MSG_FAILED_CREATE_NETWORK_ERROR");
            Connection conn = null;
            try {
                conn =
                        EMExecutionContext.getExecutionContext()
                                .getConnection();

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

        }
        // Reached only through the failure path; the literal string "null" is returned as the
        // outcome.
        return "null";
    }

    /**
     * Adds each port config to the network, to the VLAN port list when vlanPort is true and to the
     * regular list otherwise. A bond config whose isBond is true already wraps a BondPort;
     * otherwise the manager derives a bond port from the plain port. The master port is added
     * before the slaves in list order, and entries whose port or bond port is null are skipped.
     */
    private void addPortsToNetwork(List<NetworkPortConfigBean> ports,
            Network network, boolean vlanPort) {
        BondPort bondPort = null;
        Port port = null;
        for (NetworkPortConfigBean portConfig : ports) {
            if (portConfig instanceof BondPortConfigBean) {
                BondPortConfigBean bondConfig =
                                              (BondPortConfigBean) portConfig;
                if (bondConfig.isBond()) {
                    bondPort =
                             (BondPort) (bondConfig.getPort().getPort());
                } else {
                    bondPort =
                             nwManager.getBondPort(bondConfig.getPort()
                                     .getPort());
                }

                if (null != bondPort) {
                    bondPort.addPort(bondConfig.getMasterport().getPort());
                    for (PortGroupBean pg : bondConfig.getSlaveports()) {
                        bondPort.addPort(pg.getPort());
                    }
                    bondPort.setMtu(bondConfig.getMtu());
                    bondPort.setAddressType(bondConfig.getAddressType());
                    bondPort.setBonding(bondConfig.getBondingMode());
                    if (STATIC.equals(bondConfig.getAddressType())) {
                        bondPort.setIpAddress(bondConfig.getIpAddress());
                        bondPort.setNetmask(bondConfig.getNetmask());
                    }
                    if (!vlanPort) {
                        network.addPort(bondPort);
                    } else {
                        network.addVlanPort(bondPort);
                    }
                }
            } else {
                port = portConfig.getPort().getPort();
                if (null != port) {
                    port.setMtu(portConfig.getMtu());

                    port.setAddressType(portConfig.getAddressType());
                    if (STATIC.equals(portConfig.getAddressType())) {
                        port.setIpAddress(portConfig.getIpAddress());
                        port.setNetmask(portConfig.getNetmask());
                    }

                    if (!vlanPort) {
                        network.addPort(port);
                    } else {
                        network.addVlanPort(port);
                    }
                }
            }

        }

    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setNetworkID(String networkID) {
        this.networkID = networkID;
    }

    public String getNetworkID() {
        return networkID;
    }

    public void setOvmMgrName(String ovmMgrName) {
        this.ovmMgrName = ovmMgrName;
    }

    public String getOvmMgrName() {
        return ovmMgrName;
    }

    /**
     * Builds the job-run URL for the job ID, drops its first three characters, and flags the
     * networks page model to show the job name and that URL; always returns
     * "createnetworkcomplete".
     */
    public String setConfirmationMessage(EMJobInfoBean jobInfoBean) {
        ServletContext servletContext =
                                        (ServletContext) FacesContext
                                                .getCurrentInstance()
                                                .getExternalContext()
                                                .getContext();
        JobResultsURLCreator jobresultURL =
                                                                     new JobResultsURLCreator(
                                                                             jobInfoBean
                                                                                     .getJobID());
        String jobUrl =
                        jobresultURL.createJobsRunPageURL(servletContext)
                                .substring(3);
        NetworksPageModelBean networksModelBean = getNetworksPageModelBean();
        networksModelBean.setShowJobConfirmation(true);
        networksModelBean.setJobName(jobInfoBean.getJobName());
        networksModelBean.setJobUrl(jobUrl);
        return "createnetworkcomplete";
    }
    
     /**
      * Points navigation at the target of type "oracle_vm_manager" named on the general page, then
      * stores a VtJobConfirmationData under "jobConfirmDataInput" holding the localized message
      * for jobSubmitString, the return outcome, the current message parameters and the job page
      * URL.
      */
     public void setupVtJobConfirmationDialogData(EMJobInfoBean jobInfoBean, String jobSubmitString) {

        setNavDetails(networkGeneral.getOvmMgrName(), "oracle_vm_manager");
        InterPageMessageBean ipmBean =
                InterPageMessageBean.getCurrentInstance();
        VtJobConfirmationData jobData =
                new VtJobConfirmationData(UIUtils
                        .getLocalizedString("oracle.sysman.vt.infrastructure."
                        + "ui.VtInfrastructureUiMsg",jobSubmitString,
                        null,  AdfUtil.getClientLocale()),
                                getReturnOutcome(),
                                ipmBean.getParams(),
                                VtCentralUiUtil
                                        .getJobPageUrlByJobName(jobInfoBean.getJobName(),
                                                false));
        ipmBean.getParams().put("jobConfirmDataInput", jobData);
    }

    /**
     * to set target name and type
     * 
     * @param targetName
     * @param targetType
     */
    private void setNavDetails(String targetName, String targetType) {

        // Writes into the message bean resolved by its EL name, a separate lookup from the
        // InterPageMessageBean.getCurrentInstance call in the caller; the activity type is cleared
        // to an empty string.
        InterPageMessageBean ipmBean =
                (InterPageMessageBean) AdfUtil.resolveVariable("sdk_ipmbean");
        ipmBean.getParams().put("type", targetType);
        ipmBean.getParams().put("target", targetName);
        ipmBean.getParams().put("sdk_navi_param_activity_type", "");
    }

    /**
     * Outcome stored in new confirmation data; the dialog listener later replaces it with
     * "exitToLogical".
     */
    public String getReturnOutcome() {
        return "navigateToLogicalActivity";
    }

    /**
     * Overrides the outcome in the returned confirmation data before navigating; any failure,
     * including a return value that is not VtJobConfirmationData, is logged and shown in an error
     * dialog.
     */
    public void jobConfirmationDialogListener(ReturnEvent returnEvent) {
        try {
            VtJobConfirmationData jobData =
                    (VtJobConfirmationData) returnEvent.getReturnValue();
          
            jobData.setReturnOutcome("exitToLogical");
            VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
            
        } catch (Exception ex) {
            LOGGER.severe("Unexpected Error!", ex);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil
                    .getVtCentralUIRsc(), "VT_JOB_CONFIRM_NAV_ERROR_SUMM",
                    "VT_JOB_CONFIRM_NAV_ERROR_DET");
        }
    }

}
