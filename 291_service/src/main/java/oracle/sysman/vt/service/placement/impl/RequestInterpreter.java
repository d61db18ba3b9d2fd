/*
 * Turns a provisioning request into the two trees that placement matches against each other: a
 * demand tree of what must be placed and a supply tree of where it could go.
 * convertRequestToDemand and convertRequestToSupply both check the request type first, then hand
 * off by type. Single-VM request types share one generic path, while assembly and scale-up
 * requests walk the configuration node tree. Demands carry required characteristics, associations
 * (source binary, network profile, backend network, storage repository) and memory numerosities.
 * Supplies are built from the zone, pool and server topology, with per-server and per-pool
 * resource numerosities and matching associations. Both sides compare target scope through
 * SingleComparibleValueCharacteristic, whose values come from translateDeploymentTargetTypeOrder.
 */
package oracle.sysman.vt.service.placement.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Repository;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPool;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPoolManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPoolManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServer;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Association;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Characteristic;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Demand;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Dimension;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Numerosity;
import oracle.sysman.emInternalSDK.vt.service.placement.api.RequestNotSupportedException;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Supply;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AffinityRule;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemCollection;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemCollectionConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.importvm.api.ImportVMRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.iso.api.IsoDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.pxe.api.PXEDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.template.api.TemplateDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.service.common.VirtualizedTargetTopology;
import oracle.sysman.vt.service.request.impl.RequestDAO;

/**
 * Every method is static, and the class keeps no fields beyond constants and a logger. Each call
 * builds new DemandImpl and SupplyImpl objects, linked to their parents through setParent.
 */
public class RequestInterpreter {
	
	/**
	 * Association kind labels. Demand code (convertBasicRequestToDemand,
	 * populateAssemblyVSDemandDetails) and supply code (buildPoolSupply) use the same label for
	 * the same resource: SOURCE_BINARY, STORAGE_REPOSITORY, NETWORK_PROFILE and BACKEND_NETWORK
	 * each appear on both sides.
	 */
	private static final String STORAGE_ARRAY = "storage_array";
	private static final String STORAGE_REPOSITORY = "storage_repository";
	private static final String SOURCE_BINARY = "source_binary";
	private static final String NETWORK_PROFILE = "network_profile";
	private static final String BACKEND_NETWORK = "backend_network";
	private static final Logger LOGGER = Logger.getLogger(RequestInterpreter.class);
	
	
	/**
	 * Entry point for the demand side. nodesToCheck narrows the demand to the named VMs or
	 * assembly targets: null keeps all of them, and an empty list keeps none, so the root comes
	 * back with no placeable children. ASSEMBLY_ADD_NODES is handled exactly like
	 * ASSEMBLY_DEPLOYMENT, and SCALE_UP reuses the same assembly logic through its nested config
	 * data. Each cast is safe only because examineRequest has already confirmed the type and each
	 * type maps to its own request class.
	 */
	public static Demand convertRequestToDemand(Request request, List<Object> nodesToCheck) throws RequestNotSupportedException, VirtualizationException{
		examineRequest(request);
		switch(request.getRequestType()){
		case TEMPLATE_DEPLOYMENT : return convertTemplateRequestToDemand((TemplateDeploymentRequest)request, nodesToCheck);
		case IMPORT_GVM: return convertImportVMRequestToDemand((ImportVMRequest)request, nodesToCheck);
		case ASSEMBLY_DEPLOYMENT : return convertAssemblyRequestToDemand((AssemblyDeploymentRequest)request, nodesToCheck);
		case ASSEMBLY_ADD_NODES : return convertAssemblyRequestToDemand((AssemblyDeploymentRequest)request, nodesToCheck);
		case PXE_DEPLOYMENT: return convertPxeRequestToDemand((PXEDeploymentRequest)request, nodesToCheck);
		case ISO_DEPLOYMENT: return convertIsoRequestToDemand((IsoDeploymentRequest)request, nodesToCheck);
		case CLONE_GVM : return convertCloneVMRequestToDemand((CloneVMRequest)request, nodesToCheck);
		case SCALE_UP:return convertScaleUpRequestToDemand((ScaleUpRequest)request, nodesToCheck);
		default : throw new RequestNotSupportedException("Request does not have a known Request Type");
		}
	}

	/**
	 * Entry point for the supply side. Every branch turns a null supply into a
	 * RequestNotSupportedException, so callers never receive null. The main way a null arises is
	 * convertSpecificationToSupply finding no manager name for the deployment target's manager
	 * GUID, or seeing a destination type other than zone, pool or server.
	 */
	public static Supply convertRequestToSupply(Request request) throws RequestNotSupportedException, VirtualizationException{
		examineRequest(request);
		switch(request.getRequestType()){
			case TEMPLATE_DEPLOYMENT : {
					Supply supply = convertTemplateRequestToSupply((TemplateDeploymentRequest)request);
					if(supply == null){
						throw new RequestNotSupportedException("Template Deployment Request generated a Null supply");
					}
					return supply;
			}
						
			case IMPORT_GVM: {
					Supply supply = convertImportVMRequestToSupply((ImportVMRequest)request);
					if(supply == null){
						throw new RequestNotSupportedException("Import Virtual Machine Request generated a Null supply");
					}
					return supply;
			}
			
			
			case ASSEMBLY_DEPLOYMENT : {
					Supply supply = convertAssemblyRequestToSupply((AssemblyDeploymentRequest)request);
					if(supply == null){
						throw new RequestNotSupportedException("Assembly Deployment Request generated a Null supply");
					}
					return supply;
					
			}
			
			case ASSEMBLY_ADD_NODES : {
					Supply supply = convertAssemblyRequestToSupply((AssemblyDeploymentRequest)request);
					if(supply == null){
						throw new RequestNotSupportedException("Assembly Add Nodes Request generated a Null supply");
					}
					return supply;
			}
			
			case PXE_DEPLOYMENT: {
				Supply supply = convertPxeRequestToSupply((PXEDeploymentRequest)request);
				if(supply == null){
					throw new RequestNotSupportedException("Pxe Deployment Deployment Request generated a Null supply");
				}
				return supply;
			}
			
			case ISO_DEPLOYMENT: {
				Supply supply = convertIsoRequestToSupply((IsoDeploymentRequest)request);
				if(supply == null){
					throw new RequestNotSupportedException("Iso Deployment Request generated a Null supply");
				}
				return supply;
			}

			case CLONE_GVM : {
				Supply supply = convertCloneVMRequestToSupply((CloneVMRequest)request);
				if(supply == null){
					throw new RequestNotSupportedException("Clone VM Deployment Request generated a Null supply");
				}
				return supply;
			}
			
			case SCALE_UP : {
				Supply supply = convertScaleUpRequestToSupply((ScaleUpRequest)request);
				if(supply == null){
					throw new RequestNotSupportedException("Scale Up Request generated a Null supply");
				}
				return supply;
				
			}
			
			default : throw new RequestNotSupportedException("Request does not have a known Request Type");
		}
	}
	
	/**
	 * Called first by both public converters. A switch on a null enum throws NullPointerException,
	 * so the two null checks turn a missing request or type into RequestNotSupportedException
	 * instead. The whitelist holds the same eight types that both switches handle, so their
	 * default branches are reached only if a type is added here but not there.
	 */
	private static void examineRequest(Request request) throws RequestNotSupportedException{
		if(request == null){
			throw new RequestNotSupportedException("NULL request is not supported");
		}
		RequestType type = request.getRequestType();
		if(type == null){
			throw new RequestNotSupportedException("NULL request type is not supported");
		}
		if(type.equals(RequestType.TEMPLATE_DEPLOYMENT)
				|| type.equals(RequestType.IMPORT_GVM)
				|| type.equals(RequestType.ASSEMBLY_DEPLOYMENT) 
				|| type.equals(RequestType.ASSEMBLY_ADD_NODES)
				|| type.equals(RequestType.ISO_DEPLOYMENT)
				|| type.equals(RequestType.PXE_DEPLOYMENT)
				|| type.equals(RequestType.CLONE_GVM) 
				|| type.equals(RequestType.SCALE_UP)
				){
			return;
		}
		throw new RequestNotSupportedException(request.getRequestType() + " is not supported");
	}
	
	
	/**
	 * PXE, template, import, ISO and clone requests all reduce to the same per-VM demand built by
	 * convertBasicRequestToDemand.
	 */
	private static Demand convertPxeRequestToDemand(PXEDeploymentRequest pdRequest, List<Object> nodesToCheck) {
		return convertBasicRequestToDemand(pdRequest, nodesToCheck);
	}
	
	//Orders target types so that a wider scope compares lower than a narrower one
	private static String translateDeploymentTargetTypeOrder(DeploymentTarget.TargetType t){
		// Worked values: zone gives "0", pool "1", server "2", and any other type "3". The values
		// are single characters, so the String compareTo in SingleComparibleValueCharacteristic
		// orders them the same way as the numbers.
		switch(t){
		case oracle_vm_zone: return "0";
		case oracle_vm_server_pool: return "1";
		case oracle_vm_server: return "2";
		default: return "3";
		}
	}

	/**
	 * Assembly deployment and add-nodes requests carry the assembly config directly on the
	 * request.
	 */
	private static Demand convertAssemblyRequestToDemand(AssemblyDeploymentRequest adRequest, List<Object> nodesToCheck) throws RequestNotSupportedException {
		AssemblyDeploymentRequestConfigData adrConfigData = adRequest.getRequestConfigData();
		Request.SourceBinary sb = adRequest.getSourceBinary();
		return convertAssemblyRequestConfigToDemand(adrConfigData, sb, nodesToCheck);
	}

	/**
	 * A scale-up request wraps a full assembly config one level down, so after unwrapping it
	 * follows the same path as an assembly deployment.
	 */
	private static Demand convertScaleUpRequestToDemand(ScaleUpRequest scaleUpRequest, List<Object> nodesToCheck) throws RequestNotSupportedException {
		AssemblyDeploymentRequestConfigData adrConfigData = scaleUpRequest.getRequestConfigData().getAssemblyDeploymentRequestConfigData();
		Request.SourceBinary sb = scaleUpRequest.getSourceBinary();
		return convertAssemblyRequestConfigToDemand(adrConfigData, sb, nodesToCheck);
	}
	
	/**
	 * Builds a non-placeable root demand for the assembly root node. Under it sit placeable
	 * demands, one per selected VirtualSystemConfig, plus non-placeable demands for intermediate
	 * system and collection nodes. Only after the whole tree exists are the demands filled with
	 * memory, associations and affinity rules, because server anti-affinity membership is known
	 * only once every collection's rules have been scanned.
	 */
	private static Demand convertAssemblyRequestConfigToDemand(AssemblyDeploymentRequestConfigData adrConfigData, Request.SourceBinary sb, List<Object> nodesToCheck) throws RequestNotSupportedException {
		
                Assembly assembly = adrConfigData.getAssemblyMetadata();
                // The demand tree is keyed on the metadata root node, so a request without it
                // cannot be interpreted at all.
                if(assembly == null || assembly.getRootNode() == null){
        		throw new RequestNotSupportedException("Assembly Metadata is not well formed for Request");
                }
                //Get the assembly root node from the metadata section of the request
                Node assemblyRootNode  = assembly.getRootNode();
                //Get the root node from the user supplied configuration data
                ConfigurationNode assemblyRootConfigNode = adrConfigData.getRootConfigurationNode();

                //Build relationships between assembly Nodes and the related configuration nodes
                HashMap<Node,ConfigurationNode> nodeToConfiguration = new HashMap<Node,ConfigurationNode>();
                // nodeToConfiguration lets the later populate step find a ConfigurationNode from a
                // metadata Node. The root is put in explicitly, then every descendant is added
                // through its configuration's backend object.
                ConfigurationNode configNode = adrConfigData.getRootConfigurationNode();
                if(configNode != null){
                        nodeToConfiguration.put(assemblyRootNode, configNode);
                        buildNodeToConfigurationMap(configNode, nodeToConfiguration);
                }
                
                //All demands for vSystems and vSystemCollections
		HashMap<VirtualSystemConfig, DemandImpl> assemblyVsConfigToDemand = new HashMap<VirtualSystemConfig, DemandImpl>();
                // Demands for system and collection nodes (non-placeable) are kept apart from
                // demands for VS configs (placeable), because the two maps are populated by
                // different methods.
                HashMap<Node, DemandImpl> assemblyNodeToDemand = new HashMap<Node, DemandImpl>();
		
		// Filled by antiAffinityOnServerScope while the hierarchy is built. It is read later by
		// populateAssemblyVSDemandDetails to decide which VS demands need distinct servers.
		List<Node> serverAntiAffinitySelfNodes = new ArrayList<Node>();
		
		// The root is only a grouping point. It carries the source binary association, and all
		// pool-scope affinity rules are attached to it later.
		DemandImpl root = new DemandImpl(false, assemblyRootNode);
		root.setPlaceable(false);
		assemblyNodeToDemand.put(assemblyRootNode, root);
		
		//First, build up the dependency structure based on how the nodes are logical grouped in a vSystemCollection
                //If a vs Node is the root node then only itself is in the process.
		if(sb != null && sb.getType() != Request.SourceBinary.Type.TYPE_SWLIB){
			// A software-library source binary adds no association. Any other type makes the whole
			// assembly require a supply offering that binary's identifier under SOURCE_BINARY,
			// which buildPoolSupply adds to pools and servers that hold it.
			Association association = new Association(sb.getIdentifier(), SOURCE_BINARY);
			root.addRequiredAssociation(association);
		}
		// An assembly whose root configuration is a single virtual system has no collection level.
		// Its VS demands hang directly off the root, and no affinity rules are gathered.
		if(assemblyRootConfigNode.isVirtualSystem()){
			//Probably a root node was specified
			if(!assemblyRootConfigNode.isMasterConfiguration()){
				VirtualSystemConfig vsConfig = (VirtualSystemConfig)assemblyRootConfigNode.getConfiguration();
				// nodesToCheck is matched against the VS config's target name, not its display
				// name, so only the listed instances become demands.
				if(nodesToCheck == null || nodesToCheck.contains(vsConfig.getTargetName())) {
					DemandImpl vsDemand = new DemandImpl(true, vsConfig);
					assemblyVsConfigToDemand.put(vsConfig, vsDemand);
					vsDemand.setPlaceable(true);
					vsDemand.setParent(root);
					placeDemandInTarget(vsDemand, DeploymentTarget.TargetType.oracle_vm_server_pool);
				}
			}else{
				// A master configuration stands for several instances of the same system. Each
				// referenced VirtualSystemConfig becomes its own placeable demand requiring
				// pool-level placement.
				List<VirtualSystemConfig> vsConfigs = ((VirtualSystemMasterConfig)assemblyRootConfigNode.getConfiguration()).getRefVmConfigs();
				for(VirtualSystemConfig vsConfig : vsConfigs){
					if(nodesToCheck == null || nodesToCheck.contains(vsConfig.getTargetName())) {
						DemandImpl vsDemand = new DemandImpl(true, vsConfig);
						vsDemand.setPlaceable(true);
						placeDemandInTarget(vsDemand, DeploymentTarget.TargetType.oracle_vm_server_pool);
						vsDemand.setParent(root);
						assemblyVsConfigToDemand.put(vsConfig, vsDemand);
					}
				}
			}
		}else if(assemblyRootConfigNode.isVirtualSystemCollection()){
			// For a collection root, recursion creates the node and VS demands. The root
			// collection's own server anti-affinity rules are then merged into
			// serverAntiAffinitySelfNodes.
			Collection<ConfigurationNode> childNodes = assemblyRootConfigNode.getChildConfigurationNodes().values();
			for(ConfigurationNode child : childNodes){
				buildAssemblyDemandHierarchy(root, child, assemblyVsConfigToDemand,assemblyNodeToDemand,serverAntiAffinitySelfNodes, nodesToCheck);
			}

			//Now, go through the anti-affinity self on servers and add nodes to demand
			antiAffinityOnServerScope((VirtualSystemCollection)assemblyRootNode, serverAntiAffinitySelfNodes);

		}
		
		//Now populate all demands with the appropriate data
		SingleComparibleValueCharacteristic scopeServer = new SingleComparibleValueCharacteristic("SUPPORT_DESTINATION");
		// Shared characteristics built once for every populate call: scopeServer holds "2" and
		// scopePool holds "1". Pool-scope affinity rules in populateAssemblyNodeDemandDetails are
		// expressed against scopePool.
		scopeServer.addValue(translateDeploymentTargetTypeOrder(DeploymentTarget.TargetType.oracle_vm_server));		
		SingleComparibleValueCharacteristic scopePool = new SingleComparibleValueCharacteristic("SUPPORT_DESTINATION");
		scopePool.addValue(translateDeploymentTargetTypeOrder(DeploymentTarget.TargetType.oracle_vm_server_pool));
		
		// The VS config map may hold a null key, because HashMap allows one.
		for(VirtualSystemConfig vsConfig : assemblyVsConfigToDemand.keySet()){
			if(vsConfig != null){
				populateAssemblyVSDemandDetails(vsConfig, assemblyVsConfigToDemand.get(vsConfig), serverAntiAffinitySelfNodes, root, scopeServer, scopePool);
			}else{
				// A demand stored under a null config has nothing to read memory or networks from,
				// so it is marked not placeable instead of being populated.
				DemandImpl di = assemblyVsConfigToDemand.get(vsConfig);
				di.setPlaceable(false);
			}
		}
		
		// Only collection nodes yield anything here. For a virtual system node,
		// populateAssemblyNodeDemandDetails finds isVirtualSystemCollection false and returns
		// without changes.
		for(Node node : assemblyNodeToDemand.keySet()){
                        if(node != null){
                                populateAssemblyNodeDemandDetails(nodeToConfiguration.get(node), assemblyNodeToDemand.get(node), serverAntiAffinitySelfNodes, root, scopeServer, scopePool);
                        }else{
                                DemandImpl di = assemblyNodeToDemand.get(node);
                                di.setPlaceable(false);
                        }
                }
		// The returned root holds the whole assembly demand tree through parent links set on each
		// child.
		return root;
		
	}


	/**
	 * Appends to list each Node that must not share a server with another instance of itself. Only
	 * rules of type ANTI_AFFINITY with scope VIRTUAL_SERVER are considered. The list is kept free
	 * of duplicates across calls, because it is shared by every collection in the tree.
	 */
	private static void antiAffinityOnServerScope(VirtualSystemCollection vsc, List<Node> list){
		if(vsc != null){
			List<AffinityRule> rules = vsc.getAffinityRules();
			if(rules != null && rules.size() > 0){
				for(AffinityRule rule : rules){
					//If there is Anti-Affinity at server
					if( (rule.getAffinityRuleType() == AffinityRule.AffinityRuleType.ANTI_AFFINITY) &&
						(rule.getScope() == AffinityRule.Scope.VIRTUAL_SERVER)){
						List<Node> participatingNodes = rule.getParticipatingNodes();
						// A rule naming a single node means that node's instances must be spread
						// across servers. For example, participating [A] adds A.
						if(participatingNodes.size() == 1){
							//Only one node.
							if(!list.contains(participatingNodes.get(0))){
								list.add(participatingNodes.get(0));
							}
						}else if(participatingNodes.size() > 1){
							//Go through list and if a node is seen more than once, add to list
							List<Node> holdings = new ArrayList<Node>();
							// In a rule with several entries, only a node that appears at least
							// twice is collected. For example, [A, B, A] adds A, while [A, B] adds
							// nothing, since two different nodes are not treated as self
							// anti-affinity here.
							for(Node node : participatingNodes){
								if(holdings.contains(node)){
									if(!list.contains(node)){
										list.add(node);
									}
								}else{
									holdings.add(node);
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Recursive walk that maps each configuration's backend Node to its ConfigurationNode.
	 * Children are visited before the node itself. Nodes whose configuration has a null backend
	 * object are not mapped.
	 */
	private static void buildNodeToConfigurationMap(ConfigurationNode configNode, HashMap<Node, ConfigurationNode> nodeToConfiguration){
                if(configNode != null){
                        Map<String, ConfigurationNode<BaseConfiguration>> childNodes = configNode.getChildConfigurationNodes();
                        if(childNodes != null && childNodes.size() > 0){
                                for(ConfigurationNode<BaseConfiguration> child : childNodes.values()){
                                        buildNodeToConfigurationMap(child, nodeToConfiguration);
                                }
                        }
                        // The cast assumes every configuration's backend object is a metadata
                        // Node. Keys are the same Node objects the demand maps use, so later
                        // lookups by Node hit.
                        Node backendObject = (Node)configNode.getConfiguration().getBackendObject();
                        if(backendObject != null){
                                nodeToConfiguration.put(backendObject, configNode);
                        }
                }
        }
	
	//configNode will have only one config
	private static void buildAssemblyDemandHierarchy(DemandImpl parent, ConfigurationNode configNode, HashMap<VirtualSystemConfig, DemandImpl> assemblyVsConfigToDemand, HashMap<Node, DemandImpl> assemblyNodeToDemand, List<Node> serverAntiAffinitySelfNodes, List<Object> nodesToCheck){
		// A null child is skipped, so a sparse child map leaves no demand behind.
		if(configNode == null){
			return;
		}
		// The backend Node keys assemblyNodeToDemand, and may be null if the configuration has
		// none. The caller later marks such a demand not placeable.
		Node node = (Node)((BaseConfiguration)configNode.getConfiguration()).getBackendObject();
		if(configNode.isVirtualSystem()){
			// Every virtual system node gets a non-placeable grouping demand, even when
			// nodesToCheck filters out all its instances.
			DemandImpl nodeDemand = new DemandImpl(false, node);
			nodeDemand.setParent(parent);
			assemblyNodeToDemand.put(node, nodeDemand);

			//If no Master Config exists, directly add a demand as one VS instance needs to be deployed
			if(!configNode.isMasterConfiguration()){
				// Note that the VS demand's parent is the enclosing collection's demand, not
				// nodeDemand, so the system node's own demand has no children.
				VirtualSystemConfig vsConfig = (VirtualSystemConfig)configNode.getConfiguration();
				if(nodesToCheck == null || nodesToCheck.contains(vsConfig.getTargetName())) {
					DemandImpl vsDemand = new DemandImpl(true, vsConfig);
					assemblyVsConfigToDemand.put(vsConfig, vsDemand);
					vsDemand.setPlaceable(true);
					vsDemand.setParent(parent);
					placeDemandInTarget(vsDemand, DeploymentTarget.TargetType.oracle_vm_server_pool);
				}
			}else{
				//A list of VS configs exist, hence a demand for each vs config needs to be created
				List<VirtualSystemConfig> vsConfigs = ((VirtualSystemMasterConfig)configNode.getConfiguration()).getRefVmConfigs();
				// Same per-instance fan-out as the master case at the root, with each referenced
				// config filtered by target name.
				for(VirtualSystemConfig vsConfig : vsConfigs){
					if(nodesToCheck == null || nodesToCheck.contains(vsConfig.getTargetName())) {
						DemandImpl vsDemand = new DemandImpl(true, vsConfig);
						vsDemand.setPlaceable(true);
						placeDemandInTarget(vsDemand, DeploymentTarget.TargetType.oracle_vm_server_pool);
						vsDemand.setParent(parent);
						assemblyVsConfigToDemand.put(vsConfig, vsDemand);
					}
				}
			}
		}else if(configNode.isVirtualSystemCollection()){
			// A collection becomes a non-placeable grouping demand. Its children are built
			// recursively beneath it, in any depth.
			DemandImpl vsCollectionDemand = new DemandImpl(false, node);
			vsCollectionDemand.setParent(parent);
			assemblyNodeToDemand.put(node, vsCollectionDemand);

			//Now build up all the child nodes of a vsCollection
			Collection<ConfigurationNode> childNodes = configNode.getChildConfigurationNodes().values();

			for(ConfigurationNode child : childNodes){
				buildAssemblyDemandHierarchy(vsCollectionDemand, child, assemblyVsConfigToDemand,assemblyNodeToDemand,serverAntiAffinitySelfNodes, nodesToCheck);
			}

			// Runs after the children have been built, so nested collections add their nodes
			// before the enclosing collection does. The list's contains check keeps the order from
			// causing duplicates.
			antiAffinityOnServerScope((VirtualSystemCollection)node, serverAntiAffinitySelfNodes);
		}		
	}
	
	/**
	 * Fills one placeable VS demand. It adds a memory numerosity, a one-server uniqueness
	 * requirement when the VS node is in the server anti-affinity list, disk and vNIC
	 * associations, and a STORAGE_REPOSITORY association for each shared-disk SR. demandRoot and
	 * the scope characteristics are passed in but not read here.
	 */
	private static void populateAssemblyVSDemandDetails(VirtualSystemConfig vsConfig, DemandImpl demand, List<Node> antiAffinityScopeOnServer, DemandImpl demandRoot, Characteristic scopeServer, Characteristic scopePool ){
		if(vsConfig != null){
			Node node = (Node)((BaseConfiguration)vsConfig).getBackendObject();
			int maxInstances = 1;
			if(vsConfig != null){
				VMBasicConfig basicConfig = vsConfig.getBasicConfig();
				VirtualSystem vSystem = (VirtualSystem)vsConfig.getBackendObject();
				basicVMConfigAttributes(basicConfig, demand, maxInstances);
				// Membership is checked by the backend Node, so every instance of a master
				// configuration with server self anti-affinity gets the same requirement.
				if(antiAffinityScopeOnServer.contains(node)){
					addUniqueServersRequirement(demand, maxInstances);
				}
				List<AssemblyVirtualDiskConfiguration> disks = vsConfig.getStorageConfig();
				if(disks != null && disks.size() > 0){
					for(AssemblyVirtualDiskConfiguration disk : disks){
						Association association = convertDiskToAssociation(disk);
						if(association != null){
							demand.addRequiredAssociation(association);
						}
					}
				}
				// AssemblyVirtualNicConfiguration is passed where VirtualNicConfiguration is
				// expected, so each vNIC can add up to two associations: its network profile and
				// its backend network.
				List<AssemblyVirtualNicConfiguration> networks = vsConfig.getNetworkConfig();
				if(networks != null && networks.size() > 0){
					for(AssemblyVirtualNicConfiguration network : networks){
						List<Association> vnicAssocList = convertNetworkToAssociation(network);
						if(vnicAssocList != null){
							for(Association vnicAssoc: vnicAssocList){
								if(vnicAssoc != null){
									demand.addRequiredAssociation(vnicAssoc);
								}
							}
						}
					}
				}
				// Each listed SR UUID becomes a required STORAGE_REPOSITORY association. It can
				// only be met by pools and servers that buildPoolSupply tagged with that same SR,
				// which it does only for an assembly's sharedDisksSRUuid.
				if(basicConfig.getTargetStorage() != null
						&& basicConfig.getTargetStorage().getSharedDisksSRList() != null
						&& basicConfig.getTargetStorage().getSharedDisksSRList().size() > 0){
					
					for(String srUuid : basicConfig.getTargetStorage().getSharedDisksSRList()){
						Association association = new Association(srUuid, STORAGE_REPOSITORY);
						demand.addRequiredAssociation(association);
					}
				}

			}
		}
	}
	
	/**
	 * Handles only VIRTUAL_SERVER_POOL rules on a collection node. Server-scope anti-affinity was
	 * already turned into per-demand server numerosities. Every rule is attached to the overall
	 * demandRoot rather than to the collection's own demand, with scopePool ("1") as the scope
	 * characteristic.
	 */
	private static void populateAssemblyNodeDemandDetails(ConfigurationNode node, DemandImpl demand, List<Node> antiAffinityScopeOnServer, DemandImpl demandRoot, Characteristic scopeServer, Characteristic scopePool){
		/*
		 * Process only the vsCollection definition. Leave the affinitySelf on Server Case to a previous step 
		 */
		if(node.isVirtualSystemCollection()){
			VirtualSystemCollectionConfig vscConfig = (VirtualSystemCollectionConfig)node.getConfiguration();
			VirtualSystemCollection vsc = (VirtualSystemCollection)vscConfig.getBackendObject();
			if(vsc != null){
				List<AffinityRule> rules = vsc.getAffinityRules();
				if(rules != null && rules.size() > 0){
					for(AffinityRule rule : rules){
						// Copied into a List<Object> because addAffinity and addAntiAffinity take
						// that type. A null participant list becomes an empty one and is then
						// ignored by the size check.
						List<Object> participatingNodes = new ArrayList<Object>();
						if(rule.getParticipatingNodes() != null){
							participatingNodes.addAll(rule.getParticipatingNodes());
						}
						if(rule.getScope() == AffinityRule.Scope.VIRTUAL_SERVER_POOL){
							// A pool rule needs at least two participants to relate anything. For
							// example, [A, B] with ANTI_AFFINITY asks that A and B land in
							// different pools, while a single participant is skipped.
							if(participatingNodes != null && participatingNodes.size() > 1){
								if(rule.getAffinityRuleType() == AffinityRule.AffinityRuleType.ANTI_AFFINITY){
									demandRoot.addAntiAffinity(scopePool, participatingNodes);
								}else if(rule.getAffinityRuleType() == AffinityRule.AffinityRuleType.AFFINITY){
									demandRoot.addAffinity(scopePool, participatingNodes);
								}
							}
						}else if(rule.getScope() == AffinityRule.Scope.VIRTUAL_SERVER){
						}					
					}
				}
			}
		}
	}
	/**
	 * Template, import, ISO and clone requests share the per-VM demand logic below.
	 */
	private static Demand convertTemplateRequestToDemand(TemplateDeploymentRequest tdRequest, List<Object> nodesToCheck) {
		return convertBasicRequestToDemand(tdRequest, nodesToCheck);
	}
	
	private static Demand convertImportVMRequestToDemand(ImportVMRequest tdRequest, List<Object> nodesToCheck) {
		return convertBasicRequestToDemand(tdRequest, nodesToCheck);
	}

	private static Demand convertIsoRequestToDemand(IsoDeploymentRequest tdRequest, List<Object> nodesToCheck) {
		return convertBasicRequestToDemand(tdRequest, nodesToCheck);
	}
	
	private static Demand convertCloneVMRequestToDemand(CloneVMRequest tdRequest, List<Object> nodesToCheck) {
		return convertBasicRequestToDemand(tdRequest, nodesToCheck);
	}
	
	/**
	 * Builds a non-placeable root keyed by the request, with one placeable child demand per VM
	 * name. Each child requires pool-level placement and carries disk and vNIC associations plus a
	 * memory numerosity. The VMConfig is attached as a secondary object so the placement result
	 * can be traced back to it.
	 */
	private static Demand convertBasicRequestToDemand(DeploymentRequest tdRequest, List<Object> nodesToCheck) {
		DeploymentRequestConfigData configData = tdRequest.getRequestConfigData();
		Map<String, VMConfig> vmNameToConfig = configData.getVmConfigs();
		// Builds a filtered copy rather than removing from the request's own map, so the request's
		// VM configs stay intact. For example, VMs {web, db} with nodesToCheck [db] leave only db.
		if(nodesToCheck != null) {
			Map<String, VMConfig>vmNameToConfigFiltered = new HashMap<String, VMConfig>();
			for(String vmName : vmNameToConfig.keySet()) {
				if(nodesToCheck.contains(vmName)) {
					vmNameToConfigFiltered.put(vmName, vmNameToConfig.get(vmName));
				}
			}
			vmNameToConfig = vmNameToConfigFiltered;
		}
		
		Request.SourceBinary sb = tdRequest.getSourceBinary();
		// The request itself is the root's primary object, so the whole request is one
		// non-placeable unit under which each VM is placed.
		DemandImpl root = new DemandImpl(false, tdRequest);		
		
		if(sb != null && sb.getType() != Request.SourceBinary.Type.TYPE_SWLIB){
                        // The source binary requirement sits on the root rather than on each VM,
                        // the same as in the assembly path. Software-library binaries add none.
                        Association association = new Association(sb.getIdentifier(), SOURCE_BINARY);
                        root.addRequiredAssociation(association);
                }

		Set<String> vmNames = vmNameToConfig.keySet();
		for(String vmname : vmNames){
			VMConfig config = vmNameToConfig.get(vmname);
			VMBasicConfig vmConfig = config.getBasicConfig();
			// The VM name is the demand's identity, and the config travels along as the secondary
			// object.
			DemandImpl vmDemand = new DemandImpl(true, vmname);
			vmDemand.setSecondaryObject(config);
			vmDemand.setParent(root);
			// All callers ask for pool scope, so each VM demand requires SUPPORT_DESTINATION "1".
			placeDemandInTarget(vmDemand, DeploymentTarget.TargetType.oracle_vm_server_pool);
			if(config != null){
				List<VirtualDiskConfiguration> disks = config.getStorageConfig();
				if(disks != null && disks.size() > 0){
					for(VirtualDiskConfiguration disk : disks){
						Association association = convertDiskToAssociation(disk);
						if(association != null){
							vmDemand.addRequiredAssociation(association);
						}
					}
				}
				
				List<VirtualNicConfiguration> networks = config.getNetworkConfig();
				if(networks != null && networks.size() > 0){
					for(VirtualNicConfiguration network : networks){
						List<Association> vnicAssocList = convertNetworkToAssociation(network);
						if(vnicAssocList != null){
							for(Association vnicAssoc: vnicAssocList){
								if(vnicAssoc != null){
									vmDemand.addRequiredAssociation(vnicAssoc);
								}
							}
						}
					}
				}
			}
			// Memory is counted once per VM, with multiplier 1.
			basicVMConfigAttributes(vmConfig, vmDemand, 1);
		}
		return root;
	}
	
	private static Numerosity convertNetworkToNumerosity(VirtualNicConfiguration network, int multiplier){
		if(network == null){
			return null;
		}
		String networkProfile = network.getNetworkProfile();
		if(networkProfile == null){
			return null;
		}
		Numerosity numerosity = new Numerosity(networkProfile);
		numerosity.setAmount(multiplier);
		return numerosity;
	}
	

	/**
	 * Adds a required SUPPORT_DESTINATION characteristic. For pool type it carries "1", which
	 * supplies built by buildBasicSupply answer with their own type's order value.
	 */
	private static void placeDemandInTarget(DemandImpl demand, DeploymentTarget.TargetType type){
		SingleComparibleValueCharacteristic supportDestination = new SingleComparibleValueCharacteristic("SUPPORT_DESTINATION");
		supportDestination.addValue(translateDeploymentTargetTypeOrder(type));
		demand.addRequiredCharacteristic(supportDestination);
	}
	
	/**
	 * Expresses the anti-affinity as a demand for numServers distinct servers. Every caller passes
	 * 1.
	 */
	private static void addUniqueServersRequirement(DemandImpl demand, int numServers){
		Numerosity numOfServers = new Numerosity(Dimension.NUM.Server.toString());
        numOfServers.setAmount(numServers);
        demand.addNumerosity(numOfServers);		
	}
	
	/**
	 * A null memory value adds no numerosity, leaving the demand unconstrained on memory.
	 * Otherwise the amount is memory times multiplier; for example, 4096 with multiplier 1 gives
	 * 4096.0.
	 */
	private static void basicVMConfigAttributes(VMBasicConfig vmConfig, DemandImpl demand, int multiplier){
		if(vmConfig.getMemory() != null){
			Numerosity memory = new Numerosity(Dimension.NUM.Memory.toString());
			memory.setAmount(vmConfig.getMemory().doubleValue() * multiplier);
			demand.addNumerosity(memory);
		}
	}
	
	/**
	 * Returns null when the vNIC is null or both names are null or blank. Otherwise it returns a
	 * list of one or two entries, the network profile first and then the backend network.
	 * Whitespace-only names count as absent, because they are trimmed before the empty check.
	 */
	private static List<Association> convertNetworkToAssociation(VirtualNicConfiguration vnic){
		List<Association> associationListFromVnic=null;
		if(vnic != null){
			String networkProfile = vnic.getNetworkProfile();
			if(networkProfile != null && !networkProfile.trim().isEmpty()){
				Association networkProfileAssoc = new Association(networkProfile, NETWORK_PROFILE);
				if(associationListFromVnic == null){
					associationListFromVnic = new ArrayList<Association>();
				}
				associationListFromVnic.add(networkProfileAssoc);
			}
			String backendNetwork = vnic.getBackendNetwork();
			if(backendNetwork != null && !backendNetwork.trim().isEmpty()){
				Association backendNetworkAssoc = new Association(backendNetwork, BACKEND_NETWORK);
				if(associationListFromVnic == null){
					associationListFromVnic = new ArrayList<Association>();
				}
				associationListFromVnic.add(backendNetworkAssoc);
			}
			
		}
		return associationListFromVnic;
	}
	
	private static Association convertDiskToAssociation(VirtualDiskConfiguration disk){
		if(disk == null){
			return null;
		}else{
			String storageArrayUUID = null;
			if(storageArrayUUID != null){
				Association association = new Association(storageArrayUUID, STORAGE_ARRAY);
				return association;
			}else{
				return null;
			}
		}
	}
	
	
	private static Supply convertPxeRequestToSupply(PXEDeploymentRequest pdRequest) throws VirtualizationException{
		return convertBasicRequestToSupply(pdRequest);
	}			
	
	/**
	 * Only the assembly path passes a shared-disks SR UUID. This lets buildPoolSupply tag and
	 * count the servers that repository is presented to.
	 */
	private static Supply convertAssemblyRequestToSupply(AssemblyDeploymentRequest adRequest) throws VirtualizationException{
		AssemblyRequestInitMetadata arInitMetadata = adRequest.getRequestConfigData().getInitMetadata();
        DeploymentTarget dt = arInitMetadata.getDeploymentTarget();
        Request.SourceBinary sb = adRequest.getSourceBinary();
        String sharedDisksSRUuid = adRequest.getRequestConfigData().getSharedDisksSRUuid();
        return convertSpecificationToSupply(dt, sb, sharedDisksSRUuid, adRequest);
	}
	
	/**
	 * Scale-up reads the deployment target from the wrapped assembly config but passes no
	 * shared-disks SR. Pool supplies for scale-up therefore never carry a STORAGE_REPOSITORY
	 * association.
	 */
	private static Supply convertScaleUpRequestToSupply(ScaleUpRequest scaleUpRequest) throws VirtualizationException{
		AssemblyRequestInitMetadata arInitMetadata = scaleUpRequest.getRequestConfigData().getAssemblyDeploymentRequestConfigData().getInitMetadata();
		DeploymentTarget dt = arInitMetadata.getDeploymentTarget();
		Request.SourceBinary sb = scaleUpRequest.getSourceBinary();
		return convertSpecificationToSupply(dt, sb, null, scaleUpRequest);
	}
	
	private static Supply convertTemplateRequestToSupply(TemplateDeploymentRequest tdRequest) throws VirtualizationException{
		return convertBasicRequestToSupply(tdRequest);
	}
	
	private static Supply convertImportVMRequestToSupply(ImportVMRequest tdRequest) throws VirtualizationException{
		return convertBasicRequestToSupply(tdRequest);
	}	
	
	private static Supply convertIsoRequestToSupply(IsoDeploymentRequest tdRequest) throws VirtualizationException{
		return convertBasicRequestToSupply(tdRequest);
	}
	
	private static Supply convertCloneVMRequestToSupply(CloneVMRequest tdRequest) throws VirtualizationException{
		return convertBasicRequestToSupply(tdRequest);
	}
	
	
	/**
	 * All single-VM request types take their target from the init metadata and pass no
	 * shared-disks SR.
	 */
	private static Supply convertBasicRequestToSupply(DeploymentRequest tdRequest) throws VirtualizationException{
		
		DeploymentRequestInitMetadata tdInitMetadata = tdRequest.getRequestConfigData().getInitMetadata();
        DeploymentTarget dt = tdInitMetadata.getDeploymentTarget();
        Request.SourceBinary sb = tdRequest.getSourceBinary();
        return convertSpecificationToSupply(dt,sb,null , tdRequest);
	}	
	
	/**
	 * Resolves the manager name from the target's manager GUID and sets the OMS read context for
	 * that manager. It then gathers the server UUIDs that hold the source binary and that see the
	 * shared-disks repository. Finally it builds a supply tree shaped by the destination type:
	 * zone, pool or server.
	 */
	private static Supply convertSpecificationToSupply(DeploymentTarget dt, Request.SourceBinary sb, String sharedDisksSRUuid, Request request) throws VirtualizationException{
		String sourceBinaryIdentifier = null;
		List<String> sourceBinaryServerNames = null;
		List<String> sharedDisksServerNames = null;
		String ovmManagerName = null;

		// getTargetDetails must return at least two entries to be used, though only the first (the
		// manager name) is read. Any failure is rethrown as VirtualizationException.
		if(dt.getOvmManagerTargetGUID() != null){
			try{
				String[] tgtDetails = RequestDAO.getTargetDetails(dt.getOvmManagerTargetGUID());
				if(tgtDetails != null && tgtDetails.length >= 2){
					ovmManagerName = tgtDetails[0];
				}
			}catch (Exception exception){
				throw new VirtualizationException(exception);
			}
		}

		// Without a manager name no supply is built. The public caller turns this null into
		// RequestNotSupportedException.
		if(ovmManagerName == null){
			return null;
		}
		try{
			// Set before any of the repository, storage and pool manager lookups below.
			EMOVMIntegrationContext.setOMSReadContext(ovmManagerName, "oracle_vm_manager");
		}catch (Exception exception){
			throw new VirtualizationException(exception);
		}

		/*
		  * Set up Source Binary Servers and Identifiers
		 */
		if(sb != null && sb.getType() != Request.SourceBinary.Type.TYPE_SWLIB){
			// The identifier is kept so buildPoolSupply can tag matching servers with the same
			// SOURCE_BINARY association the demand root requires.
			sourceBinaryIdentifier = sb.getIdentifier();
			VtStorageRepositoryManagerFactory factory = VtStorageRepositoryManagerFactory.getFactoryInstance();
			if(factory != null){
				try{
					VtStorageRepositoryManager manager = factory.getVtStorageRepositoryManager();
					// The server lists hold UUIDs. buildPoolSupply compares them with the third
					// column of each pool server row.
					List<Server> sourceBinaryServers = manager.getServersForRepositoryElement(sb.getIdentifier());
					if(sourceBinaryServers != null && sourceBinaryServers.size() > 0){
						sourceBinaryServerNames = new ArrayList<String>();
						for(Server s : sourceBinaryServers){
							// Duplicates are skipped, so each server UUID appears once even if the
							// repository reports it more than once.
							if(!sourceBinaryServerNames.contains(s.getUUID())){
								sourceBinaryServerNames.add(s.getUUID());
							}
						}
					}

				}catch(Exception exception){
					throw new VirtualizationException(exception);
				}
			}
		}

		/*
		  * Set up Shared Disks Servers and Identifiers
		 */
		if(sharedDisksSRUuid != null && !sharedDisksSRUuid.trim().equals("")){
			// Blank or whitespace-only UUIDs skip this lookup, leaving sharedDisksServerNames
			// null. buildPoolSupply then treats every server as having the SR.
			VtStorageRepositoryManagerFactory factory = VtStorageRepositoryManagerFactory.getFactoryInstance();
			if(factory != null){
				try{
					VtStorageRepositoryManager manager = factory.getVtStorageRepositoryManager();
					// The servers the repository is presented to define which servers can host the
					// shared disks.
					Repository repository = manager.getRepository(sharedDisksSRUuid, false);
					if(repository != null && repository.getPresentedServers() != null && repository.getPresentedServers().size() > 0){
						sharedDisksServerNames = new ArrayList<String>();

						for(Server s : repository.getPresentedServers()){
							if(!sharedDisksServerNames.contains(s.getUUID())){
								sharedDisksServerNames.add(s.getUUID());
							}
						}
					}
				}catch(Exception exception){
					throw new VirtualizationException(exception);
				}
			}
		}
		
		SupplyImpl supply = null;
		// A zone yields a non-placeable root tagged SUPPLY_TYPE "0", with one placeable pool
		// supply per pool in the zone. Placement can then choose among pools, but not the zone
		// itself.
		if(dt.getDestinationVirtualTargetType().equals(DeploymentTarget.TargetType.oracle_vm_zone)){
			supply = new SupplyImpl(false, dt);
			SingleComparibleValueCharacteristic supplyType = new SingleComparibleValueCharacteristic("SUPPLY_TYPE");
			supplyType.addValue(translateDeploymentTargetTypeOrder(dt.getDestinationVirtualTargetType()));
			supply.addCharacteristic(supplyType);
			//Put all server pools within this supply
			List<String[]> pools = VirtualizedTargetTopology.getPoolGUIDsFromZone(dt.getDestinationVirtualTargetGUID());
			// Each row's first column is the pool GUID, and buildPoolSupply does the rest of the
			// work for each pool.
			for(String pool[] : pools){
				String poolGuid = pool[0];
				String poolName = pool[1];
				SupplyImpl poolSupply = buildPoolSupply(poolGuid, dt, sourceBinaryServerNames, sourceBinaryIdentifier, sharedDisksServerNames, sharedDisksSRUuid, request);
				poolSupply.setParent(supply);
			}
			// Association matching is skipped on the zone and pool roots. Associations are instead
			// placed on the pool and server supplies that buildPoolSupply creates.
			supply.skipAssociationFitting();
		}else if(dt.getDestinationVirtualTargetType().equals(DeploymentTarget.TargetType.oracle_vm_server_pool)){
			// A pool target yields a single placeable pool supply as the root, with its servers as
			// children.
			String poolGUID = dt.getDestinationVirtualTargetGUID();
			
			supply = buildPoolSupply(poolGUID, dt, sourceBinaryServerNames, sourceBinaryIdentifier, sharedDisksServerNames, sharedDisksSRUuid, request);
			supply.skipAssociationFitting();
		}else if(dt.getDestinationVirtualTargetType().equals(DeploymentTarget.TargetType.oracle_vm_server)){
			//Build server supply
			supply = new SupplyImpl(true, dt);
			// A server target yields one placeable supply tagged "2" for both SUPPLY_TYPE and
			// SUPPORT_DESTINATION. It has no children and no resource numerosities, and both
			// association and numerosity fitting are skipped.
			supply.skipAssociationFitting();
			SingleComparibleValueCharacteristic supplyType = new SingleComparibleValueCharacteristic("SUPPLY_TYPE");
			supplyType.addValue(translateDeploymentTargetTypeOrder(dt.getDestinationVirtualTargetType()));
			supply.addCharacteristic(supplyType);
			SingleComparibleValueCharacteristic supportDestination = new SingleComparibleValueCharacteristic("SUPPORT_DESTINATION");
            supportDestination.addValue(translateDeploymentTargetTypeOrder(dt.getDestinationVirtualTargetType()));
            supply.addCharacteristic(supportDestination);
			supply.skipNumerosityFitting();
		}
		
		// Null when the destination type is none of zone, pool or server.
		return supply;		
	}
			
	private static void addStorageAssociations(SupplyImpl supply, List<StorageServer> storageServers){
		for(StorageServer ss : storageServers){
			String name = ss.getUUID();
			Association association = new Association(name, STORAGE_ARRAY);
			supply.addAssociation(association);
		}
	}
	
	private static Map<String, List<StorageServer>> buildStorageServerTopology() throws VirtualizationException{
		HashMap<String, List<StorageServer>> map = new HashMap<String, List<StorageServer>>();
		StorageManager sm = StorageManagerFactory.getStorageManager();
		if(sm == null){
			return map;
		}
		ServerPoolManager spManager = ServerPoolManagerFactory.getInstance().getServerPoolManager();
		ArrayList<StorageServer> storageServers = sm.getAllStorageServers(true);
		if(storageServers == null){
			return map;
		}
		List<ServerPool> serverPools = spManager.getAllServerPools();
		for(StorageServer ss: storageServers){
			for(ServerPool sp : serverPools){
				List<StorageServer> list = map.get(sp.getServerPoolName());
				if(list == null){
					list  = new ArrayList<StorageServer>();
					map.put(sp.getServerPoolName(), list);
				}
				if(!list.contains(ss)){
					list.add(ss);
				}
			}
		}
		return map;
	}
	
	/**
	 * A non-placeable server supply, so demands are placed on pools and the servers only refine
	 * the fit. Resource numerosities are added only when the topology reports metrics for this
	 * server.
	 */
	private static SupplyImpl buildServerSupply(String guid, DeploymentTarget dt){
		SupplyImpl serverSupply = buildBasicSupply(guid, dt, DeploymentTarget.TargetType.oracle_vm_server, false);
		double resources[] = VirtualizedTargetTopology.getResourceMetricByServer(guid);
		if(resources != null){
			addServerNumerosities(serverSupply, resources);
		}
		return serverSupply;
	}
	
	/**
	 * Copies only the manager GUID from the original target and points the new target at guid with
	 * the given type. SUPPLY_TYPE and SUPPORT_DESTINATION both carry that type's order value, for
	 * example "1" for a pool.
	 */
	private static SupplyImpl buildBasicSupply(String guid, DeploymentTarget dt, DeploymentTarget.TargetType type, boolean placeable){
		DeploymentTarget basicDT = new DeploymentTarget(dt.getOvmManagerTargetGUID(), guid, type);
		SupplyImpl basicSupply = new SupplyImpl(placeable, basicDT);
		SingleComparibleValueCharacteristic supplyType = new SingleComparibleValueCharacteristic("SUPPLY_TYPE");
	     supplyType.addValue(translateDeploymentTargetTypeOrder(type));
	     basicSupply.addCharacteristic(supplyType);
	     SingleComparibleValueCharacteristic supportDestination = new SingleComparibleValueCharacteristic("SUPPORT_DESTINATION");
	     supportDestination.addValue(translateDeploymentTargetTypeOrder(type));
	     basicSupply.addCharacteristic(supportDestination);
		return basicSupply;
	}
	
	/**
	 * Builds a placeable pool supply with pool resource numerosities, plus one child server supply
	 * per server row. Each server is tagged with SOURCE_BINARY and STORAGE_REPOSITORY where it has
	 * them, and the pool gets those tags when any server does. The pool also takes network profile
	 * and backend network associations and a Server count numerosity. A null request counts as
	 * needing network profiles.
	 */
	private static SupplyImpl buildPoolSupply(String guid, DeploymentTarget dt, List<String> sourceBinaryServers, String sourceBinaryIdentifier, 
			List<String> sharedDisksServers, String sharedDisksUuid, Request request) throws VirtualizationException{
		SupplyImpl poolSupply = buildBasicSupply(guid, dt, DeploymentTarget.TargetType.oracle_vm_server_pool, true);
		// Null metrics leave the pool without CPU, memory, disk or NIC numerosities.
		double resources[] = VirtualizedTargetTopology.getResourceMetricByPool(guid);
		if(resources != null){
			addPoolNumerosities(poolSupply, resources);
		}
		// Each row is read as server GUID, server name and OVM target id. The third column is what
		// the source-binary and shared-disk server lists are matched against.
		List<String[]> servers = VirtualizedTargetTopology.getServersAndOVMTargetIdFromPool(guid);
		int numServers = 0;		
		int numServersHasBinary = 0;
		int numServersHasSharedDisks = 0;
		if(servers != null){
			for(String server[] : servers){
				String serverGuid = server[0];
				String serverName = server[1];
				String ovmTargetGuid = server[2];
				SupplyImpl serverSupply = buildServerSupply(serverGuid, dt);
				boolean serverHasBinary = false;
				// When no source binary applies (identifier or server list null), every server
				// counts as having it. When one applies, only servers found in the list are tagged
				// and counted.
				if(sourceBinaryIdentifier != null && sourceBinaryServers != null){
					if(sourceBinaryServers.contains(ovmTargetGuid)){
						Association association = new Association(sourceBinaryIdentifier, SOURCE_BINARY);
				        serverSupply.addAssociation(association);
				        numServersHasBinary ++;
				        serverHasBinary = true;
					}else{
						serverHasBinary = false;
					}
				}else{
					serverHasBinary = true;
				}
				
				boolean serverHasSR = false;
				// Same rule for the shared-disks SR. For example, with no SR given, serverHasSR is
				// true for every server.
				if(sharedDisksUuid != null && sharedDisksServers != null){
					if(sharedDisksServers.contains(ovmTargetGuid)){
						Association association = new Association(sharedDisksUuid, STORAGE_REPOSITORY);
						serverSupply.addAssociation(association);
						numServersHasSharedDisks++;
						serverHasSR = true;
					}else{
						serverHasSR = false;
					}
				}else{
					serverHasSR = true;
				}
				serverSupply.setParent(poolSupply);
				// numServers counts servers that meet both conditions. For example, with 3
				// servers, the binary on 2 and no SR given, numServers is 2 and
				// numServersHasBinary is 2.
				if(serverHasBinary && serverHasSR){
					numServers ++;
				}
			}
		}
		
		
		
		// The pool is tagged SOURCE_BINARY only if at least one of its servers holds the binary. A
		// pool where none do cannot satisfy a demand root requiring it.
		if(sourceBinaryIdentifier != null && sourceBinaryServers != null){
			if(servers != null){
				if(numServersHasBinary > 0){
					Association binaryA = new Association(sourceBinaryIdentifier, SOURCE_BINARY);
					poolSupply.addAssociation(binaryA);
				}
			}
		}
		
		// The same holds for the shared-disks SR: the pool is tagged only if at least one server
		// sees it.
		if(sharedDisksUuid != null && sharedDisksServers != null){
			if(servers != null){
				if(numServersHasSharedDisks > 0){
					Association binaryA = new Association(sharedDisksUuid, STORAGE_REPOSITORY);
					poolSupply.addAssociation(binaryA);
				}
			}
		}
		
		
		List<NetworkProfile> networkProfiles = null;
		List<Network> networks = null;
		
		ServerPoolManagerFactory factory = ServerPoolManagerFactory.getInstance();
		if(factory != null){
			ServerPoolManager manager = factory.getServerPoolManager();
			if(manager != null){
				String[] poolDetails = null;
				ServerPool pool = null;
				try{
					// The pool is looked up by the name in the first column of its target details.
					// Missing details or an unknown name only log a warning and leave pool null,
					// which skips the network associations. An exception from the lookup is logged
					// and rethrown as VirtualizationException.
					poolDetails = RequestDAO.getTargetDetails(guid);
					if(poolDetails != null && poolDetails.length != 0)
					{
						pool = manager.getServerPoolByName(poolDetails[0]);
						if(pool == null)
						{
							LOGGER.warning("buildPoolSupply: Error getting Server Pool by Name for Pool Name : " + poolDetails[0]);
						}
					}
					else
					{
						LOGGER.warning("buildPoolSupply: Error getting details for Pool Guid : " + guid);
					}
				}catch(Exception e){
					LOGGER.severe("buildPoolSupply: Error extracting the Pool Details for Guid : " + guid);
					throw new VirtualizationException("buildPoolSupply: Error extracting the Pool Details for Guid : " + guid, e);
				}
				
				
				try{
					// Profiles are fetched only when the request actually uses STATIC_FROM_PROFILE
					// addressing, or when no request was given.
					if( pool != null){
						if(request != null){
							if(hasNetworProfileUsage(request)){
								networkProfiles = pool.getNetworkProfiles();
							}
						}
						else
						{
							networkProfiles = pool.getNetworkProfiles();
						}
					}
				}catch(Exception exception){
					LOGGER.severe("buildPoolSupply: Error while getting Network Profiles associated to Pool : " + pool);
					throw new VirtualizationException("buildPoolSupply: Error while getting Network Profiles associated to Pool : " + pool, exception);
				}
				
				if(networkProfiles != null){
					for(NetworkProfile profile : networkProfiles){
						// The profile URN string is the association id, so a demand's vNIC network
						// profile must match it exactly.
						Association nP = new Association(profile.getUrn().toString(), NETWORK_PROFILE);
						poolSupply.addAssociation(nP);
					}
				}
				
				// Backend networks are fetched for every resolved pool, whatever the request type,
				// and each network name becomes a BACKEND_NETWORK association.
				try{
					if(pool != null){
						networks = pool.getNetworks();
					}
				}catch(Exception exception){
					LOGGER.severe("buildPoolSupply: Error while getting Networks associated to Pool : " + pool);
					throw new VirtualizationException("buildPoolSupply: Error while getting Networks associated to Pool : " + pool, exception);
				}
				if(networks != null){
					for(Network net : networks){
						Association nP = new Association(net.getNetworkName(), BACKEND_NETWORK);
						poolSupply.addAssociation(nP);
					}
				}
			}
		}
		// The pool offers numServers servers, both allocable and available, and setFlex(false) is
		// applied to this count. A demand from addUniqueServersRequirement asks for a count from
		// this same Server dimension.
		Numerosity numOfServers = new Numerosity(Dimension.NUM.Server.toString());
        numOfServers.setAllocable(numServers);
        numOfServers.setAmount(numServers);
        numOfServers.setWeight(0.2);
        numOfServers.setFlex(false);
        poolSupply.setNumerosity(numOfServers);
        poolSupply.aggregateDiscreteNumerosity(); //now all numerosity at this level should be discrete
		return poolSupply;
	}
	
	
    /**
     * True only for a vNIC whose IP assignment type is STATIC_FROM_PROFILE and whose network
     * profile name is non-null and non-empty.
     */
    private static boolean isVnicUsingNetworkProfile(VirtualNicConfiguration vnic){
        if(vnic == null){
            return false;
        }
        
        return ((vnic.getIpAssignmentType()!=null) &&
                (vnic.getIpAssignmentType().equals(VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE)) &&
                (vnic.getNetworkProfile()!=null) &&
                (!vnic.getNetworkProfile().isEmpty()));
    }
    /**
     * Scans every VM's vNICs and stops at the first one using a network profile. A null config
     * data, null VM map, null VMConfig or null vNIC list counts as no usage.
     */
    private static boolean areNonAssemblyVnicsUsingNetworkProfile(DeploymentRequestConfigData depReqConfigData){
        if(depReqConfigData==null || depReqConfigData.getVmConfigs()==null){
            return false;
        }
        Map<String, VMConfig> vmNameToConfig = depReqConfigData.getVmConfigs();
        if(vmNameToConfig!=null && vmNameToConfig.values()!=null){
            Collection<VMConfig> vmConfigs = vmNameToConfig.values();
            for(VMConfig vmConfig:vmConfigs){
                List<VirtualNicConfiguration> vnics = vmConfig==null?null:vmConfig.getNetworkConfig();
                if(vnics!=null){
                    for(VirtualNicConfiguration vnic:vnics){
                        if(isVnicUsingNetworkProfile(vnic)){
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
    /**
     * Mirrors the demand-building walk: a single VS, a master config's referenced VS configs, or a
     * recursive descent through collection children. It returns true at the first vNIC that uses a
     * profile.
     */
    private static boolean areAssemblyVnicsUsingNetworkProfile(ConfigurationNode assemblyRootConfigNode){
        if(assemblyRootConfigNode==null){
            return false;
        }
        if(assemblyRootConfigNode.isVirtualSystem()){
            if(!assemblyRootConfigNode.isMasterConfiguration()){
                VirtualSystemConfig vsConfig = (VirtualSystemConfig)assemblyRootConfigNode.getConfiguration();
                List<AssemblyVirtualNicConfiguration> vnics = vsConfig==null?null:vsConfig.getNetworkConfig();
                if(vnics!=null){
                    for(AssemblyVirtualNicConfiguration vnic:vnics){
                        if(isVnicUsingNetworkProfile(vnic)){
                            return true;
                        }
                    }
                }
            }else{
                List<VirtualSystemConfig> vsConfigs = ((VirtualSystemMasterConfig)assemblyRootConfigNode.getConfiguration()).getRefVmConfigs();
                if(vsConfigs!=null){
                    for(VirtualSystemConfig vsConfig:vsConfigs){
                        List<AssemblyVirtualNicConfiguration> vnics = vsConfig==null?null:vsConfig.getNetworkConfig();
                        if(vnics!=null){
                            for(AssemblyVirtualNicConfiguration vnic:vnics){
                                if(isVnicUsingNetworkProfile(vnic)){
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }else if(assemblyRootConfigNode.isVirtualSystemCollection()){
            Collection<ConfigurationNode> childNodes = assemblyRootConfigNode.getChildConfigurationNodes().values();
            for(ConfigurationNode child:childNodes){
                if(areAssemblyVnicsUsingNetworkProfile(child)){
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Decides whether buildPoolSupply needs to load network profiles. The request types match
     * those accepted by examineRequest, each cast to its own request class. A missing request,
     * type or config data returns false.
     */
    private static boolean hasNetworProfileUsage(Request request){
        if(request==null || request.getRequestType()==null){
            return false;
        }
        
        switch (request.getRequestType()) {
            case TEMPLATE_DEPLOYMENT:
                return areNonAssemblyVnicsUsingNetworkProfile(((TemplateDeploymentRequest)request).getRequestConfigData());
                
            case IMPORT_GVM:
                return areNonAssemblyVnicsUsingNetworkProfile(((ImportVMRequest)request).getRequestConfigData());
                
            case ASSEMBLY_DEPLOYMENT:
                return ((AssemblyDeploymentRequest)request).getRequestConfigData()==null?
                        false:areAssemblyVnicsUsingNetworkProfile(((AssemblyDeploymentRequest)request).getRequestConfigData().getRootConfigurationNode());
                
            case ASSEMBLY_ADD_NODES:
                return ((AssemblyDeploymentRequest)request).getRequestConfigData()==null?
                        false:areAssemblyVnicsUsingNetworkProfile(((AssemblyDeploymentRequest)request).getRequestConfigData().getRootConfigurationNode());
                
            case PXE_DEPLOYMENT:
                return areNonAssemblyVnicsUsingNetworkProfile(((PXEDeploymentRequest)request).getRequestConfigData());
                
            case ISO_DEPLOYMENT:
                return areNonAssemblyVnicsUsingNetworkProfile(((IsoDeploymentRequest)request).getRequestConfigData());
                
            case CLONE_GVM:
                return areNonAssemblyVnicsUsingNetworkProfile(((CloneVMRequest)request).getRequestConfigData());
                
            case SCALE_UP:
                // Scale-up needs both its own config data and the wrapped assembly config data
                // before the assembly walk can run.
                return ((ScaleUpRequest)request).getRequestConfigData()==null || ((ScaleUpRequest)request).getRequestConfigData().getAssemblyDeploymentRequestConfigData()==null?
                        false:areAssemblyVnicsUsingNetworkProfile(((ScaleUpRequest)request).getRequestConfigData().getAssemblyDeploymentRequestConfigData().getRootConfigurationNode());
                
            default:
                return false;

        }
        
    }
	
	/**
	 * Converts one server's metric array into CPU, memory and disk numerosities. CPU is a fraction
	 * with allocable 1.0 and amount 1.0 minus index 1. For example, with index 1 at 0.3, the
	 * amount is 0.7.
	 */
	private static void addServerNumerosities(SupplyImpl supply, double[] resource){
		Numerosity cpuutil = new Numerosity(Dimension.NUM.Cpu.toString());       
        Numerosity memory = new Numerosity(Dimension.NUM.Memory.toString());
        memory.setDiscrete(true);
        Numerosity disk = new Numerosity(Dimension.NUM.DiskStorage.toString());
        disk.setDiscrete(true);
        
        cpuutil.setAllocable(1.0);
        cpuutil.setAmount(1.0 - resource[1]);
        cpuutil.setWeight(1.0);
        
        // Server memory uses index 3 minus index 5 as allocable, scaled by one minus index 0 for
        // the amount. For example, with 16 minus 2 and index 0 at 0.25, allocable is 14 and the
        // amount is 10.5.
        memory.setAllocable(resource[3] - resource[5]);
        memory.setAmount((resource[3] - resource[5]) * (1.0-resource[0]));
        memory.setWeight(32.0);
        
        // Disk allocable is index 4, and the amount scales it by one minus index 2. For example,
        // 500 with index 2 at 0.4 gives an amount of 300.
        disk.setAllocable(resource[4]);
        disk.setAmount(resource[4] * (1.0 - resource[2]));

        supply.setNumerosity(cpuutil);
        supply.setNumerosity(memory);
        supply.setNumerosity(disk);		
	}
	
	/**
	 * Pool numerosities follow the server formulas, but pool memory uses index 3 unreduced. Index
	 * 5 here becomes a NIC numerosity instead. Memory and disk are marked discrete as on servers,
	 * but the discrete flag is set after allocable and amount rather than before.
	 */
	private static void addPoolNumerosities(SupplyImpl supply, double[] resource){
		Numerosity cpuutil = new Numerosity(Dimension.NUM.Cpu.toString());       
        Numerosity memory = new Numerosity(Dimension.NUM.Memory.toString());
      
        Numerosity disk = new Numerosity(Dimension.NUM.DiskStorage.toString());  
        Numerosity nic = new Numerosity(Dimension.NUM.Nic.toString());
        
        cpuutil.setAllocable(1.0);
        cpuutil.setAmount(1.0 - resource[1]);
        cpuutil.setWeight(1.0);
        
        // For example, with index 3 at 64 and index 0 at 0.5, pool memory allocable is 64 and the
        // amount is 32.
        memory.setAllocable(resource[3]);
        memory.setAmount(resource[3] * (1.0-resource[0]));
        memory.setWeight(32.0);
        memory.setDiscrete(true);
        
    
        disk.setAllocable(resource[4]);
        disk.setAmount(resource[4] * (1.0 - resource[2]));
        disk.setDiscrete(true);

        // Only allocable is set for NIC, with flex off and weight 0.2; no amount is set here.
        nic.setAllocable(resource[5]);
        nic.setFlex(false);
        nic.setWeight(0.2);
        
        supply.setNumerosity(cpuutil);
        supply.setNumerosity(memory);
        supply.setNumerosity(disk);
        supply.setNumerosity(nic);    
        
        // When a pool reports zero memory and zero disk allocable, fitting is skipped rather than
        // rejecting every demand. Exact double comparison applies only to that literal zero.
        if(disk.getAllocable() == 0 && memory.getAllocable() == 0){
        	supply.skipNumerosityFitting();
        }
	}

	/**
	 * A characteristic holding one ordered string value, used for SUPPORT_DESTINATION and
	 * SUPPLY_TYPE. Values come from translateDeploymentTargetTypeOrder.
	 */
	public static class SingleComparibleValueCharacteristic extends Characteristic{
		public SingleComparibleValueCharacteristic(){
			
		}
		
		/**
		 * Named characteristics are created with false as the second constructor argument and are
		 * marked to be overwritten.
		 */
		public SingleComparibleValueCharacteristic(String name){
			super(name, false);
			this.setShouldBeOverwrite(true);
		}
		
		//Satisfied when this value is not lower than the compared one
		@Override
		public boolean satisfied(Characteristic characteristic)
		{
			if(characteristic instanceof SingleComparibleValueCharacteristic)
			{
				// An empty other side imposes nothing and is always satisfied. When this side is
				// empty but the other is not, it is never satisfied.
				if(characteristic.getValues().size() == 0)
				{
					return true;
				} else if(getValues().size() == 0)
				{
					return false;
				}
				// Only the first value on each side is compared, even if more values were added.
				String thisV = (String)getValues().get(0);
				String cV = (String)characteristic.getValues().get(0);
				// Worked values: this "2" against other "1" gives true, "1" against "1" gives
				// true, and "0" against "1" gives false.
				return thisV.compareTo(cV) >= 0;
			} else
			{
				return super.satisfied(characteristic);
			}
		}
	}
	
}
