package oracle.sysman.ssa.common.model.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sql.RAW;
import oracle.sql.STRUCT;

import org.junit.After;
import org.junit.Test;

/** The shared SSA utilities. */
public class SsaCommonUtilTest {

    @After
    public void clearContexts() {
        EMSecurityContext.setConnection(null);
        CfwContext.removeContext();
    }

    /** A blackout starts at once for the given duration: its schedule goes to create_blackout at bind 4. */
    @Test
    public void startBlackoutBindsTheSchedule() throws Exception {
        final Map<Integer, Object> bound = new HashMap<Integer, Object>();
        final OracleCallableStatement stmt = (OracleCallableStatement) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {OracleCallableStatement.class}, (p, m, a) -> {
                if (m.getName().startsWith("set") && a.length > 1) bound.put((Integer) a[0], a[1]);
                return m.getName().equals("getRAW") ? new RAW(new byte[] {(byte) 0xAB, 0x12})
                    : m.getReturnType() == boolean.class ? Boolean.FALSE : null;
            });
        Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> m.getName().equals("prepareCall") ? stmt : null);

        assertEquals("AB12", SsaCommonUtil.startBlackout(conn, Arrays.asList("db1"), "oracle_database", "2", "30", "BLK1", "maintenance"));
        Object[] schedule = ((STRUCT) bound.get(4)).getAttributes();
        assertArrayEquals(new Object[] {150, 4, null, "UTC"}, Arrays.copyOfRange(schedule, 8, 12));
    }

    /** The request id of a service instance is read from the repository, and the lookup leaves no framework context on the thread. */
    @Test
    public void requestIdLookupLeavesNoFrameworkContext() throws Exception {
        final String query = "select create_req_id from gp_cfw_svc_instances where instance_guid=hextoraw(?)";
        final Map<Integer, Object> bound = new HashMap<Integer, Object>();
        final boolean[] read = new boolean[1];
        final ResultSet rs = (ResultSet) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
            (p, m, a) -> m.getName().equals("next") ? "AB12".equals(bound.get(1)) && !read[0] && (read[0] = true)
                : m.getName().equals("getString") ? "42" : null);
        final PreparedStatement ps = (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {PreparedStatement.class}, (p, m, a) -> {
                if (m.getName().equals("setString")) bound.put((Integer) a[0], a[1]);
                return m.getName().equals("executeQuery") ? rs : null;
            });
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {Connection.class}, (p, m, a) -> m.getName().equals("prepareStatement") && query.equals(a[0]) ? ps : null));

        assertEquals("42", SsaCommonUtil.getRequestId("AB12"));
        assertFalse(CfwContext.isContextSet());
    }
}
