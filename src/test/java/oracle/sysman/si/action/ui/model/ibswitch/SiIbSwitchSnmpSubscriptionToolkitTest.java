package oracle.sysman.si.action.ui.model.ibswitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMSSHHostInfo;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMOperation;
import oracle.sysman.emSDK.agent.client.TMOperationStatus;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;

import org.junit.After;
import org.junit.Test;

public class SiIbSwitchSnmpSubscriptionToolkitTest {

    @After
    public void clear() {
        new TMClientFactory().setDefaultTMClientFactory(null);
    }

    @Test
    public void theRuleListingIsAskedOfTheSwitchAtItsManagementAddress() throws Exception {
        final List<String> asked = new ArrayList<String>();
        TMClientFactory agent = new TMClientFactory() {
            @Override public TMClient createTMClient(final Object agentUrl) {
                return new TMClient() {
                    @Override public TMOperationStatus performOperation(TMOperation op, TMAuthScheme auth, Object in, Object out) {
                        TMSSHHostInfo host = auth.getSshHostInfo();
                        asked.add(agentUrl + " " + host.getHostname() + ":" + host.getPort());
                        return TMOperationStatus.FAILED;
                    }
                };
            }
        };
        agent.setDefaultTMClientFactory(agent);
        assertNull(SiIbSwitchSnmpSubscriptionToolkit.getFirstUnallocatedRuleForSnmpSubscription("ib1", new EMCredentialReference(), "ib1-ilom.example", 22,
            "https://agent1.example:3872/emd/main/", "agent1.example", "3872", "public", "v2c"));
        assertEquals("[https://agent1.example:3872/emd/main/ ib1-ilom.example:22]", asked.toString());
    }
}
