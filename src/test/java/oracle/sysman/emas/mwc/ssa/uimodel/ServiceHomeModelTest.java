package oracle.sysman.emas.mwc.ssa.uimodel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

/** The home page of a middleware service whose user the repository grants operator but not full access on it. */
public class ServiceHomeModelTest {

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    /** gc$user.check_target_priv answers 1 for OPERATOR_TARGET on svc1; every query finds no rows (also {@link AppHomeModelTest}). */
    public static Connection repository() {
        final ResultSet empty = proxy(OracleResultSet.class, (p, m, a) -> m.getName().equals("next") ? false : null);
        return proxy(OracleConnection.class, (p, m, a) -> {
            if (m.getName().equals("prepareCall")) {
                final Map<Integer, String> binds = new HashMap<Integer, String>();
                return proxy(CallableStatement.class, (p2, m2, a2) -> {
                    if (m2.getName().equals("setString")) {
                        binds.put((Integer) a2[0], (String) a2[1]);
                    }
                    if (m2.getName().equals("getInt")) {
                        return "OPERATOR_TARGET".equals(binds.get(2)) && "svc1".equals(binds.get(3)) ? 1 : 0;
                    }
                    return m2.getReturnType() == boolean.class ? false : null;
                });
            }
            return m.getName().startsWith("prepare") ? proxy(OraclePreparedStatement.class,
                (p2, m2, a2) -> m2.getName().equals("executeQuery") ? empty : m2.getReturnType() == boolean.class ? false : null) : null;
        });
    }

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    @Test
    public void operatorOnTheServiceMayManageIt() {
        EMExecutionContext.setConnection(repository());
        ServiceHomeModel model = new ServiceHomeModel();
        model.setTargetName("svc1");
        model.initializeData();
        assertTrue(model.getHasManageAccess());
        assertFalse(model.getHasFullAccess());
    }

    /** An application whose active sessions metric has no value shows no data, not zero sessions. */
    @Test
    public void aMetricWithoutValueShowsNoData() {
        // one row: app1, up, its session.active column with a NULL value
        final Object[] row = {"app1", "App 1", Integer.valueOf(1), "session.active", null};
        final boolean[] state = {false, false}; // read, last column read was NULL
        final ResultSet rows = proxy(OracleResultSet.class, (p, m, a) -> {
            if (m.getName().equals("next")) {
                return !state[0] && (state[0] = true);
            }
            if (m.getName().equals("wasNull")) {
                return state[1];
            }
            if (m.getName().startsWith("get")) {
                Object v = row[(Integer) a[0] - 1];
                state[1] = v == null;
                return v != null ? v : m.getName().equals("getDouble") ? Double.valueOf(0.0) : null;
            }
            return null;
        });
        EMExecutionContext.setConnection(proxy(OracleConnection.class, (p, m, a) -> !m.getName().startsWith("prepare") ? null
            : proxy(OraclePreparedStatement.class, (p2, m2, a2) -> m2.getName().equals("executeQuery") ? rows : null)));
        ServiceHomeModel model = new ServiceHomeModel();
        model.populateApplicationsTable();
        assertNull(model.getAppInfo().get(0).getActiveSessions());
    }
}
