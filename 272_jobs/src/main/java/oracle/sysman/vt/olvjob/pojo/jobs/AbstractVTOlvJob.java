package oracle.sysman.vt.olvjob.pojo.jobs;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.olvservice.job.VtOlvJobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.job.model.Job;

/**
 * Base class for VT OLV jobs
 *
 */
public abstract class AbstractVTOlvJob 
{
	protected Target[]			 m_oJobTargets = null;
	protected List<Parameter> 	 m_oJobParameterList = new ArrayList<Parameter> ();
	protected Connection		 m_oConnection = null;
	protected String             m_sUser = null;
	protected String             m_sJobName = null;
	protected String             m_sJobDescription = null;
	protected String			 m_sJobType = null;
	
	/**
	 * Constructor
	 * @param a_oEMDConn
	 * @param a_sUser
	 */
	public AbstractVTOlvJob (Connection a_oEMDConn, String a_sUser) 
	{
		m_oConnection = a_oEMDConn;
		m_sUser = a_sUser;
		// Start with an empty array, not null, so submitJob can pass the targets to addTargets
		// even when a subclass adds none.
		m_oJobTargets = new Target[0];
	}

	
	/**
	 * Returns the job name
	 * @return
	 */
	public  String getJobName (){
		return this.m_sJobName;
	}

	/**
	 * Sets the job name
	 * @param a_sJobName
	 */
	public  void setJobName(String a_sJobName){
		this.m_sJobName = a_sJobName;
	}
	
	/**
	 * Generates a job name from the job type and the user
	 * @return
	 */
	public  String generateJobName (){

		// The name is built as "<jobType>_<user>" and then cut down by the job manager; with type
		// "DISCOVER" and user "SYSMAN" the input is "DISCOVER_SYSMAN". A null type or user shows
		// up as the text "null".
		return VtOlvJobManager.generateTruncatedJobName( getJobType() + "_" +this.m_sUser );
	}
	
	/**
	 * Returns the job description
	 * @return
	 */
	public  String getJobDescription (){
		return this.m_sJobDescription;
	}

	/**
	 * Sets the job description
	 * @param a_sJobDescription
	 */
	public  void setJobDescription(String a_sJobDescription){
		this.m_sJobDescription = a_sJobDescription;
	}

	/**
	 * Returns the job type
	 * @return
	 */
	public  String getJobType (){
		return this.m_sJobType;
	}

	/**
	 * Sets the job type
	 * @param a_sJobType
	 */
	public  void setJobType(String a_sJobType){
		this.m_sJobType = a_sJobType;
	}



	protected void createJobParameters() {}

	/**
	 * Submits a new job to the JobSystem based on the inputParameters
	 * @return the execution info of the submitted job
	 * @throws Exception
	 */
	protected OlvJobExecution submitJob() 
	throws Exception
	{
		Job l_oJob = null;
		String l_sJobName;

		try{
			
			l_sJobName = this.m_sJobName;
			// An explicit name set through setJobName wins; only a null name falls back to the
			// generated one, and an empty string is kept as it is.
			if ( l_sJobName == null )			
				l_sJobName = generateJobName();
			
			l_oJob = new Job(l_sJobName, this.getJobType(), this.m_sJobDescription, false);
			l_oJob.addTargets(this.m_oJobTargets);
			// The parameter list is copied into an array here, so later changes to the list do not
			// reach this job.
			l_oJob.addVariables(m_oJobParameterList.toArray(new Parameter[]{}));
			
			VtOlvJobManager.submitJob(l_oJob, true);
			// Built only after submitJob returns, so the job and execution ids read from the job
			// are the ones the job system filled in.
			return new OlvJobExecution(l_sJobName,this.getJobType(), l_oJob);
		}
		catch (SQLException se)
		{
			// Only SQLException is wrapped; any other exception from building or submitting the
			// job passes through unchanged.
			throw new Exception ("Error submitting job",se);
		}
	}


}
