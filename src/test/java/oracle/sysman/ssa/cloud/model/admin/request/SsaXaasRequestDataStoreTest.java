package oracle.sysman.ssa.cloud.model.admin.request;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.*;
import java.util.*;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.dss.dataView.Attributes;
import oracle.dss.dataView.ComponentHandle;
import oracle.sysman.ssa.cloud.ui.admin.request.SsaXaasRequestStatusSummaryView;
import oracle.sysman.ssa.cloud.ui.admin.request.SsaXaasTopRequestsView;
import oracle.sysman.ssa.cloud.ui.SsaCloudUiMsg;

import org.junit.*;

public class SsaXaasRequestDataStoreTest
{
    private static final long DAY = 86400000L, DEC_1 = 1796083200000L; // 2026-12-01 00:00 UTC
    private static final List<Object> binds = new ArrayList<> ();

    private static <T> T proxy (Class<T> c, java.lang.reflect.InvocationHandler h)
    {
        return c.cast (Proxy.newProxyInstance (SsaXaasRequestDataStoreTest.class.getClassLoader (), new Class<?>[] { c }, h));
    }

    private static Map<Object, Object> row (Object... kv)
    {
        Map<Object, Object> m = new HashMap<> ();
        for (int i = 0; i < kv.length; i += 2) m.put (kv[i], kv[i + 1]);
        return m;
    }

    /** The repository: request type 7 is named "JAAS", one scheduled request, and completed requests of zone1 on two days. */
    private static ResultSet rows (String sql)
    {
        List<Map<Object, Object>> rows = sql.contains ("select  request_type_name") ? Arrays.asList (row (1, "JAAS"))
            : sql.contains ("r.status = 'SCHEDULED'") ? Arrays.asList (row ("request_id", "41", "request_name", "deploy app",
                "status", "SCHEDULED", "target_name", "zone1", "target_type", "self_service_zone"))
            : sql.contains ("no_of_reqs") ? Arrays.asList (
                row ("zone_target_name", "zone1", "begin_date", new Timestamp (DEC_1 + 10 * 3600000L), "status", "SUCCESS", "no_of_reqs", 3),
                row ("zone_target_name", "zone1", "begin_date", new Timestamp (DEC_1 + 15 * 3600000L), "status", "EXECUTION_ERROR", "no_of_reqs", 2),
                row ("zone_target_name", "zone1", "begin_date", new Timestamp (DEC_1 + DAY + 9 * 3600000L), "status", "PARTIAL_SUCCEEDED", "no_of_reqs", 1))
            : Collections.<Map<Object, Object>> emptyList ();
        final Iterator<Map<Object, Object>> it = rows.iterator ();
        final Map<?, ?>[] cur = new Map<?, ?>[1];
        return proxy (ResultSet.class, (p, m, a) -> {
            if (m.getName ().equals ("next")) return it.hasNext () && (cur[0] = it.next ()) != null;
            return m.getName ().startsWith ("get") ? cur[0].get (a[0]) : null;
        });
    }

    @BeforeClass
    public static void context ()
    {
        final Connection conn = proxy (Connection.class, (p, m, a) -> m.getName ().equals ("prepareStatement")
            ? proxy (PreparedStatement.class, (p2, m2, a2) -> {
                if (m2.getName ().startsWith ("set")) binds.add (a2[1]);
                return m2.getName ().equals ("executeQuery") ? rows ((String) a[0]) : null;
            }) : null);
        EMExecutionContext.setExecutionContext (new EMExecutionContext () {
            public Connection getConnection () { return conn; }
            public Locale getLocale () { return Locale.US; }
        });
    }

    @AfterClass
    public static void clear () { EMExecutionContext.clearExecutionContext (); }

    @Before
    public void reset () { binds.clear (); }

    /** The dashboard's pending requests of one service type: the query takes the type's name, then the number of rows. */
    @Test
    public void pendingRequestsOfAServiceTypeAreLookedUpByItsName ()
    {
        SsaXaasTopRequestsView view = new SsaXaasTopRequestsView ();
        view.regionPreTask ("7", "LATEST_PENDING");

        assertEquals (1, view.getData ().size ());
        assertEquals ("deploy app", view.getData ().get (0).getName ());
        assertEquals ("zone1", view.getData ().get (0).getTargetName ());
        assertEquals (Arrays.<Object> asList ("7", "JAAS", 10), binds);
    }

    private static Attributes[] label (final String label)
    {
        return new Attributes[] { new Attributes () { public Object getValue (String name) { return "label".equals (name) ? label : null; } } };
    }

    /** The completed summary graph: hovering zone1 on Dec 1 shows its counts, looked up with their arguments. */
    @Test
    public void completedSummaryGraphShowsTheTooltipOfAZoneAndDay ()
    {
        SsaXaasRequestStatusSummaryView view = new SsaXaasRequestStatusSummaryView ();
        view.regionPreTask ("All", "COMPLETED");

        assertEquals (2, view.getTabularData ().size ());
        final String dec1 = java.text.DateFormat.getDateInstance (java.text.DateFormat.MEDIUM, Locale.US).format (new java.util.Date (DEC_1));
        String tip = view.onMouseOver (new ComponentHandle () {
            public Attributes[] getSeriesAttributes () { return label ("zone1"); }
            public Attributes[] getGroupAttributes () { return label (dec1); }
        });
        String completed = ResourceBundle.getBundle (SsaCloudUiMsg.class.getName (), Locale.US).getString ("SSA_ADMIN_REQUEST_COMPLETED_REQUEST");
        assertEquals (java.text.MessageFormat.format (completed, "zone1", dec1, 5, 3, 2, 0), tip);
    }
}
