package oracle.sysman.si.extension.model.virt;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Arrays;

import oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest;

import org.junit.Test;

public class XVirtualServerTest
{
    /** A zone whose latest VirtState metric says RUNNING is reported started. */
    @Test
    public void runningZoneIsStarted() throws Exception
    {
        XVirtualServer zone = new XVirtualServer() {
            @Override public XVirtualizationType getVirtType() { return XVirtualizationType.ZONE; }
        };
        // the latest VirtState metric rows, as the platform's metric customizer fills them
        Field rows = XVirtualServer.class.getDeclaredField("virStateGcMLs");
        rows.setAccessible(true);
        rows.set(zone, Arrays.asList(new GcMetricLatest() {
            @Override public String getMetricColumnName() { return "VirtualServerState"; }
            @Override public String getValue() { return "RUNNING"; }
        }));

        assertEquals(XVirtualServer.VirtualServerOperationalStatus.STARTED, zone.getOperationalStatus());
    }

    /** The running time is the UpTime metric's column, in seconds, when it is collected. */
    @Test
    public void runningTimeIsTheUpTimeColumn() throws Exception
    {
        XVirtualServer server = new XVirtualServer() {};
        Field rows = XVirtualServer.class.getDeclaredField("upTimeGcMls");
        rows.setAccessible(true);
        rows.set(server, Arrays.asList(new GcMetricLatest() {
            @Override public String getMetricColumnName() { return "UpTime"; }
            @Override public String getValue() { return "3600"; }
        }));
        assertEquals(3600L, server.getRunningTime());
    }
}
