// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.controller.utils;

public class Context {
    public Context() {}
    public <T> T getAgentDeploymentData() { return null; }
    public java.sql.Connection getConnection() { return null; }
    public oracle.sysman.ssa.taas.controller.utils.DeploymentData getDeploymentData() { return null; }
    public oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData getExecuteData() { return new oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData(); }
    public oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext getExecutionContext() { return new oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext(); }
    public oracle.sysman.ssa.taas.controller.utils.TrialData getTrialData() { return new oracle.sysman.ssa.taas.controller.utils.TrialData(); }
    public java.lang.String getTrialOwner() { return null; }
}
