/*
 * Serializable row describing one resource pool: name, type, a service template name, and counts
 * of service instances and servers. Fields are set one by one with no validation; the counts are
 * long and default to 0, the strings default to null.
 */
package oracle.sysman.ssa.cloud.model.admin.region;

import java.io.Serializable;

public class CloudadminResourcePoolSummary implements Serializable
{
   private String m_poolName;
   private String m_poolType;
   private String m_serviceTemplateName;
   private long m_noOfServiceInstances;
   /**
    * Matches the num_servers column of QUERY_RESOURCEPOOL_SUMMARY, which counts distinct host
    * target names under each pool.
    */
   private long m_noOfServers;
   
   public void setPoolName(String poolName)
   {
      m_poolName = poolName;
   }
   
   public String getPoolName()
   {
      return m_poolName;
   }

   public void setPoolType(String poolType)
   {
      m_poolType = poolType;
   }

   public String getPoolType()
   {
      return m_poolType;
   }

   public void setServiceTemplateName(String serviceTemplateName)
   {
      m_serviceTemplateName = serviceTemplateName;
   }

   public String getServiceTemplateName()
   {
      return m_serviceTemplateName;
   }

   public void setNoOfServiceInstances(long noOfServiceInstances)
   {
      m_noOfServiceInstances = noOfServiceInstances;
   }

   public long getNoOfServiceInstances()
   {
      return m_noOfServiceInstances;
   }

   public void setNoOfServers(long noOfServers)
   {
      m_noOfServers = noOfServers;
   }

   public long getNoOfServers()
   {
      return m_noOfServers;
   }
}
