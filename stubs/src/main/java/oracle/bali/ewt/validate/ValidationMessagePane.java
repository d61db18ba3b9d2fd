// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.bali.ewt.validate;

public class ValidationMessagePane {
    public static final java.lang.Object PANE_EMPTY = new java.lang.Object();
    public ValidationMessagePane() {}
    public void addPropertyChangeListener(java.beans.PropertyChangeListener a0) {}
}
