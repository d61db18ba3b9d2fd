package oracle.sysman.ha.restfulapi.configbackup.pojo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.ha.restfulapi.common.TargetDetails;

/**
 * Class holding the backup settings attributes
 * 
 */
public class BackupSettings extends TargetDetails {
  /**
   * Every field starts null; only getDefaultBackupSettingsObject fills them all, and the
   * device-settings methods below need deviceSettings to be non-null.
   */
  private DeviceType defaultDeviceType;
  private RetentionPolicy retentionPolicy;
  private HaParameterState backupOptimization;
  private HaParameterState controlFileAutoBackup;
  private Compression compression;
  private String snapshotControlFileLoc;
  /**
   * Held as a string so it can carry the keyword UNLIMITED used by the default.
   */
  private String maxSetSize;
  private HaParameterState encryption;
  private EncryptionAlgorithm encryptionAlgorithm;
  private BlockChangeTracking blockChangeTracking;
  private ArchiveLogDeletionPolicy archiveLogDeletionPolicy;
  private List<String> excludedTablespaces;
  private Integer keepRMANOutputInDays;
  /**
   * Lookups return the first entry for a device type, and adds never replace an earlier one, so
   * only the first entry per type takes effect through fetchDeviceSettingsForDevice.
   */
  private List<DeviceSettings> deviceSettings;
  
  private HaSelfLinks links;

  /**
   * Gets the default backup settings for the configure backup activity
   * 
   * @param oracleHome
   *          for constructing the snapshot control file location
   * @param dbName
   *          for constructing the snapshot control file location
   * @return default backup settings
   */
  public static BackupSettings getDefaultBackupSettingsObject(final String oracleHome, final String dbName) {
    // Defaults are the DISK device, optimization off, control file autobackup on, encryption off
    // with AES128, and seven days of RMAN output kept. Retention, compression and block change
    // tracking take their defaults from their own classes.
    BackupSettings backupSettings = new BackupSettings();
    backupSettings.setDefaultDeviceType(DeviceType.DISK);
    backupSettings.setRetentionPolicy(RetentionPolicy.getDefaultRetentionPolicy());
    backupSettings.setBackupOptimization(HaParameterState.OFF);
    backupSettings.setControlFileAutoBackup(HaParameterState.ON);
    backupSettings.setCompression(Compression.getDefaultCompression());
    // Null arguments are not rejected; string concatenation turns them into the text "null" inside
    // the path.
    backupSettings.setSnapshotControlFileLoc(getDefaultSnapshotControlFileLoc(oracleHome, dbName));
    backupSettings.setMaxSetSize("UNLIMITED");
    backupSettings.setEncryption(HaParameterState.OFF);
    backupSettings.setEncryptionAlgorithm(EncryptionAlgorithm.AES128);
    backupSettings.setBlockChangeTracking(BlockChangeTracking.getDefaultBlockChangeTracking());
    backupSettings.setArchiveLogDeletionPolicy(ArchiveLogDeletionPolicy.getDefaulArchiveLogDeletionPolicy());
    // Arrays.asList returns a fixed-size list, so adding or removing an excluded tablespace on
    // this default throws UnsupportedOperationException; replace the list instead.
    backupSettings.setExcludedTablespaces(Arrays.asList(new String[0]));
    backupSettings.setKeepRMANOutputInDays(7);
    // Wrapped in an ArrayList because addDeviceSettings appends to this list, and a bare
    // Arrays.asList result would throw on add.
    backupSettings.setDeviceSettings(new ArrayList<>(Arrays.asList(DeviceSettings.getDefaultDeviceSettings())));
    return backupSettings;
  }

  /**
   * Gets the snapshot control file location corresponding to the specified ORACLE_HOME and db name
   * 
   * @param oracleHome
   *          the ORACLE_HOME
   * @param dbName
   *          the database name
   * @return the snapshot control file location
   */
  private static String getDefaultSnapshotControlFileLoc(final String oracleHome, final String dbName) {
    // Example: oracleHome "/u01/db" and dbName "orcl" give "/u01/db/dbs/snapcf_orcl.f". A trailing
    // slash on oracleHome yields a doubled slash.
    return oracleHome + "/dbs/" + "snapcf_" + dbName + ".f";
  }

  /**
   * Gets the encryption state
   *
   * @return encryption state
   */
  public HaParameterState getEncryption() {
    return encryption;
  }

  /**
   * Sets the encryption state
   * 
   * @param encryption
   *          the encryption state
   */
  public void setEncryption(final HaParameterState encryption) {
    this.encryption = encryption;
  }

  /**
   * Gets the default device type
   * 
   * @return default device type
   */
  public DeviceType getDefaultDeviceType() {
    return defaultDeviceType;
  }

  /**
   * Sets the default device type
   * 
   * @param deviceType
   *          the default device type
   */
  public void setDefaultDeviceType(DeviceType deviceType) {
    this.defaultDeviceType = deviceType;
  }

  /**
   * Gets the retention policy
   * 
   * @return the retention policy
   */
  public RetentionPolicy getRetentionPolicy() {
    return retentionPolicy;
  }

  /**
   * Sets the retention policy
   * 
   * @param retentionPolicy
   *          the retention policy
   */
  public void setRetentionPolicy(RetentionPolicy retentionPolicy) {
    this.retentionPolicy = retentionPolicy;
  }

  /**
   * Gets the backup optimization state
   * 
   * @return backup optimization state
   */
  public HaParameterState getBackupOptimization() {
    return backupOptimization;
  }

  /**
   * Sets the backup optimization state
   * 
   * @param backupOptimization
   *          the backup optimization state
   */
  public void setBackupOptimization(HaParameterState backupOptimization) {
    this.backupOptimization = backupOptimization;
  }

  /**
   * Gets the control file autobackup state
   * 
   * @return the control file auto backup state
   */
  public HaParameterState getControlFileAutoBackup() {
    return controlFileAutoBackup;
  }

  /**
   * Sets the control file autobackup state
   * 
   * @param controlFileAutoBackup
   *          the control file auto backup state
   */
  public void setControlFileAutoBackup(HaParameterState controlFileAutoBackup) {
    this.controlFileAutoBackup = controlFileAutoBackup;
  }

  /**
   * Gets the compression settings
   * 
   * @return the compression settings
   */
  public Compression getCompression() {
    return compression;
  }

  /**
   * Sets the compression settings
   * 
   * @param compression
   *          the compression settings
   */
  public void setCompression(Compression compression) {
    this.compression = compression;
  }

  /**
   * Gets the snapshot control file location
   * 
   * @return the snapshot control file location
   */
  public String getSnapshotControlFileLoc() {
    return snapshotControlFileLoc;
  }

  /**
   * Sets the snapshot control file location
   * 
   * @param snapshotControlFileLoc
   *          the snapshot control file location
   */
  public void setSnapshotControlFileLoc(String snapshotControlFileLoc) {
    this.snapshotControlFileLoc = snapshotControlFileLoc;
  }

  /**
   * Gets the max set size
   * 
   * @return the max set size
   */
  public String getMaxSetSize() {
    return maxSetSize;
  }

  /**
   * Sets the max set size
   * 
   * @param maxSetSize
   *          the max set size
   */
  public void setMaxSetSize(String maxSetSize) {
    this.maxSetSize = maxSetSize;
  }

  /**
   * Gets the encryption algorithm
   * 
   * @return the encryption algorithm
   */
  public EncryptionAlgorithm getEncryptionAlgorithm() {
    return encryptionAlgorithm;
  }

  /**
   * Sets the encryption algorithm
   * 
   * @param encryptionAlgorithm
   *          the encryption algorithm
   */
  public void setEncryptionAlgorithm(EncryptionAlgorithm encryptionAlgorithm) {
    this.encryptionAlgorithm = encryptionAlgorithm;
  }

  /**
   * Gets the block change tracking settings
   * 
   * @return the block change tracking settings
   */
  public BlockChangeTracking getBlockChangeTracking() {
    return blockChangeTracking;
  }

  /**
   * Sets the block change tracking settings
   * 
   * @param blockChangeTracking
   *          the block change tracking settings
   */
  public void setBlockChangeTracking(BlockChangeTracking blockChangeTracking) {
    this.blockChangeTracking = blockChangeTracking;
  }

  /**
   * Gets the archive log deletion policy
   * 
   * @return the archive log deletion policy
   */
  public ArchiveLogDeletionPolicy getArchiveLogDeletionPolicy() {
    return archiveLogDeletionPolicy;
  }

  /**
   * Sets the archive log deletion policy
   * 
   * @param archiveLogDeletionPolicy
   *          the archive log deletion policy
   */
  public void setArchiveLogDeletionPolicy(ArchiveLogDeletionPolicy archiveLogDeletionPolicy) {
    this.archiveLogDeletionPolicy = archiveLogDeletionPolicy;
  }

  /**
   * Gets the excluded tablespaces for backup
   * 
   * @return A list of the excluded tablespaces for backup
   */
  public List<String> getExcludedTablespaces() {
    return excludedTablespaces;
  }

  /**
   * Sets the tablespaces to exclude from backup
   * 
   * @param excludedTablespaces
   *          the tablespaces to exclude from backup
   */
  public void setExcludedTablespaces(List<String> excludedTablespaces) {
    this.excludedTablespaces = excludedTablespaces;
  }

  /**
   * Gets the duration for which RMAN backup output be persisted
   * 
   * @return the duration for which RMAN backup output be persisted
   */
  public Integer getKeepRMANOutputInDays() {
    return keepRMANOutputInDays;
  }

  /**
   * Sets the duration for which RMAN backup output be persisted
   * 
   * @param rmanOutputTransientDuration
   *          the duration in days
   */
  public void setKeepRMANOutputInDays(Integer rmanOutputTransientDuration) {
    this.keepRMANOutputInDays = rmanOutputTransientDuration;
  }

  /**
   * Gets the device settings (specific to device type) list holding details like how many channels for each device type should be configured
   * 
   * @return the device setting list
   */
  public List<DeviceSettings> getDeviceSettings() {
    return deviceSettings;
  }

  /**
   * Sets the device settings (specific to device type) for a db
   * 
   * @param deviceSettings
   *          the device settings list
   */
  public void setDeviceSettings(List<DeviceSettings> deviceSettings) {
    this.deviceSettings = deviceSettings;
  }

  /**
   * Gets the device setting object from the list for the given deviceType, adding default settings if none exist
   * 
   * @param deviceType
   *          the device type to fetch settings for
   * @return the corresponding device setting to the given device type
   */
  public DeviceSettings fetchDeviceSettingsForDevice(DeviceType deviceType) {
    // This is not a pure lookup. When no entry matches, a default entry for the type is appended
    // and returned, so the result is never null. A null deviceType throws NullPointerException
    // once the list has any entry.
    for (DeviceSettings deviceSettings : this.deviceSettings) {
      if (deviceType.equals(deviceSettings.getDeviceType())) {
        return deviceSettings;
      }
    }
    return addDeviceSettingsForDeviceType(deviceType);
  }

  /**
   * Sets the channel(channelName) for a deviceSpecificSettings holding details (specific to device type) like how many channels for given device type should be configured
   * 
   * @param deviceType
   *          device type whose settings should get the channel
   * @param channel
   *          name of the user defined channel
   */
  public void setChannelForDevice(DeviceType deviceType, String channel) {
    // fetchDeviceSettingsForDevice creates default settings when none exist, so the channel can
    // land on an entry that otherwise holds default values.
    DeviceSettings deviceSettings = fetchDeviceSettingsForDevice(deviceType);
    if (null != deviceSettings) {
      deviceSettings.setChannel(channel);
    } else {
      addDeviceSettings(deviceType, null, null, null, null, null, channel);
    }
  }

  /**
   * Sets the field(fieldName) for a deviceSpecificSettings holding details (specific to device type) like how many channels for given device type should be configured
   * 
   * @param deviceType
   *          device type whose settings should be changed
   * @param fieldName
   *          name of the DeviceSettings field to set
   * @param fieldValue
   *          the value to be set onto the deviceSettings
   */
  public void setFieldForDevice(DeviceType deviceType, String fieldName, Object fieldValue) throws NoSuchFieldException, SecurityException, NumberFormatException, IllegalArgumentException, IllegalAccessException {
    // To throw no such field exception
    DeviceSettings.class.getDeclaredField(fieldName);

    // The name was already checked above, so an unknown field name throws before a default entry
    // can be appended for a device type that had none.
    DeviceSettings deviceSettings = fetchDeviceSettingsForDevice(deviceType);
    // getDeclaredField sees only fields declared in DeviceSettings itself, and setAccessible is
    // needed because they are all private.
    final Field fieldToSet = deviceSettings.getClass().getDeclaredField(fieldName);
    fieldToSet.setAccessible(true);
    // The fields are boxed types, so fieldValue must be an instance of that exact type or null,
    // such as an Integer for parallelism or a BackupType for backupType. A String "2" or a Long
    // throws IllegalArgumentException.
    fieldToSet.set(deviceSettings, fieldValue);
  }

  /**
   * Add deviceSpecific setting object to the list for the given deviceType with the default settings pertaining to the given device
   * 
   * @param deviceType
   *          the device type to add settings for
   * @return the corresponding device setting to the given device type
   */
  public DeviceSettings addDeviceSettingsForDeviceType(DeviceType deviceType) {
    // Uses the same values as DeviceSettings.getDefaultDeviceSettings, but for the given device
    // type.
    return addDeviceSettings(deviceType, 1, DeviceSettings.BackupType.BACKUPSET, 1, 1, "%F", null);
  }

  /**
   * Creates a device setting object and add it to the list
   *
   * @param deviceType
   *          device type for which the channel should be created
   * @param parallelism
   *          the number of channels to be allocated for the device
   * @param backupType
   *          the type of backup
   * @param datafileBackupCopies
   *          the number of copies for datafile backup
   * @param archiveLogBackupCopies
   *          the number of copies for archivelog backup
   * @param controlFileAutoBackupFormat
   *          the format for the control file snapshot
   * @param channel
   *          name of the user defined channel
   * @return the created device setting
   */
  public DeviceSettings addDeviceSettings(DeviceType deviceType, Integer parallelism, DeviceSettings.BackupType backupType, Integer datafileBackupCopies, Integer archiveLogBackupCopies, String controlFileAutoBackupFormat, String channel) {
    DeviceSettings deviceSettings = new DeviceSettings(deviceType, parallelism, backupType, datafileBackupCopies, archiveLogBackupCopies, controlFileAutoBackupFormat, channel);
    // Appends without checking for an existing entry of the same type; see the note on the
    // deviceSettings field.
    this.deviceSettings.add(deviceSettings);
    return deviceSettings;
  }

  public HaSelfLinks getLinks()
  {
    return links;
  }

  public void setLinks(HaSelfLinks links)
  {
    this.links = links;
  }
}
