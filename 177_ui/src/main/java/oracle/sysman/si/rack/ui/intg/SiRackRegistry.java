/*
 * Shapes the rack part of the target navigation tree. modifyNode tags nodes whose ancestor chain
 * matches one of the registry paths with the custom relation key. modifyChildren and modifySubtree
 * collect the default-context children of a rack node and pass each one through addSubtree, which
 * picks a folder by target type and leaves placement to SiRackTreeBuilder. modifySubtree walks the
 * rack's descendants depth first and keeps the current ancestry on a stack; that stack is matched
 * against the default subtree paths before a node's children are grouped. Server maps lose their
 * remote-host child before placement, and disk shelves and unlisted types are not placed.
 */
package oracle.sysman.si.rack.ui.intg;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.EntityManager;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.core.uifwk.model.targetnavigationtree.SubtreeHandler;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMRegistry;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMTree;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.TargetControlsStandards;
import oracle.sysman.emSDK.model.tgtctls.relgraph.Arc;
import oracle.sysman.emSDK.model.tgtctls.relgraph.Graph;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

public class SiRackRegistry implements EMRegistry, SubtreeHandler {
  private static final Logger LOGGER = Logger.getLogger(SiRackRegistry.class.getName());
  /**
   * Set as the HKey on matched nodes by modifyNode, and used as the arc relation when folders
   * directly under the rack are collapsed.
   */
  public static final String SIRACK_CUSTOM_RELATION = "sirack-custom-relation";

  private static final String ORACLE_EXADATA_TARGET_TYPE = "oracle_exadata";
  private static final String ORACLE_EXA_KVM_TARGET_TYPE = "oracle_exa_kvm";
  private static final String ORACLE_SI_VIRTUAL_PLATFORM = "oracle_si_virtual_platform";
  private static final String ORACLE_VCA_OPUS = "oracle_vca_opus";
  private static final String ORACLE_VCA_XSIGO = "oracle_vca_xsigo";
  /**
   * Folder identifiers handed to the builder. colapseSingleChildFolders matches folder IDs against
   * these names by prefix.
   */
  private static final String RACK_TNT_FOLDER_PDUS = "RACK_TNT_FOLDER_PDUS";
  private static final String RACK_TNT_FOLDER_EXADATA_STORAGE_SERVERS = "RACK_TNT_FOLDER_EXADATA_STORAGE_SERVERS";
  private static final String RACK_TNT_FOLDER_EXADATA_KVM_SWITCHES = "RACK_TNT_FOLDER_EXADATA_KVM_SWITCHES";
  private static final String RACK_TNT_COMPUTE_NODES = "RACK_TNT_COMPUTE_NODES";
  private static final String RACK_TNT_ZFS_STORAGE_SERVERS = "RACK_TNT_ZFS_STORAGE_SERVERS";
  private static final String RACK_TNT_IB_SWITCHES = "RACK_TNT_IB_SWITCHES";
  private static final String RACK_TNT_ETHERNET_SWITCHES = "RACK_TNT_ETHERNET_SWITCHES";
  private static final String RACK_TNT_NETWORK_SWITCHES = "RACK_TNT_NETWORK_SWITCHES";
  private static final String RACK_TNT_XSIGO_SWITCHES = "RACK_TNT_XSIGO_SWITCHES";
  
  /**
   * Paths are listed outermost first and are checked with match, so the chain must end at the tree
   * root. They cover a root rack, a folder directly under that rack, and a ZFSSA cluster inside
   * such a folder.
   */
  private static final List<SiRackRegistryPath> SI_RACK_REGISTRY_PATHS = new ArrayList<SiRackRegistryPath>() {
    {
      add(SiRackRegistryPath.path("oracle_si_rack"));
      add(SiRackRegistryPath.path("oracle_si_rack", SiRackRegistryPath.FOLDER_TYPE));
      add(SiRackRegistryPath.path("oracle_si_rack", SiRackRegistryPath.FOLDER_TYPE, 
                                  "oracle_si_storage_server_cluster_zfssa"));
    }
  };
  /**
   * Matched against the walk stack with matchSubtree, which only compares the top entries. Any
   * stack whose top is a rack therefore matches, whatever lies below it.
   */
  private static final List<SiRackRegistryPath> SI_RACK_SUBTREE_DEFAULT_PATHS = new ArrayList<SiRackRegistryPath>() {
    {
      add(SiRackRegistryPath.path("oracle_si_rack"));
    }
  };

  /**
   * Uses matchSubtree, which only needs the nearest ancestors to fit a path. This is looser than
   * modifyNode, which also requires the chain to reach the root.
   */
  public boolean isHandledPath(EMNode node) {
    return SiRackRegistryPath.isHandledSubtreePath(node, SI_RACK_REGISTRY_PATHS);
  }

  public String getCustomRelation() {
    return SIRACK_CUSTOM_RELATION;
  }

  /**
   * For a folder whose parent is a rack with no parent, the path (oracle_si_rack, _FOLDER) matches
   * and the folder gets the custom HKey. A rack that has a parent of its own matches none of the
   * paths and is returned unchanged.
   */
  public EMNode modifyNode(EMNode emNode) {
    if (SiRackRegistryPath.isHandledPath(emNode, SI_RACK_REGISTRY_PATHS)) {
      LOGGER.fine("setHKey " + SIRACK_CUSTOM_RELATION + " on target type:" + emNode.getDataKey());
      emNode.setHKey(SIRACK_CUSTOM_RELATION);
    }
    return emNode;
  }

  /**
   * Folder nodes are left as they are. For any other node, its direct default-context children are
   * placed through a builder built from the node itself; a null node does nothing.
   */
  public void modifyChildren(EMNode emNode) {
    if (emNode != null) {
      long startTime = System.currentTimeMillis();
      LOGGER.fine(emNode.getDataKey() + " target navigation tree construction start");
      String datakey = emNode.getDataKey();
      EMTree tree = emNode.getTree();

      Map<String, String> nameToFldrKey = new HashMap<String, String>();
      nameToFldrKey.put(null, datakey); // add mapping for root case
      if(!isFolder(emNode)) {
        Set<String> children = tree.getGraph().getChildNodes(datakey, "default-context");
        // getConnection throws a RuntimeException when no connection can be obtained, which aborts
        // the whole construction.
        SiRackTreeBuilder builder = new SiRackTreeBuilder(getConnection(), emNode);
        addSubtree(builder, children);
      }
      LOGGER.fine(emNode.getDataKey() + " target navigation tree construction completed in " +
                   (System.currentTimeMillis() - startTime) + " ms");
    }
  }

  /**
   * Returns early for a null node, a folder datakey, or a target type other than oracle_si_rack.
   * Otherwise it starts the walk with a stack that holds only the rack.
   */
  public void modifySubtree(EMNode emNode) {
    if(emNode == null) {
      LOGGER.fine("ENMode passed to modifySubtree() is null");
      return;
    }
    String rackDatakey = emNode.getDataKey();
    String rackDatakeyType = TargetControlsStandards.extractDatakeyType(rackDatakey);
    if ("FOLDER".equals(rackDatakeyType) || 
        !"oracle_si_rack".equals(TargetControlsStandards.extractTargetType(rackDatakey))) {
      LOGGER.fine("ENMode passed to modifySubtree() \"" + rackDatakey + "\" is not a rack target");
      return;
    }
    
    // Holds the datakeys from the rack down to the node being visited, with the current node on
    // top.
    Stack<String> hierStack = new Stack<String>();
    hierStack.push(emNode.getDataKey());
    
    walkRackHierarchy(hierStack, emNode.getTree());
  }
  
  /**
   * Depth-first recursion whose depth equals the tree depth. modifyGraph runs for a node before
   * its child set is read, so the children iterated are those present in the graph after that node
   * was regrouped.
   */
  private void walkRackHierarchy(Stack<String> hierStack, EMTree tree) {
    String datakey = hierStack.peek();
    if(SiRackRegistryPath.isHandledPath(hierStack, SI_RACK_SUBTREE_DEFAULT_PATHS)) {
      modifyGraph(tree, hierStack);
    }
    Graph graph = tree.getGraph();
    Set<String> childNodes = graph.getChildNodes(datakey, "default-context");
    for (String childDatakey : childNodes) {
      hierStack.push(childDatakey);
      walkRackHierarchy(hierStack, tree);
      // Popping after each child puts this node back on top before the next sibling is visited.
      hierStack.pop();
    }
  }
  
  /**
   * Does the same grouping as modifyChildren, keyed by datakey. The builder also receives the
   * ancestor stack, so it can work without an EMNode.
   */
  private void modifyGraph(EMTree tree, Stack<String> hierStack) {
    String datakey = hierStack.peek();
    if (datakey != null) {
      long startTime = System.currentTimeMillis();
      LOGGER.fine(datakey + " target navigation tree construction start");
      
      Map<String, String> nameToFldrKey = new HashMap<String, String>();
      nameToFldrKey.put(null, datakey); // add mapping for root case
      if(!"FOLDER".equals(TargetControlsStandards.extractDatakeyType(datakey))) {
        Set<String> children = tree.getGraph().getChildNodes(datakey, "default-context");
        SiRackTreeBuilder builder = new SiRackTreeBuilder(getConnection(), datakey, tree, hierStack);
        addSubtree(builder, children);
      }
      LOGGER.fine(datakey + " target navigation tree construction completed in " +
                  (System.currentTimeMillis() - startTime) + " ms");
    }
  }

  /**
   * Flattens single-child folders hanging directly under the rack on the custom relation. If a
   * folder ID starts with one of the given prefixes and the folder has exactly one child, both
   * arcs and the folder node are removed and the child is linked straight to the rack. For
   * example, an RACK_TNT_IB_SWITCHES folder holding one switch leaves that switch as a direct rack
   * child.
   */
  private void colapseSingleChildFolders(String rackDataKey, EMTree tree, String ... folders) {
    Graph<String> graph =  tree.getGraph();
    Set<String> rackChildren = graph.getChildNodes(rackDataKey, SIRACK_CUSTOM_RELATION); // top rack node only 
    for(String child : rackChildren) {
      String childType = TargetControlsStandards.extractDatakeyType(child);
      if("FOLDER".equals(childType)) {
        String folderId = TargetControlsStandards.extractDatakeyID(child);
        if(folderId == null) {
          continue;
        }
        for(String folder : folders) {
          if(folderId.startsWith(folder)) {
            Set<String> folderChildren = graph.getChildNodes(child, SIRACK_CUSTOM_RELATION);
            if(folderChildren != null && folderChildren.size() == 1) {
              for(String folderChild : folderChildren) {
                graph.removeArc(new Arc(SIRACK_CUSTOM_RELATION, child, folderChild));
                graph.removeArc(new Arc(SIRACK_CUSTOM_RELATION, rackDataKey, child));
                graph.removeNode(child);
                graph.addArc(new Arc(SIRACK_CUSTOM_RELATION, rackDataKey, folderChild));
              }
            }
            // Only the first prefix that matches is considered, whether or not the folder was
            // collapsed.
            break;
          }
        }
      }
    }
  }

  /**
   * Each child's target type and name are parsed from its datakey and wrapped as an entity. Server
   * maps first have their remote host taken out of the graph.
   */
  private void addSubtree(SiRackTreeBuilder builder, Set<String> children) {
    Graph<String> graph = builder.getTree().getGraph();
    for (String child : children) {
      String childTargetType = TargetControlsStandards.extractTargetType(child);
      String childTargetName = TargetControlsStandards.extractTargetName(child);
      if ("oracle_si_server_map".equals(childTargetType)) {
        removeRemoteHost(child, graph); // remove remote host
      }
      addSubtree(builder, new ManageableEntity(childTargetType, childTargetName));
    }
  }

  /**
   * Folder children are skipped. The first child of type oracle_si_host_remote has its node and
   * its default-context arc from this datakey removed, and the scan stops there.
   */
  private void removeRemoteHost(String dataKey, Graph<String> graph) {
    Set<String> childKeys = graph.getChildNodes(dataKey, "default-context");
    String rmtHostDataKey = null;
    for(String child : childKeys) {
      String childType = TargetControlsStandards.extractDatakeyType(child);
      if("FOLDER".equals(childType)) {
        continue;
      }
      String childTargetType = TargetControlsStandards.extractTargetType(child);
      if("oracle_si_host_remote".equals(childTargetType)) {
        rmtHostDataKey = child;
      }
      if(rmtHostDataKey != null) { // done
        graph.removeNode(rmtHostDataKey);
        graph.removeArc(new Arc("default-context", dataKey, rmtHostDataKey));
        break;
      }
    }
  }

  /**
   * Returns what the builder returns for the placed node. Disk shelves and every unlisted type
   * return null and are never handed to the builder.
   */
  private String addSubtree(SiRackTreeBuilder builder, ManageableEntity entity) {
    switch(entity.getType()) {
      case "oracle_si_server_map": {
        return builder.addChildIntoFolder(entity, RACK_TNT_COMPUTE_NODES);
        }
      // hide disk shelves.
      case "oracle_si_diskshelf": return null;

      case "oracle_si_zfssa_storage_server": return handleZFSSAFolder(builder, entity);
      
      case "oracle_si_netswitch": return handleSwitchFolder(builder, entity);
        
      case  ORACLE_VCA_OPUS: return builder.addChildIntoFolder(entity, RACK_TNT_ETHERNET_SWITCHES);
      case  ORACLE_VCA_XSIGO: return builder.addChildIntoFolder(entity, RACK_TNT_XSIGO_SWITCHES);
        
      case "oracle_si_pdu": return builder.addChildIntoFolder(entity, RACK_TNT_FOLDER_PDUS);

      case ORACLE_EXADATA_TARGET_TYPE: return builder.addChildIntoFolder(entity, RACK_TNT_FOLDER_EXADATA_STORAGE_SERVERS);
      case ORACLE_EXA_KVM_TARGET_TYPE: return builder.addChildIntoFolder(entity, RACK_TNT_FOLDER_EXADATA_KVM_SWITCHES);

      default: return null;
    }
  }

  /**
   * The server goes into the ZFS folder under the builder's root. If the builder finds a source
   * associate of the cluster type over internal_contains, the cluster is added to that folder and
   * the server is nested under the cluster instead.
   */
  private String handleZFSSAFolder(SiRackTreeBuilder builder, ManageableEntity entity) {
    String parentId = builder.addChildFolder(builder.getRootDatakey(), RACK_TNT_ZFS_STORAGE_SERVERS); // default
    ManageableEntity zfssaCluster = builder.lookForSourceAssociate(entity, "internal_contains", 
                                                                   "oracle_si_storage_server_cluster_zfssa");
    if(zfssaCluster != null) {
      // nest the storage server under its cluster
      parentId = builder.addChildTarget(parentId, zfssaCluster);
    }
    return builder.addChildTarget(parentId, entity);
  }

  /**
   * A model of "InfiniBand" goes to the IB folder and "Ethernet" to the Ethernet folder. Any other
   * model, a null model, or a failure in getModel falls through to the generic network folder. The
   * failure is logged at WARNING and not rethrown.
   */
  private String handleSwitchFolder(SiRackTreeBuilder builder, ManageableEntity entity) {
    try {
      String model = builder.getModel(entity);
      if("InfiniBand".equals(model)) {
        return builder.addChildIntoFolder(entity, RACK_TNT_IB_SWITCHES);
      } else if("Ethernet".equals(model)) {
        return builder.addChildIntoFolder(entity, RACK_TNT_ETHERNET_SWITCHES);
      }
    } catch(Exception ex) {
      LOGGER.log(Level.WARNING, "failed to get detail for " + entity.getName() + "@" + entity.getType(), ex);
    }
    return builder.addChildIntoFolder(entity, RACK_TNT_NETWORK_SWITCHES);
  }

  /**
   * Case-insensitive substring test, and null gives false; for example "Sun ZFS Storage 7420"
   * gives true.
   */
  private boolean isZFSControllerServer(String model) {
    if (model != null) {
      String lModel = model.toLowerCase();
      if (lModel.contains("zfs storage")) {
        return true;
      }
    }
    return false;
  }

  /**
   * True when the lowercased model contains "disk shelf" or "oracle storage d"; null gives false.
   */
  private boolean isZFSDiskShelf(String model) {
    if (model != null) {
      String lModel = model.toLowerCase();
      if (lModel.contains("disk shelf")) {
        return true;
      } else if (lModel.contains("oracle storage d")) {
        return true;
      }
    }
    return false;
  }

  private boolean isFolder(EMNode emNode) {
    if(emNode != null) {
      String datakeyType = TargetControlsStandards.extractDatakeyType(emNode.getDataKey());
      return "FOLDER".equals(datakeyType);
    }
    return false;
  }

  /**
   * Any failure is rethrown unchecked, keeping the original as the cause and its message in the
   * text.
   */
  protected Connection getConnection() {
    try {
      return EMSecurityContext.getConnection();
    } catch(Exception ex) {
      throw new RuntimeException("failed to acquire db connection in Rack TNT. Cause: " + ex.getMessage(), ex);
    }
  }

  protected EntityManager createEntityManager() {
    return PersistenceManager.getEntityManager();
  }
}
