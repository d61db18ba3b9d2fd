/*
 * Holds one deployment target's network interfaces for editing, together with a blank interface
 * for adding, the interface being edited and its row index. A target made from a profile array
 * starts its blank and selected interfaces on the first profile; one made from a name and a list
 * just stores them. The index -1 means no row is selected, and that disables the delete and edit
 * buttons.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.InterfaceTypes;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.NetworkInterface;

public class NetworkTargetModel
{
  

  public NetworkTargetModel()
  {

  }
  
  public NetworkTargetModel(NetworkProfile[] networkProfiles)
  {
    // Field initializers run before this body, so both interfaces already exist here. A null array
    // throws NullPointerException, and an empty one assigns nothing.
    if (networkProfiles.length > 0)
    {
      newNetworkInterface.setNetworkProfile(networkProfiles[0]);
 
      // The selected interface gets the first profile only if it has none yet; both interfaces
      // then hold the same NetworkProfile object.
      if (selectedNetworkInterface.getNetworkProfile() == null)
        selectedNetworkInterface.setNetworkProfile(networkProfiles[0]);
    }
  }
  public NetworkTargetModel(String targetName,
    List<NetworkInterface> networkInterfaces)
  {
    this.targetName = targetName;
    this.networkInterfaces = networkInterfaces;
  }

  private String targetName;
  private List<NetworkInterface> networkInterfaces;
  private NetworkInterface newNetworkInterface = new NetworkInterface();
  private NetworkInterface selectedNetworkInterface = new NetworkInterface();
  private int selectedNetworkInterfaceIndex = -1;

  public List<NetworkInterface> getSlaveDevices()
  {
    // Returns a new list of the BONDING_SLAVE interfaces in list order, empty when there are none
    // or no list. Each interface must have a non-null type, since equals is called on it.
    List<NetworkInterface> slaves = new ArrayList<NetworkInterface>();
    if (null != this.networkInterfaces) {
      for (NetworkInterface t : networkInterfaces)
        if (t.getInterfaceType().equals(InterfaceTypes.BONDING_SLAVE)) {
          slaves.add(t);
        }
    }
    return slaves;
  }

  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  public String getTargetName()
  {
    return targetName;
  }

  public int getNumberOfInterfaces()
  {
    if (null==networkInterfaces)
    {
      return 0;
    }
    return networkInterfaces.size();
  }

  public void setNetworkInterfaces(
    List<NetworkInterface> networkInterfaces)
  {
    this.networkInterfaces = networkInterfaces;
  }

  public List<NetworkInterface> getNetworkInterfaces()
  {
    return networkInterfaces;
  }

  public void setNewNetworkInterface(NetworkInterface newNetworkInterface)
  {
    this.newNetworkInterface = newNetworkInterface;
  }

  public NetworkInterface getNewNetworkInterface()
  {
    return newNetworkInterface;
  }

  public void setSelectedNetworkInterface(NetworkInterface selectedNetworkInterface)
  {
    this.selectedNetworkInterface = selectedNetworkInterface;
  }

  public NetworkInterface getSelectedNetworkInterface()
  {
    return selectedNetworkInterface;
  }

  public void setSelectedNetworkInterfaceIndex(int selectedNetworkInterfaceIndex)
  {
    this.selectedNetworkInterfaceIndex = selectedNetworkInterfaceIndex;
  }

  public int getSelectedNetworkInterfaceIndex()
  {
    return selectedNetworkInterfaceIndex;
  }
  
  public boolean isDisableDeleteEditButtons()
  {
    if (selectedNetworkInterfaceIndex == -1)
      return true;
    return false;
  }
}
