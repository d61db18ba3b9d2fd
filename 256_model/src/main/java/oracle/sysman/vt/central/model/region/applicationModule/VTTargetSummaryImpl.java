/*
 * Holds one target's summary in memory: identity fields fixed at construction, a status, a parent
 * link, a child list and many plain display values. A few getters derive display strings on first
 * call from the status, the type or the platform state, then cache them in fields. The matching
 * setters overwrite that cache, and setting null makes the next get compute it again. The child
 * list is created lazily on first access.
 */
package oracle.sysman.vt.central.model.region.applicationModule;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.sysman.sdkImpl.vt.service.target.entity.VTTargetStatus;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.central.model.region.view.VTTargetStatusWrapper;
import oracle.sysman.vt.central.model.region.view.VTTargetSummary;
import oracle.sysman.vt.central.model.region.view.VTTargetType;

public class VTTargetSummaryImpl implements VTTargetSummary {

  /**
   * Keeps the GUID both as the given text and as a Raw built from it; a null GUID gives a null
   * Raw. Name and type are stored as given and have no setters, so they stay fixed after
   * construction.
   */
  public VTTargetSummaryImpl(String targetGuid, String targetName, String targetType) {

    try {
      this.targetGuidStr = targetGuid;
      this.targetGuid = (targetGuid == null) ? null : new Raw(targetGuid);
    } catch (SQLException e) {
      this.targetGuid = null;
    }

    this.targetName = targetName;
    this.targetType = targetType;

  }

  /**
   * Takes name, type and guid in a different order from the three-argument constructor, so callers
   * must match by position; this is the only constructor that sets targetStatus, which otherwise
   * stays null.
   */
  public VTTargetSummaryImpl(String targetName, String targetType, String targetGuid, String targetStatus) {
    this(targetGuid, targetName, targetType);
    this.targetStatus = VTTargetStatus.getTargetStatus(targetStatus);
  }

  private String targetName;
  private String targetType;
  private Raw targetGuid;
  private String targetGuidStr;
  private VTTarget parentTarget;
  /**
   * intStatus, iconGvmState and intTargetType serve as caches filled by their getters; null means
   * not yet computed.
   */
  private String intStatus;
  private String iconGvmState;
  private String intTargetType;

  private String hostName;
  private String osName;
  private Number memoryUtil;
  private Number totalMemory;
  private Number totalStorage;
  private Number cpuUtil;
  private Number totCpu;
  private Number totNic;
  private Number diskUtil;
  private String gvmServerType;
  private String owner;
  private String drsEnabled;
  private String dpmEnabled;
  private String isSSAGvm;
  private boolean isExalogic;
  private String tags;
  private String ipAddress;

  private List<VTTarget> childTarget;
  private VTTargetStatus targetStatus;
  private VTTargetStatus vtPlatformState;

  /**
   * Returns the cached icon path if present; otherwise maps targetStatus through
   * VTTargetStatusWrapper and stores the result for later calls.
   */
  @Override
  public String getIntStatus() {

    if (this.intStatus != null)
      return this.intStatus;

    VTTargetStatusWrapper.getWrappedStatus(this.getTargetStatus());
    this.intStatus = VTTargetStatusWrapper.getWrappedStatus(this.getTargetStatus()).getIconPath();
    return this.intStatus;
  }

  @Override
  public void setIntStatus(String value) {
    this.intStatus = value;

  }

  /**
   * An unrecognised targetType yields an empty string, which is non-null and so is cached too; the
   * type lookup therefore runs once until setIntTargetType(null) clears it.
   */
  @Override
  public String getIntTargetType() {
    if (this.intTargetType != null)

      return this.intTargetType;

    VTTargetType targetTypeObj = VTTargetType.getTargetType(this.targetType);

    if (targetTypeObj == null)
      this.intTargetType = "";
    else
      this.intTargetType = targetTypeObj.getDesc();

    return this.intTargetType;
  }

  @Override
  public void setIntTargetType(String value) {
    this.intTargetType = value;
  }

  @Override
  public String getHostName() {
    return hostName;
  }

  @Override
  public void setHostName(String value) {
    this.hostName = value;
  }

  @Override
  public String getOsName() {
    return osName;
  }

  @Override
  public void setOsName(String value) {
    this.osName = value;
  }

  @Override
  public Number getMemoryUtil() {
    return memoryUtil;
  }

  @Override
  public void setMemoryUtil(Number value) {
    this.memoryUtil = value;
  }

  @Override
  public Number getTotalMemory() {
    return totalMemory;
  }

  @Override
  public void setTotalMemory(Number value) {
    this.totalMemory = value;
  }

  @Override
  public Number getTotalStorage() {
    return totalStorage;
  }

  @Override
  public void setTotalStorage(Number value) {
    this.totalStorage = value;
  }

  @Override
  public Number getCpuUtil() {
    return cpuUtil;
  }

  @Override
  public void setCpuUtil(Number value) {
    this.cpuUtil = value;
  }

  @Override
  public Number getTotCpu() {
    return totCpu;
  }

  @Override
  public void setTotCpu(Number value) {
    this.totCpu = value;
  }

  @Override
  public Number getTotNic() {
    return totNic;
  }

  @Override
  public void setTotNic(Number value) {
    this.totNic = value;
  }

  @Override
  public Number getDiskUtil() {
    return diskUtil;
  }

  @Override
  public void setDiskUtil(Number value) {
    this.diskUtil = value;
  }

  @Override
  public String getGvmServerType() {
    return gvmServerType;
  }

  @Override
  public void setGvmServerType(String value) {
    this.gvmServerType = value;
  }

  @Override
  public String getOwner() {
    return owner;
  }

  @Override
  public void setOwner(String value) {
    this.owner = value;

  }

  @Override
  public String getDrsEnabled() {
    return drsEnabled;
  }

  @Override
  public void setDrsEnabled(String value) {
    this.drsEnabled = value;
  }
  
  public void setIsSSAGvm(String value){
    this.isSSAGvm = value;
  }

  @Override
  public String getDpmEnabled() {
    return dpmEnabled;
  }

  @Override
  public void setDpmEnabled(String value) {
    this.dpmEnabled = value;
  }

  @Override
  public String getTargetName() {
    return targetName;
  }

  @Override
  public String getTargetType() {
    return targetType;
  }

  @Override
  public Raw getTargetGuid() {
    return targetGuid;
  }

  
  public String getTargetGuidStr() {
    return targetGuidStr;
  }

  public VTTargetStatus getTargetStatus() {
    return targetStatus;
  }

  public String getIsSSAGvm() {
    return isSSAGvm;
  }

  /**
   * Creates the list on first call and returns the same instance afterwards, so it never returns
   * null and callers add children by changing the returned list.
   */
  @Override
  public List<VTTarget> getChildTarget() {
    if (this.childTarget == null)
      this.childTarget = new ArrayList<VTTarget>();
    return childTarget;
  }

  @Override
  public VTTarget getParentTarget() {
    return parentTarget;
  }

  public void setParentTarget(VTTarget parentTarget) {
    this.parentTarget = parentTarget;
  }

  /**
   * Only a target whose type resolves to VTTargetType.GVM_NAME gets an icon; for others it returns
   * null and caches nothing. The icon comes from vtPlatformState, so call setVtPlatformState
   * before the first get, since a later change isn't seen once the icon is cached.
   */
  @Override
  public String getIconGvmState() {
    if (this.iconGvmState != null)
      return this.iconGvmState;

    if (!VTTargetType.GVM_NAME.equals(VTTargetType.getTargetType(this.getTargetType())))
      return null;

    this.iconGvmState = VTTargetStatusWrapper.getWrappedStatus(this.getVtPlatformState()).getIconPath();
    return this.iconGvmState;
  }

  @Override
  public void setIconGvmState(String value) {
    this.iconGvmState = value;
  }

  /**
   * Uses the same type check as getIconGvmState, but looks the label up on every call without
   * caching, so it follows later changes to vtPlatformState.
   */
  @Override
  public String getLabelGvmState() {
    if (!VTTargetType.GVM_NAME.equals(VTTargetType.getTargetType(this.getTargetType())))
      return null;

    return VTTargetStatusWrapper.getWrappedStatus(this.getVtPlatformState()).getDesc();
  }

  @Override
  public VTTargetStatus getVtPlatformState() {
    return vtPlatformState;
  }
  /**
   * Sets the vtPlatformState
   * @param status
   */
  public void setVtPlatformState(VTTargetStatus status){
    this.vtPlatformState = status;
  }

  public void setIsExalogic(boolean isExalogic){
    this.isExalogic = isExalogic;
  }

  public boolean isIsExalogic(){
    return this.isExalogic;
  }

  public void setTags(String tags){
    this.tags = tags;
  }
  
  public String getTags(){
    return this.tags;
  }

  public void setIpAddress(String ipAddress){
    this.ipAddress = ipAddress;
  }
  
  public String getIpAddress(){
    return this.ipAddress;
  }
}
