package oracle.sysman.ssa.console.ui.setup;

import static org.junit.Assert.assertEquals;

import javax.faces.component.UIViewRoot;

import oracle.sysman.ssa.console.model.pojo.SSAEMAgentConfigBean;
import oracle.sysman.ssa.console.ui.setup.pojo.SSAConfigEMAgentUIBean;
import oracle.sysman.vi.infrastructure.ui.ViInfrastructurePagesTest;

import org.junit.Test;

/** The platform agent push settings an admin enters for a published assembly. */
public class SSAConfigEMAgentViewModelTest {

    /** A password that ends in a space, confirmed by typing it again the same way, is accepted. */
    @Test
    public void aPasswordEndingInASpaceConfirmedAlikeIsAccepted() {
        SSAConfigEMAgentUIBean dialog = new SSAConfigEMAgentUIBean();
        dialog.setConfigBean(new SSAEMAgentConfigBean());
        SSAConfigEMAgentViewModel model = new SSAConfigEMAgentViewModel();
        model.regionPreTask(dialog);
        model.setAgentPort("3872");
        model.setAgentTargetPlatformId(226);
        model.setAgentUserPassword("secret ");
        model.setVerifyAgentUserPasswordText("secret ");

        ViInfrastructurePagesTest.Faces faces = new ViInfrastructurePagesTest.Faces() {
            public UIViewRoot getViewRoot() { return null; }
        };
        try {
            model.onOkClickAction(null);
        } finally {
            faces.release();
        }

        assertEquals("okFromConfigEMAgentDlg", model.getOkActionValue());
        assertEquals("secret ", dialog.getConfigBean().getAgentUserPassword());
    }
}
