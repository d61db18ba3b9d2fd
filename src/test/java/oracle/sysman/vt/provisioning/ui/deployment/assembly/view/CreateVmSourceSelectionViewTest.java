package oracle.sysman.vt.provisioning.ui.deployment.assembly.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.faces.component.UIOutput;

import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel.CreateVmSourceSelectionPageModel;

import org.junit.After;
import org.junit.Test;

public class CreateVmSourceSelectionViewTest {

    @After
    public void clear() {
        ProvisioningRequest.clearContext();
    }

    // Answering "no" to the clear-profile dialog keeps the chosen deployment profile
    @Test
    public void noKeepsTheProfile() {
        CreateVmSourceSelectionView view = new CreateVmSourceSelectionView();
        view.sourceSelPageModel = new CreateVmSourceSelectionPageModel();
        view.sourceSelPageModel.setCreationModeIsProfile(true);
        view.sourceSelPageModel.setDeploymentPlanName("plan1");
        view.handleClearProfileSelection(new DialogEvent(new UIOutput(), DialogEvent.Outcome.no));
        assertTrue(view.sourceSelPageModel.isCreationModeIsProfile());
        assertEquals("plan1", view.sourceSelPageModel.getDeploymentPlanName());
    }
}
