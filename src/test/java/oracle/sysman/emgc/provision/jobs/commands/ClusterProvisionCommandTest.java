package oracle.sysman.emgc.provision.jobs.commands;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.sql.Connection;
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

    @After
    public void tearDown() {
        ProvisioningRequest.setContext(null);
    }

    @Test
    public void theStepLooksUpTheAssignmentItIsSubmittedWith() throws Exception {
        final Connection connection = (Connection) RepositoryFake.fake(Connection.class, null, executed);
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
