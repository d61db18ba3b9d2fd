/*
 * Refuses to delete one particular cloud target. After the base verb's checks pass, it reads name
 * and type. When the trimmed name is "Middleware and Database Cloud" and the trimmed type is
 * "cloud", it prints CLOUD_TARGET_DELETE_FAILURE and returns 0xfe (254). Any other name or type,
 * or a missing option, returns 0.
 */
package oracle.sysman.ssa.emcli.oms;

import java.io.PrintStream;
import java.sql.Connection;

import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;

public class DeleteCloudTargetVerb extends SsaVerb {

	private static final String NAME_KEY = "name";
	private static final String TYPE_KEY = "type";
	private static final String CLOUD_TARGET_TYPE = "cloud";
	private static final String CLOUD_TARGET_NAME = "Middleware and Database Cloud";

	/**
	 * Neither argument is stored; the constructor body is empty.
	 */
	public DeleteCloudTargetVerb(Connection conn, String unused){
		
		
	}
	
  @SuppressWarnings("unchecked")
	public int execute(Command command, PrintStream out, PrintStream err) {
		try {
			int retCode = super.execute(command, out, err);
			if (retCode != 0) {
			    return retCode;
			}

			String optionSpec = NAME_KEY + "=s," +  TYPE_KEY + "=s";

			CommandOptions opt = new CommandOptions(optionSpec);

			retCode = opt.readOptions(command.getOptions(),  m_locale);

			String target = opt.getStringArg(NAME_KEY);
			String type = opt.getStringArg(TYPE_KEY);

			if (type == null || target == null) {
			    return 0;
			}

			// Both values must match for the refusal: the name "My Cloud" with type "cloud"
			// returns 0.
			if (!target.trim().equals(CLOUD_TARGET_NAME) || !type.trim().equals(CLOUD_TARGET_TYPE)) {
			   return 0;
			}
			printErrorMsg("CLOUD_TARGET_DELETE_FAILURE");
			return 0xfe;

		} catch (Exception valEx) {
			// Exceptions are reported by their message and give the failure exit code.
			err.println(valEx.getMessage());
			return 0xfe;
		}
	}


}
