/*
 * Deploys, redeploys or undeploys the JVMD agent web application on a WebLogic domain, using
 * settings from jvmdconfig.properties in the work directory. validateInput must run first, because
 * it loads configProps and sets wlsHome, javaHome and the rebundle flag that execute reads.
 * execute may rebuild the agent archive with engine settings spliced into WEB-INF/web.xml, and may
 * patch library-directory and monitoring values into a further copy. It then runs a WLST check
 * script to see whether the agent, or an application named javadiagnosticagent, is already
 * deployed, and undeploys the latter first. The final weblogic.Deployer command line is built in
 * the inherited command and secureCommand lists and run through executeCommand.
 */
package oracle.sysman.fmw.provisioning.client.common;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class DeployJvmdAgent extends BaseFmwProvisioningOperation {
    private String wlsHome = null;
    private String workDir = null;
    private String javaHome = null;
    /**
     * Set from REBUNDLE_AGENT in validateInput; when true, execute rebuilds the agent archive
     * before anything else.
     */
    private boolean rebundle = false;
    /**
     * Path inside the archive where the engine certificate is added when IS_HTTPS is "1".
     */
    private final String CERTIFICATE_RELATIVE_PATH = "WEB-INF/resources/jvmdengine.crt";
    /**
     * Name under which the agent is checked, deployed, redeployed and undeployed.
     */
    private final String appName = "jamagent";
    /**
     * Second name that is checked; an application found under it is undeployed before the agent is
     * deployed as appName.
     */
    private final String oldEarAppName="javadiagnosticagent";
    private final String MANDATORY_PARAMS = "workDir";

    @Override
    public void validateInput() throws Exception {
        // workDir is the only mandatory input; every other setting comes from
        // jvmdconfig.properties inside it.
        checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS, ","));
        workDir = fmwprovInput.getStringParameters().get("workDir");
        configProps = loadPropertiesFromFile(workDir  + separator + "jvmdconfig.properties");

        String mwHome = configProps.getProperty("MIDDLEWARE_HOME");
        output("Fetching WebLogic Server Home from Middleware Home: " + mwHome);
        wlsHome = FmwProvisioningClientUtil.getWlsHomeFromMwh(mwHome);
        output("Found WebLogic Server Home: " + wlsHome);
        // javaHome is first derived from the WebLogic home found through MIDDLEWARE_HOME; the
        // JAVA_HOME property is used only if that derived path does not exist.
        javaHome = FmwProvisioningClientUtil.getJavaHomeFromWlsHome(wlsHome);

        if (!doesFileExist(javaHome))
            javaHome = configProps.getProperty("JAVA_HOME");

        output("Java Home: " + javaHome);

        // Boolean.valueOf gives true only for "true" in any letter case, so a missing or different
        // value leaves rebundling off.
        rebundle = Boolean.valueOf(configProps.getProperty("REBUNDLE_AGENT"));
    }

    @Override
    @SuppressWarnings("unchecked")
    public int execute() throws Exception {
        // Rebundling writes workDir/AGENT_NAME, the very file sourceFile points at below, so it
        // must run before that path is used.
        if (rebundle)
        {
            rebundleAgent();
        }

        String deployMode = configProps.getProperty("DEPLOY_MODE");
        // Default upload source; it is replaced by updateAgent's output when that step runs.
        String sourceFile = workDir + separator  + configProps.getProperty("AGENT_NAME");

        String libDir = configProps.getProperty("LIB_DIRECTORY");
        String enableMonit = configProps.getProperty("ENABLE_MONITORING");

        // For deploy and redeploy, the archive is patched only when LIB_DIRECTORY or
        // ENABLE_MONITORING has a value; the patched copy is written one directory above workDir
        // and becomes the upload source.
        if (!deployMode.equals("undeploy") && ((!FmwProvisioningClientUtil.isNullOrEmpty(libDir)) || (!FmwProvisioningClientUtil.isNullOrEmpty(enableMonit))))
        {
            sourceFile = updateAgent(sourceFile);
        }

        String execExtension = FmwProvisioningClientUtil.getShOrCmd();
        String wlstScript = wlsHome + separator + "common" + separator + "bin" + separator + "wlst." + execExtension;

        // weblogic.jar on CLASSPATH serves both the WLST check script and the java
        // weblogic.Deployer launch built below.
        env.put("CLASSPATH", wlsHome + separator + "server" + separator + "lib" + separator + "weblogic.jar");

        String adminUrl = configProps.getProperty("ADMIN_PROTOCOL") + "://" + configProps.getProperty("ADMIN_SERVER_LISTEN_ADDRESS") + ":" +
                configProps.getProperty("ADMIN_SERVER_LISTEN_PORT");

        boolean agentDeployed = false;
        // Outside undeploy mode the deployment state decides the Deployer action; undeploy mode
        // skips the checks and only sets certificates, which checkAgentDeployed would otherwise
        // do.
        if (!deployMode.equals("undeploy")) {
            agentDeployed = checkAgentDeployed(wlstScript,execExtension,this.appName);
            if (!agentDeployed){
                agentDeployed=checkAgentDeployed(wlstScript,execExtension,this.oldEarAppName);
                if(agentDeployed){
                    output("Found "+this.oldEarAppName+" application, undeploy is required.");
                    // undeployEar fills command and secureCommand itself; a nonzero exit is
                    // returned at once and no deploy is attempted.
                    int undeployed = undeployEar(adminUrl);
                    if (undeployed != 0) {
                        output("Remove application failed, manually undeploy javadiagnosticagent and retry the DP.");
                        return undeployed;
                    }
                    output("Undeploy successful.");
                    // Once the javadiagnosticagent application is removed, the agent is freshly
                    // deployed even if redeploy was requested, and both lists are emptied so the
                    // final command starts from nothing.
                    deployMode = "deploy";
                    agentDeployed = false;
                    secureCommand.clear();
                    command.clear();
                }
            }
            // An existing deployment under appName turns deploy into redeploy; other modes are
            // left as given.
            if (agentDeployed)
                if (deployMode.equals("deploy"))
                    deployMode = "redeploy";
        }
        else{
            setCertificates();
        }

        String dpMode = configProps.getProperty("DP_MODE");
        String targets = configProps.getProperty("TARGET_LIST");
        String javaArgs = configProps.getProperty("JAVA_ARGS");

        // secureCommand is built first and copied into command just before the password, so both
        // lists hold the same arguments up to that point.
        secureCommand.add(javaHome + separator + "bin" + separator + "java");

        // For t3s, the JAVA_OPTIONS held in env are split on spaces onto the java command line and
        // removed from env together with CONFIG_JVM_ARGS.
        if ("t3s".equals(configProps.getProperty("ADMIN_PROTOCOL"))) {
            secureCommand.addAll(FmwProvisioningClientUtil.explodeString(env.get("JAVA_OPTIONS"), " "));
            env.remove("JAVA_OPTIONS");
            env.remove("CONFIG_JVM_ARGS");
        }

        if (!FmwProvisioningClientUtil.isNullOrEmpty(javaArgs)) {
            secureCommand.addAll(FmwProvisioningClientUtil.explodeString(javaArgs, " "));
        }

        // Deployer temporary files go to a tmp folder under the client directory.
        secureCommand.add("-Djava.io.tmpdir=" + getClientDirectory() + "/tmp");
        secureCommand.add("weblogic.Deployer");
        secureCommand.add("-adminurl");
        secureCommand.add(adminUrl);
        secureCommand.add("-" + deployMode);
        // -stage is added only for a fresh deploy, not for redeploy or undeploy.
        if (deployMode.equals("deploy"))
            secureCommand.add("-stage");
        secureCommand.add("-name");
        secureCommand.add(this.appName);

        // The archive is uploaded unless this is undeploy, or a scaleup where the agent already
        // exists; in those cases only the name and targets are passed.
        if ((!dpMode.equals("scaleup")) || (!agentDeployed)) {
            if (!deployMode.equals("undeploy")) {
                secureCommand.add("-source");
                secureCommand.add(sourceFile);
                secureCommand.add("-upload");
            }
        }

        secureCommand.add("-targets");
        secureCommand.add(targets);
        secureCommand.add("-debug");
        secureCommand.add("-verbose");
        secureCommand.add("-username");
        secureCommand.add(configProps.getProperty("WLS_ADMIN_USERNAME"));
        // The real password is appended only to command, while secureCommand gets a masked
        // placeholder instead, so the two lists differ only in that last part.
        command.addAll(secureCommand);
        secureCommand.add("-password ******");
        command.add("-password");
        command.add(configProps.getProperty("WLS_ADMIN_PASSWORD"));

        // The Deployer exit code from executeCommand is the operation's result.
        return executeCommand();
    }

    //returns true if the application is deployed, false otherwise
    private boolean checkAgentDeployed(String wlstScript, String execExtension, String appName) throws IOException {
        // Runs checkAgentDeployed.py through the WLST script with the connection flags as
        // arguments and the admin password in streamParams instead; exit code 0 means the named
        // application is deployed, and any other code means it is not.
        output("Checking if JVMD agent is already deployed in the Weblogic Domain...");
        String adminListenAddress = configProps.getProperty("ADMIN_SERVER_LISTEN_ADDRESS");
        String adminListenPort = configProps.getProperty("ADMIN_SERVER_LISTEN_PORT");
        String adminProtocol = configProps.getProperty("ADMIN_PROTOCOL");
        String adminUsername = configProps.getProperty("WLS_ADMIN_USERNAME");
        String adminPassword = configProps.getProperty("WLS_ADMIN_PASSWORD");

        streamParams.add(adminPassword);

        // execExtension doubles as the program name, followed by /c on Windows, then the script
        // path.
        command.add(execExtension);
        if (FmwProvisioningClientUtil.isWindows())
            command.add("/c");
        command.add(wlstScript);
        command.add("checkAgentDeployed.py");
        command.add("-t");
        command.add(adminProtocol);
        command.add("-a");
        command.add(adminListenAddress);
        command.add("-p");
        command.add(adminListenPort);
        command.add("-u");
        command.add(adminUsername);
        command.add("-n");
        command.add(appName);

        //set the java env with certificate
        if (!appName.equals(this.oldEarAppName)){
            setCertificates();
        }
        int exit = executeCommand();

        // Both lists are cleared after the run so later commands in execute start empty.
        command.clear();
        streamParams.clear();

        if (exit != 0)
            return false;
        return true;
    }

    /**
     * Runs weblogic.Deployer -undeploy for the javadiagnosticagent application with the same java
     * binary, t3s options and JAVA_ARGS as the main deploy; the caller clears both lists
     * afterwards.
     */
    private int undeployEar(String adminUrl) throws IOException {
        String javaArgs = configProps.getProperty("JAVA_ARGS");

        secureCommand.add(javaHome + separator + "bin" + separator + "java");

        if ("t3s".equals(configProps.getProperty("ADMIN_PROTOCOL"))) {
            secureCommand.addAll(FmwProvisioningClientUtil.explodeString(env.get("JAVA_OPTIONS"), " "));
        }

        if (!FmwProvisioningClientUtil.isNullOrEmpty(javaArgs)) {
            secureCommand.addAll(FmwProvisioningClientUtil.explodeString(javaArgs, " "));
        }

        secureCommand.add("weblogic.Deployer");
        secureCommand.add("-adminurl");
        secureCommand.add(adminUrl);
        secureCommand.add("-undeploy");
        secureCommand.add("-name");
        secureCommand.add(this.oldEarAppName);
        secureCommand.add("-debug");
        secureCommand.add("-verbose");
        secureCommand.add("-username");
        secureCommand.add(configProps.getProperty("WLS_ADMIN_USERNAME"));

        command.addAll(secureCommand);
        secureCommand.add("-password ******");
        command.add("-password");
        command.add(configProps.getProperty("WLS_ADMIN_PASSWORD"));

        return executeCommand();
    }

    /**
     * Copies the JVMD_SRC_FILE archive entry by entry into workDir/AGENT_NAME. In web.xml it
     * replaces the context values for engine host, port, optional whitelist id, optional PaaS
     * mode, HTTPS flag and optional owner, and it appends the engine certificate when IS_HTTPS is
     * "1".
     */
    private void rebundleAgent() throws UnsupportedEncodingException, IOException {
        String username = configProps.getProperty("EM_USER");
        String engineHost = configProps.getProperty("ENGINE_HOST");
        String enginePort = configProps.getProperty("ENGINE_PORT");
        String isHttps = configProps.getProperty("IS_HTTPS");
        String paasMode = configProps.getProperty("IS_PAAS_MODE");
        String whitelistId = configProps.getProperty("WHITE_LIST_ID");

        output("JVMD agent will be rebundled with the following parameters");
        output("EM User: " + username);
        output("Engine host: " + engineHost);
        output("Engine port: " + enginePort);
        output("Paas Mode: " + paasMode);
        output("HTTPS: " + isHttps);

        if (whitelistId != null && !whitelistId.isEmpty()) {
            output("White list ID: " + whitelistId);
        }

        String sourceFile = workDir + separator  + configProps.getProperty("JVMD_SRC_FILE");
        String rebundledFile = workDir + separator  + configProps.getProperty("AGENT_NAME");
        JarEntry entry1;
        JarOutputStream JO;
        JarFile jf;
        InputStream inStream = null;
        Enumeration entries;
        JarEntry je;

        output("Rebundling JVMD agent...");
        // The jar is opened before the try, so the finally closes it along with the output stream
        // even when copying fails.
        jf = new JarFile(sourceFile);

        JO = null;
        try {
        // The output file is created or truncated before reading begins.
        JO = new JarOutputStream(new FileOutputStream(rebundledFile));
        entries = jf.entries();


        while (entries.hasMoreElements()) {
            je = (JarEntry) entries.nextElement();

            inStream = jf.getInputStream(je);
            // Only the name is copied to the new entry, so its other attributes come from the
            // output stream's defaults.
            entry1 = new JarEntry(je.getName());
            JO.putNextEntry(entry1);

            // Directory entries get only their header written.
            if (!je.isDirectory()) {
                // web.xml is read whole into a buffer. Offsets index that buffer as characters
                // decoded one per byte, so they line up with the bytes.
                if (je.getName().equals("WEB-INF/web.xml")) {

                    byte[] buffer = readFully(inStream);
                    int len = buffer.length;
                    String webXmlFile = new String(buffer, 0, len, "ISO-8859-1");
                    // Each value is found as the first <param-value> after the parameter's
                    // <param-name>, plus 13 (the length of "<param-value>"), up to the next
                    // "</param-value>". Example: a <param-value> at offset 100 with its closing
                    // tag at 125 gives beg 113 and end 125, so old bytes 113 to 124 are skipped.
                    int jamconshostbeg = webXmlFile.indexOf("<param-name>jamconshost</param-name>");
                    jamconshostbeg = webXmlFile.indexOf("<param-value>",
                                                        jamconshostbeg) +
                        13;
                    int jamconshostend = webXmlFile.indexOf("</param-value>",
                                                            jamconshostbeg);

                    // Writing moves strictly forward: each step copies the original bytes from the
                    // previous end to the next begin, then writes the new value. The parameters
                    // must therefore appear in web.xml in the order handled here, or a negative
                    // length makes write throw.
                    JO.write(buffer, 0, jamconshostbeg);
                    JO.write(engineHost.getBytes("UTF-8"), 0, engineHost.length());
                    int jamconsportbeg = webXmlFile.indexOf("<param-name>jamconsport</param-name>");
                    jamconsportbeg = webXmlFile.indexOf("<param-value>",
                                                        jamconsportbeg) +
                        13;
                    int jamconsportend = webXmlFile.indexOf("</param-value>",
                                                            jamconsportbeg);

                    // tmpend marks where copying of the original buffer resumes after the last
                    // replaced value.
                    int tmpend = jamconsportend;
                    JO.write(buffer, jamconshostend, jamconsportbeg - jamconshostend);
                    JO.write(enginePort.getBytes("UTF-8"), 0, enginePort.length());
                    if (whitelistId != null && !whitelistId.isEmpty()) {
                        
                        int jamjvmIdbeg = webXmlFile.indexOf("<param-name>jamWhitelistId</param-name>");
                        jamjvmIdbeg = webXmlFile.indexOf("<param-value>",
                                                        jamjvmIdbeg) +
                            13;
                        int jamjvmIdend = webXmlFile.indexOf("</param-value>",
                                                            jamjvmIdbeg);
                        // Takes the length of the UTF-8 encoding, so the whole id is written.
                        int idL = whitelistId.getBytes("UTF-8").length;
                        JO.write(buffer, tmpend, jamjvmIdbeg - tmpend);
                        JO.write(whitelistId.getBytes("UTF-8"), 0, idL);
                        tmpend = jamjvmIdend;
                    }

                    // The PaaS value is replaced only when IS_PAAS_MODE is "1"; otherwise the
                    // archive keeps its existing value.
                    if ("1".equals(paasMode)) {
                        //Replace paas mode
                        int jamPassbeg = webXmlFile.indexOf("<param-name>jamIsPaasMode</param-name>");
                        jamPassbeg = webXmlFile.indexOf("<param-value>",
                                                        jamPassbeg) +
                            13;
                        int jamPassend = webXmlFile.indexOf("</param-value>",
                                                            jamPassbeg);

                        JO.write(buffer, tmpend, jamPassbeg - tmpend);
                        JO.write(paasMode.getBytes("UTF-8"), 0, paasMode.length());
                        tmpend = jamPassend;
                    }

                    //Replace secure communication flag
                    int jamisSecure_beg =
                        webXmlFile.indexOf("<param-name>jamsecureCommunication</param-name>");
                    // The secure communication flag is always replaced, so IS_HTTPS must be set or
                    // getBytes is called on null.
                    jamisSecure_beg = webXmlFile.indexOf("<param-value>",
                                                         jamisSecure_beg) +
                        13;
                    int jamisSecure_end = webXmlFile.indexOf("</param-value>",
                                                             jamisSecure_beg);

                    JO.write(buffer, tmpend, jamisSecure_beg - tmpend);
                    JO.write(isHttps.getBytes("UTF-8"), 0, isHttps.length());
                    tmpend = jamisSecure_end;

                    //Replace owner name if specified
                    if (!FmwProvisioningClientUtil.isNullOrEmpty(username)) {
                        int ownerbeg = webXmlFile.indexOf("<param-name>jamOwner</param-name>");
                        ownerbeg = webXmlFile.indexOf("<param-value>",
                                                      ownerbeg) +
                            13;
                        int ownerend = webXmlFile.indexOf("</param-value>",
                                                          ownerbeg);

                        JO.write(buffer, tmpend, ownerbeg - tmpend);
                        JO.write(username.getBytes("UTF-8"));

                        tmpend = ownerend;
                    }

                    // Copies everything after the last replaced value through the end of web.xml.
                    JO.write(buffer, tmpend, len - tmpend);

                } else {
                    // Every other file is streamed unchanged in 1 KB chunks.
                    byte[] tmp_buffer = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = inStream.read(tmp_buffer)) >= 0) {
                        JO.write(tmp_buffer, 0, bytesRead);
                    }
                }
                inStream.close();
            }
        }

        // The certificate is read from jvmdengine.crt in workDir and added as a new entry after
        // all the copied entries.
        if ("1".equals(isHttps)) {
            JarEntry certEntry = new JarEntry(CERTIFICATE_RELATIVE_PATH);
            JO.putNextEntry(certEntry);

            File cert = new File(workDir + separator + "jvmdengine.crt");
            InputStream is;
            is = new FileInputStream(cert);
            try {

            byte[] certBytes = new byte[1024];
            int br;
            while ((br = is.read(certBytes)) >= 0) {
                JO.write(certBytes, 0, br);
            }
            } finally {
            is.close();
            }

        }

        } finally {
        if (JO != null) {
            JO.close();
        }
        jf.close();
        }

        output("JVMD agent was successfully rebundled.");
    }

    /**
     * Copies the given archive into AGENT_NAME in the parent of workDir and returns that path. It
     * replaces the jamlibdir value (jamlibdirwin on Windows) when LIB_DIRECTORY is set, and the
     * jamEnableMonitoring value when ENABLE_MONITORING is set.
     */
    private String updateAgent(String sourceFile) throws UnsupportedEncodingException, IOException {
        output("Updating JVMD agent...");
        String libDir = configProps.getProperty("LIB_DIRECTORY");
        String enableMonit = configProps.getProperty("ENABLE_MONITORING");

        if (!FmwProvisioningClientUtil.isNullOrEmpty(libDir)) {
            output("Lib directory: " + libDir);
        }
        if (!FmwProvisioningClientUtil.isNullOrEmpty(enableMonit)) {
            output("Enable monitoring: " + enableMonit);
        }

        File f = new File(workDir);
        // The output goes one level above workDir, so it never overwrites workDir/AGENT_NAME,
        // which execute passes in as the source being read.
        String rebundledFile = f.getParent() + separator  + configProps.getProperty("AGENT_NAME");
        JarEntry entry1;
        JarOutputStream JO;
        JarFile jf;
        InputStream inStream = null;
        Enumeration entries;
        JarEntry je;

        jf = new JarFile(sourceFile);

        JO = null;
        try {
        JO = new JarOutputStream(new FileOutputStream(rebundledFile));
        entries = jf.entries();


        while (entries.hasMoreElements()) {
            je = (JarEntry) entries.nextElement();

            inStream = jf.getInputStream(je);
            entry1 = new JarEntry(je.getName());
            JO.putNextEntry(entry1);

            if (!je.isDirectory()) {
                // Only WEB-INF/web.xml is rewritten; every other file is streamed as it is.
                if (je.getName().equals("WEB-INF/web.xml")) {
                    int jamlibdirend;
                    int jamlibdirbeg;
                    // tmpend starts at 0, so when no library directory is replaced, the monitoring
                    // step copies web.xml from its start.
                    int tmpend = 0;

                    byte[] buffer = readFully(inStream);
                    int len = buffer.length;
                    String webXmlFile = new String(buffer, 0, len, "ISO-8859-1");
                    if (!FmwProvisioningClientUtil.isNullOrEmpty(libDir)) {
                        if (!FmwProvisioningClientUtil.isWindows()) {
                            jamlibdirbeg = webXmlFile.indexOf("<param-name>jamlibdir</param-name>");
                            jamlibdirbeg = webXmlFile.indexOf("<param-value>",
                                                              jamlibdirbeg) +
                                13;
                            jamlibdirend = webXmlFile.indexOf("</param-value>",
                                                              jamlibdirbeg);
                            // Copies web.xml from its start to the library value, then writes the
                            // new directory as its full UTF-8 bytes.
                            JO.write(buffer, 0, jamlibdirbeg);
                            JO.write(libDir.getBytes("UTF-8"));
                            tmpend = jamlibdirend;
                        } else {
                            //adapt for windows
                            jamlibdirbeg = webXmlFile.indexOf("<param-name>jamlibdirwin</param-name>");
                            jamlibdirbeg = webXmlFile.indexOf("<param-value>",
                                                              jamlibdirbeg) +
                                13;
                            jamlibdirend = webXmlFile.indexOf("</param-value>",
                                                              jamlibdirbeg);
                            JO.write(buffer, 0, jamlibdirbeg);
                            JO.write(libDir.getBytes("UTF-8"));
                            tmpend = jamlibdirend;
                        }
                    }

                    //Replace enable monitoring
                    if (!FmwProvisioningClientUtil.isNullOrEmpty(enableMonit)) {
                        int jamMonitbeg =
                            webXmlFile.indexOf("<param-name>jamEnableMonitoring</param-name>");
                        jamMonitbeg = webXmlFile.indexOf("<param-value>",
                                                         jamMonitbeg) +
                            13;
                        int jamMonitend = webXmlFile.indexOf("</param-value>",
                                                             jamMonitbeg);

                        // Copies from tmpend, which is either the library value's end or 0, up to
                        // the monitoring value.
                        JO.write(buffer, tmpend, jamMonitbeg - tmpend);
                        JO.write(enableMonit.getBytes("UTF-8"), 0, enableMonit.length());
                        tmpend = jamMonitend;

                    }

                    // Copies the remaining bytes after the last replacement; with neither value
                    // replaced, the whole web.xml is copied unchanged.
                    JO.write(buffer, tmpend, len - tmpend);

                } else {
                    byte[] tmp_buffer = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = inStream.read(tmp_buffer)) >= 0) {
                        JO.write(tmp_buffer, 0, bytesRead);
                    }
                }
                inStream.close();
            }
        }

        } finally {
        if (JO != null) {
            JO.close();
        }
        jf.close();
        }

        output("JVMD agent was successfully updated.");
        // The returned path becomes the -source of the Deployer command in execute.
        return rebundledFile;
    }

    /**
     * Reads the stream to its end in 32 KB chunks and returns all the bytes; an empty stream gives
     * an empty array, and the stream is left open for the caller to close.
     */
    private static byte[] readFully(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] b = new byte[32768];
        int n;
        while ((n = in.read(b)) >= 0) {
            bos.write(b, 0, n);
        }
        return bos.toByteArray();
    }
}
