// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.mos.fwk.model.pv;

public class ValueObject {
    private java.lang.String value;
    public ValueObject() {}
    public ValueObject(java.lang.String a0, java.lang.String hostname, java.lang.Object a2) { this.value = hostname; }
    public java.lang.String getValue() { return value; }
}
