package oracle.sysman.ssa.console.ui.request;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork;
import oracle.sysman.emInternalSDK.vt.service.provisioning.setup.VmSizeObject;
import oracle.sysman.ssa.console.util.SSAVmSizeObject;

import org.junit.Test;

public class SSARequestUtilTest
{
    /** Each assembly network of a request is mapped to the default backend network, by name. */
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

    /** A request larger than the first of the sizes listed smallest first gets the size that holds it. */
    @Test
    public void requestLargerThanTheFirstSizeGetsTheSizeThatHoldsIt()
    {
        List<SSAVmSizeObject> sizes = Arrays.asList(size("Small", 1, 1024), size("Medium", 2, 4096));
        assertEquals("Medium", SSARequestUtil.getSuitableSize(2, 4096, sizes).getName());
    }

    private static SSAVmSizeObject size(final String name, final int vcpu, final int memory)
    {
        return new SSAVmSizeObject(new VmSizeObject() {
            @Override public String getName() { return name; }
            @Override public int getVcpu() { return vcpu; }
            @Override public int getMemory() { return memory; }
        });
    }
}
