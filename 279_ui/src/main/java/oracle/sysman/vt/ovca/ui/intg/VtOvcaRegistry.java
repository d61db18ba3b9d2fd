package oracle.sysman.vt.ovca.ui.intg;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emInternalSDK.core.uifwk.model.targetnavigationtree.SubtreeHandler;
import oracle.sysman.emInternalSDK.core.uifwk.model.targetnavigationtree.SubtreeHandlerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.model.tgtctls.hlevel.basic.Node;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMRegistry;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMTree;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.TargetControlsStandards;
import oracle.sysman.emSDK.model.tgtctls.relgraph.Arc;
import oracle.sysman.emSDK.model.tgtctls.relgraph.Graph;
import oracle.sysman.vt.ovca.ui.discovery.ovcaUiUtil;

/**
 * Reshapes the navigation tree only for trees whose root is a VCA machine target; nodes in any
 * other tree pass through untouched.
 */
public class VtOvcaRegistry implements EMRegistry
{

  private static final ADFLogger LOGGER         = ADFLogger.createADFLogger(VtOvcaRegistry.class);

  public static final String     FOLDER_TYPE    = "_FOLDER";

  public static final String     VTOVCA_CUSTOM_RELATION = "vtovca-custom-relation";
  
  public static final String     VTOVCA_TARGET_TYPE = "oracle_vcamachine";
  public static final String     SIRACK_TARGET_TYPE = "oracle_si_rack";
  public static final String     SISERVER_TARGET_TYPE = "oracle_si_server_map";

  public static final String     XSIGO_TARGET_TYPE = "oracle_vca_xsigo";

  public static final String     SIZFS_STORAGE_SERVER_TARGET_TYPE = "oracle_si_zfssa_storage_server";
  public static final String     SIZFS_STORAGE_CLUSTER_TARGET_TYPE = "oracle_si_storage_server_cluster_zfssa";
  
  /**
   * Name prefix that, together with the server map type, marks a rack server as a management node.
   */
  private static final String    ILOM_MGMT_NAME        = "ilom-" + "ovcamn";   
  private static final String    SERVER_NAME           = "server";

  /**
   * Set when a rack node is modified and read for later nodes, so the handled-path check only
   * works after a rack node has been seen by this instance.
   */
  private SubtreeHandler		 subtreeHandler =  null;

  public VtOvcaRegistry()
  {
  }
  
  /**
   * Sets the hkey of nodes in a tree rooted at a VCA machine target:
   * the VCA machine itself gets vtovca-custom-relation, the rack and the
   * paths handled by the rack subtree handler get the rack custom relation.
   * 
   * @param node the node to modify
   * @return the node, or null if the node is null
   */
  public EMNode modifyNode(EMNode node)
  {
    if (node == null)
    {
      return null;
    }

    // find the root node
    EMNode rootNode = node;
    EMNode parent = node;
    // Walks up to the topmost ancestor; a node with no parent is its own root.
    while (parent != null)
    {
      rootNode = parent;
      parent = (EMNode) parent.getParent();
    }

    String       targetType = getNodeType(node);
    String       rootTargetType = getNodeType(rootNode);
    
    // only make changes for trees rooted at a VCA machine target
    if (VTOVCA_TARGET_TYPE.equals(rootTargetType))
    {
      if(VTOVCA_TARGET_TYPE.equals(targetType)){
    	  LOGGER.fine("setHKey 1" + VTOVCA_CUSTOM_RELATION + " on target type:" + targetType);
    	  node.setHKey(VTOVCA_CUSTOM_RELATION);
      }else if(SIRACK_TARGET_TYPE.equals(targetType)){
      	  // Also lets the rack handler adjust the rack's subtree before the rack node takes its
      	  // relation.
      	  subtreeHandler = SubtreeHandlerFactory.getSubtreeHandler(SIRACK_TARGET_TYPE);
      	  subtreeHandler.modifySubtree(node);
      	  node.setHKey(subtreeHandler.getCustomRelation());
      }else if(subtreeHandler != null && subtreeHandler.isHandledPath(node)){
    	  node.setHKey(subtreeHandler.getCustomRelation());
      }
      
    }

    return node;
  }

  /**
   * Expands children only inside VCA machine trees: under the VCA machine it attaches racks,
   * server maps and external ZFS storage; under a rack it builds the management folder.
   */
  public void modifyChildren(EMNode node)
  {
    if (node == null)
    {
      return;
    }

    // find the root node
    EMNode rootNode = node;
    EMNode parent = node;
    while (parent != null)
    {
      rootNode = parent;
      parent = (EMNode) parent.getParent();
    }
    
    String       rootTargetType = getNodeType(rootNode);

    // only make changes for vca System targets like ovca

    if (!VTOVCA_TARGET_TYPE.equals(rootTargetType)){
    	LOGGER.fine("Exiting out of VtOvcaRegistry while doing nothing for target :" + getNodeType(node) + "because rootnode: " + rootTargetType + "is not PCA System target");
   	    return;
    }
    	
    String       key = node.getDataKey();
    String       targetType = getNodeType(node);
    // Looked up on every call for the rack relation; a null handler here would throw before any
    // child is added.
    SubtreeHandler rackSubtreeHandler1 = SubtreeHandlerFactory.getSubtreeHandler(SIRACK_TARGET_TYPE);
    String rackCustomRelation = rackSubtreeHandler1.getCustomRelation();
    EMTree tree = node.getTree();
    Graph<String> graph = tree.getGraph();
    
    LOGGER.fine("TNT modifyChildren on target type:" + targetType);
    
    if (VTOVCA_TARGET_TYPE.equals(targetType)){
      
      //Populate OVCA top level children for OVCA Server Targets
      Set<String> children = graph.getChildNodes(key, "default-context");
        
      // Children come from the default context relation and are re-attached under the VT OVCA
      // relation, so the tree shows them with this registry's key.
      for(String child : children){
 		String childTargetType = TargetControlsStandards.extractTargetType(child);
 		String childTargetName = TargetControlsStandards.extractTargetName(child);
 		LOGGER.fine("VT-OVCA TNT modifyChildren - child target:" + childTargetName + "@" + childTargetType);
 		
 		//Attach rack and server targets directly under the OVCA node
 		if(SIRACK_TARGET_TYPE.equals(childTargetType) || SISERVER_TARGET_TYPE.equals(childTargetType))
 		   addChildTarget(tree, key, childTargetType, childTargetName, VTOVCA_CUSTOM_RELATION);
 		
        if (SIZFS_STORAGE_SERVER_TARGET_TYPE.equals(childTargetType)){
        	//Populate subfolders for External ZFS storage
              populateExternalZfs(childTargetName, childTargetType, tree, key);
        }
      }  //end of for
      
    }
    else if (SIRACK_TARGET_TYPE.equals(targetType)){
        
        //Populate Management children under Rack
    	populateMgmtFolderNodes(tree, key, rackCustomRelation);
        
    }

  } //end of modifyChildren
  
  /**
   * Moves management servers out of any rack folder whose id starts with RACK_TNT_COMPUTE_NODES
   * into one Management folder, keeping each server's default context children under it.
   */
  public void populateMgmtFolderNodes(EMTree tree, String key, String rackCustomRelation){
	  
	  Graph<String> graph = tree.getGraph();
      String mgmtik2bComputeNodesFolder = null;
      
      Set<String> children = graph.getChildNodes(key, rackCustomRelation);
      
      for(String child : children){
        String dataKeyType = TargetControlsStandards.extractDatakeyType(child);
        if ("FOLDER".equals(dataKeyType)){
    	   String folderID = TargetControlsStandards.extractDatakeyID(child);
    	   if (folderID != null && folderID.startsWith("RACK_TNT_COMPUTE_NODES")){
    		   //get the ILOM Server Targets
       		   Set<String> ilomServerNodes = graph.getChildNodes(child, rackCustomRelation);
    		   
       		   if (ilomServerNodes != null){
    	         for(String ilomServerNode : ilomServerNodes){
    	           String childTargetType1 = TargetControlsStandards.extractTargetType(ilomServerNode);
    	       	   String childTargetName1 = TargetControlsStandards.extractTargetName(ilomServerNode);
    	       		   
    	           LOGGER.fine("VT-OVCA TNT populateMgmtFolderNodes - child target:" + childTargetName1 + "@" + childTargetType1);
    	            
    	       	   //Populate children for ILOM Servers only for Management targets //TODO : verify ilom name static or not
    	        
    	       	   if (isPCAMgmtNode(childTargetType1, childTargetName1)){
    	       		  //Populate children under management targets
    	       		  Set<String> ilomChildNodes = graph.getChildNodes(ilomServerNode, "default-context");
    	       		  
    	       		  //now remove this ilom target from under the compute nodes folder and recreate it under the management folder
    	       		  graph.removeArc(new Arc(rackCustomRelation,child,ilomServerNode));
    	       		  graph.removeNode(ilomServerNode);
    	       		  
    	        	  // Created lazily so the Management folder appears only when at least one
    	        	  // management server exists, and only once per call.
    	        	  if (mgmtik2bComputeNodesFolder == null) {
    	       		    mgmtik2bComputeNodesFolder = addChildFolder(tree, key,  ovcaUiUtil.getResourceString("TT_FOLDER_MANAGEMENT"), rackCustomRelation);
    	        	  }
    	       		  //add ILOMServer inside the management folder
    	       		  String ilomServerNodeKey = null;
    	       		  
    	       		  
    	       		  ilomServerNodeKey = addChildTarget(tree, mgmtik2bComputeNodesFolder, childTargetType1, childTargetName1, rackCustomRelation);
    	       		  
    	       		  for(String ilomChild : ilomChildNodes){
    	       		    //Populate children nodes for management compute nodes 
    	    	        String childILOMTargetType1 = TargetControlsStandards.extractTargetType(ilomChild);
    	    	    	String childILOMTargetName1 = TargetControlsStandards.extractTargetName(ilomChild);
    	    	    	
    	    	    	// The server's children are re-added by type and name under the new key,
    	    	    	// which is the same target id, now reached through the Management folder.
    	    	    	addChildTarget(tree, ilomServerNodeKey, childILOMTargetType1, childILOMTargetName1, "default-context");
    	        	  }//end of for loop for management ILOM node children
    	       	   }//end of management node check
    	           }//end of ILOM Server Node for loop
       		   }//end of IF check
    		}//end of folder check
         }//end of folder type check
       }//end of rack children for loop
  }
  private boolean isPCAMgmtNode(String childTargetType, String childTargetName)
  {
	 boolean pcaMgmtNode = false;
	  	  
	 // A server map target counts as management when its name starts with the ILOM prefix and ends
	 // with "server"; other types never do.
	 if (SISERVER_TARGET_TYPE.equals(childTargetType) && (childTargetName.startsWith(ILOM_MGMT_NAME) && childTargetName.endsWith(SERVER_NAME))){
			 pcaMgmtNode = true;
	 }
	  
	  
	 return pcaMgmtNode; 
	  
  }
  
  private String addChildFolder(EMTree tree, String parentTargetKey, String translatedFolderName, String relation)
  {
    return addChildFolder(tree, parentTargetKey, translatedFolderName, null, relation);
  }

  private String addChildFolder(EMTree tree, String parentTargetKey, String translatedFolderName, String folderOutcome, String relation)
  {
    // create the folder datakey
    String childFolderDataKey = TargetControlsStandards.generateDatakey("FOLDER", translatedFolderName + parentTargetKey);

    Graph<String> graph = tree.getGraph();
    graph.addArc(new Arc(relation,parentTargetKey, childFolderDataKey));

    // Existing cache data is reused, so repeated calls rewrite the name instead of creating a
    // second entry.
    Map<String, Object> folderData = (Map<String, Object>) tree.getCache().get(childFolderDataKey);

    if (folderData == null)
    {
      folderData = new HashMap<String, Object>();
      tree.getCache().put(childFolderDataKey, folderData);
    }

    // set the translated folder name
    folderData.put("FOLDER_NAME", translatedFolderName);

    // set the navigation outcome
    if (folderOutcome != null && folderOutcome.length() > 0)
    {
      folderData.put("NODE_OUTCOME", folderOutcome);
    }
    
    return childFolderDataKey;
  }
  
  /**
   * Only adds the arc; the target node itself is identified by the key made from type and name, so
   * re-adding the same target yields the same key.
   */
  private String addChildTarget(EMTree tree, String parentTargetKey, String childTargetType, String childTargetName, String relation)
  {
    // create the target datakey
    String childTargetDataKey = TargetControlsStandards.generateTargetID(childTargetType, childTargetName);

    Graph<String> graph = tree.getGraph();
    LOGGER.fine("addChildTarget in: " + childTargetName + "@" + childTargetType+ "@" + childTargetDataKey);
    graph.addArc(new Arc(relation, parentTargetKey, childTargetDataKey));

    
    return childTargetDataKey;
  }

  /**
   * Obtain the VT node type for a basic node.
   * 
   * @param node The basic node
   * 
   * @return "_FOLDER" for folders, the target type for targets, or null otherwise
   */
  private String getNodeType(Node node)
  {
    if (node instanceof EMNode)
    {
      EMNode emNode = (EMNode) node;

      // verify that the node datakey is a target
      String dataKey = emNode.getDataKey();
      String dataKeyType = TargetControlsStandards.extractDatakeyType(dataKey);

      if ("FOLDER".equals(dataKeyType))
      {
        return FOLDER_TYPE;
      }
      else if ("TARGET".equals(dataKeyType))
      {
        return TargetControlsStandards.extractTargetType(dataKey);

      }
    }

    return null;
  }
  
  /**
   * Puts an external ZFS storage server under an external ZFS folder, nested inside its cluster
   * target when a contains association links it to one. Failures are logged and leave the tree as
   * far as it was built.
   */
  public void populateExternalZfs(String childTargetName, String childTargetType, EMTree tree, String key){
	try{
       ManageableEntity contZfssaServer = new ManageableEntity(childTargetType, childTargetName);
       ManageableEntity contZfssaCluster = lookForSourceAssociate(contZfssaServer, "internal_contains", VtOvcaRegistry.SIZFS_STORAGE_CLUSTER_TARGET_TYPE);
	  
       //If it is independent ZFSSA then just put that directly under the folder
       //If it is part of a cluster, put it under the cluster target inside the folder
       if (contZfssaCluster == null){
        	//create the folder node for external zfs
        	String folderForZfsTargets = addChildFolder(tree, key,  ovcaUiUtil.getResourceString("TT_FOLDER_EXT_ZFS_STORAGE_SERVERS"), VTOVCA_CUSTOM_RELATION);
        	//Now add the child to the above folder
            addChildTarget(tree, folderForZfsTargets, childTargetType, childTargetName, "default-context");
       } else{
        	//second level under folder itself
    	   String folderForZfsTargets = addChildFolder(tree, key,  ovcaUiUtil.getResourceString("TT_FOLDER_EXT_ZFS_STORAGE_SERVERS"), VTOVCA_CUSTOM_RELATION);
        	String clusterDataKey = addChildTarget(tree, folderForZfsTargets, VtOvcaRegistry.SIZFS_STORAGE_CLUSTER_TARGET_TYPE, contZfssaCluster.getName(), "default-context");
        	addChildTarget(tree, clusterDataKey, childTargetType, childTargetName, "default-context");
        }
   
	} catch (Exception e){
		LOGGER.log(Level.WARNING, e.getMessage(), e);
	}
  }
  
  /**
   * Returns the first source entity of the given type joined to the destination by the
   * association, or null when none exists or the lookup fails; with several matches the row picked
   * depends on the query order.
   */
  public static ManageableEntity lookForSourceAssociate(ManageableEntity destTarget,
                                                        String assocType,
                                                        String sourceTargetType)
  {
	 EMConnection conn;
	try {
		conn = (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
        final String query =                                                                                     
            "select SRC.ENTITY_NAME" +                                                                           
            " from GC_ASSOC_INSTANCES ASSOC, GC_MANAGEABLE_ENTITIES SRC, GC_MANAGEABLE_ENTITIES DEST" +       
            " where SRC.ENTITY_GUID=ASSOC.SOURCE_ME_GUID and ASSOC.ASSOC_TYPE=:1 and ASSOC.DEST_ME_GUID=DEST.ENTITY_GUID and DEST.ENTITY_NAME=:2 and DEST.ENTITY_TYPE=:3 and SRC.ENTITY_TYPE=:4";
	
		 ManageableEntity MESrc= null;
		 try (PreparedStatement stmt
	                 = conn.prepareStatement(query))
	         {
	            stmt.setString(1, assocType);                
	            stmt.setString(2, destTarget.getName());                
	            stmt.setString(3, destTarget.getType());                
	            stmt.setString(4, sourceTargetType);
	            try ( ResultSet  rs = stmt.executeQuery() )
	            {                        
	                // Only the first row is read.
	                if (rs != null && rs.next())                    
	                	MESrc = new ManageableEntity(sourceTargetType, rs.getString(1));
	            }                
	        }
	        catch (SQLException e)
	        {
	        	LOGGER.log(Level.WARNING, "associate lookup failed for dest: "+destTarget.getName()+"@"+destTarget.getType()+", assocType: "+assocType+", srcType: "+sourceTargetType, e);
	        }
		 
	     return MESrc;
	        
	} catch (Exception e) {
		LOGGER.log(Level.WARNING, e.getMessage(), e);
		return null;
	}    
	    
  }

  
  
}
