// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it iterates over the results kept in it, in the order they were added.
package oracle.sysman.emSDK.agent.client;

public class TMCollectionResultList implements java.lang.Iterable<oracle.sysman.emSDK.agent.client.TMCollectionResult> {
    protected final java.util.List<oracle.sysman.emSDK.agent.client.TMCollectionResult> results = new java.util.ArrayList<>();
    public TMCollectionResultList() {}
    public java.util.Iterator<oracle.sysman.emSDK.agent.client.TMCollectionResult> iterator() { return results.iterator(); }
}
