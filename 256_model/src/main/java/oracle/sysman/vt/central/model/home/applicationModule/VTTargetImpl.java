/*
 * Implements VTTarget as a plain in-memory object. The constructor sets the target's name, type
 * and guid and its parent's name, type and guid, and turns the status string into a
 * VTTargetStatus. vtPlatformState and the isExalogic flag are not constructor arguments and are
 * filled only through their setters.
 */
package oracle.sysman.vt.central.model.home.applicationModule;

import java.util.List;

import oracle.sysman.vt.central.model.home.view.VTTarget;
import oracle.sysman.vt.central.model.home.view.VTTargetStatus;

public class VTTargetImpl implements VTTarget {

  private  String targetName = null;
  private  String targetType = null;
  private  String targetGuid = null;
  private  String parentTargetName = null;
  private  String parentTargetType = null;
  private  String parentTargetGuid = null;
  /**
   * Filled by the constructor from a status string; setTargetStatus replaces it directly with no
   * string conversion.
   */
  private  VTTargetStatus targetStatus = null;
  private  VTTargetStatus vtPlatformState = null;
  /**
   * Defaults to false; only setIsExalogic changes it.
   */
  private boolean isExalogic = false;
  
  public List<VTTarget> getChildTarget() {
    return children;
  }
  /**
   * Starts as null and is not assigned anywhere in this class, so callers of getChildTarget must
   * handle a null list.
   */
  private  List<VTTarget> children = null;

  public VTTargetImpl(String tName, String tType, String tGuid, String pTName, String pTType, String pTGuid, String tStatus) {
    targetName = tName;
    targetType = tType;
    targetGuid = tGuid;
    parentTargetName = pTName;
    parentTargetType = pTType;
    parentTargetGuid = pTGuid;
    // The string-to-status mapping is done entirely by VTTargetStatus.getTargetStatus; no
    // conversion happens here.
    targetStatus = VTTargetStatus.getTargetStatus(tStatus);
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
   * Returns the same stored string as getTargetGuid.
   */
  public String getTargetGuidStr()
  {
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

  public void setTargetStatus(VTTargetStatus targetStatus) {
    this.targetStatus = targetStatus;
  }

  public VTTargetStatus getTargetStatus() {
    return targetStatus;
  }


  /**
   * Stays null unless this setter is called.
   */
  public void setVtPlatformState(VTTargetStatus vtPlatformState) {
    this.vtPlatformState = vtPlatformState;
  }

  public VTTargetStatus getVtPlatformState() {
    return vtPlatformState;
  }


  public void setIsExalogic(boolean isExalogic)
  {
    this.isExalogic = isExalogic;
  }

  public boolean isIsExalogic()
  {
    return isExalogic;
  }
}
