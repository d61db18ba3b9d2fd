/*
 * Reshapes the target navigation tree for virtual server map targets. modifyNode tags such a node
 * with the custom relation as its hierarchy key. modifyChildren copies each of the node's
 * default-context children in the tree's graph into an arc under that same relation, so the
 * children appear under the custom hierarchy. Null nodes, and nodes of any other target type, pass
 * through unchanged. The target type is read from each node's data key with
 * TargetControlsStandards.
 */
package oracle.sysman.si.virtserver.ui.intg;

import java.util.Set;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMRegistry;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMTree;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.TargetControlsStandards;
import oracle.sysman.emSDK.model.tgtctls.relgraph.Arc;
import oracle.sysman.emSDK.model.tgtctls.relgraph.Graph;

public class SiVirtServerRegistry implements EMRegistry {
  
  public static final String SIVIRTSERVER_CUSTOM_RELATION = "virtserver-custom-relation";
  
  /*
   * (non-Javadoc)
   * 
   * @see
   * oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMRegistry#modifyNode
   * (oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode)
   */
  @Override
  public EMNode modifyNode(final EMNode node) {
    // The node is changed in place and the same reference is returned; no new node is created.
    EMNode retEMNode = node;
    if (null == retEMNode) {
      return retEMNode; // nothing to do
    }
    final String dataKey = node.getDataKey();
    final String targetType = TargetControlsStandards.extractTargetType(dataKey);

    LOGGER.fine("TNT modifyNode on target type:" + targetType);

    // Exact match on the map target type; other types keep their existing hierarchy key.
    if ("oracle_si_virtual_server_map".equals(targetType)) {
      LOGGER.fine("setHKey virtserver-custom-relation on target type:" + targetType);
      node.setHKey(SiVirtServerRegistry.SIVIRTSERVER_CUSTOM_RELATION);
    }
    return retEMNode;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMRegistry#modifyChildren
   * (oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode)
   */
  @Override
  public void modifyChildren(final EMNode node) {
    if (null == node) {
      return;
    }
    
    final String dataKey = node.getDataKey();
    final String targetType = TargetControlsStandards.extractTargetType(dataKey);

    LOGGER.fine("TNT modifyChildren on target type:" + targetType);

    if ("oracle_si_virtual_server_map".equals(targetType)) {
      final EMTree tree = node.getTree();
      final Graph<String> graph = tree.getGraph();
      // Reads only children linked by the "default-context" relation; children under other
      // relations are not copied.
      final Set<String> connectedNodes =
        graph.getChildNodes(dataKey, "default-context");
      for (String connectedNode : connectedNodes) {
        String childTargetType = TargetControlsStandards.extractTargetType(connectedNode);
        String childTargetName = TargetControlsStandards.extractTargetName(connectedNode);
        LOGGER.fine("TNT modifyChildren - child target:" + childTargetName + "@" +childTargetType);
        // The child key is split into type and name above and rebuilt in addChildTarget, so a
        // child yielding type T and name N gets an arc from dataKey to generateTargetID(T, N).
        this.addChildTarget(tree, dataKey, childTargetType, childTargetName);
      }
   }
  }

  /**
   * Links the given child target to the parent node through the custom relation.
   * 
   * @param tree
   * @param parent_key
   * @param tgt_type
   * @param tgt_name
   * @return the data key of the child target
   */
  private String addChildTarget(final EMTree tree, final String parent_key,
                                final String tgt_type, final String tgt_name) {
    // The arc endpoint is the id that generateTargetID produces, not the connected key as it was
    // read from the graph.
    final String tgt_datakey = TargetControlsStandards.generateTargetID(tgt_type, tgt_name);
    final Graph<String> graph = tree.getGraph();
    graph.addArc(new Arc(SIVIRTSERVER_CUSTOM_RELATION, parent_key, tgt_datakey));
    return tgt_datakey;
  }

  private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiVirtServerRegistry.class); 
}
