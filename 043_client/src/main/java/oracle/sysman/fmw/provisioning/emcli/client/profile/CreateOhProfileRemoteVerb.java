/*
 * Validates the options of the verb that creates an Oracle Home profile from a source.
 * parseCommandLineArguments parses them with CommandOptions and returns the parser's nonzero code
 * after printing its messages. It then runs checkEmptyArgValue on all six string options and
 * returns 701, after printing clientErr, if that field is non-empty; otherwise it returns 0.
 */
package oracle.sysman.fmw.provisioning.emcli.client.profile;

import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.fmw.provisioning.emcli.client.BaseFmwProvisioningRemoteVerb;

/**
 * Class to represent the verb that creates an Oracle Home profile from a source.
 */
public class CreateOhProfileRemoteVerb extends BaseFmwProvisioningRemoteVerb
{
    private final String PROFILE_NAME   = "name";
    
    private final String TARGET_NAME    = "ref_target";

    private final String PROFILE_DESC   = "description";
    
    private final String OH_CRED      = "oh_cred";

    private final String SCHEDULE    = "schedule";
    
    private final String WORKDIR     = "workDir";

    /**
     * name and ref_target carry "=s"; description, oh_cred, schedule and workDir carry ":s".
     */
    private final String optionSpec = PROFILE_NAME + "=s," + 
                                      TARGET_NAME + "=s," +
                                      PROFILE_DESC + ":s," + 
                                      OH_CRED + ":s," +
                                      SCHEDULE + ":s," +
                                      WORKDIR + ":s";
    
    @Override
    protected int parseCommandLineArguments()
    {
        CommandOptions opt = null;
        opt = new CommandOptions(optionSpec);
        // A nonzero code ends parsing before any value checks, but the parser's messages are
        // printed first.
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
        checkEmptyArgValue(PROFILE_NAME, opt.getStringArg(PROFILE_NAME));
        // The checks run one after another, and clientErr is tested only after the last one, so
        // all their messages are reported together.
        checkEmptyArgValue(TARGET_NAME, opt.getStringArg(TARGET_NAME));
        checkEmptyArgValue(OH_CRED, opt.getStringArg(OH_CRED));
        checkEmptyArgValue(PROFILE_DESC, opt.getStringArg(PROFILE_DESC));
        checkEmptyArgValue(SCHEDULE, opt.getStringArg(SCHEDULE));
        checkEmptyArgValue(WORKDIR, opt.getStringArg(WORKDIR));
        
        // The value 701 is returned only when clientErr holds text after the checks.
        if (!isNullOrEmpty(clientErr))
        {
            err.print(clientErr + "\n");
            return 701;
        }

        return 0;
    }
}
