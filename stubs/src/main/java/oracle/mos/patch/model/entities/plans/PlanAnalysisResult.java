// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.entities.plans;

public class PlanAnalysisResult {
    public PlanAnalysisResult() {}
    public java.lang.Object getEstimatedTime() { return null; }
    public java.lang.Object getPlanStatus() { return null; }
    public java.lang.Object getPlanType() { return null; }
}
