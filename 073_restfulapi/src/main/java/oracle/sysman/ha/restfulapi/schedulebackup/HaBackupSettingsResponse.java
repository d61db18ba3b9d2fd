package oracle.sysman.ha.restfulapi.schedulebackup;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Top-level backup settings response returned to REST clients.
 */
public class HaBackupSettingsResponse {
  String databaseName;
  String logMode;
  String destinationMediaType;
  /**
   * Omitted when null or false. The primitive getter reports false until
   * setConfiguredToRecoveryAppliance is called.
   */
  @JsonProperty("isConfiguredToRecoveryAppliance") 
  @JsonInclude(JsonInclude.Include.NON_DEFAULT) Boolean configuredToRecoveryAppliance;
  @JsonProperty("deviceSettings") HaBackupSettingsDevice haBackupSettingsDevice;
  

  /**
 * @param databaseName the databaseName to set
 */
  public void setDatabaseName(String databaseName) {
	this.databaseName = databaseName;
  }
  /**
 * @return the databaseName
 */
  public String getDatabaseName() {
	return databaseName;
  }
  /**
 * @param logMode the logMode to set
 */
  public void setLogMode(String logMode) {
	this.logMode = logMode;
  }
  /**
 * @return the logMode
 */
  public String getLogMode() {
	return logMode;
  }
  /**
 * @param destinationMediaType the destinationMediaType to set
 */
  public void setDestinationMediaType(String destinationMediaType) {
	this.destinationMediaType = destinationMediaType;
  }
  /**
 * @return the destinationMediaType
 */
  public String getDestinationMediaType() {
	return destinationMediaType;
  }
  /**
 * @param configuredToRecoveryAppliance the configuredToRecoveryAppliance to set
 */
public void setConfiguredToRecoveryAppliance(boolean configuredToRecoveryAppliance) {
	this.configuredToRecoveryAppliance = configuredToRecoveryAppliance;
}
/**
 * @return the configuredToRecoveryAppliance
 */
public boolean isConfiguredToRecoveryAppliance() {
	return configuredToRecoveryAppliance != null && configuredToRecoveryAppliance;
}
/**
 * Serialized under the key "deviceSettings" rather than the field name.
 */
public void setHaBackupSettingsDevice(HaBackupSettingsDevice haBackupSettingsDevice) {
    this.haBackupSettingsDevice = haBackupSettingsDevice;
  }
  /**
 * @return the haBackupSettingsDevice
 */
  public HaBackupSettingsDevice getHaBackupSettingsDevice() {
	return haBackupSettingsDevice;
  }
}
