// Stand-in for a class of the project's own package gcagent.target.interaction.execution (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.target.interaction.execution;

public class ResponseHandler {
    public ResponseHandler() {}
    public java.util.Date getTS() { return null; }
    public void internalReportError(oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException fetchletException, java.lang.String a1, java.lang.String a2) {}
}
