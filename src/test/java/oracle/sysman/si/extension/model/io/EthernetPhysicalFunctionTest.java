package oracle.sysman.si.extension.model.io;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ParentMetricIoDeviceConfig;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PhysicalFunctionConfig;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PhysicalFunctionEthConfig;

import org.junit.Test;

public class EthernetPhysicalFunctionTest {

    /** A physical function whose Ethernet child list is empty keeps its Ethernet figures at 0. */
    @Test
    public void emptyEthernetListLeavesEthernetFiguresAtZero() {
        ParentMetricIoDeviceConfig device = new ParentMetricIoDeviceConfig();
        device.setDevicePath("/pci@300/pci@1/network@0");
        PhysicalFunctionConfig config = new PhysicalFunctionConfig();
        config.setName("/SYS/MB/NET0/IOVNET.PF0");
        config.setParentMetricIoDeviceConfig(device);
        config.setNumberOfPorts(1);
        config.setMaxConfigVFs(7);
        config.setChildMetricPhysicalFunctionEthConfigList(new ArrayList<PhysicalFunctionEthConfig>());

        EthernetPhysicalFunction pf = EthernetPhysicalFunction.fromPhysicalFunctionConfig(config);
        assertEquals(0, pf.getMaxMTU());
        assertEquals(0, pf.getMaxVLANCount());
        assertEquals(0, pf.getUnicastSlot());
    }
}
