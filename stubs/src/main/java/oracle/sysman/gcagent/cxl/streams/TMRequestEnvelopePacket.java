// Stand-in for a class of the project's own package gcagent.cxl.streams (part 049) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.cxl.streams;

public class TMRequestEnvelopePacket {
    public TMRequestEnvelopePacket() {}
    public void setEnvelope(oracle.sysman.gcagent.cxl.TMRequestEnvelope requestEnvelope) {}
}
