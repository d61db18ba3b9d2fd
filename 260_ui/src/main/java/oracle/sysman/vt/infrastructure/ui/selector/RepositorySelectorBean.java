/*
 * Builds a two-level tree for a repository picker. Each root is a storage server name, and its
 * children are repository items. The items come from one of three sources chosen by
 * RepositorySelectorMessageBean: findCloneRepositories for a source target, repositories on the
 * servers of a deploy target, or all repositories. The message bean's display option sets the
 * content of each item and which kind of node may be chosen, and handleSelectRepository enables OK
 * only for that kind. getAllRepos only appends, so repositories must be reset before every call,
 * as both callers do.
 */
package oracle.sysman.vt.infrastructure.ui.selector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Repository;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.util.VirtualizationUtil;
import oracle.sysman.vt.infrastructure.ui.RepositoryTreeItem;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class RepositorySelectorBean  {

    private static final Logger LOGGER = Logger.getLogger(RepositorySelectorBean.class);
    /**
     * Values compared against the message bean's display option; most branches treat a null option
     * like Repositories.
     */
    public static final String DIS_OPT_REPOSITORIES = "Repositories";
    public static final String DIS_OPT_EXISTING_DISKS = "ExistingDisks";
    public static final String DIS_OPT_SHARED_DISKS = "SharedDisks";
    public static final String DIS_OPT_ISOS = "Isos";

    private String queryString;
    private RepositoryTreeItem selected;
    /**
     * OK stays disabled until a node of the right kind is selected.
     */
    private boolean disableOkBtn = true;
    private String repositorySelectionMode;
    public static String SYSTEM_NETWORK_SELECTION_MODE = "systemAssigned";
    public static String CUSTOM_NETWORK_SELECTION_MODE = "custom";
    
    private boolean disableTableView = false;
    private List<RepositoryTreeItem> repositories;
    private RepositorySelectorMessageBean messageBean;
    
    /**
     * Starts in system-assigned mode with a placeholder selection, so getSelected is non-null
     * before any event.
     */
    public RepositorySelectorBean() {
        super();
        this.repositorySelectionMode = SYSTEM_NETWORK_SELECTION_MODE;
        selected = new RepositoryTreeItem();
        selected.setAssignedType("System Assigned");
    }

    /**
     * The list is created here because getAllRepos adds roots to it without creating it;
     * messageBean must already be injected.
     */
    @PostConstruct
    public void initializeData() {
        repositories = new ArrayList<RepositoryTreeItem>();
        getAllRepos();
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    public String getQueryString() {
        return queryString;
    }

    public void setSelected(RepositoryTreeItem selected) {
        this.selected = selected;
    }

    public RepositoryTreeItem getSelected() {
        return selected;
    }


    public void setDisableOkBtn(boolean disableOkBtn) {
        this.disableOkBtn = disableOkBtn;
    }

    public boolean isDisableOkBtn() {
        return disableOkBtn;
    }
    
    public void setRepositories(List<RepositoryTreeItem> repositories) {
        this.repositories = repositories;
    }

    public List<RepositoryTreeItem> getRepositories() {
        return repositories;
    }

  /**
   * Any exception from the managers is caught at the end and logged. repositories then keeps
   * whatever roots were added before the failure.
   */
  private void getAllRepos() {
    
    /*
     * We need to make some OMS calls here and other calls to the OVMM for virtualization related calls.
     * For Virtualization related calls, it is first necessary to set the OMS Context.
     */

    try {
        // A failure to set the context is only logged, and loading goes on.
        EMOVMIntegrationContext.setOMSReadContext(this.messageBean.getOvmMgrName(), "oracle_vm_manager");
    } catch (EMOVMCommunicationServiceException scex) {
        LOGGER.severe("Error when connecting to OVM Manager",scex);
    }

    VtStorageRepositoryManagerFactory factory = VtStorageRepositoryManagerFactory.getFactoryInstance();
    VtStorageRepositoryManager srManager = null;

    StorageManagerFactory.getInstance();
    StorageManager sManager = null;

    try {
        srManager = factory.getVtStorageRepositoryManager();
        sManager = StorageManagerFactory.getStorageManager();
        if (null != srManager) {
          List<Repository> reposList= null;
          // Source target branch. The last argument is false only for the Repositories option;
          // here a null display option takes the true call, unlike the two branches below.
          if(this.messageBean!=null && this.messageBean.getSourceTargetUuid() != null){
            if(messageBean.getDisplayOption() != null && messageBean.getDisplayOption().equals(DIS_OPT_REPOSITORIES)) {       
                reposList = sManager.findCloneRepositories(this.messageBean.getSourceTargetAssociatedGVMUuid(), this.messageBean.getSourceTargetUuid(), false);
            }else{
              reposList = sManager.findCloneRepositories(this.messageBean.getSourceTargetAssociatedGVMUuid(), this.messageBean.getSourceTargetUuid(), true);
            }
          }else if(this.messageBean.getDeployTargetType()!= null && this.messageBean.getDeployTargetName() != null){
            // Repositories presented to the servers of the deploy target
            List<String> servsUuid = null;
            if(this.messageBean.getDeployTargetType().equals("oracle_vm_server")){
              servsUuid = new ArrayList<String>();
              String servUuid = VtEntityManagerUtil.getOVMTargetUuid(this.messageBean.getDeployTargetName(),this.messageBean.getDeployTargetType());
              if(servUuid != null){
                servsUuid.add(servUuid);                
              }
            } else if (this.messageBean.getDeployTargetType().equals("oracle_vm_server_pool")){
              servsUuid = new ArrayList<String>();
              List<String> servers = VirtualizationUtil.getServersInPool(this.messageBean.getDeployTargetName());
              if (servers != null && servers.size() > 0) {
                for (String ser : servers) {
                  String servUuid = VtEntityManagerUtil.getOVMTargetUuid(ser, "oracle_vm_server");
                  if (servUuid != null) {
                    servsUuid.add(servUuid);
                  }
                }
              }
            } else if(this.messageBean.getDeployTargetType().equals("oracle_vm_zone")){
              servsUuid = new ArrayList<String>();
              List<String> servers = VirtualizationUtil.getServersInZone(this.messageBean.getDeployTargetName());
              if (servers != null && servers.size() > 0) {
                  for (String ser : servers) {
                      String servUuid = VtEntityManagerUtil.getOVMTargetUuid(ser, "oracle_vm_server");
                      if (servUuid != null) {
                          servsUuid.add(servUuid);
                      }
                  }
              }
            }
            // The last argument is true only for a non-null option other than Repositories.
            if(messageBean.getDisplayOption() != null) {
              if(messageBean.getDisplayOption().equals(DIS_OPT_REPOSITORIES)) {
                reposList = srManager.getRepositoriesOnServers(servsUuid, false);
              } else {
                reposList = srManager.getRepositoriesOnServers(servsUuid, true);
              }
            }else {
                reposList = srManager.getRepositoriesOnServers(servsUuid, false);
            }
          } else {
            // With neither a source nor a deploy target, a non-null option other than Repositories
            // uses getRepositoriesWithAll; otherwise getRepositories is used.
            if(messageBean.getDisplayOption() != null) {
              if(messageBean.getDisplayOption().equals(DIS_OPT_REPOSITORIES)) {
                reposList = srManager.getRepositories();
              } else {
                reposList = srManager.getRepositoriesWithAll();
              }
            }else {
                reposList = srManager.getRepositories();
            }
          }
      
          // Matches are gathered first and removed after the loop, because removing from reposList
          // inside the for-each would throw ConcurrentModificationException. removeAll changes the
          // list returned by the manager.
          if(reposList != null && messageBean.getExcludeReposUuids() != null && messageBean.getExcludeReposUuids().size() > 0){
            List<Repository> removingRepos = new ArrayList<Repository>();
            for(Repository reposs : reposList){
              if(messageBean.getExcludeReposUuids().contains(reposs.getUUID())){
                removingRepos.add(reposs);
              }
            }
            reposList.removeAll(removingRepos);
          }
          
          if (null != reposList) {
            Map reposMap = new HashMap();
            boolean includingFlag = false;
            // With the clone-or-save-template flag set, a repository is kept only if at least one
            // presenting server has a pool name. Example: servers with pool names null and "p1"
            // keep it; servers with only null pool names drop it.
            for (Repository repos : reposList) {
              includingFlag=false;
              if(messageBean.isCloneOrSaveTemplateFlag()){
                for(Server s: repos.getPresentedServers()) {
                  if(s.getServerPoolName()!=null){
                    includingFlag = true;
                    break;
                  }
                }
              }
              else{
                includingFlag = true;
              }

              // Repositories without a file system, file server or non-empty storage name are
              // dropped rather than grouped.
              if (includingFlag && repos.getFileSystem()!=null &&
                  repos.getFileSystem().getFileServer()!=null && 
                  repos.getFileSystem().getFileServer().getStorageName()!=null &&
                  !repos.getFileSystem().getFileServer().getStorageName().equals("")) {

                  String storageServerName=repos.getFileSystem().getFileServer().getStorageName();
                  // Groups are keyed by storage server name in a HashMap, so the order of roots is
                  // not defined.
                  if (!reposMap.containsKey(storageServerName))
                      reposMap.put(storageServerName,new ArrayList<RepositoryTreeItem>());

                  // A null display option is treated as Repositories. An unknown option adds
                  // nothing, but it still creates an empty group.
                  List<RepositoryTreeItem> items = (List<RepositoryTreeItem>)reposMap.get(storageServerName);
                  // A null display option is treated as Repositories. An unknown option adds
                  // nothing, but it still creates an empty group.
                  if(messageBean.getDisplayOption() == null || messageBean.getDisplayOption().equals(DIS_OPT_REPOSITORIES)) {
                    // Each option sets at most one of the three flags; Repositories sets none.
                    items.add(new RepositoryTreeItem(repos,false,false,false));
                  } else if(messageBean.getDisplayOption().equals(DIS_OPT_EXISTING_DISKS)) {
                    items.add(new RepositoryTreeItem(repos,true,false,false));
                  } else if(messageBean.getDisplayOption().equals(DIS_OPT_SHARED_DISKS)) {
                    items.add(new RepositoryTreeItem(repos,false,true,false));
                  } else if(messageBean.getDisplayOption().equals(DIS_OPT_ISOS)) {
                    items.add(new RepositoryTreeItem(repos,false,false,true));
                  }                  
              }
            }
            
            RepositoryTreeItem root = null;
            Iterator iter = reposMap.entrySet().iterator();
            while (iter.hasNext()) {
              Map.Entry entry = (Map.Entry)iter.next();
              // Each group becomes a root flagged as a file server and named after its storage
              // server.
              root= new RepositoryTreeItem();
              root.setFileServer(true);
              root.setName((String)entry.getKey());

              List<RepositoryTreeItem> children=(List<RepositoryTreeItem>)entry.getValue();
              // For options other than Repositories, items with no children are removed. The loop
              // walks backwards so each remove leaves the unvisited indexes in place. Example:
              // child counts [2, 0, 1] keep index 2, remove index 1, and keep index 0.
              if(messageBean.getDisplayOption() != null && !messageBean.getDisplayOption().equals(DIS_OPT_REPOSITORIES)) {
                for(int i=children.size()-1;i>=0;i--) {
                  if(children.get(i).getChild().size()<1) children.remove(i);
                }
              }
              // Groups left with no children get no root, including the empty groups an unknown
              // option creates.
              if(children!=null && children.size()>0) {
                root.setChild(children);
                repositories.add(root);
              }    
            }
          }
        }

    } catch (Exception e) {
        LOGGER.severe("Error when getting the list of Repositories",e);        
    }
  }


  /**
   * Clears the selected rows of the tree found at pc1:tt1 two levels up, drops selected, disables
   * OK and refreshes the OK button.
   */
  public void clearSelectedRepository(ActionEvent actionEvent) {
    LOGGER.info("Clear Selected Repository " + actionEvent.getSource(), new Object[0]);
    RichTreeTable repositoriessTable = (RichTreeTable)actionEvent.getComponent().getParent().getParent().findComponent("pc1:tt1");    
    RowKeySet rks = repositoriessTable.getSelectedRowKeys();
    rks.clear();
    selected = null;
    disableOkBtn = true;
    AdfUtil.addPartialTarget(actionEvent.getComponent().getParent().getParent().findComponent("okBtn"));
  }

  /**
   * Expects at least one selected row key and uses the first one. setRowKey points the table at
   * that row so getRowData returns its node. For Repositories or a null option, only repository
   * nodes can be chosen; for other options only disk nodes can be chosen. Picking a node of the
   * wrong kind disables OK but leaves the previous selected in place, and the OK button is
   * refreshed only when the row holds a RepositoryTreeItem.
   */
  public void handleSelectRepository(SelectionEvent selectionEvent) {
    RichTreeTable repositoriessTable = (RichTreeTable)selectionEvent.getComponent().getParent().findComponent("tt1");
    RowKeySet rks = repositoriessTable.getSelectedRowKeys();
    repositoriessTable.setRowKey(rks.iterator().next());
    Object node = repositoriessTable.getRowData();
    if(node instanceof RepositoryTreeItem) {
      if(messageBean.getDisplayOption() == null || messageBean.getDisplayOption().equals(DIS_OPT_REPOSITORIES)) {      
        if(((RepositoryTreeItem)node).isRepository()) {
          disableOkBtn=false;
          this.selected = (RepositoryTreeItem)node;
        } else {
          disableOkBtn=true;
        }
      } else {
        if(((RepositoryTreeItem)node).isDisk()) {
          disableOkBtn=false;
          this.selected = (RepositoryTreeItem)node;
        } else {
          disableOkBtn=true;
        }
      }
      AdfUtil.addPartialTarget(selectionEvent.getComponent().getParent().getParent().findComponent("okBtn"));
    }
  }
  
  public void setMessageBean(RepositorySelectorMessageBean messageBean) {
    this.messageBean = messageBean;
  }

  public RepositorySelectorMessageBean getMessageBean() {
    return messageBean;
  }
  
  public void setRepositorySelectionMode(String networkSelectionMode) {
    this.repositorySelectionMode = networkSelectionMode;
  }

  public String getRepositorySelectionMode() {
    return repositorySelectionMode;
  }
  
  public void setDisableTableView(boolean disableTableView) {
    this.disableTableView = disableTableView;
  }

  public boolean isDisableTableView() {
    return disableTableView;
  }
  
  /**
   * A custom value disables the table view and OK, then reloads the tree from a fresh list, since
   * getAllRepos only appends. Any other non-empty value enables the table and OK, restores a
   * placeholder if selected is null, and labels it system assigned. The OK button is refreshed in
   * every case.
   */
  public void handleNetworkSelectionModeChange(ValueChangeEvent valueChangeEvent) {
    String newValue = valueChangeEvent.getNewValue().toString();
    if(newValue !=null && newValue.length()>0){
      setRepositorySelectionMode(newValue);
      // Compared with NetworkSelectorBean's constant, whose value is the same as this class's own
      // custom constant.
      if(newValue.equals(NetworkSelectorBean.CUSTOM_NETWORK_SELECTION_MODE)) {
        setDisableTableView(true);
        setDisableOkBtn(true);
        repositories = new ArrayList<RepositoryTreeItem>();
        getAllRepos();
      } else {
        setDisableTableView(false);
        if(null==selected) {
          selected = new RepositoryTreeItem();
        }
        setDisableOkBtn(false);
        selected.setAssignedType("System Assigned");  
      }
    }
    AdfUtil.addPartialTarget(valueChangeEvent.getComponent().getParent().getParent().findComponent("okBtn"));
  }
  
  /**
   * Finds the tree by the absolute id pc1:tt1, clears its selected rows and returns the outcome
   * "back". selected is left as it was, so the confirmed choice can still be read.
   */
  public String handleConfirmEvent() {
    RichTreeTable repositoriessTable = (RichTreeTable)AdfUtil.findComponent("pc1:tt1");
    RowKeySet rks = repositoriessTable.getSelectedRowKeys();
    rks.clear();
    return "back";
  }
}
