/*
 * Holds the state of one job request (targets, parameters, name, description and type) and turns
 * it into a submitted job. Subclasses fill the fields, then submitJob builds a Job from them,
 * hands it to VtJobManager and returns a JobExecution carrying the job's identifiers.
 */
package oracle.sysman.vt.commonjob.pojo.jobs;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.job.util.VtJobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.job.model.Job;

public abstract class AbstractVTJob
{

  protected Target[] m_oJobTargets                 = null;
  protected List<Parameter> m_oJobParameterList    = new ArrayList<Parameter>();
  protected Connection m_oConnection               = null;
  protected String m_sUser                         = null;
  protected String m_sJobName                      = null;
  protected String m_sJobDescription               = null;
  protected String m_sJobType                      = null;

  public AbstractVTJob(Connection conn, String user)
  {
    m_oConnection = conn;
    m_sUser = user;
    // Starts with an empty, non-null target array so submitJob can add targets even when none were
    // set.
    m_oJobTargets = new Target[0];
  }

  public String getJobName()
  {
    return m_sJobName;
  }

  public void setJobName(String jobName)
  {
    m_sJobName = jobName;
  }

  public String generateJobName()
  {
    // For type DeleteTierInstance and user admin the input is DeleteTierInstance_admin, which
    // VtJobManager shortens.
    return VtJobManager.generateTruncatedJobName(getJobType() + "_" + m_sUser);
  }

  public String getJobDescription()
  {
    return m_sJobDescription;
  }

  public void setJobDescription(String jobDescription)
  {
    m_sJobDescription = jobDescription;
  }

  public String getJobType()
  {
    return m_sJobType;
  }

  public void setJobType(String jobType)
  {
    m_sJobType = jobType;
  }

  protected JobExecution submitJob() throws Exception
  {
    try
    {
      String jobName = m_sJobName;
      // With no explicit name a generated one is used, and that same name goes into the returned
      // JobExecution.
      if (jobName == null)
      {
        jobName = generateJobName();
      }
      Job job = new Job(jobName, getJobType(), m_sJobDescription, false);
      job.addTargets(m_oJobTargets);
      job.addVariables(m_oJobParameterList.toArray(new Parameter[0]));
      VtJobManager.submitJob(job, true);
      return new JobExecution(jobName, getJobType(), job);
    }
    catch (SQLException se)
    {
      // Only SQLException is wrapped here; other exceptions from submission pass through
      // unchanged.
      throw new Exception("Error submitting job", se);
    }
  }

}
