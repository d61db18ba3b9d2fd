package oracle.sysman.si.storageserver.model.topology;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoContainer;
import oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoMetric;
import oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoTarget;

import org.junit.Test;

public class HardwareTopologyUIModelTest
{
    /** The topology model loads its metric list, and a server container offers the server capacity metrics. */
    @Test
    public void serverContainerOffersTheServerCapacityMetrics()
    {
        new HardwareTopologyUIModel();
        HwTopoTarget server = new HwTopoTarget();
        server.setTargetName("srv1");
        server.setTargetType("oracle_si_server_map");
        server.setMetrics(new HashMap<String, Number>());
        HwTopoContainer container = new HwTopoContainer();
        container.setContainerId(HardwareTopologyUIModel.HwContainerEnum.SERVER.name());
        container.setTargetList(Arrays.asList(server));
        ContainerSummaryHelper.setContainerSummaryMetrics(container);

        List<String> capacity = new ArrayList<String>();
        for (HwTopoMetric m : container.getMetricMap().get("Capacity"))
            capacity.add(m.getMetricName());
        assertEquals(Arrays.asList("Total Memory", "Enabled Cores"), capacity);
        assertEquals("Total Value", container.getMetricSummaryType().get("Enabled Cores"));
    }
}
