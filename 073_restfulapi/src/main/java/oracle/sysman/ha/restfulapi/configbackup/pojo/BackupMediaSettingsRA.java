/*
 * Carries one target's identity and its backup destination settings, including a list of recovery
 * appliance settings, as a plain mutable bean with no validation or defaults. Every property is a
 * getter and setter pair over one field. The setters store the reference passed in, so a caller
 * that later changes a list it passed also changes this object's list.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

import java.util.List;

public class BackupMediaSettingsRA {
	/**
	 * The first eight fields are public, so they can be read or written directly as well as
	 * through the accessors; links and databaseRole can be reached only through their accessors.
	 */
	public String targetId;
	public String targetName;
	public String targetTypeName;
	public String destinationMediaType;
	public String commonVPCUser;
	public String connectDescriptorOverride;
	public String backupConfig;
	/**
	 * Stays null until set, and getRecoveryApplianceSettings returns this same list rather than a
	 * copy.
	 */
	public List<RecoveryApplianceSetting> recoveryApplianceSettings;
	private HaSelfLinks links;
	private String databaseRole;

	public String getTargetId() {
		return targetId;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public String getTargetTypeName() {
		return targetTypeName;
	}

	public void setTargetTypeName(String targetTypeName) {
		this.targetTypeName = targetTypeName;
	}

	public String getDestinationMediaType() {
		return destinationMediaType;
	}

	public void setDestinationMediaType(String destinationMediaType) {
		this.destinationMediaType = destinationMediaType;
	}

	public String getCommonVPCUser() {
		return commonVPCUser;
	}

	public void setCommonVPCUser(String commonVPCUser) {
		this.commonVPCUser = commonVPCUser;
	}

	public String getConnectDescriptorOverride() {
		return connectDescriptorOverride;
	}

	public void setConnectDescriptorOverride(String connectDescriptorOverride) {
		this.connectDescriptorOverride = connectDescriptorOverride;
	}

	public String getBackupConfig() {
		return backupConfig;
	}

	public void setBackupConfig(String backupConfig) {
		this.backupConfig = backupConfig;
	}

	public List<RecoveryApplianceSetting> getRecoveryApplianceSettings() {
		return recoveryApplianceSettings;
	}

	public void setRecoveryApplianceSettings(List<RecoveryApplianceSetting> recoveryApplianceSettings) {
		this.recoveryApplianceSettings = recoveryApplianceSettings;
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
}
