// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.target.maintenance;

public class TargetOperationCategory {
    public TargetOperationCategory() {}
    public static class Category {
        public static final java.lang.Object ANALYZE = null;
        public static final java.lang.Object DEPLOY = null;
        public static final java.lang.Object PRE_DEPLOY = null;
        public static final java.lang.Object REVERT = null;
        public static final java.lang.Object REVERT_ANALYZE = null;
        public Category() {}
    }
}
