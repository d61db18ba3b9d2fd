// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vt.olvservice.target.entity;

public enum VTOlvTargetStatus {
    STATUS_AGENT_DOWN, STATUS_BLACKOUT, STATUS_DOWN, STATUS_ERROR, STATUS_HALTED, STATUS_METRIC_ERROR, STATUS_PENDING, STATUS_RUNNING, STATUS_SUSPENDED, STATUS_UNKNOWN, STATUS_UNREACHABLE, STATUS_UP;
    public java.lang.String getResourceBundleId() { return null; }
    public java.lang.String getResourceBundleName() { return null; }
    public java.lang.String getStatusName() { return null; }
    public int getStatusValue() { return 0; }
    public static oracle.sysman.sdkImpl.vt.olvservice.target.entity.VTOlvTargetStatus getTargetStatus(java.lang.String gvmState) { return null; }
}
