// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it (and the manager it is made with, whose locale is its own) and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag;

public class Test {
    private java.lang.Object importance;
    public static final java.lang.Object IMPORTANCE_MEDIUM = null;
    public java.util.ArrayList<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.TestResult> m_testResults;
    private oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.DiagNRepairMngr mngr;
    public Test() {}
    public Test(oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.DiagNRepairMngr pMngr) { this.mngr = pMngr; }
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.DiagNRepairMngr getDiagNRepairMngr() { return mngr != null ? mngr : new oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.DiagNRepairMngr(); }
    public java.util.List<java.lang.String> getImpactedAreas() { return new java.util.ArrayList<>(); }
    public java.lang.String getImportance() { return (java.lang.String) importance; }
    public java.util.Locale getLocale() { return mngr == null ? null : mngr.getLocale(); }
    public java.lang.String getTestName() { return null; }
    public void log(java.lang.String a0, java.lang.Throwable th, oracle.sysman.emSDK.util.logging.Logger m_log) {}
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.TestResult run(java.sql.Connection pCon) { return new oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.TestResult(); }
    public void setDescription(java.lang.String lDisc) {}
    public void setImpactedArea(java.lang.String lCategory) {}
    public void setImportance(java.lang.Object importance) { this.importance = importance; }
    public static java.lang.String toCommaSepDisplayNames(java.util.List<java.lang.String> lAreas) { return null; }
}
