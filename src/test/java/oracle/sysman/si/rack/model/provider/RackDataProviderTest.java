package oracle.sysman.si.rack.model.provider;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import oracle.sysman.emInternalSDK.core.assetspos.model.service.AssetsPositionMgmtSFImpl;
import oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters;

import org.junit.Test;

/** J176.1: the rack tile counts the slots its placed targets occupy, rack slots and PDU slots apart. */
public class RackDataProviderTest
{
    @Test
    public void occupiedSlotsAreCountedByClass ()
    {
        // placed as 177's place and edit dialogs place them
        AssetsPositionMgmtSFImpl.getInstance ().placeTargetIntoContainer ("rack176", "oracle_si_rack", "server1", "oracle_si_server", "rack_slot", 10, "occupation=2;facing=full");
        AssetsPositionMgmtSFImpl.getInstance ().placeTargetIntoContainer ("rack176", "oracle_si_rack", "server2", "oracle_si_server", "rack_slot", 12, "occupation=1;facing=front");
        AssetsPositionMgmtSFImpl.getInstance ().placeTargetIntoContainer ("rack176", "oracle_si_rack", "pdu1", "oracle_si_pdu", "pdu", 1, null);
        RackDataProvider tile = new RackDataProvider ();
        tile.setContext (HwViewContextParameters.getFromMap (Collections.<String, Object> singletonMap ("targetName", "rack176")));
        assertEquals ("3 + 1 PDU", tile.getOccupiedSlots ());
        assertEquals ("3", tile.getNumberOfPlacedTargets ());
    }
}
