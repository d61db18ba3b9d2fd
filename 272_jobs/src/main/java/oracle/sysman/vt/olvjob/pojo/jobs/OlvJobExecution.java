package oracle.sysman.vt.olvjob.pojo.jobs;

import oracle.sysman.emSDK.job.model.Job;

/**
 * Holds the identifiers of a submitted job execution.
 *
 */
public class OlvJobExecution {
	
	private String m_jobName = null;
	private String m_jobType = null;
	private String m_jobID = null;
	private String m_jobExecID = null;
	
	/**
	 * Constructor
	 * @param a_jobName
	 * @param a_jobType
	 * @param a_job
	 */
	public OlvJobExecution(String a_jobName, String a_jobType, Job a_job) {
		m_jobName = a_jobName;
		m_jobType = a_jobType;
		// A null job leaves both ids null, and the name and type are still kept.
		if (a_job != null){
			m_jobID = a_job.getJobId();
			m_jobExecID = a_job.getExecutionId();
		}
	}
	
	/**
	 * @return Returns the jobName.
	 */
	public String getJobName() {
		return m_jobName;
	}

	/**
	 * @return Returns the jobType.
	 */
	public String getJobType() {
		return m_jobType;
	}

	/**
	 * @return Returns the jobID.
	 */
	public String getJobID() {
		return m_jobID;
	}

	/**
	 * @return Returns the jobExecutionID.
	 */
	public String getJobExecutionID() {
		return m_jobExecID;
	}

	
	
	
}
