// Stand-in for a class of the project's own package gcagent.comm.streams (part 049) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm.streams;

public class PacketSink {
    public PacketSink() {}
    public PacketSink(java.io.InputStream inStream) {}
    public oracle.sysman.gcagent.comm.streams.GenericPacketSink.GenericPacket getNextPacket(byte a0, java.lang.Class a1) { return new oracle.sysman.gcagent.comm.streams.GenericPacketSink.GenericPacket(); }
}
