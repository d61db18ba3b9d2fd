// Stand-in for a class of the project's own package gcagent.tmmain.lifecycle (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.tmmain.lifecycle;

public class ResyncManager {
    public ResyncManager() {}
    public void addListener(oracle.sysman.gcagent.tmmain.lifecycle.ResyncEvent a0) {}
    public static oracle.sysman.gcagent.tmmain.lifecycle.ResyncManager getInstance() { return new oracle.sysman.gcagent.tmmain.lifecycle.ResyncManager(); }
    public static class EventPayload {
        public EventPayload() {}
    }
}
