// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.entities.plans;

public class PlanDetailsResult {
    public PlanDetailsResult() {}
    public oracle.mos.patch.model.entities.plans.PlanDetails getPlanDetails() { return new oracle.mos.patch.model.entities.plans.PlanDetails(); }
    public java.lang.Object getReturnCode() { return null; }
    public void setMessage(java.lang.String privStatus) {}
    public void setPlanDetails(oracle.mos.patch.model.entities.plans.PlanDetails a0) {}
    public void setReturnCode(java.lang.Object a0) {}
}
