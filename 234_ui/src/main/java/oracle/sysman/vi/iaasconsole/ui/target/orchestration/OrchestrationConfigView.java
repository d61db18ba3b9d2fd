/*
 * Backs the orchestration editing page. It holds a tree of oplans, each with child virtual
 * servers, plus tables of start-order relationships between oplans and between virtual servers.
 * All state lives in the model bean's OrchesTree: the selected oplan, the selected VM and the
 * selection flags. Because getVmConfig is overridden, the editing handlers inherited from
 * VserverConfigBean act on the selected oplan's common configuration. The oplan-level listeners
 * then copy the changed settings down to every child virtual server, unless the orchestration has
 * override settings turned on. The add actions read a name from a bound input field, clear that
 * field afterwards and always return the "OK" outcome.
 */
package oracle.sysman.vi.iaasconsole.ui.target.orchestration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.FacesEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaas.pojo.data.OrchesNode;
import oracle.sysman.vi.iaasconsole.ui.home.network.NetworkInfo;
import oracle.sysman.vi.iaasconsole.ui.target.SelectorView;
import oracle.sysman.vi.iaasconsole.ui.target.vserver.Util;
import oracle.sysman.vi.iaasconsole.ui.target.vserver.VserverConfigBean;
import oracle.sysman.vi.iaasconsole.ui.target.vserver.VserverConfiguration;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;
import oracle.sysman.vi.infrastructure.ui.util.CustomQueryDescriptor;
import oracle.sysman.vi.infrastructure.ui.util.TableSearchFilter;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class OrchestrationConfigView extends VserverConfigBean {
    /**
     * Bound input holding the name typed for a new oplan. addOplan reads it and resets it to null
     * on both the success and the duplicate path.
     */
    private RichInputText oplanAddUI;
    /**
     * Bound input holding the base name for new virtual servers. addVirtualServer appends an index
     * to it when more than one server is created.
     */
    private RichInputText vserverAddUI;

    /**
     * Relationship table bindings. Their getters clear the row selection on every read and create
     * an unbound RichTable when nothing is bound.
     */
    private RichTable oplanRelaTableUI = null;
    private RichTable vserverRelaTableUI = null;

    private static final Logger LOGGER = Logger.getLogger(OrchestrationConfigView.class);

    /**
     * Resource key for the error shown when a lock is requested on a field that has no value yet.
     * Lock codes 10 and 11 in onLockComponent use it.
     */
    private static final String ORCHESTRATION_COMMON_EMPTY_TO_LOCK =
        "ORCHESTRATION_COMMON_EMPTY_TO_LOCK";

    /**
     * Sets up the machine image list selector with this bean as its owner and a localized search
     * label, and gives the networks table its own query descriptor and query-by-example filter.
     */
    public OrchestrationConfigView() {
        setMachineImageListSelectorView(new SelectorView(this,
                                            SelectorView.ListType.MACHINEIMAGELIST));
        getMachineImageListSelectorView().setSearchCriteria(Utils.getResourceString("MACHINE_IMAGE_LIST_NAME")); 
        setNetworksQueryDescriptor(new CustomQueryDescriptor());
        setNetworksQbeImpl(new TableSearchFilter());
    }
    
    /**
     * The remove button stays disabled until a start-order relationship row has been stored in the
     * model bean by oplanRelaTableRowSelected.
     */
    public boolean isRelationshipTableRemoveBtnDisabled() {
        if (this.getModelBean().getSelectedOplanRelationship() != null) {
            return false;
        }

        return true;
    }

    /**
     * A start-order relationship links two oplans, so adding one needs at least two. With one
     * oplan, size is 1 and the button is disabled; with two it is enabled.
     */
    public boolean isRelationshipTableAddBtnDisabled() {
        int size = this.getModelBean().getOrchesTree().getOrchestration().getOplans().size();         
        return (size < 2);
    }

    /**
     * Stores the row only when one is found. An event that yields no row leaves the previously
     * stored relationship in the model bean.
     */
    public void oplanRelaTableRowSelected(SelectionEvent event) {
        OplanRelationship currentSelectedRow = getCurrentSelectedRow(event);

        if (currentSelectedRow != null) {
            this.getModelBean().setSelectedOplanRelationship(currentSelectedRow);
        }
    }    

    /**
     * Only the first selected row is used, even if the table allows several. Returns null when the
     * selection is null or empty.
     */
    public OplanRelationship getCurrentSelectedRow(FacesEvent event) {
        List selectedRows = TableUtilBean.getSelectedRowData(getOplanRelaTableComponent(event));

        OplanRelationship selectedRow = null;

        if ((selectedRows != null) && (!selectedRows.isEmpty())) {
            selectedRow = (OplanRelationship)selectedRows.get(0);
        }

        return selectedRow;
    }

    /**
     * Resolves the table by the id "t2" with JSF findComponent, starting from the component that
     * raised the event. The cast assumes the component with that id is a RichTable.
     */
    private RichTable getOplanRelaTableComponent(FacesEvent event) {
        UIComponent sourceComp = event.getComponent();
       
        return (RichTable)sourceComp.findComponent("t2");
    }
    
    /**
     * Unlike the oplan table handler, this stores the result even when it is null, so an empty
     * selection clears the selected server relationship on the selected oplan.
     */
    public void vServerRelaTableRowSelected(SelectionEvent event) {
        String currentSelectedRow = getCurrentSelectedvServerRow(event);                
        this.getModelBean().getOrchesTree().getSelectedOplan().setSelectedvServerRelationship(currentSelectedRow);       
    }
      
    /**
     * Returns the first-server name of the first selected VserverRelationship, not the row itself,
     * or null when nothing is selected.
     */
    public String getCurrentSelectedvServerRow(FacesEvent event) {
        List selectedRows = TableUtilBean.getSelectedRowData(getvServerRelaTableComponent(event));        
       
        VserverRelationship selectedRow = null;         
 
            if ((selectedRows != null) && (!selectedRows.isEmpty())) {
                selectedRow = (VserverRelationship)selectedRows.get(0);              
            }
            
        return selectedRow != null ? selectedRow.getFirstvServer() : null;
   
    }

    /**
     * Same lookup as the oplan table, but the relationship table here has the id "t4".
     */
    private RichTable getvServerRelaTableComponent(FacesEvent event) {
        UIComponent sourceComp = event.getComponent();
       
        return (RichTable)sourceComp.findComponent("t4");
    }
    
    /**
     * The new value is cast to String and stored on the selected oplan. A null event is ignored.
     */
    public void highAvailabilityValueChangeListener(ValueChangeEvent vce){
        if (vce != null) {
            this.getModelBean().getOrchesTree().getSelectedOplan().setHighAvailability((String)vce.getNewValue());    
        }
    }
    /**
     * Builds a new oplan with defaults taken from the orchestration and the user's preferences,
     * then appends it unless an oplan with the same name already exists. The orchestration must
     * offer at least one shape, because the first one is preselected with get(0).
     */
    public String addOplan() {
        OrchesTree orchesTree = this.getModelBean().getOrchesTree();
        Orchestration orchestration = orchesTree.getOrchestration();

        String oplanName = (String)getOplanAddUI().getValue();
        OrchesOplan oplan = new OrchesOplan(oplanName);
        
        //Select first item by default
        oplan.getCommonConfiguration()
             .setCurrentShape((String)orchestration.getShapes().get(0).getValue());
        
        
        // The oplan receives the orchestration's shapes map rather than building its own.
        oplan.getCommonConfiguration().setShapesMap(orchestration.getShapesMap());
        
        // Set Oracle user, root user, Oracle SSH key, and root SSH key to first item in selection lists
        List<SelectItem> sshKeys = this.getModelBean().getSshPubKeysFromMyPreferences();
        // The first preference SSH key fills both the oracle and root key fields. When the list is
        // empty, none of the four fields is set.
        if (sshKeys.size() > 0) {
            String sshKey = (String)sshKeys.get(0).getValue();
            oplan.getCommonConfiguration().setOracleSshKeyValueSelctedInMyPref(sshKey);
            oplan.getCommonConfiguration().setOracleSshKey(sshKey);
            oplan.getCommonConfiguration().setRootSshKeyValueSelctedInMyPref(sshKey);
            oplan.getCommonConfiguration().setRootSshKey(sshKey);
        }
        List<SelectItem> hostCredentials = getModelBean().getHostCredentialsFromMyPreferences();
        // Only the "selected in preferences" fields receive the first host credential. The user
        // fields themselves are not set here.
        if (hostCredentials.size() > 0) {
            String hostCredential = (String)hostCredentials.get(0).getValue();
            oplan.getCommonConfiguration().setOracleUserValueSelctedInMyPref(hostCredential);
            oplan.getCommonConfiguration().setRootUserValueSelctedInMyPref(hostCredential);
        }
        
        //EM agent is also configured when enable OMS network    
         if (orchestration.isAccessOmsStorageNetwork()) {
           // With OMS storage network access, the agent is enabled and flagged as configured for
           // the image.
           oplan.getCommonConfiguration().setAccessOmsStorageNetwork(true);
           oplan.getCommonConfiguration().setConfigureEmAgent(true);
           oplan.getCommonConfiguration().setAgentConfigedForImage(true);
        // The agent push networks are copied, so edits on the oplan do not reach the
        // orchestration's own NetworkInfo objects. The same copies go into both the attached list
        // and the agent push list.
        List<NetworkInfo> agentPushNetworks = new ArrayList<NetworkInfo>();
          for (NetworkInfo ni : orchestration.getAgentPushNetworks()) {
            NetworkInfo netInfo = new NetworkInfo();
            netInfo.copyFrom(ni);
            agentPushNetworks.add(netInfo);
           }
            //clone EoIB-OMS and IPoIB-instance-storage networks
           oplan.getCommonConfiguration().getAttachedNetworks().addAll(agentPushNetworks);
           oplan.getCommonConfiguration().getAgentPushNetworks().addAll(agentPushNetworks);
         }
         // The resource provider and the default agent DNS are applied whether or not OMS access
         // is on.
         oplan.getCommonConfiguration().setNimbulaResourceProvider(orchestration.getNimbulaResourceProvider());
         addDefaultDNSForAgentPush(oplan.getCommonConfiguration());
                  
        // Every new oplan gets the GUID "1".
        oplan.setGuid(Integer.toString(1));
        // The orchestration has no child list before its first oplan. A new list is created here
        // and installed later through setChildren.
        List<OrchesNode>  allOplans = orchestration.getChildren();
        if(allOplans == null){
         allOplans = new ArrayList<OrchesNode>();
        }
        Set<String> allOplanNames = new HashSet<String>();
        
        // Collects existing names so the duplicate check is an exact, case-sensitive match.
        for(int i = 0; i < allOplans.size(); i++){
         allOplanNames.add(allOplans.get(i).getName());
        }
        // On a duplicate, the prepared oplan is discarded, an error dialog is shown in the inline
        // message area and the input is cleared. The outcome is still "OK".
        if(allOplanNames.contains(oplanName)){
         LOGGER.severe("Duplicated Launch Plan Name.");
         String message =
             Utils.getResourceString("ORCHESTRATION_TREE_ADD_OPLAN_NAME_DUPLICATED_ERROR");
         AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true,
                                   "emT:inlineMsgParentLayout");
         oplanAddUI.setValue(null);
         return "OK";
        }
        // Append order is the order oplans appear in the tree.
        allOplans.add(oplan); 
        orchestration.setChildren(allOplans);       
 
        oplanAddUI.setValue(null);
     return "OK";
    }

    /**
     * Removes the selected oplan and every relationship that names it, then moves the selection.
     * If oplans remain, the first one becomes selected and any VM selection is dropped. If none
     * remain, both selection flags are turned off.
     */
    public String removeOplan() {
        OrchesTree orchesTree = this.getModelBean().getOrchesTree();
        Orchestration orchestration = orchesTree.getOrchestration();

        OrchesOplan oplan = orchesTree.getSelectedOplan();
        List<OrchesNode> allOplans = orchestration.getChildren();

        // List.remove uses equals, so it removes the first child equal to the selected oplan.
        allOplans.remove(oplan); 
        orchestration.setChildren(allOplans);
        
        // clean up all relationship with deleted oplan
        cleanupOplanRelationships(oplan.getName());
        
        // With no oplans left, only the flags are reset; the selected oplan reference is not
        // changed here.
        if (allOplans.size() == 0) {
            orchesTree.setVirtualMachineSelected(false);
            orchesTree.setOplanSelected(false);
        } else {
            orchesTree.setSelectedVm(null);
            orchesTree.setVirtualMachineSelected(false);
            orchesTree.setOplanSelected(true);
            orchesTree.setSelectedOplan((OrchesOplan)allOplans.get(0));
        }

     return "OK";
    }

     /**
      * The relationship map goes from an oplan name to the list of oplan names related to it.
      * Suppose B is deleted from {A:[B], B:[C], C:[B,D]}. The B entry is dropped, A's list becomes
      * empty so A is dropped, and C keeps [D], leaving {C:[D]}.
      */
     private void cleanupOplanRelationships(String oplanName) {
         Map<String, List<String>> relationships = getModelBean().getOrchesTree().getOrchestration().getOplanRelationshipMap();
         
         if (relationships != null && ! relationships.isEmpty()) {
             if (relationships.get(oplanName) != null) {
                 // The selected table row is cleared only when the deleted oplan was a key, not
                 // when it appeared only inside another key's list.
                 relationships.remove(oplanName);
                 getModelBean().setSelectedOplanRelationship(null);
             }
         
             // An explicit iterator is used so entries can be dropped during the walk. Calling
             // remove on the map inside a for-each would throw ConcurrentModificationException.
             Iterator<String> iterator = relationships.keySet().iterator();
             while (iterator.hasNext()) {
                 String oplan = iterator.next();
                 List<String> oplanList = relationships.get(oplan);
                 if (oplanList != null && !oplanList.isEmpty() && oplanList.contains(oplanName)) {
                     oplanList.remove(oplanName);
                     if (oplanList.isEmpty()) {
                         iterator.remove();
                     }
                 }      
             }
         }
     }
      
    /**
     * Creates as many virtual servers as the selected oplan's configured count and adds them under
     * the selected oplan. With a count of 3 and the name "web", the servers are web1, web2 and
     * web3. With a count of 1, the name "web" is used unchanged. With a count of 0, no server is
     * created, but the total is still reset and the input cleared.
     */
    public String addVirtualServer() {
        OrchesTree orchesTree = this.getModelBean().getOrchesTree();
        Orchestration orchestration = orchesTree.getOrchestration();

        String vserverName = (String)getVserverAddUI().getValue();
        OrchesOplan selectedOplan = orchesTree.getSelectedOplan();
        int vserverCount = selectedOplan.getCommonConfiguration().getVserverCount();
        String vserverNamePre;
        // When the oplan already has children, this is its live child list, so each add in the
        // loop goes straight into it.
        List<OrchesNode> allvservers = selectedOplan.getChildren();
        
        //New OrchesTier in current Orchestration 
        if(allvservers == null){
         allvservers = new ArrayList<OrchesNode>();
        }
        Set<String> allvServerNames = new HashSet<String>();
        
         for(int i = 0; i < allvservers.size(); i++){        
          // Every child of an oplan is assumed to be an OrchesVirServer. Duplicates are judged by
          // display name.
          OrchesVirServer vs = (OrchesVirServer)allvservers.get(i);
          allvServerNames.add(vs.getDisplayName());
         }
         // Single and multi-virtual server
         for(int i = 1; i <= vserverCount; i++){          
           if(vserverCount == 1){
            vserverNamePre = vserverName;
            
           }else{
               vserverNamePre = vserverName+i;
            }
           // The check runs before each server is built. Names created earlier in this loop are
           // not added to the set, but the index suffix keeps them distinct from one another.
           if(allvServerNames.contains(vserverNamePre)){
            LOGGER.severe("Duplicated Virtual Server Name.");
            String message =
                Utils.getResourceString("ORCHESTRATION_TREE_ADD_VIRTUAL_SERVER_NAME_DUPLICATED_ERROR");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true,
                                      "emT:inlineMsgParentLayout");
            vserverAddUI.setValue(null);
            return "OK";
           }     
           OrchesVirServer orchesTier = new OrchesVirServer(orchestration, vserverNamePre); 
          
          // As with a new oplan, OMS access gives each server its own copies of the
          // orchestration's agent push networks.
          if (orchestration.isAccessOmsStorageNetwork()) {        
          orchesTier.getVmConfig().setAccessOmsStorageNetwork(true);
          List<NetworkInfo> agentPushNetworks = new ArrayList<NetworkInfo>();
          for (NetworkInfo ni : orchestration.getAgentPushNetworks()) {
            NetworkInfo netInfo = new NetworkInfo();
            netInfo.copyFrom(ni);
            agentPushNetworks.add(netInfo);
            }
          orchesTier.getVmConfig().getAgentPushNetworks().addAll(agentPushNetworks);
          }   
          // Each server gets fresh copies of the oplan's attached networks, so later edits to one
          // VM leave its siblings and the oplan untouched.
          List<NetworkInfo> oplanAttachedNetworks = new ArrayList<NetworkInfo>();
          for(NetworkInfo nt : selectedOplan.getCommonConfiguration().getAttachedNetworks()){ 
              NetworkInfo netinfo = new NetworkInfo();
              netinfo.copyFrom(nt);
              oplanAttachedNetworks.add(netinfo);
          }
          orchesTier.getVmConfig().setAttachedNetworks(oplanAttachedNetworks);
          // The agent flags are inherited from the oplan's common configuration at creation time
          // only.
          orchesTier.getVmConfig().setConfigureEmAgent(selectedOplan.getCommonConfiguration().isConfigureEmAgent());  
          orchesTier.getVmConfig().setAgentConfigedForImage(selectedOplan.getCommonConfiguration().isAgentConfiguredForImage());
          addDefaultDNSForAgentPush(orchesTier.getVmConfig());
            // The GUID is the index within this batch, so separate batches can produce the same
            // GUID.
            orchesTier.setGuid(Integer.toString(i));
          
            allvservers.add(orchesTier);
         }
        // The total is the full child count, including servers that existed before this call.
        selectedOplan.setTotalvServerCount(allvservers.size());
        selectedOplan.setChildren(allvservers);
        
        vserverAddUI.setValue(null);

     return "OK";
    }
    
    

    /**
     * Finds the oplan that owns the selected VM, removes the VM, decrements that oplan's stored
     * total and moves the selection. If no oplan contains the VM, nothing changes.
     */
    public String removeVirtualServer() {
        OrchesTree orchesTree = this.getModelBean().getOrchesTree();
        Orchestration orchestration = orchesTree.getOrchestration();

        List<OrchesOplan> oplans = orchestration.getOplans();
        OrchesVirServer selectedVm = orchesTree.getSelectedVm();

        for (OrchesOplan oplan : oplans) {
            List<OrchesNode> allvservers = oplan.getChildren();
            if (allvservers.contains(selectedVm)) {
                allvservers.remove(selectedVm);
                oplan.setChildren(allvservers);
                // The new total comes from the stored count minus one, not from the list size.
                int totalvServer = oplan.getTotalvServerCount() - 1;
                oplan.setTotalvServerCount(totalvServer);
                // When the oplan has no servers left, the oplan itself becomes the selection.
                // Otherwise the first remaining server is selected.
                if(totalvServer == 0){
                    orchesTree.setOplanSelected(true);
                orchesTree.setSelectedVm(null);
                orchesTree.setVirtualMachineSelected(false);
                orchesTree.setSelectedOplan(oplan);  
                }else{
                 orchesTree.setSelectedVm((OrchesVirServer)oplan.getChildren().get(0));
                orchesTree.setVirtualMachineSelected(true);
                }
                break;
            }
        }

         return "OK";
    }

    /**
     * Runs the inherited handler on the oplan's common configuration first. The branch then
     * follows the flag as that handler left it, and each child VM receives the event's new value,
     * unless override settings are on, in which case no VM changes. Enabling adds the VM's agent
     * push networks that are missing from its attached list. Disabling strips the two fixed agent
     * network names.
     */
    public void oplanConfigureEmAgentChangeListener(ValueChangeEvent vce) {
        if (vce != null && vce.getNewValue() != null) {
            configureEmAgentChangeListener(vce);
        }
        // The propagation below runs even when the event or its value is null; only the inherited
        // call is guarded.
        OrchesTree orchesTree = this.getModelBean().getOrchesTree();
        Orchestration orchestration = orchesTree.getOrchestration();
        OrchesOplan selectedOplan = orchesTree.getSelectedOplan();       
        List<OrchesNode> allvservers = selectedOplan.getChildren();
        if (allvservers != null) {
          if (this.getVmConfig().isConfigureEmAgent() == true) {
            for (OrchesNode vmnode : allvservers) {
                OrchesVirServer vm = (OrchesVirServer)vmnode;
                if (!orchestration.isOverrideSettings()) {
                    vm.getVmConfig().setConfigureEmAgent((Boolean)vce.getNewValue());
                    // The objects added are the VM's own agent push NetworkInfo instances, not
                    // copies.
                    if (vm.getVmConfig().isAccessOmsStorageNetwork()) {
                        List<NetworkInfo> addNetworks = new ArrayList<NetworkInfo>();
                        for (NetworkInfo netInfo : vm.getVmConfig().getAgentPushNetworks()) {
                            // i is declared outside the inner loop so its final value can be read.
                            // i equal to the size means no attached network had the same name. For
                            // example, attached [X, /cloud/public/EoIB-OMS] with push [EoIB-OMS,
                            // IPoIB-instance-storage] adds only IPoIB-instance-storage.
                            int i;
                            for (i = 0; i < vm.getVmConfig().getAttachedNetworks().size(); i++) {
                                NetworkInfo ni = vm.getVmConfig().getAttachedNetworks().get(i);
                                if (ni.getName().equals(netInfo.getName())) {
                                    break; //exist                
                                }
                            }
                            if (i == vm.getVmConfig().getAttachedNetworks().size()) {
                                addNetworks.add(netInfo);
                            }
                        }
                        // Missing networks are collected first and added after the scan, so the
                        // list being scanned does not grow during iteration.
                        vm.getVmConfig().getAttachedNetworks().addAll(addNetworks);
                        addDefaultDNSForAgentPush(vm.getVmConfig());
                    }
                    vm.getVmConfig().setFilteredNetworks(null);
                }
            }
            } else { // false. remove agent push networks
              for (OrchesNode vmnode : allvservers) {
                OrchesVirServer vm = (OrchesVirServer)vmnode;
                if (!orchestration.isOverrideSettings()) {
                    vm.getVmConfig().setConfigureEmAgent((Boolean)vce.getNewValue());
                    // The kept networks are gathered into a new list before the old one is
                    // cleared, because clearing first would empty the list being filtered.
                    List<NetworkInfo> networkList = new ArrayList<NetworkInfo>();
                    for (NetworkInfo netInfo : vm.getVmConfig().getAttachedNetworks()) {
                        if (!netInfo.getName().equals("/cloud/public/EoIB-OMS") &&
                            !netInfo.getName().equals("/cloud/public/IPoIB-instance-storage")) {
                            networkList.add(netInfo);
                        }
                    }
                    vm.getVmConfig().getAttachedNetworks().clear();
                    vm.getVmConfig().setAttachedNetworks(networkList);
                    removeDefaultDNSForAgentPush(vm.getVmConfig());
                    vm.getVmConfig().setFilteredNetworks(null);
                }
            }           
            }
        }
    }

    /**
     * Follows the same propagation pattern as the agent change listener, driven by the
     * agent-configured-for-image flag instead. On each non-overridden VM it forces the agent flag
     * to match, and it resets the machine image list and version to null in both branches.
     */
    public void validateOplanAgentConfiguredForSelectedMachineImage() {
        validateAgentConfiguredForSelectedMachineImage();
        OrchesTree orchesTree = this.getModelBean().getOrchesTree();
        Orchestration orchestration = orchesTree.getOrchestration();
        OrchesOplan selectedOplan = orchesTree.getSelectedOplan();
        List<OrchesNode> allvservers = selectedOplan.getChildren();
        if (allvservers != null) {
            if (this.getVmConfig().isAgentConfiguredForImage() == true) {
                for (OrchesNode vmnode : allvservers) {
                    OrchesVirServer vm = (OrchesVirServer)vmnode;
                    if (!orchestration.isOverrideSettings()) {
                        vm.getVmConfig().setAgentConfigedForImage(true);
                        vm.getVmConfig().setConfigureEmAgent(true);
                        vm.getVmConfig().setCurrentMachineImageList(null);
                        vm.getVmConfig().setCurrentVersion(null);
                        if (vm.getVmConfig().isAccessOmsStorageNetwork()) {
                            List<NetworkInfo> addNetworks = new ArrayList<NetworkInfo>();
                            for (NetworkInfo netInfo : vm.getVmConfig().getAgentPushNetworks()) {
                                int i;
                                for (i = 0; i < vm.getVmConfig().getAttachedNetworks().size(); i++) {
                                    NetworkInfo ni = vm.getVmConfig().getAttachedNetworks().get(i);
                                    if (ni.getName().equals(netInfo.getName())) {
                                        break; //exist                
                                    }
                                }
                                if (i == vm.getVmConfig().getAttachedNetworks().size()) {
                                    addNetworks.add(netInfo);
                                }
                            }
                            vm.getVmConfig().getAttachedNetworks().addAll(addNetworks);
                        }
                        vm.getVmConfig().setFilteredNetworks(null);
                        // In the enabling branch, the default DNS is added for each touched VM
                        // even when it has no OMS storage access, unlike in the agent change
                        // listener.
                        addDefaultDNSForAgentPush(vm.getVmConfig());
                    }
                }
            } else { // false. remove agent push networks
                for (OrchesNode vmnode : allvservers) {
                    OrchesVirServer vm = (OrchesVirServer)vmnode;
                    if (!orchestration.isOverrideSettings()) {
                        vm.getVmConfig().setAgentConfigedForImage(false);
                        vm.getVmConfig().setConfigureEmAgent(false);
                        vm.getVmConfig().setCurrentMachineImageList(null);
                        vm.getVmConfig().setCurrentVersion(null);
                        List<NetworkInfo> networkList = new ArrayList<NetworkInfo>();
                        for (NetworkInfo netInfo : vm.getVmConfig().getAttachedNetworks()) {
                            if (!netInfo.getName().equals("/cloud/public/EoIB-OMS") &&
                                !netInfo.getName().equals("/cloud/public/IPoIB-instance-storage")) {
                                networkList.add(netInfo);
                            }
                        }
                        vm.getVmConfig().getAttachedNetworks().clear();
                        vm.getVmConfig().setAttachedNetworks(networkList);
                        vm.getVmConfig().setFilteredNetworks(null);
                        removeDefaultDNSForAgentPush(vm.getVmConfig());
                    }
                }
            }
        }

    }

    /**
     * The inherited attach works on the oplan's common configuration through getVmConfig. The sync
     * then pushes the result to the child servers.
     */
    public String attachOplanAvailableNetworks() {
         attachAvailableNetworks();
         syncVmAttachedNetworksWithOplan();
       return "OK";
    }

    /**
     * The detach follows the same two steps, so children end up with the oplan's reduced list.
     */
    public String detachOplanAttachedNetworks() {
        detachAttachedNetworks();
        syncVmAttachedNetworksWithOplan();
        return "OK";
    }

    /**
     * Replaces, rather than merges, each non-overridden VM's attached networks with fresh copies
     * of the oplan's list. Any VM-specific attachments are lost. With override settings on, no VM
     * is touched.
     */
    private void syncVmAttachedNetworksWithOplan() {
        OrchesTree orchesTree = this.getModelBean().getOrchesTree();
        Orchestration orchestration = orchesTree.getOrchestration();
        OrchesOplan selectedOplan = orchesTree.getSelectedOplan();       
        List<OrchesNode> allvservers = selectedOplan.getChildren();
        if (allvservers != null) {
            for (OrchesNode vmnode : allvservers) {
                OrchesVirServer vm = (OrchesVirServer)vmnode;
                if (!orchestration.isOverrideSettings()) {
                    vm.getVmConfig().getAttachedNetworks().clear();
                    List<NetworkInfo> oplanAttachedNetworks = new ArrayList<NetworkInfo>();
                    for(NetworkInfo nt : selectedOplan.getCommonConfiguration().getAttachedNetworks()){ 
                        NetworkInfo netinfo = new NetworkInfo();
                        netinfo.copyFrom(nt);
                        oplanAttachedNetworks.add(netinfo);
                    }
                    vm.getVmConfig().setAttachedNetworks(oplanAttachedNetworks);
                }
            }
        }
    }

    /**
     * Clearing the stored relationship afterwards disables the remove button again.
     */
    public void deleteOplanStartupOrder() {
        getModelBean().deleteOplanStartupOrder();
        getModelBean().setSelectedOplanRelationship(null);
    }
    
    public void deletevServerRelationship() {        
        getModelBean().deletevServerRelationship();
    }

    public void setOplanAddUI(RichInputText oplanAddUI) {
        this.oplanAddUI = oplanAddUI;
    }

    public RichInputText getOplanAddUI() {
        return this.oplanAddUI;
    }

    public void setVserverAddUI(RichInputText vserverAddUI) {
        this.vserverAddUI = vserverAddUI;
    }

    public RichInputText getVserverAddUI() {
        return this.vserverAddUI;
    }  

     /**
      * Every time a table is bound, its selection is cleared, so the page opens with no
      * relationship row selected.
      */
     public void setOplanRelaTableUI(RichTable oplanRelaTableUI) {
        this.oplanRelaTableUI = oplanRelaTableUI;
        
        if (this.oplanRelaTableUI != null) {
            RowKeySet currentRow = this.oplanRelaTableUI.getSelectedRowKeys();

            if (currentRow != null) {
                currentRow.clear();
            }
        }
    }

    /**
     * Reading the binding also clears the selection each time. When nothing is bound, an unbound
     * RichTable is created so the expression binding never receives null.
     */
    public RichTable getOplanRelaTableUI() {
        if (oplanRelaTableUI != null) {
            if (oplanRelaTableUI.getSelectedRowKeys() != null) {
                oplanRelaTableUI.getSelectedRowKeys().clear();
            }
        } else {
            oplanRelaTableUI = new RichTable();
        }

        return oplanRelaTableUI;
    }
    
    public void setVserverRelaTableUI(RichTable vserverRelaTableUI) {
       this.vserverRelaTableUI = vserverRelaTableUI;
       if (this.vserverRelaTableUI != null) {
           RowKeySet currentRow = this.vserverRelaTableUI.getSelectedRowKeys();
           if (currentRow != null) {
               currentRow.clear();
           }
       }
   }

    /**
     * Same selection-clearing behaviour as the oplan relationship table getter.
     */
    public RichTable getVserverRelaTableUI() {
        if (vserverRelaTableUI != null) {
            if (vserverRelaTableUI.getSelectedRowKeys() != null) {
                vserverRelaTableUI.getSelectedRowKeys().clear();
            }
        }
        else {
            vserverRelaTableUI = new RichTable();
        }        
        return vserverRelaTableUI;
    }

    /**
     * The parent handler runs first and handles the shared lock codes. Codes 9 to 11 then toggle
     * locks held by the oplan or the orchestration, so two calls restore the original state. Any
     * other code does nothing here.
     */
    @Override
    public void onLockComponent(ActionEvent actionEvent) {
        super.onLockComponent(actionEvent);        
        OrchesOplan oPlan = getModelBean().getOrchesTree().getSelectedOplan();
        switch(getLockComponent()) {
             case 9: // deploy VMs on different nodes
                 oPlan.setDeployVmOnDifNodeLocked(!oPlan.isDeployVmOnDifNodeLocked());
                 break;
             case 10: // high availability
                  // High availability can be locked only once a value is set. Only null is
                  // rejected, so an empty string would still lock.
                  if(oPlan.getHighAvailability() == null) {
                      Util.addComponentErrorMessageFromBundleWithProperty(null,
                                                            ORCHESTRATION_COMMON_EMPTY_TO_LOCK,
                                                            "ORCHESTRATION_OPLAN_HIGH_AVAILABILITY");
                  }else {
                      oPlan.setHighAvailabilityLocked(!oPlan.isHighAvailabilityLocked());
                  }                  
                  break; 
             case 11: // oplan start order relationships
                 // Start order can be locked only once at least one oplan relationship exists. A
                 // null or empty map produces the error instead.
                 if (getModelBean().getOrchesTree().getOrchestration().getOplanRelationshipMap() == null || getModelBean().getOrchesTree().getOrchestration().getOplanRelationshipMap().isEmpty()) {                     
                     Util.addComponentErrorMessageFromBundleWithProperty(null,
                                                                         ORCHESTRATION_COMMON_EMPTY_TO_LOCK,
                                                                         "ORCHESTRATION_ORCHESTRATION_START_ORDER");                    
                 }else {
                     getModelBean().getOrchesTree().getOrchestration().setRelationShipsLocked(!getModelBean().getOrchesTree().getOrchestration().isRelationShipsLocked());                    
                 }
                 break;
            default:
                 break;
        }
    }
    
    /**
     * Redirects every inherited configuration handler to the selected oplan's common
     * configuration. This requires an oplan to be selected, or the chain throws
     * NullPointerException.
     */
    @Override
    public VserverConfiguration getVmConfig() {
        return this.getModelBean().getOrchesTree().getSelectedOplan().getCommonConfiguration();
    }
    
    /**
     * The button is disabled only when a selection set exists and is empty. A null key set leaves
     * it enabled, as does a set with one row.
     */
    @Override
    public boolean isStorageRemoveBtnDisabled() {
        RowKeySet rks = this.getAttachedStorageTableUI().getSelectedRowKeys(); 
        return (rks != null && rks.isEmpty());
    }
}
