package oracle.sysman.si.rack.model.provider;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.TypedQuery;

import oracle.sysman.emInternalSDK.core.assetspos.model.service.AssetsPositionMgmtSFImpl;
import oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.core.model.target.TargetProperty;
import oracle.sysman.emInternalSDK.si.target.metrics.ComponentInfoConfigTargetComponent;
import oracle.sysman.emInternalSDK.si.target.metrics.FirmwareInfoConfig;
import oracle.sysman.si.extension.model.rack.XRack;
import oracle.sysman.si.rack.model.condition.RackSideBannerCondition;
import oracle.sysman.si.rack.model.condition.SiRackShowSubTypeCondition;
import oracle.sysman.si.rack.model.pojo.AssetFirmware;
import oracle.sysman.si.rack.model.service.SiRackSFImpl;

import org.junit.After;
import org.junit.Test;

/** The rack tile counts the slots its placed targets occupy, rack slots and PDU slots apart. */
public class RackDataProviderTest
{
    @After
    public void clear () { PersistenceManager.clearEntityManager (); }

    /** The repository answers each named query with the rows given under its name (a rack query: the rack of the bound name). */
    private static void repositoryHolds (final Map<String, Object> rows)
    {
        final Map<String, Object> bound = new HashMap<String, Object> ();
        final TypedQuery<?> query = (TypedQuery<?>) Proxy.newProxyInstance (TypedQuery.class.getClassLoader (), new Class<?>[] { TypedQuery.class }, (p, m, a) -> {
            if (m.getName ().equals ("setParameter")) { bound.put ((String) a[0], a[1]); return p; }
            Object r = rows.containsKey (bound.get ("query")) ? rows.get (bound.get ("query")) : rows.get (bound.get ("targetName"));
            return r == null ? Collections.emptyList () : r instanceof List ? r : Collections.singletonList (r);
        });
        PersistenceManager.setEntityManager ((EntityManager) Proxy.newProxyInstance (EntityManager.class.getClassLoader (), new Class<?>[] { EntityManager.class },
            (p, m, a) -> { bound.clear (); bound.put ("query", a[0]); return query; }));
    }

    private static XRack rack (String... properties)
    {
        List<TargetProperty> loaded = new ArrayList<TargetProperty> ();
        for (int i = 0; i < properties.length; i += 2) {
            TargetProperty property = new TargetProperty ();
            property.setPropertyName (properties[i]);
            property.setPropertyValue (properties[i + 1]);
            loaded.add (property);
        }
        XRack rack = new XRack () {};
        rack.load ("TargetProperties", loaded); // as the entity manager loads the rack
        return rack;
    }

    private static HwViewContextParameters of (String rackName)
    {
        return HwViewContextParameters.getFromMap (Collections.<String, Object> singletonMap ("targetName", rackName));
    }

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

    /** The rack's empty slots, its slots and subtype on the tile, and its subtype and side banner shown, follow the properties the repository holds for the rack. */
    @Test
    public void theRackPageShowsTheRackProperties ()
    {
        Map<String, Object> racks = new HashMap<String, Object> ();
        racks.put ("rackA", rack ("TotalSlots", "42", "RackSubtype", "HALF", "RackType", "EXADATA"));
        racks.put ("rackB", rack ("TotalSlots", "24", "RackType", "GENERIC"));
        repositoryHolds (racks);
        AssetsPositionMgmtSFImpl.getInstance ().placeTargetIntoContainer ("rackA", "oracle_si_rack", "server3", "oracle_si_server", "rack_slot", 10, "occupation=2;facing=full");
        assertEquals (Long.valueOf (40), SiRackSFImpl.getInstance ().findCountOfEmptySlots ("rackA", "rack_slot"));
        assertEquals (Long.valueOf (24), SiRackSFImpl.getInstance ().findCountOfEmptySlots ("rackB", "rack_slot"));
        RackDataProvider tile = new RackDataProvider ();
        tile.setContext (of ("rackA"));
        tile.init ();
        assertEquals ("42 + 2 PDU Half", tile.getSlots () + " " + tile.getLocalizedSubType ());
        for (String rackName : new String[] { "rackA", "rackB" }) {
            SiRackShowSubTypeCondition subtype = new SiRackShowSubTypeCondition ();
            subtype.setContext (of (rackName));
            subtype.init ();
            RackSideBannerCondition banner = new RackSideBannerCondition ();
            banner.setContext (of (rackName));
            banner.init ();
            assertEquals (rackName.equals ("rackA"), subtype.evaluate (null));
            assertEquals (rackName.equals ("rackA"), banner.evaluate (Collections.singletonMap ("expected_es", "EXADATA")));
        }
    }

    /** The firmware of a rack's assets carries the model of its own target's component. */
    @Test
    public void eachFirmwareHasTheModelOfItsOwnTarget ()
    {
        List<FirmwareInfoConfig> firmware = new ArrayList<FirmwareInfoConfig> ();
        List<ComponentInfoConfigTargetComponent> components = new ArrayList<ComponentInfoConfigTargetComponent> ();
        for (String[] s : new String[][] { { "srv2", "X9-2" }, { "srv1", "X8-2" } }) {
            FirmwareInfoConfig f = new FirmwareInfoConfig ();
            f.setCmTargetName (s[0]);
            f.setCmTargetType ("oracle_si_server");
            f.setComponentId ("MB");
            firmware.add (f);
            ComponentInfoConfigTargetComponent c = new ComponentInfoConfigTargetComponent ();
            c.setCmTargetName (s[0]);
            c.setCmTargetType ("oracle_si_server");
            c.setComponentId ("MB");
            c.setModel (s[1]);
            components.add (c);
        }
        Map<String, Object> rows = new HashMap<String, Object> ();
        rows.put (XRack.QUERY_SELECT_FIRMWARE_WHERE_PARENT_GUID_NAME_TYPE_JOIN, firmware);
        rows.put (XRack.QUERY_SELECT_COMPONENT_INTO_WHERE_PARENT_GUID_NAME_TYPE_JOIN, components);
        repositoryHolds (rows);
        StringBuilder shown = new StringBuilder ();
        for (AssetFirmware f : SiRackSFImpl.getInstance ().findFirmwaresOfAssetsInRack (null, "rackA"))
            shown.append (f.getTargetName ()).append (' ').append (f.getAssetModel ()).append (';');
        assertEquals ("srv1 X8-2;srv2 X9-2;", shown.toString ());
    }
}
