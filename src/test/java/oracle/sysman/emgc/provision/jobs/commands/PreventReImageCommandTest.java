package oracle.sysman.emgc.provision.jobs.commands;

import static org.junit.Assert.assertArrayEquals;

import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;

import org.junit.After;
import org.junit.Test;

/** The job step that keeps a provisioned host from being re-imaged on its next network boot. */
public class PreventReImageCommandTest {

    @After
    public void tearDown() {
        ProvisioningRequest.setContext(null);
    }

    @Test
    public void aJobWithoutResetTimeEndsWithTheParameterError() throws Exception {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("assignment_urn", "urn:assignment");
        params.put("configFile", "/etc/dhcpd.conf");
        params.put("hw_urn", "urn:hw");
        params.put("targetName", "boot.example");
        params.put("targetType", "host");
        params.put("username", "prov");
        params.put("password", "secret");

        assertArrayEquals(new int[] {3, 1},
            new PreventReImageCommand().executeCommand("PreventReImage", params, new CommandManager()));
    }
}
