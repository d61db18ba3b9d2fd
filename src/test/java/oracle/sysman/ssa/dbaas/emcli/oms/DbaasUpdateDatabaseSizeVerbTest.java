package oracle.sysman.ssa.dbaas.emcli.oms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** update_dbaas_database_size: malformed attributes are reported as invalid input before the repository is used, and a size the repository does not hold fails the verb. */
public class DbaasUpdateDatabaseSizeVerbTest {

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    private static int run(String attributes, ByteArrayOutputStream err) {
        final Map<String, String> options = new HashMap<String, String>();
        options.put("name", "small");
        options.put("description", "Small size");
        options.put("attributes", attributes);
        return new DbaasUpdateDatabaseSizeVerb().execute(new Command() {
            public Locale getLocale() { return Locale.US; }
            public Object getOptions() { return options; }
        }, new PrintStream(new ByteArrayOutputStream()), new PrintStream(err));
    }

    @Test
    public void anEmptyAttributeSegmentIsReportedAsInvalid() {
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        assertEquals(-1, run("cpu:2;;memory:4", err));
        assertTrue(err.toString(), err.toString().contains("Invalid values for attributes"));
    }

    @Test
    public void aSizeTheRepositoryDoesNotHoldFailsTheVerb() {
        // The repository holds no global sizes.
        final ClassLoader cl = getClass().getClassLoader();
        final ResultSet none = (ResultSet) Proxy.newProxyInstance(cl, new Class<?>[] {ResultSet.class}, (p, m, a) ->
            m.getName().equals("next") ? (Object) false : null);
        final CallableStatement fetch = (CallableStatement) Proxy.newProxyInstance(cl, new Class<?>[] {CallableStatement.class}, (p, m, a) ->
            m.getName().equals("getObject") ? none : m.getReturnType() == boolean.class ? (Object) false : null);
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(cl, new Class<?>[] {Connection.class}, (p, m, a) ->
            m.getName().equals("getAutoCommit") ? (Object) true : m.getName().equals("prepareCall") ? fetch : null));
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        assertEquals(-1, run("cpu:2", err));
        assertTrue(err.toString(), err.toString().startsWith("Database size'small 'does not exist"));
    }

    @Test
    public void aMisspelledAttributesOptionUpdatesNothing() {
        // The repository holds one global size, "Small", whose one attribute is its cpu count, 2.
        final ClassLoader cl = getClass().getClassLoader();
        final CallableStatement fetch = (CallableStatement) Proxy.newProxyInstance(cl, new Class<?>[] {CallableStatement.class}, (p, m, a) -> {
            if (!m.getName().equals("getObject")) return m.getReturnType() == boolean.class ? (Object) false : null;
            final boolean[] read = {false};
            final boolean size = Integer.valueOf(4).equals(a[0]);
            return Proxy.newProxyInstance(cl, new Class<?>[] {ResultSet.class}, (q, n, b) ->
                n.getName().equals("next") ? (Object) (!read[0] && (read[0] = true))
                : n.getName().equals("getString") ? ("DEPL_SIZE_ID".equals(b[0]) ? "S1" : "INTERNAL_NAME".equals(b[0]) ? (size ? "Small" : "cpu")
                    : "UNITS".equals(b[0]) ? "cores" : "VALUE".equals(b[0]) ? "2" : null) : null);
        });
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(cl, new Class<?>[] {Connection.class}, (p, m, a) ->
            m.getName().equals("getAutoCommit") ? (Object) true : m.getName().equals("prepareCall") ? fetch : null));
        final Map<String, String> options = new HashMap<String, String>();
        options.put("name", "small");
        options.put("description", "Small size");
        options.put("attribute", "cpu:4");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        int code = new DbaasUpdateDatabaseSizeVerb().execute(new Command() {
            public Locale getLocale() { return Locale.US; }
            public Object getOptions() { return options; }
        }, new PrintStream(out), new PrintStream(err));
        assertEquals(out.toString(), -1, code);
        assertEquals("Unrecognized option: -attribute\n", err.toString());
    }
}
