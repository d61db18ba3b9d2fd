// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.fu;

public class PlanOperation {
    public PlanOperation() {}
    public PlanOperation(java.lang.String execGuid, java.lang.String targetType, oracle.sysman.emInternalSDK.core.patch.fu.PlanOperation.Operation op, oracle.sysman.emInternalSDK.core.patch.fu.PlanOperation.Status status, java.util.Date a4, int count, java.lang.String planGuid) {}
    public static class Operation {
        public static final oracle.sysman.emInternalSDK.core.patch.fu.PlanOperation.Operation ANALYZE = new oracle.sysman.emInternalSDK.core.patch.fu.PlanOperation.Operation();
        public static final oracle.sysman.emInternalSDK.core.patch.fu.PlanOperation.Operation DEPLOY = new oracle.sysman.emInternalSDK.core.patch.fu.PlanOperation.Operation();
        public static final oracle.sysman.emInternalSDK.core.patch.fu.PlanOperation.Operation PREDEPLOY = new oracle.sysman.emInternalSDK.core.patch.fu.PlanOperation.Operation();
        public static final oracle.sysman.emInternalSDK.core.patch.fu.PlanOperation.Operation RESTORE = new oracle.sysman.emInternalSDK.core.patch.fu.PlanOperation.Operation();
        public static final oracle.sysman.emInternalSDK.core.patch.fu.PlanOperation.Operation REVERT = new oracle.sysman.emInternalSDK.core.patch.fu.PlanOperation.Operation();
        public Operation() {}
    }
    public static class Status {
        public static final oracle.sysman.emInternalSDK.core.patch.fu.PlanOperation.Status FAILURE = new oracle.sysman.emInternalSDK.core.patch.fu.PlanOperation.Status();
        public static final oracle.sysman.emInternalSDK.core.patch.fu.PlanOperation.Status SUCCESS = new oracle.sysman.emInternalSDK.core.patch.fu.PlanOperation.Status();
        public Status() {}
    }
}
