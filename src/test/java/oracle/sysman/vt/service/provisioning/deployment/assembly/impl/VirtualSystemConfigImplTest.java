package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Disk;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemNIC;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;

import org.junit.Test;

public class VirtualSystemConfigImplTest {

    @Test
    public void disksAndNicsComeFromTheHardwareProfile() {
        final Disk disk = new Disk() {
            public String getId() { return "root"; }
            public String getCapacity() { return "2048"; }
        };
        final VirtualSystemNIC nic = new VirtualSystemNIC() { public String getName() { return "eth0"; } };
        final VirtualSystem.HardwareProfile hw = new VirtualSystem.HardwareProfile() {
            public List<Disk> getDiskReferences() { return Arrays.asList(disk); }
            public List<VirtualSystemNIC> getNics() { return Arrays.asList(nic); }
        };
        VirtualSystem vs = new VirtualSystem() {
            public VirtualSystem.HardwareProfile getHardwareProfile(DeploymentOption o) { return hw; }
            public VirtualSystem.VirtualizationType getVirtualizationType() { return null; }
        };

        VirtualSystemConfigImpl config = new VirtualSystemConfigImpl(vs, null, null, "a1");

        AssemblyVirtualDiskConfiguration d = config.getStorageConfig().get(0);
        assertEquals("root", d.getDiskName());
        assertEquals(Long.valueOf(2048), d.getSizeInMB());
        assertTrue(d.isFromDefinition());
        assertSame(disk, d.getBackendObject());
        AssemblyVirtualNicConfiguration n = config.getNetworkConfig().get(0);
        assertEquals("eth0", n.getNicName());
        assertSame(nic, n.getBackendObject());
    }

    /** A hardware-virtualized system is deployed as an HVM domain. */
    @Test
    public void hardwareVirtualizedSystemIsHvm() {
        VirtualSystem vs = new VirtualSystem() {
            public VirtualSystem.VirtualizationType getVirtualizationType() { return VirtualSystem.VirtualizationType.HARDWARE_VIRTUALIZED; }
        };
        assertEquals(VMBasicConfig.DomainType.XEN_HVM, new VirtualSystemConfigImpl(vs, null, null, "a1").getBasicConfig().getDomainType());
    }
}
