/*
 * Holds the id, label, icon path, task flow and optional child list of one tree node, so nodes can
 * nest into a tree.
 */
package oracle.sysman.si.server.ui.common;

import java.util.List;

/**
 * Class holds information required to represent node in a tree.
 * 
 */
public class TreeNode {

	private String nodeId;
	private String nodeText;
	private String nodeIcon;
	private String nodeTaskFlow;
	private List<TreeNode> children;

	/**
	 * Together these wrap an icon name into a path, as in "fan" becoming
	 * "/adf/images/hw/component/fan.png".
	 */
	private String NODE_ICON_BASE_URL = "/adf/images/hw/component/";
	private String IMG_TYPE = ".png";

	public TreeNode(String nodeId, String nodeText, String nodeIcon,
			String nodeTaskFlow) {
		// Delegates with null children, so a node built this way returns null, not an empty list,
		// from getChildren.
		this(nodeId, nodeText, nodeIcon, nodeTaskFlow, null);
	}

	public TreeNode(String nodeId, String nodeText, String nodeIcon,
			String nodeTaskFlow, List<TreeNode> children) {
		// Starts from the generic hardware icon, replaced only when an icon name is given.
		this.nodeIcon = NODE_ICON_BASE_URL + "gen-hardware" + IMG_TYPE;
		this.nodeId = nodeId;
		this.nodeText = nodeText;
		if (nodeIcon != null) {
			this.nodeIcon = NODE_ICON_BASE_URL + nodeIcon + IMG_TYPE;
		}
		this.nodeTaskFlow = nodeTaskFlow;
		this.children = children;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	public String getNodeId() {
		return nodeId;
	}

	public void setNodeText(String nodeText) {
		this.nodeText = nodeText;
	}

	public String getNodeText() {
		return nodeText;
	}

	public void setChildren(List<TreeNode> children) {
		this.children = children;
	}

	public List<TreeNode> getChildren() {
		return children;
	}

	public void setNodeTaskFlow(String nodeTaskFlow) {
		this.nodeTaskFlow = nodeTaskFlow;
	}

	public String getNodeTaskFlow() {
		return nodeTaskFlow;
	}

	/**
	 * Stores the value as given, without the base path and extension the constructor adds.
	 */
	public void setNodeIcon(String nodeIcon) {
		this.nodeIcon = nodeIcon;
	}

	public String getNodeIcon() {
		return nodeIcon;
	}
}
