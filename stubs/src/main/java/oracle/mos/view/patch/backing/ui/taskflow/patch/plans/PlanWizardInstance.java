// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.view.patch.backing.ui.taskflow.patch.plans;

public class PlanWizardInstance {
    public PlanWizardInstance() {}
    public java.lang.String addToPlanTxnHistory(oracle.mos.patch.model.entities.plans.EditPlanContext editPlanContext) { return null; }
    public oracle.mos.view.patch.backing.ui.taskflow.patch.plans.PlanTxnHistory getPlanTxnHistory() { return new oracle.mos.view.patch.backing.ui.taskflow.patch.plans.PlanTxnHistory(); }
    public void setPrePopSearchResults(boolean a0) {}
    public void setSuppressSearchResultsEmptyLabel(boolean a0) {}
}
