package oracle.sysman.gcagent.dispatch.cxl;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;

import oracle.sysman.gcagent.sshclient.SSHConnectionParameters;
import oracle.sysman.gcagent.sshclient.SSHPasswordCredential;
import oracle.sysman.gcagent.sshclient.SSHProcess;
import oracle.sysman.gcagent.sshclient.SSHProcessBuilder;
import oracle.sysman.gcagent.sshclient.SSHWrappedConnection;

import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.shell.ProcessShellCommandFactory;
import org.junit.Test;

public class PrecheckForRemoteHostActionTest
{
    /** A check's reply is the command's output, or the named failure when perl is missing on the host. */
    @Test
    public void replyIsTheOutputOrThePerlFailure() throws Exception
    {
        SshServer sshd = SshServer.setUpDefaultServer();
        sshd.setHost("localhost");
        sshd.setPort(0);
        sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        sshd.setPasswordAuthenticator((user, password, session) -> "agent".equals(user) && "secret".equals(password));
        sshd.setCommandFactory(ProcessShellCommandFactory.INSTANCE);
        sshd.start();
        try {
            assertEquals("perl-ok", reply(sshd.getPort(), "echo perl-ok"));
            assertEquals("PERL_CHECK has failed|perl: Command not found|Ensure perl is installed on remote host and PERL_HOME passed is correct.",
                         reply(sshd.getPort(), "echo 'perl: Command not found' >&2; exit 1"));
        } finally {
            sshd.stop();
        }
    }

    private static String reply(int port, String command) throws Exception
    {
        SSHProcessBuilder builder = new SSHProcessBuilder(Collections.singletonList(command), new HashMap<String, String>(), true);
        SSHConnectionParameters params = new SSHConnectionParameters();
        params.setMachineName("localhost");
        params.setSshdPort(port);
        builder.setConnectionParameters(params);
        builder.setSSHCredentials(new SSHPasswordCredential() {
            public String getUsername() { return "agent"; }
            public String getPassword() { return "secret"; }
            public String getSecurityToken() { return "secret"; }
            public boolean valid() { return true; }
        });
        SSHProcess process = builder.start(new SSHWrappedConnection() {
            public String getExecutionID() { return "precheck-1"; }
            public void setUsesCachedSession(boolean usesCachedSession) { }
        }, true);
        // getReplyMsg is the step satisfyRequest runs on each check's process; satisfyRequest itself
        // needs the agent's SSH credential lookup, which is not here.
        Method getReplyMsg = PrecheckForRemoteHostAction.class.getDeclaredMethod("getReplyMsg", SSHProcess.class);
        getReplyMsg.setAccessible(true);
        return (String) getReplyMsg.invoke(new PrecheckForRemoteHostAction(), process);
    }
}
