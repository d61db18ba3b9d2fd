/*
 * Mutable holder for one storage volume: its name, UUID and type, its allocated, used and reserved
 * space, creation date, the names of its parent volume, snapshot and storage pool, NFS exports, a
 * mountable name, an error code and description, three int flags, its disk pool and its snapshots.
 * Setters store their arguments unchanged and getters return them, so unset reference fields read
 * as null and unset int fields read as 0. StorageManager's create and lookup operations return
 * lists of these.
 */
package oracle.sysman.smf.smis.beans;

import java.math.BigDecimal;
import java.util.List;

public class Volume {
  private String name;
  private BigDecimal allocatedSpace;
  private String volType;
  private String errorCode;
  private String errorDesc;
  /**
   * Named in capitals to match setUUID and getUUID; it is kept as a plain string with no format
   * check.
   */
  private String UUID;
  private String parentVolume;
  private String creationDate;
  private BigDecimal usedSpace;
  /**
   * The int fields systemGenerated, emCreated and snapshotSupported start at 0 and take any int
   * their setter is given; nothing here limits them to 0 and 1.
   */
  private int systemGenerated;
  private String parentSnapshot;
  private String mountableVolName;
  private String nfsExports;
  /**
   * Reservation is a BigDecimal like the space fields, and it is not checked against the allocated
   * or used space.
   */
  private BigDecimal reservation;
  private int emCreated;
  private int snapshotSupported;
  private String parentStoragePoolName;
  /**
   * Holds the list reference given to setSnapshots, not a copy of it.
   */
  private List<Snapshot> snapshots;
  // The Disk Pool to be used with this Volume
  private String diskPool;

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setAllocatedSpace(BigDecimal allocatedSpace) {
    this.allocatedSpace = allocatedSpace;
  }

  public BigDecimal getAllocatedSpace() {
    return allocatedSpace;
  }

  public void setErrorCode(String errorCode) {
    this.errorCode = errorCode;
  }

  public String getErrorCode() {
    return errorCode;
  }

  public void setErrorDesc(String errorDesc) {
    this.errorDesc = errorDesc;
  }

  public String getErrorDesc() {
    return errorDesc;
  }

  public void setVolType(String volType) {
    this.volType = volType;
  }

  public String getVolType() {
    return volType;
  }

  public void setUUID(String UUID) {
    this.UUID = UUID;
  }

  public String getUUID() {
    return UUID;
  }

  public void setParentVolume(String parentVolume) {
    this.parentVolume = parentVolume;
  }

  public String getParentVolume() {
    return parentVolume;
  }

  public void setSnapshotSupported(int snapshotSupported) {
    this.snapshotSupported = snapshotSupported;
  }

  public int getSnapshotSupported() {
    return snapshotSupported;
  }

  public void setCreationDate(String creationDate) {
    this.creationDate = creationDate;
  }

  public String getCreationDate() {
    return creationDate;
  }

  public void setUsedSpace(BigDecimal usedSpace) {
    this.usedSpace = usedSpace;
  }

  public BigDecimal getUsedSpace() {
    return usedSpace;
  }

  public void setSystemGenerated(int systemGenerated) {
    this.systemGenerated = systemGenerated;
  }

  public int getSystemGenerated() {
    return systemGenerated;
  }

  public void setParentSnapshot(String parentSnapshot) {
    this.parentSnapshot = parentSnapshot;
  }

  public String getParentSnapshot() {
    return parentSnapshot;
  }
  
  public void setMountableVolName(String mountableVolName) {
    this.mountableVolName = mountableVolName;
  }

  public String getMountableVolName() {
    return mountableVolName;
  }
  
  public void setNfsExports(String nfsExports) {
    this.nfsExports = nfsExports;
  }

  public String getNfsExports() {
    return nfsExports;
  }
  
  public void setReservation(BigDecimal reservation) {
    this.reservation = reservation;
  }
  
  public BigDecimal getReservation() {
    return reservation;
  }
  
  public void setEmCreated(int emCreated) {
    this.emCreated = emCreated;
  }

  public int getEmCreated() {
    return emCreated;
  }
  
  public void setSnapshots(List<Snapshot> snapshots) {
    this.snapshots = snapshots;
  }

  public List<Snapshot> getSnapshots() {
    return snapshots;
  }
  
  /**
   * Stores the pool as given, null included, in the field that getDiskPool returns.
   */
  public void setDiskPool(String pool) {
    this.diskPool = pool;
  }
  
  public String getDiskPool() {
    return this.diskPool;
  }
  
  public void setParentStoragePoolName(String parentStoragePoolName) {
    this.parentStoragePoolName = parentStoragePoolName;
  }
  
  public String getParentStoragePoolName() {
    return parentStoragePoolName;
  }

}
