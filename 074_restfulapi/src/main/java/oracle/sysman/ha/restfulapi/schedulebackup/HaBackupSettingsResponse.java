/*
 * Forms the body returned by the settings GET endpoint: database name, log mode, media type, a
 * configured flag and the nested device settings under deviceSettings. The endpoint takes this
 * object from a helper and then overwrites the database name with the target name. When no
 * BackupObject is found, it returns an empty instance instead, with every field unset.
 */
package oracle.sysman.ha.restfulapi.schedulebackup;

import com.fasterxml.jackson.annotation.JsonInclude;

import org.codehaus.jackson.annotate.JsonProperty;

public class HaBackupSettingsResponse {
	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	String databaseName;
	String logMode;
	String destinationMediaType;
	/**
	 * The field is a Boolean but the getter returns a primitive; it reports false
	 * until setConfiguredToRecoveryAppliance is called.
	 */
	@JsonProperty("isConfiguredToRecoveryAppliance")
	@JsonInclude(JsonInclude.Include.NON_DEFAULT)
	Boolean configuredToRecoveryAppliance;

	@JsonProperty("deviceSettings")
	HaBackupSettingsDevice haBackupSettingsDevice;

	public void setLogMode(String logMode) {
		this.logMode = logMode;
	}

	public String getLogMode() {
		return logMode;
	}

	public void setDestinationMediaType(String destinationMediaType) {
		this.destinationMediaType = destinationMediaType;
	}

	public String getDestinationMediaType() {
		return destinationMediaType;
	}

	/**
	 * Takes a primitive, so once this setter runs the field can no longer be null; autoboxing
	 * turns true or false into a Boolean.
	 */
	public void setConfiguredToRecoveryAppliance(boolean configuredToRecoveryAppliance) {
		this.configuredToRecoveryAppliance = configuredToRecoveryAppliance;
	}

	public boolean isConfiguredToRecoveryAppliance() {
		return configuredToRecoveryAppliance != null && configuredToRecoveryAppliance;
	}

	public void setHaBackupSettingsDevice(HaBackupSettingsDevice haBackupSettingsDevice) {
		this.haBackupSettingsDevice = haBackupSettingsDevice;
	}

	public HaBackupSettingsDevice getHaBackupSettingsDevice() {
		return haBackupSettingsDevice;
	}

}
