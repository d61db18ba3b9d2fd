// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiix;

public class OiixResourceBundle {
    public OiixResourceBundle() {}
    public static java.lang.Object getString(java.lang.String a0, java.lang.String a1) { return null; }
    public static java.lang.String getString(java.lang.String a0, java.lang.String a1, java.lang.String[] args) { return null; }
}
