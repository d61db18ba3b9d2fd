package oracle.sysman.si.virtplatform.ui.region.zone;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import oracle.sysman.si.uiutils.JsfBean;
import oracle.sysman.si.virt.model.threading.zone.ZoneState;

import org.junit.Test;

/** The zone table's state filter reads the state the zone row bean was given. */
public class AGGREGATED_ZONESTATETest {

    @Test
    public void runningAndStoppedZonesLandInTheirOwnFilter() {
        JsfBean running = JsfBean.bean().__("targetName", "z1").__("opState", ZoneState.RUNNING);
        JsfBean stopped = JsfBean.bean().__("targetName", "z2").__("opState", ZoneState.STOPPED);

        assertTrue(AGGREGATED_ZONESTATE.RUNNING.isInside(running));
        assertFalse(AGGREGATED_ZONESTATE.RUNNING.isInside(stopped));
        assertTrue(AGGREGATED_ZONESTATE.NOT_RUNNING.isInside(stopped));
    }
}
