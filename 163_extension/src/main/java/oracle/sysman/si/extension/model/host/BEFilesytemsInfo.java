/*
 * Holds one filesystem's name, type, used, free and total space, mount point and shared flag, all
 * fixed at construction and exposed only through getters, so an instance never changes after it is
 * built.
 */
package oracle.sysman.si.extension.model.host;

public class BEFilesytemsInfo {

  private String name;
  private String type;
  /**
   * The three space values are boxed Longs, so each may be null; no unit is fixed here.
   */
  private Long usedSpace;
  private Long freeSpace;
  private Long totalSpace;
  private String mountedOn;
  private boolean shared;

  /**
   * Stores the values as given, without checking that used plus free matches total.
   */
  public BEFilesytemsInfo(String name, String type, Long usedSpace, Long freeSpace,
      Long totalSpace, String mountedOn, boolean shared) {
    super();
    this.name = name;
    this.type = type;
    this.usedSpace = usedSpace;
    this.freeSpace = freeSpace;
    this.totalSpace = totalSpace;
    this.mountedOn = mountedOn;
    this.shared = shared;
  }

  /**
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * @return the type
   */
  public String getType() {
    return type;
  }

  /**
   * @return the usedSpace
   */
  public Long getUsedSpace() {
    return usedSpace;
  }

  /**
   * @return the freeSpace
   */
  public Long getFreeSpace() {
    return freeSpace;
  }

  /**
   * @return the totalSpace
   */
  public Long getTotalSpace() {
    return totalSpace;
  }

  /**
   * @return the mountedOn
   */
  public String getMountedOn() {
    return mountedOn;
  }

  /**
   * @return the shared
   */
  public boolean isShared() {
    return shared;
  }

}
