// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo.domain;

public class Timestamp {
    public Timestamp() {}
    public Timestamp(java.lang.Object a0) {}
    public java.util.Date dateValue() { return null; }
    public java.lang.String getTime() { return null; }
    public java.lang.Object timestampValue() { return null; }
}
