// Stand-in for a class of the project's own package gcagent.task.executor (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.task.executor;

public class ResourceManager {
    public static final oracle.sysman.gcagent.task.executor.ResourceManager AGENT_RESOURCE_CONSUMPTION_THRESHOLD = new oracle.sysman.gcagent.task.executor.ResourceManager();
    public ResourceManager() {}
    public double doubleValue() { return 0; }
    public static oracle.sysman.gcagent.task.executor.ResourceManager get() { return new oracle.sysman.gcagent.task.executor.ResourceManager(); }
    public static oracle.sysman.gcagent.task.executor.ResourceManager getInstance() { return new oracle.sysman.gcagent.task.executor.ResourceManager(); }
    public void inducedDelay(oracle.sysman.emSDK.agent.TargetID targetId, double delay) {}
    public boolean isThrottled(oracle.sysman.emSDK.agent.TargetID targetId) { return false; }
}
