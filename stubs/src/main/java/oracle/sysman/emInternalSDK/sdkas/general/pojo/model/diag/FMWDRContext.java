// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the diagnostics context of a middleware manager (021's FADiagNRepairMngr casts a manager's context to it), keeping its manager context as a Context, and it does no other work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag;

public class FMWDRContext extends oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.Context {
    public FMWDRContext() {}
    public FMWDRContext(java.lang.String lKey, java.util.Map m_sharedContextInfo) {}
    public boolean isUseCaseRefresh() { return false; }
    public void setDBDiagNRepair(oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.repos.DBDiagNRepair lDB) {}
    public void setEmUser(java.lang.String pUser) {}
}
