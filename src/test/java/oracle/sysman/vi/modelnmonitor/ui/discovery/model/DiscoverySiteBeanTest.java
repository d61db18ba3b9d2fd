package oracle.sysman.vi.modelnmonitor.ui.discovery.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;

import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;

import org.junit.After;
import org.junit.Test;

public class DiscoverySiteBeanTest
{
    /** The page's faces context: keeps the messages added to it. */
    private static class Faces extends FacesContextWrapper
    {
        final List<FacesMessage> messages = new ArrayList<FacesMessage>();

        Faces() { setCurrentInstance(this); }

        public FacesContext getWrapped() { return null; }
        public void addMessage(String clientId, FacesMessage message) { messages.add(message); }
        public void release() { setCurrentInstance(null); }
    }

    @After
    public void clear()
    {
        FacesContext.getCurrentInstance().release();
        InterPageMessageBean.getCurrentInstance().getParams().clear();
    }

    /** Editing a site with no site name shows the page's error in the client's language. */
    @Test
    public void editWithoutSiteNameShowsError()
    {
        Faces faces = new Faces();
        DiscoverySiteBean bean = new DiscoverySiteBean();
        bean.setMode(DiscoverySiteBean.OperationMode.EDIT_MODE);

        bean.initializeData();

        assertEquals(1, faces.messages.size());
        assertEquals(FacesMessage.SEVERITY_ERROR, faces.messages.get(0).getSeverity());
        assertEquals(ResourceBundle.getBundle("oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg").getString("INTERNAL_ERROR"),
                     faces.messages.get(0).getDetail());
    }

    /** Going back to the edit of a site keeps the edit mode and the SNMP community entered. */
    @Test
    public void goingBackKeepsEditModeAndSnmpValues()
    {
        new Faces();
        DiscoverySiteBean left = new DiscoverySiteBean();
        left.setMode(DiscoverySiteBean.OperationMode.EDIT_MODE);
        left.setSnmpCommunityString("public");
        InterPageMessageBean.getCurrentInstance().getParams().put("siteBeanBack", left);

        DiscoverySiteBean back = new DiscoverySiteBean();

        assertTrue(back.isEditMode());
        assertEquals("public", back.getSnmpCommunityString());
    }
}
