// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.target.maintenance;

public class TargetDeployStatus {
    public TargetDeployStatus() {}
    public static class State {
        public static final java.lang.Object ANALYZE_SCHEDULED = null;
        public static final java.lang.Object ANALYZE_TARGETS_FAILED = null;
        public static final java.lang.Object ANALYZE_TARGETS_SUCCEEDED = null;
        public static final java.lang.Object ANALYZING_TARGETS = null;
        public static final java.lang.Object DEPLOYING = null;
        public static final java.lang.Object DEPLOY_FAILED = null;
        public static final java.lang.Object DEPLOY_SCHEDULED = null;
        public static final java.lang.Object DEPLOY_SUCCEEDED = null;
        public static final java.lang.Object PRE_DEPLOYING = null;
        public static final java.lang.Object PRE_DEPLOY_FAILED = null;
        public static final java.lang.Object PRE_DEPLOY_SCHEDULED = null;
        public static final java.lang.Object PRE_DEPLOY_SUCCEEDED = null;
        public static final java.lang.Object RESTORE_FAILED = null;
        public static final java.lang.Object RESTORE_SCHEDULED = null;
        public static final java.lang.Object RESTORE_SUCCEEDED = null;
        public static final java.lang.Object RESTORING = null;
        public static final java.lang.Object REVERTING = null;
        public static final java.lang.Object REVERT_ANALYZE_SCHEDULED = null;
        public static final java.lang.Object REVERT_ANALYZE_TARGETS_FAILED = null;
        public static final java.lang.Object REVERT_ANALYZE_TARGETS_SUCCEEDED = null;
        public static final java.lang.Object REVERT_ANALYZING_TARGETS = null;
        public static final java.lang.Object REVERT_FAILED = null;
        public static final java.lang.Object REVERT_SCHEDULED = null;
        public static final java.lang.Object REVERT_SUCCEEDED = null;
        public State() {}
    }
}
