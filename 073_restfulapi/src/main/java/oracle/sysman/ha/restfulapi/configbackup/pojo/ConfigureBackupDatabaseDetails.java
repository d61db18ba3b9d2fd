/*
 * Request body for configuring backups of a list of targets. It pairs each target's media details
 * with one shared backup configuration, recovery appliance and OCI media settings, and a schedule.
 * It has the same shape as the bulk request except that there is no procedure name. targetList and
 * backupConfiguration are named explicitly for Jackson, and the other fields are bound through
 * their accessors.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import oracle.sysman.ha.restfulapi.common.HaScheduleDetails;

public class ConfigureBackupDatabaseDetails {
	@JsonProperty("targetList")
	List<TargetMediaDetails>		targetList;
	
	@JsonProperty("backupConfiguration")
	HaBackupConfiguration	backupConfiguration;
	List<RecoveryApplianceMediaDetails>	recoveryApplianceMediaSettings;
	List<OciMediaDetails>	ociMediaSettings;
	/**
	 * Null when the request carries no schedule; nothing here supplies a default.
	 */
	HaScheduleDetails schedule;
	
	/**
	 * Leaves every field null, and Jackson uses it before calling the setters.
	 */
	public ConfigureBackupDatabaseDetails() {
	}
	
	/**
	 * Keeps the given references, so later changes to the passed lists also appear in this object.
	 */
	public ConfigureBackupDatabaseDetails(List<TargetMediaDetails> targetList,
			HaBackupConfiguration backupConfiguration, List<RecoveryApplianceMediaDetails> recoveryApplianceMediaSettings, 
			List<OciMediaDetails> ociMediaSettings, HaScheduleDetails schedule) {
		this.targetList = targetList;
		this.backupConfiguration = backupConfiguration;
		this.recoveryApplianceMediaSettings = recoveryApplianceMediaSettings;
		this.ociMediaSettings = ociMediaSettings;
		this.schedule = schedule;
		
	}

	public List<TargetMediaDetails> getTargetList() {
		return targetList;
	}

	public HaBackupConfiguration getBackupConfiguration() {
		return backupConfiguration;
	}

	public void setTargetList (List<TargetMediaDetails> targetList) {
		this.targetList = targetList;
	}

	public void setBackupConfiguration (HaBackupConfiguration backupConfiguration) {
		this.backupConfiguration = backupConfiguration;
	}

	
	
	public List<RecoveryApplianceMediaDetails> getRecoveryApplianceMediaSettings() {
		return recoveryApplianceMediaSettings;
	}

	public void setRecoveryApplianceMediaSettings(List<RecoveryApplianceMediaDetails> recoveryApplianceMediaSettings) {
		this.recoveryApplianceMediaSettings = recoveryApplianceMediaSettings;
	}

	public List<OciMediaDetails> getOciMediaSettings() {
		return ociMediaSettings;
	}

	public void setOciMediaSettings(List<OciMediaDetails> ociMediaSettings) {
		this.ociMediaSettings = ociMediaSettings;
	}


	public HaScheduleDetails getSchedule() {
		return schedule;
	}

	public void setSchedule(HaScheduleDetails schedule) {
		this.schedule = schedule;
	}

}
