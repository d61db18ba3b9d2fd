package oracle.sysman.vt.olvintegrationcore.pojo.collections.guest;

public class GuestVMConfig {
  private double allocDiskGB;
  private String ballooningFlag;
  private int cpuCount;
  private String cpuType;
  private double definedMemGB;
  private String graphicsProtocol;
  private double guaranteedMemGB;
  private String haFlag;
  private int haPriority;
  private int monitorCount;
  private String optimizedFor;
  private String origin;
  private String timeZone;
  private String usbPolicy;

  public double getAllocDiskGB() {
    return allocDiskGB;
  }

  public String getBallooningFlag() {
    return ballooningFlag;
  }

  public int getCpuCount() {
    return cpuCount;
  }

  public String getCpuType() {
    return cpuType;
  }

  public double getDefinedMemGB() {
    return definedMemGB;
  }

  public String getGraphicsProtocol() {
    return graphicsProtocol;
  }

  public double getGuaranteedMemGB() {
    return guaranteedMemGB;
  }

  public String getHaFlag() {
    return haFlag;
  }

  public int getHaPriority() {
    return haPriority;
  }

  public int getMonitorCount() {
    return monitorCount;
  }

  public String getOptimizedFor() {
    return optimizedFor;
  }

  public String getOrigin() {
    return origin;
  }

  public String getTimeZone() {
    return timeZone;
  }

  public String getUsbPolicy() {
    return usbPolicy;
  }

  public void setAllocDiskGB(double allocDiskGB) {
    this.allocDiskGB = allocDiskGB;
  }

  public void setBallooningFlag(String ballooningFlag) {
    this.ballooningFlag = ballooningFlag;
  }

  public void setCpuCount(int cpuCount) {
    this.cpuCount = cpuCount;
  }

  public void setCpuType(String cpuType) {
    this.cpuType = cpuType;
  }

  public void setDefinedMemGB(double definedMemGB) {
    this.definedMemGB = definedMemGB;
  }

  public void setGraphicsProtocol(String graphicsProtocol) {
    this.graphicsProtocol = graphicsProtocol;
  }

  public void setGuaranteedMemGB(double guaranteedMemGB) {
    this.guaranteedMemGB = guaranteedMemGB;
  }

  public void setHaFlag(String haFlag) {
    this.haFlag = haFlag;
  }

  public void setHaPriority(int haPriority) {
    this.haPriority = haPriority;
  }

  public void setMonitorCount(int monitorCount) {
    this.monitorCount = monitorCount;
  }

  public void setOptimizedFor(String optimizedFor) {
    this.optimizedFor = optimizedFor;
  }

  public void setOrigin(String origin) {
    this.origin = origin;
  }

  public void setTimeZone(String timeZone) {
    this.timeZone = timeZone;
  }

  public void setUsbPolicy(String usbPolicy) {
    this.usbPolicy = usbPolicy;
  }
}
