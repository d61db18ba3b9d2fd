package oracle.sysman.gcagent.oms;

import java.io.IOException;

import oracle.sysman.emSDK.agent.client.TMCollectionResult;
import oracle.sysman.emSDK.agent.client.TMCollectionResultStream;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.agent.config.Config;
import oracle.sysman.emSDK.agent.config.ConfigProperty;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.gcagent.comm.oms.TMClientTerminus;
import oracle.sysman.gcagent.common.BoundedQueue;
import oracle.sysman.gcagent.common.HardcodedMessage;
import oracle.sysman.gcagent.cxl.GetMetricDataResponse;
import oracle.sysman.gcagent.cxl.GetStreamedMetricDataResponse;
import oracle.sysman.gcagent.cxl.streams.MetricDataAttachment;
import oracle.sysman.gcagent.cxl.streams.TMResponsePacket;

/**
 * Implements a collection results stream. This buffers packets until {@link #getNext()} is called. This shields the caller from the
 * actual streaming mechanism.
 */
public class TMCollectionResultStreamImpl implements TMCollectionResultStream
{
    private TMClientTerminus m_terminus; // the connection, disconnected on close

    private MetricDataAttachment m_attachment;

    private PacketPump m_packetPump;

    /**
     * Returns <code>true</code> immediately if there is another collection result to return. The ensures that {@link #getNext()}
     *          will return immediately.
     * @return <code>true</code> if there is another result
     */
    public boolean peekNext()
    {
        synchronized (m_packets)
        {
            return !m_packets.isEmpty();
        }
    }

    /**
     * Gets the next collection result. If no result is yet available, this call will block until one becomes available.
     * @return the next collection result, or <code>null</code> if there are no more coming
     */
    public TMCollectionResult getNext()
        throws TMExchangeException
    {
        // A failure recorded by the pump is rethrown on every later call, even while good packets
        // are still queued.
        if (m_ex != null)
            throw m_ex;

        // Once the pump has stopped and the queue is empty, null marks the end of the stream.
        if (m_packetPump.isStopped() && !peekNext() && m_ex == null)
            return null;

        synchronized (m_packets)
        {
            // This loop guards against spurious wakeups. It exits when a packet arrives or when
            // the pump stops, because the pump notifies in both cases.
            while (m_packets.isEmpty() && !m_packetPump.isStopped())
            {
                try
                {
                    m_packets.wait();
                }
                catch (InterruptedException x)
                {
                    // An interrupt is only logged and the wait resumes, so an interrupt alone
                    // never ends the wait.
                    s_log.error("interrupted waiting for response: " + x.getMessage());
                }
            }

            if (m_packets.isEmpty() && m_ex != null)
                throw m_ex;

            TMResponsePacket<GetMetricDataResponse> packet = m_packets.poll();
            // poll can return null if the pump stopped while the queue was empty. A null packet
            // read at end of stream may also have been queued.
            return packet == null ? null : packet.getResponse().getCollectionResult();
        }
    }

    /**
     * Closes the connection to the server. Once <code>close</code> is called, no other calls to the collection results will be honored.
     */
    public void close()
    {
        // The flag is set before disconnecting, so that the read failure caused by the closed
        // stream finds the pump already stopped.
        m_packetPump.stopPumping();

        // Disconnecting will close the underlying input stream, which will in fact 
        // interrupt the PacketPump. 

        try
        {
            m_terminus.disconnect();
        }
        catch (TMCommException x)
        {            
            s_log.error("unable to close the stream: " + x.getMessage());
        }
    }

    /**
     * This moves packets from the input stream into the packet queue. This allows us to have the input stream constrained to
     * the speed of reading from the network.
     */
    class PacketPump implements Runnable
    {
        public void run()
        {
            while (!isStopped())
            {
                try
                {
                    TMResponsePacket<GetMetricDataResponse> packet = m_attachment.readPacket();

                    // A null packet means end of stream. The null is still offered to the queue
                    // below, and getNext turns it into a null result.
                    if (packet == null)
                        stopPumping();

                    synchronized (m_packets)
                    {
                        // The queue holds BUFFER_BOUND entries, 60 by default. If it is full the
                        // pump stops with an error rather than block, so a slow consumer ends the
                        // stream.
                        if (!m_packets.offer(packet))
                        {
                            stopPumping(new TMExchangeException(new HardcodedMessage(
                                                            "the requested production rate exceeds the actual consumption rate, behind by {0}",
                                                            m_packets.size())));
                        }
                        // Waiters are woken after each offer, whether it succeeded or failed.
                        m_packets.notifyAll();
                    }
                }
                catch (IOException x)
                {
                    stopPumping(new TMExchangeException(new HardcodedMessage("error reading packets: {0}", x
                                                    .toString())));
                }
            }

            /*
             * wake up anyone waiting since we don't care 
             * if they get what they leave in the queue.
             */
            synchronized (m_packets)
            {
                // Consumers still waiting on an empty queue are woken, so they see the stopped
                // state and return null, or throw the error the pump stopped with.
                m_packets.notifyAll();
            }
        }

        public synchronized boolean isStopped()
        {
            return m_stopped;
        }

        public synchronized void stopPumping()
        {
            m_stopped = true;
        }

        public synchronized void stopPumping(TMExchangeException ex)
        {
            stopPumping();

            /*
             * Store the exception if there was one and the first call to 
             * stop the pump has an exception associated with it.
             */
            
            if (ex != null && m_ex == null)
                m_ex = ex;

        }

        private boolean m_stopped = false;
    }

    /**
     * Constructs a new instance based on the response and terminus provided.
     * @param response the response carrying the attachment
     * @param terminus the terminus
     */
    TMCollectionResultStreamImpl(GetStreamedMetricDataResponse response, TMClientTerminus terminus) throws IOException
    {
        m_terminus = terminus;

        response.prepareAttachment(terminus.getPacketSink());
        m_attachment = (MetricDataAttachment)response.getAttachment();
        m_packetPump = new PacketPump();
        // The pump thread starts here. From now on the queue fills at network speed, independent
        // of calls to getNext.
        new Thread(m_packetPump).start();
    }

    private static final ConfigProperty<Integer> BUFFER_BOUND = Config.newIntProperty(TMCollectionResultStreamImpl.class
                    .getName()
                    + ".bufferBound", 60);

    /**
     * This field is initialised before the constructor body runs, so the queue exists before the
     * pump thread starts.
     */
    private final BoundedQueue<TMResponsePacket<GetMetricDataResponse>> m_packets = new BoundedQueue<TMResponsePacket<GetMetricDataResponse>>(
                    BUFFER_BOUND.get());

    private TMExchangeException m_ex;

    private static final Logger s_log = LoggerFactory.getLogger(TMCollectionResultStreamImpl.class);
}
