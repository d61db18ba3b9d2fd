// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.check;

public class PatchingDPChecker {
    public PatchingDPChecker() {}
    public void addErrorMsg(java.lang.String errorMsg) {}
    public void addRemedy(java.lang.Object a0, java.lang.String remedyMsg) {}
    public void doChecking(oracle.sysman.emInternalSDK.core.patch.check.CheckContext checkCtx) throws oracle.sysman.emInternalSDK.core.patch.check.CheckException {}
    protected void doCheckingOnInnerTgt(oracle.sysman.emInternalSDK.core.patch.check.CheckContext checkCtx, oracle.sysman.emSDK.core.job.procedure.configuration.Target innerTgt) throws oracle.sysman.emInternalSDK.core.patch.check.CheckBreakException, oracle.sysman.emInternalSDK.core.patch.check.CheckException {}
}
