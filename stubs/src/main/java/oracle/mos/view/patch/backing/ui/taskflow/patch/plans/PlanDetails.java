// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.view.patch.backing.ui.taskflow.patch.plans;

public class PlanDetails {
    public PlanDetails() {}
    public boolean getIsDeployable() { return false; }
    public java.lang.String getName() { return null; }
    public java.util.List<oracle.mos.patch.model.entities.plans.PatchPlan> getPatchList() { return new java.util.ArrayList<>(); }
    public java.lang.String getPlanId() { return null; }
    public java.lang.Object getPlanStatus() { return null; }
    public oracle.mos.patch.model.entities.enums.PlanType getPlanType() { return new oracle.mos.patch.model.entities.enums.PlanType(); }
}
