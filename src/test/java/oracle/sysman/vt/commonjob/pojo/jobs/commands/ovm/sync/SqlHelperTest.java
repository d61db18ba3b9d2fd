package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;

/** Block-wise IN lists, checked on a connection that records the SQL and binds it is given (no database here). */
public class SqlHelperTest {

    private final List<String> prepared = new ArrayList<String>();
    private final List<List<String>> binds = new ArrayList<List<String>>();
    private int commits;

    private Connection recordingConnection() {
        return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class },
                new InvocationHandler() {
                    public Object invoke(Object p, Method m, Object[] a) {
                        if (m.getName().equals("prepareStatement")) {
                            prepared.add((String) a[0]);
                            return statement();
                        }
                        if (m.getName().equals("commit")) {
                            commits++;
                        }
                        return null;
                    }
                });
    }

    private PreparedStatement statement() {
        final TreeMap<Integer, String> bound = new TreeMap<Integer, String>();
        binds.add(new ArrayList<String>());
        final int idx = binds.size() - 1;
        return (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { PreparedStatement.class }, new InvocationHandler() {
                    public Object invoke(Object p, Method m, Object[] a) {
                        if (m.getName().equals("setString")) {
                            bound.put((Integer) a[0], (String) a[1]);
                            binds.set(idx, new ArrayList<String>(bound.values()));
                            assertEquals(bound.size(), bound.lastKey().intValue()); // positions 1..n, no gaps
                        }
                        return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                    }
                });
    }

    private static List<String> values(int n) {
        List<String> v = new ArrayList<String>();
        for (int i = 1; i <= n; i++) {
            v.add("u" + i);
        }
        return v;
    }

    @Test
    public void queryRepeatsTheSqlPerBlockWithItsFixedBindsJoinedByUnionAll() throws Exception {
        String sql = "SELECT a FROM t WHERE g=? AND u IN ";
        SqlHelper.splitAndExecuteQuery(recordingConnection(), sql, Arrays.asList("G"), values(5), 2);

        assertEquals(Collections.singletonList(sql + " (?,?) UNION ALL " + sql + " (?,?) UNION ALL " + sql + " (?)"), prepared);
        assertEquals(Arrays.asList("G", "u1", "u2", "G", "u3", "u4", "G", "u5"), binds.get(0));
    }

    @Test
    public void updateRunsAndCommitsOneStatementPerBlockOfTheDefaultSize() throws Exception {
        String sql = "DELETE FROM t WHERE g=? AND h=? AND u IN ";
        // a block size of 1000 or more (or 0 or less) falls back to 100
        SqlHelper.splitAndExecuteUpdate(recordingConnection(), sql, Arrays.asList("G", "H"), values(250), 1000);

        assertEquals(3, prepared.size());
        assertEquals(3, commits);
        assertEquals(sql + SqlHelper.getSqlBindingStr(50), prepared.get(2));
        assertEquals(102, binds.get(0).size());
        assertEquals(Arrays.asList("G", "H", "u201"), binds.get(2).subList(0, 3));
        assertEquals("u250", binds.get(2).get(51));
    }

    @Test
    public void missingConnectionSqlOrInListIsRefused() {
        Connection c = recordingConnection();
        Object[][] bad = { { null, "x IN ", values(1) }, { c, "", values(1) }, { c, "x IN ", new ArrayList<String>() } };
        for (Object[] b : bad) {
            try {
                SqlHelper.splitAndExecuteUpdate((Connection) b[0], (String) b[1], null, (List<String>) b[2], 10);
                fail();
            } catch (Exception expected) {
            }
            try {
                SqlHelper.splitAndExecuteQuery((Connection) b[0], (String) b[1], null, (List<String>) b[2], 10);
                fail();
            } catch (Exception expected) {
            }
        }
        assertEquals(0, prepared.size());
    }
}
