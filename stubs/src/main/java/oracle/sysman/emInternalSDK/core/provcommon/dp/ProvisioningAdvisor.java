// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.dp;

public class ProvisioningAdvisor {
    public ProvisioningAdvisor() {}
    public oracle.sysman.emSDK.core.job.procedure.ProcedureManager getProcedureManager() { return new oracle.sysman.emSDK.core.job.procedure.ProcedureManager(); }
}
