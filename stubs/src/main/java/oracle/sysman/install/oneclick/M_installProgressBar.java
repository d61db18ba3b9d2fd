// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class M_installProgressBar {
    public M_installProgressBar() {}
    public static int getValue() { return 0; }
    public static void repaint() {}
    public static void setValue(int a0) {}
}
