package oracle.sysman.emgc.provision.jobs.commands;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;

import org.junit.After;
import org.junit.Test;

/**
 * Runs the cluster provisioning step with the parameter its cluster assignment submits it with,
 * against a repository connection that records the queries and values it is given and holds no
 * rows.
 */
public class ClusterProvisionCommandTest {

    private final List<String> executed = new ArrayList<>();

    private Object fake(Class<?> type) {
        final List<String> bound = new ArrayList<>();
        final String[] sql = new String[1];
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {type}, (p, m, a) -> {
            switch (m.getName()) {
                case "prepareStatement":
                    PreparedStatement statement = (PreparedStatement) fake(PreparedStatement.class);
                    statement.setString(0, (String) a[0]);
                    return statement;
                case "setString":
                    if (sql[0] == null) {
                        sql[0] = (String) a[1];
                    } else {
                        bound.add((String) a[1]);
                    }
                    return null;
                case "executeQuery":
                    executed.add(sql[0] + " " + bound);
                    return fake(ResultSet.class);
                default:
                    return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
            }
        });
    }

    @After
    public void tearDown() {
        ProvisioningRequest.setContext(null);
    }

    @Test
    public void theStepLooksUpTheAssignmentItIsSubmittedWith() throws Exception {
        final Connection connection = (Connection) fake(Connection.class);
        CommandManager manager = new CommandManager() {
            public Connection getConnection() { return connection; }
            public String getJobOwner() { return "SYSMAN"; }
        };
        HashMap<String, Object> params = new HashMap<>();
        params.put("assignment_urn", "oracle:defaultService:em:provisioning:1:Assignment:ASN1");

        // the repository holds no such assignment, so the step fails after looking it up
        assertArrayEquals(new int[] {4, 23}, new ClusterProvisionCommand().executeCommand("ClusterProvision", params, manager));
        assertEquals(Arrays.asList("SELECT ASSIGNMENT_TYPE  FROM MGMT_PROV_ASSIGNMENT WHERE ASSIGNMENT_GUID = ? [ASN1]"), executed);
    }
}
