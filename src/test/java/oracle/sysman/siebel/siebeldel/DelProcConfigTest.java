package oracle.sysman.siebel.siebeldel;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.junit.Test;

/** 191's target deletion step: it deletes the target list the delete page kept for its session key. */
public class DelProcConfigTest {

    private static <T> T proxy(Class<T> type, InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    @Test
    public void deletesTheTargetsKeptForTheSessionKey() throws Exception {
        final Map<String, Object> sessionData = new HashMap<String, Object>();
        final HttpSession session = proxy(HttpSession.class, (p, m, a) -> m.getName().equals("setAttribute")
            ? sessionData.put((String) a[0], a[1]) : m.getName().equals("getAttribute") ? sessionData.get(a[0]) : null);
        HttpServletRequest request = proxy(HttpServletRequest.class, (p, m, a) -> m.getName().equals("getSession") ? session
            : m.getName().equals("getLocale") ? java.util.Locale.US : m.getName().equals("getParameter") && "type".equals(a[0]) ? "siebel_enterprise" : null);
        ArrayList<String[]> targets = new ArrayList<String[]>();
        targets.add(new String[] {"ent1", "siebel_enterprise"});
        sessionData.put("GUID1", targets);
        final List<String> calls = new ArrayList<String>();
        final OracleCallableStatement call = proxy(OracleCallableStatement.class, (p, m, a) -> m.getReturnType() == boolean.class ? (Object) false : null);
        OracleConnection repository = proxy(OracleConnection.class, (p, m, a) -> {
            if (m.getName().equals("prepareCall")) calls.add((String) a[0]);
            return m.getName().equals("prepareCall") ? call : null;
        });
        DelProcConfig step = new DelProcConfig(new PageInfo("siebel/delete", null, null, null, request, null));
        step.setSsnGuid("GUID1");
        step.setConnection(repository);

        step.doConfiguration();

        assertEquals("[BEGIN siebel.delete_siebel_target(?); end;]", calls.toString());
    }
}
