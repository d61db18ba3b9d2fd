// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo.server;

public class SequenceImpl {
    public SequenceImpl() {}
    public SequenceImpl(java.lang.String seq, java.lang.Object a1) {}
    public oracle.jbo.domain.Number getSequenceNumber() { return new oracle.jbo.domain.Number(); }
}
