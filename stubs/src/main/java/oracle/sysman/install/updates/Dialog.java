// Stand-in for a class of the project's own package install.updates (part 079) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.updates;

public class Dialog {
    public Dialog() {}
    public void dispose() {}
    public void setVisible(boolean a0) {}
}
