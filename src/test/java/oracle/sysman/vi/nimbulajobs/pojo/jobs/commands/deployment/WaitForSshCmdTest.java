package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.deployment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.sql.Connection;
import java.util.Base64;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.core.agentpush.AgentDeployManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.model.Target;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.deployment.agentpush.PushAgentCmd;

import org.apache.sshd.client.SshClient;
import org.apache.sshd.client.config.hosts.HostConfigEntry;
import org.apache.sshd.common.config.keys.KeyUtils;
import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.shell.ProcessShellCommandFactory;
import org.junit.Test;

public class WaitForSshCmdTest {

    /** The new VM is reached over SSH with the root key credential; the agent push that follows ends when its deployment fails. */
    @Test(timeout = 60000)
    public void theVmIsReachedByItsKeyAndThePushEndsOnTheFailedDeployment() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        final KeyPair key = generator.generateKeyPair();
        final SshServer vm = SshServer.setUpDefaultServer();
        vm.setHost("localhost");
        vm.setPort(0);
        vm.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        vm.setPublickeyAuthenticator((user, offered, session) -> "root".equals(user) && KeyUtils.compareKeys(key.getPublic(), offered));
        vm.setCommandFactory(ProcessShellCommandFactory.INSTANCE);
        vm.start();
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> null));
        try {
            // the step's SSH client reaches the VM's port 22 at this server
            Method client = WaitForSshCmd.class.getDeclaredMethod("getSshClient");
            client.setAccessible(true);
            ((SshClient) client.invoke(null)).setHostConfigEntryResolver((host, port, local, user, proxy, context) ->
                new HostConfigEntry(host, "localhost", vm.getPort(), user));
            final String privateKey = "-----BEGIN PRIVATE KEY-----\n" + Base64.getMimeEncoder().encodeToString(key.getPrivate().getEncoded())
                + "\n-----END PRIVATE KEY-----\n";
            final String publicKey = PublicKeyEntry.toString(key.getPublic());
            final StringWriter out = new StringWriter();
            CommandManager manager = new CommandManager() {
                @Override public EMCredentialReference getCredentialReference(String name, Target t) {
                    final EMCredential cred = new EMCredential() {
                        @Override public String getTargetUsername() { return "root"; }
                    };
                    cred.setAttributeValue("SSH_PUB_KEY", publicKey.toCharArray());
                    cred.setAttributeValue("SSH_PVT_KEY", privateKey.toCharArray());
                    cred.setAttributeValue("HostPassword", "secret".toCharArray());
                    return new EMCredentialReferenceForCredName() {
                        @Override public EMCredential getCredential() { return cred; }
                    };
                }
                @Override public Writer getOutputWriter(Connection c) { return writer(out); }
                @Override public Writer getErrorWriter(Connection c) { return writer(out); }
            };
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("agent_hostname", "localhost");
            assertArrayEquals(out.toString(), new int[] {5, 0}, new WaitForSshCmd().executeCommand("WaitForSsh", params, manager));
            assertTrue(out.toString(), out.toString().contains("SSH connection successful"));
            params.put("agent_platform", "226");
            params.put("agent_deployment_type", "fresh");
            assertArrayEquals(out.toString(), new int[] {4, 2}, new PushAgentCmd().executeCommand("PushAgent", params, manager));
            // the status the deployer answers for the session, as 246 reports it
            assertTrue(out.toString(), out.toString().contains("Agent Deployment Status: "
                + AgentDeployManager.createAgentDeployer().getStatus(null).getAgentDeploymentStatus()));
        } finally {
            EMSecurityContext.setConnection(null);
            vm.stop();
        }
    }

    /** A job that was given no Oracle credential for the VM fails at the credential check, before any SSH attempt. */
    @Test
    public void aJobWithoutTheOracleCredentialFails() {
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> null));
        try {
            final StringWriter out = new StringWriter();
            CommandManager manager = new CommandManager() {
                @Override public EMCredentialReference getCredentialReference(String name, Target t) {
                    if (name.equals("OracleCred")) return null;
                    final EMCredential cred = new EMCredential();
                    return new EMCredentialReferenceForCredName() {
                        @Override public EMCredential getCredential() { return cred; }
                    };
                }
                @Override public Writer getOutputWriter(Connection c) { return writer(out); }
                @Override public Writer getErrorWriter(Connection c) { return writer(out); }
            };
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("agent_hostname", "vm1.example.com");
            assertArrayEquals(out.toString(), new int[] {4, 2}, new WaitForSshCmd().executeCommand("WaitForSsh", params, manager));
            assertTrue(out.toString(), out.toString().contains("credential reference not set"));
        } finally {
            EMSecurityContext.setConnection(null);
        }
    }

    private static Writer writer(final StringWriter out) {
        return new Writer() {
            public void write(char[] b, int off, int len) { out.write(b, off, len); }
            public void flush() { }
            public void close() { }
        };
    }
}
