package oracle.sysman.vt.service.provisioning.deployment.common.impl;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;

import org.junit.Test;

public class VMConfigImplTest {

    /** J291.3: a guest VM configured from another one takes over its basic settings and its NICs. */
    @Test
    public void copyTakesOverBasicSettingsAndNics() {
        VMConfigImpl source = new VMConfigImpl("gvm1", new VMMasterConfig() {});
        source.basicConfig = new VMBasicConfigImpl(false, false, null);
        source.basicConfig.setRootPassword("welcome1");
        source.basicConfig.setDomainType(VMBasicConfig.DomainType.XEN_HVM);
        VirtualNicConfigurationImpl nic = new VirtualNicConfigurationImpl();
        nic.setMacAddress("00:21:f6:00:00:01");
        nic.getStaticNicConfiguration().setDnsList(new ArrayList<String>(Arrays.asList("10.0.0.1")));
        source.networkConfig = new ArrayList<VirtualNicConfiguration>(Arrays.asList(nic));
        source.storageConfig = new ArrayList<>();

        VMConfigImpl copy = new VMConfigImpl(source);

        assertEquals("welcome1", copy.getBasicConfig().getRootPassword());
        assertEquals(VMBasicConfig.DomainType.XEN_HVM, copy.getBasicConfig().getDomainType());
        assertEquals("00:21:f6:00:00:01", copy.getNetworkConfig().get(0).getMacAddress());
        assertEquals("10.0.0.1", copy.getNetworkConfig().get(0).getStaticNicConfiguration().getDnsListAsString());
    }

    /** J291.3: a guest VM made from hardware of an HVM type is an HVM domain; other types stay PVM. */
    @Test
    public void hardwareVirtualizationTypeSetsTheDomainType() {
        HardwareConfig hardware = new HardwareConfig();
        hardware.setVirtualizationType("hvm");
        assertEquals(VMBasicConfig.DomainType.XEN_HVM, new VMConfigImpl("gvm1", hardware).getBasicConfig().getDomainType());
        hardware.setVirtualizationType("other");
        assertEquals(VMBasicConfig.DomainType.XEN_PVM, new VMConfigImpl("gvm1", hardware).getBasicConfig().getDomainType());
    }
}
