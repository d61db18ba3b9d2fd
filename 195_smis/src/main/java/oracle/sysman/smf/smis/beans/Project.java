/*
 * Mutable holder for one project's storage figures: its name, total and used space as BigDecimal,
 * an error code and description, a creation date kept as text, a system-generated flag, its
 * volumes and a disk pool. Each field is set and read through an unchecked setter and getter, so
 * reference fields stay null and the int flag stays 0 until set.
 */
package oracle.sysman.smf.smis.beans;

import java.math.BigDecimal;
import java.util.List;

public class Project {
  private String name;
  private BigDecimal totalSpace;
  private BigDecimal usedSpace;
  private String errorCode;
  private String errorDesc;
  private String creationDate;
  private int systemGenerated;
  private List<Volume> volumes;
  private String diskPool;

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  /**
   * The argument is named allocatedSpace, but it is stored as the total space that getTotalSpace
   * returns.
   */
  public void setTotalSpace(BigDecimal allocatedSpace) {
    this.totalSpace = allocatedSpace;
  }

  public BigDecimal getTotalSpace() {
    return totalSpace;
  }

  public void setUsedSpace(BigDecimal usedSpace) {
    this.usedSpace = usedSpace;
  }

  public BigDecimal getUsedSpace() {
    return usedSpace;
  }

  /**
   * The list reference passed in is kept as is, so later changes to that list show through
   * getVolumes.
   */
  public void setVolumes(List<Volume> volumes) {
    this.volumes = volumes;
  }

  public List<Volume> getVolumes() {
    return volumes;
  }

  public void setErrorCode(String errorCode) {
    this.errorCode = errorCode;
  }

  public String getErrorCode() {
    return errorCode;
  }

  public void setErrorDesc(String errorDesc) {
    this.errorDesc = errorDesc;
  }

  public String getErrorDesc() {
    return errorDesc;
  }

  public void setCreationDate(String creationDate) {
    this.creationDate = creationDate;
  }

  public String getCreationDate() {
    return creationDate;
  }

  public void setSystemGenerated(int systemGenerated) {
    this.systemGenerated = systemGenerated;
  }

  public int getSystemGenerated() {
    return systemGenerated;
  }

  public void setDiskPool(String diskPool) {
    this.diskPool = diskPool;
  }

  public String getDiskPool() {
    return this.diskPool;
  }

}
