/*
 * Hides a fixed set of menu entries on gds_sharded_database targets whose sharded-database data
 * reports replication type "2". The framework calls the instance customizeMenu, which reads the
 * selected target's type and name from the current EM context and passes them to the static
 * overload. That overload loads the target data through HaGdsUtil and marks matching top-level
 * items invisible. A failure is logged, and the menu keeps whatever changes were already made.
 */
package oracle.sysman.ha.gds.ui.menu;

import java.util.List;
import java.util.Set;

import oracle.sysman.emSDK.core.uifwk.pojo.util.SDKUtil;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMBaseMenuItem;
import oracle.sysman.emSDK.pagemodel.menu.EMMenu;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCustomizer;
import oracle.sysman.emSDK.pagemodel.menu.EMOpenSubmenuMenuItem;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ha.gds.ui.SDBDataBean;
import oracle.sysman.ha.gds.ui.util.HaGdsUtil;

public class GdsShardedDatabaseMenuCustomizer implements EMMenuCustomizer {

    /**
     * Instance of logger
     */
    private static final Logger s_log = Logger.getLogger(GdsShardedDatabaseMenuCustomizer.class);

    /**
     * The collection of hide menu items for SDB
     */
    private static final Set<String> sdbHideMenuIds =
            SDKUtil.newSet("ha_shard_gds_admin_add_primary_shards",
                    "ha_shard_gds_admin_add_standby_shards",
                    "ha_shard_gds_data_dist_admin");

    @Override
    public void customizeMenu(EMMenu targetMenu) {

        String targetType = EMContext.getCurrentEMContext().getSelectionContext().getType();
        // With no selected type there is nothing to customize, and the static overload would fail
        // on targetType.equals.
        if (targetType == null) {
            return;
        }
        String targetName = EMContext.getCurrentEMContext().getSelectionContext().getName();
        customizeMenu(targetName, targetType, targetMenu);
    }

    /**
     * May be called directly with a known target; targetType must be non-null, and the menu
     * changes only for gds_sharded_database targets.
     */
    public static void customizeMenu(String targetName, String targetType, EMMenu targetMenu) {
        SDBDataBean sdbDataBean = null;

        // Only gds_sharded_database targets are customized
        if (!targetType.equals("gds_sharded_database")) {
            return;
        }

        try {
            sdbDataBean = HaGdsUtil.getShardGdsSdbData(targetName);

            // A null bean or a null replication type throws here and lands in the catch below,
            // leaving the menu untouched.
            if (sdbDataBean.getReplicationType().equals("2")) {

                Set<String> hideWTMenuIds = sdbHideMenuIds;

                List<EMBaseMenuItem> targetMenuItems = targetMenu.getMenuItems();

                if (null != targetMenuItems && !targetMenuItems.isEmpty()) {

                    // Only the direct children of targetMenu are checked, so items nested inside
                    // submenus are not reached; submenu openers and plain items are hidden by the
                    // same ID test.
                    for (EMBaseMenuItem targetMenuItem : targetMenuItems) {

                        if (targetMenuItem instanceof EMOpenSubmenuMenuItem) {

                            if (hideWTMenuIds.contains(targetMenuItem.getId())) {
                                targetMenuItem.setVisible(false);
                            }
                        } else {

                            if (hideWTMenuIds.contains(targetMenuItem.getId())) {
                                targetMenuItem.setVisible(false);
                            }
                        }
                    }
                }
            }

        } catch (Exception te) {
            // Errors are logged with the target name and type rather than rethrown, so
            // customizeMenu returns normally.
            s_log.severe(te.getMessage() + " TargetName :" + targetName + " TargetType: " + targetType, te);

        }
    }

}
