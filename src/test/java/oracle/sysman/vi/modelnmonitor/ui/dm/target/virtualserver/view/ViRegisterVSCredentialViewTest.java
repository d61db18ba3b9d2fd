package oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.faces.component.UIInput;
import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.ViInfrastructurePagesTest;
import oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.model.ViRegisterVSCredentialData;
import oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.model.ViRegisterVSCredentialModel;

import org.junit.After;
import org.junit.Test;

/** The SSH key credential dialog of the virtual server registration. */
public class ViRegisterVSCredentialViewTest {

    private final ViInfrastructurePagesTest.Faces faces = new ViInfrastructurePagesTest.Faces();

    @After
    public void clear() {
        faces.release();
        AdfUtil.pageFlowScope().remove("vi_modelnmonitor_viRegisterVSCredentialModel");
    }

    /** Clearing the private key file field clears the key read from the file chosen before. */
    @Test
    public void clearingTheKeyFileFieldClearsTheKey() {
        ViRegisterVSCredentialData cred = new ViRegisterVSCredentialData();
        cred.setSshPrivateKey("key of the file chosen before");
        ViRegisterVSCredentialModel model = new ViRegisterVSCredentialModel();
        model.setCredentialData(cred);
        AdfUtil.pageFlowScope().put("vi_modelnmonitor_viRegisterVSCredentialModel", model);
        UIInput keyFile = new UIInput();
        keyFile.setId("if1");

        new ViRegisterVSCredentialView().sshKeyFileNameChangedListener(new ValueChangeEvent(keyFile, null, null));

        assertNull(cred.getSshPrivateKey());
        assertEquals(0, faces.messages.size());
    }
}
