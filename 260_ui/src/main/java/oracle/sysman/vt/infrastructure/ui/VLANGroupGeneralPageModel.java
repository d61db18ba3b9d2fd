/*
 * Backs the page that creates or edits a VLAN group on a VM manager. On construction it reads the
 * target group, manager name, manager type and edit flag from the networks page model. It then
 * checks the agent plugin and manager versions to set the MTU and 3.3.1-or-later flags, and picks
 * a page title. In edit mode initializeDataForEdit loads the existing group through the network
 * manager and fills ports, selectedPorts and vlanInterfaces. The page then changes selectedPorts
 * and the comma-separated ID string, and buildVlanPorts reconciles ports and vlanInterfaces
 * against them, reusing old address settings through getNewVLANSegmentBean.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.BondPort;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Port;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanGroup;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanSegment;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

public class VLANGroupGeneralPageModel extends EMObject {

    private static final Logger LOGGER = Logger.getLogger(VLANGroupGeneralPageModel.class);
    private VLANGroupBean       vlanGroup;
    /**
     * Comma-separated VLAN IDs, typed in or built from the loaded group, such as "10,20";
     * getVlanGroupSegmentIDs parses it, so each part must be a plain integer.
     */
    private String              vlanSegmentIDs;
    private List<NetworkPortConfigBean> ports;
    /**
     * Raw map from server name to the List of NetworkPortConfigBean picked on that server;
     * initializeDataForEdit fills it and buildVlanPorts reads it.
     */
    private Map                 selectedPorts;
    private List<VLANSegmentBean> vlanInterfaces;//ovm33
	

    private boolean             edit;
    private String              title;

    private String              targetVGName; // VLAN Group Name for editing in the wizard 
    private String              ovmMgrName;
    private String              ovmMgrType;
    private boolean ovm33plus;
    private String uuid;
    private boolean editovm33plus=false;
 
    /**
     * Starts true, so the delete-port button stays disabled until a caller enables it.
     */
    private boolean             disableDeletePortBtn = true;
    private boolean             mtuSupported         = false;

    public VLANGroupGeneralPageModel() {
        initializeData();
    }

    /**
     * Also called from the constructor, so all state is set as soon as the bean is created.
     */
    @Override
    public void initializeData() {
        this.ports = new ArrayList<NetworkPortConfigBean>();
        this.selectedPorts = new HashMap();
        vlanInterfaces = new ArrayList<VLANSegmentBean>();
        // The networks page must have put networksModelBean into page-flow scope before this bean
        // is built; it supplies the group name, manager name and type, and the edit flag.
        NetworksPageModelBean networksPageModelBean = (NetworksPageModelBean) AdfUtil.resolveVariable("pageFlowScope.networksModelBean");
        targetVGName = networksPageModelBean.getVlangroup();

        ovmMgrName = networksPageModelBean.getOvmMgrName();
        ovmMgrType = networksPageModelBean.getOvmMgrType();
        edit = networksPageModelBean.isEditTarget();

        try {
            // Sets the manager read context before the version queries below.
            EMOVMIntegrationContext.setOMSReadContext(this.ovmMgrName, "oracle_vm_manager");
            // MTU support needs both an agent plugin at or above 12.1.0.3.0 and a manager strictly
            // above 3.0.3; if either check fails it stays false.
            if ((VtServiceUtil.compareAgentVtPluginVersion(ovmMgrName,
                    "oracle_vm_manager", "12.1.0.3.0") >= 0) && VtServiceUtil.compareOVMManagerVersion(
                    ovmMgrName, "oracle_vm_manager", "3.0.3") > 0) {
                mtuSupported = true;
            }
			//ovm33
			setOvm33plus(VtServiceUtil.compareOVMManagerVersion(ovmMgrName, "oracle_vm_manager", "3.3.1") >= 0);
        } catch (Exception sqex) {
            LOGGER.severe("Error getting ovm manager version or agent version", sqex);
        }

        if (edit) {
            initializeDataForEdit();
			// Joins the loaded IDs with commas and trims the trailing one, so [10, 20] gives
			// "10,20," and then "10,20"; an empty list stays "". In create mode the string is left
			// null.
			vlanSegmentIDs="";
			for(Integer id:vlanGroup.getVlanIDs())
				vlanSegmentIDs+=id+",";
			if(!"".equals(vlanSegmentIDs))
				vlanSegmentIDs=vlanSegmentIDs.substring(0,vlanSegmentIDs.length()-1);
        } else
            vlanGroup = new VLANGroupBean();
			
			//ovm33
			if(isOvm33plus())
			{
				if(isEdit())
					this.setTitle(UIUtils.getResourceValue("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                    "EDIT_VLAN_INTERFACE"));
				else
					this.setTitle(UIUtils.getResourceValue("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                    "CREATE_VLAN_INTERFACES"));
			}
			else
			{
				if(isEdit())
					this.setTitle(UIUtils.getResourceValue("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                    "EDIT_VLAN_GROUP"));
				else
					this.setTitle(UIUtils.getResourceValue("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                    "CREATE_VLAN_GROUP"));            
			}
    }

    public void setVlanGroup(VLANGroupBean vlanGroup) {
        this.vlanGroup = vlanGroup;
    }

    public VLANGroupBean getVlanGroup() {
        return vlanGroup;
    }

    public void setPorts(List<NetworkPortConfigBean> ports) {
        this.ports = ports;
    }

    public List<NetworkPortConfigBean> getPorts() {
        return ports;
    }

    public String getVlanGroupName() {
        return getVlanGroup().getVlanGroupName();
    }

    public void setVlanGroupName(String name) {
        getVlanGroup().setVlanGroupName(name);
    }

    public String getVlanGroupDescription() {
        return getVlanGroup().getDescription();
    }

    public void setVlanGroupDescription(String desc) {
         getVlanGroup().setDescription(desc);
    }

    /**
     * Parses vlanSegmentIDs rather than reading the group bean, and returns a new list on each
     * call. Null or "" gives an empty list, "10,20" gives [10, 20], and a part such as " 20" or
     * "a" throws NumberFormatException.
     */
    public List<Integer> getVlanGroupSegmentIDs() {
		List<Integer> vlanIDs=new ArrayList<Integer>();
		if(vlanSegmentIDs!=null && !"".equals(vlanSegmentIDs))
		{
			String[] segmentIds=vlanSegmentIDs.split(",");
			vlanIDs = new ArrayList<Integer>(); 
			for(int i=0;i<segmentIds.length;i++){
				vlanIDs.add(Integer.valueOf(segmentIds[i]));
			}

		}
        return vlanIDs;
    }

    /**
     * Writes the IDs into the group bean only; vlanSegmentIDs, which the getter reads, is not
     * changed.
     */
    public void setVlanGroupSegmentIDs(List<Integer> ids) {
         getVlanGroup().setVlanIDs(ids);
    }
    
    public void setVlanSegmentIDs(String vlanSegmentIDs) {
        this.vlanSegmentIDs = vlanSegmentIDs;
    }

    public String getVlanSegmentIDs() {
        return vlanSegmentIDs;
    }

    /**
     * Rebuilds ports and VLAN interfaces from selectedPorts, which maps a server name to the list
     * of ports picked on it. A server whose first matching old port equals its picked list keeps
     * that port and the segments of kept IDs; segments of removed IDs go and new IDs are added. A
     * changed server has its old segments and that port removed, then is rebuilt. A new
     * server is simply added. Returns at once when ports is null.
     */
    public void  buildVlanPorts()
    {
        if(ports==null)
          return;
        // These are the same list objects as the ports and vlanInterfaces fields, so every removal
        // and addition below changes the model directly.
        List<VLANSegmentBean> oldSegmentBeans= this.getVlanInterfaces();        
        List<NetworkPortConfigBean>  oldPorts= this.getPorts(); 
        List<NetworkPortConfigBean> ids_of_found_in_oldPorts=new ArrayList<NetworkPortConfigBean>();
        List<VLANSegmentBean> ids_of_found_in_oldSegmentBeans=new ArrayList<VLANSegmentBean>();
        // Snapshot taken before any change, so getNewVLANSegmentBean can still copy address
        // settings from segments dropped further down.
        List<VLANSegmentBean> record_oldSegmentBeans=new ArrayList<VLANSegmentBean>();
        record_oldSegmentBeans.addAll(this.getVlanInterfaces()); 
        Iterator iter= this.getSelectedPorts().entrySet().iterator();      
        while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                // Parsed afresh for each server because the kept-segment loop removes matched IDs
                // from this list.
                List<Integer> segmentIDs = this.getVlanGroupSegmentIDs(); 

                List<NetworkPortConfigBean>  portsFromServer= (List<NetworkPortConfigBean>)entry.getValue();
                String serverName= (String)entry.getKey();
                ids_of_found_in_oldPorts.clear();
                ids_of_found_in_oldSegmentBeans.clear();
                boolean exist=false;
                //check if ports exist in ports datastructure
                 
                 
                for(NetworkPortConfigBean oldPort:oldPorts)
                  if(oldPort.getServerName().equals(serverName))
                  {
                    ids_of_found_in_oldPorts.add(oldPort);
                    
                    
                    exist=true;
                    break;
                  }
                 boolean changeOrNew=true;
                 if(exist)//found
                 {
                     // List equality compares element by element, so this holds only when exactly
                     // one port was picked and it equals that old port.
                     if(ids_of_found_in_oldPorts.equals(portsFromServer))
                     {
                         changeOrNew=false;
                         // Iterates over a copy because oldSegmentBeans changes inside the loop.
                         // remove(Object) drops each matched ID from segmentIDs, so only new IDs
                         // are left. For example, IDs "10,20" with old segments 10 and 30 keeps
                         // 10, drops 30 and adds 20.
                         for(VLANSegmentBean oldSeg:new ArrayList<VLANSegmentBean>(oldSegmentBeans))
                           if(oldSeg.getServerHostName().equals(serverName) && !segmentIDs.remove(oldSeg.getVlanSegment()))
                             oldSegmentBeans.remove(oldSeg);
                         // New segments go on the first picked port's port group, with no address
                         // settings.
                         for(Integer id:segmentIDs)
                           oldSegmentBeans.add(new VLANSegmentBean(id, portsFromServer.get(0).getPort()));
                     }else
                     {                     
                     // A changed server loses all its segments and its old port here, then is
                     // rebuilt below because changeOrNew stays true.
                     for(VLANSegmentBean oldSeg:oldSegmentBeans)
                        if(oldSeg.getServerHostName().equals(serverName))
                          ids_of_found_in_oldSegmentBeans.add(oldSeg);                     
                     oldSegmentBeans.removeAll(ids_of_found_in_oldSegmentBeans);
                     oldPorts.removeAll(ids_of_found_in_oldPorts);
                     }
                 }
                  if(changeOrNew)
                  {
                     //create new structure for ports/segmentbeans for this portsFromServer
                    List<PortGroupBean> pgs=new ArrayList<PortGroupBean>(portsFromServer.size());
                     for(NetworkPortConfigBean npg:portsFromServer)
                         pgs.add(npg.getPort()); 
                    
                  // Two or more picked ports become one bond over their port groups. Each VLAN ID
                  // gets a segment on that bond, reusing addresses from the snapshot where server
                  // and ID match.
                  if(portsFromServer.size()>=2)
                  {      
                       BondPortConfigBean bondPort= new BondPortConfigBean(pgs);
                       this.getPorts().add(bondPort);
                       for(Integer id:segmentIDs)
                       {
                        List<VLANSegmentBean> segmentBeans = new ArrayList<VLANSegmentBean>();
                        VLANSegmentBean new_vLANSegmentBean=getNewVLANSegmentBean(
                                record_oldSegmentBeans,bondPort.getServerName(),id,bondPort);
                        segmentBeans.add(new_vLANSegmentBean);
                        this.getVlanInterfaces().addAll(segmentBeans);  
                       }                        
                  }else
                  {
                   // An empty pick list for a server adds neither a port nor segments.
                   if(portsFromServer.size()>0)//only one bond port or network port
                   {
                    // A single picked bond is rebuilt as a new BondPortConfigBean over its one
                    // port group.
                    if((portsFromServer.get(0))instanceof BondPortConfigBean)
                    {
                       BondPortConfigBean port = new BondPortConfigBean(pgs);
                       this.getPorts().add(port);
                       for(Integer id:segmentIDs)
                       {
                        List<VLANSegmentBean> segmentBeans = new ArrayList<VLANSegmentBean>();
                        VLANSegmentBean new_vLANSegmentBean=getNewVLANSegmentBean(record_oldSegmentBeans,port.getServerName(),id,port);
                        segmentBeans.add(new_vLANSegmentBean);
                        this.getVlanInterfaces().addAll(segmentBeans);  
                      }                        
                    }else
                    {
                        // A single plain port is rewrapped; unlike the bond branches, its segments
                        // take no address settings from the snapshot.
                        NetworkPortConfigBean port = new NetworkPortConfigBean(portsFromServer.get(0).getPort());    
                        this.getPorts().add(port);
                        for(Integer id:segmentIDs)
                        {
                           this.getVlanInterfaces().add(new VLANSegmentBean(id, port.getPort()));
                        }            
                    }

                   }
                  }
                    }
   }         
  }

      public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setSelectedPorts(Map selectedPorts) {
        this.selectedPorts = selectedPorts;
    }

    public Map getSelectedPorts() {
        return selectedPorts;
    }

    public void setDisableDeletePortBtn(boolean disableDeletePortBtn) {
        this.disableDeletePortBtn = disableDeletePortBtn;
    }

    public boolean isDisableDeletePortBtn() {
        return disableDeletePortBtn;
    }

    /**
     * Loads the group named targetVGName through the network manager and fills vlanGroup, uuid,
     * ports, selectedPorts and vlanInterfaces from it; connection or lookup errors show a page
     * error and are logged.
     */
    public void initializeDataForEdit() {
        try {
            EMOVMIntegrationContext.setOMSReadContext(this.ovmMgrName, "oracle_vm_manager");
        } catch (EMOVMCommunicationServiceException scex) {
            UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY",
                                     "MSG_ERROR_MSG");
            LOGGER.severe(scex.getMessage(), scex);
        }

        NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
        NetworkManager nwManager = null;
        nwManager = factory.getNetworkManager();

        NetworkPortConfigBean bean = null;
        BondPort bondPort = null;

        VlanGroup vg = null;
        try {
            vg = nwManager.getVlanGroupDetails(targetVGName);
        } catch (VirtualizationException e) {
            UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY",
                                     "MSG_ERROR_MSG");
            LOGGER.severe(e.getMessage(), e);
        }

        /* Vlan Group Information */
        vlanGroup = new VLANGroupBean(vg);
        uuid=vg.getUUID();
        List<NetworkPortConfigBean> portList = null;
        {
            this.ports = new ArrayList<NetworkPortConfigBean>(vg.getPorts().size());
            for (Port p : vg.getPorts()) {
                portList = new ArrayList<NetworkPortConfigBean>();

                // Bond ports are listed in selectedPorts by their members, so a later
                // buildVlanPorts sees two or more picks and rebuilds a bond; the bonding mode
                // cannot be edited here.
                if (p instanceof BondPort) {
                    bondPort = (BondPort)p;
                    List<PortGroupBean> pgs = new ArrayList<PortGroupBean>(bondPort.getBondPorts().size());
                    for (Port pt : bondPort.getBondPorts()) {
                        PortGroupBean pg = new PortGroupBean(pt);
                        pgs.add(pg);
                        portList.add(new NetworkPortConfigBean(pg));
                    }
                    bean = new BondPortConfigBean(new PortGroupBean(bondPort), pgs);
                    bean.setBondingModeEditable(false);
                } else {
                    bean = new NetworkPortConfigBean(new PortGroupBean(p));
                    portList.add(bean);
                }

                ports.add(bean);
                // Keyed by server name, so a second port on the same server replaces the first
                // entry's pick list.
                this.selectedPorts.put(bean.getServerName(),portList);
            }
        }
        // Cleared before refilling so that segments from an earlier load are not kept.
        vlanInterfaces.clear();
        List<VlanSegment> segments= vg.getVlanSegments();
        for(VlanSegment vlanSegment: segments)
        {
          vlanInterfaces.add(new VLANSegmentBean(vlanSegment));
        }
        
    }

    /**
     * Returns a segment on the given bond port for the ID. It copies address type, IP address and
     * netmask from the first snapshot entry with the same server host name and ID. Null entries
     * are skipped, and with no match the new bean keeps its defaults.
     */
    public VLANSegmentBean getNewVLANSegmentBean(List<VLANSegmentBean> record_oldSegmentBeans, 
      String serverHostName, int segment,BondPortConfigBean bondPort)
    {
       VLANSegmentBean new_vLANSegmentBean=new VLANSegmentBean(Integer.valueOf(segment),bondPort);
     if(null!=record_oldSegmentBeans && record_oldSegmentBeans.size()>0)
                    {
                        // carry over the address settings of a matching old segment on the same server
                        Iterator iter2=record_oldSegmentBeans.iterator();
                        while(iter2.hasNext())
                        {
                         VLANSegmentBean vsb=(VLANSegmentBean)iter2.next();
                         if(null!=vsb && vsb.getServerHostName().equals(serverHostName)&& vsb.getVlanSegment().intValue()==segment)     
                         {
                                                  new_vLANSegmentBean.setAddressType(vsb.getAddressType());
                                                  new_vLANSegmentBean.setIpAddress(vsb.getIpAddress());
                                                  new_vLANSegmentBean.setNetmask( vsb.getNetmask());
                              break;
                          }
                            
                        }
                    }
      return new_vLANSegmentBean;
    }

    public void setTargetVGName(String targetVGName) {
        this.targetVGName = targetVGName;
    }

    public String getTargetVGName() {
        return targetVGName;
    }

    public void setOvmMgrName(String ovmMgrName) {
        this.ovmMgrName = ovmMgrName;
    }

    public String getOvmMgrName() {
        return ovmMgrName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
 
    public void setOvmMgrType(String ovmMgrType) {
        this.ovmMgrType = ovmMgrType;
    }

    public String getOvmMgrType() {
        return ovmMgrType;
    }
 
    public void setVlanInterfaces(List<VLANSegmentBean> vlanInterfaces) {
        this.vlanInterfaces = vlanInterfaces;
    }

    public List<VLANSegmentBean> getVlanInterfaces() {
        return vlanInterfaces;
    }

    public void setMtuSupported(boolean mtuSupported) {
        this.mtuSupported = mtuSupported;
    }

    public boolean isMtuSupported() {
        return mtuSupported;
    }

    public String getUUID() {
        return uuid;
    }

    public void setOvm33plus(boolean ovm33plus) {
        this.ovm33plus = ovm33plus;
    }

    public boolean isOvm33plus() {
        return ovm33plus;
    }

    public void setEditovm33plus(boolean editovm33plus) {
        this.editovm33plus = editovm33plus;
    }

    public boolean isEditovm33plus() {
        // Derived from edit and ovm33plus on each call; the value passed to setEditovm33plus is
        // stored but not read here.
        return (edit&&ovm33plus);
    }
}
