// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.services;

public class PlanService {
    public PlanService() {}
    public void RefreshRecommendedPatches(java.lang.String a0) {}
    public oracle.mos.patch.model.entities.plans.PlanResult editPlan(oracle.mos.patch.model.entities.plans.EditPlanContext editPlanContext) { return new oracle.mos.patch.model.entities.plans.PlanResult(); }
    public oracle.mos.patch.model.entities.plans.PlanDetails getPlanDetails(java.lang.String planGuid, java.lang.Object a1, oracle.mos.patch.model.entities.enums.PlanType a2) { return new oracle.mos.patch.model.entities.plans.PlanDetails(); }
    public oracle.mos.patch.model.entities.plans.PlanAnalysisResult performAnalysis(java.lang.String a0) { return new oracle.mos.patch.model.entities.plans.PlanAnalysisResult(); }
    public void performResolutionRequest(java.lang.String a0, java.lang.String issueGuid, oracle.mos.patch.model.entities.enums.PlanType a2) {}
    public void replaceWithResolution(java.lang.String a0, java.lang.String issueGuid, oracle.mos.patch.model.entities.enums.PlanType a2) {}
}
