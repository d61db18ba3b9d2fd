// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its context answers the manager name it is made with as its manager context (the product family 019's diagnostics page shows), and it does no other work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.wl;

public class WLDiagNRepairMngr {
    public static final java.lang.Object SKEY_IS_USE_CASE_REFRESH = null;
    private oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.FMWDRContext context = new oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.FMWDRContext();
    public WLDiagNRepairMngr() {}
    public WLDiagNRepairMngr(oracle.sysman.emfa.discovery.FAWLDomainDiscovery lDisc, java.lang.Object a1, java.lang.String lMgrName, java.util.Map m_sharedContextInfo, java.util.Map lOtherInfoMap) { context.setManagerContext(lMgrName); }
    public void clearAllTestResults() {}
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.Context getContext() { return context; }
    public int getCountTestsAll() { return 0; }
    public java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.TestResult> getTestsResults() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.TestResult invokePFFilePermissionsTest(java.sql.Connection pCon) { return new oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.TestResult(); }
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.TestResult othTestAllMSServerDownTest(java.sql.Connection pCon) { return new oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.TestResult(); }
    public java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.TestResult> runTests(java.sql.Connection pCon) { return new java.util.ArrayList<>(); }
}
