// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.common.dp;

public class PXE {
    public PXE() {}
    public static void transferBootFiles(oracle.sysman.emSDK.core.job.procedure.configuration.Target stageTarget, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference stageCredRef, oracle.sysman.emSDK.core.job.procedure.configuration.Target pxeTarget, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference pxeCredRef, java.lang.String bmpDeployedImageGuid, oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext ctx) {}
}
