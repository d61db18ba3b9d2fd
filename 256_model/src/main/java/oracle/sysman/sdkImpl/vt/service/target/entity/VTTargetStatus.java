package oracle.sysman.sdkImpl.vt.service.target.entity;

import java.util.HashMap;
import java.util.Locale;

import oracle.sysman.vt.central.model.home.view.VTTargetStatusRBId;

/**
 * Target states, with the values, lookup names and message keys of the central model's
 * VTTargetStatus. Virtualization lifecycle states have value -1, while monitoring states carry codes 0 to 6,
 * whose lookup name is the code as a string.
 */
public enum VTTargetStatus  {

    STATUS_RUNNING(-1, "Running", VTTargetStatusRBId.STATUS_RUNNING, VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_SUSPENDED(-1, "Suspended", VTTargetStatusRBId.STATUS_SUSPENDED, VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_HALTED(-1, "Stopped", VTTargetStatusRBId.STATUS_HALTED, VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_ERROR(-1, "Error", VTTargetStatusRBId.STATUS_ERROR, VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_UNKNOWN(-1, "Unknown", VTTargetStatusRBId.STATUS_UNKNOWN, VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_DELETING(-1, "DELETING", VTTargetStatusRBId.STATUS_DELETING, VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_CREATING(-1, "CREATING", VTTargetStatusRBId.STATUS_CREATING, VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_DOWN(0, "0", VTTargetStatusRBId.STATUS_DOWN, VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_UP(1, "1", VTTargetStatusRBId.STATUS_UP, VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_METRIC_ERROR(2, "2", VTTargetStatusRBId.STATUS_METRIC_ERROR, VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_AGENT_DOWN(3, "3", VTTargetStatusRBId.STATUS_AGENT_DOWN, VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_UNREACHABLE(4, "4", VTTargetStatusRBId.STATUS_UNREACHABLE, VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_BLACKOUT(5, "5", VTTargetStatusRBId.STATUS_BLACKOUT, VTTargetStatusRBId.RESOURCE_BUNDLE_NAME),
    STATUS_PENDING(6, "6", VTTargetStatusRBId.STATUS_PENDING, VTTargetStatusRBId.RESOURCE_BUNDLE_NAME);

    /**
     * Keyed by the exact status name; filled after all constants exist.
     */
    private static final HashMap<String,VTTargetStatus> statusMap = new HashMap<String,VTTargetStatus>();

    static
    {
        for (VTTargetStatus status : values())
        {
            statusMap.put(status.getStatusName(), status);
        }
    }

    /**
     * Converts a status name into a state. A null or unknown name gives STATUS_PENDING, so this
     * method never returns null.
     */
    public static VTTargetStatus getTargetStatus(String statusName) {
        if (statusName == null) {
            return STATUS_PENDING;
        }
        VTTargetStatus status = statusMap.get(statusName);
        if (status == null) { // try uppercase just in case
            status = statusMap.get(statusName.toUpperCase(Locale.US));
            if (status == null)
                status = STATUS_PENDING;
        }
        return status;
    }

    VTTargetStatus(int statusValue, String statusName, String resourceBundleId, String resourceBundleName) {
        this.statusValue = statusValue;
        this.statusName = statusName;
        this.resourceBundleName = resourceBundleName;
        this.resourceBundleId   = resourceBundleId;
    }

    private int statusValue;
    private String statusName;
    private String resourceBundleId;
    private String resourceBundleName;

    public int getStatusValue() {
        return statusValue;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getResourceBundleName() {
        return resourceBundleName;
    }

    public String getResourceBundleId() {
        return resourceBundleId;
    }
}
