// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the outcome it is made with, and its outcomes are distinct constants.
package oracle.adf.view.rich.event;

public class DialogEvent extends javax.faces.event.FacesEvent {
    private oracle.adf.view.rich.event.DialogEvent.Outcome outcome;
    public DialogEvent() { super((javax.faces.component.UIComponent) null); }
    public DialogEvent(javax.faces.component.UIComponent source, oracle.adf.view.rich.event.DialogEvent.Outcome outcome) { super(source); this.outcome = outcome; }
    public oracle.adf.view.rich.event.DialogEvent.Outcome getOutcome() { return outcome; }
    public boolean isAppropriateListener(javax.faces.event.FacesListener a0) { return false; }
    public void processListener(javax.faces.event.FacesListener a0) {}
    public enum Outcome {
        cancel, no, ok, yes;
    }
}
