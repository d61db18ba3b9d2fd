// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.common.dp;

public class AbstractBmpStep {
    public AbstractBmpStep() {}
    public java.lang.Object execute(oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext ctx, java.lang.Object[] arg) throws oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException { return null; }
    public void updateDeployedImageStatus(java.sql.Connection conn, java.lang.String bmpDeployedImageGuid, java.lang.String a2) {}
}
