/*
 * Holds the network lookup data that the assembly network QoS page works from: a list of physical
 * networks, a map from QoS type to networks, a String-keyed map to network profile lists, a
 * profile list, and two flags. It is a plain serializable holder with no logic of its own.
 * SSAAssemblyNetworkQosModel reads the physical network list, the QoS map and the restriction flag
 * when it builds its table and choice lists. SSAAssemblyNetworkQosView reads the restriction flag
 * to decide whether to show its clear button.
 */
package oracle.sysman.ssa.console.ui.request;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnet;
import oracle.sysman.ssa.console.ui.common.SSANWProfileData;

public class SSAAssemblyNetworkDetails implements Serializable
  {
    private Map<String,List<SSANWProfileData>> physicalNetworkToNetworkProfilesMap;
    /**
     * The keys of this map become the QoS choices that the model offers. Each key's list is what
     * the model's getPhysicalNetworks returns for that type; a null or empty list yields an empty
     * result there.
     */
    private Map<String,List<Vnet>> networkQosToNetworksMap;
    /**
     * The model returns this list as is when no QoS type, or "Any Network Type", is selected. When
     * networkRestriction is true, the model also takes the first entry's name as the default
     * network.
     */
    private List<Vnet> allPhysicalNetworks;
    private List<SSANWProfileData> allNetworkProfiles;
    private boolean isNetworkDataLoaded = false;
    /**
     * When true, the view hides its clear button and the model seeds the row list with a default
     * network; when false, the default passed is null.
     */
    private boolean networkRestriction = false;

    public SSAAssemblyNetworkDetails()
      {
        super();
      }

    /**
     * This constructor leaves allNetworkProfiles null and networkRestriction false, so callers
     * must use the setters to supply them.
     */
    public SSAAssemblyNetworkDetails(Map<String,List<SSANWProfileData>> physicalNetworkToNetworkProfilesMap,
                                     Map<String,List<Vnet>> networkQosToNetworksMap, List<Vnet> allPhysicalNetworks,
                                     boolean isNetworkDataLoaded)
      {
        this.physicalNetworkToNetworkProfilesMap = physicalNetworkToNetworkProfilesMap;
        this.networkQosToNetworksMap = networkQosToNetworksMap;
        this.allPhysicalNetworks = allPhysicalNetworks;
        this.isNetworkDataLoaded = isNetworkDataLoaded;
      }

    public void setPhysicalNetworkToNetworkProfilesMap(Map<String,List<SSANWProfileData>> physicalNetworkToNetworkProfilesMap)
      {
        this.physicalNetworkToNetworkProfilesMap = physicalNetworkToNetworkProfilesMap;
      }

    public Map<String,List<SSANWProfileData>> getPhysicalNetworkToNetworkProfilesMap()
      {
        return physicalNetworkToNetworkProfilesMap;
      }

    public void setNetworkQosToNetworksMap(Map<String,List<Vnet>> networkQosToNetworksMap)
      {
        this.networkQosToNetworksMap = networkQosToNetworksMap;
      }

    public Map<String,List<Vnet>> getNetworkQosToNetworksMap()
      {
        return networkQosToNetworksMap;
      }

    public void setAllPhysicalNetworks(List<Vnet> allPhysicalNetworks)
      {
        this.allPhysicalNetworks = allPhysicalNetworks;
      }

    public List<Vnet> getAllPhysicalNetworks()
      {
        return allPhysicalNetworks;
      }

    public void setIsNetworkDataLoaded(boolean isNetworkDataLoaded)
      {
        this.isNetworkDataLoaded = isNetworkDataLoaded;
      }

    /**
     * The getter repeats "is" because the field itself is named isNetworkDataLoaded, so the bean
     * property is isNetworkDataLoaded.
     */
    public boolean isIsNetworkDataLoaded()
      {
        return isNetworkDataLoaded;
      }

    public void setAllNetworkProfiles(List<SSANWProfileData> allNetworkProfiles)
      {
        this.allNetworkProfiles = allNetworkProfiles;
      }

    public List<SSANWProfileData> getAllNetworkProfiles()
      {
        return allNetworkProfiles;
      }

    public void setNetworkRestriction(boolean networkRestriction)
      {
        this.networkRestriction = networkRestriction;
      }

    public boolean isNetworkRestriction()
      {
        return networkRestriction;
      }

  }
