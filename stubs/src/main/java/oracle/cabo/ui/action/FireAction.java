// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.cabo.ui.action;

public class FireAction {
    public FireAction() {}
    public FireAction(java.lang.String a0, boolean a1) {}
    public void setSource(java.lang.String a0) {}
}
