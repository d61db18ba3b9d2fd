/*
 * Reads the required name through valOptions and hands it to PaasZoneManager.deleteZone. A result
 * of 0 prints ZONE_DELETE_SUCCESS with the name and returns 0; any other result prints
 * ZONE_DELETE_FAILURE and returns 254. Validation exceptions print their message and return 901,
 * the same code the zone create verb uses. Other exceptions are logged and return 254 with
 * CLI-20001.
 */
package oracle.sysman.ssa.emcli.oms;

import java.io.PrintStream;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneManager;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;

/**
 * Deletes a PaaS zone by name. The result of super.execute is checked, like
 * the create verbs.
 */
public class DeletePaasZoneVerb extends SsaVerb {

    
	private static String VerbUsage = "Usage error..\n" + "  emcli delete_paas_zone -name=<zoneName> ";
	private static final String ZONE_NAME_KEY = "name";

	@SuppressWarnings("unchecked")
	public int execute(Command command, PrintStream out, PrintStream err) {
		try {
			int retCode = super.execute(command, out, err);
			if (retCode != 0) {
				return retCode;
			}

			String optionSpec = ZONE_NAME_KEY + "=s";

			CommandOptions opt = new CommandOptions(optionSpec);

			// A non-zero code from option validation is returned unchanged, and no deletion is
			// attempted.
			retCode = valOptions(command, opt, err);
			if (retCode != 0) {
				return retCode;
			}


			String zoneName = opt.getStringArg(ZONE_NAME_KEY);

			int retValue = PaasZoneManager.deleteZone(zoneName);

			if (retValue == 0) {
				printInfoMsg("ZONE_DELETE_SUCCESS", new String[]{zoneName});
				return 0;
			}
			printErrorMsg("ZONE_DELETE_FAILURE");
			return 254;

		} catch (SSADataValidationException valEx) {
			printExceptionMsg(valEx);
			return 901;
		} catch (Exception e) {
			s_log.severe("Error occured while deleting the Paas Zone : ",e);
			printInternalErrorMsg("CLI-20001");
			return 254;
		}
	}
	

}
