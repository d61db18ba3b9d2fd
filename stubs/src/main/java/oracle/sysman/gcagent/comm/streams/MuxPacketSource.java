// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm.streams;

public class MuxPacketSource extends oracle.sysman.gcagent.comm.streams.PacketSource {
    public MuxPacketSource() {}
    public MuxPacketSource(java.io.OutputStream a0, long m_executionIdSeed) {}
}
