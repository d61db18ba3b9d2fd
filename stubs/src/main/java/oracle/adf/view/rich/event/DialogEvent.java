// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.event;

public class DialogEvent extends javax.faces.event.FacesEvent {
    public DialogEvent() { super((javax.faces.component.UIComponent) null); }
    public oracle.adf.view.rich.event.DialogEvent.Outcome getOutcome() { return new oracle.adf.view.rich.event.DialogEvent.Outcome(); }
    public boolean isAppropriateListener(javax.faces.event.FacesListener a0) { return false; }
    public void processListener(javax.faces.event.FacesListener a0) {}
    public static class Outcome {
        public static final java.lang.Object cancel = null;
        public static final java.lang.Object no = null;
        public static final java.lang.Object ok = null;
        public static final java.lang.Object yes = null;
        public Outcome() {}
        public int compareTo(java.lang.Object ok) { return 0; }
    }
}
