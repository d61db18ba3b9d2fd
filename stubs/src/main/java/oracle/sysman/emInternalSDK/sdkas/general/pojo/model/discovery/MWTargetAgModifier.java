// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery;

public class MWTargetAgModifier {
    public MWTargetAgModifier() {}
    public MWTargetAgModifier(java.lang.String domain, java.lang.String a1, oracle.jdbc.OracleConnection m_repCon, java.util.Locale locale) {}
    public int getFailedCount() { return 0; }
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.MWNodeTreeProvider getMWNodeTreeProvider() { return new oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.MWNodeTreeProvider(); }
    public int getSuccessCount() { return 0; }
    public java.util.List getTargetsList() { return new java.util.ArrayList<>(); }
    public java.util.Map<oracle.sysman.emSDK.targetData.TargetKey, oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.MWNodeModifyAg> modifyToLocalAgents(oracle.jdbc.OracleConnection m_repCon, java.lang.String m_emUser) { return new java.util.HashMap<>(); }
}
