// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client;

public class AgentTarget {
    public AgentTarget() {}
    public java.util.List<oracle.sysman.emSDK.agent.client.TMTargetInstanceProperty> getProperties() { return new java.util.ArrayList<>(); }
    public java.lang.Object getTargetID() { return null; }
}
