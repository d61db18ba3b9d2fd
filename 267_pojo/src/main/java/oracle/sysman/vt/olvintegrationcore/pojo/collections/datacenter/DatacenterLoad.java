package oracle.sysman.vt.olvintegrationcore.pojo.collections.datacenter;

public class DatacenterLoad {
  private Object cpuUtil;
  private Object guestVMCount;
  private Object memAvailableGB;
  private Object memutil;
  private Object swapFreeGB;
  private Object swapUsedGB;

  public Object getCpuUtil() {
    return cpuUtil;
  }

  public Object getGuestVMCount() {
    return guestVMCount;
  }

  public Object getMemAvailableGB() {
    return memAvailableGB;
  }

  public Object getMemutil() {
    return memutil;
  }

  public Object getSwapFreeGB() {
    return swapFreeGB;
  }

  public Object getSwapUsedGB() {
    return swapUsedGB;
  }
}
