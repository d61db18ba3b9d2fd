/*
 * Applies patches with opatchauto for one domain target, or resumes an earlier session.
 * validateInput loads fmwconfig.properties and reads the domain target and log level, and execute
 * depends on them. If the session file under the domain's work folder has a non-empty first line,
 * execute runs "opatchauto resume -session <id>". Otherwise it runs a full apply built from
 * domain-prefixed properties. After a fresh apply, it searches the opatchauto logs written during
 * the run for the session id and saves it to that file, so a later run can resume the session.
 */
package oracle.sysman.fmw.patching.client.opatchauto.apply;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class ApplyOpatchAutoDefault extends BaseFmwProvisioningOperation {

    private final String MANDATORY_PARAMS = "workDir";

    private String workDir = null;
    /**
     * Set in execute once a non-empty session id is read; it selects between the resume and apply
     * argument sets.
     */
    private boolean isResume = false;
    private String domainTarget = null;
    /**
     * Name of the file that holds the opatchauto session id, kept in a per-domain folder built
     * from workDir.
     */
    private static final String SESSIONID_FILE = "sessionid.txt";
    private String logLevel = null;

    @Override
    public void validateInput() throws Exception {
        checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(
                MANDATORY_PARAMS,
                ","));

        workDir = this.fmwprovInput.getStringParameters().get(
                "workDir");
        output("WORK_DIR: " + workDir);

        configProps = loadPropertiesFromFile(workDir + separator
                + "fmwconfig.properties");

        domainTarget = this.fmwprovInput.getStringParameters().get(
                "domainTarget");
        output("DOMAIN TARGET: " + domainTarget);
        
        logLevel = this.fmwprovInput.getStringParameters().get(
                "logLevel");
        output("LOG LEVEL: " + logLevel);
        
    }


    @Override
    public int execute() throws Exception {
        String sessionId = null;
        String oracleHome = configProps.getProperty(domainTarget
                + "_ORACLE_HOME_LOC");
        String domainHome = configProps.getProperty(domainTarget + "_DOMAIN_HOME");
        String adminHost = configProps.getProperty(domainTarget + "_NM_LISTEN_ADDRESS_FOR_ADMINSERVER");
        boolean sshKeyEnabled = Boolean.parseBoolean(configProps.getProperty("SSH_KEY_ENABLED"));

        List<String> hosts = new ArrayList<String>();
        String hostCreds = configProps.getProperty("HOST_CREDS");
        String[] hostCredsString = hostCreds.split(",");
        hosts.add(adminHost);
        for (String hostCred : hostCredsString) {
            String[] hc = hostCred.split(":");
            if (!hosts.contains(hc[0]))
                hosts.add(hc[0]);
        }

        output("ORACLE HOME: " + oracleHome);
        output("DOMAIN HOME: " + domainHome);

        // workDir and domainTarget are joined without a separator. For example, "/w/" plus "dom1"
        // gives "/w/dom1/sessionid.txt".
        String sessionIdFileLoc = workDir + domainTarget + separator + SESSIONID_FILE;
        // As with the session path, PATCH_DIR "/stage/" and target "dom1" give "/stage/dom1".
        String patchRootHome = configProps.getProperty("PATCH_DIR") + domainTarget;
        output("PATCH ROOT HOME: " + patchRootHome);

        String patchingMode = configProps.getProperty("PATCHING_MODE");
        if ("AllNodes".equals(patchingMode))
            output("PATCHING MODE: Parallel");
        else
            output("PATCHING MODE: " + patchingMode);

        output("ADMIN HOST: " + adminHost);
        String adminPort = configProps.getProperty(domainTarget
                + "_ADMIN_SERVER_LISTEN_PORT");
        output("ADMIN PORT: " + adminPort);
        
        String cluster = configProps.getProperty("CLUSTER");
        output("CLUSTER: " + cluster);

        if (doesFileExist(sessionIdFileLoc)) {
           List<String> lines =  readTextFile(sessionIdFileLoc);
           // Only the first line of the session file is used. An empty file leaves the session id unset.
           if (!lines.isEmpty())
               sessionId = lines.get(0);
        }
        output("SESSION_ID: " + sessionId);

        // A missing or empty session file leaves isResume false, so a full apply is built.
        if (!FmwProvisioningClientUtil.isNullOrEmpty(sessionId))
            this.isResume = true;
        
        // Read from configuration and later added only to command, never to secureCommand.
        String walletPassword = configProps.getProperty("WALLET_PASSWORD");

        output("======= Patching operation using opatchauto starts =======");
        String execExtension = FmwProvisioningClientUtil.getShOrCmd();

        String opatchAutoScript = "opatchauto";
        String opatchAutoLoc = oracleHome + separator + "OPatch"
                + separator + opatchAutoScript;

        secureCommand.add(execExtension);
        if(FmwProvisioningClientUtil.isWindows()){
            secureCommand.add("/c");
        }
        secureCommand.add(opatchAutoLoc);
        // A resume passes only the session id. The host, instance, wallet and plan arguments are
        // omitted, but the log level and wallet password are still appended below.
        if (this.isResume) {
            secureCommand.add("resume");
            secureCommand.add("-session");
            secureCommand.add(sessionId);
        } else {
            secureCommand.add("apply");
            secureCommand.add("-phBaseDir");
            secureCommand.add(patchRootHome);
            secureCommand.add("-instance");
            secureCommand.add(domainHome);
            secureCommand.add("-host");
            secureCommand.add(FmwProvisioningClientUtil.implodeList(hosts,","));
            secureCommand.add("-wls-admin-host");
            secureCommand.add(adminHost + ":" + adminPort);
            if(sshKeyEnabled){
                secureCommand.add("-sshuserequivalence");
                secureCommand.add("-sshaccesskey");
                secureCommand.add(workDir + separator + "privatekey");
            }

            secureCommand.add("-wallet");
            secureCommand.add(workDir + separator + "wallet" + separator + domainTarget);
          
            // The parallel plan is requested only for a non-null mode other than "Rolling".
            if(patchingMode != null && !("Rolling".equals(patchingMode))){
                secureCommand.add("-plan");
                secureCommand.add("parallel");
            }
        }
        if(!FmwProvisioningClientUtil.isNullOrEmpty(logLevel)){
        	secureCommand.add("-logLevel");
        	secureCommand.add(logLevel);
        }
        // command copies secureCommand up to this flag, then the mask and the real password
        // diverge into the two lists.
        secureCommand.add("-walletPassword");
        
        command.addAll(secureCommand);
        secureCommand.add(" ******");//Mask sensitive information
        command.add(walletPassword);
        resetStartTime();

        // Captured just before the run. Together with the time after it, this bounds which log
        // files parseLogForSessionId reads.
        long beginTime = System.currentTimeMillis();
        int exit = executeCommand(true, true, true);

        output("Exit code is: " + exit);
        String opatchautoLogDir = oracleHome + separator + "cfgtoollogs" + separator + "opatchauto";

        // Only a fresh apply records a session id, and it is written even when the exit code is
        // non-zero, so a failed apply can be resumed. If no id is found, the empty string is
        // written, which a later run treats as no session.
        if(!this.isResume ){
                sessionId = parseLogForSessionId(new File(opatchautoLogDir), beginTime, System.currentTimeMillis());
                writeStringToFile(sessionId , sessionIdFileLoc,false);
        }
        List<String> logDirs = new ArrayList<String>();
        logDirs.add(oracleHome + separator +  "cfgtoollogs" + separator + "opatchauto");
        this.associateLogDirFilesWithJob(logDirs);

        if (exit != 0) {
            output("Patching operation has failed. Check patching logs for errors.");
            return exit;
        }
        output("Patching operation is successful.");
        return exit;
    }

    /**
     * Returns the text after "Value:" in the first whitespace-separated token starting with
     * "Value" on a line containing "-session Value". Only files in the log folder modified
     * strictly between startTime and endTime are read, and the search stops at the first hit
     * across all files. Returns "" when no file or line matches.
     */
    private String parseLogForSessionId(File cfgToolLogDir, final long startTime, final long endTime)
			throws IOException, FileNotFoundException {
		output("parseLogForSessionId ->");
		output("Session-> Start time: " + startTime + " End time: " + endTime);
		String sessionId = "";
		// only log files modified while the command ran
		FilenameFilter logFileFilter = new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				long current = new File(dir, name).lastModified();
				// Both bounds are strict, so a file stamped exactly at the start or end time is
				// excluded.
				return startTime < current && current < endTime;
			}
		};
		// listFiles returns null when the directory is missing or unreadable; that is treated as
		// no log files.
		File[] files = cfgToolLogDir.listFiles(logFileFilter);
		if (files == null)
			files = new File[0];
		// The labelled break ends the scan of every file at the first match. The file order is
		// whatever listFiles returns.
		search: for (File file : files) {
			FileInputStream fis = null;
			fis = new FileInputStream(file);
			try {
			BufferedReader br = new BufferedReader(new InputStreamReader(fis,
					"UTF-8"));
			String line = null;
			while ((line = br.readLine()) != null) {
				Pattern p = Pattern.compile("(-session Value)");
				Matcher m = p.matcher(line);
				while (m.find()) {
					output("Match found");
					// Each token is split on ':'. For example, a token "Value:ab12" yields "ab12".
					String[] tokens = line.split("\\s+");
					for (String tkn : tokens) {
						String[] values = tkn.split(":");
						if ("Value".equals(values[0])) {
							sessionId = values[1];
							break search;
						}
					}
				}
			}
			} finally {
				// Closing the underlying stream in finally releases each file even when reading
				// throws or the labelled break leaves the loop.
				fis.close();
			}
		}
		output("Session id is " + sessionId);
		output("<- parseLogForSessionId");
		return sessionId;
	}
}
