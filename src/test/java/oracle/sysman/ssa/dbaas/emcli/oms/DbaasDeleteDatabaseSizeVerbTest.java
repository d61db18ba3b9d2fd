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

/** delete_dbaas_database_size: a size the repository does not hold is reported and the verb fails. */
public class DbaasDeleteDatabaseSizeVerbTest {

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    @Test
    public void anUnknownSizeFailsTheVerb() {
        // The repository holds no global sizes.
        final ClassLoader cl = getClass().getClassLoader();
        final ResultSet none = (ResultSet) Proxy.newProxyInstance(cl, new Class<?>[] {ResultSet.class}, (p, m, a) ->
            m.getName().equals("next") ? (Object) false : null);
        final CallableStatement fetch = (CallableStatement) Proxy.newProxyInstance(cl, new Class<?>[] {CallableStatement.class}, (p, m, a) ->
            m.getName().equals("getObject") ? none : m.getReturnType() == boolean.class ? (Object) false : null);
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(cl, new Class<?>[] {Connection.class}, (p, m, a) ->
            m.getName().equals("getAutoCommit") ? (Object) true : m.getName().equals("prepareCall") ? fetch : null));
        final Map<String, String> options = new HashMap<String, String>();
        options.put("name", "Medium");
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        int code = new DbaasDeleteDatabaseSizeVerb().execute(new Command() {
            public Locale getLocale() { return Locale.US; }
            public Object getOptions() { return options; }
        }, new PrintStream(new ByteArrayOutputStream()), new PrintStream(err));
        assertEquals(-1, code);
        assertTrue(err.toString(), err.toString().startsWith("Database Size Name does not exists"));
    }
}
