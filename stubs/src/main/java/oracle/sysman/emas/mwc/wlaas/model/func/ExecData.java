// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.wlaas.model.func;

public class ExecData {
    public ExecData() {}
    public oracle.sysman.emSDK.core.job.procedure.configuration.TargetList getTargetList(java.lang.String a0) { return new oracle.sysman.emSDK.core.job.procedure.configuration.TargetList<>(); }
}
