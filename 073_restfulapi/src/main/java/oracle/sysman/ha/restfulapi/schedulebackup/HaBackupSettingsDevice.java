package oracle.sysman.ha.restfulapi.schedulebackup;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Device part of the backup settings response. The spelling of connectDiscriptorOverride and
 * defaultEncrytionAlgorithm sets the JSON names, so renaming them changes the wire format.
 */
public class HaBackupSettingsDevice {
  String recoveryAppliance;
  String virtualPrivateCatalogUser;
  /**
   * NON_DEFAULT leaves this out of the output when it is null or false, so clients must treat an
   * absent key as not enabled.
   */
  @JsonProperty("isRealTimeRedoEnabled")  
  @JsonInclude(JsonInclude.Include.NON_DEFAULT) Boolean realTimeRedoEnabled;
  String connectDiscriptorOverride;
  String mmvParameters;
  String tapeParallelism;
  String tapeBackupType;
  /**
   * Same omission rule as isRealTimeRedoEnabled: the key appears only when the value is true.
   */
  @JsonProperty ("isEncryptionEnabled") 
  @JsonInclude(JsonInclude.Include.NON_DEFAULT) Boolean encryptionEnabled;
  /**
   * Starts as false and has no NON_DEFAULT rule, so it is written even when false; it becomes null
   * only if it is set to null.
   */
  @JsonProperty("isEncryptionSupportedByRa") Boolean encryptionSupportedByRa=false;
  String defaultEncrytionAlgorithm;
  List<String> encryptionAlgorithms;
  
/**
 * @param recoveryAppliance the recoveryAppliance to set
 */
public void setRecoveryAppliance(String recoveryAppliance) {
	this.recoveryAppliance = recoveryAppliance;
}
/**
 * @return the recoveryAppliance
 */
public String getRecoveryAppliance() {
	return recoveryAppliance;
}
/**
 * @param virtualPrivateCatlogUser the virtualPrivateCatalogUser to set
 */
public void setVirtualPrivateCatalogUser(String virtualPrivateCatlogUser) {
	this.virtualPrivateCatalogUser = virtualPrivateCatlogUser;
}
/**
 * @return the virtualPrivateCatalogUser
 */
public String getVirtualPrivateCatalogUser() {
	return virtualPrivateCatalogUser;
}
/**
 * @param realTimeRedoEnabled the realTimeRedoEnabled to set
 */
public void setRealTimeRedoEnabled(Boolean realTimeRedoEnabled) {
	this.realTimeRedoEnabled = realTimeRedoEnabled;
}
/**
 * @return the realTimeRedoEnabled
 */
public Boolean isRealTimeRedoEnabled() {
	return realTimeRedoEnabled;
}
/**
 * @param connectDiscriptorOverride the connectDiscriptorOverride to set
 */
public void setConnectDiscriptorOverride(String connectDiscriptorOverride) {
	this.connectDiscriptorOverride = connectDiscriptorOverride;
}
/**
 * @return the connectDiscriptorOverride
 */
public String getConnectDiscriptorOverride() {
	return connectDiscriptorOverride;
}
/**
 * @param tapeParallelism the tapeParallelism to set
 */
public void setTapeParallelism(String tapeParallelism) {
	this.tapeParallelism = tapeParallelism;
}
/**
 * @return the tapeParallelism
 */
public String getTapeParallelism() {
	return tapeParallelism;
}
/**
 * @param tapeBackupType the tapeBackupType to set
 */
public void setTapeBackupType(String tapeBackupType) {
	this.tapeBackupType = tapeBackupType;
}
/**
 * @return the tapeBackupType
 */
public String getTapeBackupType() {
	return tapeBackupType;
}
/**
 * @param mmvParameters the mmvParameters to set
 */
public void setMmvParameters(String mmvParameters) {
	this.mmvParameters = mmvParameters;
}
/**
 * @return the mmvParameters
 */
public String getMmvParameters() {
	return mmvParameters;
}
/**
 * @param encryptionEnabled the encryptionEnabled to set
 */
public void setEncryptionEnabled(Boolean encryptionEnabled) {
	this.encryptionEnabled = encryptionEnabled;
}
/**
 * @return the encryptionEnabled
 */
public Boolean isEncryptionEnabled() {
	return encryptionEnabled;
}
/**
 * @param encryptionAlgorithms the encryptionAlgorithms to set
 */
public void setEncryptionAlgorithms(List<String> encryptionAlgorithms) {
	this.encryptionAlgorithms = encryptionAlgorithms;
}
/**
 * @return the encryptionAlgorithms
 */
public List<String> getEncryptionAlgorithms() {
	return encryptionAlgorithms;
}
/**
 * @param defaultEncrytionAlgorithm the defaultEncrytionAlgorithm to set
 */
public void setDefaultEncrytionAlgorithm(String defaultEncrytionAlgorithm) {
	this.defaultEncrytionAlgorithm = defaultEncrytionAlgorithm;
}
/**
 * @return the defaultEncrytionAlgorithm
 */
public String getDefaultEncrytionAlgorithm() {
	return defaultEncrytionAlgorithm;
}
/**
 * @param encryptionSupportedByRa the encryptionSupportedByRa to set
 */
public void setEncryptionSupportedByRa(Boolean encryptionSupportedByRa) {
	this.encryptionSupportedByRa = encryptionSupportedByRa;
}
/**
 * @return the encryptionSupportedByRa
 */
public Boolean getEncryptionSupportedByRa() {
	return encryptionSupportedByRa;
}

}
