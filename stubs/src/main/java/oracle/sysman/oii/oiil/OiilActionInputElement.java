// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the name and object it is made with (its text is the name).
package oracle.sysman.oii.oiil;

public class OiilActionInputElement {
    private java.lang.String name;
    private java.lang.Object object;
    public OiilActionInputElement() {}
    public OiilActionInputElement(java.lang.String name, java.lang.Object fileNameQry) { this.name = name; object = fileNameQry; }
    public java.lang.Object getObject() { return object; }
    public java.lang.String toString() { return name; }
}
