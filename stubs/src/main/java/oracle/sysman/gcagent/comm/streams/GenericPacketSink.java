// Stand-in for a class of the project's own package gcagent.comm.streams (part 053) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back (a packet's length and marshalled form are those of the payload set on it), and does no other work.
package oracle.sysman.gcagent.comm.streams;

public class GenericPacketSink {
    public GenericPacketSink(java.io.InputStream a0) {}
    public void enableStreamIdRead(boolean a0) {}
    public oracle.sysman.gcagent.comm.streams.GenericPacketSink.GenericPacket readNextPacket() { return new oracle.sysman.gcagent.comm.streams.GenericPacketSink.GenericPacket(); }
    public static class GenericPacket extends oracle.sysman.gcagent.cxl.streams.TMResponseEnvelopePacket {
        private byte packetID;
        private byte[] m_payload;
        public GenericPacket() {}
        public byte getPacketID() { return packetID; }
        public java.lang.Object getPayload() { return m_payload; }
        public long getStreamId() { return 0; }
        public int length() { return m_payload == null ? 0 : m_payload.length; }
        public byte[] marshal() { return m_payload; }
        public void setPacketID(byte packetID) { this.packetID = packetID; }
        public void setPayload(byte[] payload) { this.m_payload = payload; }
    }
}
