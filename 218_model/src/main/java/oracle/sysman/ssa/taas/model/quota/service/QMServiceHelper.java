/*
 * Creates and releases root instances of the quota application module, using the definition name
 * and configuration taken from QMConstants.
 */
package oracle.sysman.ssa.taas.model.quota.service;

import oracle.jbo.ApplicationModule;
import oracle.jbo.client.Configuration;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.quota.applicationModule.QuotaAMImpl;
import oracle.sysman.ssa.taas.model.quota.util.QMConstants;

public class QMServiceHelper {
    private static final Logger _logger = Logger.getLogger(QMServiceHelper.class);
    public QMServiceHelper() {
    }
    public static QuotaAMImpl createQuotaAM(){
        String amDef=QMConstants.QUOTA_AM_NAME;
        String config=QMConstants.QUOTA_AM_CONFIG;
        ApplicationModule am=Configuration.createRootApplicationModule(amDef, config);
        // The cast succeeds only if the named module definition is implemented by QuotaAMImpl.
        // Otherwise it throws ClassCastException.
        return(QuotaAMImpl) am;
    }
    public static void releaseQuotaAM(QuotaAMImpl am){
        // The false flag hands the module back without asking for it to be removed.
        Configuration.releaseRootApplicationModule(am,false);
    }
}
