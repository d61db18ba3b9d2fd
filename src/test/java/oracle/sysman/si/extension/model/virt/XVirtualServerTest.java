package oracle.sysman.si.extension.model.virt;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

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
    public void runningTimeIsTheUpTimeColumn()
    {
        XVirtualServer server = new XVirtualServer() {
            @Override public Number parseNumber(Object value) { return value == null ? null : Double.valueOf(value.toString()); }
            // the latest metric rows by column, as the platform's entity groups them
            @Override protected Collection<Map<String, GcMetricLatest>> getPerformanceMetricMap(String metric, List<GcMetricLatest> rows) {
                if (!"UpTime".equals(metric)) return Collections.emptyList();
                return Collections.singletonList(Collections.<String, GcMetricLatest>singletonMap("UpTime", new GcMetricLatest() {
                    @Override public String getValue() { return "3600"; }
                }));
            }
        };
        assertEquals(3600L, server.getRunningTime());
    }
}
