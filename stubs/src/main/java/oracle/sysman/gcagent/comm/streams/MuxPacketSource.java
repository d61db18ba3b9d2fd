// Stand-in for a class of the project's own package gcagent.comm.streams (part 053) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm.streams;

public class MuxPacketSource extends oracle.sysman.gcagent.comm.streams.PacketSource {
    public MuxPacketSource() {}
    public MuxPacketSource(java.io.OutputStream a0, long m_executionIdSeed) {}
}
