// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiil;

public class OiilActionInputElement {
    public OiilActionInputElement() {}
    public OiilActionInputElement(java.lang.String a0, java.lang.Object fileNameQry) {}
    public java.lang.Object getObject() { return null; }
}
