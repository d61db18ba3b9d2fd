/*
 * Validates the options of the verb that creates a partition profile from a source.
 * parseCommandLineArguments parses them with CommandOptions against optionSpec, prints the
 * parser's messages, and returns the parser's code if it is nonzero. It then runs
 * checkEmptyArgValue on all seven string options and returns 701, after printing clientErr, if
 * that field is non-empty; otherwise it returns 0.
 */
package oracle.sysman.fmw.provisioning.emcli.client.partition;

import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.fmw.provisioning.emcli.client.BaseFmwProvisioningRemoteVerb;

/**
 * Class to represent the verb that creates a partition profile from a source.
 */
public class CreatePartitionProfileRemoteVerb extends BaseFmwProvisioningRemoteVerb
{
    private final String PROFILE_NAME   = "name";
    
    private final String TARGET_NAME    = "ref_target";

    private final String PARTITION_NAME    = "partition_name";
    
    private final String OH_CRED      = "oh_cred";

    private final String WLS_CRED      = "wls_cred";

    private final String SCHEDULE    = "schedule";
    
    private final String WORKDIR     = "workDir";

    /**
     * name, ref_target and partition_name carry "=s"; the credential, schedule and workDir options
     * carry ":s". The suffix is what CommandOptions uses to treat the two groups differently.
     */
    private final String optionSpec = PROFILE_NAME + "=s," + 
                                      TARGET_NAME + "=s," +
                                      PARTITION_NAME + "=s," +
                                      OH_CRED + ":s," +
                                      WLS_CRED + ":s," +
                                      SCHEDULE + ":s," +
                                      WORKDIR + ":s";
    
    @Override
    protected int parseCommandLineArguments()
    {
        CommandOptions opt = null;
        opt = new CommandOptions(optionSpec);
        // The option messages are printed even when retCode is 0, so anything the parser reports
        // is shown on a successful read too.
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
        checkEmptyArgValue(TARGET_NAME, opt.getStringArg(TARGET_NAME));
        checkEmptyArgValue(PARTITION_NAME, opt.getStringArg(PARTITION_NAME));
        checkEmptyArgValue(OH_CRED, opt.getStringArg(OH_CRED));
        checkEmptyArgValue(WLS_CRED, opt.getStringArg(WLS_CRED));
        checkEmptyArgValue(SCHEDULE, opt.getStringArg(SCHEDULE));
        checkEmptyArgValue(WORKDIR, opt.getStringArg(WORKDIR));
        
        // This test comes only after all seven checks, so the messages they produce are printed in
        // one go.
        if (!isNullOrEmpty(clientErr))
        {
            err.print(clientErr + "\n");
            return 701;
        }

        return 0;
    }
}
