package oracle.sysman.ssa.console.ui.request;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.VtServiceException;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnet;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibAssembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibAssemblyManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentsManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyInstanceManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.EMAgentConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlanManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.template.api.TemplateDeploymentManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.template.api.TemplateDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.template.api.TemplateRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emInternalSDK.vt.service.target.EMTarget;
import oracle.sysman.emInternalSDK.vt.service.target.TargetName;
import oracle.sysman.emInternalSDK.vt.service.target.VtTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.RowKeyPropertyModel;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.model.ViewParam;
import oracle.sysman.ssa.console.model.dao.SsaSetupUtilDao;
import oracle.sysman.ssa.console.model.pojo.SSAAssemblyTierNodeConfigBean;
import oracle.sysman.ssa.console.service.QuotaManager;
import oracle.sysman.ssa.console.service.SSAHomeDataStore;
import oracle.sysman.ssa.console.service.SSARequestDataStore;
import oracle.sysman.ssa.console.service.SSAServerDetailsDataStore;
import oracle.sysman.ssa.console.service.SSAServiceHelper;
import oracle.sysman.ssa.console.service.SSASetupRequestConfiguration;
import oracle.sysman.ssa.console.service.SSAUserPreference;
import oracle.sysman.ssa.console.service.SSAUserQuota;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.service.SwlibProvisionContextImpl;
import oracle.sysman.ssa.console.service.exception.QuotaException;
import oracle.sysman.ssa.console.ui.common.SSARowKeyPropertyTreeModel;
import oracle.sysman.ssa.console.ui.common.SSATemplateConfigComparator;
import oracle.sysman.ssa.console.ui.exception.SSAErrorCode;
import oracle.sysman.ssa.console.ui.exception.SSARequestValidationException;
import oracle.sysman.ssa.console.ui.swlib.SSASwlibManager;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;
import oracle.sysman.ssa.console.util.SSAVmSizeObject;

import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * Keeps all wizard data for one request in instance fields, so the order in which pages call its
 * methods matters. The string requestAction set by initializeRequestData ("edit", "clone",
 * "addNodes" or anything else for a new request) drives isEditRequestMode, isCloneRequest and
 * isAddNodesRequest, and those predicates branch most of the methods below.
 */
public class SSARequestTrainModelBean {

    private static Logger logger = Logger.getLogger(SSARequestTrainModelBean.class);

    /**
     * Class name used as the source in the finer-level entering and exiting traces of
     * getAllContainedChildren and getAllTreeNodesInAssembly.
     */
    private static String CLASS_NAME = SSARequestTrainModelBean.class.getName();

    protected static final int TIER_NAME_MAX_LENGTH = 60;
    protected static final int SERVER_NAME_MAX_LENGTH = 60;
    /**
     * Length held back from SERVER_NAME_MAX_LENGTH when a suggested server name is built;
     * processServerNameForNewRequest subtracts it, leaving 60 - 20 = 40 characters for the user
     * prefix, the component name and SERVER_NAME_DEFAULT_PREFIX.
     */
    private static final int ASSUMED_SUFFIX_MAX_LENGTH = 20;
    private static final int ASSEMBLY_INSTANCE_NAME_MAX_LENGTH = 60;
    /**
     * Appended at the end of suggested template server names (user prefix + component name + this
     * value), not placed in front.
     */
    private static final String SERVER_NAME_DEFAULT_PREFIX = "_server";
    /**
     * Appended to the source server name when processServerNameForCloneRequest suggests a name for
     * a clone.
     */
    private static final String CLONED_SERVER_NAME_DEFAULT_PREFIX = "_clone";

    /**
     * Labels for the train and its four steps, filled from the resource bundle by
     * loadTrainStepNames; the train name depends on the request mode and, in edit mode, embeds the
     * request name.
     */
    private String trainProcessName;
    private String generalStepName;
    private String configStepName;
    private String scheduleStepName;
    private String reviewStepName;
    private String customInstanceTypeName;
    private String customInstanceTypeDesc;
    
    // General Page Data
    private String requestName;
    /**
     * Zones the user may deploy to; loadUserZoneList replaces a null result from the data store
     * with an empty list, so once loaded it is never null.
     */
    private List<SSAUserZone> zoneList;
    /**
     * Status per zone, keyed by zone name; setSelectedZone treats the value 1 as up. It starts
     * empty so setSelectedZone can compute the status for a lone zone when the full list was never
     * loaded.
     */
    private Map<String, Integer> zoneStatus = new HashMap<String, Integer>();
    private boolean selectedZoneStatusUp;
    /**
     * Zone the request deploys to; it stays null when the user has no zones, which makes
     * initializeRequestData stop with a warning and set skipStep.
     */
    private SSAUserZone selectedZone;
    /**
     * Guid of the zone in the user's preferences; setUserDefaultZone and selectOVMZone prefer it
     * over other zones.
     */
    private String userPreferenceZoneGuid;
    /**
     * For one server this is the server name, for several it is the name prefix. It is copied into
     * the init metadata of template and clone requests, so it must be set before those are built.
     */
    private String serverName;
    /**
     * Null until computed; initializeRequestData only fills it when saving as a deployment plan is
     * possible.
     */
    private Boolean userHasCreateEntityPriv = null;
    private boolean saveAsDeploymentPlanPossible = false;
    private EntitySelParam entitySelParam;
    private EntitySelParam deploymentPlanEntitySelParam;
    /**
     * Set when the wizard cannot go on: no zone could be selected, or an add-nodes request has no
     * node left to add.
     */
    private boolean skipStep = false;
    /**
     * Swlib component used as the deployment source. It is seeded from user preferences and
     * replaced by handleSourceSelection or by a loaded request. Many methods call toString on it,
     * so they expect it to be set.
     */
    private URN componentURN;
    private String componentName;
    private String componentDescription;
    
    // Deployment plan info
    private URN deploymentPlanURN;
    private String deploymentPlanName;
    private String deploymentPlanDescription;
    /**
     * Name given when the current request is saved as a plan; it is only recorded through
     * processSaveAsPlan.
     */
    private String saveAsPlanDeploymentPlanName;
    
    // Schedule Page data
    private Schedule requestSchedule;
    
    // Configuration Page Data
    private int templateServerCount;
    /**
     * Editable view of either the single VM config or the master config, depending on
     * templateServerCount.
     */
    private SSATemplateConfiguration mainTemplateConfiguration;
    /**
     * One configuration per VM when instance-level settings are edited; empty in the single-server
     * case.
     */
    private List<SSATemplateConfiguration> instanceLevelTemplateConfigurations;
    private SSATemplateConfiguration selectedInstanceLevelTemplateConfig;
    
    /**
     * Defaults from user preferences, handed to every SSARequestCustomConfiguration this bean
     * creates.
     */
    private String userPreferenceVncPassword;
    private String userPreferenceRootPassword;
    private String userPreferenceSshPublicKey;
    
    // SSA Setup config data
    private SSASetupRequestConfiguration setupRequestConfig;
    
    /**
     * True when the source component has the Assembly subtype or an assembly request is loaded;
     * forced false for clone requests.
     */
    private boolean assemblyDeployment = false;
    private String assemblyInstanceName;
    /**
     * Backend assembly request; created or updated by processGeneralPageData and changed by the
     * configuration page methods.
     */
    private AssemblyDeploymentRequest assemblyRequest;
    /**
     * Tree of assembly nodes for the configuration page. It is built lazily by
     * loadAssemblyDetails, so setting it to null forces a rebuild from assemblyRequest.
     */
    private TreeModel assemblyTopLevelTreeModel;
    private SSAAssemblyTreeNode selectedTreeNode;
    
    /**
     * Guid of the server being cloned, taken from the first selected target or from the source
     * binary of an edited clone request.
     */
    private String clonedServerTargetGuid;
    private String clonedServerTargetName;
        
    private String requestAction;
    private boolean editMode = false;
        
    // state operation
    private SSARequestState requestState;
    /**
     * Backend template or clone request; the counterpart of assemblyRequest for non-assembly
     * deployments.
     */
    private DeploymentRequest deploymentRequest;
    
    private SSATemplateConfiguration reviewPageSelectedTemplateConfiguration;
    private SSAAssemblyTreeNode reviewPageSelectedTreeNode;
     
    /**
     * Deployment options of the assembly metadata, captured when the tree is built.
     */
    private List<DeploymentOption> assemblyDeploymentOptions;
    /**
     * Node deployment infos from the init metadata of a new or edited assembly request; used to
     * match tree nodes when the tree is built.
     */
    private List<BackendNodeDeploymentInfo> nodeDeploymentInfos;
    /**
     * Assembly nodes not yet deployed in the instance. validateAddNodesRequestObject fills them,
     * and add-nodes requests use them instead of nodeDeploymentInfos.
     */
    private List<BackendNodeDeploymentInfo> addibleNodeDeploymentInfos;
    /**
     * True when the selected tree node is an SSAVirtualSystemNode; recomputed on each
     * setSelectedTreeNode.
     */
    private Boolean childWithoutMaster;
    /**
     * True while the review page is shown; set by beforeReviewPageLoad and cleared when the
     * general or configuration page loads.
     */
    private boolean reviewMode;
	
    /**
     * Tree selection state; processGeneralPageData clears it for assembly requests so a rebuilt
     * tree starts without a selection.
     */
    private RowKeySet assemblyTreeSelectedRowKeys;
    
    private Object assemblyTreeActiveRowKey;

    /**
     * Computed by SSAModelUtil.isOVM311 from the selected zone in initializeRequestData and passed
     * to every configuration view.
     */
    private boolean m_isOVM311 = false;   
    
    /**
     * View parameter of the page that opened the wizard, kept for getPreviousViewParam.
     */
    private ViewParam previousViewParam = null;
    /**
     * Network details for the selected zone; replaced by a fresh instance when the component
     * selection is reset, so the data is loaded again.
     */
    private SSAAssemblyNetworkDetails m_ssaAssemblyNetworkDetails = new SSAAssemblyNetworkDetails();
      
    /**
     * Entry point of the wizard, called once before any page. Returns "general" to open the first
     * step. Returns null when no zone is available, after a warning dialog, or when an unexpected
     * error occurs, which is logged. An EMApplicationException is rethrown to the caller. Setup
     * config and preferences are loaded first because the general-page loaders read
     * userPreferenceZoneGuid, componentURN and setupRequestConfig.
     */
    public String initializeRequestData(String requestAction, List selectedTargets, String requestId,Object inputEntitySelParam ,
    		Object previousViewParam) {
        try {
        	this.previousViewParam = (ViewParam) previousViewParam;
            this.requestAction = requestAction;
            
            if(isCloneRequest()){
            	assemblyDeployment = false; // ensuring assemblyDeployment value to be false for clone requests.
            }

            // Only the first selected target is used; it names the source server for a clone and
            // the assembly instance for add nodes.
            if(!SSAModelUtil.isEmpty(selectedTargets)){
            	clonedServerTargetGuid= ((SSATarget)selectedTargets.get(0)).getTargetGuid();
            }
            
            // Load SSA setup configuration for the current user.
            loadSSASetupConfiguration();
            
            // Check if the "Save As Deployment Plan" is possible. If not, we will not show this option
            saveAsDeploymentPlanPossible = checkSaveAsDeploymentPlanPossible();

            // if "Save As Deployment Plan" is possible we will check whether a user has 'SWLIB_CREATE_ANY' privilege or not. If a user does not have
            // 'SWLIB_CREATE_ANY' privilege, we will not show "Save As Deployment Plan" button.
            // NOTE : We need to call checkSaveAsDeploymentPlanPossible() first because in that check we are setting the necessary context, which 
            // is required to get the top level folder as well as the checkUserHasCreateEntityPriv() method.
            if(saveAsDeploymentPlanPossible){
                userHasCreateEntityPriv = checkUserHasCreateEntityPriv();
            }
            
            // Load User preferences 
            loadUserPreferences();	            	
            
    		// Edit mode needs a request id; without one it fails through
    		// SSAModelUtil.throwEMApplicationException instead of loading defaults.
    		if(isEditRequestMode())
            {
                if(SSAModelUtil.isEmpty(requestId)){
                	SSAModelUtil.throwEMApplicationException("SSA_REQUEST_WIZARD_REQUEST_ID_MISSING_FOR_EDIT");
                }
                else{

                	editMode = true;                	
                	loadEditRequestGeneralPageData(requestId);            	
                }
            }        
            else
            {
            	editMode = false;
            	
            	// Add nodes works on an existing assembly instance, so selectedTargets must hold
            	// at least one target whose name and type identify it.
            	if(isAddNodesRequest()){
            		SSATarget tt = (SSATarget)selectedTargets.get(0);
            		String tgtName = tt.getTargetName();
            		String tgtType = tt.getTargetType();
            		
            		loadAddNodesForassemblyInstanceRequestGeneralPageData(tgtName,tgtType);
            	}
            	else{
            		loadGeneralPageData();            	
            	}
            }

    		// Runs after the request data is loaded, because the edit-mode train name embeds
    		// requestName.
    		loadTrainStepNames();
    		            
            // Later steps need a zone for the deployment target, network data and the OVM311
            // check. Without one the wizard is flagged to skip and no further defaults are loaded.
            if(selectedZone == null){
            	skipStep = true;
            	String warningMessage = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_ZONE_NULL_ERROR");
    			String formattedwarningMessage = MessageFormat.format(warningMessage, (Object[]) null);
    			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.WARNING, formattedwarningMessage, formattedwarningMessage,
    					      true, "emT:inlineMsgParentLayout");
            	return null;
            }
            
            // Sets the server count first, then the schedule. SSARequestUtil builds the schedule
            // from the current request (null for a new request), the edit flag and the setup
            // configuration.
            loadConfigPageDefaults();
            loadSchedulePageParams();
            
            if(selectedZone != null){
            	 m_isOVM311 = SSAModelUtil.isOVM311(getSelectedZone().getZoneName(), getSelectedZone().getZoneTargetType());
            }
           
    	 	try{
    	 		// A component chosen before the wizard opened arrives as an EntitySelParam; its
    	 		// first selected component becomes the source exactly as if picked in the
    	 		// selector. Failures here are logged and do not stop the wizard.
    	 		if(!SSAModelUtil.isEmpty(inputEntitySelParam) ){
    	 			this.entitySelParam = (EntitySelParam) inputEntitySelParam;
    		 	
    		 		List<ComponentSummary> selectedComponents = this.entitySelParam.getSelectedComponents();
            	
    		 		if(!SSAModelUtil.isEmpty(selectedComponents)){
    		 			this.handleSourceSelection(selectedComponents.get(0));
    		 		}  
    	 		}
            }
    	 	catch(Throwable th){
    	 		logger.severe("An exception occurred while getting the input entity selector param in the method initializeRequestData",th);
    	 	}
    	 	
    	 	try{
                // For new non-clone requests with a known source, the zone may be switched to suit
                // the component; edit and clone requests keep the zone they already have.
                if ((!isEditRequestMode()) && (!isCloneRequest()) && (getComponentURN() != null) ) {
                    loadZoneBasedOnSource(getComponentURN());
                }
    	 	}
    	 	catch(Throwable ex) {
    	 		logger.severe("An exception occurred while loading the appropriate zone given the source in initializeRequestData",ex);
    	 	}

    		// Runs after the zone is final, since the network data is loaded for the selected
    		// zone.
    		loadRestrictedNetworkData();
    		
    		reviewMode = false;
            return "general";
        }
        catch (EMApplicationException emApex) {
        	throw emApex;
        }
        catch(Throwable th){
            logger.severe("Exception while initializing SSA request wizard", th);
            return null;            
        }
    }
    
    /**
     * Loads network data for the selected zone only once per SSAAssemblyNetworkDetails instance,
     * guarded by its loaded flag; resetComponentSelection replaces the instance, which allows a
     * fresh load.
     */
    public void loadNetworkData()
    {
		if(m_ssaAssemblyNetworkDetails != null && !m_ssaAssemblyNetworkDetails.isIsNetworkDataLoaded()){
			m_ssaAssemblyNetworkDetails.setNetworkRestriction(setupRequestConfig.isNetworkRestriction());
			SSAModelUtil.loadNetworkData(m_ssaAssemblyNetworkDetails, getSelectedZone());
		}
    }
    
    /**
     * Loads network data early, with the extra true argument, only when the setup configuration
     * restricts networks and a zone is selected; unrestricted setups skip it.
     */
    public void loadRestrictedNetworkData()
    {
    	boolean isNetworkRestriced = setupRequestConfig.isNetworkRestriction();

    	if((selectedZone != null) && (isNetworkRestriced) && (m_ssaAssemblyNetworkDetails != null))
    	{
    		m_ssaAssemblyNetworkDetails.setNetworkRestriction(true);
    		SSAModelUtil.loadNetworkData(m_ssaAssemblyNetworkDetails, getSelectedZone(), true);
    	}
    }
    
    public SSAAssemblyNetworkDetails getSsaAssemblyNetworkDetails()
    {
    	return m_ssaAssemblyNetworkDetails;
    }

    /**
     * Copies the user's default zone guid, default swlib component, default VNC and root passwords
     * and SSH key into fields. Any failure is logged and leaves the fields as they were, so the
     * wizard falls back to the first zone and no preselected component.
     */
    private void loadUserPreferences(){
        try {
            String userName = SSAModelUtil.getCurrentUserName();
            Connection conn = EMExecutionContext.getExecutionContext().getConnection();
            SSAUserPreference userPrefernce = SSAHomeDataStore.getIaasPreferenceForUser(conn, userName);
            if(userPrefernce!= null){
                SSAUserZone zone = userPrefernce.getDefaultZone();
                if(zone != null){
                    userPreferenceZoneGuid = zone.getZoneTargetGuid();
                }
                componentURN = userPrefernce.getDefaultSwlibComponent();
                userPreferenceVncPassword = userPrefernce.getDefaultVNCPassword();
                userPreferenceRootPassword = userPrefernce.getDefaultRootPassword();
                userPreferenceSshPublicKey = userPrefernce.getSshPublicKey();
            }
        }
        catch(Throwable th){
            logger.severe("An exception occurred while loading user preferences in the General page of the Deployment flow", th);
        }
    }
    
    private void loadSSASetupConfiguration(){
        setupRequestConfig = getSSASetupRequestConfiguration();
    }
    
    /**
     * Sets the defaults for a new request: state INCOMPLETE, the zone list and default zone, and a
     * generated request name. It then loads either the preferred component (with an assembly
     * instance name when it has a display name) or, for a clone, the source server name.
     */
    private void loadGeneralPageData() throws Exception
    {
    	requestState = SSARequestState.INCOMPLETE;
    	loadUserZoneList();
    	
    	try{
    		setUserDefaultZone();
        }
    	catch(Throwable th){
            logger.severe("An exception while loading the user default zone in the General page of the Deployment flow", th);
        }
    	setDefaultRequestName();

        if (!isCloneRequest()) {
            try{
                setSwlibComponentData();
            }
            catch(ComponentException ce){
                logger.severe("A ComponentException while loading the user default swlib component in the General page of the Deployment flow", ce);
            }
            catch(Throwable th){
                logger.severe("An exception while loading the user default swlib component in the General page of the Deployment flow", th);
            }

            // The instance name is derived from the component's display name;
            // updateAssemblyInstanceName does nothing when a name is already set.
            if (SSAModelUtil.isEmpty(componentName) == false) {
                updateAssemblyInstanceName(componentName);
            }
        }
        else{
            loadCloneRequestGeneralData(clonedServerTargetGuid);
        }
    }
    
    /**
     * Suggests a server name only when none is set, as the user prefix plus the component name
     * plus "_server". setSuggestedServerName then replaces it with the backend suggestion if the
     * name is taken.
     */
    private void processServerNameForNewRequest() throws Exception{
        if(SSAModelUtil.isEmpty(getServerName())){
            String currentEMUserNamePrefix = SSAModelUtil.getCurrentUserName() + "_";
            int userNamePrefixLength = currentEMUserNamePrefix.length();

            if(!SSAModelUtil.isEmpty(componentName)){
                // Space left for the component name: 60 - 20 = 40, minus the user prefix and the 7
                // characters of "_server". For user "alice" the prefix "alice_" has 6 characters,
                // so the limit is 40 - 6 - 7 = 27.
                int trimmedComponentNameLength = (SERVER_NAME_MAX_LENGTH - ASSUMED_SUFFIX_MAX_LENGTH) - userNamePrefixLength - SERVER_NAME_DEFAULT_PREFIX.length();
                String trimmedComponentName = componentName;
                if(componentName.length() > trimmedComponentNameLength){
                    // A longer name is cut to one character less than the limit: a 30-character
                    // component name with a limit of 27 keeps 26 characters, giving a 6 + 26 + 7 =
                    // 39 character suggestion.
                    trimmedComponentName = componentName.substring(0,trimmedComponentNameLength - 1);
                }
                setSuggestedServerName(currentEMUserNamePrefix + trimmedComponentName + SERVER_NAME_DEFAULT_PREFIX);
            }
            else{
                setSuggestedServerName(currentEMUserNamePrefix + SERVER_NAME_DEFAULT_PREFIX);
            }
        }
    }

    /**
     * Suggests the source server name plus "_clone" when no name is set. The source name may take
     * 40 - 6 - 5 = 29 characters, so a 35-character source name is cut to 29 and the suggestion
     * has 35 characters. clonedServerTargetName must be loaded first.
     */
    private void processServerNameForCloneRequest() throws Exception{
        if(SSAModelUtil.isEmpty(getServerName())){
            int toleratedLength = getServerNamePrefixMaxLength() - CLONED_SERVER_NAME_DEFAULT_PREFIX.length() - 5; // 5 for buffer
            String trimmedTargetName = clonedServerTargetName;
            if(trimmedTargetName.length() > toleratedLength){
                trimmedTargetName = clonedServerTargetName.substring(0,toleratedLength);
            }
            setSuggestedServerName(trimmedTargetName + CLONED_SERVER_NAME_DEFAULT_PREFIX);
        }
    }
    
	/**
	 * Takes the first element of the target details as the source server name; the name stays
	 * unchanged when no details are found.
	 */
	private void loadCloneRequestGeneralData(String clonedServerTargetGuid) throws Exception
    {
		String[] targetDetails = SSARequestDataStore.getTargetDetails(clonedServerTargetGuid);
        if(!SSAModelUtil.isEmpty(targetDetails)){
           clonedServerTargetName = targetDetails[0];
        }
    }
  
	/**
	 * Prepares an add-nodes request from the request that created the assembly instance. Its id is
	 * found from the instance target, and its state, zone, swlib component and instance name are
	 * copied. That request's config data must be assembly deployment data. A fresh default request
	 * name is used rather than the old one.
	 */
	private void loadAddNodesForassemblyInstanceRequestGeneralPageData(String targetName, String targetType)
		throws Exception
    {
    	setAssemblyDeployment(true);
    	setVirtualizationContext();
    	
    	Integer requestId = new Integer(VtTargetUtil.getRequestIdForTarget(targetType,targetName,EMExecutionContext.getExecutionContext().getConnection()));
    	
    	RequestManager reqMngr = null ;
    	reqMngr = RequestManager.getInstance();
    	
    	Request request = reqMngr.getRequest(requestId);
    	
    	requestState = SSARequestState.getInstance(request.getStatus());
    	
    	RequestConfigData requestConfigData = request.getRequestConfigData();   	
    	
    	AssemblyRequestInitMetadata assemblyInitMetadata = ((AssemblyDeploymentRequestConfigData)requestConfigData).getInitMetadata();
    	
        setDefaultRequestName();    			
		setUserZoneFromDeploymentTarget(assemblyInitMetadata.getDeploymentTarget());
    	setSwlibComponentFromSourceBinary(assemblyInitMetadata.getSourceBinary());
    	setAssemblyInstanceNameForAddNodeRequest(assemblyInitMetadata);
    	
    	// When every node of the assembly is already deployed there is nothing to add, so the
    	// wizard is flagged to skip and an information dialog is shown.
    	if(!(validateAddNodesRequestObject(targetName,targetType))){
    		skipStep = true;

    		String warningMessage = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_ASSEMBLY_ADD_NODES_NO_NODES");
			String formattedwarningMessage = MessageFormat.format(warningMessage, (Object[]) null);
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.INFORMATION, formattedwarningMessage, formattedwarningMessage,
					      true, "emT:inlineMsgParentLayout");
    	}
    }
    
    /**
     * Loads an existing request by numeric id (Integer.parseInt fails on a non-numeric id). The
     * request is kept in assemblyRequest or deploymentRequest by its runtime class, which also
     * sets the assembly flag.
     */
    private void loadEditRequestGeneralPageData(String requestId) throws Exception
    {
    	setVirtualizationContext();
    	
    	Request requestObj = RequestManager.getInstance().getRequest(Integer.parseInt(requestId));    	
    	if(requestObj == null){
        	SSAModelUtil.throwEMApplicationException("SSA_REQUEST_WIZARD_REQUEST_LOAD_ERROR");            		
    	}    	
    	
    	if(requestObj instanceof AssemblyDeploymentRequest){
    		setAssemblyDeployment(true);
    		assemblyRequest = (AssemblyDeploymentRequest) requestObj;
            loadGeneralPageDataFromRequest(assemblyRequest); 
    	}
    	else{
    		setAssemblyDeployment(false);
    		deploymentRequest = (DeploymentRequest) requestObj;

    		loadGeneralPageDataFromRequest(deploymentRequest);
    	}
    }           
    
    /**
     * Restores the general page fields from a stored request: state, zone and source from the init
     * metadata, the server name prefix or assembly instance name, then the request name. Assembly
     * data also supplies nodeDeploymentInfos for building the tree later.
     */
    private void loadGeneralPageDataFromRequest(Request request) throws Exception{

    	requestState = SSARequestState.getInstance(request.getStatus());
    	
    	RequestConfigData requestConfigData = request.getRequestConfigData();
    	
    	if(requestConfigData instanceof AssemblyDeploymentRequestConfigData){
        	AssemblyRequestInitMetadata initMetadata = ((AssemblyDeploymentRequestConfigData)requestConfigData).getInitMetadata();
        	nodeDeploymentInfos = initMetadata.getNodeDeploymentInfo();
			setUserZoneFromDeploymentTarget(initMetadata.getDeploymentTarget());
        	setSwlibComponentFromSourceBinary(initMetadata.getSourceBinary());
        	setAssemblyInstanceNameForEditRequest(initMetadata);
    	}	
        else if(requestConfigData instanceof DeploymentRequestConfigData){
        	DeploymentRequestInitMetadata initMetadata = ((DeploymentRequestConfigData)requestConfigData).getInitMetadata();
			setUserZoneFromDeploymentTarget(initMetadata.getDeploymentTarget());
    			
			if(initMetadata instanceof TemplateRequestInitMetadata){
				setSwlibComponentFromSourceBinary(((TemplateRequestInitMetadata)initMetadata).getSourceBinary());
        	}			
			else if(initMetadata instanceof CloneVMRequestInitMetadata){
				// Clone requests store the source server guid instead of a swlib URN, so they take
				// a separate path.
				setClonedServerDataFromSourceBinary(((CloneVMRequestInitMetadata)initMetadata).getSourceBinary());
			}
        	setServerNamePrefixForEditRequest(initMetadata);
        }
    	
    	setRequestNameForEditRequest(request);
    }
    
	/**
	 * Accepts only targets of type oracle_vm_zone with a non-empty guid; anything else fails. When
	 * the zone can be changed, it must be in the user's zone list; otherwise it is looked up by
	 * guid directly. A zone that cannot be found fails with the not-visible error.
	 */
	private void setUserZoneFromDeploymentTarget(DeploymentTarget depTarget) {
		
		if(depTarget != null){

			if (!(DeploymentTarget.TargetType.oracle_vm_zone.equals(depTarget.getDestinationVirtualTargetType()))) {

				SSAModelUtil.throwEMApplicationException("SSA_REQUEST_WIZARD_REQUEST_NOT_ON_ZONE_TARGET_ERROR");

			} else {
				String zoneTargetGuid = depTarget.getDestinationVirtualTargetGUID();

				if (SSAModelUtil.isEmpty(zoneTargetGuid)) {
					SSAModelUtil.throwEMApplicationException("SSA_REQUEST_WIZARD_REQUEST_NOT_ON_ZONE_TARGET_ERROR");

				} else {

					if (isZoneSelectionEnabled()) {
						loadUserZoneList();
						setSelectedZone(getSSAUserZoneForGuid(zoneTargetGuid));
					} else {
						setSelectedZone(SSARequestDataStore.getZoneDetailsFromGuid(zoneTargetGuid));
					}

					if (selectedZone == null) {
						SSAModelUtil.throwEMApplicationException("SSA_REQUEST_WIZARD_ZONE_NOT_VISIBLE_ERROR");
					}
				}
			}
		}
		else{
			SSAModelUtil.throwEMApplicationException("SSA_REQUEST_WIZARD_REQUEST_NOT_ON_ZONE_TARGET_ERROR");
		}
    }
	
    /**
     * Restores the source component from a stored request. A missing binary, empty identifier or
     * unparsable URN fails, and a non-swlib type fails except for clone requests. The user must
     * have view privilege on the component before its name, description and assembly flag are
     * loaded.
     */
    private void setSwlibComponentFromSourceBinary(Request.SourceBinary sourceBinary) throws SQLException, UrnException, ComponentException{
    		
    	if(sourceBinary != null){
    		String swlibUrn = sourceBinary.getIdentifier();
    		
    		if(!SSAModelUtil.isEmpty(swlibUrn)){
    			
    			if (!(Request.SourceBinary.Type.TYPE_SWLIB.equals(sourceBinary.getType()))) {
    				
    				if(!isCloneRequest()){
    					SSAModelUtil.throwEMApplicationException("SSA_REQUEST_WIZARD_EDIT_REQUEST_SWLIB_TYPE_ERROR");
    				}
    			}
    			
    			// A fresh swlib provisioning context is set before the component lookups.
    			ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
    			componentURN = URN.fromString(swlibUrn);

    			if(componentURN != null){
					
					// check if component has view privilege or not
    				boolean hasViewPrivilege = ComponentManagerFactory.getInstance().getComponentManager().hasViewPriv(componentURN);

    				if(hasViewPrivilege){
    					setSwlibComponentData();
    				}
    				else{
    					SSAModelUtil.throwEMApplicationException("SSA_REQUEST_WIZARD_EDIT_REQUEST_SWLIB_PRIVILEGE_ERROR");
    				}
    			}
    			else{
    				SSAModelUtil.throwEMApplicationException("SSA_REQUEST_WIZARD_EDIT_REQUEST_SWLIB_TYPE_ERROR");
    			}
    		}
    		else{
    			SSAModelUtil.throwEMApplicationException("SSA_REQUEST_WIZARD_EDIT_REQUEST_SWLIB_TYPE_ERROR");
    		}
    	}
    	else{
    		SSAModelUtil.throwEMApplicationException("SSA_REQUEST_WIZARD_EDIT_REQUEST_SWLIB_TYPE_ERROR");
    	}
    }
    
    /**
     * A clone source must be of type TYPE_IMPORTED and carry the guid of the source server; each
     * missing part fails with the same error before the server name is loaded.
     */
    private void setClonedServerDataFromSourceBinary(Request.SourceBinary sourceBinary) throws Exception{
    	
    	
    	if(sourceBinary == null){
    		SSAModelUtil.throwEMApplicationException("SSA_REQUEST_WIZARD_EDIT_CLONEREQUEST_MISSING_SOURCE");
    	}
    	
        if(!Request.SourceBinary.Type.TYPE_IMPORTED.equals(sourceBinary.getType())){
        	SSAModelUtil.throwEMApplicationException("SSA_REQUEST_WIZARD_EDIT_CLONEREQUEST_MISSING_SOURCE");
        }
        clonedServerTargetGuid = sourceBinary.getIdentifier();
        
        if(SSAModelUtil.isEmpty(clonedServerTargetGuid)){
        	SSAModelUtil.throwEMApplicationException("SSA_REQUEST_WIZARD_EDIT_CLONEREQUEST_MISSING_SOURCE");
        }
        
        loadCloneRequestGeneralData(clonedServerTargetGuid);
    }
    
    private void setServerNamePrefixForEditRequest(DeploymentRequestInitMetadata initMetadata){
    	serverName = initMetadata.getNamePrefix();
    }
    
    private void setAssemblyInstanceNameForEditRequest(AssemblyRequestInitMetadata initMetadata){
    	assemblyInstanceName = initMetadata.getAssemblyInstanceName();
    }
    
    private void setAssemblyInstanceNameForAddNodeRequest(AssemblyRequestInitMetadata initMetadata){
    	assemblyInstanceName = initMetadata.getAssemblyInstanceName();
    }
    
    private void setRequestNameForEditRequest(Request request){
    	requestName = request.getRequestName();
    }
    
    private void setDefaultRequestName(){
    	requestName = SSARequestUtil.getDefaultRequestName();
    }
    
    /**
     * Compares with SSARequestUtil.getMaximumRequestNameLength; an empty or null name is never
     * reported as too long.
     */
    public boolean isRequestNameTooLong(){
    	
    	if(!SSAModelUtil.isEmpty(requestName) && requestName.length() > SSARequestUtil.getMaximumRequestNameLength()){
    		return true;
    	}
    	
    	return false;
    }
    
    /**
     * Asks the request manager whether the name is free for the current user; the virtualization
     * context is set first.
     */
    public boolean isRequestNameUnique() throws RequestMgmtException, SQLException{
    	
    	setVirtualizationContext();
    	RequestManager requestManager = RequestManager.getInstance();
    	String currentUserName = SSAModelUtil.getCurrentUserName();
    	
    	return requestManager.isRequestNameAvailable(requestName, currentUserName);
    }
    
    public int getRequestMaxLength(){
    	return SSARequestUtil.getMaximumRequestNameLength();
    }
    
    public String getRequestNameDescription(){
    	String requestNameDesc = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_REQUEST_NAME_LENGTH_VALIDATION_DESC",
    			new String[]{Integer.toString(getRequestMaxLength())} );
    	
    	return requestNameDesc;
    }
    
    /**
     * Fixed limit of 40, equal to SERVER_NAME_MAX_LENGTH minus ASSUMED_SUFFIX_MAX_LENGTH; also the
     * base for clone name trimming.
     */
    public int getServerNamePrefixMaxLength(){
    	return 40;
    }
    
    public String getServerNamePrefixDescription(){
    	String serverNamePrefixDesc = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_SERVER_NAME_PREFIX_LENGTH_VALIDATION_DESC",
    			new String[]{Integer.toString(getServerNamePrefixMaxLength())} );
    	
    	return serverNamePrefixDesc;
    }
    
    public int getTierNameMaxLength(){
    	return TIER_NAME_MAX_LENGTH;
    }
    
    public String getTierNameDescription(){
    	String serverNamePrefixDesc = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_TIER_INSTANCE_NAME_LENGTH_VALIDATION_DESC",
    			new String[]{Integer.toString(getTierNameMaxLength())} );
    	
    	return serverNamePrefixDesc;
    }
    
    public int getAssemblyInstanceNameMaxLength(){
    	return ASSEMBLY_INSTANCE_NAME_MAX_LENGTH;
    }
    
    public String getAssemblyInstanceNameDescription(){
    	String assemblyInstanceNameDesc = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_ASSEMBLY_INSTANCE_NAME_LENGTH_VALIDATION_DESC",
    			new String[]{Integer.toString(getAssemblyInstanceNameMaxLength())} );
    	
    	return assemblyInstanceNameDesc;
    }
    
    /**
     * Fetches the component for componentURN with a fresh provisioning context and fills its
     * display name and description in the user's locale. assemblyDeployment is set by comparing
     * the component's subtype with the Assembly subtype of component type code 25. When the URN is
     * null or no component is found, all fields stay as they were.
     */
    private void setSwlibComponentData() throws ComponentException, SQLException{
        
    	if(componentURN != null){
    		
    		ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
    		ComponentManager compManager = ComponentManagerFactory.getInstance().getComponentManager();
        	Component component = compManager.getComponent(componentURN);
        	if(component != null){
            	Locale locale = SSAModelUtil.getLocale();
            	componentName = component.getDisplayName(locale);
            	componentDescription = component.getDescription(locale);

            	
        		ComponentSubtype compSubType = component.getSubtype();
           		
        		ComponentType vtComponentType = ComponentType.fromCode(25);
        		ComponentSubtype assemblySubType = vtComponentType.getSubtypeFromInternalName("Assembly");

        		if(assemblySubType.equals(compSubType)){
        			setAssemblyDeployment(true);	
        		}
        		else{
        			setAssemblyDeployment(false);
        		}
           	}
        }    	
    }
    
    /**
     * Picks the preferred zone when it is in the user's zone list, otherwise the first zone in the
     * list; with an empty list selectedZone stays null.
     */
    private void setUserDefaultZone(){
    	
        if(!SSAModelUtil.isEmpty(userPreferenceZoneGuid)){
        	setSelectedZone(getSSAUserZoneForGuid(userPreferenceZoneGuid));
    	}
        
        if(selectedZone == null && !SSAModelUtil.isEmpty(zoneList)){
        	setSelectedZone(zoneList.get(0));
        }
    }

    /**
     * Linear search by guid; returns null when the guid is null, the list is empty or no zone
     * matches.
     */
    private SSAUserZone getSSAUserZoneForGuid(String zoneTargetGuid){

        if(zoneTargetGuid != null && !SSAModelUtil.isEmpty(zoneList)){
        	
        	for(SSAUserZone zone:zoneList){
        		if(zoneTargetGuid.equals(zone.getZoneTargetGuid())){
        			return zone;
        		}
        	}      	
        }
        
        return null;
    }
    
    /**
     * Builds the source selector so that components not applicable to the selected zone are
     * excluded; errors are logged and reported as a page load error.
     */
    public void prepareEntitySelectorParam(){

        try {            
            List<URN> saveTemplateUrns = fetchNonApplicableUrnsOfSaveAsTemplates();
            entitySelParam = SSAModelUtil.prepareEntitySelectorParam(saveTemplateUrns);
            
        } catch(Throwable th){
            logger.severe("Exception while preparing entity selector parameters for enity selector in SSA request flow assembly/template selection", th);
            SSAModelUtil.handleApplicationException(th, "SSA_REQUEST_WIZARD_GENERAL_ENTITY_SELECTOR_PAGE_LOAD_ERROR");
        }    	
    }
    
    /**
     * Asks SsaSetupUtilDao for the URNs not applicable to the selected zone, using the execution
     * context's connection.
     */
    private List<URN> fetchNonApplicableUrnsOfSaveAsTemplates() throws Exception{
    	
    	List<URN> urns = null;
    	List<ComponentSummary> comps = null;
    	String [] ovmTargetData = null;
    	Map<String, Map<String, List<String>>> urnToOvmMgrAndSrs = null;
    	List<String> swlibCompUrns = null;
    	
    	String ovmTgtName = "";
    	String ovmTgtGuid = "";

    	SsaSetupUtilDao dao = new SsaSetupUtilDao(
    			EMExecutionContext.getExecutionContext().getConnection());
    	urns = dao.fetchNonApplicableUrnsOfSaveAsTemplates(selectedZone);
    	
    	return urns;
	}
    	
    /**
     * Clears the source; for assemblies it also clears the tree, selected node and instance name,
     * so a new component rebuilds them. Network details are replaced and, when restricted, loaded
     * again for the zone.
     */
    public void resetComponentSelection(){
    	if(isAssemblyDeployment()){
    		assemblyTopLevelTreeModel = null;
    		selectedTreeNode = null;
    		assemblyInstanceName = null;
    	}

    	m_ssaAssemblyNetworkDetails = new SSAAssemblyNetworkDetails();
    	loadRestrictedNetworkData();
    	
    	componentURN = null;
    	componentName = null;
    	componentDescription = null;
    }
    
    /**
     * Applies a component picked in the selector. The old componentURN is compared with the new
     * one before being overwritten. A different source clears the assembly tree and instance name
     * and drops the chosen deployment plan, since both were built for the old component. Picking
     * the same component again keeps them. Errors are reported as a selector return error.
     */
    public void handleSourceSelection(ComponentSummary selectedComponentSummary) {
    	
        try {
        	
        	if(selectedComponentSummary != null){
        		
        		ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());

        		URN selectedURN = selectedComponentSummary.getUrn();
				String selectedCompName = selectedComponentSummary.getDisplayName(NLSUtil.getClientLocale());
				String selectedCompDesc = selectedComponentSummary.getDescription(NLSUtil.getClientLocale());
        		ComponentSubtype compSubType = selectedComponentSummary.getSubtype();
        		
        		ComponentType vtComponentType = ComponentType.fromCode(25);
        		ComponentSubtype assemblySubType = vtComponentType.getSubtypeFromInternalName("Assembly");

        		if(assemblySubType.equals(compSubType)){
        			setAssemblyDeployment(true);

        			if((componentURN != null) && (!componentURN.equals(selectedURN))){
        				assemblyTopLevelTreeModel = null;
        				selectedTreeNode = null;
        				assemblyInstanceName = null;
        			}
        			// Fills the instance name from the component name only when it is empty, so a
        			// kept name survives reselection of the same assembly.
        			updateAssemblyInstanceName(selectedCompName);
        		}
        		else{
        			setAssemblyDeployment(false);
        		}
        		
    			if((componentURN != null) && (!componentURN.equals(selectedURN))){
    				setDeploymentPlanDetails(null, "", "");
    			}
    			
        		setComponentURN(selectedURN);
        		setComponentName(selectedCompName);
        		setComponentDescription(selectedCompDesc);
        	}    		
        }
        catch(Throwable th){
            SSAModelUtil.handleApplicationException(th, "SSA_REQUEST_WIZARD_GENERAL_ENTITY_SELECTOR_RETURN_ERROR");
        }
    }


	/**
	 * Sets a default instance name only when none exists. The backend checks the name for type
	 * oracle_assembly_instance and either marks it available or supplies a suggested alternative;
	 * an SQLException becomes RequestMgmtException 1001.
	 */
	private void updateAssemblyInstanceName(String assemblyName) throws RequestMgmtException{
    	
		if (SSAModelUtil.isEmpty(assemblyInstanceName) ){
    		
            ArrayList<TargetName> names = new ArrayList<TargetName>(1);
            TargetName assemblyInstanceTargetName = new TargetName("oracle_assembly_instance", assemblyName);
            names.add(assemblyInstanceTargetName);
            
            try {
                VtTargetUtil.areEntityNamesAvailable(names, EMExecutionContext.getExecutionContext().getConnection());

            } catch (SQLException e) {
                throw new RequestMgmtException(1001,
                        "Error while performing the operation. Please check logs for details.", null);

            }
            
            if(assemblyInstanceTargetName.isIsNameAvailable()){
            	assemblyInstanceName = assemblyInstanceTargetName.getTargetName();
            }
            else{
            	assemblyInstanceName = assemblyInstanceTargetName.getSuggestedName();
            }
        }    	
    }
    
    /**
     * Builds the plan selector. Hidden filters restrict results to the deployment plan subtype
     * whose source component type is swlib. Once a component is chosen, they also match the plan
     * type to assembly or template deployment and the source component id to the chosen URN. Name,
     * description and owner filters start empty, and the search runs on load with single
     * selection.
     */
    public void prepareDeploymentPlanEntitySelParam(){

        try {
        	
    		ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());

        	List<UIFilter> filters = new ArrayList<UIFilter>();

        	SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();
    		ComponentType vtComponentType = ComponentType.fromCode(25);

            Filter typeFilter = sm.createTypeFilter(Arrays.asList(vtComponentType));
            ComponentSubtype deploymentPlanSubType = vtComponentType.getSubtypeFromInternalName("Deployment Plan");

            List<ComponentSubtype> allSubTypes =new ArrayList<ComponentSubtype>(); 
            allSubTypes.add(deploymentPlanSubType);

            Filter subTypeFilter = sm.createSubTypeFilter(allSubTypes);
            ANDFilter hiddenFilters = sm.createANDFilter();
            hiddenFilters.addFilter(typeFilter);
            hiddenFilters.addFilter(subTypeFilter);
            
            SearchProperty entitySearchProp = sm.createEntityPropertySearchProperty("SOURCE_COMPONENT_TYPE");
            Filter entityPropFilter = sm.createMatchesFilter(entitySearchProp,Request.SourceBinary.Type.TYPE_SWLIB.toString(), false);
            
        	hiddenFilters.addFilter(entityPropFilter);
        
        	if(componentURN != null){
        		
            	entitySearchProp = sm.createEntityPropertySearchProperty("PLAN_TYPE");
            	
        		if(this.isAssemblyDeployment()){
                	entityPropFilter = sm.createMatchesFilter(entitySearchProp,RequestType.ASSEMBLY_DEPLOYMENT.getValue(), false);     			
        		}
        		else{
                	entityPropFilter = sm.createMatchesFilter(entitySearchProp,RequestType.TEMPLATE_DEPLOYMENT.getValue(), false);
        		}

            	hiddenFilters.addFilter(entityPropFilter);
            	
            	entitySearchProp = sm.createEntityPropertySearchProperty("SOURCE_COMPONENT_ID");
            	entityPropFilter = sm.createMatchesFilter(entitySearchProp,componentURN.toString(), false);            			
            	hiddenFilters.addFilter(entityPropFilter);
        	}

            
            SearchProperty sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);
            Filter f = sm.createMatchesFilter(sp, null, false);
            UIFilter uf = new UIFilter(f);
            filters.add(uf);

            sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION);
            f = sm.createMatchesFilter(sp, null, false);
            filters.add(new UIFilter(f));

            sp = sm.createSearchProperty(BasicPropertiesEnum.OWNER);
            f = sm.createMatchesFilter(sp, null, false);
            filters.add(new UIFilter(f));

            BasicSearchContext basicContext = new BasicSearchContext(filters);
            AdvanceSearchContext advContext = new AdvanceSearchContext(filters);
        
            EntitySelParam entitySelectorParam = new EntitySelParam(basicContext, advContext);

            String title = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_DEPLOYMENT_PLAN_SELECTOR_TITLE");
            entitySelectorParam.setPageTitle(title);

            entitySelectorParam.setExecuteOnLoad(true);
            entitySelectorParam.setMultiSelect(false);
            entitySelectorParam.setHiddenFilters(hiddenFilters, true);
            entitySelectorParam.hideTitleField(true);
            entitySelectorParam.setRowsColumns(1, 2);

            Map<ColumnDescriptor, ColumnDescriptor> columnsToBeShown = new HashMap<ColumnDescriptor, ColumnDescriptor>();

            columnsToBeShown.put(ColumnDescriptor.DESCRIPTION, ColumnDescriptor.DESCRIPTION);
            columnsToBeShown.put(ColumnDescriptor.SUBTYPE, ColumnDescriptor.SUBTYPE);
            columnsToBeShown.put(ColumnDescriptor.FOLDER, ColumnDescriptor.FOLDER);
            columnsToBeShown.put(ColumnDescriptor.REVISION, ColumnDescriptor.REVISION);
            columnsToBeShown.put(ColumnDescriptor.OWNER, ColumnDescriptor.OWNER);
            entitySelectorParam.setColumnDescriptors(columnsToBeShown);
            
            deploymentPlanEntitySelParam = entitySelectorParam;
        } catch(Throwable th){
            logger.severe("Exception while preparing entity selector parameters for deployment plan enity selector in SSA request flow", th);
            SSAModelUtil.handleApplicationException(th, "SSA_REQUEST_WIZARD_GENERAL_ENTITY_SELECTOR_PAGE_LOAD_ERROR");
        }    	
    }
  
    /**
     * Forgets the plan and the request object built with it, so the next processGeneralPageData
     * creates a new request. For templates the server count returns to 1 and the server name is
     * cleared.
     */
    public void handleDeploymentPlanDelete(){
		
		setDeploymentPlanDetails(null, null, null);
		
		if(this.isAssemblyDeployment()){
			assemblyTopLevelTreeModel = null;
			selectedTreeNode = null;
			assemblyRequest = null;
		}
		else{
			deploymentRequest = null;
			templateServerCount = 1;
			serverName = null;
		}
	}
    
    /**
     * A plan different from the current one, including the first plan when deploymentPlanURN is
     * null, first discards the request object via handleDeploymentPlanDelete; choosing the same
     * plan again keeps it.
     */
    public void handleDeploymentPlanSelection(ComponentSummary selectedPlan) {
    	
        try {
        	if(selectedPlan != null){
        		
        		ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());

        		URN selectedPlanURN = selectedPlan.getUrn();
				String selectedPlanName = selectedPlan.getDisplayName(NLSUtil.getClientLocale());
				String selectedPlanDesc = selectedPlan.getDescription(NLSUtil.getClientLocale());
				
				if(!selectedPlanURN.equals(deploymentPlanURN)){
					handleDeploymentPlanDelete();
				}
				
        		setDeploymentPlanDetails(selectedPlanURN,selectedPlanName,selectedPlanDesc);
        	}    		
        }
    	catch(Throwable th){
    		logger.severe("Exception while handling entity selector retrun from SSA request flow", th);
    		SSAModelUtil.handleApplicationException(th, "SSA_REQUEST_WIZARD_GENERAL_ENTITY_SELECTOR_RETURN_ERROR");
     	}
    }
	
    /**
     * For assembly requests, stores each assembly network's QoS type in the request config, with
     * "Any Network Type" stored as null. It then walks the configuration tree to copy the mappings
     * into the NICs. assemblyRequest must exist; non-assembly requests are left alone.
     */
    public void processAssemblyNetworkQosMapping(List<SSAAssemblyNetworkQosConfig> assemNetToNetQosMapping) {
        Map<AssemblyNetwork,String> assemblyNetworkToQosMappings = null;
        String assemNetQosVal = null;
        
        // NTWK ASSOCIATION
        if(isAssemblyDeployment())
        {
            if( (assemNetToNetQosMapping != null) && !assemNetToNetQosMapping.isEmpty())
            {
                assemblyNetworkToQosMappings = new HashMap<AssemblyNetwork,String>();
                
                for(SSAAssemblyNetworkQosConfig ssaAssemConfig : assemNetToNetQosMapping)
                {
                   // mapping stored
                   assemNetQosVal =  ssaAssemConfig.getNetworkQosType();
                   // storing mapping only if another value than "Any Network Type" is provided
                   
                   if (!("Any Network Type".equals(assemNetQosVal)))
                   {
                       // The QoS map is keyed by the assembly network object, so a later entry for
                       // the same network overwrites an earlier one.
                       assemblyRequest.getRequestConfigData().setAssemblyNetworkQoS(ssaAssemConfig.getAssemblyNetwork(), assemNetQosVal);
                   }
                   else
                   {
                       assemblyRequest.getRequestConfigData().setAssemblyNetworkQoS(ssaAssemConfig.getAssemblyNetwork(), null);
                   }
                }
             }
            
            // The NIC walk runs even when the given list is empty, so mappings already held by the
            // request are applied again.
            ConfigurationNode rootConfigNode = assemblyRequest.getRequestConfigData().getRootConfigurationNode();
            if( rootConfigNode != null ){
                iterateAndUpdateNicConfigurations(rootConfigNode);
            }
          }
      }
    
    /**
     * Recursive walk over the configuration tree. Collection nodes recurse into each child, master
     * nodes update the master NICs and then the referenced VMs, and other nodes update their own
     * configuration.
     */
    private void iterateAndUpdateNicConfigurations( ConfigurationNode rootConfigNode ){
        
        Map<String, ConfigurationNode> childConfigurations = null;
        VirtualSystemMasterConfig masterConfig = null;
        List<VirtualSystemConfig> vmConfigNodes = null;
        boolean followMaster = false;
        
        if(rootConfigNode != null){

            if(rootConfigNode.isVirtualSystemCollection()){

                childConfigurations = rootConfigNode.getChildConfigurationNodes();
                if(childConfigurations != null){
                    for(Map.Entry<String, ConfigurationNode> childConfigEntry : childConfigurations.entrySet()){
                        iterateAndUpdateNicConfigurations(childConfigEntry.getValue());
                    }
                }
                
            } else if(rootConfigNode.isMasterConfiguration()){
                masterConfig = (VirtualSystemMasterConfig)rootConfigNode.getConfiguration();
                updateNicConfigToNode(masterConfig, true);
                vmConfigNodes = masterConfig.getRefVmConfigs();
                
                if( (vmConfigNodes != null) && (!vmConfigNodes.isEmpty()) ){
               
                    for(VirtualSystemConfig vmConfig : vmConfigNodes){
                        
                        followMaster = vmConfig.isFollowsMaster();
                        
                        if(!followMaster){
                            updateNicConfigToNode(vmConfig, false);
                        }
                        else{
                            return;
                        }
                    }
                }
                    
            } else{
                updateNicConfigToNode(rootConfigNode.getConfiguration(),false);
            }
        }
    }
        
    /**
     * For each NIC tied to an assembly network, sets the network type from the QoS map (null,
     * blank or "Any Network Type" clear it). The backend network comes from the physical network
     * map when that map is not empty. Static IP details and any network profile are then cleared,
     * and the IP assignment is reset: DHCP for NICs from the definition, NONE for others, which
     * are also detached from their assembly network. Nothing changes when the QoS map is empty.
     */
    private void updateNicConfigToNode( BaseConfiguration nodeConfiguration, boolean master ){
        
        List<AssemblyVirtualNicConfiguration> assemblyVirtualNicConfigs = null;
        Map<AssemblyNetwork,String> assemblyNetworkToQoSMapping = null;
        Map<AssemblyNetwork, String> assemblyNetworkToPhysicalNetworkMapping = null;
        AssemblyNetwork nicAssemblyNetwork = null;
        String networkQos = null;
        String physicalNetwork = null;
        
        if( nodeConfiguration != null ){
            
            assemblyNetworkToQoSMapping = assemblyRequest.getRequestConfigData().getAssemblyNetworkQoSMappings();
            assemblyNetworkToPhysicalNetworkMapping = assemblyRequest.getRequestConfigData().getNetworkMappings();
            
            // The master flag tells which config class to cast to; both expose getNetworkConfig
            // returning assembly NICs.
            if(master){
                assemblyVirtualNicConfigs = ((VirtualSystemMasterConfig)nodeConfiguration).getNetworkConfig();
            } else {
                assemblyVirtualNicConfigs = ((VirtualSystemConfig)nodeConfiguration).getNetworkConfig();
            }
            
            if( (assemblyVirtualNicConfigs != null) &&
                    !assemblyVirtualNicConfigs.isEmpty() &&
                    (assemblyNetworkToQoSMapping != null) &&
                    !assemblyNetworkToQoSMapping.isEmpty() ){
                
                for(AssemblyVirtualNicConfiguration vNic : assemblyVirtualNicConfigs){
                    
                    nicAssemblyNetwork = vNic.getAssemblyNetwork();
                    
                    if( nicAssemblyNetwork != null ){
                        
                        networkQos = assemblyNetworkToQoSMapping.get(nicAssemblyNetwork);
                        
                        if( (networkQos == null) || (networkQos.trim().isEmpty()) || "Any Network Type".equals(networkQos) ){
                            vNic.setNetworkType(null);
                        }else{
                            vNic.setNetworkType(networkQos);
                        }
                        
                        if( (assemblyNetworkToPhysicalNetworkMapping != null) && !assemblyNetworkToPhysicalNetworkMapping.isEmpty() ){
                            
                            physicalNetwork = assemblyNetworkToPhysicalNetworkMapping.get(nicAssemblyNetwork);
                            vNic.setBackendNetwork(physicalNetwork);
                        }
                        
                        // Read before the assignment type is reset below, since the profile
                        // cleanup depends on the old type.
                        String netProf = vNic.getNetworkProfile();
                        
                        if( VirtualNicConfiguration.IpAssignmentType.STATIC.equals( vNic.getIpAssignmentType() ) ){
                            
                            VirtualNicConfiguration.StaticNicConfiguration staticNicConfiguration = vNic.getStaticNicConfiguration();
                            if( staticNicConfiguration != null ){
                                staticNicConfiguration.setStaticIp(null);
                                staticNicConfiguration.setHostname(null);
                                staticNicConfiguration.setSubnet(null);
                                staticNicConfiguration.setDefaultGateway(null);
                                staticNicConfiguration.setDefaultDNS(null);
                            }
                            
                            if( (netProf != null) && !(netProf.trim().isEmpty()) ){
                                vNic.setNetworkProfile(null);   
                            }
                            
                        }else if( VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE.equals( vNic.getIpAssignmentType() ) ){
                            
                            if( (netProf != null) && !(netProf.trim().isEmpty()) ){
                                vNic.setNetworkProfile(null); 
                            }
                        }
                        
                        // Runs after the static cleanup, so a NIC that was STATIC ends as DHCP or
                        // NONE with no addresses left.
                        if( vNic.isFromDefinition() ){
                            vNic.setIpAssignmentType(VirtualNicConfiguration.IpAssignmentType.DHCP);
                        }else{
                            vNic.setIpAssignmentType(VirtualNicConfiguration.IpAssignmentType.NONE);
                            
                            if( vNic.getAssemblyNetwork() != null ){
                                vNic.setAssemblyNetwork(null);
                            }
                        }
                    }                    
                }
            }
        }
    }

    public String getTrainProcessName() {
        return trainProcessName;
    }

    public String getGeneralStepName() {
        return generalStepName;
    }

    public String getConfigStepName() {
        return configStepName;
    }

    public String getScheduleStepName() {
        return scheduleStepName;
    }

    public String getReviewStepName() {
        return reviewStepName;
    }       
    
    /**
     * Reloads the zones for the user and recomputes zoneStatus from the whole list.
     */
    private void loadUserZoneList() {

        zoneList = SSARequestDataStore.getZonesForSSAUser();
        
        if (zoneList == null) {
            zoneList = new ArrayList<SSAUserZone>();
        }
        
        zoneStatus = SSAModelUtil.getZoneStatus(zoneList);
    }

    public List<SSAUserZone> getZoneList() {
        return zoneList;
    }

    /**
     * Sets the zone and, for a non-null zone, whether it is up. If zoneStatus is empty, as in edit
     * mode without zone selection, the status is computed for this zone alone. A zone missing from
     * the map counts as not up, and a null zone leaves the flag unchanged.
     */
    public void setSelectedZone(SSAUserZone zone)  {
    	
    	selectedZone = zone;
    	
    	if(zone != null){
	    	if(zoneStatus.size() == 0){
	    		List<SSAUserZone> editZoneList = new ArrayList<SSAUserZone>();
	    		editZoneList.add(zone);
	    		zoneStatus = SSAModelUtil.getZoneStatus(editZoneList);
	    	}
	    	
	    	if (zoneStatus.containsKey(zone.getZoneName())&& (zoneStatus.get(zone.getZoneName()) == 1)){
	            selectedZoneStatusUp = true;
	        }
	        else{
	            selectedZoneStatusUp = false;
	        }
    	}
    }

    public SSAUserZone getSelectedZone() {
        return selectedZone;
    }
    
    /**
     * Builds a target from the selected zone's type and name; a zone must be selected.
     */
    public EMTarget getZoneTarget(){
    	SSAUserZone selectedZone = getSelectedZone();
    	return new EMTarget(selectedZone.getZoneTargetType(),selectedZone.getZoneName());
    }
    
    public void setComponentURN(URN componentURN) {
        this.componentURN = componentURN;
    }

    public URN getComponentURN() {
        return componentURN;
    }
    
    /**
     * Sets the server name or prefix and pushes it into the request: template requests get new
     * init metadata with the prefix, and clone requests go through the clone manager. With one
     * server the VM instance itself is renamed too, and a name already in use becomes a validation
     * error. deploymentRequest must exist, and for one server mainTemplateConfiguration as well.
     */
    public void setServerName(String newServerName) throws Throwable {
        
        if(SSAModelUtil.isEmpty(newServerName)){
            throw new SSARequestValidationException(SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_SERVER_NAME_REQUIRED_REQUIRED_ERROR"));
        }
        
        serverName = newServerName; 
        
        setVirtualizationContext();
        
        if(!isCloneRequest()){
            TemplateDeploymentManager templateDeploymentManager = (TemplateDeploymentManager)DeploymentManager.getInstance(RequestType.TEMPLATE_DEPLOYMENT);
            
            TemplateRequestInitMetadata newInitMetadata = getTemplateRequestInitMetadata();
            newInitMetadata.setNamePrefix(newServerName);
            templateDeploymentManager.updateRequest(deploymentRequest, newInitMetadata);
        }
        else{
            processServerPrefixNameChangeForCloneRequest(newServerName) ;
        }
        
        
        if(templateServerCount == 1){
            try{
                deploymentRequest.getRequestConfigData().updateVMInstanceName(getMainTemplateConfiguration().getChildConfig(), newServerName);
            }
            catch(RequestMgmtException rex){
                // 1212 and 1213 mean the name is already taken
                if((rex.getErrorCode() == 1212) ||
                        (rex.getErrorCode() == 1213)){
                    throw new SSARequestValidationException(SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_SERVER_NAME_ALREADY_USED_ERROR"));
                }
                else{
                	logger.severe("Exception while setting server name in template deployment", rex);
                    throw rex;
                }
            }
            catch(Throwable th){
            	logger.severe("Exception while setting server name in template deployment", th);
                throw th;
            }
        }
    }
    
    /**
     * Checks the name as an oracle_vm_guest target and keeps it when free, otherwise takes the
     * backend's suggested name; an SQLException becomes RequestMgmtException 1001.
     */
    private void setSuggestedServerName(String newServerName) throws Exception{
        
        ArrayList<TargetName> names = new ArrayList<TargetName>(1);
        TargetName serverTargetName = new TargetName("oracle_vm_guest", newServerName);
        names.add(serverTargetName);
        
        try {
            VtTargetUtil.areEntityNamesAvailable(names, EMExecutionContext.getExecutionContext().getConnection());

        } catch (SQLException e) {
            throw new RequestMgmtException(1001,
                    "Error while performing the operation. Please check logs for details.", null);

        }
        
        if(serverTargetName.isIsNameAvailable()){
            serverName = serverTargetName.getTargetName();
        }
        else{
            serverName = serverTargetName.getSuggestedName();
        }
    }

    /**
     * Sends the current fields to the template or the clone manager, depending on the request
     * kind.
     */
    private void updateExistingDeploymentRequestObject() throws Throwable{ 
        if(!isCloneRequest()){
            updateExistingTemplateRequestObject();
        }
        else{
            updateExistingCloneRequestObject();
        }
    }
    
    public String getServerName(){
        return serverName;
    }
    
    public EntitySelParam getEntitySelParam() {
        return entitySelParam;
    }
    
    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public String getComponentName() {
        return componentName;
    }

    /**
     * The review page shows the source server name for clones and the component name otherwise.
     */
    public String getSourceForReview() {

        if(isCloneRequest()){
            return getClonedServerTargetName();
        }
        else{
            return getComponentName();
        }
    }
    
    public void setComponentDescription(String componentDescription) {
        this.componentDescription = componentDescription;
    }

    public String getComponentDescription() {
        return componentDescription;
    }
    
    public String getSelectedZoneDescription(){
    	if(selectedZone != null){
    		return selectedZone.getZoneDesc();
    	}
    	
    	return "";
    }

    public Schedule getRequestSchedule(){
        return requestSchedule;
    }
    
    /**
     * Review text for the start: the "immediately" message when no start time is set, otherwise
     * the formatted date followed by the schedule's time zone; empty without a schedule.
     */
    public String getRequestStartScheduleString(){
    	
    	if(requestSchedule != null){
        	Timestamp startTime = requestSchedule.getStartTime();
        	
        	if(startTime == null){
        		return SSAModelUtil.getStringFromResourceBundle("SCHEDULE_IMMEDIATELY");
        	}
        	
            return NLSUtil.getFormattedDate(SSAModelUtil.getLocale(), startTime) + " " + SSAModelUtil.getTimeZoneDisplayString(requestSchedule);
    	}
    	
    	return "";
    }
    
    /**
     * Review text for the end: the "indefinitely" message for indef_duration, the formatted end
     * date for end_date_duration, otherwise empty.
     */
    public String getRequestEndScheduleString(){

    	if(requestSchedule != null){
        	
        	String endDurationType = requestSchedule.getDurationType();
        	
        	if("indef_duration".equals(endDurationType)){
        		return SSAModelUtil.getStringFromResourceBundle("SCHEDULE_INDEFINITELY");
        	}
        	else if("end_date_duration".equals(endDurationType)){
        		Timestamp endTime = requestSchedule.getDurationEndTime();
                return NLSUtil.getFormattedDate(SSAModelUtil.getLocale(),  endTime);
        	}
        }
        
        return "";
        
    }
    
    /**
     * Uses the schedule start when set, otherwise the current time, so an immediate request starts
     * now.
     */
    private Date getRequestStartDate(){
		Date startDate = new Date(System.currentTimeMillis());
		
		if(requestSchedule != null && requestSchedule.getStartTime() != null){
			startDate = new Date(requestSchedule.getStartTime().getTime());
		}
    	return startDate;
    }
    
    /**
     * Converts the start date using the schedule's time zone. It falls back to the JVM default
     * when there is no zone info or the info cannot be turned into a TimeZone. Without a schedule
     * the date is returned unchanged.
     */
    private java.util.Date getAdjustedStartDate(){
    	java.util.Date startDate = getRequestStartDate();
    	java.util.Date adjStartDate = startDate;
    	TimeZone tz = null;
    	
    	if ((startDate != null) && (requestSchedule != null)){
			try{
				TimeZoneInfo tzi = requestSchedule.getTimeZoneInfo();
				if (tzi != null)
					tz = tzi.getJavaTimeZone();
			}
			catch (Exception e){
				tz = null;
			}
			
			if (tz == null)
				tz = TimeZone.getDefault();
			
			adjStartDate = SSAServiceHelper.getTZAdjustedDate(startDate, tz); 
    	}
    	
    	return adjStartDate;
    }
 
    /**
     * Null for indefinite schedules, unknown duration types or no schedule; otherwise the end time
     * as a date.
     */
    private Date getRequestEndDate(){
		Date endDate = null;
    	
    	if(requestSchedule != null){
        	String endDurationType = requestSchedule.getDurationType();
        	
        	if("indef_duration".equals(endDurationType)){
        		endDate = null;
        	}
        	else if("end_date_duration".equals(endDurationType)){
        		endDate = new Date(requestSchedule.getDurationEndTime().getTime());
        	}
        }
        
    	return endDate;
    }
    
    /**
     * Same time zone handling as getAdjustedStartDate; a null end date stays null.
     */
    private java.util.Date getAdjustedEndDate(){
    	java.util.Date endDate = getRequestEndDate();
    	java.util.Date adjEndDate = endDate;
    	TimeZone tz = null;
    	
    	if ((endDate != null) && (requestSchedule != null)){
			try{
				TimeZoneInfo tzi = requestSchedule.getTimeZoneInfo();
				if (tzi != null)
					tz = tzi.getJavaTimeZone();
			}
			catch (Exception e){
				tz = null;
			}
			
			if (tz == null)
				tz = TimeZone.getDefault();
			
			adjEndDate = SSAServiceHelper.getTZAdjustedDate(endDate, tz); 
    	}
    	
    	return adjEndDate;
    }
    
    private void loadSchedulePageParams(){
    	requestSchedule = SSARequestUtil.loadSchedulePageParams(getCurrentRequest(), isEditRequestMode(),setupRequestConfig);
    }

    public String getValidateStartDate(){
    	return "true";
    }
    
    /**
     * Builds the configuration page data for the current request kind; the request object must
     * already exist from processGeneralPageData.
     */
    private void loadConfigParams() throws Throwable{
    	
		if(isAssemblyDeployment()){
			loadAssemblyDetails();
		}
		else{
			loadTemplateDetailsNew();
		}	    	
    }
    
    /**
     * Wraps the request's VM config for one server or the master config for several. It then fills
     * default backend networks into its NICs when networks are restricted.
     */
    private void loadTemplateDetailsNew(){
    	
    	DeploymentRequestConfigData templateConfigData = (DeploymentRequestConfigData)deploymentRequest.getRequestConfigData();
    	
    	if(templateServerCount == 1){
    		handleSingleInstanceTemplateCase(templateConfigData);
    	}
    	else{
    		handleMultiInstanceTemplateCase(templateConfigData);    		
    	}
      
    	loadNetworkConfig(mainTemplateConfiguration, null, false);
    }
    
    /**
     * The single-server request holds one VM config. It is taken from the map and marked as not
     * following the master, so edits go straight to it; the map must not be empty. Instance-level
     * configurations are reset because one server has none.
     */
    private void handleSingleInstanceTemplateCase(DeploymentRequestConfigData templateConfigData){
        Map<String,VMConfig> map= templateConfigData.getVmConfigs();
        Collection<VMConfig> childConfigs = map.values();
    	Iterator<VMConfig> iter = childConfigs.iterator();
    	VMConfig childVMConfig = iter.next();
        childVMConfig.setFollowsMaster(false);

    	mainTemplateConfiguration = new SSATemplateConfiguration( childVMConfig, getSSARequestCustomConfiguration(), isOVM311());
    	instanceLevelTemplateConfigurations = new ArrayList<SSATemplateConfiguration>();
    }
        
    /**
     * Several servers share the master config; instance-level configurations stay as they were
     * until processInstanceLevelTemplateConfiguration rebuilds them.
     */
    private void handleMultiInstanceTemplateCase(DeploymentRequestConfigData templateConfigData){

    	VMMasterConfig masterConfig = templateConfigData.getMasterConfig();
    	
    	mainTemplateConfiguration = new SSATemplateConfiguration( masterConfig, getSSARequestCustomConfiguration() ,isOVM311());
    }

    /**
     * The network restriction flag is set on the selected node before validate runs on it.
     */
    public void handleInstanceLevelConfigClickForAssembly() throws SSARequestValidationException{
        if(selectedTreeNode != null){
                selectedTreeNode.setNetworkRestriction(setupRequestConfig.isNetworkRestriction());
        	selectedTreeNode.validate();
        }
    }
    
    
    private void validateMainTemplateConfiguration() throws SSARequestValidationException{
    	
    	if(mainTemplateConfiguration != null){
    		mainTemplateConfiguration.validate();
    	}
    }
    
    /**
     * Validates every node in the tree, each with the network restriction flag set first, and the
     * first failing node throws. When all pass but none is enabled for deployment, an error dialog
     * is shown and a validation exception is thrown. Nothing is checked before the tree exists.
     */
    public void validateConfigurationDataForAssembly() throws SSARequestValidationException
    {
      	if(assemblyTopLevelTreeModel != null){
        	
        	List<SSAAssemblyTreeNode> allNodesInAssemblyTree = getAllTreeNodesInAssembly();
               
            if (!(SSAModelUtil.isEmpty(allNodesInAssemblyTree))) 
            {
                 boolean seletedNode = false;
                 for(SSAAssemblyTreeNode eachNode : allNodesInAssemblyTree)
                 {
                	 	eachNode.setNetworkRestriction(setupRequestConfig.isNetworkRestriction());
                         eachNode.validate();
                         if(eachNode.isEnabledForDeployment())
                         {
                        	 seletedNode = true;	 
                         }
                 }
                 if(!seletedNode)
                 {
                	AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                			SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_ASSEMBLY_ADD_NODES")
                  			,SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_ASSEMBLY_ADD_NODES"));     	 
                	throw new SSARequestValidationException("Select at least one node for deployment.");
                 }
            }        	
        }
    }
    
    /**
     * Server names are checked only for new requests, so an edited request keeps its name. Then
     * the main configuration and each instance-level configuration are validated.
     */
    public void validateConfigurationDataForTemplate() throws SSARequestValidationException, RequestMgmtException{
        
    	if (!isEditRequestMode())
    	{
    		validateServerName();
    	}
     	validateMainTemplateConfiguration();
		handleTemplateContinue();    	
    }
    
    /**
     * An empty name fails with servername-001 for one server or servername-002 for a prefix. For
     * one server the name is also checked as an oracle_vm_guest target, and servername-003 is
     * raised when it is taken; a prefix for several servers is not checked for availability here.
     */
    private void validateServerName() throws SSARequestValidationException, RequestMgmtException{
        
        if(SSAModelUtil.isEmpty(serverName)){
            
            if(templateServerCount == 1){
                throw new SSARequestValidationException(new SSAErrorCode[]{new SSAErrorCode("servername-001")},
                "Server name is mandatory.");
                        
            }
            else{
                throw new SSARequestValidationException(new SSAErrorCode[]{new SSAErrorCode("servername-002")},
                "Server name prefix is mandatory.");
                        
            }
        }
        
        if(templateServerCount == 1){
            
            ArrayList<TargetName> names = new ArrayList<TargetName>(1);
            TargetName serverTargetName = new TargetName("oracle_vm_guest", serverName);
            names.add(serverTargetName);

            try {
                VtTargetUtil.areEntityNamesAvailable(names, EMExecutionContext.getExecutionContext().getConnection());

            } catch (SQLException e) {
                throw new RequestMgmtException(1001,
                        "Error while performing the operation. Please check logs for details.", null);

            }

            if(!serverTargetName.isIsNameAvailable()){
                throw new SSARequestValidationException(new SSAErrorCode[]{new SSAErrorCode("servername-003")},
                "Server name already exists.");
            }          
        }
    }
    
    /**
     * Checks the end only for end_date_duration schedules. With no start (immediate) the end must
     * not be in the past (sch-003); otherwise an equal end fails with sch-002 and an earlier end
     * with sch-001. Then the reservation limits are checked, which can throw sch-004 or sch-005.
     */
    public void validateSchedule() throws SSARequestValidationException{
    
    	if(requestSchedule != null){
        	
        	String endDurationType = requestSchedule.getDurationType();
        	            	
            if("end_date_duration".equals(endDurationType)){
            	
            	Timestamp startTime =   requestSchedule.getStartTime(); 
                Timestamp endTime = requestSchedule.getDurationEndTime();
            	
                if(startTime == null){
                	Timestamp currentTime = SSAModelUtil.getCurrentTimestamp();
                	if(endTime != null && endTime.before(currentTime)){
                		throw new SSARequestValidationException(new SSAErrorCode[]{new SSAErrorCode("sch-003")},
            			"End time can not be in the past");
                	}
                }
                else if((startTime != null) && (endTime != null)){
                	if(startTime.equals(endTime)){
                		throw new SSARequestValidationException(new SSAErrorCode[]{new SSAErrorCode("sch-002")},
            			"End time can not be same as start time");
                	}
                	else if(endTime.before(startTime)){
                		throw new SSARequestValidationException(new SSAErrorCode[]{new SSAErrorCode("sch-001")},
        				"End time can not be before start time");
                	}
                }
            }
			
			boolean retReservation = validateReqReservation();
			
			if(!retReservation)
			{
				logger.severe("validate Request Reservation Failed! ",  new Object[] {} );
			}
        }
    }
    
    /**
     * Collects a node and its descendants for validation. The node itself is left out when it is a
     * collection node.
     */
    private List<SSAAssemblyTreeNode> getAllContainedChildren(SSAAssemblyTreeNode treeNode) {

    	if(logger.isFinerEnabled()){
    		logger.entering(CLASS_NAME , "getAllContainedChildren", new Object[]{treeNode});
    	}
    	List<SSAAssemblyTreeNode> allNodes = new ArrayList<SSAAssemblyTreeNode>();
        if (treeNode != null) { 
        	// ignoring SSAVirtualSystemCollectionNode node as it does not hold any info
        	if(!(treeNode instanceof SSAVirtualSystemCollectionNode)){
        		allNodes.add(treeNode);
        	}
            
            List<SSAAssemblyTreeNode> childrenNode = treeNode.getChildren();
            if (!(SSAModelUtil.isEmpty(childrenNode))) {
                allNodes.addAll(childrenNode);
                for (SSAAssemblyTreeNode childNode : childrenNode) {
                    List<SSAAssemblyTreeNode> myChildren = getAllContainedChildren(childNode);
                    allNodes.addAll(myChildren);
                }
            } 
        }
        
        if(logger.isFinerEnabled()){
        	logger.exiting(CLASS_NAME , "getAllContainedChildren return with", allNodes);
        }
        
        return allNodes;
    }
    
    /**
     * Replaces the updated node inside the top-level node that contains it, then writes the list
     * back through both wrappers so the tree model reflects the change. The tree model must exist.
     */
    public void updateNodeInAssembly(SSAAssemblyTreeNode node) {
    	
    	// change top level tree node model
    	RowKeyPropertyModel someModel = (RowKeyPropertyModel)assemblyTopLevelTreeModel.getWrappedData();
        // The tree model wraps a RowKeyPropertyModel, which in turn wraps the list of top-level
        // nodes.
        List<SSAAssemblyTreeNode> topLevelTreeNodes = (List<SSAAssemblyTreeNode>) someModel.getWrappedData();

        
        if( !SSAModelUtil.isEmpty(topLevelTreeNodes)){
        	for(SSAAssemblyTreeNode rootNode : topLevelTreeNodes)
        	{
        		if(rootNode.hasChild(node))
        		{
        			int index = topLevelTreeNodes.indexOf(rootNode);
        			rootNode.updateChild(node);
        			topLevelTreeNodes.set(index, rootNode);
        		}
        	}
        }
        someModel.setWrappedData(topLevelTreeNodes);
        assemblyTopLevelTreeModel.setWrappedData(someModel);
    }
    
    /**
     * Flattens all top-level trees into one list; callers must ensure that
     * assemblyTopLevelTreeModel is not null.
     */
    private List<SSAAssemblyTreeNode> getAllTreeNodesInAssembly(){
	    RowKeyPropertyModel someModel = (RowKeyPropertyModel)assemblyTopLevelTreeModel.getWrappedData();
        List<SSAAssemblyTreeNode> topLevelTreeNodes = (List<SSAAssemblyTreeNode>) someModel.getWrappedData();

        List<SSAAssemblyTreeNode> allNodesInAssemblyTree = new ArrayList<SSAAssemblyTreeNode>();
        if (!(SSAModelUtil.isEmpty(topLevelTreeNodes))) { 
            for (SSAAssemblyTreeNode rootNode : topLevelTreeNodes) {
            	if(logger.isFinerEnabled()){
            		logger.entering(CLASS_NAME , "validateConfigurationDataForAssembly  inside for loop",new Object[]{allNodesInAssemblyTree});
            	}
                allNodesInAssemblyTree.addAll(getAllContainedChildren(rootNode));
            }
            if(logger.isFinerEnabled()){
            	logger.exiting(CLASS_NAME , "validateConfigurationDataForAssembly node list to validate",allNodesInAssemblyTree);
        	}
        }
        
        return allNodesInAssemblyTree;
    }
    
    public void handleContinue() throws SSARequestValidationException{
    	
		if(isAssemblyDeployment()){
			handleAssemblyContinue();
		}
		else{
			handleTemplateContinue();
		}    	
    }
    
    /**
     * Validates every instance-level node of the selected node, which must be a master node since
     * it is cast without a check.
     */
    private void handleAssemblyContinue() throws SSARequestValidationException{
    	
    	List<SSAVirtualSystemNode> instanceLevelNodes = ((SSAVirtualSystemMasterNode)selectedTreeNode).getInstanceLevelNodes();
    	
    	if(!SSAModelUtil.isEmpty(instanceLevelNodes)){
        	
        	for(SSAVirtualSystemNode instanceLevelNode : instanceLevelNodes){
                instanceLevelNode.setNetworkRestriction(setupRequestConfig.isNetworkRestriction());
            	instanceLevelNode.validate();
        	}
    	}
    }
    
    /**
     * Instance-level nodes exist only under a master node, so null is returned for any other
     * selection.
     */
    public List<SSAVirtualSystemNode> getInstanceLevelNodesForAssemblyNode(){
    	
    	if(selectedTreeNode != null && selectedTreeNode.isVirtualSystemMasterNode()){
    		return ((SSAVirtualSystemMasterNode)selectedTreeNode).getInstanceLevelNodes();
    	}
    	
    	return null;
    }
        
    public SSAVirtualSystemNode getSelectedInstanceLevelNodeForAssemblyNode(){
    	
    	if(selectedTreeNode != null && selectedTreeNode.isVirtualSystemMasterNode()){
    		return ((SSAVirtualSystemMasterNode)selectedTreeNode).getSelectedInstanceLevelNode();
    	}
    	
    	return null;
    }  
    
    
    public void setSelectedInstanceLevelNodeForAssemblyNode(SSAVirtualSystemNode virtualSystemNode){

    	if(selectedTreeNode != null && selectedTreeNode.isVirtualSystemMasterNode()){
    		((SSAVirtualSystemMasterNode)selectedTreeNode).setSelectedInstanceLevelNode(virtualSystemNode);
    	}
    }  
    
    /**
     * Validates every instance-level template configuration, skipping null entries; nothing
     * happens when none were created.
     */
    private void handleTemplateContinue() throws SSARequestValidationException{
    	
    	if(!SSAModelUtil.isEmpty(instanceLevelTemplateConfigurations)){
        	
        	for(SSATemplateConfiguration instanceLevelConfig : instanceLevelTemplateConfigurations){
            	if(instanceLevelConfig != null){
            		instanceLevelConfig.validate();
            	}
        	}
    	}
    }
    
    public void handleCancel(){
        
        
    }
    
    /**
     * Builds the configuration page from the request and leaves review mode.
     */
    public void beforeConfigPageLoad() throws Throwable{
    	loadConfigParams();
        reviewMode = false;
    }
    
    /**
     * In edit mode a template request supplies its stored number of instances, and assembly
     * requests leave the field untouched. A new request starts with one server.
     */
    private void loadConfigPageDefaults(){
    	
    	if(isEditRequestMode()){
    		if(!isAssemblyDeployment()){
    			templateServerCount = deploymentRequest.getRequestConfigData().getInitMetadata().getNumInstances();
    		}
    	}
    	else{
    		templateServerCount = 1;
    	}
    }
    
    /**
     * A plan can change the server count, name prefix and source, so these are read back from the
     * request after it is applied. Clone requests read the clone source binary, and assembly
     * requests read their own init metadata.
     */
    private void loadPageDataAfterApplyingPlan() throws Exception{
    	
        if(!isAssemblyDeployment()){
                DeploymentRequestInitMetadata initMetadata = deploymentRequest.getRequestConfigData().getInitMetadata();
                templateServerCount = initMetadata.getNumInstances();
                serverName = initMetadata.getNamePrefix();
                if(!isCloneRequest()){
    		setSwlibComponentFromSourceBinary(((TemplateRequestInitMetadata)initMetadata).getSourceBinary());
                }else{
    		setSwlibComponentFromSourceBinary(((CloneVMRequestInitMetadata)initMetadata).getSourceBinary());
    	}
        }
        else{
		setSwlibComponentFromSourceBinary(assemblyRequest.getRequestConfigData().getInitMetadata().getSourceBinary());
	}
    }
    
    public void setTemplateServerCount(int noOfServers) {
		templateServerCount = noOfServers ;
	}
 
    public int getTemplateServerCount(){
    	return templateServerCount;
    }
    
    /**
     * Chooses the train title by mode, checked in the order edit, clone, add nodes, new; the step
     * labels are the same for every mode.
     */
    private void loadTrainStepNames(){
    	
    	if(isEditRequestMode()){
    		trainProcessName = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_EDIT_PROCESS_NAME",new String[]{requestName});
    	}
    	else{
            if(isCloneRequest()){
                    trainProcessName = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_CLONE_PROCESS_NAME");
            }
            else if(isAddNodesRequest()){
            	trainProcessName = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_ADD_NODES_PROCESS_NAME");
            }
            else{
                    trainProcessName = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_PROCESS_NAME");

            }
    	}
        generalStepName = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_STOP_NAME");
        configStepName = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_STOP_NAME");
        scheduleStepName = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_SCHEDULE_STOP_NAME");
        reviewStepName = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_REVIEW_STOP_NAME");
        customInstanceTypeName = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_CUSTOM_INSTANCE_TYPE_LABEL");
        customInstanceTypeDesc = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_CUSTOM_INSTANCE_TYPE_HELPTEXT");
    }
    
    public void setRequestName(String requestName) {
		this.requestName = requestName;
	}
	
    public String getRequestName() {
		return requestName;
	}
    
    /**
     * Binds the current connection, the "SSA" name and the user locale to the virtualization
     * context; in this class the request and deployment managers are called after it is set.
     */
    private void setVirtualizationContext() throws SQLException{
    	VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "SSA", SSAModelUtil.getLocale());
    }
       
    public void beforeReviewPageLoad(){
        reviewMode = true;
    }

    
    /**
     * In edit mode, modifies the stored request with a new lifetime; new requests go through
     * submitRequestInternal. The connection from initEmInternalSDKVirtualizationContext is then
     * handed to SSAModelUtil.performTransactionManagement. Any error rolls it back through
     * performRollback before being rethrown.
     */
    public void submitRequest() throws Throwable{
        Connection conn = null;
        String methodName = "submitRequest()";
        try
        {
        conn = SSAModelUtil.initEmInternalSDKVirtualizationContext();        
    	
        if(isEditRequestMode())
        {
            Request.RequestLifeTime requestLifeTime = createNewRequestTime();           
            RequestManager requestManager = RequestManager.getInstance();
        	// The tree's choice of nodes to deploy is copied into the assembly request before it
        	// is modified or submitted.
        	if(isAssemblyDeployment()){
                    updateEachTierDeploymentFlag();
                    assemblyRequest.setLifeTime(requestLifeTime);
                    requestManager.modifyRequest(assemblyRequest);
        	}
        	else{
                    deploymentRequest.setLifeTime(requestLifeTime);
                    requestManager.modifyRequest(deploymentRequest);
        		}
        	}
        	else
        	{
        	if(isAssemblyDeployment()){
        	    updateEachTierDeploymentFlag();
                    	submitRequestInternal(assemblyRequest);
        		}
        		else{
                     	submitRequestInternal(deploymentRequest);
        		}
        	}
                SSAModelUtil.performTransactionManagement(conn, "job", methodName);
        }
        catch(Throwable th)
        {
            logger.severe("Error occurred while submitting request in method submitRequest ", th);
            SSAModelUtil.performRollback(conn, methodName);
            throw th;
        }
    }
    
    /**
     * Builds the lifetime from the schedule as the start and an end schedule in the same time
     * zone, with a null end time for indef_duration. The schedule and its duration type must be
     * set.
     */
    private Request.RequestLifeTime createNewRequestTime(){
        Request.RequestLifeTime requestLifeTime;
        if(requestSchedule.getDurationType().equals("indef_duration")){
            requestLifeTime = Request.RequestLifeTime.getInstance(requestSchedule, new Schedule(null, requestSchedule.getTimeZoneInfo()));
        } else{
            requestLifeTime = Request.RequestLifeTime.getInstance(requestSchedule, new Schedule(requestSchedule.getDurationEndTime(), requestSchedule.getTimeZoneInfo()));
        }
        return requestLifeTime;
    }
    
    /**
     * Checks the request's resource usage against the user's quota for the adjusted start and end
     * dates; in edit mode the request id is passed along. A quota exception returns false after
     * SSAModelUtil.handleQuotaException is told whether the start lies in the future. Without a
     * request object the check passes.
     */
    public boolean validateUserQuota()
	{
    	
    	Request request = null;
    	boolean retVal = true;

    	if(isAssemblyDeployment())
    	{
    	 request = assemblyRequest;	
    	}
    	else
    	{
    	 request = deploymentRequest; 	
    	}
    	
    	if(request != null)
    	{
    			// Adjusting Start includes Timezone
    			java.util.Date startDate = getAdjustedStartDate();
    			
    			// Adjusting End includes Timezone
    			java.util.Date endDate = getAdjustedEndDate();
    			
    			boolean futureRequest = false;
    			Integer updateRequestId = null;
    			java.util.Date currentDate = SSAServiceHelper.getTZAdjustedDate(new java.util.Date(), TimeZone.getDefault());
    			// A start later than now marks the request as a future request, a flag that is
    			// passed on to the quota error handling.
    			if(currentDate.compareTo(startDate) < 0) {
    				futureRequest = true;
    			}
    			if(isEditRequestMode())
    			{
    				updateRequestId = request.getRequestId() ;
    			}
    			try
    			{
    				QuotaManager quotaManager = new QuotaManager();
    				quotaManager.validateResourceRequest(null, request.getResourceUsageSummary(), startDate, endDate, updateRequestId);   			
    			}
    			catch (QuotaException qe)
    			{
    				logger.severe("User has exceeded the quota for resources ", qe);
    				retVal = false;
    				SSAModelUtil.handleQuotaException(qe, futureRequest);
    			}
    		}
    	
    	return retVal;
	}
    
    /**
     * Asks the request manager whether enough virtual NICs are available for the current request,
     * and an error counts as not enough. When the answer is no, SSAModelUtil.handleNotEnoughNIC is
     * called with whether the start lies in the future.
     */
    public boolean validateEnoughNICSAvailable()
    {
    	Request request = null;
    	boolean retVal = true;
    	boolean futureRequest = false;
    	
    	if(isAssemblyDeployment())
    	{
    	 request = assemblyRequest;	
    	}
    	else
    	{
    	 request = deploymentRequest; 	
    	}
    	
    	if(request != null)
    	{
    			// Adjusting Start includes Timezone
    			java.util.Date startDate = getAdjustedStartDate();
    			getAdjustedEndDate();
    			
    			java.util.Date currentDate = SSAServiceHelper.getTZAdjustedDate(new java.util.Date(), TimeZone.getDefault());
    			if(currentDate.compareTo(startDate) < 0) {
    				futureRequest = true;
    			}
    			try{
    				setVirtualizationContext();
    				 RequestManager requestManager = RequestManager.getInstance();
    				 retVal = requestManager.sufficientVnicsAvailable(request);
    			}
    			catch(Throwable t)
    			{
    				logger.severe("Not enough NIC(s) available to fullfill request ", t);
    				retVal = false;
    				SSAModelUtil.handleNotEnoughNIC(futureRequest);
    			}
    	}
    	if(!retVal)
    	{
    		SSAModelUtil.handleNotEnoughNIC(futureRequest);
    	}
    	return retVal;
    }
    
    /**
     * Enforces two setup limits. The start may lie at most futureReservation units, in the setup's
     * unit code, after now, else sch-004. When a retirement period is set, the end may lie at most
     * that period after the start, else sch-005, and a schedule with no end always fails. A limit
     * missing from the setup disables its check. Limits in error messages are shown in the
     * schedule's zone, and non-numeric values are only logged.
     */
    private boolean validateReqReservation() throws SSARequestValidationException
    {
    	String futureReservationLen = null;
    	String retirementPeriodLen = null;
    	
    	if(setupRequestConfig != null)
    	{
    		futureReservationLen = setupRequestConfig.getFutureReservationLength() ;  
    		retirementPeriodLen = setupRequestConfig.getDefaultRetirementPeriod();
    	}
    	
    	
    	// -1 means no limit; only positive values below enable a check.
    	int futureReservation = -1; 
    	int retirementPeriod = -1;
    	TimeZone tz = TimeZone.getDefault();
    	
    	try
    	{
    		if(futureReservationLen != null)
    		{
    			futureReservation=  Integer.parseInt(futureReservationLen);	
    		}
    		
    		if( retirementPeriodLen != null)
    		{
    			retirementPeriod =  Integer.parseInt(retirementPeriodLen);
    		}
    			Timestamp currentTime =  SSAModelUtil.getCurrentTimestamp();
    			Timestamp startTime  = (Timestamp) requestSchedule.getStartTime();
    			if(startTime == null){
    				// set current time as start time
    				startTime = currentTime;
    				tz = TimeZone.getDefault();
    			}
    			else
    			{        			
    				
        			// Adjusting Start includes Timezone
    				java.util.Date startDate = getAdjustedStartDate();
    		    	startTime = new Timestamp(startDate.getTime());
    				
	    			TimeZoneInfo tzi = requestSchedule.getTimeZoneInfo();
	    			if (tzi != null)
	    				tz = tzi.getJavaTimeZone();
    			}    			    			
    		
    			if(futureReservation > 0)
    			{
    				int future_uom = 0;
    				String futureResLenUOM = null;
    				if(setupRequestConfig != null)
    				{
    					futureResLenUOM = setupRequestConfig.getFutureReservationLengthUOM();
    				}
    				if(futureResLenUOM != null)
    				{
    					future_uom =  Integer.parseInt(futureResLenUOM);
    				}
	    				
	    				// Latest allowed start: now plus futureReservation in the configured unit.
	    				// With a limit of 3 units, a start 4 units ahead fails.
	    				Timestamp futureStartLimitTimestamp =  SSAModelUtil.getTimestamp(currentTime, futureReservation, future_uom);
	    				
	    				if(startTime.after(futureStartLimitTimestamp))
	    				{  					
	    			        java.util.Date showfutureStartLimit = new java.util.Date(futureStartLimitTimestamp.getTime());
	    			        Locale locale = NLSUtil.getClientLocale();
	    			        
	    			        final String showfutureStartLimitStr = SSAServiceHelper.getFormattedDate(showfutureStartLimit, locale, tz);
	    				    throw new SSARequestValidationException(new SSAErrorCode[]{new SSAErrorCode("sch-004")}, 
	    				    		SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_SCHEDULE_START_DATE_LIMIT", new Object[]{showfutureStartLimitStr})) ;
	    				}	    			
    			}
    			
    			if(retirementPeriod > 0)
    			{
    				int retirement_uom = 0;
    				String retirePeriodUOM = null;
    				if(setupRequestConfig != null)
    				{
    					retirePeriodUOM = setupRequestConfig.getDefaultRetirementPeriodUOM();
    				}
    				if(retirePeriodUOM != null)
    				{
    					retirement_uom =  Integer.parseInt(retirePeriodUOM);
    				}
    			   				
	    				// Latest allowed end, counted from the start: with a retirement period of
	    				// 2 units and a start at time T, any end after T plus 2 units fails.
	    				Timestamp futureEndLimitTimestamp =  SSAModelUtil.getTimestamp(startTime, retirementPeriod, retirement_uom);
	    				  				
	    				Timestamp endTime  = (Timestamp) requestSchedule.getDurationEndTime();
	    				String endDurationType = requestSchedule.getDurationType();
	                	
	                	if( (endTime == null) || "indef_duration".equals(endDurationType)){
	                		java.util.Date showfutureEndLimit = new java.util.Date(futureEndLimitTimestamp.getTime());
	        			    Locale locale = NLSUtil.getClientLocale();
	        			    
	        			    final String futureEndLimitStr = SSAServiceHelper.getFormattedDate(showfutureEndLimit, locale, tz);
	        			    throw new SSARequestValidationException (new SSAErrorCode[]{new SSAErrorCode("sch-005")}, 
	        			    		SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_SCHEDULE_END_DATE_AFTER_LIMIT", new Object[]{futureEndLimitStr})) ;
	    			    }
	                	else
	                	{
	        					// Adjusting End includes Timezone
	    	    				java.util.Date endDate = getAdjustedEndDate();
	    	    		    	endTime = new Timestamp(endDate.getTime());
	    	    		    	
	                		if(endTime.after(futureEndLimitTimestamp))
	        				{
	                			java.util.Date showfutureEndLimit = new java.util.Date(futureEndLimitTimestamp.getTime());
	                			Locale locale = NLSUtil.getClientLocale();
	        			        final String futureEndLimitStr = SSAServiceHelper.getFormattedDate(showfutureEndLimit, locale, tz);
	        			         throw new SSARequestValidationException (new SSAErrorCode[]{new SSAErrorCode("sch-005")}, 
		        			    		SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_SCHEDULE_END_DATE_AFTER_LIMIT", new Object[]{futureEndLimitStr})) ;
	        			    }
	                	}  		    					
    			}	    				
    			
    	}
    	catch(NumberFormatException e)
    	{
    		logger.severe("Error occurred in validateReqReservation()" ,e);
    	}
    	
    	return true;
    }
            
    /**
     * Reads the setup configuration stored for the current user.
     */
    private SSASetupRequestConfiguration getSSASetupRequestConfiguration(){
        return SSARequestDataStore.getSSASetupRequestConfigurationByUserName(SSAModelUtil.getCurrentUserName());
    }
    
    /**
     * Sets the start and end callback classes and the lifetime before processRequest, so the
     * processed request carries them. It then records the quota usage and logs how long each step
     * took.
     */
    private void submitRequestInternal(Request request) throws Throwable{
        try
        {
		long startTime = System.currentTimeMillis();
		long endTime = 0;
        
        request.setRequestCallbackClass("oracle.sysman.ssa.console.service.SSARequestCallBackImpl");

        setEndRequestCallbackClassname(request);
        
        Request.RequestLifeTime requestLifeTime = createNewRequestTime();
        request.setLifeTime(requestLifeTime);
        
        startTime = System.currentTimeMillis();
        RequestManager requestManager = RequestManager.getInstance();
        requestManager.processRequest(request);
        endTime = System.currentTimeMillis();
        logger.info("Time taken to process Assembly Request : " + (endTime - startTime)/1000f + " seconds", new Object[0] );

        startTime = System.currentTimeMillis();
        updateQuotaUsage(request);
        endTime = System.currentTimeMillis();
        logger.info("Time taken to update quota usage for Request : " + (endTime - startTime)/1000f + " seconds", new Object[0] );
               
	}
	catch(Throwable th)
    {
		logger.severe("Error occurred while submitting request in method submitRequestInternal ", th);
		throw th;
    }	
        
    }
    /**
     * Turns the request's resource usage summary into a quota record: servers, memory and CPUs are
     * stored as strings after SSAModelUtil.maskNullInteger, and storage as given. Returns null
     * without a request or summary.
     */
    private SSAUserQuota getSSAQuotaUsageforRequest(Request request)
    {
    	SSAUserQuota userQuota = null;
    	if(request != null)
    	{
    		Request.ResourceUsageSummary resourceUsageSummary =  request.getResourceUsageSummary();
    		if (resourceUsageSummary != null)
    		 {
    			userQuota = new SSAUserQuota();
    			int  noOfServersUsed  = SSAModelUtil.maskNullInteger(resourceUsageSummary.getNumGuestVMs());
    			int  memoryUSed = SSAModelUtil.maskNullInteger(resourceUsageSummary.getAmtMemory());
    			int  cpuCountUsed = SSAModelUtil.maskNullInteger(resourceUsageSummary.getNumCPUs());
    		 	Request.Storage diskSpaceUsed = resourceUsageSummary.getStorage();
    			userQuota.setNoOfServersUsage(noOfServersUsed +"");
    			userQuota.setMemoryUsage(memoryUSed+"");
    			userQuota.setNoOfVcpuUsage(cpuCountUsed+"");
    			userQuota.setLocalStorageUsage(diskSpaceUsed);
    		 }
    	}
    	return userQuota;
    }
    /**
     * Updates the user's usage record when one exists, otherwise inserts it; nothing is written
     * when there is no usage.
     */
    private void updateQuotaUsage(Request request)
    {
    	SSAUserQuota userQuota = getSSAQuotaUsageforRequest(request);
    	if(userQuota != null)
    	{
    		String userName = SSAModelUtil.getCurrentUserName() ;
    		boolean quotaUsageExists = SSARequestDataStore.quotaUsageExistsForUser(userName);    		
    		if(quotaUsageExists)
    		{
    			SSARequestDataStore.updateUserQuotaUsage(userName, userQuota);   
    		}
    		else
    		{
    			SSARequestDataStore.insertUserQuotaUsage(userName, userQuota);   
    		}
    	}
    }
    
    /**
     * Stores the new name before checking it, so a name already in use stays in the field when the
     * validation exception is thrown. The availability check is for type oracle_assembly_instance,
     * and an SQLException becomes RequestMgmtException 1001.
     */
    public void setAssemblyInstanceName(String assemblyInstanceName) throws RequestMgmtException, SSARequestValidationException {
		this.assemblyInstanceName = assemblyInstanceName;
		
        ArrayList<TargetName> names = new ArrayList<TargetName>(1);
        TargetName assemblyInstanceTargetName = new TargetName("oracle_assembly_instance", assemblyInstanceName);
        names.add(assemblyInstanceTargetName);
        
        try {
            VtTargetUtil.areEntityNamesAvailable(names, EMExecutionContext.getExecutionContext().getConnection());

        } catch (SQLException e) {
            throw new RequestMgmtException(1001,
                    "Error while performing the operation. Please check logs for details.", null);

        }
        
        if(!assemblyInstanceTargetName.isIsNameAvailable()){
            throw new SSARequestValidationException(SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_SERVER_NAME_ALREADY_USED_ERROR"));
        }
	}
	
	public String getAssemblyInstanceName() {
		return assemblyInstanceName;
	}
	
	public void setAssemblyDeployment(boolean isAssemblyDeployment) {
		assemblyDeployment = isAssemblyDeployment;
	}
	
	public boolean isAssemblyDeployment() {
		return assemblyDeployment;
	}
	
	/**
	 * Also true when the loaded request is a CloneVMRequest, so an edited clone request follows
	 * the clone paths without the "clone" action.
	 */
	public boolean isCloneRequest(){
		return "clone".equalsIgnoreCase(requestAction) || (deploymentRequest instanceof CloneVMRequest);
	}
	
	public boolean isAddNodesRequest(){
		return "addNodes".equalsIgnoreCase(requestAction);
	}
	
	public boolean isEditRequestMode(){
		return "edit".equalsIgnoreCase(requestAction);
	}
	
	/**
	 * Turns the general page into a backend request. The first call creates the assembly, template
	 * or clone request, and later calls update the existing one with the current fields. A
	 * selected plan is then applied and the page data reloaded. Errors are logged and rethrown.
	 */
	public void processGeneralPageData() throws Throwable{

    	try {
    		setVirtualizationContext();

    		DeploymentPlan plan = null;
    		DeploymentPlanManager depPlanManager = null;
    		
    		if(deploymentPlanURN != null){
        		depPlanManager = DeploymentPlanManager.getInstance();
        		plan = depPlanManager.getDeploymentPlan(deploymentPlanURN.toString());
    		}

    		if(isAssemblyDeployment()){

    			// Tree selection is cleared because the tree may be rebuilt for a changed request.
    			assemblyTreeSelectedRowKeys = null;
    			assemblyTreeActiveRowKey = null;
    			
    			if(assemblyRequest == null){
    				loadAssemblyRequestObject();
    			}
    			else{
    				updateExistingAssemblyRequestObject();   		
    			}
    			
    			if (deploymentPlanURN != null) {
    				applyPlanAndLoadData(depPlanManager,plan);
    				loadPageDataAfterApplyingPlan();
    			}    			

    		} else {
                    // deploymentRequest is null on the first pass and again after
                    // handleDeploymentPlanDelete, which is when a new request object is created.
                    if(deploymentRequest == null){
                        if(!isCloneRequest()){
                            loadTemplateRequestObject();
                        }else{
                            loadCloneRequestObject();
                        }
                    }
                    else{
                            updateExistingDeploymentRequestObject();
                    }
                    if (deploymentPlanURN != null) {
    				applyPlanAndLoadData(depPlanManager,plan);
    			}
    		}

    	}
    	catch (Throwable th) {
    		logger.severe("Exception occurred in processGeneralPageData method",th);
    		throw th;
    	}
    }

    /**
     * Rebuilds the init metadata from the current fields and pushes it: request name,
     * partial-cleanup flag, per-node agent push flags, then updateRequest. Node infos are
     * refreshed, agent install info is applied to the configuration nodes, and the agent
     * configuration is copied again.
     */
    private void updateExistingAssemblyRequestObject() throws Throwable{
        
        AssemblyDeploymentManager assemblyDepManager = AssemblyDeploymentManager.getInstance();
        AssemblyRequestInitMetadata assemblyInitMetadata = getAssemblyRequestInitMetadata();
        assemblyRequest.setRequestName(requestName);
        assemblyRequest.getRequestConfigData().setDisablePartialCleanup(setupRequestConfig.isDisableCleanUp());
        configPushAgentOnAssemblyNode(getTierNodeConfigMap(), assemblyInitMetadata);
        assemblyDepManager.updateRequest(assemblyRequest, assemblyInitMetadata);
        this.nodeDeploymentInfos = assemblyInitMetadata.getNodeDeploymentInfo();
        AssemblyDeploymentRequestConfigData reqConfig = (AssemblyDeploymentRequestConfigData)assemblyRequest.getRequestConfigData();
        if (reqConfig != null) {
            assemblyDepManager.updatAgentInstallInfoForRequestNodes(reqConfig.getRootConfigurationNode(),assemblyInitMetadata.getNodeDeploymentInfo());
            reqConfig.setDisablePartialCleanup(setupRequestConfig.isDisableCleanUp());
            processAssemblyAgentConfiguration(reqConfig);
        }
    }
    
    private void updateExistingTemplateRequestObject() throws Throwable{
        TemplateDeploymentManager templateManager = (TemplateDeploymentManager)DeploymentManager.getInstance(RequestType.TEMPLATE_DEPLOYMENT);
        TemplateRequestInitMetadata templateInitMetadata = getTemplateRequestInitMetadata();
        deploymentRequest.setRequestName(requestName);
        templateManager.updateRequest(deploymentRequest, templateInitMetadata);        
    }
    
    private void updateExistingCloneRequestObject() throws Throwable{
        CloneVMManager cloneManager = (CloneVMManager)DeploymentManager.getInstance(RequestType.CLONE_GVM);
        CloneVMRequestInitMetadata cloneInitMetadata = getCloneRequestInitMetadata();
        deploymentRequest.setRequestName(requestName);
        cloneManager.updateRequest(deploymentRequest, cloneInitMetadata);        
    }
    
    public boolean isSkipStep() {
    	return skipStep;
    }
    
    /**
     * Works out which assembly nodes can still be added: nodes generated from the assembly
     * metadata whose names are not among the deployed member node ids. For nodes A, B and C with A
     * and C deployed, only B is kept and the method returns true. Any exception counts as nothing
     * to add.
     */
    private boolean validateAddNodesRequestObject(String targetName, String targetType){
    	try {
    		setVirtualizationContext();

    		AssemblyDeploymentManager assemblyDepManager = AssemblyDeploymentManager.getInstance();
    		AssemblyInstanceManager assemblyInstance= AssemblyInstanceManager.getInstance();
    		List<String> deployedNodes = assemblyInstance.getMemberNodeIds(targetName,targetType,false);	
        	Assembly assem = getAssemblyMetadata(componentURN.toString());
    		List<BackendNodeDeploymentInfo> nodeInfoList = assemblyDepManager.generateNodeDeploymentInfo(assem);
    		addibleNodeDeploymentInfos = new ArrayList<BackendNodeDeploymentInfo>();
    		
    		for(BackendNodeDeploymentInfo node: nodeInfoList){	
    			if(!deployedNodes.contains(node.getName())){
    				addibleNodeDeploymentInfos.add(node);
    			}
    		}

    		if(addibleNodeDeploymentInfos.size() != 0){
    			return true;
    		}
    		else{
    			return false;
    		}
    	}
    	catch(Exception e){
        	logger.severe("Error while getting assembly metadta", e);
        	return false;
        }
    }
       
    /**
     * Creates the assembly request from init metadata whose node infos carry the agent push flags.
     * Add-nodes requests pass the extra flag and use addibleNodeDeploymentInfos for the tree;
     * other requests record nodeDeploymentInfos. Agent install info, the cleanup flag and the
     * agent configuration are then applied to the new request's config data.
     */
    private void loadAssemblyRequestObject() throws Throwable{
        AssemblyDeploymentManager assemblyDepManager = AssemblyDeploymentManager.getInstance();
        AssemblyRequestInitMetadata assemblyInitMetadata = getAssemblyRequestInitMetadata();
        String userName = SSAModelUtil.getCurrentUserName();

        configPushAgentOnAssemblyNode(getTierNodeConfigMap(), assemblyInitMetadata);
        
        if(isAddNodesRequest()){
        	assemblyRequest = assemblyDepManager.initRequest(requestName, requestName, "SSA", userName, assemblyInitMetadata,isAddNodesRequest());
        }else{
            this.nodeDeploymentInfos = assemblyInitMetadata.getNodeDeploymentInfo();
            assemblyRequest = assemblyDepManager.initRequest(requestName, requestName, "SSA", userName, assemblyInitMetadata);
        }
  
        AssemblyDeploymentRequestConfigData reqConfig = (AssemblyDeploymentRequestConfigData)assemblyRequest.getRequestConfigData();
        if (reqConfig != null) {
            assemblyDepManager.updatAgentInstallInfoForRequestNodes(reqConfig.getRootConfigurationNode(),assemblyInitMetadata.getNodeDeploymentInfo());
            reqConfig.setDisablePartialCleanup(setupRequestConfig.isDisableCleanUp());
            processAssemblyAgentConfiguration(reqConfig);
        }            
    }
    
    /**
     * The server name is suggested first because getTemplateRequestInitMetadata copies serverName
     * into the name prefix.
     */
    private void loadTemplateRequestObject() throws Throwable{
        processServerNameForNewRequest();
        TemplateDeploymentManager templateManager = (TemplateDeploymentManager)DeploymentManager.getInstance(RequestType.TEMPLATE_DEPLOYMENT);
        String userName = SSAModelUtil.getCurrentUserName();
        TemplateRequestInitMetadata templateInitMetadata = getTemplateRequestInitMetadata();
        
        deploymentRequest = templateManager.initRequest(requestName, requestName, "SSA", userName, templateInitMetadata);
        processTemplateAgentConfiguration((TemplateDeploymentRequestConfigData)deploymentRequest.getRequestConfigData());
    }
        
    /**
     * Same order as for templates: the suggested clone name must be set before the init metadata
     * copies it.
     */
    private void loadCloneRequestObject() throws Throwable{
        processServerNameForCloneRequest();
        CloneVMManager cloneManager = (CloneVMManager)DeploymentManager.getInstance(RequestType.CLONE_GVM);
        CloneVMRequestInitMetadata cloneInitMetadata = getCloneRequestInitMetadata();
        String userName = SSAModelUtil.getCurrentUserName();

        deploymentRequest = cloneManager.initRequest(requestName, requestName, "SSA", userName, cloneInitMetadata);
    }
    
    /**
     * Built fresh on every call from the zone, the source server guid, serverName and
     * templateServerCount.
     */
    private  CloneVMRequestInitMetadata getCloneRequestInitMetadata() throws Exception{
        
        CloneVMRequestInitMetadata initMetadata = new CloneVMRequestInitMetadata();
        initMetadata.setDeploymentTarget(getDeploymentTarget());
        initMetadata.setSourceBinary(getCloneRequestSourceBinary());
        initMetadata.setNamePrefix(serverName);
        initMetadata.setNumInstances(templateServerCount);
        return initMetadata;
    }

    /**
     * Built fresh from the current instance name, component and zone; componentURN must be set.
     */
    private AssemblyRequestInitMetadata getAssemblyRequestInitMetadata(){

    	AssemblyRequestInitMetadata assemblyRequestInitMetadata = new AssemblyRequestInitMetadata();
    	assemblyRequestInitMetadata.setAssemblyInstanceName(assemblyInstanceName);
    	assemblyRequestInitMetadata.setSourceBinary(getRequestSourceBinary());
    	assemblyRequestInitMetadata.setDeploymentTarget(getDeploymentTarget());
    	
    	return assemblyRequestInitMetadata;    	
    }
    
    private TemplateRequestInitMetadata getTemplateRequestInitMetadata(){
        
        TemplateRequestInitMetadata templateRequestInitMetadata = new TemplateRequestInitMetadata();
        templateRequestInitMetadata.setDeploymentTarget(getDeploymentTarget());
        templateRequestInitMetadata.setSourceBinary(getRequestSourceBinary());
        templateRequestInitMetadata.setNamePrefix(serverName);
        templateRequestInitMetadata.setNumInstances(templateServerCount);
        return templateRequestInitMetadata;
    }
    
    /**
     * Agent install is switched off first and is switched on only when the setup enables it, a
     * stored agent configuration exists for the component, and the request carries an agent config
     * to fill. The stored platform, directory, port, user, credential reference, parameters, SSH
     * timeout and privilege delegation setting are then copied.
     */
    private void processAssemblyAgentConfiguration(AssemblyDeploymentRequestConfigData assemblyDeploymentConfigData) throws SQLException{
        assemblyDeploymentConfigData.setInstallEMAgent(false);

        if(setupRequestConfig.isInstallEMAgent()){

        	ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
            EMAgentConfig assemblyAgentConfig = SSARequestDataStore.getAgentPushConfiguration(componentURN.toString());

            if(assemblyAgentConfig != null){
                EMAgentConfig requestAgentConfig = assemblyDeploymentConfigData.getEmAgentConfig();
                if(requestAgentConfig != null){
                    assemblyDeploymentConfigData.setInstallEMAgent(true);
                    requestAgentConfig.setPlatformId(assemblyAgentConfig.getPlatformId());
                    requestAgentConfig.setInstallBaseDirectory(assemblyAgentConfig.getInstallBaseDirectory());
                    requestAgentConfig.setPort(assemblyAgentConfig.getPort());
                    requestAgentConfig.setInstallUserName(assemblyAgentConfig.getInstallUserName());
                    requestAgentConfig.setInstallUserPasswordCredRefGUID(assemblyAgentConfig.getInstallUserPasswordCredRefGUID());
                    requestAgentConfig.setAdditionalParams(assemblyAgentConfig.getAdditionalParams());
                    requestAgentConfig.setSshTimeoutInMinutes(assemblyAgentConfig.getSshTimeoutInMinutes());
                    requestAgentConfig.setPrivilegeDelegationSetting(assemblyAgentConfig.getPrivilegeDelegationSetting());
                }
            }
        }
    }
    
    /**
     * Same rule as the assembly variant, but without the SSH timeout and privilege delegation
     * settings.
     */
    private void processTemplateAgentConfiguration(TemplateDeploymentRequestConfigData templateDeploymentConfigData) throws SQLException{
        templateDeploymentConfigData.setInstallEMAgent(false);

        if(setupRequestConfig.isInstallEMAgent()){

        	ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
            EMAgentConfig templateAgentConfig = SSARequestDataStore.getAgentPushConfiguration(componentURN.toString());

            if(templateAgentConfig != null){
                EMAgentConfig requestAgentConfig = templateDeploymentConfigData.getEmAgentConfig();
                if(requestAgentConfig != null){
                    templateDeploymentConfigData.setInstallEMAgent(true);
                    requestAgentConfig.setPlatformId(templateAgentConfig.getPlatformId());
                    requestAgentConfig.setInstallBaseDirectory(templateAgentConfig.getInstallBaseDirectory());
                    requestAgentConfig.setPort(templateAgentConfig.getPort());
                    requestAgentConfig.setInstallUserName(templateAgentConfig.getInstallUserName());
                    requestAgentConfig.setInstallUserPasswordCredRefGUID(templateAgentConfig.getInstallUserPasswordCredRefGUID());
                    requestAgentConfig.setAdditionalParams(templateAgentConfig.getAdditionalParams());
                }
            }
        }
    }
    
    private Request.SourceBinary getRequestSourceBinary(){
    	return Request.SourceBinary.getInstance(Request.SourceBinary.Type.TYPE_SWLIB,componentURN.toString());
    }

    private Request.SourceBinary getCloneRequestSourceBinary() throws Exception{
    	return Request.SourceBinary.getInstance(Request.SourceBinary.Type.TYPE_IMPORTED,clonedServerTargetGuid);
    }   
    
    /**
     * Only oracle_vm_zone zones yield a target. The second element of the parent details is the
     * parent guid, and a missing one raises an EMApplicationException. Any other zone type returns
     * null.
     */
    private DeploymentTarget getDeploymentTarget(){

    	DeploymentTarget deploymentTarget= null;
    	
        if(selectedZone.getZoneTargetType().equals("oracle_vm_zone")){
            String [] ovmDetails = SSARequestDataStore.getParentOvmTargetNameGUID(selectedZone.getZoneTargetGuid());
            String ovmManagerTargetGuid = null;
            if(ovmDetails != null && ovmDetails.length>1){
                 ovmManagerTargetGuid = ovmDetails[1];
            }
            if(SSAModelUtil.isEmpty(ovmManagerTargetGuid)){
                EMApplicationExceptionMessage message = new EMApplicationExceptionMessage(MessageType.ERROR, null, new LocalizedMessage("No OVM Manager is associated with this zone."));
                throw new EMApplicationException(message);
            }
            else{
                deploymentTarget = new DeploymentTarget(ovmManagerTargetGuid, selectedZone.getZoneTargetGuid(), DeploymentTarget.TargetType.oracle_vm_zone);
            }
        }
        
    	return deploymentTarget;
    }
    
    /**
     * Regenerates the node infos from the assembly metadata and copies each tree node's enabled
     * flag to the info with the same name. Infos with no matching tree node are disabled, and the
     * result is sent to the request. Errors in either step are only logged, and nothing happens
     * before the tree exists.
     */
    private void updateEachTierDeploymentFlag()
    {
    	if(assemblyTopLevelTreeModel != null)
    	{
        	List<SSAAssemblyTreeNode> allNodesInAssemblyTree = getAllTreeNodesInAssembly();
        	AssemblyRequestInitMetadata assemblyInitMetadata = null;
        	try
        	{        		
                setVirtualizationContext();
                Assembly assem = getAssemblyMetadata(componentURN.toString());
                AssemblyDeploymentManager assemblyDepManager = AssemblyDeploymentManager.getInstance();      		              
    	        List<BackendNodeDeploymentInfo> backNodeDeploymentInfos = assemblyDepManager.generateNodeDeploymentInfo(assem);
    	        assemblyInitMetadata = getAssemblyRequestInitMetadata();
    	        
    	        for (BackendNodeDeploymentInfo backNode: backNodeDeploymentInfos) {
    	        	boolean matchBackNode = false;
    	        	for (SSAAssemblyTreeNode treeNode : allNodesInAssemblyTree) {
    	        		if (backNode.getName().equals(treeNode.getId())) {
    	        			backNode.setEnabledForDeployment(treeNode.isEnabledForDeployment());
    	        			matchBackNode = true;
    	    	        	break;
    	        		}
    	        	}
    	        	if (!matchBackNode) {
    	        		backNode.setEnabledForDeployment(false);
    	        	}    	        	
    	        }
    	        assemblyInitMetadata.setNodeDeploymentInfo(backNodeDeploymentInfos);
        	}
        	catch(Exception e)
        	{
        		logger.severe("Error while generating NodeDeploymentInfo", e);
        	}        	
        	try
        	{
                setVirtualizationContext();
                AssemblyDeploymentManager assemblyDepManager = AssemblyDeploymentManager.getInstance();
                assemblyDepManager.updateRequest(assemblyRequest, assemblyInitMetadata);
            }
        	catch(Exception e)
        	{
        		logger.severe("Error while updating assembly request", e);
        	}             
        }    	  	
    }
    
    public void processConfigurationPageData(){
        
    }
    
    /**
     * Sends the selected node's scalability and instance attributes to the assembly manager for
     * its configuration node.
     */
    private void processScalabilityChange() throws Exception{

        setVirtualizationContext();
        AssemblyDeploymentManager assemblyDepManager = AssemblyDeploymentManager.getInstance();
     	assemblyDepManager.updateScalabilityAttributes(assemblyRequest,selectedTreeNode.getRequestConfigNode(),selectedTreeNode.getScalabilityAndInstanceAttributes().clone());    	
    }
    
    /**
     * Each of these three methods changes one attribute on the selected node and then pushes all
     * attributes through processScalabilityChange.
     */
    public void processServerCountChangeForAssembly(int newServerCount) throws Exception{

    	selectedTreeNode.getScalabilityAndInstanceAttributes().setNumInitialInstances(newServerCount);
    	processScalabilityChange();
    }
    
    public void processAutoScalabilityChangeForAssembly(boolean newAutoScalable) throws Exception{

    	selectedTreeNode.getScalabilityAndInstanceAttributes().setAutoScalable(newAutoScalable);
    	processScalabilityChange();
    }
    
    public void processServerNameChangeForAssembly(String newServerName) throws Exception{

    	selectedTreeNode.getScalabilityAndInstanceAttributes().setInstancePrefix(newServerName);
    	processScalabilityChange();
    }
    
    /**
     * Revalidates the instance-level node chosen under the selected node, which is cast to a
     * master node.
     */
    public void processInstanceLevelConfigChangeForAssembly() throws SSARequestValidationException{
    	
    	if(selectedTreeNode != null){
			SSAVirtualSystemNode instanceLevelNode = ((SSAVirtualSystemMasterNode)selectedTreeNode).getSelectedInstanceLevelNode();
			
			if(instanceLevelNode != null){
                            instanceLevelNode.setNetworkRestriction(setupRequestConfig.isNetworkRestriction());
                            instanceLevelNode.validate();
			}
    	}
    }
    
    public void processInstanceLevelConfigChangeForTemplate()  throws SSARequestValidationException{
    		
		if(selectedInstanceLevelTemplateConfig != null){
			selectedInstanceLevelTemplateConfig.validate();
    	}
    }
    
    /**
     * Sends the new count to the backend before rebuilding the configuration views.
     * getTemplateRequestInitMetadata still reads the old templateServerCount, which
     * setNumInstances then overrides, and the count field is stored last. For a change from 1 to
     * 3, the request is updated with 3 instances and the master configuration replaces the single
     * one.
     */
    public void processServerCountChangeForTemplate(int newServerCount) throws Exception{
        
    	setVirtualizationContext();
    	
        if(!isCloneRequest()){
            TemplateDeploymentManager templateDeploymentManager = (TemplateDeploymentManager)DeploymentManager.getInstance(RequestType.TEMPLATE_DEPLOYMENT);
            TemplateRequestInitMetadata newInitMetadata = getTemplateRequestInitMetadata();
            newInitMetadata.setNumInstances(newServerCount);
            templateDeploymentManager.updateRequest(deploymentRequest, newInitMetadata);
        }
        else{
            processServerCountChangeForCloneRequest(newServerCount);
        }
        
        if(newServerCount == 1){
            handleSingleInstanceTemplateCase(deploymentRequest.getRequestConfigData());
        }
        else{
            handleMultiInstanceTemplateCase(deploymentRequest.getRequestConfigData());
        }
        
        setTemplateServerCount(newServerCount);
    }

   /**
    * Clone variant: rebuilds the clone init metadata with the new instance count.
    */
   private void processServerCountChangeForCloneRequest(int newServerCount) throws Exception{
        CloneVMManager cloneManager = (CloneVMManager)DeploymentManager.getInstance(RequestType.CLONE_GVM);
        CloneVMRequestInitMetadata newInitMetadata = getCloneRequestInitMetadata();
        newInitMetadata.setNumInstances(newServerCount);
        cloneManager.updateRequest(deploymentRequest, newInitMetadata);        
    }	
    
	/**
	 * Clone variant: rebuilds the clone init metadata with the new name prefix.
	 */
	private void processServerPrefixNameChangeForCloneRequest(String newServerPrefixName) throws Exception{
        CloneVMManager cloneManager = (CloneVMManager)DeploymentManager.getInstance(RequestType.CLONE_GVM);
        CloneVMRequestInitMetadata newInitMetadata = getCloneRequestInitMetadata();
        newInitMetadata.setNamePrefix(newServerPrefixName);
        cloneManager.updateRequest(deploymentRequest, newInitMetadata);        
    }   
    
    public TreeModel getAssemblyTopLevelTreeModel(){
    	return assemblyTopLevelTreeModel;
    }
    
    /**
     * Builds the tree only when none exists. For a collection root, each child is matched by id to
     * a node info, which supplies its startup order and its deployed, editable and enabled flags;
     * children without a matching info are removed. For add-nodes requests the infos are the
     * addible nodes, so with nodes A, B and C and only B addible, A and C leave the tree. Tier
     * timeouts and log locations are then applied, and the deployment options are captured.
     */
    private void loadAssemblyDetails(){

        if(assemblyTopLevelTreeModel == null){
            
        	List<BackendNodeDeploymentInfo> nodeInfos;
        	if(isAddNodesRequest()){
        		nodeInfos = this.addibleNodeDeploymentInfos;
        	}
        	else{
        		nodeInfos = this.nodeDeploymentInfos;
        	}
            AssemblyDeploymentRequestConfigData requestConfigData = ((AssemblyDeploymentRequestConfigData)assemblyRequest.getRequestConfigData());
            ConfigurationNode requestConfigurationRootNode = requestConfigData.getRootConfigurationNode();
           
            List<SSAAssemblyTreeNode> topLevelTreeNodes = new ArrayList<SSAAssemblyTreeNode>();

            SSARequestCustomConfiguration customConfig = getSSARequestCustomConfiguration();
            
            Map<String, SSAAssemblyTierNodeConfigBean> tierConfigMap = null;
            tierConfigMap = getTierNodeConfigMap();
            
        	SSAAssemblyTreeNode rootNode;
        	if(requestConfigurationRootNode.isVirtualSystemCollection()){

        		rootNode = new SSAVirtualSystemCollectionNode(requestConfigurationRootNode,customConfig,isOVM311(),getDefinedInstanceTypes());
            	// Under network restriction, every assembly network is mapped to the first
            	// physical network.
            	setAssemblytoPhysicalNetworkMapping(requestConfigData);
            	List<SSAAssemblyTreeNode> childern = rootNode.getChildren();
            	List<SSAAssemblyTreeNode> removechildern = new ArrayList<SSAAssemblyTreeNode>(); 
            	for (SSAAssemblyTreeNode child: childern) {
            		boolean matchBackNode = false;
            		String childId = child.getId();
            		for (BackendNodeDeploymentInfo node: nodeInfos) {
            			if (childId.equals(node.getName())) {
            				child.setStartupOrder(node.getStartUpOrder());
            				child.setDeployed(node.isDeployed());
            				child.setEditableDeploymentStatus(node.isEditableDeploymentStatus());
            				child.setEnabledForDeployment(node.isEnabledForDeployment());
            				matchBackNode = true;
            				break;
            			}
            		}
            		
            		if (!matchBackNode) {
            			removechildern.add(child);
            		}
            	}
            	// Removal runs after the loop, so the child list is not changed while it is being
            	// iterated.
            	for (SSAAssemblyTreeNode removeNode : removechildern){
            		rootNode.removeChild(removeNode);
            	}
            	
        		List<SSAAssemblyTreeNode> children = rootNode.getChildren();
        		
                for(SSAAssemblyTreeNode entry: children){
                	ConfigurationNode child = entry.getRequestConfigNode();
                    
                    if(child.isMasterConfiguration()){
                        populateSettingOnAssemblyMasterNode(child,tierConfigMap,entry);
                        }else{
                        if(child.isVirtualSystem()){
                        populateSettingOnAssemblyVirtualSystemNode(child,tierConfigMap,entry);
	             }
                }
                }
                
        	} else if(requestConfigurationRootNode.isMasterConfiguration()){
        		
        		rootNode = new SSAVirtualSystemMasterNode(requestConfigurationRootNode,customConfig,isOVM311(),getDefinedInstanceTypes());
        		setExtraAttrbutesFromBackendNodeDeploymentInfoList(rootNode,nodeInfos);
                populateSettingOnAssemblyMasterNode(requestConfigurationRootNode,tierConfigMap,rootNode);
        	} else {

        		rootNode = new SSAVirtualSystemNode(requestConfigurationRootNode,customConfig,isOVM311(),getDefinedInstanceTypes());
        		setExtraAttrbutesFromBackendNodeDeploymentInfoList(rootNode,nodeInfos);
                populateSettingOnAssemblyVirtualSystemNode(requestConfigurationRootNode,tierConfigMap,rootNode);
        	}
            topLevelTreeNodes.add(rootNode);

            // The tree model uses "targetName" as the row key property and "children" as the child
            // list property.
            assemblyTopLevelTreeModel = new SSARowKeyPropertyTreeModel(topLevelTreeNodes, "targetName","children");
            assemblyDeploymentOptions = requestConfigData.getAssemblyMetadata().getDeploymentOptions();
        }
    }
    
    private SSARequestCustomConfiguration getSSARequestCustomConfiguration(){
        return new SSARequestCustomConfiguration(userPreferenceVncPassword, userPreferenceRootPassword, userPreferenceSshPublicKey);
    }
    
    /**
     * Instance-level configuration exists only for master nodes.
     */
    public boolean isInstanceLevelAssemblyConfigApplicable(){
    	
    	if(selectedTreeNode != null){
    		return selectedTreeNode.isVirtualSystemMasterNode();
    	}
    	
    	return false;
    }
    
    public void processInstanceLevelAssemblyConfiguration(){
    	
    	if(selectedTreeNode != null){    		
    		boolean instanceLevelConfigurationAllowed = isInstanceLevelAssemblyConfigApplicable();
    		
    		if(instanceLevelConfigurationAllowed){
    			selectedTreeNode.processInstanceLevelConfig();
    		}
    	}
    }
    
    /**
     * Validates the master first, then builds one configuration per VM, each marked as not
     * following the master so it can be edited on its own. The list is sorted with
     * SSATemplateConfigComparator and its first entry is selected.
     */
    public void processInstanceLevelTemplateConfiguration() throws SSARequestValidationException{
             	
    	validateMainTemplateConfiguration();
    	
    	instanceLevelTemplateConfigurations = new ArrayList<SSATemplateConfiguration>();
    	Collection<VMConfig> childConfigs = deploymentRequest.getRequestConfigData().getVmConfigs().values();
    	for(Iterator<VMConfig> iter = childConfigs.iterator(); iter.hasNext();){
    		VMConfig childConfig = iter.next();

    		childConfig.setFollowsMaster(false);
    		
            SSATemplateConfiguration childTemplateConfig = new SSATemplateConfiguration( childConfig, getSSARequestCustomConfiguration(), isOVM311());
            instanceLevelTemplateConfigurations.add(childTemplateConfig);
    	}
    	
    	if(!SSAModelUtil.isEmpty( instanceLevelTemplateConfigurations )){
    		Collections.sort( instanceLevelTemplateConfigurations, new SSATemplateConfigComparator() );
    		selectedInstanceLevelTemplateConfig = instanceLevelTemplateConfigurations.get(0);
    	}
    }
        
    public void setSelectedTreeNode(SSAAssemblyTreeNode selectedTreeNode) {
        this.selectedTreeNode = selectedTreeNode;
        setChildWithoutMasterFlag();
    }
    
    /**
     * Tier settings from the DAO for the current component, keyed by tier name; an error leaves an
     * empty map.
     */
    public Map<String, SSAAssemblyTierNodeConfigBean> getTierNodeConfigMap(){
        Map<String, SSAAssemblyTierNodeConfigBean> tierConfigMap = new HashMap<String, SSAAssemblyTierNodeConfigBean>();
        try{
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();
        SsaSetupUtilDao dao = new SsaSetupUtilDao(conn);
        tierConfigMap = dao.mapConfigurationTierLevel(componentURN.toString());
        }
        catch(Exception e){
          logger.severe("Error while getting timeout data", e);
        }
        return tierConfigMap;
    }
  
    /**
     * Copies the tier's network and product configuration timeouts and log location into the
     * master config, keyed by the master's backend object name; without a map the timeouts are -1
     * and the location is null. The map is expected to hold every tier name. Default backend
     * networks are then filled under network restriction.
     */
    public void populateSettingOnAssemblyMasterNode(ConfigurationNode child, Map<String, SSAAssemblyTierNodeConfigBean> tierConfigMap, SSAAssemblyTreeNode rootNode){
        int rtnVal[]= {-1,-1};
        String logLocation = null;
        VirtualSystemMasterConfig masterConfig = (VirtualSystemMasterConfig)child.getConfiguration();
        String tierId = masterConfig.getBackendObject().getName();
        if(tierConfigMap != null){
        rtnVal[0] = tierConfigMap.get(tierId).getNetworkConfigurationTimeOut();
        rtnVal[1] = tierConfigMap.get(tierId).getProductConfigurationTimeOut();
        logLocation = tierConfigMap.get(tierId).getLogLocation();
        }
        masterConfig.getBasicConfig().setNetworkConfigTimeout(rtnVal[0]);
        masterConfig.getBasicConfig().setProductConfigTimeout(rtnVal[1]);
        masterConfig.getBasicConfig().setLogLocation(logLocation);
        
        loadNetworkConfig(null, rootNode, true);
    }
    
    /**
     * Same as the master variant, for a single virtual system configuration.
     */
    public void populateSettingOnAssemblyVirtualSystemNode(ConfigurationNode child, Map<String, SSAAssemblyTierNodeConfigBean> tierConfigMap, SSAAssemblyTreeNode rootNode){
        int rtnVal[]= {-1,-1};
        String logLocation = null;
        VirtualSystemConfig vsConfig = (VirtualSystemConfig)child.getConfiguration();
        String tierId = vsConfig.getBackendObject().getName();
        if(tierConfigMap != null){
            rtnVal[0] = tierConfigMap.get(tierId).getNetworkConfigurationTimeOut();
            rtnVal[1] = tierConfigMap.get(tierId).getProductConfigurationTimeOut();
            logLocation = tierConfigMap.get(tierId).getLogLocation();
        }
        vsConfig.getBasicConfig().setNetworkConfigTimeout(rtnVal[0]);
        vsConfig.getBasicConfig().setProductConfigTimeout(rtnVal[1]);
        vsConfig.getBasicConfig().setLogLocation(logLocation);
        
        loadNetworkConfig(null, rootNode, true);
    }    
    /**
     * Generates a node info for every node of the assembly and sets each node's agent push flag
     * from the tier map entry with the node's name. If generation fails, the init metadata
     * receives an empty list.
     */
    public void configPushAgentOnAssemblyNode(Map<String, SSAAssemblyTierNodeConfigBean> tierConfigMap, AssemblyRequestInitMetadata assemblyInitMetadata){
        
        List<BackendNodeDeploymentInfo> nodeInfoList = new ArrayList<BackendNodeDeploymentInfo>();
        
        try{
        	setVirtualizationContext();
        	Assembly assem = getAssemblyMetadata(componentURN.toString());
              AssemblyDeploymentManager assemblyDepManager = AssemblyDeploymentManager.getInstance();      		              
              nodeInfoList = assemblyDepManager.generateNodeDeploymentInfo(assem);
          }
          catch(Exception e){
             logger.severe("Error while generating NodeDeploymentInfo error",e);
           }
        for(BackendNodeDeploymentInfo childNode : nodeInfoList){
            
            if(childNode != null){
            	if (tierConfigMap != null) {
            	childNode.setEnableAgentPushOnNode(tierConfigMap.get(childNode.getName()).getEnableAgentPush());
            }
            }
        }
        assemblyInitMetadata.setNodeDeploymentInfo(nodeInfoList);

    }
    /**
     * Loads the assembly component for the URN and returns its metadata; a VtServiceException is
     * logged and yields null.
     */
    public Assembly getAssemblyMetadata(String swEntityUrn){
            Assembly assemblyOvfData = null;
            try {
                VtSwlibAssemblyManager manager =
                        VtSwlibComponentsManagerFactory.getFactoryInstance().getVtAssemblyManager();
                VtSwlibAssembly assemblyComp = (VtSwlibAssembly)manager.getAssembly(swEntityUrn);
                assemblyOvfData = assemblyComp.getAssemblyMetadata();
            } catch (VtServiceException e) {
                logger.severe("Error while getting assembly metadta", e);
            }
            return assemblyOvfData;
    }    

    
    public SSAAssemblyTreeNode getSelectedTreeNode(){
    	return selectedTreeNode;
    }

	public AssemblyDeploymentRequest getAssemblyRequest() {
		return assemblyRequest;
	}  
	
	/**
	 * Returns the request for the current kind; null before processGeneralPageData has built it,
	 * unless it was loaded in edit mode.
	 */
	public Request getCurrentRequest(){
		
		if(isAssemblyDeployment()){
			return assemblyRequest;
		}
		else{
			return deploymentRequest;
		}
	}
	
	/**
	 * Resets the node's product tab filters before it is shown on the review page.
	 */
	public void setReviewPageSelectedTreeNode(SSAAssemblyTreeNode reviewPageSelectedTreeNode){
                reviewPageSelectedTreeNode.resetProductTabSearchFilters();
		this.reviewPageSelectedTreeNode = reviewPageSelectedTreeNode;
	}
	
	public SSAAssemblyTreeNode getReviewPageSelectedTreeNode(){
		return reviewPageSelectedTreeNode;
	}
	
	public SSATemplateConfiguration getSelectedInstanceLevelTemplateConfiguration(){
		return selectedInstanceLevelTemplateConfig;
	}

	public void setSelectedInstanceLevelTemplateConfiguration(SSATemplateConfiguration templateConfig) {
		selectedInstanceLevelTemplateConfig = templateConfig;
	}
	
	public List<SSATemplateConfiguration> getInstanceLevelTemplateConfigurations(){
		return instanceLevelTemplateConfigurations;
	}
	
	public SSATemplateConfiguration getMainTemplateConfiguration(){
		return mainTemplateConfiguration;
	}

	/**
	 * For the review page: one configuration per VM of the request when the main configuration is
	 * a master, otherwise the single main configuration; empty when there is none.
	 */
	public List<SSATemplateConfiguration> getAllRefVmConfigurations(){
		
		List<SSATemplateConfiguration> allRefVMConfigurations = new ArrayList<SSATemplateConfiguration>();
	
		if(getMainTemplateConfiguration() == null){
			return allRefVMConfigurations;
		}
		
		if(getMainTemplateConfiguration().isIsMasterConfig()){

	         for ( VMConfig vmconf : getDeploymentRequest().getRequestConfigData().getVmConfigs().values()){
	        	 allRefVMConfigurations.add(new SSATemplateConfiguration( vmconf, getSSARequestCustomConfiguration(), true));
	         }   
		}   
		else{
			allRefVMConfigurations.add(getMainTemplateConfiguration());
		}
	         			
		return allRefVMConfigurations;
	}
	
	/**
	 * Instance-level configurations that override the master settings, skipping null entries.
	 */
	public List<SSATemplateConfiguration> getOverriddenConfigurations(){
		
		List<SSATemplateConfiguration> overriddenConfigs = new ArrayList<SSATemplateConfiguration>();
		
		if(!SSAModelUtil.isEmpty(instanceLevelTemplateConfigurations)){
            for(SSATemplateConfiguration childConfig : instanceLevelTemplateConfigurations){
            	if(childConfig != null && childConfig.hasOverridenMasterConfiguration() ){
            		overriddenConfigs.add(childConfig);
            	}
            }
		}
        return overriddenConfigs;
	}
	
	public boolean isAnyConfigurationOverridden(){
		List<SSATemplateConfiguration> overriddenConfigs = getOverriddenConfigurations();
		return !SSAModelUtil.isEmpty(overriddenConfigs);
	}
	
	public void setReviewPageSelectedTemplateConfiguration(SSATemplateConfiguration reviewPageSelectedTemplateConfiguration){
		this.reviewPageSelectedTemplateConfiguration = reviewPageSelectedTemplateConfiguration;
	}
	
	public SSATemplateConfiguration getReviewPageSelectedTemplateConfiguration(){
		return reviewPageSelectedTemplateConfiguration;
	}
	
    public EntitySelParam getDeploymentPlanEntitySelParam() {
        return deploymentPlanEntitySelParam;
    }

	public void setDeploymentPlanEntitySelParam(EntitySelParam param) {
		deploymentPlanEntitySelParam = param;
	}

    public String getDeploymentPlanName() {
        return deploymentPlanName;
    }

	public void setDeploymentPlanName(String name) {
		deploymentPlanName = name;
	}
	
    public String getDeploymentPlanDescription() {
        return deploymentPlanDescription;
    }

	public void setDeploymentPlanDescription(String desc) {
		deploymentPlanDescription = desc;
	}
	
	public void setDeploymentPlanURN(URN deploymentPlanURN) {
        this.deploymentPlanURN = deploymentPlanURN;
    }

    public URN getDeploymentPlanURN() {
        return deploymentPlanURN;
    }
    
    private void setSaveAsPlanDeploymentPlanName(String saveAsPlanDeploymentPlanName){
   		this.saveAsPlanDeploymentPlanName = saveAsPlanDeploymentPlanName;
    }
    
    public String getSaveAsPlanDeploymentPlanName(){
    	return saveAsPlanDeploymentPlanName;
    }
    
    public void processSaveAsPlan(String savedPlanName){
    	setSaveAsPlanDeploymentPlanName(savedPlanName);
    }
    
    /**
     * Computed from clonedServerTargetGuid on each call rather than read from
     * clonedServerTargetName.
     */
    public String getClonedServerTargetName(){
		return SSAServerDetailsDataStore.getCalculatedServerName(clonedServerTargetGuid);
	}
	
	public boolean isComponentSelectionAllowed(){
		return !isCloneRequest();
	}
	
	public boolean isDeploymentPlanSelectionEnabled(){
    	return (!SSAModelUtil.isEmpty(componentURN));
	}

	/**
	 * Needs requestState, which the new, edit and add-nodes load paths each set.
	 */
	public boolean isComponentSelectionDisabled(){
		return !requestState.isAssemblyTemplateEditable();
	}
	
	public boolean isDeploymentPlanSelectionSupported(){
		return (!isCloneRequest() && !isAddNodesRequest());
	}	
	
	/**
	 * Asks the component manager for the create-any privilege; any error counts as no privilege.
	 */
	private boolean checkUserHasCreateEntityPriv(){
		
		boolean hasPriv = false;
		
		try{
			ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
			ComponentManager compManager = ComponentManagerFactory.getInstance().getComponentManager();
			
			hasPriv = compManager.hasCreateAnyPriv();
		}
    	catch(Throwable th){
    		logger.severe("An error occurred in the method checkUserHasCreateEntityPriv while checking whether the user has Create SWLIB Entity priviliege or not", th);
    	}
		
		return hasPriv;
	}
	
	/**
	 * For a clone request, we can not save as a deployment plan. For any other request, we will try to get the top level folder, if the operation to get top level folder
	 * does not throw any exception, the save of plan is considered to be possible.
	 */
	private boolean checkSaveAsDeploymentPlanPossible(){

		
		if(isCloneRequest()){
			return false;
		}
		
		// Without a setup configuration or a top-level folder URN there is nowhere to save a plan.
		if(setupRequestConfig != null){
			try{
				String entityURN = setupRequestConfig.getSwlibTopLevelFolderURN();
				
				if(SSAModelUtil.isEmpty(entityURN)){
					return false;
				}
							
				ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
				SSASwlibManager ssaSwlibMgr = SSASwlibManager.getInstance();
	            ssaSwlibMgr.getFullPathNameForEntity(entityURN);
	            
	            return true;
			}
			catch(Throwable th){
				logger.severe("An error occurred while getting the top level swlib folder in the method checkSaveAsDeploymentPlanPossible", th);
				// a missing or unreadable top level swlib folder means "Save as Deployment Plan" is not possible.
				return false;
			}
		}
		
		return false;
	}
	
	public boolean isSaveAsDeploymentPlanPossible(){
		return saveAsDeploymentPlanPossible;
	}

	/**
	 * The zone can change only when the request state allows it and the request is not a clone.
	 */
	public boolean isZoneSelectionEnabled(){
		return requestState.isZoneEditable() && !isCloneRequest();
	}
	
	public boolean isServerNameEditable(){
            return requestState.isServerNameEditable();
	}
	
	public boolean isAssemblyInstanceNameEditable(){
		return requestState.isAssemblyInstanceNameEditable();
	}
	
	/**
	 * Add-nodes requests always allow editing the request name, whatever the state of the original
	 * request.
	 */
	public boolean isRequestNameEditable(){

		if(isAddNodesRequest()){
			return true;
		}
		else{
			return requestState.isRequestNameEditable();
		}
	}
	
	public boolean isProductConfigEditable(){
		return requestState.isProductConfigEditable();
	}
	
	public boolean isMiscellaneousConfigEditable(){
		return requestState.isMiscellaneousConfigEditable();
	}
	
        
	public boolean isNetworkConfigEditable(){
		return requestState.isNetworkConfigEditable();
	}
	
	public boolean isStorageConfigEditable(){
		return requestState.isStorageConfigEditable();
	}
	
	/**
	 * As for the request name, add-nodes requests always allow server configuration.
	 */
	public boolean isServerConfigEditable(){

		if(isAddNodesRequest()){
			return true;
		}
		else{
			return requestState.isServerConfigEditable();
		}
	}
	
	/**
	 * A template or clone request needs at least one server; assembly requests are always allowed.
	 */
	public boolean isRequestSubmitAllowed(){
            
            if(!isAssemblyDeployment()){
                return (templateServerCount >= 1);
            }
            
            return true;
        }
        
        public DeploymentRequest getDeploymentRequest(){
            return deploymentRequest;
        }
	
        /**
         * Sends the chosen instance type for the selected node's configuration to the assembly
         * manager, together with the node's total disk size.
         */
        public void processInstanceTypeChange(String selectedInstanceTypeVal) throws Exception{
            
            setVirtualizationContext();
            AssemblyDeploymentManager assemblyDepManager = AssemblyDeploymentManager.getInstance();
            
        	assemblyDepManager.updateVmSize(assemblyRequest, selectedTreeNode.getRequestConfigNode().getConfiguration(), selectedInstanceTypeVal, selectedTreeNode.getTotalDiskSize());
        }
        
        /**
         * Rejects an empty name, then renames the target of the selected node's configuration in
         * the request.
         */
        public void updateAssemblyOrTierInstanceName(String newInstanceName) throws RequestMgmtException, SQLException, SSARequestValidationException{
            
            if(SSAModelUtil.isEmpty(newInstanceName)){
                throw new SSARequestValidationException(SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_SERVER_NAME_REQUIRED_REQUIRED_ERROR"));
            }
            
            setVirtualizationContext();
            AssemblyDeploymentManager.getInstance().updateTargetName(assemblyRequest, selectedTreeNode.getRequestConfigNode().getConfiguration(), newInstanceName);
        }

	/**
	 * True when the selected node is an SSAVirtualSystemNode, false for any other node or for no
	 * selection.
	 */
	public void setChildWithoutMasterFlag(){
		if(!SSAModelUtil.isEmpty(getSelectedTreeNode()) && getSelectedTreeNode() instanceof SSAVirtualSystemNode)
			childWithoutMaster = Boolean.valueOf("true");
		else
			childWithoutMaster = Boolean.valueOf("false");
		}

	public Boolean getChildWithoutMaster(){
		return childWithoutMaster;
	}

	public List<DeploymentOption> getAssemblyDeploymentOptions(){
            return assemblyDeploymentOptions;
	}

	public boolean isDeploymentOptionAvailable(){
            return !SSAModelUtil.isEmpty(assemblyDeploymentOptions);
	}

	/**
	 * After the backend changes the deployment option, the tree is rebuilt and the old selected
	 * node belongs to the discarded tree. The selection moves to the new tree node holding the
	 * same configuration node object, compared by identity.
	 */
	public void updateDeploymentOption(DeploymentOption depOption) throws Exception{

        setVirtualizationContext();
        AssemblyDeploymentManager.getInstance().updateDeploymentOption(assemblyRequest,selectedTreeNode.getRequestConfigNode(),depOption);
        assemblyTopLevelTreeModel = null;
        loadAssemblyDetails();
        
        ConfigurationNode selectedTreeNodeConfigNode = selectedTreeNode.getRequestConfigNode();
        List<SSAAssemblyTreeNode> allNodesInAssemblyTree = getAllTreeNodesInAssembly();
        for(SSAAssemblyTreeNode treeNode: allNodesInAssemblyTree){
            if(treeNode.getRequestConfigNode() == selectedTreeNodeConfigNode){
                selectedTreeNode = treeNode;
                break;
            }
        }
	}
	
	/**
	 * The end callback is set on the config data only when the request has config data.
	 */
	private void setEndRequestCallbackClassname(Request request){
		RequestConfigData reqConfigData = request.getRequestConfigData();
		if(reqConfigData != null)
		{
			reqConfigData.setEndRequestCallBackClass("oracle.sysman.ssa.console.ui.callback.VMDeletionCallbackImpl");
		}
	}
	
	public boolean isHasLicense()
	{
		return SSAModelUtil.isLicensed();
	}
	
	/**
	 * The pack names are wrapped in placeholder markers before being formatted into the message,
	 * and the markers are then swapped for bold HTML tags, so the tags are added after formatting.
	 * replaceAll takes the markers as regular expressions; they hold only letters and underscores,
	 * so they match literally.
	 */
	public String getNoLicenseText()
	{
    	String noLicenseText = "";
    	String startTag = "<html><b>";
    	String endTag = "</b></html>";
    	String dummyStartTag = "_REPLACE_START_TAG_";
    	String dummyEndTag = "_REPLACE_END_TAG_";
    	
    	String dbPack = SSAModelUtil.getStringFromResourceBundle("CMDB_PACK_NAME");
    	dbPack = dummyStartTag + dbPack + dummyEndTag;
    	String mwPack = SSAModelUtil.getStringFromResourceBundle("CMMW_PACK_NAME");
    	mwPack = dummyStartTag + mwPack + dummyEndTag;

    	noLicenseText = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_NOLICENSE_TEXT", new String[]{ dbPack, mwPack});
    	noLicenseText = noLicenseText.replaceAll(dummyStartTag, startTag);
    	noLicenseText = noLicenseText.replaceAll(dummyEndTag, endTag);
    	return noLicenseText;
	}
    
	public void setReviewMode(boolean reviewMode) {
		this.reviewMode = reviewMode;
	}

	public boolean isReviewMode() {
		return reviewMode;
	}
    
	/**
	 * String form of reviewMode, either "true" or "false".
	 */
	public String getReviewModeStr(){
		return String.valueOf(reviewMode);
	}
	
	public void setAssemblyTreeSelectedRowKeys(RowKeySet selectedRowKeySet){
		assemblyTreeSelectedRowKeys = selectedRowKeySet;
	}
	
	public RowKeySet getAssemblyTreeSelectedRowKeys(){
		return assemblyTreeSelectedRowKeys;
	}
	
	
	public void setAssemblyTreeActiveRowKey(Object assemblyTreeActiveRowKey) {
		this.assemblyTreeActiveRowKey = assemblyTreeActiveRowKey;
	}
	
	public Object getAssemblyTreeActiveRowKey() {
		return assemblyTreeActiveRowKey;
	}
		
	/**
	 * Sets the URN, name and description of the plan together.
	 */
	private void setDeploymentPlanDetails(URN urn, String name, String description){
		setDeploymentPlanURN(urn);
		setDeploymentPlanName(name);
		setDeploymentPlanDescription(description);
	}

	/**
	 * Selects an oracle_vm_zone from the zone list when there is no preferred zone or the
	 * preferred zone is of another type. Each matching zone is selected in turn, so the last one
	 * wins: with zones X and Z of that type and Y of another, Z ends selected.
	 */
	private void selectOVMZone(){
		List<SSAUserZone> zoneList = this.getZoneList();
		boolean ovmZoneFound = false;
		if((zoneList != null) && !(zoneList.isEmpty())){
        	for(SSAUserZone zone : zoneList){   			
    			if(zone.getZoneTargetType().equals("oracle_vm_zone")){
    				ovmZoneFound = true;
    				if(SSAModelUtil.isEmpty(userPreferenceZoneGuid) || (!getSSAUserZoneForGuid(userPreferenceZoneGuid).getZoneTargetType().equals("oracle_vm_zone"))){
    					setSelectedZone(zone);
    				}	
    			}   			
    		}
		}
		
		if( !ovmZoneFound && (getSelectedZone() == null) ){
			setSelectedZone(null);
		}   		
	}
	
	/**
	 * Looks the component up by URN. Assemblies lead to selectOVMZone only when isExalogicAssembly
	 * reports false, while other subtypes always do. The provisioning context is cleared in every
	 * case.
	 */
	private void loadZoneBasedOnSource(URN swComponentURN) throws Throwable {
		
		try {
			
    		ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());

    		SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();
    		List<URN> compUrlList = new ArrayList<URN>();
    		boolean isNonExalogic = false;
    		
    		compUrlList.add(swComponentURN);
    		final Filter urnFilter = sm.createUrnFilter(compUrlList,true);
       		// The URN filter targets a single component, so only the first result is read; the
       		// search is expected to find it.
       		final ComponentSummary[] componentsList = sm.search(urnFilter, false);
       		final ComponentSummary swComponent = componentsList[0]; 

       		if(!SSAModelUtil.isEmpty(swComponent)) {
          		ComponentSubtype compSubType = swComponent.getSubtype();
           		
        		ComponentType vtComponentType = ComponentType.fromCode(25);
        		ComponentSubtype assemblySubType = vtComponentType.getSubtypeFromInternalName("Assembly");

        		if(assemblySubType.equals(compSubType)){
	    			VtSwlibAssemblyManager assemblyMgr = VtSwlibComponentsManagerFactory.getFactoryInstance().getVtAssemblyManager();
	    		    isNonExalogic = !assemblyMgr.isExalogicAssembly(swComponent);	    			         			
	    		}
	    		else{
                    isNonExalogic = true; 
	    		}
        		
           		if(isNonExalogic){
        			selectOVMZone();
        		}
    		}
		}
		catch(Throwable ex){
			throw ex;
		}
		finally{
			ProvisioningRequest.clearContext(); 
		}
	}
	
	/**
	 * @return the m_isOVM311
	 */
	private boolean isOVM311() {
		return m_isOVM311;
	}
	public String getServerSizeColumnHeaderName(){
		return SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_ASSEMBLY_SERVER_SIZE_COLUMN");	
	}
	
	/**
	 * Instance types known to the virtualization SDK, passed to each tree node built by
	 * loadAssemblyDetails.
	 */
	private List<SSAVmSizeObject> getDefinedInstanceTypes(){
		List<SSAVmSizeObject> retList = new ArrayList<SSAVmSizeObject>();
		retList = SSARequestDataStore.getAllInstanceTypesFromVTSDK();
		return retList;
	}
	
	/**
	 * Copies the startup order and the deployed, editable and enabled flags from every info whose
	 * name equals the node id; with no match the node keeps its values.
	 */
	private void setExtraAttrbutesFromBackendNodeDeploymentInfoList(SSAAssemblyTreeNode rootNode, List<BackendNodeDeploymentInfo> nodeInfos){
		
		String childId = rootNode.getId();
		
		for (BackendNodeDeploymentInfo node: nodeInfos) {
			if (childId.equals(node.getName())) {
				rootNode.setStartupOrder(node.getStartUpOrder());
				rootNode.setDeployed(node.isDeployed());
				rootNode.setEditableDeploymentStatus(node.isEditableDeploymentStatus());
				rootNode.setEnabledForDeployment(node.isEnabledForDeployment());
			}
		}
		
		return;
	}
	
	/**
	 * Applies the plan, then sets the deployment target to the zone selected in the wizard. It
	 * then pushes the updated init metadata and reloads the page fields the plan may have changed.
	 */
	private void applyPlanAndLoadData(DeploymentPlanManager depPlanManager, DeploymentPlan plan) throws RequestMgmtException, Exception{

		if(isAssemblyDeployment()){
			depPlanManager.applyPlanToRequest(assemblyRequest, plan);
			
            AssemblyDeploymentManager assemblyDepManager = AssemblyDeploymentManager.getInstance();
            AssemblyRequestInitMetadata assemblyInitMetadata = assemblyRequest.getRequestConfigData().getInitMetadata();
            assemblyInitMetadata.setDeploymentTarget(getDeploymentTarget());
            
            assemblyDepManager.updateRequest(assemblyRequest, assemblyInitMetadata);
		}
		else{
			depPlanManager.applyPlanToRequest(deploymentRequest, plan);

            TemplateDeploymentManager templateManager = (TemplateDeploymentManager)DeploymentManager.getInstance(RequestType.TEMPLATE_DEPLOYMENT);
            TemplateRequestInitMetadata templateInitMetadata = (TemplateRequestInitMetadata)deploymentRequest.getRequestConfigData().getInitMetadata();
             templateInitMetadata.setDeploymentTarget(getDeploymentTarget());

             templateManager.updateRequest(deploymentRequest, templateInitMetadata);        
         }
		
		loadPageDataAfterApplyingPlan();
	}
	
	public void setUserHasCreateEntityPriv(boolean userHasCreateEntityPriv) {
		this.userHasCreateEntityPriv = userHasCreateEntityPriv;
	}

	
	public boolean isUserHasCreateEntityPriv() {
		return userHasCreateEntityPriv;
	}
	
	public ViewParam getPreviousViewParam() {
		return previousViewParam;
	}
	
	public Map<String, Integer> getZoneStatus() {
		return zoneStatus;
	}

	public void setSelectedZoneStatusUp(boolean selectedZoneStatusUp) {
		this.selectedZoneStatusUp = selectedZoneStatusUp;
	}

	public boolean isSelectedZoneStatusUp() {
		return selectedZoneStatusUp;
	}

	/**
	 * False when no setup configuration is loaded.
	 */
	public boolean isNetworkRestricted() {
		boolean retVal = false;
		if (setupRequestConfig != null)
			retVal = setupRequestConfig.isNetworkRestriction();
		return retVal;
	}
	
	/**
	 * Fills empty backend networks with the first physical network of the selected zone, but only
	 * when network data has not been loaded yet and networks are restricted. Assembly nodes use
	 * their master or virtual system config, and templates use an SSAVMConfiguration view of the
	 * template configuration.
	 */
	private void loadNetworkConfig(SSATemplateConfiguration templateConfig,
			SSAAssemblyTreeNode assemblyTreeNode, boolean isAssemblyDeployment) {
		if (this.m_ssaAssemblyNetworkDetails != null
				&& !this.m_ssaAssemblyNetworkDetails.isIsNetworkDataLoaded()) {
			if (!this.m_ssaAssemblyNetworkDetails.isNetworkRestriction()) {
				return;
			} // fill in all physical nics with backendnetwork name
			String backendNetworkName = null;
			List<Vnet> networks = this.m_ssaAssemblyNetworkDetails
					.getAllPhysicalNetworks();
			if (networks != null && networks.size() > 0) {
				backendNetworkName = networks.get(0).getName();
			}
			List<? extends VirtualNicConfiguration> netConfigs = null;
			if (isAssemblyDeployment) {
				if (assemblyTreeNode == null)
					return;
				BaseConfiguration configObject = assemblyTreeNode
						.getConfigObject();
				if (configObject == null)
					return;
				if (configObject instanceof VirtualSystemConfig) {
					netConfigs = ((VirtualSystemConfig) configObject)
							.getNetworkConfig();
				} else if (configObject instanceof VirtualSystemMasterConfig) {
					netConfigs = ((VirtualSystemMasterConfig) configObject)
							.getNetworkConfig();
				}
			} else {
				if (templateConfig != null) {
					SSAVMConfiguration vmConfig = new SSAVMConfiguration(templateConfig);
					netConfigs = vmConfig.getNetworkConfigurations();
				}
			}
			if (netConfigs == null)
				return;
			for (VirtualNicConfiguration netConfig : netConfigs) {
				if (netConfig.getBackendNetwork() == null) { // skip the nic if it already has a value
					if (!isAssemblyDeployment
							|| !((AssemblyVirtualNicConfiguration) netConfig)
									.isHardwareDisabled()){ // skip disabled assembly nics
						netConfig.setBackendNetwork(backendNetworkName);
					}					
				}
			}
		} else
			logger.warning(
					"The network list this.m_ssaAssemblyNetworkDetails is null. Not filling in values for the nics",
					new Object[] {});
	}
	
	/**
	 * Under network restriction, maps every assembly network in the request to the first physical
	 * network, or to null when the zone has none.
	 */
	private void setAssemblytoPhysicalNetworkMapping(
			AssemblyDeploymentRequestConfigData requestConfigData) {
		if (!this.isNetworkRestricted() || this.getSsaAssemblyNetworkDetails() == null)
			return;
		Map<AssemblyNetwork, String> networkMappings = requestConfigData
				.getNetworkMappings();
		String backendNetworkName = null;
		List<Vnet> networks = this.getSsaAssemblyNetworkDetails()
				.getAllPhysicalNetworks();
		if (networks != null && networks.size() > 0) {
			backendNetworkName = networks.get(0).getName();
		}
		for (AssemblyNetwork assemblyNetwork : networkMappings.keySet()) {
			requestConfigData.setBackendNetwork(assemblyNetwork,
					backendNetworkName);
		}
	}

}
