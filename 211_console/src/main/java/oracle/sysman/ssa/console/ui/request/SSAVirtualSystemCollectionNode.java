/*
 * Builds one collection level of the assembly tree shown for a request: construction turns the
 * backend collection's affinity rules into table rows, then recursively wraps each child
 * configuration node as a collection, master or plain system node. hasChild, updateChild and
 * removeChild walk that tree, descending into nested collections and matching leaf nodes by id.
 * The scalability, disk, VM config and confirm-password members return null, false or do nothing,
 * because a collection holds none of these itself. Both loaders read inherited fields (baseConfig
 * and requestConfigNode), so they run after the super call.
 */
package oracle.sysman.ssa.console.ui.request;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AffinityRule;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemCollection;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalabilityAndInstanceAttributes;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;
import oracle.sysman.ssa.console.ui.exception.SSARequestValidationException;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;
import oracle.sysman.ssa.console.util.SSAVmSizeObject;

public class SSAVirtualSystemCollectionNode extends SSAAssemblyTreeNode
{
	/**
	 * Always non-null after construction: loadChildren assigns an empty list first, so a
	 * collection without child configurations has zero children.
	 */
	private List<SSAAssemblyTreeNode> children;
	private List<SSAAffinityRuleTableRow> affinityRules;
	
	/**
	 * Constructor for SSAVirtualSystemCollectionNode
	 * @param configNode
	 * @param customConfig
	 * @param isOvm311
	 */
	public SSAVirtualSystemCollectionNode(ConfigurationNode<BaseConfiguration> configNode, SSARequestCustomConfiguration customConfig,
													boolean isOvm311, List<SSAVmSizeObject> instanceTypes)
	{
		super(configNode, instanceTypes);
		// Affinity rules and children are loaded independently; each nested collection repeats
		// both steps in its own constructor, building the whole subtree depth-first.
		loadAffinityRules();
		loadChildren(customConfig, isOvm311, instanceTypes);
	}

	/**
	 * Constructor for a configuration that is not OVM 3.1.1
	 * @param configNode
	 * @param customConfig
	 */
	public SSAVirtualSystemCollectionNode(ConfigurationNode<BaseConfiguration> configNode, SSARequestCustomConfiguration customConfig,
			List<SSAVmSizeObject> instanceTypes)
	{
		super(configNode, instanceTypes);
		loadAffinityRules();
		// Passes false, so every node built beneath this one also receives false for the OVM 3.1.1
		// flag.
		loadChildren(customConfig, false, instanceTypes);
	}

	@Override
	public boolean isVirtualSystemCollection()
	{
		return true;
	}

	@Override
	public boolean isVirtualSystemMasterNode()
	{
		return false;
	}

	@Override
	public List<SSAAssemblyTreeNode> getChildren()
	{
		return children;
	}

	/**
	 * Load all the child nodes
	 * @param customConfig
	 * @param isOvm311
	 */
	private void loadChildren(SSARequestCustomConfiguration customConfig, boolean isOvm311, 
			List<SSAVmSizeObject> instanceTypes)
	{
		children = new ArrayList<SSAAssemblyTreeNode>();
		Map<String, ConfigurationNode<BaseConfiguration>> childConfigurations = requestConfigNode.getChildConfigurationNodes();
		SSAAssemblyTreeNode ssaNode;
		
		if(childConfigurations != null)
		{
			Set<Map.Entry<String, ConfigurationNode<BaseConfiguration>>> mapEntries = childConfigurations.entrySet();
			Iterator iter = mapEntries.iterator();
			children = new ArrayList<SSAAssemblyTreeNode>();
			while(iter.hasNext())
			{
				Map.Entry mapEntry = (Map.Entry) iter.next();
				ConfigurationNode<BaseConfiguration> configNode = (ConfigurationNode<BaseConfiguration>)mapEntry.getValue();				
				// The collection check comes first, so a node reporting both collection and master
				// becomes a collection node; child order follows the map's iteration order.
				if(configNode.isVirtualSystemCollection())
				{
					ssaNode = new SSAVirtualSystemCollectionNode(configNode, customConfig, isOvm311, instanceTypes);
				}
				else if(configNode.isMasterConfiguration())
				{					
					ssaNode =  new SSAVirtualSystemMasterNode(configNode, customConfig, isOvm311, instanceTypes);
				}
				else
				{
					ssaNode = new SSAVirtualSystemNode(configNode, customConfig, isOvm311, instanceTypes);
				}
				children.add(ssaNode);
			}
		}
	}

	/**
	 * Method that is called to check to see if a childTreeNode is a child of the current one
	 * @return
	 */
	@Override
	public boolean hasChild(SSAAssemblyTreeNode childTreeNode)
	{
		// Only leaf ids are compared; a nested collection's own id is never matched, only its
		// descendants. For example, with children [leaf "A", collection containing leaf "B"], a
		// node with id "B" returns true through the recursive call.
		for(SSAAssemblyTreeNode child : children)
		{
			if(child.isVirtualSystemCollection())
			{
				if(child.hasChild(childTreeNode))
				{
					return true;
				}
			}
			else
			{	
				String childId = child.getId();
				String childTreeNodeId = childTreeNode.getId();
				if(childId.equals(childTreeNodeId))
				{
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Method that updates the child
	 * @param childTreeNode
	 */
	@Override
	public void updateChild(SSAAssemblyTreeNode childTreeNode)
	{
		for(SSAAssemblyTreeNode child : children)
		{
			if(child.isVirtualSystemCollection())
			{
				// Every nested collection is visited even after a match, so all leaves sharing the
				// id are replaced anywhere in the subtree.
				child.updateChild(childTreeNode);
			}
			else
			{
				String childId = child.getId();
				String childTreeNodeId = childTreeNode.getId();
				if(childId.equals(childTreeNodeId))
				{
					// ArrayList.set is not a structural change, so replacing the element while the
					// for-each loop is running does not throw ConcurrentModificationException.
					int index = children.indexOf(child);
					children.set(index, childTreeNode);
				}
			}
		}

	}

	@Override
	public void removeChild(SSAAssemblyTreeNode childTreeNode)
	{
		// An explicit iterator is used so iter.remove can delete entries mid-loop; a for-each loop
		// with children.remove would fail. All matching leaves are removed, including those in
		// nested collections.
		Iterator iter = children.iterator();
		
		while(iter.hasNext())
		{			
			SSAAssemblyTreeNode child = (SSAAssemblyTreeNode) iter.next();
			if(child.isVirtualSystemCollection())
			{
				child.removeChild(childTreeNode);
			}
			else
			{
				String childId = child.getId();
				String childTreeNodeId = childTreeNode.getId();
				if(childId.equals(childTreeNodeId))
				{
					iter.remove();
				}
			}
		}
	}

	/**
	 * Load affinity rules
	 *
	 */
	private void loadAffinityRules()
	{
		Node backendObject = baseConfig.getBackendObject();
		affinityRules = new ArrayList<SSAAffinityRuleTableRow>();

		if(backendObject != null)
		{
		  // Assumes the backend object of a collection node is a VirtualSystemCollection;
		  // otherwise the cast throws ClassCastException.
		  List<AffinityRule> rules = ((VirtualSystemCollection)backendObject).getAffinityRules();
			if(!SSAModelUtil.isEmpty(rules))
			{
				for(AffinityRule rule:rules)
				{
					if(rule != null)
					{
						List<Node> participatingNodes = rule.getParticipatingNodes();
						String participatingNodeNames = "";
						// A rule with no participating nodes adds no row, while rules with nodes
						// produce one row each.
						if(!SSAModelUtil.isEmpty(participatingNodes))
						{
							for(Node eachNode:participatingNodes)
							{
								if(eachNode != null)
								{
									// Each name is followed by a comma: nodes "web" and "db" give
									// "web,db,".
									participatingNodeNames = participatingNodeNames + eachNode.getName(SSAModelUtil.getLocale())+",";
								}
							}

							//Remove the last comma
							int index = participatingNodeNames.lastIndexOf(",");
							// The trailing comma is cut, so "web,db," becomes "web,db". If every
							// node was null the string stays empty, lastIndexOf returns -1, and a
							// row with an empty name list is still added.
							if(index != -1)
							{
								participatingNodeNames = participatingNodeNames.substring(0, index);
							}

							SSAAffinityRuleTableRow tableRow = new SSAAffinityRuleTableRow(participatingNodeNames, 
									rule.getAffinityRuleType().toString(), rule.getScope().toString());

							affinityRules.add(tableRow);
						}
					}
				}
			}
		}
	}

	@Override
	public String getInstancePrefix()
	{
		// A collection has no instance settings of its own, so these scalability getters return
		// null and callers must handle null.
		return null;
	}

	@Override
	public Integer getMinNumInstances()
	{
		return null;
	}

	@Override
	public Integer getMaxNumInstances()
	{
		return null;
	}

	@Override
	public Integer getDefaultNumInstances()
	{
		return null;
	}

	@Override
	public Integer getNumInitialInstances()
	{
		return null;
	}

	@Override
	public boolean isAutoScalabilitySupported()
	{
		return false;
	}

	@Override
	public boolean getAutoScalable()
	{
		return false;
	}

	@Override
	public ScalabilityAndInstanceAttributes getScalabilityAndInstanceAttributes()
	{
		return null;
	}


	/**
	 * Nothing is checked at collection level; validation of the member nodes happens on those
	 * nodes.
	 */
	@Override
	public void validate() throws SSARequestValidationException
	{
		
	}

	@Override
	public List<SSAAffinityRuleTableRow> getAffinityRules()
	{
		return affinityRules;
	}

  /**
   * This method returns null VMBasicConfig because we are sitting on top of
	 * a collection node
   */
  @Override
  public VMBasicConfig getVMBasicConfig()
  {
  	return null;
  }

  /**
   * This method returns null from here since we are sitting on top of a Collection
   */
  @Override
  public List<AssemblyVirtualDiskConfiguration> getAllDisks()
  {
  	return null;
  }

	/**
	 * Disks belong to member VMs, so adding and deleting disks on a collection has no effect.
	 */
	@Override
	public void deleteDisk(AssemblyVirtualDiskConfiguration disk)
	{		
	}
	
	@Override
	public void addDisk(AssemblyVirtualDiskConfiguration disk)
	{
	}
	
/**
 * This method returns the SSAAssemblyNodeType
 * @return SSAAssemblyNodeType
 */
	@Override
	public SSAAssemblyNodeType getSSAAssemblyNodeType()
	{
		// SSAVMConfiguration takes this constant as its node type and sends its NIC, disk and
		// password calls to it.
		return SSAAssemblyNodeType.VirtualSystemCollectionConfigNode;
	}

	/**
	 * A collection node has no confirm root password
	 * @return String
	 */
	@Override
	public String getConfirmRootPassword()
	{
		// Null here, as with the other collection-level getters, tells callers there is no
		// confirm-password value to compare.
		return null;
	}

	/**
	 * A collection node has no confirm VNC password
	 * @return String
	 */
	@Override
	public String getConfirmVNCPassword()
	{
		return null;
	}
}
