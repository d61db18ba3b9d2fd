/*
 * Builds the tree shown on a server/component tab: one root node for the enterprise, server nodes
 * under it from TargetUtil.getEntServerInfo, and component nodes under each server from
 * TargetUtil.getComponentInfo, grouped by server name. Each node is a SiebelTargetType holding a
 * type string, an attribute map and a child list. The root list is wrapped in a Trinidad
 * ChildPropertyTreeModel. getModel builds the tree on its first call and caches it, so setTarget
 * and setType must be called before it.
 */
package oracle.sysman.pa.siebel.uimodel.enterprise;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.pa.siebel.model.TargetUtil;
import oracle.sysman.pa.siebel.model.targettype.SiebelTargetType;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.TreeModel;

public class EntServerCompTabUiModel {

  private String e_target = null;

  private String e_type = null;

  private TreeModel e_model = null;

  public EntServerCompTabUiModel() {}

  /**
   * Builds the server nodes of the enterprise, each with its component nodes.
   */
  private ArrayList<SiebelTargetType> getSiebelServers() {

          
          NLSUtil.getBundle(TargetUtil.getLocale(), "oracle.sysman.pa.siebel.model.rsc.SiebelMsg");
          Map<String, Object >      map   = TargetUtil.getEntServerInfo(e_target, e_type);
          // Components are grouped up front so that each server can fetch its children by key.
          HashMap<String, ArrayList<SiebelTargetType>> componentsMap = getCompMap();
    
          ArrayList<SiebelTargetType> serverList = new ArrayList<SiebelTargetType>(); // ArrayList<HashMap<String,String>>
          HashMap<String,Object> server = null;
          ArrayList<SiebelTargetType> componentList = null;
    
         for(Iterator mapIter = map.keySet().iterator(); mapIter.hasNext();) {


            SiebelTargetType sblServer = new SiebelTargetType();
            HashMap srvrAttrib = new HashMap();          

            String key = (String) mapIter.next();
            server = (HashMap) map.get(key);         
            
            
              ArrayList<SiebelTargetType> compList = null;
              // A server gets children only when its info map has a componentList key. The
              // children come from componentsMap under the server's key, not from that list, and
              // are null when no component names this server.
              if (server.keySet().contains("componentList")) {
                  componentList = componentsMap.get(key);
                  sblServer.setChild(componentList);
              }

              sblServer.setType("siebel_server");               

              // Server nodes carry only two attributes: name, which is the map key, and status.
              srvrAttrib.put ("name", key);             
              srvrAttrib.put("status", server.get("status"));
              sblServer.setAttributes(srvrAttrib);
              
              serverList.add(sblServer);
        }
        return serverList;
    }

   /**
   * Groups the component nodes by their server name.
   *
   * @return
   */  
  private HashMap<String, ArrayList<SiebelTargetType>> getCompMap(){
      
     ArrayList components = TargetUtil.getComponentInfo(e_target, e_type);      
      
     HashMap<String, ArrayList<SiebelTargetType>> compMap = new HashMap<String, ArrayList<SiebelTargetType>>();
     ArrayList compList = null;
     String serverName = null;
      for(Iterator iter = components.iterator(); iter.hasNext();)
     {
        HashMap map = (HashMap)iter.next();

        // Components are grouped by their siebel_server value, which must equal the server key
        // from getEntServerInfo for a server to find them.
        serverName = (String)map.get("siebel_server");
        // A fresh attribute map is built so that the map returned by TargetUtil is left unchanged.
        HashMap<String, Object> attrib = new HashMap<String, Object>();        
        //Dont modify any attributes from the [map] HashMap        
        if(compMap.get(serverName) == null) {
            compList = new ArrayList();
            compMap.put(serverName, compList);
        }

        compList = (ArrayList)compMap.get(serverName);
         
        SiebelTargetType sblComp = new SiebelTargetType();
        attrib.put ("name", map.get("target"));
        attrib.put("status", map.get("status"));
        attrib.put("curr_task", map.get("curr_task")); 
        attrib.put("running_mts", map.get("running_mts"));
        attrib.put("max_mts", map.get("max_mts"));
        attrib.put("time", map.get("time"));
        sblComp.setAttributes(attrib);
        sblComp.setType("siebel_component");               
        compList.add(sblComp);       
      } 
    
      return compMap;
    }

   /**
   * 
   * @return
   */  

   private TreeModel getEntTreeModel(){

          ChildPropertyTreeModel model = null;
          List<SiebelTargetType>  root = new ArrayList<SiebelTargetType>();
          SiebelTargetType rootNode = new SiebelTargetType();
          HashMap entAttrib = new HashMap();
          entAttrib.put("name", e_target);
          rootNode.setAttributes(entAttrib);
          rootNode.setType(e_type);
          rootNode.setChild (getSiebelServers());
          root.add(rootNode);

          // If the constructor throws, the exception is swallowed and null is returned; getModel
          // then caches nothing and tries to build the tree again on its next call.
          try {
              // the nodes hold their children in the "child" property
              model = new ChildPropertyTreeModel(root,"child");
          }
          catch (Exception ex) {
          }
         return model;
   }
  




  /**
   *
   * @param target
   */
  public void setTarget(String target) {
      e_target = target;
  }

  /**
     *
     * @return
     */
    public String getTarget() {
        return e_target;
    }

      /**
       *
       * @param type
       */
      public void setType(String type) {
      e_type = type;
  }

      /**
       *
       * @return
       */
      public String getType() {
      return e_type;
  }

  /**
   *
   * @param model
   */
  public void setModel(TreeModel model) {
      e_model = model;
  }

  /**
   *
   * @return
   */
  public TreeModel getModel() {
      // The tree is built once, and a model set through setModel replaces it.
      if (e_model == null)
           e_model = getEntTreeModel();

    return e_model;
  }

}
