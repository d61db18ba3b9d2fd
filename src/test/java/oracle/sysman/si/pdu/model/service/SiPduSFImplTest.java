package oracle.sysman.si.pdu.model.service;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.Collections;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.si.extension.model.pdu.XPdu;

import org.junit.After;
import org.junit.Test;

/** J173.1: the PDU service finds a PDU through the current entity manager. */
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
}
