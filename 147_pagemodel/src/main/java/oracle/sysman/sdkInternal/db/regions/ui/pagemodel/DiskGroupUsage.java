/*
 * Holds the space breakdown of one disk group: parallel physical and virtual per-space entry
 * lists, separate unallocated entries, physical and virtual totals, its name and a sparse flag.
 * The two lists are created with the object and have no setters, so callers fill them in place
 * through the getters, as DiskgroupInfoPageModel does row by row.
 */
package oracle.sysman.sdkInternal.db.regions.ui.pagemodel;

import java.util.ArrayList;
import java.util.List;

public class DiskGroupUsage {

  /**
   * Filled only through getDgPhysicalUsageInfo; entries pair up index by index with
   * dgVirtualUsageInfo when added together.
   */
  private List<SpaceUsageInfo> dgPhysicalUsageInfo = new ArrayList<SpaceUsageInfo>();

  private List<SpaceUsageInfo> dgVirtualUsageInfo = new ArrayList<SpaceUsageInfo>();

  /**
   * Overwritten by every row read for this group, so the last row's value remains.
   */
  private String sparseYn;

  private SpaceUsageInfo physicalUnused;

  private SpaceUsageInfo virtualUnused;

  private Double totalPhysicalSize;

  private Double totalVirtualSize;

  private String dgName;


  public DiskGroupUsage() {
  }

  public List<SpaceUsageInfo> getDgPhysicalUsageInfo() {
    return dgPhysicalUsageInfo;
  }

  public List<SpaceUsageInfo> getDgVirtualUsageInfo() {
    return dgVirtualUsageInfo;
  }

  public void setSparseYn(String sparseYn) {
    this.sparseYn = sparseYn;
  }

  public String getSparseYn() {
    return sparseYn;
  }

  public void setPhysicalUnused(SpaceUsageInfo physicalUnused) {
    this.physicalUnused = physicalUnused;
  }

  public SpaceUsageInfo getPhysicalUnused() {
    return physicalUnused;
  }

  public void setVirtualUnused(SpaceUsageInfo virtualUnused) {
    this.virtualUnused = virtualUnused;
  }

  public SpaceUsageInfo getVirtualUnused() {
    return virtualUnused;
  }

  public void setTotalPhysicalSize(Double totalPhysicalSize) {
    this.totalPhysicalSize = totalPhysicalSize;
  }

  public Double getTotalPhysicalSize() {
    return totalPhysicalSize;
  }

  public void setTotalVirtualSize(Double totalVirtualSize) {
    this.totalVirtualSize = totalVirtualSize;
  }

  public Double getTotalVirtualSize() {
    return totalVirtualSize;
  }

  public void setDgName(String dgName) {
    this.dgName = dgName;
  }

  public String getDgName() {
    return dgName;
  }


}
