package oracle.sysman.emas.mwc.wlaas.model.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class WLSRemoteOpUtilTest {

    /** J008.8: a scale-up request (console label or REST code) is described with its service. */
    @Test
    public void scaleUpRequestIsDescribedWithItsService() {
        String desc = WLSRemoteOpUtil.generateRequestDesc("svc1", WLSRemoteOpUtil.SERVICE_LIFECYCLE_SCALEUP);
        assertEquals("Service lifecycle scale up req desc: svc1", desc);
        assertEquals(desc, WLSRemoteOpUtil.generateRequestDesc("svc1", WLSRemoteOpUtil.SERVICE_REST_LIFECYCLE_SCALEUP));
    }
}
