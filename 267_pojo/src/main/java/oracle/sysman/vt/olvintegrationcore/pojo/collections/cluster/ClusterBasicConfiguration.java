package oracle.sysman.vt.olvintegrationcore.pojo.collections.cluster;

public class ClusterBasicConfiguration {
  private String clusterUuid;
  private String datacenterUuid;
  private String isBalloningEnabled;
  private String isHugepagesEnabled;
  private String name;
  private String olvmUuid;
  private int totalCPUCores;
  private double totalCPUSpeed;
  private int totalCPUThreads;
  private double totalDiskSpaceGB;
  private double totalMemoryGB;
  private int totalNics;
  private int totalPhysicalCpus;
  private int totalVCpus;

  public String getClusterUuid() {
    return clusterUuid;
  }

  public String getDatacenterUuid() {
    return datacenterUuid;
  }

  public String getIsBalloningEnabled() {
    return isBalloningEnabled;
  }

  public String getIsHugepagesEnabled() {
    return isHugepagesEnabled;
  }

  public String getName() {
    return name;
  }

  public String getOlvmUuid() {
    return olvmUuid;
  }

  public int getTotalCPUCores() {
    return totalCPUCores;
  }

  public double getTotalCPUSpeed() {
    return totalCPUSpeed;
  }

  public int getTotalCPUThreads() {
    return totalCPUThreads;
  }

  public double getTotalDiskSpaceGB() {
    return totalDiskSpaceGB;
  }

  public double getTotalMemoryGB() {
    return totalMemoryGB;
  }

  public int getTotalNics() {
    return totalNics;
  }

  public int getTotalPhysicalCpus() {
    return totalPhysicalCpus;
  }

  public int getTotalVCpus() {
    return totalVCpus;
  }

  public void setClusterUuid(String clusterUuid) {
    this.clusterUuid = clusterUuid;
  }

  public void setDatacenterUuid(String datacenterUuid) {
    this.datacenterUuid = datacenterUuid;
  }

  public void setIsBalloningEnabled(String isBalloningEnabled) {
    this.isBalloningEnabled = isBalloningEnabled;
  }

  public void setIsHugepagesEnabled(String isHugepagesEnabled) {
    this.isHugepagesEnabled = isHugepagesEnabled;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOlvmUuid(String olvmUuid) {
    this.olvmUuid = olvmUuid;
  }

  public void setTotalCPUCores(int totalCPUCores) {
    this.totalCPUCores = totalCPUCores;
  }

  public void setTotalCPUSpeed(double totalCPUSpeed) {
    this.totalCPUSpeed = totalCPUSpeed;
  }

  public void setTotalCPUThreads(int totalCPUThreads) {
    this.totalCPUThreads = totalCPUThreads;
  }

  public void setTotalDiskSpaceGB(double totalDiskSpaceGB) {
    this.totalDiskSpaceGB = totalDiskSpaceGB;
  }

  public void setTotalMemoryGB(double totalMemoryGB) {
    this.totalMemoryGB = totalMemoryGB;
  }

  public void setTotalNics(int totalNics) {
    this.totalNics = totalNics;
  }

  public void setTotalPhysicalCpus(int totalPhysicalCpus) {
    this.totalPhysicalCpus = totalPhysicalCpus;
  }

  public void setTotalVCpus(int totalVCpus) {
    this.totalVCpus = totalVCpus;
  }
}
