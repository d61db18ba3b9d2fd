package oracle.sysman.sdkImpl.core.swlib.ui.view;

import static org.junit.Assert.assertNull;

import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.AttachmentPageModel;

import org.junit.After;
import org.junit.Test;

public class AttachmentViewBeanTest {

    @After
    public void clear() {
        AdfUtil.pageFlowScope().clear();
    }

    // clearing the file field of the upload dialog clears the save-as name
    @Test
    public void clearingTheFileFieldClearsTheSaveAsName() {
        AttachmentPageModel page = new AttachmentPageModel();
        page.setAttachmentSaveAs("notes.txt");
        AdfUtil.pageFlowScope().put("attachment_pageModel", page);
        new AttachmentViewBean().handleBrowseFile(new ValueChangeEvent(new UIViewRoot() {
            @Override
            public UIComponent findComponent(String id) { return null; }
        }, "notes.txt", null));
        assertNull(page.getAttachmentSaveAs());
    }
}
