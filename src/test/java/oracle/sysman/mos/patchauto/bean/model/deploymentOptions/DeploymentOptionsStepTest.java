package oracle.sysman.mos.patchauto.bean.model.deploymentOptions;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** J083.1: the deployment options step builds no group list while another wizard step is shown. */
public class DeploymentOptionsStepTest {

    @Test
    public void noGroupListWhileAnotherStepIsSelected() {
        DeploymentOptionsStep step = new DeploymentOptionsStep();
        step.setIdx(step.getStepId());
        step.getPlanWizard().setSelectedWizardStepIdx(2);

        assertTrue(step.getGroupList().isEmpty());
    }
}
