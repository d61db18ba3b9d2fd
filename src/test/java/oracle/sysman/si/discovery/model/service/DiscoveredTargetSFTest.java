package oracle.sysman.si.discovery.model.service;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import oracle.sysman.emInternalSDK.core.model.target.TargetPropertyDefinition;
import oracle.sysman.emInternalSDK.core.model.target.TargetType;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetListRackModel;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetPropertyList;

import org.junit.Test;

/** The targets a discovery wrote are read back as the model's targets; their rack places are stored and read back. */
public class DiscoveredTargetSFTest
{
    @Test
    public void discoveryOutputIsReadBack () throws Exception
    {
        String xml = "<Targets>\n"
            + "<Target TYPE=\"oracle_si_rack\" NAME=\"rack1\" DISPLAY_NAME=\"Rack 1\">\n"
            + "  <Property NAME=\"SerialNumber\" VALUE=\"sn1\"/>\n"
            + "</Target>\n"
            + "<Target TYPE=\"oracle_si_pdu\" NAME=\"pdu1\">\n"
            + "  <Property NAME=\"dispatch.url\" VALUE=\"https://pdu1/\"/>\n"
            + "  <AssocTargetInstance ASSOCIATION_NAME=\"member_of_composite_app\" ASSOC_TGT_NAME=\"rack1\" ASSOC_TGT_TYPE=\"oracle_si_rack\"/>\n"
            + "</Target>\n"
            + "</Targets>\n";
        // the repository's target types (JPA, not here): a type with no property definitions
        final Query types = (Query) Proxy.newProxyInstance (Query.class.getClassLoader (), new Class<?>[] { Query.class },
            (p, m, a) -> m.getName ().equals ("getSingleResult") ? new TargetType () : null);
        EntityManager em = (EntityManager) Proxy.newProxyInstance (EntityManager.class.getClassLoader (), new Class<?>[] { EntityManager.class },
            (p, m, a) -> m.getName ().equals ("createQuery") ? types : null);
        DiscoveredTargetList list = DiscoveredTargetSF.getInstance (em).getTargetList (new ByteArrayInputStream (xml.getBytes (StandardCharsets.UTF_8)));
        assertEquals (2, list.getAll ().size ());
        DiscoveredTarget rack = list.getAll ().get (0), pdu = list.getAll ().get (1);
        assertEquals ("pdu1", pdu.getTargetName ());
        assertEquals ("https://pdu1/", pdu.getDispatchUrl ());
        assertEquals ("rack1", pdu.getRackName ());
        assertEquals ("Rack 1", rack.getTargetInstance ().getDisplayName ());
    }

    @Test
    public void rackPlacesAreStoredAndReadBack () throws Exception
    {
        String xml = "<Targets>\n"
            + "<Target TYPE=\"oracle_si_rack\" NAME=\"rack160\"/>\n"
            + "<Target TYPE=\"oracle_si_server\" NAME=\"server160\">\n"
            + "  <AssocTargetInstance ASSOCIATION_NAME=\"member_of_composite_app\" ASSOC_TGT_NAME=\"rack160\" ASSOC_TGT_TYPE=\"oracle_si_rack\"/>\n"
            + "</Target>\n"
            + "</Targets>\n";
        final Query types = (Query) Proxy.newProxyInstance (Query.class.getClassLoader (), new Class<?>[] { Query.class },
            (p, m, a) -> m.getName ().equals ("getSingleResult") ? new TargetType () : null);
        EntityManager em = (EntityManager) Proxy.newProxyInstance (EntityManager.class.getClassLoader (), new Class<?>[] { EntityManager.class },
            (p, m, a) -> m.getName ().equals ("createQuery") ? types : null);
        DiscoveredTargetList discovered = DiscoveredTargetSF.getInstance (em).getTargetList (new ByteArrayInputStream (xml.getBytes (StandardCharsets.UTF_8)));
        DiscoveredTarget server = discovered.getAll ().get (1);
        server.setRackBeginPosition (10L);
        server.setRackHeight (2L);
        assertEquals (1, new DiscoveredTargetListRackModel (discovered).placeTargetsIntoRacks (false).get ("rack160").size ());

        DiscoveredTargetList again = DiscoveredTargetSF.getInstance (em).getTargetList (new ByteArrayInputStream (xml.getBytes (StandardCharsets.UTF_8)));
        new DiscoveredTargetListRackModel (again).updateTargetLocationsFromRepository (false);
        DiscoveredTarget read = again.getAll ().get (1);
        assertEquals ("rack160 10 2", read.getRackName () + " " + read.getRackBeginPosition () + " " + read.getRackHeight ());
        assertEquals (0, new DiscoveredTargetListRackModel (again).getLocationOfTargetsByRack ("rack160", false).size ());
    }

    /** A rack view for no rack name holds the targets without a rack, not a NullPointerException. */
    @Test
    public void viewOfNoRackHoldsTheTargetsWithoutRack () throws Exception
    {
        String xml = "<Targets>\n"
            + "<Target TYPE=\"oracle_si_rack\" NAME=\"rack1\"/>\n"
            + "<Target TYPE=\"oracle_si_server\" NAME=\"server1\">\n"
            + "  <AssocTargetInstance ASSOCIATION_NAME=\"member_of_composite_app\" ASSOC_TGT_NAME=\"rack1\" ASSOC_TGT_TYPE=\"oracle_si_rack\"/>\n"
            + "</Target>\n"
            + "</Targets>\n";
        final Query types = (Query) Proxy.newProxyInstance (Query.class.getClassLoader (), new Class<?>[] { Query.class },
            (p, m, a) -> m.getName ().equals ("getSingleResult") ? new TargetType () : null);
        EntityManager em = (EntityManager) Proxy.newProxyInstance (EntityManager.class.getClassLoader (), new Class<?>[] { EntityManager.class },
            (p, m, a) -> m.getName ().equals ("createQuery") ? types : null);
        DiscoveredTargetList list = DiscoveredTargetSF.getInstance (em).getTargetList (new ByteArrayInputStream (xml.getBytes (StandardCharsets.UTF_8)));
        List<DiscoveredTarget> noRack = new DiscoveredTargetListRackModel (list).getByRack (null).getAll ();
        assertEquals (1, noRack.size ());
        assertEquals ("rack1", noRack.get (0).getTargetName ());
    }

    /** A model target's properties are its type's property definitions of the type's highest meta version, global ones apart. */
    @Test
    public void propertiesAreTheDefinitionsOfTheCurrentTypeVersion ()
    {
        final TargetType server = new TargetType ();
        server.setMaxTypeMetaVer ("1.2");
        List<TargetPropertyDefinition> definitions = new ArrayList<TargetPropertyDefinition> ();
        for (String[] d : new String[][] { { "SerialNumber", "1.2" }, { "OldProp", "1.1" }, { "orcl_gtp_location", "1.2" } }) {
            TargetPropertyDefinition definition = new TargetPropertyDefinition ();
            definition.setPropertyName (d[0]);
            definition.setTypeMetaVer (d[1]);
            definitions.add (definition);
        }
        server.setValidProperties (definitions); // as the repository's entity manager fills the type
        final Query types = (Query) Proxy.newProxyInstance (Query.class.getClassLoader (), new Class<?>[] { Query.class },
            (p, m, a) -> m.getName ().equals ("getSingleResult") ? server : p);
        EntityManager em = (EntityManager) Proxy.newProxyInstance (EntityManager.class.getClassLoader (), new Class<?>[] { EntityManager.class },
            (p, m, a) -> m.getName ().equals ("createQuery") ? types : null);
        DiscoveredTargetPropertyList properties = DiscoveredTargetSF.getInstance (em).getInstance ("oracle_si_server");
        assertEquals (Collections.singleton ("SerialNumber"), properties.getTargetPropertiesMap ().keySet ());
        assertEquals (Collections.singleton ("orcl_gtp_location"), properties.getGlobalPropertiesMap ().keySet ());
    }
}
