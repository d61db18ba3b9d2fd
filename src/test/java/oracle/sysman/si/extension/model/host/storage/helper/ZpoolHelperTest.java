package oracle.sysman.si.extension.model.host.storage.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import oracle.sysman.emInternalSDK.si.target.component.Zpool;
import oracle.sysman.emInternalSDK.si.target.metrics.ZPoolExtendedSummaryStatistics;
import oracle.sysman.emInternalSDK.si.target.metrics.ZPoolSummaryConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.ZPoolSummaryStatistics;
import oracle.sysman.si.extension.model.host.XHost;
import oracle.sysman.si.extension.model.host.storage.ZpoolOsNode;

import org.junit.Test;

public class ZpoolHelperTest {

    private static Zpool pool(String name, Number sizeInBytes, String status, Double freeBytes, Number utilization, Double dedup) {
        Zpool pool = new Zpool();
        ZPoolSummaryConfig config = new ZPoolSummaryConfig();
        config.setName(name);
        config.setSizeInBytes(sizeInBytes);
        pool.load("ZPoolSummaryConfig", config);
        if (status != null) {
            ZPoolSummaryStatistics stats = new ZPoolSummaryStatistics();
            stats.setStatus(status);
            stats.setFreeSizeInBytes(freeBytes);
            pool.load("ZPoolSummaryStatistics", stats);
            ZPoolExtendedSummaryStatistics ext = new ZPoolExtendedSummaryStatistics();
            ext.setStrgUtilization(utilization);
            ext.setDedupRatio(dedup);
            pool.load("ZPoolExtendedSummaryStatistics", ext);
        }
        return pool;
    }

    /** A pool without size or statistics shows none, not the figures of the pool before it. */
    @Test
    public void poolWithoutStatisticsShowsNone() throws Exception {
        XHost host = new XHost();
        host.load("TCzpoolList", Arrays.asList(pool("rpool", 2147483648.0, "ONLINE", 1073741824.0, 50, 1.5), pool("tank", null, null, null, null, null)));
        List<ZpoolOsNode> pools = new ZpoolHelper(host).getZpoolComponents().get(0).getZpoolNodes();
        assertEquals("online", pools.get(0).getStatus());
        assertEquals("tank", pools.get(1).getDisplayName());
        assertNull(pools.get(1).getStatus());
        assertEquals(0.0, pools.get(1).getSize(), 0);
        assertEquals(0.0, pools.get(1).getFreeSpaceInBytes(), 0);
        assertNull(pools.get(1).getPercentSpaceUsed());
        assertEquals(0.0, pools.get(1).getDedupRatio(), 0);
    }
}
