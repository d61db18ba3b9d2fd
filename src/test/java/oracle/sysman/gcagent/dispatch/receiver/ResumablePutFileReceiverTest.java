package oracle.sysman.gcagent.dispatch.receiver;

import static org.junit.Assert.assertEquals;

import oracle.sysman.emSDK.agent.auth.TMNativeAgentAuthScheme;
import oracle.sysman.gcagent.state.StateMgr;

import org.junit.Test;

public class ResumablePutFileReceiverTest {

    @Test
    public void anIncompleteUploadKeptInStateIsResumedFromItsLastWholeBlock() throws Exception {
        ResumablePutFileReceiver receiver = ResumablePutFileReceiver.getInstance();
        long expiry = System.currentTimeMillis() + 3600000L;

        receiver.stateElement(new StateMgr.StateKey("rpf", "d1", false), "/tmp/up/f.bin|agentusr|123|20000|456|" + expiry);

        ResumablePutFileEntry entry = receiver.getPreparedEntry("/tmp/up/f.bin");
        assertEquals(2, entry.getBlocksReceived());
        assertEquals(16384L, entry.getBytesReceived());
        assertEquals(123L, entry.getFullChecksum());
        assertEquals(456L, entry.getIncrementalChecksum());
        assertEquals("agentusr", entry.getOwner());
        assertEquals(expiry, entry.getExpirationTime(), 1000);
    }

    /** An upload prepared under the agent's native scheme belongs to the scheme's user. */
    @Test
    public void preparedUploadIsOwnedByTheNativeUser() throws Exception {
        ResumablePutFileEntry entry = ResumablePutFileReceiver.getInstance()
            .prepare("/tmp/up/g.bin", 77L, new TMNativeAgentAuthScheme("oper1", "pw1"));
        assertEquals("oper1", entry.getOwner());
    }
}
