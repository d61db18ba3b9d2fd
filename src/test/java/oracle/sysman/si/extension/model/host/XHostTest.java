package oracle.sysman.si.extension.model.host;

import static org.junit.Assert.assertEquals;

import java.util.Collection;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest;
import oracle.sysman.emInternalSDK.si.target.host.metrics.BootEnvironmentsConfig;

import org.junit.Test;

/** J164.1: a remotely monitored host's memory and swap figures come from its MemoryUsage and SwapUsage metrics. */
public class XHostTest
{
    private static Map<String, GcMetricLatest> row(String... columnsAndValues)
    {
        Map<String, GcMetricLatest> row = new HashMap<String, GcMetricLatest>();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            final String value = columnsAndValues[i + 1];
            row.put(columnsAndValues[i], new GcMetricLatest() {
                @Override public String getValue() { return value; }
            });
        }
        return row;
    }

    @Test
    public void remoteHostMemoryAndSwap()
    {
        XHost host = new XHost() {
            @Override public String getTargetType() { return "oracle_si_host_remote"; }
            @Override public Number parseNumber(Object value) { return value == null ? null : Double.valueOf(value.toString()); }
            // the latest metric rows by column, as the platform's entity groups them
            @Override protected Collection<Map<String, GcMetricLatest>> getPerformanceMetricMap(String metric, List<GcMetricLatest> rows) {
                if ("MemoryUsage".equals(metric)) {
                    return Collections.singletonList(row("TotalMemoryInMB", "16384", "FreeMemoryInMB", "4096", "UsedMemoryInMB", "12288", "UsedMemoryPct", "75"));
                }
                if ("SwapUsage".equals(metric)) {
                    return Collections.singletonList(row("TotalSpace", "8192", "FreeSpace", "6144", "UsedSpace", "2048", "UsedSpacePct", "25"));
                }
                return Collections.emptyList();
            }
        };
        assertEquals(16384.0, host.getTotalMemoryUsageInMB(), 0);
        assertEquals(12288.0, host.getUsedMemoryUsageInMB(), 0);
        assertEquals(4096.0, host.getFreeMemoryUsageInMB(), 0);
        assertEquals(75.0, host.getUsedMemoryUsagePct(), 0);
        assertEquals(8192.0, host.getTotalSwapSpaceInMB(), 0);
        assertEquals(2048.0, host.getUsedSwapSpaceInMB(), 0);
        assertEquals(25.0, host.getUsedSwapPct(), 0);
    }

    private static BootEnvironmentsConfig be(final String name, final String created)
    {
        return new BootEnvironmentsConfig() {
            @Override public String getBootEnvironmentName() { return name; }
            @Override public String getCreationDate() { return created; }
            @Override public Integer getIsNonGlobalZoneBootEnvironment() { return 0; }
        };
    }

    /** The active boot environment is listed first, with its status from the BootEnvironmentStatus metric. */
    @Test
    public void activeBootEnvironmentFirst()
    {
        XHost host = new XHost() {
            @Override public Number parseNumber(Object value) { return value == null ? null : Double.valueOf(value.toString()); }
            @Override public List<BootEnvironmentsConfig> getBootEnvironmentsConfigList() { return Arrays.asList(be("be1", "1500000000"), be("be2", "1600000000")); }
            @Override protected Collection<Map<String, GcMetricLatest>> getPerformanceMetricMap(String metric, List<GcMetricLatest> rows) {
                if (!"BootEnvironmentStatus".equals(metric)) return Collections.emptyList();
                return Arrays.asList(status("be1", "1", "1", "1", "20"), status("be2", "0", "0", "1", "10"));
            }
        };
        List<BootEnvironmentInfo> bes = host.getGlobalBEs();
        assertEquals("be1", bes.get(0).getBootEnvironmentName());
        assertEquals(true, bes.get(0).isActive());
        assertEquals(20.0, bes.get(0).getSize().doubleValue(), 0);
        assertEquals(false, bes.get(1).isActive());
    }

    private static Map<String, GcMetricLatest> status(final String be, String active, String onReboot, String bootable, String size)
    {
        Map<String, GcMetricLatest> row = new HashMap<String, GcMetricLatest>();
        String[] cols = { "IsActive", active, "ActiveOnReboot", onReboot, "IsBootable", bootable, "Size", size };
        for (int i = 0; i < cols.length; i += 2) {
            final String value = cols[i + 1];
            row.put(cols[i], new GcMetricLatest() {
                @Override public String getValue() { return value; }
                @Override public String getKeyPart1() { return be; }
            });
        }
        return row;
    }

    /** Issue 133: the services list gives a service its uptime from the latest OSServiceStatus row of that service. */
    @Test
    public void serviceUptimeFromItsLatestStatusRow() throws Exception
    {
        XHost host = new XHost() {};
        // the service as a target component of the host, and its latest status row (ServiceTime a day before now)
        XOsservice ssh = new XOsservice() {};
        ssh.getOSServiceTargetComponentConfig().setServiceId("svc:/network/ssh:default");
        ssh.getOSServiceTargetComponentConfig().setServiceState("online");
        host.load("TCList", new java.util.ArrayList<Object>(Collections.singletonList(ssh)));
        final String dayAgo = new java.text.SimpleDateFormat("EEE MMM dd kk:mm:ss yyyy").format(new java.util.Date(System.currentTimeMillis() - 86400000L));
        java.lang.reflect.Field f = XHost.class.getDeclaredField("osServiceStatusGcMLs");
        f.setAccessible(true);
        f.set(host, Arrays.asList(status("ServiceState", "online"), status("ServiceTime", dayAgo)));

        List<XOsservice> shown = host.getOSServices("online");
        assertEquals(1, shown.size());
        assertEquals(86400000L, shown.get(0).getServiceUptime(), 60000L);
    }

    private static GcMetricLatest status(final String column, final String value)
    {
        return new GcMetricLatest() {
            @Override public Long getNewMetricKeyId() { return 1L; }
            @Override public String getMetricColumnName() { return column; }
            @Override public String getValue() { return value; }
            @Override public Object getEntityName() { return "svc:/network/ssh:default"; }
        };
    }
}
