package oracle.sysman.ssa.dbaas.emcli.oms;

import static org.junit.Assert.assertEquals;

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

/** get_dbaas_request_settings takes no options: one given stops the verb with the parse code, even for an SSA administrator. */
public class DbaasGetRequestSettingsVerbTest {

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    @Test
    public void anOptionGivenStopsTheVerb() {
        // The repository grants the caller the SSA administrator role (gc$user.check_role answers 2).
        final ResultSet granted = (ResultSet) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class}, (p, m, a) ->
            m.getName().equals("next") ? (Object) true : m.getName().equals("getInt") ? (Object) 2 : null);
        final PreparedStatement query = (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p, m, a) ->
            m.getName().equals("executeQuery") ? granted : null);
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) ->
            m.getName().equals("prepareStatement") ? query : null));
        final Map<String, String> options = new HashMap<String, String>();
        options.put("future_reservation_length", "2 Days");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int code = new DbaasGetRequestSettingsVerb().execute(new Command() {
            public Locale getLocale() { return Locale.US; }
            public Object getOptions() { return options; }
        }, new PrintStream(out), new PrintStream(out));
        assertEquals(out.toString(), 1, code);
    }
}
