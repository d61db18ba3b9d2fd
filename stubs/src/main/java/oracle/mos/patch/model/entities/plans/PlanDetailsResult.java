// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.mos.patch.model.entities.plans;

public class PlanDetailsResult {
    private oracle.mos.patch.model.entities.plans.PlanDetails planDetails = new oracle.mos.patch.model.entities.plans.PlanDetails();
    private java.lang.Object returnCode;
    public PlanDetailsResult() {}
    public oracle.mos.patch.model.entities.plans.PlanDetails getPlanDetails() { return planDetails; }
    public java.lang.Object getReturnCode() { return returnCode; }
    public void setMessage(java.lang.String privStatus) {}
    public void setPlanDetails(oracle.mos.patch.model.entities.plans.PlanDetails planDetails) { this.planDetails = planDetails; }
    public void setReturnCode(java.lang.Object returnCode) { this.returnCode = returnCode; }
}
