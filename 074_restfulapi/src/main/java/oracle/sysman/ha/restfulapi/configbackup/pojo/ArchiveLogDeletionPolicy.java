package oracle.sysman.ha.restfulapi.configbackup.pojo;

/**
 * Class which contains methods to fetch and set archive log deletion policy
 * 
 */
public class ArchiveLogDeletionPolicy {
  /**
   * Possible values of ArchiveLogDeletionPolicy
   * 
   */
  public static enum ArchiveLogDeletionPolicyType {
    /**
     * These constant names are the only values the type field can hold; NONE is what
     * getDefaulArchiveLogDeletionPolicy sets.
     */
    NONE, APPLIED_ON_STANDBY, SHIPPED_TO_STANDBY, BACKED_UP_TO_DEVICE,
  }

  /**
   * Get default value for ArchiveLogDeletionPolicy
   * 
   * @return ArchiveLogDeletionPolicy
   */
  public static ArchiveLogDeletionPolicy getDefaulArchiveLogDeletionPolicy() {
    // Only type is set here; isAll, minBackupCount and deviceType stay null, so callers must treat
    // null as not configured.
    ArchiveLogDeletionPolicy archiveLogDeletionPolicy = new ArchiveLogDeletionPolicy();
    archiveLogDeletionPolicy.setType(ArchiveLogDeletionPolicyType.NONE);
    return archiveLogDeletionPolicy;
  }

  private ArchiveLogDeletionPolicyType type;
  /**
   * Boxed types let each of these fields be null when unset. deviceType is a plain string here and
   * is not checked against the DeviceType enum.
   */
  private Boolean isAll;
  private Integer minBackupCount;
  private String deviceType;

  /**
   * Gets archive log deletion policy type
   * 
   * @return deletion policy type
   */
  public ArchiveLogDeletionPolicyType getType() {
    return type;
  }

  /**
   * Sets archive log deletion policy type
   * 
   * @param type
   *          the archive log deletion policy type
   */
  public void setType(final ArchiveLogDeletionPolicyType type) {
    this.type = type;
  }

  /**
   * Gets the flag to check whether the archivelog deletion policy applies to all databases or not
   * 
   * @return true if policy applies to all databases else false
   */
  public Boolean isIsAll() {
    return isAll;
  }

  /**
   * Sets the flag to check whether the archivelog deletion policy applies to all databases or not
   * 
   * @param isAll
   *          the flag whether policy should be applied to all db or not
   */
  public void setIsAll(final Boolean isAll) {
    this.isAll = isAll;
  }

  /**
   * Gets the minimum backup count
   * 
   * @return the minimum backup count
   */
  public Integer getMinBackupCount() {
    return minBackupCount;
  }

  /**
   * Sets the minimum backup count
   * 
   * @param minBackupCount
   *          the minimum backup count
   */
  public void setMinBackupCount(final Integer minBackupCount) {
    this.minBackupCount = minBackupCount;
  }

  /**
   * Gets the device type
   * 
   * @return the device type
   */
  public String getDeviceType() {
    return deviceType;
  }

  /**
   * Sets the device type
   * 
   * @param deviceType
   *          the type of the device
   */
  public void setDeviceType(final String deviceType) {
    this.deviceType = deviceType;
  }
}
