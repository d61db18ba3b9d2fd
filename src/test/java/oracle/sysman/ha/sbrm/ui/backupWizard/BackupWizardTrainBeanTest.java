package oracle.sysman.ha.sbrm.ui.backupWizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import java.lang.reflect.Proxy;

import javax.faces.application.FacesMessage;
import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;

import org.junit.After;
import org.junit.Test;

/** The backup wizard's entry checks. */
public class BackupWizardTrainBeanTest {

    private static class Faces extends FacesContextWrapper {
        final List<FacesMessage> messages = new ArrayList<FacesMessage>();
        private final ExternalContext ec = new ExternalContextWrapper() {
            public ExternalContext getWrapped() { return null; }
            public Object getRequest() {
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> null);
            }
        };
        Faces() { setCurrentInstance(this); }
        public FacesContext getWrapped() { return null; }
        public ExternalContext getExternalContext() { return ec; }
        public void addMessage(String clientId, FacesMessage message) { messages.add(message); }
        public void release() { setCurrentInstance(null); }
    }

    @After
    public void release() {
        if (FacesContext.getCurrentInstance() != null) FacesContext.getCurrentInstance().release();
        EMExecutionContext.setConnection(null);
        EMExecutionContext.clearExecutionContext();
    }

    /** J076.2: with the software library's writeable storage configured, the wizard passes its entry checks without a message. */
    @Test
    public void wizardPassesItsEntryChecksWithTheSoftwareLibraryConfigured() {
        Faces faces = new Faces();
        EMExecutionContext.setExecutionContext(new EMExecutionContext());
        EMExecutionContext.setConnection(new EMConnection());
        BackupWizardTrainBean wizard = new BackupWizardTrainBean();

        faces.messages.clear();

        assertTrue(wizard.initialEntryChecks());
        assertEquals(0, faces.messages.size());
    }
}
