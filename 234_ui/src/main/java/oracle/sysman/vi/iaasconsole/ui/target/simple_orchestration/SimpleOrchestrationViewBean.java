/*
 * Backs the ADF pages that collect the inputs for launching a single-launch-plan orchestration on
 * an Oracle Compute site, and submits that orchestration as a request. Choosing a site through
 * processEvent resets the cached shapes, machine image lists and network lists, and the getters
 * then reload them lazily from ResourceProviderService. The network tab moves NetworkInfo entries
 * between the filtered available list and attachedNetworks, using table row keys as list indexes.
 * validateAndNext runs validateGeneralData and then validateNetworkData before returning the
 * submit outcome. submitClicked turns the collected name, shape, image list, instance count, HA
 * choice, networks and schedule into an Orchestration and hands it to OrchestrationService.
 */
package oracle.sysman.vi.iaasconsole.ui.target.simple_orchestration;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.RichDialog;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.fragment.RichRegion;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageList;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernet;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.Vnet;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VnetReservation;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.shape.api.Shape;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.EMAgentConfig;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VMInstanceConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualNICConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.NimbulaInstance;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.LaunchPlanMemberData;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.ObjectPlanConfigData;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationDeploymentConfigData;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaElement;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;
import oracle.sysman.vi.iaas.pojo.service.InfrastructureFamilyService;
import oracle.sysman.vi.iaas.pojo.service.OrchestrationService;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;
import oracle.sysman.vi.iaasconsole.ui.common.ResourceProviderComboEventHandler;
import oracle.sysman.vi.iaasconsole.ui.home.network.NetworkInfo;
import oracle.sysman.vi.iaasconsole.ui.target.SelectorItem;
import oracle.sysman.vi.iaasconsole.ui.target.SelectorView;
import oracle.sysman.vi.iaasconsole.ui.target.common.ShapeSelection;
import oracle.sysman.vi.iaasconsole.ui.target.vserver.Util;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;
import oracle.sysman.vi.infrastructure.ui.util.CustomQueryDescriptor;
import oracle.sysman.vi.infrastructure.ui.util.TableSearchFilter;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Also receives site-selection events as a ResourceProviderComboEventHandler. Its fields are
 * shared across the tabs: the same instance is read by validation, by the network dialogs and by
 * submitClicked.
 */
public class SimpleOrchestrationViewBean implements ResourceProviderComboEventHandler {
    private static Logger logger = Logger.getLogger(SimpleOrchestrationViewBean.class);

    public static final String SUBMIT = "submit";

    /**
     * Start and end of the request. Its start time and duration type drive both the submission
     * schedule and the Orchestration.Schedule strings built by getRequestStartScheduleString and
     * getRequestEndScheduleString.
     */
    private Schedule requestSchedule;
    /**
     * Name of the selected site, kept in one buffer. setNimbulaResourceProvider replaces the
     * buffer's contents in place, so the buffer object returned by the getter always reflects the
     * current choice.
     */
    private StringBuffer nimbulaResourceProvider;
    
    ViCredential credentials = null;
    String targetType = "oracle_nimbula_site";
    
    private RequestContext requestContext = null;
    /**
     * Execution details returned by the create call in submitClicked.
     */
    private Map m_reqExecDetails;
    /**
     * Handed back to the caller; submitClicked puts the execution details here under
     * "requestExecutionDetails".
     */
    private Map m_returnParamMap;
    /**
     * Service template of the current request, cached by setRequestContext whenever a context is
     * found.
     */
    private ServiceTemplate m_servTemplate = null;
    
    /**
     * Full slash-separated orchestration path, for example "/acme/user/web". Its second segment is
     * taken as the tenant, and its last segment names the object plan and the instances.
     */
    private StringBuffer internalOrchestrationName;
    /**
     * Number of instances to launch. It scales the quota and free-IP checks and sets how many
     * NimbulaInstance entries the launch plan gets.
     */
    private int vserverCount = 1;
    /**
     * Localized label of the chosen HA option. createOrchestration matches it against noHA and
     * haActive, and any other label maps to MONITOR.
     */
    private String haSelection;
    private String noHA;
    private String haActive;
    /**
     * Holds the site's shapes and the chosen one; validateQuota reads the chosen shape's CPU and
     * memory from here.
     */
    private ShapeSelection shapeSelection;
    private String currentMachineImageList;
    private RichInputText machineImageInputText;
    private RichPopup machineImageListPopup;
    private RichTable machineImageListTableUI;   
    /**
     * Handles search, selection and cancel for the machine image list popup; the bean's image list
     * handlers delegate to it.
     */
    private SelectorView machineImageListSelectorView;
    private String currentVersion;
    /**
     * Cache of image lists for the current site; null means either not loaded yet or reset by
     * processEvent.
     */
    private List<ImageList> machineImageLists; 
    private RichRegion shapesSelectItems;

    // Network tab stuff
    private RichTable availableNetworksTableUI;
    private RichTable attachedNetworksTableUI;
    private RichPopup attachedNetworksPopup;
    private RichDialog networksDialogUI;
    private TableSearchFilter networksQbeImpl;
    private CustomQueryDescriptor networksQueryDescriptor;

    private String serviceNetworksSelector;
    private String tenantNetworksSelector;
    /**
     * Localized label of the chosen network group. It is compared with the two selector labels to
     * decide which cached list getAvailableNetworksList returns.
     */
    private String networksSelection;
    private List<NetworkInfo> attachedNetworks; // Attached Networks table
    private List<NetworkInfo> availableNetworks;
    /**
     * Filled together by createNetworksLists; when both are null, the site's networks have not
     * been fetched yet.
     */
    private List<NetworkInfo> serviceNetworks;
    private List<NetworkInfo> tenantNetworks;
    private List<NetworkInfo> filteredNetworks; // Available Networks dialog table

    // Object Scope tab stuff
    private RichRegion objectScopeRegion;
    private String siteName;
    /**
     * Text shown when the image list table is empty. getMachineImageLists resets it on each reload
     * and appends the failure cause when loading fails.
     */
    private String oracleComputeTemplateTableEmptyText;
    
    /**
     * HA defaults to no high availability and the network group defaults to tenant networks, using
     * the same localized strings that the later equality checks compare against.
     */
    public SimpleOrchestrationViewBean() {
        requestSchedule = new Schedule();
        nimbulaResourceProvider = new StringBuffer();
        haSelection = Utils.getResourceString("NO_HIGH_AVAILABILITY");
        noHA = Utils.getResourceString("NO_HIGH_AVAILABILITY");
        haActive = Utils.getResourceString("HIGH_AVAILABILITY_ACTIVE");
        
        machineImageListSelectorView = new SelectorView(this, SelectorView.ListType.MACHINEIMAGELIST);
        machineImageListSelectorView.setSearchCriteria(Utils.getResourceString("MACHINE_IMAGE_LIST_NAME"));
        networksQbeImpl = new TableSearchFilter();
        networksQueryDescriptor = new CustomQueryDescriptor();
        
        networksSelection = Utils.getResourceString("TENANT_NETWORKS");
        serviceNetworksSelector = Utils.getResourceString("SERVICE_NETWORKS");
        tenantNetworksSelector = Utils.getResourceString("TENANT_NETWORKS");
        attachedNetworks = new ArrayList<NetworkInfo>();
        
        // ORCHESTRATION 
        internalOrchestrationName = new StringBuffer();
        
        shapeSelection = new ShapeSelection();
    }

    /**
     * Builds the deployment target, agent settings and orchestration, copies each object plan into
     * an ObjectPlanConfigData and wraps everything in an OrchestrationDeploymentConfigData, then
     * submits it for the selected site with the request schedule. On success the execution details
     * go into the return parameter map and "exit" is returned. Any failure shows an error dialog
     * and returns an empty outcome instead.
     */
    public String submitClicked() {
        String message = null;
        try {
            DeploymentTarget deploymentTarget = getDeploymentTarget();
            EMAgentConfig emAgentConfig = getEmAgentConfig();
            Orchestration orchestration = createOrchestration();
            List<ObjectPlanConfigData> listObjectPlanConfigData = new ArrayList<ObjectPlanConfigData>();
            // createOrchestration builds a single object plan, but this loop copies label, type,
            // HA policy and members for however many plans there are.
            for(Orchestration.ObjectPlan objectPlan: orchestration.getOplans()){
                ObjectPlanConfigData<LaunchPlanMemberData> objectPlanConfigData = new ObjectPlanConfigData<LaunchPlanMemberData>(objectPlan.getLabel(), objectPlan.getObjectType(), objectPlan.getHaPolicy());
                objectPlanConfigData.setMemberObjects(objectPlan.getObjects());
                listObjectPlanConfigData.add(objectPlanConfigData);
            }
            
            OrchestrationDeploymentConfigData orchDepConfigData = 
                new OrchestrationDeploymentConfigData(deploymentTarget,orchestration.getName(),
                    orchestration.getUri(),orchestration.getDescription(),
                    orchestration.getStatus(), orchestration.getAccount(),
                    orchestration.getInfo(), orchestration.getSchedule(),
                    orchestration.getRelationships(), listObjectPlanConfigData,
                    false, emAgentConfig);
                
            IaaSResourceProvider rp = new IaaSResourceProvider();
            rp.setName(getNimbulaResourceProvider().toString());
            // The site is passed by name only. The request context set through setRequestContext
            // is passed as well and may be null if none was supplied or found.
            m_reqExecDetails = OrchestrationService.createOrchestration(requestContext, orchDepConfigData, rp, getRequestSchedule());
            getReturnParamMap().put("requestExecutionDetails", m_reqExecDetails);
            message = Utils.getResourceString("DEPLOY_ORCHESTRATION_SUCCESS");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, message, message, true, "emT:inlineMsgParentLayout");
            return "exit";
        } catch (SQLException sqle) {
            logger.severe("Error while getting connection.", sqle);
            message = Utils.getResourceString("DEPLOY_SIMPLE_ORCHESTRATION_ERROR");
            String errorCause = sqle.getMessage();
            if (errorCause != null && !errorCause.isEmpty()) message += " " + errorCause;
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
            return "";
        } catch (RequestException re) {
            logger.severe("Failed to submit the Oracle Compute Orchestration creation request", re);
            message = Utils.getResourceString("DEPLOY_SIMPLE_ORCHESTRATION_ERROR");
            String errorCause = re.getMessage();
            if (errorCause != null && !errorCause.isEmpty()) message += " " + errorCause;
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
            return "";
        } catch (Exception e) {
            logger.severe("Failed to deploy Simple Orchestration.", e);
            message = Utils.getResourceString("DEPLOY_SIMPLE_ORCHESTRATION_ERROR");
            String errorCause = e.getMessage();
            if (errorCause != null && !errorCause.isEmpty()) message += " " + errorCause;
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
            return "";
        }
    }
    
    /**
     * Navigation handler. The "submit" outcome is returned only after every check passes;
     * otherwise it returns the empty outcome, and the failing check has already shown its own
     * message.
     */
    public String validateAndNext() {
        if (!validate()) {
            return "";
        }
        return SUBMIT;
    }
    
    /**
     * Checks the general tab in a fixed order and stops at the first failure, each with its own
     * message: site chosen, preferred credential present, name present and well formed,
     * cloud-administrator tenant restriction, image list chosen, name unused on the site, and
     * finally quota. Later checks split the name and query the site, which relies on the earlier
     * checks having passed.
     */
    public boolean validateGeneralData() {
        if (null == nimbulaResourceProvider || nimbulaResourceProvider.toString().equals("")) {
            String message = Utils.getResourceString("MISSING_RESOURCE_PROVIDER_ERROR");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
            return false;
        }
        
        // Make sure preferred credential is set
        try {
            // A failure to look up the credential is handled like a missing credential: the check
            // fails, only with a different message.
            ViCredential prefCred = Utils.getNimbulaPreferredCredential(nimbulaResourceProvider.toString());
            if (prefCred == null) { 
                Util.addComponentErrorMessageFromBundle(null, "MISSING_PREFERRED_CREDENTIALS_ERROR");
                return false;
            }
        } catch (Exception e) {
            logger.severe("An error occurred while trying get the preferred credentials.", e);
            Util.addComponentErrorMessageFromBundle(null, "PREFERRED_CREDENTIALS_ERROR");
            return false;
        }
        
        if (null == internalOrchestrationName || internalOrchestrationName.toString().equals("")) {
            String message = Utils.getResourceString("MISSING_ORCHESTRATION_NAME_ERROR");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
            return false;
        }			
        // The name must have exactly four "/"-separated parts with a non-empty last part
        String[] parts = internalOrchestrationName.toString().split("/");
        // The leading slash produces an empty first element. "/acme/user/web".split("/") gives
        // ["", "acme", "user", "web"], four parts, so it is accepted. "/acme/web" gives three
        // parts and "/a/b/c/d" gives five, so both are rejected. split drops trailing empty
        // strings, so "/acme/user/" also ends up with three parts.
        if ((parts.length != 4) || 
                (parts.length == 4) &&
                    (parts[3] == null || 
                        ((parts[3] != null) && parts[3].isEmpty())) )  {
            String message = Utils.getResourceString("CORRUPT_ORCHESTRATION_NAME_ERROR", internalOrchestrationName.toString());
            AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, message, null);
            return false;
        }
        
        // Test for orchestration creation permissions for Cloud Administrator
        try {
            // Only cloud administrators are restricted here; for other users this block does
            // nothing. If the role lookup itself throws, creation is blocked.
            if (ViServiceUtil.isCloudAdmin(Utils.getVirtualizationContext(nimbulaResourceProvider.toString()), 
                    Utils.getNimbulaUserName(nimbulaResourceProvider.toString()))) {
                // Get the current tenant to check the restriction
                String[] nameParts = internalOrchestrationName.toString().split("/");
                // Index 1 exists because the four-part check above has already passed; for
                // "/acme/user/web" the tenant is "acme".
                String tenantName = nameParts[1];
                    // The "cloud" and "root" tenant checks already cover the two longer prefixes.
                    // Names such as "/cloudy/...", whose first segment merely starts with
                    // "cloud", are allowed.
                    if (internalOrchestrationName.toString().startsWith("/cloud/administrator") ||
                            internalOrchestrationName.toString().startsWith("/root/root") ||
                            tenantName.equals("cloud") ||
                            tenantName.equals("root")) {
                        String message = Utils.getResourceString("CLOUD_ADMINISTRATOR_PERMISSION_ERROR", tenantName);
                        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
                        return false;
                    }
            }
        } catch (Exception e) {
            logger.severe("An error occurred while trying to validate the orchestration creation permissions.", e);
            String message = Utils.getResourceString("USER_PERMISSIONS_VALIDATION_ERROR");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
            return false;
        }
        
        if (null == currentMachineImageList || currentMachineImageList.equals("")) {
            String message = Utils.getResourceString("MISSING_MACHINE_IMAGE_LIST_ERROR");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
            return false;
        } else {
            // Check for duplicate orchestration name
            IaaSResourceProvider rs = new IaaSResourceProvider();
            // A failed lookup is only logged and leaves orchestration null. It therefore counts as
            // no duplicate, and validation moves on to the quota check.
            rs.setName(nimbulaResourceProvider.toString());
            Orchestration orchestration = null;
            try {
                orchestration = ResourceProviderService.getOrchestration(rs, internalOrchestrationName.toString());
            } catch (Exception e) {
                logger.severe("Exception occurred while getting orchestration name!");
            }
            
            if (orchestration != null) {
                String message = Utils.getResourceString("DUPLICATE_ORCHESTRATION_NAME_ERROR");
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
                return false;
            }
            
            // Quota comes last because it needs the chosen shape and the tenant taken from the
            // already validated name.
            return validateQuota();
        }
    }
    
    /**
     * showDialog controls only the missing-network message. A shortage of free addresses found by
     * validateAvailableIPs always shows its dialog.
     */
    public boolean validateNetworkData(boolean showDialog) {
        // At least one network must be attached
        if (null == attachedNetworks || attachedNetworks.isEmpty()) {
            if (showDialog) {
                String message = Utils.getResourceString("MISSING_NETWORK_ERROR");
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
            }
            return false;
        } else {
            return validateAvailableIPs() ? true : false;
        }
    }
    
    /**
     * General data is checked first, then networks. The first failing group stops the chain, so
     * only one group's messages are shown.
     */
    private boolean validate() {
        if (!validateGeneralData()) {
            return false;
        }
        
        if (!validateNetworkData(true)) {
            return false;
        }
        
        return true;
    }
    
    /**
     * Only networks set to automatic assignment are checked, since createLaunchPlan applies a
     * reserved address only for a single instance. Free addresses are the total minus used, failed
     * and reserved. With 254 total, 200 used, 4 failed and 40 reserved, 10 are free, so requesting
     * 12 fails with a message naming the network and those figures. The first network that is
     * short stops the check.
     */
    private boolean validateAvailableIPs(){
        Integer totalIPsRequested = getVserverCount();
        
        for (NetworkInfo network: attachedNetworks) {
            if (!network.getIpaddress().equals(Utils.getResourceString("NETWORK_AUTOMATIC"))) {
                continue;
            }
            Integer totalIPsAvailable = (network.getTotalIPs() -(network.getUsedIPs() + network.getFailedIPAllocations() + network.getReservedIPs()));
            
            if(totalIPsRequested > totalIPsAvailable){
                String message = Utils.getResourceString("TOTAL_IPS_ERROR", totalIPsRequested, totalIPsAvailable,
                        network.getName(), network.getTotalIPs(), network.getUsedIPs(),
                        network.getReservedIPs(), network.getFailedIPAllocations());
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
                return false;
            }
        }
        return true;
    }
    
    /*
     * Check user's Quota for tenant level compute resources. 
     */
    private boolean validateQuota() {
        // A limit of -1 means unlimited and turns that comparison off. It stays -1 whenever the
        // allowance element leaves the value null.
        Long totalVserversUsed = new Long(0);
        Long totalCpusUsed = new Long(0);
        Long totalMemoryUsed = new Long(0);
        Long totalVserversAllowed = new Long(-1);
        Long totalCpusAllowed = new Long(-1);
        Long totalMemoryAllowed = new Long(-1);
        boolean validQuota = true;

        String quotaExceededMessage = Utils.getResourceString("QUOTA_EXCEEDED");

        // getQuotas returns null when the lookup fails or the tenant has no quota; this is
        // reported as a quota read error and blocks creation.
        QuotaElement[] quotas = getQuotas();
        if (quotas == null || quotas.length < 2) {
            String message = Utils.getResourceString("QUOTA_GET_ERROR");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
            return false;
        }
        
        // First element of quotas array is usage, second is allowed
        totalVserversUsed   = quotas[0].getInstances();
        totalCpusUsed       = quotas[0].getComputeCPUs();
        totalMemoryUsed     = quotas[0].getRAMSize();
        // null allowed means unlimited (the allowed value stays -1)
        if (quotas[1].getInstances() != null)   { totalVserversAllowed = quotas[1].getInstances(); }
        if (quotas[1].getComputeCPUs() != null) { totalCpusAllowed     = quotas[1].getComputeCPUs(); }
        if (quotas[1].getRAMSize() != null)     { totalMemoryAllowed   = quotas[1].getRAMSize(); }

        /*
         * Get the current shape info to calculate how many CPUs and 
         * how much RAM each instance of the current shape will allocate.
         */ 
        Shape currentShape = shapeSelection.getShapesMap().get(getCurrentShape());
        if (currentShape == null) { // Not supposed to happen
            String message = Utils.getResourceString("SHAPE_GET_ERROR");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
            return false;
        }
        
        /*
         * Orchestrations have only one shape, so the amount of requested vServers
         * is multiplied by the number of CPUs and the size of the memory. 
         */ 
        Long totalVserversRequested = new Long(getVserverCount()); 
        // Requested CPUs and memory are the per-instance shape values times the instance count.
        // For example, 3 instances of a shape with 2 CPUs and 7680 memory units request 3
        // instances, 6 CPUs and 23040 memory units.
        Long totalCpusRequested   = new Long((getVserverCount()) * currentShape.getCpu().intValue());
        Long totalMemoryRequested = new Long((getVserverCount()) * currentShape.getMemory().longValue());
        

        // Each limit is checked as used plus requested against allowed: with 3 instances used, 2
        // requested and 4 allowed, 5 > 4 fails. All three checks run, so every exceeded limit is
        // appended to one combined message that is shown once.
        if (totalVserversAllowed > -1 &&
            (totalVserversUsed + totalVserversRequested) > totalVserversAllowed) {
            quotaExceededMessage += " " + Utils.getResourceString("QUOTA_TOTAL_VMS_ERROR", totalVserversRequested, 
                                                                               totalVserversUsed, 
                                                                               totalVserversAllowed);
            validQuota = false;
        }
        if (totalCpusAllowed > -1 &&
            (totalCpusUsed + totalCpusRequested) > totalCpusAllowed) {
            quotaExceededMessage += " " + Utils.getResourceString("QUOTA_TOTAL_CPUS_ERROR", totalCpusRequested, 
                                                                                totalCpusUsed, 
                                                                                totalCpusAllowed);
            validQuota = false;
        }
        if (totalMemoryAllowed > -1 &&
            (totalMemoryUsed + totalMemoryRequested) > totalMemoryAllowed) {
            quotaExceededMessage += " " + Utils.getResourceString("QUOTA_TOTAL_RAM_ERROR", totalMemoryRequested, 
                                                                                 totalMemoryUsed, 
                                                                                 totalMemoryAllowed);
            validQuota = false;
        }
        
        if (!validQuota) {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, quotaExceededMessage, quotaExceededMessage, true, "emT:inlineMsgParentLayout");
        }
        
        return validQuota;
    }
    
    /**
     * Builds a two-element array with usage first and allowance second, the layout validateQuota
     * expects. A cloud administrator gets the quota of the tenant named by the orchestration path,
     * using only the first quota returned. Other users get the site's quota usage from
     * InfrastructureFamilyService. Any exception is logged and null is returned.
     */
    private QuotaElement[] getQuotas() {
        IaaSResourceProvider rs = new IaaSResourceProvider();
        rs.setName(nimbulaResourceProvider.toString());
        QuotaElement[] quotas = null;
        try {
            if (ViServiceUtil.isCloudAdmin(Utils.getVirtualizationContext(nimbulaResourceProvider.toString()), 
                    Utils.getNimbulaUserName(nimbulaResourceProvider.toString()))) {
                // Get the current tenant to check the quotas
                List<Quota> impersQ = null;
                String[] nameParts = internalOrchestrationName.toString().split("/");
                String tenantName = nameParts[1];
                    
                TenancyManagerFactory tmf = TenancyManagerFactory.getInstance();
                QuotaManager qm = tmf.getQuotaManager();
                VirtualizationContext vc = Utils.getVirtualizationContext(nimbulaResourceProvider.toString());
                impersQ = qm.listQuotas(vc, tenantName);
                
                if (impersQ != null && !impersQ.isEmpty()) {
                    // Only CPUs, instances and RAM are copied into these elements; their other
                    // counters keep the zero or null values they were created with.
                    QuotaElement totalUsed = new QuotaElement(new Long(0),new Long(0),new Long(0),new Long(0),new Long(0),null,new Long(0),new Long(0),new Long(0));
                    QuotaElement totalAllowed = new QuotaElement(null,null,null,null,null,null,null,null,null);
                    quotas = new QuotaElement[2];
                    Quota quota = impersQ.get(0);
                    totalUsed.setComputeCPUs(quota.getUsage().getComputeCPUs());
                    totalUsed.setInstances(quota.getUsage().getInstances());
                    totalUsed.setRamSize(quota.getUsage().getRAMSize());
                    quotas[0] = totalUsed;

                    totalAllowed.setComputeCPUs(quota.getAllowance().getComputeCPUs());
                    totalAllowed.setInstances(quota.getAllowance().getInstances());
                    totalAllowed.setRamSize(quota.getAllowance().getRAMSize());
                    quotas[1] = totalAllowed;
                }
            } else {
                quotas = InfrastructureFamilyService.getQuotaUsage(rs);
            }
        } catch (Exception e) {
            logger.severe("An error occurred while trying to get the Quotas.", e);
        }
        return quotas;
    }
    
    /**
     * This bean never disables the submit button; the checks run in validateAndNext instead.
     */
    public boolean isSubmitBtnDisabled() {
        return false;
    }
    
    public String doCancel() {
        return "cancel";
    }

    public void setRequestSchedule(Schedule requestSchedule) {
        this.requestSchedule = requestSchedule;
    }

    public Schedule getRequestSchedule() {
        return requestSchedule;
    }

    /**
     * Copies the characters into the existing buffer instead of storing the argument, so anyone
     * holding the buffer from getNimbulaResourceProvider sees the change.
     */
    public void setNimbulaResourceProvider(StringBuffer nimbulaResourceProvider) {
        this.nimbulaResourceProvider.setLength(0);
        this.nimbulaResourceProvider.append(nimbulaResourceProvider.toString());
    }

    public StringBuffer getNimbulaResourceProvider() {
        return nimbulaResourceProvider;
    }
    
    /**
     * When called with null, the context is recovered from the inter-page message parameters under
     * "serviceRequestContext". Whenever a context is found, its current request's service template
     * is cached as well.
     */
    public void setRequestContext(RequestContext requestContext) {
        this.requestContext = requestContext;
        if (this.requestContext != null) {
            m_servTemplate = this.requestContext.getCurrentRequestDetails().getServiceTemplate();
        } else {
            InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
            Map params = ipmBean.getParams();
            this.requestContext = params != null ? (RequestContext)params.get("serviceRequestContext") : null;
            if (this.requestContext != null) {
                m_servTemplate = this.requestContext.getCurrentRequestDetails().getServiceTemplate();
            }
        }
    }

    public RequestContext getRequestContext() {
        return requestContext;
    }
    
    public void setReqExecDetails(Map m_reqExecDetails) {
        this.m_reqExecDetails = m_reqExecDetails;
    }

    public Map getReqExecDetails() {
        return m_reqExecDetails;
    }

    public void setReturnParamMap(Map m_returnParamMap) {
        this.m_returnParamMap = m_returnParamMap;
    }

    /**
     * Created on first use, so submitClicked can always put the execution details into it.
     */
    public Map getReturnParamMap() {
        if (m_returnParamMap == null) {
            m_returnParamMap = new HashMap();
        }
        return m_returnParamMap;
    }
    
    public void setVserverCount(int vserverCount) {
        this.vserverCount = vserverCount;
    }

    public int getVserverCount() {
        return vserverCount;
    }

    /**
     * Listener for the instance-count field. Above one instance, every attached network is
     * switched back to automatic addressing, because createLaunchPlan applies a reserved address
     * only when exactly one instance is launched. Any error from the cast or the update is logged
     * and swallowed.
     */
    public void instanceCountChange(ValueChangeEvent event) {
        try {
            Object newServerCountObj = event.getNewValue();
            if (newServerCountObj != null) {
                int vserverCount = ((Integer)newServerCountObj).intValue();
                setVserverCount(vserverCount);
                
                if (vserverCount > 1) {
                    if (attachedNetworks != null && !attachedNetworks.isEmpty()) {
                        for (NetworkInfo ni : attachedNetworks) {
                            // All networks changed to AUTOMATIC if total instances > 1.
                            if (!ni.getIpaddress().equals(Utils.getResourceString("NETWORK_AUTOMATIC"))) {
                                ni.setIpaddress(Utils.getResourceString("NETWORK_AUTOMATIC"));
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            logger.severe("vServer instance count change error.", th);
        }
    }

    /**
     * A null event is ignored. The new value is stored as the HA label that createOrchestration
     * matches against the localized options.
     */
    public void haValueChangeListener(ValueChangeEvent vce) {
        if (vce != null) {
            setHaSelection((String)vce.getNewValue());
        }
    }
    
    public void setHaSelection(String haSelection) {
        this.haSelection = haSelection;
    }

    public String getHaSelection() {
        return haSelection;
    }
    
    /**
     * Shapes and the current shape live in ShapeSelection, which processEvent points at the newly
     * selected site and tells to pick an initial shape again.
     */
    public List<SelectItem> getShapes() {
        return shapeSelection.getShapes();
    }
    
    public String getCurrentShape() {
        return shapeSelection.getCurrentShape();
    }

    public void setCurrentShape(String currentShape) {
        shapeSelection.setCurrentShape(currentShape);
    }
    
    public void setCurrentMachineImageList(String currentMachineImageList) {
        this.currentMachineImageList = currentMachineImageList;
    }

    public String getCurrentMachineImageList() {
        return currentMachineImageList;
    }
    
    public void setMachineImageListPopup(RichPopup machineImageListPopup) {
        this.machineImageListPopup = machineImageListPopup;
    }

    public RichPopup getMachineImageListPopup() {
        return machineImageListPopup;
    }
    
    public void hideMachineImageListPopup() {
        machineImageListPopup.hide();
    }

    public void onSelectMachineImage(ActionEvent ae) {
        machineImageListSelectorView.onSelect(ae);
    }

    public void onCancelMachineImage(ActionEvent ae) {
        machineImageListSelectorView.onCancel(ae);
    }
    
    /**
     * The image-list select button is enabled only while a row is selected in the image list
     * table.
     */
    public boolean isMachineImagesBtnDisabled() {
        boolean rowSelected = isAnyMachineImagesTableRowSelected();
        if (rowSelected) {
            return false;
        }
        return true;
    }
    
    /**
     * The selected row keys may be null, which counts as no selection. The table binding must
     * already be set by the page.
     */
    private boolean isAnyMachineImagesTableRowSelected() {
        RowKeySet rks = getMachineImageListTableUI().getSelectedRowKeys();
        return (rks != null && !rks.isEmpty())  ? true : false;
    }
    
    public void setMiQueryString(String miQueryString) {
        machineImageListSelectorView.setQueryString(miQueryString);
    }

    public String getMiQueryString() {
        return machineImageListSelectorView.getQueryString();
    }

    /**
     * Changing the search field also clears the query text, so the old query is not run against
     * the new field.
     */
    public void milSearchCriteriaValueChangeListener(ValueChangeEvent vce) {
        if (vce != null) {
            machineImageListSelectorView.setSearchCriteria((String)vce.getNewValue());
            machineImageListSelectorView.setQueryString(null);
        }
    }

    public void setCurrentMachineImageListSearchCriteria(String currentMachineImageListSearchCriteria) {
        machineImageListSelectorView.setSearchCriteria(currentMachineImageListSearchCriteria);
    }
    
    public void setShapeSelection(ShapeSelection shapeSelection) {
        this.shapeSelection = shapeSelection;
    }
    
    public ShapeSelection getShapeSelection() {
        return shapeSelection;
    }

    public String getCurrentMachineImageListSearchCriteria() {
        return machineImageListSelectorView.getSearchCriteria();
    }
    
    public List<SelectorItem> getSelectedMachineImages() {
        return machineImageListSelectorView.getSelectorList();
    }

    public RowKeySet getMachineImageListSelectedRowKeys() {
        return machineImageListSelectorView.getSelectedRowKeys();
    }

    public void handleMachineImageListTableSelection(SelectionEvent se) {
        machineImageListSelectorView.onRowSelect(se);
    }

    public void setMachineImageListTableUI(RichTable machineImageListTableUI) {
        this.machineImageListTableUI = machineImageListTableUI;
    }

    public RichTable getMachineImageListTableUI() {
        return machineImageListTableUI;
    }
    
    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }
    
    /**
     * Loads the site's image lists on the first call and caches them. A null result or a failure
     * is not cached, so the next call tries again. Each load resets the empty-table text; a
     * failure appends the localized error and its cause, so the table shows why it is empty.
     * ViServiceException reports its root-cause message, and other exceptions report their own
     * message.
     */
    public List<ImageList> getMachineImageLists() {
        List<ImageList> imageLists = machineImageLists;
        
        if (null == imageLists) {
            oracleComputeTemplateTableEmptyText = Utils.getResourceString("EMPTY_MACHINE_IMAGE_LIST");
            
            try {
                IaaSResourceProvider rs = new IaaSResourceProvider();
                rs.setName(getNimbulaResourceProvider().toString());
                
                imageLists = ResourceProviderService.getImageLists(rs);
                
                if (imageLists != null) {
                    setMachineImageLists(imageLists);
                }
            } catch (ViServiceException vie) {
                logger.severe("Failed to get list of Machine Image Lists.", vie);
                oracleComputeTemplateTableEmptyText += " " + Utils.getResourceString("ERROR_GET_IMAGES") + " " + vie.getRootCauseMessage();
            } catch (Exception e) {
                logger.severe("Failed to get list of Machine Image Lists.", e);
                oracleComputeTemplateTableEmptyText += " " + Utils.getResourceString("ERROR_GET_IMAGES") + " " + e.getMessage();
            }
        }
        
        return imageLists;
    }
   
    public String getOracleComputeTemplateTableEmptyText() {
        return oracleComputeTemplateTableEmptyText;
    }
    
    public void setOracleComputeTemplateTableEmptyText(String text) {
        oracleComputeTemplateTableEmptyText = text;
    }
    
    public void setMachineImageLists(List<ImageList> machineImageLists) {
        this.machineImageLists = machineImageLists;
    }
    
    /**
     * Returns the localized "immediately" text when no start time is set. Otherwise it returns the
     * start time formatted for the user's locale plus the schedule's time-zone label.
     * createOrchestration uses the same string as the orchestration's schedule start. With no
     * schedule it returns an empty string.
     */
    public String getRequestStartScheduleString() {
        if (requestSchedule != null) {
            Timestamp startTime = requestSchedule.getStartTime();
            if (startTime == null) {
                return Util.getStringFromResourceBundle("SCHEDULE_IMMEDIATELY");
            }
            return NLSUtil.getFormattedDate(Util.getLocale(), startTime) +" "+Util.getTimeZoneDisplayString(requestSchedule);
        }
        return "";
    }
    
    /**
     * Only two duration types produce text: "indef_duration" gives the localized "indefinitely",
     * and "end_date_duration" gives the formatted end date. When the start time is null, the label
     * of the JVM's default time zone is appended to that end date. Any other type, or no schedule,
     * yields an empty string.
     */
    public String getRequestEndScheduleString() {
        if (requestSchedule != null) {
            String endDurationType = requestSchedule.getDurationType();
            if ("indef_duration".equals(endDurationType)) {
                return Util.getStringFromResourceBundle("SCHEDULE_INDEFINITELY");
            } else if ("end_date_duration".equals(endDurationType)) {
                Timestamp endTime = requestSchedule.getDurationEndTime();
                String endDate = NLSUtil.getFormattedDate(Util.getLocale(), endTime);
                if (requestSchedule.getStartTime() == null) {
                    String[] tz = NLSUtil.getTZLabels(Util.getLocale(), new String[]{TimeZone.getDefault().getID()});
                    if (!Util.isEmpty(tz)) {
                        endDate += " " + tz[0];
                    }
                }
                return endDate;
            }
        }
        return "";

    }
    
    /**
     * Resolves the selected site to its target GUID through the execution context's database
     * connection and wraps it as a Nimbula site deployment target. The declared exceptions
     * propagate to submitClicked, which reports SQLException separately.
     */
    private DeploymentTarget getDeploymentTarget() throws SQLException,
                                     ViServiceException, InvalidEntityException {
        EMTarget nimbulaTarget = new EMTarget(getNimbulaResourceProvider().toString(),"oracle_nimbula_site");
        Connection mConnection = EMExecutionContext.getExecutionContext().getConnection();
        String emDestinationGuid = SdkViTargetUtil.getTargetGuid(nimbulaTarget.getName(), nimbulaTarget.getType(), mConnection);
        
        return new DeploymentTarget(emDestinationGuid, nimbulaTarget.getName(),
                                    DeploymentTarget.TargetType.oracle_nimbula_site, null);
    }
    
    /**
     * Agent settings are fixed values, not user input: install and instance directories under
     * /opt, the oracle install user, sudo-based privilege delegation and a ten-minute SSH timeout.
     * createLaunchPlan still turns agent installation off for each instance.
     */
    private EMAgentConfig getEmAgentConfig() {
        EMAgentConfig emAgentConfig = 
            new EMAgentConfig(Integer.valueOf(43), "",
                              EMAgentConfig.DEFAULT_AGENT_PORT);
        emAgentConfig.setInstallBaseDirectory("/opt/emagent");
        emAgentConfig.setInstanceDirectory("/opt/emagent_instance");
        emAgentConfig.setInstallUserName("oracle");
        emAgentConfig.setAdditionalParams("-enablePty -invPtrLoc /opt/oraInst.loc");
        emAgentConfig.setPrivilegeDelegationSetting("/usr/bin/sudo -u %RUNAS% %COMMAND%");
        emAgentConfig.setSshTimeoutInMinutes(10);
        
        return emAgentConfig;
    }
    
    /**
     * Builds an orchestration in SCHEDULED status with the user's name and a schedule made from
     * the request schedule's display strings. It has no relationships and exactly one object plan.
     * That plan is a launch plan named after the last path segment, so "/acme/user/web" gives
     * "web_oplan", and it holds the single LaunchPlanMemberData from createLaunchPlan.
     */
    private Orchestration createOrchestration() {
        Orchestration orchestration = new Orchestration(internalOrchestrationName.toString(), null, null,
                                            Orchestration.StatusType.SCHEDULED, null, null, null, null, null);
        Orchestration.Schedule orchestrationSchedule = 
            orchestration.new Schedule(getRequestStartScheduleString(), 
                                       getRequestEndScheduleString());
        List<Orchestration.Relationship> relationshipList = 
            new ArrayList<Orchestration.Relationship>();
        List<Object> launchPlanMemberDataList = 
            new ArrayList<Object>();
        
        LaunchPlanMemberData launchPlanMemberData = createLaunchPlan();
        launchPlanMemberDataList.add(launchPlanMemberData);
        List<Orchestration.ObjectPlan> oplans = 
            new ArrayList<Orchestration.ObjectPlan>();

        String[] parts = internalOrchestrationName.toString().split("/");
        String oPlanName = parts[parts.length - 1] + "_oplan";
        Orchestration.ObjectPlan.HAPolicyType highAvail;
        // The HA choice is matched by its localized label: the no-HA label maps to NONE, the
        // active label maps to ACTIVE, and any other label maps to MONITOR.
        if ( getHaSelection().equals(noHA)) {
            highAvail = Orchestration.ObjectPlan.HAPolicyType.NONE;
        } else if (getHaSelection().equals(haActive)) {
            highAvail = Orchestration.ObjectPlan.HAPolicyType.ACTIVE;
        } else {
            highAvail = Orchestration.ObjectPlan.HAPolicyType.MONITOR;
        }
        Orchestration.ObjectPlan objectPlan = 
            new Orchestration.ObjectPlan(oPlanName, 
                                         Orchestration.StatusType.SCHEDULED, 
                                         highAvail,
                                         Orchestration.ObjectPlan.ObjectType.LAUNCHPLAN, 
                                         launchPlanMemberDataList, null);
        oplans.add(objectPlan);

        orchestration.setSchedule(orchestrationSchedule);
        orchestration.setRelationships(relationshipList);
        orchestration.setOplans(oplans);
        
        return orchestration;
 
    }

    /**
     * Create Base Launch Plan which is MemberData in the ObjectPlan.  
     * @return LaunchPlanMemberData
     */

    private LaunchPlanMemberData createLaunchPlan() {

        LaunchPlanMemberData launchPlanMemberData = null;

        Set<String> tags = new HashSet<String>();
        Set<String> placement = new HashSet<String>();
        Map<String, String> attributes = new HashMap<String, String>();
        List<VirtualDiskConfiguration> disks = new ArrayList<VirtualDiskConfiguration>();
        List<VirtualNICConfiguration> nics = new ArrayList<VirtualNICConfiguration>();

        // Each attached network becomes a NIC named net0, net1 and so on, in attachment order. A
        // reserved address is set only when a single instance is launched and the network is not
        // set to automatic.
        int index = 0;
        for (NetworkInfo ni : attachedNetworks) {
            VirtualNICConfiguration nic =
                new VirtualNICConfiguration("net" + index, ni.getName());
            if (vserverCount == 1 && 
                    !ni.getIpaddress().equals(Utils.getResourceString("NETWORK_AUTOMATIC"))) {
                nic.setVnetReservation(ni.getIpaddress());
            }
            nics.add(nic);
            index++;
        }
        
        String[] parts = internalOrchestrationName.toString().split("/");
        String vServerName = parts[parts.length - 1] + "_vm";
        List<RelationShip> relList = new ArrayList<RelationShip>();
        List<String> vmList = new ArrayList<String>();
        List nimbulaInstanceList = new ArrayList();
        
        // One instance per requested count, named after the last path segment with a 1-based
        // suffix: for "/acme/user/web" and a count of 2, the instances are "web_vm1" and
        // "web_vm2". All instances share the same shape, image list and version, and the same NIC,
        // disk, tag and attribute collections.
        for (int i = 0; i < getVserverCount(); i++){
            HardwareConfiguration hwConfig = new HardwareConfiguration((vServerName + (i + 1)), getCurrentShape(), 
                    getCurrentMachineImageList(), getCurrentVersion(), false, false, null, "quota", "priority",  null, tags,
                    placement, attributes, disks, nics, null);
            
            VMInstanceConfiguration vm = new VMInstanceConfiguration((vServerName + (i + 1)), hwConfig, false, true);
            // The agent is not installed on the instance, even though submitClicked still passes
            // an agent configuration with the request.
            vm.setInstallEMAgent(false);
            NimbulaInstance nimbulaInstance = 
                new NimbulaInstance(vm, null, null, null, 
                                    getNimbulaResourceProvider().toString(),
                                    null, getCurrentMachineImageList(), 
                                    null, null, null, null, null, null, null, null);
            
            nimbulaInstanceList.add(nimbulaInstance);
            
            vmList.add(vm.getName());
        }

        // A base hardware configuration, named without the numeric suffix, describes the launch
        // plan as a whole, alongside the per-instance list.
        HardwareConfiguration hwConfig = new HardwareConfiguration(vServerName, getCurrentShape(), 
                getCurrentMachineImageList(), getCurrentVersion(), false, false, null, "quota", "priority", null, tags,
                placement, attributes, disks, nics, null);
        
        // The plan's target is the site by name only, with no GUID, and the relationship list
        // stays empty.
        launchPlanMemberData = 
                new LaunchPlanMemberData(null, new Integer(getVserverCount()), false,
                                         getCurrentMachineImageList(), false, getCurrentVersion(), false,
                                         new DeploymentTarget(null, getNimbulaResourceProvider().toString(),
                                         DeploymentTarget.TargetType.oracle_nimbula_site, null), hwConfig,
                                         nimbulaInstanceList, relList, false, false, null, false);

        return launchPlanMemberData;

    }


    /**
     * Called when the user picks a site; the payload is the site name as a String. Everything
     * derived from the previous site is discarded: shapes reload for the new site, image lists and
     * the chosen image list are cleared, network caches and attached networks are reset, and the
     * group returns to tenant networks. The shape, image list and object scope components are then
     * refreshed by partial page rendering. A null payload changes nothing.
     */
    @Override
    public void processEvent(Object eventPayload) {
        if (null != eventPayload) {
            siteName = (String)eventPayload;
            setNimbulaResourceProvider(new StringBuffer(siteName));
            
            shapeSelection.setRsName(siteName);
            shapeSelection.setShapes(null);
            setMachineImageLists(null);
            setCurrentMachineImageList(null);
            machineImageListSelectorView.setFullList(null);
            shapeSelection.setInitCurrentShape(true);
            
            networksSelection = Utils.getResourceString("TENANT_NETWORKS");
            attachedNetworks = new ArrayList<NetworkInfo>();
            serviceNetworks = null;
            tenantNetworks = null;
            filteredNetworks = null;
            availableNetworks = null;

            AdfFacesContext adfFacesContext = AdfFacesContext.getCurrentInstance();
            adfFacesContext.addPartialTarget(shapesSelectItems);
            adfFacesContext.addPartialTarget(machineImageInputText);
            adfFacesContext.addPartialTarget(objectScopeRegion);
        }
    }
    
    public void setShapesSelectItems(RichRegion shapesSelectItems) {
        this.shapesSelectItems = shapesSelectItems;
    }

    public RichRegion getShapesSelectItems() {
        return shapesSelectItems;
    }

    public void setMachineImageInputText(RichInputText machineImageInputText) {
        this.machineImageInputText = machineImageInputText;
    }

    public RichInputText getMachineImageInputText() {
        return machineImageInputText;
    }
    
    // Network tab stuff
    
    public String attachAvailableNetworks() {
        // Add selected networks to attachedNetworks
        RowKeySet selectedNetworks = getAvailableNetworksTableUI().getSelectedRowKeys();
        if (selectedNetworks.isEmpty()) { getAttachedNetworksPopup().hide(); return "OK"; }
        
        // Row keys are used as indexes into filteredNetworks, so the dialog table must show
        // exactly that list in that order. A network whose name is already attached is skipped
        // instead of being added twice.
        Iterator selectedAvailableNetworksTableIter = selectedNetworks.iterator();
        while (selectedAvailableNetworksTableIter.hasNext()) {
            Integer i = (Integer)selectedAvailableNetworksTableIter.next();

            // make sure network isn't already attached
            boolean attach = true;
            for (NetworkInfo net: getAttachedNetworks()) {
                if (net.getName().equals(filteredNetworks.get(i).getName())) {
                    attach = false;
                    break;
                }
            }
            if (attach) {
                getAttachedNetworks().add(filteredNetworks.get(i));
            }
        }
        // After attaching, the attached names are removed from the dialog list and both lists are
        // re-sorted by name. The attached table's row keys index into this sorted order, and
        // detachAttachedNetworks relies on that.
        filteredNetworks = filterNetworksLists(filteredNetworks, getAttachedNetworks());
        sortNetworksList(filteredNetworks);
        sortNetworksList(getAttachedNetworks());
        
        // Clearing the selection keeps old row keys from pointing at different networks once the
        // list has shrunk.
        selectedNetworks.clear();
        getAttachedNetworksPopup().hide();
        return "OK";
    }
    
    public String detachAttachedNetworks() {
        // Remove selected networks from attachedNetworks
        RowKeySet selectedNetworks = getAttachedNetworksTableUI().getSelectedRowKeys();
        if (selectedNetworks.isEmpty()) {  return "OK"; }
        
        // Networks are collected first and removed afterwards, because removing while reading
        // would shift the remaining indexes. With rows 1 and 3 selected, removing row 1 first
        // would make index 3 point at the next network.
        Iterator selectedAttachedNetworksTableIter = selectedNetworks.iterator();
        List<NetworkInfo> removeList = new ArrayList();
        while(selectedAttachedNetworksTableIter.hasNext()) {
            Integer i = (Integer)selectedAttachedNetworksTableIter.next();
            removeList.add(getAttachedNetworks().get(i));
        }
        
        Iterator<NetworkInfo> removeListIterator = removeList.iterator();
        while(removeListIterator.hasNext()) {
            NetworkInfo networkInfo = removeListIterator.next();
            getAttachedNetworks().remove(networkInfo);
            // Dropping the filtered list makes getFilteredNetworks rebuild it, so detached
            // networks become selectable again.
            filteredNetworks = null;
        }
        
        selectedNetworks.clear();
        return "OK";
    }
    
    /**
     * Return the networks of filteredNetworks whose names are not in attachedNetworks.
     * @param filteredNetworks
     * @param attachedNetworks
     * @return
     */
    private List<NetworkInfo> filterNetworksLists(List<NetworkInfo> filteredNetworks, 
                                                  List<NetworkInfo> attachedNetworks) {
        // If attachedNetworks is null or empty, return filteredNetworks
        if (attachedNetworks == null || attachedNetworks != null && attachedNetworks.isEmpty()) {
            // With nothing attached, the input list is returned unchanged, even when it is null.
            return filteredNetworks; 
        }
        
        // A missing or empty candidate list gives a new empty list.
        if (null == filteredNetworks || filteredNetworks.isEmpty() ||
            null == attachedNetworks || attachedNetworks.isEmpty()) {
            return new ArrayList();
        }

        // Matching is by network name only, comparing each candidate with every attached network;
        // the candidates keep their order.
        List<NetworkInfo> tmpFilter = new ArrayList();
        for (NetworkInfo filter: filteredNetworks) {
            boolean found = false;
            for (NetworkInfo attach: attachedNetworks) {
                if (filter.getName().equals(attach.getName())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                tmpFilter.add(filter);
            }
        }
        
        return tmpFilter;
    }
    
    public void setAvailableNetworksList(List<NetworkInfo> availableNetworksList) {
        this.availableNetworks = availableNetworksList;
    }

    /**
     * Fetches vnets, vethernets and reservations once per site and caches the split into
     * serviceNetworks and tenantNetworks; processEvent clears that cache. A fetch failure shows an
     * error and returns a fresh empty list without caching, so the next call retries. If vnets or
     * vethernets come back null, the caches stay unset and the selected list returned is null.
     */
    public List<NetworkInfo> getAvailableNetworksList() {
        // Get all networks, but split into service & tenant
        if (serviceNetworks == null && tenantNetworks == null) {
            List<Vnet> vnets = null;
            List<VEthernet> vethernets = null;
            List<VnetReservation> vnetReservations = null;
            try {
                String nimbulaSite = getNimbulaResourceProvider().toString();
                vnets = ResourceProviderService.getAvailableVnets(nimbulaSite);
                vethernets = ResourceProviderService.getAvailableVEthernets(nimbulaSite);
                vnetReservations = ResourceProviderService.getVnetReservations(nimbulaSite);
            } catch (Exception e) {
                logger.severe("Failed trying to get networking information!", e);
                String message = Utils.getResourceString("ATTACH_VNET_ERROR");
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
                return new ArrayList<NetworkInfo>();
            }
        
            if (vnets != null && vethernets != null) {
                createNetworksLists(vnets, vethernets, vnetReservations);
            }
        }

        // Return the networks of the selected choice - User ("Tenant") Networks or Service Networks

        if (isServiceNetworks()) {
            return serviceNetworks;
        }
        return tenantNetworks;
    }

    /**
     * Converts every vnet into a NetworkInfo and puts it in the service or tenant list. A vnet
     * counts as a service network unless its vethernet is found and has no svcnet value, so a vnet
     * whose vethernet is missing is treated as a service network. The IP choices always start with
     * the localized automatic entry, followed by each unused reservation on that vnet, labelled as
     * its IP with the reservation name in parentheses.
     */
    private void createNetworksLists(List<Vnet> vnets, List<VEthernet> vethernets, List<VnetReservation> vnetreservations) {
        List<NetworkInfo> serviceNetworks = new ArrayList<NetworkInfo>();
        List<NetworkInfo> tenantNetworks = new ArrayList<NetworkInfo>();

        // Convert vnets to NetworkInfo objects and put in serviceNetworks/tenantNetworks
        if (vnets != null) {
            for (Vnet vnet : vnets) {
                VEthernet vether = findVEthernet(vnet.getVethernet(), vethernets);

                // have to verify svcnet is valid
                boolean svcnet = true;
                if (vether != null && vether.getSvcnet() == null) {
                    svcnet = false;
                }

                List<String> ipaddresses = new ArrayList<String>();
                ipaddresses.add(Utils.getResourceString("NETWORK_AUTOMATIC"));
                List<SelectItem> ipAddressesSelector = new ArrayList<SelectItem>();
                ipAddressesSelector.add(new SelectItem(ipaddresses.get(0), ipaddresses.get(0)));
                if (vnetreservations != null && !vnetreservations.isEmpty()) {
                    for(VnetReservation vnetres: vnetreservations) {
                        if (vnet.getName() != null && 
                            vnetres.getVnet() != null && 
                            vnetres.getVnet().equals(vnet.getName()) && (!vnetres.getUsed())) {
                            ipaddresses.add(vnetres.getName());
                            ipAddressesSelector.add(new SelectItem(vnetres.getName(), 
                                                                   vnetres.getIp() + " ( " + vnetres.getName() + " ) "));
                        }
                    }
                }

                NetworkInfo network = new NetworkInfo(vnet.getName(), vnet.getDescription(), vether != null ? vether.getType() : "", vnet.getIpranges(), 
                                                      ipaddresses, ipAddressesSelector, null, svcnet);
                network.setVethernet(vnet.getVethernet());
                // These counts feed validateAvailableIPs, which subtracts used, reserved and
                // failed addresses from the total.
                network.setTotalIPs(vnet.getStatus().getTotal());
                network.setReservedIPs(vnet.getStatus().getReserved());
                network.setFailedIPAllocations(vnet.getStatus().getFailedAllocations());
                network.setUsedIPs(vnet.getStatus().getUsed());
                network.setRequestedIPs(0);

                // Type labels: eoib becomes "EoIB", with the VLAN id appended when present; ipoib
                // becomes "IPoIB"; other types are shown as they are. With no vethernet or no
                // type, the label is left unset.
                if (vether != null && vether.getType() != null) {
                    if (vether.getType().equalsIgnoreCase("eoib")) {
                        if (vether.getVlanID() != null) {
                            network.setTypeDisplay("EoIB VLAN " + vether.getVlanID().toString());
                        } else {
                            network.setTypeDisplay("EoIB");
                        }
                    } else if (vether.getType().equalsIgnoreCase("ipoib")) {
                        network.setTypeDisplay("IPoIB");
                    } else {
                        network.setTypeDisplay(vether.getType());
                    }
                }

                if (svcnet) {
                    serviceNetworks.add(network);
                } else {
                    tenantNetworks.add(network);
                }
            }
        }
        // Both caches are replaced together, so they are either both null or both filled, which is
        // the pairing getAvailableNetworksList checks.
        this.serviceNetworks = serviceNetworks;
        this.tenantNetworks = tenantNetworks;
    }
    
    /**
     * Linear search by exact name. Returns null when the name or the list is null, or when no
     * entry matches.
     */
    private VEthernet findVEthernet(String name, List<VEthernet> vethernets) {
        if (name != null && vethernets != null) {
            for (VEthernet eth : vethernets) {
                if (name.equals(eth.getName())) {
                    return eth;
                }
            }
        }

        return null;
    }

    /**
     * The network table's row keys index into whatever list is set here, and the launch plan
     * builds its NICs from it.
     */
    public void setAttachedNetworks(List<NetworkInfo> attachedNetworks) {
        this.attachedNetworks = attachedNetworks;
    }

    public List<NetworkInfo> getAttachedNetworks() {
        return attachedNetworks;
    }

    public void setAvailableNetworksTableUI(RichTable availableNetworksTableUI) {
        this.availableNetworksTableUI = availableNetworksTableUI;
    }

    public RichTable getAvailableNetworksTableUI() {
        return availableNetworksTableUI;
    }

    public void setAttachedNetworksTableUI(RichTable attachedNetworksTableUI) {
        this.attachedNetworksTableUI = attachedNetworksTableUI;
    }

    public RichTable getAttachedNetworksTableUI() {
        return attachedNetworksTableUI;
    }

    public void setAttachedNetworksPopup(RichPopup attachedNetworksPopup) {
        this.attachedNetworksPopup = attachedNetworksPopup;
    }

    public RichPopup getAttachedNetworksPopup() {
        return attachedNetworksPopup;
    }

    public void setNetworksDialogUI(RichDialog networksDialogUI) {
        this.networksDialogUI = networksDialogUI;
    }

    public RichDialog getNetworksDialogUI() {
        return networksDialogUI;
    }

    /**
     * Fills filteredNetworks before the dialog opens, so the table and attachAvailableNetworks
     * index the same list.
     */
    public void beforeNetworksDialog(PopupFetchEvent event) {
        getFilteredNetworks();
    }

    /**
     * Remove is enabled only while at least one attached network row is selected.
     */
    public boolean isNetworksRemoveBtnDisabled() {
        boolean rowSelected = isAnyNetworksTableRowSelected();
        if (rowSelected) {
            return false;
        }
        return true;
    }
    
    private boolean isAnyNetworksTableRowSelected() {
        RowKeySet rks = getAttachedNetworksTableUI().getSelectedRowKeys();
        return (rks != null && !rks.isEmpty())  ? true : false;
    }
    
    public void handleNetworksTableSelection(SelectionEvent se) {
        // do nothing
    }
    
    /**
     * Checks the selection in the available networks table, the same table whose row keys
     * attachAvailableNetworks reads.
     */
    public boolean isAttachAvailableNetworksAddBtnDisabled() {
        boolean rowSelected = isAnyAttachedNetworksTableRowSelected();
        if (rowSelected) {
            return false;
        }
        return true;
    }

    private boolean isAnyAttachedNetworksTableRowSelected() {
        RowKeySet rks = getAvailableNetworksTableUI().getSelectedRowKeys();
        return (rks != null && !rks.isEmpty())  ? true : false;
    }
    
    public void handleAttachAvailableNetworksSelection(SelectionEvent se) {
        // do nothing
    }

    public void setNetworksQueryDescriptor(CustomQueryDescriptor queryDescriptor) {
        this.networksQueryDescriptor = queryDescriptor;
    }

    public CustomQueryDescriptor getNetworksQueryDescriptor() {
        return networksQueryDescriptor;
    }

    /**
     * Applies the query to the current group's networks, then drops networks that are already
     * attached and sorts by name. This keeps the list in the form attachAvailableNetworks expects
     * when it indexes by row key.
     */
    public void processNetworksTableFilter(QueryEvent event) {
        filteredNetworks = this.networksQbeImpl.processQuery(event, this.getAvailableNetworksList());
        filteredNetworks = filterNetworksLists(filteredNetworks, getAttachedNetworks());
        sortNetworksList(filteredNetworks);
    }
    
    public void setFilteredNetworks(List<NetworkInfo> filteredNetworks) {
        this.filteredNetworks = filteredNetworks;
    }

    /**
     * Built lazily from the current group's list. Copying into a new list keeps the later
     * filtering and sorting from reordering the cached group list.
     */
    public List<NetworkInfo> getFilteredNetworks() {
        if (null == filteredNetworks) {
            filteredNetworks = new ArrayList();
            filteredNetworks.addAll(getAvailableNetworksList());
            
            // Filter out networks that are already attached from being selectable to attach to
            filteredNetworks = filterNetworksLists(filteredNetworks, getAttachedNetworks());
            sortNetworksList(filteredNetworks);
        }

        return filteredNetworks;
    }

    /**
     * Sorts in place by name using String.compareTo, so the order is case-sensitive and uppercase
     * names come before lowercase ones.
     */
    private void sortNetworksList(List<NetworkInfo> networksList) {
        if (null != networksList) {
            Collections.sort(networksList, new Comparator<NetworkInfo>() {
                public int compare(NetworkInfo net1, NetworkInfo net2) {
                    return  (net1.getName().compareTo(net2.getName()));
                }    
            });
        }
    }

    /**
     * Reads the same available networks table as isAttachAvailableNetworksAddBtnDisabled.
     */
    public boolean isAttachFilteredNetworksAddBtnDisabled() {
        boolean rowSelected = isAnyAttachFilteredNetworksTableRowSelected();
        if (rowSelected) {
            return false;
        }
        return true;
    }

    private boolean isAnyAttachFilteredNetworksTableRowSelected() {
        RowKeySet rks = getAvailableNetworksTableUI().getSelectedRowKeys();
        return (rks != null && !rks.isEmpty())  ? true : false;
    }

    public void handleAttachFilteredNetworksSelection(SelectionEvent se) {
        // do nothing
    }
    
    /**
     * Switching between service and tenant networks rebuilds the dialog list from the newly chosen
     * group, minus attached networks, sorted by name. Networks that are already attached stay
     * attached.
     */
    public void networkSelectionChanged(ValueChangeEvent vce) {
        setNetworksSelection((String)vce.getNewValue());
    
        // Update the filteredNetworks to reflect the current Service/Tenant Networks selection
        filteredNetworks = new ArrayList();
        filteredNetworks.addAll(getAvailableNetworksList());
        
        // Filter out networks that are already attached from being selectable to attach to
        filteredNetworks = filterNetworksLists(filteredNetworks, getAttachedNetworks());
        sortNetworksList(filteredNetworks);
    }
    
    /**
     * Compares localized labels, so the stored selection must be one of the two selector strings;
     * it starts out as the tenant label.
     */
    public boolean isServiceNetworks() {
        return serviceNetworksSelector.equals(networksSelection);
    }
    
    public boolean isTenantNetworks() {
        return tenantNetworksSelector.equals(networksSelection);
    }
    
    public void setNetworksSelection(String networksSelection) {
        this.networksSelection = networksSelection;
    }

    public String getNetworksSelection() {
        return networksSelection;
    }

    public void setObjectScopeRegion(RichRegion objectScopeRegion) {
        this.objectScopeRegion = objectScopeRegion;
    }

    public RichRegion getObjectScopeRegion() {
        return objectScopeRegion;
    }
    
    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSiteName() {
        return siteName;
    }
 
    /**
     * Stores the given buffer itself, unlike setNimbulaResourceProvider, which copies into its own
     * buffer.
     */
    public void setInternalOrchestrationName(StringBuffer internalOrchestrationName) {
        this.internalOrchestrationName = internalOrchestrationName;
    }
    
    public StringBuffer getInternalOrchestrationName() {
        return internalOrchestrationName;
    }
    
    public String getOrchesLabelName() {
        return Utils.getResourceString("ORCHESTRATION_NAME");
    }    
    
    /**
     * Formatted by the shared Utils helpers, separately from the strings that createOrchestration
     * puts into the orchestration schedule.
     */
    public String getScheduleStartDate() {
        return Utils.getScheduleStartDate(requestSchedule);
    }

    public String getScheduleEndDate() {
        return Utils.getScheduleEndDate(requestSchedule);
    }
}
