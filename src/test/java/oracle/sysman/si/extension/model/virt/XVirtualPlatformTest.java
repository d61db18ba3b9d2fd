package oracle.sysman.si.extension.model.virt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PlatformConfig;
import oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtConfig;
import oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtDomainConfig;

import org.junit.Test;

/** A virtual platform's views go to the delegate of its virtualization type, read from its platform config metric. */
public class XVirtualPlatformTest {

    private static XVirtualPlatform platform(final PlatformConfig.VirtualizationType type) {
        final PlatformConfig config = new PlatformConfig() {
            @Override public PlatformConfig.VirtualizationType getVirtualizationType() { return type; }
        };
        return new XVirtualPlatform() {
            @Override public PlatformConfig getPlatformConfig() { return config; }
        };
    }

    @Test
    public void anLdomPlatformListsItsVirtualServicesAndAZonePlatformHasNone() {
        XVirtualPlatform ldom = platform(PlatformConfig.VirtualizationType.LDOM);
        assertEquals(XVirtualizationType.LDOM, ldom.getVirtType());
        assertTrue(ldom.getVirtualServices().isEmpty());
        try {
            platform(PlatformConfig.VirtualizationType.ZONE).getVirtualServices();
            fail("zones have no virtual services");
        } catch (UnsupportedOperationException expected) {
        }
    }

    /** A bound logical domain with 2 whole cores, as the entity manager loads it; without a name it has no virt config. */
    private static XVirtualServer ldom(String name) throws Exception {
        XVirtualServer guest = new XVirtualServer() {};
        if (name != null) {
            VirtConfig config = new VirtConfig();
            config.setGuestName(name);
            config.setVirtualizationType(VirtConfig.VirtualizationType.LDOM);
            guest.load("VirtConfig", config);
        }
        VirtDomainConfig domain = new VirtDomainConfig();
        domain.setCPUCoreCount(2);
        guest.load("VirtDomainConfig", domain);
        GcMetricLatest state = new GcMetricLatest();
        state.setMetricColumnName("VirtualServerState");
        state.setValue("BOUND");
        Field rows = XVirtualServer.class.getDeclaredField("virStateGcMLs");
        rows.setAccessible(true);
        rows.set(guest, Arrays.asList(state));
        return guest;
    }

    private static XVirtualPlatform ldomPlatform(Number coreCount, XVirtualServer... guests) throws Exception {
        PlatformConfig config = new PlatformConfig();
        config.setVirtualizationType(PlatformConfig.VirtualizationType.LDOM);
        config.setCPUCoreCount(coreCount);
        config.setVcpuCount(64);
        config.setVcpuFree(8);
        XVirtualPlatform platform = new XVirtualPlatform();
        platform.load("PlatformConfig", config);
        Field f = XVirtualPlatform.class.getDeclaredField("guests");
        f.setAccessible(true);
        f.set(platform, Arrays.asList(guests));
        return platform;
    }

    /** A guest without its virt config metric is passed over when looking a guest up by name or counting configured cores. */
    @Test
    public void aGuestWithoutVirtConfigIsPassedOver() throws Exception {
        XVirtualServer ldg1 = ldom("ldg1");
        XVirtualPlatform platform = ldomPlatform(8, ldom(null), ldg1);
        assertSame(ldg1, platform.getGuestByName("ldg1"));
        assertEquals(2, platform.getConfiguredCpuCore());
    }

    /** On a platform reporting 0 cores the VCPU chart leaves out the per-core guest: Hypervisor and Available only. */
    @Test
    public void vcpuChartOnAPlatformWithoutCores() throws Exception {
        List<?> consumers = ldomPlatform(0, ldom("ldg1")).getVCPUConsumption();
        assertEquals(2, consumers.size());
    }
}
