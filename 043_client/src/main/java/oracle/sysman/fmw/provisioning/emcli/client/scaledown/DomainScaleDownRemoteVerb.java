/*
 * Checks the command-line options of a domain scale-down verb: it parses them against a fixed
 * option spec, prints any parser messages, returns a nonzero parser code unchanged, then runs an
 * empty-value check on each of the five options and returns 701 if the inherited clientErr text is
 * non-empty, else 0.
 */
package oracle.sysman.fmw.provisioning.emcli.client.scaledown;

import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.fmw.provisioning.emcli.client.BaseFmwProvisioningRemoteVerb;

public class DomainScaleDownRemoteVerb extends BaseFmwProvisioningRemoteVerb {

	private final String DOMAIN_NAME = "domain_target";
	private final String SERVER_LIST = "server_list";
	private final String HOST_CRED = "host_cred";
	private final String WLS_CRED = "wls_cred";
	private final String SCHEDULE = "schedule";

	private final String optionSpec = DOMAIN_NAME + "=s," + SERVER_LIST
			+ "=s," + HOST_CRED + ":s," + WLS_CRED + ":s," + SCHEDULE + ":s";

	@Override
	protected int parseCommandLineArguments() {
		CommandOptions opt = null;
		opt = new CommandOptions(optionSpec);
		// Parser messages are printed before the return-code test, so the user sees them even when
		// parsing fails.
		int retCode = opt.readOptions(cmd.getOptions(), locale);
		opt.setClientNewline(null);
		if (opt.getOptionMessages() != null) {
			err.print(opt.getOptionMessages());
		}
		if (retCode != 0)
			return retCode;
		checkEmptyArgValue(DOMAIN_NAME, opt.getStringArg(DOMAIN_NAME));
		checkEmptyArgValue(SERVER_LIST, opt.getStringArg(SERVER_LIST));
		checkEmptyArgValue(HOST_CRED, opt.getStringArg(HOST_CRED));
		checkEmptyArgValue(WLS_CRED, opt.getStringArg(WLS_CRED));
		checkEmptyArgValue(SCHEDULE, opt.getStringArg(SCHEDULE));

		// clientErr is read only after all five checks have run.
		if (!(isNullOrEmpty(clientErr))) {
			err.print(clientErr + "\n");
			return 701;
		}
		return 0;
	}
}
