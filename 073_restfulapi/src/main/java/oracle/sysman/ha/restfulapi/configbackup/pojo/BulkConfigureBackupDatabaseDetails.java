/*
 * Request body for configuring backups on many targets at once. It holds the targets with their
 * media details, one shared backup configuration, recovery appliance and OCI media settings, a
 * schedule and a procedure name. targetList and backupConfiguration are named explicitly for
 * Jackson; the other package-private fields are bound through their public accessors.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import oracle.sysman.ha.restfulapi.common.HaScheduleDetails;

public class BulkConfigureBackupDatabaseDetails {
	@JsonProperty("targetList")
	List<TargetMediaDetails>		targetList;
	
	@JsonProperty("backupConfiguration")
	HaBackupConfiguration	backupConfiguration;
	List<RecoveryApplianceMediaDetails>	recoveryApplianceMediaSettings;
	List<OciMediaDetails>	ociMediaSettings;
	HaScheduleDetails schedule;
	/**
	 * Not part of the five-argument constructor, so it stays null unless setProcedureName is
	 * called.
	 */
	String procedureName;
	
	/**
	 * Jackson needs a no-argument constructor to create the object before it fills the fields
	 * through the setters; every field starts as null.
	 */
	public BulkConfigureBackupDatabaseDetails() {
	}
	
	/**
	 * Stores the lists as passed, with no copying or null checks.
	 */
	public BulkConfigureBackupDatabaseDetails(List<TargetMediaDetails> targetList,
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

	public void setProcedureName(String procedureName) {
		this.procedureName = procedureName;
	}
	
	public String getProcedureName() {
		return procedureName;
	}
}
