/*
 * Plain bean for a virtualization target in the home view's VTTarget tree, holding name, type,
 * GUID, status and the parent's name, type and GUID as strings. Children are added one at a time
 * to a list that getChildTarget sorts with VTTargetComparator only when something was added since
 * the last sort. The copy constructor and copyTargetsWithoutMember copy a target's own fields but
 * leave the child list empty. Type and status labels are looked up through VtCentralUiUtil on each
 * call.
 */
package oracle.sysman.vt.central.ui.region.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.vt.central.model.home.view.VTTarget;
import oracle.sysman.vt.central.model.home.view.VTTargetComparator;
import oracle.sysman.vt.central.model.home.view.VTTargetStatus;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

/**
 * A simple implementation of VTTarget
 *
 */
public class SimpleVTTarget
       implements VTTarget
{
  private String targetName; // tname
  private String targetType; // ttype
  private String targetTypeNLS;
  private String targetStatusNLS;
  private String targetGuid;
  private String parentTargetName;
  private String parentTargetType;
  private String parentTargetGuid;
  /**
   * Never null: it starts empty and is only appended to, and getChildTarget hands out this same
   * list object.
   */
  private List<VTTarget> childTarget = new ArrayList<VTTarget>();
  /**
   * Dirty flag, true while the list may be out of order; it starts true and every addChildTarget
   * sets it again.
   */
  private boolean ifSortList = true;
  private VTTargetStatus targetStatus;
  
  /**
   * Filled once by the static block with five target type strings and their UI message keys; any
   * other type gives a null key.
   */
  private static Map<String, String> targetTypeToNLSIDMap;
  private VTTargetStatus vtPlatformState;
  private boolean isExalogic;
  
  static
  {
    targetTypeToNLSIDMap = new HashMap<String,String>();
    targetTypeToNLSIDMap.put("oracle_vm_manager", "OVM_MANAGER_TARGET_TYPE");
    targetTypeToNLSIDMap.put("oracle_vm_zone", "ZONE_TARGET_TYPE");
    targetTypeToNLSIDMap.put("oracle_vm_server_pool", "VSP_TARGET_TYPE");
    targetTypeToNLSIDMap.put("oracle_vm_server", "VS_TARGET_TYPE");
    targetTypeToNLSIDMap.put("oracle_vm_guest", "GVM_TARGET_TYPE");
  }

  /**
   * Cosntructs simple vt target using arguments.
   * @param targetName
   * @param targetType
   * @param targetGuid
   */
  public SimpleVTTarget(String targetName, String targetType, String targetGuid)
  {
    this.targetName = targetName;
    this.targetType = targetType;
    this.targetGuid = targetGuid;
    // New targets start as up; setTargetStatus can change it.
    this.targetStatus = VTTargetStatus.STATUS_UP;
  }

  /**
   * Set the target name of the target
   * @param targetName the target name
   */
  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  /**
   * Get the name of the target
   * @return the target name
   */
  public String getTargetName()
  {
    return targetName;
  }

  /**
   * Set the target type of the target
   * @param targetType the target type
   */
  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  /**
   * Get the type of the target
   * @return the target type
   */
  public String getTargetType()
  {
    return targetType;
  }

  /**
   * @param targetGuid
   */
  public void setTargetGuid(String targetGuid)
  {
    this.targetGuid = targetGuid;
  }
  
  public String getTargetGuid()
  {
    return this.targetGuid;
  }
  
  /**
   * @param parentTargetName the parent target name
   */
  public void setParentTargetName(String parentTargetName)
  {
    this.parentTargetName = parentTargetName;
  }
  
  /**
   * Get the name of the parent of the target
   */
  public String getParentTargetName()
  {
    return this.parentTargetName;
  }
  
  /**
   * @param parentTargetType
   */
  public void setParentTargetType(String parentTargetType)
  {
    this.parentTargetType = parentTargetType;
  }
  /**
   * Get the type of the parent of the target
   */
  public String getParentTargetType()
  {
    return this.parentTargetType;
  }
  /**
   * @param parentTargetGuid
   */
  public void setParentTargetGuid(String parentTargetGuid)
  {
    this.parentTargetGuid = parentTargetGuid;
  }
  
  /**
   * Get the guid of the parent of the target
   */
  public String getParentTargetGuid()
  {
    return this.parentTargetGuid;
  }
  
  /**
   * @param childTarget the child target to add
   */
  public void addChildTarget(VTTarget childTarget)
  {
    this.childTarget.add(childTarget);
    ifSortList=true;
  }
  
  /**
   * @return the childTarget
   */
  public List<VTTarget> getChildTarget()
  {
    // Sorting happens once per batch of additions: after adding A and B, the first call sorts and
    // clears the flag, and later calls return the list as is until the next add. Changes made
    // directly to the returned list do not set the flag.
    if(ifSortList)
    {
      Collections.sort(childTarget, new VTTargetComparator());
      ifSortList = false;
    }
    return childTarget;
  }
  
  public void setTargetStatus(VTTargetStatus vtTargetStatus)
  {
    this.targetStatus = vtTargetStatus;
  }
  
  public VTTargetStatus getTargetStatus()
  {
    return targetStatus;
  }
  
  /**
   * Copies identity, status, parent fields, platform state and the Exalogic flag; the new object's
   * child list starts empty.
   */
  public SimpleVTTarget(VTTarget target)
  {
    setTargetName(target.getTargetName());
    setTargetType(target.getTargetType());
    setTargetGuid(target.getTargetGuid());
    setTargetStatus(target.getTargetStatus());
    setParentTargetGuid(target.getParentTargetGuid());
    setParentTargetName(target.getParentTargetName());
    setParentTargetType(target.getParentTargetType());
    setVtPlatformState(target.getVtPlatformState());
    setIsExalogic(target.isIsExalogic());
  }
  
  /**
   * Null input gives null; otherwise every element, of any VTTarget type, becomes a new
   * SimpleVTTarget with no children, in input order.
   */
  public static List<VTTarget> copyTargetsWithoutMember(List<VTTarget> targets)
  {
    List<VTTarget> newTargets = null;
    if(targets != null)
    {
      newTargets = new ArrayList<VTTarget>();
      for(VTTarget child: targets)
      {
        newTargets.add(new SimpleVTTarget(child));
      }
    }
    
    return newTargets;
  }
  
  public static List<VTTarget> copyChildTarget(VTTarget target)
  {
    // Reading the source's children through getChildTarget sorts them first when the source is a
    // SimpleVTTarget with pending additions.
    return copyTargetsWithoutMember(target.getChildTarget());
  }

  public void setTargetTypeNLS(String targetTypeNLS)
  {
    this.targetTypeNLS = targetTypeNLS;
  }
  
  public String getTargetTypeNLS()
  {
    // The label is computed on each call from the current type; for example, oracle_vm_zone gives
    // the key ZONE_TARGET_TYPE for getVtCentralUIMsg.
    String nlsKey = targetTypeToNLSIDMap.get(getTargetType());
    return VtCentralUiUtil.getVtCentralUIMsg(nlsKey);
  }
  
  
  public void setTargetStatusNLS(String targetStatusNLS)
  {
    this.targetStatusNLS = targetStatusNLS;
  }
  
  public String getTargetStatusNLS()
  {
    String MODEL_RESOURCE_BUNDLE_NAME = "oracle.sysman.vt.central.model.VtCentralModelMsg";
    // The status name is the key into the model message bundle, read for the current user's
    // locale; targetStatus must be non-null here, or a NullPointerException is thrown.
    return VtCentralUiUtil.getRscMsg(VtCentralUiUtil.getCurrentUserLocale(), MODEL_RESOURCE_BUNDLE_NAME, getTargetStatus().getStatusName());
  }
  
  public void setVtPlatformState(VTTargetStatus vtPlatformState)
  {
    this.vtPlatformState = vtPlatformState;
  }

  public VTTargetStatus getVtPlatformState()
  {
    return this.vtPlatformState;
  }
  
  public void setIsExalogic(boolean isExalogic)
  {
    this.isExalogic = isExalogic;
  }
  
  public boolean isIsExalogic()
  {
    return this.isExalogic;
  }
}
