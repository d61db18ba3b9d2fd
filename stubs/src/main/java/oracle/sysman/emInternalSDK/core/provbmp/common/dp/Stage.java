// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.common.dp;

public class Stage {
    public Stage() {}
    public static void createStageDirectory(oracle.sysman.emSDK.core.job.procedure.configuration.Target target, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credRef, java.lang.String bmpDeployedImageGuid) {}
    public static void stageDeploymentProperties(oracle.sysman.emSDK.core.job.procedure.configuration.Target target, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credRef, oracle.sysman.emInternalSDK.core.provbmp.common.api.DeployedImage deployedImage, oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext ctx) {}
    public static void stageOSConfigurationFiles(oracle.sysman.emSDK.core.job.procedure.configuration.Target target, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credRef, oracle.sysman.emInternalSDK.core.provbmp.common.api.DeployedImage deployedImage, oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext ctx, java.lang.String a4) {}
}
