package oracle.sysman.fa.processcontrol.job.command;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;

import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.job.CommandManager;

import org.junit.After;
import org.junit.Test;

/** The availability check reads the host's agent and reports both as up. */
public class AgentAvailabilityCheckerTest {

    private final ManageableEntity host = new ManageableEntity("host", "host1.example.com");

    @After
    public void drop() throws Exception {
        EntityManager.instance().deleteEntity(null, host, false);
    }

    @Test
    public void hostAndAgentUpLeaveTheStepSucceeded() throws Exception {
        // every target asked about is up (status code 1)
        final Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> m.getName().equals("prepareStatement")
                ? Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p2, m2, a2) -> {
                        if (!m2.getName().equals("executeQuery")) return null;
                        final int[] next = {0};
                        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.valueOf(next[0]++ == 0)
                                : m3.getName().equals("getInt") ? Integer.valueOf(1) : null);
                    })
                : null);
        host.setAgent("https://host1.example.com:3872/emd/main/");
        EntityManager.instance().createEntities(conn, new ManageableEntity[] {host});
        final StringWriter out = new StringWriter();
        CommandManager manager = new CommandManager() {
            public Connection getContextConnection() { return conn; }
            public Writer getOutputWriter(Connection c) { return out; }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("host_name", "host1.example.com");

        assertArrayEquals(new int[] {5, 0}, new AgentAvailabilityChecker().executeCommand("checkAgent", params, manager));
        assertTrue(out.toString(), out.toString().contains("EMAgent 'host1.example.com:3872' status --> Target Up"));
    }
}
