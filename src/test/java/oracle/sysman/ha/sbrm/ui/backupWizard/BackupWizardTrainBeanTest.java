package oracle.sysman.ha.sbrm.ui.backupWizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import java.lang.reflect.Proxy;

import javax.faces.application.FacesMessage;
import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;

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
        ProvisioningRequest.clearContext();
        if (FacesContext.getCurrentInstance() != null) FacesContext.getCurrentInstance().release();
        EMExecutionContext.setConnection(null);
        EMExecutionContext.clearExecutionContext();
        EMSecurityContext.setConnection(null);
    }

    /** A repository whose every query answers the rows given. */
    private static EMConnection repo(final Object[]... rows) {
        return new EMConnection() {
            public PreparedStatement prepareStatement(String sql) {
                return (PreparedStatement) Proxy.newProxyInstance(BackupWizardTrainBeanTest.class.getClassLoader(), new Class<?>[] {OraclePreparedStatement.class}, (p, m, a) -> {
                    if (!"executeQuery".equals(m.getName())) return null;
                    final int[] row = {-1};
                    return Proxy.newProxyInstance(BackupWizardTrainBeanTest.class.getClassLoader(), new Class<?>[] {OracleResultSet.class}, (r, m2, a2) ->
                        "next".equals(m2.getName()) ? ++row[0] < rows.length : "getString".equals(m2.getName()) ? (Object) String.valueOf(rows[row[0]][(Integer) a2[0] - 1])
                        : "getInt".equals(m2.getName()) ? rows[row[0]][(Integer) a2[0] - 1] : null);
                });
            }
        };
    }

    /** With the software library's writeable storage configured and a backup configuration, the wizard passes its entry checks without a message; with none it stops with its own message. */
    @Test
    public void wizardPassesItsEntryChecksOnlyWithABackupConfiguration() {
        Faces faces = new Faces();
        EMExecutionContext.setExecutionContext(new EMExecutionContext());
        EMExecutionContext.setConnection(repo(new Object[] {1}));
        BackupWizardTrainBean wizard = new BackupWizardTrainBean();

        faces.messages.clear();

        assertTrue(wizard.initialEntryChecks());
        assertEquals(0, faces.messages.size());

        EMExecutionContext.setConnection(repo(new Object[] {0}));
        assertFalse(wizard.initialEntryChecks());
        assertEquals(ResourceBundle.getBundle("oracle.sysman.ha.sbrm.ui.HaSbrmUiMsg").getString("NEED_TO_CREATE_BACKUP_CONFIG_ERROR"), faces.messages.get(0).getDetail());
    }

    /** For a group the wizard lists the hosts of its databases from the repository. */
    @Test
    public void databaseHostsOfTheGroupAreListed() {
        new Faces();
        EMSecurityContext.setConnection(repo(new Object[] {"host1"}, new Object[] {"host2"}));
        BackupWizardTrainBean wizard = new BackupWizardTrainBean();
        wizard.setTargetName("grp1");
        wizard.setTargetType("composite");
        assertEquals(Arrays.asList("host1", "host2"), wizard.getDatabaseHostsInGroupSystem());
    }

    /** With an OSB server registered and the backup service choice cleared, the wizard keeps the additional files. */
    @Test
    public void additionalFilesAreKeptWhenTheBackupServiceChoiceIsCleared() {
        new Faces();
        EMExecutionContext.setExecutionContext(new EMExecutionContext());
        EMExecutionContext.setConnection(repo(new Object[] {"osb1"}));
        BackupWizardTrainBean wizard = new BackupWizardTrainBean();
        wizard.setFileBrowserViewBean(new oracle.sysman.ha.sbrm.ui.HaFileBrowserViewBean());
        wizard.setSelectedOSBTargetName(null);
        assertFalse(wizard.isSkipAdditionalFiles());
    }
}
