package oracle.sysman.vt.olvintegrationcore.pojo.collections.guest;

public class GuestVMMemory {
  private double memUsedGB;
  private double memUtil;

  public double getMemUsedGB() {
    return memUsedGB;
  }

  public double getMemUtil() {
    return memUtil;
  }

  public void setMemUsedGB(double memUsedGB) {
    this.memUsedGB = memUsedGB;
  }

  public void setMemUtil(double memUtil) {
    this.memUtil = memUtil;
  }
}
