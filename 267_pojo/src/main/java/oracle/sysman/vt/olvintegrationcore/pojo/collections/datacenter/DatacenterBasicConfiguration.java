package oracle.sysman.vt.olvintegrationcore.pojo.collections.datacenter;

public class DatacenterBasicConfiguration {
  private String datacenterUuid;
  private String name;
  private String olvmUuid;
  private Object totalCPUCores;
  private Object totalCPUSpeed;
  private Object totalCPUThreads;
  private Object totalDiskSpaceGB;
  private Object totalMemoryGB;
  private Object totalNics;
  private Object totalPhysicalCpus;
  private Object totalVCpus;

  public String getDatacenterUuid() {
    return datacenterUuid;
  }

  public String getName() {
    return name;
  }

  public String getOlvmUuid() {
    return olvmUuid;
  }

  public Object getTotalCPUCores() {
    return totalCPUCores;
  }

  public Object getTotalCPUSpeed() {
    return totalCPUSpeed;
  }

  public Object getTotalCPUThreads() {
    return totalCPUThreads;
  }

  public Object getTotalDiskSpaceGB() {
    return totalDiskSpaceGB;
  }

  public Object getTotalMemoryGB() {
    return totalMemoryGB;
  }

  public Object getTotalNics() {
    return totalNics;
  }

  public Object getTotalPhysicalCpus() {
    return totalPhysicalCpus;
  }

  public Object getTotalVCpus() {
    return totalVCpus;
  }
}
