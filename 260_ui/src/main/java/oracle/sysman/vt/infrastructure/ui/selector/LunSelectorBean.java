/*
 * Loads storage elements from the storage manager for a selection dialog, groups them by storage
 * array name, and narrows them for display. All input comes from an injected
 * LunSelectorMessageBean, which must be set before initializeData runs because getAllLuns reads it
 * at once. getAllLuns fills luns, storageServersMap and storageServersList. getLunsList then picks
 * one group by queryString and filters it by name, excluded UUIDs and size. A table selection maps
 * the chosen row key back to an element in luns, enables the OK button and refreshes it.
 */
package oracle.sysman.vt.infrastructure.ui.selector;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileServer;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageArray;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageElement;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServer;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class LunSelectorBean {

  private static final Logger LOGGER = Logger.getLogger(LunSelectorBean.class);

  /**
   * "All", blank or null makes getLunsList use every loaded element. Any other value is used as a
   * storage name key into storageServersMap.
   */
  private String queryString = "All";
  
  /**
   * Substring filter on display names. A blank value turns the filter off.
   */
  private String queryNameString = "";

  private StorageElement selected;

  /**
   * Starts true. handleSelectLunEvent sets it false on every selection event, before it checks how
   * many rows are selected.
   */
  private boolean disableOkBtn = true;

  /**
   * Full loaded list. handleSelectLunEvent searches it by UUID, not the filtered list from
   * getLunsList.
   */
  private List<StorageElement> luns;
  private LunSelectorMessageBean messageBean;

  /**
   * Raw map from storage name to a List of StorageElement for that name, read back by getLunsList.
   */
  private Map storageServersMap;
  /**
   * Drop-down items: "All" first, then one item per storage name in the order the names are first
   * seen.
   */
  private List<SelectItem>  storageServersList;
  
  /**
   * Set from the agent plugin version check in getAllLuns. They choose which storage manager call
   * is used.
   */
  private boolean agentPluginGTOrEQ12105 = false;
  private boolean agentPluginGTOrEQ13401 = false;

  /**
   * The table's selected row keys, kept in page flow scope. handleSelectLunEvent treats each key
   * as a String UUID.
   */
  private RowKeySet getRowKeySet() {
    return (RowKeySet)AdfUtil.resolveVariable("pageFlowScope.lunsRowKeys");
  }

  public LunSelectorBean() {
    luns = new ArrayList<StorageElement>();
    storageServersMap = new HashMap();
    storageServersList =  new ArrayList<SelectItem>();
  }

  /**
   * Runs after injection, so messageBean must already be set by then.
   */
  @PostConstruct
  public void initializeData() {
    getAllLuns();
  }

  /**
   * Exactly one branch runs, tested in this order: a recognised selector type, then a source
   * target UUID, then a plugin at or above 12.1.0.5.0, and otherwise per-server enumeration.
   * Results are added to the existing list and map without clearing them first.
   */
  public void getAllLuns() {

    try {
      // This must come before the storage manager calls, which then run under this manager's read
      // context. A failure is logged and reported, and nothing is loaded.
      EMOVMIntegrationContext.setOMSReadContext(messageBean.getOvmMgrName(),
                                                "oracle_vm_manager");
    } catch (EMOVMCommunicationServiceException scex) {
      LOGGER.severe("Error when connecting to OVM Manager", scex);
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
      return;
    }

    // On SQLException both flags keep their previous values (false on first load). Loading then
    // goes on, so the fallback branch is used unless an earlier branch applies.
    try {
      // A result of zero or more means the plugin is at or above the given version. For example,
      // plugin 13.4.1.0.0 sets both flags, while 12.1.0.5.0 sets only this one.
      if (VtServiceUtil.compareAgentVtPluginVersion(messageBean.getOvmMgrName(),
                                                    "oracle_vm_manager",
                                                    "12.1.0.5.0") >=
          0) {
        agentPluginGTOrEQ12105 = true;
      } else {
        agentPluginGTOrEQ12105 = false;
      }

      if (VtServiceUtil.compareAgentVtPluginVersion(messageBean.getOvmMgrName(),
                                                    "oracle_vm_manager",
                                                    "13.4.1.0.0") >=
          0) {
        agentPluginGTOrEQ13401 = true;
      } else {
        agentPluginGTOrEQ13401 = false;
      }
    } catch (SQLException ex) {
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg", "MSG_ERROR_SUMMARY",
                               "MSG_ERROR_FAILED_TO_CHECK_AGENT_VT_PLUGIN");
      LOGGER.severe(ex.getMessage(), ex);
    }

    // The factory instance is fetched before the static getStorageManager call, and its return
    // value is discarded.
    StorageManagerFactory.getInstance();
    StorageManager mgr = StorageManagerFactory.getStorageManager();

    List<StorageServer> storageServers = null;

    try {
      // The selector type must be non-empty and equal, case-sensitively, to one SelectorType
      // value; otherwise the next branch is tried.
      if (messageBean.getSelectorType() != null && 
          !"".equals(messageBean.getSelectorType()) &&
          SelectorType.getTypeByValue(messageBean.getSelectorType()) != null) {
        List<StorageElement> seList = null;

        if (SelectorType.getTypeByValue(messageBean.getSelectorType()).equals(SelectorType.POOL_CLUSTER)) {
          seList = mgr.getAvailableStorageElementsForClusters();
        } else if (SelectorType.getTypeByValue(messageBean.getSelectorType()).equals(SelectorType.STORAGE_REPOSITORY)) {
          seList = mgr.getAvailableStorageElementsForRepositories();
        }

        // A null or empty result leaves luns and both collections unchanged, so no "All" item is
        // added.
        if (seList != null && seList.size() > 0) {
          SelectItem all = new SelectItem();
          all.setLabel("All");
          all.setValue("All");
          storageServersList.add(all);
          luns = seList;
          // The first element of each array name creates that name's list and a drop-down item;
          // later ones are appended. For example, arrays A, B, A give {A:[e1,e3], B:[e2]} and the
          // items All, A, B.
          for (StorageElement se: seList){
            if(storageServersMap.containsKey(se.getStorageArray().getStorageName())){
              ((List)storageServersMap.get(se.getStorageArray().getStorageName())).add(se);
            }else{
              List<StorageElement> lunsOfServers = new ArrayList<StorageElement>();
              lunsOfServers.add(se);
              storageServersMap.put(se.getStorageArray().getStorageName(), lunsOfServers);
              
              SelectItem si = new SelectItem();
              si.setLabel(se.getStorageArray().getStorageName());
              si.setValue(se.getStorageArray().getStorageName());
              storageServersList.add(si);
            }
          }
        }
      } else if (messageBean != null && messageBean.getSourceTargetUuid() != null) {
        // Clone candidates are looked up from the source target's associated GVM UUID together
        // with its own UUID.
        List<StorageElement> seList = mgr.findCloneStorageElements(messageBean.getSourceTargetAssociatedGVMUuid(),
                                                                   messageBean.getSourceTargetUuid());
        if (seList != null && seList.size() > 0) {
          SelectItem all = new SelectItem();
          all.setLabel("All");
          all.setValue("All");
          storageServersList.add(all);

          luns = seList;

          for (StorageElement se: seList){
            if(storageServersMap.containsKey(se.getStorageArray().getStorageName())){
              ((List)storageServersMap.get(se.getStorageArray().getStorageName())).add(se);
            }else{
              List<StorageElement> lunsOfServers = new ArrayList<StorageElement>();
              lunsOfServers.add(se);
              storageServersMap.put(se.getStorageArray().getStorageName(), lunsOfServers);
              
              SelectItem si = new SelectItem();
              si.setLabel(se.getStorageArray().getStorageName());
              si.setValue(se.getStorageArray().getStorageName());
              storageServersList.add(si);
            }
          }
        }
      } else if (agentPluginGTOrEQ12105) {
        List<StorageElement> seList = null;
        List<String> sqosList = null;
        // An empty QoS list is passed on as null.
        if (messageBean.getStorageQosList() != null &&
            messageBean.getStorageQosList().size() > 0) {
          sqosList = messageBean.getStorageQosList();
        }

        // Plugins at 13.4.1.0.0 or above also pass sharedFlag to the manager. Older plugins use
        // the three-argument call without it.
        if (agentPluginGTOrEQ13401) {
          seList =
              mgr.getApplicableStorageElementsForTarget(messageBean.getDeployTargetName(),
                                                        messageBean.getDeployTargetType(),
                                                        sqosList,
                                                        messageBean.isSharedFlag());
        } else {
          seList =
              mgr.getApplicableStorageElementsForTarget(messageBean.getDeployTargetName(),
                                                        messageBean.getDeployTargetType(),
                                                        sqosList);
        }

        if (seList != null && seList.size() > 0) {
          SelectItem all = new SelectItem();
          all.setLabel("All");
          all.setValue("All");
          
          storageServersList.add(all);
          
          luns = seList;
          
          for (StorageElement se: seList){
            if(storageServersMap.containsKey(se.getStorageArray().getStorageName())){
              ((List)storageServersMap.get(se.getStorageArray().getStorageName())).add(se);
            }else{
              List<StorageElement> lunsOfServers = new ArrayList<StorageElement>();
              lunsOfServers.add(se);
              storageServersMap.put(se.getStorageArray().getStorageName(), lunsOfServers);
              
              SelectItem si = new SelectItem();
              si.setLabel(se.getStorageArray().getStorageName());
              si.setValue(se.getStorageArray().getStorageName());
              storageServersList.add(si);
            }
          }
        }
      } else {
        // Each QoS value is queried separately, and servers are merged with duplicates removed by
        // UUID.
        if (messageBean.getStorageQosList() != null &&
            messageBean.getStorageQosList().size() > 0) {

          // Holds the UUIDs already added. For example, q1 returning S1, S2 and q2 returning S2,
          // S3 yields S1, S2, S3.
          Set ssMap = new HashSet();

          for (String qos: messageBean.getStorageQosList()) {
            List<StorageServer> temp =
              mgr.getApplicableStorageServers(messageBean.getDeployTargetName(),
                                              messageBean.getDeployTargetType(),
                                              qos);
            if (temp != null && temp.size() > 0) {
              for (StorageServer ss: temp) {
                if (!ssMap.contains(ss.getUUID())) {
                  if (storageServers == null) {
                    storageServers = new ArrayList<StorageServer>();
                  }
                  storageServers.add(ss);
                  ssMap.add(ss.getUUID());
                }
              }
            }
          }
        } else { // no QoS list given
          storageServers =
              mgr.getApplicableStorageServers(messageBean.getDeployTargetName(),
                                              messageBean.getDeployTargetType(),
                                              null);
        }

        if (storageServers != null && storageServers.size() > 0) {

          SelectItem all = new SelectItem();
          all.setLabel("All");
          all.setValue("All");
          
          storageServersList.add(all);

          for (StorageServer storageServer: storageServers) {
            // Only StorageArray instances that are not FileServer are listed; other servers get no
            // map entry and no item.
            if (storageServer instanceof StorageArray && 
                ! (storageServer instanceof FileServer)) {

              List<StorageElement> temp = new ArrayList<StorageElement>();

              for (StorageElement se: ((StorageArray)storageServer).getStorageElements()) {
                // With sharedFlag set, shareable elements are kept. Otherwise only elements that
                // are neither shareable nor attached are kept.
                if (messageBean.isSharedFlag()) {
                  if (se.isShareable()) {
                    temp.add(se);
                  }
                } else {
                  if (!se.isShareable() && !se.isAttached()) {
                   
                      temp.add(se);
                  }
                }
              }
              
              // Unlike the other branches, an array with no matching elements still gets an empty
              // map entry and a drop-down item. Elements are appended to luns rather than
              // replacing it.
              storageServersMap.put(storageServer.getStorageName(), temp);
              
              luns.addAll(temp);
              SelectItem si = new SelectItem();
              si.setLabel(storageServer.getStorageName());
              si.setValue(storageServer.getStorageName());
              storageServersList.add(si);
            }
          }
        }
      }

    } catch (Exception ex) {
      // Whatever was added before the failure stays in luns and the collections.
      LOGGER.severe("Error when invoking OVM API", ex);
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
    }
  }

  public void setQueryString(String queryString) {

    this.queryString = queryString;

  }

  public String getQueryString() {

    return this.queryString;

  }

  public void setQueryNameString(String queryString) {
    this.queryNameString = queryString;
  }

  public String getQueryNameString() {
    return this.queryNameString;
  }

  public void setSelected(StorageElement selected) {
    this.selected = selected;
  }

  public StorageElement getSelected() {
    return selected;
  }

  public void setDisableOkBtn(boolean disableOkBtn) {
    this.disableOkBtn = disableOkBtn;
  }

  public boolean isDisableOkBtn() {
    return disableOkBtn;
  }

  public void setLuns(List<StorageElement> luns) {
    this.luns = luns;
  }

  public List<StorageElement> getLuns() {
    return luns;
  }

  /**
   * The group is chosen first, then narrowed by name, by excluded UUIDs and by size, in that
   * order.
   */
  public List<StorageElement> getLunsList(){
    
    List<StorageElement> rtn = new ArrayList<StorageElement>();
    
    if(this.queryString == null || "".equals(this.queryString.trim())) {
    
      rtn = this.luns;
    
    } else {
      
      if(this.queryString.equals("All")){
        rtn = this.luns;
       }else {
        rtn = (List<StorageElement>)this.storageServersMap.get(this.queryString);
       }
      
    }
    
    return filterBySize(removeExcludeTargets(filterByName(rtn)));
  }

  /**
   * Case-sensitive substring match on the trimmed query, so "db" matches "prod_db1" but not "DB2".
   * A blank query returns the same list object.
   */
  private List<StorageElement> filterByName(List<StorageElement> lunList) {
    List<StorageElement> rtn = new ArrayList<StorageElement>();

    if(this.queryNameString == null || "".equals(this.queryNameString.trim())) {
      
      rtn = lunList;
      
    } else {
    
      for(StorageElement se : lunList) {
      
        if(se.getDisplayName().indexOf(this.queryNameString.trim()) != -1) {
        
          rtn.add(se);
          
        }
      
      }
    }
    return  rtn;
  }
  
  /**
   * Drops elements whose UUID is in the message bean's exclude set. A null or empty set returns
   * the input list itself.
   */
  private List<StorageElement> removeExcludeTargets(List<StorageElement> lunsList) {
    List<StorageElement> rtnVal = new ArrayList<StorageElement>();
    if(messageBean.getExcludeTargets() == null || messageBean.getExcludeTargets().size() == 0){
      rtnVal = lunsList;
    }else{
      for(StorageElement se : lunsList){
        if(!messageBean.getExcludeTargets().contains(se.getUUID())){
          rtnVal.add(se);
        }
      }
    }
    
    return rtnVal;
  }
  
  /**
   * A threshold of zero or less disables the filter. Otherwise sizes must be strictly greater, so
   * threshold 10 keeps 11 and drops 10.
   */
  private List<StorageElement> filterBySize(List<StorageElement> lunsList){
    List<StorageElement> rtnVal = new ArrayList<StorageElement>();
    if(messageBean.getDiskSizeThreshold() <= 0){
      rtnVal = lunsList;
    }else{
      for(StorageElement se : lunsList){
        
        if(se.getSize() > messageBean.getDiskSizeThreshold()){
          rtnVal.add(se);
        }
      }
    }
    return rtnVal;
  }

  public void setMessageBean(LunSelectorMessageBean messageBean) {
    this.messageBean = messageBean;
  }

  public LunSelectorMessageBean getMessageBean() {
    return messageBean;
  }
  
  public Map getStorageServersMap(){
      return this.storageServersMap;
  }
  
  public void setStorageServersMap(Map m){
      this.storageServersMap = m;
  }

  /**
   * Only the selection is cleared; disableOkBtn is left as it is.
   */
  public void clearSelectedLun(ActionEvent actionEvent) {
    LOGGER.info("Clear Selected LUN " + actionEvent.getSource());
    this.selected = null;
  }

  public List<SelectItem> getStorageServerList(){
    return this.storageServersList;
  }
  
  /**
   * The lookup runs only when exactly one row key is selected. With zero or several keys it
   * returns before refreshing okBtn, although disableOkBtn is already false. If no element in luns
   * has the key's UUID, selected keeps its previous value. okBtn is found from the grandparent of
   * the event's component.
   */
  public void handleSelectLunEvent(SelectionEvent selectionEvent){
    LOGGER.info("Selected LUN " + selectionEvent.getSource());
    
    RowKeySet rks = getRowKeySet();
    this.disableOkBtn = false;
    
    if (rks.size()==1){
      Iterator rksIter = rks.iterator();
      while (rksIter.hasNext()) {
        String uuid = (String)rksIter.next();
        Iterator lunsIter = this.luns.iterator();
        while (lunsIter.hasNext()){
          StorageElement lun = (StorageElement)lunsIter.next();
          if (uuid.equals(lun.getUUID())){
            this.selected = lun;
            break;
          }
        }
        break;
      }
    } else {
      return;
    }
    
    AdfUtil.addPartialTarget(selectionEvent.getComponent().getParent().getParent().findComponent("okBtn"));
  }

  /**
   * Maps the display strings "Pool Cluster" and "Storage Repository" to constants. getTypeByValue
   * uses exact, case-sensitive equals and returns null for null or unmatched input.
   */
  public static enum SelectorType implements Serializable {

    POOL_CLUSTER {
      @Override
      public String getValue() {
        return "Pool Cluster";
      }
    },
    STORAGE_REPOSITORY {
      @Override
      public String getValue() {
        return "Storage Repository";
      }
    };

    public abstract String getValue();

    public static SelectorType getTypeByValue(String value) {
      SelectorType rtnVal = null;
      if (value != null) {
        if (value.equals(POOL_CLUSTER.getValue())) {
          return POOL_CLUSTER;
        } else if (value.equals(STORAGE_REPOSITORY.getValue())) {
          return STORAGE_REPOSITORY;
        }
      }
      return rtnVal;
    }
  }
}
