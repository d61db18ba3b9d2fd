package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.deployment.agentpush;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** Checking the agent-push parameters. */
public class CheckParamsCmdTest {

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    /** A shared deployment under a master agent the repository holds passes the master-agent check; the job was given no host credentials, so it is refused at the credential check. */
    @Test
    public void sharedDeploymentFindsItsMasterAgent() {
        // the repository holds a GUID for any target asked about
        final List<Object> bound = new ArrayList<Object>();
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> m.getName().equals("prepareStatement")
                ? Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p2, m2, a2) -> {
                    if (m2.getName().equals("setString")) bound.add(a2[1]);
                    return m2.getName().equals("executeQuery")
                        ? Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.TRUE
                                : m3.getName().equals("getString") ? "6A1B2C3D4E5F60718293A4B5C6D7E8F9" : null)
                        : null;
                })
                : null));
        final StringWriter out = new StringWriter();
        CommandManager manager = managerWritingTo(out);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("agent_hostname", "vm1.example.com");
        params.put("agent_deployment_type", "shared");
        params.put("master_agent", "agenthost1.example.com:3872");
        params.put("targetName", "vm1.example.com");

        assertArrayEquals(new int[] {4, 2}, new CheckParamsCmd().executeCommand("CheckParams", params, manager));
        assertEquals(Arrays.asList("oracle_emd", "agenthost1.example.com:3872"), bound);
        assertFalse(out.toString(), out.toString().contains("Error validating master agent"));
        assertTrue(out.toString(), out.toString().contains("Root Credentials can mot be null"));
    }

    /** A job given no deployment type is refused as having an invalid one. */
    @Test
    public void aJobGivenNoDeploymentTypeIsRefused() {
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> null));
        final StringWriter out = new StringWriter();
        CommandManager manager = managerWritingTo(out);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("agent_hostname", "vm1.example.com");
        params.put("targetName", "vm1.example.com");

        assertArrayEquals(new int[] {4, 2}, new CheckParamsCmd().executeCommand("CheckParams", params, manager));
        assertTrue(out.toString(), out.toString().contains("Invalid Agent Deployment Type"));
    }

    /** A command manager that writes the job's output and errors to the given writer. */
    static CommandManager managerWritingTo(final StringWriter out) {
        return new CommandManager() {
            public Writer getOutputWriter(Connection conn) { return out; }
            public Writer getErrorWriter(Connection conn) { return out; }
        };
    }
}
