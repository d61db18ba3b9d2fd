/*
 * Checks the command-line options of the verb that deploys JVMD to a WebLogic domain before the
 * verb runs. parseCommandLineArguments reads the options against optionSpec with CommandOptions
 * and prints any parser messages to err. If the parser's code is nonzero, it returns that code at
 * once. Otherwise it passes each of the thirteen string options to the inherited
 * checkEmptyArgValue, prints clientErr and returns 701 if that field then holds text, and returns
 * 0 if not.
 */
package oracle.sysman.fmw.provisioning.emcli.client.jvmd;

import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.fmw.provisioning.emcli.client.BaseFmwProvisioningRemoteVerb;

/**
 * Class to implement the verb that deploys JVMD to a WebLogic domain.
 */
public class DeployJvmdRemoteVerb extends BaseFmwProvisioningRemoteVerb
{
    /**
     * Option names as typed by the user; each name is used both to build optionSpec and as the key
     * for reading and checking its value, so renaming one changes the command-line syntax.
     */
    private final String TARGET_NAME       = "domain_name";
    private final String ENGINE_URL        = "engine";
    private final String CLUSTERS          = "clusters";
    private final String SERVERS         = "servers";
    private final String HOST_CRED         = "host_cred";
    private final String WLS_CRED          = "wls_cred";
    private final String JAVA_ARGS         = "java_args";
    private final String DEPLOY_MODE       = "deploy_mode";
    private final String SCHEDULE          = "schedule";
    private final String WORKDIR           = "workDir";
    private final String LIBDIR            = "libDir";
    private final String ENABLE_MONIT      = "enableMonit";
    private final String CUSTOM_TRUST_KEYSTORE      = "customTrustKeystore";
        
    /**
     * The spec is a comma-separated list of a name plus a suffix. Only domain_name carries "=s";
     * the other twelve carry ":s", which is how CommandOptions tells the two kinds apart. The last
     * entry has no trailing comma.
     */
    private final String optionSpec = TARGET_NAME + "=s," +
                                      ENGINE_URL + ":s," +
                                      CLUSTERS + ":s," + 
                                      SERVERS + ":s," +
                                      HOST_CRED + ":s," + 
                                      WLS_CRED + ":s," +
                                      JAVA_ARGS + ":s," +
                                      DEPLOY_MODE + ":s," +
                                      SCHEDULE + ":s," +
                                      WORKDIR + ":s," +
                                      LIBDIR + ":s," +
                                      ENABLE_MONIT +":s," +
                                      CUSTOM_TRUST_KEYSTORE + ":s";
    
    @Override
    protected int parseCommandLineArguments()
    {
        CommandOptions opt = null;
        opt = new CommandOptions(optionSpec);
        // The parser's messages are printed before retCode is tested, so the user sees them
        // whether parsing failed or not.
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
        
        // Each option is fetched with getStringArg and checked, including ones the user left out.
        // Every check runs before clientErr is tested, so any messages they leave there are
        // printed together.
        checkEmptyArgValue(TARGET_NAME, opt.getStringArg(TARGET_NAME));
        checkEmptyArgValue(ENGINE_URL, opt.getStringArg(ENGINE_URL));
        checkEmptyArgValue(CLUSTERS, opt.getStringArg(CLUSTERS));
        checkEmptyArgValue(SERVERS, opt.getStringArg(SERVERS));
        checkEmptyArgValue(HOST_CRED, opt.getStringArg(HOST_CRED));
        checkEmptyArgValue(WLS_CRED, opt.getStringArg(WLS_CRED));
        checkEmptyArgValue(JAVA_ARGS, opt.getStringArg(JAVA_ARGS));
        checkEmptyArgValue(DEPLOY_MODE, opt.getStringArg(DEPLOY_MODE));
        checkEmptyArgValue(SCHEDULE, opt.getStringArg(SCHEDULE));
        checkEmptyArgValue(WORKDIR, opt.getStringArg(WORKDIR));
        checkEmptyArgValue(LIBDIR, opt.getStringArg(LIBDIR));
        checkEmptyArgValue(ENABLE_MONIT, opt.getStringArg(ENABLE_MONIT));
        checkEmptyArgValue(CUSTOM_TRUST_KEYSTORE, opt.getStringArg(CUSTOM_TRUST_KEYSTORE));
        // clientErr is inherited state, so text put there by any earlier step also fails the verb
        // here with 701 rather than 0.
        if (!isNullOrEmpty(clientErr))
        {
            err.print(clientErr + "\n");
            return 701;
        }

        return 0;
    }
}
