// Stand-in for a class of the project's own package gcagent.util.diag (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.diag;

public class DiagFactsManager {
    public DiagFactsManager() {}
    public static oracle.sysman.gcagent.util.diag.DiagFactsManager getInstance() { return new oracle.sysman.gcagent.util.diag.DiagFactsManager(); }
    public oracle.sysman.gcagent.util.diag.DiagFactsManager.DiagFactsManagement getManagementInt() { return new oracle.sysman.gcagent.util.diag.DiagFactsManager.DiagFactsManagement(); }
    public void registerCorrelationKey(java.lang.Object a0, java.net.URL persistenceURL) {}
    public void unregisterCorrelationKey(java.lang.Object a0) {}
    public static class DiagFact {
        public DiagFact() {}
    }
    public static class DiagFactName {
        public static final java.lang.Object TASK_NAME = null;
        public DiagFactName() {}
        public java.lang.String name() { return null; }
    }
    public static class DiagFacts {
        public DiagFacts() {}
        public java.util.Map<oracle.sysman.gcagent.util.diag.DiagFactsManager.DiagFactName, oracle.sysman.gcagent.util.diag.DiagFactsManager.DiagFact> getMap() { return new java.util.HashMap<>(); }
    }
    public static class DiagFactsManagement {
        public DiagFactsManagement() {}
        public oracle.sysman.gcagent.util.diag.DiagFactsManager.DiagFacts getFacts() { return new oracle.sysman.gcagent.util.diag.DiagFactsManager.DiagFacts(); }
    }
}
