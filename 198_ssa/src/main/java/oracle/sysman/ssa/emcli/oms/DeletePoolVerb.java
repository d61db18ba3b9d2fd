/*
 * Deletes a software pool identified by name and target type. After the base checks and option
 * validation return 0, both values go to SoftwarePoolManager.deletePool. A result of 0 prints
 * POOL_DELETE_SUCCESS and returns 0; any other result prints POOL_DELETE_FAILURE and returns 254.
 * Validation exceptions print their message and return 801, matching the pool create verb; other
 * exceptions are logged and reported as CLI-20001 with 254.
 */
package oracle.sysman.ssa.emcli.oms;

import java.io.PrintStream;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolManager;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;

public class DeletePoolVerb extends SsaVerb {

	private static final String POOL_NAME_KEY = "name";
	private static final String POOL_TARGET_TYPE_KEY = "target_type";

	@SuppressWarnings("unchecked")
	public int execute(Command command, PrintStream out, PrintStream err) {

		try {

			int retCode = super.execute(command, out, err);
			if (retCode != 0) {
				return retCode;
			}

			String optionSpec = POOL_NAME_KEY + "=s" + "," + POOL_TARGET_TYPE_KEY + "=s"; 

			CommandOptions opt = new CommandOptions(optionSpec);

			// A non-zero return code from reading the options stops the delete with that code.
			retCode = valOptions(command, opt, err);
			if (retCode != 0) {
				return retCode;
			}

			String poolName = opt.getStringArg(POOL_NAME_KEY);
			String poolTargetType = opt.getStringArg(POOL_TARGET_TYPE_KEY);

			int retValue = SoftwarePoolManager.deletePool(poolName, poolTargetType);
			if (retValue == 0) {
				printInfoMsg("POOL_DELETE_SUCCESS", new String[]{poolName});
				return 0;
			}
			printErrorMsg("POOL_DELETE_FAILURE");
			return 254;

		} catch (SSADataValidationException dex) {
			printExceptionMsg(dex);
			return 801;
		} catch (Exception e) {
			s_log.severe("Error occured while deleting the Software Pool : ",e);
			printInternalErrorMsg("CLI-20001");
			return 254;
		}

	}

}
