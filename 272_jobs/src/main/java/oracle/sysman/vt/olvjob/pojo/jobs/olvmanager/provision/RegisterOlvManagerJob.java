package oracle.sysman.vt.olvjob.pojo.jobs.olvmanager.provision;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Map;

import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.sdkImpl.vt.olvservice.common.api.exception.OlvVirtualizationException;
import oracle.sysman.vt.olvjob.pojo.jobs.AbstractVTOlvJob;
import oracle.sysman.vt.olvjob.pojo.jobs.OlvJobExecution;

import org.xml.sax.SAXException;

/**
 * Job whose parameters are the caller's map passed through unchanged, one Parameter per entry.
 */
public class RegisterOlvManagerJob extends AbstractVTOlvJob
{
	Map<String, String> m_oJobParamsMap;
	
	/**
	 * Constructor
	 * 
	 * @param oRepCon
	 * 		repository connection that corresponds to the repository db where the job will be created   
	 * @param sCreatedBy
	 * 		user that creates the job
	 * @param oJobParms
	 * 		input parameters to the job
	 */
	public RegisterOlvManagerJob(java.sql.Connection oRepCon,
			 String sCreatedBy, Map<String, String> oJobParms) 
	{
		super(oRepCon, sCreatedBy);
		// The JOB_TYPE initializer runs after super() returns, so "RegisterOlvManager" is already
		// set when it is copied here.
		this.m_sJobType = JOB_TYPE;
		// The map is kept by reference and read at submit time, not at construction.
		this.m_oJobParamsMap = oJobParms;
	}
	
	@Override
	public OlvJobExecution submitJob() throws Exception
	{
		OlvJobExecution jExec = null ;
		
		// Create the job parameters
		createJobParameters();
		
		// The exception is rethrown as is, with no logging, unlike the edit and sync jobs.
		try {
			// Call submit job from super class
			jExec = super.submitJob();
		} catch (Exception e) {
			throw e;
		}
				
		return jExec;		
	}
	
	@Override
	protected void createJobParameters()
	{
		// Create all input paramters
		m_oJobParameterList = new ArrayList<Parameter>();
		
		// Parameter order follows the map's iteration order; a null map causes a
		// NullPointerException here.
		for (Map.Entry<String, String> oEntry : m_oJobParamsMap.entrySet()) {
			m_oJobParameterList.add(new Parameter(oEntry.getKey(), oEntry.getValue()));
		}
	}
	
	public void setOJobTargets(String targetName, String targetType) throws OlvVirtualizationException
	{
		// Exactly one target is used, and each call replaces the previous array.
		m_oJobTargets = new Target[1];
		
		try {
			m_oJobTargets[0] = new Target();
			m_oJobTargets[0].setType(targetType);
			m_oJobTargets[0].setName(targetName);
		} catch (SAXException e) {
			throw new OlvVirtualizationException("Error setting Job target info.");
		} 
	}   
	
	/**
	 * Read by the constructor, which relies on instance initializers running before its body.
	 */
	String JOB_TYPE = "RegisterOlvManager";
}
