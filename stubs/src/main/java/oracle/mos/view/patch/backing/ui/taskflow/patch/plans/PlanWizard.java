// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back (its plan id is the plan GUID it is made with), and does no other work.
package oracle.mos.view.patch.backing.ui.taskflow.patch.plans;

public class PlanWizard {
    private oracle.sysman.mos.patchauto.model.entities.DeployablePlanDetails deployablePlanDetails;
    private boolean isCompDisabled;
    private java.lang.Number selectedWizardStepIdx;
    public PlanWizard() {}
    private java.lang.String planNameParam;
    private java.lang.String planGuidParam;
    private java.lang.String planStatusParam;
    public PlanWizard(java.lang.String planNameParam, java.lang.String planGuid, java.lang.String a2, java.lang.String planStatusParam) { this.planNameParam = planNameParam; this.planGuidParam = planGuid; this.planStatusParam = planStatusParam; }
    public java.lang.Object getDeployablePlanDetails() { return deployablePlanDetails; }
    public java.lang.String getPageName() { return null; }
    public oracle.mos.patch.model.entities.plans.PlanDetails getPlanDetails() { return new oracle.mos.patch.model.entities.plans.PlanDetails(); }
    public java.lang.String getPlanGuidParam() { return planGuidParam; }
    public java.lang.String getPlanId() { return planGuidParam; }
    public java.lang.String getPlanNameParam() { return planNameParam; }
    public java.lang.String getPlanStatusParam() { return planStatusParam; }
    public oracle.mos.patch.model.entities.enums.PlanType getPlanType() { return new oracle.mos.patch.model.entities.enums.PlanType(); }
    public oracle.mos.view.patch.backing.ui.taskflow.patch.plans.PlanWizardInstance getPlanWizardInstance() { return new oracle.mos.view.patch.backing.ui.taskflow.patch.plans.PlanWizardInstance(); }
    public java.lang.Object getReviewStepIndex() { return null; }
    public java.lang.Number getSelectedWizardStepIdx() { return selectedWizardStepIdx; }
    public java.lang.Iterable<oracle.mos.view.patch.backing.ui.taskflow.patch.plans.Step> getSteps() { return new java.util.ArrayList<>(); }
    public java.lang.Object getValidationStepIndex() { return null; }
    public java.lang.Object getWizardBodyPanel() { return null; }
    public boolean isIsCompDisabled() { return isCompDisabled; }
    public boolean isReviewStep() { return false; }
    public void navToStep(java.lang.Object a0) {}
    public void refreshAccordion(java.lang.Object a0) {}
    public void refreshFinishButton() {}
    public void refreshPlanWizard(boolean a0) {}
    public void refreshPlanWizard(boolean a0, boolean a1) {}
    public void refreshPlanWizardDeploymentOptions(boolean a0, boolean a1) {}
    public void refreshWizardButtons() {}
    public void reloadPlanDetails(java.lang.Object a0) {}
    public void setDeployablePlanDetails(oracle.sysman.mos.patchauto.model.entities.DeployablePlanDetails deployablePlanDetails) { this.deployablePlanDetails = deployablePlanDetails; }
    public void setIsCompDisabled(boolean planLocked) { this.isCompDisabled = planLocked; }
    public void setIsCompReadOnly(boolean a0) {}
    public void setSelectedWizardStepIdx(java.lang.Number selectedWizardStepIdx) { this.selectedWizardStepIdx = selectedWizardStepIdx; }
}
