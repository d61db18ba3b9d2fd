package oracle.sysman.ssa.taas.ui.home.testing.admin.region;

import static org.junit.Assert.assertEquals;

import java.sql.SQLException;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.taas.ui.environment.MyEnvironmentViewModelTest;
import oracle.sysman.vi.infrastructure.ui.ViInfrastructurePagesTest;

import org.junit.After;
import org.junit.Test;

/** The infrastructure summary graph of the admin home. */
public class AdminInfrastructureSummaryViewModelTest {

    @After
    public void release() {
        EMSecurityContext.setConnection(null);
        FacesContext.getCurrentInstance().release();
    }

    @Test
    public void aFailedUsageReadShowsAnError() {
        ViInfrastructurePagesTest.Faces faces = new ViInfrastructurePagesTest.Faces();
        EMSecurityContext.setConnection(MyEnvironmentViewModelTest.refusing(new SQLException("ORA-03113: end-of-file on communication channel")));

        new AdminInfrastructureSummaryViewModel().regionPreTask();

        assertEquals("the graph was drawn without the usages and no error was shown", 1, faces.messages.size());
        assertEquals(FacesMessage.SEVERITY_ERROR, faces.messages.get(0).getSeverity());
    }
}
