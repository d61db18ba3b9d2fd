// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.controller.utils;

public class ExecutionContext extends oracle.sysman.emSDK.job.CommandManager {
    public ExecutionContext() {}
    public oracle.sysman.emSDK.core.job.procedure.Procedure getCurrentProcedure() { return new oracle.sysman.emSDK.core.job.procedure.Procedure(); }
    public oracle.sysman.ssa.taas.controller.utils.CurrentState getCurrentState() { return new oracle.sysman.ssa.taas.controller.utils.CurrentState(); }
}
