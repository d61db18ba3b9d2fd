// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client;

public class TMCollectionResultList implements java.lang.Iterable<oracle.sysman.emSDK.agent.client.TMCollectionResult> {
    public TMCollectionResultList() {}
    public java.util.Iterator<oracle.sysman.emSDK.agent.client.TMCollectionResult> iterator() { return java.util.Collections.emptyIterator(); }
}
