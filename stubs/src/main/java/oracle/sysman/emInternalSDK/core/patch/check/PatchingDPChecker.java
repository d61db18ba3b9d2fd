// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; doChecking walks the homes (target list "homeBeingPatched") of each host of the procedure's "hostBeingPatched" list, from the execution context in the check context's "ctx" param, and hands each to doCheckingOnInnerTgt until one breaks the check; the messages and remedies added are read by nothing here and are not kept.
package oracle.sysman.emInternalSDK.core.patch.check;

public class PatchingDPChecker {
    public PatchingDPChecker() {}
    public void addErrorMsg(java.lang.String errorMsg) {}
    public void addRemedy(java.lang.Object a0, java.lang.String remedyMsg) {}
    public void doChecking(oracle.sysman.emInternalSDK.core.patch.check.CheckContext checkCtx) throws oracle.sysman.emInternalSDK.core.patch.check.CheckException {
        java.lang.Object ctx = checkCtx.m_params.get("ctx");
        if (!(ctx instanceof oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext)) {
            return;
        }
        oracle.sysman.emSDK.core.job.procedure.configuration.TargetList hosts = ((oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext) ctx).getExecutionData().getTargetList("hostBeingPatched");
        try {
            for (oracle.sysman.emSDK.core.job.procedure.configuration.Target host : hosts.<oracle.sysman.emSDK.core.job.procedure.configuration.Target>getValues()) {
                java.lang.Object homes = host.getProperty("homeBeingPatched");
                if (homes instanceof oracle.sysman.emSDK.core.job.procedure.configuration.TargetList) {
                    for (oracle.sysman.emSDK.core.job.procedure.configuration.Target home : ((oracle.sysman.emSDK.core.job.procedure.configuration.TargetList) homes).<oracle.sysman.emSDK.core.job.procedure.configuration.Target>getValues()) {
                        doCheckingOnInnerTgt(checkCtx, home);
                    }
                }
            }
        } catch (oracle.sysman.emInternalSDK.core.patch.check.CheckBreakException e) {
            // a checker breaks off the walk: the targets after it are not checked
        }
    }
    protected void doCheckingOnInnerTgt(oracle.sysman.emInternalSDK.core.patch.check.CheckContext checkCtx, oracle.sysman.emSDK.core.job.procedure.configuration.Target innerTgt) throws oracle.sysman.emInternalSDK.core.patch.check.CheckBreakException, oracle.sysman.emInternalSDK.core.patch.check.CheckException {}
}
