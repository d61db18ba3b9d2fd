// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.executable;

public class JobExecutableHandler extends oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableHandler {
    public JobExecutableHandler() {}
    public JobExecutableHandler(oracle.sysman.emInternalSDK.cfw.core.executable.Executable executable) {}
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> fetchUserConfiguration(java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> payload, oracle.sysman.emInternalSDK.cfw.core.request.executor.CfwConfigData configXmlData, oracle.sysman.emSDK.job.model.Job jobObject, oracle.sysman.emInternalSDK.cfw.core.common.CfwExecutableOperationInfo opInfo) throws oracle.sysman.emInternalSDK.cfw.core.CfwException { return new java.util.HashMap<>(); }
    public void transformConfiguration(oracle.sysman.emSDK.job.model.Job jobObject, java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> userConfig, oracle.sysman.emInternalSDK.cfw.core.common.CfwExecutableOperationInfo opInfo) throws oracle.sysman.emInternalSDK.cfw.core.CfwException {}
}
