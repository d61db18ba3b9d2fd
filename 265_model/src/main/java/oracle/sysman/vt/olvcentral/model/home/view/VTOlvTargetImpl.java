/*
 * Mutable target node that implements VTOlvTarget by storing its name, type, guid, parent identity
 * and status in plain fields. The constructor takes the status as text and converts it once
 * through VTOlvTargetStatus.getTargetStatus. The constructor never sets the platform state, so it
 * stays null until setVtPlatformState is called. Setters replace fields without checks, so values
 * are kept exactly as given.
 */
package oracle.sysman.vt.olvcentral.model.home.view;

import java.util.List;

public class VTOlvTargetImpl implements VTOlvTarget {
  private String targetName = null;
  private String targetType = null;
  private String targetGuid = null;
  private String parentTargetName = null;
  private String parentTargetType = null;
  private String parentTargetGuid = null;
  private VTOlvTargetStatus targetStatus = null;
  private VTOlvTargetStatus vtPlatformState = null;
  private List<VTOlvTarget> children = null;
  
  public List<VTOlvTarget> getChildTarget() {
    return children;
  }

  /**
   * Arguments are stored as given, apart from the status text.
   */
  public VTOlvTargetImpl(String targetName, String targetType, String targetGuid, String parentTargetName,
                         String parentTargetType, String parentTargetGuid, String targetStatus) {
    this.targetName = targetName;
    this.targetType = targetType;
    this.targetGuid = targetGuid;
    this.parentTargetName = parentTargetName;
    this.parentTargetType = parentTargetType;
    this.parentTargetGuid = parentTargetGuid;
    // This is the only place the status text is converted; setTargetStatus takes an already
    // converted value.
    this.targetStatus = VTOlvTargetStatus.getTargetStatus(targetStatus);
  }

  public void setTargetName(String targetName) {
    this.targetName = targetName;
  }

  public String getTargetName() {
    return targetName;
  }

  public void setTargetType(String targetType) {
    this.targetType = targetType;
  }

  public String getTargetType() {
    return targetType;
  }

  public void setTargetGuid(String targetGuid) {
    this.targetGuid = targetGuid;
  }

  public String getTargetGuid() {
    return targetGuid;
  }
  
  /**
   * Returns the same string as getTargetGuid.
   */
  public String getTargetGuidStr() {
    return targetGuid;
  }

  public void setParentTargetName(String parentTargetName) {
    this.parentTargetName = parentTargetName;
  }

  public String getParentTargetName() {
    return parentTargetName;
  }

  public void setParentTargetType(String parentTargetType) {
    this.parentTargetType = parentTargetType;
  }

  public String getParentTargetType() {
    return parentTargetType;
  }

  public void setParentTargetGuid(String parentTargetGuid) {
    this.parentTargetGuid = parentTargetGuid;
  }

  public String getParentTargetGuid() {
    return parentTargetGuid;
  }

  public void setTargetStatus(VTOlvTargetStatus targetStatus) {
    this.targetStatus = targetStatus;
  }

  public VTOlvTargetStatus getTargetStatus() {
    return targetStatus;
  }

  /**
   * The only way to give the platform state a value, since the constructor leaves it null.
   */
  public void setVtPlatformState(VTOlvTargetStatus vtPlatformState) {
    this.vtPlatformState = vtPlatformState;
  }

  public VTOlvTargetStatus getVtPlatformState() {
    return vtPlatformState;
  }
}
