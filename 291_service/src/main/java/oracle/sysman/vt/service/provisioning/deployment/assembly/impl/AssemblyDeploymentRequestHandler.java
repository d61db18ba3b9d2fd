/*
 * Handles assembly deployment requests. It validates the request name and each VM's tag string,
 * then moves root and install-user passwords to and from the credential store according to a
 * processing mode: CREATE in preProcessRequest, DELETE in cleanUpPostDeleteRequest, and RECREATE
 * after getRequest loads and deserializes a request. processRequest walks the configuration tree
 * with generateListOfTargets, which fills the shared instance field entities. It then creates
 * those targets as entities under the request's VM manager, hands their ownership to the request
 * creator, and can optionally submit the deployment job. Deployment plans are applied either as
 * XML or as a Base64-encoded serialized configuration object.
 */
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.EMAgentConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan;
import oracle.sysman.emInternalSDK.vt.service.request.api.DataFormat;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.util.jdk.Base64;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.service.provisioning.common.VtServiceProvisioningUtil;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VMBasicConfigImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil;
import oracle.sysman.vt.service.request.impl.RequestConfigDataImpl;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.request.impl.RequestHandler;
import oracle.sysman.vt.service.request.impl.RequestImpl;
import oracle.sysman.vt.service.request.schema.ConfigurationDataType;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class AssemblyDeploymentRequestHandler extends RequestHandler {

	/**
	 * Compared case-insensitively with the requesting application in manageInstallUserCred; when
	 * it matches, DELETE mode keeps the install-user credential in the store.
	 */
	public static final String	REQUESTING_APPLICATION_SSA = "SSA";
	
	private static final Logger logger = Logger.getLogger(AssemblyDeploymentRequestHandler.class);

	/**
	 * Shared static list that the static block fills with only XML; getSupportedFormats returns
	 * this same instance.
	 */
	private static final List<DataFormat> supportedFormats = new ArrayList<DataFormat>();

	static {
		supportedFormats.add(DataFormat.XML);
	}

	/**
	 * Target entities to reserve. Only generateListOfTargets adds to it, and processRequest turns
	 * its contents into an array for createNYMEntities and then changes the owner of each entry.
	 */
	protected ArrayList<OracleVmTargetManageableEntity> entities = new ArrayList<OracleVmTargetManageableEntity>();
	
	/**
	 * The three mode strings select a branch in manageRootPassword and manageInstallUserCred; any
	 * other value makes both methods do nothing.
	 */
	private final static String PROCESSING_MODE_CREATE = "CREATE";
	protected final static String PROCESSING_MODE_DELETE = "DELETE";
	private final static String PROCESSING_MODE_RECREATE = "RECREATE";
	
	@Override
	protected List<DataFormat> getSupportedFormats() {
		return supportedFormats;
	}

	@Override
	public Request createRequestObject(String requestName,
			String description, String creatingApplication, String createdBy) {
		// Returns the assembly-specific implementation, which applyPlanToRequest later casts the
		// request to.
		return new AssemblyDeploymentRequestImpl(requestName, description, creatingApplication, createdBy);
	}
	
	/**
	 * Keeps a VM's root password and its credential-store reference GUID consistent for the given
	 * mode. A non-null masterBasicConfig marks a reference VM, so a credential whose GUID equals
	 * the master's GUID is never deleted here.
	 */
	private static void manageRootPassword (VMBasicConfigImpl basicConfig, String processingMode, VMBasicConfigImpl masterBasicConfig) throws Exception{
		if (PROCESSING_MODE_CREATE.equals(processingMode)){

			// An existing GUID is checked against the store before anything is saved, so an
			// unchanged password is not stored twice.
			if (basicConfig.getRootPasswordCredRefGUID() != null) {
				String clearPass = null;
				String rootPwd = basicConfig.getRootPassword();
				boolean foundPwd = false;
				try{
					// If the GUID does not resolve, foundPwd stays false and the replace step
					// below is skipped. The GUID is then swapped for a newly saved credential if a
					// plain password was given, and cleared to null if not.
					clearPass = VtServiceProvisioningUtil.fetchPasswordForGuid(basicConfig.getRootPasswordCredRefGUID());
					foundPwd = true;
				}catch(EMCredentialException e){
					//No password exists with the provided credRefGUID. If root password is also given then save it in the credential store
					if (rootPwd != null){
						String credGUID = VtServiceProvisioningUtil.saveCredentialInfo(rootPwd);
						basicConfig.setRootPasswordCredRefGUID(credGUID);
					}else{
						basicConfig.setRootPasswordCredRefGUID(null);

					}
				}
				// Replaces the credential only when both passwords are known and differ. For
				// example, a stored "a" with a supplied "b" deletes the old entry and saves "b"
				// under a new GUID; an equal or null supplied password keeps the GUID.
				if (foundPwd && clearPass != null && rootPwd != null && (!clearPass.equals(rootPwd))){
					//delete original, create and reference new one in the credential store
					String masterRootCredGuid = masterBasicConfig == null ? null : masterBasicConfig.getRootPasswordCredRefGUID();
					

					// Deletes only when there is no master, or when the master has a GUID
					// different from this one. For example, master G1 and reference G1 keeps the
					// credential, and a master with a null GUID also keeps it.
					if (masterBasicConfig == null || (masterBasicConfig != null && ( masterRootCredGuid!=null && (!masterRootCredGuid.equals(basicConfig.getRootPasswordCredRefGUID()))))){
						VtServiceProvisioningUtil.deleteCredentialInfo(basicConfig.getRootPasswordCredRefGUID());
					}

					// A new credential is saved even when the old one was kept because the master
					// shares it, so only this VM's reference moves to the new GUID.
					String credGUID = VtServiceProvisioningUtil.saveCredentialInfo(rootPwd);
					basicConfig.setRootPasswordCredRefGUID(credGUID);
				}

			}else{
				//New Password, store it
				String rootPwd = basicConfig.getRootPassword();
				// With no GUID, a plain password is saved and its GUID recorded; with neither, the
				// config is left unchanged.
				if (rootPwd != null){
					String credGUID = VtServiceProvisioningUtil.saveCredentialInfo(rootPwd);
					basicConfig.setRootPasswordCredRefGUID(credGUID);
				}

			}

		}
		else if (PROCESSING_MODE_DELETE.equals(processingMode)){
			//Delete root password
			String masterRootCredGuid = masterBasicConfig == null ? null : masterBasicConfig.getRootPasswordCredRefGUID();
			// Uses the same master-sharing rule as CREATE, so a reference VM never removes the
			// credential its master points at.
			if (basicConfig.getRootPasswordCredRefGUID() != null && (masterBasicConfig == null || (masterBasicConfig != null && ( masterRootCredGuid!=null && (!masterRootCredGuid.equals(basicConfig.getRootPasswordCredRefGUID()))))))
				VtServiceProvisioningUtil.deleteCredentialInfo(basicConfig.getRootPasswordCredRefGUID());
		}
		else if (PROCESSING_MODE_RECREATE.equals(processingMode)){
			// Puts the clear password back into the config after loading; if the store has no
			// entry, the password field is left as it was.
			if (basicConfig.getRootPasswordCredRefGUID() != null){
				try{
					String clearPass = VtServiceProvisioningUtil.fetchPasswordForGuid(basicConfig.getRootPasswordCredRefGUID());
					basicConfig.setRootPassword(clearPass);
				}catch(EMCredentialException e){
					//no password to be fetched
				}
			}

		}
	}

	/**
	 * Applies manageRootPassword to one virtual-system node. For a master node it handles the
	 * master's own config, then each reference VM, passing the master's config so shared
	 * credentials are protected. A null target list means every target is processed.
	 */
	private static void processVSConfigNode(ConfigurationNode configNode, String processingMode, List<String> targetNamesToProcess) throws Exception{

		if (configNode.isMasterConfiguration()){
			VirtualSystemMasterConfig masterConfig = (VirtualSystemMasterConfig)configNode.getConfiguration();
			VMBasicConfigImpl basicConfig = (VMBasicConfigImpl)masterConfig.getBasicConfig();
			// The target filter is checked by target name for the master and for each reference VM
			// separately.
			if (targetNamesToProcess ==null || (targetNamesToProcess != null && targetNamesToProcess.contains(masterConfig.getTargetName())))
				manageRootPassword(basicConfig, processingMode, null);
			for (VirtualSystemConfig refConfig: masterConfig.getRefVmConfigs()){
				// Reference VMs marked as following the master are skipped entirely, whatever the
				// filter holds.
				if (!refConfig.isFollowsMaster() && (targetNamesToProcess == null || (targetNamesToProcess != null && targetNamesToProcess.contains(refConfig.getTargetName())))){
					VMBasicConfigImpl refBasicConfig = (VMBasicConfigImpl)refConfig.getBasicConfig();
					manageRootPassword(refBasicConfig, processingMode, basicConfig);
				}
			}
		}else{
			VirtualSystemConfig config = (VirtualSystemConfig)configNode.getConfiguration();
			VMBasicConfigImpl basicConfig = (VMBasicConfigImpl)config.getBasicConfig();
			// A non-master node is processed without checking targetNamesToProcess.
			manageRootPassword(basicConfig, processingMode, null);
		}
	}
	/**
	 * Unfiltered form, used by the instance processRequestForAction for the whole request.
	 */
	static void processRequestForAction(ConfigurationNode rootConfigNode, String processingMode) throws Exception{
		processRequestForActionWithTargetFilter(rootConfigNode, processingMode, null);
	}
	/**
	 * Looks only one level below a collection: direct children that are virtual systems are
	 * processed, and nested collections are not descended into, unlike generateListOfTargets,
	 * which recurses.
	 */
	static void processRequestForActionWithTargetFilter(ConfigurationNode rootConfigNode, String processingMode, List<String> targetNamesToProcess) throws Exception{
		if (rootConfigNode.isVirtualSystemCollection()){
			if (rootConfigNode.getChildConfigurationNodes() != null){
				Map<String, ConfigurationNode> childConfigNodeMap = rootConfigNode.getChildConfigurationNodes();
				for (Entry<String, ConfigurationNode> confNodeEntry : childConfigNodeMap.entrySet()){
					String childName = confNodeEntry.getKey();
					ConfigurationNode childNode = confNodeEntry.getValue();
					if (childNode.isVirtualSystem()){
						processVSConfigNode(childNode,processingMode, targetNamesToProcess);
					}
				}
			}
		}else{
			if (rootConfigNode.isVirtualSystem()){
				processVSConfigNode(rootConfigNode,processingMode, targetNamesToProcess);
			}
		}
	}
	
	/**
	 * Same credential lifecycle as manageRootPassword, applied to the EM agent install-user
	 * password, with no master-sharing rule. In CREATE, an unresolvable GUID with no plain
	 * password is left as is rather than cleared, and in DELETE an SSA-originated request keeps
	 * its credential.
	 */
	static void manageInstallUserCred(EMAgentConfig emAgentConfig, String processingMode, String reqApp) throws Exception{
		if (PROCESSING_MODE_CREATE.equals(processingMode)){

			if (emAgentConfig.getInstallUserPasswordCredRefGUID() != null) {
				String clearPass = null;
				String installUserPassword = emAgentConfig.getInstallUserPassword();
				boolean foundPwd = false;
				try{
					clearPass = VtServiceProvisioningUtil.fetchPasswordForGuid(emAgentConfig.getInstallUserPasswordCredRefGUID());
					foundPwd = true;
				}catch(EMCredentialException e){
					//No password exists with the provided credRefGUID. If installer user password is also given then save it in the credential store
					if (installUserPassword != null){
						String credGUID = VtServiceProvisioningUtil.saveCredentialInfo(installUserPassword);
						emAgentConfig.setInstallUserPasswordCredRefGUID(credGUID);
					}
				}
				// Deletes the old credential unconditionally before saving the new password,
				// because no master config takes part here.
				if (foundPwd && clearPass != null && installUserPassword != null && (!clearPass.equals(installUserPassword))){
					//delete original, create and reference new one in the credential store
					VtServiceProvisioningUtil.deleteCredentialInfo(emAgentConfig.getInstallUserPasswordCredRefGUID());

					String credGUID = VtServiceProvisioningUtil.saveCredentialInfo(installUserPassword);
					emAgentConfig.setInstallUserPasswordCredRefGUID(credGUID);
				}

			}else{
				//New Password, store it
				String rootPwd = emAgentConfig.getInstallUserPassword();
				// A plain password with no GUID is saved and its new GUID recorded on the agent
				// config.
				if (rootPwd != null){
					String credGUID = VtServiceProvisioningUtil.saveCredentialInfo(rootPwd);
					emAgentConfig.setInstallUserPasswordCredRefGUID(credGUID);
				}
			}

		}
		else if (PROCESSING_MODE_DELETE.equals(processingMode)){
			//Delete the install user password unless the request comes from SSA
			if (emAgentConfig.getInstallUserPasswordCredRefGUID() != null && (!REQUESTING_APPLICATION_SSA.equalsIgnoreCase(reqApp))){
				// Reached only for a non-null GUID and a requesting application other than SSA in
				// any letter case, including a null application.
				VtServiceProvisioningUtil.deleteCredentialInfo(emAgentConfig.getInstallUserPasswordCredRefGUID());
			}
		}
		else if (PROCESSING_MODE_RECREATE.equals(processingMode)){
			// A missing store entry leaves the install-user password unchanged.
			if (emAgentConfig.getInstallUserPasswordCredRefGUID() != null){
				try{
					String clearPass = VtServiceProvisioningUtil.fetchPasswordForGuid(emAgentConfig.getInstallUserPasswordCredRefGUID());
					emAgentConfig.setInstallUserPassword(clearPass);
				}catch(EMCredentialException e){
					//no password to be fetched
				}
			}

		}
	}
	
	/**
	 * Handles the agent credential first, when an agent config exists, then the root password of
	 * every virtual system reachable through the root node. The config data must be the assembly
	 * type or the cast fails.
	 */
	protected void processRequestForAction(Request request, String processingMode) throws Exception{
		AssemblyDeploymentRequestConfigData reqConfig = (AssemblyDeploymentRequestConfigData)request.getRequestConfigData();
		if (reqConfig.getEmAgentConfig() != null)
			manageInstallUserCred(reqConfig.getEmAgentConfig(), processingMode, request.getRequestingApplication());
		
		ConfigurationNode rootConfigNode = reqConfig.getRootConfigurationNode();
		processRequestForAction(rootConfigNode, processingMode);
	}

	/**
	 * Checks the request name, then the tag string of every VM, and only then stores credentials
	 * in CREATE mode, so a rejected request leaves the credential store untouched. The errors are
	 * 1052 (name too long), 1055 (name pattern), 8002 (tag format) and 8001 (tag too long).
	 */
	@Override
	protected void preProcessRequest(Request request) throws Exception {
		//Validate request name length and pattern
		String requestName=request.getRequestName();
		// This array only fills the {0} placeholder in the message; the length limit itself is
		// applied in DeploymentUtil.isRequestNameTooLong.
		String[] requestNameParam= new String[] 
		                                      {
			"256"
		};
		if (DeploymentUtil.isRequestNameTooLong(requestName)){

			throw new RequestMgmtException(1052, "Request Name is too long. maximum of {0} characters are allowed.", requestNameParam);

		}

		//match request name pattern
		if (!DeploymentUtil.isMatchRequestNamePattern(requestName)){

			throw new RequestMgmtException(1055, "Request Name can only contain Alpha Numeric characters i.e. A-Za-z0-9_-:.#@+", null);

		}
		String[] tagNameParam= new String[] 
		                                  {
			"256"
		};
		// The tag format is validated before its length, so a malformed over-long tag reports
		// 8002. VMs with null configs or basic configs are skipped.
		Map<String,VirtualSystemConfig> vmMap = DeploymentUtil.getVMListFromAssemblyRequest((AssemblyDeploymentRequest)request);
		if (vmMap != null && vmMap.values() != null){
			for(VirtualSystemConfig vsConfig:vmMap.values()){

				if (vsConfig != null && vsConfig.getBasicConfig() != null){
					VMBasicConfig basicConfig = vsConfig.getBasicConfig();
					String tagString = basicConfig.getTagString();
					if(!DeploymentUtil.validateTagString(tagString)){
						throw new RequestMgmtException(8002, "Error while initializing the request: Invalid Tag Name format", null);
					}
					if (DeploymentUtil.isTagNameTooLong(tagString)){					
						throw new RequestMgmtException(8001, "Error while initializing the request: Tag Name is too long. Maximum of {0} characters are allowed.",tagNameParam);						
					}
				}
			}
		}
		// Every VM in the tree is processed without a target filter.
		processRequestForAction(request, PROCESSING_MODE_CREATE);
	}
	
	@Override
	protected void cleanUpPostDeleteRequest(Request request) throws Exception {
		try{
			processRequestForAction(request, PROCESSING_MODE_DELETE);
			DeploymentUtil.cleanUpManageableTargetsPostDeleteRequest(request);
		}catch (Exception e){
			throw new RequestMgmtException(1021,"Error while cleaning up the request with Id {0}. Please check logs for details.",
					new Object[] { request.getRequestId() },e);
		}

	}

	/**
	 * Returns null for a null request. Otherwise it reserves the target names, makes the creator
	 * their owner, optionally submits the job, and returns the same request object.
	 */
	@Override
	public Request processRequest(Request request, boolean submitJob)
			throws Exception {

		if (request != null){
			try{
				RequestImpl reqImpl = (RequestImpl)request;

				//Reserve the target names in the request
				AssemblyDeploymentRequestConfigData reqConfig = (AssemblyDeploymentRequestConfigData)reqImpl.getRequestConfigData();

				// For ASSEMBLY_ADD_NODES, first is false, so no assembly-instance entry is added
				// and only the tier and VM targets are reserved.
				if(RequestType.ASSEMBLY_ADD_NODES.equals(reqImpl.getRequestType())){
					generateListOfTargets(reqImpl.getRequestName(),reqConfig,reqConfig.getRootConfigurationNode(),false);
				}
				else{
					generateListOfTargets(reqImpl.getRequestName(),reqConfig,reqConfig.getRootConfigurationNode(),true);
				}
				// Presized to the list so that toArray fills this array directly.
				OracleVmTargetManageableEntity[] entitiesArray = new OracleVmTargetManageableEntity[entities.size()];

				try {
					// The first element of the manager's target details is passed to
					// createNYMEntities as the manager target name.
					String manager[] = RequestDAO.getTargetDetails(reqImpl.getOvmManagerGUID());
					Connection conn = VirtualizationContext.getContext().getConnection();
					ArrayList<OracleVmTargetManageableEntity> failed = VtEntityManagerUtil.createNYMEntities(entities.toArray(entitiesArray), manager[0], "oracle_vm_manager", conn);	
					// A null result or any failed entity aborts with 1211 before any ownership
					// change or job submission.
					if (failed == null || failed.size() > 0){
						//Throw exception
						throw new RequestMgmtException(1211,"Error while reserving target names",null);
					}else{
						//NYMS created successfully. Reassign ownership of the target entities to the requesting user.
						logger.info("NYMs created. Start process to change target owner to the Request created by user :: " + reqImpl.getCreatedBy(), null);
						// Each reserved entity is reassigned to the request creator on the same
						// connection used to create it.
						for (OracleVmTargetManageableEntity entity: entities){
							VtEntityManagerUtil.changeTargetOwner(conn, entity, reqImpl.getCreatedBy());
							logger.info ("Successfully changed target owner for entity : " + entity.getName(), new Object[0]);
						}
					}
				} catch(SQLException e)  {
					// The SQLException is not attached as the cause, so only the 1211 message
					// reaches the caller.
					throw new RequestMgmtException(1211,"Error while reserving target names",null);					
				}


				// Only with submitJob does the request get the start job GUID and name taken from
				// the returned summary.
				if(submitJob){
					RequestSummary rs = submitDeploymentJob(reqImpl);
					reqImpl.setStartJobGUID(rs.getStartJobGUID());
					reqImpl.setStartJobName(rs.getStartJobName());
				}

				return reqImpl;
			}

			catch(Exception rme)
			{
				// Rethrows the original exception unchanged.
				throw rme;
			}

		}
		return null;
	}
	
	/**
	 * Requires a virtualization context. For ASSEMBLY_ADD_NODES it also checks the job start date
	 * against the existing assembly instance target before submitting under the job name
	 * "DeployAssembly".
	 */
	private RequestSummary submitDeploymentJob(Request req) throws Exception{

		VirtualizationContext context = VirtualizationContext.getContext();
		if (context == null) {
			throw RequestMgmtException.EXCEPTION_CONTEXT_NOT_SET ;

		}		

		if(RequestType.ASSEMBLY_ADD_NODES.equals(req.getRequestType())){

			Date jobStartDate=req.getLifeTime().getStartDate();
			AssemblyDeploymentRequest addNodesRequest = (AssemblyDeploymentRequest)req;
			String assemblyInstanceName = addNodesRequest.getRequestConfigData().getAssemblyInstanceName();
			String targetGuid = VtEntityManagerUtil.getTargetGuid(assemblyInstanceName, "oracle_assembly_instance", context.getConnection());
			// The start-time check runs only when both a start date and an assembly instance name
			// are present; otherwise submission goes ahead unchecked.
			if(null != jobStartDate && null != assemblyInstanceName && !RequestDAO.isValidStartTimeForChildRequest(targetGuid, req.getLifeTime().getStartDate())){
				logger.severe(
						"Error while submitting the deployment job: Job can not start beyond target end time", new Object[0]);
				throw new RequestMgmtException(8007,
						"Error while submitting the deployment job: Job can not start beyond target end time", null);
			}
		}
		return DeploymentUtil.submitDeploymentJob(req, "DeployAssembly");
	}

	/**
	 * No-op.
	 */
	protected void validateRequestInternal(){

	}

	@Override
	protected boolean _isSaveRequestSupported() {
		return true;
	}


	/**
	 * Loads the stored request into a fresh implementation, then rebuilds its config and clear
	 * passwords through recreate.
	 */
	@Override
	public AssemblyDeploymentRequest getRequest(Integer requestId)
			throws Exception {
		AssemblyDeploymentRequestImpl assemblyDepRequest = new AssemblyDeploymentRequestImpl();
		RequestDAO.getRequest(requestId, assemblyDepRequest);
		recreate(assemblyDepRequest);
		return assemblyDepRequest;
	}

	
	/**
	 * Deserializes the stored config bytes and attaches them to the request before running
	 * RECREATE mode, which reads that config to restore passwords from the credential store;
	 * reversing these steps would leave no config to read.
	 */
	protected void recreate(AssemblyDeploymentRequestImpl assemblyDepRequest) throws Exception {

		byte[] configAsByteArray = assemblyDepRequest.getConfigDataAsByteArray();
		Object config = getDeSerializedObject(configAsByteArray);
		AssemblyDeploymentRequestConfigData configData = (AssemblyDeploymentRequestConfigData)config;
		assemblyDepRequest.setRequestConfigData(configData);
		processRequestForAction(assemblyDepRequest, PROCESSING_MODE_RECREATE);

	}
	/**
	 * Only the first destination target GUID is used: element 0 of its details is the target name
	 * and element 1 the type. SQL and virtualization failures become 1236, a RequestMgmtException
	 * is logged and rethrown, and storage validation is skipped when the config is null.
	 */
	@Override
	public void validateRequest(Request request) throws RequestMgmtException 
	{
		AssemblyDeploymentRequest assmReq = (AssemblyDeploymentRequest)request;
		// Fetch destination target details 
		String destinationTargetName;    
		String destinationTargetType;
		try 
		{
			String[] tgtDetails = RequestDAO.getTargetDetails(assmReq.getDestTargetGUIDs()[0]);
			// Fewer than two detail elements cannot give both a name and a type, so this counts as
			// invalid details.
			if (tgtDetails == null || tgtDetails.length < 2)
			{
				logger.severe("Target details obtained from Request are null or invalid.",new Object[0]);
				throw new VirtualizationException("Target Details obtained from Request are null or invalid.");
			}
			destinationTargetName = tgtDetails[0];
			destinationTargetType = tgtDetails[1];
		}
		catch (SQLException sqe ) 
		{
			logger.severe("Error while setting Virtualization context.",sqe);
			throw new RequestMgmtException(1236,"Error while validating the Network and VNIC configurations in the Assembly Request configuration data. Check log file(s) for details.",null,sqe);        
		}
		catch (VirtualizationException ve)
		{
			throw new RequestMgmtException(1236,"Error while validating the Network and VNIC configurations in the Assembly Request configuration data. Check log file(s) for details.",null,ve);
		}
		catch (RequestMgmtException rme)
		{
			logger.severe("Error while getting target details for request.",rme);
			throw rme;
		}
		if(assmReq.getRequestConfigData()!= null)
		{
			assmReq.getRequestConfigData().validateRequestConfigStorageData(destinationTargetName,destinationTargetType);
		}
	}

	/**
	 * For ASSEMBLY_DEPLOYMENT, the plan data is treated as deployment-plan XML and applied onto
	 * the existing config. For every other type, it is Base64-decoded and deserialized into a
	 * config object that replaces the request's config. Both paths wrap failures as 1000.
	 */
	@Override
	protected void applyPlanToRequest(Request request,
			DeploymentPlan deploymentPlan) throws RequestMgmtException {
		AssemblyDeploymentRequestImpl assemblyDepRequest = (AssemblyDeploymentRequestImpl) request;
		String encodedStr = deploymentPlan.getDataXML();
		if(request.getRequestType().equals(RequestType.ASSEMBLY_DEPLOYMENT))
		{
			try{
				applyXmlConfigDataToRequest(request,encodedStr);
			}
			catch (Exception e) 
			{				
				throw new RequestMgmtException(1000, "Error while applying the plan to request", null, e);
			}
		}
		else
		{
			try{
				byte[] configAsByteArray = new Base64().decode(encodedStr);
				Object config = getDeSerializedObject(configAsByteArray);
				assemblyDepRequest.setRequestConfigData((AssemblyDeploymentRequestConfigData)config);
			} catch (Exception e) 
			{				
				throw new RequestMgmtException(1000, "Error while applying the plan to request", null, e);
			}
		}
		
	}
	/**
	 * Recursively appends target entities for the tree. When first is true, it adds the assembly
	 * instance; a master virtual system adds one tier instance plus one VM guest per reference VM,
	 * and a plain virtual system adds one VM guest. For example, a collection holding a master
	 * with two references and one plain VM, walked with first true, yields five entries.
	 */
	private  void generateListOfTargets(String name, AssemblyDeploymentRequestConfigData reqConfigData, ConfigurationNode rootConfigNode, boolean first){
		String targetType = null;
		String targetName = null;
		if(first){
			targetType = "oracle_assembly_instance";
			targetName = reqConfigData.getAssemblyInstanceName();
			entities.add(new OracleVmTargetManageableEntity(targetType,targetName));
		}
		if (rootConfigNode != null){
			if (rootConfigNode.isVirtualSystemCollection()){
				if (rootConfigNode.getChildConfigurationNodes() != null){
					Map<String, ConfigurationNode> childConfigNodeMap = rootConfigNode.getChildConfigurationNodes();
					for (Entry<String, ConfigurationNode> confNodeEntry : childConfigNodeMap.entrySet()){
						String childName = confNodeEntry.getKey();
						ConfigurationNode childNode = confNodeEntry.getValue();
						// Child collections recurse with first false, so the assembly instance is
						// added only once, at the top call.
						if(childNode.isVirtualSystemCollection() || childNode.isVirtualSystem())
							generateListOfTargets (childName,reqConfigData,childNode,false);
					}
				}
			} else{
				if (rootConfigNode.isVirtualSystem()){
					if(rootConfigNode.isMasterConfiguration()){		
						targetType = "oracle_tier_instance";
						targetName = rootConfigNode.getConfiguration().getTargetName();
						entities.add(new OracleVmTargetManageableEntity(targetType,targetName));
						// Any exception while reading the reference VMs is swallowed: entries
						// already added stay in the list and the walk continues.
						try{	
							VirtualSystemMasterConfig virtualSystemMasterConfig = (VirtualSystemMasterConfig)rootConfigNode.getConfiguration();
							if (virtualSystemMasterConfig.getRefVmConfigs() != null){
								List<VirtualSystemConfig> childConfigNodeList = virtualSystemMasterConfig.getRefVmConfigs();
								for (VirtualSystemConfig childConfNode : childConfigNodeList){
									targetType = "oracle_vm_guest";
									targetName = childConfNode.getTargetName();
									entities.add(new OracleVmTargetManageableEntity(targetType,targetName));
								}
							}
						}catch (Exception e){
						}
					} else {
						targetType = "oracle_vm_guest";
						targetName = rootConfigNode.getConfiguration().getTargetName();
						entities.add(new OracleVmTargetManageableEntity(targetType,targetName));
					}	
				}
			}
		}
	}

	/**
	 * Delegates to the request's config data, which must be a RequestConfigDataImpl.
	 */
	@Override
	public void applyXmlConfigDataToRequest(Request request,
			String xmlConfigData) throws RequestMgmtException {		
		((RequestConfigDataImpl)(RequestConfigDataImpl) request.getRequestConfigData()).applyDepPlanXMLtoRequest(request, xmlConfigData);
	}

	/**
	 * Unmarshals the plan XML and replaces its assembly instance name with "AsmbDepPlan_" plus the
	 * current time formatted as year-month-day_hour-minute-second-milliseconds in the US locale.
	 * It then builds a default request from that data and applies the plan XML onto it. Failures
	 * after unmarshalling become 7005.
	 */
	@Override
	protected AssemblyDeploymentRequest getDeploymentPlanDefaultRequest(
			DeploymentPlan deploymentPlan) throws RequestMgmtException {
		String encodedStr = deploymentPlan.getDataXML();	
		ConfigurationDataType jaxbAssemblyDepConfigData = RequestConfigDataImpl.
				getUnmarshalledConfigurationFromDepPlan(encodedStr);
		AssemblyDeploymentManager assemblyDepManager = 
				AssemblyDeploymentManager.getInstance();
		AssemblyDeploymentRequest  assemblyDeploymentRequest = null;	
		try {
		String modifiedAssemblyInstanceName = "AsmbDepPlan_" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US).format(new Date());
		jaxbAssemblyDepConfigData.getAssemblyDeployment().setAssemblyInstanceName(modifiedAssemblyInstanceName);
			assemblyDeploymentRequest = AssemblyDeploymentRequestConfigDataImpl.generateDefaulAssemblyDeploymentRequest(jaxbAssemblyDepConfigData, assemblyDepManager);
			assemblyDeploymentRequest.getRequestConfigData().applyDepPlanXMLtoRequest
					(assemblyDeploymentRequest, encodedStr);
			return assemblyDeploymentRequest;
		} catch (Exception e) {
			throw new RequestMgmtException(7005, "Failed to generate default Request from Deployment Plan.", null, e);
		}
	}
}
