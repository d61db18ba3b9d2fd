package oracle.sysman.ssa.dbaas.model.dbprov.func;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;

import org.junit.Test;

/** Creating a database service fails when the database cannot start the service. */
public class DbServiceOperationModelTest {

    private final List<String> calls = new ArrayList<String>();

    private static <T> T jdbc(Class<T> type, final java.util.function.BiFunction<String, Object[], Object> answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
            (p, m, a) -> {
                Object r = answer.apply(m.getName(), a);
                return r == null && m.getReturnType() == boolean.class ? (Object) false : r;
            }));
    }

    /** A database where the service exists and starting it fails with the given error code. */
    private Connection database(final int startError) {
        final ResultSet existing = jdbc(ResultSet.class, (m, a) -> "next".equals(m) ? (Object) true : null);
        final PreparedStatement query = jdbc(PreparedStatement.class, (m, a) -> "executeQuery".equals(m) ? existing : null);
        return jdbc(Connection.class, (m, a) -> {
            if ("prepareStatement".equals(m)) {
                return query;
            }
            if ("prepareCall".equals(m)) {
                final String sql = (String) a[0];
                return CallableStatement.class.cast(Proxy.newProxyInstance(CallableStatement.class.getClassLoader(),
                    new Class<?>[] {CallableStatement.class}, (cp, cm, ca) -> {
                        if ("execute".equals(cm.getName())) {
                            calls.add(sql);
                            if (sql.contains("START_SERVICE")) {
                                throw new SQLException("ORA-" + startError, "99999", startError);
                            }
                        }
                        return cm.getReturnType() == boolean.class ? (Object) false : null;
                    }));
            }
            return null;
        });
    }

    @Test
    public void aServiceThatCannotBeStartedFailsTheCreation() throws Exception {
        DbServiceOperationModel model = new DbServiceOperationModel(database(44773), null, "sales",
            new TargetInstance("oracle_database", "orcl"), new StringWriter());
        try {
            model.createService();
            fail("the service was reported created though it never started");
        } catch (Exception e) {
            Throwable cause = e;
            while (!(cause instanceof SQLException) && cause.getCause() != null) {
                cause = cause.getCause();
            }
            assertEquals(44773, ((SQLException) cause).getErrorCode());
        }
        for (String sql : calls) {
            assertFalse("service_names was set for a service that never started", sql.contains("service_names"));
        }
    }
}
