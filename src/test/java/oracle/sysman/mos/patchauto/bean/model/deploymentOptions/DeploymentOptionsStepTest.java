package oracle.sysman.mos.patchauto.bean.model.deploymentOptions;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Locale;

import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.plans.PlanResult;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.model.context.EditDeployablePlanContext;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

import org.junit.Test;

/** The deployment options step builds no group list while another wizard step is shown. */
public class DeploymentOptionsStepTest {

    @Test
    public void noGroupListWhileAnotherStepIsSelected() {
        DeploymentOptionsStep step = new DeploymentOptionsStep();
        step.setIdx(step.getStepId());
        step.getPlanWizard().setSelectedWizardStepIdx(2);

        assertTrue(step.getGroupList().isEmpty());
    }

    @Test
    public void savedEditSucceedsForPlanWithoutMaintenanceModeOption() {
        ResourceBundleUtil.setLocale(Locale.US);
        DeploymentOptionsStep step = new DeploymentOptionsStep();
        step.setDeploymentOptions(new DeploymentOption(new ArrayList<Option>(), new ArrayList<Option>()));
        step.setHandler(new EmPlanHandler() {
            @Override
            public PlanResult editPlan(EditDeployablePlanContext ctx) {
                PlanResult res = new PlanResult();
                res.setReturnCode(PlanReturnCode.SUCCESS);
                return res;
            }
        });

        assertTrue("saved edit reported as failed", step.editDeploymentOption("stageDir", "/u01/stage"));
    }
}
