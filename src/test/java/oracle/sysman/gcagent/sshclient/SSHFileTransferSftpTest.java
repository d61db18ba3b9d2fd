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

/** J051.2: a file is put over SFTP on the session's host, with the permission asked. */
public class SSHFileTransferSftpTest {

    @Test
    public void aFileIsPutWithItsPermission() throws Exception {
        Path root = Files.createTempDirectory("sftproot");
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
            Path src = Files.createTempFile("put", ".txt");
            Files.write(src, "hello\n".getBytes(StandardCharsets.UTF_8));

            new SSHFileTransferSftp(session).putRemoteFile(src.toString(), "/up.txt", "640");

            assertEquals("hello\n", new String(Files.readAllBytes(root.resolve("up.txt")), StandardCharsets.UTF_8));
            assertEquals("rw-r-----", PosixFilePermissions.toString(Files.getPosixFilePermissions(root.resolve("up.txt"))));
        } finally {
            client.stop();
            sshd.stop();
        }
    }
}
