// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.tmmain.lifecycle;

public class ResyncManager {
    public ResyncManager() {}
    public void addListener(oracle.sysman.gcagent.tmmain.lifecycle.ResyncEvent a0) {}
    public static oracle.sysman.gcagent.tmmain.lifecycle.ResyncManager getInstance() { return new oracle.sysman.gcagent.tmmain.lifecycle.ResyncManager(); }
    public static class EventPayload {
        public EventPayload() {}
    }
}
