/*
 * Backs a page that creates or edits a VLAN group on a VM manager target. doFinish validates the
 * group name, description, segment ID text, selected ports, MTUs and static addresses held in the
 * shared VLANGroupGeneralPageModel, then builds a VlanGroup with its ports and VLAN segments
 * through a NetworkManager and submits a create or edit job. After a submit it stores job
 * confirmation data and navigation parameters in the inter-page message bean, commits the
 * execution-context connection and returns the dialog outcome, which jobConfirmationDialogListener
 * later routes. The listeners for segment text changes, the segment dialog and port deletion keep
 * the model's VLAN interface list in step with its ports and segment IDs, one interface per
 * segment and port.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.servlet.ServletContext;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.output.RichPanelCollection;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.BondPort;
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
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.service.infrastructure.common.InfrastructureUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class VLANGroupView
{
    private final static Logger LOGGER = Logger.getLogger(VLANGroupView.class);
    /**
     * Reads the row keys selected in the ports table from view scope; handleDeletePortEvent takes
     * the first key as a server name.
     */
    private RowKeySet getPortsRowKeySet() {
        return (RowKeySet) AdfUtil.resolveVariable("viewScope.vlanGroupPortsRowKeys");
    }

    /**
     * The page model bean this page is bound to.
     */
    private VLANGroupGeneralPageModel vlanGroup = (VLANGroupGeneralPageModel) UIUtils.getRegisteredObject("vlanGroupPageModelBean", true);
    /**
     * Address type value for which the isOvm33plus() path requires an IP address and netmask; it
     * is compared with equals on the constant, so a null address type never matches.
     */
    private final static String STATIC = "Static";
    /**
     * Bound input components; their client IDs anchor the name and segment error dialogs, and
     * vlanSegment is refreshed after the segment dialog closes.
     */
    private RichInputText name;
    private RichInputText vlanSegment;
    private RichPanelCollection vlanInterfacePanel;

    /**
     * Resolves the networks page model from page-flow scope on each call; it supplies the existing
     * groups for the duplicate-name check and receives the job confirmation details.
     */
    private NetworksPageModelBean getNetworksPageModelBean() {
        return (NetworksPageModelBean) AdfUtil.resolveVariable("pageFlowScope.networksModelBean");
    }

    
    /**
     * Returns true only for a non-empty name that passes the shared name-format check and is not
     * already the name of another group in the networks model. Each failure shows one error dialog
     * anchored at the name field and returns false.
     */
    private boolean validateVLanGroupName(String vlanGroupName) {
        FacesContext fc = FacesContext.getCurrentInstance();
        // The emptiness test uses the untrimmed value, so a name made only of spaces gets past it
        // and is left to the format check.
        if(vlanGroupName != null && (!"".equals(vlanGroupName))) {
            // Validate the name format.
            if (!InfrastructureUtil.validateNameFormat(vlanGroupName,
                    InfrastructureUtil.Type.VLAN_GROUP)) {
                UIUtils.showMessageDialog(getName().getClientId(fc),
                        AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                        "MSG_SUMMANY_VLANGROUP_NAME",
                        "MSG_FAILED_VLANGROUP_NAME_FORMAT");
                return false;
            }
            // Check whether the vlan group name is being used.
            NetworksPageModelBean pageModelBean = getNetworksPageModelBean();
            List<VLANGroupBean> vlans = pageModelBean.getVlanGroups();
            if (null != vlans) {
                // Trimming only affects the duplicate comparison, which is case-sensitive; an
                // existing "vg1" blocks "vg1 " but not "VG1".
                vlanGroupName = vlanGroupName.trim();
                for (VLANGroupBean vlan : vlans) {
                    if (vlan.getVlanGroupName().equals(vlanGroupName)) {
                        // When editing, a match on the group's own current name is skipped, so
                        // saving without renaming passes.
                        if (pageModelBean.isEditTarget() && pageModelBean.getVlangroup().equals(vlanGroupName)) {
                            continue;
                        }
                        UIUtils.showMessageDialog(getName().getClientId(fc),
                                AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                "MSG_SUMMANY_VLANGROUP_NAME",
                                "MSG_FAILED_VLANGROUP_NAME_EXIST");
                        return false;
                    }
                }
            }
        } else {
            //Show error dialog
            UIUtils.showMessageDialog(getName().getClientId(fc),
                    AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                    "MSG_SUMMANY_VLANGROUP_NAME",
                    "MSG_FAILED_VLANGROUP_NAME_NULL");
            return false;
        }
        return true;
    }

    /**
     * Accepts a comma-separated list of VLAN IDs, each from 1 to 4094, and shows one error dialog
     * at the segment field for the first problem found. Null or blank input gives the NULL
     * message, and any character other than digits and commas gives the FORMAT message, so " 10,
     * 20" fails on its inner space.
     */
    private boolean validateVLanSegmentIDs(String vlanSegmentIDs) {
        FacesContext fc = FacesContext.getCurrentInstance();
        if ((vlanSegmentIDs != null) && (!"".equals(vlanSegmentIDs.trim()))) {
            //check if the value contains number and ','
            if (!vlanSegmentIDs.trim().matches("[0-9,]*")) {
                UIUtils.showMessageDialog(getVlanSegment().getClientId(fc),
                        AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                        "MSG_SUMMANY_VLAN_SEGMENTS",
                        "MSG_FAILED_VLAN_SEGMENTS_FORMAT");
                return false;
            }

            //do more value range check
            String segmenIDs = vlanSegmentIDs.trim();
            // split drops trailing empty strings, so "10,20," passes, while an empty item in the
            // middle, as in "10,,20", reaches Integer.valueOf and fails there.
            String[] segments = segmenIDs.split(",");
            for (int i=0; i<segments.length; i++) {
                int id = 0;
                try {
                    // A digit string too large for an int, such as "99999999999", also throws here
                    // and gets the NUMBER message.
                    id = Integer.valueOf(segments[i]);
                } catch (NumberFormatException nfe) {
                    UIUtils.showMessageDialog(getVlanSegment().getClientId(fc),
                        AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                        "MSG_SUMMANY_VLAN_SEGMENTS",
                        "MSG_FAILED_VLAN_SEGMENTS_NUMBER");
                    return false;
                }
                // Values such as 0 or 4095 are rejected with the FORMAT message, not a separate
                // range message.
                if (id < 1 || id > 4094) {
                    UIUtils.showMessageDialog(getVlanSegment().getClientId(fc),
                        AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                        "MSG_SUMMANY_VLAN_SEGMENTS",
                        "MSG_FAILED_VLAN_SEGMENTS_FORMAT");
                    return false;
                }
            }
        } else {
            //Show error dialog
            UIUtils.showMessageDialog(getVlanSegment().getClientId(fc),
                    AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                    "MSG_SUMMANY_VLAN_SEGMENTS",
                    "MSG_FAILED_VLAN_SEGMENTS_NULL");
            return false;
        }
        return true;
        
    }

    /**
     * Delegates the rule to the shared description check; on failure the dialog is anchored at a
     * fixed client ID rather than at a bound component.
     */
    private boolean validateVLanGroupDescription(String desc) {
        if (!InfrastructureUtil.validateDescription(desc, InfrastructureUtil.Type.VLAN_GROUP)) {
                UIUtils.showMessageDialog("emT:r1:0:it2", 
                    AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                    "MSG_SUMMARY_VLANGROUP_DESC",
                    "MSG_FAILED_VLANGROUP_DESC");
                return false;
            }
        return true;
    }

    /**
     * Runs the checks, builds the VlanGroup, reports address problems, and only then submits. Each
     * failure shows a message and returns "null" in place of the dialog outcome. The name and
     * description checks run only when isOvm33plus() is false, and the segment, port and
     * used-segment checks only when isEditovm33plus() is false.
     */
    public String doFinish()
    {

    	
        // These flags collect static-address problems across all ports and interfaces while the
        // VlanGroup is being built; they are reported after the loops, one message per attempt.
        boolean hasEmptyIP = false;
        boolean hasEmptyMask = false;
        boolean hasInvalidIP = false;
        boolean hasInvalidMask = false;
        String ipaddr = null;
        String  mask  = null;
         
        // Name, description and segment text are read from the model once; the same values are
        // validated here and later set on the VlanGroup.
        String vlanGroupName = vlanGroup.getVlanGroup().getVlanGroupName();
        String description = vlanGroup.getVlanGroup().getDescription();
        String vlanSegmentIDs = vlanGroup.getVlanSegmentIDs();
        
       
        if (!vlanGroup.isOvm33plus())
        {
            if (!validateVLanGroupName(vlanGroupName)) {
                return "null";
            }

            if (!validateVLanGroupDescription(description)) {
                return "null";
            }
        }

        if(!vlanGroup.isEditovm33plus())
        {
        if (!validateVLanSegmentIDs(vlanSegmentIDs)) {
            return "null";
        }

        //if no port is selected, show an error message
        if (null == vlanGroup.getSelectedPorts() || vlanGroup.getSelectedPorts().isEmpty()) {
            UIUtils.showErrorMessage("emT:core_inline_msg", "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_CREATE_VLAN_GROUP", "MSG_FAILED_CREATE_VLAN_GROUP_NULL");
            return "null";
        }
        List<Integer> vlanSegments = vlanGroup.getVlanGroupSegmentIDs();
        boolean existed = false;
        // Each segment already in use by the group must still be in the new list; a missing one
        // blocks submission. For example, used segments [10, 20] with new ids [10] fails because
        // 20 is gone.
        for (Integer i : vlanGroup.getVlanGroup().getUsedSegments()) {
            existed = false;
            for (Integer n : vlanSegments) {
                if (i.equals(n)) {
                    existed = true;
                }
            }
            if (!existed) {
                UIUtils.showErrorMessage("emT:core_inline_msg", "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_CREATE_VLAN_GROUP", "MSG_FAILED_CREATE_VLAN_GROUP_ERROR");
                return "null";
            }
        }
        }
        
        //Check VLAN interface's MTU cannot be greater than port's MTU
        boolean improperMtu = false;
        List<NetworkPortConfigBean> ports = vlanGroup.getPorts();
        List<VLANSegmentBean> vlanInterfaces = vlanGroup.getVlanInterfaces();
        // Only tagged interfaces are checked; untagged ones are skipped. An interface matches a
        // port by the config's own name or by the wrapped port's name, so an interface at MTU 9000
        // on a port at 1500 fails. The break leaves only the port loop, and the test right after
        // it ends the method.
        for(VLANSegmentBean vlan: vlanInterfaces) {
            if(vlan.isUntagSegment()==true){
                continue;
            }
            for(NetworkPortConfigBean port: ports) {
                if(port.getPortName().equals(vlan.getNetwrokPortName()) || 
                  (port.getPort().getPortName().equals(vlan.getNetwrokPortName()))) {
                    if(vlan.getMtu() > port.getMtu()) {
                        improperMtu = true;
                        break;
                    }
                }
            }
            if(improperMtu == true) {
                 UIUtils.showErrorMessage("emT:core_inline_msg", "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "VLAN_INTERFACES", "MSG_FAILED_GREATER_MTU");
                 return "null";    
            }
        }
        

        //create the VlanGroup POJO and submit the job
        try {
            // The OMS read context is set for the manager target before the NetworkManager is
            // obtained; a failure here ends the submit with the create error message even when
            // editing.
            EMOVMIntegrationContext.setOMSReadContext(vlanGroup.getOvmMgrName(), "oracle_vm_manager");
        } catch (EMOVMCommunicationServiceException scex) {
            LOGGER.severe(scex.getMessage(), scex);
            UIUtils.showErrorMessage("emT:core_inline_msg", "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_CREATE_VLAN_GROUP", "MSG_FAILED_CREATE_VLAN_GROUP_ERROR");
            return "null";
        }
        NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
        NetworkManager nwManager = null;

            nwManager = factory.getNetworkManager();
        
        // The VlanGroup, and below each VlanSegment, is a fresh object from the manager that is
        // filled from the page beans.
        VlanGroup vg = nwManager.getVlanGroup();
        vg.setVlanGroupName(vlanGroupName);
        vg.setVlanGroupDescription(description);
        //set ports
        BondPort bondPort = null;
        Port port = null;
        // A config that yields no bond port or no port is skipped, so it is not added to the
        // group.
        for (NetworkPortConfigBean portConfig : ports) {
            if (portConfig instanceof BondPortConfigBean) {
                BondPortConfigBean bondConfig = (BondPortConfigBean) portConfig;
                // isBond() marks a config whose wrapped port already is a BondPort; otherwise the
                // manager supplies a bond port for the plain port, and a null result skips the
                // config.
                if (bondConfig.isBond()) {
                    bondPort = (BondPort) bondConfig.getPort().getPort();
                }else{
                    bondPort = nwManager.getBondPort(bondConfig.getPort().getPort());
                }
                if (null == bondPort) {
                    continue;
                }
                // The master port is added before the slave ports.
                bondPort.addPort(bondConfig.getMasterport().getPort());
                for (PortGroupBean pg : bondConfig.getSlaveports()) {
                    bondPort.addPort(pg.getPort());
                }
                bondPort.setAddressType(bondConfig.getAddressType());
                bondPort.setBonding(bondConfig.getBondingMode());
                bondPort.setMtu(bondConfig.getMtu());
                bondPort.setMacAddress(bondConfig.getMacAddress());
                 // Static addresses are checked only when isOvm33plus() is true; the address
                 // values are read through portConfig, the same object as bondConfig.
                 if (vlanGroup.isOvm33plus() ){
                       if(STATIC .equals(bondConfig.getAddressType())) {

                              ipaddr = portConfig.getIpAddress();
                              mask = portConfig.getNetmask();


                              if(ipaddr == null|| ipaddr.isEmpty())
                                 hasEmptyIP = true;
                              else
                              {
                                  if (!isValidIPAddress(ipaddr))
                                       hasInvalidIP = true;
                              }

                            
                              if(mask == null|| mask.isEmpty())
                                hasEmptyMask = true;
                              else
                              {
                                 if (!isValidIPAddress(mask))
                                     hasInvalidMask = true;
                              }
                        } 
                    } 
                      // IP address and netmask are copied even when unchecked or invalid; a bad
                      // value is caught by the flags before any job is submitted.
                      bondPort.setIpAddress(bondConfig.getIpAddress());
                      bondPort.setNetmask(bondConfig.getNetmask());
                
                vg.addPort(bondPort);
            } else {
                port = portConfig.getPort().getPort();
                if (null == port) {
                    continue;
                }
                port.setAddressType(portConfig.getAddressType());
                port.setMtu(portConfig.getMtu());
                port.setMacAddress(portConfig.getMacAddress());
                if (vlanGroup.isOvm33plus() ){
                     if(STATIC .equals(portConfig.getAddressType())) {

                            ipaddr = portConfig.getIpAddress();
                             mask = portConfig.getNetmask();

                              if(ipaddr == null|| ipaddr.isEmpty())
                                   hasEmptyIP = true;
                              else
                              {
                                  if (!isValidIPAddress(ipaddr))
                                      hasInvalidIP = true;
                              }

                          
                              if(mask == null|| mask.isEmpty())
                                  hasEmptyMask = true;
                              else
                              {
                                  if (!isValidIPAddress(mask))
                                      hasInvalidMask = true;
                              }
                         } 
                     }
                      port.setIpAddress(portConfig.getIpAddress());
                      port.setNetmask(portConfig.getNetmask());
                      vg.addPort(port);
            }
        }
        //set vlan segments
        for (VLANSegmentBean bean : vlanInterfaces) {
            VlanSegment emvs = nwManager.getVlanSegment();
            emvs.setVlanInterfaceName(bean.getId());
            emvs.setUUID(bean.getUUID());
            emvs.setVlanId(bean.getVlanSegment());
            emvs.setNetworkPortName(bean.getNetwrokPortName());
            emvs.setServerHostName(bean.getServerHostName());
            emvs.setMtu(bean.getMtu());
            emvs.setAddressType(bean.getAddressType());
               if (vlanGroup.isOvm33plus() ){
                    if(STATIC.equals(bean.getAddressType())) {

                          ipaddr = bean.getIpAddress();
                          mask = bean.getNetmask();

                       if(ipaddr == null|| ipaddr.isEmpty())
                          hasEmptyIP = true;
                       else
                       {
                           if (!isValidIPAddress(ipaddr))
                             hasInvalidIP = true;
                       }

                      
                       if(mask == null || mask.isEmpty())
                          hasEmptyMask = true;
                       else
                       {
                           if (!isValidIPAddress(mask))
                               hasInvalidMask = true;
                       }
                   }
               }
                     emvs.setIpAddress(bean.getIpAddress());
                     emvs.setNetmask(bean.getNetmask());
                     vg.addVlanSegment(emvs);

         }

        // Only the first problem in this order is shown: empty IP, empty mask, invalid IP, invalid
        // mask. For example, one port with no IP and another with mask "255.255.0" shows only the
        // empty-IP message.
        if(hasEmptyIP)
        {
            UIUtils.showErrorMessage("emT:core_inline_msg", "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_EDIT_IP_ADDR", "MSG_FAILED_EDIT_IP_ADDR_EMPTY");
            return "null";

        }

        if(hasEmptyMask)
        {
            UIUtils.showErrorMessage("emT:core_inline_msg", "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_EDIT_IP_MASK", "MSG_FAILED_EDIT_IP_MASK_EMPTY");
            return "null";

        }

        if(hasInvalidIP)
        {
            UIUtils.showErrorMessage("emT:core_inline_msg", "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_EDIT_IP_ADDR", "MSG_FAILED_EDIT_IP_ADDR_ERROR");
            return "null";

        }


        if(hasInvalidMask)
        {
            UIUtils.showErrorMessage("emT:core_inline_msg", "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_EDIT_IP_MASK", "MSG_FAILED_EDIT_IP_MASK_ERROR");
            return "null";

        }

        // Edit sends the model's UUID with the group; create does not set one.
        if(vlanGroup.isEdit())
            {
                try {
                    vg.setUUID(vlanGroup.getUUID());
                    EMJobInfoBean jobInfoBean = nwManager.submitEditVlanGroupJob(vlanGroup.getOvmMgrName(), vg); //submit vlan group editing job
                    // Confirmation data and navigation parameters are stored before the commit; if
                    // closeTxn fails, its VirtualizationException lands in the catch below, which
                    // rolls back and shows the error.
                    setupVtJobConfirmationDialogData(jobInfoBean);
                    closeTxn();
                    return "dialog:goto_vt-job-confirm";
                } catch (VirtualizationException ex) {
                    LOGGER.severe(ex.getMessage(), ex);
                    UIUtils.showErrorMessage("emT:core_inline_msg", "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_EDIT_VLAN_GROUP", "MSG_FAILED_EDIT_VLAN_GROUP_ERROR");
                    rollBackTxn();
                    return "null";
                }
            }
            else{
                //submit job
                try {
                    EMJobInfoBean jobInfoBean = nwManager.submitCreateVlanGroupJob(vlanGroup.getOvmMgrName(), vg); //submit vlan group creation job
            
                    setupVtJobConfirmationDialogData(jobInfoBean);
                    closeTxn();
                } catch (VirtualizationException ex) {
                    LOGGER.severe(ex.getMessage(), ex);
                    UIUtils.showErrorMessage("emT:core_inline_msg", "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_CREATE_VLAN_GROUP", "MSG_FAILED_CREATE_VLAN_GROUP_ERROR");
                    rollBackTxn();
                    return "null";
                }
             return "dialog:goto_vt-job-confirm";
            }

    }

    /**
     * Puts the job name and a job-run page URL on the networks model, turns its confirmation flag
     * on and returns the outcome "createvlancomplete"; the first three characters of the generated
     * URL are dropped.
     */
    public String setConfirmationMessage(EMJobInfoBean jobInfoBean) 
    {       
       //Form the job page url and store the job confirmation details in the networks page model.
        ServletContext servletContext = 
            (ServletContext)FacesContext.getCurrentInstance().getExternalContext().getContext();
        JobResultsURLCreator jobresultURL = new JobResultsURLCreator(jobInfoBean.getJobID());
        String jobUrl=jobresultURL.createJobsRunPageURL(servletContext).substring(3);        
        NetworksPageModelBean networksModelBean = getNetworksPageModelBean();
        networksModelBean.setShowJobConfirmation(true);
        networksModelBean.setJobName(jobInfoBean.getJobName());
        networksModelBean.setJobUrl(jobUrl);
        return "createvlancomplete";
        
    }

    

    /**
     * Any selection in the ports table enables the delete button; the component with ID "t3"
     * beside the table is refreshed so the new button state shows.
     */
    public void handleSelectPortEvent(SelectionEvent selectionEvent) {
        vlanGroup.setDisableDeletePortBtn(false);
        AdfUtil.addPartialTarget(selectionEvent.getComponent().getParent().findComponent("t3"));
    }

    /**
     * Removes one server: the first selected row key is taken as a server name and removed from
     * the selected ports, and every port config and VLAN interface on that server is dropped. An
     * empty selection makes iterator().next() throw NoSuchElementException.
     */
    public void handleDeletePortEvent(ActionEvent actionEvent) {
        RowKeySet rks = getPortsRowKeySet(); 
        String serverName = (String)(rks.iterator().next());
        //delete selected ports
        vlanGroup.getSelectedPorts().remove(serverName);

        //remove it from the ports
        List<NetworkPortConfigBean> oldPorts = vlanGroup.getPorts();
        // Matches are gathered first and removed afterwards, because removing inside the for-each
        // loop would throw ConcurrentModificationException.
        List<NetworkPortConfigBean> toRemovePorts = new ArrayList<NetworkPortConfigBean>();
        for (NetworkPortConfigBean port : oldPorts) {
            if (port.getServerName().equals(serverName)) {
                toRemovePorts.add(port);
            }
        }
        if (!toRemovePorts.isEmpty()) {
            oldPorts.removeAll(toRemovePorts);
        }
        
        List<VLANSegmentBean> vlanInterfaces = vlanGroup.getVlanInterfaces();
        List<VLANSegmentBean> toRemovedVlans = new ArrayList<VLANSegmentBean>();
        if (vlanInterfaces != null && !vlanInterfaces.isEmpty()) {
            for (VLANSegmentBean vlan : vlanInterfaces) {
                if (vlan.getServerHostName().equals(serverName)) {
                    toRemovedVlans.add(vlan);
                }
            }
            if (!toRemovedVlans.isEmpty()) {
                vlanInterfaces.removeAll(toRemovedVlans);
            }
        }
        // The button stays disabled until the next selection event; the port collection and the
        // interface collection are refreshed by their IDs.
        vlanGroup.setDisableDeletePortBtn(true);
        AdfUtil.addPartialTarget(actionEvent.getComponent().getParent().findComponent("pc1"));
        AdfUtil.addPartialTarget(actionEvent.getComponent().getParent().getParent().getParent().findComponent("pc14"));
    }

    /**
     * Reads the dialog's returned VtJobConfirmationData and sets its outcome to "exitToLogical"
     * after OK and "createvlancancel" for any other action, then lets the shared helper navigate.
     * Any exception, including a cast failure or a null return value, is logged and shown as a
     * navigation error dialog.
     */
    public void jobConfirmationDialogListener(ReturnEvent returnEvent)  {
        try {
            VtJobConfirmationData jobData = (VtJobConfirmationData)(returnEvent.getReturnValue());
            if ("OK".equals(jobData.getDialogAction())) {
                jobData.setReturnOutcome("exitToLogical");
            } else {
                jobData.setReturnOutcome("createvlancancel");            
            }        
            VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
        }
        catch(Exception ex)
        {
            LOGGER.severe("Unexpected Error!", ex);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                    VtCentralUiUtil.getVtCentralUIRsc(),
                    "VT_JOB_CONFIRM_NAV_ERROR_SUMM",
                    "VT_JOB_CONFIRM_NAV_ERROR_DET"
                );
        }
    }

    /**
     * Sets the navigation target to the manager, then builds confirmation data from the localized
     * create or edit message, the outcome from getReturnOutcome, the inter-page parameter map and
     * the job page URL. It stores that data under "jobConfirmDataInput" in the same map.
     */
    public void setupVtJobConfirmationDialogData(EMJobInfoBean jobInfoBean) {
        setNavDetails(vlanGroup.getOvmMgrName(),"oracle_vm_manager");
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        String jobSubmitString;
        if(vlanGroup.isEdit()){
                jobSubmitString = "EDIT_VLANGROUP_JOB_HAS_BEEN_SUBMITTED_SUCCESS";
        }else{
                jobSubmitString ="CREATE_VLANGROUP_JOB_HAS_BEEN_SUBMITTED_SUCCESS";
        }
        VtJobConfirmationData jobData = 
            new VtJobConfirmationData(UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", jobSubmitString, null, AdfUtil.getClientLocale()),getReturnOutcome(),
                        ipmBean.getParams(), VtCentralUiUtil.getJobPageUrlByJobName(jobInfoBean.getJobName(), false));            
        ipmBean.getParams().put("jobConfirmDataInput", jobData);    
    }

    /**
     * Writes the target name, the type and an empty activity type into the parameters of the
     * inter-page bean resolved by name.
     */
    private void setNavDetails(String targetName, String targetType) {
        InterPageMessageBean ipmBean =
            (InterPageMessageBean)AdfUtil.resolveVariable("sdk_ipmbean");
        ipmBean.getParams().put("type", targetType);
        ipmBean.getParams().put("target", targetName);
        ipmBean.getParams().put("sdk_navi_param_activity_type", "");
    }

    /**
     * Fixed outcome handed to the job confirmation data.
     */
    public String getReturnOutcome() {
        return "navigateToLogicalActivity";
    }
    
    public void setName(RichInputText name)
    {
        this.name = name;
    }

    public RichInputText getName()
    {
        return name;
    }
    
    public void setVlanSegment(RichInputText vlanSegment)
    {
        this.vlanSegment = vlanSegment;
    }

    public RichInputText getVlanSegment()
    {
        return vlanSegment;
    }
    
    /**
     * This commits the current execution-context connection. If the commit throws, it rolls back
     * and rethrows the commit error.
     */
    private void closeTxn() throws VirtualizationException
    {
         Connection conn = null;
         try
           {
            conn = 
                EMExecutionContext.getExecutionContext().getConnection();
            // Commits whatever work the execution-context connection holds at this point.
            conn.commit();
        } catch (Exception ex) {
            if (null != conn) {
                try {
                    conn.rollback();
                } catch (Exception e) {
                    LOGGER.severe(e.getMessage(), e);
                }                
            }
            // Wrapping lets doFinish handle a commit failure in the same catch as a failed
            // submission, which then calls rollBackTxn as well.
            throw new VirtualizationException(ex);
        }
    }
    
    private void rollBackTxn()
    {
         // Never throws: a failure to get the connection or to roll back is only logged.
         Connection conn = null;
         try
           {
            conn = 
                EMExecutionContext.getExecutionContext().getConnection();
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

    /**
     * Runs when the segment ID text changes. It stores the text and validates it; an invalid value
     * shows a dialog and leaves the interfaces as they are. With at least one port it rebuilds the
     * interface list: interfaces whose ID stays are kept with their settings, dropped IDs lose
     * theirs, and each new ID gets one fresh interface per port. For example, interfaces for 10
     * and 20 on ports A and B with new text "10,30" keep both 10 beans, drop the 20 beans and add
     * 30 on A and on B.
     */
    public void vlanSegementsChangeLister(ValueChangeEvent valueChangeEvent)
    {
        vlanGroup.setVlanSegmentIDs((String)valueChangeEvent.getNewValue());
        if (!validateVLanSegmentIDs(vlanGroup.getVlanSegmentIDs())) {
            return;
        }
        List<NetworkPortConfigBean> ports = vlanGroup.getPorts();
        if (ports == null || ports.size() == 0) {
            return;
        }
        List<Integer> newIDs = vlanGroup.getVlanGroupSegmentIDs();
        List<Integer> existIDs = new ArrayList<Integer>();
        List<VLANSegmentBean> oldSegmentBeans = vlanGroup.getVlanInterfaces();
        List<VLANSegmentBean> newSegmentBeans = new ArrayList<VLANSegmentBean>();
        for (VLANSegmentBean oldBean : oldSegmentBeans) {
            Integer curID = oldBean.getVlanSegment().intValue();
            if (newIDs.contains(curID)) {
                newSegmentBeans.add(oldBean);
                // existIDs holds each kept ID once, even though several beans, one per port, share
                // it.
                if (!existIDs.contains(curID)) {
                    existIDs.add(curID);
                }
            }
        }
        // removeAll works on the list returned by the model and leaves in newIDs only the IDs that
        // had no interface.
        newIDs.removeAll(existIDs);
        for (Integer id : newIDs) {
            for (NetworkPortConfigBean port : ports) {
                newSegmentBeans.add(new VLANSegmentBean(id, port.getPortName(), port.getServerName()));
            }
        }
        
        // newSegmentBeans is a separate list, so clearing the old one does not empty it.
        vlanGroup.getVlanInterfaces().clear();
        vlanGroup.setVlanInterfaces(newSegmentBeans); 
        AdfUtil.addPartialTarget(valueChangeEvent.getComponent().getParent().findComponent("pc14"));
        
    }

    /**
     * On OK, rebuilds the whole interface list as every segment ID crossed with every port; IDs
     * [10, 20] and ports A and B give four interfaces. Other outcomes do nothing.
     */
    public void handleVlanSegmentManageDialog(DialogEvent event)
    {
        if (event.getOutcome().compareTo(DialogEvent.Outcome.ok)==0) {
            List<NetworkPortConfigBean> ports = vlanGroup.getPorts();
            List<VLANSegmentBean> record_oldSegmentBeans = new ArrayList<VLANSegmentBean>();
            // A copy is taken because the live list is cleared at the end; the copy keeps the old
            // address settings readable during the rebuild.
            record_oldSegmentBeans.addAll(vlanGroup.getVlanInterfaces());
            
            if (ports !=null && ports.size()>0) {
                List<Integer> ids = vlanGroup.getVlanGroupSegmentIDs();
            
                List<VLANSegmentBean> newVlans = new ArrayList<VLANSegmentBean>();
                for (Integer id : ids) {
                    for (NetworkPortConfigBean port : ports) {
                        String portname = port.getPortName();
                        
                        String addressType = null;
                        String ipAddress = null;
                        String netmask = null;
                        
                        VLANSegmentBean new_vLANSegmentBean = new VLANSegmentBean(id, port.getPortName(), port.getServerName());
                        // Keep the address settings of an existing interface for the same server and segment
                        if ((null != record_oldSegmentBeans) && (record_oldSegmentBeans.size()>0)) {                            
                            for (Iterator iter2 = record_oldSegmentBeans.iterator();
                                iter2.hasNext();) {
                                VLANSegmentBean vsb = (VLANSegmentBean)iter2.next();
                                String serverName = port.getServerName();
                                // Matching is by server host and segment ID, not by port name, so
                                // the first old interface on the same server with that ID gives
                                // its address type, IP and netmask.
                                if (vsb.getServerHostName().equals(serverName) &&
                                    vsb.getVlanSegment().equals(id)) {
                                    addressType=vsb.getAddressType();
                                    ipAddress=vsb.getIpAddress();
                                    netmask = vsb.getNetmask();
                                    
                                    new_vLANSegmentBean.setAddressType(addressType);
                                    new_vLANSegmentBean.setIpAddress(ipAddress);
                                    new_vLANSegmentBean.setNetmask(netmask);
                                    break;
                                }
                            }
                        }
                        newVlans.add(new_vLANSegmentBean);
                    }
                }
                
                vlanGroup.getVlanInterfaces().clear();
                vlanGroup.setVlanInterfaces(newVlans);
                AdfUtil.addPartialTarget(vlanInterfacePanel);

            }
            // The segment input is refreshed even when there are no ports and the list is left
            // unchanged.
            AdfUtil.addPartialTarget(vlanSegment);

        }
    }
    
    public void setVlanInterfacePanel(RichPanelCollection vlanInterfacePanel)
    {
        this.vlanInterfacePanel = vlanInterfacePanel;
    }

    public RichPanelCollection getVlanInterfacePanel()
    {
        return vlanInterfacePanel;
    }

    private boolean isValidIPAddress(String ipAddr)
    {
            if (!ipAddr.matches("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)"))
                      return false;
            return true;
    } 

}
