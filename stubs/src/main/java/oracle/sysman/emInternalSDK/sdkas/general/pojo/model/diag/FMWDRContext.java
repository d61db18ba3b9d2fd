// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag;

public class FMWDRContext {
    public FMWDRContext() {}
    public FMWDRContext(java.lang.String lKey, java.util.Map m_sharedContextInfo) {}
    public boolean isUseCaseRefresh() { return false; }
    public void setDBDiagNRepair(oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.repos.DBDiagNRepair lDB) {}
    public void setEmUser(java.lang.String pUser) {}
    public void setManagerContext(java.lang.String lCtxStr) {}
}
