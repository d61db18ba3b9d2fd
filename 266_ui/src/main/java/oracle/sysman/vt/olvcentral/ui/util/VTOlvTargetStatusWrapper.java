/*
 * Wraps each VTOlvTargetStatus in a constant that supplies UI display data: an availability icon,
 * a status-specific image for the target's type, and a localized description. getWrappedStatus is
 * the entry point. It looks the status up in a static EnumMap filled once at class load, and
 * returns the pending wrapper for a null or unmapped status. The icon and image methods resolve
 * image-map expressions through AdfUtil on each call rather than storing paths. Name, value and
 * description are read from the wrapped status.
 */
package oracle.sysman.vt.olvcentral.ui.util;

import java.util.EnumMap;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.olvcentral.model.home.view.VTOlvTarget;
import oracle.sysman.vt.olvcentral.model.home.view.VTOlvTargetStatus;

/**
 * Wrapper Enum Class for VTOlvTargetStatus.
 */
public enum VTOlvTargetStatusWrapper {
  /**
   * Every constant passes a null iconPath, so the default branches of isIconAvailable and
   * getIconPath see only null. Only WRAPPED_STATUS_CREATING reaches those defaults, where it
   * reports no icon and a null path.
   */
  WRAPPED_STATUS_RUNNING(VTOlvTargetStatus.STATUS_RUNNING, null),
  WRAPPED_STATUS_HALTED(VTOlvTargetStatus.STATUS_HALTED, null),
  WRAPPED_STATUS_DOWN(VTOlvTargetStatus.STATUS_DOWN, null),
  WRAPPED_STATUS_UP(VTOlvTargetStatus.STATUS_UP, null),
  WRAPPED_STATUS_METRIC_ERROR(VTOlvTargetStatus.STATUS_METRIC_ERROR, null),
  WRAPPED_STATUS_AGENT_DOWN(VTOlvTargetStatus.STATUS_AGENT_DOWN, null),
  WRAPPED_STATUS_UNREACHABLE(VTOlvTargetStatus.STATUS_UNREACHABLE, null),
  WRAPPED_STATUS_BLACKOUT(VTOlvTargetStatus.STATUS_BLACKOUT, null),
  WRAPPED_STATUS_PENDING(VTOlvTargetStatus.STATUS_PENDING, null),
  WRAPPED_STATUS_CREATING(VTOlvTargetStatus.STATUS_CREATING, null);
  
  private VTOlvTargetStatus vtTargetStatus;
  private String iconPath;

  /**
   * Enum constants are built before static fields and blocks run, so each value put into this map
   * below is already non-null.
   */
  final private static EnumMap<VTOlvTargetStatus, VTOlvTargetStatusWrapper> statusMap = 
      new EnumMap<VTOlvTargetStatus, VTOlvTargetStatusWrapper>(VTOlvTargetStatus.class);
  static {
    statusMap.put(VTOlvTargetStatus.STATUS_RUNNING, WRAPPED_STATUS_RUNNING);
    statusMap.put(VTOlvTargetStatus.STATUS_HALTED, WRAPPED_STATUS_HALTED);
    statusMap.put(VTOlvTargetStatus.STATUS_DOWN, WRAPPED_STATUS_DOWN);
    statusMap.put(VTOlvTargetStatus.STATUS_UP, WRAPPED_STATUS_UP);
    statusMap.put(VTOlvTargetStatus.STATUS_METRIC_ERROR, WRAPPED_STATUS_METRIC_ERROR);
    statusMap.put(VTOlvTargetStatus.STATUS_AGENT_DOWN, WRAPPED_STATUS_AGENT_DOWN);
    statusMap.put(VTOlvTargetStatus.STATUS_UNREACHABLE, WRAPPED_STATUS_UNREACHABLE);
    statusMap.put(VTOlvTargetStatus.STATUS_BLACKOUT, WRAPPED_STATUS_BLACKOUT);
    statusMap.put(VTOlvTargetStatus.STATUS_PENDING, WRAPPED_STATUS_PENDING);
    statusMap.put(VTOlvTargetStatus.STATUS_CREATING,WRAPPED_STATUS_CREATING);
  }

  /**
   * Method to map from target status to wrapped Target Status.
   * @param status VTOlvTargetStatus
   * @return VTOlvTargetStatusWrapper
   */
  public static VTOlvTargetStatusWrapper getWrappedStatus(VTOlvTargetStatus status) {
    // A null status becomes pending, so callers always get a non-null wrapper.
    if (status == null) {
      return WRAPPED_STATUS_PENDING;
    }
    VTOlvTargetStatusWrapper wrappedStatus = null;
    wrappedStatus = statusMap.get(status);
    // Any VTOlvTargetStatus value not among the ten keys above also falls back to pending, which
    // getIconPath renders as the unknown-availability icon.
    if (wrappedStatus == null ) {
      wrappedStatus = WRAPPED_STATUS_PENDING;
    }
    return wrappedStatus;
  }

  /**
   * Constructor
   * @param targetStatus 
   * @param iconPath
   */
  private VTOlvTargetStatusWrapper(VTOlvTargetStatus targetStatus, String iconPath) {
    this.vtTargetStatus = targetStatus;
    this.iconPath = iconPath;
  }

  /**
   * Method to get the status code.
   * @return int
   */
  public int getStatusValue() {
    // The wrapped status is never null, because each constant passes an enum constant of
    // VTOlvTargetStatus.
    return vtTargetStatus.getStatusValue();
  }

  /**
   * Method to tell whether an icon is available.
   * @return boolean
   */
  public boolean isIconAvailable() {
    // Nine of the ten constants return true here. WRAPPED_STATUS_CREATING falls to the default,
    // where iconPath is null, so it returns false.
    switch(this) {
    case WRAPPED_STATUS_DOWN:
      return true;
    case WRAPPED_STATUS_UP:
      return true;
    case WRAPPED_STATUS_METRIC_ERROR:
      return true;
    case WRAPPED_STATUS_AGENT_DOWN:
      return true;
    case WRAPPED_STATUS_UNREACHABLE:
      return true;
    case WRAPPED_STATUS_BLACKOUT:
      return true;
    case WRAPPED_STATUS_PENDING:
      return true;
    case WRAPPED_STATUS_HALTED:
      return true;
    case WRAPPED_STATUS_RUNNING:
      return true;
    default:
      return (iconPath != null);
    }
  }

  /**
   * Method to return icon path.
   * @return String
   */
  public String getIconPath() {
    // HALTED reuses the down icon, RUNNING reuses the up icon, and PENDING maps to the unknown
    // icon. CREATING reaches the default and returns the null iconPath.
    switch(this) {
    case WRAPPED_STATUS_DOWN:
        return (String)AdfUtil.resolveVariable("sdk_EmImageMap.availability[sdk_EmlConstants.AVAIL_DOWN]");
    case WRAPPED_STATUS_UP:
        return (String)AdfUtil.resolveVariable("sdk_EmImageMap.availability[sdk_EmlConstants.AVAIL_UP]");
    case WRAPPED_STATUS_METRIC_ERROR:
      return (String)AdfUtil.resolveVariable("sdk_EmImageMap.availability[sdk_EmlConstants.AVAIL_ERROR]");
    case WRAPPED_STATUS_AGENT_DOWN:
      return (String)AdfUtil.resolveVariable("sdk_EmImageMap.availability[sdk_EmlConstants.AVAIL_AGENT_DOWN]");
    case WRAPPED_STATUS_UNREACHABLE:
      return (String)AdfUtil.resolveVariable("sdk_EmImageMap.availability[sdk_EmlConstants.AVAIL_UNREACHABLE]");
    case WRAPPED_STATUS_BLACKOUT:
      return (String)AdfUtil.resolveVariable("sdk_EmImageMap.availability[sdk_EmlConstants.AVAIL_BLACKOUT]");
    case WRAPPED_STATUS_PENDING:
      return (String)AdfUtil.resolveVariable("sdk_EmImageMap.availability[sdk_EmlConstants.AVAIL_UNKNOWN]");
    case WRAPPED_STATUS_HALTED:
      return (String)AdfUtil.resolveVariable("sdk_EmImageMap.availability[sdk_EmlConstants.AVAIL_DOWN]");
    case WRAPPED_STATUS_RUNNING:
      return (String)AdfUtil.resolveVariable("sdk_EmImageMap.availability[sdk_EmlConstants.AVAIL_UP]");
    default:
      return iconPath;
    }
  }

  /**
   * Method to return the target type image path for this status.
   * @param vtTarget VTOlvTarget
   * @return String
   */
  public String getImagePath(VTOlvTarget vtTarget) {
    String targetType = vtTarget.getTargetType();
    
    // Targets whose guid string starts with this prefix get a generic image whatever their status.
    // getTargetGuid must be non-null for this check.
    if(vtTarget.getTargetGuid().toString().startsWith("TargetsUnderCreationGuid")) {
        return "/images/generictarget_ena.png";
    }
    
    // The suffix added to the type picks the image variant. For type oracle_vt_olv_server, HALTED
    // resolves key 'oracle_vt_olv_server_dwn', RUNNING resolves 'oracle_vt_olv_server', and
    // CREATING resolves 'oracle_vt_olv_server_dis'. All ten constants are listed, so the null
    // default is not reached by them.
    switch(this) {
    case WRAPPED_STATUS_DOWN:
    case WRAPPED_STATUS_HALTED:
        return (String)AdfUtil.resolveVariable("sdk_EmImageMap.targetType16['" + targetType + "_dwn']");     
    case WRAPPED_STATUS_UP: 
    case WRAPPED_STATUS_RUNNING:
        return (String)AdfUtil.resolveVariable("sdk_EmImageMap.targetType16['" + targetType + "']");    
    case WRAPPED_STATUS_METRIC_ERROR:
    case WRAPPED_STATUS_AGENT_DOWN: 
    case WRAPPED_STATUS_UNREACHABLE: 
    case WRAPPED_STATUS_BLACKOUT:
    case WRAPPED_STATUS_PENDING: 
    case WRAPPED_STATUS_CREATING: 
      return (String)AdfUtil.resolveVariable("sdk_EmImageMap.targetType16['" + targetType + "_dis']");    
    default:
       return null;
    }
  }

  /**
   * Method to get Status Name.
   * @return String
   */
  public String getStatusName() {
    return vtTargetStatus.getStatusName();
  }

  /**
   * Method to get Status Description.
   * @return String
   */
  public String getDesc() {
    // Builds the localized text from the bundle name and message id that the wrapped status
    // provides.
    return VtOlvCentralUiUtil.getRscMsg(vtTargetStatus.getResourceBundleName(),
                                      vtTargetStatus.getResourceBundleId());
  }
}
