/*
 * Holds one node of a tree of named ConfigurationNode entries, with a parent link and a child
 * list. The parent link and the child list are set separately, so callers must keep both sides
 * consistent.
 */
package oracle.sysman.vt.service.common.util;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;

/**
 * Creates a tree node using ConfigurationNode
 */
public class TreeNode {
	private String nodeName;
	private TreeNode parentNode;
	private List<TreeNode> childNodes;
	private ConfigurationNode confNode;
	
	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}
	
	public String getNodeName() {
		return nodeName;
	}
	
	public void setParentNode(TreeNode parentNode) {
		this.parentNode = parentNode;
	}
	
	public TreeNode getParentNode() {
		return parentNode;
	}
	
	public void setChildNodes(List<TreeNode> childNodes) {
		this.childNodes = childNodes;
	}
	
	/**
	 * Creates the child list on first use, so getChildNodes returns null until a child is added or
	 * a list is set.
	 */
	public void addChildNode(TreeNode childNode){
		if(childNodes == null){
			childNodes = new ArrayList<TreeNode>();
		}
		childNodes.add(childNode);
	}
	
	public List<TreeNode> getChildNodes() {
		return childNodes;
	}
	
	public void setConfNode(ConfigurationNode confNode) {
		this.confNode = confNode;
	}
	
	public ConfigurationNode getConfNode() {
		return confNode;
	}

}
