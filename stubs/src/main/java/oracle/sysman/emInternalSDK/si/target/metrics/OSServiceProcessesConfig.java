// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class OSServiceProcessesConfig {
    private java.lang.Integer processId;
    public OSServiceProcessesConfig() {}
    public java.lang.Integer getProcessId() { return processId; }
    public void setProcessId(java.lang.Integer processId) { this.processId = processId; }
}
