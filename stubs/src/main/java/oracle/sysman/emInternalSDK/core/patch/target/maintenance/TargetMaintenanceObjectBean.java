// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.target.maintenance;

public class TargetMaintenanceObjectBean {
    public TargetMaintenanceObjectBean() {}
    public static class TargetOperations {
        public TargetOperations() {}
        public java.lang.String getOperationCategory() { return null; }
        public java.util.Date getOperationEndDate() { return null; }
        public java.lang.String getOperationStatus() { return null; }
    }
}
