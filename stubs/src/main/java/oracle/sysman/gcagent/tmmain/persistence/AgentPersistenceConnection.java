// Stand-in for a class of the project's own package gcagent.tmmain.persistence (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.tmmain.persistence;

public class AgentPersistenceConnection {
    public AgentPersistenceConnection() {}
    public AgentPersistenceConnection(java.net.URL url, oracle.sysman.gcagent.tmmain.persistence.AgentPersistenceConnection.AgentPersistenceHTTPSCtx a1) {}
    public void disconnect() {}
    public java.lang.Object getResponseInputStream() throws java.io.IOException { return null; }
    public oracle.sysman.gcagent.comm.http.HTTPResponse sendRequest(oracle.sysman.gcagent.comm.http.ClientRequest request) throws java.io.IOException { return new oracle.sysman.gcagent.comm.http.HTTPResponse(); }
    public void setSSLSocketFactory(javax.net.ssl.SSLSocketFactory a0) {}
    public static class AgentPersistenceHTTPSCtx {
        public AgentPersistenceHTTPSCtx() {}
    }
    public static class TempURLTrustManager implements javax.net.ssl.TrustManager {
        public TempURLTrustManager() {}
        public TempURLTrustManager(java.security.cert.X509Certificate[] certList) {}
    }
}
