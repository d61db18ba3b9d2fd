/*
 * Holds one job's name, id and scheduled date as strings, all fixed at construction, plus a status
 * that starts as null and changes only through setStatus.
 */
package oracle.sysman.ssa.dbaas.model.home.beans;

/**
 * Bean to store Jobs related data, displayed on the main home page.
 **/

public class SSADbHomePageJobData {

	private String jobName = null;
	private String jobId = null;
	private String status = null;
	private String scheduledDate = null;

	public SSADbHomePageJobData(String jobName, String jobId, String scheduledDate) {
		super();
		this.jobName = jobName;
		this.jobId = jobId;
		this.scheduledDate = scheduledDate;
	}

	public String getJobName() {
		return jobName;
	}

	public String getJobId() {
		return jobId;
	}

	public String getStatus() {
		return status;
	}

	public String getScheduledDate() {
		return scheduledDate;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
