package oracle.sysman.si.extension.model.virt.platform;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;

import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PlatformConfig;
import oracle.sysman.si.extension.model.virt.XVirtualPlatform;
import oracle.sysman.si.extension.model.virt.XVirtualServer;

import org.junit.Test;

public class XVirtualPlatformLdomDelegateTest {

    /** A platform of the type given, without guests, reporting its memory count but no free memory. */
    static XVirtualPlatform platform(PlatformConfig.VirtualizationType type) throws Exception {
        PlatformConfig config = new PlatformConfig();
        config.setVirtualizationType(type);
        config.setMemoryCount(65536);
        XVirtualPlatform platform = new XVirtualPlatform() {};
        platform.load("PlatformConfig", config);
        Field guests = XVirtualPlatform.class.getDeclaredField("guests");
        guests.setAccessible(true);
        guests.set(platform, new ArrayList<XVirtualServer>());
        return platform;
    }

    /** An LDOM platform reporting its memory count but no free memory lists the hypervisor only. */
    @Test
    public void memoryCountWithoutFreeMemory() throws Exception {
        XVirtualPlatform platform = platform(PlatformConfig.VirtualizationType.LDOM);
        assertEquals(1, platform.getMemoryConsumption().size());
    }
}
