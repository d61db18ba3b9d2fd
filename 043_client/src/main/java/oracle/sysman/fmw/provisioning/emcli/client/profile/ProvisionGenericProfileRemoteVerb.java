/*
 * Validates the options of the verb that provisions a generic profile onto hosts.
 * parseCommandLineArguments parses them with CommandOptions, prints the parser's messages, and
 * returns its nonzero code. It then checks the eight string options with checkEmptyArgValue. Next
 * it splits hosts and credentials on commas and requires either at most one credential or exactly
 * one credential per host. It returns 701 if clientErr is non-empty, or 0 if it is empty.
 */
package oracle.sysman.fmw.provisioning.emcli.client.profile;

import java.util.List;

import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.emCLI.MessageUtil;
import oracle.sysman.fmw.provisioning.emcli.client.BaseFmwProvisioningRemoteVerb;

/**
 * Class to represent the verb that provisions a generic profile.
 */
public class ProvisionGenericProfileRemoteVerb extends BaseFmwProvisioningRemoteVerb
{
    private final String PROFILE_LOCATION   = "profile";
    
    private final String HOSTS  = "hosts";
    
    private final String CREDENTIALS   = "credentials";
    
    private final String PARAMETERS = "parameters";
    
    private final String HOST_QUALIFIERS = "host_qualifiers";

    private final String PROV_ACTION = "action";

    private final String WORK_DIR = "work_dir";

    private final String ANALYZE = "analyze";

    private final String SCHEDULE = "schedule";
    
    /**
     * profile, hosts and credentials carry "=s"; parameters, action, work_dir, host_qualifiers and
     * schedule carry ":s". analyze carries "!" and takes no string value.
     */
    private final String optionSpec = PROFILE_LOCATION + "=s," +
                                      HOSTS + "=s," +
                                      CREDENTIALS + "=s," +
                                      PARAMETERS+":s," +
                                      PROV_ACTION+":s,"+
                                      WORK_DIR+":s"+","+
                                      HOST_QUALIFIERS +":s,"+
                                      SCHEDULE+":s,"+
                                      ANALYZE+"!";
    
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
        // The optional values are checked first and hosts and credentials after, because those two
        // are also kept in locals for the count comparison below.
        checkEmptyArgValue(PARAMETERS, opt.getStringArg(PARAMETERS));
        checkEmptyArgValue(HOST_QUALIFIERS, opt.getStringArg(HOST_QUALIFIERS));
        checkEmptyArgValue(PROV_ACTION, opt.getStringArg(PROV_ACTION));
        checkEmptyArgValue(WORK_DIR, opt.getStringArg(WORK_DIR));
        checkEmptyArgValue(SCHEDULE, opt.getStringArg(SCHEDULE));

        String hosts = opt.getStringArg(HOSTS);
        checkEmptyArgValue(HOSTS, hosts);
        String creds = opt.getStringArg(CREDENTIALS);
        checkEmptyArgValue(CREDENTIALS, creds);

        /** check to make sure that the number of creds is 1 or the same as
         * the number of hosts
         */
        List<String> hostList = explodeString(hosts, ",");
        List<String> credList = explodeString(creds, ",");
        int hostSize = hostList.size();
        int credSize = credList.size();
        // The two counts are boxed into an Object array to serve as arguments of the
        // HOST_AND_CRED_SIZE_MISMATCH message.
        Object[] sizes = new Integer[]{hostSize, credSize};
        // A single credential is allowed for any number of hosts. For example, 3 hosts with 1 or 3
        // credentials pass, while 3 hosts with 2 credentials add the message with arguments 3 and
        // 2. A credential count of 0 also passes this test.
        if (credSize > 1 && credSize != hostSize)
        {
            clientErr += "\n" + MessageUtil.getMessage(rb, 
                                                       "HOST_AND_CRED_SIZE_MISMATCH", 
                                                       sizes);
        }
        // The count mismatch and any empty-value messages are printed together, and the verb fails
        // with 701.
        if (!isNullOrEmpty(clientErr))
        {
            err.print(clientErr + "\n");
            return 701;
        }

        return 0;
    }

}
