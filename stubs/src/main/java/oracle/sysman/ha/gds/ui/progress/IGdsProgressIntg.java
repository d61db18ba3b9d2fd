// Stand-in for a class of the project's own package ha.gds.ui.progress (part 070) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.gds.ui.progress;

public class IGdsProgressIntg {
    public IGdsProgressIntg() {}
    public java.lang.String getCurrentMessage() { return null; }
    public java.util.HashMap<java.lang.String, java.lang.String> getDisplayMessages() { return new java.util.HashMap<>(); }
    public java.lang.String getProgressHandlerEL() { return null; }
    public java.lang.String getProgressOutput() { return null; }
    public java.util.ArrayList<java.lang.String> getProgressStepNames() { return new java.util.ArrayList<>(); }
    public java.lang.String onProgressActionFailure() { return null; }
    public java.lang.String onProgressActionSuccess() { return null; }
    public void onProgressException(java.lang.Exception m_lastActionException) {}
    public boolean performAction() { return false; }
    public java.lang.String performStepAction() { return null; }
}
