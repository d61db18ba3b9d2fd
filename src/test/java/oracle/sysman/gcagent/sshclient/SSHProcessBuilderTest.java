package oracle.sysman.gcagent.sshclient;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;

import org.apache.sshd.common.config.keys.KeyUtils;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.shell.ProcessShellCommandFactory;
import org.junit.Test;

public class SSHProcessBuilderTest {

    @Test
    public void commandRunsOnTheHostOverAPooledSession() throws Exception {
        SshServer sshd = SshServer.setUpDefaultServer();
        sshd.setHost("localhost");
        sshd.setPort(0);
        sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        sshd.setPasswordAuthenticator((user, password, session) -> "agent".equals(user) && "secret".equals(password));
        sshd.setCommandFactory(ProcessShellCommandFactory.INSTANCE);
        sshd.start();
        try {
            SSHProcessBuilder builder = new SSHProcessBuilder(Collections.singletonList("echo done; exit 3"),
                                                              new HashMap<String, String>(), false);
            SSHConnectionParameters params = new SSHConnectionParameters();
            params.setMachineName("localhost");
            params.setSshdPort(sshd.getPort());
            builder.setConnectionParameters(params);
            SSHPasswordCredential cred = new SSHPasswordCredential();
            cred.setUsername("agent");
            cred.setPassword("secret");
            builder.setSSHCredentials(cred);
            SSHWrappedConnection execution = new SSHWrappedConnection() {
                public String getExecutionID() { return "job-1"; }
                public void setUsesCachedSession(boolean usesCachedSession) { }
            };

            SSHProcess process = builder.start(execution, true);
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            assertEquals("done", out.readLine());
            assertEquals(3, process.waitFor());
        } finally {
            sshd.stop();
        }
    }

    /** A key credential signs in and the command runs. */
    @Test
    public void commandRunsOnTheHostSignedInByKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        final KeyPair key = generator.generateKeyPair();
        SshServer sshd = SshServer.setUpDefaultServer();
        sshd.setHost("localhost");
        sshd.setPort(0);
        sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        sshd.setPublickeyAuthenticator((user, offered, session) -> "agent".equals(user) && KeyUtils.compareKeys(key.getPublic(), offered));
        sshd.setCommandFactory(ProcessShellCommandFactory.INSTANCE);
        sshd.start();
        try {
            SSHProcessBuilder builder = new SSHProcessBuilder(Collections.singletonList("echo done"),
                                                              new HashMap<String, String>(), false);
            SSHConnectionParameters params = new SSHConnectionParameters();
            params.setMachineName("localhost");
            params.setSshdPort(sshd.getPort());
            builder.setConnectionParameters(params);
            SSHKeysCredential cred = new SSHKeysCredential();
            cred.setUsername("agent");
            cred.setPrivateKey("-----BEGIN PRIVATE KEY-----\n" + Base64.getMimeEncoder().encodeToString(key.getPrivate().getEncoded())
                + "\n-----END PRIVATE KEY-----\n");
            builder.setSSHCredentials(cred);
            SSHWrappedConnection execution = new SSHWrappedConnection() {
                public String getExecutionID() { return "job-2"; }
                public void setUsesCachedSession(boolean usesCachedSession) { }
            };

            SSHProcess process = builder.start(execution, true);
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            assertEquals("done", out.readLine());
        } finally {
            sshd.stop();
        }
    }
}
