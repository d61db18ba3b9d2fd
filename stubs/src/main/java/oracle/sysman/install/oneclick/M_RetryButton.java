// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class M_RetryButton {
    public M_RetryButton() {}
    public static void setEnabled(boolean a0) {}
}
