/*
 * Holds one pool member's usage and threshold for CPU, memory, storage and instance count, stored
 * as strings in the inherited resource usage map keyed by metric name. The constructor fills that
 * map and sets a suitability flag. The usage setters rewrite a used value and re-check it against
 * its threshold, and the getters parse the strings back into numbers. Sorting compares members on
 * one metric, chosen through a static field shared by all instances, and the formatted and tooltip
 * getters turn usage into display text.
 */
package oracle.sysman.ssa.dbaas.model.common.pool.beans;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage.EntityResourceUsageData;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage.ResourceUsageData;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.ResourceUsageInfo;

/**
 * Class to hold name, cpu and memory info of a single DB, which is part of the DBaaS pool
 */
public class PoolMemberUsageInfo extends EntityResourceUsageData implements Comparable<PoolMemberUsageInfo>
{
   /**
    * Shorthands for the four metrics; each metric's getName() is the key of its entry in the usage
    * map.
    */
   private static final ResourceUsageInfo.METRIC m_cpu = ResourceUsageInfo.METRIC.CPU;
   private static final ResourceUsageInfo.METRIC m_mem = ResourceUsageInfo.METRIC.MEMORY;
   private static final ResourceUsageInfo.METRIC m_st = ResourceUsageInfo.METRIC.STORAGE;
   private static final ResourceUsageInfo.METRIC m_inst = ResourceUsageInfo.METRIC.INSTANCES;
   /**
    * After the constructor, only updateSuitability changes this, and it can only switch it to
    * false.
    */
   private boolean suitable = true;
   
   private static final String SSA_DBAAS_CLOUD_HOME_PERF_REGION_UI_TIP = "Not Applicable";

   /**
    * Compares the two members' entries for the metric held in CURRENT_METRIC_FOR_SORT, delegating
    * to ResourceUsageInfo.compareTo.
    */
   @Override
   public int compareTo(PoolMemberUsageInfo member)
   {
      // The cast holds because the constructor stores ResourceUsageInfo objects under every metric
      // key.
      ResourceUsageInfo thisObj = (ResourceUsageInfo)super.getResourceUsageMap().get(CURRENT_METRIC_FOR_SORT.name());
      ResourceUsageInfo compareObj = (ResourceUsageInfo)member.getResourceUsageMap().get(CURRENT_METRIC_FOR_SORT.name());
      return thisObj.compareTo(compareObj);
   }

   /**
    * Static, so one choice applies to every instance and every sort at once; it defaults to MEMORY
    * and must be set before a list is sorted.
    */
   private static ResourceUsageInfo.METRIC CURRENT_METRIC_FOR_SORT = ResourceUsageInfo.METRIC.MEMORY;

   public static void setMetricForSort(ResourceUsageInfo.METRIC metric)
   {
      CURRENT_METRIC_FOR_SORT = metric;
   }

   public static ResourceUsageInfo.METRIC getMetricForSort()
   {
      return CURRENT_METRIC_FOR_SORT;
   }

   /**
    * Arguments ending in T are thresholds. Each used/threshold pair is stored as strings through
    * String.valueOf, with "%" as the unit for CPU, memory and storage and no unit for instances.
    */
   public PoolMemberUsageInfo(String name, String type, double mem, double cpu, double space, int instances, double memT, double cpuT,
                              double spaceT, int instancesT, Locale locale)
   {

      super(name, type);
      ResourceUsageInfo cpuInfo = new ResourceUsageInfo(m_cpu.getName(), String.valueOf(cpuT), String.valueOf(cpu), "%", m_cpu.getDisplayName(locale));
      ResourceUsageInfo memInfo = new ResourceUsageInfo(m_mem.getName(), String.valueOf(memT), String.valueOf(mem), "%", m_mem.getDisplayName(locale));
      ResourceUsageInfo stInfo = new ResourceUsageInfo(m_st.getName(), String.valueOf(spaceT), String.valueOf(space), "%", m_st.getDisplayName(locale));
      ResourceUsageInfo isntInfo = new ResourceUsageInfo(m_inst.getName(), String.valueOf(instancesT), String.valueOf(instances), "", m_inst
            .getDisplayName(locale));
      Map<String, ResourceUsageData> rscUsageMap = new HashMap<>(4);
      rscUsageMap.put(m_cpu.getName(), cpuInfo);
      rscUsageMap.put(m_mem.getName(), memInfo);
      rscUsageMap.put(m_st.getName(), stInfo);
      rscUsageMap.put(m_inst.getName(), isntInfo);
      // The suitability check that follows requires each limited metric to be strictly below its
      // threshold: cpu 80 with cpuT 75 makes the member unsuitable, while cpuT 0 ignores CPU.
      super.setResourceUsageMap(rscUsageMap);

      // a threshold of 0 or less means no limit for that resource
      this.suitable = (!(cpuT > 0) || cpu < cpuT) && (!(memT > 0) || mem < memT) && (!(spaceT > 0) || space < spaceT) && (instancesT <= 0 || instances < instancesT);

   }

   /**
    * Overwrites the stored memory usage, then re-checks it; a value at or above a positive
    * threshold makes the member unsuitable, and a lower value never undoes an earlier failure.
    */
   public void setMemUsage(double memUsage)
   {
      ((ResourceUsageData)super.getResourceUsageMap().get(m_mem.getName())).setResourceUsed(String.valueOf(memUsage));
      updateSuitability(m_mem, memUsage);
   }

   /**
    * Parses the stored string back, so it reflects the last value given by the constructor or a
    * setter.
    */
   public Double getMemUsage()
   {
      return Double.parseDouble(((ResourceUsageData)super.getResourceUsageMap().get(m_mem.getName())).getResourceUsed());
   }

   public void setCpuUsage(double cpuUsage)
   {
      ((ResourceUsageData)super.getResourceUsageMap().get(m_cpu.getName())).setResourceUsed(String.valueOf(cpuUsage));
      updateSuitability(m_cpu, cpuUsage);
   }

   public Double getCpuUsage()
   {
      return Double.parseDouble(((ResourceUsageData)super.getResourceUsageMap().get(m_cpu.getName())).getResourceUsed());
   }

   public void setStorageUsage(double storageUsage)
   {
      ((ResourceUsageData)super.getResourceUsageMap().get(m_st.getName())).setResourceUsed(String.valueOf(storageUsage));
      updateSuitability(m_st, storageUsage);
   }

   public Double getStorageUsage()
   {
      return Double.parseDouble(((ResourceUsageData)super.getResourceUsageMap().get(m_st.getName())).getResourceUsed());
   }

   /**
    * The int value goes through the int overload of updateSuitability, whose Integer.parseInt
    * matches the threshold, which was also stored from an int.
    */
   public void setInstanceCount(int instCount)
   {
      ((ResourceUsageData)super.getResourceUsageMap().get(m_inst.getName())).setResourceUsed(String.valueOf(instCount));
      updateSuitability(m_inst, instCount);
   }

   public Integer getInstanceCount()
   {
      return Integer.parseInt(((ResourceUsageData)super.getResourceUsageMap().get(m_inst.getName())).getResourceUsed());
   }

   /**
    * Reads the metric's threshold string from the map; a threshold of 0 or less leaves suitable
    * unchanged.
    */
   private void updateSuitability(ResourceUsageInfo.METRIC met, double val)
   {
      double th = Double.parseDouble(((ResourceUsageData)super.getResourceUsageMap().get(met.getName())).getResourceThreshold());
      if (th > 0) {
         this.suitable = (val < th) && this.suitable;
      }
   }

   private void updateSuitability(ResourceUsageInfo.METRIC met, int val)
   {
      int th = Integer.parseInt(((ResourceUsageData)super.getResourceUsageMap().get(met.getName())).getResourceThreshold());
      if (th > 0) {
         this.suitable = (val < th) && this.suitable;
      }
   }

   public Boolean getSuitable()
   {
      return this.suitable;
   }

   /**
    * A CPU usage of 45.0 is shown as "45.0 %", while 0.0 or an empty value gives "n/a".
    */
   public String getFormattedCpuUsage()
   {
      String cpuUsage = ((ResourceUsageData)super.getResourceUsageMap().get(m_cpu.getName())).getResourceUsed();
      String formattedCpuUsageVal = null;
      formattedCpuUsageVal = formattedUsageValues(cpuUsage);
      return formattedCpuUsageVal;
   }

   public String getFormattedMemUsage()
   {
      String memUsage = ((ResourceUsageData)super.getResourceUsageMap().get(m_mem.getName())).getResourceUsed();
      String formattedMemUsageVal = null;
      formattedMemUsageVal = formattedUsageValues(memUsage);
      return formattedMemUsageVal;
   }

   public String getFormattedStorageUsage()
   {
      String storageUsage = ((ResourceUsageData)super.getResourceUsageMap().get(m_st.getName())).getResourceUsed();
      String formattedStorageUsageVal = null;
      formattedStorageUsageVal = formattedUsageValues(storageUsage);
      return formattedStorageUsageVal;
   }

   private String formattedUsageValues(String usageVal)
   {
      String formattedVal = null;
      // Zero is matched as the text "0.0", the form String.valueOf gives for a double zero.
      if (!SsaCommonUtil.isNullOrEmpty(usageVal) && !usageVal.equals("0.0")) {
         formattedVal = usageVal + " %";
      }
      else {
         formattedVal = "n/a";
      }
      return formattedVal;
   }
   
   /**
    * Each tooltip getter formats its metric first and passes that text to message.
    */
   public String getTooltipCpuMessage()
   {
      String msg =  getFormattedCpuUsage();
      String tip = null;
      tip = message(msg);
      return tip;
   }
   
   public String getTooltipMemMessage()
   {
      String msg =  getFormattedMemUsage();
      String tip = null;
      tip = message(msg);
      return tip;
   }
   
   public String getTooltipStorageMessage()
   {
      String msg =  getFormattedStorageUsage();
      String tip = null;
      tip = message(msg);
      return tip;
   }
   
   /**
    * Returns the "Not Applicable" tip only for values shown as "n/a"; for any real usage it
    * returns null.
    */
   private String message(String msg)
   {
      String str = null;
      if(msg.equals("n/a"))
         str = SSA_DBAAS_CLOUD_HOME_PERF_REGION_UI_TIP;
      return str;
   }

}
