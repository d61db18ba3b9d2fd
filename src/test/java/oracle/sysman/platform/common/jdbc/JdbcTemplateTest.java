package oracle.sysman.platform.common.jdbc;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLTransientConnectionException;

import oracle.sysman.platform.common.app.ExecutionContext;
import org.junit.After;
import org.junit.Test;

/** Queries over an injected repository connection whose first statements fail transiently. */
public class JdbcTemplateTest {
    private int prepared;

    private Object fake(Class<?> type, final boolean[] rowRead) {
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {type}, (p, m, a) -> {
            switch (m.getName()) {
                case "prepareStatement":
                    if (++prepared <= 2) throw new SQLTransientConnectionException("repository busy");
                    return fake(PreparedStatement.class, new boolean[1]);
                case "prepareCall":
                    return fake(CallableStatement.class, rowRead);
                case "executeQuery":
                    return fake(ResultSet.class, rowRead);
                case "next":
                    return !rowRead[0] && (rowRead[0] = true);
                case "getString":
                    return "DB 1";
                default:
                    return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
            }
        });
    }

    @After
    public void tearDown() {
        ExecutionContext.removeInjectedConnectionState();
    }

    @Test
    public void aQueryFailingTransientlyTwiceSucceedsOnTheThirdOfItsThreeAttempts() throws Exception {
        ExecutionContext.injectExternalConnection((Connection) fake(Connection.class, new boolean[1]));
        String name = new JdbcTemplate("platform_common", "target_name", "platform_common").queryForObject(
            "SELECT DISPLAY_NAME FROM MGMT_TARGETS WHERE TARGET_NAME = ?", ps -> ps.setString(1, "db1"), (rs, n) -> rs.getString(1));
        assertEquals("DB 1", name);
        assertEquals(3, prepared);
    }
}
