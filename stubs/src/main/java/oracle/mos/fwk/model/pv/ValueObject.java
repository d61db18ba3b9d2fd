// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.model.pv;

public class ValueObject {
    public ValueObject() {}
    public ValueObject(java.lang.String a0, java.lang.String hostname, java.lang.Object a2) {}
    public java.lang.String getValue() { return null; }
}
