// Stand-in for a class of the project's own package gcagent.comm.agent.http (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm.agent.http;

public class SSLInit {
    public SSLInit() {}
    public static oracle.sysman.gcagent.comm.agent.http.SSLInit getInstance() { return new oracle.sysman.gcagent.comm.agent.http.SSLInit(); }
    public java.lang.String getSSLProtocolVersion() { return null; }
}
