package oracle.sysman.ssa.dbaas.model.dbprov.pool.impl;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Locale;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.ssa.dbaas.model.common.beans.ResourceUsageInfo;

import org.junit.After;
import org.junit.Test;

/** A database pool's capacity names each member's resource by its display text. */
public class DbPoolCapacityHandlerTest {

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    @Test
    public void aMembersCpuUseIsNamedByItsDisplayText() throws Exception {
        // the repository's CPU use of the pool: host1 at 35%; no zone constraints
        Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (!m.getName().equals("prepareStatement")) return null;
            final int[] rows = {((String) a[0]).contains("dbpool_cpu_use") ? 1 : 0};
            return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p2, m2, a2) -> !m2.getName().equals("executeQuery") ? null
                : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class}, (p3, m3, a3) ->
                    m3.getName().equals("next") ? (Object) (rows[0]-- > 0) : m3.getName().equals("getDouble") ? (Object) 35.0 : m3.getName().equals("getString") ? "host1" : null));
        });
        EMExecutionContext.setConnection(conn);
        DbPoolCapacityHandler handler = new DbPoolCapacityHandler(ResourceUsageInfo.METRIC.CPU, conn);
        handler.computePoolCapacity("pool1", Locale.US);

        assertEquals(ResourceUsageInfo.METRIC.CPU.getDisplayName(Locale.US),
            String.valueOf(handler.getMemberUsage().get(0).getResourceUsageMap().get("CPU").getResourceDisplayName()));
    }
}
