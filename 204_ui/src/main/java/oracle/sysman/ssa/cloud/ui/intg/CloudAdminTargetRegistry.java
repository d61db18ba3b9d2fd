/*
 * Implements an EMRegistry whose public hooks leave nodes as they are: modifyNode returns its
 * argument and modifyChildren does nothing. The private helpers rework the node tree's graph and
 * cache. recreateNode moves a target under a new parent by copying its outgoing arcs, removing it
 * and re-adding it through addChildTarget. addChildFolder creates a folder node with its cache
 * entry. getPoolTypes loads pool types from the database into m_poolTypes.
 */
package oracle.sysman.ssa.cloud.ui.intg;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMRegistry;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMTree;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.TargetControlsStandards;
import oracle.sysman.emSDK.model.tgtctls.relgraph.Arc;
import oracle.sysman.emSDK.model.tgtctls.relgraph.Graph;
import oracle.sysman.emSDK.util.logging.Logger;

public class CloudAdminTargetRegistry implements EMRegistry
{
  private static final Logger logger = Logger.getLogger(CloudAdminTargetRegistry.class);
  /**
   * Null until getPoolTypes runs; each run of that method replaces it with a fresh set.
   */
  private HashSet<String> m_poolTypes;
  
  public CloudAdminTargetRegistry()
  {
    m_poolTypes = null;
  }

  public EMNode modifyNode(EMNode node)
  {
    return node;
  }

  /**
   * Passes isPool as false, so no grandchild nodes are removed before the move.
   */
  private void recreateNode(EMNode node, String childNode, String hostFolderKey)
  {
    boolean isPool = false;
    recreateNode(node, childNode, hostFolderKey, isPool);
  }
  
  /**
   * Detaches childNode from its current parent and re-attaches it under hostFolderKey with a
   * "default-context" arc, keeping the arcs that lead out of it.
   */
  private void recreateNode(EMNode node, String childNode, String hostFolderKey, boolean isPool)
  {
    Graph<String> grph = node.getTree().getGraph();

    // For a pool, each child of childNode whose key yields a target type loses all its own
    // children before the node is moved.
    if (isPool)
    {
      for (String cnode : grph.getChildNodes(childNode, "default-context"))
      {
        String ctype = TargetControlsStandards.extractTargetType(cnode);
        if (ctype != null) {
          for (String ccnode : grph.getChildNodes(cnode, "default-context")) {
            grph.removeNode(ccnode);
          }
        }
      }
    }

    // The outgoing arcs are copied into new Arc objects before removeNode runs so they can be
    // re-added afterwards; the list stays null when there are no outgoing arcs, and addChildTarget
    // skips a null list.
    Set<Arc<String>> outGoingArcs = grph.getOutgoingArcs(childNode);
    List<Arc<String>> nOutGoingArcs = null;
    for (Arc<String> oArc : outGoingArcs)
    {
      if (nOutGoingArcs == null) {
        nOutGoingArcs = new ArrayList();
      }
      Arc<String> nArc = new Arc(oArc.getRelation(), oArc.getStartNode(), oArc.getEndNode());
      nOutGoingArcs.add(nArc);
    }
    grph.removeNode(childNode);

    addChildTarget(node.getTree(), hostFolderKey, childNode, nOutGoingArcs);
  }

  public void modifyChildren(EMNode node)
  {
  }

  /**
   * Builds the folder key from the folder name and the parent's name, for example "Hosts" under
   * parent name "p1" gives "Hosts=p1". It wraps that key as a "FOLDER" datakey, links it under
   * parentId and records FOLDER_NAME in the folder's cache entry, creating the entry if needed.
   */
  private String addChildFolder(EMTree tree, String parentId, String translatedFolderName)
  {
    String folderDatakey = TargetControlsStandards.generateDatakey("FOLDER", generateFolderKey(translatedFolderName, TargetControlsStandards.extractTargetName(parentId)));

    Graph graph = tree.getGraph();

    graph.addArc(new Arc("default-context", parentId, folderDatakey));

    Map folderData = getCacheData(tree.getCache(), folderDatakey);
    folderData.put("FOLDER_NAME", translatedFolderName);

    return folderDatakey;
  }

  /**
   * Adds the parent arc, then any extra arcs given; returns targetId unchanged.
   */
  private String addChildTarget(EMTree tree, String parentId, String targetId, List<Arc<String>> outGoingArcs)
  {
    Graph graph = tree.getGraph();

    graph.addArc(new Arc("default-context", parentId, targetId));

    if ((outGoingArcs != null) && (!outGoingArcs.isEmpty())) {
      graph.addArcs(outGoingArcs);
    }
    return targetId;
  }

  /**
   * Get-or-create: the first call for a datakey stores an empty map in the cache, and later calls
   * return that same map, so writes to it persist.
   */
  private static Map<String, Object> getCacheData(Map<String, Map<String, Object>> cache, String datakey)
  {
    Map data = (Map)cache.get(datakey);
    if (data == null) {
      data = new HashMap();
      cache.put(datakey, data);
    }
    return data;
  }

  /**
   * Returns null if either part is null, so no partial key is built.
   */
  private String generateFolderKey(String translatedFolderName, String parentName)
  {
    String folderKey = null;
    if ((translatedFolderName != null) && (parentName != null)) {
      folderKey = translatedFolderName + "=" + parentName;
    }

    return folderKey;
  }
  
  private HashSet<String> getPoolTypes()
  {
    Connection conn = null;
    ResultSet rs = null;
    PreparedStatement ps = null;
    String sql = "select POOL_TYPE from SSA_RESOURCE_POOL_TYPES";
    try {
      conn = EMExecutionContext.getExecutionContext().getConnection();
      ps = conn.prepareStatement(sql);
      rs = ps.executeQuery();
      m_poolTypes = new HashSet();
      while (rs.next()) {
        m_poolTypes.add(rs.getString("POOL_TYPE"));
      }
    } catch (SQLException e) {
      logger.severe("SQL Exception caught while fetching supported pool types for cloud.",
        e);
    } finally {
      JDBCUtil.close(ps, rs);
    }
    return m_poolTypes;
  }
}
