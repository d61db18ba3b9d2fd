// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work, except that a StateKey keeps the attribute name it is made with.
package oracle.sysman.gcagent.state;

public class StateMgr {
    public StateMgr() {}
    public void deleteStateEntry(oracle.sysman.gcagent.state.StateMgr.StateKey a0) {}
    public static oracle.sysman.gcagent.state.StateMgr getInstance() { return new oracle.sysman.gcagent.state.StateMgr(); }
    public java.lang.String stateGet(oracle.sysman.gcagent.state.StateMgr.StateKey k) { return null; }
    public void upsertStateEntry(oracle.sysman.gcagent.state.StateMgr.StateKey a0, java.lang.String a1) {}
    public static class StateCallback {
        public StateCallback() {}
        public oracle.sysman.gcagent.util.jobs.InternalCommand getInternalCommand(oracle.sysman.emSDK.agent.auth.TMAuthScheme authScheme, java.lang.Object a1) { return new oracle.sysman.gcagent.util.jobs.InternalCommand(); }
        public void stateElement(oracle.sysman.gcagent.state.StateMgr.StateKey key, java.lang.String attrValue) {}
    }
    public static class StateKey {
        private java.lang.String attrName;
        public StateKey() {}
        public StateKey(java.lang.String a0, java.lang.String attrName) { this.attrName = attrName; }
        public StateKey(java.lang.String a0, java.lang.String attrName, boolean a2) { this.attrName = attrName; }
        public java.lang.String getAttrName() { return attrName; }
    }
}
