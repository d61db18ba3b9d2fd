package oracle.sysman.emas.mwc.ssa.uimodel;

import static org.junit.Assert.assertFalse;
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
}
