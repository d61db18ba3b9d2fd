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

    /** A scale-up request is made by the handler registered for its type. */
    @Test
    public void aScaleUpRequestIsMadeByItsTypesHandler() throws Exception {
        Object request = new RequestManagerImpl().createRequest("r1", "scale up", "app", "admin",
            oracle.sysman.emInternalSDK.vt.service.request.api.RequestType.SCALE_UP);
        assertEquals("oracle.sysman.vt.service.provisioning.deployment.assembly.impl.ScaleUpRequestImpl", request.getClass().getName());
    }
}
