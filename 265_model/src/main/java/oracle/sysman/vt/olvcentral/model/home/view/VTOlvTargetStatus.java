/*
 * Maps status strings reported for virtual server targets to enum constants, each holding a
 * numeric code, its raw status text, and the bundle name and key used to find display text. During
 * class initialization the constants are built first, then the static block files every constant
 * into statusMap under its status text. getTargetStatus reads that map with an exact match, then
 * an upper-cased match, and falls back to STATUS_PENDING. Only the summary-code constants carry a
 * real statusValue of 0 to 6; the rest use -1. getResourceBundleName and getResourceBundleId
 * together give the bundle and key for a status's display text.
 */
package oracle.sysman.vt.olvcentral.model.home.view;

import static oracle.sysman.vt.olvcentral.model.home.view.VTOlvTargetStatusRBId.RESOURCE_BUNDLE_NAME;

import java.util.HashMap;
import java.util.Locale;

/**
 * Valid status strings for EM virtual servers.
 */
public enum VTOlvTargetStatus
{

  /**
   * The constants are listed on a few long lines. Every constant whose name is not an EM summary
   * code has statusValue -1, so the value cannot tell those states apart; use the enum constant or
   * statusName. STATUS_DISCOVERING through STATUS_SAVING pass their own bundle ids, so each shows
   * its own text.
   */
  STATUS_RUNNING(-1, VTOlvTargetStatus.RUNNING_NAME, VTOlvTargetStatusRBId.STATUS_RUNNING, RESOURCE_BUNDLE_NAME), STATUS_PAUSED(-1, VTOlvTargetStatus.PAUSED_NAME,
      VTOlvTargetStatusRBId.STATUS_PAUSED, RESOURCE_BUNDLE_NAME), STATUS_SUSPENDED(-1, VTOlvTargetStatus.SUSPENDED_NAME, VTOlvTargetStatusRBId.STATUS_SUSPENDED, RESOURCE_BUNDLE_NAME), STATUS_HALTED(
      -1, VTOlvTargetStatus.HALTED_NAME, VTOlvTargetStatusRBId.STATUS_HALTED, RESOURCE_BUNDLE_NAME), STATUS_ERROR(-1, VTOlvTargetStatus.ERROR_NAME, VTOlvTargetStatusRBId.STATUS_ERROR,
      RESOURCE_BUNDLE_NAME), STATUS_UNKNOWN(-1, VTOlvTargetStatus.UNKNOWN_NAME, VTOlvTargetStatusRBId.STATUS_UNKNOWN, RESOURCE_BUNDLE_NAME), STATUS_STARTING(-1,
      VTOlvTargetStatus.STARTING_NAME, VTOlvTargetStatusRBId.STATUS_STARTING, RESOURCE_BUNDLE_NAME), STATUS_PAUSING(-1, VTOlvTargetStatus.PAUSING_NAME, VTOlvTargetStatusRBId.STATUS_PAUSING,
      RESOURCE_BUNDLE_NAME), STATUS_UNPAUSING(-1, VTOlvTargetStatus.UNPAUSING_NAME, VTOlvTargetStatusRBId.STATUS_UNPAUSING, RESOURCE_BUNDLE_NAME), STATUS_SUSPENDING(-1,
      VTOlvTargetStatus.SUSPENDING_NAME, VTOlvTargetStatusRBId.STATUS_SUSPENDING, RESOURCE_BUNDLE_NAME), STATUS_RESUMING(-1, VTOlvTargetStatus.RESUMING_NAME,
      VTOlvTargetStatusRBId.STATUS_RESUMING, RESOURCE_BUNDLE_NAME), STATUS_STOPPING(-1, VTOlvTargetStatus.STOPPING_NAME, VTOlvTargetStatusRBId.STATUS_STOPPING, RESOURCE_BUNDLE_NAME), STATUS_REBOOTING(
      -1, VTOlvTargetStatus.REBOOTING_NAME, VTOlvTargetStatusRBId.STATUS_REBOOTING, RESOURCE_BUNDLE_NAME), STATUS_DELETING(-1, VTOlvTargetStatus.DELETING_NAME,
      VTOlvTargetStatusRBId.STATUS_DELETING, RESOURCE_BUNDLE_NAME), STATUS_CREATING(-1, VTOlvTargetStatus.CREATING_NAME, VTOlvTargetStatusRBId.STATUS_CREATING, RESOURCE_BUNDLE_NAME), STATUS_DISCOVERING(
      -1, VTOlvTargetStatus.DISCOVERING_NAME, VTOlvTargetStatusRBId.STATUS_DISCOVERING, RESOURCE_BUNDLE_NAME), STATUS_CLONING(-1, VTOlvTargetStatus.CLONING_NAME,
      VTOlvTargetStatusRBId.STATUS_CLONING, RESOURCE_BUNDLE_NAME), STATUS_MIGRATING(-1, VTOlvTargetStatus.MIGRATING_NAME, VTOlvTargetStatusRBId.STATUS_MIGRATING, RESOURCE_BUNDLE_NAME), STATUS_EDITING(
      -1, VTOlvTargetStatus.EDITING_NAME, VTOlvTargetStatusRBId.STATUS_EDITING, RESOURCE_BUNDLE_NAME), STATUS_OPERATION_ERROR(-1,
      oracle.sysman.vt.olvcentral.model.home.view.VTOlvTargetStatus.OPERATION_ERROR_NAME, VTOlvTargetStatusRBId.STATUS_OPERATION_ERROR, RESOURCE_BUNDLE_NAME), STATUS_SAVING(-1,
      VTOlvTargetStatus.SAVING_NAME, VTOlvTargetStatusRBId.STATUS_SAVING, RESOURCE_BUNDLE_NAME), // Status
                                                                                 // codes
                                                                                 // for
                                                                                 // Server
                                                                                 // target
                                                                                 // summary
                                                                                 // data
  STATUS_DOWN(0, VTOlvTargetStatus.DOWN_NAME, VTOlvTargetStatusRBId.STATUS_DOWN, RESOURCE_BUNDLE_NAME), STATUS_UP(1, VTOlvTargetStatus.UP_NAME, VTOlvTargetStatusRBId.STATUS_UP,
      RESOURCE_BUNDLE_NAME), STATUS_METRIC_ERROR(2, VTOlvTargetStatus.METRIC_ERROR_NAME, VTOlvTargetStatusRBId.STATUS_METRIC_ERROR, RESOURCE_BUNDLE_NAME), STATUS_AGENT_DOWN(
      3, VTOlvTargetStatus.AGENT_DOWN_NAME, VTOlvTargetStatusRBId.STATUS_AGENT_DOWN, RESOURCE_BUNDLE_NAME), STATUS_UNREACHABLE(4, VTOlvTargetStatus.UNREACHABLE_NAME,
      VTOlvTargetStatusRBId.STATUS_UNREACHABLE, RESOURCE_BUNDLE_NAME), STATUS_BLACKOUT(5, VTOlvTargetStatus.BLACKOUT_NAME, VTOlvTargetStatusRBId.STATUS_BLACKOUT, RESOURCE_BUNDLE_NAME), STATUS_PENDING(
      6, VTOlvTargetStatus.STATUS_PENDING_NAME, VTOlvTargetStatusRBId.STATUS_PENDING, RESOURCE_BUNDLE_NAME), STATUS_REGISTERING(-1, VTOlvTargetStatus.REGISTERING_NAME,
      VTOlvTargetStatusRBId.STATUS_REGISTERING, RESOURCE_BUNDLE_NAME), STATUS_DEREGISTERING(-1, VTOlvTargetStatus.DEREGISTERING_NAME, VTOlvTargetStatusRBId.STATUS_DEREGISTERING,
      RESOURCE_BUNDLE_NAME);
  /**
   * Keyed by statusName and filled only by the static block below; no shown code writes to it
   * afterwards. It must be declared after the constants, because enum constants are created first
   * and this initializer has to run before the block's puts.
   */
  private static final HashMap<String, VTOlvTargetStatus> statusMap = new HashMap<String, VTOlvTargetStatus>();
  static
  {
    // All 30 constants are registered by hand. A constant added to the enum but not here is never
    // found by getTargetStatus, which then returns STATUS_PENDING for its name. Every status name
    // differs, so no put overwrites another.
    statusMap.put(STATUS_RUNNING.getStatusName(), STATUS_RUNNING);
    statusMap.put(STATUS_PAUSED.getStatusName(), STATUS_PAUSED);
    statusMap.put(STATUS_SUSPENDED.getStatusName(), STATUS_SUSPENDED);
    // STATUS_HALTED is keyed by "Stopped", not "Halted", so a lookup of "Halted" falls through to
    // STATUS_PENDING.
    statusMap.put(STATUS_HALTED.getStatusName(), STATUS_HALTED);
    statusMap.put(STATUS_ERROR.getStatusName(), STATUS_ERROR);
    statusMap.put(STATUS_UNKNOWN.getStatusName(), STATUS_UNKNOWN);
    statusMap.put(STATUS_STARTING.getStatusName(), STATUS_STARTING);
    statusMap.put(STATUS_PAUSING.getStatusName(), STATUS_PAUSING);
    statusMap.put(STATUS_UNPAUSING.getStatusName(), STATUS_UNPAUSING);
    statusMap.put(STATUS_SUSPENDING.getStatusName(), STATUS_SUSPENDING);
    statusMap.put(STATUS_RESUMING.getStatusName(), STATUS_RESUMING);
    statusMap.put(STATUS_STOPPING.getStatusName(), STATUS_STOPPING);
    statusMap.put(STATUS_REBOOTING.getStatusName(), STATUS_REBOOTING);
    statusMap.put(STATUS_DELETING.getStatusName(), STATUS_DELETING);
    statusMap.put(STATUS_CREATING.getStatusName(), STATUS_CREATING);
    statusMap.put(STATUS_DISCOVERING.getStatusName(), STATUS_DISCOVERING);
    statusMap.put(STATUS_CLONING.getStatusName(), STATUS_CLONING);
    statusMap.put(STATUS_MIGRATING.getStatusName(), STATUS_MIGRATING);
    statusMap.put(STATUS_EDITING.getStatusName(), STATUS_EDITING);
    statusMap.put(STATUS_OPERATION_ERROR.getStatusName(), STATUS_OPERATION_ERROR);
    statusMap.put(STATUS_SAVING.getStatusName(), STATUS_SAVING);
    statusMap.put(STATUS_DOWN.getStatusName(), STATUS_DOWN);
    statusMap.put(STATUS_UP.getStatusName(), STATUS_UP);
    statusMap.put(STATUS_METRIC_ERROR.getStatusName(), STATUS_METRIC_ERROR);
    statusMap.put(STATUS_AGENT_DOWN.getStatusName(), STATUS_AGENT_DOWN);
    statusMap.put(STATUS_UNREACHABLE.getStatusName(), STATUS_UNREACHABLE);
    statusMap.put(STATUS_BLACKOUT.getStatusName(), STATUS_BLACKOUT);
    statusMap.put(STATUS_PENDING.getStatusName(), STATUS_PENDING);
    statusMap.put(STATUS_REGISTERING.getStatusName(), STATUS_REGISTERING);
    statusMap.put(STATUS_DEREGISTERING.getStatusName(), STATUS_DEREGISTERING);
  }

  /*
   * Gets the VTOlvTargetStatus, enum value represented by name
   */
  public static VTOlvTargetStatus getTargetStatus(String name)
  {
    // A null name is not an error; it yields STATUS_PENDING, so callers always get a non-null
    // constant.
    if (name != null)
    {
      VTOlvTargetStatus targetStatus = null;
      // The exact, case-sensitive match comes first, so mixed-case names such as "Running" and
      // digit codes such as "3" resolve here.
      targetStatus = statusMap.get(name);
      if (targetStatus == null)
      {
        // The retry upper-cases with a fixed locale so letters like i map the same under any
        // default locale. It only helps names stored in upper case: "starting" becomes "STARTING"
        // and finds STATUS_STARTING, but "running" becomes "RUNNING", which is not a key because
        // the stored name is "Running".
        targetStatus = statusMap.get(name.toUpperCase(Locale.US));
        if (targetStatus == null)
        {
          // Anything still unmatched, such as "7" or "running", comes back as STATUS_PENDING, the
          // same constant as summary code "6". The result alone cannot tell an unknown string from
          // a real pending status.
          targetStatus = STATUS_PENDING;
        }
      }
      return targetStatus;
    }
    else
    {
      return STATUS_PENDING;
    }

  }

  /**
   * @param statusValue
   * @param statusName
   */
  VTOlvTargetStatus(int statusValue, String statusName, String rbId, String rbName)
  {
    // The names passed in are compile-time constants declared further down. The qualified form
    // lets the constants use them before their declaration, and their text is already fixed, so no
    // constant gets a null name. Every shown constant passes RESOURCE_BUNDLE_NAME as rbName.
    this.statusValue = statusValue;
    this.statusName = statusName;
    this.resourceBundleName = rbName;
    this.resourceBundleId = rbId;
  }

  /*
   * Gets the statusValue
   * 
   * @return Returns the statusValue
   */
  public int getStatusValue()
  {
    // Returns 0 to 6 only for the summary-code constants, where it equals the digit in statusName
    // (STATUS_AGENT_DOWN gives 3 and "3"). Every other constant returns -1.
    return statusValue;
  }

  /*
   * Gets the statusName
   * 
   * @return Returns the statusName
   */
  public String getStatusName()
  {
    // Because statusMap is keyed by this value and all names differ,
    // getTargetStatus(c.getStatusName()) returns c for every constant c.
    return statusName;
  }

  /**
   * @return Returns the resourceBundleName.
   */
  public String getResourceBundleName()
  {
    // Every shown constant returns the same bundle name here; the key from getResourceBundleId
    // picks the text inside it.
    return resourceBundleName;
  }

  /**
   * @return Returns the resourceBundleId.
   */
  public String getResourceBundleId()
  {
    // This is the key to look up inside the bundle.
    return resourceBundleId;
  }

  /** Name constant for "Running" */
  private static final String RUNNING_NAME           = "Running";
  /** Name constant for "Paused" */
  private static final String PAUSED_NAME            = "Paused";
  /** Name constant for "Suspended" */
  private static final String SUSPENDED_NAME         = "Suspended";
  /** Name constant for "Stopped" */
  private static final String HALTED_NAME            = "Stopped";
  /** Name constant for "Error" */
  private static final String ERROR_NAME             = "Error";
  /** Name constant for "Unknown" */
  private static final String UNKNOWN_NAME           = "Unknown";
  /*
   * Constants for the job submitted from EM * All job names should be the same as EM returns
   */
  private static final String STARTING_NAME          = "STARTING";
  /**
   * Job status names are upper case, unlike the first six names. That is why getTargetStatus's
   * upper-case retry can match input such as "Pausing" or "pausing" for these.
   */
  private static final String PAUSING_NAME           = "PAUSING";
  private static final String UNPAUSING_NAME         = "UNPAUSING";
  private static final String SUSPENDING_NAME        = "SUSPENDING";
  private static final String RESUMING_NAME          = "RESUMING";
  private static final String STOPPING_NAME          = "STOPPING";
  private static final String REBOOTING_NAME         = "REBOOTING";
  private static final String DELETING_NAME          = "DELETING";
  private static final String CREATING_NAME          = "CREATING";
  private static final String DISCOVERING_NAME       = "DISCOVERING";
  private static final String CLONING_NAME           = "CLONING";
  private static final String MIGRATING_NAME         = "MIGRATING";
  private static final String EDITING_NAME           = "EDITING";                                  // this
                                                                                                    // status
                                                                                                    // needs
                                                                                                    // to
                                                                                                    // be
                                                                                                    // externalized
  private static final String OPERATION_ERROR_NAME   = "OPERATION_ERROR";                          // this
                                                                                                    // status
                                                                                                    // needs
                                                                                                    // to
                                                                                                    // be
                                                                                                    // externalized
  private static final String SAVING_NAME            = "SAVING";                                   // this
                                                                                                    // status
                                                                                                    // needs
                                                                                                    // to
                                                                                                    // be
                                                                                                    // externalized
  // Server target summary status strings
  private static final String DOWN_NAME              = "0";
  /**
   * Summary codes are stored as decimal text, "0" for STATUS_DOWN through "6" for STATUS_PENDING,
   * each equal to its constant's statusValue. Input such as "06" or " 1" matches neither lookup
   * and falls back to STATUS_PENDING.
   */
  private static final String UP_NAME                = "1";
  private static final String METRIC_ERROR_NAME      = "2";
  private static final String AGENT_DOWN_NAME        = "3";
  private static final String UNREACHABLE_NAME       = "4";
  private static final String BLACKOUT_NAME          = "5";
  private static final String STATUS_PENDING_NAME    = "6";
  /**
   * These two come after the summary codes but are upper-case, job-style names with statusValue
   * -1.
   */
  private static final String REGISTERING_NAME       = "REGISTERING";
  private static final String DEREGISTERING_NAME     = "DEREGISTERING";

  /**
   * The four fields are set only in the constructor, and nothing in the enum changes them
   * afterwards, so each constant keeps the values it was declared with.
   */
  private int                 statusValue;
  private String              statusName;
  private String              resourceBundleId;
  private String              resourceBundleName;
}
