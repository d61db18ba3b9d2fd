package oracle.sysman.si.rack.ui.action;

import static org.junit.Assert.*;

import oracle.sysman.emSDK.view.util.AdfUtil;

import org.junit.After;
import org.junit.Test;

/** The placement dialog starts at the selected slot, with the choices its physical class allows. */
public class TargetPlacementPropertiesTest
{
    @After
    public void clear ()
    {
        AdfUtil.pageFlowScope ().clear ();
    }

    @Test
    public void placementFollowsTheSelectedTarget ()
    {
        AdfUtil.pageFlowScope ().put ("targetName", "server1");
        AdfUtil.pageFlowScope ().put ("physicalClass", "server");
        AdfUtil.pageFlowScope ().put ("position", "12");
        TargetPlacementProperties server = new TargetPlacementProperties ();
        server.initModel ();
        assertEquals (12, server.getPosition ());
        assertTrue (server.isFacingShown ());
        assertEquals (42, server.getMaxOccupation ());

        AdfUtil.pageFlowScope ().put ("physicalClass", "pdu");
        TargetPlacementProperties pdu = new TargetPlacementProperties ();
        pdu.initModel ();
        assertFalse (pdu.isFacingShown ());
    }
}
