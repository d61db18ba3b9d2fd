// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; one made from a target instance also answers that target's agent URL, host and time zone, for the entity made from it.
package oracle.sysman.emSDK.agent.client;

public interface TMTargetInstance {
    default java.lang.String getEmdUrl() { return null; }
    default java.lang.String getHost() { return null; }
    default java.lang.String getName() { return null; }
    default java.util.List<oracle.sysman.emSDK.agent.client.TMTargetInstanceProperty> getProperties() { return new java.util.ArrayList<>(); }
    default java.lang.Object getTargetID() { return null; }
    default java.lang.String getTZRegion() { return null; }
    default java.lang.String getType() { return null; }
}
