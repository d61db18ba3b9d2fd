// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its context is the one its subclass sets in m_context, isAllTestsRun answers whether its subclass has marked all tests run (m_isAllTestsRun), and it does no other work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag;

public class DiagNRepairMngr {
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.FMWDRContext m_context;
    public int m_countTestsAll;
    public boolean m_isAllTestsRun;
    public java.util.ArrayList<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.TestResult> m_testResults;
    public DiagNRepairMngr() {}
    private java.util.Locale locale;
    public DiagNRepairMngr(java.util.Locale pLocale) { this.locale = pLocale; }
    public void clearAllTestResults() {}
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.Context getContext() { return m_context != null ? m_context : new oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.Context(); }
    public java.util.Locale getLocale() { return locale; }

    public boolean isAllTestsRun() { return m_isAllTestsRun; }
    public java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.TestResult> runTests(java.sql.Connection pCon) throws java.lang.Exception { return new java.util.ArrayList<>(); }
    public void runTests(java.lang.Object lTestsList) throws java.lang.InterruptedException {}
}
