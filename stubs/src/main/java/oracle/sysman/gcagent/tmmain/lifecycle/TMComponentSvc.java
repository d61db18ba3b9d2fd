// Stand-in for a class of the project's own package gcagent.tmmain.lifecycle (part 052) that is not in this source tree: it holds only the members this code uses; it keeps the in-tree components with their step ids and hands each lifecycle state to them in turn; the rest does no real work.
package oracle.sysman.gcagent.tmmain.lifecycle;

// Keeps the in-tree components with the step ids their tmNotifier reads and hands each lifecycle state to them in turn.
public class TMComponentSvc {
    private final java.util.List<TMComponent> components = new java.util.ArrayList<TMComponent>();
    private final java.util.List<int[]> stepIds = new java.util.ArrayList<int[]>();
    public TMComponentSvc() {}
    public void buildLifecycleStepList() {}
    public void notifierDriver(oracle.sysman.gcagent.tmmain.lifecycle.TMComponentSvc.TMState state, java.lang.Object a1) throws java.lang.Exception {
        for (int i = 0; i < components.size(); i++) {
            for (int stepId : stepIds.get(i)) {
                components.get(i).tmNotifier(state, stepId);
            }
        }
    }
    public void registerComponents() {
        int[] executorSteps = new int[oracle.sysman.gcagent.task.executor.TaskExecutors.values().length];
        for (int i = 0; i < executorSteps.length; i++) {
            executorSteps[i] = i;
        }
        components.add(oracle.sysman.gcagent.task.executor.TaskExecutorComponent.getInstance());
        stepIds.add(executorSteps);
        components.add(oracle.sysman.gcagent.upload.UploadManager.getInstance());
        stepIds.add(new int[] { oracle.sysman.gcagent.upload.UploadManager.Phase1, oracle.sysman.gcagent.upload.UploadManager.Phase2 });
    }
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
