/*
 * Plain data holder for one storage volume of a virtual machine: name, status and size in
 * gigabytes.
 */
package oracle.sysman.vi.modelnmonitor.model.home.pojo;

/**
 * VmStorageVolume unit
 */
public class VMStorageVolume {

  /** Volume Name */
  private String volumeName;
    
  /** Status */
  private String status;

  /** Size in GB */
  private Long sizeInGB;


  public VMStorageVolume() {
    super();
  }

  public void setVolumeName(String volumeName) {
    this.volumeName = volumeName;
  }

  public String getVolumeName() {
    return volumeName;
  }
  
  public void setStatus(String status) {
    this.status = status;
  }

  public String getStatus() {
    return status;
  }

  /**
   * The size is a boxed Long, so it can be null when no size is known.
   */
  public void setSizeInGB(Long size) {
    sizeInGB = size;
  }

  public Long getSizeInGB() {
    return sizeInGB;
  }
  
}
