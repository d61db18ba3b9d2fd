// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.cxl;

public class RunCollectionRequest {
    public RunCollectionRequest() {}
    public java.util.Map<oracle.sysman.emSDK.agent.CollectionID, oracle.sysman.emSDK.agent.client.TMMetricInput> getMap() { return new java.util.HashMap<>(); }
}
