package oracle.sysman.xa.dbmdiscovery.procedure.ExtendedRackDiscovery;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;

import org.junit.Test;

/** J304.3: the expansion-rack discovery writes its input errors to the job output naming the argument. */
public class PrintExpansionRackDiscoveryMessagesTest {

    @Test
    public void anInvalidAgentUrlIsReportedForItsArgument() throws Exception {
        final StringBuilder output = new StringBuilder();
        ExecutionContext job = new ExecutionContext() {
            @Override public void writeOutput(String text) { output.append(text); }
        };
        PrintExpansionRackDiscoveryMessages print = new PrintExpansionRackDiscoveryMessages("StorageExpansionRackDiscovery", job,
            ResourceBundle.getBundle("oracle.sysman.xa.provisioning.rsc.DbmProvMsg", Locale.ENGLISH), new Logger());

        print.informAgentUrlNotValid("storage_agent_url");

        assertEquals("Agent URL not valid error: storage_agent_url", output.toString().trim());
    }
}
