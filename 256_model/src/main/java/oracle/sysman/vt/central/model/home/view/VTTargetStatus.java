/*
 * Lists the states a virtualization target can report, each with a numeric value, a name string
 * used for lookup, and a resource-bundle key and bundle name for display text. getTargetStatus
 * turns an incoming name into a constant through statusMap, which the static block fills from each
 * constant's name once all constants exist. Names come in three forms: mixed-case words such as
 * Running, upper-case operation words such as STARTING, and the digits 0 to 6 for monitoring
 * states whose numeric value equals the digit. A null or unmatched name falls back to
 * STATUS_PENDING, so lookup never yields null.
 */
package oracle.sysman.vt.central.model.home.view;

import java.util.HashMap;
import java.util.Locale;

public enum VTTargetStatus  {

    /**
     * Constants given -1 have no numeric code, so statusValue cannot tell them apart; they are
     * found by name only.
     */
    STATUS_RUNNING(-1, VTTargetStatus.RUNNING_NAME,VTTargetStatusRBId.STATUS_RUNNING,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_PAUSED(-1, VTTargetStatus.PAUSED_NAME,VTTargetStatusRBId.STATUS_PAUSED,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_SUSPENDED(-1, VTTargetStatus.SUSPENDED_NAME,VTTargetStatusRBId.STATUS_SUSPENDED,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_HALTED(-1, VTTargetStatus.HALTED_NAME,VTTargetStatusRBId.STATUS_HALTED,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_ERROR(-1, VTTargetStatus.ERROR_NAME,VTTargetStatusRBId.STATUS_ERROR,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_UNKNOWN(-1, VTTargetStatus.UNKNOWN_NAME,VTTargetStatusRBId.STATUS_UNKNOWN,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_STARTING(-1, VTTargetStatus.STARTING_NAME,VTTargetStatusRBId.STATUS_STARTING,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_PAUSING(-1, VTTargetStatus.PAUSING_NAME,VTTargetStatusRBId.STATUS_PAUSING,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_UNPAUSING(-1, VTTargetStatus.UNPAUSING_NAME,VTTargetStatusRBId.STATUS_UNPAUSING,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_SUSPENDING(-1, VTTargetStatus.SUSPENDING_NAME,VTTargetStatusRBId.STATUS_SUSPENDING,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_RESUMING(-1, VTTargetStatus.RESUMING_NAME,VTTargetStatusRBId.STATUS_RESUMING,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_STOPPING(-1, VTTargetStatus.STOPPING_NAME,VTTargetStatusRBId.STATUS_STOPPING,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_REBOOTING(-1, VTTargetStatus.REBOOTING_NAME,VTTargetStatusRBId.STATUS_REBOOTING,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_DELETING(-1, VTTargetStatus.DELETING_NAME,VTTargetStatusRBId.STATUS_DELETING,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_CREATING(-1, VTTargetStatus.CREATING_NAME,VTTargetStatusRBId.STATUS_CREATING,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    /**
     * DISCOVERING through SAVING use their own message keys in VTTargetStatusRBId, so each
     * shows its own text.
     */
    STATUS_DISCOVERING(-1, VTTargetStatus.DISCOVERING_NAME,VTTargetStatusRBId.STATUS_DISCOVERING,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_CLONING(-1, VTTargetStatus.CLONING_NAME,VTTargetStatusRBId.STATUS_CLONING,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_MIGRATING(-1, VTTargetStatus.MIGRATING_NAME,VTTargetStatusRBId.STATUS_MIGRATING,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_EDITING(-1, VTTargetStatus.EDITING_NAME,VTTargetStatusRBId.STATUS_EDITING,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_OPERATION_ERROR(-1,VTTargetStatus.OPERATION_ERROR_NAME,VTTargetStatusRBId.STATUS_OPERATION_ERROR,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_SAVING(-1,VTTargetStatus.SAVING_NAME,VTTargetStatusRBId.STATUS_SAVING,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    /**
     * From here to STATUS_PENDING the name is the digit of the value, so getTargetStatus("1")
     * yields STATUS_UP, whose getStatusValue() is 1.
     */
    STATUS_DOWN(0, VTTargetStatus.DOWN_NAME,VTTargetStatusRBId.STATUS_DOWN,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_UP(1, VTTargetStatus.UP_NAME,VTTargetStatusRBId.STATUS_UP,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_METRIC_ERROR(2, VTTargetStatus.METRIC_ERROR_NAME,VTTargetStatusRBId.STATUS_METRIC_ERROR,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_AGENT_DOWN(3, VTTargetStatus.AGENT_DOWN_NAME,VTTargetStatusRBId.STATUS_AGENT_DOWN,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_UNREACHABLE(4, VTTargetStatus.UNREACHABLE_NAME,VTTargetStatusRBId.STATUS_UNREACHABLE,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_BLACKOUT(5, VTTargetStatus.BLACKOUT_NAME,VTTargetStatusRBId.STATUS_BLACKOUT,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    /**
     * STATUS_PENDING is also what getTargetStatus returns for null or unknown names, so receiving
     * it does not mean the input was "6".
     */
    STATUS_PENDING(6, VTTargetStatus.STATUS_PENDING_NAME,VTTargetStatusRBId.STATUS_PENDING,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_REGISTERING(-1, VTTargetStatus.REGISTERING_NAME,VTTargetStatusRBId.STATUS_REGISTERING,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_DEREGISTERING(-1, VTTargetStatus.DEREGISTERING_NAME,VTTargetStatusRBId.STATUS_DEREGISTERING,VTTargetStatusRBId.RESOURCE_BUNDLE_NAME);

    /**
     * Filled once by the static block below and only read afterwards.
     */
    private static final HashMap<String,VTTargetStatus> statusMap = new HashMap<String,VTTargetStatus>();
    /**
     * Each name is a constant string, so its value is inlined into the constant declarations
     * above. A non-constant initializer would still be null when the enum constants are built,
     * since they are created first.
     */
    private static final String RUNNING_NAME = "Running";
    private static final String PAUSED_NAME = "Paused";
    private static final String SUSPENDED_NAME = "Suspended";
    private static final String HALTED_NAME = "Stopped";
    private static final String ERROR_NAME = "Error";
    private static final String UNKNOWN_NAME = "Unknown";
    private static final String STARTING_NAME = "STARTING";
    private static final String PAUSING_NAME  = "PAUSING";
    private static final String UNPAUSING_NAME = "UNPAUSING";
    private static final String SUSPENDING_NAME = "SUSPENDING";
    private static final String RESUMING_NAME = "RESUMING";
    private static final String STOPPING_NAME = "STOPPING";
    private static final String REBOOTING_NAME = "REBOOTING";
    private static final String DELETING_NAME = "DELETING" ;
    private static final String CREATING_NAME = "CREATING";
    private static final String DISCOVERING_NAME = "DISCOVERING";
    private static final String CLONING_NAME = "CLONING";
    private static final String MIGRATING_NAME = "MIGRATING";
    private static final String EDITING_NAME = "EDITING";
    private static final String OPERATION_ERROR_NAME = "OPERATION_ERROR";
    private static final String SAVING_NAME = "SAVING";
    private static final String DOWN_NAME = "0";
    private static final String UP_NAME = "1";
    private static final String METRIC_ERROR_NAME = "2";
    private static final String AGENT_DOWN_NAME = "3";
    private static final String UNREACHABLE_NAME = "4";
    private static final String BLACKOUT_NAME = "5";
    private static final String STATUS_PENDING_NAME = "6";
    private static final String REGISTERING_NAME = "REGISTERING";
    private static final String DEREGISTERING_NAME = "DEREGISTERING";
    /**
     * Tries an exact match, then the upper-cased name, then falls back to STATUS_PENDING. Example:
     * "starting" misses, then "STARTING" hits, giving STATUS_STARTING. "running" misses twice
     * because the key is "Running", giving STATUS_PENDING.
     */
    public static VTTargetStatus getTargetStatus( String statusName) {
        // A null name returns before any map access, so toUpperCase below is never called on null.
        if (statusName == null) {
            return STATUS_PENDING;
        }
        VTTargetStatus status = null;

        status = statusMap.get(statusName);
        if (status == null) { // try uppercase just in case
            // Locale.US keeps upper-casing the same whatever the default locale, so a letter such
            // as i always maps to I.
            status = statusMap.get(statusName.toUpperCase(Locale.US));
            if (status == null)
                status = STATUS_PENDING;
        }

        return status;
    }

    /**
     * Runs after every constant and statusMap exist, since both are declared earlier in the file.
     * All thirty names are distinct, so no entry replaces another.
     */
    static
    {
        statusMap.put(STATUS_RUNNING.getStatusName(), STATUS_RUNNING);
        statusMap.put(STATUS_PAUSED.getStatusName(), STATUS_PAUSED);
        statusMap.put(STATUS_SUSPENDED.getStatusName(), STATUS_SUSPENDED);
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

    /**
     * Is -1 for most constants; only DOWN through PENDING carry 0 to 6.
     */
    public int getStatusValue() {
        return statusValue;
    }

    /**
     * The key under which the static block registers this constant in statusMap.
     */
    public String getStatusName() {
        return statusName;
    }

    /**
     * Takes the bundle key before the bundle name, matching the argument order in each constant
     * above.
     */
    VTTargetStatus(int statusValue, String statusName, String resourceBundleId, String resourceBundleName) {
        this.statusValue = statusValue;
        this.statusName = statusName;
        this.resourceBundleName = resourceBundleName;
        this.resourceBundleId   = resourceBundleId;
    }

    /**
     * Assigned only in the constructor, so each constant's fields stay as declared.
     */
    private int statusValue;
    private String statusName;
    private String resourceBundleId;
    private String resourceBundleName;

    /**
     * Returned as given; this enum looks nothing up in the bundle itself, leaving the localized
     * text to callers.
     */
    public String getResourceBundleName() {
        return resourceBundleName;
    }

    /**
     * Key of the display text for this status within the bundle named by getResourceBundleName.
     */
    public String getResourceBundleId() {
        return resourceBundleId;
    }
}
