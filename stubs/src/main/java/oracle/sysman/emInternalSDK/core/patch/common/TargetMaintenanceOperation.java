// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.common;

public enum TargetMaintenanceOperation {
    Analyze, AnalyzeRollback, Deploy, Revert, Rollback, RollbackOnly, Setup;
    public static class Analyze {
        public Analyze() {}
    }
    public static class AnalyzeRollback {
        public AnalyzeRollback() {}
    }
    public static class Deploy {
        public Deploy() {}
    }
    public static class Revert {
        public Revert() {}
    }
    public static class Rollback {
        public Rollback() {}
    }
    public static class Setup {
        public Setup() {}
    }
}
