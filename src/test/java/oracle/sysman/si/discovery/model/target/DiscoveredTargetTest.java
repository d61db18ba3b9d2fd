package oracle.sysman.si.discovery.model.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import oracle.sysman.emInternalSDK.core.model.target.TargetType;
import oracle.sysman.si.discovery.model.repository.DiscoveredTargetRepository;

import org.junit.Test;

public class DiscoveredTargetTest {

    @Test
    public void aDiscoveredTargetKeepsItsNameAndDisplayName() {
        final Query q = (Query) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Query.class },
            (p, m, a) -> m.getName().equals("getSingleResult") ? new TargetType() : p);
        EntityManager em = (EntityManager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { EntityManager.class },
            (p, m, a) -> q);
        DiscoveredTargetRepository repo = new DiscoveredTargetRepository(em);

        DiscoveredTarget t = new DiscoveredTarget("oracle_si_server_map", " srv01.example ", repo);
        t.setTargetDisplayName("Server 01");

        assertEquals("srv01.example", t.getTargetName());
        assertEquals("Server 01", t.getTargetDisplayName());
        assertNull(new DiscoveredTarget("oracle_si_server_map", repo).getTargetName());
    }
}
