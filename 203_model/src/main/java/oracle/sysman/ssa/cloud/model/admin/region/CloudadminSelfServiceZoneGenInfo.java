/*
 * Mutable holder for a self service zone's general information: host and OVM zone counts, service
 * template count and a template name, plus three zone constraint values. Every field is set
 * independently through its setter with no checks, so counts start at 0 and strings at null.
 */
package oracle.sysman.ssa.cloud.model.admin.region;

public class CloudadminSelfServiceZoneGenInfo
{
   private long m_noOfHosts;
   private long m_noOfOvmZones;
   /**
    * Counterpart of the no_of_service_templates column of QUERY_SERVICE_TEMPLATE_FOR_ZONE_COUNT.
    */
   private long m_noOfServiceTemplates;
   /**
    * Constraint values are kept as strings with no numeric parsing;
    * QUERY_SELF_SERVICE_ZONE_CONSTRAINT returns one constraint_name and constraint_value pair per
    * row for a zone.
    */
   private String m_zoneConstraintMaxCpu;
   private String m_zoneConstraintMaxMemory;
   private String m_zoneConstraintMaxInstances;
   private String m_serviceTemplateName;
   
   public void setNoOfHosts(long noOfHosts)
   {
      m_noOfHosts = noOfHosts;
   }

   public long getNoOfHosts()
   {
      return m_noOfHosts;
   }

   public void setNoOfOvmZones(long noOfOvmZones)
   {
      m_noOfOvmZones = noOfOvmZones;
   }

   public long getNoOfOvmZones()
   {
      return m_noOfOvmZones;
   }

   public void setZoneConstraintMaxCpu(String zoneConstraintMaxCpu)
   {
      m_zoneConstraintMaxCpu = zoneConstraintMaxCpu;
   }

   public String getZoneConstraintMaxCpu()
   {
      return m_zoneConstraintMaxCpu;
   }

   public void setZoneConstraintMaxMemory(String zoneConstraintMaxMemory)
   {
      m_zoneConstraintMaxMemory = zoneConstraintMaxMemory;
   }

   public String getZoneConstraintMaxMemory()
   {
      return m_zoneConstraintMaxMemory;
   }

   public void setZoneConstraintMaxInstances(String zoneConstraintMaxInstances)
   {
      m_zoneConstraintMaxInstances = zoneConstraintMaxInstances;
   }

   public String getZoneConstraintMaxInstances()
   {
      return m_zoneConstraintMaxInstances;
   }

   public void setServiceTemplateName(String serviceTemplateName)
   {
      m_serviceTemplateName = serviceTemplateName;
   }

   public String getServiceTemplateName()
   {
      return m_serviceTemplateName;
   }
   
   public void setNoOfServiceTemplates(long noOfServiceTemplates)
   {
       m_noOfServiceTemplates = noOfServiceTemplates;
   }
   
   public long getNoOfServiceTemplates()
   {
       return m_noOfServiceTemplates;
   }
}
