// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.share;

public class ViewScope {
    public ViewScope() {}
    public java.lang.Object get(java.lang.String a0) { return null; }
    public void remove(java.lang.String a0) {}
}
