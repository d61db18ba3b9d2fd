package oracle.sysman.sdkImpl.paf.core.schema;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Fields are used directly for JSON, and null or empty values are left out when writing. Unknown
 * keys are ignored on read.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties (ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility=JsonAutoDetect.Visibility.NONE)
public class StateDetails
{

  // The timestamp fields stay raw strings, so they are compared as text, not as times.
  private String completedOn;
  private String parentId;
  private String id;
  private String lastUpdatedOn;
  private String startedOn;
  private PhaseDetails phaseDetails;
  private String status;
  private JobDetails jobDetails;
  // This public field can be changed without the setter, and JSON maps it by its field name like
  // the others.
  public String reasonCode;
  
  /**
    * Sets Completed On  
    * @param completedOn Completed On
    */
   public void setCompletedOn (String completedOn)
   {
    this.completedOn = completedOn;
   }
      
   /**
    * Fetches Completed On
    * @return completedOn
    */      
   public String getCompletedOn ()
   {
    return this.completedOn;
   }

   /**
    * Sets parent ID details for the Procedure Instance.
    * @param parentId Parent ID
    */   
   public void setParentId (String parentId)
   {
    this.parentId = parentId;
   }
   
   /**
    * Fetches Parent ID
    * @return parentId
    */
   public String getParentId()
   {
    return parentId;
   }

   /**
    * Sets  Instance ID details for the Procedure Instance.
    * @param id ID
    */   
   public void setId (String id)
   {
    this.id = id;
   }
  
   /**
    * Fetches Instance ID
    * @return id
    */
   public String getId()
   {
    return id;
   }
   
  /**
    * Sets Last Updated On  
    * @param lastUpdatedOn Last Updated On
    */
   public void setLastUpdatedOn (String lastUpdatedOn)
   {
    this.lastUpdatedOn = lastUpdatedOn;
   }

  /**
    * Fetches Last Updated On
    * @return lastUpdatedOn
    */   
   public String getLastUpdatedOn()
   {
    return lastUpdatedOn;
   }
   
  /**
    * Sets Started On  
    * @param startedOn Started On
    */   
   public void setStartedOn (String startedOn)
   {
    this.startedOn = startedOn;
   }

  /**
    * Fetches Started On
    * @return startedOn
    */   
  public String getStartedOn ()
  {
    return startedOn;
  }    

  /**
    * Sets Phase Details
    * @param phaseDetails
    */   
   public void setPhaseDetails (PhaseDetails phaseDetails)
   {
    this.phaseDetails = phaseDetails;
   }

  /**
    * Fetches Phase Details
    * @return phaseDetails
    */   
   public PhaseDetails getPhaseDetails ()
   {
    return this.phaseDetails;
   }    
  
   /**
    * Sets Status
    * @param status
    */   
   public void setStatus (String status)
   {
    this.status = status;
   }
  
  /**
    * Fetches Status
    * @return status
    */     
   public String getStatus ()
  {
    return this.status;
  }     

   /**
    * Sets jobDetails
    * @param jobDetails
    */   
   public void setJobDetails (JobDetails jobDetails)
   {
    this.jobDetails = jobDetails;
   }
  
  /**
    * Fetches Job Details
    * @return jobDetails
    */     
   public JobDetails getJobDetails ()
  {
    return this.jobDetails;
  }     

   /**
    * Sets reasonCode
    * @param reasonCode
    */   
   public void setReasonCode (String reasonCode)
   {
    this.reasonCode = reasonCode;
   }
  
  /**
    * Fetches reasonCode
    * @return reasonCode
    */     
   public String getReasonCode ()
  {
    return this.reasonCode;
  }     
  
  
 }
