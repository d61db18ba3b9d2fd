// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.tmmain.lifecycle;

public class TMComponentSvc {
    public TMComponentSvc() {}
    public void buildLifecycleStepList() {}
    public void notifierDriver(oracle.sysman.gcagent.tmmain.lifecycle.TMComponentSvc.TMState a0, java.lang.Object a1) {}
    public void registerComponents() {}
    public static class CompId {
        public static final oracle.sysman.gcagent.tmmain.lifecycle.TMComponentSvc.CompId TASK_EXECUTOR = new oracle.sysman.gcagent.tmmain.lifecycle.TMComponentSvc.CompId();
        public static final java.lang.Object UPLOAD = null;
        public CompId() {}
    }
    public static class NotifierMode {
        public static final java.lang.Object NORMAL = null;
        public NotifierMode() {}
    }
    public enum TMState {
        ABORT_CLEANUP, SHUTDOWN, SHUTDOWN_ABORT, SHUTDOWN_NORMAL, STARTUP_P1;
    }
}
