/*
 * Holds the fields of a create-backup request (a name, a schedule, a long-term flag and a
 * retention period in days) with getters and setters, plus a validate method that checks the
 * required ones before use.
 */
package oracle.sysman.ha.restfulapi.adbBackup;

import oracle.sysman.ha.restfulapi.common.HaScheduleDetails;
import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;

public class CreateBackupDetails {

	String backupName;
	HaScheduleDetails schedule;
	Boolean isLongTermBackup;
	Integer retentionPeriodInDays;
	
	public void setBackupName(String backupName) {
		this.backupName = backupName;
	}

	public String getBackupName() {
		return backupName;
	}

	public void setSchedule(HaScheduleDetails schedule) {
		this.schedule = schedule;
	}

	public HaScheduleDetails getSchedule() {
		return schedule;
	}

	public Boolean getIsLongTermBackup() {
		return isLongTermBackup;
	}

	public void setIsLongTermBackup(Boolean isLongTermBackup) {
		this.isLongTermBackup = isLongTermBackup;
	}

	public Integer getRetentionPeriodInDays() {
		return retentionPeriodInDays;
	}

	public void setRetentionPeriodInDays(Integer retentionPeriodInDays) {
		this.retentionPeriodInDays = retentionPeriodInDays;
	}

	/**
	 * Only backupName and schedule go through validateRequiredParameter; the long-term flag and
	 * retention period are not checked. The schedule is checked as a required parameter before its
	 * own validateType call runs.
	 */
	public void validate() throws oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException {
        HaRestUtil.validateRequiredParameter("backupName", this.backupName);
        HaRestUtil.validateRequiredParameter("schedule", this.schedule);
        this.schedule.validateType();
    }
	
}
