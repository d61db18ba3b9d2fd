// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.view.patch.backing.ui.taskflow.patch.plans;

public class _planWizard {
    public _planWizard() {}
    public static java.lang.Object getDeployablePlanDetails() { return null; }
    public static oracle.mos.patch.model.entities.plans.PlanDetails getPlanDetails() { return new oracle.mos.patch.model.entities.plans.PlanDetails(); }
    public static java.lang.String getPlanGuidParam() { return null; }
    public static java.lang.String getPlanId() { return null; }
    public static java.lang.String getPlanNameParam() { return null; }
    public static oracle.mos.patch.model.entities.enums.PlanType getPlanType() { return new oracle.mos.patch.model.entities.enums.PlanType(); }
    public static java.lang.Object getReviewStepIndex() { return null; }
    public static oracle.mos.view.patch.backing.ui.taskflow.patch.plans.SelectedWizardStepIdx getSelectedWizardStepIdx() { return new oracle.mos.view.patch.backing.ui.taskflow.patch.plans.SelectedWizardStepIdx(); }
    public static void navToStep(java.lang.Object a0) {}
    public static void refreshPlanWizardDeploymentOptions(boolean a0, boolean a1) {}
}
