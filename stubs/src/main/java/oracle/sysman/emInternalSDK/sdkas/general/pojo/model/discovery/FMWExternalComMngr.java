// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery;

public class FMWExternalComMngr {
    public static final java.lang.Object EMDCLIENT_READTIME_OUT_MAX_TIME = null;
    public FMWExternalComMngr() {}
    public oracle.sysman.emSDK.emd.dtd.TargetInstance getAgentTargetInstance(java.lang.String lEMDURL) { return new oracle.sysman.emSDK.emd.dtd.TargetInstance(); }
    public oracle.sysman.emSDK.emd.dtd.TargetInstance getEMDUrlForAgentName(java.sql.Connection pCon, java.lang.String lAgentName, java.util.Map<java.lang.String, java.lang.Throwable> pErrorMap) { return new oracle.sysman.emSDK.emd.dtd.TargetInstance(); }
    public oracle.sysman.emSDK.tgt.targetaccess.TargetManager getTargetManager() { return new oracle.sysman.emSDK.tgt.targetaccess.TargetManager(); }
    public static void setInstanceReadTimeout(oracle.sysman.emSDK.emd.comm.EMDClient emdClientForDisc, java.lang.Object a1) {}
}
