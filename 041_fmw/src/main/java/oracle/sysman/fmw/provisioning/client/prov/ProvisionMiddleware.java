/*
 * Runs one provisioning action defined in a middleware profile. validateInput loads the profile
 * jar and reads mode and action. execute prepares the log and results directories, reads the
 * profile and input properties, and runs each command of the action whose type matches mode. Each
 * successful command leaves a <name>.pass marker in results. On a rerun, marked commands are
 * skipped when the action retries from "failed"; otherwise the marker is deleted and the command
 * runs again. The per-command executeCommand rebuilds the inherited command, secureCommand, env
 * and streamParams after clear(), since every command reuses them.
 */
package oracle.sysman.fmw.provisioning.client.prov;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import oracle.sysman.emSDK.fmw.provisioning.pojo.profile.CommandEnvironment;
import oracle.sysman.emSDK.fmw.provisioning.pojo.profile.CommandLog;
import oracle.sysman.emSDK.fmw.provisioning.pojo.profile.CommandParameter;
import oracle.sysman.emSDK.fmw.provisioning.pojo.profile.CommandType;
import oracle.sysman.emSDK.fmw.provisioning.pojo.profile.MiddlewareProfile;
import oracle.sysman.emSDK.fmw.provisioning.pojo.profile.ProfilePropertiesReader;
import oracle.sysman.emSDK.fmw.provisioning.pojo.profile.ProvisioningAction;
import oracle.sysman.emSDK.fmw.provisioning.pojo.profile.ProvisioningCommand;
import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class ProvisionMiddleware extends BaseFmwProvisioningOperation {

    private String dataDir = null;
    private String action = null;
    private CommandType mode = null;

    private MiddlewareProfile profile = null;
    private Properties parameters = null;
    /**
     * Set from the client directory when the object is built; data, results and logs all sit
     * relative to it.
     */
    private String workDir = getClientDirectory();
    private String logDir = null;
    private String propsFile = null;
    private String hostQualifiersFile = null;
    private String currHost = null;
    private String currHostId = null;

    /**
     * Both mode and action must be supplied as inputs.
     */
    private final String MANDATORY_PARAMS = "mode,action";

    /**
     * {@inheritDoc}
     */
    @Override
    public void validateInput() throws Exception {
        checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS, ","));
        // Loads the profile jar before CommandType and the other profile classes are used below.
        loadJars(workDir + separator + "em-fmw-provisioning-pojo.jar");
        String mode = fmwprovInput.getStringParameters().get("mode");
        output("Provisioning mode: " + mode);
        this.mode = CommandType.fromValue(mode);
        action = fmwprovInput.getStringParameters().get("action");
        output("Provisioning action: " + action);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int execute() throws Exception {
        String resultsDir = workDir + separator + "results";
        dataDir = workDir + separator + "data";

        // Exposed as system properties here and again as environment variables for each command in
        // passHostQualifiersFile.
        System.setProperty("WORKING_DIRECTORY", workDir);

        // Create log folder under parent/logs
        File file = new File(workDir);
        // For workDir /a/b/run1, the log directory becomes /a/logs/run1.
        String uniqueFolderName = file.getName();
        String parentLogDir = file.getParent() + separator + "logs";
        logDir = parentLogDir + separator + uniqueFolderName;

        if (!doesFileExist(parentLogDir)) {
            file = new File(parentLogDir);
            createDirectory(parentLogDir);

            // Grants read, write and execute to all users (ownerOnly false), but only when the
            // shared logs folder is first created.
            file.setExecutable(true, false);
            file.setWritable(true, false);
            file.setReadable(true, false);
        }

        createDirectory(logDir);
        createDirectory(resultsDir);

        System.setProperty("LOG_DIRECTORY", logDir);

        ProfilePropertiesReader ppr = new ProfilePropertiesReader();
        profile = ppr.readProfilePropertiesFromFile(dataDir + separator + "ProfileProperties.xml");
        propsFile = dataDir + separator + "provinput.properties";
        parameters = FmwProvisioningClientUtil.loadPropertiesFromFile(propsFile);

        output("Fetching details of the provided action ...");
        ProvisioningAction provAction = profile.findAction(action);

        if (provAction.getDisplayName() != null) {
            output("Action Name: " + provAction.getDisplayName().trim());
        }

        if (provAction.getDescription() != null) {
            output("Action Description: " + provAction.getDescription().trim());
        }

        hostQualifiersFile = dataDir + separator + "hostQualifiers.txt";

        String hostFile = dataDir + separator + "currentHost.properties";
        Properties hostProps = FmwProvisioningClientUtil.loadPropertiesFromFile(hostFile);
        currHost = hostProps.getProperty("CURRENT_PROVISIONING_HOST");
        output("Current host: " + currHost);
        currHostId = hostProps.getProperty("CURRENT_PROVISIONING_HOST_ID");
        if (currHostId != null) {
            output("Current host id: " + currHostId);
        }

        output("Executing commands as defined for the action ...");
        for (ProvisioningCommand cmd : provAction.getCommand()) {
            // Commands of other types are ignored in this mode.
            if (cmd.getType().equals(mode)) {
                String name = cmd.getName();
                String passFile = resultsDir + separator + name + ".pass";

                if (doesFileExist(passFile)) {
                    // Retrying from "failed" skips commands that passed before; any other retry
                    // mode deletes the marker and runs the command again.
                    if (provAction.getRetryFrom().equalsIgnoreCase("failed")) {
                        output("The " + name + " operation had already completed in the previous try. Continuing ...");
                        continue;
                    } else {
                        delete(passFile);
                    }
                }

                int exit = executeCommand(cmd);
                // A non-zero exit stops the action only when the error mode is "stop"; otherwise
                // execution goes on and the marker is still created.
                if (exit != 0 && cmd.getErrorMode().equals("stop")) {
                    output("The " + name + " operation has failed. Performing cleanup operations, if any ...");
                    if (cmd.getCleanup() != null) {
                        // Cleanup commands go through the same per-command path, their exit codes
                        // are ignored, and the failed command's code is returned.
                        for (ProvisioningCommand command : cmd.getCleanup().getCommand()) {
                            executeCommand(command);
                        }
                    }

                    return exit;
                }

                createFile(passFile);
            }
        }

        return 0;
    }

    /**
     * Builds the argument list, secret-free display list, stream inputs, environment, output file
     * and working directory from one profile command. It runs the command and attaches its
     * declared logs to the job. A command whose host list leaves out the current host id returns
     * 0, so the caller treats it as passed.
     */
    private int executeCommand(ProvisioningCommand cmd) throws IOException {
        if (cmd.getHostList() != null && !cmd.getHostList().contains(currHostId)) {
            output("The command " + cmd.getName() + " needs to be run only on hosts " + cmd.getRunOnHosts() + " .Hence, skipping this command ...");
            return 0;
        }

        output(null, "\n\t\t=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=");
        output(null, "\t\tExecuting provisioning command: " + cmd.getName());
        output(null, "\t\t=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=\n");

        // Values from the previous command must not leak into this one.
        clear();

        command.add(cmd.resolveExecutableVariables(parameters));
        // secureCommand mirrors command, but secret parameters show their unresolved getValue()
        // text instead of the resolved value.
        secureCommand.add(cmd.resolveExecutableVariables(parameters));
        if (cmd.getParam() != null && !cmd.getParam().isEmpty()) {
            for (CommandParameter param : cmd.getParam()) {
                String value = param.resolveVariables(parameters);

                // An empty resolved value falls back to the parameter's default when one exists.
                if (FmwProvisioningClientUtil.isNullOrEmpty(value) && !FmwProvisioningClientUtil.isNullOrEmpty(param.getDefault())) {
                    value = param.getDefault();
                }

                if (param.isCmdline()) {
                    // Without a delimiter, name and value are separate arguments, such as "-u"
                    // then "bob". With delimiter "=" they become one argument, "-u=bob". An
                    // optional parameter with an empty value adds nothing.
                    if (FmwProvisioningClientUtil.isNullOrEmpty(param.getDelimiter())) {
                        if (param.isRequired() || !FmwProvisioningClientUtil.isNullOrEmpty(value)) {
                            if (!FmwProvisioningClientUtil.isNullOrEmpty(param.getName())) {
                                command.add(param.getName());
                                secureCommand.add(param.getName());
                            }

                            command.add(value);
                            if (param.isSecret()) {
                                secureCommand.add(param.getValue());
                            } else {
                                secureCommand.add(value);
                            }
                        }
                    } else if (param.isRequired() || !FmwProvisioningClientUtil.isNullOrEmpty(value)) {
                        String parameter = param.getName() + param.getDelimiter();

                        command.add(parameter + value);
                        if (param.isSecret()) {
                            secureCommand.add(parameter + param.getValue());
                        } else {
                            secureCommand.add(parameter + value);
                        }
                    }
                } else {
                    // Non-command-line parameters go to streamParams even when their value is
                    // empty.
                    streamParams.add(value);
                }
            }
        }

        List<CommandEnvironment> envVars = cmd.getEnv();

        // Set environment variables for the command
        if (envVars != null && !envVars.isEmpty()) {
            for (CommandEnvironment envVar : envVars) {
                env.put(envVar.getName(), envVar.resolveVariables(parameters));
            }
        }

        if (!FmwProvisioningClientUtil.isNullOrEmpty(cmd.getOutfile())) {
            outputFile = cmd.resolveOutputFileVariables(parameters);
        }

        if (!FmwProvisioningClientUtil.isNullOrEmpty(cmd.getDirectory())) {
            cmdWorkDir = cmd.resolveDirectoryVariables(parameters);
        }

        // Runs after the command's own variables are set, so these standard names replace any the
        // command defined.
        passHostQualifiersFile();

        resetStartTime();
        // For background commands the first and third flags are false.
        int exit = executeCommand(!cmd.isBackground(), true, !cmd.isBackground());

        List<CommandLog> logs = cmd.getLog();
        List<String> logDirs = new ArrayList<String>();
        List<String> logFiles = new ArrayList<String>();

        // Process the logs and if the directory flag is set, then add the
        // logs as a log dir (for associating log files from that dir with
        // the job) else add it as a file.
        if (logs != null && !logs.isEmpty()) {
            for (CommandLog log : logs) {
                if (log.isDirectory()) {
                    logDirs.add(log.resolveVariables(parameters));
                } else {
                    logFiles.add(log.resolveVariables(parameters));
                }
            }
        }

        // Log locations are resolved and attached only after the command has run.
        if (!logDirs.isEmpty()) {
            associateLogDirFilesWithJob(logDirs);
        }

        if (!logFiles.isEmpty()) {
            associateLogFilesWithJob(logFiles);
        }

        return exit;
    }

    /**
     * Exports the working, log and data locations and the current host to the command's
     * environment. The host qualifiers file is added only if it exists.
     */
    private void passHostQualifiersFile() throws IOException {
        env.put("WORKING_DIRECTORY", workDir);
        env.put("LOG_DIRECTORY", logDir);
        env.put("CURRENT_PROVISIONING_HOST", currHost);
        env.put("PROVISIONING_PARAMETERS", propsFile);
        env.put("DISCOVERY_PARAMETERS", dataDir + separator + "discovery.properties");

        if (doesFileExist(hostQualifiersFile)) {
            env.put("PROVISIONING_HOST_QUALIFIERS_FILE", hostQualifiersFile);
        }
    }

    /**
     * Resets every inherited per-command field so each command starts from an empty state.
     */
    private void clear() {
        command.clear();
        secureCommand.clear();
        env.clear();
        streamParams.clear();
        outputFile = null;
        cmdWorkDir = null;
    }
}
