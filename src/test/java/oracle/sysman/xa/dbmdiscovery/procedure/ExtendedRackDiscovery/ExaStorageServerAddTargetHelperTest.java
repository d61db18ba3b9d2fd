package oracle.sysman.xa.dbmdiscovery.procedure.ExtendedRackDiscovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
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
        return addServer(server, repo, new ExecutionContext() {
            @Override public void writeOutput(String text) { output.append(text); }
        });
    }

    private static int addServer(ExaStorageServerAddTargetPojo server, Connection repo, ExecutionContext job) throws Exception {
        Logger log = new Logger();
        PrintExpansionRackDiscoveryMessages print = new PrintExpansionRackDiscoveryMessages("StorageExpansionRackDiscovery",
            job, ResourceBundle.getBundle("oracle.sysman.xa.provisioning.rsc.DbmProvMsg", Locale.US), log);
        ExaStorageServerAddTargetHelper helper = new ExaStorageServerAddTargetHelper("StorageExpansionRackDiscovery",
            repo, job, log, Locale.US, print);
        return helper.createNPlaceServerInRack(null, server);
    }

    // A storage server whose primary agent URL is well formed goes on to the agent
    // credential check (20018); a malformed URL is refused (20015) and the job output names the argument
    @Test
    public void primaryAgentUrlChecked() throws Exception {
        StringBuilder output = new StringBuilder();
        assertEquals(20018, addServer("https://agent1.example.com:3872/emd/main/", output));
        assertEquals(20015, addServer("agent1.example.com", output));
        assertTrue(output.toString(), output.toString().contains(MessageFormat.format(ResourceBundle.getBundle(
            "oracle.sysman.xa.provisioning.rsc.DbmProvMsg", Locale.US).getString("AGENT_URL_NOT_VALID_ERROR"), "exaServerMonitoringMap.primaryAgentUrl")));
    }

    // A server with a valid management address goes on to the agent check, which reads the current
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

    // With agent and server checked, the primary agent's named credential is read from the store:
    // one it does not hold is refused as not available (20026), one of a type other than a host credential
    // as of the wrong type (20027); a host credential goes on to the monitoring credential, here not held (20030)
    @Test
    public void primaryAgentNamedCredentialChecked() throws Exception {
        EMUserInfo user = new EMUserInfo();
        user.setEMUser("SYSMAN");
        EMSecurityContext.setSecurityContext(new EMSecurityContext(user));
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        try {
            assertEquals(20026, addServer(cell("192.0.2.10"), repo("1"), new StringBuilder()));
            String agent1 = save(cs, "AGENT1", "host", "HostCreds");
            String agent2 = save(cs, "AGENT2", "oracle_database", "DBCreds");
            try {
                assertEquals(20030, addServer(cell("192.0.2.10"), repo("1"), new StringBuilder()));
                ExaStorageServerAddTargetPojo db = cell("192.0.2.10");
                db.setInputTgtPrimaryAgentUserNamedCred("SYSMAN:AGENT2");
                assertEquals(20027, addServer(db, repo("1"), new StringBuilder()));
            } finally {
                cs.deleteCredential(null, agent1);
                cs.deleteCredential(null, agent2);
            }
        } finally {
            EMSecurityContext.clearSecurityContext();
        }
    }

    // When the job output cannot be written while the primary agent credential of the
    // wrong type is refused, the server is refused as failed placing credentials (20034), not added
    @Test
    public void failedCredentialPlacementRefused() throws Exception {
        EMUserInfo user = new EMUserInfo();
        user.setEMUser("SYSMAN");
        EMSecurityContext.setSecurityContext(new EMSecurityContext(user));
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        String agent1 = save(cs, "AGENT1", "oracle_database", "DBCreds");
        final StringBuilder output = new StringBuilder();
        final boolean[] failed = {false};
        try {
            assertEquals(20034, addServer(cell("192.0.2.10"), repo("1"), new ExecutionContext() {
                @Override public void writeOutput(String text) throws SQLException {
                    if (!failed[0] && text.contains("exaServerMonitoringMap.primaryAgentUserNamedCred")) {
                        failed[0] = true;
                        throw new SQLException("output not written");
                    }
                    output.append(text);
                }
            }));
            assertTrue(output.toString(), output.toString().contains(ResourceBundle.getBundle(
                "oracle.sysman.xa.provisioning.rsc.DbmProvMsg", Locale.US).getString("EXP_RACK_FAILED_PLACING_CREDS")));
        } finally {
            cs.deleteCredential(null, agent1);
            EMSecurityContext.clearSecurityContext();
        }
    }

    private static String save(EMCredentialService cs, String name, String targetType, String credType) {
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredName(name);
        return cs.createCredential(null, info, EMCredentialObjectFactory.createCredential(targetType, credType, new ArrayList<Object>()));
    }
}
