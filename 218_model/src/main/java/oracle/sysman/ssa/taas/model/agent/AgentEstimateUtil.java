/*
 * Estimates how many agents a test needs and returns 0 unless two checks pass. The first check is
 * that TaasAgentManager accepts the test asset's hardware information. The second is that the test
 * driver has a non-empty agent deployment plan URN in the test console DAO. Only then is the count
 * handed to TaasAgentManager, either from a driver and asset pair or from a whole trial. The
 * static tcm field is shared state: the trial overload and the asset check both reassign it, so
 * after any call it holds the manager for the last asset or test looked up.
 */
package oracle.sysman.ssa.taas.model.agent;

import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.testconsole.dao.TestConsoleDAO;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;

public class AgentEstimateUtil {

	/**
	 * Singletons fetched once at class load and used by every estimate call.
	 */
	private static TestDriverManager tdm = TestDriverManager.getInstance();
	private static TaasAgentManager tAm = TaasAgentManager.getInstance();

	private static TestConsoleManager tcm;



	public static long getNumberofAgents(long test_asset_id, long test_driver_id) throws Exception {
		long retVal = 0;

		// This local manager, not the static field, supplies the asset passed to the estimate
		// below.
		TestConsoleManager tcm = TestConsoleManager.getInstanceByTestAssetId(test_asset_id);

		//First validate assset
		if (!(validateTestAssetHWEavailability(test_asset_id)))
			return retVal;


		//validate driver avbl.
		if (!(validateTestDriverAgentAvailability(test_driver_id)))
			return retVal;

		retVal = tAm.evaluateTestDriverAgents(tdm.getTestDriver(test_driver_id), tcm.getTestAsset(test_asset_id));

		return retVal;
	}

	public static long getNumberofAgents(Trial trial) throws Exception {

		long retVal = 0;

		tcm = TestConsoleManager.getInstanceByTestId(trial.getTestId());


		Test test = tcm.getTest(trial.getTestId());

		// The driver check runs only if the asset check passes, and either failure yields 0.
		if (validateTestAssetHWEavailability(test.getAssetId()) && validateTestDriverAgentAvailability(test.getTestDriverId())) {

			retVal = tAm.calculateAgentMachine(trial);

		} else {
			return retVal;

		}


		return retVal;
	}

	private static boolean validateTestAssetHWEavailability(long test_asset_id) throws Exception {
		tcm = TestConsoleManager.getInstanceByTestAssetId(test_asset_id);
		TestAsset ta = tcm.getTestAsset(test_asset_id);

		return tAm.validateAssetHWEinfo(ta);

	}

	public static boolean validateTestDriverAgentAvailability(long test_driver_id) throws Exception {
		String agentDPUrn = new TestConsoleDAO().getAgentDPUrn(test_driver_id);
		boolean retFlag = false;

		// A null URN and an empty URN both count as no agent deployment plan.
		if ((agentDPUrn == null) || agentDPUrn.isEmpty())
			retFlag = false;
		else
			retFlag = true;

		return retFlag;
	}

}
