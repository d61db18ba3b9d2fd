// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.ecm.lm.manager;

public class LifecycleManagerException extends java.lang.RuntimeException {
    public LifecycleManagerException() {}
    public <T> T getErrno() { return null; }
    public long getProjectId() { return 0; }
    public java.lang.Object getTaskWorkItemId() { return null; }
}
