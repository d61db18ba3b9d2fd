package oracle.sysman.gcagent.comm.oms.ssh;

import static org.junit.Assert.assertArrayEquals;

import java.util.concurrent.LinkedBlockingQueue;

import oracle.sysman.gcagent.comm.streams.GenericPacketSink.GenericPacket;

import org.junit.Test;

/** A stream's queued packets are read back in their wire form: id byte, 4-byte length, body. */
public class SSHClientTerminusTest {

    @Test
    public void queuedPacketReadsAsIdLengthAndBody() throws Exception {
        LinkedBlockingQueue<GenericPacket> queue = new LinkedBlockingQueue<GenericPacket>();
        GenericPacket packet = new GenericPacket();
        packet.setPacketID((byte) -2);
        packet.setPayload(new byte[] {'h', 'i'});
        queue.add(packet);
        SSHClientTerminus.QueuedPacketInputStream in = new SSHClientTerminus.QueuedPacketInputStream(queue);
        in.setReadTimeout(1000);
        byte[] read = new byte[7];
        for (int i = 0; i < read.length; i++) {
            read[i] = (byte) in.read();
        }
        assertArrayEquals(new byte[] {-2, 0, 0, 0, 2, 'h', 'i'}, read);
    }
}
