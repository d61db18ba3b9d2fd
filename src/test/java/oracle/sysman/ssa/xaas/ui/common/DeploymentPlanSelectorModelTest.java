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
}
