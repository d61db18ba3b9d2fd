package oracle.sysman.oci.fwk.webservice;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.svc.conn.ConnectionService;

import org.codehaus.jettison.json.JSONArray;
import org.junit.After;
import org.junit.Test;

/** The cloud profile page's agent selector. */
public class OciRestUiServiceTest {

    @After
    public void clear() {
        ConnectionService.setConnection(null);
    }

    @Test
    public void theSelectorListsEachAgentWithItsStatus() throws Exception {
        // The repository's agent rows: host name and whether it is active.
        final Object[][] rows = {{"host1", 1}, {"host2", 0}};
        ConnectionService.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> !m.getName().equals("prepareStatement") ? null
                : Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p2, m2, a2) -> {
                        if (!m2.getName().equals("executeQuery")) return null;
                        final int[] row = {-1};
                        return Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.valueOf(++row[0] < rows.length)
                                : m3.getName().equals("getString") ? rows[row[0]][0]
                                : m3.getName().equals("getInt") ? rows[row[0]][1] : null);
                    })));

        JSONArray agents = new JSONArray((String) new OciRestUiService().getTargetSelectors().getEntity());

        assertEquals(2, agents.length());
        assertEquals("host1", agents.getJSONObject(0).getString("MonitoringAgentKey"));
        assertEquals("UP", agents.getJSONObject(0).getString("MonitoringAgentStatus"));
        assertEquals("DOWN", agents.getJSONObject(1).getString("MonitoringAgentStatus"));
    }

    @Test
    public void aFailedAgentQueryAnswersAServerError() {
        ConnectionService.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> {
                if (m.getName().equals("prepareStatement")) throw new SQLException("repository down");
                return null;
            }));

        assertEquals(500, new OciRestUiService().getTargetSelectors().getStatus());
    }

    @Test
    public void aProfileIsSubmittedWhereNoHostCredentialOfTheDefaultNameIsKept() throws Exception {
        String profile = "{\"CloudProfileName\" : \"prof1\", \"MonitoringAgentKey\" : \"host1\", \"HomeRegionKey\" : \"region1\", \"TenancyOCID\" : \"tenancy1\","
            + " \"Fingerprint\" : \"fp1\", \"UserOCID\" : \"user1\", \"PrivateKey\" : \"key1\", \"Passphrase\" : \"phrase1\"}";

        assertEquals(200, new OciRestUiService().addProfile(profile).getStatus());
    }
}
