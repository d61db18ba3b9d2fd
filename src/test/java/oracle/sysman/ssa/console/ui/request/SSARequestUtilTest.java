package oracle.sysman.ssa.console.ui.request;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork;

import org.junit.Test;

public class SSARequestUtilTest
{
    /** J211.2: each assembly network of a request is mapped to the default backend network, by name. */
    @Test
    public void assemblyNetworksGetTheDefaultBackendNetwork()
    {
        AssemblyNetwork web = new AssemblyNetwork() {
            @Override public String getName() { return "web"; }
        };
        List<SSAAssemblyNetworkQosConfig> mapping =
            SSARequestUtil.buildSsaNetworkQosMapping(Collections.singletonMap(web, "Gold"), "backend-1");
        assertEquals("web", mapping.get(0).getAssemblyNetworkname());
        assertEquals("backend-1", mapping.get(0).getBackendNetworkName());
    }
}
