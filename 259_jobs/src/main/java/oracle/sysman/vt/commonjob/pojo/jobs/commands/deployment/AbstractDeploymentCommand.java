/*
 * Base class for job commands that carry out VM and assembly deployment requests. executeVTCommand
 * reads the request_id job parameter, then loads and type-checks the stored Request. It keeps that
 * request and the job parameters in fields and passes both to a subclass's
 * executeDeploymentCommand. The helpers then use the stored request to check placement
 * feasibility, record job parameters, turn request configurations into the beans the VM manager's
 * deployment API takes, start asynchronous VM creation and register the resulting targets. Because
 * request and cmdParams are set in executeVTCommand, most helpers expect it to have run first.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManager;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.placement.api.AlgorithmNotFoundException;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Placement;
import oracle.sysman.emInternalSDK.vt.service.placement.api.PlacementFactory;
import oracle.sysman.emInternalSDK.vt.service.placement.api.PlacementNotFeasibleException;
import oracle.sysman.emInternalSDK.vt.service.placement.api.RequestNotSupportedException;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Disk;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.ScalabilityAttributes;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.StartUpOrder;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemCollection;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalabilityAndInstanceAttributes;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemCollectionConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.template.api.TemplateDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.StartPolicy;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.ppc.job.util.JobCommandManagerUtil;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.common.util.VirtualizationUtil;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.DeploymentManager;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.GuestVMManager;
import oracle.sysman.vt.ovm.integration.api.StorageManager;
import oracle.sysman.vt.ovm.integration.api.StorageRepositoryManager;
import oracle.sysman.vt.ovm.integration.beans.DeploymentResult;
import oracle.sysman.vt.ovm.integration.beans.deployment.CloneVMConfigBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.IsoVMConfigBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.PxeVMConfigBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.TemplateVMConfigBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.VMBasicConfigBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.VMConfigBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.VirtualDiskConfigurationBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.VirtualNicConfigurationBean;
import oracle.sysman.vt.ovm.integration.beans.repository.EMRepository;
import oracle.sysman.vt.ovm.integration.beans.repository.EMTemplate;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFileSystem;
import oracle.sysman.vt.ovm.integration.beans.sync.OvmObject;
import oracle.sysman.vt.service.provisioning.deployment.assembly.impl.AssemblyVirtualNicConfigurationImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VirtualNicConfigurationImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * Subclasses supply getValidRequestType and executeDeploymentCommand. The helpers that return int
 * arrays use two-element result pairs, and return {5, 0} when they finish without error.
 */
public abstract class AbstractDeploymentCommand extends AbstractVTCommand{
	/**
	 * Assigned by executeVTCommand before executeDeploymentCommand runs. Most helpers read it for
	 * the request id, type, owner, destination GUIDs and config data, so they cannot be used
	 * before it is loaded.
	 */
	protected Request request;
	
	/**
	 * Job parameters of the current run. Later steps read request_id, gvm_name,
	 * imported_element_uuid and imported_element_uuid_target from it, even though those steps do
	 * not receive the map.
	 */
	private HashMap cmdParams;
	
	/**
	 * Keys of the params map that deployVM and extractTemplateAndDeployVM fill and
	 * _deployVMInternal reads. Source_UUID holds the template, ISO or source guest VM UUID,
	 * depending on the request type.
	 */
	private final String SOURCE_BINARY_UUID_PARAM = "Source_UUID";
	/**
	 * Used together with ASSEMBLY_NODE_ID when a template must first be extracted from an assembly
	 * node before the VM can be created.
	 */
	private final String SOURCE_ASSEMBLY_UUID_PARAM = "SOURCE_ASSEMBLY_UUID";
	private final String ASSEMBLY_NODE_ID = "ASSEMBLY_NODE_ID";
	
	/**
	 * All classes derived from this class need to implement this method to carry out the actual execution of 
	 * the command. Base class will take care of setting up the request object as well as setting up the output
	 * 
	 * @param cmdParams
	 * @param request
	 * @return
	 */
	protected abstract int[] executeDeploymentCommand(HashMap cmdParams, Request request);
	/**
	 * returns the valid request type that can be handled by the command.
	 * 
	 * @return
	 */
	protected abstract RequestType getValidRequestType();
	
	/**
	 * This method retrieves the request_id parameter passed to the job and then retrieves the request corresponding
	 * to this request_id and passes it the executeDeploymentCommand method, along with the hashmap that has all the job
	 * parameters. If the request_id is missing, it will fail the execution very early in the initialization and preprocessing
	 * stages with in this method only. If all pre checks are successful, then this method will delegate the call to 
	 * executeDeploymentCommand method which the sub class can implement.
	 * 
	 */
	@Override
	public int[] executeVTCommand(HashMap cmdParams) {
		// Kept in a field because executeDeploymentForGVMOnly and getImportedBinaryUUID read job
		// parameters later without being passed the map.
		this.cmdParams = cmdParams;
		//Set the virtualization context for executing the current deployment request
		VirtualizationContext.setContext(getConnection(), "VT", Locale.ENGLISH);

		//Retrieve the request_id parameter from job parameters
		Integer requestID = null;
		RequestManager reqMngr;
		
		// request_id arrives as a string job parameter. A missing value stops the job with {4, 1}
		// before any lookup, while an unparsable id, a manager failure, an unknown request or a
		// wrong type each yield {4, 2}.
		String requestIDStr = (String)cmdParams.get("request_id");
		if(requestIDStr == null){
			writeOutput("Execution Failed: Required job parameter request_id not found.");
			LOGGER.error("Execution Failed: Required job parameter request_id not found.");
			return new int[]{4, 1};
		}

		// Example: "42" gives request id 42, while "42a" throws NumberFormatException and the job
		// returns {4, 2}.
		try{
			requestID = Integer.parseInt(requestIDStr);
		}catch(NumberFormatException nfe){
			writeOutput("Execution Failed: Invalid request_id received.");
			LOGGER.error("Execution Failed: Invalid request_id received.");
			return new int[]{4, 2};
		}
		try{
			// A failure to obtain the request manager is reported like an invalid id, with {4, 2},
			// and the cause goes to the log.
			reqMngr = oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager.getInstance();
		}catch(RequestMgmtException rme){
			writeOutput("Execution Failed: Error while retrieving the request manager. Check log files for details.");
			LOGGER.error("Execution Failed: Error while retrieving the request manager.", rme);
			return new int[]{4, 2};
		}

		try{
			// The request field is assigned here even when the type check that follows rejects it.
			request = reqMngr.getRequest(requestID);
			// When getValidRequestType returns null, any request type is accepted. Otherwise the
			// loaded type must equal it: for example, a command bound to TEMPLATE_DEPLOYMENT
			// rejects an ISO_DEPLOYMENT request with {4, 2}.
			if(getValidRequestType() != null){
				if(!request.getRequestType().equals(getValidRequestType())){
					writeOutput("Execution Failed: Invalid request received. The request_id parameter should correspond to " + getValidRequestType().getValue());
					LOGGER.error("Execution Failed: Invalid request received. The request_id parameter should correspond to " + getValidRequestType().getValue());
					return new int[]{4, 2};
				}
			}
		}catch(RequestMgmtException rme){
			writeOutput("Execution Failed: Error while retrieving the request with id "+requestID+". Check log files for details.");
			LOGGER.error("Execution Failed: Error while retrieving the request with id "+requestID+". Check log files for details.", rme);
			return new int[]{4, 2};
		}



		// Reached only when the id parsed, the manager and request were obtained, and the type
		// matched. The subclass result is returned unchanged as the command result.
		return executeDeploymentCommand(cmdParams, request);
	}
	
	/**
	 * Returns the user who submitted the request
	 * 
	 * @return
	 */
	public String getRequestOwner(){
		// Reads the stored request, so it works only after executeVTCommand has loaded it. The
		// owner is reused as the target owner, as the orcl_gtp_cost_center value and as the BMP
		// context user.
		return request.getCreatedBy();
	}
	
	// Set additional target properties for guest VMs
	private void setAdditionalGuestVMTargetProperties(TargetProperty[] tp) {
		// Fills slots 0 to 2 of a caller-sized array with the request id, the creation time taken
		// now and the lifetime end. The caller must allocate at least three slots and fill the
		// remaining ones itself.
		Integer requestId = request.getRequestId();
		Date endDate = request.getLifeTime().getEndDate();
		String timeZone = request.getLifeTime().getTimezoneRegion();
		java.util.Date startDate = new java.util.Date();
		
		tp[0] = new TargetProperty("RequestId", requestId.toString());
		// The creation time is formatted using the JVM default time zone, whereas the end date
		// below uses the timezone region stored in the request lifetime.
		tp[1] = new TargetProperty("CreationTimeStamp", DeploymentUtil.getGMTDateString(startDate, TimeZone.getDefault()));
		// A request with no lifetime end date still gets an EndTimeStamp property, with an empty
		// value, so slot 2 is never left null.
		tp[2] = new TargetProperty ("EndTimeStamp", endDate==null?"":DeploymentUtil.getGMTDateString(new java.util.Date(endDate.getTime()), TimeZone.getTimeZone(timeZone)));
		}

	// Add the first boot pending property if required
	private void setFirstBootPendingProperty(TargetProperty[] tp) {
		// Writes slot 4 only, so the array needs at least five slots. createVMTargetAndAssoc sizes
		// it to six when calling this, and createAssemblyVMTargetAndAssoc sizes it to seven.
		tp[4] = new TargetProperty ("FirstBootPending", "true");
	}

	/**
	 * Registers an oracle_tier_instance target for one tier node, with request_id, start-up order,
	 * scalability and OVF id properties. It hands ownership to the request owner, links the target
	 * under the parent with app_composite_contains and links it to the VM manager target with
	 * managed_by. A failure is reported and rethrown, so the target may already exist when an
	 * association step fails.
	 */
	protected void createTierInstanceTargetAndAssoc(ConfigurationNode tierNode, String parentTargetName, String parentTargetType) throws Exception{
		BaseConfiguration tierBaseConfig = tierNode.getConfiguration();
		String tierTargetName = tierBaseConfig.getTargetName();
		//Create the target
		ManageableEntity entityToBeAdded = new ManageableEntity("oracle_tier_instance", tierTargetName);
		try
		{
			String ovmManagerGUID = request.getOvmManagerGUID();
			// getTargetDetails resolves a GUID to a name/type array. Element 0 is the manager's
			// target name, which the managed_by association uses below.
			String ovmManagerTgtName = RequestDAO.getTargetDetails(ovmManagerGUID)[0];
			List<TargetProperty> props = new ArrayList<TargetProperty>();

			TargetProperty request_id = new TargetProperty("request_id", request.getRequestId().toString());
			props.add(request_id);
			
			// Start-up order applies only when the tier is a virtual system collection. A null
			// from createStartupOrderProperty, meaning no order elements, simply adds no property.
			if(tierNode.isVirtualSystemCollection()){
				VirtualSystemCollectionConfig vscConfig = (VirtualSystemCollectionConfig)tierBaseConfig;
				TargetProperty startupOrderProp = null;
				if(vscConfig != null){
					startupOrderProp = createStartupOrderProperty(vscConfig);
					if(startupOrderProp != null){props.add(startupOrderProp);}
				}
			}
			
			// createScalabilityProperties returns an empty list rather than null for nodes that
			// are not virtual systems, so collection tiers get no scalability properties.
			List<TargetProperty> scalabilityProps = createScalabilityProperties(tierNode);
			if(scalabilityProps != null){
				props.addAll(scalabilityProps);
			}
			
			TargetProperty ovfIdProp = createOvfElementIdProperty(tierBaseConfig);
			if(ovfIdProp != null){
				props.add(ovfIdProp);
			}

			entityToBeAdded.setProperties(props.toArray(new TargetProperty[0]));			
			ManageableEntity[] entities = new ManageableEntity[1];
			EntityManager em = EntityManager.instance();
			entities[0] = entityToBeAdded;
			// The entity must be promoted before changeTargetOwner and the associations, which
			// refer to it by type and name.
			em.promoteEntities(getConnection(), entities);
			
			VtEntityManagerUtil.changeTargetOwner(getConnection(), entities[0], getRequestOwner());
			writeOutput("Created tier instance target: "+tierTargetName);
			
			//Establish target associations
			AssociationManager am = AssociationManager.instance();
			
			//Membership with assembly instance target
			AssocInstance ai = new AssocInstance();
			// The parent is rebuilt from the given type and name alone, so it has to be an already
			// registered target for this membership to refer to it.
			ai.setAssocType("app_composite_contains");
			ai.setSource(new ManageableEntity(parentTargetType, parentTargetName));
			ai.setDestination(entityToBeAdded);
			am.saveUserAssocInstance(getConnection(), ai, true);
			writeOutput("Established membership of the tier instance target: "+tierTargetName+" with the parent system target: "+parentTargetName);
		
			
			//Managed by with the ovm manager target
			AssocInstance ai1 = new AssocInstance();
			ai1.setAssocType("managed_by");
			ai1.setDestination(new ManageableEntity("oracle_vm_manager", ovmManagerTgtName));
			ai1.setSource(entityToBeAdded);
			am.saveUserAssocInstance(getConnection(), ai1, true);
			writeOutput("Established membership of the tier instance target: "+tierTargetName+" with the ovm target: "+ovmManagerTgtName);
	
		}catch(Exception e){
			writeOutput("Execution Failed: Error while creating the target. Check log files for details.");
			LOGGER.error("Execution Failed: Error while creating the target. Check log files for details.", e);
			// Rethrown after reporting, so the calling subclass decides the job outcome.
			throw e;
		}
	
	}

	/**
	 * Registers the oracle_assembly_instance target for the whole deployment, with request_id,
	 * start-up order and OVF id taken from the request's root configuration. It gives the target
	 * to the request owner and links it to the VM manager target with managed_by. Unlike tier
	 * instances, it gets no parent membership.
	 */
	protected void createAssemblyInstanceTargetAndAssoc(String aiTargetName) throws Exception{
			//Create the target
			ManageableEntity entityToBeAdded = new ManageableEntity("oracle_assembly_instance", aiTargetName);
			try
			{
				String ovmManagerGUID = request.getOvmManagerGUID();
				String ovmManagerTgtName = RequestDAO.getTargetDetails(ovmManagerGUID)[0];
				List<TargetProperty> props = new ArrayList<TargetProperty>();

				TargetProperty request_id = new TargetProperty("request_id", request.getRequestId().toString());
				props.add(request_id);
				
				BaseConfiguration rootConfig = getAssemblyRootConfig(); 
				
				TargetProperty startupOrderProp = null;
				
				// Only a root whose backend is a virtual system collection can supply a start-up
				// order. For other roots, or non-assembly requests where rootConfig is null, an
				// empty start_up_order is recorded so the property is always present.
				if( (rootConfig != null) && (rootConfig.getBackendObject().isVirtualSystemCollection())){
					startupOrderProp = createStartupOrderProperty((VirtualSystemCollectionConfig)rootConfig);
					if(startupOrderProp != null){props.add(startupOrderProp);}
				}
				else
				{
					startupOrderProp = new TargetProperty("start_up_order", "");
					props.add(startupOrderProp);
				}
				
				// rootConfig may be null here; createOvfElementIdProperty then returns null and no
				// ovf_element_id is added.
				TargetProperty ovfIdProp = createOvfElementIdProperty(rootConfig);
				if(ovfIdProp != null){
					props.add(ovfIdProp);
				}

				entityToBeAdded.setProperties(props.toArray(new TargetProperty[0]));			
				ManageableEntity[] entities = new ManageableEntity[1];
				EntityManager em = EntityManager.instance();
				entities[0] = entityToBeAdded;
				em.promoteEntities(getConnection(), entities);
				
				VtEntityManagerUtil.changeTargetOwner(getConnection(), entities[0], getRequestOwner());
				writeOutput("Created assembly instance target: "+aiTargetName);
								
				//Establish target associations
				AssociationManager am = AssociationManager.instance();
				
				//Managed by with the ovm manager target
				AssocInstance ai1 = new AssocInstance();
				ai1.setAssocType("managed_by");
				ai1.setDestination(new ManageableEntity("oracle_vm_manager", ovmManagerTgtName));
				ai1.setSource(entityToBeAdded);
				am.saveUserAssocInstance(getConnection(), ai1, true);
				writeOutput("Established membership of the tier instance target: "+aiTargetName+" with the ovm target: "+ovmManagerTgtName);
		
			}catch(Exception e){
				writeOutput("Execution Failed: Error while creating the target. Check log files for details.");
				LOGGER.error("Execution Failed: Error while creating the target. Check log files for details.", e);
				throw e;
			}

	}

	/**
	 * gets the root configuration object of the appliance or ensemble
	 * 
	 * @return
	 */
	private  BaseConfiguration getAssemblyRootConfig() {
		// Returns null for any request that is not an AssemblyDeploymentRequest, and for one whose
		// config data has no root node.
		BaseConfiguration rootConfig = null;
		if(request instanceof AssemblyDeploymentRequest){

			AssemblyDeploymentRequest assemblyRequest = (AssemblyDeploymentRequest)request;
			ConfigurationNode<?extends BaseConfiguration> confNode = assemblyRequest.getRequestConfigData().getRootConfigurationNode();
			if(confNode != null){
				rootConfig = confNode.getConfiguration();
			} 

		}
		
		return rootConfig;
	}
	
	/**
	 * gets the configuration node for the named child of the root configuration node
	 * 
	 * @param nodeName
	 * @return
	 */
	protected  ConfigurationNode getAssemblyChildConfigurationNode(String nodeName) {
		// Looks up a direct child of the root node by its map key. Grandchildren are not searched,
		// and the result is null for non-assembly requests or an unknown key.
		ConfigurationNode<?extends BaseConfiguration> childNode = null;
		if(request instanceof AssemblyDeploymentRequest){

			AssemblyDeploymentRequest assemblyRequest = (AssemblyDeploymentRequest)request;
			ConfigurationNode<?extends BaseConfiguration> rootConfigNode = assemblyRequest.getRequestConfigData().getRootConfigurationNode();
			if(rootConfigNode != null){
				childNode = (ConfigurationNode)rootConfigNode.getChildConfigurationNodes().get(nodeName);
			} 

		}

		return childNode;
	}
	
	
	/**
	 * gets the child configuration node of the root configuration node whose configuration
	 * has the given target name
	 * 
	 * @param targetInContext
	 * @return
	 */
	protected ConfigurationNode getAssemblyChildConfigurationNodeByConfigTargetName(String targetInContext) {
		// Unlike the key-based lookup, this scans the root's direct children and compares each
		// child configuration's target name. It returns the first match in the map's iteration
		// order, or null if no child matches.
		ConfigurationNode<?extends BaseConfiguration> childNodeConfigObj = null;
		if(request instanceof AssemblyDeploymentRequest){

			AssemblyDeploymentRequest assemblyRequest = (AssemblyDeploymentRequest)request;
			ConfigurationNode<?extends BaseConfiguration> rootConfigNode = assemblyRequest.getRequestConfigData().getRootConfigurationNode();
			if(rootConfigNode != null){
				  for (Object childNode : rootConfigNode.getChildConfigurationNodes().keySet()) {
					  String nodeName = (String)childNode;
					  ConfigurationNode<BaseConfiguration> confNode = (ConfigurationNode)rootConfigNode.getChildConfigurationNodes().get(nodeName);
					  String configNodeName = confNode.getConfiguration().getTargetName();
					  if (configNodeName.equals(targetInContext)) {
						  childNodeConfigObj = confNode;
						  break;
					  }
				  }
			} 

		}

		return childNodeConfigObj;
	}
	
	

	/**
	 * Serialises a collection's start-up order as a single string of <order|nodeId> entries.
	 * Returns null when the config, its backend element, the order or its element list is missing
	 * or empty; callers then skip the property.
	 */
	private TargetProperty createStartupOrderProperty(VirtualSystemCollectionConfig vscConfig){
		TargetProperty startupOrderProp = null;
		if(vscConfig != null){
			VirtualSystemCollection vscElement = (VirtualSystemCollection)vscConfig.getBackendObject();
			if(vscElement != null){
				StartUpOrder startUpOrder = vscElement.getStartUpOrder();
				if(startUpOrder != null){
					List<StartUpOrder.StartUpElement> startUpElements = startUpOrder.getElements();
					if(startUpElements != null && startUpElements.size() > 0){
						// Elements are sorted by their own natural ordering before serialising, so
						// the string follows that ordering rather than the order in which
						// getElements listed them.
						java.util.Collections.sort(startUpElements);
						StringBuilder sb = new StringBuilder();
						for(StartUpOrder.StartUpElement elem : startUpElements){
							// Example: two elements that sort as order 1 for node web and order 2
							// for node db produce <1|web><2|db>.
							sb.append("<");sb.append(elem.getOrder());sb.append("|");sb.append(elem.getNode().getId());sb.append(">");
						}
						if(sb.length() > 0){
							startupOrderProp = new TargetProperty("start_up_order", sb.toString());
						}
					}
				}
			}
		}
		return startupOrderProp;
	}

	/**
	 * Builds auto_scalable, max_instances and min_instances properties for a virtual system node.
	 * For any other node, or when no scalability attributes exist, it returns an empty list, never
	 * null.
	 */
	private List<TargetProperty> createScalabilityProperties(ConfigurationNode node){
		List<TargetProperty> scalabilityProps = new ArrayList<TargetProperty>();
		if(node != null && node.isVirtualSystem()){
			ScalabilityAndInstanceAttributes instanceScalabilityAttrs = null;
			// Master configurations and plain virtual system configurations expose scalability
			// attributes through different config classes, so the node's master flag decides which
			// cast is made.
			if(node.isMasterConfiguration()){
				VirtualSystemMasterConfig vsMasterConfig = (VirtualSystemMasterConfig)node.getConfiguration();
				instanceScalabilityAttrs = vsMasterConfig.getScalabilityAttributes();
			}else{
				VirtualSystemConfig vsConfig = (VirtualSystemConfig)node.getConfiguration();
				instanceScalabilityAttrs = vsConfig.getScalabilityAttributes();
			}
			
			if(instanceScalabilityAttrs != null){
				
				Boolean isAutoScalable = instanceScalabilityAttrs.getAutoScalable();
				if(isAutoScalable != null){
					TargetProperty prop = new TargetProperty("auto_scalable", isAutoScalable.toString());
					scalabilityProps.add(prop);
				}
				
				DeploymentOption selectedOption = instanceScalabilityAttrs.getSelectedDeploymentOption();
				ScalabilityAttributes scalabilityAttrs = instanceScalabilityAttrs.getBackendObject();
				
				// Instance-level limits win, and only a null limit falls back to the backend
				// attributes for the selected deployment option. Example: instance max null,
				// instance min 2 and backend max 5 for that option give max_instances 5 and
				// min_instances 2.
				Integer max = instanceScalabilityAttrs.getMaxInstances();
				Integer min = instanceScalabilityAttrs.getMinInstances();
				
				if(max == null){
					if(scalabilityAttrs != null){
						max = scalabilityAttrs.getMaxNumInstances(selectedOption);
					}
				}
				// A limit that is still null after the fallback produces no property at all,
				// rather than an empty one.
				if(max != null){
					TargetProperty prop = new TargetProperty("max_instances", max.toString());
					scalabilityProps.add(prop);
				}

				if(min == null){
					if(scalabilityAttrs != null){
						min = scalabilityAttrs.getMinNumInstances(selectedOption);
					}					
				}
				if(min != null){
					TargetProperty prop = new TargetProperty("min_instances", min.toString());
					scalabilityProps.add(prop);
				}
			}
		}
		return scalabilityProps;
	}
	
	
	/**
	 * Returns null unless both the configuration and its backend OVF element exist. Callers treat
	 * null as no property, except createAssemblyVMTargetAndAssoc, which stores it in slot 3 as is.
	 */
	private TargetProperty createOvfElementIdProperty(BaseConfiguration config){
		TargetProperty ovfIdProp = null;
		if(config != null && config.getBackendObject() != null){
			ovfIdProp = new TargetProperty("ovf_element_id", config.getBackendObject().getId());
		}
		return ovfIdProp;
	}

	/**
	 * Encodes the flag as the string true or false for the SaveAsTemplateOnDeletion target
	 * property.
	 */
	private TargetProperty createSaveAtDeletionProperty(boolean saveAtDeletion){
		return new TargetProperty("SaveAsTemplateOnDeletion", saveAtDeletion?"true":"false");
	}

	/**
	 * Creates an Assembly VM target with the specified name and associates it with the appropriate
	 * parent target (which is an assembly/appliance instance target)
	 * 
	 * Used in situations where a VM as part of the assembly needs to be created and we have the
	 * original scalability option target name
	 * 
	 * @param config
	 *            the virtual system configuration of the VM
	 * @param ovmTargetUUID
	 * @param parentTargetName
	 * @param parentTargetType
	 * @throws Exception
	 */
	protected void createAssemblyVMTargetAndAssoc(VirtualSystemConfig config, String ovmTargetUUID, String parentTargetName, String parentTargetType) throws Exception{
		
		//first clean up the gvm target if it already exists
		String gvmName = getGVMTargetNameFromUuid(ovmTargetUUID);
		// A guest target already registered for this VM UUID is deleted before the new target is
		// promoted under the configured name.
		if (gvmName != null) {
			ManageableEntity gvmTarget = new ManageableEntity("oracle_vm_guest", gvmName);
			EntityManager entityManager = EntityManager.instance();
			entityManager.deleteEntity(getConnection(), gvmTarget, false);
		}
		
		// Create the target
		String vmTargetName = config.getTargetName();

		OracleVmTargetManageableEntity[] guests = new OracleVmTargetManageableEntity[1];
		ArrayList<OracleVmTargetManageableEntity> failedGuests = null;

		guests[0] = new OracleVmTargetManageableEntity("oracle_vm_guest", vmTargetName, ovmTargetUUID);

		try {
			String ovmManagerGUID = request.getOvmManagerGUID();
			String ovmManagerTgtName = RequestDAO.getTargetDetails(ovmManagerGUID)[0];
		
			// Property slot layout: slots 0 to 2 come from setAdditionalGuestVMTargetProperties, 3
			// holds the OVF element id, 4 FirstBootPending, 5 SaveAsTemplateOnDeletion and 6 the
			// cost center, which is the request owner.
			TargetProperty[] tp = new TargetProperty[7];
			setAdditionalGuestVMTargetProperties(tp);
			// Slot 3 is null when the config has no backend OVF element.
			tp[3] = this.createOvfElementIdProperty(config);
			setFirstBootPendingProperty(tp);
			tp[5] = createSaveAtDeletionProperty(config.isSavedAtDeletion());
			tp[6] = new TargetProperty("orcl_gtp_cost_center", getRequestOwner());
			guests[0].setProperties(tp);
	
			// This promoteEntities variant takes the manager's target name and returns the guests
			// it could not promote. The owner change on the next line runs before that list is
			// checked.
			failedGuests = VtEntityManagerUtil.promoteEntities(guests, ovmManagerTgtName, getConnection());
			VtEntityManagerUtil.changeTargetOwner(getConnection(), guests[0], getRequestOwner());
	
			// A non-empty failure list becomes an exception, which the catch below reports and
			// rethrows, so no parent association is saved.
			if ((failedGuests != null) && (failedGuests.size() > 0)) {
				throw (new Exception("Error creating target " + guests[0].getType() + ";" + guests[0].getName()));
			}
	
			writeOutput("Created virtual machine target: "+vmTargetName);

			// Associate with parent assembly/appliance instance target
			AssociationManager am = AssociationManager.instance();
			AssocInstance ai = new AssocInstance();
			// The guest VM becomes a member of the assembly or appliance instance target named by
			// the caller.
			ai.setAssocType("app_composite_contains");
			ai.setSource(new ManageableEntity(parentTargetType, parentTargetName));
			ai.setDestination(guests[0]);
			am.saveUserAssocInstance(getConnection(), ai, true);
			writeOutput("Established membership of the virtual machine target: "+vmTargetName+" with the parent system target: "+parentTargetName);

		} catch (Exception e) {
			// Reported through writeError, unlike the tier and assembly instance methods, which
			// use writeOutput, and then rethrown.
			writeError("Execution Failed: Error while creating the target. Check log files for details.");
			LOGGER.error("Execution Failed: Error while creating the target. Check log files for details.", e);
			throw (e);
		}

	}


	/**
	 * Creates a VM target with the specified name
	 * 
	 * @param vmTargetName
	 * @param ovmTargetUUID
	 * @param savedAtDeletion
	 * @param setFirstBootPendingProp
	 * @throws Exception
	 */
	protected void createVMTargetAndAssoc(String vmTargetName, String ovmTargetUUID, boolean savedAtDeletion, boolean setFirstBootPendingProp) throws Exception{
		//first clean up the gvm target if it already exists
		String gvmName = getGVMTargetNameFromUuid(ovmTargetUUID);
		// As for assembly VMs, an existing guest target with the same UUID is deleted before
		// promotion.
		if (gvmName != null) {
			ManageableEntity gvmTarget = new ManageableEntity("oracle_vm_guest", gvmName);
			EntityManager entityManager = EntityManager.instance();
			entityManager.deleteEntity(getConnection(), gvmTarget, false);
		}
		
		// Create the target
		OracleVmTargetManageableEntity[] guests = new OracleVmTargetManageableEntity[1];
		guests[0] = new OracleVmTargetManageableEntity("oracle_vm_guest", vmTargetName, ovmTargetUUID);

		try {
			String ovmManagerGUID = request.getOvmManagerGUID();
			String ovmManagerTgtName = RequestDAO.getTargetDetails(ovmManagerGUID)[0];

			// The array layout depends on the flag. With first-boot pending, six slots hold
			// request data in 0 to 2, SaveAsTemplateOnDeletion in 3, FirstBootPending in 4 and the
			// cost center in 5. Without it, five slots put the cost center in 4.
			TargetProperty[] tp = null;
			if(setFirstBootPendingProp){
				tp = new TargetProperty[6];
			} else {
				tp = new TargetProperty[5];
			}
			setAdditionalGuestVMTargetProperties(tp);
			// set SaveAsTemplateOnDeletion property
			tp[3] = createSaveAtDeletionProperty(savedAtDeletion);
			if(setFirstBootPendingProp){
				setFirstBootPendingProperty(tp);
			}
			// The cost center index follows the array size chosen above; index 5 in the five-slot
			// array would throw ArrayIndexOutOfBoundsException.
			if(setFirstBootPendingProp){
				tp[5] = new TargetProperty("orcl_gtp_cost_center", getRequestOwner());
			} else {
				tp[4] = new TargetProperty("orcl_gtp_cost_center", getRequestOwner());
			}

			guests[0].setProperties(tp);

			ArrayList<OracleVmTargetManageableEntity> failed = VtEntityManagerUtil.promoteEntities(guests, ovmManagerTgtName, getConnection());
			VtEntityManagerUtil.changeTargetOwner(getConnection(), guests[0], getRequestOwner());

			// Checked after the owner change. A failed promotion raises an exception, which the
			// catch below reports and rethrows.
			if ((failed != null) && (failed.size() > 0)) {
				throw (new Exception("Error creating target " + guests[0].getType() + ";" + guests[0].getName()));
			}

			writeOutput("Created virtual machine target: "+vmTargetName);

		} catch (Exception e) {
			writeError("Execution Failed: Error while creating the target. Check log files for details.");
			LOGGER.error("Execution Failed: Error while creating the target. Check log files for details.", e);
			throw (e);
		}

	}

	/**
	 * Use the AsemblyDeploymentManager to extract the unpacked template and then create a single vm deployment from it 
	 * 
	 * @param vsConfig
	 *            virtual machine config object (could be created from an OVF system object or a refVm from an ensemble)
	 * @param nodeIdForTemplate
	 *            temporary proxy uuid for the unpacked template to be used for deploying
	 * @param destinationTarget
	 *            the deployment target
	 * @return
	 * @throws Exception
	 */
	protected String deployVMFromAssembly(VirtualSystemConfig vsConfig, String nodeIdForTemplate, DeploymentTarget destinationTarget) throws Exception {
		// Picks how to create one VM from an imported assembly. If the manager reports an unpacked
		// template and it still exists, the VM is deployed from it; if the template is gone, it is
		// re-extracted first. With no template UUID, assembly deployment and add-node requests on
		// a 3.4.1 or later manager deploy from the virtual appliance. Afterwards the start flag is
		// stored as a job parameter.
		String rtnVal = null;
		
		writeOutput("Deploying "+nodeIdForTemplate+"......");
		
		try {

			// getTargetDetails returns the destination's name at index 0 and its type at index 1.
			// Both are needed for the read context and for the version checks below.
			String[] destTgtDetails = RequestDAO.getTargetDetails(destinationTarget.getDestinationVirtualTargetGUID());
			String destinationTargetName = destTgtDetails[0];
			String destinationTargetType = destTgtDetails[1];
			// The read context must be set before the integration managers below are used to look
			// up the generated template.
			setOMSReadContext(destinationTargetName, destinationTargetType);
			
			EMOVMIntegrationService emOVMIntegrationService = EMOVMIntegrationService.getInstance();
			DeploymentManager depManager = (DeploymentManager) emOVMIntegrationService.getManagerById("deployment");

			// Resolves the imported assembly for this destination from the job parameters. It
			// throws when none can be found, which ends this deployment.
			String importedAssemblyUUID = getImportedBinaryUUID(destinationTarget.getDestinationVirtualTargetGUID());

			// first check if the template is available
			String templateId = depManager.getGeneratedTemplate(importedAssemblyUUID, nodeIdForTemplate);


			// The bean is built once up front, so all three deployment paths below pass the same
			// VM configuration.
			TemplateVMConfigBean configBean = convertTemplateVmConfigToBean(vsConfig);

			// A missing or blank template id means no unpacked template was generated for this
			// node.
			if ((null != templateId) && (!templateId.trim().equals(""))) {

				StorageRepositoryManager srManager = (StorageRepositoryManager) emOVMIntegrationService.getManagerById("storagerepository");
				List<String> templateUuids = new ArrayList<String>();
				templateUuids.add(templateId);
				// Having a template id does not prove the template still exists. Asking the
				// storage repository manager for it tells an intact template from one that has
				// been removed.
				List<EMTemplate> templates = srManager.getTemplates(templateUuids);
				if ((templates != null) && (templates.size() > 0)) {
					writeOutput("Unpacked template has been found...");
					LOGGER.info("Unpacked template has been found...");
					deployVM(configBean, templateId, destinationTarget);
				} else {
					// this is a recovery situation. In this case, we need to re-extract the template from the assembly and then deploy
					writeOutput("Unpacked template which was extracted from the assembly " + importedAssemblyUUID+ " is missing, initializing a recovery action to re-extract template...");
					LOGGER.info("Unpacked template which was extracted from the assembly " + importedAssemblyUUID+ "is missing, initializing a recovery action to re-extract template...");

					// compareVersion starts at -1, so a failed comparison is handled like an older
					// plugin and leads to the upgrade error below instead of an extraction
					// attempt.
					int compareVersion = -1;
					try {
						compareVersion = VtServiceUtil.compareAgentVtPluginVersion(destinationTargetName, destinationTargetType, "12.1.0.4.0");
					} catch (Exception se) {
						writeError("Error occurred while comparing the Agent side VT plugin version while trying to initialize a recovery action to re-extract template. Please re-import the assembly and retry the deployment.");
						LOGGER.error("Error occurred while comparing the Agent side VT plugin version"+
											"while trying to initialize a recovery action to re-extract template. " + 
											"Please re-import the assembly and retry the deployment.", se);
					}
					// Any negative comparison result, including the default -1, aborts with an
					// upgrade message. A result of zero or more lets the re-extraction proceed.
					if(compareVersion<0) {
						writeError("Error occurred while initializing a recovery action to re-extract template " + nodeIdForTemplate + " from the assembly " + importedAssemblyUUID+
								". Please upgrade Agent VT Plugin to 12.1.0.4 or above.");
						LOGGER.error("Error occurred while initializing a recovery action to re-extract template " + nodeIdForTemplate + " from the assembly " + importedAssemblyUUID+
								". Please upgrade Agent VT Plugin to 12.1.0.4 or above.");
						throw new Exception("Error occurred while initializing a recovery action to re-extract template " + nodeIdForTemplate + " from the assembly " + importedAssemblyUUID+
								". Please upgrade Agent VT Plugin to 12.1.0.4 or above.");
					}

					// Recovery path: the template is extracted again from the assembly by node id,
					// and the VM is created from it in the same asynchronous request.
					extractTemplateAndDeployVM(configBean, importedAssemblyUUID, nodeIdForTemplate, destinationTarget);
				}

			} else {
					// perhaps this assembly is coming from 'assemblies' repository - check versions. If OVM version is 3.4.1 (or more) and request type is either ADD_NODES or DEPLOYMENT go ahead with deployment.
					Boolean greateOrEquaOVM341 = VtServiceUtil.compareOVMManagerVersion(destinationTargetName, destinationTargetType, "3.4.1")>=0;
					// Deploying directly from the virtual appliance is limited to assembly
					// deployment and add-node requests. Any other request type, or an older
					// manager, fails with a message asking to re-import the assembly.
					if (greateOrEquaOVM341 && (RequestType.ASSEMBLY_ADD_NODES.equals(request.getRequestType()) || RequestType.ASSEMBLY_DEPLOYMENT.equals(request.getRequestType()))) {
						// nodeIdForTemplate is passed here as the VM element path inside the
						// appliance.
						deployVmFromVA(configBean, importedAssemblyUUID, destinationTarget, nodeIdForTemplate);
					} else {
						writeError("Failed to get the UUID for the unpacked template. Please delete this unavailable assembly and import it again.");
						LOGGER.error("Failed to get the UUID for the unpacked template. Please delete this unavailable assembly and import it again.");
						throw new Exception("Failed to get the UUID for the unpacked template. Please delete this unavailable assembly and import it again.");
					}

			}
			
			// Reached only when a deployment call returned normally. The configured
			// start-after-creation setting is then stored as the startGVMFlag job parameter.
			setStartGVMFlag(vsConfig.getBasicConfig().isStartedAfterCreation());
			
		} catch (Exception e) {
			// Any exception from the steps above is logged with this message and rethrown
			// unchanged to the caller.
			LOGGER.error("Execution Failed: Required job parameter dep_target not found.", e);
			throw e;
		}
		
		return rtnVal;
	}
	
	
	/**
	 * Deploy the VM using the specified Uuid of the template/iso/pxe. Assumes the destination target has been initialized as part of this command
	 * 
	 * @param configBean
	 *            configuration for the guest VM as it will be passed to the OVM deployment API
	 * @param srcUUID
	 *            source uuid of binary being imported
	 * @param destinationTarget
	 *            the deployment target
	 * @return
	 * @throws Exception
	 */
	protected String deployVM(VMConfigBean configBean, String srcUUID, DeploymentTarget destinationTarget) throws Exception {
			// Resolves the source binary UUID and forwards to _deployVMInternal with the
			// destination name and type. An explicit srcUUID wins. Without one, PXE requests pass
			// no source, and every other type looks up the imported element for the destination
			// from the job parameters.
			String destinationTargetName = RequestDAO.getTargetDetails(destinationTarget.getDestinationVirtualTargetGUID())[0];
			
			// explicitely prepare parameters
			HashMap<String,String> params = new HashMap<String,String>();
			if (srcUUID != null) {
				params.put(SOURCE_BINARY_UUID_PARAM, srcUUID);
			} else if(!RequestType.PXE_DEPLOYMENT.equals(request.getRequestType())) {
				String importedAssemblyUUID = getImportedBinaryUUID(destinationTarget.getDestinationVirtualTargetGUID());
				params.put(SOURCE_BINARY_UUID_PARAM, importedAssemblyUUID);
			}
			// Returns the name _deployVMInternal reports; only its PXE branch takes that name from
			// a manager result.
			String rtnVal = _deployVMInternal(configBean, params, destinationTargetName, destinationTarget.getDestinationVirtualTargetType());

			return rtnVal;
	}


	/**
	 * 
	 * Extract the unpacked template and deploy a guest VM from it
	 * 
	 * @param configBean
	 *            configuration for the guest VM as it will be passed to the OVM deployment API
	 * @param assemblyUuid
	 * @param nodeIdForTemplate
	 *            temporary proxy uuid for the unpacked template to be used for deploying
	 * @param destinationTarget
	 *            the deployment target
	 * @return
	 * @throws Exception
	 */
	protected String extractTemplateAndDeployVM(VMConfigBean configBean, String assemblyUuid, String nodeIdForTemplate, DeploymentTarget destinationTarget) throws Exception {
			// Used by the recovery path. It passes an assembly UUID and node id instead of a
			// template UUID, so for assembly requests _deployVMInternal takes its
			// extract-then-create branch.
			String destinationTargetName = RequestDAO.getTargetDetails(destinationTarget.getDestinationVirtualTargetGUID())[0];
			
			// explicitely prepare parameters
			HashMap<String,String> params = new HashMap<String,String>();
			// Both identifiers are required. If either is null, the method reports and throws
			// without contacting the manager.
			if ((assemblyUuid != null) && (nodeIdForTemplate != null)) {
				params.put(SOURCE_ASSEMBLY_UUID_PARAM, assemblyUuid);
				params.put(ASSEMBLY_NODE_ID, nodeIdForTemplate);
				return _deployVMInternal(configBean, params, destinationTargetName, destinationTarget.getDestinationVirtualTargetType());
			} else {
				writeError("Failed to retrieve the assembly UUID and node ID.");
				LOGGER.error("Failed to retrieve the assembly UUID and node ID.");
				throw new Exception("Failed to retrieve the assembly UUID and node ID.");
			}

	}
	
	
    /**
     * Shared creation step. It maps the destination type onto an OvmObject carrying the target's
     * OVMTargetUuid property and sets the asynchronous write context. It then calls the creation
     * method that matches the request type and tells the command manager that an asynchronous
     * operation was requested at the destination's EMD URL.
     */
    private String _deployVMInternal(VMConfigBean configBean , HashMap<String,String> params, String destinationTargetName, DeploymentTarget.TargetType destinationType) throws Exception {
    	DeploymentResult result = new DeploymentResult();

		try {
			EMOVMIntegrationService emOVMIntegrationService = EMOVMIntegrationService.getInstance();
			DeploymentManager depManager = (DeploymentManager) emOVMIntegrationService.getManagerById("deployment");

			OvmObject ovmObject = new OvmObject();
			String ovmTargetUUID = null;
			
            // Only server pools and single servers are accepted as destinations; any other type
            // throws before any manager call is made.
            if (destinationType == DeploymentTarget.TargetType.oracle_vm_server_pool) {
                ovmTargetUUID = getTargetProperty(destinationTargetName, "oracle_vm_server_pool", "OVMTargetUuid");
                ovmObject.setUuid(ovmTargetUUID);
                ovmObject.setType("oracle_vm_server_pool");
            } else if (destinationType == DeploymentTarget.TargetType.oracle_vm_server) {
                ovmTargetUUID = getTargetProperty(destinationTargetName, "oracle_vm_server", "OVMTargetUuid");
                ovmObject.setUuid(ovmTargetUUID);
                ovmObject.setType("oracle_vm_server");
            } else {
                throw new Exception("Destination Target Type '" + destinationType + "' is not a supported type");
            }
            
			// EM Agent URL for the async operation request
            String emdUrl = getEmdUrl(destinationTargetName, ovmObject.getType());
            
            // The asynchronous write context has to be in place before the deployment manager call
            // below, so that call goes through the asynchronous command channel for this target.
            setOMSWriteContextAsyncCommandChannel(destinationTargetName, ovmObject.getType());
            // For assembly requests, a non-blank Source_UUID selects a plain template deployment.
            // Otherwise the SOURCE_ASSEMBLY_UUID and ASSEMBLY_NODE_ID entries drive extraction
            // followed by creation.
            if (RequestType.ASSEMBLY_ADD_NODES.equals(request.getRequestType()) || RequestType.ASSEMBLY_DEPLOYMENT.equals(request.getRequestType())) {
            	String templateUUID = params.get(SOURCE_BINARY_UUID_PARAM);
                	if ((templateUUID != null) && (!templateUUID.trim().equals(""))) {
                		depManager.createVmFromTemplate(ovmObject, templateUUID, (TemplateVMConfigBean)configBean);
                	} else {
                		String sourceAssemblyUuid = params.get(SOURCE_ASSEMBLY_UUID_PARAM);
                		String assemblyNodeId = params.get(ASSEMBLY_NODE_ID);
                		depManager.extractTemplateAndCreateVmFromTemplate(ovmObject, sourceAssemblyUuid, assemblyNodeId, (TemplateVMConfigBean)configBean);
                	}
                	// After each creation call, the command manager is told an asynchronous
                	// operation was requested for emdUrl.
                	JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), emdUrl);
            } else if (RequestType.TEMPLATE_DEPLOYMENT.equals(request.getRequestType())) {
				String templateUUID = params.get(SOURCE_BINARY_UUID_PARAM);
				depManager.createVmFromTemplate(ovmObject, templateUUID, (TemplateVMConfigBean)configBean);
				JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), emdUrl);
			} else if (RequestType.PXE_DEPLOYMENT.equals(request.getRequestType())) {
				// Only the PXE branch keeps the manager's DeploymentResult; the other branches
				// leave the freshly constructed result in place.
				result = depManager.createVmFromPXE(ovmObject, (PxeVMConfigBean)configBean);
				JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), emdUrl);
			} else if (RequestType.ISO_DEPLOYMENT.equals(request.getRequestType())) {
				String isoUUID = params.get(SOURCE_BINARY_UUID_PARAM);
				depManager.createVmFromISO(ovmObject, isoUUID, (IsoVMConfigBean)configBean);
				JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), emdUrl);
			} else if (RequestType.CLONE_GVM.equals(request.getRequestType())) {
				String gvmUUID = params.get(SOURCE_BINARY_UUID_PARAM);
				depManager.createVmFromClone(ovmObject, gvmUUID, (CloneVMConfigBean)configBean);
				JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), emdUrl);
			}
			
		} catch (EMOVMCommunicationServiceException e) {
			// The communication exception carries per-job messages, which are written to output
			// before the error summary.
			for (String str: e.getJobs()) {
				writeOutput(str);
			}

			writeError("Execution Failed: Error when creating the Guest VM ["+e.getMessage()+"]");
			LOGGER.error("Execution Failed: Error when creating the Guest VM", e);
			throw e;
		} catch (Exception e) {
			LOGGER.error("Execution Failed: Error when creating the Guest VM", e);
			throw e;
		}

		// A null result, possible when createVmFromPXE returns null, gives a null name.
		return result == null ? null : result.getName();
	}

	/**
	 * deploy guest VMs from appliances deployed into "assemblies" repository ( not "unpacked templates" but "ListedTemplates")
	 * 
	 * @param configBean
	 *            configuration for one guest VM as it will be passed to the OVM deployment API
	 * @param importedAssemblyUUID
	 *            appliance uuid
	 * @param destinationTarget
	 *            info about deployment target
	 * @param vmElementPath
	 *            a unique path reference to VM in ensemble
	 * @return
	 * @throws Exception
	 */
	private String deployVmFromVA(VMConfigBean configBean, String importedAssemblyUUID, DeploymentTarget destinationTarget, String vmElementPath) throws Exception {

		// Uses the same destination mapping, context setup and async flagging as
		// _deployVMInternal. Instead of a template, it creates the VM from the imported appliance
		// with createVmFromVirtualAppliance, selecting the VM by its element path.
		DeploymentResult result = new DeploymentResult();

		try {
			OvmObject ovmObject = new OvmObject();
			String ovmTargetUUID = null;
			String destinationTargetName = RequestDAO.getTargetDetails(destinationTarget.getDestinationVirtualTargetGUID())[0];
			EMOVMIntegrationService emOVMIntegrationService = EMOVMIntegrationService.getInstance();
			DeploymentManager depManager = (DeploymentManager) emOVMIntegrationService.getManagerById("deployment");

			if (destinationTarget.getDestinationVirtualTargetType() == DeploymentTarget.TargetType.oracle_vm_server_pool) {
				ovmTargetUUID = getTargetProperty(destinationTargetName, "oracle_vm_server_pool", "OVMTargetUuid");
				ovmObject.setUuid(ovmTargetUUID);
				ovmObject.setType("oracle_vm_server_pool");
			} else if (destinationTarget.getDestinationVirtualTargetType() == DeploymentTarget.TargetType.oracle_vm_server) {
				ovmTargetUUID = getTargetProperty(destinationTargetName, "oracle_vm_server", "OVMTargetUuid");
				ovmObject.setUuid(ovmTargetUUID);
				ovmObject.setType("oracle_vm_server");
			} else {
				// Unsupported destination types throw before any context is set or any manager
				// call is made.
				throw new Exception("Destination Target Type '" + destinationTarget.getDestinationVirtualTargetGUID()+ "' is not a supported type");
			}
			
			String emdUrl = getEmdUrl(destinationTargetName, ovmObject.getType());
			setOMSWriteContextAsyncCommandChannel(destinationTargetName, ovmObject.getType());
			// The returned DeploymentResult supplies the name given back to the caller; a null
			// result gives null.
			result = depManager.createVmFromVirtualAppliance(ovmObject, importedAssemblyUUID, (TemplateVMConfigBean)configBean, vmElementPath);
			JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), emdUrl);
		} catch (EMOVMCommunicationServiceException e) {
			for (String str : e.getJobs()) {
				writeOutput(str);
			}

			writeError("Execution Failed: Error when creating the Guest VM from Virtual Appliance [" + e.getMessage() + "]");
			LOGGER.error("Execution Failed: Error when creating the Guest VM from Virtual Appliance", e);
			throw e;
		} catch (Exception e) {
			LOGGER.error("Execution Failed: Error when creating the Guest VM from Virtual Appliance", e);
			throw e;
		}

		return result == null ? null : result.getName();
	}
	
	/**
	 * Used to Convert a VirtualSystemConfig instance to a TemplateVMConfigBean instance. The assumption remains that the info contained 
	 * in the template extracted from the assembly will be overwritten based on the info available in the VirtualSystemConfig instance.
	 * 
	 * @param templateVMConfig
	 * @return
	 */
	private TemplateVMConfigBean convertTemplateVmConfigToBean(VirtualSystemConfig templateVMConfig) {
		// Copies an assembly virtual system configuration into a TemplateVMConfigBean: basic
		// settings, disks and NICs. Returns null for a null config. A null basic config leaves the
		// basic bean null, and empty disk or NIC lists become empty bean lists.
		TemplateVMConfigBean templateVMConfigBean = null;

		if (templateVMConfig != null) {

			templateVMConfigBean = new TemplateVMConfigBean();

			templateVMConfigBean.setName(templateVMConfig.getTargetName());
			// An empty Object is set as the advanced configuration bean.
			templateVMConfigBean.setAdvancedConfigBean(new Object());

			VMBasicConfigBean vmBasicConfigBean = null;
			VMBasicConfig vmBasicConfig = templateVMConfig.getBasicConfig();

			if (vmBasicConfig != null) {

				vmBasicConfigBean = new VMBasicConfigBean();
				vmBasicConfigBean.setHaEnabled(vmBasicConfig.isHaEnabled());
				// The raw maximums copied here and on the next lines are replaced just below by
				// the clamped values.
				vmBasicConfigBean.setMemory(vmBasicConfig.getMemory());
				vmBasicConfigBean.setMaxMemory(vmBasicConfig.getMaxMemory());
				vmBasicConfigBean.setMachineSize(templateVMConfig.getVmSizeType());
				vmBasicConfigBean.setNumCPUs(vmBasicConfig.getNumCPUs());
				vmBasicConfigBean.setMaxNumCPUs(vmBasicConfig.getMaxNumCPUs());
				vmBasicConfigBean.setRootPassword(vmBasicConfig.getRootPassword());
				vmBasicConfigBean.setStartedAfterCreation(vmBasicConfig.isStartedAfterCreation());
				vmBasicConfigBean.setVcpuSchedulingCap(vmBasicConfig.getVcpuSchedulingCap().getValue());
				vmBasicConfigBean.setVcpuSchedulingPriority(vmBasicConfig.getVcpuSchedulingPriority().getValue());
				vmBasicConfigBean.setVncPassword(vmBasicConfig.getVncPassword());
				vmBasicConfigBean.setQosList(vmBasicConfig.getTargetStorage().getQos());
				
				// Max memory is kept only if it is set, non-zero and at least the memory;
				// otherwise it is raised to the memory. Example: memory 4096 with max 2048 or 0
				// yields 4096, while max 8192 stays 8192.
				if(vmBasicConfig.getMaxMemory() != null && vmBasicConfig.getMaxMemory() !=0 && vmBasicConfig.getMaxMemory() >= vmBasicConfig.getMemory()){
					vmBasicConfigBean.setMaxMemory(vmBasicConfig.getMaxMemory());
				}
				else{
					vmBasicConfigBean.setMaxMemory(vmBasicConfig.getMemory());
				}
				// Same rule for CPUs: 2 CPUs with a max of 1 give a max of 2, while a max of 4
				// stays 4.
				if(vmBasicConfig.getMaxNumCPUs() != null && vmBasicConfig.getMaxNumCPUs() != 0 && vmBasicConfig.getMaxNumCPUs() >= vmBasicConfig.getNumCPUs()){
					vmBasicConfigBean.setMaxNumCPUs(vmBasicConfig.getMaxNumCPUs());
				}
				else{
					vmBasicConfigBean.setMaxNumCPUs(vmBasicConfig.getNumCPUs());
				}

				// Add VNC Key Map to VMBasicConfigBean
				vmBasicConfigBean.setKeyMap(vmBasicConfig.getKeyMap());
				
				// A missing storage type is sent as the DEFAULT storage type name rather than
				// being left unset.
				if (vmBasicConfig.getTargetStorage().getTargetStorageType() != null) {
					vmBasicConfigBean.setTargetStorageType(vmBasicConfig.getTargetStorage().getTargetStorageType().toString());
				} else {
					vmBasicConfigBean.setTargetStorageType(VMTargetStorage.TargetStorageType.DEFAULT.toString());
				}

				vmBasicConfigBean.setTargetStorage(vmBasicConfig.getTargetStorage().getTargetStorage());
				
				// The clone type is copied only when present; otherwise it is left unset on the
				// bean.
				if (vmBasicConfig.getTargetStorage().getCloneType() != null) {
					vmBasicConfigBean.setCloneType(vmBasicConfig.getTargetStorage().getCloneType().toString());
				}
				
				if (vmBasicConfig.getTags() != null) {
					vmBasicConfigBean.setTags(vmBasicConfig.getTags());
				}

			}

			templateVMConfigBean.setVmBasicConfigBean(vmBasicConfigBean);

			List<VirtualDiskConfigurationBean> virtualDiskConfigurationBeanList = new ArrayList<VirtualDiskConfigurationBean>();

			List<AssemblyVirtualDiskConfiguration> virtualDiskConfigurationList = templateVMConfig.getStorageConfig();

			if ((virtualDiskConfigurationList != null) && (virtualDiskConfigurationList.size() > 0)) {

				for (AssemblyVirtualDiskConfiguration virtualDiskConfiguration : virtualDiskConfigurationList) {

					VirtualDiskConfigurationBean virtualDiskConfigurationBean = new VirtualDiskConfigurationBean();

					virtualDiskConfigurationBean.setDiskName(virtualDiskConfiguration.getDiskName());
					virtualDiskConfigurationBean.setFromDefinition(virtualDiskConfiguration.isFromDefinition());
					virtualDiskConfigurationBean.setMode(virtualDiskConfiguration.getMode().toString());
					virtualDiskConfigurationBean.setQosPriorityClass(virtualDiskConfiguration.getQosPriorityClass().toString());
					virtualDiskConfigurationBean.setSizeInMB(virtualDiskConfiguration.getSizeInMB());

					virtualDiskConfigurationBean.setDiskCloneType(virtualDiskConfiguration.getDiskCloneType());
					// Disks from the OVF definition also carry the OVF disk id. That id becomes
					// the backend UUID unless the shared-disk rule below picks the stored backend
					// UUID.
					if (virtualDiskConfiguration.isFromDefinition()) {
						Disk ovfDisk = virtualDiskConfiguration.getBackendObject();
						virtualDiskConfigurationBean.setOvfDiskId(ovfDisk.getId());

						// If the disk is shared and the backend uuid exists, pass the backend uuid
						// to ovm-manager, otherwise pass the ovf uuid; for non-shared disks always
						// send the ovf uuid.
						if (ovfDisk.isShared() && virtualDiskConfiguration.getBackendUuid() != null && virtualDiskConfiguration.getBackendUuid().length() > 0) {
							virtualDiskConfigurationBean.setBackendVirtualDiskUUID(virtualDiskConfiguration.getBackendUuid());
						} else {
							virtualDiskConfigurationBean.setBackendVirtualDiskUUID(ovfDisk.getId());
						}
					}
					virtualDiskConfigurationBean.setShared(virtualDiskConfiguration.isShared());

					// However if backend uuid exists always set it
					if ((virtualDiskConfiguration.getBackendUuid() != null) && (virtualDiskConfiguration.getBackendUuid().trim().length() > 0)) {
						// A non-blank backend UUID overrides the choice above for any disk, so the
						// OVF id is only a fallback. Example: a non-shared definition disk with
						// stored backend UUID b7 sends b7, not its OVF id.
						virtualDiskConfigurationBean.setBackendVirtualDiskUUID(virtualDiskConfiguration.getBackendUuid());
					}

					// disk override exists
					if ((null != virtualDiskConfiguration.getDiskTargetStorage()) && (virtualDiskConfiguration.getDiskTargetStorage().isOverrideVMStorageConfig())) {
						// A per-disk storage override replaces the storage type, storage id and
						// the clone type set earlier for this disk.
						virtualDiskConfigurationBean.setOverrideVMStorageConfig(true);
						virtualDiskConfigurationBean.setDiskTargetStorageType(virtualDiskConfiguration.getDiskTargetStorage().getTargetStorageType().name());
						virtualDiskConfigurationBean.setDiskTargetStorageUuid(virtualDiskConfiguration.getDiskTargetStorage().getTargetStorageID());
						virtualDiskConfigurationBean.setDiskCloneType(virtualDiskConfiguration.getDiskTargetStorage().getCloneType().name());

					}

					virtualDiskConfigurationBeanList.add(virtualDiskConfigurationBean);

				}

			}

			templateVMConfigBean.setStorageConfigBean(virtualDiskConfigurationBeanList);

			List<VirtualNicConfigurationBean> virtualNicConfigurationBeanList = new ArrayList<VirtualNicConfigurationBean>();

			List<AssemblyVirtualNicConfiguration> virtualNicConfigurationList = templateVMConfig.getNetworkConfig();

			if ((virtualNicConfigurationList != null) && (virtualNicConfigurationList.size() > 0)) {

				// The assembly NIC list is viewed through the common VirtualNicConfiguration
				// interface for copying, then cast back per NIC to read the hardware-disabled
				// flag.
				for (VirtualNicConfiguration virtualNicConfiguration : (List<VirtualNicConfiguration>) (List) virtualNicConfigurationList) {

					VirtualNicConfigurationBean virtualNicConfigurationBean = new VirtualNicConfigurationBean();

					virtualNicConfigurationBean.setFromDefinition(virtualNicConfiguration.isFromDefinition());
					virtualNicConfigurationBean.setBackendNetwork(virtualNicConfiguration.getBackendNetwork());
					virtualNicConfigurationBean.setIpAssignmentType(virtualNicConfiguration.getIpAssignmentType().toString());
					virtualNicConfigurationBean.setMacAddress(virtualNicConfiguration.getMacAddress());
					virtualNicConfigurationBean.setNetworkProfile(virtualNicConfiguration.getNetworkProfile());
					virtualNicConfigurationBean.setNicName(virtualNicConfiguration.getNicName());
					virtualNicConfigurationBean.setNetworkType(virtualNicConfiguration.getNetworkType());

					VirtualNicConfiguration.StaticNicConfiguration vnicStaticConfig = virtualNicConfiguration.getStaticNicConfiguration();
					VirtualNicConfigurationBean.StaticNicConfigurationBean vnicStaticConfigBean = null;

					if (vnicStaticConfig != null) {

						vnicStaticConfigBean = virtualNicConfigurationBean.getStaticConfigBeanInstance();
						vnicStaticConfigBean.setDefaultDNS(vnicStaticConfig.getDefaultDNS());
						vnicStaticConfigBean.setDnsList(vnicStaticConfig.getDnsList());
						vnicStaticConfigBean.setDefaultGateway(vnicStaticConfig.getDefaultGateway());
						vnicStaticConfigBean.setHostname(vnicStaticConfig.getHostname());
						vnicStaticConfigBean.setStaticIp(vnicStaticConfig.getStaticIp());
						vnicStaticConfigBean.setSubnet(vnicStaticConfig.getSubnet());

					}

					virtualNicConfigurationBean.setStaticNicConfiguration(vnicStaticConfigBean);

					// nics with disabled hardware are left out
					if( ((AssemblyVirtualNicConfiguration)(Object)virtualNicConfiguration).isHardwareDisabled() == false){
						// Only NICs whose hardware is enabled are sent. Disabled ones are
						// converted but then dropped from the bean list.
						virtualNicConfigurationBeanList.add(virtualNicConfigurationBean);
					}
				}

			}

			templateVMConfigBean.setNetworkConfigBean(virtualNicConfigurationBeanList);

		}

		return templateVMConfigBean;

	}
	
	
	
	/**
	 * Copies the settings of a VMConfig instance into the supplied VMConfigBean instance.
	 * 
	 * @param vmConfig
	 * @param ovmVMConfigBean
	 */
	protected void convertVmConfigToBean(VMConfig vmConfig, VMConfigBean ovmVMConfigBean) {
		// Non-assembly counterpart that fills the caller's bean in place from a VMConfig. It
		// applies the same memory and CPU clamping and adds the domain type and network install
		// path when present. Disks get only a backend UUID, and every NIC is copied. A null
		// vmConfig leaves the bean untouched.
		if (vmConfig != null) {
			ovmVMConfigBean.setName(vmConfig.getVmName());
			ovmVMConfigBean.setAdvancedConfigBean(new Object());

			VMBasicConfigBean vmBasicConfigBean = null;
			VMBasicConfig vmBasicConfig = vmConfig.getBasicConfig();

			if (vmBasicConfig != null) {

				vmBasicConfigBean = new VMBasicConfigBean();
				vmBasicConfigBean.setHaEnabled(vmBasicConfig.isHaEnabled());
				vmBasicConfigBean.setMachineSize(vmConfig.getVmSizeType());
				vmBasicConfigBean.setMemory(vmBasicConfig.getMemory());
				vmBasicConfigBean.setNumCPUs(vmBasicConfig.getNumCPUs());
				vmBasicConfigBean.setRootPassword(vmBasicConfig.getRootPassword());
				vmBasicConfigBean.setStartedAfterCreation(vmBasicConfig.isStartedAfterCreation());
				vmBasicConfigBean.setVcpuSchedulingCap(vmBasicConfig.getVcpuSchedulingCap().getValue());
				vmBasicConfigBean.setVcpuSchedulingPriority(vmBasicConfig.getVcpuSchedulingPriority().getValue());
				vmBasicConfigBean.setVncPassword(vmBasicConfig.getVncPassword());
				//If MaxMemory & MaxNumCPUs are unset, 0, or below Memory & NumCPUs, they are set to Memory & NumCPUs respectively.
				if(vmBasicConfig.getMaxMemory() != null && vmBasicConfig.getMaxMemory() !=0 && vmBasicConfig.getMaxMemory() >= vmBasicConfig.getMemory()){
					vmBasicConfigBean.setMaxMemory(vmBasicConfig.getMaxMemory());
				}
				else{
					vmBasicConfigBean.setMaxMemory(vmBasicConfig.getMemory());
				}
				if(vmBasicConfig.getMaxNumCPUs() != null && vmBasicConfig.getMaxNumCPUs() != 0 && vmBasicConfig.getMaxNumCPUs() >= vmBasicConfig.getNumCPUs()){
					vmBasicConfigBean.setMaxNumCPUs(vmBasicConfig.getMaxNumCPUs());
				}
				else{
					vmBasicConfigBean.setMaxNumCPUs(vmBasicConfig.getNumCPUs());
				}

				// Add VNC Key Map to VMBasicConfigBean
				vmBasicConfigBean.setKeyMap(vmBasicConfig.getKeyMap());
			
				if (vmBasicConfig.getTags() != null) {
					vmBasicConfigBean.setTags(vmBasicConfig.getTags());
				}
				if (vmBasicConfig.getDomainType() != null) {
					// The domain type is passed as its enum constant name.
					vmBasicConfigBean.setDomainType(vmBasicConfig.getDomainType().name());
				}
				if (vmBasicConfig.getNetworkInstallPath() != null) {
					vmBasicConfigBean.setNetworkInstallPath(vmBasicConfig.getNetworkInstallPath());
				}
				vmBasicConfigBean.setQosList(vmBasicConfig.getTargetStorage().getQos());
				if (vmBasicConfig.getTargetStorage().getTargetStorageType() != null) {
					vmBasicConfigBean.setTargetStorageType(vmBasicConfig.getTargetStorage().getTargetStorageType().toString());
				} else {
					vmBasicConfigBean.setTargetStorageType(VMTargetStorage.TargetStorageType.DEFAULT.toString());
				}

				vmBasicConfigBean.setTargetStorage(vmBasicConfig.getTargetStorage().getTargetStorage());

			}

			ovmVMConfigBean.setVmBasicConfigBean(vmBasicConfigBean);

			List<VirtualDiskConfigurationBean> virtualDiskConfigurationBeanList = new ArrayList<VirtualDiskConfigurationBean>();

			List<VirtualDiskConfiguration> virtualDiskConfigurationList = vmConfig.getStorageConfig();

			if ((virtualDiskConfigurationList != null) && (virtualDiskConfigurationList.size() > 0)) {

				for (VirtualDiskConfiguration virtualDiskConfiguration : virtualDiskConfigurationList) {

					VirtualDiskConfigurationBean virtualDiskConfigurationBean = new VirtualDiskConfigurationBean();

					virtualDiskConfigurationBean.setDiskName(virtualDiskConfiguration.getDiskName());
					virtualDiskConfigurationBean.setFromDefinition(virtualDiskConfiguration.isFromDefinition());
					virtualDiskConfigurationBean.setMode(virtualDiskConfiguration.getMode().toString());
					virtualDiskConfigurationBean.setQosPriorityClass(virtualDiskConfiguration.getQosPriorityClass().toString());
					virtualDiskConfigurationBean.setSizeInMB(virtualDiskConfiguration.getSizeInMB());
					virtualDiskConfigurationBean.setDiskCloneType(virtualDiskConfiguration.getDiskCloneType());
					virtualDiskConfigurationBean.setShared(virtualDiskConfiguration.isShared());					
					// Always send the backend virtual disk uuid when available.
					if ((virtualDiskConfiguration.getBackendUuid() != null) && (virtualDiskConfiguration.getBackendUuid().trim().length() > 0)) {
						// Disks here carry no OVF id, so only a non-blank backend UUID is sent.
						virtualDiskConfigurationBean.setBackendVirtualDiskUUID(virtualDiskConfiguration.getBackendUuid());
					}
					
					virtualDiskConfigurationBeanList.add(virtualDiskConfigurationBean);

				}

			}

			ovmVMConfigBean.setStorageConfigBean(virtualDiskConfigurationBeanList);

			List<VirtualNicConfigurationBean> virtualNicConfigurationBeanList = new ArrayList<VirtualNicConfigurationBean>();

			List<VirtualNicConfiguration> virtualNicConfigurationList = vmConfig.getNetworkConfig();

			if ((virtualNicConfigurationList != null) && (virtualNicConfigurationList.size() > 0)) {

				for (VirtualNicConfiguration virtualNicConfiguration : virtualNicConfigurationList) {

					VirtualNicConfigurationBean virtualNicConfigurationBean = new VirtualNicConfigurationBean();

					virtualNicConfigurationBean.setFromDefinition(virtualNicConfiguration.isFromDefinition());
					virtualNicConfigurationBean.setBackendNetwork(virtualNicConfiguration.getBackendNetwork());
					virtualNicConfigurationBean.setIpAssignmentType(virtualNicConfiguration.getIpAssignmentType().toString());
					virtualNicConfigurationBean.setMacAddress(virtualNicConfiguration.getMacAddress());
					virtualNicConfigurationBean.setNetworkProfile(virtualNicConfiguration.getNetworkProfile());
					virtualNicConfigurationBean.setNicName(virtualNicConfiguration.getNicName());
					virtualNicConfigurationBean.setNetworkType(virtualNicConfiguration.getNetworkType());

					VirtualNicConfiguration.StaticNicConfiguration vnicStaticConfig = virtualNicConfiguration.getStaticNicConfiguration();
					VirtualNicConfigurationBean.StaticNicConfigurationBean vnicStaticConfigBean = null;

					if (vnicStaticConfig != null) {

						vnicStaticConfigBean = virtualNicConfigurationBean.getStaticConfigBeanInstance();
						vnicStaticConfigBean.setDefaultDNS(vnicStaticConfig.getDefaultDNS());
						vnicStaticConfigBean.setDnsList(vnicStaticConfig.getDnsList());
						vnicStaticConfigBean.setDefaultGateway(vnicStaticConfig.getDefaultGateway());
						vnicStaticConfigBean.setHostname(vnicStaticConfig.getHostname());
						vnicStaticConfigBean.setStaticIp(vnicStaticConfig.getStaticIp());
						vnicStaticConfigBean.setSubnet(vnicStaticConfig.getSubnet());

					}

					virtualNicConfigurationBean.setStaticNicConfiguration(vnicStaticConfigBean);
					
					// Every NIC in the list is added, without the hardware-disabled filter used
					// for assembly VMs.
					virtualNicConfigurationBeanList.add(virtualNicConfigurationBean);
				}

			}

			ovmVMConfigBean.setNetworkConfigBean(virtualNicConfigurationBeanList);

		}
	}
	
	/**
	 * Publishes whether the VM should start after creation as the startGVMFlag job parameter. A
	 * failure to add it is reported and rethrown.
	 */
	protected void setStartGVMFlag(boolean flag) throws Exception{
		Parameter param = null;
		param = new Parameter("startGVMFlag", String.valueOf(flag));
		try {
			getCommandManager().addJobParams(new Parameter[] { param });
		} catch (Exception e) {
			writeOutput("Execution Failed: Error while adding the additional job parameters. Check log files for details.");
			LOGGER.error("Execution Failed: Error while adding the additional job parameters. Check log files for details.",e);
			throw e;
		}
	}
	
	/**
	 * The base version returns no bean. executeDeploymentForGVMOnly obtains its bean through this
	 * overload, which subclasses can override.
	 */
	protected VMConfigBean convertVmConfigToBean(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig vmConfig) {
		return null;
	}

	/**
	 * Convenience form that uses the request stored by executeVTCommand.
	 */
	protected int[] executeDeploymentForGVMOnly(String sourceUuid) {
		return executeDeploymentForGVMOnly(sourceUuid, request);
	}
	
	/**
	 * Executes a deployment that only needs to deploy a certain GVM
	 * 
	 */
	protected int[] executeDeploymentForGVMOnly(String sourceUuid, Request request) {
		// Deploys the single guest VM named by the gvm_name job parameter. It re-reads the stored
		// request, copies the current deployment target onto it, computes a placement for that VM,
		// converts its VMConfig and deploys it to the chosen pool or server. Deployment errors map
		// to {4, 7} for SQL errors and {4, 2} otherwise; earlier exceptions, such as placement
		// failures, end in the outer catch with {4, 1}.
		try {
		// A null request returns {4, 2} before any job parameter is read.
		if(request == null){
			writeOutput("Request cannot be null");
			LOGGER.error("Request cannot be null");
			return new int[]{4, 2};
		}
		
		//Retrieve the gvm_name parameter from job parameters
		String gvmName = (String)cmdParams.get("gvm_name");
		// gvm_name has to be a key of the request's VM config map, because the same key selects
		// the VMConfig after placement.
		if(gvmName == null){
			writeOutput("Execution Failed: Required job parameter gvm_name not found.");
			LOGGER.error("Execution Failed: Required job parameter gvm_name not found.");
			return new int[]{4, 1};
		}
		
		
		// The request must be a DeploymentRequest; any other type raises ClassCastException, which
		// the outer catch turns into {4, 1}.
		DeploymentRequest templateDeploymentRequest = (DeploymentRequest)request;

		DeploymentRequestConfigData templateDeploymentRequestConfigData = templateDeploymentRequest.getRequestConfigData();
		if(templateDeploymentRequestConfigData == null){
			writeOutput("Config Data in request is null");
			LOGGER.error("Config Data in request is null");
			return new int[]{4, 2};
		}
		
		Map<String, VMConfig> vmConfigsMap = templateDeploymentRequestConfigData.getVmConfigs();

		
		//re-read the request so that placement is computed from the stored request structure
		RequestManager reqMngr = oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager.getInstance();
		// The placement is computed on a request read again from the request manager. Only the
		// deployment target from the in-memory config is copied onto it.
		Request temp_request = reqMngr.getRequest(templateDeploymentRequest.getRequestId());
		
		//update the DeploymentTarget of the re-read request structure
		 DeploymentRequestInitMetadata metaData=((DeploymentRequest)temp_request).getRequestConfigData().getInitMetadata();
		 // The target is copied only when both metadata objects exist and the in-memory config
		 // actually names a deployment target.
		 if(metaData != null){
			 if(templateDeploymentRequestConfigData.getInitMetadata() != null && templateDeploymentRequestConfigData.getInitMetadata().getDeploymentTarget()!=null)
				 metaData.setDeploymentTarget(templateDeploymentRequestConfigData.getInitMetadata().getDeploymentTarget());
		 }

		Placement placement = null;
		try{
			PlacementFactory pFactory = PlacementFactory.newInstance();
			// The applicable node list holds only this VM's name, which is what the placement is
			// asked about.
			List<Object>  applicableNodes = new ArrayList<Object>();
			applicableNodes.add(gvmName);
			placement = pFactory.getBestPlacement(temp_request, applicableNodes);
		}catch(AlgorithmNotFoundException anfException){
			writeError("Cannot Find Default Algorithm");
			LOGGER.error("Cannot Find Default Algorithm");
			throw anfException;
		}catch(RequestNotSupportedException rnsException){
			writeError("Placement for this Template based request is not supported");
			LOGGER.error("Placement for this Template based request is not supported");
			throw rnsException;
		}catch(PlacementNotFeasibleException pnfException){
			// Each placement exception is reported with its reasons and debug log, then rethrown
			// to the outer catch.
			writeError("Placement is not feasible with reason:"+pnfException.reasons());
			LOGGER.error("Placement is not feasible with reason:"+pnfException.reasons());

			writeError("Placement computation logs : \n" + pnfException.getPlacement().getPlacementDebugLog());
            LOGGER.error("Placement computation logs : \n" + pnfException.getPlacement().getPlacementDebugLog());

			throw pnfException;
		}

		// The debug log is written even on success, so the chosen destination can be traced in the
		// job output.
		writeOutput("Placement computation logs : \n" + placement.getPlacementDebugLog());
		
		VMConfig tempVmConfig = vmConfigsMap.get(gvmName);
		// The VM's own name, not the gvm_name key, identifies its demand in the placement result.
		// The result object is cast to DeploymentTarget.
		DeploymentTarget destinationTarget = (DeploymentTarget) placement.getPlacementROGivenDemandRO(tempVmConfig.getVmName());
		
		VMConfigBean vmConfigBean = convertVmConfigToBean(tempVmConfig);
		boolean setFirstBootPendingProp = false;
		if(RequestType.TEMPLATE_DEPLOYMENT.equals(request.getRequestType()))
			setFirstBootPendingProp = true;
		
		try{
			// Both supported destination types make the same deployVM call; the branches exist to
			// reject any other type.
			if (destinationTarget.getDestinationVirtualTargetType() == DeploymentTarget.TargetType.oracle_vm_server_pool) {
				deployVM(vmConfigBean,sourceUuid,destinationTarget);
			} else if (destinationTarget.getDestinationVirtualTargetType() == DeploymentTarget.TargetType.oracle_vm_server) {
				deployVM(vmConfigBean,sourceUuid, destinationTarget);
			} else {
				writeError("Deployment Target '" + destinationTarget.getDestinationVirtualTargetType() + "' is not a supported destination target type");
				LOGGER.error("Deployment Target '" + destinationTarget.getDestinationVirtualTargetType() + "' is not a supported destination target type");
				throw new Exception(destinationTarget.getDestinationVirtualTargetType() + " destination is not supported");
			}
		}catch(SQLException e){
			writeError("SQLException with message '" +e.getMessage() + "'");
			LOGGER.error("SQLException with message '" +e.getMessage() + "'");
			return new int[]{4, 7};
		}catch(Exception e){
			writeError("Exception with message '" +e.getMessage() + "'");
			LOGGER.error("Exception with message '" +e.getMessage() + "'");
			return new int[]{4, 2};
		}
		
		// Success here means deployVM returned, which for these request types includes flagging
		// the asynchronous creation operation.
		return new int[]{5, 0};
		}catch(Exception e){
			writeOutput(e.getMessage());
			return new int[]{4, 1};
		}
	}
	
	/**
	 * returns the uuid of the binary that was chosen for deployment. If imported_element_uuid job parameter info is missing,
	 * we try to compute the uuid from imported_element_uuid_target parameter
	 * @return
	 * @throws Exception
	 */
	private String getImportedBinaryUUID(String destTargetGUID) throws Exception{
		// Finds the imported element UUID for a destination. The imported_element_uuid job
		// parameter wins outright. Otherwise imported_element_uuid_target is read as
		// comma-separated pairs of target GUID and element UUID, and the pair matching
		// destTargetGUID is used. If nothing matches, the method reports and throws.
		String rtnVal = null;
		//check if imported_element_uuid job parameter already exists
		rtnVal = (String)this.cmdParams.get("imported_element_uuid") ;
		if(rtnVal == null){
			//If the import_element_uuid is not readily available, we try to compute it
			String uuidInfo = (String)this.cmdParams.get("imported_element_uuid_target");
			// Example: for the value g1,u1,g2,u2 and destination g2, tokens are read two at a
			// time; g1 does not match, g2 does, and u2 is returned. A trailing GUID without an
			// element UUID makes nextToken throw NoSuchElementException.
			StringTokenizer tokens = new StringTokenizer(uuidInfo, ",");
			
			String tgtGuid, elemUUID;
			while(tokens.hasMoreTokens()){
				tgtGuid = tokens.nextToken();
				elemUUID = tokens.nextToken();
				if(destTargetGUID.equals(tgtGuid)){
					rtnVal = elemUUID;
					break;
				}
			}
		}
		
		// Null here means neither parameter produced a UUID. Without a source the deployment
		// cannot proceed, so the method throws.
		if(rtnVal == null){
			
			writeError("Failed to determine the imported element uuid to be used for this deployment. The job will exit.");
			throw new Exception("Failed to determine the imported element uuid to be used for this deployment. The job will exit.");
			
		}else{
			writeOutput("Imported element with UUID "+rtnVal+" will be used for deployment.");
		}
		
		return rtnVal;
	}
	
	
	/**
	 * Convenience form that uses the request stored by executeVTCommand.
	 */
	protected int[] commonDeployVMCheckFeasibility() {
		return commonDeployVMCheckFeasibility(request);
	}

	
	/**
	 * base implementation that gets the commonly required demand and supply objects from the request
	 * and invokes the placement api to check feasibility.
	 * 
	 * @return
	 */
	protected int[] commonDeployVMCheckFeasibility(Request request) {
		
				// Runs pre-deployment checks in this order: destination details, server
				// maintenance mode, VM role, enough VNICs, a non-empty VM list, and finally a
				// placement that must be feasible and cover every VM. Failed checks return a pair
				// directly, while every thrown exception ends in {4, 1} from the outer catch.
				try {
		
					DeploymentRequest deploymentRequest = (DeploymentRequest)request;
					boolean enoughtVnics = true;
					
					//Set the virtualization context for executing the deployment request
					VirtualizationContext.setContext(getConnection(), "VT", Locale.ENGLISH);
					
					//Get the target details using that required to call the functions.
					String[] targetInfo = RequestDAO.getTargetDetails(request.getDestTargetGUIDs()[0]);
					// Only the request's first destination GUID is examined, and it must resolve
					// to at least a name and a type.
					if(targetInfo == null || targetInfo.length < 2){
						LOGGER.error("Target details obtained from Request are null or invalid.");
						throw new VirtualizationException("Target Details obtained from Request are null or invalid.");
					}
					// The read context must be set on this target before the server manager can be
					// obtained.
					EMOVMIntegrationContext.setOMSReadContext(targetInfo[0], targetInfo[1]);
					ServerManager serverMgr = ServerManagerFactory.getInstance().getServerManager();
					if(serverMgr == null){
						LOGGER.error("Error retrieving Server Manager instance. Either the context is not set or has expired.");
						throw new VirtualizationException("Error retrieving Server Manager instance. Either the context is not set or has expired.");
					}
					// The maintenance check applies only to a single-server destination, whose
					// type may appear either as its internal name or as its display name.
					if( (targetInfo[1].equals("oracle_vm_server") || targetInfo[1].equals("Oracle VM Server")) && serverMgr.isInMaintenanceMode(targetInfo[0])){
						writeOutput("Error while checking placement feasibility: Server is under maintenance mode. Do a stop maintenance to proceed with deployment.");
						LOGGER.error("Error while checking placement feasibility: Server is under maintenance mode. Do a stop maintenance to proceed with deployment.");
						return new int[]{4, 1};
					}
					// This applies to pools as well as single servers: at least one server must
					// have the VM role enabled.
					if(!serverMgr.checkVMRole(targetInfo[0], targetInfo[1])){
						writeOutput("Error while checking placement feasibility: none of the available servers have a VM role enabled on them");
						LOGGER.error("Error while checking placement feasibility: none of the available servers have a VM role enabled on them");
						return new int[]{4, 1};	
					}
		
					// Check whether enough vnics available for this request or not.
					RequestManager requestManager = RequestManager.getInstance();
					// VNIC availability is checked for the whole request before any placement work
					// starts.
					enoughtVnics = requestManager.sufficientVnicsAvailable(request);
		
					if (!enoughtVnics) {
						writeOutput("Error while checking placement feasibility: there are not enough VNICs for this request");
						LOGGER.error("Error while checking placement feasibility: there are not enough VNICs for this request");
						return new int[]{4, 1};
					}
					
					// Sets the read context again from the command's stored request before
					// placement runs.
					setEMOVMReadContext();
		
					writeOutput("Begin Execution: Starting check the feasibility for request:"+deploymentRequest.getRequestName());
					DeploymentRequestConfigData deploymentRequestConfigData = deploymentRequest.getRequestConfigData();
		
					if(deploymentRequestConfigData == null){
						writeOutput("Config Data in request is null");
						LOGGER.error("Config Data in request is null");
						return new int[]{4, 2};
					}
					
					Map<String, VMConfig> vmConfigsMap = deploymentRequestConfigData.getVmConfigs();
					

					// A missing or empty VM map returns {4, 7} without running placement.
					if(deploymentRequestConfigData.getVmConfigs() == null || deploymentRequestConfigData.getVmConfigs().size() <= 0){
						writeOutput("Execution Failed: The Guest VM number is zero.");
						LOGGER.error("Execution Failed: The Guest VM number is zero.");
						return new int[]{4, 7};
					}
		
					List<VMConfig> vmConfigsList = new ArrayList<VMConfig> ();
					for(Map.Entry<String, VMConfig> entry : vmConfigsMap.entrySet()){
						vmConfigsList.add(entry.getValue());
					}

					


					Placement placement = null;
					try{
						PlacementFactory pFactory = PlacementFactory.newInstance();
						// No node list is passed here, whereas executeDeploymentForGVMOnly passes
						// a list holding only its VM name.
						placement = pFactory.getBestPlacement(deploymentRequest, null);
					}catch(AlgorithmNotFoundException anfException){
						writeError("Cannot Find Default Algorithm");
						LOGGER.error("Cannot Find Default Algorithm");
						throw anfException;
					}catch(RequestNotSupportedException rnsException){
						writeError("Placement for this Template based request is not supported");
						LOGGER.error("Placement for this Template based request is not supported");
						throw rnsException;
					}catch(PlacementNotFeasibleException pnfException){
						writeError("Placement is not feasible for this request with reasons"+pnfException.reasons());
						LOGGER.error("Placement is not feasible for this request with reasons"+pnfException.reasons());

						writeError("Placement computation logs : \n" + pnfException.getPlacement().getPlacementDebugLog());
                        LOGGER.error("Placement computation logs : \n" + pnfException.getPlacement().getPlacementDebugLog());
						
						throw pnfException;
					}

					writeOutput("Placement computation logs : \n" + placement.getPlacementDebugLog());
					
					// A placement can come back without an exception and still be infeasible.
					// Wrapping it in a PlacementNotFeasibleException reports its reasons and log
					// the same way, then hands it to the outer catch.
					if(!placement.isFeasible()){
						PlacementNotFeasibleException pnfException = new PlacementNotFeasibleException();
						pnfException.setPlacement(placement);

						writeError("Placement is not feasible for this request with reasons"+pnfException.reasons());
						LOGGER.error("Placement it not feasible for this request with reasons:"+pnfException.reasons());

						writeError("Placement computation logs : \n" + pnfException.getPlacement().getPlacementDebugLog());
                        LOGGER.error("Placement computation logs : \n" + pnfException.getPlacement().getPlacementDebugLog());
                        
						throw pnfException;
					}
					
					// Each VM needs both a placement entry and a resource object. If either is
					// missing for any VM, the whole check fails and names that VM.
					for(VMConfig config : vmConfigsList){
						if((placement.getPlacementGivenDemandRO(config.getVmName()) == null) || (placement.getPlacementROGivenDemandRO(config.getVmName()) == null) ){
							PlacementNotFeasibleException pnfException = new PlacementNotFeasibleException("No Placement for VM:"+config.getVmName());
							pnfException.setPlacement(placement);

							writeError("Placement is not feasible for this request with reasons"+pnfException.reasons());
							LOGGER.error("Placement it not feasible for this request with reasons:"+pnfException.reasons());
							
							writeError("Placement computation logs : \n" + pnfException.getPlacement().getPlacementDebugLog());
	                        LOGGER.error("Placement computation logs : \n" + pnfException.getPlacement().getPlacementDebugLog());
							throw pnfException;
						}
					}
			 }catch(Exception e){
				// Every exception, including the placement ones thrown above, ends here as {4, 1},
				// with its message written out.
				writeOutput(e.getMessage());
				LOGGER.error(e,e);
				return new int[]{4, 1};
			}
		return new int[]{5, 0};
	}
	
	/**
	 * base implementation that gets various information from the request and saves as job parameters 
	 * 
	 * @return
	 */	
	protected int[] commonDeployVMEvaluateParams(){
		// Convenience form that uses the request stored by executeVTCommand.
		return commonDeployVMEvaluateParams(request);
	}
	
	/**
	 * Turns request contents into job parameters for later steps. These are serverName for a
	 * single-server destination, gvm_name_list with every VM name and, for template deployments,
	 * the agent push settings. It also resolves network-profile NICs to backend networks, saves
	 * the request config if that changed, and adds the VMs to the targets-under-creation list.
	 */
	protected int[] commonDeployVMEvaluateParams(Request request) {

		try{
			
			Parameter param = null;
			DeploymentRequest deploymentRequest = (DeploymentRequest)request;
			
			writeOutput("Begin Execution: Starting the evaluation of additional job parameters for request:"+deploymentRequest.getRequestName());
			DeploymentRequestConfigData deploymentRequestConfigData = deploymentRequest.getRequestConfigData();
			
			if(deploymentRequestConfigData == null){
				writeOutput("Config Data in request is null");
				LOGGER.error("Config Data in request is null");
				return new int[]{4, 2};
			}
			
			// The deployment target comes from the init metadata of the request config, not from
			// the request's destination GUID list.
			DeploymentTarget deptarget = deploymentRequestConfigData.getInitMetadata().getDeploymentTarget();
			
			DeploymentTarget.TargetType depTargetType = deptarget.getDestinationVirtualTargetType();
			//For a server destination, pass the server name as a job parameter
			if(DeploymentTarget.TargetType.oracle_vm_server.equals(depTargetType)){
				// Only a single-server destination adds serverName; pool destinations add nothing
				// at this step.
				String[] tgtDetails  =   RequestDAO.getTargetDetails (deptarget.getDestinationVirtualTargetGUID() );
				String deptargetName = tgtDetails[0];
				Parameter param_server_name = new Parameter("serverName", deptargetName);
				try {
					getCommandManager().addJobParams(new Parameter[] { param_server_name });
				} catch (Exception e) {
					writeOutput("Execution Failed: Error while adding the additional job parameters serverName. Check log files for details.");
					LOGGER.error("Execution Failed: Error while adding the additional job parameters serverName. Check log files for details.",e);
					return new int[]{4, 7};
				}
			}
			
			Map<String, VMConfig> vmConfigsMap = deploymentRequestConfigData.getVmConfigs();
		
			if(deploymentRequestConfigData.getVmConfigs() == null || deploymentRequestConfigData.getVmConfigs().size() <= 0){
				writeOutput("Execution Failed: The Guest VM number is zero.");
				LOGGER.error("Execution Failed: The Guest VM number is zero.");
				return new int[]{4, 7};
			}
		
			List<String> vmNameList = new ArrayList<String>();
	
			// if any nics are associated with networks belonging to a network profile, we need to update the request config data 
			// so that subsequent steps which use the config data can pass the right info to the agent
			boolean requestModified = false;
	
			// VM names are collected in the map's iteration order, which then sets the order of
			// gvm_name_list and of the targets-under-creation entries.
			for(Map.Entry<String, VMConfig> entry : vmConfigsMap.entrySet()){
				vmNameList.add(entry.getKey());
				
				// resolve the backend network of nics that use a network profile for the deployment target
				if (isSupportNetworkProfiles()) {
					// Only template deployment and clone requests resolve profile networks. The
					// requestModified flag is never reset, so one modified VM is enough to save
					// the config.
					boolean modified = associatedNicsToNetworkProfileNetwork(entry.getValue().getNetworkConfig(), deptarget);
					if (modified) {
						requestModified = true;
					}
				}
			}
			
			// The NIC objects changed above come from this request's own config data, so saving
			// getRequestConfigData stores the resolved backend networks.
			if (requestModified) {
				writeOutput("Request config data has been modified... updating the config data in repository.");
				RequestManager reqMngr = oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager.getInstance();
				reqMngr.updateRequestConfigData(request.getRequestId(), request.getRequestConfigData());
				writeOutput("Request config data successfully updated.");
			}
			//Add deployment targets under creation
			OracleVmTargetManageableEntity[] entities = new OracleVmTargetManageableEntity[vmNameList.size()];
			
			// Each VM gets a placeholder guest entity with only its type and name.
			for(int i=0;i<vmNameList.size();i++){
				entities[i] = new OracleVmTargetManageableEntity("oracle_vm_guest", vmNameList.get(i));
			}

			try {
				
				VtEntityManagerUtil.addTargetsToCreationList(entities, getConnection());
			} catch (SQLException e) {
				// A failure to register is only a warning; the job continues. Example: VMs a and b
				// are logged as "a,b," with a trailing comma.
				StringBuffer targetsLogged=new StringBuffer();
				for(int i=0;i<vmNameList.size();i++){
					targetsLogged.append(vmNameList.get(i)+",");
				}
				LOGGER.warn("The following targets will not appear in Targets Under Creation: "+targetsLogged.toString());
			}
		
			String[] temp = new String[vmNameList.size()];
			// All names go into a single multi-valued job parameter.
			param = new Parameter("gvm_name_list", vmNameList.toArray(temp));
			try {
				getCommandManager().addJobParams(new Parameter[] { param });
				//For TEMPLATE_DEPLOYMENT request type. Based on the
				//emagent_push_required, check whether need emagent push or not.
				if (RequestType.TEMPLATE_DEPLOYMENT.equals(request.getRequestType())) {
					// The cast depends on TEMPLATE_DEPLOYMENT requests carrying
					// TemplateDeploymentRequestConfigData.
					TemplateDeploymentRequestConfigData tempReqConfigData =
					(TemplateDeploymentRequestConfigData) deploymentRequestConfigData;
					// When agent installation is requested, the same VM list is also stored as
					// gvms_for_agent_push and emagent_push_required is set to true; otherwise only
					// the false flag is set.
					if (tempReqConfigData.isInstallEMAgent()) {
						Parameter param_gvms_for_agent_push =  new Parameter("gvms_for_agent_push",vmNameList.toArray(temp));
						getCommandManager().addJobParams(new Parameter[] { param_gvms_for_agent_push });
						super.addScalarParam("emagent_push_required", "true");
					} else {
						super.addScalarParam("emagent_push_required", "false");
					}
				}
			} catch (Exception e) {
				writeOutput("Execution Failed: Error while adding the additional job parameters. Check log files for details.");
				LOGGER.error("Execution Failed: Error while adding the additional job parameters. Check log files for details.",e);
				return new int[]{4, 7};
			}
	
			
		}catch(Exception e){
			writeOutput(e.getMessage());
			return new int[]{4, 1};
		}
		return new int[]{5, 0};
	}

	/**
	 * Walks a configuration tree depth-first and collects VM configurations by target name. A
	 * master node contributes each of its reference VMs, a plain VM node contributes itself, and
	 * any other node is searched through its children. A later entry with the same target name
	 * replaces an earlier one.
	 */
	protected void addToMap (ConfigurationNode<BaseConfiguration> configNode, 
			Map<String, VirtualSystemConfig> virtualMachines) {
		if (configNode.isVirtualSystem()) {
			if (configNode.isMasterConfiguration()) {
				List<VirtualSystemConfig> refVMs = 
						((VirtualSystemMasterConfig)configNode.getConfiguration()).getRefVmConfigs();
				for (VirtualSystemConfig refVM : refVMs) {
					virtualMachines.put(refVM.getTargetName(), refVM);
				}
			} else {
				virtualMachines.put(((VirtualSystemConfig)configNode.getConfiguration()).getTargetName(), (VirtualSystemConfig)configNode.getConfiguration());
			}
		} else {
			// Its a composite node 
			for(ConfigurationNode<BaseConfiguration> subConfigNode: configNode.getChildConfigurationNodes().values()) {
				addToMap(subConfigNode, virtualMachines);
			}
		}
	}
	
	/**
	 * Like addToMap, but it collects target names into a list, and master nodes contribute only as
	 * many reference VMs as their initial instance count. Example: five reference VMs with three
	 * initial instances add the first three names, and zero adds none.
	 */
	protected void getRelevantVMObjectsForFeasibilityComputaion (ConfigurationNode<BaseConfiguration> configNode, List<Object> virtualMachines) {
		if (configNode.isVirtualSystem()) {
			if (configNode.isMasterConfiguration()) {
				List<VirtualSystemConfig> refVMs = 
						((VirtualSystemMasterConfig)configNode.getConfiguration()).getRefVmConfigs();
				int numInitialInstances = ((VirtualSystemMasterConfig)configNode.getConfiguration()).getScalabilityAttributes().getNumInitialInstances();
				for (VirtualSystemConfig refVM : refVMs) {
					//Compute placement feasibility for only those no of instances that are going to be deployed.
					if(numInitialInstances==0) {
						// return ends only this master node's call; the caller's loop still visits
						// the sibling nodes.
						return;
					}
					virtualMachines.add(refVM.getTargetName());
					numInitialInstances--;
				}
			} else {
				virtualMachines.add(((VirtualSystemConfig)configNode.getConfiguration()).getTargetName());
			}
		} else {
			// Its a composite node 
			for(ConfigurationNode<BaseConfiguration> subConfigNode: configNode.getChildConfigurationNodes().values()) {
				getRelevantVMObjectsForFeasibilityComputaion(subConfigNode, virtualMachines);
			}
		}
	}
	
	/**
	 * Computes and returns a feasible placement for an assembly deployment or scale-up request,
	 * passing gvmNames as the applicable nodes. A scale-up request supplies its assembly config
	 * through a nested config object; any other request is cast to AssemblyDeploymentRequest. All
	 * exceptions are reported and rethrown.
	 */
	protected Placement checkAssemblyDeploymentFeasibility(Request request, List<Object> gvmNames) throws Exception {
		AssemblyDeploymentRequest asmbReq = null;
		ScaleUpRequest scalReq = null;
		AssemblyDeploymentRequestConfigData configData = null;
		if (request != null && request instanceof ScaleUpRequest) {
			scalReq = (ScaleUpRequest) request;
			configData = scalReq.getRequestConfigData().getAssemblyDeploymentRequestConfigData();
		} else {
			asmbReq = (AssemblyDeploymentRequest) request;
			configData = (AssemblyDeploymentRequestConfigData) asmbReq.getRequestConfigData();
		}
		try {
			Map<String, VirtualSystemConfig> virtualMachines = 
					new HashMap<String, VirtualSystemConfig>();
			ConfigurationNode rootConfigNode = 
					(ConfigurationNode)configData.getRootConfigurationNode();
			// Gathers the VM configurations of the whole tree by target name before placement
			// runs.
			addToMap(rootConfigNode, virtualMachines);
	
				
			Placement placement = null;
			try {
				PlacementFactory pFactory = PlacementFactory.newInstance();
				placement = pFactory.getBestPlacement(request, gvmNames);
			} catch (AlgorithmNotFoundException anfException) {
				writeError("Cannot Find Default Algorithm");
				LOGGER.error("Cannot Find Default Algorithm");
				throw anfException;
			} catch (RequestNotSupportedException rnsException) {
				writeError("Placement for this Template based request is not supported");
				LOGGER.error("Placement for this Template based request is not supported");
				throw rnsException;
			} catch (PlacementNotFeasibleException pnfException) {
				writeError("Placement is not feasible with reason:" + pnfException.reasons());
				LOGGER.error("Placement is not feasible with reason:" + pnfException.reasons());

				writeError("Placement computation logs : \n" + pnfException.getPlacement().getPlacementDebugLog());
                LOGGER.error("Placement computation logs : \n" + pnfException.getPlacement().getPlacementDebugLog());
				
				throw pnfException;
			}

			writeOutput("Placement computation logs : \n" + placement.getPlacementDebugLog());
			
			// An infeasible placement returned without an exception is turned into a
			// PlacementNotFeasibleException carrying that placement. The outer catch reports and
			// rethrows it.
			if (!placement.isFeasible()) {
				PlacementNotFeasibleException pnfException = new PlacementNotFeasibleException();
				pnfException.setPlacement(placement);
				throw pnfException;
			}
			return placement;
		} catch (Exception e) {
			writeOutput("Error while checking placement feasibility: " + e.getMessage());
			LOGGER.error("Error while checking placement feasibility", e);
			throw e;
		}
	}
	

	/**
	 * Sets the read context for the stored request's first destination target. If that target's
	 * details do not resolve to a name and a type, it returns without doing anything.
	 */
	protected void setEMOVMReadContext() throws Exception{
		//Get the target details using that required to call the functions.
		String[] tgtDetails = RequestDAO.getTargetDetails(request.getDestTargetGUIDs()[0]);
		if(tgtDetails == null || tgtDetails.length < 2){
			return;
		}
		String tgtName = tgtDetails[0];
	    setOMSReadContext(tgtName, tgtDetails[1]);
	}
	
	/**
	 * Write-context counterpart of setEMOVMReadContext, with the same silent return when the
	 * target details are missing.
	 */
	protected void setEMOVMWriteContext() throws Exception{
		//Get the target details using that required to call the functions.
		String[] tgtDetails = RequestDAO.getTargetDetails(request.getDestTargetGUIDs()[0]);
		if(tgtDetails == null || tgtDetails.length < 2){
			return;
		}
		String tgtName = tgtDetails[0];
	    setOMSWriteContext(tgtName, tgtDetails[1]);
	    
	}

	/**
	 * Asynchronous write-context variant for the same first destination target, with the same
	 * silent return.
	 */
	protected void setEMOVMWriteAsyncContext() throws Exception {
		
		
		//Get the target details using that required to call the functions.
		String[] tgtDetails = RequestDAO.getTargetDetails(request.getDestTargetGUIDs()[0]);
		if(tgtDetails == null || tgtDetails.length < 2){
			return;
		}
		String tgtName = tgtDetails[0];
		
		
		setOMSWriteContextAsync(tgtName, tgtDetails[1]);
	}
	
	/**
	 * Network profile resolution applies to template deployments and guest VM clones only; every
	 * other request type returns false.
	 */
	protected boolean isSupportNetworkProfiles() {
		if (request.getRequestType().equals(RequestType.TEMPLATE_DEPLOYMENT)
				|| request.getRequestType().equals(RequestType.CLONE_GVM)) {
			return true;
		}
		return false;
	}
/**
 * Reserves an IP from the network profile for each NIC set to STATIC_FROM_PROFILE, then stores the
 * returned address and host name on that NIC. A first pass detaches such NICs from their master
 * before any IP is set. A failed reservation releases every IP reserved in this call and rethrows.
 * When any profile NIC was processed, the request config is saved.
 */
protected void setNetworkProfilesForVMInstance(VMConfig vmConfigBean) throws Exception {
		
	
		
	
		List<VirtualNicConfiguration> nics = vmConfigBean.getNetworkConfig();
		if (nics !=null) {
			for (VirtualNicConfiguration nic:nics) {
				// Only profile-assigned NICs are detached. NICs of other implementation classes
				// are left as they are.
				if (VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE.equals(nic.getIpAssignmentType())) {
					if (nic instanceof AssemblyVirtualNicConfigurationImpl) {
						if ( ((AssemblyVirtualNicConfigurationImpl)nic).isFollowsMaster()) {
							//if nic config follows master, break follow master
							((AssemblyVirtualNicConfigurationImpl)nic).unFollowMaster();
						}
					}else if (nic instanceof VirtualNicConfigurationImpl) {
						if ( ((VirtualNicConfigurationImpl)nic).isFollowsMaster()) {
							//if nic config follows master, break follow master
							((VirtualNicConfigurationImpl)nic).unFollowMaster();
						}
					}
			
				}
			}
		
		
		}
	
		boolean requestModified = false;
		List<String> reservedIPs = new ArrayList<String>();
		
		if (nics !=null) {
			for (VirtualNicConfiguration nic:nics) {
				if (VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE.equals(nic.getIpAssignmentType())) {
					
					
					// The BMP context is set for each NIC, with the request owner as user, before
					// the admin manager is fetched.
					EMExecutionContext.getExecutionContext();
					BMPContext.setContext(getConnection(), Locale.ENGLISH, getRequestOwner());
					AdminManager adminMgr = null;
					String ip = null;
		
					
					try {
						writeOutput(nic.getNicName() + " will be assigned IP from profile "
								+ nic.getNetworkProfileName());
						adminMgr = AdminManagerFactory.getInstance().getAdminManager();
						// The NIC's networkProfile string is parsed as a URN, both to read the
						// profile and to make the reservation.
						NetworkProfile nwProfile = adminMgr.getNetworkProfile(URN.fromString(nic.getNetworkProfile()));
							
						requestModified = true;
						// The reservation returns a map. Its IPADDRESS and HOSTNAME entries are
						// read, and the whole map is handed to the NIC together with the profile.
						HashMap<String, String> ipDetails = adminMgr.reserveIP(URN.fromString(nic.getNetworkProfile()));
						ip = ipDetails.get("IPADDRESS");
						String hostName = ipDetails.get("HOSTNAME");
						writeOutput("Setting ip address " + ip + " and host-name "+ hostName);
						nic.setNetworkProfileIP(ipDetails, nwProfile);
						// An address joins reservedIPs only after setNetworkProfileIP succeeds. If
						// that call fails, the address is released through ip instead.
						reservedIPs.add(ip);

					} catch (Exception e) {
						// in case of any exception, free the ip (if allocated) and those reserved for earlier nics.
						if (ip != null)
							adminMgr.freeIPAddress(ip);
						for (String reservedIP : reservedIPs)
							AdminManagerFactory.getInstance().getAdminManager().freeIPAddress(reservedIP);
						throw e;
					}		

				}
			}
		
			
		}
		// Saving puts the reserved addresses into the stored request config.
		if (requestModified) {
			writeOutput("Request config data has been modified... updating the config data in repository.");
			RequestManager reqMngr = oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager.getInstance();
			reqMngr.updateRequestConfigData(request.getRequestId(), request.getRequestConfigData());
			writeOutput("Request config data successfully updated.");
		}
		
		
	}
	
	/**
	 * Obtain all shared assembly virtual disk configurations defined in the supplied assembly config data.
	 * This includes disks belonging to masters, reference VMs and VMs Collections.
	 * 
	 * @param configData
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	List<AssemblyVirtualDiskConfiguration> getAssemblySharedVirtualDiskConfigurations(AssemblyDeploymentRequestConfigData configData) {
		// Entry point: starts from the root node and returns a new list, which is empty if nothing
		// shared is found.
		List<AssemblyVirtualDiskConfiguration> disks = new ArrayList<AssemblyVirtualDiskConfiguration>();
		getAssemblySharedVirtualDiskConfigurations(configData.getRootConfigurationNode(), disks);
		return disks;
	}
	
	/**
	 * Obtain all shared assembly virtual disk configurations defined in the supplied configuration node.
	 * This includes disks belonging to masters, reference VMs and VMs Collections.
	 * 
	 * @param node
	 * @param disks
	 * @return
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	void getAssemblySharedVirtualDiskConfigurations(ConfigurationNode node, List<AssemblyVirtualDiskConfiguration> disks) {
		// Master nodes are tested first, then plain VM nodes, then collections, whose children are
		// searched recursively. Other node kinds add nothing.
		if(node.isMasterConfiguration()) {
			VirtualSystemMasterConfig vsm = (VirtualSystemMasterConfig)node.getConfiguration();
			getAssemblySharedVirtualDiskConfigurations(vsm, disks);
		} else if(node.isVirtualSystem()) {
			VirtualSystemConfig vs = (VirtualSystemConfig)node.getConfiguration();
			getAssemblySharedVirtualDiskConfigurations(vs, disks);
		} else if(node.isVirtualSystemCollection()) {
			Map<String,ConfigurationNode> nodes = node.getChildConfigurationNodes();
			for(ConfigurationNode<BaseConfiguration> cnode : nodes.values()) {
				getAssemblySharedVirtualDiskConfigurations(cnode, disks);
			}
		} 
	}
	
	/**
	 * Obtain all shared assembly virtual disk configurations defined in the supplied master configuration.
	 * This includes disks belonging to the master and its reference VMs.
	 * 
	 * @param master
	 * @param disks
	 * @return
	 */
	void getAssemblySharedVirtualDiskConfigurations(VirtualSystemMasterConfig master, List<AssemblyVirtualDiskConfiguration> disks) {
		// A disk counts as shared only when it has a backend OVF disk with a non-null id and that
		// disk's shared flag is set. The master's own disks are added before those of its
		// reference VMs.
		for(AssemblyVirtualDiskConfiguration aDisk : master.getStorageConfig()) {
			if((aDisk.getBackendObject() != null) && (aDisk.getBackendObject().getId() != null) &&
				(aDisk.getBackendObject().isShared() == true)) {
				disks.add(aDisk);
			}
		}
		// No duplicate check is made, so a disk configuration listed by several VMs appears once
		// for each of them.
		for(VirtualSystemConfig refVm : master.getRefVmConfigs()) {
			getAssemblySharedVirtualDiskConfigurations(refVm, disks);
		}
	}
	
	/**
	 * Obtain all shared assembly virtual disk configurations defined in the supplied virtual system (VM) configuration.
	 * 
	 * @param vs
	 * @param disks
	 * @return
	 */
	void getAssemblySharedVirtualDiskConfigurations(VirtualSystemConfig vs, List<AssemblyVirtualDiskConfiguration> disks) {
		// Applies the same shared-disk test as the master overload to one VM's storage
		// configuration.
		for(AssemblyVirtualDiskConfiguration aDisk : vs.getStorageConfig()) {
			if((aDisk.getBackendObject() != null) && (aDisk.getBackendObject().getId() != null) &&
				(aDisk.getBackendObject().isShared() == true)) {
				disks.add(aDisk);
			}
		}
	}	
	
	/**
	 * Replaces the contents of reps with freshly fetched repository objects, ordered by free space
	 * with the largest first and null fetch results last. It first sets the write context from the
	 * stored request.
	 */
	void sortRepositoriesOnAvailableSpace(List<EMRepository> reps, boolean refresh) throws Exception {
		// The storage and repository managers obtained below need this context to be set.
		setEMOVMWriteContext();
		EMOVMIntegrationService emOVMIntegrationService = EMOVMIntegrationService.getInstance();
	    StorageManager     sm  = (StorageManager)emOVMIntegrationService.getManagerById("storage"); 
	    StorageRepositoryManager srm = (StorageRepositoryManager)emOVMIntegrationService.getManagerById("storagerepository");
	    
	    List<EMRepository> modifiedList = new ArrayList<EMRepository>();
	    
	    Map<String, String> fileSystemsToServersMap = new HashMap<String, String>();
	    
	    for (EMRepository rep : reps) {
	    	EMFileSystem fs = rep.getEMFileSystem();
	    	// Only repositories with a file system UUID and at least one presented server enter
	    	// the map, and each maps to its first presented server.
	    	if ((fs.getUUID() != null) && (rep.getEMPresentedServers() != null) && (rep.getEMPresentedServers().size() > 0)) {
	    		fileSystemsToServersMap.put(fs.getUUID(), rep.getEMPresentedServers().get(0).getUUID());
	    	}
	    }
	    
	    if (refresh) {
		    for (String s : fileSystemsToServersMap.keySet()) {
		    	// refreshing of the file systems is disabled
		    }
	    }
	    
	    //refetch the repository objects. this is required because the free space attribute is also cached in the repository objects
	    //that we retrieve from repository manager
	    for (EMRepository rep : reps) {
	    	// A null from getRepository stays in the list and is sorted last by the comparator
	    	// below.
	    	EMRepository repos = srm.getRepository(rep.getUUID());
	    	modifiedList.add(repos);
	    }
	    Collections.sort(modifiedList, new Comparator<EMRepository>() {
	          @Override
	          public int compare(EMRepository obj1, EMRepository obj2) {  
	              if ((obj1 == null) && (obj2 == null)) {
	            	  return 0;
	              }
	              if (obj1 == null) {
	            	  return 1;
	              }
	              if (obj2 == null) {
	            	  return -1;
	              }
	              // Free space is allocated size minus used size. Example: repository A with 100
	              // allocated and 40 used has 60, and B with 100 and 10 has 90, so B sorts first.
	              // Equal free space compares as 0, so the stable sort keeps their fetch order.
	              if ((obj1.getAllocatedSize() - obj1.getUsedSize()) == (obj2.getAllocatedSize() -  obj2.getUsedSize())) {
	            	  return 0;
	              }
	              
	              return ((obj1.getAllocatedSize() - obj1.getUsedSize()) > (obj2.getAllocatedSize() - obj2.getUsedSize())) ? -1 : 1;
	          }
	         
	   });  
	    
	   // The caller's list is emptied and refilled, so the caller sees the new order through the
	   // same list object.
	   reps.clear();
	   reps.addAll(modifiedList);

	}
	
	
	/**
	 *  if a network of type "network_profile" is requested, we need to set the backendnetwork
	 *  attribute of the nic config. However we show to the user the network profile as the
	 *  "network" name. we'll end up saving only the backendnetwork info since the current
	 *  code can't handle the situation where the nic config could potentially have a "network_profile" assigned.
	 *
	 *
	 */
	protected boolean associatedNicsToNetworkProfileNetwork(List<? extends VirtualNicConfiguration> nicBeans, DeploymentTarget destinationTarget) throws Exception {
		// Handles each NIC that takes its IP from a network profile and has no backend network
		// yet. Such a NIC is either STATIC_FROM_PROFILE, or STATIC with the static-from-profile
		// flag and a profile set. The method looks up the destination's networks and those tied to
		// the profile and network type, then sets the backend network name. Returns true if any
		// NIC was changed.
		boolean modifiedNicBean = false;
		if ((nicBeans != null) && (nicBeans.size() > 0)) {
			String[] targetInfo = RequestDAO.getTargetDetails(destinationTarget.getDestinationVirtualTargetGUID());
			String depTargetName = targetInfo[0];
			String depTargetType = targetInfo[1];
			for (VirtualNicConfiguration bean : nicBeans) {

	
				if (VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE.equals(bean.getIpAssignmentType())
						|| (bean.isStaticIPFromNetworkProfile() && (bean.getNetworkProfile() != null) && (VirtualNicConfiguration.IpAssignmentType.STATIC.equals(bean.getIpAssignmentType()))) ) {
					// NICs that already name a non-blank backend network are left alone.
					if ((bean.getBackendNetwork() == null) || ("".equals(bean.getBackendNetwork().trim()))) {
						
						// The read context is set again for every NIC that needs resolution,
						// before the network manager is obtained.
						EMOVMIntegrationContext.setOMSReadContext(depTargetName, depTargetType);
				        NetworkManager nm = NetworkManagerFactory.getInstance().getNetworkManager();
				        List<Network> physicalNetworks = nm.getNetworksOfTarget(depTargetName, depTargetType, null);
				        List<String> networkUuidList = nm.getNetworkUuidForProfiles(depTargetName, depTargetType, bean.getNetworkProfile(), bean.getNetworkType());
				        if ((networkUuidList != null) && (networkUuidList.size() > 0) && (physicalNetworks != null) && (physicalNetworks.size() > 0)) {
				        	// The profile's network UUIDs are sorted and the first one is taken,
				        	// so the choice does not depend on lookup order. Example: [n2, n1]
				        	// sorts to [n1, n2], and n1 is then matched by UUID against the
				        	// destination's networks.
				        	Collections.sort(networkUuidList);
							if (bean instanceof AssemblyVirtualNicConfigurationImpl) {
								if ( ((AssemblyVirtualNicConfigurationImpl)bean).isFollowsMaster()) {
									//if nic config follows master, break follow master
									((AssemblyVirtualNicConfigurationImpl)bean).unFollowMaster();
								}
							} else if (bean instanceof VirtualNicConfigurationImpl) {
								if ( ((VirtualNicConfigurationImpl)bean).isFollowsMaster()) {
									//if nic config follows master, break follow master
									((VirtualNicConfigurationImpl)bean).unFollowMaster();
								}
							}
				        	String nwId = networkUuidList.get(0);
				        	for (Network nw : physicalNetworks) {
				        		if ((nw.getUUID() != null) && (nw.getUUID().equals(nwId))) {
				        			bean.setBackendNetwork(nw.getNetworkName());
				        			break;
				        		}
				        	}
				        	// The NIC is counted as modified once both lists are non-empty,
				        	// whether or not a network with the chosen UUID was found in the loop
				        	// above.
				        	modifiedNicBean = true;
				        }
					}
				}

			}
		}

		return modifiedNicBean;
	}
	
	/**
	 * Updates the start policy of the guest VM; returns false if an error occurred
	 * 
	 */
	boolean updateVMStartPolicy(DeploymentTarget deploymentTarget, String gvmName, String gvmUuid, StartPolicy gvmStartPolicy) {

		// Stays true unless an exception is caught, so the method also returns true when the
		// version checks skip the update.
		boolean retVal = true; //To check for any exceptions


		boolean greateOrEqual12104 = false;
		boolean greateOrEquaOVM321 = false;

		try {
			VirtualizationContext.setContext(getConnection(), "VT", Locale.ENGLISH);
			// The destination GUID is resolved to a name and a type. If that returns null, both
			// version flags stay false and no update is attempted.
			String[] destinationTargetInfors = VirtualizationUtil.getTargetInfoByGuid(deploymentTarget.getDestinationVirtualTargetGUID());
			if(null != destinationTargetInfors){
				//Check the Agent side VT plugin version here
				greateOrEqual12104 = VtServiceUtil.compareAgentVtPluginVersion(destinationTargetInfors[0], destinationTargetInfors[1], "12.1.0.4.0")>=0;
				//Check the Ovm Manager version here
				greateOrEquaOVM321 = VtServiceUtil.compareOVMManagerVersion(destinationTargetInfors[0], destinationTargetInfors[1], "3.2.1")>=0;
			}

			// The update needs both an agent plugin of at least 12.1.0.4.0 and a manager of at
			// least 3.2.1. Example: plugin 12.1.0.4.0 with manager 3.2.0 skips the update and
			// returns true.
			if(greateOrEquaOVM321 && greateOrEqual12104){
				try {
					setOMSWriteContext(destinationTargetInfors[0], destinationTargetInfors[1]);
				} catch (Exception e) {
					writeError("Execution Failed: Error while setting the ovm manager communication context. Check log files for details.");
					LOGGER.error("Execution Failed: Error while setting the ovm manager communication context.", e);
					return false;
				}
				
				EMOVMIntegrationService emOVMIntegrationService = EMOVMIntegrationService.getInstance();
				GuestVMManager gvmManager = (GuestVMManager)emOVMIntegrationService.getManagerById("guestVM");

				// The start policy is sent by its name, together with the VM's UUID, to the guest
				// VM manager.
				gvmManager.updataGvmStartPolicy(gvmUuid, gvmStartPolicy.getName());
			}


		} catch (SQLException e) {
			// SQL errors are reported as agent version failures, and other non-virtualization
			// exceptions as manager version failures. All three catches return false instead of
			// throwing.
			writeError("Exception getting agent version '" +e.getMessage() + "'");
			LOGGER.error("Exception getting agent version '" +e.getMessage() + "'");
			retVal = false;
		} catch (VirtualizationException e) {
			writeError("Exception updating GVM start policy '" +e.getMessage() + "'");
			LOGGER.error("Exception updating GVM start policy '" +e.getMessage() + "'");
			retVal = false;
		} catch (Exception e) {
			writeError("Exception getting ovm mmanager version '" +e.getMessage() + "'");
			LOGGER.error("Exception getting ovm mmanager version '" +e.getMessage() + "'");
			retVal = false;
		}

		return retVal;

	}
	

}
