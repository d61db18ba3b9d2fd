package oracle.sysman.ha.gds.ui.util;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ha.gds.ui.GsmDataBean;
import oracle.sysman.ha.gds.ui.ShardGdsDataBean;
import oracle.sysman.ha.gds.ui.ShardgroupDataBean;
import oracle.sysman.ha.gds.ui.ShardspaceDataBean;
import oracle.sysman.ha.gds.ui.lcm.PrimaryShardDataBean;
import oracle.sysman.ha.gds.ui.lcm.StandbyShardDataBean;

import org.junit.After;
import org.junit.Test;

/**
 * The sharded configuration's beans as HaGdsUtil fills them: the form bean's settings from the
 * repository's view, its shardspaces, shardgroups and character sets from the catalog database;
 * the primary shards, shard directors and shardgroups from the catalog, joined to their repository
 * targets (through GdsTargetService for the directors and shardgroups).
 */
public class HaGdsUtilShardGdsDataTest {

    /**
     * A connection whose every query answers the rows given for the first SQL fragment it contains;
     * the first row holds the fragment, then any column labels.
     */
    private static OracleConnection db(final Object[][]... fragmentAndRows) {
        return (OracleConnection) Proxy.newProxyInstance(OracleConnection.class.getClassLoader(), new Class<?>[] {OracleConnection.class},
            (p, m, a) -> {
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
        final ResultSet rs = (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
            (p, m, a) -> {
                switch (m.getName()) {
                    case "next": return ++row[0] < rows.length;
                    case "getString": return String.valueOf(rows[row[0]][(a[0] instanceof Integer ? (Integer) a[0] : Arrays.asList(rows[0]).indexOf(a[0])) - 1]);
                    case "getInt": return Integer.parseInt(String.valueOf(rows[row[0]][(Integer) a[0] - 1]));
                    default: return null;
                }
            });
        return (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
            (p, m, a) -> m.getName().equals("executeQuery") ? rs : null);
    }

    @After
    public void clearRepository() {
        EMSecurityContext.setConnection(null);
    }

    @Test
    public void settingsShardspacesShardgroupsAndCharacterSetsComeBack() {
        EMSecurityContext.setConnection(db(new Object[][] {{"FROM DB_HA_SHARD_GDS_ECM_V"},
            {"sdb1", "COMPOSITE", "120", "DATA_GUARD", "MAXAVAILABILITY"}}));
        Connection catalog = db(
            new Object[][] {{"FROM gsmadmin_internal.shard_space"}, {"ss_east"}, {"ss_west"}},
            new Object[][] {{"FROM gsmadmin_internal.shard_group"},
                {"sg_primary", 0, "east", "ss_east"}, {"sg_standby", 1, "west", "ss_east"}, {"sg_w", 2, "west", "ss_west"}},
            new Object[][] {{"nls_database_parameters"}, {"AL32UTF8", "AL16UTF16"}});

        ShardGdsDataBean sdb = HaGdsUtil.getShardGdsData("sdb1", catalog);

        assertEquals("COMPOSITE", sdb.getShardingType());
        assertEquals("120", sdb.getChunks());
        assertEquals("DATA_GUARD", sdb.getReplicationType());
        assertEquals("MAXAVAILABILITY", sdb.getProtectionMode());
        assertEquals(3, sdb.getShardgroupList().size());
        ShardspaceDataBean east = sdb.getShardspace("ss_east");
        assertEquals(2, east.getShardgroupList().size());
        assertSame(sdb.getShardgroup("sg_standby"), east.getShardgroupList().get(1));
        assertEquals(1, sdb.getShardspace("ss_west").getShardgroupList().size());
        assertEquals("AL32UTF8", sdb.getDbCharacterSet());
        assertEquals("AL16UTF16", sdb.getNationalCharacterSet());
    }

    @Test
    public void primaryShardsComeBackWithTheirTargets() throws Exception {
        EMSecurityContext.setConnection(db(new Object[][] {{"FROM MGMT_TARGET_PROPERTIES tp1"},
            {"sh2", "oracle_pdb", "cdb2_SH2", "", "21.0.0.0.0", "host2", "svc2"},
            {"sh1_db", "oracle_database", "SH1", "SH1", "19.0.0.0.0", "host1", ""}}));
        Connection catalog = db(new Object[][] {{"FROM gsmadmin_internal.region r, gsmadmin_internal.shard_group sg"},
            {"sh1", "east", "ss_east", "MAXPERFORMANCE", "sg_primary"},
            {"cdb2_sh2", "west", "ss_west", "MAXPERFORMANCE", "sg_w"}});

        java.util.List<PrimaryShardDataBean> shards = HaGdsUtil.getPrimaryShardList("sdb1", catalog);

        assertEquals(2, shards.size());
        assertEquals("cdb2_sh2", shards.get(0).getName());
        assertEquals("sh2:oracle_pdb", shards.get(0).getTargetName() + ":" + shards.get(0).getTargetType());
        assertEquals("sh1", shards.get(1).getName());
        assertEquals("sh1_db:oracle_database", shards.get(1).getTargetName() + ":" + shards.get(1).getTargetType());
    }

    @Test
    public void shardDirectorsComeBackWithTheirTargetsAndHosts() throws Exception {
        OracleConnection repo = db(
            new Object[][] {{"from db_ha_gds_sd_ecm_v"}, {"sdb1_sd1"}},
            new Object[][] {{"SELECT host_name FROM MGMT_TARGETS"}, {"host1.example.com"}},
            new Object[][] {{"upper(host_name)"}, {"host1.example.com"}});
        EMSecurityContext.setConnection(repo);
        Connection catalog = db(new Object[][] {{"from gsmadmin_internal.gsm g", "NAME", "ORACLE_HOME", "HOSTNAME", "REGION"},
            {"sd1", "/u01/gsm", "host1", "east"}});

        List<GsmDataBean> gsms = HaGdsUtil.fetchGsmList(catalog, repo, true);

        assertEquals(1, gsms.size());
        assertEquals("sdb1_sd1", gsms.get(0).getTargetName());
        assertEquals("gds_shard_director", gsms.get(0).getTargetType());
        assertEquals("host1.example.com", gsms.get(0).getHost());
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

    /** A standby shard whose repository target is a PDB finds its primary through the PDB query (its CDB's standby peer). */
    @Test
    public void pdbStandbyShardFindsItsPrimaryThroughItsContainer() throws Exception {
        EMSecurityContext.setConnection(db(
            new Object[][] {{"FROM MGMT_TARGET_PROPERTIES tp1"}, {"sh2s", "oracle_pdb", "cdb2s_SH2S", "", "21.0.0.0.0", "host3", "svc2s"}},
            new Object[][] {{"GC_ASSOC_INSTANCES gc, mgmt_targets pdb"}, {"sh2", "oracle_pdb"}}));
        Connection catalog = db(new Object[][] {{"FROM gsmadmin_internal.region r, gsmadmin_internal.shard_group sg"},
            {"cdb2s_sh2s", "west", "ss_west", "MAXPERFORMANCE", "sg_w"}});
        StandbyShardDataBean standby = (StandbyShardDataBean) HaGdsUtil.getShardList("sdb1", 1, catalog).get(0);
        PrimaryShardDataBean primary = new PrimaryShardDataBean();
        primary.setTargetName("sh2");
        primary.setTargetType("oracle_pdb");

        assertSame(primary, HaGdsUtil.getPrimaryForStandby(standby, new ArrayList<PrimaryShardDataBean>(Arrays.asList(primary))));
    }
}
