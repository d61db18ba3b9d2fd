// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo.domain;

public class DBSequence {
    public DBSequence() {}
    public oracle.jbo.domain.Number getSequenceNumber() { return new oracle.jbo.domain.Number(); }
    public long getValue() { return 0; }
}
