package oracle.sysman.vt.service.provisioning.deployment.iso.impl;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.iso.api.IsoRequestInitMetadata;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.HardwareConfig;

import org.junit.Test;

/** An ISO deployment request of several VMs has one VM configuration per VM name asked for. */
public class IsoDeploymentRequestConfigDataImplTest {

    @Test
    public void eachNamedVmGetsItsConfiguration() {
        IsoRequestInitMetadata metadata = new IsoRequestInitMetadata();
        metadata.setNumInstances(2);
        metadata.setIndividualVMNames(new String[] { "vm1", "vm2" });
        IsoDeploymentRequestConfigDataImpl config = new IsoDeploymentRequestConfigDataImpl(metadata, new HardwareConfig());

        assertEquals(Arrays.asList("vm1", "vm2"), config.getIndividualVMNames());
        assertEquals(new HashSet<String>(Arrays.asList("vm1", "vm2")), config.getVmConfigs().keySet());
    }
}
