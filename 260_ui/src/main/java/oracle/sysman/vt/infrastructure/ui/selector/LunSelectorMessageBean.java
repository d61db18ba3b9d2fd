/*
 * Holds the parameters that LunSelectorBean reads to decide which storage elements to load and how
 * to filter them. The caller must fill it before the selector bean initialises.
 */
package oracle.sysman.vt.infrastructure.ui.selector;

import java.util.List;
import java.util.Set;

public class LunSelectorMessageBean {

  private String ovmMgrName;

  private String selectorType;
  
  /**
   * Raw Set checked with contains against each element's UUID. Null or empty excludes nothing.
   */
  private Set excludeTargets;

  private String sourceTargetUuid;

  private String sourceTargetAssociatedGVMUuid;

  /**
   * Null or empty means no QoS restriction, and null is passed to the storage manager.
   */
  private List<String> storageQosList;
  
  private String deployTargetName;
  
  private String deployTargetType;
  
  /**
   * True keeps shareable elements; false keeps elements that are neither shareable nor attached.
   */
  private boolean sharedFlag;
  
  /**
   * The default of -1, like any value of zero or less, turns off the size filter. A positive value
   * keeps only strictly larger elements.
   */
  private long diskSizeThreshold = -1;

  public void setOvmMgrName(String ovmMgrName) {
    this.ovmMgrName = ovmMgrName;
  }

  public String getOvmMgrName() {
    return ovmMgrName;
  }
  
  public void setExcludeTargets(Set excludeTargets){
    this.excludeTargets = excludeTargets;
  }
  
  public Set getExcludeTargets(){
    return this.excludeTargets;
  }

  public void setSelectorType(String selectorType) {
    this.selectorType = selectorType;
  }

  public String getSelectorType() {
    return this.selectorType;
  }
  
  public void setSourceTargetUuid(String sourceTargetUuid) {
    this.sourceTargetUuid = sourceTargetUuid;
  }

  public String getSourceTargetUuid() {
    return sourceTargetUuid;
  }

  public void setSourceTargetAssociatedGVMUuid(String sourceTargetAssociatedGVMUuid) {
    this.sourceTargetAssociatedGVMUuid = sourceTargetAssociatedGVMUuid;
  }

  public String getSourceTargetAssociatedGVMUuid() {
    return sourceTargetAssociatedGVMUuid;
  }

  public void setStorageQosList(List<String> storageQosList) {
    this.storageQosList = storageQosList;
  }

  public List<String> getStorageQosList() {
    return storageQosList;
  }

  public void setDeployTargetName(String deployTargetName) {
    this.deployTargetName = deployTargetName;
  }

  public String getDeployTargetName() {
    return deployTargetName;
  }

  public void setDeployTargetType(String deployTargetType) {
    this.deployTargetType = deployTargetType;
  }

  public String getDeployTargetType() {
    return deployTargetType;
  }

  public void setSharedFlag(boolean sharedFlag) {
    this.sharedFlag = sharedFlag;
  }

  public boolean isSharedFlag() {
    return sharedFlag;
  }

  public void setDiskSizeThreshold(long diskSizeThreshold) {
    this.diskSizeThreshold = diskSizeThreshold;
  }

  public long getDiskSizeThreshold() {
    return diskSizeThreshold;
  }
}
