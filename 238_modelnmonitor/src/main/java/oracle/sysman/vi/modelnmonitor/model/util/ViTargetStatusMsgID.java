/*
 * Message keys for the target statuses, plus the bundle they belong to; each ViTargetStatus
 * constant stores one key from here together with RESOURCE_BUNDLE_NAME, so both are needed to
 * fetch a status label.
 */
package oracle.sysman.vi.modelnmonitor.model.util;

 /**
 * This class contains a set of message ids correspondent to the possible Target statuses.<br>
* These ids will be used to retrieve the messages within the resource bundle provided by intermediary <br>
* static variable RESOURCE_BUNDLE_NAME.
* */

public interface ViTargetStatusMsgID {
  /**
   * The only bundle name here; every ViTargetStatus constant carries it, so moving the status
   * messages to another bundle means changing this one value.
   */
  public static final String RESOURCE_BUNDLE_NAME =
    "oracle.sysman.vi.modelnmonitor.model.ViModelnmonitorModelMsg";

  /**
   * Each key's value equals its field name and is passed to the ViTargetStatus constant of the
   * same name; renaming a value here requires renaming the matching entry in the bundle too.
   */
  public static final String STATUS_RUNNING = "STATUS_RUNNING";

  public static final String STATUS_PAUSED = "STATUS_PAUSED";

  public static final String STATUS_SUSPENDED = "STATUS_SUSPENDED";

  /**
   * This key belongs to the status whose name is "Stopped", so the key and the status name differ.
   */
  public static final String STATUS_HALTED = "STATUS_HALTED";

  public static final String STATUS_ERROR = "STATUS_ERROR";

  public static final String STATUS_UNKNOWN = "STATUS_UNKNOWN";

  public static final String STATUS_STARTING = "STATUS_STARTING";

  public static final String STATUS_PAUSING = "STATUS_PAUSING";

  public static final String STATUS_UNPAUSING = "STATUS_UNPAUSING";

  public static final String STATUS_SUSPENDING = "STATUS_SUSPENDING";

  public static final String STATUS_RESUMING = "STATUS_RESUMING";

  public static final String STATUS_STOPPING = "STATUS_STOPPING";

  public static final String STATUS_REBOOTING = "STATUS_REBOOTING";

  public static final String STATUS_DELETING = "STATUS_DELETING";

  public static final String STATUS_CREATING = "STATUS_CREATING";

  public static final String STATUS_DISCOVERING = "STATUS_DISCOVERING";

  public static final String STATUS_CLONING = "STATUS_CLONING";

  public static final String STATUS_MIGRATING = "STATUS_MIGRATING";

  public static final String STATUS_EDITING = "STATUS_EDITING";

  public static final String STATUS_OPERATION_ERROR = "STATUS_OPERATION_ERROR";

  public static final String STATUS_SAVING = "STATUS_SAVING";

  public static final String STATUS_DOWN = "STATUS_DOWN";

  public static final String STATUS_UP = "STATUS_UP";

  public static final String STATUS_METRIC_ERROR = "STATUS_METRIC_ERROR";

  public static final String STATUS_AGENT_DOWN = "STATUS_AGENT_DOWN";

  public static final String STATUS_UNREACHABLE = "STATUS_UNREACHABLE";

  public static final String STATUS_BLACKOUT = "STATUS_BLACKOUT";

  /**
   * Also the key carried by the fallback constant that getTargetStatus returns for null or
   * unmatched input.
   */
  public static final String STATUS_PENDING = "STATUS_PENDING";

  public static final String STATUS_REGISTERING = "STATUS_REGISTERING";

  public static final String STATUS_DEREGISTERING = "STATUS_DEREGISTERING";

}
