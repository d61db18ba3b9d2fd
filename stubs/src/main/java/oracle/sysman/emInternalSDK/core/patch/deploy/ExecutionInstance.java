// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.deploy;

public class ExecutionInstance {
    public ExecutionInstance() {}
    public java.lang.String getExecutionGuid() { return null; }
    public java.lang.String getInstanceGuid() { return null; }
    public java.lang.Object getInstanceURL() { return null; }
    public oracle.sysman.emSDK.sch.Schedule getSchedule() { return new oracle.sysman.emSDK.sch.Schedule(); }
    public java.util.Date getScheduledDate() { return null; }
    public static class InstanceType {
        public static final oracle.sysman.emInternalSDK.core.patch.deploy.ExecutionInstance.InstanceType DEPLOY = new oracle.sysman.emInternalSDK.core.patch.deploy.ExecutionInstance.InstanceType();
        public static final oracle.sysman.emInternalSDK.core.patch.deploy.ExecutionInstance.InstanceType PRE_DEPLOY = new oracle.sysman.emInternalSDK.core.patch.deploy.ExecutionInstance.InstanceType();
        public static final oracle.sysman.emInternalSDK.core.patch.deploy.ExecutionInstance.InstanceType REVERT = new oracle.sysman.emInternalSDK.core.patch.deploy.ExecutionInstance.InstanceType();
        public InstanceType() {}
        public static java.lang.String getType() { return null; }
    }
    public static class RecordStatus {
        public static final java.lang.Object CANCEL_DP_STALE = null;
        public static final java.lang.Object CANCEL_JOB_STALE = null;
        public static final java.lang.Object RESCHEDULE_STALE = null;
        public RecordStatus() {}
    }
}
