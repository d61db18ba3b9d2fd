package oracle.sysman.si.pdu.model.service;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.si.extension.model.pdu.XPdu;
import oracle.sysman.si.pdu.model.provider.PduDataProvider;

import org.junit.After;
import org.junit.Test;

/** The PDU service finds a PDU through the current entity manager; the PDU tile shows the PDU of the context the hardware view gives it. */
public class SiPduSFImplTest
{
    @After
    public void clear ()
    {
        PersistenceManager.clearEntityManager ();
    }

    @Test
    public void pduFoundByName ()
    {
        final XPdu pdu = new XPdu () { };
        final String[] asked = new String[1];
        final Query[] query = new Query[1];
        query[0] = (Query) Proxy.newProxyInstance (Query.class.getClassLoader (), new Class<?>[] { Query.class }, (p, m, a) -> {
            if (m.getName ().equals ("setParameter")) { asked[0] = (String) a[1]; return query[0]; }
            return m.getName ().equals ("getResultList") ? Collections.singletonList (pdu) : null;
        });
        PersistenceManager.setEntityManager ((EntityManager) Proxy.newProxyInstance (EntityManager.class.getClassLoader (),
            new Class<?>[] { EntityManager.class }, (p, m, a) -> m.getName ().equals ("createNamedQuery") ? query[0] : null));

        assertSame (pdu, SiPduSFImpl.getInstance ().findPduByTargetName ("pdu1"));
        assertEquals ("pdu1", asked[0]);
    }

    private static String pduShownFor (String targetName, String targetType, String parentName)
    {
        Map<String, Object> context = new HashMap<String, Object> ();
        context.put ("targetName", targetName);
        context.put ("targetType", targetType);
        context.put ("topologyParentTargetName", parentName);
        PduDataProvider tile = new PduDataProvider ();
        tile.setContext (HwViewContextParameters.getFromMap (context));
        tile.init ();
        return tile.getPduLabel ();
    }

    @Test
    public void tileShowsThePduOfItsContext ()
    {
        final String[] asked = new String[1];
        final Query[] query = new Query[1];
        query[0] = (Query) Proxy.newProxyInstance (Query.class.getClassLoader (), new Class<?>[] { Query.class }, (p, m, a) -> {
            if (m.getName ().equals ("setParameter")) { asked[0] = (String) a[1]; return query[0]; }
            return !m.getName ().equals ("getResultList") || !asked[0].startsWith ("pdu") ? null
                : Collections.singletonList (new XPdu () { public String getTargetName () { return asked[0]; } });
        });
        PersistenceManager.setEntityManager ((EntityManager) Proxy.newProxyInstance (EntityManager.class.getClassLoader (),
            new Class<?>[] { EntityManager.class }, (p, m, a) -> m.getName ().equals ("createNamedQuery") ? query[0] : null));

        assertEquals ("pdu1", pduShownFor ("pdu1", "oracle_si_pdu", null));
        assertEquals ("pdu2", pduShownFor ("pdu2_module1", "oracle_si_pdu_module", "pdu2"));
        try {
            pduShownFor ("rack1", "oracle_si_pdu", null);
            fail ();
        } catch (IllegalArgumentException e) {
            assertEquals ("Unable to find PDU for name rack1", e.getMessage ());
        }
    }
}
