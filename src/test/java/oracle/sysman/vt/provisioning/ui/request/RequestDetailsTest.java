package oracle.sysman.vt.provisioning.ui.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

public class RequestDetailsTest {

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h);
    }

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
        VirtualizationContext.removeContext();
    }

    /** The details of a template deployment from an imported template show the template's identifier, and take the imported branch. */
    @Test
    public void aRequestFromAnImportedTemplateShowsItsSource() throws Exception {
        ByteArrayOutputStream noConfig = new ByteArrayOutputStream();
        new ObjectOutputStream(noConfig).writeObject(null);
        final Map<String, Object> request = new HashMap<>();
        request.put("REQUEST_TYPE", "TEMPLATE_DEPLOYMENT");
        request.put("SOURCE_BINARY_TYPE", "TYPE_IMPORTED");
        request.put("SOURCE_BINARY_ID", "0004fb0000140001");
        request.put("CONFIG_DATA", new javax.sql.rowset.serial.SerialBlob(noConfig.toByteArray()));
        // The repository holds request 7 (its type and summary rows); other queries find none.
        EMExecutionContext.setConnection(proxy(Connection.class, (p, m, a) -> !m.getName().equals("prepareStatement") ? null
            : proxy(PreparedStatement.class, (p2, m2, a2) -> {
                final int[] left = {((String) a[0]).matches("SELECT (REQUEST_TYPE|\\*) FROM \\w+ WHERE REQUEST_ID=\\?") ? 1 : 0};
                return !m2.getName().equals("executeQuery") ? null : proxy(ResultSet.class, (p3, m3, a3) -> m3.getName().equals("next") ? (Object) (left[0]-- > 0)
                    : a3 == null || a3.length == 0 ? null : a3[0] instanceof Integer ? request.get("REQUEST_TYPE") : request.get(a3[0]) != null ? request.get(a3[0])
                    : m3.getReturnType() == int.class ? (Object) 0 : m3.getReturnType() == long.class ? (Object) 0L : null);
            })));
        RequestDetails details = new RequestDetails();

        details.regionPreTask("7");

        assertEquals("0004fb0000140001", details.getSourceIdentifier());
        assertTrue(details.isIsImportedType());
    }
}
