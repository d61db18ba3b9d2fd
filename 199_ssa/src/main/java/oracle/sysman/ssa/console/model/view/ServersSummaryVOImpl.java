/*
 * Runs the inherited collection query, then checks through SSAServiceHelper whether the CAT add-on
 * is installed for this view's application module, logging any error instead of failing the query.
 * Per-server chargeback numbers are read from an instance map keyed by server target GUID.
 */
package oracle.sysman.ssa.console.model.view;

import java.util.HashMap;
import java.util.Map;

import oracle.jbo.ApplicationModule;
import oracle.jbo.domain.Number;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.service.SSAServiceHelper;

/*
 *  Top-Level ViewObject Class for SSA
 *
 */
public class ServersSummaryVOImpl extends EMViewObjectImpl {
	private static Logger logger = Logger.getLogger(ServersSummaryVOImpl.class);
	private Map<String, Number> serverChargebackMap = new HashMap<String, Number>();

	public ServersSummaryVOImpl() {
		super();
	}

	@Override
	protected void executeQueryForCollection(Object qc, Object[] params, int noUserParams) {
		// The base query runs first, so a failing check below cannot stop rows from being fetched.
		super.executeQueryForCollection(qc, params, noUserParams);
		try {
			ApplicationModule appModule = getApplicationModule();
			SSAServiceHelper.isCATAddOnInstalled(appModule);
		} catch (Throwable e) {
			if (logger != null) {
				logger.severe("Error occurred while calculating chargeback for SSA servers.", e);
			}
		}
	}

	/**
	 * Returns null when the GUID has no entry.
	 */
	public Number getChargebackForServer(String serverTargetGuid) {
		if (serverChargebackMap != null) {
			return serverChargebackMap.get(serverTargetGuid);
		}
		return null;
	}
}
