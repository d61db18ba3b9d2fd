/*
 * Controls a navigation menu entry for targets of type oracle_vcamachine. getMenuItem takes the
 * parent's item and shows it only when vcaMachineExists counts at least one such target with
 * manage_status 2 in mgmt_targets, using the execution context's connection. execute wraps the
 * parent's result and adds the target type as a parameter.
 */
package oracle.sysman.vt.ovca.ui.navigation;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;
import oracle.sysman.emSDK.pagemodel.menu.EMNavigationMenuCommand;
import oracle.sysman.emSDK.util.logging.Logger;

public class OvcaTargetNavigationMenuCommand extends EMNavigationMenuCommand {

    private static final String       VCA_TARGET_TYPE     = "oracle_vcamachine";
    /**
     * Returns a single count row; the type is joined into the text when the class loads, so the
     * statement needs no bind values.
     */
    private static final String       HAS_VCAMACHINE_SQL  = "SELECT count(*) FROM mgmt_targets t WHERE target_type='" + VCA_TARGET_TYPE + "' and manage_status=2";
    private static Logger             mLog                = Logger.getLogger(OvcaTargetNavigationMenuCommand.class);

    @Override
    public EMMenuItem getMenuItem(EMContext emContext) {
        EMMenuItem mi = super.getMenuItem(emContext);
        // The query runs on every call, so visibility follows the targets present at that moment.
        mi.setVisible(vcaMachineExists());
        return mi;
    }

    private boolean vcaMachineExists() {
        boolean result = false;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            EMConnection repConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
            stmt = repConn.prepareStatement(HAS_VCAMACHINE_SQL);
            rs = stmt.executeQuery();
            if (rs.next()) {
                int numVcaTargets = rs.getInt(1);
                if (numVcaTargets > 0)
                    result = true;
            }
        } catch (SQLException se) {
            // A failed query is only logged and leaves result false, so the menu item is hidden
            // instead of an error reaching the menu.
            mLog.severe(se.getMessage(), se);
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return result;
    }

    @Override
    public EMMenuCommandResult execute(EMContext emContext) {
        EMMenuCommandResult cmdResult = super.execute(emContext);
        // The result's parameters become a one-entry immutable map, type to oracle_vcamachine.
        cmdResult.setParamsMap(Collections.singletonMap("type", VCA_TARGET_TYPE));
        return cmdResult;
    }
}
