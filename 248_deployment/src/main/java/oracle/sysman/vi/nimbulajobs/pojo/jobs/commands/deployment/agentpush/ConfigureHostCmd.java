/*
 * Configures an agent host over SSH as one job command step. It reads the job parameters and logs
 * them, then looks up four credential references for the target and logs each credential's type,
 * username, PDPTYPE and RUNAS values. Next it opens a root SSH session, using either the root
 * password or the root SSH key pair. In key mode it can run configure_password.sh for the root
 * user and for the oracle user, feeding each password on stdin. For a "shared" deployment it
 * mounts the agent location, then always closes the session. All sessions come from one lazily
 * created static SshClient, and every remote command goes through one polling executeCommand loop.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.deployment.agentpush;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.security.KeyPair;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.gcagent.common.SshdUtils;

import org.apache.sshd.client.SshClient;
import org.apache.sshd.client.channel.ChannelExec;
import org.apache.sshd.client.future.ConnectFuture;
import org.apache.sshd.client.session.ClientSession;
import org.apache.sshd.common.future.CancelOption;

public class ConfigureHostCmd extends AbstractAgentPushCmd {
    /**
     * Returns a two-element status array. Lookup, credential-reading and I/O errors give {4, 2}. A
     * non-zero exit from either configure_password.sh run gives {4, 4}. Completing every step
     * gives {5, 0}. A failed mount never changes the result.
     */
    @Override
    protected int[] executeViCommand(HashMap cmdParams) {
        writeOutput("Fetching Parameters");
        String agentHostname = (String)cmdParams.get("agent_hostname");
        String agentBase = (String)cmdParams.get("agent_base");
        String agentInstanceHome = (String)cmdParams.get("agent_instance_home");
        String agentDeploymentType = (String)cmdParams.get("agent_deployment_type");
        String configurePassword = (String)cmdParams.get("configure_pssword");
        String exalogicSMMode = (String)cmdParams.get("exalogic_sm_mode");
        String agentMountLocation = (String)cmdParams.get("agent_mount_location");
        String pdpSettings = (String)cmdParams.get("pdp_settings");
        String additionalParameters = (String)cmdParams.get("additional_parameters");
        String targetName = (String)cmdParams.get("targetName");
        String targetType = (String)cmdParams.get("targetType");
        
        // These defaults build every JobTarget below: an empty name and the "host" type when the
        // job supplies none.
        targetName = (targetName == null) ? "" : targetName;
        targetType = (targetType == null) ? "host" : targetType;

        boolean configurePasswordBool = Boolean.parseBoolean(configurePassword);
        boolean exalogicSMModeBool = Boolean.parseBoolean(exalogicSMMode);
        // This is a plain substring test. For example, "-x -enablePty" gives true and null gives
        // false.
        boolean enablePty = (additionalParameters == null) ? false : additionalParameters.indexOf("-enablePty") >= 0;

        // The mount location falls back to agent_base. It is used only by the shared-deployment
        // mount command.
        agentMountLocation = (agentMountLocation == null) ? agentBase : agentMountLocation;
        // Null parameters are appended as the text "null" in this log block.
        StringBuffer params = new StringBuffer();
        params.append("Agent Hostname : ");
        params.append(agentHostname);
        params.append("\n");
        params.append("Agent Base : ");
        params.append(agentBase);
        params.append("\n");
        params.append("Agent Instnace Home : ");
        params.append(agentInstanceHome);
        params.append("\n");
        params.append("Agent Mount Location : ");
        params.append(agentMountLocation);
        params.append("\n");
        params.append("Agent Deployment Type : ");
        params.append(agentDeploymentType);
        params.append("\n");
        params.append("PDP Settings : ");
        params.append(pdpSettings);
        params.append("\n");
        params.append("PDP Settings : ");
        params.append(pdpSettings);
        params.append("\n");
        params.append("Additional Parameters : ");
        params.append(additionalParameters);
        params.append("\n");
        params.append("Configure Password : ");
        params.append(configurePassword);
        params.append("\n");
        params.append("Exalogic Service Manager Mode : ");
        params.append(exalogicSMMode);
        params.append("\n");
        params.append("Target Name : ");
        params.append(targetName);
        params.append("\n");
        params.append("Target Type : ");
        params.append(targetType);
        params.append("\n");
        writeOutput(params.toString());
        writeOutput("Fetching Credentials");

        // A reference stays null when the lookup returns none. Each later step checks for null
        // before using it.
        EMCredentialReference rootSSHKeyCredRef = null;
        EMCredentialReference oracleSSHKeyCredRef = null;
        EMCredentialReference rootCredRef = null;
        EMCredentialReference oracleCredRef = null;

        try {
            // All four lookups use the same name and type. The first SQLException or
            // CredentialException aborts with {4, 2} before any GUID is logged.
            rootSSHKeyCredRef =  getCommandManager().getCredentialReference("RootSSHKeyCred", new JobTarget(targetName, targetType));
            oracleSSHKeyCredRef =  getCommandManager().getCredentialReference("OracleSSHKeyCred", new JobTarget(targetName, targetType));
            rootCredRef =  getCommandManager().getCredentialReference("RootCred", new JobTarget(targetName, targetType));
            oracleCredRef =  getCommandManager().getCredentialReference("OracleCred", new JobTarget(targetName, targetType));
        } catch (SQLException ex) {
            writeError("Error fetching credentials", ex);
            return new int[] {4, 2};
        } catch (CredentialException ex) {
            writeError("Error fetching credentials", ex);
            return new int[] {4, 2};
        }

        // A missing reference is logged with an empty GUID.
        StringBuffer creds = new StringBuffer();
        creds.append("Root SSH Key Credentail : ");
        creds.append(rootSSHKeyCredRef == null ? "" : rootSSHKeyCredRef.getReferenceGuid());
        creds.append("\n");
        creds.append("Oracle SSH Key Credentail : ");
        creds.append(oracleSSHKeyCredRef == null ? "" : oracleSSHKeyCredRef.getReferenceGuid());
        creds.append("\n");
        creds.append("Root Credentail : ");
        creds.append(rootCredRef == null ? "" : rootCredRef.getReferenceGuid());
        creds.append("\n");
        creds.append("Oracle Credentail : ");
        creds.append(oracleCredRef == null ? "" : oracleCredRef.getReferenceGuid());
        creds.append("\n");
        writeOutput(creds.toString());
        writeOutput("Fetching Credentials from Credential Reference");

        EMCredential rootSSHKeyCred = null;
        EMCredential oracleSSHKeyCred = null;
        EMCredential rootCred = null;
        EMCredential oracleCred = null;

        // Only non-null references are resolved. Each block logs descriptive fields, never
        // password or key values. An EMCredentialException from any of the four aborts with {4,
        // 2}.
        try {
            if (rootSSHKeyCredRef != null) {
                creds = new StringBuffer();
                rootSSHKeyCred = rootSSHKeyCredRef.getCredential();
                String credType = rootSSHKeyCred.getCredTypeName();
                String username = rootSSHKeyCred.getTargetUsername();
                String pdpType = getCredentialAttribute(rootSSHKeyCred,
                                                        "PDPTYPE");
                String runAs = getCredentialAttribute(rootSSHKeyCred, "RUNAS");
                creds.append("Root SSH Key Credential");
                creds.append("\n");
                creds.append("Credential Type: ");
                creds.append(credType);
                creds.append("\n");
                creds.append("Target Username: ");
                creds.append(username);
                creds.append("\n");
                creds.append("PDP Type: ");
                creds.append(pdpType == null ? "" : pdpType);
                creds.append("\n");
                creds.append("Run As User: ");
                creds.append(runAs == null ? "" : runAs);
                creds.append("\n");
                writeOutput(creds.toString());
            }
            if (oracleSSHKeyCredRef != null) {
                creds = new StringBuffer();
                oracleSSHKeyCred = oracleSSHKeyCredRef.getCredential();
                String credType = oracleSSHKeyCred.getCredTypeName();
                String username = oracleSSHKeyCred.getTargetUsername();
                String pdpType =
                    getCredentialAttribute(oracleSSHKeyCred, "PDPTYPE");
                String runAs = getCredentialAttribute(oracleSSHKeyCred, "RUNAS");
                creds.append("Oracle SSH Key Credential");
                creds.append("\n");
                creds.append("Credential Type: ");
                creds.append(credType);
                creds.append("\n");
                creds.append("Target Username: ");
                creds.append(username);
                creds.append("\n");
                creds.append("PDP Type: ");
                creds.append(pdpType == null ? "" : pdpType);
                creds.append("\n");
                creds.append("Run As User: ");
                creds.append(runAs == null ? "" : runAs);
                creds.append("\n");
                writeOutput(creds.toString());
            }
            if (rootCredRef != null) {
                creds = new StringBuffer();
                rootCred = rootCredRef.getCredential();
                String credType = rootCred.getCredTypeName();
                String username = rootCred.getTargetUsername();
                String pdpType = getCredentialAttribute(rootCred, "PDPTYPE");
                String runAs = getCredentialAttribute(rootCred, "RUNAS");
                creds.append("Root Credential");
                creds.append("\n");
                creds.append("Credential Type: ");
                creds.append(credType);
                creds.append("\n");
                creds.append("Target Username: ");
                creds.append(username);
                creds.append("\n");
                creds.append("PDP Type: ");
                creds.append(pdpType == null ? "" : pdpType);
                creds.append("\n");
                creds.append("Run As User: ");
                creds.append(runAs == null ? "" : runAs);
                creds.append("\n");
                writeOutput(creds.toString());
            }
            if (oracleCredRef != null) {
                creds = new StringBuffer();
                oracleCred = oracleCredRef.getCredential();
                String credType = oracleCred.getCredTypeName();
                String pdpType =
                    getCredentialAttribute(oracleCred, "PDPTYPE");
                String runAs = getCredentialAttribute(oracleCred, "RUNAS");
                String username = oracleCred.getTargetUsername();
                creds.append("Oracle Credential");
                creds.append("\n");
                creds.append("Credential Type: ");
                creds.append(credType);
                creds.append("\n");
                creds.append("Target Username: ");
                creds.append(username);
                creds.append("\n");
                creds.append("PDP Type: ");
                creds.append(pdpType == null ? "" : pdpType);
                creds.append("\n");
                creds.append("Run As User: ");
                creds.append(runAs == null ? "" : runAs);
                creds.append("\n");
                writeOutput(creds.toString());
            }

        } catch (EMCredentialException emce) {
            writeError("Error fetching credential from credential reference",emce);
            return new int[] {4, 2};
        }
        writeOutput("Configuring Host");
        // The session is declared outside the try so the finally block can close it on every exit,
        // including the early returns.
        ClientSession session = null;
        // This prefix stays empty unless the root SSH key credential has a PDPTYPE. It is
        // prepended to every remote command, including the mount.
        String defaultCommand = "";
        String command = null;
        int exitStatus = -1;

        String rootUsername = null;
        String oracleUsername = null;
        String rootPassword = null;
        String oraclePassword = null;

        String rootPdpType = null;
        String rootRunAs = null;
        String oraclePdpType = null;
        String oracleRunAs = null;

        String rootSshKeyPublic = null;
        String rootSshKeyPrivate = null;
        String oracleSshKeyPublic = null;
        String oracleSshKeyPrivate = null;

        try {
            // Passwords are read even in key mode, because configure_password.sh later receives
            // them on stdin.
            if (rootCred != null) {
                rootUsername = rootCred.getTargetUsername();
                rootPassword = getPasswordFromCredential(rootCred);
            }
            if (oracleCred != null) {
                oracleUsername = oracleCred.getTargetUsername();
                oraclePassword = getPasswordFromCredential(oracleCred);
            }

            //create remote session using password or ssh key
            writeOutput("Creating remote session");
            // With neither flag true, root logs in by password. With either flag true, both SSH
            // key credentials are required and root logs in by key. For example, exalogic_sm_mode
            // "true" with configure_pssword "false" gives a key login, no password script, then
            // the optional mount.
            if (!(exalogicSMModeBool || configurePasswordBool)) {
                // Without a root credential, the username and password are both null. The inner
                // createSession then adds no identity before authenticating.
                session = createSession(rootUsername, agentHostname, rootPassword);
            } else {
                // The oracle key credential is needed as well, because its username and RUNAS
                // choose the account for the second password run.
                if (rootSSHKeyCred == null || oracleSSHKeyCred == null) {
                    writeError("Root or Oracle SSH key credential is not configured");
                    return new int[] {4, 2};
                }
                rootUsername = rootSSHKeyCred.getTargetUsername();
                oracleUsername = oracleSSHKeyCred.getTargetUsername();

                rootPdpType = getCredentialAttribute(rootSSHKeyCred,"PDPTYPE");
                rootRunAs = getCredentialAttribute(rootSSHKeyCred,"RUNAS");
                // When PDPTYPE is present, pdp_settings acts as a template, so pdp_settings and
                // RUNAS must be non-null here. The first %RUNAS% becomes the root RUNAS value and
                // the first %COMMAND% is removed. Commands are then appended after that prefix, so
                // "X %RUNAS% %COMMAND%" with RUNAS "u" gives "X u ". replaceFirst treats '$' and
                // '\' in the replacement specially.
                if (rootPdpType != null) {
                    defaultCommand = pdpSettings;
                    defaultCommand =
                            defaultCommand.replaceFirst("%RUNAS%", rootRunAs);
                    defaultCommand =
                            defaultCommand.replaceFirst("%COMMAND%", "");
                }
                // Key attributes are byte arrays. They are turned into Strings with the platform
                // default charset, then into a KeyPair by the key-based createSession.
                rootSshKeyPublic = new String(rootSSHKeyCred.getAttributeValue("SSH_PUB_KEY"));
                rootSshKeyPrivate = new String(rootSSHKeyCred.getAttributeValue("SSH_PVT_KEY"));

                oraclePdpType = getCredentialAttribute(oracleSSHKeyCred,"PDPTYPE");
                oracleRunAs = getCredentialAttribute(oracleSSHKeyCred,"RUNAS");
                oracleSshKeyPublic = new String(oracleSSHKeyCred.getAttributeValue("SSH_PUB_KEY"));
                oracleSshKeyPrivate = new String(oracleSSHKeyCred.getAttributeValue("SSH_PVT_KEY"));

                // The session always authenticates as the root key credential's user with the root
                // key pair.
                session =  createSession(rootUsername, agentHostname, rootSshKeyPrivate, rootSshKeyPublic);

                if (configurePasswordBool) {
                    //use root credential for executing the command
                    enablePty = ((rootPdpType != null) && enablePty);
                    // The root password goes to the script on stdin. A non-zero exit returns {4,
                    // 4} before the oracle run is attempted.
                    command =
                            defaultCommand + "/opt/exalogic/egbt/bin/configure_password.sh" + " " + rootUsername;
                    exitStatus = executeCommand(session, command, rootPassword, enablePty);
                    if (exitStatus != 0) {
                        return new int[] { 4, 4 };
                    }
                    // The oracle RUNAS user is preferred over the oracle username. The command
                    // still carries the root-derived PDP prefix.
                    command =
                            defaultCommand + "/opt/exalogic/egbt/bin/configure_password.sh" + " " + (oracleRunAs != null ?
                                                                                                     oracleRunAs :
                                                                                                     oracleUsername);
                    exitStatus = executeCommand(session, command, oraclePassword, enablePty);
                    if (exitStatus != 0) {
                        return new int[] { 4, 4 };
                    }
                }
            }
            // The match with "shared" is exact and case-sensitive, and the mount runs in either
            // login mode. A non-zero exit is only logged, because an existing mount is expected to
            // fail this way.
            if ("shared".equals(agentDeploymentType)) {
                command =
                        defaultCommand + "/usr/bin/mount-emagent" + " " + agentMountLocation;
                exitStatus = executeCommand(session,command, enablePty);
                if (exitStatus != 0) {
                    writeOutput("Ignore this failure, as the share may have already been mounted");
                }
            }
        } catch (EMCredentialException ex) {
            writeError("Error fetching credential columns", ex);
            return new int[] {4, 2};
        } catch (UnsupportedEncodingException ex) {
            writeError("Error fetching credential columns", ex);
            return new int[] {4, 2};
        } catch (IOException ex) {
            writeError("Error executing remote command", ex);
            return new int[] {4, 2};
        } finally {
            // close(true) closes immediately instead of gracefully. This also runs after the early
            // {4, 2} and {4, 4} returns.
            if (session != null) {
                session.close(true);
            }
        }
        // Reached only when the session was created and every required command succeeded.
        return new int[] { 5, 0 };
    }
    
    /**
     * Connects on port 22 and waits up to 5000 ms. It adds the password identity when one is
     * given, otherwise the key pair, so the password wins if both are set. Then it authenticates.
     * Any IOException or RuntimeException after connecting closes the session before rethrowing,
     * so callers only receive authenticated sessions.
     */
    private ClientSession  createSession(SshClient jsch, String username, String hostname, String password,
            KeyPair keyPair) throws IOException { 
    ClientSession session;
    session= jsch.connect(username, hostname, 22).verify(5000).getSession();
    try {
    if(password!= null){
        session.addPasswordIdentity(password);
    }
    else if(keyPair!=null){
        session.addPublicKeyIdentity(keyPair);
    }
    
    SshdUtils.testTurnOffHostKeyChecking(session);
    session.auth().verify();
    } catch (IOException | RuntimeException e) {
        session.close(true);
        throw e;
    }
    
    return session;
    } 
    /**
     * This one client is shared by every instance and by both createSession overloads.
     */
    private static SshClient sshClnt = null;
    /**
     * Synchronized so that concurrent first calls create only one client.
     */
    private static synchronized SshClient getSshClient(){
        if(sshClnt==null){
            sshClnt = SshdUtils.getDefaultClient();
        }
        return sshClnt;
    }
    
    private ClientSession createSession(String username, String hostname,
                                    String privateKey, String publicKey) throws EMCredentialException,
                                                                                UnsupportedEncodingException,
                                                                                IOException {
        ClientSession session;
        
        SshClient jsch = getSshClient();
        // The shared client is started before each connect.
        jsch.start();
        // A null password makes the inner createSession add the key pair built by
        // SshdUtils.genKeyPair from the stored key strings.
        session =  createSession(jsch, username, hostname, null, 
                SshdUtils.genKeyPair(privateKey, publicKey));
        return session;
    }
    
    private ClientSession createSession(String username, String hostname,
                                    String password) throws EMCredentialException,
                                                            UnsupportedEncodingException,
                                                            IOException {
        ClientSession session;
        
        SshClient jsch = getSshClient();
        jsch.start();
        
        // A null key pair means only the password identity, if non-null, is added.
        session =  createSession(jsch, username, hostname, password, null);
        return session;
    }
        
    private int executeCommand(ClientSession session, String command, boolean enablePty) throws IOException {
        // With null input, the command's stdin is an empty stream.
        return executeCommand(session, command, null, enablePty);
    }
    
    /**
     * Runs one command on an exec channel and feeds the input as UTF-8 on stdin. It polls stdout
     * every second until the channel closes, then logs stdout, stderr and the exit status. It
     * returns that status, or -1 when the server reported none.
     */
    private int executeCommand(ClientSession session, String command, String input, boolean enablePty) throws IOException {
        int exitStatus = -1;
        
        StringBuffer output = new StringBuffer();
        StringBuffer error = new StringBuffer();
        
        writeOutput("Executing command: " + command);
        // Stderr is collected in memory and read only after the channel closes.
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ChannelExec cExec = session.createExecChannel(command);
        // setUsePty is called only when a PTY was requested.
        if (enablePty) {
            cExec.setUsePty(enablePty);
        }
        cExec.setErr(bo);
        
        // Null input gives zero bytes, so the remote side sees end of input immediately.
        byte[] inputBuf = (input != null) ? input.getBytes("UTF-8") : new byte[0];
        ByteArrayInputStream bais = new ByteArrayInputStream(inputBuf);
        cExec.setIn(bais);
        
        try {
            // Blocks until the channel is open. The inverted output is the stream that reads the
            // command's stdout.
            cExec.open().verify();
            InputStream out= cExec.getInvertedOut();
            // Wait till execution
            byte[] tmp=new byte[1024];
            while(true){
                // Drains whatever is available in chunks of up to 1024 bytes. A negative read
                // count leaves the inner loop.
                while(out.available()>0){
                    int i=out.read(tmp, 0, 1024);
                    if(i<0)break;
                    output.append(new String(tmp, 0, i));
                }
                if(cExec.isClosed()){
                    // After close, it loops again while data remains buffered, so trailing output
                    // is read before the exit status.
                    if(out.available()>0) continue;
                    Integer status = cExec.getExitStatus();
                    exitStatus = (status == null) ? -1 : status;
                    error.append(bo.toString());
                    break;
                }
                // The interrupt flag is restored and an InterruptedIOException is thrown. The
                // caller's IOException handler turns this into {4, 2}.
                try{Thread.sleep(1000);}catch(InterruptedException ee){Thread.currentThread().interrupt(); throw new InterruptedIOException("Interrupted while executing command");}
            }
        } finally {
            // The stdin stream is closed whether the loop ends normally or by exception.
            if (bais != null) {
                try {
                    bais.close();
                } catch (IOException ioe) {
                    writeError("Error closing input stream",ioe);
                }
            }
        }
        
        // The channel is closed only on the normal path. The session close in the caller ends it
        // otherwise.
        cExec.close(true);
        
        writeOutput("Output: ");
        writeOutput(output.toString());

        writeOutput("Error: ");
        writeOutput(error.toString());
        
        writeOutput("Exit Status: " + exitStatus);
        
        // This message is informational only. Callers decide from the returned status whether the
        // failure matters.
        if (exitStatus != 0) {
            writeOutput("Failed to execute command\n");
        } else {
            writeOutput("Successfully executed command\n");
        }
        
        return exitStatus;
    }
}
