// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work, except that getInstance answers one shared instance, which keeps (in memory) the state entry upserted for a key's layer and attribute name, answers it and deletes it, and a StateKey keeps the layer and attribute name it is made with.
package oracle.sysman.gcagent.state;

public class StateMgr {
    private static final oracle.sysman.gcagent.state.StateMgr INSTANCE = new oracle.sysman.gcagent.state.StateMgr();
    private final java.util.Map<java.util.List<java.lang.String>, java.lang.String> entries = java.util.Collections.synchronizedMap(new java.util.HashMap<>());
    public StateMgr() {}
    public void deleteStateEntry(oracle.sysman.gcagent.state.StateMgr.StateKey a0) { entries.remove(java.util.Arrays.asList(a0.layer, a0.attrName)); }
    public static oracle.sysman.gcagent.state.StateMgr getInstance() { return INSTANCE; }
    public java.lang.String stateGet(oracle.sysman.gcagent.state.StateMgr.StateKey k) { return entries.get(java.util.Arrays.asList(k.layer, k.attrName)); }
    public void upsertStateEntry(oracle.sysman.gcagent.state.StateMgr.StateKey a0, java.lang.String value) { entries.put(java.util.Arrays.asList(a0.layer, a0.attrName), value); }
    public static class StateCallback {
        public StateCallback() {}
        public oracle.sysman.gcagent.util.jobs.InternalCommand getInternalCommand(oracle.sysman.emSDK.agent.auth.TMAuthScheme authScheme, java.lang.Object a1) { return new oracle.sysman.gcagent.util.jobs.InternalCommand(); }
        public void stateElement(oracle.sysman.gcagent.state.StateMgr.StateKey key, java.lang.String attrValue) {}
    }
    public static class StateKey {
        private java.lang.String layer;
        private java.lang.String attrName;
        public StateKey() {}
        public StateKey(java.lang.String layer, java.lang.String attrName) { this.layer = layer; this.attrName = attrName; }
        public StateKey(java.lang.String layer, java.lang.String attrName, boolean a2) { this.layer = layer; this.attrName = attrName; }
        public java.lang.String getAttrName() { return attrName; }
    }
}
