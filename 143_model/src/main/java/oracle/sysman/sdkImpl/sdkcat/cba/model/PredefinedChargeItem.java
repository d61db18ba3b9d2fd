package oracle.sysman.sdkImpl.sdkcat.cba.model;

/******************************************************************************
NAME
   PredefinedChargeItem 

DESCRIPTION
  enumerations for predefined charge items for EM resources, each holding the "Name" of the corresponding charge 
  item
******************************************************************************/
public enum PredefinedChargeItem {
  /**
   * Each constant carries the charge item "Name" returned by getName(), so renaming a constant
   * leaves the stored name unchanged, while editing the string changes what callers look up.
   */
  CPU_UTILIZATION_ITEM("cpuUsagePct"),
  UPTIME_ITEM("Uptime"),
  MEMORY_USAGE_ITEM("memUsage"),
  STORAGE_USAGE_ITEM("diskUsage"),
  CPU_TIME_ITEM("cpuTimeSecond"),
  CPU_COUNT_ITEM("CPUCnt"),
  CPU_ARCHITECTURE_ITEM("MachineArchitecture"),
  BASE_CHARGE_ITEM("BaseCharge"),
  MEMORY_UTILIZATION_ITEM ("memUtilPct"),
  STORAGE_UTILIZATION_ITEM ("diskSpaceUtilPct");
  
  private String name;
  
  private PredefinedChargeItem(String name) {
    this.name = name;
  }
  
  public String getName() {
    return name;
  }
  


}
