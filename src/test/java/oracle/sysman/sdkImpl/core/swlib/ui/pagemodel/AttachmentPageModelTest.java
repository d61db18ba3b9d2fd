package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.core.swlib.pojo.Constants;
import oracle.sysman.emSDK.swlib.component.ComponentState;

import org.apache.myfaces.trinidad.model.UploadedFile;
import org.junit.Test;

public class AttachmentPageModelTest {

    // An attachment added on the attachments page stays with the entity: the page opened again lists it, and once removed it is gone
    @Test
    public void anAttachmentAddedIsListedAgainAndCanBeRemoved() {
        Map<String, Object> input = new HashMap<String, Object>();
        input.put(Constants.COMP_STATE_PARAM, new ComponentState());
        AttachmentPageModel page = open(input);
        page.setBrowsedUploadFile((UploadedFile) Proxy.newProxyInstance(UploadedFile.class.getClassLoader(), new Class<?>[] {UploadedFile.class},
            (p, m, a) -> m.getName().equals("getLength") ? (Object) 13L : m.getName().equals("getContentType") ? "text/plain"
                : m.getName().equals("getInputStream") ? new ByteArrayInputStream("install notes".getBytes()) : null));
        page.setAttachmentSaveAs("readme.txt");
        page.addAttachment();

        AttachmentPageModel again = open(input);
        assertEquals(1, again.getAttachments().size());
        UIAttachment listed = again.getAttachments().get(0);
        assertEquals("readme.txt", listed.getName());
        assertEquals(13, listed.getSize());
        again.setSelectedAttachments(Collections.singletonList(listed));
        again.removeAttachments();
        assertEquals(0, open(input).getAttachments().size());
    }

    private static AttachmentPageModel open(Map<String, Object> input) {
        AttachmentPageModel page = new AttachmentPageModel();
        page.setAttachmentInputParam(input);
        page.initTaskFlow();
        return page;
    }
}
