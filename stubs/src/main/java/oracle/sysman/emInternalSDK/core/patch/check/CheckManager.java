// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.check;

public class CheckManager {
    public CheckManager() {}
    public static oracle.sysman.emInternalSDK.core.patch.check.CheckContext getCheckContext(java.sql.Connection conn, java.lang.String userName, oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext ctx) { return new oracle.sysman.emInternalSDK.core.patch.check.CheckContext(); }
    public static oracle.sysman.emInternalSDK.core.patch.check.CheckHandler getCheckerGroup(java.lang.String a0, oracle.sysman.emInternalSDK.core.patch.check.StepSet root, oracle.sysman.emInternalSDK.core.patch.check.CheckerInfoGetter a2) { return new oracle.sysman.emInternalSDK.core.patch.check.CheckHandler(); }
    public static oracle.sysman.emInternalSDK.core.patch.check.CheckerInfoGetter getCheckerInfoGetter(java.lang.String a0) { return new oracle.sysman.emInternalSDK.core.patch.check.CheckerInfoGetter(); }
}
