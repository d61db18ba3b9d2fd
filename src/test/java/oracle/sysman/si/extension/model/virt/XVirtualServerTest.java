package oracle.sysman.si.extension.model.virt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;

import oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PlatformConfig;
import oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtConfig;
import oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtDomainConfig;
import oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtOSContainerConfig;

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

    /** A guest whose virt config carries the given guest name and virtualization type. */
    private static XVirtualServer guest(String guestName, VirtConfig.VirtualizationType type)
    {
        XVirtualServer guest = new XVirtualServer() {};
        VirtConfig config = new VirtConfig();
        config.setGuestName(guestName);
        config.setVirtualizationType(type);
        guest.load("VirtConfig", config);
        return guest;
    }

    /** A zone whose latest VirtState metric says RUNNING is reported started. */
    @Test
    public void runningZoneIsStarted() throws Exception
    {
        XVirtualServer zone = guest(null, VirtConfig.VirtualizationType.ZONE);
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

    /** A guest whose virt config lacks its virtualization type is of unknown type and has no CPU info. */
    @Test
    public void guestWithoutVirtualizationTypeIsUnknown() throws Exception
    {
        XVirtualServer guest = guest("ldg1", null);
        assertEquals(XVirtualizationType.UNKNOWN, guest.getVirtType());
        assertNull(guest.getCpuInfo());
    }

    /** A zone with a maximum of 4 dedicated CPUs and no minimum is exclusively bound to up to 4 CPUs. */
    @Test
    public void zoneWithOnlyMaximumDedicatedCpus() throws Exception
    {
        XVirtualServer zone = guest("zone1", VirtConfig.VirtualizationType.ZONE);
        VirtOSContainerConfig container = new VirtOSContainerConfig();
        container.setSchedulingMaxDedicatedCPUs(4);
        zone.load("VirtOSContainerConfig", container);
        assertTrue(zone.getCpuInfo().isExclusiveBinding());
        assertEquals(Integer.valueOf(4), zone.getCpuInfo().getMaxPcpucount());
    }

    /** A bound logical domain on a platform whose memory count is not collected has no memory percentage, and a guest on no platform no disk bindings. */
    @Test
    public void ldomWithoutPlatformMemoryCount() throws Exception
    {
        XVirtualServer ldom = guest("ldg1", VirtConfig.VirtualizationType.LDOM);
        VirtDomainConfig domain = new VirtDomainConfig();
        domain.setMemoryAllocMB(4096);
        ldom.load("VirtDomainConfig", domain);
        Field rows = XVirtualServer.class.getDeclaredField("virStateGcMLs");
        rows.setAccessible(true);
        rows.set(ldom, Arrays.asList(row("VirtualServerState", "BOUND")));
        assertTrue(ldom.getVirtualDiskBindings().isEmpty());

        XVirtualPlatform platform = new XVirtualPlatform() {};
        PlatformConfig platformConfig = new PlatformConfig();
        platformConfig.setVirtualizationType(PlatformConfig.VirtualizationType.LDOM);
        platform.load("PlatformConfig", platformConfig);
        Field deployedOn = XVirtualServer.class.getDeclaredField("deployedOnVirtualPlatform");
        deployedOn.setAccessible(true);
        deployedOn.set(ldom, Arrays.asList(platform));
        assertEquals(-1, ldom.getPhysicalMemoryUsage());
    }
}
