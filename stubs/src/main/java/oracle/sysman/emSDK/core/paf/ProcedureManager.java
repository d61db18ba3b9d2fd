// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.paf;

public class ProcedureManager {
    public ProcedureManager() {}
    public oracle.sysman.emSDK.core.paf.RuntimeData createRuntimeData() { return new oracle.sysman.emSDK.core.paf.RuntimeData(); }
    public oracle.sysman.emSDK.core.paf.Target createTarget() { return new oracle.sysman.emSDK.core.paf.Target(); }
    public oracle.sysman.emSDK.core.paf.TargetList createTargetList(oracle.sysman.emSDK.core.paf.TargetListDef tgf) { return new oracle.sysman.emSDK.core.paf.TargetList(); }
    public oracle.sysman.emSDK.core.paf.Procedure getProcedure(java.lang.String procGUID) throws java.sql.SQLException { return new oracle.sysman.emSDK.core.paf.Procedure(); }
    public java.util.Vector getProcedureInfoList(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4) { return new java.util.Vector<>(); }
    public java.lang.Object getProcedureType(java.lang.String appType) { return null; }
    public static oracle.sysman.emSDK.core.paf.ProcedureManager instance() { return new oracle.sysman.emSDK.core.paf.ProcedureManager(); }
    public void recalculateCredentials(oracle.sysman.emSDK.core.paf.Procedure p, oracle.sysman.emSDK.core.paf.RuntimeData rd) {}
    public void setPAFContext(java.lang.Object a0) {}
    public java.lang.String submitProcedure(java.lang.Object a0, java.lang.String instanceName, oracle.sysman.emSDK.sch.Schedule a2, oracle.sysman.emSDK.core.paf.RuntimeData a3, javax.servlet.http.HttpServletRequest request) { return null; }
}
