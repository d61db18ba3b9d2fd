/*
 * Validates the single location option of the verb that deletes a generic profile. It returns the
 * parser's nonzero code, or 701 if the location check leaves text in clientErr, or 0 otherwise.
 */
package oracle.sysman.fmw.provisioning.emcli.client.profile;

import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.fmw.provisioning.emcli.client.BaseFmwProvisioningRemoteVerb;

/**
 * Class to represent the verb that deletes a generic profile.
 */
public class DeleteGenericProfileRemoteVerb extends BaseFmwProvisioningRemoteVerb
{
    private final String LOCATION = "location";
    
    /**
     * location is the only option, and it carries "=s".
     */
    private final String optionSpec = LOCATION  + "=s";

    @Override
    protected int parseCommandLineArguments()
    {
        CommandOptions opt = null;
        opt = new CommandOptions(optionSpec);
        int retCode = opt.readOptions(cmd.getOptions(), locale);
        opt.setClientNewline(null);
        if (opt.getOptionMessages() != null)
        {
            err.print(opt.getOptionMessages());
        }
        if (retCode != 0)
        {
            return retCode;
        }
        
        // validate the arguments
        checkEmptyArgValue(LOCATION, opt.getStringArg(LOCATION));
        
        // Any text in the inherited clientErr, not only text from this check, gives 701.
        if (!isNullOrEmpty(clientErr))
        {
            err.print(clientErr + "\n");
            return 701;
        }

        return 0;
    }
}
