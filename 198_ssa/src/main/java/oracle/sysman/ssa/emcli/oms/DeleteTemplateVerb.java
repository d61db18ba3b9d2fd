/*
 * Deletes a service template given its name and service family. Both values go to
 * ServiceTemplateManager.deleteServiceTemplate once the base checks and option validation return
 * 0. A result of 0 prints TEMPLATE_DELETE_SUCCESS with both values; anything else prints
 * TEMPLATE_DELETE_FAILURE and returns 254. Validation exceptions return 701, and other exceptions
 * are logged and return 254.
 */
package oracle.sysman.ssa.emcli.oms;

import java.io.PrintStream;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateManager;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;

public class DeleteTemplateVerb extends SsaVerb{

	private static final String SERVICE_TEMPLATE_NAME = "name";
	private static final String SERVICE_FAMILY_NAME = "service_family";

	@SuppressWarnings("unchecked")
	public int execute(Command command, PrintStream out, PrintStream err) {

		// Declared outside the try so the generic catch can put the name in its log entry; it is
		// still null if the failure happens before the options are read.
		String templateName = null;
		String familyName = null;

		try {

			int retCode = super.execute(command, out, err);
			if (retCode != 0) {
				return retCode;
			}

			String optionSpec = SERVICE_TEMPLATE_NAME + "=s" + "," + SERVICE_FAMILY_NAME + "=s";

			CommandOptions opt = new CommandOptions(optionSpec);

			retCode = valOptions(command, opt, err);
			if (retCode != 0) {
				return retCode;
			}

			templateName = opt.getStringArg(SERVICE_TEMPLATE_NAME);
			familyName = opt.getStringArg(SERVICE_FAMILY_NAME);

			int retValue = ServiceTemplateManager.deleteServiceTemplate(templateName, familyName);
			if (retValue == 0) {
				printInfoMsg("TEMPLATE_DELETE_SUCCESS", new String[]{templateName,familyName});
				return 0;
			}
			printErrorMsg("TEMPLATE_DELETE_FAILURE");
			return 254;

		} catch (SSADataValidationException dex) {
			printExceptionMsg(dex);
			return 701;
		} catch (Exception e) {
			s_log.severe("Error occured while deleting the service template having name " + templateName,e);
			printInternalErrorMsg("CLI-20001");
			return 254;
		}

	}

}
