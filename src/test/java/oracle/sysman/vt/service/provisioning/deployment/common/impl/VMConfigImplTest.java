package oracle.sysman.vt.service.provisioning.deployment.common.impl;

import static org.junit.Assert.assertEquals;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;

import org.junit.Test;

public class VMConfigImplTest {

    /** A guest VM made from hardware of an HVM type is an HVM domain; other types stay PVM. */
    @Test
    public void hardwareVirtualizationTypeSetsTheDomainType() {
        HardwareConfig hardware = new HardwareConfig();
        hardware.setVirtualizationType("hvm");
        assertEquals(VMBasicConfig.DomainType.XEN_HVM, new VMConfigImpl("gvm1", hardware).getBasicConfig().getDomainType());
        hardware.setVirtualizationType("other");
        assertEquals(VMBasicConfig.DomainType.XEN_PVM, new VMConfigImpl("gvm1", hardware).getBasicConfig().getDomainType());
    }
}
