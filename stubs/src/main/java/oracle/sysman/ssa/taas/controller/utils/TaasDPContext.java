// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.controller.utils;

public class TaasDPContext {
    public TaasDPContext() {}
    public static void clearContext() {}
    public static oracle.sysman.ssa.taas.controller.utils.Context getContext() { return new oracle.sysman.ssa.taas.controller.utils.Context(); }
    public static void setContext(oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext executionContext, java.lang.Integer trialID, java.lang.String a2) {}
    public static void setContextForAgentDeployment(oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext executionContext, java.lang.Integer instanceID, java.lang.Integer agentCount) {}
    public static void setContextForCreateInstance(oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext executionContext, java.lang.Integer instanceID, java.lang.String depType) {}
}
