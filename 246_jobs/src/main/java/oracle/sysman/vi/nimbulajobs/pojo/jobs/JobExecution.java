/*
 * Holds the type, name, id and execution id read once from a Job at construction, so callers can
 * report a submission without keeping the Job itself.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs;

import oracle.sysman.emSDK.job.model.Job;

public class JobExecution {
    private String m_jobType;
    private String m_jobName;
    private String m_jobId;
    private String m_executionId;
    
    public JobExecution(Job job){
        // Fails fast on null instead of letting the first getter call below throw a
        // NullPointerException.
        if(job == null) throw new IllegalArgumentException("Submitted Job should not be null.");
        m_jobType = job.getJobType();
        m_jobName = job.getJobName();
        m_jobId = job.getJobId();
        m_executionId = job.getExecutionId();
    }
    
    public String getJobType(){
        return m_jobType;
    }
    
    public String getJobName(){
    	return m_jobName;
    }
    
    public String getJobID(){
        return m_jobId;
    }
    
    public String getJobExecutionID(){
        return m_executionId;
    }

}
