package oracle.sysman.sdkImpl.core.regions.model.availability;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Struct;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

/** The availability region's data as the repository's get_avail_details hands it. */
public class AvailabilityModelTest {

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
        EMExecutionContext.clearExecutionContext();
    }

    @Test
    public void markerShowsTheSystemsTimeZone() {
        final String zone = "Asia/Tokyo".equals(TimeZone.getDefault().getID()) ? "America/New_York" : "Asia/Tokyo";
        final Timestamp end = new Timestamp(1704067200000L);
        final ARRAY noStates = new ARRAY();
        // The target's own row (member flag 0) with its end marker; attributes by position.
        final Object[] row = {"db1", "oracle_database", new BigDecimal(100), null, BigDecimal.ONE, end, end, end, noStates, BigDecimal.ZERO,
            "db1", BigDecimal.ZERO, BigDecimal.ZERO, null, null, null, BigDecimal.ZERO, BigDecimal.ZERO};
        final Struct struct = (Struct) Proxy.newProxyInstance(Struct.class.getClassLoader(), new Class<?>[] {Struct.class},
            (p, m, a) -> m.getName().equals("getAttributes") ? row : null);
        final ARRAY rows = new ARRAY() {
            public Object getArray() { return new Object[] {struct}; }
        };
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> !m.getName().equals("prepareCall") ? null
                : Proxy.newProxyInstance(OracleCallableStatement.class.getClassLoader(), new Class<?>[] {OracleCallableStatement.class},
                    (p2, m2, a2) -> m2.getName().equals("getARRAY") ? rows : m2.getName().equals("getTimestamp") ? end
                        : m2.getName().equals("getString") ? zone : m2.getReturnType() == int.class ? 0
                        : m2.getReturnType() == boolean.class ? Boolean.FALSE : null)));
        EMExecutionContext context = new EMExecutionContext();
        context.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(context);
        AvailabilityModel model = new AvailabilityModel();
        model.setTargetName("db1");
        model.setTargetType("oracle_database");

        model.initializeData();

        DateFormat expected = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, Locale.ENGLISH);
        expected.setTimeZone(TimeZone.getTimeZone(zone));
        assertEquals(expected.format(end), model.getSystemMarkerTimeStamp());
    }

    /** A target whose current state is still open, with no end time, loads. */
    @Test
    public void anOpenCurrentStateStillLoads() {
        final Timestamp start = new Timestamp(1703980800000L), end = new Timestamp(1704067200000L);
        final Object[] state = {BigDecimal.ONE, new BigDecimal(86400), start, null, null, BigDecimal.ZERO};
        final ARRAY states = new ARRAY() {
            public Object getArray() { return new Object[] {proxyStruct(state)}; }
        };
        final Object[] row = {"db1", "oracle_database", new BigDecimal(100), null, BigDecimal.ONE, start, start, end, states, BigDecimal.ZERO,
            "db1", BigDecimal.ZERO, BigDecimal.ZERO, null, null, null, BigDecimal.ZERO, BigDecimal.ZERO};
        final ARRAY rows = new ARRAY() {
            public Object getArray() { return new Object[] {proxyStruct(row)}; }
        };
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> !m.getName().equals("prepareCall") ? null
                : Proxy.newProxyInstance(OracleCallableStatement.class.getClassLoader(), new Class<?>[] {OracleCallableStatement.class},
                    (p2, m2, a2) -> m2.getName().equals("getARRAY") ? rows
                        : m2.getName().equals("getTimestamp") ? (Integer.valueOf(6).equals(a2[0]) ? start : end)
                        : m2.getName().equals("getString") ? "UTC" : m2.getReturnType() == int.class ? 0
                        : m2.getReturnType() == boolean.class ? Boolean.FALSE : null)));
        EMExecutionContext context = new EMExecutionContext();
        context.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(context);
        AvailabilityModel model = new AvailabilityModel();
        model.setTargetName("db1");
        model.setTargetType("oracle_database");

        model.initializeData();

        assertEquals(Arrays.asList(1, null), Arrays.asList(model.getCompositeTargetAvailInfo().getAvailStates().size(), model.getNoDataMsg()));
    }

    private static Struct proxyStruct(final Object[] attributes) {
        return (Struct) Proxy.newProxyInstance(Struct.class.getClassLoader(), new Class<?>[] {Struct.class},
            (p, m, a) -> m.getName().equals("getAttributes") ? attributes : null);
    }
}
