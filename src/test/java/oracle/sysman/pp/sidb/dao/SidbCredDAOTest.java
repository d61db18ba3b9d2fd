package oracle.sysman.pp.sidb.dao;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.pp.sidb.ui.beans.SidbTargetDataBean;

import org.junit.After;
import org.junit.Test;

/** The credentials query runs with the target name bound to its marker and answers the target's row. */
public class SidbCredDAOTest {

    private static final String QUERY = "SELECT TARGET_NAME, KEY_VALUE, PROPERTY_VALUE FROM host_creds WHERE TARGET_NAME = ?";

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    /** Answers one row (host1.example.com, oracle, welcome1) to QUERY bound with host1.example.com, no row to anything else. */
    private static Connection repository() {
        final String[] columns = {"TARGET_NAME", "KEY_VALUE", "PROPERTY_VALUE"};
        final ResultSetMetaData meta = proxy(ResultSetMetaData.class, (p, m, a) -> m.getName().equals("getColumnCount") ? 3
            : m.getName().equals("getColumnType") ? Types.VARCHAR : m.getName().equals("getColumnLabel") ? columns[(Integer) a[0] - 1] : null);
        return proxy(Connection.class, (p, m, a) -> {
            if (!m.getName().equals("prepareStatement")) {
                return null;
            }
            final String sql = (String) a[0];
            final List<Object> binds = new ArrayList<Object>();
            return proxy(PreparedStatement.class, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) {
                    binds.add(a2[1]);
                }
                if (m2.getName().equals("execute")) {
                    return true;
                }
                if (!m2.getName().equals("getResultSet")) {
                    return null;
                }
                final int[] rows = {QUERY.equals(sql) && binds.equals(Arrays.asList("host1.example.com")) ? 1 : 0};
                final String[] row = {"host1.example.com", "oracle", "welcome1"};
                return proxy(ResultSet.class, (p3, m3, a3) -> m3.getName().equals("next") ? rows[0]-- > 0
                    : m3.getName().equals("getMetaData") ? meta : m3.getName().equals("getString") ? row[(Integer) a3[0] - 1] : null);
            });
        });
    }

    @After
    public void clear() {
        ConnectionService.setConnection(null);
    }

    @Test
    public void theTargetNameIsBoundAndItsCredentialsAnswered() {
        final ServletContext app = proxy(ServletContext.class, (p, m, a) -> null);
        ServiceUtil.initService(app, ConnectionService.class.getName(), ConnectionService.class.getName());
        final HttpSession session = proxy(HttpSession.class, (p, m, a) -> "getServletContext".equals(m.getName()) ? app : null);
        HttpServletRequest request = proxy(HttpServletRequest.class, (p, m, a) -> "getSession".equals(m.getName()) ? session : null);
        ConnectionService.setConnection(repository());

        ArrayList targets = new SidbCredDAO().getPreferredCredentials(request, new String[] {"host1.example.com"}, QUERY);

        assertEquals(1, targets.size());
        SidbTargetDataBean target = (SidbTargetDataBean) targets.get(0);
        assertEquals("host1.example.com", target.getHostName());
        assertEquals("oracle", target.getOrclUserName());
        assertEquals("welcome1", target.getOrclPassword());
    }
}
