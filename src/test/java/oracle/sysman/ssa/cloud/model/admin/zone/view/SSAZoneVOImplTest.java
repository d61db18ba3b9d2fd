package oracle.sysman.ssa.cloud.model.admin.zone.view;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import oracle.jbo.ApplicationModule;
import oracle.jbo.server.DBTransaction;
import oracle.sysman.ssa.cloud.model.admin.zone.applicationModule.SsaCloudZoneAMImpl;
import oracle.sysman.ssa.cloud.model.util.SsaCloudModelUtil;

import org.junit.Test;

/** The zone view counts each zone's servers (and those not in a pool) and their states on its module's connection. */
public class SSAZoneVOImplTest {

    private static final String[][] SERVERS = { { "zone1", "g1", "host1", "host", "1" }, { "zone1", "g2", "host2", "host", "0" } };

    @Test
    public void zoneServersAndTheirStatesAreCounted() {
        final Connection conn = repository();
        final SsaCloudZoneAMImpl module = new SsaCloudZoneAMImpl() {
            public DBTransaction getDBTransaction() {
                return new DBTransaction() {
                    public Statement createStatement(int a0) {
                        return (Statement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Statement.class },
                            (p, m, a) -> "getConnection".equals(m.getName()) ? conn : null);
                    }
                };
            }
        };
        SSAZoneVOImpl zones = new SSAZoneVOImpl() {
            public ApplicationModule getApplicationModule() { return module; }
        };

        zones.executeQueryForCollection(null, null, 0);

        assertEquals(SsaCloudModelUtil.getSsaCloudModelMsg("ZONE_SERVERS", new Object[] { 2, 2 }), zones.getServersSummaryForZone("zone1"));
        assertEquals(1, zones.getStatusUpCountForZone("zone1").intValue());
        assertEquals(1, zones.getStatusDownCountForZone("zone1").intValue());
    }

    /** A repository with the two servers of zone1 and nothing else. */
    private static Connection repository() {
        return (Connection) Proxy.newProxyInstance(SSAZoneVOImplTest.class.getClassLoader(), new Class<?>[] { Connection.class },
            (c, cm, ca) -> !cm.getName().startsWith("prepare") && !"createStatement".equals(cm.getName()) ? null
                : Proxy.newProxyInstance(SSAZoneVOImplTest.class.getClassLoader(), new Class<?>[] { java.sql.CallableStatement.class },
                    (s, sm, sa) -> !"executeQuery".equals(sm.getName()) ? null : rows(ca != null && ca.length > 0 && String.valueOf(ca[0]).contains("ssa_xaas_host_zone_assoc"))));
    }

    private static ResultSet rows(final boolean servers) {
        final String[] columns = { "parent_zone_guid", "tgt_guid", "tgt_name", "tgt_type", "tgt_status" };
        final int[] at = { -1 };
        return (ResultSet) Proxy.newProxyInstance(SSAZoneVOImplTest.class.getClassLoader(), new Class<?>[] { ResultSet.class }, (r, m, a) -> {
            if ("next".equals(m.getName())) return servers && ++at[0] < SERVERS.length;
            if ("getString".equals(m.getName())) return SERVERS[at[0]][java.util.Arrays.asList(columns).indexOf(a[0])];
            return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
        });
    }
}
