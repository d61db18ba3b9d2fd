package oracle.sysman.si.server.ui.intg;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.TypedQuery;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.si.extension.model.server.XServer;

import org.junit.After;
import org.junit.Test;

public class ServerCredChangeImplementorTest
{
    @After
    public void clear()
    {
        PersistenceManager.clearEntityManager();
        EMSecurityContext.setConnection(null);
    }

    /** A repository holding the association rows (source name, type, association, destination name, type). */
    private static Connection associations(final String[][] rows)
    {
        final List<Object> bound = new ArrayList<Object>();
        final ResultSet[] rs = new ResultSet[1];
        final PreparedStatement ps = (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p, m, a) -> {
            if (m.getName().equals("setString")) bound.add(a[1]);
            return m.getName().equals("executeQuery") ? rs[0] : null;
        });
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (!m.getName().equals("prepareStatement")) return null;
            final boolean toSource = ((String) a[0]).startsWith("SELECT source_target_name");
            bound.clear();
            rs[0] = (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class}, new java.lang.reflect.InvocationHandler() {
                int row = -1;
                String[] match() { String[] r = rows[row]; return toSource ? new String[] {r[3], r[4], r[2], r[0], r[1]} : r; }
                public Object invoke(Object q, java.lang.reflect.Method m2, Object[] a2) {
                    if (m2.getName().equals("next")) {
                        while (++row < rows.length) {
                            String[] r = match();
                            if (r[0].equals(bound.get(0)) && r[1].equals(bound.get(1)) && r[2].equals(bound.get(2))) return true;
                        }
                        return false;
                    }
                    return m2.getName().equals("getString") ? match()[2 + (Integer) a2[0]] : null;
                }
            });
            return ps;
        });
    }

    /** A server's ssh credential change names the remote hosts deployed on it, as the repository associates them. */
    @Test
    public void hostsDeployedOnTheServerAreNamed() throws Exception
    {
        final XServer server = new XServer() {};
        server.load("EntityName", "srv1");
        server.load("EntityType", "oracle_si_server_map");
        final TypedQuery<?> query = (TypedQuery<?>) Proxy.newProxyInstance(TypedQuery.class.getClassLoader(), new Class<?>[] {TypedQuery.class},
            (p, m, a) -> m.getName().equals("getSingleResult") ? server : p);
        PersistenceManager.setEntityManager((EntityManager) Proxy.newProxyInstance(EntityManager.class.getClassLoader(), new Class<?>[] {EntityManager.class},
            (p, m, a) -> m.getName().equals("createNamedQuery") ? query : null));
        EMSecurityContext.setConnection(associations(new String[][] {
            {"hostA", "oracle_si_host_remote", "deployed_on", "srv1", "oracle_si_server_map"},
            {"hostB", "oracle_si_host_remote", "deployed_on", "srv1", "oracle_si_server_map"},
            {"hostC", "host", "deployed_on", "srv1", "oracle_si_server_map"},
            {"hostD", "oracle_si_host_remote", "deployed_on", "srv2", "oracle_si_server_map"},
            {"srv1", "oracle_si_server_map", "installed_at", "rack1", "oracle_si_rack"}}));

        // hostA and hostB: the remote hosts deployed on srv1 (hostC is no remote host, hostD is on srv2)
        assertEquals(2, new ServerCredChangeImplementor().getRelatedTargetNames(null, "srv1", "oracle_si_server_map", "ssh_creds_set").size());
        assertEquals(0, new ServerCredChangeImplementor().getRelatedTargetNames(null, "srv1", "oracle_si_server_map", "snmp_creds").size());
    }
}
