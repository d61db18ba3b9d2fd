// Stand-in for a class of the project's own package gcagent.comm.streams (part 049) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm.streams;

public class PacketSource {
    public PacketSource() {}
    public PacketSource(java.io.OutputStream a0) {}
    public void addPacket(byte a0, java.lang.Object a1) {}
    public void flush() {}
}
