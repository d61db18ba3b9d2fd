// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class M_configDataTBSpaceTF {
    public M_configDataTBSpaceTF() {}
    public static java.lang.String getText() { return null; }
    public static void setCaretPosition(int a0) {}
    public static void setText(java.lang.String a0) {}
}
