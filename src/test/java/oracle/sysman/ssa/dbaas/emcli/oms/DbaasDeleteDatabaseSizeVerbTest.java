package oracle.sysman.ssa.dbaas.emcli.oms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** delete_dbaas_database_size: a size the repository holds is deleted; one it does not hold is reported and the verb fails. */
public class DbaasDeleteDatabaseSizeVerbTest {

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    /** The repository holds the global sizes named and, like the Oracle driver, refuses a commit while auto-commit is on. */
    private static void repository(final String... names) {
        final ClassLoader cl = DbaasDeleteDatabaseSizeVerbTest.class.getClassLoader();
        final int[] row = {-1};
        final ResultSet sizes = (ResultSet) Proxy.newProxyInstance(cl, new Class<?>[] {ResultSet.class}, (p, m, a) ->
            m.getName().equals("next") ? (Object) (++row[0] < names.length)
            : m.getName().equals("getString") ? ("INTERNAL_NAME".equals(a[0]) ? names[row[0]] : "DEPL_SIZE_ID".equals(a[0]) ? "S" + row[0] : null) : null);
        final CallableStatement call = (CallableStatement) Proxy.newProxyInstance(cl, new Class<?>[] {CallableStatement.class}, (p, m, a) ->
            m.getName().equals("getObject") && Integer.valueOf(4).equals(a[0]) ? sizes : m.getReturnType() == boolean.class ? (Object) false : null);
        final boolean[] autoCommit = {false};
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(cl, new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (m.getName().equals("setAutoCommit")) autoCommit[0] = (Boolean) a[0];
            if (m.getName().equals("getAutoCommit")) return autoCommit[0];
            if (m.getName().equals("commit") && autoCommit[0]) throw new SQLException("Could not commit with auto-commit set on");
            return m.getName().equals("prepareCall") ? call : null;
        }));
    }

    private static int run(String name, ByteArrayOutputStream out, ByteArrayOutputStream err) {
        final Map<String, String> options = new HashMap<String, String>();
        options.put("name", name);
        return new DbaasDeleteDatabaseSizeVerb().execute(new Command() {
            public Locale getLocale() { return Locale.US; }
            public Object getOptions() { return options; }
        }, new PrintStream(out), new PrintStream(err));
    }

    @Test
    public void aSizeHeldIsDeletedAndAnUnknownOneFailsTheVerb() {
        repository("Medium");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        assertEquals(0, run("medium", out, err));
        assertEquals("Database size medium has successfully been deleted\n", out.toString());
        assertEquals("", err.toString());

        repository();
        err = new ByteArrayOutputStream();
        assertEquals(-1, run("Medium", new ByteArrayOutputStream(), err));
        assertTrue(err.toString(), err.toString().startsWith("Database Size Name does not exists"));
    }

    @Test
    public void aMisspelledNameOptionDeletesNothing() {
        repository("Medium");
        final Map<String, String> options = new HashMap<String, String>();
        options.put("nme", "Medium");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        int code = new DbaasDeleteDatabaseSizeVerb().execute(new Command() {
            public Locale getLocale() { return Locale.US; }
            public Object getOptions() { return options; }
        }, new PrintStream(out), new PrintStream(err));
        assertEquals(out.toString(), -1, code);
        assertEquals("Unrecognized option: -nme\nOption -name is required.\n", err.toString());
    }
}
