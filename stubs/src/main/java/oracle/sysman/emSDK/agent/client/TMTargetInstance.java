// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client;

public interface TMTargetInstance {
    default java.lang.String getName() { return null; }
    default java.util.List<oracle.sysman.emSDK.agent.client.TMTargetInstanceProperty> getProperties() { return new java.util.ArrayList<>(); }
    default java.lang.Object getTargetID() { return null; }
    default java.lang.String getType() { return null; }
}
