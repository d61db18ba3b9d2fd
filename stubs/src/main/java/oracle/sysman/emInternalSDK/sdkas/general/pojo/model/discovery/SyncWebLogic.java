// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery;

public class SyncWebLogic {
    public SyncWebLogic() {}
    public java.util.Collection getDeleteNodes() { return new java.util.ArrayList<>(); }
    public java.util.Collection getDownBlackoutTargets() { return new java.util.ArrayList<>(); }
    public void initialize(oracle.jdbc.OracleConnection m_repCon) {}
    public void setLocale(java.util.Locale locale) {}
    public void setTargetName(java.lang.String a0) {}
    public void setTargetType(java.lang.String a0) {}
    public void setTargetsList(java.util.Vector targetsList) {}
    public void syncTargets(java.lang.Object a0, java.lang.Object a1, oracle.jdbc.OracleConnection m_repCon) {}
}
