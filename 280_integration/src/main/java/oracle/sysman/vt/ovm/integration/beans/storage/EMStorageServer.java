package oracle.sysman.vt.ovm.integration.beans.storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;

/**
 * A storage server is logical entity that identifies a way to access
 * the actual storage. It consists of the following:
 * UUID - The UUID
 * StorageName - Current storage name
 * Description - Stored Description
 * AdminServerUUID - UUID of the server (the entry point for initiating discovery, validation, and administration)
 * AdminHostname - Host name of the server used to administer this storage
 * AdminUsername - User name of the server used to administer this storage, used for certain configurations.
 * AdminPassword - Password used to administer this storage, used for certain configurations.
 * StoragePluginUUID - UUID of the storage plugin
 * AccessHost - Host name of the storage
 * ExtraInformation - Used to hold any extra key=value pair information required to keep by this storage server.
 * KnownStorageNames - A list of storage names discovered for HA.
 * MaxAccessGroupEntries - The maximum number of access groups for this storage server.
 * QoSs - A type of service that can be attached to the volume created on the storage.
 * Status
 * StorageAllocatedSize
 * StorageFreeSize - Free space size on the storage
 * StorageTotalSize - Total size of the storage
 * StorageUsedSize - Used size on the storage
 * StorageName - Name of the storage in the plugin
 */
public class EMStorageServer extends OVMBean
{
  private String uuid;
  private String storageNameController;
  private String storageName;
  private String description;
  private List<String> adminServerUUIDs;
  private String storagePluginUUID;
  private String accessHost;
  private String adminHostname;
  private String adminUsername;
  /**
   * This is held as plain text in a serializable bean, and the getter returns it as is. Anything
   * that logs or serializes this object also exposes the password.
   */
  private String adminPassword;
  private String extraInformation;
  /**
   * This starts as an empty list, so addKnowStorageName works without a setter call. After
   * setKnownStorageNames(null) that call fails.
   */
  private List<String> knownStorageNames = new ArrayList<String>();
  private int maxAccessGroupEntries;
  /**
   * Each entry is a whole map. removeQoSs matches by map equality, meaning the same key/value
   * pairs, not the same instance.
   */
  private List<HashMap<Integer, String>> qoSs = new ArrayList<HashMap<Integer, String>>();
  private String status;
  private double storageAllocatedSize;
  private double storageFreeSize;
  private double storageTotalSize;
  private double storageUsedSize;
  private EMStoragePlugin emStoragePlugin;
  private EMFileSystemType emFileSystemType;
  private EMStorageServerType emStorageServerType;
  /**
   * This has no initial value and stays null until it is set.
   */
  private List<String> vendorQosList;
  /**
   * This also starts as null. Entries compare equal by emQos alone, so list operations such as
   * contains treat two mappings with the same emQos as one.
   */
  private List<EmQosMapping> emQosList;
  /**
   * This starts empty so that addAccessGroup works on a new instance.
   */
  private List<EMAccessGroup> accessGroups = new ArrayList<EMAccessGroup>();
  private boolean validated;
  private boolean lipscan;
  private static final long serialVersionUID = -3946395200252267201L;

  /**
   * This is the public constructor which is used to create a new instance.
   */
  public EMStorageServer() {

    // Nothing to do for this constructor.

  }

  /*
   *-----------------------------------------------------
   * Getters/Setters
   *------------------------------------------------------
   */

  /*------------------------------
  Name:          setUUID()
  Description:   Sets the <code>uuid</code> data member.
  Arguments:     <code>uuid</code> - The uuid data member
  Change History:
  ------------------------------*/

  @Override
  public void setUUID(String uuid) {
    // This overrides OVMBean's UUID accessors and stores the value in this class's own field.
    this.uuid = uuid;
  }

  /*------------------------------
  Name:          getUUID()
  Description:   Returns the string format of the uuid data member.
  Returns:       The (string) value of uuid
  Change History:
  ------------------------------*/

  @Override
  public String getUUID() {
    return uuid;
  }

  /*------------------------------
  Name:          setStorageName()
  Description:   Sets the <code>storageName</code> data member.
  Arguments:     <code>storageName</code> - The storageName for this server
  Change History:
  ------------------------------*/

  public void setStorageName(String storageName) {
    this.storageName = storageName;
  }

  /*------------------------------
  Name:          getStorageName()
  Description:   Returns the current storageName data member of this storage server.
  Returns:       The (String) value of storageName
  Change History:
  ------------------------------*/

  public String getStorageName() {
    return storageName;
  }

  /*------------------------------
  Name:          setDescription()
  Description:   Sets the <code>description</code> data member.
  Arguments:     <code>description</code> - The description data member
  Change History:
  ------------------------------*/

  public void setDescription(String description) {
    this.description = description;
  }

  /*------------------------------
  Name:          getDescription()
  Description:   Returns the current description data member of this storage server.
  Returns:       The (String) value of description
  Change History:
  ------------------------------*/

  public String getDescription() {
    return description;
  }

  /*------------------------------
  Name:          setAccessHost()
  Description:   Sets the <code>accessHost</code> data member.
  Arguments:     <code>accessHost</code> - The access host for this server
  Change History:
  ------------------------------*/

  public void setAccessHost(String accessHost) {
    this.accessHost = accessHost;
  }

  /*------------------------------
  Name:          getAccessHost()
  Description:   Returns the host name for the storage
  Returns:       The host name for the storage
  Change History:
  ------------------------------*/

  public String getAccessHost() {
    return accessHost;
  }

  /*------------------------------
  Name:          setAdminHostname()
  Description:   Sets the <code>adminHostname</code> data member.
  Arguments:     <code>adminHostname</code> - The admin host name for this server
  Change History:
  ------------------------------*/

  public void setAdminHostname(String adminHostname) {
    this.adminHostname = adminHostname;
  }

  /*------------------------------
  Name:          getAdminHostname()
  Description:   returns the admin host for the storage server
  Returns:       The admin host name
  Change History:
  ------------------------------*/

  public String getAdminHostname() {
    return adminHostname;
  }

  /*------------------------------
  Name:          setAdminUsername()
  Description:   Sets the <code>adminUsername</code> data member.
  Arguments:     <code>adminUsername</code> - The admin user name for this server
  Change History:
  ------------------------------*/

  public void setAdminUsername(String adminUsername) {
    this.adminUsername = adminUsername;
  }

  /*------------------------------
  Name:          getAdminUsername()
  Description:   Returns the current user name of this storage server.
  Returns:       The (String) value of adminUsername
  Change History:
  ------------------------------*/

  public String getAdminUsername() {
    return adminUsername;
  }

  /*------------------------------
  Name:          setAdminPassword()
  Description:   Sets the <code>adminPassword</code> data member.
  Arguments:     <code>adminPassword</code> - The admin password for this server
  Change History:
  ------------------------------*/

  public void setAdminPassword(String adminPassword) {
    this.adminPassword = adminPassword;
  }

  /*------------------------------
  Name:          getAdminPassword()
  Description:   Returns the current admin password of this storage server.
  Returns:       The (String) value of adminPassword
  Change History:
  ------------------------------*/

  public String getAdminPassword() {
    return adminPassword;
  }

  /*------------------------------
  Name:          setExtraInformation()
  Description:   Sets the <code>extraInformation</code> data member.
  Arguments:     <code>extraInformation</code> - The extra information for this storage
  Change History:
  ------------------------------*/

  public void setExtraInformation(String extraInformation) {
    this.extraInformation = extraInformation;
  }

  /*------------------------------
  Name:          getExtraInformation()
  Description:   Gets any extra information that is required. This could be encoded extra
                 fields related to the plug in if needed.
  Returns:       Any extra information
  Change History:
  ------------------------------*/

  public String getExtraInformation() {
    return extraInformation;
  }

  /*------------------------------
  Name:          setKnownStorageNames()
  Description:    Sets the <code>knownStorageNames</code> data member.
  Arguments:      <code>knownStorageNames</code> - A list of storage names discovered for HA
  Change History:
  ------------------------------*/

  public void setKnownStorageNames(List<String> knownStorageNames) {
    this.knownStorageNames = knownStorageNames;
  }

  /*------------------------------
  Name:          addKnowStorageName()
  Description:   Add a <code>knownStorageName</code> data member.
  Arguments:     <code>knownStorageName</code> - Known name to add to list
  Change History:
  ------------------------------*/

  public void addKnowStorageName(String knownStorageName) {
    // Duplicates and null are accepted.
    this.knownStorageNames.add(knownStorageName);
  }

  /*------------------------------
  Name:          removeKnowStorageName()
  Description:   Remove a <code>knownStorageName</code> data member.
  Arguments:     <code>knownStorageName</code> - Known name to Remove from list
  Change History:
  ------------------------------*/

  public void removeKnowStorageName(String knownStorageName) {
    // This removes only the first occurrence that is equal by String.equals.
    this.knownStorageNames.remove(knownStorageName);
  }

  /*------------------------------
  Name:          getKnownStorageNames()
  Description:   Returns the list of known names for this entry.
  Returns:       List<String> - A list containing storage known name data objects.
  Change History:
  ------------------------------*/

  public List<String> getKnownStorageNames() {
    return knownStorageNames;
  }

  /*------------------------------
  Name:          setMaxAccessGroupEntries()
  Description:   Sets the <code>maxAccessGroupEntries</code> data member.
  Arguments:     <code>maxAccessGroupEntries</code> - The maximum access group entries allowed
  Change History:
  ------------------------------*/

  public void setMaxAccessGroupEntries(int maxAccessGroupEntries) {
    this.maxAccessGroupEntries = maxAccessGroupEntries;
  }

  /*------------------------------
  Name:          getMaxAccessGroupEntries()
  Description:   The maximum number of access groups for this storage server.
  Returns:       Maximum access groups allowed
  Change History:
  ------------------------------*/

  public int getMaxAccessGroupEntries() {
    return maxAccessGroupEntries;
  }

  /*------------------------------
  Name:          addQoSs()
  Description:   Adds the <code>hash</code> value to the <code>qoSs</code> data member.
  Arguments:     <code>qos</code> - The HashMap value to add
  Change History:
  ------------------------------*/

  public void addQoSs(HashMap<Integer, String> qos) {
    this.qoSs.add(qos);
  }

  /*------------------------------
  Name:          removeQoSs()
  Description:   Removes the <code>hash</code> value from the <code>qoSs</code> data member.
  Arguments:     <code>qos</code> - The HashMap value to remove
  Change History:
  ------------------------------*/

  public void removeQoSs(HashMap<Integer, String> qos) {
    // This removes the first map with equal contents. If nothing matches, the list is unchanged.
    this.qoSs.remove(qos);
  }

  /*------------------------------
  Name:          setQoSs()
  Description:   Sets the <code>qoSs</code> data member.
  Arguments:     <code>qoSs</code> - The list of QoS values for this server
  Change History:
  ------------------------------*/

  public void setQoSs(List<HashMap<Integer, String>> qoSs) {
    // The list is stored by reference. Passing null makes addQoSs and removeQoSs throw
    // NullPointerException.
    this.qoSs = qoSs;
  }

  /*------------------------------
  Name:          getQoSs()
  Description:   Gets the list of quality of service supported on this server
  Returns:       Any quality of service supported
  Change History:
  ------------------------------*/

  public List<HashMap<Integer, String>> getQoSs() {
    return qoSs;
  }

  /*------------------------------
  Name:          setStatus()
  Description:   Sets the <code>status</code> data member.
  Arguments:     <code>status</code> - The status
  Change History:
  ------------------------------*/

  public void setStatus(String status) {
    this.status = status;
  }

  /*------------------------------
  Name:          getStatus()
  Description:   Returns (if available) the remote status of the storage server.
  Returns:       The status
  Change History:
  ------------------------------*/

  public String getStatus() {
    return status;
  }

  /*------------------------------
  Name:          setStorageAllocatedSize()
  Description:   Sets the <code>storageAllocatedSize</code> data member.
  Arguments:     <code>storageAllocatedSize</code> - The storage allocated size
  Change History:
  ------------------------------*/

  public void setStorageAllocatedSize(double storageAllocatedSize) {
    // The four size fields are independent doubles. Nothing here checks that used plus free equals
    // total.
    this.storageAllocatedSize = storageAllocatedSize;
  }

  /*------------------------------
  Name:          getStorageAllocatedSize()
  Description:   The storage allocated to the storage server.
  Returns:       Storage allocated size
  Change History:
  ------------------------------*/

  public double getStorageAllocatedSize() {
    return storageAllocatedSize;
  }

  /*------------------------------
  Name:          setStorageFreeSize()
  Description:   Sets the <code>storageFreeSize</code> data member.
  Arguments:     <code>storageFreeSize</code> - The storage free size
  Change History:
  ------------------------------*/

  public void setStorageFreeSize(double storageFreeSize) {
    this.storageFreeSize = storageFreeSize;
  }

  /*------------------------------
  Name:          getStorageFreeSize()
  Description:   The free space size of the storage server.
  Returns:       Storage free size
  Change History:
  ------------------------------*/

  public double getStorageFreeSize() {
    return storageFreeSize;
  }

  /*------------------------------
  Name:          setStorageTotalSize()
  Description:   Sets the <code>storageTotalSize</code> data member.
  Arguments:     <code>storageTotalSize</code> - The storage total size
  Change History:
  ------------------------------*/

  public void setStorageTotalSize(double storageTotalSize) {
    this.storageTotalSize = storageTotalSize;
  }

  /*------------------------------
  Name:          getStorageTotalSize()
  Description:   The total size of the storage server.
  Returns:       Storage total size
  Change History:
  ------------------------------*/

  public double getStorageTotalSize() {
    return storageTotalSize;
  }

  /*------------------------------
  Name:          setStorageUsedSize()
  Description:   Sets the <code>storageUsedSize</code> data member.
  Arguments:     <code>storageUsedSize</code> - The storage used size
  Change History:
  ------------------------------*/

  public void setStorageUsedSize(double storageUsedSize) {
    this.storageUsedSize = storageUsedSize;
  }

  /*------------------------------
  Name:          getStorageUsedSize()
  Description:   The used space size of the storage server.
  Returns:       The storage used size
  Change History:
  ------------------------------*/

  public double getStorageUsedSize() {
    return storageUsedSize;
  }

  /*------------------------------
  Name:          setEMStoragePlugin()
  Description:   Sets the <code>emStoragePlugin</code> data member.
  Arguments:     <code>emStoragePlugin</code> - The <code>EMStoragePlugin</code> to add.
  Change History:
  ------------------------------*/

  public void setEMStoragePlugin(EMStoragePlugin emStoragePlugin) {
    this.emStoragePlugin = emStoragePlugin;
  }

  /*------------------------------
  Name:            getEMStoragePlugin
  Description:     Gets the storage plugin used on this storage server
  Returns:         The storage plugin
  Arguments:       N/A
  --------------------------------*/

  public EMStoragePlugin getEMStoragePlugin() {
    return emStoragePlugin;
  }

  /*------------------------------
  Name:          setEMFileSystemType()
  Description:   Sets the <code>emFileSystemType</code> data member.
  Arguments:     <code>emFileSystemType</code> - The <code>EMFileSystemType</code> to add.
  Change History:
  ------------------------------*/

  public void setEMFileSystemType(EMFileSystemType emFileSystemType) {
    this.emFileSystemType = emFileSystemType;
  }

  /*------------------------------
  Name:            getEMFileSystemType
  Description:     Gets the EMFileSystemType used on this storage server
  Returns:         The EMFileSystemType
  Arguments:       N/A
  --------------------------------*/

  public EMFileSystemType getEMFileSystemType() {
    return emFileSystemType;
  }

  /*------------------------------
  Name:          setEMStorageServerType()
  Description:   Sets the <code>emStorageServerType</code> data member.
  Arguments:     <code>emStorageServerType</code> - The <code>EMStorageServerType</code> to set.
  Change History:
  ------------------------------*/

  public void setEMStorageServerType(EMStorageServerType emStorageServerType) {
    this.emStorageServerType = emStorageServerType;
  }

  /*------------------------------
  Name:            getEMStorageServerType
  Description:     Gets the EMStorageServerType of this server
  Returns:         The EMStorageServerType
  Arguments:       N/A
  --------------------------------*/

  public EMStorageServerType getEMStorageServerType() {
    return emStorageServerType;
  }

  /*------------------------------
  Name:          setVendorQosList()
  Description:   Sets the <code>vendorQosList</code> data member.
  Arguments:     <code>vendorQosList</code> - The Quality of Service list from vendor side
  Change History:
  ------------------------------*/

  public void setVendorQosList(List<String> vendorQosList) {
    this.vendorQosList = vendorQosList;
  }

  /*------------------------------
  Name:            getVendorQosList
  Description:     Gets the Quality of service list from vendor side
  Returns:         The Quality of Service list from vendor side
  Arguments:       N/A
  --------------------------------*/

  public List<String> getVendorQosList() {
    return vendorQosList;
  }

  /*------------------------------
  Name:          setEmQosList()
  Description:   Sets the <code>emQosList</code> data member.
  Arguments:     <code>emQosList</code> - The QoS mapping list
  Change History:
  ------------------------------*/

  public void setEmQosList(List<EmQosMapping> emQosList) {
    this.emQosList = emQosList;
  }

  /*------------------------------
  Name:          getEmQosList()
  Description:   Gets the <code>emQosList</code> data member.
  Returns:       The <code>emQosList</code> member
  Change History:
  ------------------------------*/

  public List<EmQosMapping> getEmQosList() {
    return emQosList;
  }

  /*------------------------------
  Name:          setAccessGroups()
  Description:   Sets the <code>accessGroups</code> data member.
  Arguments:     <code>accessGroups</code> - The <code>EMAccessGroup</code> list
  Change History:
  ------------------------------*/

  public void setAccessGroups(List<EMAccessGroup> accessGroups) {
    // Passing null here makes addAccessGroup throw NullPointerException.
    this.accessGroups = accessGroups;
  }

  /*------------------------------
  Name:          getAccessGroups()
  Description:   Gets the list of access group this storage server can access.
  Returns:       The list of access groups
  Change History:
  ------------------------------*/

  public List<EMAccessGroup> getAccessGroups() {
    return accessGroups;
  }

  /*------------------------------
  Name:            addAccessGroup
  Description:     Adds the given access grp into list of accessgroups
  Arguments:       accessgrp to be added
  --------------------------------*/

  public void addAccessGroup(EMAccessGroup accessGrp) {
    // This adds to whatever list the getter returns, so it follows any list set through
    // setAccessGroups.
    this.getAccessGroups().add(accessGrp);
  }

  /*------------------------------
  Name:          setValidated()
  Description:   Sets the <code>validated</code> data member.
  Arguments:     <code>validated</code> - Set if the storage server is validated
  Change History:
  ------------------------------*/

  public void setValidated(boolean validated) {
    this.validated = validated;
  }

  /*------------------------------
  Name:          isValidated()
  Description:   Returns true if the storage is validated
  Returns:       The validated
  Change History:
  ------------------------------*/

  public boolean isValidated() {
    return validated;
  }

  /*------------------------------
  Name:          setLipscan()
  Description:   Sets the <code>lipscan</code> data member.
  Arguments:     <code>lipscan</code> - if lipscan is active
  Change History:
  ------------------------------*/

  public void setLipscan(boolean lipscan) {
    this.lipscan = lipscan;
  }

  /*------------------------------
  Name:          isLipscan()
  Description:   Returns true is lipscan is active for the storage server
  Returns:       The <code>lipscan</code> member
  Change History:
  ------------------------------*/

  public boolean isLipscan() {
    return lipscan;
  }

  /*------------------------------
  Name:            setStorageNameController
  Description:     Sets the storageNameController
  Arguments:       The value to be set
  --------------------------------*/

  public void setStorageNameController(String storageNameController) {
    this.storageNameController = storageNameController;
  }

  /*------------------------------
  Name:            getStorageNameController
  Description:     Gets the storageNameController
  Returns:         The value of storageNameController
  --------------------------------*/

  public String getStorageNameController() {
    return storageNameController;
  }

  /*------------------------------
  Name:            setAdminServerUUIDs
  Description:     Sets the AdminServerUUIDs
  Arguments:       The value to be set
  --------------------------------*/

  public void setAdminServerUUIDs(List<String> adminServerUUIDs) {
    // There is no initial list, so this getter returns null until the setter is called.
    this.adminServerUUIDs = adminServerUUIDs;
  }

  /*------------------------------
  Name:            getAdminServerUUIDs
  Description:     Gets the list of AdminServerUUIDs
  Returns:         The value of AdminServerUUIDs
  Arguments:       N/A
  --------------------------------*/

  public List<String> getAdminServerUUIDs() {
    return adminServerUUIDs;
  }

  /*------------------------------
  Name:            setStoragePluginUUID
  Description:     Sets the StoragePluginUUID
  Arguments:       The value to be set
  --------------------------------*/

  public void setStoragePluginUUID(String storagePluginUUID) {
    this.storagePluginUUID = storagePluginUUID;
  }

  /*------------------------------
  Name:            getStoragePluginUUID
  Description:     Gets the StoragePluginUUID
  Arguments:       N/A
  Returns:         The value of StoragePluginUUID
  --------------------------------*/

  public String getStoragePluginUUID() {
    return storagePluginUUID;
  }
}
