package oracle.sysman.pa.siebel.uimodel.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** Saving an enterprise's credentials first lists its member targets in the repository. */
public class SetCredsUiModelTest {

    @After
    public void clear() throws SQLException {
        EMExecutionContext.setConnection(null);
        EMExecutionContext.clearExecutionContext();
        EMCredentialService emcs = EMSecurityContext.getCredentialService();
        emcs.clearPreferredCredential(null, "ent1_srv1", "siebel_server", "SvrMgrPrefCredsSet");
        emcs.deleteCredential(null, "SYSMAN", "NC_ent1_siebel_server");
        EMSecurityContext.clearSecurityContext();
    }

    /** The enterprise's server gets a named credential of the Siebel login, preferred in its server manager set. */
    @Test
    public void theServersPreferredCredentialIsTheSiebelLogin() throws Exception {
        EMUserInfo user = new EMUserInfo();
        user.setEMUser("SYSMAN");
        EMSecurityContext.setSecurityContext(new EMSecurityContext(user));
        final ResultSet rs = (ResultSet) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class}, new InvocationHandler() {
            private boolean read;
            public Object invoke(Object p, Method m, Object[] a) {
                return m.getName().equals("next") ? !read && (read = true) : m.getName().equals("getString") ? ((Integer) a[0] == 1 ? "ent1_srv1" : "siebel_server") : null;
            }
        });
        EMExecutionContext.setExecutionContext(new EMExecutionContext());
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> !m.getName().equals("prepareStatement") ? null : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class},
                (p2, m2, a2) -> m2.getName().equals("executeQuery") ? rs : null)));
        SetCredsUiModel model = new SetCredsUiModel();
        model.setEntName("ent1");
        model.setSiebUser("sadmin");
        model.setSiebPass("secret");
        assertEquals(true, model.setCreds());
        assertEquals("NC_ent1_siebel_server", model.getSrvrNameCred());
        EMCredential cred = EMCredentialObjectFactory.createCredentialReferenceUsingSetName("siebel_server", "SvrMgrPrefCredsSet", null, null).getCredential("ent1_srv1", "siebel_server");
        assertEquals("sadmin", new String(cred.getAttributeValue("SIEBEL_USER")));
    }

    @Test
    public void aFailedTargetListingIsReportedOnThePage() throws Exception {
        final PreparedStatement stmt = (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class},
            (p, m, a) -> {
                if (m.getName().equals("executeQuery")) throw new SQLException("table or view does not exist");
                return null;
            });
        EMExecutionContext.setExecutionContext(new EMExecutionContext());
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> m.getName().equals("prepareStatement") ? stmt : null));
        SetCredsUiModel model = new SetCredsUiModel();
        model.setEntName("ent1");
        try {
            model.setCreds();
            fail("the enterprise's targets could not be listed");
        } catch (SQLException e) {
            assertEquals("table or view does not exist", model.getErrMsg());
        }
    }
}
