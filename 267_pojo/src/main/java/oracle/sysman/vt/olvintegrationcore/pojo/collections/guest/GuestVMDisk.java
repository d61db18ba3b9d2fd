package oracle.sysman.vt.olvintegrationcore.pojo.collections.guest;

public class GuestVMDisk {
  private String contentType;
  private String diskInterface;
  private String id;
  private String isActive;
  private String isBootable;
  private String isReadOnly;
  private String isShareable;
  private String isSparse;
  private String name;
  private String status;
  private String storageType;
  private String usesScsiReservation;
  private double virtualSizeGB;

  public String getContentType() {
    return contentType;
  }

  public String getDiskInterface() {
    return diskInterface;
  }

  public String getId() {
    return id;
  }

  public String getIsActive() {
    return isActive;
  }

  public String getIsBootable() {
    return isBootable;
  }

  public String getIsReadOnly() {
    return isReadOnly;
  }

  public String getIsShareable() {
    return isShareable;
  }

  public String getIsSparse() {
    return isSparse;
  }

  public String getName() {
    return name;
  }

  public String getStatus() {
    return status;
  }

  public String getStorageType() {
    return storageType;
  }

  public String getUsesScsiReservation() {
    return usesScsiReservation;
  }

  public double getVirtualSizeGB() {
    return virtualSizeGB;
  }

  public void setContentType(String contentType) {
    this.contentType = contentType;
  }

  public void setDiskInterface(String diskInterface) {
    this.diskInterface = diskInterface;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIsActive(String isActive) {
    this.isActive = isActive;
  }

  public void setIsBootable(String isBootable) {
    this.isBootable = isBootable;
  }

  public void setIsReadOnly(String isReadOnly) {
    this.isReadOnly = isReadOnly;
  }

  public void setIsShareable(String isShareable) {
    this.isShareable = isShareable;
  }

  public void setIsSparse(String isSparse) {
    this.isSparse = isSparse;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setStorageType(String storageType) {
    this.storageType = storageType;
  }

  public void setUsesScsiReservation(String usesScsiReservation) {
    this.usesScsiReservation = usesScsiReservation;
  }

  public void setVirtualSizeGB(double virtualSizeGB) {
    this.virtualSizeGB = virtualSizeGB;
  }
}
