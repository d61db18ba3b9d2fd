package oracle.sysman.ha.gds.ui.menu;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMBaseMenuItem;
import oracle.sysman.emSDK.pagemodel.menu.EMMenu;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** 070's menu of a sharded database target: for replication type 2 the shard administration items are hidden. */
public class GdsShardedDatabaseMenuCustomizerTest {

    private final ContextObject selection = EMContext.getCurrentEMContext().getSelectionContext();
    private final String name = selection.getName();
    private final String type = selection.getType();

    @After
    public void clear() {
        selection.setName(name);
        selection.setType(type);
        EMSecurityContext.setConnection(null);
    }

    /** The visibility of the items of the selected sharded database's menu, customized where the repository gives the replication type. */
    private List<Boolean> customize(final String replicationType) {
        final ResultSet row = (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
            (p, m, a) -> m.getName().equals("next") ? (Object) true : m.getName().equals("getString") ? ("REPLICATION_TYPE".equals(a[0]) ? replicationType : "sdb1") : null);
        final PreparedStatement stmt = (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
            (p, m, a) -> m.getName().equals("executeQuery") ? row : null);
        EMSecurityContext.setConnection((OracleConnection) Proxy.newProxyInstance(OracleConnection.class.getClassLoader(), new Class<?>[] {OracleConnection.class},
            (p, m, a) -> m.getName().equals("prepareStatement") && ((String) a[0]).contains("from db_ha_gds_sdb_ecm_v where cm_target_name=?") ? stmt
                : m.getReturnType() == boolean.class ? (Object) false : null));
        selection.setName("sdb_config1");
        selection.setType("gds_sharded_database");
        EMMenu menu = new EMMenu();
        for (String id : new String[] {"ha_shard_gds_admin_add_primary_shards", "ha_shard_gds_home", "ha_shard_gds_admin_add_standby_shards", "ha_shard_gds_data_dist_admin"}) {
            menu.getMenuItems().add(new EMBaseMenuItem(id));
        }
        new GdsShardedDatabaseMenuCustomizer().customizeMenu(menu);
        List<Boolean> visible = new ArrayList<Boolean>();
        for (EMBaseMenuItem item : menu.getMenuItems()) {
            visible.add(item.isVisible());
        }
        return visible;
    }

    @Test
    public void replicationType2HidesTheShardAdministrationItemsOnly() {
        assertEquals(Arrays.asList(false, true, false, false), customize("2"));
        assertEquals(Arrays.asList(true, true, true, true), customize("1"));
    }
}
