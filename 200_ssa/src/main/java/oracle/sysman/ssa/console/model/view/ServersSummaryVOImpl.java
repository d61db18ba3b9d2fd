/*
 * Runs the server summary query and then, when SSAServiceHelper reports the CAT add-on installed
 * for this application module, loads a per-server chargeback map from SSAHomeDataStore.
 * getChargebackForServer looks values up in that map by server target GUID, so it reflects the map
 * loaded after the most recent query.
 */
package oracle.sysman.ssa.console.model.view;

import java.util.HashMap;
import java.util.Map;

import oracle.jbo.ApplicationModule;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.service.SSAHomeDataStore;
import oracle.sysman.ssa.console.service.SSAServiceHelper;

public class ServersSummaryVOImpl extends EMViewObjectImpl {

	private static Logger logger = Logger.getLogger(ServersSummaryVOImpl.class);

	/**
	 * Starts empty; each qualifying query replaces the reference, and without the add-on the
	 * previous map is kept.
	 */
	private Map<String, oracle.jbo.domain.Number> serverChargebackMap = new HashMap<String, oracle.jbo.domain.Number>();
           
    /**
     * Method overridden to load serverChargebackMap
     */
    @Override
    protected void executeQueryForCollection(Object qc, Object[] params, int noUserParams) {
        super.executeQueryForCollection(qc, params, noUserParams);
        try {
            ApplicationModule ssaAppModule = this.getApplicationModule();
            boolean catAddOnInstalled = SSAServiceHelper.isCATAddOnInstalled(ssaAppModule);
            if (catAddOnInstalled) {
                serverChargebackMap = SSAHomeDataStore.getServerChargebackMap(); 
            }

        }
        catch (Throwable th) {
            // Any failure is logged and swallowed, so the rows already fetched by super stay
            // usable.
            if (logger != null)
                logger.severe("Error occurred while calculating chargeback for SSA servers.", th);
        }
        
    }
    
    /**
     * Returns null for an unknown GUID or when the map is null.
     */
    public oracle.jbo.domain.Number getChargebackForServer(String serverTargetGuid) {
        oracle.jbo.domain.Number retChargeback = null;
        
        if (serverChargebackMap != null) {
            retChargeback = this.serverChargebackMap.get(serverTargetGuid);
        }
        
        return retChargeback;
    }
}
