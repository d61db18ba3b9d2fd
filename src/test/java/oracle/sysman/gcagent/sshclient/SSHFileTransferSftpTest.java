package oracle.sysman.gcagent.sshclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.apache.sshd.client.session.ClientSession;
import org.junit.Test;

public class SSHFileTransferSftpTest {

    @Test
    public void mkdirOpensItsSftpClientOnTheSessionItIsGiven() {
        ClientSession session = (ClientSession) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { ClientSession.class }, (p, m, a) -> null);
        try {
            new SSHFileTransferSftp(session).mkdirRemote(Collections.singletonList("/tmp/d"), "755");
            fail("the SFTP client here is not connected");
        } catch (SSHException e) {
            // past the session: the client opened on it is checked (code 5), not "session is null" (code 1)
            assertEquals(5, e.getErrCode());
        }
    }
}
