/*
 * Groups the CPU, memory, network and vCPU subscription ratio accumulators of one virtual platform
 * under its name.
 */
package oracle.sysman.vi.modelnmonitor.model.perf;

public class VirtPlatformPerfDataBean {
  /**
   * Creates a fresh accumulator for each metric, so the getters don't return null unless a setter
   * later stores null; ViPerfDataStore relies on this by updating the objects returned from the
   * getters in place.
   */
  public VirtPlatformPerfDataBean(){
    virtualPlatformName = null;
    cpuMetricInfo = new VirtPlatformMetricData();
    memMetricInfo = new VirtPlatformMetricData();
    networkMetricInfo =  new VirtPlatformMetricData();
    vcpuSRatioMetricInfo = new VirtPlatformMetricData();
  }
  
  private String virtualPlatformName;
  
  private VirtPlatformMetricData cpuMetricInfo;
  
  private VirtPlatformMetricData memMetricInfo;
  
  private VirtPlatformMetricData networkMetricInfo;
  
  private VirtPlatformMetricData vcpuSRatioMetricInfo;
  
  public void setVirtualPlatformName(String virtualPlatformName)
  {
    this.virtualPlatformName = virtualPlatformName;
  }
  
  public String getVirtualPlatformName()
  {
    return this.virtualPlatformName;
  }
  
  /**
   * Setters replace the accumulator object itself, so values gathered in the old object are no
   * longer reachable through this bean.
   */
  public void setCpuMetricInfo(VirtPlatformMetricData cpuMetricInfo)
  {
    this.cpuMetricInfo = cpuMetricInfo;
  }
  
  public VirtPlatformMetricData getCpuMetricInfo()
  {
    return this.cpuMetricInfo;
  }
  
  public void setMemMetricInfo(VirtPlatformMetricData memMetricInfo)
  {
    this.memMetricInfo = memMetricInfo;
  }
  
  public VirtPlatformMetricData getMemMetricInfo()
  {
    return this.memMetricInfo;
  }
  
  public void setNetworkMetricInfo(VirtPlatformMetricData networkMetricInfo)
  {
    this.networkMetricInfo = networkMetricInfo;
  }
  
  public VirtPlatformMetricData getNetworkMetricInfo()
  {
    return this.networkMetricInfo;
  } 
  
  public void setVcpuSRatioMetricInfo(VirtPlatformMetricData vcpuSRatioMetricInfo)
  {
    this.vcpuSRatioMetricInfo = vcpuSRatioMetricInfo;
  }
  
  public VirtPlatformMetricData getVcpuSRatioMetricInfo()
  {
    return this.vcpuSRatioMetricInfo;
  } 
}
