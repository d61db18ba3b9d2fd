package oracle.sysman.xa.dbmdiscovery.util;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;

import org.junit.After;
import org.junit.Test;

public class DiscoveryUtilTest {

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    /** A repository answering every query with the rows given; a row holds its columns by position, then by the names given. */
    private static void repo(final String[] names, final Object[]... rows) {
        EMExecutionContext.setConnection(new EMConnection() {
            public PreparedStatement prepareStatement(final String sql) {
                return (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p, m, a) -> {
                    if (!m.getName().equals("executeQuery")) return null;
                    final int[] next = {-1};
                    return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class}, (p2, m2, a2) -> {
                        if (m2.getName().equals("next")) return Boolean.valueOf(++next[0] < rows.length);
                        if (!m2.getName().startsWith("get") || a2 == null) return null;
                        int col = a2[0] instanceof Integer ? (Integer) a2[0] - 1 : Arrays.asList(names).indexOf(a2[0]);
                        return rows[next[0]][col];
                    });
                });
            }
        });
    }

    // Every member row of a DB machine is listed, not only the first
    @Test
    public void allMembersOfTheMachineListed() throws Exception {
        repo(new String[0], new Object[] {"cell01", "oracle_exadata"}, new Object[] {"cn01", "oracle_si_server_map"});
        assertEquals(Arrays.asList("cell01:oracle_exadata", "cn01:oracle_si_server_map"), DiscoveryUtil.getDBMMembers("dbm1"));
    }

    // A rack slot row without a position extension takes no slot, and the other rows are still mapped
    @Test
    public void rowWithoutPositionExtensionTakesNoSlot() {
        repo(new String[] {"target_name", "begin_position", "position_ext"},
            new Object[] {"cn01", 3, null}, new Object[] {"cell01", 10, "occupation=2"});
        Map<Integer, String> slots = new HashMap<Integer, String>();
        slots.put(10, "cell01");
        slots.put(11, "cell01");
        assertEquals(slots, DiscoveryUtil.getExistingNonPduTargetsOnRack("rack1"));
    }
}
