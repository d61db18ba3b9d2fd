// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a session variable keeps the value it is made with and gives it back.
package oracle.sysman.oii.oiis;

public class OiisVariable {
    private java.lang.Object value;
    public OiisVariable() {}
    public OiisVariable(java.lang.Object value) { this.value = value; }
    public java.lang.Object getValue() { return value; }
    public boolean isSecure() { return false; }
}
