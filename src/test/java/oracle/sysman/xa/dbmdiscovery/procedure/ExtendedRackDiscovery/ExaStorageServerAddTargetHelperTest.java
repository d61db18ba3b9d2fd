package oracle.sysman.xa.dbmdiscovery.procedure.ExtendedRackDiscovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;


import org.junit.Test;

public class ExaStorageServerAddTargetHelperTest {

    private static int addServer(String primaryAgentUrl, final StringBuilder output) throws Exception {
        ExaStorageServerAddTargetPojo server = new ExaStorageServerAddTargetPojo();
        server.setInputTgtName("cell01");
        server.setInputTgtType("oracle_exadata");
        server.setInputTgtExaMonNamedCred("SYSMAN:CELLMON");
        server.setInputTgtPrimaryAgentUrl(primaryAgentUrl);
        ExecutionContext job = new ExecutionContext() {
            @Override public void writeOutput(String text) { output.append(text); }
        };
        Logger log = new Logger();
        PrintExpansionRackDiscoveryMessages print = new PrintExpansionRackDiscoveryMessages("StorageExpansionRackDiscovery",
            job, ResourceBundle.getBundle("oracle.sysman.xa.provisioning.rsc.DbmProvMsg", Locale.US), log);
        ExaStorageServerAddTargetHelper helper = new ExaStorageServerAddTargetHelper("StorageExpansionRackDiscovery",
            null, job, log, Locale.US, print);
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
}
