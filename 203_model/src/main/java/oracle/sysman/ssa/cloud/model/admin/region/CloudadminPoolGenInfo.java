/*
 * Mutable holder for a pool's general information: the names and types of its self service zone
 * and OVM zone, its service template count, and a deployment plan name with its URN. Each field
 * has a plain setter and getter with no checks, so unset strings and the URN stay null and the
 * count stays 0.
 */
package oracle.sysman.ssa.cloud.model.admin.region;

import oracle.sysman.emSDK.swlib.URN;

public class CloudadminPoolGenInfo
{
   private String m_selfServiceZoneName;
   private String m_selfServiceZoneType;
   private String m_ovmZoneName;
   private String m_ovmZoneType;
   /**
    * Long to fit a count(*) value such as the one from QUERY_POOL_SERVICE_TEMPLATE_COUNT; that
    * query groups by pool, so a pool with no templates yields no row rather than a 0.
    */
   private long m_noOfServiceTemplates;
   private String m_deploymentPlanName;
   private URN m_deploymentPlanURN;
   
   
   public void setSelfServiceZoneName(String selfServiceZoneName)
   {
      m_selfServiceZoneName = selfServiceZoneName;
   }

   public String getSelfServiceZoneName()
   {
      return m_selfServiceZoneName;
   }

   public void setSelfServiceZoneType(String selfServiceZoneType)
   {
      m_selfServiceZoneType = selfServiceZoneType;
   }

   public String getSelfServiceZoneType()
   {
      return m_selfServiceZoneType;
   }

   public void setOvmZoneName(String ovmZoneName)
   {
      m_ovmZoneName = ovmZoneName;
   }

   public String getOvmZoneName()
   {
      return m_ovmZoneName;
   }

   public void setOvmZoneType(String ovmZoneType)
   {
      m_ovmZoneType = ovmZoneType;
   }

   public String getOvmZoneType()
   {
      return m_ovmZoneType;
   }

   public void setNoOfServiceTemplates(long noOfServiceTemplates)
   {
      m_noOfServiceTemplates = noOfServiceTemplates;
   }

   public long getNoOfServiceTemplates()
   {
      return m_noOfServiceTemplates;
   }

   public void setDeploymentPlanName(String deploymentPlanName)
   {
      m_deploymentPlanName = deploymentPlanName;
   }

   public String getDeploymentPlanName()
   {
      return m_deploymentPlanName;
   }
   
   public void setDeploymentPlanURN(URN deploymentPlanURN)
   {
       m_deploymentPlanURN = deploymentPlanURN;
   }
   
   public URN getDeploymentPlanURN()
   {
       return m_deploymentPlanURN;
   }
}
