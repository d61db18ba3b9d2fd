package oracle.sysman.si.rack.ui.action;

import static org.junit.Assert.*;

import java.util.Collections;

import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.si.rack.ui.dashlet.SiRackSummaryDashletBean;
import oracle.sysman.si.rack.ui.page.SiRackLandingPageBean;

import org.junit.After;
import org.junit.Test;

/** Edit and remove: a PDU moved within its rack is listed by the rack's page until it is removed; a placed server fills its slots and leaves the placement selector. */
public class SiRackEditTargetViewBeanTest
{
    @After
    public void clear ()
    {
        AdfUtil.pageFlowScope ().clear ();
    }

    @Test
    public void movedPduIsListedUntilRemoved ()
    {
        AdfUtil.pageFlowScope ().put ("targetName", "pdu1");
        AdfUtil.pageFlowScope ().put ("targetType", "oracle_si_pdu");
        AdfUtil.pageFlowScope ().put ("physicalClass", "pdu");
        AdfUtil.pageFlowScope ().put ("position", "1");
        AdfUtil.pageFlowScope ().put ("topologyParentTargetName", "rack1");
        AdfUtil.pageFlowScope ().put ("topologyParentTargetType", "oracle_si_rack");
        SiRackEditTargetViewBean edit = new SiRackEditTargetViewBean ();
        edit.initModel ();
        assertEquals (ActionUtil.OUTCOME_COMMIT, edit.editTarget ());

        SiRackLandingPageBean rack = new SiRackLandingPageBean ();
        rack.setRackName ("rack1");
        assertEquals (Collections.singletonList ("pdu1"), rack.getNamesOfPdus ());

        // the host hands the dialog the placement as it was stored
        AdfUtil.pageFlowScope ().put ("positionExtension", ActionUtil.getPositionExt (edit.getOccupation (), edit.getFacing (), edit.getHorizontalPosition ()));
        SiRackRemoveTargetViewBean remove = new SiRackRemoveTargetViewBean ();
        remove.initModel ();
        assertEquals (ActionUtil.OUTCOME_COMMIT, remove.removeTarget ());
        assertEquals (Collections.emptyList (), rack.getNamesOfPdus ());
    }

    @Test
    public void targetStoredWithoutOccupationIsRemoved ()
    {
        AdfUtil.pageFlowScope ().put ("targetName", "server9");
        AdfUtil.pageFlowScope ().put ("targetType", "oracle_si_server");
        AdfUtil.pageFlowScope ().put ("physicalClass", "rack_slot");
        AdfUtil.pageFlowScope ().put ("position", "3");
        AdfUtil.pageFlowScope ().put ("topologyParentTargetName", "rack9");
        AdfUtil.pageFlowScope ().put ("topologyParentTargetType", "oracle_si_rack");
        AdfUtil.pageFlowScope ().put ("positionExtension", "facing=front");
        SiRackRemoveTargetViewBean remove = new SiRackRemoveTargetViewBean ();
        remove.initModel ();
        assertEquals (1, remove.getOccupation ());
        assertEquals (ActionUtil.OUTCOME_COMMIT, remove.removeTarget ());
    }

    private static TargetSelectorTarget server (String name)
    {
        TargetSelectorTarget target = new TargetSelectorTarget ();
        target.setTargetName (name);
        target.setTargetType ("oracle_si_server");
        return target;
    }

    @Test
    public void placedServerFillsItsSlotsAndLeavesTheSelector ()
    {
        AdfUtil.pageFlowScope ().put ("targetName", "server7");
        AdfUtil.pageFlowScope ().put ("targetType", "oracle_si_server");
        AdfUtil.pageFlowScope ().put ("physicalClass", "rack_slot");
        AdfUtil.pageFlowScope ().put ("position", "12");
        AdfUtil.pageFlowScope ().put ("topologyParentTargetName", "rack7");
        AdfUtil.pageFlowScope ().put ("topologyParentTargetType", "oracle_si_rack");
        SiRackEditTargetViewBean edit = new SiRackEditTargetViewBean ();
        edit.initModel ();
        edit.setOccupation (2);
        assertEquals (ActionUtil.OUTCOME_COMMIT, edit.editTarget ());

        SiRackSummaryDashletBean dashlet = new SiRackSummaryDashletBean ();
        dashlet.setRackName ("rack7");
        assertEquals (Long.valueOf (2), dashlet.getCountOfOccupiedRackSlots ());
        assertFalse (SiRackPlaceTargetViewBean.ExcludePlacedTargetsFilter.INSTANCE.accept (server ("server7")));
        assertTrue (SiRackPlaceTargetViewBean.ExcludePlacedTargetsFilter.INSTANCE.accept (server ("server8")));
    }
}
