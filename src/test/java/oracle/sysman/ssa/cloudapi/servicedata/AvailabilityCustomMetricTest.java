package oracle.sysman.ssa.cloudapi.servicedata;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.DATE;
import oracle.sysman.emInternalSDK.ssa.cloudapi.Metric;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

/** A service's availability for a time range answers one entry per interval the procedure returns, with its start, end and percentage. */
public class AvailabilityCustomMetricTest {

    private static final long HOUR = 3600000L;

    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() {
        EMExecutionContext.setConnection(null);
        TimeZone.setDefault(zone);
    }

    /** The repository: the procedure answers two hourly intervals from midnight (UTC), 99 and 50 percent, for a range bound as dates (none else); the time conversion answers the times bound. */
    private Connection repository() {
        return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (m.getName().equals("prepareCall")) {
                final Map<Object, Object> in = new HashMap<Object, Object>();
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OracleCallableStatement.class}, (c, cm, ca) -> {
                    if (cm.getName().startsWith("set")) {
                        in.put(ca[0], ca[1]);
                    }
                    boolean range = in.get(3) instanceof DATE && in.get(4) instanceof DATE;
                    return !cm.getName().equals("getARRAY") ? (cm.getReturnType() == boolean.class ? (Object) false : null)
                        : new ARRAY(null, null, (Integer) ca[0] == 9 ? (range ? new BigDecimal[] {new BigDecimal(99), new BigDecimal(50)} : new BigDecimal[0])
                            : range ? new Timestamp[] {new Timestamp(((Integer) ca[0] - 7) * HOUR), new Timestamp(((Integer) ca[0] - 6) * HOUR)} : new Timestamp[0]);
                });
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
                        case "getObject": return binds.get(ra[0]) instanceof Date ? new Date(((Date) binds.get(ra[0])).getTime()) : null;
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
        // the TAS GET's availability of a service's target for the time range its query gives
        TASSystemService service = new TASSystemService(new OpcServiceProvider(), "svc1@SYS1");
        service.queryParams = Collections.singletonMap("time_range_utc", "1970-01-01T00:00:00%2B0000~1970-01-01T02:00:00%2B0000");
        Method availability = TASSystemService.class.getDeclaredMethod("getAvailability", String.class, String.class, String.class, String.class, String.class);
        availability.setAccessible(true);
        List<?> metrics = (List<?>) availability.invoke(service, "svc1", "SVC1GUID", "generic_service", "SYS1", "svc1");

        assertEquals(1, metrics.size());
        List<?> values = (List<?>) ((Metric) metrics.get(0)).getAttributeValue(Metric.VALUES);
        assertEquals(2, values.size());
        JsonObject second = (JsonObject) values.get(1);
        assertEquals("1970-01-01T01:00:00+0000", second.getAttributeValue("Start time"));
        assertEquals("1970-01-01T02:00:00+0000", second.getAttributeValue("End time"));
        assertEquals(new BigDecimal(50), second.getAttributeValue("value"));
    }
}
