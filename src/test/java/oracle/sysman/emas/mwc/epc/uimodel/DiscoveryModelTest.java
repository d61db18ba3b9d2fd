package oracle.sysman.emas.mwc.epc.uimodel;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collections;

import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

/** Discovery of a service's domain. */
public class DiscoveryModelTest {

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    /** The agent lookup failed while the page loaded, so there is no agent map: discover still runs to the submission. */
    @Test
    public void discoverySubmitsWhenTheAgentLookupFailed() throws Exception {
        // the repository has the FMW plug-in deployed
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> !m.getName().equals("prepareStatement") ? null : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p2, m2, a2) -> {
                if (!m2.getName().equals("executeQuery")) return null;
                final int[] row = {0};
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
                    (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.valueOf(row[0]++ == 0) : null);
            })));
        DiscoveryModel.ServerInfo server = new DiscoveryModel.ServerInfo("ms1");
        server.setHostName("host1.example");
        server.setOpcSshPubKey("pub1");
        server.setOpcSshPvtKey("pvt1");
        DiscoveryModel model = new DiscoveryModel();
        model.setManagedServers(Collections.singletonList(server));

        model.discover();
    }
}
