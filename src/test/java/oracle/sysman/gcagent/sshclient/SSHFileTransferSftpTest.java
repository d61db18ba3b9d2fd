package oracle.sysman.gcagent.sshclient;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Collections;

import org.apache.sshd.client.SshClient;
import org.apache.sshd.client.session.ClientSession;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

import org.junit.Test;

/** A file is put over SFTP on the session's host, with the permission asked. */
public class SSHFileTransferSftpTest {

    private final Path root;

    public SSHFileTransferSftpTest() throws Exception {
        root = Files.createTempDirectory("sftproot");
    }

    /** Starts an SFTP server on the root and runs the transfer on a session signed in to it. */
    private void transfer(Transfer transfer) throws Exception {
        SshServer sshd = SshServer.setUpDefaultServer();
        sshd.setHost("localhost");
        sshd.setPort(0);
        sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(Files.createTempDirectory("sftpkey").resolve("hostkey.ser")));
        sshd.setPasswordAuthenticator((user, password, s) -> "agent".equals(user) && "secret".equals(password));
        sshd.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
        sshd.setFileSystemFactory(new VirtualFileSystemFactory(root));
        sshd.start();
        SshClient client = SshClient.setUpDefaultClient();
        client.start();
        try {
            final ClientSession session = client.connect("agent", "localhost", sshd.getPort()).verify(10000).getSession();
            session.addPasswordIdentity("secret");
            session.auth().verify(10000);
            transfer.run(new SSHFileTransferSftp(session));
        } finally {
            client.stop();
            sshd.stop();
        }
    }

    private interface Transfer {
        void run(SSHFileTransferSftp sftp) throws Exception;
    }

    @Test
    public void aFileIsPutWithItsPermission() throws Exception {
        Path src = Files.createTempFile("put", ".txt");
        Files.write(src, "hello\n".getBytes(StandardCharsets.UTF_8));

        transfer(sftp -> sftp.putRemoteFile(src.toString(), "/up.txt", "640"));

        assertEquals("hello\n", new String(Files.readAllBytes(root.resolve("up.txt")), StandardCharsets.UTF_8));
        assertEquals("rw-r-----", PosixFilePermissions.toString(Files.getPosixFilePermissions(root.resolve("up.txt"))));
    }

    /** A directory tree is put under the destination directory given. */
    @Test
    public void aTreeIsPutUnderItsDestination() throws Exception {
        Path plugin = Files.createDirectories(Files.createTempDirectory("tree").resolve("plugin1"));
        Files.write(plugin.resolve("a.txt"), "a\n".getBytes(StandardCharsets.UTF_8));
        Files.createDirectories(root.resolve("agent/plugins"));

        transfer(sftp -> sftp.putDir(plugin.toString(), "/agent/plugins", "640", "750", null, SSHFileTransfer.MODE.EXEC));

        assertEquals("a\n", new String(Files.readAllBytes(root.resolve("agent/plugins/plugin1/a.txt")), StandardCharsets.UTF_8));
    }
}
