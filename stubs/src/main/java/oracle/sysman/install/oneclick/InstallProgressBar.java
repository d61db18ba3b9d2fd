// Stand-in for a class of the project's own package install.oneclick (part 079) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.install.oneclick;

public class InstallProgressBar {
    private int value;
    public InstallProgressBar() {}
    public int getValue() { return value; }
    public void repaint() {}
    public void setValue(int value) { this.value = value; }
}
