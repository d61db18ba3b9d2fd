package oracle.sysman.xa.dbmdiscovery.procedure;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.Test;

public class DbmTargetsDiscoverTest {

    private static ScalarValue scalar(String s) {
        ScalarValue v = new ScalarValue();
        v.setActualValue(s);
        return v;
    }

    /** Runs the discovery step with agent1 as discovery and monitoring agent, whose recorded version is the one given (none for null). */
    private static String discover(final String agentVersion) {
        return discover(agentVersion, new HashMap<List<Object>, String>(), new StringBuilder());
    }

    /** The same, the repository holding the versions of the plug-ins deployed: on the OMS by plug-in and OMS name (none configured here), on an agent by plug-in, content type and agent; then the settings given as name, value pairs. */
    private static String discover(final String agentVersion, final Map<List<Object>, String> plugins, final StringBuilder output, String... settings) {
        final EMConnection repo = new EMConnection() {
            public PreparedStatement prepareStatement(final String sql) {
                final List<Object> bound = new ArrayList<Object>();
                return (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p, m, a) -> {
                        if (m.getName().equals("setString")) bound.add(a[1]);
                        if (!m.getName().equals("executeQuery")) return null;
                        final String answer = sql.contains("gc_current_deployed_plugin") ? plugins.get(bound)
                            : sql.contains("'Version'") && bound.equals(Arrays.asList("agent1:3872", "oracle_emd")) ? agentVersion : null;
                        final boolean[] row = {answer != null};
                        return Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class}, (p2, m2, a2) -> {
                            if (m2.getName().equals("next")) { boolean r = row[0]; row[0] = false; return r; }
                            return m2.getName().equals("getString") ? answer : null;
                        });
                    });
            }
        };
        ExecutionContext ctx = new ExecutionContext() {
            public Connection getConnection() { return repo; }
            public void writeOutput(String text) { output.append(text); }
        };
        EMSecurityContext.setConnection(repo);
        MapValue config = new MapValue();
        config.setProperty("discoveryAgentUrl", scalar("https://agent1:3872/emd/main/"));
        ListValue<ScalarValue> monitors = new ListValue<ScalarValue>();
        monitors.add(scalar("https://agent1:3872/emd/main/"));
        config.setProperty("monitorAgentUrl", monitors);
        for (String flag : new String[] {"isRemoteAgent", "isIPV6", "isStatic", "computenodeSnmpSub", "cellSnmpSub"}) config.setProperty(flag, scalar("0"));
        config.setProperty("ibSwitchName", scalar("192.0.2.20"));
        config.setProperty("outputFileLoc", scalar("out1.txt"));
        config.setProperty("cellMetricSrc", scalar("CellCLI"));
        for (int i = 0; i < settings.length; i += 2) config.setProperty(settings[i], scalar(settings[i + 1]));
        ctx.getExecutionData().setValue(new VariableDef() { public String getName() { return "configMap"; } }, config);
        try {
            new DbmTargetsDiscover().execute(ctx, new Object[0]);
            return null;
        } catch (ProcedureException e) {
            return e.getMessage();
        } finally {
            EMSecurityContext.setConnection(null);
        }
    }

    // The discovery agent (host:port of its URL) must have a recorded version of 13.2 or later
    @Test
    public void discoveryAgentVersionChecked() {
        ResourceBundle msg = ResourceBundle.getBundle("oracle.sysman.xa.dbmdiscovery.model.rsc.XaDbmDiscoveryModelMsg");
        assertEquals(MessageFormat.format(msg.getString("MIN_AGENT_VERSION_NOT_MET"), "13.1.0.0.0"), discover("13.1.0.0.0"));
        assertEquals(MessageFormat.format(msg.getString("AGENT_VERSION_NOT_FOUND"), "agent1:3872"), discover(null));
    }

    // An agent recent enough goes on to the switch name of the network type chosen (IB unless
    // told RoCE), which must be given: an empty one stops the job with the refusal worded for that type
    @Test
    public void switchNameOfNetworkTypeRequired() {
        ResourceBundle msg = ResourceBundle.getBundle("oracle.sysman.xa.dbmdiscovery.model.rsc.XaDbmDiscoveryModelMsg");
        Map<List<Object>, String> none = new HashMap<List<Object>, String>();
        assertEquals(msg.getString("EMPTY_IB_NAME"), discover("13.5.0.0.0", none, new StringBuilder(), "ibSwitchName", ""));
        assertEquals(msg.getString("EMPTY_ROCE_NAME"), discover("13.5.0.0.0", none, new StringBuilder(), "networkType", "RoCE"));
    }

    // An agent recent enough goes on to the plug-in check, which reads the versions of the
    // xa and si plug-ins deployed on the OMS and, for discovery, on that agent: an si plug-in older
    // than 13.2.3 on the agent is named and stops the job; recent enough, the job goes on to the system check
    // (which, given no credentials, stops with its generic error)
    @Test
    public void pluginVersionsChecked() {
        ResourceBundle msg = ResourceBundle.getBundle("oracle.sysman.xa.dbmdiscovery.model.rsc.XaDbmDiscoveryModelMsg");
        Map<List<Object>, String> plugins = new HashMap<List<Object>, String>();
        plugins.put(Arrays.asList("oracle.sysman.xa", null), "13.5.1.0.0");
        plugins.put(Arrays.asList("oracle.sysman.si", null), "13.5.1.0.0");
        plugins.put(Arrays.asList("oracle.sysman.xa", "Discovery", "agent1:3872"), "13.5.1.0.0");
        plugins.put(Arrays.asList("oracle.sysman.si", "Discovery", "agent1:3872"), "13.2.2.0.0");
        StringBuilder output = new StringBuilder();
        assertEquals(msg.getString("PLUGIN_CHECK_ERR"), discover("13.5.0.0.0", plugins, output));
        assertEquals(MessageFormat.format(msg.getString("PLUGIN_MIN_VERSION_NOT_MET"), "Agent oracle.sysman.si", "13.2.2.0.0", "13.2.3.0.0") + "\n", output.toString());
        plugins.put(Arrays.asList("oracle.sysman.si", "Discovery", "agent1:3872"), "13.5.1.0.0");
        output.setLength(0);
        assertEquals(msg.getString("DP_STEP_GENERIC_ERR"), discover("13.5.0.0.0", plugins, output));
        assertEquals(msg.getString("PERFORM_SYS_CHK_MSG") + "\n\n", output.toString());
    }
}
