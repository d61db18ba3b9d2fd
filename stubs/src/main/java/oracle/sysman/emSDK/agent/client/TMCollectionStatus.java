// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client;

public class TMCollectionStatus {
    public TMCollectionStatus() {}
    public oracle.sysman.emSDK.agent.client.TMExchangeException getException() { return new oracle.sysman.emSDK.agent.client.TMExchangeException(); }
    public oracle.sysman.emSDK.agent.client.Id getId() { return new oracle.sysman.emSDK.agent.client.Id(); }
}
