package oracle.sysman.emfa.view.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.MWTargetNodeDisc;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;

import org.junit.Test;

public class TargetNodeDiscTest {

    // A discovered target monitored by a local agent takes only an agent on its own host
    @Test
    public void agentMonitoredTargetTakesOnlyAnAgentOnItsHost() throws Exception {
        final TargetInstance target = new TargetInstance("app_server", "srv1");
        target.setHost("host1.example");
        target.addProperty(new TargetProperty("AgentMonitored", "true"));
        TargetNodeDisc node = new TargetNodeDisc(new MWTargetNodeDisc() {
            public TargetInstance getTargetInstance() { return target; }
        }, "discovery", null, null, new HashMap<String, String>());

        node.setAgentConfiguredName("host2.example:3872");
        assertNull(node.getAgentConfiguredName());
        node.setAgentConfiguredName("host1.example:3872");
        assertEquals("host1.example:3872", node.getAgentConfiguredName());
    }
}
