/*
 * Unpacks a WebLogic domain from a template archive in the work directory by running the unpack
 * script from the WebLogic common/bin folder. validateInput must run first: it loads
 * fmwconfig.properties from the workDir parameter into configProps and derives wlsHome from
 * MIDDLEWARE_HOME, and execute reads both. execute skips the unpack when the domain home already
 * has a start script. Otherwise it builds the command, runs it and attaches the unpack log to the
 * job.
 */
package oracle.sysman.fmw.provisioning.client.common;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class UnpackDomain extends BaseFmwProvisioningOperation
{
    private String wlsHome = null;

    private String workDir = null;

    /**
     * Comma-separated list of the required string parameters; it is split before checking, so more
     * names can be added after a comma.
     */
    private final String MANDATORY_PARAMS = "workDir";

    @Override
    public void validateInput() throws Exception {
        checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS, ","));
        workDir = fmwprovInput.getStringParameters().get("workDir");
        configProps = loadPropertiesFromFile(workDir + separator + "fmwconfig.properties");

        String mwHome = this.configProps.getProperty("MIDDLEWARE_HOME");
        output("Fetching WebLogic Server Home from Middleware Home: " + mwHome);
        wlsHome = FmwProvisioningClientUtil.getWlsHomeFromMwh(mwHome);
        output("Found WebLogic Server Home: " + wlsHome);
    }

    @Override
    public int execute() throws Exception
    {
        String domainHome = configProps.getProperty("DOMAIN_HOME");
        String execExtension = FmwProvisioningClientUtil.getShOrCmd();
        // see if the domain already exists
        if (this.doesFileExist(domainHome + separator + "startWebLogic." + execExtension) == true)
        {
            output("A valid domain home already exists at " + domainHome + ". Skipping unpack ...");
            return 0;
        }

        String archiveLoc = workDir + separator + "DomainTemplateForManagedServers.jar";
        String tmpDir = workDir + separator + "tmp";

        // Archive names are tried in order: the managed-server template, then domainArchive.jar,
        // then DomainTemplate.jar. The last one is used even if it is absent, which leaves the
        // failure to the unpack script.
        if (this.doesFileExist(archiveLoc) == false)
            archiveLoc = workDir + separator + "domainArchive.jar";
        if (this.doesFileExist(archiveLoc) == false)
            archiveLoc = workDir + separator + "DomainTemplate.jar";
        
	// Start mode is dev only when the boolean parameter set contains this exact spelling; any
	// other input gives prod.
	String startMode = (fmwprovInput.getBooleanParameters().contains("developement")) ? "dev" : "prod";
        String wlsVersion = configProps.getProperty("WLS_VERSION");
        boolean is12c = is12c(wlsVersion);

        String nmHomeType = configProps.getProperty("NODE_MANAGER_HOME_TYPE");

        String logFile = getLogDirectory() + separator + "unpack.log";

        String wlsBinLoc = wlsHome + separator + "common" + separator + "bin";

        // create the tmp folder if it doesn't exist
        createDirectory(tmpDir);

        String packScript = "unpack." + execExtension;
        this.secureCommand.add(execExtension);
        if (FmwProvisioningClientUtil.isWindows()) {
            this.secureCommand.add("/c");
        }
        this.secureCommand.add(wlsBinLoc + separator + packScript);
        this.secureCommand.add("-domain=" + domainHome);
        this.secureCommand.add("-template=" + archiveLoc);
        this.secureCommand.add("-app_dir=" + configProps.getProperty("APPLICATIONS_HOME"));
        // Node manager options are passed only for 12c unpacks, and only when a home type is
        // configured.
        if (is12c && !FmwProvisioningClientUtil.isNullOrEmpty(nmHomeType)) {
            this.secureCommand.add("-nodemanager_home=" + configProps.getProperty("NODEMANAGER_HOME"));
            this.secureCommand.add("-nodemanager_type=" + nmHomeType);
        }
        this.secureCommand.add("-server_start_mode=" + startMode);
        this.secureCommand.add("-overwrite_domain=true");
        this.secureCommand.add("-log=" + logFile);
        this.secureCommand.add("-log_priority=DEBUG");
        this.secureCommand.add("-user_name=" + configProps.getProperty("WLS_ADMIN_USERNAME"));

        // Both lists share every argument up to here. Only the password differs: it is masked in
        // secureCommand and real in command, so it must be added after the copy.
        this.command.addAll(this.secureCommand);
        this.secureCommand.add("-password=******");
        this.command.add("-password=" + configProps.getProperty("WLS_ADMIN_PASSWORD"));

        // Points the unpack JVM's temp directory at the tmp folder created above under the work
        // directory.
        env.put("CONFIG_JVM_ARGS", "-Djava.io.tmpdir=" + tmpDir);

        int exit = executeCommand();
        // The log is attached whatever the exit code, so a failed unpack still leaves its log with
        // the job.
        associateLogFilesWithJob(logFile);
        return exit;
    }
}
