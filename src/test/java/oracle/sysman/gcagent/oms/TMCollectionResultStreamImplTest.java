package oracle.sysman.gcagent.oms;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.IOException;
import java.lang.reflect.Proxy;

import oracle.sysman.emSDK.agent.client.TMCollectionResult;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.gcagent.comm.oms.TMClientTerminus;
import oracle.sysman.gcagent.cxl.GetMetricDataResponse;
import oracle.sysman.gcagent.cxl.GetStreamedMetricDataResponse;
import oracle.sysman.gcagent.cxl.streams.MetricDataAttachment;
import oracle.sysman.gcagent.cxl.streams.Response;
import oracle.sysman.gcagent.cxl.streams.TMResponsePacket;

import org.junit.Test;

/** A streamed metric-data reply of three packets, read back through the stream's buffer. */
public class TMCollectionResultStreamImplTest {

    private static TMResponsePacket<GetMetricDataResponse> packet(final TMCollectionResult result) {
        return new TMResponsePacket<GetMetricDataResponse>() {
            @Override public Response getResponse() {
                return new Response() {
                    @Override public TMCollectionResult getCollectionResult() { return result; }
                };
            }
        };
    }

    @Test
    public void handsBackEveryPacketThenTheEnd() throws Exception {
        final TMCollectionResult[] results = {new TMCollectionResult(), new TMCollectionResult(), new TMCollectionResult()};
        final MetricDataAttachment attachment = new MetricDataAttachment() {
            int next;
            @Override public TMResponsePacket<GetMetricDataResponse> readPacket() {
                return next < results.length ? packet(results[next++]) : null;
            }
        };
        GetStreamedMetricDataResponse response = new GetStreamedMetricDataResponse() {
            @Override public Object getAttachment() { return attachment; }
        };
        TMClientTerminus terminus = (TMClientTerminus) Proxy.newProxyInstance(TMClientTerminus.class.getClassLoader(),
            new Class<?>[] {TMClientTerminus.class}, (p, m, a) -> null);

        TMCollectionResultStreamImpl stream = new TMCollectionResultStreamImpl(response, terminus);

        for (TMCollectionResult r : results) {
            assertSame(r, stream.getNext());
        }
        assertNull(stream.getNext());
        stream.close();
    }

    /** A read error while the reader waits on an empty buffer is reported, not taken as the end of the stream. */
    @Test(expected = TMExchangeException.class)
    public void readErrorWhileWaitingIsReported() throws Exception {
        final Thread reader = Thread.currentThread();
        final MetricDataAttachment attachment = new MetricDataAttachment() {
            @Override public TMResponsePacket<GetMetricDataResponse> readPacket() throws IOException {
                try {
                    // The read fails only once the reader waits on the empty buffer.
                    while (reader.getState() != Thread.State.WAITING) {
                        Thread.sleep(1);
                    }
                } catch (InterruptedException x) {
                    Thread.currentThread().interrupt();
                }
                throw new IOException("connection reset");
            }
        };
        GetStreamedMetricDataResponse response = new GetStreamedMetricDataResponse() {
            @Override public Object getAttachment() { return attachment; }
        };
        TMClientTerminus terminus = (TMClientTerminus) Proxy.newProxyInstance(TMClientTerminus.class.getClassLoader(),
            new Class<?>[] {TMClientTerminus.class}, (p, m, a) -> null);

        TMCollectionResultStreamImpl stream = new TMCollectionResultStreamImpl(response, terminus);
        try {
            stream.getNext();
        } finally {
            stream.close();
        }
    }
}
