/*
 * Validates the optional source_type filter of the verb that lists FMW profiles. After
 * CommandOptions parses the option, the value goes through checkEmptyArgValue. If a value was
 * given, it must also be one of four fixed type names, or an INVALID_SOURCE_TYPE message is added
 * to clientErr. The method returns 701 if clientErr is non-empty, or 0 if it is empty.
 */
package oracle.sysman.fmw.provisioning.emcli.client.profile;

import java.util.Arrays;
import java.util.List;

import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.emCLI.MessageUtil;
import oracle.sysman.fmw.provisioning.emcli.client.BaseFmwProvisioningRemoteVerb;

/**
 * Class to represent the verb that lists FMW profiles.
 */
public class ListFmwProfilesRemoteVerb extends BaseFmwProvisioningRemoteVerb
{
    private final String SOURCE_TYPE = "source_type";
    
    /**
     * The accepted values, matched with List.contains and so with exact, case-sensitive equality.
     * For example, "oracle_home" passes, while "Oracle_Home" or "oh" is rejected.
     */
    private final List<String> validTypes = Arrays.asList("weblogic_domain",
                                                          "oracle_home",
                                                          "install_media",
                                                          "weblogic_domain_partition");
    
    /**
     * source_type carries ":s" and is the only option.
     */
    private final String optionSpec = SOURCE_TYPE + ":s";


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
        
        String type = opt.getStringArg(SOURCE_TYPE);
        checkEmptyArgValue(SOURCE_TYPE, type);
        // The isNullOrEmpty guard skips the membership test when no type was given, so the list is
        // never searched with a missing value.
        if (!isNullOrEmpty(type) && !validTypes.contains(type))
        {
            clientErr += "\n" + MessageUtil.getMessage(rb, "INVALID_SOURCE_TYPE", 
                                                       new String [] {type});
        }
        if (!isNullOrEmpty(clientErr))
        {
            err.print(clientErr + "\n");
            return 701;
        }

        return 0;
    }

}
