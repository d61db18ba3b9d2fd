// Stand-in for a class of the project's own package gcagent.cxl.streams (part 049) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.cxl.streams;

public class TMResponseEnvelopePacket {
    public TMResponseEnvelopePacket() {}
    public oracle.sysman.gcagent.cxl.TMResponseEnvelope getEnvelope() { return new oracle.sysman.gcagent.cxl.TMResponseEnvelope(); }
}
