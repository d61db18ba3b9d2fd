/*
 * Loads one provisioning request by its id and exposes its name, type, status, dates, storage,
 * destination and per-VM rows as bean properties for a request details page. initializeData calls
 * getRequestDetails, which binds the virtualization context to the caller's connection and fetches
 * the Request through RequestManager. It then branches on the request type to fill the template VM
 * list, the assembly tree, the guest VM config or the scaling VM list. Per-VM status comes from
 * one query on the target table: a name the query returns is shown with the localized in-progress
 * label, and any other name shows the overall request status. requestStatus must be set before any
 * of the status loaders run, because each one compares against it.
 */
package oracle.sysman.ssa.console.ui.request.details;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMUpdateRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api.SaveGuestVMAsTemplateRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.ViewParam;
import oracle.sysman.ssa.console.service.SSAServiceHelper;
import oracle.sysman.ssa.console.service.SwlibProvisionContextImpl;
import oracle.sysman.ssa.console.ui.common.SSARowKeyPropertyTreeModel;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * The modal bean for request details tab of request wizard
 */

public class SSARequestDetails extends EMObject
{

	/**
	 * Request NAme
	 */
	private String requestName;

	/**
	 * Request Type
	 */
	private String requestType;

	/**
	 * Localized display text of the request status, set early in getRequestDetails; it is also the
	 * fallback status given to every VM row that the target query does not return.
	 */
	private String requestStatus;

	/**
	 * Set only through setConfig; getRequestDetails reads the config data into local variables and
	 * never assigns this field.
	 */
	private RequestConfigData config;

	private String requestApplication;

	/**
	 * Built once by loadAssemblyDetails; while it is non-null, later calls skip rebuilding the
	 * tree and reloading VM status.
	 */
	private TreeModel assemblyTopLevelTreeModel;

	/**
	 * Request Target Name(Tier Instance)
	 */
	private String target;

	/**
	 * Request Destination(Zone)
	 */
	private String destination;

	/**
	 * Must be set through setRequestId before initializeData; a null value makes getRequestDetails
	 * throw before it does anything else.
	 */
	private BigDecimal requestId;
	/**
	 * Integer form of requestId that RequestManager.getRequest needs; it is parsed from the plain
	 * string, so a fractional id or one beyond int range fails in parseInt and lands in the
	 * method's catch block.
	 */
	int request;

	/**
	 * Total disk space divided by 1024 to three decimals, rounded up; for example 1500 becomes
	 * 1.465, because 1500/1024 is 1.46484... and CEILING lifts it.
	 */
	private BigDecimal storageInGB;

	String status;

	/**
	 * Request fetched by getRequestDetails; loadAssemblyDetails and loadComponentNameOrCloneServer
	 * read it again, so they must run after the fetch.
	 */
	public Request reqObj;

	/**
	 * Set only for assembly deployment and add-nodes requests.
	 */
	private AssemblyDeploymentRequest assemblyRequest;
	
	/**
	 * Set only for template deployment and clone requests.
	 */
	private DeploymentRequest deploymentRequest;

	/**
	 * Starts as the assembly root so that loadVMStatus collects every VM in the assembly.
	 */
	private SSARequestDetailsNode selectedTreeNode;

	/**
	 * Flat list of VM-level tree nodes produced by getVMs; each entry gets a status.
	 */
	private List<SSARequestDetailsNode> vms;

	/**
	 * One row per VMConfig of a template deployment or clone request.
	 */
	private List<SSARequestDetailsTemplate> vmsTemplate;
	
	/**
	 * One row per VM name of a scale up or scale down request.
	 */
	private List<SSARequestDetailsVM> vmsScaleUpDown;

	/**
	 * Stays 0 unless the tier instance has a max_instances property; a non-numeric property value
	 * throws in Integer.valueOf and is caught by getRequestDetails.
	 */
	private int maxInstances;

	private int minInstances;

	private List<String> vmNames;

	/**
	 * Row count of whichever VM list the current request type built.
	 */
	private int vmSize;

	private String pageId;

	private SSARequestDetailsNode reviewPageSelectedTreeNode;

	private SSARequestDetailsTemplate reviewPageSelectedTemplateConfiguration;

	/**
	 * Guest VM configuration for save-as-template and update requests only.
	 */
	private GuestVMConfig vmconfig;

	/**
	 * Display strings; the lifetime dates become empty strings when the request has no lifetime or
	 * no such date.
	 */
	private String creationDate;

	private String startDate;

	private String endDate;

	/**
	 * Both filled only by the scale up and scale down branches.
	 */
	private String assemblyInstanceName;

	private String tierInstanceName;

	private static Logger logger = Logger.getLogger(SSARequestDetails.class);

	/**
	 * Column read from the target table by both queries.
	 */
	private static final String TARGET_NAME = "TARGET_NAME";

	/**
	 * Resource bundle key for the label that marks a VM as in progress.
	 */
	private static final String SSA_VM_IN_PROGRESS = "SSA_VM_IN_PROGRESS";

	/**
	 * The GUID is bound as a hex string and converted to raw by HEXTORAW before the comparison.
	 */
	private static final String SSA_GET_DESTINATION = "SELECT TARGET_NAME FROM MGMT_TARGETS WHERE TARGET_GUID = HEXTORAW(?)";

	/**
	 * Incomplete statement; getVMsStatus appends a "(?,?,...)" list with one placeholder per VM
	 * name.
	 */
	private static final String SSA_GET_VM_STATUS = "SELECT * FROM MGMT_TARGETS WHERE TARGET_TYPE = 'oracle_vm_guest' AND TARGET_NAME IN ";

	private String componentName;

	/**
	 * Target name resolved from the source identifier of a clone request.
	 */
	private String serverBeingCloned;
	
	private String summary;

	private Map breadcrumbParams;

	/**
	 * Read from the inter-page message bean under PREVIOUS_VIEW_PARAM after the request details
	 * are loaded.
	 */
	private ViewParam previousViewParam;

	/**
	 * Sets the request id
	 */
	public void setRequestId(BigDecimal requestId)
	{
		this.requestId = requestId;
	}

	/**
	 * initializes Data
	 */
	public void initializeData()
	{
		// Any Throwable, including the RuntimeException for a null id, is only logged here, so the
		// page still renders with whatever fields were set before the failure.
		try {
			getRequestDetails(requestId);

			InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
			previousViewParam = (ViewParam) ipmBean.getParams().get("PREVIOUS_VIEW_PARAM");
		}
		catch (Throwable th) {
			logger.severe("Exception while loading request details", th);
		}
	}

	/**
	 * Dispatches on the request type value, comparing case-insensitively; a type not listed in the
	 * branches throws inside the try and is routed to handleApplicationException with the load
	 * error key.
	 */
	public void getRequestDetails(BigDecimal requestId) throws ComponentException, EMApplicationException
	{

		// Thrown outside the try, so this case reaches the caller (initializeData's catch) instead
		// of handleApplicationException.
		if(requestId == null)
			throw new RuntimeException();

		try {
			request = Integer.parseInt(requestId.toPlainString());

			Connection conn = null;
			conn = EMExecutionContext.getExecutionContext().getConnection();

			//Ensure that connection is set as caller's connection and locale
			VirtualizationContext.setContext(conn, "SSA", EMExecutionContext.getExecutionContext().getLocale());

			//Get Request Details

			RequestManager rm = null;
			Locale locale = EMExecutionContext.getExecutionContext().getLocale();
			rm = RequestManager.getInstance();

			// Everything below reads this object; the context set just above must already be in
			// place for the fetch.
			reqObj = rm.getRequest(request);

			setRequestName(reqObj.getRequestName());
			// Both names come from the execution context locale, so requestStatus holds translated
			// text rather than an enum constant.
			setRequestType(reqObj.getRequestType().getDisplayName(locale));
			setRequestStatus(reqObj.getStatus().getDisplayName(locale));

			// Storage is computed only when a usage summary exists; otherwise storageInGB keeps
			// its earlier value.
			if(reqObj.getResourceUsageSummary() != null)
			{
				Long storage = reqObj.getResourceUsageSummary().getTotDiskSpace();
				BigDecimal bd = new BigDecimal(storage);
				storageInGB = bd.divide(new BigDecimal(1024), 3, RoundingMode.CEILING); 
			}

			if (reqObj == null)
			{
				startDate = "";
				endDate = "";
				creationDate = "";
			}
			else
			{

				//start date, end date, creation date
				Date qDate = reqObj.getCreationTime();
				if (qDate != null)
				{
					// Copies the java.sql.Date through its epoch milliseconds so the helper
					// receives a plain java.util.Date.
					java.util.Date jDate = new java.util.Date(qDate.getTime());
					creationDate = SSAServiceHelper.getDateDisplayString(jDate, locale);
				}

				Request.RequestLifeTime reqliftime = reqObj.getLifeTime();
				if (reqliftime != null)
				{

					//set start date and time

					String timezonestr = reqliftime.getTimezoneRegion();

					TimeZone timezone;
					// A null region falls back to the JVM default zone; TimeZone.getTimeZone
					// returns GMT for an id it does not recognize.
					if (timezonestr == null)
					  timezone = TimeZone.getDefault();
					else
					  timezone = TimeZone.getTimeZone(timezonestr);
					if (reqliftime.getStartDate() != null)
					{
						java.util.Date jDate = new java.util.Date(reqliftime.getStartDate().getTime());
						// The start instant is adjusted for the request's own zone, then formatted
						// for the locale with the JVM default zone.
						java.util.Date startDatedate = SSAServiceHelper.getTZAdjustedDate(jDate, timezone);
						startDate = SSAServiceHelper.getFormattedDate(startDatedate, locale, TimeZone.getDefault());
					}
					else
					{
						startDate = "";
					}

					//set end date and time
					if (reqliftime.getEndDate() != null)
					{
						java.util.Date jDate = new java.util.Date(reqliftime.getEndDate().getTime());

						java.util.Date endDatedate = SSAServiceHelper.getTZAdjustedDate(jDate, timezone);
						endDate = SSAServiceHelper.getFormattedDate(endDatedate, locale, TimeZone.getDefault());
					}
					else
					{
						endDate = "";
					}
				}
				else
				{
					// With no lifetime at all, both dates become empty strings.
					startDate = "";
					endDate = "";
				}
			}

			// Template deployment and clone requests share DeploymentRequestConfigData, so one
			// branch handles both.
			if (reqObj.getRequestType().getValue().equalsIgnoreCase(RequestType.TEMPLATE_DEPLOYMENT.getValue())
					|| reqObj.getRequestType().getValue().equalsIgnoreCase(RequestType.CLONE_GVM.getValue()))
			{
				deploymentRequest = (DeploymentRequest) reqObj;
				DeploymentRequestConfigData config = (DeploymentRequestConfigData) reqObj.getRequestConfigData();
				Map<String, VMConfig> childConfigs = config.getVmConfigs();
				vmNames=config.getIndividualVMNames();
				vmsTemplate =new ArrayList<SSARequestDetailsTemplate>();
				// One row per map value; the row order follows the iteration order of the map
				// returned by getVmConfigs.
				Collection<VMConfig> childVMCollection = childConfigs.values();
				for(VMConfig vm:childVMCollection){
					vmsTemplate.add(new SSARequestDetailsTemplate(vm));
				}
				vmSize = vmsTemplate.size();
				// The database is queried only for executing or partially succeeded requests; that
				// needs the localized status text to equal the enum's toString when case is
				// ignored. Any other state copies the request status to every row.
				if(requestStatus.equalsIgnoreCase(Request.RequestStatus.EXECUTING.toString())||
						requestStatus.equalsIgnoreCase(Request.RequestStatus.PARTIAL_SUCCEEDED.toString())) {

					//call a new method that gets status for the vms

					Map status = getTemplateVMStatusDetails(vmsTemplate);

					//set status for every vm
					setTemplateVMStatus(status);

				}
				else setTemplateVMStatus();	
				// setDestination turns the destination GUID into a target name with a query.
				setDestination(config.getInitMetadata()
						.getDeploymentTarget().getDestinationVirtualTargetGUID());
				// Resolves the gold image name, or the cloned server for CLONE_GVM, from the
				// request's source binary.
				loadComponentNameOrCloneServer();


			}
			else if (reqObj.getRequestType().getValue().equalsIgnoreCase(RequestType.ASSEMBLY_DEPLOYMENT.getValue())||
					reqObj.getRequestType().getValue().equalsIgnoreCase(RequestType.ASSEMBLY_ADD_NODES.getValue()))
			{
				assemblyRequest = (AssemblyDeploymentRequest) reqObj;
				AssemblyDeploymentRequestConfigData assemblyConfig = (AssemblyDeploymentRequestConfigData) reqObj
				.getRequestConfigData();
				// For assembly requests the target shown is the assembly instance name.
				setTarget(assemblyConfig.getAssemblyInstanceName());
				setDestination(assemblyConfig.getInitMetadata()
						.getDeploymentTarget().getDestinationVirtualTargetGUID());

				// Builds the tree and VM statuses; requestStatus must already be set, which the
				// earlier setRequestStatus call does.
				loadAssemblyDetails();
				loadComponentNameOrCloneServer();

			}else if(reqObj.getRequestType().getValue().equalsIgnoreCase(RequestType.SAVE_GVM_AS_TEMPLATE.getValue()))
			{

				// Save-as-template and update requests only expose the guest VM config; no
				// destination, dates per VM or VM list are built.
				SaveGuestVMAsTemplateRequestConfigData config = (SaveGuestVMAsTemplateRequestConfigData) reqObj.getRequestConfigData();
				vmconfig = config.getGuestVMConfig();

			}else if(reqObj.getRequestType().getValue().equalsIgnoreCase(RequestType.UPDATE_GVM.getValue()))
			{
				GuestVMUpdateRequestConfigData config = (GuestVMUpdateRequestConfigData) reqObj.getRequestConfigData();
				vmconfig =config.getGuestVMConfig();

			}else if (reqObj.getRequestType().getValue().equalsIgnoreCase(RequestType.SCALE_UP.getValue())){

				// Scale up reads the tier instance and the VM names from the scaling init
				// metadata, and the assembly name from the nested assembly config data.
				ScalingRequestConfigData config= (ScalingRequestConfigData) reqObj.getRequestConfigData();
				ScalingRequestInitMetadata scalingMetaData=config.getInitMetadata();
				tierInstanceName=scalingMetaData.getTierInstanceName();
				vmNames=scalingMetaData.getVMNames();
				vmSize=vmNames.size();
				assemblyInstanceName=config.getAssemblyDeploymentRequestConfigData().getAssemblyInstanceName();

				//to fetch the max instances and min instances details
				String tmpmaxInstances = SSAModelUtil.getEMTargetProperty(tierInstanceName, "oracle_tier_instance", "max_instances");
				// A missing property leaves the field at its previous value, which is 0 for a new
				// bean.
				if (tmpmaxInstances != null) {
					this.maxInstances = Integer.valueOf(tmpmaxInstances);
				}

				String tmpminInstances = SSAModelUtil.getEMTargetProperty(tierInstanceName, "oracle_tier_instance", "min_instances");
				if (tmpminInstances != null) {
					this.minInstances =Integer.valueOf(tmpminInstances);
				}
				// Rows start with a null second argument; loadVMScaleUpDownDetails then sets each
				// row's status.
				vmsScaleUpDown=new ArrayList<SSARequestDetailsVM>();
				for(String vmname:vmNames)
					vmsScaleUpDown.add(new SSARequestDetailsVM(vmname,null));
				loadVMScaleUpDownDetails(vmNames);
			}else if (reqObj.getRequestType().getValue().equalsIgnoreCase(RequestType.SCALE_DOWN.getValue())){

				// Scale down mirrors scale up, except that the row list is created before the tier
				// properties are read.
				ScalingRequestConfigData config= (ScalingRequestConfigData) reqObj.getRequestConfigData();
				ScalingRequestInitMetadata scalingMetaData=config.getInitMetadata();
				tierInstanceName=scalingMetaData.getTierInstanceName();
				vmNames=scalingMetaData.getVMNames();
				vmSize=vmNames.size();
				assemblyInstanceName=config.getAssemblyDeploymentRequestConfigData().getAssemblyInstanceName();
				vmsScaleUpDown=new ArrayList<SSARequestDetailsVM>();

				//to fetch the max instances and min instances details
				String tmpmaxInstances = SSAModelUtil.getEMTargetProperty(tierInstanceName, "oracle_tier_instance", "max_instances");
				if (tmpmaxInstances != null) {
					this.maxInstances = Integer.valueOf(tmpmaxInstances);
				}

				String tmpminInstances = SSAModelUtil.getEMTargetProperty(tierInstanceName, "oracle_tier_instance", "min_instances");
				if (tmpminInstances != null) {
					this.minInstances =Integer.valueOf(tmpminInstances);
				}
				for(String vmname:vmNames)
					vmsScaleUpDown.add(new SSARequestDetailsVM(vmname,null));
				loadVMScaleUpDownDetails(vmNames);

			}
			else
			{
				// Caught just below, so an unsupported type is reported through
				// handleApplicationException like any other load failure.
				throw new RuntimeException();
			}

		}catch (Throwable th) {
			// Every failure in the load, whether a cast error, a parse error or a query error, is
			// logged and handed to handleApplicationException with the same message key.
			logger.severe("Exception while loading request details", th);
			SSAModelUtil.handleApplicationException(th,
					"SSA_REQUEST_WIZARD_REQUEST_LOAD_ERROR");			
		}
	}

	/**
	 * Runs only while no tree model exists. It wraps the request's root configuration node in a
	 * tree node, builds a single-root tree model, selects that root and loads the VM statuses
	 * under it.
	 */
	private void loadAssemblyDetails() {


		if (this.assemblyTopLevelTreeModel == null) {
			AssemblyDeploymentRequestConfigData requestConfigData = (AssemblyDeploymentRequestConfigData)this.reqObj.getRequestConfigData();

			ConfigurationNode requestConfigurationRootNode = requestConfigData.getRootConfigurationNode();

			List<SSARequestDetailsNode> topLevelTreeNodes = new ArrayList<SSARequestDetailsNode>();

			SSARequestDetailsNode rootNode = null;

			// The root wrapper depends on the node kind: a virtual system collection, a master
			// configuration, or otherwise a single virtual system.
			if (requestConfigurationRootNode.isVirtualSystemCollection()) {

				rootNode = new SSARequestVirtualSystemCollection(requestConfigurationRootNode, Boolean.valueOf(true));
			} else if (requestConfigurationRootNode.isMasterConfiguration()) {
				rootNode = new SSARequestVSMasterNode(requestConfigurationRootNode);
			} else {

				rootNode = new SSARequestVSNode(requestConfigurationRootNode);
			}
			topLevelTreeNodes.add(rootNode);

			// Rows are keyed by each node's targetName property and children are read from its
			// children property.
			this.assemblyTopLevelTreeModel = new SSARowKeyPropertyTreeModel(topLevelTreeNodes, "targetName", "children");

			this.selectedTreeNode = rootNode;
			loadVMStatus();
		}
	}

	/**
	 * Collects VM-level nodes depth-first. A collection recurses into every child, a master node
	 * adds its direct children without recursing, and any other node adds itself. For example, a
	 * collection holding a master with two nodes plus one plain node yields three entries.
	 */
	private void getVMs(SSARequestDetailsNode currentNode, List<SSARequestDetailsNode> vms) {

		if (currentNode.isVirtualSystemCollection()) {

			List<SSARequestDetailsNode> children = currentNode.getChildren();

			for (SSARequestDetailsNode child : children) {

				getVMs(child, vms);
			}
		}
		else if (currentNode.isVirtualSystemMasterNode()) {

			List<SSARequestDetailsNode> children = currentNode.getChildren();

			for (SSARequestDetailsNode child : children){
				vms.add(child);
			}
		}
		else
			vms.add(currentNode);
	}

	/**
	 * Looks up each VM by name; a name found in the map takes the mapped label, and any other name
	 * takes the overall request status.
	 */
	private void setVMStatus(Map status) {
		for(SSARequestDetailsNode vm: vms) {

			if (status.get(vm.getName()) != null)
				vm.setStatus(status.get(vm.getName()).toString());
			else
				vm.setStatus(requestStatus);
		}
	}

	/**
	 * Used when the request is not executing or partially succeeded: every scaling row shows the
	 * request status.
	 */
	private void setVMScaleUpDownStatus() {
		for(SSARequestDetailsVM vm: vmsScaleUpDown) {
			vm.setStatus(requestStatus);
		}
	}
	private void setVMScaleUpDownStatus(Map status) {
		for(SSARequestDetailsVM vm: vmsScaleUpDown) {

			if (status.get(vm.getName()) != null)
				vm.setStatus(status.get(vm.getName()).toString());
			else
				vm.setStatus(requestStatus);
		}
	}
	private void setVMStatus(){
		for(SSARequestDetailsNode vm: vms) {
			vm.setStatus(requestStatus);
		}
	}

	/**
	 * Same rule as setVMStatus, applied to the template rows.
	 */
	private void setTemplateVMStatus(Map status){
		for(SSARequestDetailsTemplate vm: vmsTemplate) {
			if (status.get(vm.getName()) != null)
				vm.setStatus(status.get(vm.getName()).toString());
			else
				vm.setStatus(requestStatus);		}
	}
	private void setTemplateVMStatus(){
		for(SSARequestDetailsTemplate vm: vmsTemplate) {
			vm.setStatus(requestStatus);
		}
	}

	/**
	 * Rebuilds vms from selectedTreeNode on each call, so selecting a different node before
	 * calling it limits the list to that subtree.
	 */
	private void loadVMStatus() {

		vms = new ArrayList<SSARequestDetailsNode>();

		getVMs(selectedTreeNode, vms); 

		if(requestStatus.equalsIgnoreCase(Request.RequestStatus.EXECUTING.toString())||
				requestStatus.equalsIgnoreCase(Request.RequestStatus.PARTIAL_SUCCEEDED.toString())) {

			//call a new method that gets status for the vms

			Map status = getVMStatusDetails(vms);

			//set status for every vm
			setVMStatus(status);
		}
		else 
			setVMStatus();	

		// vmSize follows the rebuilt list.
		vmSize = vms.size();
	}


	public BigDecimal getRequestId()
	{
		return requestId;
	}

	/**
	 * Returns the TARGET_NAME for the given GUID, the last one if several rows match, or null when
	 * none match. Only the result set and statement are closed here; the connection comes from the
	 * execution context.
	 */
	private String getZoneFromGuid(String guid) {

		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String destination = null;

		try {
			conn = EMExecutionContext.getExecutionContext().getConnection();
			pstmt = conn.prepareStatement(SSA_GET_DESTINATION);

			pstmt.setString(1, guid);
			rs = pstmt.executeQuery();
			while (rs.next())
			{
				destination = rs
				.getString(SSARequestDetails.TARGET_NAME);
			}

		} catch(Throwable th)
		{
			logger.severe("Exception while loading request details", th);
			SSAModelUtil.handleApplicationException(th,
					"SSA_REQUEST_WIZARD_REQUEST_LOAD_ERROR");	
			// The finally block still runs after this return, so the statement and result set are
			// closed on failure too.
			return destination;
		}
		finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(pstmt);
		}
		return destination;			
	}

	/**
	 * Like the other status loaders, the state check here uses equalsIgnoreCase on the
	 * localized status.
	 */
	private void loadVMScaleUpDownDetails(List<String> _vms) {

		// Only executing or partially succeeded requests query per-VM state; otherwise every
		// scaling row takes the request status.
		if(requestStatus.equalsIgnoreCase(Request.RequestStatus.EXECUTING.toString())||
				requestStatus.equalsIgnoreCase(Request.RequestStatus.PARTIAL_SUCCEEDED.toString())) {

			//call a new method that gets status for the vms

			Map status = getVMScaleUpDownStatusDetails(_vms);

			//set status for every vm
			setVMScaleUpDownStatus(status);

		}
		else 
			setVMScaleUpDownStatus();	

	}	//vmsScaleUpDown will not be initialized in the normal pathway for AddNode/ScaleOut

	private Map getVMScaleUpDownStatusDetails(List<String> _vms) {
		return getVMsStatus(_vms);
	}

	/**
	 * Extracts the node names in list order and delegates to getVMsStatus.
	 */
	public Map getVMStatusDetails(List<SSARequestDetailsNode> vms) {

		List<String> vmList = new ArrayList<String>();
		for(SSARequestDetailsNode vm: vms) {
			vmList.add(vm.getName());
		}

		return getVMsStatus(vmList);
	}

	public Map getTemplateVMStatusDetails(List<SSARequestDetailsTemplate> vms) {

		List<String> vmList = new ArrayList<String>();
		for(SSARequestDetailsTemplate vm: vms) {
			vmList.add(vm.getName());
		}

		return getVMsStatus(vmList);
	}

	/**
	 * Builds one IN query for all names and returns a map from each target name the query returns
	 * to the in-progress label. Names the query does not return get no entry, which the callers
	 * read as "use the request status".
	 */
	private Map getVMsStatus(List<String> _vms){

		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String queryFormat = null;
		Map<String,String> vmStatusMap = new HashMap<String,String>();

		// For three names this produces "(?,?,?" before the closing parenthesis is appended.
		for(int i = 0; i < _vms.size(); i++) {		
			if (i == 0)
				queryFormat = "(?";
			else
				queryFormat += ",?";
		}   	
		queryFormat = queryFormat + ")";

		try {
			conn = EMExecutionContext.getExecutionContext().getConnection();
			pstmt = conn.prepareStatement(SSA_GET_VM_STATUS + queryFormat);

			//set IN clause list of vms
			int k = 1;
			for(String vm : _vms) {
				pstmt.setString(k, vm);
				k++;
			}
			rs = pstmt.executeQuery();
			// The label is looked up once and reused for every row returned.
			String inProgress=SSAModelUtil.getStringFromResourceBundle(SSA_VM_IN_PROGRESS);

			while (rs.next())
			{
				// A returned row marks the VM as in progress; no other column of the row is read.
				vmStatusMap.put(rs.getString("TARGET_NAME"),inProgress);
			}

		} catch(Throwable th)
		{
			logger.severe("Exception while loading request details", th);
			SSAModelUtil.handleApplicationException(th,
					"SSA_REQUEST_WIZARD_REQUEST_LOAD_ERROR");	
			// On failure, whatever the map holds so far is returned, so the callers fall back to
			// the request status for the missing names.
			return vmStatusMap;
		}
		finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(pstmt);
		}
		return vmStatusMap;
	}

	public void setMaxInstances(int _maxInstances)
	{
		this.maxInstances = _maxInstances;
	}

	/**
	 * Returned as text; when the property was absent this is "0".
	 */
	public String getMaxInstances()
	{
		return Integer.toString(this.maxInstances);

	}

	public void setMinInstances(int _minInstances)
	{
		this.minInstances = _minInstances;
	}

	public String getMinInstances()
	{
		return Integer.toString(this.minInstances);
	}

	public void setRequestName(String requestName)
	{
		this.requestName = requestName;
	}

	public String getRequestName()
	{
		return requestName;
	}

	public void setRequestStatus(String requestStaus)
	{
		this.requestStatus = requestStaus;
	}

	public String getRequestStatus()
	{
		return requestStatus;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public String getRequestType()
	{
		return requestType;
	}

	public void setConfig(RequestConfigData config)
	{
		this.config = config;
	}

	public RequestConfigData getConfig()
	{
		return config;
	}

	public void setRequestApplication(String requestApplication)
	{
		this.requestApplication = requestApplication;
	}

	public String getRequestApplication()
	{
		return requestApplication;
	}

	public void setAssemblyTopLevelTreeModel(
			TreeModel assemblyTopLevelTreeModel)
	{
		this.assemblyTopLevelTreeModel = assemblyTopLevelTreeModel;
	}

	public TreeModel getAssemblyTopLevelTreeModel()
	{
		return assemblyTopLevelTreeModel;
	}

	public void setSelectedTreeNode(SSARequestDetailsNode selectedTreeNode)
	{
		this.selectedTreeNode = selectedTreeNode;
	}

	public SSARequestDetailsNode getSelectedTreeNode()
	{
		return selectedTreeNode;
	}

	public Request getReqObj()
	{
		return reqObj;
	}

	public void setTarget(String target)
	{
		this.target = target;
	}

	public String getTarget()
	{
		return this.target;
	}

	public List<String> getVmNames()
	{
		return vmNames;
	}

	public int getVmSize()
	{
		return vmSize;
	}

	public void setDestination(String destination)
	{
		//resolve the zone name from its guid
		this.destination = getZoneFromGuid(destination);
	}

	public String getDestination()
	{
		return this.destination;
	}

	/**
	 * Method that loads component name for Template_Deployment request or 
	 * the server being cloned in case of Clone_GVM request
	 */
	public void loadComponentNameOrCloneServer(){

		// The source binary identifier means different things per type. For CLONE_GVM it is
		// resolved as a target GUID. For other types it is parsed as a software library URN, and
		// the component's localized display name is stored.
		Request.SourceBinary sb = reqObj.getSourceBinary();
		if(sb != null){
			String swlibUrn = sb.getIdentifier();
			if(!SSAModelUtil.isEmpty(swlibUrn))	{
				// Compares the RequestType objects with equals, unlike the value-string
				// comparisons in getRequestDetails.
				if(reqObj.getRequestType().equals(RequestType.CLONE_GVM)){
					serverBeingCloned = getZoneFromGuid(swlibUrn);
				}else{  //Template Deployment
					try{

						// The provisioning context is installed before the URN is parsed and the
						// component manager is queried.
						ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());

						URN urn = URN.fromString(swlibUrn);
						ComponentManager compManager = ComponentManagerFactory.getInstance().getComponentManager();
						Component component = compManager.getComponent(urn);

						// A null component, or any failure caught below, leaves componentName
						// unchanged; failures are only logged.
						if(component != null){
							componentName = component.getDisplayName(EMExecutionContext.getExecutionContext().getLocale());
						}

					}catch (Throwable th) {
						logger.severe("Exception while loading request details component name or server being cloned", th);
					}
				}		
			}
		}
	}

	/**
	 * Method to fetch the component name for Template Deployment(or gold image)
	 * @return the component name
	 */
	public String getComponentName() {
		return componentName;
	}

	public void setPageId(String pageId)
	{
		this.pageId = pageId;
	}

	public String getPageId()
	{
		return pageId;
	}

	public void setVms(List<SSARequestDetailsNode> vms)
	{
		this.vms = vms;
	}
	
	public void setScaleUpDownVM(List<SSARequestDetailsVM> _vms)
	{
		this.vmsScaleUpDown = _vms;
	}

	public List<SSARequestDetailsNode> getVms()
	{
		// Filled only for assembly deployment and add-nodes requests.
		return this.vms;
	}
	
	public List<SSARequestDetailsVM> getScaleUpDownVM()
	{
		// Filled only for scale up and scale down requests.
		return this.vmsScaleUpDown;
	}

	public void setStorageInGB(BigDecimal memoryInGB)
	{
		this.storageInGB = memoryInGB;
	}  

	public BigDecimal getStorageInGB()
	{
		// Null when the request has no resource usage summary.
		return storageInGB;
	}

	public void
	setReviewPageSelectedTreeNode(SSARequestDetailsNode reviewPageSelectedTreeNode)
	{
		this.reviewPageSelectedTreeNode = reviewPageSelectedTreeNode;
	}

	public SSARequestDetailsNode getReviewPageSelectedTreeNode()
	{
		return reviewPageSelectedTreeNode;
	}

	public void setAssemblyRequest(AssemblyDeploymentRequest assemblyRequest)
	{
		this.assemblyRequest = assemblyRequest;
	}

	public AssemblyDeploymentRequest getAssemblyRequest()
	{
		return assemblyRequest;
	}

	public void setVmconfig(GuestVMConfig vmconfig)
	{
		this.vmconfig = vmconfig;
	}

	public GuestVMConfig getVmconfig()
	{
		// Set only for save-as-template and update requests.
		return vmconfig;
	}


	public void setDeploymentRequest(DeploymentRequest deploymentRequest)
	{
		this.deploymentRequest = deploymentRequest;
	}

	public DeploymentRequest getDeploymentRequest()
	{
		return deploymentRequest;
	}

	public void setReviewPageSelectedTemplateConfiguration(
			SSARequestDetailsTemplate reviewPageSelectedTemplateConfiguration) 
	{
		this.reviewPageSelectedTemplateConfiguration = reviewPageSelectedTemplateConfiguration;
	}

	public SSARequestDetailsTemplate getReviewPageSelectedTemplateConfiguration() 
	{
		return reviewPageSelectedTemplateConfiguration;
	}

	public String getCreationDate()
	{
		return creationDate;
	}

	public String getStartDate()
	{
		return startDate;
	}

	public String getEndDate()
	{
		return endDate;
	}

	public String getTierInstanceName()
	{
		// Set only for scale up and scale down requests.
		return tierInstanceName;
	}

	public String getAssemblyInstanceName()
	{
		return assemblyInstanceName;
	}

	public void setVmsTemplate(List<SSARequestDetailsTemplate> vmsTemplate) {
		this.vmsTemplate = vmsTemplate;
	}

	public List<SSARequestDetailsTemplate> getVmsTemplate() {
		return vmsTemplate;
	}

	public String getServerBeingCloned(){
		// Set only for clone requests with a non-empty source identifier.
		return serverBeingCloned;
	}
	
	public void setSummary(String summary)
	{
		this.summary = summary;
	}

	public String getSummary()
	{
		return this.summary;
	}

	/**
	 * Sets the breadcrumb params.
	 * @param breadcrumbParams the breadcrumb params
	 */
	public void setBreadcrumbParams(Map breadcrumbParams) {
		this.breadcrumbParams = breadcrumbParams;
	}

	/**
	 * Gets the breadcrumb params.
	 * @return the breadcrumb params
	 */
	public Map getBreadcrumbParams() {
		return breadcrumbParams;
	}
	
	/**
	 * Gets the previous view param to be able to go back from breadcrumb
	 * @return the previous view param
	 */
	public ViewParam getPreviousViewParam() {
		// Null until initializeData runs, or when the message bean holds no PREVIOUS_VIEW_PARAM
		// entry.
		return previousViewParam;
	}	
}
