package oracle.sysman.vi.cloudem.ui.dashboard.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.dashboard.Report;

import org.junit.After;
import org.junit.Test;

public class AddReportViewTest {

    private static class Faces extends FacesContextWrapper {
        final List<FacesMessage> messages = new ArrayList<FacesMessage>();
        Faces() { setCurrentInstance(this); }
        public FacesContext getWrapped() { return null; }
        public void addMessage(String clientId, FacesMessage message) { messages.add(message); }
        public void release() { setCurrentInstance(null); }
    }

    @After
    public void clear() {
        if (FacesContext.getCurrentInstance() != null) FacesContext.getCurrentInstance().release();
        AdfUtil.pageFlowScope().clear();
    }

    /** A report without a name is not added and the page shows the dashboard bundle's empty-name error. */
    @Test
    public void aReportWithoutANameShowsTheEmptyNameError() {
        Faces faces = new Faces();
        Report report = new Report(true, true);
        report.setAddEditName("");
        report.setAddEditURL("https://reports.example/weekly");
        AdfUtil.pageFlowScope().put("cem_dashboard_report", report);

        assertNull(new AddReportView().addReport());
        assertEquals(1, faces.messages.size());
        assertEquals(FacesMessage.SEVERITY_ERROR, faces.messages.get(0).getSeverity());
        assertEquals(ResourceBundle.getBundle("oracle.sysman.vi.cloudem.ui.ViCloudEmUiMsg", Locale.getDefault()).getString("CEM_EMPTY_NAME"),
            faces.messages.get(0).getSummary());
    }
}
