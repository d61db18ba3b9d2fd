/*
 * Holds the settings for configuring one or more virtual servers: chosen image list and version,
 * count, networks, storage, user data, NIS, DNS and search domains, plus lock and show flags.
 * Apart from plain accessors, copyFrom takes over another instance's state, and the DNS and
 * search-domain setters keep a comma-separated string and its parsed array in step with each
 * other. getNisConfiguration creates an empty configuration on first access, so it never returns
 * null.
 */
package oracle.sysman.vi.iaasconsole.ui.target.vserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageList;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.NISConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.NimbulaInstance;
import oracle.sysman.vi.iaasconsole.ui.home.network.NetworkInfo;
import oracle.sysman.vi.iaasconsole.ui.target.vserver.tables.ColAttrsString;
import oracle.sysman.vi.iaasconsole.ui.target.vserver.tables.MachineImageAttributes;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;

public class VserverConfiguration extends CommonConfig {

  private String currentMachineImageList;
  private boolean currentMachineImageListLocked;
  private List<SelectItem> currentImageVersions;
  private String currentVersion;
  private boolean currentVersionLocked;
  private List<ImageList> machineImageLists;
  private boolean showImageList;
  private HashMap<String, ImageList> imagesAndVersions;
  private HashMap<String, MachineImageAttributes> machineImages;
  /**
   * Starts at 1; nothing here bounds the value, so callers own any range check.
   */
  private int vserverCount = 1;
  private boolean showVserverCount;
  /**
   * Initialized per instance from the resource string under that key, so each new object performs
   * the lookup once.
   */
  private String vserverRelationship = Utils.getResourceString("DEPLOY_VSERVERS_DETERMINED_BY_SYSTEM");
  private boolean showDeployRelationship;
  private List<StorageVolume> attachedStorageVolumes;
  private List<StorageVolume> availableStorage;
  private List<StorageVolume> filteredStorageVolumes;
  private List<NetworkInfo> attachedNetworks;
  private List<NetworkInfo> availableNetworks;
  private List<NetworkInfo> serviceNetworks;
  private List<NetworkInfo> tenantNetworks;
  private List<NetworkInfo> filteredNetworks;
  private String ipAddress;
  private List<ColAttrsString> userDataList;
  private String placementRequirements;
  private String tags;
  /**
   * Lock flags are plain booleans set and read only through their accessors and carried over by
   * copyFrom; nothing in this class acts on them.
   */
  private boolean networkLocked;
  private boolean storageLocked;
  private boolean sshKeyLocked;
  private boolean placementTagsLocked;
  private boolean attributesLocked;
  private boolean tagsLocked;
  private List<StorageVolume> newStorageVolumes;
  private NISConfiguration nisConfiguration;
  private boolean nisConfigurationLocked;
  private String name;
  private Date startTime;
  /**
   * dnsServersList holds the trimmed entries parsed from dnsServers, and the setters below keep
   * the pair in step; searchDomainsList and searchDomains work the same way.
   */
  private String[] dnsServersList;
  private String dnsServers;
  private String[] searchDomainsList;
  private String searchDomains;
  private NimbulaInstance.StateType state;

  /**
   * Show flags start true and the user-data, attached-storage and attached-network lists start
   * empty; the other lists and maps stay null until set.
   */
  public VserverConfiguration() {
    super();
    showImageList = true;
    showVserverCount = true;
    showDeployRelationship = true;
    userDataList = new ArrayList();
    attachedStorageVolumes = new ArrayList();
    attachedNetworks = new ArrayList();
  }

  /**
   * Assigns each field from the source's getters, so lists, maps and arrays are shared with the
   * source rather than duplicated, and a later change to one list shows in both objects. Returns
   * this for chaining.
   */
  public VserverConfiguration copyFrom(VserverConfiguration vsc) {
    super.copyFrom(vsc);
    currentMachineImageList = vsc.getCurrentMachineImageList();
    currentMachineImageListLocked = vsc.isCurrentMachineImageListLocked();
    currentImageVersions = vsc.getCurrentImageVersions();
    currentVersion = vsc.getCurrentVersion();
    currentVersionLocked = vsc.isCurrentVersionLocked();
    machineImageLists = vsc.getMachineImageLists();
    imagesAndVersions = vsc.getImagesAndVersions();
    showImageList = vsc.isShowImageList();
    vserverCount = vsc.getVserverCount();
    showVserverCount = vsc.isShowVserverCount();
    vserverRelationship = vsc.getVserverRelationship();
    showDeployRelationship = vsc.isShowDeployRelationship();
    placementRequirements = vsc.getPlacementRequirements();
    tags = vsc.getTags();
    attachedStorageVolumes = vsc.getAttachedStorageVolumes();
    availableStorage = vsc.getAvailableStorage();
    attachedNetworks = vsc.getAttachedNetworks();
    availableNetworks = vsc.getAvailableNetworks();
    serviceNetworks = vsc.getServiceNetworks();
    tenantNetworks = vsc.getTenantNetworks();
    // The filtered network view is reset rather than copied, and machineImages and
    // filteredStorageVolumes are not touched, so they keep whatever this object already held.
    filteredNetworks = null;
    // The source's getter creates a NISConfiguration in the source if it had none, so after
    // copying both objects share one non-null instance.
    nisConfiguration = vsc.getNisConfiguration();
    networkLocked = vsc.isNetworkLocked();
    storageLocked = vsc.isStorageLocked();
    sshKeyLocked = vsc.isSshKeyLocked();
    placementTagsLocked = vsc.isPlacementTagsLocked();
    attributesLocked = vsc.isAttributesLocked();
    tagsLocked = vsc.isTagsLocked();
    nisConfigurationLocked = vsc.isNisConfigurationLocked();
    userDataList = vsc.getUserDataList();
    newStorageVolumes = vsc.getNewStorageVolumes();
    ipAddress = vsc.getIpAddress();
    name = vsc.getName();
    state = vsc.getState();
    startTime = vsc.getStartTime();
    // DNS and search-domain values are assigned directly rather than through the setters, so
    // nothing is re-parsed and the string and array are taken exactly as the source holds them.
    dnsServers = vsc.getDnsServers();
    dnsServersList = vsc.getDnsServersList();
    searchDomains = vsc.getSearchDomains();
    searchDomainsList = vsc.getSearchDomainsList();

    return this;
  }

  public void setPlacementRequirements(String placementRequirements) {
    this.placementRequirements = placementRequirements;
  }

  public String getPlacementRequirements() {
    return placementRequirements;
  }

  public void setTags(String tags) {
    this.tags = tags;
  }

  public String getTags() {
    return tags;
  }

  public void setVserverCount(int vserverCount) {
    this.vserverCount = vserverCount;
  }

  public int getVserverCount() {
    return vserverCount;
  }

  public void setShowVserverCount(boolean showVserverCount) {
    this.showVserverCount = showVserverCount;
  }

  public boolean isShowVserverCount() {
    return showVserverCount;
  }

  public void setVserverRelationship(String vserverRelationship) {
    this.vserverRelationship = vserverRelationship;
  }

  public String getVserverRelationship() {
    return vserverRelationship;
  }

  public List<StorageVolume> getAttachedStorageVolumes() {
    return attachedStorageVolumes;
  }

  public void setAttachedStorageVolumes(List<StorageVolume> attachedStorageVolumes) {
    this.attachedStorageVolumes = attachedStorageVolumes;
  }

  public void setCurrentMachineImageList(String currentMachineImageList) {
    this.currentMachineImageList = currentMachineImageList;
  }

  public String getCurrentMachineImageList() {
    return currentMachineImageList;
  }

  public void setMachineImageLists(List<ImageList> machineImageLists) {
    this.machineImageLists = machineImageLists;
  }

  public void setUserDataList(List<ColAttrsString> userDataList) {
    this.userDataList = userDataList;
  }

  public List<ColAttrsString> getUserDataList() {
    return userDataList;
  }

  public List<ImageList> getMachineImageLists() {
    return machineImageLists;
  }

  public void setShowImageList(boolean showImageList) {
    this.showImageList = showImageList;
  }

  public boolean isShowImageList() {
    return showImageList;
  }

  public void setCurrentImageVersions(List<SelectItem> currentImageVersions) {
    this.currentImageVersions = currentImageVersions;
  }

  public List<SelectItem> getCurrentImageVersions() {
    return currentImageVersions;
  }

  public void setCurrentVersion(String currentVersion) {
    this.currentVersion = currentVersion;
  }

  public String getCurrentVersion() {
    return currentVersion;
  }

  public void setCurrentVersionLocked(boolean currentVersionLocked) {
    this.currentVersionLocked = currentVersionLocked;
  }

  public boolean isCurrentVersionLocked() {
    return currentVersionLocked;
  }

  public void setImagesAndVersions(HashMap<String, ImageList> imagesAndVersions) {
    this.imagesAndVersions = imagesAndVersions;
  }

  public void setAttachedNetworks(List<NetworkInfo> attachedNetworks) {
    this.attachedNetworks = attachedNetworks;
  }

  public List<NetworkInfo> getAttachedNetworks() {
    return attachedNetworks;
  }

  public HashMap<String, ImageList> getImagesAndVersions() {
    return imagesAndVersions;
  }

  public void setAvailableStorage(List<StorageVolume> availableStorage) {
    this.availableStorage = availableStorage;
  }

  public List<StorageVolume> getAvailableStorage() {
    return availableStorage;
  }

  public void setMachineImages(HashMap<String, MachineImageAttributes> machineImages) {
    this.machineImages = machineImages;
  }

  public HashMap<String, MachineImageAttributes> getMachineImages() {
    return machineImages;
  }

  public void setShowDeployRelationship(boolean showDeployRelationship) {
    this.showDeployRelationship = showDeployRelationship;
  }

  public boolean isShowDeployRelationship() {
    return showDeployRelationship;
  }

  public void setAvailableNetworks(List<NetworkInfo> availableNetworks) {
    this.availableNetworks = availableNetworks;
  }

  public List<NetworkInfo> getAvailableNetworks() {
    return availableNetworks;
  }

  public void setServiceNetworks(List<NetworkInfo> serviceNetworks) {
    this.serviceNetworks = serviceNetworks;
  }

  public List<NetworkInfo> getServiceNetworks() {
    return serviceNetworks;
  }

  public void setTenantNetworks(List<NetworkInfo> tenantNetworks) {
    this.tenantNetworks = tenantNetworks;
  }

  public List<NetworkInfo> getTenantNetworks() {
    return tenantNetworks;
  }

  public void setFilteredNetworks(List<NetworkInfo> filteredNetworks) {
    this.filteredNetworks = filteredNetworks;
  }

  public List<NetworkInfo> getFilteredNetworks() {
    return filteredNetworks;
  }

  public void setFilteredStorageVolumes(List<StorageVolume> filteredStorageVolumes) {
    this.filteredStorageVolumes = filteredStorageVolumes;
  }

  public List<StorageVolume> getFilteredStorageVolumes() {
    return filteredStorageVolumes;
  }

  public void setCurrentMachineImageListLocked(boolean currentMachineImageListLocked) {
    this.currentMachineImageListLocked = currentMachineImageListLocked;
  }

  public boolean isCurrentMachineImageListLocked() {
    return currentMachineImageListLocked;
  }

  public void setNetworkLocked(boolean networkLocked) {
    this.networkLocked = networkLocked;
  }

  public boolean isNetworkLocked() {
    return networkLocked;
  }

  public void setStorageLocked(boolean storageLocked) {
    this.storageLocked = storageLocked;
  }

  public boolean isStorageLocked() {
    return storageLocked;
  }

  public void setSshKeyLocked(boolean sshKeyLocked) {
    this.sshKeyLocked = sshKeyLocked;
  }

  public boolean isSshKeyLocked() {
    return sshKeyLocked;
  }

  public void setPlacementTagsLocked(boolean placementTagsLocked) {
    this.placementTagsLocked = placementTagsLocked;
  }

  public boolean isPlacementTagsLocked() {
    return placementTagsLocked;
  }

  public void setAttributesLocked(boolean attributesLocked) {
    this.attributesLocked = attributesLocked;
  }

  public boolean isAttributesLocked() {
    return attributesLocked;
  }

  public void setTagsLocked(boolean tagsLocked) {
    this.tagsLocked = tagsLocked;
  }

  public boolean isTagsLocked() {
    return tagsLocked;
  }

  public void setNewStorageVolumes(List<StorageVolume> newStorageVolumes) {
    this.newStorageVolumes = newStorageVolumes;
  }

  public List<StorageVolume> getNewStorageVolumes() {
    return newStorageVolumes;
  }

  public void setIpAddress(String ipAddress) {
    this.ipAddress = ipAddress;
  }

  public String getIpAddress() {
    return ipAddress;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setState(NimbulaInstance.StateType state) {
    this.state = state;
  }

  public NimbulaInstance.StateType getState() {
    return state;
  }

  public void setStartTime(Date startTime) {
    this.startTime = startTime;
  }

  public Date getStartTime() {
    return startTime;
  }

  public void setNisConfiguration(NISConfiguration nisConfiguration) {
    this.nisConfiguration = nisConfiguration;
  }

  /**
   * Lazily creates an empty NISConfiguration on first call, so callers never get null, and a read
   * can change this object's state.
   */
  public NISConfiguration getNisConfiguration() {
    if (nisConfiguration == null) {
      nisConfiguration = new NISConfiguration();
    }
    return nisConfiguration;
  }

  public void setNisConfigurationLocked(boolean nisConfigurationLocked) {
    this.nisConfigurationLocked = nisConfigurationLocked;
  }

  public boolean isNisConfigurationLocked() {
    return nisConfigurationLocked;
  }

  /**
   * Parses a comma-separated server string into dnsServersList while keeping the raw string as
   * given. An empty string clears both the string and the list to null; a null argument sets only
   * the string to null and leaves the list as it was.
   */
  public void setDnsServers(String dnsServers) {
    if (null != dnsServers && true == dnsServers.isEmpty()) {
      this.dnsServers = null;
      setDnsServersList(null);
      return;
    }
    
    this.dnsServers = dnsServers;
    if (null != this.dnsServers && false == this.dnsServers.isEmpty()) {
      // Example: "a, b,,c" splits into "a", " b", "", "c"; the empty piece is skipped and the rest
      // are trimmed, giving {"a","b","c"}, while dnsServers stays "a, b,,c".
      String[] servers = this.dnsServers.split(",");
      // A string of only commas such as ",," splits to an empty array because split drops trailing
      // empty strings, so no list is set and the previous dnsServersList stays.
      if (null != servers && 0 < servers.length) {
        ArrayList<String> dsl = new ArrayList();
        for (String server : servers) {
          // The emptiness test runs before trimming, so a blank piece such as " " passes and is
          // stored as an empty string.
          if (null != server && false == server.isEmpty()) {
            dsl.add(server.trim());
          }
        }

        if (0 < dsl.size()) {
          String[] sList = new String[dsl.size()];
          for (int i = 0; i < dsl.size(); i++) {
            sList[i] = dsl.get(i);
          }
          // Because dnsServers is already non-null here, setDnsServersList only stores the array
          // and does not rebuild the string.
          setDnsServersList(sList);
        }
      }
    }
  }

  /**
   * Returns the raw string as last given or as rebuilt from the list, not a normalized form.
   */
  public String getDnsServers() {
    return dnsServers;
  }

  /**
   * Same parsing as setDnsServers, applied to search domains: empty clears both to null, null
   * clears only the string, and otherwise the raw string is kept while searchDomainsList gets the
   * trimmed non-empty pieces.
   */
  public void setSearchDomains(String searchDomains) {
    if (null != searchDomains && true == searchDomains.isEmpty()) {
      this.searchDomains = null;
      setSearchDomainsList(null);
      return;
    }
    
    this.searchDomains = searchDomains;
    if (null != this.searchDomains && false == this.searchDomains.isEmpty()) {
      // Example: "x.com,y.org " gives {"x.com","y.org"}; a string of only commas yields an empty
      // split result and leaves the previous list unchanged.
      String[] domains = this.searchDomains.split(",");
      if (null != domains && 0 < domains.length) {
        ArrayList<String> sdl = new ArrayList();
        for (String domain : domains) {
          if (null != domain && false == domain.isEmpty()) {
            sdl.add(domain.trim());
          }
        }
        
        if (0 < sdl.size()) {
          String[] dList = new String[sdl.size()];
          for (int i = 0; i < sdl.size(); i++) {
            dList[i] = sdl.get(i);
          }
          
          // searchDomains is non-null at this point, so the list setter stores the array without
          // rebuilding the string.
          setSearchDomainsList(dList);
        }
      }
    }
  }

  public String getSearchDomains() {
    return searchDomains;
  }

  /**
   * Stores the array and, only when dnsServers is still null, rebuilds it by joining the trimmed
   * non-null, non-empty entries with commas. If dnsServers is already set the string is left as
   * is, so setting the list after the string can leave the two differing; clear the string first
   * to have it derived from the list.
   */
  public void setDnsServersList(String[] dnsServersList) {
    this.dnsServersList = dnsServersList;
    if (null != this.dnsServersList && null == this.dnsServers) {
      StringBuffer dns = new StringBuffer();

      int len = this.dnsServersList.length;
      for (int i = 0; i < len; i++) {
        if (null != this.dnsServersList[i] && false == this.dnsServersList[i].isEmpty()) {
          dns.append(this.dnsServersList[i].trim());
          // A comma follows every kept entry that is not at the last index, so {"a","b"} gives
          // "a,b" while {"a",""} gives "a," since the skipped last entry leaves the earlier comma
          // in place.
          if ((i + 1) < len) {
            dns.append(",");
          }
        }
      }

      // When every entry is null or empty the joined text is empty and dnsServers stays null.
      if (null != dns && null != dns.toString() && false == dns.toString().isEmpty()) {
        this.dnsServers = dns.toString();
      }
    }
  }

  /**
   * Returns the stored array itself, so changing its elements alters this object's state without
   * updating dnsServers.
   */
  public String[] getDnsServersList() {
    return dnsServersList;
  }

  /**
   * Mirrors setDnsServersList: stores the array and, only while searchDomains is null, joins its
   * trimmed non-empty entries with commas, so {"x.com"," y.org"} becomes "x.com,y.org".
   */
  public void setSearchDomainsList(String[] searchDomainsList) {
    this.searchDomainsList = searchDomainsList;
    if (null != this.searchDomainsList && null == this.searchDomains) {
      StringBuffer sds = new StringBuffer();

      int len = this.searchDomainsList.length;
      for (int i = 0; i < len; i++) {
        if (null != this.searchDomainsList[i] && false == this.searchDomainsList[i].isEmpty()) {
          sds.append(this.searchDomainsList[i].trim());
          if ((i + 1) < len) {
            sds.append(",");
          }
        }
      }

      // An all-empty array leaves searchDomains null rather than setting an empty string.
      if (null != sds && null != sds.toString() && false == sds.toString().isEmpty()) {
        this.searchDomains = sds.toString();
      }
    }
  }

  public String[] getSearchDomainsList() {
    return searchDomainsList;
  }
}
