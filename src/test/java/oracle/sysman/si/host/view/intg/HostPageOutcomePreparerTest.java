package oracle.sysman.si.host.view.intg;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emInternalSDK.core.model.target.TargetProperty;

import org.junit.After;
import org.junit.Test;

public class HostPageOutcomePreparerTest
{
    @After
    public void clear() { PersistenceManager.clearEntityManager(); }

    /** A host goes to the new page when the repository holds it with a type meta version above 4.4 and a Linux or SunOS OS property, else to the old one. */
    @Test
    public void newAgentHostsOnLinuxOrSunOsGetTheNewPage()
    {
        final Map<String, Target> hosts = new HashMap<String, Target>();
        for (String[] h : new String[][] {{"h1", "5.0", "Linux"}, {"h2", "5.1", "SunOS"}, {"h3", "4.4", "Linux"}, {"h4", "5.0", "Windows"}}) {
            TargetProperty os = new TargetProperty();
            os.setPropertyName("OS");
            os.setPropertyValue(h[2]);
            Target host = new Target();
            host.load("TypeMetaVer", h[1]); // as the entity manager loads the host
            host.load("TargetProperties", Collections.singletonList(os));
            hosts.put(h[0], host);
        }
        final Map<String, Object> bound = new HashMap<String, Object>();
        final Query query = (Query) Proxy.newProxyInstance(Query.class.getClassLoader(), new Class<?>[] {Query.class}, (p, m, a) -> {
            if (m.getName().equals("setParameter")) { bound.put((String) a[0], a[1]); return p; }
            if (hosts.containsKey(bound.get("targetName"))) return hosts.get(bound.get("targetName"));
            throw new NoResultException();
        });
        PersistenceManager.setEntityManager((EntityManager) Proxy.newProxyInstance(EntityManager.class.getClassLoader(), new Class<?>[] {EntityManager.class},
            (p, m, a) -> "Target.findByTypeAndName".equals(a[0]) ? query : null));
        HostPageOutcomePreparer preparer = new HostPageOutcomePreparer("goto_hostOld", "goto_hostNew");
        StringBuilder outcomes = new StringBuilder();
        for (String name : new String[] {"h1", "h2", "h3", "h4"}) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("target", name);
            params.put("type", "host");
            outcomes.append(preparer.getOutcome(params)).append(' ');
        }
        assertEquals("goto_hostNew goto_hostNew goto_hostOld goto_hostOld ", outcomes.toString());
    }
}
