/*
 * Plain data holder for a virtual server's placement and identity: site, cluster, physical server,
 * virtual platform, orchestration and host names, plus an integer availability value.
 */
package oracle.sysman.vi.modelnmonitor.model.home.pojo;

/**
 * General Information of Virtual Server
 */
public class VirtualServerGeneralInfo {
    
  /** Site Name */
  private String siteName;
    
  /** Cluster Name */
  private String clusterName;

  /** PhysicalServer Name */
  private String physicalServerName;

  /** VirtualPlatform Name */
  private String virtPlatformName;

  /** Orchestration Name */
  private String orchestrationName;
    
  /** Hostname Name */
  private String hostName;

  /** Availability */
  private int availability;


  /**
   * String fields start null; availability is a primitive int starting at 0, so an unset
   * availability reads the same as a stored 0.
   */
  public VirtualServerGeneralInfo() {
    super();
  }

  public void setSiteName(String siteName) {
    this.siteName = siteName;
  }

  public String getSiteName() {
    return siteName;
  }

  public void setClusterName(String clusterName) {
    this.clusterName = clusterName;
  }

  public String getClusterName() {
    return clusterName;
  }

  public void setPhysicalServerName(String physicalServerName) {
    this.physicalServerName = physicalServerName;
  }

  public String getPhysicalServerName() {
    return physicalServerName;
  }

  public void setVirtPlatformName(String virtPlatformName) {
    this.virtPlatformName = virtPlatformName;
  }

  public String getVirtPlatformName() {
    return virtPlatformName;
  }

  public void setHostName(String hostName) {
    this.hostName = hostName;
  }

  public String getHostName() {
    return hostName;
  }

  /**
   * Stores the value as given; no range is checked, so any int, negatives included, is accepted.
   */
  public void setAvailability(int availability) {
    this.availability = availability;
  }

  public int getAvailability() {
    return availability;
  }

  public void setOrchestrationName(String orchestrationName) {
    this.orchestrationName = orchestrationName;
  }

  public String getOrchestrationName() {
    return orchestrationName;
  }
}
