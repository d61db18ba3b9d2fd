package oracle.sysman.vt.olvintegrationcore.pojo.collections.guest;

public class GuestVMConfigSoftware {
  private String architecture;
  private String clusterCompatibilityVersion;
  private String clusterUuid;
  private String datacenterUuid;
  private String guestUuid;
  private String kernalVersion;
  private String olvDisplayName;
  private String olvmUuid;
  private String osType;
  private String osVersion;
  private String serverUuid;
  private String tags;

  public String getArchitecture() {
    return architecture;
  }

  public String getClusterCompatibilityVersion() {
    return clusterCompatibilityVersion;
  }

  public String getClusterUuid() {
    return clusterUuid;
  }

  public String getDatacenterUuid() {
    return datacenterUuid;
  }

  public String getGuestUuid() {
    return guestUuid;
  }

  public String getKernalVersion() {
    return kernalVersion;
  }

  public String getOlvDisplayName() {
    return olvDisplayName;
  }

  public String getOlvmUuid() {
    return olvmUuid;
  }

  public String getOsType() {
    return osType;
  }

  public String getOsVersion() {
    return osVersion;
  }

  public String getServerUuid() {
    return serverUuid;
  }

  public String getTags() {
    return tags;
  }

  public void setArchitecture(String architecture) {
    this.architecture = architecture;
  }

  public void setClusterCompatibilityVersion(String clusterCompatibilityVersion) {
    this.clusterCompatibilityVersion = clusterCompatibilityVersion;
  }

  public void setClusterUuid(String clusterUuid) {
    this.clusterUuid = clusterUuid;
  }

  public void setDatacenterUuid(String datacenterUuid) {
    this.datacenterUuid = datacenterUuid;
  }

  public void setGuestUuid(String guestUuid) {
    this.guestUuid = guestUuid;
  }

  public void setKernalVersion(String kernalVersion) {
    this.kernalVersion = kernalVersion;
  }

  public void setOlvDisplayName(String olvDisplayName) {
    this.olvDisplayName = olvDisplayName;
  }

  public void setOlvmUuid(String olvmUuid) {
    this.olvmUuid = olvmUuid;
  }

  public void setOsType(String osType) {
    this.osType = osType;
  }

  public void setOsVersion(String osVersion) {
    this.osVersion = osVersion;
  }

  public void setServerUuid(String serverUuid) {
    this.serverUuid = serverUuid;
  }

  public void setTags(String tags) {
    this.tags = tags;
  }
}
