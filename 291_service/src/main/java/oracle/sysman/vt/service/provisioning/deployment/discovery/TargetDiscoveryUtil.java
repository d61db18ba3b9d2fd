package oracle.sysman.vt.service.provisioning.deployment.discovery;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.StartUpOrder;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemCollection;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ProductConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.GuestVMManager;
import oracle.sysman.vt.service.common.util.TreeNode;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * A utility class for target discovery routines. 
 *
 */
public class TargetDiscoveryUtil 
{
	private static Logger logger = Logger.getLogger(TargetDiscoveryUtil.class);
	
	/**Some constants that define the key words and constant strings used during discovery routine execution.
	 */
	public static final class TargetDiscoveryConstants
	{
		/** when encountered, params of type <code>java.lang.String</code>, gets 
		 * replaced with an appropriate host name for the target node of the assembly instance.
		 */
		public static final String HOSTNAME = "%hostname%";
		
		/** When encountered, param of type <code>java.lang.String</code>, gets replaced with
		 * the assembly instance name
		 */
		public static final String ASSEMBLY_INSTANCE_NAME = "%assembly_instance_name%";
		
		/** When encountered, param of type <code>java.sql.Connection</code>, gets replaced with
		 * the connection of the current security context
		 */
		public static final String DB_CONN = "%db_conn%";
		
		/** When encountered, param of type <code>java.lang.String</code>, gets replace with
		 * associated emd url for the target host
		 */
		public static final String EMD_URL = "%emd_url%";
		
		/** When encountered, param of type <code>java.util.Locale</code>, gets replaced with
		 * <code>Locale.ENGLISH</code>
		 */
		public static final String LOCALE = "%locale%";
		
		/** When encountered in the product class properties defined through the default value for the
		 * discovery parameter, receives a <code>null</code> value.
		 */
		public static final String NULL_VALUE = "%null%";
		
		/** When encountered, param of type <code>java.lang.String</code>, is substituded with internal
		 * key word which ultimately translates to param value of <code>null</code>. In all other aspects this
		 * behaves just like <code>TargetDiscoveryConstants.NULL_VALUE</code>
		 */
		public static final String KEY_WORD = "%KEY_WORD%";	
	}
	
	/** new line character*/
	private static final String newLine = System.getProperty("line.separator");
	/**
	 * This is an internal method to append the entry with a newline character.
	 * @param processingLog - string buffer that represents the client log.
	 * @param entry - String that needs to be appended to the log.
	 */
	private static void appendWithNewLine(StringBuffer processingLog, String entry)
	{
		processingLog.append(entry);
		processingLog.append(newLine);
	}
	
	/** Given the request object and node id, method retrieves the appropriate backend object (from the
	 * VT API) that can be associated to the node id. Note that this routine only looks at the backend object
	 * associated with the node. The associated backend object could be either a <code>Node</code> or a 
	 * <code>VirtualSystemCollection</code>.
	 * @param req - assembly deployment request object
	 * @param nodeId - the id of the node.
	 * @return <code>Node</code> - returns the node (as per VT API) that can be identified for the given
	 * id, or returns <code>null</code>.
	 */
	private static Node getRelevantNodeFromRequest(AssemblyDeploymentRequest req, String nodeId)
	{
		Node rtnObj = null; //default return object from the method
		
		//get the configuration data from the request object
		AssemblyDeploymentRequestConfigData configData = req.getRequestConfigData();
		//get the root configuration node of the request object
		//note that if the object does not refer to VirtualSystemCollection, then root
		//configuration node itself has the node info that we are looking for
		ConfigurationNode rootConfigNode = configData.getRootConfigurationNode();

		if (rootConfigNode.isVirtualSystemCollection())
		{
			//check if the the root configuration node itself represents the node
			if (rootConfigNode.getConfiguration().getBackendObject().getId().equals(nodeId))
			{
				rtnObj = rootConfigNode.getConfiguration().getBackendObject();
			}
			
			//loop through the sub nodes to find the specific sub node
			for (Object subNode : rootConfigNode.getChildConfigurationNodes().values())
			{
				ConfigurationNode<BaseConfiguration> confNode = (ConfigurationNode) subNode;
				if (confNode.getConfiguration().getBackendObject().getId().equals(nodeId))
				{
					// This assumes every child's backend object is a Node; a child backed by
					// something else would fail this cast.
					rtnObj = (Node)confNode.getConfiguration().getBackendObject();
					break;
				}
			}
		}
		else
		{
			if (rootConfigNode.getConfiguration().getBackendObject().getId().equals(nodeId))
			{
				rtnObj = (Node)rootConfigNode.getConfiguration().getBackendObject();
			}
		}
		
		return rtnObj;
	}	
	
	/** Given the request object and node id, method retrieves the appropriate backend configuration node (from the
	 * VT API) that can be associated to the node id. Note that this routine only looks at the <code>ConfigurationNode</code> 
	 * associated with the <code>nodeId</code>. 
	 * @param req - assembly deployment request object
	 * @param nodeId - the id of the node.
	 * @return <code>ConfigurationNode</code> - returns the configuration node (as per VT API) that can be identified for the given
	 * id, or returns <code>null</code>.
	 */
	@SuppressWarnings("all")
	private static ConfigurationNode getRelevantConfigNodeFromRequest(AssemblyDeploymentRequest req, String nodeId)
	{
		ConfigurationNode rtnObj = null; //default return object for the method
		//get the configuration data from the request object
		AssemblyDeploymentRequestConfigData configData = req.getRequestConfigData();
		//get the root configuration node of the request object
		//note that if the object does not refer to VirtualSystemCollection, then root
		//configuration node itself has the node info that we are looking for
		ConfigurationNode rootConfigNode = configData.getRootConfigurationNode();

		if (rootConfigNode.isVirtualSystemCollection())
		{
			//check if the the root configuration node itself represents the node
			if (rootConfigNode.getConfiguration().getBackendObject().getId().equals(nodeId))
			{
				rtnObj = rootConfigNode;
			}
			
			//loop through the sub nodes to find the specific sub node
			for (Object subNode : rootConfigNode.getChildConfigurationNodes().values())
			{
				ConfigurationNode<BaseConfiguration> confNode = (ConfigurationNode) subNode;
				if (confNode.getConfiguration().getBackendObject().getId().equals(nodeId))
				{
					rtnObj = confNode;
					break;
				}
			}
		}
		else
		{
			if (rootConfigNode.getConfiguration().getBackendObject().getId().equals(nodeId))
			{
				rtnObj = rootConfigNode;
			}
		}		
		return rtnObj;
	}	
	
	/** For the given node id, finds other node id (such as parent, child and peer nodes, or specific node in any such relation) and fetches
	 * the corresponsing backend configuration objects, and returns as a list. 
	 * @param req - assembly deployment request object
	 * @param nodeId - the id of the node.
	 * @return <code>List<ConfigurationNode</code> - returns list of configuration node (as per VT API), possibly empty.
	 */
	@SuppressWarnings("all")
	private static List<ConfigurationNode> getRelevantConfigNodeListFromRequestBasedOnType(AssemblyDeploymentRequest req, 
			                                                     TargetDiscoveryData.OveriridingNodeType nodeType,
			                                                     String requiredNodeId, String currentNodeId)
	{
		//list that contains the required config nodes
		List<ConfigurationNode> configList = new ArrayList<ConfigurationNode>();
		//create a configuration map given the request
		Map<String, TreeNode> configMap = VtServiceUtil.getNodeMap(req);
		//get the current node from the configuration map
		TreeNode currentNode = configMap.get(currentNodeId);
		
		if ((TargetDiscoveryData.OveriridingNodeType.parent).equals(nodeType))
		{
			// This assumes the current node exists in the map and has a parent. An unknown id or a
			// root node for the "parent" type throws NullPointerException.
			configList.add(currentNode.getParentNode().getConfNode());
		}
		else if ((TargetDiscoveryData.OveriridingNodeType.peer).equals(nodeType))
		{
			// For the peer type, the current node must also have a parent.
			List<TreeNode> peerNodes = currentNode.getParentNode().getChildNodes();
			if (peerNodes != null)
			{
				for (TreeNode peer : peerNodes)
				{
					//if no specific node id is mentioned add all peer node ids
					if (requiredNodeId == null)
					{
						// Peers are all children of the parent except the current node itself,
						// compared by backend id. When a specific node is named, it is matched by
						// node name and the current node is not excluded.
						if (!peer.getConfNode().getConfiguration().getBackendObject().getId().equals(currentNodeId))
						{
							configList.add(peer.getConfNode());
						}
					}
					else
					{
						if (requiredNodeId.equals(peer.getNodeName()))
						{
							configList.add(peer.getConfNode());
						}
					}
				}
			}
		}
		else if (TargetDiscoveryData.OveriridingNodeType.child.equals(nodeType))
		{
			List<TreeNode> childNodes = currentNode.getChildNodes();
			if (childNodes != null)
			{
				for (TreeNode child : childNodes)
				{
					//if no specific node id is mentioned add all child node ids
					if (requiredNodeId == null)
					{
						// Any other node type returns an empty list, so the caller falls back to
						// the required check and a null value.
						configList.add(child.getConfNode());
					}
					else
					{
						if (requiredNodeId.equals(child.getNodeName()))
						{
							configList.add(child.getConfNode());
						}
					}
				}
			}	
		}
		
		return configList;
	}
	
	/** For the given product id (identified by it's product class name), finds all the configuration nodes that include that
	 * product, and returns as a list.
	 * @param req - assembly deployment request object
	 * @param productId - the product class name that is matched to that of the productId for a given configuration node
	 * @return <code>List<ConfigurationNode/code> - list of nodes matching the product classname, or <code>null</code>
	 */
	@SuppressWarnings("all")
	public static List<ConfigurationNode> getConfigurationNodesFromProductId(AssemblyDeploymentRequest req, String productId)
	{
		List<ConfigurationNode> rtnObj = null; //default return object for the method
		//get the configuration data from the request object
		AssemblyDeploymentRequestConfigData configData = req.getRequestConfigData();
		//get the root configuration node of the request object
		//note that if the object does not refer to VirtualSystemCollection, then root
		//configuration node itself has the node info that we are looking for
		ConfigurationNode rootConfigNode = configData.getRootConfigurationNode();

		// Returns null, not an empty list, when no node carries the product. The root is checked
		// before its children, so it appears first.
		if (rootConfigNode.isVirtualSystemCollection())
		{
			if (isProductinConfigurationNode(rootConfigNode, productId))
			{
				rtnObj = new ArrayList<ConfigurationNode>();
				rtnObj.add(rootConfigNode);
			}
			
			//loop through the sub nodes to find the specific sub node
			for (Object subNode : rootConfigNode.getChildConfigurationNodes().values())
			{
				ConfigurationNode<BaseConfiguration> confNode = (ConfigurationNode) subNode;
				if (isProductinConfigurationNode(confNode, productId))
				{
					if (rtnObj == null)
					{
						rtnObj = new ArrayList<ConfigurationNode>();
					}
					rtnObj.add(confNode);
				}
			}
		}
		else
		{
			if (isProductinConfigurationNode(rootConfigNode, productId))
			{
				if (rtnObj == null)
				{
					rtnObj = new ArrayList<ConfigurationNode>();
				}
				rtnObj.add(rootConfigNode);
			}
		}		
		return rtnObj;	
	}
	
	/** Given the configuration node and the product ID, method checks if the configuration node includes the specific
	 * product.
	 * @param configNode - configuration node to check for the given product id.
	 * @param className - class name of the product we are trying to match.
	 * @return true - if config node has the product, false otherwise.
	 */
	@SuppressWarnings("all")
	private static boolean isProductinConfigurationNode(ConfigurationNode configNode, String className)
	{
		List<ProductConfiguration> productConfigs = configNode.getConfiguration().getProductConfigurations();
		if (productConfigs != null)
		{
			for (ProductConfiguration prodConf : productConfigs)
			{
				// The product class comes from the default value of the "component" property.
				// Products without it never match.
				if ((getProductClass(prodConf.getBackendObject()) != null) &&
						(getProductClass(prodConf.getBackendObject()).equals(className)))
				{
					return true;
				}
			}
			
		}
		return false;
	}
	
	/** kind of an utility method that takes in a generic product, finds the actual class name of the product, and
	 * returns it.
	 * @param product - product for which we want the product class name
	 * @return product class
	 */
	private static String getProductClass(Product product)
	{
		// A product without a "component" property has no class, and callers skip it.
		Product.ProductProperty prop = product.getProperty("component");
		if (prop != null)
		{
			return prop.getDefaultValue();
		}
		return null;
	}
	
	/** For the given node, finds the target discovery data of every product defined for the node.
	 * @param req - assembly deployment request object
	 * @param nodeId - the id of the node.
	 * @param action - the action type
	 * @param processingLog - string buffer that represents the client log.
	 * @return <code>List<TargetDiscoveryData></code> - discovery data of the node's products, or <code>null</code>
	 * @throws VirtualizationException - error while fetching the product mapping
	 */
	public static List<TargetDiscoveryData> getTargetDiscoveryDataForNode(AssemblyDeploymentRequest req, String nodeId,
			                                   ActionType action, StringBuffer processingLog) throws VirtualizationException
	{
		List<TargetDiscoveryData> rtnObj = null;
		Node node = getRelevantNodeFromRequest(req, nodeId);
		if (node != null)
		{
			appendWithNewLine(processingLog, "Retrieving products available for the node.");
			List<Product> products = node.getProducts();
			if ((products != null) && (products.size() != 0))
			{
				for (Product product : products)
				{
					String productClass = getProductClass(product);
					if (productClass == null)
					{
						// Products without a class are skipped silently, with no log entry.
						continue;
					}
					String productVersion = null;
					// The mapping is fetched without deep fetch here, unlike the public overload,
					// which always deep-fetches.
					TargetDiscoveryData tgtDiscoveryData = getTargetDiscoveryDataForProduct(productClass, 
							productVersion, action, processingLog, false);
					if (tgtDiscoveryData != null)
					{
						if (rtnObj == null)
						{
							rtnObj = new ArrayList<TargetDiscoveryData>();
						}
						rtnObj.add(tgtDiscoveryData);
					}
				}
			}
			else
			{
				appendWithNewLine(processingLog, "No products defined for the node. No target discovery data will be returned.");
			}
		}
		return rtnObj;
	}
	
	/** Finds the target discovery data mapped to the given product, fetching the complete mapping details.
	 * @param productClass - product class name
	 * @param productVersion - product version, if any
	 * @param action - the action type
	 * @param processingLog - string buffer that represents the client log.
	 * @return <code>TargetDiscoveryData</code> - the mapping for the product, or <code>null</code>
	 * @throws VirtualizationException - error while fetching the product mapping
	 */
	public static TargetDiscoveryData getTargetDiscoveryDataForProduct(String productClass, String productVersion,
			                                   ActionType action, StringBuffer processingLog) throws VirtualizationException
	{
		return getTargetDiscoveryDataForProduct(productClass, productVersion, action, processingLog, true);
	}
	
	/** Finds the target discovery data mapped to the given product and records the outcome in the log.
	 * @param productClass - product class name
	 * @param productVersion - product version, if any
	 * @param action - the action type
	 * @param processingLog - string buffer that represents the client log.
	 * @param deepFetch - whether the complete mapping details are fetched
	 * @return <code>TargetDiscoveryData</code> - the mapping for the product, or <code>null</code>
	 * @throws VirtualizationException - error while fetching the product mapping
	 */
	private static TargetDiscoveryData getTargetDiscoveryDataForProduct(String productClass, String productVersion,
			                                   ActionType action, StringBuffer processingLog, boolean deepFetch) throws VirtualizationException
	{
		TargetDiscoveryData tgtDiscoveryData = null;
		processingLog.append("Finding target mapping for the product identified by class ");
		processingLog.append(productClass);
		processingLog.append(" (Version: ");
		processingLog.append(productVersion == null ? "<None>" : productVersion);
		processingLog.append(")");
		appendWithNewLine(processingLog, "");
		
		tgtDiscoveryData = ProductMappingMgmtUtil.getProductMappingDetails(productClass, productVersion, action, deepFetch);
		if (tgtDiscoveryData == null)
		{
			appendWithNewLine(processingLog, "No associated mapping found for the product.");
		}
		else
		{
			processingLog.append("Found target mapping for the product : target type (");
			processingLog.append(tgtDiscoveryData.getTargetType());
			processingLog.append(":");
			processingLog.append(tgtDiscoveryData.getTargetMetaVer());
			processingLog.append(") swlib component (");
			processingLog.append(tgtDiscoveryData.getSwlibCompPath());
			processingLog.append(":");
			// A null component revision is logged as "LATEST". No line separator is appended after
			// this entry.
			processingLog.append(tgtDiscoveryData.getSwlibCompRev() == null ? "LATEST" : tgtDiscoveryData.getSwlibCompRev());
		}
		return tgtDiscoveryData;
	}
	
	/** Method returns list of keys (nodeid's) in the order used for target discovery: the root node first,
	 * followed by the child nodes as per the startup order, if any, and then the remaining child nodes.
	 * @param req - assembly deployment request for which we seek the nodeIds
	 * @return <code>List<String></code> - list containing all nodeIds
	 */
	@SuppressWarnings("all")
	public static List<String> getNodeOrderForTargetDiscovery(AssemblyDeploymentRequest req)
	{
		List<String> nodeOrder = new ArrayList<String>();
		
		//get the configuration data from the request object
		AssemblyDeploymentRequestConfigData configData = req.getRequestConfigData();
		//get the root configuration node of the request object
		//note that if the object does not refer to VirtualSystemCollection, then root
		//configuration node itself has the node info that we are looking for
		ConfigurationNode rootConfigNode = configData.getRootConfigurationNode();			
		
		if (rootConfigNode.isVirtualSystemCollection())
		{
			VirtualSystemCollection vsc = (VirtualSystemCollection) rootConfigNode.getConfiguration().getBackendObject();
			
			// The collection's own id always comes first, so it is discovered before any child.
			nodeOrder.add(vsc.getId());
			
			//get the startup order of the nodes, if any
			StartUpOrder order = vsc.getStartUpOrder();
			if (order != null)
			{
				List<StartUpOrder.StartUpElement> elements = order.getElements();
				// Elements with equal order are kept in their original list order. A null element
				// compares as equal to everything.
				SortedSet<StartUpOrder.StartUpElement> sortedSet = new TreeSet<StartUpOrder.StartUpElement>(new Comparator<StartUpOrder.StartUpElement>(){

					@Override
					public int compare(StartUpOrder.StartUpElement o1, StartUpOrder.StartUpElement o2) 
					{
						if ((o1 == null) || (o2 == null))
						{
							return 0;
						}
						else if (o1.getOrder() < o2.getOrder())
						{
							return -1;
						}
						else if (o1.getOrder() == o2.getOrder())
						{
							return elements.indexOf(o1) - elements.indexOf(o2);
						}
						return 1;
					}
				});
				sortedSet.addAll(elements);
				for (StartUpOrder.StartUpElement elem : sortedSet)
				{
					Node node = elem.getNode();
					
					for (Object subNode : rootConfigNode.getChildConfigurationNodes().values())
					{
						ConfigurationNode<BaseConfiguration> confNode = (ConfigurationNode) subNode;
						// Nodes are matched by backend object equality, not by id. A startup
						// element whose node is not among the children is skipped.
						if (confNode.getConfiguration().getBackendObject().equals(node))
						{
							nodeOrder.add(confNode.getConfiguration().getBackendObject().getId());
							break;
						}
					}
				}
			}
			
			//startup ordering might or might not contain all of the child nodes in the assembly.
			//ensure that all the child node ids are represented in the nodeOrder
			for (Object subNode : rootConfigNode.getChildConfigurationNodes().values())
			{
				String nodeName = ((ConfigurationNode)subNode).getConfiguration().getBackendObject().getId();
				if (!nodeOrder.contains(nodeName))
				{
					nodeOrder.add(nodeName);
				}
			}
			
		}
		else
		{
			nodeOrder.add(rootConfigNode.getConfiguration().getBackendObject().getId());
		}
		
		return nodeOrder;
		
	}
	
	/** Method prepares and returns the list of evaluated parameters (belonging to the <code>nodeId</code>) that are required for the discovery routine.
	 * 	It evaluates the parameter values by looking at the assembly deployment request and returns them as a list.
	 * @param request - assembly deployment request for which the discovery parameters needs to be evaluated.
	 * @param nodeId - the node for which the discovery parameter values needs to be identified
	 * @param tgtDiscoveryData - the target discovery meta data for the node
	 * @param type - type of action that need to be performed by the node
	 * @param vmsToProvision - list of identifiers for the sub nodes that might need to be provisioned by <code>nodeId</code>
	 * @return <code>List<Object></code> - list containing all the evaluated parameters for the target discovery routine
	 * @throws VirtualizationException - if any error occurs during the execution, such as a required parameter
	 * whose value can not be evaluated
	 */
	@SuppressWarnings("all")
	public static List<Object> evaluateTargetDiscoveryParams(AssemblyDeploymentRequest request, 
			                 String nodeId, TargetDiscoveryData tgtDiscoveryData, ActionType type, List<String> vmsToProvision) throws VirtualizationException
	{
		List<Object> rtnObj = null;//default return value
		
		//get the parameter list from the target discovery data
		List<TargetDiscoveryData.Parameter> params = tgtDiscoveryData.getParameters();
		
		// No parameters yields null rather than an empty list. invokeTargetDiscovery calls
		// evaluatedParams.size(), so callers must substitute an empty list.
		if ((params != null) && (params.size() > 0))
		{
			rtnObj = new ArrayList<Object>();
			
			int idx = 0;
			for (TargetDiscoveryData.Parameter param : params)
			{
				if (param instanceof TargetDiscoveryData.SimpleParam)
				{
					TargetDiscoveryData.SimpleParam simpleParam = (TargetDiscoveryData.SimpleParam) param;
					rtnObj.add(evaluatedValue(simpleParam, request, nodeId, tgtDiscoveryData, idx, type, vmsToProvision));
				}
				else if (param instanceof TargetDiscoveryData.MapParam)
				{
					TargetDiscoveryData.MapParam mapValues = (TargetDiscoveryData.MapParam) param;
					Map m = mapValues.getMap();
					Map evaluatedMap = new HashMap();
					Set<Map.Entry<String, TargetDiscoveryData.SimpleParam>> set = m.entrySet();
					if (set != null)
					{
						Iterator<Map.Entry<String, TargetDiscoveryData.SimpleParam>> iter = set.iterator();
						while (iter.hasNext())
						{
							Map.Entry<String, TargetDiscoveryData.SimpleParam> entry = iter.next();
							String key = entry.getKey();
							TargetDiscoveryData.SimpleParam simpleParam = entry.getValue();
							// Each map entry is evaluated like a simple parameter, and its value
							// is cast to String. A keyword that resolves to a Connection or Locale
							// inside a map would throw ClassCastException here.
							String value = (String) evaluatedValue(simpleParam, request, nodeId, tgtDiscoveryData, idx, type, vmsToProvision);
							evaluatedMap.put(key, value);
						}
					}
					rtnObj.add(evaluatedMap);
				}
				// idx advances for every parameter, including ones that are neither simple nor
				// map. Those others add nothing to the list, which would shift positional
				// arguments.
				idx++;
			}			
		}			
		return rtnObj;
	}
	
	/**
	 * Method retrieves actual value to be passed on discovery method as a parameter. It performs following sequence of operations to get to the parameter value
	 * <ul>
	 * <li> If the parameter has <code>overridingNodeType</code> specified, then using that information, fetch the configuration nodes that are relevant to the evaluation</li>
	 * <li> If parameter has <code>overridingNode</code> specified, then fetch that specific configuration node </li>
	 * <li> If no overriding node and node type are specified in the parameter, then take the currently executing node itself </li>
	 * <li> For all the identified configuration nodes, evaluate this parameter by going through the product list that they have, looking for a specific product classname,
	 * and finding the corresponding desired default value for the parameter name</li>
	 * <li> If the value can not be evaluated through any of the above methods, then the default value of the parameter is taken</li>
	 * </ul>
	 * @param param - parameter whose value needs to be found out
	 * @param request - request framework object in which the product meta data is defined
	 * @param nodeId - id of the node currently in execution
	 * @param tgtDiscoveryData - target discovery data in which the parameter information is included
	 * @param idx - index of the parameter in the list of parameters
	 * @param type - action type for which we are performing this operation
	 * @param vmsToProvision - list of ids of deployed node, if any
	 * @return Object - evaluated parameter, or <code>null</code>
	 * @throws VirtualizationException - in case if the parameter is required and no value can be found for it  
	 */
	@SuppressWarnings("all")
	private static Object evaluatedValue(TargetDiscoveryData.SimpleParam param, AssemblyDeploymentRequest request, 
			String nodeId, TargetDiscoveryData tgtDiscoveryData, int idx, ActionType type, List<String> vmsToProvision) throws VirtualizationException
	{
		List<ConfigurationNode> configList = null;//list containing configuration nodes whose product meta data is to be evaluated
		Object evaluatedResult = null;//default return object
		
		if (param.getOverridingNodeType() != null)
		{
			// When an overriding node type is given, getOverridingNode() names a specific relative
			// by node name rather than by node id.
			configList = getRelevantConfigNodeListFromRequestBasedOnType(request, 
					             param.getOverridingNodeType(), param.getOverridingNode(), nodeId);
		}
		else if (param.getOverridingNode() != null)
		{
			ConfigurationNode configNode = getRelevantConfigNodeFromRequest(request, param.getOverridingNode());
			if (configNode != null)
			{
				configList = new ArrayList<ConfigurationNode>();
				configList.add(configNode);
			}
		}
		else
		{
			ConfigurationNode configNode = getRelevantConfigNodeFromRequest(request, nodeId);
			if (configNode != null)
			{
				configList = new ArrayList<ConfigurationNode>();
				configList.add(configNode);
			}
		}
		
		//configList is built. Go through each of the identified configuration node and 
		//populate the value of the parameter as per the product properties
		if (configList != null)
		{
			for (Object obj : configList)
			{
				ConfigurationNode configNode = (ConfigurationNode)obj;
				// The first configuration node that yields a non-null value wins, so the order of
				// configList sets precedence.
				evaluatedResult = evaluateParam(configNode, request, param, tgtDiscoveryData, type, vmsToProvision);
				if (evaluatedResult != null)
				{
					break;
				}
			}
		}
		
		//if there are no evaluated result, check if the param is a required parameter
		//if yes, then throw an exception
		if (param.isRequired() &&
				(evaluatedResult == null))
		{
			throw new VirtualizationException("Can not get a value for the required parameter at index " + idx);
		}
		
		// NULL_VALUE is only honoured as a whole-string match, and it is applied after the
		// required check. A required parameter whose value is "%null%" therefore passes the check
		// and still becomes null.
		if ((evaluatedResult instanceof String) &&
				(TargetDiscoveryConstants.NULL_VALUE.equals(evaluatedResult)))
		{
			evaluatedResult = null; 
		}
		return evaluatedResult;
	}
	
	/** This is a method that invokes the actual target discovery routine with the given evaluated parameters.
	 * @param tgtDiscoveryData - the target discovery data that contains info regarding handler class and the handler method
	 * @param evaluatedParams - list of evaluated params that can be passed as the actual param during target discovery method invocation
	 * @return <code>List<ManageableEntity</code> - The result of the discovery operation as a list of manageable entities.
	 * @throws VirtualizationException 
	 */
	public static List<ManageableEntity> invokeTargetDiscovery(TargetDiscoveryData tgtDiscoveryData, List<Object> evaluatedParams) throws VirtualizationException
	{
		String className = tgtDiscoveryData.getHandlerClass();
		String method = tgtDiscoveryData.getHandlerMethod();
		boolean isStatic = tgtDiscoveryData.IsStatic();
		
		Class cls = null;
		Method meth = null;
		List<ManageableEntity> meList = null;
		//get the method reference that needs to be invoked
		try
		{
			cls = Class.forName(className);
			Method[] meths = cls.getMethods();
			if (meths != null)
			{
				for (int i = 0; i < meths.length; i++)
				{
					// The handler method is matched by name only, and the first public method with
					// that name wins. An overloaded handler may resolve to an unexpected
					// signature, and its parameter count must match the evaluated parameter list.
					if (meths[i].getName().equals(method))
					{
						meth = meths[i];
						break;
					}
				}
			}
		}
		catch(Exception e)
		{
			logger.log(Level.SEVERE, "Unable to find method" + method + " for class " + className, e);
			throw new VirtualizationException("Unable to find method" + method + " for class " + className, e);
		}
		
		//now invoke the method
		try
		{
			Object obj = null;
			if (!isStatic)
			{
				// For a non-static handler, a fresh instance is created on each call through the
				// no-argument constructor. The handler class must therefore have an accessible
				// default constructor.
				obj = cls.newInstance();
			}
			// Parameters are passed positionally, so the evaluated list must be in the same order
			// as the handler method's declared parameters. Any resulting list element that is not
			// a ManageableEntity is silently dropped.
			Object result = meth.invoke(obj, evaluatedParams.toArray(new Object[evaluatedParams.size()]));
			// A result that is not a List leaves meList null. Callers must accept a null return as
			// well as a possibly empty list.
			if ((result != null) && (result instanceof List))
			{
				List<Object> resultList = (List<Object>) result;
				meList = new ArrayList<ManageableEntity>();
				for (Object o : resultList)
				{
					if (o instanceof ManageableEntity)
					{
						meList.add((ManageableEntity)o);
					}
				}
			}
		}
		catch(Exception e)
		{
			logger.log(Level.SEVERE, "Error while invoking the discovery routine. Check error logs for details.", e);
			throw new VirtualizationException("Error while invoking the discovery routine. Check error logs for details.", e);
		}
		
		return meList;
	}
	
	/**
	 * Method retrieves actual value for the parameter given the assembly deployment request object.
	 * @param configNode - the point from which the search for parameter value starts
	 * @param request - request object that need to be used while resolving the value for the parameter
	 * @param param - parameter whose value needs to be evaluated
	 * @param tgtDiscoveryData - the target discovery data object for which the param is associated with
	 * @param type - the action type
	 * @param vmsToProvision - list of ids of deployed node, if any
	 * @return Object - value of the parameter, if any
	 * @throws VirtualizationException - error during evaluation
	 */
	@SuppressWarnings("all")
	private static Object evaluateParam(ConfigurationNode configNode, AssemblyDeploymentRequest request, TargetDiscoveryData.SimpleParam param, 
			                TargetDiscoveryData tgtDiscoveryData, ActionType type, List<String> vmsToProvision) throws VirtualizationException
	{
		
		Object rtnObj = null;
		//get the default value for this parameter from the target discovery data
		String defValue = param.getDefaultValue();
		
		//check if the value is one of the context based value
		if (defValue != null)
		{
			//get the value for this param based on the context object
			rtnObj = evaluateForKeyWords(configNode, request, defValue, type, vmsToProvision);
			
		}
		
		List<ConfigurationNode> appropriateConfigNodes = new ArrayList<ConfigurationNode>();
		//as we did not get the value of this parameter thus far, evaluate it based on it's product meta data
		if (rtnObj == null)
		{
			//check if it's ovf product class
			String className = param.getProductPropertyClassName();
			//if class name is not specified or not same as that of the currently executing OVF class name,
			//then locate that configuration node(s)
			if (className == null)
			{
				//without an overriding node type, use the ovf product class
				if (param.getOverridingNodeType() == null)
				{
					// With an overriding node type and no class name, className stays null, so
					// getValueFromNodeProduct matches the property on any product of the node.
					className = tgtDiscoveryData.getOvfProductClass();
				}
			}
			else if (!tgtDiscoveryData.getOvfProductClass().equals(className))
			{
				List<ConfigurationNode> productNodes = getConfigurationNodesFromProductId(request, className);
				if (productNodes != null)
				{
					appropriateConfigNodes = productNodes;
				}
			}
			
			//add the current config node to the list
			appropriateConfigNodes.add(configNode);
			for (ConfigurationNode c : appropriateConfigNodes)
			{
				if ((rtnObj = getValueFromNodeProduct(c, className, param.getProductPropertyName())) != null)
				{
					break;
				}
			}
		}
		
		//fall back to the default value
		if (rtnObj == null)
		{
			// The raw default value is used only when neither keyword evaluation nor a product
			// property produced anything. A default such as "%hostname%" that could not be
			// resolved reaches here, so the literal keyword string may be returned.
			rtnObj = defValue;
		}
		
		// KEY_WORD is a sentinel meaning "evaluate to null". It is checked after the default-value
		// fallback so that a keyword result is never replaced by defValue. For example, an EMD_URL
		// lookup that finds no host returns KEY_WORD, which ends up here as null.
		if (TargetDiscoveryConstants.KEY_WORD.equals(rtnObj))
		{
			rtnObj = null;
		}
		return rtnObj;
	}
	
	/** Method retrieves value of product property from the configuration node, if it is defined. 
	 * @param configNode - configuration node for which we need to find the value of the product property
	 * @param className - optional product class name. If specified, then method retrieves the property
	 * only if it's defined by that class name.
	 * @param param - name of the property for be retrieved.
	 * @return Object - specific value of the product property, if any
	 */
	@SuppressWarnings("all")
	private static Object getValueFromNodeProduct(ConfigurationNode configNode, String className, String param)
	{
		Object rtnObj = null;
		List<ProductConfiguration> productConfigs = configNode.getConfiguration().getProductConfigurations();
		if (productConfigs != null)
		{
		   	for (ProductConfiguration prodConf : productConfigs)
		   	{
		   		if ((getProductClass(prodConf.getBackendObject()) != null) &&
		   				((className == null) ||
		   				(getProductClass(prodConf.getBackendObject()).equals(className))))
		   		{
		   			// Properties are matched by name, and the first product with a non-null value
		   			// for that name wins.
		   			for (Product.ProductProperty prop : prodConf.getMapOfPropertyValues().keySet())
		   			{
		   				if (prop.getName().equals(param))
		   				{
		   					rtnObj = prodConf.getValue(prop);
		   					break;
		   				}
		   			}
		   		}
		    	
		    	if (rtnObj != null)
		    	{
		    		break;
		    	}
		   }
		}			
		return rtnObj;
	}
	
	/** Evaluates the parameter values that have associated special key words that translate to certain values (such as DB connection,
	 * locale, host name or emd url of a node, and such). 
	 * @param configNode - configuration node that needs to be traversed
	 * @param request - context assembly deployment request
	 * @param defValue - default value that need to be evaluated
	 * @param type - the action type of the current operation
	 * @param vmsToProvision - list of ids of deployed node, if any
	 * @return Object - the evaluated object
	 * @throws VirtualizationException - if there is any error while evaluating
	 */
	@SuppressWarnings("all")
	private static Object evaluateForKeyWords(ConfigurationNode configNode, AssemblyDeploymentRequest request, 
			                                   String defValue, ActionType type, List<String> vmsToProvision) throws VirtualizationException
	{
		//check for the kind of value
		//if the param value is a java.lang.String, and has specific characteristics of having a 
		//"hostname", then get the host node actual hostname and replace that in the param value
		if (defValue.contains(TargetDiscoveryConstants.HOSTNAME))
		{ 
			// The first matching keyword wins, in this order: hostname, emd url, instance name, db
			// conn, locale. A default containing several keywords is resolved by the first only,
			// and only the instance-name case substitutes text; the others return the whole value.
			return getHostNameForNode(request, configNode, vmsToProvision, false);
		}
		else if (defValue.contains(TargetDiscoveryConstants.EMD_URL))
		{
			//if the param value is an emd url, then check for the host node, get the hostname
			//use the hostname to find out the emd url and return that.
			String hostName = getHostNameForNode(request, configNode, vmsToProvision, true); //get the hostname to find out the emd url for the "vm"
			if (hostName == null)
			{
				// Returning KEY_WORD instead of null stops evaluateParam from searching product
				// properties or falling back to the literal "%emd_url%" default; the parameter
				// becomes null.
				return TargetDiscoveryConstants.KEY_WORD;
			}
			else
			{
			    // The host name is resolved as a target of type "host", so the VM's host must
			    // already be a known target.
			    return getEmdUrlForTarget(hostName, "host");
			}
		}		
		else if (defValue.contains(TargetDiscoveryConstants.ASSEMBLY_INSTANCE_NAME))
		{
			// replaceAll treats the keyword as a regular expression and the instance name as a
			// replacement string. "%" is not special in either, but a "$" or "\" in the instance
			// name would be interpreted.
			return defValue.replaceAll(TargetDiscoveryConstants.ASSEMBLY_INSTANCE_NAME, request.getRequestConfigData().getAssemblyInstanceName());
		}
		else if (defValue.contains(TargetDiscoveryConstants.DB_CONN))
		{
			//if db connection is specified, then get it from the context
			try
			{
				// Any failure to obtain the connection is reported as an error.
				return EMSecurityContext.getConnection();
			}
			catch(Exception e)
			{
				logger.log(Level.SEVERE, "Error while getting the database connection.", e);
				throw new VirtualizationException("Error while getting the database connection.", e);
			}
		}
		else if (defValue.contains(TargetDiscoveryConstants.LOCALE))
		{
			return Locale.ENGLISH;
		}
		
		return null;
		
	}
	
	/**
	 * Method retrieves the emd url for the specific target name of the specific target type.
	 * @param targetName - target name for which the emd url needs to be acquired
	 * @param targetType - target type of the specific target name
	 * @return String - emd url for the target
	 * @throws VirtualizationException in case if the emd url can not be located
	 */
	private static Object getEmdUrlForTarget(String targetName, String targetType) throws VirtualizationException
	{
		TargetManager targetManager = TargetManager.getInstance();
		try
		{
			TargetInstance tInst = targetManager.getTargetInstance(targetName, targetType);
			return tInst.getEmdUrl();
		}
		catch(Exception e)
		{
			logger.log(Level.SEVERE, "Error while getting emd url for target " + targetName, e);
			throw new VirtualizationException("Error while getting emd url for target " + targetName, e);
		}
		
	}
	
	/**
	 * Method retrieves the appropriate host node name for the specific config node.
	 * @param r - request object that contains the config node
	 * @param configNode - config node for which we need to find the host node name.
	 * @param vmsToProvision - list of ids of deployed node, if any
	 * @param hostTargetName - look up the host target name of the vm first
	 * @return String - corresponsing host name for the config node
	 * @throws VirtualizationException - if there is any error while evaluating
	 */
	@SuppressWarnings("all")
	private static String getHostNameForNode(AssemblyDeploymentRequest r, ConfigurationNode configNode,
			                               List<String> vmsToProvision, boolean hostTargetName) throws VirtualizationException
	{
		String rtnObj = null;
		List<String> vmsToCheck = null;
		
		// An explicit provisioning list replaces the agent-push lookup entirely, so configNode is
		// not consulted in that case.
		if ((vmsToProvision != null) && (vmsToProvision.size() > 0))
		{
			vmsToCheck = vmsToProvision;
		}
		else
		{
		
			//create a list containing vms that can be agent pushed
			vmsToCheck = new ArrayList<String>();
			
			//get the list of Guest VMs that can be pushed the agent.
			List<String> vmsToAgentPush = r.getRequestConfigData().getEmAgentConfig().getVmsForAgentPush();
			if (vmsToAgentPush == null)
			{
				// The agent-push fallback casts without a null check on configNode, even though
				// the later condition tests configNode for null. This path requires a non-null
				// node backed by a Node.
				Node node = (Node) configNode.getConfiguration().getBackendObject();
				if (node.isVirtualSystem() && VtServiceUtil.defaultEMAgentInstallerIncludedInAppliance((VirtualSystem)node))
				{
					vmsToAgentPush = new ArrayList<String>();
					vmsToAgentPush.add(configNode.getConfiguration().getTargetName());
				}
			}			
			
			if ((configNode != null) && (vmsToAgentPush != null) &&
					!configNode.isVirtualSystemCollection())
			{
				// A master configuration stands for its referenced guest VMs, and only those in
				// the agent-push list are checked.
				if (configNode.isMasterConfiguration())
				{
					List<VirtualSystemConfig> guestConfigList = ((VirtualSystemMasterConfig)configNode.getConfiguration()).getRefVmConfigs();
					if (guestConfigList != null)
					{
						for (VirtualSystemConfig guestConfig : guestConfigList)
						{
							if (vmsToAgentPush.contains(guestConfig.getTargetName()))
							{
								vmsToCheck.add(guestConfig.getTargetName());
							}
						}
					}
				}
				else
				{
					VirtualSystemConfig vmConfig = (VirtualSystemConfig)configNode.getConfiguration();
					if (vmsToAgentPush.contains(vmConfig.getTargetName()))
					{
						vmsToCheck.add(vmConfig.getTargetName());
					}
				}
			}
		}
		
		//check in the vmsToCheck list of guest vms is there for the specific config node
		//if yes, then go get the host name from their target properties or from the 
		//actual VM RUNTIME object attached to them.
		String confNodeName = null;
		for (String vm : vmsToCheck)
		{
			confNodeName = vm;
			if (hostTargetName)
			{
			   // When hostTargetName is true, the VM-to-host association is tried first. Its
			   // result is the host target name, not the VM's own host name.
			   rtnObj = getHostTargetNameForVM(confNodeName); 
			}
			
			if (rtnObj != null)
			{
				break;
			}
			else
			{
				PreparedStatement pStmt = null;
				ResultSet rSet = null;
				try
				{
					
					EMSecurityContext.getSecurityContext();
					Connection conn = EMSecurityContext.getConnection();
					
					//find the hostname and ip address properties of this specific vm 
					pStmt = conn.prepareStatement("SELECT PROPERTY_NAME, PROPERTY_VALUE FROM MGMT$TARGET_PROPERTIES WHERE TARGET_NAME = ? AND TARGET_TYPE = ? AND PROPERTY_NAME IN ( ?, ? )");
					pStmt.setString(1, confNodeName);
					pStmt.setString(2, "oracle_vm_guest");
					pStmt.setString(3, "VMHostname");
					pStmt.setString(4, "VMIpaddress");
					String ipAddress = null;
					String hostname = null;
					String propName = null;
					String propValue = null;
					rSet = pStmt.executeQuery();
					
					while (rSet.next())
					{
						propName = rSet.getString(1);
						propValue = rSet.getString(2);
						if ("VMHostname".equals(propName))
						{
							hostname = propValue;
						}
						else  if ("VMIpaddress".equals(propName))
						{
							ipAddress = propValue;
						}
					}
					
					if (hostname != null)
					{
						rtnObj = hostname;
					}
					else if (ipAddress != null)
					{
						rtnObj = ipAddress;
					}
				}
				catch (SQLException sqe)
				{
					throw new VirtualizationException("Error getting hostname [" + sqe.getMessage() + "]", sqe);
				}
				finally
				{
					// The statement and result set are closed whether or not the query succeeds.
					// The connection comes from the security context and is left open.
					JDBCUtil.close(pStmt, rSet);
				}
				
				if (rtnObj != null)
				{
					break;
				}
				
				//VMRUNTIME associated for the guest VM should be the source of hostname information
				try
				{
					// If no target properties are found, the guest VM's runtime network identities
					// are queried. Any failure there is fatal rather than moving on to the next
					// VM.
					EMOVMIntegrationContext.setOMSReadContext(confNodeName, "oracle_vm_guest");
					EMOVMIntegrationService emOVMIntegrationService = EMOVMIntegrationService.getInstance();
					
					GuestVMManager gvmManager = (GuestVMManager) emOVMIntegrationService.getManagerById("guestVM");
					
					String gvmUUID = VtEntityManagerUtil.getOVMTargetUuid(confNodeName, "oracle_vm_guest");
									
					Map<String, String[]> identities = gvmManager.getNetworkIdentities(gvmUUID);
					if (identities != null)
					{
						// Only interfaces eth0 to eth7 are examined, in order. The first one whose
						// identity has a non-null second element supplies the value.
						for (int ifNum = 0; ifNum < 8; ifNum++)
						{
							String identity[] = identities.get("eth" + ifNum);
							if ((identity != null) && (identity.length > 1) &&
									(identity[1] != null))
							{
								String hostName = identity[1];
								rtnObj = hostName;
								break;
							}
						}
					}
				}
				catch(Exception e)
				{
					logger.log(Level.SEVERE, "Execution Failed: Error while retrieving the network identities for GVM.", e);
					throw new VirtualizationException("Execution Failed: Error while retrieving the network identities for GVM.", e);
				}

			}
			
			// The first VM that yields a value wins, and the remaining VMs are not queried.
			if (rtnObj != null)
			{
				break;
			}
		}
		
		
		// Returns null when there are no VMs to check or none of them resolves.
		return rtnObj;
	}
	
	/** Given the name of the VM, method determines it's host target name, by looking in the VT_GVM_HOST_ASSOC table.
	 * 
	 * @param vmTargetName - vm target name.
	 * @return String - host target name, if found in the schema. <code>null</code> otherwise.
	 * @throws VirtualizationException, potentially an error caused by database connection established
	 */
	private static String getHostTargetNameForVM(String vmTargetName) throws VirtualizationException
	{
		String hostTargetName = null; //default return object for this method
		PreparedStatement pStmt = null;
		ResultSet rSet = null;

		try
		{
			EMSecurityContext.getSecurityContext();
			Connection conn = EMSecurityContext.getConnection();
			
			//find the host target associated with this specific vm 
			pStmt = conn.prepareStatement("SELECT HOST_TARGET_NAME FROM VT_GVM_HOST_ASSOC WHERE GVM_TARGET_NAME = ?");
			pStmt.setString(1, vmTargetName);
			
			rSet = pStmt.executeQuery();
			
			// Only the first association row is used if several exist for the VM.
			if (rSet.next())
			{
				hostTargetName = rSet.getString(1);
			}
		}
		catch (SQLException sqe)
		{
			throw new VirtualizationException("Error getting hostname [" + sqe.getMessage() + "]", sqe);
		}
		finally
		{
			JDBCUtil.close(pStmt, rSet);
		}
		
		return hostTargetName;
	}	
}
