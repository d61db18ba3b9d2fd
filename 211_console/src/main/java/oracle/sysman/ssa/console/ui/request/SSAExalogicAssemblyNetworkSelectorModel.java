/*
 * Holds the state of a virtual-network picker: the list of Vnets offered, filled by initialize,
 * and the Vnet the user chose, which stays null when nothing is chosen or the pick is cancelled.
 */
package oracle.sysman.ssa.console.ui.request;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnet;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.service.SSAUserZone;

public class SSAExalogicAssemblyNetworkSelectorModel
{

  @SuppressWarnings("compatibility:-5915836709444343840")
	private List<Vnet> exalogicVnets;
  private Vnet selectedVnet;
  Logger logger = Logger.getLogger(SSAExalogicAssemblyNetworkSelectorModel.class);
  
  private SSAUserZone  zoneTarget = null;
  private Boolean adminMode = false;

  public SSAExalogicAssemblyNetworkSelectorModel()
  {
  }
  
  /**
   * Call this before getExalogicVnets, which returns null until then. The given list becomes the
   * offered networks, and the zone and admin flag are kept with it.
   */
  public void initialize(SSAUserZone  zoneTarget, Boolean adminMode, List physicalNetworks)
  {
    this.zoneTarget = zoneTarget;
    this.adminMode = adminMode;
    exalogicVnets = physicalNetworks;    
  }
  
  public List<Vnet> getExalogicVnets(){
    return exalogicVnets;
  }
  
  public void setSelectedVnet(Vnet selectedVnet)
  {
    // The view sets this to null on cancel.
    this.selectedVnet = selectedVnet;
  }

  public Vnet getSelectedVnet()
  {
    return selectedVnet;
  }

}
