package oracle.sysman.si.extension.model.virt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PlatformConfig;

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
}
