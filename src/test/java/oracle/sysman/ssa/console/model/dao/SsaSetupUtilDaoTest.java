package oracle.sysman.ssa.console.model.dao;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.ssa.console.service.SSAUserZone;

import org.junit.Test;

/** The zones a self-service role is mapped to. */
public class SsaSetupUtilDaoTest {

    @Test
    public void aRolesZoneKeepsItsType() throws Exception {
        // The role maps to one engineered-system zone.
        final Map<String, String> row = new HashMap<String, String>();
        row.put("TARGET_NAME", "zone1");
        row.put("TARGET_TYPE", "self_service_zone");
        row.put("TARGET_GUID", "AB12");
        row.put("IS_EXALOGIC", "true");
        Connection conn = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> !m.getName().equals("prepareStatement") ? null
                : Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p2, m2, a2) -> {
                        if (!m2.getName().equals("executeQuery")) return null;
                        final int[] next = {0};
                        return Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.valueOf(next[0]++ == 0)
                                : m3.getName().equals("getString") ? row.get(a3[0]) : null);
                    }));

        List<SSAUserZone> zones = new SsaSetupUtilDao(conn).fetchSSAZoneTargetsFromZoneNames("SSA_USER_ROLE");

        assertEquals("self_service_zone", zones.get(0).getZoneTargetType());
        assertEquals(true, zones.get(0).isExalogic());
    }
}
