/*
 * Adjusts target tree nodes for ZFSSA storage servers. modifyNode tags storage server target nodes
 * with the custom appliance relation key. modifyChildren reads a storage server's children in the
 * default context and removes, for each child, the custom-relation arc from the storage server to
 * that child. Nodes of other types pass through unchanged, and a null node yields null or no
 * action.
 */
package oracle.sysman.si.storageserver.ui.intg;

import java.util.Set;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMRegistry;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMTree;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.TargetControlsStandards;
import oracle.sysman.emSDK.model.tgtctls.relgraph.Arc;
import oracle.sysman.emSDK.model.tgtctls.relgraph.Graph;

public class SiZFSSARegistry implements EMRegistry {

   private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiZFSSARegistry.class);

   // TNT registry key for the ZFSSA appliance custom relation
   public static final String SIZFSSA_APPLIANCE_CUSTOM_RELATION = "zfssa-appliance-custom-relation";

   public SiZFSSARegistry() {
   }

  @Override
  public EMNode modifyNode(EMNode node) {

     if (node == null) {
        return null;
     } 
     // Only data keys of type TARGET are examined. For a storage server node the hierarchy key
     // becomes the custom relation key, and the same node object is returned.
     String dataKeyType = TargetControlsStandards.extractDatakeyType(node.getDataKey());
    if ("TARGET".equals(dataKeyType)) {
      String targetType = TargetControlsStandards.extractTargetType(node.getDataKey());
      LOGGER.fine("TNT modifyNode on target type:" + targetType);
      if ("oracle_si_zfssa_storage_server".equals(targetType)) {
         LOGGER.fine("setHKey " + SIZFSSA_APPLIANCE_CUSTOM_RELATION + " on target type:" + targetType);
         node.setHKey(SIZFSSA_APPLIANCE_CUSTOM_RELATION);
      }
    }
    return node;
  }

  @Override
  public void modifyChildren(EMNode node) {
     if (node == null) {
        return;
     }

     String dataKey = node.getDataKey();
     String targetType = TargetControlsStandards.extractTargetType(dataKey);
     LOGGER.fine("TNT modifyChildren on target type:" + targetType);

     if ("oracle_si_zfssa_storage_server".equals(targetType)) {
        
        EMTree tree = node.getTree();       
        // Children are read through the default-context relation, while the arcs removed below are
        // those of the custom relation.
        Set<String> children = tree.getGraph().getChildNodes(dataKey, "default-context");

        for (String child : children) {
           String childTargetType = TargetControlsStandards.extractTargetType(child);
           String childTargetName = TargetControlsStandards.extractTargetName(child);
           LOGGER.fine("TNT modifyChildren - child target:" + childTargetName + "@" + childTargetType);
           removeChildTarget(tree, dataKey, childTargetType, childTargetName);
        }
     }
  }

  @SuppressWarnings("PMD.UnusedFormalParameter")
  private String removeChildTarget(EMTree tree, String parentId, String targetType, String targetName) {
     String targetDatakey = TargetControlsStandards.generateTargetID(targetType, targetName);
     Graph<String> graph = tree.getGraph();
     graph.removeArc(new Arc(SIZFSSA_APPLIANCE_CUSTOM_RELATION, parentId, targetDatakey));
     return targetDatakey;
  }

  
}
