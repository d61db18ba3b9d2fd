/*
 * Describes the device-level backup settings that the settings response nests under
 * deviceSettings: an appliance name, a catalog user, a redo flag, a connect descriptor override
 * and tape and mmv fields, each stored as given. Only realTimeRedoEnabled has Jackson annotations.
 * It is named isRealTimeRedoEnabled in JSON and marked NON_DEFAULT. The two annotations come from
 * different Jackson packages, org.codehaus and com.fasterxml, so each takes effect only with the
 * serializer that reads that package.
 */
package oracle.sysman.ha.restfulapi.schedulebackup;

import com.fasterxml.jackson.annotation.JsonInclude;

import org.codehaus.jackson.annotate.JsonProperty;

public class HaBackupSettingsDevice {

	public void setRecoveryAppliance(String recoveryAppliance) {
		this.recoveryAppliance = recoveryAppliance;
	}

	public String getRecoveryAppliance() {
		return recoveryAppliance;
	}

	public void setVirtualPrivateCatalogUser(String virtualPrivateCatlogUser) {
		virtualPrivateCatalogUser = virtualPrivateCatlogUser;
	}

	public String getVirtualPrivateCatalogUser() {
		return virtualPrivateCatalogUser;
	}

	public void setRealTimeRedoEnabled(Boolean realTimeRedoEnabled) {
		this.realTimeRedoEnabled = realTimeRedoEnabled;
	}

	/**
	 * Returns the boxed value, so a caller that unboxes it gets a NullPointerException when the
	 * flag was never set.
	 */
	public Boolean isRealTimeRedoEnabled() {
		return realTimeRedoEnabled;
	}

	public void setConnectDiscriptorOverride(String connectDiscriptorOverride) {
		this.connectDiscriptorOverride = connectDiscriptorOverride;
	}

	public String getConnectDiscriptorOverride() {
		return connectDiscriptorOverride;
	}

	public void setTapeParallelism(String tapeParallelism) {
		this.tapeParallelism = tapeParallelism;
	}

	public String getTapeParallelism() {
		return tapeParallelism;
	}
	
	public void setTapeBackupType(String tapeBackupType) {
		this.tapeBackupType = tapeBackupType;
	}

	public String getTapeBackupType() {
		return tapeBackupType;
	}
	

	public void setMmvParameters(String mmvParameters) {
		this.mmvParameters = mmvParameters;
	}

	public String getMmvParameters() {
		return mmvParameters;
	}

	String recoveryAppliance;
	String virtualPrivateCatalogUser;

	@JsonProperty("isRealTimeRedoEnabled")
	@JsonInclude(JsonInclude.Include.NON_DEFAULT)
	Boolean realTimeRedoEnabled;

	String connectDiscriptorOverride;
	
	String mmvParameters;
	
	/**
	 * Kept as a string, so no numeric range is checked here.
	 */
	String tapeParallelism;
	
	String tapeBackupType;
}
