// Stand-in for a class of the project's own package gcagent.cxl (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.cxl;

public class RunCollectionResponse extends oracle.sysman.gcagent.cxl.TMResponse {
    public RunCollectionResponse() {}
    public void addResultEntry(oracle.sysman.gcagent.cxl.RunCollectionResponse.RunCollectionResultEntry a0) {}
    public static class RunCollectionResultEntry {
        public RunCollectionResultEntry() {}
        public RunCollectionResultEntry(oracle.sysman.emSDK.agent.CollectionID id, java.util.Date now, java.lang.String postLoadId, oracle.sysman.emSDK.agent.client.TMExchangeException tmxx) {}
    }
}
