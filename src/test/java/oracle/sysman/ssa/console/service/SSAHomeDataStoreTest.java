package oracle.sysman.ssa.console.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

public class SSAHomeDataStoreTest {

    @After
    public void clear() {
        EMExecutionContext.clearExecutionContext();
    }

    /**
     * A repository where only the role DEV_ROLE has a quota (10 servers), alice holds DEV_ROLE and bob no role,
     * and no one has used anything. It answers only the quota statement: the quota row counts the role mappings
     * the statement selects, those of the roles of the user bound second where it asks for that user's roles
     * (GC_USER_ROLES), else every mapping. Any other statement fails.
     */
    private static Connection repository() throws Exception {
        Field quotaSql = SSAHomeDataStore.class.getDeclaredField("SSA_USER_QUOTA_QUERY");
        quotaSql.setAccessible(true);
        final String quota = (String) quotaSql.get(null);
        final Map<String, List<String>> userRoles = new HashMap<>();
        userRoles.put("ALICE", Arrays.asList("DEV_ROLE"));
        userRoles.put("BOB", Collections.<String>emptyList());
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (!m.getName().equals("prepareStatement")) return null;
            final String sql = (String) a[0];
            final Map<Object, Object> binds = new HashMap<>();
            return Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) return binds.put(a2[0], a2[1]);
                if (!m2.getName().equals("executeQuery")) return null;
                if (!sql.equals(quota)) throw new IllegalStateException("unexpected " + sql + " " + binds);
                boolean mapped = sql.contains("GC_USER_ROLES")
                    ? userRoles.get(String.valueOf(binds.get(2)).toUpperCase()).contains("DEV_ROLE") : true;
                final Map<String, Object> row = new HashMap<>();
                row.put("identifier", "quota");
                row.put("rowcount", mapped ? 1 : 0);
                row.put("NUM_OF_INSTANCES", mapped ? "10" : null);
                final boolean[] read = {false};
                return Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class}, (p3, m3, a3) ->
                    m3.getName().equals("next") ? !read[0] && (read[0] = true)
                    : m3.getName().equals("getInt") ? row.get(a3[0])
                    : m3.getName().equals("getString") ? row.get(a3[0]) : null);
            });
        });
    }

    /** A user's quota comes from the quotas of that user's roles: a user holding no role with a quota has none. */
    @Test
    public void quotaIsTakenFromTheUsersOwnRoles() throws Exception {
        final Connection conn = repository();
        EMExecutionContext.setExecutionContext(new EMExecutionContext() { public Connection getConnection() { return conn; } });

        SSAUserQuota alice = SSAHomeDataStore.getUserQuotaForUser("alice");
        SSAUserQuota bob = SSAHomeDataStore.getUserQuotaForUser("bob");

        assertTrue(alice.isQuotaDefinedForUSer());
        assertEquals("10", alice.getNoOfServersQuota());
        assertFalse(bob.isQuotaDefinedForUSer());
        assertNull(bob.getNoOfServersQuota());
    }
}
