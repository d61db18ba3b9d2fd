/*
 * Builds the rows of a job-submission confirmation table from data an earlier step left in the ADF
 * page flow scope. The constructor calls initializeData, which reads a map from each target to its
 * job execution and turns every entry into a JobExeData row. A row gets a job name and a link to
 * the job's run page when an execution exists, and becomes a failed row when the execution is
 * null. An optional return URL from the same scope is kept alongside and exposed through
 * hasReturnURL and getDestUrl.
 */
package oracle.sysman.vt.central.ui.target;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;

import oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution;
import oracle.sysman.emSDK.job.ui.JobResultsURLCreator;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.model.home.view.VTTarget;

public class JobConfirmData extends EMObject
{

	/**
	 * 
	 * Inner class for holding individual row in Table
	 *
	 */
	
	public class JobExeData
	{
	    private String targetName;
	    private String targetType;
	    private String jobName;
	    private String jobURL;
	    /**
	     * True only for rows built with an execution; the two-argument constructor leaves job name
	     * and URL null and this flag false.
	     */
	    private boolean submitFlag;
	    
	    JobExeData(String targetName, String targetType, String jobName, String jobURL)
	    {
	    	this.targetName = targetName;
	    	this.targetType = targetType;
	    	this.jobName    = jobName;
	    	this.jobURL     = jobURL;
	    	submitFlag = true;
	    }
	    
	    JobExeData(String targetName, String targetType)
	    {
	    	this.targetName = targetName;
	    	this.targetType = targetType;
	    	submitFlag = false;
	    }
	    
	    public void setTargetName(String targetName)
	    {
	        this.targetName = targetName;
	    }

	    public String getTargetName()
	    {
	        return targetName;
	    }

	    public void setTargetType(String targetType)
	    {
	        this.targetType = targetType;
	    }

	    public String getTargetType()
	    {
	        return targetType;
	    }
	    
	    public void setJobName(String jobName)
	    {
	        this.jobName = jobName;
	    }

	    public String getJobName()
	    {
	        return jobName;
	    }

	    public void setJobURL(String jobURL)
	    {
	        this.jobURL = jobURL;
	    }

	    public String getJobURL()
	    {
	        return jobURL;
	    }

	    public void setSubmitFlag(boolean submitFlag)
	    {
	        this.submitFlag = submitFlag;
	    }

	    public boolean isSubmitFlag()
	    {
	        return submitFlag;
	    }
	}

	/**
	 * Stays null when the page flow scope holds no execution map; isEmptyJobData treats null and
	 * an empty list alike.
	 */
	private List<JobExeData> jobExeData = null;
        private String destUrl = null;

	public JobConfirmData()
	{
		initializeData();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void initializeData()
	{
		// The map is expected to hold VTTarget keys and JobExecution values, but the cast is
		// unchecked, so a map of other types fails only later when entries are read. Row order
		// follows the map's own key iteration order.
		Map<VTTarget, JobExecution> jobExes = (Map<VTTarget, JobExecution>) AdfUtil.pageFlowScope().get("vt-central-jobExe-data");
                if (jobExes != null) {
		    jobExeData = new ArrayList<JobExeData>(jobExes.size());
		    // JobResultsURLCreator needs the servlet context to build each job's run page link.
		    ServletContext servletContext = (ServletContext) FacesContext.getCurrentInstance().getExternalContext().getContext();
		    final Iterator<VTTarget> iterator = jobExes.keySet().iterator();
		    while (iterator.hasNext())
		    {
			    VTTarget target = iterator.next();
			    JobExecution jobExecution = jobExes.get(target);
			    // This local shadows the list field, which is why the add below goes through this.
			    JobExeData jobExeData = null;
			    // a missing execution means the job could not be submitted
			    if (jobExecution != null)
			    {
				    JobResultsURLCreator jobresultURL = new JobResultsURLCreator(jobExecution.getJobExecutionID());            
			        String jobURL = jobresultURL.createJobsRunPageURL(servletContext);
				    jobExeData = new JobExeData(target.getTargetName(), target.getTargetType(), jobExecution.getJobName(), jobURL);			    
			    }
			    else
				    jobExeData = new JobExeData(target.getTargetName(), target.getTargetType());
			    this.jobExeData.add(jobExeData);
		    }
                }
                // Read even when no execution map exists, so a return URL can be present alongside
                // an empty table.
                destUrl = (String)AdfUtil.pageFlowScope().get("vt-central-return-url");

	}// initializeData()

	public boolean isEmptyJobData()
	{
		return ((jobExeData == null) || (jobExeData.size() == 0));
	}

	public List<JobExeData> getJobExeData()
	{
		return jobExeData;
	}
        
        public boolean hasReturnURL()
        {
                return (destUrl != null);
        }
        
        public String getDestUrl()
        {
            return destUrl;
        }

        public void setDestUrl(String destUrl)
        {
            this.destUrl = destUrl;
        }
}
