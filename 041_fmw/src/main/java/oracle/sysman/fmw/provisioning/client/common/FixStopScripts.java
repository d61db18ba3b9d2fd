/*
 * Rewrites three domain scripts under DOMAIN_HOME/bin so they match the admin server settings in
 * fmwconfig.properties from the work directory. validateInput must run first to load configProps.
 * execute copies each script to a _backup file, replaces every t3-style admin URL in the two stop
 * scripts, sets SERVER_NAME to the admin server name in setDomainEnv and changes its debugFlag
 * from true to false. It then writes all three files back, deletes the backups and calls
 * associateLogDirFilesWithJob on the bin directory.
 */
package oracle.sysman.fmw.provisioning.client.common;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class FixStopScripts extends BaseFmwProvisioningOperation {
    private String workDir = null;
    private final String MANDATORY_PARAMS = "workDir";

    @Override
    public void validateInput() throws Exception {
        checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS, ","));
        workDir = fmwprovInput.getStringParameters().get("workDir");
        configProps = loadPropertiesFromFile(workDir + separator + "fmwconfig.properties");

    }

    @Override
    public int execute() throws Exception {

        String domainHome = configProps.getProperty("DOMAIN_HOME");
        String domainBin = domainHome + separator + "bin";

        String adminListenAddress = configProps.getProperty("ADMIN_SERVER_LISTEN_ADDRESS");
        String adminListenPort = configProps.getProperty("ADMIN_SERVER_LISTEN_PORT");
        String adminServerName = configProps.getProperty("ADMIN_SERVER_NAME");
        String adminProtocol = configProps.getProperty("ADMIN_PROTOCOL");

        String fileloc_stopWebLogic = null;
        String fileloc_stopManagedWebLogic = null;
        String fileloc_setDomainEnv = null;
        String backup_fileloc_stopWebLogic = null;
        String backup_fileloc_stopManagedWebLogic = null;
        String backup_fileloc_setDomainEnv = null;

        // The extension selects the shell or Windows script names, and the Windows patterns below
        // omit the quotes.
        String execExtension = FmwProvisioningClientUtil.getShOrCmd();
        boolean windows = FmwProvisioningClientUtil.isWindows();

        fileloc_stopWebLogic = domainBin + separator + "stopWebLogic." + execExtension;
        fileloc_stopManagedWebLogic = domainBin + separator + "stopManagedWebLogic." + execExtension;
        fileloc_setDomainEnv = domainBin + separator + "setDomainEnv." + execExtension;

        backup_fileloc_stopWebLogic = domainBin + separator + "stopWebLogic_backup." + execExtension;
        backup_fileloc_stopManagedWebLogic = domainBin + separator + "stopManagedWebLogic_backup." + execExtension;
        backup_fileloc_setDomainEnv = domainBin + separator + "setDomainEnv_backup." + execExtension;

        //backup the files
        copyFile(fileloc_stopWebLogic, backup_fileloc_stopWebLogic);
        copyFile(fileloc_stopManagedWebLogic, backup_fileloc_stopManagedWebLogic);
        copyFile(fileloc_setDomainEnv, backup_fileloc_setDomainEnv);

        String search_string = "t3[a-z]*://[a-zA-Z0-9.-]*:\\d*";
        String replace_string = adminProtocol + "://" + adminListenAddress + ":" + adminListenPort;

        // Each script is joined into one string with \n so the pattern is applied to the whole
        // file at once.
        String stopWeblogic_text = FmwProvisioningClientUtil.implodeList(readTextFile(fileloc_stopWebLogic), "\n");
        String stopManagedWeblogic_text = FmwProvisioningClientUtil.implodeList(readTextFile(fileloc_stopManagedWebLogic), "\n");

        //fix stopWeblogic.sh and stopManagedWeblogic.sh scripts
        output("Fixing file " + fileloc_stopWebLogic);
        output("Looking for the regular expression: " + search_string);
        output("Replacement string: " + replace_string);
        stopWeblogic_text = stopWeblogic_text.replaceAll(search_string, replace_string);

        output("Fixing file " + fileloc_stopManagedWebLogic);
        output("Looking for the regular expression: " + search_string);
        output("Replacement string: " + replace_string);
        stopManagedWeblogic_text = stopManagedWeblogic_text.replaceAll(search_string, replace_string);

        // SERVER_NAME is matched with quotes in shell scripts and without them on Windows; the old
        // value may contain letters, digits, underscore and dot.
        search_string = "SERVER_NAME=\"[a-zA-Z0-9_.]*\"";
        replace_string = "SERVER_NAME=\"" + adminServerName + "\"";

        if (windows){
            search_string = "SERVER_NAME=[a-zA-Z0-9_.]*";
            replace_string = "SERVER_NAME=" + adminServerName;
        }

        String setDomainEnv_text = FmwProvisioningClientUtil.implodeList(readTextFile(fileloc_setDomainEnv), "\n");
        output("Fixing file " + fileloc_setDomainEnv);
        output("Looking for the regular expression: " + search_string);
        output("Replacement string: " + replace_string);

        setDomainEnv_text = setDomainEnv_text.replaceAll(search_string, replace_string);

        search_string = "debugFlag=\"true\"";
        replace_string = "debugFlag=\"false\"";

        if (windows) {
            search_string = "debugFlag=true";
            replace_string = "debugFlag=false";
        }

        output("Looking for the string: " + search_string);
        output("Replacement string: " + replace_string);

        // A literal replace, not a regex, applied to every occurrence.
        setDomainEnv_text = setDomainEnv_text.replace(search_string, replace_string);

        //write new versions of the files
        writeStringToFile(stopWeblogic_text, fileloc_stopWebLogic, true, true);
        writeStringToFile(stopManagedWeblogic_text, fileloc_stopManagedWebLogic, true, true);
        writeStringToFile(setDomainEnv_text, fileloc_setDomainEnv, true, true);

        //remove backups
        delete(backup_fileloc_stopWebLogic);
        delete(backup_fileloc_stopManagedWebLogic);
        delete(backup_fileloc_setDomainEnv);

        associateLogDirFilesWithJob(domainBin);
        return 0;
    }
}
