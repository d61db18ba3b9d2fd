package oracle.sysman.sdkImpl.paf.core.schema;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;

/**
 * Mapped by fields only, because getters and setters are not detected. Renaming a field changes
 * its JSON key, and the accessors have no effect on mapping.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties (ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility=JsonAutoDetect.Visibility.NONE)
public class JobDetails
{
  private String jobName;
  private String jobID;
  private String jobStatus;
  // Accepts either one step object or an array. A single object becomes a one-item list.
  @JsonFormat(with = JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY)
  private ArrayList<JobStep> jobStep;
  private String jobExecID;
  private String jobType;
  // Kept as the raw string with no date parsing.
  private String jobStartTime;
  private Target target;
  
  
  /**
    * Sets jobName
    * @param jobName
    */
   public void setJobName(String jobName)
   {
    this.jobName = jobName;
   }
   
   /**
    * Gets jobName
    * @return jobName
    */
   public String getJobName ()
   {
    return jobName;
   }

   /**
    * Sets jobID
    * @param jobID
    */   
   public void setJobID(String jobID)
   {
    this.jobID = jobID;
   }
   
   /**
    * Gets jobID
    * @return jobID
    */
   public String getJobID ()
   {
    return jobID;
   }

   /**
    * Sets jobStatus
    * @param jobStatus
    */  
   public void setJobStatus(String jobStatus)
   {
    this.jobStatus = jobStatus;
   }
   
   /**
    * Gets jobStatus
    * @return jobStatus
    */
   public String getJobStatus ()
   {
    return jobStatus;
   }   

   /**
    * Sets jobSteps
    * @param jobStep
    */  
   public void setJobStep(ArrayList<JobStep> jobStep)
   {
    this.jobStep = jobStep;
   }
   
   /**
    * Gets jobStep
    * @return jobStep
    */
   public ArrayList<JobStep> getJobStep()
   {
    return this.jobStep;
   }
   
   /**
    * Sets jobExecID
    * @param jobExecID
    */
   public void setJobExecID(String jobExecID)
   {
    this.jobExecID = jobExecID;
   }
      
   /**
    * Gets jobExecID
    * @return jobExecID
    */   
   public String getJobExecID ()
   {
    return jobExecID;
   }   

   /**
    * Sets jobType
    * @param jobType
    */
   public void setJobType(String jobType)
   {
    this.jobType = jobType;
   }
   
   /**
    * Gets jobType
    * @return jobType
    */
   public String getJobType()
   {
    return jobType;
   }  
   
   /**
    * Sets jobStartTime
    * @param jobStartTime
    */    
   public void setJobStartTime(String jobStartTime)
   {
    this.jobStartTime = jobStartTime;
   }
   
   /**
    * Gets jobStartTime
    * @return jobStartTime
    */
   public String getJobStartTime ()
   {
    return jobStartTime;
   }    

   /**
    * Sets Target
    * @param target
    */    
   public void setTarget(Target target)
   {
    this.target = target;
   }
   
   /**
    * Gets target
    * @return target
    */
   public Target getTarget ()
   {
    return target;
   }      
}
