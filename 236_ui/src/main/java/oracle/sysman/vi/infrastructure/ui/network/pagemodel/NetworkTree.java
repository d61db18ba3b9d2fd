/*
 * Builds and keeps the network tree shown for a site target. setupTree reads the page's target
 * name, fetches credentials, picks the container the user may see and records its network
 * privileges; setupRoot then loads vnets, vEthernets and service networks through the
 * NetworkManager and groups them into maps keyed by customer, vEthernet name or service network
 * name. The setup helpers walk those maps to hang tenant, service network and infrastructure
 * network branches under one root, wrapped in a Trinidad ChildPropertyTreeModel. handleDeleteNode
 * deletes an object through the same manager and context, then prunes its node and any mirror copy
 * from the in-memory tree. The build and delete methods read state filled by setupTree, so it must
 * run first.
 */
package oracle.sysman.vi.infrastructure.ui.network.pagemodel;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.ServiceNetwork;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernet;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.Vnet;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeException;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Customer;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.CustomerManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.ServiceNetworkBean;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VEthernetSummaryBean;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VnetBean;
import oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode.EoIBNode;
import oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode.IPoIBNode;
import oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode.InfraNetworkNode;
import oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode.InfraNetworkRootNode;
import oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode.NetworkTreeNode;
import oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode.RootNode;
import oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode.ServiceNetworkNode;
import oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode.ServiceNetworkRootNode;
import oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode.SubnetNode;
import oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode.TenantNode;
import oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode.TenantRootNode;
import oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode.VEthernetNode;
import oracle.sysman.vi.service.util.ViInfrastructureUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.TreeModel;

public class NetworkTree {

	/**
	 * Assigned only at the very end of setupRoot, so a setup that fails earlier leaves it
	 * unchanged, which is null on the first run.
	 */
	private TreeModel treeModel;
	/**
	 * Scope path passed to every NetworkManager list call: "/" for a cloud admin, "/" plus the
	 * tenant segment for a tenant admin, otherwise the full user name.
	 */
	private String container;
	private final static Logger LOGGER = Logger.getLogger(NetworkTree.class);

	private String targetName;
	private String targetType;
	private EMTarget nimbulaSiteTarget;
	private ViCredential viCred;
	private VirtualizationContext viContext;
	private Connection conn;

	/**
	 * True only for a cloud admin; it decides whether all customers are listed and whether service
	 * networks are fetched at all.
	 */
	private boolean rootUser;
	private NetworkManager networkManager;
	private List<ServiceNetwork> serviceNetworks;
	private List<VEthernet> vEthernets;
	private List<Vnet> vNets;
	private List<String> customers;
	/**
	 * Keyed by customer name, the second path segment of the vEthernet name; only vEthernets whose
	 * type is exactly "ipoib" land here.
	 */
	private Map<String, Set<VEthernet>> ipoibVEthernets;
	private Map<String, Set<VEthernet>> eoibVEthernets;
	/**
	 * Keyed by the service network name from getSvcnet, so one vEthernet can sit both here and in
	 * a per-type map.
	 */
	private Map<String, Set<VEthernet>> svcnetVEthernets;
	/**
	 * Keyed by the vEthernet name a vnet points to, which lets setupVNet and the service and
	 * infrastructure builders find the subnets under a given vEthernet.
	 */
	private Map<String, Set<Vnet>> vNetMap;
	private Map<String, Set<Vnet>> customerVNetMap;
	/**
	 * Service networks are split between this map and the next by their infranet flag; both are
	 * HashMaps, so branch order in the tree is unspecified.
	 */
	private Map<String, ServiceNetwork> serviceNetworkMap;
	private Map<String, ServiceNetwork> infraNetworkMap;
	
	

	private NetworkTreeNode selectedTreeNode;
	/**
	 * Kept so a delete can reach the service network branch; it stays null when the user lacks
	 * GET_SVCNET.
	 */
	private NetworkTreeNode serviceNetworkRootNode;
	private NetworkTreeNode root;
	
	//ViActions
	private Map<ViAction, Boolean> privilegeMap;

	/**
	 * Entry point that derives the user's scope and privileges and then builds the tree; every
	 * failure is logged and turned into an error dialog instead of being thrown.
	 */
	public void setupTree() {
		
		// A fresh map on every call so privileges from an earlier run never linger.
		privilegeMap = new HashMap<ViAction, Boolean>();
		// Get target name
		EMContext emContext = EMContext
				.getCurrentEMContext();
		ContextObject pageContext = emContext.getPageContext();
		targetName = pageContext.getName();
		// Fixed target type; the page context supplies only the name.
		targetType = "oracle_nimbula_site";

		try {
			nimbulaSiteTarget = new EMTarget(targetName, targetType);
			conn = EMExecutionContext.getExecutionContext()
					.getConnection();
			try {
				// Missing credentials end setup right after the dialog, leaving the tree model as
				// it was.
				viCred = ViServiceUtil.getCredentialsFromTargetConnectionPool(
						targetName, targetType);
			} catch (Exception e) {
				String missCredentialMessage = UIUtils.getLocalizedMsg(
						"CREDENTIALS_EMPTY_ERROR_DETAIL", targetName);
				LOGGER.warning(missCredentialMessage);
				UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
						"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", "CREDENTIALS_EMPTY_ERROR_DETAIL",
						"CREDENTIALS_EMPTY_ERROR_DETAIL", new Object[]{targetName});
				return;
			}

			viContext = new VirtualizationContext(conn, nimbulaSiteTarget,
					viCred);
			// Example: a tenant admin named "/t1/admin" splits into "", "t1" and "admin", so the
			// container becomes "/t1"; a cloud admin gets "/" and sees everything.
			if (ViServiceUtil
					.isCloudAdmin(viContext, viCred.getUserName())) {
				rootUser = true;
				container = "/";
			} else {
				if (ViServiceUtil.isTenantAdmin(viContext,
						viCred.getUserName())) {
					rootUser = false;
					container = "/"
							+ viCred.getUserName().split("/")[1];
				} else {
					rootUser = false;
					container = viCred.getUserName();
				}
			}
			
			// Must precede setupRoot, which reads the privilege flags this call stores.
			buildPrivilegeMap(viContext);
			
			setupRoot();

		} catch (PrivilegeException e) {
			LOGGER.severe(e.getMessage(), e);
			UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
					"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", "NO_PRIVILEGE_FAILURE",
					"NO_PRIVILEGE_FAILURE_DETAIL");
		} catch (Exception e) {
			LOGGER.severe(e.getMessage(), e);
			UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
					"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", "INITIALIZE_DATA_FAILURE",
					"INITIALIZE_DATA_FAILURE_DETAIL");
		}
	}

	/**
	 * Loads customers, vnets, vethernets and service networks and builds the network tree model
	 */
	private void setupRoot() throws Exception {

		
		// Resets and reloads every cached list and map, then builds the three-branch tree and
		// wraps it in the model.
		TenancyManagerFactory tmf = TenancyManagerFactory.getInstance();
		CustomerManager cm = tmf.getCustomerManager();
		NetworkManagerFactory nmf = NetworkManagerFactory.getInstance();
		networkManager = nmf.getNetworkManager();

		// list customers
		customers = new ArrayList<String>();
		// A cloud admin gets every customer under "/" that has a non-null type; anyone else gets
		// only the tenant segment of the container, e.g. "/t1" gives "t1".
		if (rootUser) {
			List<Customer> customerList = cm.listCustomers(viContext, "/");
			for (Customer c : customerList) {
				if (c.getType() != null) {
					customers.add(c.getName());
				}
			}
		} else {
			customers.add(container.split("/")[1]);
		}

		// All caches are recreated on each build so a rerun of setupTree never merges old and new
		// entries.
		vNets = new ArrayList<Vnet>();

		vEthernets = new ArrayList<VEthernet>();
		
		serviceNetworks = new ArrayList<ServiceNetwork>();

		ipoibVEthernets = new HashMap<String, Set<VEthernet>>();
		eoibVEthernets = new HashMap<String, Set<VEthernet>>();
		svcnetVEthernets = new HashMap<String, Set<VEthernet>>();
		serviceNetworkMap = new HashMap<String, ServiceNetwork>();
		infraNetworkMap = new HashMap<String, ServiceNetwork>();
		

		vNetMap = new HashMap<String, Set<Vnet>>();
		customerVNetMap = new HashMap<String, Set<Vnet>>();
		//user can view vNets
		if(privilegeMap.get(ViAction.GET_SUBNET).booleanValue()){
			vNets = networkManager.getVnets(viContext, container);

			if (vNets != null) {
				for (Vnet vnet : vNets) {
					// Example: a vnet named "/t1/net1" belongs to customer "t1"; names whose
					// second segment is "root" are skipped everywhere in this method.
					String customerName = vnet.getName().split("/")[1];
					if (!customerName.equals("root")) {
						if (vNetMap.get(vnet.getVethernet()) == null)
							vNetMap.put(vnet.getVethernet(), new HashSet<Vnet>());
						vNetMap.get(vnet.getVethernet()).add(vnet);

						if (customerVNetMap.get(customerName) == null)
							customerVNetMap.put(customerName, new HashSet<Vnet>());
						customerVNetMap.get(customerName).add(vnet);
					}
				}
			}
		}
		
		//user can view vEthernets
		if(privilegeMap.get(ViAction.GET_VETHERNET).booleanValue()){
			vEthernets = networkManager.getVEthernets(viContext, container);

			if (vEthernets != null) {
				for (VEthernet veth : vEthernets) {
					String customerName = veth.getName().split("/")[1];
					if (!customerName.equals("root")) {
						// Type comparison is exact and case-sensitive, so a vEthernet of any other
						// type reaches the tree only through the service network map below.
						if (veth.getType().equals("ipoib")) {
							if (ipoibVEthernets.get(customerName) == null)
								ipoibVEthernets.put(customerName, new HashSet<VEthernet>());
							ipoibVEthernets.get(customerName).add(veth);
						}
	
						if (veth.getType().equals("eoib")) {
							if (eoibVEthernets.get(customerName) == null)
								eoibVEthernets.put(customerName, new HashSet<VEthernet>());
							eoibVEthernets.get(customerName).add(veth);
						}
	
						// Null or empty svcnet values are left out so the key always names a real
						// service network.
						if (veth.getSvcnet()!=null && veth.getSvcnet().length()>0){
							if (svcnetVEthernets.get(veth.getSvcnet())==null)
								svcnetVEthernets.put(veth.getSvcnet(), new HashSet<VEthernet>());
							svcnetVEthernets.get(veth.getSvcnet()).add(veth);
						}
					}
				}
			}
		}

		// Case-insensitive order, so "beta" and "Alpha" become "Alpha", "beta" in the tenant
		// branch.
		Collections.sort(customers,
				String.CASE_INSENSITIVE_ORDER);

		//user can view ServiceNetworks && rootUser
		if (rootUser && privilegeMap.get(ViAction.GET_SVCNET).booleanValue()) {
			this.serviceNetworks = networkManager.getServiceNetworks(viContext,container);

			for (ServiceNetwork svn : serviceNetworks) {
				if (svn.getName().split("/")[1].equals("root")) {
					continue;
				}
				// Uses equals on the Boolean flag, so a false flag sends the network to the
				// service network map.
				if (svn.getInfranet().equals(Boolean.TRUE)) 
					infraNetworkMap.put(svn.getName(), svn);
				else 
					serviceNetworkMap.put(svn.getName(), svn);
			}
		}

		// setup root node
		root = new RootNode("Networks", null, null, new ArrayList<NetworkTreeNode>());

		// setup tree model tree hierarchy
		List<NetworkTreeNode> children = new ArrayList<NetworkTreeNode>();
		NetworkTreeNode tenantNetworks = new TenantRootNode("Tenant Networks",
				null, root, new ArrayList<NetworkTreeNode>());
		setupTenantNetwork(tenantNetworks);
		children.add(tenantNetworks);

		// Both the service and infrastructure branches depend on the same GET_SVCNET flag; without
		// it the root holds only the tenant branch.
		if(privilegeMap.get(ViAction.GET_SVCNET).booleanValue()){
			NetworkTreeNode serviceNetworks = new ServiceNetworkRootNode(
					"Service Networks", null, root,
					new ArrayList<NetworkTreeNode>());
			setupServiceNetwork(serviceNetworks);

			NetworkTreeNode infraNetworks = new InfraNetworkRootNode(
					"Infrastructure Networks", null, root,
					new ArrayList<NetworkTreeNode>());
			setupInfraNetwork(infraNetworks);

			children.add(serviceNetworks);
			children.add(infraNetworks);
			
			serviceNetworkRootNode = serviceNetworks;
		}
		 

		root.setChildren(children);
		// The "children" property name tells the Trinidad model to reach each node's children
		// through its getChildren accessor.
		treeModel = new ChildPropertyTreeModel(root, "children");

	}

	/**
	 * Gives every customer a tenant node with an IPoIB child and an EoIB child, each filled by
	 * setupVEthernet, and replaces the given root's children with the result.
	 */
	private void setupTenantNetwork(NetworkTreeNode root) {

		List<NetworkTreeNode> children = new ArrayList<NetworkTreeNode>();
		for (String customer : customers) {
			NetworkTreeNode customerNode = new TenantNode(customer, null, root,
					new ArrayList<NetworkTreeNode>());

			NetworkTreeNode ipoib = new IPoIBNode("IPoIB", null, customerNode,
					new ArrayList<NetworkTreeNode>());
			// setupVEthernet picks what to load by the node's class, so the IPoIB and EoIB nodes
			// must exist before the call.
			setupVEthernet(ipoib, customer);

			NetworkTreeNode eoib = new EoIBNode("EoIB", null, customerNode,
					new ArrayList<NetworkTreeNode>());
			setupVEthernet(eoib, customer);

			customerNode.getChildren().add(ipoib);
			customerNode.getChildren().add(eoib);

			children.add(customerNode);
		}

		root.setChildren(children);
	}

	/**
	 * Fills an IPoIB node with subnet nodes, or an EoIB node with vEthernet nodes that carry their
	 * own subnets; any other node type ends up with an empty child list.
	 */
	private void setupVEthernet(NetworkTreeNode root, String customerName) {

		List<NetworkTreeNode> childnodes = new ArrayList<NetworkTreeNode>();
		Map<String, Set<VEthernet>> vethMap = eoibVEthernets;
		
		// Pairs each of the customer's vnets with its IPoIB vEthernets; a subnet is shown only
		// when its vEthernet name matches and that vEthernet has no service network, leaving
		// service-network subnets to that branch.
		if (root instanceof IPoIBNode){
			if (customerVNetMap.get(customerName)!=null)
			for (Vnet vnet : customerVNetMap.get(customerName)) {
				String vetherNetName = vnet.getVethernet();
				if (ipoibVEthernets.get(customerName)!=null)
				for (VEthernet vethNet : ipoibVEthernets.get(customerName)) {

					if (vethNet.getName().equals(vetherNetName)
							&& vethNet.getType().equals("ipoib") && ViServiceUtil.isEmptyString(vethNet.getSvcnet())) {
						VnetBean bean = new VnetBean();
						bean.setType("IPoIB");
						bean.setName(vnet.getName());
						bean.setVethernet(vnet.getVethernet());
						bean.setDescription(vnet.getDescription());
						bean.setCidr(vnet.getCidr());
						bean.setGateway(vnet.getGateway());
						bean.setIpranges(vnet.getIpranges());
						bean.setAccount(vnet.getAccount());
						bean.setGlobalIpNum(vnet.getGlobalIpNum());
						bean.setEthIndex(vnet.getEthIndex());

						// Status is optional, so the usage counters stay unset on the bean when it
						// is absent.
						if (vnet.getStatus() != null) {
							Vnet.Status status = vnet.getStatus();
							bean.setTotal(status.getTotal());
							bean.setReserved(status.getReserved());
							bean.setFailedAllocations(status.getFailedAllocations());
							bean.setUsed(status.getUsed());
						}

						NetworkTreeNode vn = new SubnetNode(vnet.getName(),
								bean, root, new ArrayList<NetworkTreeNode>());
						childnodes.add(vn);
					}
				}
			}
		}
		else if (root instanceof EoIBNode) {
			
			if(vethMap.get(customerName)!=null){
				for (VEthernet veth : vethMap.get(customerName)) {
					// EoIB vEthernets tied to a service network appear under that network instead
					// of under the tenant.
					if (ViServiceUtil.isEmptyString(veth.getSvcnet())) {
						VEthernetSummaryBean bean = new VEthernetSummaryBean();
						bean.setVEthernetName(veth.getName());
						bean.setVEthernetType(veth.getType());
						bean.setVEthernetDescription(veth.getDescription());
						bean.setSvcnet(veth.getSvcnet());
						bean.setVEthernetVlanID(veth.getVlanID());
						bean.setSwitchPorts(veth.getSwitchPorts());
						bean.setCustomerName(veth.getName().split("/")[1]);
		
						NetworkTreeNode vn = new VEthernetNode(veth.getName(), bean,
								root, new ArrayList<NetworkTreeNode>());
						// setupVNet reads the node's bean, so the bean has to be passed to the
						// constructor before this call.
						setupVNet(vn);
						childnodes.add(vn);
					}
				}				
			}
		}


		// Replaces rather than appends, so any earlier children of this node are dropped.
		root.setChildren(childnodes);
	}


	/**
	 * Appends a subnet node for each vnet on the vEthernet held in the node's bean; it does
	 * nothing for nodes that are not VEthernetNodes.
	 */
	private void setupVNet(NetworkTreeNode root) {
		Object obj = root.getBean();
		if (root instanceof VEthernetNode) {
			VEthernetSummaryBean veth = (VEthernetSummaryBean) obj;
			if(vNetMap.get(veth.getVEthernetName())!=null){
				for (Vnet vnet : vNetMap.get(veth.getVEthernetName())) {
					VnetBean bean = new VnetBean();
					// Lower-cased before comparing, so "IPoIB" or "ipoib" both keep the global IP
					// count, while every other type is labelled EoIB with no global IP count.
					if (veth.getVEthernetType().toLowerCase().equals("ipoib")) {
						bean.setType("IPoIB");
						bean.setGlobalIpNum(vnet.getGlobalIpNum());
					} else {
						bean.setGlobalIpNum(null);
						bean.setType("EoIB");
					}
					bean.setName(vnet.getName());
					bean.setVethernet(vnet.getVethernet());
					bean.setDescription(vnet.getDescription());
					bean.setCidr(vnet.getCidr());
					bean.setGateway(vnet.getGateway());
					bean.setIpranges(vnet.getIpranges());
					bean.setAccount(vnet.getAccount());
					bean.setEthIndex(vnet.getEthIndex());
	
					if (vnet.getStatus() != null) {
						Vnet.Status status = vnet.getStatus();
						bean.setTotal(status.getTotal());
						bean.setReserved(status.getReserved());
						bean.setFailedAllocations(status.getFailedAllocations());
						bean.setUsed(status.getUsed());
					}
	
					NetworkTreeNode vn = new SubnetNode(vnet.getName(), bean,
							root, new ArrayList<NetworkTreeNode>());
					// Appends to the existing children, so calling it twice on one node duplicates
					// its subnets.
					root.getChildren().add(vn);
				}
			}
		}
	}

	/**
	 * Adds one node per service network; EoIB networks get vEthernet nodes that hold subnets,
	 * other types get their subnets directly.
	 */
	private void setupServiceNetwork(NetworkTreeNode root) {
		for (ServiceNetwork svn : serviceNetworkMap.values()) {
			ServiceNetworkBean bean = new ServiceNetworkBean();
			bean.setName(svn.getName());
			bean.setDescription(svn.getDescription());
			bean.setType(svn.getType());
			bean.setPkey(svn.getPkey());
			// A null pool or foreign-partition flag is shown as false.
			bean.setPkeyFromPool(svn.getPkeyFromPool()==null? false: svn.getPkeyFromPool().booleanValue());
			bean.setInfranet(svn.getInfranet());
			bean.setProviderNodesNum(svn.getNumProviderNodes());
			bean.setForeignPartition(svn.getForeignPartition()==null? false:svn.getForeignPartition().booleanValue());

			NetworkTreeNode n = new ServiceNetworkNode(svn.getName(), bean,
					root, new ArrayList<NetworkTreeNode>());

			Set<VEthernet> veths = svcnetVEthernets.get(svn.getName());
			if (veths != null) {
				for (VEthernet veth : veths) {
					NetworkTreeNode vn = new VEthernetNode(veth.getName(), null,
							n, new ArrayList<NetworkTreeNode>());

					VEthernetSummaryBean vethbean = new VEthernetSummaryBean();
					vethbean.setVEthernetName(veth.getName());
					vethbean.setVEthernetType(veth.getType());
					vethbean.setVEthernetDescription(veth.getDescription());
					vethbean.setSvcnet(veth.getSvcnet());
					vethbean.setVEthernetVlanID(veth.getVlanID());
					vethbean.setSwitchPorts(veth.getSwitchPorts());
					vethbean.setCustomerName(veth.getName().split("/")[1]);
					
					
					// Lower-cased type test; only an EoIB network keeps the vEthernet level in the
					// tree.
					if (svn.getType().toLowerCase().equals("eoib")){
						
						vn.setBean(vethbean);
						setupVNet(vn);
						// setupVNet knows nothing of the service network, so each new subnet bean
						// is tagged with the network's name here.
						for(NetworkTreeNode subnetNodeObj : vn.getChildren()){
							if(subnetNodeObj instanceof SubnetNode){
								if (subnetNodeObj.getBean() instanceof VnetBean){
									VnetBean vnetbean = (VnetBean) subnetNodeObj.getBean();
									vnetbean.setServiceNetwork(svn.getName());
								}
								
							}
						}

						n.getChildren().add(vn);
					}
					else{
						// For non-EoIB networks the vEthernet node is not added; its subnets,
						// tagged with the network name, hang straight off the service network
						// node.
						if(vNetMap.get(vethbean.getVEthernetName())!=null)
						for (Vnet vnet : vNetMap.get(vethbean.getVEthernetName())) {
							VnetBean vnetbean = new VnetBean();
							vnetbean.setType("IPoIB");
							vnetbean.setName(vnet.getName());
							vnetbean.setVethernet(vnet.getVethernet());
							vnetbean.setDescription(vnet.getDescription());
							vnetbean.setCidr(vnet.getCidr());
							vnetbean.setGateway(vnet.getGateway());
							vnetbean.setIpranges(vnet.getIpranges());
							vnetbean.setAccount(vnet.getAccount());
							vnetbean.setGlobalIpNum(vnet.getGlobalIpNum());
							vnetbean.setEthIndex(vnet.getEthIndex());
							vnetbean.setServiceNetwork(svn.getName());
			
							if (vnet.getStatus() != null) {
								Vnet.Status status = vnet.getStatus();
								vnetbean.setTotal(status.getTotal());
								vnetbean.setReserved(status.getReserved());
								vnetbean.setFailedAllocations(status
										.getFailedAllocations());
								vnetbean.setUsed(status.getUsed());
							}
							NetworkTreeNode vnode = new SubnetNode(vnet.getName(),
									vnetbean, n, new ArrayList<NetworkTreeNode>());
							n.getChildren().add(vnode);
						}						
					}

				}
			}
			root.getChildren().add(n);
		}

	}

	/**
	 * Mirrors setupServiceNetwork for infrastructure networks, but subnet beans are not tagged
	 * with the network name and each network node is attached before its children are filled.
	 */
	private void setupInfraNetwork(NetworkTreeNode root) {
		for (ServiceNetwork svn : infraNetworkMap.values()) {
			ServiceNetworkBean bean = new ServiceNetworkBean();
			bean.setName(svn.getName());
			bean.setDescription(svn.getDescription());
			bean.setType(svn.getType());
			bean.setProviderNodesNum(svn.getNumProviderNodes());
			bean.setPkey(svn.getPkey());
			bean.setPkeyFromPool(svn.getPkeyFromPool()==null? false: svn.getPkeyFromPool().booleanValue());
			bean.setInfranet(svn.getInfranet());
			bean.setForeignPartition(svn.getForeignPartition()==null? false:svn.getForeignPartition().booleanValue());


			NetworkTreeNode n = new InfraNetworkNode(svn.getName(), bean, root,
					new ArrayList<NetworkTreeNode>());
			root.getChildren().add(n);

			Set<VEthernet> veths = svcnetVEthernets.get(svn.getName());
			if (veths != null) {
				for (VEthernet veth : veths) {
					NetworkTreeNode vn = new VEthernetNode(veth.getName(), null,
							n, new ArrayList<NetworkTreeNode>());
					VEthernetSummaryBean vethbean = new VEthernetSummaryBean();
					vethbean.setVEthernetName(veth.getName());
					vethbean.setVEthernetType(veth.getType());
					vethbean.setVEthernetDescription(veth.getDescription());
					vethbean.setSvcnet(veth.getSvcnet());
					vethbean.setVEthernetVlanID(veth.getVlanID());
					vethbean.setSwitchPorts(veth.getSwitchPorts());
					// Guards the split so a nameless vEthernet leaves the customer name unset.
					if (veth.getName() != null)
						vethbean.setCustomerName(veth.getName().split("/")[1]);

					if (svn.getType().toLowerCase().equals("eoib")) {
						vn.setBean(vethbean);
						setupVNet(vn);
						n.getChildren().add(vn);
					}
					else {
						if(vNetMap.get(vethbean.getVEthernetName())!=null)
						for (Vnet vnet : vNetMap.get(vethbean.getVEthernetName())) {
							VnetBean vnetbean = new VnetBean();
							vnetbean.setType("IPoIB");
							vnetbean.setName(vnet.getName());
							vnetbean.setVethernet(vnet.getVethernet());
							vnetbean.setDescription(vnet.getDescription());
							vnetbean.setCidr(vnet.getCidr());
							vnetbean.setGateway(vnet.getGateway());
							vnetbean.setIpranges(vnet.getIpranges());
							vnetbean.setAccount(vnet.getAccount());
							vnetbean.setGlobalIpNum(vnet.getGlobalIpNum());
							vnetbean.setEthIndex(vnet.getEthIndex());
			
			
							if (vnet.getStatus() != null) {
								Vnet.Status status = vnet.getStatus();
								vnetbean.setTotal(status.getTotal());
								vnetbean.setReserved(status.getReserved());
								vnetbean.setFailedAllocations(status
										.getFailedAllocations());
								vnetbean.setUsed(status.getUsed());
							}
							NetworkTreeNode vnode = new SubnetNode(vnet.getName(),
									vnetbean, n, new ArrayList<NetworkTreeNode>());
							n.getChildren().add(vnode);
						}
							
					}

				}
			}
		}

	}

	/**
	 * Deletes the object behind the node through the NetworkManager, then removes the node from
	 * its parent's children; a null node is ignored.
	 */
	public void handleDeleteNode(NetworkTreeNode node)
			throws ViServiceException {

		if (node != null) {
			if (node instanceof ServiceNetworkNode) {
				deleteServiceNetwork(node.getName());
			} else {
				if (node instanceof VEthernetNode) {
					// The backend delete runs first, so when it throws ViServiceException the tree
					// is left untouched.
					deleteVEthernet(node.getName());
					VEthernetSummaryBean vethBean = (VEthernetSummaryBean) node.getBean();

					// A vEthernet removed under a tenant's EoIB node is also removed from the
					// service network named by its svcnet, if that branch exists.
					if (node.getParent() instanceof EoIBNode) {
						// the service network subtree only exists when the user may view service networks
						if (serviceNetworkRootNode != null) {
							NetworkTreeNode svnnode = serviceNetworkRootNode.findChildByName(vethBean.getSvcnet());
							if (svnnode != null)
								svnnode.removeChildByName(vethBean.getVEthernetName());
						}
					} else if (node.getParent() instanceof ServiceNetworkNode) {
						// A vEthernet removed under a service network is also removed from its
						// customer's EoIB node in the tenant branch, matched by name.
						String customerName = vethBean.getCustomerName();
						//remove from tenantNetwork
						NetworkTreeNode tenant = root.findChildByName("Tenant Networks");
						NetworkTreeNode customerNode = tenant.findChildByName(customerName);
						if (customerNode != null) {
							NetworkTreeNode eoib = customerNode.findChildByName("EoIB");
							eoib.removeChildByName(vethBean.getVEthernetName());
						}
					}
				} else if (node instanceof SubnetNode) {
						deleteVNet(node.getName());
				}
			}
			// Removes the node by identity from its parent's live child list, which the tree model
			// reads directly.
			node.getParent().getChildren().remove(node);
		}
	}

	/**
	 * Each delete helper passes the full object name and the shared context straight to the
	 * NetworkManager.
	 */
	private void deleteVNet(String name) throws ViServiceException {
		
		networkManager.deleteVnet(viContext, name);
		
	}

	private void deleteVEthernet(String name) throws ViServiceException {
		
		networkManager.deleteVEthernet(viContext, name);
		
	}

	private void deleteServiceNetwork(String name) throws ViServiceException {

		networkManager.deleteServiceNetwork(viContext, name);

	}


	public void handleNodeSelection(NetworkTreeNode node) {
		this.setSelectedTreeNode(node);
	}


	public void setTreeModel(TreeModel treeModel) {
		this.treeModel = treeModel;
	}


	public TreeModel getTreeModel() {
		return treeModel;
	}


	public void setContainer(String container) {
		this.container = container;
	}


	public String getContainer() {
		return container;
	}


	public void setRootUser(boolean rootUser) {
		this.rootUser = rootUser;
	}


	public boolean isRootUser() {
		return rootUser;
	}


	public void setSelectedTreeNode(NetworkTreeNode selectedTreeNode) {
		this.selectedTreeNode = selectedTreeNode;
	}


	public NetworkTreeNode getSelectedTreeNode() {
		return selectedTreeNode;
	}


	public NetworkManager getNetworkManager() {
		return networkManager;
	}


	public String getTargetName() {
		return targetName;
	}


	public String getTargetType() {
		return targetType;
	}


	public void setViContext(VirtualizationContext viContext) {
		this.viContext = viContext;
	}


	public VirtualizationContext getViContext() {
		return viContext;
	}
	
	/**
	 * Checks 15 network actions one by one and stores each result, so later lookups of these keys
	 * never return null.
	 */
	private void buildPrivilegeMap(VirtualizationContext viContext) throws ViServiceException{
		ViAction[] actions = {ViAction.GET_SVCNET, ViAction.GET_VETHERNET, ViAction.GET_SUBNET,
				ViAction.CREATE_SVCNET, ViAction.CREATE_VETHERNET, ViAction.CREATE_EOIB_SUBNET, ViAction.CREATE_IPOIB_SUBNET, 
				ViAction.DELETE_SVCNET, ViAction.DELETE_VETHERNET, ViAction.DELETE_IPOIB_SUBNET, ViAction.DELETE_EOIB_SUBNET, 
				ViAction.UPDATE_SVCNET,ViAction.UPDATE_VETHERNET,ViAction.UPDATE_EOIB_SUBNET, ViAction.UPDATE_IPOIB_SUBNET};
		for(ViAction action: actions){
			boolean f = ViInfrastructureUtil.checkHasNetworkPrivilege(viContext, action);
			privilegeMap.put(action, f);
		}
	}

	/**
	 * Replaces the whole map; setupTree creates a new one anyway, so a map set here lasts only
	 * until the next setup.
	 */
	public void setPrivilegeMap(Map<ViAction, Boolean> privilegeMap) {
		this.privilegeMap = privilegeMap;
	}

	public Map<ViAction, Boolean> getPrivilegeMap() {
		return privilegeMap;
	}

}
