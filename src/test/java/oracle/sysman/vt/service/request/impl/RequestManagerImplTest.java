package oracle.sysman.vt.service.request.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;

import org.junit.After;
import org.junit.Test;

public class RequestManagerImplTest {

    @After
    public void clearContext() {
        VirtualizationContext.removeContext();
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler);
    }

    @Test
    public void requestNameLookupRunsItsQueryOnTheContextConnection() {
        final List<String> sql = new ArrayList<>();
        final ResultSet noRows = proxy(ResultSet.class, (p, m, a) -> m.getName().equals("next") ? Boolean.FALSE : null);
        final PreparedStatement stmt = proxy(PreparedStatement.class, (p, m, a) -> m.getName().equals("executeQuery") ? noRows : null);
        Connection conn = proxy(Connection.class, (p, m, a) -> {
            if (m.getName().equals("prepareStatement")) {
                sql.add((String) a[0]);
                return stmt;
            }
            return null;
        });
        VirtualizationContext.setContext(conn, "VT", Locale.ENGLISH);

        assertTrue(new RequestManagerImpl().isRequestNameAvailable("nightly", "admin"));
        assertEquals(1, sql.size());
        assertTrue(sql.get(0).startsWith("SELECT REQUEST_ID FROM VT_REQUEST"));
    }

    @Test
    public void aNegativeArchivingDurationIsRefused() {
        // Archiving enabled (1) for -5 days.
        final String[] binds = {null};
        Connection conn = proxy(Connection.class, (p, m, a) -> !m.getName().equals("prepareStatement") ? null
            : proxy(PreparedStatement.class, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) binds[0] = (String) a2[1];
                final String value = "REQUEST_ARCHIVING_ENABLED".equals(binds[0]) ? "1" : "-5";
                return !m2.getName().equals("executeQuery") ? null
                    : proxy(ResultSet.class, (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.TRUE : value);
            }));
        VirtualizationContext.setContext(conn, "VT", Locale.ENGLISH);

        try {
            RequestManagerImpl.getRequestArchivingConfiguration();
            org.junit.Assert.fail("a negative duration was taken");
        } catch (oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException e) {
            // refused
        }
    }
}
