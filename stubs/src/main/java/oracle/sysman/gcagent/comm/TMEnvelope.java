// Stand-in for a class of the project's own package gcagent.comm (part 049) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm;

public class TMEnvelope implements java.lang.Iterable<oracle.sysman.gcagent.comm.TMMessage> {
    public TMEnvelope() {}
    public java.util.Calendar getTimeSent() { return null; }
    public java.util.Iterator<oracle.sysman.gcagent.comm.TMMessage> iterator() { return java.util.Collections.emptyIterator(); }
    public int size() { return 0; }
}
