package oracle.sysman.si.minicluster.ui.intg;

import java.util.Collections;
import java.util.Set;

import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMRegistry;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.TargetControlsStandards;
import oracle.sysman.emSDK.model.tgtctls.relgraph.Arc;
import oracle.sysman.emSDK.model.tgtctls.relgraph.Graph;

/**
 * Implement custom hierarchy reg for SI MiniCluster display.
 */
public class SiMiniclusterRegistry implements EMRegistry {

	/** ID of the HKey registry implemented by this class.
	 */
	public static final String SI_MINICLUSTER_REGISTRY = "si-minicluster-registry";

	/** ID of the SemanticRelation of the custom SI MiniCluster
	 * relation contributed to the Topology Navigator.
	 */
	public static final String SI_MINICLUSTER_CUSTOM_RELATION = "si-minicluster-custom-relation";

 	/** Set holding the ID of the custom SI MiniCluster
 	 * relation contributed to the Topology Navigator.
 	 */
 	public static final Set<String> SI_MINICLUSTER_CUSTOM_RELATIONS = Collections.singleton(SiMiniclusterRegistry.SI_MINICLUSTER_CUSTOM_RELATION);
 	
	/**
	 * The type selector representing a folder.
	 */
	private static final String FOLDER_TYPE = "_FOLDER";

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EMNode modifyNode(EMNode node) {
		// Determine the target type of this node.
		String nodeTargetType = getNodeType(node);
		// Only minicluster target nodes switch to the custom relation; folders and all other nodes
		// keep their hierarchy key.
		if ("oracle_si_minicluster".equals(nodeTargetType)) {
			node.setHKey(SI_MINICLUSTER_CUSTOM_RELATION);
		}

		return node;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void modifyChildren(EMNode node) {
		// A null node is ignored, so this method never fails on null.
		if (node == null) {
			return;
		}

		// Check whether the node is of interest to us.
		String nodeKey = node.getDataKey();		
		String targetType = TargetControlsStandards.extractTargetType(nodeKey);
	
		// Only minicluster nodes get custom arcs; every other node's children are left unchanged.
		if ("oracle_si_minicluster".equals(targetType)) {
			
			// Obtain the graph that underlies the tree of the node.
			Graph<String> graph = node.getTree().getGraph();
			
			// Gather children to manipulate.
			Set<String> children =
				graph.getChildNodes(nodeKey, "default-context");

			// Link each visible child through the custom relation.
			for (String child : children) {
				// The child type is read from the child's data key, in the same way as for the
				// parent.
				String childTargetType = TargetControlsStandards.extractTargetType(child);

				// Hidden children are left out of the custom relation.
				if (!isChildHidden(childTargetType)) {
					// Each visible child of the default context is also linked under the custom
					// relation. The default arcs are kept, so nothing is removed from the graph.
					Arc arc = new Arc(SI_MINICLUSTER_CUSTOM_RELATION, nodeKey, child);
					graph.addArc(arc);
				}
			}
		}
	}

	/**
	 * Disk shelves are the only child type kept out of the custom relation.
	 */
	private boolean isChildHidden(String childTargetType){
		return "oracle_si_diskshelf".equals(childTargetType);
	}
	
	/**
	 * Determine the node type from provided {@code node}.
	 * 
	 * @param node target node
	 * @return The node type
	 */
	private String getNodeType(EMNode node) {
		// Returns FOLDER_TYPE for folder keys, the target type for target keys, and null for a
		// null node or any other key type.
		if (node != null) {
			String dataKey = node.getDataKey();
			String dataKeyType = TargetControlsStandards.extractDatakeyType(dataKey);
			if ("FOLDER".equals(dataKeyType)) {
				return FOLDER_TYPE;
			}
			if ("TARGET".equals(dataKeyType)) {
				return TargetControlsStandards.extractTargetType(dataKey);
			}
		}

		return null;
	}
}
