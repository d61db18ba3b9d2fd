/*
 * Holds one database target's backup settings, adding to TargetDetails the device type, retention,
 * compression, encryption, change tracking and a list of per-device settings.
 * getDefaultBackupSettingsObject builds a fully populated default instance. The device methods
 * share the deviceSettings list: fetchDeviceSettingsForDevice finds the entry for a device type,
 * or appends a default one, and setChannelForDevice and setFieldForDevice write through that
 * entry. A newly constructed object has a null deviceSettings list, so the device methods need the
 * factory or setDeviceSettings with a modifiable list first.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.ha.restfulapi.common.TargetDetails;

public class BackupSettings extends TargetDetails {
	private DeviceType defaultDeviceType;
	private RetentionPolicy retentionPolicy;
	private HaParameterState backupOptimization;
	private HaParameterState controlFileAutoBackup;
	private Compression compression;
	private String snapshotControlFileLoc;
	private String maxSetSize;
	private HaParameterState encryption;
	private EncryptionAlgorithm encryptionAlgorithm;
	private BlockChangeTracking blockChangeTracking;
	private ArchiveLogDeletionPolicy archiveLogDeletionPolicy;
	private List<String> excludedTablespaces;
	private Integer keepRMANOutputInDays;
	private List<DeviceSettings> deviceSettings;
	private HaSelfLinks links;
	private String databaseRole;
	private String databaseVersion;

	/**
	 * Example: oracleHome "/u01/home" and dbName "orcl" give the snapshot location
	 * "/u01/home/dbs/snapcf_orcl.f". The other defaults come from enum constants and the static
	 * default factories of the nested setting types.
	 */
	public static BackupSettings getDefaultBackupSettingsObject(String oracleHome, String dbName) {
		BackupSettings backupSettings = new BackupSettings();
		backupSettings.setDefaultDeviceType(DeviceType.DISK);
		backupSettings.setRetentionPolicy(RetentionPolicy.getDefaultRetentionPolicy());
		backupSettings.setBackupOptimization(HaParameterState.OFF);
		backupSettings.setControlFileAutoBackup(HaParameterState.ON);
		backupSettings.setCompression(Compression.getDefaultCompression());
		backupSettings.setSnapshotControlFileLoc(getDefaultSnapshotControlFileLoc(oracleHome, dbName));
		backupSettings.setMaxSetSize("UNLIMITED");
		backupSettings.setEncryption(HaParameterState.OFF);
		backupSettings.setEncryptionAlgorithm(EncryptionAlgorithm.AES128);
		backupSettings.setBlockChangeTracking(BlockChangeTracking.getDefaultBlockChangeTracking());
		backupSettings.setArchiveLogDeletionPolicy(ArchiveLogDeletionPolicy.getDefaulArchiveLogDeletionPolicy());
		// Arrays.asList gives a fixed-size list, so adding to or removing from the default
		// excluded tablespaces throws UnsupportedOperationException; replace the whole list
		// through setExcludedTablespaces instead.
		backupSettings.setExcludedTablespaces(Arrays.asList(new String[] {}));
		backupSettings.setKeepRMANOutputInDays(7);
		// Wrapped in an ArrayList, unlike the tablespace list, because addDeviceSettings appends
		// to this list and a fixed-size list would reject the add.
		backupSettings
				.setDeviceSettings(new ArrayList<>(Arrays.asList(new DeviceSettings[] { DeviceSettings.getDefaultDeviceSettings() })));
		return backupSettings;
	}

	private static String getDefaultSnapshotControlFileLoc(String oracleHome, String dbName) {
		// Plain concatenation with no separator handling, so a null argument shows up as the text
		// "null" in the path.
		return oracleHome + "/dbs/snapcf_" + dbName + ".f";
	}

	public HaParameterState getEncryption() {
		return encryption;
	}

	public void setEncryption(HaParameterState encryption) {
		this.encryption = encryption;
	}

	public DeviceType getDefaultDeviceType() {
		return defaultDeviceType;
	}

	public void setDefaultDeviceType(DeviceType deviceType) {
		this.defaultDeviceType = deviceType;
	}

	public RetentionPolicy getRetentionPolicy() {
		return retentionPolicy;
	}

	public void setRetentionPolicy(RetentionPolicy retentionPolicy) {
		this.retentionPolicy = retentionPolicy;
	}

	public HaParameterState getBackupOptimization() {
		return backupOptimization;
	}

	public void setBackupOptimization(HaParameterState backupOptimization) {
		this.backupOptimization = backupOptimization;
	}

	public HaParameterState getControlFileAutoBackup() {
		return controlFileAutoBackup;
	}

	public void setControlFileAutoBackup(HaParameterState controlFileAutoBackup) {
		this.controlFileAutoBackup = controlFileAutoBackup;
	}

	public Compression getCompression() {
		return compression;
	}

	public void setCompression(Compression compression) {
		this.compression = compression;
	}

	public String getSnapshotControlFileLoc() {
		return snapshotControlFileLoc;
	}

	public void setSnapshotControlFileLoc(String snapshotControlFileLoc) {
		this.snapshotControlFileLoc = snapshotControlFileLoc;
	}

	public String getMaxSetSize() {
		return maxSetSize;
	}

	public void setMaxSetSize(String maxSetSize) {
		this.maxSetSize = maxSetSize;
	}

	public EncryptionAlgorithm getEncryptionAlgorithm() {
		return encryptionAlgorithm;
	}

	public void setEncryptionAlgorithm(EncryptionAlgorithm encryptionAlgorithm) {
		this.encryptionAlgorithm = encryptionAlgorithm;
	}

	public BlockChangeTracking getBlockChangeTracking() {
		return blockChangeTracking;
	}

	public void setBlockChangeTracking(BlockChangeTracking blockChangeTracking) {
		this.blockChangeTracking = blockChangeTracking;
	}

	public ArchiveLogDeletionPolicy getArchiveLogDeletionPolicy() {
		return archiveLogDeletionPolicy;
	}

	public void setArchiveLogDeletionPolicy(ArchiveLogDeletionPolicy archiveLogDeletionPolicy) {
		this.archiveLogDeletionPolicy = archiveLogDeletionPolicy;
	}

	public List<String> getExcludedTablespaces() {
		return excludedTablespaces;
	}

	public void setExcludedTablespaces(List<String> excludedTablespaces) {
		this.excludedTablespaces = excludedTablespaces;
	}

	public Integer getKeepRMANOutputInDays() {
		return keepRMANOutputInDays;
	}

	public void setKeepRMANOutputInDays(Integer keepRMANOutputInDays) {
		this.keepRMANOutputInDays = keepRMANOutputInDays;
	}

	public List<DeviceSettings> getDeviceSettings() {
		return deviceSettings;
	}

	public void setDeviceSettings(List<DeviceSettings> deviceSettings) {
		this.deviceSettings = deviceSettings;
	}

	/**
	 * A linear scan returns the first entry whose device type equals the argument, so later
	 * duplicates are never returned. A miss appends a default entry and returns it, so even a
	 * lookup can grow the list. A null deviceType throws NullPointerException once there is an
	 * entry to compare, and a null list throws it at once.
	 */
	public DeviceSettings fetchDeviceSettingsForDevice(DeviceType deviceType) {
		for (DeviceSettings deviceSettings : this.deviceSettings) {
			if (deviceType.equals(deviceSettings.getDeviceType())) {
				return deviceSettings;
			}
		}
		return addDeviceSettingsForDeviceType(deviceType);
	}

	public void setChannelForDevice(DeviceType deviceType, String channel) {
		// Finds or creates the entry for this device, then overwrites only its channel.
		DeviceSettings deviceSettings = fetchDeviceSettingsForDevice(deviceType);
		if (deviceSettings != null)
			deviceSettings.setChannel(channel);
		else
			addDeviceSettings(deviceType, null, null, null, null, null, channel);
	}

	public void setFieldForDevice(DeviceType deviceType, String fieldName, Object fieldValue)
			throws NoSuchFieldException, SecurityException, NumberFormatException, IllegalArgumentException, IllegalAccessException {
		// This check comes first so that an unknown field name throws NoSuchFieldException before
		// the lookup below can append a new default device entry.
		DeviceSettings.class.getDeclaredField(fieldName);
		DeviceSettings deviceSettings = fetchDeviceSettingsForDevice(deviceType);

		// Reflection skips the setters; fieldValue must be assignable to the field's declared
		// type, and null must not go into a primitive field, or else field.set throws
		// IllegalArgumentException.
		Field field = deviceSettings.getClass().getDeclaredField(fieldName);
		field.setAccessible(true);
		field.set(deviceSettings, fieldValue);

	}

	public DeviceSettings addDeviceSettingsForDeviceType(DeviceType deviceType) {
		// This appends even when an entry for the device type already exists, so calling it
		// directly can create duplicates that fetchDeviceSettingsForDevice never returns.
		return addDeviceSettings(deviceType, 1, DeviceSettings.BackupType.BACKUPSET, 1, 1, "%F", null);
	}

	public DeviceSettings addDeviceSettings(DeviceType deviceType, Integer parallelism, DeviceSettings.BackupType backupType,
			Integer datafileBackupCopies, Integer archiveLogBackupCopies, String controlFileAutoBackupFormat, String channel) {
		// The entry is returned so callers can keep changing it after it joins the list.
		DeviceSettings deviceSettings = new DeviceSettings(deviceType, parallelism, backupType, datafileBackupCopies, archiveLogBackupCopies,
				controlFileAutoBackupFormat, channel);
		this.deviceSettings.add(deviceSettings);
		return deviceSettings;
	}

	public HaSelfLinks getLinks() {
		return links;
	}

	public void setLinks(HaSelfLinks links) {
		this.links = links;
	}

	public String getDatabaseRole() {
		return databaseRole;
	}

	public void setDatabaseRole(String databaseRole) {
		this.databaseRole = databaseRole;
	}

	public String getDatabaseVersion() {
		return databaseVersion;
	}

	public void setDatabaseVersion(String databaseVersion) {
		this.databaseVersion = databaseVersion;
	}

}
