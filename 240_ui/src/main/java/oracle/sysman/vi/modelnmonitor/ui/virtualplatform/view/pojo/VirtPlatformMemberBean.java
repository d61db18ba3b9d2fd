/*
 * Holds the values shown for one member of a virtual platform as a plain mutable bean: each field
 * is set and read through its own accessor pair, with no validation, derivation or shared state
 * between fields.
 */
package oracle.sysman.vi.modelnmonitor.ui.virtualplatform.view.pojo;

/**
 * VirtPlatformMemberBean represents Virtual Platform Member Target
 */
public class VirtPlatformMemberBean {

  private String name;
  private String displayName;
  private String vpfName; 
  private String vpfDisplayName;
  private String nimbulaVirtualServerName;
  /**
   * The numeric status and its text form in statusStr are stored separately; setting one never
   * updates the other, so callers must keep the two consistent themselves.
   */
  private int status;
  private String statusStr;
  private String allocatedMemory;
  /**
   * Count of virtual CPUs held as a double, so fractional values survive; VCPUStr is an
   * independent display string and is not derived from this value.
   */
  private double VCPUs;
  private String VCPUStr;
  private String hostName;
  private String allocatedStorage;
 
  /**
   * Leaves every String field null and both status and VCPUs at zero until the setters run.
   */
  public VirtPlatformMemberBean() {
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setAllocatedMemory(String allocatedMemory) {
    this.allocatedMemory = allocatedMemory;
  }

  public String getAllocatedMemory() {
    return allocatedMemory;
  }

  public void setVCPUs(double VCPUs) {
    this.VCPUs = VCPUs;
  }

  public double getVCPUs() {
    return VCPUs;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public int getStatus() {
    return status;
  }


  public String getVCPUStr() {
    return VCPUStr;
  }

  public void setNimbulaVirtualServerName(String nimbulaVirtualServerName) {
    this.nimbulaVirtualServerName = nimbulaVirtualServerName;
  }

  public String getNimbulaVirtualServerName() {
    return nimbulaVirtualServerName;
  }


  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setHostName(String hostName) {
    this.hostName = hostName;
  }

  public String getHostName() {
    return hostName;
  }

  public void setAllocatedStorage(String allocatedStorage) {
    this.allocatedStorage = allocatedStorage;
  }

  public String getAllocatedStorage() {
    return allocatedStorage;
  }

  public void setVCPUStr(String VCPUStr) {
    this.VCPUStr = VCPUStr;
  }

  public void setVpfName(String vpfName) {
    this.vpfName = vpfName;
  }

  public String getVpfName() {
    return vpfName;
  }

  public void setStatusStr(String statusStr) {
    this.statusStr = statusStr;
  }

  public String getStatusStr() {
    return statusStr;
  }

    public void setVpfDisplayName(String vpfDisplayName) {
        this.vpfDisplayName = vpfDisplayName;
    }

    public String getVpfDisplayName() {
        return vpfDisplayName;
    }
}
