package oracle.sysman.gcagent.sshclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import org.apache.sshd.client.session.ClientSession;
import org.junit.Test;

public class SSHSessionChannelWrapperTest {

    @Test
    public void closingTwiceReturnsTheChannelPermitOnce() {
        // a connected platform session that accepts listeners and does nothing else
        ClientSession clientSession = (ClientSession) Proxy.newProxyInstance(ClientSession.class.getClassLoader(),
            new Class<?>[] { ClientSession.class }, (proxy, method, args) -> null);
        SSHSessionWrapper session = new SSHSessionWrapper("s1", "user@host:22", clientSession, null);
        int permits = session.getAvailablePermits();
        assertTrue(session.tryAcquireChannelPermit());
        SSHSessionChannelWrapper channel = new SSHSessionChannelWrapper("c1", session, null, null, null, null, null);
        channel.close();
        channel.close();
        assertEquals(permits, session.getAvailablePermits());
    }
}
