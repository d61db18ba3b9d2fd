/*
 * Validates the options of the verb that lists a profile's parameters. The required profile
 * location and the optional action are parsed with CommandOptions and both go through
 * checkEmptyArgValue. The method returns the parser's nonzero code, 701 if clientErr is non-empty,
 * or 0 otherwise.
 */
package oracle.sysman.fmw.provisioning.emcli.client.profile;

import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.fmw.provisioning.emcli.client.BaseFmwProvisioningRemoteVerb;

public class ListProfileParametersRemoteVerb extends BaseFmwProvisioningRemoteVerb
{    
    private final String PROFILE_LOCATION   = "profile";
    
    private final String PROV_ACTION   = "action";
    
    /**
     * profile carries "=s" and action carries ":s".
     */
    private final String optionSpec = PROFILE_LOCATION + "=s," +
                                      PROV_ACTION+":s";
    
    @Override
    protected int parseCommandLineArguments()
    {
        CommandOptions opt = new CommandOptions(optionSpec);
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
        checkEmptyArgValue(PROFILE_LOCATION, opt.getStringArg(PROFILE_LOCATION));
        // Both checks run before clientErr is tested, so messages from each are printed together.
        checkEmptyArgValue(PROV_ACTION, opt.getStringArg(PROV_ACTION));
                
        if (!isNullOrEmpty(clientErr))
        {
            err.print(clientErr + "\n");
            return 701;
        }

        return 0;
    }

}
