/*
 * Plain data holder for a virtual server's configuration: three numeric sizes (CPUs, memory, local
 * disk) kept as doubles, and six descriptive strings such as shape, quota, VNC URL and IP address.
 */
package oracle.sysman.vi.modelnmonitor.model.home.pojo;

/**
 * Configuration information of a Virtual Server
 */
public class VirtualServerConfigInfo {
    
  /** Allocated CPUs */
  private double allocatedCPUs;
    
  /** Allocated memory */
  private double allocatedMemeroy;

  /** Local Disk Size */
  private double localDiskSize;

  /** Shape */
  private String shape;

  /** Quota */
  private String quota;

  /** Label */
  private String label;

  /** VNC URL */
  private String vncUrl;

  /** DNS Zone */
  private String dnsZone;

  /** IP Address */
  private String ipAddress;


  /**
   * The numeric fields are primitive doubles that start at 0.0, so an unset value can't be told
   * apart from a real zero; the string fields start null.
   */
  public VirtualServerConfigInfo() {
    super();
  }

  /**
   * Stores the value unchanged; no unit or range is enforced here, so callers decide what the
   * number means.
   */
  public void setAllocatedCPUs(double allocatedCPU) {
    this.allocatedCPUs = allocatedCPU;
  }

  public double getAllocatedCPUs() {
    return allocatedCPUs;
  }

  public void setAllocatedMemeroy(double allocatedMemeroy) {
    this.allocatedMemeroy = allocatedMemeroy;
  }

  public double getAllocatedMemeroy() {
    return allocatedMemeroy;
  }

  public void setLocalDiskSize(double localDiskSize) {
    this.localDiskSize = localDiskSize;
  }

  public double getLocalDiskSize() {
    return localDiskSize;
  }

  public void setShape(String shape) {
    this.shape = shape;
  }

  public String getShape() {
    return shape;
  }

  public void setQuota(String quota) {
    this.quota = quota;
  }

  public String getQuota() {
    return quota;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public String getLabel() {
    return label;
  }

  public void setVncUrl(String vncUrl) {
    this.vncUrl = vncUrl;
  }

  public String getVncUrl() {
    return vncUrl;
  }

  public void setDnsZone(String dnsZone) {
    this.dnsZone = dnsZone;
  }

  public String getDnsZone() {
    return dnsZone;
  }

  public void setIpAddress(String ipAddress) {
    this.ipAddress = ipAddress;
  }

  public String getIpAddress() {
    return ipAddress;
  }
}
