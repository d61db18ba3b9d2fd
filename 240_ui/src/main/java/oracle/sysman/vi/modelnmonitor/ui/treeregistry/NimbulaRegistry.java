package oracle.sysman.vi.modelnmonitor.ui.treeregistry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMRegistry;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMTree;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.TargetControlsStandards;
import oracle.sysman.emSDK.model.tgtctls.relgraph.Arc;
import oracle.sysman.emSDK.model.tgtctls.relgraph.Graph;

/**
 * Tree registry that rewrites the relationship graph for cloud and Nimbula site trees, so virtual
 * platforms sit under clusters and clusters under sites.
 */
public class NimbulaRegistry implements EMRegistry
{
  private static final String ORACLE_NIMBULA_SITE_TARGET_TYPE            = "oracle_nimbula_site";
  private static final String ORACLE_NIMBULA_CLUSTER_TARGET_TYPE         = "oracle_nimbula_cluster";
  private static final String ORACLE_SI_SERVER_TARGET_TYPE               = "oracle_si_server";
  private static final String ORACLE_SI_VIRTUAL_PLATFORM_TARGET_TYPE     = "oracle_si_virtual_platform";
  private static final String ORACLE_SI_VIRTUAL_SERVER_TARGET_TYPE       = "oracle_si_virtual_server";
  private static final String ORACLE_CLOUD                               = "oracle_cloud";
  public static final String  EMVI_NIMBULA_CUSTOM_RELATION               = "emvi-nimbula-custom-relation";

  
  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMRegistry#modifyNode(oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode)
   * This method will enable to show nested children target
   */
  public EMNode modifyNode(EMNode node)
  {
    if (node != null)
    {
      String datakey = node.getDataKey();
      EMNode parent = (EMNode) node.getParent();
      EMTree tree = node.getTree();
      
      Map<String, Map<String, Object>> cache = tree.getCache();
      String rootDatakey;
      // A node without a parent is the root itself; otherwise the root's data key decides whether
      // the rewrite applies.
      if (parent == null)
      {
        rootDatakey = datakey;
      }
      else
      {
        EMNode root = (EMNode) tree.getRoot();
        rootDatakey = root.getDataKey();
      }
      
      // Creates an empty cache entry for the root if none exists, so rootTargetType can be null
      // but rootData never is.
      Map<String, Object> rootData = getCacheData(cache, rootDatakey);
      String rootTargetType = (String) rootData.get(TargetControlsStandards.TARGET_TYPE_KEY);
      
      /* This registry will be called with the datakey of each node that is kept in the cache of the Graph.
       * It needs to be decided if we need to get only a particular branch of the tree
       * or if we need to work with the whole graph e.g., we need to start at the root of the graph
       */
      // In case of oracle_cloud or oracle_nimbula_site we need to work with the whole graph and not with some branch of the graph
      if(ORACLE_CLOUD.equals(rootTargetType) || ORACLE_NIMBULA_SITE_TARGET_TYPE.equals(rootTargetType))
      {
       /* We remove the arcs in ORACLE_SI_VIRTUAL_SERVER_TARGET_TYPE and in 
        * ORACLE_SI_VIRTUAL_PLATFORM_TARGET_TYPE and creating parent child relation for these two type of targets
        */
        String dKey = node.getDataKey();
        String targetType = TargetControlsStandards.extractTargetType(dKey);
        TargetControlsStandards.extractTargetName(dKey);
        
        // The graph is rewritten only when the node being modified is itself a cloud or site
        // target, not for every node in the tree.
        if(targetType.equals(ORACLE_CLOUD) || targetType.equals(ORACLE_NIMBULA_SITE_TARGET_TYPE))
        {
          Set<String> keys = cache.keySet();
          
          // Removals and additions are first collected and then applied after the loop, so the
          // graph is not changed while its arcs are being walked.
          Set<Arc<String>> arcsToDelete = new HashSet<Arc<String>>();
          Map<String, String> childrenToAdd = new HashMap<String, String>();
          Map<String, Set<String>> sitesToAdd = new HashMap<String, Set<String>>();
          /* For each node we look for the DATAKEYS that need to be modified, i.e., those with
           * targetType ORACLE_SI_VIRTUAL_SERVER_TARGET_TYPE, ORACLE_SI_VIRTUAL_PLATFORM_TARGET_TYPE
           * and ORACLE_NIMBULA_CLUSTER_TARGET_TYPE
           */
          for(String key: keys)
          {
            // 1: We go through all the keys in the cache
            
            // extract from the key the target type
            String tt = TargetControlsStandards.extractTargetType(key);
            // 2: We find the targetType that we are looking for. 
            if(tt.equals(ORACLE_SI_VIRTUAL_SERVER_TARGET_TYPE))
            {
              // 3: Get the arcs that are going into the targetType of interest
              Set<Arc<String>> inArcsToVS = tree.getGraph().getIncomingArcs(key);
              if(inArcsToVS.size() >0)
              {
                /* 4: go through the IncomingArcs
                        => Arcs coming into the ORACLE_SI_VIRTUAL_SERVER have to be deleted
                */
                arcsToDelete.addAll(inArcsToVS);
              }
            }
            else if(tt.equals(ORACLE_SI_VIRTUAL_PLATFORM_TARGET_TYPE))
            {
              Set<Arc<String>> inArcsToVP = tree.getGraph().getIncomingArcs(key);
              if(inArcsToVP.size() >0)
              {
                for(Arc<String> inArctoVP : inArcsToVP)
                {
                  // 8: Get the StartNode < ORACLE_SI_SERVER > for the IncomingArcs of interest in the ORACLE_SI_VIRTUAL_PLATFORM
                  String serverKey = inArctoVP.getStartNode();
                  // delete the inArc
                  arcsToDelete.add(inArctoVP);
                  if(serverKey != null)
                  {
                    /* 9: get the incoming arcs to the ORACLE_SERVER_TARGET_TYPE so that we can 
                      go to the Nodes that are of ORACLE_NIMBULA_CLUSTER_TYPE.
                      => Arc coming into the ORACLE_SERVER_TARGET_TYPE have to be deleted
                    */
                    Set<Arc<String>> inArcsToServer = tree.getGraph().getIncomingArcs(serverKey);
                    if(inArcsToServer.size() >0)
                    {
                      for(Arc<String> inArcToServer : inArcsToServer)
                      {
                        arcsToDelete.add(inArcToServer);
                        // 10: get the start node (the cluster) of the arc
                        String clusterKey = inArcToServer.getStartNode();
                       
                        if(clusterKey != null)
                        {
                          // 12: the cluster becomes the new parent of the virtual platform
                          childrenToAdd.put(key, clusterKey);
                        }
                      }
                    }
                  }
                }
              }
            }
            else if(tt.equals(ORACLE_NIMBULA_CLUSTER_TARGET_TYPE))
            {
              /* If the ORACLE_NIMBULA_CLUSTER has more than one parent, its incoming arcs and
               * the arcs into its parents are removed and the cluster is attached directly
               * to the parents of its parents
               */
              Set<Arc<String>> inArcsToCluster = tree.getGraph().getIncomingArcs(key);
              // A cluster with a single parent is left as it is; only clusters reached through
              // more than one parent are attached directly to their grandparents.
              if(inArcsToCluster.size() >1)
              {
                for(Arc<String> inArctoCluster : inArcsToCluster)
                {
                  String startNodeKey = inArctoCluster.getStartNode();
                 // delete the inArc
                  arcsToDelete.add(inArctoCluster);
                  // This key is the parent on level above the Cluster
                  if(startNodeKey != null)
                  {
                    Set<Arc<String>> inArcsToStartNode = tree.getGraph().getIncomingArcs(startNodeKey);
                    if(inArcsToStartNode.size() > 0)
                    {
                      for(Arc<String> inArcToAD : inArcsToStartNode)
                      {
                        //Delete the arc
                        arcsToDelete.add(inArcToAD);
                        String siteKey = inArcToAD.getStartNode();
                        if(siteKey != null)
                        {
                          // 12: each site becomes a new parent of the cluster
                          if (!sitesToAdd.containsKey(key))
                          {
                            sitesToAdd.put(key, new HashSet<String>());
                          }
                          sitesToAdd.get(key).add(siteKey);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
          // 5: get the arcs that needs to be deleted and delete it from the graph
          for(Arc<String> arcToDelete : arcsToDelete)
          {
            // All collected arcs are removed before new ones are added, so a new arc that matches
            // a removed one is not deleted again.
            tree.getGraph().removeArc(arcToDelete);
          }
          // 13: all the relations are added
          for(String vpKey : childrenToAdd.keySet())
          {
            String clusterKey = childrenToAdd.get(vpKey);
            
            String vpTargetType = TargetControlsStandards.extractTargetType(vpKey);
            String vpTargetName = TargetControlsStandards.extractTargetName(vpKey);
  
            // Makes sure the child has a cache entry before it is linked to its new parent.
            getCacheData(cache, vpKey);
            // add the arc from the new parent
            addChildTarget(tree, clusterKey, vpTargetType, vpTargetName);
          }
          for(String clKey : sitesToAdd.keySet())
          {
            getCacheData(cache, clKey);
            for(String siteKey : sitesToAdd.get(clKey))
            {
              addChildTarget(tree, siteKey, TargetControlsStandards.extractTargetType(clKey), TargetControlsStandards.extractTargetName(clKey));
            }
          }
        }
      }
    }
    return node;    
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMRegistry#modifyChildren(oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode)
   */
  public void modifyChildren(EMNode node)
  {
    /* This method definition Needs to be available for the EMRegistry Interface to be implemented
     * but in this particular case it needs to do nothing. So just empty body of the method.
     * The code that needs to be executed is executed in the modifyNode() method.
     */
  }
  
  private String addChildTarget(EMTree tree, String parentId, String targetType, String targetName) 
  {
    // The child's key is rebuilt from its type and name, which assumes generateTargetID yields the
    // same data key the cache uses.
    String targetDatakey = TargetControlsStandards.generateTargetID(targetType, targetName);

    Graph<String> graph = tree.getGraph();
    graph.addArc(new Arc<String>("default-context", parentId, targetDatakey));

    return targetDatakey;
  }
  
  private static Map<String, Object> getCacheData(
      Map<String, Map<String, Object>> cache, String datakey) 
  {
    Map<String, Object> data = cache.get(datakey);
    if (data == null)
    {
      data = new HashMap<String, Object>();
      cache.put(datakey, data);
    }
    return data;
  }
}
