// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getTargetInstance asks the target manager it is given (null for a target it does not know, as 037's ProcessControlUtil.getTargetInstance answers); validateFarmPrefix refuses a blank prefix and accepts any other; the rest does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery;

public class FMWDiscoveryBase {
    public FMWDiscoveryBase() {}
    public static java.lang.String getAgentTargetName(java.lang.String lEMDURL, java.sql.Connection pCon, java.util.Map<java.lang.String, java.lang.String> lCache) { return null; }
    public static oracle.sysman.emSDK.emd.dtd.TargetInstance getRootForWeblogicDomain(java.sql.Connection pCon, java.lang.String lAdminHost, java.lang.String lAdminPort, java.util.Map<java.lang.String, oracle.sysman.emSDK.emd.dtd.TargetInstance> lMap1) { return new oracle.sysman.emSDK.emd.dtd.TargetInstance(); }
    public static oracle.sysman.emSDK.emd.dtd.TargetInstance getTargetInstance(oracle.sysman.emSDK.tgt.targetaccess.TargetManager lTMngr, java.lang.String lAgentName, java.lang.String lTargetType, java.sql.Connection conn) { return oracle.sysman.fa.processcontrol.util.ProcessControlUtil.getTargetInstance(lTMngr, lAgentName, lTargetType, conn); }
    public static boolean validateFarmPrefix(java.lang.String lValue) { return lValue != null && lValue.trim().length() > 0; }
}
