package oracle.sysman.vt.ovm.integration.beans.storage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.vt.ovm.integration.beans.repository.EMRepository;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;

/**
 * Class Description:
 * The StorageElement object is a remote representation of a single LUN
 * within a specific StorageServer (StorageArray).
 */
public class EMStorageElement implements Serializable
{
  /*===============================
   ============ VARIABLES ========
  ===============================*/

  private String devMapperPath;
  /**
   * The text format of extraInfo is not enforced here; the value is stored exactly as given,
   * including null.
   */
  private String extraInfo;
  private String page83Id;
  private String qoS;
  private String status;
  private String userFriendlyName;
  /**
   * The field name is upper case, but the accessors are still setUUID and getUUID, so bean
   * introspection sees the property as "UUID".
   */
  private String UUID;
  private boolean thinProvision;
  private String vendor;
  /**
   * The field starts with an upper-case letter, while the accessors setMountPath and getMountPath
   * give a property named "mountPath".
   */
  private String MountPath;
  /**
   * No unit is fixed or converted here. Callers must agree on the unit, and 0.0 is also the
   * default when the size is never set.
   */
  private double size;
  private String displayName;
  /**
   * This is a back reference to the owning array. Serializing this element also serializes the
   * array and anything reachable from it.
   */
  private EMStorageArray emStorageArray;
  private String description;
  private boolean shareable;
  /**
   * This may refer to a volume group whose storageElements list contains this element. Java
   * serialization handles that cycle, but a naive deep walk or a toString over both objects would
   * loop forever.
   */
  private EMVolumeGroup volumeGroup;
  /**
   * This starts as an empty list, so addServer works on a new instance. After setServers(null),
   * addServer throws NullPointerException.
   */
  private List<EMServer> servers = new ArrayList<EMServer>();
  /**
   * This starts empty for the same reason as servers. After setRepositories(null), addRepository
   * fails the same way.
   */
  private List<EMRepository> repositories = new ArrayList<EMRepository>();
  private String type;
  private boolean attached;
  private boolean isPoolFileSystem;
  /**
   * This flag is set on its own and is not derived from repositories. It can be true while the
   * list is empty, or the reverse.
   */
  private boolean hasRepository;
  /**
   * This flag is not kept in step with reservingServers; each must be set by the caller.
   */
  private boolean serverReserved;
  /**
   * This list starts empty. No add method exists for it, so callers replace it with the setter or
   * mutate the list returned by the getter.
   */
  private List<EMServer> reservingServers = new ArrayList<EMServer>();
  /**
   * Every field type here must also be Serializable, or writing this object fails at run time.
   */
  private static final long serialVersionUID = 1L;

  /*===============================
   ========== CONSTRUCTORS =========
  ===============================*/

  /*------------------------------
  Name:           EMStorageElement()
  Description:    Constructor
  Arguments:      N/A
  Change History:
  ------------------------------*/

  public EMStorageElement(){

  }

  /*===============================
  ===== DATA MEMBER ACCESSORS =====
  ===============================*/

  /*------------------------------
  Name:          setDevMapperPath()
  Description:   Sets the <code>devMapperPath</code> data member.
  Arguments:     <code>devMapperPath</code> - The devMapperPath
  Change History:
  ------------------------------*/

  public void setDevMapperPath(String devMapperPath) {
    this.devMapperPath = devMapperPath;
  }

  /*------------------------------
  Name:          getDevMapperPath()
  Description:   Returns the linux-specific path to the LUN on a server
                 where the LUN is attached.
  Returns:       The (String) value of devMapperPath
  Change History:
  ------------------------------*/

  public String getDevMapperPath() {
    return devMapperPath;
  }

  /*------------------------------
  Name:          setExtraInfo()
  Description:   Sets the <code>extraInfo</code> data member.
  Arguments:     <code>extraInfo</code> - The extraInfo string
  Change History:
  ------------------------------*/

  public void setExtraInfo(String extraInfo) {
    this.extraInfo = extraInfo;
  }

  /*------------------------------
  Name:          getExtraInfo()
  Description:   Returns the string format of various extra
                 information.
  Returns:       The (String) value of extraInfo
  Change History:
  ------------------------------*/

  public String getExtraInfo() {
    return extraInfo;
  }

  /*------------------------------
  Name:          setPage83Id()
  Description:   Sets the <code>page83Id</code> data member.
  Arguments:     <code>page83Id</code> - The page 83 identifier
  Change History:
  ------------------------------*/

  public void setPage83Id(String page83Id) {
    this.page83Id = page83Id;
  }

  /*------------------------------
  Name:          getPage83Id()
  Description:   Returns the page 83 identifier
  Returns:       The (String) value of page83Id
  Change History:
  ------------------------------*/

  public String getPage83Id() {
    return page83Id;
  }

  /*------------------------------
  Name:          setQoS()
  Description:   Sets the <code>QoS</code> data member.
  Arguments:     <code>QoS</code> - The QoS data member
  Change History:
  ------------------------------*/

  public void setQoS(String QoS) {
    this.qoS = QoS;
  }

  /*------------------------------
  Name:          getQoS()
  Description:   Returns the QoS data member
  Returns:       The (String) value of QoS
  Change History:
  ------------------------------*/

  public String getQoS() {
    return qoS;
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
  Description:   Returns the status data member of this
                 storage element.
  Returns:       The (String) value of status
  Change History:
  ------------------------------*/

  public String getStatus() {
    return status;
  }

  /*------------------------------
  Name:          setUserFriendlyName()
  Description:   Sets the <code>userFriendlyName</code> data member.
  Arguments:     <code>userFriendlyName</code> - The user friendly name
  Change History:
  ------------------------------*/

  public void setUserFriendlyName(String userFriendlyName) {
    this.userFriendlyName = userFriendlyName;
  }

  /*------------------------------
  Name:          getUserFriendlyName()
  Description:   Returns the user friendly name for this element
  Returns:       The (String) value of userFriendlyName
  Change History:
  ------------------------------*/

  public String getUserFriendlyName() {
    return userFriendlyName;
  }

  /*------------------------------
  Name:          setUUID()
  Description:   Sets the <code>UUID</code> data member.
  Arguments:     <code>UUID</code> - The UUID
  Change History:
  ------------------------------*/

  public void setUUID(String UUID) {
    this.UUID = UUID;
  }

  /*------------------------------
  Name:          getUUID()
  Description:   Returns the UUID of this element
  Returns:       The (String) value of UUID
  Change History:
  ------------------------------*/

  public String getUUID() {
    return UUID;
  }

  /*------------------------------
  Name:          setThinProvision()
  Description:   Sets the <code>thinProvision</code> data member.
  Arguments:     <code>thinProvision</code> - The thinProvision data member
  Change History:
  ------------------------------*/

  public void setThinProvision(boolean thinProvision) {
    this.thinProvision = thinProvision;
  }

  /*------------------------------
  Name:          isThinProvision()
  Description:   Returns whether the storage element is thinProvisioned
  Returns:       true if thinProvisioned is true
                 false if thinProvisioned is false
  Change History:
  ------------------------------*/

  public boolean isThinProvision() {
    return thinProvision;
  }

  /*------------------------------
  Name:          setVendor()
  Description:   Sets the <code>vendor</code> data member.
  Arguments:     <code>vendor</code> - The vendor data member
  Change History:
  ------------------------------*/

  public void setVendor(String vendor) {
    this.vendor = vendor;
  }

  /*------------------------------
  Name:          getVendor()
  Description:   Returns the vendor for this element
  Returns:       The (String) value of vendor
  Change History:
  ------------------------------*/

  public String getVendor() {
    return vendor;
  }

  /*------------------------------
  Name:          setMountPath()
  Description:   Sets the <code>MountPath</code> data member.
  Arguments:     <code>MountPath</code> - The mountpath of the element
  Change History:
  ------------------------------*/

  public void setMountPath(String MountPath) {
    this.MountPath = MountPath;
  }

  /*------------------------------
  Name:          getMountPath()
  Description:   Returns the mount path for this element
  Returns:       The (String) value of MountPath
  Change History:
  ------------------------------*/

  public String getMountPath() {
    return MountPath;
  }

  /*------------------------------
  Name:          setSize()
  Description:   Sets the <code>size</code> data member.
  Arguments:     <code>size</code> - The size data member
  Change History:
  ------------------------------*/

  public void setSize(double size) {
    this.size = size;
  }

  /*------------------------------
  Name:          getSize()
  Description:   Returns the size data member
  Returns:       The (double) value of size
  Change History:
  ------------------------------*/

  public double getSize() {
    return size;
  }

  /*------------------------------
  Name:          setDisplayName()
  Description:   Sets the <code>displayName</code> data member.
  Arguments:     <code>displayName</code> - The displayName data member
  Change History:
  ------------------------------*/

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  /*------------------------------
  Name:          getDisplayName()
  Description:   Returns the display name for the element
  Returns:       The (String) value of displayName
  Change History:
  ------------------------------*/

  public String getDisplayName() {
    return displayName;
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
  Description:   Returns the description for the element
  Returns:       The (String) value of description
  Change History:
  ------------------------------*/

  public String getDescription() {
    return description;
  }

  /*------------------------------
  Name:          setShareable()
  Description:   Sets the <code>shareable</code> data member.
  Arguments:     <code>shareable</code> - The shareable data member
  Change History:
  ------------------------------*/

  public void setShareable(boolean shareable) {
    this.shareable = shareable;
  }

  /*------------------------------
  Name:          isShareable()
  Description:   Returns whether the element is shareable
  Returns:       true if shareable is true
                 false if shareable is false
  Change History:
  ------------------------------*/

  public boolean isShareable() {
    return shareable;
  }

  /*------------------------------
  Name:          setEmStorageArray()
  Description:   Sets the <code>emStorageArray</code> data member.
  Arguments:     <code>emStorageArray</code> - The EMStorageArray for the element
  Change History:
  ------------------------------*/

  public void setEmStorageArray(EMStorageArray emStorageArray) {
    this.emStorageArray = emStorageArray;
  }

  /*------------------------------
  Name:          getEmStorageArray()
  Description:   Returns the storage array for the element
  Returns:       The (EMStorageArray) value of emStorageArray
  Change History:
  ------------------------------*/

  public EMStorageArray getEmStorageArray() {
    return emStorageArray;
  }

  /*------------------------------
  Name:          setVolumeGroup()
  Description:   Sets the <code>volumeGroup</code> data member.
  Arguments:     <code>volumeGroup</code> - The EMVolumeGroup for the element
  Change History:
  ------------------------------*/

  public void setVolumeGroup(EMVolumeGroup volumeGroup) {
    this.volumeGroup = volumeGroup;
  }

  /*------------------------------
  Name:          getVolumeGroup()
  Description:   Returns the volume group for the element
  Returns:       The (EMVolumeGroup) value of volumegroup
  Change History:
  ------------------------------*/

  public EMVolumeGroup getVolumeGroup() {
    return volumeGroup;
  }

  /*------------------------------
  Name:          setServers()
  Description:   Sets the <code>servers</code> data member.
  Arguments:     <code>servers</code> - The EMServers for the element
  Change History:
  ------------------------------*/

  public void setServers(List<EMServer> servers) {
    // The list is stored by reference, not copied. Later changes made by the caller show up here,
    // and this also holds for null.
    this.servers = servers;
  }

  /*------------------------------
  Name:          getServers()
  Description:   Returns the servers for the element
  Returns:       The (List<EMServer>) value of servers
  Change History:
  ------------------------------*/

  public List<EMServer> getServers() {
    // This returns the live list, so changes made through it change this element.
    return servers;
  }

  /*------------------------------
  Name:          setRepositories()
  Description:   Sets the <code>repositories</code> data member.
  Arguments:     <code>repositories</code> - The EMRepository for the element
  Change History:
  ------------------------------*/

  public void setRepositories(List<EMRepository> repositories) {
    this.repositories = repositories;
  }

  /*------------------------------
  Name:          getRepositories()
  Description:   Returns the repositories for the element
  Returns:       The (List<EMRepository>) value of repositories
  Change History:
  ------------------------------*/

  public List<EMRepository> getRepositories() {
    return repositories;
  }

  /*------------------------------
  Name:          setType()
  Description:   Sets the <code>type</code> data member.
  Arguments:     <code>type</code> - The type for the element
  Change History:
  ------------------------------*/

  public void setType(String type) {
    this.type = type;
  }

  /*------------------------------
  Name:          getType()
  Description:   Returns the type for the element
  Returns:       The (String) value of type
  Change History:
  ------------------------------*/

  public String getType() {
    return type;
  }

  /*--------------------------------
    Name:            addServer
    Description:     Adds a server to the servers for the element
    Arguemnts:       server - The server to be added
  --------------------------------*/

  public void addServer(EMServer server){
    // This goes through the getter, so it adds to whatever list was last passed to setServers.
    // Duplicates and null are not rejected.
    this.getServers().add(server);
  }

  /*--------------------------------
    Name:            addRepository
    Description:     Adds a repository to the repositories for the element
    Arguemnts:       The repository to be added
  --------------------------------*/

  public void addRepository(EMRepository repo){
    // Duplicates and null are accepted. hasRepository is not updated.
    this.getRepositories().add(repo);
  }

  /*------------------------------
  Name:          setAttached()
  Description:   Sets the <code>attached</code> data member.
  Arguments:     <code>attached</code> - boolean value  for the element
  Change History:
  ------------------------------*/

  public void setAttached(boolean attached) {
    this.attached = attached;
  }

  /*------------------------------
  Name:          isAttached()
  Description:   Returns true if the element is attached to a server
  Returns:       true if the element is attached, else false
  Change History:
  ------------------------------*/

  public boolean isAttached() {
    return attached;
  }

  /*------------------------------
  Name:          setIsPoolFileSystem()
  Description:   Sets the <code>isPoolFileSystem</code> data member.
  Arguments:     <code>isPoolFileSystem</code> - boolean value  for the element
  Change History:
  ------------------------------*/

  public void setIsPoolFileSystem(boolean isPoolFileSystem) {
    this.isPoolFileSystem = isPoolFileSystem;
  }

  /*------------------------------
  Name:          isIsPoolFileSystem()
  Description:   Returns true if the element is a poolfilesystem
  Returns:       true if the element is a pool file system, else false
  Change History:
  ------------------------------*/

  public boolean isIsPoolFileSystem() {
    // The doubled "is" in the name comes from the field name isPoolFileSystem, and bean tools rely
    // on it.
    return isPoolFileSystem;
  }

  /*------------------------------
  Name:          setHasRepository()
  Description:   Sets the <code>hasRepository</code> data member.
  Arguments:     <code>hasRepository</code> - boolean value  for the element
  Change History:
  ------------------------------*/

  public void setHasRepository(boolean hasRepository) {
    this.hasRepository = hasRepository;
  }

  /*------------------------------
  Name:          isHasRepository()
  Description:   Returns true if the element has a repository
  Returns:       true if the element has a repository, else false
  Change History:
  ------------------------------*/

  public boolean isHasRepository() {
    return hasRepository;
  }

  /*------------------------------
  Name:          setServerReserved()
  Description:   Sets the <code>serverReserved</code> data member.
  Arguments:     <code>serverReserved</code> - boolean value  for the element
  Change History:
  ------------------------------*/

  public void setServerReserved(boolean serverReserved) {
    this.serverReserved = serverReserved;
  }

  /*------------------------------
  Name:          isServerReserved()
  Description:   Returns true if the element is reserved by a server
  Returns:       true if the element is reserved, else false
  Change History:
  ------------------------------*/

  public boolean isServerReserved() {
    return serverReserved;
  }

  /*------------------------------
  Name:          setReservingServers()
  Description:   Sets the <code>reservingServers</code> data member.
  Arguments:     <code>reservingServers</code> - list of EMServers
                 that reserve the element
  Change History:
  ------------------------------*/

  public void setReservingServers(List<EMServer> reservingServers) {
    // The list is stored by reference. Setting it does not change serverReserved.
    this.reservingServers = reservingServers;
  }

  /*------------------------------
  Name:          getReservingServers()
  Description:   Returns the list of server's reserving the element
  Returns:       The (List<EMServer>) reservingServers
  Change History:
  ------------------------------*/

  public List<EMServer> getReservingServers() {
    return reservingServers;
  }

}
