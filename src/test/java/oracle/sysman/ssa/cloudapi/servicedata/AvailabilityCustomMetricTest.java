package oracle.sysman.ssa.cloudapi.servicedata;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sysman.emInternalSDK.ssa.cloudapi.Metric;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

/** J206.5: a service's availability for a time range answers one entry per interval the procedure returns, with its start, end and percentage. */
public class AvailabilityCustomMetricTest {

    private static final long HOUR = 3600000L;

    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() {
        EMExecutionContext.setConnection(null);
        TimeZone.setDefault(zone);
    }

    /** The repository: the procedure answers two hourly intervals from midnight (UTC), 99 and 50 percent; the time conversion answers the times bound. */
    private Connection repository() {
        return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (m.getName().equals("prepareCall")) {
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OracleCallableStatement.class}, (c, cm, ca) -> !cm.getName().equals("getARRAY") ? (cm.getReturnType() == boolean.class ? (Object) false : null)
                    : new ARRAY(null, null, (Integer) ca[0] == 9 ? new BigDecimal[] {new BigDecimal(99), new BigDecimal(50)}
                        : new Timestamp[] {new Timestamp(((Integer) ca[0] - 7) * HOUR), new Timestamp(((Integer) ca[0] - 6) * HOUR)}));
            }
            final Map<Object, Object> binds = new HashMap<Object, Object>();
            return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, (ps, pm, pa) -> {
                if (pm.getName().startsWith("set")) {
                    binds.put(pa[0], pa[1]);
                }
                final int[] row = {0};
                return !pm.getName().equals("executeQuery") ? null : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class, ResultSetMetaData.class}, (rs, rm, ra) -> {
                    switch (rm.getName()) {
                        case "next": return row[0]++ == 0;
                        case "getMetaData": return rs;
                        case "getColumnCount": return 2;
                        case "getColumnType": return Types.TIMESTAMP;
                        case "getObject": return new Date(((Date) binds.get(ra[0])).getTime());
                        default: return null;
                    }
                });
            });
        });
    }

    @Test
    public void eachIntervalIsAnsweredWithItsStartEndAndPercentage() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        EMExecutionContext.setConnection(repository());
        // as TASSystemService.getAvailability builds it for a service's target and time range
        AvailabilityCustomMetric metric = new AvailabilityCustomMetric("availability_percentage", "NUMBER", "SVC1GUID", null, "{ call mgmt_target.get_avail_pct_value(?,?,?,?,?,?,?,?,?)}",
            new Object[] {"svc1", "generic_service", new Date(0), new Date(2 * HOUR), 0.041666666666666664, 1}, false, new Date(0), new Date(2 * HOUR), null, null);
        metric.populateEMMetricData(null);

        List<?> values = (List<?>) metric.getAttributeValue(Metric.VALUES);
        assertEquals(2, values.size());
        JsonObject second = (JsonObject) values.get(1);
        assertEquals("1970-01-01T01:00:00+0000", second.getAttributeValue("Start time"));
        assertEquals("1970-01-01T02:00:00+0000", second.getAttributeValue("End time"));
        assertEquals(new BigDecimal(50), second.getAttributeValue("value"));
    }
}
