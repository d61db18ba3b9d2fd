/*
 * Wizard step that lists a template plan's patches and links each patch to its detail page. The
 * constructor sets a localized label, starts the step collapsed and sets the step and summary
 * component paths. The patch list comes from the plan details held by _planWizard. A drill-down
 * reads the selected PatchPlan from view scope, redirects to the patch detail page with its ids,
 * logs the click and returns the "patchDetail" outcome.
 */
package oracle.sysman.mos.patchauto.bean.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.adf.share.ADFContext;
import oracle.mos.fwk.view.resource.RbName;
import oracle.mos.fwk.view.util.HttpUtils;
import oracle.mos.fwk.view.util.JSFUtils;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.Step;
import oracle.mos.view.patch.util.PatchClickstreamData;
import oracle.mos.view.patch.util.PatchUtils;

public class TemplatePatchesStep extends Step {
    public TemplatePatchesStep() {
        this.setContentHeaderLabel(null);
        this.setDisclosed(false);
        final String patchesLabel = JSFUtils.getMessage(RbName.PATCH_BUNDLE, "patch.plans.wizard.step.patches.label", null);
        this.setLabel(patchesLabel);
        this.setStepComponentViewId("/WEB-INF/mos/patchauto/template/TemplatePatchesStep2.jspx");
        this.setStepSummaryComponentViewId("/WEB-INF/mos/patchauto/template/TemplatePatchesStep2Summary.jspx");
    }

    @Override
    public void onStepShow() {
        super.onStepShow();
        // The step is validated again each time it is shown, after the parent's show handling.
        this.validate(null);
    }

    public String patchDetailAction() {
        final ADFContext adfContext = ADFContext.getCurrent();
        final Map viewScope = adfContext.getViewScope();
        // The selected row is expected under the view scope key "templateWizardPatchPlan". If it
        // is absent, goPatchDetail receives null.
        final PatchPlan patchPlan = (PatchPlan) viewScope.get("templateWizardPatchPlan");

        return goPatchDetail(patchPlan);
    }

    private String goPatchDetail(final PatchPlan patchPlan) {
        if (patchPlan == null) {
            // With no selected plan there is no redirect and no logging, and the null outcome
            // keeps the current view.
            return null;
        }

        final Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("patchId", patchPlan.getPatchId());
        paramsMap.put("releaseId", patchPlan.getReleaseId());
        paramsMap.put("platformId", patchPlan.getPlatformId());
        paramsMap.put("languageId", patchPlan.getLanguageId());
        // Breadcrumbs are added to the same parameter map before it is used in the redirect.
        PatchUtils.addPatchBreadcrumbs(patchPlan.getPatchId(), paramsMap);

        HttpUtils.redirect("PatchDetail", paramsMap);

        // The click is logged after the redirect call, with the patch name, platform, release and
        // language as details.
        PatchClickstreamData.logClickstream("Plan Wizard Patches Page", "DRILL_DOWN", "Plan Wizard Patches Page", patchPlan
                .getPatchId(), new String[] { "Patch Name: " + patchPlan.getPatchName(),
                "Platform: " + patchPlan.getPlatformId(), "Release: " + patchPlan.getReleaseId(),
                "Language: " + patchPlan.getLanguageId() });

        return "patchDetail";
    }

    @Override
    public Number getStepId() {
        return Step.PATCHES_STEP;
    }

    public List<PatchPlan> getPatchList() {
        // Stays null when the wizard has no plan details yet.
        List<PatchPlan> patches = null;
        if (_planWizard.getPlanDetails() != null) {
            patches = _planWizard.getPlanDetails().getPatchList();
        }
        return patches;
    }

    public int getPatchListSize() {
        // -1 marks a list that does not exist, which is different from an empty list. For example,
        // missing plan details give -1, an empty list gives 0 and three patches give 3.
        int size = -1;
        final List<PatchPlan> patches = getPatchList();
        if (patches != null) {
            size = patches.size();
        }
        return size;
    }
}
