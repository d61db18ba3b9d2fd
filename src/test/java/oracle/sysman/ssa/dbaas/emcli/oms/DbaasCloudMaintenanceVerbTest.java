package oracle.sysman.ssa.dbaas.emcli.oms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** dbaas_cloud_maintenance: the sub-verb named is run with its arguments; an option that is no sub-verb's is refused. */
public class DbaasCloudMaintenanceVerbTest {

    private static int run(final Map<String, String> options, ByteArrayOutputStream out) {
        return new DbaasCloudMaintenanceVerb().execute(new Command() {
            public Locale getLocale() { return Locale.US; }
            public Object getOptions() { return options; }
        }, new PrintStream(out), new PrintStream(out));
    }

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    /** The repository: every query answers one row, the pool's GUID, or, for a pool it does not know, no row. */
    private Connection repository(boolean poolKnown) {
        final boolean[] read = {!poolKnown};
        final ResultSet row = (ResultSet) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class}, (p, m, a) ->
            m.getName().equals("next") ? (Object) (!read[0] && (read[0] = true)) : m.getName().equals("getString") ? "POOLGUID1" : null);
        final PreparedStatement query = (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p, m, a) ->
            m.getName().equals("executeQuery") ? row : null);
        return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) ->
            m.getName().equals("prepareStatement") ? query : null);
    }

    @Test
    public void anOptionalArgumentLeftOutReadsAsEmpty() {
        EMSecurityContext.setConnection(repository(true));
        Map<String, String> status = new HashMap<String, String>();
        status.put("getOperationStatus", "true");
        status.put("pool_name", "pool1");
        status.put("pool_type", "oracle_cloud_zone");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertEquals(254, run(status, out));
        // The pool is found; the missing maintenance id is the sub-verb's own refusal.
        assertTrue(out.toString(), out.toString().contains("Maintenance winodw id is not set."));
    }

    @Test
    public void aPoolVersionUpdateTheHelperRefusesFailsTheVerb() {
        // The repository knows no pool: the helper answers a failure code, not an exception.
        EMSecurityContext.setConnection(repository(false));
        Map<String, String> update = new HashMap<String, String>();
        update.put("update_pool_version", "true");
        update.put("pool_name", "pool1");
        update.put("pool_type", "oracle_cloud_zone");
        update.put("version", "12.2.0.1");
        update.put("data", "comment=none");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertEquals(254, run(update, out));
        assertTrue(out.toString(), out.toString().contains("Verb update_pool_version unsuccessful"));
    }

    @Test
    public void theSubVerbNamedRunsWithItsArgumentsAndAnUnknownOneIsRefused() {
        Map<String, String> status = new HashMap<String, String>();
        status.put("getOperationStatus", "true");
        status.put("pool_name", "pool1");
        status.put("pool_type", "oracle_cloud_zone");
        status.put("maint_id", "M1");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertEquals(254, run(status, out));
        // The pool named is looked up (none here) and the sub-verb reports its own outcome.
        assertTrue(out.toString(), out.toString().contains("Unable to find pool object") && out.toString().contains("Verb getOperationStatus unsuccessful"));

        Map<String, String> unknown = new HashMap<String, String>();
        unknown.put("doSomething", "true");
        assertEquals(223, run(unknown, new ByteArrayOutputStream()));
    }
}
