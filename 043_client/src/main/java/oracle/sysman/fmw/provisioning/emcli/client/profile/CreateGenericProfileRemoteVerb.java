/*
 * Validates the options of the verb that creates a generic profile. parseCommandLineArguments
 * parses them with CommandOptions and returns the parser's nonzero code after printing its
 * messages. It then runs checkEmptyArgValue on all six string options and returns 701 if clientErr
 * is non-empty, or 0 if it is empty.
 */
package oracle.sysman.fmw.provisioning.emcli.client.profile;

import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.fmw.provisioning.emcli.client.BaseFmwProvisioningRemoteVerb;

/**
 * Class to represent the verb that creates a generic profile.
 */
public class CreateGenericProfileRemoteVerb extends BaseFmwProvisioningRemoteVerb
{
    private final String PROPERTIES_XML  = "propertiesXml";
    
    private final String PARAMETERS   = "parameters";
    
    private final String REF_HOST   = "host";
    
    private final String HOST_CRED      = "host_cred";

    private final String LOCATION      = "location";

    private final String FILES      = "files";

    /**
     * propertiesXml, host and files carry "=s"; parameters, location and host_cred carry ":s".
     */
    private final String optionSpec = PROPERTIES_XML + "=s," + 
                                      REF_HOST + "=s," +
                                      FILES + "=s," + 
                                      PARAMETERS + ":s," + 
                                      LOCATION + ":s," +
                                      HOST_CRED + ":s";
    
    @Override
    protected int parseCommandLineArguments()
    {
        // The parser is built from optionSpec, so adding an option here also needs a matching
        // check below.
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
        checkEmptyArgValue(PROPERTIES_XML, opt.getStringArg(PROPERTIES_XML));
        // Every option is fetched and checked even if the user left it out. What
        // checkEmptyArgValue does with a missing value is decided in the base class.
        checkEmptyArgValue(REF_HOST, opt.getStringArg(REF_HOST));
        checkEmptyArgValue(HOST_CRED, opt.getStringArg(HOST_CRED));
        checkEmptyArgValue(LOCATION, opt.getStringArg(LOCATION));
        checkEmptyArgValue(FILES, opt.getStringArg(FILES));
        checkEmptyArgValue(PARAMETERS, opt.getStringArg(PARAMETERS));
        
        
        // Any text in clientErr fails the verb with 701, whichever check or earlier step put it
        // there.
        if (!isNullOrEmpty(clientErr))
        {
            err.print(clientErr + "\n");
            return 701;
        }

        return 0;
    }
}
