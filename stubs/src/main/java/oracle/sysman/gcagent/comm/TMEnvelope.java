// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm;

public class TMEnvelope {
    public TMEnvelope() {}
    public java.util.Calendar getTimeSent() { return null; }
    public java.util.Iterator iterator() { return java.util.Collections.emptyIterator(); }
    public int size() { return 0; }
}
