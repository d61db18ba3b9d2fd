package oracle.sysman.ssa.dbaas.model.sch.pool.impl;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Locale;

import oracle.sysman.ssa.dbaas.model.common.beans.ResourceUsageInfo;

import org.junit.Test;

/** The capacity of a schema pool, member by member. */
public class SchPoolCapacityHandlerTest {

    /** A repository whose constraints query answers the pool's member type and whose CPU query one member. */
    private static Connection repository() {
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> {
                if (!m.getName().equals("prepareStatement")) {
                    return null;
                }
                final Object[][] rows = ((String) a[0]).contains("constraint_name")
                    ? new Object[][] {{"TARGET_TYPE", "oracle_database"}} : new Object[][] {{"db1", 2.0}};
                final ResultSet rs = (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                    new java.lang.reflect.InvocationHandler() {
                        int row = -1;
                        public Object invoke(Object q, java.lang.reflect.Method rm, Object[] ra) {
                            switch (rm.getName()) {
                                case "next": return ++row < rows.length;
                                case "getString": return String.valueOf(rows[row][(Integer) ra[0] - 1]);
                                case "getDouble": return rows[row][(Integer) ra[0] - 1];
                                default: return null;
                            }
                        }
                    });
                return Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (ps, pm, pa) -> pm.getName().equals("executeQuery") ? rs : null);
            });
    }

    /** Each member's usage record carries the member target type set on the pool. */
    @Test
    public void membersCarryThePoolMemberType() throws Exception {
        SchPoolCapacityHandler handler = new SchPoolCapacityHandler(ResourceUsageInfo.METRIC.CPU, repository());
        handler.computePoolCapacity("pool1", Locale.US);
        assertEquals("oracle_database", handler.getMemberUsage().get(0).getEntityType());
    }
}
