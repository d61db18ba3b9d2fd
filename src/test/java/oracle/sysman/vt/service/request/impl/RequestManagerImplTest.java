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
        oracle.sysman.emSDK.app.EMExecutionContext.setConnection(null);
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

    /** A request still executing is not deleted; the request manager refuses it (1013). */
    @Test
    public void deletingAnExecutingRequestIsRefused() throws Exception {
        java.io.ByteArrayOutputStream noConfig = new java.io.ByteArrayOutputStream();
        new java.io.ObjectOutputStream(noConfig).writeObject(null);
        final java.sql.Blob blob = new javax.sql.rowset.serial.SerialBlob(noConfig.toByteArray());
        final java.util.Map<String, Object> row = new java.util.HashMap<>();
        row.put("REQUEST_TYPE", "TEMPLATE_DEPLOYMENT");
        row.put("STATUS", "EXECUTING");
        row.put("CONFIG_DATA", blob);
        Connection conn = proxy(Connection.class, (p, m, a) -> !m.getName().equals("prepareStatement") ? null
            : proxy(PreparedStatement.class, (p2, m2, a2) -> {
                if (!m2.getName().equals("executeQuery")) return null;
                // The request's type and summary rows; other queries find none.
                final int[] left = {((String) a[0]).matches("SELECT (REQUEST_TYPE|\\*) FROM \\w+ WHERE REQUEST_ID=\\?") ? 1 : 0};
                return proxy(ResultSet.class, (p3, m3, a3) -> m3.getName().equals("next") ? (Object) (left[0]-- > 0)
                    : a3 == null || a3.length == 0 ? null : a3[0] instanceof Integer ? row.get("REQUEST_TYPE") : row.get(a3[0]) != null ? row.get(a3[0])
                    : m3.getReturnType() == int.class ? (Object) 0 : m3.getReturnType() == long.class ? (Object) 0L : null);
            }));
        oracle.sysman.emSDK.app.EMExecutionContext.setConnection(conn);
        oracle.sysman.vt.central.ui.request.region.VtRequestBean bean = new oracle.sysman.vt.central.ui.request.region.VtRequestBean();
        bean.setReqId(7);
        bean.setReqName("nightly");

        java.util.Map<String, String> status = new oracle.sysman.vt.central.ui.request.DeleteRequestModelBean()
            .processDeleteRequest(new ArrayList<>(java.util.Arrays.asList(bean)));

        assertEquals("{nightly=1013}", status.toString());
    }

    /** A scale-up request is made by the handler registered for its type. */
    @Test
    public void aScaleUpRequestIsMadeByItsTypesHandler() throws Exception {
        Object request = new RequestManagerImpl().createRequest("r1", "scale up", "app", "admin",
            oracle.sysman.emInternalSDK.vt.service.request.api.RequestType.SCALE_UP);
        assertEquals("oracle.sysman.vt.service.provisioning.deployment.assembly.impl.ScaleUpRequestImpl", request.getClass().getName());
    }

    /** A request scheduled on a page is saved with the start and time zone of the lifetime made from the schedule, and its configuration (the guest VM's) stored with it. */
    @Test
    public void aRequestIsSavedWithTheLifetimeItWasGiven() throws Exception {
        final java.util.Map<Integer, Object> bound = new java.util.HashMap<>();
        final byte[][] stored = {new byte[0]};
        final java.sql.Blob blob = proxy(java.sql.Blob.class, (p, m, a) -> m.getName().equals("setBytes") ? (Object) (stored[0] = (byte[]) a[1]).length : null);
        Connection conn = proxy(Connection.class, (p, m, a) -> !m.getName().equals("prepareStatement") ? null
            : proxy(PreparedStatement.class, (p2, m2, a2) -> {
                if (((String) a[0]).startsWith("INSERT") && m2.getName().startsWith("set")) bound.put((Integer) a2[0], a2[1]);
                // the new request's id, found again by its name, and its row's empty configuration
                final boolean[] read = {!(((String) a[0]).startsWith("SELECT REQUEST_ID FROM VT_REQUEST") || ((String) a[0]).startsWith("select config_data")) || bound.isEmpty()};
                return m2.getName().equals("executeUpdate") ? (Object) 1 : !m2.getName().equals("executeQuery") ? null
                    : proxy(ResultSet.class, (p3, m3, a3) -> m3.getName().equals("next") ? !read[0] && (read[0] = true) : m3.getName().equals("getBlob") ? blob
                        : m3.getReturnType() == int.class ? (Object) 5 : null);
            }));
        VirtualizationContext.setContext(conn, "VT", Locale.ENGLISH);
        oracle.sysman.emSDK.app.EMExecutionContext.setConnection(conn);
        RequestManagerImpl manager = new RequestManagerImpl();
        oracle.sysman.emInternalSDK.vt.service.request.api.Request request = manager.createRequest("r1", "update vm1", "app", "admin",
            oracle.sysman.emInternalSDK.vt.service.request.api.RequestType.UPDATE_GVM);
        java.sql.Timestamp start = java.sql.Timestamp.valueOf("2027-01-05 10:00:00");
        request.setLifeTime(oracle.sysman.vt.service.common.util.VtServiceUtil.createLifeTime(start, null, "America/New_York"));
        ((oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMUpdateRequestConfigData) request.getRequestConfigData()).getGuestVMConfig().getBasicConfig().setUuid("0004fb0000060000");

        assertEquals(Integer.valueOf(5), manager.saveRequest(request));
        assertEquals(start, bound.get(11));
        assertEquals("America/New_York", bound.get(14));
        Object config = new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(stored[0])).readObject();
        assertEquals("0004fb0000060000", ((oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMUpdateRequestConfigData) config).getGuestVMConfig().getBasicConfig().getUuid());
    }
}
