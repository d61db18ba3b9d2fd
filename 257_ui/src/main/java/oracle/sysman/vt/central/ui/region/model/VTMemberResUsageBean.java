/*
 * Holds a current target name and type and builds comma-separated names, types, metric names and
 * metric columns for a resource-usage display. For every type except oracle_vm_guest, name and
 * type are repeated three times to match three metric and column entries by position; guest uses a
 * single entry.
 */
package oracle.sysman.vt.central.ui.region.model;

public class VTMemberResUsageBean {
  private String currentTargetName = "";
  private String currentTargetType = "";

  public VTMemberResUsageBean() {
  }

  public String getCurrentTargetName() {
    return currentTargetName;
  }

  public void setCurrentTargetName(String currentTargetName) {
    this.currentTargetName = currentTargetName;
  }

  public void setCurrentTargetType(String currentTargetType) {
    this.currentTargetType = currentTargetType;
  }

  public String getCurrentTargetType() {
    return currentTargetType;
  }
  
  /**
   * Example: name a with type oracle_vm_server gives a,a,a; the same name with oracle_vm_guest
   * gives a.
   */
  public String getTargetName() {
    if ("oracle_vm_guest".equals(currentTargetType)) {
      return this.currentTargetName;
    } else {
      return this.currentTargetName + ',' + this.currentTargetName + ','
        + this.currentTargetName;
    }
  }

  public String getTargetType() {
    if ("oracle_vm_guest".equals(currentTargetType)) {
      return this.currentTargetType;
    } else {
      return this.currentTargetType + ',' + this.currentTargetType + ','
        + this.currentTargetType;
    }
  }
  
  /**
   * An unknown or empty type yields an empty string here and in getMetricColumn, while the name
   * and type getters still return three copies.
   */
  public String getMetricName() {
    if ("oracle_vm_zone".equals(this.currentTargetType)) {
      return "Load,Load,Load";     
    } else if ("oracle_vm_server_pool".equals(this.currentTargetType)) {
      return "Load,Load,Load";
    } else if ("oracle_vm_server".equals(this.currentTargetType)) {
      return "OVMServer_Load,OVMServer_Load,OVMServer_Filesystems_Summary";
    } else if ("oracle_vm_guest".equals(this.currentTargetType)) {
      return "OVMGuest_Load";
    } else {
      return "";
    }
  }
  
  /**
   * Columns line up by position with getMetricName: for oracle_vm_server, cpuutil and memutil pair
   * with OVMServer_Load, and total_used with OVMServer_Filesystems_Summary.
   */
  public String getMetricColumn() {
    if ("oracle_vm_zone".equals(this.currentTargetType)) {
      return "cpuutil,memutil,filesystem_usage";     
    } else if ("oracle_vm_server_pool".equals(this.currentTargetType)) {
      return "cpuutil,memutil,fs_used";
    } else if ("oracle_vm_server".equals(this.currentTargetType)) {
      return "cpuutil,memutil,total_used";
    } else if ("oracle_vm_guest".equals(this.currentTargetType)) {
      return "guest_physcpuutil";
    } else {
      return "";
    }
  }
}
