/*
 * Holds one virtualization target's identity, status and resource figures (memory, storage, CPU,
 * NIC, disk) for a UI region, as a plain bean behind the VTTargetSummary view. Instances are built
 * either from separate column values, where the status starts as up, or by copying another summary
 * field by field. Children are not copied; getChildTarget loads them on first use through the
 * "getMembers" operation binding, wraps each summary result in a new instance and caches that list
 * in the object. Labels for type and status are looked up on each call through VtCentralUiUtil
 * message lookups.
 */
package oracle.sysman.vt.central.ui.region.model;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.binding.OperationBinding;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.sysman.sdkImpl.vt.service.target.entity.VTTargetStatus;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.central.model.region.view.VTTargetSummary;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

/**
 *
 * A simple implementation of VTTargetSummary
 *
 */
public class SimpleVTRegionTarget
       implements VTTargetSummary
{
  /**
   * Name and type together identify this target to the "getMembers" operation, and the type also
   * selects the type label.
   */
  private String targetName; // tname
  private String targetType; // ttype
  private Raw targetGuid;
  private VTTarget parentTarget;
  private String targetTypeNLS;
  private String targetStatusNLS;
  private String intStatus;
  private String iconGvmState;
  private String labelGvmState;
  private String intTargetType;
  private String hostName;
  private String osName;
  private Number memoryUtil;
  private Number totalMemory;
  private Number totalStorage;
  private Number CpuUtil;
  private Number totCpu;
  private Number totNic;
  private Number diskUtil;
  private String gvmServerType;
  private String owner;
  private String drsEnabled;
  private String dpmEnabled;
  /**
   * Null until it is set or first loaded by getChildTarget; once non-null it is returned as is and
   * never reloaded.
   */
  private List<VTTarget> childTarget;
  private VTTargetStatus targetStatus;
  private VTTargetStatus vtPlatformState;
  
  /**
   * Shared by all instances and filled once by the static block; it maps five known target type
   * strings to UI message keys, for example oracle_vm_guest to GVM_TARGET_TYPE, and any other type
   * gives a null key.
   */
  private static Map<String, String> targetTypeToNLSIDMap;


  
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
   * Keeps the GUID text exactly as passed to the value constructor, even when it could not be
   * turned into a Raw; the copy constructor does not set it.
   */
  private String targetGuidStr;
  private boolean isExalogic;

  /**
   * Cosntructs simple vt region target using arguments.
   * @param intTargetType
   * @param intStatus
   * @param drsEnabled
   * @param dpmEnabled
   * @param owner
   * @param gvmServerType
   * @param diskUtil
   * @param totNic
   * @param totCpu
   * @param totalStorage
   * @param totalMemory
   * @param memoryUtil
   * @param osName
   * @param hostName
   * @param CpuUtil
   * @param targetName
   * @param targetType
   * @param targetGuid
   */
  public SimpleVTRegionTarget (String targetName,
                               String targetType,
                               String targetGuid,
                               String intStatus,
                               String intTargetType,
                               String hostName,
                               String osName,
                               Number memoryUtil,
                               Number totalMemory,
                               Number totalStorage,
                               Number CpuUtil,
                               Number totCpu,
                               Number totNic,
                               Number diskUtil,
                               String gvmServerType,
                               String owner,
                               String drsEnabled,
                               String dpmEnabled)
  {
    this.targetName = targetName;
    this.targetType = targetType;
    this.targetGuidStr = targetGuid;
    // Raw parses the text form of the GUID; if it throws SQLException the exception is dropped and
    // targetGuid stays null, while targetGuidStr still holds the text.
    try
    {
      this.targetGuid = new Raw(targetGuid);
    }
    catch (SQLException e)
    {
      ;
    }
    // Targets built from values start with an up status; setTargetStatus can change it afterwards.
    this.targetStatus = VTTargetStatus.STATUS_UP;
    this.intStatus = intStatus;
    this.intTargetType = intTargetType;
    
    this.hostName = hostName;
    this.osName = osName;
    this.memoryUtil = memoryUtil;
    this.totalMemory = totalMemory;
    this.totalStorage = totalStorage;
    this.CpuUtil = CpuUtil;
    this.totCpu = totCpu;
    this.totNic = totNic;
    this.diskUtil = diskUtil;
    this.gvmServerType = gvmServerType;
    this.owner = owner;
    this.drsEnabled = drsEnabled;
    this.dpmEnabled = dpmEnabled;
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
  
  public void setChildTarget(List<VTTarget> childTarget)
  {
    this.childTarget = childTarget;
  }
  
  public List<VTTarget> getChildTarget()
  {
    // The member query runs only while no list is cached, so a list given through setChildTarget,
    // even an empty one, is never replaced by a query.
    if(childTarget == null)
    {
      OperationBinding op = null;
      // The binding is used without a null check, so a "getMembers" operation must exist in the
      // current binding context; this target's type and name are passed as its parameters.
      op = VtCentralUiUtil.findOperation("getMembers");
      Map params = op.getParamsMap();
      params.put("targetType", this.targetType);
      params.put("targetName", this.targetName);
      op.execute();
      // Each member is rewrapped as a SimpleVTRegionTarget copy; a null result stays null here and
      // is handled just below.
      childTarget = copyTargetsWithoutMember((List<VTTarget>) op.getResult());
    }
    // A null result becomes the immutable empty list from Collections, which is cached so the
    // query is not repeated; callers cannot add to that list.
    if(childTarget == null )
    {
      childTarget = Collections.emptyList();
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
   * Each summary field is taken through its setter, and the parent reference is shared rather than
   * copied. childTarget, targetGuidStr and isExalogic are not taken from the source, so the copy
   * loads its own children on its first getChildTarget call.
   */
  public SimpleVTRegionTarget(VTTargetSummary target)
  {
    setTargetName(target.getTargetName());
    setTargetType(target.getTargetType());
    setTargetGuid(target.getTargetGuid());
    setTargetStatus(target.getTargetStatus());
    setVtPlatformState(target.getVtPlatformState());
    setParentTarget(target.getParentTarget());
    setCpuUtil(target.getCpuUtil());
    setDiskUtil(target.getDiskUtil());
    setDpmEnabled(target.getDpmEnabled());
    setDrsEnabled(target.getDrsEnabled());
    setGvmServerType(target.getGvmServerType());
    setHostName(target.getHostName());
    setIntStatus(target.getIntStatus());
    setIntTargetType(target.getIntTargetType());
    setIconGvmState(target.getIconGvmState());
    setLabelGvmState(target.getLabelGvmState());
    setMemoryUtil(target.getMemoryUtil());
    setOsName(target.getOsName());
    setOwner(target.getOwner());
    setTotCpu(target.getTotCpu());
    setTotNic(target.getTotNic());
    setTotalMemory(target.getTotalMemory());
    setTotalStorage(target.getTotalStorage());
  }
  
  /**
   * Returns null for null input, otherwise a new list with a fresh copy of each element that is a
   * VTTargetSummary, in input order; for example, three elements of which one is not a summary
   * give a list of two.
   */
  public static List<VTTarget> copyTargetsWithoutMember(List<VTTarget> targets)
  {
    List<VTTarget> newTargets = null;
    if(targets != null)
    {
      newTargets = new ArrayList<VTTarget>();
      for(VTTarget child: targets)
      {
        // only summaries can be copied; other targets are skipped
        if(child instanceof VTTargetSummary)
        {
          newTargets.add(new SimpleVTRegionTarget((VTTargetSummary)child));
        }
      }
    }
    
    return newTargets;
  }
  
  /**
   * This calls getChildTarget on the given target, so for a SimpleVTRegionTarget it can run the
   * member query before the copies are made.
   */
  public static List<VTTarget> copyChildTarget(VTTarget target)
  {
    return copyTargetsWithoutMember(target.getChildTarget());
  }
  /**
   * @param parentTarget
   */
  public void setParentTarget(VTTarget parentTarget)
  {
    this.parentTarget = parentTarget;
  }
  
  /**
   * Get the parent (if any) of the target
   * @return the parent target
   */
  public VTTarget getParentTarget()
  {
    return parentTarget;
  }
  
  /**
   * @param targetGuid
   */
  public void setTargetGuid(Raw targetGuid)
  {
    this.targetGuid = targetGuid;
  }
  
  public Raw getTargetGuid()
  {
    return this.targetGuid;
  }
  
  public void setIntStatus(String intStatus)
  {
    this.intStatus = intStatus;
  }
  
  public String getIntStatus()
  {
    return intStatus;
  }
  
  public void setHostName(String hostName)
  {
    this.hostName = hostName;
  }
  
  public String getHostName()
  {
    return hostName;
  }
  
  public void setOsName(String osName)
  {
    this.osName = osName;
  }
  
  public String getOsName()
  {
    return osName;
  }
  
  public void setMemoryUtil(Number memoryUtil)
  {
    this.memoryUtil = memoryUtil;
  }
  
  public Number getMemoryUtil()
  {
    return this.memoryUtil;
  }
  
  public void setTotalMemory(Number totalMemory)
  {
    this.totalMemory = totalMemory;
  }
  
  public Number getTotalMemory()
  {
    return this.totalMemory;
  }

  
  public void setTotalStorage(Number totalStorage)
  {
    this.totalStorage = totalStorage;
  }
  
  public Number getTotalStorage()
  {
    return this.totalStorage;
  }
  
  public void setTotCpu(Number totCpu)
  {
    this.totCpu = totCpu;
  }
  
  public Number getTotCpu()
  {
    return this.totCpu;
  }
  
  public void setTotNic(Number totNic)
  {
    this.totNic = totNic;
  }
  
  public Number getTotNic()
  {
    return this.totNic;
  }
  
  public void setDiskUtil(Number diskUtil)
  {
    this.diskUtil = diskUtil;
  }
  
  public Number getDiskUtil()
  {
    return this.diskUtil;
  }

  public void setGvmServerType(String gvmServerType)
  {
    this.gvmServerType = gvmServerType;
  }
  
  public String getGvmServerType()
  {
    return this.gvmServerType;
  }
  
  public void setOwner(String owner)
  {
    this.owner = owner;
  }
  
  public String getOwner()
  {
    return this.owner;
  }

  public void setDrsEnabled(String drsEnabled)
  {
    this.drsEnabled = drsEnabled;
  }
  
  public String getDrsEnabled()
  {
    return this.drsEnabled;
  }

  public void setDpmEnabled(String dpmEnabled)
  {
    this.dpmEnabled = dpmEnabled;
  }
  
  public String getDpmEnabled()
  {
    return this.dpmEnabled;
  }
  
  public void setIntTargetType(String intTargetType)
  {
    this.intTargetType = intTargetType;
  }
  
  public String getIntTargetType()
  {
    return this.intTargetType;
  }

  /**
   * @param iconGvmState the iconGvmState to set
   */
  public void setIconGvmState(String iconGvmState)
  {
    this.iconGvmState = iconGvmState;
  }

  /**
   * @return the iconGvmState
   */
  public String getIconGvmState()
  {
    return this.iconGvmState;
  }

  /**
   * @param labelGvmState the labelGvmState to set
   */
  public void setLabelGvmState(String labelGvmState)
  {
    this.labelGvmState = labelGvmState;
  }

  /**
   * @return the labelGvmState
   */
  public String getLabelGvmState()
  {
    return this.labelGvmState;
  }
  
  public void setCpuUtil(Number CpuUtil)
  {
    this.CpuUtil = CpuUtil;
  }
  
  public Number getCpuUtil()
  {
    return this.CpuUtil;
  }

  public void setTargetTypeNLS(String targetTypeNLS)
  {
    this.targetTypeNLS = targetTypeNLS;
  }
  
  public String getTargetTypeNLS()
  {
    // The label is computed on each call from the current target type: oracle_vm_server gives the
    // key VS_TARGET_TYPE, which getVtCentralUIMsg turns into UI text.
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
    // The status's resource bundle id is the key into the model message bundle, read for the
    // current user's locale; targetStatus must be non-null here, which a copy from a summary
    // without a status does not ensure.
    return VtCentralUiUtil.getRscMsg(VtCentralUiUtil.getCurrentUserLocale(), MODEL_RESOURCE_BUNDLE_NAME, getTargetStatus().getResourceBundleId());
  }
  
  public void setVtPlatformState(VTTargetStatus gvmState)
  {
    this.vtPlatformState = gvmState;
  }

  public VTTargetStatus getVtPlatformState()
  {
    return this.vtPlatformState;
  }

  /**
   * @param tartgetGuidStr the targetGuidStr to set
   */
  public void setTargetGuidStr(String tartgetGuidStr)
  {
    this.targetGuidStr = tartgetGuidStr;
  }

  /**
   * @return the targetGuidStr
   */
  public String getTargetGuidStr()
  {
    return targetGuidStr;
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
