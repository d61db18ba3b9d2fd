package oracle.sysman.si.extension.model.virt;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Arrays;

import oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest;
import oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtConfig;

import org.junit.Test;

public class XVirtualServerTest
{
    private static GcMetricLatest row(String column, String value)
    {
        GcMetricLatest row = new GcMetricLatest();
        row.setMetricColumnName(column);
        row.setValue(value);
        return row;
    }

    /** A zone whose latest VirtState metric says RUNNING is reported started. */
    @Test
    public void runningZoneIsStarted() throws Exception
    {
        XVirtualServer zone = new XVirtualServer() {};
        VirtConfig config = new VirtConfig();
        config.setVirtualizationType(VirtConfig.VirtualizationType.ZONE);
        zone.load("VirtConfig", config);
        // the latest VirtState metric rows, as the platform's metric customizer fills them
        Field rows = XVirtualServer.class.getDeclaredField("virStateGcMLs");
        rows.setAccessible(true);
        rows.set(zone, Arrays.asList(row("VirtualServerState", "RUNNING")));

        assertEquals(XVirtualServer.VirtualServerOperationalStatus.STARTED, zone.getOperationalStatus());
    }

    /** The running time is the UpTime metric's column, in seconds, when it is collected. */
    @Test
    public void runningTimeIsTheUpTimeColumn() throws Exception
    {
        XVirtualServer server = new XVirtualServer() {};
        Field rows = XVirtualServer.class.getDeclaredField("upTimeGcMls");
        rows.setAccessible(true);
        rows.set(server, Arrays.asList(row("UpTime", "3600")));
        assertEquals(3600L, server.getRunningTime());
    }
}
