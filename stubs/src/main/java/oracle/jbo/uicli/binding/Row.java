// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo.uicli.binding;

public class Row {
    public Row() {}
    public java.lang.Object getAttribute(java.lang.String a0) { return null; }
}
