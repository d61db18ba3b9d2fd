// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.cabo.ui.action;

public class FirePartialAction {
    public FirePartialAction() {}
    public FirePartialAction(java.lang.String a0, boolean a1, java.lang.String[] a2) {}
}
