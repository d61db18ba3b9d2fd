package oracle.sysman.si.extension.model.virt.platform;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;

import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PlatformConfig;
import oracle.sysman.si.extension.model.virt.XVirtualPlatform;
import oracle.sysman.si.extension.model.virt.XVirtualServer;

import org.junit.Test;

public class XVirtualPlatformLdomDelegateTest {

    /** An LDOM platform reporting its memory count but no free memory lists the hypervisor only. */
    @Test
    public void memoryCountWithoutFreeMemory() throws Exception {
        PlatformConfig config = new PlatformConfig();
        config.setVirtualizationType(PlatformConfig.VirtualizationType.LDOM);
        config.setMemoryCount(65536);
        XVirtualPlatform platform = new XVirtualPlatform() {};
        platform.load("PlatformConfig", config);
        Field guests = XVirtualPlatform.class.getDeclaredField("guests");
        guests.setAccessible(true);
        guests.set(platform, new ArrayList<XVirtualServer>());
        assertEquals(1, platform.getMemoryConsumption().size());
    }
}
