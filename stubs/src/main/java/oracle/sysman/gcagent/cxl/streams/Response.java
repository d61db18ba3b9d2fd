// Stand-in for a class of the project's own package gcagent.cxl.streams (part 049) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.cxl.streams;

public class Response {
    public Response() {}
    public oracle.sysman.emSDK.agent.client.TMCollectionResult getCollectionResult() { return new oracle.sysman.emSDK.agent.client.TMCollectionResult(); }
}
