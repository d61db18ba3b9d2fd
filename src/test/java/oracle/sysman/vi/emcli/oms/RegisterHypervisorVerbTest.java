package oracle.sysman.vi.emcli.oms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.emCLI.Command;

import org.junit.Test;

/** add_virtual_platform checks its platforms, timeout, credentials and agents. */
public class RegisterHypervisorVerbTest {

    private static final String AGENT_URL = "https://agent1.example.com:3872/emd/main/";

    /** A repository that knows one agent, agent1.example.com:3872, which is up. */
    private static Connection repository() {
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] { Connection.class },
                (p, m, a) -> "prepareStatement".equals(m.getName()) ? statement((String) a[0]) : null);
    }

    private static PreparedStatement statement(final String sql) {
        final String[] bound = new String[1];
        InvocationHandler h = (p, m, a) -> {
            if ("setString".equals(m.getName())) {
                bound[0] = (String) a[1];
            } else if ("executeQuery".equals(m.getName())) {
                Object value = null;
                if (sql.startsWith("SELECT emd_url") && "agent1.example.com:3872".equals(bound[0])) {
                    value = AGENT_URL;
                } else if (sql.startsWith("SELECT a.current_status") && AGENT_URL.equals(bound[0])) {
                    value = 1;
                }
                return rows(value);
            }
            return null;
        };
        return (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(),
                new Class<?>[] { PreparedStatement.class }, h);
    }

    private static ResultSet rows(final Object value) {
        final boolean[] read = new boolean[1];
        return (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] { ResultSet.class },
                (p, m, a) -> {
                    if ("next".equals(m.getName())) {
                        boolean has = value != null && !read[0];
                        read[0] = true;
                        return has;
                    }
                    if ("getInt".equals(m.getName())) {
                        return value;
                    }
                    return "getString".equals(m.getName()) ? value : null;
                });
    }

    /** The verb's call as emcli makes it: a command with the caller's locale and the options given. */
    private static int run(final Map<String, String> options, ByteArrayOutputStream err) {
        Command command = new Command() {
            public Locale getLocale() { return Locale.US; }
            public Object getOptions() { return options; }
        };
        return new RegisterHypervisorVerb(repository()).execute(command,
                new PrintStream(new ByteArrayOutputStream()), new PrintStream(err));
    }

    @Test
    public void goodInputPassesEveryCheckAndBadInputIsReportedInOneRun() {
        Map<String, String> good = new LinkedHashMap<String, String>();
        good.put("name", "vserver1.example.com\n10.0.0.1-3");
        good.put("agent", "agent1.example.com:3872");
        good.put("credentials", "type:DMOvsBasicCreds;OVSUsername:root;PrivilegeType:none;OVSPassword");
        good.put("OVSPassword", "secret");
        good.put("metric_execution_timeout", "90");
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        // The checks pass; 231's target manager then submits the registration job, which needs the job system (not here).
        assertEquals(1, run(good, err));
        assertEquals(ResourceBundle.getBundle(ViOMSSideMsg.class.getName()).getString("FAILED_REGISTRATION"), err.toString().trim());

        Map<String, String> bad = new LinkedHashMap<String, String>();
        bad.put("name", "vserver1\nVSERVER1\nnot a host");
        bad.put("agent", "agent9.example.com:3872");
        bad.put("credentials", "type:DMOvsBasicCreds;OVSUsername:root;PrivilegeType:sudo");
        bad.put("metric_execution_timeout", "0");
        err = new ByteArrayOutputStream();
        assertEquals(223, run(bad, err));
        String errors = err.toString();
        for (String expected : new String[] { "Virtual servers not specified in a valid format.",
                "Duplicate virtual servers found", "Metric Execution Timeout 0 is not in range of 1 to 600.",
                "Password is mandatory.", "Sudo command is mandatory", "RunAs is mandatory",
                "Monitoring agent is invalid." }) {
            assertTrue(errors, errors.contains(expected));
        }
    }
}
