// Stand-in for a class of the project's own package gcagent.comm.protocol (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm.protocol;

public class AgentPersistenceProtocol {
    public static final java.lang.Object SHUTDOWN = null;
    public AgentPersistenceProtocol() {}
    public void addRequestHeaderValues(java.lang.String a0, int a1) {}
    public java.util.List<java.lang.String> getRequestHeaderValues() { return new java.util.ArrayList<>(); }
    public java.util.List<java.lang.String> getRequestHeaders() { return new java.util.ArrayList<>(); }
    public oracle.sysman.gcagent.comm.protocol.AgentPersistenceProtocol.STATUS getStatus() { return new oracle.sysman.gcagent.comm.protocol.AgentPersistenceProtocol.STATUS(); }
    public java.lang.Long getTs() { return null; }
    public void processResponseHeaders(oracle.sysman.gcagent.comm.http.HTTPResponse response) {}
    public static class STATUS {
        public static final java.lang.Object SHUTDOWN = null;
        public STATUS() {}
    }
}
