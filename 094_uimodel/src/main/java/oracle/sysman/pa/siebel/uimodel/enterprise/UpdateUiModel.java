package oracle.sysman.pa.siebel.uimodel.enterprise;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.pa.siebel.model.discovery.enterprise.UpdateDiscoveryModel;
import oracle.sysman.pa.siebel.model.discovery.util.PaDiscoveryUtil;
import oracle.sysman.pa.siebel.model.targettype.SiebelTargetType;
import oracle.sysman.siebel.management.emagent.discovery.SiebelCompGroup;
import oracle.sysman.siebel.management.emagent.discovery.SiebelComponent;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * UI Model corresponding to the Discovery Result Page. Holds the new, updated
 * and removed targets returned from discovery and the tree models built from
 * them for the update UI.
 */

public class
     UpdateUiModel extends EMObject
{
  private static final Logger s_log = Logger
      .getLogger(UpdateUiModel.class);

  /**
   * The String constant representing this bean
   */
  public static final String BEAN_NAME = "viewScope.pa_siebel_updatePageUiModelBean";

  /**
   * The target for which discovery results are ready
   */
  private String              m_target = null;

  /**
   * The target type for which discovery results are ready
   */
  private String              m_type   = null;

  /**
   * The enterprise name
   */
  private String              enterpriseName = null;

  /**
   * The updated targets returned from the discovery framework
   */
  private HashMap             m_updatedTargets      = null;
  /**
   * The new targets returned from the discovery framework
   */
  private ArrayList           m_newComponentsList      = null;

  /**
   * The removed targets returned from the discovery framework
   */
  private ArrayList           m_removedComponentsList      = null;
  
  /**
   * The updated targets returned from the discovery framework
   */
  private ArrayList           m_updatedComponentsList      = null;

  /**
   * The gateway hosts found during discovery
   */
  private HashMap             gatewayDetails      = null;

  /**
   * The Tree model representing all the updated targets
   */
  private TreeModel           updatedTargetsModel   = null;

  /**
   * The Tree model representing all the new targets
   */
  private TreeModel           newTargetsModel   = null;

  /**
   * The Tree model representing all the removed targets
   */
  private TreeModel           removedTargetsModel   = null;
  
  /**
   * The successfully updated targets after add targets operation
   */
  private ArrayList           sucUpdatedTargets   = null;

  /**
   * The updated targets which failed to get updated after update targets
   * operation
   */
  private ArrayList           failUpdatedTargets   = null;
  /**
   * The discovery model
   */
  private UpdateDiscoveryModel discoveryModel       = null;

  /**
   * The server under siebel enterprise
   */
  private ArrayList serverList = null;
  
  private String honourAutoMode = null;
  
  /**
   * The default constructor for this UI Model object.
   */
  public UpdateUiModel()
  {
  
  }


  /**
   * Initializes the uimodel with all the required information
   */
  @SuppressWarnings("unchecked")
  public void initializeData()
  {
    // Each list is read from the map and its tree built in the same step, so the list fields and
    // the three tree models always describe the same discovery result. The new and removed lists
    // must be present: a missing key gives null and the tree builder fails on size().
    if (m_updatedTargets != null)
    {
      // set the new targets details
      m_newComponentsList = (ArrayList)m_updatedTargets.get("newCompList");
      // New and removed targets share one builder; only updated targets need the property-diff
      // tree.
      newTargetsModel = getTargetTreeModel(m_newComponentsList);
   
      // set the updated targets detail
      m_updatedComponentsList = (ArrayList) m_updatedTargets.get("updatedCompList");
    
      updatedTargetsModel = getUpdatedTargetsTree(m_updatedComponentsList);

      
      // set the removed targets detail
      m_removedComponentsList = (ArrayList) m_updatedTargets.get("removedCompList");
      // Removed targets get the same server/group/component expansion as new targets, so each
      // removed entry needs the same "type", "compGroups" or "components" and "targetsFromAgent"
      // keys.
      removedTargetsModel = getTargetTreeModel(m_removedComponentsList);
      
      
    }
  }

  /**
   * Sets the master target name for which this discovery was invoked
   * 
   * @param target
   *          The target
   */
  public void setTarget(String target)
  {
    m_target = target;
  }

  /**
   * Get the target name for which this discovery was invoked
   */
  public String getTarget()
  {
    return m_target;
  }

  /**
   * Sets the master target type for which this discovery was invoked
   * 
   * @param type
   *          The target type
   */
  public void setType(String type)
  {
    m_type = type;
  }

  /**
   * Get the target type for which this discovery was invoked
   */
  public String getType()
  {
    return m_type;
  }

  /**
   * Set the enterpise name
   * @param enterprise Enterprise name
   */
  public void setEnterpriseName(String enterprise)
  {
    this.enterpriseName = enterprise;
  }


  /**
   * Get the name of the enterprise
   * @return String Name of the enterprise
   */
  public String getEnterpriseName()
  {
    return enterpriseName;
  }


  /**
   * Sets the updated targets returned from discovery
   * 
   * @param updatedTargetsMap
   *          The updated targets returned from discovery
   */
  public void setUpdatedTargets(HashMap updatedTargetsMap)
  {
    m_updatedTargets = updatedTargetsMap;
    // Setting the map rebuilds every list and tree model at once, replacing any list or model set
    // earlier through the individual setters.
    initializeData();
  }

  /**
   * Get the updated targets map returned from discovery
   * 
   */
  public HashMap getUpdatedTargets()
  {
    return m_updatedTargets;
  }

  
  /**
   * Sets the new components returned from discovery
   * 
   * @param newCompsList
   *          The new components returned from discovery
   */
  public void setNewComponentsList(ArrayList newCompsList)
  {
    m_newComponentsList = newCompsList;
  }

  /**
   * Get the new Components List
   * 
   */
  public ArrayList getNewComponentsList()
  {
    return m_newComponentsList;
  }
  
  /**
   * Sets the removed components returned from discovery
   * 
   * @param removedCompsList
   *          The removed components returned from discovery
   */
  public void setRemovedComponentsList(ArrayList removedCompsList)
  {
    m_removedComponentsList = removedCompsList;
  }

  /**
   * Get the removed Components List
   * 
   */
  public ArrayList getRemovedComponentsList()
  {
    return m_removedComponentsList;
  }
  

  /**
   * Sets the updated components returned from discovery
   * 
   * @param updatedCompsList
   *          The updated components returned from discovery
   */
  public void setUpdatedComponentsList(ArrayList updatedCompsList)
  {
    m_updatedComponentsList = updatedCompsList;
  }

  /**
   * Get the updated Components List
   * 
   */
  public ArrayList getUpdatedComponentsList()
  {
    return m_updatedComponentsList;
  }


  /**
   * Sets the gatewayHosts returned from the discovery fw
   * 
   * @param gatewayHosts
   *          The gatewayHosts found during discovery
   */
  public void setGatewayDetails(HashMap gatewayHosts)
  {
    this.gatewayDetails = gatewayHosts;
  }

  /**
   * Get all the gateway hosts found during the discovery process
   */
  public HashMap getGatewayDetails()
  {
    return gatewayDetails;
  }

  /**
   * This method returns the updated targets information. The following is the
   * information that we populate to the UI:
   * 
   * <li>1. master target name <li>e.g. test_ents_gw_host <li>2. Child targets
   * - List of (Changed Properties -> (new value, old value, boolean
   * visible))
   * 
   * @return TreeModel Changes to the targets
   */
  public TreeModel getUpdatedTargetsTree(ArrayList updatedTargets)
  {
    // Stays null when there are no updated targets or the tree model cannot be built; callers must
    // accept a null model.
    ChildPropertyTreeModel updatedTargetsTree = null;

    // validate if there are updated targets
    if (updatedTargets != null)
    {
      List<SiebelTargetType> treeData = new ArrayList();

      Iterator iter = updatedTargets.iterator();
      while (iter.hasNext())
      {
        HashMap siebelTarget = (HashMap) iter.next();

        SiebelTargetType rootData = new SiebelTargetType();
        rootData.setAttributes(siebelTarget);

        /*
         * Each changed property map holds the new value under the property
         * name and the old value under the property name suffixed with
         * "oldVal". Each map becomes a child node of the target carrying the
         * name, new value and old value.
         */
        ArrayList<SiebelTargetType> children = new ArrayList<SiebelTargetType>();

        // Every updated target must carry a "changedProp" list; a missing key makes the iterator
        // call below fail.
        ArrayList<HashMap <String,String>> propList = (ArrayList<HashMap <String,String>>) siebelTarget.get("changedProp");

        Iterator propListIter = propList.iterator();


        while(propListIter.hasNext())
        {      
          SiebelTargetType child = new SiebelTargetType();
          HashMap childAttributes = new HashMap();
          HashMap<String,String> pMap = (HashMap<String,String>)propListIter.next();
          // Only one child attribute map exists per property map, so if a map held more than one
          // non-"oldVal" key the last one visited wins. For example
          // {"port":"2321","portoldVal":"2320"} becomes name=port, value=2321, oldValue=2320.
          Set pMapSet = pMap.keySet();
          Iterator mapIter = pMapSet.iterator();
          while(mapIter.hasNext())
          {
            String propName = (String) mapIter.next();
            // Old-value entries are read through their base name below, so they are skipped here
            // to avoid a child named after the "oldVal" key itself.
            if (propName.endsWith("oldVal"))
              continue;
            String newPropValue = pMap.get(propName);
            // Null when the property has no old-value entry, for example a property that was only
            // just added.
            String oldPropValue = pMap.get(propName+"oldVal");
            childAttributes.put("name", propName);
            childAttributes.put("value", newPropValue);
            childAttributes.put("oldValue", oldPropValue);
            // Property rows start hidden, while the target rows above them are shown.
            childAttributes.put("visible", false);
          }
          child.setAttributes(childAttributes);
          children.add(child);
        }
        rootData.setChild(children);
        // Written into the source map, which is also the root node's attribute map, so every
        // updated target starts shown and selected.
        siebelTarget.put("visible", true);
        siebelTarget.put("selected", true);
        treeData.add(rootData);
      }
      /*
       * Create the model using all the updated targets that were found during
       * discovery
       */
      try
      {
        // "child" names the property holding the node children, matching the setChild calls above.
        updatedTargetsTree = new ChildPropertyTreeModel(treeData, "child");
      }
      catch (Exception ex)
      {
        updatedTargetsTree = null;
        // A failure here is logged only at fine level and leaves the updated-targets tree empty.
        s_log.fine(
            "getUpdatedTargetsTree:Exception during creation of Tree Model",
            ex);
      }

    }

    return updatedTargetsTree;
  }

  /**
   * Sets the modified updated targets
   * 
   * @param updatedTargetsTree
   */
  public void setUpdatedTargetsModel(TreeModel updatedTargetsTree)
  {
    updatedTargetsModel = updatedTargetsTree;
  }

  /**
   * Get the tree model containing the updated targets
   * 
   */
  public TreeModel getUpdatedTargetsModel()
  {
    return updatedTargetsModel;
  }
  
  /**
   * Sets the successfully updated targets
   * 
   * @param updatedTargets
   */
  public void setSucUpdatedTargets(ArrayList updatedTargets)
  {
    this.sucUpdatedTargets = updatedTargets;
  }

  /**
   * Get the successfully updated targets
   * 
   */
  public ArrayList getSucUpdatedTargets()
  {
    return sucUpdatedTargets;
  }

  /**
   * Sets the targets which failed to get updated
   * 
   * @param updatedTargets
   */
  public void setFailUpdatedTargets(ArrayList updatedTargets)
  {
    this.failUpdatedTargets = updatedTargets;
  }

  /**
   * Get the updated targets that were unable to
   * create/modify the targets
   * 
   */
  public ArrayList getFailUpdatedTargets()
  {
    return failUpdatedTargets;
  }


  /**
   * Sets the new targets tree model
   *
   * @param newTargetsModel New targets tree model
   */
  public void setNewTargetsModel(TreeModel newTargetsModel)
  {
    this.newTargetsModel = newTargetsModel;
  }

  /**
   * Get the new targets tree model
   *
   * @return new targets tree model
   */
   public TreeModel getNewTargetsModel()
   {
     return newTargetsModel;
  }
  
  /**
   * Sets the removed targets tree model
   *
   * @param removedTargetsModel removed targets tree model
   */
  public void setRemovedTargetsModel(TreeModel removedTargetsModel)
  {
    this.removedTargetsModel = removedTargetsModel;
  }

  /**
   * Get the removed targets tree model
   *
   * @return removed targets tree model
   */
   public TreeModel getRemovedTargetsModel()
   {
     return removedTargetsModel;
  }

  /**
   * This method builds a tree model from the given targets. Siebel servers
   * get their component groups and components as children, component groups
   * get their components as children.
   * 
   * @return TreeModel The targets tree
   */
  private TreeModel getTargetTreeModel(ArrayList targetList)
  {
    ChildPropertyTreeModel newTargetsTree = null;

    // validate if there are targets
    if (targetList.size() > 0)
    {
      List<SiebelTargetType> treeData = new ArrayList();

      Iterator iter = targetList.iterator();
      while (iter.hasNext())
      {
        HashMap siebelTarget = (HashMap) iter.next();

        SiebelTargetType rootData = new SiebelTargetType();
        rootData.setAttributes(siebelTarget);

        HashMap l_targetsFromAgent = (HashMap)siebelTarget.get("targetsFromAgent");

        // Only servers and component groups get children; any other type is added as a leaf. Every
        // entry must carry a "type" attribute or this comparison fails.
        if(rootData.getAttributes().get("type").equals("siebel_server")) 
        {  
        	HashMap compGroups = (HashMap) siebelTarget.get("compGroups");
        
        	// Component groups, and the components under them, are added in the map's iteration
        	// order, which HashMap does not fix.
        	Iterator compGroupIter = compGroups.values().iterator();
        	ArrayList<SiebelTargetType> compGroupChild = new ArrayList<SiebelTargetType>();
        	while(compGroupIter.hasNext())
        	{
        	   SiebelCompGroup compGp = (SiebelCompGroup)compGroupIter.next();

        	   HashMap components = (HashMap) compGp.getComponents();
        	   Iterator compIter = components.values().iterator();
               // Created before its components so they can point at it as parent; its attributes
               // are filled in after the loop.
               SiebelTargetType compGpTarget = new SiebelTargetType();
               ArrayList<SiebelTargetType> compChild = new ArrayList<SiebelTargetType>();
               while(compIter.hasNext())
               {
                   SiebelComponent comp = (SiebelComponent)compIter.next();

                   SiebelTargetType compTarget = new SiebelTargetType();
                   HashMap<String,Object> attributes = new HashMap<String,Object>();
                   attributes.put("name",comp.getName());
                   attributes.put("type", "siebel_component");
                   attributes.put("emdTarget",comp.getParam("host"));
                   attributes.put("displayType", "siebel_component");
                   // Agent targets are keyed by name and type joined with "_", so a component "X"
                   // is found under "X_siebel_component". Without a match the node has no
                   // "tgtInst" and no password is added.
                   TargetInstance l_ti = (TargetInstance)l_targetsFromAgent.get(comp.getName()+"_"+"siebel_component");
                   if(l_ti != null)
                   {
                      attributes.put("tgtInst",l_ti);
                      // The password of the enclosing server entry is given to every matched child
                      // target instance.
                      UpdateDiscoveryModel.addPassword(l_ti,PaDiscoveryUtil.convertObjectToPassword(siebelTarget.get("password")));
                   }
                   // Every child node starts selected, so all discovered targets are included
                   // unless the user clears them.
                   attributes.put("selected", true);
                   compTarget.setAttributes(attributes);
                   compTarget.setParent(compGpTarget);
                   compChild.add(compTarget);
                                   
               }
               HashMap<String,Object> attributes = new HashMap<String,Object>();
               attributes.put("name",compGp.getName());
               attributes.put("type", "siebel_component_group");
               attributes.put("emdTarget",compGp.getParam("host"));
               attributes.put("displayType", "siebel_component_group");
               TargetInstance l_ti = (TargetInstance)l_targetsFromAgent.get(compGp.getName()+"_"+"siebel_component_group");
               if(l_ti != null)
               {
                 attributes.put("tgtInst",l_ti);
                 UpdateDiscoveryModel.addPassword(l_ti,PaDiscoveryUtil.convertObjectToPassword(siebelTarget.get("password")));
               }
               attributes.put("selected", true);
               compGpTarget.setAttributes(attributes);
                  
               // Parent links let each node reach the node above it; components point at their
               // group, groups at the server.
               compGpTarget.setParent(rootData);
               compGpTarget.setChild(compChild);
               compGroupChild.add(compGpTarget);         
             }
             rootData.setChild(compGroupChild); 
        }
        else if (rootData.getAttributes().get("type").equals("siebel_component_group"))
        {
          // A standalone component group must carry its own "components" map; its components hang
          // straight under it.
          HashMap components = (HashMap) siebelTarget.get("components");
          Iterator compIter = components.values().iterator();
           ArrayList<SiebelTargetType> compChild = new ArrayList<SiebelTargetType>();
           while(compIter.hasNext())
           {
             SiebelComponent comp = (SiebelComponent)compIter.next();

             SiebelTargetType compTarget = new SiebelTargetType();
             HashMap<String,Object> attributes = new HashMap<String,Object>();
             attributes.put("name",comp.getName());
             attributes.put("type","siebel_component");
             attributes.put("emdTarget",comp.getParam("host"));
             attributes.put("displayType","siebel_component");
             TargetInstance l_ti = (TargetInstance)l_targetsFromAgent.get(comp.getName()+"_"+"siebel_component");
             if(l_ti != null)
             {
               attributes.put("tgtInst",l_ti);
               UpdateDiscoveryModel.addPassword(l_ti,PaDiscoveryUtil.convertObjectToPassword(siebelTarget.get("password")));
             }
             attributes.put("selected", true);
             compTarget.setAttributes(attributes);
             compTarget.setParent(rootData);
             compChild.add(compTarget);              
           }
                   
           rootData.setChild(compChild);
         }
         // Marks the source map itself, which is also the root node's attribute map, so the root
         // is selected too.
         siebelTarget.put("selected", true);               
         
         treeData.add(rootData);
      }             
      /*
       * Create the model using all the targets that were found during
       * discovery
       */
      try
      {
        newTargetsTree = new ChildPropertyTreeModel(treeData, "child");
      }
      catch (Exception ex)
      {
        newTargetsTree = null;
        // Unlike the updated-targets tree, a failure here is logged as severe; the result is null
        // either way.
        s_log.severe(
            "getTargetTreeModel: Exception during creation of Tree Model",
            ex);
      }

    }

    return newTargetsTree;
  }
  
  
  /**
   * Set the discovery model
   * @param discoveryModel The discovery model
   */
  public void setDiscoveryModel(UpdateDiscoveryModel discoveryModel)
  {
    this.discoveryModel = discoveryModel;
  }

  
  public UpdateDiscoveryModel getDiscoveryModel()
  {  
    return discoveryModel;
  }


  public void setServerList(ArrayList serverList)
  {
    this.serverList = serverList;
  }
  

  public ArrayList getServerList()
  {
    return this.serverList;
   }
  
  public void setHonourAutoMode(String honourAutoMode)
  {
    this.honourAutoMode = honourAutoMode;
  }
  
  public String getHonourAutoMode()
  {
    return honourAutoMode;
   }
}
