/*
 * Mutable holder of a service catalog template's name and guid and the number of services counted
 * for it, each with its own getter and setter.
 */
package oracle.sysman.ssa.dbaas.model.common.pool.beans;

/**
 * Class to hold name, guid and services count of a single service catalog template, which is part of the created DBaaS Pool
 */
public class PoolServicesInfo
{
   private String  serviceTemplateName = null;
   private String  serviceTemplateGuid = null;
   /**
    * These initial values are always overwritten, since the class's only constructor sets all
    * three fields.
    */
   private int     servicesCount = 0;

   public PoolServicesInfo(String serviceTemplateName, String serviceTemplateGuid, int servicesCount)
   {
      this.serviceTemplateName = serviceTemplateName;
      this.serviceTemplateGuid = serviceTemplateGuid;
      this.servicesCount = servicesCount;
   }

   public void setServiceTemplateName(String serviceTemplateName)
   {
      this.serviceTemplateName = serviceTemplateName;
   }

   public String getServiceTemplateName()
   {
      return serviceTemplateName;
   }

   public void setServicesCount(int servicesCount)
   {
      this.servicesCount = servicesCount;
   }

   public int getServicesCount()
   {
      return servicesCount;
   }

   public void setServiceTemplateGuid(String serviceTemplateGuid)
   {
      this.serviceTemplateGuid = serviceTemplateGuid;
   }

   public String getServiceTemplateGuid()
   {
      return serviceTemplateGuid;
   }
}
