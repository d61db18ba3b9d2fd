package oracle.sysman.siebel.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.job.CommandManager;

import org.junit.After;
import org.junit.Test;

/** 191's save-targets job command, which re-registers an enterprise and its server components. */
public class SaveTargetsTest {

    private static final String[][] MEMBERS = {
        {"ent1", "siebel_enterprise"}, {"srv1", "siebel_server"}, {"comp1", "siebel_component"}, {"comp2", "siebel_component"}};

    @After
    public void clear() throws SQLException {
        for (String[] m : MEMBERS)
            new EntityManager().deleteEntity(null, new ManageableEntity(m[1], m[0]), false);
    }

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    private static ResultSet rows(final String[][] rows, final String... columns) {
        final int[] row = {-1};
        return proxy(ResultSet.class, (p, m, a) -> m.getName().equals("next") ? (Object) (++row[0] < rows.length)
            : m.getName().equals("getString") ? rows[row[0]][java.util.Arrays.asList(columns).indexOf(a[0])] : null);
    }

    /** The repository: the enterprise's members, no enterprise properties, and the server's host and agent. */
    private static Connection repository() {
        return proxy(Connection.class, (p, m, a) -> {
            if (m.getName().equals("prepareCall")) {
                final boolean members = ((String) a[0]).contains("get_all_server_components");
                return proxy(OracleCallableStatement.class, (p2, m2, a2) -> m2.getName().equals("execute") ? (Object) false
                    : !m2.getName().equals("getCursor") ? null : members ? rows(MEMBERS, "target", "type") : rows(new String[0][]));
            }
            if (m.getName().equals("prepareStatement"))
                return proxy(OraclePreparedStatement.class, (p2, m2, a2) -> !m2.getName().equals("executeQuery") ? null
                    : rows(new String[][] {{"host1.example.com", "https://host1.example.com:3872/emd/main/"}}, "host_name", "emd_url"));
            return null;
        });
    }

    private static int[] run(final Connection conn) {
        HashMap<String, String> params = new HashMap<>();
        params.put("target_name", "srv1");
        params.put("target_type", "siebel_server");
        return new SaveTargets().executeCommand("SaveTargets", params, new CommandManager() {
            public Connection getConnection() throws SQLException {
                if (conn == null)
                    throw new SQLException("no connection");
                return conn;
            }
        });
    }

    @Test
    public void eachComponentGetsOnlyItsOwnEnterpriseAssociation() {
        assertArrayEquals(new int[] {5, 0}, run(repository()));
        for (int i = 1; i < MEMBERS.length; i++) {
            AssocInstance[] assocs = EntityManager.registered(MEMBERS[i][1], MEMBERS[i][0]).getAssociations();
            assertEquals(MEMBERS[i][0], 1, assocs.length);
            assertEquals(MEMBERS[i][0], assocs[0].getSource().getName());
        }
    }

    @Test
    public void aConnectionThatCannotBeHadFailsTheJob() {
        assertArrayEquals(new int[] {3, 7}, run(null));
    }
}
