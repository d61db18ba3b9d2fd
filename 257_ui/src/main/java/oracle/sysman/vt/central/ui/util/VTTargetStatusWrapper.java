package oracle.sysman.vt.central.ui.util;

import java.util.EnumMap;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.model.home.view.VTTarget;
import oracle.sysman.vt.central.model.home.view.VTTargetStatus;

/**
 * The status of a VT target as the pages show it: its availability icon, the target type image
 * for it and its description, as VTOlvTargetStatusWrapper does for the virtualization manager's targets.
 */
public enum VTTargetStatusWrapper {
  WRAPPED_STATUS_RUNNING(VTTargetStatus.STATUS_RUNNING, null),
  WRAPPED_STATUS_HALTED(VTTargetStatus.STATUS_HALTED, null),
  WRAPPED_STATUS_ERROR(VTTargetStatus.STATUS_ERROR, "/images/unknown_ena.png"),
  WRAPPED_STATUS_SUSPENDED(VTTargetStatus.STATUS_SUSPENDED, "/images/guest_vm_sus.png"),
  WRAPPED_STATUS_DOWN(VTTargetStatus.STATUS_DOWN, null),
  WRAPPED_STATUS_UP(VTTargetStatus.STATUS_UP, null),
  WRAPPED_STATUS_METRIC_ERROR(VTTargetStatus.STATUS_METRIC_ERROR, null),
  WRAPPED_STATUS_AGENT_DOWN(VTTargetStatus.STATUS_AGENT_DOWN, null),
  WRAPPED_STATUS_UNREACHABLE(VTTargetStatus.STATUS_UNREACHABLE, null),
  WRAPPED_STATUS_BLACKOUT(VTTargetStatus.STATUS_BLACKOUT, null),
  WRAPPED_STATUS_PENDING(VTTargetStatus.STATUS_PENDING, null);

  private VTTargetStatus vtTargetStatus;
  private String iconPath;

  final private static EnumMap<VTTargetStatus, VTTargetStatusWrapper> statusMap =
      new EnumMap<VTTargetStatus, VTTargetStatusWrapper>(VTTargetStatus.class);
  static {
    for (VTTargetStatusWrapper wrapper : values()) {
      statusMap.put(wrapper.vtTargetStatus, wrapper);
    }
  }

  /**
   * A null status, or one with no wrapper, is shown as pending.
   */
  public static VTTargetStatusWrapper getWrappedStatus(VTTargetStatus status) {
    VTTargetStatusWrapper wrappedStatus = status == null ? null : statusMap.get(status);
    return wrappedStatus == null ? WRAPPED_STATUS_PENDING : wrappedStatus;
  }

  private VTTargetStatusWrapper(VTTargetStatus vtTargetStatus, String iconPath) {
    this.vtTargetStatus = vtTargetStatus;
    this.iconPath = iconPath;
  }

  /**
   * Every status with a shared availability image has an icon; the others only where they carry
   * their own path.
   */
  public boolean isIconAvailable() {
    return getAvailability() != null || iconPath != null;
  }

  public String getIconPath() {
    String availability = getAvailability();
    if (availability == null) {
      return iconPath;
    }
    return (String)AdfUtil.resolveVariable("sdk_EmImageMap.availability[sdk_EmlConstants." + availability + "]");
  }

  /**
   * The image of the target's type: "_dwn" after the type for a down target, the type alone for
   * an up one, "_dis" for any other; a target still being created gets the generic image.
   */
  public String getImagePath(VTTarget vtTarget) {
    String targetType = vtTarget.getTargetType();
    if (vtTarget.getTargetGuid().toString().startsWith("TargetsUnderCreationGuid")) {
      return "/images/generictarget_ena.png";
    }
    switch (this) {
    case WRAPPED_STATUS_DOWN:
    case WRAPPED_STATUS_HALTED:
      return (String)AdfUtil.resolveVariable("sdk_EmImageMap.targetType16['" + targetType + "_dwn']");
    case WRAPPED_STATUS_UP:
    case WRAPPED_STATUS_RUNNING:
      return (String)AdfUtil.resolveVariable("sdk_EmImageMap.targetType16['" + targetType + "']");
    default:
      return (String)AdfUtil.resolveVariable("sdk_EmImageMap.targetType16['" + targetType + "_dis']");
    }
  }

  public String getDesc() {
    return VtCentralUiUtil.getRscMsg(vtTargetStatus.getResourceBundleName(), vtTargetStatus.getResourceBundleId());
  }

  /**
   * The availability constant whose image stands for this status, as the central model's
   * VTTargetStatusWrapper picks it; null where the status carries its own icon.
   */
  private String getAvailability() {
    switch (this) {
    case WRAPPED_STATUS_DOWN:
    case WRAPPED_STATUS_HALTED:
      return "AVAIL_DOWN";
    case WRAPPED_STATUS_UP:
    case WRAPPED_STATUS_RUNNING:
      return "AVAIL_UP";
    case WRAPPED_STATUS_METRIC_ERROR:
      return "AVAIL_ERROR";
    case WRAPPED_STATUS_AGENT_DOWN:
      return "AVAIL_AGENT_DOWN";
    case WRAPPED_STATUS_UNREACHABLE:
      return "AVAIL_UNREACHABLE";
    case WRAPPED_STATUS_BLACKOUT:
      return "AVAIL_BLACKOUT";
    case WRAPPED_STATUS_PENDING:
      return "AVAIL_UNKNOWN";
    default:
      return null;
    }
  }
}
