/*
 * Maps status strings reported for a target to a fixed set of statuses, each carrying a numeric
 * value, a name, a message key and the bundle that holds that message. Enum constants are built
 * first, then the static block indexes all thirty by name in statusMap, and getTargetStatus
 * resolves an incoming string against that map. Word-named lifecycle states such as "Running" or
 * "MIGRATING" carry value -1, while the digit strings "0" to "6" carry the matching number. Any
 * string that resolves to nothing, including null, yields STATUS_PENDING, so callers always get a
 * non-null status.
 */
package oracle.sysman.vi.modelnmonitor.model.util;

import java.util.HashMap;
import java.util.Locale;

/**
 * This enum has several charters:
 * <p>
 * <UL>
 * <LI> To provide a valid status value.</LI>
 * <LI> To provide a status value according to a status name.</LI>
 * <LI> To provide a pointer to the corresponding resource bundle.
 * </UL>
 * </p>
 * */

public enum ViTargetStatus
{
  /**
   * Word-named constants all carry statusValue -1, so getStatusValue cannot tell them apart; only
   * statusName and resourceBundleId distinguish them. The first six use mixed case, which
   * getTargetStatus matches only when written exactly.
   */
  STATUS_RUNNING (-1, "Running", ViTargetStatusMsgID.STATUS_RUNNING, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME),

  STATUS_PAUSED (-1, "Paused", ViTargetStatusMsgID.STATUS_PAUSED, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME),

  STATUS_SUSPENDED (-1, "Suspended", ViTargetStatusMsgID.STATUS_SUSPENDED, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME),

  /**
   * The name is "Stopped" while the constant and its message key say HALTED; a lookup must pass
   * "Stopped", since "STOPPED" matches nothing and yields STATUS_PENDING.
   */
  STATUS_HALTED (-1, "Stopped", ViTargetStatusMsgID.STATUS_HALTED, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME),

  STATUS_ERROR (-1, "Error", ViTargetStatusMsgID.STATUS_ERROR, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME),

  STATUS_UNKNOWN (-1, "Unknown", ViTargetStatusMsgID.STATUS_UNKNOWN, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME),

  /**
   * From here on the names are upper case, so getTargetStatus also finds them from lower-case
   * input: "starting" misses the exact lookup, is upper-cased to "STARTING" and is found.
   */
  STATUS_STARTING (-1, "STARTING", ViTargetStatusMsgID.STATUS_STARTING, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME),

  STATUS_PAUSING (-1, "PAUSING", ViTargetStatusMsgID.STATUS_PAUSING, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME),

  STATUS_UNPAUSING (-1, "UNPAUSING", ViTargetStatusMsgID.STATUS_UNPAUSING, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME),

  STATUS_SUSPENDING (-1, "SUSPENDING", ViTargetStatusMsgID.STATUS_SUSPENDING, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME),

  STATUS_RESUMING (-1, "RESUMING", ViTargetStatusMsgID.STATUS_RESUMING, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME),

  STATUS_STOPPING (-1, "STOPPING", ViTargetStatusMsgID.STATUS_STOPPING, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME),

  STATUS_REBOOTING (-1, "REBOOTING", ViTargetStatusMsgID.STATUS_REBOOTING, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME),

  STATUS_DELETING (-1, "DELETING", ViTargetStatusMsgID.STATUS_DELETING, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME),

  STATUS_CREATING (-1, "CREATING", ViTargetStatusMsgID.STATUS_CREATING, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME),

  STATUS_DISCOVERING (-1, "DISCOVERING", ViTargetStatusMsgID.STATUS_DISCOVERING, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME),

  STATUS_CLONING (-1, "CLONING", ViTargetStatusMsgID.STATUS_CLONING, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME),

  STATUS_MIGRATING (-1, "MIGRATING", ViTargetStatusMsgID.STATUS_MIGRATING, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME),

  STATUS_EDITING (-1, "EDITING", ViTargetStatusMsgID.STATUS_EDITING, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME),

  STATUS_OPERATION_ERROR (-1, "OPERATION_ERROR", ViTargetStatusMsgID.STATUS_OPERATION_ERROR, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME),

  STATUS_SAVING (-1, "SAVING", ViTargetStatusMsgID.STATUS_SAVING, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME),

  /**
   * Numeric states use the digit string as the name and the same digit as statusValue, for example
   * "3" gives STATUS_AGENT_DOWN with value 3; values run from 0 to 6 without gaps.
   */
  STATUS_DOWN (0, "0", ViTargetStatusMsgID.STATUS_DOWN, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME),

  STATUS_UP (1, "1", ViTargetStatusMsgID.STATUS_UP, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME),

  STATUS_METRIC_ERROR (2, "2", ViTargetStatusMsgID.STATUS_METRIC_ERROR, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME),

  STATUS_AGENT_DOWN (3, "3", ViTargetStatusMsgID.STATUS_AGENT_DOWN, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME),

  STATUS_UNREACHABLE (4, "4", ViTargetStatusMsgID.STATUS_UNREACHABLE, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME),

  STATUS_BLACKOUT (5, "5", ViTargetStatusMsgID.STATUS_BLACKOUT, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME),

  /**
   * STATUS_PENDING is also what getTargetStatus returns for null or unmatched names, so getting
   * this constant does not prove the input was "6".
   */
  STATUS_PENDING (6, "6", ViTargetStatusMsgID.STATUS_PENDING, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME),

  /**
   * These two go back to value -1 and upper-case names, like the lifecycle states above.
   */
  STATUS_REGISTERING (-1, "REGISTERING", ViTargetStatusMsgID.STATUS_REGISTERING, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME),

  STATUS_DEREGISTERING (-1, "DEREGISTERING", ViTargetStatusMsgID.STATUS_DEREGISTERING, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME);

  /**
   * Index from statusName to constant, filled once by the static block and only read afterwards;
   * enum constants are initialized before this field, so a constructor could not register itself
   * here.
   */
  private static final HashMap<String, ViTargetStatus> statusMap         = new HashMap<String, ViTargetStatus>();

  /**
   * Each string equals the statusName of the constant with the same suffix, for instance HALTED
   * holds "Stopped"; RESTARTING holds "REBOOTING", the name of STATUS_REBOOTING.
   */
  private static final String                   ONTARGET_CURRENT_STATUS_RUNNING = "Running";
  private static final String                   ONTARGET_CURRENT_STATUS_PAUSED  = "Paused";
  private static final String                   ONTARGET_CURRENT_STATUS_SUSPENDED =
                                                                                "Suspended";
  private static final String                   ONTARGET_CURRENT_STATUS_HALTED  = "Stopped";
  private static final String                   ONTARGET_CURRENT_STATUS_ERROR   = "Error";
  private static final String                   ONTARGET_CURRENT_STATUS_UNKNOWN = "Unknown";
  private static final String                   ONTARGET_CURRENT_STATUS_STARTING = "STARTING";
  private static final String                   ONTARGET_CURRENT_STATUS_PAUSING = "PAUSING";
  private static final String                   ONTARGET_CURRENT_STATUS_UNPAUSING =
                                                                                "UNPAUSING";
  private static final String                   ONTARGET_CURRENT_STATUS_SUSPENDING =
                                                                                "SUSPENDING";
  private static final String                   ONTARGET_CURRENT_STATUS_RESUMING =
                                                                                "RESUMING";
  private static final String                   ONTARGET_CURRENT_STATUS_STOPPING =
                                                                                "STOPPING";
  private static final String                   ONTARGET_CURRENT_STATUS_RESTARTING =
                                                                                "REBOOTING";
  private static final String                   ONTARGET_CURRENT_STATUS_DELETING =
                                                                                "DELETING";
  private static final String                   ONTARGET_CURRENT_STATUS_CREATING =
                                                                                "CREATING";
  private static final String                   ONTARGET_CURRENT_STATUS_DISCOVERING =
                                                                                "DISCOVERING";
  private static final String                   ONTARGET_CURRENT_STATUS_CLONING =
                                                                                "CLONING";
  private static final String                   ONTARGET_CURRENT_STATUS_MIGRATING =
                                                                                "MIGRATING";
  private static final String                   ONTARGET_CURRENT_STATUS_EDITING =
                                                                                "EDITING";
  private static final String                   ONTARGET_CURRENT_STATUS_OPERATION_ERROR =
                                                                                "OPERATION_ERROR";
  private static final String                   ONTARGET_CURRENT_STATUS_SAVING  = "SAVING";

  private static final String                   ONTARGET_CURRENT_STATUS_DOWN    = "0";
  private static final String                   ONTARGET_CURRENT_STATUS_UP      = "1";
  private static final String                   ONTARGET_CURRENT_STATUS_METRIC_ERROR =
                                                                                "2";
  private static final String                   ONTARGET_CURRENT_STATUS_AGENT_DOWN =
                                                                                "3";
  private static final String                   ONTARGET_CURRENT_STATUS_UNREACHABLE =
                                                                                "4";
  private static final String                   ONTARGET_CURRENT_STATUS_BLACKOUT =
                                                                                "5";
  private static final String                   ONTARGET_CURRENT_STATUS_PENDING =
                                                                                "6";

  private static final String                   ONTARGET_CURRENT_STATUS_REGISTERING =
                                                                                "REGISTERING";
  private static final String                   ONTARGET_CURRENT_STATUS_DEREGISTERING =
                                                                                "DEREGISTERING";

  /**
   * Numeric value: -1 for word-named states, 0 to 6 for the digit-named ones.
   */
  private int                                   statusValue;

  /**
   * Key under which the constant is stored in statusMap; all thirty names are distinct, so no put
   * in the static block replaces another.
   */
  private String                                statusName;

  /**
   * Message key from ViTargetStatusMsgID; each constant uses the key with the same name as itself.
   */
  private String                                resourceBundleId;

  /**
   * Same bundle name for every constant, ViTargetStatusMsgID.RESOURCE_BUNDLE_NAME.
   */
  private String                                resourceBundleName;

  /**
   * Runs after all constants and statusMap exist, since static initializers execute in textual
   * order; it lists every constant by hand, so a new constant cannot be found by name until a put
   * is added here.
   */
  static
  {
    statusMap.put (STATUS_RUNNING.getStatusName (), STATUS_RUNNING);
    statusMap.put (STATUS_PAUSED.getStatusName (), STATUS_PAUSED);
    statusMap.put (STATUS_SUSPENDED.getStatusName (), STATUS_SUSPENDED);
    statusMap.put (STATUS_HALTED.getStatusName (), STATUS_HALTED);
    statusMap.put (STATUS_ERROR.getStatusName (), STATUS_ERROR);
    statusMap.put (STATUS_UNKNOWN.getStatusName (), STATUS_UNKNOWN);
    statusMap.put (STATUS_STARTING.getStatusName (), STATUS_STARTING);
    statusMap.put (STATUS_PAUSING.getStatusName (), STATUS_PAUSING);
    statusMap.put (STATUS_UNPAUSING.getStatusName (), STATUS_UNPAUSING);
    statusMap.put (STATUS_SUSPENDING.getStatusName (), STATUS_SUSPENDING);
    statusMap.put (STATUS_RESUMING.getStatusName (), STATUS_RESUMING);
    statusMap.put (STATUS_STOPPING.getStatusName (), STATUS_STOPPING);
    statusMap.put (STATUS_REBOOTING.getStatusName (), STATUS_REBOOTING);
    statusMap.put (STATUS_DELETING.getStatusName (), STATUS_DELETING);
    statusMap.put (STATUS_CREATING.getStatusName (), STATUS_CREATING);
    statusMap.put (STATUS_DISCOVERING.getStatusName (), STATUS_DISCOVERING);
    statusMap.put (STATUS_CLONING.getStatusName (), STATUS_CLONING);
    statusMap.put (STATUS_MIGRATING.getStatusName (), STATUS_MIGRATING);
    statusMap.put (STATUS_EDITING.getStatusName (), STATUS_EDITING);
    statusMap.put (STATUS_OPERATION_ERROR.getStatusName (), STATUS_OPERATION_ERROR);
    statusMap.put (STATUS_SAVING.getStatusName (), STATUS_SAVING);

    statusMap.put (STATUS_DOWN.getStatusName (), STATUS_DOWN);
    statusMap.put (STATUS_UP.getStatusName (), STATUS_UP);
    statusMap.put (STATUS_METRIC_ERROR.getStatusName (), STATUS_METRIC_ERROR);
    statusMap.put (STATUS_AGENT_DOWN.getStatusName (), STATUS_AGENT_DOWN);
    statusMap.put (STATUS_UNREACHABLE.getStatusName (), STATUS_UNREACHABLE);
    statusMap.put (STATUS_BLACKOUT.getStatusName (), STATUS_BLACKOUT);
    statusMap.put (STATUS_PENDING.getStatusName (), STATUS_PENDING);
    statusMap.put (STATUS_REGISTERING.getStatusName (),
                   STATUS_REGISTERING);
    statusMap.put (STATUS_DEREGISTERING.getStatusName (),
                   STATUS_DEREGISTERING);
  }

  /**
   * Get the ViTargetStatus object from the HashMap representative of the status name.
   * Falls back to STATUS_PENDING when the name is null or unknown.
   * 
   * @param statusName Status name
   * @return ViTargetStatus object
   */
  public static ViTargetStatus getTargetStatus (String statusName)
  {
    // Null is answered before any map access, because calling toUpperCase on a null name would
    // throw.
    if (statusName == null)
    {
      return ViTargetStatus.STATUS_PENDING;
    }

    ViTargetStatus status = null;

    // Exact, case-sensitive lookup first, so mixed-case names such as "Running" are found only as
    // written.
    status = statusMap.get (statusName);

    if (status == null)
    {
      // Second try with the name upper-cased under Locale.US, so the conversion does not depend on
      // the default locale; "rebooting" becomes "REBOOTING" and is found, while "running" becomes
      // "RUNNING", which matches no key because the stored name is "Running".
      status = statusMap.get (statusName.toUpperCase (Locale.US));
      if (status == null)
      {
        // Anything still unmatched, such as "7", "" or "Halted", falls back to STATUS_PENDING
        // rather than null.
        status = STATUS_PENDING;
      }
    }

    return status;
  }

  /**
   * Enum constructors are implicitly private, so only the constant list above creates instances;
   * the third argument is the message key and the fourth the bundle name.
   */
  ViTargetStatus (int statusValue, String statusName, String resourceBundleId,
                  String resourceBundleName)
  {
    this.statusValue = statusValue;
    this.statusName = statusName;
    this.resourceBundleName = resourceBundleName;
    this.resourceBundleId = resourceBundleId;
  }

  /**
   * Returns -1 for every word-named state, so it identifies only the seven digit-named ones.
   */
  public int getStatusValue ()
  {
    return statusValue;
  }

  /**
   * Returns the exact string used as this constant's statusMap key.
   */
  public String getStatusName ()
  {
    return statusName;
  }

  public String getResourceBundleName ()
  {
    return resourceBundleName;
  }

  /**
   * Together with getResourceBundleName this locates the localized label for the status.
   */
  public String getResourceBundleId ()
  {
    return resourceBundleId;
  }
}
