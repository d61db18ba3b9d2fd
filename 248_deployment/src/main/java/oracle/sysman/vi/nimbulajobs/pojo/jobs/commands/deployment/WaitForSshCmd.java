/*
 * Waits until the host named by the agent_hostname parameter accepts an SSH login as root. The
 * command looks up four credential references (root and oracle SSH keys, root and oracle logins)
 * through the command manager, loads each credential and logs its type and target user, then takes
 * root's key pair and password. It then loops: open a key-authenticated session through a shared,
 * lazily created SshClient, run /usr/bin/id with the root password on stdin, and close the
 * session. Connection failures are retried every 15 seconds, up to 20 tries; it returns {5, 0} on
 * a zero exit status and {4, 2} on every failure path.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.deployment;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.security.KeyPair;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.gcagent.common.SshdUtils;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;

import org.apache.sshd.client.SshClient;
import org.apache.sshd.client.channel.ChannelExec;
import org.apache.sshd.client.future.ConnectFuture;
import org.apache.sshd.client.session.ClientSession;
import org.apache.sshd.common.future.CancelOption;

public class WaitForSshCmd extends AbstractViCommand
{
    /**
     * Pause in milliseconds after a failed attempt; with 20 tries there are at most 19 sleeps, so
     * about 285 seconds of waiting plus each attempt's own connect and auth time.
     */
    private static final int SSH_SLEEP_TIME  = 15000;
    /**
     * Counts the first attempt; after the twentieth failed attempt the loop returns without
     * sleeping again.
     */
    private static final int SSH_NUM_OF_TRIES = 20;

    /**
     * Executes the command
     */
    @Override
    protected int[] executeViCommand(HashMap cmdParams)
    {
        writeOutput("Fetching Parameters");
        String agentHostname = (String)cmdParams.get("agent_hostname");

        StringBuffer params = new StringBuffer();
        params.append("Agent Hostname : ");
        params.append(agentHostname);
        params.append("\n");

        writeOutput(params.toString());

        writeOutput("Fetching Credentials");
        EMCredentialReference rootSSHKeyCredRef = null;
        EMCredentialReference oracleSSHKeyCredRef = null;
        EMCredentialReference rootCredRef = null;
        EMCredentialReference oracleCredRef = null;

        try
        {
            // Each lookup uses a JobTarget with a null name and type "host"; an exception from any
            // one of the four lookups ends the job, even if earlier lookups succeeded.
            rootSSHKeyCredRef = getCommandManager().getCredentialReference("RootSSHKeyCred", new JobTarget(null, "host"));
            oracleSSHKeyCredRef = getCommandManager().getCredentialReference("OracleSSHKeyCred", new JobTarget(null, "host"));
            rootCredRef = getCommandManager().getCredentialReference("RootCred", new JobTarget(null, "host"));
            oracleCredRef = getCommandManager().getCredentialReference("OracleCred", new JobTarget(null, "host"));
        } catch (SQLException ex)
        {
            writeError("Error fetching credentials", ex);
            return new int[]{4, 2};
        } catch (CredentialException ex)
        {
            writeError("Error fetching credentials", ex);
            return new int[]{4, 2};
        }

        StringBuffer creds = new StringBuffer();

        creds.append("Root SSH Key Credentail : ");
        // A missing reference is logged as an empty GUID here, so the log is written before the
        // null check below rejects it.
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

        // All four references must exist before any credential is loaded, so a partial set never
        // reaches the SSH step.
        if (rootSSHKeyCredRef == null || oracleSSHKeyCredRef == null || rootCredRef == null || oracleCredRef == null)
        {
            writeError("Error fetching credentials: credential reference not found");
            return new int[]{4, 2};
        }

        writeOutput("Fetching Credentials from Credential Reference");

        EMCredential rootSSHKeyCred = null;
        EMCredential oracleSSHKeyCred = null;
        EMCredential rootCred = null;
        EMCredential oracleCred = null;
        try
        {
            // The buffer is replaced before each credential so each one's type and username go out
            // as a separate output entry.
            creds = new StringBuffer();
            
            rootSSHKeyCred = rootSSHKeyCredRef.getCredential();
            String credType = rootSSHKeyCred.getCredTypeName();
            String username = rootSSHKeyCred.getTargetUsername();
            
            creds.append("Root SSH Key Credential");
            creds.append("\n");
            creds.append("Credential Type: ");
            creds.append(credType);
            creds.append("\n");
            creds.append("Target Username: ");
            creds.append(username);
            creds.append("\n");

            writeOutput(creds.toString());
            
            creds = new StringBuffer();
            oracleSSHKeyCred = oracleSSHKeyCredRef.getCredential();
            credType = oracleSSHKeyCred.getCredTypeName();
            username = oracleSSHKeyCred.getTargetUsername();
            
            creds.append("Oracle SSH Key Credential");
            creds.append("\n");
            creds.append("Credential Type: ");
            creds.append(credType);
            creds.append("\n");
            creds.append("Target Username: ");
            creds.append(username);
            creds.append("\n");

            writeOutput(creds.toString());
            
            creds = new StringBuffer();
            rootCred = rootCredRef.getCredential();
            credType = rootCred.getCredTypeName();
            username = rootCred.getTargetUsername();
            
            creds.append("Root Credential");
            creds.append("\n");
            creds.append("Credential Type: ");
            creds.append(credType);
            creds.append("\n");
            creds.append("Target Username: ");
            creds.append(username);
            creds.append("\n");

            writeOutput(creds.toString());
            
            creds = new StringBuffer();
            oracleCred = oracleCredRef.getCredential();
            credType = oracleCred.getCredTypeName();
            username = oracleCred.getTargetUsername();
            
            creds.append("Oracle Credential");
            creds.append("\n");
            creds.append("Credential Type: ");
            creds.append(credType);
            creds.append("\n");
            creds.append("Target Username: ");
            creds.append(username);
            creds.append("\n");

            writeOutput(creds.toString());

        } catch (EMCredentialException emce)
        {
            writeError("Error fetching credential from credential reference", emce);
            return new int[]{4, 2};
        }

        writeOutput("Checking for SSH");
        ClientSession session = null;
        String command = null;
        int exitStatus = -1;
        String rootUsername = null;
        String oracleUsername = null;
        String rootPassword = null;
        String oraclePassword = null;

        String rootSshKeyPublic = null;
        String rootSshKeyPrivate = null;
        String oracleSshKeyPublic = null;
        String oracleSshKeyPrivate = null;

        try
        {
            rootUsername = rootCred.getTargetUsername();
            oracleUsername = oracleCred.getTargetUsername();

            // Either password may be null when its credential has no attribute whose name contains
            // "password"; executeCommand then writes nothing to stdin.
            rootPassword = getPasswordFromCredential(rootCred);
            oraclePassword = getPasswordFromCredential(oracleCred);

            writeOutput("Creating remote session");

            // Key attributes are turned into strings with the platform default charset and later
            // passed to SshdUtils.genKeyPair; an exception here reaches the outer Exception
            // handler and fails the job without a retry.
            rootSshKeyPublic = new String(rootSSHKeyCred.getAttributeValue("SSH_PUB_KEY"));
            rootSshKeyPrivate = new String(rootSSHKeyCred.getAttributeValue("SSH_PVT_KEY"));

            oracleSshKeyPublic = new String(oracleSSHKeyCred.getAttributeValue("SSH_PUB_KEY"));
            oracleSshKeyPrivate = new String(oracleSSHKeyCred.getAttributeValue("SSH_PVT_KEY"));

            // retry the root SSH connection until it succeeds or the tries run out
            int count = 0;
            // Only an IOException leads to another try; a nonzero exit status from /usr/bin/id
            // returns failure at once, and other exceptions fall to the outer handlers.
            while(true)
            {
                try{
                    count++;
                    writeOutput("Try " + count);
                    // A fresh session is opened on each try, always authenticating as root with
                    // the root key pair.
                    session = createSession(rootUsername, agentHostname, rootSshKeyPrivate, rootSshKeyPublic);
                    command = "/usr/bin/id";
                    // The root password is sent on the command's stdin; exitStatus is -1 if the
                    // server reported no status, which also counts as failure.
                    exitStatus = executeCommand(session, command, rootPassword);
                    if (exitStatus != 0)
                    {
                        return new int[]{4, 2};
                    }
                    writeOutput("SSH connection successful");
                    break;
                } catch (IOException e)
                {
                    writeError("Connection failed. ", e);
                    if (count < SSH_NUM_OF_TRIES)
                    {
                        try
                        {
                            Thread.sleep(SSH_SLEEP_TIME);
                        } catch (InterruptedException ex)
                        {
                            writeError("Interrupted while sleeping", ex);
                            return new int[]{4, 2};
                        }
                    }
                    else
                    {
                        return new int[]{4, 2};
                    }
                } finally
                {
                    // Runs on every path out of an attempt, including the success break and the
                    // early return, so no session stays open between tries.
                    if (session != null)
                    {
                        session.close(true);
                    }
                }
            }

        } catch (EMCredentialException ex)
        {
            writeError("Error fetching credential columns", ex);
            return new int[]{4, 2};
        } catch (Exception ex)
        {
            writeError("Error fetching credential columns", ex);
            return new int[]{4, 2};
        } finally
        {
            // Also closes the session on the outer error paths.
            if (session != null)
            {
                session.close(true);
            }
        }

        return new int[]{5, 0};
    }

    /**
     * Connects to port 22 and waits up to 5 seconds for the connection, adds the password if one
     * is given and otherwise the key pair, turns off host key checking through SshdUtils, then
     * blocks until authentication completes. If anything after the connect fails, the session is
     * closed before the exception is rethrown, so the caller only ever gets an authenticated
     * session.
     */
    private ClientSession createSession(SshClient client, String username, String hostname, String password, KeyPair keyPair)
            throws IOException
    {
        ConnectFuture future = client.connect(username, hostname, 22);
        ClientSession session = (ClientSession)future.verify(5000, new CancelOption[0]).getSession();
        try
        {
            if (password != null)
            {
                session.addPasswordIdentity(password);
            }
            else if (keyPair != null)
            {
                session.addPublicKeyIdentity(keyPair);
            }
            SshdUtils.testTurnOffHostKeyChecking(session);
            session.auth().verify(new CancelOption[0]);
        }
        catch (Exception e)
        {
            session.close(true);
            throw e;
        }

        return session;
    }
    /**
     * One client is shared by every instance in the class loader; the synchronized getter makes
     * sure concurrent commands create only one.
     */
    private static SshClient sshClnt = null;
    private static synchronized SshClient getSshClient()
    {
        if (sshClnt == null)
        {
            sshClnt = SshdUtils.getDefaultClient();
        }

        return sshClnt;
    }
    private ClientSession createSession(String username, String hostname, String privateKey, String publicKey)
            throws EMCredentialException, UnsupportedEncodingException, IOException
    {
        SshClient client = getSshClient();
        // start is called on the shared client each time a session is created, not only when it is
        // first built.
        client.start();

        // The password argument is always null here, so authentication always uses the key pair
        // built from the stored key strings.
        return createSession(client, username, hostname, null, SshdUtils.genKeyPair(privateKey, publicKey));
    }

    /**
     * Scans the attribute names in the order the credential returns them and returns the value of
     * the first one whose name contains "password" in any letter case; returns null when none
     * matches.
     */
    private String getPasswordFromCredential(EMCredential cred)
            throws EMCredentialException
    {
        List<String> attribs = cred.getAttributeNames();
        for (String attrib : attribs)
        {
            if (attrib.toLowerCase().indexOf("password") >= 0)
            {
                return new String(cred.getAttributeValue(attrib));
            }
        }
        return null;
    }

    /**
     * Opens an exec channel for the command, collects stderr into a byte buffer and stdout by
     * polling, logs both along with the exit status, and returns that status, with -1 standing for
     * a status the server never sent.
     */
    private int executeCommand(ClientSession session, String command, String input)
            throws IOException, IOException
    {
        int exitStatus = -1;
        StringBuffer output = new StringBuffer();
        StringBuffer error = new StringBuffer();

        writeOutput("Executing command: " + command);
        ByteArrayOutputStream errorBytes = new ByteArrayOutputStream();

        ChannelExec execChannel = session.createExecChannel(command);
        execChannel.setErr(errorBytes);

        execChannel.open().verify(new CancelOption[0]);

        InputStream stdout = execChannel.getInvertedOut();
        BufferedOutputStream stdin = new BufferedOutputStream(execChannel.getInvertedIn());
        if (input != null)
        {
            stdin.write(input.getBytes("UTF-8"));
        }
        // Closing stdin, even when no input was written, sends end of input, so a command that
        // reads stdin does not wait forever.
        stdin.close();

        byte[] buffer = new byte[1024];
        // Reads any available stdout bytes in 1024-byte chunks, sleeps one second while the
        // channel is still open and nothing is available, and once the channel is closed checks
        // for data once more before leaving, so output that arrives just before close is kept.
        while (true)
        {
            if (stdout.available() > 0)
            {
                int bytesRead = stdout.read(buffer, 0, 1024);
                if (bytesRead >= 0)
                {
                    output.append(new String(buffer, 0, bytesRead));
                    continue;
                }
            }
            if (!execChannel.isClosed())
            {
                try
                {
                    Thread.sleep(1000L);
                }
                catch (InterruptedException ex)
                {
                    LOGGER.warn("Exception while sleeping", ex);
                    // The interrupt flag is restored before the InterruptedIOException is thrown;
                    // because that is an IOException, the retry loop in executeViCommand treats it
                    // like a failed connection.
                    Thread.currentThread().interrupt();
                    throw new InterruptedIOException("Interrupted while waiting for command");
                }
            }
            else
            {
                if (stdout.available() > 0)
                {
                    continue;
                }

                break;
            }
        }

        Integer status = execChannel.getExitStatus();
        // Unboxing a null status would throw, so a missing status is mapped to -1, which the
        // caller handles as a failure.
        exitStatus = (status == null) ? -1 : status;
        // The server's stderr is read only after the channel has closed, so it holds the command's
        // complete error output.
        error.append(errorBytes.toString());

        execChannel.close(true);

        writeOutput("Output: ");
        writeOutput(output.toString());
        writeOutput("Error: ");
        writeOutput(error.toString());

        writeOutput("Exit Status: " + exitStatus);
        if (exitStatus != 0)
        {

            writeOutput("Failed to execute command\n");
            return exitStatus;
        }

        writeOutput("Successfully executed command\n");

        return exitStatus;
    }

}
