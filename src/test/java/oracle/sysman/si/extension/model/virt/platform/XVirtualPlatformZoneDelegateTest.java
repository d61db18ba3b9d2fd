package oracle.sysman.si.extension.model.virt.platform;

import static org.junit.Assert.assertTrue;

import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PlatformConfig;
import oracle.sysman.si.extension.model.virt.XVirtualPlatform;

import org.junit.Test;

public class XVirtualPlatformZoneDelegateTest {

    /** A zone platform reporting its memory count but no free memory lists no fixed memory entries. */
    @Test
    public void memoryCountWithoutFreeMemory() throws Exception {
        XVirtualPlatform platform = XVirtualPlatformLdomDelegateTest.platform(PlatformConfig.VirtualizationType.ZONE);
        assertTrue(platform.getMemoryConsumption().isEmpty());
    }
}
