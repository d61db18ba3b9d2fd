package oracle.sysman.ssa.taas.ui.home.testing.admin.region;

import static org.junit.Assert.assertEquals;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.taas.ui.environment.MyEnvironmentViewModelTest;

import org.junit.After;
import org.junit.Test;

/** J219.1: the infrastructure summary graph of the admin home. */
public class AdminInfrastructureSummaryViewModelTest {

    @After
    public void release() {
        EMSecurityContext.setConnection(null);
        FacesContext.getCurrentInstance().release();
    }

    @Test
    public void aFailedUsageReadShowsAnError() {
        final List<FacesMessage> shown = new ArrayList<FacesMessage>();
        new FacesContextWrapper() {
            { setCurrentInstance(this); }
            public FacesContext getWrapped() { return null; }
            public void addMessage(String clientId, FacesMessage message) { shown.add(message); }
            public void release() { setCurrentInstance(null); }
        };
        EMSecurityContext.setConnection(MyEnvironmentViewModelTest.refusing(new SQLException("ORA-03113: end-of-file on communication channel")));

        new AdminInfrastructureSummaryViewModel().regionPreTask();

        assertEquals("the graph was drawn without the usages and no error was shown", 1, shown.size());
        assertEquals(FacesMessage.SEVERITY_ERROR, shown.get(0).getSeverity());
    }
}
