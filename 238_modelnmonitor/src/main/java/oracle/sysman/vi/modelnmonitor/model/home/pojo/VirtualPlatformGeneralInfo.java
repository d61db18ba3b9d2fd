/*
 * Plain data holder naming where a virtual platform sits: its site, cluster and physical server,
 * each set and read through plain accessors.
 */
package oracle.sysman.vi.modelnmonitor.model.home.pojo;

/**
 * General information of Virtual Platform
 */
public class VirtualPlatformGeneralInfo {
    
  /** Site Name */
  private String siteName;
    
  /** Cluster Name */
  private String clusterName;

  /** PhysicalServer Name */
  private String physicalServerName;


  /**
   * All three names start null and are stored unchecked.
   */
  public VirtualPlatformGeneralInfo() {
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
}
