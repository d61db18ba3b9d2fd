// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.common.dp;

public class ProcedureHelper {
    public ProcedureHelper() {}
    public static oracle.sysman.emSDK.core.job.procedure.configuration.Target getSingleTarget(oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext ctx, java.lang.String a1) { return new oracle.sysman.emSDK.core.job.procedure.configuration.Target(); }
}
