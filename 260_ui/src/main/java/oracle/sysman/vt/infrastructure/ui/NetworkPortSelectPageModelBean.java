/*
 * Holds the state of a port-selection page: the chosen server names, the ports offered for them,
 * and a map from server name to the ports already picked. The view's validation fills that map,
 * and its port listing reads it to hide ports picked before. On creation it asks the VM manager
 * named by ovmMgrName for its version. It records two feature flags that the view uses to choose
 * which ports to list and how many ports a server may hold.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

public class NetworkPortSelectPageModelBean
{
  private String virtualServer;
  private List<NetworkPortConfigBean> ports;
  private Integer noOfPortsSelected;
  private String title;
  /**
   * Raw map keyed by server name; each value is a List of NetworkPortConfigBean, which the view
   * casts back when it reads it.
   */
  private Map selectedPorts;
  private String ovmMgrName;
  private static final Logger LOGGER =
    Logger.getLogger(NetworkPortSelectPageModelBean.class);
  
  /**
   * Both flags stay false unless initializeData finds the manager is at least that version, so a
   * manager at 3.3.1 sets both.
   */
  private boolean ovm321 = false;
  private boolean ovm331 = false;
  
  public NetworkPortSelectPageModelBean()
  {
    super();
    ports = new ArrayList<NetworkPortConfigBean>();
    selectedPorts = new HashMap();
  }
  
  @PostConstruct
  public void initializeData()
  {

    // ovmMgrName is read here, so it must already hold the manager name when this runs; if the
    // version lookup throws, the flags keep their false defaults and the view falls back to its
    // rules for older managers.
    noOfPortsSelected = 0;
    try{
    EMOVMIntegrationContext.setOMSReadContext(ovmMgrName, "oracle_vm_manager" );
    if(VtServiceUtil.compareOVMManagerVersion(ovmMgrName, "oracle_vm_manager", "3.2.1") >= 0 )
    {
      ovm321 = true;
    }
			
    if(VtServiceUtil.compareOVMManagerVersion(ovmMgrName, "oracle_vm_manager", "3.3.1") >= 0 )
    {
      ovm331 = true;
    }
    } catch(Exception sqex){
      LOGGER.severe("Error getting ovm manager version or agent version", sqex);
    }
  }

  public void setVirtualServer(String virtualServer)
  {
    this.virtualServer = virtualServer;
  }

  public String getVirtualServer()
  {
    return virtualServer;
  }

  public void setPorts(List<NetworkPortConfigBean> ports)
  {
    this.ports = ports;
  }

  public List<NetworkPortConfigBean> getPorts()
  {
    return ports;
  }

  public void setNoOfPortsSelected(Integer noOfPortsSelected)
  {
    this.noOfPortsSelected = noOfPortsSelected;
  }

  public Integer getNoOfPortsSelected()
  {
    return noOfPortsSelected;
  }

  public void setSelectedPorts(Map selectedPorts)
  {
    this.selectedPorts = selectedPorts;
  }

  public Map getSelectedPorts()
  {
    return selectedPorts;
  }

  public void setOvmMgrName(String ovmMgrName)
  {
    this.ovmMgrName = ovmMgrName;
  }

  public String getOvmMgrName()
  {
    return ovmMgrName;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  public String getTitle()
  {
    return title;
  }

  public boolean isOvm321()
  {
    return ovm321;
  }

  public boolean isOvm331()
  {
    return ovm331;
  }
}
