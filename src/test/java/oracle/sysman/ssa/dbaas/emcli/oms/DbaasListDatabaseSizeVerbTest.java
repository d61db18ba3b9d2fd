package oracle.sysman.ssa.dbaas.emcli.oms;

import static org.junit.Assert.assertEquals;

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

/** list_dbaas_database_sizes: the global sizes the repository holds, all of them or those whose name matches the one given. */
public class DbaasListDatabaseSizeVerbTest {

    private static final String RULE = "____________________________________________\n";

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    /** The repository holds two sizes and, like the Oracle driver, refuses a commit while auto-commit is on. */
    private static void repository() {
        final ClassLoader cl = DbaasListDatabaseSizeVerbTest.class.getClassLoader();
        final String[] names = {"Small (2 CPU)", "Large"};
        final int[] row = {-1};
        final ResultSet sizes = (ResultSet) Proxy.newProxyInstance(cl, new Class<?>[] {ResultSet.class}, (p, m, a) ->
            m.getName().equals("next") ? (Object) (++row[0] < names.length)
            : m.getName().equals("getString") ? ("INTERNAL_NAME".equals(a[0]) ? names[row[0]] : "DEPL_SIZE_ID".equals(a[0]) ? "S" + row[0] : null)
            : null);
        // Each size has one attribute, its cpu count, left unset (-1).
        final int[] attr = {-1};
        final ResultSet attributes = (ResultSet) Proxy.newProxyInstance(cl, new Class<?>[] {ResultSet.class}, (p, m, a) ->
            m.getName().equals("next") ? (Object) (++attr[0] < names.length)
            : m.getName().equals("getString") ? ("DEPL_SIZE_ID".equals(a[0]) ? "S" + attr[0] : "INTERNAL_NAME".equals(a[0]) ? "cpu"
                : "UNITS".equals(a[0]) ? "cores" : "VALUE".equals(a[0]) ? "-1" : null)
            : null);
        final CallableStatement fetch = (CallableStatement) Proxy.newProxyInstance(cl, new Class<?>[] {CallableStatement.class}, (p, m, a) ->
            m.getName().equals("getObject") ? (Integer.valueOf(4).equals(a[0]) ? sizes : attributes) : m.getReturnType() == boolean.class ? (Object) false : null);
        final boolean[] autoCommit = {false};
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(cl, new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (m.getName().equals("setAutoCommit")) autoCommit[0] = (Boolean) a[0];
            if (m.getName().equals("getAutoCommit")) return autoCommit[0];
            if (m.getName().equals("commit") && autoCommit[0]) throw new SQLException("Could not commit with auto-commit set on");
            return m.getName().equals("prepareCall") ? fetch : null;
        }));
    }

    private static int run(final Map<String, String> options, ByteArrayOutputStream out) {
        return new DbaasListDatabaseSizeVerb().execute(new Command() {
            public Locale getLocale() { return Locale.US; }
            public Object getOptions() { return options; }
        }, new PrintStream(out), new PrintStream(out));
    }

    @Test
    public void everySizeIsListed() {
        repository();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertEquals(0, run(new HashMap<String, String>(), out));
        assertEquals(RULE + "Name:Small (2 CPU)\nDescription:null\ncpu(cores):Not Specified\n" + RULE + "Name:Large\nDescription:null\ncpu(cores):Not Specified\n" + RULE, out.toString());
    }

    @Test
    public void aNameIsMatchedAsWrittenWithStarAsItsOnlyWildcard() {
        repository();
        Map<String, String> named = new HashMap<String, String>();
        named.put("name", "small (2 cpu)");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertEquals(0, run(named, out));
        assertEquals(RULE + "Name:Small (2 CPU)\nDescription:null\ncpu(cores):Not Specified\n" + RULE, out.toString());

        repository();
        named.put("name", "L*");
        out = new ByteArrayOutputStream();
        assertEquals(0, run(named, out));
        assertEquals(RULE + "Name:Large\nDescription:null\ncpu(cores):Not Specified\n" + RULE, out.toString());
    }

    @Test
    public void aMisspelledNameOptionListsNothing() {
        repository();
        Map<String, String> named = new HashMap<String, String>();
        named.put("nam", "Large");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int code = run(named, out);
        assertEquals(out.toString(), -1, code);
        assertEquals("Unrecognized option: -nam\n", out.toString());
    }
}
