package oracle.sysman.ha.restfulapi.configbackup.pojo;

import java.text.MessageFormat;

import oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException;
import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;

/**
 * POJO class to hold the device specific settings for a database
 */
public class DeviceSettings {
  /**
   * Enum type representing the possible backup types with its values
   */
  public static enum BackupType {
    /**
     * Each constant carries the internal value matched by fromInternalValue. It differs from the
     * constant name for IMAGE_COPY and contains a space for COMPRESSED_BACKUPSET.
     */
    IMAGE_COPY("COPY"), COMPRESSED_BACKUPSET("COMPRESSED BACKUPSET"), BACKUPSET("BACKUPSET");
    private final String value;

    private BackupType(String value) {
      this.value = value;
    }

    /**
     * Returns the value of the enum
     * 
     * @return the value string
     */
    public String getValue() {
      return value;
    }

    /**
     * Gets the enum value from the given internal value(check oms repository for values)
     * 
     * @param v
     *          the value mentioned in oms repository for parameter
     * @return the Backup Type Enum type reference
     * @throws IllegalArgumentException
     *           if the type string is invalid
     */
    public static BackupType fromInternalValue(String v) throws IllegalArgumentException {
      BackupType[] backupArr = values();
      for (BackupType s : backupArr) {
        // Matching is on the value, ignoring case, not on the constant name: "copy" gives
        // IMAGE_COPY, but "IMAGE_COPY" throws. A null argument never matches and also ends in the
        // throw.
        if (s.value.equalsIgnoreCase(v)) {
          return s;
        }
      }
      // This IllegalArgumentException is the project's own exception type imported above, not the
      // one from java.lang.
      throw new IllegalArgumentException("NotAuthenticated", MessageFormat.format(HaRestUtil.getMessageForKey("MISSING_OR_INVALID_PARAM"), "Backup type"));
    }
  }

  /**
   * BackupSettings.setFieldForDevice sets these fields by name through reflection, so renaming or
   * retyping one changes which names and value types that call accepts.
   */
  private DeviceType deviceType;
  private Integer parallelism;
  private BackupType backupType;
  private Integer datafileBackupCopies;
  private Integer archiveLogBackupCopies;
  private String controlFileAutoBackupFormat;
  private String channel;

  /**
   * No value is checked or defaulted here, and any argument may be null. The two Integer copy
   * counts sit side by side, datafile before archivelog, so swapping them still compiles.
   */
  public DeviceSettings(DeviceType deviceType, Integer parallelism, BackupType backupType, Integer datafileBackupCopies, Integer archiveLogBackupCopies, String controlFileAutoBackupFormat, String channel) {
    this.deviceType = deviceType;
    this.parallelism = parallelism;
    this.backupType = backupType;
    this.datafileBackupCopies = datafileBackupCopies;
    this.archiveLogBackupCopies = archiveLogBackupCopies;
    this.controlFileAutoBackupFormat = controlFileAutoBackupFormat;
    this.channel = channel;
  }

  /**
   * Gets the default setting for the DeviceSettings attribute
   * 
   * @return the devicesettings object for default settings
   */
  public static DeviceSettings getDefaultDeviceSettings() {
    // The defaults are DISK, parallelism 1, BACKUPSET, one copy each of datafiles and archive
    // logs, the "%F" autobackup format and no channel name.
    // BackupSettings.addDeviceSettingsForDeviceType uses the same values for other device types.
    return new DeviceSettings(DeviceType.DISK, 1, BackupType.BACKUPSET, 1, 1, "%F", null);
  }

  /**
   * Gets the device type
   * 
   * @return the device type
   */
  public DeviceType getDeviceType() {
    return deviceType;
  }

  /**
   * Sets the device type
   * 
   * @param deviceType
   *          the device type
   */
  public void setDeviceType(DeviceType deviceType) {
    this.deviceType = deviceType;
  }

  /**
   * Gets the level of parallelism
   * 
   * @return the level of parallelism
   */
  public Integer getParallelism() {
    return parallelism;
  }

  /**
   * Sets the level of parallelism for a given device type
   * 
   * @param parallelism
   *          of type Integer
   */
  public void setParallelism(Integer parallelism) {
    this.parallelism = parallelism;
  }

  /**
   * Gets the Backup type being configured(image copy/compressed backupset/ backup set)
   * 
   * @return backupType enum object
   */
  public BackupType getBackupType() {
    return backupType;
  }

  /**
   * Sets the backup Type enum object
   * 
   * @param backupType
   */
  public void setBackupType(BackupType backupType) {
    this.backupType = backupType;
  }

  public Integer getDatafileBackupCopies() {
    return datafileBackupCopies;
  }

  /**
   * sets the number of copies of datafile backup
   * 
   * @param datafileBackupCopies
   */
  public void setDatafileBackupCopies(Integer datafileBackupCopies) {
    this.datafileBackupCopies = datafileBackupCopies;
  }

  /**
   * Gets the number of copies of archivelog backup
   * 
   * @return the number of archivelogs
   */
  public Integer getArchiveLogBackupCopies() {
    return archiveLogBackupCopies;
  }

  /**
   * Sets the number of copies of archivelog backup
   * 
   * @param archiveLogBackupCopies
   */
  public void setArchiveLogBackupCopies(Integer archiveLogBackupCopies) {
    this.archiveLogBackupCopies = archiveLogBackupCopies;
  }

  /**
   * Gets the control file auto backup format
   * 
   * @return the format for control file auto backup
   */
  public String getControlFileAutoBackupFormat() {
    return controlFileAutoBackupFormat;
  }

  /**
   * Sets the control file auto backup format
   * 
   * @param controlFileAutoBackupFormat
   */
  public void setControlFileAutoBackupFormat(String controlFileAutoBackupFormat) {
    this.controlFileAutoBackupFormat = controlFileAutoBackupFormat;
  }

  /**
   * Gets the user defined channel name
   * 
   * @return the channel
   */
  public String getChannel() {
    return channel;
  }

  /**
   * Sets the user defined channel name
   * 
   * @param channel
   */
  public void setChannel(String channel) {
    this.channel = channel;
  }
}
