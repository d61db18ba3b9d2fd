/*
 * Read-only record of a submitted job: the name and type given to it plus the job and execution
 * ids read from the Job.
 */
package oracle.sysman.vt.commonjob.pojo.jobs;

import oracle.sysman.emSDK.job.model.Job;

public class JobExecution
{

  private String m_jobName = null;
  private String m_jobType = null;
  private String m_jobID = null;
  private String m_jobExecID = null;

  public JobExecution(String jobName, String jobType, Job job)
  {
    m_jobName = jobName;
    m_jobType = jobType;
    // A null job leaves both ids null instead of failing.
    if (job != null)
    {
      m_jobID = job.getJobId();
      m_jobExecID = job.getExecutionId();
    }
  }

  public String getJobName()
  {
    return m_jobName;
  }

  public String getJobType()
  {
    return m_jobType;
  }

  public String getJobID()
  {
    return m_jobID;
  }

  public String getJobExecutionID()
  {
    return m_jobExecID;
  }

}
