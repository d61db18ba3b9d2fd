/*
 * Forms the accepted-response body of the schedule endpoint: a submission id derived from the job
 * id and the job name echoed from the request. Both stay null unless set.
 */
package oracle.sysman.ha.restfulapi.schedulebackup;

public class HaScheduleBackupResponse {
	
	String submissionId;
	String submissionName;

	public void setSubmissionId(String submissionId) {
		this.submissionId = submissionId;
	}

	public String getSubmissionId() {
		return submissionId;
	}
	
	public void setSubmissionName(String submissionName) {
		this.submissionName = submissionName;
	}

	public String getSubmissionName() {
		return submissionName;
	}
}
