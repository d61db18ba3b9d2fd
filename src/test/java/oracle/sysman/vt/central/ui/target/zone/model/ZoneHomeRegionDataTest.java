package oracle.sysman.vt.central.ui.target.zone.model;

import static org.junit.Assert.assertEquals;

import oracle.sysman.emSDK.view.util.AdfUtil;

import org.junit.After;
import org.junit.Test;

public class ZoneHomeRegionDataTest
{
    @After
    public void clear()
    {
        AdfUtil.pageFlowScope().clear();
    }

    /** The zone home's regions are built for the zone the page flow was opened with. */
    @Test
    public void regionsAreBuiltForThePageFlowsZone()
    {
        AdfUtil.pageFlowScope().put("targetName", "zone1");
        AdfUtil.pageFlowScope().put("targetType", "oracle_vm_zone");

        ZoneHomeRegionData data = new ZoneHomeRegionData();

        assertEquals("zone1", data.getTargetName());
        assertEquals("zone1", data.getZoneGeneralData().getTargetName());
    }
}
