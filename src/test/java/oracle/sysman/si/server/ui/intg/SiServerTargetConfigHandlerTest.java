package oracle.sysman.si.server.ui.intg;

import static org.junit.Assert.assertFalse;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.core.model.target.TargetType;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.si.discovery.model.service.DiscoveredTargetSF;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;

import org.junit.After;
import org.junit.Test;

public class SiServerTargetConfigHandlerTest
{
    @After
    public void clear() { PersistenceManager.clearEntityManager(); EMSecurityContext.setConnection(null); }

    /** Deleting a server with no ILOM access point of its name has no SNMP subscription to remove, and says so without error. */
    @Test
    public void aServerWithoutAnIlomAccessPointIsDeletedWithoutError()
    {
        // the repository holds no ILOM target of the server's name
        final TypedQuery<?> query = (TypedQuery<?>) Proxy.newProxyInstance(TypedQuery.class.getClassLoader(), new Class<?>[] {TypedQuery.class}, (p, m, a) -> {
            if (m.getName().startsWith("set")) return p;
            if (m.getName().equals("getSingleResult")) throw new NoResultException();
            if (m.getName().equals("getResultList")) return Collections.emptyList();
            return null;
        });
        // the repository's target types, with no property definitions: the ILOM type is an access point type (monitored by 5), the server map is agent monitored (1)
        final Map<String, Object> bound = new HashMap<String, Object>();
        final Query types = (Query) Proxy.newProxyInstance(Query.class.getClassLoader(), new Class<?>[] {Query.class}, (p, m, a) -> {
            if (m.getName().equals("setParameter")) { bound.put((String) a[0], a[1]); return p; }
            if (!m.getName().equals("getSingleResult")) return null;
            TargetType type = new TargetType();
            type.setMonitoredBy("oracle_si_server_ilom".equals(bound.get("targetType")) ? 5 : 1);
            return type;
        });
        EntityManager em = (EntityManager) Proxy.newProxyInstance(EntityManager.class.getClassLoader(), new Class<?>[] {EntityManager.class},
            (p, m, a) -> m.getName().equals("createQuery") ? types : m.getName().startsWith("create") ? query : null);
        PersistenceManager.setEntityManager(em);
        // and no agent: each statement finds no rows
        final ResultSet none = (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
            (p, m, a) -> m.getName().equals("next") ? false : null);
        final PreparedStatement statement = (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
            (p, m, a) -> m.getName().equals("executeQuery") ? none : null);
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> m.getName().equals("prepareStatement") ? statement : null));
        DiscoveredTarget server = DiscoveredTargetSF.getInstance(em).getTarget("oracle_si_server_map", "srv1");
        DiscoveredTargetMessageList msgs = new SiServerTargetConfigHandler().customDelete(null, server);
        assertFalse(msgs.getMessagesAsString(Locale.ENGLISH), msgs.isAnyMessageError());
    }
}
