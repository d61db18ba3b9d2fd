// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm.agent.http;

public class SSLInit {
    public SSLInit() {}
    public static oracle.sysman.gcagent.comm.agent.http.SSLInit getInstance() { return new oracle.sysman.gcagent.comm.agent.http.SSLInit(); }
    public java.lang.String getSSLProtocolVersion() { return null; }
}
