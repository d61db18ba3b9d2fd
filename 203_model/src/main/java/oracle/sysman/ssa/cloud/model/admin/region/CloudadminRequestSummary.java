/*
 * Serializable tally of requests by status: failed, partially successful, in progress, successful
 * and scheduled, each a plain int set independently. getTotalRequestsCount adds the five on every
 * call, so the total always follows later setter calls and cannot drift from its parts.
 */
package oracle.sysman.ssa.cloud.model.admin.region;

import java.io.Serializable;

public class CloudadminRequestSummary implements Serializable
{
   private int m_failedRequest;
   private int m_partiallySucRequest;
   private int m_inProgressRequest;
   private int m_SuccessfulRequest;
   private int m_scheduledRequest;
   
   public void setFailedRequest(int failedRequest)
   {
      m_failedRequest = failedRequest;
   }
   
   public int getFailedRequest()
   {
      return m_failedRequest;
   }

   public void setPartiallySucRequest(int partiallySucRequest)
   {
      m_partiallySucRequest = partiallySucRequest;
   }

   public int getPartiallySucRequest()
   {
      return m_partiallySucRequest;
   }

   public void setInProgressRequest(int inProgressRequest)
   {
      m_inProgressRequest = inProgressRequest;
   }

   public int getInProgressRequest()
   {
      return m_inProgressRequest;
   }

   public void setSuccessfulRequest(int successFulRequest)
   {
      m_SuccessfulRequest = successFulRequest;
   }

   public int getSuccessfulRequest()
   {
      return m_SuccessfulRequest;
   }
  
   public void setScheduledRequest(int scheduledRequest)
   {
      m_scheduledRequest = scheduledRequest;
   }

   public int getScheduledRequest()
   {
      return m_scheduledRequest;
   }
   
   /**
    * Sums in int; with no bucket set the total is 0, and for example 2 failed, 1 in progress and 7
    * successful give 10.
    */
   public int getTotalRequestsCount()
   {
       int totalCount = 0;
       totalCount = getFailedRequest() + getPartiallySucRequest() + getInProgressRequest() +
           getSuccessfulRequest() + getScheduledRequest();
       return totalCount;
   }
}
