/*
 * Checks whether the add-on "oracle.sysman.emct" is installed. It asks SsaXaasDataStore, using the
 * connection of the current EM execution context.
 */
package oracle.sysman.ssa.xaas.ui.setup;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.xaas.service.SsaXaasDataStore;

/**
 * Support bean for the chargeback view.
 *
 *
 */
public class ChargebackView {
    private static Logger logger = Logger.getLogger(ChargebackView.class);
    public ChargebackView() {
        super();
    }

    public boolean isCatAddOnInstalled() {
        boolean retVal = false;
        Connection conn = null;
        try {
             EMExecutionContext emec = EMExecutionContext.getExecutionContext();
             conn = emec.getConnection();
             retVal = SsaXaasDataStore.isAddOnInstalled(conn, "oracle.sysman.emct");
        }catch (SQLException ex) {
             // A SQLException is logged and not rethrown, so a failed lookup makes the method
             // report false, the same as "not installed".
             logger.severe("Exception occurred while checkForCATAddOn", ex);
        }
        return retVal;
    }
}
