// Stand-in for a class of the project's own package gcagent.oms (part 050) that is not in this source tree: it holds only the members this code uses; it keeps the results added to it, in order.
package oracle.sysman.gcagent.oms;

public class TMCollectionResultListImpl extends oracle.sysman.emSDK.agent.client.TMCollectionResultList {
    public TMCollectionResultListImpl() {}
    public void add(oracle.sysman.emSDK.agent.client.TMCollectionResult r) { results.add(r); }
    public boolean isEmpty() { return results.isEmpty(); }
}
