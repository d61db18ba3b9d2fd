/*
 * Wraps the OATS HardwareEstimator singleton, passing the target hardware configurations, session
 * configuration and scenario package through and returning its string-to-integer map unchanged.
 */
package oracle.sysman.ssa.taas.model.agent;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import oracle.oats.common.estimation.deduction.estimator.HardwareEstimator;
import oracle.oats.utilities.estimation.HardwareConfiguration;
import oracle.oats.utilities.estimation.SessionConfiguration;
import oracle.sysman.emSDK.util.logging.Logger;

public class OltHardwareEstimator {

	private static Logger s_logger = Logger.getLogger(OltHardwareEstimator.class);

	public static Map<String, Integer> estimate(List<HardwareConfiguration> targetConfigs, SessionConfiguration sessionConfig, InputStream scenarioPackage) throws Exception {
		Map<String, Integer> returnValue = null;

		try {
			HardwareEstimator he = HardwareEstimator.getInstance();
			returnValue = he.estimate(targetConfigs, sessionConfig, scenarioPackage);
		}
		catch (Exception ex) {
			s_logger.warning("Estimate Exception:", ex);
			// Rethrown after logging, so callers still see the failure itself.
			throw ex;
		}
		return returnValue;
	}
}
