// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class UpdatesFoundLink {
    public UpdatesFoundLink() {}
    public static void addKeyListener(java.awt.event.KeyAdapter a0) {}
    public static void addMouseListener(java.awt.event.MouseAdapter a0) {}
    public static void setFocusable(boolean a0) {}
    public static void setVisible(boolean a0) {}
}
