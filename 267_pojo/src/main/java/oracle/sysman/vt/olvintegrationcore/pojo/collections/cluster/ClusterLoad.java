package oracle.sysman.vt.olvintegrationcore.pojo.collections.cluster;

public class ClusterLoad {
  private double cpuUtil;
  private int guestVMCount;
  private double memAvailableGB;
  private double memutil;
  private double swapFreeGB;
  private double swapUsedGB;

  public double getCpuUtil() {
    return cpuUtil;
  }

  public int getGuestVMCount() {
    return guestVMCount;
  }

  public double getMemAvailableGB() {
    return memAvailableGB;
  }

  public double getMemutil() {
    return memutil;
  }

  public double getSwapFreeGB() {
    return swapFreeGB;
  }

  public double getSwapUsedGB() {
    return swapUsedGB;
  }

  public void setCpuUtil(double cpuUtil) {
    this.cpuUtil = cpuUtil;
  }

  public void setGuestVMCount(int guestVMCount) {
    this.guestVMCount = guestVMCount;
  }

  public void setMemAvailableGB(double memAvailableGB) {
    this.memAvailableGB = memAvailableGB;
  }

  public void setMemutil(double memutil) {
    this.memutil = memutil;
  }

  public void setSwapFreeGB(double swapFreeGB) {
    this.swapFreeGB = swapFreeGB;
  }

  public void setSwapUsedGB(double swapUsedGB) {
    this.swapUsedGB = swapUsedGB;
  }
}
