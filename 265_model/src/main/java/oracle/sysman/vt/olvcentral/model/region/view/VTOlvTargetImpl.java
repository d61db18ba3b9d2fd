/*
 * Plain mutable target used to build the target tree. The constructors set the identity,
 * optionally the parent identity as strings, and a raw status string, and setters attach the child
 * list and parent object afterwards. The parent is kept twice, as name/type/guid strings and as an
 * object, and nothing here keeps the two in step.
 */
package oracle.sysman.vt.olvcentral.model.region.view;

import java.util.List;

import oracle.sysman.sdkImpl.vt.olvservice.target.entity.VTOlvTargetStatus;

public class VTOlvTargetImpl implements VTOlvTarget
{

  private String targetName;
  private String targetType;
  private List<VTOlvTarget> childTarget;
  private String targetGuid;
  /**
   * These stay null until the seven-argument constructor or a setter supplies them; the
   * two-argument constructor also leaves guid and status null.
   */
  private String parentTargetName = null;
  private String parentTargetType = null;
  private String parentTargetGuid = null;
  private VTOlvTargetStatus targetStatus;  
  private VTOlvTargetStatus vtPlatformState;  
  private VTOlvTarget parentTarget;

  public VTOlvTargetImpl(String targetName, String targetType)
  {
    this.targetName = targetName;
    this.targetType = targetType;
  }
  
  public VTOlvTargetImpl(String targetName, String targetType, String targetGuid,
                         String parentTargetName, String parentTargetType, 
                         String parentTargetGuid, String targetStatus)  
  {
    this.targetName = targetName;
    this.targetType = targetType;
    this.targetGuid = targetGuid;
    this.parentTargetName = parentTargetName;
    this.parentTargetType = parentTargetType;
    this.parentTargetGuid = parentTargetGuid;
    // Converts the raw status string once; later changes go through setTargetStatus with an
    // already built status.
    this.targetStatus = VTOlvTargetStatus.getTargetStatus(targetStatus);

  }
  
  public String getTargetName()
  {
    return targetName;
  }

  public String getTargetType()
  {
    return targetType;
  }

  public void setChildTarget(List<VTOlvTarget> childTarget) 
  {
    this.childTarget = childTarget;
  }

  /**
   * Returns the list as set, or null if it was never set; unlike the summary class, it does not
   * create one on demand.
   */
  public List<VTOlvTarget> getChildTarget() 
  {
    return childTarget;
  }

  public void setTargetGuid(String targetGuid) 
  {
    this.targetGuid = targetGuid;
  }

  public String getTargetGuid() 
  {
    return targetGuid;
  }
  
  public void setParentTargetName(String parentTargetName)
  {
    this.parentTargetName = parentTargetName;
  }

  public String getParentTargetName()
  {
    return parentTargetName;
  }

  public void setParentTargetType(String parentTargetType)
  {
    this.parentTargetType = parentTargetType;
  }

  public String getParentTargetType()
  {
    return parentTargetType;
  }

  public void setParentTargetGuid(String parentTargetGuid)
  {
    this.parentTargetGuid = parentTargetGuid;
  }

  public String getParentTargetGuid()
  {
    return parentTargetGuid;
  }

  public void setTargetStatus(VTOlvTargetStatus targetStatus)
  {
    this.targetStatus = targetStatus;
  }

  public VTOlvTargetStatus getTargetStatus()
  {
    return targetStatus;
  }
  
  // this is the display status of the particular guest/vm.
  public void setVtPlatformState(VTOlvTargetStatus vtPlatformState)
  {
    this.vtPlatformState = vtPlatformState; 
  }

  public VTOlvTargetStatus getVtPlatformState()
  {
    return vtPlatformState;
  }

  public void setParentTarget(VTOlvTarget parentTarget)
  {
    this.parentTarget = parentTarget;
  }

  public VTOlvTarget getParentTarget()
  {
    return parentTarget;
  }

  // target guid in string format
  public String getTargetGuidStr()
  {
    // Gives the same value as getTargetGuid.
    return targetGuid;
  }
}
