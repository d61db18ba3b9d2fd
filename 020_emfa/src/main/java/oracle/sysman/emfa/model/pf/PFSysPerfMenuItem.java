/*
 * Controls whether a navigation menu item appears on a product family page by checking if that
 * target has any associated target of type fusion_apps_cluster_app. getMenuItem starts from the
 * visibility set by the base command and can only narrow it: an item already hidden, or a page
 * context missing a name or type, is returned untouched. Without a repository, the check reads
 * in-memory target membership; otherwise it runs an existence query against the repository tables.
 * Any lookup failure is logged at fine level and treated as no applications, which hides the item.
 */
package oracle.sysman.emfa.model.pf;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;
import oracle.sysman.emSDK.pagemodel.menu.EMNavigationMenuCommand;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;

public class PFSysPerfMenuItem extends EMNavigationMenuCommand {

    /**
     * Logger
     */
    private static Logger s_log = Logger.getLogger(PFSysPerfMenuItem.class);

    /*
     *  (non-Javadoc)
     * @see oracle.sysman.emSDK.pagemodel.menu.EMNavigationMenuCommand#getMenuItem(oracle.sysman.emSDK.pagemodel.EMContext)
     */
    @Override
    public EMMenuItem getMenuItem(EMContext emContext) {

        EMMenuItem mi = super.getMenuItem(emContext);

        if (!mi.isVisible()) {
            return mi;
        }

        // Only show the item if the product family has applications
        ContextObject pageContext = emContext.getPageContext();
        final String targetName = pageContext.getName();
        final String targetType = pageContext.getType();

        // Without both name and type there is nothing to look up, so the item keeps the visibility
        // the base class gave it.
        if (targetName == null || targetType == null) {
            return mi;
        }

        boolean hasApps = hasApps(targetName, targetType);
        mi.setVisible(hasApps);

        return mi;
    }

    /**
     * Checks whether the product family has application targets.
     * 
     * @param pfTargetName 
     * @param pfTargetType
     * @return true if the product family has apps
     */
    private boolean hasApps(final String pfTargetName, final String pfTargetType) {

        // Repositoryless mode has no tables to query, so membership comes from TargetManager, and
        // the loop returns at the first member of the wanted type.
        if (EMServletUtil.isEMRepositoryless()) {
            // Retrieve the targets associated with the product family from active memory.
            // If any of the associated targets is an application, then return true.

            try {
                TargetManager targetManager = TargetManager.getInstance();
                Collection<TargetInstance> members = targetManager.getMembers(pfTargetName, pfTargetType);
                for (TargetInstance member : members) {
                    if ("fusion_apps_cluster_app".equals(member.getType())) {
                        return true;
                    }
                }
            }
            catch (TargetException e) {
                if (s_log.isFineEnabled()) {
                    s_log.fine("Failed to get associated apps for product family", e);
                }
            }

            return false;
        }

        // The outer select from dual returns one row when at least one app_composite_contains
        // association leads from the named target to a fusion_apps_cluster_app target, and no row
        // otherwise. The binds are name then type, in the order set below.
        String query = " select 1" + //
                "   from dual" + //
                "  where exists  " + //
                "  (select 1" + //
                "     from gc_assoc_instances a," + //
                "          mgmt_targets t1," + //
                "          mgmt_targets t2" + //
                "    where t1.target_name = ?" + //
                "      and t1.target_type = ?" + //
                "      and a.source_me_guid = t1.target_guid" + //
                "      and a.assoc_type = 'app_composite_contains'" + //
                "      and a.dest_me_guid = t2.target_guid" + //
                "      and t2.target_type = 'fusion_apps_cluster_app')";

        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet result = null;

        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            stmt = conn.prepareStatement(query);

            int n = 1;
            stmt.setString(n++, pfTargetName);
            stmt.setString(n++, pfTargetType);

            result = stmt.executeQuery();

            // Only the presence of a row matters; the selected constant is never read.
            if (!result.next()) {
                return false;
            }

            return true;
        }
        catch (SQLException e) {
            if (s_log.isFineEnabled()) {
                s_log.fine("Failed to query associated apps for product family", e);
            }

            return false;
        }
        finally {
            // Runs on every exit path, including both returns inside the try, releasing the
            // connection, statement and result set together.
            JDBCUtil.close(conn, stmt, result);
        }
    }

}
