/*
 * Passes when the agent time-zone lookup returns a non-empty supported region for the
 * install-prerequisite context, and fails otherwise. A null rules engine instead yields a
 * not-executed result built from the engine's runtime resource message.
 */
package oracle.sysman.install.prereq;

import java.io.IOException;

import oracle.sysman.emd.targetIntg.agent.AgentTimezoneRegion;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oip.oipc.oipcr.OipcrExecuteRuleException;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcr.OipcrResult;
import oracle.sysman.oix.oixd.OixdInvalidDocumentException;

public class TZRegionCheck {

	public static OipcrIResult TZRegionCheckEMseed(
			final OipcrIRulesEngine oRulesEngine, final String sRefFile)
			throws OixdInvalidDocumentException, IOException,
			UnsupportedOperationException {

		OipcrIResult oRes = OipcrResult.NOT_EXECUTED_RESULT;
		if (oRulesEngine != null) {
			String TZRegion = null;
			try {
				// Any exception is printed and leaves TZRegion null, which the check below treats
				// as a failure.
				TZRegion = oracle.sysman.emd.targetIntg.agent.AgentTimezoneRegion
						.getSupportedTZ(AgentTimezoneRegion.CallingContext.INSTALL_PREREQ);

			} catch (IOException e) {
				e.printStackTrace();
			} catch (UnsupportedOperationException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Only the presence of a region counts; the region text itself is not put in the
			// result.
			if (TZRegion == null || TZRegion.equals("")) {
				oRes = OipcrResult.FAILED_RESULT;
			} else {
				oRes = OipcrResult.PASSED_RESULT;

			}
		} else {
			oRes = OipcrResult
					.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15042", 
							OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcr.resources.OipcrRuntimeRes", "OUI-15042")));
		}
		return oRes;
	}
}
