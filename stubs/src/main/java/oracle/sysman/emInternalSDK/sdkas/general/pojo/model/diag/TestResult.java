// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back (a test passes until it is failed, with the status given; FAILED_INFO is a distinct status answering its own name: no file shows the platform's value), and does no other work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag;

public class TestResult {
    private java.lang.String impact;
    private oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.Test test;
    private final java.util.List<oracle.sysman.emSDK.emd.dtd.TargetInstance> impactedTargets = new java.util.ArrayList<>();
    private java.lang.String status;
    private java.lang.String recommendation;
    private boolean failed;
    private java.lang.Throwable exception;
    public static final java.lang.String FAILED_INFO = "FAILED_INFO";
    public TestResult() {}
    public TestResult(oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.Test test) { this.test = test; }
    public void addImpactedTargets(java.util.List<oracle.sysman.emSDK.emd.dtd.TargetInstance> lMissingDB) { impactedTargets.addAll(lMissingDB); }
    public void failed(java.lang.Object status) { failed = true; this.status = status == null ? null : status.toString(); }
    public java.lang.String getImpact() { return impact; }
    public java.lang.Object getImpactedTargets() { return impactedTargets; }
    public java.lang.String getRecommendation() { return recommendation; }
    public java.lang.String getStatus() { return status; }
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.Test getTest() { return test; }
    public boolean isTestPassed() { return !failed; }
    public void setException(java.lang.Throwable th) { exception = th; }
    public void setImpact(java.lang.String lImpact) { this.impact = lImpact; }
    public void setRecommendtion(java.lang.String lRecom) { this.recommendation = lRecom; }
    public void setResultFailed(java.lang.Object lStatus, java.lang.String lImpact, java.lang.String lRecom) { failed(lStatus); impact = lImpact; recommendation = lRecom; }
}
