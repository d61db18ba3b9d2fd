/*
 * Binds the JSON body of the schedule endpoint: backup choices, job parameters, optional script
 * settings and a schedule. The endpoint first checks that the body is not null and then calls
 * validate. validate requires the media type, the backup strategy, a job name and a schedule. The
 * job name check takes an extra argument of 64, and the schedule is then asked to check its own
 * type.
 */
package oracle.sysman.ha.restfulapi.schedulebackup;

import oracle.sysman.ha.restfulapi.common.HaScheduleDetails;
import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;

public class HaScheduleRABackupRequest {
	
	HaBackupParams backupParams;
	HaBackupJobParams jobParams;
	HaBackupRmanScriptParams rmanScriptParams;
	HaScheduleDetails schedule;

	public void setBackupParams(HaBackupParams backupParams) {
		this.backupParams = backupParams;
	}

	public HaBackupParams getBackupParams() {
		return backupParams;
	}

	public void setJobParams(HaBackupJobParams jobParams) {
		this.jobParams = jobParams;
	}

	public HaBackupJobParams getJobParams() {
		return jobParams;
	}
	public void setRmanScriptParams(HaBackupRmanScriptParams rmanScriptParams) {
		this.rmanScriptParams = rmanScriptParams;
    }
    
    public HaBackupRmanScriptParams getRmanScriptParams() {
		return rmanScriptParams;
    }
    
    public void setSchedule(HaScheduleDetails schedule) {
		this.schedule = schedule;
	}

	public HaScheduleDetails getSchedule() {
		return schedule;
	}

	/**
	 * A null schedule, or one whose toString is empty, counts as empty; any other schedule counts
	 * as set.
	 */
	public boolean isScheduleEmpty() {
		if ((schedule == null) || schedule.toString().isEmpty()) {
			return true;
		}
		return false;
	}

	public void validate() throws oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException {
		HaRestUtil.validateRequiredParameter("destinationMediaType", backupParams.getDestinationMediaType());
		HaRestUtil.validateRequiredParameter("backupStrategy", backupParams.getBackupStrategy());
		HaRestUtil.validateRequiredParameter("jobName", jobParams.getJobName(), 64);
		// The schedule has to pass this null check before validateType is called on it on the next
		// line.
		HaRestUtil.validateRequiredParameter("schedule", schedule);
		schedule.validateType();
	}
}
