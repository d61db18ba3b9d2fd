// Stand-in for a class of the project's own package gcagent.cxl.streams (part 051) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.cxl.streams;

public class TMResponsePacket<T> {
    public TMResponsePacket() {}
    public oracle.sysman.gcagent.cxl.streams.Response getResponse() { return new oracle.sysman.gcagent.cxl.streams.Response(); }
}
