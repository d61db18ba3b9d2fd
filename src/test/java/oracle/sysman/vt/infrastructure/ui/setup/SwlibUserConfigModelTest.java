package oracle.sysman.vt.infrastructure.ui.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** The software library user's password, saved and changed from the setup page. */
public class SwlibUserConfigModelTest {

    private final String[] guidRow = new String[1];

    @After
    public void clear() {
        if (guidRow[0] != null) EMSecurityContext.getCredentialService().deleteCredential(null, guidRow[0]);
        EMExecutionContext.setConnection(null);
    }

    /** A repository whose imported-components row 0 keeps the credential GUID inserted. */
    private Connection repository() {
        return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> !m.getName().startsWith("prepare") ? null
                : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {CallableStatement.class}, (p2, m2, a2) -> {
                    if (m2.getName().equals("setString") && ((String) a[0]).startsWith("INSERT") && (Integer) a2[0] == 4) guidRow[0] = (String) a2[1];
                    if (!m2.getName().equals("executeQuery")) return m2.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    final boolean[] row = {guidRow[0] != null};
                    return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class}, (p3, m3, a3) -> {
                        if (m3.getName().equals("next")) { boolean r = row[0]; row[0] = false; return r; }
                        return m3.getName().equals("getString") ? guidRow[0] : null;
                    });
                }));
    }

    private static String shownPassword() {
        SwlibUserConfigModel page = new SwlibUserConfigModel();
        page.initializeData();
        return page.getPassword();
    }

    /** The password saved is shown on the next visit; a new one replaces it under the same GUID; the same one again saves nothing. */
    @Test
    public void theSavedPasswordIsShownAndAChangeReplacesIt() throws Exception {
        EMExecutionContext.setConnection(repository());
        SwlibUserConfigModel page = new SwlibUserConfigModel();
        page.setPassword("welcome1");
        assertTrue(page.apply());
        assertEquals("welcome1", shownPassword());
        String guid = guidRow[0];

        page = new SwlibUserConfigModel();
        page.setPassword("welcome2");
        assertTrue(page.apply());
        assertEquals("welcome2", shownPassword());
        assertEquals(guid, guidRow[0]);

        page = new SwlibUserConfigModel();
        page.setPassword("welcome2");
        assertFalse(page.apply());
    }
}
