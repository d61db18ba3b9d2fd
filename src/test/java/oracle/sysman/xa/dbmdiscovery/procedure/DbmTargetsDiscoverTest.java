package oracle.sysman.xa.dbmdiscovery.procedure;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;

import org.junit.Test;

public class DbmTargetsDiscoverTest {

    private static ScalarValue scalar(String s) {
        ScalarValue v = new ScalarValue();
        v.setActualValue(s);
        return v;
    }

    /** Runs the discovery step with agent1 as discovery and monitoring agent, whose recorded version is the one given (none for null). */
    private static String discover(final String agentVersion) {
        final EMConnection repo = new EMConnection() {
            public PreparedStatement prepareStatement(final String sql) {
                final List<Object> bound = new ArrayList<Object>();
                return (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p, m, a) -> {
                        if (m.getName().equals("setString")) bound.add(a[1]);
                        if (!m.getName().equals("executeQuery")) return null;
                        final boolean[] row = {agentVersion != null && sql.contains("'Version'") && bound.equals(Arrays.asList("agent1:3872", "oracle_emd"))};
                        return Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class}, (p2, m2, a2) -> {
                            if (m2.getName().equals("next")) { boolean r = row[0]; row[0] = false; return r; }
                            return m2.getName().equals("getString") ? agentVersion : null;
                        });
                    });
            }
        };
        ExecutionContext ctx = new ExecutionContext() {
            public Connection getConnection() { return repo; }
        };
        MapValue config = new MapValue();
        config.setProperty("discoveryAgentUrl", scalar("https://agent1:3872/emd/main/"));
        ListValue<ScalarValue> monitors = new ListValue<ScalarValue>();
        monitors.add(scalar("https://agent1:3872/emd/main/"));
        config.setProperty("monitorAgentUrl", monitors);
        for (String flag : new String[] {"isRemoteAgent", "isIPV6", "isStatic"}) config.setProperty(flag, scalar("0"));
        config.setProperty("outputFileLoc", scalar("out1.txt"));
        config.setProperty("cellMetricSrc", scalar("CellCLI"));
        ctx.getExecutionData().setValue(new VariableDef() { public String getName() { return "configMap"; } }, config);
        try {
            new DbmTargetsDiscover().execute(ctx, new Object[0]);
            return null;
        } catch (ProcedureException e) {
            return e.getMessage();
        }
    }

    // J304.1: the discovery agent (host:port of its URL) must have a recorded version of 13.2 or later
    @Test
    public void discoveryAgentVersionChecked() {
        ResourceBundle msg = ResourceBundle.getBundle("oracle.sysman.xa.dbmdiscovery.model.rsc.XaDbmDiscoveryModelMsg");
        assertEquals(MessageFormat.format(msg.getString("MIN_AGENT_VERSION_NOT_MET"), "13.1.0.0.0"), discover("13.1.0.0.0"));
        assertEquals(MessageFormat.format(msg.getString("AGENT_VERSION_NOT_FOUND"), "agent1:3872"), discover(null));
    }
}
