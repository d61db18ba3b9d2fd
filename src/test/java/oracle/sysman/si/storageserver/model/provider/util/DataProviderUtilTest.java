package oracle.sysman.si.storageserver.model.provider.util;

import static oracle.sysman.si.extension.model.server.XServerTest.component;
import static oracle.sysman.si.extension.model.server.XServerTest.cpu;
import static oracle.sysman.si.extension.model.server.XServerTest.memory;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.si.extension.model.server.CpuDetail;
import oracle.sysman.si.extension.model.server.MemoryDetail;
import oracle.sysman.si.extension.model.storage.XZfssaStorageServer;

import org.junit.Test;

public class DataProviderUtilTest {

    /** An appliance with ten or more CPUs and memory modules, the higher-numbered configs listed first: each component shows its own cores and size. */
    @Test
    public void eachComponentShowsItsOwnConfig() {
        XZfssaStorageServer zfs = new XZfssaStorageServer();
        zfs.load("ComponentInfoConfigTargetComponentList", Arrays.asList(component("hc:/SYS/cpu_1"), component("hc:/SYS/memory_1")));
        zfs.load("CpuInfoConfigList", Arrays.asList(cpu("hc:/SYS/cpu_10", 4, 16), cpu("hc:/SYS/cpu_1", 8, 8)));
        zfs.load("MemoryInfoConfigList", Arrays.asList(memory("hc:/SYS/memory_10", 32.0), memory("hc:/SYS/memory_1", 16.0)));
        DataProviderUtil util = new DataProviderUtil(zfs);
        List<String> shown = new ArrayList<String>();
        for (CpuDetail c : util.getCPUDetailList()) shown.add(c.getName() + " " + c.getEnabledCores() + "/" + c.getNumCores());
        for (MemoryDetail m : util.getMemoryDetailList()) shown.add(m.getName() + " " + m.getSize());
        assertEquals(Arrays.asList("cpu 1 8/8", "memory 1 16.0"), shown);
    }
}
