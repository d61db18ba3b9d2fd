package oracle.sysman.vt.vmmanagement.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.vi.infrastructure.ui.ViInfrastructurePagesTest;

import org.junit.After;
import org.junit.Test;

/** The guest VM's edit page checks the VM's tags before it submits the update. */
public class EditGVMGeneralViewTest {

    private final ViInfrastructurePagesTest.Faces faces = new ViInfrastructurePagesTest.Faces();

    @After
    public void clear() {
        faces.release();
        ADFContext.scope("pageFlowScope").remove("editGVMGeneralPageModelBean");
    }

    /** The edit page of vm1 with the tags given, submitted. */
    private static String submit(String tags) {
        EditGVMGeneralPageModel page = new EditGVMGeneralPageModel();
        GVMInfoBean vm = new GVMInfoBean();
        vm.setGvmTags(tags);
        page.setGvmInfoBean(vm);
        page.setTargetName("vm1");
        page.setBootOrder(new ArrayList<GVMInfoBean.BootType>());
        RichInputText field = new RichInputText();
        field.setId("tags");
        page.setTagsInputText(field);
        ADFContext.scope("pageFlowScope").put("editGVMGeneralPageModelBean", page);
        return new EditGVMGeneralView().handleSubmitEvent();
    }

    @Test
    public void aMalformedTagStringIsRefusedAndAWellFormedOneGoesOnToTheUpdate() {
        assertNull(submit("web,db tier"));
        assertEquals(1, faces.messages.size());
        assertEquals(ResourceBundle.getBundle("oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg").getString("MSG_ERROR_INVALID_TAGS_FORMAT"),
                faces.messages.get(0).getDetail());

        faces.messages.clear();
        try {
            submit("web,db-tier");
            fail();
        } catch (EMSystemException e) {
            // the update job is submitted, which needs the repository this test has not
        }
        assertTrue(faces.messages.isEmpty());
    }
}
