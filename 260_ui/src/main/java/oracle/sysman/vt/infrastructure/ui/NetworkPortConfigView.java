/*
 * Backs a network-port configuration page: selection, dialog and button handlers move ports, VLAN
 * groups and VLAN interfaces between "available" and "selected" collections held in a shared page
 * model bean, then mark the affected table containers for partial refresh. Two modes run side by
 * side, picked by isOvm33plus(): older servers use one selected VLAN group tree item, 3.3+ servers
 * use a list of VLANSegmentBean entries. Selection state comes from view-scoped RowKeySet
 * variables resolved through EL. goNextValidation checks the collected choices and returns "next"
 * only when all rules pass; otherwise it returns null so the page stays put and shows messages.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.nav.RichCommandButton;
import oracle.adf.view.rich.component.rich.output.RichPanelCollection;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class NetworkPortConfigView {
	
	/**
	 * Resolves the view-scoped selection of the ports table; handleDeletePortEvent reads its first
	 * key as a server name.
	 */
	private RowKeySet getPortsRowKeySet()
	{
		return (RowKeySet)AdfUtil.resolveVariable("viewScope.selectedPortsRowKeys");
	}

	/**
	 * Selection of the available VLAN groups table; both VLAN group confirm handlers treat its
	 * first key as a group port name.
	 */
	private RowKeySet getVlanGroupRowKeySet()
	{
		return (RowKeySet)AdfUtil.resolveVariable("viewScope.availableVlanGroupsRowKeys");
	}

	/**
	 * Selection of the available VLAN interfaces table; handleSelectVlanInterface copies every key
	 * from it into the bean's selected-name list.
	 */
	private RowKeySet getVlanInterfacesRowKeySet()
	{
		return (RowKeySet)AdfUtil.resolveVariable("viewScope.availableVlanInterfacesRowKeys");
	}

	
	/**
	 * Looked up once, when the view object is built; every handler reads and writes this same
	 * instance, so the bean's lists and flags are the state shared between page actions.
	 */
	private NetworkPortConfigPageModelBean networkPortConfigBean = (NetworkPortConfigPageModelBean)UIUtils.getRegisteredObject("networkPortConfigurationPageModelBean",true);
    /**
     * Bound container refreshed after VLAN group or interface confirmation, so the selected VLAN
     * list redraws.
     */
    private RichPanelCollection vlanInterfaceCollection;
    /**
     * Bound button refreshed when the segment or interface selection changes.
     */
    private RichCommandButton vlanSegmentSelectBtn;

	public NetworkPortConfigView()
	{
	}
	/**
	 * Only an OK outcome has an effect; any other outcome leaves the bean untouched and refreshes
	 * nothing. Expects at least one selected key, since the first key is read without a hasNext
	 * check.
	 */
	public void handleConfirmSelectVlanGroupEvent(DialogEvent dialogEvent)
	{
		if(DialogEvent.Outcome.ok.equals(dialogEvent.getOutcome())){
			RowKeySet rks = getVlanGroupRowKeySet();
			String vlanGroupName = (String)rks.iterator().next();
			// Moves the matching group from the available list to the selected slot; if no group's
			// port name equals the key, nothing is set and the add button stays as it was.
			Iterator iter = networkPortConfigBean.getAvailableVlanGroups().iterator();
			while(iter.hasNext()){
				VLANInterfacesTreeItem v = (VLANInterfacesTreeItem)iter.next();
				if(v.getPortName().equals(vlanGroupName)){
					networkPortConfigBean.setSelectedVlanInterfaces(v);
					iter.remove(); // once you choose it, don't allow this VLAN group to be added again until user unselects via deletevlan interface action
					networkPortConfigBean.setDisableAddVlanInterfaceBtn(true);
					break;
				}
			}
			// The id is resolved against the parent of the dialog's component, so "pc2" must be a
			// sibling of the dialog in the component tree.
			AdfUtil.addPartialTarget(dialogEvent.getComponent().getParent().findComponent("pc2"));
		}
	}
	/**
	 * Undoes a VLAN selection; the pre-3.3 branch drops the single selected group, the 3.3+ branch
	 * removes each selected interface from the segment list.
	 */
	public void handleDeleteVlanInterfaceEvent(ActionEvent actionEvent)
	{

		//VlanInterface:
		if(!networkPortConfigBean.isOvm33plus()){
			RichTreeTable vlanInterfacesTable = (RichTreeTable)actionEvent.getComponent().getParent().findComponent("tt1");
			RowKeySet rks = vlanInterfacesTable.getSelectedRowKeys();
			// The selected rows are marked disclosed before the selection is cleared, and the
			// clear also changes the table's own key set, since rks is the table's live selection.
			vlanInterfacesTable.setDisclosedRowKeys(rks);
			rks.clear();
			
			//reset binded bean
			if(!networkPortConfigBean.isEdit()){
				networkPortConfigBean.getAvailableVlanGroups().add(networkPortConfigBean.getSelectedVlanInterfaces());
			}
			networkPortConfigBean.setSelectedVlanInterfaces(null);
			networkPortConfigBean.setDisableAddVlanInterfaceBtn(false);			
			networkPortConfigBean.setDisableDeleteVlanInterfaceBtn(true);
			
			AdfUtil.addPartialTarget(actionEvent.getComponent().getParent().findComponent("pc2"));
		}else{
			RichTable vlanInterfaces33Table = (RichTable)actionEvent.getComponent().getParent().findComponent("tt15");
			RowKeySet rks = vlanInterfaces33Table.getSelectedRowKeys(); //String vlanName
			
			// Each selected key is a segment id; for each key the first segment with that id is
			// removed, and the break ends the for-each right after the removal so the list is not
			// iterated further once changed.
			Iterator rksIter = rks.iterator();
			while(rksIter.hasNext())
			{
				String vlanInterfaceName = (String)rksIter.next();
				List<VLANSegmentBean> segs = networkPortConfigBean.getSeldVlanInterfaces();
				for(VLANSegmentBean segBean:segs)
				{
					if(segBean.getId().equals(vlanInterfaceName)){
						segs.remove(segBean);
						break;
					}
				}
			}
			
			// The delete button is disabled only once no interfaces remain; with some left it
			// keeps its current state.
			if(networkPortConfigBean.getSeldVlanInterfaces().size()==0){
				networkPortConfigBean.setDisableDeleteVlanInterfaceBtn(true);
			}
			
			rks.clear();
			
			AdfUtil.addPartialTarget(actionEvent.getComponent().getParent().findComponent("pc2"));
		}

	}
	/**
	 * Positions the tree table on its first selected row to read that row's data. Delete is
	 * enabled only when the row is a VLANInterfacesTreeItem; a row of any other type, such as a
	 * child entry beneath a group, disables it.
	 */
	public void handleSelectVlanInterfaceEvent(SelectionEvent selectionEvent)
	{		
		//VlanInterface:
		RichTreeTable vlanInterfacesTable = (RichTreeTable)selectionEvent.getComponent().getParent().findComponent("tt1");
		 RowKeySet rks = vlanInterfacesTable.getSelectedRowKeys();
		 vlanInterfacesTable.setRowKey( rks.iterator().next());
		 Object node   = vlanInterfacesTable.getRowData(); //Items of VLANInterfacesTreeItem  type
		 if(node instanceof VLANInterfacesTreeItem)
		 {
			 networkPortConfigBean.setDisableDeleteVlanInterfaceBtn(false);
		 }else{
			 networkPortConfigBean.setDisableDeleteVlanInterfaceBtn(true);
		 }
		// Refreshes the nested table "t2" inside "pc2" so the toolbar button picks up the new
		// disabled flag.
		AdfUtil.addPartialTarget(selectionEvent.getComponent().getParent().findComponent("pc2:t2"));
	}
	/**
	 * In 3.3+ mode any selection in the interface table enables delete; no row type is checked.
	 */
	public void handleSelectVlanInterface33Event(SelectionEvent selectionEvent)
	{
		networkPortConfigBean.setDisableDeleteVlanInterfaceBtn(false);
		AdfUtil.addPartialTarget(selectionEvent.getComponent().getParent().findComponent("pc2:t2"));
	}
	/**
	 * Any port selection enables the delete-port button, and only the ports table's "t3" is
	 * refreshed.
	 */
	public void handleSelectPortEvent(SelectionEvent selectionEvent)
	{
		networkPortConfigBean.setDisableDeletePortBtn(false);
		AdfUtil.addPartialTarget(selectionEvent.getComponent().getParent().findComponent("pc1:t3"));
	}
	/**
	 * The first selected key is the server name. It is removed from the selected-ports map, and
	 * the first config in networkPortConfigs with the same server name is removed; the break ends
	 * the loop right after that removal.
	 */
	public void handleDeletePortEvent(ActionEvent actionEvent)
	{
		RowKeySet rks = getPortsRowKeySet();
		String serverName = (String)rks.iterator().next();
		//Manage List:
		networkPortConfigBean.getSelectedPorts().remove(serverName);
		
		//reset binded bean
		List<NetworkPortConfigBean> configs = networkPortConfigBean.getNetworkPortConfigs();
		for(NetworkPortConfigBean portBean:configs){
			if(portBean.getServerName().equals(serverName)){
				configs.remove(portBean);
				break;
			}
		}
		networkPortConfigBean.setDisableDeletePortBtn(true);
		AdfUtil.addPartialTarget(actionEvent.getComponent().getParent().findComponent("pc1"));
	}
	/**
	 * Popup fetch listeners: the bean rebuilds its list each time the popup opens, so the dialog
	 * shows current data.
	 */
	public void buildVlanPortsList(PopupFetchEvent popupFetchEvent)
	{
		networkPortConfigBean.buildVlanGroupsList();
	}
	public void buildVlanInterfacesList(PopupFetchEvent popupFetchEvent)
	{
		networkPortConfigBean.buildVlanInterfacesList();
	}
	
	/**
	 * Structural rules (nothing selected, port and VLAN on the same server, mismatched segments,
	 * duplicate hosts, a second management network) stop at the first failure with one message and
	 * return null. The address checks instead gather flags across all entries, so one pass can
	 * report empty and malformed addresses together, each message at most once.
	 */
	public String goNextValidation()
	{
		boolean valid = true;
		
		boolean hasEmptyIP = false;
		boolean hasEmptyMask = false;
		boolean hasInvalidIP = false;
		boolean hasInvalidMask = false;
		String serverName;
		String ipaddr;
		String mask;
		Map.Entry entry;
		
		Iterator iter;
		List<NetworkPortConfigBean> configs;
		List<NetworkPortConfigBean> ports;
		Set serverList;
		Map selectedPorts;
		VLANInterfacesTreeItem vlanTreeItem;
		
		////Check For OVM2.x last before goto VS
		//validation: 0: Port and VlanInterface be selected at list one.
		if(!networkPortConfigBean.isOvm33plus()){
			if((null == networkPortConfigBean.getSelectedVlanInterfaces() || networkPortConfigBean.getSelectedVlanInterfaces().getChildren().isEmpty())
					&& (null == networkPortConfigBean.getSelectedPorts() || networkPortConfigBean.getSelectedPorts().isEmpty()) ){
				UIUtils.showErrorMessage("emT:core_inline_msg", "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_CREATE_NETWORK", "MSG_FAILED_EMPTY_PORT_AND_VLANGROUP");
				return null;
			}
			//validation: 1: Port and VlanInterface Cannot be selected from same OVM.
			if(null != networkPortConfigBean.getSelectedVlanInterfaces()){
				for(NetworkPortConfigBean p : networkPortConfigBean.getSelectedVlanInterfaces().getChildren()){
					if(networkPortConfigBean.getSelectedPorts().containsKey(p.getServerName())){
						UIUtils.showErrorMessage("emT:core_inline_msg", "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_CREATE_NETWORK", "MSG_FAILED_VLAN_PORTS_CONTAIN_SAME_OVS");
						return null;
					}
				}
			}
			//validation: 2.1: Port and VlanInterface : IP Address must valid
			if(null != networkPortConfigBean.getSelectedVlanInterfaces()){
				for(NetworkPortConfigBean config : networkPortConfigBean.getSelectedVlanInterfaces().getChildren()){
										
					// Only "Static" entries are checked; other address types need no IP or
					// netmask. A null IP sets only the empty flag, because the format check runs
					// only on non-null values.
					if(config.getAddressType().equals("Static")){
						ipaddr = config.getIpAddress();
						mask = config.getNetmask();
		
						if(ipaddr == null || ipaddr.isEmpty()){
							valid = false;
							hasEmptyIP = true;
						}
						if(mask == null || mask.isEmpty() ){
							valid = false;
							hasEmptyMask = true;
						}							
						if(ipaddr != null && !isValidIPAddress(ipaddr)){
							valid = false;
							hasInvalidIP = true;
						}	
						if(mask != null && !isValidIPAddress(mask)){
							valid = false;
							hasInvalidMask = true;
						}	
					}
					
				}
			}
			//validation: check again Port.
			iter = networkPortConfigBean.getSelectedPorts().entrySet().iterator();
			while(iter.hasNext()){
				entry = (Map.Entry) iter.next();
				ports = (List)entry.getValue();
				
				if(ports.get(0).getAddressType().equals("Static")){//Only One!
					ipaddr = ports.get(0).getIpAddress();
					mask = ports.get(0).getNetmask();
					
					if(ipaddr != null && !ipaddr.isEmpty()){
						if(!isValidIPAddress(ipaddr)){
							valid = false;
							hasInvalidIP = true;
						}
					}else{
						valid = false;
						hasEmptyIP = true;
					}
					
					if(mask != null && !mask.isEmpty() ){
						if(!isValidIPAddress(mask)){
							valid = false;
							hasInvalidMask = true;
						}
					}else{
						valid = false;
						hasEmptyMask = true;
					}
				}				
			}
			//give error message:		
			if(hasEmptyIP){
				UIUtils.showErrorMessage("emT:core_inline_msg", "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_EDIT_IP_ADDR", "MSG_FAILED_EDIT_IP_ADDR_EMPTY");
			}
			if(hasEmptyMask){
				UIUtils.showErrorMessage("emT:core_inline_msg", "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_EDIT_IP_MASK", "MSG_FAILED_EDIT_IP_MASK_EMPTY");
			}
			if(hasInvalidIP){
				UIUtils.showErrorMessage("emT:core_inline_msg", "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_EDIT_IP_ADDR", "MSG_FAILED_EDIT_IP_ADDR_ERROR");
			}
			if(hasInvalidMask){
				UIUtils.showErrorMessage("emT:core_inline_msg", "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_EDIT_IP_MASK", "MSG_FAILED_EDIT_IP_MASK_ERROR");
			}
			
			//validations: multiple management ports are selected
			serverList = networkPortConfigBean.getServerList();
			selectedPorts = networkPortConfigBean.getSelectedPorts();
			vlanTreeItem = networkPortConfigBean.getSelectedVlanInterfaces();	
			// Applies only when the general page marks the network as management and a server list
			// exists; a server already in that list may not get another management network through
			// either a port or a VLAN child.
			if(networkPortConfigBean.getNetworkGeneralPageModel().isManagement() && serverList != null) {
				if(selectedPorts != null && selectedPorts.size() > 0) {
					iter = selectedPorts.entrySet().iterator();
					while(iter.hasNext()) {
						entry = (Map.Entry)iter.next();
						serverName = entry.getKey().toString();
						
						if(serverList.contains(serverName)) {
							UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_CREATE_NETWORK", "MSG_FAILED_MULTIPLE_MANAGEMENT_NETWORKS");									
							valid = false;
							return null;
						}
					}
				}

				if(vlanTreeItem != null) {
					configs = vlanTreeItem.getChildren();
					for(NetworkPortConfigBean p : configs) {
						if(serverList.contains(p.getServerName())) {
							UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_CREATE_NETWORK", "MSG_FAILED_MULTIPLE_MANAGEMENT_NETWORKS");									
							valid = false;
							return null;
						}							
					}
				}
			}
			
		}else{//OVM 33+ Only:
			//validation: 0: Port and VlanInterface be selected at list one.
			if( (null == networkPortConfigBean.getSeldVlanInterfaces() || networkPortConfigBean.getSeldVlanInterfaces().isEmpty())
					&& (null == networkPortConfigBean.getSelectedPorts() || networkPortConfigBean.getSelectedPorts().isEmpty()) ){
				UIUtils.showErrorMessage("emT:core_inline_msg", "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_CREATE_NETWORK", "MSG_FAILED_EMPTY_PORT_AND_VLANINTERFACE");
				return null;
			}			
	        //validation: 1: Port and VlanInterface Cannot be selected from same OVS.
	        if(null != networkPortConfigBean.getSeldVlanInterfaces()){
	        	// segID is taken from the first interface and every later one must match it;
	        	// serverList3 catches two interfaces on one host. Example: host A segment 10 plus
	        	// host B segment 10 passes; A 10 plus B 20 fails on segment; A 10 plus A 10 fails
	        	// on duplicate host.
	        	Integer segID = null;
	            Set<String> serverList3 = new HashSet<String>();
	            for(VLANSegmentBean p : networkPortConfigBean.getSeldVlanInterfaces()){
	                if(networkPortConfigBean.getSelectedPorts().containsKey(p.getServerHostName())){
	                    UIUtils.showErrorMessage("emT:core_inline_msg", "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_CREATE_NETWORK", "MSG_FAILED_VLAN_PORTS_CONTAIN_SAME_OVS");
	                    return null;
	                }
	                
	                if(segID==null){
	                	segID = p.getVlanSegment();
	                }
	                
	                if(!segID.equals(p.getVlanSegment())){
	                    UIUtils.showErrorMessage("emT:core_inline_msg", "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_CREATE_NETWORK", "MSG_FAILED_VLAN_PORTS_CONTAIN_DIF_SEGID");
	                    return null;
	                }
	                if(!serverList3.add(p.getServerHostName())){
	                    UIUtils.showErrorMessage("emT:core_inline_msg", "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_CREATE_NETWORK", "MSG_FAILED_VLAN_INTERFACES_CONTAIN_SAME_OVS");
	                    return null;
	                }
	                
	            }
	        }
			
			//validation: 2.1: VlanInterface : IP Address must valid
			if(null != networkPortConfigBean.getSeldVlanInterfaces()){
				for(VLANSegmentBean config : networkPortConfigBean.getSeldVlanInterfaces()){
										
					// Same static address rules as the older mode, applied to each
					// VLANSegmentBean.
					if(config.getAddressType().equals("Static")){
						ipaddr = config.getIpAddress();
						mask = config.getNetmask();
		
						if(ipaddr == null || ipaddr.isEmpty()){
							valid = false;
							hasEmptyIP = true;
						}
						if(mask == null || mask.isEmpty() ){
							valid = false;
							hasEmptyMask = true;
						}							
						if(ipaddr != null && !isValidIPAddress(ipaddr)){
							valid = false;
							hasInvalidIP = true;
						}	
						if(mask != null && !isValidIPAddress(mask)){
							valid = false;
							hasInvalidMask = true;
						}	
					}
					
				}
			}
			//validation: check again Port.
			iter = networkPortConfigBean.getSelectedPorts().entrySet().iterator();
			while(iter.hasNext()){
				entry = (Map.Entry) iter.next();
				ports = (List)entry.getValue();
				
				if(ports.get(0).getAddressType().equals("Static")){//Only One!
					ipaddr = ports.get(0).getIpAddress();
					mask = ports.get(0).getNetmask();
					
					if(ipaddr != null && !ipaddr.isEmpty()){
						if(!isValidIPAddress(ipaddr)){
							valid = false;
							hasInvalidIP = true;
						}
					}else{
						valid = false;
						hasEmptyIP = true;
					}
					
					if(mask != null && !mask.isEmpty() ){
						if(!isValidIPAddress(mask)){
							valid = false;
							hasInvalidMask = true;
						}
					}else{
						valid = false;
						hasEmptyMask = true;
					}
				}				
			}
			//give error message:		
			if(hasEmptyIP){
				UIUtils.showErrorMessage("emT:core_inline_msg", "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_EDIT_IP_ADDR", "MSG_FAILED_EDIT_IP_ADDR_EMPTY");
			}
			if(hasEmptyMask){
				UIUtils.showErrorMessage("emT:core_inline_msg", "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_EDIT_IP_MASK", "MSG_FAILED_EDIT_IP_MASK_EMPTY");
			}
			if(hasInvalidIP){
				UIUtils.showErrorMessage("emT:core_inline_msg", "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_EDIT_IP_ADDR", "MSG_FAILED_EDIT_IP_ADDR_ERROR");
			}
			if(hasInvalidMask){
				UIUtils.showErrorMessage("emT:core_inline_msg", "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_EDIT_IP_MASK", "MSG_FAILED_EDIT_IP_MASK_ERROR");
			}
			
			//validations: multiple management ports are selected
			serverList = networkPortConfigBean.getServerList();
			selectedPorts = networkPortConfigBean.getSelectedPorts();
			
			List<VLANSegmentBean> vlanTreeItem2	= networkPortConfigBean.getSeldVlanInterfaces();
			// The management rule here checks segment host names against the server list, not tree
			// children.
			if(networkPortConfigBean.getNetworkGeneralPageModel().isManagement() && serverList != null) {
				if(selectedPorts != null && selectedPorts.size() > 0) {
					iter = selectedPorts.entrySet().iterator();
					while(iter.hasNext()) {
						entry = (Map.Entry)iter.next();
						serverName = entry.getKey().toString();
						
						if(serverList.contains(serverName)) {
							UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_CREATE_NETWORK", "MSG_FAILED_MULTIPLE_MANAGEMENT_NETWORKS");									
							valid = false;
							return null;
						}
					}
				}

				if(vlanTreeItem2 != null) {
					for(VLANSegmentBean p : networkPortConfigBean.getSeldVlanInterfaces()) {
						if(serverList.contains(p.getServerHostName())) {
							UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_SUMMANY_CREATE_NETWORK", "MSG_FAILED_MULTIPLE_MANAGEMENT_NETWORKS");									
							valid = false;
							return null;
						}							
					}
				}
			}
		}
	
		
		// Reached when no structural rule failed; any address flag makes valid false, so the
		// messages shown above keep the user on the page.
		if(valid){
			return "next";
		}else{
			return null;
		}
	}
	private boolean isValidIPAddress(String ipAddr){
		
		if(ipAddr.matches("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)")){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Action-method version of the dialog listener: no outcome check, and it refreshes the bound
	 * collection instead of looking up "pc2". Also assumes the group selection is not empty.
	 */
	public String handleConfirmSelectVlanGroup()
	{
			RowKeySet rks = getVlanGroupRowKeySet();
			String vlanGroupName = (String)rks.iterator().next();
			Iterator iter = networkPortConfigBean.getAvailableVlanGroups().iterator();
			while(iter.hasNext()){
				VLANInterfacesTreeItem v = (VLANInterfacesTreeItem)iter.next();
				if(v.getPortName().equals(vlanGroupName)){
					networkPortConfigBean.setSelectedVlanInterfaces(v);
					iter.remove(); // once you choose it, don't allow this VLAN group to be added again until user unselects via deletevlan interface action
					networkPortConfigBean.setDisableAddVlanInterfaceBtn(true);
					break;
				}
			}
			AdfUtil.addPartialTarget(vlanInterfaceCollection);
	        return null;
	}
    /**
     * Rebuilds the selected interface list from the names gathered by handleSelectVlanInterface,
     * so that must run first. A name with no entry in the interfaces map is skipped, and the
     * earlier list is replaced, not merged.
     */
    public String handleConfirmSelectVlanInterfaces(){
        Iterator iter = networkPortConfigBean.getSeldVlanInterfaceNames().iterator();
        networkPortConfigBean.setSeldVlanInterfaces(new ArrayList<VLANSegmentBean>());
        while(iter.hasNext()){
            String v = (String)iter.next();
            VLANSegmentBean sb = networkPortConfigBean.getVlanInterfacesMap().get(v);
            if(sb!=null){
            	networkPortConfigBean.getSeldVlanInterfaces().add(sb);
            }
        }
        AdfUtil.addPartialTarget(vlanInterfaceCollection);

        return null;
    }

    public void setVlanInterfaceCollection(RichPanelCollection vlanInterfaceCollection) {
        this.vlanInterfaceCollection = vlanInterfaceCollection;
    }

    public RichPanelCollection getVlanInterfaceCollection() {
        return vlanInterfaceCollection;
    }

    /**
     * Only refreshes the select button so its enabled state follows the new selection.
     */
    public void handleSelectVlanSegment(SelectionEvent selectionEvent)
    {
        AdfUtil.addPartialTarget(vlanSegmentSelectBtn);
    }

    /**
     * Replaces the bean's name list with every key currently selected, keeping the table's
     * iteration order; an empty selection leaves an empty list.
     */
    public void handleSelectVlanInterface(SelectionEvent selectionEvent)
    {
        RowKeySet rks = getVlanInterfacesRowKeySet();
        // A fresh list is set first, so names from an earlier selection never carry over into
        // handleConfirmSelectVlanInterfaces.
        networkPortConfigBean.setSeldVlanInterfaceNames(new ArrayList<String>());
    	Iterator rksIter = rks.iterator();
		while(rksIter.hasNext())
		{
			String vlanInterfaceName = (String)rksIter.next();
			networkPortConfigBean.getSeldVlanInterfaceNames().add(vlanInterfaceName);
		}
        AdfUtil.addPartialTarget(vlanSegmentSelectBtn);
    }
    /**
     * Resolves the same view-scoped variable as getVlanInterfacesRowKeySet.
     */
    private RowKeySet getRowKeySet()
    {
        return (RowKeySet)AdfUtil.resolveVariable("viewScope.availableVlanInterfacesRowKeys");
    }

    public void setVlanSegmentSelectBtn(RichCommandButton vlanSegmentSelectBtn) {
        this.vlanSegmentSelectBtn = vlanSegmentSelectBtn;
    }

    public RichCommandButton getVlanSegmentSelectBtn() {
        return vlanSegmentSelectBtn;
    }

}
