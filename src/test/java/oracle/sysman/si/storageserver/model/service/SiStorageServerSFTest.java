package oracle.sysman.si.storageserver.model.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.si.extension.model.storage.XZfssaStorageServer;

import org.junit.After;
import org.junit.Test;

/** The storage server facade reads through the entity manager the page has set up. */
public class SiStorageServerSFTest {

    @After
    public void clear() {
        PersistenceManager.clearEntityManager();
    }

    @Test
    public void findsTheApplianceByTargetNameThroughTheCurrentEntityManager() {
        final XZfssaStorageServer zfs = new XZfssaStorageServer();
        final Map<String, Object> bound = new HashMap<String, Object>();
        final Query query = (Query) Proxy.newProxyInstance(Query.class.getClassLoader(), new Class<?>[] {Query.class},
            (p, m, a) -> {
                if (m.getName().equals("setParameter")) {
                    bound.put((String) a[0], a[1]);
                    return p;
                }
                return m.getName().equals("getSingleResult") ? zfs : null;
            });
        PersistenceManager.setEntityManager((EntityManager) Proxy.newProxyInstance(EntityManager.class.getClassLoader(),
            new Class<?>[] {EntityManager.class},
            (p, m, a) -> m.getName().equals("createNamedQuery") && "Target.findByTypeAndName".equals(a[0]) ? query : null));

        assertSame(zfs, new SiStorageServerSF().findXZfssaStorageServerFindByTargetName("storage1"));
        assertEquals("storage1", bound.get("targetName"));
        assertEquals("oracle_si_zfssa_storage_server", bound.get("targetType"));
    }
}
