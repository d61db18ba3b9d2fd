package oracle.sysman.xa.dbmdiscovery.procedure.ExtendedRackDiscovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.util.logging.Logger;


import org.junit.Test;

public class ExaStorageServerAddTargetHelperTest {

    private static ExaStorageServerAddTargetPojo server(String primaryAgentUrl) {
        ExaStorageServerAddTargetPojo server = new ExaStorageServerAddTargetPojo();
        server.setInputTgtName("cell01");
        server.setInputTgtType("oracle_exadata");
        server.setInputTgtExaMonNamedCred("SYSMAN:CELLMON");
        server.setInputTgtPrimaryAgentUrl(primaryAgentUrl);
        return server;
    }

    private static ExaStorageServerAddTargetPojo cell(String mgmtIp) {
        ExaStorageServerAddTargetPojo server = server("https://agent1:3872/emd/main/");
        server.setInputTgtPrimaryAgentUserNamedCred("SYSMAN:AGENT1");
        server.setInputTgtConfigPropCellName("cell01");
        server.setInputTgtConfigPropMgmtIPAddress(mgmtIp);
        return server;
    }

    /** A repository whose availability query answers the status given for the agent agent1:3872 only. */
    private static Connection repo(final String agentStatus) {
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> !m.getName().equals("prepareStatement") ? null : statement((String) a[0], agentStatus));
    }

    private static PreparedStatement statement(final String sql, final String agentStatus) {
        final List<Object> bound = new ArrayList<Object>();
        return (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
            (p, m, a) -> {
                if (m.getName().equals("setString")) bound.add(a[1]);
                if (!m.getName().equals("executeQuery")) return null;
                final boolean[] row = {sql.contains("current_status") && bound.equals(java.util.Arrays.asList("agent1:3872", "oracle_emd"))};
                return Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class}, (p2, m2, a2) -> {
                    if (m2.getName().equals("next")) { boolean r = row[0]; row[0] = false; return r; }
                    return m2.getName().equals("getString") ? agentStatus : null;
                });
            });
    }

    private static int addServer(String primaryAgentUrl, final StringBuilder output) throws Exception {
        return addServer(server(primaryAgentUrl), null, output);
    }

    private static int addServer(ExaStorageServerAddTargetPojo server, Connection repo, final StringBuilder output) throws Exception {
        ExecutionContext job = new ExecutionContext() {
            @Override public void writeOutput(String text) { output.append(text); }
        };
        Logger log = new Logger();
        PrintExpansionRackDiscoveryMessages print = new PrintExpansionRackDiscoveryMessages("StorageExpansionRackDiscovery",
            job, ResourceBundle.getBundle("oracle.sysman.xa.provisioning.rsc.DbmProvMsg", Locale.US), log);
        ExaStorageServerAddTargetHelper helper = new ExaStorageServerAddTargetHelper("StorageExpansionRackDiscovery",
            repo, job, log, Locale.US, print);
        return helper.createNPlaceServerInRack(null, server);
    }

    // J304.3: a storage server whose primary agent URL is well formed goes on to the agent
    // credential check (20018); a malformed URL is refused (20015) and the job output names the argument
    @Test
    public void primaryAgentUrlChecked() throws Exception {
        StringBuilder output = new StringBuilder();
        assertEquals(20018, addServer("https://agent1.example.com:3872/emd/main/", output));
        assertEquals(20015, addServer("agent1.example.com", output));
        assertTrue(output.toString(), output.toString().contains(MessageFormat.format(ResourceBundle.getBundle(
            "oracle.sysman.xa.provisioning.rsc.DbmProvMsg", Locale.US).getString("AGENT_URL_NOT_VALID_ERROR"), "exaServerMonitoringMap.primaryAgentUrl")));
    }

    // J304.3: a server with a valid management address goes on to the agent check, which reads the current
    // status of its primary agent (named host:port from its URL): refused while down (20043); with the agent up
    // a server already known is refused (20045); a server placed in a rack the platform does not know is refused (20007)
    @Test
    public void mgmtAddressAgentStatusAndRackChecked() throws Exception {
        assertEquals(20043, addServer(cell("192.0.2.10"), repo("0"), new StringBuilder()));
        assertEquals(20010, addServer(cell("192.0.2.300"), repo("1"), new StringBuilder()));
        ManageableEntity known = new ManageableEntity("oracle_exadata", "cell01");
        EntityManager.instance().createEntities(null, new ManageableEntity[] {known});
        try {
            assertEquals(20045, addServer(cell("2001:db8::10"), repo("1"), new StringBuilder()));
        } finally {
            EntityManager.instance().deleteEntity(null, known, false);
        }
        ExaStorageServerAddTargetPojo racked = cell("192.0.2.10");
        racked.setInputTgtRackName("rack1");
        assertEquals(20007, addServer(racked, repo("1"), new StringBuilder()));
    }
}
