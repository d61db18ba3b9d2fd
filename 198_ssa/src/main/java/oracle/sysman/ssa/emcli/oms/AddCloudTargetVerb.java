/*
 * Rejects requests to add a cloud target. After the base verb's checks pass, it reads the name and
 * type options and returns 0xfe (254) with CLOUD_TARGET_ADD_FAILURE when the trimmed type is
 * "cloud", and 0 otherwise.
 */
package oracle.sysman.ssa.emcli.oms;

import java.io.PrintStream;
import java.sql.Connection;

import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;

public class AddCloudTargetVerb extends SsaVerb {

	private static final String NAME_KEY = "name";
	private static final String TYPE_KEY = "type";
	private static final String CLOUD_TARGET_TYPE = "cloud";

	/**
	 * Neither argument is stored; the constructor body is empty.
	 */
	public AddCloudTargetVerb(Connection conn, String unused){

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

			// A missing name or type returns 0 without printing anything, as does any type other
			// than "cloud" below.
			if (type == null || target == null) {
			    return 0;
			}

			// The name is never compared, so -type=" cloud " is rejected whatever the name is.
			if (!type.trim().equals(CLOUD_TARGET_TYPE)) {
			   return 0;
			}
			printErrorMsg("CLOUD_TARGET_ADD_FAILURE");
			return 0xfe;

		} catch (Exception valEx) {
			// Any exception is reported by its message and yields the failure exit code.
			err.println(valEx.getMessage());
			return 0xfe;
		}
	}

}
