package oracle.sysman.vt.service.provisioning.deployment.discovery;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;

import org.junit.After;
import org.junit.Test;

/** A target discovered in a new VM is saved with its host's agent URL. */
public class GenericDiscoverHandlerTest {

    @After
    public void drop() throws Exception { new EntityManager().deleteEntity(null, new ManageableEntity("generic_type", "t1"), false); }

    @Test
    public void theDiscoveredTargetGetsItsHostsAgent() throws Exception {
        final Map<Integer, Object> binds = new HashMap<Integer, Object>();
        // The repository knows the agent of host h1.example.com.
        OracleConnection conn = (OracleConnection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OracleConnection.class}, (p, m, a) ->
            !m.getName().equals("prepareStatement") ? null : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) binds.put((Integer) a2[0], a2[1]);
                if (!m2.getName().equals("executeQuery")) return null;
                final boolean found = "h1.example.com".equals(binds.get(1)) && "host".equals(binds.get(2));
                final int[] row = {0};
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
                    (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.valueOf(found && row[0]++ == 0) : m3.getName().equals("getString") ? "https://h1.example.com:3872/emd/main/" : null);
            }));

        new GenericDiscoverHandler().discover(conn, "h1.example.com", "t1", "generic_type", new HashMap(), new HashMap());

        assertEquals("https://h1.example.com:3872/emd/main/", EntityManager.registered("generic_type", "t1").getAgent());
    }
}
