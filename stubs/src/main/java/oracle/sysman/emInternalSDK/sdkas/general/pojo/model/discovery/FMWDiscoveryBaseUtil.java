// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getTargetInstance asks the target manager it is given (null for a target it does not know, as 037's ProcessControlUtil.getTargetInstance answers), toKey/toKeysList key instances by name and type; the rest does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery;

public class FMWDiscoveryBaseUtil {
    public FMWDiscoveryBaseUtil() {}
    public static java.lang.String getAgentTargetName(java.lang.String lEMDURL, java.sql.Connection pCon, java.util.Map<java.lang.String, java.lang.String> pAgentsMap) { return null; }
    public static java.util.List<oracle.sysman.emSDK.targetData.TargetKey> getAssociatedDest(java.sql.Connection pCon, java.lang.String lAsscoName, oracle.sysman.emSDK.emd.dtd.TargetInstance pFusionInst) { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.sysman.emSDK.targetData.TargetKey> getAssociatedDest_DType(java.sql.Connection pCon, java.lang.String a1, oracle.sysman.emSDK.emd.dtd.TargetInstance pFA) { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.sysman.emSDK.targetData.TargetKey> getAssociatedSource(java.sql.Connection pCon, java.lang.String pAssocName, java.util.List<java.lang.String> lSrcNameList, oracle.sysman.emSDK.targetData.TargetKey lDBKey) { return new java.util.ArrayList<>(); }
    public static java.lang.String getExMessage(java.lang.Throwable th, java.util.Locale m_Locale) { return null; }
    public static int getIndex(java.util.List<oracle.sysman.emSDK.targetData.TargetKey> lExistAssocDBList, oracle.sysman.emSDK.targetData.TargetKey lThisDbkey) { return 0; }
    public static java.lang.String getLinuxStylePath(java.lang.String lPluginHome) { return null; }
    public static java.lang.String getPluginHomesLatest(java.lang.String lPluginName, java.lang.String pAgentName, java.lang.String lConType, java.sql.Connection pCon) { return null; }
    public static java.lang.String getRBMessage(java.util.ResourceBundle m_rbDisc, java.lang.String a1, java.lang.String[] lArgs, boolean[] lShallTrArray) { return null; }
    public static oracle.sysman.emSDK.emd.dtd.TargetInstance getTargetInstance(oracle.sysman.emSDK.tgt.targetaccess.TargetManager lMngr, java.lang.String lName, java.lang.String lType, java.sql.Connection pCon) { return oracle.sysman.fa.processcontrol.util.ProcessControlUtil.getTargetInstance(lMngr, lName, lType, pCon); }
    public static boolean isActiveVersionApp(oracle.sysman.emSDK.emd.dtd.TargetInstance target) { return false; }
    public static java.util.List<oracle.sysman.emSDK.targetData.TargetKey> op_findCommon(java.util.List<oracle.sysman.emSDK.targetData.TargetKey> lSrcList, java.util.List<oracle.sysman.emSDK.targetData.TargetKey> lSrcListE) { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.sysman.emSDK.targetData.TargetKey> op_subtract(java.util.List<oracle.sysman.emSDK.targetData.TargetKey> lExitsSWBList, java.util.List<oracle.sysman.emSDK.targetData.TargetKey> lValidSWBlist) { return new java.util.ArrayList<>(); }
    public static void pushCertsIfNeeded(java.util.Set<java.lang.String> lSet, java.lang.Object a1, java.util.Set<java.lang.String> certsPushedAgents, java.sql.Connection m_repConn) {}
    public static boolean setProperties(oracle.sysman.emSDK.emd.dtd.TargetInstance pInst, java.util.Map<java.lang.String, java.lang.String> lAdminProps, boolean a2, java.sql.Connection pCon) { return false; }
    public static java.lang.Object toDiffInSec(long lTimeStartDisc, long lTimeEndDisc) { return null; }
    /** The instance's key: its name and type (null for no instance). */
    public static oracle.sysman.emSDK.targetData.TargetKey toKey(oracle.sysman.emSDK.emd.dtd.TargetInstance lInst) { return lInst == null ? null : new oracle.sysman.emSDK.targetData.TargetKey(lInst.getName(), lInst.getType()); }
    public static java.util.List<oracle.sysman.emSDK.targetData.TargetKey> toKeysList(java.util.List<oracle.sysman.emSDK.emd.dtd.TargetInstance> pValidSWBList) {
        java.util.List<oracle.sysman.emSDK.targetData.TargetKey> keys = new java.util.ArrayList<>();
        if (pValidSWBList != null) for (oracle.sysman.emSDK.emd.dtd.TargetInstance i : pValidSWBList) keys.add(toKey(i));
        return keys;
    }
    public static void toMapTargetInstance(java.util.List<oracle.sysman.emSDK.emd.dtd.TargetInstance> discTargets) {}
    public static java.lang.String toString(java.lang.Object lInst) { return null; }
}
