package oracle.sysman.ssa.dbaas.emcli.oms;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.Verb;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

/** The fixtures the dbaas verb tests share: the command a verb runs with and the repositories it reads. */
final class DbaasVerbTestSupport {

    private DbaasVerbTestSupport() {
    }

    /** Runs the verb in the US locale with the options given. */
    static int run(Verb verb, final Map<String, String> options, ByteArrayOutputStream out, ByteArrayOutputStream err) {
        return verb.execute(new Command() {
            public Locale getLocale() { return Locale.US; }
            public Object getOptions() { return options; }
        }, new PrintStream(out), new PrintStream(err));
    }

    /** Runs the verb on the size "small", described as "Small size", with the attributes given. */
    static int runOnSize(Verb verb, String attributes, ByteArrayOutputStream err) {
        final Map<String, String> options = new HashMap<String, String>();
        options.put("name", "small");
        options.put("description", "Small size");
        options.put("attributes", attributes);
        return run(verb, options, new ByteArrayOutputStream(), err);
    }

    /**
     * The repository holds the global sizes named, each with one attribute, its cpu count, and, like the Oracle driver,
     * refuses a commit while auto-commit is on.
     */
    static void repository(final String cpu, final String... names) {
        final ClassLoader cl = DbaasVerbTestSupport.class.getClassLoader();
        final int[] row = {-1};
        final ResultSet sizes = (ResultSet) Proxy.newProxyInstance(cl, new Class<?>[] {ResultSet.class}, (p, m, a) ->
            m.getName().equals("next") ? (Object) (++row[0] < names.length)
            : m.getName().equals("getString") ? ("INTERNAL_NAME".equals(a[0]) ? names[row[0]] : "DEPL_SIZE_ID".equals(a[0]) ? "S" + row[0] : null)
            : null);
        final int[] attr = {-1};
        final ResultSet attributes = (ResultSet) Proxy.newProxyInstance(cl, new Class<?>[] {ResultSet.class}, (p, m, a) ->
            m.getName().equals("next") ? (Object) (++attr[0] < names.length)
            : m.getName().equals("getString") ? ("DEPL_SIZE_ID".equals(a[0]) ? "S" + attr[0] : "INTERNAL_NAME".equals(a[0]) ? "cpu"
                : "UNITS".equals(a[0]) ? "cores" : "VALUE".equals(a[0]) ? cpu : null)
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

    /** The repository grants the caller the SSA administrator role (gc$user.check_role answers 2). */
    static void administrator() {
        final ClassLoader cl = DbaasVerbTestSupport.class.getClassLoader();
        final ResultSet granted = (ResultSet) Proxy.newProxyInstance(cl, new Class<?>[] {ResultSet.class}, (p, m, a) ->
            m.getName().equals("next") ? (Object) true : m.getName().equals("getInt") ? (Object) 2 : null);
        final PreparedStatement query = (PreparedStatement) Proxy.newProxyInstance(cl, new Class<?>[] {PreparedStatement.class}, (p, m, a) ->
            m.getName().equals("executeQuery") ? granted : null);
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(cl, new Class<?>[] {Connection.class}, (p, m, a) ->
            m.getName().equals("prepareStatement") ? query : null));
    }
}
