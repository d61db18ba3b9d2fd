/*
 * Holds the state behind a page where the user picks a deployment target and a source assembly for
 * a deployment or add-nodes request. The constructor fills the choice lists from enum values and
 * sets the default source selection. initializeData then reads the target handed over by the
 * previous page through InterPageMessageBean. For an assembly instance it reloads the original
 * request to prepare adding nodes; for any other target it records the target and its OVM manager.
 * checkAndResetSpecialVariables keeps a snapshot of the last applied choices so callers can tell
 * whether anything changed, and isVMRoleEnabled caches server-role answers per target.
 */
package oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.faces.context.FacesContext;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.binding.BindingContainer;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibAssembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibAssemblyManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentsManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyInstanceManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmAssembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmAssemblyManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmComponentsManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emInternalSDK.vt.service.target.EMTarget;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisionContextException;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.StorageManager;
import oracle.sysman.emSDK.swlib.storage.StorageManagerFactory;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.provisioning.ui.deployment.common.AssemblyModel;
import oracle.sysman.vt.provisioning.ui.deployment.common.CreateVmApproachType;
import oracle.sysman.vt.provisioning.ui.deployment.common.CreateVmSourceComponentType;
import oracle.sysman.vt.provisioning.ui.deployment.common.DepTargetType;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.request.impl.RequestDAO;

import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

/**
 * Page model that keeps both the user's choices and the flags the page reads through its getters,
 * so the setters here are the page's only way to change selection state.
 */
public class CreateVmSourceSelectionPageModel extends EMObject
{
	Logger                                 logger  = Logger.getLogger(CreateVmSourceSelectionPageModel.class);
	/**
	 * These are public, static and not final, so every instance shares these default profile
	 * strings and any code can reassign them.
	 */
	public static String                   DEF_PROFILE_NAME_FOR_UI_TEMP = "EM11gR2-Production-Deployment";
	public static String                   DEF_PROFILE_DESC_FOR_UI_TEMP = "EM11gR2 Assembly deployment for standard production environments in ADC";
	public static String                   DEF_PROFILETYPE_FOR_UI_TEMP  = "Assembly Deployment";
	
	/**
	 * These are filled once in the constructor from enum display names, and the setters below can
	 * replace each list as a whole.
	 */
	private List<String>                  depTargetTypeList                        = new ArrayList<String>();
	private List<String>                  creationApproachList                     = new ArrayList<String>();
	private List<String>                  sourceComponentTypeList                  = new ArrayList<String>();

	/**
	 * This is set by initializeData to the first entry of the SELECTED_TARGET list.
	 */
	private VTTarget target = null;
	/**
	 * initializeData builds this from the target type first and the target name second.
	 */
	private EMTarget emTarget = null;
	
	/**
	 * The _current fields hold the last selection accepted by checkAndResetSpecialVariables. They
	 * stay null or false until its first assignment, and each later call compares against them.
	 */
	private String                        _currentDeploymentTargetGuid;
	private String                        _currentAssemblyName;
	private String                        _currentRequestName;
	private AssemblyModel                  _currentSourceBinary;
	private ComponentSummary              _currentDeploymentPlanComponentSummary;
	private List<BackendNodeDeploymentInfo> _currentNodeDepInfoList;
	private boolean                       _currentDisableAssemblyInstanceCleanup;
	
	/**
	 * checkSwLibraryCall rebuilds this from a software library search, with one AssemblyModel per
	 * component summary found.
	 */
	private List<AssemblyModel>            assemblyEntityList = new ArrayList<AssemblyModel>();

	private String                        requestName;
	private String                        assemblyInstanceName;
	private boolean                       assemblyRowSelected;

	private String                        depTargetTypeDisplayName;
	private String                        depTargetTypeName;
	private String                        depTargetName;
	private String                        depTargetDesc;
	private String                        selectedTargetGuid;
	private String                        creationApproachName;
	private AssemblyModel                  sourceAssemblyComponent;
	private String                        sourceComponentTypeName;
	private String                        sourceComponentName;
	
	private String                        popSourceComponentName;
	/**
	 * This starts as an empty AssemblyModel, so the getter returns null only if null is set
	 * explicitly.
	 */
	private AssemblyModel                  popSourceComponentSelected = new AssemblyModel();
	private boolean                       swlibConfigured;
	private boolean                       allowDeploymentPlanSelection;
	/**
	 * checkAndResetSpecialVariables sets this to true when a deployment plan was cached before and
	 * the new call passes none.
	 */
	private boolean                       selectedDepPlanRemoved;

	/**
	 * This is loaded from the original request in the add-nodes flow. The getter lazily replaces a
	 * null with an empty instance.
	 */
	private AssemblyRequestInitMetadata    assemblyRequestInitMetaData;

	private String                        deploymentPlanName;
	private String                        deploymentPlanDesc;
	private String                        deploymentPlanType;
	private ComponentSummary              deploymentPlanComponentSummary;
	private DeploymentPlan                selectedDeploymentPlan;

	boolean                               depTargetSelected        = false;
	boolean                               componentSelected        = false;
	/**
	 * This stays "NA" until the constructor replaces it with the first two source component type
	 * names.
	 */
	private String                        importedComponentSourceLabel = "NA";
	private String                        sftwrLibComponentSourceLabel = "NA";

	/**
	 * The three source-type setters keep these flags coupled. Setting one to true clears the other
	 * two, and setting one to false sets the other two to true.
	 */
	private boolean                       sourceCompSelectedAsImported;
	private boolean                       sourceCompSelectedAsSftwrLib;
	private boolean                       sourceCompSelectedAsPxe;
	private boolean                       creationModeIsProfile;

	/**
	 * The constructor starts this as an empty RowKeySetImpl, so the component table opens with no
	 * row selected.
	 */
	private RowKeySet                     componentSelectionTableState;
	private boolean                       openPopupForModeSelection = true;

	private String                        ovmManagerName;

	private boolean                       assemblyNodeStructureExtracted = false;
	private List<BackendNodeDeploymentInfo> nodeDepInfoList;
	
	/**
	 * The version flags are computed in initializeData only when ovmManagerName is non-empty.
	 * Otherwise they stay false, so isEnable311Feature and isEnable321Feature return false.
	 */
	private boolean                       pluginGT12_1_0_3 = false;
	private boolean                       ovmVersionGT3_1_1 = false;
	
	private boolean                       pluginGT12_1_0_4 = false;
	private boolean                       ovmVersionGT3_2_1 = false;
	
	private boolean                       disabledCleanup = false;
	private boolean                       enableCreateUser = true;
	private boolean                       deleteButtonDisabled = true;
	
	private boolean						  canOverrideCredential = false;
	/**
	 * initializeData declares a local variable with this same name, so it does not assign this
	 * field.
	 */
	private VTTarget					  tt = null;
	
	private String						  name = "";
	
	private String						  pwd = "";
	
	/**
	 * When this is true, checkAndResetSpecialVariables skips every comparison and always stores
	 * the new selection.
	 */
	private boolean						  applyCompletedWithErrors = false;
	
	/**
	 * This caches checkVMRole results per target. isVMRoleEnabled adds an entry only after a
	 * successful server manager call.
	 */
	private Map<EMTarget, Boolean>		  vmRoledEnabledMap = new HashMap<EMTarget, Boolean>();

	/**
	 * This stays null when the plugin version lookup throws SQLException.
	 */
	private String                        					vtAgentPluginVersion = null;
	
	/**
	 * This is true when the selected target is of type oracle_assembly_instance, meaning the page
	 * adds nodes to an existing instance instead of deploying a new one.
	 */
	private boolean                       forAddNodes;		
	
	/**
	 * depTargetName and sourceComponentName have no initializers, so they are null when this
	 * constructor body runs. The first checks therefore leave depTargetSelected and
	 * componentSelected false.
	 */
	public CreateVmSourceSelectionPageModel()
	{
		//Reset kind of stuff.
		if(depTargetName != null) {
			setDepTargetSelected(true);
		}
		else {
			setDepTargetSelected(false);
		}
		
		if(!isDepTargetSelected()) {
			setSourceComponentName(null);
		}

		if( (sourceComponentName == null) || (sourceComponentName.length() == 0) ) {
			setComponentSelected(false);
		}
		else {
			
			setComponentSelected(true);
		}
		
		for(DepTargetType dtp : DepTargetType.values() ) {
			depTargetTypeList.add(dtp.getName());
		}

			// The PXE approach is left out, so the page never offers it as a creation approach.
			for(CreateVmApproachType dtp : CreateVmApproachType.values() ) {
				if( !dtp.equals(CreateVmApproachType.DEP_PXE)) {
				creationApproachList.add(dtp.getName());
			}
		}

		for(CreateVmSourceComponentType dtp : CreateVmSourceComponentType.values() ) {
			sourceComponentTypeList.add(dtp.getName());
		}
		// The first enum value becomes the imported label and the second the software library
		// label. This relies on CreateVmSourceComponentType having at least two values, because
		// only size > 0 is checked.
		if(sourceComponentTypeList != null && sourceComponentTypeList.size() > 0) {
			if(sourceComponentTypeList.get(0) != null) {
				setImportedComponentSourceLabel(sourceComponentTypeList.get(0));
			}
			if(sourceComponentTypeList.get(1) != null) {
				setSftwrLibComponentSourceLabel(sourceComponentTypeList.get(1));
			}
		}

		//Profile based creation mode is not used; start with an imported source component.
		setCreationModeIsProfile(false);
		// Besides marking the imported source, this call clears the software library and PXE flags
		// and profile mode, so the page opens with exactly one source type chosen.
		setSourceCompSelectedAsImported(true);

		componentSelectionTableState = new RowKeySetImpl();

		//Check if sw lib is configured
		swlibConfigured = VtServiceUtil.isSwLibConfigured();
		// Boolean.FALSE is unboxed into the primitive fields, so these start as plain false.
		allowDeploymentPlanSelection = Boolean.FALSE;
		selectedDepPlanRemoved = Boolean.FALSE;
  }
	
	/**
	 * This activation hook is empty, so no state is refreshed here.
	 */
	public void postActivate() {
	}
	
	/**
	 * This does nothing when the previous page put no SELECTED_TARGET parameter. Otherwise it uses
	 * only the first target of that list, and the unchecked cast assumes the value is a List of
	 * VTTarget.
	 */
	@SuppressWarnings ("unchecked")
	public void initializeData() {
		InterPageMessageBean ipmb = InterPageMessageBean.getCurrentInstance();
		
		//Set things depending on the target passed in by the previous page.
		Map<String, Object> ipmbMap = ipmb.getParams();
		if (ipmbMap.get("SELECTED_TARGET") != null)
		{
			List<VTTarget> targets = (List<VTTarget>) ipmbMap.get("SELECTED_TARGET");
			VTTarget tt =  targets.get(0);
			target = tt;
			String tgtName = tt.getTargetName();
			String tgtType = tt.getTargetType();
			String tgtGuid = tt.getTargetGuid().toString();
			depTargetTypeName = tt.getTargetType();
			depTargetName = tt.getTargetName();
			emTarget = new EMTarget(depTargetTypeName, depTargetName);
			
			// An assembly instance target switches to the add-nodes flow, which takes its
			// deployment target from the original request rather than from this target.
			if( "oracle_assembly_instance".equals(tgtType) )
			{
				initDataForAddNodes(tgtName, tgtType);
				forAddNodes = true;
			}
			else
			{
				setDeploymentTargetInfo(tgtName, tgtType, tgtGuid);
				forAddNodes = false;
			}
			
			try 
			{
				// If the OMS read context cannot be set, this only logs the failure and
				// initialization carries on.
				EMOVMIntegrationContext.setOMSReadContext(tgtName, tgtType);
			} 
			catch (EMOVMCommunicationServiceException scex) 
			{
				logger.severe(scex.getMessage(),scex);
			}

			// ovmManagerName was filled by setDeploymentTargetInfo in either branch above, so
			// these checks must come after it. A null or empty name leaves all four flags false.
			if(null != ovmManagerName && !ovmManagerName.equals(""))
			{
				pluginGT12_1_0_3 = DeploymentUtil.isEMAgentVersionGT12103(ovmManagerName);
				ovmVersionGT3_1_1 = DeploymentUtil.isOVMVersionGT311(ovmManagerName);
				pluginGT12_1_0_4 = DeploymentUtil.isEMAgentVersionGT12104(ovmManagerName);
				ovmVersionGT3_2_1 = DeploymentUtil.isOVMVersionGT321(ovmManagerName);
			}
			
			try {
				// The fully qualified name is needed because the imported VtServiceUtil is a
				// different class from this one.
				vtAgentPluginVersion = oracle.sysman.emInternalSDK.vt.service.VtServiceUtil.getAgentVtPluginVersion(tt.getTargetName(), tt.getTargetType());
			} catch (SQLException e) {
				logger.warning("Error Getting the Agent VT Plugin version", e);
			}
		}
	}
	
	/**
	 * Rebuilds the selection from the request that created the assembly instance. It sets the
	 * virtualization context, reads the target's request_id property, and loads that request's
	 * init metadata. It then resolves the original deployment target, looks up the source binary's
	 * current name, and builds the node list. Any exception not caught inside ends in the outer
	 * catch, which logs it and shows UNEXPECTED_ERROR.
	 */
	private void initDataForAddNodes(String tgtName, String tgtType)
	{
		try
		{
			VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "VT", EMExecutionContext.getExecutionContext().getLocale());
			
				Integer requestId = null;
				TargetManager targetManager = TargetManager.getInstance();
				TargetInstance tInst = targetManager.getTargetInstance(tgtName, tgtType);
				String propertyValue = tInst.getProperty("request_id");
				// A missing or non-numeric request_id throws NumberFormatException, which reaches
				// the outer catch.
				requestId = new Integer(propertyValue);
			
	

			AssemblyDeploymentRequestConfigData configData = null;
			RequestManager reqMngr = null;
			reqMngr = RequestManager.getInstance();

			Request request = reqMngr.getRequest(requestId);
			// Only an AssemblyDeploymentRequest supplies config data. For any other request type
			// configData stays null, and the next line's dereference lands in the outer catch.
			if( request instanceof AssemblyDeploymentRequest ){
				configData =(((AssemblyDeploymentRequest)request).getRequestConfigData());
			}
			assemblyRequestInitMetaData = configData.getInitMetadata();
			
			// The returned array is used as name at index 0 and type at index 1 in the call below.
			String[] details = RequestDAO.getTargetDetails(assemblyRequestInitMetaData.getDeploymentTarget()
					   .getDestinationVirtualTargetGUID());
			
			// This call also sets ovmManagerName, which the imported-binary lookup below needs, so
			// it must run first.
			setDeploymentTargetInfo(details[0], details[1], assemblyRequestInitMetaData.getDeploymentTarget()
                    .getDestinationVirtualTargetGUID());
			// The display name comes from the instance target's ovf_element_id property, while the
			// GUID comes from the request's source binary.
			String binaryName = tInst.getProperty("ovf_element_id");
			Request.SourceBinary sourceBinary = assemblyRequestInitMetaData.getSourceBinary();			
			AssemblyModel assembly = new AssemblyModel();
			assembly.setImported(true);
			assembly.setName(binaryName);
			assembly.setGuid(sourceBinary.getIdentifier());
			// The enum constants are compared by name, so a software library source is flagged
			// even when the two Type objects are not the same instance.
			if( Request.SourceBinary.Type.TYPE_SWLIB.name().equals(sourceBinary.getType().name()) )
			{
				assembly.setSwLibEntity(true);
			}
			setSourceAssemblyComponent(assembly);
			
			VtSwlibAssemblyManager vtSwlibAssemblyManager = null;
			VtOvmAssemblyManager  man  = null;
			// An imported binary is looked up in OVM under the current manager name. Any other
			// type is looked up in the software library by the same identifier.
			if( sourceBinary.getType().equals(Request.SourceBinary.Type.TYPE_IMPORTED) )
			{
				try
				{
					man = VtOvmComponentsManagerFactory.getFactoryInstance().getVtAssemblyManager();
					VtOvmAssembly ass = man.getVmAssemblyById(sourceBinary.getIdentifier(), ovmManagerName);
					// When the image is gone, the early return skips everything below. The node
					// list, request name, instance name and componentSelected are then left as
					// they were.
					if(ass == null)
					{
						DeploymentUtil.showErrorMessage(null, "ASSEMBY_IMAGE_REMOVED", "ASSEMBY_IMAGE_REMOVED");
						return ;
	                }
					setSourceComponentName(ass.getName());
				}
				catch(VirtualizationException e)
				{
					logger.severe(e.getMessage(), e);
					DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
				}
			}
			else
			{
				try
				{
					vtSwlibAssemblyManager = VtSwlibComponentsManagerFactory.getFactoryInstance().getVtAssemblyManager();
					VtSwlibAssembly ass = vtSwlibAssemblyManager.getAssembly(sourceBinary.getIdentifier());
					if(ass == null)
					{
						DeploymentUtil.showErrorMessage(null, "ASSEMBY_IMAGE_REMOVED", "ASSEMBY_IMAGE_REMOVED");
						return ;
					}
					setSourceComponentName(ass.getName());
				}
				catch(Exception e)
				{
					logger.severe(e.getMessage(), e);
					DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
				}
			}
				
			// This overrides the true value that setDeploymentTargetInfo set above, so in the
			// add-nodes flow the target does not count as newly selected.
			setDepTargetSelected(false);
			
			setAssemblyInstanceName(assemblyRequestInitMetaData.getAssemblyInstanceName());
			
			setAssemblyNodeStructureExtracted(true);
			
			setRequestName(DeploymentUtil.generateRequestName(RequestType.ASSEMBLY_ADD_NODES));
			setComponentSelected(true);

			AssemblyInstanceManager assemblyInstance = AssemblyInstanceManager.getInstance();
			// These are the node names already in the instance, compared below with each node's
			// getName().
			List<String> deployedNodes = assemblyInstance.getMemberNodeIds(tgtName, tgtType, false);
			nodeDepInfoList = new ArrayList<BackendNodeDeploymentInfo>();
            // Every node from the original request is added. Nodes already in the instance are
            // marked deployed and enabled, and the rest keep the flags stored in the request.
            for(BackendNodeDeploymentInfo node : assemblyRequestInitMetaData.getNodeDeploymentInfo())
            {
            	if( deployedNodes.contains(node.getName()) )
            	{
            		node.setDeployed(true);
            		node.setEnabledForDeployment(true);
            	}
            	nodeDepInfoList.add(node);
			}
		}
		catch(Exception f)
		{
			logger.severe(f.getMessage(), f);
			DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
		}
    }
	
	
	/**
	 * @return the forAddNodes
	 */
	public boolean isForAddNodes()
	{
		return forAddNodes;
	}

	@Override
	public void reset() {
  	super.reset();
  }

	/**
	 * Returns true and stores a new snapshot when the passed selection differs from the cached
	 * one. deploymentTargetGuid, assemblyInstanceName, requestName and sourceBinary must be
	 * non-null, because equals is called on them. For example, if all fields match, both plans are
	 * null, and two node lists of size 3 have equal enabled flags, the result is false. Flipping
	 * the flag at index 1 makes it true.
	 */
	public boolean checkAndResetSpecialVariables(String deploymentTargetGuid, String assemblyInstanceName, String requestName,
			AssemblyModel sourceBinary, ComponentSummary deploymentPlanComponentSummary, List<BackendNodeDeploymentInfo> nodeDepInfoList,
			boolean disableAssemblyInstanceCleanup) {

		boolean assign = true;
		
		// When the last apply completed with errors, assign stays true and selectedDepPlanRemoved
		// keeps its previous value.
		if(!applyCompletedWithErrors)
		{
			if (deploymentPlanComponentSummary == null && _currentDeploymentPlanComponentSummary != null) {
				selectedDepPlanRemoved = Boolean.TRUE;
			} else {
				selectedDepPlanRemoved = Boolean.FALSE;
			}
	
			// A difference in any of these five values leaves assign true, so the plan and node
			// lists are not compared at all.
			if (deploymentTargetGuid.equals(_currentDeploymentTargetGuid)
					&& (assemblyInstanceName.equals(_currentAssemblyName)) && requestName.equals(_currentRequestName)
					&& sourceBinary.equals(_currentSourceBinary)
					&& disableAssemblyInstanceCleanup == _currentDisableAssemblyInstanceCleanup) {
				// Two null plans count as unchanged and exactly one null counts as changed.
				// Otherwise ComponentSummary.equals decides.
				if (deploymentPlanComponentSummary == null && _currentDeploymentPlanComponentSummary == null) {
					assign = false;
				} else if ((deploymentPlanComponentSummary != null && _currentDeploymentPlanComponentSummary == null)
						|| (deploymentPlanComponentSummary == null && _currentDeploymentPlanComponentSummary != null)
						|| !deploymentPlanComponentSummary.equals(_currentDeploymentPlanComponentSummary)) {
							assign = true;
					} else {
						assign = false;
					}
			}
	
			// Node lists are compared only by isEnabledForDeployment at matching indexes, and
			// other node fields are ignored. A null list on either side or a size difference
			// counts as a change.
			if (!assign) {
				if (_currentNodeDepInfoList == null || nodeDepInfoList == null
						|| _currentNodeDepInfoList.size() != nodeDepInfoList.size()) {
					assign = true;
				} else {
					for (int i = 0; i < _currentNodeDepInfoList.size(); i++) {
						if (_currentNodeDepInfoList.get(i).isEnabledForDeployment() != nodeDepInfoList.get(i)
								.isEnabledForDeployment()) {
							assign = true;
							break;
						}
					}
				}
			}
		}

		// The node list is stored as the result of getClonedNodeDepInfo, not as the caller's list.
		// If that call throws, the other snapshot fields are already updated, the old node
		// snapshot stays, and the method still returns true.
		if (assign) {
			_currentDeploymentTargetGuid = deploymentTargetGuid;
			_currentAssemblyName = assemblyInstanceName;
			_currentRequestName = requestName;
			_currentSourceBinary = sourceBinary;
			_currentDeploymentPlanComponentSummary = deploymentPlanComponentSummary;
			_currentDisableAssemblyInstanceCleanup = disableAssemblyInstanceCleanup;
			try {
				AssemblyDeploymentManager assemblyDepManager = AssemblyDeploymentManager.getInstance();
				_currentNodeDepInfoList = assemblyDepManager.getClonedNodeDepInfo(nodeDepInfoList);
			} catch (RequestMgmtException rqme) {
				logger.severe(rqme.getMessage(), rqme);
				DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
			}
		}
		return assign;
	}

	/**
	 * depTargetDesc receives the raw target type, not a description. depTargetSelected is true
	 * only for a non-empty name. A null result from retrieveOvmMgrName keeps the previous
	 * ovmManagerName, and otherwise its first element is used.
	 */
	public void setDeploymentTargetInfo(String tgtName, String tgtType, String tgtGuid) {
		setDepTargetName(tgtName);
		setDepTargetTypeDisplayName(DeploymentUtil.getTargetTypeNLSString(tgtType));
		setDepTargetDesc(tgtType);
		if(tgtName == null || tgtName.length() == 0)
			setDepTargetSelected(false);
		else
			setDepTargetSelected(true);
		setDepTargetTypeName(tgtType);
		setSelectedTargetGuid(tgtGuid);
		String[] ovmmInfo = null;
		ovmmInfo = DeploymentUtil.retrieveOvmMgrName(tgtGuid, tgtType);
		if (ovmmInfo != null) {
			setOvmManagerName(ovmmInfo[0]);
		}
	}

	public void setDepTargetTypeList(List<String> depTargetTypeList)
	{
		this.depTargetTypeList = depTargetTypeList;
	}

	public List<String> getDepTargetTypeList()
	{
		return depTargetTypeList;
	}

	public void setCreationApproachList(List<String> creationApproachList)
	{
		this.creationApproachList = creationApproachList;
	}

	public List<String> getCreationApproachList()
	{
		return creationApproachList;
	}

	public void setSourceComponentTypeList(List<String> sourceComponentTypeList)
	{
		this.sourceComponentTypeList = sourceComponentTypeList;
	}

	public List<String> getSourceComponentTypeList()
	{
		return sourceComponentTypeList;
	}

	public void setDepTargetTypeName(String depTargetTypeName)
	{
		this.depTargetTypeName = depTargetTypeName;
	}

	public String getDepTargetTypeName()
	{
		return depTargetTypeName;
	}

	public void setDepTargetName(String depTargetName)
	{
		this.depTargetName = depTargetName;
	}

	public String getDepTargetName()
	{
		return depTargetName;
	}

	public void setCreationApproachName(String creationApproachName)
	{
		this.creationApproachName = creationApproachName;
	}

	public String getCreationApproachName()
	{
		return creationApproachName;
	}

	public void setSourceComponentTypeName(String sourceComponentTypeName)
	{
		this.sourceComponentTypeName = sourceComponentTypeName;
	}

	public String getSourceComponentTypeName()
	{
		return sourceComponentTypeName;
	}

	public void setSourceComponentName(String sourceComponentName)
	{
		this.sourceComponentName = sourceComponentName;
	}

	public String getSourceComponentName()
	{
		return sourceComponentName;
	}

	/**
	 * This evaluates the #{bindings} expression, so it needs an active FacesContext and a binding
	 * container that is a DCBindingContainer.
	 */
	public DCBindingContainer getBindings()
	{
		FacesContext fc = FacesContext.getCurrentInstance();
		return (DCBindingContainer) fc.getApplication().evaluateExpressionGet(fc, "#{bindings}",
			BindingContainer.class);
	}

	public void setImportedComponentSourceLabel(String importedComponentSourceLabel)
	{
		this.importedComponentSourceLabel = importedComponentSourceLabel;
	}

	public String getImportedComponentSourceLabel()
	{
		return importedComponentSourceLabel;
	}

	public void setSftwrLibComponentSourceLabel(String sftwrLibComponentSourceLabel)
	{
		this.sftwrLibComponentSourceLabel = sftwrLibComponentSourceLabel;
	}

	public String getSftwrLibComponentSourceLabel()
	{
		return sftwrLibComponentSourceLabel;
	}

	/**
	 * For example, passing false marks both the software library and PXE sources as selected. Only
	 * passing true turns off profile mode.
	 */
	public void setSourceCompSelectedAsImported(boolean sourceCompSelectedAsImported)
	{
		this.sourceCompSelectedAsSftwrLib = !sourceCompSelectedAsImported;
		this.sourceCompSelectedAsPxe = !sourceCompSelectedAsImported;
		this.sourceCompSelectedAsImported = sourceCompSelectedAsImported;

		//Selecting this source component type turns off the profile creation mode.
		if(sourceCompSelectedAsImported){
			this.creationModeIsProfile = false;
		}
	}

	public boolean isSourceCompSelectedAsImported()
	{
		return sourceCompSelectedAsImported;
	}

	/**
	 * This keeps the same coupling as the imported setter, seen from the software library side.
	 */
	public void setSourceCompSelectedAsSftwrLib(boolean sourceCompSelectedAsSftwrLib)
	{
		this.sourceCompSelectedAsImported = !sourceCompSelectedAsSftwrLib;
		this.sourceCompSelectedAsPxe = !sourceCompSelectedAsSftwrLib;
		this.sourceCompSelectedAsSftwrLib = sourceCompSelectedAsSftwrLib;

		//Selecting this source component type turns off the profile creation mode.
		if(sourceCompSelectedAsSftwrLib){
		this.creationModeIsProfile = false;
	}
  }
	public boolean isSourceCompSelectedAsSftwrLib()
	{
		return sourceCompSelectedAsSftwrLib;
	}

	public void setDeploymentPlanName(String profileName) {
		this.deploymentPlanName = profileName;
	}

	public String getDeploymentPlanName() {
		return deploymentPlanName;
	}

	public void setDeploymentPlanDesc(String profileDesc) {
		this.deploymentPlanDesc = profileDesc;
	}

	public String getDeploymentPlanDesc() {
		return deploymentPlanDesc;
	}

	public void setDeploymentPlanType(String profileType) {
		this.deploymentPlanType = profileType;
	}

	public String getDeploymentPlanType() {
		return deploymentPlanType;
	}

	public void setOpenPopupForModeSelection(boolean openPopupForModeSelection)
	{
		this.openPopupForModeSelection = openPopupForModeSelection;
	}

	public boolean isOpenPopupForModeSelection()
	{
		return openPopupForModeSelection;
	}

	/**
	 * This keeps the same coupling for PXE. Passing false sets both the imported and software
	 * library flags.
	 */
	public void setSourceCompSelectedAsPxe(boolean sourceCompSelectedAsPxe)
	{
		this.sourceCompSelectedAsImported = !sourceCompSelectedAsPxe;
		this.sourceCompSelectedAsSftwrLib = !sourceCompSelectedAsPxe;
		this.sourceCompSelectedAsPxe = sourceCompSelectedAsPxe;

		//Selecting this source component type turns off the profile creation mode.
		if(sourceCompSelectedAsPxe){
		this.creationModeIsProfile = false;
	}
	}

	public boolean isSourceCompSelectedAsPxe()
	{
		return sourceCompSelectedAsPxe;
	}

	/**
	 * This changes only the mode flag and leaves the source-type flags untouched.
	 */
	public void setCreationModeIsProfile(boolean creationModeIsProfile) {
		this.creationModeIsProfile = creationModeIsProfile;
	}

	public boolean isCreationModeIsProfile() {
		return creationModeIsProfile;
	}

	public void setDepTargetDesc(String depTargetDesc) {
		this.depTargetDesc = depTargetDesc;
	}

	public String getDepTargetDesc() {
		return depTargetDesc;
	}

	public void setDepTargetTypeDisplayName(String depTargetTypeDisplayName) {
		this.depTargetTypeDisplayName = depTargetTypeDisplayName;
	}

	public String getDepTargetTypeDisplayName() {
		return depTargetTypeDisplayName;
	}

	public void setDepTargetSelected(boolean targetSelected)
	{
		this.depTargetSelected = targetSelected;
	}

	public boolean isDepTargetSelected()
	{
		return depTargetSelected;
	}

	public void setComponentSelected(boolean componentSelected)
	{
		this.componentSelected = componentSelected;
	}

	public boolean isComponentSelected()
	{
		return componentSelected;
	}

	/**
	 * Installs a provisioning context built from the current connection and user, then searches
	 * the software library for the latest revision of each COMPONENT entry. It rebuilds
	 * assemblyEntityList only when writeable storage is configured. Otherwise the list keeps its
	 * earlier contents, and any failure is logged and reported as UNEXPECTED_ERROR.
	 */
	public void checkSwLibraryCall() {
		try {
			MyProvisionContext ctx = new MyProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
					EMExecutionContext.getExecutionContext().getEMUser());
			ProvisioningRequest.setContext(ctx);

			StorageManager smgr = StorageManagerFactory.getInstance().getStorageManager();
			boolean configured = smgr.isWriteableStorageConfigured();
			if (configured) {

				SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();

				java.util.List<ComponentType> types = new ArrayList<ComponentType>();
				types.add(ComponentType.COMPONENT);

				Filter typeFilter = sm.createTypeFilter(types);

				ANDFilter andFilter = sm.createANDFilter();
				andFilter.addFilter(typeFilter);

				// The list is cleared only after the storage check passes, so an unconfigured
				// library keeps the old entries.
				assemblyEntityList.clear();
				boolean imported = false;
				boolean swLibEntity = true;
				boolean getLatestRevision = true;
				ComponentSummary[] summ = sm.search(andFilter, getLatestRevision);

				for (int i = 0; i < summ.length; i++) {
					String name = summ[i].getDisplayName();
					String desc = summ[i].getDescription();
					// Every result is stored as a software library entity that is not imported,
					// using the display name and description from the summary.
					assemblyEntityList.add(new AssemblyModel(name, desc, imported, swLibEntity));
				}				
			}
		} catch (SQLException sqe) {
			logger.severe(sqe.getMessage(), sqe);
			DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
		} catch (Exception e) {
			logger.severe(e.getMessage(), e);
			DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
		}
	}
	
	public void setAssemblyEntityList(List<AssemblyModel> assemblyEntityList) {
		this.assemblyEntityList = assemblyEntityList;
	}

	public List<AssemblyModel> getAssemblyEntityList() {
		return assemblyEntityList;
	}

	public void setPopSourceComponentName(String popSourceComponentName) {
		this.popSourceComponentName = popSourceComponentName;
	}

	public String getPopSourceComponentName() {
		return popSourceComponentName;
	}

	public void setComponentSelectionTableState(RowKeySet componentSelectionTableState) {
		this.componentSelectionTableState = componentSelectionTableState;
	}

	public RowKeySet getComponentSelectionTableState() {
		return componentSelectionTableState;
	}

	public void setPopSourceComponentSelected(AssemblyModel popSourceComponentSelected)
	{
		this.popSourceComponentSelected = popSourceComponentSelected;
	}

	public AssemblyModel getPopSourceComponentSelected()
	{
		return popSourceComponentSelected;
	}

	public void setSourceAssemblyComponent(AssemblyModel sourceComponent) {
		this.sourceAssemblyComponent = sourceComponent;
	}

	public AssemblyModel getSourceAssemblyComponent() {
		return sourceAssemblyComponent;
	}

	public void setAssemblyRequestInitMetaData(AssemblyRequestInitMetadata assemblyMetaData) {
		this.assemblyRequestInitMetaData = assemblyMetaData;
	}

	/**
	 * This lazily creates an empty metadata object, so callers never receive null.
	 */
	public AssemblyRequestInitMetadata getAssemblyRequestInitMetaData() {
		if(assemblyRequestInitMetaData == null)
			assemblyRequestInitMetaData = new AssemblyRequestInitMetadata();
		return assemblyRequestInitMetaData;
	}

	public void setAssemblyInstanceName(String assemblyInstanceName) {
		this.assemblyInstanceName = assemblyInstanceName;
	}

	public String getAssemblyInstanceName() {
		return assemblyInstanceName;
	}

	public void setRequestName(String requestName) {
		this.requestName = requestName;
	}

	public String getRequestName() {
		return requestName;
	}

	public void setSelectedTargetGuid(String selectedTargetGuid) {
		this.selectedTargetGuid = selectedTargetGuid;
	}

	public String getSelectedTargetGuid() {
		return selectedTargetGuid;
	}

	public void setAssemblyRowSelected(boolean assemblyRowSelected) {
		this.assemblyRowSelected = assemblyRowSelected;
	}

	public boolean isAssemblyRowSelected() {
		return assemblyRowSelected;
	}

	public void setDeploymentPlanComponentSummary(ComponentSummary deploymentPlanComponent) {
		this.deploymentPlanComponentSummary = deploymentPlanComponent;
	}

	public ComponentSummary getDeploymentPlanComponentSummary()
	{
		return deploymentPlanComponentSummary;
	}

	public void setOvmManagerName(String ovmManagerName) {
    this.ovmManagerName = ovmManagerName;
  }

	public String getOvmManagerName() {
    return ovmManagerName;
  }

	public void setSwlibConfigured(boolean swlibConfigured) {
	this.swlibConfigured = swlibConfigured;
}

	public boolean isSwlibConfigured() {
		return swlibConfigured;
	}

	public void setAllowDeploymentPlanSelection(boolean allowDeploymentPlanSelection) {
		this.allowDeploymentPlanSelection = allowDeploymentPlanSelection;
	}

	public boolean isAllowDeploymentPlanSelection() {
		return allowDeploymentPlanSelection;
	}

	public void setSelectedDepPlanRemoved(boolean selectedDepPlanRemoved) {
		this.selectedDepPlanRemoved = selectedDepPlanRemoved;
	}

	public boolean isSelectedDepPlanRemoved() {
		return selectedDepPlanRemoved;
	}
  
	public void setAssemblyNodeStructureExtracted(boolean assemblyNodeStructureExtracted) {
		this.assemblyNodeStructureExtracted = assemblyNodeStructureExtracted;
	}

	public boolean isAssemblyNodeStructureExtracted() {
		return assemblyNodeStructureExtracted;
	}

	public void setNodeDepInfoList(List<BackendNodeDeploymentInfo> nodeDepInfoList) {
		this.nodeDepInfoList = nodeDepInfoList;
	}

	public List<BackendNodeDeploymentInfo> getNodeDepInfoList() {
		return nodeDepInfoList;
	}
	
	public void setDisabledCleanup(boolean disabledCleanup) {
		this.disabledCleanup = disabledCleanup;
	}

	public boolean isDisabledCleanup() {
		return disabledCleanup;
	}

	
	public void setEnableCreateUser(boolean enableCreateUser) {
		this.enableCreateUser = enableCreateUser;
	}

	public boolean isEnableCreateUser() {
		return enableCreateUser;
	}

	
	public void setDeleteButtonDisabled(boolean deleteButtonDisabled) {
		this.deleteButtonDisabled = deleteButtonDisabled;
	}

	public boolean isDeleteButtonDisabled() {
		return deleteButtonDisabled;
	}

	public VTTarget getTarget() {
		return target;
	}
	
	public void setCanOverrideCredential(boolean canOverrideCredential) {
		this.canOverrideCredential = canOverrideCredential;
	}

	public boolean isCanOverrideCredential() {
		return canOverrideCredential;
	}

	public VTTarget getTt() {
		return tt;
	}

	public void setEmTarget(EMTarget emTarget) {
		this.emTarget = emTarget;
	}

	public EMTarget getEmTarget() {
		return emTarget;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
	
	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getPwd() {
		return pwd;
	}
	
	public void setApplyCompletedWithErrors(boolean applyCompletedWithoutErrors) {
		this.applyCompletedWithErrors = applyCompletedWithoutErrors;
	}

	public boolean isApplyCompletedWithErrors() {
		return applyCompletedWithErrors;
	}
	
	public void setSelectedDeploymentPlan(DeploymentPlan selectedDeploymentPlan) {
		this.selectedDeploymentPlan = selectedDeploymentPlan;
	}

	public DeploymentPlan getSelectedDeploymentPlan() {
		return selectedDeploymentPlan;
	}
	
	/**
	 * Minimal ProvisionContext that returns the connection and user given to its constructor.
	 * setRollbackOnly does nothing. The constructor declares Exception, so callers must catch it,
	 * as checkSwLibraryCall does with its general catch.
	 */
	public static class MyProvisionContext implements ProvisionContext
	{
		private Connection _conn;
		private String     m_user;
		
		public MyProvisionContext(Connection conn, String user) throws Exception {
			m_user = user;
			_conn = conn;
		}
		
		@Override
		public Connection getRepositoryConnection() throws ProvisionContextException {
			return _conn;
		}
		
		@Override
		public String getCallerUsername() {
			return m_user;
		}
		
		@Override
		public void setCallerUsername(String user) {	
			m_user = user;
		}
		
		@Override
		public void setRollbackOnly() {
		}
	}	
	
	public boolean isPluginGT12_1_0_3() {
		return pluginGT12_1_0_3;
	}
	
	public boolean isOVM311Feature() {
		return ovmVersionGT3_1_1;
	}
	
	/**
	 * Both the agent plugin check and the OVM version check must have passed in initializeData.
	 */
	public boolean isEnable311Feature() {
		return (pluginGT12_1_0_3 && ovmVersionGT3_1_1);
	}
	
	public boolean isPluginGT12_1_0_4() {
		return pluginGT12_1_0_4;
	}
	
	public boolean isOVM321Feature() {
		return ovmVersionGT3_2_1;
	}
	
	/**
	 * This follows the same rule as isEnable311Feature, using the GT12_1_0_4 and GT3_2_1 checks.
	 */
	public boolean isEnable321Feature() {
		return (pluginGT12_1_0_4 && ovmVersionGT3_2_1);
	}
	
	/**
	 * Returns the cached answer for the current target name and type when one exists. On a miss,
	 * it sets the virtualization context with an English locale and asks the server manager. If
	 * that fails, it logs the error and returns true without caching, so the next call tries
	 * again.
	 */
	public boolean isVMRoleEnabled() {
		EMTarget emTarget = new EMTarget(depTargetName, depTargetTypeName);
		if (vmRoledEnabledMap != null && vmRoledEnabledMap.containsKey(emTarget)) {
			Boolean val = vmRoledEnabledMap.get(emTarget);
			return val == null ? false : val.booleanValue();
		}
		
		boolean vmRole = true;
		try {
			VirtualizationContext.setContext(getConnection(), "VT",
					Locale.ENGLISH);
			ServerManager serverMgr = ServerManagerFactory.getInstance().getServerManager();
			if (serverMgr == null) {
				throw new VirtualizationException("Error retrieving Server Manager instance. "
						+ "Either the context is not set or has expired.");
			}
			vmRole = serverMgr.checkVMRole(depTargetName, depTargetTypeName);
			vmRoledEnabledMap.put(emTarget, vmRole);
		}
		catch (VirtualizationException ve) {
			logger.severe(ve.getMessage(), ve);
		}
		return vmRole;
	}
	
	/**
	 * This always returns false, so the page never disables its Next button through this getter.
	 */
	public boolean isNextButtonDisabled() {		
		return false;
	}
}
