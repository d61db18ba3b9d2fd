package oracle.sysman.ha.gds.ui.util;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.List;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ha.gds.ui.GsmDataBean;
import oracle.sysman.ha.gds.ui.ShardgroupDataBean;

import org.junit.After;
import org.junit.Test;

/**
 * The shard directors and shardgroups of a catalog as HaGdsUtil lists them: each is
 * joined to its repository target through GdsTargetService, a director also to its host target.
 */
public class HaGdsUtilGsmListTest {

    /**
     * A connection whose every query answers the rows given for the first SQL fragment it
     * contains; the first row holds the fragment, then the column labels.
     */
    private static OracleConnection db(final Object[][]... fragmentAndRows) {
        return (OracleConnection) Proxy.newProxyInstance(OracleConnection.class.getClassLoader(),
            new Class<?>[] {OracleConnection.class}, (p, m, a) -> {
                if (!m.getName().equals("prepareStatement")) {
                    return m.getReturnType() == boolean.class ? (Object) false : null;
                }
                for (Object[][] f : fragmentAndRows) {
                    if (((String) a[0]).contains((String) f[0][0])) {
                        return statement(f);
                    }
                }
                throw new AssertionError("no rows for " + a[0]);
            });
    }

    private static PreparedStatement statement(final Object[][] rows) {
        final int[] row = {0};
        final List<Object> labels = Arrays.asList(rows[0]);
        final ResultSet rs = (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
            (p, m, a) -> {
                if (m.getName().equals("next")) {
                    return ++row[0] < rows.length;
                }
                if (m.getName().equals("getString")) {
                    int column = a[0] instanceof Integer ? (Integer) a[0] : labels.indexOf(a[0]);
                    return rows[row[0]][column - 1];
                }
                return null;
            });
        return (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
            (p, m, a) -> m.getName().equals("executeQuery") ? rs : null);
    }

    @After
    public void clearRepository() {
        EMSecurityContext.setConnection(null);
    }

    @Test
    public void shardDirectorsComeBackWithTheirTargetsAndHosts() throws Exception {
        OracleConnection repo = db(
            new Object[][] {{"from db_ha_gds_sd_ecm_v"}, {"sdb1_sd1"}},
            new Object[][] {{"SELECT host_name FROM MGMT_TARGETS"}, {"gsmhost1.example.com"}},
            new Object[][] {{"upper(host_name)"}, {"gsmhost1.example.com"}});
        EMSecurityContext.setConnection(repo);
        Connection catalog = db(new Object[][] {{"from gsmadmin_internal.gsm g", "NAME", "ORACLE_HOME", "HOSTNAME", "REGION"},
            {"sd1", "/u01/gsm", "gsmhost1", "east"}});

        List<GsmDataBean> gsms = HaGdsUtil.fetchGsmList(catalog, repo, true);

        assertEquals(1, gsms.size());
        assertEquals("sdb1_sd1", gsms.get(0).getTargetName());
        assertEquals("gds_shard_director", gsms.get(0).getTargetType());
        assertEquals("gsmhost1.example.com", gsms.get(0).getHost());
    }

    @Test
    public void shardgroupsComeBackWithTheirTargets() throws Exception {
        EMSecurityContext.setConnection(db(new Object[][] {{"from db_ha_gds_shardgroup_ecm_v g"}, {"sdb1_sg_primary"}}));
        Connection catalog = db(new Object[][] {{"from gsmadmin_internal.shard_group g", "NAME", "SHARDSPACE_NAME",
            "REGION_NAME", "DEPLOY_AS", "STATUS"}, {"sg_primary", "ss_east", "east", "0", "0"}});

        List<ShardgroupDataBean> shardgroups = HaGdsUtil.fetchShardgroupList(catalog, "sdb1");

        assertEquals(1, shardgroups.size());
        assertEquals("sdb1_sg_primary", shardgroups.get(0).getTargetName());
    }
}
