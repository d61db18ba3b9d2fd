// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag;

public class M_context {
    public M_context() {}
    public static void setDBDiagNRepair(oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.repos.DBDiagNRepair lDB) {}
    public static void setEmUser(java.lang.String pUser) {}
    public static void setManagerContext(java.lang.String lCtxStr) {}
}
