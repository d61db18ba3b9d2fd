package oracle.sysman.ssa.dbaas.model.home.dao;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

/** The charge plan of a target is looked up for today's date in the repository's default time zone. */
public class SsaDbaasUserHomeDaoTest {

    @Test
    public void looksUpThePlanForTodayInTheDefaultZone() throws Exception {
        final Calendar[] bound = new Calendar[1];
        final CallableStatement call = (CallableStatement) Proxy.newProxyInstance(CallableStatement.class.getClassLoader(),
            new Class<?>[] {CallableStatement.class},
            (p, m, a) -> {
                if (m.getName().equals("setDate")) {
                    bound[0] = (Calendar) a[2];
                }
                return m.getName().equals("getInt") ? 7 : m.getName().equals("execute") ? Boolean.FALSE : null;
            });
        Connection conn = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> m.getName().equals("prepareCall") ? call : null);

        assertEquals("7", new SsaDbaasUserHomeDao(conn).fetchPlanIdForGivenTarget("db1", "oracle_database"));
        assertEquals(TimeZone.getDefault().getID(), bound[0].getTimeZone().getID());
    }
}
