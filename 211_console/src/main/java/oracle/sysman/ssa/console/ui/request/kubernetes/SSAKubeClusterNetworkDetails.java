/*
 * Serializable holder for network lookup data: two string-keyed maps of lists, a list of Vnet
 * objects, a list of network profiles and two flags. It has no logic of its own. Callers fill it
 * through the four-argument constructor or the setters, and read it back through the matching
 * getters. The passed maps and lists are stored by reference, with no copying.
 */
package oracle.sysman.ssa.console.ui.request.kubernetes;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnet;
import oracle.sysman.ssa.console.ui.common.SSANWProfileData;

public class SSAKubeClusterNetworkDetails implements Serializable {

    private Map<String,List<SSANWProfileData>> physicalNetworkToNetworkProfilesMap;

    private Map<String,List<Vnet>> networkQosToNetworksMap;

    private List<Vnet> allPhysicalNetworks;

    private List<SSANWProfileData> allNetworkProfiles;

    /**
     * Starts false; only the four-argument constructor or setIsNetworkDataLoaded changes it.
     */
    private boolean isNetworkDataLoaded = false;

    /**
     * Starts false and changes only through setNetworkRestriction, since neither constructor takes
     * it.
     */
    private boolean networkRestriction = false;

    public SSAKubeClusterNetworkDetails() {
    }

    /**
     * Leaves allNetworkProfiles null and networkRestriction false; set those through their setters
     * afterwards.
     */
    public SSAKubeClusterNetworkDetails(Map<String, List<SSANWProfileData>> physicalNetworkToNetworkProfilesMap,
                                        Map<String, List<Vnet>> networkQosToNetworksMap, List<Vnet> allPhysicalNetworks,
                                        boolean isNetworkDataLoaded) {
        this.physicalNetworkToNetworkProfilesMap = physicalNetworkToNetworkProfilesMap;
        this.networkQosToNetworksMap = networkQosToNetworksMap;
        this.allPhysicalNetworks = allPhysicalNetworks;
        this.isNetworkDataLoaded = isNetworkDataLoaded;
    }

    public void setPhysicalNetworkToNetworkProfilesMap(Map<String, List<SSANWProfileData>> physicalNetworkToNetworkProfilesMap) {
        this.physicalNetworkToNetworkProfilesMap = physicalNetworkToNetworkProfilesMap;
    }

    public Map<String, List<SSANWProfileData>> getPhysicalNetworkToNetworkProfilesMap() {
        return physicalNetworkToNetworkProfilesMap;
    }

    public void setNetworkQosToNetworksMap(Map<String, List<Vnet>> networkQosToNetworksMap) {
        this.networkQosToNetworksMap = networkQosToNetworksMap;
    }

    public Map<String, List<Vnet>> getNetworkQosToNetworksMap() {
        return networkQosToNetworksMap;
    }

    public void setAllPhysicalNetworks(List<Vnet> allPhysicalNetworks) {
        this.allPhysicalNetworks = allPhysicalNetworks;
    }

    public List<Vnet> getAllPhysicalNetworks() {
        return allPhysicalNetworks;
    }

    public void setIsNetworkDataLoaded(boolean isNetworkDataLoaded) {
        this.isNetworkDataLoaded = isNetworkDataLoaded;
    }

    /**
     * Paired with setIsNetworkDataLoaded, this name forms the JavaBean boolean property
     * isNetworkDataLoaded.
     */
    public boolean isIsNetworkDataLoaded() {
        return isNetworkDataLoaded;
    }

    public void setAllNetworkProfiles(List<SSANWProfileData> allNetworkProfiles) {
        this.allNetworkProfiles = allNetworkProfiles;
    }

    public List<SSANWProfileData> getAllNetworkProfiles() {
        return allNetworkProfiles;
    }

    public void setNetworkRestriction(boolean networkRestriction) {
        this.networkRestriction = networkRestriction;
    }

    public boolean isNetworkRestriction() {
        return networkRestriction;
    }
}
