/*
 * Drives a multi-page provisioning wizard: each Next handler reads and updates the shared
 * OVSProvisionPageModel registered as "OVSProvisionPageModelBean" and returns a navigation
 * outcome, or null after an error dialog to stay on the page. handleTargetNext turns the target
 * page's MAC list or subnet NIC count into network target models for later pages. handleFinish and
 * handleSaveAsDeploymentPlan build one DeployedImageState from all page models, then either create
 * a deployed image or save it as a plan. If that fails, they free the IP addresses reserved while
 * building it. BMPContext is set from the EMExecutionContext before manager calls, and the plan
 * path first needs initializeBeforeSaveAndFinish to fill the factory and context fields.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.adf.controller.TaskFlowId;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManager;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.RpmRepository;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.stage.StagingManager;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.stage.StagingManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.exception.BMPException;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.BMPTarget;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.BMPTargetsFactory;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.DeployedImageConfiguration;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.DeployedImageManager;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.DeployedImageManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.DeployedImageState;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.EMHostTarget;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.MACTarget;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.NetworkInterface;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.SubnetTarget;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.TargetType;
import oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext;
import oracle.sysman.emInternalSDK.core.provbmp.common.rb.BmpLogRBMsg;
import oracle.sysman.emInternalSDK.core.provbmp.common.util.CommonUtil;
import oracle.sysman.emInternalSDK.core.provbmp.common.util.IPAddressUtil;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertySetter;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

/**
 * View Bean for OVS Provisioning.
 */
public class OVSProvisionViewBean  {

  /**
   * Task flow reference in the form document path, '#', flow id. getDynamicTaskFlowId parses it on
   * each call, so editing this string changes the task flow that method returns.
   */
  private String  macTaskFlowId = "/WEB-INF/vt/ovsprovisioning/deployment/network-task-flow.xml#network-task-flow";
  private String  subnetTaskFlowId = "/WEB-INF/vt/ovsprovisioning/deployment/network-subnet-region.xml#network-subnet-region";
	private static Logger logger = Logger.getLogger(OVSProvisionViewBean.class.getName());
	
	// Resource Bundle
	private String propFileName = "oracle.sysman.core.bmp.ui.CoreBmpUiMsg";
	/**
	 * Loaded once per bean instance, in the client locale, when the bean is constructed.
	 * SUBNET_IP_EXISTS, the credential-name messages and the plan-saved message are read from it,
	 * and ResourceBundle.getString throws MissingResourceException if a key is absent.
	 */
	ResourceBundle rb = ResourceBundle.getBundle(propFileName, NLSUtil.getClientLocale());
    private boolean errorInDPSubmission = false;
	private boolean saveAsPlanFlow = false;

	/**
	 * Reads the deployed image guid from the page params and stores it in the page model.
	 */
	public OVSProvisionViewBean(){
		// Looks up the shared page model first; if the lookup yields null, the guid is still read
		// from the params but is not stored anywhere.
		OVSProvisionPageModel ovsProvBean = (OVSProvisionPageModel)
			OVSUIUtil.getRegisteredObject("OVSProvisionPageModelBean", true);		
		
		// retrieving the deployed image guid from page params
		 InterPageMessageBean ipmBean = null;
		// Failure to get the current inter-page bean is swallowed and replaced by a new bean whose
		// params hold no guid, so the page model then receives a null guid.
		try {
			ipmBean = InterPageMessageBean.getCurrentInstance();
		}catch (Exception e) {}
	        if (ipmBean == null)
	            ipmBean = new InterPageMessageBean();

	        Map params = ipmBean.getParams();
	        
	        // The guid chooses the finish path. A null guid makes handleFinish create a new
	        // deployed image and keep its deployment procedure guid on the page model. A non-null
	        // guid makes it create the image under this guid and then write back the DP guid.
	        String deployedImageGuid = (String)params.get("deployedImageGuid"); 
		if (ovsProvBean != null) {
			ovsProvBean.setDeployedImageGuid(deployedImageGuid);			
		}
	}
	
	// Static Variables
	private static final String GO_TO_OSPAGE = "goToOSPage";
	private static final String GO_TO_DEPLOY_PAGE = "goToDeployPage";
	private static final String GO_TO_ADVOS_PAGE = "goToAdvOSPage";
	private static final String GO_TO_DASHBOARD = "goToDashboard";
	private static final String GO_TO_DISKLAYOUT = "goToDiskLayoutPage";

	/**
	 * Bundle key for the error shown when the chosen subnet overlaps a subnet already used by a
	 * deployed image.
	 */
	private static String SUBNET_EXISTS = "SUBNET_IP_EXISTS";
	
    /**
     * This method is invoked on clicking the "Next" button on the Deployment Configuration page. 
     * It initializes the credential beans for the selected servers and, if the OS Image or
     * Disk Layout Definition components have been changed, retrieves the ComponentState objects
     * corresponding to their URNs and sets them in the corresponding UI beans.
     * @return
     */
	public String handleDeployConfigNext()  
	{
		// The page model is fetched outside the try; a null result fails on first use inside the
		// try and is then reported as the generic EM_03406 system error.
		OVSProvisionPageModel ovsProvBean = (OVSProvisionPageModel) OVSUIUtil
				.getRegisteredObject("OVSProvisionPageModelBean", true);
		try {
			DeploymentConfigPageModel deployBean = ovsProvBean
					.getDeployPageModel();
			OSImageBean osBean = ovsProvBean.getOsPageModel();
			DiskLayoutModel diskBean = ovsProvBean.getDiskPageModel();
			ovsProvBean.getTgtPageModel();

			ovsProvBean.getNetworkPageModel();
			
            // The DHCP server is optional (the subnet flow hides the DHCP list), so an empty host
            // name is passed when none is selected. Stage and boot servers have no null check, so
            // a missing one raises NullPointerException, reported by the catch below as a system
            // error.
            if (null != deployBean.getSelectedDhcpServer()) {
                ovsProvBean.initializeCredentialBeans(
                    deployBean.getSelectedStageServer().getStageServer(), 
                    deployBean.getSelectedBootServer().getTftpHostname(),
                    deployBean.getSelectedDhcpServer().getDhcpHostname());
            } else {
                ovsProvBean.initializeCredentialBeans(
                    deployBean.getSelectedStageServer().getStageServer(), 
                    deployBean.getSelectedBootServer().getTftpHostname(), 
                    "");
            }	            
	            
			// if the selected components have changed, fetch their ComponentState
			// from the URN and push it into the beans

			if (deployBean.isOsSelected() && deployBean.isOsComponentChanged()) {				
				deployBean.setOsComponentChanged(false);
				osBean.setPreCompsSelected(true);
				URN urn = deployBean.getOsUrn(); // Based on selection of OS Component on Deployment Config page
				ComponentState compState = OVSUIUtil.getComponentStateFromURN(urn);
				OVSUIUtil.setOSCompStateToBean(compState, osBean);
			}
			// Same pattern for the disk layout component: reload only when it is selected and its
			// selection changed, then clear the flag so later visits keep the user's disk edits.
			if (deployBean.isDiskSelected() && deployBean.isDiskComponentChanged()) {
				deployBean.setDiskComponentChanged(false);
				URN urn = deployBean.getDiskUrn(); // Based on selection of Disk Layout Component on Deployment Config page
				ComponentState compState = OVSUIUtil.getComponentStateFromURN(urn);
				OVSUIUtil.setDiskCompStateToBean(compState, diskBean);
			}
			return GO_TO_OSPAGE;
		} catch (Exception e) {
			logger.log(Level.SEVERE, "EM_03406", e);
			String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class
					.getName(), "EM_03406", null, AdfUtil
					.getClientLocale());
			throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(
					message), new LocalizedMessage(message), e);
		}
	}	
	
	/**
	 * This method is invoked on clicking the "Next" button on the Basic OS page
	 * and moves on to the Advanced OS page.
	 * @return
	 */
	
	public String handleBasicOSNext() 
	{
		OVSProvisionPageModel ovsProvBean = (OVSProvisionPageModel) OVSUIUtil
				.getRegisteredObject("OVSProvisionPageModelBean", true);
		try {			
			ovsProvBean.getOsPageModel();
			
			// No checks are made on the Basic OS page; the outcome is always the Advanced OS page
			// unless getting the page model throws.
			return GO_TO_ADVOS_PAGE;
		} catch (Exception e) {
			logger.log(Level.SEVERE, "EM_03406", e);
			String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class
					.getName(), "EM_03406", null, AdfUtil
					.getClientLocale());
			throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(
					message), new LocalizedMessage(message), e);
		}
	}
	
	/**
	 * This method is invoked on clicking the "Next" button on the Advanced OS page. 
	 * This method is used to Validate the Advanced Operating System Screens.
	 * @return
	 */
	
	public String handleAdvancedOSNext(){
		OVSProvisionPageModel ovsProvBean = (OVSProvisionPageModel) OVSUIUtil.getRegisteredObject("OVSProvisionPageModelBean", true);
		try{			
			OSImageBean osBean = ovsProvBean.getOsPageModel();
				// validate returns null or an empty string when the inputs are valid. Any other
				// text is shown in an error dialog, and the null outcome keeps the Advanced OS
				// page open.
				String validationMessage = osBean.validate();
				if(null == validationMessage || "".equals(validationMessage)){
					return GO_TO_DISKLAYOUT;
				}else{
					AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "Invalid Inputs : ", validationMessage);
					return null;
				}
		}catch (Exception e) {
			logger.log(Level.SEVERE, "EM_03406", e);
			String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class
					.getName(), "EM_03406", null, AdfUtil
					.getClientLocale());
			throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(
					message), new LocalizedMessage(message), e);
		}
	}
	
    /**
     * This method is invoked on clicking the "Next" button on the Target page. This method calls
     * validate() on the Target page model and, if no error is found, stores the targets
     * into the network page model and moves on to the next screen.
     */

    public String handleTargetNext() {
        // Validates the target page, then brings the network page model into line with it. MAC
        // targets get one network target per address; subnet targets get a single unnamed target
        // with the requested number of interfaces. Edits made on the network page survive a return
        // to the target page unless the target page model's reinitialise flag is set.
        OVSProvisionPageModel ovsProvBean = (OVSProvisionPageModel)OVSUIUtil.getRegisteredObject("OVSProvisionPageModelBean", true);
        try {
            EMExecutionContext emContext = 
                EMExecutionContext.getExecutionContext();
            Connection con = emContext.getConnection();
            Locale locale = emContext.getLocale();
            String user = emContext.getEMUser();
            // The context has to be bound before the subnet branch asks DeployedImageManager for
            // the subnets already in use.
            BMPContext.setContext(con, locale, user);

            TargetPageModel tgtPageModel = ovsProvBean.getTgtPageModel();
            DeploymentConfigPageModel deployBean = 
                ovsProvBean.getDeployPageModel();

            String validationMessage = "";

            // Validation runs before any network model change, so an invalid target page leaves
            // earlier network edits untouched.
            validationMessage = tgtPageModel.validate();
            if (null == validationMessage || 
                "".equals(validationMessage)) {
                NetworkModel networkModel = 
                    ovsProvBean.getNetworkPageModel();
                // MAC targets show the DHCP server list. Each MAC becomes a NetworkTargetModel
                // named by the address, with one interface named eth0 carrying that MAC and
                // preselected at index 0.
                if (tgtPageModel.getProvisioningTargetType().compareTo(TargetType.MAC) == 
                    0) {
                    deployBean.setShowDhcpServers(true);
                    networkModel.setTargetTypeIsSubnet(false);
                    // A non-empty target list means the network page was built on an earlier
                    // visit, so it is either rebuilt or reconciled. A null or empty list is built
                    // from scratch in the else branch.
                    if (null != networkModel.getTargets() && 
                        networkModel.getTargets().size() != 0) {
                        // The reinitialise flag discards every network edit and rebuilds default
                        // targets, one per listed MAC, so a MAC listed twice gets two targets
                        // here. The flag is cleared afterwards, so the next visit reconciles
                        // instead.
                        if (tgtPageModel.isReInitialise()) {
                            networkModel.setTargets(new ArrayList<NetworkTargetModel>());
                            for (MacAddress macAddress : tgtPageModel.getMacAddressList()) {
                                NetworkTargetModel networkTargetModel = 
                                    new NetworkTargetModel(macAddress.getMacAddress(), 
                                                           new ArrayList<NetworkInterface>());
                                NetworkInterface networkInterface = 
                                    new NetworkInterface();
                                networkInterface.setName("eth0");
                                networkInterface.setMacAddress(macAddress.getMacAddress());
                                networkTargetModel.getNetworkInterfaces().add(networkInterface);
                                networkTargetModel.setSelectedNetworkInterface(networkInterface);
                                networkTargetModel.setSelectedNetworkInterfaceIndex(0);
                                networkModel.getTargets().add(networkTargetModel);
                            }
                            tgtPageModel.setReInitialise(false);
                        } else {
                            // Reconciliation, first pass: drop network targets whose name matches
                            // no MAC still on the target page, removing through the iterator so
                            // the list can shrink during the walk. Example: network targets A and
                            // B with target page B and C removes A. Matching is exact string
                            // equality, so the same MAC in another letter case counts as
                            // different.
                            Iterator itr = 
                                networkModel.getTargets().iterator();
                            while (itr.hasNext()) {
                                boolean targetStillExists = false;
                                NetworkTargetModel networkTargetModel = 
                                    (NetworkTargetModel)itr.next();
                                for (MacAddress macAddress : tgtPageModel.getMacAddressList()) {
                                    if (macAddress.getMacAddress().equals(networkTargetModel.getTargetName())) {
                                        targetStillExists = 
                                                true;
                                        break;
                                    }
                                }
                                if (!targetStillExists) {
                                    itr.remove();
                                }
                            }
                            // Second pass: append a default eth0 target for each MAC that has no
                            // network target yet. Continuing the example, C is added after B, and
                            // B keeps its edited interfaces. A MAC listed twice gets only one
                            // target, because the second copy finds the one just added.
                            for (MacAddress macAddress : tgtPageModel.getMacAddressList()) {
                                boolean targetExists = false;
                                itr = 
                                        networkModel.getTargets().iterator();
                                while (itr.hasNext()) {
                                    NetworkTargetModel networkTargetModel = 
                                        (NetworkTargetModel)itr.next();
                                    if (macAddress.getMacAddress().equals(networkTargetModel.getTargetName())) {
                                        targetExists = 
                                                true;
                                        break;
                                    }
                                }
                                if (!targetExists) {
                                    NetworkTargetModel networkTargetModel = 
                                        new NetworkTargetModel(macAddress.getMacAddress(), 
                                                               new ArrayList<NetworkInterface>());
                                    NetworkInterface networkInterface = 
                                        new NetworkInterface();
                                    networkInterface.setName("eth0");
                                    networkInterface.setMacAddress(macAddress.getMacAddress());
                                    networkTargetModel.getNetworkInterfaces().add(networkInterface);
                                    networkTargetModel.setSelectedNetworkInterface(networkInterface);
                                    networkTargetModel.setSelectedNetworkInterfaceIndex(0);
                                    networkModel.getTargets().add(networkTargetModel);
                                }
                            }
                        }
                    } else {
                        // First visit, or an empty list left from before: build one default target
                        // per MAC in target page order.
                        networkModel.setTargets(new ArrayList<NetworkTargetModel>());
                        for (MacAddress macAddress : tgtPageModel.getMacAddressList()) {
                            NetworkTargetModel networkTargetModel = 
                                new NetworkTargetModel(macAddress.getMacAddress(), 
                                                       new ArrayList<NetworkInterface>());
                            NetworkInterface networkInterface = 
                                new NetworkInterface();
                            networkInterface.setName("eth0");
                            networkInterface.setMacAddress(macAddress.getMacAddress());
                            networkTargetModel.getNetworkInterfaces().add(networkInterface);
                            networkTargetModel.setSelectedNetworkInterface(networkInterface);
                            networkTargetModel.setSelectedNetworkInterfaceIndex(0);
                            networkModel.getTargets().add(networkTargetModel);
                        }
                    }
                    // The first target is preselected for the network page. An empty MAC list
                    // would make get(0) throw, which the catch below reports as a system error.
                    networkModel.setSelectedTarget(networkModel.getTargets().get(0));
                    return GO_TO_DEPLOY_PAGE;
                } else if (tgtPageModel.getProvisioningTargetType().compareTo(TargetType.SUBNET) == 
                           0) {
                    // The subnet IP and mask are expanded into the list of PXE file names the
                    // subnet covers. Two subnets are treated as overlapping when their lists share
                    // any name.
                    List<String> pxeFileNameList = 
                        IPAddressUtil.getPxeFileNamesForSubnet(tgtPageModel.getSubnetIP(), 
                                                               tgtPageModel.getNetmask());
                    // Subnets already used by deployed images; a null result skips the overlap
                    // check entirely.
                    List<SubnetTarget> stl = 
                        DeployedImageManagerFactory.getInstance().getDeployedImageManager().getAllDeployedImageSubnetTargets();
                    if (stl != null) {
                        // The overlap check runs only outside edit mode; in edit mode any subnet
                        // is accepted here.
                        if (tgtPageModel.getEditMode() == false) {
                            // reject a subnet that overlaps a subnet already used by a deployed image
                            for (SubnetTarget st : 
                                        stl) {
                                List<String> subnetPxeFileList = 
                                    IPAddressUtil.getPxeFileNamesForSubnet(st.getSubnetIP(),
                                                                           st.getSubnetMask());
                                for (String s : subnetPxeFileList) {
                                    if (pxeFileNameList.contains(s)) {
                                        // The first shared PXE file name ends the handler with an
                                        // error dialog and a null outcome. The check comes before
                                        // any network model update, so nothing has changed yet.
                                        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
                                                                  "Invalid Targets : ", 
                                                                  rb.getString(SUBNET_EXISTS));
                                        return null;
                                    }
                                }
                            }
                        }
                    }
                    // Subnet targets hide the DHCP server list. They use a single
                    // NetworkTargetModel with an empty name, whose interfaces are named eth0
                    // upward and carry no MAC addresses.
                    deployBean.setShowDhcpServers(false);
                    networkModel.setTargetTypeIsSubnet(true);
                    if (null != networkModel.getTargets() && 
                        networkModel.getTargets().size() != 0) {
                        // Reinitialise rebuilds the single target, copies the subnet IP and mask
                        // into the network model, and then clears the flag.
                        if (tgtPageModel.isReInitialise()) {
                            networkModel.setTargets(new ArrayList<NetworkTargetModel>());
                            networkModel.setSubnetIp(tgtPageModel.getSubnetIP());
                            networkModel.setSubnetMask(tgtPageModel.getNetmask());
                            NetworkTargetModel networkTargetModel = 
                                new NetworkTargetModel("", 
                                                       new ArrayList<NetworkInterface>());
                            // The NIC count arrives as a string. "3" gives eth0, eth1 and eth2,
                            // and "0" gives a target with no interfaces. Non-numeric text throws
                            // NumberFormatException, which is reported as a system error.
                            int numberOfInterfaces = 
                                Integer.valueOf(tgtPageModel.getNumberOfNics());
                            for (int i = 0; 
                                 i < numberOfInterfaces; i++) {
                                NetworkInterface networkInterface = 
                                    new NetworkInterface();
                                networkInterface.setName("eth" + 
                                                         String.valueOf(i));
                                networkTargetModel.getNetworkInterfaces().add(networkInterface);
                            }
                            networkModel.getTargets().add(networkTargetModel);
                            tgtPageModel.setReInitialise(false);
                        } else {
                            // Reconciliation only resizes the single target's interface list; the
                            // subnet IP and mask stored in the network model keep their earlier
                            // values.
                            int numberOfInterfacesOnTargetPage = 
                                Integer.valueOf(tgtPageModel.getNumberOfNics());
                            List<NetworkInterface> interfacesOnNetworkPage = 
                                networkModel.getTargets().get(0).getNetworkInterfaces();
                            if (numberOfInterfacesOnTargetPage != 
                                interfacesOnNetworkPage.size()) {
                                // Shrinking removes interfaces from the end, so lower-numbered
                                // interfaces keep their settings. For example, four interfaces and
                                // a count of 2 leave eth0 and eth1.
                                if (numberOfInterfacesOnTargetPage < 
                                    interfacesOnNetworkPage.size()) {
                                    // drop the surplus interfaces from the end
                                    while (interfacesOnNetworkPage.size() > 
                                           numberOfInterfacesOnTargetPage) {
                                        interfacesOnNetworkPage.remove(interfacesOnNetworkPage.size() - 1);
                                    }
                                } else {
                                    NetworkTargetModel networkTargetModel = 
                                        networkModel.getTargets().get(0);
                                    int existingInterfaces = 
                                        networkTargetModel.getNetworkInterfaces().size();
                                    // Growing appends names that continue from the current size,
                                    // so two interfaces and a count of 4 add eth2 and eth3.
                                    for (int i = 
                                         existingInterfaces; 
                                         i < numberOfInterfacesOnTargetPage; 
                                         i++) {
                                        NetworkInterface networkInterface = 
                                            new NetworkInterface();
                                        networkInterface.setName("eth" + 
                                                                 String.valueOf(i));
                                        networkTargetModel.getNetworkInterfaces().add(networkInterface);
                                    }
                                }
                            }
                        }
                    } else {
                        // No earlier targets: build the subnet target from scratch, as in the
                        // reinitialise case but with no flag to clear.
                        networkModel.setTargets(new ArrayList<NetworkTargetModel>());
                        networkModel.setSubnetIp(tgtPageModel.getSubnetIP());
                        networkModel.setSubnetMask(tgtPageModel.getNetmask());
                        NetworkTargetModel networkTargetModel = 
                            new NetworkTargetModel("", 
                                                   new ArrayList<NetworkInterface>());
                        int numberOfInterfaces = 
                            Integer.valueOf(tgtPageModel.getNumberOfNics());
                        for (int i = 0; 
                             i < numberOfInterfaces; i++) {
                            NetworkInterface networkInterface = 
                                new NetworkInterface();
                            networkInterface.setName("eth" + 
                                                     String.valueOf(i));
                            networkTargetModel.getNetworkInterfaces().add(networkInterface);
                        }
                        networkModel.getTargets().add(networkTargetModel);
                    }
                    networkModel.setSelectedTarget(networkModel.getTargets().get(0));
                }
                // Reached by the subnet branch and by any other target type. For types other than
                // MAC and SUBNET, the network model is not touched at all.
                return GO_TO_DEPLOY_PAGE;
            } else {
                // The validation text is shown as returned, and the null outcome keeps the target
                // page open.
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
                                          "Invalid Targets : ", 
                                          validationMessage);
                return null;
            }

        } catch (Exception e) {
            logger.log(Level.SEVERE, "EM_03406", e);
            String message = 
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),
                                              "EM_03406", null, 
                                              AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, 
                                        new LocalizedMessage(message), 
                                        new LocalizedMessage(message), e);
        }
    }

    /**
     * Always returns the MAC network task flow, parsed anew from its string on each call, whatever
     * target type is selected.
     */
    public TaskFlowId getDynamicTaskFlowId() {
        return TaskFlowId.parse(macTaskFlowId);
    }
	
	/**
	 * These fields are filled only by initializeBeforeSaveAndFinish. They are read by the
	 * save-as-plan path, and emContext also by
	 * saveDeploymentPageConfigurationToDeployedImageState. handleFinish declares locals with the
	 * same names, which shadow them.
	 */
	private  AdminManagerFactory ADMIN_FACTORY  ;
    private  DeployedImageManagerFactory DEPLOYEDIMAGE_FACTORY  ;
    private EMExecutionContext emContext  ;
    private DeployedImageManager diManager = null;
    private AdminManager adminManager = null;
    
    /**
     * Prepares the fields the save-as-plan path uses: both manager factories, the execution
     * context, and a BMPContext bound to its connection, locale and user. A failure to bind the
     * context is only logged, so the method returns normally and later manager calls run without
     * the newly bound context.
     */
    public void initializeBeforeSaveAndFinish() {
        // getting admin and deployed image managers
         ADMIN_FACTORY = AdminManagerFactory.getInstance();
        DEPLOYEDIMAGE_FACTORY = DeployedImageManagerFactory.getInstance();

        emContext = EMExecutionContext.getExecutionContext();
        try {
            // setting the context
            Connection con = emContext.getConnection();
            Locale locale = emContext.getLocale();
            String user = emContext.getEMUser();
            BMPContext.setContext(con, locale, user);
        } catch (Exception e) {
            logger.log(Level.SEVERE, e.getMessage(), e);

        }
    }

    /**
     * Builds the deployed image from every page model and submits it. Returns the dashboard
     * outcome on success, or null after an error dialog on any failure. Steps follow page order:
     * targets, server URNs and prerequisite flags, owner and time, directive, miscellaneous
     * properties, OS and disk layout configurations, schedule status, credential references, then
     * creation.
     */
    public String handleFinish() {     
        AdminManagerFactory ADMIN_FACTORY  = AdminManagerFactory.getInstance();
        AdminManager adminManager = null;
        DeployedImageManagerFactory DEPLOYEDIMAGE_FACTORY  = DeployedImageManagerFactory.getInstance();
        DeployedImageManager diManager = null;
        StagingManagerFactory STAGE_FACTORY  = StagingManagerFactory.getInstance();
		StagingManager stagingManager = null;

        // getting the execution context 
        EMExecutionContext emContext = 
            EMExecutionContext.getExecutionContext();

        DeployedImageConfiguration osImageConfiguration = null;
        DeployedImageConfiguration diskLayoutConfiguration = null;
          
        // This is used for storing all the MAC Addresses of different targets
        String allTargetMacAddresses = "";
        
        // Collects the IP addresses that createNetworkPropertySetter reserves while target
        // properties are built, so both failure handlers below can free each of them.
        List<String> ipAddressesReservedForThisDeployment = new ArrayList<String>();
        
        try {

            // setting the context
            Connection con = emContext.getConnection();
            Locale locale = emContext.getLocale();
            String user = emContext.getEMUser();
            // The context is bound before the managers are fetched, because the managers are
            // obtained and used under it.
            BMPContext.setContext(con, locale, user);

            // getting admin and deployed image managers
            adminManager = ADMIN_FACTORY.getAdminManager();
            diManager = DEPLOYEDIMAGE_FACTORY.getDeployedImageManager();
			stagingManager = STAGE_FACTORY.getStagingManager();

            DeployedImageState newDI = new DeployedImageState();

            // unique name needs to be generated
            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            // A timestamped name; setName is called again further down with the deployment name
            // from the target page.
            newDI.setName("Deployed Image [" + cal.getTime().toString() + "]");

            // get the page model
            OVSProvisionPageModel ovsProvBean = 
                (OVSProvisionPageModel)OVSUIUtil.getRegisteredObject("OVSProvisionPageModelBean", true);

            TargetPageModel tgtPageModel = ovsProvBean.getTgtPageModel();
            DeploymentConfigPageModel deployConfigBean = 
                ovsProvBean.getDeployPageModel();

            // target page
            newDI.setTargetType(tgtPageModel.getProvisioningTargetType());
            newDI.setName(tgtPageModel.getDeploymentName());
            newDI.setDescription(tgtPageModel.getDeploymentDescription());
            // setting the target info based on user's selection
            if (tgtPageModel.getProvisioningTargetType().equals(TargetType.SUBNET)) {			
                // Subnet deployments carry one SubnetTarget. The interface whose name equals the
                // bootable NIC, such as eth1, is marked bootable; only the first match is marked,
                // and none if no name matches. The network model's first target is assumed to
                // exist, as built by handleTargetNext.
                SubnetTarget target = 
                    BMPTargetsFactory.getInstance().getSubnetTargetInstance();
                target.setSubnetIP(tgtPageModel.getSubnetIP());
                target.setSubnetMask(tgtPageModel.getNetmask());
                
				if (null != ovsProvBean.getNetworkPageModel().getTargets().get(0).getNetworkInterfaces()) {
                    for (int i = 0; i < ovsProvBean.getNetworkPageModel().getTargets().get(0).getNetworkInterfaces().size(); i++) {
                        NetworkInterface networkInterface = ovsProvBean.getNetworkPageModel().getTargets().get(0).getNetworkInterfaces().get(i);
                        if (tgtPageModel.getBootableNic().equals(networkInterface.getName())) {
                            networkInterface.setBootable(true);
                            break;
                        }
                    }
                } 
				
                // setting the network properties
                PropertySetter networkPropertySetter = 
                    CommonUtil.createNetworkPropertySetter(ovsProvBean.getNetworkPageModel().getTargets().get(0).getNetworkInterfaces(),
                                                          ipAddressesReservedForThisDeployment);
                // Any addresses reserved while building this setter are now in
                // ipAddressesReservedForThisDeployment, so every failure after this point has to
                // free them.
                target.setProperties(networkPropertySetter);

                BMPTarget[] targetList = new BMPTarget[1];
                targetList[0] = target;

                newDI.setTargets(targetList);
                
                // getting all pxe file names for particular subnet
                List<String> pxeFileNameList = 
                    IPAddressUtil.getPxeFileNamesForSubnet(tgtPageModel.getSubnetIP(), 
                                                           tgtPageModel.getNetmask());
                                                       
                // allTargetMacAddresses is a newline-separated list: PXE file names covering the
                // subnet for subnet targets, raw addresses for MAC targets. It is stored on the OS
                // page model further down.
                for(String pxeFilename: pxeFileNameList) {
                    allTargetMacAddresses += (pxeFilename + "\n");
                }

			}
            else if (tgtPageModel.getProvisioningTargetType().equals(TargetType.MAC)) {
                NetworkModel networkModel = ovsProvBean.getNetworkPageModel(); 
                // MAC deployments get one MACTarget per address, in target page order. Each target
                // stores its MAC with colons replaced by dashes (00:11:22:33:44:55 becomes
                // 00-11-22-33-44-55), while the network lookup and allTargetMacAddresses keep the
                // colon form.
                BMPTarget[] targetList = new BMPTarget[tgtPageModel.getMacAddressList().size()];

                for(int i =0; i < tgtPageModel.getMacAddressList().size(); i++) {
                    MACTarget target = BMPTargetsFactory.getInstance().getMacTargetInstance();
                    MacAddress macAddress = tgtPageModel.getMacAddressList().get(i);
                    target.setMACAddress(macAddress.getMacAddress().replace(':', '-'));
                    
                    List<NetworkInterface> networkInterfaceListForMac = new ArrayList<NetworkInterface>();
                    // Finds the network target by exact MAC name and marks its first interface
                    // bootable; the labelled break stops at the first match. A MAC with no network
                    // target keeps the empty interface list.
                    outer: for (int j = 0; j < networkModel.getTargets().size(); j++){
                        NetworkTargetModel networkTargetModel = networkModel.getTargets().get(j);
                        if (macAddress.getMacAddress().equals(networkTargetModel.getTargetName())){
                            networkInterfaceListForMac =networkTargetModel.getNetworkInterfaces();

                            if (null != networkInterfaceListForMac  && networkInterfaceListForMac.size() > 0) {
                                networkInterfaceListForMac.get(0).setBootable(true);
                            }
                            break outer;
                        }
                    }
                    
                    PropertySetter networkPropertySetter = 
                        CommonUtil.createNetworkPropertySetter(networkInterfaceListForMac,
                                                              ipAddressesReservedForThisDeployment);
                    target.setProperties(networkPropertySetter); 
                    targetList[i] = target;
                    allTargetMacAddresses += (macAddress.getMacAddress() + "\n");                 
                }
                newDI.setTargets(targetList );
            }

            // deployment config page - these URNs have to be set
            //------------------------ SET URN ------------

            BootServerUI bootServer = 
                deployConfigBean.getSelectedBootServer();
            // Each server URN is set only when a server is selected; with no DHCP server, as in
            // the subnet flow, that field stays unset.
            if (null != bootServer) {
                newDI.setBootServer(bootServer.getUrn()); // Need to set the URN
            }

            DhcpServerUI dhcpServer = 
                deployConfigBean.getSelectedDhcpServer();
            if (null != dhcpServer) {
                newDI.setDhcpServer(dhcpServer.getUrn()); // Need to set the URN
            }

            StageUI stagingStorage = 
                deployConfigBean.getSelectedStageStorage();
            if (null != stagingStorage) {
                newDI.setStagingStorage(stagingStorage.getUrn());  // Need to set the URN
            }

            RpmRepository rpmRepository = 
                deployConfigBean.getSelectedRpmRepository();
            if (null != rpmRepository) {
                newDI.setRpmRepository(rpmRepository.getUrn());  // Need to set the URN
            }

            //---------------------------------------------

            newDI.setRunStagePrereqs(deployConfigBean.isRunStagePrereqs());
            newDI.setRunBootPrereqs(deployConfigBean.isRunBootPrereqs());
            newDI.setRunDhcpPrereqs(deployConfigBean.isRunDhcpPrereqs());

            newDI.setOwner(emContext.getEMUser());
            // set the time
            newDI.setTimestamp(new Timestamp(cal.getTime().getTime()));

            newDI.setOSType(tgtPageModel.getSelectedOperatingSystem());
            
			// A chosen directive is addressed as directory, slash, name; with none chosen or an
			// empty name, a fixed default directive path is used.
			if (null != deployConfigBean.getProvDirective() && !"".equals(deployConfigBean.getProvDirective())) {
				newDI.setDirectiveName(deployConfigBean.getProvisioningDirectiveDirectory() + "/" + deployConfigBean.getProvDirective());
			} else {
				newDI.setDirectiveName("Oracle VM Server Provisioning/Directives/Oracle VM Server Provisioning Directive");
			}            
            // Stored on the OS page model before the OS property setter is built from that same
            // model below.
            ovsProvBean.getOsPageModel().setAllTargetMacAddresses(allTargetMacAddresses);
            
            // Setting Miscellaneous in List of Properties
            if(null == ovsProvBean.getTgtPageModel().getOvmManagerName()){
            	ovsProvBean.getTgtPageModel().setOvmManagerName("");
            }
            PropertySetter miscellaneousPropertySetter = createMiscellaneousPropertySetter(ovsProvBean);                 
            newDI.setMiscProperties(miscellaneousPropertySetter);
            
            //Convert the objects into List of Properties
            PropertySetter osPropertySetter = 
                createPropertySetter(ovsProvBean, 
                                     "BMPType",
                                     "Oracle Virtual Server");                 
            // The OS configuration is always created. Its URN is null when no OS component was
            // selected, and its properties still come from the OS pages. The disk layout
            // configuration follows the same rule, and the list keeps OS first and disk second.
            if (deployConfigBean.isOsSelected()) {
                osImageConfiguration = new DeployedImageConfiguration("Oracle Virtual Server",
                                                                      deployConfigBean.getOsUrn(),
                                                                      osPropertySetter);
            } else {
                osImageConfiguration = new DeployedImageConfiguration("Oracle Virtual Server",
                                                                      null,
                                                                      osPropertySetter);
            }
            
            PropertySetter diskLayoutPropertysetter = 
                createPropertySetter(ovsProvBean, 
                                     "BMPType",
                                     "Disk Layout");                 
            if (deployConfigBean.isDiskSelected()) {
                diskLayoutConfiguration = new DeployedImageConfiguration("Disk Layout",
                                                                         deployConfigBean.getDiskUrn(),
                                                                         diskLayoutPropertysetter);
            } else {
                diskLayoutConfiguration = new DeployedImageConfiguration("Disk Layout",
                                                                         null,
                                                                         diskLayoutPropertysetter);
            }
            
            //Convert the Two Objects into one DeployedImageConfiguration List
            List<DeployedImageConfiguration> deployedImageConfigurationList = new ArrayList<DeployedImageConfiguration>(2);
            deployedImageConfigurationList.add(osImageConfiguration);
            deployedImageConfigurationList.add(diskLayoutConfiguration);
            newDI.setDeployedImageConfiguration(deployedImageConfigurationList);


            // checking for scheduled jobs or immediate jobs
            Schedule schedule = 
                ovsProvBean.getSchedulePageModel();
            // A null schedule leaves the status unset. Otherwise no start time means Running and a
            // start time means Scheduled. setSchedule is called in every case.
            if (null != schedule) {
                // if no start time then it is an immediate job, else scheduled job
                if (null == schedule.getStartTime())
                    newDI.setStatus("Running");
                else
                    newDI.setStatus("Scheduled");
            }

            newDI.setSchedule(schedule);
            

            // storing cred ids entered
            validateAndStoreTargetsCredentials(ovsProvBean, newDI, tgtPageModel);      


            // The credential call above throws BMPException with a server-specific error code when
            // a new credential name clashes, and those codes select the messages in the
            // BMPException handler below.
            DeployedImageState deployedImageState = null;						
            // call create
            try {
                // setting the context
                BMPContext.setContext(emContext.getConnection(),emContext.getLocale(), emContext.getEMUser());
                // getting the deployed image manager
                diManager = DEPLOYEDIMAGE_FACTORY.getDeployedImageManager();
            } catch (SQLException e) {
                // Refreshing the context and the manager can fail; that failure is only logged,
                // and the manager fetched at the start of the method stays in use.
                logger.log(Level.SEVERE, e.getMessage(), e);
            } catch (BMPException e) {
                logger.log(Level.SEVERE, e.getMessage(), e);
            }
            
            // With a guid from the page params, the image is created under that guid, and its DP
            // guid is then written back through updateDeployedImageDPGuid. Without one, a new
            // image is created and its DP guid is kept on the page model.
            if (ovsProvBean.getDeployedImageGuid() != null) {
				// set DP Guid & status                
				newDI.setGuid(ovsProvBean.getDeployedImageGuid());
				deployedImageState = diManager.createDeployedImage(newDI);
            
                // updating DP GUID
	            try {
	            	diManager.updateDeployedImageDPGuid(deployedImageState.getGuid(), deployedImageState.getDpGuid());
	            } catch (BMPException bmpe) {
	            	logger.log(Level.SEVERE, "EM_03396", bmpe);
	    			// An update failure is logged and rewrapped under EM_03396. It then reaches
	    			// the outer BMPException handler, which frees reserved addresses and shows the
	    			// message.
	    			throw new BMPException(
	    					BmpLogRBMsg.class.getName(), 
	    					"EM_03396", 
	    					null, 
	    					BMPContext.getContext().getLocale(), bmpe);
	            }            
            } else {
		 	  // setting the deployed image Object
			  deployedImageState = diManager.createDeployedImage(newDI);  
			  ovsProvBean.setDeploymentProcedureGuid(deployedImageState.getDpGuid());
            }
             
            // push DP Guid in page Params
            InterPageMessageBean ipmBean = null;
			try {
				ipmBean = InterPageMessageBean.getCurrentInstance();
			}catch (Exception e) {}
		        if (ipmBean == null)
		            ipmBean = new InterPageMessageBean();
		        Map params = ipmBean.getParams();
		        // The DP guid is published in the inter-page params under deploymentProcedureGuid.
		        // As in the constructor, a failed lookup of the current bean falls back to a new
		        // bean.
		        params.put("deploymentProcedureGuid", deployedImageState.getDpGuid());
            
        } catch (BMPException e) {
            // BMPException path: reserved addresses are freed first, and a freeing error ends that
            // loop and is only logged. Known credential error codes then map to bundle messages;
            // any other code, or none, shows the exception text. Every path returns null, so the
            // user stays on the page.
            logger.log(Level.SEVERE, e.getMessage(), e);
            try {
                // freeing all ip addresses
                for (String ipAddress: ipAddressesReservedForThisDeployment) {
                    adminManager.freeIPAddress(ipAddress);
                }
            } catch (BMPException bmpe) {
                logger.log(Level.SEVERE, bmpe.getMessage(), bmpe);
            }
            String errorMsg = "";            
            if (null != e.getErrorCode()) {
                if (e.getErrorCode().equals(BMPException.ErrorCode.STAGESERVERCREDENTIALNAMEEXISTS)) {
                    errorMsg = rb.getString("STAGE_SERVER_CREDENTIAL_NAME_EXISTS");
                    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", 
                                              errorMsg);
                    return null;
                } else if (e.getErrorCode().equals(BMPException.ErrorCode.BOOTSERVERCREDENTIALNAMEEXISTS)) {
                    errorMsg = rb.getString("BOOT_SERVER_CREDENTIAL_NAME_EXISTS");
                    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", 
                                              errorMsg);
                    return null;
                } else if (e.getErrorCode().equals(BMPException.ErrorCode.DHCPSERVERCREDENTIALNAMEEXISTS)) {
                    errorMsg = rb.getString("DHCP_SERVER_CREDENTIAL_NAME_EXISTS");
                    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", 
                                              errorMsg);
                    return null;
                } else if (e.getErrorCode().equals(BMPException.ErrorCode.HOSTTARGETCREDENTIALNAMEEXISTS)) {
                    errorMsg = rb.getString("HOST_TARGET_CREDENTIAL_NAME_EXISTS");
                    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", 
                                              errorMsg);
                    return null;
                } else if (e.getErrorCode().equals(BMPException.ErrorCode.DUPLICATECREDNAMEPROVIDED)) {
                    errorMsg = rb.getString("CREDENTIAL_NAMES_PROVIDED_MUST_BE_UNIQUE");
                    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", 
                                              errorMsg);
                    return null;
                } else {
                    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", 
                                              e.getMessage());
                    return null;
                }
            }
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", 
                                      e.getMessage());
            return null;

            
        } catch (Exception e) {
            // Any other failure frees reserved addresses the same way and shows the generic
            // EM_03406 message instead of the exception text.
            logger.log(Level.SEVERE, "EM_03406", e);
            try {
                // freeing all ip addresses
                for (String ipAddress: ipAddressesReservedForThisDeployment) {
                    adminManager.freeIPAddress(ipAddress);
                }
            } catch (BMPException bmpe) {
                logger.log(Level.SEVERE, bmpe.getMessage(), bmpe);
            }
            String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class
                    .getName(), "EM_03406", null, AdfUtil
                    .getClientLocale());
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", 
                                      message);
            return null;
        }
        // Reached only when creation and publishing the DP guid both succeed.
        return GO_TO_DASHBOARD;
    }
    
    /**
     * Copies the stage, boot and DHCP credential references onto newDI in that order, skipping any
     * server whose credential bean is null. An EMCredentialException with CredNameExists becomes a
     * BMPException carrying that server's error code, and any other becomes a plain BMPException;
     * later servers are then not processed. Names of new credentials must be distinct: stage c1
     * and boot c1 make the second HashSet add return false, which raises
     * DUPLICATECREDNAMEPROVIDED.
     */
    private void validateAndStoreTargetsCredentials(OVSProvisionPageModel ovsProvBean, DeployedImageState newDI, TargetPageModel tgtPageModel) throws BMPException {
         
         String stageServerCredsName= null;
         String bootServerCredsName= null;
         String dhcpServerCredsName= null;
         
        try {
	        // storing the stageserver cred id
				 if (null != ovsProvBean.getStageServerCredsBeanForOvs()){	
					 EMCredentialReference stageServerCredsRef = 
						 ovsProvBean.getStageServerCredsBeanForOvs().getCredentialReference();
					 newDI.setStageServerCredRef(stageServerCredsRef);		 
					 // The reference is stored whatever its type; only references of the
					 // new-credential type contribute a name, so existing credentials never count
					 // as duplicates.
					 if (null != stageServerCredsRef && stageServerCredsRef.getCredReferenceType().equals(
							 EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NEW_CRED)) {
						 stageServerCredsName = ovsProvBean.getStageServerCredsBeanForOvs().getNewcredname();				 			
					 }
	             }
	         
        } catch (EMCredentialException ece) {                        
            if (ece.getErrorCode().equals(EMCredentialException.ErrorCode.CredNameExists)) {
                throw new BMPException(ece, BMPException.ErrorCode.STAGESERVERCREDENTIALNAMEEXISTS);
            } else {
                throw new BMPException(ece);
            }
        }
         
         //-----------------------------------------------------
         
        try {
            // storing the bootserver cred id
                if (null != ovsProvBean.getBootServerCredsBeanForOvs()) {
                    
                    EMCredentialReference bootServerCredsRef = 
                        ovsProvBean.getBootServerCredsBeanForOvs().getCredentialReference();
                    newDI.setBootServerCredRef(bootServerCredsRef);
                    if (null != bootServerCredsRef && bootServerCredsRef.getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NEW_CRED)) {
                        bootServerCredsName = ovsProvBean.getBootServerCredsBeanForOvs().getNewcredname();
                    }
                } 
        } catch (EMCredentialException ece) {                        
            if (ece.getErrorCode().equals(EMCredentialException.ErrorCode.CredNameExists)) {
                throw new BMPException(ece, BMPException.ErrorCode.BOOTSERVERCREDENTIALNAMEEXISTS);
            } else {
                throw new BMPException(ece);
            }
        }

        try {
            
            // storing the dhcpserver cred id
                if (null != ovsProvBean.getDhcpServerCredsBeanForOvs()) {
                    
                    EMCredentialReference dhcpServerCredsRef = 
                        ovsProvBean.getDhcpServerCredsBeanForOvs().getCredentialReference();
                    newDI.setDhcpServerCredRef(dhcpServerCredsRef);
                    
                    if (null != dhcpServerCredsRef && dhcpServerCredsRef.getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NEW_CRED)) {
                        dhcpServerCredsName = ovsProvBean.getDhcpServerCredsBeanForOvs().getNewcredname();
                    }
                } 
        } catch (EMCredentialException ece) {                        
            if (ece.getErrorCode().equals(EMCredentialException.ErrorCode.CredNameExists)) {
                throw new BMPException(ece, BMPException.ErrorCode.DHCPSERVERCREDENTIALNAMEEXISTS);
            } else {
                throw new BMPException(ece);
            }
        }
                
        boolean duplicateNameProvided = false;
        
        Set<String> credsName = new HashSet<String>();
        if (null != stageServerCredsName) {
            duplicateNameProvided |= !credsName.add(stageServerCredsName);
        }
        
        if (null != bootServerCredsName) {
            duplicateNameProvided |= !credsName.add(bootServerCredsName);
        }
        
        if (null != dhcpServerCredsName) {
            duplicateNameProvided |= !credsName.add(dhcpServerCredsName);
        }
        
        if (duplicateNameProvided) {
            throw new BMPException(BMPException.ErrorCode.DUPLICATECREDNAMEPROVIDED);
        }
    }
    
    /**
     * Fills the miscellaneous property dictionary from the target and deployment configuration
     * pages, after first setting the software library context. Stage server, stage storage and
     * boot server are read without null checks, so a missing one raises NullPointerException,
     * rethrown below with its own message. DHCP server and RPM repository are optional and default
     * to empty strings.
     */
    public PropertySetter createMiscellaneousPropertySetter(OVSProvisionPageModel ovsProvBean)
    {
        
        // setting the swlib context
        OVSUIUtil.setSwLibContext();

        try {
            //Retrieve the Required Deployment Configuration Page Model
            DeploymentConfigPageModel deploymentConfigPageModel = ovsProvBean.getDeployPageModel();

            //Retrieve Miscellaneous Property Dictionary from CommonUtil to create Miscellaneous Property
            PropertyDictionary propertyDictionary = 
                CommonUtil.createMiscellaneousPropertyDictionary();

            //Retrieving PropertySetter from above created Property Dictionary
            PropertySetter propertySetter = propertyDictionary.newProperties();

            //Setting the value of the Miscellaneous Property
            propertySetter.setFromString("MISC.SUBNET_BOOTABLE_NIC", 
                                         ovsProvBean.getTgtPageModel().getBootableNic());

            // The subnet IP and bootable NIC are written for every target type, not only for
            // subnet deployments.
            propertySetter.setFromString("MISC.SUBNET_IP_ADDRESS", 
                                         ovsProvBean.getTgtPageModel().getSubnetIP());

            propertySetter.setFromString("MISC.STAGE_SERVER", 
                                         deploymentConfigPageModel.getSelectedStageServer().getStageServer());
					
            propertySetter.setFromString("MISC.STAGE_STORAGE", 
                                         deploymentConfigPageModel.getSelectedStageStorage().getStageDir());

            propertySetter.setFromString("MISC.STAGE_BASE_URL", 
                                         deploymentConfigPageModel.getSelectedStageStorage().getBaseURL());

			if (null != deploymentConfigPageModel.getSelectedDhcpServer())
				propertySetter.setFromString("MISC.DHCP_SERVER", 
											 deploymentConfigPageModel.getSelectedDhcpServer().getDhcpHostname());
			else
				propertySetter.setFromString("MISC.DHCP_SERVER", "");
				
            propertySetter.setFromString("MISC.BOOT_SERVER", 
                                         deploymentConfigPageModel.getSelectedBootServer().getTftpHostname());

            propertySetter.setFromString("MISC.BOOT_SERVER_DIR", 
                                         deploymentConfigPageModel.getSelectedBootServer().getBootConfigDirectory());

 			if (null != deploymentConfigPageModel.getSelectedRpmRepository()) {
				propertySetter.setFromString("MISC.RPM_REPOSITORY_NAME", 
											 deploymentConfigPageModel.getSelectedRpmRepository().getName());
				propertySetter.setFromString("MISC.RPM_REPOSITORY_URL", 
											 deploymentConfigPageModel.getSelectedRpmRepository().getDirectoryPath());
			} else {
				propertySetter.setFromString("MISC.RPM_REPOSITORY_NAME", "");
				propertySetter.setFromString("MISC.RPM_REPOSITORY_URL", "");
			}
			propertySetter.setFromString("MISC.RPM_REPOSITORY_LINK", "");
            propertySetter.setFromString("MISC.EM_SITE_URL", 
                                         CommonUtil.getEmSiteUrl());
         
            // A manager version of 3.2.1 or later, as judged by compareOVMManagerVersion on the
            // selected manager name, writes MD5. Earlier versions write htpasswd. Both values go
            // under the YUM_REPOSITORY_URL key.
            if (VtServiceUtil.compareOVMManagerVersion(ovsProvBean.getTgtPageModel().getOvmManagerName(),
                                                       "oracle_vm_manager",
                                                       "3.2.1") >= 0) {
                propertySetter.setFromString("MISC.YUM_REPOSITORY_URL", 
                                             "MD5");
            } else {
                propertySetter.setFromString("MISC.YUM_REPOSITORY_URL", 
                                             "htpasswd");
            }

            //Returning the Property Setter Created in above block
            return propertySetter;

        } catch (PropertyException pe) {
            // Property errors are logged under EM_03407 and surface with that localized message.
            // Any other exception is rethrown with its own localized message and is not logged
            // here.
            logger.log(Level.SEVERE, "EM_03407", pe);
            String message = 
					OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), 
												   "EM_03407",
												   null, AdfUtil.getClientLocale());
            throw new EMSystemException(MessageType.ERROR, 
										 new LocalizedMessage(message), 
										 new LocalizedMessage(message), pe);
        } catch (Exception e) {            
            throw new EMSystemException(MessageType.ERROR, 
                                         new LocalizedMessage(e.getLocalizedMessage()), 
                                         new LocalizedMessage(e.getLocalizedMessage()), e);
        }		        
    }
    
    /*---------------------- PUBLIC METHODS --------------------------*/

    /**
     * Creates a PropertySetter, sets property set from input BMPProvisioning
     * Bean or component class to the PropertySetter, and returns the PropertySetter
     * @param object
     * @param parentComponentName
     * @param childComponentName
     * @return the filled PropertySetter, or null if the input is not a page model or a name is missing
     */
    public PropertySetter createPropertySetter(Object object, String parentComponentName, String childComponentName)
    {

        // Returns null unless the object is an OVSProvisionPageModel and both names are non-null.
        // Otherwise it resolves the component type from the parent name and the subtype from the
        // child name. A fresh ComponentState supplies that subtype's property dictionary, and a
        // new setter is filled from the OS or disk layout page; any other subtype name returns an
        // unfilled setter.
        if (object instanceof OVSProvisionPageModel) {
            OVSProvisionPageModel bmpProvisionPageModel = 
                (OVSProvisionPageModel)object;
            if ((null != childComponentName) && 
                (null != parentComponentName)) {
                try {
                    // setting the swlib context
                    OVSUIUtil.setSwLibContext();
                    
                    ComponentManagerFactory.getInstance();

                    //Obtaining the ComponentType from the parent component name
                    ComponentType compType = 
                        ComponentType.fromInternalName(parentComponentName);

                    //Obtaining the ComponentSubtype from the child component name and the Component type obtained above
                    ComponentSubtype subType = 
                        compType.getSubtypeFromInternalName(childComponentName);

                    //Creating a ComponentState object based on the component Type and component subtype obtained above
                    ComponentState compState = 
                        new ComponentState(compType, subType);

                    //Getting the Property Dictionary based on the childComponentName (i.e. the component subtype)
                    PropertyDictionary propDict = 
                        compState.getPropertyDictionary();

                    //Obtaining the Property Setter from the Property Dictionary
                    PropertySetter propertySetter = propDict.newProperties();

                    //Compare the child Component name with the known Child Components
                    //If it matches copy data from the UI bean to the PropertySetter
                    if (childComponentName.equals("Oracle Virtual Server")) {
                        OSImageBean osBean = 
                            bmpProvisionPageModel.getOsPageModel();

						// Runs before the OS bean is copied, so the setter receives the OS users
						// as they stand after CommonUtil.encryptPassword.
						CommonUtil.encryptPassword(osBean.getOsUsers());
                                           
                        //Setting the Property Setter with the data in the Bean
                        OVSCompUIUtil.setOSBeanToProp(bmpProvisionPageModel, propertySetter);
                    } else if (childComponentName.equals("Disk Layout")) {
						// disk Object Here.
						DiskLayoutModel diskLayoutBean = 
							bmpProvisionPageModel.getDiskPageModel();
						
						// The disk setter receives the hard disk profile, the RAID and LVG
						// configurations and the default disk from the disk page model.
						CommonUtil.setDiskLayoutBeanToCompState(diskLayoutBean.getHardDiskProfile(), 
										  diskLayoutBean.getRaidConfiguration(),
										  diskLayoutBean.getLvgConfiguration(), propertySetter, 
										  diskLayoutBean.getDefaultDisk());
                    } 

                    //returning the created and filled PropertySetter
                    return propertySetter;
                    
                } catch (ComponentException ce) {
                    logger.log(Level.SEVERE, "EM_03407", ce);
                    String message = 
					    OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), 
											    	   "EM_03407", null, 
													   AdfUtil.getClientLocale());
                    throw new EMSystemException(MessageType.ERROR, 
												 new LocalizedMessage(message), 
												 new LocalizedMessage(message), ce);
                } catch (PropertyException pe) {
                    logger.log(Level.SEVERE, "EM_03407", pe);
                    String message = 
					    OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), 
                                                       "EM_03407", null, 
                                                       AdfUtil.getClientLocale());
                    throw new EMSystemException(MessageType.ERROR, 
												 new LocalizedMessage(message), 
												 new LocalizedMessage(message), pe);
                } catch (EMCredentialException ece) {
				    logger.log(Level.SEVERE, "EM_03407", ece);
				    String message = 
					    OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), 
											       	   "EM_03407", null, 
													   AdfUtil.getClientLocale());
				    throw new EMSystemException(MessageType.ERROR, 
												 new LocalizedMessage(message), 
												 new LocalizedMessage(message), ece);
                } catch (EMSystemException ese) {
                    // An EMSystemException from the copy helpers is rewrapped with its own concise
                    // and detail messages, keeping it as the cause.
                    throw new EMSystemException(MessageType.ERROR, 
												 ese.getConciseMessage(), 
												 ese.getDetailMessage(), ese);
                }
            }
        }
        return null;
    }
        
    /**
     * This method checks whether the credentials entered for the stage, boot and DHCP
     * servers are valid or invalid
     * @param ovsProvBean
     * @return boolean
     */
    public boolean checkCredentials(OVSProvisionPageModel ovsProvBean)
    {
        // Maps each server's credential bean to its host name and asks CommonUtil.testCredentials
        // to test them; a null result means all passed. The DHCP server is added only when
        // selected with a non-empty host name. Because the map is keyed by bean, two servers
        // sharing one bean keep only the later host. Any exception is shown as a message and
        // yields false instead of propagating.
        try {
    
            //Making a map of the CredsBeans vs. server names
            HashMap<EMCredsSegmentBean, String> targetMap = 
                new HashMap<EMCredsSegmentBean, String>();
            targetMap.put(ovsProvBean.getStageServerCredsBeanForOvs(), 
                          ovsProvBean.getDeployPageModel().getSelectedStageServer().getStageServer());
            targetMap.put(ovsProvBean.getBootServerCredsBeanForOvs(), 
            			ovsProvBean.getDeployPageModel().getSelectedBootServer().getTftpHostname());
            if(ovsProvBean.getDeployPageModel().getSelectedDhcpServer() != null &&
                   (ovsProvBean.getDeployPageModel().getSelectedDhcpServer().getDhcpHostname() != null &&
            		   !ovsProvBean.getDeployPageModel().getSelectedDhcpServer().getDhcpHostname().equals("")) )
            {
                targetMap.put(ovsProvBean.getDhcpServerCredsBeanForOvs(), 
                              ovsProvBean.getDeployPageModel().getSelectedDhcpServer().getDhcpHostname());
            }
            
            // A non-null result is the failure text; it is shown to the user as is.
            String result = CommonUtil.testCredentials(targetMap);
            if(result == null)
                return true;
            else
            {
                OVSUIUtil.showMessage(result);
                return false;
            }
        } 
        catch (Exception e) 
        {
            OVSUIUtil.showMessage(e.getMessage());
            logger.log(Level.SEVERE, "EM_03407", e);
            return false;
        }
    }
    
    /**
     * Saves the current wizard configuration as a Deployment Plan.
     * @param dialogEvent
     */
    public void handleSaveAsDeploymentPlan(DialogEvent dialogEvent)
    {
    	// Builds the same kind of DeployedImageState as handleFinish through the three save
    	// helpers, marks it as a deployment plan, and saves it instead of creating a deployment.
    	// initializeBeforeSaveAndFinish runs first, because the helpers and the save use the
    	// emContext, factory and manager fields.
    	saveAsPlanFlow = true;
    	 
		 String allTargetMacAddresses = "";
		 List<String> ipAddressesReservedForThisDeployment = new ArrayList<String>();
		 DeployedImageState newDI = new DeployedImageState();

		 initializeBeforeSaveAndFinish();
        
        try{
        	
        	OVSProvisionPageModel ovsProvBean = 
                (OVSProvisionPageModel)OVSUIUtil.getRegisteredObject("OVSProvisionPageModelBean", true);
            TargetPageModel tgtPageModel = ovsProvBean.getTgtPageModel();
            DeploymentConfigPageModel deployConfigBean = ovsProvBean.getDeployPageModel();
            
            // The helper returns allTargetMacAddresses with this deployment's identifiers
            // appended, and adds any reserved addresses to the list that the failure handlers
            // free.
            allTargetMacAddresses = saveTargetPageConfigurationToDeployedImageState(newDI, tgtPageModel, ovsProvBean, ipAddressesReservedForThisDeployment, allTargetMacAddresses);
            
            saveDeploymentPageConfigurationToDeployedImageState(newDI, deployConfigBean, tgtPageModel);
            
            // The OS page's configuration takes its OS type from the target page here;
            // handleFinish has no such step.
            ovsProvBean.getOsPageModel().getOperatingSystemConfiguration().setOperatingSystemType(tgtPageModel.getSelectedOperatingSystem());
        
            ovsProvBean.getOsPageModel().setAllTargetMacAddresses(allTargetMacAddresses);
                               
            if(null == ovsProvBean.getTgtPageModel().getOvmManagerName()){
            	ovsProvBean.getTgtPageModel().setOvmManagerName("");
            }
            
            PropertySetter miscellaneousPropertySetter = createMiscellaneousPropertySetter(ovsProvBean);                 
            newDI.setMiscProperties(miscellaneousPropertySetter);
        
            // Built after the miscellaneous properties, and after allTargetMacAddresses is stored
            // on the OS page model, matching the order used by handleFinish.
            saveOSAndDiskPageConfigurationToDeployedImageState(newDI, ovsProvBean, deployConfigBean);
            
            // storing cred ids entered
            try {
				validateAndStoreTargetsCredentials(ovsProvBean, newDI, tgtPageModel);
			} catch (BMPException bmpe) {
				// Credential problems, including duplicate or existing names, are only logged
				// here. The plan is still saved with whatever references were set before the
				// exception.
				logger.log(Level.SEVERE, bmpe.getMessage(), new Object[0]);			}      

            DeployedImageState deployedImageState = null;	
            
        	// The plan name and description come from the page model and are cleared after a
        	// successful save, so the next save starts with empty values.
        	newDI.setDeploymentPlan(true);
        	newDI.setDeploymentPlanName(ovsProvBean.getDeploymentPlanName());
        	newDI.setDeploymentPlanDescription(ovsProvBean.getDeploymentPlanDescription());
            
            try {
                // setting the context
                BMPContext.setContext(emContext.getConnection(),emContext.getLocale(), emContext.getEMUser());
                // getting the deployed image manager
                diManager = DEPLOYEDIMAGE_FACTORY.getDeployedImageManager();
            } catch (SQLException e) {
                logger.log(Level.SEVERE, e.getMessage(), e);
            } catch (BMPException e) {
                logger.log(Level.SEVERE, e.getMessage(), e);
            }

        	// The plan is stored through saveAsDeploymentPlan; no schedule, status or deployment
        	// procedure guid is set on this path.
        	diManager.saveAsDeploymentPlan(newDI);
            
        	AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.INFORMATION, "", rb.getString("DEPLOYMENT_PLAN_SAVE_SUCCESS_MSG"));
        	ovsProvBean.setDeploymentPlanName("");
        	ovsProvBean.setDeploymentPlanDescription("");
        } catch (BMPException e) {
            // On BMPException the message is shown, then the context is rebound and an admin
            // manager fetched so each reserved address can be freed. A freeing error ends the loop
            // and is only logged.
            logger.log(Level.SEVERE, e.getMessage(), e);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", 
                                      e.getMessage());
            // if some error occurs, free the reserved ip addresses
            if (null != ipAddressesReservedForThisDeployment && !"".equals(ipAddressesReservedForThisDeployment)) {
                try {
                    try {
                        // setting the context
                        BMPContext.setContext(emContext.getConnection(), emContext.getLocale(), emContext.getEMUser());
                        // getting the admin manager
                        adminManager = ADMIN_FACTORY.getAdminManager();
                    } catch (SQLException sqle) {
                        logger.log(Level.SEVERE, e.getMessage(), e);
                    } catch (BMPException bmpe) {
                        logger.log(Level.SEVERE, e.getMessage(), e);
                    }
                    for (String ipAddress: ipAddressesReservedForThisDeployment) {
                        adminManager.freeIPAddress(ipAddress);
                    }
                } catch (BMPException bmpe) {
                    logger.log(Level.SEVERE, bmpe.getMessage(), bmpe);
                }
            }            
            return;
        } catch (Exception e) {
            // Any other failure shows the generic EM_03406 message and frees reserved addresses
            // the same way, logging rather than propagating errors while freeing.
            logger.log(Level.SEVERE, "EM_03406", e);
            String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class
                    .getName(), "EM_03406", null, AdfUtil
                    .getClientLocale());
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", 
                                      message);
            try {
                try {
                    // setting the context
                    BMPContext.setContext(emContext.getConnection(), emContext.getLocale(), emContext.getEMUser());
                    // getting the admin manager
                    adminManager = ADMIN_FACTORY.getAdminManager();
                } catch (SQLException sqle) {
                    logger.log(Level.SEVERE, e.getMessage(), e);
                } catch (BMPException bmpe) {
                    logger.log(Level.SEVERE, e.getMessage(), e);
                }
                for (String ipAddress: ipAddressesReservedForThisDeployment) {
                    adminManager.freeIPAddress(ipAddress);
                }
            } catch (BMPException bmpe) {
                logger.log(Level.SEVERE, bmpe.getMessage(), bmpe);
            }
            return;
        } finally {
            // The BMPContext bound during this handler is removed on every path, success included;
            // handleFinish leaves it in place.
            BMPContext.removeContext();
        }
        return;
    }
    
    /**
     * Copies the target page into newDI and returns allTargetMacAddresses extended with this
     * deployment's identifiers, since a String parameter cannot be changed in place. Unlike
     * handleFinish, it builds SubnetTargetImpl and MACTargetImpl directly, tolerates a missing
     * network model, and also handles RE_IMAGE host targets. The deployment name is also recorded
     * on the page model as the currently deployed image name.
     */
    private String saveTargetPageConfigurationToDeployedImageState(DeployedImageState newDI, TargetPageModel tgtPageModel, OVSProvisionPageModel bmpProvBean, List<String> ipAddressesReservedForThisDeployment, String allTargetMacAddresses)
	{
        // target page
        newDI.setTargetType(tgtPageModel.getProvisioningTargetType());
        newDI.setName(tgtPageModel.getDeploymentName());
        newDI.setDescription(tgtPageModel.getDeploymentDescription());
        
        bmpProvBean.setCurrentlyDeployedImageName(tgtPageModel.getDeploymentName());
        
        // setting the target info based on user's selection
        if (tgtPageModel.getProvisioningTargetType().equals(TargetType.SUBNET)) {
            SubnetTarget target = new SubnetTargetImpl();
            target.setSubnetIP(tgtPageModel.getSubnetIP());
            target.setSubnetMask(tgtPageModel.getNetmask());

            // Without a network model or any network targets, no target array is set on newDI and
            // nothing is added to the identifier string.
            if (null != bmpProvBean.getNetworkPageModel() && null != bmpProvBean.getNetworkPageModel().getTargets() && bmpProvBean.getNetworkPageModel().getTargets().size() > 0) {
                if (null != bmpProvBean.getNetworkPageModel().getTargets().get(0).getNetworkInterfaces()) {
                    for (int i = 0; i < bmpProvBean.getNetworkPageModel().getTargets().get(0).getNetworkInterfaces().size(); i++) {
                        NetworkInterface networkInterface = bmpProvBean.getNetworkPageModel().getTargets().get(0).getNetworkInterfaces().get(i);
                        if (tgtPageModel.getBootableNic().equals(networkInterface.getName())) {
                            networkInterface.setBootable(true);
                            break;
                        }
                    }
                } 
                
                // setting the network properties
                PropertySetter networkPropertySetter = 
                    CommonUtil.createNetworkPropertySetter(bmpProvBean.getNetworkPageModel().getTargets().get(0).getNetworkInterfaces(),
                                                          ipAddressesReservedForThisDeployment);
                target.setProperties(networkPropertySetter);
    
                BMPTarget[] targetList = new BMPTarget[1];
                targetList[0] = target;
    
                newDI.setTargets(targetList);
                
                try {
                    // getting all pxe file names for particular subnet
                    List<String> pxeFileNameList = 
                        IPAddressUtil.getPxeFileNamesForSubnet(tgtPageModel.getSubnetIP(), 
                                                               tgtPageModel.getNetmask());
                                                           
                    // A failure while listing PXE file names is only logged. The target is already
                    // set, and the identifier string keeps whatever was appended before the
                    // failure.
                    for(String pxeFilename: pxeFileNameList) {
                        allTargetMacAddresses += (pxeFilename + "\n");
                    }                
                } catch (Exception e) {
                    logger.log(Level.SEVERE, e.getMessage(), e);
                }
            }
        }
        else if (tgtPageModel.getProvisioningTargetType().equals(TargetType.MAC)) {
            NetworkModel networkModel = bmpProvBean.getNetworkPageModel(); 
            BMPTarget[] targetList = new BMPTarget[tgtPageModel.getMacAddressList().size()];

            for(int i =0; i < tgtPageModel.getMacAddressList().size(); i++) {
                // With a null network model the loop body never runs, so every slot of the target
                // array stays null.
                if (null != networkModel) {
                    MACTarget target = new MACTargetImpl();
                    MacAddress macAddress = tgtPageModel.getMacAddressList().get(i);
                    target.setMACAddress(macAddress.getMacAddress().replace(':', '-'));
                    
                    List<NetworkInterface> networkInterfaceListForMac = new ArrayList<NetworkInterface>();
                    if (null != networkModel.getTargets()) {
                        outer: for (int j = 0; j < networkModel.getTargets().size(); j++){
                            NetworkTargetModel networkTargetModel = networkModel.getTargets().get(j);
                            if (macAddress.getMacAddress().equals(networkTargetModel.getTargetName())){
                                networkInterfaceListForMac =networkTargetModel.getNetworkInterfaces();
    
                                if (null != networkInterfaceListForMac  && networkInterfaceListForMac.size() > 0) {
                                    networkInterfaceListForMac.get(0).setBootable(true);
                                }
                                break outer;
                            }
                        }
                    }
                    
                    PropertySetter networkPropertySetter = 
                        CommonUtil.createNetworkPropertySetter(networkInterfaceListForMac,
                                                              ipAddressesReservedForThisDeployment);
                    target.setProperties(networkPropertySetter); 
                    targetList[i] = target;
                    allTargetMacAddresses += (macAddress.getMacAddress() + "\n");                 
                }
            }
            newDI.setTargets(targetList );
        }
        else if (tgtPageModel.getProvisioningTargetType().equals(TargetType.RE_IMAGE)) {        
            NetworkModel networkModel = bmpProvBean.getNetworkPageModel(); 
            // RE_IMAGE reuses each existing host target as the provisioning target. Its network
            // target is found by host name, and the interface whose MAC equals the host's bootable
            // NIC is marked bootable. The target name is then replaced by that MAC with dashes, so
            // host h1 with bootable NIC 00:16:3e:00:00:01 becomes 00-16-3e-00-00-01. The original
            // host names go to setEmHostTargetNames.
            BMPTarget[] targetList = new BMPTarget[tgtPageModel.getEmHosttartgetList().size()];

            // Declared outside the loop and reset for each host, so a host with no matching
            // network target gets an empty interface list.
            List<NetworkInterface> networkInterfaceListForHost = new ArrayList<NetworkInterface>();

            // Host names are captured before any renaming below, so newDI keeps the original names
            // alongside the renamed targets.
            List<String> hostNames = new ArrayList<String>(tgtPageModel.getEmHosttartgetList().size());

            for (int i =0; i < tgtPageModel.getEmHosttartgetList().size(); i++) {
                EMHostTarget target = tgtPageModel.getEmHosttartgetList().get(i);
                hostNames.add(target.getTargetName());
                networkInterfaceListForHost = new ArrayList<NetworkInterface>();
                String bootableMacAddress = target.getBootableNIC();
                // When the network model has no target list, the host gets no properties, no
                // rename and no array slot, and adds nothing to the identifier string; its host
                // name is still recorded.
                if (null != networkModel.getTargets()) {

                    outer: for (int j = 0; j < networkModel.getTargets().size(); j++){
                        NetworkTargetModel networkTargetModel = networkModel.getTargets().get(j);
                        if (target.getTargetName().equals(networkTargetModel.getTargetName())){
                            networkInterfaceListForHost = networkTargetModel.getNetworkInterfaces();
                            
                            if (null != networkInterfaceListForHost ) {
                                for (int k = 0; k < networkInterfaceListForHost.size(); k++) { 
                                    if(target.getBootableNIC().equals(networkInterfaceListForHost.get(k).getMacAddress())) {
                                        networkInterfaceListForHost.get(k).setBootable(true);
                                        break;
                                    }
                                }
                            }
                            break outer;
                        }
                    }

                    PropertySetter networkPropertySetter = 
                        CommonUtil.createNetworkPropertySetter(networkInterfaceListForHost,
                                                               ipAddressesReservedForThisDeployment);
                    target.setProperties(networkPropertySetter);                
                    // Renaming happens after the network match and uses the bootable NIC read at
                    // the top of the loop, so the lookup by host name above is unaffected.
                    target.setTargetName(bootableMacAddress.replace(':', '-'));
                    targetList[i] = target;
                    allTargetMacAddresses += (bootableMacAddress.replace(':', '-') + "\n");                 
                }
            }
            newDI.setEmHostTargetNames(hostNames);
            newDI.setTargets(targetList );
        }
        
        return allTargetMacAddresses;
	}
	
	/**
	 * Copies the deployment configuration page into newDI: URNs for the selected servers,
	 * prerequisite flags, owner, the current time, OS type and directive. The owner comes from the
	 * emContext field, so initializeBeforeSaveAndFinish must run first. With no chosen directive,
	 * the fallback depends on the OS type: a type with the tested prefix picks one fixed path, any
	 * other type picks the default, and a null type leaves the directive unset.
	 */
	private void saveDeploymentPageConfigurationToDeployedImageState(DeployedImageState newDI, DeploymentConfigPageModel deployConfigBean, TargetPageModel tgtPageModel) 
	{        
        BootServerUI bootServer = deployConfigBean.getSelectedBootServer();
        if (null != bootServer) {
            newDI.setBootServer(bootServer.getUrn());
        }
        
        DhcpServerUI dhcpServer = deployConfigBean.getSelectedDhcpServer();
        if (null != dhcpServer) {
            newDI.setDhcpServer(dhcpServer.getUrn());
        }
        
        StageUI stagingStorage = deployConfigBean.getSelectedStageStorage();
        if (null != stagingStorage) {
            newDI.setStagingStorage(stagingStorage.getUrn());
        }
        
        RpmRepository rpmRepository = deployConfigBean.getSelectedRpmRepository();
        if (null != rpmRepository) {
            newDI.setRpmRepository(rpmRepository.getUrn());
        }
        
        newDI.setRunStagePrereqs(deployConfigBean.isRunStagePrereqs());
        newDI.setRunBootPrereqs(deployConfigBean.isRunBootPrereqs());
        newDI.setRunDhcpPrereqs(deployConfigBean.isRunDhcpPrereqs());
        newDI.setOwner(emContext.getEMUser());
        // set the time
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);        
        newDI.setTimestamp(new Timestamp(cal.getTime().getTime()));        
        newDI.setOSType(tgtPageModel.getSelectedOperatingSystem());
        
		if (null != deployConfigBean.getProvDirective() && !"".equals(deployConfigBean.getProvDirective())) {
			newDI.setDirectiveName(deployConfigBean.getProvisioningDirectiveDirectory() + "/" + deployConfigBean.getProvDirective());
		} else if (null != newDI.getOSType()) {
			String deployedImageOsType = newDI.getOSType();
			if (null != deployedImageOsType) {
				if (deployedImageOsType.startsWith("SUSE")) {
					newDI.setDirectiveName("Bare Metal Provisioning/Directives/SLES Bare Metal Provisioning Directive");
				} else { // by default set OEL BMP Directive
					newDI.setDirectiveName("Bare Metal Provisioning/Directives/OEL Bare Metal Provisioning Directive");
				}
			}
		}
	}
	
	/**
	 * Builds the OS and disk layout configurations exactly as handleFinish does and sets them on
	 * newDI as a two-item list, OS first. Both exist even when no component was selected, then
	 * with a null URN. Errors from createPropertySetter propagate as EMSystemException to the
	 * caller's generic handler.
	 */
	private void saveOSAndDiskPageConfigurationToDeployedImageState(DeployedImageState newDI, OVSProvisionPageModel bmpProvBean, DeploymentConfigPageModel deployConfigBean)
	{
        // final object need to be saved into deployed image object state
        DeployedImageConfiguration osImageConfiguration;
        DeployedImageConfiguration diskLayoutConfiguration; 

        //Convert the objects into List of Properties
        PropertySetter osPropertySetter = 
            createPropertySetter(bmpProvBean, 
                                 "BMPType",
                                 "Oracle Virtual Server");                 
        if (deployConfigBean.isOsSelected()) {
            osImageConfiguration = new DeployedImageConfiguration("Oracle Virtual Server",
                                                                  deployConfigBean.getOsUrn(),
                                                                  osPropertySetter);
        } else {
            osImageConfiguration = new DeployedImageConfiguration("Oracle Virtual Server",
                                                                  null,
                                                                  osPropertySetter);
        }

        PropertySetter diskLayoutPropertysetter = 
            createPropertySetter(bmpProvBean, 
                                 "BMPType",
                                 "Disk Layout");                 
        if (deployConfigBean.isDiskSelected()) {
            diskLayoutConfiguration = new DeployedImageConfiguration("Disk Layout",
                                                                     deployConfigBean.getDiskUrn(),
                                                                     diskLayoutPropertysetter);
        } else {
            diskLayoutConfiguration = new DeployedImageConfiguration("Disk Layout",
                                                                     null,
                                                                     diskLayoutPropertysetter);
        }

        //Convert the Two Objects into one DeployedImageConfiguration List
        List<DeployedImageConfiguration> deployedImageConfigurationList = new ArrayList<DeployedImageConfiguration>(2);
        deployedImageConfigurationList.add(osImageConfiguration);
        deployedImageConfigurationList.add(diskLayoutConfiguration);
        newDI.setDeployedImageConfiguration(deployedImageConfigurationList);
	}
		
}
