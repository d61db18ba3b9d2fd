// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, its one plan details (made with the step) and its wizard (`_planWizard`, as its subclasses read it), and does no other work.
package oracle.mos.view.patch.backing.ui.taskflow.patch.plans;

public class Step {
    private java.lang.Number stepId;
    private boolean m_disclosed;
    private final oracle.mos.patch.model.entities.plans.PlanDetails planDetails = new oracle.mos.patch.model.entities.plans.PlanDetails();
    private java.lang.Number idx;
    public static final java.lang.Number PATCHES_STEP = null;
    public static final java.lang.Object REVIEW_STEP = new java.lang.Object();
    public oracle.mos.view.patch.backing.ui.taskflow.patch.plans.PlanWizard _planWizard = new oracle.mos.view.patch.backing.ui.taskflow.patch.plans.PlanWizard();
    public Step() {}
    public Step(oracle.mos.view.patch.backing.ui.taskflow.patch.plans.PlanWizard planWizard, java.lang.Number stepId, java.lang.String label, java.lang.String componentViewId, java.lang.String summaryViewId, java.lang.String contentHeaderLabel, java.lang.Boolean disclosed) { this._planWizard = planWizard; this.stepId = stepId; }
    public boolean getDisclosed() { return m_disclosed; }
    public java.lang.Number getIdx() { return idx; }
    public java.lang.Object getPageName() { return null; }
    public oracle.mos.patch.model.entities.plans.PlanDetails getPlanDetails() { return planDetails; }
    public oracle.mos.view.patch.backing.ui.taskflow.patch.plans.PlanWizard getPlanWizard() { return _planWizard; }
    public java.lang.Object getRegionName() { return null; }
    public java.lang.Number getStepId() { return stepId; }
    public void navigateToStep(java.lang.Object a0) {}
    public void onStepShow() {}
    public void populateFwkCredentialsUnansweredData(java.util.List<oracle.sysman.mos.patchauto.model.entities.UnAnsweredQuestion> newList, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.FwkTargetCredentialTableRow> a1, oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption deplOpt, oracle.sysman.emInternalSDK.core.patch.common.OptionValue parser, java.lang.String valOptName, java.util.Map<java.lang.String, java.lang.Object> a5) throws java.lang.Exception {}
    public void refreshStep(boolean a0) {}
    public void setContentHeaderLabel(java.lang.Object a0) {}
    public void setDisclosed(boolean disclosed) { this.m_disclosed = disclosed; }
    public void setIdx(java.lang.Number idx) { this.idx = idx; }
    public void setLabel(java.lang.String a0) {}
    public void setPlanWizard(oracle.mos.view.patch.backing.ui.taskflow.patch.plans.PlanWizard wizard) { this._planWizard = wizard; }
    public void setStepComponentViewId(java.lang.String a0) {}
    public void setStepSummaryComponentViewId(java.lang.String stepSummaryViewId) {}
    public void updateStatus(java.lang.String siteIconValue) {}
    public void validate(java.lang.Object a0) {}
}
