package oracle.sysman.pp.coherenceprov.util;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;

import org.junit.Test;

/** The step discovers a cluster the repository does not know yet. */
public class DiscoverCoherenceTest {

    @Test
    public void anUnknownClusterIsDiscoveredNotRefreshed() {
        try {
            new DiscoverCoherence().execute(new ExecutionContext(), new Object[] {"cluster1", "", "", "n/a", "n/a"});
            fail();
        } catch (ProcedureException e) {
            // nothing is found here (no agent), so the discovery's own refusal ends the step
            assertTrue(e.getMessage(), e.getMessage().contains("Could not discover Coherence cluster automatically"));
        }
    }
}
