// Stand-in for a class of the project's own package sdkImpl.vt.olvservice.target.entity (part 265) that is not in this source tree: it holds only the members this code uses. Its states carry the values, status names and message keys of 265's home-view VTOlvTargetStatus, and getTargetStatus finds a state by its status name as that one does.
package oracle.sysman.sdkImpl.vt.olvservice.target.entity;

import java.util.HashMap;
import java.util.Locale;

import oracle.sysman.vt.olvcentral.model.home.view.VTOlvTargetStatusRBId;

public enum VTOlvTargetStatus {
    STATUS_RUNNING(-1, "Running", VTOlvTargetStatusRBId.STATUS_RUNNING),
    STATUS_SUSPENDED(-1, "Suspended", VTOlvTargetStatusRBId.STATUS_SUSPENDED),
    STATUS_HALTED(-1, "Stopped", VTOlvTargetStatusRBId.STATUS_HALTED),
    STATUS_ERROR(-1, "Error", VTOlvTargetStatusRBId.STATUS_ERROR),
    STATUS_UNKNOWN(-1, "Unknown", VTOlvTargetStatusRBId.STATUS_UNKNOWN),
    STATUS_DOWN(0, "0", VTOlvTargetStatusRBId.STATUS_DOWN),
    STATUS_UP(1, "1", VTOlvTargetStatusRBId.STATUS_UP),
    STATUS_METRIC_ERROR(2, "2", VTOlvTargetStatusRBId.STATUS_METRIC_ERROR),
    STATUS_AGENT_DOWN(3, "3", VTOlvTargetStatusRBId.STATUS_AGENT_DOWN),
    STATUS_UNREACHABLE(4, "4", VTOlvTargetStatusRBId.STATUS_UNREACHABLE),
    STATUS_BLACKOUT(5, "5", VTOlvTargetStatusRBId.STATUS_BLACKOUT),
    STATUS_PENDING(6, "6", VTOlvTargetStatusRBId.STATUS_PENDING);

    private static final HashMap<String, VTOlvTargetStatus> statusMap = new HashMap<String, VTOlvTargetStatus>();
    static {
        for (VTOlvTargetStatus status : values()) {
            statusMap.put(status.statusName, status);
        }
    }

    private final int statusValue;
    private final String statusName;
    private final String resourceBundleId;

    VTOlvTargetStatus(int statusValue, String statusName, String resourceBundleId) {
        this.statusValue = statusValue;
        this.statusName = statusName;
        this.resourceBundleId = resourceBundleId;
    }

    public java.lang.String getResourceBundleId() { return resourceBundleId; }
    public java.lang.String getResourceBundleName() { return VTOlvTargetStatusRBId.RESOURCE_BUNDLE_NAME; }
    public java.lang.String getStatusName() { return statusName; }
    public int getStatusValue() { return statusValue; }

    /** The state of that status name (exact, else upper case); STATUS_PENDING for null or an unknown name. */
    public static VTOlvTargetStatus getTargetStatus(java.lang.String name) {
        if (name == null) {
            return STATUS_PENDING;
        }
        VTOlvTargetStatus status = statusMap.get(name);
        if (status == null) {
            status = statusMap.get(name.toUpperCase(Locale.US));
        }
        return status == null ? STATUS_PENDING : status;
    }
}
