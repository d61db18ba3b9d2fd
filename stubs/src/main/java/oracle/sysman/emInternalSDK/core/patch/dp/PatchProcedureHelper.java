// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.dp;

public class PatchProcedureHelper {
    public PatchProcedureHelper() {}
    public void doDownload(oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext ctx, int a1) {}
    public oracle.sysman.emInternalSDK.core.patch.DeplContext setNgetProvisionContext(oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext ctx) throws java.sql.SQLException { return new oracle.sysman.emInternalSDK.core.patch.DeplContext(); }
    public void writeCommandMsg(oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext ctx, java.lang.Object a1) {}
}
