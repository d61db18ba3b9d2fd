package oracle.sysman.si.server.model.provider;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.si.target.server.metrics.SystemStatus;
import oracle.sysman.si.extension.model.server.XServer;

import org.junit.After;
import org.junit.Test;

public class ServerStatusConditionTest
{
    @After
    public void clear() { PersistenceManager.clearEntityManager(); }

    private static boolean powerLedLit(String server, String led)
    {
        Map<String, Object> context = new HashMap<String, Object>();
        context.put("targetName", server);
        context.put("targetType", "oracle_si_server_map");
        ServerStatusCondition condition = new ServerStatusCondition();
        condition.setContext(HwViewContextParameters.getFromMap(context));
        Map<String, String> attributes = new HashMap<String, String>();
        attributes.put("led-type", "power-status");
        attributes.put("status-led-type", led);
        return condition.evaluate(attributes);
    }

    /** The power LED shows the power status of the server as the repository holds it. */
    @Test
    public void powerLedShowsTheLoadedPowerStatus()
    {
        final Map<String, XServer> servers = new HashMap<String, XServer>();
        for (String[] s : new String[][] {{"srv1", "on"}, {"srv2", "off"}}) {
            XServer server = new XServer() {};
            SystemStatus status = new SystemStatus();
            status.setPowerStatus(s[1]);
            server.load("SystemStatus", status); // as the entity manager loads the server
            servers.put(s[0], server);
        }
        final Object[] name = new Object[1];
        final TypedQuery<?> query = (TypedQuery<?>) Proxy.newProxyInstance(TypedQuery.class.getClassLoader(), new Class<?>[] {TypedQuery.class}, (p, m, a) -> {
            if (m.getName().equals("setParameter")) { if ("targetName".equals(a[0])) name[0] = a[1]; return p; }
            if (!m.getName().equals("getSingleResult")) return p;
            if (servers.containsKey(name[0])) return servers.get(name[0]);
            throw new NoResultException();
        });
        PersistenceManager.setEntityManager((EntityManager) Proxy.newProxyInstance(EntityManager.class.getClassLoader(), new Class<?>[] {EntityManager.class},
            (p, m, a) -> m.getName().equals("createNamedQuery") ? query : null));

        assertEquals(true, powerLedLit("srv1", "on"));
        assertEquals(false, powerLedLit("srv1", "off"));
        assertEquals(true, powerLedLit("srv2", "off"));
        assertEquals(false, powerLedLit("srv9", "on"));
    }
}
