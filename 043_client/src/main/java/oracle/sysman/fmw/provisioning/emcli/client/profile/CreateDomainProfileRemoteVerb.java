/*
 * Validates the options of the verb that creates a WebLogic domain profile from a source.
 * parseCommandLineArguments reads them with CommandOptions and returns the parser's nonzero code
 * after printing its messages. It then checks the seven string options with checkEmptyArgValue and
 * returns 701 if clientErr is non-empty, or 0 if it is empty. The includeOh and includeMds options
 * are declared in the spec but read no string value here.
 */
package oracle.sysman.fmw.provisioning.emcli.client.profile;

import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.fmw.provisioning.emcli.client.BaseFmwProvisioningRemoteVerb;

/**
 * Class to represent the verb that creates a domain profile from a source.
 */
public class CreateDomainProfileRemoteVerb extends BaseFmwProvisioningRemoteVerb
{
    private final String PROFILE_NAME   = "name";
    
    private final String TARGET_NAME    = "ref_target";

    private final String PROFILE_DESC   = "description";
    
    private final String OH_CRED      = "oh_cred";

    private final String WLS_CRED      = "wls_cred";

    private final String INCLUDE_MWH  = "includeOh";
    
    private final String INCLUDE_METADATA  = "includeMds";
    
    private final String SCHEDULE    = "schedule";
    
    private final String WORKDIR     = "workDir";

    /**
     * name and ref_target carry "=s" and the other string options carry ":s". includeOh and
     * includeMds carry "!", take no string argument, and so are not passed to checkEmptyArgValue
     * below.
     */
    private final String optionSpec = PROFILE_NAME + "=s," + 
                                      TARGET_NAME + "=s," +
                                      PROFILE_DESC + ":s," + 
                                      OH_CRED + ":s," +
                                      WLS_CRED + ":s," +
                                      SCHEDULE + ":s," +
                                      WORKDIR + ":s," +
                                      INCLUDE_MWH +"!," +
                                      INCLUDE_METADATA +"!";
    
    @Override
    protected int parseCommandLineArguments()
    {
        CommandOptions opt = null;
        opt = new CommandOptions(optionSpec);
        // A nonzero code from readOptions is returned as it is, so none of the value checks run on
        // a failed parse.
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
        // The checks run in a different order from the spec. This does not matter, because only
        // the combined clientErr is tested once all of them have run.
        checkEmptyArgValue(TARGET_NAME, opt.getStringArg(TARGET_NAME));
        checkEmptyArgValue(OH_CRED, opt.getStringArg(OH_CRED));
        checkEmptyArgValue(WLS_CRED, opt.getStringArg(WLS_CRED));
        checkEmptyArgValue(PROFILE_DESC, opt.getStringArg(PROFILE_DESC));
        checkEmptyArgValue(SCHEDULE, opt.getStringArg(SCHEDULE));
        checkEmptyArgValue(WORKDIR, opt.getStringArg(WORKDIR));
        
        // The value 701 is returned only from here, when clientErr holds text, which separates it
        // from a parser failure.
        if (!isNullOrEmpty(clientErr))
        {
            err.print(clientErr + "\n");
            return 701;
        }

        return 0;
    }
}
