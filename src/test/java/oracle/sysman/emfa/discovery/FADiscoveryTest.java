package oracle.sysman.emfa.discovery;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.DiscoveryInputOMSBeanBase;

import org.junit.Test;

public class FADiscoveryTest
{
    /** J021.1: a domain added for discovery is kept under its key with the admin server, farm, agent and disabled types it is given. */
    @Test
    public void addedDomainKeepsItsInput() throws Exception
    {
        DiscoveryInputOMSBeanBase input = new DiscoveryInputOMSBeanBase() {
            @Override public String getKey() { return "fahost.example:7001"; }
        };
        input.setHostname("fahost.example");
        input.setPort("7001");
        input.setUsername("admin");
        input.setDiscoAgentTargetName("fahost.example:3872");
        input.setTargetTypesToDisable(Arrays.asList("oracle_soainfra"));
        FADiscovery discovery = new FADiscovery();
        discovery.setInstIdentifier("FA1");

        String key = discovery.addFADomain(input, null);
        DiscoveryInputOMSBeanBase kept = discovery.geFAWLDomainDiscovery(key).getDiscoInput();
        assertEquals("fahost.example", kept.getHostname());
        assertEquals("7001", kept.getPort());
        assertEquals("FA1", kept.getFarmPrefix());
        assertEquals("fahost.example:3872", kept.getDiscoAgentTargetName());
        assertEquals(Arrays.asList("oracle_soainfra"), kept.getTargetTypesToDisable());
        assertEquals("admin", discovery.geFAWLDomainDiscovery(key).getUserName());
    }
}
