/*
 * Carries one boot environment or snapshot entry, with its state flags, size, creation date,
 * optional nested snapshot entries, zone name and UUID, and orders entries by creation date so
 * lists can be sorted by age.
 */
package oracle.sysman.si.extension.model.host;

import java.util.List;

/**
 * Value class
 */
public class BootEnvironmentInfo implements Comparable<BootEnvironmentInfo> {

  private String bootEnvironmentName;
  private boolean nonGlobalZoneBootEnvironment;
  private boolean bootable;
  private boolean active;
  private boolean activeOnReboot;
  /**
   * Kept as whatever Number the caller passes; the helper passes a Double for boot environments
   * and the snapshot size for snapshots.
   */
  private Number size;
  private long creationDate;
  /**
   * Null for snapshot entries and for boot environments that have no snapshots.
   */
  private List<BootEnvironmentInfo> snapshotsList;
  /**
   * True marks this entry as a snapshot rather than a boot environment.
   */
  private boolean snapshots;
  private String zoneName;
  private String uuid;

  /**
   * Constructor
   */
  public BootEnvironmentInfo(String bootEnvironmentName,
      boolean nonGlobalZoneBootEnvironment, boolean bootable, boolean active,
      boolean activeOnReboot, Number size, long creationDate, List<BootEnvironmentInfo> snapshotsList, boolean snapshots,
      String zoneName, String uuid) {
    super();
    this.bootEnvironmentName = bootEnvironmentName;
    this.nonGlobalZoneBootEnvironment = nonGlobalZoneBootEnvironment;
    this.bootable = bootable;
    this.active = active;
    this.activeOnReboot = activeOnReboot;
    this.size = size;
    this.creationDate = creationDate;
    this.snapshotsList = snapshotsList;
    this.snapshots = snapshots;
    this.zoneName = zoneName;
    this.uuid = uuid;
  }

  @Override
  public int compareTo(BootEnvironmentInfo o) {
    // Compares instead of subtracting, so a difference too large for int cannot flip the sign;
    // equal dates return 0. The order is ascending, so 1000 comes before 2000.
    return creationDate > o.creationDate ? 1 : (creationDate < o.creationDate ? -1
        : 0);
  }

  /**
   * BootEnvironmentName
   * @return the bootEnvironmentName
   */
  public String getBootEnvironmentName() {
    return bootEnvironmentName;
  }

  /**
   * IsNonGlobalZoneBootEnvironment
   * @return the isNonGlobalZoneBootEnvironment
   */
  public boolean isNonGlobalZoneBootEnvironment() {
    return nonGlobalZoneBootEnvironment;
  }

  /**
   * IsBootable
   * @return the isBootable
   */
  public boolean isBootable() {
    return bootable;
  }

  /**
   * IsActive
   * @return the isActive
   */
  public boolean isActive() {
    return active;
  }

  /**
   * ActiveOnReboot
   * @return the isActiveOnReboot
   */
  public boolean isActiveOnReboot() {
    return activeOnReboot;
  }

  /**
   * The size of each boot environment
   * @return the size
   */
  public Number getSize() {
    return size;
  }

  /**
   * @return the creationDate
   */
  public long getCreationDate() {
    return creationDate;
  }

  public List<BootEnvironmentInfo> getSnapshotsList() {
    return snapshotsList;
  }

  public boolean isSnapshots() {
    return snapshots;
  }

  public String getZoneName() {
    return zoneName;
  }

  public String getUuid() {
    return uuid;
  }

}
