/*
 * Chooses the metric in getHostPerfQuery and getVmServerPerfQuery; passing null instead yields
 * their consolidated CPU-and-memory query.
 */
package oracle.sysman.ssa.cloud.model.admin.region;

public enum CloudadminPerfMetricEnum
{
   MEMORY_UTIL("MEMORY_UTIL"), CPU_UTIL("CPU_UTIL");
   
   private String m_name;
   
   CloudadminPerfMetricEnum(String name)
   {
      this.m_name = name;
   }
   
   public String getName()
   {
      return m_name;
   }   
}
