package oracle.sysman.si.extension.model.server;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emInternalSDK.si.target.metrics.ComponentInfoConfigTargetComponent;
import oracle.sysman.emInternalSDK.si.target.metrics.CpuInfoConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.MemoryInfoConfig;

import org.junit.Test;

public class XServerTest {

    public static ComponentInfoConfigTargetComponent component(String id) {
        ComponentInfoConfigTargetComponent c = new ComponentInfoConfigTargetComponent();
        c.setComponentId(id);
        return c;
    }

    public static CpuInfoConfig cpu(String id, int enabled, int total) {
        CpuInfoConfig c = new CpuInfoConfig();
        c.setComponentId(id);
        c.setEnabledCores(enabled);
        c.setNumCores(total);
        return c;
    }

    public static MemoryInfoConfig memory(String id, double gb) {
        MemoryInfoConfig m = new MemoryInfoConfig();
        m.setComponentId(id);
        m.setSizeInGB(gb);
        return m;
    }

    /** A server with ten or more CPUs and memory modules, the higher-numbered configs listed first: each component shows its own cores and size. */
    @Test
    public void eachComponentShowsItsOwnConfig() {
        XServer server = new XServer();
        server.load("ComponentInfoConfigTargetComponentList", Arrays.asList(component("/SYS/MB/CPU1"), component("/SYS/MB/memory_1")));
        server.load("CpuInfoConfigList", Arrays.asList(cpu("/SYS/MB/CPU10", 4, 16), cpu("/SYS/MB/CPU1", 8, 8)));
        server.load("MemoryInfoConfigList", Arrays.asList(memory("/SYS/MB/memory_10", 32.0), memory("/SYS/MB/memory_1", 16.0)));
        List<String> shown = new ArrayList<String>();
        for (CpuDetail c : server.getCpuDetailList()) shown.add(c.getName() + " " + c.getEnabledCores() + "/" + c.getNumCores());
        for (MemoryDetail m : server.getMemoryDetailList()) shown.add(m.getName() + " " + m.getSize());
        assertEquals(Arrays.asList("CPU1 8/8", "memory 1 16.0"), shown);
    }
}
