package oracle.sysman.fmw.provisioning.client.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FmwProvisioningClientUtilVersionTest {

    @Test
    public void versionsCompareByTheirDottedParts() {
        assertTrue(FmwProvisioningClientUtil.compareVersions("17", "1.6"));
        assertTrue(FmwProvisioningClientUtil.compareVersions("12.2.1.3", "12.2.1.3.0"));
        assertFalse(FmwProvisioningClientUtil.compareVersions("12.2.1.0.0", "12.2.1.3.0"));
    }
}
