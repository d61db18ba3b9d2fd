// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class Expiration {
    public Expiration() {}
    public java.lang.String getTimeUnit() { return null; }
    public long getValue() { return 0; }
    public void setTimeUnit(java.lang.String value) {}
    public void setValue(long a0) {}
}
