/*
 * Mutable summary of one OLV target for display. Identity and status are fixed at construction,
 * while metrics, owner and tags come in through setters. The display strings (status icon, type
 * description, guest state icon and label) are computed lazily from the status objects via
 * VTOlvTargetStatusWrapper and VTOlvTargetType. The icons and type description are then cached in
 * fields, so a value already read stays until its own setter replaces it, even if vtPlatformState
 * changes afterwards.
 */
package oracle.sysman.vt.olvcentral.model.region.applicationModule;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.sdkImpl.vt.olvservice.target.entity.VTOlvTargetStatus;
import oracle.sysman.vt.olvcentral.model.region.view.VTOlvTarget;
import oracle.sysman.vt.olvcentral.model.region.view.VTOlvTargetStatusWrapper;
import oracle.sysman.vt.olvcentral.model.region.view.VTOlvTargetSummary;
import oracle.sysman.vt.olvcentral.model.region.view.VTOlvTargetType;

public class VTOlvTargetSummaryImpl implements VTOlvTargetSummary
{
  private String targetName;
  private String targetType;
  private String targetGuid;
  /**
   * Cached status icon path; null means it has not been derived yet.
   */
  private String intStatus;
  /**
   * Cached guest state icon; it stays null for non-guest targets, because that path returns
   * without caching.
   */
  private String iconGvmState;
  /**
   * Cached type description; it holds an empty string when VTOlvTargetType does not know the type.
   */
  private String intTargetType;  
  private String osName;
  private oracle.jbo.domain.Number memoryUtil;
  private oracle.jbo.domain.Number totalMemory;
  private oracle.jbo.domain.Number totalStorage;
  private oracle.jbo.domain.Number cpuUtil;
  private oracle.jbo.domain.Number totCpu;
  private oracle.jbo.domain.Number totNic;
  private oracle.jbo.domain.Number diskUtil;
  private String owner;
  private  String tags;
  /**
   * Held only as an object; the three string parent getters below do not read it.
   */
  private VTOlvTarget parentTarget;
  private List<VTOlvTarget> childTarget;
  private VTOlvTargetStatus targetStatus;   
  private VTOlvTargetStatus vtPlatformState;
  
  
  /**
   * The parameter order here is guid, name, type, unlike the four-argument constructor, which
   * takes name, type, guid, status.
   */
  public VTOlvTargetSummaryImpl(String targetGuid, String targetName, String targetType)
  {
    this.targetGuid = targetGuid;
    this.targetName = targetName;
    this.targetType = targetType;
  }
   
  public VTOlvTargetSummaryImpl(String targetName, String targetType, String targetGuid, String targetStatus)
  {
    this(targetGuid, targetName, targetType);
    // Converts the raw status string once through VTOlvTargetStatus.getTargetStatus; the
    // three-argument constructor leaves targetStatus null.
    this.targetStatus = VTOlvTargetStatus.getTargetStatus(targetStatus);

  }

  /**
   * Returns the cached path if present. Otherwise it wraps the target status, takes its icon path
   * and caches it, and a later setIntStatus overrides that value.
   */
  public String getIntStatus()
  {
    
    if (intStatus != null)
    {
      return intStatus;
    }
    
    VTOlvTargetStatusWrapper.getWrappedStatus(getTargetStatus());
     intStatus = VTOlvTargetStatusWrapper.getWrappedStatus(getTargetStatus()).getIconPath();
    
    return intStatus;  
  
  }

  public void setIntStatus(String intStatus)
  {
    this.intStatus = intStatus;
  }

  /**
   * Maps the raw type to its VTOlvTargetType description. An unknown type gives "", which is
   * non-null and so cached too, so the lookup runs at most once unless setIntTargetType puts null
   * back.
   */
  public String getIntTargetType()
  {
    if (intTargetType != null)
    {
      return intTargetType;
    }
  
    VTOlvTargetType targetTypeObj = VTOlvTargetType.getTargetType(targetType);

    if (targetTypeObj == null)
    {
      intTargetType = "";
    } else {
    intTargetType = targetTypeObj.getDesc();
    }
    
    return intTargetType;
  }

  public void setIntTargetType(String intTargetType)
  {
    this.intTargetType = intTargetType;
  }

  public String getOsName()
  {
    return osName;
  }

  public void setOsName(String osName)
  {
    this.osName = osName;
  }

  public oracle.jbo.domain.Number getMemoryUtil()
  {
    return memoryUtil;
  }

  public void setMemoryUtil(oracle.jbo.domain.Number memoryUtil)
  {
    this.memoryUtil = memoryUtil;
  }

  public oracle.jbo.domain.Number getTotalMemory()
  {
    return totalMemory;
  }

  public void setTotalMemory(oracle.jbo.domain.Number TotalMemory)
  {
    this.totalMemory = TotalMemory;
  }

  public oracle.jbo.domain.Number getTotalStorage()
  {
    return totalStorage;
  }

  public void setTotalStorage(oracle.jbo.domain.Number TotalStorage)
  {
    this.totalStorage = TotalStorage;
  }

  public oracle.jbo.domain.Number getCpuUtil()
  {
    return cpuUtil;
  }

  public void setCpuUtil(oracle.jbo.domain.Number cpuUtil)
  {
    this.cpuUtil = cpuUtil;
  }

  public oracle.jbo.domain.Number getTotCpu()
  {
    return totCpu;
  }

  public void setTotCpu(oracle.jbo.domain.Number totalCpu)
  {
    this.totCpu = totalCpu;
  }

  public oracle.jbo.domain.Number getTotNic()
  {
    return totNic;
  }

  public void setTotNic(oracle.jbo.domain.Number TotNic)
  {
    this.totNic = TotNic;
  }

  public oracle.jbo.domain.Number getDiskUtil()
  {
    return diskUtil;
  }

  public void setDiskUtil(oracle.jbo.domain.Number diskUtil)
  {
    this.diskUtil = diskUtil;
  }

  public String getOwner()
  {
    return owner;
  }

  public void setOwner(String owner)
  {
    this.owner = owner;
  }

  public String getTargetName()
  {
    return targetName;
  }

  public String getTargetType()
  {
    return targetType;
  }
  
  public String getTargetGuid()
  {
    return targetGuid;
  }
  
  public VTOlvTargetStatus getTargetStatus() 
  {
    return targetStatus;
  }
 
  /**
   * Creates the list on first access, so callers always get a non-null list they can add children
   * to.
   */
  public List<VTOlvTarget> getChildTarget() 
  {
    if (childTarget == null)
    {
      childTarget= new ArrayList<VTOlvTarget>();
    }
    return childTarget;
  }

  public VTOlvTarget getParentTarget() 
  {
    return parentTarget;
  }

  public void setParentTarget(VTOlvTarget parentTarget)
  {
    this.parentTarget = parentTarget;
  }

  /**
   * Returns the cached icon if set. Otherwise only guest targets get an icon derived from
   * vtPlatformState, and any other type returns null.
   */
  public String getIconGvmState()
  {
     if (iconGvmState != null)
     {
       return iconGvmState;
     } 
     
    // Only for guest targets.
    if (!VTOlvTargetType.OLV_GUEST_NAME.equals(VTOlvTargetType.getTargetType(getTargetType())))
    {
      return null;
    }
    
    iconGvmState = VTOlvTargetStatusWrapper.getWrappedStatus(getVtPlatformState()).getIconPath();
 
       return iconGvmState;
  }

  public void setIconGvmState(String iconGvmState)
  {
    this.iconGvmState = iconGvmState;
  }

  // Only for guest targets ( oracle_vt_olv_guest )
  public String getLabelGvmState()
  {
    // Not cached, so unlike the icon this label follows the current vtPlatformState on every call.
    if (!VTOlvTargetType.OLV_GUEST_NAME.equals(VTOlvTargetType.getTargetType(getTargetType())))
    {
      return null;
    }
    
    return VTOlvTargetStatusWrapper.getWrappedStatus(getVtPlatformState()).getDesc();
  }

  // this is the display status of the particular guest/vm.
  public VTOlvTargetStatus getVtPlatformState()
  {
    return vtPlatformState;
  }

  public void setVtPlatformState(VTOlvTargetStatus status)
  {
    this.vtPlatformState = status;
  }
  
  public void setTags(String tags)
  {
    this.tags = tags;
  }

  public String getTags()
  {
    return tags;
  }

  /**
   * All three parent identity getters return null here; the parent is only reachable as an object
   * through getParentTarget.
   */
  @Override
  public String getParentTargetName()
  {
    return null;
  }

  @Override
  public String getParentTargetType()
  {
    return null;
  }

  @Override
  public String getParentTargetGuid()
  {
    return null;
  }

  /**
   * Gives the same value as getTargetGuid.
   */
  public String getTargetGuidStr()
  {
    return this.targetGuid;
  }
}
