// Stand-in for a class of the project's own package gcagent.util.diag (part 051) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.diag;

public class DiagActionsManager {
    public DiagActionsManager() {}
    public oracle.sysman.gcagent.util.diag.DiagActionsManager.DiagAction getAction(java.lang.String name) { return new oracle.sysman.gcagent.util.diag.DiagActionsManager.DiagAction(); }
    public static oracle.sysman.gcagent.util.diag.DiagActionsManager getInstance() { return new oracle.sysman.gcagent.util.diag.DiagActionsManager(); }
    public static class DiagAction {
        public DiagAction() {}
        public void executeAction(java.util.List<java.lang.String> args, java.lang.String eventName, java.util.Map<java.lang.String, java.lang.String> pairs, java.util.List<java.lang.String> eventValues) {}
    }
    public static class DiagActionException extends java.lang.RuntimeException {
        public DiagActionException() {}
    }
}
