package oracle.sysman.emas.mwc.wlaas.model.util;

import static org.junit.Assert.*;

import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;

import org.junit.Test;

public class WLSRemoteOpUtilTest {

    /** J008.8: a scale-up request (console label or REST code) is described with its service. */
    @Test
    public void scaleUpRequestIsDescribedWithItsService() {
        String desc = WLSRemoteOpUtil.generateRequestDesc("svc1", WLSRemoteOpUtil.SERVICE_LIFECYCLE_SCALEUP);
        assertEquals("Service lifecycle scale up req desc: svc1", desc);
        assertEquals(desc, WLSRemoteOpUtil.generateRequestDesc("svc1", WLSRemoteOpUtil.SERVICE_REST_LIFECYCLE_SCALEUP));
    }

    /** J008.9: a deployment plan is saved as a library component holding the plan's file, named as the component. */
    @Test
    public void aPlanIsSavedAsAComponentHoldingItsFile() throws Exception {
        String urn = WLSRemoteOpUtil.saveToSWLib("<deployment-plan/>");
        Component plan = ComponentManagerFactory.getInstance().getComponentManager().getComponent(URN.fromString(urn));
        assertTrue(plan.getDisplayName().matches("plan_\\d+\\.xml"));
        assertEquals(plan.getDisplayName(), plan.getFileSet().getFileEntry(plan.getDisplayName()).getPath());
    }
}
