/*
 * Answers questions about one deployed guest VM, or about one assembly request, by reading the
 * configuration tree stored with the deployment request. The three VM-based lookups share one
 * path. The guest target's RequestId property names the request, the request yields its config
 * data, and the root configuration node is searched either directly or through its children.
 * Master tier nodes hold a list of referenced VM configs. getTargetListFromAssembly walks the same
 * tree from a given request, while getMemberNodeIds walks the system topology instead and reads
 * each member's ovf_element_id property.
 */
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyInstanceManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.target.SystemManager;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.GuestVMManager;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * Implementation of the AssemblyInstanceManager class.
 */
public class AssemblyInstanceManagerImpl extends AssemblyInstanceManager {
	/**
	 * Finds the VirtualSystemConfig whose target name equals vmTargetName and returns the first
	 * match in child order. Every exception is caught and ends in null, including a non-numeric
	 * RequestId or a request that is neither a deployment nor a scale-up request. A collection
	 * with no matching VM also gives null.
	 */
	public VirtualSystemConfig getVirtualSystemConfig(String vmTargetName)
			throws VirtualizationException {
		try {
			Integer requestId = null;
			TargetManager targetManager = TargetManager.getInstance();
			// The VM is looked up as an oracle_vm_guest target, and its RequestId property links
			// it to a stored request.
			TargetInstance tInst = targetManager.getTargetInstance(vmTargetName,
					"oracle_vm_guest");

			String propertyValue = tInst
					.getProperty("RequestId");
			// new Integer throws NumberFormatException for a missing or non-numeric property
			// value, which the outer catch then handles.
			requestId = new Integer(propertyValue);
			ManageableEntity oVmME = new ManageableEntity(
					"oracle_vm_guest", vmTargetName);

			AssemblyDeploymentRequestConfigData configData = null;
			AssemblyDeploymentRequest req = null;

			RequestManager reqMngr = null;

			try {
				reqMngr = RequestManager.getInstance();

				Request request = reqMngr.getRequest(requestId);
				if (request instanceof AssemblyDeploymentRequest) {

					configData = ((AssemblyDeploymentRequest) request)
							.getRequestConfigData();
				} else {
					// Any request that is not an AssemblyDeploymentRequest is taken to be a
					// ScaleUpRequest, whose config data wraps the deployment config; any other
					// request type fails this cast with ClassCastException.
					configData = ((ScaleUpRequest) request)
							.getRequestConfigData()
							.getAssemblyDeploymentRequestConfigData();
				}
			} catch (RequestMgmtException rme) {
				throw new VirtualizationException(rme);
			}

			ConfigurationNode rootConfigNode = configData
					.getRootConfigurationNode();

			ConfigurationNode nodeInContext = null;
			VirtualSystemConfig vsConfig = null;

			if (rootConfigNode.isVirtualSystemCollection()) {

				Collection<ConfigurationNode> configNodes = rootConfigNode
						.getChildConfigurationNodes().values();

				for (ConfigurationNode configNode : configNodes) {
					nodeInContext = configNode;

					if (nodeInContext.isMasterConfiguration()) {
						VirtualSystemMasterConfig tConfig = (VirtualSystemMasterConfig) nodeInContext
								.getConfiguration();

						List<VirtualSystemConfig> refVsConfigs = tConfig
								.getRefVmConfigs();

						for (VirtualSystemConfig refVsConfig : refVsConfigs) {

							if (vmTargetName
									.equals(refVsConfig.getTargetName())) {
								vsConfig = refVsConfig;
								// break only leaves the inner loop; the check below then returns
								// the match before the next child is visited.
								break;
							}
						}

					} else {
						VirtualSystemConfig refVsConfig = (VirtualSystemConfig) nodeInContext
								.getConfiguration();
						if (vmTargetName.equals(refVsConfig.getTargetName())) {
							vsConfig = refVsConfig;
						}
					}
					if (vsConfig != null)
						return vsConfig;
				}
			} else {
				nodeInContext = rootConfigNode;

				if (nodeInContext.isMasterConfiguration()) {
					VirtualSystemMasterConfig tConfig = (VirtualSystemMasterConfig) nodeInContext
							.getConfiguration();

					List<VirtualSystemConfig> refVsConfigs = tConfig
							.getRefVmConfigs();

					for (VirtualSystemConfig refVsConfig : refVsConfigs) {

						if (vmTargetName.equals(refVsConfig.getTargetName())) {
							vsConfig = refVsConfig;
							return vsConfig;
						}
					}

				} else {
					nodeInContext = rootConfigNode;
					// A single non-master root is returned as is, without comparing its target
					// name to vmTargetName.
					vsConfig = (VirtualSystemConfig) nodeInContext
							.getConfiguration();
				}

				return vsConfig;
			}
		} catch (Exception e) {

		}

		// Reached when a collection's children hold no matching VM, or when an exception was
		// caught above.
		return null;
	}

	/**
	 * Returns a new list of the same configs ordered by target name, or null for a null input; for
	 * example names vm_c, vm_a, vm_b come back as vm_a, vm_b, vm_c. Configs are fetched back by
	 * name from the map, so two configs sharing a name both come out as the later one.
	 */
	private List<VirtualSystemConfig> getListSortedOnTargetName(
			List<VirtualSystemConfig> origList) {

		List<VirtualSystemConfig> rtnObj = null;
		if (origList != null) {

			rtnObj = new ArrayList(origList.size());

			// go through each element in the list and register with
			// tNames list and store objects for faster retrieval

			List<String> tNames = new ArrayList(origList.size());
			Map<String, VirtualSystemConfig> map = new HashMap<String, VirtualSystemConfig>();
			for (VirtualSystemConfig vsConfig : origList) {
				tNames.add(vsConfig.getTargetName());
				map.put(vsConfig.getTargetName(), vsConfig);
			}

			// sort them

			Collections.sort(tNames);

			// make a new ordered list from the retrieved sorted order with
			// objects

			for (String tName : tNames) {
				rtnObj.add(map.get(tName));
			}

		}

		return rtnObj;
	}

	/**
	 * Returns the VM's position among its tier's VMs sorted by target name, for example 1 for
	 * "vm_b" among "vm_c", "vm_a", "vm_b". A VM outside a master tier gets 0. Errors are rethrown
	 * wrapped. A VM that is not found also gives 0, so 0 does not prove a
	 * match.
	 */
	public int getApplianceIndex(String vmTargetName)
			throws VirtualizationException {
		try {
			Integer requestId = null;
			TargetManager targetManager = TargetManager.getInstance();
			TargetInstance tInst = targetManager.getTargetInstance(vmTargetName,
					"oracle_vm_guest");

			String propertyValue = tInst
					.getProperty("RequestId");
			requestId = new Integer(propertyValue);
			ManageableEntity oVmME = new ManageableEntity(
					"oracle_vm_guest", vmTargetName);

			AssemblyDeploymentRequestConfigData configData = null;

			RequestManager reqMngr = null;

			try {
				reqMngr = RequestManager.getInstance();

				Request request = reqMngr.getRequest(requestId);
				if (request instanceof AssemblyDeploymentRequest) {

					configData = ((AssemblyDeploymentRequest) request)
							.getRequestConfigData();
				} else {
					configData = ((ScaleUpRequest) request)
							.getRequestConfigData()
							.getAssemblyDeploymentRequestConfigData();
				}
			} catch (RequestMgmtException rme) {
				// This wrapper is itself caught by the outer catch below and wrapped a second
				// time.
				throw new VirtualizationException(rme);
			}

			ConfigurationNode rootConfigNode = configData
					.getRootConfigurationNode();

			ConfigurationNode nodeInContext = null;
			int rtnVal = 0;
			VirtualSystemConfig vsConfig = null;

			if (rootConfigNode.isVirtualSystemCollection()) {

				Collection<ConfigurationNode> configNodes = rootConfigNode
						.getChildConfigurationNodes().values();

				for (ConfigurationNode configNode : configNodes) {
					nodeInContext = configNode;

					if (nodeInContext.isMasterConfiguration()) {
						VirtualSystemMasterConfig tConfig = (VirtualSystemMasterConfig) nodeInContext
								.getConfiguration();

						// the index is the position in the list sorted on
						// target name

						List<VirtualSystemConfig> refVsConfigs = getListSortedOnTargetName(tConfig
								.getRefVmConfigs());

						// itr counts from 0 over the sorted list, so the result is a zero-based
						// rank by name, not the position in getRefVmConfigs order.
						int itr = 0;
						for (VirtualSystemConfig refVsConfig : refVsConfigs) {

							if (vmTargetName
									.equals(refVsConfig.getTargetName())) {
								rtnVal = itr;
								vsConfig = refVsConfig;
								break;

							}
							itr++;

						}

					} else {
						VirtualSystemConfig refVsConfig = (VirtualSystemConfig) nodeInContext
								.getConfiguration();
						if (vmTargetName.equals(refVsConfig.getTargetName())) {
							vsConfig = refVsConfig;
						}
					}
					// Returns as soon as any child holds the VM; a match on a plain child returns
					// the untouched 0.
					if (vsConfig != null)
						return rtnVal;
				}

			} else {
				nodeInContext = rootConfigNode;

				if (nodeInContext.isMasterConfiguration()) {
					VirtualSystemMasterConfig tConfig = (VirtualSystemMasterConfig) nodeInContext
							.getConfiguration();

					List<VirtualSystemConfig> refVsConfigs = getListSortedOnTargetName(tConfig
							.getRefVmConfigs());

					int itr = 0;

					for (VirtualSystemConfig refVsConfig : refVsConfigs) {

						if (vmTargetName.equals(refVsConfig.getTargetName())) {
							rtnVal = itr;
							return rtnVal;
						}
						itr++;

					}

				} else {
					rtnVal = 0;
				}

				return rtnVal;
			}
		} catch (Exception e) {
			throw new VirtualizationException(e);
		}
		return 0;
	}

	/**
	 * Builds appliance-hosts properties for every node of the request's tree, one entry per node
	 * and NIC logical name, whose value holds the host names of that node's VMs. Master nodes
	 * contribute their VMs in target-name order, the same ranking getApplianceIndex reports.
	 * Failures, including a master node with no referenced VMs, surface as
	 * VirtualizationException.
	 */
	public Map<String, String> getApplianceHostsProps(String vmTargetName)
			throws VirtualizationException {

		try {
			Integer requestId = null;
			TargetManager targetManager = TargetManager.getInstance();
			TargetInstance tInst = targetManager.getTargetInstance(vmTargetName,
					"oracle_vm_guest");

			String propertyValue = tInst
					.getProperty("RequestId");
			requestId = new Integer(propertyValue);
			ManageableEntity oVmME = new ManageableEntity(
					"oracle_vm_guest", vmTargetName);

			AssemblyDeploymentRequestConfigData configData = null;
			AssemblyDeploymentRequest req = null;

			RequestManager reqMngr = null;

			try {
				reqMngr = RequestManager.getInstance();

				Request request = reqMngr.getRequest(requestId);
				if (request instanceof AssemblyDeploymentRequest) {

					configData = ((AssemblyDeploymentRequest) request)
							.getRequestConfigData();
				} else {
					configData = ((ScaleUpRequest) request)
							.getRequestConfigData()
							.getAssemblyDeploymentRequestConfigData();
				}
			} catch (RequestMgmtException rme) {
				throw new VirtualizationException(rme);
			}

			ConfigurationNode rootConfigNode = configData
					.getRootConfigurationNode();

			ConfigurationNode nodeInContext = null;
			// One map collects the entries of all nodes, so two nodes with the same id and NIC
			// logical name leave only the later node's value.
			Map<String, String> rtnVal = new HashMap<String, String>();
			VirtualSystemConfig vsConfig = null;
			List<VirtualSystemConfig> lst;
			if (rootConfigNode.isVirtualSystemCollection()) {

				Collection<ConfigurationNode> configNodes = rootConfigNode
						.getChildConfigurationNodes().values();

				for (ConfigurationNode configNode : configNodes) {

					nodeInContext = configNode;
					// nodeId comes from the backend object's id and becomes part of every property
					// name this node adds.
					String nodeId = nodeInContext.getConfiguration()
							.getBackendObject().getId();

					if (nodeInContext.isMasterConfiguration()) {
						VirtualSystemMasterConfig tConfig = (VirtualSystemMasterConfig) nodeInContext
								.getConfiguration();

						List<VirtualSystemConfig> refVsConfigs = getListSortedOnTargetName(tConfig
								.getRefVmConfigs());
						setAppliancesHostsProp(rtnVal, nodeId, refVsConfigs);

					} else {
						VirtualSystemConfig refVsConfig = (VirtualSystemConfig) nodeInContext
								.getConfiguration();

						// A single plain VM is wrapped in a one-element list so the same helper
						// handles both node kinds.
						lst = new ArrayList<VirtualSystemConfig>();
						lst.add(refVsConfig);
						setAppliancesHostsProp(rtnVal, nodeId, lst);
					}

				}

			} else {
				nodeInContext = rootConfigNode;
				String nodeId = nodeInContext.getConfiguration()
						.getBackendObject().getId();

				if (nodeInContext.isMasterConfiguration()) {
					VirtualSystemMasterConfig tConfig = (VirtualSystemMasterConfig) nodeInContext
							.getConfiguration();

					List<VirtualSystemConfig> refVsConfigs = getListSortedOnTargetName(tConfig
							.getRefVmConfigs());

					setAppliancesHostsProp(rtnVal, nodeId, refVsConfigs);

				} else {
					nodeInContext = rootConfigNode;
					vsConfig = (VirtualSystemConfig) nodeInContext
							.getConfiguration();

					lst = new ArrayList<VirtualSystemConfig>();
					lst.add(vsConfig);
					setAppliancesHostsProp(rtnVal, nodeId, lst);

				}

			}

			return rtnVal;
		} catch (Exception e) {
			throw new VirtualizationException(e);
		}

	}

	/**
	 * Adds one property per NIC with a non-null logical name, named
	 * com.oracle.ovab.component.<nodeId>.appliance-hosts|<logical name>; for nodeId web and
	 * logical name public the key is com.oracle.ovab.component.web.appliance-hosts|public. The NIC
	 * mapping of the first config is applied to every VM in the list, so the list must not be
	 * empty.
	 */
	private void setAppliancesHostsProp(Map<String, String> rtnVal,
			String nodeId, List<VirtualSystemConfig> lst) {
		VirtualSystemConfig conf = lst.get(0);
		// <nic, logical name>
		Map<String, String> nicToNameMapping = conf.getBackendObject().getNicToNameMapping();
		
		// With no NIC mapping this node adds no properties at all.
		if(nicToNameMapping == null || nicToNameMapping.size() == 0)
			return;
		
		for (String nic : nicToNameMapping.keySet()) {

			String nicLogicalName = nicToNameMapping.get(nic);
			if (nicLogicalName != null) {
				String propName = "com.oracle.ovab.component." + nodeId
						+ ".appliance-hosts" + "|" + nicLogicalName;

				String propVal = null;
				if (lst.size() == 1) {
					propVal = getNetworkIdentity(lst.get(0), nic);
				} else {

					// handle multiple VMs
					StringBuffer val = new StringBuffer();
					// Host names are joined with commas in list order and VMs without one are
					// skipped. With three VMs whose second has no host name the value is h1,h3,
					// and if none has one the value is the empty string.
					for (VirtualSystemConfig vsConfig : lst) {
						String ni = getNetworkIdentity(vsConfig, nic);
						if (ni != null) {
							if (val.toString().length() == 0) {
								val.append(ni);
							} else {
								val.append("," + ni);
							}
						}

					}
					propVal = val.toString();

				}
				if (propVal != null) {
					rtnVal.put(propName, propVal);
				} else {
					// A single VM with no host name still gets the property, with an empty value.
					rtnVal.put(propName, "");
				}
			}

		}
	}

	/**
	 * Resolves the VM's OVM UUID from its guest target, then asks the guestVM manager for the
	 * network identities keyed by NIC. Returns null when the config or its target name is null or
	 * when the NIC has no usable identity.
	 */
	private String getNetworkIdentity(VirtualSystemConfig virtualSystemConfig,
			String nic) {

		String hostName = null;
		if (virtualSystemConfig != null) {
			String vmName = virtualSystemConfig.getTargetName();
			if (vmName != null) {
				try {
					EMOVMIntegrationService emOVMIntegrationService = EMOVMIntegrationService
							.getInstance();
					GuestVMManager gvmManager = (GuestVMManager) emOVMIntegrationService
							.getManagerById("guestVM");
					String gvmUUID = VtEntityManagerUtil.getOVMTargetUuid(
							vmName, "oracle_vm_guest");
					Map<String, String[]> identities = gvmManager
							.getNetworkIdentities(gvmUUID);
					if (identities != null) {
						String[] identity = identities.get(nic);
						// only the host name entry of the identity is used
						if (identity != null && identity.length > 1
								&& identity[1] != null) {
							hostName = identity[1];
						}
					}

				} catch (Exception e) {
					// no host name when the lookup fails
				}
			}
		}
		return hostName;

	}

	/**
	 * Groups the target names of a request's tree under the keys oracle_vm_guest,
	 * oracle_tier_instance and oracle_assembly_instance, and the assembly list holds just the
	 * root's name. For example, a collection root asm1 with a master child tierA referencing vm1
	 * and vm2 and a plain child vm3 gives tiers [tierA] and guests vm1, vm2, vm3. The guests
	 * follow the order the child map yields its nodes.
	 */
	public Map<String, List<String>> getTargetListFromAssembly(
			AssemblyDeploymentRequest req) throws VirtualizationException {
		AssemblyDeploymentRequestConfigData configData = req
				.getRequestConfigData();

		ConfigurationNode rootConfigNode = configData
				.getRootConfigurationNode();

		ConfigurationNode nodeInContext = null;
		Map<String, List<String>> mapOfLists = new HashMap<String, List<String>>();

		List<String> vmList = new ArrayList<String>();
		List<String> tierList = new ArrayList<String>();
		List<String> assemblyList = new ArrayList<String>();
		assemblyList.add(rootConfigNode.getConfiguration().getTargetName());

		VirtualSystemConfig vsConfig = null;

		if (rootConfigNode.isVirtualSystemCollection()) {

			Collection<ConfigurationNode> configNodes = rootConfigNode
					.getChildConfigurationNodes().values();

			for (ConfigurationNode configNode : configNodes) {

				nodeInContext = configNode;
				String nodeId = nodeInContext.getConfiguration()
						.getBackendObject().getId();

				if (!nodeInContext.isMasterConfiguration()) {
					VirtualSystemConfig refVsConfig = (VirtualSystemConfig) nodeInContext
							.getConfiguration();
					vmList.add(refVsConfig.getTargetName());

				} else {
                    VirtualSystemMasterConfig tConfig = (VirtualSystemMasterConfig) nodeInContext
                            .getConfiguration();

                    List<VirtualSystemConfig> refVsConfigs = tConfig.getRefVmConfigs();
                    String tierName = nodeInContext.getConfiguration()
                            .getTargetName();
                    tierList.add(tierName);
                    for (VirtualSystemConfig refVsConfig : refVsConfigs) {
                        vmList.add(refVsConfig.getTargetName());
                    }
                }
			}
		} else {
			nodeInContext = rootConfigNode;
			String nodeId = nodeInContext.getConfiguration().getBackendObject()
					.getId();

			if (!nodeInContext.isMasterConfiguration()) {
				nodeInContext = rootConfigNode;
				vsConfig = (VirtualSystemConfig) nodeInContext
						.getConfiguration();
				vmList.add(vsConfig.getTargetName());
			} else {
				VirtualSystemMasterConfig tConfig = (VirtualSystemMasterConfig) nodeInContext
						.getConfiguration();

				List<VirtualSystemConfig> refVsConfigs = tConfig
						.getRefVmConfigs();

				for (VirtualSystemConfig refVsConfig : refVsConfigs) {
					vmList.add(refVsConfig.getTargetName());
				}
			}
			// Outside a collection the root's own name is added as a tier in both cases, so it
			// appears in the tier list even when the root is a plain VM.
			tierList.add(nodeInContext.getConfiguration().getTargetName());
		}

		mapOfLists.put("oracle_vm_guest", vmList);
		mapOfLists.put("oracle_tier_instance", tierList);
		mapOfLists.put("oracle_assembly_instance", assemblyList);

		return mapOfLists;

	}

	/**
	 * Returns the distinct ovf_element_id values of the selected association destinations in
	 * topology order. Members lacking the property add at most one null entry, because contains
	 * also matches null.
	 */
	public List<String> getMemberNodeIds(String targetName, String targetType,
			boolean isImmediateOnly) throws VirtualizationException {

		List<String> nodesId = new ArrayList<String>();

		List<AssocInstance> childAssocs = new ArrayList<AssocInstance>();

		/**
		 * Walk the topology of targetName and collect the associations
		 * whose destinations are wanted (all of them, or only the immediate
		 * children of targetName).
		 */
		try {
			AssocInstance[] assocs = SystemManager.getInstance()
					.getSystemTopology(
							VirtualizationContext.getContext().getConnection(),
							targetName, targetType, false, 0L, false);

			for (AssocInstance ai : assocs) {

				// Since && binds tighter than ||, this reads (source is targetName and
				// isImmediateOnly) or not isImmediateOnly.
				if (targetName.equals(ai.getSource().getName())
						&& isImmediateOnly || !isImmediateOnly)
					childAssocs.add(ai);
			}

			List<AssocInstance> children = new ArrayList<AssocInstance>();

			List<AssocInstance> deeperchildren = new ArrayList<AssocInstance>();

			if (childAssocs != null) {
				for (AssocInstance ai : childAssocs) {
					String destTargetName = ai.getDestination().getName();
					String destTargetType = ai.getDestination().getType();

					String targetOvfElementId = getOvfElementIdProperty(
							destTargetName, destTargetType);
					// Keeps the first occurrence of each id, so a destination reached through
					// several associations is counted once.
					if (nodesId.contains(targetOvfElementId)) {
						continue;
					} else {
						nodesId.add(targetOvfElementId);
					}

				}
			}
		} catch (Exception e) {
			throw new VirtualizationException(e);
		}
		return nodesId;
	}
    
    /**
     * Scans all of the target's properties without stopping, so if ovf_element_id appears more
     * than once the last value wins, and null is returned when it is absent.
     */
    private String getOvfElementIdProperty(String targetName, String targetType) throws SQLException, InvalidEntityException, EntityException {
        String ovfElementId = null;
        ManageableEntity entity = new ManageableEntity(targetType,targetName);
        EntityManager entityMgr = EntityManager.instance();
        TargetProperty[] props = entityMgr.getProperties(VirtualizationContext.getContext().getConnection(), entity);
        for(TargetProperty prop : props){
            if("ovf_element_id".equals(prop.getName()))
                ovfElementId = prop.getValue();
        }
        return ovfElementId;
    }

}
