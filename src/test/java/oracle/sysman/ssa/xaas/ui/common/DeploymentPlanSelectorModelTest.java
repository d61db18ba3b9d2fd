package oracle.sysman.ssa.xaas.ui.common;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;

import org.junit.Test;

public class DeploymentPlanSelectorModelTest {

    @Test
    public void selectedZoneBecomesThePlanZone() {
        TargetSelectorTarget zone = new TargetSelectorTarget();
        zone.setTargetName("zone1");
        zone.setTargetType("self_service_zone");
        DeploymentPlanSelectorModel model = new DeploymentPlanSelectorModel();

        model.processTargetSelected(Arrays.asList(zone));

        assertEquals("zone1", model.getZoneName());
    }

    /** After the plan dialog is cancelled, a zone chosen again on the same selector becomes the plan zone. */
    @Test
    public void aZoneChosenAfterACancelledDialogBecomesThePlanZone() {
        TargetSelectorTarget zone = new TargetSelectorTarget();
        zone.setTargetName("zone2");
        zone.setTargetType("self_service_zone");
        DeploymentPlanSelectorModel model = new DeploymentPlanSelectorModel();

        model.processReturn(true);
        model.processTargetSelected(Arrays.asList(zone));

        assertEquals("zone2", model.getZoneName());
    }
}
