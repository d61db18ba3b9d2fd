package oracle.sysman.emas.mwc.epc.uimodel;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.ResourceBundle;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

public class InstancesModelTest {

    private static String service(String name, String status) {
        return "{\"service_name\":\"" + name + "\",\"status\":\"" + status + "\",\"wlsVersion\":\"12.2.1\","
            + "\"edition\":\"EE\",\"creation_time\":\"Mon Jan 05 14:03:22 UTC 2015\"}";
    }

    /** The service manager lists a service in each state it reports; all four are listed. */
    @Test
    public void listsServicesInEveryState() throws Exception {
        final byte[] body = ("{\"services\":[" + service("s1", "Running") + "," + service("s2", "In Progress") + ","
            + service("s3", "Terminating") + "," + service("s4", "Maintenance") + "]}").getBytes(StandardCharsets.UTF_8);
        HttpServer sm = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        sm.createContext("/jaas/api/v1.1/instances/dom1", ex -> {
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        sm.start();
        try {
            // no repository here: every statement fails, so the target names stay unset
            final Connection repo = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {Connection.class}, (p, m, a) -> { throw new SQLException("no repository"); });
            InstancesModel model = new InstancesModel() {
                @Override
                public Connection getConnection() {
                    return repo;
                }
            };
            model.initializeData();
            model.getSites().add("site1");
            SiteInfo site = new SiteInfo("site1");
            site.setServiceManagerUrl("http://127.0.0.1:" + sm.getAddress().getPort());
            site.setUserName("admin");
            site.setPassword("secret");
            site.setIdentityDomain("dom1");

            model.getJcsInstances(site);

            assertNull(model.getInstancesError());
            List<InstancesModel.InstanceInfo> instances = model.getInstanceInfo();
            assertEquals(4, instances.size());
            assertEquals("s4", instances.get(3).getName());
            ResourceBundle texts = ResourceBundle.getBundle("oracle.sysman.emas.mwc.epc.ui.MwcEpcUiMsg");
            assertEquals(texts.getString("MAINTENANCE_BADGE_ICON_TIP"), instances.get(3).getJcsStatus());
            assertEquals(texts.getString("STATUS_MAINTENANCE"), instances.get(3).getStatusTxt());
            // a running instance's status is a whole text, though the family home formats the same key with its count
            assertEquals(texts.getString("RUNNING"), instances.get(0).getJcsStatus());
            assertEquals(texts.getString("RUNNING"), java.text.MessageFormat.format(instances.get(0).getJcsStatus(), 3));
        } finally {
            sm.stop(0);
        }
    }
}
