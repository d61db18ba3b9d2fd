/*
 * Groups the state names for servers and for guest VMs as String constants in two sections.
 */
package oracle.sysman.vt.olvintegrationcore.pojo.collections;

/**
 * The class has only static fields. Letter case varies between entries (Up, INSTALLING,
 * install_failed), so an exact equals on a reported value matches only when that value uses the
 * same case.
 */
public class OlvStateConstants {
  //Server level states
  public static final String SERVER_CONNECTING = "Connecting";
  /**
   * SERVER_DOWN and GUEST_DOWN share the text Down, and the same holds for Up and Unassigned, so a
   * state string alone does not show whether it belongs to a server or a guest.
   */
  public static final String SERVER_DOWN = "Down";
  public static final String SERVER_ERROR = "Error";
  public static final String SERVER_INITIALIZING = "Initializing";
  public static final String SERVER_INSTALL_FAILED = "install_failed";
  /**
   * This is the only all-capitals value in the class, unlike the mixed-case and lower-case entries
   * around it.
   */
  public static final String SERVER_INSTALLING = "INSTALLING";
  public static final String SERVER_PENDING_APPROVAL = "pending_approval";
  public static final String SERVER_INSTALLING_OS = "installing_os";
  public static final String SERVER_KDUMPING = "KDumping";
  public static final String SERVER_MAINTENANCE = "Maintenance";
  public static final String SERVER_NON_OPERATIONAL = "non_operational";
  public static final String SERVER_NON_RESPONSIVE = "non_responsive";
  public static final String SERVER_PREPARING_FOR_MAINTENANCE = "preparing_for_maintenance";
  public static final String SERVER_REBOOT = "Reboot";
  public static final String SERVER_UNASSIGNED = "Unassigned";
  public static final String SERVER_UP = "Up";

  //VM level states
  public static final String GUEST_DOWN = "Down";
  public static final String GUEST_IMAGE_LOCKED = "image_locked";
  public static final String GUEST_MIGRATING = "Migrating";
  public static final String GUEST_NOT_RESPONDING = "not_responding";
  public static final String GUEST_PAUSED = "Paused";
  public static final String GUEST_POWERING_DOWN = "powering_down";
  public static final String GUEST_POWERING_UP = "powering_up";
  public static final String GUEST_REBOOT_IN_PROGRESS = "reboot_in_progress";
  public static final String GUEST_RESTORING_STATE = "restoring_state";
  public static final String GUEST_SAVING_STATE = "saving_state";
  public static final String GUEST_SUSPENDED = "Suspended";
  public static final String GUEST_UNASSIGNED = "Unassigned";
  /**
   * GUEST_UNKNOWN has no server counterpart in this set, just as server states such as KDumping
   * have no guest counterpart.
   */
  public static final String GUEST_UNKNOWN = "Unknown";
  public static final String GUEST_UP = "Up";
  public static final String GUEST_WAIT_FOR_LAUNCH = "wait_for_launch";
  

}
